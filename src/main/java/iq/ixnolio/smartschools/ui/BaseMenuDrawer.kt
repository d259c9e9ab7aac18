/*
 * Builds a navigation drawer that inflates its own layout: a header for the current person, two
 * stacked menu lists and an expandable account chooser, all inside one NestedScrollView. All three
 * constructors run init, which finds the child views, sets up both lists and wires the header and
 * account chooser callbacks. Callers then supply content through setMenuItems, setSecMenuItems and
 * setAccountsData. The account manager gets this view as its CrashListener, and reportException
 * passes exceptions to CrashUtils.logCrash.
 */
package iq.ixnolio.smartschools.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.CrashListener
import iq.ixnolio.smartschools.customs.model.OpenedAccount
import iq.ixnolio.smartschools.customs.scrimInsets.ScrimInsetsFrameLayout
import iq.ixnolio.smartschools.customs.utils.GlideUtils
import iq.ixnolio.smartschools.customs.views.AccountManagerView
import iq.ixnolio.smartschools.model.MenuItem
import iq.ixnolio.smartschools.model.Person
import iq.ixnolio.smartschools.student.utils.adapters.ChoseAccountListAdapter
import iq.ixnolio.smartschools.student.utils.adapters.NavMenuAdapter
import iq.ixnolio.smartschools.student.utils.ui.BaseMenuDividerDecoration
import iq.ixnolio.smartschools.utils.AccountUtils
import iq.ixnolio.smartschools.utils.CrashUtils

class BaseMenuDrawer : ScrimInsetsFrameLayout, CrashListener {
    private var navMenuAdapter: NavMenuAdapter? = null
    private var secNavMenuAdapter: NavMenuAdapter? = null
    private var menuItems: MutableList<MenuItem>? = null
    private var secMenuItems: MutableList<MenuItem>? = null
    private var onAccountAddClickListener: OnClickListener? = null


    private var accountImageInNav: ImageView? = null
    private var accountNameInNav: AppCompatTextView? = null
    private var accountClassNameInNav: AppCompatTextView? = null
    private lateinit var navigationRecyclerView: RecyclerView
    private lateinit var secNavigationRecyclerView: RecyclerView
    private lateinit var accountManagerView: AccountManagerView
    private lateinit var baseScrollView: NestedScrollView

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {

        // Inflating with this as the root attaches the layout's views directly inside this frame,
        // so the findViewById calls below search that inflated tree.
        LayoutInflater.from(context)
            .inflate(R.layout.base_navigation_layout, this)

        accountImageInNav = findViewById(R.id.st_header_nav_account_image)
        accountNameInNav = findViewById(R.id.st_nav_header_account_name)
        accountClassNameInNav = findViewById(R.id.st_nav_header_account_className)

        // One decoration instance serves both lists, so the main and secondary menus show the same
        // dividers.
        val decoration = BaseMenuDividerDecoration(context, DividerItemDecoration.VERTICAL)

        navigationRecyclerView = findViewById(R.id.nav_main_menu)
        navigationRecyclerView.layoutManager = LinearLayoutManager(context)
        navigationRecyclerView.addItemDecoration(decoration)
        // With nested scrolling off, the list does not scroll on its own, and the surrounding
        // baseScrollView scrolls both menus and the header as one column.
        ViewCompat.setNestedScrollingEnabled(navigationRecyclerView, false)

        secNavigationRecyclerView = findViewById(R.id.nav_sec_menu)
        secNavigationRecyclerView.layoutManager = LinearLayoutManager(context)
        secNavigationRecyclerView.addItemDecoration(decoration)
        ViewCompat.setNestedScrollingEnabled(secNavigationRecyclerView, false)

        val accountHeaderToggle =
            findViewById<ImageView>(R.id.st_nav_header_choose_account_toggle)
        baseScrollView = findViewById<NestedScrollView>(R.id.st_base_nav_scroll)
        accountManagerView = findViewById(R.id.st_nav_account_manager_view)
        accountManagerView.setListener(this)
        accountManagerView.setParent(baseScrollView)
        // The open and close callbacks keep the header arrow in step with the account manager: up
        // while it is open, down while it is closed.
        accountManagerView.setOnOpen {
            accountHeaderToggle.setImageResource(R.drawable.st_ic_arrow_up)
        }
        accountManagerView.setOnClose {
            accountHeaderToggle.setImageResource(R.drawable.st_ic_arrow_down)
        }
        // No-op until a listener is supplied through setOnAccountAddClickListener
        accountManagerView.setOnAddClicked {

        }
        // Tapping anywhere on the header toggles the account manager, which changes the arrow
        // through the callbacks above.
        findViewById<View>(R.id.st_nav_header).setOnClickListener { accountManagerView.toggle() }

    }


    /**
     * Each call builds a new adapter and replaces the old one, so the list shows only the latest
     * items; a null list goes to NavMenuAdapter unchanged.
     */
    fun setMenuItems(menuItems: List<MenuItem>?) {
        this.navMenuAdapter = NavMenuAdapter(context, menuItems)
        navigationRecyclerView.adapter = this.navMenuAdapter
    }

    fun setSecMenuItems(secMenuItems: List<MenuItem>?) {
        // The adapter is stored even when the list is hidden, so refreshNavLists can use it. For
        // an empty list the view is hidden and keeps whatever adapter it had before.
        this.secNavMenuAdapter = NavMenuAdapter(context, secMenuItems,true)
        if (secMenuItems == null || secMenuItems.isEmpty()) {
            secNavigationRecyclerView.visibility = GONE
        }else {
            secNavigationRecyclerView.visibility = VISIBLE
            secNavigationRecyclerView.adapter = this.secNavMenuAdapter
        }
    }

    /**
     * Replaces the empty add handler set in init; a null listener is passed through unchanged.
     */
    fun setOnAccountAddClickListener(onAccountAddClickListener: OnClickListener?) {
        accountManagerView.setOnAddClicked(onAccountAddClickListener)
    }

    fun setAccountsData(
        person: Person,
        className: String?,
        personList: List<Person>
    ) {
        // Copies each Person's seven fields into an OpenedAccount, keeping the list order, for the
        // chooser adapter.
        val accounts = mutableListOf<OpenedAccount>()
        for (acc in personList) {
            accounts.add(
                OpenedAccount (acc.id,
                    acc.scId,
                    acc.name,
                    acc.type,
                    acc.imageUrl,
                    acc.isActive,
                    acc.gender))
        }

        accountNameInNav!!.text = person.name
        // A null className leaves the previous class text in place, while the name is always
        // overwritten.
        if (className != null) accountClassNameInNav!!.text = className
        // With an image URL, the thumbnail form of the URL is loaded as a circle. Without one the
        // drawable is cleared, so a previous account's picture is not left showing.
        if (person.imageUrl != null) {
            GlideUtils.loadCircleImage(
                context,
                AccountUtils.getThumbImageUrlFromFullUrl(person.imageUrl),
                accountImageInNav
            )
        } else {
            accountImageInNav!!.setImageDrawable(null)
        }

        accountManagerView.setAdapter(
            ChoseAccountListAdapter(
                context,
                accounts,
                person
            )
        )
        // Moves the drawer back to the top after the account data and chooser list change.
        baseScrollView.scrollTo(0, 0)
    }

    fun unSelectNavMenuItems() {
        // Clears the highlight only when an adapter and a selected row both exist; otherwise
        // nothing happens.
        if (navMenuAdapter != null) if (navMenuAdapter!!.selectedView != null) navMenuAdapter!!.selectedView
            .isSelected = false
    }

    fun refreshNavLists() {
        // Both adapters must already exist, so setMenuItems and setSecMenuItems must have been
        // called first; otherwise the !! throws.
        navMenuAdapter!!.notifyDataSetChanged()
        secNavMenuAdapter!!.notifyDataSetChanged()
    }

    override fun reportException(e: Exception) {
        CrashUtils.logCrash(e)
    }
}
