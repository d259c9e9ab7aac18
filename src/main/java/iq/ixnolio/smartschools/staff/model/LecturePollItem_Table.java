/*
 * Maps LecturePollItem objects to rows of the SQLite table tLecturePollItems through DBFlow's
 * ModelAdapter contract. The static Property fields describe each column for building queries, and
 * getProperty turns a column name back into one of them. The bind methods write a model into
 * insert, update and delete statements whose placeholder order follows the SQL strings at the end
 * of the class. loadFromCursor does the reverse, and exists, update and delete all match a row on
 * id and scId together.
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

public final class LecturePollItem_Table extends ModelAdapter<LecturePollItem> {

    
    /**
     * These column descriptors build typed conditions such as id.eq(5L); id and scId together form
     * the table's primary key.
     */
    public static final Property<Long> id = new Property<Long>(LecturePollItem.class, "id");

    
    public static final Property<String> scId = new Property<String>(LecturePollItem.class, "scId");

    
    public static final Property<String> title = new Property<String>(LecturePollItem.class, "title");

    
    public static final Property<Long> pageId = new Property<Long>(LecturePollItem.class, "pageId");

    
    public static final Property<Long> lectureId = new Property<Long>(LecturePollItem.class, "lectureId");

    
    public static final Property<Long> tpyId = new Property<Long>(LecturePollItem.class, "tpyId");

    
    public static final Property<Integer> voteCount = new Property<Integer>(LecturePollItem.class, "voteCount");

    
    /**
     * Keeps the same column order as the insert, update and creation SQL below, so all four must
     * be changed together when a column is added.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,scId,title,pageId,lectureId,tpyId,voteCount};

    public LecturePollItem_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    
    public final Class<LecturePollItem> getModelClass() {
        return LecturePollItem.class;
    }

    @Override
    
    public final LecturePollItem newInstance(){
        return new LecturePollItem();
    }

    
    @Override
    @SuppressWarnings("unchecked")
    public final Property getProperty(String columnName) {
        // quoteIfNeeded wraps a bare name in backticks, so both "title" and "`title`" reach the
        // same case; any other name, such as a column of another table, falls to the
        // IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`scId`": {
                return scId;
            }
            case "`title`": {
                return title;
            }
            case "`pageId`": {
                return pageId;
            }
            case "`lectureId`": {
                return lectureId;
            }
            case "`tpyId`": {
                return tpyId;
            }
            case "`voteCount`": {
                return voteCount;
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
    public final void bindToInsertValues(ContentValues values, LecturePollItem model) {
        // id and scId are read directly as fields and the other columns through getters; the keys
        // are the same quoted column names used in the SQL strings.
        values.put("`id`", model.id);
        values.put("`scId`", model.scId);
        values.put("`title`", model.getTitle());
        values.put("`pageId`", model.getPageId());
        values.put("`lectureId`", model.getLectureId());
        values.put("`tpyId`", model.getTpyId());
        values.put("`voteCount`", model.getVoteCount());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, LecturePollItem model, int start) {
        // start shifts every index so this item's seven values can follow values already bound;
        // with start 0 they fill placeholders 1 to 7 of the insert SQL. voteCount is an int and is
        // widened to long for bindLong.
        sqLiteStatement.bindLong(1 + start, model.id);
        sqLiteStatement.bindStringOrNull(2 + start, model.scId);
        sqLiteStatement.bindStringOrNull(3 + start, model.getTitle());
        sqLiteStatement.bindLong(4 + start, model.getPageId());
        sqLiteStatement.bindLong(5 + start, model.getLectureId());
        sqLiteStatement.bindLong(6 + start, model.getTpyId());
        sqLiteStatement.bindLong(7 + start, model.getVoteCount());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, LecturePollItem model) {
        // Placeholders 1 to 7 fill the SET list and 8 to 9 fill the WHERE clause; both use the
        // model's current id and scId, so the row is found by its present key and its key columns
        // are rewritten with the same values.
        sqLiteStatement.bindLong(1, model.id);
        sqLiteStatement.bindStringOrNull(2, model.scId);
        sqLiteStatement.bindStringOrNull(3, model.getTitle());
        sqLiteStatement.bindLong(4, model.getPageId());
        sqLiteStatement.bindLong(5, model.getLectureId());
        sqLiteStatement.bindLong(6, model.getTpyId());
        sqLiteStatement.bindLong(7, model.getVoteCount());
        sqLiteStatement.bindLong(8, model.id);
        sqLiteStatement.bindStringOrNull(9, model.scId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, LecturePollItem model) {
        // The order must match `id`=? AND `scId`=? in the delete SQL.
        sqLiteStatement.bindLong(1, model.id);
        sqLiteStatement.bindStringOrNull(2, model.scId);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, LecturePollItem model) {
        // Columns are looked up by name, so a row missing a column, or holding NULL in one, loads
        // the cursor's default value for that field instead of failing.
        model.id = cursor.getLongOrDefault("id");
        model.scId = cursor.getStringOrDefault("scId");
        model.setTitle(cursor.getStringOrDefault("title"));
        model.setPageId(cursor.getLongOrDefault("pageId"));
        model.setLectureId(cursor.getLongOrDefault("lectureId"));
        model.setTpyId(cursor.getLongOrDefault("tpyId"));
        model.setVoteCount(cursor.getIntOrDefault("voteCount"));
    }

    @Override
    public final boolean exists(LecturePollItem model, DatabaseWrapper wrapper) {
        // Counts the rows matching the id and scId clause and returns true when at least one
        // exists.
        return SQLite.selectCountOf()
            .from(LecturePollItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    
    @Override
    public final OperatorGroup getPrimaryConditionClause(LecturePollItem model) {
        // Both key columns are ANDed, matching PRIMARY KEY(`id`, `scId`), so two items with the
        // same id but different scId are separate rows.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        clause.and(scId.eq(model.scId));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `tLecturePollItems`(`id`,`scId`,`title`,`pageId`,`lectureId`,`tpyId`,`voteCount`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run without error once the table exists; for the same reason,
        // editing the column list here does not change a table that is already there.
        return "CREATE TABLE IF NOT EXISTS `tLecturePollItems`(`id` INTEGER, `scId` TEXT, `title` TEXT, `pageId` INTEGER, `lectureId` INTEGER, `tpyId` INTEGER, `voteCount` INTEGER, PRIMARY KEY(`id`, `scId`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `tLecturePollItems` WHERE `id`=? AND `scId`=?";
    }

    @Override
    public final String getTableName() {
        return "`tLecturePollItems`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `tLecturePollItems` SET `id`=?,`scId`=?,`title`=?,`pageId`=?,`lectureId`=?,`tpyId`=?,`voteCount`=? WHERE `id`=? AND `scId`=?";
    }
}
