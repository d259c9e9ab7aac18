/*
 * Shows a live map that tracks a bus against the user's own position. Once the map loads, the
 * camera is placed using stored coordinates, the device's last location or a fixed fallback point.
 * The code then observes bus locations from TrackingViewModel: the first fix adds the bus marker,
 * and later fixes glide it along a great-circle path over REFRESH_DURATION. The shared flag
 * movedEnabled decides whether the camera follows the bus; gestures and the my-location button
 * clear it, and the bus button sets it again. A failed status shows an error and leaves the
 * screen.
 */
package iq.ixnolio.smartschools.tracking

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.Task
import com.google.android.material.floatingactionbutton.FloatingActionButton

import dagger.hilt.android.AndroidEntryPoint

import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.driver.utils.Utils
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import iq.ixnolio.smartschools.viewmodel.BaseViewModel
import iq.ixnolio.smartschools.viewmodel.TrackingViewModel

import kotlinx.coroutines.delay
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

@AndroidEntryPoint
class TrackingMapFragment : Hilt_TrackingMapFragment(), ReInitable {

    /**
     * Stays null until the first successful bus update, and that null check decides between adding
     * the marker and animating it.
     */
    private var busMarker:Marker? = null
    /**
     * Set only when the person has stored coordinates, so the my-location button does nothing
     * otherwise.
     */
    private var myMarker:Marker? = null

    private lateinit var myLocation:FloatingActionButton
    private lateinit var busLocation:FloatingActionButton
    private lateinit var googleMap:GoogleMap
    /**
     * Starts true so the first bus fix centres the camera, and stays true until the user pans or
     * asks for their own location.
     */
    private var movedEnabled = true
    lateinit var viewModel: TrackingViewModel
    /**
     * Taken from the activity scope, so person data is shared with the host rather than owned by
     * this fragment.
     */
    lateinit var baseViewModel: BaseViewModel
    /**
     * Assigned in onAttach and used by reInit to set the app bar title.
     */
    private var mainCallbacks: MainCallbacks? = null
    companion object {
        /**
         * Milliseconds used both for the marker glide and for the matching camera animation, so
         * the two arrive together.
         */
        const val REFRESH_DURATION = 2000L
        /**
         * The arguments bundle is empty; the fragment reads everything it needs from its view
         * models.
         */
        fun newInstance(): TrackingMapFragment {
            val args = Bundle()
            val fragment = TrackingMapFragment()

            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Any host activity that does not implement MainCallbacks makes attachment fail at once
        // with a RuntimeException.
        if (context !is MainCallbacks) {
            throw RuntimeException(
                context.javaClass.name + " must implement " + MainCallbacks::class.java.name
            )
        }
        mainCallbacks = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(iq.ixnolio.smartschools.R.layout.fragment_tracking_map, container, false)
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so a new instance of the fragment gets a fresh tracking view
        // model.
        viewModel = ViewModelProvider(this).get(TrackingViewModel::class.java)
        baseViewModel =
            ViewModelProvider(requireActivity()).get(iq.ixnolio.smartschools.viewmodel.BaseViewModel::class.java)

        myLocation = view.findViewById(iq.ixnolio.smartschools.R.id.myLocation)
        busLocation = view.findViewById(iq.ixnolio.smartschools.R.id.busLocation)

        // Clearing the flag first means later bus updates will not pull the camera back. The move
        // keeps the current zoom and lasts 500 ms.
        myLocation.setOnClickListener {
            movedEnabled = false
            if(myMarker != null) {
                googleMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        myMarker!!.position,
                        googleMap.cameraPosition.zoom
                    ), 500, null
                )
            }
        }

        with(busLocation){
            // Hidden until a bus fix arrives, so the button cannot reach googleMap before the map
            // callback has assigned it.
            visibility = View.GONE

            setOnClickListener {
                // Turns following back on, so every later update recentres on the bus.
                movedEnabled = true
                if(busMarker != null){
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(busMarker!!.position,googleMap.cameraPosition.zoom),500,null)
                }
            }
        }

        // The screen stays awake while this view is shown.
        view.keepScreenOn = true

        // All map work happens inside this async callback because googleMap is lateinit and only
        // assigned here; both buttons touch it only after a marker exists.
        val mapFragment: SupportMapFragment?  = childFragmentManager.findFragmentById(iq.ixnolio.smartschools.R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync {it->
            googleMap = it
            // Returning false keeps the default marker-click behaviour instead of consuming the
            // event.
            googleMap.setOnMarkerClickListener {false}
            // Stop following the bus once the user moves the map by gesture
            googleMap.setOnCameraMoveStartedListener { id -> if(id == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE){
                    movedEnabled = false
                }
            }
            /**
             * initialize mapFragment
             */
            if(baseViewModel.person!!.lat != null && baseViewModel.person!!.lng!= null){
                // Runs only when both stored coordinates are present; the marker is placed there
                // and the camera animates to it at zoom 15.
                myMarker = googleMap.addMarker(
                    MarkerOptions().title("\u0645\u0648\u0642\u0639\u0643")
                        .draggable(false)
                        .position(
                            LatLng(
                                baseViewModel.person!!.lat!!.toDouble(),
                                baseViewModel.person!!.lng!!.toDouble()
                            )
                        )
                )


                googleMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        myMarker?.position,
                        15f
                    )
                )
            }else {
                // Without stored coordinates, granted permission leads to the last known device
                // location at zoom 15. A null location falls back to the fixed point at zoom 8,
                // and a failed task leaves the camera where it is.
                if (Utils.checkPermission(
                        requireActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    try {
                        LocationServices.getFusedLocationProviderClient(requireActivity()).lastLocation
                            .addOnCompleteListener(requireActivity()) { task: Task<Location> ->
                                if (task.isSuccessful) {
                                    val location = task.result
                                    if (location != null) {
                                        googleMap.moveCamera(
                                            CameraUpdateFactory.newLatLngZoom(
                                                LatLng(location.latitude, location.longitude),
                                                15f
                                            )
                                        )
                                    } else {
                                        // Same fixed point and zoom as the branch where permission
                                        // is missing.
                                        googleMap.moveCamera(
                                            CameraUpdateFactory.newLatLngZoom(
                                                LatLng(33.280836, 44.365154),
                                                8f
                                            )
                                        )
                                    }
                                }
                            }
                    } catch (ignored: SecurityException) {
                    }
                } else {
                    googleMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(33.280836, 44.365154),
                            8f
                        )
                    )
                }
            }

            // Tied to viewLifecycleOwner so updates stop when the view is destroyed, and
            // registered only after the map is ready.
            viewModel.myBusLocation.observe(viewLifecycleOwner){ it->

                if(it.status.statusCode == 1){

                    // First successful fix: the marker is created and the camera centres on it,
                    // unless the user has already moved away.
                    if(busMarker == null){
                        // The bus drawable is drawn into a 120×120 px bitmap for the marker icon.
                        busMarker = googleMap.addMarker(
                            MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(
                                ContextCompat.getDrawable(requireContext(),R.drawable.ic_marker_bus)!!.toBitmap(120,120)))
                                .title("\u0645\u0648\u0642\u0639 \u0627\u0644\u0633\u0627\u0626\u0642")
                                .draggable(false)
                                .position(LatLng(it.item!!.lat,it.item!!.lng))
                        )
                        with(busLocation){
                            visibility = View.VISIBLE
                        }

                        if(movedEnabled){

                            googleMap.animateCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    LatLng(it.item!!.lat,it.item!!.lng),
                                    15f
                                )
                            )
                        }
                    }else{
                        // Location objects with an empty provider serve only to measure the gap
                        // between the reported point and the marker's current point.
                        val startLocation = Location("")
                        startLocation.longitude = it.item!!.lng
                        startLocation.latitude = it.item!!.lat

                        val endLocation = Location("")
                        endLocation.longitude = busMarker!!.position.longitude
                        endLocation.latitude = busMarker!!.position.latitude

                        // Jitter is ignored after rounding: a gap of 1.4 m rounds to 1 and is
                        // skipped, while 1.6 m rounds to 2 and animates.
                        if(startLocation.distanceTo(endLocation).roundToInt()>1) {
                            // The glide starts from wherever the marker currently sits, which may
                            // be partway through an earlier glide.
                            animateMarkerToGB(
                                busMarker!!,
                                LatLng(it.item!!.lat, it.item!!.lng),
                                LatLngInterpolator.Spherical()
                            )

                            if(movedEnabled) {
                                googleMap.cameraPosition
                                // Uses REFRESH_DURATION so the camera pans in step with the marker
                                // glide, keeping the user's current zoom.
                                googleMap.animateCamera(
                                    CameraUpdateFactory.newLatLngZoom(
                                        LatLng(it.item!!.lat, it.item!!.lng),
                                        googleMap.cameraPosition.zoom
                                    ),
                                    REFRESH_DURATION.toInt(),
                                    null
                                )
                            }
                        }
                    }

                    // Shown again on every successful update, covering both the add path and the
                    // animate path.
                    with(busLocation){
                        visibility = View.VISIBLE
                    }
                }else{
                    // Any status code other than 1 shows the message and pops the activity's back
                    // stack, leaving the map.
                    Toasts.error(activity,it.status.message)
                    activity?.supportFragmentManager?.popBackStack()
                }
            }
        }


    }
    /**
     * Maps a fraction to a point between from and to; 0 should give from and 1 should give to.
     */
    interface LatLngInterpolator {
        fun interpolate(fraction: Float, from: LatLng, to: LatLng): LatLng
        /**
         * Follows the great-circle arc, so long jumps curve the way they would on a globe rather
         * than cutting straight across the flat map.
         */
        class Spherical : LatLngInterpolator {
            override fun interpolate(fraction: Float, from: LatLng, to: LatLng): LatLng {
                // The trigonometry below works in radians; results are converted back to degrees
                // at the end.
                val fromLat = Math.toRadians(from.latitude)
                val fromLng = Math.toRadians(from.longitude)
                val toLat = Math.toRadians(to.latitude)
                val toLng = Math.toRadians(to.longitude)
                val cosFromLat = cos(fromLat)
                val cosToLat = cos(toLat)
                // Computes Spherical interpolation coefficients.
                val angle = computeAngleBetween(fromLat, fromLng, toLat, toLng)
                val sinAngle = sin(angle)
                // When the two points nearly coincide, or are nearly opposite, sinAngle is close
                // to zero and the divisions below would blow up, so a plain linear blend of
                // latitude and longitude is used instead.
                if (sinAngle < 1E-6) {
                    return LatLng(
                        from.latitude + fraction * (to.latitude - from.latitude),
                        from.longitude + fraction * (to.longitude - from.longitude)
                    )
                }
                // Slerp weights. At fraction 0, a = 1 and b = 0, giving from; at fraction 1, a = 0
                // and b = 1, giving to. At 0.5 both equal sin(angle/2)/sin(angle).
                val a = sin((1 - fraction) * angle) / sinAngle
                val b = sin(fraction * angle) / sinAngle
                // Converts from polar to vector and interpolate.
                val x = a * cosFromLat * cos(fromLng) + b * cosToLat * cos(toLng)
                val y = a * cosFromLat * sin(fromLng) + b * cosToLat * sin(toLng)
                val z = a * sin(fromLat) + b * sin(toLat)
                // Converts interpolated vector back to polar.
                val lat = atan2(z, sqrt(x * x + y * y))
                val lng = atan2(y, x)
                return LatLng(Math.toDegrees(lat), Math.toDegrees(lng))
            }

            /**
             * Returns the central angle in radians between two points whose coordinates are
             * already in radians.
             */
            private fun computeAngleBetween(
                fromLat: Double,
                fromLng: Double,
                toLat: Double,
                toLng: Double
            ): Double { // Haversine's formula
                // Example: two points on the equator 1° apart give dLat = 0 and dLng ≈ 0.01745.
                // The result is 2·asin(sin(0.008727)) ≈ 0.01745 rad, which equals the longitude
                // gap, as expected.
                val dLat = fromLat - toLat
                val dLng = fromLng - toLng
                return 2 * asin(
                    sqrt(
                        sin(dLat / 2).pow(2.0) +
                                cos(fromLat) * cos(toLat) * sin(dLng / 2).pow(2.0)
                    )
                )
            }
        }
    }
    /**
     * Moves the marker in steps inside a lifecycle coroutine, so it runs only while the fragment
     * is resumed.
     */
    private fun animateMarkerToGB(
        marker: Marker,
        finalPosition: LatLng,
        latLngInterpolator: LatLngInterpolator
    ) {
        // Captured once, so every frame interpolates from the same origin.
        val startPosition: LatLng = marker.position
        // Uptime is used for elapsed time. If the coroutine is suspended while paused, it resumes
        // at a later fraction instead of replaying the missed frames.
        val startTime = SystemClock.uptimeMillis()
        val interpolator: Interpolator = LinearInterpolator()
        lifecycleScope.launchWhenResumed {
            var elapsed: Long
            var t:Float
            var v:Float
            // Roughly one frame every 16 ms, or about 125 frames over the 2000 ms duration.
            do {
                // Calculate progress using interpolator
                elapsed = SystemClock.uptimeMillis() - startTime
                // Clamped progress: 500 ms elapsed gives 0.25, and 2100 ms gives 1, so the last
                // frame lands exactly on finalPosition and ends the loop.
                t = (elapsed / REFRESH_DURATION.toFloat()).coerceAtMost(1f)
                v = interpolator.getInterpolation(t)
                val lng = latLngInterpolator.interpolate(
                    v,
                    startPosition,
                    finalPosition
                )

                // Each frame sets the marker position directly; the map redraws it there.
                marker.position = lng
                // Repeat till progress is complete.
                delay(16)
            } while (t < 1)
        }

    }

    /**
     * Runs only while attached to a context, then sets the app bar title through the host's
     * callbacks.
     */
    override fun reInit() {
        super.reInit()
        if (context != null) {
            if (mainCallbacks != null) {
                mainCallbacks?.appBarManger?.setTitleText("\u062a\u062a\u0628\u0639 \u0633\u064a\u0627\u0631\u0629 \u0627\u0644\u062e\u0637")
            }
        }
    }
}
