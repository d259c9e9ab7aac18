/*
 * Maps Wisdom objects to and from the `Wisdom` SQLite table for DBFlow. The static Property fields
 * name the eight columns for query building, and the SQL strings define the table and its insert,
 * update and delete statements. The bind methods fill each statement's "?" placeholders in the
 * column order those strings list, and loadFromCursor maps rows back into a model. Rows are keyed
 * by the pair id and scId, so the same id can appear once per scId.
 */
package iq.ixnolio.smartschools.model;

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

/**
 * This is generated code. Please do not modify
 * */
public final class Wisdom_Table  extends ModelAdapter<Wisdom> {

    /**
     * Typed column reference for `id`, the first half of the composite key, used with eq() in
     * getPrimaryConditionClause.
     */
    public static final Property<Long> id = new Property<>(Wisdom.class, "id");

    /**
     * Column reference for `scId`, the second half of the key; together with id it picks out
     * exactly one row.
     */
    public static final Property<String> scId = new Property<>(Wisdom.class, "scId");

    public static final Property<String> content = new Property<>(Wisdom.class, "content");

    public static final Property<Long> date = new Property<>(Wisdom.class, "date");

    public static final Property<Integer> year = new Property<>(Wisdom.class, "year");

    public static final Property<Integer> month = new Property<>(Wisdom.class, "month");

    public static final Property<Integer> day = new Property<>(Wisdom.class, "day");

    public static final Property<Integer> seen = new Property<>(Wisdom.class, "seen");

    /**
     * All Property type is  Array of {@link IProperty}
     * */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId,content,date,year,month,day,seen};

    public Wisdom_Table(DatabaseDefinition databaseDefinition){
        super(databaseDefinition);
    }

    @Override
    public final Class<Wisdom> getModelClass() {
        return  Wisdom.class;
    }

    @Override
    public final Wisdom newInstance() {
        return new Wisdom();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Property getProperty(String propertyName) {
        // quoteIfNeeded wraps a bare name in backticks, so both "seen" and "`seen`" reach the
        // `seen` case; a column of another table or a misspelt name falls to the default and
        // throws IllegalArgumentException.
        String name = QueryBuilder.quoteIfNeeded(propertyName);
        switch (name) {
            case "`id`":
                return id;
            case "`scId`":
                return scId;
            case "`content`":
                return content;
            case "`date`":
                return date;
            case "`year`":
                return year;
            case "`month`":
                return month;
            case "`day`":
                return day;
            case "`seen`":
                return seen;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Wisdom model) {
        // Keys carry the same backtick quoting as the SQL strings; id and scId are read as fields,
        // the other columns through getters.
        values.put("`id`", model.id);
        values.put("`scId`", model.scId);
        values.put("`content`", model.getContent());
        values.put( "`date`",model.getDate());
        values.put( "`year`", model.getYear());
        values.put( "`month`", model.getMonth());
        values.put( "`day`", model.getDay());
        values.put( "`seen`", model.getSeen());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Wisdom model, int start) {
        // Placeholder positions follow the column list in getCompiledStatementQuery, shifted by
        // start: with start 0, id binds to 1 and seen to 8. String columns use bindStringOrNull,
        // so a null scId or content is stored as SQL NULL.
        statement.bindLong(1 + start, model.id);
        statement.bindStringOrNull(2 + start, model.scId);
        statement.bindStringOrNull(3 + start, model.getContent());
        statement.bindLong(4 + start, model.getDate());
        statement.bindLong(5 + start, model.getYear());
        statement.bindLong(6 + start, model.getMonth());
        statement.bindLong(7 + start, model.getDay());
        statement.bindLong(8 + start, model.getSeen());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Wisdom model) {
        // Positions 1 to 8 fill the SET list of getUpdateStatementQuery in column order.
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.scId);
        statement.bindStringOrNull(3, model.getContent());
        statement.bindLong(4, model.getDate());
        statement.bindLong(5, model.getYear());
        statement.bindLong(6, model.getMonth());
        statement.bindLong(7, model.getDay());
        statement.bindLong(8, model.getSeen());

        // Positions 9 and 10 fill the WHERE clause with the key, so the updated row is the one
        // whose id and scId equal the model's; the SET part writes those same key values back.
        statement.bindLong(9, model.id);
        statement.bindStringOrNull(10, model.scId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Wisdom model) {
        // Fills the two WHERE placeholders of getDeleteStatementQuery with the composite key.
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.scId);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Wisdom model) {
        // Each column is read by name, and the OrDefault getters fall back to a default instead of
        // failing when a column is absent or null.
        model.id = cursor.getLongOrDefault("id");
        model.scId = cursor.getStringOrDefault("scId");
        model.setContent(cursor.getStringOrDefault("content"));
        model.setDate(cursor.getLongOrDefault("date"));
        model.setYear(cursor.getIntOrDefault("year"));
        model.setMonth(cursor.getIntOrDefault("month"));
        model.setDay(cursor.getIntOrDefault("day"));
        model.setSeen(cursor.getIntOrDefault("seen"));
    }

    @Override
    public final boolean exists(Wisdom model, DatabaseWrapper wrapper) {
        // Counts rows matching the composite key; hasData reports whether any matching row was
        // found.
        return SQLite.selectCountOf()
                .from(Wisdom.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Wisdom model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Both conditions are joined with AND, mirroring PRIMARY KEY(id, scId); matching on id
        // alone could hit a row that belongs to another scId.
        clause.and(id.eq(model.id));
        clause.and(scId.eq((String)model.scId));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // This column order fixes the placeholder order that bindToInsertStatement must follow.
        return "INSERT INTO `Wisdom`(`id`,`scId`,`content`,`date`,`year`,`month`,`day`,`seen`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this statement run again without error when the table already exists.
        return "CREATE TABLE IF NOT EXISTS `Wisdom`(`id` INTEGER, `scId` TEXT, `content` TEXT, `date` INTEGER, `year` INTEGER, `month` INTEGER, `day` INTEGER, `seen` INTEGER, PRIMARY KEY(`id`, `scId`))";
    }

    @Override
    public final  String getDeleteStatementQuery() {
        return "DELETE FROM `Wisdom` WHERE `id`=? AND `scId`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The key columns appear in both SET and WHERE, giving the ten placeholders bound by
        // bindToUpdateStatement.
        return "UPDATE `Wisdom` SET `id`=?,`scId`=?,`content`=?,`date`=?,`year`=?,`month`=?,`day`=?,`seen`=? WHERE `id`=? AND `scId`=?";
    }

    @Override
    public final String getTableName() {
        return "`Wisdom`";
    }
}
