/*
 * Maps the Person model to the `Person` SQLite table for DBFlow. The static Property fields name
 * each column for typed queries. The bind methods copy a model's values into ContentValues or into
 * the numbered ? slots of the insert, update and delete SQL returned further down, and
 * loadFromCursor copies a row back into a model. Rows are keyed by the pair id and scId, and that
 * pair drives the update and delete WHERE clauses, exists and getPrimaryConditionClause.
 * ALL_COLUMN_PROPERTIES, the INSERT text and the bind positions share one column order, so an
 * added or moved column has to be changed in all of them together.
 */
package iq.ixnolio.smartschools.model;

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

public final class Person_Table extends ModelAdapter<Person> {

  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(Person.class, "id");

  /**
   * Primary Key
   */
  public static final Property<String> scId = new Property<String>(Person.class, "scId");

  public static final Property<String> name = new Property<String>(Person.class, "name");

  public static final Property<Long> birthDate = new Property<Long>(Person.class, "birthDate");

  public static final Property<String> address = new Property<String>(Person.class, "address");

  public static final Property<String> phone = new Property<String>(Person.class, "phone");

  public static final Property<String> code = new Property<String>(Person.class, "code");

  public static final Property<Integer> type = new Property<Integer>(Person.class, "type");

  public static final Property<Integer> gender = new Property<Integer>(Person.class, "gender");

  public static final Property<String> imageUrl = new Property<String>(Person.class, "imageUrl");

  public static final Property<String> lat = new Property<String>(Person.class, "lat");

  public static final Property<String> lng = new Property<String>(Person.class, "lng");

  public static final Property<Integer> congratulatedYear = new Property<Integer>(Person.class, "congratulatedYear");

  public static final Property<String> token = new Property<String>(Person.class, "token");

  public static final Property<Boolean> active = new Property<Boolean>(Person.class, "active");

  /**
   * Listed in table column order and returned as-is by getAllColumnProperties, so every caller
   * gets this one shared array and a change to an element is seen by all of them.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,name,birthDate,address,phone,code,type,gender,imageUrl,lat,lng,congratulatedYear,token,active};

  /**
   * The database definition is only handed on to ModelAdapter.
   */
  public Person_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Person> getModelClass() {
    return Person.class;
  }

  @Override
  public final Person newInstance() {
    return new Person();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded adds backticks only when they are missing, so "name" and "`name`" reach the
    // same case. Any other name throws from the default branch, including a wrong-case one such as
    // "Name", since the switch compares strings exactly.
    final String quoted = QueryBuilder.quoteIfNeeded(columnName);
    switch (quoted) {
      case "`id`":
        return id;
      case "`scId`":
        return scId;
      case "`name`":
        return name;
      case "`birthDate`":
        return birthDate;
      case "`address`":
        return address;
      case "`phone`":
        return phone;
      case "`code`":
        return code;
      case "`type`":
        return type;
      case "`gender`":
        return gender;
      case "`imageUrl`":
        return imageUrl;
      case "`lat`":
        return lat;
      case "`lng`":
        return lng;
      case "`congratulatedYear`":
        return congratulatedYear;
      case "`token`":
        return token;
      case "`active`":
        return active;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Person model) {
    // id and scId are read as fields rather than through getters, and every key carries the same
    // backtick quoting as the SQL column names.
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`name`", model.getName());
    values.put("`birthDate`", model.getBirthDate());
    values.put("`address`", model.getAddress());
    values.put("`phone`", model.getPhone());
    values.put("`code`", model.getCode());
    values.put("`type`", model.getType());
    values.put("`gender`", model.getGender());
    values.put("`imageUrl`", model.getImageUrl());
    values.put("`lat`", model.getLat());
    values.put("`lng`", model.getLng());
    values.put("`congratulatedYear`", model.getCongratulatedYear());
    values.put("`token`", model.getToken());
    // active is stored as the integer 1 or 0, matching its INTEGER column type in
    // getCreationQuery.
    values.put("`active`", model.isActive() ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Person model, int start) {
    // Slots are 1-based and shifted by start. With start 0, id goes to slot 1 and active to slot
    // 15, in the same order as the columns in getCompiledStatementQuery.
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId);
    statement.bindStringOrNull(3 + start, model.getName());
    statement.bindLong(4 + start, model.getBirthDate());
    statement.bindStringOrNull(5 + start, model.getAddress());
    statement.bindStringOrNull(6 + start, model.getPhone());
    statement.bindStringOrNull(7 + start, model.getCode());
    statement.bindLong(8 + start, model.getType());
    statement.bindLong(9 + start, model.getGender());
    statement.bindStringOrNull(10 + start, model.getImageUrl());
    statement.bindStringOrNull(11 + start, model.getLat());
    statement.bindStringOrNull(12 + start, model.getLng());
    statement.bindLong(13 + start, model.getCongratulatedYear());
    statement.bindStringOrNull(14 + start, model.getToken());
    statement.bindLong(15 + start, model.isActive() ? 1L : 0);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Person model) {
    // Slots 1 to 15 fill the SET list of getUpdateStatementQuery in column order.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.getName());
    statement.bindLong(4, model.getBirthDate());
    statement.bindStringOrNull(5, model.getAddress());
    statement.bindStringOrNull(6, model.getPhone());
    statement.bindStringOrNull(7, model.getCode());
    statement.bindLong(8, model.getType());
    statement.bindLong(9, model.getGender());
    statement.bindStringOrNull(10, model.getImageUrl());
    statement.bindStringOrNull(11, model.getLat());
    statement.bindStringOrNull(12, model.getLng());
    statement.bindLong(13, model.getCongratulatedYear());
    statement.bindStringOrNull(14, model.getToken());
    statement.bindLong(15, model.isActive() ? 1L : 0);
    // Slots 16 and 17 are the WHERE key, taken from the model's current id and scId, so the update
    // touches the row whose key equals the values now held in the model.
    statement.bindLong(16, model.id);
    statement.bindStringOrNull(17, model.scId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Person model) {
    // Fills the two ? of getDeleteStatementQuery in its order: id, then scId.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Person model) {
    // The OrDefault reads fall back to a default value when the column is absent from the cursor
    // or holds NULL, so a cursor with only some of the columns still loads.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setName(cursor.getStringOrDefault("name"));
    model.setBirthDate(cursor.getLongOrDefault("birthDate"));
    model.setAddress(cursor.getStringOrDefault("address"));
    model.setPhone(cursor.getStringOrDefault("phone"));
    model.setCode(cursor.getStringOrDefault("code"));
    model.setType(cursor.getIntOrDefault("type"));
    model.setGender(cursor.getIntOrDefault("gender"));
    model.setImageUrl(cursor.getStringOrDefault("imageUrl"));
    model.setLat(cursor.getStringOrDefault("lat"));
    model.setLng(cursor.getStringOrDefault("lng"));
    model.setCongratulatedYear(cursor.getIntOrDefault("congratulatedYear"));
    model.setToken(cursor.getStringOrDefault("token"));
    // getColumnIndex gives -1 when the cursor has no active column. That case and a NULL value
    // both set active to false instead of failing.
    int index_active = cursor.getColumnIndex("active");
    if (index_active != -1 && !cursor.isNull(index_active)) {
      model.setActive(cursor.getBoolean(index_active));
    } else {
      model.setActive(false);
    }
  }

  @Override
  public final boolean exists(Person model, DatabaseWrapper wrapper) {
    // Counts the rows matching both key columns. hasData is true when at least one row matches.
    return SQLite.selectCountOf()
    .from(Person.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Person model) {
    // The key columns are joined with AND, so a row matches only when both id and scId are equal.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Fifteen placeholders, one per column, filled by bindToInsertStatement.
    return "INSERT INTO `Person`(`id`,`scId`,`name`,`birthDate`,`address`,`phone`,`code`,`type`,`gender`,`imageUrl`,`lat`,`lng`,`congratulatedYear`,`token`,`active`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table untouched, so a change to the column list here does
    // not alter a table that is already there. The composite PRIMARY KEY makes SQLite reject a
    // second row with the same id and scId pair.
    return "CREATE TABLE IF NOT EXISTS `Person`(`id` INTEGER, `scId` TEXT, `name` TEXT, `birthDate` INTEGER, `address` TEXT, `phone` TEXT, `code` TEXT, `type` INTEGER, `gender` INTEGER, `imageUrl` TEXT, `lat` TEXT, `lng` TEXT, `congratulatedYear` INTEGER, `token` TEXT, `active` INTEGER, PRIMARY KEY(`id`, `scId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Person` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getTableName() {
    return "`Person`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Seventeen placeholders: fifteen SET values followed by the two key columns of the WHERE
    // clause.
    return "UPDATE `Person` SET `id`=?,`scId`=?,`name`=?,`birthDate`=?,`address`=?,`phone`=?,`code`=?,`type`=?,`gender`=?,`imageUrl`=?,`lat`=?,`lng`=?,`congratulatedYear`=?,`token`=?,`active`=? WHERE `id`=? AND `scId`=?";
  }
}
