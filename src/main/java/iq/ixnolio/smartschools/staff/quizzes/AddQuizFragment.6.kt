package iq.ixnolio.smartschools.staff.quizzes

import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.views.EditText
import iq.ixnolio.smartschools.utils.Settings
import java.util.Calendar

/**
 * Screen for creating a quiz: picks start and end dates and opens AddQuestionDialog with the
 * per-type degrees.
 */
@AndroidEntryPoint
class AddQuizFragment : Hilt_AddQuizFragment() {

    lateinit var viewModel: AddQuizViewModel

    lateinit var settings: Settings

    lateinit var singleChoiceCountCheckBox: CheckBox
    lateinit var multiChoiceCountCheckBox: CheckBox
    lateinit var textTypeCountCheckBox: CheckBox
    lateinit var blankTypeCountCheckBox: CheckBox
    lateinit var numberTypeCountCheckBox: CheckBox
    lateinit var fileTypeCountCheckBox: CheckBox

    private lateinit var singleChoiceDegree: EditText
    private lateinit var multiChoiceDegree: EditText
    private lateinit var textTypeDegree: EditText
    private lateinit var blankTypeDegree: EditText
    private lateinit var numberTypeDegree: EditText
    private lateinit var fileTypeDegree: EditText

    private fun onViewCreatedStartDate(it: View) {
        var onDateSetListener: DatePickerDialog.OnDateSetListener =
            startDateListener()
        var year: Int = viewModel.startDate.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based (January is 0), which is the form newInstance takes.
        var month: Int = viewModel.startDate.get(Calendar.MONTH)
        var day: Int = viewModel.startDate.get(Calendar.DAY_OF_MONTH)

        var dpd: DatePickerDialog = DatePickerDialog.newInstance(onDateSetListener, year, month, day)
        // The light theme stays the picker's default; dark is applied only when the setting asks
        // for it.
        if (settings.getDarkMode()) {
            dpd.setThemeDark(true)
        }
        // Only today or later can be picked as the start date, since the minimum is the current
        // moment.
        dpd.setMinDate(Calendar.getInstance())
        // parentFragmentManager throws IllegalStateException when the fragment is not attached, so
        // the picker is skipped if the fragment has been detached.
        if (isAdded) {
            dpd.show(parentFragmentManager, "Datepickerdialog")
        }
    }

    private fun onViewCreatedEndDate(it: View) {
        var onDateSetListener: DatePickerDialog.OnDateSetListener =
            endDateListener()
        var year: Int = viewModel.endDate.get(Calendar.YEAR)
        var month: Int = viewModel.endDate.get(Calendar.MONTH)
        var day: Int = viewModel.endDate.get(Calendar.DAY_OF_MONTH)

        var dpd: DatePickerDialog = DatePickerDialog.newInstance(onDateSetListener, year, month, day)
        if (settings.getDarkMode()) {
            dpd.setThemeDark(true)
        }
        // The end date may not lie before the chosen start date
        dpd.setMinDate(viewModel.startDate)
        // parentFragmentManager throws IllegalStateException when the fragment is not attached, so
        // the picker is skipped if the fragment has been detached.
        if (isAdded) {
            dpd.show(parentFragmentManager, "Datepickerdialog")
        }
    }

    private fun onViewCreatedAddQuestion(it: View) {
        var addQuestionDialog = AddQuestionDialog(this, null, viewModel.session.school.scId)
        addQuestionDialog.setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.Dialog_Notification_Detail
        )
        addQuestionDialog.setOnSubmitListener(submitListener()
        )

        // A degree is passed on only for question types whose checkbox is checked; empty or
        // non-numeric text becomes 0f, e.g. "2.5" gives 2.5f and "" gives 0f.
        if (singleChoiceCountCheckBox.isChecked)
            addQuestionDialog.setSingleChoiceDegree(
                singleChoiceDegree.text?.toString()?.toFloatOrNull()
                    ?: 0f
            )
        if (multiChoiceCountCheckBox.isChecked)
            addQuestionDialog.setMultiChoiceDegree(
                multiChoiceDegree.text?.toString()?.toFloatOrNull()
                    ?: 0f
            )
        if (textTypeCountCheckBox.isChecked)
            addQuestionDialog.setTextTypeDegree(
                textTypeDegree.text?.toString()?.toFloatOrNull()
                    ?: 0f
            )
        if (blankTypeCountCheckBox.isChecked)
            addQuestionDialog.setBlankTypeDegree(
                blankTypeDegree.text?.toString()?.toFloatOrNull()
                    ?: 0f
            )
        if (numberTypeCountCheckBox.isChecked)
            addQuestionDialog.setNumberTypeDegree(
                numberTypeDegree.text?.toString()?.toFloatOrNull()
                    ?: 0f
            )
        if (fileTypeCountCheckBox.isChecked)
            addQuestionDialog.setFileTypeDegree(
                fileTypeDegree.text?.toString()?.toFloatOrNull()
                    ?: 0f
            )
        addQuestionDialog.show(parentFragmentManager, null)
    }

}
