/*
 * Maps ModelFile objects to and from the SQLite table ModelFile for DBFlow. The static Property
 * fields name the nine columns, the bind methods fill insert, update and delete statements, and
 * loadFromCursor fills a model from a row. A row is keyed by three values, id, scId and
 * modelClass, so the same id can be stored once for each pair of scId and modelClass string. The
 * modelClass column is read and written through the model's getModel and setModel. Parameter
 * positions in every bind method must follow the column order of the SQL strings at the end.
 */
package iq.ixnolio.smartschools.model;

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

public final class ModelFile_Table extends ModelAdapter<ModelFile> {

  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(ModelFile.class, "id");

  /**
   * This is the second of the three key parts.
   */
  public static final Property<String> scId = new Property<String>(ModelFile.class, "scId");

  /**
   * This is the third key part. Its column name differs from the model accessors getModel and
   * setModel, so a rename on either side must keep this mapping in step.
   */
  public static final Property<String> modelClass = new Property<String>(ModelFile.class, "modelClass");

  public static final Property<String> url = new Property<String>(ModelFile.class, "url");

  public static final Property<String> title = new Property<String>(ModelFile.class, "title");

  public static final Property<String> localPath = new Property<String>(ModelFile.class, "localPath");

  public static final Property<String> extension = new Property<String>(ModelFile.class, "extension");

  public static final Property<String> type = new Property<String>(ModelFile.class, "type");

  public static final Property<Long> relId = new Property<Long>(ModelFile.class, "relId");

  /**
   * The order here matches the INSERT and CREATE column lists below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,modelClass,url,title,localPath,extension,type,relId};

  public ModelFile_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ModelFile> getModelClass() {
    return ModelFile.class;
  }

  @Override
  public final ModelFile newInstance() {
    return new ModelFile();
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting the name first lets callers pass either relId or `relId`. An unknown name throws
    // instead of returning null.
    name = QueryBuilder.quoteIfNeeded(name);
    switch (name) {
      case "`id`": {
        return id;
      }
      case "`scId`": {
        return scId;
      }
      case "`modelClass`": {
        return modelClass;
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
      case "`relId`": {
        return relId;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ModelFile model) {
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    // The modelClass column takes its value from getModel, not from a field of the same name.
    values.put("`modelClass`", model.getModel());
    values.put("`url`", model.getUrl());
    values.put("`title`", model.getTitle());
    values.put("`localPath`", model.getLocalPath());
    values.put("`extension`", model.getExtension());
    values.put("`type`", model.getType());
    values.put("`relId`", model.getRelId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ModelFile model,
                                          int start) {
    // With start 0, the values fill positions 1 to 9 in INSERT column order. relId is bound with
    // bindLong, so it is never written as NULL.
    statement.bindLong(start + 1, model.id);
    statement.bindStringOrNull(start + 2, model.scId);
    statement.bindStringOrNull(start + 3, model.getModel());
    statement.bindStringOrNull(start + 4, model.getUrl());
    statement.bindStringOrNull(start + 5, model.getTitle());
    statement.bindStringOrNull(start + 6, model.getLocalPath());
    statement.bindStringOrNull(start + 7, model.getExtension());
    statement.bindStringOrNull(start + 8, model.getType());
    statement.bindLong(start + 9, model.getRelId());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ModelFile model) {
    // Positions 1 to 9 are the SET values and positions 10 to 12 are the three WHERE key parts,
    // matching getUpdateStatementQuery. The row is found by the key values the model holds at call
    // time.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.getModel());
    statement.bindStringOrNull(4, model.getUrl());
    statement.bindStringOrNull(5, model.getTitle());
    statement.bindStringOrNull(6, model.getLocalPath());
    statement.bindStringOrNull(7, model.getExtension());
    statement.bindStringOrNull(8, model.getType());
    statement.bindLong(9, model.getRelId());
    statement.bindLong(10, model.id);
    statement.bindStringOrNull(11, model.scId);
    statement.bindStringOrNull(12, model.getModel());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ModelFile model) {
    // All three key parts are bound. If only id and scId were bound, the third placeholder would
    // stay NULL, and modelClass=NULL matches no row.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.getModel());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ModelFile model) {
    // The OrDefault getters turn NULL text into null and NULL numbers into 0. For example, a row
    // with NULL relId loads with relId 0.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setModel(cursor.getStringOrDefault("modelClass"));
    model.setUrl(cursor.getStringOrDefault("url"));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setLocalPath(cursor.getStringOrDefault("localPath"));
    model.setExtension(cursor.getStringOrDefault("extension"));
    model.setType(cursor.getStringOrDefault("type"));
    model.setRelId(cursor.getLongOrDefault("relId"));
  }

  @Override
  public final boolean exists(ModelFile model, DatabaseWrapper wrapper) {
    // Counts the rows that match all three key parts, and is true when that count is above zero.
    return SQLite.selectCountOf()
    .from(ModelFile.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ModelFile model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    // Because modelClass is part of the key, two files with the same id and scId but different
    // model class strings are separate rows.
    clause.and(modelClass.eq(model.getModel()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ModelFile`(`id`,`scId`,`modelClass`,`url`,`title`,`localPath`,`extension`,`type`,`relId`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The primary key spans id, scId and modelClass, so a plain INSERT that repeats all three
    // values is rejected.
    return "CREATE TABLE IF NOT EXISTS `ModelFile`(`id` INTEGER, `scId` TEXT, `modelClass` TEXT, `url` TEXT, `title` TEXT, `localPath` TEXT, `extension` TEXT, `type` TEXT, `relId` INTEGER, PRIMARY KEY(`id`, `scId`, `modelClass`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ModelFile` WHERE `id`=? AND `scId`=? AND `modelClass`=?";
  }

  @Override
  public final String getTableName() {
    return "`ModelFile`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // This query has twelve placeholders, nine in SET and three in WHERE, and
    // bindToUpdateStatement fills them in that order.
    return "UPDATE `ModelFile` SET `id`=?,`scId`=?,`modelClass`=?,`url`=?,`title`=?,`localPath`=?,`extension`=?,`type`=?,`relId`=? WHERE `id`=? AND `scId`=? AND `modelClass`=?";
  }
}
