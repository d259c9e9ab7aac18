/*
 * Lists students' results for one quiz, chosen by the id passed through newInstance, with
 * pull-to-refresh and per-question degree editing. afterViewCreated creates the view model once,
 * builds the adapter and lets degrees be changed only while the observed quiz reports it is
 * finished. load binds the students LiveData to the adapter and triggers refresh. refresh drives
 * the refreshing indicator and collapses expanded rows after a successful reload. changeDegree
 * opens a dialog whose submission calls the view model and patches only the affected row on
 * success. The host activity must implement both StaffCallbacks and MainCallbacks.
 */
package iq.ixnolio.smartschools.staff.quizzes

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.staff.model.QuizSpyQuestion
import iq.ixnolio.smartschools.staff.model.QuizSpyResult
import iq.ixnolio.smartschools.staff.utils.StaffCallbacks
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks
import iq.ixnolio.smartschools.student.interfaces.ReInitable

@AndroidEntryPoint
class QuizResultsFragment : Hilt_QuizResultsFragment<QuizSpyResult>(), ReInitable {

    private var viewModel: QuizResultsViewModel? = null
    private var callbacks: StaffCallbacks? = null

    private lateinit var resultsAdapter: QuizResultsAdapter

    override fun afterViewCreated(view: View) {
        // The null check limits the view model lookup and its init call to one run per fragment
        // instance, even when the view is recreated.
        if (viewModel == null) {
            viewModel = ViewModelProvider(this).get(QuizResultsViewModel::class.java)
            // Throws if the "id" argument is missing; newInstance is what stores it.
            viewModel!!.init(arguments?.getLong("id")!!)
        }

        resultsAdapter = QuizResultsAdapter(
            activity ?: return,
            this,
            baseViewModel?.school?.scId,
            false
        )
        viewModel!!.quiz.observe(viewLifecycleOwner) {
            resultsAdapter.allowChangeDegree = it.isFinished
        }
        recyclerView.adapter = resultsAdapter
        resultsAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                // Scrolls back to the top only for insertions at the head, such as a list filling
                // an empty adapter. Insertions further down leave the scroll position alone.
                if (positionStart == 0) recyclerView.layoutManager!!.scrollToPosition(0)

            }
        })
        recyclerView.setEmptyView(View(context))
        super.afterViewCreated(view)
    }

    /**
     * Fails fast with a RuntimeException naming the missing interface, and StaffCallbacks is
     * checked first.
     */
    override fun setCallbacks(context: Context) {
        if (context is StaffCallbacks)
            callbacks = context
        else {
            throw RuntimeException("${context.javaClass.name} must implement ${StaffCallbacks::class.java.name}")
        }

        if (context is MainCallbacks)
            mainCallbacks = context
        else {
            throw RuntimeException("${context.javaClass.name} must implement ${MainCallbacks::class.java.name}")
        }
    }

    override fun load() {
        if (context == null || isDetached) return
        viewModel!!.students.observe(this) {
            // Data arriving ends the refreshing indicator, because refresh only turns it off
            // itself on error.
            recyclerView.isRefreshing = false
            resultsAdapter.submitList(it.items)
        }

        refresh()
    }

    fun changeDegree(question: QuizSpyQuestion, spyId: Long, studentName: String, position: Int) {
        val dialog = ChangeDegreeDialog()
        dialog.setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.Dialog_Notification_Detail
        )
        dialog.isCancelable = true
        dialog.show(parentFragmentManager,
            null,
            question,
            studentName, object : ChangeDegreeDialog.OnSubmitListener {
                override fun onSubmit(degree: Float): LiveData<StateFulResponse<ChangeDegreeResponse>> {
                    return viewModel!!.changeDegree(question.id, spyId, degree).apply {
                        observe(viewLifecycleOwner) {
                            when (it.state) {
                                RequestState.SUCCESS -> {
                                    // Only a status code of 1 with a body updates the row. Any
                                    // other success response is reported by the dialog.
                                    if (it.data != null && it.data!!.status.statusCode == 1) {
                                        // Position is the row the dialog was opened for. If
                                        // totalDegree is null, the observer returns before
                                        // notifying, so the row stays as it was.
                                        resultsAdapter.getItem(position)
                                            ?.apply { this.degree = it.data!!.totalDegree ?: return@observe }
                                        resultsAdapter.notifyItemChanged(position)
                                    }
                                }
                                RequestState.ERROR -> {
                                    errorMessage.text = it.message
                                    // Tapping retry reloads the whole list rather than resending
                                    // the degree.
                                    retryTextView.setOnClickListener { refresh() }
                                }
                                else -> {}
                            }
                        }
                    }
                }
            })
    }

    override fun refresh() {
        super.refresh()
        viewModel!!.refresh().observe(this) {
            if (it.state == RequestState.SUCCESS) {
                try {
                    // Only holders still on screen are found, and off-screen positions give null
                    // and are skipped. Any exception here is swallowed, so the set is still
                    // cleared below.
                    resultsAdapter.expandedViewHolders.forEach { position ->
                        (recyclerView.recyclerView?.findViewHolderForAdapterPosition(position)
                                as? QuizResultsAdapter.Holder)?.apply {
                            setExpanded(false)
                        }
                    }
                } catch (_: Exception) {
                }
                resultsAdapter.expandedViewHolders.clear()
            }

            if (it.state == RequestState.LOADING) {
                recyclerView.isRefreshing = true
            } else if (it.state == RequestState.ERROR) {
                Toasts.error(activity, it.message, false)
                recyclerView.isRefreshing = false
            }
        }
    }

    override fun reInit() {
        // Returns early unless the context, the main callbacks and menu entry 19 are all present.
        if (context == null ||
            mainCallbacks == null ||
            baseViewModel!!.sparseMenuItems.get(19) == null
        ) return
        mainCallbacks!!.appBarManger.apply {
            setTitleText(baseViewModel!!.sparseMenuItems.get(19)!!.name)
            hideSubTitle()
        }
    }

    companion object {
        /**
         * Stores the quiz id under the "id" key that afterViewCreated reads.
         */
        fun newInstance(id: Long): QuizResultsFragment {
            val fragment = QuizResultsFragment()
            val bundle = Bundle()
            bundle.putLong("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }
}
