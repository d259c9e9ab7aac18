/*
 * Bottom-sheet dialog where staff enter or edit one attendance record: its type, the number of
 * lessons, a details text and a date. onCreate reads an optional AttendanceItem and a
 * permissionType from the arguments. onViewCreated then fills the spinners, text field and
 * calendar from that item, or uses today when there is none. The spinner listeners keep the
 * current choices as view tags, and myCalendar keeps the chosen date. The yes button packs these
 * into a bundle, posts it under "attendanceResult" and closes the dialog.
 */
package iq.ixnolio.smartschools.staff.absence

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.databinding.TeAbsenceAddDialogBinding
import iq.ixnolio.smartschools.staff.absence.vm.StudentAbViewModel
import iq.ixnolio.smartschools.staff.model.AttendanceItem
import iq.ixnolio.smartschools.utils.Settings
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

@AndroidEntryPoint
class AddAttendanceDialog :
    Hilt_AddAttendanceDialog(R.layout.te_absence_add_dialog), View.OnClickListener {
    private lateinit var settings: Settings
    var attendanceItem: AttendanceItem? = null
    /**
     * Stays 0 unless the arguments supply it. Below 4 the type spinner is disabled, and only a
     * value of exactly 4 lets a tap on its surrounding layout open it.
     */
    var permissionType = 0

    val binding by viewBinding<TeAbsenceAddDialogBinding>(CreateMethod.BIND)

    /**
     * Scoped to the parent fragment, so the parent and this dialog get the same StudentAbViewModel
     * instance. requireParentFragment throws if the dialog was not shown from a fragment.
     */
    private val viewModel by viewModels<StudentAbViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            if (args.containsKey("attendanceItem")) {
                // The safe cast gives null when the stored parcelable is not an AttendanceItem, so
                // the dialog falls back to a blank record that starts on today.
                attendanceItem = args.getParcelable<Parcelable>("attendanceItem") as? AttendanceItem
            }
            if (args.containsKey("permissionType")) {
                permissionType = args.getInt("permissionType")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Despite its name, this holds local midnight of today in the default time zone as epoch
        // seconds, not milliseconds.
        val todayMillis = LocalDate.now()
            .atStartOfDay()
            .atZone(TimeZone.getDefault().toZoneId())
            .toEpochSecond()
        val sec: Long = 1000

        // Dates are kept in epoch seconds; the calendar works in milliseconds
        myCalendar.timeInMillis = (attendanceItem?.reldate ?: todayMillis) * sec
        binding.absDetails.setText(attendanceItem?.details)
        setAttendanceTypeSpinner()
        setAttendanceLessons()
        // settings is lateinit and the date picker click handler reads settings.darkMode, so it
        // must be assigned here, before any click can arrive.
        settings = Settings.get(requireContext())
        binding.btnYes.setOnClickListener(this)
        binding.btnNo.setOnClickListener(this)
        if (permissionType < 4) binding.atndspinner.setEnabled(false)
        binding.spinnerlayout.setOnClickListener {
            if (permissionType == 4) {
                binding.atndspinner.performClick()
            }
        }
        // monthOfYear is zero-based, as Calendar.MONTH is, so it is stored unchanged. The time
        // fields are cleared before the label is refreshed.
        val date = DatePickerDialog.OnDateSetListener { view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int ->
            myCalendar[Calendar.YEAR] = year
            myCalendar[Calendar.MONTH] = monthOfYear
            myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            myCalendar[Calendar.MILLISECOND] = 0
            myCalendar[Calendar.HOUR] = 0
            myCalendar[Calendar.MINUTE] = 0
            updateLabel()
        }
        // Shows the starting date from the item or today before the user picks anything.
        updateLabel()
        binding.datepicker.setOnClickListener {
            val datepickerdialog = DatePickerDialog.newInstance(date)
            if (settings.darkMode) datepickerdialog.setThemeDark(true)
            datepickerdialog.show(parentFragmentManager, "Datepickerdialog")
        }
    }

    private fun setAttendanceTypeSpinner() {
        val absences: MutableList<String?> = ArrayList()
        absences.add("غياب")
        absences.add("إجازة")
        (binding.atndspinner as Spinner).adapter =
            ArrayAdapter(requireContext(), R.layout.te_spinner_list_item, absences).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
        (binding.atndspinner as Spinner).setSelection(
            if (attendanceItem != null) attendanceItem!!.type - 1 else 0
        )
        ((binding.atndspinner) as Spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Stores a 1-based type code as the tag, the inverse of the type - 1 used for the
            // starting selection. For example, position 1 gives tag 2. onClick casts this tag to
            // Int.
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                (binding.atndspinner).setTag(i + 1)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    private fun setAttendanceLessons() {
        val periods: MutableList<String?> = ArrayList()
        periods.add("يوم كامل")
        periods.add("درس واحد")
        periods.add("درسان")
        periods.add("ثلاثة دروس")
        periods.add("اربعة دروس")
        periods.add("خمسة دروس")
        periods.add("ستة دروس")
        periods.add("سبعة دروس")
        binding.periodSpinner.adapter =
            ArrayAdapter(requireContext(), R.layout.te_spinner_list_item, periods).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
        (binding.periodSpinner as Spinner).setSelection(if (attendanceItem != null) attendanceItem!!.lessons else 0)
        binding.periodSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The position is stored directly: 0 means a full day and n means n lessons. This
                // matches the starting selection, which uses lessons as the index.
                binding.periodSpinner.setTag(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Holds the dialog's chosen date. onViewCreated seeds it, the picker updates it, updateLabel
     * shows it and onClick sends it.
     */
    @JvmField
    var myCalendar: Calendar = Calendar.getInstance()
    internal fun updateLabel() {
        // Locale.US keeps the date in Western digits whatever the device locale is.
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        binding.reldate.setText(sdf.format(myCalendar.time))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_yes -> {
                val details = binding.absDetails.text.toString()
                // The date goes back to epoch seconds. For example, a calendar value of 86,400,000
                // ms is sent as 86400, the same unit that reldate was read in.
                val result = bundleOf(
                    "type" to (binding.atndspinner).tag as Int,
                    "periodType" to (binding.periodSpinner).tag as Int,
                    "details" to details,
                    "date" to myCalendar.timeInMillis / 1000
                )
                // Delivered through the fragment result API to whichever listener is registered
                // for the "attendanceResult" key.
                setFragmentResult("attendanceResult", result)
                dismiss()
            }
            R.id.btn_no -> dismiss()
        }
        dismiss()
    }
}
