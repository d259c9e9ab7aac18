/*
 * Maps Quiz_TeachingClass objects to rows of the `Quiz_TeachingClass` SQLite table for DBFlow.
 * Each row links one Quiz to one TeachingClass through foreign key columns. Each row has an
 * auto-incremented `_id`. On write, the linked objects are flattened into their key columns; on
 * read, a follow-up query per link rebuilds them. The binding methods must fill placeholders in
 * exactly the column order of the SQL strings below. The single-model saver relies on
 * updateAutoIncrement to copy the new row id back into the model after an insert.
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
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Quiz_TeachingClass_Table extends ModelAdapter<Quiz_TeachingClass> {

  /**
   * Primary Key
   */
  public static final Property<Long> _id = new Property<>(Quiz_TeachingClass.class, "_id");

  /**
   * With the next two columns this forms the composite key of the linked TeachingClass, matching
   * its `id`, `scId` and `tpyId` columns in the creation query.
   */
  public static final Property<Long> teachingClass_id = new Property<>(Quiz_TeachingClass.class, "teachingClass_id");

  public static final Property<String> teachingClass_scId = new Property<>(Quiz_TeachingClass.class, "teachingClass_scId");

  public static final Property<Long> teachingClass_tpyId = new Property<>(Quiz_TeachingClass.class, "teachingClass_tpyId");

  /**
   * With quiz_scId this forms the key of the linked Quiz, matching its `id` and `scId` columns.
   */
  public static final Property<Long> quiz_id = new Property<>(Quiz_TeachingClass.class, "quiz_id");

  public static final Property<String> quiz_scId = new Property<>(Quiz_TeachingClass.class, "quiz_scId");

  /**
   * Listed in the same order as the columns of the full insert statement.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id, teachingClass_id, teachingClass_scId, teachingClass_tpyId, quiz_id, quiz_scId};

  public Quiz_TeachingClass_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Quiz_TeachingClass> getModelClass() {
    return Quiz_TeachingClass.class;
  }

  @Override
  public final Quiz_TeachingClass newInstance() {
    return new Quiz_TeachingClass();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass a name with or without backticks, so "quiz_id" and
    // "`quiz_id`" reach the same case; any other name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`quiz_scId`":
        return quiz_scId;
      case "`_id`":
        return _id;
      case "`teachingClass_tpyId`":
        return teachingClass_tpyId;
      case "`quiz_id`":
        return quiz_id;
      case "`teachingClass_scId`":
        return teachingClass_scId;
      case "`teachingClass_id`":
        return teachingClass_id;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(Quiz_TeachingClass model, Number id) {
    // Called by the auto-increment saver after an insert so the model carries the row id SQLite
    // assigned; the Number is narrowed to long.
    model._id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(Quiz_TeachingClass model) {
    return model._id;
  }

  @Override
  public final ModelSaver<Quiz_TeachingClass> createSingleModelSaver() {
    // Inserts leave `_id` out so SQLite assigns it, and the saver then writes it back through
    // updateAutoIncrement.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "_id";
  }

  @Override
  public final String getCreationQuery() {
    // Referenced table names come from FlowManager when the query is built, not from fixed text.
    // NO ACTION means deleting a Quiz or TeachingClass does not cascade to or null out these link
    // rows.
    return "CREATE TABLE IF NOT EXISTS `Quiz_TeachingClass`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `teachingClass_id` INTEGER ,`teachingClass_scId` TEXT ,`teachingClass_tpyId` INTEGER, `quiz_id` INTEGER ,`quiz_scId` TEXT, FOREIGN KEY(`teachingClass_id`, `teachingClass_scId`, `teachingClass_tpyId`) REFERENCES " + FlowManager.getTableName(TeachingClass.class) + "(`id`, `scId`, `tpyId`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`quiz_id`, `quiz_scId`) REFERENCES " + FlowManager.getTableName(Quiz.class) + "(`id`, `scId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Quiz_TeachingClass model, int start) {
    if (model.teachingClass != null) {
      statement.bindLong(1 + start, model.teachingClass.id);
      statement.bindStringOrNull(2 + start, model.teachingClass.scId);
      statement.bindLong(3 + start, model.teachingClass.tpyId);
    } else {
      statement.bindNull(1 + start);
      statement.bindNull(2 + start);
      statement.bindNull(3 + start);
    }
    if (model.quiz != null) {
      statement.bindLong(4 + start, model.quiz.id);
      statement.bindStringOrNull(5 + start, model.quiz.scId);
    } else {
      statement.bindNull(4 + start);
      statement.bindNull(5 + start);
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Quiz_TeachingClass model) {
    if (model.teachingClass != null) {
      values.put("`teachingClass_id`", model.teachingClass.id);
      values.put("`teachingClass_scId`", model.teachingClass.scId);
      values.put("`teachingClass_tpyId`", model.teachingClass.tpyId);
    } else {
      values.putNull("`teachingClass_id`");
      values.putNull("`teachingClass_scId`");
      values.putNull("`teachingClass_tpyId`");
    }
    if (model.quiz != null) {
      values.put("`quiz_id`", model.quiz.id);
      values.put("`quiz_scId`", model.quiz.scId);
    } else {
      values.putNull("`quiz_id`");
      values.putNull("`quiz_scId`");
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, Quiz_TeachingClass model) {
    // Adds `_id` on top of the insert values, giving all six columns.
    values.put("`_id`", model._id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Quiz_TeachingClass model) {
    // Position 1 is `_id`, so the remaining columns shift by one to line up with the six
    // placeholders of the compiled insert.
    statement.bindLong(1, model._id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Quiz_TeachingClass model) {
    // Positions 1 to 6 fill the SET list, including `_id` itself, and position 7 fills the WHERE
    // clause. Both use the model's current `_id`, so the row keeps its id.
    statement.bindLong(1, model._id);
    if (model.teachingClass != null) {
      statement.bindLong(2, model.teachingClass.id);
      statement.bindStringOrNull(3, model.teachingClass.scId);
      statement.bindLong(4, model.teachingClass.tpyId);
    } else {
      statement.bindNull(2);
      statement.bindNull(3);
      statement.bindNull(4);
    }
    if (model.quiz != null) {
      statement.bindLong(5, model.quiz.id);
      statement.bindStringOrNull(6, model.quiz.scId);
    } else {
      statement.bindNull(5);
      statement.bindNull(6);
    }
    statement.bindLong(7, model._id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Quiz_TeachingClass model) {
    statement.bindLong(1, model._id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Quiz_TeachingClass model) {
    // A missing or NULL `_id` column leaves 0 here.
    model._id = cursor.getLongOrDefault("_id");
    final int index_teachingClass_id = cursor.getColumnIndex("teachingClass_id");
    final int index_teachingClass_scId = cursor.getColumnIndex("teachingClass_scId");
    final int index_teachingClass_tpyId = cursor.getColumnIndex("teachingClass_tpyId");
    // The TeachingClass is fetched only if all three key columns are present and non-NULL. If any
    // one is absent or NULL, for example a row saved with a null scId, the link reads back as
    // null. querySingle also yields null when no TeachingClass matches. Each loaded row with a
    // link costs one extra query.
    if (index_teachingClass_id != -1 && !cursor.isNull(index_teachingClass_id) && index_teachingClass_scId != -1 && !cursor.isNull(index_teachingClass_scId) && index_teachingClass_tpyId != -1 && !cursor.isNull(index_teachingClass_tpyId)) {
      model.teachingClass = SQLite.select().from(TeachingClass.class).where().and(TeachingClass_Table.id.eq(cursor.getLong(index_teachingClass_id))).and(TeachingClass_Table.scId.eq(cursor.getString(index_teachingClass_scId))).and(TeachingClass_Table.tpyId.eq(cursor.getLong(index_teachingClass_tpyId))).querySingle();
    } else {
      model.teachingClass = null;
    }
    final int index_quiz_id = cursor.getColumnIndex("quiz_id");
    final int index_quiz_scId = cursor.getColumnIndex("quiz_scId");
    // Same rule for the Quiz: both key columns must be present and non-NULL, otherwise the field
    // is set to null.
    if (index_quiz_id != -1 && !cursor.isNull(index_quiz_id) && index_quiz_scId != -1 && !cursor.isNull(index_quiz_scId)) {
      model.quiz = SQLite.select().from(Quiz.class).where().and(Quiz_Table.id.eq(cursor.getLong(index_quiz_id))).and(Quiz_Table.scId.eq(cursor.getString(index_quiz_scId))).querySingle();
    } else {
      model.quiz = null;
    }
  }

  @Override
  public final boolean exists(Quiz_TeachingClass model, DatabaseWrapper wrapper) {
    // An `_id` of 0 or less, as on a model never inserted, counts as absent without querying;
    // otherwise a count query on the `_id` clause decides.
    return model._id > 0 && SQLite.selectCountOf()
    .from(Quiz_TeachingClass.class).where(getPrimaryConditionClause(model)).hasData(wrapper); }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Quiz_TeachingClass model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(_id.eq(model._id));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Full insert including `_id`, filled by bindToStatement; the plain insert below omits `_id`
    // and is filled by bindToInsertStatement with start 0.
    return "INSERT INTO `Quiz_TeachingClass`(`_id`,`teachingClass_id`,`teachingClass_scId`,`teachingClass_tpyId`,`quiz_id`,`quiz_scId`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Filled by bindToDeleteStatement with the model's `_id`.
    return "DELETE FROM `Quiz_TeachingClass` WHERE `_id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Quiz_TeachingClass`(`teachingClass_id`,`teachingClass_scId`,`teachingClass_tpyId`,`quiz_id`,`quiz_scId`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    // Returned with backticks so it can be placed straight into SQL text.
    return "`Quiz_TeachingClass`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Quiz_TeachingClass` SET `_id`=?,`teachingClass_id`=?,`teachingClass_scId`=?,`teachingClass_tpyId`=?,`quiz_id`=?,`quiz_scId`=? WHERE `_id`=?";
  }
}
