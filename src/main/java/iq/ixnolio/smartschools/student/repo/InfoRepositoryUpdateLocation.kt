/*
 * Sends the device's latitude and longitude to the server through appRemote, checking connectivity
 * against the repository's application object. save is empty, so a successful response changes
 * nothing in the local database.
 */
package iq.ixnolio.smartschools.student.repo

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper

import iq.ixnolio.smartschools.customs.utils.NetworkUtils
import iq.ixnolio.smartschools.extra.AppExecutors
import iq.ixnolio.smartschools.response.Response
import iq.ixnolio.smartschools.source.NetworkBoundResource

import retrofit2.Callback

internal class InfoRepositoryUpdateLocation(
    private val repository: InfoRepository,
    private val latitude: Double,
    private val longitude: Double,
    executors: AppExecutors,
    type: NetworkBoundResource.RequestType
) : NetworkBoundResource<Response, Response>(executors, type) {

    override fun isNetworkConnected(): Boolean {
        return NetworkUtils.isConnected(repository.schoolsApp)
    }

    override fun makeCall(callback: Callback<Response>) {
        // Uses appRemote, not the remote that the info update calls.
        repository.appRemote.updateLocation(latitude, longitude).enqueue(callback)
    }

    override fun save(databaseWrapper: DatabaseWrapper, data: Response) {
    }
}
