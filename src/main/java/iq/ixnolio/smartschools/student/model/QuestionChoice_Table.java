/*
 * Maps QuestionChoice objects to and from the `QuestionChoice` SQLite table through the DBFlow
 * library. The static Property fields name the nine columns for building queries. The bind methods
 * copy a model's fields into ContentValues or prepared-statement slots, in the same column order
 * as the SQL strings at the bottom, and loadFromCursor reads a row back into a model. Rows are
 * identified by the composite key of id, scId and spyId. The condition clause, the delete
 * statement and the WHERE part of the update statement all use that key in that order. Booleans
 * are stored as INTEGER 1 or 0.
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

public final class QuestionChoice_Table extends ModelAdapter<QuestionChoice> {

  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(QuestionChoice.class, "id");

  public static final Property<String> scId = new Property<String>(QuestionChoice.class, "scId");

  public static final Property<String> answer = new Property<String>(QuestionChoice.class, "answer");

  public static final Property<Long> questionId = new Property<Long>(QuestionChoice.class, "questionId");

  public static final Property<Long> quizId = new Property<Long>(QuestionChoice.class, "quizId");

  public static final Property<Boolean> correct = new Property<Boolean>(QuestionChoice.class, "correct");

  public static final Property<Boolean> myAnswer = new Property<Boolean>(QuestionChoice.class, "myAnswer");

  public static final Property<Long> spyId = new Property<Long>(QuestionChoice.class, "spyId");

  public static final Property<Boolean> localSelected = new Property<Boolean>(QuestionChoice.class, "localSelected");

  /**
   * Order here matches the column lists of the insert and creation SQL. getAllColumnProperties
   * returns this same shared array, so a caller that changes an element changes it for every later
   * use.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, answer, questionId, quizId, correct, myAnswer, spyId, localSelected};

  public QuestionChoice_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<QuestionChoice> getModelClass() {
    return QuestionChoice.class;
  }

  @Override
  public final QuestionChoice newInstance() {
    return new QuestionChoice();
  }

  @Override
  public final Property getProperty(String name) {
    // The name is wrapped in backticks if it is not already quoted, so both answer and `answer`
    // match the cases below. Any other name, including a column of another table, throws.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`scId`": {
        return scId;
      }
      case "`answer`": {
        return answer;
      }
      case "`questionId`": {
        return questionId;
      }
      case "`quizId`": {
        return quizId;
      }
      case "`correct`": {
        return correct;
      }
      case "`myAnswer`": {
        return myAnswer;
      }
      case "`spyId`": {
        return spyId;
      }
      case "`localSelected`": {
        return localSelected;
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
  public final void bindToInsertValues(ContentValues values,
      QuestionChoice model) {
    // Keys carry backticks to match the quoted column names used in the SQL strings.
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`answer`", model.getAnswer());
    values.put("`questionId`", model.getQuestionId());
    values.put("`quizId`", model.getQuizId());
    // Booleans become 1 or 0 because the columns are declared INTEGER; loadFromCursor turns them
    // back with getBoolean.
    values.put("`correct`", model.isCorrect() ? 1 : 0);
    values.put("`myAnswer`", model.isMyAnswer() ? 1 : 0);
    values.put("`spyId`", model.getSpyId());
    values.put("`localSelected`", model.isLocalSelected() ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      QuestionChoice model, int start) {
    // Slot numbers follow the column list of getCompiledStatementQuery, and start shifts them all.
    // With start 0, id goes to slot 1 and localSelected to slot 9.
    statement.bindLong(1 + start, model.id);
    // bindStringOrNull binds SQL NULL when scId or the answer is null instead of failing.
    statement.bindStringOrNull(2 + start, model.scId);
    statement.bindStringOrNull(3 + start, model.getAnswer());
    statement.bindLong(4 + start, model.getQuestionId());
    statement.bindLong(5 + start, model.getQuizId());
    statement.bindLong(6 + start, model.isCorrect() ? 1 : 0);
    statement.bindLong(7 + start, model.isMyAnswer() ? 1 : 0);
    statement.bindLong(8 + start, model.getSpyId());
    statement.bindLong(9 + start, model.isLocalSelected() ? 1 : 0);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      QuestionChoice model) {
    // Slots 1 to 9 fill the SET list of getUpdateStatementQuery, and slots 10 to 12 fill its WHERE
    // clause with the same key values. The row is therefore matched by the id, scId and spyId it
    // is rewritten with.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.getAnswer());
    statement.bindLong(4, model.getQuestionId());
    statement.bindLong(5, model.getQuizId());
    statement.bindLong(6, model.isCorrect() ? 1 : 0);
    statement.bindLong(7, model.isMyAnswer() ? 1 : 0);
    statement.bindLong(8, model.getSpyId());
    statement.bindLong(9, model.isLocalSelected() ? 1 : 0);
    statement.bindLong(10, model.id);
    statement.bindStringOrNull(11, model.scId);
    statement.bindLong(12, model.getSpyId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      QuestionChoice model) {
    // Binds the three key columns in the order of the WHERE clause in getDeleteStatementQuery.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindLong(3, model.getSpyId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, QuestionChoice model) {
    // Columns are read by name, and the OrDefault helpers give a default value when a column is
    // absent or NULL.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setAnswer(cursor.getStringOrDefault("answer"));
    model.setQuestionId(cursor.getLongOrDefault("questionId"));
    model.setQuizId(cursor.getLongOrDefault("quizId"));
    // Boolean columns are handled by hand: a missing column (index -1) or a NULL value leaves the
    // flag false rather than failing.
    int index_correct = cursor.getColumnIndex("correct");
    if(index_correct != -1 && !cursor.isNull(index_correct)) {
      model.setCorrect(cursor.getBoolean(index_correct));
    } else {
      model.setCorrect(false);
    }
    int index_myAnswer = cursor.getColumnIndex("myAnswer");
    if(index_myAnswer != -1 && !cursor.isNull(index_myAnswer)) {
      model.setMyAnswer(cursor.getBoolean(index_myAnswer));
    } else {
      model.setMyAnswer(false);
    }
    model.setSpyId(cursor.getLongOrDefault("spyId"));
    int index_localSelected = cursor.getColumnIndex("localSelected");
    if(index_localSelected != -1 && !cursor.isNull(index_localSelected)) {
      model.setLocalSelected(cursor.getBoolean(index_localSelected));
    } else {
      model.setLocalSelected(false);
    }
  }

  @Override
  public final boolean exists(QuestionChoice model, DatabaseWrapper wrapper) {
    // Counts the rows matching the composite key; any match means the model is already stored.
    return SQLite.selectCountOf()
    .from(QuestionChoice.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(QuestionChoice model) {
    // All three key parts are ANDed, so two choices with the same id but a different scId or spyId
    // are separate rows.
    OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    clause.and(spyId.eq(model.getSpyId()));
        return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `QuestionChoice`(`id`,`scId`,`answer`,`questionId`,`quizId`,`correct`,`myAnswer`,`spyId`,`localSelected`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Under the composite primary key, id alone is not unique. IF NOT EXISTS leaves an existing
    // table and its rows untouched.
    return "CREATE TABLE IF NOT EXISTS `QuestionChoice`(`id` INTEGER, `scId` TEXT, `answer` TEXT, `questionId` INTEGER, `quizId` INTEGER, `correct` INTEGER, `myAnswer` INTEGER, `spyId` INTEGER, `localSelected` INTEGER, PRIMARY KEY(`id`, `scId`, `spyId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `QuestionChoice` WHERE `id`=? AND `scId`=? AND `spyId`=?";
  }

  @Override
  public final String getTableName() {
    return "`QuestionChoice`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Key columns also appear in SET, so binding new key values there would move the row;
    // bindToUpdateStatement binds the same key values in both places.
    return "UPDATE `QuestionChoice` SET `id`=?,`scId`=?,`answer`=?,`questionId`=?,`quizId`=?,`correct`=?,`myAnswer`=?,`spyId`=?,`localSelected`=? WHERE `id`=? AND `scId`=? AND `spyId`=?";
  }
}
