/*
 * Maps LectureSlideItem objects to rows of the tLectureSlideItems SQLite table through DBFlow's
 * ModelAdapter. Static Property objects name each column for typed queries. The bind methods write
 * a model's fields into insert, update and delete statements, in the placeholder order of the SQL
 * strings returned at the end of the class. A slide's file reference is kept as three columns
 * (file_id, file_scId, file_module) that form a foreign key to the LectureFile table: saving
 * writes the referenced file first, and loading runs a separate select to rebuild it. Rows are
 * identified by the pair id and scId, which exists, delete and update all match on.
 */
package iq.ixnolio.smartschools.staff.model;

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

public final class LectureSlideItem_Table extends ModelAdapter<LectureSlideItem> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<>(LectureSlideItem.class, "id");

  /**
   * Primary Key
   */
  public static final Property<String> scId = new Property<>(LectureSlideItem.class, "scId");

  public static final Property<String> text = new Property<>(LectureSlideItem.class, "text");

  public static final Property<String> imageScale = new Property<>(LectureSlideItem.class, "imageScale");

  /**
   * file_id, file_scId and file_module together hold the key of the referenced LectureFile. Every
   * bind method sets all three from the file, or all three to NULL.
   */
  public static final Property<Long> file_id = new Property<>(LectureSlideItem.class, "file_id");

  public static final Property<String> file_scId = new Property<>(LectureSlideItem.class, "file_scId");

  public static final Property<String> file_module = new Property<>(LectureSlideItem.class, "file_module");

  public static final Property<Long> pageId = new Property<>(LectureSlideItem.class, "pageId");

  public static final Property<Long> lectureId = new Property<>(LectureSlideItem.class, "lectureId");

  /**
   * Here tpyId is an ordinary column, not part of the primary key, unlike in the Lecture table.
   */
  public static final Property<Long> tpyId = new Property<>(LectureSlideItem.class, "tpyId");

  public static final Property<String> type = new Property<>(LectureSlideItem.class, "type");

  public static final Property<String> youtubeUrl = new Property<>(LectureSlideItem.class, "youtubeUrl");

  public static final Property<String> uploadFileName = new Property<>(LectureSlideItem.class, "uploadFileName");

  /**
   * The order here follows the column list of the INSERT and UPDATE SQL, which the bind methods
   * address as positions 1 to 13.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, text, imageScale, file_id, file_scId, file_module, pageId, lectureId, tpyId, type, youtubeUrl, uploadFileName};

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
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so "text" and "`text`" reach the same case.
    // Any name not listed throws IllegalArgumentException.
    String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`id`": {
        return LectureSlideItem_Table.id;
      }
      case "`scId`": {
        return LectureSlideItem_Table.scId;
      }
      case "`text`": {
        return LectureSlideItem_Table.text;
      }
      case "`imageScale`": {
        return LectureSlideItem_Table.imageScale;
      }
      case "`file_id`": {
        return LectureSlideItem_Table.file_id;
      }
      case "`file_scId`": {
        return LectureSlideItem_Table.file_scId;
      }
      case "`file_module`": {
        return LectureSlideItem_Table.file_module;
      }
      case "`pageId`": {
        return LectureSlideItem_Table.pageId;
      }
      case "`lectureId`": {
        return LectureSlideItem_Table.lectureId;
      }
      case "`tpyId`": {
        return LectureSlideItem_Table.tpyId;
      }
      case "`type`": {
        return LectureSlideItem_Table.type;
      }
      case "`youtubeUrl`": {
        return LectureSlideItem_Table.youtubeUrl;
      }
      case "`uploadFileName`": {
        return LectureSlideItem_Table.uploadFileName;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void saveForeignKeys(LectureSlideItem model, DatabaseWrapper wrapper) {
    // Runs before the slide row is written, so the LectureFile row that the foreign key points at
    // is saved through the same wrapper. A null file saves nothing, and its key columns are then
    // bound as NULL.
    if(model.getFile() != null) {
      model.getFile().save(wrapper);
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, LectureSlideItem model) {
    // id and scId are read as fields directly, while every other value goes through the model's
    // getters.
    contentValues.put("`id`", model.id);
    contentValues.put("`scId`", model.scId);
    contentValues.put("`text`", model.getText());
    contentValues.put("`imageScale`", model.getImageScale());
    // With no file, all three key columns are written as NULL, so a row never carries a partial
    // foreign key.
    if (model.getFile() != null) {
      contentValues.put("`file_id`", model.getFile().id);
      contentValues.put("`file_scId`", model.getFile().scId);
      contentValues.put("`file_module`", model.getFile().getModule());
    } else  {
      contentValues.putNull("`file_id`");
      contentValues.putNull("`file_scId`");
      contentValues.putNull("`file_module`");
    }
    contentValues.put("`pageId`", model.getPageId());
    contentValues.put("`lectureId`", model.getLectureId());
    contentValues.put("`tpyId`", model.getTpyId());
    contentValues.put("`type`", model.getType());
    contentValues.put("`youtubeUrl`", model.getYoutubeUrl());
    contentValues.put("`uploadFileName`", model.getUploadFileName());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, LectureSlideItem model,
      int index) {
    // index is added to every position. With index 0, id goes to placeholder 1 and uploadFileName
    // to 13, matching the INSERT column list.
    statement.bindLong(1 + index, model.id);
    statement.bindStringOrNull(2 + index, model.scId);
    statement.bindStringOrNull(3 + index, model.getText());
    statement.bindStringOrNull(4 + index, model.getImageScale());
    if (model.getFile() != null) {
      statement.bindLong(5 + index, model.getFile().id);
      statement.bindStringOrNull(6 + index, model.getFile().scId);
      statement.bindStringOrNull(7 + index, model.getFile().getModule());
    } else  {
      statement.bindNull(5 + index);
      statement.bindNull(6 + index);
      statement.bindNull(7 + index);
    }
    // pageId, lectureId and tpyId go through bindLong, which takes a plain long, so these columns
    // get a number rather than NULL.
    statement.bindLong(8 + index, model.getPageId());
    statement.bindLong(9 + index, model.getLectureId());
    statement.bindLong(10 + index, model.getTpyId());
    statement.bindStringOrNull(11 + index, model.getType());
    statement.bindStringOrNull(12 + index, model.getYoutubeUrl());
    statement.bindStringOrNull(13 + index, model.getUploadFileName());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      LectureSlideItem model) {
    // Placeholders 1 to 13 fill the SET list and 14 to 15 the WHERE clause. The WHERE uses the
    // model's current id and scId, so changing either in memory before an update targets the row
    // with the new key, not the old one.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.getText());
    statement.bindStringOrNull(4, model.getImageScale());
    if (model.getFile() != null) {
      statement.bindLong(5, model.getFile().id);
      statement.bindStringOrNull(6, model.getFile().scId);
      statement.bindStringOrNull(7, model.getFile().getModule());
    } else  {
      statement.bindNull(5);
      statement.bindNull(6);
      statement.bindNull(7);
    }
    statement.bindLong(8, model.getPageId());
    statement.bindLong(9, model.getLectureId());
    statement.bindLong(10, model.getTpyId());
    statement.bindStringOrNull(11, model.getType());
    statement.bindStringOrNull(12, model.getYoutubeUrl());
    statement.bindStringOrNull(13, model.getUploadFileName());
    // These repeat the primary key for WHERE `id`=? AND `scId`=?.
    statement.bindLong(14, model.id);
    statement.bindStringOrNull(15, model.scId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, LectureSlideItem model) {
    // Bound in the order of the DELETE's WHERE clause: id first, then scId.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
  }

  @Override
  public final String getCreationQuery() {
    // The referenced table name is looked up from LectureFile when the query is built. ON UPDATE
    // and ON DELETE are NO ACTION, so changes to a LectureFile row are never cascaded into slide
    // rows.
    return "CREATE TABLE IF NOT EXISTS `tLectureSlideItems`(`id` INTEGER, `scId` TEXT, `text` TEXT, `imageScale` TEXT, `file_id` INTEGER ,`file_scId` TEXT ,`file_module` TEXT, `pageId` INTEGER, `lectureId` INTEGER, `tpyId` INTEGER, `type` TEXT, `youtubeUrl` TEXT, `uploadFileName` TEXT, PRIMARY KEY(`id`, `scId`), FOREIGN KEY(`file_id`, `file_scId`, `file_module`) REFERENCES " + FlowManager.getTableName(LectureFile.class) + "(`id`, `scId`, `module`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, LectureSlideItem model) {
    // The OrDefault readers fall back to a default when the column is absent from the cursor or
    // NULL, so a cursor with fewer columns still loads.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setText(cursor.getStringOrDefault("text"));
    model.setImageScale(cursor.getStringOrDefault("imageScale"));

    // getColumnIndex gives -1 for a column not in the cursor. All three key columns must be
    // present and non-null; otherwise the file is set to null rather than queried by a partial
    // key.
    int index_file_id = cursor.getColumnIndex("file_id");
    int index_file_scId = cursor.getColumnIndex("file_scId");
    int index_file_module = cursor.getColumnIndex("file_module");
    if(index_file_id != -1 && !cursor.isNull(index_file_id) && index_file_scId != -1 && !cursor.isNull(index_file_scId) && index_file_module != -1 && !cursor.isNull(index_file_module)) {
      // Issues one extra select for each loaded row that has a file key. querySingle yields null
      // when no LectureFile matches, so a key with no matching row also leaves the file null.
      model.setFile((LectureFile) SQLite.select()
          .from(LectureFile.class)
          .where().and(LectureFile_Table.id.eq(cursor.getLong(index_file_id)))
          .and(LectureFile_Table.scId.eq(cursor.getString(index_file_scId)))
          .and(LectureFile_Table.module.eq(cursor.getString(index_file_module)))
          .querySingle());
    } else  {
      model.setFile(null);
    }

    model.setPageId(cursor.getLongOrDefault("pageId"));
    model.setLectureId(cursor.getLongOrDefault("lectureId"));
    model.setTpyId(cursor.getLongOrDefault("tpyId"));
    model.setType(cursor.getStringOrDefault("type"));
    model.setYoutubeUrl(cursor.getStringOrDefault("youtubeUrl"));
    model.setUploadFileName(cursor.getStringOrDefault("uploadFileName"));
  }

  @Override
  public final boolean exists(LectureSlideItem model, DatabaseWrapper wrapper) {
    // Counts rows that match the primary-key clause through the given wrapper; the result is true
    // when at least one row matches.
    return SQLite.selectCountOf()
        .from(LectureSlideItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(LectureSlideItem model) {
    // Builds id = model.id AND scId = model.scId, the same pair that delete and update match on.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The column and placeholder order must stay aligned with positions 1 to 13 in
    // bindToInsertStatement.
    return "INSERT INTO `tLectureSlideItems`(`id`,`scId`,`text`,`imageScale`,`file_id`,`file_scId`,`file_module`,`pageId`,`lectureId`,`tpyId`,`type`,`youtubeUrl`,`uploadFileName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `tLectureSlideItems` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getTableName() {
    // Returned already quoted with backticks, the same form the SQL strings above use.
    return "`tLectureSlideItems`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `tLectureSlideItems` SET `id`=?,`scId`=?,`text`=?,`imageScale`=?,`file_id`=?,`file_scId`=?,`file_module`=?,`pageId`=?,`lectureId`=?,`tpyId`=?,`type`=?,`youtubeUrl`=?,`uploadFileName`=? WHERE `id`=? AND `scId`=?";
  }
}
