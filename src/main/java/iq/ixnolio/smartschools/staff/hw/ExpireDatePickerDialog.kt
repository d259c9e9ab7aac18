/*
 * Lets the teacher pick a homework expiry in two steps. The chosen date is written into the view
 * model's expireDate calendar, and then a 24-hour time picker opens to set the hour and minute on
 * the same calendar. The fragment's expiry label is refreshed after each step. If the time picker
 * is dismissed, the label still shows the new date with the time already held.
 */
package iq.ixnolio.smartschools.staff.hw

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

import iq.ixnolio.smartschools.customs.utils.DateUtils

import java.util.Calendar

class ExpireDatePickerDialog(private val fragment: AddHomeworkFragment) : DatePickerDialog(),
    DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        fragment.viewModel.expireDate[Calendar.YEAR] = year
        // Both the picker and Calendar.MONTH count months from zero, so the value is stored
        // unchanged.
        fragment.viewModel.expireDate[Calendar.MONTH] = monthOfYear
        fragment.viewModel.expireDate[Calendar.DAY_OF_MONTH] = dayOfMonth
        fragment.expireDateTextView.text =
            DateUtils.formatDateTime24(fragment.viewModel.expireDate.timeInMillis)
        val onTimeSetListener =
            TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute, _ ->
                fragment.viewModel.expireDate[Calendar.HOUR_OF_DAY] = hourOfDay
                fragment.viewModel.expireDate[Calendar.MINUTE] = minute
                fragment.expireDateTextView.text =
                    DateUtils.formatDateTime24(fragment.viewModel.expireDate.timeInMillis)
            }
        // The time picker opens at the hour and minute already in expireDate, not at the current
        // time.
        val startHour = fragment.viewModel.expireDate[Calendar.HOUR_OF_DAY]
        val timePicker = TimePickerDialog.newInstance(
            onTimeSetListener,
            startHour,
            fragment.viewModel.expireDate[Calendar.MINUTE],
            true
        )
        // The minimum time is set only when the chosen date matches today's year, month and day.
        val now = Calendar.getInstance()
        // Today was picked: earlier times of the day are not allowed
        if (year == now[Calendar.YEAR] && monthOfYear == now[Calendar.MONTH] && dayOfMonth == now[Calendar.DAY_OF_MONTH]) {
            timePicker.setMinTime(
                now[Calendar.HOUR_OF_DAY],
                now[Calendar.MINUTE],
                now[Calendar.SECOND]
            )
        }
        // Follows the fragment's dark-mode setting so the picker matches the app theme.
        if (fragment.settings.darkMode) {
            timePicker.setThemeDark(true)
        }
        timePicker.show(fragment.parentFragmentManager, "timePicker")
    }

}
