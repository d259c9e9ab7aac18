/*
 * Maps Topic objects to and from the `Topic` SQLite table for DBFlow's ModelAdapter. The static
 * Property fields name the six columns, and the bind methods copy a Topic's fields into insert,
 * update and delete statements in the same column order as the SQL strings at the bottom.
 * loadFromCursor copies a row back into a Topic. Rows are identified by the four-column key of id,
 * scId, personId and yearId, which getPrimaryConditionClause, the delete query and the WHERE part
 * of the update all use. Changing a column means changing the Property fields, the bind methods,
 * the cursor read and every SQL string together.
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

public final class Topic_Table extends ModelAdapter<Topic> {


  public static final Property<Long> id = new Property<>(Topic.class, "id");

  public static final Property<String> scId = new Property<>(Topic.class, "scId");

  public static final Property<String> name = new Property<>(Topic.class, "name");

  public static final Property<String> topic = new Property<>(Topic.class, "topic");

  public static final Property<Long> personId = new Property<>(Topic.class, "personId");

  public static final Property<Integer> yearId = new Property<>(Topic.class, "yearId");

  /**
   * The order here matches the column order of the insert and creation queries, and
   * getAllColumnProperties hands out this same shared array.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, name, topic, personId, yearId};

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
    // The name is quoted with backticks first, so "name" and "`name`" reach the same case, while
    // any unknown name falls to the default and throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`topic`": {
        return topic;
      }
      case "`yearId`": {
        return yearId;
      }
      case "`name`": {
        return name;
      }
      case "`scId`": {
        return scId;
      }
      case "`personId`": {
        return personId;
      }
      case "`id`": {
        return id;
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
  public final void bindToInsertValues(ContentValues values, Topic model) {
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`name`", model.getName());
    values.put("`topic`", model.getTopic());
    values.put("`personId`", model.getPersonId());
    values.put("`yearId`", model.getYearId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Topic model, int start) {
    // start shifts every index, so with start 0 the six values fill placeholders 1 to 6 of
    // getCompiledStatementQuery in its column order.
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId);
    statement.bindStringOrNull(3 + start, model.getName());
    statement.bindStringOrNull(4 + start, model.getTopic());
    statement.bindLong(5 + start, model.getPersonId());
    statement.bindLong(6 + start, model.getYearId());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Topic model) {
    // Indexes 1 to 6 fill the SET list and 7 to 10 fill the WHERE key; both come from the same
    // model, so the row is matched by the model's current id, scId, personId and yearId.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.getName());
    statement.bindStringOrNull(4, model.getTopic());
    statement.bindLong(5, model.getPersonId());
    statement.bindLong(6, model.getYearId());
    statement.bindLong(7, model.id);
    statement.bindStringOrNull(8, model.scId);
    statement.bindLong(9, model.getPersonId());
    statement.bindLong(10, model.getYearId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Topic model) {
    // Bound in the order of the WHERE clause in getDeleteStatementQuery: id, scId, personId,
    // yearId.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindLong(3, model.getPersonId());
    statement.bindLong(4, model.getYearId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Topic model) {
    // The OrDefault reads give the type's default, 0 or null, when a column is null or not in the
    // cursor, so a partial projection still loads.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setName(cursor.getStringOrDefault("name"));
    model.setTopic(cursor.getStringOrDefault("topic"));
    model.setPersonId(cursor.getLongOrDefault("personId"));
    model.setYearId(cursor.getIntOrDefault("yearId"));
  }

  @Override
  public final boolean exists(Topic model, DatabaseWrapper wrapper) {
    // Counts the rows that match all four key columns, and hasData reports whether any row
    // matched.
    return SQLite.selectCountOf()
    .from(Topic.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Topic model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    clause.and(personId.eq(model.getPersonId()));
    clause.and(yearId.eq(model.getYearId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Topic`(`id`,`scId`,`name`,`topic`,`personId`,`yearId`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Because the primary key is composite, two topics may share an id as long as scId, personId
    // or yearId differ.
    return "CREATE TABLE IF NOT EXISTS `Topic`(`id` INTEGER, `scId` TEXT, `name` TEXT, `topic` TEXT, `personId` INTEGER, `yearId` INTEGER, PRIMARY KEY(`id`, `scId`, `personId`, `yearId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Topic` WHERE `id`=? AND `scId`=? AND `personId`=? AND `yearId`=?";
  }

  @Override
  public final String getTableName() {
    return "`Topic`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Topic` SET `id`=?,`scId`=?,`name`=?,`topic`=?,`personId`=?,`yearId`=? WHERE `id`=? AND `scId`=? AND `personId`=? AND `yearId`=?";
  }
}
