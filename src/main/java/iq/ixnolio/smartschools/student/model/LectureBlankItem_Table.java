/*
 * Maps LectureBlankItem objects to rows of the `LectureBlankItem` SQLite table for DBFlow, with
 * each row keyed by the pair id and scId. The static Property fields name the eight columns used
 * to build queries. The bind methods copy model fields into ContentValues or statement slots, in
 * the column order of the SQL strings at the end. loadFromCursor copies a result row back into a
 * model. The two UUID fields go through a UUIDConverter that the constructor takes from the
 * DatabaseHolder, so it is set before any bind or load method converts a value.
 */
package iq.ixnolio.smartschools.student.model;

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

/**
 * Column order is shared by ALL_COLUMN_PROPERTIES, getProperty, every bind method, loadFromCursor
 * and the SQL strings, so a new column has to be added to all of them in the same position.
 */
public final class LectureBlankItem_Table extends ModelAdapter<LectureBlankItem> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(LectureBlankItem.class, "id");

  public static final Property<String> scId = new Property<String>(LectureBlankItem.class, "scId");

  public static final Property<String> content = new Property<String>(LectureBlankItem.class, "content");

  /**
   * Stored as TEXT. The getter finds its converter only when it is needed, by fetching this
   * model's registered adapter and returning that adapter's UUIDConverter. This is needed because
   * the static field is built before any adapter instance exists.
   */
  public static final TypeConvertedProperty<String, UUID> uuid = new TypeConvertedProperty<String, UUID>(LectureBlankItem.class, "uuid", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      LectureBlankItem_Table adapter = (LectureBlankItem_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterUUIDConverter;
    }
  });

  /**
   * Uses the same lookup as uuid and shares the one converter instance.
   */
  public static final TypeConvertedProperty<String, UUID> correctUuid = new TypeConvertedProperty<String, UUID>(LectureBlankItem.class, "correctUuid", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      LectureBlankItem_Table adapter = (LectureBlankItem_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterUUIDConverter;
    }
  });

  public static final Property<Long> pageId = new Property<Long>(LectureBlankItem.class, "pageId");

  public static final Property<Long> lectureId = new Property<Long>(LectureBlankItem.class, "lectureId");

  public static final Property<Long> spyId = new Property<Long>(LectureBlankItem.class, "spyId");

  /**
   * Listed in the same order as the columns in the INSERT and UPDATE strings.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, content, uuid, correctUuid, pageId, lectureId, spyId};

  private final UUIDConverter global_typeConverterUUIDConverter;

  public LectureBlankItem_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The holder returns whatever converter is registered for UUID. The cast means a converter of
    // any other type fails here with ClassCastException.
    global_typeConverterUUIDConverter = (UUIDConverter) holder.getTypeConverterForClass(UUID.class);
  }

  @Override
  public final Class<LectureBlankItem> getModelClass() {
    return LectureBlankItem.class;
  }

  @Override
  public final LectureBlankItem newInstance() {
    return new LectureBlankItem();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Turns a bare name such as id into `id`, so quoted and unquoted names both match the cases
    // below. A column of another table reaches default and throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":{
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
      case "`correctUuid`": {
        return correctUuid;
      }
      case "`pageId`": {
        return pageId;
      }
      case "`lectureId`": {
        return lectureId;
      }
      case "`spyId`": {
        return spyId;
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
  public final void bindToInsertValues(ContentValues values, LectureBlankItem model) {
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`content`", model.getContent());
    // A null UUID is stored as SQL NULL and is never passed to the converter. Otherwise the
    // converter's string form is stored.
    values.put("`uuid`", model.getUuid() != null ? global_typeConverterUUIDConverter.getDBValue(model.getUuid()) : null);
    values.put("`correctUuid`", model.getCorrectUuid() != null ? global_typeConverterUUIDConverter.getDBValue(model.getCorrectUuid()) : null);
    values.put("`pageId`", model.getPageId());
    values.put("`lectureId`", model.getLectureId());
    values.put("`spyId`", model.getSpyId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, LectureBlankItem model, int start) {
    // Slots are 1-based and shifted by start, so the same binding can fill a later part of a
    // larger statement. With start 0, id goes to slot 1 and spyId to slot 8, which matches
    // getCompiledStatementQuery.
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId);
    statement.bindStringOrNull(3 + start, model.getContent());
    statement.bindStringOrNull(4 + start, model.getUuid() != null ? global_typeConverterUUIDConverter.getDBValue(model.getUuid()) : null);
    statement.bindStringOrNull(5 + start, model.getCorrectUuid() != null ? global_typeConverterUUIDConverter.getDBValue(model.getCorrectUuid()) : null);
    statement.bindLong(6 + start, model.getPageId());
    statement.bindLong(7 + start, model.getLectureId());
    statement.bindLong(8 + start, model.getSpyId());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, LectureBlankItem model) {
    // Slots 1 to 8 fill the SET list and slots 9 and 10 the WHERE key. Both come from the model's
    // current id and scId, so the update only reaches a row whose key already equals them.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.getContent());
    statement.bindStringOrNull(4, model.getUuid() != null ? global_typeConverterUUIDConverter.getDBValue(model.getUuid()) : null);
    statement.bindStringOrNull(5, model.getCorrectUuid() != null ? global_typeConverterUUIDConverter.getDBValue(model.getCorrectUuid()) : null);
    statement.bindLong(6, model.getPageId());
    statement.bindLong(7, model.getLectureId());
    statement.bindLong(8, model.getSpyId());
    statement.bindLong(9, model.id);
    statement.bindStringOrNull(10, model.scId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, LectureBlankItem model) {
    // Binds the two-part key in the order used by getDeleteStatementQuery.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, LectureBlankItem model) {
    // A column that is absent from the cursor or holds NULL yields the cursor's default value
    // instead of throwing.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setContent(cursor.getStringOrDefault("content"));
    // An index of -1 means the query did not select the column. In that case, as for SQL NULL, the
    // converter is given null instead of a cursor value.
    int index_uuid = cursor.getColumnIndex("uuid");
    if(index_uuid != -1 && !cursor.isNull(index_uuid)) {
      model.setUuid(global_typeConverterUUIDConverter.getModelValue(cursor.getString(index_uuid)));
    } else {
      model.setUuid(global_typeConverterUUIDConverter.getModelValue(null));
    }
    int index_correctUuid = cursor.getColumnIndex("correctUuid");
    if(index_correctUuid != -1 && !cursor.isNull(index_correctUuid)) {
      model.setCorrectUuid(global_typeConverterUUIDConverter.getModelValue(cursor.getString(index_correctUuid)));
    } else {
      model.setCorrectUuid(global_typeConverterUUIDConverter.getModelValue(null));
    }
    model.setPageId(cursor.getLongOrDefault("pageId"));
    model.setLectureId(cursor.getLongOrDefault("lectureId"));
    model.setSpyId(cursor.getLongOrDefault("spyId"));
  }

  @Override
  public final boolean exists(LectureBlankItem model, DatabaseWrapper wrapper) {
    // Counts rows matching the composite key; any count above zero means the model is already
    // stored.
    return SQLite.selectCountOf()
    .from(LectureBlankItem.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(LectureBlankItem model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Both parts are needed because the primary key is the pair (id, scId), so the same id may
    // appear with different scId values.
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `LectureBlankItem`(`id`,`scId`,`content`,`uuid`,`correctUuid`,`pageId`,`lectureId`,`spyId`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The composite PRIMARY KEY here is what getPrimaryConditionClause and the WHERE clauses
    // mirror.
    return "CREATE TABLE IF NOT EXISTS `LectureBlankItem`(`id` INTEGER, `scId` TEXT, `content` TEXT, `uuid` TEXT, `correctUuid` TEXT, `pageId` INTEGER, `lectureId` INTEGER, `spyId` INTEGER, PRIMARY KEY(`id`, `scId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `LectureBlankItem` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getTableName() {
    return "`LectureBlankItem`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Also rewrites id and scId from the model, which are the same values bound to the WHERE
    // clause.
    return "UPDATE `LectureBlankItem` SET `id`=?,`scId`=?,`content`=?,`uuid`=?,`correctUuid`=?,`pageId`=?,`lectureId`=?,`spyId`=? WHERE `id`=? AND `scId`=?";
  }
}
