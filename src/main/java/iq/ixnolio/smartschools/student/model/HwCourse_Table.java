/*
 * Maps HwCourse objects to and from the `HwCourse` SQLite table for DBFlow's ModelAdapter
 * machinery. The static Property fields name the columns for query building, and getProperty
 * resolves a column name back to one of them. Each bind method fills the parameters of the SQL
 * string returned by its matching query getter at the bottom, so parameter positions in each pair
 * must stay in step. A row is identified by the four-column key id, scId, courseName and spyId;
 * classId is stored but never used to find a row.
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

public final class HwCourse_Table extends ModelAdapter<HwCourse> {

  public static final Property<Long> id = new Property<Long>(HwCourse.class, "id");

  public static final Property<String> scId = new Property<String>(HwCourse.class, "scId");

  public static final Property<String> courseName = new Property<String>(HwCourse.class, "courseName");

  public static final Property<Long> spyId = new Property<Long>(HwCourse.class, "spyId");

  public static final Property<Long> classId = new Property<Long>(HwCourse.class, "classId");

  /**
   * Order matches the column order in the creation and insert SQL.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,courseName,spyId,classId};

  public HwCourse_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<HwCourse> getModelClass() {
    return HwCourse.class;
  }

  @Override
  public final HwCourse newInstance() {
    return new HwCourse();
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Property getProperty(String columnName) {
    // Quoting first lets both "id" and "`id`" match the backticked case labels; any other name,
    // including a column of another table, falls to the exception.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":{
        return id;
      }
      case "`scId`":{
        return scId;
      }
      case "`courseName`":{
        return courseName;
      }
      case "`spyId`":{
        return spyId;
      }
      case "`classId`":{
        return classId;
      }
      default:{
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, HwCourse model) {
    contentValues.put("`id`", model.id);
    contentValues.put("`scId`", model.scId);
    contentValues.put("`courseName`", model.getCourseName());
    contentValues.put("`spyId`", model.spyId);
    contentValues.put("`classId`", model.getClassId());
  }

  /**
   * Positions are shifted by start so the caller can place these five values after other
   * parameters; with start 0 they fill ?1 to ?5 of the insert SQL in column order.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, HwCourse model,
      int start) {
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId);
    statement.bindStringOrNull(3 + start, model.getCourseName());
    statement.bindLong(4 + start, model.spyId);
    statement.bindLong(5 + start, model.getClassId());
  }

  /**
   * Binds nine parameters: the five SET values, then the four key columns for the WHERE clause,
   * both taken from the same model. For id 5, scId "a", courseName "Math", spyId 2, classId 7 the
   * statement sets (5,"a","Math",2,7) where (5,"a","Math",2), so changing a key field on the model
   * before updating targets the row with the new key, not the stored one.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, HwCourse model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.getCourseName());
    statement.bindLong(4, model.spyId);
    statement.bindLong(5, model.getClassId());
    statement.bindLong(6, model.id);
    statement.bindStringOrNull(7, model.scId);
    statement.bindStringOrNull(8, model.getCourseName());
    statement.bindLong(9, model.spyId);
  }

  /**
   * Only the four key columns are bound, matching the four placeholders of the delete SQL.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, HwCourse model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.getCourseName());
    statement.bindLong(4, model.spyId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, HwCourse model) {
    // The OrDefault getters return a default instead of failing when the column is missing or
    // null.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setCourseName(cursor.getStringOrDefault("courseName"));
    model.spyId = cursor.getLongOrDefault("spyId");
    model.setClassId(cursor.getLongOrDefault("classId"));
  }

  /**
   * Counts rows matching the model's key and is true when at least one exists; classId plays no
   * part.
   */
  @Override
  public final boolean exists(HwCourse model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(HwCourse.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(HwCourse model) {
    // Same four key columns as the update and delete WHERE clauses, so exists, update and delete
    // agree on which row a model stands for.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    clause.and(courseName.eq(model.getCourseName()));
    clause.and(spyId.eq(model.spyId));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // classId lies outside the primary key, so two rows differing only in classId collide on
    // insert.
    return "CREATE TABLE IF NOT EXISTS `HwCourse`(`id` INTEGER, `scId` TEXT, `courseName` TEXT, `spyId` INTEGER, `classId` INTEGER, PRIMARY KEY(`id`, `scId`, `courseName`, `spyId`))";
  }

  @Override
  public final String getTableName() {
    return "`HwCourse`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `HwCourse` SET `id`=?,`scId`=?,`courseName`=?,`spyId`=?,`classId`=? WHERE `id`=? AND `scId`=? AND `courseName`=? AND `spyId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `HwCourse` WHERE `id`=? AND `scId`=? AND `courseName`=? AND `spyId`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `HwCourse`(`id`,`scId`,`courseName`,`spyId`,`classId`) VALUES (?,?,?,?,?)";
  }
}
