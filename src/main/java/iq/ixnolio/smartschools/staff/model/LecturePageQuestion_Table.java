/*
 * Maps LecturePageQuestion objects to rows of teLectureQuestions and back, including two optional
 * links to other tables. The linked image is stored as image_id, image_scId and image_module, and
 * the linked answer as myAnswer_id and myAnswer_scId. saveForeignKeys writes those linked objects,
 * the bind methods flatten them into columns or nulls, and loadFromCursor rebuilds each one with
 * an extra query. Rows are keyed by id, scId and tpyId, and every statement binds values in the
 * exact column order of the SQL strings at the end.
 */
package iq.ixnolio.smartschools.staff.model;

import android.content.ContentValues;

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

public final class LecturePageQuestion_Table extends ModelAdapter<LecturePageQuestion> {
    public static final Property<Long> id = new Property<>(LecturePageQuestion.class, "id");
    public static final Property<String> scId = new Property<>(LecturePageQuestion.class, "scId");
    /**
     * These three columns hold the key of the linked LectureFile; they are written together from
     * getImage() and nulled together when there is no image.
     */
    public static final Property<Long> image_id = new Property<>(LecturePageQuestion.class, "image_id");
    public static final Property<String> image_scId = new Property<>(LecturePageQuestion.class, "image_scId");
    public static final Property<String> image_module = new Property<>(LecturePageQuestion.class, "image_module");
    public static final Property<String> title = new Property<>(LecturePageQuestion.class, "title");
    public static final Property<String> subType = new Property<>(LecturePageQuestion.class, "subType");
    public static final Property<Boolean> showResults = new Property<>(LecturePageQuestion.class, "showResults");
    /**
     * Key of the linked LectureQuestionAnswer, written together from getMyAnswer() and nulled
     * together when it is absent.
     */
    public static final Property<Long> myAnswer_id = new Property<>(LecturePageQuestion.class, "myAnswer_id");
    public static final Property<String> myAnswer_scId = new Property<>(LecturePageQuestion.class, "myAnswer_scId");
    public static final Property<Long> lectureId = new Property<>(LecturePageQuestion.class, "lectureId");
    public static final Property<String> type = new Property<>(LecturePageQuestion.class, "type");
    public static final Property<Integer> index = new Property<>(LecturePageQuestion.class, "index");
    public static final Property<Long> tpyId = new Property<>(LecturePageQuestion.class, "tpyId");
    public static final Property<Integer> cat = new Property<>(LecturePageQuestion.class, "cat");
    public final static IProperty[] ALL_COLUMN_PROPERTIES = {id, scId, image_id, image_scId, image_module, title, subType, showResults, myAnswer_id, myAnswer_scId, lectureId, type, index, tpyId, cat};

    public LecturePageQuestion_Table(DatabaseDefinition db) { super(db); }

    @Override 
    public final Class<LecturePageQuestion> getModelClass() { return LecturePageQuestion.class; }

    @Override 
    public final LecturePageQuestion newInstance() { return new LecturePageQuestion(); }

    @Override 
    public final Property getProperty(String name) {
        // Names are quoted first, so "image_id" and "`image_id`" both match; unknown names throw.
        String n = QueryBuilder.quoteIfNeeded(name);
        switch (n) { 
        	case "`id`": return id;
        	case "`scId`": return scId;
        	case "`image_id`": return image_id;
        	case "`image_scId`": return image_scId;
        	case "`image_module`": return image_module;
        	case "`title`": return title;
        	case "`subType`": return subType;
        	case "`showResults`": return showResults;
        	case "`myAnswer_id`": return myAnswer_id;
        	case "`myAnswer_scId`": return myAnswer_scId;
        	case "`lectureId`": return lectureId;
        	case "`type`": return type;
        	case "`index`": return index;
        	case "`tpyId`": return tpyId;
        	case "`cat`": return cat;
        	default: throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override 
    public final void saveForeignKeys(LecturePageQuestion m, DatabaseWrapper d) {
        // Each linked object is saved through the same database wrapper, so its row lands in the
        // same database as the question; null links are skipped, and their columns are then bound
        // as null.
        if (m.getImage() != null) {
            m.getImage().save(d);
        }
        if (m.getMyAnswer() != null) {
            m.getMyAnswer().save(d);
        }
    }

    @Override 
    public final IProperty[] getAllColumnProperties() { return ALL_COLUMN_PROPERTIES; }

    @Override 
    public final void bindToInsertValues(ContentValues v, LecturePageQuestion m) {
        v.put("`id`", m.id);
        v.put("`scId`", m.scId);
        // A present image contributes its id, scId and module; without one, all three columns are
        // stored as NULL, which SQLite does not check against the foreign key.
        if (m.getImage() != null) {
            v.put("`image_id`", m.getImage().id);
            v.put("`image_scId`", m.getImage().scId);
            v.put("`image_module`", m.getImage().getModule());
        } else { 
            v.putNull("`image_id`");
            v.putNull("`image_scId`");
            v.putNull("`image_module`");
        }
        v.put("`title`", m.getTitle());
        v.put("`subType`", m.getSubType());
        v.put("`showResults`", (m.isShowResults())? 1 : 0);
        // The answer link follows the same pattern, giving two key columns or two NULLs.
        if (m.getMyAnswer() != null) {
            v.put("`myAnswer_id`", m.getMyAnswer().id);
            v.put("`myAnswer_scId`", m.getMyAnswer().scId);
        } else { 
            v.putNull("`myAnswer_id`");
            v.putNull("`myAnswer_scId`");
        }
        v.put("`lectureId`", m.getLectureId());
        v.put("`type`", m.getType());
        v.put("`index`", m.getIndex());
        v.put("`tpyId`", m.getTpyId());
        v.put("`cat`", m.getCat());
    }

    @Override 
    public final void bindToInsertStatement(DatabaseStatement s, LecturePageQuestion m, int i) {
        // With i = 0 the fifteen values fill ?1 to ?15 in INSERT column order: the key at 1–2, the
        // image at 3–5, title and subType at 6–7, showResults at 8, the answer at 9–10, then
        // lectureId, type, index, tpyId and cat at 11–15.
        s.bindLong(i + 1, m.id);
        s.bindStringOrNull(i + 2, m.scId);
        if (m.getImage() != null) {
            s.bindLong(i + 3, m.getImage().id);
            s.bindStringOrNull(i + 4, m.getImage().scId);
            s.bindStringOrNull(i + 5, m.getImage().getModule());
        } else { 
            // bindNull keeps every position filled, so later parameters do not shift when the
            // image is absent.
            s.bindNull(i + 3);
            s.bindNull(i + 4);
            s.bindNull(i + 5);
        }
        s.bindStringOrNull(i + 6, m.getTitle());
        s.bindStringOrNull(i + 7, m.getSubType());
        s.bindLong(i + 8, (m.isShowResults())? 1 : 0);
        if (m.getMyAnswer() != null) {
            s.bindLong(i + 9, m.getMyAnswer().id);
            s.bindStringOrNull(i + 10, m.getMyAnswer().scId);
        } else { 
            s.bindNull(i + 9);
            s.bindNull(i + 10);
        }
        s.bindLong(i + 11, m.getLectureId());
        s.bindStringOrNull(i + 12, m.getType());
        s.bindLong(i + 13, m.getIndex());
        s.bindLong(i + 14, m.getTpyId());
        s.bindLong(i + 15, m.getCat());
    }

    @Override 
    public final void bindToUpdateStatement(DatabaseStatement s, LecturePageQuestion m) {
        // Parameters 1 to 15 fill the SET list with the same layout as the insert binding.
        s.bindLong(1, m.id);
        s.bindStringOrNull(2, m.scId);
        if (m.getImage() != null) {
            s.bindLong(3, m.getImage().id);
            s.bindStringOrNull(4, m.getImage().scId);
            s.bindStringOrNull(5, m.getImage().getModule());
        } else { 
            s.bindNull(3);
            s.bindNull(4);
            s.bindNull(5);
        }
        s.bindStringOrNull(6, m.getTitle());
        s.bindStringOrNull(7, m.getSubType());
        s.bindLong(8, (m.isShowResults())? 1 : 0);
        if (m.getMyAnswer() != null) {
            s.bindLong(9, m.getMyAnswer().id);
            s.bindStringOrNull(10, m.getMyAnswer().scId);
        } else { 
            s.bindNull(9);
            s.bindNull(10);
        }
        s.bindLong(11, m.getLectureId());
        s.bindStringOrNull(12, m.getType());
        s.bindLong(13, m.getIndex());
        s.bindLong(14, m.getTpyId());
        s.bindLong(15, m.getCat());
        // Parameters 16 to 18 fill the WHERE key from the same fields as the SET list, so the row
        // updated is the one matching the model's current id, scId and tpyId.
        s.bindLong(16, m.id);
        s.bindStringOrNull(17, m.scId);
        s.bindLong(18, m.getTpyId());
    }

    @Override 
    public final void bindToDeleteStatement(DatabaseStatement s, LecturePageQuestion m) {
        s.bindLong(1, m.id);
        s.bindStringOrNull(2, m.scId);
        s.bindLong(3, m.getTpyId());
    }

    @Override 
    public final String getCreationQuery() { 
        // The foreign keys point at the tables FlowManager reports for LectureFile and
        // LectureQuestionAnswer, matching their id, scId and module columns and their id and scId
        // columns. NO ACTION means changes to those rows are not cascaded into this table.
        return "CREATE TABLE IF NOT EXISTS `teLectureQuestions`(`id` INTEGER, `scId` TEXT, `image_id` INTEGER " + ",`image_scId` TEXT " + ",`image_module` TEXT, `title` TEXT, `subType` TEXT, `showResults` INTEGER, `myAnswer_id` INTEGER " + ",`myAnswer_scId` TEXT, `lectureId` INTEGER, `type` TEXT, `index` INTEGER, `tpyId` INTEGER, `cat` INTEGER, PRIMARY KEY(`id`, `scId`, `tpyId`), FOREIGN KEY(`image_id`, `image_scId`, `image_module`) REFERENCES " + FlowManager.getTableName(LectureFile.class) + "(`id`, `scId`, `module`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`myAnswer_id`, `myAnswer_scId`) REFERENCES " + FlowManager.getTableName(LectureQuestionAnswer.class) + "(`id`, `scId`) ON UPDATE NO ACTION ON DELETE NO ACTION);"; 
    }

    @Override 
    public final void loadFromCursor(FlowCursor c, LecturePageQuestion m) {
        m.id = c.getLongOrDefault("id");
        m.scId = c.getStringOrDefault("scId");
        int image_idIndex = c.getColumnIndex("image_id");
        int image_scIdIndex = c.getColumnIndex("image_scId");
        int image_moduleIndex = c.getColumnIndex("image_module");
        // The image is loaded only when all three key columns exist and are non-null. It then runs
        // a separate select on LectureFile, so each loaded row costs an extra query. querySingle
        // yields null when no file matches, which leaves the image null even though its key
        // columns are set.
        if (image_idIndex != -1 && !c.isNull(image_idIndex) && image_scIdIndex != -1 && !c.isNull(image_scIdIndex) && image_moduleIndex != -1 && !c.isNull(image_moduleIndex)) { m.setImage((LectureFile) SQLite.select()
                 .from(LectureFile.class)
                 .where().and(LectureFile_Table.id.eq(c.getLong(image_idIndex))).and(LectureFile_Table.scId.eq(c.getString(image_scIdIndex))).and(LectureFile_Table.module.eq(c.getString(image_moduleIndex)))
                                        .querySingle()); 
        } else { 
            // Any missing or null image column clears the image, so a reused model does not keep a
            // stale link.
            m.setImage(null);
        }
        m.setTitle(c.getStringOrDefault("title"));
        m.setSubType(c.getStringOrDefault("subType"));
        int showResultsIndex = c.getColumnIndex("showResults");
        // A null or missing showResults loads as false; a stored 1 or 0 becomes true or false.
        if (showResultsIndex != -1 && !c.isNull(showResultsIndex)) { m.setShowResults(c.getBoolean(showResultsIndex)); } else { m.setShowResults(false); }
        int myAnswer_idIndex = c.getColumnIndex("myAnswer_id");
        int myAnswer_scIdIndex = c.getColumnIndex("myAnswer_scId");
        // Both answer key columns must be present and non-null before LectureQuestionAnswer is
        // queried; otherwise the answer is set to null.
        if (myAnswer_idIndex != -1 && !c.isNull(myAnswer_idIndex) && myAnswer_scIdIndex != -1 && !c.isNull(myAnswer_scIdIndex)) { m.setMyAnswer((LectureQuestionAnswer) SQLite.select()
                 .from(LectureQuestionAnswer.class)
                 .where().and(LectureQuestionAnswer_Table.id.eq(c.getLong(myAnswer_idIndex))).and(LectureQuestionAnswer_Table.scId.eq(c.getString(myAnswer_scIdIndex)))
                                        .querySingle());
        } else { 
            m.setMyAnswer(null);
        }
        m.setLectureId(c.getLongOrDefault("lectureId"));
        m.setType(c.getStringOrDefault("type"));
        m.setIndex(c.getIntOrDefault("index"));
        m.setTpyId(c.getLongOrDefault("tpyId"));
        m.setCat(c.getIntOrDefault("cat"));
    }

    @Override 
    public final boolean exists(LecturePageQuestion m, DatabaseWrapper d) {
        // True when at least one row matches the three-part key from getPrimaryConditionClause.
        return SQLite.selectCountOf()
            .from(LecturePageQuestion.class).where(getPrimaryConditionClause(m))
            .hasData(d);
    }

    @Override 
    public final OperatorGroup getPrimaryConditionClause(LecturePageQuestion m) {
        OperatorGroup c = OperatorGroup.clause();
        // Uses the same key as PRIMARY KEY(id, scId, tpyId); the image and answer columns play no
        // part in identity.
        c.and(id.eq(m.id));
        c.and(scId.eq(m.scId));
        c.and(tpyId.eq(m.getTpyId()));
        return c;
    }

    @Override 
    public final String getCompiledStatementQuery() { return "INSERT INTO `teLectureQuestions`(`id`,`scId`,`image_id`,`image_scId`,`image_module`,`title`,`subType`,`showResults`,`myAnswer_id`,`myAnswer_scId`,`lectureId`,`type`,`index`,`tpyId`,`cat`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"; }

    /**
     * This statement touches only teLectureQuestions. bindToDeleteStatement supplies the three key
     * values, and the linked file and answer rows stay in their own tables.
     */
    @Override 
    public final String getDeleteStatementQuery() { return "DELETE FROM `teLectureQuestions` WHERE `id`=? AND `scId`=? AND `tpyId`=?"; }

    @Override 
    public final String getTableName() { return "`teLectureQuestions`"; }

    @Override 
    public final String getUpdateStatementQuery() { return "UPDATE `teLectureQuestions` SET `id`=?,`scId`=?,`image_id`=?,`image_scId`=?,`image_module`=?,`title`=?,`subType`=?,`showResults`=?,`myAnswer_id`=?,`myAnswer_scId`=?,`lectureId`=?,`type`=?,`index`=?,`tpyId`=?,`cat`=? WHERE `id`=? AND `scId`=? AND `tpyId`=?"; }
}
