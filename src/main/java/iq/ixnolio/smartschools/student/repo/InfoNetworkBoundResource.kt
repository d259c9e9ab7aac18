/*
 * Ties the info request to local storage through the network-bound resource base. The base class
 * decides when these hooks run. This subclass supplies the call, the save step and the
 * connectivity check, each of which goes through the repository.
 */
package iq.ixnolio.smartschools.student.repo

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import iq.ixnolio.smartschools.customs.utils.NetworkUtils
import iq.ixnolio.smartschools.extra.AppExecutors
import iq.ixnolio.smartschools.source.NetworkBoundResource
import iq.ixnolio.smartschools.student.response.InfoResponse
import retrofit2.Callback

class InfoNetworkBoundResource(
    private val repository: InfoRepository,
    private val spyId: Long,
    private val mDate: String,
    private val scId: String,
    private val checkResponse : Boolean,
    executors: AppExecutors, type: NetworkBoundResource.RequestType

) : NetworkBoundResource<InfoResponse, InfoResponse>(executors, type) {

    override fun makeCall(callback: Callback<InfoResponse>) {
        // Fetches info for spyId on mDate, with null and false fixed for the last two arguments.
        // The result goes to the callback the base class passes in.
        repository.remote.info(spyId, mDate, null, false).enqueue(callback)
    }

    override fun save(databaseWrapper: DatabaseWrapper, data: InfoResponse) {
        // scId and checkResponse are used only here, forwarded with the response.
        repository.saveStudentInfoToDB(data, spyId, scId, databaseWrapper, checkResponse)
    }

    override fun isNetworkConnected(): Boolean {
        return NetworkUtils.isConnected(repository.schoolsApp)
    }

}
