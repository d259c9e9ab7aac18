/*
 * Maps HomeworkFile objects to and from the `HomeworkFile` SQLite table for DBFlow. The static
 * Property columns feed typed queries. The bind methods copy model fields into ContentValues or
 * prepared statements in the column order of the SQL strings below, and loadFromCursor copies a
 * row back. Rows are keyed by the pair id and scId, which the update, delete, exists and
 * primary-clause code all use. The uploadable and downloadable items are stored only as their
 * converted guid text. saveForeignKeys writes those items themselves, and reading a row runs one
 * extra query per non-null guid to rebuild them, with the UUIDConverter from the database holder
 * converting guids both ways.
 */
package iq.ixnolio.smartschools.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.UUIDConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.UUID;

public final class HomeworkFile_Table extends ModelAdapter<HomeworkFile> {
    public static final Property<Long> id = new Property<>(HomeworkFile.class, "id");
    public static final Property<String> scId = new Property<>(HomeworkFile.class, "scId");
    public static final Property<String> fileTitle = new Property<>(HomeworkFile.class, "fileTitle");
    public static final Property<String> fileUrl = new Property<>(HomeworkFile.class, "fileUrl");
    public static final Property<String> thumb = new Property<>(HomeworkFile.class, "thumb");
    public static final Property<Long> date = new Property<>(HomeworkFile.class, "date");
    public static final Property<Long> size = new Property<>(HomeworkFile.class, "size");
    public static final Property<String> extension = new Property<>(HomeworkFile.class, "extension");
    public static final Property<Long> relId = new Property<>(HomeworkFile.class, "relId");
    public static final Property<Long> tpyId = new Property<>(HomeworkFile.class, "tpyId");
    public static final Property<Long> spyId = new Property<>(HomeworkFile.class, "spyId");
    public static final Property<Long> courseId = new Property<>(HomeworkFile.class, "courseId");
    public static final Property<String> module = new Property<>(HomeworkFile.class, "module");
    public static final Property<Integer> fileType = new Property<>(HomeworkFile.class, "fileType");
    /**
     * The two guid columns hold the UUID of the linked item rather than the item itself;
     * loadFromCursor resolves each one back into an object.
     */
    public static final Property<UUID> uploadableItem_guid = new Property<>(HomeworkFile.class, "uploadableItem_guid");
    public static final Property<UUID> downloadableItem_guid = new Property<>(HomeworkFile.class, "downloadableItem_guid");

    /**
     * Same order as the column lists in the CREATE, INSERT and UPDATE strings and as the bind
     * positions, so adding or moving a column means changing all of them together.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, fileTitle, fileUrl, thumb, date, size, extension, relId, tpyId, spyId, courseId, module, fileType, uploadableItem_guid, downloadableItem_guid};

    /**
     * Set once in the constructor and shared by every bind method and by loadFromCursor to turn a
     * UUID into its stored form and back.
     */
    private final UUIDConverter uuidConverter;

    public HomeworkFile_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The holder hands back a general type converter, so it is cast to UUIDConverter to reach
        // the typed getDBValue and getModelValue calls used below.
        uuidConverter = (UUIDConverter) holder.getTypeConverterForClass(UUID.class);
    }

    @Override
    public final Class<HomeworkFile> getModelClass() {
        return HomeworkFile.class;
    }

    @Override
    public final HomeworkFile newInstance() {
        return new HomeworkFile();
    }

    @Override
    public final Property getProperty(String name) {
        // Names may arrive with or without backticks; quoting first lets both forms reach the same
        // case, e.g. "relId" becomes "`relId`" and returns relId.
        String quoted = QueryBuilder.quoteIfNeeded(name);
        switch (quoted) {
            case "`relId`": {
                return relId;
            }
            case "`spyId`": {
                return spyId;
            }
            case "`thumb`": {
                return thumb;
            }
            case "`tpyId`": {
                return tpyId;
            }
            case "`date`": {
                return date;
            }
            case "`scId`": {
                return scId;
            }
            case "`size`": {
                return size;
            }
            case "`uploadableItem_guid`": {
                return uploadableItem_guid;
            }
            case "`courseId`": {
                return courseId;
            }
            case "`id`": {
                return id;
            }
            case "`downloadableItem_guid`": {
                return downloadableItem_guid;
            }
            case "`module`": {
                return module;
            }
            case "`fileTitle`": {
                return fileTitle;
            }
            case "`fileType`": {
                return fileType;
            }
            case "`extension`": {
                return extension;
            }
            case "`fileUrl`": {
                return fileUrl;
            }
            // Any name not among the sixteen columns ends here, including one with different
            // letter case, since the string switch is case-sensitive.
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void saveForeignKeys(HomeworkFile model, DatabaseWrapper wrapper) {
        // Linked items are saved before this row so its guid columns refer to stored rows; a null
        // item is skipped here, and the bind methods write its column as NULL.
        if (model.getUploadableItem() != null) {
            model.getUploadableItem().save(wrapper);
        }
        if (model.getDownloadableItem() != null) {
            model.getDownloadableItem().save(wrapper);
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, HomeworkFile model) {
        // Keys keep the same backtick quoting as the column names in the SQL strings.
        contentValues.put("`id`", model.id);
        contentValues.put("`scId`", model.scId);
        contentValues.put("`fileTitle`", model.getFileTitle());
        contentValues.put("`fileUrl`", model.getFileUrl());
        contentValues.put("`thumb`", model.getThumb());
        contentValues.put("`date`", model.getDate());
        contentValues.put("`size`", model.getSize());
        contentValues.put("`extension`", model.getExtension());
        contentValues.put("`relId`", model.getRelId());
        contentValues.put("`tpyId`", model.getTpyId());
        contentValues.put("`spyId`", model.getSpyId());
        contentValues.put("`courseId`", model.getCourseId());
        contentValues.put("`module`", model.getModule());
        contentValues.put("`fileType`", model.getFileType());
        // An item that is present but has a null guid stores NULL, the same as a missing item;
        // otherwise the UUID is converted to its database value first.
        if (model.getUploadableItem() != null) {
            contentValues.put("`uploadableItem_guid`", model.getUploadableItem().getGuid() != null ? uuidConverter.getDBValue(model.getUploadableItem().getGuid()) : null);
        } else {
            contentValues.putNull("`uploadableItem_guid`");
        }
        if (model.getDownloadableItem() != null) {
            contentValues.put("`downloadableItem_guid`", model.getDownloadableItem().getGuid() != null ? uuidConverter.getDBValue(model.getDownloadableItem().getGuid()) : null);
        } else {
            contentValues.putNull("`downloadableItem_guid`");
        }
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, HomeworkFile model, int start) {
        // Positions are shifted by start so this field order can follow earlier parameters; with
        // start 0, id goes to 1 and downloadableItem_guid to 16, matching the INSERT column list.
        statement.bindLong(1 + start, model.id);
        statement.bindStringOrNull(2 + start, model.scId);
        statement.bindStringOrNull(3 + start, model.getFileTitle());
        statement.bindStringOrNull(4 + start, model.getFileUrl());
        statement.bindStringOrNull(5 + start, model.getThumb());
        statement.bindLong(6 + start, model.getDate());
        statement.bindLong(7 + start, model.getSize());
        statement.bindStringOrNull(8 + start, model.getExtension());
        statement.bindLong(9 + start, model.getRelId());
        statement.bindLong(10 + start, model.getTpyId());
        statement.bindLong(11 + start, model.getSpyId());
        statement.bindLong(12 + start, model.getCourseId());
        statement.bindStringOrNull(13 + start, model.getModule());
        statement.bindLong(14 + start, model.getFileType());
        if (model.getUploadableItem() != null) {
            statement.bindStringOrNull(15 + start, model.getUploadableItem().getGuid() != null ? uuidConverter.getDBValue(model.getUploadableItem().getGuid()) : null);
        } else {
            statement.bindNull(15 + start);
        }
        if (model.getDownloadableItem() != null) {
            statement.bindStringOrNull(16 + start, model.getDownloadableItem().getGuid() != null ? uuidConverter.getDBValue(model.getDownloadableItem().getGuid()) : null);
        } else {
            statement.bindNull(16 + start);
        }
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, HomeworkFile model) {
        // Parameters 1 to 16 fill the SET list in the same order as the insert binding.
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.scId);
        statement.bindStringOrNull(3, model.getFileTitle());
        statement.bindStringOrNull(4, model.getFileUrl());
        statement.bindStringOrNull(5, model.getThumb());
        statement.bindLong(6, model.getDate());
        statement.bindLong(7, model.getSize());
        statement.bindStringOrNull(8, model.getExtension());
        statement.bindLong(9, model.getRelId());
        statement.bindLong(10, model.getTpyId());
        statement.bindLong(11, model.getSpyId());
        statement.bindLong(12, model.getCourseId());
        statement.bindStringOrNull(13, model.getModule());
        statement.bindLong(14, model.getFileType());
        if (model.getUploadableItem() != null) {
            statement.bindStringOrNull(15, model.getUploadableItem().getGuid() != null ? uuidConverter.getDBValue(model.getUploadableItem().getGuid()) : null);
        } else {
            statement.bindNull(15);
        }
        if (model.getDownloadableItem() != null) {
            statement.bindStringOrNull(16, model.getDownloadableItem().getGuid() != null ? uuidConverter.getDBValue(model.getDownloadableItem().getGuid()) : null);
        } else {
            statement.bindNull(16);
        }
        // Parameters 17 and 18 fill the WHERE clause with the same id and scId just bound. The
        // update therefore only matches a row whose key already equals the model's current key.
        statement.bindLong(17, model.id);
        statement.bindStringOrNull(18, model.scId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, HomeworkFile model) {
        // Only the two key parts are bound, matching the two placeholders of the delete query.
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.scId);
    }

    @Override
    public final String getCreationQuery() {
        // The composite key lets the same id exist once per scId. The referenced table names are
        // looked up through FlowManager, so the string is built on each call.
        return "CREATE TABLE IF NOT EXISTS `HomeworkFile`(`id` INTEGER, `scId` TEXT, `fileTitle` TEXT, `fileUrl` TEXT, `thumb` TEXT, `date` INTEGER, `size` INTEGER, `extension` TEXT, `relId` INTEGER, `tpyId` INTEGER, `spyId` INTEGER, `courseId` INTEGER, `module` TEXT, `fileType` INTEGER, `uploadableItem_guid` TEXT, `downloadableItem_guid` TEXT, PRIMARY KEY(`id`, `scId`), FOREIGN KEY(`uploadableItem_guid`) REFERENCES " + FlowManager.getTableName(UploadableItem.class) + "(`guid`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`downloadableItem_guid`) REFERENCES " + FlowManager.getTableName(DownloadableItem.class) + "(`guid`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, HomeworkFile model) {
        // The OrDefault reads fall back to 0 or null when a column is absent from the cursor or
        // holds NULL, so a partial projection still loads.
        model.id = cursor.getLongOrDefault("id");
        model.scId = cursor.getStringOrDefault("scId");
        model.setFileTitle(cursor.getStringOrDefault("fileTitle"));
        model.setFileUrl(cursor.getStringOrDefault("fileUrl"));
        model.setThumb(cursor.getStringOrDefault("thumb"));
        model.setDate(cursor.getLongOrDefault("date"));
        model.setSize(cursor.getLongOrDefault("size"));
        model.setExtension(cursor.getStringOrDefault("extension"));
        model.setRelId(cursor.getLongOrDefault("relId"));
        model.setTpyId(cursor.getLongOrDefault("tpyId"));
        model.setSpyId(cursor.getLongOrDefault("spyId"));
        model.setCourseId(cursor.getLongOrDefault("courseId"));
        model.setModule(cursor.getStringOrDefault("module"));
        model.setFileType(cursor.getIntOrDefault("fileType"));
        // getColumnIndex gives -1 when the column is not in the cursor; that case and a NULL value
        // both leave the item null.
        int index_uploadableItem_guid = cursor.getColumnIndex("uploadableItem_guid");
        if (index_uploadableItem_guid != -1 && !cursor.isNull(index_uploadableItem_guid)) {
            // Runs a separate select for each row read; querySingle yields null when no
            // UploadableItem has that guid, so a dangling reference loads as null.
            model.setUploadableItem((UploadableItem) SQLite.select()
                    .from(UploadableItem.class).where()
                    .and(UploadableItem_Table.guid.eq(uuidConverter.getModelValue(cursor.getString(index_uploadableItem_guid)))).querySingle());
        } else {
            model.setUploadableItem(null);
        }
        int index_downloadableItem_guid = cursor.getColumnIndex("downloadableItem_guid");
        if (index_downloadableItem_guid != -1 && !cursor.isNull(index_downloadableItem_guid)) {
            // Same lookup for the downloadable item, again one extra query per row with a non-null
            // guid.
            model.setDownloadableItem((DownloadableItem) SQLite.select()
                    .from(DownloadableItem.class).where()
                    .and(DownloadableItem_Table.guid.eq(uuidConverter.getModelValue(cursor.getString(index_downloadableItem_guid)))).querySingle());
        } else {
            model.setDownloadableItem(null);
        }
    }

    @Override
    public final boolean exists(HomeworkFile model, DatabaseWrapper wrapper) {
        // Counts rows matching the composite key and reports true when at least one exists.
        return SQLite.selectCountOf()
                .from(HomeworkFile.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(HomeworkFile model) {
        // Both key parts are needed, since matching on id alone could hit the row of another scId.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        clause.and(scId.eq(model.scId));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The sixteen placeholders follow ALL_COLUMN_PROPERTIES order and are filled by
        // bindToInsertStatement.
        return "INSERT INTO `HomeworkFile`(`id`,`scId`,`fileTitle`,`fileUrl`,`thumb`,`date`,`size`,`extension`,`relId`,`tpyId`,`spyId`,`courseId`,`module`,`fileType`,`uploadableItem_guid`,`downloadableItem_guid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `HomeworkFile` WHERE `id`=? AND `scId`=?";
    }

    @Override
    public final String getTableName() {
        return "`HomeworkFile`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The SET list has sixteen placeholders and the WHERE clause two more, giving the eighteen
        // positions bound by bindToUpdateStatement.
        return "UPDATE `HomeworkFile` SET `id`=?,`scId`=?,`fileTitle`=?,`fileUrl`=?,`thumb`=?,`date`=?,`size`=?,`extension`=?,`relId`=?,`tpyId`=?,`spyId`=?,`courseId`=?,`module`=?,`fileType`=?,`uploadableItem_guid`=?,`downloadableItem_guid`=? WHERE `id`=? AND `scId`=?";
    }
}
