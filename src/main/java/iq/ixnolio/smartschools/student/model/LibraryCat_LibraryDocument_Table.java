/*
 * Maps the join rows that link one library category to one library document to and from an SQLite
 * table, through the DBFlow adapter contract. Each row has its own auto-increment `_id` key and
 * two composite foreign keys, (`libraryDocument_id`, `libraryDocument_scId`) and (`libraryCat_id`,
 * `libraryCat_scId`), that point at the `id`/`scId` keys of the two referenced tables. On the
 * write side, every full-row binder calls the insert binder with a position offset after binding
 * `_id`, so the four reference columns are always bound in one place. On the read side,
 * loadFromCursor fills `_id` from the cursor and then runs one extra single-row query per
 * reference to rebuild the linked objects.
 */
package iq.ixnolio.smartschools.student.model;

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

public final class LibraryCat_LibraryDocument_Table extends ModelAdapter<LibraryCat_LibraryDocument> {
  public static final Property<Long> _id = new Property<Long>(LibraryCat_LibraryDocument.class, "_id");

  public static final Property<Long> libraryDocument_id = new Property<Long>(LibraryCat_LibraryDocument.class, "libraryDocument_id");

  public static final Property<String> libraryDocument_scId = new Property<String>(LibraryCat_LibraryDocument.class, "libraryDocument_scId");

  public static final Property<Long> libraryCat_id = new Property<Long>(LibraryCat_LibraryDocument.class, "libraryCat_id");

  public static final Property<String> libraryCat_scId = new Property<String>(LibraryCat_LibraryDocument.class, "libraryCat_scId");

  /**
   * The order here matches the column order of the compiled insert and update queries: `_id`
   * first, then the document pair, then the category pair.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id,libraryDocument_id,libraryDocument_scId,libraryCat_id,libraryCat_scId};

  public LibraryCat_LibraryDocument_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<LibraryCat_LibraryDocument> getModelClass() {
    return LibraryCat_LibraryDocument.class;
  }

  @Override
  public final LibraryCat_LibraryDocument newInstance() {
    return new LibraryCat_LibraryDocument();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both a bare name such as libraryCat_id and its backticked form reach the
    // same case label.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`libraryDocument_id`": {
        return libraryDocument_id;
      }
      case "`libraryDocument_scId`": {
        return libraryDocument_scId;
      }
      case "`_id`": {
        return _id;
      }
      case "`libraryCat_id`": {
        return libraryCat_id;
      }
      case "`libraryCat_scId`": {
        return libraryCat_scId;
      }
      default:
        // Any name outside the five columns of this table fails here rather than returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(LibraryCat_LibraryDocument model, Number id) {
    // Writes the key SQLite generated back onto the model after an insert, narrowing whatever
    // Number type the caller passes to long.
    model._id =  id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(LibraryCat_LibraryDocument model) {
    return model._id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "_id";
  }

  @Override
  public final ModelSaver<LibraryCat_LibraryDocument> createSingleModelSaver() {
    return new AutoIncrementModelSaver<LibraryCat_LibraryDocument>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, LibraryCat_LibraryDocument model) {
   // A missing reference writes NULL into both columns of its key pair, so a pair is either fully
   // set or fully null.
   if (model.libraryDocument != null) {
     values.put("`libraryDocument_id`",  model.libraryDocument.id);values.put("`libraryDocument_scId`",  model.libraryDocument.scId);
   } else {
     values.putNull("`libraryDocument_id`");values.putNull("`libraryDocument_scId`");
   }
   if (model.libraryCat != null) {
    values.put("`libraryCat_id`", model.libraryCat.id);         values.put("`libraryCat_scId`", model.libraryCat.scId);
    } else {
      values.putNull("`libraryCat_id`"); values.putNull("`libraryCat_scId`");
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, LibraryCat_LibraryDocument model) {
    // Only the full-row values carry `_id`; bindToInsertValues alone leaves it out so the database
    // can generate it.
    values.put("`_id`", model._id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, LibraryCat_LibraryDocument model, int start) {
   if (model.libraryDocument != null) {
     statement.bindLong(1 + start,  model.libraryDocument.id);                          statement.bindStringOrNull(2 + start,  model.libraryDocument.scId);
   } else {
     statement.bindNull(1 + start); statement.bindNull(2 + start);
   }
   if (model.libraryCat != null) {
     statement.bindLong(3 + start,  model.libraryCat.id);    statement.bindStringOrNull(4 + start,  model.libraryCat.scId);
    } else {
     statement.bindNull(3 + start);  statement.bindNull(4 + start);
   }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, LibraryCat_LibraryDocument model) {
    statement.bindLong(1, model._id);
    // Offset 1 keeps position 1 for `_id`, matching the five placeholders of
    // getCompiledStatementQuery.
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, LibraryCat_LibraryDocument model) {
    // The update query has six placeholders: positions 1 to 5 are the SET values and position 6 is
    // the WHERE key, so `_id` is bound twice with the same value.
    statement.bindLong(1, model._id);
    if (model.libraryDocument != null) {
        statement.bindLong(2 , model.libraryDocument.id);statement.bindStringOrNull(3 , model.libraryDocument.scId);
    } else {                         statement.bindNull(2);statement.bindNull(3);
    }
   if (model.libraryCat != null) {
        statement.bindLong(4 , model.libraryCat.id);    statement.bindStringOrNull(5 , model.libraryCat.scId);
    } else {                        statement.bindNull(4);          statement.bindNull(5);
    }
    statement.bindLong(6, model._id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,LibraryCat_LibraryDocument model) {
    statement.bindLong(1, model._id);
  }

  @Override
  public final String getCreationQuery() {
    // Each foreign key spans two columns and points at the composite primary key of its target
    // table; the target names are looked up at run time rather than written into the string.
    return "CREATE TABLE IF NOT EXISTS `LibraryCat_LibraryDocument`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `libraryDocument_id` INTEGER ,`libraryDocument_scId` TEXT, `libraryCat_id` INTEGER ,`libraryCat_scId` TEXT, FOREIGN KEY(`libraryDocument_id`, `libraryDocument_scId`) REFERENCES " + FlowManager.getTableName(LibraryDocument.class) + "(`id`, `scId`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`libraryCat_id`, `libraryCat_scId`) REFERENCES " + FlowManager.getTableName(LibraryCat.class) + "(`id`, `scId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, LibraryCat_LibraryDocument model) {
    // Reads `_id` by column name and falls back to a default when the column is absent or null.
    model._id = cursor.getLongOrDefault("_id");

    // getColumnIndex returns -1 when the cursor lacks the column, which the check below treats the
    // same as a NULL value.
    int index_libraryDocument_id=cursor.getColumnIndex("libraryDocument_id");
    int index_libraryDocument_scId=cursor.getColumnIndex("libraryDocument_scId");

    // Both halves of the composite key must be present and non-null before the linked document is
    // looked up; one missing half leaves the reference null. Each loaded row costs one extra query
    // here, and querySingle gives null when no matching document exists.
    if(index_libraryDocument_id!= -1 && !cursor.isNull(index_libraryDocument_id) && index_libraryDocument_scId!= -1 && !cursor.isNull(index_libraryDocument_scId)) {
      model.libraryDocument = new SQLite().select()
    .from(LibraryDocument.class)  .where().and(LibraryDocument_Table.id.eq(cursor.getLong(index_libraryDocument_id))).and(LibraryDocument_Table.scId.eq(cursor.getString(index_libraryDocument_scId)))      .querySingle();
    } else {
      model.libraryDocument = null; }

    int index_libraryCat_id=cursor.getColumnIndex("libraryCat_id");
    int index_libraryCat_scId=cursor.getColumnIndex("libraryCat_scId");

    // Same rule for the category pair: both columns present and non-null, otherwise the reference
    // is cleared.
    if(index_libraryCat_id!= -1 && !cursor.isNull(index_libraryCat_id) && index_libraryCat_scId!= -1 && !cursor.isNull(index_libraryCat_scId)) {
      model.libraryCat = new SQLite().select()
    .from(LibraryCat.class)  .where().and(LibraryCat_Table.id.eq(cursor.getLong(index_libraryCat_id))).and(LibraryCat_Table.scId.eq(cursor.getString(index_libraryCat_scId)))      .querySingle();
    } else {
      model.libraryCat = null; }
  }

  @Override
  public final boolean exists(LibraryCat_LibraryDocument model, DatabaseWrapper wrapper) {
    // A model whose `_id` is still 0 or negative has never been saved with a generated key, so the
    // count query is skipped and false is returned.
    return model._id > 0 &&
    new SQLite().selectCountOf()
    .from(LibraryCat_LibraryDocument.class)  .where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(LibraryCat_LibraryDocument model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only the surrogate key identifies a row, so two links with identical references but
    // different `_id` values are separate rows.
    clause.and(_id.eq(model._id));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out `_id` so SQLite allocates it; the four placeholders match bindToInsertStatement
    // with start 0.
    return "INSERT INTO `LibraryCat_LibraryDocument`(`libraryDocument_id`,`libraryDocument_scId`,`libraryCat_id`,`libraryCat_scId`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `LibraryCat_LibraryDocument`(`_id`,`libraryDocument_id`,`libraryDocument_scId`,`libraryCat_id`,`libraryCat_scId`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `LibraryCat_LibraryDocument` SET `_id`=?,`libraryDocument_id`=?,`libraryDocument_scId`=?,`libraryCat_id`=?,`libraryCat_scId`=? WHERE `_id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `LibraryCat_LibraryDocument` WHERE `_id`=?";
  }

  @Override
  public final String getTableName() {
    return "`LibraryCat_LibraryDocument`";
  }
}
