/*
 * Maps MessageAttachment rows to and from the SQLite table `MessageAttachment` for DBFlow. The key
 * has two parts, `id` and `scId`. Each of the linked DownloadableItem and UploadableItem is stored
 * as a UUID guid text column, converted by the holder's UUIDConverter. Every bind method fills
 * statement positions in the column order used by the INSERT, UPDATE and DELETE strings at the
 * bottom, so changing a column means changing the Property list, the bind methods, the cursor
 * loader and the query strings together. Loading a row runs one more query for each non-null guid
 * to fetch the linked item.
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

public final class MessageAttachment_Table extends ModelAdapter<MessageAttachment> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(MessageAttachment.class, "id");

  public static final Property<String> scId = new Property<String>(MessageAttachment.class, "scId");

  public static final Property<String> title = new Property<String>(MessageAttachment.class, "title");

  public static final Property<String> extension = new Property<String>(MessageAttachment.class, "extension");

  public static final Property<String> url = new Property<String>(MessageAttachment.class, "url");

  public static final Property<String> thumb = new Property<String>(MessageAttachment.class, "thumb");

  public static final Property<Integer> type = new Property<Integer>(MessageAttachment.class, "type");

  public static final Property<Integer> fileType = new Property<Integer>(MessageAttachment.class, "fileType");

  /**
   * Holds the UUID guid of the linked DownloadableItem, not the item itself. `uploadableItem_guid`
   * works the same way for UploadableItem.
   */
  public static final Property<UUID> downloadableItem_guid = new Property<UUID>(MessageAttachment.class, "downloadableItem_guid");

  public static final Property<UUID> uploadableItem_guid = new Property<UUID>(MessageAttachment.class, "uploadableItem_guid");

  /**
   * The order here matches the column order of the creation and insert queries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,title,extension,url,thumb,type,fileType,downloadableItem_guid,uploadableItem_guid};

  private final UUIDConverter uuidConverter;

  public MessageAttachment_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Fetched once from the holder and used for every guid conversion, in both directions.
    uuidConverter = (UUIDConverter) holder.getTypeConverterForClass(UUID.class);
  }

  @Override
  public final Class<MessageAttachment> getModelClass() {
    return MessageAttachment.class;
  }

  @Override
  public final MessageAttachment newInstance() {
    return new MessageAttachment();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so both "title" and "`title`" reach the same
    // case. Any other name throws IllegalArgumentException.
    final String nameWithoutAlias = QueryBuilder.quoteIfNeeded(name);
    switch (nameWithoutAlias) {
      case "`id`": {
        return id;
      }
      case "`scId`": {
        return scId;
      }
      case "`title`": {
        return title;
      }
      case "`extension`": {
        return extension;
      }
      case "`url`": {
        return url;
      }
      case "`thumb`": {
        return thumb;
      }
      case "`type`": {
        return type;
      }
      case "`fileType`": {
        return fileType;
      }
      case "`downloadableItem_guid`": {
        return downloadableItem_guid;
      }
      case "`uploadableItem_guid`": {
        return uploadableItem_guid;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Saves each linked item first, skipping nulls, so the guid written into this row points at a
   * stored row.
   */
  @Override
  public final void saveForeignKeys(MessageAttachment model, DatabaseWrapper wrapper) {
    { if (model.getDownloadableItem() != null) { model.getDownloadableItem().save(wrapper); } }
    { if (model.getUploadableItem() != null) { model.getUploadableItem().save(wrapper); } }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, MessageAttachment model) {
    // `id` and `scId` are read straight from the fields, while the other columns go through
    // getters.
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`title`", model.getTitle());
    values.put("`extension`", model.getExtension());
    values.put("`url`", model.getUrl());
    values.put("`thumb`", model.getThumb());
    values.put("`type`", model.getType());
    values.put("`fileType`", model.getFileType());
    // A missing linked item and a linked item with a null guid both end up as SQL NULL in the guid
    // column.
    if (model.getDownloadableItem() != null) {
      values.put("`downloadableItem_guid`", model.getDownloadableItem().getGuid() != null ? uuidConverter.getDBValue(model.getDownloadableItem().getGuid()) : null);
    } else {
      values.putNull("`downloadableItem_guid`");
    }
    if (model.getUploadableItem() != null) {
      values.put("`uploadableItem_guid`", model.getUploadableItem().getGuid() != null ? uuidConverter.getDBValue(model.getUploadableItem().getGuid()) : null);
    } else {
      values.putNull("`uploadableItem_guid`");
    }
  }

  /**
   * `start` shifts every position. With start 0, id binds at 1 and uploadableItem_guid at 10,
   * matching the ten placeholders of the compiled INSERT.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MessageAttachment model, int start) {
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId);
    statement.bindStringOrNull(3 + start, model.getTitle());
    statement.bindStringOrNull(4 + start, model.getExtension());
    statement.bindStringOrNull(5 + start, model.getUrl());
    statement.bindStringOrNull(6 + start, model.getThumb());
    statement.bindLong(7 + start, model.getType());
    statement.bindLong(8 + start, model.getFileType());
    if (model.getDownloadableItem() != null) {
      statement.bindStringOrNull(9 + start, model.getDownloadableItem().getGuid() != null ? uuidConverter.getDBValue(model.getDownloadableItem().getGuid()) : null);
    } else {
      statement.bindNull(9 + start);
    }
    if (model.getUploadableItem() != null) {
      statement.bindStringOrNull(10 + start, model.getUploadableItem().getGuid() != null ? uuidConverter.getDBValue(model.getUploadableItem().getGuid()) : null);
    } else {
      statement.bindNull(10 + start);
    }
  }

  /**
   * Positions 1 to 10 fill the SET list. Positions 11 and 12 repeat the current id and scId for
   * the WHERE clause, so the key columns are rewritten with their own values.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, MessageAttachment model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.getTitle());
    statement.bindStringOrNull(4, model.getExtension());
    statement.bindStringOrNull(5, model.getUrl());
    statement.bindStringOrNull(6, model.getThumb());
    statement.bindLong(7, model.getType());
    statement.bindLong(8, model.getFileType());
    if (model.getDownloadableItem() != null) {
      statement.bindStringOrNull(9, model.getDownloadableItem().getGuid() != null ? uuidConverter.getDBValue(model.getDownloadableItem().getGuid()) : null);
    } else {
      statement.bindNull(9);
    }
    if (model.getUploadableItem() != null) {
      statement.bindStringOrNull(10, model.getUploadableItem().getGuid() != null ? uuidConverter.getDBValue(model.getUploadableItem().getGuid()) : null);
    } else {
      statement.bindNull(10);
    }
    statement.bindLong(11, model.id);
    statement.bindStringOrNull(12, model.scId);
  }

  /**
   * Binds the two key parts in the same order as the `id`=? AND `scId`=? placeholders.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, MessageAttachment model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
  }

  @Override
  public final String getCreationQuery() {
    // The foreign keys use NO ACTION on update and delete, so removing a linked item leaves the
    // guid text in this table unchanged.
    return "CREATE TABLE IF NOT EXISTS `MessageAttachment`(`id` INTEGER, `scId` TEXT, `title` TEXT, `extension` TEXT, `url` TEXT, `thumb` TEXT, `type` INTEGER, `fileType` INTEGER, `downloadableItem_guid` TEXT, `uploadableItem_guid` TEXT, PRIMARY KEY(`id`, `scId`), FOREIGN KEY(`downloadableItem_guid`) REFERENCES " + FlowManager.getTableName(DownloadableItem.class) + "(`guid`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`uploadableItem_guid`) REFERENCES " + FlowManager.getTableName(UploadableItem.class) + "(`guid`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  /**
   * Columns missing from the cursor fall back to the type's default through the getXOrDefault
   * calls.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, MessageAttachment model) {
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setExtension(cursor.getStringOrDefault("extension"));
    model.setUrl(cursor.getStringOrDefault("url"));
    model.setThumb(cursor.getStringOrDefault("thumb"));
    model.setType(cursor.getIntOrDefault("type"));
    model.setFileType(cursor.getIntOrDefault("fileType"));
    int index_downloadableItem_guid = cursor.getColumnIndex("downloadableItem_guid");
    // A guid column that is absent (index -1) or NULL sets the link to null. Otherwise a separate
    // select matches on guid and takes a single row.
    if (index_downloadableItem_guid != -1 && !cursor.isNull(index_downloadableItem_guid)) {
      model.setDownloadableItem((DownloadableItem) SQLite.select()
          .from(DownloadableItem.class).where()
        .and(DownloadableItem_Table.guid.eq(uuidConverter.getModelValue(cursor.getString(index_downloadableItem_guid))))
          .querySingle());
    } else  {
      model.setDownloadableItem(null);
    }
    int index_uploadableItem_guid = cursor.getColumnIndex("uploadableItem_guid");
    if (index_uploadableItem_guid != -1 && !cursor.isNull(index_uploadableItem_guid)) {
      model.setUploadableItem((UploadableItem) SQLite.select()
          .from(UploadableItem.class).where()
        .and(UploadableItem_Table.guid.eq(uuidConverter.getModelValue(cursor.getString(index_uploadableItem_guid))))
          .querySingle());
    } else  {
      model.setUploadableItem(null);
    }
  }

  /**
   * Runs a count query on the two-part key, using the wrapper passed in.
   */
  @Override
  public final boolean exists(MessageAttachment model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
        .from(MessageAttachment.class)
        .where(getPrimaryConditionClause(model))
        .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(MessageAttachment model) {
    // Both key parts must match. Rows with the same id under a different scId are separate rows.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Placeholder order matches bindToInsertStatement with start 0.
    return "INSERT INTO `MessageAttachment`(`id`,`scId`,`title`,`extension`,`url`,`thumb`,`type`,`fileType`,`downloadableItem_guid`,`uploadableItem_guid`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `MessageAttachment` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getTableName() {
    return "`MessageAttachment`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Same ten-column order as the insert, with the two-part key repeated in WHERE as positions 11
    // and 12.
    return "UPDATE `MessageAttachment` SET `id`=?,`scId`=?,`title`=?,`extension`=?,`url`=?,`thumb`=?,`type`=?,`fileType`=?,`downloadableItem_guid`=?,`uploadableItem_guid`=? WHERE `id`=? AND `scId`=?";
  }
}
