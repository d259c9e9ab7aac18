/*
 * Maps Behavior objects to and from the SQLite `Behavior` table for DBFlow, supplying the column
 * properties, statement binding, cursor loading and the SQL text those bindings fill. Each row is
 * identified by the pair (id, scId): the primary condition clause, the delete statement and the
 * WHERE part of the update statement all use exactly those two columns. The bind methods write
 * values by position, so their order must track the placeholder order in getCompiledStatementQuery
 * and getUpdateStatementQuery. A change to a column means editing the property list, every bind
 * method, loadFromCursor and the SQL strings together.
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

public final class Behavior_Table extends ModelAdapter<Behavior> {
  public static final Property<Long> id = new Property<>(Behavior.class, "id");

  public static final Property<String> scId = new Property<>(Behavior.class, "scId");

  public static final Property<Long> spyId = new Property<>(Behavior.class, "spyId");

  public static final Property<Long> date = new Property<>(Behavior.class, "date");

  public static final Property<String> behavior = new Property<>(Behavior.class, "behavior");

  public static final Property<Boolean> seen = new Property<>(Behavior.class, "seen");

  /**
   * The order here matches the column order in the INSERT and CREATE statements below, and
   * getAllColumnProperties hands back this same array.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,spyId,date,behavior,seen};

  public Behavior_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Behavior> getModelClass() {
    return Behavior.class;
  }

  @Override
  public final Behavior newInstance() {
    return new Behavior();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks to a bare name, so "date" and "`date`" reach the same case; any
    // name that is not one of the six columns throws.
    final String nameRef = QueryBuilder.quoteIfNeeded(name);
    switch(nameRef) {
      case "`id`": {
        return id;
      }
      case "`scId`": {
        return scId;
      }
      case "`spyId`": {
        return spyId;
      }
      case "`date`": {
        return date;
      }
      case "`behavior`": {
        return behavior;
      }
      case "`seen`": {
        return seen;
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
  public final void bindToInsertValues(ContentValues values, Behavior model) {
    values.put("`id`",model.id);
    values.put("`scId`",model.scId);
    values.put("`spyId`",model.getSpyId());
    values.put("`date`",model.getDate());
    values.put("`behavior`",model.getBehavior());
    // The `seen` column is INTEGER, so the boolean is stored as 1 for true and 0 for false.
    values.put("`seen`",model.isSeen()?1:0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Behavior model, int index) {
    // Positions are offset by index so the caller can place these six values after others; with
    // index 0, id binds to 1 and seen to 6, the same order as the placeholders in
    // getCompiledStatementQuery.
    statement.bindLong(index+1,model.id);
    statement.bindStringOrNull(index+2,model.scId);
    statement.bindLong(index+3,model.getSpyId());
    statement.bindLong(index+4,model.getDate());
    statement.bindStringOrNull(index+5,model.getBehavior());
    statement.bindLong(index+6,model.isSeen()?1:0);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Behavior model) {
    // Positions 1 to 6 fill the SET list of getUpdateStatementQuery in column order.
    statement.bindLong(1,model.id);
    statement.bindStringOrNull(2,model.scId);
    statement.bindLong(3,model.getSpyId());
    statement.bindLong(4,model.getDate());
    statement.bindStringOrNull(5,model.getBehavior());
    statement.bindLong(6,model.isSeen()?1:0);
    // Positions 7 and 8 fill the WHERE key from the model's current id and scId, so the row is
    // found by the same key values it is then written with.
    statement.bindLong(7,model.id);
    statement.bindStringOrNull(8,model.scId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Behavior model) {
    // Binds the two key columns in the order of getDeleteStatementQuery, id first, then scId.
    statement.bindLong(1,model.id);
    statement.bindStringOrNull(2,model.scId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Behavior model) {
    // Absent or NULL columns fall back to the cursor's default values instead of failing.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setSpyId(cursor.getLongOrDefault("spyId"));
    model.setDate(cursor.getLongOrDefault("date"));
    model.setBehavior(cursor.getStringOrDefault("behavior"));
    // `seen` is read by index so that a missing column (index -1) or an SQL NULL both give false
    // rather than an error.
    int index_seen = cursor.getColumnIndex("seen");
    if(index_seen != -1 && !cursor.isNull(index_seen)) {
      model.setSeen(cursor.getBoolean(index_seen));
    } else {
      model.setSeen(false);
    }
  }

  @Override
  public final boolean exists(Behavior model, DatabaseWrapper wrapper) {
    // Checks for a row by counting matches on the composite key only; the other columns are
    // ignored.
    return SQLite.selectCountOf().from(Behavior.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Behavior model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Behavior`(`id`,`scId`,`spyId`,`date`,`behavior`,`seen`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Primary key is the pair (id, scId), so the same id under two different scId values is stored
    // as two separate rows.
    return "CREATE TABLE IF NOT EXISTS `Behavior`(`id` INTEGER, `scId` TEXT, `spyId` INTEGER, `date` INTEGER, `behavior` TEXT, `seen` INTEGER, PRIMARY KEY(`id`, `scId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Behavior` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getTableName() {
    return "`Behavior`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Behavior` SET `id`=?,`scId`=?,`spyId`=?,`date`=?,`behavior`=?,`seen`=? WHERE `id`=? AND `scId`=?";
  }
}
