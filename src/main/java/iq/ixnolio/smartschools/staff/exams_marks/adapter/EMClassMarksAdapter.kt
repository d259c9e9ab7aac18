/*
 * Shows each student's mark for one exam. The whole list uses either a numeric-mark row or a
 * rating row, depending on the exam's markType. Rows are diffed by spyId and carry stable ids
 * taken from each item's id. Both holders show the note, the grading date (or a fixed label when
 * the date is 0), a changed marker and the selection state.
 */
package iq.ixnolio.smartschools.staff.exams_marks.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import com.jude.easyrecyclerview.adapter.RecyclerListAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.DateUtils
import iq.ixnolio.smartschools.databinding.TeListExamMarkItemBinding
import iq.ixnolio.smartschools.databinding.TeListExamRatingItemBinding
import iq.ixnolio.smartschools.staff.model.Exam
import iq.ixnolio.smartschools.staff.model.ExamMark
import iq.ixnolio.smartschools.utils.gone
import iq.ixnolio.smartschools.utils.invisible
import iq.ixnolio.smartschools.utils.show

class EMClassMarksAdapter(
    context: Context,
    private val exam: Exam
) :
    RecyclerListAdapter<ExamMark>(
        context,
        object : DiffUtil.ItemCallback<ExamMark>() {
            /**
             * Identity is spyId. Content compares only mark, note and isChanged, so a row is
             * rebound when any of those differs.
             */
            override fun areItemsTheSame(
                oldItem: ExamMark,
                newItem: ExamMark,
            ): Boolean = oldItem.spyId == newItem.spyId

            override fun areContentsTheSame(
                oldItem: ExamMark,
                newItem: ExamMark,
            ): Boolean = oldItem.mark == newItem.mark &&
                    oldItem.note == newItem.note &&
                    oldItem.isChanged == newItem.isChanged
        },

        ) {

    private var layoutInflater: LayoutInflater = LayoutInflater.from(context)


    // Stable ids let RecyclerView keep row identity across updates; getItemId supplies them.
    init {
        setHasStableIds(true)
    }

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ExamMark> {
        // View type 0 gets the numeric-mark row, and any other value gets the rating row.
        return if (viewType == 0) {
            val infBinding =
                TeListExamMarkItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            HolderMark(infBinding)
        } else {
            val infBinding =
                TeListExamRatingItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            HolderRate(infBinding)
        }
    }

    override fun getViewType(position: Int): Int {
        // Position is ignored, so every row of one adapter gets the same type, e.g. markType 0
        // gives type 0 for all rows.
        return if (exam.markType == 0) 0 else 1
    }

    override fun getItemId(position: Int): Long {
        // Reads the item's id from allData at that position, so the position must be within the
        // current list.
        return allData[position].id
    }

    class HolderMark(private val binding: TeListExamMarkItemBinding) :
        BaseViewHolder<ExamMark>(binding.root) {

        override fun setData(data: ExamMark) {
            super.setData(data)
            binding.studentName.text = data.fullName
            // Integer part and decimal part are shown in separate views
            val marksList = data.mark?.split(".") ?: listOf("")
            // For "87.5" the split gives ["87","5"], so mark shows 87 and markDot shows .5. For
            // "90", or a null mark (which gives [""]), markDot stays hidden.
            binding.mark.text = marksList[0]
            // markDot is hidden and cleared first because a reused holder may still show a
            // previous student's decimal part.
            binding.markDot.gone()
            binding.markDot.text = ""
            if (marksList.size > 1) {
                binding.markDot.text = ".${marksList[1]}"
                binding.markDot.show()
            }
            binding.note.text = data.note ?: ""
            // A date of 0 means no grading time, and a fixed label replaces the formatted date.
            binding.degreeDate.text = if (data.date != 0L) DateUtils.formatDateTime(data.date) else "لم يتم التصحيح"
            if (data.isChanged) binding.isChanged.show()
            else binding.isChanged.invisible()
            // Selection is shown through the container's background color: primary when selected,
            // grey otherwise.
            if (data.isItemSelected) binding.markContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
            else binding.markContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_600))
        }
    }

    class HolderRate(private val binding: TeListExamRatingItemBinding) :
        BaseViewHolder<ExamMark>(binding.root) {

        override fun setData(data: ExamMark) {
            super.setData(data)
            binding.studentName.text = data.fullName
            // Maps the mark to a band label from the top down: 90 and up, then 80, 70, 60, 50,
            // then any value from 0 up. A null mark reads as 0 in the first five checks but as -1
            // in the last, so it falls through to an empty label, while "0" gets the lowest band.
            // For example, "85" stops at the 80 check.
            binding.mark.text = when {
                (data.mark?.toFloat() ?: 0.0f) >= 90.0f -> "امتياز"
                (data.mark?.toFloat() ?: 0.0f) >= 80.0f -> "جيد جدا"
                (data.mark?.toFloat() ?: 0.0f) >= 70.0f -> "جيد"
                (data.mark?.toFloat() ?: 0.0f) >= 60.0f -> "متوسط"
                (data.mark?.toFloat() ?: 0.0f) >= 50.0f -> "مقبول"
                (data.mark?.toFloat() ?: (-1.0f)) >= 0.0f -> "ضعيف"
                else -> ""
            }
            binding.note.text = data.note ?: ""
            binding.degreeDate.text = if (data.date != 0L) DateUtils.formatDateTime(data.date) else "لم يتم التصحيح"
            if (data.isChanged) binding.isChanged.show()
            else binding.isChanged.invisible()
            // In this holder, selection toggles the selectedCard view rather than a background
            // color.
            if (data.isItemSelected) binding.selectedCard.show()
            else binding.selectedCard.invisible()
        }

    }
}
