/*
 * Stores LecturePageYoutube objects in the SQLite table teLectureYoutube through DBFlow's
 * ModelAdapter. The columns are the same as the other lecture page tables plus a videoLink text
 * column in third place, which moves every later column one position along. The composite key id,
 * scId and tpyId identifies a row for existence checks, updates and deletes. The property list,
 * the SQL strings, the binders and loadFromCursor all follow one column order and must be edited
 * together.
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

public final class LecturePageYoutube_Table extends ModelAdapter<LecturePageYoutube> {
  /**
   * Primary Key Container for: {@link LecturePageYoutube}. Used to reference properties in queries.
   */
  public final static Property<Long> id = new  Property<Long>(LecturePageYoutube.class,"id");
  /**
   * See: {@link #id}
   */
  public final static Property<String> scId = new  Property<String>(LecturePageYoutube.class,"scId");
  /**
   * {@link LecturePageYoutube#videoLink}
   */
  public final static Property<String> videoLink = new  Property<String>(LecturePageYoutube.class,"videoLink");
  /**
   * {@link LecturePageYoutube#lectureId}
   */
  public final static Property<Long> lectureId = new  Property<Long>(LecturePageYoutube.class,"lectureId");
  /**
   * {@link LecturePageYoutube#type}
   */
  public final static Property<String> type = new  Property<String>(LecturePageYoutube.class,"type");
  /**
   * {@link LecturePageYoutube#index}
   */
  public final static Property<Integer> index = new  Property<Integer>(LecturePageYoutube.class,"index");
  /**
   * {@link LecturePageYoutube#tpyId}
   */
  public final static Property<Long> tpyId = new  Property<Long>(LecturePageYoutube.class,"tpyId");
  /**
   * {@link LecturePageYoutube#cat}
   */
  public final static Property<Integer> cat = new  Property<Integer>(LecturePageYoutube.class,"cat");

  /**
   * Rerpresents argument "*", if no other arguments are set. Only useful for {@link SQLite#select(IProperty[])}.
   */
  public final static IProperty[] ALL_COLUMN_PROPERTIES =  { id,scId,videoLink,lectureId,type,index,tpyId,cat};

  public LecturePageYoutube_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);

  }

  @Override
  public final Class<LecturePageYoutube> getModelClass() {
    return LecturePageYoutube.class;
  }

  @Override
  public final LecturePageYoutube newInstance() {
    return new LecturePageYoutube();
  }

  @Override
  public final  Property getProperty(String name) {
    // The name is backtick-quoted before matching, so "videoLink" and "`videoLink`" both return
    // the videoLink property. Unknown names throw IllegalArgumentException rather than giving
    // null, which catches a column passed to the wrong table.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`scId`": {
        return scId;
      }
      case "`videoLink`": {
        return videoLink;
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
    // Hands out the static array itself rather than a copy.
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      LecturePageYoutube model) {
    // Quoted keys match the table's column names. A null videoLink, scId or type is stored as SQL
    // NULL.
    values.put("`id`", model.id);

    values.put("`scId`", model.scId);

    values.put("`videoLink`", model.getVideoLink());

    values.put("`lectureId`", model.getLectureId());

    values.put("`type`", model.getType());

    values.put("`index`", model.getIndex());

    values.put("`tpyId`", model.getTpyId());

    values.put("`cat`", model.getCat());

  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      LecturePageYoutube model, int start) {
    // The offset start lets callers put these eight values after earlier placeholders. With start
    // 0, videoLink takes slot 3 and cat slot 8, matching the eight ? marks in
    // getCompiledStatementQuery.
    statement.bindLong(1 + start, model.id);

    statement.bindStringOrNull(2 + start, model.scId);

    // Binds SQL NULL for a null link, so a page without a video can still be inserted.
    statement.bindStringOrNull(3 + start, model.getVideoLink());

    statement.bindLong(4 + start, model.getLectureId());

    statement.bindStringOrNull(5 + start, model.getType());

    statement.bindLong(6 + start, model.getIndex());

    statement.bindLong(7 + start, model.getTpyId());

    statement.bindLong(8 + start, model.getCat());

  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      LecturePageYoutube model) {
    // Slots 1 to 8 follow the SET order of getUpdateStatementQuery, with videoLink third.
    statement.bindLong(1, model.id);

    statement.bindStringOrNull(2, model.scId);

    statement.bindStringOrNull(3, model.getVideoLink());

    statement.bindLong(4, model.getLectureId());

    statement.bindStringOrNull(5, model.getType());

    statement.bindLong(6, model.getIndex());

    statement.bindLong(7, model.getTpyId());

    statement.bindLong(8, model.getCat());

    // Slots 9 to 11 are the WHERE key. They are three slots later here than in the seven-column
    // slide and page tables because of videoLink. The key comes from the same model as the new
    // values, so the update only touches the row that already has this model's key.
    statement.bindLong(9, model.id);

    statement.bindStringOrNull(10, model.scId);

    statement.bindLong(11, model.getTpyId());

  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      LecturePageYoutube model) {
    // Same key order as getDeleteStatementQuery: id, scId, tpyId.
    statement.bindLong(1, model.id);

    statement.bindStringOrNull(2, model.scId);

    statement.bindLong(3, model.getTpyId());

  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, LecturePageYoutube model) {
    // Columns are read by name, so their order in the cursor does not matter. A missing or NULL
    // column yields the getter's default value.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setVideoLink(cursor.getStringOrDefault("videoLink"));
    model.setLectureId(cursor.getLongOrDefault("lectureId"));
    model.setType(cursor.getStringOrDefault("type"));
    model.setIndex(cursor.getIntOrDefault("index"));
    model.setTpyId(cursor.getLongOrDefault("tpyId"));
    model.setCat(cursor.getIntOrDefault("cat"));
  }

  @Override
  public final boolean exists(LecturePageYoutube model, DatabaseWrapper wrapper) {
    // Counts rows matching the model's full key; any count above zero means the row exists.
    return SQLite.selectCountOf()
    .from(LecturePageYoutube.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(LecturePageYoutube model) {
    // Combines id, scId and tpyId with AND, because only the three together are unique. Two videos
    // with id 7 and the same scId but different tpyId are separate rows.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    clause.and(tpyId.eq(model.getTpyId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `teLectureYoutube`(`id`,`scId`,`videoLink`,`lectureId`,`type`,`index`,`tpyId`,`cat`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Creating is a no-op if the table exists. Repeating a key combination in a plain insert
    // breaks the PRIMARY KEY and makes the insert fail.
    return "CREATE TABLE IF NOT EXISTS `teLectureYoutube`(`id` INTEGER, `scId` TEXT, `videoLink` TEXT, `lectureId` INTEGER, `type` TEXT, `index` INTEGER, `tpyId` INTEGER, `cat` INTEGER, PRIMARY KEY(`id`, `scId`, `tpyId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `teLectureYoutube` WHERE `id`=? AND `scId`=? AND `tpyId`=?";
  }

  @Override
  public final String getTableName() {
    // Comes back quoted, ready to splice into SQL.
    return "`teLectureYoutube`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `teLectureYoutube` SET `id`=?,`scId`=?,`videoLink`=?,`lectureId`=?,`type`=?,`index`=?,`tpyId`=?,`cat`=? WHERE `id`=? AND `scId`=? AND `tpyId`=?";
  }
}
