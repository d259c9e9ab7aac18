/*
 * Maps Attendance records to and from an SQLite table through DBFlow's ModelAdapter contract. Each
 * static Property names one column for typed queries. The bind methods write model fields in the
 * column order of the INSERT and UPDATE strings, and loadFromCursor reads them back through the
 * model's setters. All seven columns are plain scalars, so no type converter is involved. Rows are
 * keyed by the pair id and scId, which the update, delete, exists and primary-clause code all
 * match on.
 */
package iq.ixnolio.smartschools.student.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IndexProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Attendance_Table extends ModelAdapter<Attendance> {
  /**
   * Primary Key
   **/
  public static final Property<String> scId = new Property<String>(Attendance.class, "scId");

  /**
   * Second half of the composite key with scId, as declared in getCreationQuery.
   */
  public static final Property<Long> id = new Property<Long>(Attendance.class, "id");

  public static final Property<String> details = new Property<String>(Attendance.class, "details");

  public static final Property<Long> date = new Property<Long>(Attendance.class, "date");

  public static final Property<Long> spyId = new Property<Long>(Attendance.class, "spyId");

  public static final Property<Long> updateDate = new Property<Long>(Attendance.class, "updateDate");

  public static final Property<Integer> type = new Property<Integer>(Attendance.class, "type");

  /**
   * The order puts id before scId and matches the column list of getCompiledStatementQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,details,date,spyId,updateDate,type};

  /**
   * Index named firstIndex over the single spyId column. The false flag makes it non-unique, so
   * many rows may share one spyId.
   */
  public static final IndexProperty<Attendance> index_firstIndex = new IndexProperty<Attendance>("firstIndex", false, Attendance.class, spyId);

  public Attendance_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Attendance> getModelClass() {
    return Attendance.class;
  }

  @Override
  public final Attendance newInstance() {
    return new Attendance();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks to a bare name, so "spyId" and "`spyId`" both resolve. Unknown
    // names, including columns of other tables, throw IllegalArgumentException.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`scId`": {
        return scId;
      }

      case "`id`": {
        return id;
      }

      case "`details`": {
        return details;
      }

      case "`date`": {
        return date;
      }

      case "`spyId`": {
        return spyId;
      }

      case "`updateDate`": {
        return updateDate;
      }

      case "`type`": {
        return type;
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
  public final void bindToInsertValues(ContentValues values, Attendance model) {
    // Keys are backtick-quoted to match the column names. details may be null, and the numeric
    // fields go in unchanged.
    values.put("`id`", model.id);

    values.put("`scId`", model.scId);

    values.put("`details`", model.getDetails());

    values.put("`date`", model.getDate());

    values.put("`spyId`", model.getSpyId());

    values.put("`updateDate`", model.getUpdateDate());

    values.put("`type`", model.getType());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Attendance model, int start) {
    // start shifts the 1-based slots. With start 0, id lands at 1 and type at 7, in the column
    // order of getCompiledStatementQuery.
    statement.bindLong(1 + start, model.id);

    statement.bindStringOrNull(2 + start, model.scId);

    statement.bindStringOrNull(3 + start, model.getDetails());

    statement.bindLong(4 + start, model.getDate());

    statement.bindLong(5 + start, model.getSpyId());

    statement.bindLong(6 + start, model.getUpdateDate());

    statement.bindLong(7 + start, model.getType());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Attendance model) {
    // Slots 1 to 7 fill the SET list of getUpdateStatementQuery in insert order.
    statement.bindLong(1, model.id);

    statement.bindStringOrNull(2, model.scId);

    statement.bindStringOrNull(3, model.getDetails());

    statement.bindLong(4, model.getDate());

    statement.bindLong(5, model.getSpyId());

    statement.bindLong(6, model.getUpdateDate());

    statement.bindLong(7, model.getType());

    // Slots 8 and 9 feed the WHERE clause with the same id and scId written in SET, so the key of
    // the matched row is kept.
    statement.bindLong(8, model.id);

    statement.bindStringOrNull(9, model.scId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Attendance model) {
    // The order id then scId follows the WHERE clause of getDeleteStatementQuery.
    statement.bindLong(1, model.id);

    statement.bindStringOrNull(2, model.scId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Attendance model) {
    // The OrDefault getters return a default value instead of failing when a column is missing
    // from the cursor or NULL.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setDetails(cursor.getStringOrDefault("details"));
    model.setDate(cursor.getLongOrDefault("date"));
    model.setSpyId(cursor.getLongOrDefault("spyId"));
    model.setUpdateDate(cursor.getLongOrDefault("updateDate"));
    model.setType(cursor.getIntOrDefault("type"));
  }

  @Override
  public final boolean exists(Attendance model, DatabaseWrapper wrapper) {
    // True when a row with the same id and scId already exists. It uses the clause shared with
    // update and delete.
    return SQLite.selectCountOf()
    .from(Attendance.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Attendance model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Both key parts are required. id alone may match rows that differ only in scId.
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Attendance`(`id`,`scId`,`details`,`date`,`spyId`,`updateDate`,`type`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The composite PRIMARY KEY lets one id repeat under different scId values. IF NOT EXISTS
    // makes repeated creation harmless.
    return "CREATE TABLE IF NOT EXISTS `Attendance`(`id` INTEGER, `scId` TEXT, `details` TEXT, `date` INTEGER, `spyId` INTEGER, `updateDate` INTEGER, `type` INTEGER, PRIMARY KEY(`id`, `scId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Attendance` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getTableName() {
    return "`Attendance`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Attendance` SET `id`=?,`scId`=?,`details`=?,`date`=?,`spyId`=?,`updateDate`=?,`type`=? WHERE `id`=? AND `scId`=?";
  }
}
