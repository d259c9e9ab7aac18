/*
 * Maps Topic objects to rows of the DriverTopics SQLite table through DBFlow's ModelAdapter. Rows
 * are keyed by the three columns id, scId and dpyId, so the same id and scId pair may appear once
 * for each dpyId. The five columns keep one order across ALL_COLUMN_PROPERTIES, the insert and
 * creation SQL and the bind methods. Exists, update and delete all match on the full three-part
 * key.
 */
package iq.ixnolio.smartschools.driver.model;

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

public final class Topic_Table extends ModelAdapter<Topic> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(Topic.class, "id");

  /**
   * Primary Key
   */
  public static final Property<String> scId = new Property<String>(Topic.class, "scId");

  public static final Property<String> name = new Property<String>(Topic.class, "name");

  public static final Property<String> topic = new Property<String>(Topic.class, "topic");

  /**
   * Primary Key
   */
  public static final Property<Long> dpyId = new Property<Long>(Topic.class, "dpyId");

  /**
   * Entry i here is placeholder i+1 of the insert statement; for example, dpyId is fifth and binds
   * at 5 + start.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, name, topic, dpyId};

  public Topic_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Topic> getModelClass() {
    return Topic.class;
  }

  @Override
  public final Topic newInstance() {
    return new Topic();
  }

  @Override
  public final Property getProperty(String name) {
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`scId`": {
        return scId;
      }
      case "`name`": {
        // Qualified because the method parameter name shadows the static column field; a bare name
        // here would refer to the String argument, which cannot be returned as a Property.
        return Topic_Table.name;
      }
      case "`topic`": {
        return topic;
      }
      case "`dpyId`": {
        return dpyId;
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

  /**
   * Mirrors bindToInsertStatement for insert paths that use ContentValues, writing all five
   * columns including dpyId.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, Topic model) {
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`name`", model.name);
    values.put("`topic`", model.topic);
    values.put("`dpyId`", model.dpyId);
  }

  /**
   * start offsets all five indexes so these values can follow placeholders the caller bound
   * earlier; with start 0 they fill 1 to 5.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Topic model, int start) {
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId);
    statement.bindStringOrNull(3 + start, model.name);
    statement.bindStringOrNull(4 + start, model.topic);
    statement.bindLong(5 + start, model.dpyId);
  }

  /**
   * Binds 8 placeholders: 1 to 5 are the SET values, and 6 to 8 are the id, scId and dpyId of the
   * WHERE clause. Because both come from the same fields, only the row with the key the model
   * holds now is changed.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Topic model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.name);
    statement.bindStringOrNull(4, model.topic);
    statement.bindLong(5, model.dpyId);
    statement.bindLong(6, model.id);
    statement.bindStringOrNull(7, model.scId);
    statement.bindLong(8, model.dpyId);
  }

  /**
   * The three bindings fill the three placeholders of getDeleteStatementQuery in order.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Topic model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindLong(3, model.dpyId);
  }

  /**
   * Reads each value by column name, so the cursor's column order does not matter; missing or null
   * columns get the getters' defaults.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, Topic model) {
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.name = cursor.getStringOrDefault("name");
    model.topic = cursor.getStringOrDefault("topic");
    model.dpyId = cursor.getLongOrDefault("dpyId");
  }

  @Override
  public final boolean exists(Topic model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(Topic.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Includes dpyId, so exists finds a row only when all three key parts match, the same condition
   * the update and delete SQL use.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(Topic model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    clause.and(dpyId.eq(model.dpyId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DriverTopics`(`id`,`scId`,`name`,`topic`,`dpyId`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `DriverTopics`(`id` INTEGER, `scId` TEXT, `name` TEXT, `topic` TEXT, `dpyId` INTEGER, PRIMARY KEY(`id`, `scId`, `dpyId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DriverTopics` WHERE `id`=? AND `scId`=? AND `dpyId`=?";
  }

  /**
   * The table name differs from the model class name Topic, so SQL written by hand must use
   * DriverTopics.
   */
  @Override
  public final String getTableName() {
    return "`DriverTopics`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `DriverTopics` SET `id`=?,`scId`=?,`name`=?,`topic`=?,`dpyId`=? WHERE `id`=? AND `scId`=? AND `dpyId`=?";
  }
}
