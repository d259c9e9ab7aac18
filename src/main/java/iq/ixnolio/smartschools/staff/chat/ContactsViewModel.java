/*
 * Loads the signed-in person's stored contacts for the current school on the disk executor and
 * publishes them through LiveData, each list paired with a filtered copy built from the last
 * query. refreshContacts pulls the year's list from the server, replaces the stored rows and
 * refills an in-memory map of message counts. loadCenterContacts joins the stored rows with that
 * map, so the conversation list stays empty until a refresh in this instance has saved data. The
 * filter methods run on the main thread and only re-filter the lists already loaded.
 */
package iq.ixnolio.smartschools.staff.chat;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import iq.ixnolio.smartschools.customs.utils.NetworkUtils;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.source.AppRemote;
import iq.ixnolio.smartschools.source.NetworkBoundResource;
import iq.ixnolio.smartschools.student.model.Contact;
import iq.ixnolio.smartschools.student.model.Contact_Table;
import iq.ixnolio.smartschools.student.response.ListResponse;
import retrofit2.Callback;

/**
 * The teacher's contacts: every contact of the year (stored, grouped by class) and the
 * conversations (contacts already messaged or with unread messages), each with a search filter.
 */
public class ContactsViewModel extends AndroidViewModel {

    private final AppExecutors appExecutors;
    private final AppRemote remote;
    private final Session session;

    /**
     * The full lists are posted from the disk thread; the filtered lists are posted there as well
     * and are also set from the main thread by the filter methods.
     */
    private final MutableLiveData<List<Contact>> allContacts = new MutableLiveData<>();
    private final MutableLiveData<List<Contact>> filteredAllContacts = new MutableLiveData<>();
    private final MutableLiveData<List<Contact>> centerContacts = new MutableLiveData<>();
    private final MutableLiveData<List<Contact>> filteredCenterContacts = new MutableLiveData<>();

    /**
     * Last queries, kept so that a reload applies the current search to the fresh list.
     */
    private String allFilter = "";
    private String centerFilter = "";
    /**
     * Message counts of the last server list by person id; they are not stored with the contacts.
     */
    private final Map<Long, Contact> lastFetched = new HashMap<>();

    @Inject
    public ContactsViewModel(Application app, AppExecutors appExecutors, AppRemote remote, Session session) {
        super(app);
        this.appExecutors = appExecutors;
        this.remote = remote;
        this.session = session;
    }

    public LiveData<List<Contact>> getAllContacts() {
        return allContacts;
    }

    public LiveData<List<Contact>> getFilteredAllContacts() {
        return filteredAllContacts;
    }

    public LiveData<List<Contact>> getCenterContacts() {
        return centerContacts;
    }

    public LiveData<List<Contact>> getFilteredCenterContacts() {
        return filteredCenterContacts;
    }

    /**
     * Rows of the signed-in person in the current school, of any year, sorted by class name and
     * then name, ascending; it queries on the calling thread, so callers run it on the disk
     * executor.
     */
    private List<Contact> queryContacts() {
        return SQLite.select().from(Contact.class)
                .where(Contact_Table.ownerPersonId.eq(session.getPerson().getId()))
                .and(BaseModel.scIdOp.eq(session.getSchool().getScId()))
                .orderBy(Contact_Table.className, true)
                .orderBy(Contact_Table.name, true)
                .queryList();
    }

    public void loadAllContacts() {
        appExecutors.getDiskIO().execute(() -> {
            List<Contact> list = queryContacts();
            // postValue because this runs off the main thread; the filtered copy uses allFilter as
            // it reads at this moment.
            allContacts.postValue(list);
            filteredAllContacts.postValue(filter(list, allFilter));
        });
    }

    public void loadCenterContacts() {
        appExecutors.getDiskIO().execute(() -> {
            List<Contact> list = new ArrayList<>();
            synchronized (lastFetched) {
                // Holding the lock over the whole loop keeps a concurrent save from clearing the
                // map mid-merge.
                for (Contact contact : queryContacts()) {
                    Contact fetched = lastFetched.get(contact.getPersonId());
                    // Stored contacts that were not in the last server list are left out.
                    if (fetched == null) continue;
                    // Counts are copied onto the freshly queried objects, since the table does not
                    // hold them.
                    contact.unread_no = fetched.unread_no;
                    contact.has_messaged = fetched.has_messaged;
                    // Kept only if the person has messaged or has unread messages.
                    if (contact.has_messaged > 0 || contact.unread_no > 0) list.add(contact);
                }
            }
            // Descending by unread count, so 0, 3, 1 becomes 3, 1, 0; List.sort is stable, so
            // equal counts keep the class-then-name order of the query.
            list.sort((a, b) -> Integer.compare(b.unread_no, a.unread_no));
            centerContacts.postValue(list);
            filteredCenterContacts.postValue(filter(list, centerFilter));
        });
    }

    public void filterAllContacts(String query) {
        allFilter = query;
        // setValue needs the main thread; before the first load the value is null and filter
        // returns an empty list.
        filteredAllContacts.setValue(filter(allContacts.getValue(), query));
    }

    public void filterCenterContacts(String query) {
        centerFilter = query;
        filteredCenterContacts.setValue(filter(centerContacts.getValue(), query));
    }

    /**
     * Case-sensitive substring match on name or class name after trimming the query; a null or
     * blank query keeps every contact, and a null list gives an empty one. For example, " 5A"
     * becomes "5A" and keeps any contact whose class name contains "5A".
     */
    private static List<Contact> filter(List<Contact> list, String query) {
        List<Contact> result = new ArrayList<>();
        if (list == null) return result;
        String q = query == null ? "" : query.trim();
        for (Contact contact : list) {
            if (q.isEmpty() || (contact.getName() != null && contact.getName().contains(q))
                    || (contact.getClassName() != null && contact.getClassName().contains(q)))
                result.add(contact);
        }
        return result;
    }

    /**
     * Fetches the year's contacts from the server and stores them in place of the old ones;
     * the SAVED state tells the screen to load the lists again.
     */
    public LiveData<StateFulResponse<ListResponse<Contact>>> refreshContacts() {
        // Session values are read when the refresh starts and captured for save, so the rows are
        // stamped with these even if the session changes before the reply.
        final long personId = session.getPerson().getId();
        final String scId = session.getSchool().getScId();
        final int yearId = session.getTpy().getYearId();
        return new NetworkBoundResource<ListResponse<Contact>, ListResponse<Contact>>(appExecutors,
                NetworkBoundResource.RequestType.NETWORK_ONLY) {
            @Override
            protected void makeCall(Callback<ListResponse<Contact>> callback) {
                // Asynchronous Retrofit call; the resource receives the reply through the
                // callback.
                remote.getContacts(yearId).enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper databaseWrapper, ListResponse<Contact> data) {
                // Nothing is deleted or stored unless the status code is 1 and items are present,
                // so a failed reply leaves the old rows and counts as they were.
                if (data.getStatus() == null || data.getStatus().getStatusCode() != 1 || data.getItems() == null)
                    return;
                // Old rows of this person and school are deleted first; the year is not part of
                // the condition.
                SQLite.delete().from(Contact.class)
                        .where(Contact_Table.ownerPersonId.eq(personId))
                        .and(BaseModel.scIdOp.eq(scId)).execute(databaseWrapper);
                synchronized (lastFetched) {
                    // Cleared and refilled under the lock so loadCenterContacts never sees a
                    // half-filled map; for a repeated person id the later item wins.
                    lastFetched.clear();
                    for (Contact contact : data.getItems()) {
                        // Stamped so that queryContacts, which filters by owner and school, finds
                        // these rows.
                        contact.setOwnerPersonId(personId);
                        contact.setYearId(yearId);
                        contact.setScId(scId);
                        contact.save(databaseWrapper);
                        lastFetched.put(contact.getPersonId(), contact);
                    }
                }
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(getApplication());
            }

            @Override
            protected LiveData<ListResponse<Contact>> getFromDB() {
                // No database source is given; the stored rows are read by the load methods
                // instead.
                return null;
            }

            @Override
            protected ListResponse<Contact> toResponse(ListResponse<Contact> data) {
                // Server type and result type are the same, so the reply passes through unchanged.
                return data;
            }
        }.getResult();
    }
}
