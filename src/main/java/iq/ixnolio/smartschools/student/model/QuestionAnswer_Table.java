/*
 * Maps QuestionAnswer objects to rows of the SQLite table `QuestionAnswer` for DBFlow. Property
 * fields serve query building, bind methods fill placeholder-based SQL strings, and loadFromCursor
 * reads rows back. Eight columns are stored, two of them booleans held as 1/0 integers. A row is
 * keyed by id, scId and spyId together.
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

public final class QuestionAnswer_Table extends ModelAdapter<QuestionAnswer> {
  public static final Property<Long> id = new Property<Long>(QuestionAnswer.class, "id");

  public static final Property<String> scId = new Property<String>(QuestionAnswer.class, "scId");

  public static final Property<String> answer = new Property<String>(QuestionAnswer.class, "answer");

  public static final Property<Long> questionId = new Property<Long>(QuestionAnswer.class, "questionId");

  public static final Property<Long> quizId = new Property<Long>(QuestionAnswer.class, "quizId");

  public static final Property<Boolean> correct = new Property<Boolean>(QuestionAnswer.class, "correct");

  public static final Property<Boolean> myAnswer = new Property<Boolean>(QuestionAnswer.class, "myAnswer");

  public static final Property<Long> spyId = new Property<Long>(QuestionAnswer.class, "spyId");

  /**
   * The order matches the creation and insert column lists; spyId is last here although it is the
   * third key column.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,answer,questionId,quizId,correct,myAnswer,spyId};

  public QuestionAnswer_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<QuestionAnswer> getModelClass() {
    return QuestionAnswer.class;
  }

  @Override
  public final QuestionAnswer newInstance() {
    return new QuestionAnswer();
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets both "answer" and "`answer`" resolve to the same property.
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
      // Names outside these eight columns fail loudly instead of returning null.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * correct and myAnswer become 1 or 0 to match their INTEGER columns.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, QuestionAnswer model) {
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`answer`", model.getAnswer());
    values.put("`questionId`", model.getQuestionId());
    values.put("`quizId`", model.getQuizId());
    values.put("`correct`", model.isCorrect() ? 1 : 0);
    values.put("`myAnswer`", model.isMyAnswer() ? 1 : 0);
    values.put("`spyId`", model.getSpyId());
  }

  /**
   * Placeholder order follows getCompiledStatementQuery. With start 0, id binds to 1 and spyId to
   * 8, and a larger start shifts all eight together.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, QuestionAnswer model,
      int start) {
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId);
    statement.bindStringOrNull(3 + start, model.getAnswer());
    statement.bindLong(4 + start, model.getQuestionId());
    statement.bindLong(5 + start, model.getQuizId());
    statement.bindLong(6 + start, model.isCorrect() ? 1 : 0);
    statement.bindLong(7 + start, model.isMyAnswer() ? 1 : 0);
    statement.bindLong(8 + start, model.getSpyId());
  }

  /**
   * Placeholders 1 to 8 are the SET values and 9 to 11 the WHERE key, as laid out in
   * getUpdateStatementQuery.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, QuestionAnswer model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.getAnswer());
    statement.bindLong(4, model.getQuestionId());
    statement.bindLong(5, model.getQuizId());
    statement.bindLong(6, model.isCorrect() ? 1 : 0);
    statement.bindLong(7, model.isMyAnswer() ? 1 : 0);
    statement.bindLong(8, model.getSpyId());
    // The key comes from the same model as the new values, so the update matches the row whose key
    // equals the model's current id, scId and spyId.
    statement.bindLong(9, model.id);
    statement.bindStringOrNull(10, model.scId);
    statement.bindLong(11, model.getSpyId());
  }

  /**
   * Binds the key triple in the order used by getDeleteStatementQuery.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, QuestionAnswer model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindLong(3, model.getSpyId());
  }

  /**
   * Lookups are by column name, so reading spyId after the booleans does not depend on cursor
   * column order.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, QuestionAnswer model) {
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setAnswer(cursor.getStringOrDefault("answer"));
    model.setQuestionId(cursor.getLongOrDefault("questionId"));
    model.setQuizId(cursor.getLongOrDefault("quizId"));
    // A correct column that is missing (index -1) or NULL leaves the answer marked not correct.
    int index_correct = cursor.getColumnIndex("correct");
    if (index_correct != -1 && !cursor.isNull(index_correct)) {
      model.setCorrect(cursor.getBoolean(index_correct));
    } else {
      model.setCorrect(false);
    }
    // The same fallback applies to myAnswer: a missing column or NULL gives false.
    int index_myAnswer = cursor.getColumnIndex("myAnswer");
    if (index_myAnswer != -1 && !cursor.isNull(index_myAnswer)) {
      model.setMyAnswer(cursor.getBoolean(index_myAnswer));
    } else {
      model.setMyAnswer(false);
    }
    model.setSpyId(cursor.getLongOrDefault("spyId"));
  }

  /**
   * True when at least one row has this model's id, scId and spyId.
   */
  @Override
  public final boolean exists(QuestionAnswer model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf().from(QuestionAnswer.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Each key column must match, mirroring PRIMARY KEY(`id`, `scId`, `spyId`).
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(QuestionAnswer model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    clause.and(spyId.eq(model.getSpyId()));
    return clause;
  }

  /**
   * Eight placeholders, filled in column order by bindToInsertStatement.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `QuestionAnswer`(`id`,`scId`,`answer`,`questionId`,`quizId`,`correct`,`myAnswer`,`spyId`) VALUES (?,?,?,?,?,?,?,?)";
  }

  /**
   * booleans are INTEGER columns, and the composite key allows repeated ids under different scId
   * or spyId values.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `QuestionAnswer`(`id` INTEGER, `scId` TEXT, `answer` TEXT, `questionId` INTEGER, `quizId` INTEGER, `correct` INTEGER, `myAnswer` INTEGER, `spyId` INTEGER, PRIMARY KEY(`id`, `scId`, `spyId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `QuestionAnswer` WHERE `id`=? AND `scId`=? AND `spyId`=?";
  }

  @Override
  public final String getTableName() {
    return "`QuestionAnswer`";
  }

  /**
   * Eleven placeholders in total, matching bindToUpdateStatement.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `QuestionAnswer` SET `id`=?,`scId`=?,`answer`=?,`questionId`=?,`quizId`=?,`correct`=?,`myAnswer`=?,`spyId`=? WHERE `id`=? AND `scId`=? AND `spyId`=?";
  }
}
