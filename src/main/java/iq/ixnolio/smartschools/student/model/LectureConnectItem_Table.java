/*
 * Maps LectureConnectItem objects to rows of the `LectureConnectItems` table for DBFlow, with each
 * row keyed by the pair id and scId and holding two optional links to LectureFile rows. Each link
 * is stored as three columns (id, scId, module), which form a foreign key into LectureFile's
 * table. saveForeignKeys writes the linked LectureFile objects through their own save. The bind
 * methods flatten each link into its three columns in the order of the SQL strings, writing three
 * NULLs when the image is absent. loadFromCursor reads the plain columns directly and runs a
 * separate LectureFile query for each link whose three columns are all present.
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

/**
 * Column order is shared by ALL_COLUMN_PROPERTIES, the bind methods and the INSERT and UPDATE
 * strings, so a new column must go into each of them, and into getProperty and loadFromCursor, in
 * the same position.
 */
public final class LectureConnectItem_Table extends ModelAdapter<LectureConnectItem> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(LectureConnectItem.class, "id");

  public static final Property<String> scId = new Property<String>(LectureConnectItem.class, "scId");

  public static final Property<Long> pageId = new Property<Long>(LectureConnectItem.class, "pageId");

  public static final Property<Long> lectureId = new Property<Long>(LectureConnectItem.class, "lectureId");

  public static final Property<Long> spyId = new Property<Long>(LectureConnectItem.class, "spyId");

  public static final Property<String> text1 = new Property<String>(LectureConnectItem.class, "text1");

  public static final Property<String> text2 = new Property<String>(LectureConnectItem.class, "text2");

  /**
   * image1_id, image1_scId and image1_module together hold the key of the first linked
   * LectureFile.
   */
  public static final Property<Long> image1_id = new Property<Long>(LectureConnectItem.class, "image1_id");

  public static final Property<String> image1_scId = new Property<String>(LectureConnectItem.class, "image1_scId");

  public static final Property<String> image1_module = new Property<String>(LectureConnectItem.class, "image1_module");

  /**
   * The second linked LectureFile uses the same three-column key layout.
   */
  public static final Property<Long> image2_id = new Property<Long>(LectureConnectItem.class, "image2_id");

  public static final Property<String> image2_scId = new Property<String>(LectureConnectItem.class, "image2_scId");

  public static final Property<String> image2_module = new Property<String>(LectureConnectItem.class, "image2_module");

  /**
   * Thirteen entries: seven plain columns followed by three per image.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, pageId, lectureId, spyId, text1, text2, image1_id, image1_scId, image1_module, image2_id, image2_scId, image2_module};

  /**
   * No column here needs a type converter, so only the database definition is passed on.
   */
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
    // Accepts quoted or bare names. The image key parts are exposed as separate columns, not as
    // one image property.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":{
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
      case "`spyId`": {
        return spyId;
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
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void saveForeignKeys(LectureConnectItem model, DatabaseWrapper wrapper) {
    // Each non-null image is saved through the same wrapper, so the LectureFile row that its
    // foreign-key columns point to is written as well. A null image is skipped, and the bind
    // methods write its columns as NULL.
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
  public final void bindToInsertValues(ContentValues values, LectureConnectItem model) {
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`pageId`", model.getPageId());
    values.put("`lectureId`", model.getLectureId());
    values.put("`spyId`", model.getSpyId());
    values.put("`text1`", model.getText1());
    values.put("`text2`", model.getText2());
    // The three key parts are copied from the LectureFile's id, scId and module. Without an image,
    // all three are put as NULL.
    if(model.getImage1() != null) {
      values.put("`image1_id`", model.getImage1().id);
      values.put("`image1_scId`", model.getImage1().scId);
      values.put("`image1_module`", model.getImage1().getModule());
    } else {
      values.putNull("`image1_id`");
      values.putNull("`image1_scId`");
      values.putNull("`image1_module`");
    }
    if(model.getImage2() != null) {
      values.put("`image2_id`", model.getImage2().id);
      values.put("`image2_scId`", model.getImage2().scId);
      values.put("`image2_module`", model.getImage2().getModule());
    } else {
      values.putNull("`image2_id`");
      values.putNull("`image2_scId`");
      values.putNull("`image2_module`");
    }
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, LectureConnectItem model, int start) {
    // With start 0 the slots run from 1 to 13: id, scId, pageId, lectureId, spyId, text1 and
    // text2, then image1 at 8 to 10 and image2 at 11 to 13. This matches
    // getCompiledStatementQuery.
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId);
    statement.bindLong(3 + start, model.getPageId());
    statement.bindLong(4 + start, model.getLectureId());
    statement.bindLong(5 + start, model.getSpyId());
    statement.bindStringOrNull(6 + start, model.getText1());
    statement.bindStringOrNull(7 + start, model.getText2());
    if(model.getImage1() != null) {
      statement.bindLong(8 + start, model.getImage1().id);
      statement.bindStringOrNull(9 + start, model.getImage1().scId);
      statement.bindStringOrNull(10 + start, model.getImage1().getModule());
    } else {
      // Explicit NULLs make sure each of the three slots gets a value for this model even when
      // there is no image.
      statement.bindNull(8 + start);
      statement.bindNull(9 + start);
      statement.bindNull(10 + start);
    }
    if(model.getImage2() != null) {
      statement.bindLong(11 + start, model.getImage2().id);
      statement.bindStringOrNull(12 + start, model.getImage2().scId);
      statement.bindStringOrNull(13 + start, model.getImage2().getModule());
    } else {
      statement.bindNull(11 + start);
      statement.bindNull(12 + start);
      statement.bindNull(13 + start);
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, LectureConnectItem model) {
    // Slots 1 to 13 fill the SET list in insert order. Slots 14 and 15 bind the WHERE key from the
    // model's current id and scId.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindLong(3, model.getPageId());
    statement.bindLong(4, model.getLectureId());
    statement.bindLong(5, model.getSpyId());
    statement.bindStringOrNull(6, model.getText1());
    statement.bindStringOrNull(7, model.getText2());
    if(model.getImage1() != null) {
      statement.bindLong(8, model.getImage1().id);
      statement.bindStringOrNull(9, model.getImage1().scId);
      statement.bindStringOrNull(10, model.getImage1().getModule());
    } else {
      statement.bindNull(8);
      statement.bindNull(9);
      statement.bindNull(10);
    }
    if(model.getImage2() != null) {
      statement.bindLong(11, model.getImage2().id);
      statement.bindStringOrNull(12, model.getImage2().scId);
      statement.bindStringOrNull(13, model.getImage2().getModule());
    } else {
      statement.bindNull(11);
      statement.bindNull(12);
      statement.bindNull(13);
    }
    statement.bindLong(14, model.id);
    statement.bindStringOrNull(15, model.scId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, LectureConnectItem model) {
    // Only the two primary-key parts are bound; the image columns play no part in finding the row.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
  }

  @Override
  public final String getCreationQuery() {
    // The referenced table name comes from FlowManager when this is called, so it follows
    // LectureFile's configured table name. NO ACTION on update and delete means changing or
    // deleting a LectureFile row does not update or delete these rows.
    return "CREATE TABLE IF NOT EXISTS `LectureConnectItems`(`id` INTEGER, `scId` TEXT, `pageId` INTEGER, `lectureId` INTEGER, `spyId` INTEGER, `text1` TEXT, `text2` TEXT, `image1_id` INTEGER ,`image1_scId` TEXT ,`image1_module` TEXT, `image2_id` INTEGER ,`image2_scId` TEXT ,`image2_module` TEXT, PRIMARY KEY(`id`, `scId`), FOREIGN KEY(`image1_id`, `image1_scId`, `image1_module`) REFERENCES " + FlowManager.getTableName(LectureFile.class) + "(`id`, `scId`, `module`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`image2_id`, `image2_scId`, `image2_module`) REFERENCES " + FlowManager.getTableName(LectureFile.class) + "(`id`, `scId`, `module`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, LectureConnectItem model) {
    // A plain column that is missing or NULL falls back to the cursor's default value.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setPageId(cursor.getLongOrDefault("pageId"));
    model.setLectureId(cursor.getLongOrDefault("lectureId"));
    model.setSpyId(cursor.getLongOrDefault("spyId"));
    model.setText1(cursor.getStringOrDefault("text1"));
    model.setText2(cursor.getStringOrDefault("text2"));
    // A link is loaded only when all three key columns are selected and non-null, and one missing
    // or NULL part gives a null image. Otherwise a single-row LectureFile query runs, so an item
    // with both images costs two extra queries, and querySingle gives null when no LectureFile
    // matches.
    int index_image1_id = cursor.getColumnIndex("image1_id");
    int index_image1_scId = cursor.getColumnIndex("image1_scId");
    int index_image1_module = cursor.getColumnIndex("image1_module");
    if(index_image1_id != -1 && !cursor.isNull(index_image1_id) && index_image1_scId != -1 && !cursor.isNull(index_image1_scId) && index_image1_module != -1 && !cursor.isNull(index_image1_module)) {
      model.setImage1(SQLite.select()
      .from(LectureFile.class)
      .where()
      .and(LectureFile_Table.id.eq(cursor.getLong(index_image1_id)))
      .and(LectureFile_Table.scId.eq(cursor.getString(index_image1_scId)))
      .and(LectureFile_Table.module.eq(cursor.getString(index_image1_module)))
      .querySingle());
    } else {
      model.setImage1(null);
    }
    // The second image follows the same rule, using the image2 columns.
    int index_image2_id = cursor.getColumnIndex("image2_id");
    int index_image2_scId = cursor.getColumnIndex("image2_scId");
    int index_image2_module = cursor.getColumnIndex("image2_module");
    if(index_image2_id != -1 && !cursor.isNull(index_image2_id) && index_image2_scId != -1 && !cursor.isNull(index_image2_scId) && index_image2_module != -1 && !cursor.isNull(index_image2_module)) {
      model.setImage2(SQLite.select()
      .from(LectureFile.class)
      .where()
      .and(LectureFile_Table.id.eq(cursor.getLong(index_image2_id)))
      .and(LectureFile_Table.scId.eq(cursor.getString(index_image2_scId)))
      .and(LectureFile_Table.module.eq(cursor.getString(index_image2_module)))
      .querySingle());
    } else {
      model.setImage2(null);
    }
  }

  @Override
  public final boolean exists(LectureConnectItem model, DatabaseWrapper wrapper) {
    // True when at least one row matches the (id, scId) key.
    return SQLite.selectCountOf()
    .from(LectureConnectItem.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(LectureConnectItem model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Matches PRIMARY KEY(id, scId) in the creation query; the image links are not part of a row's
    // identity.
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Targets `LectureConnectItems`, the name that getTableName returns, not the model's class
    // name.
    return "INSERT INTO `LectureConnectItems`(`id`,`scId`,`pageId`,`lectureId`,`spyId`,`text1`,`text2`,`image1_id`,`image1_scId`,`image1_module`,`image2_id`,`image2_scId`,`image2_module`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `LectureConnectItems` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getTableName() {
    return "`LectureConnectItems`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The WHERE parameters are the fourteenth and fifteenth placeholders, which
    // bindToUpdateStatement binds last.
    return "UPDATE `LectureConnectItems` SET `id`=?,`scId`=?,`pageId`=?,`lectureId`=?,`spyId`=?,`text1`=?,`text2`=?,`image1_id`=?,`image1_scId`=?,`image1_module`=?,`image2_id`=?,`image2_scId`=?,`image2_module`=? WHERE `id`=? AND `scId`=?";
  }
}
