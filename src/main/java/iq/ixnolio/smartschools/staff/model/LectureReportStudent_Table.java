/*
 * Maps LectureReportStudent objects to and from the SQLite table LectureReportStudent through
 * DBFlow's ModelAdapter contract. Static column properties serve typed queries, and fixed SQL
 * strings go with bind methods that fill each statement's placeholders in the column order id,
 * scId, name, classId, className. Rows are keyed by the pair id and scId, which the update, delete
 * and existence checks all match on. Changing a column means updating the creation query, the
 * three statements, the bind methods and loadFromCursor in step.
 */
package iq.ixnolio.smartschools.staff.model;

import android.content.ContentValues;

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

public final class LectureReportStudent_Table extends ModelAdapter<LectureReportStudent> {


    public static final Property<Long> id = new Property<Long>(LectureReportStudent.class, "id");

    public static final Property<String> scId = new Property<String>(LectureReportStudent.class, "scId");

    public static final Property<String> name = new Property<String>(LectureReportStudent.class, "name");

    public static final Property<Long> classId = new Property<Long>(LectureReportStudent.class, "classId");

    public static final Property<String> className = new Property<String>(LectureReportStudent.class, "className");

    /**
     * Shared array returned by getAllColumnProperties, in the same column order as the statements.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, name, classId, className};

    @Override
    public final Property<?> getProperty(String name) {
        // Names are backtick-quoted first, so name and `name` both match a case; unknown names
        // throw.
        String columnName = QueryBuilder.quoteIfNeeded(name);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`scId`": {
                return scId;
            }
            case "`name`": {
                // The field is reached through the class name because the parameter called name
                // hides it inside this method.
                return LectureReportStudent_Table.name;
            }
            case "`classId`": {
                return classId;
            }
            case "`className`": {
                return className;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getTableName() {
        return "`LectureReportStudent`";
    }

    public LectureReportStudent_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<LectureReportStudent> getModelClass() {
        return LectureReportStudent.class;
    }

    @Override
    public final String getCreationQuery() {
        // The primary key is the pair id and scId, so the same id may appear once for each scId.
        return "CREATE TABLE IF NOT EXISTS `LectureReportStudent`(`id` INTEGER, `scId` TEXT, `name` TEXT, `classId` INTEGER, `className` TEXT, PRIMARY KEY(`id`, `scId`))";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The first five placeholders set the columns, and the last two, indexes 6 and 7, locate
        // the row by id and scId.
        return "UPDATE `LectureReportStudent` SET `id`=?,`scId`=?,`name`=?,`classId`=?,`className`=? WHERE `id`=? AND `scId`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `LectureReportStudent`(`id`,`scId`,`name`,`classId`,`className`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `LectureReportStudent` WHERE `id`=? AND `scId`=?";
    }

    @Override
    public final LectureReportStudent newInstance() {
        return new LectureReportStudent();
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, LectureReportStudent model) {
        // Fills ContentValues under the same backtick-quoted column names the statements use.
        contentValues.put("`id`", model.id);
        contentValues.put("`scId`", model.scId);
        contentValues.put("`name`", model.getName());
        contentValues.put("`classId`", model.getClassId());
        contentValues.put("`className`", model.getClassName());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, LectureReportStudent model, int offset) {
        // Indexes run from offset + 1; with offset 0, the five values land at 1 through 5 in the
        // insert's column order.
        int start = offset + 1;
        statement.bindLong(start++, model.id);
        statement.bindStringOrNull(start++, model.scId);
        statement.bindStringOrNull(start++, model.getName());
        statement.bindLong(start++, model.getClassId());
        statement.bindStringOrNull(start++, model.getClassName());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, LectureReportStudent model) {
        int start = 1;
        statement.bindLong(start++, model.id);
        statement.bindStringOrNull(start++, model.scId);
        statement.bindStringOrNull(start++, model.getName());
        statement.bindLong(start++, model.getClassId());
        statement.bindStringOrNull(start++, model.getClassName());
        // Key values for the WHERE clause, bound again after the five column values.
        statement.bindLong(start++, model.id);
        statement.bindStringOrNull(start++, model.scId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, LectureReportStudent model) {
        int start = 1;
        // Fills the two placeholders of the delete query, id first and then scId, as in its WHERE
        // clause.
        statement.bindLong(start++, model.id);
        statement.bindStringOrNull(start++, model.scId);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, LectureReportStudent model) {
        // Columns are read by name, so their position in the cursor does not matter.
        model.id = cursor.getLongOrDefault("id");
        model.scId = cursor.getStringOrDefault("scId");
        model.setName(cursor.getStringOrDefault("name"));
        model.setClassId(cursor.getLongOrDefault("classId"));
        model.setClassName(cursor.getStringOrDefault("className"));
    }

    @Override
    public final boolean exists(LectureReportStudent model, DatabaseWrapper wrapper) {
        // True once a row with this id and scId is stored, judged from a count query limited by
        // the key clause.
        return SQLite.selectCountOf()
            .from(LectureReportStudent.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(LectureReportStudent model) {
        // The two conditions are joined with AND, giving id = ? AND scId = ? with the model's
        // values.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        clause.and(scId.eq(model.scId));
        return clause;
    }
}
