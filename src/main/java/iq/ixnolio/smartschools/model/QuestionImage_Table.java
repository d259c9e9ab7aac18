/*
 * Maps QuestionImage to the `tQuestionImage` SQLite table for DBFlow, keyed by the triple id, scId
 * and url, where id and scId are inherited fields of the model. Scalar fields are bound column by
 * column in the order of ALL_COLUMN_PROPERTIES and the INSERT text. The attached UploadableItem is
 * stored only as its guid, turned into a database value by the UUID converter taken from the
 * DatabaseHolder in the constructor. saveForeignKeys saves that item through its own save call,
 * and loading a row runs a second query to fetch the item back by guid.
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

public final class QuestionImage_Table extends ModelAdapter<QuestionImage> {

  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(QuestionImage.class, "id");

  /**
   * Primary Key
   */
  public static final Property<String> scId = new Property<String>(QuestionImage.class, "scId");

  /**
   * Primary Key
   */
  public static final Property<String> url = new Property<String>(QuestionImage.class, "url");

  public static final Property<String> title = new Property<String>(QuestionImage.class, "title");

  public static final Property<String> localPath = new Property<String>(QuestionImage.class, "localPath");

  public static final Property<Long> tpyId = new Property<Long>(QuestionImage.class, "tpyId");

  public static final Property<Long> spyId = new Property<Long>(QuestionImage.class, "spyId");

  public static final Property<Long> questionId = new Property<Long>(QuestionImage.class, "questionId");

  /**
   * Holds the attached item's guid, not the item itself; the column is a TEXT foreign key to
   * UploadableItem's guid column.
   */
  public static final Property<UUID> uploadableItem_guid = new Property<UUID>(QuestionImage.class, "uploadableItem_guid");

  /**
   * In table column order, and returned as one shared static array by getAllColumnProperties.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,url,title,localPath,tpyId,spyId,questionId,uploadableItem_guid};

  /**
   * Converts between UUID and its stored form. It is looked up once in the constructor and used
   * both when writing and when reading the guid column.
   */
  private final UUIDConverter uuidConverter;

  public QuestionImage_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast needs the holder's converter for UUID to be a UUIDConverter; any other type fails
    // here with ClassCastException.
    uuidConverter = (UUIDConverter) holder.getTypeConverterForClass(UUID.class);
  }

  @Override
  public final Class<QuestionImage> getModelClass() {
    return QuestionImage.class;
  }

  @Override
  public final QuestionImage newInstance() {
    return new QuestionImage();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Backticks are added only when missing, so "url" and "`url`" both match. An unknown or
    // wrong-case name throws.
    final String quoted = QueryBuilder.quoteIfNeeded(columnName);
    switch (quoted) {
      case "`id`":
        return id;
      case "`scId`":
        return scId;
      case "`url`":
        return url;
      case "`title`":
        return title;
      case "`localPath`":
        return localPath;
      case "`tpyId`":
        return tpyId;
      case "`spyId`":
        return spyId;
      case "`questionId`":
        return questionId;
      case "`uploadableItem_guid`":
        return uploadableItem_guid;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void saveForeignKeys(QuestionImage model, DatabaseWrapper wrapper) {
    // Nothing is saved when no item is attached. Otherwise the item is saved with the same
    // DatabaseWrapper as the image row.
    if (model.uploadableItem != null) {
      model.uploadableItem.save(wrapper);
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, QuestionImage model) {
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`url`", model.getUrl());
    values.put("`title`", model.getTitle());
    values.put("`localPath`", model.getLocalPath());
    values.put("`tpyId`", model.getTpyId());
    values.put("`spyId`", model.getSpyId());
    values.put("`questionId`", model.getQuestionId());
    // A missing item and an item whose guid is null both end up as NULL in uploadableItem_guid.
    // Otherwise the UUID goes through uuidConverter.
    if (model.uploadableItem != null) {
      values.put("`uploadableItem_guid`", model.uploadableItem != null && model.uploadableItem.getGuid() != null
        ? uuidConverter.getDBValue(model.uploadableItem.getGuid()) : null);
    } else {
      values.putNull("`uploadableItem_guid`");
    }
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, QuestionImage model, int start) {
    // Slots start+1 to start+9 follow getCompiledStatementQuery. With start 0, id is slot 1 and
    // the guid is slot 9.
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId);
    statement.bindStringOrNull(3 + start, model.getUrl());
    statement.bindStringOrNull(4 + start, model.getTitle());
    statement.bindStringOrNull(5 + start, model.getLocalPath());
    statement.bindLong(6 + start, model.getTpyId());
    statement.bindLong(7 + start, model.getSpyId());
    statement.bindLong(8 + start, model.getQuestionId());
    // The guid follows the same NULL rule as in bindToInsertValues.
    if (model.uploadableItem != null) {
      statement.bindStringOrNull(9 + start, model.uploadableItem != null && model.uploadableItem.getGuid() != null ? uuidConverter.getDBValue(model.uploadableItem.getGuid()) : null);
    } else {
      statement.bindNull(9 + start);
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, QuestionImage model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.getUrl());
    statement.bindStringOrNull(4, model.getTitle());
    statement.bindStringOrNull(5, model.getLocalPath());
    statement.bindLong(6, model.getTpyId());
    statement.bindLong(7, model.getSpyId());
    statement.bindLong(8, model.getQuestionId());
    if (model.uploadableItem != null) {
      statement.bindStringOrNull(9, model.uploadableItem != null && model.uploadableItem.getGuid() != null ? uuidConverter.getDBValue(model.uploadableItem.getGuid()) : null);
    } else {
      statement.bindNull(9);
    }
    // Slots 10 to 12 are the WHERE key, taken from the model's current id, scId and url. Changing
    // url on a loaded model therefore makes the update look for a row with the new url.
    statement.bindLong(10, model.id);
    statement.bindStringOrNull(11, model.scId);
    statement.bindStringOrNull(12, model.getUrl());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, QuestionImage model) {
    // Three key values for the three ? of getDeleteStatementQuery, in the order id, scId, url.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.getUrl());
  }

  @Override
  public final String getCreationQuery() {
    // The referenced table name is resolved through FlowManager each time this string is built. NO
    // ACTION on update and delete means SQLite neither rewrites nor clears uploadableItem_guid
    // when the referenced item row changes.
    return "CREATE TABLE IF NOT EXISTS `tQuestionImage`(`id` INTEGER, `scId` TEXT, `url` TEXT, `title` TEXT, `localPath` TEXT, `tpyId` INTEGER, `spyId` INTEGER, `questionId` INTEGER, `uploadableItem_guid` TEXT, PRIMARY KEY(`id`, `scId`, `url`), FOREIGN KEY(`uploadableItem_guid`) REFERENCES "+ FlowManager.getTableName(UploadableItem.class) + "(`guid`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, QuestionImage model) {
    // Scalar columns fall back to defaults when absent from the cursor or NULL.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setUrl(cursor.getStringOrDefault("url"));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setLocalPath(cursor.getStringOrDefault("localPath"));
    model.setTpyId(cursor.getLongOrDefault("tpyId"));
    model.setSpyId(cursor.getLongOrDefault("spyId"));
    model.setQuestionId(cursor.getLongOrDefault("questionId"));
    // -1 means the cursor has no guid column. That case and a NULL guid both leave uploadableItem
    // null.
    int index_uploadableItem_guid = cursor.getColumnIndex("uploadableItem_guid");
    if (index_uploadableItem_guid != -1 && !cursor.isNull(index_uploadableItem_guid)) {
      // Runs one extra single-row query per loaded image, after turning the stored string back
      // into a UUID. querySingle gives null when no UploadableItem has that guid, so the field can
      // be null even with a guid stored.
      model.uploadableItem = SQLite.select()
      .from(UploadableItem.class)
      .where()
      .and(UploadableItem_Table.guid.eq(uuidConverter.getModelValue(cursor.getString(index_uploadableItem_guid))))
      .querySingle();
    } else {
      model.uploadableItem = null;
    }
  }

  @Override
  public final boolean exists(QuestionImage model, DatabaseWrapper wrapper) {
    // True when at least one row has the same id, scId and url.
    return SQLite.selectCountOf()
    .from(QuestionImage.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(QuestionImage model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The three key columns are joined with AND, matching the table's composite primary key.
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    clause.and(url.eq(model.getUrl()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `tQuestionImage`(`id`,`scId`,`url`,`title`,`localPath`,`tpyId`,`spyId`,`questionId`,`uploadableItem_guid`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `tQuestionImage` WHERE `id`=? AND `scId`=? AND `url`=?";
  }

  @Override
  public final String getTableName() {
    // Every SQL string in this adapter uses this table name, which differs from the class name.
    return "`tQuestionImage`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Twelve placeholders: nine SET values, then id, scId and url for the WHERE clause.
    return "UPDATE `tQuestionImage` SET `id`=?,`scId`=?,`url`=?,`title`=?,`localPath`=?,`tpyId`=?,`spyId`=?,`questionId`=?,`uploadableItem_guid`=? WHERE `id`=? AND `scId`=? AND `url`=?";
  }
}
