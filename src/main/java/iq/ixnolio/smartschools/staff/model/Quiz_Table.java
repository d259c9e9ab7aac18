/*
 * Maps Quiz objects to and from rows of the tQuizzes SQLite table for DBFlow's ModelAdapter. The
 * static Property fields name each column for query building, and the bind methods copy model
 * values into ContentValues or prepared statements in one fixed column order. loadFromCursor reads
 * a row back into a model. id and scId together form a composite key, which drives the update,
 * delete and exists lookups. The column list, the placeholder SQL strings and the bind indices
 * must all stay in the same order.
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

public final class Quiz_Table extends ModelAdapter<Quiz> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(Quiz.class, "id");

  /**
   * Second half of the composite primary key, so the same id can appear once under each distinct
   * scId.
   */
  public static final Property<String> scId = new Property<String>(Quiz.class, "scId");

  public static final Property<String> title = new Property<String>(Quiz.class, "title");

  public static final Property<String> description = new Property<String>(Quiz.class, "description");

  public static final Property<Long> startDate = new Property<Long>(Quiz.class, "startDate");

  public static final Property<Long> endDate = new Property<Long>(Quiz.class, "endDate");

  public static final Property<Long> quizTime = new Property<Long>(Quiz.class, "quizTime");

  public static final Property<Float> maxDegree = new Property<Float>(Quiz.class, "maxDegree");

  public static final Property<Long> tpyId = new Property<Long>(Quiz.class, "tpyId");

  public static final Property<Boolean> finished = new Property<Boolean>(Quiz.class, "finished");

  public static final Property<Boolean> started = new Property<Boolean>(Quiz.class, "started");

  public static final Property<Boolean> randomDelivery = new Property<Boolean>(Quiz.class, "randomDelivery");

  public static final Property<Integer> singleChoiceCount = new Property<Integer>(Quiz.class, "singleChoiceCount");

  public static final Property<Integer> multiChoiceCount = new Property<Integer>(Quiz.class, "multiChoiceCount");

  public static final Property<Integer> textTypeCount = new Property<Integer>(Quiz.class, "textTypeCount");

  public static final Property<Integer> numberTypeCount = new Property<Integer>(Quiz.class, "numberTypeCount");

  public static final Property<Integer> fileTypeCount = new Property<Integer>(Quiz.class, "fileTypeCount");

  public static final Property<Integer> blankTypeCount = new Property<Integer>(Quiz.class, "blankTypeCount");

  /**
   * The order here matches the column order in the insert and update SQL and the bind positions 1
   * to 18, so adding or moving a column means changing all of them together.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, title, description, startDate, endDate, quizTime, maxDegree, tpyId, finished, started, randomDelivery, singleChoiceCount, multiChoiceCount, textTypeCount, numberTypeCount, fileTypeCount, blankTypeCount};

  public Quiz_Table(DatabaseDefinition definition) {
    super(definition);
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
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks only when they are missing, so both "title" and "`title`" reach
    // the same case below.
    name = QueryBuilder.quoteIfNeeded(name);
    switch (name) {
      case "`id`": {
        return id;
      }
      case "`scId`": {
        return scId;
      }
      case "`title`": {
        return title;
      }
      case "`description`": {
        return description;
      }
      case "`startDate`": {
        return startDate;
      }
      case "`endDate`": {
        return endDate;
      }
      case "`quizTime`": {
        return quizTime;
      }
      case "`maxDegree`": {
        return maxDegree;
      }
      case "`tpyId`": {
        return tpyId;
      }
      case "`finished`": {
        return finished;
      }
      case "`started`": {
        return started;
      }
      case "`randomDelivery`": {
        return randomDelivery;
      }
      case "`singleChoiceCount`": {
        return singleChoiceCount;
      }
      case "`multiChoiceCount`": {
        return multiChoiceCount;
      }
      case "`textTypeCount`": {
        return textTypeCount;
      }
      case "`numberTypeCount`": {
        return numberTypeCount;
      }
      case "`fileTypeCount`": {
        return fileTypeCount;
      }
      case "`blankTypeCount`": {
        return blankTypeCount;
      }
      // Any name that is not one of the eighteen columns, including a misspelling, lands here
      // instead of returning null.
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
  public final void bindToInsertValues(ContentValues values,
      Quiz model) {
    // ContentValues keys are the backticked column names used in the SQL strings.
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`title`", model.getTitle());
    values.put("`description`", model.getDescription());
    values.put("`startDate`", model.getStartDate());
    values.put("`endDate`", model.getEndDate());
    values.put("`quizTime`", model.getQuizTime());
    values.put("`maxDegree`", model.getMaxDegree());
    values.put("`tpyId`", model.getTpyId());
    // The schema declares these flags as INTEGER, so true is stored as 1 and false as 0.
    values.put("`finished`", model.isFinished() ? 1 : 0);
    values.put("`started`", model.isStarted() ? 1 : 0);
    values.put("`randomDelivery`", model.isRandomDelivery() ? 1 : 0);
    values.put("`singleChoiceCount`", model.getSingleChoiceCount());
    values.put("`multiChoiceCount`", model.getMultiChoiceCount());
    values.put("`textTypeCount`", model.getTextTypeCount());
    values.put("`numberTypeCount`", model.getNumberTypeCount());
    values.put("`fileTypeCount`", model.getFileTypeCount());
    values.put("`blankTypeCount`", model.getBlankTypeCount());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Quiz model,
      int start) {
    // start shifts every index so the values can sit after other parameters. With start 0, id
    // binds to 1 and blankTypeCount to 18, matching the 18 placeholders of
    // getCompiledStatementQuery.
    statement.bindLong(1 + start, model.id);
    // The text columns use bindStringOrNull so that a null field is written as SQL NULL.
    statement.bindStringOrNull(2 + start, model.scId);
    statement.bindStringOrNull(3 + start, model.getTitle());
    statement.bindStringOrNull(4 + start, model.getDescription());
    statement.bindLong(5 + start, model.getStartDate());
    statement.bindLong(6 + start, model.getEndDate());
    statement.bindLong(7 + start, model.getQuizTime());
    // The float maxDegree is widened to double for the REAL column.
    statement.bindDouble(8 + start, model.getMaxDegree());
    statement.bindLong(9 + start, model.getTpyId());
    statement.bindLong(10 + start, model.isFinished() ? 1L : 0L);
    statement.bindLong(11 + start, model.isStarted() ? 1L : 0L);
    statement.bindLong(12 + start, model.isRandomDelivery() ? 1L : 0L);
    statement.bindLong(13 + start, model.getSingleChoiceCount());
    statement.bindLong(14 + start, model.getMultiChoiceCount());
    statement.bindLong(15 + start, model.getTextTypeCount());
    statement.bindLong(16 + start, model.getNumberTypeCount());
    statement.bindLong(17 + start, model.getFileTypeCount());
    statement.bindLong(18 + start, model.getBlankTypeCount());
  }

  /**
   * Positions 1 to 18 fill the SET list in the same order as the insert. Positions 19 and 20 fill
   * the WHERE clause of getUpdateStatementQuery.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Quiz model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.getTitle());
    statement.bindStringOrNull(4, model.getDescription());
    statement.bindLong(5, model.getStartDate());
    statement.bindLong(6, model.getEndDate());
    statement.bindLong(7, model.getQuizTime());
    statement.bindDouble(8, model.getMaxDegree());
    statement.bindLong(9, model.getTpyId());
    statement.bindLong(10, model.isFinished() ? 1L : 0L);
    statement.bindLong(11, model.isStarted() ? 1L : 0L);
    statement.bindLong(12, model.isRandomDelivery() ? 1L : 0L);
    statement.bindLong(13, model.getSingleChoiceCount());
    statement.bindLong(14, model.getMultiChoiceCount());
    statement.bindLong(15, model.getTextTypeCount());
    statement.bindLong(16, model.getNumberTypeCount());
    statement.bindLong(17, model.getFileTypeCount());
    statement.bindLong(18, model.getBlankTypeCount());
    // The WHERE key is taken from the same model fields that were just written in SET. If a
    // model's id or scId is changed, the update therefore targets a row with the new key instead
    // of re-keying the old row.
    statement.bindLong(19, model.id);
    statement.bindStringOrNull(20, model.scId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Quiz model) {
    // Binds only the two key parts, matching the two placeholders in getDeleteStatementQuery.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Quiz model) {
    // The OrDefault getters fall back to a default when the column is absent from the cursor or
    // NULL. This lets partial projections load without error.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setStartDate(cursor.getLongOrDefault("startDate"));
    model.setEndDate(cursor.getLongOrDefault("endDate"));
    model.setQuizTime(cursor.getLongOrDefault("quizTime"));
    model.setMaxDegree(cursor.getFloatOrDefault("maxDegree"));
    model.setTpyId(cursor.getLongOrDefault("tpyId"));
    // Booleans are read by index by hand: -1 means the column is not in the cursor. Either that or
    // NULL leaves the flag false.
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
    int index_randomDelivery = cursor.getColumnIndex("randomDelivery");
    if(index_randomDelivery != -1 && !cursor.isNull(index_randomDelivery)) {
      model.setRandomDelivery(cursor.getBoolean(index_randomDelivery));
    } else {
      model.setRandomDelivery(false);
    }
    model.setSingleChoiceCount(cursor.getIntOrDefault("singleChoiceCount"));
    model.setMultiChoiceCount(cursor.getIntOrDefault("multiChoiceCount"));
    model.setTextTypeCount(cursor.getIntOrDefault("textTypeCount"));
    model.setNumberTypeCount(cursor.getIntOrDefault("numberTypeCount"));
    model.setFileTypeCount(cursor.getIntOrDefault("fileTypeCount"));
    model.setBlankTypeCount(cursor.getIntOrDefault("blankTypeCount"));
  }

  @Override
  public final boolean exists(Quiz model, DatabaseWrapper wrapper) {
    // Counts rows in the quiz table that match both key parts of this model, using the same clause
    // as the update and delete paths.
    return SQLite.selectCountOf()
    .from(Quiz.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Quiz model) {
    // Both key conditions are joined with AND, so a row must match id and scId to count as this
    // model.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Column order and the 18 placeholders line up with bindToInsertStatement when start is 0.
    return "INSERT INTO `tQuizzes`(`id`,`scId`,`title`,`description`,`startDate`,`endDate`,`quizTime`,`maxDegree`,`tpyId`,`finished`,`started`,`randomDelivery`,`singleChoiceCount`,`multiChoiceCount`,`textTypeCount`,`numberTypeCount`,`fileTypeCount`,`blankTypeCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes the statement harmless to run again on an existing database. The
    // composite PRIMARY KEY(id, scId) enforces uniqueness only for the pair, not for id alone.
    return "CREATE TABLE IF NOT EXISTS `tQuizzes`(`id` INTEGER, `scId` TEXT, `title` TEXT, `description` TEXT, `startDate` INTEGER, `endDate` INTEGER, `quizTime` INTEGER, `maxDegree` REAL, `tpyId` INTEGER, `finished` INTEGER, `started` INTEGER, `randomDelivery` INTEGER, `singleChoiceCount` INTEGER, `multiChoiceCount` INTEGER, `textTypeCount` INTEGER, `numberTypeCount` INTEGER, `fileTypeCount` INTEGER, `blankTypeCount` INTEGER, PRIMARY KEY(`id`, `scId`)" + ")";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Its two placeholders are filled by bindToDeleteStatement, with id first and scId second.
    return "DELETE FROM `tQuizzes` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getTableName() {
    // Returned with backticks, in the same quoted form the SQL strings above use.
    return "`tQuizzes`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Twenty placeholders in all: eighteen SET values followed by the two-part key, matching
    // bindToUpdateStatement.
    return "UPDATE `tQuizzes` SET `id`=?,`scId`=?,`title`=?,`description`=?,`startDate`=?,`endDate`=?,`quizTime`=?,`maxDegree`=?,`tpyId`=?,`finished`=?,`started`=?,`randomDelivery`=?,`singleChoiceCount`=?,`multiChoiceCount`=?,`textTypeCount`=?,`numberTypeCount`=?,`fileTypeCount`=?,`blankTypeCount`=? WHERE `id`=? AND `scId`=?";
  }
}
