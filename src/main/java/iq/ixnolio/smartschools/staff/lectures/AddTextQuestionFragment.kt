/*
 * Lets staff write a text-only lecture question page, optionally attach one image, and save it
 * through AddLectureQuestionViewModel. onCreate builds a FileChoosingManager whose pick callbacks
 * wrap the chosen file as a LectureFile with an UploadableItem and store it on the view model.
 * onViewCreated creates the view model from the arguments, wires the delete and submit buttons,
 * and observes lecturePage to fill the form. Submitting sends the page through viewModel.add,
 * whose LiveData drives the progress bar and toasts. On status code 1 it writes the returned page
 * back into lecturePage and posts an ItemAddedEvent for LecturePagesFragment.
 */
package iq.ixnolio.smartschools.staff.lectures

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.kbeanie.multipicker.api.entity.ChosenFile
import com.kbeanie.multipicker.api.entity.ChosenImage
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.R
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
import iq.ixnolio.smartschools.staff.model.QuizQuestion
import iq.ixnolio.smartschools.student.extra.ItemAddedEvent
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import iq.ixnolio.smartschools.student.response.SingleResponse
import iq.ixnolio.smartschools.utils.FileChoosingManager
import java.util.UUID
import org.greenrobot.eventbus.EventBus

/**
 * Hilt-injected fragment that is also ReInitable, so the host can call reInit to set the app bar
 * title and subtitle.
 */
@AndroidEntryPoint
class AddTextQuestionFragment : Hilt_AddTextQuestionFragment(), ReInitable {

    /**
     * Shows either the attached image or the add-photo placeholder icon.
     */
    private lateinit var imageView: OpenImageView
    private lateinit var progressBar: View
    private lateinit var deleteImage: AppCompatImageView
    /**
     * Created once in onViewCreated; the isInitialized check there keeps the same instance, and
     * skips a second init, when the view is recreated.
     */
    private lateinit var viewModel: AddLectureQuestionViewModel
    private lateinit var questionTitle: EditText
    private lateinit var container: ConstraintLayout
    private lateinit var numberOptionsContainer: View
    private lateinit var numberCorrectAnswer: EditText
    private lateinit var list: RecyclerView
    /**
     * Created in onCreate before any view exists; its callbacks touch imageView, deleteImage and
     * viewModel, so they depend on onViewCreated having run first.
     */
    private lateinit var fileChoosingManager: FileChoosingManager
    private lateinit var addAnswer: Button
    private lateinit var submit: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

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

            // Shared by all three pick callbacks; a ChosenImage is passed in here as a ChosenFile.
            private fun imageSelected(chosenFile: ChosenFile) {


                // The timestamp is in seconds, for example 12345678 ms becomes 12345. The page id
                // falls back to 0 when no page has been loaded yet.
                val lectureFile = LectureFile(
                    chosenFile.displayName,
                    "LECTURE_QUESTION_TE",
                    null, chosenFile.extension,
                    System.currentTimeMillis() / 1000,
                    chosenFile.size,
                    null,
                    viewModel.lectureId,
                    viewModel.lecturePage.value?.id ?: 0L, 1
                )

                // Each pick gets a fresh random UUID. The upload starts in STATE_IDLE with the
                // local path, MIME type and the session school's scId.
                lectureFile.setUploadableItem(
                    UploadableItem(
                        UUID.randomUUID(),
                        "LECTURE_QUESTION_TE",
                        chosenFile.originalPath,
                        chosenFile.mimeType,
                        UploadableItem.STATE_IDLE,
                        viewModel.session.school.scId
                    )
                )

                // The preview is loaded from the local original path, not from a server URL.
                Glide.with(this@AddTextQuestionFragment)
                    .load(chosenFile.originalPath)
                    .into(imageView)
                deleteImage.visibility = View.VISIBLE

                // Replaces any image picked earlier; the delete button sets this back to null.
                viewModel.image = lectureFile

                // FIT_XY stretches a real picture to the view's bounds, while the placeholder icon
                // uses FIT_CENTER.
                imageView.scaleType = ImageView.ScaleType.FIT_XY
            }
        })

    }

    override fun onCreateView(
        inflater: LayoutInflater, frgamentContainer: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The view is inflated with attachToRoot set to false because the fragment manager
        // attaches the returned view itself.
        val view = inflater.inflate(R.layout.te_lecture_add_question, frgamentContainer, false)
        container = view.findViewById(R.id.container)
        questionTitle = view.findViewById(R.id.questionTitle)

        imageView = view.findViewById(R.id.imageView)
        deleteImage = view.findViewById(R.id.deleteImage)

        numberOptionsContainer = view.findViewById(R.id.numberOptionsContainer)
        numberCorrectAnswer = view.findViewById(R.id.numberCorrectAnswer)

        list = view.findViewById(R.id.list)
        addAnswer = view.findViewById(R.id.addAnswer)

        submit = view.findViewById(R.id.submit)
        progressBar = view.findViewById(R.id.progressBar)

        // The results section, answers list and add-answer button are hidden for this page type,
        // and nothing in this fragment shows them again.
        view.findViewById<View>(R.id.showResultsContainer).visibility = View.GONE
        list.visibility = View.GONE
        addAnswer.visibility = View.GONE

        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!::viewModel.isInitialized) {
            // Missing arguments default to 0. newInstance(id) leaves lectureId, cat and index at
            // 0, and the three-argument newInstance leaves id at 0.
            val lectureId = requireArguments().getLong("lectureId", 0L)

            val id = requireArguments().getLong("id", 0L)
            val cat = requireArguments().getInt("cat", 0)
            val index = requireArguments().getInt("index", 0)

            viewModel = ViewModelProvider(this).get(AddLectureQuestionViewModel::class.java)
            viewModel.init("TEXT_QUESTION", lectureId, id, cat, index)
        }

        // Resets the preview to the placeholder, clears the picked image and makes a tap on the
        // image open the image picker again.
        deleteImage.setOnClickListener {

            // Does nothing if the fragment is detached, since the drawable needs a Context.
            val ctx: Context = context ?: return@setOnClickListener
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    ctx,
                    R.drawable.ic_outline_add_a_photo
                )
            )
            deleteImage.visibility = View.GONE
            viewModel.image = null
            imageView.setOnClickListener {
                fileChoosingManager.openAttachDialog(FileChoosingManager.MIME_IMAGES)
            }

            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        }

        submit.setOnClickListener {

            // An empty title blocks submission with an info toast.
            if (questionTitle.text?.isEmpty() == true) {
                activity?.let { act ->
                    Toasts.info(act, "يجب كتابة نص السؤال")
                }
                return@setOnClickListener
            }

            // Edits the loaded page in place when there is one, otherwise starts a new
            // LecturePageQuestion; only the title is set here.
            val question = viewModel.lecturePage.value ?: LecturePageQuestion()

            question.title = questionTitle.text!!.toString()


            // Each tap calls add and attaches a new observer to the returned LiveData, bound to
            // the view lifecycle.
            viewModel.add(question).observe(viewLifecycleOwner) { response ->

                when (response.state) {
                    RequestState.SUCCESS -> {
                        progressBar.visibility = View.GONE
                        submit.isEnabled = true
                        // Only status code 1 counts as saved; any other code, including a null
                        // response body, goes to the else branch.
                        if ((response.data as SingleResponse?)?.status?.statusCode == 1) {
                            // The returned item is pushed into lecturePage through a
                            // MediatorLiveData cast, which refills the form through the observer
                            // below. Its type is set to TEXT_QUESTION afterwards, on the same
                            // object.
                            Toasts.success(activity ?: return@observe, "تم الحفظ")
                            (viewModel.lecturePage as MediatorLiveData<LecturePageQuestion>).value =
                                (response.data!!.item as LecturePageQuestion)
                            (response.data!!.item as LecturePageQuestion).type =
                                "TEXT_QUESTION"
                            // Carries the target fragment class, the saved item and the category,
                            // so subscribers can add the new page to their list.
                            EventBus.getDefault().post(
                                ItemAddedEvent(
                                    LecturePagesFragment::class.java,
                                    response.data!!.item,
                                    viewModel.cat
                                )
                            )


                        } else {

                            // Shows the server's message when present, otherwise a fixed fallback
                            // text.
                            activity?.let { act ->
                                Toasts.errorShort(
                                    act,
                                    (response.data as SingleResponse?)?.status?.message
                                       ?: "فشل الحفظ, تحقق من الاتصال بشبكة الانترنت"
                                )
                            }

                            // extra carries upload failure details. A cause of ext_not_allowed
                            // gets its own message, and any other cause gets a generic upload
                            // error.
                            if ((response.data as SingleResponse?)?.status?.extra != null) {

                                if ((response.data!!.status.extra["cause"] as String?) == "ext_not_allowed") { //file ext not allowed
                                    activity?.let { act ->
                                        Toasts.error(
                                            act,
                                            "فشل رفع الملف , نوع الملف غير مدعوم"
                                        )
                                    }
                                } else {
                                    activity?.let { act ->
                                        Toasts.error(
                                            act,
                                            "فشل رفع الملف "
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // Submit stays disabled while the request runs, which stops repeated taps from
                    // sending the page again.
                    RequestState.LOADING -> {
                        progressBar.visibility = View.VISIBLE
                        submit.isEnabled = false
                    }
                    // Shows response.message or the fallback text, then hides the progress bar and
                    // re-enables submit.
                    RequestState.ERROR -> {
                        Toasts.error(
                            activity ?: return@observe,
                            response.message ?: "فشل الحفظ, تحقق من الاتصال بشبكة الانترنت"
                        )
                        progressBar.visibility = View.GONE
                        submit.isEnabled = true
                    }
                    else -> {}
                }

            }
        }

        // Fires on the initial load and again after each successful save, refilling the title and
        // image from the page.
        viewModel.lecturePage.observe(viewLifecycleOwner) { question ->



            questionTitle.setText(question.title)


            // Keeps the answer controls hidden for any non-null type other than the two choice
            // types.
            if (question.type != null && question.type != "SINGLE_CHOICE" && question.type != "MULTI_CHOICE") {
                list.visibility = View.GONE
                addAnswer.visibility = View.GONE
            }


            // A stored image shows its thumbnail, and a tap opens the full url through enableOpen.
            if (question.image != null) {
                GlideFrgUtils.loadImage(this, question.image.thumb, imageView)
                imageView.enableOpen(activity, question.image.url)
                imageView.scaleType = ImageView.ScaleType.FIT_XY
            } else {
                // With no stored image, the placeholder, delete-button and picker wiring matches
                // the delete handler above.
                val ctx: Context = context ?: return@observe
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        ctx,
                        R.drawable.ic_outline_add_a_photo
                    )
                )
                deleteImage.visibility = View.GONE
                imageView.setOnClickListener {
                    fileChoosingManager.openAttachDialog(FileChoosingManager.MIME_IMAGES)
                }
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            }
        }
    }

    /**
     * The isAdded guard drops results that arrive after the fragment is detached. Otherwise the
     * results go to the manager, which calls the listener built in onCreate.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (!isAdded) return
        fileChoosingManager.onActivityResult(data, requestCode, resultCode)
    }

    interface OnSubmitListener {
        fun onSubmit(question: QuizQuestion, deletedImageIds: List<Long>)
    }

    companion object {
        /**
         * Builds the fragment for a new page within a lecture at the given category and index.
         */
        fun newInstance(lectureId: Long, cat: Int, index: Int) =
            AddTextQuestionFragment().apply {
                arguments = Bundle().apply {
                    putLong("lectureId", lectureId)
                    putInt("index", index)
                    putInt("cat", cat)
                }
            }

        /**
         * Builds the fragment for an existing page by id only.
         */
        fun newInstance(id: Long) =
            AddTextQuestionFragment().apply {
                arguments = Bundle().apply {
                    putLong("id", id)
                }
            }
    }

    override fun reInit() {

        // Runs only when the fragment has a context, host callbacks exist and the LECTURES_TE menu
        // item is known. The title then comes from that menu item's name.
        if (context != null && mainCallbacks != null && baseViewModel.sparseMenuItems[MenuItem.LECTURES_TE] != null) {
            mainCallbacks?.appBarManger?.apply {
                setTitleText(baseViewModel.sparseMenuItems[MenuItem.LECTURES_TE]?.name)
            }

            mainCallbacks?.appBarManger?.setSubTitleText("اضافة صفحة اختبار")
            mainCallbacks?.appBarManger?.showSubTitle()

        }
    }
}
