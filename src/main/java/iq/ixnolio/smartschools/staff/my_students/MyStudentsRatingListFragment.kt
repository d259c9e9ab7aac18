/*
 * Shows a student's ratings list on the staff side, picking general ratings or course ratings from
 * the "type" argument, with data taken from a StudentRatingViewModel owned by the parent fragment.
 * The layout, adapter, recyclerView and refresh come from the base type. afterViewCreated wires
 * the adapter, the add button and a first load. Each StateFulResponse passed to
 * requestStateChanged becomes list, loading, empty or error UI, always dropping entries whose
 * rating is null. Refreshes and finished adds are signalled through the parent fragment manager's
 * result API.
 */
package iq.ixnolio.smartschools.staff.my_students

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.extra.Texts
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.staff.my_students.a.MyStudentRatingListAdapter
import iq.ixnolio.smartschools.staff.my_students.dialog.AddRatingDialogFragment
import iq.ixnolio.smartschools.staff.my_students.response.RatingsResponse
import iq.ixnolio.smartschools.staff.my_students.vm.StudentRatingViewModel
import iq.ixnolio.smartschools.staff.utils.StaffCallbacks
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import iq.ixnolio.smartschools.student.model.Rating
import iq.ixnolio.smartschools.student.response.SingleResponse

@AndroidEntryPoint
class MyStudentsRatingListFragment :
    Hilt_MyStudentsRatingListFragment<Rating>(), ReInitable {

    companion object {
        /**
         * The "type" argument selects the list: "general" shows ratings, and any other value,
         * including a missing one, shows courseRatings.
         */
        fun newInstance(type: String): MyStudentsRatingListFragment {
            val bundle = Bundle()
            bundle.putString("type", type)
            val fragment = MyStudentsRatingListFragment()
            fragment.arguments =bundle
            return fragment
        }
    }

    private var callbacks : StaffCallbacks? = null
    /**
     * The view model is scoped to the parent fragment, so sibling fragments using the same owner
     * share one instance and its data.
     */
    private val viewModel : StudentRatingViewModel by viewModels(ownerProducer = {requireParentFragment()})
    lateinit var btnAdd:FloatingActionButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is set in onCreate, ahead of view creation, and afterViewCreated expects this
        // layout to contain btnAdd.
        this.layout = R.layout.st_fragment_list_with_fab
    }

    override fun afterViewCreated(view: View) {
        btnAdd = view.findViewById(R.id.btnAdd)
        this.adapter = MyStudentRatingListAdapter(requireContext())
        recyclerView.adapter = adapter
        // When rows are inserted at position 0 the list scrolls back to the top so new entries are
        // visible, while inserts further down leave the scroll position alone.
        adapter.registerAdapterDataObserver(object: RecyclerView.AdapterDataObserver(){
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0)
                    recyclerView.layoutManager!!.scrollToPosition(0)
            }
        })

        btnAdd.setOnClickListener(View.OnClickListener {
            val addRateFragment = AddRatingDialogFragment.newInstance()
            addRateFragment.isCancelable = false
            addRateFragment.show(parentFragmentManager, "fragment_add_rating")
            // The listener is registered again on each click with viewLifecycleOwner, replacing
            // any earlier one for this key, and it reloads once the dialog posts
            // "addRatingSucceeded".
            parentFragmentManager.setFragmentResultListener(
                "addRatingSucceeded", viewLifecycleOwner) { _, _ ->
                refresh()
            }
        })

        load()
    }

    override fun load() {
        // This skips loading when the fragment has no context or is detached.
        if (context == null || isDetached) return

        recyclerView.isRefreshing = false
        refresh()
    }

    override fun refresh() {
        super.refresh()

        // After the base refresh, this posts "RefreshRatingTabs" with an empty bundle so listeners
        // on the parent fragment manager can reload too.
        parentFragmentManager.setFragmentResult("RefreshRatingTabs" , bundleOf())
    }

    fun requestStateChanged(response: StateFulResponse<SingleResponse<RatingsResponse>>){
        // Responses are ignored when there is no view or it is below STARTED, so late updates
        // never touch a hidden or destroyed view.
        if (view == null
            || !viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
            return

        if (adapter == null) return

        val type = requireArguments().getString("type")

        when(response.state){
            RequestState.SUCCESS -> {

                val data = response.data

                when{

                    // A success without payload shows a failure toast, and the error view appears
                    // only when nothing is listed yet, so earlier rows stay visible.
                    data == null
                            || data.item == null ->{

                        Toasts.error(
                            activity,
                            Texts.RESPONSE_FAILED,
                            false
                        )

                        if (adapter.count==0){
                            this.recyclerView.showError()
                        }
                        return
                    }

                }

                // For example, with type "general" and three ratings where one has a null rating,
                // two rows are submitted; if all three are null the list is empty and showEmpty
                // runs.
                if (type=="general") {
                    adapter.submitList(data.item.ratings.filter { it.rating != null })
                }else{
                    adapter.submitList(data.item.courseRatings.filter { it.rating != null })
                }

                if (adapter.count==0){
                    this.showEmpty()
                }

                recyclerView.isRefreshing = false

            }
            RequestState.LOADING -> {
                // While loading, cached data is shown only if the list is still empty and the
                // cached item has at least one rating of this type.
                if (
                    adapter.count == 0
                    && response.data?.item != null
                    && (if (type=="general") response.data!!.item.ratings else response.data!!.item.courseRatings).isNotEmpty()
                ) {
                    if (type=="general") {
                        adapter.submitList(response.data!!.item.ratings.filter { it.rating != null })
                    }else{
                        adapter.submitList(response.data!!.item.courseRatings.filter { it.rating != null })
                    }
                }
                // The refresh indicator stays on during loading whether or not cached rows were
                // submitted.
                recyclerView.isRefreshing = true
            }

            RequestState.ERROR -> {
                when {
                    // The emptiness check runs before null ratings are filtered out, so a cached
                    // list holding only null ratings takes the else branch and submits an empty
                    // list instead of showing the error.
                    response.data?.item == null
                            || (if (type=="general") response.data!!.item.ratings else response.data!!.item.courseRatings).isEmpty() -> {

                        this.recyclerView.showError()
                        this.errorMessage.setText(response.message)
                        // Tapping retry calls refresh, which also posts "RefreshRatingTabs" again.
                        this.retryTextView.setOnClickListener {
                            this.refresh()
                        }

                    }
                    else ->{
                        if (type=="general") {
                            adapter.submitList(response.data!!.item.ratings.filter { it.rating != null })
                        }else{
                            adapter.submitList(response.data!!.item.courseRatings.filter { it.rating != null })
                        }
                    }
                }

                recyclerView.isRefreshing = false
            }
            else -> {}
        }
    }

    override fun setCallbacks(context: Context) {
        // The context passed in must implement StaffCallbacks, otherwise a RuntimeException is
        // thrown that names both classes.
        if (context !is StaffCallbacks) {
            throw RuntimeException(
                context.javaClass.name + " must implement " + StaffCallbacks::class.java.name
            )
        } else {
            callbacks = context
        }
    }
}
