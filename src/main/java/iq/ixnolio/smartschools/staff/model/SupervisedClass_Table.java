/*
 * Maps SupervisedClass objects to the five-column `SupervisedClass` table for DBFlow. The
 * composite key (id, scId, tpyId) identifies each row, and each binding method fills placeholders
 * in the column order of the matching SQL string. There are no foreign keys or type converters, so
 * the constructor takes only the database definition.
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

public final class SupervisedClass_Table extends ModelAdapter<SupervisedClass> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(SupervisedClass.class, "id");

  /**
   * Primary Key
   */
  public static final Property<String> scId = new Property<String>(SupervisedClass.class, "scId");

  /**
   * Primary Key
   */
  public static final Property<Long> tpyId = new Property<Long>(SupervisedClass.class, "tpyId");

  public static final Property<String> title = new Property<String>(SupervisedClass.class, "title");

  public static final Property<String> fullTitle = new Property<String>(SupervisedClass.class, "fullTitle");

  /**
   * The order here is the one used by the creation query, the insert placeholders and bind
   * positions 1 to 5; they must change together.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,tpyId,title,fullTitle};

  public SupervisedClass_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SupervisedClass> getModelClass() {
    return SupervisedClass.class;
  }

  @Override
  public final SupervisedClass newInstance() {
    return new SupervisedClass();
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting the name first lets a bare name and a backticked name reach the same case.
    final String quotedName = QueryBuilder.quoteIfNeeded(name);
    switch (quotedName) {
      case "`id`": {
        return id;
      }
      case "`scId`": {
        return scId;
      }
      case "`tpyId`": {
        return tpyId;
      }
      case "`title`": {
        return title;
      }
      case "`fullTitle`": {
        return fullTitle;
      }
      default: {
        // Names outside these five columns throw rather than return null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, SupervisedClass model) {
    // id and scId are public fields read directly; the other values come through getters.
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    values.put("`tpyId`", model.getTpyId());
    values.put("`title`", model.getTitle());
    values.put("`fullTitle`", model.getFullTitle());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SupervisedClass model,
      int start) {
    // With start 0 these positions are 1 to 5, the order of getCompiledStatementQuery's column
    // list.
    statement.bindLong(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.scId);
    statement.bindLong(3 + start, model.getTpyId());
    statement.bindStringOrNull(4 + start, model.getTitle());
    statement.bindStringOrNull(5 + start, model.getFullTitle());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SupervisedClass model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindLong(3, model.getTpyId());
    statement.bindStringOrNull(4, model.getTitle());
    statement.bindStringOrNull(5, model.getFullTitle());
    // Positions 6 to 8 bind the WHERE key from the same values written into the key columns by
    // SET, so an update never moves a row to another key.
    statement.bindLong(6, model.id);
    statement.bindStringOrNull(7, model.scId);
    statement.bindLong(8, model.getTpyId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SupervisedClass model) {
    // The binding order id, scId, tpyId matches the three placeholders of getDeleteStatementQuery.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
    statement.bindLong(3, model.getTpyId());
  }

  @Override
  public final String getCreationQuery() {
    // The key spans three columns, so two rows may share an id if scId or tpyId differ.
    return "CREATE TABLE IF NOT EXISTS `SupervisedClass`(`id` INTEGER, `scId` TEXT, `tpyId` INTEGER, `title` TEXT, `fullTitle` TEXT, PRIMARY KEY(`id`, `scId`, `tpyId`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SupervisedClass model) {
    // A missing or NULL column gives 0 for the long columns and null for the text columns.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setTpyId(cursor.getLongOrDefault("tpyId"));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setFullTitle(cursor.getStringOrDefault("fullTitle"));
  }

  @Override
  public final boolean exists(SupervisedClass model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(SupervisedClass.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SupervisedClass model) {
    // All three key columns are ANDed, and exists uses this same clause, so a row counts as
    // present only when all three values match.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    clause.and(tpyId.eq(model.getTpyId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `SupervisedClass`(`id`,`scId`,`tpyId`,`title`,`fullTitle`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SupervisedClass` WHERE `id`=? AND `scId`=? AND `tpyId`=?";
  }

  @Override
  public final String getTableName() {
    return "`SupervisedClass`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `SupervisedClass` SET `id`=?,`scId`=?,`tpyId`=?,`title`=?,`fullTitle`=? WHERE `id`=? AND `scId`=? AND `tpyId`=?";
  }
}
