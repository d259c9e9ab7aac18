/*
 * Maps SchoolCalendarItem objects to and from the `SchoolCalendarItem` SQLite table for DBFlow,
 * reading and writing the model's fields directly. Rows are keyed by id together with scId, and
 * that pair drives getPrimaryConditionClause, exists, the delete statement and the WHERE part of
 * the update. The binders, the cursor loader and the SQL strings share the column order id, scId,
 * occasion, date and must change together.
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

public final class SchoolCalendarItem_Table extends ModelAdapter<SchoolCalendarItem> {
  public static final Property<Long> id = new Property<>(SchoolCalendarItem.class, "id");

  public static final Property<String> scId = new Property<>(SchoolCalendarItem.class, "scId");

  public static final Property<String> occasion = new Property<>(SchoolCalendarItem.class, "occasion");

  public static final Property<Long> date = new Property<>(SchoolCalendarItem.class, "date");

  /**
   * This order matches the placeholders in the insert and update SQL.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, occasion, date};

  public SchoolCalendarItem_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SchoolCalendarItem> getModelClass() {
    return SchoolCalendarItem.class;
  }

  @Override
  public final SchoolCalendarItem newInstance() {
    return new SchoolCalendarItem();
  }

  @Override
  public final Property getProperty(String $name) {
    // Bare and backticked names both match: "date" becomes "`date`" and returns the date property.
    // An unknown name throws IllegalArgumentException.
    $name = QueryBuilder.quoteIfNeeded($name);
    switch ($name) {
      case "`date`":
        return date;
      case "`scId`":
        return scId;
      case "`id`":
        return id;
      case "`occasion`":
        return occasion;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, SchoolCalendarItem model) {
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`occasion`", model.occasion);
    values.put("`date`", model.date);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SchoolCalendarItem model,
      int start) {
    // With start 0 the four values fill placeholders 1 to 4 of getCompiledStatementQuery in column
    // order.
    statement.bindLong(start + 1, model.id);
    statement.bindStringOrNull(start + 2, model.scId);
    statement.bindStringOrNull(start + 3, model.occasion);
    statement.bindLong(start + 4, model.date);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SchoolCalendarItem model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.occasion);
    statement.bindLong(4, model.date);
    // Positions 5 and 6 bind the key for the WHERE clause from the same model values. The row
    // updated is therefore the one keyed by the model's current id and scId.
    statement.bindLong(5, model.id);
    statement.bindStringOrNull(6, model.scId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SchoolCalendarItem model) {
    // Binds id then scId, in the order of getDeleteStatementQuery.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SchoolCalendarItem model) {
    // Each read falls back to the library default when the column is missing from the cursor or
    // holds NULL.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.occasion = cursor.getStringOrDefault("occasion");
    model.date = cursor.getLongOrDefault("date");
  }

  @Override
  public final boolean exists(SchoolCalendarItem model, DatabaseWrapper wrapper) {
    // Returns true when at least one row has the model's id and scId.
    return SQLite.selectCountOf()
    .from(SchoolCalendarItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SchoolCalendarItem model) {
    // Equality on id and scId mirrors PRIMARY KEY(id, scId), so the clause matches at most one
    // row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `SchoolCalendarItem`(`id`,`scId`,`occasion`,`date`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // With the composite key, the same id can appear under different scId values.
    return "CREATE TABLE IF NOT EXISTS `SchoolCalendarItem`(`id` INTEGER, `scId` TEXT, `occasion` TEXT, `date` INTEGER, PRIMARY KEY(`id`, `scId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SchoolCalendarItem` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getTableName() {
    return "`SchoolCalendarItem`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `SchoolCalendarItem` SET `id`=?,`scId`=?,`occasion`=?,`date`=? WHERE `id`=? AND `scId`=?";
  }
}
