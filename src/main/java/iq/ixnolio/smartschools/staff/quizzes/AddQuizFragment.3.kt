package iq.ixnolio.smartschools.staff.quizzes

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.views.EditText

// Click and checked-change handlers for the quiz question-type rows: a row click
// toggles its checkbox, and the checkbox enables or disables the row's count and
// degree fields.
@AndroidEntryPoint
class AddQuizFragment : Hilt_AddQuizFragment() {

    internal lateinit var singleChoiceCountCheckBox: CheckBox
    private lateinit var singleChoiceCount: EditText
    private lateinit var singleChoiceDegree: EditText

    private lateinit var multiChoiceCount: EditText
    private lateinit var multiChoiceDegree: EditText

    internal lateinit var textTypeCountCheckBox: CheckBox
    private lateinit var textTypeCount: EditText
    private lateinit var textTypeDegree: EditText

    internal lateinit var numberTypeCountCheckBox: CheckBox
    private lateinit var numberTypeCount: EditText
    private lateinit var numberTypeDegree: EditText

    internal lateinit var fileTypeCountCheckBox: CheckBox
    private lateinit var fileTypeCount: EditText
    private lateinit var fileTypeDegree: EditText

    internal lateinit var blankTypeCountCheckBox: CheckBox

    internal lateinit var randomCheckBox: CheckBox
    private lateinit var randomOptionsContainer: View

    private fun toggleSingleChoiceCountCheckBox(self: AddQuizFragment, @Suppress("UNUSED_PARAMETER") view: View) {
        // toggle() goes through setChecked, so the checkbox's change listener fires just as it
        // does for a direct tap on the box.
        singleChoiceCountCheckBox.toggle()
    }

    private fun onSingleChoiceCheckedChanged(self: AddQuizFragment, buttonView: CompoundButton, isChecked: Boolean) {
        // Enabled fields get st_bg_border and disabled ones get st_bg_border_disabled, so a row's
        // border always changes together with its enabled state.
        if (isChecked) {
            singleChoiceCount.isEnabled = true
            singleChoiceDegree.isEnabled = true
            // Each `context ?: return` leaves the method if the fragment has no context. By then
            // the fields have already been enabled or disabled, but the backgrounds are not
            // updated and calcDegree is not called.
            singleChoiceCount.background = ContextCompat.getDrawable(context ?: return, R.drawable.st_bg_border)
            singleChoiceDegree.background = ContextCompat.getDrawable(context ?: return, R.drawable.st_bg_border)
        } else {
            singleChoiceCount.isEnabled = false
            singleChoiceDegree.isEnabled = false
            singleChoiceCount.background = ContextCompat.getDrawable(context ?: return, R.drawable.st_bg_border_disabled)
            singleChoiceDegree.background = ContextCompat.getDrawable(context ?: return, R.drawable.st_bg_border_disabled)
        }
        // This runs on both check and uncheck, after the fields' enabled state has been set.
        calcDegree()
    }

    private fun toggleSingleChoiceCountCheckBoxClick(self: AddQuizFragment, @Suppress("UNUSED_PARAMETER") view: View) {
        singleChoiceCountCheckBox.toggle()
    }

    private fun onMultiChoiceCheckedChanged(self: AddQuizFragment, buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            multiChoiceCount.isEnabled = true
            multiChoiceDegree.isEnabled = true
            multiChoiceCount.background = ContextCompat.getDrawable(context ?: return, R.drawable.st_bg_border)
            multiChoiceDegree.background = ContextCompat.getDrawable(context ?: return, R.drawable.st_bg_border)
        } else {
            multiChoiceCount.isEnabled = false
            multiChoiceDegree.isEnabled = false
            multiChoiceCount.background = ContextCompat.getDrawable(context ?: return, R.drawable.st_bg_border_disabled)
            multiChoiceDegree.background = ContextCompat.getDrawable(context ?: return, R.drawable.st_bg_border_disabled)
        }
        calcDegree()
    }

    private fun toggleTextTypeCountCheckBox(self: AddQuizFragment, @Suppress("UNUSED_PARAMETER") view: View) {
        textTypeCountCheckBox.toggle()
    }

    private fun onTextTypeCheckedChanged(self: AddQuizFragment, buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            textTypeCount.isEnabled = true
            textTypeDegree.isEnabled = true
            textTypeCount.background = ContextCompat.getDrawable(context ?: return, R.drawable.st_bg_border)
            textTypeDegree.background = ContextCompat.getDrawable(context ?: return, R.drawable.st_bg_border)
        } else {
            textTypeCount.isEnabled = false
            textTypeDegree.isEnabled = false
            textTypeCount.background = ContextCompat.getDrawable(context ?: return, R.drawable.st_bg_border_disabled)
            textTypeDegree.background = ContextCompat.getDrawable(context ?: return, R.drawable.st_bg_border_disabled)
        }
        calcDegree()
    }

    private fun toggleNumberTypeCountCheckBox(self: AddQuizFragment, @Suppress("UNUSED_PARAMETER") view: View) {
        numberTypeCountCheckBox.toggle()
    }

    private fun onNumberTypeCheckedChanged(self: AddQuizFragment, buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            numberTypeCount.isEnabled = true
            numberTypeDegree.isEnabled = true
            numberTypeCount.background = ContextCompat.getDrawable(context ?: return, R.drawable.st_bg_border)
            numberTypeDegree.background = ContextCompat.getDrawable(context ?: return, R.drawable.st_bg_border)
        } else {
            numberTypeDegree.isEnabled = false
            numberTypeCount.isEnabled = false
            numberTypeCount.background = ContextCompat.getDrawable(context ?: return, R.drawable.st_bg_border_disabled)
            numberTypeDegree.background = ContextCompat.getDrawable(context ?: return, R.drawable.st_bg_border_disabled)
        }
        calcDegree()
    }

    private fun toggleFileTypeCountCheckBox(self: AddQuizFragment, @Suppress("UNUSED_PARAMETER") view: View) {
        fileTypeCountCheckBox.toggle()
    }

    private fun onFileTypeCheckedChanged(self: AddQuizFragment, buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            fileTypeCount.isEnabled = true
            fileTypeDegree.isEnabled = true
            fileTypeCount.background = ContextCompat.getDrawable(context ?: return, R.drawable.st_bg_border)
            fileTypeDegree.background = ContextCompat.getDrawable(context ?: return, R.drawable.st_bg_border)
        } else {
            fileTypeCount.isEnabled = false
            fileTypeDegree.isEnabled = false
            fileTypeCount.background = ContextCompat.getDrawable(context ?: return, R.drawable.st_bg_border_disabled)
            fileTypeDegree.background = ContextCompat.getDrawable(context ?: return, R.drawable.st_bg_border_disabled)
        }
        calcDegree()
    }

    private fun toggleBlankTypeCountCheckBox(self: AddQuizFragment, @Suppress("UNUSED_PARAMETER") view: View) {
        // The blank type has no count or degree fields here, so clicking its row only flips the
        // checkbox.
        blankTypeCountCheckBox.toggle()
    }

    /**
     * Like the question-type rows, clicking the row delegates to the checkbox, so
     * onRandomCheckedChanged handles both the row click and a direct tap.
     */
    private fun toggleRandomCheckBox(self: AddQuizFragment, @Suppress("UNUSED_PARAMETER") view: View) {
        randomCheckBox.toggle()
    }

    private fun onRandomCheckedChanged(self: AddQuizFragment, liveContainer: ViewGroup, @Suppress("UNUSED_PARAMETER") button: CompoundButton, isChecked: Boolean) {
        // This must run before the visibility change so the transition captures the old layout.
        // GONE also frees the options' space, so the rows below move up as it animates.
        TransitionManager.beginDelayedTransition(liveContainer)
        // Hiding the options does not clear what was entered in them.
        randomOptionsContainer.visibility = if (isChecked) View.VISIBLE else View.GONE
        calcDegree()
    }
}
