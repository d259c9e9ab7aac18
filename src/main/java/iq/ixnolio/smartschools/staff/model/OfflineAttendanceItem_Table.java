/*
 * Maps OfflineAttendanceItem objects to and from rows of the SQLite table `OfflineAttendanceItem`
 * for the DBFlow ORM. The static Property fields name its fourteen columns for typed queries, and
 * getProperty turns a column name into one of them. The bind methods fill the positional
 * placeholders of the insert, update and delete SQL strings defined at the end of the class, and
 * loadFromCursor copies a row back into the model. Rows are keyed by the pair id and scId, which
 * getPrimaryConditionClause, the delete and update WHERE clauses and their binds all use. The
 * column order is shared by ALL_COLUMN_PROPERTIES, the insert SQL and the bind indices.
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

public final class OfflineAttendanceItem_Table extends ModelAdapter<OfflineAttendanceItem> {

  /**
   * Each Property's name string must equal the column name in getCreationQuery, since it is used
   * to build conditions such as scId.eq(value).
   */
  public static final Property<Long> id = new Property<Long>(OfflineAttendanceItem.class, "id");

  public static final Property<String> scId = new Property<String>(OfflineAttendanceItem.class, "scId");

  public static final Property<String> details = new Property<String>(OfflineAttendanceItem.class, "details");

  public static final Property<Long> reldate = new Property<Long>(OfflineAttendanceItem.class, "reldate");

  public static final Property<Long> date = new Property<Long>(OfflineAttendanceItem.class, "date");

  public static final Property<Long> tpyid = new Property<Long>(OfflineAttendanceItem.class, "tpyid");

  public static final Property<String> stuffname = new Property<String>(OfflineAttendanceItem.class, "stuffname");

  public static final Property<Long> spyid = new Property<Long>(OfflineAttendanceItem.class, "spyid");

  public static final Property<Integer> type = new Property<Integer>(OfflineAttendanceItem.class, "type");

  public static final Property<Integer> isadmin = new Property<Integer>(OfflineAttendanceItem.class, "isadmin");

  public static final Property<Integer> lessons = new Property<Integer>(OfflineAttendanceItem.class, "lessons");

  public static final Property<Long> createdDate = new Property<Long>(OfflineAttendanceItem.class, "createdDate");

  public static final Property<Long> onlineId = new Property<Long>(OfflineAttendanceItem.class, "onlineId");

  public static final Property<Boolean> waiting = new Property<Boolean>(OfflineAttendanceItem.class, "waiting");

  /**
   * Kept in the same order as the insert column list and bind indices 1 to 14, so columns must be
   * added or reordered in all of them at once.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, details, reldate, date, tpyid, stuffname, spyid, type, isadmin, lessons, createdDate, onlineId, waiting};

  public OfflineAttendanceItem_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<OfflineAttendanceItem> getModelClass() {
    return OfflineAttendanceItem.class;
  }

  @Override
  public final OfflineAttendanceItem newInstance() {
    return new OfflineAttendanceItem();
  }

  @Override
  public final Property getProperty(String s) {
    // A bare name such as "waiting" is quoted to "`waiting`" before matching, so quoted and
    // unquoted names resolve alike.
    final String columnName = QueryBuilder.quoteIfNeeded(s);
    switch (columnName) {
      case "`onlineId`": {
        return onlineId;
      }
      case "`spyid`": {
        return spyid;
      }
      case "`tpyid`": {
        return tpyid;
      }
      case "`isadmin`": {
        return isadmin;
      }
      case "`waiting`": {
        return waiting;
      }
      case "`date`": {
        return date;
      }
      case "`scId`": {
        return scId;
      }
      case "`type`": {
        return type;
      }
      case "`details`": {
        return details;
      }
      case "`createdDate`": {
        return createdDate;
      }
      case "`id`": {
        return id;
      }
      case "`stuffname`": {
        return stuffname;
      }
      case "`lessons`": {
        return lessons;
      }
      case "`reldate`": {
        return reldate;
      }
      // Names outside the fourteen columns, or with different letter case such as "stuffName", are
      // rejected here.
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, OfflineAttendanceItem offlineAttendanceItem) {
    contentValues.put("`id`", offlineAttendanceItem.id);
    contentValues.put("`scId`", offlineAttendanceItem.scId);
    contentValues.put("`details`", offlineAttendanceItem.details);
    contentValues.put("`reldate`", offlineAttendanceItem.reldate);
    contentValues.put("`date`", offlineAttendanceItem.date);
    contentValues.put("`tpyid`", offlineAttendanceItem.tpyid);
    contentValues.put("`stuffname`", offlineAttendanceItem.stuffname);
    contentValues.put("`spyid`", offlineAttendanceItem.spyid);
    contentValues.put("`type`", offlineAttendanceItem.type);
    contentValues.put("`isadmin`", offlineAttendanceItem.isadmin);
    contentValues.put("`lessons`", offlineAttendanceItem.lessons);
    contentValues.put("`createdDate`", offlineAttendanceItem.createdDate);
    contentValues.put("`onlineId`", offlineAttendanceItem.onlineId);
    // waiting is stored as 1 or 0 because the schema declares it INTEGER. loadFromCursor turns it
    // back into a boolean.
    contentValues.put("`waiting`", offlineAttendanceItem.waiting ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, OfflineAttendanceItem offlineAttendanceItem, int i) {
    databaseStatement.bindLong(1 + i, offlineAttendanceItem.id);
    // String columns go through bindStringOrNull so a null field is stored as SQL NULL. The
    // numeric columns always bind the field's value.
    databaseStatement.bindStringOrNull(2 + i, offlineAttendanceItem.scId);
    databaseStatement.bindStringOrNull(3 + i, offlineAttendanceItem.details);
    databaseStatement.bindLong(4 + i, offlineAttendanceItem.reldate);
    databaseStatement.bindLong(5 + i, offlineAttendanceItem.date);
    databaseStatement.bindLong(6 + i, offlineAttendanceItem.tpyid);
    databaseStatement.bindStringOrNull(7 + i, offlineAttendanceItem.stuffname);
    databaseStatement.bindLong(8 + i, offlineAttendanceItem.spyid);
    databaseStatement.bindLong(9 + i, (long) offlineAttendanceItem.type);
    databaseStatement.bindLong(10 + i, (long) offlineAttendanceItem.isadmin);
    databaseStatement.bindLong(11 + i, (long) offlineAttendanceItem.lessons);
    databaseStatement.bindLong(12 + i, offlineAttendanceItem.createdDate);
    databaseStatement.bindLong(13 + i, offlineAttendanceItem.onlineId);
    databaseStatement.bindLong(14 + i, offlineAttendanceItem.waiting ? 1L : 0L);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement, OfflineAttendanceItem offlineAttendanceItem) {
    // Indices 1 to 14 fill the SET list in the same column order as the insert.
    databaseStatement.bindLong(1, offlineAttendanceItem.id);
    databaseStatement.bindStringOrNull(2, offlineAttendanceItem.scId);
    databaseStatement.bindStringOrNull(3, offlineAttendanceItem.details);
    databaseStatement.bindLong(4, offlineAttendanceItem.reldate);
    databaseStatement.bindLong(5, offlineAttendanceItem.date);
    databaseStatement.bindLong(6, offlineAttendanceItem.tpyid);
    databaseStatement.bindStringOrNull(7, offlineAttendanceItem.stuffname);
    databaseStatement.bindLong(8, offlineAttendanceItem.spyid);
    databaseStatement.bindLong(9, (long) offlineAttendanceItem.type);
    databaseStatement.bindLong(10, (long) offlineAttendanceItem.isadmin);
    databaseStatement.bindLong(11, (long) offlineAttendanceItem.lessons);
    databaseStatement.bindLong(12, offlineAttendanceItem.createdDate);
    databaseStatement.bindLong(13, offlineAttendanceItem.onlineId);
    databaseStatement.bindLong(14, offlineAttendanceItem.waiting ? 1L : 0L);
    // Indices 15 and 16 fill the WHERE clause with the model's current id and scId, so only the
    // row with that key pair is updated.
    databaseStatement.bindLong(15, offlineAttendanceItem.id);
    databaseStatement.bindStringOrNull(16, offlineAttendanceItem.scId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, OfflineAttendanceItem offlineAttendanceItem) {
    // The order id then scId matches the WHERE clause in getDeleteStatementQuery.
    databaseStatement.bindLong(1, offlineAttendanceItem.id);
    databaseStatement.bindStringOrNull(2, offlineAttendanceItem.scId);
  }

  @Override
  public final void loadFromCursor(FlowCursor flowCursor, OfflineAttendanceItem offlineAttendanceItem) {
    // Each column is looked up by name. If the column is absent from the cursor or holds NULL, the
    // cursor's default is used instead of throwing.
    offlineAttendanceItem.id = flowCursor.getLongOrDefault("id");
    offlineAttendanceItem.scId = flowCursor.getStringOrDefault("scId");
    offlineAttendanceItem.details = flowCursor.getStringOrDefault("details");
    offlineAttendanceItem.reldate = flowCursor.getLongOrDefault("reldate");
    offlineAttendanceItem.date = flowCursor.getLongOrDefault("date");
    offlineAttendanceItem.tpyid = flowCursor.getLongOrDefault("tpyid");
    offlineAttendanceItem.stuffname = flowCursor.getStringOrDefault("stuffname");
    offlineAttendanceItem.spyid = flowCursor.getLongOrDefault("spyid");
    offlineAttendanceItem.type = flowCursor.getIntOrDefault("type");
    offlineAttendanceItem.isadmin = flowCursor.getIntOrDefault("isadmin");
    offlineAttendanceItem.lessons = flowCursor.getIntOrDefault("lessons");
    offlineAttendanceItem.createdDate = flowCursor.getLongOrDefault("createdDate");
    offlineAttendanceItem.onlineId = flowCursor.getLongOrDefault("onlineId");
    // An index of -1 means the query did not select waiting. In that case, or when the value is
    // SQL NULL, waiting becomes false; otherwise the stored 1 or 0 is read as a boolean.
    int index_waiting = flowCursor.getColumnIndex("waiting");
    if(index_waiting != -1 && !flowCursor.isNull(index_waiting)) {
      offlineAttendanceItem.waiting = flowCursor.getBoolean(index_waiting);
    } else {
      offlineAttendanceItem.waiting = false;
    }
  }

  @Override
  public final boolean exists(OfflineAttendanceItem offlineAttendanceItem, DatabaseWrapper databaseWrapper) {
    // Counts rows that match the id and scId key. It returns true when that count is at least one.
    return SQLite.selectCountOf()
    .from(OfflineAttendanceItem.class).where(getPrimaryConditionClause(offlineAttendanceItem))
    .hasData(databaseWrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(OfflineAttendanceItem offlineAttendanceItem) {
    // The key is only id and scId, so two items with the same id but different scId are distinct
    // rows. Fields such as onlineId play no part in identity.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(offlineAttendanceItem.id));
    clause.and(scId.eq(offlineAttendanceItem.scId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Fourteen placeholders in column order, filled by bindToInsertStatement.
    return "INSERT INTO `OfflineAttendanceItem`(`id`,`scId`,`details`,`reldate`,`date`,`tpyid`,`stuffname`,`spyid`,`type`,`isadmin`,`lessons`,`createdDate`,`onlineId`,`waiting`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this a no-op when the table already exists, so schema edits here do not
    // alter an existing table.
    return "CREATE TABLE IF NOT EXISTS `OfflineAttendanceItem`(`id` INTEGER, `scId` TEXT, `details` TEXT, `reldate` INTEGER, `date` INTEGER, `tpyid` INTEGER, `stuffname` TEXT, `spyid` INTEGER, `type` INTEGER, `isadmin` INTEGER, `lessons` INTEGER, `createdDate` INTEGER, `onlineId` INTEGER, `waiting` INTEGER, PRIMARY KEY(`id`, `scId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // The two placeholders are bound by bindToDeleteStatement.
    return "DELETE FROM `OfflineAttendanceItem` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getTableName() {
    return "`OfflineAttendanceItem`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Sixteen placeholders: fourteen SET values followed by the two key values of the WHERE
    // clause, matching bindToUpdateStatement.
    return "UPDATE `OfflineAttendanceItem` SET `id`=?,`scId`=?,`details`=?,`reldate`=?,`date`=?,`tpyid`=?,`stuffname`=?,`spyid`=?,`type`=?,`isadmin`=?,`lessons`=?,`createdDate`=?,`onlineId`=?,`waiting`=? WHERE `id`=? AND `scId`=?";
  }
}
