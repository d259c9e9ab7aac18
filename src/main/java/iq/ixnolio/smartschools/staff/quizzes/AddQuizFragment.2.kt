package iq.ixnolio.smartschools.staff.quizzes

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.jude.easyrecyclerview.decoration.DividerDecoration
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.DensityUtils
import iq.ixnolio.smartschools.customs.utils.LinearLayoutManager
import iq.ixnolio.smartschools.customs.views.Button
import iq.ixnolio.smartschools.customs.views.EditText

/**
 * Hilt generates the Hilt_AddQuizFragment base class, which performs injection when the fragment
 * attaches.
 */
@AndroidEntryPoint
class AddQuizFragment : Hilt_AddQuizFragment() {
    
    lateinit var quizTitle: EditText
    lateinit var quizDescription: EditText
    lateinit var maxDegreeEditText: EditText
    /**
     * Assigned only when a context is available at view creation.
     */
    lateinit var adapter: Adapter
    lateinit var startDateEditText: AppCompatTextView
    lateinit var endDateEditText: AppCompatTextView
    private lateinit var startDateContainer: View
    private lateinit var endDateContainer: View
    lateinit var list: RecyclerView
    private lateinit var addQuestion: Button
    lateinit var submit: Button
    private lateinit var extendButton: Button
    lateinit var progressBar: ProgressBar
    private lateinit var extendProgressBar: ProgressBar
    lateinit var classSpinner: AppCompatTextView

    private lateinit var classContainer: View

    // Random delivery UI
    lateinit var randomCheckBox: CheckBox
    private lateinit var randomCheckBoxLabel: AppCompatTextView
    private lateinit var randomOptionsContainer: View
    lateinit var singleChoiceCountCheckBox: CheckBox
    private lateinit var singleChoiceCountLabel: AppCompatTextView
    private lateinit var singleChoiceCount: EditText
    private lateinit var singleChoiceDegree: EditText
    lateinit var multiChoiceCountCheckBox: CheckBox
    private lateinit var multiChoiceCountLabel: AppCompatTextView
    private lateinit var multiChoiceCount: EditText
    private lateinit var multiChoiceDegree: EditText
    lateinit var textTypeCountCheckBox: CheckBox
    private lateinit var textTypeCountLabel: AppCompatTextView
    private lateinit var textTypeCount: EditText
    private lateinit var textTypeDegree: EditText
    lateinit var blankTypeCountCheckBox: CheckBox
    private lateinit var blankTypeCountLabel: AppCompatTextView
    private lateinit var blankTypeCount: EditText
    private lateinit var blankTypeDegree: EditText
    lateinit var numberTypeCountCheckBox: CheckBox
    private lateinit var numberTypeCountLabel: AppCompatTextView
    private lateinit var numberTypeCount: EditText
    private lateinit var numberTypeDegree: EditText
    lateinit var fileTypeCountCheckBox: CheckBox
    private lateinit var fileTypeCountLabel: AppCompatTextView
    private lateinit var fileTypeCount: EditText
    private lateinit var fileTypeDegree: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.te_fragment_add_quiz, container, false)
        // Fails fast with ClassCastException if the layout root is not a ViewGroup.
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
        // Random mode and class selection are never shown together: turning random on hides the
        // class picker and reveals the per-type options.
        randomCheckBox.setOnCheckedChangeListener { _, isChecked ->
            randomOptionsContainer.visibility = if (isChecked) View.VISIBLE else View.GONE
            classContainer.visibility = if (isChecked) View.GONE else View.VISIBLE
            calcDegree()
        }

        // Recalculates the degree whenever a count or degree field changes
        val degreeWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) { calcDegree() }
        }

        singleChoiceCountLabel.setOnClickListener { singleChoiceCountCheckBox.isChecked = !singleChoiceCountCheckBox.isChecked }
        // Visibility follows the box only after its state changes. The starting visibility of the
        // count and degree fields comes from the layout.
        singleChoiceCountCheckBox.setOnCheckedChangeListener { _, isChecked ->
            singleChoiceCount.visibility = if (isChecked) View.VISIBLE else View.GONE
            singleChoiceDegree.visibility = if (isChecked) View.VISIBLE else View.GONE
            calcDegree()
        }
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

        // Blank type is wired last, but the order of these blocks does not matter because each
        // only touches its own views and calcDegree.
        blankTypeCountLabel.setOnClickListener { blankTypeCountCheckBox.isChecked = !blankTypeCountCheckBox.isChecked }
        blankTypeCountCheckBox.setOnCheckedChangeListener { _, isChecked ->
            blankTypeCount.visibility = if (isChecked) View.VISIBLE else View.GONE
            blankTypeDegree.visibility = if (isChecked) View.VISIBLE else View.GONE
            calcDegree()
        }
        blankTypeCount.addTextChangedListener(degreeWatcher)
        blankTypeDegree.addTextChangedListener(degreeWatcher)

        // Without a context the view is returned before the list is set up, so adapter stays
        // uninitialized and any later read of it throws UninitializedPropertyAccessException.
        val c = context ?: return view
        adapter = Adapter(c)
        list.layoutManager = LinearLayoutManager(context)
        val h = DensityUtils.dp2Px(8)
        // A divider colour of 0 is fully transparent, so this adds a blank gap of h between rows
        // rather than a visible line.
        list.addItemDecoration(DividerDecoration(0, h))
        list.adapter = adapter

        return view
    }

}
