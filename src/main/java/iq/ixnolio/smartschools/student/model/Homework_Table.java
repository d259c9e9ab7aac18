/*
 * Maps Homework objects to and from rows of the Homework SQLite table for DBFlow's ModelAdapter.
 * The static Property fields name the thirteen columns for query building. The bind methods copy
 * model values into ContentValues or positional statement parameters, in the same column order as
 * the SQL strings further down, and loadFromCursor copies a row back into a model. Rows are keyed
 * by the pair id and scId, and the delete, update and exists paths all match on that pair.
 * Booleans travel as 1 or 0 in INTEGER columns.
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

public final class Homework_Table extends ModelAdapter<Homework> {

  public static final Property<Long> id =
      new Property<>(Homework.class, "id");

  public static final Property<String> scId =
      new Property<>(Homework.class, "scId");

  public static final Property<Long> spyId =
      new Property<>(Homework.class, "spyId");

  public static final Property<Long> tpyId =
      new Property<>(Homework.class, "tpyId");

  public static final Property<Long> classId =
      new Property<>(Homework.class, "classId");

  public static final Property<Long> courseId =
      new Property<>(Homework.class, "courseId");

  public static final Property<String> courseName =
      new Property<>(Homework.class, "courseName");

  public static final Property<Long> date =
      new Property<>(Homework.class, "date");

  public static final Property<Long> expireDate =
      new Property<>(Homework.class, "expireDate");

  public static final Property<String> title =
      new Property<>(Homework.class, "title");

  public static final Property<String> content =
      new Property<>(Homework.class, "content");

  public static final Property<Boolean> isActive =
      new Property<>(Homework.class, "isActive");

  public static final Property<Boolean> autoLock =
      new Property<>(Homework.class, "autoLock");

  /**
   * Lists the thirteen columns in the column order of the CREATE and INSERT strings.
   * getAllColumnProperties returns this same array object, so a caller that writes into it changes
   * it for every later caller.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,spyId,tpyId,classId,courseId,courseName,date,expireDate,title,content,isActive,autoLock};

  public Homework_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Homework> getModelClass() {
    return Homework.class;
  }

  @Override
  public final Homework newInstance() {
    return new Homework();
  }

  @Override
  public final Property getProperty(String columnWithTableName) {
    // A bare name is wrapped in backticks, so both "title" and "`title`" reach the "`title`" case
    // and return the title property. Any other text falls to the default branch and throws.
    String columnName = QueryBuilder.quoteIfNeeded(columnWithTableName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`scId`": {
        return scId;
      }
      case "`spyId`": {
        return spyId;
      }
      case "`tpyId`": {
        return tpyId;
      }
      case "`classId`": {
        return classId;
      }
      case "`courseId`": {
        return courseId;
      }
      case "`courseName`": {
        return courseName;
      }
      case "`date`": {
        return date;
      }
      case "`expireDate`": {
        return expireDate;
      }
      case "`title`": {
        return title;
      }
      case "`content`": {
        return content;
      }
      case "`isActive`": {
        return isActive;
      }
      case "`autoLock`": {
        return autoLock;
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

  /**
   * Keys are the quoted column names. id and scId are read as public fields on the model;
   * everything else comes through getters.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, Homework model) {
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`spyId`", model.getSpyId());
    values.put("`tpyId`", model.getTpyId());
    values.put("`classId`", model.getClassId());
    values.put("`courseId`", model.getCourseId());
    values.put("`courseName`", model.getCourseName());
    values.put("`date`", model.getDate());
    values.put("`expireDate`", model.getExpireDate());
    values.put("`title`", model.getTitle());
    values.put("`content`", model.getContent());
    // SQLite has no boolean type, so true is written as 1 and false as 0 in the INTEGER columns,
    // which loadFromCursor reads back as booleans.
    values.put("`isActive`", model.isActive() ? 1 : 0);
    values.put("`autoLock`", model.isAutoLock() ? 1 : 0);
  }

  /**
   * Binds the model into the thirteen placeholders of getCompiledStatementQuery, shifted by start.
   * With start 0, id goes to index 1 and autoLock to 13; with start 2 they go to 3 and 15. Indices
   * follow the INSERT column list, so a column added or moved there must move here too.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Homework model, int start) {
    statement.bindLong(1 + start, model.id);
    // bindStringOrNull stores a null scId, course name, title or content as SQL NULL.
    statement.bindStringOrNull(2 + start, model.scId);
    statement.bindLong(3 + start, model.getSpyId());
    statement.bindLong(4 + start, model.getTpyId());
    statement.bindLong(5 + start, model.getClassId());
    statement.bindLong(6 + start, model.getCourseId());
    statement.bindStringOrNull(7 + start, model.getCourseName());
    statement.bindLong(8 + start, model.getDate());
    statement.bindLong(9 + start, model.getExpireDate());
    statement.bindStringOrNull(10 + start, model.getTitle());
    statement.bindStringOrNull(11 + start, model.getContent());
    statement.bindLong(12 + start, model.isActive() ? 1 : 0);
    statement.bindLong(13 + start, model.isAutoLock() ? 1 : 0);
  }

  /**
   * Fills the fifteen placeholders of getUpdateStatementQuery. Indices 1 to 13 are the SET values
   * in column order, and 14 and 15 are the WHERE key. The row is therefore found by the model's
   * own id and scId, and those two columns are rewritten with the same values.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Homework model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindLong(3, model.getSpyId());
    statement.bindLong(4, model.getTpyId());
    statement.bindLong(5, model.getClassId());
    statement.bindLong(6, model.getCourseId());
    statement.bindStringOrNull(7, model.getCourseName());
    statement.bindLong(8, model.getDate());
    statement.bindLong(9, model.getExpireDate());
    statement.bindStringOrNull(10, model.getTitle());
    statement.bindStringOrNull(11, model.getContent());
    statement.bindLong(12, model.isActive() ? 1 : 0);
    statement.bindLong(13, model.isAutoLock() ? 1 : 0);
    // The key is bound a second time because the WHERE clause has its own two placeholders after
    // the thirteen SET values.
    statement.bindLong(14, model.id);
    statement.bindStringOrNull(15, model.scId);
  }

  /**
   * id goes to the first placeholder and scId to the second, matching the WHERE order in
   * getDeleteStatementQuery.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Homework model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
  }

  /**
   * Reads by column name, so column order in the cursor does not matter. A missing or NULL numeric
   * column leaves 0, and a missing or NULL text column leaves null.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, Homework model) {
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setSpyId(cursor.getLongOrDefault("spyId"));
    model.setTpyId(cursor.getLongOrDefault("tpyId"));
    model.setClassId(cursor.getLongOrDefault("classId"));
    model.setCourseId(cursor.getLongOrDefault("courseId"));
    model.setCourseName(cursor.getStringOrDefault("courseName"));
    model.setDate(cursor.getLongOrDefault("date"));
    model.setExpireDate(cursor.getLongOrDefault("expireDate"));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setContent(cursor.getStringOrDefault("content"));
    // Booleans are read by index so the column can be checked first: if isActive is absent from
    // the cursor (index -1) or NULL, the model gets false.
    int index_isActive = cursor.getColumnIndex("isActive");
    if(index_isActive != -1 && !cursor.isNull(index_isActive)) {
      model.setActive(cursor.getBoolean(index_isActive));
    } else {
      model.setActive(false);
    }
    // Same fallback for autoLock: a row with NULL in this column loads as false.
    int index_autoLock = cursor.getColumnIndex("autoLock");
    if(index_autoLock != -1 && !cursor.isNull(index_autoLock)) {
      model.setAutoLock(cursor.getBoolean(index_autoLock));
    } else {
      model.setAutoLock(false);
    }
  }

  /**
   * Counts Homework rows matching the id-and-scId clause and reports whether any matched. Two
   * models with the same id but different scId are different rows here.
   */
  @Override
  public final boolean exists(Homework model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(Homework.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Builds id = model.id AND scId = model.scId, the same pair declared as PRIMARY KEY in
   * getCreationQuery.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(Homework model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Homework`(`id`,`scId`,`spyId`,`tpyId`,`classId`,`courseId`,`courseName`,`date`,`expireDate`,`title`,`content`,`isActive`,`autoLock`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The key spans id and scId together, so one id may appear once per scId value. IF NOT EXISTS
    // leaves an existing table as it is, so column changes here do not reach a database that
    // already has the table.
    return "CREATE TABLE IF NOT EXISTS `Homework`(`id` INTEGER, `scId` TEXT, `spyId` INTEGER, `tpyId` INTEGER, `classId` INTEGER, `courseId` INTEGER, `courseName` TEXT, `date` INTEGER, `expireDate` INTEGER, `title` TEXT, `content` TEXT, `isActive` INTEGER, `autoLock` INTEGER, PRIMARY KEY(`id`, `scId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Its two placeholders are filled by bindToDeleteStatement.
    return "DELETE FROM `Homework` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getTableName() {
    return "`Homework`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Homework` SET `id`=?,`scId`=?,`spyId`=?,`tpyId`=?,`classId`=?,`courseId`=?,`courseName`=?,`date`=?,`expireDate`=?,`title`=?,`content`=?,`isActive`=?,`autoLock`=? WHERE `id`=? AND `scId`=?";
  }
}
