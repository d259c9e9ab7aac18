/*
 * Maps Tpy rows to and from a `Tpy` table whose primary key is the pair (id, scId) and which
 * points at a Person row through the pair (person_id, person_scId). The SQL strings define fixed
 * column orders, and each bind method fills the `?` placeholders in that same order, so a column
 * change must be made in all of them together. On write, a missing Person becomes two NULL key
 * columns and a null mDate becomes "0". On read, loadFromCursor fills plain columns directly and
 * loads the Person with a separate query.
 */
package iq.ixnolio.smartschools.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

@SuppressWarnings("all")
/**
 * This is generated code. Please do not modify. Any modification should be made in
 * {@link Tpy} and annotate the getter for the column.
 */
public final class Tpy_Table extends ModelAdapter<Tpy> {

  /**
   * Primary Key Conversion
   */
  public final static Property<Long> id = new Property<Long>(Tpy.class, "id");

  public final static Property<String> scId = new Property<String>(Tpy.class, "scId");

  public final static Property<Long> person_id = new Property<Long>(Tpy.class, "person_id");

  public final static Property<String> person_scId = new Property<String>(Tpy.class, "person_scId");

  public final static Property<Integer> yearId = new Property<Integer>(Tpy.class, "yearId");

  public final static Property<String> imageUrl = new Property<String>(Tpy.class, "imageUrl");

  public final static Property<Integer> state = new Property<Integer>(Tpy.class, "state");

  public final static Property<Integer> appState = new Property<Integer>(Tpy.class, "appState");

  public final static Property<String> message = new Property<String>(Tpy.class, "message");

  public final static Property<String> yearName = new Property<String>(Tpy.class, "yearName");

  public final static Property<String> mDate = new Property<String>(Tpy.class, "mDate");

  /**
   * Same order as the column list in getCompiledStatementQuery and getUpdateStatementQuery.
   */
  public final static IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, scId, person_id, person_scId, yearId, imageUrl, state, appState, message, yearName, mDate};

  public Tpy_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Tpy> getModelClass() {
    return Tpy.class;
  }

  @Override
  public final Tpy newInstance() {
    return new Tpy();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded adds backticks when they are absent, so both "id" and "`id`" reach the `id`
    // case.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`scId`": {
        return scId;
      }
      case "`person_id`": {
        return person_id;
      }
      case "`person_scId`": {
        return person_scId;
      }
      case "`yearId`": {
        return yearId;
      }
      case "`imageUrl`": {
        return imageUrl;
      }
      case "`state`": {
        return state;
      }
      case "`appState`": {
        return appState;
      }
      case "`message`": {
        return message;
      }
      case "`yearName`": {
        return yearName;
      }
      case "`mDate`": {
        return mDate;
      }
      // Any name outside this table's eleven columns ends here instead of returning null.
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
  public final void bindToInsertValues(ContentValues values, Tpy model) {
    values.put("`id`", model.id);
    values.put("`scId`", model.scId);
    // Both foreign key columns come from the one Person, so they are written or nulled together
    // and a half-filled reference never gets stored.
    if (model.getPerson() != null) {
      values.put("`person_id`", model.getPerson().id );
   values.put("`person_scId`", model.getPerson().scId );
    } else {
      values.putNull("`person_id`");
      values.putNull("`person_scId`");
    }
    values.put("`yearId`", model.getYearId());
    values.put("`imageUrl`", model.getImageUrl());
    values.put("`state`", model.getState());
    values.put("`appState`", model.getAppState());
    values.put("`message`", model.getMessage());
    values.put("`yearName`", model.getYear());
    // A null date is stored as the text "0", matching the "0" default that loadFromCursor uses on
    // read.
    values.put("`mDate`", model.getMDate() !=null ? model.getMDate():"0");
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Tpy model, int start) {
    // Positions are offset by start, so with start 0 id goes to placeholder 1 and mDate to 11, in
    // the column order of getCompiledStatementQuery.
    statement.bindLong((start + 1), model.id);
    statement.bindStringOrNull((start + 2), model.scId);
    if (model.getPerson() != null) {
      statement.bindLong((start + 3), model.getPerson().id );
 statement.bindStringOrNull( (start + 4), model.getPerson().scId );
    } else {
      statement.bindNull((start + 3));
      statement.bindNull((start + 4));
    }
    statement.bindLong((start + 5), model.getYearId());
    statement.bindStringOrNull((start + 6), model.getImageUrl());
    statement.bindLong((start + 7), model.getState());
    statement.bindLong((start + 8), model.getAppState());
    statement.bindStringOrNull((start + 9), model.getMessage());
    statement.bindStringOrNull((start + 10), model.getYear());
    // Uses bindString with a "0" fallback instead of bindStringOrNull, so mDate is never bound as
    // NULL.
    if (model.getMDate() != null) {
      statement.bindString((start + 11), model.getMDate());
    } else {
      statement.bindString((start + 11), "0");
    }
 }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Tpy model) {
    // Placeholders 1 to 11 fill the SET list of getUpdateStatementQuery in column order, and 12
    // and 13 fill its WHERE clause.
    statement.bindLong( 1, model.id);
    statement.bindStringOrNull( 2, model.scId);
    if (model.getPerson() != null) {
      statement.bindLong(3 , model.getPerson().id);
 statement.bindStringOrNull(4 , model.getPerson().scId);
    } else {
      statement.bindNull(3);
      statement.bindNull(4);
    }
    statement.bindLong(5 , model.getYearId());
    statement.bindStringOrNull(6 , model.getImageUrl());
    statement.bindLong(7 , model.getState());
    statement.bindLong(8 , model.getAppState());
    statement.bindStringOrNull(9 , model.getMessage());
    statement.bindStringOrNull(10 , model.getYear());
    if (model.getMDate() != null) {
      statement.bindString(11 , model.getMDate());
    } else {
      statement.bindString(11 , "0");
    }
    // The WHERE key is read from the same model as the SET values, so the statement finds only the
    // row that already holds this id and scId.
    statement.bindLong(12, model.id);
    statement.bindStringOrNull( 13, model.scId);
 }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Tpy model) {
    // Fills the two placeholders of getDeleteStatementQuery, id first and then scId.
    statement.bindLong( 1, model.id);
    statement.bindStringOrNull( 2, model.scId);
  }

  @Override
  public final String getCreationQuery() {
    // The referenced table name is looked up from the Person class at run time; id and scId
    // together form the key, so two rows may share an id if their scId differs.
    return "CREATE TABLE IF NOT EXISTS `Tpy`(`id` INTEGER, `scId` TEXT, `person_id` INTEGER ,`person_scId` TEXT, `yearId` INTEGER, `imageUrl` TEXT, `state` INTEGER, `appState` INTEGER, `message` TEXT, `yearName` TEXT, `mDate` TEXT, PRIMARY KEY(`id`, `scId`), FOREIGN KEY(`person_id`, `person_scId`) REFERENCES "+ FlowManager.getTableName(Person.class) + "(`id`, `scId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Tpy model) {
    model.id = cursor.getLongOrDefault("id");
    model.scId = cursor.getStringOrDefault("scId");
    // getColumnIndex gives -1 when the cursor lacks the column, as with a projection that leaves
    // out the foreign keys.
    int personsColIndex = cursor.getColumnIndex("person_id");
    int personscColIndex = cursor.getColumnIndex("person_scId");
    // Only when both key columns are present and non-null is Person fetched with one more query
    // per row; querySingle gives null when no Person matches.
    if (personsColIndex != -1 && !cursor.isNull(personsColIndex)
       && personscColIndex != -1 && !cursor.isNull(personscColIndex)) {
 model.setPerson((Person) SQLite.select()
        .from(Person.class).where()
                      .and(Person_Table.id.eq(cursor.getLong(personsColIndex)))
               .and(Person_Table.scId.eq(cursor.getString(personscColIndex)))

        .querySingle());
    } else {
      model.setPerson(null);
    }
    model.setYearId(cursor.getIntOrDefault("yearId"));
    model.setImageUrl(cursor.getStringOrDefault("imageUrl"));
    model.setState(cursor.getIntOrDefault("state"));
    model.setAppState(cursor.getIntOrDefault("appState"));
    model.setMessage(cursor.getStringOrDefault("message"));
    model.setYear(cursor.getStringOrDefault("yearName"));
    // Falls back to "0" when the column is missing or NULL, keeping the read side in line with the
    // writes.
    model.setMDate(cursor.getStringOrDefault("mDate", "0"));
  }

  @Override
  public final boolean exists(Tpy model, DatabaseWrapper wrapper) {
    // Counts the rows that match the composite key; hasData is true when there is at least one.
    return SQLite.selectCountOf()
    .from(Tpy.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Tpy model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Both key parts go into the clause, since id alone does not identify a row.
    clause.and(id.eq(model.id));
        clause.and(scId.eq(model.scId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Eleven placeholders, filled from start + 1 to start + 11 by bindToInsertStatement.
    return "INSERT INTO `Tpy`(`id`,`scId`,`person_id`,`person_scId`,`yearId`,`imageUrl`,`state`,`appState`,`message`,`yearName`,`mDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Tpy` WHERE `id`=? AND `scId`=?"; }

  @Override
  public final String getTableName() {
    return "`Tpy`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The key columns appear in both SET and WHERE, which gives thirteen placeholders in
    // bindToUpdateStatement.
    return "UPDATE `Tpy` SET `id`=?,`scId`=?,`person_id`=?,`person_scId`=?,`yearId`=?,`imageUrl`=?,`state`=?,`appState`=?,`message`=?,`yearName`=?,`mDate`=? WHERE `id`=? AND `scId`=?"; }
}
