/*
 * Maps TeHomework_TeachingClass objects to and from the `TeHomework_TeachingClass` SQLite table
 * for DBFlow. Each row links one TeachingClass to one TeHomework and is keyed by a
 * database-assigned `_id`. Writes go through the bind methods, which flatten each linked object
 * into its key columns (three for the class, two for the homework), or into NULLs when the link is
 * absent. The SQL strings further down fix the placeholder order that those binds must follow.
 * Reads go the other way in loadFromCursor, which rebuilds each linked object with a query of its
 * own.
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

public final class TeHomework_TeachingClass_Table extends ModelAdapter<TeHomework_TeachingClass> {
  /**
   * Primary Key
   */
  public static final Property<Long> _id = new Property<Long>(TeHomework_TeachingClass.class, "_id");

  public static final Property<Long> teachingClass_id = new Property<Long>(TeHomework_TeachingClass.class, "teachingClass_id");

  public static final Property<String> teachingClass_scId = new Property<String>(TeHomework_TeachingClass.class, "teachingClass_scId");

  public static final Property<Long> teachingClass_tpyId = new Property<Long>(TeHomework_TeachingClass.class, "teachingClass_tpyId");

  public static final Property<Long> teHomework_id = new Property<Long>(TeHomework_TeachingClass.class, "teHomework_id");

  public static final Property<String> teHomework_scId = new Property<String>(TeHomework_TeachingClass.class, "teHomework_scId");

  /**
   * Column order here matches the table definition and the compiled insert, and
   * getAllColumnProperties returns this same array.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id,teachingClass_id,teachingClass_scId,teachingClass_tpyId,teHomework_id,teHomework_scId};

  public TeHomework_TeachingClass_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<TeHomework_TeachingClass> getModelClass() {
    return TeHomework_TeachingClass.class;
  }

  @Override
  public final TeHomework_TeachingClass newInstance() {
    return new TeHomework_TeachingClass();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Callers may pass a bare or a backtick-quoted name, and quoting first lets both forms reach
    // the quoted case labels: "teHomework_id" becomes "`teHomework_id`". A name that is not in
    // this table throws instead of returning null.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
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
      case "`teHomework_id`": {
        return teHomework_id;
      }
      case "`teHomework_scId`": {
        return teHomework_scId;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(TeHomework_TeachingClass model, Number id) {
    // Receives the row id the database chose on insert and stores it in the model, so later
    // updates, deletes and exists calls can find the row.
    model._id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(TeHomework_TeachingClass model) {
    return model._id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "_id";
  }

  @Override
  public final ModelSaver<TeHomework_TeachingClass> createSingleModelSaver() {
    // This saver works with getAutoIncrementingColumnName and updateAutoIncrement: inserts leave
    // `_id` to the database, and the new id is copied back into the model.
    return new AutoIncrementModelSaver<TeHomework_TeachingClass>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, TeHomework_TeachingClass model) {
    // A null teachingClass writes NULL into all three of its key columns, so a stored link is
    // either complete or absent. `_id` is not written here, so SQLite chooses it.
    if (model.teachingClass != null) {
      values.put("`teachingClass_id`", model.teachingClass.id);
      values.put("`teachingClass_scId`", model.teachingClass.scId);
      values.put("`teachingClass_tpyId`", model.teachingClass.tpyId);
    } else  {
      values.putNull("`teachingClass_id`");
      values.putNull("`teachingClass_scId`");
      values.putNull("`teachingClass_tpyId`");
    }

    // The homework link follows the same rule with its two key columns.
    if (model.teHomework != null) {
      values.put("`teHomework_id`", model.teHomework.id);
      values.put("`teHomework_scId`", model.teHomework.scId);
    } else  {
      values.putNull("`teHomework_id`");
      values.putNull("`teHomework_scId`");
    }

  }

  @Override
  public final void bindToContentValues(ContentValues values, TeHomework_TeachingClass model) {
    // Unlike the insert values, this full set includes `_id`, put first and followed by the same
    // relation columns.
    values.put("`_id`", model._id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, TeHomework_TeachingClass model, int start) {
    // Positions are offset by start. With start 0 they fill the five placeholders of
    // getInsertStatementQuery, and bindToStatement passes 1 so they land on 2 to 6 of
    // getCompiledStatementQuery, after `_id`. Reordering columns here needs the same change in
    // both strings.
    if (model.teachingClass != null) {
      statement.bindLong(1 + start, model.teachingClass.id);
      statement.bindStringOrNull(2 + start, model.teachingClass.scId);
      statement.bindLong(3 + start, model.teachingClass.tpyId);
    } else  {
      statement.bindNull(1 + start);
      statement.bindNull(2 + start);
      statement.bindNull(3 + start);
    }

    if (model.teHomework != null) {
      statement.bindLong(4 + start, model.teHomework.id);
      statement.bindStringOrNull(5 + start, model.teHomework.scId);
    } else  {
      statement.bindNull(4 + start);
      statement.bindNull(5 + start);
    }

  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, TeHomework_TeachingClass model) {
    // `_id` takes placeholder 1 of the compiled insert, which is why the relation columns are
    // shifted by one.
    statement.bindLong(1, model._id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, TeHomework_TeachingClass model) {
    // getUpdateStatementQuery has seven placeholders: 1 to 6 are the SET values in column order
    // and 7 is the WHERE `_id`. For example, a model with `_id` 42 binds 42 at both 1 and 7, so
    // the row is rewritten in place.
    statement.bindLong(1, model._id);
    if (model.teachingClass != null) {
      statement.bindLong(2, model.teachingClass.id);
      statement.bindStringOrNull(3, model.teachingClass.scId);
      statement.bindLong(4, model.teachingClass.tpyId);
    } else  {
      statement.bindNull(2);
      statement.bindNull(3);
      statement.bindNull(4);
    }

    if (model.teHomework != null) {
      statement.bindLong(5, model.teHomework.id);
      statement.bindStringOrNull(6, model.teHomework.scId);
    } else  {
      statement.bindNull(5);
      statement.bindNull(6);
    }

    statement.bindLong(7, model._id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, TeHomework_TeachingClass model) {
    // The only placeholder is the WHERE `_id`.
    statement.bindLong(1, model._id);
  }

  @Override
  public final String getCreationQuery() {
    // The referenced table names are looked up through FlowManager when the query is built, not
    // written into the string. With NO ACTION on both keys, deleting or changing a class or
    // homework does not cascade to these link rows.
    return "CREATE TABLE IF NOT EXISTS `TeHomework_TeachingClass`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `teachingClass_id` INTEGER ,`teachingClass_scId` TEXT ,`teachingClass_tpyId` INTEGER, `teHomework_id` INTEGER ,`teHomework_scId` TEXT, FOREIGN KEY(`teachingClass_id`, `teachingClass_scId`, `teachingClass_tpyId`) REFERENCES " + FlowManager.getTableName(TeachingClass.class) + "(`id`, `scId`, `tpyId`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`teHomework_id`, `teHomework_scId`) REFERENCES " + FlowManager.getTableName(TeHomework.class) + "(`id`, `scId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, TeHomework_TeachingClass model) {
    // A missing or NULL `_id` column falls back to a default value instead of failing.
    model._id = cursor.getLongOrDefault("_id");
    int index_teachingClass_id = cursor.getColumnIndex("teachingClass_id");
    int index_teachingClass_scId = cursor.getColumnIndex("teachingClass_scId");
    int index_teachingClass_tpyId = cursor.getColumnIndex("teachingClass_tpyId");
    // getColumnIndex returns -1 for a column that is not in the cursor. A partial projection, or
    // any NULL key part, therefore leaves teachingClass null instead of querying with an
    // incomplete key.
    if(index_teachingClass_id != -1 && !cursor.isNull(index_teachingClass_id)
        && index_teachingClass_scId != -1 && !cursor.isNull(index_teachingClass_scId)
        && index_teachingClass_tpyId != -1 && !cursor.isNull(index_teachingClass_tpyId)) {
      // Each row read costs one extra SELECT for each present relation, so loading n links can run
      // up to 2n follow-up queries.
      model.teachingClass = SQLite.select()
      .from(TeachingClass.class)
      .where()
      .and(TeachingClass_Table.id.eq(cursor.getLong(index_teachingClass_id)))
      .and(TeachingClass_Table.scId.eq(cursor.getString(index_teachingClass_scId)))
      .and(TeachingClass_Table.tpyId.eq(cursor.getLong(index_teachingClass_tpyId)))
      .querySingle();
    } else {
      model.teachingClass = null;
    }

    int index_teHomework_id = cursor.getColumnIndex("teHomework_id");
    int index_teHomework_scId = cursor.getColumnIndex("teHomework_scId");
    // The homework link needs both of its key columns present and non-null before it is queried.
    if(index_teHomework_id != -1 && !cursor.isNull(index_teHomework_id)
        && index_teHomework_scId != -1 && !cursor.isNull(index_teHomework_scId)) {
      model.teHomework = SQLite.select()
      .from(TeHomework.class)
      .where()
      .and(TeHomework_Table.id.eq(cursor.getLong(index_teHomework_id)))
      .and(TeHomework_Table.scId.eq(cursor.getString(index_teHomework_scId)))
      .querySingle();
    } else {
      model.teHomework = null;
    }

  }

  @Override
  public final boolean exists(TeHomework_TeachingClass model, DatabaseWrapper wrapper) {
    // A model whose `_id` is 0 or below has no row id yet, so it is reported absent without a
    // query. Otherwise the method counts rows that match getPrimaryConditionClause.
    return model._id > 0 && SQLite.selectCountOf()
    .from(TeHomework_TeachingClass.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(TeHomework_TeachingClass model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(_id.eq(model._id));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    // `_id` is left out so that SQLite assigns it; this string pairs with bindToInsertStatement at
    // start 0.
    return "INSERT INTO `TeHomework_TeachingClass`(`teachingClass_id`,`teachingClass_scId`,`teachingClass_tpyId`,`teHomework_id`,`teHomework_scId`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // This string includes `_id` and pairs with bindToStatement.
    return "INSERT INTO `TeHomework_TeachingClass`(`_id`,`teachingClass_id`,`teachingClass_scId`,`teachingClass_tpyId`,`teHomework_id`,`teHomework_scId`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `TeHomework_TeachingClass` SET `_id`=?,`teachingClass_id`=?,`teachingClass_scId`=?,`teachingClass_tpyId`=?,`teHomework_id`=?,`teHomework_scId`=? WHERE `_id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `TeHomework_TeachingClass` WHERE `_id`=?";
  }

  @Override
  public final String getTableName() {
    return "`TeHomework_TeachingClass`";
  }
}
