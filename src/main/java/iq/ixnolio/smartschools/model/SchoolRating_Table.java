/*
 * Maps SchoolRating objects to and from rows of the school_ratings table, which holds one text
 * rating for each composite key of id and scId. SQL text comes from the query getters, and the
 * bind methods fill its placeholders from the model in column order id, scId, rating.
 * loadFromCursor fills a model from newInstance by reading columns by name. Update, delete and
 * exists all identify a row by both key parts.
 */
package iq.ixnolio.smartschools.model;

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

public final class SchoolRating_Table extends ModelAdapter<SchoolRating> {


  public static final Property<Long> id = new Property<>(SchoolRating.class, "id");

  public static final Property<String> scId = new Property<>(SchoolRating.class, "scId");

  public static final Property<String> rating = new Property<>(SchoolRating.class, "rating");

  /**
   * Kept in table column order; getAllColumnProperties returns this same array instance.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, rating};

  public SchoolRating_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SchoolRating> getModelClass() {
    return SchoolRating.class;
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `school_ratings`(`id` INTEGER, `scId` TEXT, `rating` TEXT, PRIMARY KEY(`id`, `scId`))";
  }

  @Override
  public final String getTableName() {
    return "`school_ratings`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Five placeholders: three for the SET list, then the two key parts for WHERE.
    return "UPDATE `school_ratings` SET `id`=?,`scId`=?,`rating`=? WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `school_ratings`(`id`,`scId`,`rating`) VALUES (?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `school_ratings` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final Property getProperty(String columnName) {
    // Plain and backtick-quoted names are brought to one form before matching, and any other name
    // throws.
    String column = QueryBuilder.quoteIfNeeded(columnName);
    switch (column) {
      case "`id`": {
        return id;
      }
      case "`scId`": {
        return scId;
      }
      case "`rating`": {
        return rating;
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
  public final void bindToInsertStatement(DatabaseStatement statement, SchoolRating model,
      int start) {
    // Values go to placeholders start+1 to start+3, so a start of 0 matches the three ? of the
    // insert query.
    statement.bindLong(start + 1, model.id);
    statement.bindStringOrNull(start + 2, model.scId);
    statement.bindStringOrNull(start + 3, model.getRating());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SchoolRating model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindStringOrNull(3, model.getRating());
    // The key is bound from the model's current id and scId, so the update targets the row already
    // stored under that key.
    statement.bindLong(4, model.id);
    statement.bindStringOrNull(5, model.scId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SchoolRating model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, SchoolRating model) {
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`rating`", model.getRating());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SchoolRating model) {
    // Fields are read by column name; the OrDefault getters supply a default when a column is
    // missing or NULL.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setRating(cursor.getStringOrDefault("rating"));
  }

  @Override
  public final boolean exists(SchoolRating model, DatabaseWrapper wrapper) {
    // Looks up the model's composite key to report whether a matching row is stored.
    return SQLite.selectCountOf()
    .from(SchoolRating.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SchoolRating model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Both id and scId must match; neither alone identifies a row.
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final SchoolRating newInstance() {
    return new SchoolRating();
  }
}
