/*
 * Maps NotificationImage objects to the NotificationImage SQLite table for DBFlow, with four
 * columns and a composite primary key of id and scId. Writes bind model fields to positional
 * parameters that match the fixed INSERT, UPDATE and DELETE texts below. Reads copy cursor columns
 * back into a model, falling back to defaults for nulls. thumbUrl has no column, so a loaded model
 * always rebuilds it from url.
 */
package iq.ixnolio.smartschools.student.model;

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

public final class NotificationImage_Table extends ModelAdapter<NotificationImage> {
  public static final Property<Long> id = new Property<Long>(NotificationImage.class, "id");

  public static final Property<String> scId = new Property<String>(NotificationImage.class, "scId");

  public static final Property<String> url = new Property<String>(NotificationImage.class, "url");

  public static final Property<Long> notificationId = new Property<Long>(NotificationImage.class, "notificationId");

  /**
   * The order here matches the column order of the INSERT text and the bind indexes.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,url,notificationId};

  public NotificationImage_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<NotificationImage> getModelClass() {
    return NotificationImage.class;
  }

  @Override
  public final NotificationImage newInstance() {
    return new NotificationImage();
  }

  @Override
  public final Property getProperty(String name) {
    // Names are matched in backquoted form, so a plain name and an already-quoted one both
    // resolve. Any other name throws IllegalArgumentException.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`":
        return id;
      case "`scId`":
        return scId;
      case "`url`":
        return url;
      case "`notificationId`":
        return notificationId;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, NotificationImage model) {
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`url`", model.getUrl());
    values.put("`notificationId`", model.getNotificationId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, NotificationImage model,
      int start) {
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId);
    statement.bindStringOrNull(3 + start, model.getUrl());
    statement.bindLong(4 + start, model.getNotificationId());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, NotificationImage model) {
    // Parameters 1 to 4 fill the SET list, and 5 and 6 fill the WHERE key. All six come from the
    // same model, so the row matched is the one whose key equals the model's current id and scId.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.getUrl());
    statement.bindLong(4, model.getNotificationId());
    statement.bindLong(5, model.id);
    statement.bindStringOrNull(6, model.scId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, NotificationImage model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, NotificationImage model) {
    // Null columns yield the cursor's default values instead of failing.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setUrl(cursor.getStringOrDefault("url"));
    model.setNotificationId(cursor.getLongOrDefault("notificationId"));
  }

  @Override
  public final boolean exists(NotificationImage model, DatabaseWrapper wrapper) {
    // True when at least one row has this model's id and scId.
    return SQLite.selectCountOf()
    .from(NotificationImage.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(NotificationImage model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `NotificationImage`(`id`,`scId`,`url`,`notificationId`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // id has no autoincrement, so its value comes from the model. Rows with the same id but
    // different scId are separate rows.
    return "CREATE TABLE IF NOT EXISTS `NotificationImage`(`id` INTEGER, `scId` TEXT, `url` TEXT, `notificationId` INTEGER, PRIMARY KEY(`id`, `scId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `NotificationImage` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getTableName() {
    return "`NotificationImage`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `NotificationImage` SET `id`=?,`scId`=?,`url`=?,`notificationId`=? WHERE `id`=? AND `scId`=?";
  }
}
