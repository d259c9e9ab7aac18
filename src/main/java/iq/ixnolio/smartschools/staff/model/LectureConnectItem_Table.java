/*
 * Maps LectureConnectItem objects to and from rows of the SQLite table teLectureConnectItems
 * through DBFlow's ModelAdapter. The static Property objects name each column for building
 * queries. The bind methods fill insert, update and delete statements in the same sixteen-column
 * order as the SQL strings returned near the end of the class. A row is keyed by the pair id and
 * scId. Each of image1 and image2 is stored as three columns (id, scId, module) that point at a
 * LectureFile row. Those columns are written from the attached objects when the row is saved, and
 * the LectureFile row is queried again when the connect row is loaded.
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

/**
 * All instances of this adapter share the static Property objects, so queries can use them without
 * an adapter instance.
 */
public final class LectureConnectItem_Table extends ModelAdapter<LectureConnectItem> {
  /**
   * Primary Key
   * */
  public static final Property<Long> id =
      new Property<Long>(LectureConnectItem.class, "id");

  /**
   * Primary Key
   * */
  public static final Property<String> scId =
      new Property<String>(LectureConnectItem.class, "scId");

  public static final Property<Long> pageId =
      new Property<Long>(LectureConnectItem.class, "pageId");

  public static final Property<Long> lectureId =
      new Property<Long>(LectureConnectItem.class, "lectureId");

  public static final Property<Long> tpyId =
      new Property<Long>(LectureConnectItem.class, "tpyId");

  public static final Property<String> text1 =
      new Property<String>(LectureConnectItem.class, "text1");

  public static final Property<String> text2 =
      new Property<String>(LectureConnectItem.class, "text2");

  /**
   * Fecthed Property
   * */
  public static final Property<Long> image1_id =
      new Property<Long>(LectureConnectItem.class, "image1_id");

  /**
   * Fecthed Property
   * */
  public static final Property<String> image1_scId =
      new Property<String>(LectureConnectItem.class, "image1_scId");

  /**
   * Fecthed Property
   * */
  public static final Property<String> image1_module =
      new Property<String>(LectureConnectItem.class, "image1_module");

  /**
   * Fecthed Property
   * */
  public static final Property<Long> image2_id =
      new Property<Long>(LectureConnectItem.class, "image2_id");

  /**
   * Fecthed Property
   * */
  public static final Property<String> image2_scId =
      new Property<String>(LectureConnectItem.class, "image2_scId");

  /**
   * Fecthed Property
   * */
  public static final Property<String> image2_module =
      new Property<String>(LectureConnectItem.class, "image2_module");

  public static final Property<String> fileName1 =
      new Property<String>(LectureConnectItem.class, "fileName1");

  public static final Property<String> fileName2 =
      new Property<String>(LectureConnectItem.class, "fileName2");

  /**
   * Stored as an INTEGER holding 1 or 0 by every bind method and read back with cursor.getBoolean.
   */
  public static final Property<Boolean> showResults =
      new Property<Boolean>(LectureConnectItem.class, "showResults");

  /**
   * The order here matches the INSERT column list and the bind indexes 1 to 16, so adding or
   * moving a column means changing all of them together.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, pageId, lectureId, tpyId, text1, text2, image1_id, image1_scId, image1_module, image2_id, image2_scId, image2_module, fileName1, fileName2, showResults};

  public LectureConnectItem_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<LectureConnectItem> getModelClass() {
    return LectureConnectItem.class;
  }

  @Override
  public final LectureConnectItem newInstance() {
    return new LectureConnectItem();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Both "text1" and "`text1`" become "`text1`" after quoting, so callers may pass either form
    // and still reach the matching case.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`scId`": {
        return scId;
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
      case "`text1`": {
        return text1;
      }
      case "`text2`": {
        return text2;
      }
      case "`image1_id`": {
        return image1_id;
      }
      case "`image1_scId`": {
        return image1_scId;
      }
      case "`image1_module`": {
        return image1_module;
      }
      case "`image2_id`": {
        return image2_id;
      }
      case "`image2_scId`": {
        return image2_scId;
      }
      case "`image2_module`": {
        return image2_module;
      }
      case "`fileName1`": {
        return fileName1;
      }
      case "`fileName2`": {
        return fileName2;
      }
      case "`showResults`": {
        return showResults;
      }
      default: {
        // Any name outside these sixteen columns, including a real column of another table, fails
        // here instead of returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void saveForeignKeys(LectureConnectItem model, DatabaseWrapper wrapper) {
    // Only images that are set are saved. A null image is skipped, and its three key columns are
    // written as null by the bind methods.
    if(model.getImage1() != null) {
      model.getImage1().save(wrapper);
    }

    if(model.getImage2() != null) {
      model.getImage2().save(wrapper);
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues,
      LectureConnectItem model) {
    // Keys carry the same backticks as the column names in the creation query. id and scId are
    // read as fields, the other values through getters.
    contentValues.put("`id`", model.id);
    contentValues.put("`scId`", model.scId);
    contentValues.put("`pageId`", model.getPageId());
    contentValues.put("`lectureId`", model.getLectureId());
    contentValues.put("`tpyId`", model.getTpyId());
    contentValues.put("`text1`", model.getText1());
    contentValues.put("`text2`", model.getText2());
    // A null image writes null into all three of its key columns, so the row points at no file.
    // Otherwise the file's id, scId and module are copied, and module may itself be null.
    if (model.getImage1() != null) {
      contentValues.put("`image1_id`", model.getImage1().id);
      contentValues.put("`image1_scId`", model.getImage1().scId);
      contentValues.put("`image1_module`", model.getImage1().getModule());
    } else {
      contentValues.putNull("`image1_id`");
      contentValues.putNull("`image1_scId`");
      contentValues.putNull("`image1_module`");
    }
    if (model.getImage2() != null) {
      contentValues.put("`image2_id`", model.getImage2().id);
      contentValues.put("`image2_scId`", model.getImage2().scId);
      contentValues.put("`image2_module`", model.getImage2().getModule());
    } else {
      contentValues.putNull("`image2_id`");
      contentValues.putNull("`image2_scId`");
      contentValues.putNull("`image2_module`");
    }
    contentValues.put("`fileName1`", model.getFileName1());
    contentValues.put("`fileName2`", model.getFileName2());
    // SQLite has no boolean type, so true is written as 1 and false as 0.
    contentValues.put("`showResults`", model.isShowResults() ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      LectureConnectItem model, int start) {
    // start shifts every index, so the sixteen values take positions start+1 to start+16. With
    // start 0 they line up with the sixteen placeholders of getCompiledStatementQuery.
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId);
    statement.bindLong(3 + start, model.getPageId());
    statement.bindLong(4 + start, model.getLectureId());
    statement.bindLong(5 + start, model.getTpyId());
    statement.bindStringOrNull(6 + start, model.getText1());
    statement.bindStringOrNull(7 + start, model.getText2());
    // Same null handling as bindToInsertValues: all three image columns are bound to null
    // together, or all three come from the file.
    if (model.getImage1() != null) {
      statement.bindLong(8 + start, model.getImage1().id);
      statement.bindStringOrNull(9 + start, model.getImage1().scId);
      statement.bindStringOrNull(10 + start, model.getImage1().getModule());
    } else {
      statement.bindNull(8 + start);
      statement.bindNull(9 + start);
      statement.bindNull(10 + start);
    }
    if (model.getImage2() != null) {
      statement.bindLong(11 + start, model.getImage2().id);
      statement.bindStringOrNull(12 + start, model.getImage2().scId);
      statement.bindStringOrNull(13 + start, model.getImage2().getModule());
    } else {
      statement.bindNull(11 + start);
      statement.bindNull(12 + start);
      statement.bindNull(13 + start);
    }
    statement.bindStringOrNull(14 + start, model.getFileName1());
    statement.bindStringOrNull(15 + start, model.getFileName2());
    statement.bindLong(16 + start, model.isShowResults() ? 1 : 0);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      LectureConnectItem model) {
    // Indexes 1 to 16 fill the SET list in insert order, and 17 and 18 fill the WHERE clause. Both
    // pairs come from the same model, so an update rewrites the row's key to the same value and
    // cannot move a row to a new id or scId.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindLong(3, model.getPageId());
    statement.bindLong(4, model.getLectureId());
    statement.bindLong(5, model.getTpyId());
    statement.bindStringOrNull(6, model.getText1());
    statement.bindStringOrNull(7, model.getText2());
    if (model.getImage1() != null) {
      statement.bindLong(8, model.getImage1().id);
      statement.bindStringOrNull(9, model.getImage1().scId);
      statement.bindStringOrNull(10, model.getImage1().getModule());
    } else {
      statement.bindNull(8);
      statement.bindNull(9);
      statement.bindNull(10);
    }
    if (model.getImage2() != null) {
      statement.bindLong(11, model.getImage2().id);
      statement.bindStringOrNull(12, model.getImage2().scId);
      statement.bindStringOrNull(13, model.getImage2().getModule());
    } else {
      statement.bindNull(11);
      statement.bindNull(12);
      statement.bindNull(13);
    }
    statement.bindStringOrNull(14, model.getFileName1());
    statement.bindStringOrNull(15, model.getFileName2());
    statement.bindLong(16, model.isShowResults() ? 1 : 0);
    statement.bindLong(17, model.id);
    statement.bindStringOrNull(18, model.scId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      LectureConnectItem model) {
    // The two values fill the placeholders of getDeleteStatementQuery in order: id, then scId.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
  }

  @Override
  public final String getCreationQuery() {
    // Declares the composite primary key (id, scId) and two three-column foreign keys into the
    // LectureFile table, whose name FlowManager resolves when this runs. Both foreign keys use NO
    // ACTION, so no cascade is defined for updates or deletes of a file.
    return "CREATE TABLE IF NOT EXISTS `teLectureConnectItems`(`id` INTEGER, `scId` TEXT, `pageId` INTEGER, `lectureId` INTEGER, `tpyId` INTEGER, `text1` TEXT, `text2` TEXT, `image1_id` INTEGER ,`image1_scId` TEXT ,`image1_module` TEXT, `image2_id` INTEGER ,`image2_scId` TEXT ,`image2_module` TEXT, `fileName1` TEXT, `fileName2` TEXT, `showResults` INTEGER, PRIMARY KEY(`id`, `scId`), FOREIGN KEY(`image1_id`, `image1_scId`, `image1_module`) REFERENCES " + FlowManager.getTableName(LectureFile.class) + "(`id`, `scId`, `module`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`image2_id`, `image2_scId`, `image2_module`) REFERENCES " + FlowManager.getTableName(LectureFile.class) + "(`id`, `scId`, `module`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, LectureConnectItem model) {
    // The OrDefault getters fall back to a default value when the column is missing from the
    // cursor or holds null, so partial projections still load.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setPageId(cursor.getLongOrDefault("pageId"));
    model.setLectureId(cursor.getLongOrDefault("lectureId"));
    model.setTpyId(cursor.getLongOrDefault("tpyId"));
    model.setText1(cursor.getStringOrDefault("text1"));
    model.setText2(cursor.getStringOrDefault("text2"));
    int index_image1_id = cursor.getColumnIndex("image1_id");
    int index_image1_scId = cursor.getColumnIndex("image1_scId");
    int index_image1_module = cursor.getColumnIndex("image1_module");
    // image1 is fetched only when all three key columns exist in the cursor and are non-null. For
    // example, image1_id 5, image1_scId "a" and image1_module "LECTURE_CONNECT" run a second query
    // for the LectureFile with exactly those three values. querySingle yields null when no such
    // file row exists.
    if(index_image1_id != -1 && !cursor.isNull(index_image1_id) && index_image1_scId != -1 && !cursor.isNull(index_image1_scId) && index_image1_module != -1 && !cursor.isNull(index_image1_module)) {
      model.setImage1(SQLite.select()
          .from(LectureFile.class)
          .where()
          .and(LectureFile_Table.id.eq(cursor.getLong(index_image1_id)))
          .and(LectureFile_Table.scId.eq(cursor.getString(index_image1_scId)))
          .and(LectureFile_Table.module.eq(cursor.getString(index_image1_module)))
          .querySingle());
    } else  {
      // If any part of the key is missing or null, image1 is cleared, so a reused model does not
      // keep an image from an earlier row.
      model.setImage1(null);
    }
    int index_image2_id = cursor.getColumnIndex("image2_id");
    int index_image2_scId = cursor.getColumnIndex("image2_scId");
    int index_image2_module = cursor.getColumnIndex("image2_module");
    // Same rule as image1: all three columns must be present and non-null, or image2 is set to
    // null.
    if(index_image2_id != -1 && !cursor.isNull(index_image2_id) && index_image2_scId != -1 && !cursor.isNull(index_image2_scId) && index_image2_module != -1 && !cursor.isNull(index_image2_module)) {
      model.setImage2(SQLite.select()
          .from(LectureFile.class)
          .where()
          .and(LectureFile_Table.id.eq(cursor.getLong(index_image2_id)))
          .and(LectureFile_Table.scId.eq(cursor.getString(index_image2_scId)))
          .and(LectureFile_Table.module.eq(cursor.getString(index_image2_module)))
          .querySingle());
    } else  {
      model.setImage2(null);
    }
    model.setFileName1(cursor.getStringOrDefault("fileName1"));
    model.setFileName2(cursor.getStringOrDefault("fileName2"));
    // A missing or null showResults column reads as false, the same result as a stored 0.
    int index_showResults = cursor.getColumnIndex("showResults");
    if(index_showResults != -1 && !cursor.isNull(index_showResults)) {
      model.setShowResults(cursor.getBoolean(index_showResults));
    } else  {
      model.setShowResults(false);
    }
  }

  @Override
  public final boolean exists(LectureConnectItem model, DatabaseWrapper wrapper) {
    // Counts rows matching this model's id and scId. hasData is true when that count is above
    // zero.
    return SQLite.selectCountOf()
      .from(LectureConnectItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(LectureConnectItem model) {
    // Both key parts are ANDed, so a row with the same id but a different scId is a different row
    // and does not match.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The placeholder order matches bindToInsertStatement when it is called with start 0.
    return "INSERT INTO `teLectureConnectItems`(`id`,`scId`,`pageId`,`lectureId`,`tpyId`,`text1`,`text2`,`image1_id`,`image1_scId`,`image1_module`,`image2_id`,`image2_scId`,`image2_module`,`fileName1`,`fileName2`,`showResults`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `teLectureConnectItems` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getTableName() {
    return "`teLectureConnectItems`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The two trailing placeholders pick the row by its current key. bindToUpdateStatement fills
    // them as 17 and 18.
    return "UPDATE `teLectureConnectItems` SET `id`=?,`scId`=?,`pageId`=?,`lectureId`=?,`tpyId`=?,`text1`=?,`text2`=?,`image1_id`=?,`image1_scId`=?,`image1_module`=?,`image2_id`=?,`image2_scId`=?,`image2_module`=?,`fileName1`=?,`fileName2`=?,`showResults`=? WHERE `id`=? AND `scId`=?";
  }
}
