/*
 * Maps the Lecture_TeachingClass link table, which joins one TeachingClass to one Lecture, for
 * DBFlow. Each reference is stored as a three-column composite key (id, scId, tpyId), and rows are
 * identified by an auto-increment _id. The write paths (insert, update and ContentValues) flatten
 * each referenced object into its three key columns, or into three nulls when the reference is
 * missing. loadFromCursor does the reverse and rebuilds each reference with a separate query on
 * the referenced table. Saves go through AutoIncrementModelSaver, which relies on
 * updateAutoIncrement and getAutoIncrementingId to move _id between the model and SQLite.
 */
package iq.ixnolio.smartschools.staff.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Lecture_TeachingClass_Table extends ModelAdapter<Lecture_TeachingClass> {

  public static final Property<Long> _id = new Property<>(Lecture_TeachingClass.class, "_id");

  public static final Property<Long> teachingClass_id = new Property<>(Lecture_TeachingClass.class, "teachingClass_id");

  public static final Property<String> teachingClass_scId = new Property<>(Lecture_TeachingClass.class, "teachingClass_scId");

  public static final Property<Long> teachingClass_tpyId = new Property<>(Lecture_TeachingClass.class, "teachingClass_tpyId");

  public static final Property<Long> lecture_id = new Property<>(Lecture_TeachingClass.class, "lecture_id");

  public static final Property<String> lecture_scId = new Property<>(Lecture_TeachingClass.class, "lecture_scId");

  public static final Property<Long> lecture_tpyId = new Property<>(Lecture_TeachingClass.class, "lecture_tpyId");

  /**
   * The order matches the column order of the creation query and of the seven-placeholder insert
   * in getCompiledStatementQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id,teachingClass_id,teachingClass_scId,teachingClass_tpyId,lecture_id,lecture_scId,lecture_tpyId};

  public Lecture_TeachingClass_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Lecture_TeachingClass> getModelClass() {
    return Lecture_TeachingClass.class;
  }

  @Override
  public final Lecture_TeachingClass newInstance() {
    return new Lecture_TeachingClass();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so "lecture_id" and "`lecture_id`" both match
    // a case below; any other name throws.
    String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`_id`": {
        return _id;
      }
      case "`teachingClass_id`": {
        return teachingClass_id;
      }
      case "`teachingClass_scId`": {
        return teachingClass_scId;
      }
      case "`teachingClass_tpyId`": {
        return teachingClass_tpyId;
      }
      case "`lecture_id`": {
        return lecture_id;
      }
      case "`lecture_scId`": {
        return lecture_scId;
      }
      case "`lecture_tpyId`": {
        return lecture_tpyId;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(Lecture_TeachingClass model, Number id) {
    // Called after an insert to store the row id that SQLite assigned; longValue() accepts any
    // Number subtype.
    model._id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(Lecture_TeachingClass model) {
    return model._id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "_id";
  }

  @Override
  public final String getCreationQuery() {
    // Both foreign keys are composite and must name the same three columns, in order, as the
    // referenced tables. Those tables' names are resolved through FlowManager rather than written
    // into the string.
    return "CREATE TABLE IF NOT EXISTS `Lecture_TeachingClass`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `teachingClass_id` INTEGER ,`teachingClass_scId` TEXT ,`teachingClass_tpyId` INTEGER, `lecture_id` INTEGER ,`lecture_scId` TEXT ,`lecture_tpyId` INTEGER, FOREIGN KEY(`teachingClass_id`, `teachingClass_scId`, `teachingClass_tpyId`) REFERENCES "+ FlowManager.getTableName(iq.ixnolio.smartschools.staff.model.TeachingClass.class)+"(`id`, `scId`, `tpyId`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`lecture_id`, `lecture_scId`, `lecture_tpyId`) REFERENCES "+ FlowManager.getTableName(iq.ixnolio.smartschools.staff.model.Lecture.class)+"(`id`, `scId`, `tpyId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, Lecture_TeachingClass model,
      int start) {
    // Indices are offset by start. With start 0, as used with getInsertStatementQuery, which omits
    // _id, the teachingClass key fills 1–3 and the lecture key fills 4–6. With start 1, from
    // bindToStatement, they shift to 2–7 after _id. A null reference binds three nulls, so a row
    // never holds a partial key.
    if (model.teachingClass != null) {
      databaseStatement.bindLong(start + 1, model.teachingClass.id);
      databaseStatement.bindStringOrNull(start + 2, model.teachingClass.scId);
      databaseStatement.bindLong(start + 3, model.teachingClass.tpyId);
    } else {
      databaseStatement.bindNull(start + 1);
      databaseStatement.bindNull(start + 2);
      databaseStatement.bindNull(start + 3);
    }
    if (model.lecture != null) {
      databaseStatement.bindLong(start + 4, model.lecture.id);
      databaseStatement.bindStringOrNull(start + 5, model.lecture.scId);
      databaseStatement.bindLong(start + 6, model.lecture.getTpyId());
    } else {
      databaseStatement.bindNull(start + 4);
      databaseStatement.bindNull(start + 5);
      databaseStatement.bindNull(start + 6);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement databaseStatement, Lecture_TeachingClass model) {
    // Binds _id at index 1, then the six reference columns at 2–7, matching the seven placeholders
    // of getCompiledStatementQuery.
    databaseStatement.bindLong(1, model._id);
    bindToInsertStatement(databaseStatement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      Lecture_TeachingClass model) {
    // The update binds eight parameters: the seven SET values at 1–7 and the WHERE key at 8. _id
    // is therefore written back to its own value.
    databaseStatement.bindLong(1,model._id);
    if (model.teachingClass != null) {
      databaseStatement.bindLong(2,model.teachingClass.id);
      databaseStatement.bindStringOrNull(3,model.teachingClass.scId);
      databaseStatement.bindLong(4,model.teachingClass.tpyId);
    } else {
      databaseStatement.bindNull(2);
      databaseStatement.bindNull(3);
      databaseStatement.bindNull(4);
    }
    if (model.lecture != null) {
      databaseStatement.bindLong(5,model.lecture.id);
      databaseStatement.bindStringOrNull(6,model.lecture.scId);
      databaseStatement.bindLong(7,model.lecture.getTpyId());
    } else {
      databaseStatement.bindNull(5);
      databaseStatement.bindNull(6);
      databaseStatement.bindNull(7);
    }
    databaseStatement.bindLong(8, model._id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
      Lecture_TeachingClass model) {
    // Deletes match on the primary key alone, so only _id is bound.
    databaseStatement.bindLong(1, model._id);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, Lecture_TeachingClass model) {
    // Adds _id to the same reference columns that bindToInsertValues writes. The insert-values
    // path leaves _id out, so SQLite can assign it.
    contentValues.put("`_id`", model._id);
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues,
      Lecture_TeachingClass model) {
    if (model.teachingClass != null) {
      contentValues.put("`teachingClass_id`",model.teachingClass.id);
      contentValues.put("`teachingClass_scId`",model.teachingClass.scId);
      contentValues.put("`teachingClass_tpyId`",model.teachingClass.tpyId);
    } else {
      contentValues.putNull("`teachingClass_id`");
      contentValues.putNull("`teachingClass_scId`");
      contentValues.putNull("`teachingClass_tpyId`");
    }
    if (model.lecture != null) {
      contentValues.put("`lecture_id`",model.lecture.id);
      contentValues.put("`lecture_scId`",model.lecture.scId);
      contentValues.put("`lecture_tpyId`",model.lecture.getTpyId());
    } else {
      contentValues.putNull("`lecture_id`");
      contentValues.putNull("`lecture_scId`");
      contentValues.putNull("`lecture_tpyId`");
    }
  }

  @Override
  public final void loadFromCursor(FlowCursor flowCursor, Lecture_TeachingClass model) {
    // Falls back to a default when the _id column is missing or null, rather than throwing.
    model._id = flowCursor.getLongOrDefault("_id");
    int index_teachingClass_id = flowCursor.getColumnIndex("teachingClass_id");
    int index_teachingClass_scId = flowCursor.getColumnIndex("teachingClass_scId");
    int index_teachingClass_tpyId = flowCursor.getColumnIndex("teachingClass_tpyId");
    // The reference is loaded only when all three key columns exist in the cursor and are
    // non-null; a projection missing any one of them leaves teachingClass null. querySingle also
    // yields null when no matching TeachingClass row exists. Each loaded row runs its own query,
    // so reading N rows costs up to 2N extra queries.
    if(index_teachingClass_id != -1 && !flowCursor.isNull(index_teachingClass_id) && index_teachingClass_scId != -1 && !flowCursor.isNull(index_teachingClass_scId) && index_teachingClass_tpyId != -1 && !flowCursor.isNull(index_teachingClass_tpyId)) {
      model.teachingClass = SQLite.select()
          		.from(iq.ixnolio.smartschools.staff.model.TeachingClass.class)
          		.where()
          	.and(iq.ixnolio.smartschools.staff.model.TeachingClass_Table.id.eq(flowCursor.getLong(index_teachingClass_id)))
          	.and(iq.ixnolio.smartschools.staff.model.TeachingClass_Table.scId.eq(flowCursor.getString(index_teachingClass_scId)))
          	.and(iq.ixnolio.smartschools.staff.model.TeachingClass_Table.tpyId.eq(flowCursor.getLong(index_teachingClass_tpyId)))
          		.querySingle();
    } else {
      model.teachingClass = null;
    }
    int index_lecture_id = flowCursor.getColumnIndex("lecture_id");
    int index_lecture_scId = flowCursor.getColumnIndex("lecture_scId");
    int index_lecture_tpyId = flowCursor.getColumnIndex("lecture_tpyId");
    // Same rule as teachingClass: all three lecture key columns must be present and non-null
    // before Lecture is queried.
    if(index_lecture_id != -1 && !flowCursor.isNull(index_lecture_id) && index_lecture_scId != -1 && !flowCursor.isNull(index_lecture_scId) && index_lecture_tpyId != -1 && !flowCursor.isNull(index_lecture_tpyId)) {
      model.lecture = SQLite.select()
          		.from(iq.ixnolio.smartschools.staff.model.Lecture.class)
          		.where()
          	.and(iq.ixnolio.smartschools.staff.model.Lecture_Table.id.eq(flowCursor.getLong(index_lecture_id)))
          	.and(iq.ixnolio.smartschools.staff.model.Lecture_Table.scId.eq(flowCursor.getString(index_lecture_scId)))
          	.and(iq.ixnolio.smartschools.staff.model.Lecture_Table.tpyId.eq(flowCursor.getLong(index_lecture_tpyId)))
          		.querySingle();
    } else {
      model.lecture = null;
    }
  }

  @Override
  public final boolean exists(Lecture_TeachingClass model, DatabaseWrapper wrapper) {
    // The _id > 0 test short-circuits. A model that was never saved, for example one with _id 0,
    // is reported absent without running the count query.
    return model._id > 0 && SQLite.selectCountOf()
    .from(Lecture_TeachingClass.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Lecture_TeachingClass model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Identity rests on _id alone. The two reference keys are not part of it, so two rows may link
    // the same TeachingClass and Lecture pair.
    clause.and(_id.eq(model._id));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Lists _id explicitly and is paired with bindToStatement, which binds it first.
    return "INSERT INTO `Lecture_TeachingClass`(`_id`,`teachingClass_id`,`teachingClass_scId`,`teachingClass_tpyId`,`lecture_id`,`lecture_scId`,`lecture_tpyId`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Lecture_TeachingClass` SET `_id`=?,`teachingClass_id`=?,`teachingClass_scId`=?,`teachingClass_tpyId`=?,`lecture_id`=?,`lecture_scId`=?,`lecture_tpyId`=? WHERE `_id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Omits _id so SQLite assigns it; pairs with bindToInsertStatement called with start 0.
    return "INSERT INTO `Lecture_TeachingClass`(`teachingClass_id`,`teachingClass_scId`,`teachingClass_tpyId`,`lecture_id`,`lecture_scId`,`lecture_tpyId`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Lecture_TeachingClass` WHERE `_id`=?";
  }

  @Override
  public final String getTableName() {
    return "`Lecture_TeachingClass`";
  }

  @Override
  public final ModelSaver<Lecture_TeachingClass> createSingleModelSaver() {
    // This saver inserts the row and then passes the new id back through updateAutoIncrement.
    return new AutoIncrementModelSaver<Lecture_TeachingClass>();
  }
}
