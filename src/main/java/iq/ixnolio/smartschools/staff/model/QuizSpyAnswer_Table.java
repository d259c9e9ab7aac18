/*
 * Maps QuizSpyAnswer objects to rows of the SQLite table tQuizSpyAnswers for the DBFlow ORM
 * through a ModelAdapter. Nine columns keep one fixed order across the Property array, the insert,
 * update and creation SQL, and every bind method. Rows are keyed by id together with scId, which
 * the update-where, delete, exists and primary-clause paths all use. The boolean correct is
 * written as 1 or 0 and read back as false when missing or null.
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

public final class QuizSpyAnswer_Table extends ModelAdapter<QuizSpyAnswer> {
  /**
   * Typed column handles for building queries, each pairing the model class with the unquoted
   * column name.
   */
  public static final Property<Long> id = new Property<Long>(QuizSpyAnswer.class, "id");

  public static final Property<String> scId = new Property<String>(QuizSpyAnswer.class, "scId");

  public static final Property<String> answer = new Property<String>(QuizSpyAnswer.class, "answer");

  public static final Property<Long> questionId = new Property<Long>(QuizSpyAnswer.class, "questionId");

  public static final Property<Boolean> correct = new Property<Boolean>(QuizSpyAnswer.class, "correct");

  public static final Property<Long> spyId = new Property<Long>(QuizSpyAnswer.class, "spyId");

  public static final Property<Long> quizId = new Property<Long>(QuizSpyAnswer.class, "quizId");

  public static final Property<String> name = new Property<String>(QuizSpyAnswer.class, "name");

  public static final Property<String> question = new Property<String>(QuizSpyAnswer.class, "question");

  /**
   * The order must match the SQL column lists and the bind positions.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, answer, questionId, correct, spyId, quizId, name, question};

  public QuizSpyAnswer_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<QuizSpyAnswer> getModelClass() {
    return QuizSpyAnswer.class;
  }

  @Override
  public final QuizSpyAnswer newInstance() {
    return new QuizSpyAnswer();
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets a plain name like spyId match its backticked case. Unknown names hit the
    // default branch and throw.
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
      case "`correct`": {
        return correct;
      }
      case "`spyId`": {
        return spyId;
      }
      case "`quizId`": {
        return quizId;
      }
      case "`name`": {
        // The method parameter called name shadows the static field, so the class qualifier is
        // what returns the Property.
        return QuizSpyAnswer_Table.name;
      }
      case "`question`": {
        return question;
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
  public final void bindToInsertValues(ContentValues values, QuizSpyAnswer model) {
    // Keys use the same backticks as the SQL. The boolean correct goes in as 1 or 0 for its
    // INTEGER column.
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`answer`", model.getAnswer());
    values.put("`questionId`", model.getQuestionId());
    values.put("`correct`", model.isCorrect() ? 1 : 0);
    values.put("`spyId`", model.getSpyId());
    values.put("`quizId`", model.getQuizId());
    values.put("`name`", model.getName());
    values.put("`question`", model.getQuestion());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, QuizSpyAnswer model,
      int start) {
    // Every index is offset by start: with start 0, id lands on 1 and question on 9.
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId);
    statement.bindStringOrNull(3 + start, model.getAnswer());
    statement.bindLong(4 + start, model.getQuestionId());
    statement.bindLong(5 + start, model.isCorrect() ? 1L : 0L);
    statement.bindLong(6 + start, model.getSpyId());
    statement.bindLong(7 + start, model.getQuizId());
    statement.bindStringOrNull(8 + start, model.getName());
    statement.bindStringOrNull(9 + start, model.getQuestion());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, QuizSpyAnswer model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.getAnswer());
    statement.bindLong(4, model.getQuestionId());
    statement.bindLong(5, model.isCorrect() ? 1L : 0L);
    statement.bindLong(6, model.getSpyId());
    statement.bindLong(7, model.getQuizId());
    statement.bindStringOrNull(8, model.getName());
    statement.bindStringOrNull(9, model.getQuestion());
    // Must stay in the order "`id`=? AND `scId`=?".
    statement.bindLong(10, model.id);
    statement.bindStringOrNull(11, model.scId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, QuizSpyAnswer model) {
    // Order follows getDeleteStatementQuery: id, then scId.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, QuizSpyAnswer model) {
    // Lookup is by column name, so absent or null columns take the cursor's defaults instead of
    // failing.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setAnswer(cursor.getStringOrDefault("answer"));
    model.setQuestionId(cursor.getLongOrDefault("questionId"));
    // A missing column (index -1) or a NULL value gives false rather than reaching getBoolean.
    int index_correct= cursor.getColumnIndex("correct");
    if(index_correct != -1 && !cursor.isNull(index_correct)) {
      model.setCorrect(cursor.getBoolean(index_correct));
    } else {
      model.setCorrect(false);
    }
    model.setSpyId(cursor.getLongOrDefault("spyId"));
    model.setQuizId(cursor.getLongOrDefault("quizId"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setQuestion(cursor.getStringOrDefault("question"));
  }

  @Override
  public final boolean exists(QuizSpyAnswer model, DatabaseWrapper wrapper) {
    // Counts matching rows using the composite key from getPrimaryConditionClause, so a row counts
    // only when both id and scId match.
    return SQLite.selectCountOf()
    .from(QuizSpyAnswer.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(QuizSpyAnswer model) {
    OperatorGroup clause = OperatorGroup.clause();
    // An id alone does not identify a row; scId must match too.
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `tQuizSpyAnswers`(`id`,`scId`,`answer`,`questionId`,`correct`,`spyId`,`quizId`,`name`,`question`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The composite primary key allows the same id once per scId, and IF NOT EXISTS makes repeated
    // creation harmless.
    return "CREATE TABLE IF NOT EXISTS `tQuizSpyAnswers`(`id` INTEGER, `scId` TEXT, `answer` TEXT, `questionId` INTEGER, `correct` INTEGER, `spyId` INTEGER, `quizId` INTEGER, `name` TEXT, `question` TEXT, PRIMARY KEY(`id`, `scId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `tQuizSpyAnswers` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getTableName() {
    return "`tQuizSpyAnswers`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Eleven placeholders, laid out as bindToUpdateStatement fills them.
    return "UPDATE `tQuizSpyAnswers` SET `id`=?,`scId`=?,`answer`=?,`questionId`=?,`correct`=?,`spyId`=?,`quizId`=?,`name`=?,`question`=? WHERE `id`=? AND `scId`=?";
  }
}
