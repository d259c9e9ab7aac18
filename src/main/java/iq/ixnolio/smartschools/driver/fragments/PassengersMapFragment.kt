/*
 * Shows a driver's trip on a Google map: passengers from the activity-scoped MainViewModel are
 * grouped into colored markers, and two bottom sheets list them. Once the map is ready, markers
 * start blue and those whose ids are in TripViewModel.arrivedPersons turn green. Each new driver
 * position then recolors the other markers red or blue by distance; it comes from the tracking
 * LiveData when a device id exists, or from the phone's own location otherwise. List callbacks
 * from PassengersRecyclerAdapter send near and arrive actions through TripViewModel, and arrivals
 * also turn markers green and are stored in shared preferences. The end-trip button asks for
 * confirmation, clears that stored set and, on success, hands control to the host's
 * DriverCallbacks.
 */
package iq.ixnolio.smartschools.driver.fragments

import android.Manifest
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

import dagger.hilt.android.AndroidEntryPoint

import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.Dialogs
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.driver.PassengersRecyclerAdapter
import iq.ixnolio.smartschools.driver.interfaces.DriverCallbacks
import iq.ixnolio.smartschools.driver.model.Passenger
import iq.ixnolio.smartschools.driver.utils.Utils
import iq.ixnolio.smartschools.driver.viewModel.MainViewModel
import iq.ixnolio.smartschools.driver.viewModel.TripViewModel
import iq.ixnolio.smartschools.extra.Constants
import iq.ixnolio.smartschools.response.MyDriverLocationResponse
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.staff.utils.StaffCallbacks
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import iq.ixnolio.smartschools.viewmodel.BaseViewModel
import iq.ixnolio.smartschools.viewmodel.TrackingViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PassengersMapFragment : Hilt_PassengersMapFragment(), ReInitable, PassengersRecyclerAdapter.PassengersListener {

    /**
     * Ties one map marker to the passengers sharing its position and to its current color, one of
     * "blue", "red" or "green". markNearPassengers and onDriverArrive change type and icon
     * together so the two stay in step.
     */
    data class PassengersMarker(
        var marker: Marker, var passengers: List<Passenger>,
        var type: String
    )

    private lateinit var googleMap: GoogleMap
    /**
     * Filled only in the map-ready callback, so before the map loads it is empty and
     * markNearPassengers and onDriverArrive change nothing on the map.
     */
    private val markers: MutableSet<PassengersMarker> = mutableSetOf()

    /**
     * Runs when getMapAsync delivers the map; every step below needs googleMap, which is why
     * marker setup and location wiring live here rather than in onViewCreated.
     */
    private val callback = OnMapReadyCallback { gmap ->
        googleMap = gmap
        // Finds the tapped marker's passengers by comparing the marker position with each person's
        // coordinates as "lat,lng" text, so only persons with exactly the same doubles are listed.
        // The listener reads views that onViewCreated assigns after getMapAsync, and taps only
        // arrive after that method returns.
        googleMap.setOnMarkerClickListener { marker ->
            val passengers = mainViewModel.info.persons.filter {
                "${marker.position.latitude},${marker.position.longitude}" == "${
                    it.latitude
                },${it.longitude}"
            }
            // Replaces the field with a new adapter for the tapped group; the full list in
            // passengerlist keeps the adapter it was given first.
            listViewAdapter = PassengersRecyclerAdapter(passengers, requireActivity(), this)
            passengerlist1.adapter = listViewAdapter
            endTrip.hide()
            // Brings the end-trip button back once the passenger sheet is collapsed again, since
            // it was hidden just above.
            passengerBottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED)
                        endTrip.show()
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            })
            passengerBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            progressBar1.visibility = View.GONE
            // Returning false keeps the map's default marker behavior, so the title with the
            // joined names also opens.
            return@setOnMarkerClickListener false
        }
        // One marker per latitude, shared by all passengers living there
        mainViewModel.info.persons.filter { it.latitude != 0.0 && it.longitude != 0.0 }
            .groupBy { it.latitude }
            .forEach { (_, passengers) ->
                val options = MarkerOptions().position(
                    LatLng(
                        passengers[0].latitude,
                        passengers[0].longitude
                    )
                )
                    .title(passengers.map { it.fullName }
                        .joinToString(" - "))
                    .icon(BitmapDescriptorFactory.defaultMarker(240f))
                // The wrapper is stored as the marker's tag, so the marker points back at its
                // group and color.
                markers += PassengersMarker(googleMap.addMarker(options)!!, passengers, "blue").also {
                    it.marker.tag = it
                }
            }
        // Restores green for passengers already marked arrived. Ids are stored as strings and
        // converted with toInt, so each entry must be a numeric string.
        tripViewModel.arrivedPersons.forEach { passenger ->
            markers.filter {
                it.passengers.map { p -> p.id }.contains(passenger.toInt())
            }.forEach {
                it.type = "green"
                it.marker.setIcon(BitmapDescriptorFactory.defaultMarker(120f))
            }
        }
        tripViewModel.order = tripViewModel.arrivedPersons.size
        // Chooses the position source. With a device id, the bus location comes from
        // TrackingViewModel. Otherwise the phone's own location is used if fine location
        // permission is granted, and failing both a fixed starting view is set.
        if (baseViewModel.dpy!!.deviceId != null) {
            trackingViewModel.myBusLocation.observe(viewLifecycleOwner) { response ->
                if (response.status.statusCode == 1) {
                    val location = response.item as MyDriverLocationResponse
                    mainViewModel.latitude = location.lat
                    mainViewModel.longitude = location.lng
                    markNearPassengers(Location("").also {
                        it.latitude = location.lat
                        it.longitude = location.lng
                    })
                    // cameraMoved makes only the first valid position center the map at zoom 16.
                    // Later updates just recolor markers, so the driver can pan freely afterwards.
                    if (!cameraMoved) {
                        googleMap.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(location.lat, location.lng),
                                16f
                            )
                        )
                        cameraMoved = true
                    }
                }
            }
        } else if (Utils.checkPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            // Catches the SecurityException that enabling my-location or reading lastLocation can
            // raise without permission; it is ignored and the map keeps its default camera.
            try {
                googleMap.isMyLocationEnabled = true
                val lc = LocationServices.getFusedLocationProviderClient(requireActivity())
                lc.lastLocation.addOnCompleteListener(requireActivity()) { task ->
                    if (task.isSuccessful) {
                        val location = task.result
                        // lastLocation can yield null when no recent location exists; the camera
                        // then stays where it is.
                        if (location != null)
                            googleMap.moveCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    LatLng(
                                        location.latitude,
                                        location.longitude
                                    ), 16f
                                )
                            )
                    }
                }
            } catch (e: SecurityException) {
            }
            // Each location update starts a coroutine in the fragment's lifecycleScope that waits
            // 3 seconds before storing the position and recoloring. Those coroutines are cancelled
            // along with the fragment's lifecycle.
            googleMap.setOnMyLocationChangeListener { loc ->
                lifecycleScope.launch {
                    delay(3000)
                    val location = Location("").also {
                        it.latitude = loc.latitude
                        it.longitude = loc.longitude
                    }
                    // These coordinates are what setAction sends for end-trip, near and arrive.
                    // Until a first update arrives, they keep whatever MainViewModel already held.
                    mainViewModel.latitude = loc.latitude
                    mainViewModel.longitude = loc.longitude
                    markNearPassengers(location)
                }
            }
        } else {
            // Used with no device id and no permission; the map opens at zoom 12 over the first
            // passenger. With no passengers the camera stays where it is.
            val person = mainViewModel.info.persons.firstOrNull() ?: return@OnMapReadyCallback
            googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        person.latitude,
                        person.longitude
                    ), 12f
                )
            )
        }
    }

    /**
     * Activity-scoped, so info.persons and the last coordinates are shared with other fragments of
     * the same activity.
     */
    lateinit var mainViewModel: MainViewModel
    private var cameraMoved = false
    private lateinit var sheetBehavior: BottomSheetBehavior<*>
    /**
     * Controls the sheet with the tapped marker's passengers; sheetBehavior controls the sheet
     * with the full list.
     */
    private lateinit var passengerBottomSheetBehavior: BottomSheetBehavior<*>
    lateinit var progressBar: ProgressBar
    lateinit var progressBar1: ProgressBar
    lateinit var passengerlist: RecyclerView
    lateinit var passengerlist1: RecyclerView
    /**
     * Points at whichever adapter was set last: the full list from onViewCreated, or a tapped
     * group's list.
     */
    lateinit var listViewAdapter: PassengersRecyclerAdapter
    lateinit var trackingViewModel: TrackingViewModel
    lateinit var tripViewModel: TripViewModel
    lateinit var endTrip: ExtendedFloatingActionButton
    lateinit var callbacks: DriverCallbacks
    private var mainCallbacks: MainCallbacks? = null
    private lateinit var bottomSheetLayout: LinearLayout
    private lateinit var passengerBottomSheetLayout: LinearLayout
    lateinit var baseViewModel: BaseViewModel

    // Markers within 500 m turn red, the rest blue; arrived (green) ones are left as they are
    fun markNearPassengers(location: Location) {
        markers.forEach {
            // Zero coordinates are skipped, as at marker creation. passengers[0] stands for the
            // whole group because groupBy never yields an empty list.
            if (it.passengers[0].latitude == 0.0 || it.passengers[0].longitude == 0.0) return@forEach
            val loc = Location("").also { l ->
                l.latitude = it.passengers[0].latitude
                l.longitude = it.passengers[0].longitude
            }
            if (it.type != "green") {
                // distanceTo gives meters: a group 420 m away turns red and one at 650 m goes back
                // to blue, so markers switch color as the driver passes.
                if (location.distanceTo(loc) <= 500f) {
                    it.marker.setIcon(BitmapDescriptorFactory.defaultMarker(0f))
                    it.type = "red"
                } else {
                    it.marker.setIcon(BitmapDescriptorFactory.defaultMarker(240f))
                    it.type = "blue"
                }
            }
        }
    }

    /**
     * The host activity must implement both DriverCallbacks and MainCallbacks; otherwise attaching
     * throws a RuntimeException before any view is created.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DriverCallbacks) {
            callbacks = context as DriverCallbacks
        } else {
            throw RuntimeException(
                context.javaClass
                    .name + " must implement "
                        + StaffCallbacks::class.java.name
            )
        }
        if (context is MainCallbacks) {
            mainCallbacks = context as MainCallbacks
        } else {
            throw RuntimeException(
                context.javaClass
                    .name + " must implement "
                        + MainCallbacks::class.java.name
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_passengers_map, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Base and main view models come from the activity, while the tracking and trip ones are
        // scoped to this fragment and live only as long as it does.
        baseViewModel = ViewModelProvider(requireActivity())[BaseViewModel::class.java]
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        trackingViewModel = ViewModelProvider(this)[TrackingViewModel::class.java]
        tripViewModel = ViewModelProvider(this)[TripViewModel::class.java]
        // The map callback is registered before the views below are looked up. If the child map
        // fragment is missing, no markers or location tracking are set up.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(callback)
        endTrip = view.findViewById(R.id.endTrip)
        bottomSheetLayout = view.findViewById(R.id.bottom_sheet_layout)
        sheetBehavior = BottomSheetBehavior.from(bottomSheetLayout)
        passengerBottomSheetLayout = view.findViewById(R.id.show_passenger_bottom_sheet)
        passengerBottomSheetBehavior =
            BottomSheetBehavior.from<LinearLayout>(passengerBottomSheetLayout)
        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // The end-trip button shows only while the full-list sheet is collapsed, so it never sits
        // over the open list.
        sheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState != BottomSheetBehavior.STATE_COLLAPSED) endTrip.hide()
                if (newState == BottomSheetBehavior.STATE_COLLAPSED)
                    endTrip.show()
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

        })
        progressBar = view.findViewById(R.id.progressBar)
        progressBar1 = view.findViewById(R.id.progressBar1)
        passengerlist = view.findViewById(R.id.rv_passengers)
        passengerlist1 = view.findViewById(R.id.rv_passengers1)
        passengerlist.layoutManager = LinearLayoutManager(requireActivity())
        passengerlist1.layoutManager = LinearLayoutManager(requireActivity())
        progressBar.visibility = View.GONE
        val mylist = mainViewModel.info.persons
        // Starts with every passenger, including those with zero coordinates, which get no marker.
        listViewAdapter = PassengersRecyclerAdapter(mylist, requireActivity(), this)
        passengerlist.adapter = listViewAdapter
        endTrip.setOnClickListener {
            iq.ixnolio.smartschools.utils.Dialogs.confirm(
                requireActivity(),
                "تاكيد",
                "هل تريد انهاء الرحلة؟",
                object : Dialogs.ConfirmDialogListener {
                    override fun onYes() {
                        // The stored arrived set is cleared as soon as the driver confirms, before
                        // the server answers, so it is empty even if the request then fails.
                        tripViewModel.sharedPreferences.edit()
                            .putStringSet(Constants.SHARED_PREF_PASSENGERS, setOf()).apply()
                        // Disabled to block repeated taps while the request runs; it is re-enabled
                        // after each emitted result.
                        endTrip.isEnabled = false
                        // Sends action 2 with the last stored coordinates and a person id of 0.
                        tripViewModel.setAction(
                            mainViewModel.longitude, mainViewModel.latitude, 2, 0
                        ).observe(viewLifecycleOwner) {
                            // statusCode 1 shows success and calls the host's endTrip, and
                            // statusCode 4 shows the server message. Any other status code shows
                            // nothing, while a non-success state shows its message.
                            if (it.state == RequestState.SUCCESS) {
                                if (it.data?.status?.statusCode == 1) {
                                    Toasts.success(
                                        requireActivity(),
                                        "تم إنهاء الرحلة بنجاح",
                                        true
                                    )
                                    callbacks.endTrip()
                                } else {
                                    if (it.data?.status?.statusCode == 4)
                                        Toasts.error(
                                            requireActivity(),
                                            it.message,
                                            true
                                        )
                                }
                            } else Toasts.error(
                                requireActivity(),
                                it.message,
                                true
                            )
                            endTrip.isEnabled = true
                        }
                    }

                    override fun onNo() {}

                }
            ).show()
        }
    }

    /**
     * Sets the app bar title only while attached, since mainCallbacks comes from the host
     * activity.
     */
    override fun reInit() {
        super.reInit()
        if (context != null) mainCallbacks?.appBarManger?.setTitleText("تفاصيل الرحلة")
    }

    /**
     * Sends action 4 for this person and shows a toast only on success. The marker turns green and
     * the id is stored right away, without waiting for the server.
     */
    override fun onDriverArrive(personId: Long) {
        tripViewModel.setAction(mainViewModel.longitude, mainViewModel.latitude, 4, personId)
            .observe(viewLifecycleOwner) {
                if (it.state == RequestState.SUCCESS) {
                    Toasts.info(
                        requireActivity(),
                        "تم ارسال الاشعار",
                        true
                    )
                }
            }
        // Every marker whose group contains the id turns green, and from then on
        // markNearPassengers leaves it alone.
        markers.forEach {
            if (it.passengers.map { p -> p.id }.contains(personId.toInt())) {
                it.type = "green"
                it.marker.setIcon(BitmapDescriptorFactory.defaultMarker(120f))
            }
        }
        // Storing the set lets the map-ready callback restore the green markers when the map is
        // built again.
        tripViewModel.arrivedPersons.add(personId.toString())
        tripViewModel.sharedPreferences.edit()
            .putStringSet(Constants.SHARED_PREF_PASSENGERS, tripViewModel.arrivedPersons).apply()
    }

    /**
     * Sends the same request as onDriverArrive but with action 3, and changes no marker or stored
     * set.
     */
    override fun onDriverNear(personId: Long) {
        tripViewModel.setAction(mainViewModel.longitude, mainViewModel.latitude, 3, personId)
            .observe(viewLifecycleOwner) {
                if (it.state == RequestState.SUCCESS) {
                    Toasts.info(
                        requireActivity(),
                        "تم ارسال الاشعار",
                        true
                    )
                }
            }
    }

    override fun onLocationClicked(latitude: Double, longitude: Double) {
        // Zero coordinates match the filter used for markers, so such a tap is ignored.
        if (latitude == 0.0 || longitude == 0.0) return
        // Collapsing the list sheet uncovers the map before the camera jumps to zoom 16.
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        googleMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    latitude,
                    longitude
                ),
                16f
            )
        )
    }

    companion object {
        /**
         * Stores scId, personId and personType in the arguments bundle under those exact key
         * names.
         */
        fun newInstance(scId: String, personId: Long, personType: Int): PassengersMapFragment {
            val fragment = PassengersMapFragment()
            val args = Bundle()
            args.putString("scId", scId)
            args.putLong("personId", personId)
            args.putInt("personType", personType)
            fragment.arguments = args
            return fragment
        }
    }
}
