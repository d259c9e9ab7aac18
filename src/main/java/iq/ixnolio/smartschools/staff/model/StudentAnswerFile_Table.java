/*
 * Maps StudentAnswerFile objects to the `StudentAnswerFile` SQLite table for DBFlow. It declares
 * one Property per column, the SQL text for create, insert, update and delete, and binding methods
 * that fill those statements' placeholders in the same column order. Rows are identified by the
 * composite key (id, scId, spyId), which drives the WHERE clauses of update, delete and exists. A
 * linked DownloadableItem is stored only as its guid, converted to text by the UUIDConverter.
 * saveForeignKeys saves that item, and loadFromCursor looks it up again by that guid.
 */
package iq.ixnolio.smartschools.staff.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.UUIDConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import iq.ixnolio.smartschools.model.DownloadableItem;
import iq.ixnolio.smartschools.model.DownloadableItem_Table;

import java.util.UUID;

public final class StudentAnswerFile_Table extends ModelAdapter<StudentAnswerFile> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(StudentAnswerFile.class, "id");

  /**
   * Primary Key
   */
  public static final Property<String> scId = new Property<String>(StudentAnswerFile.class, "scId");

  public static final Property<String> url = new Property<String>(StudentAnswerFile.class, "url");

  public static final Property<String> title = new Property<String>(StudentAnswerFile.class, "title");

  public static final Property<String> extension = new Property<String>(StudentAnswerFile.class, "extension");

  public static final Property<Integer> type = new Property<Integer>(StudentAnswerFile.class, "type");

  /**
   * Primary Key
   */
  public static final Property<Long> spyId = new Property<Long>(StudentAnswerFile.class, "spyId");

  public static final Property<Long> questionId = new Property<Long>(StudentAnswerFile.class, "questionId");

  public static final Property<Long> quizId = new Property<Long>(StudentAnswerFile.class, "quizId");

  public static final Property<Long> answerId = new Property<Long>(StudentAnswerFile.class, "answerId");

  public static final Property<Long> size = new Property<Long>(StudentAnswerFile.class, "size");

  /**
   * Holds the linked DownloadableItem's guid as text; the creation query makes it a foreign key to
   * that table's guid column.
   */
  public static final Property<UUID> downloadableItem_guid = new Property<UUID>(StudentAnswerFile.class, "downloadableItem_guid");

  /**
   * The order here matches the creation query, the insert placeholders and bind positions 1 to 12,
   * so adding or moving a column means changing all of them in step.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,url,title,extension,type,spyId,questionId,quizId,answerId,size,downloadableItem_guid};

  private final UUIDConverter uuidConverter;

  public StudentAnswerFile_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // This cast throws ClassCastException if the holder returns another converter type for UUID.
    // The converter is used both ways: getDBValue when binding and getModelValue when loading.
    uuidConverter = (UUIDConverter) holder.getTypeConverterForClass(UUID.class);
  }

  @Override
  public final Class<StudentAnswerFile> getModelClass() {
    return StudentAnswerFile.class;
  }

  @Override
  public final StudentAnswerFile newInstance() {
    return new StudentAnswerFile();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks to a bare name, so "id" and "`id`" both reach the same case.
    final String quotedName = QueryBuilder.quoteIfNeeded(name);
    switch (quotedName) {
      case "`id`": {
        return id;
      }
      case "`scId`": {
        return scId;
      }
      case "`url`": {
        return url;
      }
      case "`title`": {
        return title;
      }
      case "`extension`": {
        return extension;
      }
      case "`type`": {
        return type;
      }
      case "`spyId`": {
        return spyId;
      }
      case "`questionId`": {
        return questionId;
      }
      case "`quizId`": {
        return quizId;
      }
      case "`answerId`": {
        return answerId;
      }
      case "`size`": {
        return size;
      }
      case "`downloadableItem_guid`": {
        return downloadableItem_guid;
      }
      default: {
        // Any name outside these twelve columns, including a column of another table, fails here
        // instead of returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void saveForeignKeys(StudentAnswerFile model, DatabaseWrapper wrapper) {
    // The linked item is saved through the same wrapper, so the guid this row refers to has a row
    // of its own; with no linked item nothing is saved.
    if (model.getDownloadableItem() != null) model.getDownloadableItem().save(wrapper);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, StudentAnswerFile model) {
    // The keys carry backticks to match the quoted column names. id and scId are read as fields
    // directly and the rest through getters.
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`url`", model.getUrl());
    values.put("`title`", model.getTitle());
    values.put("`extension`", model.getExtension());
    values.put("`type`", model.getType());
    values.put("`spyId`", model.getSpyId());
    values.put("`questionId`", model.getQuestionId());
    values.put("`quizId`", model.getQuizId());
    values.put("`answerId`", model.getAnswerId());
    values.put("`size`", model.getSize());
    // Three cases: no linked item gives SQL NULL, a linked item with a null guid also gives null,
    // and otherwise the guid's converted text is stored.
    if (model.getDownloadableItem() != null) {
      String refDownloadableItem = model.getDownloadableItem().getGuid() != null
          ? uuidConverter.getDBValue(model.getDownloadableItem().getGuid()) : null;
      values.put("`downloadableItem_guid`", refDownloadableItem);
    } else {
      values.putNull("`downloadableItem_guid`");
    }
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, StudentAnswerFile model,
      int start) {
    // Every position is offset by start; with start 0 the fields land on positions 1 to 12, in the
    // column order of getCompiledStatementQuery.
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId);
    statement.bindStringOrNull(3 + start, model.getUrl());
    statement.bindStringOrNull(4 + start, model.getTitle());
    statement.bindStringOrNull(5 + start, model.getExtension());
    statement.bindLong(6 + start, model.getType());
    statement.bindLong(7 + start, model.getSpyId());
    statement.bindLong(8 + start, model.getQuestionId());
    statement.bindLong(9 + start, model.getQuizId());
    statement.bindLong(10 + start, model.getAnswerId());
    statement.bindLong(11 + start, model.getSize());
    // The guid is resolved with the same three null cases as in bindToInsertValues.
    if (model.getDownloadableItem() != null) {
      String refDownloadableItem = model.getDownloadableItem().getGuid() != null
          ? uuidConverter.getDBValue(model.getDownloadableItem().getGuid()) : null;
      statement.bindStringOrNull(12 + start, refDownloadableItem);
    } else {
      statement.bindNull(12 + start);
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, StudentAnswerFile model) {
    // Positions 1 to 12 fill the SET list of getUpdateStatementQuery, in its column order.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.getUrl());
    statement.bindStringOrNull(4, model.getTitle());
    statement.bindStringOrNull(5, model.getExtension());
    statement.bindLong(6, model.getType());
    statement.bindLong(7, model.getSpyId());
    statement.bindLong(8, model.getQuestionId());
    statement.bindLong(9, model.getQuizId());
    statement.bindLong(10, model.getAnswerId());
    statement.bindLong(11, model.getSize());
    if (model.getDownloadableItem() != null) {
      String refDownloadableItem = model.getDownloadableItem().getGuid() != null
          ? uuidConverter.getDBValue(model.getDownloadableItem().getGuid()) : null;
      statement.bindStringOrNull(12, refDownloadableItem);
    } else {
      statement.bindNull(12);
    }
    // Positions 13 to 15 fill the WHERE clause from the same model values that SET writes back
    // into the key columns, so the key itself never moves. Example: id 5, scId "a" and spyId 9
    // update only the row with exactly that triple.
    statement.bindLong(13, model.id);
    statement.bindStringOrNull(14, model.scId);
    statement.bindLong(15, model.getSpyId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, StudentAnswerFile model) {
    // The three key values are bound in the same order as the placeholders of
    // getDeleteStatementQuery.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindLong(3, model.getSpyId());
  }

  @Override
  public final String getCreationQuery() {
    // The key spans three columns, so rows may share an id if scId or spyId differ. The referenced
    // table name is looked up through FlowManager at call time. NO ACTION means that changing or
    // deleting a DownloadableItem leaves these rows' guids as they are.
    return "CREATE TABLE IF NOT EXISTS `StudentAnswerFile`(`id` INTEGER, `scId` TEXT, `url` TEXT, `title` TEXT, `extension` TEXT, `type` INTEGER, `spyId` INTEGER, `questionId` INTEGER, `quizId` INTEGER, `answerId` INTEGER, `size` INTEGER, `downloadableItem_guid` TEXT, PRIMARY KEY(`id`, `scId`, `spyId`), FOREIGN KEY(`downloadableItem_guid`) REFERENCES "
        + FlowManager.getTableName(DownloadableItem.class) + "(`guid`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, StudentAnswerFile model) {
    // The OrDefault getters return the type's default, 0 or null, when the column is missing from
    // the cursor or holds NULL.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setUrl(cursor.getStringOrDefault("url"));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setExtension(cursor.getStringOrDefault("extension"));
    model.setType(cursor.getIntOrDefault("type"));
    model.setSpyId(cursor.getLongOrDefault("spyId"));
    model.setQuestionId(cursor.getLongOrDefault("questionId"));
    model.setQuizId(cursor.getLongOrDefault("quizId"));
    model.setAnswerId(cursor.getLongOrDefault("answerId"));
    model.setSize(cursor.getLongOrDefault("size"));
    // getColumnIndex gives -1 when the query did not select this column; that case and a stored
    // NULL both leave the link null.
    int index_DownloadableItem = cursor.getColumnIndex("downloadableItem_guid");
    if (index_DownloadableItem != -1 && !cursor.isNull(index_DownloadableItem)) {
      // Each row with a guid runs one extra single-row query. querySingle returns null when no
      // DownloadableItem has that guid, so a guid with no matching row also yields a null link.
      model.setDownloadableItem((DownloadableItem) SQLite.select()
          .from(DownloadableItem.class).where()
          .and(DownloadableItem_Table.guid.eq(uuidConverter.getModelValue(cursor.getString(index_DownloadableItem))))
          .querySingle());
    } else {
      model.setDownloadableItem(null);
    }
  }

  @Override
  public final boolean exists(StudentAnswerFile model, DatabaseWrapper wrapper) {
    // The count uses the same three-column clause as update and delete, so a match needs the whole
    // key to match.
    return SQLite.selectCountOf()
    .from(StudentAnswerFile.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(StudentAnswerFile model) {
    // The three key columns are ANDed together; matching on id alone could hit several rows that
    // differ only in scId or spyId.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    clause.and(spyId.eq(model.getSpyId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `StudentAnswerFile`(`id`,`scId`,`url`,`title`,`extension`,`type`,`spyId`,`questionId`,`quizId`,`answerId`,`size`,`downloadableItem_guid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `StudentAnswerFile` WHERE `id`=? AND `scId`=? AND `spyId`=?";
  }

  @Override
  public final String getTableName() {
    return "`StudentAnswerFile`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `StudentAnswerFile` SET `id`=?,`scId`=?,`url`=?,`title`=?,`extension`=?,`type`=?,`spyId`=?,`questionId`=?,`quizId`=?,`answerId`=?,`size`=?,`downloadableItem_guid`=? WHERE `id`=? AND `scId`=? AND `spyId`=?";
  }
}
