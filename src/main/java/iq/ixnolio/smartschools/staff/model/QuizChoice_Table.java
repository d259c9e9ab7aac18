/*
 * Maps QuizChoice objects to rows of the tQuizChoices SQLite table for DBFlow, with the composite
 * key (id, scId). Each column has a static Property for typed queries. All binders and SQL strings
 * share one column order: id, scId, answer, questionId, tpyId, quizId, correct. Model values flow
 * into the insert, update and delete statements, and loadFromCursor copies a row back into an
 * instance. Existence checks and key-based statements rely on the id-and-scId match from
 * getPrimaryConditionClause().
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

public final class QuizChoice_Table extends ModelAdapter<QuizChoice> {
    /**
     * Primary Key
     **/
    public static final Property<Long> id = new Property<>(QuizChoice.class, "id");

    /**
     * Primary Key
     **/
    public static final Property<String> scId = new Property<>(QuizChoice.class, "scId");

    public static final Property<String> answer = new Property<>(QuizChoice.class, "answer");

    public static final Property<Long> questionId = new Property<>(QuizChoice.class, "questionId");

    public static final Property<Long> tpyId = new Property<>(QuizChoice.class, "tpyId");

    public static final Property<Long> quizId = new Property<>(QuizChoice.class, "quizId");

    public static final Property<Boolean> correct = new Property<>(QuizChoice.class, "correct");

    /**
     * This array lists the columns in the same order as the CREATE and INSERT statements use.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[] {id,scId,answer,questionId,tpyId,quizId,correct};

    public QuizChoice_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<QuizChoice> getModelClass() {
        return QuizChoice.class;
    }

    /**
     * Backticks are added when absent, so a lookup for answer and one for `answer` return the same
     * Property; an unknown column name throws IllegalArgumentException.
     */
    @Override
    public final com.raizlabs.android.dbflow.sql.language.property.Property getProperty(String columnName) {
        final String quoted = QueryBuilder.quoteIfNeeded(columnName);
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
            case "`tpyId`": {
                return tpyId;
            }
            case "`quizId`": {
                return quizId;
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

    /**
     * The first seven slots set every column and the last two repeat id and scId for the WHERE
     * clause, so the row is located by the key the model already holds.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, QuizChoice model) {
        sqLiteStatement.bindLong(1, model.id);
        sqLiteStatement.bindStringOrNull(2, model.scId);
        sqLiteStatement.bindStringOrNull(3, model.getAnswer());
        sqLiteStatement.bindLong(4, model.getQuestionId());
        sqLiteStatement.bindLong(5, model.getTpyId());
        sqLiteStatement.bindLong(6, model.getQuizId());
        // correct is written as 1 or 0 into the INTEGER column.
        sqLiteStatement.bindLong(7, model.isCorrect() ? 1L : 0L);
        sqLiteStatement.bindLong(8, model.id);
        sqLiteStatement.bindStringOrNull(9, model.scId);
    }

    /**
     * Every slot is offset by start; with start 0, id binds to placeholder 1 and correct to
     * placeholder 7.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, QuizChoice model, int start) {

        sqLiteStatement.bindLong(1 + start, model.id);
        sqLiteStatement.bindStringOrNull(2 + start, model.scId);
        sqLiteStatement.bindStringOrNull(3 + start, model.getAnswer());
        sqLiteStatement.bindLong(4 + start, model.getQuestionId());
        sqLiteStatement.bindLong(5 + start, model.getTpyId());
        sqLiteStatement.bindLong(6 + start, model.getQuizId());
        sqLiteStatement.bindLong(7 + start, model.isCorrect() ? 1L : 0L);
    }

    /**
     * Column keys keep their backticks to match the SQL column names, and the boolean becomes the
     * int 1 or 0.
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, QuizChoice model) {
        contentValues.put("`id`", model.id);
        contentValues.put("`scId`", model.scId);
        contentValues.put("`answer`", model.getAnswer());
        contentValues.put("`questionId`", model.getQuestionId());
        contentValues.put("`tpyId`", model.getTpyId());
        contentValues.put("`quizId`", model.getQuizId());
        contentValues.put("`correct`", model.isCorrect() ? 1 : 0);
    }

    /**
     * Only id and scId are bound, filling the delete query's two placeholders.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, QuizChoice model) {
        sqLiteStatement.bindLong(1, model.id);
        sqLiteStatement.bindStringOrNull(2, model.scId);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, QuizChoice model) {
        model.id = cursor.getLongOrDefault("id");
        model.scId = cursor.getStringOrDefault("scId");
        model.setAnswer(cursor.getStringOrDefault("answer"));
        model.setQuestionId(cursor.getLongOrDefault("questionId"));
        model.setTpyId(cursor.getLongOrDefault("tpyId"));
        model.setQuizId(cursor.getLongOrDefault("quizId"));
        // When the correct column is absent from the cursor or holds NULL, the choice is set to
        // not correct.
        int index_correct = cursor.getColumnIndex("correct");
        if (index_correct != -1 && !cursor.isNull(index_correct)) {
            model.setCorrect(cursor.getBoolean(index_correct));
        } else {
            model.setCorrect(false);
        }
    }

    /**
     * Runs a count query filtered on this model's id and scId; the result is true when at least
     * one row matches.
     */
    @Override
    public final boolean exists(QuizChoice model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf()
            .from(QuizChoice.class).where(getPrimaryConditionClause(model))
            .hasData(wrapper);
    }

    /**
     * A row matches only when both id and scId are equal, so one id can appear once for each scId.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(QuizChoice model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        clause.and(scId.eq(model.scId));
        return clause;
    }

    /**
     * IF NOT EXISTS keeps this statement harmless when the table is already present.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `tQuizChoices`(`id` INTEGER, `scId` TEXT, `answer` TEXT, `questionId` INTEGER, `tpyId` INTEGER, `quizId` INTEGER, `correct` INTEGER, PRIMARY KEY(`id`, `scId`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `tQuizChoices`(`id`,`scId`,`answer`,`questionId`,`tpyId`,`quizId`,`correct`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The two trailing placeholders carry the key that selects the row to change.
        return "UPDATE `tQuizChoices` SET `id`=?,`scId`=?,`answer`=?,`questionId`=?,`tpyId`=?,`quizId`=?,`correct`=? WHERE `id`=? AND `scId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `tQuizChoices` WHERE `id`=? AND `scId`=?";
    }

    @Override
    public final String getTableName() {
        return "`tQuizChoices`";
    }

    /**
     * Provides the blank QuizChoice that row loading fills.
     */
    @Override
    public final QuizChoice newInstance() {
        return new QuizChoice();
    }
}
