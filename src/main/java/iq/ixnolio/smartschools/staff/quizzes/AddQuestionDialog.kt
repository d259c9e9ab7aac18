/*
 * Creates or edits one quiz question in a dialog. The form is filled from the given QuizQuestion,
 * or from defaults when it is null, and a spinner whose position indexes `types` picks one of six
 * types and shows only the inputs that type uses. Answer choices are edited in the inner Adapter
 * and images in ImagesAdapter, whose last row is an add-photo placeholder that opens
 * FileChoosingManager; picked files return through onActivityResult and the picker callbacks into
 * imageSelected. On submit the form is checked per type, written into the view model's question,
 * the dialog is dismissed and onSubmitListener receives the question plus the ids of removed
 * remote images. onSubmitListener must be set before submit, and a quiz whose isStarted is true
 * hides submit.
 */
package iq.ixnolio.smartschools.staff.quizzes

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.collection.SparseArrayCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.kbeanie.multipicker.api.entity.ChosenFile
import com.kbeanie.multipicker.api.entity.ChosenImage
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.DensityUtils
import iq.ixnolio.smartschools.customs.utils.GlideViewUtils
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.customs.views.Button
import iq.ixnolio.smartschools.customs.views.EditText
import iq.ixnolio.smartschools.customs.views.OpenImageView
import iq.ixnolio.smartschools.model.QuestionImage
import iq.ixnolio.smartschools.model.UploadableItem
import iq.ixnolio.smartschools.staff.model.Quiz
import iq.ixnolio.smartschools.staff.model.QuizChoice
import iq.ixnolio.smartschools.staff.model.QuizQuestion
import iq.ixnolio.smartschools.utils.CrashUtils
import iq.ixnolio.smartschools.utils.Dialogs
import iq.ixnolio.smartschools.utils.FileChoosingManager
import java.io.File
import java.util.ArrayList
import java.util.UUID
import kotlin.math.floor

/**
 * Takes the host fragment, the question to edit (null for a new one) and scId, which imageSelected
 * copies onto each picked image.
 */
@AndroidEntryPoint
class AddQuestionDialog(
    val addQuizFragment: AddQuizFragment,
    val quizQuestion: QuizQuestion?,
    val scId: String
) : Hilt_AddQuestionDialog() {

    /**
     * Maps spinner position to the stored type string; submit writes types[position] and
     * onViewCreated maps the stored string back to a position, so the spinner labels must stay in
     * this same order.
     */
    private val types =
        SparseArrayCompat<String>().apply {
            append(0, "SINGLE_CHOICE")
            append(1, "MULTI_CHOICE")
            append(2, "NUMBER")
            append(3, "BLANK")
            append(4, "TEXT")
            append(5, "FILE")
        }

    /**
     * Read without a check right after dismiss in the submit handler, so the caller has to assign
     * it before the user can submit.
     */
    lateinit var onSubmitListener: OnSubmitListener
    private lateinit var viewModel: AddQuestionViewModel
    /**
     * Only isStarted is read; when it is true the dialog hides submit and add-answer.
     */
    var quiz: Quiz? = null

    /**
     * Last choice-type spinner position, 0 or 1; it changes only when position 0 or 1 is picked,
     * so going multi, then NUMBER, then single still sees 1 and clears the correct flags.
     */
    private var selectedType = 0

    /**
     * Fixed degree per type index, copied from the six fields below in onCreate; a value above -1
     * locks the degree field to that value in onItemSelected.
     */
    private val randomDeliveryDegrees = SparseArrayCompat<Float>()

    /**
     * -1 means no fixed degree for that type; these must be set before onCreate, because later
     * changes are not copied into randomDeliveryDegrees.
     */
    var singleChoiceDegree = -1F
    var multiChoiceDegree = -1F
    var textTypeDegree = -1F
    var numberTypeDegree = -1F
    var fileTypeDegree = -1F
    var blankTypeDegree = -1F

    private lateinit var container:  ConstraintLayout
    private lateinit var questionTitle: EditText
    private lateinit var questionDegree: EditText
    private lateinit var autoDegree: AppCompatCheckBox
    private lateinit var wcc: AppCompatCheckBox

    private lateinit var imagesList : RecyclerView
    private lateinit var typeContainer: View
    private lateinit var typeSpinner: AppCompatSpinner
    private lateinit var autoDegreeContainer: View
    private lateinit var wccContainer: View
    private lateinit var wccHelp: View
    private lateinit var numberOptionsContainer: View

    private lateinit var multiSelectOptionsContainer: View

    private lateinit var blankTextEnteredCount: AppCompatTextView

    private lateinit var numberCorrectAnswer: EditText
    private lateinit var textOptionsContainer: View
    private lateinit var blankStrictModeContainer: View
    private lateinit var blankOptionsContainer: View
    private lateinit var blankStrictMode: AppCompatCheckBox
    private lateinit var textCorrectAnswer: EditText
    private lateinit var blankCorrectAnswer: EditText

    private lateinit var list: RecyclerView
    private lateinit var addAnswer: Button
    private lateinit var submit: Button

    /**
     * True only for instances built by the no-argument constructor; onCreate dismisses those.
     */
    private var recreated = false


    /**
     * Fragments re-created from saved state come through a no-argument constructor; these
     * placeholder arguments carry no real question or scId, so the instance is flagged and
     * dismissed in onCreate.
     */
    constructor() : this(AddQuizFragment(), null, "") {
        recreated = true
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (recreated) dismiss()

        // Index order matches types and the spinner: 0 single, 1 multi, 2 NUMBER, 3 BLANK, 4 TEXT,
        // 5 FILE; onItemSelected reads these with !!, so all six indices must be present.
        randomDeliveryDegrees.append(0, singleChoiceDegree)
        randomDeliveryDegrees.append(1, multiChoiceDegree)
        randomDeliveryDegrees.append(2, numberTypeDegree)
        randomDeliveryDegrees.append(3, blankTypeDegree)
        randomDeliveryDegrees.append(4, textTypeDegree)
        randomDeliveryDegrees.append(5, fileTypeDegree)


        // Picker results can arrive after the view is gone; the isAdded and view checks keep
        // imageSelected from touching imagesAdapter, which is only assigned in onViewCreated.
        fileChoosingManager = FileChoosingManager(this , object : FileChoosingManager.FileChoseListener {
            override fun onImagePicked(chosenImage: ChosenImage, tag: Any?) {
                if (isAdded && view != null) imageSelected(chosenImage as ChosenFile)
            }

            override fun onCameraPicked(chosenImage: ChosenImage, tag: Any?) {
                if (isAdded && view != null)  imageSelected(chosenImage as ChosenFile)
            }

            override fun onFilePicked(chosenFile: ChosenFile, tag: Any?) {
                if (isAdded && view != null)  imageSelected(chosenFile)
            }

        })

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        frgamentContainer: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.te_dialog_add_question, frgamentContainer, false)

        container = view.findViewById(R.id.container)
        questionTitle = view.findViewById(R.id.questionTitle)
        imagesList = view.findViewById(R.id.imagesList)
        questionDegree = view.findViewById(R.id.questionDegree)
        typeContainer = view.findViewById(R.id.typeContainer)
        typeSpinner = view.findViewById(R.id.typeSpinner)
        multiSelectOptionsContainer = view.findViewById(R.id.multiSelectOptionsContainer)
        autoDegreeContainer = view.findViewById(R.id.autoDegreeContainer)
        autoDegree = view.findViewById(R.id.autoDegree)
        wccContainer = view.findViewById(R.id.wccContainer)
        wcc = view.findViewById(R.id.wcc)
        wccHelp = view.findViewById(R.id.wccHelp)
        numberOptionsContainer = view.findViewById(R.id.numberOptionsContainer)
        numberCorrectAnswer = view.findViewById(R.id.numberCorrectAnswer)
        textOptionsContainer = view.findViewById(R.id.textOptionsContainer)
        blankOptionsContainer = view.findViewById(R.id.emptyOptionsContainer)
        blankStrictModeContainer = view.findViewById(R.id.blankStrictModeContainer)
        blankStrictMode = view.findViewById(R.id.blankStrictMode)
        textCorrectAnswer = view.findViewById(R.id.textCorrectAnswer)
        blankCorrectAnswer = view.findViewById(R.id.blankCorrectAnswer)
        blankTextEnteredCount = view.findViewById(R.id.blankTextEnteredCount)
        list = view.findViewById(R.id.list)
        addAnswer = view.findViewById(R.id.addAnswer)
        submit = view.findViewById(R.id.submit)

        // Six labels in the same order as types; the position, not the label, is what gets stored.
        // With no context the view is returned unconfigured.
        typeSpinner.adapter = ArrayAdapter(
            context ?: return view,
            R.layout.st_list_main_text,
            R.id.text1, arrayOf(
                "خيار واحد",
                "خيارات متعددة",
                "قيمة رقمية",
                "فراغ",
                "نص",
                "ملف"
            )
        )

        // A tap anywhere on each row has the same effect as tapping its spinner or checkbox.
        typeContainer.setOnClickListener { typeSpinner.performClick() }
        autoDegreeContainer.setOnClickListener { autoDegree.toggle() }
        wccContainer.setOnClickListener { wcc.toggle() }
        blankStrictModeContainer.setOnClickListener { blankStrictMode.toggle() }
        // Turns the auto-graded inputs on or off: the wcc row, the number answer and blank strict
        // mode follow the checkbox, while the text answer is only re-enabled here and never
        // disabled.
        autoDegree.setOnCheckedChangeListener { _, isChecked ->

            wccContainer.isEnabled = isChecked
            if (isChecked) {
                numberOptionsContainer.isEnabled = true
                numberCorrectAnswer.isEnabled = true
                numberCorrectAnswer.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.st_bg_border)
                textOptionsContainer.setBackgroundColor(Color.WHITE)
                blankStrictModeContainer.isEnabled = true
                blankStrictMode.isEnabled = true
                textCorrectAnswer.isEnabled = true
                textCorrectAnswer.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.st_bg_border)
            } else {
                numberOptionsContainer.isEnabled = false
                numberCorrectAnswer.isEnabled = false
                numberCorrectAnswer.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.st_bg_border_disabled)
                blankStrictModeContainer.isEnabled = false
                blankStrictMode.isEnabled = false
            }

        }

        blankCorrectAnswer.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Shows 50 next to the current length, e.g. twelve typed characters give (50 /
                // 12).
                blankTextEnteredCount.text = "(50 / ${s?.length})"
            }

        })

        // Opens an info dialog explaining the wcc option.
        wccHelp.setOnClickListener {
            Dialogs.inform(
                activity,
                "الخطأ يزيل الصح",
                "عند تحديد هذا الخيار فان الاجابة الخاطئة تنقص من درجة السؤال بمقدار درجة الاجابة الصحيحة و هي درجة السؤال الكاملة مقسمة على عدد الاجابات الصحيحة و عند عدم تحديدها فان الاجابة الخاطئة تنقص من درجة السؤال بمقدار درجة السؤال الكاملة مقسمة على مجموع عدد الاجابات."
            ).show()
        }

        list.layoutManager = LinearLayoutManager(activity ?: return view)
        list.addItemDecoration(
            DividerDecoration(
                Color.TRANSPARENT, DensityUtils.dp2Px(8)
            )
        )
        // With no item animator, inserted and removed answer rows appear and vanish at once.
        list.itemAnimator = null

        // Images scroll in one horizontal strip.
        imagesList.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false)


        return view
    }

    @Suppress("DEPRECATION")
    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is scoped to this dialog, and its question is reset to the constructor
        // argument each time the view is created.
        viewModel = ViewModelProvider(this)[AddQuestionViewModel::class.java]

        viewModel.question = quizQuestion

        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        questionTitle.setText(viewModel.question?.question)
        // A new question starts at weight 10; e.g. 10.0 shows as 10 while 2.5 shows as 2.5.
        val weight = (viewModel.question?.weight ?: 10F)
        // Whole-number weights are shown without a fraction
        if (floor(weight) == weight){
            questionDegree.setText(weight.toInt().toString())
        } else {
            questionDegree.setText(weight.toString())
        }



        // Existing choices are shown as given; the index of the last correct one becomes
        // adapter.selectedPosition, which single-choice toggling uses to clear the previous pick.
        adapter = Adapter(context ?: return)
        adapter.submitList(viewModel.question?.answers ?: ArrayList())
        viewModel.question?.answers?.forEachIndexed { index, quizChoice ->
            if (quizChoice.isCorrect) adapter.selectedPosition = index
        }
        list.adapter = adapter 


        // Non-choice types hide the answers list and the add button before the spinner listener
        // runs.
        if (viewModel.question?.type != null) {
            if (viewModel.question?.type != "SINGLE_CHOICE" &&
                viewModel.question?.type != "MULTI_CHOICE"
            ) {
                list.visibility = View.GONE
                addAnswer.visibility = View.GONE
            }
        }

        // Non-choice types keep their one correct answer as the first choice; FILE and choice
        // types fill nothing here.
        when(viewModel.question?.type){

            "NUMBER" -> numberCorrectAnswer.setText(viewModel.question?.answers?.firstOrNull()?.answer)
            "TEXT" -> textCorrectAnswer.setText(viewModel.question?.answers?.firstOrNull()?.answer)
            "BLANK" -> {
                blankStrictMode.isChecked = viewModel.question?.isStrictMode ?: false
                blankCorrectAnswer.setText(viewModel.question?.answers?.firstOrNull()?.answer)
            }

        }

        imagesAdapter = ImagesAdapter(context ?: return)
        imagesList.adapter = imagesAdapter

        // A blank QuestionImage is appended as the add-photo placeholder; ImagesAdapter draws it
        // only when it is the last row.
        if (viewModel.question?.images != null){
            imagesAdapter.submitList(
                viewModel.question?.images!! + QuestionImage())
        } else {
            imagesAdapter.submitList(
                listOf<QuestionImage>(
                    QuestionImage()
                )
            )
        }

        // New questions default to auto-grading on and wcc off; setting isChecked runs the
        // listener from onCreateView whenever the value changes.
        autoDegree.isChecked = viewModel.question?.isAutoDegree ?: true
        wcc.isChecked = viewModel.question?.isWcc ?: false

        typeSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {


                // Shows the inputs for the picked type, then applies any fixed degree for it.
                override fun onItemSelected(
                    parent: AdapterView<*>?, textView: View?,
                    itemPosition: Int, id: Long
                ) {

                    // Positions 0 and 1 are the choice types and share the answers list.
                    if (itemPosition <= 1) {
                        textOptionsContainer.visibility = View.GONE
                        numberOptionsContainer.visibility = View.GONE
                        autoDegreeContainer.visibility = View.VISIBLE
                        blankOptionsContainer.visibility = View.GONE
                        if (itemPosition == 1) {
                            multiSelectOptionsContainer.visibility = View.VISIBLE

                        } else {
                            // Going from multi to single clears every correct flag, since single
                            // choice allows at most one; e.g. A and C both marked correct become
                            // both unmarked.
                            if (selectedType == 1) {
                                adapter.allData.forEach {
                                    it?.isCorrect = false
                                }
                                adapter.notifyDataSetChanged()
                            }
                            multiSelectOptionsContainer.visibility = View.GONE
                        }
                        list.visibility = View.VISIBLE
                        addAnswer.visibility = View.VISIBLE
                        selectedType = itemPosition
                    } else {
                        list.visibility = View.GONE
                        addAnswer.visibility = View.GONE
                        multiSelectOptionsContainer.visibility = View.GONE
                        when (itemPosition) {
                            2 -> {
                                textOptionsContainer.visibility = View.GONE
                                numberOptionsContainer.visibility = View.VISIBLE
                                autoDegreeContainer.visibility = View.VISIBLE
                                blankOptionsContainer.visibility = View.GONE
                            }
                            3 -> {
                                blankStrictModeContainer.visibility = View.VISIBLE
                                textOptionsContainer.visibility = View.GONE
                                numberOptionsContainer.visibility = View.GONE
                                autoDegreeContainer.visibility = View.VISIBLE
                                blankOptionsContainer.visibility = View.VISIBLE
                            }
                            4 -> {
                                textOptionsContainer.visibility = View.VISIBLE
                                numberOptionsContainer.visibility = View.GONE
                                autoDegreeContainer.visibility = View.GONE
                                blankStrictModeContainer.visibility = View.GONE
                                blankOptionsContainer.visibility = View.GONE
                            }
                            5 -> {
                                textOptionsContainer.visibility = View.GONE
                                numberOptionsContainer.visibility = View.GONE
                                autoDegreeContainer.visibility = View.GONE
                                blankOptionsContainer.visibility = View.GONE
                            }
                        }

                    }

                    // A fixed degree above -1 locks the field and writes the value as a Float
                    // string, e.g. 5F shows as 5.0; otherwise the field is editable with its
                    // normal background.
                    if (randomDeliveryDegrees[itemPosition]!! > -1) {
                        questionDegree.isEnabled = false
                        questionDegree.background =
                            ContextCompat.getDrawable(context ?: return, R.drawable.te_edittext_disable)
                        questionDegree.setText(randomDeliveryDegrees[itemPosition]!!.toString())
                    } else {
                        questionDegree.isEnabled = true
                        questionDegree.background =
                            ContextCompat.getDrawable(context ?: return, R.drawable.edit_text_bg)
                    }


                }

                // With nothing selected, the spinner falls back to single choice.
                override fun onNothingSelected(parent: AdapterView<*>?) {
                    typeSpinner.setSelection(0)
                }

            }

        // Restores the spinner to the stored type, and an unknown or missing type falls back to
        // SINGLE_CHOICE; the selection runs the listener above, which sets the visible sections.
        when (viewModel.question?.type ?: "") {
            types[2] -> {
                typeSpinner.setSelection(2) // NUMBER
            }
            types[1] -> {
                typeSpinner.setSelection(1) // MULTI_CHOICE
            }
            types[0] -> {
                typeSpinner.setSelection(0) // SINGLE_CHOICE
            }
            types[5] -> {
                typeSpinner.setSelection(5) // FILE
            }
            types[4] -> {
                typeSpinner.setSelection(4) // TEXT
            }
            types[3] -> {
                typeSpinner.setSelection(3) // BLANK
            }

            else -> typeSpinner.setSelection(0)
        }

        // setFocus tells the next bind of the last row to focus its text field, so the new empty
        // choice is ready for typing.
        addAnswer.setOnClickListener {
            adapter.add(QuizChoice())
            adapter.setFocus = true
            adapter.notifyItemInserted(adapter.count - 1)
        } 



        // A started quiz hides submit and add-answer, so the form can be viewed but not saved.
        if (quiz?.isStarted == true) {
            submit.visibility = View.GONE
            addAnswer.visibility = View.GONE
            list.isEnabled = false
        } else submit.setOnClickListener {

            // Clearing focus fires the focused row's focus listener, which copies its text into
            // its QuizChoice; without it the last edit would be missing from adapter.allData.
            list.clearFocus()

            // Common checks for every type: title and degree must be filled, and a choice type
            // needs at least one row.
            if (questionTitle.text?.isEmpty() == true ||
                questionDegree.text?.isEmpty() == true ||
                (typeSpinner.selectedItemPosition <= 1 && adapter.count == 0)
            ){

                Toasts.info(activity ?: return@setOnClickListener, "يجب تعبئة كل الحقول")
                return@setOnClickListener
            }

            // Choice types need two or more rows, text in every row, and at least one correct row
            // when auto-grading is on.
            if (typeSpinner.selectedItemPosition < 2){
                if (adapter.allData.size < 2) {
                    Toasts.info(activity ?: return@setOnClickListener, "يجب اضافة خيارين او اكثر")
                    return@setOnClickListener
                }
                if (adapter.allData.any { it?.answer.isNullOrEmpty() }){
                    Toasts.info(activity ?: return@setOnClickListener, "يجب ان تحتوي كل الخيارات على اجابة")
                    return@setOnClickListener
                }
                if (autoDegree.isChecked) {
                    if (adapter.allData.none { it?.isCorrect == true }){
                        Toasts.info(activity ?: return@setOnClickListener, "يجب تحديد اجابة صحيحة في حالة التصحيح التلقائي")
                        return@setOnClickListener
                    }
                }
            }
            else if (typeSpinner.selectedItemPosition == 4){

                // TEXT needs an answer whether or not auto-grading is on.
                if (textCorrectAnswer.text?.isEmpty() == true) {
                    Toasts.info(
                        activity ?: return@setOnClickListener,
                        "يجب ادخال اجابة صحيحة"
                    )
                    return@setOnClickListener
                }

            }
            else if (typeSpinner.selectedItemPosition == 2){

                // With auto-grading, NUMBER's answer must parse as a Float: 3.5 passes, while 3,5
                // or empty fails.
                if (autoDegree.isChecked) {
                    if (numberCorrectAnswer.text.toString().toFloatOrNull() == null) {
                        Toasts.info(
                            activity ?: return@setOnClickListener,
                            "يجب ادخال اجابة صحيحة رقمية"
                        )
                        return@setOnClickListener
                    }
                }

            }
            else if (typeSpinner.selectedItemPosition == 3){

                // BLANK needs an answer only when auto-grading is on; FILE has no checks.
                if (autoDegree.isChecked) {
                    if (blankCorrectAnswer.text.isNullOrEmpty()) {
                        Toasts.info(
                            activity ?: return@setOnClickListener,
                            "يجب ادخال اجابة صحيحة"
                        )
                        return@setOnClickListener
                    }
                }

            }

            // A new question gets a random filesName, while an existing one keeps its own.
            if (viewModel.question == null)
                viewModel.question = QuizQuestion().apply {
                    filesName = UUID.randomUUID().toString()
                }

            viewModel.question!!.apply {
                title = questionTitle.text?.toString()?.trim() ?: ""
                // Degree text that does not parse, such as a lone minus sign, falls back to 1.
                this.weight = questionDegree.text.toString().toFloatOrNull() ?: 1F

                // Choice types store the adapter's list itself, and the other types store one
                // choice from their answer field; FILE leaves whatever answers the question
                // already had.
                if (typeSpinner.selectedItemPosition < 2) {
                    answers = adapter.allData
                }
                else if (typeSpinner.selectedItemPosition == 4){
                    answers = listOf(QuizChoice(textCorrectAnswer.text!!.toString()))
                } else if (typeSpinner.selectedItemPosition == 2){
                    answers = listOf(QuizChoice(numberCorrectAnswer.text!!.toString()))
                } else if (typeSpinner.selectedItemPosition == 3){
                    answers = listOf(QuizChoice(blankCorrectAnswer.text!!.toString()))
                }

                // isAutoDegree is kept only for positions 0 to 3, isWcc only for choice types and
                // isStrictMode only for BLANK; every other case stores false.
                type = types[typeSpinner.selectedItemPosition]
                isAutoDegree = if (typeSpinner.selectedItemPosition < 4) autoDegree.isChecked else false
                isWcc = if (typeSpinner.selectedItemPosition <= 1) wcc.isChecked else false
                isStrictMode = if (typeSpinner.selectedItemPosition == 3) blankStrictMode.isChecked else false
                // Drops the placeholder row, which has neither localPath nor url.
                images = imagesAdapter.allData.filter { it.localPath != null || it.url != null }
            }


            // The dialog is dismissed before the callback, and the listener gets the same question
            // object the view model holds.
            dismiss()

            onSubmitListener.onSubmit(viewModel.question ?: return@setOnClickListener, viewModel.deletedImageIds)
        }

    }




    lateinit var imagesAdapter: ImagesAdapter
    lateinit var adapter: Adapter

    /**
     * Edits answer choices; a row's text is written back to its QuizChoice only when the field
     * loses focus or its checkbox is tapped, not on each keystroke.
     */
    inner class Adapter(context: Context) : RecyclerArrayAdapter<QuizChoice>(context) {

        var setFocus = false

        val layoutInflater = LayoutInflater.from(context)

        override fun OnCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): BaseViewHolder<QuizChoice> {
            return ViewHolder(layoutInflater.inflate(R.layout.te_list_answer_add, parent, false))
        }

        inner class ViewHolder(itemView: View) :
            BaseViewHolder<QuizChoice>(itemView) {
            private val textView: EditText = itemView.findViewById(R.id.text)
            private val deleteView: View = itemView.findViewById(R.id.delete)
            private val checkBox: AppCompatCheckBox = itemView.findViewById(R.id.checkbox)
            private val checkBoxContainer: View = itemView.findViewById(R.id.checkboxContainer)

            @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
            override fun setData(data: QuizChoice) {
                super.setData(data)

                textView.setText(data.answer)

                // The listener is replaced on every bind because holders are reused, so it always
                // writes into the row's current data.
                textView.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        data.answer = textView.text.toString()
                    }
                }

                checkBox.isChecked = data.isCorrect

                // Only the last row uses setFocus, and it resets the flag, so later binds do not
                // take focus again.
                if (adapterPosition == count - 1 && setFocus) {
                    try {
                        textView.requestFocus()
                    } catch (e: Exception) {
                        CrashUtils.logCrash(e)
                    }
                    setFocus = false
                }

                // adapterPosition is -1 while the row is detached, and the range check ignores
                // such taps; focus is cleared before removal so the row does not keep it.
                deleteView.setOnClickListener {
                    if (adapterPosition in 0 until count) {
                        try {
                            textView.parent.clearChildFocus(textView)
                            itemView.clearFocus()
                            itemView.isFocusable = false
                            setIsRecyclable(false)
                            remove(adapterPosition)
                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                    }
                }

                // In single choice a tap on the correct row is ignored, so it cannot be unticked
                // that way; otherwise the text is saved, the flag flipped, and in single choice
                // the previous selectedPosition row is cleared. Example: B correct, tap D, then D
                // becomes correct, B is cleared and both rows redraw.
                checkBoxContainer.setOnClickListener {

                    if (typeSpinner.selectedItemPosition == 0 && data.isCorrect){
                        return@setOnClickListener
                    } else {

                        try {
                            data.answer = textView.text.toString()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        data.isCorrect = !data.isCorrect
                        val oldPos = selectedPosition
                        selectedPosition = adapterPosition
                        if (typeSpinner.selectedItemPosition == 0
                            && oldPos in 0 until count
                        ) {
                            getItem(oldPos)?.isCorrect = false
                            notifyItemChanged(oldPos)
                        }
                        notifyItemChanged(adapterPosition)
                    }


                }


            }
        }
    }




    /**
     * Created in onCreate; opens the picker and parses its results back into the listener.
     */
    private lateinit var fileChoosingManager: FileChoosingManager

    /**
     * Opened from the placeholder row, limited to image types.
     */
    private fun openAttachDialog() {

        fileChoosingManager.openAttachDialog(FileChoosingManager.MIME_IMAGES)

    }

    /**
     * New images go in at position 0, so the placeholder stays last; each carries an
     * UploadableItem with a fresh UUID, while scId comes from the dialog and the upload's scId
     * comes from the view model.
     */
    private fun imageSelected(chosenFile: ChosenFile){
        imagesAdapter.insert(
            QuestionImage(null, chosenFile.displayName, chosenFile.originalPath).apply {

                this.scId = this@AddQuestionDialog.scId
                uploadableItem = UploadableItem(
                    UUID.randomUUID(),
                    "Question",
                    chosenFile.originalPath,
                    chosenFile.mimeType,
                    1,
                    viewModel.scId)
            }, 0
        )
    }

    /**
     * Picker results are passed to fileChoosingManager only while the dialog is attached.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (!isAdded) return
        fileChoosingManager.onActivityResult(data, requestCode, resultCode)
    }


    /**
     * Shows remote, local and placeholder images in one strip, told apart by url, then localPath,
     * then neither.
     */
    inner class ImagesAdapter(context: Context) : RecyclerArrayAdapter<QuestionImage>(context) {

        val layoutInflater = LayoutInflater.from(context)
        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int):
                BaseViewHolder<QuestionImage> {
            return ViewHolder(layoutInflater.inflate(R.layout.te_question_image, parent, false))
        }
        inner class ViewHolder(itemView: View):
            BaseViewHolder<QuestionImage>(itemView) {

            private val imageView: OpenImageView = itemView.findViewById(R.id.imageView)
            private val deleteImage: ImageView = itemView.findViewById(R.id.deleteImage)

            override fun setData(data: QuestionImage) {
                super.setData(data)

                // Holders are reused across the three row kinds, so the click listener, delete
                // icon and background are reset before each bind.
                imageView.setOnClickListener(null)
                deleteImage.visibility = View.VISIBLE
                imageView.background = null

                val url = data.url
                val localPath = data.localPath
                // Deleting a remote image records its id in viewModel.deletedImageIds, which
                // submit passes to onSubmitListener.
                if (url != null){

                    GlideViewUtils.loadImage(itemView, url, imageView)
                    deleteImage.setOnClickListener {
                        viewModel.deletedImageIds.add(data.id)
                        remove(adapterPosition)
                    }
                    imageView.enableOpen(this@AddQuestionDialog.activity, url)

                }
                else if (localPath != null){

                    // Local picks load from the file path and are just removed from the list when
                    // deleted.
                    Glide.with(itemView).load(File(localPath)).into(imageView)
                    deleteImage.setOnClickListener {
                        remove(adapterPosition)
                    }
                    imageView.enableOpen(this@AddQuestionDialog.activity, Uri.fromFile(File(localPath)))

                } else {

                    // A row with neither url nor localPath is drawn as the add-photo button only
                    // in the last position.
                    if (adapterPosition == count -1){

                        imageView.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_outline_add_a_photo))
                        imageView.background = ContextCompat.getDrawable(context, R.drawable.st_bg_border_l)
                        imageView.setOnClickListener { openAttachDialog() }
                        deleteImage.visibility = View.GONE

                    }

                }



            }

        }


    }

    /**
     * Gets the finished question and the ids of remote images the user removed.
     */
    interface OnSubmitListener {
        fun onSubmit(question: QuizQuestion, deletedImageIds: List<Long>)
    }

}
