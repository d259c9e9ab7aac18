package iq.ixnolio.smartschools.staff.quizzes

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.customs.views.Button
import iq.ixnolio.smartschools.customs.views.EditText
import iq.ixnolio.smartschools.staff.utils.StaffCallbacks
import iq.ixnolio.smartschools.utils.Settings
import iq.ixnolio.smartschools.viewmodel.BaseViewModel

/**
 * Hilt requires the hosting activity to be an AndroidEntryPoint as well, or injection fails at
 * attach time.
 */
@AndroidEntryPoint
class AddQuizFragment : Hilt_AddQuizFragment() {

    /**
     * Reading any lateinit property before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AddQuizViewModel
    internal lateinit var baseViewModel: BaseViewModel
    lateinit var settings: Settings
    lateinit var adapter: Adapter
    private lateinit var callbacks: StaffCallbacks

    lateinit var list: RecyclerView
    private lateinit var addQuestion: Button
    lateinit var submit: Button
    private lateinit var extendButton: Button
    lateinit var quizTitle: EditText
    lateinit var quizDescription: EditText
    lateinit var maxDegreeEditText: EditText
    lateinit var classSpinner: AppCompatTextView
    lateinit var startDateEditText: AppCompatTextView
    lateinit var endDateEditText: AppCompatTextView
    lateinit var randomCheckBox: CheckBox

    private lateinit var classContainer: View
    private lateinit var randomOptionsContainer: View
    private lateinit var startDateContainer: View
    private lateinit var endDateContainer: View
    private lateinit var randomCheckBoxLabel: AppCompatTextView

    // Counts
    lateinit var singleChoiceCountCheckBox: CheckBox
    lateinit var multiChoiceCountCheckBox: CheckBox
    lateinit var textTypeCountCheckBox: CheckBox
    lateinit var numberTypeCountCheckBox: CheckBox
    lateinit var fileTypeCountCheckBox: CheckBox
    lateinit var blankTypeCountCheckBox: CheckBox

    /**
     * Each question type has a count checkbox, a count field, a degree field and a count label,
     * listed in the same six-type order.
     */
    private lateinit var singleChoiceCount: EditText
    private lateinit var multiChoiceCount: EditText
    private lateinit var textTypeCount: EditText
    private lateinit var numberTypeCount: EditText
    private lateinit var fileTypeCount: EditText
    private lateinit var blankTypeCount: EditText

    // Degrees
    private lateinit var singleChoiceDegree: EditText
    private lateinit var multiChoiceDegree: EditText
    private lateinit var textTypeDegree: EditText
    private lateinit var numberTypeDegree: EditText
    private lateinit var fileTypeDegree: EditText
    private lateinit var blankTypeDegree: EditText

    // Count labels
    private lateinit var singleChoiceCountLabel: AppCompatTextView
    private lateinit var multiChoiceCountLabel: AppCompatTextView
    private lateinit var textTypeCountLabel: AppCompatTextView
    private lateinit var numberTypeCountLabel: AppCompatTextView
    private lateinit var fileTypeCountLabel: AppCompatTextView
    private lateinit var blankTypeCountLabel: AppCompatTextView

    lateinit var progressBar: ProgressBar
    private lateinit var extendProgressBar: ProgressBar

    companion object {
        /**
         * Sets no arguments, so the fragment's arguments stay null.
         */
        fun newInstance() = AddQuizFragment()
        /**
         * Opens an existing quiz by id, stored under the "id" argument key.
         */
        fun newInstance(id: Long): AddQuizFragment = AddQuizFragment().apply {
            arguments = Bundle().apply { putLong("id", id) }
        }
        /**
         * Writes the same "id" key as newInstance(id), plus "duplicate" set to true; both
         * factories must keep these key strings identical.
         */
        fun duplicateInstance(id: Long): AddQuizFragment = AddQuizFragment().apply {
            arguments = Bundle().apply {
                putLong("id", id)
                putBoolean("duplicate", true)
            }
        }
    }
}
