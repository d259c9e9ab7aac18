package iq.ixnolio.smartschools.staff.quizzes

import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.customs.utils.Dialogs.ConfirmDialogListener
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.customs.views.Button
import iq.ixnolio.smartschools.customs.views.EditText
import iq.ixnolio.smartschools.staff.model.Quiz
import iq.ixnolio.smartschools.staff.utils.StaffCallbacks
import iq.ixnolio.smartschools.utils.Dialogs

/**
 * This fragment collects quiz details, questions, classes and per-type weights. It either submits
 * the quiz through the view model or, once a saved quiz has started, locks the form.
 */
@AndroidEntryPoint
class AddQuizFragment : Hilt_AddQuizFragment() {

    lateinit var viewModel: AddQuizViewModel
    private lateinit var callbacks: StaffCallbacks
    lateinit var adapter: Adapter

    lateinit var quizTitle: EditText
    lateinit var quizDescription: EditText
    lateinit var maxDegreeEditText: EditText
    lateinit var startDateEditText: AppCompatTextView
    lateinit var endDateEditText: AppCompatTextView
    private lateinit var classContainer: View
    private lateinit var addQuestion: Button
    private lateinit var extendButton: Button
    lateinit var submit: Button

    private lateinit var singleChoiceCount: EditText
    private lateinit var multiChoiceCount: EditText
    private lateinit var textTypeCount: EditText
    private lateinit var numberTypeCount: EditText
    private lateinit var fileTypeCount: EditText

    private lateinit var singleChoiceDegree: EditText
    private lateinit var multiChoiceDegree: EditText
    private lateinit var textTypeDegree: EditText
    private lateinit var blankTypeDegree: EditText
    private lateinit var numberTypeDegree: EditText
    private lateinit var fileTypeDegree: EditText

    private lateinit var startDateContainer: View
    private lateinit var endDateContainer: View

    lateinit var singleChoiceCountCheckBox: CheckBox
    lateinit var multiChoiceCountCheckBox: CheckBox
    lateinit var fileTypeCountCheckBox: CheckBox
    lateinit var blankTypeCountCheckBox: CheckBox
    lateinit var textTypeCountCheckBox: CheckBox
    lateinit var numberTypeCountCheckBox: CheckBox
    lateinit var randomCheckBox: CheckBox

    // Validates the quiz form, applies the per-type weights and asks for confirmation before submitting.
    private fun onSubmitClicked(it: View) {
        // If the view model holds no quiz, this falls back to a new Quiz(). The id and started
        // checks below then apply to that new object.
        val quiz = viewModel.quiz.value ?: Quiz()
        // Once a quiz is marked started, the submit button only leads to the results screen, and
        // no form fields are checked.
        if (quiz.isStarted){
            callbacks.onQuizResultsClicked(quiz)
        }else if (quiz.id > 0 && (quiz.startDate < System.currentTimeMillis() / 1000)){
            // Setting isStarted means the next click takes the branch above and opens the results.
            quiz.isStarted = true
            submit.setText("عرض النتائج")
            extendButton.visibility = View.VISIBLE
            addQuestion.visibility = View.GONE
            maxDegreeEditText.isEnabled = false
            classContainer.isEnabled = false
            quizTitle.isEnabled = false
            quizDescription.isEnabled = false
            startDateContainer.isEnabled = false
            endDateContainer.isEnabled = false
            // When the view model holds a quiz, it is the same object that was just marked
            // started. Handing it to the adapter lets the list redraw in its started state.
            adapter.quiz = viewModel.quiz.value
            adapter.notifyDataSetChanged()
            activity?.let { activity ->
                Toasts.info(activity, "هذا الامتحان قد بدأ و لا يمكن تعديله!")
            }
            return
        }else {
            // Trimming first means fields containing only whitespace count as empty. Any empty
            // field falls through the nested checks to the toast at the end.
            if (!quizTitle.text?.trim().isNullOrBlank()) {
                if (!quizDescription.text?.trim().isNullOrBlank()) {


                    if (!maxDegreeEditText.text?.trim().isNullOrBlank()) {


                        if (!startDateEditText.text?.trim().isNullOrBlank()) {
                            if (!endDateEditText.text?.trim().isNullOrBlank()) {
                                // A quiz with no questions is rejected before the class and date
                                // checks run.
                                if (adapter.count == 0) {
                                    activity?.let { activity ->
                                        Toasts.info(activity, "يرجى اضافة اسئلة")
                                    }
                                    return
                                }
                                // At least one class must be selected.
                                if (viewModel.selectedClasses.isEmpty()) {
                                    activity?.let { activity ->
                                        Toasts.info(activity, "يرجى تحديد صف واحد على الاقل")
                                    }
                                    return
                                }
                                // The end must still be in the future and strictly after the
                                // start, so equal start and end times are rejected.
                                if (viewModel.endDate.timeInMillis < System.currentTimeMillis() || viewModel.endDate.timeInMillis <= viewModel.startDate.timeInMillis) {
                                    activity?.let { activity ->
                                        Toasts.info(
                                            activity,
                                            "لا يمكن اضافة او تعديل امتحان وقت نهايته قبل الوقت الحالي او اقل من وقت بدايته"
                                        )
                                    }
                                    return
                                }
                                // The start must be at least 10 seconds (10000 ms) ahead of now.
                                // For example, with now at 1,000,000 ms, a start of 1,005,000 ms
                                // is rejected and 1,010,000 ms passes.
                                if (viewModel.startDate.timeInMillis < (System.currentTimeMillis() + 10000)) {
                                    activity?.let { activity ->
                                        Toasts.info(
                                            activity,
                                            "لا يمكن اضافة او تعديل امتحان وقت بدايته قبل الوقت الحالي"
                                        )
                                    }
                                    return
                                }
                                // Counts that are empty or not whole numbers become 0. A ticked
                                // random type with a 0 count is rejected further down.
                                val singleChoiceCount =
                                    singleChoiceCount.text?.toString()?.toIntOrNull() ?: 0
                                val multiChoiceCount =
                                    multiChoiceCount.text?.toString()?.toIntOrNull() ?: 0
                                val textTypeCount =
                                    textTypeCount.text?.toString()?.toIntOrNull() ?: 0
                                val blankTypeCount =
                                    this.textTypeCount.text?.toString()?.toIntOrNull() ?: 0
                                val numberTypeCount =
                                    numberTypeCount.text?.toString()?.toIntOrNull() ?: 0
                                val fileTypeCount =
                                    fileTypeCount.text?.toString()?.toIntOrNull() ?: 0


                                // Degrees that are empty or cannot be parsed become 0F. That value
                                // is still applied as the weight when the type's checkbox is
                                // ticked.
                                val singleChoiceDegree =
                                    singleChoiceDegree.text?.toString()?.toFloatOrNull() ?: 0F
                                val multiChoiceDegree =
                                    multiChoiceDegree.text?.toString()?.toFloatOrNull() ?: 0F
                                val textTypeDegree =
                                    textTypeDegree.text?.toString()?.toFloatOrNull() ?: 0F
                                val blankTypeDegree =
                                    blankTypeDegree.text?.toString()?.toFloatOrNull() ?: 0F
                                val numberTypeDegree =
                                    numberTypeDegree.text?.toString()?.toFloatOrNull() ?: 0F
                                val fileTypeDegree =
                                    fileTypeDegree.text?.toString()?.toFloatOrNull() ?: 0F

                                // These tallies count every question of each type, whether or not
                                // its checkbox is ticked. They are the upper bound for the random
                                // counts.
                                val allItems = adapter.allData
                                var singleChoiceCountItems = 0
                                var multiChoiceCountItems = 0
                                var textTypeCountItems = 0
                                var blankTypeCountItems = 0
                                var numberTypeCountItems = 0
                                var fileTypeCountItems = 0

                                // Weights are written straight onto the adapter's items before the
                                // random-count checks below. If a later check returns early, the
                                // items keep the new weights. Types not listed here are neither
                                // weighted nor counted.
                                for (item in allItems) when (item.type) {
                                    "MULTI_CHOICE" -> {
                                        if (multiChoiceCountCheckBox.isChecked)
                                            item.weight = multiChoiceDegree
                                        multiChoiceCountItems++
                                    }
                                    "SINGLE_CHOICE" -> {
                                        if (singleChoiceCountCheckBox.isChecked)
                                            item.weight = singleChoiceDegree
                                        singleChoiceCountItems++
                                    }
                                    "TEXT" -> {
                                        if (textTypeCountCheckBox.isChecked)
                                            item.weight = textTypeDegree
                                        textTypeCountItems++
                                    }
                                    "BLANK" -> {
                                        if (blankTypeCountCheckBox.isChecked)
                                            item.weight = blankTypeDegree
                                        blankTypeCountItems++
                                    }
                                    "FILE" -> {
                                        if (fileTypeCountCheckBox.isChecked)
                                            item.weight = fileTypeDegree
                                        fileTypeCountItems++
                                    }
                                    "NUMBER" -> {
                                        if (numberTypeCountCheckBox.isChecked)
                                            item.weight = numberTypeDegree
                                        numberTypeCountItems++
                                    }
                                }

                                // Random-count checks apply only to types whose checkbox is
                                // ticked. The requested count must be between 1 and the number of
                                // questions of that type. For example, with 3 single-choice
                                // questions, a count of 4 is rejected.
                                if (randomCheckBox.isChecked && singleChoiceCountCheckBox.isChecked) {
                                    if (singleChoiceCount == 0) {
                                        activity?.let { activity ->
                                            Toasts.info(activity, "يرجى اضافة عدد اسئلة الخيار الواحد")
                                        }
                                        return
                                    }
                                    if (singleChoiceCount > singleChoiceCountItems) {
                                        activity?.let { activity ->
                                            Toasts.info(
                                                activity,
                                                "عدد اسئلة الخيار الواحد اكثر من المضافة فعلا"
                                            )
                                        }
                                        return
                                    }
                                }
                                if (randomCheckBox.isChecked && multiChoiceCountCheckBox.isChecked) {
                                    if (multiChoiceCount == 0) {
                                        activity?.let { activity ->
                                            Toasts.info(activity, "يرجى اضافة عدد اسئلة الخيار المتعدد")
                                        }
                                        return
                                    }
                                    if (multiChoiceCount > multiChoiceCountItems) {
                                        activity?.let { activity ->
                                            Toasts.info(
                                                activity,
                                                "عدد اسئلة الخيار المتعدد اكثر من المضافة فعلا"
                                            )
                                        }
                                        return
                                    }
                                }
                                if (randomCheckBox.isChecked && textTypeCountCheckBox.isChecked) {
                                    if (textTypeCount == 0) {
                                        activity?.let { activity ->
                                            Toasts.info(activity, "يرجى اضافة عدد اسئلة النص")
                                        }
                                        return
                                    }
                                    if (textTypeCount > textTypeCountItems) {
                                        activity?.let { activity ->
                                            Toasts.info(activity, "عدد اسئلة النص اكثر من المضافة فعلا")
                                        }
                                        return
                                    }
                                }

                                if (randomCheckBox.isChecked && blankTypeCountCheckBox.isChecked) {
                                    if (blankTypeCount == 0) {
                                        activity?.let { activity ->
                                            Toasts.info(activity, "يرجى اضافة عدد اسئلة الفراغ")
                                        }
                                        return
                                    }
                                    if (blankTypeCount > blankTypeCountItems) {
                                        activity?.let { activity ->
                                            Toasts.info(activity, "عدد اسئلة الفراغ اكثر من المضافة فعلا")
                                        }
                                        return
                                    }
                                }

                                if (randomCheckBox.isChecked && numberTypeCountCheckBox.isChecked) {
                                    if (numberTypeCount == 0) {
                                        activity?.let { activity ->
                                            Toasts.info(activity, "يرجى اضافة عدد اسئلة القيمة الرقمية")
                                        }
                                        return
                                    }
                                    if (numberTypeCount > numberTypeCountItems) {
                                        activity?.let { activity ->
                                            Toasts.info(activity,
                                                "عدد اسئلة القيمة الرقمية اكثر من المضافة فعلا")
                                        }
                                        return
                                    }
                                }
                                if (randomCheckBox.isChecked && fileTypeCountCheckBox.isChecked) {
                                    if (fileTypeCount == 0) {
                                        activity?.let { activity ->
                                            Toasts.info(activity, "يرجى اضافة عدد اسئلة الملف")
                                        }
                                        return
                                    }
                                    if (fileTypeCount > fileTypeCountItems) {
                                        activity?.let { activity ->
                                            Toasts.info(activity, "عدد اسئلة الملف اكثر من المضافة فعلا")
                                        }
                                        return
                                    }
                                }

                                // Submission happens only after the user confirms. The listener
                                // captures the quiz and the counts as they are now, but the
                                // question list is read from the adapter when the user confirms.
                                Dialogs.confirm(
                                    activity,
                                    "تأكيد",
                                    "لا يمكن تعديل الامتحان بعد مرور وقت بدايته, هل انت متأكد من المتابعة؟",
                                    SubmitConfirmListener(
                                        quiz,
                                        this,
                                        singleChoiceCount,
                                        multiChoiceCount,
                                        textTypeCount,
                                        numberTypeCount,
                                        fileTypeCount,
                                        blankTypeCount,
                                    )
                                ).show()
                                // The return stops execution from falling through to the
                                // empty-fields toast after the dialog is shown.
                                return
                            }
                        }
                    }
                }
            }

            // This toast is reached only when one of the required text fields is blank. Every
            // other failure returns earlier with its own message.
            activity?.let { activity -> Toasts.info(activity, "يرجى ملئ جميع الحقول") }
        }
    }

    /**
     * The counts are passed positionally, and blankTypeCount comes last. This order must match the
     * parameter order of submitQuiz, and it differs from the order in which the counts are read
     * above.
     */
    class SubmitConfirmListener(
        private val quiz: Quiz,
        private val context: AddQuizFragment,
        private val singleChoiceCount: Int,
        private val multiChoiceCount: Int,
        private val textTypeCount: Int,
        private val numberTypeCount: Int,
        private val fileTypeCount: Int,
        private val blankTypeCount: Int,
        ) : ConfirmDialogListener {

        /**
         * This holds a reference to the fragment, so it reaches viewModel and adapter through that
         * fragment when the dialog is confirmed.
         */
        override fun onConfirmed() {
            context.viewModel.submitQuiz(
                quiz,
                context.adapter.allData,
                singleChoiceCount,
                multiChoiceCount,
                textTypeCount,
                numberTypeCount,
                fileTypeCount,
                blankTypeCount
            )
        }
    }

}
