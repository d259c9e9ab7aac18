/*
 * Maps AbStudent objects to the AbStudent table, binding their fields to statements and reading
 * rows back. Rows are keyed by id and scId. abClassId is an ordinary column, which
 * AbClass.getStudents filters on to gather a class's students. No cascading happens here, unlike
 * in the AbClass adapter.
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
 * This is generated code. Please do not modify
 */
public final class AbStudent_Table extends ModelAdapter<AbStudent> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(AbStudent.class, "id");

  /**
   * Primary Key
   */
  public static final Property<String> scId = new Property<String>(AbStudent.class, "scId");

  public static final Property<Long> abClassId = new Property<Long>(AbStudent.class, "abClassId");

  public static final Property<String> fullName = new Property<String>(AbStudent.class, "fullName");

  /**
   * Order matches the insert query's columns and the indexes used by bindToInsertStatement.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,abClassId,fullName};

  public AbStudent_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<AbStudent> getModelClass() {
    return AbStudent.class;
  }

  @Override
  public final AbStudent newInstance() {
    return new AbStudent();
  }

  @Override
  public final Property getProperty(String name) {
    // The name is backtick-quoted first, so bare and quoted names both match; an unknown column
    // throws IllegalArgumentException.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`":{
        return id;
      }
      case "`scId`":{
        return scId;
      }
      case "`abClassId`":{
        return abClassId;
      }
      case "`fullName`":{
        return fullName;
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
  public final void bindToInsertValues(ContentValues values, AbStudent model) {
    values.put("`id`", model.id);
    values.put("`scId`", model.scId != null ? model.scId : null);
    // abClassId is written as a plain long, so it is 0 when the model was never given a class.
    values.put("`abClassId`", model.abClassId);
    values.put("`fullName`", model.fullName != null ? model.fullName : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, AbStudent model, int start) {
    // Indexes are offset by start: with start 0, id, scId, abClassId and fullName fill
    // placeholders 1 to 4.
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId != null ? model.scId : null);
    statement.bindLong(3 + start, model.abClassId);
    statement.bindStringOrNull(4 + start, model.fullName != null ? model.fullName : null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, AbStudent model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId != null ? model.scId : null);
    statement.bindLong(3, model.abClassId);
    statement.bindStringOrNull(4, model.fullName != null ? model.fullName : null);
    // Placeholders 5 and 6 feed the WHERE clause from the same id and scId written by SET, so the
    // update only matches a row already holding that key.
    statement.bindLong(5, model.id);
    statement.bindStringOrNull(6, model.scId != null ? model.scId : null);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, AbStudent model) {
    // Only the two key columns are bound, matching getDeleteStatementQuery.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId != null ? model.scId : null);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, AbStudent model) {
    // Null or missing columns leave defaults: 0 for id and abClassId, null for scId and fullName.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.abClassId = cursor.getLongOrDefault("abClassId");
    model.fullName = cursor.getStringOrDefault("fullName");
  }

  @Override
  public final boolean exists(AbStudent model, DatabaseWrapper wrapper) {
    // Counts rows matching the id and scId clause and reports whether any exist.
    return SQLite.selectCountOf().from(AbStudent.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(AbStudent model) {
    OperatorGroup clause = OperatorGroup.clause();
    // abClassId is not part of the key, so a student id within one scId maps to one row and hence
    // one class.
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `AbStudent`(`id`,`scId`,`abClassId`,`fullName`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `AbStudent`(`id` INTEGER, `scId` TEXT, `abClassId` INTEGER, `fullName` TEXT, PRIMARY KEY(`id`, `scId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `AbStudent` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Six placeholders: four SET values, then id and scId for the WHERE clause, in the order
    // bindToUpdateStatement uses.
    return "UPDATE `AbStudent` SET `id`=?,`scId`=?,`abClassId`=?,`fullName`=? WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getTableName() {
    return "`AbStudent`";
  }
}
