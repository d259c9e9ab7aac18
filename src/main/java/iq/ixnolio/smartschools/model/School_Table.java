/*
 * Maps School objects to and from rows of the School table, keyed by scId alone. The query getters
 * supply SQL text, the bind methods copy model values into statement placeholders or
 * ContentValues, and loadFromCursor copies a row back into a model built by newInstance. The
 * column order scId, AppState, schoolName, domain, feesCurrency, wisdomMDate, logo, canEditInfo,
 * canUploadPhoto is shared by the creation query, the insert and update queries,
 * ALL_COLUMN_PROPERTIES and the statement binders, so each must change together. The two boolean
 * flags are stored as INTEGER 1 or 0, and both directions of the mapping convert them explicitly.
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

public final class School_Table extends ModelAdapter<School> {


  /**
   * scId is the only key column; AppState holds an int.
   */
  public static final Property<String> scId = new Property<>(School.class, "scId");

  public static final Property<Integer> AppState = new Property<>(School.class, "AppState");

  public static final Property<String> schoolName = new Property<>(School.class, "schoolName");

  public static final Property<String> domain = new Property<>(School.class, "domain");

  public static final Property<String> feesCurrency = new Property<>(School.class, "feesCurrency");

  public static final Property<String> wisdomMDate = new Property<>(School.class, "wisdomMDate");

  public static final Property<String> logo = new Property<>(School.class, "logo");

  /**
   * Boolean columns are kept as INTEGER in the table and converted on write and read.
   */
  public static final Property<Boolean> canEditInfo = new Property<>(School.class, "canEditInfo");

  public static final Property<Boolean> canUploadPhoto = new Property<>(School.class, "canUploadPhoto");

  /**
   * Same order as the table columns; getAllColumnProperties returns this array itself.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{scId, AppState, schoolName, domain, feesCurrency, wisdomMDate, logo, canEditInfo, canUploadPhoto};

  public School_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<School> getModelClass() {
    return School.class;
  }

  @Override
  public final String getCreationQuery() {
    // A single-column primary key on scId, so at most one row exists per scId.
    return "CREATE TABLE IF NOT EXISTS `School`(`scId` TEXT, `AppState` INTEGER, `schoolName` TEXT, `domain` TEXT, `feesCurrency` TEXT, `wisdomMDate` TEXT, `logo` TEXT, `canEditInfo` INTEGER, `canUploadPhoto` INTEGER, PRIMARY KEY(`scId`))";
  }

  @Override
  public final String getTableName() {
    return "`School`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Ten placeholders: nine for the SET list and a tenth for the WHERE key.
    return "UPDATE `School` SET `scId`=?,`AppState`=?,`schoolName`=?,`domain`=?,`feesCurrency`=?,`wisdomMDate`=?,`logo`=?,`canEditInfo`=?,`canUploadPhoto`=? WHERE `scId`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `School`(`scId`,`AppState`,`schoolName`,`domain`,`feesCurrency`,`wisdomMDate`,`logo`,`canEditInfo`,`canUploadPhoto`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `School` WHERE `scId`=?";
  }

  @Override
  public final Property getProperty(String columnName) {
    // The column name is brought to its backtick-quoted form before matching, so quoted and plain
    // names both work; anything else throws.
    String column = QueryBuilder.quoteIfNeeded(columnName);
    switch (column) {
      case "`scId`": {
        return scId;
      }
      case "`AppState`": {
        return AppState;
      }
      case "`schoolName`": {
        return schoolName;
      }
      case "`domain`": {
        return domain;
      }
      case "`feesCurrency`": {
        return feesCurrency;
      }
      case "`wisdomMDate`": {
        return wisdomMDate;
      }
      case "`logo`": {
        return logo;
      }
      case "`canEditInfo`": {
        return canEditInfo;
      }
      case "`canUploadPhoto`": {
        return canUploadPhoto;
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
  public final void bindToInsertStatement(DatabaseStatement statement, School model,
      int start) {
    // Placeholders start+1 to start+9 follow the insert query's column order; with start 0 they
    // fill its nine ? exactly.
    statement.bindStringOrNull(start + 1, model.getScId());
    statement.bindLong(start + 2, model.getAppState());
    statement.bindStringOrNull(start + 3, model.getSchoolName());
    statement.bindStringOrNull(start + 4, model.getDomain());
    statement.bindStringOrNull(start + 5, model.getFeesCurrency());
    statement.bindStringOrNull(start + 6, model.getWisdomMDate());
    statement.bindStringOrNull(start + 7, model.getLogo());
    // SQLite has no boolean type, so true binds as 1 and false as 0.
    statement.bindLong(start + 8, model.canEditInfo ? 1L : 0L);
    statement.bindLong(start + 9, model.canUploadPhoto ? 1L : 0L);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, School model) {
    statement.bindStringOrNull(1, model.getScId());
    statement.bindLong(2, model.getAppState());
    statement.bindStringOrNull(3, model.getSchoolName());
    statement.bindStringOrNull(4, model.getDomain());
    statement.bindStringOrNull(5, model.getFeesCurrency());
    statement.bindStringOrNull(6, model.getWisdomMDate());
    statement.bindStringOrNull(7, model.getLogo());
    statement.bindLong(8, model.canEditInfo ? 1L : 0L);
    statement.bindLong(9, model.canUploadPhoto ? 1L : 0L);
    // The WHERE key is the model's current scId, so an update rewrites the row already stored
    // under that scId.
    statement.bindStringOrNull(10, model.getScId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, School model) {
    statement.bindStringOrNull(1, model.getScId());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, School model) {
    values.put("`scId`", model.getScId());
    values.put("`AppState`", model.getAppState());
    values.put("`schoolName`", model.getSchoolName());
    values.put("`domain`", model.getDomain());
    values.put("`feesCurrency`", model.getFeesCurrency());
    values.put("`wisdomMDate`", model.getWisdomMDate());
    values.put("`logo`", model.getLogo());
    // ContentValues receives the flags as the ints 1 or 0, the same encoding the statement binders
    // use.
    values.put("`canEditInfo`", (model.canEditInfo ? 1 : 0));
    values.put("`canUploadPhoto`", (model.canUploadPhoto ? 1 : 0));
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, School model) {
    // String and int columns are read by name through OrDefault getters, which fall back to a
    // default when a column is missing or NULL.
    model.setScId(cursor.getStringOrDefault("scId"));
    model.setAppState(cursor.getIntOrDefault("AppState"));
    model.setSchoolName(cursor.getStringOrDefault("schoolName"));
    model.setDomain(cursor.getStringOrDefault("domain"));
    model.setFeesCurrency(cursor.getStringOrDefault("feesCurrency"));
    model.setWisdomMDate(cursor.getStringOrDefault("wisdomMDate"));
    model.setLogo(cursor.getStringOrDefault("logo"));
    // A flag is read only when its column exists in the cursor (index not -1) and holds a value;
    // otherwise it is set to false. For example, a query selecting only scId and schoolName leaves
    // both flags false rather than keeping earlier values.
    int index_canEditInfo = cursor.getColumnIndex("canEditInfo");
    if (index_canEditInfo != -1  && !cursor.isNull(index_canEditInfo)) {
      model.canEditInfo = cursor.getBoolean(index_canEditInfo);
    } else {
      model.canEditInfo = false;
    }
    int index_canUploadPhoto = cursor.getColumnIndex("canUploadPhoto");
    if (index_canUploadPhoto != -1  && !cursor.isNull(index_canUploadPhoto)) {
      model.canUploadPhoto = cursor.getBoolean(index_canUploadPhoto);
    } else {
      model.canUploadPhoto = false;
    }
  }

  @Override
  public final boolean exists(School model, DatabaseWrapper wrapper) {
    // Counts rows whose scId equals the model's to decide whether the school is already stored.
    return SQLite.selectCountOf()
    .from(School.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(School model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The clause has a single condition because scId is the whole key.
    clause.and(scId.eq(model.getScId()));
    return clause;
  }

  @Override
  public final School newInstance() {
    return new School();
  }
}
