/*
 * Maps TeHomework objects to and from the TeHomework SQLite table, keyed by the pair of id and
 * scId. The Property fields name the eleven columns for queries, and getProperty resolves a column
 * name to one of them. Each write combines a SQL string from a get...Query method with the
 * bindTo... method that fills its placeholders in the same column order. The two flags, isActive
 * and autoLock, are stored as the integers 1 or 0. loadFromCursor reads a row back and turns those
 * integers into booleans. exists and getPrimaryConditionClause find a row by the same two key
 * columns that the update and delete statements use.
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

/**
 * Generated DBFlow-style table adapter for {@link TeHomework}.
 */
public final class TeHomework_Table extends ModelAdapter<TeHomework> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<>(TeHomework.class, "id");

  /**
   * Primary Key
   */
  public static final Property<String> scId = new Property<>(TeHomework.class, "scId");

  public static final Property<Long> tpyId = new Property<>(TeHomework.class, "tpyId");

  public static final Property<Long> courseId = new Property<>(TeHomework.class, "courseId");

  public static final Property<String> courseName = new Property<>(TeHomework.class, "courseName");

  public static final Property<Long> date = new Property<>(TeHomework.class, "date");

  public static final Property<Long> expireDate = new Property<>(TeHomework.class, "expireDate");

  public static final Property<String> title = new Property<>(TeHomework.class, "title");

  public static final Property<String> content = new Property<>(TeHomework.class, "content");

  public static final Property<Boolean> isActive = new Property<>(TeHomework.class, "isActive");

  public static final Property<Boolean> autoLock = new Property<>(TeHomework.class, "autoLock");

  /**
   * Keeps the column order of the insert and creation queries, from id first to autoLock last.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,tpyId,courseId,courseName,date,expireDate,title,content,isActive,autoLock};

  public TeHomework_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<TeHomework> getModelClass() {
    return TeHomework.class;
  }

  @Override
  public final TeHomework newInstance() {
    return new TeHomework();
  }

  @Override
  public final Property getProperty(String columnName) {
    // The name is first put in backtick form, so "date" and "`date`" both match. Unknown names
    // throw IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`scId`": {
        return scId;
      }
      case "`tpyId`": {
        return tpyId;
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

  @Override
  public final void bindToInsertValues(ContentValues values, TeHomework model) {
    // id and scId are read as fields, and the rest through getters.
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`tpyId`", model.getTpyId());
    values.put("`courseId`", model.getCourseId());
    values.put("`courseName`", model.getCourseName());
    values.put("`date`", model.getDate());
    values.put("`expireDate`", model.getExpireDate());
    values.put("`title`", model.getTitle());
    values.put("`content`", model.getContent());
    // The booleans are stored as 1 or 0 because the creation query declares these columns INTEGER.
    values.put("`isActive`", model.isActive() ? 1 : 0);
    values.put("`autoLock`", model.isAutoLock() ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, TeHomework model,
      int start) {
    // With start 0, id binds to index 1 and autoLock to index 11, matching
    // getCompiledStatementQuery. date and expireDate are bound as plain long numbers.
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId);
    statement.bindLong(3 + start, model.getTpyId());
    statement.bindLong(4 + start, model.getCourseId());
    statement.bindStringOrNull(5 + start, model.getCourseName());
    statement.bindLong(6 + start, model.getDate());
    statement.bindLong(7 + start, model.getExpireDate());
    statement.bindStringOrNull(8 + start, model.getTitle());
    statement.bindStringOrNull(9 + start, model.getContent());
    statement.bindLong(10 + start, model.isActive() ? 1L : 0L);
    statement.bindLong(11 + start, model.isAutoLock() ? 1L : 0L);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, TeHomework model) {
    // Indexes 1 to 11 fill the SET list and indexes 12 and 13 fill the WHERE key. Both parts use
    // the model's current id and scId, so the update addresses the row already stored under that
    // key.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindLong(3, model.getTpyId());
    statement.bindLong(4, model.getCourseId());
    statement.bindStringOrNull(5, model.getCourseName());
    statement.bindLong(6, model.getDate());
    statement.bindLong(7, model.getExpireDate());
    statement.bindStringOrNull(8, model.getTitle());
    statement.bindStringOrNull(9, model.getContent());
    statement.bindLong(10, model.isActive() ? 1L : 0L);
    statement.bindLong(11, model.isAutoLock() ? 1L : 0L);
    statement.bindLong(12, model.id);
    statement.bindStringOrNull(13, model.scId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, TeHomework model) {
    // Binds the key in the WHERE order of getDeleteStatementQuery, id first and then scId.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, TeHomework model) {
    // A missing or NULL column gives the cursor default: 0 for the long columns, including date
    // and expireDate, and null for the strings.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setTpyId(cursor.getLongOrDefault("tpyId"));
    model.setCourseId(cursor.getLongOrDefault("courseId"));
    model.setCourseName(cursor.getStringOrDefault("courseName"));
    model.setDate(cursor.getLongOrDefault("date"));
    model.setExpireDate(cursor.getLongOrDefault("expireDate"));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setContent(cursor.getStringOrDefault("content"));
    // getColumnIndex returns -1 when the cursor lacks the column. That case and a NULL value both
    // set isActive to false instead of reading from an absent column.
    int index_isActive= cursor.getColumnIndex("isActive");
    if(index_isActive != -1 && !cursor.isNull(index_isActive)) {
      model.setActive(cursor.getBoolean(index_isActive));
    } else {
      model.setActive(false);
    }
    // autoLock follows the same rule: a missing column or a NULL value reads as false, and
    // otherwise the stored integer is read as a boolean.
    int index_autoLock= cursor.getColumnIndex("autoLock");
    if(index_autoLock != -1 && !cursor.isNull(index_autoLock)) {
      model.setAutoLock(cursor.getBoolean(index_autoLock));
    } else {
      model.setAutoLock(false);
    }
  }

  @Override
  public final boolean exists(TeHomework model, DatabaseWrapper wrapper) {
    // Counts the rows that match both id and scId, and returns true when at least one row matches.
    return SQLite.selectCountOf()
    .from(TeHomework.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(TeHomework model) {
    // Joins id and scId with AND, the same key used by the update and delete queries.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `TeHomework`(`id`,`scId`,`tpyId`,`courseId`,`courseName`,`date`,`expireDate`,`title`,`content`,`isActive`,`autoLock`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // isActive and autoLock are declared INTEGER to hold 1 or 0. The key PRIMARY KEY(id, scId)
    // lets the same id appear once under each scId.
    return "CREATE TABLE IF NOT EXISTS `TeHomework`(`id` INTEGER, `scId` TEXT, `tpyId` INTEGER, `courseId` INTEGER, `courseName` TEXT, `date` INTEGER, `expireDate` INTEGER, `title` TEXT, `content` TEXT, `isActive` INTEGER, `autoLock` INTEGER, PRIMARY KEY(`id`, `scId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `TeHomework` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getTableName() {
    return "`TeHomework`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The SET list rewrites every column, including id and scId, with the values bound by
    // bindToUpdateStatement.
    return "UPDATE `TeHomework` SET `id`=?,`scId`=?,`tpyId`=?,`courseId`=?,`courseName`=?,`date`=?,`expireDate`=?,`title`=?,`content`=?,`isActive`=?,`autoLock`=? WHERE `id`=? AND `scId`=?";
  }
}
