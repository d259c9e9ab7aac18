/*
 * Maps Mark objects to and from the `Mark` SQLite table through DBFlow's ModelAdapter, with
 * fourteen columns and a composite primary key of (id, scId). The linked Exam is stored as its
 * (exam_id, exam_scId) pair, a foreign key into the Exam table. The bind methods write fields in
 * the table's column order, with the boolean seen stored as 1 or 0. loadFromCursor reads them
 * back, fetching the full Exam through a separate query. A non-unique index named firstIndex is
 * declared on spyId, and no type converters are needed, so the constructor takes only the database
 * definition.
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
 * Adapter with no instance state; all members are static column metadata or fixed SQL text.
 */
public final class Mark_Table extends ModelAdapter<iq.ixnolio.smartschools.student.model.Mark> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(iq.ixnolio.smartschools.student.model.Mark.class, "id");

  public static final Property<String> scId = new Property<String>(iq.ixnolio.smartschools.student.model.Mark.class, "scId");

  public static final Property<String> mark = new Property<String>(iq.ixnolio.smartschools.student.model.Mark.class, "mark");

  public static final Property<Long> spyId = new Property<Long>(iq.ixnolio.smartschools.student.model.Mark.class, "spyId");

  public static final Property<Long> exam_id = new Property<Long>(iq.ixnolio.smartschools.student.model.Mark.class, "exam_id");

  public static final Property<String> exam_scId = new Property<String>(iq.ixnolio.smartschools.student.model.Mark.class, "exam_scId");

  public static final Property<Double> markValue = new Property<Double>(iq.ixnolio.smartschools.student.model.Mark.class, "markValue");

  public static final Property<Long> courseId = new Property<Long>(iq.ixnolio.smartschools.student.model.Mark.class, "courseId");

  public static final Property<Integer> subType = new Property<Integer>(iq.ixnolio.smartschools.student.model.Mark.class, "subType");

  public static final Property<Integer> monthId = new Property<Integer>(iq.ixnolio.smartschools.student.model.Mark.class, "monthId");

  public static final Property<Long> typeId = new Property<Long>(iq.ixnolio.smartschools.student.model.Mark.class, "typeId");

  public static final Property<Long> date = new Property<Long>(iq.ixnolio.smartschools.student.model.Mark.class, "date");

  public static final Property<String> note = new Property<String>(iq.ixnolio.smartschools.student.model.Mark.class, "note");

  public static final Property<Boolean> seen = new Property<Boolean>(iq.ixnolio.smartschools.student.model.Mark.class, "seen");

  /**
   * The order here follows the table's column order in the creation and insert queries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,mark,spyId,exam_id,exam_scId,markValue,courseId,subType,monthId,typeId,date,note,seen};

  /**
   * The false flag makes the index non-unique, so many marks may share one spyId; the index is
   * declared here rather than in the creation query string.
   */
  public static final IndexProperty<iq.ixnolio.smartschools.student.model.Mark> index_firstIndex = new IndexProperty<iq.ixnolio.smartschools.student.model.Mark>("firstIndex", false, iq.ixnolio.smartschools.student.model.Mark.class, spyId);

  @Override
  public final Class<iq.ixnolio.smartschools.student.model.Mark> getModelClass() {
    return iq.ixnolio.smartschools.student.model.Mark.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // The name is wrapped in backticks if it lacks them, so "mark" and "`mark`" both match; any
    // unlisted name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`scId`": {
        return scId;
      }
      case "`mark`": {
        return mark;
      }
      case "`spyId`": {
        return spyId;
      }
      case "`exam_id`": {
        return exam_id;
      }
      case "`exam_scId`": {
        return exam_scId;
      }
      case "`markValue`": {
        return markValue;
      }
      case "`courseId`": {
        return courseId;
      }
      case "`subType`": {
        return subType;
      }
      case "`monthId`": {
        return monthId;
      }
      case "`typeId`": {
        return typeId;
      }
      case "`date`": {
        return date;
      }
      case "`note`": {
        return note;
      }
      case "`seen`": {
        return seen;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  public Mark_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, iq.ixnolio.smartschools.student.model.Mark model) {
    values.put("`id`", model.id);

    values.put("`scId`", model.scId);

    values.put("`mark`", model.mark);

    values.put("`spyId`", model.spyId);

    // The exam key columns are written or nulled together, matching the composite foreign key.
    if(model.exam != null) {
      values.put("`exam_id`", model.exam.id);
      values.put("`exam_scId`", model.exam.scId);
    } else {
      values.putNull("`exam_id`");
      values.putNull("`exam_scId`");
    }

    values.put("`markValue`", model.markValue);

    values.put("`courseId`", model.courseId);

    values.put("`subType`", model.subType);

    values.put("`monthId`", model.monthId);

    values.put("`typeId`", model.typeId);

    values.put("`date`", model.date);

    values.put("`note`", model.note);

    // SQLite has no boolean type, so seen is stored as the integer 1 or 0.
    values.put("`seen`", model.seen ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, iq.ixnolio.smartschools.student.model.Mark model, int start) {
    // Placeholders 1 to 14 are shifted by start and follow getCompiledStatementQuery's column
    // order; with start 0, id binds at 1 and seen at 14.
    statement.bindLong(1 + start, model.id);

    statement.bindStringOrNull(2 + start, model.scId);

    statement.bindStringOrNull(3 + start, model.mark);

    statement.bindLong(4 + start, model.spyId);

    if(model.exam != null) {
      statement.bindLong(5 + start, model.exam.id);
      statement.bindStringOrNull(6 + start, model.exam.scId);
    } else {
      statement.bindNull(5 + start);
      statement.bindNull(6 + start);
    }

    // markValue is bound as a double to match its REAL column.
    statement.bindDouble(7 + start, model.markValue);

    statement.bindLong(8 + start, model.courseId);

    // subType and monthId are int fields, bound through bindLong since the statement has no int
    // binder.
    statement.bindLong(9 + start, model.subType);

    statement.bindLong(10 + start, model.monthId);

    statement.bindLong(11 + start, model.typeId);

    statement.bindLong(12 + start, model.date);

    statement.bindStringOrNull(13 + start, model.note);

    statement.bindLong(14 + start, model.seen ? 1L : 0L);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, iq.ixnolio.smartschools.student.model.Mark model) {
    // Positions 1 to 14 fill the SET list in column order; positions 15 and 16 repeat id and scId
    // for the WHERE clause.
    statement.bindLong(1, model.id);

    statement.bindStringOrNull(2, model.scId);

    statement.bindStringOrNull(3, model.mark);

    statement.bindLong(4, model.spyId);

    if(model.exam != null) {
      statement.bindLong(5, model.exam.id);
      statement.bindStringOrNull(6, model.exam.scId);
    } else {
      statement.bindNull(5);
      statement.bindNull(6);
    }

    statement.bindDouble(7, model.markValue);

    statement.bindLong(8, model.courseId);

    statement.bindLong(9, model.subType);

    statement.bindLong(10, model.monthId);

    statement.bindLong(11, model.typeId);

    statement.bindLong(12, model.date);

    statement.bindStringOrNull(13, model.note);

    statement.bindLong(14, model.seen ? 1L : 0L);

    // The WHERE key uses the model's current id and scId, so the update targets the row stored
    // under that key.
    statement.bindLong(15, model.id);

    statement.bindStringOrNull(16, model.scId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      iq.ixnolio.smartschools.student.model.Mark model) {
    // Binds the two WHERE placeholders of getDeleteStatementQuery, which together form the
    // composite key.
    statement.bindLong(1, model.id);

    statement.bindStringOrNull(2, model.scId);
  }

  @Override
  public final String getCreationQuery() {
    // The Exam table name is looked up through FlowManager at call time; IF NOT EXISTS makes a
    // repeated call leave an existing table unchanged.
    return "CREATE TABLE IF NOT EXISTS `Mark`(`id` INTEGER, `scId` TEXT, `mark` TEXT, `spyId` INTEGER, `exam_id` INTEGER ,`exam_scId` TEXT, `markValue` REAL, `courseId` INTEGER, `subType` INTEGER, `monthId` INTEGER, `typeId` INTEGER, `date` INTEGER, `note` TEXT, `seen` INTEGER, PRIMARY KEY(`id`, `scId`), FOREIGN KEY(`exam_id`, `exam_scId`) REFERENCES " + FlowManager.getTableName(iq.ixnolio.smartschools.student.model.Exam.class) + "(`id`, `scId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, iq.ixnolio.smartschools.student.model.Mark model) {
    // The OrDefault getters fall back to a default when the column is absent from the cursor or
    // holds null.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.mark = cursor.getStringOrDefault("mark");
    model.spyId = cursor.getLongOrDefault("spyId");
    int index_exam = cursor.getColumnIndex("exam_id");
    int index_exam_scId = cursor.getColumnIndex("exam_scId");
    // The exam is queried only when both key columns exist and are non-null; querySingle leaves
    // exam null if no Exam row matches the pair.
    if(index_exam != -1 && !cursor.isNull(index_exam) && index_exam_scId != -1 && !cursor.isNull(index_exam_scId)) {
      model.exam = SQLite.select()
      .from(iq.ixnolio.smartschools.student.model.Exam.class)
      .where()
      .and(Exam_Table.id.eq(cursor.getLong(index_exam)))
      .and(Exam_Table.scId.eq(cursor.getString(index_exam_scId)))
      .querySingle();
    } else {
      model.exam = null;
    }

    model.markValue = cursor.getDoubleOrDefault("markValue");
    model.courseId = cursor.getLongOrDefault("courseId");
    model.subType = cursor.getIntOrDefault("subType");
    model.monthId = cursor.getIntOrDefault("monthId");
    model.typeId = cursor.getLongOrDefault("typeId");
    model.date = cursor.getLongOrDefault("date");
    model.note = cursor.getStringOrDefault("note");
    // seen is read by index so that a missing or null column yields false rather than an error.
    int index_seen = cursor.getColumnIndex("seen");
    if(index_seen != -1 && !cursor.isNull(index_seen)) {
      model.seen = cursor.getBoolean(index_seen);
    } else {
      model.seen = false;
    }
  }

  @Override
  public final boolean exists(iq.ixnolio.smartschools.student.model.Mark model, DatabaseWrapper wrapper) {
    // Counts rows that match the model's composite key; any match means the model is already
    // stored.
    return SQLite.selectCountOf()
    .from(iq.ixnolio.smartschools.student.model.Mark.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(
      iq.ixnolio.smartschools.student.model.Mark model) {
    // Both key parts are joined with AND, since id alone does not identify a row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Fourteen placeholders, filled by bindToInsertStatement in this same order.
    return "INSERT INTO `Mark`(`id`,`scId`,`mark`,`spyId`,`exam_id`,`exam_scId`,`markValue`,`courseId`,`subType`,`monthId`,`typeId`,`date`,`note`,`seen`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Mark` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getTableName() {
    return "`Mark`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Sixteen placeholders: fourteen for the new values and two for the WHERE key, bound by
    // bindToUpdateStatement.
    return "UPDATE `Mark` SET `id`=?,`scId`=?,`mark`=?,`spyId`=?,`exam_id`=?,`exam_scId`=?,`markValue`=?,`courseId`=?,`subType`=?,`monthId`=?,`typeId`=?,`date`=?,`note`=?,`seen`=? WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final iq.ixnolio.smartschools.student.model.Mark newInstance() {
    // Gives an empty Mark that loadFromCursor then fills.
    return new iq.ixnolio.smartschools.student.model.Mark();
  }
}
