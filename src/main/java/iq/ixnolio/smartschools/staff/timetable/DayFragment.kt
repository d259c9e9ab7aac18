/*
 * Shows one day's timetable in a ListView, or an empty-state animation when that day has no
 * entries. onCreateView inflates the layout and caches its views. onViewCreated then reads the day
 * argument, asks the fragment-scoped view model to prepare that day's list and rebuilds the
 * adapter on each emission.
 */
package iq.ixnolio.smartschools.staff.timetable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView

import androidx.lifecycle.ViewModelProvider

import com.airbnb.lottie.LottieAnimationView

import dagger.hilt.android.AndroidEntryPoint

import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.staff.timetable.vm.TimeTableIViewModel

@AndroidEntryPoint
class DayFragment : Hilt_DayFragment() {
    var day = 0
    private lateinit var viewModel: TimeTableIViewModel
    var listViewAdapter: TimeTableAdapter? = null
    var listView: ListView? = null
    private lateinit var emptyView: View
    private lateinit var lottieAnimationView: LottieAnimationView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =inflater.inflate(R.layout.te_timetable_day_fragment, container, false)
        listView = view.findViewById<ListView>(R.id.timetable_listview)
        emptyView = view.findViewById(R.id.emptyView)
        lottieAnimationView = view.findViewById(R.id.empty_icon)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if no bundle was set; a missing "day" key yields 0.
        day = requireArguments().getInt("day")
        viewModel =ViewModelProvider(this).get(TimeTableIViewModel::class.java)
        viewModel!!.initTimeTableList(day)
        viewModel!!.timeTableList.observe(viewLifecycleOwner){ timeTableItems->
            if (timeTableItems.isEmpty()) {
                emptyView.visibility = View.VISIBLE
                // Playback stops at frame 35 instead of running the whole animation.
                lottieAnimationView.setMaxFrame(35)
                lottieAnimationView.playAnimation()
            } else {
                // A new adapter is built for every non-empty emission rather than updating the old
                // one.
                listViewAdapter =TimeTableAdapter(timeTableItems, context)
                listView?.adapter = listViewAdapter
            }
        }
    }
}
