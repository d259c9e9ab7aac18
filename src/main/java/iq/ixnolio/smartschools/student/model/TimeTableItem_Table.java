/*
 * Maps TimeTableItem objects to rows of the TimeTableItem SQLite table for DBFlow, covering six
 * columns: id, scId, day, course, spyId and order. getProperty resolves column names to the static
 * Property fields. The bind methods fill insert, update and delete placeholders in the order of
 * the SQL strings returned at the end of the class, and loadFromCursor fills a model from a row.
 * id together with scId forms the primary key that is used for lookup, update and delete.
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

public final class TimeTableItem_Table extends ModelAdapter<TimeTableItem> {
  public static final Property<Long> id = new Property<Long>(TimeTableItem.class, "id");

  public static final Property<String> scId = new Property<String>(TimeTableItem.class, "scId");

  public static final Property<Integer> day = new Property<Integer>(TimeTableItem.class, "day");

  public static final Property<String> course = new Property<String>(TimeTableItem.class, "course");

  public static final Property<Long> spyId = new Property<Long>(TimeTableItem.class, "spyId");

  /**
   * ORDER is an SQL keyword, so this column name is wrapped in backticks in every query and
   * content key. Without the backticks the statements would fail to parse.
   */
  public static final Property<Integer> order = new Property<Integer>(TimeTableItem.class, "order");

  /**
   * Shares the column order of the insert, update and creation SQL below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,day,course,spyId,order};

  public TimeTableItem_Table(DatabaseDefinition database) {
    super(database);
  }

  @Override
  public final Class<TimeTableItem> getModelClass() {
    return TimeTableItem.class;
  }

  @Override
  public final TimeTableItem newInstance() {
    return new TimeTableItem();
  }

  @Override
  public final Property getProperty(String name) {
    // A name given with or without backticks resolves to the same property. Any other name throws
    // IllegalArgumentException.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`scId`": {
        return scId;
      }
      case "`day`": {
        return day;
      }
      case "`course`": {
        return course;
      }
      case "`spyId`": {
        return spyId;
      }
      case "`order`": {
        return order;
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
  public final void bindToInsertValues(ContentValues values, TimeTableItem model) {
    // id and scId are read as fields, and day, course, spyId and order are read through getters.
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`day`", model.getDay());
    values.put("`course`", model.getCourse());
    values.put("`spyId`", model.getSpyId());
    values.put("`order`", model.getOrder());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, TimeTableItem model,
      int start) {
    // For example, with start 2 the values fill positions 3 through 8, because each index is
    // offset by start. With start 0 they line up with the six question marks of
    // getCompiledStatementQuery.
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId);
    statement.bindLong(3 + start, model.getDay());
    statement.bindStringOrNull(4 + start, model.getCourse());
    statement.bindLong(5 + start, model.getSpyId());
    statement.bindLong(6 + start, model.getOrder());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, TimeTableItem model) {
    // Positions 1 to 6 are the SET values, and positions 7 and 8 bind the WHERE id and scId. The
    // model's own key therefore selects the row to update.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindLong(3, model.getDay());
    statement.bindStringOrNull(4, model.getCourse());
    statement.bindLong(5, model.getSpyId());
    statement.bindLong(6, model.getOrder());
    statement.bindLong(7, model.id);
    statement.bindStringOrNull(8, model.scId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, TimeTableItem model) {
    // Fills the id and scId placeholders of getDeleteStatementQuery in that order.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, TimeTableItem model) {
    // day and order are read as ints, and any column that is absent or null yields the cursor
    // default instead of an error.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setDay(cursor.getIntOrDefault("day"));
    model.setCourse(cursor.getStringOrDefault("course"));
    model.setSpyId(cursor.getLongOrDefault("spyId"));
    model.setOrder(cursor.getIntOrDefault("order"));
  }

  @Override
  public final boolean exists(TimeTableItem model, DatabaseWrapper wrapper) {
    // Gives true when a row with this model's id and scId is already in the table.
    return SQLite.selectCountOf()
    .from(TimeTableItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(TimeTableItem model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The key is composite, so both id and scId must match.
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `TimeTableItem`(`id`,`scId`,`day`,`course`,`spyId`,`order`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // day is stored as an INTEGER. IF NOT EXISTS makes repeated creation calls harmless.
    return "CREATE TABLE IF NOT EXISTS `TimeTableItem`(`id` INTEGER, `scId` TEXT, `day` INTEGER, `course` TEXT, `spyId` INTEGER, `order` INTEGER, PRIMARY KEY(`id`, `scId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `TimeTableItem` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getTableName() {
    return "`TimeTableItem`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `TimeTableItem` SET `id`=?,`scId`=?,`day`=?,`course`=?,`spyId`=?,`order`=? WHERE `id`=? AND `scId`=?";
  }
}
