package iq.ixnolio.smartschools.staff.quizzes

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.white.progressview.HorizontalProgressView
import com.yarolegovich.lovelydialog.LovelyCustomDialog
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.DateUtils
import iq.ixnolio.smartschools.customs.utils.DensityUtils
import iq.ixnolio.smartschools.customs.utils.LinearLayoutManager
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.customs.views.Button
import iq.ixnolio.smartschools.customs.views.EditText
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.staff.model.Quiz
import iq.ixnolio.smartschools.staff.model.QuizQuestion
import iq.ixnolio.smartschools.staff.model.TeachingClass
import iq.ixnolio.smartschools.staff.utils.StaffCallbacks
import iq.ixnolio.smartschools.student.extra.QuestionImageUploadEvent
import iq.ixnolio.smartschools.utils.Dialogs
import iq.ixnolio.smartschools.customs.utils.Dialogs.ConfirmDialogListener
import iq.ixnolio.smartschools.utils.Settings
import iq.ixnolio.smartschools.viewmodel.BaseViewModel
import java.util.Calendar
import java.util.LinkedHashSet
import kotlin.math.floor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class AddQuizFragment : Hilt_AddQuizFragment() {

    /**
     * Scoped to this fragment through ViewModelProvider(this). It holds startDate, endDate,
     * selectedClasses, the loaded quiz and the extend request that the rest of the fragment reads
     * and writes.
     */
    lateinit var viewModel: AddQuizViewModel
    /**
     * Taken from the hosting activity's ViewModelProvider, so the instance belongs to the activity
     * rather than to this fragment.
     */
    internal lateinit var baseViewModel: BaseViewModel
    /**
     * Re-read in every onViewCreated. Only its darkMode flag is used here, to theme the date and
     * time pickers.
     */
    lateinit var settings: Settings
    /**
     * Holds the question list. calcDegree, the submission checks and the weight rewrite all read
     * adapter.allData, so it is the single source for what the quiz contains.
     */
    lateinit var adapter: Adapter
    /**
     * Set in onAttach from the host context. The submit button of a started quiz calls
     * onQuizResultsClicked on it.
     */
    private lateinit var callbacks: StaffCallbacks

    lateinit var list: RecyclerView
    private lateinit var addQuestion: Button
    lateinit var submit: Button
    private lateinit var extendButton: Button
    lateinit var quizTitle: EditText
    lateinit var quizDescription: EditText
    lateinit var maxDegreeEditText: EditText
    /**
     * Shows a text summary of the selected classes, filled in by bindQuiz.
     */
    lateinit var classSpinner: AppCompatTextView
    /**
     * Despite their names, these are text views. Submission only checks that their text is not
     * blank; the times themselves are taken from viewModel.startDate and viewModel.endDate.
     */
    lateinit var startDateEditText: AppCompatTextView
    lateinit var endDateEditText: AppCompatTextView
    /**
     * When checked, calcDegree and the submit checks switch to the per-type count and degree
     * fields. When unchecked, the maximum degree is the plain sum of question weights.
     */
    lateinit var randomCheckBox: CheckBox

    private lateinit var classContainer: View
    private lateinit var randomOptionsContainer: View
    private lateinit var startDateContainer: View
    private lateinit var endDateContainer: View
    private lateinit var randomCheckBoxLabel: AppCompatTextView

    // Counts
    lateinit var singleChoiceCountCheckBox: CheckBox
    /**
     * For each type, a checked box means its typed count and degree override the weights saved on
     * its questions. This holds both in calcDegree and when weights are written at submit.
     */
    lateinit var multiChoiceCountCheckBox: CheckBox
    lateinit var textTypeCountCheckBox: CheckBox
    lateinit var numberTypeCountCheckBox: CheckBox
    lateinit var fileTypeCountCheckBox: CheckBox
    lateinit var blankTypeCountCheckBox: CheckBox

    /**
     * Count fields are parsed with toIntOrNull and degree fields with toFloatOrNull wherever they
     * are read, so blank or non-numeric text counts as 0.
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
    /**
     * Shown while an end-time extension request is loading, and hidden when that request succeeds
     * or fails.
     */
    private lateinit var extendProgressBar: ProgressBar

    /**
     * Inflates te_fragment_add_quiz, binds all views and wires the listeners that keep the maximum
     * degree current. Observers and click handlers that need the view models are left to
     * onViewCreated, which runs after this returns.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.te_fragment_add_quiz, container, false)
        // Casts the root to ViewGroup; a layout whose root is not a ViewGroup would throw
        // ClassCastException here.
        view as ViewGroup

        quizTitle = view.findViewById(R.id.quizTitle)
        quizDescription = view.findViewById(R.id.quizDescription)
        maxDegreeEditText = view.findViewById(R.id.maxDegree)
        startDateEditText = view.findViewById(R.id.startDate)
        endDateEditText = view.findViewById(R.id.endDate)
        startDateContainer = view.findViewById(R.id.startDateContainer)
        endDateContainer = view.findViewById(R.id.endDateContainer)
        list = view.findViewById(R.id.list)
        addQuestion = view.findViewById(R.id.addQuestion)
        submit = view.findViewById(R.id.submit)
        extendButton = view.findViewById(R.id.extend)
        progressBar = view.findViewById(R.id.progressBar)
        extendProgressBar = view.findViewById(R.id.extendProgressBar)
        classSpinner = view.findViewById(R.id.classSpinner)
        classContainer = view.findViewById(R.id.classContainer)

        // Random delivery views
        randomCheckBox = view.findViewById(R.id.randomCheckBox)
        randomCheckBoxLabel = view.findViewById(R.id.randomLabel)
        randomOptionsContainer = view.findViewById(R.id.randomDeliveryOptions)
        singleChoiceCountCheckBox = view.findViewById(R.id.singleChoiceRandomCheckBox)
        singleChoiceCountLabel = view.findViewById(R.id.singleChoiceCountLabel)
        singleChoiceCount = view.findViewById(R.id.singleChoiceCount)
        singleChoiceDegree = view.findViewById(R.id.singleChoiceDegree)
        multiChoiceCountCheckBox = view.findViewById(R.id.multiChoiceRandomCheckBox)
        multiChoiceCountLabel = view.findViewById(R.id.multiChoiceCountLabel)
        multiChoiceCount = view.findViewById(R.id.multiChoiceCount)
        multiChoiceDegree = view.findViewById(R.id.multiChoiceDegree)
        textTypeCountCheckBox = view.findViewById(R.id.textRandomCheckBox)
        textTypeCountLabel = view.findViewById(R.id.textCountLabel)
        textTypeCount = view.findViewById(R.id.textCount)
        textTypeDegree = view.findViewById(R.id.textTypeDegree)
        blankTypeCountCheckBox = view.findViewById(R.id.blankRandomCheckBox)
        blankTypeCountLabel = view.findViewById(R.id.blankCountLabel)
        blankTypeCount = view.findViewById(R.id.blankCount)
        blankTypeDegree = view.findViewById(R.id.blankTypeDegree)
        numberTypeCountCheckBox = view.findViewById(R.id.numberRandomCheckBox)
        numberTypeCountLabel = view.findViewById(R.id.numberCountLabel)
        numberTypeCount = view.findViewById(R.id.numberCount)
        numberTypeDegree = view.findViewById(R.id.numberTypeDegree)
        fileTypeCountCheckBox = view.findViewById(R.id.fileRandomCheckBox)
        fileTypeCountLabel = view.findViewById(R.id.fileCountLabel)
        fileTypeCount = view.findViewById(R.id.fileCount)
        fileTypeDegree = view.findViewById(R.id.fileTypeDegree)

        // Toggle random mode
        randomCheckBoxLabel.setOnClickListener { randomCheckBox.isChecked = !randomCheckBox.isChecked }
        // Turning random on reveals the per-type options, while the class picker stays available
        // in both modes.
        randomCheckBox.setOnCheckedChangeListener { _, isChecked ->
            randomOptionsContainer.visibility = if (isChecked) View.VISIBLE else View.GONE
            classContainer.visibility = View.VISIBLE
            // Recalculating here switches the maximum degree between the random formula and the
            // plain weight sum as soon as the box changes.
            calcDegree()
        }

        // Recalculates the degree whenever a count or degree field changes
        val degreeWatcher = object : TextWatcher {
            // Only afterTextChanged acts. One watcher instance is shared by all twelve count and
            // degree fields, because calcDegree reads every field itself and does not need to know
            // which one changed.
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) { calcDegree() }
        }

        // The label flips its checkbox, and the checkbox listener shows or hides the matching
        // count and degree fields and then recalculates. The same wiring repeats below for multi
        // choice, text, number, file and blank.
        singleChoiceCountLabel.setOnClickListener { singleChoiceCountCheckBox.isChecked = !singleChoiceCountCheckBox.isChecked }
        singleChoiceCountCheckBox.setOnCheckedChangeListener { _, isChecked ->
            singleChoiceCount.visibility = if (isChecked) View.VISIBLE else View.GONE
            singleChoiceDegree.visibility = if (isChecked) View.VISIBLE else View.GONE
            calcDegree()
        }
        // Both fields of a type share degreeWatcher, so typing in either one recomputes the total.
        singleChoiceCount.addTextChangedListener(degreeWatcher)
        singleChoiceDegree.addTextChangedListener(degreeWatcher)

        multiChoiceCountLabel.setOnClickListener { multiChoiceCountCheckBox.isChecked = !multiChoiceCountCheckBox.isChecked }
        multiChoiceCountCheckBox.setOnCheckedChangeListener { _, isChecked ->
            multiChoiceCount.visibility = if (isChecked) View.VISIBLE else View.GONE
            multiChoiceDegree.visibility = if (isChecked) View.VISIBLE else View.GONE
            calcDegree()
        }
        multiChoiceCount.addTextChangedListener(degreeWatcher)
        multiChoiceDegree.addTextChangedListener(degreeWatcher)

        textTypeCountLabel.setOnClickListener { textTypeCountCheckBox.isChecked = !textTypeCountCheckBox.isChecked }
        textTypeCountCheckBox.setOnCheckedChangeListener { _, isChecked ->
            textTypeCount.visibility = if (isChecked) View.VISIBLE else View.GONE
            textTypeDegree.visibility = if (isChecked) View.VISIBLE else View.GONE
            calcDegree()
        }
        textTypeCount.addTextChangedListener(degreeWatcher)
        textTypeDegree.addTextChangedListener(degreeWatcher)

        numberTypeCountLabel.setOnClickListener { numberTypeCountCheckBox.isChecked = !numberTypeCountCheckBox.isChecked }
        numberTypeCountCheckBox.setOnCheckedChangeListener { _, isChecked ->
            numberTypeCount.visibility = if (isChecked) View.VISIBLE else View.GONE
            numberTypeDegree.visibility = if (isChecked) View.VISIBLE else View.GONE
            calcDegree()
        }
        numberTypeCount.addTextChangedListener(degreeWatcher)
        numberTypeDegree.addTextChangedListener(degreeWatcher)

        fileTypeCountLabel.setOnClickListener { fileTypeCountCheckBox.isChecked = !fileTypeCountCheckBox.isChecked }
        fileTypeCountCheckBox.setOnCheckedChangeListener { _, isChecked ->
            fileTypeCount.visibility = if (isChecked) View.VISIBLE else View.GONE
            fileTypeDegree.visibility = if (isChecked) View.VISIBLE else View.GONE
            calcDegree()
        }
        fileTypeCount.addTextChangedListener(degreeWatcher)
        fileTypeDegree.addTextChangedListener(degreeWatcher)

        blankTypeCountLabel.setOnClickListener { blankTypeCountCheckBox.isChecked = !blankTypeCountCheckBox.isChecked }
        blankTypeCountCheckBox.setOnCheckedChangeListener { _, isChecked ->
            blankTypeCount.visibility = if (isChecked) View.VISIBLE else View.GONE
            blankTypeDegree.visibility = if (isChecked) View.VISIBLE else View.GONE
            calcDegree()
        }
        blankTypeCount.addTextChangedListener(degreeWatcher)
        blankTypeDegree.addTextChangedListener(degreeWatcher)

        // Without a context the view is returned before the adapter and list are set up, which
        // leaves adapter uninitialized.
        val c = context ?: return view
        adapter = Adapter(c)
        list.layoutManager = LinearLayoutManager(context)
        // Rows are separated by a gap of 8 dp converted through DensityUtils, drawn by
        // DividerDecoration with color value 0 and height h.
        val h = DensityUtils.dp2Px(8)
        list.addItemDecoration(DividerDecoration(0, h))
        list.adapter = adapter

        return view
    }

    /**
     * Runs after onCreateView, so adapter and the views already exist. It wires the view-model
     * observers, the click handlers and the EventBus registration for this view lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view models are created once and kept when the view is recreated
        if (!::baseViewModel.isInitialized || !::viewModel.isInitialized) {
            // Without an activity it returns before any observer or click handler is set.
            val fragmentActivity: FragmentActivity = activity ?: return
            baseViewModel = ViewModelProvider(fragmentActivity).get(BaseViewModel::class.java)
            viewModel = ViewModelProvider(this).get(AddQuizViewModel::class.java)
            // newInstance() passes no bundle, giving id 0 and duplicate false; newInstance(7)
            // gives 7 and false; duplicateInstance(7) gives 7 and true. getLong and getBoolean
            // also fall back to 0 and false when a key is missing.
            val id = arguments?.getLong("id") ?: 0L
            val duplicate = arguments?.getBoolean("duplicate") ?: false
            viewModel.init(id, duplicate)
        }
        settings = Settings.get(requireContext())
        // An empty class list shows an informational dialog built from the two escaped strings.
        // The form stays open behind it.
        viewModel.classes.observe(viewLifecycleOwner) { list ->
            if (list.isEmpty()) {
                Dialogs.inform(
                    requireActivity(),
                    "\u0644\u0627 \u064a\u0645\u0643\u0646\u0643 \u0623\u0636\u0627\u0641\u0629 \u0627\u062e\u062a\u0628\u0627\u0631",
                    "\u0644\u0645 \u064a\u062a\u0645 \u0623\u0636\u0627\u0641\u062a\u0643 \u0627\u0644\u0649 \u0627\u064a \u0635\u0641"
                ).show()
            }
        }
        // Null quiz values are skipped. Each non-null value refills the whole form through
        // bindQuiz.
        viewModel.quiz.observe(viewLifecycleOwner) { bindQuiz(this, it ?: return@observe) }
        startDateContainer.setOnClickListener { onViewCreatedStartDate(it) }
        endDateContainer.setOnClickListener { onViewCreatedEndDate(it) }
        addQuestion.setOnClickListener { onViewCreatedAddQuestion(it) }
        submit.setOnClickListener { onSubmitClicked(it) }
        extendButton.setOnClickListener { onViewCreatedExtendClick(it) }
        // Row clicks pass the adapter position to showQuestionDialog, which opens that question
        // for editing.
        adapter.setOnItemClickListener { showQuestionDialog(this, it) }
        // Each emission replaces the class picker's click listener, so the picker always opens
        // with the most recent class list.
        viewModel.classes.observe(viewLifecycleOwner) { bindClassContainer(this, it) }
        // Paired with unregister in onDestroyView. EventBus rejects registering the same
        // subscriber twice, so this pairing keeps one registration per view.
        EventBus.getDefault().register(this)
    }

    /**
     * Throws a RuntimeException naming the host class when the host does not implement
     * StaffCallbacks. As a result, callbacks is set whenever the fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is StaffCallbacks) {
            throw RuntimeException(context::class.java.name + " must implement " + StaffCallbacks::class.java.name)
        }
        callbacks = context
    }

    /**
     * Recomputes the maximum degree text from the current form and question list. It is called
     * from every checkbox and field listener and after a question row is deleted. In random mode,
     * each of the six types contributes count times degree when its box is checked, and otherwise
     * the sum of its questions' weights. Outside random mode, the result is the sum of all
     * weights.
     */
    fun calcDegree() {
        if (randomCheckBox.isChecked) {
            // Blank or non-numeric counts become 0, so a checked type with no count contributes 0
            // to the total.
            val singleCC = singleChoiceCount.text?.toString()?.toIntOrNull() ?: 0
            val multiCC = multiChoiceCount.text?.toString()?.toIntOrNull() ?: 0
            val textCC = textTypeCount.text?.toString()?.toIntOrNull() ?: 0
            val numberCC = numberTypeCount.text?.toString()?.toIntOrNull() ?: 0
            val blankCC = blankTypeCount.text?.toString()?.toIntOrNull() ?: 0
            val fileCC = fileTypeCount.text?.toString()?.toIntOrNull() ?: 0

            val singleD = singleChoiceDegree.text?.toString()?.toFloatOrNull() ?: 0f
            val multiD = multiChoiceDegree.text?.toString()?.toFloatOrNull() ?: 0f
            val textD = textTypeDegree.text?.toString()?.toFloatOrNull() ?: 0f
            val numberD = numberTypeDegree.text?.toString()?.toFloatOrNull() ?: 0f
            val blankD = blankTypeDegree.text?.toString()?.toFloatOrNull() ?: 0f
            val fileD = fileTypeDegree.text?.toString()?.toFloatOrNull() ?: 0f


            // Sum of the existing question weights per type, used when a type has no fixed count

            var singleQAll = 0f

            var multiQAll = 0f

            var preciseNumberQAll = 0f

            var fileQAll = 0f

            var preciseTextQAll = 0f
            var blankQAll = 0f

            // Only the six known type strings are summed here. A question with any other type adds
            // nothing in random mode, though it does count in the plain sum below.
            adapter.allData.forEach {
                when (it.type) {
                    "NUMBER" -> preciseNumberQAll += it.weight
                    "MULTI_CHOICE" -> multiQAll += it.weight
                    "SINGLE_CHOICE" -> singleQAll += it.weight
                    "FILE" -> fileQAll += it.weight
                    "TEXT" -> preciseTextQAll += it.weight
                    "BLANK" -> blankQAll += it.weight
                }
            }


            var degree = 0f

            // Example: the single box is checked with count 3 and degree 2, giving 6. The multi
            // box is unchecked and there are two multi-choice questions weighing 1.5 and 2.5,
            // giving 4. With every other box unchecked and no other questions, the total is 10.
            degree += if (singleChoiceCountCheckBox.isChecked) (singleCC * singleD) else singleQAll


            degree += if (multiChoiceCountCheckBox.isChecked) (multiCC * multiD) else multiQAll

            degree += if (textTypeCountCheckBox.isChecked) (textCC * textD) else preciseTextQAll

            degree +=  if (blankTypeCountCheckBox.isChecked) (blankCC * blankD) else blankQAll

            degree += if (numberTypeCountCheckBox.isChecked) (numberCC * numberD) else preciseNumberQAll

            degree += if (fileTypeCountCheckBox.isChecked) (fileCC * fileD) else fileQAll

            // A whole total is written without a fraction, so 10.0 shows as "10".
            if (floor(degree) == degree) {
                maxDegreeEditText.setText(degree.toInt().toString())
            } else {
                // A fractional total is written through Float.toString, so 7.5 shows as "7.5".
                // Unlike the non-random branch, no two-decimal cut is applied.
                maxDegreeEditText.setText(degree.toString())
            }
        } else {
            // Outside random mode, every question's weight counts, whatever its type.
            var degree = 0f
            adapter.allData.forEach {
                degree += it.weight
            }
            if (floor(degree) == degree) {
                maxDegreeEditText.setText(degree.toInt().toString())
            } else {
                // Truncates to two decimals rather than rounding: 7.456 becomes floor(745.6) / 100
                // = 7.45.
                maxDegreeEditText.setText(
                    ((floor(degree * 100) / 100).toString())
                )
            }
        }
    }

    /**
     * Receives upload progress on the main thread, as ThreadMode.MAIN requests, so it can update
     * the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadProgress(questionImageUploadEvent: QuestionImageUploadEvent) {
        // A negative position means the event's question is not in the list, and the event is
        // ignored.
        val position = adapter.getItemPosition(questionImageUploadEvent.question)
        if (position >= 0) {
            // The progress is stored on the question itself. The row shows it only when
            // adapter.loading is also true.
            adapter.getItem(position).uploadProgress = questionImageUploadEvent.progress
            adapter.notifyItemChanged(position)
            Log.i("upload image: $position", questionImageUploadEvent.progress.toString())
        }
    }

    override fun onDestroyView() {
        // Unregisters before the view is torn down, so no further upload events reach adapter rows
        // whose view is gone.
        EventBus.getDefault().unregister(this)

        super.onDestroyView()
    }

    /**
     * toggle() flips the checkbox, which runs its change listener just as a direct click would.
     */
    private fun toggleSingleChoiceCountCheckBox(self: AddQuizFragment, @Suppress("UNUSED_PARAMETER") view: View) {
        singleChoiceCountCheckBox.toggle()
    }

    /**
     * When checked, enables the single-choice count and degree fields and gives them the normal
     * border. When unchecked, disables them with the disabled border. It then recalculates.
     * Without a context it returns at the first drawable lookup, after the enabled flags have
     * changed but before the backgrounds and calcDegree.
     */
    private fun onSingleChoiceCheckedChanged(self: AddQuizFragment, buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            singleChoiceCount.isEnabled = true
            singleChoiceDegree.isEnabled = true
            singleChoiceCount.background = ContextCompat.getDrawable(context ?: return, R.drawable.st_bg_border)
            singleChoiceDegree.background = ContextCompat.getDrawable(context ?: return, R.drawable.st_bg_border)
        } else {
            singleChoiceCount.isEnabled = false
            singleChoiceDegree.isEnabled = false
            singleChoiceCount.background = ContextCompat.getDrawable(context ?: return, R.drawable.st_bg_border_disabled)
            singleChoiceDegree.background = ContextCompat.getDrawable(context ?: return, R.drawable.st_bg_border_disabled)
        }
        calcDegree()
    }

    /**
     * Flips the single-choice box the same way toggleSingleChoiceCountCheckBox does.
     */
    private fun toggleSingleChoiceCountCheckBoxClick(self: AddQuizFragment, @Suppress("UNUSED_PARAMETER") view: View) {
        singleChoiceCountCheckBox.toggle()
    }

    /**
     * Same enable, border and recalculation steps as onSingleChoiceCheckedChanged, applied to the
     * multi-choice fields.
     */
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

    /**
     * Same steps as onSingleChoiceCheckedChanged, applied to the text-type count and degree
     * fields.
     */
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

    /**
     * Same steps as onSingleChoiceCheckedChanged, applied to the number-type fields.
     */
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

    /**
     * Same steps as onSingleChoiceCheckedChanged, applied to the file-type fields.
     */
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

    /**
     * Flips the blank-type box, which runs its change listener.
     */
    private fun toggleBlankTypeCountCheckBox(self: AddQuizFragment, @Suppress("UNUSED_PARAMETER") view: View) {
        blankTypeCountCheckBox.toggle()
    }

    private fun toggleRandomCheckBox(self: AddQuizFragment, @Suppress("UNUSED_PARAMETER") view: View) {
        randomCheckBox.toggle()
    }

    /**
     * Animates showing or hiding the random options with a delayed transition on liveContainer,
     * then recalculates. Unlike the listener set in onCreateView, it leaves classContainer alone.
     */
    private fun onRandomCheckedChanged(self: AddQuizFragment, liveContainer: ViewGroup, @Suppress("UNUSED_PARAMETER") button: CompoundButton, isChecked: Boolean) {
        TransitionManager.beginDelayedTransition(liveContainer)
        randomOptionsContainer.visibility = if (isChecked) View.VISIBLE else View.GONE
        calcDegree()
    }
    /**
     * Opens a date picker seeded with the day in viewModel.startDate. Calendar.MONTH is
     * zero-based, which matches what DatePickerDialog.newInstance takes. The chosen date goes to
     * StartDatePickerDialog, and today is the earliest selectable day.
     */
    private fun onViewCreatedStartDate(it: View) {
        var onDateSetListener: DatePickerDialog.OnDateSetListener =
            StartDatePickerDialog(this)
        var year: Int = viewModel.startDate.get(Calendar.YEAR)
        var month: Int = viewModel.startDate.get(Calendar.MONTH)
        var day: Int = viewModel.startDate.get(Calendar.DAY_OF_MONTH)

        var dpd: DatePickerDialog = DatePickerDialog.newInstance(onDateSetListener, year, month, day)
        if (settings.darkMode) {
            dpd.setThemeDark(true)
        }
        dpd.setMinDate(Calendar.getInstance())
        // Showing needs parentFragmentManager, which throws IllegalStateException when the
        // fragment is not attached, so the picker is shown only while added.
        if (isAdded) {
            dpd.show(parentFragmentManager, "Datepickerdialog")
        }
    }

    /**
     * Same flow as onViewCreatedStartDate, but for the end date: seeded from viewModel.endDate and
     * handled by EndDatePickerDialog.
     */
    private fun onViewCreatedEndDate(it: View) {
        var onDateSetListener: DatePickerDialog.OnDateSetListener =
            EndDatePickerDialog(this)
        var year: Int = viewModel.endDate.get(Calendar.YEAR)
        var month: Int = viewModel.endDate.get(Calendar.MONTH)
        var day: Int = viewModel.endDate.get(Calendar.DAY_OF_MONTH)

        var dpd: DatePickerDialog = DatePickerDialog.newInstance(onDateSetListener, year, month, day)
        if (settings.darkMode) {
            dpd.setThemeDark(true)
        }
        // The end date may not lie before the chosen start date
        dpd.setMinDate(viewModel.startDate)
        if (isAdded) {
            dpd.show(parentFragmentManager, "Datepickerdialog")
        }
    }

    /**
     * Opens AddQuestionDialog for a new question (null item) in the session's school, styled as a
     * full dialog. NewQuestionSubmitListener receives what the teacher enters.
     */
    private fun onViewCreatedAddQuestion(it: View) {
        var addQuestionDialog = AddQuestionDialog(this, null, viewModel.session.school.scId)
        addQuestionDialog.setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.Dialog_Notification_Detail
        )
        addQuestionDialog.onSubmitListener = NewQuestionSubmitListener(this)

        // Only checked types pass their typed degree to the dialog, parsed with a fallback of 0.
        // For unchecked types, the dialog's own degree fields are left untouched.
        if (singleChoiceCountCheckBox.isChecked)
            addQuestionDialog.singleChoiceDegree =
                singleChoiceDegree.text?.toString()?.toFloatOrNull()
                    ?: 0f
        if (multiChoiceCountCheckBox.isChecked)
            addQuestionDialog.multiChoiceDegree =
                multiChoiceDegree.text?.toString()?.toFloatOrNull()
                    ?: 0f
        if (textTypeCountCheckBox.isChecked)
            addQuestionDialog.textTypeDegree =
                textTypeDegree.text?.toString()?.toFloatOrNull()
                    ?: 0f
        if (blankTypeCountCheckBox.isChecked)
            addQuestionDialog.blankTypeDegree =
                blankTypeDegree.text?.toString()?.toFloatOrNull()
                    ?: 0f
        if (numberTypeCountCheckBox.isChecked)
            addQuestionDialog.numberTypeDegree =
                numberTypeDegree.text?.toString()?.toFloatOrNull()
                    ?: 0f
        if (fileTypeCountCheckBox.isChecked)
            addQuestionDialog.fileTypeDegree =
                fileTypeDegree.text?.toString()?.toFloatOrNull()
                    ?: 0f
        addQuestionDialog.show(parentFragmentManager, null)
    }

    // Validates the quiz form, applies the per-type weights and asks for confirmation before submitting.
    private fun onSubmitClicked(it: View) {
        // With no loaded quiz a fresh Quiz() is used, which is the path for creating a new quiz.
        val quiz = viewModel.quiz.value ?: Quiz()
        // For a started quiz the button means showing results, so the quiz goes to the host
        // instead of being saved.
        if (quiz.isStarted){
            callbacks.onQuizResultsClicked(quiz)
        }else if (quiz.id > 0 && (quiz.startDate < System.currentTimeMillis() / 1000)){
            // A saved quiz whose start time, kept in seconds, has already passed is locked the
            // same way bindQuiz locks it; for example, start 100 with now at 150 seconds. Nothing
            // is saved, and the method returns after a toast.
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
            // The adapter reads quiz.isStarted while binding rows, so refreshing after the flag
            // change hides every delete icon.
            adapter.quiz = viewModel.quiz.value
            adapter.notifyDataSetChanged()
            activity?.let { activity ->
                Toasts.info(activity, "هذا الامتحان قد بدأ و لا يمكن تعديله!")
            }
            return
        }else {
            // Each of the five text fields must be non-blank after trimming. If any is blank,
            // control falls out of the nested ifs to the generic toast at the end.
            if (!quizTitle.text?.trim().isNullOrBlank()) {
                if (!quizDescription.text?.trim().isNullOrBlank()) {


                    if (!maxDegreeEditText.text?.trim().isNullOrBlank()) {


                        if (!startDateEditText.text?.trim().isNullOrBlank()) {
                            if (!endDateEditText.text?.trim().isNullOrBlank()) {
                                // A quiz with no questions cannot be submitted.
                                if (adapter.count == 0) {
                                    activity?.let { activity ->
                                        Toasts.info(activity, "يرجى اضافة اسئلة")
                                    }
                                    return
                                }
                                // At least one class must be selected, either loaded by bindQuiz
                                // or chosen in the class picker.
                                if (viewModel.selectedClasses.isEmpty()) {
                                    activity?.let { activity ->
                                        Toasts.info(activity, "يرجى تحديد صف واحد على الاقل")
                                    }
                                    return
                                }
                                // The end must be in the future and strictly after the start, so
                                // equal start and end times are also rejected.
                                if (viewModel.endDate.timeInMillis < System.currentTimeMillis() || viewModel.endDate.timeInMillis <= viewModel.startDate.timeInMillis) {
                                    activity?.let { activity ->
                                        Toasts.info(
                                            activity,
                                            "لا يمكن اضافة او تعديل امتحان وقت نهايته قبل الوقت الحالي او اقل من وقت بدايته"
                                        )
                                    }
                                    return
                                }
                                // The start must lie at least 10000 ms ahead of now: a start 5
                                // seconds away is rejected, while one 15 seconds away passes.
                                if (viewModel.startDate.timeInMillis < (System.currentTimeMillis() + 10000)) {
                                    activity?.let { activity ->
                                        Toasts.info(
                                            activity,
                                            "لا يمكن اضافة او تعديل امتحان وقت بدايته قبل الوقت الحالي"
                                        )
                                    }
                                    return
                                }
                                // These locals shadow the EditText fields of the same names, so
                                // from here to the end of the block the names mean the parsed
                                // numbers.
                                val singleChoiceCount =
                                    singleChoiceCount.text?.toString()?.toIntOrNull() ?: 0
                                val multiChoiceCount =
                                    multiChoiceCount.text?.toString()?.toIntOrNull() ?: 0
                                val textTypeCount =
                                    textTypeCount.text?.toString()?.toIntOrNull() ?: 0
                                val blankTypeCount =
                                    blankTypeCount.text?.toString()?.toIntOrNull() ?: 0
                                val numberTypeCount =
                                    numberTypeCount.text?.toString()?.toIntOrNull() ?: 0
                                val fileTypeCount =
                                    fileTypeCount.text?.toString()?.toIntOrNull() ?: 0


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

                                // Weights are written onto the adapter's question objects in
                                // place, before the confirmation dialog is shown.
                                val allItems = adapter.allData
                                var singleChoiceCountItems = 0
                                var multiChoiceCountItems = 0
                                var textTypeCountItems = 0
                                var blankTypeCountItems = 0
                                var numberTypeCountItems = 0
                                var fileTypeCountItems = 0

                                // Every question of a type is tallied whether or not its box is
                                // checked. Questions with other type strings are neither tallied
                                // nor reweighted.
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

                                // In random mode, a checked type needs a count of at least 1 and
                                // no more than the number of questions of that type. With 5
                                // single-choice questions, counts of 0 or 6 are rejected and 1 to
                                // 5 pass. The same check follows for each of the other five types.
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

                                // The counts go to AddQuizConfirmDialogListener even when random
                                // mode is off. They are passed in the order single, multi, text,
                                // number, file, blank, which differs from the order they were
                                // parsed above.
                                Dialogs.confirm(
                                    activity,
                                    "تأكيد",
                                    "لا يمكن تعديل الامتحان بعد مرور وقت بدايته, هل انت متأكد من المتابعة؟",
                                    AddQuizConfirmDialogListener(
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
                                // Returns so that the generic fill-all-fields toast below is not
                                // shown after a valid form.
                                return
                            }
                        }
                    }
                }
            }

            // Reached only when one of the required text fields was blank.
            activity?.let { activity -> Toasts.info(activity, "يرجى ملئ جميع الحقول") }
        }
    }

    /**
     * The counts are passed positionally, and blankTypeCount comes last, in the order of
     * AddQuizConfirmDialogListener, which saves the quiz when the dialog is confirmed.
     */
    class SubmitConfirmListener(
        quiz: Quiz,
        context: AddQuizFragment,
        singleChoiceCount: Int,
        multiChoiceCount: Int,
        textTypeCount: Int,
        numberTypeCount: Int,
        fileTypeCount: Int,
        blankTypeCount: Int,
        ) : ConfirmDialogListener by AddQuizConfirmDialogListener(
            quiz,
            context,
            singleChoiceCount,
            multiChoiceCount,
            textTypeCount,
            numberTypeCount,
            fileTypeCount,
            blankTypeCount
        )

    // Click handler that opens the end-time extension dialog.
    private fun Fragment.onViewCreatedExtendClick(view: View) {
        extendTime()
    }

    // Opens the question editor for the item at the given position, passing the degrees
    // of the question types whose count box is checked.
    private fun showQuestionDialog(fragment: AddQuizFragment, position: Int) {
        // The position comes from the row click. AddQuestionDialog receives the existing question,
        // the loaded quiz and EditQuestionSubmitListener for the edited result.
        val item = adapter.getItem(position)
        val scId = viewModel.session.school.scId
        val addQuestionDialog = AddQuestionDialog(fragment, item, scId)
        addQuestionDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_Notification_Detail)
        addQuestionDialog.quiz = viewModel.quiz.value
        addQuestionDialog.onSubmitListener = EditQuestionSubmitListener(fragment)

        // As when adding a question, only checked types pass their typed degree, with 0 for blank
        // or non-numeric text.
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
        // Setting the listener again replaces the earlier one. The last argument to show is true
        // only when a quiz is loaded and not yet started; with no loaded quiz it is false.
        classContainer.setOnClickListener {
            val choseClassesDialog = ChoseClassesDialog()
            choseClassesDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_Notification_Detail)
            choseClassesDialog.onSubmitListener = ClassesSubmitListener(fragment)
            choseClassesDialog.show(
                parentFragmentManager,
                null,
                list,
                viewModel.selectedClasses,
                viewModel.quiz.value != null && !viewModel.quiz.value!!.isStarted
            )
        }
    }

    /**
     * Shows a dialog for picking a later end time. The chosen time lives as a Long in the
     * dateString tag, seeded with viewModel.endDate; tapping the text opens a date picker followed
     * by a time picker. Submit dismisses the dialog and rejects unchanged, past or
     * earlier-than-current values. Otherwise it calls viewModel.extend and updates the form only
     * when the response status code is 1.
     */
    private fun extendTime() {
        val lovelyCustomDialog = LovelyCustomDialog(context, R.style.Dialog_large)
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.te_quiz_extend, null)
        val dateString = view.findViewById<AppCompatTextView>(R.id.dateString)
        val submit = view.findViewById<Button>(R.id.submit)
        dateString.setOnClickListener {
            // The calendar starts at the current moment and receives the picked year, zero-based
            // month and day. The time of day is set later.
            val datePickerDialog = DatePickerDialog.newInstance({ _: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                val calendar = Calendar.getInstance()
                calendar[Calendar.YEAR] = year
                calendar[Calendar.MONTH] = monthOfYear
                calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                // The time picker runs in 24-hour mode and writes hour and minute into the same
                // calendar. Because this happens after the midnight reset below, seconds stay at
                // 0.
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
            // Only today or later can be picked; the remaining checks happen on submit.
            datePickerDialog.minDate = Calendar.getInstance()
            // The date picker is shown on childFragmentManager, while the time picker uses
            // parentFragmentManager.
            datePickerDialog.show(childFragmentManager, "DatePickerDialog")
        }
        // The selected end time is kept in the view's tag.
        dateString.text = DateUtils.formatDateTime24(viewModel.endDate.timeInMillis)
        dateString.tag = viewModel.endDate.timeInMillis
        submit.setOnClickListener {
            lovelyCustomDialog.dismiss()
            // The dialog is dismissed before validation, so any error toast appears after it
            // closes. A missing tag ends the handler.
            val timeInMillis: Long = (dateString.tag ?: return@setOnClickListener) as Long
            // Picking the current end time again sends nothing.
            if (timeInMillis == viewModel.endDate.timeInMillis) {
                return@setOnClickListener
            }
            if (timeInMillis < System.currentTimeMillis()) {
                Toasts.error(activity, "لا يمكن جعل تاريخ الانتهاء قبل الوقت الحالي")
                return@setOnClickListener
            }
            // With no loaded quiz this compares against 0, so only the current-time check applies.
            // The quiz keeps its end in seconds.
            if (timeInMillis < (viewModel.quiz.value?.endDate ?: 0L) * 1000) {
                // Example: a quiz ending at 500 seconds gives a floor of 500000 ms, so a pick of
                // 499999 ms is rejected here.
                Toasts.error(activity, "لا يمكن جعل تاريخ الانتهاء قبل تاريخ الانتهاء الحالي")
                return@setOnClickListener
            }
            // Each submit creates a new observation of the LiveData returned by extend, tied to
            // the view lifecycle.
            viewModel.extend(timeInMillis).observe(this@AddQuizFragment.viewLifecycleOwner){
                when(it.state){
                    // While loading, the extend button is disabled so a second request cannot
                    // start. Both ERROR and SUCCESS re-enable it.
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
                        // Status code 1 means the extension was accepted. Only then are the
                        // end-date text and viewModel.endDate moved to the new time, so a later
                        // extension starts from it. Any other code shows the response message.
                        if (it.data!!.status.statusCode == 1) {
                            // With no activity, the observer returns here, before the end date is
                            // updated.
                            Toasts.success(activity ?: return@observe, "تم التمديد")
                            endDateEditText.text = DateUtils.formatDateTime24(timeInMillis)
                            viewModel.endDate.timeInMillis = timeInMillis
                        }else Toasts.error(activity, it.data.status.message)
                    }
                    else -> {}
                }
            }
        }
        // The dialog can be cancelled and shows the inflated te_quiz_extend view.
        lovelyCustomDialog.run {
            setCancelable(true)
            setView(view)
            show()
        }
    }
    /**
     * The factories put the quiz id and the duplicate flag into the arguments that onViewCreated
     * reads.
     */
    companion object {
        fun newInstance() = AddQuizFragment()
        fun newInstance(id: Long): AddQuizFragment = AddQuizFragment().apply {
            arguments = Bundle().apply { putLong("id", id) }
        }
        fun duplicateInstance(id: Long): AddQuizFragment = AddQuizFragment().apply {
            arguments = Bundle().apply {
                putLong("id", id)
                putBoolean("duplicate", true)
            }
        }

        // Fills the form from a loaded quiz and locks editing once the quiz has started.
        fun bindQuiz(fragment: AddQuizFragment, quiz: Quiz) {
            fragment.quizTitle.setText(quiz.title)
            fragment.quizDescription.setText(quiz.description)

            // Quiz times are stored in seconds and converted to milliseconds for formatting.
            val startDate = DateUtils.formatDateTime24(quiz.startDate * 1000L)
            val endDate = DateUtils.formatDateTime24(quiz.endDate * 1000L)
            fragment.startDateEditText.setText(startDate)
            fragment.endDateEditText.setText(endDate)

            // A maximum degree of 0 or less leaves the field empty. Checkbox changes later in this
            // method run calcDegree and may rewrite it.
            fragment.maxDegreeEditText.setText(if (quiz.maxDegree > 0) quiz.maxDegree.toString() else "")

            // The adapter gets the quiz before its rows are filled, so rows bind with the right
            // started state for the delete icon.
            fragment.adapter.quiz = quiz
            fragment.adapter.submitList(quiz.questions)
            // Setting isChecked runs the checkbox listener only when the value actually changes.
            fragment.randomCheckBox.isChecked = quiz.isRandomDelivery

            // A type's box is checked when the saved count is above 0. Its degree field then shows
            // the weight of the first question of that type, or becomes empty when there is none.
            // Weights are Float, so 2 shows as "2.0". The same pattern repeats for the other five
            // types.
            fragment.singleChoiceCountCheckBox.isChecked = quiz.singleChoiceCount > 0
            if (fragment.singleChoiceCountCheckBox.isChecked) {
                fragment.singleChoiceCount.setText(quiz.singleChoiceCount.toString())
                val q1 = quiz.questions.firstOrNull { it.type == "SINGLE_CHOICE" }
                fragment.singleChoiceDegree.setText(q1?.weight?.toString())
            } else {
                // The cast picks the String overload of setText, which clears the field.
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

            // The class summary is empty for no class, shows the class title for one, and
            // otherwise shows the class count followed by a word.
            if (quiz.selectedClasses.isEmpty()) {
                fragment.classSpinner.setText("")
            } else if (quiz.selectedClasses.size == 1) {
                fragment.classSpinner.setText(quiz.selectedClasses.first().title)
            } else {
                fragment.classSpinner.setText("${quiz.selectedClasses.size} صفوف")
            }
            // The view model's selection is replaced by the quiz's set, so submission checks the
            // classes that were loaded.
            fragment.viewModel.selectedClasses = quiz.selectedClasses ?: LinkedHashSet()

            val currentSeconds = System.currentTimeMillis() / 1000
            // A saved quiz that is flagged as started, or whose start time in seconds has passed,
            // is locked. Submit then shows results, adding questions is hidden, the text and date
            // fields are disabled and the extend button appears. Marking isStarted here makes the
            // next submit take the results path.
            if (quiz.id > 0 && (quiz.isStarted  || quiz.startDate < (System.currentTimeMillis() / 1000))) {
                fragment.submit.text = "عرض النتائج"
                fragment.addQuestion.visibility = View.GONE

                fragment.quizTitle.isEnabled = false
                fragment.quizDescription.isEnabled = false
                fragment.maxDegreeEditText.isEnabled = false
                fragment.startDateContainer.isEnabled = false
                fragment.endDateContainer.isEnabled = false
                fragment.extendButton.visibility = View.VISIBLE

                quiz.isStarted = true
            }

            quiz.isFinished
        }
    }

    /**
     * An inner class, so that deleting a row can call the fragment's calcDegree.
     */
    inner class Adapter(context: Context) : RecyclerArrayAdapter<QuizQuestion>(context) {
        /**
         * When null or not started, rows show a working delete icon; once the quiz has started,
         * the icon is hidden.
         */
        var quiz: Quiz? = null
        /**
         * Gates the upload progress bar together with each question's uploadProgress.
         */
        var loading: Boolean = false
        private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        /**
         * EasyRecyclerView's hook for creating holders, each inflated from
         * te_lits_addquiz_questionitem.
         */
        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<QuizQuestion> {
            return ViewHolder(layoutInflater.inflate(R.layout.te_lits_addquiz_questionitem, parent, false))
        }

        inner class ViewHolder(itemView: View) : BaseViewHolder<QuizQuestion>(itemView) {
            private val title: AppCompatTextView = itemView.findViewById(R.id.text1)
            private val subTitle: AppCompatTextView = itemView.findViewById(R.id.text2)
            private val deleteIcon: View = itemView.findViewById(R.id.delete)
            private val degree: AppCompatTextView = itemView.findViewById(R.id.degree)
            private val progressBar: HorizontalProgressView = itemView.findViewById(R.id.progressBar)
            override fun setData(data: QuizQuestion) {
                super.setData(data)
                this.title.text = data.question

                // Choice types show how many answers the question has; the other four types show a
                // fixed label for their answer kind.
                when (data.type) {
                    "SINGLE_CHOICE" -> this.subTitle.text = "${data.answers.size} اجابة"
                    "MULTI_CHOICE" -> this.subTitle.text = "${data.answers.size} اجابة"
                    "NUMBER" -> this.subTitle.text = "اجابة بقيمة رقمية"
                    "FILE" -> this.subTitle.text = "اجابة بملف"
                    "TEXT" -> this.subTitle.text = "اجابة نصية"
                    "BLANK" -> this.subTitle.text = "اجابة بفراغ"
                }

                // Whole weights are shown without a fraction, so 3.0 shows as 3 and 2.5 as 2.5,
                // each followed by a word.
                if (floor(data.weight) == data.weight) {
                    this.degree.text = "${data.weight.toInt()} درجة"
                } else {
                    this.degree.text = "${data.weight} درجة"
                }



                if (!(quiz?.isStarted ?: false)) {
                    this.deleteIcon.setOnClickListener {
                        // Removal uses adapterPosition at click time, so it targets the row's
                        // current position even after earlier removals have shifted the list. The
                        // maximum degree is then recalculated.
                        this@Adapter.remove(this.adapterPosition)
                        calcDegree()
                    }
                } else {
                    this.deleteIcon.visibility = View.GONE
                }
                // The bar shows only for a positive progress while loading is true. toInt
                // truncates, so 42.7 shows as 42.
                if (data.uploadProgress > 0f && loading) {
                    this.progressBar.visibility = View.VISIBLE
                    this.progressBar.progress = data.uploadProgress.toInt()
                } else {
                    this.progressBar.visibility = View.GONE
                }
            }

        }
    }
}
