/*
 * Shows a subject's lectures in a two-column grid and reports the tapped lecture's id to the
 * fragment's callbacks. Once the view exists, the fragment builds its adapter, feeds it from the
 * view model's lectures LiveData, and then calls refresh. Refresh starts a load whose LOADING,
 * SUCCESS and ERROR states drive the refresh spinner, the error view and the retry action. While
 * loading, any items the response already carries are shown at once. reInit sets the app bar title
 * from the lectures menu entry.
 */
package iq.ixnolio.smartschools.student.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.DateUtils
import iq.ixnolio.smartschools.customs.utils.GlideViewUtils
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.model.MenuItem
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import iq.ixnolio.smartschools.student.model.Lecture
import iq.ixnolio.smartschools.student.response.ListResponse
import iq.ixnolio.smartschools.student.viewModel.LecturesViewModel

@AndroidEntryPoint
class LecturesFragment : Hilt_LecturesFragment<Lecture>(), ReInitable {

    companion object {
        /**
         * Stores the id under the key "subjectId" in the arguments bundle, which Android keeps
         * when it recreates the fragment.
         */
        fun newInstance(subjectId: Long): LecturesFragment {
            val fragment = LecturesFragment()
            val bundle = Bundle()
            bundle.putLong("subjectId", subjectId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val viewModel: LecturesViewModel by viewModels()
    private lateinit var adapter2: Adapter

    /**
     * Nothing is set up when the fragment has no context; otherwise the adapter and its observers
     * exist before load() starts a request.
     */
    override fun afterViewCreated(view: View) {
        context?.let { context ->
            adapter2 = Adapter(context)
            recyclerView.adapter = adapter2
            // Scroll back to the top when new items are inserted at the start of the list
            adapter2.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    // A list replaced from the top, such as 8 items inserted at position 0, jumps
                    // back to the first row, while items added lower down, such as at position 8,
                    // leave the scroll position alone.
                    if (positionStart == 0) recyclerView.layoutManager.scrollToPosition(0)
                }
            })
            // The bounds check skips clicks whose position is -1 or past the current item count.
            adapter2.setOnItemClickListener { position ->
                if (position >= 0 && position < adapter2.count)
                    callbacks.onLectureClicked(adapter2.getItem(position).id)
            }
            // A plain empty View is the empty state, so an empty list shows a blank area.
            recyclerView.setEmptyView(View(context))

            // Every emission stops the spinner and replaces the whole adapter content with the new
            // list.
            viewModel.lectures.observe(viewLifecycleOwner) { list ->
                recyclerView.isRefreshing = false
                adapter2.submitList(list)
            }
            load()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.layoutManager = GridLayoutManager(context, 2)
    }

    override fun load() {
        // Loads only while the fragment has a context and is attached.
        if (context != null && !isDetached) {
            refresh()
        }
    }

    override fun refresh() {
        super.refresh()
        // Each call observes a fresh LiveData tied to viewLifecycleOwner, so its updates stop when
        // the view is destroyed.
        viewModel.loadLectures().observe(viewLifecycleOwner) { response ->
            when (response.state) {
                RequestState.SUCCESS -> {
                    recyclerView.isRefreshing = false
                    // A status code other than 1 shows the server's message as an error toast. The
                    // toast is skipped when there is no activity.
                    if ((response.data as ListResponse).status.statusCode != 1)
                        Toasts.error(
                            activity ?: return@observe,
                            (response.data as ListResponse).status.message
                        )
                }
                RequestState.ERROR -> {
                    recyclerView.isRefreshing = false
                    recyclerView.showError()
                    // Retry calls refresh again, which starts a new request and a new observation.
                    retryTextView.setOnClickListener { refresh() }
                }
                RequestState.LOADING -> {
                    recyclerView.isRefreshing = true
                    // A LOADING state that already carries items shows them while the spinner
                    // keeps running.
                    if ((response.data as ListResponse?)?.items != null)
                        adapter2.submitList((response.data as ListResponse).items)
                }
                else -> {}
            }
        }
    }

    override fun reInit() {
        if (context != null && mainCallbacks != null) {
            // When there is no lectures menu entry, the app bar is left unchanged.
            if (baseViewModel.sparseMenuItems.get(MenuItem.LECTURES) != null) {
                mainCallbacks.appBarManger.setTitleText(baseViewModel.sparseMenuItems.get(MenuItem.LECTURES)!!.name)
                mainCallbacks.appBarManger.hideSubTitle()
                mainCallbacks.appBarManger.animMenuToBack()
            }
        }
    }

    class Adapter(context: Context) : RecyclerArrayAdapter<Lecture>(context) {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)

        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Lecture> {
            return ViewHolder(layoutInflater.inflate(R.layout.st_list_lecture, parent, false))
        }

        class ViewHolder(view: View) : BaseViewHolder<Lecture>(view) {
            val imageView = view.findViewById<View>(R.id.imageView) as ImageView
            val textView = view.findViewById<View>(R.id.text) as AppCompatTextView
            private val dateTextView = view.findViewById<View>(R.id.date) as AppCompatTextView

            /**
             * Fills in the title, loads the image into the image view, and shows the date
             * formatted with its day name.
             */
            override fun setData(data: Lecture) {
                super.setData(data)
                textView.text = data.title
                GlideViewUtils.loadImage(itemView, data.imageUrl, imageView)
                dateTextView.text = DateUtils.formatDateTimeWithDayName(data.date)
            }
        }
    }
}
