/*
 * Shows lecture courses in a list fed by the courses LiveData of LecturesViewModel, and passes the
 * tapped Course to callbacks.onLectureCourseClicked. afterViewCreated must run first: it creates
 * the view model and the adapter, then calls load() to subscribe. reInit separately sets the app
 * bar title from the LECTURES menu item.
 */
package iq.ixnolio.smartschools.student.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.model.MenuItem
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import iq.ixnolio.smartschools.student.model.Course
import iq.ixnolio.smartschools.student.viewModel.LecturesViewModel

@AndroidEntryPoint
class LectureCoursesFragment : Hilt_LectureCoursesFragment<Course>(), ReInitable {

    lateinit var viewModel: LecturesViewModel

    private lateinit var adapter2: Adapter

    override fun afterViewCreated(view: View) {
        // Passing this as the owner scopes the view model to this fragment, not its activity.
        viewModel = ViewModelProvider(this).get(LecturesViewModel::class.java)
        viewModel.setCourseId(0)

        context?.let {
            adapter2 = Adapter(it)
            recyclerView.setAdapter(adapter2)
            adapter2.registerAdapterDataObserver(object :
                RecyclerView.AdapterDataObserver() {
                // A list submitted from the top, for example five items inserted at positionStart
                // 0, scrolls the list back to its first row.
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    if (positionStart == 0) {
                        recyclerView.layoutManager.scrollToPosition(0)
                    }
                }
            })
            adapter2.setOnItemClickListener { position ->
                callbacks.onLectureCourseClicked(adapter2.getItem(position))
            }
            // A plain View as the empty view leaves the area blank when there are no courses.
            recyclerView.setEmptyView(View(context))
            recyclerView.setRefreshListener(null)

            viewModel.setCourseId(0)
            load()
        }
    }

    /**
     * adapter2 is only assigned inside context?.let in afterViewCreated, so load must be called
     * after it.
     */
    override fun load() {
        if (context == null) return
        if (isDetached) return
        // Binding to viewLifecycleOwner stops updates when the fragment's view is destroyed. Each
        // emission also hides the refresh spinner.
        viewModel.courses.observe(viewLifecycleOwner, {
            recyclerView.setRefreshing(false)
            adapter2.submitList(it)
        })
    }

    /**
     * The title changes only when the fragment is attached, mainCallbacks is set and the menu item
     * exists.
     */
    override fun reInit() {
        if (context == null) return
        if (mainCallbacks == null) return
        // 18: menu item id whose name is used as the app bar title
        baseViewModel.sparseMenuItems.get(MenuItem.LECTURES)?.let {
            mainCallbacks.appBarManger.setTitleText(it.name)
            mainCallbacks.appBarManger.hideSubTitle()
        }
    }

    class Adapter(context: Context) : RecyclerArrayAdapter<Course>(context) {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        override fun OnCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<Course> =
            ViewHolder(layoutInflater.inflate(R.layout.st_list_lecture_subject, parent, false))

        class ViewHolder(view: View) : BaseViewHolder<Course>(view) {
            val textView: AppCompatTextView = view.findViewById(R.id.text)
            // Calling super keeps the base holder's data binding before the title is shown.
            override fun setData(data: Course) {
                super.setData(data)
                textView.text = data.title
            }
        }
    }


    companion object {
        fun newInstance(): LectureCoursesFragment {
            return LectureCoursesFragment()
        }
    }
}
