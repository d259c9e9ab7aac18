/*
 * Maps Lecture objects to rows of the teLectures SQLite table through DBFlow's ModelAdapter. It
 * provides typed column properties for queries, and bind methods whose placeholder positions
 * follow the insert, update and delete SQL. Rows are keyed by three columns, id, scId and tpyId,
 * so exists, update and delete all match on that triple. The lecture's image is a LectureFile
 * stored as image_id, image_scId and image_module: it is written as three NULLs when absent and
 * reloaded by a separate select on read. The visible flag is kept as an INTEGER 1 or 0.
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

public final class Lecture_Table extends ModelAdapter<Lecture> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<>(Lecture.class, "id");

  /**
   * Primary Key
   */
  public static final Property<String> scId = new Property<>(Lecture.class, "scId");

  public static final Property<String> title = new Property<>(Lecture.class, "title");

  /**
   * Stored as INTEGER 1 or 0 and read back as a boolean; a missing or NULL value loads as false.
   */
  public static final Property<Boolean> visible = new Property<>(Lecture.class, "visible");

  /**
   * endDate and date are plain INTEGER columns. The model's long values are stored and read back
   * without conversion.
   */
  public static final Property<Long> endDate = new Property<>(Lecture.class, "endDate");

  public static final Property<Long> date = new Property<>(Lecture.class, "date");

  /**
   * image_id, image_scId and image_module together hold the key of the referenced LectureFile. The
   * bind methods set all three from the image, or all three to NULL.
   */
  public static final Property<Long> image_id = new Property<>(Lecture.class, "image_id");

  public static final Property<String> image_scId = new Property<>(Lecture.class, "image_scId");

  public static final Property<String> image_module = new Property<>(Lecture.class, "image_module");

  public static final Property<Long> courseId = new Property<>(Lecture.class, "courseId");

  /**
   * Primary Key
   */
  public static final Property<Long> tpyId = new Property<>(Lecture.class, "tpyId");

  /**
   * The order follows the INSERT column list and bind positions 1 to 11.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, title, visible, endDate, date, image_id, image_scId, image_module, courseId, tpyId};

  public Lecture_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Lecture> getModelClass() {
    return Lecture.class;
  }

  @Override
  public final Lecture newInstance() {
    return new Lecture();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks to a bare name, so "title" and "`title`" match the same case.
    // Unknown names throw.
    String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`id`": {
        return Lecture_Table.id;
      }
      case "`scId`": {
        return Lecture_Table.scId;
      }
      case "`title`": {
        return Lecture_Table.title;
      }
      case "`visible`": {
        return Lecture_Table.visible;
      }
      case "`endDate`": {
        return Lecture_Table.endDate;
      }
      case "`date`": {
        return Lecture_Table.date;
      }
      case "`image_id`": {
        return Lecture_Table.image_id;
      }
      case "`image_scId`": {
        return Lecture_Table.image_scId;
      }
      case "`image_module`": {
        return Lecture_Table.image_module;
      }
      case "`courseId`": {
        return Lecture_Table.courseId;
      }
      case "`tpyId`": {
        return Lecture_Table.tpyId;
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
  public final void bindToInsertValues(ContentValues contentValues, Lecture model) {
    contentValues.put("`id`", model.id);
    contentValues.put("`scId`", model.scId);
    contentValues.put("`title`", model.getTitle());
    // The boolean is stored as 1 for true and 0 for false, which loadFromCursor reads back with
    // getBoolean.
    contentValues.put("`visible`", model.isVisible() ? 1 : 0);
    contentValues.put("`endDate`", model.getEndDate());
    contentValues.put("`date`", model.getDate());
    // With no image, all three key columns become NULL, so no partial foreign key is stored.
    if (model.getImage() != null) {
      contentValues.put("`image_id`", model.getImage().id);
      contentValues.put("`image_scId`", model.getImage().scId);
      contentValues.put("`image_module`", model.getImage().getModule());
    } else  {
      contentValues.putNull("`image_id`");
      contentValues.putNull("`image_scId`");
      contentValues.putNull("`image_module`");
    }
    contentValues.put("`courseId`", model.getCourseId());
    contentValues.put("`tpyId`", model.getTpyId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Lecture model, int index) {
    // index offsets every position. With index 0, visible goes to 4, the image key to 7 to 9 and
    // tpyId to 11, matching the INSERT columns.
    statement.bindLong(1 + index, model.id);
    statement.bindStringOrNull(2 + index, model.scId);
    statement.bindStringOrNull(3 + index, model.getTitle());
    statement.bindLong(4 + index, model.isVisible() ? 1 : 0);
    statement.bindLong(5 + index, model.getEndDate());
    statement.bindLong(6 + index, model.getDate());
    if (model.getImage() != null) {
      statement.bindLong(7 + index, model.getImage().id);
      statement.bindStringOrNull(8 + index, model.getImage().scId);
      statement.bindStringOrNull(9 + index, model.getImage().getModule());
    } else  {
      statement.bindNull(7 + index);
      statement.bindNull(8 + index);
      statement.bindNull(9 + index);
    }
    statement.bindLong(10 + index, model.getCourseId());
    statement.bindLong(11 + index, model.getTpyId());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Lecture model) {
    // SET uses placeholders 1 to 11 and the WHERE clause 12 to 14 (id, scId, tpyId). The WHERE
    // takes the model's current values, so changing any key field in memory makes the update look
    // for the row with the new key.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.getTitle());
    statement.bindLong(4, model.isVisible() ? 1 : 0);
    statement.bindLong(5, model.getEndDate());
    statement.bindLong(6, model.getDate());
    if (model.getImage() != null) {
      statement.bindLong(7, model.getImage().id);
      statement.bindStringOrNull(8, model.getImage().scId);
      statement.bindStringOrNull(9, model.getImage().getModule());
    } else  {
      statement.bindNull(7);
      statement.bindNull(8);
      statement.bindNull(9);
    }
    statement.bindLong(10, model.getCourseId());
    statement.bindLong(11, model.getTpyId());
    // These repeat the three-part primary key for the WHERE clause, in the order id, scId, tpyId.
    statement.bindLong(12, model.id);
    statement.bindStringOrNull(13, model.scId);
    statement.bindLong(14, model.getTpyId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Lecture model) {
    // Bound in the order of the DELETE's WHERE clause: id, scId, then tpyId.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindLong(3, model.getTpyId());
  }

  @Override
  public final String getCreationQuery() {
    // With PRIMARY KEY over id, scId and tpyId, the same id and scId may appear in several rows
    // that differ in tpyId. The image foreign key uses NO ACTION, so LectureFile changes are never
    // cascaded here.
    return "CREATE TABLE IF NOT EXISTS `teLectures`(`id` INTEGER, `scId` TEXT, `title` TEXT, `visible` INTEGER, `endDate` INTEGER, `date` INTEGER, `image_id` INTEGER ,`image_scId` TEXT ,`image_module` TEXT, `courseId` INTEGER, `tpyId` INTEGER, PRIMARY KEY(`id`, `scId`, `tpyId`), FOREIGN KEY(`image_id`, `image_scId`, `image_module`) REFERENCES " + FlowManager.getTableName(LectureFile.class) + "(`id`, `scId`, `module`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Lecture model) {
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setTitle(cursor.getStringOrDefault("title"));
    // Checked by hand because getBoolean needs an index. A column missing from the cursor or
    // holding NULL sets visible to false rather than failing.
    int index_visible = cursor.getColumnIndex("visible");
    if(index_visible != -1 && !cursor.isNull(index_visible)) {
      model.setVisible(cursor.getBoolean(index_visible));
    } else  {
      model.setVisible(false);
    }

    model.setEndDate(cursor.getLongOrDefault("endDate"));
    model.setDate(cursor.getLongOrDefault("date"));

    // All three image key columns must exist in the cursor and be non-null before a lookup is
    // made; otherwise the image is set to null.
    int index_image_id = cursor.getColumnIndex("image_id");
    int index_image_scId = cursor.getColumnIndex("image_scId");
    int index_image_module = cursor.getColumnIndex("image_module");
    if(index_image_id != -1 && !cursor.isNull(index_image_id) && index_image_scId != -1 && !cursor.isNull(index_image_scId) && index_image_module != -1 && !cursor.isNull(index_image_module)) {
      // Runs one extra select for each loaded lecture that has an image key. When no LectureFile
      // matches, querySingle yields null and the image stays null.
      model.setImage((LectureFile) SQLite.select()
          .from(LectureFile.class)
          .where().and(LectureFile_Table.id.eq(cursor.getLong(index_image_id)))
          .and(LectureFile_Table.scId.eq(cursor.getString(index_image_scId)))
          .and(LectureFile_Table.module.eq(cursor.getString(index_image_module)))
          .querySingle());
    } else  {
      model.setImage(null);
    }

    model.setCourseId(cursor.getLongOrDefault("courseId"));
    model.setTpyId(cursor.getLongOrDefault("tpyId"));
  }

  @Override
  public final boolean exists(Lecture model, DatabaseWrapper wrapper) {
    // True when at least one row matches all three primary-key columns, counted through the given
    // wrapper.
    return SQLite.selectCountOf()
        .from(Lecture.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Lecture model) {
    // Joins id, scId and tpyId with AND, the same triple that update and delete bind.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    clause.and(tpyId.eq(model.getTpyId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Placeholder order must stay in step with positions 1 to 11 in bindToInsertStatement.
    return "INSERT INTO `teLectures`(`id`,`scId`,`title`,`visible`,`endDate`,`date`,`image_id`,`image_scId`,`image_module`,`courseId`,`tpyId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `teLectures` WHERE `id`=? AND `scId`=? AND `tpyId`=?";
  }

  @Override
  public final String getTableName() {
    // Returned with backticks, the same form the SQL strings above use.
    return "`teLectures`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `teLectures` SET `id`=?,`scId`=?,`title`=?,`visible`=?,`endDate`=?,`date`=?,`image_id`=?,`image_scId`=?,`image_module`=?,`courseId`=?,`tpyId`=? WHERE `id`=? AND `scId`=? AND `tpyId`=?";
  }
}
