/*
 * Holds one quiz result with its questions. On save, it pushes the result's quizId, scId and id
 * down to every question, answer and correct answer before saving itself. Equality and hashing use
 * id alone.
 */
package iq.ixnolio.smartschools.staff.model

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper

import iq.ixnolio.smartschools.model.BaseModel

class QuizSpyResult : BaseModel() {


    var degree: Float = 0f
    var quizId: Long = 0
    var name: String = ""
    var questions: MutableList<QuizSpyQuestion> = arrayListOf()


    override fun save(databaseWrapper: DatabaseWrapper): Boolean {

        // Each question is saved before its answers, so the answers copy question.id as it stands
        // after that save. The correct answer gets scId, questionId and quizId but no spyId.
        questions?.forEach { question ->
            question.quizId = this.quizId
            question.scId = this.scId
            question.spyId = this.id
            question.save(databaseWrapper)
            question.answers.forEach {
                it.scId = this.scId
                it.questionId = question.id
                it.quizId = this.quizId
                it.spyId = this.id
                it.save(databaseWrapper)
            }
            if (question.correctAnswer != null) {
                question.correctAnswer?.scId = this.scId
                question.correctAnswer?.questionId = question.id
                question.correctAnswer?.quizId = this.quizId
                question.correctAnswer?.save(databaseWrapper)
            }
        }
        // The result row is saved last, and the returned Boolean comes from this call alone, not
        // from the child saves.
        return super.save(databaseWrapper)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as QuizSpyResult

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

}
