/*
 * Maps MonthlyTableItem objects to and from the SQLite table `MonthlyTableItem` for DBFlow, keyed
 * by the pair (id, scId). The static Property constants name the eight columns for typed queries.
 * The bind methods fill insert, update and delete parameters in the order of the SQL strings at
 * the bottom, and loadFromCursor copies a row back into an item. There are no foreign keys, so
 * every column is a plain value.
 */
package iq.ixnolio.smartschools.student.model;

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

public final class MonthlyTableItem_Table extends ModelAdapter<MonthlyTableItem> {

    public static final Property<Long> id = new Property<Long>(MonthlyTableItem.class, "id");

    public static final Property<String> scId = new Property<String>(MonthlyTableItem.class, "scId");

    public static final Property<String> course = new Property<String>(MonthlyTableItem.class, "course");

    public static final Property<Long> date = new Property<Long>(MonthlyTableItem.class, "date");

    public static final Property<Long> spyId = new com.raizlabs.android.dbflow.sql.language.property.Property<Long>(MonthlyTableItem.class, "spyId");

    public static final Property<Long> classId = new com.raizlabs.android.dbflow.sql.language.property.Property<Long>(MonthlyTableItem.class, "classId");

    public static final Property<Integer> state = new Property<Integer>(MonthlyTableItem.class, "state");

    public static final Property<String> type = new Property<String>(MonthlyTableItem.class, "type");

    /**
     * Order matches the column order of the creation and insert queries.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, course, date, spyId, classId, state, type};

    public MonthlyTableItem_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<MonthlyTableItem> getModelClass() {
        return MonthlyTableItem.class;
    }

    @Override
    public final MonthlyTableItem newInstance() {
        return new MonthlyTableItem();
    }

    @Override
    public final Property getProperty(String name) {
        String quotedName = QueryBuilder.quoteIfNeeded(name);
        switch (quotedName) {
            case "`spyId`": {
                return spyId;
            }
            case "`state`": {
                return state;
            }
            case "`date`": {
                return date;
            }
            case "`scId`": {
                return scId;
            }
            case "`type`": {
                return type;
            }
            case "`classId`": {
                return classId;
            }
            case "`id`": {
                return id;
            }
            case "`course`": {
                return course;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, MonthlyTableItem model) {
        values.put("`id`", model.id);
        values.put("`scId`", model.scId);
        values.put("`course`", model.course);
        values.put("`date`", model.date);
        values.put("`spyId`", model.getSpyId());
        values.put("`classId`", model.getClassId());
        values.put("`state`", model.getState());
        values.put("`type`", model.getType());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, MonthlyTableItem model, int index) {
        statement.bindLong(1 + index, model.id);
        statement.bindStringOrNull(2 + index, model.scId);
        statement.bindStringOrNull(3 + index, model.course);
        statement.bindLong(4 + index, model.date);
        statement.bindLong(5 + index, model.getSpyId());
        statement.bindLong(6 + index, model.getClassId());
        statement.bindLong(7 + index, model.getState());
        statement.bindStringOrNull(8 + index, model.getType());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, MonthlyTableItem model) {
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.scId);
        statement.bindStringOrNull(3, model.course);
        statement.bindLong(4, model.date);
        statement.bindLong(5, model.getSpyId());
        statement.bindLong(6, model.getClassId());
        statement.bindLong(7, model.getState());
        statement.bindStringOrNull(8, model.getType());
        statement.bindLong(9, model.id);
        statement.bindStringOrNull(10, model.scId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, MonthlyTableItem model) {
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.scId);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, MonthlyTableItem model) {
        model.id = cursor.getLongOrDefault("id");
        model.scId = cursor.getStringOrDefault("scId");
        model.course = cursor.getStringOrDefault("course");
        model.date = cursor.getLongOrDefault("date");
        model.setSpyId(cursor.getLongOrDefault("spyId"));
        model.setClassId(cursor.getLongOrDefault("classId"));
        model.setState(cursor.getIntOrDefault("state"));
        model.setType(cursor.getStringOrDefault("type"));
    }

    @Override
    public final boolean exists(MonthlyTableItem model, DatabaseWrapper database) {
        return SQLite.selectCountOf()
                .from(MonthlyTableItem.class).where(getPrimaryConditionClause(model))
                .hasData(database);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(MonthlyTableItem model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        clause.and(scId.eq(model.scId));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Column order here fixes the parameter positions used by bindToInsertStatement.
        return "INSERT INTO `MonthlyTableItem`(`id`,`scId`,`course`,`date`,`spyId`,`classId`,`state`,`type`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // The composite primary key on (id, scId) means two items may share an id as long as their
        // scId differs.
        return "CREATE TABLE IF NOT EXISTS `MonthlyTableItem`(`id` INTEGER, `scId` TEXT, `course` TEXT, `date` INTEGER, " +
                "`spyId` INTEGER, `classId` INTEGER, `state` INTEGER, `type` TEXT, PRIMARY KEY(`id`, `scId`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `MonthlyTableItem` WHERE `id`=? AND `scId`=?";
    }

    @Override
    public final String getTableName() {
        return "`MonthlyTableItem`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Holds 10 placeholders: 8 for SET in column order, then id and scId for the WHERE clause.
        return "UPDATE `MonthlyTableItem` SET `id`=?,`scId`=?,`course`=?,`date`=?,`spyId`=?,`classId`=?,`state`=?,`type`=? WHERE `id`=? AND `scId`=?";
    }
}
