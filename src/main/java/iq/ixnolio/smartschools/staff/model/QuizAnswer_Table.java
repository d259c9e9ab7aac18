/*
 * Maps QuizAnswer objects to rows of the tQuizAnswers SQLite table for DBFlow, keyed by the pair
 * (id, scId). The static Property fields name each column for typed queries. Every binder walks
 * the same column order as the SQL strings: id, scId, answer, questionId, tpyId, quizId, correct.
 * Writes bind model values into the insert, update or delete statements, and loadFromCursor fills
 * an instance from a row. exists() and the update and delete statements all match rows on the same
 * two-column key that getPrimaryConditionClause() builds.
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

public final class QuizAnswer_Table extends ModelAdapter<QuizAnswer> {
    /**
     * Primary Key
     **/
    public static final Property<Long> id = new Property<>(QuizAnswer.class, "id");

    /**
     * Primary Key
     **/
    public static final Property<String> scId = new Property<>(QuizAnswer.class, "scId");

    public static final Property<String> answer = new Property<>(QuizAnswer.class, "answer");

    public static final Property<Long> questionId = new Property<>(QuizAnswer.class, "questionId");

    public static final Property<Long> tpyId = new Property<>(QuizAnswer.class, "tpyId");

    public static final Property<Long> quizId = new Property<>(QuizAnswer.class, "quizId");

    public static final Property<Boolean> correct = new Property<>(QuizAnswer.class, "correct");

    /**
     * The order here matches the column order of the creation and insert statements.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[] {id,scId,answer,questionId,tpyId,quizId,correct};

    public QuizAnswer_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<QuizAnswer> getModelClass() {
        return QuizAnswer.class;
    }

    /**
     * The name is wrapped in backticks unless already quoted, so both id and `id` resolve to the
     * id Property; any name outside these seven columns throws IllegalArgumentException.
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
     * Slots 1 to 7 fill the SET list and slots 8 and 9 fill the WHERE key, both from the model's
     * current id and scId, so an update finds its row by the key it already has and writes that
     * same key back.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, QuizAnswer model) {
        sqLiteStatement.bindLong(1, model.id);
        sqLiteStatement.bindStringOrNull(2, model.scId);
        sqLiteStatement.bindStringOrNull(3, model.getAnswer());
        sqLiteStatement.bindLong(4, model.getQuestionId());
        sqLiteStatement.bindLong(5, model.getTpyId());
        sqLiteStatement.bindLong(6, model.getQuizId());
        // The boolean is stored as INTEGER 1 or 0, which loadFromCursor reads back through
        // getBoolean.
        sqLiteStatement.bindLong(7, model.isCorrect() ? 1L : 0L);
        sqLiteStatement.bindLong(8, model.id);
        sqLiteStatement.bindStringOrNull(9, model.scId);
    }

    /**
     * start shifts every slot: with start 0, id lands in placeholder 1 and correct in placeholder
     * 7 of the compiled insert query.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, QuizAnswer model, int start) {

        sqLiteStatement.bindLong(1 + start, model.id);
        sqLiteStatement.bindStringOrNull(2 + start, model.scId);
        sqLiteStatement.bindStringOrNull(3 + start, model.getAnswer());
        sqLiteStatement.bindLong(4 + start, model.getQuestionId());
        sqLiteStatement.bindLong(5 + start, model.getTpyId());
        sqLiteStatement.bindLong(6 + start, model.getQuizId());
        sqLiteStatement.bindLong(7 + start, model.isCorrect() ? 1L : 0L);
    }

    /**
     * Keys carry the same backticks as the column names in the SQL strings, and correct is put as
     * the int 1 or 0.
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, QuizAnswer model) {
        contentValues.put("`id`", model.id);
        contentValues.put("`scId`", model.scId);
        contentValues.put("`answer`", model.getAnswer());
        contentValues.put("`questionId`", model.getQuestionId());
        contentValues.put("`tpyId`", model.getTpyId());
        contentValues.put("`quizId`", model.getQuizId());
        contentValues.put("`correct`", model.isCorrect() ? 1 : 0);
    }

    /**
     * Binds only the two key columns, matching the two placeholders in the delete query.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, QuizAnswer model) {
        sqLiteStatement.bindLong(1, model.id);
        sqLiteStatement.bindStringOrNull(2, model.scId);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, QuizAnswer model) {
        model.id = cursor.getLongOrDefault("id");
        model.scId = cursor.getStringOrDefault("scId");
        model.setAnswer(cursor.getStringOrDefault("answer"));
        model.setQuestionId(cursor.getLongOrDefault("questionId"));
        model.setTpyId(cursor.getLongOrDefault("tpyId"));
        model.setQuizId(cursor.getLongOrDefault("quizId"));
        // A missing or NULL correct column leaves the answer marked false instead of failing.
        int index_correct = cursor.getColumnIndex("correct");
        if (index_correct != -1 && !cursor.isNull(index_correct)) {
            model.setCorrect(cursor.getBoolean(index_correct));
        } else {
            model.setCorrect(false);
        }
    }

    /**
     * Counts the rows matching this model's id and scId, and returns true when that count is above
     * zero.
     */
    @Override
    public final boolean exists(QuizAnswer model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf()
            .from(QuizAnswer.class).where(getPrimaryConditionClause(model))
            .hasData(wrapper);
    }

    /**
     * Both key columns must match, so the same id under two different scId values is two separate
     * rows.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(QuizAnswer model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        clause.and(scId.eq(model.scId));
        return clause;
    }

    /**
     * IF NOT EXISTS lets this run against a database that already has the table without raising an
     * error.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `tQuizAnswers`(`id` INTEGER, `scId` TEXT, `answer` TEXT, `questionId` INTEGER, `tpyId` INTEGER, `quizId` INTEGER, `correct` INTEGER, PRIMARY KEY(`id`, `scId`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The seven placeholders follow the slot order used by bindToInsertStatement.
        return "INSERT INTO `tQuizAnswers`(`id`,`scId`,`answer`,`questionId`,`tpyId`,`quizId`,`correct`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `tQuizAnswers` SET `id`=?,`scId`=?,`answer`=?,`questionId`=?,`tpyId`=?,`quizId`=?,`correct`=? WHERE `id`=? AND `scId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `tQuizAnswers` WHERE `id`=? AND `scId`=?";
    }

    @Override
    public final String getTableName() {
        return "`tQuizAnswers`";
    }

    /**
     * Supplies the empty object that row loading fills in.
     */
    @Override
    public final QuizAnswer newInstance() {
        return new QuizAnswer();
    }
}
