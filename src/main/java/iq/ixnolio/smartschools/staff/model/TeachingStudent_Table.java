/*
 * Maps TeachingStudent objects to the TeachingStudent SQLite table for DBFlow. It supplies column
 * properties, the create, insert, update and delete SQL, and the code that binds fields to
 * placeholders and reads them back from a cursor. Rows are keyed by (id, scId) only, and classId
 * is an ordinary column, so there is one row per id and scId whatever class it points at.
 * TeachingClass_Table cascades its class writes and deletes to students through the adapter
 * registered for TeachingStudent.
 */
package iq.ixnolio.smartschools.staff.model;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class TeachingStudent_Table extends ModelAdapter<TeachingStudent> {
    public static final Property<Long> id = new Property<>(TeachingStudent.class, "id");

    public static final Property<String> scId = new Property<>(TeachingStudent.class, "scId");

    public static final Property<Long> classId = new Property<>(TeachingStudent.class, "classId");

    public static final Property<String> fullName = new Property<>(TeachingStudent.class, "fullName");

    /**
     * Same order as the columns of getCompiledStatementQuery and getCreationQuery.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, classId, fullName};

    public TeachingStudent_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @NonNull
    @Override
    public final Class<TeachingStudent> getModelClass() {
        return TeachingStudent.class;
    }

    @NonNull
    @Override
    public final String getTableName() {
        return "`TeachingStudent`";
    }

    @NonNull
    @Override
    public final TeachingStudent newInstance() {
        return new TeachingStudent();
    }

    @Override
    public final Property getProperty(String str) {
        // quoteIfNeeded adds backticks to a bare name, so "classId" and "`classId`" both match.
        // Unknown names throw instead of returning null.
        String quoteIfNeeded = QueryBuilder.quoteIfNeeded(str);
        switch (quoteIfNeeded) {
            case "`id`":
                return id;
            case "`scId`":
                return scId;
            case "`classId`":
                return classId;
            case "`fullName`":
                return fullName;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, @NonNull TeachingStudent teachingStudent) {
        // The primitive id and classId are boxed, so unset values are stored as 0 rather than
        // NULL.
        contentValues.put("`id`", Long.valueOf(teachingStudent.id));
        contentValues.put("`scId`", teachingStudent.scId);
        contentValues.put("`classId`", Long.valueOf(teachingStudent.classId));
        contentValues.put("`fullName`", teachingStudent.fullName);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, @NonNull TeachingStudent teachingStudent, int i) {
        // With i = 0 the fields take positions 1 to 4 in the order id, scId, classId, fullName,
        // the same order as the insert SQL.
        databaseStatement.bindLong(i + 1, teachingStudent.id);
        databaseStatement.bindStringOrNull(i + 2, teachingStudent.scId);
        databaseStatement.bindLong(i + 3, teachingStudent.classId);
        databaseStatement.bindStringOrNull(i + 4, teachingStudent.fullName);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, @NonNull TeachingStudent teachingStudent) {
        // Six placeholders: four SET values, then id and scId for the WHERE. classId is not part
        // of the match, so an update can change the class a stored student points at.
        databaseStatement.bindLong(1, teachingStudent.id);
        databaseStatement.bindStringOrNull(2, teachingStudent.scId);
        databaseStatement.bindLong(3, teachingStudent.classId);
        databaseStatement.bindStringOrNull(4, teachingStudent.fullName);
        databaseStatement.bindLong(5, teachingStudent.id);
        databaseStatement.bindStringOrNull(6, teachingStudent.scId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, @NonNull TeachingStudent teachingStudent) {
        // Only the two key columns are bound, in the order of the delete SQL's placeholders.
        databaseStatement.bindLong(1, teachingStudent.id);
        databaseStatement.bindStringOrNull(2, teachingStudent.scId);
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, @NonNull TeachingStudent teachingStudent) {
        // Fields are read by column name. The OrDefault getters fall back to a default when a
        // column is missing or NULL.
        teachingStudent.id = flowCursor.getLongOrDefault("id");
        teachingStudent.scId = flowCursor.getStringOrDefault("scId");
        teachingStudent.classId = flowCursor.getLongOrDefault("classId");
        teachingStudent.fullName = flowCursor.getStringOrDefault("fullName");
    }

    @Override
    public final boolean exists(@NonNull TeachingStudent teachingStudent, DatabaseWrapper databaseWrapper) {
        // True when at least one row matches this student's id and scId.
        return SQLite.selectCountOf().from(TeachingStudent.class).where(getPrimaryConditionClause(teachingStudent)).hasData(databaseWrapper);
    }

    @NonNull
    @Override
    public final OperatorGroup getPrimaryConditionClause(@NonNull TeachingStudent teachingStudent) {
        // Only id and scId form the clause, mirroring the PRIMARY KEY and the delete WHERE.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(Long.valueOf(teachingStudent.id)));
        clause.and(scId.eq(teachingStudent.scId));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `TeachingStudent`(`id`,`scId`,`classId`,`fullName`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // Because classId is outside the key, a second save with the same id and scId targets the
        // existing row even if classId differs.
        return "CREATE TABLE IF NOT EXISTS `TeachingStudent`(`id` INTEGER, `scId` TEXT, `classId` INTEGER, `fullName` TEXT, PRIMARY KEY(`id`, `scId`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `TeachingStudent` WHERE `id`=? AND `scId`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `TeachingStudent` SET `id`=?,`scId`=?,`classId`=?,`fullName`=? WHERE `id`=? AND `scId`=?";
    }
}
