/*
 * Maps query rows onto ContactsFragment.MessagesContact objects and names each column as a typed
 * Property for building queries. newInstance gives an empty model, and loadFromCursor fills it
 * from the cursor's current row, column by column.
 */
package iq.ixnolio.smartschools.student.fragments;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import iq.ixnolio.smartschools.student.fragments.ContactsFragment.MessagesContact;

/**
 * Loads {@link ContactsFragment.MessagesContact} query results from a cursor.
 */
public final class MessagesContact_QueryTable extends QueryModelAdapter<MessagesContact> {
  /**
   * Each Property names a result column by the same string loadFromCursor reads; the image column
   * feeds the model's imageName field.
   */
  public static final Property<Integer> yearId = new Property<Integer>(MessagesContact.class, "yearId");

  public static final Property<Integer> personId = new Property<Integer>(MessagesContact.class, "personId");

  public static final Property<String> name = new Property<String>(MessagesContact.class, "name");

  public static final Property<String> image = new Property<String>(MessagesContact.class, "image");

  public static final Property<Long> ownerPersonId = new Property<Long>(MessagesContact.class, "ownerPersonId");

  public static final Property<Boolean> canMessage = new Property<Boolean>(MessagesContact.class, "canMessage");

  public static final Property<Integer> count = new Property<Integer>(MessagesContact.class, "count");

  public static final Property<String> text = new Property<String>(MessagesContact.class, "text");

  public MessagesContact_QueryTable(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MessagesContact> getModelClass() {
    return MessagesContact.class;
  }

  @Override
  public final MessagesContact newInstance() {
    return new MessagesContact();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, MessagesContact model) {
    // The OrDefault getters fall back to a default when a column is absent or null, 0 for numbers
    // and null for strings, so a partial result set still loads.
    model.yearId = cursor.getIntOrDefault("yearId");
    model.personId = cursor.getIntOrDefault("personId");
    model.name = cursor.getStringOrDefault("name");
    model.imageName = cursor.getStringOrDefault("image");
    model.ownerPersonId = cursor.getLongOrDefault("ownerPersonId");
    // canMessage is read by column index, so a missing or null column gives false.
    int index_canMessage = cursor.getColumnIndex("canMessage");
    if (index_canMessage != -1 && !cursor.isNull(index_canMessage)) {
      model.canMessage = cursor.getBoolean(index_canMessage);
    } else {
      model.canMessage = false;
    }
    model.count = cursor.getIntOrDefault("count");
    model.text = cursor.getStringOrDefault("text");
  }
}
