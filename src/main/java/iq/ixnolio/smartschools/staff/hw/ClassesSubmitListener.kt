/*
 * Applies the classes picked in the class dialog to the add-homework screen. It shows their names
 * in the fragment's label and replaces the view model's selected set with them. The label's first
 * colours are restored before each update, so the red warning for an empty choice goes away once
 * classes are picked again.
 */
package iq.ixnolio.smartschools.staff.hw

import android.annotation.SuppressLint
import android.content.res.ColorStateList

import androidx.core.content.ContextCompat

import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.staff.quizzes.ChoseClassesDialog
import iq.ixnolio.smartschools.staff.model.TeachingClass

class ClassesSubmitListener(private val fragment: AddHomeworkFragment) : ChoseClassesDialog.OnSubmitListener {
    @SuppressLint("SetTextI18n")
    override fun onSubmit(classes: Set<TeachingClass>) {
        // A new listener is made for each dialog, so the view's own colours are kept in its tag.
        if (fragment.classesName.tag == null) fragment.classesName.tag = fragment.classesName.textColors
        fragment.classesName.setTextColor(fragment.classesName.tag as ColorStateList)
        if (classes.isEmpty()) {
            fragment.classesName.text = "لم يحدد اي صف"
            fragment.classesName.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.md_red300))
        } else if (classes.size == 1) {
            fragment.classesName.text = classes.first().title
        } else {
            // Several classes are joined with commas using each class's toString, not its title.
            fragment.classesName.text = classes.joinToString(",")
        }
        fragment.viewModel.selectedClasses.clear()
        fragment.viewModel.selectedClasses.addAll(classes)
    }
}
