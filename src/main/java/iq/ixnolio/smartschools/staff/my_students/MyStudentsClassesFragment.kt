/*
 * Shows a refreshable list of TeClassCourse items fetched through MyStudentsClassesViewModel, and
 * passes a tapped item to the host activity's StaffCallbacks. afterViewCreated builds the adapter
 * and calls load, which hands off to refresh. refresh observes the request state and drives the
 * list contents, the refreshing indicator, and the error or empty views from each update.
 * setCallbacks stores the host as callbacks and mainCallbacks, and item clicks depend on that
 * having happened; reInit restores the app bar title when the fragment is shown again.
 */
package iq.ixnolio.smartschools.staff.my_students

import android.content.Context
import android.view.View

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.extra.Texts
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.staff.model.TeClassCourse
import iq.ixnolio.smartschools.staff.my_students.a.MyStudentClassesAdapter
import iq.ixnolio.smartschools.staff.my_students.vm.MyStudentsClassesViewModel
import iq.ixnolio.smartschools.staff.response.CCResponse
import iq.ixnolio.smartschools.staff.utils.StaffCallbacks
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks
import iq.ixnolio.smartschools.student.interfaces.ReInitable

@AndroidEntryPoint
class MyStudentsClassesFragment :
    Hilt_MyStudentsClassesFragment<TeClassCourse>(),
    ReInitable
{

    // Set only in setCallbacks; the click listener dereferences it with !!, so it must be assigned
    // before the first tap.
    private var callbacks:StaffCallbacks? = null
    private val viewModel by viewModels<MyStudentsClassesViewModel>()

    override fun afterViewCreated(view: View) {

        adapter = MyStudentClassesAdapter(requireContext())
        recyclerView.adapter = adapter

        // Whenever items are inserted starting at position 0, the list scrolls back to the top so
        // the new head items are visible.
        adapter.registerAdapterDataObserver(object :RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if(positionStart == 0) {
                    recyclerView.layoutManager.scrollToPosition(0)
                }
            }
        })

        adapter.setOnItemClickListener {
            // Ignores positions outside 0 until count, so a click arriving after the list has
            // changed cannot index past the items.
            if(it < adapter.count && it >= 0) {
                callbacks!!.onMyStudentsCCClicked(adapter.getItem(it) as TeClassCourse)
            }
        }

        load()

    }

    override fun load() {
        // Does nothing when the fragment has no context or is detached, because refresh needs
        // viewLifecycleOwner and the activity.
        if(context == null || isDetached) return
        recyclerView.isRefreshing = false
        refresh()
    }

    override fun refresh() {
        super.refresh()
        // The observer is bound to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.load().observe(viewLifecycleOwner) {

            if (it != null && it.state == RequestState.SUCCESS ) {
                val response = it.data as CCResponse?

                if(response == null || response.items == null) {
                    Toasts.error(this.activity, Texts.RESPONSE_FAILED, false)
                    if(adapter.count == 0) {
                        recyclerView.showError()
                    }
                    recyclerView.isRefreshing = false
                    return@observe
                }

                adapter.submitList(response.items)
                if(adapter.count == 0) {
                    showEmpty()
                }
                recyclerView.isRefreshing = false
            }

            if (it != null) {
                if (it.state == RequestState.LOADING) {
                    // While loading, data carried with the state fills the list only when it is
                    // still empty, so partial data never replaces items already shown.
                    if (adapter.count == 0 &&
                        it.data != null &&
                        it.data!!.items != null &&
                        it.data!!.items.isNotEmpty()) {
                        adapter.submitList(it.data!!.items)
                    }

                    recyclerView.isRefreshing = true
                } else if (it.state == RequestState.ERROR) {
                    // With an empty list the full error view and a retry action are shown;
                    // otherwise the current items stay and only a toast appears.
                    if(adapter.count == 0) {
                        recyclerView.showError()
                        errorMessage.text = it.message
                        retryTextView.setOnClickListener {
                            refresh()
                        }
                    } else {
                        Toasts.error(this.activity, it.message)
                    }

                    recyclerView.isRefreshing = false
                }
            }
        }
    }

    // Throws RuntimeException unless the context implements both interfaces; StaffCallbacks is
    // checked first, so its message is the one reported when both are missing.
    override fun setCallbacks(context: Context) {
        if (context is StaffCallbacks) {
            callbacks = context
        } else {
            throw RuntimeException(
                context.javaClass.name + " must implement " + StaffCallbacks::class.java.name
            )
        }

        if (context is MainCallbacks) {
            mainCallbacks = context
        } else {
            throw RuntimeException(
                context.javaClass.name + " must implement " + MainCallbacks::class.java.name
            )
        }
    }

    // Leaves the title unchanged if there is no context or mainCallbacks, or if the menu item is
    // absent.
    override fun reInit() {
        // restore the app bar title from the "my students" menu item (id 36)
        if(context == null || mainCallbacks == null) {
            return
        }

        if (baseViewModel.sparseMenuItems[36L] != null) {
            mainCallbacks.appBarManger.setTitleText(baseViewModel.sparseMenuItems[36L]?.name)
            mainCallbacks.appBarManger.hideSubTitle()
        }

    }

    companion object {

        @JvmStatic fun newInstance() = MyStudentsClassesFragment()

    }

}
