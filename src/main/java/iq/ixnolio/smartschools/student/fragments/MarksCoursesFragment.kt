/*
 * Lists a student's marks grouped by course as expandable cards and scrolls to the course whose id
 * was passed in. newInstance() stores that id in the arguments, onCreate() reads it back, and
 * afterViewCreated() builds the adapter around it. load() queries the courses that have marks,
 * then each course's marks, in a background DBFlow transaction. It posts the result to a LiveData
 * whose observer fills the adapter, repeats the scroll or shows the empty view. A long press shows
 * a bottom sheet with that course's marks per exam type.
 */
package iq.ixnolio.smartschools.student.fragments

import android.os.Bundle
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite

import dagger.hilt.android.AndroidEntryPoint

import iq.ixnolio.smartschools.model.BaseModel
import iq.ixnolio.smartschools.model.MenuItem
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import iq.ixnolio.smartschools.student.model.Course
import iq.ixnolio.smartschools.student.model.Course_Table
import iq.ixnolio.smartschools.student.model.Mark
import iq.ixnolio.smartschools.student.model.MarkExtendableItem
import iq.ixnolio.smartschools.student.model.Mark_Table
import iq.ixnolio.smartschools.student.utils.StudentDB
import iq.ixnolio.smartschools.student.utils.adapters.MarksExtendableCardAdapter

@AndroidEntryPoint
class MarksCoursesFragment : Hilt_MarksCoursesFragment<Any>(), ReInitable {

    /**
     * Holds the course to scroll to; it stays 0 when no arguments were given.
     */
    private var courseId: Long = 0
    private lateinit var marksExtendableCardAdapter: MarksExtendableCardAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The key must match the one written in newInstance(); getLong yields 0 if it is
            // missing.
            courseId = it.getLong("COURSE_ID")
        }
    }

    override fun afterViewCreated(view: View) {
        if (context == null) return
        marksExtendableCardAdapter = MarksExtendableCardAdapter(context, courseId, childFragmentManager)
        setAdapter(marksExtendableCardAdapter)
        recyclerView.recyclerView.setHasFixedSize(true)
        // Finds the card through an item built from courseId alone, with no marks.
        recyclerView.scrollToPosition(marksExtendableCardAdapter.getItemPosition(
            MarkExtendableItem(course = Course(courseId, "", 0L), marks = null)
        ))
        super.afterViewCreated(view)
    }



    override fun load() {
        super.load()

        val data = MutableLiveData<List<MarkExtendableItem>>()

        // Everything inside runs in a background transaction, and only postValue reaches the UI.
        FlowManager.getDatabase(StudentDB::class.java)
            .beginTransactionAsync { databaseWrapper ->

                data.postValue(ArrayList<MarkExtendableItem>().also { array ->

                    val courseList = SQLite.select(
                        Course_Table.id.withTable().distinct(),
                        Course_Table.title,
                        Course_Table.spyId.withTable()
                    )
                        .from(Course::class.java)
                        .innerJoin(Mark::class.java)
                        .on(
                            Course_Table.id.withTable().eq(Mark_Table.courseId.withTable()),
                            Mark_Table.scId.withTable().eq(Course_Table.scId.withTable())
                        )
                        .where(Course_Table.spyId.withTable().eq(baseViewModel.spy?.id))
                        .and(Mark_Table.spyId.withTable().eq(baseViewModel.spy?.id))
                        .and(Mark_Table.scId.withTable().eq(baseViewModel.school?.scId))
                        .and(Mark_Table.subType.notEq(2))
                        .and(Mark_Table.id.withTable().greaterThan(0))
                        .queryList(databaseWrapper)

                    // With no courses, null is posted and the labeled return leaves the whole
                    // transaction lambda because also is inline. The outer postValue with the
                    // empty list therefore never runs, and the observer shows the empty view.
                    if (courseList.size == 0) {
                        data.postValue(null)
                        return@beginTransactionAsync
                    }

                    // For each course, fetches all its marks for the current student and school
                    // whose subType is not 2; a card is added whether or not that list is empty.
                    courseList.forEach {
                        SQLite.select()
                            .from(Mark::class.java)
                            .where(Mark_Table.courseId.eq(it.id))
                            .and(Mark_Table.spyId.eq(baseViewModel.spy?.id))
                            .and(BaseModel.scIdOp.eq(baseViewModel.school?.scId))
                            .and(Mark_Table.subType.notEq(2))
                            .queryList(databaseWrapper).also { marksList ->
                                array.add(
                                    MarkExtendableItem(
                                        course = it, marks = marksList
                                    )
                                )
                            }
                    }

                })

            }.error { _, it ->
                it.printStackTrace()
            }.build().execute()

        // A null value from the empty case above shows the empty view. Otherwise the list is
        // submitted and the scroll to courseId is repeated now that items exist. If the
        // transaction fails, nothing is posted and the observer never fires.
        data.observe(this, Observer {
            it?.let {
                marksExtendableCardAdapter.submitList(it)
                recyclerView.scrollToPosition(marksExtendableCardAdapter.getItemPosition(
                    MarkExtendableItem(course = Course(courseId, "", 0L), marks = null)
                ))
            } ?: showEmpty()
        })

        // Each mark line requires its exam to be set, because the non-null assertions throw
        // otherwise. Exam type text and mark value follow the course-title header, and returning
        // false leaves the press unconsumed.
        setItemLongClickListener {
                    val mark = marksExtendableCardAdapter.getItem(it)
            val html = StringBuilder().append("درجات ${mark.course?.title}")
            mark.marks?.let {marks->
                marks.forEach {mark ->
                    html.append("\n").append(mark!!.exam!!.examType?.toString()).append(" : ").append(mark.mark)
                }
            }
            mainCallbacks.showBottomSheet(
                "درجات ${mark.course?.title}",
                html.toString()
            )
            false
        }
    }

    /**
     * Resets the app bar as the exam view does: the title comes from the MARKS menu entry if
     * present and the subtitle is hidden, with nothing done when there is no context or
     * mainCallbacks.
     */
    override fun reInit() {
        context?.let {
            mainCallbacks?.run {
                baseViewModel.sparseMenuItems.get(MenuItem.MARKS)?.let {
                    appBarManger.setTitleText(it.name)
                }
                appBarManger.hideSubTitle()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(courseId: Long) = MarksCoursesFragment().apply {
            arguments = Bundle().apply {
                putLong("COURSE_ID",courseId)
            }
        }
    }
}
