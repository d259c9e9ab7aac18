/*
 * Maps LectureSlideItem objects to and from rows of the LectureSlideItem SQLite table through
 * DBFlow's ModelAdapter contract. Static Property constants name each column, the bind methods
 * copy model fields into statement parameters in the same twelve-column order the query strings
 * use, and loadFromCursor reads a row back into a model. The attached LectureFile is stored as
 * three file_* columns that form a composite foreign key. saveForeignKeys stores the file before
 * the slide row, and reading a row runs a separate query to fetch the file again. Rows are
 * identified by the pair id and scId.
 */
package iq.ixnolio.smartschools.student.model;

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

import iq.ixnolio.smartschools.staff.model.LectureFile;
import iq.ixnolio.smartschools.staff.model.LectureFile_Table;

public final class LectureSlideItem_Table extends ModelAdapter<LectureSlideItem> {

  
  public static final Property<Long> id = new Property<Long>(LectureSlideItem.class, "id");

  
  public static final Property<String> scId = new Property<String>(LectureSlideItem.class, "scId");

  
  public static final Property<String> text = new Property<String>(LectureSlideItem.class, "text");

  
  /**
   * file_id, file_scId and file_module hold the key of the referenced LectureFile rather than
   * slide data; all three are null when no file is attached.
   */
  public static final Property<Long> file_id = new Property<Long>(LectureSlideItem.class, "file_id");

  
  public static final Property<String> file_scId = new Property<String>(LectureSlideItem.class, "file_scId");

  
  public static final Property<String> file_module = new Property<String>(LectureSlideItem.class, "file_module");

  
  public static final Property<Long> pageId = new Property<Long>(LectureSlideItem.class, "pageId");

  
  public static final Property<Long> lectureId = new Property<Long>(LectureSlideItem.class, "lectureId");

  
  public static final Property<Long> spyId = new Property<Long>(LectureSlideItem.class, "spyId");

  
  public static final Property<String> type = new Property<String>(LectureSlideItem.class, "type");

  
  public static final Property<String> imageScale = new Property<String>(LectureSlideItem.class, "imageScale");

  
  public static final Property<String> youtubeUrl = new Property<String>(LectureSlideItem.class, "youtubeUrl");

  /**
   * The order here matches the INSERT column list and the bind indices, and getAllColumnProperties
   * hands out this same shared array instance.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, text, file_id, file_scId, file_module, pageId, lectureId, spyId, type, imageScale, youtubeUrl};

  public LectureSlideItem_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<LectureSlideItem> getModelClass() {
    return LectureSlideItem.class;
  }

  @Override
  public final LectureSlideItem newInstance() {
    return new LectureSlideItem();
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Property getProperty(String columnName) {
    // Quoting first lets both text and `text` match the same case; any name not listed, such as a
    // column of another table, falls to the exception.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`scId`": {
        return scId;
      }
      case "`text`": {
        return text;
      }
      case "`file_id`": {
        return file_id;
      }
      case "`file_scId`": {
        return file_scId;
      }
      case "`file_module`": {
        return file_module;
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
      case "`type`": {
        return type;
      }
      case "`imageScale`": {
        return imageScale;
      }
      case "`youtubeUrl`": {
        return youtubeUrl;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void saveForeignKeys(LectureSlideItem model, DatabaseWrapper wrapper) {
    // Stores the referenced file first so the foreign key columns written next point at a saved
    // LectureFile row; with no file, nothing is saved.
    if(model.getFile() != null)
    model.getFile().save(wrapper);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, LectureSlideItem model) {
    values.put(id.getCursorKey(), model.id);
    values.put(scId.getCursorKey(), model.scId);
    values.put(text.getCursorKey(), model.getText());
    // With no file, all three key columns are written as null instead of being left out, so a file
    // link held by an earlier row version is cleared.
    if(model.getFile() != null) {
      values.put(file_id.getCursorKey(), model.getFile().id);
      values.put(file_scId.getCursorKey(), model.getFile().scId);
      values.put(file_module.getCursorKey(), model.getFile().getModule());
    } else {
      values.putNull(file_id.getCursorKey());
      values.putNull(file_scId.getCursorKey());
      values.putNull(file_module.getCursorKey());
    }
    values.put(pageId.getCursorKey(), model.getPageId());
    values.put(lectureId.getCursorKey(), model.getLectureId());
    values.put(spyId.getCursorKey(), model.getSpyId());
    values.put(type.getCursorKey(), model.getType());
    values.put(imageScale.getCursorKey(), model.getImageScale());
    values.put(youtubeUrl.getCursorKey(), model.getYoutubeUrl());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, LectureSlideItem model, int start) {
    // Every index is shifted by start so this row's twelve values can follow other parameters in
    // one statement; with start 0 the columns bind to positions 1 through 12.
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId);
    statement.bindStringOrNull(3 + start, model.getText());
    if(model.getFile() != null) {
      statement.bindLong(4 + start, model.getFile().id);
      statement.bindStringOrNull(5 + start, model.getFile().scId);
      statement.bindStringOrNull(6 + start, model.getFile().getModule());
    } else {
      statement.bindNull(4 + start);
      statement.bindNull(5 + start);
      statement.bindNull(6 + start);
    }
    statement.bindLong(7 + start, model.getPageId());
    statement.bindLong(8 + start, model.getLectureId());
    statement.bindLong(9 + start, model.getSpyId());
    statement.bindStringOrNull(10 + start, model.getType());
    statement.bindStringOrNull(11 + start, model.getImageScale());
    statement.bindStringOrNull(12 + start, model.getYoutubeUrl());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, LectureSlideItem model) {
    // Positions 1 to 12 fill the SET list and positions 13 and 14 fill the WHERE clause. Both use
    // the model's current id and scId, so the key columns are rewritten with the values they are
    // matched on.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.getText());
    if(model.getFile() != null) {
      statement.bindLong(4, model.getFile().id);
      statement.bindStringOrNull(5, model.getFile().scId);
      statement.bindStringOrNull(6, model.getFile().getModule());
    } else {
      statement.bindNull(4);
      statement.bindNull(5);
      statement.bindNull(6);
    }
    statement.bindLong(7, model.getPageId());
    statement.bindLong(8, model.getLectureId());
    statement.bindLong(9, model.getSpyId());
    statement.bindStringOrNull(10, model.getType());
    statement.bindStringOrNull(11, model.getImageScale());
    statement.bindStringOrNull(12, model.getYoutubeUrl());
    statement.bindLong(13, model.id);
    statement.bindStringOrNull(14, model.scId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, LectureSlideItem model) {
    // Fills the two WHERE placeholders of getDeleteStatementQuery in the same id, scId order.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
  }

  @Override
  public final String getCreationQuery() {
    // The LectureFile table name is looked up through FlowManager when the query is built. The
    // foreign key uses three columns because LectureFile is matched on id, scId and module, and NO
    // ACTION means changes to that file are not carried over to slide rows.
    return "CREATE TABLE IF NOT EXISTS `LectureSlideItem`(`id` INTEGER, `scId` TEXT, `text` TEXT, `file_id` INTEGER ,`file_scId` TEXT ,`file_module` TEXT, `pageId` INTEGER, `lectureId` INTEGER, `spyId` INTEGER, `type` TEXT, `imageScale` TEXT, `youtubeUrl` TEXT, PRIMARY KEY(`id`, `scId`), FOREIGN KEY(`file_id`, `file_scId`, `file_module`) REFERENCES " + FlowManager.getTableName(LectureFile.class) + "(`id`, `scId`, `module`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, LectureSlideItem model) {
    // getLongOrDefault yields 0 and getStringOrDefault yields null when the column is absent from
    // the cursor or holds null.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setText(cursor.getStringOrDefault("text"));
    // getColumnIndex returns -1 when the cursor does not contain the column, for example after a
    // select of only some columns, so each index is checked before use.
    int index_file_id = cursor.getColumnIndex("file_id");
    int index_file_scId = cursor.getColumnIndex("file_scId");
    int index_file_module = cursor.getColumnIndex("file_module");
    // The file is looked up only when all three key columns are present and non-null; otherwise
    // the slide gets a null file. Each slide that has a file costs one extra single-row query, and
    // querySingle returns null when no matching LectureFile exists.
    if (index_file_id != -1 && !cursor.isNull(index_file_id)
        && index_file_scId != -1 && !cursor.isNull(index_file_scId)
        && index_file_module != -1 && !cursor.isNull(index_file_module)){
      model.setFile((LectureFile) SQLite.select()
      .from(LectureFile.class)
      .where()
      .and(LectureFile_Table.id.eq(cursor.getLong(index_file_id)))
        .and(LectureFile_Table.scId.eq(cursor.getString(index_file_scId)))
        .and(LectureFile_Table.module.eq(cursor.getString(index_file_module)))
      .querySingle());
    }
    else {
      model.setFile(null);
    }

    model.setPageId(cursor.getLongOrDefault("pageId"));
    model.setLectureId(cursor.getLongOrDefault("lectureId"));
    model.setSpyId(cursor.getLongOrDefault("spyId"));
    model.setType(cursor.getStringOrDefault("type"));
    model.setImageScale(cursor.getStringOrDefault("imageScale"));
    model.setYoutubeUrl(cursor.getStringOrDefault("youtubeUrl"));
  }

  @Override
  public final boolean exists(LectureSlideItem model, DatabaseWrapper databaseWrapper) {
    // Counts rows matching the id and scId clause; hasData is true when at least one row matches.
    return SQLite.selectCountOf()
    .from(LectureSlideItem.class).where(getPrimaryConditionClause(model)).hasData(databaseWrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(LectureSlideItem model) {
    // Builds id = model.id AND scId = model.scId, the same key that the delete statement and the
    // WHERE part of the update statement match on.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The twelve placeholders are filled by bindToInsertStatement, in this order, at positions 1
    // to 12 plus start.
    return "INSERT INTO `LectureSlideItem`(`id`,`scId`,`text`,`file_id`,`file_scId`,`file_module`,`pageId`,`lectureId`,`spyId`,`type`,`imageScale`,`youtubeUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `LectureSlideItem` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getTableName() {
    return "`LectureSlideItem`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The final two placeholders locate the row by id and scId; bindToUpdateStatement fills them
    // as positions 13 and 14.
    return "UPDATE `LectureSlideItem` SET `id`=?,`scId`=?,`text`=?,`file_id`=?,`file_scId`=?,`file_module`=?,`pageId`=?,`lectureId`=?,`spyId`=?,`type`=?,`imageScale`=?,`youtubeUrl`=? WHERE `id`=? AND `scId`=?";
  }
}
