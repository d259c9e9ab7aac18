/*
 * Maps AccountHistory objects to and from the SQLite table AccountHistory for DBFlow, and exposes
 * each of its thirteen columns as a typed Property for queries. Rows are keyed by (scId,
 * personId), which every update, delete and existence check binds. The numeric id columns are
 * nullable on both sides: they are bound with bindNumberOrNull and read back with a null default.
 * The two flags are stored as the integers 1 or 0 and read back as false when they are missing.
 * The bind methods must keep the column order of the SQL strings below, because placeholders are
 * filled by position.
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

public final class AccountHistory_Table extends ModelAdapter<AccountHistory> {

    public static final Property<String> scId = new Property<String>(AccountHistory.class, "scId");

    public static final Property<String> schoolName = new Property<String>(AccountHistory.class, "schoolName");

    public static final Property<String> domain = new Property<String>(AccountHistory.class, "domain");

    public static final Property<Long> personId = new Property<Long>(AccountHistory.class, "personId");

    public static final Property<String> name = new Property<String>(AccountHistory.class, "name");

    public static final Property<Long> tpyId = new Property<Long>(AccountHistory.class, "tpyId");

    public static final Property<Long> spyId = new Property<Long>(AccountHistory.class, "spyId");

    public static final Property<Long> dpyId = new Property<Long>(AccountHistory.class, "dpyId");

    public static final Property<Integer> yearId = new Property<Integer>(AccountHistory.class, "yearId");

    public static final Property<String> imageUrl = new Property<String>(AccountHistory.class, "imageUrl");

    public static final Property<String> code = new Property<String>(AccountHistory.class, "code");

    public static final Property<Boolean> showInLogin = new Property<Boolean>(AccountHistory.class, "showInLogin");

    public static final Property<Boolean> logoutStatus = new Property<Boolean>(AccountHistory.class, "logoutStatus");

    /**
     * The order matches the INSERT column list and the placeholder positions used by the bind
     * methods.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{scId, schoolName, domain, personId, name, tpyId, spyId, dpyId, yearId, imageUrl, code, showInLogin, logoutStatus};

    public AccountHistory_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<AccountHistory> getModelClass() {
        return AccountHistory.class;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, AccountHistory model) {
        // Keys carry backticks to match the quoted column names in the SQL strings.
        values.put("`scId`", model.getScId());
        values.put("`schoolName`", model.getSchoolName());
        values.put("`domain`", model.getDomain());
        values.put("`personId`", model.getPersonId());
        values.put("`name`", model.getName());
        values.put("`tpyId`", model.getTpyId());
        values.put("`spyId`", model.getSpyId());
        values.put("`dpyId`", model.getDpyId());
        values.put("`yearId`", model.getYearId());
        values.put("`imageUrl`", model.getImageUrl());
        values.put("`code`", model.getCode());
        // Booleans go in as the integers 1 or 0, the form loadFromCursor reads back.
        values.put("`showInLogin`", (model.showInLogin?1:0));
        values.put("`logoutStatus`", (model.logoutStatus?1:0));
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, AccountHistory model, int start) {
        // With start 0 the values fill positions 1 to 13 of getCompiledStatementQuery; a null
        // string or id value is bound as SQL NULL rather than failing.
        statement.bindStringOrNull(start + 1, model.getScId());
        statement.bindStringOrNull(start + 2, model.getSchoolName());
        statement.bindStringOrNull(start + 3, model.getDomain());
        statement.bindNumberOrNull(start + 4, model.getPersonId());
        statement.bindStringOrNull(start + 5, model.getName());
        statement.bindNumberOrNull(start + 6, model.getTpyId());
        statement.bindNumberOrNull(start + 7, model.getSpyId());
        statement.bindNumberOrNull(start + 8, model.getDpyId());
        statement.bindNumberOrNull(start + 9, model.getYearId());
        statement.bindStringOrNull(start + 10, model.getImageUrl());
        statement.bindStringOrNull(start + 11, model.getCode());
        // Flags bind as 1L for true and 0L for false, matching the INTEGER column type.
        statement.bindLong(start + 12, (model.showInLogin?1L:0L));
        statement.bindLong(start + 13, (model.logoutStatus?1L:0L));
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, AccountHistory model) {
        // The thirteen SET values come first, then scId and personId at 14 and 15 for the WHERE
        // key; the key is read from the model as it is now, so the row updated is the one with the
        // model's current scId and personId.
        statement.bindStringOrNull(1, model.getScId());
        statement.bindStringOrNull(2, model.getSchoolName());
        statement.bindStringOrNull(3, model.getDomain());
        statement.bindNumberOrNull(4, model.getPersonId());
        statement.bindStringOrNull(5, model.getName());
        statement.bindNumberOrNull(6, model.getTpyId());
        statement.bindNumberOrNull(7, model.getSpyId());
        statement.bindNumberOrNull(8, model.getDpyId());
        statement.bindNumberOrNull(9, model.getYearId());
        statement.bindStringOrNull(10, model.getImageUrl());
        statement.bindStringOrNull(11, model.getCode());
        statement.bindLong(12, (model.showInLogin?1L:0L));
        statement.bindLong(13, (model.logoutStatus?1L:0L));
        statement.bindStringOrNull(14, model.getScId());
        statement.bindNumberOrNull(15, model.getPersonId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, AccountHistory model) {
        // Same order as getDeleteStatementQuery, scId and then personId; a null personId binds as
        // NULL.
        statement.bindStringOrNull(1, model.getScId());
        statement.bindNumberOrNull(2, model.getPersonId());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, AccountHistory model) {
        model.setScId(cursor.getStringOrDefault("scId"));
        model.setSchoolName(cursor.getStringOrDefault("schoolName"));
        model.setDomain(cursor.getStringOrDefault("domain"));
        // The explicit null default keeps a NULL or absent column as null instead of 0, so unset
        // ids stay distinguishable from zero.
        model.setPersonId(cursor.getLongOrDefault("personId", null));
        model.setName(cursor.getStringOrDefault("name"));
        model.setTpyId(cursor.getLongOrDefault("tpyId", null));
        model.setSpyId(cursor.getLongOrDefault("spyId", null));
        model.setDpyId(cursor.getLongOrDefault("dpyId", null));
        model.setYearId(cursor.getIntOrDefault("yearId", null));
        model.setImageUrl(cursor.getStringOrDefault("imageUrl"));
        model.setCode(cursor.getStringOrDefault("code"));
        // getColumnIndex gives -1 when the cursor lacks the column; that case and a NULL value
        // both set the flag to false explicitly, so a model reused across rows never keeps an old
        // value.
        int index_showInLogin = cursor.getColumnIndex("showInLogin");
        if(index_showInLogin != -1 && !cursor.isNull(index_showInLogin)) {
            model.showInLogin = cursor.getBoolean(index_showInLogin);
        } else {
            model.showInLogin = false;
        }
        int index_logoutStatus = cursor.getColumnIndex("logoutStatus");
        if(index_logoutStatus != -1 && !cursor.isNull(index_logoutStatus)) {
            model.logoutStatus = cursor.getBoolean(index_logoutStatus);
        } else {
            model.logoutStatus = false;
        }
    }

    @Override
    public final boolean exists(AccountHistory model, DatabaseWrapper wrapper) {
        // A count query over the composite key; it is true only when a row with this scId and
        // personId is stored.
        return SQLite.selectCountOf()
        .from(AccountHistory.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(AccountHistory model) {
        // Both key columns are ANDed, so rows of the same person under another scId are not
        // matched.
        OperatorGroup clause = OperatorGroup.clause();
            clause.and(scId.eq(model.getScId()));
        clause.and(personId.eq(model.getPersonId()));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `AccountHistory`(`scId`,`schoolName`,`domain`,`personId`,`name`,`tpyId`,`spyId`,`dpyId`,`yearId`,`imageUrl`,`code`,`showInLogin`,`logoutStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // Composite key (scId, personId): one history row per person per scId.
        return "CREATE TABLE IF NOT EXISTS `AccountHistory`(`scId` TEXT, `schoolName` TEXT, `domain` TEXT, `personId` INTEGER, `name` TEXT, `tpyId` INTEGER, `spyId` INTEGER, `dpyId` INTEGER, `yearId` INTEGER, `imageUrl` TEXT, `code` TEXT, `showInLogin` INTEGER, `logoutStatus` INTEGER, PRIMARY KEY(`scId`, `personId`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `AccountHistory` WHERE `scId`=? AND `personId`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `AccountHistory` SET `scId`=?,`schoolName`=?,`domain`=?,`personId`=?,`name`=?,`tpyId`=?,`spyId`=?,`dpyId`=?,`yearId`=?,`imageUrl`=?,`code`=?,`showInLogin`=?,`logoutStatus`=? WHERE `scId`=? AND `personId`=?";
    }

    @Override
    public final String getTableName() {
        return "`AccountHistory`";
    }

    @Override
    public final AccountHistory newInstance() {
        return new AccountHistory();
    }

    @Override
    public final Property getProperty(String name) {
        // quoteIfNeeded adds backticks when they are absent, so plain and quoted names resolve
        // alike; the order of the cases has no effect.
        String quotedName = QueryBuilder.quoteIfNeeded(name);
        switch(quotedName) {
            case "`imageUrl`":
                return imageUrl;
            case "`tpyId`":
                return tpyId;
            case "`domain`":
                return domain;
            case "`schoolName`":
                return schoolName;
            case "`spyId`":
                return spyId;
            case "`dpyId`":
                return dpyId;
            case "`code`":
                return code;
            case "`showInLogin`":
                return showInLogin;
            case "`personId`":
                return personId;
            case "`logoutStatus`":
                return logoutStatus;
            case "`yearId`":
                return yearId;
            case "`scId`":
                return scId;
            case "`name`":
                // Qualified with the class name because the parameter called name hides the static
                // column field inside this method.
                return AccountHistory_Table.name;
        }

        // Names outside the thirteen columns throw.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table\'s column");
    }
}
