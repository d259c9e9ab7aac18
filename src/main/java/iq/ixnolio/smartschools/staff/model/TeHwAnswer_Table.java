/*
 * Maps TeHwAnswer objects to and from the `TeHwAnswer` SQLite table for DBFlow. Rows are keyed by
 * the pair (`id`, `scId`) taken from the model, not by a database-assigned number, so updates,
 * deletes and existence checks all match on both parts. The bind methods and the SQL strings share
 * one column order, id through commentDate, and must change together. Values pass through the
 * model's getters and setters, except the key, which is read and written on its fields directly.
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

public final class TeHwAnswer_Table extends ModelAdapter<TeHwAnswer> {
  public static final Property<Long> id = new Property<Long>(TeHwAnswer.class, "id");

  public static final Property<String> scId = new Property<String>(TeHwAnswer.class, "scId");

  public static final Property<Long> tpyId = new Property<Long>(TeHwAnswer.class, "tpyId");

  public static final Property<Long> spyId = new Property<Long>(TeHwAnswer.class, "spyId");

  public static final Property<Long> hwId = new Property<Long>(TeHwAnswer.class, "hwId");

  public static final Property<String> studentName = new Property<String>(TeHwAnswer.class, "studentName");

  public static final Property<Long> date = new Property<Long>(TeHwAnswer.class, "date");

  public static final Property<String> answer = new Property<String>(TeHwAnswer.class, "answer");

  public static final Property<Integer> rating = new Property<Integer>(TeHwAnswer.class, "rating");

  public static final Property<Boolean> isDone = new Property<Boolean>(TeHwAnswer.class, "isDone");

  public static final Property<String> teacherComment = new Property<String>(TeHwAnswer.class, "teacherComment");

  public static final Property<Long> commentDate = new Property<Long>(TeHwAnswer.class, "commentDate");

  /**
   * Same order as the CREATE TABLE columns and the placeholders of the compiled insert.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,tpyId,spyId,hwId,studentName,date,answer,rating,isDone,teacherComment,commentDate};

  public TeHwAnswer_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<TeHwAnswer> getModelClass() {
    return TeHwAnswer.class;
  }

  @Override
  public final TeHwAnswer newInstance() {
    return new TeHwAnswer();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Bare and backtick-quoted names both match after quoting; any other name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
      case "`id`": {
        return id;
      }
      case "`scId`": {
        return scId;
      }
      case "`tpyId`": {
        return tpyId;
      }
      case "`spyId`": {
        return spyId;
      }
      case "`hwId`": {
        return hwId;
      }
      case "`studentName`": {
        return studentName;
      }
      case "`date`": {
        return date;
      }
      case "`answer`": {
        return answer;
      }
      case "`rating`": {
        return rating;
      }
      case "`isDone`": {
        return isDone;
      }
      case "`teacherComment`": {
        return teacherComment;
      }
      case "`commentDate`": {
        return commentDate;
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
  public final void bindToInsertValues(ContentValues values, TeHwAnswer model) {
    // Unlike the link table, the key is written on insert, because no column here is
    // auto-incremented.
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`tpyId`", model.getTpyId());
    values.put("`spyId`", model.getSpyId());
    values.put("`hwId`", model.getHwId());
    values.put("`studentName`", model.getStudentName());
    values.put("`date`", model.getDate());
    values.put("`answer`", model.getAnswer());
    values.put("`rating`", model.getRating());
    // The boolean is stored as INTEGER 1 or 0, and loadFromCursor turns it back into a boolean.
    values.put("`isDone`", model.isDone() ? 1 : 0);
    values.put("`teacherComment`", model.getTeacherComment());
    values.put("`commentDate`", model.getCommentDate());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, TeHwAnswer model, int start) {
    // Placeholder n+start holds the n-th column of ALL_COLUMN_PROPERTIES, so with start 0 this
    // fills the twelve placeholders of getCompiledStatementQuery. Text columns use
    // bindStringOrNull so that null strings become SQL NULL.
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId);
    statement.bindLong(3 + start, model.getTpyId());
    statement.bindLong(4 + start, model.getSpyId());
    statement.bindLong(5 + start, model.getHwId());
    statement.bindStringOrNull(6 + start, model.getStudentName());
    statement.bindLong(7 + start, model.getDate());
    statement.bindStringOrNull(8 + start, model.getAnswer());
    statement.bindLong(9 + start, model.getRating());
    statement.bindLong(10 + start, model.isDone() ? 1L : 0L);
    statement.bindStringOrNull(11 + start, model.getTeacherComment());
    statement.bindLong(12 + start, model.getCommentDate());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, TeHwAnswer model) {
    // getUpdateStatementQuery has fourteen placeholders: 1 to 12 set every column, and 13 and 14
    // select the row by the model's current id and scId. Because the same values feed both SET and
    // WHERE, the update matches the row stored under the key the model holds now.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindLong(3, model.getTpyId());
    statement.bindLong(4, model.getSpyId());
    statement.bindLong(5, model.getHwId());
    statement.bindStringOrNull(6, model.getStudentName());
    statement.bindLong(7, model.getDate());
    statement.bindStringOrNull(8, model.getAnswer());
    statement.bindLong(9, model.getRating());
    statement.bindLong(10, model.isDone() ? 1L : 0L);
    statement.bindStringOrNull(11, model.getTeacherComment());
    statement.bindLong(12, model.getCommentDate());
    statement.bindLong(13, model.id);
    statement.bindStringOrNull(14, model.scId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, TeHwAnswer model) {
    // Both key parts are bound in the WHERE order, id first and then scId.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
  }

  @Override
  public final String getCreationQuery() {
    // There is no AUTOINCREMENT; the composite PRIMARY KEY makes rows with equal id and scId
    // collide.
    return "CREATE TABLE IF NOT EXISTS `TeHwAnswer`(`id` INTEGER, `scId` TEXT, `tpyId` INTEGER, `spyId` INTEGER, `hwId` INTEGER, `studentName` TEXT, `date` INTEGER, `answer` TEXT, `rating` INTEGER, `isDone` INTEGER, `teacherComment` TEXT, `commentDate` INTEGER, PRIMARY KEY(`id`, `scId`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, TeHwAnswer model) {
    // The OrDefault getters fall back to a default value when a column is missing or NULL, so a
    // partial projection still produces a model.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setTpyId(cursor.getLongOrDefault("tpyId"));
    model.setSpyId(cursor.getLongOrDefault("spyId"));
    model.setHwId(cursor.getLongOrDefault("hwId"));
    model.setStudentName(cursor.getStringOrDefault("studentName"));
    model.setDate(cursor.getLongOrDefault("date"));
    model.setAnswer(cursor.getStringOrDefault("answer"));
    model.setRating(cursor.getIntOrDefault("rating"));
    // isDone gets an explicit check: a missing or NULL column reads as false, and otherwise the
    // stored integer becomes the boolean.
    int index_isDone = cursor.getColumnIndex("isDone");
    if(index_isDone != -1 && !cursor.isNull(index_isDone)) {
      model.setDone(cursor.getBoolean(index_isDone));
    } else {
      model.setDone(false);
    }
    model.setTeacherComment(cursor.getStringOrDefault("teacherComment"));
    model.setCommentDate(cursor.getLongOrDefault("commentDate"));
  }

  @Override
  public final boolean exists(TeHwAnswer model, DatabaseWrapper wrapper) {
    // There is no id > 0 shortcut here because the key comes from the model, so each call runs a
    // count query on both key parts.
    return SQLite.selectCountOf()
    .from(TeHwAnswer.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(TeHwAnswer model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Both parts must match. For example, id 7 with a given scId yields `id` = 7 AND `scId` = that
    // value.
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `TeHwAnswer`(`id`,`scId`,`tpyId`,`spyId`,`hwId`,`studentName`,`date`,`answer`,`rating`,`isDone`,`teacherComment`,`commentDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `TeHwAnswer` SET `id`=?,`scId`=?,`tpyId`=?,`spyId`=?,`hwId`=?,`studentName`=?,`date`=?,`answer`=?,`rating`=?,`isDone`=?,`teacherComment`=?,`commentDate`=? WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `TeHwAnswer` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getTableName() {
    return "`TeHwAnswer`";
  }
}
