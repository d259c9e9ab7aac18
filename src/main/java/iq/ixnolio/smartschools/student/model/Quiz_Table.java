/*
 * Maps Quiz objects to and from the `Quiz` SQLite table for DBFlow. The static properties name
 * each column for building queries, and the bind methods copy model values into insert, update and
 * delete statements. loadFromCursor copies a result row back into a model. The table key is the
 * combination of id, scId and spyId, and those three values drive getPrimaryConditionClause,
 * exists, the delete statement and the WHERE part of the update statement. Each bind method must
 * bind in the same column order as its matching SQL string, so adding a column means editing the
 * property list, both strings, each binder and the cursor loader together.
 */
package iq.ixnolio.smartschools.student.model;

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

public final class Quiz_Table extends ModelAdapter<Quiz> {
  public static final Property<Long> id = new Property<>(Quiz.class, "id");

  public static final Property<String> scId = new Property<>(Quiz.class, "scId");

  public static final Property<String> title = new Property<>(Quiz.class, "title");

  public static final Property<String> description = new Property<>(Quiz.class, "description");

  public static final Property<Long> startDate = new Property<>(Quiz.class, "startDate");

  public static final Property<Long> endDate = new Property<>(Quiz.class, "endDate");

  public static final Property<Long> quizTime = new Property<>(Quiz.class, "quizTime");

  public static final Property<Float> maxDegree = new Property<>(Quiz.class, "maxDegree");

  public static final Property<Long> spyId = new Property<>(Quiz.class, "spyId");

  public static final Property<Boolean> finished = new Property<>(Quiz.class, "finished");

  public static final Property<Boolean> started = new Property<>(Quiz.class, "started");

  public static final Property<Float> degree = new Property<>(Quiz.class, "degree");

  public static final Property<Boolean> seen = new Property<>(Quiz.class, "seen");

  /**
   * The order here matches the column order of the insert, update and create SQL, and
   * getAllColumnProperties hands out this same shared array.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, title, description, startDate, endDate, quizTime, maxDegree, spyId, finished, started, degree, seen};

  public Quiz_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Quiz> getModelClass() {
    return Quiz.class;
  }

  @Override
  public final Quiz newInstance() {
    return new Quiz();
  }

  @Override
  public final Property getProperty(String $name) {
    // Quoting first lets callers pass either a bare or a backticked name: "title" and "`title`"
    // both become "`title`" and return the title property. Any name not in the switch, including a
    // column of another table, throws IllegalArgumentException.
    $name = QueryBuilder.quoteIfNeeded($name);
    switch ($name) {
      case "`spyId`":
        return spyId;
      case "`title`":
        return title;
      case "`scId`":
        return scId;
      case "`seen`":
        return seen;
      case "`finished`":
        return finished;
      case "`started`":
        return started;
      case "`description`":
        return description;
      case "`endDate`":
        return endDate;
      case "`id`":
        return id;
      case "`quizTime`":
        return quizTime;
      case "`degree`":
        return degree;
      case "`startDate`":
        return startDate;
      case "`maxDegree`":
        return maxDegree;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Quiz model) {
    // Keys are backticked column names. Booleans go in as 1 or 0 because the table stores them in
    // INTEGER columns, which cursor.getBoolean in loadFromCursor reads back.
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`title`", model.getTitle());
    values.put("`description`", model.getDescription());
    values.put("`startDate`", model.getStartDate());
    values.put("`endDate`", model.getEndDate());
    values.put("`quizTime`", model.getQuizTime());
    values.put("`maxDegree`", model.getMaxDegree());
    values.put("`spyId`", model.getSpyId());
    values.put("`finished`", model.isFinished() ? 1 : 0);
    values.put("`started`", model.isStarted() ? 1 : 0);
    values.put("`degree`", model.getDegree());

    values.put("`seen`", model.isSeen() ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Quiz model, int start) {
    // Positions are offset by start so this binding can follow other parameters. With start 0 the
    // values fill placeholders 1 to 13 in the column order of getCompiledStatementQuery. Floats
    // are bound as doubles because their columns are REAL.
    statement.bindLong(start + 1, model.id);
    statement.bindStringOrNull(start + 2, model.scId);
    statement.bindStringOrNull(start + 3, model.getTitle());
    statement.bindStringOrNull(start + 4, model.getDescription());
    statement.bindLong(start + 5, model.getStartDate());
    statement.bindLong(start + 6, model.getEndDate());
    statement.bindLong(start + 7, model.getQuizTime());
    statement.bindDouble(start + 8, model.getMaxDegree());
    statement.bindLong(start + 9, model.getSpyId());
    statement.bindLong(start + 10, model.isFinished() ? 1 : 0);
    statement.bindLong(start + 11, model.isStarted() ? 1 : 0);
    statement.bindDouble(start + 12, model.getDegree());
    statement.bindLong(start + 13, model.isSeen() ? 1 : 0);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Quiz model) {
    // Placeholders 1 to 13 fill the SET list, then 14 to 16 fill the WHERE key. Both use the
    // model's current id, scId and spyId, so the statement only reaches the row whose key already
    // equals those values. For id 5, scId "a" and spyId 7 it rewrites the row keyed (5, "a", 7)
    // and leaves that key as it was.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.getTitle());
    statement.bindStringOrNull(4, model.getDescription());
    statement.bindLong(5, model.getStartDate());
    statement.bindLong(6, model.getEndDate());
    statement.bindLong(7, model.getQuizTime());
    statement.bindDouble(8, model.getMaxDegree());
    statement.bindLong(9, model.getSpyId());
    statement.bindLong(10, model.isFinished() ? 1 : 0);
    statement.bindLong(11, model.isStarted() ? 1 : 0);
    statement.bindDouble(12, model.getDegree());
    statement.bindLong(13, model.isSeen() ? 1 : 0);
    statement.bindLong(14, model.id);
    statement.bindStringOrNull(15, model.scId);
    statement.bindLong(16, model.getSpyId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Quiz model) {
    // Binds the three key values in the order of getDeleteStatementQuery: id, scId, then spyId.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindLong(3, model.getSpyId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Quiz model) {
    // Numeric and text columns use the OrDefault readers, which fall back to the library default
    // when the column is absent from the cursor or holds NULL, so a partial projection still
    // loads.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setStartDate(cursor.getLongOrDefault("startDate"));
    model.setEndDate(cursor.getLongOrDefault("endDate"));
    model.setQuizTime(cursor.getLongOrDefault("quizTime"));
    model.setMaxDegree(cursor.getFloatOrDefault("maxDegree"));
    model.setSpyId(cursor.getLongOrDefault("spyId"));
    // Booleans get an explicit check: a column missing from the cursor (index -1) or a NULL value
    // leaves the flag false rather than failing.
    int index_finished = cursor.getColumnIndex("finished");
    if(index_finished != -1 && !cursor.isNull(index_finished)) {
      model.setFinished(cursor.getBoolean(index_finished));
    } else {
      model.setFinished(false);
    }
    int index_started = cursor.getColumnIndex("started");
    if(index_started != -1 && !cursor.isNull(index_started)) {
      model.setStarted(cursor.getBoolean(index_started));
    } else {
      model.setStarted(false);
    }
    model.setDegree(cursor.getFloatOrDefault("degree"));
    int index_seen = cursor.getColumnIndex("seen");
    if(index_seen != -1 && !cursor.isNull(index_seen)) {
      model.setSeen(cursor.getBoolean(index_seen));
    } else {
      model.setSeen(false);
    }
  }

  @Override
  public final boolean exists(Quiz model, DatabaseWrapper wrapper) {
    // Counts the rows matching the full three-part key and returns true when at least one matches.
    return SQLite.selectCountOf()
    .from(Quiz.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Quiz model) {
    // Ands together equality tests on id, scId and spyId, the same columns as the table's PRIMARY
    // KEY, so it matches at most one row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    clause.and(spyId.eq(model.getSpyId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Quiz`(`id`,`scId`,`title`,`description`,`startDate`,`endDate`,`quizTime`,`maxDegree`,`spyId`,`finished`,`started`,`degree`,`seen`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Because of IF NOT EXISTS, running this when the table is already present does nothing. With
    // the composite primary key, two quizzes may share an id as long as scId or spyId differs.
    return "CREATE TABLE IF NOT EXISTS `Quiz`(`id` INTEGER, `scId` TEXT, `title` TEXT, `description` TEXT, `startDate` INTEGER, `endDate` INTEGER, `quizTime` INTEGER, `maxDegree` REAL, `spyId` INTEGER, `finished` INTEGER, `started` INTEGER, `degree` REAL, `seen` INTEGER, PRIMARY KEY(`id`, `scId`, `spyId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Quiz` WHERE `id`=? AND `scId`=? AND `spyId`=?";
  }

  @Override
  public final String getTableName() {
    return "`Quiz`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Quiz` SET `id`=?,`scId`=?,`title`=?,`description`=?,`startDate`=?,`endDate`=?,`quizTime`=?,`maxDegree`=?,`spyId`=?,`finished`=?,`started`=?,`degree`=?,`seen`=? WHERE `id`=? AND `scId`=? AND `spyId`=?";
  }
}
