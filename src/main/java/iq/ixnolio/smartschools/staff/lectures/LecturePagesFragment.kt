/*
 * Shows one lecture's pages in six five-column grids, one per page category. Each grid has its own
 * Adapter, and each Adapter ends in a footer for adding a page. Data arrives from the view model's
 * lecture LiveData and from refresh(); both go through setValues, and pages added elsewhere arrive
 * as ItemAddedEvent over EventBus. Dragging a page swaps the add footer for a delete footer and
 * moves the page in the adapter as it goes. On release, Adapter.onDrop either deletes the page or
 * sends the new order through the view model, and a failed reorder moves the page back.
 */
package iq.ixnolio.smartschools.staff.lectures

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder
import com.jude.easyrecyclerview.common.RecyclerAdapter
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.yarolegovich.lovelydialog.LovelyCustomDialog
import com.yarolegovich.lovelydialog.LovelyProgressDialog
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.BaseFragment
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.DensityUtils
import iq.ixnolio.smartschools.customs.utils.LinearLayoutManager
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.staff.lectures.vm.LecturePagesViewModel
import iq.ixnolio.smartschools.staff.model.Lecture
import iq.ixnolio.smartschools.staff.model.LecturePage
import iq.ixnolio.smartschools.staff.model.TeClassCourse
import iq.ixnolio.smartschools.student.extra.ItemAddedEvent
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class LecturePagesFragment : Hilt_LecturePagesFragment() {

    companion object {
        @JvmStatic
        fun newInstance(teClassCourse: TeClassCourse, lectureId: Long) =
            LecturePagesFragment().apply {
                // These keys must match the ones onViewCreated reads back: "lectureId" as a Long
                // and "CC" as a Parcelable TeClassCourse.
                arguments = Bundle().apply {
                    putLong("lectureId", lectureId)
                    putParcelable("CC", teClassCourse)
                }
            }
    }

    /**
     * The view model is created and initialised only once per fragment instance, guarded by the
     * isInitialized check in onViewCreated, so it outlives a recreated view.
     */
    lateinit var viewModel: LecturePagesViewModel
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    // 6 types of lecture pages
    lateinit var adapter1: Adapter
    /**
     * adapterN only ever holds pages whose cat equals N, and it is always paired with listN and
     * simpleItemTouchCallBackN.
     */
    lateinit var adapter2: Adapter
    lateinit var adapter3: Adapter
    lateinit var adapter4: Adapter
    lateinit var adapter5: Adapter
    lateinit var adapter6: Adapter

    /**
     * Each grid shows the adapter with the same number, and each is created from the inflated
     * layout in onCreateView.
     */
    private lateinit var list1 : RecyclerView
    private lateinit var list2 : RecyclerView
    private lateinit var list3 : RecyclerView
    private lateinit var list4 : RecyclerView
    private lateinit var list5 : RecyclerView
    private lateinit var list6 : RecyclerView

    /**
     * One drag helper per grid. Each keeps its own per-gesture state, so drags in different grids
     * don't interfere.
     */
    private lateinit var simpleItemTouchCallBack1 : SimpleItemTouchCallBack
    private lateinit var simpleItemTouchCallBack2 : SimpleItemTouchCallBack
    private lateinit var simpleItemTouchCallBack3 : SimpleItemTouchCallBack
    private lateinit var simpleItemTouchCallBack4 : SimpleItemTouchCallBack
    private lateinit var simpleItemTouchCallBack5 : SimpleItemTouchCallBack
    private lateinit var simpleItemTouchCallBack6 : SimpleItemTouchCallBack

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val mView = inflater.inflate(R.layout.te_fragment_lecture_pages, container, false)
        // The layout root must be a SwipeRefreshLayout, or this cast throws ClassCastException.
        swipeRefreshLayout = mView as SwipeRefreshLayout
        list1 = mView.findViewById(R.id.list1)
        list2 = mView.findViewById(R.id.list2)
        list3 = mView.findViewById(R.id.list3)
        list4 = mView.findViewById(R.id.list4)
        list5 = mView.findViewById(R.id.list5)
        list6 = mView.findViewById(R.id.list6)

        // Five columns per grid. The footer occupies one grid cell like any page.
        list1.layoutManager = GridLayoutManager(context, 5, RecyclerView.VERTICAL, false)
        list2.layoutManager = GridLayoutManager(context, 5, RecyclerView.VERTICAL, false)
        list3.layoutManager = GridLayoutManager(context, 5, RecyclerView.VERTICAL, false)
        list4.layoutManager = GridLayoutManager(context, 5, RecyclerView.VERTICAL, false)
        list5.layoutManager = GridLayoutManager(context, 5, RecyclerView.VERTICAL, false)
        list6.layoutManager = GridLayoutManager(context, 5, RecyclerView.VERTICAL, false)

        // With nested scrolling off, a grid doesn't dispatch nested scroll events to its parent.
        list1.isNestedScrollingEnabled = false
        list2.isNestedScrollingEnabled = false
        list3.isNestedScrollingEnabled = false
        list4.isNestedScrollingEnabled = false
        list5.isNestedScrollingEnabled = false
        list6.isNestedScrollingEnabled = false

        // Color 0 is transparent, so this decoration only adds an 8dp gap between items.
        list1.addItemDecoration(DividerDecoration(0, DensityUtils.dp2Px(8)))
        list2.addItemDecoration(DividerDecoration(0, DensityUtils.dp2Px(8)))
        list3.addItemDecoration(DividerDecoration(0, DensityUtils.dp2Px(8)))
        list4.addItemDecoration(DividerDecoration(0, DensityUtils.dp2Px(8)))
        list5.addItemDecoration(DividerDecoration(0, DensityUtils.dp2Px(8)))
        list6.addItemDecoration(DividerDecoration(0, DensityUtils.dp2Px(8)))

        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was built without arguments, and the !! throws
        // if "CC" is absent, so newInstance is the expected way to create this fragment.
        if (!::viewModel.isInitialized) {
            viewModel = ViewModelProvider(this).get(LecturePagesViewModel::class.java)
            val lectureId = requireArguments().getLong("lectureId")
            val teClassCourse = requireArguments().getParcelable<TeClassCourse>("CC")!!
            viewModel.init(teClassCourse, lectureId)
        }
        // Returns before building anything if the fragment has no context. The number passed
        // becomes the adapter's cat, which the footer and reorderPages use.
        adapter1 = Adapter(context ?: return, 1)
        adapter2 = Adapter(context ?: return, 2)
        adapter3 = Adapter(context ?: return, 3)
        adapter4 = Adapter(context ?: return, 4)
        adapter5 = Adapter(context ?: return, 5)
        adapter6 = Adapter(context ?: return, 6)

        // The clicked position is turned into a page with getItem and passed with the course and
        // the lecture's current value, which may be null before the first load.
        adapter1.setOnItemClickListener {
           staffCallbacks?.onEditLecturePageClicked(viewModel.classCourse, viewModel.lecture.value, adapter1.getItem(it))
        }
        adapter2.setOnItemClickListener {
            staffCallbacks?.onEditLecturePageClicked(viewModel.classCourse, viewModel.lecture.value, adapter2.getItem(it))
        }
        adapter3.setOnItemClickListener {
            staffCallbacks?.onEditLecturePageClicked(viewModel.classCourse, viewModel.lecture.value, adapter3.getItem(it))
        }
        adapter4.setOnItemClickListener {
            staffCallbacks?.onEditLecturePageClicked(viewModel.classCourse, viewModel.lecture.value, adapter4.getItem(it))
        }
        adapter5.setOnItemClickListener {
            staffCallbacks?.onEditLecturePageClicked(viewModel.classCourse, viewModel.lecture.value, adapter5.getItem(it))
        }
        adapter6.setOnItemClickListener {
            staffCallbacks?.onEditLecturePageClicked(viewModel.classCourse, viewModel.lecture.value, adapter6.getItem(it))
        }

        list1.adapter = adapter1
        list2.adapter = adapter2
        list3.adapter = adapter3
        list4.adapter = adapter4
        list5.adapter = adapter5
        list6.adapter = adapter6


        // These must be built after the adapters. The callback's constructor reads the adapter's
        // first footer as an AddPageFooter, and that footer only exists once the Adapter init
        // block has run.
        simpleItemTouchCallBack1 = SimpleItemTouchCallBack(adapter1)
        simpleItemTouchCallBack2 = SimpleItemTouchCallBack(adapter2)
        simpleItemTouchCallBack3 = SimpleItemTouchCallBack(adapter3)
        simpleItemTouchCallBack4 = SimpleItemTouchCallBack(adapter4)
        simpleItemTouchCallBack5 = SimpleItemTouchCallBack(adapter5)
        simpleItemTouchCallBack6 = SimpleItemTouchCallBack(adapter6)

        simpleItemTouchCallBack1.attachToRecyclerView(list1)
        simpleItemTouchCallBack2.attachToRecyclerView(list2)
        simpleItemTouchCallBack3.attachToRecyclerView(list3)
        simpleItemTouchCallBack4.attachToRecyclerView(list4)
        simpleItemTouchCallBack5.attachToRecyclerView(list5)
        simpleItemTouchCallBack6.attachToRecyclerView(list6)


        swipeRefreshLayout.setOnRefreshListener {
            refresh()
        }
        // Observers already registered under the current view lifecycle owner are dropped before a
        // new one is added, so one lecture update doesn't run setValues twice.
        if (viewModel.lecture.hasObservers())
            viewModel.lecture.removeObservers(viewLifecycleOwner)
        // Every emission rebuilds all six grids from scratch.
        viewModel.lecture.observe(viewLifecycleOwner) { lecture ->
            Log.e("refresh: ", "from remote")
            setValues(lecture)
        }

        // EventBus registration comes after the adapters exist, because itemAddedEvent writes
        // straight into them.
        refresh()
        EventBus.getDefault().register(this)
    }

    /**
     * Rebuilds each grid from the full page list: clear, then add only that category's pages
     * sorted by index. For example, pages with cat 2 and index 3 and 1 land in adapter2 as [index
     * 1, index 3]. A page whose cat is outside 1..6 is shown in no grid.
     */
    private fun setValues(lecture: Lecture) {
        adapter1.clear()
        adapter2.clear()
        adapter3.clear()
        adapter4.clear()
        adapter5.clear()
        adapter6.clear()

        adapter1.addAll(
            lecture.pages.filter { it.cat == 1 }.sortedBy { it.index }
        )
        adapter2.addAll(
            lecture.pages.filter { it.cat == 2 }.sortedBy { it.index }
        )
        adapter3.addAll(
            lecture.pages.filter { it.cat == 3 }.sortedBy { it.index }
        )
        adapter4.addAll(
            lecture.pages.filter { it.cat == 4 }.sortedBy { it.index }
        )
        adapter5.addAll(
            lecture.pages.filter { it.cat == 5 }.sortedBy { it.index }
        )
        adapter6.addAll(
            lecture.pages.filter { it.cat == 6 }.sortedBy { it.index }
        )
    }

    /**
     * Inserts or replaces one page. If the adapter finds no equal item (position -1), the page is
     * appended. Otherwise the old entry is removed and the new one is put back at the same
     * position. When the old entry was last, for example pos 2 of 3, the count drops to 2, so the
     * new page is appended, which also lands it at index 2.
     */
    private fun addToAdapter(it: ItemAddedEvent<LecturePagesFragment, LecturePage>, adapter: Adapter) {
        val pos = adapter.getItemPosition(it.item)
        when{
            pos < 0 || pos >= adapter.count -> adapter.add(it.item)
            else -> {
                adapter.allData.removeAt(pos)
                if (pos >= adapter.count){
                    adapter.allData.add(it.item)
                }else{
                    adapter.allData.add(pos, it.item)
                }
                adapter.notifyItemChanged(pos)
            }
        }
    }

    /**
     * Delivered on the main thread, so the adapters can be changed directly. extra carries the
     * category. A null or out-of-range value changes nothing, and a non-Int extra makes the cast
     * throw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun itemAddedEvent(it : ItemAddedEvent<LecturePagesFragment, LecturePage>){
        val cat = it.extra as Int?

        when(cat){
            1 -> addToAdapter(it, adapter1)
            2 -> addToAdapter(it, adapter2)
            3 -> addToAdapter(it, adapter3)
            4 -> addToAdapter(it, adapter4)
            5 -> addToAdapter(it, adapter5)
            6 -> addToAdapter(it, adapter6)
        }
    }

    /**
     * Each call observes a fresh LiveData from load(). While LOADING, any cached data is shown at
     * once and the spinner runs. SUCCESS only reports a status code other than 1 and stops the
     * spinner; it doesn't call setValues. ERROR still shows whatever data came back, then reports
     * the message.
     */
    private fun refresh(){
        viewModel.load().observe(viewLifecycleOwner){
            when(it.state){

                RequestState.LOADING -> {
                    if (it.data?.item != null){
                        Log.e("refresh: ", "from db")
                        setValues(it.data!!.item)
                    }
                    swipeRefreshLayout.isRefreshing = true
                }

                RequestState.SUCCESS -> {
                    if (it.data!!.status.statusCode != 1) {
                        Toasts.error(
                            activity,
                            it.data!!.status.message,
                            false
                        )
                    }
                    swipeRefreshLayout.isRefreshing = false
                }

                RequestState.ERROR ->
                {
                    if (it.data?.item != null){
                        setValues(it.data!!.item)
                    }
                    Toasts.error(
                        activity,
                        it.message,
                        false
                    )
                    swipeRefreshLayout.isRefreshing = false
                }

                else -> {
                }
            }
        }
    }

    /**
     * Builds an add-page dialog for one category: a two-tab TabLayout above a list of page types.
     * The list adapter receives this fragment, the dialog and cat.
     */
    private fun addPage(cat : Int) {
        val ctx = context ?: return
        val dialog = LovelyCustomDialog(ctx, R.style.Dialog_large)

        val padding = DensityUtils.dp2Px(8)

        val layoutTab = TabLayout(ctx)
        layoutTab.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutTab.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorBackground))

        val title1 = AppCompatTextView(ctx)
        title1.text = "تفاعلي"
        title1.gravity = Gravity.CENTER
        title1.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorOnBackground))
        val title2 = AppCompatTextView(ctx)
        title2.text = "محتوى"
        title2.gravity = Gravity.CENTER
        title2.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorOnBackground))

        layoutTab.addTab(layoutTab.newTab().setCustomView(title1))
        layoutTab.addTab(layoutTab.newTab().setCustomView(title2))

        val list = RecyclerView(ctx)
        list.layoutManager = LinearLayoutManager(ctx)
        val listAdapter = AddPageTypesAdapter(ctx, this, dialog, cat, padding)
        list.adapter = listAdapter

        // The listener is attached before selectTab, so it receives the selection of the second
        // tab. The first tab is already selected automatically when it is added.
        layoutTab.addOnTabSelectedListener(AddPageTabListener(listAdapter))

        layoutTab.selectTab(layoutTab.getTabAt(1))

        val linearLayout = LinearLayout(ctx)
        linearLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.addView(layoutTab)
        linearLayout.addView(list)
        linearLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorSurface))
        dialog.setView(linearLayout)
        dialog.setCancelable(true)


        dialog.show()
    }

    /**
     * By the time this runs, onMove has already reordered the adapter, so newPageIds is the new
     * order and is sent with the adapter's cat. The progress dialog can't be cancelled and is
     * dismissed on both outcomes. A non-1 status or an ERROR calls moveItem(to, from) to reverse
     * the recorded drag. The result is observed with the fragment itself as lifecycle owner, not
     * the view's.
     */
    private fun swapPages(adapter: Adapter, from: Int, to: Int) {
        val dialog = LovelyProgressDialog(context)
            .setCancelable(false)
            .setTitle("جار التحميل")
        dialog.show()

        val newPageIds = adapter.allData.map { it.id }
        viewModel.reorderPages(
            newPageIds,
            adapter.cat
        ).observe(this) {
            when (it.state) {
                RequestState.SUCCESS -> {
                    if (it.data!!.status.statusCode != 1){
                        Toasts.error(
                            activity,
                            it.data.status.message
                        )
                        adapter.moveItem(to, from)
                    }else{
                        // Rebinding every item refreshes the 1-based position labels that setData
                        // writes.
                        adapter.notifyDataSetChanged()
                    }
                    dialog.dismiss()
                }

                RequestState.ERROR ->{
                    dialog.dismiss()
                    Toasts.error(
                        activity,
                        it.message
                    )
                    adapter.moveItem(to, from)
                }

                else -> {}
            }
        }
    }

    /**
     * The page is removed from the adapter only when the server answers with status code 1. Any
     * other SUCCESS status leaves the page in place and just closes the dialog.
     */
    private fun deletePage(adapter: Adapter, page: LecturePage) {
        val dialog = LovelyProgressDialog(context)
            .setCancelable(false)
            .setTitle("جار التحميل")
        dialog.show()
        viewModel.deletePage(page.id).observe(this) {
            when (it.state) {
                RequestState.SUCCESS -> {
                    if (it.data!!.status.statusCode == 1){
                        adapter.allData.remove(page)
                        adapter.notifyDataSetChanged()
                    }
                    dialog.dismiss()
                }

                RequestState.ERROR ->{
                    dialog.dismiss()
                    Toasts.error(
                        activity,
                        it.message
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Allows dragging in all four directions and disables swiping (swipe flags 0). The fields
     * below hold the state of one drag gesture. They are set in onSelectedChanged and onMove, read
     * in clearView, then reset there.
     */
    class SimpleItemTouchCallBack(val adapter: Adapter) : ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0){

        /**
         * mFrom is the position where the drag started, mTo is the last position onMove moved the
         * page to, and selectedPage is the page being dragged.
         */
        var mFrom: Int? = null
        var mTo: Int? = null
        var selectedPage : LecturePage? = null

        /**
         * True while the dragged page overlaps the delete footer. It decides in clearView whether
         * the drop deletes the page or reorders it.
         */
        var deletePage = false
        val deletePageFooter = DeletePageFooter(adapter.context)
        /**
         * Requires the adapter's first footer to be an AddPageFooter at construction time.
         */
        val addFooter = adapter.getFooter(0) as AddPageFooter

        /**
         * Positions at or past count + headerCount are footers, and footers are not allowed to
         * drop over other items. For example, with 4 pages and no header, position 4 returns
         * false.
         */
        override fun canDropOver(recyclerView: RecyclerView, current: ViewHolder, target: ViewHolder): Boolean {
            if (current.adapterPosition >= adapter.count + adapter.headerCount)
                return false
            return true
        }

        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: ViewHolder,
            dX: Float, dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

            // The last adapter position is the footer, which is the delete footer during a drag.
            // If that footer isn't laid out, nothing changes and deletePage keeps its last value.
            val refrenceHolder =
                recyclerView.findViewHolderForAdapterPosition(adapter.itemCount - 1) ?: return
            if (isCurrentlyActive) {
                val left = viewHolder.itemView.left + dX
                val right = viewHolder.itemView.right + dX
                val top = viewHolder.itemView.top + dY
                val bottom = viewHolder.itemView.bottom + dY
                val refLeft = refrenceHolder.itemView.left
                val refRight = refrenceHolder.itemView.right
                val refTop = refrenceHolder.itemView.top
                val refBottom = refrenceHolder.itemView.bottom
                val refVCenter = refLeft + refrenceHolder.itemView.width / 2
                val refHCenter = refTop + refrenceHolder.itemView.height / 2
                // The page counts as over the delete footer when it overlaps the footer's right
                // and bottom halves. Example: footer at left 100, right 200, top 300, bottom 400
                // gives centres 150 and 350. A page at 160..260 by 320..420 passes all four tests.
                if (right > refVCenter && left < refRight && bottom > refHCenter && top < refBottom) {
                    // The footer background changes only when the hover state flips, not on every
                    // frame.
                    if (!deletePageFooter.hovered) {
                        deletePageFooter.hovered = true
                        recyclerView.findViewHolderForAdapterPosition(adapter.itemCount - 1)?.itemView?.background = deletePageFooter.hoverBackground
                    }
                    deletePage = true
                } else {
                    if (deletePageFooter.hovered) {
                        deletePageFooter.hovered = false
                        recyclerView.findViewHolderForAdapterPosition(adapter.itemCount - 1)?.itemView?.background = null
                    }
                    deletePage = false
                }
            } else deletePageFooter.hovered = false
        }

        /**
         * Footer rows can't be moved. When the target is the footer, the page doesn't move and the
         * result depends on deletePage. Otherwise the page moves in the adapter immediately, and
         * mTo keeps the latest target.
         */
        override fun onMove(recyclerView: RecyclerView, source: ViewHolder, target: ViewHolder): Boolean {
            val bindingSource = source.bindingAdapterPosition
            if (bindingSource >= adapter.count + adapter.headerCount) return false
            val adapterTarget = target.adapterPosition
            if (adapterTarget == adapter.itemCount - 1) return !deletePage
            mTo = adapterTarget
            adapter.moveItem(bindingSource, adapterTarget)
            return true
        }

        override fun onSwiped(viewHolder: ViewHolder, direction: Int) {} // not used

        override fun getAnimationDuration(recyclerView: RecyclerView, animationType: Int, animateDx: Float, animateDy: Float): Long {
            // Dropping on the delete footer skips the settle animation, so the page doesn't glide
            // back before it is deleted.
            if (deletePage) return 0
            return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy)
        }

        /**
         * A holder at position count is the footer when there is no header, so a footer holder is
         * ignored. When a drag starts, the page is dimmed and tinted, and mFrom and selectedPage
         * are recorded. The add footer is replaced by the delete footer, and the last position is
         * refreshed so the new footer is drawn.
         */
        override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            if (viewHolder != null && viewHolder.adapterPosition == adapter.count) return
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG){
                viewHolder?.itemView?.alpha = 0.5f
                viewHolder?.itemView?.setBackgroundColor(ContextCompat.getColor(adapter.context, R.color.md_blue50))
                mFrom = viewHolder?.adapterPosition
                deletePageFooter.hovered = false

                adapter.removeFooter(addFooter)
                adapter.addFooter(deletePageFooter)
                adapter.notifyItemChanged(adapter.itemCount - 1)
                selectedPage = if (viewHolder != null) adapter.getItem(viewHolder.adapterPosition) else null
            }
        }

        /**
         * Restores the page's look first. onDrop runs only if a page was recorded and its position
         * changed. A delete drop usually has mTo null, which still differs from mFrom. Dragging a
         * page back to its start sends nothing. The add footer is restored unless it is already
         * first.
         */
        override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            viewHolder.itemView?.alpha = 1.0f
            viewHolder.itemView?.setBackgroundColor(Color.TRANSPARENT)
            if (mFrom != null && mFrom != mTo && selectedPage != null) {
                adapter.onDrop(mFrom!!, mTo, selectedPage!!, deletePage)
            }
            mFrom = null
            mTo = null
            selectedPage = null
            deletePageFooter.hovered = false
            recyclerView.findViewHolderForAdapterPosition(adapter.itemCount - 1)?.itemView?.background = null
            if (adapter.getFooter(0) !== addFooter) {
                adapter.addFooter(addFooter)
                adapter.removeFooter(deletePageFooter)
            }
        }

    })

    /**
     * Inner class so it can call the fragment's deletePage, swapPages and addPage. Its init block
     * gives every adapter an AddPageFooter as footer 0.
     */
    inner class Adapter(context: Context, val cat : Int) : RecyclerArrayAdapter<LecturePage>(context) {

        init {
            addFooter(AddPageFooter(cat))
        }

        // A page's server id doubles as its item id.
        override fun getItemId(position: Int): Long {
            return getItem(position).id
        }

        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<LecturePage> {
            return ViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.te_list_lecture_page,
                    parent,
                    false
                )
            )
        }

        // Deleting takes precedence over reordering. With no delete and no recorded target,
        // nothing is sent.
        fun onDrop(from: Int, to: Int?, selectedPage: LecturePage, deletePage: Boolean) {
            if (deletePage){
                deletePage(this, selectedPage)
            }else if(to != null){
                swapPages(this, from, to)
            }
        }


        inner class ViewHolder(itemView: View) : BaseViewHolder<LecturePage>(itemView){

            private val imageView = itemView.findViewById<ImageView>(R.id.imageView)
            private val textView: AppCompatTextView = itemView.findViewById(R.id.textView)

            /**
             * The icon is looked up by name from the page type. For example, type "TEXT" resolves
             * drawable "te_ic_lecture_page_text". The label is the 1-based position, so position 0
             * shows "1".
             */
            override fun setData(data: LecturePage) {
                super.setData(data)
                val drawableResourceId: Int = context.resources.getIdentifier(
                    "te_ic_lecture_page_${data.type.lowercase(Locale.getDefault())}", "drawable", context.packageName)
                imageView.setImageDrawable(ContextCompat.getDrawable(context, drawableResourceId))
                textView.text = (adapterPosition + 1).toString()
            }

        }

    }

    /**
     * Inner class so it can use the fragment's layoutInflater and addPage. Tapping it opens the
     * add dialog for this footer's category.
     */
    inner class AddPageFooter(val cat : Int) : RecyclerAdapter.ItemView {
        override fun onCreateView(parent: ViewGroup?): View {
            return layoutInflater
                .inflate(
                    R.layout.te_lits_lecture_addpage,
                    parent,
                    false
                )
        }

        override fun onBindView(headerView: View?) {
            headerView?.setOnClickListener {
                addPage(cat)
            }
        }

    }

    /**
     * Shared with one drag helper. hovered is toggled by the helper during a drag and is read
     * here, so a freshly created footer view shows the current hover state.
     */
    class DeletePageFooter(val context: Context) : RecyclerAdapter.ItemView {
        var hovered = false
        val hoverBackground = ContextCompat.getDrawable(context, R.drawable.st_bg_border_red)

        override fun onCreateView(parent: ViewGroup): View {
            return LayoutInflater
                .from(parent.context)
                .inflate(
                    R.layout.te_lits_lecture_deletepage,
                    parent,
                    false
                ).apply {
                    background = if (hovered) hoverBackground else null
                }
        }

        override fun onBindView(headerView: View?) {

        }

    }

    /**
     * Matches the register call in onViewCreated, so events stop once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
