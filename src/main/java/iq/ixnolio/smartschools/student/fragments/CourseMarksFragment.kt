/*
 * Shows a student's marks for one course, read from local DBFlow tables rather than from a
 * request. onCreate reads the course id from the arguments and looks up that course for the
 * current school, which it takes from the activity-scoped BaseViewModel. afterViewCreated builds
 * the adapter, whose clicks open a MarksDialog, and load fills it from a filtered query. load
 * submits to markListAdapter, so afterViewCreated must run before it. reInit sets the app bar
 * title from the marks menu item and the subtitle from the course title.
 */
package iq.ixnolio.smartschools.student.fragments

import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.raizlabs.android.dbflow.sql.language.SQLite

import dagger.hilt.android.AndroidEntryPoint

import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.model.BaseModel
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import iq.ixnolio.smartschools.student.model.Course
import iq.ixnolio.smartschools.student.model.Course_Table
import iq.ixnolio.smartschools.student.model.Mark
import iq.ixnolio.smartschools.student.model.Mark_Table
import iq.ixnolio.smartschools.student.utils.adapters.MarksListAdapter
import iq.ixnolio.smartschools.model.MenuItem
import iq.ixnolio.smartschools.viewmodel.BaseViewModel

@AndroidEntryPoint
class CourseMarksFragment : Hilt_CourseMarksFragment<Any>() , ReInitable {
    private lateinit var markListAdapter: MarksListAdapter
    private var course : Course? = null
    private var courseId : Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so school and spy are the same instance the activity and its
        // other fragments see.
        baseViewModel = ViewModelProvider(requireActivity())[BaseViewModel::class.java]
        arguments?.apply {
            // getLong returns 0 when the key is absent; courseId also stays 0 when there are no
            // arguments.
            courseId = getLong(PARAM_COURSE)
            // querySingle yields null when no course matches, so course and the subtitle built
            // from it can be null.
            course = SQLite.select().from(Course::class.java).where(Course_Table.id.eq(courseId)).and(BaseModel.scIdOp.eq(baseViewModel.school?.scId)).querySingle()
        }
    }

    override fun afterViewCreated(view: View) {

        markListAdapter = MarksListAdapter(context, 1) { i, item ->

            if(i < 0) return@MarksListAdapter
            val dialog = MarksDialog.newInstance(item)
            dialog.setStyle(DialogFragment.STYLE_NORMAL,R.style.Dialog_Notification_Detail)
            dialog.show(childFragmentManager, null)
        }
        recyclerView.adapter = markListAdapter
        super.afterViewCreated(view)
    }

    /** load student marks **/
    override fun load() {
        super.load()
        // Keeps this spy's marks in this course and school, drops rows whose subType is 2, and
        // sorts by typeId ascending.
        val markList = SQLite.select().from(Mark::class.java)
            .where(Mark_Table.spyId.eq(baseViewModel.spy?.id))
            .and(Mark_Table.courseId.eq(courseId))
            .and(Mark_Table.subType.notEq(2))
            .and(BaseModel.scIdOp.eq(baseViewModel.school?.scId))
            .orderBy(Mark_Table.typeId,true).queryList()
        markListAdapter.submitList(markList)
    }

    override fun reInit() {
        if(context != null && mainCallbacks != null) {
            // The title needs the marks menu item, but the subtitle is shown and set to the course
            // title either way.
            if (baseViewModel.sparseMenuItems[MenuItem.MARKS]!=null)
                mainCallbacks!!.appBarManger.setTitleText(baseViewModel.sparseMenuItems[MenuItem.MARKS]?.name)
            mainCallbacks!!.appBarManger.showSubTitle()
            mainCallbacks!!.appBarManger.setSubTitleText(course?.title)
        }
    }

    companion object {
        /**
         * The key used both by newInstance and by onCreate.
         */
        private const val PARAM_COURSE = "course"

        @JvmStatic
        fun newInstance(courseId: Long) =
            CourseMarksFragment().apply {
                arguments = Bundle().apply {
                    putLong(PARAM_COURSE, courseId)
                }
            }
    }
}
