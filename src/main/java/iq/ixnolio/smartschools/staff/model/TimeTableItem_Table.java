/*
 * Maps TimeTableItem objects to a SQLite table named ThTimeTableItem, not TimeTableItem, for
 * DBFlow. It declares a Property per column, returns the create, insert, update and delete SQL,
 * and binds fields to statement positions and back from cursors. Every SQL string and binder uses
 * one column order: id, scId, day, orderno, tpyId, classname, course. That order differs from the
 * field order in the model, so a new column must be placed in the same position in every string
 * and binder. The key is (id, scId); tpyId is stored but is not part of it.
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

public final class TimeTableItem_Table extends ModelAdapter<TimeTableItem> {
    public static final Property<Long> id = new Property<>(TimeTableItem.class, "id");

    public static final Property<String> scId = new Property<>(TimeTableItem.class, "scId");

    public static final Property<Integer> day = new Property<>(TimeTableItem.class, "day");

    public static final Property<Integer> orderno = new Property<>(TimeTableItem.class, "orderno");

    public static final Property<Long> tpyId = new Property<>(TimeTableItem.class, "tpyId");

    public static final Property<String> classname = new Property<>(TimeTableItem.class, "classname");

    public static final Property<String> course = new Property<>(TimeTableItem.class, "course");

    /**
     * Order matches the shared column order of the SQL strings, not the field declaration order of
     * TimeTableItem.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, day, orderno, tpyId, classname, course};

    public TimeTableItem_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @NonNull
    @Override
    public final Class<TimeTableItem> getModelClass() {
        return TimeTableItem.class;
    }

    @NonNull
    @Override
    public final String getTableName() {
        // The stored table name differs from the class name. DBFlow takes the table name from this
        // adapter, so queries written as from(TimeTableItem.class) still reach ThTimeTableItem.
        return "`ThTimeTableItem`";
    }

    @NonNull
    @Override
    public final TimeTableItem newInstance() {
        return new TimeTableItem();
    }

    @Override
    public final Property getProperty(String str) {
        // Bare and backticked names both match after quoting; any name outside the seven columns
        // throws.
        String quoteIfNeeded = QueryBuilder.quoteIfNeeded(str);
        switch (quoteIfNeeded) {
            case "`id`":
                return id;
            case "`scId`":
                return scId;
            case "`day`":
                return day;
            case "`orderno`":
                return orderno;
            case "`tpyId`":
                return tpyId;
            case "`classname`":
                return classname;
            case "`course`":
                return course;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, @NonNull TimeTableItem timeTableItem) {
        // day and orderno are boxed as Integer and the ids as Long, so unset numbers are written
        // as 0, not NULL.
        contentValues.put("`id`", Long.valueOf(timeTableItem.id));
        contentValues.put("`scId`", timeTableItem.scId);
        contentValues.put("`day`", Integer.valueOf(timeTableItem.day));
        contentValues.put("`orderno`", Integer.valueOf(timeTableItem.orderno));
        contentValues.put("`tpyId`", Long.valueOf(timeTableItem.tpyId));
        contentValues.put("`classname`", timeTableItem.classname);
        contentValues.put("`course`", timeTableItem.course);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, @NonNull TimeTableItem timeTableItem, int i) {
        // day and orderno are int fields bound with bindLong, which widens them without loss. With
        // i = 0 the seven fields take positions 1 to 7.
        databaseStatement.bindLong(i + 1, timeTableItem.id);
        databaseStatement.bindStringOrNull(i + 2, timeTableItem.scId);
        databaseStatement.bindLong(i + 3, timeTableItem.day);
        databaseStatement.bindLong(i + 4, timeTableItem.orderno);
        databaseStatement.bindLong(i + 5, timeTableItem.tpyId);
        databaseStatement.bindStringOrNull(i + 6, timeTableItem.classname);
        databaseStatement.bindStringOrNull(i + 7, timeTableItem.course);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, @NonNull TimeTableItem timeTableItem) {
        // Positions 1 to 7 fill the SET list in the shared column order, and 8 and 9 supply the
        // WHERE key, for nine placeholders in all.
        databaseStatement.bindLong(1, timeTableItem.id);
        databaseStatement.bindStringOrNull(2, timeTableItem.scId);
        databaseStatement.bindLong(3, timeTableItem.day);
        databaseStatement.bindLong(4, timeTableItem.orderno);
        databaseStatement.bindLong(5, timeTableItem.tpyId);
        databaseStatement.bindStringOrNull(6, timeTableItem.classname);
        databaseStatement.bindStringOrNull(7, timeTableItem.course);
        databaseStatement.bindLong(8, timeTableItem.id);
        databaseStatement.bindStringOrNull(9, timeTableItem.scId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, @NonNull TimeTableItem timeTableItem) {
        // Binds only the two key columns, matching the two placeholders of
        // getDeleteStatementQuery.
        databaseStatement.bindLong(1, timeTableItem.id);
        databaseStatement.bindStringOrNull(2, timeTableItem.scId);
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, @NonNull TimeTableItem timeTableItem) {
        timeTableItem.id = flowCursor.getLongOrDefault("id");
        timeTableItem.scId = flowCursor.getStringOrDefault("scId");
        // The int columns use getIntOrDefault, which gives a default instead of throwing when the
        // value is NULL or the column is absent.
        timeTableItem.day = flowCursor.getIntOrDefault("day");
        timeTableItem.orderno = flowCursor.getIntOrDefault("orderno");
        timeTableItem.tpyId = flowCursor.getLongOrDefault("tpyId");
        timeTableItem.classname = flowCursor.getStringOrDefault("classname");
        timeTableItem.course = flowCursor.getStringOrDefault("course");
    }

    @Override
    public final boolean exists(@NonNull TimeTableItem timeTableItem, DatabaseWrapper databaseWrapper) {
        // True when a row with this item's id and scId already exists.
        return SQLite.selectCountOf().from(TimeTableItem.class).where(getPrimaryConditionClause(timeTableItem)).hasData(databaseWrapper);
    }

    @NonNull
    @Override
    public final OperatorGroup getPrimaryConditionClause(@NonNull TimeTableItem timeTableItem) {
        // Only id and scId are compared, the same pair as the PRIMARY KEY; tpyId plays no part in
        // matching.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(Long.valueOf(timeTableItem.id)));
        clause.and(scId.eq(timeTableItem.scId));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `ThTimeTableItem`(`id`,`scId`,`day`,`orderno`,`tpyId`,`classname`,`course`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // Two items with the same id and scId but different tpyId map to one row, since tpyId is
        // outside the key.
        return "CREATE TABLE IF NOT EXISTS `ThTimeTableItem`(`id` INTEGER, `scId` TEXT, `day` INTEGER, `orderno` INTEGER, `tpyId` INTEGER, `classname` TEXT, `course` TEXT, PRIMARY KEY(`id`, `scId`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ThTimeTableItem` WHERE `id`=? AND `scId`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `ThTimeTableItem` SET `id`=?,`scId`=?,`day`=?,`orderno`=?,`tpyId`=?,`classname`=?,`course`=? WHERE `id`=? AND `scId`=?";
    }
}
