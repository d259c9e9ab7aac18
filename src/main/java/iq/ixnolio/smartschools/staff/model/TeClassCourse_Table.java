/*
 * Maps TeClassCourse objects to and from the TeClassCourse SQLite table, whose rows are keyed by
 * classId, courseId and scId together. The static Property fields name the six columns for
 * building queries, and getProperty resolves a column name to one of them. Each write pairs a SQL
 * string from a get...Query method with the bindTo... method that fills that string's placeholders
 * in the same column order. loadFromCursor turns a row back into a model.
 * getPrimaryConditionClause builds the same key filter that the update and delete strings use, and
 * exists reuses that filter to count matching rows.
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
 * Generated DBFlow-style table adapter for {@link TeClassCourse}.
 */
public final class TeClassCourse_Table extends ModelAdapter<TeClassCourse> {
  /**
   * Primary Key
   */
  public static final Property<Long> classId = new Property<>(TeClassCourse.class, "classId");

  public static final Property<String> className = new Property<>(TeClassCourse.class, "className");

  /**
   * Primary Key
   */
  public static final Property<Long> courseId = new Property<>(TeClassCourse.class, "courseId");

  public static final Property<String> courseName = new Property<>(TeClassCourse.class, "courseName");

  /**
   * Primary Key
   */
  public static final Property<String> scId = new Property<>(TeClassCourse.class, "scId");

  public static final Property<Long> tpyId = new Property<>(TeClassCourse.class, "tpyId");

  /**
   * Lists the columns in the same order as the insert and creation queries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{classId,className,courseId,courseName,scId,tpyId};

  public TeClassCourse_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<TeClassCourse> getModelClass() {
    return TeClassCourse.class;
  }

  @Override
  public final TeClassCourse newInstance() {
    return new TeClassCourse();
  }

  @Override
  public final Property getProperty(String columnName) {
    // The name is first put in backtick form, so both "classId" and "`classId`" reach the same
    // case. Any other name, including a column of another table, ends in the
    // IllegalArgumentException below.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`classId`": {
        return classId;
      }
      case "`className`": {
        return className;
      }
      case "`courseId`": {
        return courseId;
      }
      case "`courseName`": {
        return courseName;
      }
      case "`scId`": {
        return scId;
      }
      case "`tpyId`": {
        return tpyId;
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
  public final void bindToInsertValues(ContentValues values, TeClassCourse model) {
    // The keys are the quoted column names. scId and tpyId are read straight from the fields; the
    // other values come through getters.
    values.put("`classId`", model.getClassId());
    values.put("`className`", model.getClassName());
    values.put("`courseId`", model.getCourseId());
    values.put("`courseName`", model.getCourseName());
    values.put("`scId`", model.scId);
    values.put("`tpyId`", model.tpyId);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, TeClassCourse model,
      int start) {
    // Placeholder indexes start at 1 and are shifted by start. With start 0, classId binds to
    // index 1 and tpyId to index 6, in the column order of getCompiledStatementQuery. The string
    // columns may be bound as NULL.
    statement.bindLong(1 + start, model.getClassId());
    statement.bindStringOrNull(2 + start, model.getClassName());
    statement.bindLong(3 + start, model.getCourseId());
    statement.bindStringOrNull(4 + start, model.getCourseName());
    statement.bindStringOrNull(5 + start, model.scId);
    statement.bindLong(6 + start, model.tpyId);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, TeClassCourse model) {
    // Indexes 1 to 6 fill the SET list of getUpdateStatementQuery, and 7 to 9 fill its WHERE key.
    // Both parts take the model's current key values, so the update addresses the row stored under
    // those keys.
    statement.bindLong(1, model.getClassId());
    statement.bindStringOrNull(2, model.getClassName());
    statement.bindLong(3, model.getCourseId());
    statement.bindStringOrNull(4, model.getCourseName());
    statement.bindStringOrNull(5, model.scId);
    statement.bindLong(6, model.tpyId);
    statement.bindLong(7, model.getClassId());
    statement.bindLong(8, model.getCourseId());
    statement.bindStringOrNull(9, model.scId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, TeClassCourse model) {
    // Binds the key parts in the WHERE order of getDeleteStatementQuery: classId, then courseId,
    // then scId.
    statement.bindLong(1, model.getClassId());
    statement.bindLong(2, model.getCourseId());
    statement.bindStringOrNull(3, model.scId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, TeClassCourse model) {
    // Each column is looked up by name. A missing or NULL column gives the cursor default, which
    // is 0 for the long columns and null for the strings.
    model.setClassId(cursor.getLongOrDefault("classId"));
    model.setClassName(cursor.getStringOrDefault("className"));
    model.setCourseId(cursor.getLongOrDefault("courseId"));
    model.setCourseName(cursor.getStringOrDefault("courseName"));
    model.scId = cursor.getStringOrDefault("scId");
    model.tpyId = cursor.getLongOrDefault("tpyId");
  }

  @Override
  public final boolean exists(TeClassCourse model, DatabaseWrapper wrapper) {
    // Counts the rows that match the model's composite key and returns true when at least one row
    // matches.
    return SQLite.selectCountOf()
    .from(TeClassCourse.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(TeClassCourse model) {
    // Joins the three key columns with AND, mirroring the WHERE clause of the update and delete
    // queries.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(classId.eq(model.getClassId()));
    clause.and(courseId.eq(model.getCourseId()));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `TeClassCourse`(`classId`,`className`,`courseId`,`courseName`,`scId`,`tpyId`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The primary key spans classId, courseId and scId, so the same class and course pair can be
    // stored once for each scId value.
    return "CREATE TABLE IF NOT EXISTS `TeClassCourse`(`classId` INTEGER, `className` TEXT, `courseId` INTEGER, `courseName` TEXT, `scId` TEXT, `tpyId` INTEGER, PRIMARY KEY(`classId`, `courseId`, `scId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `TeClassCourse` WHERE `classId`=? AND `courseId`=? AND `scId`=?";
  }

  @Override
  public final String getTableName() {
    return "`TeClassCourse`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `TeClassCourse` SET `classId`=?,`className`=?,`courseId`=?,`courseName`=?,`scId`=?,`tpyId`=? WHERE `classId`=? AND `courseId`=? AND `scId`=?";
  }
}
