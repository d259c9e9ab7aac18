/*
 * Maps Notification objects to and from rows of the SQLite table `incomingNotification` for the
 * DBFlow ORM. The static Property fields name its sixteen columns for typed queries, and
 * getProperty resolves a column name to one of them. Writes go through the bind methods, which
 * fill the positional placeholders of the SQL strings from getCompiledStatementQuery,
 * getUpdateStatementQuery and getDeleteStatementQuery. Reads go through loadFromCursor. Rows are
 * identified by the composite key id, scId and tpyId, which getPrimaryConditionClause, the key
 * binds and the WHERE clauses all share, so any change to the column order or the key must be made
 * in each of them together.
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

/**
 * The table is named `incomingNotification`, not after the model class, so raw SQL against it must
 * use that name, as getTableName returns it.
 */
public final class Notification_Table extends ModelAdapter<Notification> {

  /**
   * Each Property carries a column name that must match the column in getCreationQuery, and is
   * used to build typed conditions such as id.eq(5L).
   */
  public static final Property<Long> id = new Property<Long>(Notification.class, "id");

  public static final Property<String> scId = new Property<String>(Notification.class, "scId");

  public static final Property<String> title = new Property<String>(Notification.class, "title");

  public static final Property<String> message = new Property<String>(Notification.class, "message");

  public static final Property<Long> date = new Property<Long>(Notification.class, "date");

  public static final Property<String> destination = new Property<String>(Notification.class, "destination");

  public static final Property<Long> senderTpy = new Property<Long>(Notification.class, "senderTpy");

  public static final Property<Long> tpyId = new Property<Long>(Notification.class, "tpyId");

  public static final Property<String> source = new Property<String>(Notification.class, "source");

  public static final Property<Long> topicId = new Property<Long>(Notification.class, "topicId");

  public static final Property<Integer> imagenumber = new Property<Integer>(Notification.class, "imagenumber");

  public static final Property<Integer> type = new Property<Integer>(Notification.class, "type");

  public static final Property<Integer> yearId = new Property<Integer>(Notification.class, "yearId");

  public static final Property<Integer> isDeleted = new Property<Integer>(Notification.class, "isDeleted");

  public static final Property<Boolean> trimmed = new Property<Boolean>(Notification.class, "trimmed");

  public static final Property<Boolean> seen = new Property<Boolean>(Notification.class, "seen");

  /**
   * The order here matches the column list of the insert SQL and the bind indices 1 to 16, so a
   * new column must go in the same place in all three.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, title, message, date, destination, senderTpy, tpyId, source, topicId, imagenumber, type, yearId, isDeleted, trimmed, seen};

  public Notification_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Notification> getModelClass() {
    return Notification.class;
  }

  @Override
  public final Notification newInstance() {
    return new Notification();
  }

  @Override
  public final Property getProperty(String s) {
    // quoteIfNeeded wraps a bare name in backticks, so both "seen" and "`seen`" become "`seen`"
    // and match the same case below.
    final String columnName = QueryBuilder.quoteIfNeeded(s);
    switch (columnName) {
      case "`title`": {
        return title;
      }
      case "`tpyId`": {
        return tpyId;
      }
      case "`yearId`": {
        return yearId;
      }
      case "`date`": {
        return date;
      }
      case "`scId`": {
        return scId;
      }
      case "`seen`": {
        return seen;
      }
      case "`type`": {
        return type;
      }
      case "`imagenumber`": {
        return imagenumber;
      }
      case "`isDeleted`": {
        return isDeleted;
      }
      case "`trimmed`": {
        return trimmed;
      }
      case "`id`": {
        return id;
      }
      case "`senderTpy`": {
        return senderTpy;
      }
      case "`destination`": {
        return destination;
      }
      case "`topicId`": {
        return topicId;
      }
      case "`source`": {
        return source;
      }
      case "`message`": {
        return message;
      }
      // Any name that is not one of the sixteen columns, including one in the wrong letter case
      // such as "Title", ends here.
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, Notification notification) {
    contentValues.put("`id`", notification.id);
    contentValues.put("`scId`", notification.scId);
    contentValues.put("`title`", notification.title);
    contentValues.put("`message`", notification.message);
    contentValues.put("`date`", notification.date);
    contentValues.put("`destination`", notification.destination);
    contentValues.put("`senderTpy`", notification.senderTpy);
    contentValues.put("`tpyId`", notification.tpyId);
    contentValues.put("`source`", notification.source);
    contentValues.put("`topicId`", notification.topicId);
    contentValues.put("`imagenumber`", notification.imagenumber);
    contentValues.put("`type`", notification.type);
    contentValues.put("`yearId`", notification.yearId);
    contentValues.put("`isDeleted`", notification.isDeleted);
    // The table declares trimmed and seen as INTEGER, so each boolean is stored as 1 or 0 and read
    // back in loadFromCursor.
    contentValues.put("`trimmed`", notification.trimmed ? 1 : 0);
    contentValues.put("`seen`", notification.seen ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, Notification notification, int i) {
    databaseStatement.bindLong(1 + i, notification.id);
    // bindStringOrNull binds SQL NULL for a null string, whereas the bindLong columns always
    // receive the field's value.
    databaseStatement.bindStringOrNull(2 + i, notification.scId);
    databaseStatement.bindStringOrNull(3 + i, notification.title);
    databaseStatement.bindStringOrNull(4 + i, notification.message);
    databaseStatement.bindLong(5 + i, notification.date);
    databaseStatement.bindStringOrNull(6 + i, notification.destination);
    databaseStatement.bindLong(7 + i, notification.senderTpy);
    databaseStatement.bindLong(8 + i, notification.tpyId);
    databaseStatement.bindStringOrNull(9 + i, notification.source);
    databaseStatement.bindLong(10 + i, notification.topicId);
    databaseStatement.bindLong(11 + i, (long) notification.imagenumber);
    databaseStatement.bindLong(12 + i, (long) notification.type);
    databaseStatement.bindLong(13 + i, (long) notification.yearId);
    databaseStatement.bindLong(14 + i, (long) notification.isDeleted);
    databaseStatement.bindLong(15 + i, notification.trimmed ? 1L : 0L);
    databaseStatement.bindLong(16 + i, notification.seen ? 1L : 0L);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement, Notification notification) {
    // Indices 1 to 16 fill the SET list of getUpdateStatementQuery in column order.
    databaseStatement.bindLong(1, notification.id);
    databaseStatement.bindStringOrNull(2, notification.scId);
    databaseStatement.bindStringOrNull(3, notification.title);
    databaseStatement.bindStringOrNull(4, notification.message);
    databaseStatement.bindLong(5, notification.date);
    databaseStatement.bindStringOrNull(6, notification.destination);
    databaseStatement.bindLong(7, notification.senderTpy);
    databaseStatement.bindLong(8, notification.tpyId);
    databaseStatement.bindStringOrNull(9, notification.source);
    databaseStatement.bindLong(10, notification.topicId);
    databaseStatement.bindLong(11, (long) notification.imagenumber);
    databaseStatement.bindLong(12, (long) notification.type);
    databaseStatement.bindLong(13, (long) notification.yearId);
    databaseStatement.bindLong(14, (long) notification.isDeleted);
    databaseStatement.bindLong(15, notification.trimmed ? 1L : 0L);
    databaseStatement.bindLong(16, notification.seen ? 1L : 0L);
    // Indices 17 to 19 fill the WHERE clause with the model's current key, so the update only
    // touches the row whose id, scId and tpyId equal the model's present values.
    databaseStatement.bindLong(17, notification.id);
    databaseStatement.bindStringOrNull(18, notification.scId);
    databaseStatement.bindLong(19, notification.tpyId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, Notification notification) {
    // Bind order id, scId, tpyId follows the WHERE clause of getDeleteStatementQuery.
    databaseStatement.bindLong(1, notification.id);
    databaseStatement.bindStringOrNull(2, notification.scId);
    databaseStatement.bindLong(3, notification.tpyId);
  }

  @Override
  public final void loadFromCursor(FlowCursor flowCursor, Notification notification) {
    // Columns are read by name, so the cursor's column order does not matter. A missing or NULL
    // column falls back to the cursor's default value rather than throwing.
    notification.id = flowCursor.getLongOrDefault("id");
    notification.scId = flowCursor.getStringOrDefault("scId");
    notification.title = flowCursor.getStringOrDefault("title");
    notification.message = flowCursor.getStringOrDefault("message");
    notification.date = flowCursor.getLongOrDefault("date");
    notification.destination = flowCursor.getStringOrDefault("destination");
    notification.senderTpy = flowCursor.getLongOrDefault("senderTpy");
    notification.tpyId = flowCursor.getLongOrDefault("tpyId");
    notification.source = flowCursor.getStringOrDefault("source");
    notification.topicId = flowCursor.getLongOrDefault("topicId");
    notification.imagenumber = flowCursor.getIntOrDefault("imagenumber");
    notification.type = flowCursor.getIntOrDefault("type");
    notification.yearId = flowCursor.getIntOrDefault("yearId");
    notification.isDeleted = flowCursor.getIntOrDefault("isDeleted");
    // getColumnIndex returns -1 when the query did not select the column. Either that or SQL NULL
    // leaves trimmed false; otherwise the stored 1 or 0 becomes the boolean.
    int index_trimmed = flowCursor.getColumnIndex("trimmed");
    if(index_trimmed != -1 && !flowCursor.isNull(index_trimmed)) {
      notification.trimmed = flowCursor.getBoolean(index_trimmed);
    } else {
      notification.trimmed = false;
    }
    int index_seen = flowCursor.getColumnIndex("seen");
    if(index_seen != -1 && !flowCursor.isNull(index_seen)) {
      notification.seen = flowCursor.getBoolean(index_seen);
    } else {
      notification.seen = false;
    }
  }

  @Override
  public final boolean exists(Notification notification, DatabaseWrapper databaseWrapper) {
    // Runs SELECT COUNT(*) restricted by the primary key clause. It is true when at least one row
    // has the same id, scId and tpyId.
    return SQLite.selectCountOf()
    .from(Notification.class).where(getPrimaryConditionClause(notification))
    .hasData(databaseWrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Notification notification) {
    // All three key columns are ANDed, so two notifications with the same id but different scId or
    // tpyId are separate rows.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(notification.id));
    clause.and(scId.eq(notification.scId));
    clause.and(tpyId.eq(notification.tpyId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Sixteen placeholders, one per column, filled by bindToInsertStatement.
    return "INSERT INTO `incomingNotification`(`id`,`scId`,`title`,`message`,`date`,`destination`,`senderTpy`,`tpyId`,`source`,`topicId`,`imagenumber`,`type`,`yearId`,`isDeleted`,`trimmed`,`seen`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // CREATE TABLE IF NOT EXISTS leaves an existing table untouched, so a change to this schema
    // does not reach a database that already has the table.
    return "CREATE TABLE IF NOT EXISTS `incomingNotification`(`id` INTEGER, `scId` TEXT, `title` TEXT, `message` TEXT, `date` INTEGER, `destination` TEXT, `senderTpy` INTEGER, `tpyId` INTEGER, `source` TEXT, `topicId` INTEGER, `imagenumber` INTEGER, `type` INTEGER, `yearId` INTEGER, `isDeleted` INTEGER, `trimmed` INTEGER, `seen` INTEGER, PRIMARY KEY(`id`, `scId`, `tpyId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // The three placeholders are filled by bindToDeleteStatement in the same order.
    return "DELETE FROM `incomingNotification` WHERE `id`=? AND `scId`=? AND `tpyId`=?";
  }

  @Override
  public final String getTableName() {
    return "`incomingNotification`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Nineteen placeholders: sixteen in SET, then three key values in WHERE, matching
    // bindToUpdateStatement.
    return "UPDATE `incomingNotification` SET `id`=?,`scId`=?,`title`=?,`message`=?,`date`=?,`destination`=?,`senderTpy`=?,`tpyId`=?,`source`=?,`topicId`=?,`imagenumber`=?,`type`=?,`yearId`=?,`isDeleted`=?,`trimmed`=?,`seen`=? WHERE `id`=? AND `scId`=? AND `tpyId`=?";
  }
}
