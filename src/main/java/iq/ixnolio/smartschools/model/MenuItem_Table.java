/*
 * Maps MenuItem objects to and from the SQLite table MenuItem for DBFlow. The static Property
 * fields name the columns for queries, the bind methods copy model values into insert, update and
 * delete statements, and loadFromCursor copies a row back into a model. Rows are keyed by the pair
 * id and scId, and each statement and condition here uses both parts. Parameter positions in every
 * bind method must line up with the column order of the SQL strings returned at the end.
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

public final class MenuItem_Table extends ModelAdapter<MenuItem> {

  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(MenuItem.class, "id");

  /**
   * This is the second part of the composite key, so one id can be stored once for each distinct
   * scId.
   */
  public static final Property<String> scId = new Property<String>(MenuItem.class, "scId");

  public static final Property<String> name = new Property<String>(MenuItem.class, "name");

  public static final Property<Integer> state = new Property<Integer>(MenuItem.class, "state");

  public static final Property<String> message = new Property<String>(MenuItem.class, "message");

  public static final Property<Integer> place = new Property<Integer>(MenuItem.class, "place");

  public static final Property<Integer> forApp = new Property<Integer>(MenuItem.class, "forApp");

  public static final Property<Integer> order = new Property<Integer>(MenuItem.class, "order");

  /**
   * The column order here matches the INSERT and CREATE statements below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,name,state,message,place,forApp,order};

  public MenuItem_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MenuItem> getModelClass() {
    return MenuItem.class;
  }

  @Override
  public final MenuItem newInstance() {
    return new MenuItem();
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting the name first lets callers pass either id or `id`. Any other name, including a
    // column of another table, throws.
    name = QueryBuilder.quoteIfNeeded(name);
    switch (name) {
      case "`id`": {
        return id;
      }
      case "`scId`": {
        return scId;
      }
      case "`name`": {
        // The class name is needed here because the parameter called name hides the static field
        // of the same name.
        return MenuItem_Table.name;
      }
      case "`state`": {
        return state;
      }
      case "`message`": {
        return message;
      }
      case "`place`": {
        return place;
      }
      case "`forApp`": {
        return forApp;
      }
      case "`order`": {
        return order;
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
  public final void bindToInsertValues(ContentValues values, MenuItem model) {
    // Only the eight table columns are written, so the model's icon and badge are dropped.
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`name`", model.getName());
    values.put("`state`", model.getState());
    values.put("`message`", model.getMessage());
    values.put("`place`", model.getPlace());
    values.put("`forApp`", model.getForApp());
    values.put("`order`", model.getOrder());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MenuItem model, int start) {
    // The positions run from start+1 to start+8. With start 0, the values fill the eight
    // placeholders of the INSERT query in column order.
    statement.bindLong(start + 1, model.id);
    statement.bindStringOrNull(start + 2, model.scId);
    statement.bindStringOrNull(start + 3, model.getName());
    statement.bindLong(start + 4, model.getState());
    statement.bindStringOrNull(start + 5, model.getMessage());
    statement.bindLong(start + 6, model.getPlace());
    statement.bindLong(start + 7, model.getForApp());
    statement.bindLong(start + 8, model.getOrder());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, MenuItem model) {
    // Parameters 1 to 8 fill the SET list and parameters 9 and 10 fill the WHERE clause. The row
    // is therefore found by the id and scId the model holds at call time, not by any earlier
    // values.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.getName());
    statement.bindLong(4, model.getState());
    statement.bindStringOrNull(5, model.getMessage());
    statement.bindLong(6, model.getPlace());
    statement.bindLong(7, model.getForApp());
    statement.bindLong(8, model.getOrder());
    statement.bindLong(9, model.id);
    statement.bindStringOrNull(10, model.scId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, MenuItem model) {
    // Binds the two key parts in the order of the WHERE clause in the DELETE query.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, MenuItem model) {
    // The OrDefault getters give 0 for numbers and null for text when a column is NULL or missing,
    // so a sparse row fills the model without throwing.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setName(cursor.getStringOrDefault("name"));
    model.setState(cursor.getIntOrDefault("state"));
    model.setMessage(cursor.getStringOrDefault("message"));
    model.setPlace(cursor.getIntOrDefault("place"));
    model.setForApp(cursor.getIntOrDefault("forApp"));
    model.setOrder(cursor.getIntOrDefault("order"));
  }

  @Override
  public final boolean exists(MenuItem model, DatabaseWrapper wrapper) {
    // Counts the rows that match both key parts, and is true when that count is above zero.
    return SQLite.selectCountOf()
    .from(MenuItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(MenuItem model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `MenuItem`(`id`,`scId`,`name`,`state`,`message`,`place`,`forApp`,`order`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The order column is always backticked because ORDER is an SQL keyword. Under the composite
    // primary key, a plain INSERT of a second row with the same id and scId is rejected.
    return "CREATE TABLE IF NOT EXISTS `MenuItem`(`id` INTEGER, `scId` TEXT, `name` TEXT, `state` INTEGER, `message` TEXT, `place` INTEGER, `forApp` INTEGER, `order` INTEGER, PRIMARY KEY(`id`, `scId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `MenuItem` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getTableName() {
    return "`MenuItem`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // This query has ten placeholders, eight in SET and two in WHERE, and bindToUpdateStatement
    // must fill them in that order.
    return "UPDATE `MenuItem` SET `id`=?,`scId`=?,`name`=?,`state`=?,`message`=?,`place`=?,`forApp`=?,`order`=? WHERE `id`=? AND `scId`=?";
  }
}
