/*
 * Shows a teacher's class-and-course pairs in a list, binding each TeClassCourse to a row that
 * displays its class name and its course name. The DiffUtil callback identifies a row by its
 * classId and courseId pair. The contents check compares the same two fields, so a row whose names
 * change while its ids stay the same counts as unchanged and is not rebound.
 */
package iq.ixnolio.smartschools.staff.my_students.a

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

class MyStudentClassesAdapter(context: Context) :
        RecyclerListAdapter<TeClassCourse>(context,
                object : DiffUtil.ItemCallback<TeClassCourse>() {
                    /**
                     * The same class taught with two different courses gives two separate rows,
                     * because both ids must match.
                     */
                    override fun areItemsTheSame(oldItem: TeClassCourse, newItem: TeClassCourse): Boolean {
                        return oldItem.classId == newItem.classId && oldItem.courseId == newItem.courseId
                    }

                    override fun areContentsTheSame(oldItem: TeClassCourse, newItem: TeClassCourse): Boolean {
                        return oldItem.classId == newItem.classId && oldItem.courseId == newItem.courseId
                    }

                }) {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    // The view is inflated with attachToRoot false, because the RecyclerView attaches item views
    // itself.
    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<TeClassCourse> {
        return Holder(layoutInflater.inflate(R.layout.te_list_class_course, parent, false))
    }

    class Holder(itemView: View) : BaseViewHolder<TeClassCourse>(itemView) {
        /**
         * These lookups may return null, but setData dereferences both with !!, so the
         * te_list_class_course layout must contain the className and courseName views.
         */
        var className: AppCompatTextView? = itemView.findViewById(R.id.className)
        var courseName: AppCompatTextView? = itemView.findViewById(R.id.courseName)

        override fun setData(data: TeClassCourse) {
            super.setData(data)
            className!!.text = data.className
            courseName!!.text = data.courseName
        }
    }

}
