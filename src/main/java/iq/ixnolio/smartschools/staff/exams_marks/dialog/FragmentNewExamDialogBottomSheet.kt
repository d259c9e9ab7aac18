/*
 * Shows a bottom sheet where a teacher sets up a new exam for one course in one or more classes
 * and sends it through EMViewModel.createExam. onViewCreated observes the view model's
 * class-course and mark-type data to fill the pickers, then wires each dropdown so that a choice
 * shows or hides the fields that depend on it and rebuilds the suggested exam name. The
 * selected-item fields hold those choices until Save checks the required fields in a fixed order
 * and submits. The sheet observes the request's LiveData, locking its buttons while it loads and
 * calling onCreateExamSuccess before it closes.
 */
package iq.ixnolio.smartschools.staff.exams_marks.dialog

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.DateUtils
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.databinding.FragmentAddExamDialogBinding
import iq.ixnolio.smartschools.extra.Texts
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.response.Response
import iq.ixnolio.smartschools.staff.exams_marks.vm.EMViewModel
import iq.ixnolio.smartschools.staff.model.ExamTypes
import iq.ixnolio.smartschools.staff.model.MarksMonths
import iq.ixnolio.smartschools.staff.model.TeClassCourse
import iq.ixnolio.smartschools.staff.response.CCResponse
import iq.ixnolio.smartschools.staff.utils.InputFilterMinMax
import iq.ixnolio.smartschools.student.response.MarkTypesResponse
import iq.ixnolio.smartschools.utils.Settings
import iq.ixnolio.smartschools.utils.gone
import iq.ixnolio.smartschools.utils.show
import java.util.Calendar

/**
 * The sheet is built for one TeClassCourse: its courseId is sent with the exam, its courseName
 * starts the exam name, and its classId picks the class that is pre-selected again if the
 * selection is emptied.
 */
@AndroidEntryPoint
class FragmentNewExamDialogBottomSheet(private val classCourse: TeClassCourse, private val onCreateExamSuccess: () -> Unit) : Hilt_FragmentNewExamDialogBottomSheet() {

    // Only for the fragment manager, which re-creates a shown sheet (e.g. on rotation) with no
    // arguments. That copy has no class course or callback, so it closes in onViewCreated.
    constructor() : this(TeClassCourse(), {})

    /**
     * Set in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: FragmentAddExamDialogBinding
    private val viewModel: EMViewModel by viewModels()


    /**
     * Filled only when the mark-types request succeeds, and it becomes an empty list if the
     * response has none.
     */
    private var markTypes: List<ExamTypes>? = null
    /**
     * The exam type's childs value decides whether the sub-type field is shown and checked on
     * Save.
     */
    private var selectedExamType: ExamTypes? = null

    private var markMonths: List<MarksMonths>? = null
    private var selectedMarkMonth: MarksMonths? = null

    /**
     * KeyValue entries from examSubTypes and examStringTypes below; their key, not their label,
     * drives what is shown and what is sent.
     */
    private var selectedSubType: KeyValue? = null
    private var selectedDegreeType: KeyValue? = null
    /**
     * Keeps the date picked last; the date field shows it through updateDateLabel.
     */
    var myCalendar: Calendar = Calendar.getInstance()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddExamDialogBinding.inflate(layoutInflater)
        return binding.root

    }

    /**
     * Changes the sheet's behavior only when the framework dialog is a BottomSheetDialog; for any
     * other dialog this does nothing.
     */
    private fun changeBehavior() {
        val dialog = this.dialog
        if (dialog is BottomSheetDialog) {
            val behavior = dialog.behavior
            behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            behavior.isDraggable = true
            behavior.isHideable = false
            behavior.isFitToContents = true
            behavior.skipCollapsed = false
            // Sets the half-expanded height to 70% of the parent's height.
            behavior.halfExpandedRatio = 0.7f
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-null state means the fragment manager re-created the sheet, so it closes before
        // any listener or request is set up.
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        changeBehavior()

        loadMarkTypes()
        binding.edtClasses.setEndIconVisible(false)
        binding.edtExamType.setEndIconVisible(false)
        binding.edtSubType.setEndIconVisible(false)
        binding.edtMonthExam.setEndIconVisible(false)
        binding.edtDegreeType.setEndIconVisible(false)
        // Setting filters replaces every filter the field had before, including any set in the
        // layout.
        binding.edtMaxDegree.editText?.filters =
            arrayOf<InputFilter>(InputFilterMinMax(0, 100))
        binding.edtPassDegree.editText?.filters =
            arrayOf<InputFilter>(InputFilterMinMax(0, 100))
        // The course passed in is the starting selection, so Save works without opening the class
        // picker.
        selectedClasses = mutableSetOf(classCourse)
        binding.edtClasses.editText?.setText(classCourse.className)


        // allClasses stays empty until this delivers SUCCESS, so the class picker opened before
        // that gets an empty list.
        viewModel.classCourses.observe(viewLifecycleOwner) {
            it?.also {
                when (it.state) {
                    RequestState.SUCCESS -> {
                        val response = it.data as CCResponse?
                        if (response == null || response.items == null) {
                            Toasts.error(activity, Texts.RESPONSE_FAILED, false)
                            return@also
                        }
                        response.items?.also {
                            // Keeps only the classes that teach the same course, so an exam can
                            // only be shared across classes of this course.
                            allClasses = it.filter { it.courseId == classCourse.courseId }
                        }
                    }

                    RequestState.ERROR -> {
                        Toasts.error(activity, it.message)
                    }

                    else -> {}
                }
            }
        }


        // One picker instance is reused on every tap; its submit callback writes the chosen set
        // back to selectedClasses and the field text.
        val choseDialog = ChoseClassesDialog()
        choseDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_Notification_Detail);
        choseDialog.onSubmitListener = object : ChoseClassesDialog.OnSubmitListener {
            override fun onSubmit(classes: Set<TeClassCourse>) {
                if (classes.isEmpty())
                    binding.edtClasses.editText?.setText("")
                else {
                    if (classes.size == 1) {
                        binding.edtClasses.editText?.setText(classes.first().className)
                    } else {
                        binding.edtClasses.editText?.setText(classes.map { it.className }
                            .joinToString(", "))
                    }

                }
                selectedClasses = classes
            }

        }
        binding.edtClasses.editText?.setOnClickListener {
            if (selectedClasses.isEmpty()) {
                // If the picker emptied the selection, the current class is looked up in the
                // loaded list by classId; if that list has not loaded yet, the selection stays
                // empty.
                val currentClass = allClasses.find { it.classId == classCourse.classId }
                selectedClasses = currentClass?.let { setOf(it) } ?: emptySet()
            }
            choseDialog.show(
                parentFragmentManager,
                null,
                allClasses,
                selectedClasses
            )
        }

        // Only a picked date fills the field, and Save needs the field to be non-empty.
        binding.edtExamDate.editText?.setOnClickListener {
            val dpd = DatePickerDialog.newInstance(
                DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    // when dialog box is closed, below method will be called.

                    myCalendar.set(Calendar.YEAR, year)
                    // The picker's month is zero-based, as Calendar.MONTH is, so it can be set
                    // without an offset.
                    myCalendar.set(Calendar.MONTH, monthOfYear)
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                    updateDateLabel()
                })
            // The picker follows the app's dark-mode setting, read each time it opens.
            if (Settings.get(requireContext()).darkMode)
                dpd.setThemeDark(true)
            dpd.show(parentFragmentManager, "Datepickerdialog")

        }
        (binding.edtSubType.editText as AutoCompleteTextView).setAdapter(
            ArrayAdapter(
                requireContext(),
                R.layout.te_spinner_list_item,
                examSubTypes
            )
        )
        (binding.edtDegreeType.editText as AutoCompleteTextView).setAdapter(
            ArrayAdapter(
                requireContext(),
                R.layout.te_spinner_list_item,
                examStringTypes
            )
        )

        (binding.edtExamType.editText as AutoCompleteTextView).setOnItemClickListener { parent, view, position, id ->
            selectedExamType = parent.getItemAtPosition(position) as ExamTypes
            binding.edtExamType.error = null
            // Only an exam type with childs equal to 1 has sub-types; for any other value the
            // sub-type field is hidden and Save skips it.
            if (selectedExamType?.childs == 1) {
                binding.edtSubType.show()
            } else {
                binding.edtSubType.gone()
            }

            changeExamName()
        }

        (binding.edtSubType.editText as AutoCompleteTextView).setOnItemClickListener { parent, view, position, id ->

            selectedSubType =
                parent.getItemAtPosition(position) as KeyValue
            binding.edtSubType.error = null
            // Key 1 is the first entry of examSubTypes; only that one needs a month, so the month
            // field is shown just for it.
            if (selectedSubType?.key == 1L) {
                binding.edtMonthExam.show()
            } else {
                binding.edtMonthExam.gone()
            }

            changeExamName()
        }

        (binding.edtMonthExam.editText as AutoCompleteTextView).setOnItemClickListener { parent, view, position, id ->
            selectedMarkMonth = parent.getItemAtPosition(position) as MarksMonths
            binding.edtMonthExam.error = null
            changeExamName()
        }
        (binding.edtDegreeType.editText as AutoCompleteTextView).setOnItemClickListener { parent, view, position, id ->

            selectedDegreeType =
                parent.getItemAtPosition(position) as KeyValue
            binding.edtDegreeType.error = null
            // Key 0 is the first entry of examStringTypes; only that degree type asks for a
            // maximum and a pass mark.
            if (selectedDegreeType?.key == 0L) {
                binding.edtMaxDegree.show()
                binding.edtPassDegree.show()
            } else {
                binding.edtMaxDegree.gone()
                binding.edtPassDegree.gone()
            }

        }

        binding.cancel.setOnClickListener {
            dismiss()
        }
        binding.save.setOnClickListener {
            // Checks run in this order and stop at the first failure, which puts its error on that
            // field; fields that are hidden are not checked.
            if (selectedClasses.isEmpty()) {
                binding.edtClasses.error = "يجب اختبار صف او اكثر"
                return@setOnClickListener
            }
            if ((binding.edtExamType.editText as AutoCompleteTextView).text.isEmpty()) {
                binding.edtExamType.error = "نوع الامتحان مطلوب"
                return@setOnClickListener
            }
            if (selectedExamType?.childs == 1) {
                if ((binding.edtSubType.editText as AutoCompleteTextView).text.isEmpty()) {
                    binding.edtSubType.error = "النوع الفرعي مطلوب"
                    return@setOnClickListener
                } else if (selectedSubType?.key == 1L) {
                    if ((binding.edtMonthExam.editText as AutoCompleteTextView).text.isEmpty()) {
                        binding.edtMonthExam.error = "امتحان الشهر مطلوب"
                        return@setOnClickListener
                    }
                }

            }
            if ((binding.edtDegreeType.editText as AutoCompleteTextView).text.isEmpty()) {
                binding.edtDegreeType.error = "نوع الدرجة مطلوب"
                return@setOnClickListener
            }
            // With degree key 0, an empty maximum is reported before the pass mark is checked.
            if (selectedDegreeType?.key == 0L) {
                if (binding.edtMaxDegree.editText?.text?.isEmpty() == true) {
                    binding.edtMaxDegree.error = "الدرجة القصوى مطلوبة"
                    return@setOnClickListener
                } else if (binding.edtPassDegree.editText?.text?.isEmpty() == true) {
                    binding.edtPassDegree.error = "درجة النجاح مطلوبة"
                    return@setOnClickListener
                }
            }
            if (binding.edtExamDate.editText?.text?.isEmpty() == true) {
                binding.edtExamDate.error = "تاريخ الامتحان مطلوب"
                return@setOnClickListener
            }
            if (binding.edtExamName.editText?.text?.isEmpty() == true) {
                binding.edtExamName.error = "اسم الامتحان مطلوب"
                return@setOnClickListener
            }

            // IDs of choices never made stay null, for example month when no month was picked;
            // degree strings may be empty when their fields are hidden.
            val courseId = classCourse.courseId
            val examType = selectedExamType?.id
            val examSubType = selectedSubType?.key
            val degreeType = selectedDegreeType?.key
            val month = selectedMarkMonth?.id
            val degreeMax = binding.edtMaxDegree.editText?.text?.toString()
            val degreePass = binding.edtPassDegree.editText?.text?.toString()
            val examDate = binding.edtExamDate.editText?.text?.toString()
            val examName = binding.edtExamName.editText?.text?.toString()
            val examDesc = binding.edtExamNote.editText?.text?.toString()


            // Each tap on Save starts a new request and a new observer tied to the view's
            // lifecycle.
            viewModel.createExam(
                selectedClasses,
                courseId,
                examType,
                examSubType,
                degreeType,
                month,
                degreeMax,
                degreePass,
                examDate,
                examName,
                examDesc
            ).observe(
                viewLifecycleOwner
            ) {
                it?.also {
                    when (it.state) {
                        RequestState.SUCCESS -> {
                            val response = it.data as Response?
                            if (response?.status?.statusCode == 1) {
                                Toasts.success(activity, "تم انشاء الامتحان بنجاح")
                                // The callback runs before dismiss, while the sheet is still
                                // attached.
                                onCreateExamSuccess()
                                dismiss()
                            } else {
                                Toasts.error(
                                    activity,
                                    response?.status?.message ?: "حصل خطأ في انشاء الامتحان"
                                )
                                // Undoes the lock set in the LOADING case, so the user can fix
                                // input and try again.
                                binding.save.isEnabled = true
                                binding.cancel.isEnabled = true
                                isCancelable = true
                                binding.progressBarLoading.gone()
                            }
                        }

                        RequestState.ERROR -> {
                            binding.save.isEnabled = true
                            binding.cancel.isEnabled = true
                            isCancelable = true
                            binding.progressBarLoading.gone()
                            Toasts.error(activity, "حصل خطأ في انشاء الامتحان")
                        }

                        // While the request runs, Save, Cancel and back or outside taps are all
                        // disabled, so the sheet cannot be closed and a second request cannot
                        // start from it.
                        RequestState.LOADING -> {
                            binding.save.isEnabled = false
                            binding.cancel.isEnabled = false
                            isCancelable = false
                            binding.progressBarLoading.show()
                        }

                        else -> {}
                    }
                }
            }

        }

        // Runs once at start, so the name field first holds only the course name.
        changeExamName()

    }

    /**
     * Rebuilds the name from the current field texts and overwrites the name field, so a
     * hand-edited name is lost when the type, sub-type or month changes.
     */
    private fun changeExamName() {
        val examNameBuilder = StringBuilder()
        examNameBuilder.append(classCourse.courseName)
        if (binding.edtExamType.editText?.text.toString().isNotEmpty()) {
            examNameBuilder.append(" - ${binding.edtExamType.editText?.text}")

            // Compares field text with the KeyValue labels, which works because each dropdown
            // writes the chosen item's toString, the label. E.g. course "Physics", type "Final"
            // with childs 1: the second sub-type gives "Physics - Final - <its label>", while the
            // first sub-type with month "M3" gives "Physics - Final - M3".
            if (selectedExamType?.childs == 1
            ) if (binding.edtSubType.editText?.text.toString() == examSubTypes[1].value) {
                examNameBuilder.append(" - ${binding.edtSubType.editText?.text}")
            } else if (binding.edtExamType.editText?.text.toString()
                    .isNotEmpty()
            ) {
                if (binding.edtSubType.editText?.text.toString() == examSubTypes[0].value) {
                    if (binding.edtMonthExam.editText?.text.toString()
                            .isNotEmpty()
                    ) {
                        examNameBuilder.append(" - ${binding.edtMonthExam.editText?.text}")
                    }

                }
            }
        }
        // The month label is added only when the first sub-type is chosen and a month has been
        // picked.
        binding.edtExamName.editText?.setText(examNameBuilder.toString())
    }


    internal fun updateDateLabel() {
        // The formatter is given seconds: for example, 86,400,000 ms becomes 86,400.
        binding.edtExamDate.editText?.setText(DateUtils.formatShortWithDash(myCalendar.timeInMillis / 1000))
    }

    /**
     * Both adapters are set from one response, so the exam-type and month lists are filled
     * together.
     */
    private fun loadMarkTypes() {
        viewModel.marksTypes.observe(viewLifecycleOwner) {
            if (it?.state == RequestState.SUCCESS) {
                markTypes = (it.data as MarkTypesResponse?)?.markTypes ?: emptyList()
                markMonths = (it.data as MarkTypesResponse?)?.markMonths ?: emptyList()
                (binding.edtExamType.editText as AutoCompleteTextView).setAdapter(
                    ArrayAdapter(
                        requireContext(),
                        R.layout.te_spinner_list_item,
                        markTypes ?: return@observe
                    )
                )
                (binding.edtMonthExam.editText as AutoCompleteTextView).setAdapter(
                    ArrayAdapter(
                        requireContext(),
                        R.layout.te_spinner_list_item,
                        markMonths ?: return@observe
                    )
                )

            }

        }
    }


    /**
     * toString returns only the label, so dropdowns list labels and the field text becomes the
     * label of the chosen item.
     */
    data class KeyValue(var key: Long, var value: String) {
        override fun toString(): String {
            return value
        }
    }

    /**
     * Keys are the degree-type IDs sent to createExam; key 0 needs the maximum and pass marks.
     */
    private val examStringTypes =
        listOf<KeyValue>(KeyValue(0, "درجات"), KeyValue(1, "تقادير"))

    /**
     * Keys are the sub-type IDs sent to createExam; changeExamName finds entries by index, so
     * their order matters.
     */
    private val examSubTypes =
        listOf<KeyValue>(KeyValue(1, "شهري"), KeyValue(2, "يومي"))

    /**
     * The classes of this course from the last successful class-course response, offered in the
     * class picker.
     */
    private var allClasses: List<TeClassCourse> = listOf()
    /**
     * Replaced as a whole by the picker's submit callback; Save refuses to submit while it is
     * empty.
     */
    private var selectedClasses: Set<TeClassCourse> = setOf()

    companion object {
        // Tag for adding this sheet to a fragment manager.
        const val TAG = "NewExamBottomSheet"
    }
}
