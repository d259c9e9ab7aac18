/*
 * Maps OutGoingNotification objects to and from the `OutGoingNotification` SQLite table as a
 * DBFlow ModelAdapter. Twelve Property constants name the columns, and the same column order is
 * kept by ALL_COLUMN_PROPERTIES, the creation, insert and update SQL, and the bind methods, so
 * positional placeholders line up. Rows are keyed by the pair id and scId:
 * getPrimaryConditionClause, exists, the update WHERE and the delete all match on both. Reads go
 * through loadFromCursor, which copies each column back into the model's public fields.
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

public final class OutGoingNotification_Table extends ModelAdapter<OutGoingNotification> {
  /**
   * OutGoingNotification does not declare id or scId itself, so the adapter reads and writes the
   * fields it inherits from BaseModel.
   */
  public static final Property<Long> id = new Property<>(OutGoingNotification.class, "id");

  public static final Property<String> scId = new Property<>(OutGoingNotification.class, "scId");

  public static final Property<String> title = new Property<>(OutGoingNotification.class, "title");

  public static final Property<String> message = new Property<>(OutGoingNotification.class, "message");

  public static final Property<Long> date = new Property<>(OutGoingNotification.class, "date");

  public static final Property<String> destination = new Property<>(OutGoingNotification.class, "destination");

  public static final Property<Integer> imagenumber = new Property<>(OutGoingNotification.class, "imagenumber");

  public static final Property<Integer> type = new Property<>(OutGoingNotification.class, "type");

  public static final Property<Integer> yearId = new Property<>(OutGoingNotification.class, "yearId");

  public static final Property<Long> tpyId = new Property<>(OutGoingNotification.class, "tpyId");

  public static final Property<Integer> isDeleted = new Property<>(OutGoingNotification.class, "isDeleted");

  public static final Property<String> source = new Property<>(OutGoingNotification.class, "source");

  /**
   * Listed in the same order as the columns in getCreationQuery and getCompiledStatementQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,title,message,date,destination,imagenumber,type,yearId,tpyId,isDeleted,source};

  public OutGoingNotification_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<OutGoingNotification> getModelClass() {
    return OutGoingNotification.class;
  }

  @Override
  public final OutGoingNotification newInstance() {
    return new OutGoingNotification();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so both title and `title` reach the `title`
    // case; the String switch is case-sensitive, so Title falls through to the default.
    String formattedName = QueryBuilder.quoteIfNeeded(name);
    switch (formattedName) {
      case "`id`": {
        return id;
      }
      case "`scId`": {
        return scId;
      }
      case "`title`": {
        return title;
      }
      case "`message`": {
        return message;
      }
      case "`date`": {
        return date;
      }
      case "`destination`": {
        return destination;
      }
      case "`imagenumber`": {
        return imagenumber;
      }
      case "`type`": {
        return type;
      }
      case "`yearId`": {
        return yearId;
      }
      case "`tpyId`": {
        return tpyId;
      }
      case "`isDeleted`": {
        return isDeleted;
      }
      case "`source`": {
        return source;
      }
      default: {
        // Any name that is not one of the twelve columns throws instead of returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, OutGoingNotification model) {
    // Keys carry backticks to match the quoted column names used in the SQL strings below.
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`title`", model.title);
    values.put("`message`", model.message);
    values.put("`date`", model.date);
    values.put("`destination`", model.destination);
    values.put("`imagenumber`", model.imagenumber);
    values.put("`type`", model.type);
    values.put("`yearId`", model.yearId);
    values.put("`tpyId`", model.tpyId);
    values.put("`isDeleted`", model.isDeleted);
    values.put("`source`", model.source);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, OutGoingNotification model,
      int start) {
    // Indices are offset by start so the binding can fill placeholders at any position; with start
    // 0, id goes to placeholder 1 and source to 12, matching getCompiledStatementQuery.
    // bindStringOrNull binds SQL NULL for a null string, and the int fields are widened to long.
    statement.bindLong(start + 1, model.id);
    statement.bindStringOrNull(start + 2, model.scId);
    statement.bindStringOrNull(start + 3, model.title);
    statement.bindStringOrNull(start + 4, model.message);
    statement.bindLong(start + 5, model.date);
    statement.bindStringOrNull(start + 6, model.destination);
    statement.bindLong(start + 7, model.imagenumber);
    statement.bindLong(start + 8, model.type);
    statement.bindLong(start + 9, model.yearId);
    statement.bindLong(start + 10, model.tpyId);
    statement.bindLong(start + 11, model.isDeleted);
    statement.bindStringOrNull(start + 12, model.source);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, OutGoingNotification model) {
    // Placeholders 1 to 12 fill the SET list in column order.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.title);
    statement.bindStringOrNull(4, model.message);
    statement.bindLong(5, model.date);
    statement.bindStringOrNull(6, model.destination);
    statement.bindLong(7, model.imagenumber);
    statement.bindLong(8, model.type);
    statement.bindLong(9, model.yearId);
    statement.bindLong(10, model.tpyId);
    statement.bindLong(11, model.isDeleted);
    statement.bindStringOrNull(12, model.source);
    // Placeholders 13 and 14 fill the WHERE clause with the same id and scId, so the update
    // targets the row whose key equals the model's current key, and setting id and scId in SET
    // writes back the same values.
    statement.bindLong(13, model.id);
    statement.bindStringOrNull(14, model.scId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, OutGoingNotification model) {
    // Binds the two key columns for the WHERE id=? AND scId=? of getDeleteStatementQuery.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, OutGoingNotification model) {
    // Each getXOrDefault call falls back to a default, 0 for numbers and null for strings, when
    // the column is absent or NULL; a row with a NULL isDeleted therefore loads as 0 and a NULL
    // title as null.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.title = cursor.getStringOrDefault("title");
    model.message = cursor.getStringOrDefault("message");
    model.date = cursor.getLongOrDefault("date");
    model.destination = cursor.getStringOrDefault("destination");
    model.imagenumber = cursor.getIntOrDefault("imagenumber");
    model.type = cursor.getIntOrDefault("type");
    model.yearId = cursor.getIntOrDefault("yearId");
    model.tpyId = cursor.getLongOrDefault("tpyId");
    model.isDeleted = cursor.getIntOrDefault("isDeleted");
    model.source = cursor.getStringOrDefault("source");
  }

  @Override
  public final boolean exists(OutGoingNotification model, DatabaseWrapper wrapper) {
    // Runs a COUNT query filtered by both key columns and reports whether any matching row was
    // found.
    return SQLite.selectCountOf().from(OutGoingNotification.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(OutGoingNotification model) {
    // Both key parts are joined with AND, so a row matches only when id and scId are each equal.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS turns repeated creation into a no-op; no column is declared NOT NULL, and the
    // composite key on id and scId is the only constraint.
    return "CREATE TABLE IF NOT EXISTS `OutGoingNotification`(`id` INTEGER, `scId` TEXT, `title` TEXT, `message` TEXT, `date` INTEGER, `destination` TEXT, `imagenumber` INTEGER, `type` INTEGER, `yearId` INTEGER, `tpyId` INTEGER, `isDeleted` INTEGER, `source` TEXT, PRIMARY KEY(`id`, `scId`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `OutGoingNotification`(`id`,`scId`,`title`,`message`,`date`,`destination`,`imagenumber`,`type`,`yearId`,`tpyId`,`isDeleted`,`source`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `OutGoingNotification` SET `id`=?,`scId`=?,`title`=?,`message`=?,`date`=?,`destination`=?,`imagenumber`=?,`type`=?,`yearId`=?,`tpyId`=?,`isDeleted`=?,`source`=? WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `OutGoingNotification` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getTableName() {
    // Backtick-quoted to match the quoting used in the SQL strings above.
    return "`OutGoingNotification`";
  }
}
