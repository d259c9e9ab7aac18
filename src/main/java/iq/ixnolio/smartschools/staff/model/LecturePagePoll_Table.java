/*
 * Maps LecturePagePoll objects to rows of the teLecturePolls table and back. The static Property
 * fields name the ten columns for query building. The bind methods write a model's fields into
 * insert, update and delete statements in the exact column order of the SQL strings at the bottom,
 * and loadFromCursor reads a row back into a model. The delete, update, exists and
 * primary-condition code all identify a row by the three-part key id, scId and tpyId.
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

public final class LecturePagePoll_Table extends ModelAdapter<LecturePagePoll> {
    public static final Property<Long> id = new Property<>(LecturePagePoll.class, "id");
    public static final Property<String> scId = new Property<>(LecturePagePoll.class, "scId");
    public static final Property<String> title = new Property<>(LecturePagePoll.class, "title");
    public static final Property<Boolean> showResults = new Property<>(LecturePagePoll.class, "showResults");
    public static final Property<Integer> voteCount = new Property<>(LecturePagePoll.class, "voteCount");
    public static final Property<Long> lectureId = new Property<>(LecturePagePoll.class, "lectureId");
    public static final Property<String> type = new Property<>(LecturePagePoll.class, "type");
    public static final Property<Integer> index = new Property<>(LecturePagePoll.class, "index");
    public static final Property<Long> tpyId = new Property<>(LecturePagePoll.class, "tpyId");
    public static final Property<Integer> cat = new Property<>(LecturePagePoll.class, "cat");
    /**
     * Order matches the column list in getCompiledStatementQuery and getCreationQuery, so code
     * that walks all columns sees them in table order.
     */
    public final static IProperty[] ALL_COLUMN_PROPERTIES = {id, scId, title, showResults, voteCount, lectureId, type, index, tpyId, cat};

    public LecturePagePoll_Table(DatabaseDefinition db) { super(db); }

    @Override 
    public final Class<LecturePagePoll> getModelClass() { return LecturePagePoll.class; }

    @Override 
    public final LecturePagePoll newInstance() { return new LecturePagePoll(); }

    @Override 
    public final Property getProperty(String name) {
        // quoteIfNeeded wraps a bare name in backticks, so both "title" and "`title`" reach the
        // same case; any name not in this table falls to the exception.
        String n = QueryBuilder.quoteIfNeeded(name);
        switch (n) { 
        	case "`id`": return id;
        	case "`scId`": return scId;
        	case "`title`": return title;
        	case "`showResults`": return showResults;
        	case "`voteCount`": return voteCount;
        	case "`lectureId`": return lectureId;
        	case "`type`": return type;
        	case "`index`": return index;
        	case "`tpyId`": return tpyId;
        	case "`cat`": return cat;
        	default: throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override 
    public final IProperty[] getAllColumnProperties() { return ALL_COLUMN_PROPERTIES; }

    @Override 
    public final void bindToInsertValues(ContentValues v, LecturePagePoll m) {
        v.put("`id`", m.id);
        v.put("`scId`", m.scId);
        v.put("`title`", m.getTitle());
        // The boolean is stored in an INTEGER column as 1 for true and 0 for false.
        v.put("`showResults`", (m.isShowResults())? 1 : 0);
        v.put("`voteCount`", m.getVoteCount());
        v.put("`lectureId`", m.getLectureId());
        v.put("`type`", m.getType());
        v.put("`index`", m.getIndex());
        v.put("`tpyId`", m.getTpyId());
        v.put("`cat`", m.getCat());
    }

    @Override 
    public final void bindToInsertStatement(DatabaseStatement s, LecturePagePoll m, int i) {
        // Positions are offset by i so the ten values can follow i earlier parameters; with i = 0
        // they fill ?1 to ?10 of the INSERT in column order, and a reordered line would write a
        // value into the wrong column.
        s.bindLong(i + 1, m.id);
        s.bindStringOrNull(i + 2, m.scId);
        s.bindStringOrNull(i + 3, m.getTitle());
        s.bindLong(i + 4, (m.isShowResults())? 1 : 0);
        s.bindLong(i + 5, m.getVoteCount());
        s.bindLong(i + 6, m.getLectureId());
        s.bindStringOrNull(i + 7, m.getType());
        s.bindLong(i + 8, m.getIndex());
        s.bindLong(i + 9, m.getTpyId());
        s.bindLong(i + 10, m.getCat());
    }

    @Override 
    public final void bindToUpdateStatement(DatabaseStatement s, LecturePagePoll m) {
        // Parameters 1 to 10 fill the SET list in column order.
        s.bindLong(1, m.id);
        s.bindStringOrNull(2, m.scId);
        s.bindStringOrNull(3, m.getTitle());
        s.bindLong(4, (m.isShowResults())? 1 : 0);
        s.bindLong(5, m.getVoteCount());
        s.bindLong(6, m.getLectureId());
        s.bindStringOrNull(7, m.getType());
        s.bindLong(8, m.getIndex());
        s.bindLong(9, m.getTpyId());
        s.bindLong(10, m.getCat());
        // Parameters 11 to 13 fill the WHERE key. Both halves read the same fields, so the row
        // matched is the one whose key equals the model's current id, scId and tpyId; changing any
        // of these before an update targets the row with the new key.
        s.bindLong(11, m.id);
        s.bindStringOrNull(12, m.scId);
        s.bindLong(13, m.getTpyId());
    }

    @Override 
    public final void bindToDeleteStatement(DatabaseStatement s, LecturePagePoll m) {
        // Binds the three key parts in the order of the WHERE clause in getDeleteStatementQuery.
        s.bindLong(1, m.id);
        s.bindStringOrNull(2, m.scId);
        s.bindLong(3, m.getTpyId());
    }

    @Override 
    public final void loadFromCursor(FlowCursor c, LecturePagePoll m) {
        // Each getXOrDefault call falls back to a default value instead of throwing when the
        // column is absent or null.
        m.id = c.getLongOrDefault("id");
        m.scId = c.getStringOrDefault("scId");
        m.setTitle(c.getStringOrDefault("title"));
        int showResultsIndex = c.getColumnIndex("showResults");
        // A missing or null showResults column loads as false; otherwise the stored 1 or 0 becomes
        // true or false.
        if (showResultsIndex != -1 && !c.isNull(showResultsIndex)) { m.setShowResults(c.getBoolean(showResultsIndex)); } else { m.setShowResults(false); }
        m.setVoteCount(c.getIntOrDefault("voteCount"));
        m.setLectureId(c.getLongOrDefault("lectureId"));
        m.setType(c.getStringOrDefault("type"));
        m.setIndex(c.getIntOrDefault("index"));
        m.setTpyId(c.getLongOrDefault("tpyId"));
        m.setCat(c.getIntOrDefault("cat"));
    }

    @Override 
    public final boolean exists(LecturePagePoll m, DatabaseWrapper d) {
        return SQLite.selectCountOf()
            .from(LecturePagePoll.class).where(getPrimaryConditionClause(m))
            .hasData(d);
    }

    @Override 
    public final OperatorGroup getPrimaryConditionClause(LecturePagePoll m) {
        OperatorGroup c = OperatorGroup.clause();
        // All three key columns must match, mirroring PRIMARY KEY(id, scId, tpyId); a poll with
        // the same id but a different scId or tpyId is a separate row.
        c.and(id.eq(m.id));
        c.and(scId.eq(m.scId));
        c.and(tpyId.eq(m.getTpyId()));
        return c;
    }

    @Override 
    public final String getCompiledStatementQuery() { return "INSERT INTO `teLecturePolls`(`id`,`scId`,`title`,`showResults`,`voteCount`,`lectureId`,`type`,`index`,`tpyId`,`cat`) VALUES (?,?,?,?,?,?,?,?,?,?)"; }

    /**
     * IF NOT EXISTS makes the statement a no-op when the table already exists, and the backticks
     * let a keyword-like name such as index serve as a column.
     */
    @Override 
    public final String getCreationQuery() { return "CREATE TABLE IF NOT EXISTS `teLecturePolls`(`id` INTEGER, `scId` TEXT, `title` TEXT, `showResults` INTEGER, `voteCount` INTEGER, `lectureId` INTEGER, `type` TEXT, `index` INTEGER, `tpyId` INTEGER, `cat` INTEGER, PRIMARY KEY(`id`, `scId`, `tpyId`))"; }

    @Override 
    public final String getDeleteStatementQuery() { return "DELETE FROM `teLecturePolls` WHERE `id`=? AND `scId`=? AND `tpyId`=?"; }

    @Override 
    public final String getTableName() { return "`teLecturePolls`"; }

    @Override 
    public final String getUpdateStatementQuery() { return "UPDATE `teLecturePolls` SET `id`=?,`scId`=?,`title`=?,`showResults`=?,`voteCount`=?,`lectureId`=?,`type`=?,`index`=?,`tpyId`=?,`cat`=? WHERE `id`=? AND `scId`=? AND `tpyId`=?"; }
}
