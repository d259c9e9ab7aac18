/*
 * Shows the report for one lecture in a two-page ViewPager2, with a tab for each page. Page 0
 * lists the lecture's pages and page 1 shows general student counts. The fragment reads the
 * lecture id from its arguments and starts the view model once. It then builds the tabs, observes
 * the view model's lecture and calls refresh(). Both the lecture observer and the load results
 * feed setValues(), which builds a new Adapter whenever the lecture carries a report. Clicking a
 * question or blanks page passes it to staffCallbacks.
 */
package iq.ixnolio.smartschools.staff.lectures

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2

import br.com.simplepass.loadingbutton.setPadding

import com.google.android.material.tabs.TabLayout
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder
import com.jude.easyrecyclerview.decoration.DividerDecoration

import dagger.hilt.android.AndroidEntryPoint

import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.DensityUtils
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.model.LecturePageType
import iq.ixnolio.smartschools.model.MenuItem
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.staff.lectures.vm.LectureReportsViewModel
import iq.ixnolio.smartschools.staff.model.Lecture
import iq.ixnolio.smartschools.staff.model.LecturePage
import iq.ixnolio.smartschools.staff.model.LecturePageBlanks
import iq.ixnolio.smartschools.staff.model.LectureReportStudent

@AndroidEntryPoint
class LectureReportsFragment : Hilt_LectureReportsFragment() {

    companion object {
        @JvmStatic
        fun newInstance(lectureId: Long) = LectureReportsFragment().apply {
            val bundle = Bundle()
            bundle.putLong("lectureId", lectureId)
            arguments = bundle
        }
    }

    /**
     * Set once in onViewCreated and kept for the fragment's life, so a recreated view reuses the
     * same view model and its loaded state.
     */
    private lateinit var viewModel: LectureReportsViewModel

    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabLayout

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.te_fragment_lecture_stats, container, false)

        swipeRefreshLayout = view.findViewById(R.id.swipeToRefresh)
        viewPager = view.findViewById(R.id.viewPager)
        tabLayout = view.findViewById(R.id.tabLayout)

        // Pull-to-refresh reruns the same load as the first display. The spinner stops only in the
        // SUCCESS and ERROR branches of refresh().
        swipeRefreshLayout.setOnRefreshListener {
            refresh()
        }

        // Swiping is off, so the pager moves only through the tab listener or setValues(), never
        // by a user drag.
        viewPager.isUserInputEnabled = false

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Guards against a second init when the view is recreated but the fragment instance
        // survives. Without it, the view model would be fetched and initialised with the id again.
        if (!::viewModel.isInitialized) {
            viewModel = ViewModelProvider(this)[LectureReportsViewModel::class.java]
            val lectureId = requireArguments().getLong("lectureId")
            viewModel.init(lectureId)
        }

        // If the fragment is no longer attached, no tabs, observers or load are set up for this
        // view.
        val context = context ?: return
        val padding = DensityUtils.dp2Px(8)

        // Tabs are added in the same order as the adapter's pages, so tab position 0 maps to page
        // 0 (the pages list) and position 1 maps to page 1 (the general report).
        tabLayout.newTab().also { tabItem ->
            tabItem.customView = AppCompatTextView(context).also {
                it.text = "الصفحات"
                it.setPadding(padding)
                it.gravity = Gravity.CENTER
            }
            tabLayout.addTab(tabItem)
        }

        tabLayout.newTab().also { tabItem ->
            tabItem.customView = AppCompatTextView(context).also {
                it.text = "عام"
                it.setPadding(padding)
                it.gravity = Gravity.CENTER
            }
            tabLayout.addTab(tabItem)
        }

        // This selection happens before the listener below is registered, so it triggers no page
        // change here. The adapter does not exist yet at this point.
        tabLayout.selectTab(tabLayout.getTabAt(1))

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tab position is used directly as the pager index. This only holds while the
                // tab order matches the adapter's view types.
                viewPager.setCurrentItem(tab.position, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // Clears observers tied to this view's lifecycle owner before adding setValues, so one
        // view never holds the same observer twice.
        if (viewModel.lecture.hasObservers()) {
            viewModel.lecture.removeObservers(viewLifecycleOwner)
        }

        viewModel.lecture.observe(viewLifecycleOwner, ::setValues)

        // The first load starts automatically each time the view is created.
        refresh()
    }

    /**
     * Renders a lecture only when its report is non-null. Otherwise the pager, tabs and title are
     * left as they were, which may include the GONE tabs set during loading.
     */
    private fun setValues(lecture: Lecture) {
        if (lecture.report != null) {
            tabLayout.visibility = View.VISIBLE
            // If tab 1 is already selected, this fires onTabReselected, which is empty, so it does
            // not move the pager by itself. The explicit setCurrentItem(1) below does that.
            tabLayout.selectTab(tabLayout.getTabAt(1))
            // A new Adapter is built on every call, so both pages rebind against the lecture
            // passed in, not an older one.
            viewPager.adapter = Adapter(requireContext(), lecture)
            mainCallbacks?.appBarManger?.titleText = lecture.title
            // Runs after the adapter is set so the pager has two pages to move to. It opens on the
            // general report without animation.
            viewPager.setCurrentItem(1)
        }
    }

    /**
     * Each call observes the LiveData returned by load() with the view lifecycle, so observers end
     * when the view is destroyed.
     */
    fun refresh() {
        viewModel.load().observe(viewLifecycleOwner) {
            when (it.state) {
                // data is asserted non-null here, so a SUCCESS with no data throws. This branch
                // does not render the lecture itself: only the viewModel.lecture observer and the
                // LOADING/ERROR branches call setValues.
                RequestState.SUCCESS -> {
                    it.data!!.apply {
                        // Any status code other than 1 is shown as an error toast, but the spinner
                        // still stops.
                        if (status.statusCode != 1)
                            Toasts.error(activity, status.message, false)
                        swipeRefreshLayout.isRefreshing = false
                    }
                }
                RequestState.LOADING -> {
                    // While the network load runs, any item already present in the data (logged as
                    // coming from the db) is shown at once.
                    if (it.data != null && it.data!!.item != null) {
                        Log.e("refresh: ", "from db")
                        setValues(it.data!!.item!!)
                    }
                    swipeRefreshLayout.isRefreshing = true
                    // Runs after setValues so the tabs stay hidden for the whole load, even though
                    // setValues just made them visible. Reordering these lines would show tabs
                    // mid-load.
                    tabLayout.visibility = View.GONE
                }
                RequestState.ERROR -> {
                    // On failure a cached item is still rendered. setValues makes the tabs visible
                    // again only if that item has a report.
                    if (it.data != null && it.data!!.item != null) {
                        this.setValues(it.data!!.item!!)
                    }
                    Toasts.error(activity, it.message, false)

                    swipeRefreshLayout.isRefreshing = false
                }
                else -> {}
            }
        }
    }

    /**
     * Updates the shared app bar when the screen is shown again. It does nothing when the fragment
     * is detached, when mainCallbacks is null or when the LECTURES_TE menu item is missing.
     */
    override fun reInit() {
        //check is attached to activity
        context ?: return
        mainCallbacks ?: return

        // An early return here leaves the previous title untouched instead of setting a null
        // title.
        this.baseViewModel.sparseMenuItems.get(MenuItem.LECTURES_TE) ?: return

        // The title is the menu item's name and the subtitle is a fixed reports label.
        mainCallbacks?.appBarManger?.setTitleText(baseViewModel.sparseMenuItems.get(MenuItem.LECTURES_TE)?.name)
        mainCallbacks?.appBarManger?.setSubTitleText("تقارير")
        mainCallbacks?.appBarManger?.showSubTitle()
    }

    /**
     * Pager adapter with exactly two pages. The list of two zeros only gives the base class two
     * items. The Int values are never read, and both holders render from the captured lecture
     * instead.
     */
    inner class Adapter(
        context: Context,
        val lecture: Lecture
    ) : RecyclerArrayAdapter<Int>(context, listOf(0, 0)) {

        /**
         * 8 dp converted to pixels once per adapter and shared by every row and card the nested
         * adapters build.
         */
        val padding: Int = DensityUtils.dp2Px(8)

        // page 1 shows the general report, page 0 the list of lecture pages
        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int):
                BaseViewHolder<Int> {
            // getViewType returns the position, so viewType 1 is page 1. Any other value, in
            // practice 0, builds the pages list.
            if (viewType == 1) {
                return GeneralViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.te_lecture_report_general,
                        parent,
                        false
                    )
                )
            } else {
                return PagesViewHolder(RecyclerView(context).also {
                    // Both dimensions are -1 (MATCH_PARENT). ViewPager2 requires its pages to fill
                    // it and throws otherwise.
                    it.layoutParams = RecyclerView.LayoutParams(-1, -1)
                    it.layoutManager = iq.ixnolio.smartschools.customs.utils.LinearLayoutManager(context)
                    val dp8 = DensityUtils.dp2Px(8)
                    // Colour 0 gives a transparent 8 dp gap between page cards rather than a
                    // visible line.
                    it.addItemDecoration(DividerDecoration(0, dp8))
                }
                )
            }
        }

        /**
         * Fixed at two to match the two view types handled in OnCreateViewHolder.
         */
        override fun getCount(): Int {
            return 2
        }

        override fun getViewType(position: Int): Int {
            return position
        }

        /**
         * Shows the class and student counts, plus three collapsible student lists: all, opened
         * and finished.
         */
        inner class GeneralViewHolder(itemView: View) : BaseViewHolder<Int>(itemView) {

            val classesCountTextView: AppCompatTextView = itemView.findViewById(R.id.classesCount)
            val allStudentsCountTextView: AppCompatTextView =
                itemView.findViewById(R.id.allStudentsCount)
            val openedStudentsCountTextView: AppCompatTextView =
                itemView.findViewById(R.id.openedStudentsCount)
            val finishedStudentsCountTextView: AppCompatTextView =
                itemView.findViewById(R.id.finishedStudentsCount)
            val allStudentsContainer: View = itemView.findViewById(R.id.allStudentsContainer)
            val openedStudentsContainer: View = itemView.findViewById(R.id.openedStudentsContainer)
            val finishedStudentsContainer: View = itemView.findViewById(R.id.finishedStudentsContainer)
            val allStudentsEmptyView: View = itemView.findViewById(R.id.allStudentsEmptyView)
            val openedStudentsEmptyView: View = itemView.findViewById(R.id.openedStudentsEmptyView)
            val finishedStudentsEmptyView: View = itemView.findViewById(R.id.finishedStudentsEmptyView)
            val allStudentsList: RecyclerView = itemView.findViewById(R.id.allStudentsList)
            val openedStudentsList: RecyclerView = itemView.findViewById(R.id.openedStudentsList)
            val finishedStudentsList: RecyclerView = itemView.findViewById(R.id.finishedStudentsList)

            override fun setData(data: Int?) {
                super.setData(data)
                val report = lecture.report
                // groupBy keys are distinct class ids, so its size counts classes. For example,
                // students with classIds 3, 3 and 5 give 2.
                val classesCount = report.all.groupBy { it.classId }.size
                classesCountTextView.text = classesCount.toString()
                allStudentsCountTextView.text = report.all.size.toString()
                openedStudentsCountTextView.text = report.opened.size.toString()
                finishedStudentsCountTextView.text = report.finished.size.toString()

                // Each container toggles one thing. For an empty list it flips the empty view and
                // keeps the list hidden. For a non-empty list it flips the list and keeps the
                // empty view hidden. The two never show together. The lambda captures the report
                // from this bind.
                allStudentsContainer.setOnClickListener { if (report.all.isEmpty()) {
                    if (allStudentsEmptyView.visibility != View.GONE) {
                        allStudentsEmptyView.visibility = View.GONE
                    } else {
                        allStudentsEmptyView.visibility = View.VISIBLE
                    }
                    allStudentsList.visibility = View.GONE
                } else {
                    if (allStudentsList.visibility != View.GONE) {
                        allStudentsList.visibility = View.GONE
                    } else {
                        allStudentsList.visibility = View.VISIBLE
                    }
                    allStudentsEmptyView.visibility = View.GONE
                }
                }
                // Same toggle rule as above, applied to the opened students.
                openedStudentsContainer.setOnClickListener { if (report.opened.isEmpty()) {
                    if (openedStudentsEmptyView.visibility != View.GONE) {
                        openedStudentsEmptyView.visibility = View.GONE
                    } else {
                        openedStudentsEmptyView.visibility = View.VISIBLE
                    }
                    openedStudentsList.visibility = View.GONE
                } else {
                    if (openedStudentsList.visibility != View.GONE) {
                        openedStudentsList.visibility = View.GONE
                    } else {
                        openedStudentsList.visibility = View.VISIBLE
                    }
                    openedStudentsEmptyView.visibility = View.GONE
                }
                }
                // Same toggle rule as above, applied to the finished students.
                finishedStudentsContainer.setOnClickListener { if (report.finished.isEmpty()) {
                    if (finishedStudentsEmptyView.visibility != View.GONE) {
                        finishedStudentsEmptyView.visibility = View.GONE
                    } else {
                        finishedStudentsEmptyView.visibility = View.VISIBLE
                    }
                    finishedStudentsList.visibility = View.GONE
                } else {
                    if (finishedStudentsList.visibility != View.GONE) {
                        finishedStudentsList.visibility = View.GONE
                    } else {
                        finishedStudentsList.visibility = View.VISIBLE
                    }
                    finishedStudentsEmptyView.visibility = View.GONE
                }
                }

                // Each bind collapses all three lists to GONE, so after a rebind every section
                // starts closed until its container is clicked.
                allStudentsList.layoutManager = iq.ixnolio.smartschools.customs.utils.LinearLayoutManager(context)
                allStudentsList.visibility = View.GONE
                // The adapter is replaced on every bind with the current report's list.
                allStudentsList.adapter = StudentsAdapter(report.all)
                allStudentsList.addItemDecoration(DividerItemDecoration(context,
                    DividerItemDecoration.VERTICAL))

                openedStudentsList.layoutManager = iq.ixnolio.smartschools.customs.utils.LinearLayoutManager(context)
                openedStudentsList.visibility = View.GONE
                openedStudentsList.adapter = StudentsAdapter(report.opened)
                openedStudentsList.addItemDecoration(DividerItemDecoration(context,
                    DividerItemDecoration.VERTICAL))

                finishedStudentsList.layoutManager = iq.ixnolio.smartschools.customs.utils.LinearLayoutManager(context)
                finishedStudentsList.visibility = View.GONE
                finishedStudentsList.adapter = StudentsAdapter(report.finished)
                finishedStudentsList.addItemDecoration(DividerItemDecoration(context,
                    DividerItemDecoration.VERTICAL))
            }

            /**
             * Builds each student row in code. The row is a vertical layout holding a name line
             * and a lighter class-name line.
             */
            inner class StudentsAdapter(students: List<LectureReportStudent>) :
                RecyclerArrayAdapter<LectureReportStudent>(context, students) {

                override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int):
                        BaseViewHolder<LectureReportStudent> {
                    return object : BaseViewHolder<LectureReportStudent>(
                        LinearLayout(context).also {
                            /**
                             * -1 is MATCH_PARENT and -2 is WRAP_CONTENT: full width, height fits
                             * the text.
                             */
                            it.layoutParams = RecyclerView.LayoutParams(-1, -2)
                            it.orientation = LinearLayout.VERTICAL
                            it.setPadding(padding)
                            it.addView(
                                AppCompatTextView(context).also {
                                    it.layoutParams = LinearLayout.LayoutParams(-1, -2)
                                    it.setTextColor(ContextCompat.getColor(context, R.color.black_87))
                                    it.gravity = Gravity.RIGHT
                                }
                            )
                            it.addView(
                                AppCompatTextView(context).also {
                                    it.layoutParams = LinearLayout.LayoutParams(-1, -2)
                                    it.setTextColor(ContextCompat.getColor(context, R.color.black_54))
                                }
                            )
                        }
                    ) {
                        // The children are found by index, so the addView order above (name first,
                        // class second) must not change.
                        val nameTextView: AppCompatTextView =
                            (this.itemView as ViewGroup).getChildAt(0) as AppCompatTextView
                        val classTextView: AppCompatTextView =
                            (this.itemView as ViewGroup).getChildAt(1) as AppCompatTextView

                        override fun setData(data: LectureReportStudent) {
                            super.setData(data)
                            nameTextView.text = data.name
                            classTextView.text = data.className
                        }
                    }
                }
            }
        }

        /**
         * Wraps the RecyclerView made in OnCreateViewHolder. The cast below fails if any other
         * view is passed in.
         */
        inner class PagesViewHolder(itemView: View) : BaseViewHolder<Int>(itemView) {

            val recyclerView: RecyclerView = itemView as RecyclerView

            override fun setData(data: Int?) {
                super.setData(data)
                // A new list adapter is set on every bind, and its click listener routes pages by
                // their type string.
                recyclerView.adapter = PagesListAdapter(lecture.pages).also {
                    it.setOnItemClickListener { position ->
                        val item = it.getItem(position)
                        // BLANKS pages are cast to LecturePageBlanks so their content can be
                        // passed along. The three question types go to the question results
                        // callback. Any other type is ignored. Nothing happens when staffCallbacks
                        // is null.
                        when (item.type) {
                            "BLANKS" -> {
                                val blanks = item as LecturePageBlanks
                                staffCallbacks?.onLectureBlanksResults(
                                    item, blanks.content)
                            }
                            "TEXT_QUESTION",
                            "MULTI_CHOICE",
                            "SINGLE_CHOICE" -> {
                                staffCallbacks?.onLectureQuestionResults(item)
                            }
                        }
                    }
                }
            }

            /**
             * Shows one card per lecture page. Each card has a position badge, the page type title
             * and a view count with an eye icon.
             */
            inner class PagesListAdapter(lecturePages: List<LecturePage>) :
                RecyclerArrayAdapter<LecturePage>(context, lecturePages) {

                override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int):
                        BaseViewHolder<LecturePage> {

                    val interactiveBgColor = Color.WHITE
                    val contentBgColor = ContextCompat.getColor(context, R.color.grey_100)
                    // New ids are generated for every holder. The RelativeLayout rules below need
                    // ids to position views against each other.
                    val numberViewId = View.generateViewId()
                    val viewsViewId = View.generateViewId()
                    return object : BaseViewHolder<LecturePage>(
                        CardView(context).also {
                            it.layoutParams = RecyclerView.LayoutParams(-1, -2)
                            it.useCompatPadding = true
                            it.addView(
                                RelativeLayout(context).also {
                                    it.layoutParams = FrameLayout.LayoutParams(-1, -2)
                                    it.setPadding(padding)
                                    it.addView(
                                        AppCompatTextView(context).also {
                                            it.id = numberViewId
                                            it.background =
                                                ContextCompat.getDrawable(context,
                                                    R.drawable.bg_question_number)
                                            it.setTextColor(Color.WHITE)
                                            it.gravity = Gravity.CENTER
                                            it.layoutParams =
                                                RelativeLayout.LayoutParams(-2, -2).also {
                                                    // The number badge is pinned to the right edge. The
                                                    // type text sits to its left.
                                                    it.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                                                    it.addRule(RelativeLayout.CENTER_VERTICAL)
                                            }
                                        }
                                    )
                                    it.addView(
                                        AppCompatTextView(context).also {
                                            it.setTextColor(ContextCompat.getColor(context,
                                                R.color.black_87))
                                            it.setPadding(0,0, padding, 0)
                                            it.layoutParams = RelativeLayout.LayoutParams(-2, -2).also {
                                                // Placed left of the badge by id, with end padding
                                                // as a gap.
                                                it.addRule(RelativeLayout.LEFT_OF, numberViewId)
                                                it.addRule(RelativeLayout.CENTER_VERTICAL)
                                            }
                                        }
                                    )
                                    it.addView(
                                        AppCompatTextView(context).also {
                                            it.id = viewsViewId
                                            // The view count is pinned to the left edge. The 8
                                            // here is raw pixels on its right side, not the
                                            // dp-converted padding.
                                            it.setPadding(0,0,8,0)
                                            it.layoutParams = RelativeLayout.LayoutParams(-2, -2).also {
                                                it.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                                                it.addRule(RelativeLayout.CENTER_VERTICAL)
                                            }
                                        }
                                    )
                                    it.addView(
                                        AppCompatImageView(context).also {
                                            it.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_eye))
                                            it.layoutParams = RelativeLayout.LayoutParams(-2, -2).also {
                                                // The eye icon follows the count, to its right.
                                                it.addRule(RelativeLayout.RIGHT_OF, viewsViewId)
                                                it.addRule(RelativeLayout.CENTER_VERTICAL)
                                            }
                                        }
                                    )
                                }
                            )
                        }
                    ) {

                        // The card holds the RelativeLayout as child 0. Its four children are then
                        // read by index, so these indices depend on the addView order above:
                        // number, type, views, icon.
                        val relativeView: ViewGroup =
                            (this.itemView as ViewGroup).getChildAt(0) as ViewGroup
                        val numberTextView: AppCompatTextView =
                            relativeView.getChildAt(0) as AppCompatTextView
                        val typeTextView: AppCompatTextView =
                            relativeView.getChildAt(1) as AppCompatTextView
                        val viewsTextView: AppCompatTextView =
                            relativeView.getChildAt(2) as AppCompatTextView
                        val viewsIcon: ImageView = relativeView.getChildAt(3) as ImageView

                        override fun setData(data: LecturePage) {
                            super.setData(data)
                            // valueOf throws IllegalArgumentException if the page's type string
                            // matches no LecturePageType constant.
                            LecturePageType.valueOf(data.type).apply {
                                // Interactive pages get a white background and an enabled card.
                                // Other pages get a grey background and a disabled card.
                                if (this.isInteractive()) {
                                    relativeView.setBackgroundColor(interactiveBgColor)
                                    itemView.isEnabled = true
                                } else {
                                    relativeView.setBackgroundColor(contentBgColor)
                                    itemView.isEnabled = false
                                }
                                // The badge shows the 1-based position. For example, the third
                                // card (adapterPosition 2) shows "3".
                                numberTextView.text = (adapterPosition + 1).toString()
                                typeTextView.text = this.title
                            }

                            // A views value of -1 hides both the count and the eye icon. Any other
                            // value, including 0, is shown with the icon.
                            if (data.report.views == -1) {
                                viewsTextView.text = ""
                                viewsIcon.visibility = View.GONE
                            } else {
                                viewsTextView.text = data.report.views.toString()
                                viewsIcon.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }

}
