/*
 * Sends driver actions for the session's dpy id, numbering them in sequence, and exposes the
 * stored set of arrived passengers.
 */
package iq.ixnolio.smartschools.driver.viewModel

import android.content.SharedPreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import iq.ixnolio.smartschools.driver.repo.DriverRepository
import iq.ixnolio.smartschools.extra.Constants
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.response.Response
import iq.ixnolio.smartschools.response.StateFulResponse

import javax.inject.Inject

class TripViewModel @Inject constructor(
        private val repo : DriverRepository,
        val session : Session,
        val sharedPreferences: SharedPreferences
) : ViewModel() {

    /**
     * Pre-incremented per action, so the first action sends 1 and the second sends 2; it restarts
     * at 0 with a new ViewModel.
     */
    var order = 0
    /**
     * Read once at construction; later preference writes are not reflected here.
     */
    val arrivedPersons = sharedPreferences.getStringSet(
            Constants.SHARED_PREF_PASSENGERS, mutableSetOf<String>())!!

    fun setAction(longitude: Double, latitude: Double, type: Int, person_id: Long
                  ) : LiveData<StateFulResponse<Response>>{
        return repo.setAction(
                session.dpy.id, longitude, latitude, type, person_id, ++order
        )
    }

}
