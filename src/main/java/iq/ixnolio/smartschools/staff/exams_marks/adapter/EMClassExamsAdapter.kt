/*
 * Binds a list of exams into rows showing the name, the formatted date, and the pass and maximum
 * degree. DiffUtil decides which rows change when a new list is submitted. Rows are matched by
 * courseId, and each exam's mark type picks which degree sections are visible.
 */
package iq.ixnolio.smartschools.staff.exams_marks.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.jude.easyrecyclerview.adapter.RecyclerListAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder
import iq.ixnolio.smartschools.customs.utils.DateUtils
import iq.ixnolio.smartschools.databinding.TeListExamItemBinding
import iq.ixnolio.smartschools.staff.model.Exam
import iq.ixnolio.smartschools.utils.gone
import iq.ixnolio.smartschools.utils.show

class EMClassExamsAdapter(context: Context) :
    RecyclerListAdapter<Exam>(
        context,
        object : DiffUtil.ItemCallback<Exam>() {
            /**
             * Identity is courseId alone. The contents check below then decides whether a matched
             * row needs rebinding.
             */
            override fun areItemsTheSame(
                oldItem: Exam,
                newItem: Exam,
            ): Boolean = oldItem.courseId == newItem.courseId

            /**
             * Compares every field shown in the row, so a change to any of them is rebound
             * through the diff.
             */
            override fun areContentsTheSame(
                oldItem: Exam,
                newItem: Exam,
            ): Boolean = oldItem.courseId == newItem.courseId && oldItem.name == newItem.name &&
                oldItem.date == newItem.date && oldItem.passDegree == newItem.passDegree &&
                oldItem.maxDegree == newItem.maxDegree && oldItem.markType == newItem.markType
        },
    ) {

    private var layoutInflater: LayoutInflater = LayoutInflater.from(context)

    // Each row is inflated from the parent's context with attachToParent set to false, since
    // RecyclerView attaches the view itself.
    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<Exam> {
        val infBinding = TeListExamItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return Holder(infBinding)

    }

    class Holder(private val binding: TeListExamItemBinding) : BaseViewHolder<Exam>(binding.root) {

        /**
         * Both degree texts are set on every bind; markType only decides which sections are
         * visible.
         */
        override fun setData(data: Exam) {
            super.setData(data)
            binding.examName.text = data.name
            binding.date.text = DateUtils.formatTimeOrDate(data.date)
            binding.minDegree.text = data.passDegree.toString()
            binding.maxDegree.text = data.maxDegree.toString()
            // markType 0 shows the pass and maximum degree sections and hides the rating section.
            // Any other value shows only the rating section. The same rule picks the row layout in
            // EMClassMarksAdapter.
            if (data.markType == 0) {
                binding.minDegreeLayout.show()
                binding.maxDegreeLayout.show()
                binding.ratingDegreeLayout.gone()
            } else {
                binding.minDegreeLayout.gone()
                binding.maxDegreeLayout.gone()
                binding.ratingDegreeLayout.show()
            }
        }
    }
}
