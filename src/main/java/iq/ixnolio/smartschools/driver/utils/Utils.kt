/*
 * Helpers for checking a runtime permission and asking for fine location through Dexter. The
 * request path reports a grant back to the activity itself, which must implement
 * LocationPermissionListener, and answers a refusal with a warning toast.
 */
package iq.ixnolio.smartschools.driver.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

import iq.ixnolio.smartschools.customs.utils.Toasts

object Utils {

    /**
     * True only when the permission is already granted; it never prompts the user.
     */
    fun checkPermission(activity: Activity, permission : String) : Boolean{
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
    }

    fun requestLocationPermission(activity : Activity?){
        // A null activity ends the call silently without asking.
        activity ?: return
        Dexter.withActivity(activity)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                        // The cast throws ClassCastException if the activity does not implement
                        // the listener.
                        val listener = activity as LocationPermissionListener
                        listener.onLocationPermissionGranted()
                    }
                    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                        Toasts.warn(activity, "يجب السماح للتطبيق بالوصول الى الموقع الدقيق ليعمل بشكل صحيح.", false)
                    }
                    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest, token: PermissionToken) {
                        Toasts.warn(activity, "يجب السماح للتطبيق بالوصول الى الموقع الدقيق ليعمل بشكل صحيح.", false)
                        // Continuing the token lets the system dialog still appear after the
                        // warning toast.
                        token.continuePermissionRequest()
                    }
                }).check()
    }

    interface LocationPermissionListener {
        fun onLocationPermissionGranted()
    }

}
