/*
 * Lets DBFlow read query rows into MonthlyTimetableFragment.TableMonth: the library makes each
 * model with newInstance, then fills it from the cursor row in loadFromCursor, and the type
 * property names the one column read.
 */
package iq.ixnolio.smartschools.student.fragments;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import iq.ixnolio.smartschools.student.fragments.MonthlyTimetableFragment.TableMonth;

public final class TableMonth_QueryTable extends QueryModelAdapter<TableMonth> {
  public static final Property<String> type = new Property<String>(TableMonth.class, "type");

  public TableMonth_QueryTable(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<TableMonth> getModelClass() {
    return TableMonth.class;
  }

  @Override
  public final TableMonth newInstance() {
    return new TableMonth();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, TableMonth model) {
    // A null or missing type column gives an empty string, so type is never null after loading.
    model.type = cursor.getStringOrDefault("type", "");
  }
}
