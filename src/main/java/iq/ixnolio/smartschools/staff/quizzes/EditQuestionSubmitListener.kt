/*
 * Reacts to an edited question by redrawing the whole question list, queuing the removed image ids
 * in the view model and recalculating the degree.
 */
package iq.ixnolio.smartschools.staff.quizzes

import iq.ixnolio.smartschools.staff.model.QuizQuestion

class EditQuestionSubmitListener(private val fragment: AddQuizFragment) : AddQuestionDialog.OnSubmitListener {
    override fun onSubmit(question: QuizQuestion, deletedImageIds: List<Long>) {
        fragment.adapter.notifyDataSetChanged()
        fragment.viewModel.deletedImageIds.addAll(deletedImageIds)
        fragment.calcDegree()
    }
}
