/*
 * Shows class and course pairs as RecyclerView rows, each with the class name and the course name.
 * The DiffUtil callback passed to the superclass decides which rows are kept, moved or rebound
 * when a new list is submitted, and Holder fills each row's two text views from one TeClassCourse.
 */
package iq.ixnolio.smartschools.staff.exams_marks.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil

import com.jude.easyrecyclerview.adapter.RecyclerListAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder

import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.staff.model.TeClassCourse

class EMClassesAdapter(context: Context) : RecyclerListAdapter<TeClassCourse>(context, object : DiffUtil.ItemCallback<TeClassCourse>() {
    override fun areItemsTheSame(oldItem: TeClassCourse, newItem: TeClassCourse): Boolean {
        // Row identity is the pair of ids, so the same class with two different courses counts as
        // two separate items, and a renamed pair keeps its row instead of being removed and
        // re-added.
        return oldItem.classId == newItem.classId &&
                oldItem.courseId == newItem.courseId
    }

    /**
     * Contents compare the same two ids and also className and courseName, so a change to either
     * name rebinds the row.
     */
    override fun areContentsTheSame(oldItem: TeClassCourse, newItem: TeClassCourse) =
            oldItem.classId == newItem.classId &&
                    oldItem.courseId == newItem.courseId &&
                    oldItem.className == newItem.className &&
                    oldItem.courseName == newItem.courseName

}) {

    // Created once from the constructor's context and reused for every row that OnCreateViewHolder
    // inflates.
    private val layoutInflater = LayoutInflater.from(context)
    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<TeClassCourse> {
        // Passing parent with attachToRoot false applies the row layout's params from the parent
        // without adding the view; the RecyclerView attaches it itself.
        return Holder(layoutInflater.inflate(R.layout.te_list_class_course, parent, false))
    }

    class Holder(itemView: View?) : BaseViewHolder<TeClassCourse>(itemView) {
        /**
         * Both views are looked up once per holder and then reused on every bind; the `!!` throws
         * if the holder is built with a null itemView.
         */
        var className: AppCompatTextView? = itemView!!.findViewById(R.id.className)
        var courseName: AppCompatTextView? = itemView!!.findViewById(R.id.courseName)
        override fun setData(data: TeClassCourse) {
            super.setData(data)
            className!!.text = data.className
            courseName!!.text = data.courseName
        }

    }

}
