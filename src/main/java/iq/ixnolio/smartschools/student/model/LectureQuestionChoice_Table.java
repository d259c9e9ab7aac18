/*
 * Maps LectureQuestionChoice objects to the SQLite table `LectureChoices` using DBFlow's
 * ModelAdapter. It follows the same pattern as the answer adapter, with title in place of answer
 * and an extra myAnswer column. As a result there are eight insert values and eleven update
 * values. Rows are keyed by id, scId and spyId together. Both booleans are stored as 1 or 0 and
 * are read back as false when the column is missing or NULL.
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

public final class LectureQuestionChoice_Table extends ModelAdapter<LectureQuestionChoice> {
  public static final Property<Long> id = new Property<Long>(LectureQuestionChoice.class, "id");

  public static final Property<String> scId = new Property<String>(LectureQuestionChoice.class, "scId");

  public static final Property<String> title = new Property<String>(LectureQuestionChoice.class, "title");

  public static final Property<Long> pageId = new Property<Long>(LectureQuestionChoice.class, "pageId");

  public static final Property<Long> lectureId = new Property<Long>(LectureQuestionChoice.class, "lectureId");

  public static final Property<Long> spyId = new Property<Long>(LectureQuestionChoice.class, "spyId");

  public static final Property<Boolean> correct = new Property<Boolean>(LectureQuestionChoice.class, "correct");

  public static final Property<Boolean> myAnswer = new Property<Boolean>(LectureQuestionChoice.class, "myAnswer");

  /**
   * The order matches the INSERT column list and the CREATE TABLE definition;
   * getAllColumnProperties returns this same array.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,title,pageId,lectureId,spyId,correct,myAnswer};

  public LectureQuestionChoice_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<LectureQuestionChoice> getModelClass() {
    return LectureQuestionChoice.class;
  }

  @Override
  public final String getTableName() {
    // Raw SQL must use `LectureChoices`, not the class name.
    return "`LectureChoices`";
  }

  @Override
  public final LectureQuestionChoice newInstance() {
    return new LectureQuestionChoice();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Turns an unquoted name such as title into `title`, so either form matches; any other name
    // throws IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`scId`": {
        return scId;
      }
      case "`title`": {
        return title;
      }
      case "`pageId`": {
        return pageId;
      }
      case "`lectureId`": {
        return lectureId;
      }
      case "`spyId`": {
        return spyId;
      }
      case "`correct`": {
        return correct;
      }
      case "`myAnswer`": {
        return myAnswer;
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
  public final void bindToInsertValues(ContentValues values, LectureQuestionChoice model) {
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`title`", model.getTitle());
    values.put("`pageId`", model.getPageId());
    values.put("`lectureId`", model.getLectureId());
    values.put("`spyId`", model.getSpyId());
    // The column is INTEGER, so true is stored as 1 and false as 0, for both correct and myAnswer.
    values.put("`correct`", model.isCorrect() ? 1 : 0);
    values.put("`myAnswer`", model.isMyAnswer() ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, LectureQuestionChoice model,
      int start) {
    // With start 0 the eight values fill positions 1 to 8 in INSERT column order; a positive start
    // shifts them all by that amount.
    statement.bindLong(start + 1, model.id);
    statement.bindStringOrNull(start + 2, model.scId);
    statement.bindStringOrNull(start + 3, model.getTitle());
    statement.bindLong(start + 4, model.getPageId());
    statement.bindLong(start + 5, model.getLectureId());
    statement.bindLong(start + 6, model.getSpyId());
    statement.bindLong(start + 7, model.isCorrect() ? 1L : 0L);
    statement.bindLong(start + 8, model.isMyAnswer() ? 1L : 0L);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, LectureQuestionChoice model) {
    // Positions 1 to 8 feed the SET list, including the key columns themselves.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.getTitle());
    statement.bindLong(4, model.getPageId());
    statement.bindLong(5, model.getLectureId());
    statement.bindLong(6, model.getSpyId());
    statement.bindLong(7, model.isCorrect() ? 1L : 0L);
    statement.bindLong(8, model.isMyAnswer() ? 1L : 0L);
    // Positions 9 to 11 feed the WHERE clause, so the row is found by the model's current id, scId
    // and spyId. For id 3, scId "b" and spyId 7, only the row keyed (3, "b", 7) changes.
    statement.bindLong(9, model.id);
    statement.bindStringOrNull(10, model.scId);
    statement.bindLong(11, model.getSpyId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, LectureQuestionChoice model) {
    // The values follow the key order of the delete query's WHERE clause.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindLong(3, model.getSpyId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, LectureQuestionChoice model) {
    // A missing or NULL column takes FlowCursor's default value.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setPageId(cursor.getLongOrDefault("pageId"));
    model.setLectureId(cursor.getLongOrDefault("lectureId"));
    model.setSpyId(cursor.getLongOrDefault("spyId"));
    // correct and myAnswer are read by index, so a missing column (index -1) or a NULL value
    // yields false rather than an error.
    int index_correct = cursor.getColumnIndex("correct");
    if (index_correct != -1 && !cursor.isNull(index_correct)) {
      model.setCorrect(cursor.getBoolean(index_correct));
    } else {
      model.setCorrect(false);
    }
    int index_myAnswer = cursor.getColumnIndex("myAnswer");
    if (index_myAnswer != -1 && !cursor.isNull(index_myAnswer)) {
      model.setMyAnswer(cursor.getBoolean(index_myAnswer));
    } else {
      model.setMyAnswer(false);
    }
  }

  @Override
  public final boolean exists(LectureQuestionChoice model, DatabaseWrapper wrapper) {
    // Returns true when a count of rows matching the composite key finds any.
    return SQLite.selectCountOf()
    .from(LectureQuestionChoice.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(LectureQuestionChoice model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The three key parts are joined with AND to match PRIMARY KEY (id, scId, spyId). Using fewer
    // parts would also match choices that share an id under another scId or spyId.
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    clause.and(spyId.eq(model.getSpyId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this a no-op when the table already exists.
    return "CREATE TABLE IF NOT EXISTS `LectureChoices`(`id` INTEGER, `scId` TEXT, `title` TEXT, `pageId` INTEGER, `lectureId` INTEGER, `spyId` INTEGER, `correct` INTEGER, `myAnswer` INTEGER, PRIMARY KEY(`id`, `scId`, `spyId`))";
  }

  @Override
  public final String getUpdateStatementQuery() {
      // The eleven placeholders are bound by bindToUpdateStatement in exactly this order.
      return "UPDATE `LectureChoices` SET `id`=?,`scId`=?,`title`=?,`pageId`=?,`lectureId`=?,`spyId`=?,`correct`=?,`myAnswer`=? WHERE `id`=? AND `scId`=? AND `spyId`=?";
    }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `LectureChoices`(`id`,`scId`,`title`,`pageId`,`lectureId`,`spyId`,`correct`,`myAnswer`) VALUES (?,?,?,?,?,?,?,?)";
    }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `LectureChoices` WHERE `id`=? AND `scId`=? AND `spyId`=?";
    }
}
