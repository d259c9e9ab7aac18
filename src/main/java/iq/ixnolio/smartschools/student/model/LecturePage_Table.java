/*
 * Maps LecturePage objects to and from the `LecturePage` SQLite table through a DBFlow
 * ModelAdapter. The column Property constants serve query building and getProperty lookups, while
 * the bind methods copy a model's fields into ContentValues or into numbered statement parameters
 * whose order must match the INSERT, UPDATE and DELETE strings below. Three object references
 * (file, image and myAnswer) are each stored as a three-column composite key: saveForeignKeys
 * writes those objects out, and loadFromCursor reads each one back with its own query. A row is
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

/**
 * Adapter that the DBFlow runtime calls with a DatabaseDefinition; every SQL string and bind index
 * here depends on the column order id, scId, title, lectureId, spyId, type, subType, index, cat,
 * file key, image key, content, answer key, link, viewed.
 */
public final class LecturePage_Table extends ModelAdapter<LecturePage> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(LecturePage.class, "id");

  /**
   * Primary Key
   */
  public static final Property<String> scId = new Property<String>(LecturePage.class, "scId");

  public static final Property<String> title = new Property<String>(LecturePage.class, "title");

  public static final Property<Long> lectureId = new Property<Long>(LecturePage.class, "lectureId");

  public static final Property<Long> spyId = new Property<Long>(LecturePage.class, "spyId");

  public static final Property<String> type = new Property<String>(LecturePage.class, "type");

  public static final Property<String> subType = new Property<String>(LecturePage.class, "subType");

  public static final Property<Integer> index = new Property<Integer>(LecturePage.class, "index");

  public static final Property<Integer> cat = new Property<Integer>(LecturePage.class, "cat");

  /**
   * file_id, file_scId and file_module together hold the key of the referenced LectureFile,
   * matched against its `id`, `scId` and `module` columns in the creation query.
   */
  public static final Property<Long> file_id = new Property<Long>(LecturePage.class, "file_id");

  public static final Property<String> file_scId = new Property<String>(LecturePage.class, "file_scId");

  public static final Property<String> file_module = new Property<String>(LecturePage.class, "file_module");

  /**
   * The image columns also point into the LectureFile table, so one page can refer to two separate
   * LectureFile rows.
   */
  public static final Property<Long> image_id = new Property<Long>(LecturePage.class, "image_id");

  public static final Property<String> image_scId = new Property<String>(LecturePage.class, "image_scId");

  public static final Property<String> image_module = new Property<String>(LecturePage.class, "image_module");

  public static final Property<String> content = new Property<String>(LecturePage.class, "content");

  /**
   * myAnswer_id, myAnswer_scId and myAnswer_spyId hold the key of a LectureQuestionAnswer row,
   * matched against its `id`, `scId` and `spyId` columns.
   */
  public static final Property<Long> myAnswer_id = new Property<Long>(LecturePage.class, "myAnswer_id");

  public static final Property<String> myAnswer_scId = new Property<String>(LecturePage.class, "myAnswer_scId");

  public static final Property<Long> myAnswer_spyId = new Property<Long>(LecturePage.class, "myAnswer_spyId");

  public static final Property<String> link = new Property<String>(LecturePage.class, "link");

  /**
   * Stored as INTEGER 1 or 0 and turned back into a boolean when loaded.
   */
  public static final Property<Boolean> viewed = new Property<Boolean>(LecturePage.class, "viewed");

  /**
   * The order here matches the INSERT column list and bind positions 1 to 21, so a new column has
   * to be added in the same place in every one of them.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,title,lectureId,spyId,type,subType,index,cat,file_id,file_scId,file_module,image_id,image_scId,image_module,content,myAnswer_id,myAnswer_scId,myAnswer_spyId,link,viewed};

  /**
   * Set once in the constructor and returned by getModelClass.
   */
  private final Class<LecturePage> modelClass;

  public LecturePage_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    modelClass = LecturePage.class;
  }

  @Override
  public final Class<LecturePage> getModelClass() {
    return modelClass;
  }

  @Override
  public final LecturePage newInstance() {
    return new LecturePage();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so both "title" and "`title`" reach the same
    // case; any name that is not one of the 21 columns falls through to the exception.
    name = QueryBuilder.quoteIfNeeded(name);
    switch (name) {
      case "`id`":
        return id;

      case "`scId`":
        return scId;

      case "`title`":
        return title;

      case "`lectureId`":
        return lectureId;

      case "`spyId`":
        return spyId;

      case "`type`":
        return type;

      case "`subType`":
        return subType;

      case "`index`":
        return index;

      case "`cat`":
        return cat;

      case "`file_id`":
        return file_id;

      case "`file_scId`":
        return file_scId;

      case "`file_module`":
        return file_module;

      case "`image_id`":
        return image_id;

      case "`image_scId`":
        return image_scId;

      case "`image_module`":
        return image_module;

      case "`content`":
        return content;

      case "`myAnswer_id`":
        return myAnswer_id;

      case "`myAnswer_scId`":
        return myAnswer_scId;

      case "`myAnswer_spyId`":
        return myAnswer_spyId;

      case "`link`":
        return link;

      case "`viewed`":
        return viewed;

      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  /**
   * Saves each non-null referenced object with the same wrapper so that its row exists for the key
   * this page stores; a null reference is skipped, and the bind methods then write NULL into its
   * three key columns.
   */
  @Override
  public final void saveForeignKeys(LecturePage model,
      DatabaseWrapper wrapper) {
    if (model.getFile() != null) {
      model.getFile().save(wrapper);
    }

    if (model.getImage() != null) {
      model.getImage().save(wrapper);
    }

    if (model.getMyAnswer() != null) {
      model.getMyAnswer().save(wrapper);
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Fills values keyed by backtick-quoted column names; for each reference either all three key
   * columns are set or all three are NULL, so a composite key is never half-written.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, LecturePage model) {
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`title`", model.getTitle());
    values.put("`lectureId`", model.getLectureId());
    values.put("`spyId`", model.getSpyId());
    values.put("`type`", model.getType());
    values.put("`subType`", model.getSubType());
    values.put("`index`", model.getIndex());
    values.put("`cat`", model.getCat());
    if (model.getFile() != null) {
      values.put("`file_id`", model.getFile().id);
      values.put("`file_scId`", model.getFile().scId);
      values.put("`file_module`", model.getFile().getModule());
    } else {
      values.putNull("`file_id`");
      values.putNull("`file_scId`");
      values.putNull("`file_module`");
    }

    if (model.getImage() != null) {
      values.put("`image_id`", model.getImage().id);
      values.put("`image_scId`", model.getImage().scId);
      values.put("`image_module`", model.getImage().getModule());
    } else {
      values.putNull("`image_id`");
      values.putNull("`image_scId`");
      values.putNull("`image_module`");
    }

    // content sits between the image key and the answer key, keeping the same order as the table
    // definition.
    values.put("`content`", model.getContent());
    if (model.getMyAnswer() != null) {
      values.put("`myAnswer_id`", model.getMyAnswer().id);
      values.put("`myAnswer_scId`", model.getMyAnswer().scId);
      values.put("`myAnswer_spyId`", model.getMyAnswer().getSpyId());
    } else {
      values.putNull("`myAnswer_id`");
      values.putNull("`myAnswer_scId`");
      values.putNull("`myAnswer_spyId`");
    }

    values.put("`link`", model.getLink());
    // The boolean becomes 1 or 0 because the column is an INTEGER.
    values.put("`viewed`", model.isViewed() ? 1 : 0);
  }

  /**
   * Binds the 21 INSERT parameters starting after the offset start; with start 0, id binds to
   * parameter 1 and viewed to 21, and with start 5 they move to 6 and 26.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, LecturePage model,
      int start) {
    // id, lectureId, spyId, index and cat go through bindLong, so these getters return numeric
    // values rather than possibly null objects.
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId);
    statement.bindStringOrNull(3 + start, model.getTitle());
    statement.bindLong(4 + start, model.getLectureId());
    statement.bindLong(5 + start, model.getSpyId());
    statement.bindStringOrNull(6 + start, model.getType());
    statement.bindStringOrNull(7 + start, model.getSubType());
    statement.bindLong(8 + start, model.getIndex());
    statement.bindLong(9 + start, model.getCat());
    // When a file is present its key takes parameters 10 to 12; otherwise those three are bound
    // NULL so the positions after them stay aligned.
    if (model.getFile() != null) {
      statement.bindLong(10 + start, model.getFile().id);
      statement.bindStringOrNull(11 + start, model.getFile().scId);
      statement.bindStringOrNull(12 + start, model.getFile().getModule());
    } else {
      statement.bindNull(10 + start);
      statement.bindNull(11 + start);
      statement.bindNull(12 + start);
    }

    if (model.getImage() != null) {
      statement.bindLong(13 + start, model.getImage().id);
      statement.bindStringOrNull(14 + start, model.getImage().scId);
      statement.bindStringOrNull(15 + start, model.getImage().getModule());
    } else {
      statement.bindNull(13 + start);
      statement.bindNull(14 + start);
      statement.bindNull(15 + start);
    }

    statement.bindStringOrNull(16 + start, model.getContent());
    // The answer's spyId is bound as a long, matching the INTEGER type of `myAnswer_spyId`.
    if (model.getMyAnswer() != null) {
      statement.bindLong(17 + start, model.getMyAnswer().id);
      statement.bindStringOrNull(18 + start, model.getMyAnswer().scId);
      statement.bindLong(19 + start, model.getMyAnswer().getSpyId());
    } else {
      statement.bindNull(17 + start);
      statement.bindNull(18 + start);
      statement.bindNull(19 + start);
    }

    statement.bindStringOrNull(20 + start, model.getLink());
    statement.bindLong(21 + start, model.isViewed() ? 1 : 0);
  }

  /**
   * Binds the 21 SET parameters in the same order as the insert, then the key again as parameters
   * 22 and 23 for the WHERE clause; a page with id 5 ends with parameter 22 = 5 and parameter 23 =
   * its scId.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, LecturePage model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.getTitle());
    statement.bindLong(4, model.getLectureId());
    statement.bindLong(5, model.getSpyId());
    statement.bindStringOrNull(6, model.getType());
    statement.bindStringOrNull(7, model.getSubType());
    statement.bindLong(8, model.getIndex());
    statement.bindLong(9, model.getCat());
    if (model.getFile() != null) {
      statement.bindLong(10, model.getFile().id);
      statement.bindStringOrNull(11, model.getFile().scId);
      statement.bindStringOrNull(12, model.getFile().getModule());
    } else {
      statement.bindNull(10);
      statement.bindNull(11);
      statement.bindNull(12);
    }

    if (model.getImage() != null) {
      statement.bindLong(13, model.getImage().id);
      statement.bindStringOrNull(14, model.getImage().scId);
      statement.bindStringOrNull(15, model.getImage().getModule());
    } else {
      statement.bindNull(13);
      statement.bindNull(14);
      statement.bindNull(15);
    }

    statement.bindStringOrNull(16, model.getContent());
    if (model.getMyAnswer() != null) {
      statement.bindLong(17, model.getMyAnswer().id);
      statement.bindStringOrNull(18, model.getMyAnswer().scId);
      statement.bindLong(19, model.getMyAnswer().getSpyId());
    } else {
      statement.bindNull(17);
      statement.bindNull(18);
      statement.bindNull(19);
    }

    statement.bindStringOrNull(20, model.getLink());
    statement.bindLong(21, model.isViewed() ? 1 : 0);
    // The WHERE values are read from the same model as the SET values, so the row found is the one
    // whose key matches the model now, and `id` and `scId` are rewritten to those same values.
    statement.bindLong(22, model.id);
    statement.bindStringOrNull(23, model.scId);
  }

  /**
   * Parameters 1 and 2 fill `id`=? AND `scId`=? in getDeleteStatementQuery.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, LecturePage model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
  }

  /**
   * Builds the table with a composite primary key on (id, scId) and three composite foreign keys;
   * the referenced table names come from FlowManager each time the query is built, and NO ACTION
   * means changes to referenced rows are not cascaded into this table.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `LecturePage`(`id` INTEGER, `scId` TEXT, `title` TEXT, `lectureId` INTEGER, `spyId` INTEGER, `type` TEXT, `subType` TEXT, `index` INTEGER, `cat` INTEGER, `file_id` INTEGER ,`file_scId` TEXT ,`file_module` TEXT, `image_id` INTEGER ,`image_scId` TEXT ,`image_module` TEXT, `content` TEXT, `myAnswer_id` INTEGER ,`myAnswer_scId` TEXT ,`myAnswer_spyId` INTEGER, `link` TEXT, `viewed` INTEGER, PRIMARY KEY(`id`, `scId`), FOREIGN KEY(`file_id`, `file_scId`, `file_module`) REFERENCES " + FlowManager.getTableName(LectureFile.class) + "(`id`, `scId`, `module`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`image_id`, `image_scId`, `image_module`) REFERENCES " + FlowManager.getTableName(LectureFile.class) + "(`id`, `scId`, `module`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`myAnswer_id`, `myAnswer_scId`, `myAnswer_spyId`) REFERENCES " + FlowManager.getTableName(LectureQuestionAnswer.class) + "(`id`, `scId`, `spyId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  /**
   * Scalar columns are read with the OrDefault getters, which supply a default when the column is
   * missing or NULL instead of throwing; each reference is then loaded through its own query.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, LecturePage model) {
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setLectureId(cursor.getLongOrDefault("lectureId"));
    model.setSpyId(cursor.getLongOrDefault("spyId"));
    model.setType(cursor.getStringOrDefault("type"));
    model.setSubType(cursor.getStringOrDefault("subType"));
    model.setIndex(cursor.getIntOrDefault("index"));
    model.setCat(cursor.getIntOrDefault("cat"));
    {
      // A column index of -1 means the cursor lacks that column; the reference is loaded only if
      // all three key columns are present and non-null, otherwise it is set to null.
      int index_file_id = cursor.getColumnIndex("file_id");
      int index_file_scId = cursor.getColumnIndex("file_scId");
      int index_file_module = cursor.getColumnIndex("file_module");
      if(index_file_id == -1 || cursor.isNull(index_file_id) || index_file_scId == -1 || cursor.isNull(index_file_scId) || index_file_module == -1 || cursor.isNull(index_file_module)) {
        model.setFile(null);
      } else {
      // querySingle returns null when no LectureFile matches, so a key pointing at a missing row
      // also yields a null file; this runs one extra select per page, up to three per page
      // counting image and answer.
      model.setFile(SQLite.select()
          .from(LectureFile.class)
          .where(LectureFile_Table.id.eq(cursor.getLong(index_file_id)))
          .and(LectureFile_Table.scId.eq(cursor.getString(index_file_scId)))
          .and(LectureFile_Table.module.eq(cursor.getString(index_file_module)))
          .querySingle());
      }
    }
    {
      int index_image_id = cursor.getColumnIndex("image_id");
      int index_image_scId = cursor.getColumnIndex("image_scId");
      int index_image_module = cursor.getColumnIndex("image_module");
      if(index_image_id == -1 || cursor.isNull(index_image_id) || index_image_scId == -1 || cursor.isNull(index_image_scId) || index_image_module == -1 || cursor.isNull(index_image_module)) {
        model.setImage(null);
      } else {
      // The same lookup as for file, against the same LectureFile table, using the image key
      // columns.
      model.setImage(SQLite.select()
          .from(LectureFile.class)
          .where(LectureFile_Table.id.eq(cursor.getLong(index_image_id)))
          .and(LectureFile_Table.scId.eq(cursor.getString(index_image_scId)))
          .and(LectureFile_Table.module.eq(cursor.getString(index_image_module)))
          .querySingle());
      }
    }
    model.setContent(cursor.getStringOrDefault("content"));
    {
      int index_myAnswer_id = cursor.getColumnIndex("myAnswer_id");
      int index_myAnswer_scId = cursor.getColumnIndex("myAnswer_scId");
      int index_myAnswer_spyId = cursor.getColumnIndex("myAnswer_spyId");
      if(index_myAnswer_id == -1 || cursor.isNull(index_myAnswer_id) || index_myAnswer_scId == -1 || cursor.isNull(index_myAnswer_scId) || index_myAnswer_spyId == -1 || cursor.isNull(index_myAnswer_spyId)) {
        model.setMyAnswer(null);
      } else {
      // The answer is found by id, scId and spyId; spyId is read with getLong because it is stored
      // as an INTEGER.
      model.setMyAnswer(SQLite.select()
          .from(LectureQuestionAnswer.class)
          .where(LectureQuestionAnswer_Table.id.eq(cursor.getLong(index_myAnswer_id)))
          .and(LectureQuestionAnswer_Table.scId.eq(cursor.getString(index_myAnswer_scId)))
          .and(LectureQuestionAnswer_Table.spyId.eq(cursor.getLong(index_myAnswer_spyId)))
          .querySingle());
      }
    }
    model.setLink(cursor.getStringOrDefault("link"));
    // viewed falls back to false when the column is missing or NULL.
    int index_viewed = cursor.getColumnIndex("viewed");
    if(index_viewed != -1 && !cursor.isNull(index_viewed)) {
      model.setViewed(cursor.getBoolean(index_viewed));
    } else {
      model.setViewed(false);
    }
  }

  /**
   * Counts rows matching the primary key clause; hasData is true when at least one row matches.
   */
  @Override
  public final boolean exists(LecturePage model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
        .from(LecturePage.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Builds id = model.id AND scId = model.scId, the same pair used by the UPDATE and DELETE WHERE
   * clauses.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(LecturePage model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  /**
   * The placeholders are filled by bindToInsertStatement, whose positions follow this column list
   * exactly.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `LecturePage`(`id`,`scId`,`title`,`lectureId`,`spyId`,`type`,`subType`,`index`,`cat`,`file_id`,`file_scId`,`file_module`,`image_id`,`image_scId`,`image_module`,`content`,`myAnswer_id`,`myAnswer_scId`,`myAnswer_spyId`,`link`,`viewed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Filled by bindToDeleteStatement with the model's id and scId.
    return "DELETE FROM `LecturePage` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getTableName() {
    return "`LecturePage`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Parameters 1 to 21 are the SET values and 22 to 23 the WHERE key, as bound by
    // bindToUpdateStatement.
    return "UPDATE `LecturePage` SET `id`=?,`scId`=?,`title`=?,`lectureId`=?,`spyId`=?,`type`=?,`subType`=?,`index`=?,`cat`=?,`file_id`=?,`file_scId`=?,`file_module`=?,`image_id`=?,`image_scId`=?,`image_module`=?,`content`=?,`myAnswer_id`=?,`myAnswer_scId`=?,`myAnswer_spyId`=?,`link`=?,`viewed`=? WHERE `id`=? AND `scId`=?";
  }
}
