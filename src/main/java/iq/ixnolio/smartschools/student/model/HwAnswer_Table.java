/*
 * Maps HwAnswer objects to and from rows of the HwAnswer SQLite table for DBFlow. The Property
 * fields name the ten stored columns. The bind methods copy model values into positional
 * parameters in the order the SQL strings list them, and loadFromCursor copies a row back by
 * column name. Each row is identified by id together with scId, and delete, update and exists all
 * match on that pair.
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

public final class HwAnswer_Table extends ModelAdapter<HwAnswer> {

  public static final Property<Long> id =
      new Property<>(HwAnswer.class, "id");

  public static final Property<String> scId =
      new Property<>(HwAnswer.class, "scId");

  public static final Property<Long> spyId =
      new Property<>(HwAnswer.class, "spyId");

  public static final Property<Long> hwId =
      new Property<>(HwAnswer.class, "hwId");

  public static final Property<Long> date =
      new Property<>(HwAnswer.class, "date");

  public static final Property<String> answer =
      new Property<>(HwAnswer.class, "answer");

  public static final Property<Integer> rating =
      new Property<>(HwAnswer.class, "rating");

  public static final Property<Boolean> isDone =
      new Property<>(HwAnswer.class, "isDone");

  public static final Property<String> teacherComment =
      new Property<>(HwAnswer.class, "teacherComment");

  public static final Property<Long> commentDate =
      new Property<>(HwAnswer.class, "commentDate");

  /**
   * Ten entries in the column order of the CREATE and INSERT strings; getAllColumnProperties hands
   * out this same array object.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,spyId,hwId,date,answer,rating,isDone,teacherComment,commentDate};

  public HwAnswer_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<HwAnswer> getModelClass() {
    return HwAnswer.class;
  }

  @Override
  public final HwAnswer newInstance() {
    return new HwAnswer();
  }

  @Override
  public final Property getProperty(String columnWithTableName) {
    // After quoting, "rating" becomes "`rating`" and returns the rating property. A name from
    // another table, such as "expireDate", matches no case and throws IllegalArgumentException.
    String columnName = QueryBuilder.quoteIfNeeded(columnWithTableName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`scId`": {
        return scId;
      }
      case "`spyId`": {
        return spyId;
      }
      case "`hwId`": {
        return hwId;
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
  public final void bindToInsertValues(ContentValues values, HwAnswer model) {
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`spyId`", model.getSpyId());
    values.put("`hwId`", model.getHwId());
    values.put("`date`", model.getDate());
    values.put("`answer`", model.getAnswer());
    // rating is an int, so a model whose rating was never set writes 0 here.
    values.put("`rating`", model.getRating());
    values.put("`isDone`", model.isDone() ? 1 : 0);
    values.put("`teacherComment`", model.getTeacherComment());
    values.put("`commentDate`", model.getCommentDate());
  }

  /**
   * Fills the ten placeholders of getCompiledStatementQuery, offset by start. With start 0 the
   * indices run from 1 to 10, id first and commentDate last.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, HwAnswer model, int start) {
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId);
    statement.bindLong(3 + start, model.getSpyId());
    statement.bindLong(4 + start, model.getHwId());
    statement.bindLong(5 + start, model.getDate());
    statement.bindStringOrNull(6 + start, model.getAnswer());
    statement.bindLong(7 + start, model.getRating());
    // isDone is written as 1 or 0 and read back with cursor.getBoolean in loadFromCursor.
    statement.bindLong(8 + start, model.isDone() ? 1 : 0);
    statement.bindStringOrNull(9 + start, model.getTeacherComment());
    statement.bindLong(10 + start, model.getCommentDate());
  }

  /**
   * Twelve placeholders: 1 to 10 are the SET values, and 11 and 12 repeat id and scId for the
   * WHERE clause. The row updated is therefore the one whose key equals the model's current key.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, HwAnswer model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindLong(3, model.getSpyId());
    statement.bindLong(4, model.getHwId());
    statement.bindLong(5, model.getDate());
    statement.bindStringOrNull(6, model.getAnswer());
    statement.bindLong(7, model.getRating());
    statement.bindLong(8, model.isDone() ? 1 : 0);
    statement.bindStringOrNull(9, model.getTeacherComment());
    statement.bindLong(10, model.getCommentDate());
    statement.bindLong(11, model.id);
    statement.bindStringOrNull(12, model.scId);
  }

  /**
   * The two indices follow the order `id`=? AND `scId`=? in getDeleteStatementQuery.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, HwAnswer model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
  }

  /**
   * Numeric and text columns fall back to 0 or null when missing or NULL. isDone gets its own
   * index check below and defaults to false the same way.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, HwAnswer model) {
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setSpyId(cursor.getLongOrDefault("spyId"));
    model.setHwId(cursor.getLongOrDefault("hwId"));
    model.setDate(cursor.getLongOrDefault("date"));
    model.setAnswer(cursor.getStringOrDefault("answer"));
    // getIntOrDefault matches the int rating field; the other numeric columns use the long form.
    model.setRating(cursor.getIntOrDefault("rating"));
    int index_isDone = cursor.getColumnIndex("isDone");
    if(index_isDone != -1 && !cursor.isNull(index_isDone)) {
      model.setDone(cursor.getBoolean(index_isDone));
    } else {
      model.setDone(false);
    }
    model.setTeacherComment(cursor.getStringOrDefault("teacherComment"));
    model.setCommentDate(cursor.getLongOrDefault("commentDate"));
  }

  /**
   * True when a COUNT over HwAnswer with the id-and-scId clause finds a row. An answer with the
   * same id under another scId does not count.
   */
  @Override
  public final boolean exists(HwAnswer model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(HwAnswer.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Composite condition on id and scId, matching PRIMARY KEY(`id`, `scId`) in getCreationQuery.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(HwAnswer model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `HwAnswer`(`id`,`scId`,`spyId`,`hwId`,`date`,`answer`,`rating`,`isDone`,`teacherComment`,`commentDate`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS keeps an existing HwAnswer table unchanged, so a column added here is not
    // created in a database that already has the table.
    return "CREATE TABLE IF NOT EXISTS `HwAnswer`(`id` INTEGER, `scId` TEXT, `spyId` INTEGER, `hwId` INTEGER, `date` INTEGER, `answer` TEXT, `rating` INTEGER, `isDone` INTEGER, `teacherComment` TEXT, `commentDate` INTEGER, PRIMARY KEY(`id`, `scId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `HwAnswer` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getTableName() {
    return "`HwAnswer`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The key columns appear both in SET and in WHERE, and bindToUpdateStatement binds both from
    // the same model fields.
    return "UPDATE `HwAnswer` SET `id`=?,`scId`=?,`spyId`=?,`hwId`=?,`date`=?,`answer`=?,`rating`=?,`isDone`=?,`teacherComment`=?,`commentDate`=? WHERE `id`=? AND `scId`=?";
  }
}
