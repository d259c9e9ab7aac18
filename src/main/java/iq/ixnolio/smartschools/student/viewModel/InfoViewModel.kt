/*
 * Loads the current student's ratings, behavior records and fee transactions from the local DBFlow
 * database once, when the ViewModel is created, and exposes each as LiveData. The queries run on
 * the disk IO executor and deliver through `postValue`, so observers see no value at first and
 * then one list each. The two update methods only delegate to `InfoRepository` and hand back its
 * LiveData.
 */
package iq.ixnolio.smartschools.student.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raizlabs.android.dbflow.sql.language.SQLite
import iq.ixnolio.smartschools.extra.AppExecutors
import iq.ixnolio.smartschools.model.BaseModel
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.response.Response
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.student.model.Behavior
import iq.ixnolio.smartschools.student.model.Behavior_Table
import iq.ixnolio.smartschools.student.model.FeeTransaction
import iq.ixnolio.smartschools.student.model.FeeTransaction_Table
import iq.ixnolio.smartschools.student.model.Rating
import iq.ixnolio.smartschools.student.model.Rating_Table
import iq.ixnolio.smartschools.student.repo.InfoRepository
import java.time.LocalDate
import javax.inject.Inject

class InfoViewModel @Inject constructor(
    private val infoRepository: InfoRepository,
    private val appExecutors: AppExecutors,
    private val session: Session
) : ViewModel() {

    val ratings = MutableLiveData<List<Rating>>()
    val behaviors = MutableLiveData<List<Behavior>>()
    val feeTransactions = MutableLiveData<List<FeeTransaction>>()

    init {
        // Read once up front; every query is limited to this school id and the session's spy id.
        val scId = session.school.scId
        // `postValue` is needed because this block runs off the main thread, where `setValue`
        // would throw.
        appExecutors.diskIO.execute {
            // `orderBy` with `false` sorts descending, so the highest id comes first.
            ratings.postValue(
                SQLite.select()
                    .from(Rating::class.java)
                    .where(Rating_Table.spyId.eq(session.spy.getId()))
                    .and(BaseModel.scIdOp.eq(scId))
                    .orderBy(Rating_Table.id, false)
                    .queryList()
            )

            behaviors.postValue(
                SQLite.select()
                    .from(Behavior::class.java)
                    .where(Behavior_Table.spyId.eq(session.spy.getId()))
                    .and(BaseModel.scIdOp.eq(scId))
                    .orderBy(Behavior_Table.id, false)
                    .queryList()
            )
            // There is no `orderBy` here, so rows come back in whatever order the database returns
            // them.
            feeTransactions.postValue(
                SQLite.select()
                    .from(FeeTransaction::class.java)
                    .where(FeeTransaction_Table.spyId.eq(session.spy.getId()))
                    .and(BaseModel.scIdOp.eq(scId))
                    .queryList()
            )
        }
    }

    /**
     * Unlike the init queries, the school, spy and person ids come from the caller rather than the
     * session.
     */
    fun updateInfo(
        scId: String,
        spyId: Long,
        personId: Long,
        address: String?,
        phone: String?,
        birthDate: LocalDate?,
        freePhoneNumber: String?
    ): LiveData<StateFulResponse<Response>> {
        return infoRepository.updateInfo(scId, spyId, personId, address, phone, birthDate, freePhoneNumber)
    }

    fun updateLocation(latitude: Double, longitude: Double): LiveData<StateFulResponse<Response>> {
        return infoRepository.updateLocation(latitude, longitude)
    }

}
