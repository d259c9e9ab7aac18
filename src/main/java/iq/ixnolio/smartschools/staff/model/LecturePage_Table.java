/*
 * Reads and writes LecturePage objects in the SQLite table teLecturePages through DBFlow's
 * ModelAdapter. It provides the typed column properties used to build queries, the SQL for create,
 * insert, update and delete, and positional binders that fill those statements from a model. Rows
 * are keyed on the three columns id, scId and tpyId, and every key lookup uses them in that order.
 * Column order is shared by the property list, the SQL strings, the binders and loadFromCursor, so
 * any column change has to touch all of them.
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

public final class LecturePage_Table extends ModelAdapter<LecturePage> {
  /**
   * Primary Key Container for: {@link LecturePage}. Used to reference properties in queries.
   */
  public final static Property<Long> id = new  Property<Long>(LecturePage.class,"id");
  /**
   * See: {@link #id}
   */
  public final static Property<String> scId = new  Property<String>(LecturePage.class,"scId");
  /**
   * {@link LecturePage#lectureId}
   */
  public final static Property<Long> lectureId = new  Property<Long>(LecturePage.class,"lectureId");
  /**
   * {@link LecturePage#type}
   */
  public final static Property<String> type = new  Property<String>(LecturePage.class,"type");
  /**
   * {@link LecturePage#index}
   */
  public final static Property<Integer> index = new  Property<Integer>(LecturePage.class,"index");
  /**
   * {@link LecturePage#tpyId}
   */
  public final static Property<Long> tpyId = new  Property<Long>(LecturePage.class,"tpyId");
  /**
   * {@link LecturePage#cat}
   */
  public final static Property<Integer> cat = new  Property<Integer>(LecturePage.class,"cat");

  /**
   * Rerpresents argument "*", if no other arguments are set. Only useful for {@link SQLite#select(IProperty[])}.
   */
  public final static IProperty[] ALL_COLUMN_PROPERTIES =  { id,scId,lectureId,type,index,tpyId,cat};

  public LecturePage_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);

  }

  @Override
  public final Class<LecturePage> getModelClass() {
    return LecturePage.class;
  }

  @Override
  public final LecturePage newInstance() {
    return new LecturePage();
  }

  @Override
  public final  Property getProperty(String name) {
    // Unquoted and quoted names both match after quoteIfNeeded, e.g. "cat" becomes "`cat`".
    // Anything outside the seven columns throws IllegalArgumentException.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`scId`": {
        return scId;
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
      }}
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // The returned array is the static field, shared by every caller.
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      LecturePage model) {
    // Backticked keys line up with getCreationQuery's columns. Null strings for scId or type
    // become SQL NULL.
    values.put("`id`", model.id);

    values.put("`scId`", model.scId);

    values.put("`lectureId`", model.getLectureId());

    values.put("`type`", model.getType());

    values.put("`index`", model.getIndex());

    values.put("`tpyId`", model.getTpyId());

    values.put("`cat`", model.getCat());

  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      LecturePage model, int start) {
    // Each position is offset by start for callers that place other values first. With start 0 the
    // slots run from 1 for id to 7 for cat, the seven ? marks of getCompiledStatementQuery.
    statement.bindLong(1 + start, model.id);

    statement.bindStringOrNull(2 + start, model.scId);

    statement.bindLong(3 + start, model.getLectureId());

    statement.bindStringOrNull(4 + start, model.getType());

    statement.bindLong(5 + start, model.getIndex());

    statement.bindLong(6 + start, model.getTpyId());

    statement.bindLong(7 + start, model.getCat());

  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      LecturePage model) {
    // Slots 1 to 7 are the new values in SET order.
    statement.bindLong(1, model.id);

    statement.bindStringOrNull(2, model.scId);

    statement.bindLong(3, model.getLectureId());

    statement.bindStringOrNull(4, model.getType());

    statement.bindLong(5, model.getIndex());

    statement.bindLong(6, model.getTpyId());

    statement.bindLong(7, model.getCat());

    // Slots 8 to 10 match the WHERE clause. They repeat the model's own key, so only the row that
    // already carries that key is rewritten.
    statement.bindLong(8, model.id);

    statement.bindStringOrNull(9, model.scId);

    statement.bindLong(10, model.getTpyId());

  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      LecturePage model) {
    // id, scId, tpyId, in the order getDeleteStatementQuery expects.
    statement.bindLong(1, model.id);

    statement.bindStringOrNull(2, model.scId);

    statement.bindLong(3, model.getTpyId());

  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, LecturePage model) {
    // Values are fetched by column name. A missing or NULL column leaves the model holding the
    // getter's default.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setLectureId(cursor.getLongOrDefault("lectureId"));
    model.setType(cursor.getStringOrDefault("type"));
    model.setIndex(cursor.getIntOrDefault("index"));
    model.setTpyId(cursor.getLongOrDefault("tpyId"));
    model.setCat(cursor.getIntOrDefault("cat"));
  }

  @Override
  public final boolean exists(LecturePage model, DatabaseWrapper wrapper) {
    // True when a row with the same id, scId and tpyId is present.
    return SQLite.selectCountOf()
    .from(LecturePage.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(LecturePage model) {
    // No single column is unique, so all three are combined. For example, id 3 with tpyId 1 and id
    // 3 with tpyId 2 under one scId are two pages.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    clause.and(tpyId.eq(model.getTpyId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `teLecturePages`(`id`,`scId`,`lectureId`,`type`,`index`,`tpyId`,`cat`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Safe to run when the table already exists. The three-column PRIMARY KEY rejects a second
    // plain insert of the same key.
    return "CREATE TABLE IF NOT EXISTS `teLecturePages`(`id` INTEGER, `scId` TEXT, `lectureId` INTEGER, `type` TEXT, `index` INTEGER, `tpyId` INTEGER, `cat` INTEGER, PRIMARY KEY(`id`, `scId`, `tpyId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `teLecturePages` WHERE `id`=? AND `scId`=? AND `tpyId`=?";
  }

  @Override
  public final String getTableName() {
    // Includes backticks so SQL text can use it as is.
    return "`teLecturePages`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `teLecturePages` SET `id`=?,`scId`=?,`lectureId`=?,`type`=?,`index`=?,`tpyId`=?,`cat`=? WHERE `id`=? AND `scId`=? AND `tpyId`=?";
  }
}
