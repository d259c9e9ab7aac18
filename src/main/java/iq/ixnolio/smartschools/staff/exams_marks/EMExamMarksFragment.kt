/*
 * Lets a staff member view and edit each student's mark and note for one exam of one class course,
 * then send all pending edits in a single request. The fragment reads the class course and exam
 * from its arguments, then builds the list adapter, wires a bottom sheet that edits the tapped
 * row, and loads students through EMViewModel. Each edit changes the selected ExamMark in place,
 * redraws its row and passes it to viewModel.addOrUpdateMarks. That pending marks list gates the
 * save button, the reload confirmation and the back-press dialog. The exam's markType picks the
 * editor: markType 1 uses a dropdown of rating ranges, and other values use an on-screen numeric
 * keypad.
 */
package iq.ixnolio.smartschools.staff.exams_marks

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.Dialogs
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.databinding.StFragmentListWithBottomSheetBinding
import iq.ixnolio.smartschools.extra.Texts
import iq.ixnolio.smartschools.model.SchoolMarkString
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.response.Response
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.staff.exams_marks.adapter.EMClassMarksAdapter
import iq.ixnolio.smartschools.staff.exams_marks.request_model.EditMarkRequestModel
import iq.ixnolio.smartschools.staff.exams_marks.vm.EMViewModel
import iq.ixnolio.smartschools.staff.model.Exam
import iq.ixnolio.smartschools.staff.model.ExamMark
import iq.ixnolio.smartschools.staff.model.TeClassCourse
import iq.ixnolio.smartschools.staff.utils.StaffCallbacks
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import iq.ixnolio.smartschools.student.response.ListResponse
import iq.ixnolio.smartschools.utils.dp
import iq.ixnolio.smartschools.utils.gone
import iq.ixnolio.smartschools.utils.hideKeyboard
import iq.ixnolio.smartschools.utils.show
import iq.ixnolio.smartschools.utils.showKeyboard

/**
 * Needs an exam and a class course in its arguments, as set by getInstance. The host activity must
 * implement both StaffCallbacks and MainCallbacks, or setCallbacks throws.
 */
@AndroidEntryPoint
class EMExamMarksFragment :
    Hilt_EMExamMarksFragment<ExamMark>(),
    ReInitable {
    /**
     * CreateMethod.BIND binds to the view already inflated from the layout set in onCreate,
     * instead of inflating a new one.
     */
    val binding by viewBinding<StFragmentListWithBottomSheetBinding>(
        createMethod = CreateMethod.BIND
    )

    private var callbacks: StaffCallbacks? = null

    private lateinit var classCourse: TeClassCourse
    private lateinit var exam: Exam
    /**
     * The row currently open in the bottom sheet. The keypad, rating, note and checkWrongDot
     * handlers write into this object and redraw the row at selectedPosition. When
     * selectedPosition is null, they return before passing the mark to the view model.
     */
    private var selectedExamMark: ExamMark? = null
    private var selectedPosition: Int? = null

    lateinit var viewModel: EMViewModel
    lateinit var bottomBehavior: BottomSheetBehavior<LinearLayoutCompat>

    companion object {
        // Stores the arguments under the keys "classCourse" and "exam", which afterViewCreated
        // reads back. If either is missing, the screen is never set up, so create instances
        // through this method.
        fun getInstance(classCourse: TeClassCourse, exam: Exam): EMExamMarksFragment {
            val fragment = EMExamMarksFragment()
            val bundle = Bundle()
            bundle.putParcelable("classCourse", classCourse)
            bundle.putParcelable("exam", exam)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set in onCreate, before the view exists, so the matching binding class can
        // attach to it.
        layout = R.layout.st_fragment_list_with_bottom_sheet
    }

    override fun afterViewCreated(view: View) {
        // Scoped to this fragment, so pending marks survive configuration changes but are dropped
        // when the screen is left.
        viewModel = ViewModelProvider(this)[EMViewModel::class.java]

        // The typed getParcelable overload is only available from API 33
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) args.getParcelable("classCourse", TeClassCourse::class.java)
            else args.getParcelable<Parcelable>("classCourse") as? TeClassCourse
        }?.let {
            // Everything below runs only when both parcelables are present and of the expected
            // type. Otherwise the adapter, sheet and listeners stay unset and nothing loads.
            classCourse = it
            arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) args.getParcelable("exam", Exam::class.java)
                else args.getParcelable<Parcelable>("exam") as? Exam
            }?.let {
                exam = it
                adapter = EMClassMarksAdapter(requireContext(), exam)
                // Scrolls back to the top whenever rows are inserted starting at position 0.
                adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                        if (positionStart == 0) recyclerView.layoutManager!!.scrollToPosition(0)
                    }
                })

                // Tied to the view lifecycle. The callback starts disabled, so back works normally
                // until an edit enables it.
                mainCallbacks.addOnBackPressedCallback(viewLifecycleOwner, onBackPressedCallback)

                recyclerView.adapter = adapter

                // The sheet starts hidden and only opens when a row is tapped.
                bottomBehavior =
                    BottomSheetBehavior.from(binding.bottomMarkLayout).apply { state = BottomSheetBehavior.STATE_HIDDEN }

                adapter.setOnItemClickListener {
                    if (it < adapter.count && it >= 0) {

                        // checkWrongDot runs while selectedExamMark still points at the previous
                        // row. A half-typed "7." or "7.0" on that row is therefore stored as "7"
                        // before the selection moves.
                        showViewsOfMarkType()
                        checkWrongDot()

                        selectedExamMark = adapter.getItem(it) ?: return@setOnItemClickListener
                        selectedPosition = it

                        // Only one row keeps the selected flag. The full notifyDataSetChanged
                        // redraws both the old and the new highlighted rows.
                        adapter.allData.forEach { mark -> mark.isItemSelected = false }

                        selectedExamMark?.isItemSelected = true

                        adapter.notifyDataSetChanged()

                        binding.txtName.text = "درجة الطالب / ${selectedExamMark?.fullName}"

                        // setText fires the note TextWatcher below for the new row. The text
                        // equals the stored note, so the row is not flagged as changed, but the
                        // watcher still reassigns the note and passes the row to addOrUpdateMarks.
                        binding.edtNote.setText(selectedExamMark?.note)
                        // Clears the rating field so the previous row's choice does not show
                        // against the new student.
                        binding.edtMarkRating.editText?.setText("")

                        bottomBehavior.state = BottomSheetBehavior.STATE_EXPANDED

                    }
                }

                bottomBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

                    override fun onStateChanged(bottomSheet: View, newState: Int) {

                        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                            // Grows the bottom padding by the sheet height plus 4dp, so the last
                            // rows can scroll above the open sheet. Save-all stays hidden while a
                            // row is being edited.
                            binding.list.recyclerView.setPadding(
                                binding.list.paddingLeft,
                                binding.list.paddingTop,
                                binding.list.paddingRight,
                                binding.bottomMarkLayout.height + 4.dp.toInt()
                            )

                            binding.btnSaveAll.hide()
                        } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            binding.list.recyclerView.setPadding(
                                binding.list.paddingLeft,
                                binding.list.paddingTop,
                                binding.list.paddingRight,
                                8.dp.toInt()
                            )

                            // Save-all comes back only if some row is flagged as changed. The
                            // checkWrongDot call then trims the mark of the row just closed.
                            if (adapter.allData.any { it.isChanged })
                                binding.btnSaveAll.show()

                            checkWrongDot()
                        }

                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                })

                binding.btnSaveAll.setOnClickListener {
                    // Does nothing when no edits are pending. The request carries the exam id and
                    // the view model's whole pending marks list.
                    if (viewModel.marks.isNotEmpty())
                        viewModel.updateMarks(
                            EditMarkRequestModel(
                                exam.id,
                                viewModel.marks
                            )
                        ).observe(viewLifecycleOwner) {
                            when (it.state) {
                                RequestState.LOADING -> {
                                    // Disabling the button stops a second tap from resending the
                                    // same batch while the request is running.
                                    binding.btnSaveAll.isEnabled = false
                                }

                                RequestState.SUCCESS -> {
                                    it.data as Response?

                                    if (it.data?.status?.statusCode == 1) {
                                        Toasts.success(
                                            activity ?: return@observe,
                                            "تم الحفظ"
                                        )

                                        // Pending marks are cleared and the back guard disabled
                                        // before refresh. This makes refresh reload at once
                                        // instead of asking to discard changes.
                                        viewModel.marks.clear()
                                        onBackPressedCallback.isEnabled = false
                                        refresh()

                                        binding.btnSaveAll.hide()
                                        binding.btnSaveAll.isEnabled = true
                                    } else {
                                        Toasts.errorShort(
                                            activity ?: return@observe,
                                            it.data?.status?.message
                                                ?: "فشل الحفظ, تحقق من الاتصال بشبكة الانترنت"
                                        )

                                        binding.btnSaveAll.isEnabled = true
                                    }
                                }

                                // A transport-level failure re-enables the button and keeps the
                                // pending marks, so the user can try saving again.
                                RequestState.ERROR -> {
                                    binding.btnSaveAll.isEnabled = true
                                    Toasts.error(
                                        activity ?: return@observe,
                                        it.message ?: "فشل الحفظ, تحقق من الاتصال بشبكة الانترنت"
                                    )
                                }

                                else -> {}
                            }
                        }
                }

                binding.edtNote.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // The row is flagged and the back guard enabled only when the old note is
                        // non-null, the new text is non-empty and the two differ, for example
                        // "good" edited to "good work". The note itself is overwritten on every
                        // change.
                        if (selectedExamMark?.note != null && s?.isNotEmpty() == true && selectedExamMark?.note != s.toString()) {
                            selectedExamMark?.isChanged = true
                            onBackPressedCallback.isEnabled = true
                        }

                        selectedExamMark?.note = s?.toString()
                        adapter.notifyItemChanged(selectedPosition ?: return, selectedExamMark)

                        viewModel.addOrUpdateMarks(selectedExamMark)
                    }

                    override fun beforeTextChanged(
                        text: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        text: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                })

                load()

                // With no item animator, each per-keystroke notifyItemChanged redraws the row in
                // place.
                recyclerView.setItemAnimator(null)

                // markType 1 wires the rating dropdown. Any other value wires the numeric keypad.
                if (exam.markType == 1) {
                    setRatingMarksType()
                } else
                    listenToKeyboard()
            }
        }
    }

    /**
     * markType 0 shows the keypad plus a button to switch to the note field. Any other type shows
     * the note field and the rating dropdown with neither switch button. Both branches close the
     * soft keyboard.
     */
    private fun showViewsOfMarkType() {
        if (exam.markType == 0) {
            binding.keyboardLayout.show()
            binding.noteLayout.gone()
            binding.imgNote.show()
            binding.imgKeyboard.gone()
            binding.imgKeyboard.hideKeyboard()
        } else {
            binding.keyboardLayout.gone()
            binding.noteLayout.show()
            binding.imgNote.gone()
            binding.imgKeyboard.gone()
            binding.imgKeyboard.hideKeyboard()
            binding.edtMarkRating.show()
        }
    }

    private fun setRatingMarksType() {
        // 1- prepare adapter
        val marksAdapter = ArrayAdapter<SchoolMarkString>(
            requireContext(),
            R.layout.te_spinner_list_item,
        )

        // Replaces the dropdown entries each time the view model publishes a non-empty list. Null
        // or empty emissions leave the current entries as they are.
        viewModel.markStrings.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            if (it?.isEmpty() == true) return@observe

            marksAdapter?.let { listAdapter ->
                listAdapter.clear()
                listAdapter.addAll(it)
                listAdapter.notifyDataSetChanged()
            }
        }

        // 2- setup text field
        (binding.edtMarkRating.editText as AutoCompleteTextView).apply {
            setAdapter(marksAdapter)
        }
        binding.edtMarkRating.apply {
            // Hides the field's end icon. A choice is made only by picking an entry from the list.
            isEndIconVisible = false
            (binding.edtMarkRating.editText as AutoCompleteTextView).setOnItemClickListener { parent, view, position, id ->
                if (position >= marksAdapter.count || position < 0) return@setOnItemClickListener
                if (marksAdapter.isEmpty) return@setOnItemClickListener

                val item = marksAdapter.getItem(position) ?: return@setOnItemClickListener
                // Stores the midpoint of the chosen range. For example, min 85 and max 100 give
                // "92.5", while min 50 and max 60 give "55.0", which checkWrongDot later trims to
                // "55".
                val calculatedMark = (item.min + item.max) / 2.0

                selectedExamMark?.mark = calculatedMark.toString()
                selectedExamMark?.isChanged = true
                adapter.notifyItemChanged(selectedPosition ?: return@setOnItemClickListener, selectedExamMark)
                viewModel.addOrUpdateMarks(selectedExamMark)
                onBackPressedCallback.isEnabled = true
            }
        }
    }

    /**
     * Trims a trailing "." or ".0" by keeping the part before the dot, so "7." and "7.0" both
     * become "7". Unlike the keypad and rating handlers, it does not enable the back guard.
     */
    private fun checkWrongDot() {
        val mark = selectedExamMark?.mark ?: return

        if (mark.endsWith(".") || mark.endsWith(".0")) {
            selectedExamMark?.mark = mark.split(".")[0]
            selectedExamMark?.isChanged = true
            adapter.notifyItemChanged(selectedPosition ?: return, selectedExamMark)
            viewModel.addOrUpdateMarks(selectedExamMark)
        }
    }

    private fun listenToKeyboard() {
        // Each digit button and the dot button go through listenToKeyboardListener, which checks
        // the resulting value before keeping it.
        binding.numbersKeyboard.num1.setOnClickListener {
            listenToKeyboardListener("1")
        }
        binding.numbersKeyboard.num2.setOnClickListener {
            listenToKeyboardListener("2")
        }
        binding.numbersKeyboard.num3.setOnClickListener {
            listenToKeyboardListener("3")
        }
        binding.numbersKeyboard.num4.setOnClickListener {
            listenToKeyboardListener("4")
        }
        binding.numbersKeyboard.num5.setOnClickListener {
            listenToKeyboardListener("5")
        }
        binding.numbersKeyboard.num6.setOnClickListener {
            listenToKeyboardListener("6")
        }
        binding.numbersKeyboard.num7.setOnClickListener {
            listenToKeyboardListener("7")
        }
        binding.numbersKeyboard.num8.setOnClickListener {
            listenToKeyboardListener("8")
        }
        binding.numbersKeyboard.num9.setOnClickListener {
            listenToKeyboardListener("9")
        }
        binding.numbersKeyboard.num0.setOnClickListener {
            listenToKeyboardListener("0")
        }
        binding.numbersKeyboard.numDot.setOnClickListener {
            listenToKeyboardListener(".")
        }

        binding.numbersKeyboard.numClear.setOnClickListener {
            // Acts as backspace: "12" becomes "1", and "7" becomes "0" rather than empty. A null
            // mark or an empty string leaves the row untouched.
            val mark = selectedExamMark?.mark ?: return@setOnClickListener
            val length = mark.length

            if (length > 0) {
                if (selectedExamMark != null)
                    selectedExamMark?.mark = mark.substring(0, length - 1)

                if (selectedExamMark?.mark?.isEmpty() == true) {
                    selectedExamMark?.mark = "0"
                }
                selectedExamMark?.isChanged = true
                adapter.notifyItemChanged(selectedPosition ?: return@setOnClickListener, selectedExamMark)
                viewModel.addOrUpdateMarks(selectedExamMark)
                onBackPressedCallback.isEnabled = true
            }
        }

        // Switches from the keypad to the note field and opens the soft keyboard on it.
        // imgKeyboard below does the reverse.
        binding.imgNote.setOnClickListener {
            binding.keyboardLayout.gone()
            binding.noteLayout.show()
            binding.imgNote.gone()
            binding.imgKeyboard.show()
            binding.edtNote.requestFocus()
            showKeyboard()
        }

        binding.imgKeyboard.setOnClickListener {
            binding.keyboardLayout.show()
            binding.noteLayout.gone()
            binding.imgNote.show()
            binding.imgKeyboard.gone()
            it.hideKeyboard()
        }
    }

    /**
     * Appends one keypad character to the selected mark. The character is refused or rolled back
     * if the result would have two dots, start with a dot, have more than one decimal place or
     * exceed exam.maxDegree.
     */
    private fun listenToKeyboardListener(text: String) {
        if (selectedExamMark?.mark?.contains(".") == true && text == ".") {
            return
        } else if (selectedExamMark?.mark.isNullOrEmpty() && text == ".") {
            return
        }

        // A "0" followed by "." keeps the zero, giving "0.". A "0" followed by a digit drops the
        // zero, so "0" then "5" gives "5".
        if (selectedExamMark?.mark == "0" && text == ".") {
            selectedExamMark?.mark = "0"
        }

        if (selectedExamMark?.mark == "0" && text != ".")
            selectedExamMark?.mark = ""

        val oldValue = selectedExamMark?.mark ?: ""
        val newValue = (selectedExamMark?.mark ?: "") + text

        // Allows one decimal digit. For example, "7.5" plus "3" would give "7.53", so the mark
        // returns to "7.5".
        if (newValue.contains(".")) {
            if (newValue.split(".")[1].length > 1) {
                selectedExamMark?.mark = oldValue
                return
            }
        }

        selectedExamMark?.mark = newValue

        // A trailing dot such as "7." still parses as 7.0. With maxDegree 100, "10" plus "5" gives
        // 105, so the mark rolls back to "10".
        if (selectedExamMark?.mark.toString().toFloat() > exam.maxDegree) {
            selectedExamMark?.mark = oldValue
            return
        }

        selectedExamMark?.isChanged = true
        adapter.notifyItemChanged(selectedPosition ?: return, selectedExamMark)
        viewModel.addOrUpdateMarks(selectedExamMark)
        onBackPressedCallback.isEnabled = true
    }

    /**
     * Initialised when the fragment is constructed, so it exists before afterViewCreated registers
     * it. Once enabled, back first closes an open sheet. Otherwise it asks before discarding
     * pending marks, or leaves at once when there are none.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (bottomBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            } else {
                if (viewModel.marks.isNotEmpty()) {
                    iq.ixnolio.smartschools.utils.Dialogs.confirm(requireActivity(),
                        "العودة للواجهة السابقة",
                        "هل تريد العودة للواجهة السابقة؟\nسيتم الغاء جميع التغييرات.", object : Dialogs.ConfirmDialogListener {
                            override fun onYes() {
                                // Disables itself first, so the repeated onBackPressed passes this
                                // callback and reaches the next handler instead of looping here.
                                isEnabled = false
                                activity?.onBackPressed()
                            }

                            override fun onNo() {
                            }
                        }).show()
                } else {
                    isEnabled = false
                    activity?.onBackPressed()
                }
            }
        }
    }

    override fun load() {
        // Skips the reload once the fragment has no context or is detached.
        if (context == null || isDetached) return
        recyclerView.setRefreshing(false)
        refresh()
    }

    override fun refresh() {
        super.refresh()

        // Returns early when afterViewCreated has not yet read both arguments or they were
        // missing, since loadData needs exam and classCourse.
        if (!::classCourse.isInitialized || !::exam.isInitialized) return

        // A reload replaces the edited rows, so pending marks bring up a confirmation. Yes
        // discards them and reloads, while no keeps everything as it is.
        if (viewModel.marks.isNotEmpty()) {
            iq.ixnolio.smartschools.utils.Dialogs.confirm(requireActivity(), "اعادة تحميل البيانات",
                "هل تريد اعادة تحميل البيانات؟\nسيتم الغاء جميع التغييرات.", object : Dialogs.ConfirmDialogListener {
                    override fun onYes() {
                        viewModel.marks.clear()
                        loadData()
                    }

                    override fun onNo() {
                    }
                }).show()
            return
        }

        loadData()
    }

    /**
     * Observes on the view lifecycle, so the request's results stop reaching the list once the
     * view is destroyed.
     */
    private fun loadData() {
        viewModel.getStudents(
            exam.id,
            classCourse.classId
        ).observe(viewLifecycleOwner) {
            loadDataResponse(it)
        }
    }

    private fun loadDataResponse(it: StateFulResponse<ListResponse<ExamMark>>?) {
        if (it == null) return
        when (it.state) {
            RequestState.LOADING -> {
                recyclerView.setRefreshing(true)
            }

            RequestState.SUCCESS -> {
                it.data as ListResponse<ExamMark>?
                if (it.data == null || it.data?.items == null) {
                    Toasts.error(activity, Texts.RESPONSE_FAILED, false)

                    if (adapter.count == 0)
                        recyclerView.showError()

                    return
                }

                // Rows are ordered by student name before display. The server's order is ignored.
                val sortedList = it.data?.items!!.sortedBy { it.fullName }
                adapter.submitList(sortedList)
                if (adapter.count == 0)
                    showEmpty()
                recyclerView.setRefreshing(false)
            }

            RequestState.ERROR -> {
                // With an empty list, the error view shows the message and a retry that goes
                // through refresh. With rows already shown, only a toast appears and the rows
                // stay.
                if (adapter.count == 0) {
                    recyclerView.showError()
                    errorMessage.text = it.message
                    retryTextView.setOnClickListener { refresh() }
                } else
                    Toasts.error(activity, it.message)
                recyclerView.setRefreshing(false)
            }

            else -> {}
        }
    }

    override fun setCallbacks(context: Context) {
        // Each cast throws a RuntimeException naming the missing interface, so a wrong host fails
        // at once rather than later.
        callbacks = if ((context is StaffCallbacks)) {
            context
        } else throw RuntimeException(context.javaClass.name + " must implement " + StaffCallbacks::class.java.name)

        mainCallbacks = if ((context is MainCallbacks)) {
            context
        } else throw RuntimeException(context.javaClass.name + " must implement " + MainCallbacks::class.java.name)
    }

    /**
     * Sets the app bar title to the name stored under key 35 in sparseMenuItems and hides the
     * subtitle. It does nothing when the fragment has no context or that entry is absent.
     */
    override fun reInit() {
        if (context == null || mainCallbacks == null) return

        if (baseViewModel.sparseMenuItems[35] != null) {
            mainCallbacks.appBarManger.setTitleText(baseViewModel.sparseMenuItems[35]?.name)
            mainCallbacks.appBarManger.hideSubTitle()
        }
    }
}
