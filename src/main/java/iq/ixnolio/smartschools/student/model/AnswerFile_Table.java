/*
 * Maps AnswerFile to the AnswerFile SQLite table as a DBFlow model adapter. It declares typed
 * column properties, supplies the create, insert, update and delete SQL, binds model fields into
 * those statements, and reads rows back into models. The primary key is the pair (id, scId), used
 * by the update and delete WHERE clauses, by exists and by getPrimaryConditionClause. The two
 * linked items are stored as UUID guid columns, converted by the UUID converter fetched in the
 * constructor. saveForeignKeys saves those items, and loadFromCursor re-queries them by guid.
 * Every bind position must follow the column order shared by ALL_COLUMN_PROPERTIES and the SQL
 * strings.
 */
package iq.ixnolio.smartschools.student.model;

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

import iq.ixnolio.smartschools.model.DownloadableItem;
import iq.ixnolio.smartschools.model.DownloadableItem_Table;
import iq.ixnolio.smartschools.model.UploadableItem;
import iq.ixnolio.smartschools.model.UploadableItem_Table;

import java.util.UUID;

public final class AnswerFile_Table extends ModelAdapter<AnswerFile> {
    /**
     * Typed column references for building queries. Each name must match a column name in the SQL
     * strings below.
     */
    public static final Property<Long> id = new Property<Long>(AnswerFile.class, "id");

    public static final Property<String> scId = new Property<String>(AnswerFile.class, "scId");

    public static final Property<String> url = new Property<String>(AnswerFile.class, "url");

    public static final Property<String> title = new Property<String>(AnswerFile.class, "title");

    public static final Property<String> localPath = new Property<String>(AnswerFile.class, "localPath");

    public static final Property<String> extension = new Property<String>(AnswerFile.class, "extension");

    public static final Property<Integer> type = new Property<Integer>(AnswerFile.class, "type");

    public static final Property<Long> spyId = new Property<Long>(AnswerFile.class, "spyId");

    public static final Property<Long> questionId = new Property<Long>(AnswerFile.class, "questionId");

    public static final Property<Long> quizId = new Property<Long>(AnswerFile.class, "quizId");

    public static final Property<Long> answerId = new Property<Long>(AnswerFile.class, "answerId");

    public static final Property<Long> size = new Property<Long>(AnswerFile.class, "size");

    /**
     * Stores the linked UploadableItem's guid, not the item itself; the same holds for the
     * download column below.
     */
    public static final Property<UUID> uploadableItem_guid = new Property<UUID>(AnswerFile.class, "uploadableItem_guid");

    public static final Property<UUID> downloadableItem_guid = new Property<UUID>(AnswerFile.class, "downloadableItem_guid");

    /**
     * The order here matches the INSERT column list and bind positions 1 to 14.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,url,title,localPath,extension,type,spyId,questionId,quizId,answerId,size,uploadableItem_guid,downloadableItem_guid};

    /**
     * Converts between a UUID and its stored text form, and is shared by every guid bind and
     * lookup.
     */
    private final UUIDConverter global_typeConverterUUIDConverter;

    public AnswerFile_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The cast throws if the holder returns a converter of another class for UUID.
        global_typeConverterUUIDConverter = (UUIDConverter) holder.getTypeConverterForClass(UUID.class);
    }

    @Override
    public final Class<AnswerFile> getModelClass() {
        return AnswerFile.class;
    }

    @Override
    public final AnswerFile newInstance() {
        return new AnswerFile();
    }

    @Override
    public final Property getProperty(String name) {
        // Quoting makes a bare name and a backticked name reach the same case, e.g. id becomes
        // `id`. Any name not listed falls through to the exception.
        final String quoted = QueryBuilder.quoteIfNeeded(name);
        switch (quoted) {
            case "`id`": {
                return id;
            }
            case "`scId`": {
                return scId;
            }
            case "`url`": {
                return url;
            }
            case "`title`": {
                return title;
            }
            case "`localPath`": {
                return localPath;
            }
            case "`extension`": {
                return extension;
            }
            case "`type`": {
                return type;
            }
            case "`spyId`": {
                return spyId;
            }
            case "`questionId`": {
                return questionId;
            }
            case "`quizId`": {
                return quizId;
            }
            case "`answerId`": {
                return answerId;
            }
            case "`size`": {
                return size;
            }
            case "`uploadableItem_guid`": {
                return uploadableItem_guid;
            }
            case "`downloadableItem_guid`": {
                return downloadableItem_guid;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void saveForeignKeys(AnswerFile model, DatabaseWrapper wrapper) {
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
    public final void bindToInsertValues(ContentValues values, AnswerFile model) {
        values.put("`id`", model.id);
        values.put("`scId`", model.scId);
        values.put("`url`", model.getUrl());
        values.put("`title`", model.getTitle());
        values.put("`localPath`", model.getLocalPath());
        values.put("`extension`", model.getExtension());
        values.put("`type`", model.getType());
        values.put("`spyId`", model.getSpyId());
        values.put("`questionId`", model.getQuestionId());
        values.put("`quizId`", model.getQuizId());
        values.put("`answerId`", model.getAnswerId());
        values.put("`size`", model.getSize());
        if (model.getUploadableItem() != null) {
            // A missing item and an item with a null guid both give NULL. Otherwise the guid is
            // converted to its text form.
            values.put("`uploadableItem_guid`", model.getUploadableItem().getGuid() != null ? global_typeConverterUUIDConverter.getDBValue(model.getUploadableItem().getGuid()) : null);
        } else {
            values.putNull("`uploadableItem_guid`");
        }
        if (model.getDownloadableItem() != null) {
            values.put("`downloadableItem_guid`", model.getDownloadableItem().getGuid() != null ? global_typeConverterUUIDConverter.getDBValue(model.getDownloadableItem().getGuid()) : null);
        } else {
            values.putNull("`downloadableItem_guid`");
        }
    }

    /**
     * Binds the 14 columns at positions 1+start through 14+start. For example, start 0 binds id at
     * 1 and downloadableItem_guid at 14, while start 2 shifts them to 3 and 16.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, AnswerFile model,
                                      int start) {
        statement.bindLong(1 + start, model.id);
        statement.bindStringOrNull(2 + start, model.scId);
        statement.bindStringOrNull(3 + start, model.getUrl());
        statement.bindStringOrNull(4 + start, model.getTitle());
        statement.bindStringOrNull(5 + start, model.getLocalPath());
        statement.bindStringOrNull(6 + start, model.getExtension());
        statement.bindLong(7 + start, model.getType());
        statement.bindLong(8 + start, model.getSpyId());
        statement.bindLong(9 + start, model.getQuestionId());
        statement.bindLong(10 + start, model.getQuizId());
        statement.bindLong(11 + start, model.getAnswerId());
        statement.bindLong(12 + start, model.getSize());
        if (model.getUploadableItem() != null) {
            statement.bindStringOrNull(13 + start, model.getUploadableItem().getGuid() != null ? global_typeConverterUUIDConverter.getDBValue(model.getUploadableItem().getGuid()) : null);
        } else {
            statement.bindNull(13 + start);
        }
        if (model.getDownloadableItem() != null) {
            statement.bindStringOrNull(14 + start, model.getDownloadableItem().getGuid() != null ? global_typeConverterUUIDConverter.getDBValue(model.getDownloadableItem().getGuid()) : null);
        } else {
            statement.bindNull(14 + start);
        }
    }

    /**
     * Positions 1 to 14 fill the SET list of getUpdateStatementQuery, and positions 15 and 16 fill
     * its WHERE clause. The row is therefore matched by the key values the model currently holds.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, AnswerFile model) {
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.scId);
        statement.bindStringOrNull(3, model.getUrl());
        statement.bindStringOrNull(4, model.getTitle());
        statement.bindStringOrNull(5, model.getLocalPath());
        statement.bindStringOrNull(6, model.getExtension());
        statement.bindLong(7, model.getType());
        statement.bindLong(8, model.getSpyId());
        statement.bindLong(9, model.getQuestionId());
        statement.bindLong(10, model.getQuizId());
        statement.bindLong(11, model.getAnswerId());
        statement.bindLong(12, model.getSize());
        if (model.getUploadableItem() != null) {
            statement.bindStringOrNull(13, model.getUploadableItem().getGuid() != null ? global_typeConverterUUIDConverter.getDBValue(model.getUploadableItem().getGuid()) : null);
        } else {
            statement.bindNull(13);
        }
        if (model.getDownloadableItem() != null) {
            statement.bindStringOrNull(14, model.getDownloadableItem().getGuid() != null ? global_typeConverterUUIDConverter.getDBValue(model.getDownloadableItem().getGuid()) : null);
        } else {
            statement.bindNull(14);
        }
        // These WHERE parameters must come after the 14 SET values.
        statement.bindLong(15, model.id);
        statement.bindStringOrNull(16, model.scId);
    }

    /**
     * Binds only the key pair, matching the two placeholders of getDeleteStatementQuery.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, AnswerFile model) {
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.scId);
    }

    @Override
    public final String getCreationQuery() {
        // Defines a composite primary key (id, scId). The target table names are resolved through
        // FlowManager each time the query is built, and NO ACTION means no cascading on update or
        // delete.
        return "CREATE TABLE IF NOT EXISTS `AnswerFile`(`id` INTEGER, `scId` TEXT, `url` TEXT, `title` TEXT, `localPath` TEXT, `extension` TEXT, `type` INTEGER, `spyId` INTEGER, `questionId` INTEGER, `quizId` INTEGER, `answerId` INTEGER, `size` INTEGER, `uploadableItem_guid` TEXT, `downloadableItem_guid` TEXT, PRIMARY KEY(`id`, `scId`), FOREIGN KEY(`uploadableItem_guid`) REFERENCES " + FlowManager.getTableName(UploadableItem.class) + "(`guid`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`downloadableItem_guid`) REFERENCES " + FlowManager.getTableName(DownloadableItem.class) + "(`guid`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    /**
     * Reads each column by name, falling back to a default when it is absent or null. Each
     * non-null guid then costs one extra select to rebuild its linked item, so loading one row can
     * take up to two additional queries.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, AnswerFile model) {
        model.id = cursor.getLongOrDefault("id");
        model.scId = cursor.getStringOrDefault("scId");
        model.setUrl(cursor.getStringOrDefault("url"));
        model.setTitle(cursor.getStringOrDefault("title"));
        model.setLocalPath(cursor.getStringOrDefault("localPath"));
        model.setExtension(cursor.getStringOrDefault("extension"));
        model.setType(cursor.getIntOrDefault("type"));
        model.setSpyId(cursor.getLongOrDefault("spyId"));
        model.setQuestionId(cursor.getLongOrDefault("questionId"));
        model.setQuizId(cursor.getLongOrDefault("quizId"));
        model.setAnswerId(cursor.getLongOrDefault("answerId"));
        model.setSize(cursor.getLongOrDefault("size"));
        final int index_uploadableItem_guid = cursor.getColumnIndex("uploadableItem_guid");
        // An index of -1 means the cursor lacks the column. Both that case and SQL NULL leave the
        // item null.
        if (index_uploadableItem_guid != -1 && !cursor.isNull(index_uploadableItem_guid)) {
            // querySingle gives null when no row has that guid, so a guid with no matching item
            // also ends as null.
            model.setUploadableItem(SQLite.select()
                    .from(UploadableItem.class).where(UploadableItem_Table.guid.eq(global_typeConverterUUIDConverter.getModelValue(cursor.getString(index_uploadableItem_guid))))
                    .querySingle());
        } else {
            model.setUploadableItem(null);
        }
        final int index_downloadableItem_guid = cursor.getColumnIndex("downloadableItem_guid");
        if (index_downloadableItem_guid != -1 && !cursor.isNull(index_downloadableItem_guid)) {
            model.setDownloadableItem(SQLite.select()
                    .from(DownloadableItem.class).where(DownloadableItem_Table.guid.eq(global_typeConverterUUIDConverter.getModelValue(cursor.getString(index_downloadableItem_guid))))
                    .querySingle());
        } else {
            model.setDownloadableItem(null);
        }
    }

    /**
     * Returns true when a count of rows matching the model's (id, scId) finds data.
     */
    @Override
    public final boolean exists(AnswerFile model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf()
                .from(AnswerFile.class).where(getPrimaryConditionClause(model)).hasData(wrapper );
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(AnswerFile model) {
        // Combines both key parts with AND. The delete and update SQL must use the same pair for
        // all three to agree.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        clause.and(scId.eq(model.scId));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The 14 placeholders must match the order used by bindToInsertStatement.
        return "INSERT INTO `AnswerFile`(`id`,`scId`,`url`,`title`,`localPath`,`extension`,`type`,`spyId`,`questionId`,`quizId`,`answerId`,`size`,`uploadableItem_guid`,`downloadableItem_guid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `AnswerFile` WHERE `id`=? AND `scId`=?";
    }

    @Override
    public final String getTableName() {
        return "`AnswerFile`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Has 16 placeholders: the 14 SET values, then the key pair, matching
        // bindToUpdateStatement.
        return "UPDATE `AnswerFile` SET `id`=?,`scId`=?,`url`=?,`title`=?,`localPath`=?,`extension`=?,`type`=?,`spyId`=?,`questionId`=?,`quizId`=?,`answerId`=?,`size`=?,`uploadableItem_guid`=?,`downloadableItem_guid`=? WHERE `id`=? AND `scId`=?";
    }
}
