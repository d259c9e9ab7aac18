/*
 * Loads a quiz and its per-student results for staff and forwards degree changes, sending the
 * session's school id, person token and tpy id with each remote call. init must run before load,
 * because load reads the quizId that init stores; otherwise the request goes out with quiz id 0.
 * load wraps each remote result in a new MediatorLiveData for its caller and also copies accepted
 * lists into students, which stays in place across requests.
 */
package iq.ixnolio.smartschools.staff.quizzes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.staff.model.Quiz
import iq.ixnolio.smartschools.staff.model.QuizSpyResult
import iq.ixnolio.smartschools.student.response.ListResponse

import javax.inject.Inject

class QuizResultsViewModel @Inject constructor(
    private val session: Session , private val repository: QuizzesRepository
) : ViewModel() {

    var quizId = 0L
    var students = MutableLiveData<ListResponse<QuizSpyResult>>()
    var quiz = MediatorLiveData<Quiz>()

    fun init(id: Long) {
        this.quizId = id
        // The locally stored quiz for this school and id is copied into quiz on every emission.
        quiz.addSource(repository.getLocalQuiz(session.school.scId,id)) {
            quiz.value = it
        }
    }

    var loading = false
    /**
     * Each call starts a fresh request. A success reply is accepted only when its status code is 1
     * and it carries items; otherwise it becomes an error with the server message or a fixed
     * fallback text.
     */
    fun load(): LiveData<StateFulResponse<ListResponse<QuizSpyResult>>> {
        loading = true
        return MediatorLiveData<StateFulResponse<ListResponse<QuizSpyResult>>>().apply {
            addSource(repository.getResults(session.school.scId,
                session.person.token, session.tpy.id,quizId)){
                when(it.state){
                    RequestState.SUCCESS -> {
                        if (it.data?.status?.statusCode == 1 && it.data?.items != null){
                            postValue(it)
                            students.postValue(it.data)
                        }else{
                            loading = false
                            value = StateFulResponse.error(null, it.data?.status?.message ?: "فشل تحميل البيانات")
                        }
                    }
                    RequestState.ERROR ->{
                        loading = false
                        value = StateFulResponse(it.state, null, it.message)
                    }
                    RequestState.LOADING ->{
                        value = StateFulResponse(it.state, null, it.message)
                    }
                    else -> {}
                }
            }
        }
    }

    fun changeDegree(questionId: Long,
                     spyId: Long,degree: Float): LiveData<StateFulResponse<ChangeDegreeResponse>> {
        return repository.changeDegree(session.school.scId,
            session.person.token, session.tpy.id,questionId,spyId,degree)
    }

    fun refresh(): LiveData<StateFulResponse<ListResponse<QuizSpyResult>>> {
        return load()
    }
}
