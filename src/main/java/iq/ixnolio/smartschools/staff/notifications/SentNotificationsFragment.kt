/*
 * Shows the notifications a staff user has sent, for a type passed in the fragment arguments, and
 * adds per-notification seen counts that arrive from a second request. onViewCreated gives the
 * type to the view model, runs the base setup and builds the adapter. load first submits the sent
 * list with counts reset to -1, then observes the views request and merges its counts by id. Rows
 * hide the seen section while the total is -1. Otherwise they show a percentage and a progress
 * bar. onAttach requires the host to implement both callback interfaces, and reInit sets the app
 * bar title from menu entry 20 or 21 depending on the type.
 */
package iq.ixnolio.smartschools.staff.notifications

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.collection.LongSparseArray
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import com.jude.easyrecyclerview.adapter.RecyclerListAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.DateUtils
import iq.ixnolio.smartschools.model.MenuItem
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.staff.model.SentNotification
import iq.ixnolio.smartschools.staff.notifications.vm.NotificationsViewModel
import iq.ixnolio.smartschools.staff.utils.StaffCallbacks
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks
import iq.ixnolio.smartschools.student.interfaces.ReInitable

@AndroidEntryPoint
class SentNotificationsFragment : Hilt_SentNotificationsFragment<SentNotification,SentNotificationsFragment.Adapter>(),  ReInitable {

    private lateinit var callbacks : StaffCallbacks
    private val viewModel: NotificationsViewModel by viewModels()
    /**
     * Keeps the latest views request so the next load can detach its observer; otherwise every
     * reload would stack another observer that rewrites the same counts.
     */
    private var viewsLiveData: LiveData<*>? = null

    companion object {
        @JvmStatic
        fun newInstance(type: Int)  = SentNotificationsFragment().apply {
                arguments = bundleOf("type" to type)
            }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All setup here, including the base class's onViewCreated and the adapter, runs only when
        // arguments exist.
        arguments?.apply {
            viewModel.setType(getInt("type"))
            super.onViewCreated(view, savedInstanceState)
            adapter = Adapter(requireContext())
            adapter.setOnItemClickListener { position ->
                if (position > -1 && position < adapter.count && isAdded && activity != null) {
                    // Reports the id of the clicked notification. callbacks was set in onAttach,
                    // and the position check above keeps the index inside the current data.
                    callbacks.onNotificationClicked(adapter.allData[position]!!.id)
                }
            }
        }
    }

    override fun load() {
        super.load()

        viewModel.getSentNotifications().observe(viewLifecycleOwner, Observer {
            if (it.isEmpty()) showEmpty()
            else {

                val notifications = it
                // seen counts stay hidden until the views response arrives
                for (n in notifications) {
                    // -1 is the value ViewHolder.setData checks to hide a row's seen section.
                    n.seenByCount = -1
                    n.totalReceiversCount = -1
                }

                adapter.submitList(notifications)

                // Drops the observers of the previous views request before a new one is created
                // and stored.
                viewsLiveData?.removeObservers(viewLifecycleOwner)
                val views = viewModel.getSentNotificationWithViews()
                viewsLiveData = views
                views.observe(viewLifecycleOwner, {
                    if (it.state == RequestState.SUCCESS && it.data != null && it.data!!.items != null) {

                        val items = it.data!!.items

                        // Indexing the response by id makes each match a lookup. For example, if
                        // the response holds ids 5 and 9, notification 7 finds no match.
                        val matchItems = LongSparseArray<SentNotification>()
                        for (i in items!!){
                            matchItems.put(i.id,i)
                        }

                        for (i in notifications) {
                            val match = matchItems[i.id]
                            // Notifications missing from the response keep -1 and stay hidden.
                            i.seenByCount = match?.seenByCount ?: -1
                            i.totalReceiversCount = match?.totalReceiversCount ?: -1
                        }

                        // The same objects were changed in place, and the diff compares only ids
                        // and titles, so it sees no change; notifyDataSetChanged forces every row
                        // to rebind with the new counts.
                        adapter.submitList(notifications)
                        adapter.notifyDataSetChanged()
                    }
                })
            }

        })
    }

    override fun refresh() {
        super.refresh()
        // Reruns the full two-step load, so counts are hidden again until the views response
        // returns.
        load()
    }

    class Adapter(context: Context) :
        RecyclerListAdapter<SentNotification>(context, object : DiffUtil.ItemCallback<SentNotification>() {
            override fun areItemsTheSame(
                oldItem: SentNotification,
                newItem: SentNotification
            ): Boolean {
                // Rows are matched by id, so a reordered list moves rows instead of rebuilding
                // them.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: SentNotification,
                newItem: SentNotification
            ): Boolean {
                // Only the title is compared, so a change to only the date, destination or counts
                // does not rebind a row.
                return oldItem.title == newItem.title
            }
        }) {


        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(context).inflate(R.layout.tnotification_item,parent,false))
        }


        class ViewHolder(itemView: View) : BaseViewHolder<SentNotification>(itemView) {

            var title: AppCompatTextView
            var totalSeenPercent: AppCompatTextView
            var date: AppCompatTextView
            var day: AppCompatTextView
            var progress: ProgressBar
            val seenContainer : ConstraintLayout
            var destination: AppCompatTextView

            init {
                title = itemView.findViewById<AppCompatTextView>(R.id.title)
                totalSeenPercent = itemView.findViewById<AppCompatTextView>(R.id.totalSeenPercent)
                date = itemView.findViewById<AppCompatTextView>(R.id.date)
                day = itemView.findViewById<AppCompatTextView>(R.id.date_day)
                progress = itemView.findViewById<ProgressBar>(R.id.progress)
                destination = itemView.findViewById<AppCompatTextView>(R.id.destination)
                seenContainer = itemView.findViewById(R.id.seenContainer)
            }


            override fun setData(data: SentNotification) {
                super.setData(data)

                data.let {

                    title.text = it.title
                    date.text = DateUtils.formatDateTime(it.date)
                    day.text = DateUtils.getDayName(it.date)

                    progress.max = it.totalReceiversCount
                    // The bar's range is the receiver count and its fill is the seen count, as set
                    // here.
                    progress.progress = it.seenByCount

                    // Hidden while counts are unknown, either before the views response or when it
                    // has no matching item.
                    if (it.totalReceiversCount == -1) seenContainer.visibility = View.GONE
                    else {
                        seenContainer.visibility = View.VISIBLE
                        // The percent is truncated toward zero. For example, 3 seen of 8 receivers
                        // gives 37.5, which is shown as 37%.
                        totalSeenPercent.text = "%s%%".format(
                            (it.seenByCount.toFloat() / it.totalReceiversCount * 100F).toInt()
                        )
                    }

                    destination.text = it.destination
                }

            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws unless the host implements both interfaces, which ensures callbacks is set before
        // any click is handled.
        if (context is StaffCallbacks) {
            callbacks = context
        } else {
            throw RuntimeException(context.javaClass.name + " must implement " + StaffCallbacks::class.java.name)
        }

        if (context is MainCallbacks) {
            mainCallbacks = context
        } else {
            throw RuntimeException(context.javaClass.name + " must implement " + MainCallbacks::class.java.name)
        }
    }

    /**
     * Applies the same MainCallbacks check as onAttach, without touching callbacks.
     */
    override fun setCallbacks(context: Context) {
        if (context is MainCallbacks) {
            mainCallbacks = context
        } else {
            throw RuntimeException(context.javaClass.name + " must implement " + MainCallbacks::class.java.name)
        }
    }

    override fun reInit() {

        if (context != null && mainCallbacks != null) {
            // Type 1 takes its title from menu entry 21 and any other type from entry 20. The
            // title is left as it is when that entry is absent, and the !! throws if there are no
            // arguments.
            arguments?.getInt("type")!!.let {
                if (it == 1) {
                    if (baseViewModel.sparseMenuItems[21] != null) {
                        mainCallbacks.appBarManger.setTitleText((baseViewModel.sparseMenuItems[21] as MenuItem).name)
                        mainCallbacks.appBarManger.hideSubTitle()
                    }
                } else if (baseViewModel.sparseMenuItems[20] != null) {
                    mainCallbacks.appBarManger.setTitleText((baseViewModel.sparseMenuItems[20] as MenuItem).name)
                    mainCallbacks.appBarManger.hideSubTitle()
                }
            }

        }
    }
}
