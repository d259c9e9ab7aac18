/*
 * Maps QuizQuestion objects to the `QuizQuestion` SQLite table through DBFlow, with the same
 * layout as the choice table. Property fields name the eight columns, the bind methods fill
 * ContentValues or statement slots in the column order of the SQL strings, and loadFromCursor
 * reads a row back. Rows are keyed by the triple id, scId, spyId. The question's choices, answers,
 * images and answered flag are not columns of this table.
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

public final class QuizQuestion_Table extends ModelAdapter<QuizQuestion> {

  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(QuizQuestion.class, "id");

  public static final Property<String> scId = new Property<String>(QuizQuestion.class, "scId");

  public static final Property<String> question = new Property<String>(QuizQuestion.class, "question");

  public static final Property<Float> weight = new Property<Float>(QuizQuestion.class, "weight");

  public static final Property<Float> degree = new Property<Float>(QuizQuestion.class, "degree");

  public static final Property<Long> quizId = new Property<Long>(QuizQuestion.class, "quizId");

  public static final Property<Long> spyId = new Property<Long>(QuizQuestion.class, "spyId");

  public static final Property<String> type = new Property<String>(QuizQuestion.class, "type");

  /**
   * Order matches the column lists of the insert and creation SQL.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, question, weight, degree, quizId, spyId, type};

  public QuizQuestion_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<QuizQuestion> getModelClass() {
    return QuizQuestion.class;
  }

  @Override
  public final QuizQuestion newInstance() {
    return new QuizQuestion();
  }

  @Override
  public final Property getProperty(String name) {
    // Names are backtick-quoted first, so quoted and unquoted forms both match; unknown names
    // throw.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`scId`": {
        return scId;
      }
      case "`question`": {
        return question;
      }
      case "`weight`": {
        return weight;
      }
      case "`degree`": {
        return degree;
      }
      case "`quizId`": {
        return quizId;
      }
      case "`spyId`": {
        return spyId;
      }
      case "`type`": {
        return type;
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
      QuizQuestion model) {
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`question`", model.getQuestion());
    // weight and degree are floats and land in REAL columns.
    values.put("`weight`", model.getWeight());
    values.put("`degree`", model.getDegree());
    values.put("`quizId`", model.getQuizId());
    values.put("`spyId`", model.getSpyId());
    values.put("`type`", model.getType());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      QuizQuestion model, int start) {
    // With start 0, id binds to slot 1 and type to slot 8, matching getCompiledStatementQuery.
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId);
    statement.bindStringOrNull(3 + start, model.getQuestion());
    // The float getters are widened to double for bindDouble, which is how REAL values are bound.
    statement.bindDouble(4 + start, model.getWeight());
    statement.bindDouble(5 + start, model.getDegree());
    statement.bindLong(6 + start, model.getQuizId());
    statement.bindLong(7 + start, model.getSpyId());
    statement.bindStringOrNull(8 + start, model.getType());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      QuizQuestion model) {
    // Slots 1 to 8 are the SET values, and slots 9 to 11 repeat id, scId and spyId for the WHERE
    // clause.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.getQuestion());
    statement.bindDouble(4, model.getWeight());
    statement.bindDouble(5, model.getDegree());
    statement.bindLong(6, model.getQuizId());
    statement.bindLong(7, model.getSpyId());
    statement.bindStringOrNull(8, model.getType());
    statement.bindLong(9, model.id);
    statement.bindStringOrNull(10, model.scId);
    statement.bindLong(11, model.getSpyId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      QuizQuestion model) {
    // Binds the key columns in the order of the WHERE clause in getDeleteStatementQuery.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindLong(3, model.getSpyId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, QuizQuestion model) {
    // Absent or NULL columns fall back to the cursor helpers' defaults. A NULL type stays null,
    // and getTypeName would then throw.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setQuestion(cursor.getStringOrDefault("question"));
    model.setWeight(cursor.getFloatOrDefault("weight"));
    model.setDegree(cursor.getFloatOrDefault("degree"));
    model.setQuizId(cursor.getLongOrDefault("quizId"));
    model.setSpyId(cursor.getLongOrDefault("spyId"));
    model.setType(cursor.getStringOrDefault("type"));
  }

  @Override
  public final boolean exists(QuizQuestion model, DatabaseWrapper wrapper) {
    // Any row matching the composite key counts as existing.
    return SQLite.selectCountOf()
    .from(QuizQuestion.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(QuizQuestion model) {
    OperatorGroup clause = OperatorGroup.clause();
        // ANDs the three key parts, so the same id under another scId or spyId is a different
        // question row.
        clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    clause.and(spyId.eq(model.getSpyId()));
        return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `QuizQuestion`(`id`,`scId`,`question`,`weight`,`degree`,`quizId`,`spyId`,`type`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The composite primary key lets the same question id be stored once per scId and spyId pair.
    return "CREATE TABLE IF NOT EXISTS `QuizQuestion`(`id` INTEGER, `scId` TEXT, `question` TEXT, `weight` REAL, `degree` REAL, `quizId` INTEGER, `spyId` INTEGER, `type` TEXT, PRIMARY KEY(`id`, `scId`, `spyId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `QuizQuestion` WHERE `id`=? AND `scId`=? AND `spyId`=?";
  }

  @Override
  public final String getTableName() {
    return "`QuizQuestion`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The WHERE keys are bound to the model's current key values, so an update rewrites only the
    // row with that exact id, scId and spyId.
    return "UPDATE `QuizQuestion` SET `id`=?,`scId`=?,`question`=?,`weight`=?,`degree`=?,`quizId`=?,`spyId`=?,`type`=? WHERE `id`=? AND `scId`=? AND `spyId`=?";
  }
}
