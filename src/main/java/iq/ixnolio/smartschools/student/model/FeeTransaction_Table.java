/*
 * Maps FeeTransaction objects to and from the `FeeTransaction` SQLite table for DBFlow, using five
 * columns and no references to other tables. A row is keyed by the pair (id, scId), which also
 * forms the WHERE part of update, delete and exists checks. The bind methods write the model's
 * fields in the column order of the insert and update SQL strings, and loadFromCursor reads them
 * back by column name.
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

public final class FeeTransaction_Table extends ModelAdapter<FeeTransaction> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<>(FeeTransaction.class, "id");

  /**
   * Second half of the composite primary key, always used together with id.
   */
  public static final Property<String> scId = new Property<>(FeeTransaction.class, "scId");

  public static final Property<Long> date = new Property<>(FeeTransaction.class, "date");

  public static final Property<Long> amount = new Property<>(FeeTransaction.class, "amount");

  public static final Property<Long> spyId = new Property<>(FeeTransaction.class, "spyId");

  /**
   * Positions here match the insert column list, from id at 1 to spyId at 5.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,scId,date,amount,spyId};

  public FeeTransaction_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<FeeTransaction> getModelClass() {
    return FeeTransaction.class;
  }

  @Override
  public final FeeTransaction newInstance() {
    return new FeeTransaction();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Wraps a bare name in backticks, so date and `date` both match the same case.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`scId`": {
        return scId;
      }
      case "`date`": {
        return date;
      }
      case "`amount`": {
        return amount;
      }
      case "`spyId`": {
        return spyId;
      }
      // Names from other tables or unknown names throw rather than returning null.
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
  public final void bindToInsertValues(ContentValues values, FeeTransaction model) {
    // Keys use the same backticked names as the SQL strings below.
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`date`", model.getDate());
    values.put("`amount`", model.getAmount());
    values.put("`spyId`", model.getSpyId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, FeeTransaction model,
      int start) {
    // With start 0, id binds to 1 and spyId to 5; a start of 3 moves them to 4 and 8. The order
    // must follow getCompiledStatementQuery.
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId);
    statement.bindLong(3 + start, model.getDate());
    statement.bindLong(4 + start, model.getAmount());
    statement.bindLong(5 + start, model.getSpyId());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, FeeTransaction model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindLong(3, model.getDate());
    statement.bindLong(4, model.getAmount());
    statement.bindLong(5, model.getSpyId());
    // Indexes 6 and 7 fill the WHERE clause with the current key, so the update targets the row
    // with this id and scId, and the key stays unchanged.
    statement.bindLong(6, model.id);
    statement.bindStringOrNull(7, model.scId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, FeeTransaction model) {
    // Order matches getDeleteStatementQuery: id, then scId.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, FeeTransaction model) {
    // A missing or NULL column falls back to the cursor's default value instead of throwing.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setDate(cursor.getLongOrDefault("date"));
    model.setAmount(cursor.getLongOrDefault("amount"));
    model.setSpyId(cursor.getLongOrDefault("spyId"));
  }

  @Override
  public final boolean exists(FeeTransaction model, DatabaseWrapper wrapper) {
    // A count query limited by the (id, scId) clause; the model exists when that count finds data.
    return SQLite.selectCountOf()
    .from(FeeTransaction.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(FeeTransaction model) {
    // Builds `id` = model.id AND `scId` = model.scId from the model's current fields.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `FeeTransaction`(`id`,`scId`,`date`,`amount`,`spyId`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // There are no foreign keys, so this adapter has no saveForeignKeys step before writing a row.
    return "CREATE TABLE IF NOT EXISTS `FeeTransaction`(`id` INTEGER, `scId` TEXT, `date` INTEGER, `amount` INTEGER, `spyId` INTEGER, PRIMARY KEY(`id`, `scId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `FeeTransaction` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getTableName() {
    return "`FeeTransaction`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Five SET placeholders, then two WHERE placeholders, matching bind indexes 1 to 7 in
    // bindToUpdateStatement.
    return "UPDATE `FeeTransaction` SET `id`=?,`scId`=?,`date`=?,`amount`=?,`spyId`=? WHERE `id`=? AND `scId`=?";
  }
}
