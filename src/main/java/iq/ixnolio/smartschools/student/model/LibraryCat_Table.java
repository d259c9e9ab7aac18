/*
 * Maps library category objects to and from an SQLite table whose primary key is the pair (`id`,
 * `scId`) rather than a generated number. Both key fields are read and written directly on the
 * model, while title and date go through its getter and setter. Save, update, delete and existence
 * checks all identify a row by that same pair, and the pair is what the join table's foreign keys
 * point at.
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

public final class LibraryCat_Table extends ModelAdapter<LibraryCat> {
  public static final Property<Long> id = new Property<Long>(LibraryCat.class, "id");

  public static final Property<String> scId = new Property<String>(LibraryCat.class, "scId");

  public static final Property<String> title = new Property<String>(LibraryCat.class, "title");

  public static final Property<Long> date = new Property<Long>(LibraryCat.class, "date");

  /**
   * This order matches the placeholders of getCompiledStatementQuery and the first four of
   * getUpdateStatementQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,title,date};

  public LibraryCat_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<LibraryCat> getModelClass() {
    return LibraryCat.class;
  }

  @Override
  public final LibraryCat newInstance() {
    return new LibraryCat();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Accepts a column name with or without backticks before matching.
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
      case "`date`": {
        return date;
      }
      default:
        // Unknown column names are rejected with an exception instead of a null property.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, LibraryCat model) {
   // Both key fields are written in full, since this table has no generated key for the database
   // to supply.
   values.put("`id`", model.id);
   values.put("`scId`",  model.scId);
            values.put("`title`",  model.getTitle()); 
            values.put("`date`",  model.getDate()); 
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, LibraryCat model, int start) {
    // With start 0 the values fill positions 1 to 4 in the order id, scId, title, date.
    statement.bindLong(1 + start, model.id);
     statement.bindStringOrNull(2 + start,  model.scId);
            // title may be bound as NULL, but date is always bound as a number.
            statement.bindStringOrNull( 3 + start,  model.getTitle());  statement.bindLong( 4 + start,  model.getDate()); 
        }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, LibraryCat model) {
    // Positions 1 to 4 are the SET values and positions 5 and 6 are the WHERE key; both use the
    // model's current pair, so the key written back equals the key matched.
    statement.bindLong( 1,  model.id);
     statement.bindStringOrNull( 2,  model.scId);
            statement.bindStringOrNull( 3,  model.getTitle());  statement.bindLong( 4,  model.getDate()); 
    // Because the WHERE pair comes from the model, a model whose id or scId was changed in memory
    // updates the row with the new pair, not the row it was loaded from.
    statement.bindLong(5, model.id);
     statement.bindStringOrNull( 6,  model.scId);
        }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,LibraryCat model) {
    // The two placeholders of the delete query take the key pair in the order id, scId.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, LibraryCat model) {
    // Each column falls back to a default when it is missing from the cursor or NULL.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    model.setTitle(cursor.getStringOrDefault("title"));        model.setDate(cursor.getLongOrDefault("date"));   }

  @Override
  public final boolean exists(LibraryCat model, DatabaseWrapper wrapper) {
    // Unlike the join table there is no guard on the key value, so every call runs a count query
    // filtered by the key pair.
    return new SQLite().selectCountOf()
    .from(LibraryCat.class)  .where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(LibraryCat model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Both key columns are combined with AND, so a row matches only when id and scId both agree.
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `LibraryCat`(`id`,`scId`,`title`,`date`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `LibraryCat` SET `id`=?,`scId`=?,`title`=?,`date`=? WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `LibraryCat` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The composite primary key makes a duplicate (id, scId) pair a constraint failure on insert.
    return "CREATE TABLE IF NOT EXISTS `LibraryCat`(`id` INTEGER, `scId` TEXT, `title` TEXT, `date` INTEGER, PRIMARY KEY(`id`, `scId`))";
  }

  @Override
  public final String getTableName() {
    return "`LibraryCat`";
  }
}
