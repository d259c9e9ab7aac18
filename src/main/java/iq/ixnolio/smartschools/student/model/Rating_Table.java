/*
 * Maps Rating objects to and from the `Rating` SQLite table for DBFlow, with the same structure as
 * the Quiz adapter. It has column properties for queries, binders that fill insert, update and
 * delete statements, and a cursor loader that rebuilds a model. The key here is only id plus scId.
 * spyId is stored as an ordinary column, so it is written on insert and update but plays no part
 * in exists, delete or the update's WHERE clause. The binding order in each method must keep
 * matching the column order in its SQL string.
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

public final class Rating_Table extends ModelAdapter<Rating> {
  public static final Property<Long> id = new Property<>(Rating.class, "id");

  public static final Property<String> scId = new Property<>(Rating.class, "scId");

  public static final Property<Long> spyId = new Property<>(Rating.class, "spyId");

  public static final Property<Long> date = new Property<>(Rating.class, "date");

  public static final Property<Long> value = new Property<>(Rating.class, "value");

  public static final Property<String> rating = new Property<>(Rating.class, "rating");

  public static final Property<Boolean> seen = new Property<>(Rating.class, "seen");

  /**
   * The column order here matches the insert and update SQL and the positions used by the binders.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, spyId, date, value, rating, seen};

  public Rating_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Rating> getModelClass() {
    return Rating.class;
  }

  @Override
  public final Rating newInstance() {
    return new Rating();
  }

  @Override
  public final Property getProperty(String $name) {
    // Accepts bare or backticked names: "value" becomes "`value`" and returns the value property.
    // Unknown names throw IllegalArgumentException.
    $name = QueryBuilder.quoteIfNeeded($name);
    switch ($name) {
      case "`spyId`":
        return spyId;
      case "`value`":
        return value;
      case "`date`":
        return date;
      case "`scId`":
        return scId;
      case "`seen`":
        return seen;
      case "`id`":
        return id;
      case "`rating`":
        return rating;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Rating model) {
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`spyId`", model.getSpyId());
    values.put("`date`", model.getDate());
    values.put("`value`", model.getValue());
    values.put("`rating`", model.getRating());

    // seen is stored in an INTEGER column as 1 or 0.
    values.put("`seen`", model.isSeen() ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Rating model, int start) {
    // With start 0 this fills placeholders 1 to 7 in the order id, scId, spyId, date, value,
    // rating, seen, matching getCompiledStatementQuery.
    statement.bindLong(start + 1, model.id);
    statement.bindStringOrNull(start + 2, model.scId);
    statement.bindLong(start + 3, model.getSpyId());
    statement.bindLong(start + 4, model.getDate());
    statement.bindLong(start + 5, model.getValue());
    statement.bindStringOrNull(start + 6, model.getRating());
    statement.bindLong(start + 7, model.isSeen() ? 1 : 0);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Rating model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindLong(3, model.getSpyId());
    statement.bindLong(4, model.getDate());
    statement.bindLong(5, model.getValue());
    statement.bindStringOrNull(6, model.getRating());
    statement.bindLong(7, model.isSeen() ? 1 : 0);
    // Positions 8 and 9 are the WHERE key, bound from the same id and scId just written in the SET
    // list. A rating with id 3 and scId "b" therefore updates only the row keyed (3, "b").
    statement.bindLong(8, model.id);
    statement.bindStringOrNull(9, model.scId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Rating model) {
    // Binds only the two key columns, in the order of getDeleteStatementQuery.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Rating model) {
    // Columns that are missing or NULL fall back to the library defaults. Only seen is checked by
    // index, and it defaults to false.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setSpyId(cursor.getLongOrDefault("spyId"));
    model.setDate(cursor.getLongOrDefault("date"));
    model.setValue(cursor.getLongOrDefault("value"));
    model.setRating(cursor.getStringOrDefault("rating"));
    int index_seen = cursor.getColumnIndex("seen");
    if(index_seen != -1 && !cursor.isNull(index_seen)) {
      model.setSeen(cursor.getBoolean(index_seen));
    } else {
      model.setSeen(false);
    }
  }

  @Override
  public final boolean exists(Rating model, DatabaseWrapper wrapper) {
    // Returns true when at least one row has the model's id and scId.
    return SQLite.selectCountOf()
    .from(Rating.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Rating model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only id and scId form the key, matching PRIMARY KEY(id, scId). Two ratings with the same id
    // and scId but a different spyId are treated as the same row.
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Rating`(`id`,`scId`,`spyId`,`date`,`value`,`rating`,`seen`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // spyId is left out of the primary key here, unlike in the Quiz table.
    return "CREATE TABLE IF NOT EXISTS `Rating`(`id` INTEGER, `scId` TEXT, `spyId` INTEGER, `date` INTEGER, `value` INTEGER, `rating` TEXT, `seen` INTEGER, PRIMARY KEY(`id`, `scId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Rating` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getTableName() {
    return "`Rating`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Rating` SET `id`=?,`scId`=?,`spyId`=?,`date`=?,`value`=?,`rating`=?,`seen`=? WHERE `id`=? AND `scId`=?";
  }
}
