/*
 * Maps LectureFile objects to and from the teLectureFile SQLite table through DBFlow's
 * ModelAdapter contract. Static Property fields name the seventeen columns for query building.
 * Bind methods copy model fields into insert, update and delete statements or ContentValues in one
 * fixed column order, and loadFromCursor copies a row back into a model. Rows are keyed by the
 * triple id, scId and module, which getPrimaryConditionClause, the delete and update WHERE clauses
 * and the creation query all share. The upload and download items are stored only as UUID text
 * through a converter fetched once in the constructor, and loading a row runs one extra query per
 * non-null reference.
 */
package iq.ixnolio.smartschools.staff.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.UUIDConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IndexProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import iq.ixnolio.smartschools.model.DownloadableItem;
import iq.ixnolio.smartschools.model.DownloadableItem_Table;
import iq.ixnolio.smartschools.model.UploadableItem;
import iq.ixnolio.smartschools.model.UploadableItem_Table;

import java.util.UUID;

public final class LectureFile_Table extends ModelAdapter<LectureFile> {
    
    public static final Property<Long> id = new Property<>(LectureFile.class, "id");
    
    public static final Property<String> scId = new Property<>(LectureFile.class, "scId");
    
    public static final Property<String> title = new Property<>(LectureFile.class, "title");
    
    public static final Property<String> module = new Property<>(LectureFile.class, "module");
    
    public static final Property<String> thumb = new Property<>(LectureFile.class, "thumb");
    
    public static final Property<String> extension = new Property<>(LectureFile.class, "extension");
    
    public static final Property<Long> date = new Property<>(LectureFile.class, "date");
    
    public static final Property<Long> size = new Property<>(LectureFile.class, "size");
    
    public static final Property<String> url = new Property<>(LectureFile.class, "url");
    
    public static final Property<Long> lectureId = new Property<>(LectureFile.class, "lectureId");
    
    public static final Property<Long> pageId = new Property<>(LectureFile.class, "pageId");
    
    public static final Property<Long> tpyId = new Property<>(LectureFile.class, "tpyId");
    
    public static final Property<Long> spyId = new Property<>(LectureFile.class, "spyId");
    
    public static final Property<Integer> fileType = new Property<>(LectureFile.class, "fileType");
    
    public static final Property<UUID> uploadableItem_guid = new Property<>(LectureFile.class, "uploadableItem_guid");
    
    public static final Property<UUID> downloadableItem_guid = new Property<>(LectureFile.class, "downloadableItem_guid");
    
    public static final Property<String> uploadFileName = new Property<>(LectureFile.class, "uploadFileName");
    
    /**
     * The order here matches the column list in getCompiledStatementQuery and bind indexes 1 to
     * 17, so a new column must be added in the same place in every one of them.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, title, module, thumb, extension, date, size, url, lectureId, pageId, tpyId, spyId, fileType, uploadableItem_guid, downloadableItem_guid, uploadFileName};

    /**
     * Non-unique index named ppyIndex over tpyId then spyId, so SQLite can use it for filters on
     * tpyId alone or on both columns.
     */
    public static final IndexProperty<LectureFile> index_ppyIndex = new IndexProperty<LectureFile>("ppyIndex", false, LectureFile.class, tpyId, spyId);
    /**
     * Turns a UUID into its stored string and back; every bind method and loadFromCursor go
     * through this one instance.
     */
    private final UUIDConverter global_typeConverterUUIDConverter;

    public LectureFile_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The holder's converter for UUID must be a UUIDConverter, or this cast throws
        // ClassCastException when the adapter is built.
        global_typeConverterUUIDConverter = (UUIDConverter) holder.getTypeConverterForClass(UUID.class);
    }

    @Override
    public final Class<LectureFile> getModelClass() {
        return LectureFile.class;
    }

    @Override
    public final Property getProperty(String columnName) {
        // Adds backticks when they are missing, so both "title" and "`title`" reach the "`title`"
        // case.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`":{
                return id;
            }
            case "`scId`":{
                return scId;
            }
            case "`title`":{
                return title;
            }
            case "`module`":{
                return module;
            }
            case "`thumb`":{
                return thumb;
            }
            case "`extension`":{
                return extension;
            }
            case "`date`":{
                return date;
            }
            case "`size`":{
                return size;
            }
            case "`url`":{
                return url;
            }
            case "`lectureId`":{
                return lectureId;
            }
            case "`pageId`":{
                return pageId;
            }
            case "`tpyId`":{
                return tpyId;
            }
            case "`spyId`":{
                return spyId;
            }
            case "`fileType`":{
                return fileType;
            }
            case "`uploadableItem_guid`":{
                return uploadableItem_guid;
            }
            case "`downloadableItem_guid`":{
                return downloadableItem_guid;
            }
            case "`uploadFileName`":{
                return uploadFileName;
            }
            // Any name not in this table, such as a column from another table, ends here and
            // throws.
            default:{
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final String getTableName() {
        return "`teLectureFile`";
    }

    @Override
    public final LectureFile newInstance() {
        return new LectureFile();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * The start offset lets the same binder fill a statement whose placeholders begin later; with
     * start 0 it binds indexes 1 to 17 in getCompiledStatementQuery's column order. Primitive
     * getters bind directly, while the string columns may be null.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, 
                                            LectureFile model, int start) {
        databaseStatement.bindLong(1 + start, model.id);
        databaseStatement.bindStringOrNull(2 + start, model.scId);
        databaseStatement.bindStringOrNull(3 + start, model.getTitle());
        databaseStatement.bindStringOrNull(4 + start, model.getModule());
        databaseStatement.bindStringOrNull(5 + start, model.getThumb());
        databaseStatement.bindStringOrNull(6 + start, model.getExtension());
        databaseStatement.bindLong(7 + start, model.getDate());
        databaseStatement.bindLong(8 + start, model.getSize());
        databaseStatement.bindStringOrNull(9 + start, model.getUrl());
        databaseStatement.bindLong(10 + start, model.getLectureId());
        databaseStatement.bindLong(11 + start, model.getPageId());
        databaseStatement.bindLong(12 + start, model.getTpyId());
        databaseStatement.bindLong(13 + start, model.getSpyId());
        databaseStatement.bindLong(14 + start, model.getFileType());
        // A missing item and an item whose guid is null both store SQL NULL; otherwise the guid is
        // stored as the converter's string form.
        if (model.getUploadableItem() != null) {
            databaseStatement.bindStringOrNull(15 + start, model.getUploadableItem().getGuid() != null ? global_typeConverterUUIDConverter.getDBValue(model.getUploadableItem().getGuid()) : null);
        } else {
            databaseStatement.bindNull(15 + start);
        }

        if (model.getDownloadableItem() != null) {
            databaseStatement.bindStringOrNull(16 + start, model.getDownloadableItem().getGuid() != null ? global_typeConverterUUIDConverter.getDBValue(model.getDownloadableItem().getGuid()) : null);
        } else {
            databaseStatement.bindNull(16 + start);
        }

        databaseStatement.bindStringOrNull(17 + start, model.getUploadFileName());
    }

    /**
     * Binds the 17 SET values in the same order as the insert, then binds indexes 18 to 20 to the
     * model's current id, scId and module for the WHERE clause. The row updated is therefore the
     * one whose key equals the key the model holds now.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, 
                                            LectureFile model) {
        databaseStatement.bindLong(1, model.id);
        databaseStatement.bindStringOrNull(2, model.scId);
        databaseStatement.bindStringOrNull(3, model.getTitle());
        databaseStatement.bindStringOrNull(4, model.getModule());
        databaseStatement.bindStringOrNull(5, model.getThumb());
        databaseStatement.bindStringOrNull(6, model.getExtension());
        databaseStatement.bindLong(7, model.getDate());
        databaseStatement.bindLong(8, model.getSize());
        databaseStatement.bindStringOrNull(9, model.getUrl());
        databaseStatement.bindLong(10, model.getLectureId());
        databaseStatement.bindLong(11, model.getPageId());
        databaseStatement.bindLong(12, model.getTpyId());
        databaseStatement.bindLong(13, model.getSpyId());
        databaseStatement.bindLong(14, model.getFileType());
        if (model.getUploadableItem() != null) {
            databaseStatement.bindStringOrNull(15, model.getUploadableItem().getGuid() != null ? global_typeConverterUUIDConverter.getDBValue(model.getUploadableItem().getGuid()) : null);
        } else {
            databaseStatement.bindNull(15);
        }

        if (model.getDownloadableItem() != null) {
            databaseStatement.bindStringOrNull(16, model.getDownloadableItem().getGuid() != null ? global_typeConverterUUIDConverter.getDBValue(model.getDownloadableItem().getGuid()) : null);
        } else {
            databaseStatement.bindNull(16);
        }

        databaseStatement.bindStringOrNull(17, model.getUploadFileName());
        // These three values must follow getUpdateStatementQuery's WHERE order: id, then scId,
        // then module.
        databaseStatement.bindLong(18, model.id);
        databaseStatement.bindStringOrNull(19, model.scId);
        databaseStatement.bindStringOrNull(20, model.getModule());
    }

    /**
     * Binds the key triple in getDeleteStatementQuery's order: id, then scId, then module.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, 
                                            LectureFile model) {
        databaseStatement.bindLong(1, model.id);
        databaseStatement.bindStringOrNull(2, model.scId);
        databaseStatement.bindStringOrNull(3, model.getModule());
    }

    /**
     * Keys are the backtick-quoted column names. The guid columns follow the same rule as the
     * statement binders: a null item or a null guid becomes NULL.
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, 
                                         LectureFile model) {
        contentValues.put("`id`", model.id);
        contentValues.put("`scId`", model.scId);
        contentValues.put("`title`", model.getTitle());
        contentValues.put("`module`", model.getModule());
        contentValues.put("`thumb`", model.getThumb());
        contentValues.put("`extension`", model.getExtension());
        contentValues.put("`date`", model.getDate());
        contentValues.put("`size`", model.getSize());
        contentValues.put("`url`", model.getUrl());
        contentValues.put("`lectureId`", model.getLectureId());
        contentValues.put("`pageId`", model.getPageId());
        contentValues.put("`tpyId`", model.getTpyId());
        contentValues.put("`spyId`", model.getSpyId());
        contentValues.put("`fileType`", model.getFileType());
        if (model.getUploadableItem() != null) {
            contentValues.put("`uploadableItem_guid`", model.getUploadableItem().getGuid() != null ? global_typeConverterUUIDConverter.getDBValue(model.getUploadableItem().getGuid()) : null);
        } else {
            contentValues.putNull("`uploadableItem_guid`");
        }

        if (model.getDownloadableItem() != null) {
            contentValues.put("`downloadableItem_guid`", model.getDownloadableItem().getGuid() != null ? global_typeConverterUUIDConverter.getDBValue(model.getDownloadableItem().getGuid()) : null);
        } else {
            contentValues.putNull("`downloadableItem_guid`");
        }

        contentValues.put("`uploadFileName`", model.getUploadFileName());
    }

    /**
     * Saves each referenced item with the same wrapper, so its guid row is written to its own
     * table; a null reference is skipped.
     */
    @Override
    public final void saveForeignKeys(LectureFile model, DatabaseWrapper wrapper) {
        if (model.getUploadableItem() != null) {
            model.getUploadableItem().save(wrapper);
        }

        if (model.getDownloadableItem() != null) {
            model.getDownloadableItem().save(wrapper);
        }
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes repeated calls harmless. The primary key spans id, scId and module,
        // so two files may share an id when scId or module differ. The referenced table names come
        // from FlowManager at the time the string is built.
        return "CREATE TABLE IF NOT EXISTS `teLectureFile`(`id` INTEGER, `scId` TEXT, `title` TEXT, `module` TEXT, `thumb` TEXT, `extension` TEXT, `date` INTEGER, `size` INTEGER, `url` TEXT, `lectureId` INTEGER, `pageId` INTEGER, `tpyId` INTEGER, `spyId` INTEGER, `fileType` INTEGER, `uploadableItem_guid` TEXT, `downloadableItem_guid` TEXT, `uploadFileName` TEXT, PRIMARY KEY(`id`, `scId`, `module`), FOREIGN KEY(`uploadableItem_guid`) REFERENCES " + FlowManager.getTableName(UploadableItem.class) + "(`guid`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`downloadableItem_guid`) REFERENCES " + FlowManager.getTableName(DownloadableItem.class) + "(`guid`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, 
                                     LectureFile model) {
        // A column that is absent from the cursor, or NULL, gives the cursor's default instead of
        // throwing, so partial projections still load.
        model.id = cursor.getLongOrDefault("id");
        model.scId = cursor.getStringOrDefault("scId");
        model.setTitle(cursor.getStringOrDefault("title"));
        model.setModule(cursor.getStringOrDefault("module"));
        model.setThumb(cursor.getStringOrDefault("thumb"));
        model.setExtension(cursor.getStringOrDefault("extension"));
        model.setDate(cursor.getLongOrDefault("date"));
        model.setSize(cursor.getLongOrDefault("size"));
        model.setUrl(cursor.getStringOrDefault("url"));
        model.setLectureId(cursor.getLongOrDefault("lectureId"));
        model.setPageId(cursor.getLongOrDefault("pageId"));
        model.setTpyId(cursor.getLongOrDefault("tpyId"));
        model.setSpyId(cursor.getLongOrDefault("spyId"));
        model.setFileType(cursor.getIntOrDefault("fileType"));
        // getColumnIndex returns -1 when the column is not in the projection; that case and a NULL
        // value both clear the reference. Otherwise the stored text is turned back into a UUID and
        // matched against UploadableItem's guid. querySingle yields null when no row matches, so a
        // guid with no row also leaves the reference null.
        int index_uploadableItem_guid = cursor.getColumnIndex("uploadableItem_guid");
        if (index_uploadableItem_guid != -1 && !cursor.isNull(index_uploadableItem_guid)) {
            model.setUploadableItem(SQLite.select()
                    .from(UploadableItem.class).where()
                    .and(UploadableItem_Table.guid.eq(global_typeConverterUUIDConverter.getModelValue(cursor.getString(index_uploadableItem_guid))))
                    .querySingle());
        } else {
            model.setUploadableItem(null);
        }

        // Same rule as for the uploadable item. A row with both guids set therefore costs two
        // extra selects per loaded model, which adds up when many rows are read.
        int index_downloadableItem_guid = cursor.getColumnIndex("downloadableItem_guid");
        if (index_downloadableItem_guid != -1 && !cursor.isNull(index_downloadableItem_guid)) {
            model.setDownloadableItem(SQLite.select()
                     .from(DownloadableItem.class).where()
                     .and(DownloadableItem_Table.guid.eq(global_typeConverterUUIDConverter.getModelValue(cursor.getString(index_downloadableItem_guid))))
                     .querySingle());
        } else {
            model.setDownloadableItem(null);
        }

        // Read last, but by column name, so its place in the cursor does not matter.
        model.setUploadFileName(cursor.getStringOrDefault("uploadFileName"));
    }

    /**
     * Counts rows matching the key triple with the caller's wrapper; any match at all gives true.
     */
    @Override
    public final boolean exists(LectureFile object, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf()
                .from(LectureFile.class).where(getPrimaryConditionClause(object))
                .hasData(wrapper );
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(LectureFile model) {
        // ANDs the three key columns. id is a primitive long, so an unset model still matches on
        // 0.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        clause.and(scId.eq(model.scId));
        clause.and(module.eq(model.getModule()));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Seventeen placeholders, one per column, filled by bindToInsertStatement at indexes
        // start+1 to start+17.
        return "INSERT INTO `teLectureFile`(`id`,`scId`,`title`,`module`,`thumb`,`extension`,`date`,`size`,`url`,`lectureId`,`pageId`,`tpyId`,`spyId`,`fileType`,`uploadableItem_guid`,`downloadableItem_guid`,`uploadFileName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // Filled by bindToDeleteStatement; it removes at most the one row with this key triple.
        return "DELETE FROM `teLectureFile` WHERE `id`=? AND `scId`=? AND `module`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The SET part reuses the insert order, and the trailing key placeholders are filled at
        // indexes 18 to 20 by bindToUpdateStatement.
        return "UPDATE `teLectureFile` SET `id`=?,`scId`=?,`title`=?,`module`=?,`thumb`=?,`extension`=?,`date`=?,`size`=?,`url`=?,`lectureId`=?,`pageId`=?,`tpyId`=?,`spyId`=?,`fileType`=?,`uploadableItem_guid`=?,`downloadableItem_guid`=?,`uploadFileName`=? WHERE `id`=? AND `scId`=? AND `module`=?";
    }
}
