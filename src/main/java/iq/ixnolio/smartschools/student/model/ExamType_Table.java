/*
 * Maps ExamType objects to and from the SQLite `ExamType` table through DBFlow's ModelAdapter
 * contract. The static Property constants name the six columns for query building. The bind
 * methods write the model's fields into insert, update and delete statements in the column order
 * of the SQL strings below, and loadFromCursor fills a model from a result row. id and scId are
 * read directly while the other fields go through ExamType's accessors. Rows are keyed by id, scId
 * and monthId, and every key-based query here uses those three columns.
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

public final class ExamType_Table extends ModelAdapter<ExamType> {
  /**
   * Primary Key
   * */
  public static final Property<Long> id = new Property<>(ExamType.class, "id");

  public static final Property<String> scId = new Property<>(ExamType.class, "scId");

  public static final Property<String> title = new Property<>(ExamType.class, "title");

  /**
   * Declared as Integer but bound with bindLong, which widens the int value.
   */
  public static final Property<Integer> monthId = new Property<>(ExamType.class, "monthId");

  public static final Property<String> monthTitle = new Property<>(ExamType.class, "monthTitle");

  public static final Property<Integer> subType = new Property<>(ExamType.class, "subType");

  /**
   * The order matches the column order of the insert query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,title,monthId,monthTitle,subType};

  public ExamType_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ExamType> getModelClass() {
    return ExamType.class;
  }

  @Override
  public final ExamType newInstance() {
    return new ExamType();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Unquoted names are wrapped in backticks before matching; names of other tables' columns
    // throw.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":{
        return id;
      }
      case "`scId`": {
        return scId;
      }
      case "`title`": {
        return title;
      }
      case "`monthId`": {
        return monthId;
      }
      case "`monthTitle`": {
        return monthTitle;
      }
      case "`subType`": {
        return subType;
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
  public final void bindToInsertValues(ContentValues contentValues, ExamType model) {
    contentValues.put("`id`", model.id); 
    contentValues.put("`scId`", model.scId); 
    // title, monthId, monthTitle and subType are private in ExamType, so they are read through
    // getters rather than directly.
    contentValues.put("`title`", model.getTitle());
    contentValues.put("`monthId`", model.getMonthId()); 
    contentValues.put("`monthTitle`", model.getMonthTitle());
    contentValues.put("`subType`", model.getSubType());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ExamType model, int start) {
    // Values are offset by start so they can follow earlier parameters; with start 0, id goes to
    // placeholder 1 and subType to 6.
    statement.bindLong(1 + start, model.id); 
    statement.bindStringOrNull(2 + start, model.scId); 
    statement.bindStringOrNull(3 + start, model.getTitle());
    statement.bindLong(4 + start, model.getMonthId()); 
    statement.bindStringOrNull(5 + start, model.getMonthTitle());
    statement.bindLong(6 + start, model.getSubType());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ExamType model) {
    // Placeholders 1 to 6 are the SET values and 7 to 9 the WHERE key; both come from the same
    // model, so id, scId and monthId are rewritten with the values they are matched on.
    statement.bindLong(1, model.id); 
    statement.bindStringOrNull(2, model.scId); 
    statement.bindStringOrNull(3, model.getTitle());
    statement.bindLong(4, model.getMonthId());
    statement.bindStringOrNull(5, model.getMonthTitle());
    statement.bindLong(6, model.getSubType());
    statement.bindLong(7, model.id); 
    statement.bindStringOrNull(8, model.scId); 
    statement.bindLong(9, model.getMonthId()); 
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ExamType model) {
    // Binds the delete query's key placeholders in the order id, scId, monthId.
    statement.bindLong(1, model.id); 
    statement.bindStringOrNull(2, model.scId); 
    statement.bindLong(3, model.getMonthId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ExamType model) {
    // Columns that are absent or null give default values rather than an error, so a row with no
    // month leaves monthId at zero.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setMonthId(cursor.getIntOrDefault("monthId"));
    model.setMonthTitle(cursor.getStringOrDefault("monthTitle"));
    model.setSubType(cursor.getIntOrDefault("subType"));
  }

  @Override
  public final boolean exists(ExamType model, DatabaseWrapper wrapper) {
    // True when at least one row has the same id, scId and monthId as the model.
    return SQLite.selectCountOf()
        .from(ExamType.class)
        .where(getPrimaryConditionClause(model))
        .hasData(wrapper);  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ExamType model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id)); 
    clause.and(scId.eq(model.scId));
    // monthId is part of the key, so one exam type id can have a separate row per month; subType
    // and title do not affect matching.
    clause.and(monthId.eq(model.getMonthId())); 
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation harmless; the key allows one row per id, scId and
    // monthId combination.
    return "CREATE TABLE IF NOT EXISTS `ExamType`(`id` INTEGER, `scId` TEXT, `title` TEXT, `monthId` INTEGER, `monthTitle` TEXT, `subType` INTEGER, PRIMARY KEY(`id`, `scId`, `monthId`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Placeholder order must stay in step with bindToInsertStatement and bindToInsertValues.
    return "INSERT INTO `ExamType`(`id`,`scId`,`title`,`monthId`,`monthTitle`,`subType`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ExamType` SET `id`=?,`scId`=?,`title`=?,`monthId`=?,`monthTitle`=?,`subType`=? WHERE `id`=? AND `scId`=? AND `monthId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ExamType` WHERE `id`=? AND `scId`=? AND `monthId`=?";
  }

  @Override
  public final String getTableName() {
    // Returned already quoted, like the column names.
    return "`ExamType`";
  }
}
