/*
 * Lets a staff user create or edit a single-choice lecture question, made of a title, an optional
 * image, answer choices with one marked correct, and a show-results flag. Arguments from one of
 * the two newInstance factories feed AddLectureQuestionViewModel.init in onViewCreated. The view
 * model's lecturePage LiveData then fills the form through onLecturePageChanged. A picked image
 * goes through FileChoosingManager, which needs onActivityResult forwarded to it, and is kept on
 * viewModel.image as a LectureFile with a pending upload. On submit the form is validated and
 * copied into the current page object, then passed to viewModel.add, whose state stream drives the
 * progress bar, the toasts and an EventBus ItemAddedEvent.
 */
package iq.ixnolio.smartschools.staff.lectures

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MediatorLiveData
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
import iq.ixnolio.smartschools.customs.utils.GlideFrgUtils
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.customs.views.Button
import iq.ixnolio.smartschools.customs.views.EditText
import iq.ixnolio.smartschools.customs.views.OpenImageView
import iq.ixnolio.smartschools.model.MenuItem
import iq.ixnolio.smartschools.model.UploadableItem
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.staff.lectures.vm.AddLectureQuestionViewModel
import iq.ixnolio.smartschools.staff.model.LectureFile
import iq.ixnolio.smartschools.staff.model.LecturePageQuestion
import iq.ixnolio.smartschools.staff.model.LectureQuestionChoice
import iq.ixnolio.smartschools.staff.model.QuizQuestion
import iq.ixnolio.smartschools.student.extra.ItemAddedEvent
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import iq.ixnolio.smartschools.student.response.SingleResponse
import iq.ixnolio.smartschools.utils.CrashUtils
import iq.ixnolio.smartschools.utils.FileChoosingManager
import java.util.UUID
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class AddSingleChoiceFragment : Hilt_AddSingleChoiceFragment(), ReInitable {
    private lateinit var container: ConstraintLayout
    private lateinit var questionTitle: EditText
    private lateinit var imageView: OpenImageView
    private  lateinit var deleteImage: AppCompatImageView
    private lateinit var numberOptionsContainer: View
    private lateinit var numberCorrectAnswer: EditText
    private lateinit var showResultsContainer: View
    private lateinit var showResults: CheckBox
    private lateinit var list: RecyclerView
    private lateinit var addAnswer: Button
    private lateinit var submit:  Button
    private lateinit var progressBar: View
    private lateinit var fileChoosingManager: FileChoosingManager
    /**
     * Created anew in every onViewCreated, so reading it before the view exists throws an
     * uninitialized-property error.
     */
    lateinit var adapter: Adapter
    private lateinit var viewModel: AddLectureQuestionViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate, before any view is bound. The listener writes to imageView and
        // deleteImage, which onCreateView assigns, so a pick result has to arrive after the view
        // exists.
        fileChoosingManager = FileChoosingManager(this,
                object : FileChoosingManager.FileChoseListener {
                    override fun onImagePicked(chosenImage: ChosenImage, tag: Any?) {
                        imageSelected(chosenImage)
                    }

                    override fun onCameraPicked(chosenImage: ChosenImage, tag: Any?) {
                        imageSelected(chosenImage)
                    }
                    override fun onFilePicked(chosenFile: ChosenFile, tag: Any?) {
                        imageSelected(chosenFile)
                    }

                    // Gallery, camera and generic file picks all end here. The timestamp is in
                    // seconds, so 1_700_000_000_123 ms becomes 1_700_000_000. The page id falls
                    // back to 0L while lecturePage holds no value. The upload item gets a fresh
                    // random UUID, starts in STATE_IDLE and carries the session's school id.
                    private fun imageSelected(chosenFile: ChosenFile) {
                        val image = LectureFile(chosenFile.displayName,
                            "LECTURE_QUESTION_TE", null,
                            chosenFile.extension, System.currentTimeMillis() / 1000
                            , chosenFile.size, null, viewModel.lectureId,
                            viewModel.lecturePage.value?.id ?: 0L, 1).apply {
                                uploadableItem = UploadableItem(UUID.randomUUID(), "LECTURE_QUESTION_TE",
                                    chosenFile.originalPath, chosenFile.mimeType, UploadableItem.STATE_IDLE,
                                    viewModel.session.school.scId)
                            }

                        // The preview loads straight from the local path, because nothing has been
                        // uploaded yet.
                        Glide.with(this@AddSingleChoiceFragment)
                            .load(chosenFile.originalPath).into(imageView)

                        deleteImage.visibility = View.VISIBLE
                        viewModel.image = image
                        imageView.scaleType = ImageView.ScaleType.FIT_XY
                    }
                }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, frgamentContainer: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.te_lecture_add_question,
            frgamentContainer, false)

        container = view.findViewById(R.id.container)
        questionTitle = view.findViewById(R.id.questionTitle)
        imageView = view.findViewById(R.id.imageView)
        deleteImage = view.findViewById(R.id.deleteImage)
        numberOptionsContainer = view.findViewById(R.id.numberOptionsContainer)
        numberCorrectAnswer = view.findViewById(R.id.numberCorrectAnswer)
        showResultsContainer = view.findViewById(R.id.showResultsContainer)
        showResults = view.findViewById(R.id.showResults)
        list = view.findViewById(R.id.list)
        addAnswer = view.findViewById(R.id.addAnswer)
        submit = view.findViewById(R.id.submit)

        progressBar = view.findViewById(R.id.progressBar)
        list.addItemDecoration(DividerDecoration(0, DensityUtils.dp2Px(8)))

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set up the view model from arguments
        if (!::viewModel.isInitialized){
            val lectureId = requireArguments().getLong("lectureId", 0L)
            val id = requireArguments().getLong("id", 0L)
            val cat = requireArguments().getInt("cat", 0)
            val index = requireArguments().getInt("index", 0)
            viewModel = ViewModelProvider(this).get(AddLectureQuestionViewModel::class.java)
            viewModel.init("SINGLE_CHOICE", lectureId, id, cat, index)
        }

        // Set up the list and adapter
        context?: return
        // The adapter starts empty here and is filled later by onLecturePageChanged.
        adapter = Adapter(context!!)
        list.adapter = adapter

        // Set up click listeners
        deleteImage.setOnClickListener {
            onDeleteImageClick()
        }

        // Appends a blank choice and raises setFocus, so the new last row requests keyboard focus
        // when it is bound.
        addAnswer.setOnClickListener {
            adapter.add(LectureQuestionChoice())
            adapter.setFocus = true
            adapter.notifyItemInserted(adapter.count - 1)
        }

        // Tapping anywhere on the row toggles the check box, not only the box itself.
        showResultsContainer.setOnClickListener{
            showResults.toggle()
        }
        submit.setOnClickListener {
            onSubmitClick()
        }

        // Set up question observer
        viewModel.lecturePage.observe(viewLifecycleOwner) {
            onLecturePageChanged(it)
        }
    }

    /**
     * Restores the placeholder and clears viewModel.image. It also re-arms the image click so that
     * it opens the picker limited to images.
     */
    private fun onDeleteImageClick() {
        context ?: return

        imageView.setImageDrawable(ContextCompat.getDrawable(
            context!!, R.drawable.ic_outline_add_a_photo))
        deleteImage.visibility = View.GONE
        viewModel.image = null
        imageView.setOnClickListener {
            fileChoosingManager.openAttachDialog(FileChoosingManager.MIME_IMAGES)
        }
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
    }

    private fun onSubmitClick() {
        // Validate inputs
        list.clearFocus()
        // The checks run in order and stop at the first failure, which shows an info toast. If the
        // activity is already gone, the method returns without a message.
        if (questionTitle.text.isNullOrEmpty()) {
            activity ?: return
            Toasts.info(activity!!, "يجب كتابة نص السؤال")
            return
        }

        // A question with only one choice stops here, even when that choice is marked correct.
        if (adapter.allData.size < 2) {
            activity ?: return
            Toasts.info(activity!!, "يجب اضافة اجابتين على الاقل")
            return
        }

        if (adapter.allData.none { it.isCorrect }) {
            activity ?: return
            Toasts.info(activity!!, "يجب تحديد اجابة صحيحة")
            return
        }

        // isNullOrBlank also rejects answers that contain only whitespace.
        if (adapter.allData.any { it.title.isNullOrBlank() }) {
            activity ?: return
            Toasts.info(activity!!, "يجب كتابة نصوص في كل الاجوبة")
            return
        }

        // Add the question
        val question = viewModel.lecturePage.value!!
        // The current page is asserted non-null and changed in place, so the observed object
        // already holds the edits before the save completes. choices becomes the adapter's own
        // list.
        question.apply {
            choices = adapter.allData
            title = questionTitle.text?.toString()
            isShowResults = showResults.isChecked
        }

        // Each tap attaches a new observer to the LiveData returned by add, bound to the view
        // lifecycle.
        viewModel.add(question).observe(viewLifecycleOwner){
            onSaveResponse(it)
        }

    }

    /**
     * LOADING shows the progress bar and disables submit, and SUCCESS and ERROR undo both. Only
     * statusCode 1 counts as saved; any other code, or a missing body, takes the failure branch.
     */
    private fun onSaveResponse(it: StateFulResponse<SingleResponse<LecturePageQuestion>>) {
        when (it.state) {
            RequestState.SUCCESS -> {
                progressBar.visibility = View.GONE
                submit.isEnabled = true
                if (it.data?.status?.statusCode == 1){
                    activity ?: return
                    Toasts.success(activity!!, "تم الحفظ")
                    (viewModel.lecturePage as MediatorLiveData<LecturePageQuestion>).value = it.data!!.item
                    it.data!!.item.apply {
                        type = "SINGLE_CHOICE"
                    }
                    // The event carries the saved item, now typed SINGLE_CHOICE, plus the
                    // category, for LecturePagesFragment to pick up.
                    EventBus.getDefault().post(
                        ItemAddedEvent(LecturePagesFragment::class.java, it.data!!.item, viewModel.cat))
                }else{
                    activity ?: return
                    Toasts.errorShort(activity!!,
                        it.data?.status?.message ?: "فشل الحفظ, تحقق من الاتصال بشبكة الانترنت")
                    // An upload cause in the status extras adds a second error toast. The value
                    // ext_not_allowed gets a specific message, and any other cause gets a generic
                    // one.
                    if (it.data?.status?.extra != null) {
                        when (it.data?.status?.extra?.get("cause") as String?) {
                            "ext_not_allowed" -> {
                                activity ?: return
                                Toasts.error(activity!!, "فشل رفع الملف , نوع الملف غير مدعوم")
                            }
                            else -> {
                                activity ?: return
                                Toasts.error(activity!!, "فشل رفع الملف ")
                            }
                        }
                    }
                }
            }
            RequestState.LOADING -> {
                progressBar.visibility = View.VISIBLE
                submit.isEnabled = false
            }
            RequestState.ERROR -> {
                activity ?: return
                Toasts.error(activity!!, it.message ?: "فشل الحفظ, تحقق من الاتصال بشبكة الانترنت")
                progressBar.visibility = View.GONE
                submit.isEnabled = true
            }
            else -> {}
        }
    }

    /**
     * Runs on every emission of lecturePage, including the one set after a successful save.
     */
    private fun onLecturePageChanged(it: LecturePageQuestion) {
        questionTitle.setText(it.title)
        // For any type other than TEXT_QUESTION the choice list is shown and filled; TEXT_QUESTION
        // hides the list, the add button and the show-results box.
        if (viewModel.questionType != "TEXT_QUESTION"){
            activity ?: return
            list.layoutManager = LinearLayoutManager(activity!!)
            // With no item animator, rows redraw at once when notifyItemChanged marks a choice
            // correct.
            list.itemAnimator = null
            adapter.submitList(it.choices)
            // A new question therefore starts with two blank choices, which matches the minimum of
            // two checked on submit.
            if (adapter.count == 0){
                adapter.add(LectureQuestionChoice())
                adapter.add(LectureQuestionChoice())
            }
            // Each correct choice in turn sets the selected position, so if several are marked
            // correct the last one wins. For example, correct rows 1 and 3 leave selectedPosition
            // at 3.
            it.choices.forEachIndexed { index, choice ->
                if (choice.isCorrect)
                    adapter.setSelectedPosition(index)
            }
        }else{
            list.visibility = View.GONE
            addAnswer.visibility = View.GONE
            showResults.visibility = View.GONE
        }

        showResults.isChecked = it.isShowResults

        // An existing image shows its thumbnail and opens the full url on tap. Without an image
        // the view becomes a placeholder that opens the image picker.
        if (it.image != null){
            GlideFrgUtils.loadImage(this, it.image?.thumb, imageView)
            imageView.enableOpen(activity, it.image?.url)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
        }else{
            imageView.setOnClickListener {
                fileChoosingManager.openAttachDialog(FileChoosingManager.MIME_IMAGES)
            }
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }


    /**
     * One factory opens a new question inside a lecture at a given category and index; the other
     * opens an existing question by its id.
     */
    companion object {
        // Static factory to create a new instance
        fun newInstance(lectureId: Long, cat: Int, index: Int): AddSingleChoiceFragment {
            val fragment = AddSingleChoiceFragment()
            val args = Bundle().apply {
                putLong("lectureId", lectureId)
                putInt("index", index)
                putInt("cat", cat)
            }
            fragment.arguments = args
            return fragment
        }

        fun newInstance(id: Long): AddSingleChoiceFragment {
            val fragment = AddSingleChoiceFragment()
            val args = Bundle().apply {
                putLong("id", id)

            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * An inner class, so rows can read viewModel.questionType. It keeps a selected position that
     * tracks the single correct choice.
     */
    inner class Adapter(context: Context) : RecyclerArrayAdapter<LectureQuestionChoice>(context) {
        val layoutInflater = LayoutInflater.from(context)

        /**
         * A one-shot flag that addAnswer raises and the last bound row clears.
         */
        var setFocus = false

        inner class ViewHolder(itemView: View) : BaseViewHolder<LectureQuestionChoice>(itemView) {
            private val textView = itemView.findViewById<EditText>(R.id.text)
            private val deleteView = itemView.findViewById<View>(R.id.delete)
            private val checkBox = itemView.findViewById<AppCompatCheckBox>(R.id.checkbox)
            private val checkBoxContainer = itemView.findViewById<View>(R.id.checkboxContainer)

            /**
             * Listeners are set again on every bind, because a recycled holder may be showing a
             * different choice.
             */
            override fun setData(data: LectureQuestionChoice) {
                super.setData(data)
                textView.setText(data.title)
                textView.setOnFocusChangeListener { _, b ->
                    if (!b) {
                        data.title = textView.text.toString()
                    }
                }

                checkBox.isChecked = data.isCorrect

                // Only the last row takes focus, and only once per addAnswer tap, because the flag
                // is cleared straight after.
                if (adapterPosition == count - 1 && setFocus){
                    try {
                        textView.requestFocus()
                    }catch (e: Exception){
                        CrashUtils.logCrash(e)
                    }
                    setFocus  = false
                }
                deleteView.setOnClickListener {
                    // adapterPosition can be -1 while a change is pending, so removal is attempted
                    // only for a position that exists.
                    if (adapterPosition in 0 until count){
                        try {
                            (textView.parent).clearChildFocus(textView)
                            itemView.clearFocus()
                            itemView.isFocusable = false

                            // Keeps the selected position pointing at the same choice after the
                            // removal. With selected 3, removing row 1 gives 2 and removing row 3
                            // gives -1. Removing row 5 leaves it at 3.
                            this.setIsRecyclable(false)
                            val removed = adapterPosition
                            val selected = this@Adapter.selectedPosition
                            if (removed < selected) {
                                this@Adapter.setSelectedPosition(selected - 1)
                            } else if (removed == selected) {
                                this@Adapter.setSelectedPosition(-1)
                            }
                            remove(removed)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }

                // The typed text is saved first, because notifyItemChanged rebinds the row and
                // resets its text from data.title.
                checkBoxContainer.setOnClickListener {
                    try {
                        data.title = textView.text.toString()
                    }catch (e: Exception){
                        e.printStackTrace()
                    }

                    // Toggles this row and makes it the selected position. Tapping a row that is
                    // already correct turns it off, but the selected position stays on that row.
                    data.isCorrect = !data.isCorrect
                    var old = this@Adapter.selectedPosition
                    this@Adapter.setSelectedPosition(adapterPosition)

                    // Only one answer may stay correct in a single choice question
                    if (viewModel.questionType == "SINGLE_CHOICE"){
                        if (old >= 0 && old < this@Adapter.count && old != adapterPosition){
                            this@Adapter.getItem(old)?.apply {
                                isCorrect = false
                            }
                            this@Adapter.notifyItemChanged(old)
                        }
                    }
                    this@Adapter.notifyItemChanged(adapterPosition)
                }
            }
        }

        /**
         * Every row uses the same answer layout, and viewType is ignored.
         */
        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<LectureQuestionChoice> {
            val view = layoutInflater.inflate(R.layout.te_list_answer_add, parent, false)
            return ViewHolder(view)
        }
    }

    /**
     * Callback contract that carries a built QuizQuestion and the ids of images to delete.
     */
    interface OnSubmitListener {
        fun onSubmit(question: QuizQuestion, deletedImageIds: List<Long>)
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that arrive after the fragment has been detached are dropped before they reach
        // the picker manager.
        if (!isAdded) return
        fileChoosingManager.onActivityResult(data, requestCode, resultCode)
    }



    /**
     * The title is set only when a context and mainCallbacks exist and the menu has a LECTURES_TE
     * entry. The title comes from that entry's name, and the subtitle is fixed text.
     */
    override fun reInit() {
        if (context != null && mainCallbacks != null) {
            (mainCallbacks as MainCallbacks).apply {
                if (baseViewModel.sparseMenuItems[MenuItem.LECTURES_TE] != null) {
                    appBarManger?.setTitleText(baseViewModel.sparseMenuItems[MenuItem.LECTURES_TE]?.name)
                    appBarManger?.setSubTitleText("اضافة صفحة اختبار")
                    appBarManger?.showSubTitle()
                }
            }
        }
    }
}
