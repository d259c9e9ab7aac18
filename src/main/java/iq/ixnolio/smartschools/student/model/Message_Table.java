/*
 * Maps Message objects to and from the SQLite table `Message` for DBFlow. The static Property
 * constants name each column for typed queries. The bind methods copy model fields into statement
 * parameters, and they must follow the column order of the insert, update and delete SQL strings
 * below. loadFromCursor reads a row back into a Message. Rows are keyed by the composite (id,
 * scId, ownerPersonId). The optional attachment is stored as the column pair (attachment_id,
 * attachment_scId), which references the MessageAttachment table; it is saved and deleted through
 * saveForeignKeys and deleteForeignKeys, and re-fetched with its own query whenever a row is
 * loaded.
 */
package iq.ixnolio.smartschools.student.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IndexProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Message_Table extends ModelAdapter<Message> {

    public static final Property<Long> id = new Property<Long>(Message.class, "id");

    public static final Property<String> scId = new Property<String>(Message.class, "scId");

    public static final Property<Long> sourceId = new Property<Long>(Message.class, "sourceId");

    public static final Property<Long> destId = new Property<Long>(Message.class, "destId");

    public static final Property<String> name = new Property<String>(Message.class, "name");

    public static final Property<Integer> yearId = new Property<Integer>(Message.class, "yearId");

    public static final Property<Boolean> seen = new Property<Boolean>(Message.class, "seen");

    public static final Property<Long> date = new Property<Long>(Message.class, "date");

    public static final Property<String> text = new Property<String>(Message.class, "text");


    public static final Property<Long> attachment_id = new com.raizlabs.android.dbflow.sql.language.property.Property<Long>(Message.class, "attachment_id");

    public static final Property<String> attachment_scId = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(Message.class, "attachment_scId");

    public static final Property<Integer> notificationId = new Property<Integer>(Message.class, "notificationId");

    public static final Property<Long> ownerPersonId = new Property<Long>(Message.class, "ownerPersonId");

    public static final Property<Integer> state = new Property<Integer>(Message.class, "state");

    /**
     * Order matches the column order of the creation and insert queries; getAllColumnProperties
     * hands out this same array instance.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, sourceId, destId, name, yearId, seen, date, text, attachment_id, attachment_scId, notificationId, ownerPersonId, state};


    /**
     * Non-unique named index over the sender/receiver pair; the false argument marks it as not
     * unique.
     */
    public static final IndexProperty<Message> index_firstIndex = new IndexProperty<>("firstIndex", false, Message.class, sourceId, destId);

    /**
     * Non-unique index combining the seen flag with notificationId.
     */
    public static final IndexProperty<Message> index_secondIndex = new IndexProperty<>("secondIndex", false, Message.class, seen, notificationId);

    public static final IndexProperty<Message> index_thirdIndex = new IndexProperty<>("thirdIndex", false, Message.class, text);

    public Message_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Message> getModelClass() {
        return Message.class;
    }

    @Override
    public final Message newInstance() {
        return new Message();
    }

    @Override
    public final Property getProperty(String name) {
        String quotedName = QueryBuilder.quoteIfNeeded(name);
        switch (quotedName) {
            case "`state`": {
                return state;
            }
            case "`yearId`": {
                return yearId;
            }
            case "`date`": {
                return date;
            }
            case "`name`": {
                return Message_Table.name;
            }
            case "`scId`": {
                return scId;
            }
            case "`seen`": {
                return seen;
            }
            case "`text`": {
                return text;
            }
            case "`attachment_id`": {
                return attachment_id;
            }
            case "`ownerPersonId`": {
                return ownerPersonId;
            }
            case "`id`": {
                return id;
            }
            case "`sourceId`": {
                return sourceId;
            }
            case "`notificationId`": {
                return notificationId;
            }
            case "`destId`": {
                return destId;
            }
            case "`attachment_scId`": {
                return attachment_scId;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void saveForeignKeys(Message model, DatabaseWrapper wrapper) {
        if (model.getAttachment() != null) {
            model.getAttachment().save(wrapper);
        }
    }

    @Override
    public final void deleteForeignKeys(Message model, DatabaseWrapper wrapper) {
        if (model.getAttachment() != null) {
            model.getAttachment().delete(wrapper);
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Message model) {
        values.put("`id`", model.id);
        values.put("`scId`", model.scId);
        values.put("`sourceId`", model.getSourceId());
        values.put("`destId`", model.getDestId());
        values.put("`name`", model.getName());
        values.put("`yearId`", model.getYearId());
        values.put("`seen`", model.isSeen() ? 1 : 0);
        values.put("`date`", model.getDate());
        values.put("`text`", model.getText());
        if (model.getAttachment() != null) {
            values.put("`attachment_id`", model.getAttachment().id);
            values.put("`attachment_scId`", model.getAttachment().scId);
        } else {
            values.putNull("`attachment_id`");
            values.putNull("`attachment_scId`");
        }
        values.put("`notificationId`", model.getNotificationId());
        values.put("`ownerPersonId`", model.getOwnerPersonId());
        values.put("`state`", model.getState());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Message model, int start) {
        statement.bindLong(1 + start, model.id);
        statement.bindStringOrNull(2 + start, model.scId);
        statement.bindLong(3 + start, model.getSourceId());
        statement.bindLong(4 + start, model.getDestId());
        statement.bindStringOrNull(5 + start, model.getName());
        statement.bindLong(6 + start, model.getYearId());
        statement.bindLong(7 + start, model.isSeen() ? 1 : 0);
        statement.bindLong(8 + start, model.getDate());
        statement.bindStringOrNull(9 + start, model.getText());
        if (model.getAttachment() != null) {
            statement.bindLong(10 + start, model.getAttachment().id);
            statement.bindStringOrNull(11 + start, model.getAttachment().scId);
        } else {
            statement.bindNull(10 + start);
            statement.bindNull(11 + start);
        }
        statement.bindLong(12 + start, model.getNotificationId());
        statement.bindLong(13 + start, model.getOwnerPersonId());
        statement.bindLong(14 + start, model.getState());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Message model) {
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.scId);
        statement.bindLong(3, model.getSourceId());
        statement.bindLong(4, model.getDestId());
        statement.bindStringOrNull(5, model.getName());
        statement.bindLong(6, model.getYearId());
        statement.bindLong(7, model.isSeen() ? 1 : 0);
        statement.bindLong(8, model.getDate());
        statement.bindStringOrNull(9, model.getText());
        if (model.getAttachment() != null) {
            statement.bindLong(10, model.getAttachment().id);
            statement.bindStringOrNull(11, model.getAttachment().scId);
        } else {
            statement.bindNull(10);
            statement.bindNull(11);
        }
        statement.bindLong(12, model.getNotificationId());
        statement.bindLong(13, model.getOwnerPersonId());
        statement.bindLong(14, model.getState());
        statement.bindLong(15, model.id);
        statement.bindStringOrNull(16, model.scId);
        statement.bindLong(17, model.getOwnerPersonId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Message model) {
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.scId);
        statement.bindLong(3, model.getOwnerPersonId());
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `Message`(`id` INTEGER, `scId` TEXT, `sourceId` INTEGER, `destId` INTEGER, `name` TEXT, `yearId` INTEGER, `seen` INTEGER, `date` INTEGER, `text` TEXT, `attachment_id` INTEGER ," +
                "`attachment_scId` TEXT, `notificationId` INTEGER, `ownerPersonId` INTEGER, `state` INTEGER, PRIMARY KEY(`id`, `scId`, `ownerPersonId`), FOREIGN KEY(`attachment_id`, `attachment_scId`) REFERENCES " + FlowManager.getTableName(MessageAttachment.class) + "(`id`, `scId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Message model) {
        model.id = cursor.getLongOrDefault("id");
        model.scId = cursor.getStringOrDefault("scId");
        model.setSourceId(cursor.getLongOrDefault("sourceId"));
        model.setDestId(cursor.getLongOrDefault("destId"));
        model.setName(cursor.getStringOrDefault("name"));
        model.setYearId(cursor.getIntOrDefault("yearId"));
        // seen is read by index so that a missing column or a NULL value both become false rather
        // than failing.
        int index_seen = cursor.getColumnIndex("seen");
        if (index_seen != -1 && !cursor.isNull(index_seen)) {
            model.setSeen(cursor.getBoolean(index_seen));
        } else {
            model.setSeen(false);
        }
        model.setDate(cursor.getLongOrDefault("date"));
        model.setText(cursor.getStringOrDefault("text"));

        int index_attachment_id = cursor.getColumnIndex("attachment_id");
        int index_attachment_scId = cursor.getColumnIndex("attachment_scId");

        // The attachment is only looked up when both reference columns are present and non-null.
        // Each loaded row with an attachment costs one extra select on the attachment table, and
        // querySingle yields null if no row matches the pair.
        if (index_attachment_id != -1
                && !cursor.isNull(index_attachment_id)
                && index_attachment_scId != -1
                && !cursor.isNull(index_attachment_scId)) {
            model.setAttachment(SQLite.select().from(MessageAttachment.class).where().and(MessageAttachment_Table.id.eq(cursor.getLong(index_attachment_id))).and(MessageAttachment_Table.scId.eq(cursor.getString(index_attachment_scId))).querySingle());
        } else {
            model.setAttachment(null);
        }

        model.setNotificationId(cursor.getIntOrDefault("notificationId"));
        model.setOwnerPersonId(cursor.getLongOrDefault("ownerPersonId"));
        model.setState(cursor.getIntOrDefault("state"));
    }

    @Override
    public final boolean exists(Message model, DatabaseWrapper database) {
        // Counts rows matching the composite key from getPrimaryConditionClause and reports
        // whether there is at least one.
        return SQLite.selectCountOf()
                .from(Message.class).where(getPrimaryConditionClause(model))
                .hasData(database);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Message model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        clause.and(scId.eq(model.scId));
        clause.and(ownerPersonId.eq(model.getOwnerPersonId()));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Column order here fixes the parameter positions used by bindToInsertStatement.
        return "INSERT INTO `Message`(`id`,`scId`,`sourceId`,`destId`,`name`,`yearId`,`seen`,`date`,`text`,`attachment_id`,`attachment_scId`,`notificationId`,`ownerPersonId`,`state`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Message` WHERE `id`=? AND `scId`=? AND `ownerPersonId`=?";
    }

    @Override
    public final String getTableName() {
        return "`Message`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Holds 17 placeholders: 14 for SET in column order, then 3 for the key in the WHERE
        // clause.
        return "UPDATE `Message` SET `id`=?,`scId`=?,`sourceId`=?,`destId`=?,`name`=?,`yearId`=?,`seen`=?,`date`=?,`text`=?,`attachment_id`=?,`attachment_scId`=?,`notificationId`=?,`ownerPersonId`=?,`state`=? WHERE `id`=? AND `scId`=? AND `ownerPersonId`=?";
    }
}
