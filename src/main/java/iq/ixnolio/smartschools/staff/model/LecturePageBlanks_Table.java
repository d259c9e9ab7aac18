/*
 * Maps LecturePageBlanks objects to and from rows of the teLectureBlanks SQLite table through
 * DBFlow's ModelAdapter, with no foreign keys. Bind methods copy fields into statement parameters
 * in the fixed order of the INSERT column list, and loadFromCursor reads a row back into a model.
 * Rows are keyed by id, scId and tpyId, which the primary clause, the update WHERE and the delete
 * statement share. The showResults flag is stored as an INTEGER 1 or 0, and the items list has no
 * column here.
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

public final class LecturePageBlanks_Table extends ModelAdapter<LecturePageBlanks> {
  public static final Property<Long> id = new Property<>(LecturePageBlanks.class, "id");

  public static final Property<String> scId = new Property<>(LecturePageBlanks.class, "scId");

  public static final Property<String> content = new Property<>(LecturePageBlanks.class, "content");

  public static final Property<Boolean> showResults = new Property<>(LecturePageBlanks.class, "showResults");

  public static final Property<Long> lectureId = new Property<>(LecturePageBlanks.class, "lectureId");

  public static final Property<String> type = new Property<>(LecturePageBlanks.class, "type");

  public static final Property<Integer> index = new Property<>(LecturePageBlanks.class, "index");

  public static final Property<Long> tpyId = new Property<>(LecturePageBlanks.class, "tpyId");

  public static final Property<Integer> cat = new Property<>(LecturePageBlanks.class, "cat");

  /**
   * Order matches the INSERT column list and the creation query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,content,showResults,lectureId,type,index,tpyId,cat};

  public LecturePageBlanks_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<LecturePageBlanks> getModelClass() {
    return LecturePageBlanks.class;
  }

  @Override
  public final LecturePageBlanks newInstance() {
    return new LecturePageBlanks();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks to a bare name so "content" and "`content`" match alike;
    // unknown names throw.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`scId`": {
        return scId;
      }
      case "`content`": {
        return content;
      }
      case "`showResults`": {
        return showResults;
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
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, LecturePageBlanks model) {
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`content`", model.getContent());
    // The boolean is written as 1 for true and 0 for false, matching the INTEGER column type.
    values.put("`showResults`", model.isShowResults() ? 1 : 0);
    values.put("`lectureId`", model.getLectureId());
    values.put("`type`", model.getType());
    values.put("`index`", model.getIndex());
    values.put("`tpyId`", model.getTpyId());
    values.put("`cat`", model.getCat());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, LecturePageBlanks model,
      int start) {
    // Positions follow getCompiledStatementQuery shifted by start; with start 0, id binds to 1,
    // showResults to 4 and cat to 9.
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId);
    statement.bindStringOrNull(3 + start, model.getContent());
    statement.bindLong(4 + start, model.isShowResults() ? 1L : 0L);
    statement.bindLong(5 + start, model.getLectureId());
    statement.bindStringOrNull(6 + start, model.getType());
    statement.bindLong(7 + start, model.getIndex());
    statement.bindLong(8 + start, model.getTpyId());
    statement.bindLong(9 + start, model.getCat());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, LecturePageBlanks model) {
    // Parameters 1 to 9 fill the SET list and 10 to 12 fill the WHERE clause with the model's
    // current id, scId and tpyId.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.getContent());
    statement.bindLong(4, model.isShowResults() ? 1L : 0L);
    statement.bindLong(5, model.getLectureId());
    statement.bindStringOrNull(6, model.getType());
    statement.bindLong(7, model.getIndex());
    statement.bindLong(8, model.getTpyId());
    statement.bindLong(9, model.getCat());
    statement.bindLong(10, model.id);
    statement.bindStringOrNull(11, model.scId);
    statement.bindLong(12, model.getTpyId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, LecturePageBlanks model) {
    // Binds the three key columns in the order of the placeholders in getDeleteStatementQuery.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindLong(3, model.getTpyId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, LecturePageBlanks model) {
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setContent(cursor.getStringOrDefault("content"));
    // A missing column or a NULL value both load as false, so rows written without the flag read
    // as not showing results.
    int index_showResults = cursor.getColumnIndex("showResults");
    if(index_showResults != -1 && !cursor.isNull(index_showResults)) {
      // Reads the stored integer back as a boolean, the reverse of the 1 or 0 written by the bind
      // methods.
      model.setShowResults(cursor.getBoolean(index_showResults));
    } else {
      model.setShowResults(false);
    }
    model.setLectureId(cursor.getLongOrDefault("lectureId"));
    model.setType(cursor.getStringOrDefault("type"));
    model.setIndex(cursor.getIntOrDefault("index"));
    model.setTpyId(cursor.getLongOrDefault("tpyId"));
    model.setCat(cursor.getIntOrDefault("cat"));
  }

  @Override
  public final boolean exists(LecturePageBlanks model, DatabaseWrapper wrapper) {
    // Counts rows matching the model's key, so the answer is true when a row with the same id,
    // scId and tpyId is found.
    return SQLite.selectCountOf()
    .from(LecturePageBlanks.class)
    .where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(LecturePageBlanks model) {
    // Same three key columns as the update and delete WHERE clauses; a change to the key must be
    // made in all of them.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    clause.and(tpyId.eq(model.getTpyId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `teLectureBlanks`(`id`,`scId`,`content`,`showResults`,`lectureId`,`type`,`index`,`tpyId`,`cat`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The primary key spans id, scId and tpyId, so two pages with the same id but different scId
    // or tpyId are separate rows.
    return "CREATE TABLE IF NOT EXISTS `teLectureBlanks`(`id` INTEGER, `scId` TEXT, `content` TEXT, `showResults` INTEGER, `lectureId` INTEGER, `type` TEXT, `index` INTEGER, `tpyId` INTEGER, `cat` INTEGER, PRIMARY KEY(`id`, `scId`, `tpyId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `teLectureBlanks` WHERE `id`=? AND `scId`=? AND `tpyId`=?";
  }

  @Override
  public final String getTableName() {
    return "`teLectureBlanks`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `teLectureBlanks` SET `id`=?,`scId`=?,`content`=?,`showResults`=?,`lectureId`=?,`type`=?,`index`=?,`tpyId`=?,`cat`=? WHERE `id`=? AND `scId`=? AND `tpyId`=?";
  }
}
