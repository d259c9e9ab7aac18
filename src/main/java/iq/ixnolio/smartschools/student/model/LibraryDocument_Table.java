/*
 * Maps library document objects to and from an SQLite table keyed by the pair (`id`, `scId`), with
 * title, description, image link and date as the other columns. The key fields are accessed
 * directly on the model and the other four go through its getters and setters. Insert, update,
 * delete and existence checks all address a row by the key pair, which the join table's document
 * foreign key points at.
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

public final class LibraryDocument_Table extends ModelAdapter<LibraryDocument> {
  public static final Property<Long> id = new Property<Long>(LibraryDocument.class, "id");

  public static final Property<String> scId = new Property<String>(LibraryDocument.class, "scId");

  public static final Property<String> title = new Property<String>(LibraryDocument.class, "title");

  public static final Property<String> description = new Property<String>(LibraryDocument.class, "description");

  public static final Property<String> imageUrl = new Property<String>(LibraryDocument.class, "imageUrl");

  public static final Property<Long> date = new Property<Long>(LibraryDocument.class, "date");

  /**
   * The six properties follow the column order used by the insert query and the SET part of the
   * update query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,scId,title,description,imageUrl,date};

  public LibraryDocument_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<LibraryDocument> getModelClass() {
    return LibraryDocument.class;
  }

  @Override
  public final LibraryDocument newInstance() {
    return new LibraryDocument();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Backticks are added when missing so quoted and unquoted names reach the same case.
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
      case "`description`": {
        return description;
      }
      case "`imageUrl`": {
        return imageUrl;
      }
      case "`date`": {
        return date;
      }
      default:
        // Names outside these six columns throw rather than return null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, LibraryDocument model) {
   // The caller supplies both key fields, since this table has no auto-increment column.
   values.put("`id`", model.id);
   values.put("`scId`",  model.scId);
            values.put("`title`",  model.getTitle()); 
            values.put("`description`",  model.getDescription()); 
            values.put("`imageUrl`",  model.getImageUrl()); 
            values.put("`date`",  model.getDate()); 
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, LibraryDocument model, int start) {
    // With start 0 the values fill positions 1 to 6 in the order id, scId, title, description,
    // imageUrl, date.
    statement.bindLong(1 + start, model.id);
     statement.bindStringOrNull(2 + start,  model.scId);
            // The three text columns may be bound as NULL, but date is always bound as a number.
            statement.bindStringOrNull( 3 + start,  model.getTitle());  statement.bindStringOrNull( 4 + start,  model.getDescription());  statement.bindStringOrNull( 5 + start,  model.getImageUrl());  statement.bindLong( 6 + start,  model.getDate()); 
        }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, LibraryDocument model) {
    // The update query has eight placeholders: 1 to 6 for the SET values and 7 and 8 for the WHERE
    // key pair.
    statement.bindLong( 1,  model.id);
     statement.bindStringOrNull( 2,  model.scId);
            statement.bindStringOrNull( 3,  model.getTitle());  statement.bindStringOrNull( 4,  model.getDescription());  statement.bindStringOrNull( 5,  model.getImageUrl());  statement.bindLong( 6,  model.getDate()); 
    // The WHERE key is read from the same model fields as the SET key, so an in-memory change to
    // id or scId makes the update look for the new pair.
    statement.bindLong(7, model.id);
     statement.bindStringOrNull( 8,  model.scId);
        }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,LibraryDocument model) {
    // The delete query's two placeholders take id then scId.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.scId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, LibraryDocument model) {
    // Each value falls back to a default when its column is absent from the cursor or NULL.
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    // The setters are called in column order: title, description, imageUrl, date.
    model.setTitle(cursor.getStringOrDefault("title"));        model.setDescription(cursor.getStringOrDefault("description"));        model.setImageUrl(cursor.getStringOrDefault("imageUrl"));        model.setDate(cursor.getLongOrDefault("date"));   }

  @Override
  public final boolean exists(LibraryDocument model, DatabaseWrapper wrapper) {
    // Runs a count query filtered by the full key pair on every call, with no check on the key
    // values first.
    return new SQLite().selectCountOf()
    .from(LibraryDocument.class)  .where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(LibraryDocument model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Both key columns must match, so documents that share an id but differ in scId are distinct
    // rows.
    clause.and(id.eq(model.id));
    clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `LibraryDocument`(`id`,`scId`,`title`,`description`,`imageUrl`,`date`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `LibraryDocument` SET `id`=?,`scId`=?,`title`=?,`description`=?,`imageUrl`=?,`date`=? WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `LibraryDocument` WHERE `id`=? AND `scId`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The composite primary key lets two documents share an id as long as their scId values
    // differ.
    return "CREATE TABLE IF NOT EXISTS `LibraryDocument`(`id` INTEGER, `scId` TEXT, `title` TEXT, `description` TEXT, `imageUrl` TEXT, `date` INTEGER, PRIMARY KEY(`id`, `scId`))";
  }

  @Override
  public final String getTableName() {
    return "`LibraryDocument`";
  }
}
