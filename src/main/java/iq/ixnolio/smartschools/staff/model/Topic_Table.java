/*
 * Maps Topic objects to rows of the TeacherTopics SQLite table for DBFlow, whose ModelAdapter
 * calls these methods when saving, loading, updating, deleting or checking a Topic. The five
 * Property constants name the columns for queries and for getProperty lookups. The bind methods
 * copy model fields into prepared statements in the exact placeholder order of the SQL strings at
 * the end of the class. Rows are keyed by id, scId and tpyId together, so delete, update, exists
 * and the primary clause all match on those three columns.
 */
package iq.ixnolio.smartschools.staff.model;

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
  public static final Property<Long> id = new Property<Long>(Topic.class, "id");

  public static final Property<String> scId = new Property<String>(Topic.class, "scId");

  public static final Property<String> name = new Property<String>(Topic.class, "name");

  public static final Property<String> topic = new Property<String>(Topic.class, "topic");

  public static final Property<Long> tpyId = new Property<Long>(Topic.class, "tpyId");

  /**
   * Column order here matches the column list in the insert and create statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,scId,name,topic,tpyId};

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
  public final Property getProperty(String columnName) {
    // Quoting first lets both a bare name and an already quoted name reach the cases; for example
    // "tpyId" becomes "`tpyId`" and returns tpyId, while any other name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":
        return id;
      case "`scId`":
        return scId;
      case "`name`":
        return name;
      case "`topic`":
        return topic;
      case "`tpyId`":
        return tpyId;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      Topic model) {
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`name`", model.name);
    values.put("`topic`", model.topic);
    values.put("`tpyId`", model.tpyId);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Topic model, int start) {
    // Positions are offset by start so these five values can follow earlier bindings: with start
    // 0, id lands at placeholder 1 and tpyId at 5; with start 3, they land at 4 and 8.
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId);
    statement.bindStringOrNull(3 + start, model.name);
    statement.bindStringOrNull(4 + start, model.topic);
    statement.bindLong(5 + start, model.tpyId);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Topic model) {
    // Placeholders 1 to 5 fill the SET list and 6 to 8 fill the WHERE key, all taken from the same
    // model, so the row is found by the model's current id, scId and tpyId.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.name);
    statement.bindStringOrNull(4, model.topic);
    statement.bindLong(5, model.tpyId);
    statement.bindLong(6, model.id);
    statement.bindStringOrNull(7, model.scId);
    statement.bindLong(8, model.tpyId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Topic model) {
    // Binding order id, scId, tpyId follows the WHERE clause of getDeleteStatementQuery.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindLong(3, model.tpyId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Topic model) {
    // Each read falls back to a default when the column is absent from the cursor or holds null,
    // rather than failing.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.name = cursor.getStringOrDefault("name");
    model.topic = cursor.getStringOrDefault("topic");
    model.tpyId = cursor.getLongOrDefault("tpyId");
  }

  @Override
  public final boolean exists(Topic model, DatabaseWrapper wrapper) {
    // Counts rows matching the three key columns and reports whether any exist.
    return SQLite.selectCountOf().from(Topic.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Topic model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    clause.and(tpyId.eq(model.tpyId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `TeacherTopics`(`id`,`scId`,`name`,`topic`,`tpyId`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `TeacherTopics`(`id` INTEGER, `scId` TEXT, `name` TEXT, `topic` TEXT, `tpyId` INTEGER, PRIMARY KEY(`id`, `scId`, `tpyId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `TeacherTopics` WHERE `id`=? AND `scId`=? AND `tpyId`=?";
  }

  @Override
  public final String getTableName() {
    return "`TeacherTopics`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `TeacherTopics` SET `id`=?,`scId`=?,`name`=?,`topic`=?,`tpyId`=? WHERE `id`=? AND `scId`=? AND `tpyId`=?";
  }
}
