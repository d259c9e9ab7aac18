/*
 * Lists the students' blank-exercise results for one lecture page and opens a student's detailed
 * result when a row is tapped. newInstance stores the page's spys list and the HTML content in the
 * arguments. load hands that list to a RecyclerArrayAdapter that draws each entry as a card with
 * the student's name. A row click passes the name, the shared content and that student's
 * blanksValues to StaffCallbacks, so setCallbacks must have run first.
 */
package iq.ixnolio.smartschools.staff.lectures

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.simplepass.loadingbutton.setPaddingVertically
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.DensityUtils
import iq.ixnolio.smartschools.model.MenuItem
import iq.ixnolio.smartschools.staff.model.LecturePage
import iq.ixnolio.smartschools.staff.model.LectureSpyResult
import iq.ixnolio.smartschools.staff.utils.StaffCallbacks
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks
import iq.ixnolio.smartschools.student.interfaces.ReInitable

@AndroidEntryPoint
class LectureBlanksResultsFragment : Hilt_LectureBlanksResultsFragment<LectureSpyResult>(), ReInitable {

    companion object {
        /**
         * Only the report's spys list and the content are kept. Every row later reuses the same
         * content string with its own blank values.
         */
        fun newInstance(lecturePage: LecturePage, content : String) =
                LectureBlanksResultsFragment().apply {
                    this.arguments = Bundle().also {
                        it.putParcelableArrayList("spys", lecturePage.report.spys)
                        it.putString("content", content)
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    private lateinit var adapter2 : Adapter
    private lateinit var callbacks : StaffCallbacks

    /**
     * The adapter is created and attached before the base afterViewCreated runs, so adapter2
     * already exists when that call is made.
     */
    override fun afterViewCreated(v: View) {

        adapter2 = Adapter()

        recyclerView.adapter = adapter2

        adapter2.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Items inserted at position 0 scroll the list back to the top so new leading
                // entries are visible.
                if (positionStart == 0) recyclerView.layoutManager.scrollToPosition(0)
            }
        })

        // A plain empty View is set as the empty view, so an empty list shows a blank area.
        recyclerView.setEmptyView(View(context))

        super.afterViewCreated(v)

        // Because this runs after the base call, it clears any refresh listener that call may have
        // registered.
        recyclerView.setRefreshListener(null)

        adapter2.setOnItemClickListener {

            // The clicked position indexes the adapter's current items. The content is read again
            // from the arguments because it is the same for every student.
            val item = adapter2.getItem(it)
            val content = requireArguments().getString("content")
            callbacks.onLectureSpyBlankResults(item.name, content, item.blanksValues)
        }

    }

    /**
     * The host context must implement both StaffCallbacks and MainCallbacks, or a RuntimeException
     * naming the missing interface is thrown. Both fields point at that same context.
     */
    override fun setCallbacks(context: Context) {
        if (context !is StaffCallbacks)
            throw RuntimeException(context.javaClass.name
                    + " must implement " + StaffCallbacks::class.java.name)
        callbacks = context

        if (context !is MainCallbacks)
            throw RuntimeException(context.javaClass.name
                    + " must implement " + MainCallbacks::class.java.name)
        mainCallbacks = context

    }

    inner class Adapter : RecyclerArrayAdapter<LectureSpyResult>(this@LectureBlanksResultsFragment.context) {

        /**
         * The text colour is resolved once per adapter and reused for every row.
         */
        private val primaryText = ContextCompat.getColor(context, R.color.black_87)

        override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<LectureSpyResult> {

            val p = DensityUtils.dp2Px(4)

            // Each row is built in code as a CardView with compat padding holding a single
            // right-aligned text view, padded 4dp top and bottom.
            return ViewHolder(CardView(context).also { cardView ->
                cardView.layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                cardView.useCompatPadding = true
                cardView.addView(AppCompatTextView(context).also {
                    it.id = View.generateViewId()
                    it.setPaddingVertically(p)
                    it.gravity = Gravity.RIGHT
                    it.setTextColor(primaryText)
                    it.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    }
                })
            })
        }

        inner class ViewHolder(item: View) : BaseViewHolder<LectureSpyResult>(item) {

            /**
             * This relies on OnCreateViewHolder adding exactly one text view as the card's first
             * child.
             */
            val textView = (item as CardView).getChildAt(0) as AppCompatTextView

            override fun setData(data: LectureSpyResult) {
                super.setData(data)
                textView.text = data.name
            }
        }

    }



    /**
     * The stored spys list is submitted only while a context exists and the fragment is not
     * detached. A missing argument submits null.
     */
    override fun load() {
        if(context!=null&&!isDetached) {

            adapter2.submitList(requireArguments().getParcelableArrayList<LectureSpyResult>("spys"))
        }   
    }

    /**
     * The `!!` is covered by the null check on the line before it. The subtitle is a fixed Arabic
     * label for the students' solutions.
     */
    override fun reInit() {
        if(context!=null&&mainCallbacks!=null) {
            if(baseViewModel.sparseMenuItems[MenuItem.LECTURES_TE]!=null) {
                mainCallbacks.appBarManger.setTitleText(baseViewModel.sparseMenuItems[MenuItem.LECTURES_TE]!!.name)
                mainCallbacks.appBarManger.setSubTitleText("حلول الطلاب")
                mainCallbacks.appBarManger.showSubTitle()
            }
        }
    }


}
