/*
 * Maps LecturePageConnect objects to rows of the teLectureConnect table through the DBFlow
 * ModelAdapter contract. The static Property fields name the nine columns for building queries.
 * The bind methods copy model values into the insert, update and delete statements, and
 * loadFromCursor copies a row back into a model. Rows are identified by the composite key id, scId
 * and tpyId, used in that order by getPrimaryConditionClause, the WHERE parts of the update and
 * delete queries, and the trailing bind slots.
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

public final class LecturePageConnect_Table extends ModelAdapter<LecturePageConnect> {
    public static final Property<Long> id = new Property(LecturePageConnect.class, "id");

    public static final Property<String> scId = new Property(LecturePageConnect.class, "scId");

    public static final Property<String> title = new Property(LecturePageConnect.class, "title");

    public static final Property<Boolean> showResults = new Property(LecturePageConnect.class, "showResults");

    public static final Property<Long> lectureId = new Property(LecturePageConnect.class, "lectureId");

    public static final Property<String> type = new Property(LecturePageConnect.class, "type");

    public static final Property<Integer> index = new Property(LecturePageConnect.class, "index");

    public static final Property<Long> tpyId = new Property(LecturePageConnect.class, "tpyId");

    public static final Property<Integer> cat = new Property(LecturePageConnect.class, "cat");

    /**
     * Column order here matches the creation and insert queries, and getAllColumnProperties hands
     * out this same shared array rather than a new one.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, title, showResults, lectureId, type, index, tpyId, cat};

    public LecturePageConnect_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final Class<LecturePageConnect> getModelClass() {
        return LecturePageConnect.class;
    }

    public final LecturePageConnect newInstance() {
        return new LecturePageConnect();
    }

    public final Property getProperty(String name) {
        // quoteIfNeeded wraps a bare name in backticks, so both "title" and "`title`" end up as
        // "`title`" and match the same case.
        name = QueryBuilder.quoteIfNeeded(name);
        switch (name) {
            case "`id`":
                return id;
            case "`scId`":
                return scId;
            case "`type`":
                return type;
            case "`lectureId`":
                return lectureId;
            case "`index`":
                return index;
            case "`tpyId`":
                return tpyId;
            case "`cat`":
                return cat;
            case "`title`":
                return title;
            case "`showResults`":
                return showResults;
            default:
                // Any name that is not one of the nine columns, after quoting, ends here instead
                // of returning null.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Keys are the backtick-quoted column names; showResults is written as 1 or 0 because the
     * table declares it INTEGER, so true becomes 1.
     */
    public final void bindToInsertValues(ContentValues values, LecturePageConnect model) {
        values.put("`id`", Long.valueOf(model.id));
        values.put("`scId`", model.scId);
        values.put("`title`", model.getTitle());
        values.put("`showResults`", Integer.valueOf(model.isShowResults() ? 1 : 0));
        values.put("`lectureId`", Long.valueOf(model.getLectureId()));
        values.put("`type`", model.getType());
        values.put("`index`", Integer.valueOf(model.getIndex()));
        values.put("`tpyId`", Long.valueOf(model.getTpyId()));
        values.put("`cat`", Integer.valueOf(model.getCat()));
    }

    /**
     * The nine slots start+1 to start+9 follow the nine placeholders of getCompiledStatementQuery
     * in order; with start 0, id binds to 1 and cat to 9, and a caller can shift every slot by
     * passing a larger start.
     */
    public final void bindToInsertStatement(DatabaseStatement statement, LecturePageConnect model, int start) {
        statement.bindLong(start + 1, model.id);
        statement.bindStringOrNull(start + 2, model.scId);
        statement.bindStringOrNull(start + 3, model.getTitle());
        int i = start + 4;
        // SQLite has no boolean type, so the flag is stored as the integer 1 or 0 and read back by
        // loadFromCursor.
        long j = model.isShowResults() ? 1 : 0;
        statement.bindLong(i, j);
        statement.bindLong(start + 5, model.getLectureId());
        statement.bindStringOrNull(start + 6, model.getType());
        statement.bindLong(start + 7, model.getIndex());
        statement.bindLong(start + 8, model.getTpyId());
        statement.bindLong(start + 9, model.getCat());
    }

    /**
     * Slots 1 to 9 fill the SET list and slots 10 to 12 fill the WHERE key; both come from the
     * same model, so the row is found by its current id, scId and tpyId and those key columns are
     * rewritten with unchanged values.
     */
    public final void bindToUpdateStatement(DatabaseStatement statement, LecturePageConnect model) {
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.scId);
        statement.bindStringOrNull(3, model.getTitle());
        statement.bindLong(4, model.isShowResults() ? 1 : 0);
        statement.bindLong(5, model.getLectureId());
        statement.bindStringOrNull(6, model.getType());
        statement.bindLong(7, model.getIndex());
        statement.bindLong(8, model.getTpyId());
        statement.bindLong(9, model.getCat());
        statement.bindLong(10, model.id);
        statement.bindStringOrNull(11, model.scId);
        statement.bindLong(12, model.getTpyId());
    }

    /**
     * The three slots match the id, scId and tpyId placeholders of getDeleteStatementQuery in that
     * order.
     */
    public final void bindToDeleteStatement(DatabaseStatement statement, LecturePageConnect model) {
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.scId);
        statement.bindLong(3, model.getTpyId());
    }

    /**
     * Columns are looked up by name, so a cursor holding only some columns still works; the
     * OrDefault getters give a default value when a column is missing or NULL.
     */
    public final void loadFromCursor(FlowCursor cursor, LecturePageConnect model) {
        model.id = cursor.getLongOrDefault("id");
        model.scId = cursor.getStringOrDefault("scId");
        model.setTitle(cursor.getStringOrDefault("title"));
        // showResults has no OrDefault getter here, so it is read by hand: a missing column or a
        // NULL value both leave the flag false.
        int index = cursor.getColumnIndex("showResults");
        if (index != -1) {
            if (!cursor.isNull(index)) {
                model.setShowResults(cursor.getBoolean(index));
            } else {
                model.setShowResults(false);
            }
        } else {
            model.setShowResults(false);
        }
        model.setLectureId(cursor.getLongOrDefault("lectureId"));
        model.setType(cursor.getStringOrDefault("type"));
        model.setIndex(cursor.getIntOrDefault("index"));
        model.setTpyId(cursor.getLongOrDefault("tpyId"));
        model.setCat(cursor.getIntOrDefault("cat"));
    }

    /**
     * Counts rows matching the model's full composite key, so a row with the same id but a
     * different scId or tpyId does not count as existing.
     */
    public final boolean exists(LecturePageConnect model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf(new IProperty[0]).from(LecturePageConnect.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * All three key parts are joined with AND in the same order as the key in the creation query.
     */
    public final OperatorGroup getPrimaryConditionClause(LecturePageConnect model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(Long.valueOf(model.id)));
        clause.and(scId.eq(model.scId));
        clause.and(tpyId.eq(Long.valueOf(model.getTpyId())));
        return clause;
    }

    public final String getCreationQuery() {
        // The composite primary key lets the same id appear more than once as long as scId or
        // tpyId differs; IF NOT EXISTS leaves an existing table as it is.
        return "CREATE TABLE IF NOT EXISTS `teLectureConnect`(`id` INTEGER, `scId` TEXT, `title` TEXT, `showResults` INTEGER, `lectureId` INTEGER, `type` TEXT, `index` INTEGER, `tpyId` INTEGER, `cat` INTEGER, PRIMARY KEY(`id`, `scId`, `tpyId`))";
    }

    public final String getTableName() {
        return "`teLectureConnect`";
    }

    public final String getCompiledStatementQuery() {
        return "INSERT INTO `teLectureConnect`(`id`,`scId`,`title`,`showResults`,`lectureId`,`type`,`index`,`tpyId`,`cat`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    public final String getUpdateStatementQuery() {
        // The WHERE part repeats the primary key so that exactly one row, if any, is updated.
        return "UPDATE `teLectureConnect` SET `id`=?,`scId`=?,`title`=?,`showResults`=?,`lectureId`=?,`type`=?,`index`=?,`tpyId`=?,`cat`=? WHERE `id`=? AND `scId`=? AND `tpyId`=?";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `teLectureConnect` WHERE `id`=? AND `scId`=? AND `tpyId`=?";
    }
}
