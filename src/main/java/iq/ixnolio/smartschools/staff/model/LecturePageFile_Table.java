/*
 * Maps LecturePageFile objects to rows of the teLectureFilePages SQLite table for DBFlow's
 * ModelAdapter. It supplies the table schema, typed column properties, and the insert, update and
 * delete SQL along with the routines that bind a model's fields into that SQL. Rows are keyed by
 * id, scId and tpyId together. The optional file reference is flattened into three columns,
 * file_id, file_scId and file_module, which point at the LectureFile table. On writes,
 * saveForeignKeys stores the referenced LectureFile and a bind method fills the matching
 * statement; on reads, loadFromCursor issues a second query to rebuild the file reference.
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

public final class LecturePageFile_Table extends ModelAdapter<LecturePageFile> {
  /**
   * Property names must match the column names in the creation, insert and update SQL below, since
   * typed queries built from them are sent to this table.
   */
  public static final Property<Long> id = new Property<Long>(LecturePageFile.class, "id");

  public static final Property<String> scId = new Property<String>(LecturePageFile.class, "scId");

  public static final Property<Long> file_id = new Property<Long>(LecturePageFile.class, "file_id");

  public static final Property<String> file_scId = new Property<String>(LecturePageFile.class, "file_scId");

  public static final Property<String> file_module = new Property<String>(LecturePageFile.class, "file_module");

  public static final Property<String> subType = new Property<String>(LecturePageFile.class, "subType");

  public static final Property<Long> lectureId = new Property<Long>(LecturePageFile.class, "lectureId");

  public static final Property<String> type = new Property<String>(LecturePageFile.class, "type");

  public static final Property<Integer> index = new Property<Integer>(LecturePageFile.class, "index");

  public static final Property<Long> tpyId = new Property<Long>(LecturePageFile.class, "tpyId");

  public static final Property<Integer> cat = new Property<Integer>(LecturePageFile.class, "cat");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, file_id, file_scId, file_module, subType, lectureId, type, index, tpyId, cat};

  public LecturePageFile_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<LecturePageFile> getModelClass() {
    return LecturePageFile.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so "index" and "`index`" resolve to the same
    // property; any other name, including another table's column, reaches the exception.
    String name = QueryBuilder.quoteIfNeeded(columnName);
    switch(name) {
      case "`id`":
        return id;
      case "`scId`":
        return scId;
      case "`file_id`":
        return file_id;
      case "`file_scId`":
        return file_scId;
      case "`file_module`":
        return file_module;
      case "`subType`":
        return subType;
      case "`lectureId`":
        return lectureId;
      case "`type`":
        return type;
      case "`index`":
        return index;
      case "`tpyId`":
        return tpyId;
      case "`cat`":
        return cat;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void saveForeignKeys(LecturePageFile model, DatabaseWrapper wrapper) {
    // The referenced LectureFile is saved before this row so the file_id, file_scId and
    // file_module values written afterwards refer to a stored row; with no file, nothing else is
    // saved.
    if(model.getFile() != null) {
      model.getFile().save(wrapper);
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, LecturePageFile model) {
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    // A missing file writes NULL into all three reference columns together, which is the same
    // state loadFromCursor reads back as no file.
    if(model.getFile() != null) {
      values.put("`file_id`", model.getFile().id);
      values.put("`file_scId`", model.getFile().scId);
      values.put("`file_module`", model.getFile().getModule());
    } else {
      values.putNull("`file_id`");
      values.putNull("`file_scId`");
      values.putNull("`file_module`");
    }
    values.put("`subType`", model.getSubType());
    values.put("`lectureId`", model.getLectureId());
    values.put("`type`", model.getType());
    values.put("`index`", model.getIndex());
    values.put("`tpyId`", model.getTpyId());
    values.put("`cat`", model.getCat());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, LecturePageFile model,
      int start) {
    // Slots follow the column order of getCompiledStatementQuery, shifted by start: with start 0,
    // id binds to slot 1 and file_module to slot 5; with start 11, they bind to slots 12 and 16.
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId);
    if(model.getFile() != null) {
      statement.bindLong(3 + start, model.getFile().id);
      statement.bindStringOrNull(4 + start, model.getFile().scId);
      statement.bindStringOrNull(5 + start, model.getFile().getModule());
    } else {
      statement.bindNull(3 + start);
      statement.bindNull(4 + start);
      statement.bindNull(5 + start);
    }
    statement.bindStringOrNull(6 + start, model.getSubType());
    statement.bindLong(7 + start, model.getLectureId());
    statement.bindStringOrNull(8 + start, model.getType());
    statement.bindLong(9 + start, model.getIndex());
    statement.bindLong(10 + start, model.getTpyId());
    statement.bindLong(11 + start, model.getCat());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, LecturePageFile model) {
    // Slots 1 to 11 fill the SET list of getUpdateStatementQuery in column order.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    if(model.getFile() != null) {
      statement.bindLong(3, model.getFile().id);
      statement.bindStringOrNull(4, model.getFile().scId);
      statement.bindStringOrNull(5, model.getFile().getModule());
    } else {
      statement.bindNull(3);
      statement.bindNull(4);
      statement.bindNull(5);
    }
    statement.bindStringOrNull(6, model.getSubType());
    statement.bindLong(7, model.getLectureId());
    statement.bindStringOrNull(8, model.getType());
    statement.bindLong(9, model.getIndex());
    statement.bindLong(10, model.getTpyId());
    statement.bindLong(11, model.getCat());
    // Slots 12 to 14 fill the WHERE clause from the same model fields as the SET list, so the
    // update matches the row whose key equals the model's current id, scId and tpyId; changing any
    // of these on the model makes the update target a different row.
    statement.bindLong(12, model.id);
    statement.bindStringOrNull(13, model.scId);
    statement.bindLong(14, model.getTpyId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, LecturePageFile model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindLong(3, model.getTpyId());
  }

  @Override
  public final String getCreationQuery() {
    // The foreign key uses NO ACTION for update and delete, so changes to a LectureFile row do not
    // propagate here; the referenced table name is looked up from FlowManager each time this runs.
    return "CREATE TABLE IF NOT EXISTS `teLectureFilePages`(`id` INTEGER, `scId` TEXT, `file_id` INTEGER ,`file_scId` TEXT ,`file_module` TEXT, `subType` TEXT, `lectureId` INTEGER, `type` TEXT, `index` INTEGER, `tpyId` INTEGER, `cat` INTEGER, PRIMARY KEY(`id`, `scId`, `tpyId`), FOREIGN KEY(`file_id`, `file_scId`, `file_module`) REFERENCES " + FlowManager.getTableName(LectureFile.class) + "(`id`, `scId`, `module`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, LecturePageFile model) {
    // The OrDefault reads fall back to a default value instead of failing when a column is absent
    // from the cursor or holds NULL.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    int index_file_id = cursor.getColumnIndex("file_id");
    int index_file_scId = cursor.getColumnIndex("file_scId");
    int index_file_module = cursor.getColumnIndex("file_module");
    // The file is resolved only when all three reference columns are present and non-NULL; each
    // such row costs one extra single-row select on LectureFile, and if no row matches,
    // querySingle yields null for the file.
    if(index_file_id != -1 && !cursor.isNull(index_file_id) && index_file_scId != -1 && !cursor.isNull(index_file_scId) && index_file_module != -1 && !cursor.isNull(index_file_module)) {
      model.setFile(SQLite.select()
          .from(LectureFile.class).where()
          .and(LectureFile_Table.id.eq(cursor.getLong(index_file_id)))
          .and(LectureFile_Table.scId.eq(cursor.getString(index_file_scId)))
          .and(LectureFile_Table.module.eq(cursor.getString(index_file_module)))
          .querySingle());
    } else {
      model.setFile(null);
    }
    model.setSubType(cursor.getStringOrDefault("subType"));
    model.setLectureId(cursor.getLongOrDefault("lectureId"));
    model.setType(cursor.getStringOrDefault("type"));
    model.setIndex(cursor.getIntOrDefault("index"));
    model.setTpyId(cursor.getLongOrDefault("tpyId"));
    model.setCat(cursor.getIntOrDefault("cat"));
  }

  @Override
  public final boolean exists(LecturePageFile model, DatabaseWrapper wrapper) {
    // Counts the rows matching the composite key from getPrimaryConditionClause; a non-zero count
    // means the model is already stored.
    return SQLite.selectCountOf()
        .from(LecturePageFile.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(LecturePageFile model) {
    // All three key columns are ANDed, matching PRIMARY KEY(id, scId, tpyId), so two rows that
    // share id and scId but differ in tpyId are distinct.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    clause.and(tpyId.eq(model.getTpyId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `teLectureFilePages`(`id`,`scId`,`file_id`,`file_scId`,`file_module`,`subType`,`lectureId`,`type`,`index`,`tpyId`,`cat`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `teLectureFilePages` WHERE `id`=? AND `scId`=? AND `tpyId`=?";
  }

  @Override
  public final String getTableName() {
    return "`teLectureFilePages`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `teLectureFilePages` SET `id`=?,`scId`=?,`file_id`=?,`file_scId`=?,`file_module`=?,`subType`=?,`lectureId`=?,`type`=?,`index`=?,`tpyId`=?,`cat`=? WHERE `id`=? AND `scId`=? AND `tpyId`=?";
  }

  @Override
  public final LecturePageFile newInstance() {
    return new LecturePageFile();
  }
}
