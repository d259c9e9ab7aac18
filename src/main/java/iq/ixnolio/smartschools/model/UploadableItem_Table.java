/*
 * Maps UploadableItem objects to an `UploadableItem` table keyed only by guid. The UUID key goes
 * through a UUIDConverter and is stored as TEXT. The constructor pulls that converter from the
 * database holder, and every bind, read and key clause passes the guid through it. Placeholder
 * order follows the fixed SQL strings, the same as the column order in ALL_COLUMN_PROPERTIES.
 * Progress is stored as REAL.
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

@SuppressWarnings("all")
/**
 * This is generated code. Please do not modify. Any modification should be made in
 * {@link UploadableItem} and annotate the getter for the column.
 */
public final class UploadableItem_Table extends ModelAdapter<UploadableItem> {

  /**
   * Primary Key Conversion
   */
  public final static TypeConvertedProperty<String, UUID> guid = new TypeConvertedProperty<String, UUID>(UploadableItem.class, "guid", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      // Resolves the converter on demand from the registered adapter instance, so it is only
      // usable once FlowManager has built this adapter.
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        UploadableItem_Table adapter = (UploadableItem_Table) FlowManager.getInstanceAdapter(modelClass);
        return adapter.global_typeConverterUUIDConverter;
      }
    });

  public final static Property<String> scId = new Property<String>(UploadableItem.class, "scId");

  public final static Property<String> model = new Property<String>(UploadableItem.class, "model");

  public final static Property<String> filePath = new Property<String>(UploadableItem.class, "filePath");

  public final static Property<String> mimeType = new Property<String>(UploadableItem.class, "mimeType");

  public final static Property<Integer> state = new Property<Integer>(UploadableItem.class, "state");

  public final static Property<Float> progress = new Property<Float>(UploadableItem.class, "progress");

  /**
   * compressedFilePath has no column here, which is why it is neither written nor loaded.
   */
  public final static IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{guid, scId, model, filePath, mimeType, state, progress};

  /**
   * Turns UUID values into the TEXT stored in the guid column and back again.
   */
  private final UUIDConverter global_typeConverterUUIDConverter;

  public UploadableItem_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Taken from the holder's converter registered for UUID, and cast to UUIDConverter.
    global_typeConverterUUIDConverter = (UUIDConverter) holder.getTypeConverterForClass(UUID.class);

  }

  @Override
  public final Class<UploadableItem> getModelClass() {
    return UploadableItem.class;
  }

  @Override
  public final UploadableItem newInstance() {
    return new UploadableItem();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Backticks are added if missing, so both "guid" and "`guid`" match the key case.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      //Primary key
      case "`guid`": {
        return guid;
      }
      case "`scId`": {
        return scId;
      }
      case "`model`": {
        return model;
      }
      case "`filePath`": {
        return filePath;
      }
      case "`mimeType`": {
        return mimeType;
      }
      case "`state`": {
        return state;
      }
      case "`progress`": {
        return progress;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, UploadableItem model) {
    // A null guid is written as NULL rather than passed to the converter.
    values.put("`guid`", model.getGuid() != null ? global_typeConverterUUIDConverter.getDBValue(model.getGuid()) : null);
    values.put("`scId`", model.getScId());
    values.put("`model`", model.getModel());
    values.put("`filePath`", model.getFilePath());
    values.put("`mimeType`", model.getMimeType());
    values.put("`state`", model.getState());
    values.put("`progress`", model.getProgress());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UploadableItem model, int start) {
    // Placeholders start + 1 to start + 7 follow the column list of getCompiledStatementQuery.
    statement.bindStringOrNull((start + 1), model.getGuid() != null ? global_typeConverterUUIDConverter.getDBValue(model.getGuid()) : null);
    statement.bindStringOrNull((start + 2), model.getScId());
    statement.bindStringOrNull((start + 3), model.getModel());
    statement.bindStringOrNull((start + 4), model.getFilePath());
    statement.bindStringOrNull((start + 5), model.getMimeType());
    statement.bindLong((start + 6), model.getState());
    // The float progress is bound as a double into the REAL column.
    statement.bindDouble((start + 7), model.getProgress());
 }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, UploadableItem model) {
    statement.bindStringOrNull( 1, model.getGuid() != null ? global_typeConverterUUIDConverter.getDBValue(model.getGuid()) : null);
    statement.bindStringOrNull( 2, model.getScId());
    statement.bindStringOrNull( 3, model.getModel());
    statement.bindStringOrNull( 4, model.getFilePath());
    statement.bindStringOrNull( 5, model.getMimeType());
    statement.bindLong( 6, model.getState());
    statement.bindDouble( 7, model.getProgress());
    // Placeholder 8 is the WHERE guid. It is converted like placeholder 1, so the row is matched
    // by its current key.
    statement.bindStringOrNull( 8, model.getGuid() != null ? global_typeConverterUUIDConverter.getDBValue(model.getGuid()) : null);
 }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, UploadableItem model) {
    // The single placeholder of getDeleteStatementQuery; the delete matches on guid alone,
    // whatever the scId.
    statement.bindStringOrNull( 1, model.getGuid() != null ? global_typeConverterUUIDConverter.getDBValue(model.getGuid()) : null);
  }

  @Override
  public final String getCreationQuery() {
    // guid is the only primary key column, so scId, model and the other columns do not take part
    // in row identity.
    return "CREATE TABLE IF NOT EXISTS `UploadableItem`(`guid` TEXT, `scId` TEXT, `model` TEXT, `filePath` TEXT, `mimeType` TEXT, `state` INTEGER, `progress` REAL, PRIMARY KEY(`guid`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, UploadableItem model) {
    // A missing column gives -1, and then the else branch runs.
    int indexguid= cursor.getColumnIndex("guid");
    if(indexguid != -1 && !cursor.isNull(indexguid)) {
      model.setGuid(global_typeConverterUUIDConverter.getModelValue(cursor.getString(indexguid)));
    } else {
      // A missing or NULL guid is handed to the converter as null, the same way a stored null
      // would be.
      model.setGuid(global_typeConverterUUIDConverter.getModelValue(null));
    }

    model.setScId(cursor.getStringOrDefault("scId"));
    model.setModel(cursor.getStringOrDefault("model"));
    model.setFilePath(cursor.getStringOrDefault("filePath"));
    model.setMimeType(cursor.getStringOrDefault("mimeType"));
    model.setState(cursor.getIntOrDefault("state"));
    // A missing or NULL progress falls back to the cursor's float default.
    model.setProgress(cursor.getFloatOrDefault("progress"));
  }

  @Override
  public final boolean exists(UploadableItem model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(UploadableItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UploadableItem model) {
    OperatorGroup clause = OperatorGroup.clause();
    // invertProperty gives a property typed to the stored String, so the comparison uses the
    // converted text and not the UUID object.
    clause.and(guid.invertProperty().eq(model.getGuid() != null ? global_typeConverterUUIDConverter.getDBValue(model.getGuid()) : null));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `UploadableItem`(`guid`,`scId`,`model`,`filePath`,`mimeType`,`state`,`progress`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `UploadableItem` WHERE `guid`=?"; }

  @Override
  public final String getTableName() {
    return "`UploadableItem`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Seven SET placeholders plus one WHERE guid placeholder, bound 1 to 8 by
    // bindToUpdateStatement.
    return "UPDATE `UploadableItem` SET `guid`=?,`scId`=?,`model`=?,`filePath`=?,`mimeType`=?,`state`=?,`progress`=? WHERE `guid`=?"; }
}
