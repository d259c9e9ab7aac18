/*
 * Shows a dialog with a map on which the user picks one point, either by tapping or from the
 * device's last known location, and passes its coordinates to the host through
 * ChangeLocationDialogCallbacks.confirm. onViewCreated binds the views and asks the child
 * SupportMapFragment for the map. onMapReady then centres the camera, obtains the location
 * permission through Dexter or starts the location lookup directly, and installs the tap handler
 * that creates or moves the marker. After confirm, the host drives the save button's busy state
 * with progress.
 */
package iq.ixnolio.smartschools.student.ui

import android.app.Activity
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.driver.utils.Utils

/**
 * Dialog that lets the user pick a location on a map and confirm it.
 */
@AndroidEntryPoint
class ShowMapDialog(private val changeLocationDialogCallbacks: ChangeLocationDialogCallbacks? = null) : Hilt_ShowMapDialog(),
    OnMapReadyCallback {

    private var mMap: GoogleMap? = null
    /**
     * The single selected marker whose position confirm sends. It is null until a tap or the first
     * location fix creates it; the red location marker added later is not stored here.
     */
    private var marker: Marker? = null
    /**
     * These three views are set in onViewCreated, so calling progress before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var submit: Button
    private lateinit var progressBarSaveLocation: ProgressBar
    private lateinit var locationLoadingContainer: LinearLayout

    override fun onStart() {
        super.onStart()
        // Stretches the window to full width while its height follows the content. This runs in
        // onStart because the dialog's window exists only once the dialog is shown.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.st_dialog_map, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt by the system (e.g. after a rotation) the dialog has no host to send the
        // location to, so it closes; the host's map button opens a new one.
        if (changeLocationDialogCallbacks == null) dismiss()
        // The map loads asynchronously, and onMapReady runs later with this dialog as the
        // callback. If no fragment is found under R.id.map, the cast yields null and no map
        // callback ever arrives.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
        locationLoadingContainer = view.findViewById(R.id.location_loading_container)
        submit = view.findViewById(R.id.btn_save_location)
        progressBarSaveLocation = view.findViewById(R.id.progress_bar_save_location)
        submit.setOnClickListener {
            // Confirms only once a point exists. The 0.0 fallbacks apply only if the marker had no
            // position.
            if (marker != null) {
                changeLocationDialogCallbacks?.confirm(
                    marker?.position?.latitude ?: 0.0,
                    marker?.position?.longitude ?: 0.0
                )
            } else {
                // With no point chosen, an error toast is shown instead and the host is not
                // called.
                Toasts.error(
                    activity,
                    "يرجى تحديد موقعك على الخارطة، عن طريق الظغط عليها.",
                    false
                )
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Starts from a fixed point at zoom 4, a wide view. It is replaced at zoom 16 if a last
        // location is found.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(33.418401, 44.146522), 4f))
        try {
            // When the check fails, Dexter asks for the permission and the lookup starts only from
            // onPermissionGranted. Otherwise the lookup starts at once.
            if (!Utils.checkPermission(requireActivity() as Activity, "android.permission.ACCESS_COARSE_LOCATION")
            ) {
                Dexter.withActivity(activity)
                    .withPermission("android.permission.ACCESS_FINE_LOCATION")
                    .withListener(object : PermissionListener {
                        override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                            startGetLocation(googleMap)
                        }

                        // On denial only a warning is shown. The camera stays at the starting
                        // view, and tap selection still works.
                        override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                            Toasts.warn(
                                activity,
                                "يجب السماح للتطبيق بالوصول الى الموقع الدقيق ليعمل بشكل صحيح.",
                                false
                            )
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permission: PermissionRequest,
                            token: PermissionToken,
                        ) {
                            Toasts.warn(
                                activity,
                                "يجب السماح للتطبيق بالوصول الى الموقع الدقيق ليعمل بشكل صحيح.",
                                false
                            )
                            // Continuing lets the system prompt appear after the warning; without
                            // it the request would stay pending.
                            token.continuePermissionRequest()
                        }
                    }).check()
            } else {
                startGetLocation(googleMap)
            }
            // The tap handler is installed whatever the permission outcome, so manual selection
            // works without location access. A tap moves the existing marker rather than adding
            // another, so only one selected marker exists.
            googleMap.setOnMapClickListener {
                if (marker != null) {
                    marker?.apply {
                        position = LatLng(it.latitude, it.longitude)
                        title = "الموقع المحدد"
                    }
                } else {
                    marker = googleMap.addMarker(
                        MarkerOptions()
                            .position(LatLng(it.latitude, it.longitude))
                            .title("الموقع المحدد")
                    )
                }
            }
        } catch (e: SecurityException) {

        }
    }

    /**
     * Reads the fused provider's last known location, which can be null when the device has none
     * recorded. In that case nothing changes and the loading container stays visible.
     */
    private fun startGetLocation(googleMap: GoogleMap) {
        val mFusedLocationClient: FusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(requireActivity() as Activity)
        mFusedLocationClient
            .lastLocation
            .addOnCompleteListener(requireActivity() as Activity
            ) { task ->
                if (task.isSuccessful) {
                    val location: Location? = task.result
                    if (location != null) {
                        locationLoadingContainer.visibility = View.GONE
                        googleMap.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(location.latitude, location.longitude),
                                16f
                            )
                        )
                        // If the user has not tapped yet, the location fix becomes the selected
                        // marker. If they already tapped, their choice is kept, and a separate red
                        // marker shows the current position only for reference.
                        if (marker == null) {
                            marker = googleMap.addMarker(
                                MarkerOptions()
                                    .position(LatLng(location.latitude, location.longitude))
                                    .title("الموقع المحدد")
                            )
                        } else {
                            googleMap.addMarker(
                                MarkerOptions()
                                    .position(LatLng(location.latitude, location.longitude))
                                    .title("موقعك الحالي من خلال ال GPS")
                                    .icon(
                                        BitmapDescriptorFactory.defaultMarker(
                                            BitmapDescriptorFactory.HUE_RED
                                        )
                                    )
                            )
                        }
                    }
                }
            }
    }

    /**
     * Implemented by the host to receive the chosen latitude and longitude when the save button is
     * pressed with a point selected.
     */
    interface ChangeLocationDialogCallbacks {
        fun confirm(latitude: Double, longitude: Double)
    }

    /**
     * While status is true, the button is INVISIBLE rather than GONE, so it keeps its space while
     * the bar shows. Hiding it also blocks another confirm tap until progress(false) restores it.
     */
    fun progress(status: Boolean) {
        if (status) {
            progressBarSaveLocation.visibility = View.VISIBLE
            submit.visibility = View.INVISIBLE
        } else {
            progressBarSaveLocation.visibility = View.GONE
            submit.visibility = View.VISIBLE
        }
    }
}
