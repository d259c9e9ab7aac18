/*
 * Maps QuizSpyResult objects to rows of the SQLite table tQuizSpyResults through the DBFlow
 * ModelAdapter contract, keyed by the pair id and scId. The model's degree is stored in a column
 * named floatDegree, so the static floatDegree property, the SQL strings, the bind methods and
 * loadFromCursor all use that column name while calling getDegree and setDegree. The name field is
 * not written as NULL by these bind methods: the insert, update and ContentValues paths substitute
 * an empty string, and reading uses an empty-string default, so a null name comes back as empty.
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

public final class QuizSpyResult_Table extends ModelAdapter<QuizSpyResult> {
    /**
     * Holds the reference to the {@link Long} for {@link QuizSpyResult#id}
     */
    public static final Property<Long> id = new Property(iq.ixnolio.smartschools.staff.model.QuizSpyResult.class, "id");
    /**
     * Holds the reference to the {@link String} for {@link QuizSpyResult#scId}
     */
    public static final Property<String> scId = new Property(iq.ixnolio.smartschools.staff.model.QuizSpyResult.class, "scId");
    /**
     * Holds the reference to the {@link String} for {@link QuizSpyResult#name}
     */
    public static final Property<String> name = new Property(iq.ixnolio.smartschools.staff.model.QuizSpyResult.class, "name");
    /**
     * Holds the reference to the {@link Float} for {@link QuizSpyResult#degree}
     */
    public static final Property<Float> floatDegree = new Property(iq.ixnolio.smartschools.staff.model.QuizSpyResult.class, "floatDegree");
    /**
     * Holds the reference to the {@link Long} for {@link QuizSpyResult#quizId}
     */
    public static final Property<Long> quizId = new Property(iq.ixnolio.smartschools.staff.model.QuizSpyResult.class, "quizId");


    /**
     * Ordered as the columns of the INSERT statement and the CREATE TABLE definition.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, name, floatDegree, quizId};

    public QuizSpyResult_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<iq.ixnolio.smartschools.staff.model.QuizSpyResult> getModelClass() {
        return iq.ixnolio.smartschools.staff.model.QuizSpyResult.class;
    }

    @Override
    public final iq.ixnolio.smartschools.staff.model.QuizSpyResult newInstance() {
        return new iq.ixnolio.smartschools.staff.model.QuizSpyResult();
    }

    @Override
    public final Property getProperty(String column) {
        // Only the column name floatDegree matches: "floatDegree" is quoted to "`floatDegree`" and
        // returns that property, while "degree" falls to the default and throws
        // IllegalArgumentException.
        final String columnName = QueryBuilder.quoteIfNeeded(column);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`scId`": {
                return scId;
            }
            case "`name`": {
                return name;
            }
            case "`floatDegree`": {
                return floatDegree;
            }
            case "`quizId`": {
                return quizId;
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
    public final void bindToInsertValues(ContentValues values, iq.ixnolio.smartschools.staff.model.QuizSpyResult model) {
        values.put("`id`", model.id);
        values.put("`scId`", model.scId);
        // A null name is stored as an empty string, which matches the empty default used by
        // loadFromCursor.
        values.put("`name`", model.getName()!= null ? model.getName(): "");
        values.put("`floatDegree`", model.getDegree());
        values.put("`quizId`", model.getQuizId());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, iq.ixnolio.smartschools.staff.model.QuizSpyResult model, int start) {
        statement.bindLong(1 + start, model.id);
        statement.bindStringOrNull(2 + start, model.scId);
        // bindString with an explicit empty string is used here instead of bindStringOrNull, so
        // the name column receives "" rather than NULL. With start 0, name lands at ? 3, between
        // scId and floatDegree.
        if (model.getName() != null){statement.bindString(3 + start,model.getName());} else {statement.bindString(3 + start, "");};

        statement.bindDouble(4 + start, model.getDegree());
        statement.bindLong(5 + start, model.getQuizId());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, iq.ixnolio.smartschools.staff.model.QuizSpyResult model) {
        // Positions 1 to 5 fill the SET list and 6 and 7 fill the WHERE clause, both from the
        // model's current id and scId. The row matched is the one with the model's present key.
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.scId);
        if (model.getName() != null){statement.bindString(3,model.getName());} else {statement.bindString(3, "");};

        statement.bindDouble(4, model.getDegree());
        statement.bindLong(5, model.getQuizId());
        statement.bindLong(6, model.id);
        statement.bindStringOrNull(7, model.scId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, iq.ixnolio.smartschools.staff.model.QuizSpyResult model) {
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.scId);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, iq.ixnolio.smartschools.staff.model.QuizSpyResult model) {
        model.id = cursor.getLongOrDefault("id");
        model.scId = cursor.getStringOrDefault("scId");
        // The two-argument form returns "" when the column is missing or NULL, so name is non-null
        // after a load. The other fields fall back to 0 or null.
        model.setName(cursor.getStringOrDefault("name",""));
        model.setDegree(cursor.getFloatOrDefault("floatDegree"));
        model.setQuizId(cursor.getLongOrDefault("quizId"));
    }

    @Override
    public final boolean exists(iq.ixnolio.smartschools.staff.model.QuizSpyResult model, DatabaseWrapper wrapper) {
        // Reports whether any row shares the model's id and scId.
        return SQLite.selectCountOf().from(iq.ixnolio.smartschools.staff.model.QuizSpyResult.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(iq.ixnolio.smartschools.staff.model.QuizSpyResult model) {
        OperatorGroup clause = OperatorGroup.clause();
        // This uses the same two-part key as the table's PRIMARY KEY, so an id alone may match
        // rows under several scId values.
        clause.and(id.eq(model.id));
        clause.and(scId.eq(model.scId));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // The table name here and in every statement is the plural tQuizSpyResults.
        return "CREATE TABLE IF NOT EXISTS `tQuizSpyResults`(`id` INTEGER, `scId` TEXT, `name` TEXT, `floatDegree` REAL, `quizId` INTEGER, PRIMARY KEY(`id`, `scId`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `tQuizSpyResults`(`id`,`scId`,`name`,`floatDegree`,`quizId`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `tQuizSpyResults` SET `id`=?,`scId`=?,`name`=?,`floatDegree`=?,`quizId`=? WHERE `id`=? AND `scId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `tQuizSpyResults` WHERE `id`=? AND `scId`=?";
    }

    @Override
    public final String getTableName() {
        return "`tQuizSpyResults`";
    }
}
