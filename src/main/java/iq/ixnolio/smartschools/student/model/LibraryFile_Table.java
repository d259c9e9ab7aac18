/*
 * Maps LibraryFile objects to and from the `LibraryFile` SQLite table through DBFlow's
 * ModelAdapter: it supplies column properties for building queries, SQL text for create, insert,
 * update and delete, and bind methods that fill each statement's placeholders in the same column
 * order. Rows are keyed by the composite pair (id, scId). The linked LibraryDocument is stored as
 * its own (id, scId) pair, and the DownloadableItem is stored as its guid, converted by the UUID
 * converter taken from the database holder. On load, the document comes back as an object holding
 * only those two key values, while the downloadable item is fetched in full by a separate query.
 */
package iq.ixnolio.smartschools.student.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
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

import java.util.UUID;

/**
 * The only instance state is the UUID converter set in the constructor; everything else is static
 * column metadata or fixed SQL text.
 */
public final class LibraryFile_Table extends ModelAdapter<iq.ixnolio.smartschools.student.model.LibraryFile> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(iq.ixnolio.smartschools.student.model.LibraryFile.class, "id");

  public static final Property<String> scId = new Property<String>(iq.ixnolio.smartschools.student.model.LibraryFile.class, "scId");

  public static final Property<String> title = new Property<String>(iq.ixnolio.smartschools.student.model.LibraryFile.class, "title");

  public static final Property<String> fileUrl = new Property<String>(iq.ixnolio.smartschools.student.model.LibraryFile.class, "fileUrl");

  public static final Property<Long> document_id = new Property<Long>(iq.ixnolio.smartschools.student.model.LibraryFile.class, "document_id");

  public static final Property<String> document_scId = new Property<String>(iq.ixnolio.smartschools.student.model.LibraryFile.class, "document_scId");

  public static final Property<Long> downloadReference = new Property<Long>(iq.ixnolio.smartschools.student.model.LibraryFile.class, "downloadReference");

  public static final Property<UUID> downloadableItem_guid = new Property<UUID>(iq.ixnolio.smartschools.student.model.LibraryFile.class, "downloadableItem_guid");

  /**
   * The order here follows the table's column order in the creation and insert queries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,title,fileUrl,document_id,document_scId,downloadReference,downloadableItem_guid};

  /**
   * Converts DownloadableItem guids to the TEXT value stored in `downloadableItem_guid` and back;
   * all three bind methods and loadFromCursor depend on it.
   */
  private final UUIDConverter global_typeConverterUUIDConverter;

  @Override
  public final Class<iq.ixnolio.smartschools.student.model.LibraryFile> getModelClass() {
    return iq.ixnolio.smartschools.student.model.LibraryFile.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // The name is wrapped in backticks if it lacks them, so both "scId" and "`scId`" reach the
    // "`scId`" case; any name not listed below throws.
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
      case "`fileUrl`": {
        return fileUrl;
      }
      case "`document_id`": {
        return document_id;
      }
      case "`document_scId`": {
        return document_scId;
      }
      case "`downloadReference`": {
        return downloadReference;
      }
      case "`downloadableItem_guid`": {
        return downloadableItem_guid;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  public LibraryFile_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    TypeConverter typeConverterForClass = holder.getTypeConverterForClass(UUID.class);
    // The cast throws ClassCastException if the holder's converter for UUID is of another type, so
    // a mismatch fails when the adapter is built rather than on first use.
    global_typeConverterUUIDConverter = (UUIDConverter) typeConverterForClass;
  }

  @Override
  public final void saveForeignKeys(iq.ixnolio.smartschools.student.model.LibraryFile model, DatabaseWrapper wrapper) {
    // Each linked object is saved with the same wrapper so the rows that the document and guid
    // columns point to can exist; a null link is simply skipped.
    if(model.getDocument() != null) {
      model.getDocument().save(wrapper);
    }

    if(model.getDownloadableItem() != null) {
      model.getDownloadableItem().save(wrapper);
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, iq.ixnolio.smartschools.student.model.LibraryFile model) {
    values.put("`id`", model.id);

    values.put("`scId`", model.scId);

    values.put("`title`", model.getTitle());

    values.put("`fileUrl`", model.getFileUrl());

    // The two document key columns are always written or nulled together, matching the composite
    // foreign key.
    if(model.getDocument() != null) {
      values.put("`document_id`", model.getDocument().id);
      values.put("`document_scId`", model.getDocument().scId);
    } else {
      values.putNull("`document_id`");
      values.putNull("`document_scId`");
    }

    values.put("`downloadReference`", model.getDownloadReference());

    if(model.getDownloadableItem() != null) {
      // Two cases give null here: no downloadable item at all, or an item whose guid is null;
      // otherwise the converter's database value is stored.
      values.put("`downloadableItem_guid`", model.getDownloadableItem().getGuid() != null ? global_typeConverterUUIDConverter.getDBValue(model.getDownloadableItem().getGuid()) : null);
    } else {
      values.putNull("`downloadableItem_guid`");
    }
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, iq.ixnolio.smartschools.student.model.LibraryFile model, int start) {
    // Placeholders 1 to 8 are shifted by start and follow the column order of
    // getCompiledStatementQuery; with start 0, id goes to position 1 and the guid to position 8.
    statement.bindLong(1 + start, model.id);

    statement.bindStringOrNull(2 + start, model.scId);

    statement.bindStringOrNull(3 + start, model.getTitle());

    statement.bindStringOrNull(4 + start, model.getFileUrl());

    if(model.getDocument() != null) {
      statement.bindLong(5 + start, model.getDocument().id);
      statement.bindStringOrNull(6 + start, model.getDocument().scId);
    } else {
      statement.bindNull(5 + start);
      statement.bindNull(6 + start);
    }

    // downloadReference has no null branch and is always bound as a long.
    statement.bindLong(7 + start, model.getDownloadReference());

    if(model.getDownloadableItem() != null) {
      statement.bindStringOrNull(8 + start, model.getDownloadableItem().getGuid() != null ? global_typeConverterUUIDConverter.getDBValue(model.getDownloadableItem().getGuid()) : null);
    } else {
      statement.bindNull(8 + start);
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, iq.ixnolio.smartschools.student.model.LibraryFile model) {
    // Positions 1 to 8 fill the SET list; positions 9 and 10 fill the WHERE clause with the same
    // id and scId, so the update targets the row with the model's current key.
    statement.bindLong(1, model.id);

    statement.bindStringOrNull(2, model.scId);

    statement.bindStringOrNull(3, model.getTitle());

    statement.bindStringOrNull(4, model.getFileUrl());

    if(model.getDocument() != null) {
      statement.bindLong(5, model.getDocument().id);
      statement.bindStringOrNull(6, model.getDocument().scId);
    } else {
      statement.bindNull(5);
      statement.bindNull(6);
    }

    statement.bindLong(7, model.getDownloadReference());

    if(model.getDownloadableItem() != null) {
      statement.bindStringOrNull(8, model.getDownloadableItem().getGuid() != null ? global_typeConverterUUIDConverter.getDBValue(model.getDownloadableItem().getGuid()) : null);
    } else {
      statement.bindNull(8);
    }

    statement.bindLong(9, model.id);

    statement.bindStringOrNull(10, model.scId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      iq.ixnolio.smartschools.student.model.LibraryFile model) {
    // Binds the two WHERE placeholders of getDeleteStatementQuery, which together form the
    // composite key.
    statement.bindLong(1, model.id);

    statement.bindStringOrNull(2, model.scId);
  }

  @Override
  public final String getCreationQuery() {
    // The referenced table names are looked up through FlowManager at call time; IF NOT EXISTS
    // makes a repeated call leave an existing table unchanged.
    return "CREATE TABLE IF NOT EXISTS `LibraryFile`(`id` INTEGER, `scId` TEXT, `title` TEXT, `fileUrl` TEXT, `document_id` INTEGER ,`document_scId` TEXT, `downloadReference` INTEGER, `downloadableItem_guid` TEXT, PRIMARY KEY(`id`, `scId`), FOREIGN KEY(`document_id`, `document_scId`) REFERENCES " + FlowManager.getTableName(iq.ixnolio.smartschools.student.model.LibraryDocument.class) + "(`id`, `scId`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`downloadableItem_guid`) REFERENCES " + FlowManager.getTableName(DownloadableItem.class) + "(`guid`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, iq.ixnolio.smartschools.student.model.LibraryFile model) {
    // The OrDefault getters fall back to a default when the column is absent from the cursor or
    // holds null.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setFileUrl(cursor.getStringOrDefault("fileUrl"));
    int index_document = cursor.getColumnIndex("document_id");
    int index_document_scId = cursor.getColumnIndex("document_scId");
    // A document is attached only when both key columns exist and are non-null; it is a new object
    // carrying just id and scId, with no other fields loaded.
    if(index_document != -1 && !cursor.isNull(index_document) && index_document_scId != -1 && !cursor.isNull(index_document_scId)) {
      model.setDocument(new iq.ixnolio.smartschools.student.model.LibraryDocument());
      model.getDocument().id = cursor.getLong(index_document);
      model.getDocument().scId = cursor.getString(index_document_scId);
    } else {
      model.setDocument(null);
    }

    model.setDownloadReference(cursor.getLongOrDefault("downloadReference"));

    int index_downloadableItem_guid = cursor.getColumnIndex("downloadableItem_guid");
    if(index_downloadableItem_guid != -1 && !cursor.isNull(index_downloadableItem_guid)) {
       // A separate query runs for each loaded row that has a guid, and querySingle leaves the
       // item null if no DownloadableItem row has that guid.
       model.setDownloadableItem(SQLite.select()
       .from(DownloadableItem.class)
       .where()
       .and(DownloadableItem_Table.guid.eq(global_typeConverterUUIDConverter.getModelValue(cursor.getString(index_downloadableItem_guid))))
       .querySingle());
     } else {
       model.setDownloadableItem(null);
     }
  }

  @Override
  public final boolean exists(iq.ixnolio.smartschools.student.model.LibraryFile model, DatabaseWrapper wrapper) {
    // Counts rows that match the model's composite key; any match means the model is already
    // stored.
    return SQLite.selectCountOf()
    .from(iq.ixnolio.smartschools.student.model.LibraryFile.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(
      iq.ixnolio.smartschools.student.model.LibraryFile model) {
    // Both key parts are joined with AND, since id alone does not identify a row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The eight placeholders are filled by bindToInsertStatement in this same order.
    return "INSERT INTO `LibraryFile`(`id`,`scId`,`title`,`fileUrl`,`document_id`,`document_scId`,`downloadReference`,`downloadableItem_guid`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `LibraryFile` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getTableName() {
    return "`LibraryFile`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Ten placeholders: eight for the new values and two for the WHERE key, bound by
    // bindToUpdateStatement.
    return "UPDATE `LibraryFile` SET `id`=?,`scId`=?,`title`=?,`fileUrl`=?,`document_id`=?,`document_scId`=?,`downloadReference`=?,`downloadableItem_guid`=? WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final iq.ixnolio.smartschools.student.model.LibraryFile newInstance() {
    // Gives an empty object that loadFromCursor then fills.
    return new iq.ixnolio.smartschools.student.model.LibraryFile();
  }
}
