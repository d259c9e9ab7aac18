/*
 * Maps Dpy objects to and from rows of the `Dpy` SQLite table through DBFlow's ModelAdapter
 * contract. The static Property fields name each column for queries. The same 21-column order runs
 * through ALL_COLUMN_PROPERTIES, the creation query, the insert and update SQL and every bind
 * method, so a column added or moved must change in all of them together. Rows are keyed by the
 * pair id and scId. The linked Person is stored as the two columns person_id and person_scId and
 * is reloaded from the Person table on each read.
 */
package iq.ixnolio.smartschools.driver.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import iq.ixnolio.smartschools.model.Person;
import iq.ixnolio.smartschools.model.Person_Table;

public final class Dpy_Table extends ModelAdapter<Dpy> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(Dpy.class, "id");

  /**
   * Primary Key
   */
  public static final Property<String> scId = new Property<String>(Dpy.class, "scId");

  /**
   * Together with person_scId, this holds the composite key of the linked Person. Both are written
   * as null together when the model has no person, and a read needs both to be non-null to load
   * one.
   */
  public static final Property<Long> person_id = new Property<Long>(Dpy.class, "person_id");

  public static final Property<String> person_scId = new Property<String>(Dpy.class, "person_scId");

  public static final Property<Long> yearId = new Property<Long>(Dpy.class, "yearId");

  public static final Property<String> image = new Property<String>(Dpy.class, "image");

  public static final Property<String> carName = new Property<String>(Dpy.class, "carName");

  public static final Property<String> carColor = new Property<String>(Dpy.class, "carColor");

  public static final Property<String> carNumber = new Property<String>(Dpy.class, "carNumber");

  public static final Property<String> tripStartTime = new Property<String>(Dpy.class, "tripStartTime");

  public static final Property<String> tripEndTime = new Property<String>(Dpy.class, "tripEndTime");

  public static final Property<Integer> startNotification = new Property<Integer>(Dpy.class, "startNotification");

  public static final Property<Integer> nearNotification = new Property<Integer>(Dpy.class, "nearNotification");

  public static final Property<Integer> arriveNotification = new Property<Integer>(Dpy.class, "arriveNotification");

  public static final Property<Integer> state = new Property<Integer>(Dpy.class, "state");

  public static final Property<Integer> appState = new Property<Integer>(Dpy.class, "appState");

  public static final Property<String> message = new Property<String>(Dpy.class, "message");

  public static final Property<String> stateDate = new Property<String>(Dpy.class, "stateDate");

  public static final Property<String> year = new Property<String>(Dpy.class, "year");

  public static final Property<String> deviceId = new Property<String>(Dpy.class, "deviceId");

  public static final Property<String> mDate = new Property<String>(Dpy.class, "mDate");

  /**
   * Listed in the same order as the placeholders of the insert statement, so entry i here is
   * placeholder i+1 there; for example, carName is seventh and binds at 7 + start.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, person_id, person_scId, yearId, image, carName, carColor, carNumber, tripStartTime, tripEndTime, startNotification, nearNotification, arriveNotification, state, appState, message, stateDate, year, deviceId, mDate};

  public Dpy_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Dpy> getModelClass() {
    return Dpy.class;
  }

  @Override
  public final Dpy newInstance() {
    return new Dpy();
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets callers pass either id or `id`, since both become `id` and hit the same
    // case. Any name that is not a column of this table reaches the default branch and throws.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`scId`": {
        return scId;
      }
      case "`person_id`": {
        return person_id;
      }
      case "`person_scId`": {
        return person_scId;
      }
      case "`yearId`": {
        return yearId;
      }
      case "`image`": {
        return image;
      }
      case "`carName`": {
        return carName;
      }
      case "`carColor`": {
        return carColor;
      }
      case "`carNumber`": {
        return carNumber;
      }
      case "`tripStartTime`": {
        return tripStartTime;
      }
      case "`tripEndTime`": {
        return tripEndTime;
      }
      case "`startNotification`": {
        return startNotification;
      }
      case "`nearNotification`": {
        return nearNotification;
      }
      case "`arriveNotification`": {
        return arriveNotification;
      }
      case "`state`": {
        return state;
      }
      case "`appState`": {
        return appState;
      }
      case "`message`": {
        return message;
      }
      case "`stateDate`": {
        return stateDate;
      }
      case "`year`": {
        return year;
      }
      case "`deviceId`": {
        return deviceId;
      }
      case "`mDate`": {
        return mDate;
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

  /**
   * Fills ContentValues keyed by the backtick-quoted column names, for insert paths that use
   * ContentValues instead of the compiled statement. The values mirror bindToInsertStatement
   * column for column.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, Dpy model) {
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    // Without a Person, both key columns are stored as null, which is the state loadFromCursor
    // tests to leave the person unset.
    if (model.getPerson() != null) {
      values.put("`person_id`", model.getPerson().id);
      values.put("`person_scId`", model.getPerson().scId);
    } else {
      values.putNull("`person_id`");
      values.putNull("`person_scId`");
    }
    values.put("`yearId`", model.getYearId());
    values.put("`image`", model.getImage());
    values.put("`carName`", model.getCarName());
    values.put("`carColor`", model.getCarColor());
    values.put("`carNumber`", model.getCarNumber());
    values.put("`tripStartTime`", model.getTripStartTime());
    values.put("`tripEndTime`", model.getTripEndTime());
    values.put("`startNotification`", model.getStartNotification());
    values.put("`nearNotification`", model.getNearNotification());
    values.put("`arriveNotification`", model.getArriveNotification());
    values.put("`state`", model.getState());
    values.put("`appState`", model.getAppState());
    values.put("`message`", model.getMessage());
    values.put("`stateDate`", model.getStateDate());
    values.put("`year`", model.getYear());
    values.put("`deviceId`", model.getDeviceId());
    values.put("`mDate`", model.getMDate());
  }

  /**
   * Binds the 21 placeholders of getCompiledStatementQuery in order. start shifts every index so
   * these values can follow placeholders the caller has already bound; with start 0, id goes to 1
   * and mDate to 21.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Dpy model, int start) {
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId);
    if (model.getPerson() != null) {
      statement.bindLong(3 + start, model.getPerson().id);
      statement.bindStringOrNull(4 + start, model.getPerson().scId);
    } else {
      statement.bindNull(3 + start);
      statement.bindNull(4 + start);
    }
    statement.bindLong(5 + start, model.getYearId());
    statement.bindStringOrNull(6 + start, model.getImage());
    statement.bindStringOrNull(7 + start, model.getCarName());
    statement.bindStringOrNull(8 + start, model.getCarColor());
    statement.bindStringOrNull(9 + start, model.getCarNumber());
    statement.bindStringOrNull(10 + start, model.getTripStartTime());
    statement.bindStringOrNull(11 + start, model.getTripEndTime());
    // The notification, state and appState ints are widened to long by bindLong, matching their
    // INTEGER columns.
    statement.bindLong(12 + start, model.getStartNotification());
    statement.bindLong(13 + start, model.getNearNotification());
    statement.bindLong(14 + start, model.getArriveNotification());
    statement.bindLong(15 + start, model.getState());
    statement.bindLong(16 + start, model.getAppState());
    statement.bindStringOrNull(17 + start, model.getMessage());
    statement.bindStringOrNull(18 + start, model.getStateDate());
    statement.bindStringOrNull(19 + start, model.getYear());
    statement.bindStringOrNull(20 + start, model.getDeviceId());
    statement.bindStringOrNull(21 + start, model.getMDate());
  }

  /**
   * Binds 23 placeholders of getUpdateStatementQuery: 1 to 21 are the SET values in column order,
   * and 22 and 23 repeat id and scId for the WHERE clause.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Dpy model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    if (model.getPerson() != null) {
      statement.bindLong(3, model.getPerson().id);
      statement.bindStringOrNull(4, model.getPerson().scId);
    } else {
      statement.bindNull(3);
      statement.bindNull(4);
    }
    statement.bindLong(5, model.getYearId());
    statement.bindStringOrNull(6, model.getImage());
    statement.bindStringOrNull(7, model.getCarName());
    statement.bindStringOrNull(8, model.getCarColor());
    statement.bindStringOrNull(9, model.getCarNumber());
    statement.bindStringOrNull(10, model.getTripStartTime());
    statement.bindStringOrNull(11, model.getTripEndTime());
    statement.bindLong(12, model.getStartNotification());
    statement.bindLong(13, model.getNearNotification());
    statement.bindLong(14, model.getArriveNotification());
    statement.bindLong(15, model.getState());
    statement.bindLong(16, model.getAppState());
    statement.bindStringOrNull(17, model.getMessage());
    statement.bindStringOrNull(18, model.getStateDate());
    statement.bindStringOrNull(19, model.getYear());
    statement.bindStringOrNull(20, model.getDeviceId());
    statement.bindStringOrNull(21, model.getMDate());
    // The WHERE keys come from the same fields as the SET keys, so the update targets the row
    // whose key the model carries now. If id or scId were changed in memory, the stored row with
    // the old key is not touched.
    statement.bindLong(22, model.id);
    statement.bindStringOrNull(23, model.scId);
  }

  /**
   * The two bindings fill the two placeholders of getDeleteStatementQuery, so only the row with
   * both this id and this scId is deleted.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Dpy model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
  }

  /**
   * Builds the schema with the composite primary key and a composite foreign key to the Person
   * table, whose name FlowManager resolves when this runs. NO ACTION means deleting or updating a
   * Person does not cascade to these rows.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Dpy`(`id` INTEGER, `scId` TEXT, `person_id` INTEGER ,`person_scId` TEXT, `yearId` INTEGER, `image` TEXT, `carName` TEXT, `carColor` TEXT, `carNumber` TEXT, `tripStartTime` TEXT, `tripEndTime` TEXT, `startNotification` INTEGER, `nearNotification` INTEGER, `arriveNotification` INTEGER, `state` INTEGER, `appState` INTEGER, `message` TEXT, `stateDate` TEXT, `year` TEXT, `deviceId` TEXT, `mDate` TEXT, PRIMARY KEY(`id`, `scId`), FOREIGN KEY(`person_id`, `person_scId`) REFERENCES " + FlowManager.getTableName(Person.class) + "(`id`, `scId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  /**
   * Reads each value by column name, so the cursor may come from a query that selects only some
   * columns. The OrDefault getters fall back to a default when a column is absent or null.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, Dpy model) {
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    // getColumnIndex returns -1 for a column the cursor lacks, and the next test treats that the
    // same as a null key.
    int index_person_id = cursor.getColumnIndex("person_id");
    int index_person_scId = cursor.getColumnIndex("person_scId");
    if(index_person_id != -1 && !cursor.isNull(index_person_id) && index_person_scId != -1 && !cursor.isNull(index_person_scId)) {
      // Each row read with a full Person key runs one more query against the Person table.
      // querySingle gives null when no Person matches, so the model can end up with no person even
      // though both key columns are set.
      model.setPerson(SQLite.select()
      .from(Person.class)
      .where()
      .and(Person_Table.id.eq(cursor.getLong(index_person_id)))
      .and(Person_Table.scId.eq(cursor.getString(index_person_scId))).querySingle());
    } else  {
      model.setPerson(null);
    }
    model.setYearId(cursor.getLongOrDefault("yearId"));
    model.setImage(cursor.getStringOrDefault("image"));
    model.setCarName(cursor.getStringOrDefault("carName"));
    model.setCarColor(cursor.getStringOrDefault("carColor"));
    model.setCarNumber(cursor.getStringOrDefault("carNumber"));
    model.setTripStartTime(cursor.getStringOrDefault("tripStartTime"));
    model.setTripEndTime(cursor.getStringOrDefault("tripEndTime"));
    model.setStartNotification(cursor.getIntOrDefault("startNotification"));
    model.setNearNotification(cursor.getIntOrDefault("nearNotification"));
    model.setArriveNotification(cursor.getIntOrDefault("arriveNotification"));
    model.setState(cursor.getIntOrDefault("state"));
    model.setAppState(cursor.getIntOrDefault("appState"));
    model.setMessage(cursor.getStringOrDefault("message"));
    model.setStateDate(cursor.getStringOrDefault("stateDate"));
    model.setYear(cursor.getStringOrDefault("year"));
    model.setDeviceId(cursor.getStringOrDefault("deviceId"));
    model.setMDate(cursor.getStringOrDefault("mDate"));
  }

  /**
   * Counts rows matching getPrimaryConditionClause, so two models with the same id and scId count
   * as the same row whatever their other columns hold.
   */
  @Override
  public final boolean exists(Dpy model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(Dpy.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Must use the same key columns as the WHERE of the update and delete SQL, so that exists checks
   * the very row those statements change.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(Dpy model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  /**
   * This is a plain INSERT, not INSERT OR REPLACE, so inserting a model whose id and scId pair is
   * already stored violates the primary key.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Dpy`(`id`,`scId`,`person_id`,`person_scId`,`yearId`,`image`,`carName`,`carColor`,`carNumber`,`tripStartTime`,`tripEndTime`,`startNotification`,`nearNotification`,`arriveNotification`,`state`,`appState`,`message`,`stateDate`,`year`,`deviceId`,`mDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Dpy` WHERE `id`=? AND `scId`=?";
  }

  /**
   * Returned already quoted, ready to splice into SQL.
   */
  @Override
  public final String getTableName() {
    return "`Dpy`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Dpy` SET `id`=?,`scId`=?,`person_id`=?,`person_scId`=?,`yearId`=?,`image`=?,`carName`=?,`carColor`=?,`carNumber`=?,`tripStartTime`=?,`tripEndTime`=?,`startNotification`=?,`nearNotification`=?,`arriveNotification`=?,`state`=?,`appState`=?,`message`=?,`stateDate`=?,`year`=?,`deviceId`=?,`mDate`=? WHERE `id`=? AND `scId`=?";
  }
}
