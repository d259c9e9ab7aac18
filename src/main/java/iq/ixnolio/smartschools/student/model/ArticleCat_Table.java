/*
 * Converts ArticleCat objects to and from rows of a SQLite table keyed by the pair (id, scId).
 * Each binder fills the placeholders of the matching SQL string further down, so a column that is
 * added or reordered must change in both places. getPrimaryConditionClause builds the same key
 * test that the update and delete strings use, and exists runs it as a count query. loadFromCursor
 * copies the three columns back into a model made by newInstance or passed in.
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

/**
 * Maps ArticleCat to the `ArticleCat` table, keyed by (id, scId). Values are bound by position in
 * the column order of ALL_COLUMN_PROPERTIES.
 */
public final class ArticleCat_Table extends ModelAdapter<ArticleCat> {
  public static final Property<Long> id = new Property<Long>(ArticleCat.class, "id");

  public static final Property<String> scId = new Property<String>(ArticleCat.class, "scId");

  public static final Property<String> title = new Property<String>(ArticleCat.class, "title");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,title};

  public ArticleCat_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ArticleCat> getModelClass() {
    return ArticleCat.class;
  }

  @Override
  public final ArticleCat newInstance() {
    return new ArticleCat();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first means "title" and "`title`" both match; any other name, including a column of
    // another table, throws.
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
  public final void bindToInsertValues(ContentValues values, ArticleCat model) {
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`title`", model.getTitle());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ArticleCat model, int start) {
    // With start 0 the three values fill slots 1 to 3, the placeholders of
    // getCompiledStatementQuery; a nonzero start shifts them so they can follow earlier bindings.
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId);
    statement.bindStringOrNull(3 + start, model.getTitle());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ArticleCat model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.getTitle());
    // Slots 4 and 5 bind the WHERE key from the same model as slots 1 and 2. An update therefore
    // rewrites the row at the model's current key and cannot move a row to a new key.
    statement.bindLong(4, model.id);
    statement.bindStringOrNull(5, model.scId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ArticleCat model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ArticleCat model) {
    // Missing or NULL columns fall back to the cursor's defaults instead of throwing.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setTitle(cursor.getStringOrDefault("title"));
  }

  @Override
  public final boolean exists(ArticleCat model, DatabaseWrapper wrapper) {
    // True when the count of rows matching the model's key is above zero.
    return SQLite.selectCountOf()
    .from(ArticleCat.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ArticleCat model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ArticleCat`(`id`,`scId`,`title`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table and its rows untouched, so this text does not alter a
    // table already created with other columns.
    return "CREATE TABLE IF NOT EXISTS `ArticleCat`(`id` INTEGER, `scId` TEXT, `title` TEXT, PRIMARY KEY(`id`, `scId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ArticleCat` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getTableName() {
    return "`ArticleCat`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ArticleCat` SET `id`=?,`scId`=?,`title`=? WHERE `id`=? AND `scId`=?";
  }
}
