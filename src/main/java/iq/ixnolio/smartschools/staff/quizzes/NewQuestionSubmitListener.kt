/*
 * Adds a newly submitted question to the end of the question list, tells the adapter about the
 * single inserted row and recalculates the degree.
 */
package iq.ixnolio.smartschools.staff.quizzes

import iq.ixnolio.smartschools.staff.model.QuizQuestion

class NewQuestionSubmitListener(private val fragment: AddQuizFragment) : AddQuestionDialog.OnSubmitListener {
    override fun onSubmit(question: QuizQuestion, deletedImageIds: List<Long>) {
        // reset question's id
        question.id = -System.currentTimeMillis()
        fragment.adapter.add(question) // add one question
        fragment.adapter.notifyItemInserted(fragment.adapter.count - 1)
        fragment.viewModel.classes
        fragment.calcDegree()
    }
}
