/*
 * Maps Lecture objects to and from rows of the Lecture SQLite table through DBFlow's ModelAdapter
 * contract, using twelve plain columns and no foreign keys. The primary key has three parts: id,
 * scId and spyId. The same id and scId pair can therefore be stored once for each spyId, and
 * exists, update and delete all match on these three columns. The bind methods write fields in
 * column order and turn the seen flag into 1 or 0. loadFromCursor reverses that mapping, and it
 * treats a missing or null seen value as false.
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

public final class Lecture_Table extends ModelAdapter<Lecture> {

  
  public static final Property<Long> id = new Property<Long>(Lecture.class, "id");

  
  public static final Property<String> scId = new Property<String>(Lecture.class, "scId");

  
  public static final Property<String> title = new Property<String>(Lecture.class, "title");

  
  public static final Property<String> content = new Property<String>(Lecture.class, "content");

  
  public static final Property<Long> date = new Property<Long>(Lecture.class, "date");

  
  public static final Property<Long> endDate = new Property<Long>(Lecture.class, "endDate");

  
  public static final Property<String> imageUrl = new Property<String>(Lecture.class, "imageUrl");

  
  public static final Property<String> type = new Property<String>(Lecture.class, "type");

  
  public static final Property<Long> classId = new Property<Long>(Lecture.class, "classId");

  
  public static final Property<Long> courseId = new Property<Long>(Lecture.class, "courseId");

  
  public static final Property<Long> spyId = new Property<Long>(Lecture.class, "spyId");

  
  /**
   * Declared as Boolean but stored in an INTEGER column as 1 or 0.
   */
  public static final Property<Boolean> seen = new Property<Boolean>(Lecture.class, "seen");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, title, content, date, endDate, imageUrl, type, classId, courseId, spyId, seen};

  public Lecture_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Lecture> getModelClass() {
    return Lecture.class;
  }

  @Override
  public final Lecture newInstance() {
    return new Lecture();
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Property getProperty(String columnName) {
    // Quoting first makes quoted and unquoted names match the same case; any unknown name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`scId`": {
        return scId;
      }
      case "`title`": {
        return title;
      }
      case "`content`": {
        return content;
      }
      case "`date`": {
        return date;
      }
      case "`endDate`": {
        return endDate;
      }
      case "`imageUrl`": {
        return imageUrl;
      }
      case "`type`": {
        return type;
      }
      case "`classId`": {
        return classId;
      }
      case "`courseId`": {
        return courseId;
      }
      case "`spyId`": {
        return spyId;
      }
      case "`seen`": {
        return seen;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Lecture model) {
    values.put(id.getCursorKey(), model.id);
    values.put(scId.getCursorKey(), model.scId);
    values.put(title.getCursorKey(), model.getTitle());
    values.put(content.getCursorKey(), model.getContent());
    values.put(date.getCursorKey(), model.getDate());
    values.put(endDate.getCursorKey(), model.getEndDate());
    values.put(imageUrl.getCursorKey(), model.getImageUrl());
    values.put(type.getCursorKey(), model.getType());
    values.put(classId.getCursorKey(), model.getClassId());
    values.put(courseId.getCursorKey(), model.getCourseId());
    values.put(spyId.getCursorKey(), model.getSpyId());
    // SQLite has no boolean type, so true is written as 1 and false as 0.
    values.put(seen.getCursorKey(), model.isSeen() ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Lecture model, int start) {
    // Indices are shifted by start; with start 0 the columns bind to positions 1 through 12.
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId);
    statement.bindStringOrNull(3 + start, model.getTitle());
    statement.bindStringOrNull(4 + start, model.getContent());
    statement.bindLong(5 + start, model.getDate());
    statement.bindLong(6 + start, model.getEndDate());
    statement.bindStringOrNull(7 + start, model.getImageUrl());
    statement.bindStringOrNull(8 + start, model.getType());
    statement.bindLong(9 + start, model.getClassId());
    statement.bindLong(10 + start, model.getCourseId());
    statement.bindLong(11 + start, model.getSpyId());
    statement.bindLong(12 + start, model.isSeen() ? 1L : 0L);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Lecture model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.getTitle());
    statement.bindStringOrNull(4, model.getContent());
    statement.bindLong(5, model.getDate());
    statement.bindLong(6, model.getEndDate());
    statement.bindStringOrNull(7, model.getImageUrl());
    statement.bindStringOrNull(8, model.getType());
    statement.bindLong(9, model.getClassId());
    statement.bindLong(10, model.getCourseId());
    statement.bindLong(11, model.getSpyId());
    statement.bindLong(12, model.isSeen() ? 1L : 0L);
    // Positions 13 to 15 fill the three-part WHERE clause from the model's current id, scId and
    // spyId, so the row is found by the key it is being rewritten with.
    statement.bindLong(13, model.id);
    statement.bindStringOrNull(14, model.scId);
    statement.bindLong(15, model.getSpyId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Lecture model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    // spyId is part of the key, so a row with the same id and scId but another spyId is not
    // deleted.
    statement.bindLong(3, model.getSpyId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Lecture model) {
    // Numeric columns that are absent or null load as 0, and string columns load as null.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setContent(cursor.getStringOrDefault("content"));
    model.setDate(cursor.getLongOrDefault("date"));
    model.setEndDate(cursor.getLongOrDefault("endDate"));
    model.setImageUrl(cursor.getStringOrDefault("imageUrl"));
    model.setType(cursor.getStringOrDefault("type"));
    model.setClassId(cursor.getLongOrDefault("classId"));
    model.setCourseId(cursor.getLongOrDefault("courseId"));
    model.setSpyId(cursor.getLongOrDefault("spyId"));
    // seen is checked by hand so an absent or null column becomes false rather than failing; a
    // stored 1 reads as true and 0 as false.
    int index_seen = cursor.getColumnIndex("seen");
    if (index_seen != -1 && !cursor.isNull(index_seen)) {
      model.setSeen(cursor.getBoolean(index_seen));
    }
    else {
      model.setSeen(false);
    }
  }

  @Override
  public final boolean exists(Lecture model, DatabaseWrapper databaseWrapper) {
    // True when at least one row matches all three key columns.
    return SQLite.selectCountOf()
    .from(Lecture.class).where(getPrimaryConditionClause(model)).hasData(databaseWrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Lecture model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    // Without spyId here, exists would also match rows that differ only in spyId.
    clause.and(spyId.eq(model.getSpyId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Lecture`(`id`,`scId`,`title`,`content`,`date`,`endDate`,`imageUrl`,`type`,`classId`,`courseId`,`spyId`,`seen`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The three-column key lets one lecture id and scId appear several times, once for each spyId.
    return "CREATE TABLE IF NOT EXISTS `Lecture`(`id` INTEGER, `scId` TEXT, `title` TEXT, `content` TEXT, `date` INTEGER, `endDate` INTEGER, `imageUrl` TEXT, `type` TEXT, `classId` INTEGER, `courseId` INTEGER, `spyId` INTEGER, `seen` INTEGER, PRIMARY KEY(`id`, `scId`, `spyId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Lecture` WHERE `id`=? AND `scId`=? AND `spyId`=?";
  }

  @Override
  public final String getTableName() {
    return "`Lecture`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The WHERE placeholders are positions 13 to 15, filled by bindToUpdateStatement with id, scId
    // and spyId.
    return "UPDATE `Lecture` SET `id`=?,`scId`=?,`title`=?,`content`=?,`date`=?,`endDate`=?,`imageUrl`=?,`type`=?,`classId`=?,`courseId`=?,`spyId`=?,`seen`=? WHERE `id`=? AND `scId`=? AND `spyId`=?";
  }
}
