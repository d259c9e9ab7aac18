/*
 * Maps LectureQuestionAnswer objects to rows of the SQLite table `LectureAnswer` through DBFlow's
 * ModelAdapter contract. The static Property fields let queries name columns in a typed way. The
 * bind methods copy model fields into the positional placeholders of the SQL strings at the
 * bottom, and loadFromCursor copies a row back into a model. A row is identified by the composite
 * key id, scId and spyId, so getPrimaryConditionClause, exists and the WHERE clauses of update and
 * delete all filter on those three values together. The boolean correct is stored as an INTEGER, 1
 * or 0.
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

public final class LectureQuestionAnswer_Table extends ModelAdapter<LectureQuestionAnswer> {
  public static final Property<Long> id = new Property<Long>(LectureQuestionAnswer.class, "id");

  public static final Property<String> scId = new Property<String>(LectureQuestionAnswer.class, "scId");

  public static final Property<String> answer = new Property<String>(LectureQuestionAnswer.class, "answer");

  public static final Property<Long> pageId = new Property<Long>(LectureQuestionAnswer.class, "pageId");

  public static final Property<Long> lectureId = new Property<Long>(LectureQuestionAnswer.class, "lectureId");

  public static final Property<Long> spyId = new Property<Long>(LectureQuestionAnswer.class, "spyId");

  public static final Property<Boolean> correct = new Property<Boolean>(LectureQuestionAnswer.class, "correct");

  /**
   * The order matches the column order of both the INSERT statement and the creation query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,answer,pageId,lectureId,spyId,correct};

  public LectureQuestionAnswer_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<LectureQuestionAnswer> getModelClass() {
    return LectureQuestionAnswer.class;
  }

  @Override
  public final String getTableName() {
    // The table name differs from the model's class name, so raw SQL must use `LectureAnswer`.
    return "`LectureAnswer`";
  }

  @Override
  public final LectureQuestionAnswer newInstance() {
    return new LectureQuestionAnswer();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass either id or `id` and reach the same case; any name not
    // listed throws IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`scId`": {
        return scId;
      }
      case "`answer`": {
        return answer;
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
  public final void bindToInsertValues(ContentValues values, LectureQuestionAnswer model) {
    // id and scId are read directly as fields, and the other values through getters.
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`answer`", model.getAnswer());
    values.put("`pageId`", model.getPageId());
    values.put("`lectureId`", model.getLectureId());
    values.put("`spyId`", model.getSpyId());
    // SQLite has no boolean type, so true becomes 1 and false becomes 0; loadFromCursor turns the
    // stored value back into a boolean with getBoolean.
    values.put("`correct`", model.isCorrect() ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, LectureQuestionAnswer model,
      int start) {
    // Placeholders are offset by start. With start 0 the seven values fill positions 1 to 7, in
    // the same order as the INSERT column list.
    statement.bindLong(start + 1, model.id);
    statement.bindStringOrNull(start + 2, model.scId);
    statement.bindStringOrNull(start + 3, model.getAnswer());
    statement.bindLong(start + 4, model.getPageId());
    statement.bindLong(start + 5, model.getLectureId());
    statement.bindLong(start + 6, model.getSpyId());
    statement.bindLong(start + 7, model.isCorrect() ? 1L : 0L);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, LectureQuestionAnswer model) {
    // Positions 1 to 7 fill the SET list, which also rewrites the key columns with the model's
    // current values.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.getAnswer());
    statement.bindLong(4, model.getPageId());
    statement.bindLong(5, model.getLectureId());
    statement.bindLong(6, model.getSpyId());
    statement.bindLong(7, model.isCorrect() ? 1L : 0L);
    // Positions 8 to 10 fill the WHERE clause with the composite key. For id 5, scId "a" and spyId
    // 9, the update touches only the row keyed (5, "a", 9). If a key field on the model changes
    // before the update, the statement targets a different row instead of renaming the old one.
    statement.bindLong(8, model.id);
    statement.bindStringOrNull(9, model.scId);
    statement.bindLong(10, model.getSpyId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, LectureQuestionAnswer model) {
    // The three values follow the WHERE order of the delete query: id, scId, spyId.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindLong(3, model.getSpyId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, LectureQuestionAnswer model) {
    // A missing or NULL column falls back to FlowCursor's default value instead of throwing.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setAnswer(cursor.getStringOrDefault("answer"));
    model.setPageId(cursor.getLongOrDefault("pageId"));
    model.setLectureId(cursor.getLongOrDefault("lectureId"));
    model.setSpyId(cursor.getLongOrDefault("spyId"));
    // correct is looked up by index. A missing column (index -1) or a NULL value both leave the
    // model's correct set to false.
    int index_correct = cursor.getColumnIndex("correct");
    if (index_correct != -1 && !cursor.isNull(index_correct)) {
      model.setCorrect(cursor.getBoolean(index_correct));
    } else {
      model.setCorrect(false);
    }
  }

  @Override
  public final boolean exists(LectureQuestionAnswer model, DatabaseWrapper wrapper) {
    // Runs a count query filtered on the composite key and returns true when at least one row
    // matches.
    return SQLite.selectCountOf()
    .from(LectureQuestionAnswer.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(LectureQuestionAnswer model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The three conditions are joined with AND, matching the PRIMARY KEY (id, scId, spyId) in the
    // creation query.
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    clause.and(spyId.eq(model.getSpyId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this statement a no-op when the table is already present.
    return "CREATE TABLE IF NOT EXISTS `LectureAnswer`(`id` INTEGER, `scId` TEXT, `answer` TEXT, `pageId` INTEGER, `lectureId` INTEGER, `spyId` INTEGER, `correct` INTEGER, PRIMARY KEY(`id`, `scId`, `spyId`))";
  }

  @Override
  public final String getUpdateStatementQuery() {
      // The ten placeholders are filled by bindToUpdateStatement in this order.
      return "UPDATE `LectureAnswer` SET `id`=?,`scId`=?,`answer`=?,`pageId`=?,`lectureId`=?,`spyId`=?,`correct`=? WHERE `id`=? AND `scId`=? AND `spyId`=?";
    }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `LectureAnswer`(`id`,`scId`,`answer`,`pageId`,`lectureId`,`spyId`,`correct`) VALUES (?,?,?,?,?,?,?)";
    }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `LectureAnswer` WHERE `id`=? AND `scId`=? AND `spyId`=?";
    }
}
