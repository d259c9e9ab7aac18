package iq.ixnolio.smartschools.staff.quizzes

import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.yarolegovich.lovelydialog.LovelyCustomDialog
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.DateUtils
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.customs.views.Button
import iq.ixnolio.smartschools.customs.views.EditText
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.staff.model.TeachingClass
import iq.ixnolio.smartschools.utils.Settings
import java.util.Calendar

@AndroidEntryPoint
class AddQuizFragment : Fragment() {
    lateinit var settings: Settings

    private lateinit var extendButton: Button
    private lateinit var extendProgressBar: ProgressBar
    lateinit var endDateEditText: AppCompatTextView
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
    private lateinit var classContainer: View
    lateinit var viewModel: AddQuizViewModel

    lateinit var adapter: Adapter

    // Click handler that opens the end-time extension dialog.
    private fun Fragment.onViewCreatedExtendClick(view: View) {
        extendTime()
    }

    // Opens the question editor for the item at the given position, passing the degrees
    // of the question types whose count box is checked.
    private fun showQuestionDialog(fragment: AddQuizFragment, position: Int) {
        val item = adapter.getItem(position)
        val scId = viewModel.session.school.scId
        val addQuestionDialog = AddQuestionDialog(fragment, item, scId)
        addQuestionDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_Notification_Detail)
        // This passes the current quiz value, which is null if no quiz is loaded.
        addQuestionDialog.quiz = viewModel.quiz.value
        addQuestionDialog.setOnSubmitListener(AddQuestionSubmitListener(fragment))

        // An unchecked type leaves that degree at the dialog's own value. A checked type with text
        // that isn't a number gets 0; for example "2.5" gives 2.5 and "" or "abc" gives 0.
        if (singleChoiceCountCheckBox.isChecked)
            addQuestionDialog.singleChoiceDegree = singleChoiceDegree.text?.toString()?.toFloatOrNull() ?: 0f
        if (multiChoiceCountCheckBox.isChecked)
            addQuestionDialog.multiChoiceDegree = multiChoiceDegree.text?.toString()?.toFloatOrNull() ?: 0f
        if (textTypeCountCheckBox.isChecked)
            addQuestionDialog.textTypeDegree = textTypeDegree.text?.toString()?.toFloatOrNull() ?: 0f
        if (blankTypeCountCheckBox.isChecked)
            addQuestionDialog.blankTypeDegree = blankTypeDegree.text?.toString()?.toFloatOrNull() ?: 0f
        if (numberTypeCountCheckBox.isChecked)
            addQuestionDialog.numberTypeDegree = numberTypeDegree.text?.toString()?.toFloatOrNull() ?: 0f
        if (fileTypeCountCheckBox.isChecked)
            addQuestionDialog.fileTypeDegree = fileTypeDegree.text?.toString()?.toFloatOrNull() ?: 0f

        addQuestionDialog.show(parentFragmentManager, null)
    }

    // Lets the class picker open with the loaded classes; editing is allowed only before the quiz starts.
    private fun bindClassContainer(fragment: AddQuizFragment, list: List<TeachingClass>) {
        classContainer.setOnClickListener {
            val choseClassesDialog = ChoseClassesDialog()
            choseClassesDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_Notification_Detail)
            choseClassesDialog.setOnSubmitListener(ChoseClassesSubmitListener(fragment))
            choseClassesDialog.show(
                parentFragmentManager,
                null,
                list,
                viewModel.selectedClasses,
                viewModel.quiz.value != null && !viewModel.quiz.value!!.isStarted
            )
        }
    }

    private fun extendTime() {
        val lovelyCustomDialog = LovelyCustomDialog(context, R.style.Dialog_large)
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.te_quiz_extend, null)
        val dateString = view.findViewById<AppCompatTextView>(R.id.dateString)
        val submit = view.findViewById<Button>(R.id.submit)
        dateString.setOnClickListener {
            val datePickerDialog = DatePickerDialog.newInstance({ _: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                val calendar = Calendar.getInstance()
                calendar[Calendar.YEAR] = year
                calendar[Calendar.MONTH] = monthOfYear
                calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                val timePickerDialog = TimePickerDialog.newInstance({ _: TimePickerDialog?, hourOfDay: Int, minute: Int, _: Int ->
                    calendar[Calendar.HOUR_OF_DAY] = hourOfDay
                    calendar[Calendar.MINUTE] = minute
                    dateString.tag = calendar.timeInMillis
                    dateString.text = DateUtils.formatDateTime24(calendar.timeInMillis)
                }, true)
                if (isAdded) {
                    if (settings.darkMode) {
                        timePickerDialog.setThemeDark(true)
                    }
                }
                // Until a time is picked, the chosen day starts at midnight.
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                dateString.tag = calendar.timeInMillis
                dateString.text = DateUtils.formatDateTime24(calendar.timeInMillis)
                if (isAdded) {
                    if (settings.darkMode) {
                        timePickerDialog.setThemeDark(true)
                    }
                    timePickerDialog.show(parentFragmentManager, "timePicker")
                }
            })
            if (settings.darkMode) {
                datePickerDialog.setThemeDark(true)
            }
            // The earliest selectable day is today.
            datePickerDialog.minDate = Calendar.getInstance()
            datePickerDialog.show(childFragmentManager, "DatePickerDialog")
        }
        // The selected end time is kept in the view's tag.
        dateString.text = DateUtils.formatDateTime24(viewModel.endDate.timeInMillis)
        dateString.tag = viewModel.endDate.timeInMillis
        submit.setOnClickListener {
            // The dialog closes before any check runs, so a rejected time still closes it and the
            // user has to open it again.
            lovelyCustomDialog.dismiss()
            // A null tag ends the click without a request; otherwise the tag is expected to hold
            // the Long epoch millis written by the pickers or by the initial setup below.
            val timeInMillis: Long = (dateString.tag ?: return@setOnClickListener) as Long
            // Submitting the unchanged end time sends no request.
            if (timeInMillis == viewModel.endDate.timeInMillis) {
                return@setOnClickListener
            }
            // The date picker only blocks past days, so an earlier hour of today can still be
            // chosen; this check rejects it.
            if (timeInMillis < System.currentTimeMillis()) {
                Toasts.error(activity, "لا يمكن جعل تاريخ الانتهاء قبل الوقت الحالي")
                return@setOnClickListener
            }
            // With no loaded quiz this compares against 0, so only the current-time check applies.
            if (timeInMillis < (viewModel.quiz.value?.endDate ?: 0L)) {
                Toasts.error(activity, "لا يمكن جعل تاريخ الانتهاء قبل تاريخ الانتهاء الحالي")
                return@setOnClickListener
            }
            // Observing with the view lifecycle stops updates once the fragment's view is
            // destroyed.
            viewModel.extend(timeInMillis).observe(this@AddQuizFragment.viewLifecycleOwner){
                when(it.state){
                    // The button stays disabled while the request is loading, which blocks a
                    // second extension request until it succeeds or fails.
                    RequestState.LOADING -> {
                        extendProgressBar.visibility = View.VISIBLE
                        extendButton.isEnabled = false
                    }
                    RequestState.ERROR -> {
                        extendProgressBar.visibility = View.GONE
                        extendButton.isEnabled = true
                        Toasts.error(activity, it.message)
                    }
                    RequestState.SUCCESS -> {
                        extendProgressBar.visibility = View.GONE
                        extendButton.isEnabled = true
                        // The end date and the field change only when the server returns status
                        // code 1; any other code shows the server's message and leaves both as
                        // they were.
                        if (it.data!!.status.statusCode == 1) {
                            // If the fragment has no activity, this returns before updating the
                            // field and the view model's end date, even though the server accepted
                            // the change.
                            Toasts.success(activity ?: return@observe, "تم التمديد")
                            endDateEditText.text = DateUtils.formatDateTime24(timeInMillis)
                            viewModel.endDate.timeInMillis = timeInMillis
                        }else Toasts.error(activity, it.data.status.message)
                    }
                    else -> {}
                }
            }
        }
        lovelyCustomDialog.run {
            setCancelable(true)
            setView(view)
            show()
        }
    }
}
