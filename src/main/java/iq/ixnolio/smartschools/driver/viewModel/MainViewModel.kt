/*
 * Exposes the driver's trip info for the current session's dpy id and keeps the last received Info
 * in memory.
 */
package iq.ixnolio.smartschools.driver.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import iq.ixnolio.smartschools.driver.model.Info
import iq.ixnolio.smartschools.driver.repo.DriverRepository
import iq.ixnolio.smartschools.driver.response.InfoResponse
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.response.StateFulResponse

import javax.inject.Inject

class MainViewModel @Inject constructor(
        private val repo : DriverRepository,
        val session : Session
) : ViewModel() {

    lateinit var info : Info
    var longitude = 0.0
    var latitude = 0.0

    fun info() : LiveData<StateFulResponse<InfoResponse>>{
        return Transformations.map(repo.info(session.dpy.id)){
            // Info is only set when a response carries it, so reading info before that throws
            // UninitializedPropertyAccessException; the map runs only while the returned LiveData
            // is observed.
            if (it.data?.info != null) info = it.data?.info!!
            it
        }
    }

}
