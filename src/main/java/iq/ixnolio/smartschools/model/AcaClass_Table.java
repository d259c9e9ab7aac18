/*
 * Maps AcaClass objects to and from the SQLite table AcaClass for DBFlow, and gives each column a
 * typed Property for building queries. Rows are keyed by the pair (id, scId), so every update,
 * delete and existence check binds both values. The bind methods fill the placeholders of the
 * fixed SQL strings below by position, in the column order id, scId, title, yearId, supervisor.
 * loadFromCursor reads rows back by column name.
 */
package iq.ixnolio.smartschools.model;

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

public final class AcaClass_Table extends ModelAdapter<AcaClass> {


    public static final Property<Long> id = new Property<Long>(AcaClass.class, "id");

    public static final Property<String> scId = new Property<String>(AcaClass.class, "scId");

    public static final Property<String> title = new Property<String>(AcaClass.class, "title");

    public static final Property<Integer> yearId = new Property<Integer>(AcaClass.class, "yearId");

    public static final Property<String> supervisor = new Property<String>(AcaClass.class, "supervisor");

    /**
     * Same order as the INSERT column list; returned by getAllColumnProperties.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, title, yearId, supervisor};

    public AcaClass_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<AcaClass> getModelClass() {
        return AcaClass.class;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, AcaClass model) {
        values.put("`id`", model.id);
        values.put("`scId`", model.scId);
        values.put("`title`", model.getTitle());
        values.put("`yearId`", model.getYearId());
        values.put("`supervisor`", model.getSupervisor());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, AcaClass model, int start) {
        statement.bindLong(start + 1, model.id);
        statement.bindStringOrNull(start + 2, model.scId);
        statement.bindStringOrNull(start + 3, model.getTitle());
        statement.bindLong(start + 4, model.getYearId());
        statement.bindStringOrNull(start + 5, model.getSupervisor());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, AcaClass model) {
        // Positions 1 to 5 are the SET values and 6 to 7 are the WHERE key, both taken from the
        // model's current id and scId; for id 5 and scId "a" the bindings are 5, "a", title,
        // yearId, supervisor, 5, "a".
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.scId);
        statement.bindStringOrNull(3, model.getTitle());
        statement.bindLong(4, model.getYearId());
        statement.bindStringOrNull(5, model.getSupervisor());
        statement.bindLong(6, model.id);
        statement.bindStringOrNull(7, model.scId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, AcaClass model) {
        // Fills the two placeholders of getDeleteStatementQuery, id first and then scId.
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.scId);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, AcaClass model) {
        // Columns are read by name, so the row's column order does not matter; an absent or null
        // column takes the cursor's default value instead of throwing.
        model.id = cursor.getLongOrDefault("id");
        model.scId = cursor.getStringOrDefault("scId");
        model.setTitle(cursor.getStringOrDefault("title"));
        model.setYearId(cursor.getIntOrDefault("yearId"));
        model.setSupervisor(cursor.getStringOrDefault("supervisor"));
    }

    @Override
    public final boolean exists(AcaClass model, DatabaseWrapper wrapper) {
        // Runs a count query on the given wrapper, filtered by getPrimaryConditionClause, so only
        // a row with both the same id and the same scId counts.
        return SQLite.selectCountOf()
        .from(AcaClass.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(AcaClass model) {
        // Both key columns are ANDed; matching on id alone could hit a row of another scId that
        // has the same number.
        OperatorGroup clause = OperatorGroup.clause();
            clause.and(id.eq(model.id));
        clause.and(scId.eq(model.scId));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `AcaClass`(`id`,`scId`,`title`,`yearId`,`supervisor`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // The primary key spans id and scId, so the same id may appear once per scId.
        return "CREATE TABLE IF NOT EXISTS `AcaClass`(`id` INTEGER, `scId` TEXT, `title` TEXT, `yearId` INTEGER, `supervisor` TEXT, PRIMARY KEY(`id`, `scId`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `AcaClass` WHERE `id`=? AND `scId`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `AcaClass` SET `id`=?,`scId`=?,`title`=?,`yearId`=?,`supervisor`=? WHERE `id`=? AND `scId`=?";
    }

    @Override
    public final String getTableName() {
        return "`AcaClass`";
    }

    @Override
    public final AcaClass newInstance() {
        return new AcaClass();
    }

    @Override
    public final Property getProperty(String name) {
        // quoteIfNeeded adds backticks when they are absent, so "title" and "`title`" resolve to
        // the same property.
        String quotedName = QueryBuilder.quoteIfNeeded(name);
        switch(quotedName) {
            case "`title`":
                return title;
            case "`supervisor`":
                return supervisor;
            case "`yearId`":
                return yearId;
            case "`scId`":
                return scId;
            case "`id`":
                return id;
        }

        // Any name outside the five columns ends here.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table\'s column");
    }
}
