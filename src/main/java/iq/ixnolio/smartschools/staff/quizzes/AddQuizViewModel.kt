/*
 * Backs the screen that adds, edits or duplicates a quiz by holding the quiz, its start and end
 * times and the chosen classes for the screen to read and change. Calling init feeds the quiz
 * LiveData from the locally stored quiz and loads the teacher's classes in the background. add and
 * extend then send the current state to the repository together with the school, token and tpy id
 * taken from the session. Calendars hold milliseconds while Quiz dates are in seconds, so every
 * copy between them multiplies or divides by 1000.
 */
package iq.ixnolio.smartschools.staff.quizzes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.raizlabs.android.dbflow.sql.language.SQLite

import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.response.Response
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.staff.model.Quiz
import iq.ixnolio.smartschools.staff.model.TeachingClass
import iq.ixnolio.smartschools.staff.model.TeachingClass_Table
import iq.ixnolio.smartschools.student.response.SingleResponse

import java.util.Calendar

import javax.inject.Inject

class AddQuizViewModel @Inject constructor(
    val session: Session,
    private val repository: QuizzesRepository,
) : ViewModel() {

    /**
     * Set by init and passed to add, where the repository receives it as its last argument.
     */
    var duplicate = false

    /**
     * Defaults from the init block: at 14:37:12 the start becomes 15:00 and the end 16:00.
     */
    val startDate:Calendar = Calendar.getInstance()
    val endDate:Calendar = Calendar.getInstance()

    /**
     * Gets its value only from the source added in init; stays empty until that source emits.
     */
    var quiz = MediatorLiveData<Quiz?>()

    val classes = MutableLiveData<List<TeachingClass>>()

    /**
     * Sent to add as a list of class ids.
     */
    var selectedClasses:Set<TeachingClass> = setOf()

    val deletedImageIds = mutableListOf<Long>()


    init {
        startDate[Calendar.MINUTE] = 0
        startDate[Calendar.SECOND] = 0
        endDate[Calendar.MINUTE] = 0
        endDate[Calendar.SECOND] = 0
        startDate.add(Calendar.HOUR_OF_DAY,1)
        endDate.add(Calendar.HOUR_OF_DAY,2)
    }

    /**
     * Each call adds another source to quiz, so calling it once per screen keeps a single source
     * updating the quiz.
     */
    fun init(id:Long,duplicate: Boolean){
        this.duplicate = duplicate

        quiz.addSource(repository.getLocalQuiz(session.school.scId,id)) {
            val q = it ?: Quiz()
            // An existing quiz keeps its own dates unless it is being duplicated
            if ((it?.id ?: 0L) > 0){
                if (duplicate){
                    // A duplicate takes the default times and is reset to neither started nor
                    // finished.
                    q.startDate = startDate.timeInMillis/1000
                    q.endDate = endDate.timeInMillis/1000
                    q.isStarted = false
                    q.isFinished = false
                }else{
                    // When editing, the quiz's own times are copied into the Calendars so the
                    // screen shows them.
                    startDate.timeInMillis = q.startDate*1000
                    endDate.timeInMillis = q.endDate*1000
                }
            }else{
                // A missing quiz, or one whose id is not above zero, counts as new and gets the
                // default times.
                q.startDate = startDate.timeInMillis/1000
                q.endDate = endDate.timeInMillis/1000
            }
            quiz.value = q
        }

        // Runs on the disk executor, so the result is handed over with postValue instead of
        // setting the value directly.
        repository.appExecutors.diskIO.execute {
            val list = SQLite.select().from(TeachingClass::class.java)
                .where(TeachingClass_Table.tpyId.eq(
                    session.tpy.id))
                .and(TeachingClass_Table.scId.eq(session.school.scId))
                .queryList()
            classes.postValue(list)
        }

    }

    fun add(quiz: Quiz): LiveData<StateFulResponse<SingleResponse<Quiz>>> = repository.add(
        session.school.scId,
        session.person.token,
        session.tpy.id,
        quiz,
        ArrayList(selectedClasses.map { it.id }),
        deletedImageIds,
        duplicate
    )

    /**
     * Uses id 0 if the quiz has not loaded yet.
     */
    fun extend(endDate:Long): LiveData<StateFulResponse<Response>> = repository.extend(
        session.school.scId,
        session.person.token,
        session.tpy.id,
        quiz.value?.id ?: 0,
        endDate
    )


}
