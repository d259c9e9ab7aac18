/*
 * Maps DownloadableItem objects to and from rows of the DownloadableItem SQLite table for DBFlow.
 * Each column has a static Property. The bind methods write a model's fields into ContentValues or
 * into numbered statement slots, in the same column order as the insert and update queries. The
 * guid UUID is stored as text through the UUIDConverter taken from the DatabaseHolder in the
 * constructor. loadFromCursor reads fields back, and exists, delete and the update's WHERE all
 * find the row by guid alone.
 */
package iq.ixnolio.smartschools.model;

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
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.UUID;

public final class DownloadableItem_Table extends ModelAdapter<DownloadableItem> {
  /**
   * Primary Key
   */
  public static final TypeConvertedProperty<String, UUID> guid = new TypeConvertedProperty(DownloadableItem.class, "guid", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((DownloadableItem_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterUUIDConverter;
      }
    });

  public static final Property<String> scId = new Property<String>(DownloadableItem.class, "scId");

  public static final Property<String> model = new Property<String>(DownloadableItem.class, "model");

  public static final Property<Integer> downloadReference = new Property<Integer>(DownloadableItem.class, "downloadReference");

  public static final Property<String> filePath = new Property<String>(DownloadableItem.class, "filePath");

  public static final Property<Integer> state = new Property<Integer>(DownloadableItem.class, "state");

  public static final Property<String> url = new Property<String>(DownloadableItem.class, "url");

  public static final Property<Float> progress = new Property<Float>(DownloadableItem.class, "progress");

  /**
   * The order here matches the column order of the insert and update queries and the slot numbers
   * used by the bind methods.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{guid,scId,model,downloadReference,filePath,state,url,progress};

  private final UUIDConverter global_typeConverterUUIDConverter;

  public DownloadableItem_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast assumes the holder registered a UUIDConverter for UUID; every guid read and write
    // in this adapter goes through this one instance.
    global_typeConverterUUIDConverter = (UUIDConverter)holder.getTypeConverterForClass(UUID.class);
  }

  @Override
  public final Class<DownloadableItem> getModelClass() {
    return DownloadableItem.class;
  }

  @Override
  public final DownloadableItem newInstance() {
    return new DownloadableItem();
  }

  @Override
  public final Property getProperty(String name) {
    // Wrapping the name in backticks when it is not already quoted lets both "state" and "`state`"
    // reach the same case.
    name = QueryBuilder.quoteIfNeeded(name);
    switch (name) {
      case "`guid`": {
        return guid;
      }
      case "`scId`": {
        return scId;
      }
      case "`model`": {
        return model;
      }
      case "`downloadReference`": {
        return downloadReference;
      }
      case "`filePath`": {
        return filePath;
      }
      case "`state`": {
        return state;
      }
      case "`url`": {
        return url;
      }
      case "`progress`": {
        return progress;
      }
      default: {
        // Any name outside the eight columns ends here, including names that differ only in letter
        // case, since the switch compares exact strings.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, DownloadableItem model) {
    // A null guid is stored as null directly instead of being passed to the converter.
    contentValues.put("`guid`", model.getGuid() != null ? global_typeConverterUUIDConverter.getDBValue(model.getGuid()) : null);
    contentValues.put("`scId`", model.getScId());
    contentValues.put("`model`", model.getModel());
    contentValues.put("`downloadReference`", model.getDownloadReference());
    contentValues.put("`filePath`", model.getFilePath());
    contentValues.put("`state`", model.getState());
    contentValues.put("`url`", model.getUrl());
    contentValues.put("`progress`", model.getProgress());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DownloadableItem model,
      int start) {
    // The start offset lets these eight values follow other bound parameters; with start 0, guid
    // goes to slot 1 and progress to slot 8, matching getCompiledStatementQuery.
    statement.bindStringOrNull(1 + start, model.getGuid() != null ? global_typeConverterUUIDConverter.getDBValue(model.getGuid()) : null);
    statement.bindStringOrNull(2 + start, model.getScId());
    statement.bindStringOrNull(3 + start, model.getModel());
    statement.bindLong(4 + start, model.getDownloadReference());
    statement.bindStringOrNull(5 + start, model.getFilePath());
    statement.bindLong(6 + start, model.getState());
    statement.bindStringOrNull(7 + start, model.getUrl());
    statement.bindDouble(8 + start, model.getProgress());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DownloadableItem model) {
    statement.bindStringOrNull(1, model.getGuid() != null ? global_typeConverterUUIDConverter.getDBValue(model.getGuid()) : null);
    statement.bindStringOrNull(2, model.getScId());
    statement.bindStringOrNull(3, model.getModel());
    statement.bindLong(4, model.getDownloadReference());
    statement.bindStringOrNull(5, model.getFilePath());
    statement.bindLong(6, model.getState());
    statement.bindStringOrNull(7, model.getUrl());
    statement.bindDouble(8, model.getProgress());
    // Slot 9 fills the WHERE `guid`=? of the update query, so the row is located by the same guid
    // that slot 1 writes back.
    statement.bindStringOrNull(9, model.getGuid() != null ? global_typeConverterUUIDConverter.getDBValue(model.getGuid()) : null);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, DownloadableItem model) {
    // The delete query has one placeholder, the guid, converted the same way as for insert.
    statement.bindStringOrNull(1, model.getGuid() != null ? global_typeConverterUUIDConverter.getDBValue(model.getGuid()) : null);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DownloadableItem model) {
    // A column absent from the cursor (index -1) or holding NULL falls back to a default: null for
    // text fields, 0 for numeric ones.
    int index_guid = cursor.getColumnIndex("guid");
    if(index_guid != -1 && !cursor.isNull(index_guid)) {
      model.setGuid(global_typeConverterUUIDConverter.getModelValue(cursor.getString(index_guid)));
    } else {
      // For a missing or NULL guid, the converter is still called, with null, and its result is
      // what the model receives.
      model.setGuid(global_typeConverterUUIDConverter.getModelValue(null));
    }
    int index_scId = cursor.getColumnIndex("scId");
    if(index_scId != -1 && !cursor.isNull(index_scId)) {
      model.setScId(cursor.getString(index_scId));
    } else {
      model.setScId(null);
    }
    int index_model = cursor.getColumnIndex("model");
    if(index_model != -1 && !cursor.isNull(index_model)) {
      model.setModel(cursor.getString(index_model));
    } else {
      model.setModel(null);
    }
    int index_downloadReference = cursor.getColumnIndex("downloadReference");
    if(index_downloadReference != -1 && !cursor.isNull(index_downloadReference)) {
      model.setDownloadReference(cursor.getInt(index_downloadReference));
    } else {
      model.setDownloadReference(0);
    }
    int index_filePath = cursor.getColumnIndex("filePath");
    if(index_filePath != -1 && !cursor.isNull(index_filePath)) {
      model.setFilePath(cursor.getString(index_filePath));
    } else {
      model.setFilePath(null);
    }
    int index_state = cursor.getColumnIndex("state");
    if(index_state != -1 && !cursor.isNull(index_state)) {
      model.setState(cursor.getInt(index_state));
    } else {
      model.setState(0);
    }
    int index_url = cursor.getColumnIndex("url");
    if(index_url != -1 && !cursor.isNull(index_url)) {
      model.setUrl(cursor.getString(index_url));
    } else {
      model.setUrl(null);
    }
    int index_progress = cursor.getColumnIndex("progress");
    if(index_progress != -1 && !cursor.isNull(index_progress)) {
      model.setProgress(cursor.getFloat(index_progress));
    } else {
      model.setProgress(0);
    }
  }

  @Override
  public final boolean exists(DownloadableItem model, DatabaseWrapper wrapper) {
    // Counts rows matching this model's guid, so a model whose guid is not yet stored reports
    // false.
    return SQLite.selectCountOf()
    .from(DownloadableItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DownloadableItem model) {
    OperatorGroup clause = OperatorGroup.clause();
    // invertProperty gives the text-typed view of the guid column, so the converted string is
    // compared against the stored text rather than a UUID.
    clause.and(guid.invertProperty().eq(model.getGuid() != null ? global_typeConverterUUIDConverter.getDBValue(model.getGuid()) : null));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DownloadableItem`(`guid`,`scId`,`model`,`downloadReference`,`filePath`,`state`,`url`,`progress`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // guid is the only key, and it is TEXT holding the converter's output; the numeric columns
    // take SQLite INTEGER and REAL affinity.
    return "CREATE TABLE IF NOT EXISTS `DownloadableItem`(`guid` TEXT, `scId` TEXT, `model` TEXT, `downloadReference` INTEGER, `filePath` TEXT, `state` INTEGER, `url` TEXT, `progress` REAL, PRIMARY KEY(`guid`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DownloadableItem` WHERE `guid`=?";
  }

  @Override
  public final String getTableName() {
    return "`DownloadableItem`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The first eight placeholders set every column, including guid itself, and the ninth selects
    // the row to change.
    return "UPDATE `DownloadableItem` SET `guid`=?,`scId`=?,`model`=?,`downloadReference`=?,`filePath`=?,`state`=?,`url`=?,`progress`=? WHERE `guid`=?";
  }
}
