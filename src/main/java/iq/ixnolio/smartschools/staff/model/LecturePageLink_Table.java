/*
 * Maps LecturePageLink objects to rows of the teLectureLinks SQLite table for DBFlow's
 * ModelAdapter. It holds the schema, typed column properties, and the insert, update and delete
 * SQL with the routines that bind a model's fields into them. Rows are keyed by id, scId and tpyId
 * together. Every column stores a plain value, so there is no foreign key to resolve, and
 * loadFromCursor fills a model from a single cursor row without further queries.
 */
package iq.ixnolio.smartschools.staff.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class LecturePageLink_Table extends ModelAdapter<LecturePageLink> {
  /**
   * Property names match the columns in the creation and statement SQL, and typed queries built
   * from them target teLectureLinks.
   */
  public static final Property<Long> id = new Property<Long>(LecturePageLink.class, "id");

  public static final Property<String> scId = new Property<String>(LecturePageLink.class, "scId");

  public static final Property<String> link = new Property<String>(LecturePageLink.class, "link");

  public static final Property<Long> lectureId = new Property<Long>(LecturePageLink.class, "lectureId");

  public static final Property<String> type = new Property<String>(LecturePageLink.class, "type");

  public static final Property<Integer> index = new Property<Integer>(LecturePageLink.class, "index");

  public static final Property<Long> tpyId = new Property<Long>(LecturePageLink.class, "tpyId");

  public static final Property<Integer> cat = new Property<Integer>(LecturePageLink.class, "cat");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, link, lectureId, type, index, tpyId, cat};

  public LecturePageLink_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<LecturePageLink> getModelClass() {
    return LecturePageLink.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Unquoted and backtick-quoted names both resolve once quoteIfNeeded has run; unknown names,
    // such as file_id from the file-page table, throw.
    String name = QueryBuilder.quoteIfNeeded(columnName);
    switch(name) {
      case "`id`":
        return id;
      case "`scId`":
        return scId;
      case "`link`":
        return link;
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
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, LecturePageLink model) {
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`link`", model.getLink());
    values.put("`lectureId`", model.getLectureId());
    values.put("`type`", model.getType());
    values.put("`index`", model.getIndex());
    values.put("`tpyId`", model.getTpyId());
    values.put("`cat`", model.getCat());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, LecturePageLink model,
      int start) {
    // The eight slots follow the column order of getCompiledStatementQuery, shifted by start; with
    // start 0, link binds to slot 3 and cat to slot 8.
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId);
    statement.bindStringOrNull(3 + start, model.getLink());
    statement.bindLong(4 + start, model.getLectureId());
    statement.bindStringOrNull(5 + start, model.getType());
    statement.bindLong(6 + start, model.getIndex());
    statement.bindLong(7 + start, model.getTpyId());
    statement.bindLong(8 + start, model.getCat());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, LecturePageLink model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.getLink());
    statement.bindLong(4, model.getLectureId());
    statement.bindStringOrNull(5, model.getType());
    statement.bindLong(6, model.getIndex());
    statement.bindLong(7, model.getTpyId());
    statement.bindLong(8, model.getCat());
    // Slots 9 to 11 bind the WHERE key from the current model fields, so the updated row is the
    // one whose id, scId and tpyId equal the values just written to slots 1, 2 and 7.
    statement.bindLong(9, model.id);
    statement.bindStringOrNull(10, model.scId);
    statement.bindLong(11, model.getTpyId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, LecturePageLink model) {
    // The order id, scId, tpyId follows the placeholders of getDeleteStatementQuery.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindLong(3, model.getTpyId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, LecturePageLink model) {
    // Columns that are missing or NULL fall back to the cursor's default value rather than
    // throwing.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setLink(cursor.getStringOrDefault("link"));
    model.setLectureId(cursor.getLongOrDefault("lectureId"));
    model.setType(cursor.getStringOrDefault("type"));
    model.setIndex(cursor.getIntOrDefault("index"));
    model.setTpyId(cursor.getLongOrDefault("tpyId"));
    model.setCat(cursor.getIntOrDefault("cat"));
  }

  @Override
  public final boolean exists(LecturePageLink model, DatabaseWrapper wrapper) {
    // A row counts as existing only if it matches all three key columns; sharing id and scId alone
    // is not enough.
    return SQLite.selectCountOf()
        .from(LecturePageLink.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(LecturePageLink model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    clause.and(tpyId.eq(model.getTpyId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `teLectureLinks`(`id`,`scId`,`link`,`lectureId`,`type`,`index`,`tpyId`,`cat`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // This schema declares no foreign key, and because the primary key is composite, id alone need
    // not be unique across rows.
    return "CREATE TABLE IF NOT EXISTS `teLectureLinks`(`id` INTEGER, `scId` TEXT, `link` TEXT, `lectureId` INTEGER, `type` TEXT, `index` INTEGER, `tpyId` INTEGER, `cat` INTEGER, PRIMARY KEY(`id`, `scId`, `tpyId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `teLectureLinks` WHERE `id`=? AND `scId`=? AND `tpyId`=?";
  }

  @Override
  public final String getTableName() {
    return "`teLectureLinks`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `teLectureLinks` SET `id`=?,`scId`=?,`link`=?,`lectureId`=?,`type`=?,`index`=?,`tpyId`=?,`cat`=? WHERE `id`=? AND `scId`=? AND `tpyId`=?";
  }

  @Override
  public final LecturePageLink newInstance() {
    return new LecturePageLink();
  }
}
