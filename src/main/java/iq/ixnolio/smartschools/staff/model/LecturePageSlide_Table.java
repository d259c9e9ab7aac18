/*
 * Maps LecturePageSlide objects to and from rows of the SQLite table teLectureSlides through
 * DBFlow's ModelAdapter. It supplies the column properties, the SQL strings, and the binders that
 * fill each statement's placeholders. A row is identified by the composite key id, scId and tpyId,
 * always in that order, in getPrimaryConditionClause, the delete statement and the WHERE part of
 * the update. The binders are positional, so adding or reordering a column means changing the
 * property list, every SQL string, every binder and loadFromCursor together.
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

public final class LecturePageSlide_Table extends ModelAdapter<LecturePageSlide> {
  /**
   * Primary Key Container for: {@link LecturePageSlide}. Used to reference properties in queries.
   */
  public final static Property<Long> id = new  Property<Long>(LecturePageSlide.class,"id");
  /**
   * See: {@link #id}
   */
  public final static Property<String> scId = new  Property<String>(LecturePageSlide.class,"scId");
  /**
   * {@link LecturePageSlide#lectureId}
   */
  public final static Property<Long> lectureId = new  Property<Long>(LecturePageSlide.class,"lectureId");
  /**
   * {@link LecturePageSlide#type}
   */
  public final static Property<String> type = new  Property<String>(LecturePageSlide.class,"type");
  /**
   * {@link LecturePageSlide#index}
   */
  public final static Property<Integer> index = new  Property<Integer>(LecturePageSlide.class,"index");
  /**
   * {@link LecturePageSlide#tpyId}
   */
  public final static Property<Long> tpyId = new  Property<Long>(LecturePageSlide.class,"tpyId");
  /**
   * {@link LecturePageSlide#cat}
   */
  public final static Property<Integer> cat = new  Property<Integer>(LecturePageSlide.class,"cat");

  /**
   * Rerpresents argument "*", if no other arguments are set. Only useful for {@link SQLite#select(IProperty[])}.
   */
  public final static IProperty[] ALL_COLUMN_PROPERTIES =  { id,scId,lectureId,type,index,tpyId,cat};

  public LecturePageSlide_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);

  }

  @Override
  public final Class<LecturePageSlide> getModelClass() {
    return LecturePageSlide.class;
  }

  @Override
  public final LecturePageSlide newInstance() {
    return new LecturePageSlide();
  }

  @Override
  public final  Property getProperty(String name) {
    // quoteIfNeeded adds backticks when they are missing, so both "index" and "`index`" reach the
    // "`index`" case. A name that is not one of these seven columns, such as a column from another
    // table, throws IllegalArgumentException instead of returning null.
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
    // Returns the shared static array itself, so writing into the result changes the column list
    // for every later caller.
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      LecturePageSlide model) {
    // Keys carry the same backticks as the columns in getCreationQuery, which `index` needs
    // because INDEX is an SQL keyword.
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
      LecturePageSlide model, int start) {
    // Every position is shifted by start so this row's values can follow other placeholders. With
    // start 0, id lands on placeholder 1 and cat on 7, matching the seven ? marks of
    // getCompiledStatementQuery. bindStringOrNull binds SQL NULL when scId or type is null.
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
      LecturePageSlide model) {
    // Placeholders 1 to 7 fill the SET list in the column order of getUpdateStatementQuery.
    statement.bindLong(1, model.id);

    statement.bindStringOrNull(2, model.scId);

    statement.bindLong(3, model.getLectureId());

    statement.bindStringOrNull(4, model.getType());

    statement.bindLong(5, model.getIndex());

    statement.bindLong(6, model.getTpyId());

    statement.bindLong(7, model.getCat());

    // Placeholders 8 to 10 fill the WHERE clause with id, scId and tpyId from the same model. As a
    // result, the update rewrites only the row whose key already equals the model's. Changing a
    // key field on the model aims the update at a different row rather than renaming the old one.
    statement.bindLong(8, model.id);

    statement.bindStringOrNull(9, model.scId);

    statement.bindLong(10, model.getTpyId());

  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      LecturePageSlide model) {
    // Binds the key in the order of getDeleteStatementQuery's WHERE clause: id, scId, tpyId.
    statement.bindLong(1, model.id);

    statement.bindStringOrNull(2, model.scId);

    statement.bindLong(3, model.getTpyId());

  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, LecturePageSlide model) {
    // Columns are looked up by name, so the cursor's column order does not matter. The OrDefault
    // getters give a default value where a column is missing or NULL.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setLectureId(cursor.getLongOrDefault("lectureId"));
    model.setType(cursor.getStringOrDefault("type"));
    model.setIndex(cursor.getIntOrDefault("index"));
    model.setTpyId(cursor.getLongOrDefault("tpyId"));
    model.setCat(cursor.getIntOrDefault("cat"));
  }

  @Override
  public final boolean exists(LecturePageSlide model, DatabaseWrapper wrapper) {
    // True when at least one row matches all three key columns of the model.
    return SQLite.selectCountOf()
    .from(LecturePageSlide.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(LecturePageSlide model) {
    // All three conditions are needed because none of them alone is the key. For example, rows
    // with id 5 and scId "a" but tpyId 1 and 2 are two different slides.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    clause.and(tpyId.eq(model.getTpyId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `teLectureSlides`(`id`,`scId`,`lectureId`,`type`,`index`,`tpyId`,`cat`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run against a database that already has the table. The composite
    // PRIMARY KEY makes a plain insert of an existing id, scId and tpyId combination fail with a
    // constraint error.
    return "CREATE TABLE IF NOT EXISTS `teLectureSlides`(`id` INTEGER, `scId` TEXT, `lectureId` INTEGER, `type` TEXT, `index` INTEGER, `tpyId` INTEGER, `cat` INTEGER, PRIMARY KEY(`id`, `scId`, `tpyId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `teLectureSlides` WHERE `id`=? AND `scId`=? AND `tpyId`=?";
  }

  @Override
  public final String getTableName() {
    // Returned with backticks so it can be placed straight into SQL text.
    return "`teLectureSlides`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `teLectureSlides` SET `id`=?,`scId`=?,`lectureId`=?,`type`=?,`index`=?,`tpyId`=?,`cat`=? WHERE `id`=? AND `scId`=? AND `tpyId`=?";
  }
}
