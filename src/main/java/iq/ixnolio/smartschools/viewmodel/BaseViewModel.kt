/*
 * Keeps the signed-in school, person and profile objects in step with the injected Session and
 * builds the navigation menus from the local DBFlow database. Construction copies school and
 * person from the session, then `loadMenuItems` fills the main and secondary lists, an id lookup
 * and the center list. `getMe` re-logs in through the repository and, on a saved result, reloads
 * the session from the database before passing the response on. Logout, token and wisdom calls
 * hand off to Session or the repositories, and most of them need `school` and `person` to be set.
 */
package iq.ixnolio.smartschools.viewmodel

import android.util.Log

import androidx.collection.LongSparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import com.raizlabs.android.dbflow.sql.language.SQLite

import iq.ixnolio.smartschools.SchoolsApp
import iq.ixnolio.smartschools.customs.exception.NotFoundInBaseDatabaseException
import iq.ixnolio.smartschools.customs.model.OpenedAccount
import iq.ixnolio.smartschools.driver.model.Dpy
import iq.ixnolio.smartschools.model.AccountHistory
import iq.ixnolio.smartschools.model.MenuItem
import iq.ixnolio.smartschools.model.MenuItem_Table
import iq.ixnolio.smartschools.model.Person
import iq.ixnolio.smartschools.model.Person_Table
import iq.ixnolio.smartschools.model.School
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.model.Spy
import iq.ixnolio.smartschools.model.Spy_Table
import iq.ixnolio.smartschools.model.Tpy
import iq.ixnolio.smartschools.model.Tpy_Table
import iq.ixnolio.smartschools.repo.AccountRepository
import iq.ixnolio.smartschools.repo.WisdomRepository
import iq.ixnolio.smartschools.response.LoginResponse
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.response.Response
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.response.WisdomResponse
import iq.ixnolio.smartschools.utils.CrashUtils

import javax.inject.Inject

class BaseViewModel @Inject constructor(
    private val schoolApp: SchoolsApp,
    private val accountRepository: AccountRepository,
    private val wisdomRepository: WisdomRepository,
    val session: Session
) : ViewModel() {

    var school: School? = session.school
    var person: Person? = session.person
    var spy: Spy? = null
    var tpy: Tpy? = null
    var dpy: Dpy? = null
    var menuItems: List<MenuItem>? = null
    var secMenuItems: List<MenuItem>? = null
    var centerMenuItems: MutableList<MenuItem>? = null
    /**
     * Keyed by menu item id and filled from both lists on each load, but never cleared, so entries
     * from an earlier load stay unless a later load reuses their id.
     */
    val sparseMenuItems = LongSparseArray<MenuItem>()

    /**
     * Property initializers run before this block, so `person` already holds `session.person`; a
     * session with no person makes construction throw.
     */
    init {
        person!!.setActivePerson()
        loadMenuItems()
    }

    /**
     * Returns false and leaves the menus untouched when every profile is null or has id 0; for
     * example, spy null, tpy id 0 and dpy null gives false.
     */
    private fun loadMenuItems(): Boolean {
        spy = session.spy
        tpy = session.tpy
        dpy = session.dpy
        // Nothing to load unless one of the account profiles has a valid id
        if ((spy?.id ?: 0L) == 0L && (tpy?.id ?: 0L) == 0L && (dpy?.id ?: 0L) == 0L) return false
        // Main items are rows whose `forApp` matches the person's type in this school, ascending
        // by their order column.
        menuItems = SQLite.select().from(MenuItem::class.java)
                .where(MenuItem_Table.forApp.eq(person!!.type))
                .and(MenuItem_Table.scId.eq(school!!.scId))
                .orderBy(MenuItem_Table.order, true)
                .queryList()
        // Secondary items are rows with `forApp` -1, ascending by id; for person type 3 the item
        // with id 17 is left out.
        if (person!!.type == 3) secMenuItems = SQLite.select().from(MenuItem::class.java)
                .where(MenuItem_Table.forApp.eq(-1))
                .and(MenuItem_Table.id.notEq(17L))
                .and(MenuItem_Table.scId.eq(school!!.scId))
                .orderBy(MenuItem_Table.id, true)
                .queryList() else secMenuItems = SQLite.select().from(MenuItem::class.java)
                .where(MenuItem_Table.forApp.eq(-1))
                .and(MenuItem_Table.scId.eq(school!!.scId))
                .orderBy(MenuItem_Table.id, true)
                .queryList()
        // Secondary items go in second, so if both lists share an id, the lookup keeps the
        // secondary item.
        for (item in menuItems!!) sparseMenuItems.put(item.id, item)
        for (item in secMenuItems!!) sparseMenuItems.put(item.id, item)
        // Items with no entry in `navIcons` get icon 0.
        for (item in menuItems ?: ArrayList()) item.icon = MenuItem.navIcons[item.id] ?: 0
        for (item in secMenuItems ?: ArrayList()) item.icon = MenuItem.navIcons[item.id] ?: 0
        // The center list is built only while it is still null, so a reload from `getMe` does not
        // rebuild it; items with place 1 are kept out.
        if (centerMenuItems == null) {
            centerMenuItems = ArrayList()
            for (item in menuItems!!) {
                if (MenuItem.navIcons.containsKey(item.id)) item.icon =
                        MenuItem.navIcons[item.id]!!
                if (item.place != 1) centerMenuItems!!.add(item)
            }
        }
        return true
    }

    /**
     * Every emission from `reLogin` is passed on, but on a saved result the session and menus are
     * reloaded first, so observers see the new state when the value arrives.
     */
    fun getMe(): LiveData<StateFulResponse<LoginResponse>> {
        val liveData: MediatorLiveData<StateFulResponse<LoginResponse>> = MediatorLiveData()
        liveData.addSource(accountRepository.reLogin(school?.scId, person?.code, person?.token)) {
            // Success needs SAVED state, a person with a code and a positive id, and a school;
            // anything else takes the plain pass-through branch.
            if (it.state == RequestState.SAVED && it.data != null && it.data?.person != null && it.data?.school != null &&
                    it.data?.person?.code != null && it.data?.person?.id!! > 0
            ) {
                var ppyId = 0L
                // Profile precedence is spy, then tpy, then dpy; with none, 0 makes
                // `loadSessionData` look up by school and person only.
                ppyId = if (session.spy != null) session.spy!!.id else if (session.tpy != null) session.tpy!!.id else if (session.dpy != null) session.dpy!!.id else 0
                loadSessionData(it.data!!.school!!.scId, it.data!!.person!!.id, ppyId)
                liveData.value = it
            } else {
                arrayOf(-1, -2).contains(it.data?.status?.statusCode)
                liveData.value = it
            }
        }
        return liveData
    }

    /**
     * The ids pick the lookup: ppyId 0 loads by school and person, personId 0 loads by profile id
     * and accountType, and otherwise all three are used.
     */
    private fun loadSessionData(
        scId: String,
        personId: Long,
        ppyId: Long = 0,
        accountType: Int = 0
    ): Boolean {
        val session: Session? = if (ppyId == 0L) {
            Session.loadSessionOfIds(schoolApp, scId, personId)
        } else if (personId == 0L) {
            Session.loadPpySessionOfIds(schoolApp, scId, ppyId, accountType)
        } else {
            Session.loadSessionOfIds(schoolApp, scId, personId, ppyId)
        }
        // Fields are copied into the injected Session rather than replacing it, so other holders
        // of that object see the update; the result then depends on whether menus could load.
        if (session != null) {
            this.session.school = session.school
            this.session.person = session.person
            this.session.spy = session.spy
            this.session.dpy = session.dpy
            this.session.tpy = session.tpy
            school = this.session.school
            person = this.session.person
            person?.setActivePerson()
            Log.d("loadSessionData: ", "loaded")
            return loadMenuItems()
        } else {
            // A missing session is reported with its ids and the method returns false.
            CrashUtils.logCrash(NotFoundInBaseDatabaseException("Session is null scId=$scId person=$personId ppyId=$ppyId"))
        }
        return false
    }

    /**
     * Needs both person and school to be set.
     */
    fun getSpys(): List<Spy> = SQLite.select().from(Spy::class.java)
            .where(Spy_Table.person_id.eq(person!!.id))
            .and(Spy_Table.scId.eq(school!!.scId))
            .queryList()

    fun getTpys(): List<Tpy> = SQLite.select().from(Tpy::class.java)
            .where(Tpy_Table.person_id.eq(person!!.id))
            .and(Tpy_Table.scId.eq(school!!.scId))
            .queryList()

    fun logoutCurrent() {
        // Passes the currently held profiles along with the person.
        Session.logoutPerson(schoolApp, person, spy, tpy)
    }

    /**
     * Does nothing when no person matches; otherwise it still passes this model's spy and tpy,
     * whichever person is found.
     */
    fun logoutPerson(personId: Long, scId: String) {
        SQLite.select().from(Person::class.java)
                .where(Person_Table.scId.eq(scId))
                .and(Person_Table.id.eq(personId))
                .querySingle()?.let { Session.logoutPerson(schoolApp, it, spy, tpy) }
    }

    /**
     * The school row is deleted first, but the person query still works because `scId` is read
     * from the object held in memory.
     */
    fun logoutFromWholeSchool() {
        school!!.delete()
        val persons: List<Person> = SQLite.select().from(Person::class.java)
                .where(Person_Table.scId.eq(school!!.scId))
                .queryList()
        for (person in persons) Session.logoutPerson(schoolApp, person, spy, tpy)
    }

    /**
     * Gives null instead of a request when no school or person is set.
     */
    fun removeToken(): LiveData<StateFulResponse<Response>>? =
        if (school != null && person != null) accountRepository.removeToken(
            school!!.scId,
            person!!.token,
            person?.id!!
        )
        else null

    fun addToken(fcmToken: String, persons: List<Long>): LiveData<StateFulResponse<Response>>? =
        if (school != null && person != null) accountRepository.addToken(
            school!!.scId,
            fcmToken,
            persons
        )
        else null

    /**
     * Same guard as `addToken`, but the token goes to the HMS endpoint.
     */
    fun addHmsToken(hsmToken: String, persons: List<Long>): LiveData<StateFulResponse<Response>>? =
        if (school != null && person != null) accountRepository.addHmsToken(
            school!!.scId,
            hsmToken,
            persons
        )
        else null

    /**
     * A school with no stored wisdom date sends "0".
     */
    fun getWisdomList(): LiveData<StateFulResponse<WisdomResponse>>? =
        if (school != null && school!!.scId != null) wisdomRepository.wisdomList(
            school!!.scId,
            school!!.wisdomMDate ?: "0"
        )
        else null

    /**
     * Takes the first person ordered ascending by the active column, or null when there are no
     * person rows.
     */
    fun getAnyAccount(): OpenedAccount? = SQLite.select().from(Person::class.java)
            .orderBy(Person_Table.active, true)
            .querySingle()?.toAccount()

    /**
     * Lists only persons marked inactive.
     */
    fun getAccounts(): List<Person> = SQLite.select().from(Person::class.java)
            .where(Person_Table.active.eq(false))
            .queryList()

    fun saveAccountHistory() {
        val history = AccountHistory()
        history.scId = school!!.scId
        history.domain = school!!.domain
        history.schoolName = school!!.schoolName
        history.tpyId = tpy?.id
        history.dpyId = dpy?.id
        history.spyId = spy?.id
        // Year precedence is spy, then tpy, then dpy converted to Int; with no profile it stays
        // null.
        history.yearId = if (spy != null) spy!!.yearId else if (tpy != null) tpy!!.yearId else dpy?.yearId?.toInt()
        history.personId = person!!.id
        history.code = person?.code
        history.imageUrl = person!!.imageUrl
        history.name = person!!.name
        // Saved entries are marked to show on the login screen; needs school and person to be set.
        history.showInLogin = true
        history.save()
    }


}
