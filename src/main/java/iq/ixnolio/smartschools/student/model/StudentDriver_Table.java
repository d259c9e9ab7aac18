/*
 * Maps StudentDriver objects to rows of the StudentDriver SQLite table and back, as a DBFlow
 * ModelAdapter. The static Property fields name the nine columns, and getProperty resolves a
 * column name to one of them. The bind methods copy model values into insert, update and delete
 * statements in the same column order as the SQL strings at the end of the class, and
 * loadFromCursor copies a result row back into a model. A row is identified by the pair id and
 * scId, which every key lookup, WHERE clause and the primary key use.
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

public final class StudentDriver_Table extends ModelAdapter<StudentDriver> {
  public static final Property<Long> id = new Property<Long>(StudentDriver.class, "id");

  public static final Property<String> scId = new Property<String>(StudentDriver.class, "scId");

  public static final Property<String> name = new Property<String>(StudentDriver.class, "name");

  public static final Property<String> phone = new Property<String>(StudentDriver.class, "phone");

  public static final Property<String> imageUrl = new Property<String>(StudentDriver.class, "imageUrl");

  public static final Property<String> carName = new Property<String>(StudentDriver.class, "carName");

  public static final Property<String> carColor = new Property<String>(StudentDriver.class, "carColor");

  public static final Property<String> carNumber = new Property<String>(StudentDriver.class, "carNumber");

  public static final Property<Long> spyId = new Property<Long>(StudentDriver.class, "spyId");

  /**
   * The order matches the column lists of the insert, update and creation queries.
   * getAllColumnProperties returns this same shared array rather than a copy.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,name,phone,imageUrl,carName,carColor,carNumber,spyId};

  public StudentDriver_Table(DatabaseDefinition database) {
    super(database);
  }

  @Override
  public final Class<StudentDriver> getModelClass() {
    return StudentDriver.class;
  }

  @Override
  public final StudentDriver newInstance() {
    return new StudentDriver();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so "phone" and "`phone`" reach the same case.
    // Any name that is not one of the nine columns falls to the default branch and throws.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`scId`": {
        return scId;
      }
      case "`name`": {
        // The class name is needed here because the method parameter called name hides the static
        // field.
        return StudentDriver_Table.name;
      }
      case "`phone`": {
        return phone;
      }
      case "`imageUrl`": {
        return imageUrl;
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
      case "`spyId`": {
        return spyId;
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
  public final void bindToInsertValues(ContentValues values, StudentDriver model) {
    // The keys carry backticks to match the quoted column names. id and scId are read directly as
    // fields, while the other columns go through getters.
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`name`", model.getName());
    values.put("`phone`", model.getPhone());
    values.put("`imageUrl`", model.getImageUrl());
    values.put("`carName`", model.getCarName());
    values.put("`carColor`", model.getCarColor());
    values.put("`carNumber`", model.getCarNumber());
    values.put("`spyId`", model.getSpyId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, StudentDriver model,
      int start) {
    // start shifts every index so that these values can fill placeholders that come after earlier
    // ones. With start 0, the nine values go to positions 1 through 9, matching the nine question
    // marks of getCompiledStatementQuery.
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId);
    statement.bindStringOrNull(3 + start, model.getName());
    statement.bindStringOrNull(4 + start, model.getPhone());
    statement.bindStringOrNull(5 + start, model.getImageUrl());
    statement.bindStringOrNull(6 + start, model.getCarName());
    statement.bindStringOrNull(7 + start, model.getCarColor());
    statement.bindStringOrNull(8 + start, model.getCarNumber());
    statement.bindLong(9 + start, model.getSpyId());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, StudentDriver model) {
    // Positions 1 to 9 fill the SET list of getUpdateStatementQuery, and positions 10 and 11 fill
    // its WHERE clause. The row is therefore found by the model's own id and scId, and its key
    // columns are written back with those same values.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.getName());
    statement.bindStringOrNull(4, model.getPhone());
    statement.bindStringOrNull(5, model.getImageUrl());
    statement.bindStringOrNull(6, model.getCarName());
    statement.bindStringOrNull(7, model.getCarColor());
    statement.bindStringOrNull(8, model.getCarNumber());
    statement.bindLong(9, model.getSpyId());
    statement.bindLong(10, model.id);
    statement.bindStringOrNull(11, model.scId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, StudentDriver model) {
    // The two placeholders of getDeleteStatementQuery are filled in the order id, then scId.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, StudentDriver model) {
    // Each OrDefault getter falls back to a default when the column is missing from the cursor or
    // holds null. A partial projection therefore leaves the missing fields at that default instead
    // of failing.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setName(cursor.getStringOrDefault("name"));
    model.setPhone(cursor.getStringOrDefault("phone"));
    model.setImageUrl(cursor.getStringOrDefault("imageUrl"));
    model.setCarName(cursor.getStringOrDefault("carName"));
    model.setCarColor(cursor.getStringOrDefault("carColor"));
    model.setCarNumber(cursor.getStringOrDefault("carNumber"));
    model.setSpyId(cursor.getLongOrDefault("spyId"));
  }

  @Override
  public final boolean exists(StudentDriver model, DatabaseWrapper wrapper) {
    // Counts the rows that match the model's id and scId, and gives true when such a row is
    // already stored.
    return SQLite.selectCountOf()
    .from(StudentDriver.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(StudentDriver model) {
    // Both parts of the composite key are joined with AND, matching PRIMARY KEY(id, scId). The
    // same id under a different scId counts as a separate row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `StudentDriver`(`id`,`scId`,`name`,`phone`,`imageUrl`,`carName`,`carColor`,`carNumber`,`spyId`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run again on an existing table without error.
    return "CREATE TABLE IF NOT EXISTS `StudentDriver`(`id` INTEGER, `scId` TEXT, `name` TEXT, `phone` TEXT, `imageUrl` TEXT, `carName` TEXT, `carColor` TEXT, `carNumber` TEXT, `spyId` INTEGER, PRIMARY KEY(`id`, `scId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `StudentDriver` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getTableName() {
    // The name is returned already wrapped in backticks so that it can be placed into SQL as it
    // is.
    return "`StudentDriver`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `StudentDriver` SET `id`=?,`scId`=?,`name`=?,`phone`=?,`imageUrl`=?,`carName`=?,`carColor`=?,`carNumber`=?,`spyId`=? WHERE `id`=? AND `scId`=?";
  }
}
