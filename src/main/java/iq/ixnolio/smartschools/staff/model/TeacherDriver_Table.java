/*
 * Maps TeacherDriver objects to and from SQLite rows through DBFlow's ModelAdapter, with the
 * three-part key id, scId and tpyId. tpyId is the last column in every column list, but it still
 * belongs to the primary key. So the WHERE clauses of update and delete, the exists check and the
 * primary condition each match on all three key columns. The bind methods fill placeholders in the
 * exact order of the SQL strings. All six text columns other than scId are stored as "" when null
 * and read back with "" as the default.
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

public final class TeacherDriver_Table extends ModelAdapter<TeacherDriver> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(TeacherDriver.class, "id");

  /**
   * Primary Key
   */
  public static final Property<String> scId = new Property<String>(TeacherDriver.class, "scId");

  public static final Property<String> name = new Property<String>(TeacherDriver.class, "name");

  public static final Property<String> phone = new Property<String>(TeacherDriver.class, "phone");

  public static final Property<String> imageUrl = new Property<String>(TeacherDriver.class, "imageUrl");

  public static final Property<String> carName = new Property<String>(TeacherDriver.class, "carName");

  public static final Property<String> carColor = new Property<String>(TeacherDriver.class, "carColor");

  public static final Property<String> carNumber = new Property<String>(TeacherDriver.class, "carNumber");

  /**
   * Primary Key
   */
  public static final Property<Long> tpyId = new Property<Long>(TeacherDriver.class, "tpyId");

  /**
   * The order matches the column lists of the INSERT, UPDATE and CREATE strings, with tpyId in
   * last place even though it is a key column.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,name,phone,imageUrl,carName,carColor,carNumber,tpyId};

  public TeacherDriver_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<TeacherDriver> getModelClass() {
    return TeacherDriver.class;
  }

  @Override
  public final TeacherDriver newInstance() {
    return new TeacherDriver();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks so that it matches the quoted cases below. An
    // unknown name throws IllegalArgumentException instead of returning null.
    final String _name = QueryBuilder.quoteIfNeeded(name);
    switch (_name) {
      case "`id`":  {
        return id;
      }
      case "`scId`":  {
        return scId;
      }
      case "`name`":  {
        // The class name is needed here because the String parameter called name hides the static
        // field. A bare name would return the argument, not the Property.
        return TeacherDriver_Table.name;
      }
      case "`phone`":  {
        return phone;
      }
      case "`imageUrl`":  {
        return imageUrl;
      }
      case "`carName`":  {
        return carName;
      }
      case "`carColor`":  {
        return carColor;
      }
      case "`carNumber`":  {
        return carNumber;
      }
      case "`tpyId`":  {
        return tpyId;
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
  public final void bindToInsertValues(ContentValues values, TeacherDriver model) {
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    // name, phone, imageUrl, carName, carColor and carNumber each fall back to "" when null. id
    // and scId are put as they are, so scId may be stored as null.
    values.put("`name`", model.getName() != null ? model.getName() : "");
    values.put("`phone`", model.getPhone() != null ? model.getPhone() : "");
    values.put("`imageUrl`", model.getImageUrl() != null ? model.getImageUrl() : "");
    values.put("`carName`", model.getCarName() != null ? model.getCarName() : "");
    values.put("`carColor`", model.getCarColor() != null ? model.getCarColor() : "");
    values.put("`carNumber`", model.getCarNumber() != null ? model.getCarNumber() : "");
    values.put("`tpyId`", model.getTpyId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, TeacherDriver model,
      int start) {
    // With start 0, positions 1 to 9 follow the INSERT column order: id, scId, the six text
    // columns, then tpyId. A nonzero start shifts them all, for example to 4 to 12 when start is
    // 3.
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId);
    // Each text column uses the same pattern: bind the value, or "" when it is null. Binding null
    // here would store NULL, which loadFromCursor would then read back as "".
    if (model.getName() != null) {
      statement.bindString(3 + start, model.getName());
    } else {
      statement.bindString(3 + start, "");
    }
    if (model.getPhone() != null) {
      statement.bindString(4 + start, model.getPhone());
    } else {
      statement.bindString(4 + start, "");
    }
    if (model.getImageUrl() != null) {
      statement.bindString(5 + start, model.getImageUrl());
    } else {
      statement.bindString(5 + start, "");
    }
    if (model.getCarName() != null) {
      statement.bindString(6 + start, model.getCarName());
    } else {
      statement.bindString(6 + start, "");
    }
    if (model.getCarColor() != null) {
      statement.bindString(7 + start, model.getCarColor());
    } else {
      statement.bindString(7 + start, "");
    }
    if (model.getCarNumber() != null) {
      statement.bindString(8 + start, model.getCarNumber());
    } else {
      statement.bindString(8 + start, "");
    }
    statement.bindLong(9 + start, model.getTpyId());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, TeacherDriver model) {
    // Positions 1 to 9 fill the SET list, including all three key columns, in the same order as
    // the INSERT.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    if (model.getName() != null) {
      statement.bindString(3, model.getName());
    } else {
      statement.bindString(3, "");
    }
    if (model.getPhone() != null) {
      statement.bindString(4, model.getPhone());
    } else {
      statement.bindString(4, "");
    }
    if (model.getImageUrl() != null) {
      statement.bindString(5, model.getImageUrl());
    } else {
      statement.bindString(5, "");
    }
    if (model.getCarName() != null) {
      statement.bindString(6, model.getCarName());
    } else {
      statement.bindString(6, "");
    }
    if (model.getCarColor() != null) {
      statement.bindString(7, model.getCarColor());
    } else {
      statement.bindString(7, "");
    }
    if (model.getCarNumber() != null) {
      statement.bindString(8, model.getCarNumber());
    } else {
      statement.bindString(8, "");
    }
    statement.bindLong(9, model.getTpyId());
    // Positions 10 to 12 fill the WHERE clause in the order id, scId, tpyId, so tpyId is bound a
    // second time at 12. The row is found by the model's current key values.
    statement.bindLong(10, model.id);
    statement.bindStringOrNull(11, model.scId);
    statement.bindLong(12, model.getTpyId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, TeacherDriver model) {
    // There are three placeholders, matching getDeleteStatementQuery: id, scId, then tpyId.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindLong(3, model.getTpyId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, TeacherDriver model) {
    // The text columns default to "" on null, which matches the write side. The numeric columns
    // and scId rely on the cursor's own default.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setName(cursor.getStringOrDefault("name",""));
    model.setPhone(cursor.getStringOrDefault("phone",""));
    model.setImageUrl(cursor.getStringOrDefault("imageUrl",""));
    model.setCarName(cursor.getStringOrDefault("carName",""));
    model.setCarColor(cursor.getStringOrDefault("carColor",""));
    model.setCarNumber(cursor.getStringOrDefault("carNumber",""));
    model.setTpyId(cursor.getLongOrDefault("tpyId"));
  }

  @Override
  public final boolean exists(TeacherDriver model, DatabaseWrapper wrapper) {
    // This is a count query filtered on all three key columns. It returns true only when a row
    // matches id, scId and tpyId together.
    return SQLite.selectCountOf()
    .from(TeacherDriver.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(TeacherDriver model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The condition is the AND of all three key columns. A driver with the same id and scId but a
    // different tpyId is a different row.
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    clause.and(tpyId.eq(model.getTpyId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `TeacherDriver`(`id`,`scId`,`name`,`phone`,`imageUrl`,`carName`,`carColor`,`carNumber`,`tpyId`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation harmless. The key spans id, scId and tpyId.
    return "CREATE TABLE IF NOT EXISTS `TeacherDriver`(`id` INTEGER, `scId` TEXT, `name` TEXT, `phone` TEXT, `imageUrl` TEXT, `carName` TEXT, `carColor` TEXT, `carNumber` TEXT, `tpyId` INTEGER, PRIMARY KEY(`id`, `scId`, `tpyId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `TeacherDriver` WHERE `id`=? AND `scId`=? AND `tpyId`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `TeacherDriver` SET `id`=?,`scId`=?,`name`=?,`phone`=?,`imageUrl`=?,`carName`=?,`carColor`=?,`carNumber`=?,`tpyId`=? WHERE `id`=? AND `scId`=? AND `tpyId`=?";
  }

  @Override
  public final String getTableName() {
    return "`TeacherDriver`";
  }
}
