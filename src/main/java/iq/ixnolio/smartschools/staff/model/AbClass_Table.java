/*
 * Maps AbClass objects to the AbClass table: it binds fields to insert, update and delete
 * statements, reads rows back, and carries the table's SQL. Rows are keyed by id, scId and tpyId
 * together. Each save, insert, update and delete of a class is followed by the same operation on
 * the list that getStudents returns. Loading, writing or removing a class therefore also touches
 * its AbStudent rows.
 */
package iq.ixnolio.smartschools.staff.model;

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

/**
 * This is generated code. Please do not modify
 */
public final class AbClass_Table extends ModelAdapter<AbClass> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(AbClass.class, "id");

  /**
   * Primary Key
   */
  public static final Property<String> scId = new Property<String>(AbClass.class, "scId");

  public static final Property<String> title = new Property<String>(AbClass.class, "title");

  public static final Property<Long> tpyId = new Property<Long>(AbClass.class, "tpyId");

  public static final Property<Integer> privilege = new Property<Integer>(AbClass.class, "privilege");

  public static final Property<Integer> permissionType = new Property<Integer>(AbClass.class, "permissionType");

  /**
   * Column order here matches the placeholders in getCompiledStatementQuery and the bind order in
   * bindToInsertStatement.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,title,tpyId,privilege,permissionType};

  public AbClass_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<AbClass> getModelClass() {
    return AbClass.class;
  }

  @Override
  public final AbClass newInstance() {
    return new AbClass();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so "title" and "`title`" both match; any other
    // name throws IllegalArgumentException.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`":{
        return id;
      }
      case "`scId`":{
        return scId;
      }
      case "`title`":{
        return title;
      }
      case "`tpyId`":{
        return tpyId;
      }
      case "`privilege`":{
        return privilege;
      }
      case "`permissionType`":{
        return permissionType;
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
  public final void bindToInsertValues(ContentValues values, AbClass model) {
    values.put("`id`", model.id);
    values.put("`scId`", model.scId != null ? model.scId : null);
    values.put("`title`", model.title != null ? model.title : null);
    values.put("`tpyId`", model.tpyId);
    values.put("`privilege`", model.privilege);
    values.put("`permissionType`", model.permissionType);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, AbClass model, int start) {
    // start shifts every index: with start 0, id goes to placeholder 1 and permissionType to 6,
    // matching the six columns of the insert query.
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId != null ? model.scId : null);
    statement.bindStringOrNull(3 + start, model.title != null ? model.title : null);
    statement.bindLong(4 + start, model.tpyId);
    statement.bindLong(5 + start, model.privilege);
    statement.bindLong(6 + start, model.permissionType);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, AbClass model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId != null ? model.scId : null);
    statement.bindStringOrNull(3, model.title != null ? model.title : null);
    statement.bindLong(4, model.tpyId);
    statement.bindLong(5, model.privilege);
    statement.bindLong(6, model.permissionType);
    // Placeholders 7 to 9 fill the WHERE clause from the same model fields used in SET, so the
    // update only reaches a row whose id, scId and tpyId already equal the model's.
    statement.bindLong(7, model.id);
    statement.bindStringOrNull(8, model.scId != null ? model.scId : null);
    statement.bindLong(9, model.tpyId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, AbClass model) {
    // Binds the three key columns in the order of getDeleteStatementQuery.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId != null ? model.scId : null);
    statement.bindLong(3, model.tpyId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, AbClass model) {
    // A missing or null column leaves the default: 0 for numbers, null for strings.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.title = cursor.getStringOrDefault("title");
    model.tpyId = cursor.getLongOrDefault("tpyId");
    model.privilege = cursor.getIntOrDefault("privilege");
    model.permissionType = cursor.getIntOrDefault("permissionType");
    // Loading a class also runs getStudents, which queries AbStudent whenever the model's list is
    // null or empty; loading ten such classes issues ten extra queries.
    model.getStudents();
  }

  @Override
  public final boolean exists(AbClass model, DatabaseWrapper wrapper) {
    // True when at least one row matches all three key columns.
    return SQLite.selectCountOf().from(AbClass.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(AbClass model) {
    // The clause ANDs id, scId and tpyId, the same three columns as the table's composite primary
    // key.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    clause.and(tpyId.eq(model.tpyId));
    return clause;
  }

  @Override
  public final boolean delete(AbClass model) {
    // The class row is removed first; its students are then deleted through the AbStudent adapter,
    // and students is cleared so a later getStudents call queries again.
    boolean successful = super.delete(model);
    if(model.getStudents() != null) {
      FlowManager.getModelAdapter(iq.ixnolio.smartschools.staff.model.AbStudent.class).deleteAll(model.getStudents());
    }
    model.students=null;
    return successful;
  }

  @Override
  public final boolean delete(AbClass model, DatabaseWrapper wrapper) {
    // Same as delete(model), but runs the class and student deletes on the given database wrapper.
    boolean successful = super.delete(model,wrapper);
    if(model.getStudents() != null) {
      FlowManager.getModelAdapter(iq.ixnolio.smartschools.staff.model.AbStudent.class).deleteAll(model.getStudents(),wrapper);
    }
    model.students=null;
    return successful;
  }

  @Override
  public final boolean save(AbClass model) {
    // Writes the class, then saves each student in the list from getStudents; the returned flag
    // reflects only the class row.
    boolean successful = super.save(model);
    if(model.getStudents() != null) {
      FlowManager.getModelAdapter(iq.ixnolio.smartschools.staff.model.AbStudent.class).saveAll(model.getStudents());
    }
    return successful;
  }

  @Override
  public final long insert(AbClass model) {
    // The returned id comes from the class insert alone; the student inserts do not change it.
    long loadId = super.insert(model);
    if(model.getStudents() != null) {
      FlowManager.getModelAdapter(iq.ixnolio.smartschools.staff.model.AbStudent.class).insertAll(model.getStudents());
    }
    return loadId;
  }

  @Override
  public final boolean update(AbClass model) {
    // Updates the class, then each student in its list; the boolean covers only the class update.
    boolean successful = super.update(model);
    if(model.getStudents() != null) {
      FlowManager.getModelAdapter(iq.ixnolio.smartschools.staff.model.AbStudent.class).updateAll(model.getStudents());
    }
    return successful;
  }

  @Override
  public final boolean save(AbClass model, DatabaseWrapper wrapper) {
    // The wrapper overloads mirror the ones above but pass the wrapper to both the class and the
    // student operations.
    boolean successful = super.save(model, wrapper);
    if(model.getStudents() != null) {
      FlowManager.getModelAdapter(iq.ixnolio.smartschools.staff.model.AbStudent.class).saveAll(model.getStudents(),wrapper);
    }
    return successful;
  }

  @Override
  public final long insert(AbClass model, DatabaseWrapper wrapper) {
    long loadId = super.insert(model, wrapper);
    if(model.getStudents() != null) {
      FlowManager.getModelAdapter(iq.ixnolio.smartschools.staff.model.AbStudent.class).insertAll(model.getStudents(),wrapper);
    }
    return loadId;
  }

  @Override
  public final boolean update(AbClass model, DatabaseWrapper wrapper) {
    boolean successful = super.update(model, wrapper);
    if(model.getStudents() != null) {
      FlowManager.getModelAdapter(iq.ixnolio.smartschools.staff.model.AbStudent.class).updateAll(model.getStudents(),wrapper);
    }
    return successful;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `AbClass`(`id`,`scId`,`title`,`tpyId`,`privilege`,`permissionType`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The composite primary key lets two classes share an id if their scId or tpyId differs.
    return "CREATE TABLE IF NOT EXISTS `AbClass`(`id` INTEGER, `scId` TEXT, `title` TEXT, `tpyId` INTEGER, `privilege` INTEGER, `permissionType` INTEGER, PRIMARY KEY(`id`, `scId`, `tpyId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `AbClass` WHERE `id`=? AND `scId`=? AND `tpyId`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Nine placeholders: six SET values followed by three key values, bound in that order by
    // bindToUpdateStatement.
    return "UPDATE `AbClass` SET `id`=?,`scId`=?,`title`=?,`tpyId`=?,`privilege`=?,`permissionType`=? WHERE `id`=? AND `scId`=? AND `tpyId`=?";
  }

  @Override
  public final String getTableName() {
    return "`AbClass`";
  }
}
