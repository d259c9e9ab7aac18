/*
 * Maps SentNotification objects to the `OutGoingNotification` SQLite table for DBFlow; the table
 * name differs from the class name, so any hand-written SQL must use the table name. Rows are
 * identified by the pair `id` and `scId`, and the database generates neither, so both must be set
 * on the model before saving. The insert and update binders write the fourteen columns in one
 * fixed order. ALL_COLUMN_PROPERTIES, the creation query and the insert and update SQL share that
 * order, so adding a column means changing each of them together.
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

public final class SentNotification_Table extends ModelAdapter<SentNotification> {

  /**
   * With scId this forms the composite primary key used by getPrimaryConditionClause.
   */
  public static final Property<Long> id = new Property<>(SentNotification.class, "id");

  public static final Property<String> scId = new Property<>(SentNotification.class, "scId");

  public static final Property<String> title = new Property<>(SentNotification.class, "title");

  public static final Property<String> message = new Property<>(SentNotification.class, "message");

  public static final Property<Long> date = new Property<>(SentNotification.class, "date");

  public static final Property<String> destination = new Property<>(SentNotification.class, "destination");

  public static final Property<Integer> imagenumber = new Property<>(SentNotification.class, "imagenumber");

  public static final Property<Integer> type = new Property<>(SentNotification.class, "type");

  public static final Property<Integer> yearId = new Property<>(SentNotification.class, "yearId");

  public static final Property<Long> tpyId = new Property<>(SentNotification.class, "tpyId");

  public static final Property<Integer> isDeleted = new Property<>(SentNotification.class, "isDeleted");

  public static final Property<String> source = new Property<>(SentNotification.class, "source");

  public static final Property<Integer> seenByCount = new Property<>(SentNotification.class, "seenByCount");

  public static final Property<Integer> totalReceiversCount = new Property<>(SentNotification.class, "totalReceiversCount");

  /**
   * Order matches the column order of the creation and insert statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, title, message, date, destination, imagenumber, type, yearId, tpyId, isDeleted, source, seenByCount, totalReceiversCount};

  public SentNotification_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SentNotification> getModelClass() {
    return SentNotification.class;
  }

  @Override
  public final SentNotification newInstance() {
    return new SentNotification();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first makes "title" and "`title`" resolve alike; names not in this table throw.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`title`":
        return title;
      case "`tpyId`":
        return tpyId;
      case "`yearId`":
        return yearId;
      case "`date`":
        return date;
      case "`scId`":
        return scId;
      case "`type`":
        return type;
      case "`imagenumber`":
        return imagenumber;
      case "`isDeleted`":
        return isDeleted;
      case "`seenByCount`":
        return seenByCount;
      case "`id`":
        return id;
      case "`destination`":
        return destination;
      case "`totalReceiversCount`":
        return totalReceiversCount;
      case "`source`":
        return source;
      case "`message`":
        return message;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCreationQuery() {
    // There is no AUTOINCREMENT and the primary key has two columns. The same id may appear under
    // different scId values, and a plain insert of an existing (id, scId) pair fails the key
    // constraint instead of replacing the row.
    return "CREATE TABLE IF NOT EXISTS `OutGoingNotification`(`id` INTEGER, `scId` TEXT, `title` TEXT, `message` TEXT, `date` INTEGER, `destination` TEXT, `imagenumber` INTEGER, `type` INTEGER, `yearId` INTEGER, `tpyId` INTEGER, `isDeleted` INTEGER, `source` TEXT, `seenByCount` INTEGER, `totalReceiversCount` INTEGER, PRIMARY KEY(`id`, `scId`))";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SentNotification model, int start) {
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId);
    statement.bindStringOrNull(3 + start, model.title);
    statement.bindStringOrNull(4 + start, model.message);
    statement.bindLong(5 + start, model.date);
    statement.bindStringOrNull(6 + start, model.destination);
    statement.bindLong(7 + start, model.imagenumber);
    statement.bindLong(8 + start, model.type);
    statement.bindLong(9 + start, model.yearId);
    statement.bindLong(10 + start, model.tpyId);
    statement.bindLong(11 + start, model.isDeleted);
    statement.bindStringOrNull(12 + start, model.source);
    statement.bindLong(13 + start, model.seenByCount);
    statement.bindLong(14 + start, model.totalReceiversCount);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, SentNotification model) {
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
    values.put("`seenByCount`", model.seenByCount);
    values.put("`totalReceiversCount`", model.totalReceiversCount);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SentNotification model) {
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
    statement.bindLong(13, model.seenByCount);
    statement.bindLong(14, model.totalReceiversCount);
    statement.bindLong(15, model.id);
    statement.bindStringOrNull(16, model.scId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SentNotification model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SentNotification model) {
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
    model.seenByCount = cursor.getIntOrDefault("seenByCount");
    model.totalReceiversCount = cursor.getIntOrDefault("totalReceiversCount");
  }

  @Override
  public final boolean exists(SentNotification model, DatabaseWrapper wrapper) {
    // There is no id check first as in an auto-increment table: every call runs a count query on
    // id and scId.
    return SQLite.selectCountOf()
    .from(SentNotification.class).where(getPrimaryConditionClause(model)).hasData(wrapper); }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SentNotification model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Key order here matches the WHERE clauses of the delete and update statements.
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `OutGoingNotification`(`id`,`scId`,`title`,`message`,`date`,`destination`,`imagenumber`,`type`,`yearId`,`tpyId`,`isDeleted`,`source`,`seenByCount`,`totalReceiversCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `OutGoingNotification` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getTableName() {
    return "`OutGoingNotification`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `OutGoingNotification` SET `id`=?,`scId`=?,`title`=?,`message`=?,`date`=?,`destination`=?,`imagenumber`=?,`type`=?,`yearId`=?,`tpyId`=?,`isDeleted`=?,`source`=?,`seenByCount`=?,`totalReceiversCount`=? WHERE `id`=? AND `scId`=?";
  }
}
