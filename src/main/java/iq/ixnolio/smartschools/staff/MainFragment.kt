/*
 * Shows the teacher's header and menu grid from the activity-scoped BaseViewModel, and rebuilds
 * both when a FinishTeacherInfoFetch event arrives. onAttach requires the host to implement
 * MainCallbacks, which receives menu taps. onViewCreated sets up the grid, wires pull-to-refresh
 * to MainActivity.refresh, draws once and registers with EventBus; onDestroyView unregisters and
 * drops the binding. The event is sticky, so a fetch that finished before the view existed is
 * still delivered at registration. Every view method returns early while the binding is null.
 */
package iq.ixnolio.smartschools.staff

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.GlideUtils
import iq.ixnolio.smartschools.databinding.TeMainFragmentNewBinding
import iq.ixnolio.smartschools.model.MenuItem
import iq.ixnolio.smartschools.student.extra.FinishTeacherInfoFetch
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks
import iq.ixnolio.smartschools.utils.AccountUtils
import iq.ixnolio.smartschools.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The teacher's home screen: the teacher's name and picture, and the sections of the menu. A pull
 * asks the activity to sync the teacher data again.
 */
@AndroidEntryPoint
class MainFragment : Fragment() {

    private lateinit var baseViewModel: BaseViewModel
    private var mainCallbacks: MainCallbacks? = null
    private var binding: TeMainFragmentNewBinding? = null

    companion object {
        @JvmStatic
        fun newInstance(tpyId: Long) = MainFragment().apply {
            // The id goes into the arguments bundle, which the framework restores when it
            // recreates the fragment.
            arguments = Bundle().apply { putLong("tpyId", tpyId) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TeMainFragmentNewBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this fragment reads the same session and menu that the
        // activity filled. It must be set before refreshViews runs, because refreshViews reads it.
        baseViewModel = ViewModelProvider(requireActivity()).get(BaseViewModel::class.java)
        val binding = binding ?: return
        // The menu is laid out three tiles per row.
        binding.teMainMenu.layoutManager = GridLayoutManager(context, 3)
        // A pull starts the spinner, and it stays on until finishRequest runs on the next
        // FinishTeacherInfoFetch.
        binding.root.setOnRefreshListener {
            (activity as? MainActivity)?.refresh()
        }
        refreshViews()
        // Registration comes after the first draw, so a stored sticky event draws a second time
        // with the fetched data.
        EventBus.getDefault().register(this)
    }

    /**
     * True once the view is there to be rebuilt.
     */
    fun isViewRefreshed(): Boolean = binding != null

    /**
     * Fills the header and the sections from the session and the loaded menu.
     */
    fun refreshViews() {
        val binding = binding ?: return
        // A missing person or tpy leaves the name empty and passes a null image URL on as is.
        binding.username.text = baseViewModel.session.person?.name
        val imageUrl = baseViewModel.session.tpy?.imageUrl
        GlideUtils.loadImage(context, AccountUtils.getThumbImageUrlFromFullUrl(imageUrl), binding.profileImage)
        // A menu that has not loaded yet gives an empty grid rather than a failure.
        val items = baseViewModel.menuItems ?: listOf()
        // A new adapter on each call replaces the old one, so the grid always shows the current
        // menu list.
        val adapter = MenuAdapter(requireContext(), items)
        // The position is checked against the adapter's count before getItem, so an index outside
        // the list is ignored.
        adapter.setOnItemClickListener { position ->
            if (position in 0 until adapter.count) mainCallbacks?.onNavMenuItemClick(adapter.getItem(position))
        }
        binding.teMainMenu.adapter = adapter
    }

    /**
     * Ends the pull-to-refresh and the loading bar.
     */
    fun finishRequest() {
        val binding = binding ?: return
        // Clears the root layout's pull-to-refresh indicator.
        binding.root.isRefreshing = false
        binding.loading.visibility = View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onInfoFetched(event: FinishTeacherInfoFetch) {
        finishRequest()
        refreshViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time, rather than at the first menu tap, when the host lacks
        // MainCallbacks.
        if (context !is MainCallbacks)
            throw RuntimeException(context.javaClass.name + " must implement " + MainCallbacks::class.java.name)
        mainCallbacks = context
    }

    override fun onDestroyView() {
        // This pairs with the register call in onViewCreated. A recreated view can then register
        // again without EventBus rejecting a second registration.
        EventBus.getDefault().unregister(this)
        // With the binding gone, refreshViews and finishRequest do nothing until the next view is
        // created.
        binding = null
        super.onDestroyView()
    }

    class MenuAdapter(context: Context, items: List<MenuItem>) : RecyclerArrayAdapter<MenuItem>(context, items) {
        /**
         * Each tile is inflated from st_list_main_footer, without being attached to the parent.
         */
        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MenuItem> =
            Holder(LayoutInflater.from(context).inflate(R.layout.st_list_main_footer, parent, false))

        class Holder(itemView: View) : BaseViewHolder<MenuItem>(itemView) {
            private val imageView: ImageView = itemView.findViewById(R.id.imageView)
            private val textView: AppCompatTextView = itemView.findViewById(R.id.textView)
            override fun setData(data: MenuItem) {
                // data.icon is used as a drawable resource id.
                imageView.setImageResource(data.icon)
                textView.text = data.name
            }
        }
    }
}
