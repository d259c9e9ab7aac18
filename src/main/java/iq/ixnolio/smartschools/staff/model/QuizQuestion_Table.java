/*
 * Maps QuizQuestion objects to rows of the SQLite table tQuestions for the DBFlow ORM, acting as
 * its ModelAdapter. Each column is exposed as a typed Property for building queries. The same
 * eleven columns appear in one fixed order in the insert, update and creation SQL and in every
 * bind method, so positional placeholders line up with values. Rows are identified by the
 * composite key of id and scId, and the delete, update-where, exists and primary-clause paths use
 * the two together. Reading goes the other way through loadFromCursor, which fills an instance
 * such as one made by newInstance.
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

public final class QuizQuestion_Table extends ModelAdapter<QuizQuestion> {
  /**
   * Column handles for queries such as QuizQuestion_Table.quizId.eq(...); each pairs the model
   * class with the unquoted column name.
   */
  public static final Property<Long> id = new Property<Long>(QuizQuestion.class, "id");

  public static final Property<String> scId = new Property<String>(QuizQuestion.class, "scId");

  public static final Property<String> question = new Property<String>(QuizQuestion.class, "question");

  public static final Property<Float> weight = new Property<Float>(QuizQuestion.class, "weight");

  public static final Property<Long> quizId = new Property<Long>(QuizQuestion.class, "quizId");

  public static final Property<Long> tpyId = new Property<Long>(QuizQuestion.class, "tpyId");

  public static final Property<String> type = new Property<String>(QuizQuestion.class, "type");

  public static final Property<Boolean> wcc = new Property<Boolean>(QuizQuestion.class, "wcc");

  public static final Property<Boolean> autoDegree = new Property<Boolean>(QuizQuestion.class, "autoDegree");

  public static final Property<Boolean> strictMode = new Property<Boolean>(QuizQuestion.class, "strictMode");

  public static final Property<String> filesName = new Property<String>(QuizQuestion.class, "filesName");

  /**
   * This order matches the column lists in the SQL strings and the bind positions below, so
   * reordering one means reordering all.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, question, weight, quizId, tpyId, type, wcc, autoDegree, strictMode, filesName};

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
    // Names are brought to backtick-quoted form first, so a plain name like quizId matches the
    // case "`quizId`". Any name not listed reaches the default branch and throws, including a
    // column of another table.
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
      case "`quizId`": {
        return quizId;
      }
      case "`tpyId`": {
        return tpyId;
      }
      case "`type`": {
        return type;
      }
      case "`wcc`": {
        return wcc;
      }
      case "`autoDegree`": {
        return autoDegree;
      }
      case "`strictMode`": {
        return strictMode;
      }
      case "`filesName`": {
        return filesName;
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
  public final void bindToInsertValues(ContentValues values, QuizQuestion model) {
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`question`", model.getQuestion());
    values.put("`weight`", model.getWeight());
    values.put("`quizId`", model.getQuizId());
    values.put("`tpyId`", model.getTpyId());
    values.put("`type`", model.getType());
    values.put("`wcc`", model.isWcc() ? 1 : 0);
    values.put("`autoDegree`", model.isAutoDegree() ? 1 : 0);
    values.put("`strictMode`", model.isStrictMode() ? 1 : 0);
    values.put("`filesName`", model.getFilesName());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, QuizQuestion model,
      int start) {
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId);
    statement.bindStringOrNull(3 + start, model.getQuestion());
    statement.bindDouble(4 + start, model.getWeight());
    statement.bindLong(5 + start, model.getQuizId());
    statement.bindLong(6 + start, model.getTpyId());
    statement.bindStringOrNull(7 + start, model.getType());
    statement.bindLong(8 + start, model.isWcc() ? 1L : 0L);
    statement.bindLong(9 + start, model.isAutoDegree() ? 1L : 0L);
    statement.bindLong(10 + start, model.isStrictMode() ? 1L : 0L);
    statement.bindStringOrNull(11 + start, model.getFilesName());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, QuizQuestion model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.getQuestion());
    statement.bindDouble(4, model.getWeight());
    statement.bindLong(5, model.getQuizId());
    statement.bindLong(6, model.getTpyId());
    statement.bindStringOrNull(7, model.getType());
    statement.bindLong(8, model.isWcc() ? 1L : 0L);
    statement.bindLong(9, model.isAutoDegree() ? 1L : 0L);
    statement.bindLong(10, model.isStrictMode() ? 1L : 0L);
    statement.bindStringOrNull(11, model.getFilesName());
    // Must follow the WHERE order "`id`=? AND `scId`=?".
    statement.bindLong(12, model.id);
    statement.bindStringOrNull(13, model.scId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, QuizQuestion model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, QuizQuestion model) {
    // Columns are looked up by name, so a cursor from a narrower projection still loads; absent or
    // null columns fall back to the cursor's default values.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setQuestion(cursor.getStringOrDefault("question"));
    model.setWeight(cursor.getFloatOrDefault("weight"));
    model.setQuizId(cursor.getLongOrDefault("quizId"));
    model.setTpyId(cursor.getLongOrDefault("tpyId"));
    model.setType(cursor.getStringOrDefault("type"));
    // Booleans get explicit checks. A missing column (index -1) or a SQL NULL yields false instead
    // of reaching getBoolean.
    int index_wcc= cursor.getColumnIndex("wcc");
    if(index_wcc != -1 && !cursor.isNull(index_wcc)) {
      model.setWcc(cursor.getBoolean(index_wcc));
    } else {
      model.setWcc(false);
    }
    int index_autoDegree= cursor.getColumnIndex("autoDegree");
    if(index_autoDegree != -1 && !cursor.isNull(index_autoDegree)) {
      model.setAutoDegree(cursor.getBoolean(index_autoDegree));
    } else {
      model.setAutoDegree(false);
    }
    int index_strictMode= cursor.getColumnIndex("strictMode");
    if(index_strictMode != -1 && !cursor.isNull(index_strictMode)) {
      model.setStrictMode(cursor.getBoolean(index_strictMode));
    } else {
      model.setStrictMode(false);
    }
    model.setFilesName(cursor.getStringOrDefault("filesName"));
  }

  @Override
  public final boolean exists(QuizQuestion model, DatabaseWrapper wrapper) {
    // Runs a count query over tQuestions restricted by getPrimaryConditionClause, so the result
    // depends on both id and scId.
    return SQLite.selectCountOf()
    .from(QuizQuestion.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(QuizQuestion model) {
    // Both key columns are ANDed, so the same id with a different scId counts as a different row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Eleven placeholders, filled in listed order by bindToInsertStatement.
    return "INSERT INTO `tQuestions`(`id`,`scId`,`question`,`weight`,`quizId`,`tpyId`,`type`,`wcc`,`autoDegree`,`strictMode`,`filesName`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The key spans id and scId, so one id may occur once per distinct scId. IF NOT EXISTS lets
    // creation run again without failing on an existing table.
    return "CREATE TABLE IF NOT EXISTS `tQuestions`(`id` INTEGER, `scId` TEXT, `question` TEXT, `weight` REAL, `quizId` INTEGER, `tpyId` INTEGER, `type` TEXT, `wcc` INTEGER, `autoDegree` INTEGER, `strictMode` INTEGER, `filesName` TEXT, PRIMARY KEY(`id`, `scId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `tQuestions` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getTableName() {
    // The backticks are part of the value, so it can be placed directly into SQL.
    return "`tQuestions`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The SET list includes the key columns; bindToUpdateStatement fills the thirteen positions.
    return "UPDATE `tQuestions` SET `id`=?,`scId`=?,`question`=?,`weight`=?,`quizId`=?,`tpyId`=?,`type`=?,`wcc`=?,`autoDegree`=?,`strictMode`=?,`filesName`=? WHERE `id`=? AND `scId`=?";
  }
}
