/*
 * Maps SchoolMarkString objects to and from rows of the school_mark_strings table. It supplies the
 * SQL text for create, insert, update and delete, binds model fields to the ? placeholders of
 * those statements, and copies cursor rows into a model obtained from newInstance. Rows are keyed
 * by the pair id and scId, so update, delete, exists and getPrimaryConditionClause all match on
 * both values. The column order id, scId, string, typeId, min, max is shared by the creation
 * query, the insert and update queries, ALL_COLUMN_PROPERTIES and the statement binders, so a
 * column added or moved must change in each of them together.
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

public final class SchoolMarkString_Table extends ModelAdapter<SchoolMarkString> {


  /**
   * Typed column handles for building query conditions; id and scId together form the row key.
   */
  public static final Property<Long> id = new Property<>(SchoolMarkString.class, "id");

  public static final Property<String> scId = new Property<>(SchoolMarkString.class, "scId");

  public static final Property<String> string = new Property<>(SchoolMarkString.class, "string");

  public static final Property<Integer> typeId = new Property<>(SchoolMarkString.class, "typeId");

  public static final Property<Float> min = new Property<>(SchoolMarkString.class, "min");

  public static final Property<Float> max = new Property<>(SchoolMarkString.class, "max");

  /**
   * Kept in table column order; getAllColumnProperties hands out this very array, not a copy.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, string, typeId, min, max};

  public SchoolMarkString_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SchoolMarkString> getModelClass() {
    return SchoolMarkString.class;
  }

  @Override
  public final String getCreationQuery() {
    // With a composite key the same id may appear once for each distinct scId; min and max are
    // stored as REAL.
    return "CREATE TABLE IF NOT EXISTS `school_mark_strings`(`id` INTEGER, `scId` TEXT, `string` TEXT, `typeId` INTEGER, `min` REAL, `max` REAL, PRIMARY KEY(`id`, `scId`))";
  }

  @Override
  public final String getTableName() {
    return "`school_mark_strings`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Eight placeholders in all: six for the SET list, then two for the WHERE key.
    return "UPDATE `school_mark_strings` SET `id`=?,`scId`=?,`string`=?,`typeId`=?,`min`=?,`max`=? WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `school_mark_strings`(`id`,`scId`,`string`,`typeId`,`min`,`max`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `school_mark_strings` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final Property getProperty(String columnName) {
    // The name is brought to its backtick-quoted form so a plain name such as min and a quoted one
    // reach the same case.
    String column = QueryBuilder.quoteIfNeeded(columnName);
    switch (column) {
      case "`id`": {
        return id;
      }
      case "`scId`": {
        return scId;
      }
      case "`string`": {
        return string;
      }
      case "`typeId`": {
        return typeId;
      }
      case "`min`": {
        return min;
      }
      case "`max`": {
        return max;
      }
      default: {
        // An unknown column raises instead of returning null, so a name from another table fails
        // at once.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      SchoolMarkString model, int start) {
    // Indexes are offset by start, so the six values fill placeholders start+1 to start+6; with
    // start 0 they match the six ? of the insert query in column order. The float min and max are
    // widened to double and the int typeId to long.
    statement.bindLong(start + 1, model.id);
    statement.bindStringOrNull(start + 2, model.scId);
    statement.bindStringOrNull(start + 3, model.getString());
    statement.bindLong(start + 4, model.getTypeId());
    statement.bindDouble(start + 5, model.getMin());
    statement.bindDouble(start + 6, model.getMax());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      SchoolMarkString model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.getString());
    statement.bindLong(4, model.getTypeId());
    statement.bindDouble(5, model.getMin());
    statement.bindDouble(6, model.getMax());
    // The WHERE key comes from the same fields as the SET list, so an update only reaches the row
    // whose key already equals the model's; for id 5 and scId "a" it rewrites the row where id=5
    // AND scId='a'.
    statement.bindLong(7, model.id);
    statement.bindStringOrNull(8, model.scId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      SchoolMarkString model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, SchoolMarkString model) {
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`string`", model.getString());
    values.put("`typeId`", model.getTypeId());
    values.put("`min`", model.getMin());
    values.put("`max`", model.getMax());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SchoolMarkString model) {
    // Columns are looked up by name, so their order in the cursor does not matter; each OrDefault
    // getter falls back to a default when the column is absent or NULL.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setString(cursor.getStringOrDefault("string"));
    model.setTypeId(cursor.getIntOrDefault("typeId"));
    model.setMin(cursor.getFloatOrDefault("min"));
    model.setMax(cursor.getFloatOrDefault("max"));
  }

  @Override
  public final boolean exists(SchoolMarkString model, DatabaseWrapper wrapper) {
    // Counts rows that match the model's composite key to decide whether the model is already
    // stored.
    return SQLite.selectCountOf()
    .from(SchoolMarkString.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SchoolMarkString model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Both key parts are ANDed, so a row sharing only the id or only the scId does not match.
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final SchoolMarkString newInstance() {
    return new SchoolMarkString();
  }
}
