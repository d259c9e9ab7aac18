/*
 * Shows a staff user's students for one class course in a refreshable list, where each row offers
 * a rating action and a messaging action. The host activity supplies StaffCallbacks and
 * MainCallbacks through setCallbacks. afterViewCreated builds the adapter and calls load, which
 * calls refresh. refresh observes MyStudentsViewModel.getStudents and maps each request state onto
 * the list's refreshing, empty and error views. It also passes the messaging permission from the
 * list response to the adapter, and reInit sets the app bar title when the host calls it.
 */
package iq.ixnolio.smartschools.staff.my_students

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.extra.Texts
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.staff.model.TeClassCourse
import iq.ixnolio.smartschools.staff.model.TeClassStudent
import iq.ixnolio.smartschools.staff.my_students.a.MyStudentListAdapter
import iq.ixnolio.smartschools.staff.my_students.vm.MyStudentsViewModel
import iq.ixnolio.smartschools.staff.utils.StaffCallbacks
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks
import iq.ixnolio.smartschools.student.interfaces.ReInitable

@AndroidEntryPoint
class MyStudentsListFragment :
    Hilt_MyStudentsListFragment<TeClassStudent>(), ReInitable {

    companion object {
        @JvmStatic
        fun newInstance(teClassCourse: TeClassCourse): MyStudentsListFragment {
            val fragment = MyStudentsListFragment()
            // The course is stored in the fragment arguments under the key classCourse, so it is
            // kept with the fragment's arguments.
            fragment.arguments = bundleOf(
                "classCourse" to teClassCourse
            )
            return fragment
        }
    }

    /**
     * Set only by setCallbacks, and the rating click dereferences it with !!, so a click before
     * setCallbacks has run would throw.
     */
    private var callbacks: StaffCallbacks? = null
    private val viewModel: MyStudentsViewModel by viewModels()

    override fun afterViewCreated(view: View) {
        val mContext = requireContext()
        // The first lambda handles rating clicks and the second handles messaging clicks. The
        // messaging lambda asks the view model for the student's contact by personId, then opens
        // it through mainCallbacks when one comes back. When no contact comes back it shows an
        // error toast.
        adapter = MyStudentListAdapter(
            mContext,
            { student ->
                callbacks!!.onMyStudentRatingClicked(viewModel.classCourse, student)
            },
            { student ->
                viewModel.getMessagingContact(student.personId)
                    .observe(viewLifecycleOwner) { contact ->
                        if (contact != null) {
                            mainCallbacks.onContactClicked(contact)
                        } else {
                            Toasts.error(activity, "لا تمتلك الصلاحية")
                        }
                    }
            },
            null
        )
        // The observer below is registered after the adapter is attached. When a list is inserted
        // at position 0, for example on the first submit, the list scrolls back to the top.
        recyclerView.adapter = adapter
        // Scroll back to the top when items are inserted at the start
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0) recyclerView.layoutManager.scrollToPosition(0)
            }
        })
        load()
    }

    override fun load() {
        // Skips loading when the fragment has no context or is detached, since refresh needs
        // viewLifecycleOwner and the activity.
        if(context == null || isDetached) return
        recyclerView.setRefreshing(false)
        refresh()
    }

    override fun refresh() {
        super.refresh()
        viewModel.getStudents().observe(viewLifecycleOwner) { listResource ->
            if (listResource == null) return@observe
            when (listResource.state) {
                RequestState.SUCCESS -> {
                    // Permission is read from the list response.
                    (adapter as? MyStudentListAdapter)?.messagingPermission = listResource.data?.messaging_permission
                    // A success with missing data or items counts as a failure. The full error
                    // view replaces the list only when nothing is shown yet, so existing rows stay
                    // visible.
                    if (listResource.data == null || listResource.data!!.items == null) {
                        Toasts.error(activity, Texts.RESPONSE_FAILED, false)
                        if (adapter.getCount() == 0)
                            recyclerView.showError()
                        recyclerView.setRefreshing(false)
                    } else {
                        adapter.submitList(listResource.data!!.items)
                        // A success with an empty items list shows the empty state instead of the
                        // error state.
                        if (adapter.getCount() == 0) showEmpty()
                        recyclerView.setRefreshing(false)
                    }
                }
                RequestState.LOADING -> recyclerView.setRefreshing(true)
                RequestState.ERROR -> {
                    recyclerView.setRefreshing(false)
                    // When the list is empty, the error view shows the message and wires retry to
                    // refresh. When rows are already shown, the message appears only as a toast.
                    if (adapter.getCount() == 0) {
                        recyclerView.showError()
                        errorMessage.text = listResource.message
                        retryTextView.setOnClickListener { refresh() }
                    } else {
                        Toasts.error(activity, listResource.message)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * The host context must implement both StaffCallbacks and MainCallbacks. Each check throws a
     * RuntimeException naming the missing interface.
     */
    override fun setCallbacks(context: Context) {

        // Set context staff callbacks
        if (context is StaffCallbacks) callbacks = context
        else throw RuntimeException(
            context.javaClass.name + " must implement " + StaffCallbacks::class.java.name
        )

        // Set context main activity callbacks
        if (context is MainCallbacks) mainCallbacks = context
        else throw RuntimeException(
            context.javaClass.name + " must implement " + MainCallbacks::class.java.name
        )
    }

    override fun reInit() {
        if(context == null || mainCallbacks == null) return
        // The title is changed only when the base view model holds a menu entry under key 36. In
        // that case its name becomes the app bar title and the subtitle is hidden.
        if (baseViewModel.sparseMenuItems.get(36) != null) {
            mainCallbacks.appBarManger
                .setTitleText(baseViewModel.sparseMenuItems.get(36)?.name)
            mainCallbacks.appBarManger.hideSubTitle()
        }
    }
}
