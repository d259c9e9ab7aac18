/*
 * Turns the two driver API calls into LiveData streams of StateFulResponse by wrapping each in a
 * NetworkBoundResource. Both resources check connectivity through NetworkUtils against the
 * application object and leave save empty, so nothing is written to the local database from here.
 */
package iq.ixnolio.smartschools.driver.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper

import iq.ixnolio.smartschools.SchoolsApp
import iq.ixnolio.smartschools.customs.utils.NetworkUtils
import iq.ixnolio.smartschools.driver.response.InfoResponse
import iq.ixnolio.smartschools.driver.source.DriverRemote
import iq.ixnolio.smartschools.extra.AppExecutors
import iq.ixnolio.smartschools.response.Response
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.source.NetworkBoundResource

import javax.inject.Inject

import retrofit2.Callback

class DriverRepository @Inject constructor(
        private val remote : DriverRemote,
        private val appExecutors: AppExecutors,
        private val schoolsApp: SchoolsApp
) {

    /**
     * Holds the most recent info stream; each info call replaces it, so earlier observers keep
     * their old stream.
     */
    private var liveData : LiveData<StateFulResponse<InfoResponse>> = MutableLiveData()

    /**
     * Builds a fresh DB_FIRST_THEN_NETWORK resource on every call, enqueueing getInfo with the
     * given dpyId as its network request.
     */
    fun info(dpyId : Long) : LiveData<StateFulResponse<InfoResponse>> {
        liveData = object : NetworkBoundResource<InfoResponse, InfoResponse>(appExecutors, NetworkBoundResource.RequestType.DB_FIRST_THEN_NETWORK){

            override fun makeCall(callback: Callback<InfoResponse>) {
                remote.getInfo(dpyId).enqueue(callback)
            }

            override fun isNetworkConnected(): Boolean {
                return NetworkUtils.isConnected(schoolsApp)
            }

            override fun save(databaseWrapper: DatabaseWrapper, data: InfoResponse) {}

        }.result
        return liveData
    }

    /**
     * Builds a NETWORK_ONLY resource per call and returns its result directly; each call sends one
     * action request, with the order value passed through unchanged.
     */
    fun setAction(
            dpyId : Long, longitude: Double, latitude: Double, type: Int, person_id: Long, order: Int
    )= object : NetworkBoundResource<Response, Response> (appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY){

        override fun makeCall(callback: Callback<Response>) {
            remote.setAction(dpyId, longitude, latitude, type, person_id, order).enqueue(callback)
        }

        override fun isNetworkConnected(): Boolean {
            return NetworkUtils.isConnected(schoolsApp)
        }

        override fun save(databaseWrapper: DatabaseWrapper, data: Response) {}

    }.result

}
