/*
 * Maps LecturePage360 objects to and from rows of the teLecture360 SQLite table through DBFlow's
 * ModelAdapter. The static properties name each column for query building, the bind methods copy
 * model fields into statement parameters in one fixed column order, and loadFromCursor copies a
 * row back into a model. Rows are keyed by the triple id, scId and tpyId, which the primary
 * clause, the update WHERE and the delete statement all use. The attached image is stored as three
 * columns referencing the LectureFile table; saveForeignKeys saves the image itself, and loading
 * runs a second query to fetch it back.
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

public final class LecturePage360_Table extends ModelAdapter<LecturePage360> {
  public static final Property<Long> id = new Property<>(LecturePage360.class, "id");

  public static final Property<String> scId = new Property<>(LecturePage360.class, "scId");

  public static final Property<Long> image_id = new Property<>(LecturePage360.class, "image_id");

  public static final Property<String> image_scId = new Property<>(LecturePage360.class, "image_scId");

  public static final Property<String> image_module = new Property<>(LecturePage360.class, "image_module");

  public static final Property<Long> lectureId = new Property<>(LecturePage360.class, "lectureId");

  public static final Property<String> type = new Property<>(LecturePage360.class, "type");

  public static final Property<Integer> index = new Property<>(LecturePage360.class, "index");

  public static final Property<Long> tpyId = new Property<>(LecturePage360.class, "tpyId");

  public static final Property<Integer> cat = new Property<>(LecturePage360.class, "cat");

  /**
   * Holds every column in the same order as the INSERT column list and the creation query, so
   * index-based callers line up with bind positions.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,image_id,image_scId,image_module,lectureId,type,index,tpyId,cat};

  public LecturePage360_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<LecturePage360> getModelClass() {
    return LecturePage360.class;
  }

  @Override
  public final LecturePage360 newInstance() {
    return new LecturePage360();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so both "id" and "`id`" reach the same case;
    // any other name, including a column of another table, falls to the exception.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`scId`": {
        return scId;
      }
      case "`image_id`": {
        return image_id;
      }
      case "`image_scId`": {
        return image_scId;
      }
      case "`image_module`": {
        return image_module;
      }
      case "`lectureId`": {
        return lectureId;
      }
      case "`type`": {
        return type;
      }
      case "`index`": {
        return index;
      }
      case "`tpyId`": {
        return tpyId;
      }
      case "`cat`": {
        return cat;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void saveForeignKeys(LecturePage360 model, DatabaseWrapper wrapper) {
    if(model.getImage() != null) {
      model.getImage().save(wrapper);
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, LecturePage360 model) {
    // Keys are the backticked column names; when the image is absent the three image columns are
    // explicitly set to NULL rather than left out.
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    if(model.getImage() != null) {
      values.put("`image_id`", model.getImage().id);
      values.put("`image_scId`", model.getImage().scId);
      values.put("`image_module`", model.getImage().getModule());
    } else {
      values.putNull("`image_id`");
      values.putNull("`image_scId`");
      values.putNull("`image_module`");
    }
    values.put("`lectureId`", model.getLectureId());
    values.put("`type`", model.getType());
    values.put("`index`", model.getIndex());
    values.put("`tpyId`", model.getTpyId());
    values.put("`cat`", model.getCat());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, LecturePage360 model,
      int start) {
    // Positions follow getCompiledStatementQuery, shifted by start; with start 0, id binds to
    // parameter 1, the image key to 3 to 5, and cat to 10.
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId);
    if(model.getImage() != null) {
      statement.bindLong(3 + start, model.getImage().id);
      statement.bindStringOrNull(4 + start, model.getImage().scId);
      statement.bindStringOrNull(5 + start, model.getImage().getModule());
    } else {
      statement.bindNull(3 + start);
      statement.bindNull(4 + start);
      statement.bindNull(5 + start);
    }
    statement.bindLong(6 + start, model.getLectureId());
    statement.bindStringOrNull(7 + start, model.getType());
    statement.bindLong(8 + start, model.getIndex());
    statement.bindLong(9 + start, model.getTpyId());
    statement.bindLong(10 + start, model.getCat());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, LecturePage360 model) {
    // Parameters 1 to 10 fill the SET list and 11 to 13 fill the WHERE clause from the model's
    // current id, scId and tpyId, so the update targets the row holding the key the model has now.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    if(model.getImage() != null) {
      statement.bindLong(3, model.getImage().id);
      statement.bindStringOrNull(4, model.getImage().scId);
      statement.bindStringOrNull(5, model.getImage().getModule());
    } else {
      statement.bindNull(3);
      statement.bindNull(4);
      statement.bindNull(5);
    }
    statement.bindLong(6, model.getLectureId());
    statement.bindStringOrNull(7, model.getType());
    statement.bindLong(8, model.getIndex());
    statement.bindLong(9, model.getTpyId());
    statement.bindLong(10, model.getCat());
    statement.bindLong(11, model.id);
    statement.bindStringOrNull(12, model.scId);
    statement.bindLong(13, model.getTpyId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, LecturePage360 model) {
    // Binds the three key columns in the order of the placeholders in getDeleteStatementQuery.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindLong(3, model.getTpyId());
  }

  @Override
  public final String getCreationQuery() {
    // The key spans id, scId and tpyId, and the image columns form a composite foreign key whose
    // target table name is looked up at run time; backticks also let the column named index, an
    // SQL keyword, be used.
    return "CREATE TABLE IF NOT EXISTS `teLecture360`(`id` INTEGER, `scId` TEXT, `image_id` INTEGER ,`image_scId` TEXT ,`image_module` TEXT, `lectureId` INTEGER, `type` TEXT, `index` INTEGER, `tpyId` INTEGER, `cat` INTEGER, PRIMARY KEY(`id`, `scId`, `tpyId`), FOREIGN KEY(`image_id`, `image_scId`, `image_module`) REFERENCES " + FlowManager.getTableName(LectureFile.class) + "(`id`, `scId`, `module`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, LecturePage360 model) {
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    // getColumnIndex returns -1 when the cursor's projection lacks the column, so partial selects
    // still load.
    int index_image_id = cursor.getColumnIndex("image_id");
    int index_image_scId = cursor.getColumnIndex("image_scId");
    int index_image_module = cursor.getColumnIndex("image_module");
    // The image is fetched only when all three key columns are present and non-null; a partly
    // filled key leaves the image null instead of running a query.
    if(index_image_id != -1 && !cursor.isNull(index_image_id)  &&
            index_image_scId != -1  && !cursor.isNull(index_image_scId) &&
            index_image_module != -1  && !cursor.isNull(index_image_module)) {
      // Runs a separate select on LectureFile matching id, scId and module; querySingle yields
      // null when no row matches, so a dangling reference also ends as a null image.
      model.setImage(SQLite.select()
          .from(LectureFile.class)
          .where()
          .and(LectureFile_Table.id.eq(cursor.getLong(index_image_id)))
              .and(LectureFile_Table.scId.eq(cursor.getString(index_image_scId)))
              .and(LectureFile_Table.module.eq(cursor.getString(index_image_module)))
          .querySingle());
    } else {
      model.setImage(null);
    }
    model.setLectureId(cursor.getLongOrDefault("lectureId"));
    model.setType(cursor.getStringOrDefault("type"));
    model.setIndex(cursor.getIntOrDefault("index"));
    model.setTpyId(cursor.getLongOrDefault("tpyId"));
    model.setCat(cursor.getIntOrDefault("cat"));
  }

  @Override
  public final boolean exists(LecturePage360 model, DatabaseWrapper wrapper) {
    // Counts rows matching the model's key, so the answer is true when a row with the same id,
    // scId and tpyId is found.
    return SQLite.selectCountOf()
    .from(LecturePage360.class)
    .where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(LecturePage360 model) {
    // Uses the same three key columns as the update and delete WHERE clauses; changing the key
    // means changing all three places together.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    clause.and(tpyId.eq(model.getTpyId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `teLecture360`(`id`,`scId`,`image_id`,`image_scId`,`image_module`,`lectureId`,`type`,`index`,`tpyId`,`cat`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `teLecture360` WHERE `id`=? AND `scId`=? AND `tpyId`=?";
  }

  @Override
  public final String getTableName() {
    return "`teLecture360`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `teLecture360` SET `id`=?,`scId`=?,`image_id`=?,`image_scId`=?,`image_module`=?,`lectureId`=?,`type`=?,`index`=?,`tpyId`=?,`cat`=? WHERE `id`=? AND `scId`=? AND `tpyId`=?";
  }
}
