/*
 * Provides a base fragment for notification lists that asks its subclass for host callbacks on
 * attach, fetches the activity-scoped BaseViewModel while creating its view, and wires an
 * EasyRecyclerView once the view exists. The adapter property writes through to that recycler
 * view, so it can only be set after onViewCreated has assigned recyclerView, and reading it before
 * any set fails.
 */
package iq.ixnolio.smartschools.staff.notifications

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.adapter.RecyclerListAdapter
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.LinearLayoutManager
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks
import iq.ixnolio.smartschools.viewmodel.BaseViewModel

/**
 * Base screens of the notification lists.
 */
class BaseClasses {

    /**
     * A pull-to-refresh list of T shown through an adapter of type A that the subclass sets once
     * its view is created; load() runs when the view is created, refresh() on a pull.
     */
    abstract class BasePagingFragment<T, A : RecyclerListAdapter<T>> : Fragment() {

        protected lateinit var baseViewModel: BaseViewModel
        protected lateinit var mainCallbacks: MainCallbacks
        protected lateinit var recyclerView: EasyRecyclerView

        private var listAdapter: A? = null
        var adapter: A
            get() = listAdapter!!
            set(value) {
                listAdapter = value
                recyclerView.adapter = value
            }

        override fun onAttach(context: Context) {
            super.onAttach(context)
            setCallbacks(context)
        }

        protected abstract fun setCallbacks(context: Context)

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            // Keyed to the activity, so all fragments hosted by one activity get the same
            // BaseViewModel instance.
            baseViewModel = ViewModelProvider(requireActivity()).get(BaseViewModel::class.java)
            return inflater.inflate(R.layout.st_fragment_list, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            recyclerView = view.findViewById(R.id.list)
            recyclerView.setLayoutManager(LinearLayoutManager(context))
            recyclerView.setEmptyView(R.layout.empty_list)
            recyclerView.setRefreshListener { refresh() }
            // recyclerView is assigned first, so load() can already set adapter and use the list.
            load()
        }

        protected open fun load() {}

        protected open fun refresh() {
            // Without an override, a pull only hides the refresh spinner again and reloads
            // nothing.
            recyclerView.setRefreshing(false)
        }

        fun showEmpty() {
            recyclerView.showEmpty()
        }
    }
}
