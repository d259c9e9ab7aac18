/*
 * Lists the student's message contacts from the local DBFlow database with one raw SQL query. load
 * passes the current person id, year and school to queryContacts, which maps each cursor row into
 * a MessagesContact through DBFlow's query model adapter; load then fills a fresh adapter or shows
 * the empty view. A tap passes the row's personId to the host callbacks, and reInit, on each
 * resume, titles the app bar from the messaging menu item.
 */
package iq.ixnolio.smartschools.student.fragments;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import dagger.hilt.android.AndroidEntryPoint;
import iq.ixnolio.smartschools.model.MenuItem;
import iq.ixnolio.smartschools.student.interfaces.ReInitable;
import iq.ixnolio.smartschools.student.utils.StudentDB;
import iq.ixnolio.smartschools.student.utils.adapters.ContactsListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The student's contacts of the current year and school, each with its last message and the count
 * of unread messages from it; the contacts with the newest messages come first. A tap opens the
 * chat with that person.
 */
@AndroidEntryPoint
public class ContactsFragment extends Hilt_ContactsFragment<ContactsFragment.MessagesContact> implements ReInitable {

    /**
     * Takes three bound parameters in order: owner person id, year id, school id. count counts
     * unseen messages sent by the contact; text is the newest message in either direction.
     * Contacts without messages have a null newest date, and SQLite sorts nulls last under DESC,
     * so they follow all the others, ordered by name.
     */
    private static final String CONTACTS_QUERY =
            "SELECT c.yearId AS yearId, c.personId AS personId, c.name AS name, c.image AS image,"
                    + " c.ownerPersonId AS ownerPersonId, c.canMessage AS canMessage,"
                    + " (SELECT COUNT(*) FROM `Message` m WHERE m.sourceId = c.personId AND m.ownerPersonId = c.ownerPersonId"
                    + " AND m.scId = c.scId AND m.seen = 0) AS count,"
                    + " (SELECT m.text FROM `Message` m WHERE (m.sourceId = c.personId OR m.destId = c.personId)"
                    + " AND m.ownerPersonId = c.ownerPersonId AND m.scId = c.scId ORDER BY m.date DESC LIMIT 1) AS text"
                    + " FROM `Contact` c WHERE c.ownerPersonId = ? AND c.yearId = ? AND c.scId = ?"
                    + " ORDER BY (SELECT MAX(m.date) FROM `Message` m WHERE (m.sourceId = c.personId OR m.destId = c.personId)"
                    + " AND m.ownerPersonId = c.ownerPersonId AND m.scId = c.scId) DESC, c.name";

    public static ContactsFragment newInstance() {
        return new ContactsFragment();
    }

    @Override
    protected void load() {
        super.load();
        List<MessagesContact> contacts = queryContacts(baseViewModel.getPerson().getId(),
                baseViewModel.getSpy().getYearId(), baseViewModel.getSchool().getScId());
        ContactsListAdapter contactsAdapter = new ContactsListAdapter(getContext(), contacts);
        setAdapter(contactsAdapter);
        setItemClickListener(position -> getCallbacks().onContactClicked(contactsAdapter.getItem(position).personId));
        // An empty list shows the empty view instead of submitting rows.
        if (contacts.isEmpty()) {
            showEmpty();
        } else {
            contactsAdapter.submitList(contacts);
        }
        setLoading(false);
    }

    @SuppressWarnings("unchecked")
    static List<MessagesContact> queryContacts(long ownerPersonId, long yearId, String scId) {
        QueryModelAdapter<MessagesContact> queryAdapter = (QueryModelAdapter<MessagesContact>)
                FlowManager.getDatabase(StudentDB.class).getQueryModelAdapterForQueryClass(MessagesContact.class);
        List<MessagesContact> contacts = new ArrayList<>();
        // Try-with-resources closes the cursor even when loading a row throws.
        try (FlowCursor cursor = FlowManager.getDatabase(StudentDB.class).getWritableDatabase()
                .rawQuery(CONTACTS_QUERY, new String[]{String.valueOf(ownerPersonId), String.valueOf(yearId), scId})) {
            while (cursor.moveToNext()) {
                MessagesContact contact = queryAdapter.newInstance();
                // The query adapter fills the fields from the row's columns.
                queryAdapter.loadFromCursor(cursor, contact);
                contacts.add(contact);
            }
        }
        return contacts;
    }

    @Override
    public void onResume() {
        super.onResume();
        reInit();
    }

    @Override
    public void reInit() {
        if (getContext() != null && getMainCallbacks() != null) {
            if (baseViewModel.getSparseMenuItems().get(MenuItem.MESSAGING) != null)
                mainCallbacks.getAppBarManger().setTitleText(baseViewModel.getSparseMenuItems().get(MenuItem.MESSAGING).getName());
            getMainCallbacks().getAppBarManger().hideSubTitle();
        }
    }

    /**
     * One row of the contacts list: the contact and its message summary (unread count, last text).
     */
    public static class MessagesContact {
        /**
         * Package-private fields, filled from the query's columns through DBFlow's query model
         * adapter.
         */
        int yearId;
        int personId;
        String name;
        String imageName;
        long ownerPersonId;
        boolean canMessage;
        int count;
        String text;

        public String getName() {
            return name;
        }

        public String getImageName() {
            return imageName;
        }

        public int getCount() {
            return count;
        }

        public String getText() {
            return text;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof MessagesContact)) return false;
            MessagesContact that = (MessagesContact) o;
            // Equality and hash use only year, person and owner, so the same contact with a new
            // unread count or last text still counts as equal.
            return yearId == that.yearId && personId == that.personId && ownerPersonId == that.ownerPersonId;
        }

        @Override
        public int hashCode() {
            return Objects.hash(yearId, personId, ownerPersonId);
        }
    }
}
