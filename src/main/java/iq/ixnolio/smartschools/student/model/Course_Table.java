/*
 * Maps Course objects to and from the SQLite `Course` table through DBFlow's ModelAdapter
 * contract. The static Property constants name each column for query building. The binding methods
 * copy the model's four fields into insert, update and delete statements in the same column order
 * as the SQL strings further down, and loadFromCursor reads them back into a model. Rows are
 * identified by the composite key id, scId and spyId, which getPrimaryConditionClause, exists, the
 * update WHERE part and the delete statement all share.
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

public final class Course_Table extends ModelAdapter<Course> {
  /**
   * Primary Key
   * */
  public static final Property<Long> id = new Property<>(Course.class, "id");

  public static final Property<String> scId = new Property<>(Course.class, "scId");

  public static final Property<String> title = new Property<>(Course.class, "title");

  public static final Property<Long> spyId = new Property<>(Course.class, "spyId");

  /**
   * The order here matches the column order of the insert query, so index-based consumers line up
   * with the bound placeholders.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,title,spyId};

  public Course_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Course> getModelClass() {
    return Course.class;
  }

  @Override
  public final Course newInstance() {
    return new Course();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so "title" and "`title`" both match; any name
    // not in this table throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":{
        return id;
      }
      case "`scId`": {
        return scId;
      }
      case "`title`": {
        return title;
      }
      case "`spyId`": {
        return spyId;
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
  public final void bindToInsertValues(ContentValues contentValues, Course model) {
    // Keys are the backtick-quoted column names, matching the form used in the SQL strings below.
    contentValues.put("`id`", model.id); 
    contentValues.put("`scId`", model.scId); 
    contentValues.put("`title`", model.title); 
    contentValues.put("`spyId`", model.spyId); 
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Course model, int start) {
    // Positions are shifted by start so these four values can follow earlier parameters in a
    // larger statement; with start 0, id fills placeholder 1 and spyId fills 4.
    statement.bindLong(1 + start, model.id); 
    statement.bindStringOrNull(2 + start, model.scId); 
    statement.bindStringOrNull(3 + start, model.title); 
    statement.bindLong(4 + start, model.spyId); 
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Course model) {
    // Placeholders 1 to 4 are the SET values and 5 to 7 the WHERE key, all taken from the same
    // model, so the key columns are written back with the values they are matched on and only
    // title effectively changes.
    statement.bindLong(1, model.id); 
    statement.bindStringOrNull(2, model.scId); 
    statement.bindStringOrNull(3, model.title); 
    statement.bindLong(4, model.spyId); 
    statement.bindLong(5, model.id); 
    statement.bindStringOrNull(6, model.scId); 
    statement.bindLong(7, model.spyId); 
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Course model) {
    // Binds the three key placeholders of the delete query in the order id, scId, spyId.
    statement.bindLong(1, model.id); 
    statement.bindStringOrNull(2, model.scId); 
    statement.bindLong(3, model.spyId); 
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Course model) {
    // The OrDefault readers give a default value instead of failing when the column is absent or
    // null.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.title = cursor.getStringOrDefault("title");
    model.spyId = cursor.getLongOrDefault("spyId");
  }

  @Override
  public final boolean exists(Course model, DatabaseWrapper wrapper) {
    // Counts rows matching the full composite key; the result is true when at least one row
    // matches.
    return SQLite.selectCountOf()
        .from(Course.class)
        .where(getPrimaryConditionClause(model))
        .hasData(wrapper);  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Course model) {
    // The three equalities are joined with AND, so a row matches only when every key column is
    // equal.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id)); 
    clause.and(scId.eq(model.scId)); 
    clause.and(spyId.eq(model.spyId));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation harmless, and the composite key lets the same id
    // appear once per scId and spyId pair.
    return "CREATE TABLE IF NOT EXISTS `Course`(`id` INTEGER, `scId` TEXT, `title` TEXT, `spyId` INTEGER, PRIMARY KEY(`id`, `scId`, `spyId`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Placeholder order must stay in step with bindToInsertStatement.
    return "INSERT INTO `Course`(`id`,`scId`,`title`,`spyId`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Course` SET `id`=?,`scId`=?,`title`=?,`spyId`=? WHERE `id`=? AND `scId`=? AND `spyId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Course` WHERE `id`=? AND `scId`=? AND `spyId`=?";
  }

  @Override
  public final String getTableName() {
    // The name is returned already quoted, like the column names.
    return "`Course`";
  }
}
