/*
 * Fills the add-quiz form's class field from the classes picked in the dialog, then stores that
 * set in the fragment's view model.
 */
package iq.ixnolio.smartschools.staff.quizzes

import iq.ixnolio.smartschools.staff.model.TeachingClass

class ClassesSubmitListener(private val fragment:AddQuizFragment)
    : ChoseClassesDialog.OnSubmitListener {
    override fun onSubmit(classes: Set<TeachingClass>) {

        if (classes.isEmpty())
            fragment.classSpinner.text = ""
        else if (classes.size == 1)
            fragment.classSpinner.text = classes.first().title
        else
            fragment.classSpinner.text = "${classes.size} صفوف"

        fragment.viewModel.selectedClasses = classes
    }
}
