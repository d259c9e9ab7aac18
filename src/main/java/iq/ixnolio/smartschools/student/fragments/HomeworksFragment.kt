/*
 * Shows a student's active homeworks and their courses as two lists inside a swipe-to-refresh
 * layout. onCreateView builds both lists and adapters. onViewCreated binds the empty and error
 * views, sends item clicks to the host's StudentMainCallbacks, observes the view model's
 * activeHwResponse and then starts a load. refresh observes the LiveData returned by
 * viewModel.load and sets the spinner, section labels, empty view and error view for each request
 * state. onAttach requires the host activity to implement both callback interfaces, and reInit
 * takes the app bar title from the activity-scoped menu items.
 */
package iq.ixnolio.smartschools.student.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.LinearLayoutManager
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.extra.Texts
import iq.ixnolio.smartschools.model.MenuItem
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import iq.ixnolio.smartschools.student.interfaces.StudentMainCallbacks
import iq.ixnolio.smartschools.student.model.HwCourse
import iq.ixnolio.smartschools.student.utils.adapters.HwListAdapter
import iq.ixnolio.smartschools.student.viewModel.HomeworksViewModel
import iq.ixnolio.smartschools.viewmodel.BaseViewModel

@AndroidEntryPoint
class HomeworksFragment : Hilt_HomeworksFragment(), ReInitable {

	private val viewModel: HomeworksViewModel by viewModels()
	/**
	 * Scoped to the activity, so its sparseMenuItems are shared with anything else that uses the
	 * same activity as owner.
	 */
	private val baseViewModel: BaseViewModel by viewModels({ requireActivity() })


	private lateinit var refreshLayout: SwipeRefreshLayout
	private lateinit var activeLabel: AppCompatTextView
	private lateinit var coursesLabel: AppCompatTextView
	private lateinit var coursesList: RecyclerView
	private lateinit var homeworkList: RecyclerView

	private lateinit var coursesAdapter : CoursesAdapter
	private lateinit var homeworksAdapter  : HwListAdapter

	private lateinit var emptyView: View
	private lateinit var errorView: View
	private lateinit var btnRetry: Button
	private lateinit var lottieAnimationView: LottieAnimationView
	private lateinit var errorMessage: AppCompatTextView
	

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {

		val root = layoutInflater.inflate(R.layout.st_fragment_homeworks, container, false)
		refreshLayout = root.findViewById(R.id.swipeRefreshLayout)
		activeLabel = root.findViewById(R.id.activeLabel)
		coursesLabel = root.findViewById(R.id.coursesLabel)
		coursesList = root.findViewById(R.id.coursesList)
		homeworkList = root.findViewById(R.id.list)
		// Each `?: return root` hands back the bare inflated view when no context is attached,
		// skipping the rest of setup, including the refresh listener.
		coursesList.layoutManager = LinearLayoutManager(context ?: return root)
		homeworkList.layoutManager = LinearLayoutManager(context ?: return root)
		homeworksAdapter = HwListAdapter(context ?: return root, true)
		coursesAdapter = CoursesAdapter(context ?: return root)
		coursesList.adapter = coursesAdapter
		homeworkList.adapter = homeworksAdapter
		ViewCompat.setNestedScrollingEnabled(homeworkList, false)
		ViewCompat.setNestedScrollingEnabled(coursesList, false)

		// A swipe calls refresh, which starts a new load and a new observation.
		refreshLayout.setOnRefreshListener(this::refresh)
		return root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// These views are bound here, not in onCreateView, so refresh must not run before
		// onViewCreated, because every branch of refresh touches them.
		emptyView = view.findViewById(R.id.emptyView)
		errorView = view.findViewById(R.id.errorView)
		btnRetry = view.findViewById(R.id.retry)
		lottieAnimationView = view.findViewById(R.id.empty_icon)
		errorMessage = view.findViewById(R.id.error_message)

		// Positions outside 0 until count, such as -1, are ignored. No callback is made while
		// callbacks is null.
		coursesAdapter.setOnItemClickListener { pos -> if (pos >= 0 && pos < coursesAdapter.count) callbacks?.onHomeworkCourseClicked(coursesAdapter.getItem(pos)) }
		homeworksAdapter.setOnItemClickListener { pos -> if (pos >= 0 && pos < homeworksAdapter.count) callbacks?.onHomeworkClicked(homeworksAdapter.getItem(pos)) }

		// This observer clears the spinner and replaces both lists whatever the data. The SUCCESS
		// branch of refresh submits nothing, so after a successful load the lists change only
		// through this observer.
		viewModel.activeHwResponse.observe(viewLifecycleOwner) { response ->
			refreshLayout.isRefreshing = false
			coursesAdapter.submitList(response.courses)
			homeworksAdapter.submitList(response.items)
		}
		load()
	}

	/**
	 * Runs refresh only while a context is attached and the fragment is not detached.
	 */
	fun load() {
		if (context != null && !isDetached) {
			refresh()
		}
	}

	fun refresh() {

		// Each call attaches a new observer to what viewModel.load returns, tied to
		// viewLifecycleOwner, which is only available while the fragment has a view.
		viewModel.load().observe(viewLifecycleOwner) { response ->

			when (response.state) {
				RequestState.SUCCESS -> {
					refreshLayout.isRefreshing = false
					errorView.visibility = View.GONE
					// Only a non-null body with statusCode 1 updates labels. Any other result
					// shows a toast with the server message, or Texts.RESPONSE_FAILED when there
					// is none.
					if (response.data != null && response.data?.status?.statusCode == 1) {
						// A null list counts as non-empty here. For example, items = [] and
						// courses = null gives activeLabel GONE and coursesLabel VISIBLE, so the
						// empty view stays hidden.
						val items = if (response.data?.items?.isEmpty() == true) View.GONE else View.VISIBLE
						val courses = if (response.data?.courses?.isEmpty() == true) View.GONE else View.VISIBLE
						activeLabel.visibility = items
						coursesLabel.visibility = courses
						if (items == View.GONE && courses == View.GONE ) {
							emptyView.visibility = View.VISIBLE
							// Caps the empty-state animation at frame 35 before playing it.
							lottieAnimationView.setMaxFrame(35);
							lottieAnimationView.playAnimation();
						} else emptyView.visibility = View.GONE
					}
					else activity?.let { Toasts.error(it, response.data?.status?.message ?: Texts.RESPONSE_FAILED) }
				}
				// A loading response may already carry data. That data is shown while the spinner
				// runs, and items are submitted only when non-null.
				RequestState.LOADING -> {
					refreshLayout.isRefreshing = true
					if (response.data?.items != null) homeworksAdapter.submitList(response.data?.items)
					activeLabel.visibility = if (response.data?.items?.isEmpty() == true) View.GONE else View.VISIBLE
					response.data?.courses?.let { coursesAdapter.submitList(it) }
					coursesLabel.visibility = if (response.data?.courses?.isEmpty() == true) View.GONE else View.VISIBLE
				}
				// Keeps any data carried with the error on screen below the error message.
				RequestState.ERROR -> {
					refreshLayout.isRefreshing = false
					errorView.visibility = View.VISIBLE
					errorMessage.text = response.message
					// Setting the listener replaces the previous one, so repeated errors leave a
					// single retry action.
					btnRetry.setOnClickListener { refresh() }
					if (response.data?.items != null) homeworksAdapter.submitList(response.data?.items)
					activeLabel.visibility = if (response.data?.items?.isEmpty() == true) View.GONE else View.VISIBLE
					response.data?.courses?.let { coursesAdapter.submitList(it) }
					coursesLabel.visibility = if (response.data?.courses?.isEmpty() == true) View.GONE else View.VISIBLE
				}
				else -> {}
			}

		}

	}

	override fun reInit() {
		// mainCallbacks is only set in onAttach, so nothing happens before the fragment is
		// attached.
		if (context == null || mainCallbacks == null) return
		// The title and subtitle are left untouched when the menu has no HOMEWORKS entry.
		if (baseViewModel.sparseMenuItems[MenuItem.HOMEWORKS] != null) {
			mainCallbacks?.appBarManger?.setTitleText(baseViewModel.sparseMenuItems[MenuItem.HOMEWORKS]!!.name)
			mainCallbacks?.appBarManger?.hideSubTitle()
		}
	}

	private var callbacks: StudentMainCallbacks? = null
	private var mainCallbacks: MainCallbacks? = null
	/**
	 * Throws if the host lacks either interface. StudentMainCallbacks is checked first.
	 */
	override fun onAttach(context: Context) {
		super.onAttach(context)
		if (context is StudentMainCallbacks) callbacks = context
		else throw RuntimeException("${context::class.java.name} must implement ${StudentMainCallbacks::class.java.name}")
		if (context is MainCallbacks) mainCallbacks = context
		else throw RuntimeException("${context::class.java.name} must implement ${MainCallbacks::class.java.name}")
	}

	companion object {

		/**
		 * Creates the fragment with an empty arguments bundle.
		 */
		fun newInstance() = HomeworksFragment().apply {
			arguments = Bundle()
		}
	}


	/**
	 * Shows each course's name in a bold card. The fragment attaches the click handling.
	 */
	class CoursesAdapter(context: Context) :
		RecyclerArrayAdapter<HwCourse>(context)
	{

		val layoutInflater: LayoutInflater = LayoutInflater.from(context)

		class ViewHolder(itemView: View) : BaseViewHolder<HwCourse>(itemView) {
			val textView: AppCompatTextView = itemView.findViewById(R.id.text)
			// Calls the base setData first, then shows courseName.
			override fun setData(data: HwCourse) {
				super.setData(data)
				textView.text = data.courseName
			}
		}

		override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<HwCourse> {
			val view = layoutInflater.inflate(R.layout.st_list_text1_bold_card, parent, false)
			return ViewHolder(view)
		}
	}
}
