/*
 * Lets a staff user create or edit a multiple-choice question page in a lecture: a question text,
 * an optional image, a list of answers with one or more marked correct, and a show-results flag.
 * AddLectureQuestionViewModel holds the page being edited and its picked image; the fragment fills
 * the form from viewModel.lecturePage, and on submit copies the form back into that same page
 * object and sends it through viewModel.add. The inner Adapter edits LectureQuestionChoice objects
 * in place, so answer text only reaches the model once a row's text field loses focus. On a saved
 * result the returned page replaces lecturePage and an ItemAddedEvent is posted on the EventBus.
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
import iq.ixnolio.smartschools.staff.lectures.vm.AddLectureQuestionViewModel
import iq.ixnolio.smartschools.staff.model.LectureFile
import iq.ixnolio.smartschools.staff.model.LecturePageQuestion
import iq.ixnolio.smartschools.staff.model.LectureQuestionChoice
import iq.ixnolio.smartschools.staff.model.QuizQuestion
import iq.ixnolio.smartschools.student.extra.ItemAddedEvent
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import iq.ixnolio.smartschools.student.response.SingleResponse
import iq.ixnolio.smartschools.utils.CrashUtils
import iq.ixnolio.smartschools.utils.FileChoosingManager
import java.util.UUID
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class AddMultiChoiceFragment : Hilt_AddMultiChoiceFragment(), ReInitable {

    private lateinit var progressBar: View
    private lateinit var container: ConstraintLayout
    private lateinit var imageView: OpenImageView
    private lateinit var deleteImage: AppCompatImageView
    private lateinit var questionTitle: EditText
    private lateinit var numberCorrectAnswer: EditText
    private lateinit var numberOptionsContainer: View
    private lateinit var list: RecyclerView
    private lateinit var showResultsContainer: View
    private lateinit var showResults: CheckBox
    private lateinit var addAnswer: Button
    private lateinit var submit: Button
    /**
     * Kept non-private, unlike the other views; it is created in onViewCreated and replaced each
     * time the view is recreated.
     */
    lateinit var adapter: Adapter
    private lateinit var fileChoosingManager: FileChoosingManager
    private lateinit var viewModel: AddLectureQuestionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate rather than with the view, so it survives view recreation and can
        // take results delivered through onActivityResult.
        fileChoosingManager = FileChoosingManager(this, object : FileChoosingManager.FileChoseListener {
            override fun onImagePicked(chosenImage: ChosenImage, tag: Any?) {
                imageSelected(chosenImage)
            }

            override fun onCameraPicked(chosenImage: ChosenImage, tag: Any?) {
                imageSelected(chosenImage)
            }

            override fun onFilePicked(chosenFile: ChosenFile, tag: Any?) {
                imageSelected(chosenFile)
            }

            // Camera, gallery and file picks all end here and build the same pending attachment.
            // The date is stored in seconds (currentTimeMillis / 1000), and the page id falls back
            // to 0 while no page has been loaded yet. It shows the local file at once, but nothing
            // is uploaded here: the LectureFile goes into viewModel.image with its UploadableItem
            // in STATE_IDLE under a fresh random UUID.
            private fun imageSelected(chosenFile: ChosenFile?) {
                val lectureFile = LectureFile(
                    chosenFile!!.displayName,
                    "LECTURE_QUESTION_TE",
                    null,
                    chosenFile.extension,
                    System.currentTimeMillis() / 1000,
                    chosenFile.size,
                    null,
                    viewModel.lectureId,
                    (viewModel.lecturePage.value as LecturePageQuestion?)?.id ?: 0,
                    1
                )
                lectureFile.uploadableItem = UploadableItem(
                    UUID.randomUUID(),
                    "LECTURE_QUESTION_TE",
                    chosenFile.originalPath,
                    chosenFile.mimeType,
                    UploadableItem.STATE_IDLE,
                    viewModel.session.school.scId
                )

                Glide.with(this@AddMultiChoiceFragment)
                    .load(chosenFile.originalPath)
                    .into(imageView)
                // Showing the delete button is the only way to go back to the placeholder; the
                // image click listener set earlier stays as it is.
                deleteImage.visibility = View.VISIBLE
                viewModel.image = lectureFile
                imageView.scaleType = ImageView.ScaleType.FIT_XY
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, frgamentContainer: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        val root = inflater.inflate(
            R.layout.te_lecture_add_question, frgamentContainer, false
        )

        container = root.findViewById(R.id.container)
        questionTitle = root.findViewById(R.id.questionTitle)
        imageView = root.findViewById(R.id.imageView)
        deleteImage = root.findViewById(R.id.deleteImage)
        numberOptionsContainer = root.findViewById(R.id.numberOptionsContainer)
        numberCorrectAnswer = root.findViewById(R.id.numberCorrectAnswer)
        showResultsContainer = root.findViewById(R.id.showResultsContainer)
        showResults = root.findViewById(R.id.showResults)
        list = root.findViewById(R.id.list)
        addAnswer = root.findViewById(R.id.addAnswer)
        submit = root.findViewById(R.id.submit)
        progressBar = root.findViewById(R.id.progressBar)

        // Without an activity the view is returned with no layout manager, so the list cannot lay
        // out its rows; both paths return the same root.
        activity?.let {
            list.layoutManager = LinearLayoutManager(it)
            list.addItemDecoration(DividerDecoration(0, DensityUtils.dp2Px(8)))
            list.itemAnimator = null
        } ?: return root

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is fetched and initialised once per fragment instance, so a view
        // recreated from the back stack keeps the edits in progress instead of re-running init.
        if (!::viewModel.isInitialized) {
            // Missing keys read as 0: a fragment from newInstance(id) gets lectureId, cat and
            // index of 0, and one from newInstance(lectureId, cat, index) gets id 0.
            val lectureId = requireArguments().getLong( "lectureId", 0)
            val id = requireArguments().getLong("id", 0)
            val cat = requireArguments().getInt("cat", 0)
            val index = requireArguments().getInt("index", 0)
            viewModel = ViewModelProvider(this).get(AddLectureQuestionViewModel::class.java)
            viewModel.init("MULTI_CHOICE", lectureId, id, cat, index)
        }

        // With no context the method stops here, so no click listener or lecturePage observer is
        // attached.
        context?.let {
            adapter = Adapter(it)
            list.adapter = adapter
        } ?: return

        // Resets the image to the add-photo placeholder, drops the pending attachment and makes a
        // tap on the image open the image picker again.
        deleteImage.setOnClickListener {

            context?.let {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        it, R.drawable.ic_outline_add_a_photo
                    )
                )
            } ?: return@setOnClickListener

            deleteImage.visibility = View.GONE
            viewModel.image = null
            imageView.setOnClickListener {
                fileChoosingManager.openAttachDialog(FileChoosingManager.MIME_IMAGES)
            }
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        }
        addAnswer.setOnClickListener {

            adapter.add(LectureQuestionChoice())
            // Focus the text field of the newly added answer once it is bound
            adapter.setFocus = true
            // count - 1 is the row just added; its setData sees setFocus and consumes it.
            adapter.notifyItemInserted(adapter.count - 1)

        }

        showResultsContainer.setOnClickListener {
            showResults.toggle()
        }

        submit.setOnClickListener {

            // Clearing focus fires the focused row's focus listener, which writes its typed text
            // into its LectureQuestionChoice; without it the last edited answer would be sent with
            // stale text.
            list.clearFocus()

            if (questionTitle.text?.length == 0) {

                activity?.let {
                    Toasts.info(it, "يجب كتابة نص السؤال")
                } ?: return@setOnClickListener

                return@setOnClickListener
            }


            // At least two answers are required, which matches the two empty rows the lecturePage
            // observer creates for a page with no choices.
            if (adapter.allData.size<2) {
                activity?.let {
                    Toasts.info(it, "يجب اضافة اجابتين على الاقل")
                } ?: return@setOnClickListener
                return@setOnClickListener
            }

            // Several answers may be marked correct; only having none is rejected.
            val correctAnswers = adapter.allData.filter { it.isCorrect }
            if (correctAnswers.isEmpty()) {

                activity?.let {
                    Toasts.info(it, "يجب تحديد اجابة صحيحة")
                } ?: return@setOnClickListener

                return@setOnClickListener
            }


            // Mutates the page object held by the view model in place instead of building a new
            // one, so it keeps its id and other fields from init or from the last save.
            val q: LecturePageQuestion = viewModel.lecturePage.value as LecturePageQuestion
            q.apply {
                title = questionTitle.text!!.toString()

                // The adapter's own list is assigned, so later edits in the adapter also change
                // the page's choices.
                choices = adapter.allData

                isShowResults = this@AddMultiChoiceFragment.showResults.isChecked

            }


            // A new observer is registered on each tap, attached to the view lifecycle so it goes
            // away with the view.
            viewModel.add(q).observe(viewLifecycleOwner) {
                when (it.state) {
                    RequestState.LOADING -> {
                        progressBar.visibility = View.VISIBLE
                        submit.isEnabled = false
                    }
                    RequestState.SUCCESS -> {

                        progressBar.visibility = View.GONE
                        submit.isEnabled = true

                        // Only statusCode 1 counts as saved; any other code, or a missing response
                        // or status, goes to the failure branch.
                        if ((it.data as SingleResponse?)?.status?.statusCode == 1) {


                            // Without an activity the observer returns before the page and event
                            // are updated, so a save that finishes while detached only changes the
                            // loading state.
                            activity?.let { Toasts.success(it, "تم الحفظ") }
                                ?: return@observe




                            (viewModel.lecturePage as MediatorLiveData<LecturePageQuestion?>).value =
                                (it.data as SingleResponse).item as LecturePageQuestion?
                            ((it.data as SingleResponse).item as LecturePageQuestion).type =
                                "MULTI_CHOICE"
                            // The event carries the saved item and viewModel.cat, addressed by
                            // LecturePagesFragment's class so that screen can pick it up.
                            EventBus.getDefault()
                                .post(ItemAddedEvent(LecturePagesFragment::class.java, (it.data as SingleResponse).item, viewModel.cat))

                        } else {

                            // Shows the server's message, or a default when it has none; if the
                            // status has extra parameters, a second error about the file upload
                            // follows, naming an unsupported type when cause is ext_not_allowed.
                            activity?.let { act ->

                                Toasts.errorShort(act, (it.data as SingleResponse?)?.status?.message
                                    ?: "فشل الحفظ, تحقق من الاتصال بشبكة الانترنت")


                                (it.data as SingleResponse?)?.status?.extra?.let { params ->

                                    if (params["cause"] == "ext_not_allowed") {
                                        Toasts.error(
                                            act,
                                            "فشل رفع الملف , نوع الملف غير مدعوم"
                                        )
                                    } else {
                                        Toasts.error(act, "فشل رفع الملف ")
                                    }

                                }
                            }
                                ?: return@observe


                        }

                    }
                    // A request that failed without a server response: shows the error text or a
                    // default and re-enables submit.
                    RequestState.ERROR -> {

                        activity?.let { act ->
                            Toasts.error(
                                act,
                                it.message ?: "فشل الحفظ, تحقق من الاتصال بشبكة الانترنت"
                            )
                        } ?: return@observe

                        progressBar.visibility = View.GONE
                        submit.isEnabled = true
                    }
                    else -> {}
                }
            }

        }

        // Runs on first load and after every successful save, since the save sets a new value on
        // lecturePage. submitList replaces the rows with the page's choices.
        viewModel.lecturePage.observe(viewLifecycleOwner) { q ->
            questionTitle.setText(q.title)
            adapter.submitList(q.choices)
            // A new page with no choices starts with two blank answers.
            if (adapter.count == 0) {
                adapter.add(LectureQuestionChoice())
                adapter.add(LectureQuestionChoice())
            }
            // When several choices are correct, the last one's index is the one left in
            // selectedPosition; e.g. correct flags at indexes 0 and 2 leave 2.
            q.choices.forEachIndexed { index, quizQuestionChoice ->
                if (quizQuestionChoice.isCorrect) {
                    adapter.selectedPosition =
                        index
                }
            }

            // An existing server image shows its thumb and opens the full url on tap; with no
            // image, tapping opens the image picker.
            if ((q.image != null)) {
             GlideFrgUtils.loadImage(
                   this,
                 q.image!!.thumb,
                    imageView
                )
                imageView.enableOpen(activity, q.image!!.url)
                imageView.scaleType = ImageView.ScaleType.FIT_XY
            } else {
                imageView.setOnClickListener {
                    fileChoosingManager.openAttachDialog(FileChoosingManager.MIME_IMAGES)
                }
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            }

        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that arrive after the fragment is detached are ignored, since the picker
        // callback touches views and the view model.
        if (!isAdded) return
        fileChoosingManager.onActivityResult(data, requestCode, resultCode)
    }

    /**
     * Sets the app bar title only when the context, the main callbacks and the lectures menu item
     * are all available; otherwise the bar is left as it is.
     */
    override fun reInit() {

        if ((context != null) && mainCallbacks != null
            && baseViewModel.sparseMenuItems[MenuItem.LECTURES_TE] != null
        ) {
            mainCallbacks?.appBarManger?.setTitleText(baseViewModel.sparseMenuItems[MenuItem.LECTURES_TE]?.name)
            mainCallbacks?.appBarManger?.setSubTitleText("اضافة صفحة اختبار")
            mainCallbacks?.appBarManger?.showSubTitle()
        }
    }

    /**
     * Callback that takes a finished QuizQuestion together with the ids of images deleted from it.
     */
    interface OnSubmitListener {
        fun onSubmit(
            question: QuizQuestion,
            deletedImageIds: List<Long>
        )
    }

    /**
     * Edits the LectureQuestionChoice objects it holds in place; the fragment reads them back
     * through allData on submit.
     */
    inner class Adapter(context: Context) :
        RecyclerArrayAdapter<LectureQuestionChoice>(context) {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        /**
         * One-shot flag set by the add-answer button; cleared by the bound last row once it has
         * requested focus.
         */
        var setFocus = false

        inner class ViewHolder(itemView: View) :
            BaseViewHolder<iq.ixnolio.smartschools.staff.model.LectureQuestionChoice>(itemView) {
            private val textView: EditText = itemView.findViewById(R.id.text)
            private val deleteView: View = itemView.findViewById(R.id.delete)
            private val checkBox: AppCompatCheckBox =
                itemView.findViewById(R.id.checkbox)
            private val checkBoxContainer: View =
                itemView.findViewById(R.id.checkboxContainer)

            /**
             * Listeners are set again on every bind, so each one refers to the choice currently
             * bound to this holder rather than one from an earlier use.
             */
            override fun setData(data: iq.ixnolio.smartschools.staff.model.LectureQuestionChoice) {
                super.setData(data)

                textView.setText(data.title)
                // Text is copied into the model only when the field loses focus, not on every
                // keystroke.
                textView.onFocusChangeListener =
                    View.OnFocusChangeListener { _, hasFocus ->

                        if (!hasFocus) {
                            data.title = textView.text.toString()
                        }

                    }
                checkBox.isChecked = data.isCorrect

                // Only the last row takes focus, and only once per add, because the flag is reset
                // right after.
                if (adapterPosition == count - 1 && setFocus) {
                    try {
                        textView.requestFocus()
                    } catch (exception: Exception) {
                        CrashUtils.logCrash(exception)
                    }
                    setFocus = false
                }



                deleteView.setOnClickListener {

                    // adapterPosition is -1 while the holder is not bound at a position, and may
                    // be out of range after a quick repeated tap; both cases are ignored.
                    if ((adapterPosition < 0) || (adapterPosition >= count)) {
                        return@setOnClickListener
                    }

                    try {
                        // Focus is dropped before removal so the row's focus listener runs first
                        // and the removed row no longer holds focus.
                        textView.parent.clearChildFocus(textView)
                        itemView.clearFocus()
                        itemView.isFocusable = false
                        // Keeps this holder out of the recycling pool, so its view is not reused
                        // for another answer.
                        setIsRecyclable(false)
                        remove(adapterPosition)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                checkBoxContainer.setOnClickListener {
                    try {
                        // Saves any unsaved text first, because notifyItemChanged rebinds the row
                        // and setData would overwrite the field with the old title.
                        data.title = textView.text.toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Toggles this answer alone; other rows keep their own isCorrect, so several
                    // answers can be correct at once.
                    data.isCorrect = !data.isCorrect
                    selectedPosition = adapterPosition

                    notifyItemChanged(adapterPosition)
                }
            }
        }

        /**
         * Every row uses the same answer layout, whatever the viewType.
         */
        override fun OnCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<iq.ixnolio.smartschools.staff.model.LectureQuestionChoice> {
            return ViewHolder(
                layoutInflater.inflate(
                    R.layout.te_list_answer_add,
                    parent, false
                )
            )
        }
    }

    companion object {

        /**
         * For a new question: the lecture, category and position index go to the view model's
         * init, and id is left to default to 0.
         */
        fun newInstance(lectureId:Long,cat:Int,index:Int): AddMultiChoiceFragment {

            return AddMultiChoiceFragment().apply {
                arguments = Bundle().also {
                    it.putLong("lectureId",lectureId)
                    it.putInt("index",index)
                    it.putInt("cat",cat)
                }
            }
        }

        /**
         * For an existing page: only its id is passed, so lectureId, cat and index read as 0 in
         * onViewCreated.
         */
        fun newInstance(id:Long): AddMultiChoiceFragment {

            return AddMultiChoiceFragment().apply {
                arguments = Bundle().also {
                    it.putLong("id",id)
                }
            }
        }
    }

}
