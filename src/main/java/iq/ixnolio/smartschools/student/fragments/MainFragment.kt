/*
 * Builds the student home screen: a profile header with name, class and photo, a dashboard list of
 * cards from StudentViewModel, and a footer row of menu items, with pull-to-refresh. The host
 * activity must implement both callback interfaces, or onAttach throws. setupUI runs only when
 * baseViewModel.spy is set; it wires adapters and listeners and registers for EventBus. The
 * dashboard fills through getDashboardData, reached from reInit or from a FinishStudentInfoFetch
 * event. The nested TextMainView, ListMainView and BirthDayMainView classes are card models for
 * MainViewListAdapter, told apart by viewType 1, 2 and 4.
 */
package iq.ixnolio.smartschools.student.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.LayoutAnimationController
import android.view.animation.TranslateAnimation
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.appbar.AppBarLayout
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder

import dagger.hilt.android.AndroidEntryPoint

import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.GlideUtils
import iq.ixnolio.smartschools.databinding.StFragmentMainBinding
import iq.ixnolio.smartschools.model.MenuItem
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.student.activities.WisdomShowActivity
import iq.ixnolio.smartschools.student.extra.FinishStudentInfoFetch
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks
import iq.ixnolio.smartschools.student.interfaces.MainViewItem
import iq.ixnolio.smartschools.student.interfaces.MainViewSubItem
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import iq.ixnolio.smartschools.student.interfaces.StudentMainCallbacks
import iq.ixnolio.smartschools.student.repo.InfoRepository
import iq.ixnolio.smartschools.student.utils.adapters.MainViewListAdapter
import iq.ixnolio.smartschools.student.viewModel.StudentViewModel
import iq.ixnolio.smartschools.utils.AccountUtils
import iq.ixnolio.smartschools.viewmodel.BaseViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class MainFragment : Hilt_MainFragment(R.layout.st_fragment_main), ReInitable {

    companion object {
        /**
         * The Bundle has no "network" key, so onCreate leaves mustInit false and the dashboard
         * waits for reInit or an info-fetch event.
         */
        fun newInstance() =
            MainFragment().apply {
                arguments = Bundle()
            }
    }

    // ------------------------------------------------------------------------ variables
    private var callbacks: StudentMainCallbacks? = null
    private var mainCallbacks:MainCallbacks? = null

    /**
     * Both view models are scoped to the activity, so this fragment sees the session, menus and
     * dashboard data the host and sibling fragments hold.
     */
    private val baseViewModel: BaseViewModel by viewModels( {requireActivity()} )
    private val studentViewModel: StudentViewModel by viewModels({requireActivity()})

    private lateinit var adapter: MainViewListAdapter
    /**
     * Set in onCreate and read at the end of setupUI, where it decides whether the dashboard loads
     * as soon as the view is built.
     */
    private var mustInit = false

    // ------------------------------------------------------------------------ view binding
    val binding by viewBinding<StFragmentMainBinding>(CreateMethod.BIND)

    /**
     * These getters go through the view binding, so they are usable only between view creation and
     * view destruction.
     */
    private val recyclerView get() = binding.stMainList
    private val name get() = binding.stMainProfileName
    private val className get() = binding.stMainProfileClass
    private val sectionsList get() = binding.stMainListMenu
    private val personImageView get() = binding.stMainProfileImage

    // ------------------------------------------------------------------------ override

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // load data on view setup when the "network" argument is false
        if(arguments != null && arguments!!.containsKey("network")
            && !requireArguments().getBoolean("network")) {

            // Only an explicit false counts: a missing key or true leaves mustInit false.
            mustInit = true

        }

    }

    /**
     * Without a spy the fragment shows an unpopulated layout, with no adapter, listeners or
     * EventBus registration.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // check privilege
        if(baseViewModel.spy == null) return

        // setup full ui
        setupUI()

    }

    /**
     * The list starts empty with a progress view and stays that way until getDashboardData
     * delivers data.
     */
    private fun setupUI() {


        // setup list
        adapter = MainViewListAdapter(
            context,
            baseViewModel.session,
            ArrayList(),
            activity
        ) { mainViewSubItem, id, view ->

            // send callback for each sub view item click
            mainViewSubItem.onClick(activity,baseViewModel.session,id,view)

        }


        recyclerView.apply {

            // The progress layout stays up until showEmpty or new adapter data replaces it.
            setProgressView(R.layout.st_list_progress)

            // setup no item view
            setEmptyView(View(this@MainFragment.context))

            // setup list animation
            recyclerView.layoutAnimation = createAnimationController()

            // setup list and adapter
            setAdapter(this@MainFragment.adapter)

            // The empty view is a blank View, so a null dashboard result leaves the area blank
            // rather than showing a message.
            showProgress()
        }

        name.text = baseViewModel.spy?.person?.name
        className.text = baseViewModel.spy?.stAcaClass?.title

        // setup list event listeners
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Each full data set change, such as a refresh or a new dashboard result, jumps the
            // list back to the first card.
            override fun onChanged() {
                super.onChanged()
                recyclerView.scrollToPosition(0)
            }
        })
        // A refresh empties the list, shows progress and asks the host to reload info. The list
        // refills when getDashboardData runs again.
        binding.swipeToRefresh.setOnRefreshListener {
            adapter.clear()
            adapter.notifyDataSetChanged()

            recyclerView.showProgress()
            callbacks?.loadInfo()

            // The spinner is dismissed at once, so the list's progress view is the only loading
            // sign during the reload.
            binding.swipeToRefresh.isRefreshing = false
        }
        // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0). With the
        // bar partly collapsed, a downward drag moves the bar instead of refreshing.
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            binding.swipeToRefresh.isEnabled = verticalOffset == 0
        })

        // setup footer list
        val footerMenuItems = ArrayList<MenuItem>()
        baseViewModel.menuItems?.let { menuItems ->
            for (item in menuItems)
                // Only items with place above 1 go to the footer; for example, places 2 and 3 are
                // kept, while 0 and 1 are skipped.
                if (item.place > 1) footerMenuItems.add(item)
        }

        // setup footer list
        val footerAdapter = MainListFooterAdapter(context, footerMenuItems)
        // The clicked MenuItem is taken from the footer adapter by position and passed to the
        // host.
        footerAdapter.setOnItemClickListener { position ->
            // send callback
            mainCallbacks?.onNavMenuItemClick(footerAdapter.getItem(position))
        }
        sectionsList.adapter = footerAdapter


        // load profile icon
        val imageUrl = AccountUtils.getThumbImageUrlFromFullUrl(baseViewModel.spy?.imageUrl)
        // The thumbnail URL is derived from the full image URL. The person icon serves as both the
        // loading and the error image, while a tap opens the full-size URL.
        GlideUtils.loadImage(context, imageUrl, personImageView, R.drawable.st_ic_person, R.drawable.st_ic_person,null)
        personImageView.enableOpen(activity, baseViewModel.spy?.imageUrl)


        // check for updates
        if(mustInit) reInit()

        // register event bus
        EventBus.getDefault().register(this)

    }
    /**
     * Removes observers registered with the fragment as owner, then observes the dashboard result
     * on the view lifecycle. A null list shows the empty view; otherwise the adapter's contents
     * are replaced.
     */
    fun getDashboardData() {

        if(studentViewModel.mainViewItemLiveData!= null)
            studentViewModel.mainViewItemLiveData.removeObservers(this)

        studentViewModel
            .getDashboardData(
            baseViewModel.menuItems,
            baseViewModel.secMenuItems,
            object : InfoRepository.DashboardListener {
                // Menu section, lecture and bus-tracking actions go to the host's callbacks. Only
                // the wisdom action starts an activity directly.
                override fun openMenuItemSection(menuItemId: Long) {
                    // send callback
                    callbacks?.onMenuItemClicked(menuItemId)
                }

                override fun openLecture(id: Long) {
                    // send callback
                    callbacks?.onLectureClicked(id)
                }

                override fun openWisdom(id: Long) {
                    // send new intent
                    Intent(context, WisdomShowActivity::class.java).apply {
                        this.putExtra("id", id)
                        // The school id is read from the shared session so WisdomShowActivity gets
                        // both the item id and its school.
                        this.putExtra("scId", baseViewModel.session.school.scId)
                        startActivity(this)
                    }
                }

                override fun driverTracking(id: Long) {
                    // send callback
                    callbacks?.onBusTrackClicked()
                }

            }
        ).observe(viewLifecycleOwner, { list->
            if(list == null) recyclerView.showEmpty()
            else {
                // set new data and update
                adapter.clear()
                adapter.addAll(list)
                adapter.notifyDataSetChanged()
            }
        })

    }

    /**
     * Delivered on the main thread. Events that arrive before the fragment is STARTED are dropped
     * and do not reload the list later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishedLoadingInfo(updateAll: FinishStudentInfoFetch?) {

        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
            getDashboardData()

    }

    /**
     * Pairs with the registration at the end of setupUI, so events stop reaching a fragment
     * without a view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // unregister event bus
        EventBus.getDefault().unregister(this)

    }

    /**
     * The host must implement both interfaces; the same object is stored in both fields.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // callbacks
        if (context is MainCallbacks && context is StudentMainCallbacks) {
            mainCallbacks = context
            callbacks = context
        } else throw RuntimeException("$context must implement MainCallbacks")
    }

    override fun onDestroy() {
        super.onDestroy()

        callbacks = null

    }

    override fun onDetach() {
        super.onDetach()

        callbacks = null

    }

    /**
     * Returns when the fragment is not attached. Otherwise it sets the app bar title to the school
     * name when a school is known, hides the subtitle and icon, and reloads the dashboard.
     */
    override fun reInit() {
        if (context == null) return

        baseViewModel.school?.let {  mainCallbacks?.appBarManger?.setTitleText(it.schoolName) }

        mainCallbacks?.appBarManger?.apply {
            hideSubTitle()
            hideIcon()
        }
        getDashboardData()
    }

    /**
     * creates a [LayoutAnimationController] for recyclerView
     * animation
     *
     * @return [LayoutAnimationController]
     */
    private fun createAnimationController(): LayoutAnimationController {
        // Each card slides up from one full screen height below its place over 500 ms while fading
        // in over 200 ms. The 0.2 delay is a fraction of the set's 500 ms, so each child starts
        // 100 ms after the one before.
        val set = AnimationSet(true)

        var animation: Animation = TranslateAnimation(
            Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, requireContext().resources.displayMetrics.heightPixels.toFloat(), Animation.ABSOLUTE, 0f
        )
        animation.interpolator = DecelerateInterpolator(4f)
        animation.duration = 500
        set.addAnimation(animation)

        animation = AlphaAnimation(0.0f, 1.0f)
        animation.duration = 200
        // fillAfter keeps the item at full opacity once its fade ends.
        animation.fillAfter = true
        set.addAnimation(animation)

        return LayoutAnimationController(set, 0.2f)
    }


    /**
     * [MainViewItem] objects containing one or two texts
     * with [MainViewItem.subItems] being null
     *
     */

    open class TextMainView : MainViewItem {
        /**
         * The card model for viewType 1. Every constructor runs the (icon, color, title, text) one
         * first, so viewCardTitle is always assigned.
         */
        final override var bigImage: Drawable? = null
        final override var viewTitle: String? = null
        final override var viewText: String? = null
        override var subItems: List<MainViewSubItem?>? = null
        final override var icon: Int? = null
        override var count = 0
        final override var backgroundColor: Int? = null
        override var viewType = 1
        final override var viewCardTitle: String?
        var subItem: MainViewSubItem? = null

        /**
         * Clicks act only when a sub item was supplied through the subItem constructor; otherwise
         * they do nothing.
         */
        override fun onMainViewItemClick(
            context: Activity,
            session: Session,
            position: Int,
            view: View
        ) { if(subItem != null) subItem!!.onClick(context, session, position, view) }

        constructor(
            icon: Int, color: Int,
            title: String?, text: String?
        ) {
            viewCardTitle = title
            viewText = text
            this.icon = icon
            // A color of 0 or below falls back to colorSurface; for example, color 0 gives
            // R.color.colorSurface.
            backgroundColor = if (color > 0) color else R.color.colorSurface
        }

        /**
         * The title becomes the card title, the sub item's title and text fill the body, and the
         * sub item later receives the card's clicks.
         */
        constructor(
            title: String,
            subItem: MainViewSubItem,
            icon: Int, color: Int = 0
        ) : this(title, subItem.mainViewSubItemTitle, subItem.mainViewSubItemText, icon, color
        ) {
            this.subItem = subItem
        }

        constructor(title: String, text: String, icon: Int)
                : this(icon, R.color.colorSurface, title, text) {
            // These repeat what the delegated constructor already stored, so the final values are
            // unchanged.
            viewCardTitle = title
            viewText = text
            this.icon = icon
            backgroundColor = R.color.colorSurface
        }

        constructor(title: String, text: String, icon: Int, color: Int)
                : this(icon, color, title, text) {
            viewCardTitle = title
            viewText = text
            this.icon = icon
            backgroundColor = color
        }

        /**
         * This [MainViewItem] used in [iq.ixnolio.smartschools.student.utils.adapters.MainViewListAdapter]
         * as a "Card view" for displayed item
         *
         * @param cardTitle card title
         * @param title     text title
         * @param text      text
         * @param icon      icon res id
         * @param color     color res id to set as background
         */

        constructor(cardTitle: String, title: String, text: String, icon: Int, color: Int)
                : this(icon, 0, title, text) {
            // viewTitle is set only here, in the image constructor and in the subItem path. The
            // primary constructor puts its title in viewCardTitle instead.
            viewTitle = title
            viewCardTitle = cardTitle
            viewText = text
            this.icon = icon
            backgroundColor = if (color > 0) color else R.color.colorSurface
        }

        /**
         * This [MainViewItem] used in [iq.ixnolio.smartschools.student.utils.adapters.MainViewListAdapter]
         * as a "Card view" for displayed item
         *
         * @param cardTitle card title
         * @param title     text
         * @param icon      icon res id
         * @param drawable  [Drawable] to set into imageview
         */
        constructor(cardTitle: String, title: String, icon: Int, drawable: Drawable) : this(icon, 0, title, null) {
            // This constructor leaves viewText null, so the card shows a title and a drawable
            // instead of body text.
            viewTitle = title
            this.icon = icon
            viewCardTitle = cardTitle
            bigImage = drawable
        }
    }

    /**
     * [MainViewItem] objects containing texts
     * loaded from [MainViewItem.subItems]
     *
     * */

    open class ListMainView(title: String, items: List<MainViewSubItem?>,
                       icon: Int, itemsCount: Int, color: Int = R.color.colorSurface
    ) : MainViewItem {

        /**
         * The card model for viewType 2. Its title fills both viewTitle and viewCardTitle, and
         * count comes from itemsCount, not from the list size.
         */
        override var bigImage: Drawable? = null
        override var viewTitle: String? = title
        override var viewCardTitle: String? = title
        override var viewText: String? = null
        override var subItems: List<MainViewSubItem?>? = items
        override var icon: Int? = icon
        override var count = itemsCount
        override var backgroundColor: Int? = color
        override var viewType = 2

        /**
         * Clicking the card itself does nothing.
         */
        override fun onMainViewItemClick(
            context: Activity,
            session: Session,
            position: Int,
            view: View
        ) { }
    }

    /**
     * [MainViewItem] objects containing one image resource
     *
     */

    open class BirthDayMainView
    /**
     * This [MainViewItem] used in [iq.ixnolio.smartschools.student.utils.adapters.MainViewListAdapter]
     * as a "Card view" for displayed item
     *
     * @param cardTitle card title
     * @param title     title
     * @param itemIcon  icon res id
     * @param drawable  [Drawable] to set into imageview
     */
    (cardTitle: String, title: String, itemIcon: Int, drawable: Drawable?) : MainViewItem {
        // The card model for viewType 4, with a fixed colorSurface background; bigImage may be
        // null when no drawable is passed.
        override var bigImage: Drawable? = null
        override var viewTitle: String? = null
        override var viewText: String? = null
        override var subItems: List<MainViewSubItem?>? = null
        override var icon: Int? = null
        override var count = 0
        override var backgroundColor: Int? = null
        override var viewType = 4
        override var viewCardTitle: String? = null
        var title: String
        var drawable: Drawable?

        init {
            // The title and drawable are kept in their own fields and copied into the interface
            // properties.
            this.title = title
            this.drawable = drawable
            icon = itemIcon
            viewCardTitle = cardTitle
            viewTitle = this.title
            backgroundColor = R.color.colorSurface
            bigImage = this.drawable
        }

        // Clicking this card does nothing.
        override fun onMainViewItemClick(context: Activity, session: Session, position: Int, view: View) {

        }

    }

    /**
     * adapter definition for [androidx.recyclerview.widget.RecyclerView]
     * with items of type [MenuItem]
     *
     */

    class MainListFooterAdapter(
        context: Context?,
        items: List<MenuItem>?
    ) : RecyclerArrayAdapter<MenuItem>(context, items) {
        /**
         * Each footer cell is inflated from st_list_main_footer and bound by Holder.
         */
        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MenuItem> {
            val v: View =
                LayoutInflater.from(context)
                    .inflate(R.layout.st_list_main_footer, parent, false)
            return Holder(v)
        }

        override fun getCount(): Int {
            // Caps the footer at four cells; for example, six qualifying menu items show only the
            // first four.
            return if (super.getCount() <= 4) super.getCount() else 4
        }

        inner class Holder(itemView: View) :
            BaseViewHolder<MenuItem>(itemView) {
            var imageView: ImageView = itemView.findViewById(R.id.imageView)
            var textView: AppCompatTextView =
                itemView.findViewById(R.id.textView)
            var view: View? = null

            /**
             * For a null item the icon keeps its previous image while the text is cleared.
             */
            override fun setData(data: MenuItem?) {
                data?.let { imageView.setImageResource(data.icon) }
                textView.text = data?.name
            }
        }

    }
}
