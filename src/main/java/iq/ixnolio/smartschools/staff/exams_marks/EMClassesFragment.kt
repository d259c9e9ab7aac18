/*
 * Shows the list of class-course entries for a staff member and hands a tapped entry to the
 * hosting activity. afterViewCreated creates the view model and adapter, then load calls refresh.
 * refresh subscribes to the view model's classCourses state stream and maps each SUCCESS, LOADING
 * or ERROR state onto the list, the refresh spinner, the error view or toasts. The host context is
 * attached through setCallbacks, which must succeed before a row is tapped. reInit sets the app
 * bar title from the shared menu items.
 */
package iq.ixnolio.smartschools.staff.exams_marks

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.extra.Texts
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.staff.exams_marks.adapter.EMClassesAdapter
import iq.ixnolio.smartschools.staff.exams_marks.vm.EMViewModel
import iq.ixnolio.smartschools.staff.model.TeClassCourse
import iq.ixnolio.smartschools.staff.response.CCResponse
import iq.ixnolio.smartschools.staff.utils.StaffCallbacks
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class EMClassesFragment : Hilt_EMClassesFragment<TeClassCourse>(), ReInitable {
    /**
     * Created in afterViewCreated before load runs; refresh reads classCourses from it.
     */
    private lateinit var viewModel: EMViewModel
    /**
     * Set by setCallbacks from the host context. The click handler dereferences it with !!, so
     * setCallbacks must have run before any row is tapped.
     */
    private var callbacks: StaffCallbacks? = null

    override fun afterViewCreated(view: View) {
        viewModel = ViewModelProvider(this).get(EMViewModel::class.java)
        adapter = EMClassesAdapter(requireContext())
        recyclerView.adapter = adapter
        // When rows are inserted at the head of the list, it scrolls back to the top so the new
        // first row is visible. Insertions further down leave the scroll position alone.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0) recyclerView.layoutManager.scrollToPosition(0)
            }
        })
        // The bounds check drops clicks whose position lies outside the adapter's current items,
        // e.g. position -1 or a position equal to count.
        adapter.setOnItemClickListener { position ->
            if (position < adapter.count && position >= 0) {
                val item = adapter.getItem(position)!!
                callbacks!!.onEMCCClicked(item)
            }
        }
        load()
    }

    override fun load() {
        // Skips loading when the fragment has no context or is detached, because refresh works
        // with the view and its lifecycle owner.
        if (context == null || isDetached) return
        recyclerView.isRefreshing = false
        refresh()
    }

    override fun refresh() {
        super.refresh()
        // Removing earlier observers first means repeated refresh calls, such as from the retry
        // label, leave a single observer from this view. Each state is then handled once.
        viewModel.classCourses.removeObservers(viewLifecycleOwner)
        viewModel.classCourses.observe(viewLifecycleOwner) { entityCCResponseLoadingState: StateFulResponse<CCResponse>? ->
            if (entityCCResponseLoadingState == null) return@observe
            when (entityCCResponseLoadingState.state) {
                RequestState.SUCCESS -> {
                    val ccResponse =
                        entityCCResponseLoadingState.data as CCResponse?
                    if (ccResponse == null || ccResponse.items == null) {
                        Toasts.error(activity, Texts.RESPONSE_FAILED, false)
                        if (adapter.count == 0) {
                            recyclerView.showError()
                        }
                        recyclerView.isRefreshing = false
                    } else {
                        // An empty items list still reaches the adapter, and the empty view is
                        // shown afterwards.
                        adapter.submitList(ccResponse.items)
                        if (adapter.count == 0) {
                            showEmpty()
                        }
                        recyclerView.isRefreshing = false
                    }
                }
                RequestState.LOADING -> {
                    // While loading, data already carried by the state is shown only if the list
                    // is still empty and that data has items. Rows already on screen are not
                    // replaced mid-load.
                    if (adapter.count == 0 && entityCCResponseLoadingState.data != null) {
                        val data = entityCCResponseLoadingState.data as CCResponse
                        if (data.items != null && data.items.isNotEmpty()) {
                            adapter.submitList(data.items)
                        }
                    }
                    recyclerView.isRefreshing = true
                }
                RequestState.ERROR -> {
                    // With no rows, the full error view shows the state's message and its retry
                    // label calls refresh again. With rows already visible, only a toast appears,
                    // so those rows stay on screen.
                    if (adapter.count == 0) {
                        recyclerView.showError()
                        errorMessage.text = entityCCResponseLoadingState.message
                        retryTextView.setOnClickListener { refresh() }
                    } else {
                        Toasts.error(activity, entityCCResponseLoadingState.message)
                    }
                    recyclerView.isRefreshing = false
                }
                else -> {}
            }
        }
    }

    override fun setCallbacks(context: Context) {
        // The host context must implement both StaffCallbacks and MainCallbacks, or a
        // RuntimeException names the missing interface. callbacks is already assigned when the
        // second check throws.
        if (context !is StaffCallbacks) throw RuntimeException(
            context.javaClass.name + " must implement " + StaffCallbacks::class.java.name
        )
        callbacks = context
        if (context !is MainCallbacks) throw RuntimeException(
            context.javaClass.name + " must implement " + MainCallbacks::class.java.name
        )
        mainCallbacks = context
    }

    override fun reInit() {
        if (context == null || mainCallbacks == null) return
        // The title comes from menu entry 35 of the shared base view model. When that entry is
        // absent, the app bar is left unchanged.
        if (baseViewModel.sparseMenuItems[35] != null) {
            mainCallbacks!!.appBarManger.setTitleText(baseViewModel.sparseMenuItems[35]?.name)
            mainCallbacks!!.appBarManger.hideSubTitle()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): EMClassesFragment = EMClassesFragment()
    }
}
