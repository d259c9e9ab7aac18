/*
 * Maps LectureQuestionChoice objects to and from the SQLite table tLectureChoices through DBFlow's
 * ModelAdapter contract. The static Property fields name each column for building typed queries,
 * and getProperty resolves a column name back to one of them. Each SQL string is paired with a
 * bind method that fills its placeholders in the same column order. Adding or reordering a column
 * therefore means changing the creation query, all three statements, the bind methods and
 * loadFromCursor together. Rows are identified by the pair id and scId, which
 * getPrimaryConditionClause, the update and delete statements and exists all match on.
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

public final class LectureQuestionChoice_Table extends ModelAdapter<LectureQuestionChoice> {


    /**
     * Column properties used in typed query conditions; their declaration order matches
     * ALL_COLUMN_PROPERTIES and the column order of every statement below.
     */
    public static final Property<Long> id = new Property<Long>(LectureQuestionChoice.class, "id");

    public static final Property<String> scId = new Property<String>(LectureQuestionChoice.class, "scId");

    public static final Property<String> title = new Property<String>(LectureQuestionChoice.class, "title");

    public static final Property<Long> pageId = new Property<Long>(LectureQuestionChoice.class, "pageId");

    public static final Property<Long> lectureId = new Property<Long>(LectureQuestionChoice.class, "lectureId");

    public static final Property<Long> tpyId = new Property<Long>(LectureQuestionChoice.class, "tpyId");

    public static final Property<Boolean> correct = new Property<Boolean>(LectureQuestionChoice.class, "correct");

    public static final Property<Boolean> myAnswer = new Property<Boolean>(LectureQuestionChoice.class, "myAnswer");

    /**
     * Returned as is by getAllColumnProperties, so all callers share this one array.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, title, pageId, lectureId, tpyId, correct, myAnswer};

    @Override
    public final Property<?> getProperty(String name) {
        // quoteIfNeeded wraps a bare name in backticks, so both title and `title` reach the
        // `title` case; any name not in this table falls through to the exception.
        String columnName = QueryBuilder.quoteIfNeeded(name);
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
            case "`tpyId`": {
                return tpyId;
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
    public final String getTableName() {
        return "`tLectureChoices`";
    }

    public LectureQuestionChoice_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<LectureQuestionChoice> getModelClass() {
        return LectureQuestionChoice.class;
    }

    @Override
    public final String getCreationQuery() {
        // The composite key lets two rows share an id when their scId differs; correct and
        // myAnswer are INTEGER columns holding 1 or 0.
        return "CREATE TABLE IF NOT EXISTS `tLectureChoices`(`id` INTEGER, `scId` TEXT, `title` TEXT, `pageId` INTEGER, `lectureId` INTEGER, `tpyId` INTEGER, `correct` INTEGER, `myAnswer` INTEGER, PRIMARY KEY(`id`, `scId`))";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Ten placeholders: the first eight set every column and the last two select the row by
        // key. bindToUpdateStatement fills both groups from the same model, so the key columns are
        // rewritten with their own values.
        return "UPDATE `tLectureChoices` SET `id`=?,`scId`=?,`title`=?,`pageId`=?,`lectureId`=?,`tpyId`=?,`correct`=?,`myAnswer`=? WHERE `id`=? AND `scId`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `tLectureChoices`(`id`,`scId`,`title`,`pageId`,`lectureId`,`tpyId`,`correct`,`myAnswer`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `tLectureChoices` WHERE `id`=? AND `scId`=?";
    }

    @Override
    public final LectureQuestionChoice newInstance() {
        return new LectureQuestionChoice();
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, LectureQuestionChoice model) {
        // Booleans are stored as 1 or 0 to match the INTEGER columns, the same encoding the
        // statement binders use.
        contentValues.put("`id`", model.id);
        contentValues.put("`scId`", model.scId);
        contentValues.put("`title`", model.getTitle());
        contentValues.put("`pageId`", model.getPageId());
        contentValues.put("`lectureId`", model.getLectureId());
        contentValues.put("`tpyId`", model.getTpyId());
        contentValues.put("`correct`", model.isCorrect() ? 1 : 0);
        contentValues.put("`myAnswer`", model.isMyAnswer() ? 1 : 0);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, LectureQuestionChoice model, int offset) {
        // SQLite placeholders count from 1, and offset shifts the first one so this row's eight
        // values can follow other bound values; with offset 0, id goes to index 1 and myAnswer to
        // index 8.
        int start = offset + 1;
        statement.bindLong(start++, model.id);
        statement.bindStringOrNull(start++, model.scId);
        statement.bindStringOrNull(start++, model.getTitle());
        statement.bindLong(start++, model.getPageId());
        statement.bindLong(start++, model.getLectureId());
        statement.bindLong(start++, model.getTpyId());
        statement.bindLong(start++, model.isCorrect() ? 1 : 0);
        statement.bindLong(start++, model.isMyAnswer() ? 1 : 0);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, LectureQuestionChoice model) {
        int start = 1;
        statement.bindLong(start++, model.id);
        statement.bindStringOrNull(start++, model.scId);
        statement.bindStringOrNull(start++, model.getTitle());
        statement.bindLong(start++, model.getPageId());
        statement.bindLong(start++, model.getLectureId());
        statement.bindLong(start++, model.getTpyId());
        statement.bindLong(start++, model.isCorrect() ? 1 : 0);
        statement.bindLong(start++, model.isMyAnswer() ? 1 : 0);
        // Indexes 9 and 10 fill the WHERE clause of the update query with the row's key.
        statement.bindLong(start++, model.id);
        statement.bindStringOrNull(start++, model.scId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, LectureQuestionChoice model) {
        int start = 1;
        // Fills the two placeholders of the delete query with the composite key.
        statement.bindLong(start++, model.id);
        statement.bindStringOrNull(start++, model.scId);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, LectureQuestionChoice model) {
        model.id = cursor.getLongOrDefault("id");
        model.scId = cursor.getStringOrDefault("scId");
        model.setTitle(cursor.getStringOrDefault("title"));
        model.setPageId(cursor.getLongOrDefault("pageId"));
        model.setLectureId(cursor.getLongOrDefault("lectureId"));
        model.setTpyId(cursor.getLongOrDefault("tpyId"));
        // getColumnIndex gives -1 when the cursor lacks the column; a missing column and a NULL
        // value both leave correct as false.
        int index_correct = cursor.getColumnIndex("correct");
        if (index_correct != -1 && !cursor.isNull(index_correct)) {
            model.setCorrect(cursor.getBoolean(index_correct));
        } else {
            model.setCorrect(false);
        }
        int index_myAnswer = cursor.getColumnIndex("myAnswer");
        // Same fallback as correct: an absent or NULL column reads as false.
        if (index_myAnswer != -1 && !cursor.isNull(index_myAnswer)) {
            model.setMyAnswer(cursor.getBoolean(index_myAnswer));
        } else {
            model.setMyAnswer(false);
        }
    }

    @Override
    public final boolean exists(LectureQuestionChoice model, DatabaseWrapper wrapper) {
        // Counts rows matching the composite key; hasData reports whether that query finds any, so
        // the result is true once a row with this id and scId is stored.
        return SQLite.selectCountOf()
            .from(LectureQuestionChoice.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(LectureQuestionChoice model) {
        // Builds id = model.id AND scId = model.scId, the same key the update and delete queries
        // match on.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        clause.and(scId.eq(model.scId));
        return clause;
    }
}
