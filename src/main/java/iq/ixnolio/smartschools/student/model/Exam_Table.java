/*
 * Maps Exam objects to and from the `Exam` SQLite table through DBFlow's ModelAdapter contract.
 * The column Property constants build queries, the bind methods write a model's fields into
 * insert, update and delete statements or ContentValues, and loadFromCursor reads a row back into
 * a model. Each row is identified by the pair (id, scId), and that pair also forms the WHERE part
 * of update, delete and exists. An exam refers to an exam type and a course through three-column
 * foreign keys, which are stored as flat columns and turned back into objects by extra queries
 * when a row is loaded. The placeholder order in the insert and update SQL strings must match the
 * bind indexes used below.
 */
package iq.ixnolio.smartschools.student.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IndexProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Every SQL string below hard-codes the quoted table name `Exam`, so renaming the table means
 * changing each of them and getTableName together.
 */
public final class Exam_Table extends ModelAdapter<Exam> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<>(Exam.class, "id");

  /**
   * Second half of the composite primary key; it is paired with id in every key lookup, update and
   * delete.
   */
  public static final Property<String> scId = new Property<>(Exam.class, "scId");

  public static final Property<String> name = new Property<>(Exam.class, "name");

  /**
   * FOREIGN KEY Containing {@link ExamType_Table.id,ExamType_Table.scId,ExamType_Table.monthId}
   */
  public static final Property<Long> examType_id = new Property<>(Exam.class, "examType_id");

  /**
   * Together with examType_id and examType_monthId, holds the key of the referenced ExamType; all
   * three are NULL when the exam has no type.
   */
  public static final Property<String> examType_scId = new Property<>(Exam.class, "examType_scId");

  public static final Property<Integer> examType_monthId = new Property<>(Exam.class, "examType_monthId");

  /**
   * FOREIGN KEY Containing {@link Course_Table.id,Course_Table.scId,Course_Table.spyId}
   */
  public static final Property<Long> course_id = new Property<>(Exam.class, "course_id");

  /**
   * Together with course_id and course_spyId, holds the key of the referenced Course; all three
   * are NULL when the exam has no course.
   */
  public static final Property<String> course_scId = new Property<>(Exam.class, "course_scId");

  public static final Property<Long> course_spyId = new Property<>(Exam.class, "course_spyId");

  public static final Property<Long> date = new Property<>(Exam.class, "date");

  public static final Property<Integer> maxDegree = new Property<>(Exam.class, "maxDegree");

  public static final Property<Integer> passDegree = new Property<>(Exam.class, "passDegree");

  public static final Property<String> mark = new Property<>(Exam.class, "mark");

  public static final Property<Integer> markType = new Property<>(Exam.class, "markType");

  public static final Property<String> description = new Property<>(Exam.class, "description");

  public static final Property<Long> spyId = new Property<>(Exam.class, "spyId");

  /**
   * The order here matches the column lists of the insert and update SQL, so position n
   * corresponds to bind index n, from id at 1 to spyId at 16.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,scId,name,examType_id,examType_scId,examType_monthId,course_id,course_scId,course_spyId,date,maxDegree,passDegree,mark,markType,description,spyId};

  /**
   * Handle for a non-unique index, marked by the false flag, named firstIndex on Exam.
   */
  public static final IndexProperty<Exam> index_firstIndex = new IndexProperty<>("firstIndex", false, Exam.class);

  public Exam_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Exam> getModelClass() {
    return Exam.class;
  }

  @Override
  public final Exam newInstance() {
    return new Exam();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Wraps a bare name in backticks, so both name and `name` reach the same case below.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`scId`": {
        return scId;
      }
      case "`name`": {
        return name;
      }
      case "`examType_id`": {
        return examType_id;
      }
      case "`examType_scId`": {
        return examType_scId;
      }
      case "`examType_monthId`": {
        return examType_monthId;
      }
      case "`course_id`": {
        return course_id;
      }
      case "`course_scId`": {
        return course_scId;
      }
      case "`course_spyId`": {
        return course_spyId;
      }
      case "`date`": {
        return date;
      }
      case "`maxDegree`": {
        return maxDegree;
      }
      case "`passDegree`": {
        return passDegree;
      }
      case "`mark`": {
        return mark;
      }
      case "`markType`": {
        return markType;
      }
      case "`description`": {
        return description;
      }
      case "`spyId`": {
        return spyId;
      }
      // Any other name, including a column of another table, throws instead of returning null.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void saveForeignKeys(Exam model, DatabaseWrapper wrapper) {
    // Only the exam type is saved before the exam; the course is not saved here, and only its key
    // columns are written with the exam.
    if(model.getExamType() != null){
      model.getExamType().save(wrapper);
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Exam model) {
    // Keys are backticked column names, the same quoting used by getProperty and the SQL strings.
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`name`", model.getName());
    // A null exam type writes NULL into all three key columns, which loadFromCursor later reads
    // back as no exam type.
    if (model.getExamType() != null) {
      values.put("`examType_id`", model.getExamType().id);
      values.put("`examType_scId`", model.getExamType().scId);
      values.put("`examType_monthId`", model.getExamType().getMonthId());
    } else {
      values.putNull("`examType_id`");
      values.putNull("`examType_scId`");
      values.putNull("`examType_monthId`");
    }
    if (model.getCourse() != null) {
      values.put("`course_id`", model.getCourse().id);
      values.put("`course_scId`", model.getCourse().scId);
      values.put("`course_spyId`", model.getCourse().spyId);
    } else {
      values.putNull("`course_id`");
      values.putNull("`course_scId`");
      values.putNull("`course_spyId`");
    }
    values.put("`date`", model.getDate());
    values.put("`maxDegree`", model.getMaxDegree());
    values.put("`passDegree`", model.getPassDegree());
    values.put("`mark`", model.getMark());
    values.put("`markType`", model.getMarkType());
    values.put("`description`", model.getDescription());
    values.put("`spyId`", model.getSpyId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Exam model, int start) {
    // start shifts every index: with start 0, id binds to 1 and spyId to 16, while start 5 puts
    // them at 6 and 21. The order must follow getCompiledStatementQuery's column list.
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId);
    statement.bindStringOrNull(3 + start, model.getName());
    if (model.getExamType() != null) {
      statement.bindLong(4 + start, model.getExamType().id);
      statement.bindStringOrNull(5 + start, model.getExamType().scId);
      statement.bindLong(6 + start, model.getExamType().getMonthId());
    } else {
      statement.bindNull(4 + start);
      statement.bindNull(5 + start);
      statement.bindNull(6 + start);
    }
    // Same three-column pattern as the exam type, taking the course's id, scId and spyId.
    if (model.getCourse() != null) {
      statement.bindLong(7 + start, model.getCourse().id);
      statement.bindStringOrNull(8 + start, model.getCourse().scId);
      statement.bindLong(9 + start, model.getCourse().spyId);
    } else {
      statement.bindNull(7 + start);
      statement.bindNull(8 + start);
      statement.bindNull(9 + start);
    }
    statement.bindLong(10 + start, model.getDate());
    statement.bindLong(11 + start, model.getMaxDegree());
    statement.bindLong(12 + start, model.getPassDegree());
    statement.bindStringOrNull(13 + start, model.getMark());
    statement.bindLong(14 + start, model.getMarkType());
    statement.bindStringOrNull(15 + start, model.getDescription());
    statement.bindLong(16 + start, model.getSpyId());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Exam model) {
    // Indexes 1 to 16 fill the SET list of getUpdateStatementQuery in the same column order as the
    // insert.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.getName());
    if (model.getExamType() != null) {
      statement.bindLong(4, model.getExamType().id);
      statement.bindStringOrNull(5, model.getExamType().scId);
      statement.bindLong(6, model.getExamType().getMonthId());
    } else {
      statement.bindNull(4);
      statement.bindNull(5);
      statement.bindNull(6);
    }
    if (model.getCourse() != null) {
      statement.bindLong(7, model.getCourse().id);
      statement.bindStringOrNull(8, model.getCourse().scId);
      statement.bindLong(9, model.getCourse().spyId);
    } else {
      statement.bindNull(7);
      statement.bindNull(8);
      statement.bindNull(9);
    }
    statement.bindLong(10, model.getDate());
    statement.bindLong(11, model.getMaxDegree());
    statement.bindLong(12, model.getPassDegree());
    statement.bindStringOrNull(13, model.getMark());
    statement.bindLong(14, model.getMarkType());
    statement.bindStringOrNull(15, model.getDescription());
    statement.bindLong(16, model.getSpyId());
    // Indexes 17 and 18 fill the WHERE clause with the model's current key, so the update targets
    // the row with this id and scId. Because SET writes the same values back, the key itself stays
    // unchanged.
    statement.bindLong(17, model.id);
    statement.bindStringOrNull(18, model.scId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Exam model) {
    // Binds in the order of getDeleteStatementQuery: id first, then scId.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
  }

  @Override
  public final String getCreationQuery() {
    // The ExamType and Course table names are looked up through FlowManager each time this runs,
    // so both models must be known to DBFlow by then. With NO ACTION, changing or deleting a
    // referenced row is not carried over to exams.
    return "CREATE TABLE IF NOT EXISTS `Exam`(`id` INTEGER, `scId` TEXT, `name` TEXT, `examType_id` INTEGER ,`examType_scId` TEXT ,`examType_monthId` INTEGER, `course_id` INTEGER ,`course_scId` TEXT ,`course_spyId` INTEGER, `date` INTEGER, `maxDegree` INTEGER, `passDegree` INTEGER, `mark` TEXT, `markType` INTEGER, `description` TEXT, `spyId` INTEGER, PRIMARY KEY(`id`, `scId`), FOREIGN KEY(`examType_id`, `examType_scId`, `examType_monthId`) REFERENCES " + FlowManager.getTableName(ExamType.class) + "(`id`, `scId`, `monthId`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`course_id`, `course_scId`, `course_spyId`) REFERENCES " + FlowManager.getTableName(Course.class) + "(`id`, `scId`, `spyId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Exam model) {
    // A missing or NULL column falls back to the cursor's default value instead of throwing.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setName(cursor.getStringOrDefault("name"));
    // getColumnIndex gives -1 when the cursor's projection lacks the column, so a select without
    // these columns leaves the exam type null.
    int index_examType_id = cursor.getColumnIndex("examType_id");
    int index_examType_scId = cursor.getColumnIndex("examType_scId");
    int index_examType_monthId = cursor.getColumnIndex("examType_monthId");
    // Loads the ExamType with a separate query only when all three key columns are present and
    // non-null. Each loaded exam can therefore cost up to two extra queries, this one and the one
    // for the course.
    if(index_examType_id != -1 && !cursor.isNull(index_examType_id) && index_examType_scId != -1 && !cursor.isNull(index_examType_scId) && index_examType_monthId != -1 && !cursor.isNull(index_examType_monthId)) {
      model.setExamType(SQLite.select()
      .from(ExamType.class)
      .where(ExamType_Table.id.eq(cursor.getLong(index_examType_id)))
      .and(ExamType_Table.scId.eq(cursor.getString(index_examType_scId)))
      .and(ExamType_Table.monthId.eq(cursor.getInt(index_examType_monthId)))
      .querySingle());
    }
    else {
      // Clears any exam type already set on the model, so a reused model object does not keep a
      // stale reference.
      model.setExamType(null);
    }
    int index_course_id = cursor.getColumnIndex("course_id");
    int index_course_scId = cursor.getColumnIndex("course_scId");
    int index_course_spyId = cursor.getColumnIndex("course_spyId");
    // Same rule as for the exam type, matching the Course on id, scId and spyId.
    if(index_course_id != -1 && !cursor.isNull(index_course_id) && index_course_scId != -1 && !cursor.isNull(index_course_scId) && index_course_spyId != -1 && !cursor.isNull(index_course_spyId)) {
      model.setCourse(SQLite.select()
      .from(Course.class)
      .where(Course_Table.id.eq(cursor.getLong(index_course_id)))
      .and(Course_Table.scId.eq(cursor.getString(index_course_scId)))
      .and(Course_Table.spyId.eq(cursor.getLong(index_course_spyId)))
      .querySingle());
    }
    else {
      model.setCourse(null);
    }
    model.setDate(cursor.getLongOrDefault("date"));
    model.setMaxDegree(cursor.getIntOrDefault("maxDegree"));
    model.setPassDegree(cursor.getIntOrDefault("passDegree"));
    model.setMark(cursor.getStringOrDefault("mark"));
    model.setMarkType(cursor.getIntOrDefault("markType"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setSpyId(cursor.getLongOrDefault("spyId"));
  }

  @Override
  public final boolean exists(Exam model, DatabaseWrapper wrapper) {
    // Answers with a count query limited by the (id, scId) clause built in
    // getPrimaryConditionClause.
    return SQLite.selectCountOf()
    .from(Exam.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Exam model) {
    // Builds `id` = model.id AND `scId` = model.scId from the model's current fields; the same
    // pair identifies the row in update and delete.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Sixteen placeholders, filled by bindToInsertStatement in this column order.
    return "INSERT INTO `Exam`(`id`,`scId`,`name`,`examType_id`,`examType_scId`,`examType_monthId`,`course_id`,`course_scId`,`course_spyId`,`date`,`maxDegree`,`passDegree`,`mark`,`markType`,`description`,`spyId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Exam` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getTableName() {
    return "`Exam`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Exam` SET `id`=?,`scId`=?,`name`=?,`examType_id`=?,`examType_scId`=?,`examType_monthId`=?,`course_id`=?,`course_scId`=?,`course_spyId`=?,`date`=?,`maxDegree`=?,`passDegree`=?,`mark`=?,`markType`=?,`description`=?,`spyId`=? WHERE `id`=? AND `scId`=?";
  }
}
