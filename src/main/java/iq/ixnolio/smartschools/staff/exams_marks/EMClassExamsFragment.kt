/*
 * Shows the exams of one class course in a refreshable list, opens an exam through the host's
 * callbacks, and lets staff add exams from a bottom sheet. The course arrives as a parcelable
 * argument put in place by getInstance. afterViewCreated reads it, wires the adapter, dialog and
 * click handlers, and then calls load, which calls refresh. refresh observes the view model's
 * request for the course's class and course ids and switches the list between loading, filled,
 * empty and error states. setCallbacks requires the host context to implement both StaffCallbacks
 * and MainCallbacks.
 */
package iq.ixnolio.smartschools.staff.exams_marks

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.databinding.StFragmentListWithFabBinding
import iq.ixnolio.smartschools.extra.Texts
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.staff.exams_marks.adapter.EMClassExamsAdapter
import iq.ixnolio.smartschools.staff.exams_marks.dialog.FragmentNewExamDialogBottomSheet
import iq.ixnolio.smartschools.staff.exams_marks.vm.EMViewModel
import iq.ixnolio.smartschools.staff.model.Exam
import iq.ixnolio.smartschools.staff.model.TeClassCourse
import iq.ixnolio.smartschools.staff.utils.StaffCallbacks
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import iq.ixnolio.smartschools.student.response.ListResponse
import androidx.recyclerview.widget.RecyclerView

@AndroidEntryPoint
class EMClassExamsFragment : Hilt_EMClassExamsFragment<Exam>(), ReInitable {

    /**
     * Scoped to this fragment, so the same view model instance is kept across configuration
     * changes.
     */
    private val viewModel: EMViewModel by viewModels()
    /**
     * Set only by setCallbacks; the item click handler uses it with !! and expects it to be set by
     * then.
     */
    private var callbacks: StaffCallbacks? = null

    /**
     * Assigned only when the argument holds a course; refresh checks isInitialized and does
     * nothing without it.
     */
    private lateinit var classCourse: TeClassCourse
    private lateinit var dialogNewExam: FragmentNewExamDialogBottomSheet

    val binding: StFragmentListWithFabBinding by viewBinding(CreateMethod.BIND)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding uses CreateMethod.BIND, which binds to an already inflated view rather than
        // inflating this layout itself.
        layout = R.layout.st_fragment_list_with_fab
    }

    override fun afterViewCreated(view: View) {
        arguments?.let {
            // The typed getParcelable overload exists from API 33. Older versions use the
            // deprecated untyped call with a safe cast, so a value of the wrong type becomes null.
            val course = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("classCourse", TeClassCourse::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("classCourse") as? TeClassCourse
            }
            // Without a course, all of the setup below is skipped: the adapter, the dialog, the
            // click handlers and the first load.
            classCourse = course ?: return

            adapter = EMClassExamsAdapter(requireContext())
            recyclerView.adapter = adapter

            // Whenever the sheet invokes this callback, the list is fetched again.
            dialogNewExam = FragmentNewExamDialogBottomSheet(classCourse) { refresh() }
            dialogNewExam.isCancelable = true

            // Scroll back to the top when items are inserted at the start
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    // Only inserts at the start scroll the list. A submitted list that puts new
                    // items ahead of the old ones brings them into view, while inserts further
                    // down keep the current position.
                    if (positionStart == 0) {
                        recyclerView.layoutManager?.scrollToPosition(0)
                    }
                }
            })

            adapter.setOnItemClickListener { position ->
                if (position < adapter.count && position >= 0) {
                    val result = adapter.getItem(position)!!
                    callbacks!!.onEMExamClicked(classCourse, result)
                }
            }

            binding.btnAdd.setOnClickListener {
                dialogNewExam.show(childFragmentManager, "NewExamBottomSheet")
            }

            load()
        }
    }

    override fun load() {
        if (context == null || isDetached) return
        // Clears the spinner before fetching; the LOADING state turns it back on.
        recyclerView.isRefreshing = false
        refresh()
    }

    override fun refresh() {
        super.refresh()

        // super.refresh still runs even when there is no course, but no request is made.
        if (!this::classCourse.isInitialized) return

        // Each call adds a new observation. It is tied to viewLifecycleOwner, so it ends when the
        // view is destroyed.
        viewModel.getExams(classCourse.classId, classCourse.courseId).observe(
            viewLifecycleOwner
        ) {
            if (it != null) {
                when (it.state) {
                    RequestState.SUCCESS -> {
                        // A null body or null items counts as a failed response, not as an empty
                        // list.
                        val data = it.data as ListResponse<Exam>?

                        if (data == null || data.items == null) {
                            Toasts.error(activity, Texts.RESPONSE_FAILED, false)
                            if (adapter.count == 0) {
                                recyclerView.showError()
                            }
                            recyclerView.isRefreshing = false
                        } else {
                            adapter.submitList(data.items)
                            // An items list that leaves the adapter empty shows the empty state
                            // instead of the error view.
                            if (adapter.count == 0) {
                                showEmpty()
                            }
                            recyclerView.isRefreshing = false
                        }

                    }

                    RequestState.LOADING -> {
                        recyclerView.isRefreshing = true
                    }

                    RequestState.ERROR -> {
                        if (adapter.count == 0) {
                            recyclerView.showError()
                            // Retrying calls refresh again, which starts a new request and a new
                            // observation.
                            retryTextView.setOnClickListener {
                                refresh()
                            }
                            errorMessage.text = it.message
                        } else {
                            Toasts.error(activity, it.message)
                        }
                        recyclerView.isRefreshing = false
                    }

                    else -> {}
                }
            }

        }
    }

    /**
     * StaffCallbacks is checked first, so a host missing both interfaces reports StaffCallbacks.
     */
    override fun setCallbacks(context: Context) {
        if (context is StaffCallbacks) {
            callbacks = context
        } else {
            throw RuntimeException(
                context.javaClass.name
                        + " must implement " + StaffCallbacks::class.java.name
            )
        }
        if (context is MainCallbacks) {
            mainCallbacks = context
        } else {
            throw RuntimeException(
                context.javaClass.name
                        + " must implement " + MainCallbacks::class.java.name
            )
        }
    }

    override fun reInit() {
        if (context != null) {
            // The title comes from the menu entry stored under key 35. Without mainCallbacks or
            // that entry, the app bar is left unchanged.
            if (mainCallbacks == null) return
            else if (baseViewModel.sparseMenuItems[35L] == null) return
            mainCallbacks!!.appBarManger.setTitleText(baseViewModel.sparseMenuItems[35L]?.name)
            mainCallbacks!!.appBarManger.hideSubTitle()
        }
    }

    companion object {
        /**
         * Stores the course under the same "classCourse" key that afterViewCreated reads. A
         * fragment built with the plain constructor has no arguments and skips its setup.
         */
        fun getInstance(classCourse: TeClassCourse): EMClassExamsFragment {
            val fragment = EMClassExamsFragment()
            val bundle = Bundle()
            bundle.putParcelable("classCourse", classCourse)
            fragment.arguments = bundle
            return fragment
        }
    }
}
