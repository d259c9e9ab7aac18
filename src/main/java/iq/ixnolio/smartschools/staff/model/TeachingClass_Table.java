/*
 * Maps TeachingClass objects to the TeachingClass SQLite table for DBFlow. It declares one
 * Property per column, supplies the create, insert, update and delete SQL, and binds model fields
 * to statement placeholders and reads them back from cursors. Rows are keyed by the composite (id,
 * scId, tpyId), and the key clause, the delete SQL and the update WHERE all use those three
 * columns. Each write or delete override first acts on the class row through the base adapter,
 * then repeats the same operation on the students list through the adapter registered for
 * TeachingStudent, and returns only the class row's result.
 */
package iq.ixnolio.smartschools.staff.model;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class TeachingClass_Table extends ModelAdapter<TeachingClass> {
    public static final Property<Long> id = new Property<>(TeachingClass.class, "id");

    public static final Property<String> scId = new Property<>(TeachingClass.class, "scId");

    public static final Property<String> title = new Property<>(TeachingClass.class, "title");

    public static final Property<Long> tpyId = new Property<>(TeachingClass.class, "tpyId");

    /**
     * Order here matches the column order of getCompiledStatementQuery and getCreationQuery, so a
     * new column must be added in the same place in all of them.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, title, tpyId};

    public TeachingClass_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @NonNull
    @Override
    public final Class<TeachingClass> getModelClass() {
        return TeachingClass.class;
    }

    @NonNull
    @Override
    public final String getTableName() {
        return "`TeachingClass`";
    }

    @NonNull
    @Override
    public final TeachingClass newInstance() {
        return new TeachingClass();
    }

    @Override
    public final Property getProperty(String str) {
        // quoteIfNeeded wraps a bare name in backticks, so both "title" and "`title`" reach the
        // same case. Any name other than the four columns throws instead of returning null.
        String quoteIfNeeded = QueryBuilder.quoteIfNeeded(str);
        switch (quoteIfNeeded) {
            case "`id`":
                return id;
            case "`scId`":
                return scId;
            case "`title`":
                return title;
            case "`tpyId`":
                return tpyId;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, @NonNull TeachingClass teachingClass) {
        // Keys are backtick-quoted column names. The two long fields are boxed from primitives, so
        // an unset id is written as 0, never as NULL.
        contentValues.put("`id`", Long.valueOf(teachingClass.id));
        contentValues.put("`scId`", teachingClass.scId);
        contentValues.put("`title`", teachingClass.title);
        contentValues.put("`tpyId`", Long.valueOf(teachingClass.tpyId));
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, @NonNull TeachingClass teachingClass, int i) {
        // Positions are offset by i so this row can follow i earlier parameters. With i = 0 the
        // fields land at 1 to 4, matching id, scId, title, tpyId in getCompiledStatementQuery.
        databaseStatement.bindLong(i + 1, teachingClass.id);
        databaseStatement.bindStringOrNull(i + 2, teachingClass.scId);
        databaseStatement.bindStringOrNull(i + 3, teachingClass.title);
        databaseStatement.bindLong(i + 4, teachingClass.tpyId);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, @NonNull TeachingClass teachingClass) {
        // Positions 1 to 4 fill the SET list and 5 to 7 the WHERE key of getUpdateStatementQuery.
        // Both read the current fields, so the row matched is the one whose key equals the
        // object's present id, scId and tpyId.
        databaseStatement.bindLong(1, teachingClass.id);
        databaseStatement.bindStringOrNull(2, teachingClass.scId);
        databaseStatement.bindStringOrNull(3, teachingClass.title);
        databaseStatement.bindLong(4, teachingClass.tpyId);
        databaseStatement.bindLong(5, teachingClass.id);
        databaseStatement.bindStringOrNull(6, teachingClass.scId);
        databaseStatement.bindLong(7, teachingClass.tpyId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, @NonNull TeachingClass teachingClass) {
        // Binding order id, scId, tpyId must follow the three placeholders in
        // getDeleteStatementQuery.
        databaseStatement.bindLong(1, teachingClass.id);
        databaseStatement.bindStringOrNull(2, teachingClass.scId);
        databaseStatement.bindLong(3, teachingClass.tpyId);
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, @NonNull TeachingClass teachingClass) {
        // Columns are read by name, so the cursor's column order does not matter. The OrDefault
        // getters return a default value instead of throwing when a column is missing or NULL.
        teachingClass.id = flowCursor.getLongOrDefault("id");
        teachingClass.scId = flowCursor.getStringOrDefault("scId");
        teachingClass.title = flowCursor.getStringOrDefault("title");
        teachingClass.tpyId = flowCursor.getLongOrDefault("tpyId");
        // getStudents() runs only after all three key fields are assigned, so it sees this row's
        // key.
        teachingClass.getStudents();
    }

    @Override
    public final boolean exists(@NonNull TeachingClass teachingClass, DatabaseWrapper databaseWrapper) {
        // Counts rows that match the full three-column key; hasData is true when that count is
        // above zero.
        return SQLite.selectCountOf().from(TeachingClass.class).where(getPrimaryConditionClause(teachingClass)).hasData(databaseWrapper);
    }

    @NonNull
    @Override
    public final OperatorGroup getPrimaryConditionClause(@NonNull TeachingClass teachingClass) {
        // The three AND terms are the same columns as the PRIMARY KEY, so lookups by this clause
        // match on the whole composite key.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(Long.valueOf(teachingClass.id)));
        clause.and(scId.eq(teachingClass.scId));
        clause.and(tpyId.eq(Long.valueOf(teachingClass.tpyId)));
        return clause;
    }

    @Override
    public final boolean delete(@NonNull TeachingClass teachingClass) {
        // The class row is deleted before its students. students is then set to null on the object
        // whatever either delete returned, and the result reflects only the class row.
        boolean delete = super.delete(teachingClass);
        if (teachingClass.getStudents() != null) {
            FlowManager.getModelAdapter(TeachingStudent.class).deleteAll(teachingClass.getStudents());
        }
        teachingClass.students = null;
        return delete;
    }

    @Override
    public final boolean delete(@NonNull TeachingClass teachingClass, DatabaseWrapper databaseWrapper) {
        // Same order as the delete above, but both deletes run on the given databaseWrapper, so
        // they use the caller's connection.
        boolean delete = super.delete(teachingClass, databaseWrapper);
        if (teachingClass.getStudents() != null) {
            FlowManager.getModelAdapter(TeachingStudent.class).deleteAll(teachingClass.getStudents(), databaseWrapper);
        }
        teachingClass.students = null;
        return delete;
    }

    @Override
    public final boolean save(@NonNull TeachingClass teachingClass) {
        // Saves the class, then saves each student. A null list skips the cascade, and the
        // returned value comes only from the class row.
        boolean save = super.save(teachingClass);
        if (teachingClass.getStudents() != null) {
            FlowManager.getModelAdapter(TeachingStudent.class).saveAll(teachingClass.getStudents());
        }
        return save;
    }

    @Override
    public final long insert(@NonNull TeachingClass teachingClass) {
        // Returns the base adapter's result for the class row alone; the student inserts are
        // issued afterwards and their results are discarded.
        long insert = super.insert(teachingClass);
        if (teachingClass.getStudents() != null) {
            FlowManager.getModelAdapter(TeachingStudent.class).insertAll(teachingClass.getStudents());
        }
        return insert;
    }

    @Override
    public final boolean update(@NonNull TeachingClass teachingClass) {
        // The class row is updated first; the students are updated only when the list is not null.
        boolean update = super.update(teachingClass);
        if (teachingClass.getStudents() != null) {
            FlowManager.getModelAdapter(TeachingStudent.class).updateAll(teachingClass.getStudents());
        }
        return update;
    }

    @Override
    public final boolean save(@NonNull TeachingClass teachingClass, DatabaseWrapper databaseWrapper) {
        // Same cascade as save above, with both steps on the caller's databaseWrapper.
        boolean save = super.save(teachingClass, databaseWrapper);
        if (teachingClass.getStudents() != null) {
            FlowManager.getModelAdapter(TeachingStudent.class).saveAll(teachingClass.getStudents(), databaseWrapper);
        }
        return save;
    }

    @Override
    public final long insert(@NonNull TeachingClass teachingClass, DatabaseWrapper databaseWrapper) {
        // Same cascade as insert above, with both steps on the caller's databaseWrapper.
        long insert = super.insert(teachingClass, databaseWrapper);
        if (teachingClass.getStudents() != null) {
            FlowManager.getModelAdapter(TeachingStudent.class).insertAll(teachingClass.getStudents(), databaseWrapper);
        }
        return insert;
    }

    @Override
    public final boolean update(@NonNull TeachingClass teachingClass, DatabaseWrapper databaseWrapper) {
        // Same cascade as update above, with both steps on the caller's databaseWrapper.
        boolean update = super.update(teachingClass, databaseWrapper);
        if (teachingClass.getStudents() != null) {
            FlowManager.getModelAdapter(TeachingStudent.class).updateAll(teachingClass.getStudents(), databaseWrapper);
        }
        return update;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `TeachingClass`(`id`,`scId`,`title`,`tpyId`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // The composite PRIMARY KEY lets the same id appear under different scId or tpyId values;
        // title is the only non-key column.
        return "CREATE TABLE IF NOT EXISTS `TeachingClass`(`id` INTEGER, `scId` TEXT, `title` TEXT, `tpyId` INTEGER, PRIMARY KEY(`id`, `scId`, `tpyId`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `TeachingClass` WHERE `id`=? AND `scId`=? AND `tpyId`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `TeachingClass` SET `id`=?,`scId`=?,`title`=?,`tpyId`=? WHERE `id`=? AND `scId`=? AND `tpyId`=?";
    }
}
