/*
 * Maps Spy objects to and from the `Spy` table for DBFlow: column properties, SQL text, statement
 * binding and cursor loading. The table is keyed by the pair (id, scId). It stores the person and
 * academic-class references as two-column foreign keys that point at the (id, scId) keys of the
 * Person and AcaClass tables. Writes flatten each reference into its id and scId columns, and
 * reads rebuild each reference with a separate query. The bind methods must keep the same column
 * order as the SQL strings returned by getCompiledStatementQuery, getUpdateStatementQuery and
 * getDeleteStatementQuery.
 */
package iq.ixnolio.smartschools.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Spy_Table extends ModelAdapter<Spy> {

    /**
     * Typed column handles used in where-clauses. The two columns id and scId together form the
     * primary key.
     */
    public static final Property<Long> id = new Property<Long>(Spy.class, "id");

    public static final Property<String> scId = new Property<String>(Spy.class, "scId");

    /**
     * person_id and person_scId together reference one Person row. They hold values only when the
     * model has a person set.
     */
    public static final Property<Long> person_id = new Property<Long>(Spy.class, "person_id");

    public static final Property<String> person_scId = new Property<String>(Spy.class, "person_scId");

    public static final Property<Integer> yearId = new Property<Integer>(Spy.class, "yearId");

    public static final Property<Long> stAcaClass_id = new Property<Long>(Spy.class, "stAcaClass_id");

    public static final Property<String> stAcaClass_scId = new Property<String>(Spy.class, "stAcaClass_scId");

    public static final Property<String> imageUrl = new Property<String>(Spy.class, "imageUrl");

    public static final Property<String> note = new Property<String>(Spy.class, "note");

    public static final Property<Integer> state = new Property<Integer>(Spy.class, "state");

    public static final Property<Integer> finalScore = new Property<Integer>(Spy.class, "finalScore");

    public static final Property<Integer> finalScore2 = new Property<Integer>(Spy.class, "finalScore2");

    public static final Property<Integer> appState = new Property<Integer>(Spy.class, "appState");

    public static final Property<String> message = new Property<String>(Spy.class, "message");

    public static final Property<String> yearName = new Property<String>(Spy.class, "yearName");

    public static final Property<String> mDate = new Property<String>(Spy.class, "mDate");

    public static final Property<Long> fee = new Property<Long>(Spy.class, "fee");

    public static final Property<String> freePhoneNumber = new Property<String>(Spy.class, "freePhoneNumber");

    public static final Property<Boolean> canEditFreePhoneNumber = new Property<Boolean>(Spy.class, "canEditFreePhoneNumber");

    /**
     * Order matches the column order of the table definition and of the insert query.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, scId, person_id, person_scId, yearId, stAcaClass_id, stAcaClass_scId, imageUrl, note, state, finalScore, finalScore2, appState, message, yearName, mDate, fee, freePhoneNumber, canEditFreePhoneNumber};

    public Spy_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Spy> getModelClass() {
        return Spy.class;
    }

    @Override
    public final Spy newInstance() {
        return new Spy();
    }

    @Override
    public final Property getProperty(String name) {
        // quoteIfNeeded wraps a bare name in backticks, so both "fee" and "`fee`" reach the same
        // case below. A name not listed falls through to the exception.
        name = QueryBuilder.quoteIfNeeded(name);
        switch (name) {
            case "`id`":
                return id;
            case "`scId`":
                return scId;
            case "`person_id`":
                return person_id;
            case "`person_scId`":
                return person_scId;
            case "`yearId`":
                return yearId;
            case "`stAcaClass_id`":
                return stAcaClass_id;
            case "`stAcaClass_scId`":
                return stAcaClass_scId;
            case "`imageUrl`":
                return imageUrl;
            case "`note`":
                return note;
            case "`state`":
                return state;
            case "`finalScore`":
                return finalScore;
            case "`finalScore2`":
                return finalScore2;
            case "`appState`":
                return appState;
            case "`message`":
                return message;
            case "`yearName`":
                return yearName;
            case "`mDate`":
                return mDate;
            case "`fee`":
                return fee;
            case "`freePhoneNumber`":
                return freePhoneNumber;
            case "`canEditFreePhoneNumber`":
                return canEditFreePhoneNumber;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void saveForeignKeys(Spy model, DatabaseWrapper wrapper) {

        // Only the class reference is saved here, through the same wrapper as the Spy row. A null
        // class is skipped, and the person reference is not saved by this method.
        if (model.getStAcaClass() != null) {
            model.getStAcaClass().save(wrapper);
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Spy model) {
        // Keys carry backticks so they match the quoted column names in the table definition.
        values.put("`id`", model.id);
        values.put("`scId`", model.scId);

        // A missing person writes NULL into both halves of the composite foreign key, never just
        // one of them.
        if (model.getPerson() != null) {
            values.put("`person_id`", model.getPerson().id);
            values.put("`person_scId`", model.getPerson().scId);
        } else {
            values.putNull("`person_id`");
            values.putNull("`person_scId`");
        }

        values.put("`yearId`", model.getYearId());

        if (model.getStAcaClass() != null) {
            values.put("`stAcaClass_id`", model.getStAcaClass().id);
            values.put("`stAcaClass_scId`", model.getStAcaClass().scId);
        } else {
            values.putNull("`stAcaClass_id`");
            values.putNull("`stAcaClass_scId`");
        }

        values.put("`imageUrl`", model.getImageUrl());
        values.put("`note`", model.getNote());
        values.put("`state`", model.getState());
        values.put("`finalScore`", model.getFinalScore());
        values.put("`finalScore2`", model.getFinalScore2());
        values.put("`appState`", model.getAppState());
        values.put("`message`", model.getMessage());
        values.put("`yearName`", model.getYearName());
        // A null date is stored as the text "0". loadFromCursor uses the same default, so a null
        // date on write reads back as "0".
        values.put("`mDate`", model.getMDate()!= null ? model.getMDate() : "0");
        values.put("`fee`", model.getFee());
        values.put("`freePhoneNumber`", model.getFreePhoneNumber());
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        values.put("`canEditFreePhoneNumber`", model.isCanEditFreePhoneNumber() ? 1 : 0);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Spy model, int start) {
        // Indexes are offset by start so this binding can follow other parameters in the same
        // statement. With start 0, id binds to 1 and canEditFreePhoneNumber binds to 19, matching
        // the 19 placeholders of the insert query.
        statement.bindLong(start + 1, model.id);
        statement.bindStringOrNull(start + 2, model.scId);

        if (model.getPerson() != null) {
            statement.bindLong(start + 3, model.getPerson().id);
            statement.bindStringOrNull(start + 4, model.getPerson().scId);
        } else {
            statement.bindNull(start + 3);
            statement.bindNull(start + 4);
        }

        statement.bindLong(start + 5, model.getYearId());

        if (model.getStAcaClass() != null) {
            statement.bindLong(start + 6, model.getStAcaClass().id);
            statement.bindStringOrNull(start + 7, model.getStAcaClass().scId);
        } else {
            statement.bindNull(start + 6);
            statement.bindNull(start + 7);
        }

        statement.bindStringOrNull(start + 8, model.getImageUrl());
        statement.bindStringOrNull(start + 9, model.getNote());
        statement.bindLong(start + 10, model.getState());
        statement.bindLong(start + 11, model.getFinalScore());
        statement.bindLong(start + 12, model.getFinalScore2());
        statement.bindLong(start + 13, model.getAppState());
        statement.bindStringOrNull(start + 14, model.getMessage());
        statement.bindStringOrNull(start + 15, model.getYearName());
        // bindString is used rather than bindStringOrNull because the "0" default means a null is
        // never passed.
        statement.bindString(start + 16, model.getMDate()!= null ? model.getMDate() : "0");
        statement.bindLong(start + 17, model.getFee());
        statement.bindStringOrNull(start + 18, model.getFreePhoneNumber());
        statement.bindLong(start + 19, model.isCanEditFreePhoneNumber() ? 1 : 0);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Spy model) {
        // Positions 1 to 19 fill the SET list of getUpdateStatementQuery, in the same order as the
        // insert.
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.scId);

        if (model.getPerson() != null) {
            statement.bindLong(3, model.getPerson().id);
            statement.bindStringOrNull(4, model.getPerson().scId);
        } else {
            statement.bindNull(3);
            statement.bindNull(4);
        }

        statement.bindLong(5, model.getYearId());

        if (model.getStAcaClass() != null) {
            statement.bindLong(6, model.getStAcaClass().id);
            statement.bindStringOrNull(7, model.getStAcaClass().scId);
        } else {
            statement.bindNull(6);
            statement.bindNull(7);
        }

        statement.bindStringOrNull(8, model.getImageUrl());
        statement.bindStringOrNull(9, model.getNote());
        statement.bindLong(10, model.getState());
        statement.bindLong(11, model.getFinalScore());
        statement.bindLong(12, model.getFinalScore2());
        statement.bindLong(13, model.getAppState());
        statement.bindStringOrNull(14, model.getMessage());
        statement.bindStringOrNull(15, model.getYearName());
        statement.bindString(16, model.getMDate()!= null ? model.getMDate() : "0");
        statement.bindLong(17, model.getFee());
        statement.bindStringOrNull(18, model.getFreePhoneNumber());
        statement.bindLong(19, model.isCanEditFreePhoneNumber() ? 1 : 0);
        // Positions 20 and 21 fill the WHERE clause. They take the model's current id and scId, so
        // the row updated is the one whose key equals the model's key.
        statement.bindLong(20, model.id);
        statement.bindStringOrNull(21, model.scId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Spy model) {
        // Binds the two placeholders of "WHERE `id`=? AND `scId`=?" in getDeleteStatementQuery.
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.scId);
    }

    @Override
    public final String getCreationQuery() {
        // Referenced table names are looked up through FlowManager, so a renamed Person or
        // AcaClass table is reflected here. The NO ACTION rules mean deleting a referenced row
        // does not cascade into Spy.
        return "CREATE TABLE IF NOT EXISTS `Spy`(`id` INTEGER, `scId` TEXT, `person_id` INTEGER ," +
                "`person_scId` TEXT, `yearId` INTEGER, `stAcaClass_id` INTEGER ," +
                "`stAcaClass_scId` TEXT, `imageUrl` TEXT, `note` TEXT, `state` INTEGER," +
                " `finalScore` INTEGER, `finalScore2` INTEGER, `appState` INTEGER, `message` TEXT, `yearName` TEXT, " +
                "`mDate` TEXT, `fee` INTEGER, `freePhoneNumber` TEXT," +
                " `canEditFreePhoneNumber` INTEGER, PRIMARY KEY(`id`, `scId`), " +
                "FOREIGN KEY(`person_id`, `person_scId`) REFERENCES " +
                FlowManager.getTableName(Person.class) +
                "(`id`, `scId`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`stAcaClass_id`, `stAcaClass_scId`) " +
                "REFERENCES " + FlowManager.getTableName(AcaClass.class) +
                "(`id`, `scId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Spy model) {
        // The OrDefault getters return the type's default value when the column is absent or NULL,
        // for example 0 for id or null for scId.
        model.id = cursor.getLongOrDefault("id");
        model.scId = cursor.getStringOrDefault("scId");

        int index_person_id = cursor.getColumnIndex("person_id");
        int index_person_scId = cursor.getColumnIndex("person_scId");
        // The person is looked up only when both key columns exist and are non-null. Otherwise the
        // reference is cleared. Each loaded row may therefore trigger up to two extra single-row
        // queries, one for Person and one for AcaClass.
        if (index_person_id != -1 && !cursor.isNull(index_person_id) &&
                index_person_scId != -1 && !cursor.isNull(index_person_scId)) {
            // querySingle returns null if no Person row has this key pair, so a dangling reference
            // loads as a null person.
            model.setPerson(SQLite.select()
                    .from(Person.class).where()
                    .and(Person_Table.id.eq(cursor.getLong(index_person_id)))
                    .and(Person_Table.scId.eq(cursor.getString(index_person_scId)))
                    .querySingle());
        } else
            model.setPerson(null);

        model.setYearId(cursor.getIntOrDefault("yearId"));

        int index_stAcaClass_id = cursor.getColumnIndex("stAcaClass_id");
        int index_stAcaClass_scId = cursor.getColumnIndex("stAcaClass_scId");
        if (index_stAcaClass_id != -1 && !cursor.isNull(index_stAcaClass_id) &&
                index_stAcaClass_scId != -1 && !cursor.isNull(index_stAcaClass_scId)) {
            model.setStAcaClass(SQLite.select()
                    .from(AcaClass.class).where()
                    .and(AcaClass_Table.id.eq(cursor.getLong(index_stAcaClass_id)))
                    .and(AcaClass_Table.scId.eq(cursor.getString(index_stAcaClass_scId)))
                    .querySingle());
        } else
            model.setStAcaClass(null);

        model.setImageUrl(cursor.getStringOrDefault("imageUrl"));
        model.setNote(cursor.getStringOrDefault("note"));
        model.setState(cursor.getIntOrDefault("state"));
        model.setFinalScore(cursor.getIntOrDefault("finalScore"));
        model.setFinalScore2(cursor.getIntOrDefault("finalScore2"));
        model.setAppState(cursor.getIntOrDefault("appState"));
        model.setMessage(cursor.getStringOrDefault("message"));
        model.setYearName(cursor.getStringOrDefault("yearName"));
        // A missing date falls back to "0", the same value that writes store for a null date.
        model.setMDate(cursor.getStringOrDefault("mDate", "0"));
        model.setFee(cursor.getLongOrDefault("fee"));
        model.setFreePhoneNumber(cursor.getStringOrDefault("freePhoneNumber"));
        int index_canEditFreePhoneNumber = cursor.getColumnIndex("canEditFreePhoneNumber");
        // A NULL or absent flag column reads as false instead of relying on getBoolean.
        if (index_canEditFreePhoneNumber != -1 && !cursor.isNull(index_canEditFreePhoneNumber))
            model.setCanEditFreePhoneNumber(cursor.getBoolean(index_canEditFreePhoneNumber));
        else
            model.setCanEditFreePhoneNumber(false);
    }

    @Override
    public final boolean exists(Spy model, DatabaseWrapper wrapper) {
        // Runs a COUNT restricted to this model's (id, scId) pair and reports whether the result
        // has data.
        return SQLite.selectCountOf()
                .from(Spy.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Spy model) {
        // The clause ANDs both key columns. Matching on id alone could hit rows from another scId.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        clause.and(scId.eq(model.scId));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Spy`(`id`,`scId`,`person_id`,`person_scId`,`yearId`,`stAcaClass_id`," +
                "`stAcaClass_scId`,`imageUrl`,`note`,`state`,`finalScore`,`finalScore2`,`appState`,`message`,`yearName`,`mDate`,`fee`," +
                "`freePhoneNumber`,`canEditFreePhoneNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Spy` WHERE `id`=? AND `scId`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The key columns are also rewritten in the SET list. The WHERE clause at parameters 20
        // and 21 still selects the row by key.
        return "UPDATE `Spy` SET `id`=?,`scId`=?,`person_id`=?,`person_scId`=?,`yearId`=?," +
                "`stAcaClass_id`=?,`stAcaClass_scId`=?,`imageUrl`=?,`note`=?,`state`=?,`finalScore`=?" +
                ",`finalScore2`=?,`appState`=?,`message`=?,`yearName`=?,`mDate`=?,`fee`=?," +
                "`freePhoneNumber`=?,`canEditFreePhoneNumber`=? WHERE `id`=? AND `scId`=?";
    }

    @Override
    public final String getTableName() {
        return "`Spy`";
    }
}
