/*
 * Maps TeMonthlyTimeTableItem objects to and from rows of a SQLite table through DBFlow's
 * ModelAdapter, with each row keyed by the pair id and scId. The static column properties let
 * queries name columns in a typed way, and getProperty turns a column name back into one of them.
 * The SQL strings declare the placeholders for insert, update and delete, and the bind methods
 * fill them in the same column order, so the two must change together. The null courseName, title
 * and type are written as empty strings and read back with an empty default, so they never come
 * back as null. scId is bound as null when it is null.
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

public final class TeMonthlyTimeTableItem_Table extends ModelAdapter<TeMonthlyTimeTableItem> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(TeMonthlyTimeTableItem.class, "id");

  /**
   * Primary Key
   */
  public static final Property<String> scId = new Property<String>(TeMonthlyTimeTableItem.class, "scId");

  public static final Property<Long> tpyId = new Property<Long>(TeMonthlyTimeTableItem.class, "tpyId");

  public static final Property<String> courseName = new Property<String>(TeMonthlyTimeTableItem.class, "courseName");

  public static final Property<String> title = new Property<String>(TeMonthlyTimeTableItem.class, "title");

  public static final Property<Long> date = new Property<Long>(TeMonthlyTimeTableItem.class, "date");

  public static final Property<Long> classId = new Property<Long>(TeMonthlyTimeTableItem.class, "classId");

  public static final Property<Integer> state = new Property<Integer>(TeMonthlyTimeTableItem.class, "state");

  public static final Property<String> type = new Property<String>(TeMonthlyTimeTableItem.class, "type");

  /**
   * The order here matches the column order of the CREATE, INSERT and UPDATE strings.
   * getAllColumnProperties hands out this same static array, so a change to its contents is seen
   * by every caller.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,tpyId,courseName,title,date,classId,state,type};

  public TeMonthlyTimeTableItem_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<TeMonthlyTimeTableItem> getModelClass() {
    return TeMonthlyTimeTableItem.class;
  }

  @Override
  public final TeMonthlyTimeTableItem newInstance() {
    return new TeMonthlyTimeTableItem();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks to a bare name, so both "date" and "`date`" reach the "`date`"
    // case. Any name not in this table, including a column of another table, falls through to the
    // exception.
    final String _name = QueryBuilder.quoteIfNeeded(name);
    switch (_name) {
      case "`id`":  {
        return id;
      }
      case "`scId`":  {
        return scId;
      }
      case "`tpyId`":  {
        return tpyId;
      }
      case "`courseName`":  {
        return courseName;
      }
      case "`title`":  {
        return title;
      }
      case "`date`":  {
        return date;
      }
      case "`classId`":  {
        return classId;
      }
      case "`state`":  {
        return state;
      }
      case "`type`":  {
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
  public final void bindToInsertValues(ContentValues values,
      TeMonthlyTimeTableItem model) {
    // id and scId are read straight from the fields, and the other columns through getters. The
    // keys carry the same backtick quoting as the SQL strings.
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`tpyId`", model.getTpyId());
    // A null courseName, title or type is stored as "" here and in both statement binders. scId
    // gets no such substitution and can be stored as null.
    values.put("`courseName`", model.getCourseName() != null ? model.getCourseName() : "");
    values.put("`title`", model.getTitle() != null ? model.getTitle() : "");
    values.put("`date`", model.getDate());
    values.put("`classId`", model.getClassId());
    values.put("`state`", model.getState());
    values.put("`type`", model.getType() != null ? model.getType() : "");
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      TeMonthlyTimeTableItem model, int start) {
    // start shifts every position, so a caller can place these nine values after other parameters.
    // With start 0, positions 1 to 9 line up with the placeholders of getCompiledStatementQuery.
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId);
    statement.bindLong(3 + start, model.getTpyId());
    if (model.getCourseName() != null) {
      statement.bindString(4 + start, model.getCourseName());
    } else {
      statement.bindString(4 + start, "");
    }
    if (model.getTitle() != null) {
      statement.bindString(5 + start, model.getTitle());
    } else {
      statement.bindString(5 + start, "");
    }
    statement.bindLong(6 + start, model.getDate());
    statement.bindLong(7 + start, model.getClassId());
    // state is read through getState and bound as a long, the same as the other integer columns.
    statement.bindLong(8 + start, model.getState());
    if (model.getType() != null) {
      statement.bindString(9 + start, model.getType());
    } else {
      statement.bindString(9 + start, "");
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      TeMonthlyTimeTableItem model) {
    // Positions 1 to 9 fill the SET list of getUpdateStatementQuery in column order, and the key
    // values are written back as well.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindLong(3, model.getTpyId());
    if (model.getCourseName() != null) {
      statement.bindString(4, model.getCourseName());
    } else {
      statement.bindString(4, "");
    }
    if (model.getTitle() != null) {
      statement.bindString(5, model.getTitle());
    } else {
      statement.bindString(5, "");
    }
    statement.bindLong(6, model.getDate());
    statement.bindLong(7, model.getClassId());
    statement.bindLong(8, model.getState());
    if (model.getType() != null) {
      statement.bindString(9, model.getType());
    } else {
      statement.bindString(9, "");
    }
    // Positions 10 and 11 fill the WHERE clause with the model's current id and scId. If the key
    // fields are changed before an update, the statement targets the row with the new key, not the
    // old one.
    statement.bindLong(10, model.id);
    statement.bindStringOrNull(11, model.scId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      TeMonthlyTimeTableItem model) {
    // These fill the two placeholders of getDeleteStatementQuery in the order id, then scId.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, TeMonthlyTimeTableItem model) {
    // The numeric columns and scId are read with the cursor's default when the value is null. The
    // three text columns use "" as their default, which matches how they are written.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setTpyId(cursor.getLongOrDefault("tpyId"));
    model.setCourseName(cursor.getStringOrDefault("courseName",""));
    model.setTitle(cursor.getStringOrDefault("title",""));
    model.setDate(cursor.getLongOrDefault("date"));
    model.setClassId(cursor.getLongOrDefault("classId"));
    model.setState(cursor.getIntOrDefault("state"));
    model.setType(cursor.getStringOrDefault("type",""));
  }

  @Override
  public final boolean exists(TeMonthlyTimeTableItem model, DatabaseWrapper wrapper) {
    // This runs a count query filtered on both key columns and returns true when at least one row
    // matches.
    return SQLite.selectCountOf()
    .from(TeMonthlyTimeTableItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(TeMonthlyTimeTableItem model) {
    // Both key columns are joined with AND, which mirrors PRIMARY KEY(id, scId). The same id under
    // another scId is therefore a separate row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `TeMonthlyTimeTableItem`(`id`,`scId`,`tpyId`,`courseName`,`title`,`date`,`classId`,`state`,`type`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run again against an existing table without error. The key is
    // composite, so each id is unique only within one scId.
    return "CREATE TABLE IF NOT EXISTS `TeMonthlyTimeTableItem`(`id` INTEGER, `scId` TEXT, `tpyId` INTEGER, `courseName` TEXT, `title` TEXT, `date` INTEGER, `classId` INTEGER, `state` INTEGER, `type` TEXT, PRIMARY KEY(`id`, `scId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `TeMonthlyTimeTableItem` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `TeMonthlyTimeTableItem` SET `id`=?,`scId`=?,`tpyId`=?,`courseName`=?,`title`=?,`date`=?,`classId`=?,`state`=?,`type`=? WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getTableName() {
    return "`TeMonthlyTimeTableItem`";
  }
}
