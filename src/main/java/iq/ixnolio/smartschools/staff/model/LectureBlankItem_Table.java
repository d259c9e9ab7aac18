/*
 * Maps LectureBlankItem objects to the tLectureBlankItems SQLite table through DBFlow's
 * ModelAdapter contract, with rows keyed by the pair id and scId. Most columns are bound and read
 * directly, but the UUID is stored as TEXT. A UUIDConverter taken from the DatabaseHolder when the
 * adapter is built turns it into a string on insert or update, and back into a UUID in
 * loadFromCursor. Apart from id and scId, values go through the model's getters and setters. Bind
 * methods fill placeholders by position, so their order must match the SQL strings below.
 */
package iq.ixnolio.smartschools.staff.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.converter.UUIDConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.UUID;

public final class LectureBlankItem_Table extends ModelAdapter<LectureBlankItem> {
    public static final Property<Long> id;
    public static final Property<String> scId;
    public static final Property<String> content;

    /**
     * The uuid column is a String in the database and a UUID in the model, so queries on it go
     * through the converter.
     */
    public static final TypeConvertedProperty<String, UUID> uuid;
    public static final Property<Long> pageId;
    public static final Property<Long> lectureId;
    public static final Property<Long> tpyId;

    static {
        id = new Property<Long>(LectureBlankItem.class, "id");
        scId = new Property<String>(LectureBlankItem.class, "scId");
        content = new Property<String>(LectureBlankItem.class, "content");
        // The static property cannot hold the converter itself, because the converter only exists
        // once an adapter instance is built; this getter finds the registered adapter through
        // FlowManager when a converter is needed and reads that adapter's converter field.
        uuid = new TypeConvertedProperty<String, UUID>(LectureBlankItem.class, "uuid", true, new TypeConvertedProperty.TypeConverterGetter() {
            @Override
            public TypeConverter getTypeConverter(Class<?> type) {
                return ((LectureBlankItem_Table) FlowManager.getInstanceAdapter(type)).global_typeConverterUUIDConverter;
            }
        });
        pageId = new Property<Long>(LectureBlankItem.class, "pageId");
        lectureId = new Property<Long>(LectureBlankItem.class, "lectureId");
        tpyId = new Property<Long>(LectureBlankItem.class, "tpyId");
    }

    public final static IProperty[] ALL_COLUMN_PROPERTIES =
            new IProperty[]{id, scId, content, uuid, pageId, lectureId, tpyId};

    /**
     * Set once in the constructor from the DatabaseHolder's converter for UUID and used by every
     * bind and load method here; the cast requires that registered converter to be a
     * UUIDConverter.
     */
    private final UUIDConverter global_typeConverterUUIDConverter;

    public LectureBlankItem_Table(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        global_typeConverterUUIDConverter = (UUIDConverter) databaseHolder.getTypeConverterForClass(UUID.class);
    }

    @Override
    public final Class<LectureBlankItem> getModelClass() {
        return LectureBlankItem.class;
    }

    @Override
    public final Property getProperty(String columnName) {
        // A bare name is backtick-quoted first, so "pageId" and "`pageId`" both return pageId; any
        // other name throws.
        String quoted = QueryBuilder.quoteIfNeeded(columnName);
        switch (quoted) {
            case "`id`": {
                return id;
            }
            case "`scId`": {
                return scId;
            }
            case "`content`": {
                return content;
            }
            case "`uuid`": {
                return uuid;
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
        // The table name differs from the model class name, so raw SQL must use
        // tLectureBlankItems.
        return "`tLectureBlankItems`";
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, LectureBlankItem model) {
        // Fills the delete query's WHERE placeholders with the composite key, id then scId.
        databaseStatement.bindLong(1, model.id);
        databaseStatement.bindStringOrNull(2, model.scId);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, LectureBlankItem model) {
        databaseStatement.bindLong(1, model.id);
        databaseStatement.bindStringOrNull(2, model.scId);
        databaseStatement.bindStringOrNull(3, model.getContent());
        // A null UUID is bound as SQL NULL without calling the converter; otherwise the
        // converter's string form is stored.
        databaseStatement.bindStringOrNull(4, model.getUuid() != null ? global_typeConverterUUIDConverter.getDBValue(model.getUuid()) : null);
        databaseStatement.bindLong(5, model.getPageId());
        databaseStatement.bindLong(6, model.getLectureId());
        databaseStatement.bindLong(7, model.getTpyId());
        // Positions 8 and 9 are the WHERE key, the same id and scId written into SET, so the row
        // stays under its key.
        databaseStatement.bindLong(8, model.id);
        databaseStatement.bindStringOrNull(9, model.scId);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, LectureBlankItem model, int start) {
        // Seven values placed after start; with start 0 they fill insert placeholders 1 to 7 in
        // the creation column order.
        databaseStatement.bindLong(start + 1, model.id);
        databaseStatement.bindStringOrNull(start + 2, model.scId);
        databaseStatement.bindStringOrNull(start + 3, model.getContent());
        databaseStatement.bindStringOrNull(start + 4, model.getUuid() != null ? global_typeConverterUUIDConverter.getDBValue(model.getUuid()) : null);
        databaseStatement.bindLong(start + 5, model.getPageId());
        databaseStatement.bindLong(start + 6, model.getLectureId());
        databaseStatement.bindLong(start + 7, model.getTpyId());
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, LectureBlankItem model) {
        contentValues.put("`id`", model.id);
        contentValues.put("`scId`", model.scId);
        contentValues.put("`content`", model.getContent());
        // Uses the same null check as the statement binders, so ContentValues receives either the
        // converted string or null.
        contentValues.put("`uuid`", model.getUuid() != null ? global_typeConverterUUIDConverter.getDBValue(model.getUuid()) : null);
        contentValues.put("`pageId`", model.getPageId());
        contentValues.put("`lectureId`", model.getLectureId());
        contentValues.put("`tpyId`", model.getTpyId());
    }


    @Override
    public final void loadFromCursor(FlowCursor cursor, LectureBlankItem model) {
        // The OrDefault getters fall back to a default when a column is absent or null, so the
        // model still loads from a partial row.
        model.id = cursor.getLongOrDefault("id");
        model.scId = cursor.getStringOrDefault("scId");
        model.setContent(cursor.getStringOrDefault("content"));
        // uuid is read by index: -1 means the cursor lacks the column, and either that or a NULL
        // value passes null to the converter instead of reading the string.
        int index_uuid = cursor.getColumnIndex("uuid");
        if (index_uuid != -1 && !cursor.isNull(index_uuid)) {
            model.setUuid(global_typeConverterUUIDConverter.getModelValue(cursor.getString(index_uuid)));
        } else {
            model.setUuid(global_typeConverterUUIDConverter.getModelValue(null));
        }
        model.setPageId(cursor.getLongOrDefault("pageId"));
        model.setLectureId(cursor.getLongOrDefault("lectureId"));
        model.setTpyId(cursor.getLongOrDefault("tpyId"));
    }

    @Override
    public final boolean exists(LectureBlankItem model, DatabaseWrapper wrapper) {
        // Counts rows matching both key columns to tell whether this model is already stored.
        return SQLite.selectCountOf().from(LectureBlankItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(LectureBlankItem model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Both id and scId are required, matching the composite PRIMARY KEY in the creation query.
        clause.and(id.eq(Long.valueOf(model.id)));
        clause.and(scId.eq(model.scId));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // uuid is declared TEXT to hold the converter's string form, and IF NOT EXISTS leaves an
        // existing table untouched.
        return "CREATE TABLE IF NOT EXISTS `tLectureBlankItems`(`id` INTEGER, `scId` TEXT, `content` TEXT, `uuid` TEXT, `pageId` INTEGER, `lectureId` INTEGER, `tpyId` INTEGER, PRIMARY KEY(`id`, `scId`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `tLectureBlankItems`(`id`,`scId`,`content`,`uuid`,`pageId`,`lectureId`,`tpyId`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `tLectureBlankItems` WHERE `id`=? AND `scId`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Nine placeholders: seven for SET in column order, then id and scId for WHERE, in the
        // order bindToUpdateStatement fills them.
        return "UPDATE `tLectureBlankItems` SET `id`=?,`scId`=?,`content`=?,`uuid`=?,`pageId`=?,`lectureId`=?,`tpyId`=? WHERE `id`=? AND `scId`=?";
    }

    @Override
    public final LectureBlankItem newInstance() {
        return new LectureBlankItem();
    }
}
