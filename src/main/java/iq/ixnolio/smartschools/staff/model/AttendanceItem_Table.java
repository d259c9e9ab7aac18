/*
 * Maps AttendanceItem objects to the AttendanceItem SQLite table through DBFlow's ModelAdapter
 * contract. It provides a typed Property per column for building queries, fixed SQL strings for
 * create, insert, update and delete, and bind methods that fill those statements' placeholders
 * from a model's fields. loadFromCursor works the other way, copying a result row back into a
 * model. Rows are keyed by the pair id and scId, so delete, update, exists and
 * getPrimaryConditionClause all match on both columns. Each bind method must write its values in
 * the column order of the SQL string it pairs with, because placeholders are filled by position.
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

public final class AttendanceItem_Table extends ModelAdapter<AttendanceItem> {
    /**
     * Typed column handles for query building, for example AttendanceItem_Table.scId.eq(value);
     * the type parameter fixes which value type each comparison accepts.
     */
    public static final Property<Long> id;
    public static final Property<String> scId;
    public static final Property<String> details;
    public static final Property<Long> reldate;
    public static final Property<Long> tpyId;
    public static final Property<String> stuffname;
    public static final Property<Long> spyid;
    public static final Property<Integer> type;
    public static final Property<Integer> isadmin;
    public static final Property<Integer> lessons;
    public static final Property<Integer> created_date;
    public static final Property<Boolean> waiting;

    static {
        id = new Property<Long>(AttendanceItem.class, "id");
        scId = new Property<String>(AttendanceItem.class, "scId");
        details = new Property<String>(AttendanceItem.class, "details");
        reldate = new Property<Long>(AttendanceItem.class, "reldate");
        tpyId = new Property<Long>(AttendanceItem.class, "tpyId");
        stuffname = new Property<String>(AttendanceItem.class, "stuffname");
        spyid = new Property<Long>(AttendanceItem.class, "spyid");
        type = new Property<Integer>(AttendanceItem.class, "type");
        isadmin = new Property<Integer>(AttendanceItem.class, "isadmin");
        lessons = new Property<Integer>(AttendanceItem.class, "lessons");
        created_date = new Property<Integer>(AttendanceItem.class, "created_date");
        waiting = new Property<Boolean>(AttendanceItem.class, "waiting");
    }

    /**
     * Lists the twelve columns in the same order as the creation query and the insert statement.
     */
    public final static IProperty[] ALL_COLUMN_PROPERTIES =
            new IProperty[]{id, scId, details, reldate, tpyId,
                    stuffname, spyid, type, isadmin, lessons,
                    created_date, waiting};


    public AttendanceItem_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }


    @Override
    public final Class<AttendanceItem> getModelClass() {
        return AttendanceItem.class;
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded wraps a bare name in backticks and leaves an already quoted one alone, so
        // both "reldate" and "`reldate`" become "`reldate`" and return the reldate property.
        String quoted = QueryBuilder.quoteIfNeeded(columnName);
        switch (quoted) {
            case "`id`":
                return id;
            case "`scId`":
                return scId;
            case "`details`":
                return details;
            case "`reldate`":
                return reldate;
            case "`tpyId`":
                return tpyId;
            case "`stuffname`":
                return stuffname;
            case "`spyid`":
                return spyid;
            case "`type`":
                return type;
            case "`isadmin`":
                return isadmin;
            case "`lessons`":
                return lessons;
            case "`created_date`":
                return created_date;
            case "`waiting`":
                return waiting;
            default:
                // Any name that is not one of the twelve columns, including a column of another
                // table, fails here instead of returning null.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getTableName() {
        return "`AttendanceItem`";
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, AttendanceItem model) {
        // Fills the two placeholders of the delete query's WHERE clause, id first and then scId,
        // matching the composite primary key.
        databaseStatement.bindLong(1, model.id);
        databaseStatement.bindStringOrNull(2, model.scId);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, AttendanceItem model) {
        // Positions 1 to 12 fill the SET list in the update query's column order; bindStringOrNull
        // writes a null string field as SQL NULL.
        databaseStatement.bindLong(1, model.id);
        databaseStatement.bindStringOrNull(2, model.scId);
        databaseStatement.bindStringOrNull(3, model.details);
        databaseStatement.bindLong(4, model.reldate);
        databaseStatement.bindLong(5, model.tpyId);
        databaseStatement.bindStringOrNull(6, model.stuffname);
        databaseStatement.bindLong(7, model.spyid);
        databaseStatement.bindLong(8, model.type);
        databaseStatement.bindLong(9, model.isadmin);
        databaseStatement.bindLong(10, model.lessons);
        databaseStatement.bindLong(11, model.created_date);
        // waiting is stored as an INTEGER, with true as 1 and false as 0.
        databaseStatement.bindLong(12, model.waiting ? 1 : 0);
        // Positions 13 and 14 fill the WHERE clause with the same id and scId already written into
        // SET, so an update rewrites the row in place and cannot move it to another key.
        databaseStatement.bindLong(13, model.id);
        databaseStatement.bindStringOrNull(14, model.scId);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, AttendanceItem model, int start) {
        // Every position is offset by start so the caller can place these twelve values after
        // other bound values; with start 0 they fill the insert query's placeholders 1 to 12.
        databaseStatement.bindLong(start + 1, model.id);
        databaseStatement.bindStringOrNull(start + 2, model.scId);
        databaseStatement.bindStringOrNull(start + 3, model.details);
        databaseStatement.bindLong(start + 4, model.reldate);
        databaseStatement.bindLong(start + 5, model.tpyId);
        databaseStatement.bindStringOrNull(start + 6, model.stuffname);
        databaseStatement.bindLong(start + 7, model.spyid);
        databaseStatement.bindLong(start + 8, model.type);
        databaseStatement.bindLong(start + 9, model.isadmin);
        databaseStatement.bindLong(start + 10, model.lessons);
        databaseStatement.bindLong(start + 11, model.created_date);
        databaseStatement.bindLong(start + 12, model.waiting ? 1 : 0);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, AttendanceItem model) {
        // Keys are the backtick-quoted column names used in the SQL strings, and waiting again
        // becomes 1 or 0.
        contentValues.put("`id`", model.id);
        contentValues.put("`scId`", model.scId);
        contentValues.put("`details`", model.details);
        contentValues.put("`reldate`", model.reldate);
        contentValues.put("`tpyId`", model.tpyId);
        contentValues.put("`stuffname`", model.stuffname);
        contentValues.put("`spyid`", model.spyid);
        contentValues.put("`type`", model.type);
        contentValues.put("`isadmin`", model.isadmin);
        contentValues.put("`lessons`", model.lessons);
        contentValues.put("`created_date`", model.created_date);
        contentValues.put("`waiting`", model.waiting ? 1 : 0);
    }


    @Override
    public final void loadFromCursor(FlowCursor cursor, AttendanceItem model) {
        // The OrDefault getters look each column up by name and fall back to a default when it is
        // absent or null, so a row from a partial projection still loads without throwing.
        model.id = cursor.getLongOrDefault("id");
        model.scId = cursor.getStringOrDefault("scId");
        model.details = cursor.getStringOrDefault("details");
        model.reldate = cursor.getLongOrDefault("reldate");
        model.tpyId = cursor.getLongOrDefault("tpyId");
        model.stuffname = cursor.getStringOrDefault("stuffname");
        model.spyid = cursor.getLongOrDefault("spyid");
        model.type = cursor.getIntOrDefault("type");
        model.isadmin = cursor.getIntOrDefault("isadmin");
        model.lessons = cursor.getIntOrDefault("lessons");
        model.created_date = cursor.getIntOrDefault("created_date");
        // waiting is read by hand: an index of -1 means the cursor has no such column, and either
        // that or a NULL value leaves waiting false.
        int index_waiting = cursor.getColumnIndex("waiting");
        if (index_waiting != -1 && !cursor.isNull(index_waiting)) {
            model.waiting = cursor.getBoolean(index_waiting);
        } else {
            model.waiting = false;
        }
    }

    @Override
    public final boolean exists(AttendanceItem model, DatabaseWrapper wrapper) {
        // Runs a count query filtered on this model's id and scId to answer whether that key is
        // already stored.
        return SQLite.selectCountOf().from(AttendanceItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(AttendanceItem model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Both key columns are ANDed, because matching on id alone could hit a row with the same
        // id under a different scId.
        clause.and(id.eq(Long.valueOf(model.id)));
        clause.and(scId.eq(model.scId));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS leaves an existing table untouched, and the composite PRIMARY KEY lets one
        // id recur under different scId values.
        return "CREATE TABLE IF NOT EXISTS `AttendanceItem`(`id` INTEGER, `scId` TEXT, `details` TEXT, `reldate` INTEGER, `tpyId` INTEGER, `stuffname` TEXT, `spyid` INTEGER, `type` INTEGER, `isadmin` INTEGER, `lessons` INTEGER, `created_date` INTEGER, `waiting` INTEGER, PRIMARY KEY(`id`, `scId`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Twelve placeholders, filled by bindToInsertStatement in this column order.
        return "INSERT INTO `AttendanceItem`(`id`,`scId`,`details`,`reldate`,`tpyId`,`stuffname`,`spyid`,`type`,`isadmin`,`lessons`,`created_date`,`waiting`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `AttendanceItem` WHERE `id`=? AND `scId`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Fourteen placeholders: twelve for SET and two for the WHERE key, filled by
        // bindToUpdateStatement.
        return "UPDATE `AttendanceItem` SET `id`=?,`scId`=?,`details`=?,`reldate`=?,`tpyId`=?,`stuffname`=?,`spyid`=?,`type`=?,`isadmin`=?,`lessons`=?,`created_date`=?,`waiting`=? WHERE `id`=? AND `scId`=?";
    }

    @Override
    public final AttendanceItem newInstance() {
        // Empty model that loadFromCursor fills when query results are built.
        return new AttendanceItem();
    }

}
