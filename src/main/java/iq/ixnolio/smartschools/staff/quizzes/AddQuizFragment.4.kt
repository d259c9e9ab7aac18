package iq.ixnolio.smartschools.staff.quizzes

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.views.Button
import iq.ixnolio.smartschools.customs.views.EditText
import iq.ixnolio.smartschools.utils.Dialogs
import iq.ixnolio.smartschools.utils.Settings
import iq.ixnolio.smartschools.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class AddQuizFragment  : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {
    private lateinit var extendButton: Button
    private lateinit var r: View
    internal lateinit var adapter: Adapter
    internal var baseViewModel: BaseViewModel? = null
    private lateinit var startDateContainer: View
    private lateinit var endDateContainer: View
    private lateinit var fileTypeDegree: EditText
    private lateinit var blankTypeDegree: EditText
    private lateinit var blankTypeCount: EditText
    private lateinit var addQuestion: Button
    internal lateinit var submit: Button
    internal lateinit var viewModel: AddQuizViewModel
    internal lateinit var settings: Settings
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {




        // attachToRoot is false because the fragment attaches the returned view itself; passing
        // true would add it to the container twice.
        r =  inflater.inflate(R.layout.test_teacher_add, container, false)
        

        submit = r.findViewById(R.id.add_quiz_send)
        startDateContainer=r.findViewById(R.id.container_start)
        endDateContainer=r.findViewById(R.id.container_end)
        extendButton = r.findViewById(R.id.container_extend)
        addQuestion=  r.findViewById(R.id.add_question)
  val fileTypeChecker=r.findViewById<CheckBox>(R.id.fileSwitch)
        fileTypeDegree = r.findViewById(R.id.fileDegree)
       val blankTypeChecker = r.findViewById<CheckBox>(R.id.blankSwitch)
        blankTypeDegree = r.findViewById(R.id.blankDegree)
        blankTypeDegree.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {
                // An empty field is skipped, so clearing a degree or count leaves the last
                // computed total until a digit is typed again.
                if (s.isNotEmpty()) {
                    calcDegree()
                }

            }
        })
        blankTypeCount = r .findViewById(R.id.blankCount)
        blankTypeCount.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    calcDegree()
                }
            }
        })
        // Ticking enables both blank fields and swaps their border drawable; unticking disables
        // them. If the fragment has no context, the listener returns before calcDegree runs.
        blankTypeChecker.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                blankTypeCount.isEnabled = true
                blankTypeDegree.isEnabled = true
                blankTypeCount.background =
                    ContextCompat.getDrawable(context ?: return@setOnCheckedChangeListener, R.drawable.st_bg_border)
                blankTypeDegree.background =
                    ContextCompat.getDrawable(context ?: return@setOnCheckedChangeListener, R.drawable.st_bg_border)
            } else {
                blankTypeCount.isEnabled = false
                blankTypeDegree.isEnabled = false
                blankTypeCount.background =
                    ContextCompat.getDrawable(context ?: return@setOnCheckedChangeListener, R.drawable.st_bg_border_disabled)
                blankTypeDegree.background =
                    ContextCompat.getDrawable(context ?: return@setOnCheckedChangeListener, R.drawable.st_bg_border_disabled)
            }
            // The total is recalculated on every toggle, so enabling or disabling a type changes
            // the total straight away.
            calcDegree()
        }
        fileTypeDegree.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) calcDegree()
            }
        })
       // The file type has only a degree field, so only that field is toggled here.
       fileTypeChecker.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                fileTypeDegree.isEnabled = true
                fileTypeDegree.background =
                    ContextCompat.getDrawable(context ?: return@setOnCheckedChangeListener, R.drawable.st_bg_border)
            } else {
                fileTypeDegree.isEnabled = false
                    fileTypeDegree.background =
                    ContextCompat.getDrawable(context ?: return@setOnCheckedChangeListener, R.drawable.st_bg_border_disabled)
            }
            calcDegree()
        }
        return r
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view models are created once and kept when the view is recreated
        if (baseViewModel == null || !::viewModel.isInitialized) {
            val fragmentActivity: FragmentActivity = activity ?: return
            // BaseViewModel is scoped to the activity so it is shared with other screens, while
            // AddQuizViewModel lives only as long as this fragment.
            baseViewModel = ViewModelProvider(fragmentActivity).get(BaseViewModel::class.java)
            viewModel = ViewModelProvider(this).get(AddQuizViewModel::class.java)
            // A missing argument bundle or "id" key yields 0, and a missing "duplicate" yields
            // false.
            val id = arguments?.getLong("id") ?: 0L
            val duplicate = arguments?.getBoolean("duplicate") ?: false
            viewModel.init(id, duplicate)
        }
        settings = Settings.get(requireContext())
        // An empty class list means a quiz cannot be created, so an informational dialog is shown;
        // a second observer below also receives the same list.
        viewModel.classes.observe(viewLifecycleOwner) { list ->
            if (list.isEmpty()) {
                Dialogs.inform(
                    requireActivity(),
                    "\u0644\u0627 \u064a\u0645\u0643\u0646\u0643 \u0623\u0636\u0627\u0641\u0629 \u0627\u062e\u062a\u0628\u0627\u0631",
                    "\u0644\u0645 \u064a\u062a\u0645 \u0623\u0636\u0627\u0641\u062a\u0643 \u0627\u0644\u0649 \u0627\u064a \u0635\u0641"
                ).show()
            }
        }
        viewModel.quiz.observe(viewLifecycleOwner) { showQuiz(it) }
        startDateContainer.setOnClickListener { onStartDateClick(it) }
        endDateContainer.setOnClickListener { onEndDateClick(it) }
        addQuestion.setOnClickListener { onAddQuestionClick(it) }
        submit.setOnClickListener { onSubmitClick(it) }
        extendButton.setOnClickListener { onExtendClick(it) }
        // adapter must be assigned before the view is created, or this lateinit access throws.
        adapter.setOnItemClickListener { onQuestionClick(it) }
        viewModel.classes.observe(viewLifecycleOwner) { onClassesLoaded(it) }
        // Registers this fragment with the default EventBus on each view creation.
        EventBus.getDefault().register(this)
    }

}
