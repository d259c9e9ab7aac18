/*
 * Maps JobTag objects to and from the `job_tags` table for DBFlow. All three columns, personId,
 * tag and scId, form the primary key, so a row is just a unique triple and update, delete and
 * exists all find it by all three values. Column names resolve to the static Property fields
 * through getProperty, and each bind method fills parameters in the same order as the matching SQL
 * string near the end of the class.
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

public final class JobTag_Table extends ModelAdapter<JobTag> {

  public static final Property<Long> personId = new Property<Long>(JobTag.class, "personId");

  public static final Property<String> tag = new Property<String>(JobTag.class, "tag");

  public static final Property<String> scId = new Property<String>(JobTag.class, "scId");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{personId,tag,scId};

  public JobTag_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<JobTag> getModelClass() {
    return JobTag.class;
  }

  @Override
  public final JobTag newInstance() {
    return new JobTag();
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Property getProperty(String columnName) {
    // Quoting lets both bare and backticked names match the case labels; unknown names throw
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`personId`":{
        return personId;
      }
      case "`tag`":{
        return tag;
      }
      case "`scId`":{
        return scId;
      }
      default:{
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Values are read through the getters, with backticked keys that match the quoted column names
   * in the SQL.
   */
  @Override
  public final void bindToInsertValues(ContentValues contentValues, JobTag model) {
    contentValues.put("`personId`", model.getPersonId());
    contentValues.put("`tag`", model.getTag());
    contentValues.put("`scId`", model.getScId());
  }

  /**
   * start offsets the positions; with start 0 the values fill ?1 to ?3 of the insert SQL.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, JobTag model,
      int start) {
    statement.bindLong(1 + start, model.getPersonId());
    statement.bindStringOrNull(2 + start, model.getTag());
    statement.bindStringOrNull(3 + start, model.getScId());
  }

  /**
   * Six parameters: the SET list and the WHERE key both come from the current model, so for
   * personId 3, tag "x", scId "s" it binds (3,"x","s") twice. Because every column is in the key,
   * changing any field on the model first makes the WHERE look for the new triple rather than the
   * stored one.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, JobTag model) {
    statement.bindLong(1, model.getPersonId());
    statement.bindStringOrNull(2, model.getTag());
    statement.bindStringOrNull(3, model.getScId());
    statement.bindLong(4, model.getPersonId());
    statement.bindStringOrNull(5, model.getTag());
    statement.bindStringOrNull(6, model.getScId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, JobTag model) {
    statement.bindLong(1, model.getPersonId());
    statement.bindStringOrNull(2, model.getTag());
    statement.bindStringOrNull(3, model.getScId());
  }

  /**
   * Fills the model through its setters; a null or missing column becomes the cursor's default
   * instead of an error.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, JobTag model) {
    model.setPersonId(cursor.getLongOrDefault("personId"));
    model.setTag(cursor.getStringOrDefault("tag"));
    model.setScId(cursor.getStringOrDefault("scId"));
  }

  @Override
  public final boolean exists(JobTag model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(JobTag.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Feeds exists and matches the WHERE clauses in the update and delete SQL.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(JobTag model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(personId.eq(model.getPersonId()));
    clause.and(tag.eq(model.getTag()));
    clause.and(scId.eq(model.getScId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // The key spans every column, so inserting the same triple twice conflicts.
    return "CREATE TABLE IF NOT EXISTS `job_tags`(`personId` INTEGER, `tag` TEXT, `scId` TEXT, PRIMARY KEY(`personId`, `tag`, `scId`))";
  }

  @Override
  public final String getTableName() {
    return "`job_tags`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `job_tags` SET `personId`=?,`tag`=?,`scId`=? WHERE `personId`=? AND `tag`=? AND `scId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `job_tags` WHERE `personId`=? AND `tag`=? AND `scId`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `job_tags`(`personId`,`tag`,`scId`) VALUES (?,?,?)";
  }
}
