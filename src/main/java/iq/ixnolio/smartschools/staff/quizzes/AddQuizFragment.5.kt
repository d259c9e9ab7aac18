package iq.ixnolio.smartschools.staff.quizzes

import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.customs.utils.DateUtils
import iq.ixnolio.smartschools.customs.views.Button
import iq.ixnolio.smartschools.customs.views.EditText
import iq.ixnolio.smartschools.staff.model.Quiz
import java.util.LinkedHashSet

/**
 * The form for creating or editing a quiz, with dependencies injected by Hilt.
 */
@AndroidEntryPoint
class AddQuizFragment : Hilt_AddQuizFragment() {

    /**
     * This function lives in the companion so it can set the fragment's private views directly.
     */
    companion object {

        // Fills the form from a loaded quiz and locks editing once the quiz has started.
        fun bindQuiz(fragment: AddQuizFragment, quiz: Quiz) {
            fragment.quizTitle.setText(quiz.title)
            fragment.quizDescription.setText(quiz.description)

            // Quiz times are in seconds and the formatter takes milliseconds. The Long literal
            // keeps the product in Long range, so 1,700,000,000 s becomes 1,700,000,000,000 ms.
            val startDate = DateUtils.formatDateTime24(quiz.startDate * 1000L)
            val endDate = DateUtils.formatDateTime24(quiz.endDate * 1000L)
            fragment.startDateEditText.setText(startDate)
            fragment.endDateEditText.setText(endDate)

            // A zero or negative max degree leaves the field empty rather than showing "0".
            fragment.maxDegreeEditText.setText(if (quiz.maxDegree > 0) quiz.maxDegree.toString() else "")

            fragment.adapter.setQuiz(quiz)
            fragment.adapter.submitList(quiz.questions)
            fragment.randomCheckBox.isChecked = quiz.isRandomDelivery

            // A question type counts as enabled only when its count is above zero. Its degree
            // comes from the first question of that type, and the field is cleared if there is
            // none.
            fragment.singleChoiceCountCheckBox.isChecked = quiz.singleChoiceCount > 0
            if (fragment.singleChoiceCountCheckBox.isChecked) {
                fragment.singleChoiceCount.setText(quiz.singleChoiceCount.toString())
                val q1 = quiz.questions.firstOrNull { it.type == "SINGLE_CHOICE" }
                fragment.singleChoiceDegree.setText(q1?.weight?.toString())
            } else {
                fragment.singleChoiceCount.setText(null as String?)
                fragment.singleChoiceDegree.setText(null as String?)
            }

            fragment.multiChoiceCountCheckBox.isChecked = quiz.multiChoiceCount > 0
            if (fragment.multiChoiceCountCheckBox.isChecked) {
                fragment.multiChoiceCount.setText(quiz.multiChoiceCount.toString())
                val q2 = quiz.questions.firstOrNull { it.type == "MULTI_CHOICE" }
                fragment.multiChoiceDegree.setText(q2?.weight?.toString())
            } else {
                fragment.multiChoiceCount.setText(null as String?)
                fragment.multiChoiceDegree.setText(null as String?)
            }

            fragment.textTypeCountCheckBox.isChecked = quiz.textTypeCount > 0
            if (fragment.textTypeCountCheckBox.isChecked) {
                fragment.textTypeCount.setText(quiz.textTypeCount.toString())
                val q3 = quiz.questions.firstOrNull { it.type == "TEXT" }
                fragment.textTypeDegree.setText(q3?.weight?.toString())
            } else {
                fragment.textTypeCount.setText(null as String?)
                fragment.textTypeDegree.setText(null as String?)
            }

            fragment.blankTypeCountCheckBox.isChecked = quiz.blankTypeCount > 0
            if (fragment.blankTypeCountCheckBox.isChecked) {
                fragment.blankTypeCount.setText(quiz.blankTypeCount.toString())
                val q4 = quiz.questions.firstOrNull { it.type == "BLANK" }
                fragment.blankTypeDegree.setText(q4?.weight?.toString())
            } else {
                fragment.blankTypeCount.setText(null as String?)
                fragment.blankTypeDegree.setText(null as String?)
            }

            fragment.numberTypeCountCheckBox.isChecked = quiz.numberTypeCount > 0
            if (fragment.numberTypeCountCheckBox.isChecked) {
                fragment.numberTypeCount.setText(quiz.numberTypeCount.toString())
                val q5 = quiz.questions.firstOrNull { it.type == "NUMBER" }
                fragment.numberTypeDegree.setText(q5?.weight?.toString())
            } else {
                fragment.numberTypeCount.setText(null as String?)
                fragment.numberTypeDegree.setText(null as String?)
            }

            fragment.fileTypeCountCheckBox.isChecked = quiz.fileTypeCount > 0
            if (fragment.fileTypeCountCheckBox.isChecked) {
                fragment.fileTypeCount.setText(quiz.fileTypeCount.toString())
                val q6 = quiz.questions.firstOrNull { it.type == "FILE" }
                fragment.fileTypeDegree.setText(q6?.weight?.toString())
            } else {
                fragment.fileTypeCount.setText(null as String?)
                fragment.fileTypeDegree.setText(null as String?)
            }

            // The label shows nothing for no classes and the title for one class. For several it
            // shows the count and a plural label, so three classes read "3 صفوف".
            if (quiz.selectedClasses.isEmpty()) {
                fragment.classSpinner.setText("")
            } else if (quiz.selectedClasses.size == 1) {
                fragment.classSpinner.setText(quiz.selectedClasses.first().title)
            } else {
                fragment.classSpinner.setText("${quiz.selectedClasses.size} صفوف")
            }
            // This keeps the view model's class selection in step with the label set above.
            fragment.viewModel.setSelectedClasses(quiz.selectedClasses ?: LinkedHashSet())

            val currentSeconds = System.currentTimeMillis() / 1000
            // Only a saved quiz (id above zero) can lock. It locks if it is flagged as started or
            // its start time, in seconds, is already past. A new quiz stays editable.
            if (quiz.id > 0 && (quiz.isStarted  || quiz.startDate < (System.currentTimeMillis() / 1000))) {
                // Once locked, the submit button is relabelled, new questions cannot be added, and
                // the extend button is offered instead of date editing.
                fragment.submit.text = "عرض النتائج"
                fragment.addQuestion.visibility = View.GONE

                fragment.quizTitle.isEnabled = false
                fragment.quizDescription.isEnabled = false
                fragment.maxDegreeEditText.isEnabled = false
                fragment.startDateContainer.isEnabled = false
                fragment.endDateContainer.isEnabled = false
                fragment.extendButton.visibility = View.VISIBLE

                // Setting the flag here means later reads of this quiz see it as started, even
                // when only the clock triggered the lock.
                quiz.isStarted = true
            }

            quiz.isFinished
        }
    }

    private lateinit var addQuestion: Button

    private lateinit var startDateContainer: View
    private lateinit var endDateContainer: View

    lateinit var randomCheckBox: CheckBox

    lateinit var classSpinner: AppCompatTextView

    lateinit var quizTitle: EditText
    lateinit var quizDescription: EditText
    lateinit var startDateEditText: AppCompatTextView
    lateinit var endDateEditText: AppCompatTextView
    lateinit var maxDegreeEditText: EditText

    private lateinit var singleChoiceCount: EditText

    private lateinit var singleChoiceDegree: EditText

    lateinit var singleChoiceCountCheckBox: CheckBox

    private lateinit var multiChoiceCount: EditText

    private lateinit var multiChoiceDegree: EditText

    lateinit var multiChoiceCountCheckBox: CheckBox

    private lateinit var textTypeCount: EditText

    private lateinit var textTypeDegree: EditText

    lateinit var textTypeCountCheckBox: CheckBox

    private lateinit var blankTypeCount: EditText

    private lateinit var blankTypeDegree: EditText

    lateinit var blankTypeCountCheckBox: CheckBox

    private lateinit var numberTypeCount: EditText

    private lateinit var numberTypeDegree: EditText

    lateinit var numberTypeCountCheckBox: CheckBox

    private lateinit var fileTypeCount: EditText

    private lateinit var fileTypeDegree: EditText

    lateinit var fileTypeCountCheckBox: CheckBox

    lateinit var adapter: Adapter

    lateinit var submit: Button

    private lateinit var extendButton: Button

    lateinit var viewModel: AddQuizViewModel
}
