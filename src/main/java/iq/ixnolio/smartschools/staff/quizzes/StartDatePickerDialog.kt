/*
 * Lets the user pick a quiz start date and then its hour and minute in a 24-hour time picker,
 * writing both into the view model's startDate Calendar and the start date field.
 */
package iq.ixnolio.smartschools.staff.quizzes

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

import iq.ixnolio.smartschools.customs.utils.DateUtils

import java.util.Calendar

class StartDatePickerDialog(private val fragment: AddQuizFragment) : DatePickerDialog(), DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Only the date fields change here; the existing hour and minute seed the time picker
        // below.
        fragment.viewModel.startDate.set(Calendar.YEAR, year)
        fragment.viewModel.startDate.set(Calendar.MONTH, monthOfYear)
        fragment.viewModel.startDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        // Updated before the time is chosen, so a dismissed time dialog still leaves the new date
        // visible.
        fragment.startDateEditText.text = DateUtils.formatDateTime24(fragment.viewModel.startDate.timeInMillis)

        // set time
        val onStartTimeSet = { dialog: TimePickerDialog, hourOfDay: Int, minute: Int, second: Int ->
            fragment.viewModel.startDate.set(Calendar.HOUR_OF_DAY, hourOfDay)
            fragment.viewModel.startDate.set(Calendar.MINUTE, minute)

            fragment.startDateEditText.text = DateUtils.formatDateTime24(fragment.viewModel.startDate.timeInMillis)
        }

        val timepicker = TimePickerDialog.newInstance(onStartTimeSet,
                fragment.viewModel.startDate.get(Calendar.HOUR_OF_DAY),
                fragment.viewModel.startDate.get(Calendar.MINUTE), true)
        // When the picked date is today, earlier times are blocked: at 14:30:05 the picker allows
        // 14:30:05 or later, while any other date gets no lower limit.
        val today = Calendar.getInstance()
        if (year == today.get(Calendar.YEAR) &&
                monthOfYear == today.get(Calendar.MONTH) &&
                dayOfMonth == today.get(Calendar.DAY_OF_MONTH)) {
            timepicker.setMinTime(today.get(Calendar.HOUR_OF_DAY),
                    today.get(Calendar.MINUTE), today.get(Calendar.SECOND))
        }
        if (fragment.settings.darkMode) {
            timepicker.setThemeDark(true)
        }
        // The dialog is shown through parentFragmentManager only while the fragment is attached.
        if (fragment.isAdded) {
            if (fragment.settings.darkMode) {
                timepicker.setThemeDark(true)
            }
            timepicker.show(fragment.parentFragmentManager, "timePicker")
        }

    }
}
