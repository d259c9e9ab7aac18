/*
 * Lists a student's marks grouped by exam, as expandable cards. load() runs a background DBFlow
 * transaction that reads the exam types of the current school, then the current student's marks
 * for each one, and hands the grouped result to the adapter through a LiveData observed on the
 * main thread. A long press opens a bottom sheet listing that group's course marks. reInit()
 * resets the app bar title when the screen becomes active again.
 */
package iq.ixnolio.smartschools.student.fragments

import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite

import dagger.hilt.android.AndroidEntryPoint

import iq.ixnolio.smartschools.model.BaseModel
import iq.ixnolio.smartschools.model.MenuItem
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import iq.ixnolio.smartschools.student.model.ExamType
import iq.ixnolio.smartschools.student.model.ExamType_Table
import iq.ixnolio.smartschools.student.model.Mark
import iq.ixnolio.smartschools.student.model.MarkExtendableItem
import iq.ixnolio.smartschools.student.model.Mark_Table
import iq.ixnolio.smartschools.student.utils.StudentDB
import iq.ixnolio.smartschools.student.utils.adapters.MarksExtendableCardAdapter

@AndroidEntryPoint
class MarkExamsFragment : Hilt_MarkExamsFragment<Any>(), ReInitable
{
    // Set in afterViewCreated() and read by load(), its observer and the long-click handler, so it
    // must be assigned before any of them run.
    private lateinit var marksExtendableCardAdapter: MarksExtendableCardAdapter

    override fun afterViewCreated(view: View) {
        marksExtendableCardAdapter = MarksExtendableCardAdapter(context, childFragmentManager = childFragmentManager)
        setAdapter(marksExtendableCardAdapter)
        super.afterViewCreated(view)
    }

    override fun load() {
        super.load()
        val spyId = baseViewModel.spy?.id

        val data = MutableLiveData<List<MarkExtendableItem>>()
        // The queries run off the main thread inside one transaction, and results come back only
        // through postValue on data, which is created fresh on each call to load().
        FlowManager.getDatabase(StudentDB::class.java)
            .beginTransactionAsync { databaseWrapper ->
                val array = ArrayList<MarkExtendableItem>()

                // Reads exam types of the current school whose subType is not 2, in ascending id
                // order; these become the card headers.
                val examList = SQLite.select(
                    ExamType_Table.id.withTable().distinct(),
                    ExamType_Table.title.withTable(),
                    ExamType_Table.monthId.withTable(),
                    ExamType_Table.monthTitle.withTable()
                )
                    .from(ExamType::class.java)
                    .where(ExamType_Table.subType.withTable().notEq(2))
                    .and(BaseModel.scIdOp.eq(baseViewModel.school?.scId))
                    .orderBy(ExamType_Table.id.withTable(), true)
                    .queryList(databaseWrapper)

                // Runs one more query per exam type: marks matching its type id and month id for
                // the current student and school, skipping rows with id 0 or below.
                examList.forEach {
                    val marksList = SQLite.select()
                        .from(Mark::class.java)
                        .where(Mark_Table.typeId.eq(it.id))
                        .and(Mark_Table.monthId.eq(it.monthId))
                        .and(Mark_Table.spyId.eq(spyId))
                        .and(BaseModel.scIdOp.eq(baseViewModel.school?.scId))
                        .and(Mark_Table.id.withTable().greaterThan(0))
                        .queryList(databaseWrapper)
                    // Exam types with no marks are dropped, so three exam types of which only one
                    // has marks give a one-card list.
                    if (marksList.size != 0)
                        array.add(MarkExtendableItem(it, marks = marksList))
                }
                data.postValue(array)
            }.build().execute()

        // Observed with this fragment as lifecycle owner, so the list is applied only while the
        // fragment is active; an empty list still goes to the adapter before the empty view is
        // shown.
        data.observe(this, Observer {
            it?.let {
                marksExtendableCardAdapter.submitList(it)
                if (it.isEmpty())
                    context.let { _ -> showEmpty() }
            }
        })

        // Builds plain text from the group's toString() followed by one line per mark giving
        // course title and mark value, where a null along the way prints as the text null.
        // Returning false leaves the press unconsumed.
        setItemLongClickListener {
            val extendable = marksExtendableCardAdapter.getItem(it)?:return@setItemLongClickListener false
            val html = StringBuilder().append(extendable.toString())
            extendable.marks?.let {
                it.forEach {mark ->
                    html.append("\n").append(mark?.exam?.course?.title).append(" : ").append(mark?.mark)
                }
            }
            mainCallbacks.showBottomSheet("درجات $extendable",html.toString())
            false
        }
    }

    // Does nothing unless the fragment has a context and mainCallbacks is set. The title comes
    // from the MARKS menu entry only when that entry exists, and the subtitle is hidden either
    // way.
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
        fun newInstance() = MarkExamsFragment()
    }
}
