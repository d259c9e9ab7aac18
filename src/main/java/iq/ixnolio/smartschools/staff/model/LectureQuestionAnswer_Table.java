/*
 * Maps LectureQuestionAnswer objects to rows of tLectureAnswer through DBFlow's ModelAdapter
 * contract. Static Property fields describe the columns, and getProperty resolves a column name
 * back to one of them. The bind methods write a model into insert, update and delete statements in
 * the placeholder order of the SQL strings at the end. loadFromCursor fills a model from a row.
 * Every key-based operation matches on id and scId together, and the boolean correct is stored as
 * INTEGER 1 or 0.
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

public final class LectureQuestionAnswer_Table extends ModelAdapter<LectureQuestionAnswer> {

    
    /**
     * id and scId make up the composite primary key that exists, update and delete match on.
     */
    public static final Property<Long> id = new Property<Long>(LectureQuestionAnswer.class, "id");

    
    public static final Property<String> scId = new Property<String>(LectureQuestionAnswer.class, "scId");

    
    public static final Property<String> answer = new Property<String>(LectureQuestionAnswer.class, "answer");

    
    public static final Property<Long> pageId = new Property<Long>(LectureQuestionAnswer.class, "pageId");

    
    public static final Property<Long> lectureId = new Property<Long>(LectureQuestionAnswer.class, "lectureId");

    
    public static final Property<Long> tpyId = new Property<Long>(LectureQuestionAnswer.class, "tpyId");

    
    /**
     * This descriptor is typed Boolean, but its column is INTEGER and holds 1 or 0.
     */
    public static final Property<Boolean> correct = new Property<Boolean>(LectureQuestionAnswer.class, "correct");

    
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,scId,answer,pageId,lectureId,tpyId,correct};

    public LectureQuestionAnswer_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    
    public final Class<LectureQuestionAnswer> getModelClass() {
        return LectureQuestionAnswer.class;
    }

    @Override
    
    public final LectureQuestionAnswer newInstance(){
        return new LectureQuestionAnswer();
    }

    
    @Override
    @SuppressWarnings("unchecked")
    public final Property getProperty(String columnName) {
        // quoteIfNeeded adds backticks to a bare name, so "answer" and "`answer`" both match; an
        // unknown name throws IllegalArgumentException.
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
            case "`tpyId`": {
                return tpyId;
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
        // id and scId are read as plain fields and the rest through getters; correct becomes 1 or
        // 0 because the column is an INTEGER.
        values.put("`id`", model.id);
        values.put("`scId`", model.scId);
        values.put("`answer`", model.getAnswer());
        values.put("`pageId`", model.getPageId());
        values.put("`lectureId`", model.getLectureId());
        values.put("`tpyId`", model.getTpyId());
        values.put("`correct`", model.isCorrect() ? 1 : 0);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, LectureQuestionAnswer model, int start) {
        // Indices are offset by start; with start 0 the values fill placeholders 1 to 7 in the
        // column order of the insert SQL, and a correct answer binds 1L.
        sqLiteStatement.bindLong(1 + start, model.id);
        sqLiteStatement.bindStringOrNull(2 + start, model.scId);
        sqLiteStatement.bindStringOrNull(3 + start, model.getAnswer());
        sqLiteStatement.bindLong(4 + start, model.getPageId());
        sqLiteStatement.bindLong(5 + start, model.getLectureId());
        sqLiteStatement.bindLong(6 + start, model.getTpyId());
        sqLiteStatement.bindLong(7 + start, model.isCorrect() ? 1L : 0L);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, LectureQuestionAnswer model) {
        // Positions 1 to 7 set every column and 8 to 9 bind the WHERE key; both use the model's
        // current id and scId, so the key columns keep their values.
        sqLiteStatement.bindLong(1, model.id);
        sqLiteStatement.bindStringOrNull(2, model.scId);
        sqLiteStatement.bindStringOrNull(3, model.getAnswer());
        sqLiteStatement.bindLong(4, model.getPageId());
        sqLiteStatement.bindLong(5, model.getLectureId());
        sqLiteStatement.bindLong(6, model.getTpyId());
        sqLiteStatement.bindLong(7, model.isCorrect() ? 1L : 0L);
        sqLiteStatement.bindLong(8, model.id);
        sqLiteStatement.bindStringOrNull(9, model.scId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, LectureQuestionAnswer model) {
        // The order must match `id`=? AND `scId`=? in the delete SQL.
        sqLiteStatement.bindLong(1, model.id);
        sqLiteStatement.bindStringOrNull(2, model.scId);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, LectureQuestionAnswer model) {
        // These columns are read by name; a missing or NULL column gives the cursor's default
        // value.
        model.id = cursor.getLongOrDefault("id");
        model.scId = cursor.getStringOrDefault("scId");
        model.setAnswer(cursor.getStringOrDefault("answer"));
        model.setPageId(cursor.getLongOrDefault("pageId"));
        model.setLectureId(cursor.getLongOrDefault("lectureId"));
        model.setTpyId(cursor.getLongOrDefault("tpyId"));
        // correct is resolved by index: an absent column (index -1) or a NULL value gives false,
        // and otherwise getBoolean reads the stored integer as the flag.
        int index_correct = cursor.getColumnIndex("correct");
        if(index_correct != -1 && !cursor.isNull(index_correct)) {
            model.setCorrect(cursor.getBoolean(index_correct));
        } else {
            model.setCorrect(false);
        }
    }

    @Override
    public final boolean exists(LectureQuestionAnswer model, DatabaseWrapper wrapper) {
        // Runs a count over rows matching id and scId and returns true if any exist.
        return SQLite.selectCountOf()
            .from(LectureQuestionAnswer.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    
    @Override
    public final OperatorGroup getPrimaryConditionClause(LectureQuestionAnswer model) {
        // Both parts of the composite key are ANDed, so an answer with the same id but a different
        // scId is a separate row.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        clause.and(scId.eq(model.scId));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `tLectureAnswer`(`id`,`scId`,`answer`,`pageId`,`lectureId`,`tpyId`,`correct`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run without error on an existing table, but it never changes the
        // columns of one that is already there.
        return "CREATE TABLE IF NOT EXISTS `tLectureAnswer`(`id` INTEGER, `scId` TEXT, `answer` TEXT, `pageId` INTEGER, `lectureId` INTEGER, `tpyId` INTEGER, `correct` INTEGER, PRIMARY KEY(`id`, `scId`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `tLectureAnswer` WHERE `id`=? AND `scId`=?";
    }

    @Override
    public final String getTableName() {
        return "`tLectureAnswer`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `tLectureAnswer` SET `id`=?,`scId`=?,`answer`=?,`pageId`=?,`lectureId`=?,`tpyId`=?,`correct`=? WHERE `id`=? AND `scId`=?";
    }
}
