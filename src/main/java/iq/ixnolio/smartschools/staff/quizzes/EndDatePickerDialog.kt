/*
 * Lets the user pick a quiz end date, then at once opens a 24-hour time picker that sets the hour
 * and minute on the same endDate Calendar held by the view model.
 */
package iq.ixnolio.smartschools.staff.quizzes

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

import iq.ixnolio.smartschools.customs.utils.DateUtils

import java.util.Calendar

class EndDatePickerDialog(private val fragment: AddQuizFragment) : DatePickerDialog(), DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Only year, month and day are written here; the existing hour and minute seed the time
        // picker below until the user changes them.
        fragment.viewModel.endDate.set(Calendar.YEAR, year)
        fragment.viewModel.endDate.set(Calendar.MONTH, monthOfYear)
        fragment.viewModel.endDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        // Shown now so the field reflects the new date even if the time dialog is dismissed
        // without a choice.
        fragment.endDateEditText.text = DateUtils.formatDateTime24(fragment.viewModel.endDate.timeInMillis)

        // set time
        val onEndTimeSet = { dialog: TimePickerDialog, hourOfDay: Int, minute: Int, second: Int ->
            fragment.viewModel.endDate.set(Calendar.HOUR_OF_DAY, hourOfDay)
            fragment.viewModel.endDate.set(Calendar.MINUTE, minute)

            fragment.endDateEditText.text = DateUtils.formatDateTime24(fragment.viewModel.endDate.timeInMillis)
        }

        val timepicker = TimePickerDialog.newInstance(onEndTimeSet,
                fragment.viewModel.endDate.get(Calendar.HOUR_OF_DAY),
                fragment.viewModel.endDate.get(Calendar.MINUTE), true)

        // parentFragmentManager needs an attached fragment, so the time picker is only shown while
        // the fragment is added.
        if (fragment.isAdded) {
            if (fragment.settings.darkMode) {
                timepicker.setThemeDark(true)
            }
            timepicker.show(fragment.parentFragmentManager, "timePicker")
        }
    }
}
