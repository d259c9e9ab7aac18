/*
 * Maps AtndStudentItem objects to the AtndStudentItem table, binding their seven fields to insert,
 * update and delete statements and reading rows back into them. Rows are keyed by id and scId
 * only, so classid, title, type and tpyid are plain data columns. The adapter does no related-row
 * work. Each column's SQL type follows its Java field: int and long become INTEGER, strings become
 * TEXT.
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
public final class AtndStudentItem_Table extends ModelAdapter<AtndStudentItem> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(AtndStudentItem.class, "id");

  /**
   * Primary Key
   */
  public static final Property<String> scId = new Property<String>(AtndStudentItem.class, "scId");

  public static final Property<String> fullName = new Property<String>(AtndStudentItem.class, "fullName");

  public static final Property<Integer> type = new Property<Integer>(AtndStudentItem.class, "type");

  public static final Property<Integer> classid = new Property<Integer>(AtndStudentItem.class, "classid");

  public static final Property<String> title = new Property<String>(AtndStudentItem.class, "title");

  public static final Property<Long> tpyid = new Property<Long>(AtndStudentItem.class, "tpyid");

  /**
   * Order matches the columns of getCompiledStatementQuery and the indexes in
   * bindToInsertStatement.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,fullName,type,classid,title,tpyid};

  public AtndStudentItem_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<AtndStudentItem> getModelClass() {
    return AtndStudentItem.class;
  }

  @Override
  public final AtndStudentItem newInstance() {
    return new AtndStudentItem();
  }

  @Override
  public final Property getProperty(String name) {
    // After backtick-quoting, only the seven declared names match; anything else throws
    // IllegalArgumentException.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`":{
        return id;
      }
      case "`scId`":{
        return scId;
      }
      case "`fullName`":{
        return fullName;
      }
      case "`type`":{
        return type;
      }
      case "`classid`":{
        return classid;
      }
      case "`title`":{
        return title;
      }
      case "`tpyid`":{
        return tpyid;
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
  public final void bindToInsertValues(ContentValues values, AtndStudentItem model) {
    // ContentValues keys carry backticks to match the quoted column names of the table.
    values.put("`id`", model.id);
    values.put("`scId`", model.scId != null ? model.scId : null);
    values.put("`fullName`", model.fullName != null ? model.fullName : null);
    values.put("`type`", model.type);
    values.put("`classid`", model.classid);
    values.put("`title`", model.title != null ? model.title : null);
    values.put("`tpyid`", model.tpyid);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, AtndStudentItem model,
      int start) {
    // Each index is offset by start: with start 0, id lands on placeholder 1 and tpyid on 7.
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId != null ? model.scId : null);
    statement.bindStringOrNull(3 + start, model.fullName != null ? model.fullName : null);
    statement.bindLong(4 + start, model.type);
    statement.bindLong(5 + start, model.classid);
    statement.bindStringOrNull(6 + start, model.title != null ? model.title : null);
    statement.bindLong(7 + start, model.tpyid);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, AtndStudentItem model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId != null ? model.scId : null);
    statement.bindStringOrNull(3, model.fullName != null ? model.fullName : null);
    statement.bindLong(4, model.type);
    statement.bindLong(5, model.classid);
    statement.bindStringOrNull(6, model.title != null ? model.title : null);
    statement.bindLong(7, model.tpyid);
    // Placeholders 8 and 9 are the WHERE keys, taken from the same id and scId written into SET,
    // so the update only matches an existing row with that key.
    statement.bindLong(8, model.id);
    statement.bindStringOrNull(9, model.scId != null ? model.scId : null);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, AtndStudentItem model) {
    // Only id and scId are bound, matching the two placeholders of getDeleteStatementQuery.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId != null ? model.scId : null);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, AtndStudentItem model) {
    // Null or missing columns yield defaults: 0 for numeric fields and null for strings.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.fullName = cursor.getStringOrDefault("fullName");
    // type and classid are read as ints, mirroring their int fields, while tpyid is read as a
    // long.
    model.type = cursor.getIntOrDefault("type");
    model.classid = cursor.getIntOrDefault("classid");
    model.title = cursor.getStringOrDefault("title");
    model.tpyid = cursor.getLongOrDefault("tpyid");
  }

  @Override
  public final boolean exists(AtndStudentItem model, DatabaseWrapper wrapper) {
    // Reports whether any row has this model's id and scId.
    return SQLite.selectCountOf().from(AtndStudentItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(AtndStudentItem model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The clause uses the key columns only, so two items with the same id and scId count as the
    // same row whatever their class fields hold.
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `AtndStudentItem`(`id`,`scId`,`fullName`,`type`,`classid`,`title`,`tpyid`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Because the key is (id, scId), one id within one scId can hold just one row, with its class
    // data stored alongside.
    return "CREATE TABLE IF NOT EXISTS `AtndStudentItem`(`id` INTEGER, `scId` TEXT, `fullName` TEXT, `type` INTEGER, `classid` INTEGER, `title` TEXT, `tpyid` INTEGER, PRIMARY KEY(`id`, `scId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `AtndStudentItem` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Nine placeholders: seven SET values, then id and scId for the WHERE clause.
    return "UPDATE `AtndStudentItem` SET `id`=?,`scId`=?,`fullName`=?,`type`=?,`classid`=?,`title`=?,`tpyid`=? WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getTableName() {
    return "`AtndStudentItem`";
  }
}
