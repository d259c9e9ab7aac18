/*
 * Maps LecturePageDraw objects to rows of the teLectureDraw table through the DBFlow ModelAdapter
 * contract. Besides the page columns, each row stores its image as three columns that form a
 * foreign key to the LectureFile table's id, scId and module. saveForeignKeys stores the image
 * before the page row. The bind methods flatten the image into those three columns, or NULLs when
 * there is none, and loadFromCursor rebuilds the image by querying LectureFile with them. Page
 * rows are identified by the composite key id, scId and tpyId.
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

public final class LecturePageDraw_Table extends ModelAdapter<LecturePageDraw> {
    public static final Property<Long> id = new Property(LecturePageDraw.class, "id");

    public static final Property<String> scId = new Property(LecturePageDraw.class, "scId");

    /**
     * image_id, image_scId and image_module together hold the image's key; they are either all set
     * from one LectureFile or all NULL.
     */
    public static final Property<Long> image_id = new Property(LecturePageDraw.class, "image_id");

    public static final Property<String> image_scId = new Property(LecturePageDraw.class, "image_scId");

    public static final Property<String> image_module = new Property(LecturePageDraw.class, "image_module");

    public static final Property<Long> lectureId = new Property(LecturePageDraw.class, "lectureId");

    public static final Property<String> type = new Property(LecturePageDraw.class, "type");

    public static final Property<Integer> index = new Property(LecturePageDraw.class, "index");

    public static final Property<Long> tpyId = new Property(LecturePageDraw.class, "tpyId");

    public static final Property<Integer> cat = new Property(LecturePageDraw.class, "cat");

    /**
     * Order matches the creation and insert queries, with the three image columns right after
     * scId.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, image_id, image_scId, image_module, lectureId, type, index, tpyId, cat};

    public LecturePageDraw_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final Class<LecturePageDraw> getModelClass() {
        return LecturePageDraw.class;
    }

    public final LecturePageDraw newInstance() {
        return new LecturePageDraw();
    }

    public final Property getProperty(String name) {
        // A bare name such as "cat" is quoted to "`cat`" first, so quoted and unquoted names
        // resolve to the same property.
        name = QueryBuilder.quoteIfNeeded(name);
        switch (name) {
            case "`id`":
                return id;
            case "`scId`":
                return scId;
            case "`type`":
                return type;
            case "`image_module`":
                return image_module;
            case "`lectureId`":
                return lectureId;
            case "`index`":
                return index;
            case "`image_id`":
                return image_id;
            case "`tpyId`":
                return tpyId;
            case "`cat`":
                return cat;
            case "`image_scId`":
                return image_scId;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * Saves the referenced image first so that a LectureFile row with the key written into
     * image_id, image_scId and image_module can exist when the page row is written; without an
     * image nothing is saved.
     */
    public final void saveForeignKeys(LecturePageDraw model, DatabaseWrapper wrapper) {
        if (model.getImage() != null) {
            model.getImage().save(wrapper);
        }
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    public final void bindToInsertValues(ContentValues values, LecturePageDraw model) {
        values.put("`id`", Long.valueOf(model.id));
        values.put("`scId`", model.scId);
        // With an image, its id, scId and module fill the foreign key columns; without one, all
        // three are stored as NULL so no partial key is left.
        if (model.getImage() != null) {
            values.put("`image_id`", Long.valueOf(model.getImage().id));
            values.put("`image_scId`", model.getImage().scId);
            values.put("`image_module`", model.getImage().getModule());
        } else {
            values.putNull("`image_id`");
            values.putNull("`image_scId`");
            values.putNull("`image_module`");
        }
        values.put("`lectureId`", Long.valueOf(model.getLectureId()));
        values.put("`type`", model.getType());
        values.put("`index`", Integer.valueOf(model.getIndex()));
        values.put("`tpyId`", Long.valueOf(model.getTpyId()));
        values.put("`cat`", Integer.valueOf(model.getCat()));
    }

    /**
     * Ten slots from start+1 to start+10 follow the ten placeholders of getCompiledStatementQuery;
     * with start 0 the image key takes slots 3 to 5 and cat takes 10.
     */
    public final void bindToInsertStatement(DatabaseStatement statement, LecturePageDraw model, int start) {
        statement.bindLong(start + 1, model.id);
        statement.bindStringOrNull(start + 2, model.scId);
        if (model.getImage() != null) {
            statement.bindLong(start + 3, model.getImage().id);
            statement.bindStringOrNull(start + 4, model.getImage().scId);
            statement.bindStringOrNull(start + 5, model.getImage().getModule());
        } else {
            // A missing image binds NULL to all three key slots so the later slots keep their
            // positions.
            statement.bindNull(start + 3);
            statement.bindNull(start + 4);
            statement.bindNull(start + 5);
        }
        statement.bindLong(start + 6, model.getLectureId());
        statement.bindStringOrNull(start + 7, model.getType());
        statement.bindLong(start + 8, model.getIndex());
        statement.bindLong(start + 9, model.getTpyId());
        statement.bindLong(start + 10, model.getCat());
    }

    /**
     * Slots 1 to 10 fill the SET list and 11 to 13 the WHERE key, taken from the same model; the
     * image columns are rewritten from whatever image the model now holds, including NULLs if it
     * has none.
     */
    public final void bindToUpdateStatement(DatabaseStatement statement, LecturePageDraw model) {
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.scId);
        if (model.getImage() != null) {
            statement.bindLong(3, model.getImage().id);
            statement.bindStringOrNull(4, model.getImage().scId);
            statement.bindStringOrNull(5, model.getImage().getModule());
        } else {
            statement.bindNull(3);
            statement.bindNull(4);
            statement.bindNull(5);
        }
        statement.bindLong(6, model.getLectureId());
        statement.bindStringOrNull(7, model.getType());
        statement.bindLong(8, model.getIndex());
        statement.bindLong(9, model.getTpyId());
        statement.bindLong(10, model.getCat());
        statement.bindLong(11, model.id);
        statement.bindStringOrNull(12, model.scId);
        statement.bindLong(13, model.getTpyId());
    }

    /**
     * The three slots match the id, scId and tpyId placeholders of getDeleteStatementQuery.
     */
    public final void bindToDeleteStatement(DatabaseStatement statement, LecturePageDraw model) {
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.scId);
        statement.bindLong(3, model.getTpyId());
    }

    /**
     * Page columns are read by name with default values for missing or NULL columns; the image
     * needs a separate lookup because only its key is stored in this row.
     */
    public final void loadFromCursor(FlowCursor cursor, LecturePageDraw model) {
        model.id = cursor.getLongOrDefault("id");
        model.scId = cursor.getStringOrDefault("scId");
        int index_image_id = cursor.getColumnIndex("image_id");
        int index_image_scId = cursor.getColumnIndex("image_scId");
        int index_image_module = cursor.getColumnIndex("image_module");
        // The lookup runs only when all three key columns are present and non-NULL; a single
        // missing part leaves the image null rather than querying with a partial key.
        if (index_image_id != -1 &&
                !cursor.isNull(index_image_id) &&
                index_image_scId != -1 &&
                !cursor.isNull(index_image_scId) &&
                index_image_module != -1 &&
                !cursor.isNull(index_image_module)
        ) {
            // Fetches one LectureFile whose id, scId and module equal the stored key; querySingle
            // yields null when no row matches, so the image can be null even when all three
            // columns hold values.
            LectureFile mImageLF = SQLite.select()
                    .from(LectureFile.class)
                    .where()
                    .and(LectureFile_Table.id.eq(cursor.getLong(index_image_id)))
                    .and(LectureFile_Table.scId.eq(cursor.getString(index_image_scId)))
                    .and(LectureFile_Table.module.eq(cursor.getString(index_image_module)))
                    .querySingle();
            model.setImage(mImageLF);
        } else {
            model.setImage(null);
        }
        model.setLectureId(cursor.getLongOrDefault("lectureId"));
        model.setType(cursor.getStringOrDefault("type"));
        model.setIndex(cursor.getIntOrDefault("index"));
        model.setTpyId(cursor.getLongOrDefault("tpyId"));
        model.setCat(cursor.getIntOrDefault("cat"));
    }

    /**
     * Counts rows matching the full composite key; the image columns play no part in deciding
     * whether a page exists.
     */
    public final boolean exists(LecturePageDraw model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf(new IProperty[0]).from(LecturePageDraw.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * The key parts are joined with AND in the same order as the primary key and the WHERE parts
     * of the update and delete queries.
     */
    public final OperatorGroup getPrimaryConditionClause(LecturePageDraw model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(Long.valueOf(model.id)));
        clause.and(scId.eq(model.scId));
        clause.and(tpyId.eq(Long.valueOf(model.getTpyId())));
        return clause;
    }

    public final String getCreationQuery() {
        // The LectureFile table name comes from FlowManager so the foreign key follows that
        // table's configured name; NO ACTION means deleting or changing a LectureFile row does not
        // cascade into pages.
        return "CREATE TABLE IF NOT EXISTS `teLectureDraw`(`id` INTEGER, `scId` TEXT, `image_id` INTEGER ,`image_scId` TEXT ,`image_module` TEXT, `lectureId` INTEGER, `type` TEXT, `index` INTEGER, `tpyId` INTEGER, `cat` INTEGER, PRIMARY KEY(`id`, `scId`, `tpyId`), FOREIGN KEY(`image_id`, `image_scId`, `image_module`) REFERENCES " + FlowManager.getTableName(LectureFile.class) + "(`id`, `scId`, `module`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    public final String getTableName() {
        return "`teLectureDraw`";
    }

    public final String getCompiledStatementQuery() {
        return "INSERT INTO `teLectureDraw`(`id`,`scId`,`image_id`,`image_scId`,`image_module`,`lectureId`,`type`,`index`,`tpyId`,`cat`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    public final String getUpdateStatementQuery() {
        // Thirteen placeholders in total, ten in SET and three in WHERE, matching the slots bound
        // by bindToUpdateStatement.
        return "UPDATE `teLectureDraw` SET `id`=?,`scId`=?,`image_id`=?,`image_scId`=?,`image_module`=?,`lectureId`=?,`type`=?,`index`=?,`tpyId`=?,`cat`=? WHERE `id`=? AND `scId`=? AND `tpyId`=?";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `teLectureDraw` WHERE `id`=? AND `scId`=? AND `tpyId`=?";
    }
}
