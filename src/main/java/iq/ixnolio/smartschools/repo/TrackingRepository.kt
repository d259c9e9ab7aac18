/*
 * Fetches the bus location through AppRemote and returns its SingleResponse unchanged, so callers
 * get the remote's latitude and longitude payload inside its status wrapper.
 */
package iq.ixnolio.smartschools.repo

import iq.ixnolio.smartschools.SchoolsApp
import iq.ixnolio.smartschools.response.MyDriverLocationResponse
import iq.ixnolio.smartschools.source.AppRemote
import iq.ixnolio.smartschools.student.response.SingleResponse
import javax.inject.Inject

class TrackingRepository @Inject constructor(
    private val remote: AppRemote,
    private val schoolsApp: SchoolsApp
) {

    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun getMyBusLocation(): SingleResponse<MyDriverLocationResponse> {
        return remote.myBusLocation()
    }
}
