/*
 * Maps QuizSpyQuestion objects to rows of the SQLite table tQuizSpyQuestion through the DBFlow
 * ModelAdapter contract. Static Property fields name the eight columns for query building.
 * getCreationQuery defines the table with a composite primary key of id and scId. The fixed
 * insert, update and delete SQL strings are filled by the matching bind methods, which place model
 * values at the ? positions in the same column order. loadFromCursor reads a row back into a
 * model, and exists and getPrimaryConditionClause locate a row by the same id and scId pair that
 * the update and delete statements use in their WHERE clauses.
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

public final class QuizSpyQuestion_Table extends ModelAdapter<QuizSpyQuestion> {
    /**
     * Holds the reference to the {@link Long} for {@link QuizSpyQuestion#id}
     */
    public static final Property<Long> id = new Property(iq.ixnolio.smartschools.staff.model.QuizSpyQuestion.class, "id");
    /**
     * Holds the reference to the {@link String} for {@link QuizSpyQuestion#scId}
     */
    public static final Property<String> scId = new Property(iq.ixnolio.smartschools.staff.model.QuizSpyQuestion.class, "scId");
    /**
     * Holds the reference to the {@link String} for {@link QuizSpyQuestion#question}
     */
    public static final Property<String> question = new Property(iq.ixnolio.smartschools.staff.model.QuizSpyQuestion.class, "question");
    /**
     * Holds the reference to the {@link String} for {@link QuizSpyQuestion#type}
     */
    public static final Property<String> type = new Property(iq.ixnolio.smartschools.staff.model.QuizSpyQuestion.class, "type");
    /**
     * Holds the reference to the {@link Float} for {@link QuizSpyQuestion#weight}
     */
    public static final Property<Float> weight = new Property(iq.ixnolio.smartschools.staff.model.QuizSpyQuestion.class, "weight");
    /**
     * Holds the reference to the {@link Long} for {@link QuizSpyQuestion#quizId}
     */
    public static final Property<Long> quizId = new Property(iq.ixnolio.smartschools.staff.model.QuizSpyQuestion.class, "quizId");
    /**
     * Holds the reference to the {@link Long} for {@link QuizSpyQuestion#spyId}
     */
    public static final Property<Long> spyId = new Property(iq.ixnolio.smartschools.staff.model.QuizSpyQuestion.class, "spyId");
    /**
     * Holds the reference to the {@link Float} for {@link QuizSpyQuestion#degree}
     */
    public static final Property<Float> degree = new Property(iq.ixnolio.smartschools.staff.model.QuizSpyQuestion.class, "degree");


    /**
     * Lists the columns in the same order as the INSERT column list and the CREATE TABLE
     * definition, so code that iterates it sees the table's layout.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, question, type, weight, quizId, spyId, degree};

    public QuizSpyQuestion_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<iq.ixnolio.smartschools.staff.model.QuizSpyQuestion> getModelClass() {
        return iq.ixnolio.smartschools.staff.model.QuizSpyQuestion.class;
    }

    @Override
    public final iq.ixnolio.smartschools.staff.model.QuizSpyQuestion newInstance() {
        return new iq.ixnolio.smartschools.staff.model.QuizSpyQuestion();
    }

    @Override
    public final Property getProperty(String name) {
        // quoteIfNeeded wraps a bare name in backticks, so both "weight" and "`weight`" reach the
        // same case and return the weight property; any other name, including a column of another
        // table, falls to the default and throws.
        final String columnName = QueryBuilder.quoteIfNeeded(name);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`scId`": {
                return scId;
            }
            case "`question`": {
                return question;
            }
            case "`type`": {
                return type;
            }
            case "`weight`": {
                return weight;
            }
            case "`quizId`": {
                return quizId;
            }
            case "`spyId`": {
                return spyId;
            }
            case "`degree`": {
                return degree;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, iq.ixnolio.smartschools.staff.model.QuizSpyQuestion model) {
        // Keys are the backtick-quoted column names; the values go in as the getters return them,
        // so a null question or type is stored as a null value here.
        values.put("`id`", model.id);
        values.put("`scId`", model.scId);
        values.put("`question`", model.getQuestion());
        values.put("`type`", model.getType());
        values.put("`weight`", model.getWeight());
        values.put("`quizId`", model.getQuizId());
        values.put("`spyId`", model.getSpyId());
        values.put("`degree`", model.getDegree());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, iq.ixnolio.smartschools.staff.model.QuizSpyQuestion model, int start) {
        // Positions are shifted by start so these eight values can follow other bound parameters;
        // with start 0, id goes to ? 1 and degree to ? 8, matching getCompiledStatementQuery.
        // bindStringOrNull turns a null scId, question or type into SQL NULL.
        statement.bindLong(1 + start, model.id);
        statement.bindStringOrNull(2 + start, model.scId);
        statement.bindStringOrNull(3 + start, model.getQuestion());
        statement.bindStringOrNull(4 + start, model.getType());
        statement.bindDouble(5 + start, model.getWeight());
        statement.bindLong(6 + start, model.getQuizId());
        statement.bindLong(7 + start, model.getSpyId());
        statement.bindDouble(8 + start, model.getDegree());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, iq.ixnolio.smartschools.staff.model.QuizSpyQuestion model) {
        // Positions 1 to 8 fill the SET list of getUpdateStatementQuery, and 9 and 10 fill its
        // WHERE clause, both from the model's current id and scId. The row matched is therefore
        // the one whose key equals the model's present key, so changing id or scId on a model and
        // then updating does not rewrite the old row.
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.scId);
        statement.bindStringOrNull(3, model.getQuestion());
        statement.bindStringOrNull(4, model.getType());
        statement.bindDouble(5, model.getWeight());
        statement.bindLong(6, model.getQuizId());
        statement.bindLong(7, model.getSpyId());
        statement.bindDouble(8, model.getDegree());
        statement.bindLong(9, model.id);
        statement.bindStringOrNull(10, model.scId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, iq.ixnolio.smartschools.staff.model.QuizSpyQuestion model) {
        // The two key parts are bound in the order of the WHERE clause in getDeleteStatementQuery.
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.scId);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, iq.ixnolio.smartschools.staff.model.QuizSpyQuestion model) {
        // Each column is read by name; a missing or NULL column gives 0 for the long and float
        // fields and null for the strings, so a partial projection leaves defaults instead of
        // failing.
        model.id = cursor.getLongOrDefault("id");
        model.scId = cursor.getStringOrDefault("scId");
        model.setQuestion(cursor.getStringOrDefault("question"));
        model.setType(cursor.getStringOrDefault("type"));
        model.setWeight(cursor.getFloatOrDefault("weight"));
        model.setQuizId(cursor.getLongOrDefault("quizId"));
        model.setSpyId(cursor.getLongOrDefault("spyId"));
        model.setDegree(cursor.getFloatOrDefault("degree"));
    }

    @Override
    public final boolean exists(iq.ixnolio.smartschools.staff.model.QuizSpyQuestion model, DatabaseWrapper wrapper) {
        // Counts rows matching the composite key from getPrimaryConditionClause and reports
        // whether any exist.
        return SQLite.selectCountOf().from(iq.ixnolio.smartschools.staff.model.QuizSpyQuestion.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(iq.ixnolio.smartschools.staff.model.QuizSpyQuestion model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Both key parts are ANDed because the primary key is (id, scId): the same id under two
        // scId values is two distinct rows.
        clause.and(id.eq(model.id));
        clause.and(scId.eq(model.scId));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run against a database that already has the table without error.
        return "CREATE TABLE IF NOT EXISTS `tQuizSpyQuestion`(`id` INTEGER, `scId` TEXT, `question` TEXT, `type` TEXT, `weight` REAL, `quizId` INTEGER, `spyId` INTEGER, `degree` REAL, PRIMARY KEY(`id`, `scId`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `tQuizSpyQuestion`(`id`,`scId`,`question`,`type`,`weight`,`quizId`,`spyId`,`degree`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `tQuizSpyQuestion` SET `id`=?,`scId`=?,`question`=?,`type`=?,`weight`=?,`quizId`=?,`spyId`=?,`degree`=? WHERE `id`=? AND `scId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `tQuizSpyQuestion` WHERE `id`=? AND `scId`=?";
    }

    @Override
    public final String getTableName() {
        return "`tQuizSpyQuestion`";
    }
}
