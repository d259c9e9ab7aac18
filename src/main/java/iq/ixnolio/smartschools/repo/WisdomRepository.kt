/*
 * Loads a school's wisdom list through a NetworkBoundResource and stores each fetched response.
 * The remote call sends only mDate. save() stamps each item with the school id, splits its seconds
 * timestamp into calendar fields and writes the item. It then records the response's mDate on the
 * matching School row and schedules WisdomWorker for that school.
 */
package iq.ixnolio.smartschools.repo

import androidx.lifecycle.LiveData
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import iq.ixnolio.smartschools.SchoolsApp
import iq.ixnolio.smartschools.customs.utils.NetworkUtils
import iq.ixnolio.smartschools.extra.AppExecutors
import iq.ixnolio.smartschools.model.School
import iq.ixnolio.smartschools.model.School_Table
import iq.ixnolio.smartschools.model.Wisdom
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.response.WisdomResponse
import iq.ixnolio.smartschools.source.AppRemote
import iq.ixnolio.smartschools.source.NetworkBoundResource
import iq.ixnolio.smartschools.student.service.WisdomWorker
import java.util.Calendar
import javax.inject.Inject
import retrofit2.Callback

class WisdomRepository @Inject constructor(
    private val appRemote: AppRemote,
    private val appExecutors: AppExecutors,
    private val schoolsApp: SchoolsApp
) {

    fun wisdomList(scId: String?, mDate: String?): LiveData<StateFulResponse<WisdomResponse>> {

        // An anonymous subclass is built on each call with the DB_FIRST_THEN_NETWORK request type,
        // and only its result LiveData is returned.
        return object : NetworkBoundResource<WisdomResponse, WisdomResponse>(
            appExecutors,
            NetworkBoundResource.RequestType.DB_FIRST_THEN_NETWORK
        ) {
            override fun makeCall(callback: Callback<WisdomResponse>) {
                appRemote.wisdomList(mDate).enqueue(callback)
            }

            override fun save(databaseWrapper: DatabaseWrapper, data: WisdomResponse) {
                // A response without items writes nothing, and the School row update and the
                // worker scheduling are skipped too.
                if (data.items == null)
                    return
                data.items.forEach {
                    it.scId = scId
                    // date is in seconds, hence the ×1000, so 90 becomes 90000 ms. Calendar.MONTH
                    // is zero-based, so January is stored as 0. Items with date 0 or below keep
                    // their existing year, month and day.
                    if (it.date > 0) {
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = it.date * 1000
                        it.year = calendar.get(Calendar.YEAR)
                        it.month = calendar.get(Calendar.MONTH)
                        it.day = calendar.get(Calendar.DAY_OF_MONTH)
                    }
                    it.save(databaseWrapper)
                }
                SQLite.update(School::class.java).set(School_Table.wisdomMDate.eq(data.mDate)).where(School_Table.scId.eq(scId)).execute(databaseWrapper)
                WisdomWorker.schedule(scId)
            }

            override fun isNetworkConnected(): Boolean {
                return NetworkUtils.isConnected(schoolsApp)
            }
        }.result


    }
}
