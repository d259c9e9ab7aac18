/*
 * Shows the passengers of the current trip as a list and sends per-passenger notifications. The
 * list is built from MainViewModel's info.persons when the view is created. The adapter calls back
 * through PassengersListener, and onDriverNear and onDriverArrive then post an action through
 * TripViewModel with the driver's coordinates read from MainViewModel. Both view models are
 * activity-scoped, so this fragment reads the info and location that other parts of the same
 * activity have stored. reInit sets the app bar title through MainCallbacks.
 */
package iq.ixnolio.smartschools.driver.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton

import dagger.hilt.android.AndroidEntryPoint

import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.driver.PassengersRecyclerAdapter
import iq.ixnolio.smartschools.driver.interfaces.DriverCallbacks
import iq.ixnolio.smartschools.driver.viewModel.MainViewModel
import iq.ixnolio.smartschools.driver.viewModel.TripViewModel
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.staff.utils.StaffCallbacks
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks
import iq.ixnolio.smartschools.student.interfaces.ReInitable

@AndroidEntryPoint
class TripFragment : Hilt_TripFragment(), ReInitable, PassengersRecyclerAdapter.PassengersListener {

    /** المتغيرات **/
    lateinit var viewModel: MainViewModel
    lateinit var tripViewModel: TripViewModel
    private lateinit var callbacks: DriverCallbacks
    // listeners
    private var mainCallbacks: MainCallbacks? = null

    /** متغيرات الواجهة الرسومية **/
    lateinit var endTrip: FloatingActionButton
    lateinit var passengerlist: RecyclerView
    lateinit var progressBar: ProgressBar



    /** متغيرات الواجهة الرسومية **/
    private lateinit var listViewAdapter: PassengersRecyclerAdapter


    companion object {
        /**
         * Packs the school id, person id and person type into the fragment arguments under the
         * keys scId, personId and personType.
         */
        fun newInstance(scId: String, personId: Long, personType: Int) =
            TripFragment().apply {
                arguments = Bundle().apply {
                    putString("scId", scId)
                    putLong("personId", personId)
                    putInt("personType", personType)
                }
            }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun reInit() {
        super.reInit()
        // Requires both an attached context and the host callbacks; before onAttach the title is
        // not set.
        if(context!=null&&mainCallbacks!=null){
            mainCallbacks?.appBarManger
                ?.setTitleText("تفاصيل الرحلة")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is DriverCallbacks)
            throw RuntimeException(context.javaClass.name + " must implement " + StaffCallbacks::class.java.name)
        callbacks = context

        if (context !is MainCallbacks)
            throw RuntimeException(context.javaClass.name + " must implement " + MainCallbacks::class.java.name)
        mainCallbacks = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return layoutInflater.inflate(R.layout.dr_fragment_trip, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /** بدء تشغيل الكائنات **/
        viewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        tripViewModel = ViewModelProvider(requireActivity()).get(TripViewModel::class.java)

        /** عرض الواجهة الرسومية **/
        endTrip = view.findViewById(R.id.endTrip)
        progressBar = view.findViewById(R.id.progressBar)
        passengerlist = view.findViewById(R.id.passengers_recycler_view)
        // Lays out the passenger rows as a single vertical list.
        passengerlist.layoutManager = LinearLayoutManager(requireActivity())

        /** تفعيل مكونات الواجهة الرسومية **/
        // زر انهاء الرحلة
        endTrip.setOnClickListener {
        }

        /** ربط مكوناات الواجهة الرسومية **/
        progressBar.visibility = View.GONE

        // مكونات القائمة
        listViewAdapter = PassengersRecyclerAdapter(viewModel.info.persons, requireActivity(), this)
        passengerlist.adapter = listViewAdapter
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * implemented function
     */

    override fun onDriverArrive(personId: Long) {
        // Sends action code 4 with longitude before latitude, as setAction takes them. Observing
        // with viewLifecycleOwner removes the observer when the view is destroyed. Only a SUCCESS
        // state shows the toast, and every other state is ignored.
        tripViewModel.setAction(viewModel.longitude, viewModel.latitude, 4, personId).observe(viewLifecycleOwner, {response->
            if(response.state == RequestState.SUCCESS)
                Toasts.info(requireActivity(), "تم ارسال الاشعار",true)
        })
    }

    override fun onDriverNear(personId: Long) {
        // Same request as onDriverArrive, but with action code 3 for the same passenger id.
        tripViewModel.setAction(viewModel.longitude, viewModel.latitude, 3, personId).observe(viewLifecycleOwner, {response->
            if(response.state == RequestState.SUCCESS)
                Toasts.info(requireActivity(), "تم ارسال الاشعار",true)
        })
    }
    override fun onLocationClicked(latitude: Double, longitude: Double) {
    }


}
