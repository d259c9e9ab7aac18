/*
 * Loads the teaching classes, supervised classes and topics that match the session's tpy id from
 * the local DBFlow database when the view model is created, and exposes them as LiveData for
 * observers. Location updates go straight to the repository.
 */
package iq.ixnolio.smartschools.staff.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raizlabs.android.dbflow.sql.language.SQLite
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.response.Response
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.staff.model.SupervisedClass
import iq.ixnolio.smartschools.staff.model.SupervisedClass_Table
import iq.ixnolio.smartschools.staff.model.TeachingClass
import iq.ixnolio.smartschools.staff.model.TeachingClass_Table
import iq.ixnolio.smartschools.staff.model.Topic
import iq.ixnolio.smartschools.staff.model.Topic_Table
import iq.ixnolio.smartschools.staff.repo.InfoRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InfoViewModel @Inject constructor(
    session: Session,
    val infoRepository: InfoRepository
) : ViewModel() {

    val teachingClass = MutableLiveData<List<TeachingClass>>()

    val supervisedClass = MutableLiveData<List<SupervisedClass>>()

    val teacherTopics = MutableLiveData<List<Topic>>()

    val teacherMessaging = MutableLiveData<List<Topic>>()

    init {

        // The id is read once at construction, so all three lists stay filtered by this value.
        val teacherId = session.tpy.id

        // The queries run one after another on the IO dispatcher, so postValue is used rather than
        // setValue. viewModelScope cancels the work if the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {

            teachingClass.postValue(
                SQLite.select().from(TeachingClass::class.java)
                    .where(TeachingClass_Table.tpyId.eq(teacherId)).queryList()
            )

            supervisedClass.postValue(
                SQLite.select().from(SupervisedClass::class.java)
                    .where(SupervisedClass_Table.tpyId.eq(teacherId)).queryList()
            )

            teacherTopics.postValue(
                SQLite.select().from(Topic::class.java)
                    .where(Topic_Table.tpyId.eq(teacherId)).queryList()
            )
        }

    }

    /**
     * Each call returns the repository's LiveData, and the caller observes the result there.
     */
    fun updateLocation(latitude: Double, longitude: Double): LiveData<StateFulResponse<Response>> =
        infoRepository.updateLocation(latitude, longitude)
}
