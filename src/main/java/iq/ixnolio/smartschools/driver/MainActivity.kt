/*
 * Driver screen that asks for fine-location permission, queries the driver's current state and
 * shows either MainFragment or PassengersMapFragment in the R.id.st_main_frame container. init
 * creates the two view models and sets MainFragment. requestState swaps to the map when the server
 * reports info.state 0. Starting a trip goes through TripViewModel.setAction and, on status code
 * 1, also switches to the map, while endTrip goes back to a fresh MainFragment. Both observers
 * report back to MainFragment only when that fragment is what the container currently holds.
 */
package iq.ixnolio.smartschools.driver

import android.Manifest
import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

import dagger.hilt.android.AndroidEntryPoint

import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.driver.fragments.MainFragment
import iq.ixnolio.smartschools.driver.fragments.PassengersMapFragment
import iq.ixnolio.smartschools.driver.interfaces.DriverCallbacks
import iq.ixnolio.smartschools.driver.model.Info
import iq.ixnolio.smartschools.driver.viewModel.MainViewModel
import iq.ixnolio.smartschools.driver.viewModel.TripViewModel
import iq.ixnolio.smartschools.extra.Constants
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.utils.CrashUtils

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), DriverCallbacks{

    /**
     * Both view models are assigned only in init, so requestState or onStartClicked running before
     * it would throw on these lateinit fields.
     */
    lateinit var viewModel: MainViewModel
    lateinit var tripViewModel: TripViewModel

    /**
     * Kept as the context for toasts raised inside observer lambdas.
     */
    var cntx: Activity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A granted permission does nothing; denial and rationale both show the same warning, and
        // the rationale path continues the request so the system dialog still appears.
        // requestState runs whatever the permission outcome.
        Dexter.withActivity(this)
            .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse?) {}
                override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                    Toasts.warn(this@MainActivity, "يجب السماح للتطبيق بالوصول الى الموقع الدقيق ليعمل بشكل صحيح.",false)
                }
                override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest, token: PermissionToken) {
                    Toasts.warn(this@MainActivity, "يجب السماح للتطبيق بالوصول الى الموقع الدقيق ليعمل بشكل صحيح.",false)
                    token.continuePermissionRequest()

                }
            }).check()

        requestState()
    }

    /**
     * When the base init fails, the view models are not created and false is returned. A failure
     * while setting MainFragment is only logged, so init still returns true.
     */
    override fun init():Boolean{
        if (!super.init())return false
        viewModel = ViewModelProvider(this)[MainViewModel::class.java]
        tripViewModel = ViewModelProvider(this)[TripViewModel::class.java]
        try {
            setFragment(MainFragment.newInstance(false))
        }catch (e:Exception){
            CrashUtils.logCrash(e)
        }
        return true
    }

    override fun refresh() {
       requestState()
    }
    /**
     * Sends the view model's current longitude and latitude with the fixed arguments 1 and 0L.
     */
    override fun onStartClicked() {
        tripViewModel.setAction(viewModel.longitude,viewModel.latitude,1,0L).observe(this){
            when (it.state){
                RequestState.ERROR -> {
                    Toasts.error(this,it.message)
                    val f: Fragment?
                    f = supportFragmentManager.findFragmentById(R.id.st_main_frame)
                    if (f is MainFragment){
                        (f as MainFragment).showProgress(false)
                    }
                }
                RequestState.LOADING -> { }
                RequestState.SUCCESS -> {
                    // Code 1 opens the map, code 4 shows the message and logs the current account
                    // out, and any other code only shows the message.
                    when(it.data?.status?.statusCode){
                        1 -> {
                            Toasts.success(cntx,"تم فتح الرحلة بنجاح",true)
                            appBarManger.setTitleText("تفاصيل الرحلة")
                            // Clears the stored passenger set before the map for the new trip is
                            // shown.
                            sharedPreferences.edit().putStringSet(Constants.SHARED_PREF_PASSENGERS, setOf()).apply()
                            // The person and its scId, id and type must all be non-null here, or
                            // the !! operators throw.
                            replaceFragment(
                                PassengersMapFragment.newInstance(
                                    baseViewModel.person?.scId!!,
                                    baseViewModel.person?.id!!,
                                    baseViewModel.person?.type!!,
                                )
                            )
                        }
                        4 ->{
                            Toasts.error(cntx,it.message,true)
                            logoutCurrent()
                        }
                        else-> Toasts.error(cntx,it.message,true)
                    }
                    // Runs for every status code, hiding the progress only if the container still
                    // holds a MainFragment.
                    val f: Fragment?  = supportFragmentManager.findFragmentById(R.id.st_main_frame)
                    if (f is MainFragment){
                        (f as MainFragment).showProgress(false)
                    }
                }
                null -> { }
                else -> { }
            }
        }
    }

    /**
     * Restores the school name as the title and shows a new MainFragment built with (true, false).
     */
    override fun endTrip() {
        appBarManger.setTitleText(baseViewModel.school?.schoolName)
        replaceFragment(
            MainFragment.newInstance(true, false)
        )
    }

    /**
     * On ERROR, MainFragment receives null; on SUCCESS, info.state 0 opens the map, while any
     * other state, or missing data or info, hands the response data to MainFragment, which itself
     * may be null.
     */
    private fun requestState(){
        viewModel.info().observe(this){
            when(it.state){
                RequestState.ERROR -> {
                    Toasts.error(this,it.message)
                    val f: Fragment? = supportFragmentManager.findFragmentById(R.id.st_main_frame)
                    if (f is MainFragment){
                        (f as MainFragment).onServerSyncFinished(null)
                    }
                }
                RequestState.LOADING -> { }
                RequestState.SUCCESS -> {
                    val info: Info? = it.data?.info
                    // Example: info.state 2 keeps the current screen and passes the data on, while
                    // info.state 0 takes the else branch.
                    if (it.data == null || info == null || info.state != 0) {
                        val f: Fragment? = supportFragmentManager.findFragmentById(R.id.st_main_frame)
                        if (f is MainFragment)
                            (f as MainFragment).onServerSyncFinished(it.data)
                    }else{
                        appBarManger.setTitleText("تفاصيل الرحلة")
                        replaceFragment(
                                PassengersMapFragment.newInstance(
                                        baseViewModel.person?.scId!!,
                                        baseViewModel.person?.id!!,
                                        baseViewModel.person?.type!!,
                                )
                        )
                    }
                }
                null -> { }
                else -> { }
            }
        }
    }
}
