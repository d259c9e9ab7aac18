/*
 * Shows one course's homework list in a recycler view, backed by a CourseHomeworksViewModel keyed
 * by the course id that newInstance puts in the arguments. onViewCreated creates the view model
 * once, then wires the adapter, item clicks and scroll-to-top, and observes the homework list to
 * fill it or show the empty state. refresh separately observes one load request and uses its state
 * to drive the refreshing indicator, the error view with retry, and failure toasts. refresh uses
 * viewModel and adapter, so it relies on onViewCreated having run first.
 */
package iq.ixnolio.smartschools.student.fragments

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.extra.Texts
import iq.ixnolio.smartschools.model.MenuItem
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import iq.ixnolio.smartschools.student.model.Homework
import iq.ixnolio.smartschools.student.utils.adapters.HwListAdapter
import iq.ixnolio.smartschools.student.viewModel.CourseHomeworksViewModel

@AndroidEntryPoint
class CourseHomeworksFragment : Hilt_CourseHomeworksFragment<Homework>(), ReInitable {
    lateinit var viewModel: CourseHomeworksViewModel

    companion object {
        /**
         * The id is stored under "courseId", the same key onViewCreated reads back, so the two
         * must change together.
         */
        fun newInstance(courseId: Long): CourseHomeworksFragment {
            val fragment = CourseHomeworksFragment()
            val args = Bundle()
            args.putLong("courseId", courseId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The isInitialized check keeps the existing view model and its course id when the view is
        // recreated on the same fragment instance, since fields outlive the view.
        if (!::viewModel.isInitialized) {
            viewModel = ViewModelProvider(this).get(CourseHomeworksViewModel::class.java)
            arguments?.let { bundle ->
                viewModel.setCourseId(bundle.getLong("courseId"))
            }
        }

        // viewModel is ready before super.onViewCreated runs, while the adapter is only created
        // after it.
        super.onViewCreated(view, savedInstanceState)

        adapter = HwListAdapter(requireContext(), false)
        recyclerView.adapter = adapter
        // An insert at position 0 means new items arrived at the top, so the list scrolls back up
        // to show them; inserts further down leave the scroll position alone.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0)
                    recyclerView.layoutManager.scrollToPosition(0)
            }
        })
        adapter.setOnItemClickListener {
            // it is the clicked adapter position, turned into its Homework before it goes to the
            // host callbacks.
            callbacks.onHomeworkClicked(adapter.getItem(it))
        }

        viewModel.getHomeworks().observe(viewLifecycleOwner, Observer { res ->
            if (res.items.isEmpty()) {
                showEmpty()
            } else {
                recyclerView.isRefreshing = false
                adapter.submitList(res.items)
            }
        })
    }

    /**
     * load hands off to refresh only while the fragment has a context and is not detached.
     */
    override fun load() {
        // context is null when the fragment is not added
        context?.let {
            // skip when the fragment is detached
            if (isDetached) return
            refresh()
        }
    }

    override fun refresh() {
        // LOADING shows the indicator and submits any items the resource already carries; SUCCESS
        // hides it; ERROR hides it, shows the error view and makes the retry text call refresh
        // again.
        viewModel.load().observe(viewLifecycleOwner, Observer { res ->
            when (res.state) {
                RequestState.SUCCESS -> {
                    recyclerView.isRefreshing = false
                    // Only statusCode 1 counts as success; any other code, or missing data or
                    // status (null is not 1), shows a toast with the server message or
                    // Texts.RESPONSE_FAILED.
                    if (res.data?.status?.statusCode != 1) {
                        activity?.let {
                            Toasts.error(
                                it,
                                res.data?.status?.message ?: Texts.RESPONSE_FAILED
                            )
                        }
                    }
                }

                RequestState.LOADING -> {
                    recyclerView.isRefreshing = true
                    res.data?.items?.let { adapter.submitList(it) }
                }
                RequestState.ERROR -> {
                    recyclerView.isRefreshing = false
                    recyclerView.showError()
                    retryTextView.setOnClickListener {
                        refresh()
                    }
                }
                else -> {}
            }
        })
    }

    override fun reInit() {
        // re-init the app bar to match this fragment
        if (context != null && mainCallbacks != null && baseViewModel.sparseMenuItems[MenuItem.HOMEWORKS] != null) {
            mainCallbacks!!.appBarManger.titleText = baseViewModel.sparseMenuItems[MenuItem.HOMEWORKS]!!.name
            mainCallbacks!!.appBarManger.hideSubTitle()
        }
    }

}
