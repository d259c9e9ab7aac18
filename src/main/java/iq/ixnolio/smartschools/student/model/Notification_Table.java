/*
 * Maps Notification objects to and from rows of the SQLite table `Notification` through the DBFlow
 * ModelAdapter contract. The static Property fields name the sixteen columns for building queries.
 * The bind methods copy a model's fields into insert, update and delete statements, whose
 * placeholder order is fixed by the SQL strings returned at the end. loadFromCursor copies a row
 * back into a model. A row is identified by id, scId and spyId together, and the primary condition
 * clause, the delete query and the update's WHERE part all use that triple.
 */
package iq.ixnolio.smartschools.student.model;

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

public final class Notification_Table extends ModelAdapter<Notification> {
  public static final Property<Long> id = new Property<Long>(Notification.class, "id");

  public static final Property<String> scId = new Property<String>(Notification.class, "scId");

  public static final Property<String> title = new Property<String>(Notification.class, "title");

  public static final Property<String> message = new Property<String>(Notification.class, "message");

  public static final Property<Long> topicId = new Property<Long>(Notification.class, "topicId");

  public static final Property<String> topicName = new Property<String>(Notification.class, "topicName");

  public static final Property<Long> tpyId = new Property<Long>(Notification.class, "tpyId");

  public static final Property<String> senderName = new Property<String>(Notification.class, "senderName");

  public static final Property<Integer> yearId = new Property<Integer>(Notification.class, "yearId");

  public static final Property<Long> date = new Property<Long>(Notification.class, "date");

  public static final Property<Long> u_date = new Property<Long>(Notification.class, "u_date");

  public static final Property<Long> spyId = new Property<Long>(Notification.class, "spyId");

  public static final Property<Integer> type = new Property<Integer>(Notification.class, "type");

  public static final Property<Boolean> seen = new Property<Boolean>(Notification.class, "seen");

  public static final Property<Boolean> has_images = new Property<Boolean>(Notification.class, "has_images");

  public static final Property<Boolean> trimmed = new Property<Boolean>(Notification.class, "trimmed");

  /**
   * The order here matches the CREATE TABLE and INSERT column lists, so entry i of this array
   * corresponds to placeholder i+1 of the insert query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,title,message,topicId,topicName,tpyId,senderName,yearId,date,u_date,spyId,type,seen,has_images,trimmed};

  public Notification_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Notification> getModelClass() {
    return Notification.class;
  }

  @Override
  public final Notification newInstance() {
    return new Notification();
  }

  @Override
  public final Property getProperty(String name) {
    // The name is backtick-quoted unless it already is, so both "title" and "`title`" reach the
    // `title` case below.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`scId`": {
        return scId;
      }
      case "`title`": {
        return title;
      }
      case "`message`": {
        return message;
      }
      case "`topicId`": {
        return topicId;
      }
      case "`topicName`": {
        return topicName;
      }
      case "`tpyId`": {
        return tpyId;
      }
      case "`senderName`": {
        return senderName;
      }
      case "`yearId`": {
        return yearId;
      }
      case "`date`": {
        return date;
      }
      case "`u_date`": {
        return u_date;
      }
      case "`spyId`": {
        return spyId;
      }
      case "`type`": {
        return type;
      }
      case "`seen`": {
        return seen;
      }
      case "`has_images`": {
        return has_images;
      }
      case "`trimmed`": {
        return trimmed;
      }
      // A misspelled name or a column of another table ends here, so callers get an exception
      // rather than a null property.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * The keys carry the same backticks as the SQL strings. Booleans are stored as 1 or 0 because
   * the table keeps them in INTEGER columns.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, Notification model) {
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`title`", model.getTitle());
    values.put("`message`", model.getMessage());
    values.put("`topicId`", model.getTopicId());
    values.put("`topicName`", model.getTopicName());
    values.put("`tpyId`", model.getTpyId());
    values.put("`senderName`", model.getSenderName());
    values.put("`yearId`", model.getYearId());
    values.put("`date`", model.getDate());
    values.put("`u_date`", model.getU_date());
    values.put("`spyId`", model.getSpyId());
    values.put("`type`", model.getType());
    values.put("`seen`", model.isSeen() ? 1 : 0);
    values.put("`has_images`", model.isHas_images() ? 1 : 0);
    values.put("`trimmed`", model.isTrimmed() ? 1 : 0);
  }

  /**
   * Binds the sixteen values in the exact column order of getCompiledStatementQuery. start shifts
   * every index: with start 0, id goes to placeholder 1 and trimmed to 16. String fields use
   * bindStringOrNull, so a null field is written as SQL NULL.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Notification model,
      int start) {
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId);
    statement.bindStringOrNull(3 + start, model.getTitle());
    statement.bindStringOrNull(4 + start, model.getMessage());
    statement.bindLong(5 + start, model.getTopicId());
    statement.bindStringOrNull(6 + start, model.getTopicName());
    statement.bindLong(7 + start, model.getTpyId());
    statement.bindStringOrNull(8 + start, model.getSenderName());
    statement.bindLong(9 + start, model.getYearId());
    statement.bindLong(10 + start, model.getDate());
    statement.bindLong(11 + start, model.getU_date());
    statement.bindLong(12 + start, model.getSpyId());
    statement.bindLong(13 + start, model.getType());
    statement.bindLong(14 + start, model.isSeen() ? 1 : 0);
    statement.bindLong(15 + start, model.isHas_images() ? 1 : 0);
    statement.bindLong(16 + start, model.isTrimmed() ? 1 : 0);
  }

  /**
   * Fills getUpdateStatementQuery. Placeholders 1 to 16 are the new values in column order, and 17
   * to 19 are the WHERE key.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Notification model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.getTitle());
    statement.bindStringOrNull(4, model.getMessage());
    statement.bindLong(5, model.getTopicId());
    statement.bindStringOrNull(6, model.getTopicName());
    statement.bindLong(7, model.getTpyId());
    statement.bindStringOrNull(8, model.getSenderName());
    statement.bindLong(9, model.getYearId());
    statement.bindLong(10, model.getDate());
    statement.bindLong(11, model.getU_date());
    statement.bindLong(12, model.getSpyId());
    statement.bindLong(13, model.getType());
    statement.bindLong(14, model.isSeen() ? 1 : 0);
    statement.bindLong(15, model.isHas_images() ? 1 : 0);
    statement.bindLong(16, model.isTrimmed() ? 1 : 0);
    // The WHERE key is read from the same model as the SET values. The row updated is therefore
    // the one whose id, scId and spyId equal the model's current values, so changing a key field
    // before updating targets a different row.
    statement.bindLong(17, model.id);
    statement.bindStringOrNull(18, model.scId);
    statement.bindLong(19, model.getSpyId());
  }

  /**
   * Binds only the key triple, in the order id, scId, spyId that getDeleteStatementQuery expects.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Notification model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindLong(3, model.getSpyId());
  }

  /**
   * Columns are read by name, so their order in the cursor does not matter. The OrDefault getters
   * fall back to a default value when a column is absent or NULL.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, Notification model) {
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setMessage(cursor.getStringOrDefault("message"));
    model.setTopicId(cursor.getLongOrDefault("topicId"));
    model.setTopicName(cursor.getStringOrDefault("topicName"));
    model.setTpyId(cursor.getLongOrDefault("tpyId"));
    model.setSenderName(cursor.getStringOrDefault("senderName"));
    model.setYearId(cursor.getIntOrDefault("yearId"));
    model.setDate(cursor.getLongOrDefault("date"));
    model.setU_date(cursor.getLongOrDefault("u_date"));
    model.setSpyId(cursor.getLongOrDefault("spyId"));
    model.setType(cursor.getIntOrDefault("type"));
    // Booleans are read by index with an explicit check. A column missing from the cursor (index
    // -1) or holding NULL yields false, so a query that omits seen still produces a usable model.
    int index_seen = cursor.getColumnIndex("seen");
    if (index_seen != -1 && !cursor.isNull(index_seen)) {
      model.setSeen(cursor.getBoolean(index_seen));
    } else {
      model.setSeen(false);
    }
    int index_has_images = cursor.getColumnIndex("has_images");
    if (index_has_images != -1 && !cursor.isNull(index_has_images)) {
      model.setHas_images(cursor.getBoolean(index_has_images));
    } else {
      model.setHas_images(false);
    }
    int index_trimmed = cursor.getColumnIndex("trimmed");
    if (index_trimmed != -1 && !cursor.isNull(index_trimmed)) {
      model.setTrimmed(cursor.getBoolean(index_trimmed));
    } else {
      model.setTrimmed(false);
    }
  }

  /**
   * Counts rows matching the key triple and returns true when at least one row shares this model's
   * id, scId and spyId.
   */
  @Override
  public final boolean exists(Notification model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf().from(Notification.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Builds `id`=? AND `scId`=? AND `spyId`=?, mirroring the composite primary key. All three must
   * match.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(Notification model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    clause.and(spyId.eq(model.getSpyId()));
    return clause;
  }

  /**
   * Sixteen placeholders, one per column, which bindToInsertStatement fills in the same order.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Notification`(`id`,`scId`,`title`,`message`,`topicId`,`topicName`,`tpyId`,`senderName`,`yearId`,`date`,`u_date`,`spyId`,`type`,`seen`,`has_images`,`trimmed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Because of the composite PRIMARY KEY, two rows may share an id as long as scId or spyId
   * differs.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Notification`(`id` INTEGER, `scId` TEXT, `title` TEXT, `message` TEXT, `topicId` INTEGER, `topicName` TEXT, `tpyId` INTEGER, `senderName` TEXT, `yearId` INTEGER, `date` INTEGER, `u_date` INTEGER, `spyId` INTEGER, `type` INTEGER, `seen` INTEGER, `has_images` INTEGER, `trimmed` INTEGER, PRIMARY KEY(`id`, `scId`, `spyId`))";
  }

  /**
   * The key placeholders appear in the order that bindToDeleteStatement binds them.
   */
  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Notification` WHERE `id`=? AND `scId`=? AND `spyId`=?";
  }

  @Override
  public final String getTableName() {
    return "`Notification`";
  }

  /**
   * Nineteen placeholders: sixteen SET values followed by the three WHERE key values, matching
   * bindToUpdateStatement index for index.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Notification` SET `id`=?,`scId`=?,`title`=?,`message`=?,`topicId`=?,`topicName`=?,`tpyId`=?,`senderName`=?,`yearId`=?,`date`=?,`u_date`=?,`spyId`=?,`type`=?,`seen`=?,`has_images`=?,`trimmed`=? WHERE `id`=? AND `scId`=? AND `spyId`=?";
  }
}
