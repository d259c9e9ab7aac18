/*
 * Shows one expandable card per MarkExtendableItem, each wrapping a nested RecyclerView of marks
 * driven by a MarksListAdapter. On each bind, setData picks the sub-adapter type, sets the card
 * title, and opens the card whose course id matches courseId. It then applies the expand or
 * collapse state stored on the item, so scrolling a card away and back keeps how the user left it.
 * Tapping a card toggles it and writes the new state back into the item. Tapping a mark inside
 * opens a MarksDialog through childFragmentManager.
 */
package iq.ixnolio.smartschools.student.utils.adapters

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.jude.easyrecyclerview.adapter.RecyclerListAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.LinearLayoutManager
import iq.ixnolio.smartschools.student.fragments.MarksDialog
import iq.ixnolio.smartschools.student.model.MarkExtendableItem
import iq.ixnolio.smartschools.utils.gone
import iq.ixnolio.smartschools.utils.setImageTint
import iq.ixnolio.smartschools.utils.show
import iq.ixnolio.smartschools.utils.model.CardExtendingState

/**
 * When courseId is null, cards whose course is null also match in setData, because null == null.
 */
class MarksExtendableCardAdapter(
    context: Context?,
    private val courseId: Long? = 0L,
    private val childFragmentManager: FragmentManager
) :
    RecyclerListAdapter<MarkExtendableItem>(context, object : DiffUtil.ItemCallback<MarkExtendableItem>() {
        override fun areItemsTheSame(oldItem: MarkExtendableItem, newItem: MarkExtendableItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: MarkExtendableItem, newItem: MarkExtendableItem): Boolean {
            // Contents are compared by course title alone, so changes to marks or exam type with
            // the same title are not redrawn.
            return oldItem.course?.title == newItem.course?.title
        }
    }) {

    private val layoutInflater = LayoutInflater.from(context)

    // This single instance is shared by every nested list the adapter binds.
    private val dividerItemDecoration = object : DividerItemDecoration(this@MarksExtendableCardAdapter.context, DividerItemDecoration.VERTICAL) {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.right = (outRect.right - 16 * this@MarksExtendableCardAdapter.context.resources.displayMetrics.density).toInt()
            super.getItemOffsets(outRect, view, parent, state)
        }
    }.apply {
        // The custom drawable is applied only when context is non-null and the resource resolves.
        // Otherwise the decoration keeps its default divider.
        context?.let { ContextCompat.getDrawable(it, R.drawable.st_secondary_list_divider) }
            ?.let { this.setDrawable(it) }
    }


    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val view = layoutInflater.inflate(R.layout.st_list_course_item, parent, false)
        return Holder(view)
    }

    inner class Holder(itemView: View) : BaseViewHolder<MarkExtendableItem>(itemView) {

        var name: AppCompatTextView = itemView.findViewById(R.id.st_course_item_name)
        var list: RecyclerView = itemView.findViewById(R.id.st_course_item_mark)
        var root: ViewGroup = itemView.findViewById(R.id.st_course_item_root)
        var arrow: AppCompatImageView = itemView.findViewById(R.id.arrow)
        var header: View = itemView.findViewById(R.id.header)

        override fun setData(data: MarkExtendableItem) {

            //createStudentSubjectsRecyclerView
            list.layoutManager = LinearLayoutManager(context)
            // Recycled holders are bound again, and this guard stops the same decoration from
            // being stacked on the list each time.
            if (list.itemDecorationCount == 0)
                list.addItemDecoration(dividerItemDecoration)
            // With nested scrolling off, the inner list does not scroll on its own and moves with
            // the outer list.
            ViewCompat.setNestedScrollingEnabled(list, false)
            // Items with an exam type get a type 0 sub-adapter, and all others get type 1. A new
            // adapter is built on every bind.
            val adapter = if (data.examType != null)
                createSubItemAdapter(0)
            else
                createSubItemAdapter(1)


            // The course title comes first; otherwise the exam type title is used. For example,
            // title "Midterm" with monthTitle "March" gives "Midterm-March", and an empty or null
            // monthTitle gives "Midterm". If there is neither a course nor an exam type, the title
            // is "".
            val title =
                if (data.course != null)
                    data.course.title
                else if (data.examType != null) {
                    if (data.examType.monthTitle.isNullOrEmpty()) {
                        data.examType.title
                    } else {
                        "${data.examType.title}-${data.examType.monthTitle}"
                    }
                } else
                    ""

            name.text = title

            // This runs before the stored-state check, so a stored COLLAPSE still closes a
            // matching card. Any other state leaves the views as this recycled holder last had
            // them.
            if (data.course?.id == courseId)
                extend(adapter, data)

            when (data.cardState) {
                CardExtendingState.EXTENDING -> {
                    extend(adapter, data)
                }
                CardExtendingState.COLLAPSE -> {
                    collapse(data)
                }
                else -> {
                }
            }
            // The toggle is based on the list's current visibility, not on cardState. Both
            // branches update cardState so a later bind restores the result.
            root.setOnClickListener {
                if (list.visibility == View.GONE)
                    extend(adapter, data)
                else
                    collapse(data)
            }
        }

        /**
         * Hides the marks, restores the surface colours and turns the arrow to -90 degrees.
         */
        private fun collapse(item: MarkExtendableItem) {
            list.gone()
            header.setBackgroundColor(ContextCompat.getColor(context, R.color.colorSurface))
            name.setTextColor(ContextCompat.getColor(context, R.color.colorOnSurface))
            arrow.setImageTint(context, R.color.colorOnSurface)
            arrow.rotation = -90F
            item.cardState =
                CardExtendingState.COLLAPSE
        }

        /**
         * Reattaches the adapter and resubmits the item's marks on every expand, so the list shows
         * the item's current marks.
         */
        private fun extend(adapter: MarksListAdapter, item: MarkExtendableItem) {
            list.adapter = adapter
            adapter.submitList(item.marks)
            list.show()
            header.setBackgroundColor(ContextCompat.getColor(context, R.color.colorCustomBackground))
            name.setTextColor(ContextCompat.getColor(context, R.color.colorCustomOnBackground))
            arrow.setImageTint(context, R.color.colorCustomOnBackground)
            arrow.rotation = 0F
            item.cardState =
                CardExtendingState.EXTENDING
        }

        /**
         * Each mark tap opens a dialog for that mark's data. A negative position is ignored, and
         * the dialog is shown with a null tag.
         */
        private fun createSubItemAdapter(type: Int): MarksListAdapter {
            return MarksListAdapter(context, type) { position, data ->

                if (position < 0) return@MarksListAdapter

                (MarksDialog.newInstance(data))
                    .apply {
                        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_Notification_Detail)
                    }
                    .show(childFragmentManager, null)

            }
        }

    }


}
