/*
 * Maps Contact objects to and from the SQLite `Contact` table for DBFlow. It supplies the column
 * properties, the positional statement binding, cursor loading and the SQL text those bindings
 * fill. A row is keyed by the triple (personId, ownerPersonId, yearId): the primary condition
 * clause, the delete statement and the WHERE part of the update statement all use those three
 * columns in that order. A null name is always stored as an empty string and read back as one when
 * absent. The bind methods must track the placeholder order of the SQL strings at the end of the
 * class.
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

public final class Contact_Table extends ModelAdapter<Contact> {
  public static final Property<Long> personId = new Property<>(Contact.class, "personId");

  public static final Property<String> name = new Property<>(Contact.class, "name");

  public static final Property<String> image = new Property<>(Contact.class, "image");

  public static final Property<Long> ownerPersonId = new Property<>(Contact.class, "ownerPersonId");

  public static final Property<Integer> yearId = new Property<>(Contact.class, "yearId");

  public static final Property<Boolean> canMessage = new Property<>(Contact.class, "canMessage");

  public static final Property<String> className = new Property<>(Contact.class, "className");

  public static final Property<String> scId = new Property<>(Contact.class, "scId");

  /**
   * Order matches the column order of the INSERT and CREATE statements below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{personId,name,image,ownerPersonId,yearId,canMessage,className,scId};

  public Contact_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Contact> getModelClass() {
    return Contact.class;
  }

  @Override
  public final Contact newInstance() {
    return new Contact();
  }

  @Override
  public final Property getProperty(String name) {
    // Bare and backtick-quoted names both match after quoting; unknown names throw.
    final String nameRef = QueryBuilder.quoteIfNeeded(name);
    switch(nameRef) {
      case "`personId`": {
        return personId;
      }
      case "`name`": {
        // Written with the class name because the method parameter `name` hides the static
        // property of the same name.
        return Contact_Table.name;
      }
      case "`image`": {
        return image;
      }
      case "`ownerPersonId`": {
        return ownerPersonId;
      }
      case "`yearId`": {
        return yearId;
      }
      case "`canMessage`": {
        return canMessage;
      }
      case "`className`": {
        return className;
      }
      case "`scId`": {
        return scId;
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
  public final void bindToInsertValues(ContentValues values, Contact model) {
    values.put("`personId`",model.getPersonId());
    // A null name becomes "", the same rule the statement binds follow, and loadFromCursor also
    // defaults name to "", so a contact loaded from the table does not get a null name from this
    // adapter.
    values.put("`name`",model.getName()!=null?model.getName():"");
    values.put("`image`",model.getImage());
    values.put("`ownerPersonId`",model.getOwnerPersonId());
    values.put("`yearId`",model.getYearId());
    // canMessage goes into the INTEGER column as 1 or 0.
    values.put("`canMessage`",model.isCanMessage()?1:0);
    values.put("`className`",model.getClassName());
    values.put("`scId`",model.getScId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Contact model, int index) {
    // With index 0, personId binds to 1 and scId to 8, following the placeholder order of
    // getCompiledStatementQuery.
    statement.bindLong(index+1,model.getPersonId());
    // Keeps the same empty-string substitution for a null name as bindToInsertValues.
    if( model.getName() != null) {
      statement.bindString(index+2,model.getName());
    } else {
      statement.bindString(index+2,"");
    }
    statement.bindStringOrNull(index+3,model.getImage());
    statement.bindLong(index+4,model.getOwnerPersonId());
    statement.bindLong(index+5,model.getYearId());
    statement.bindLong(index+6,model.isCanMessage()?1:0);
    statement.bindStringOrNull(index+7,model.getClassName());
    statement.bindStringOrNull(index+8,model.getScId());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Contact model) {
    // Positions 1 to 8 fill the SET list of getUpdateStatementQuery in column order.
    statement.bindLong(1,model.getPersonId());
    if( model.getName() != null) {
      statement.bindString(2,model.getName());
    } else {
      statement.bindString(2,"");
    }
    statement.bindStringOrNull(3,model.getImage());
    statement.bindLong(4,model.getOwnerPersonId());
    statement.bindLong(5,model.getYearId());
    statement.bindLong(6,model.isCanMessage()?1:0);
    statement.bindStringOrNull(7,model.getClassName());
    statement.bindStringOrNull(8,model.getScId());
    // Positions 9 to 11 fill the WHERE key with the model's current personId, ownerPersonId and
    // yearId.
    statement.bindLong(9,model.getPersonId());
    statement.bindLong(10,model.getOwnerPersonId());
    statement.bindLong(11,model.getYearId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Contact model) {
    // Binds the three key columns in the order of getDeleteStatementQuery.
    statement.bindLong(1,model.getPersonId());
    statement.bindLong(2,model.getOwnerPersonId());
    statement.bindLong(3,model.getYearId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Contact model) {
    model.setPersonId(cursor.getLongOrDefault("personId"));
    model.setName(cursor.getStringOrDefault("name",""));
    model.setImage(cursor.getStringOrDefault("image"));
    model.setOwnerPersonId(cursor.getLongOrDefault("ownerPersonId"));
    model.setYearId(cursor.getIntOrDefault("yearId"));
    // canMessage is read by index so that a missing column or an SQL NULL both give false.
    int index_canMessage = cursor.getColumnIndex("canMessage");
    if(index_canMessage != -1 && !cursor.isNull(index_canMessage)) {
      model.setCanMessage(cursor.getBoolean(index_canMessage));
    } else {
      model.setCanMessage(false);
    }
    model.setClassName(cursor.getStringOrDefault("className"));
    // scId is loaded like any other column but takes no part in the key.
    model.setScId(cursor.getStringOrDefault("scId"));
  }

  @Override
  public final boolean exists(Contact model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf().from(Contact.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * The key uses three columns while Contact.equals compares only personId, so objects that equals
   * treats as the same contact can still be separate rows here.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(Contact model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(personId.eq(model.getPersonId()));
    clause.and(ownerPersonId.eq(model.getOwnerPersonId()));
    clause.and(yearId.eq(model.getYearId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Contact`(`personId`,`name`,`image`,`ownerPersonId`,`yearId`,`canMessage`,`className`,`scId`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // With the composite key, one person listed for two owners, or for two yearId values, occupies
    // two rows.
    return "CREATE TABLE IF NOT EXISTS `Contact`(`personId` INTEGER, `name` TEXT, `image` TEXT, `ownerPersonId` INTEGER, `yearId` INTEGER, `canMessage` INTEGER, `className` TEXT, `scId` TEXT, PRIMARY KEY(`personId`, `ownerPersonId`, `yearId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Contact` WHERE `personId`=? AND `ownerPersonId`=? AND `yearId`=?";
  }

  @Override
  public final String getTableName() {
    return "`Contact`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Contact` SET `personId`=?,`name`=?,`image`=?,`ownerPersonId`=?,`yearId`=?,`canMessage`=?,`className`=?,`scId`=? WHERE `personId`=? AND `ownerPersonId`=? AND `yearId`=?";
  }
}
