/*
 * Shows one quiz question and the student's answer files for it. The question's title comes with
 * either one tappable image or a 16:9 slider when there are several. While the quiz is open, the
 * student can attach files through a list footer, delete files and submit, and the fragment then
 * waits for the request result. Otherwise the list is read-only, and tapping a row opens the file
 * or downloads it first. Data arrives from an activity-scoped BaseViewModel and a fragment-scoped
 * QuestionReadViewModel. Upload progress comes through EventBus, which is registered in
 * onViewCreated and unregistered in onDestroyView, and download progress comes through LiveData
 * observers.
 */
package iq.ixnolio.smartschools.student.fragments

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bryant.progresslibrary.BGradualProgress
import com.google.android.material.button.MaterialButton
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder
import com.jude.easyrecyclerview.common.RecyclerAdapter
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.kbeanie.multipicker.api.entity.ChosenAudio
import com.kbeanie.multipicker.api.entity.ChosenFile
import com.kbeanie.multipicker.api.entity.ChosenImage
import com.kbeanie.multipicker.api.entity.ChosenVideo
import com.smarteist.autoimageslider.SliderView
import com.white.progressview.HorizontalProgressView

import dagger.hilt.android.AndroidEntryPoint

import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.SchoolsApp
import iq.ixnolio.smartschools.customs.utils.DensityUtils
import iq.ixnolio.smartschools.customs.utils.ImageLoader
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.customs.views.OpenImageView
import iq.ixnolio.smartschools.extra.UploadDownloadState
import iq.ixnolio.smartschools.model.DownloadableItem
import iq.ixnolio.smartschools.model.UploadableItem
import iq.ixnolio.smartschools.response.DownloadResponse
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.student.extra.AnswerFileUploadEvent
import iq.ixnolio.smartschools.student.model.AnswerFile
import iq.ixnolio.smartschools.student.model.QuestionAnswer
import iq.ixnolio.smartschools.student.response.SingleResponse
import iq.ixnolio.smartschools.student.viewModel.QuestionReadViewModel
import iq.ixnolio.smartschools.utils.FileChoosingManager
import iq.ixnolio.smartschools.utils.FileUtils
import iq.ixnolio.smartschools.viewmodel.BaseViewModel

import java.util.UUID

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hilt entry point; the adapter and footer are built in setValues, so every member that touches
 * them relies on load having delivered at least once.
 */
@AndroidEntryPoint
class QuizQuestionFileFragment : Hilt_QuizQuestionFileFragment() {
    /**
     * Created in onCreate, receives activity results in onActivityResult and is released in
     * onDestroy, so it lives as long as the fragment rather than its view.
     */
    private lateinit var fileChoosingManager: FileChoosingManager

    /**
     * Activity-scoped; provides the school's scId, used for the broadcast action and for new
     * upload and download records, and the spy id stored on new answer files.
     */
    lateinit var baseViewModel: BaseViewModel
    /**
     * Fragment-scoped; holds the question, quiz, the student's existing answer, the question id
     * and the set of server file ids marked for deletion.
     */
    lateinit var viewModel: QuestionReadViewModel
    lateinit var imageView: OpenImageView
    lateinit var sliderImage: SliderView
    lateinit var title: AppCompatTextView
    lateinit var list: RecyclerView
    lateinit var progressBar: ProgressBar
    lateinit var noAnswerView: View
    lateinit var submit: MaterialButton

    /**
     * Replaced by a new instance on every setValues call, so state kept only in the adapter, such
     * as showDelete, starts fresh each time.
     */
    lateinit var adapter: Adapter
    /**
     * Set only in editable mode, and stays null when the quiz is closed, which is why it is
     * reached through safe calls.
     */
    var addFileAdapterFooterView: AddFileAdapterFooterView? = null
    /**
     * The picker callbacks drop results unless the fragment is added and has a view, because
     * fileAdded writes into the adapter and reads both view models.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // File type codes passed on: 1 image, 6 audio, 7 video, 0 detected from the extension
        fileChoosingManager = FileChoosingManager(this, object : FileChoosingManager.FileChoseListener {
            override fun onImagePicked(chosenImage: ChosenImage, tag: Any?) {
                if (isAdded && view != null) fileAdded(chosenImage as ChosenFile, 1)
            }

            override fun onCameraPicked(chosenImage: ChosenImage, tag: Any?) {
                if (isAdded && view != null) fileAdded(chosenImage as ChosenFile, 1)
            }

            override fun onFilePicked(chosenFile: ChosenFile, tag: Any?) {
                if (isAdded && view != null) fileAdded(chosenFile, 0)
            }

            override fun onCameraVideoPicked(chosenVideo: ChosenVideo, tag: Any?) {
                if (isAdded && view != null) fileAdded(chosenVideo as ChosenFile, 7)
            }

            override fun onAudioRecorded(chosenAudio: ChosenAudio, tag: Any?) {
                if (isAdded && view != null) fileAdded(chosenAudio as ChosenFile, 6)
            }

            override fun onAudioPicked(chosenAudio: ChosenAudio, tag: Any?) {
                if (isAdded && view != null) fileAdded(chosenAudio as ChosenFile, 6)
            }
        })
    }

    /**
     * Inflates the layout and binds the views. The transparent 8dp divider only adds spacing
     * between rows, and nested scrolling is turned off so the list scrolls with its parent.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.st_fragment_question_file, container, false)
        imageView = view.findViewById(R.id.imageView)
        sliderImage = view.findViewById(R.id.imageSlider)
        title = view.findViewById(R.id.title)
        list = view.findViewById(R.id.list)
        progressBar = view.findViewById(R.id.progressBar)
        noAnswerView = view.findViewById(R.id.noAnswer)
        submit = view.findViewById(R.id.submit)
        list.layoutManager = LinearLayoutManager(context)
        list.addItemDecoration(DividerDecoration(Color.TRANSPARENT, DensityUtils.dp2Px(8)))
        list.isNestedScrollingEnabled = false
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The initialization checks keep the same view models when only the view is recreated, for
        // example on return from the back stack, so the deleted-file set and question id survive.
        if (!this::baseViewModel.isInitialized)
            baseViewModel = ViewModelProvider(requireActivity())[BaseViewModel::class.java]

        if (!this::viewModel.isInitialized) {
            viewModel = ViewModelProvider(this)[QuestionReadViewModel::class.java]
            // The `!!` throws only when the fragment has no arguments; getInstance always sets
            // them.
            viewModel.init(arguments?.getLong("questionId", 0)!!)
        }
        // Every emission of load reruns setValues, which rebuilds the list and its adapter from
        // the view model.
        viewModel.load().observe(viewLifecycleOwner) { setValues() }

        // Paired with the unregister in onDestroyView; EventBus refuses a second registration of
        // the same subscriber, so the two must stay balanced.
        EventBus.getDefault().register(this)
    }

    /**
     * Fills the screen from the loaded data and picks between editable mode, with submit, the add
     * footer and request observation, and read-only mode, which reattaches running downloads. It
     * then binds the adapter and the row click handler.
     */
    private fun setValues() {
        val images = viewModel.question.images
        if (images?.isNotEmpty() == true) {
            // A single image goes into the plain image view, and enableOpen gets the activity and
            // URL for tap handling.
            if (images.size == 1) {
                val image = images.first()
                imageView.visibility = View.VISIBLE
                ImageLoader.builder(this)
                        .url(image.url)
                        .into(imageView)

                imageView.enableOpen(getActivity(), image.url)
            } else {
                // The slider height is 9/16 of the screen width using integer division; for
                // example, 1080 px gives 9720 / 16 = 607 px.
                val height: Int = ((Resources.getSystem().displayMetrics.widthPixels * 9) / 16)
                sliderImage.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, height)
                // The slider adapter is shared with the multi-select question fragment. Without an
                // activity the whole setValues returns here, leaving the title and list unset.
                sliderImage.setSliderAdapter(QuizQuestionMultiSelectFragment.ImagesSliderAdapter(
                        activity ?: return, this, images
                ))
                sliderImage.visibility = View.VISIBLE
            }
        } else {
            sliderImage.visibility = View.GONE
        }

        title.text = viewModel.question.title

        // Returns before any list setup if the fragment is no longer attached to a context.
        adapter = Adapter(context ?: return)

        // Editable only when the quiz is not finished and its end date, in seconds, is not earlier
        // than the current time in seconds. For example, endDate 1000 and a clock of 999500 ms
        // gives 999, so the answer is still editable.
        if (!viewModel.quiz.isFinished && viewModel.quiz.endDate >= System.currentTimeMillis() / 1000) {
            addFileAdapterFooterView = AddFileAdapterFooterView()
            adapter.addFooter(addFileAdapterFooterView)

            if (viewModel.myAnswer?.files != null) {
                adapter.submitList(viewModel.myAnswer?.files)
            } else {
                noAnswerView.visibility = View.VISIBLE
            }

            // Handles both a resumed in-flight request and a new submit. Success means statusCode
            // 1; any other code, or a transport error, restores the controls and marks every
            // listed file as failed.
            val observer = Observer<StateFulResponse<SingleResponse<QuestionAnswer>>> { t ->
                when (t.state) {
                    RequestState.SUCCESS -> {
                        if (t.data.status.statusCode == 1) {
                            Toasts.success(activity ?: return@Observer, "تم الارسال")
                            // The broadcast action is the school's scId plus ".questions", with
                            // the question id as an extra. sendBroadcastSync runs the receivers
                            // before returning, so they see it before this fragment pops itself
                            // off the back stack.
                            LocalBroadcastManager.getInstance(requireActivity()).sendBroadcastSync(Intent(baseViewModel.school!!.scId + ".questions").apply {
                                this.putExtra("questionId", viewModel.questionId)
                            })
                            parentFragmentManager.popBackStack()
                        } else {
                            submit.isEnabled = true
                            addFileAdapterFooterView?.enabled = true
                            progressBar.visibility = View.GONE
                            adapter.showDelete = true
                            if (t.data?.status?.message != null)
                                Toasts.errorShort(activity ?: return@Observer, t.data.status.message!!)
                            // The server's extra map can name one file by its upload guid string
                            // under "fileName". When its "cause" is "ext_not_allowed", the toast
                            // reports the file type; otherwise it reports a generic upload failure
                            // for that file title.
                            if (t.data.status.extra != null) {
                                val fileName = t.data.status.extra?.get("fileName") as String?
                                if (fileName != null) {
                                    val file = adapter.allData.find { it.uploadableItem?.guid?.toString() == fileName }
                                    if (file != null) {
                                        if (t.data.status.extra?.get("cause") == "ext_not_allowed")
                                            Toasts.error(activity ?: return@Observer, "نوع الملف \"${file.title}\" غير مسموح به")
                                        else
                                            Toasts.error(activity ?: return@Observer, "فشل رفع الملف\"${file.title}\"")
                                    }
                                }
                            }
                            // Every file is reset, not just the one named in the extras, so the
                            // whole batch shows as failed with zero progress.
                            for (file in adapter.allData) {
                                file.uploadableItem?.progress = 0f
                                file.uploadableItem?.state = UploadableItem.STATE_FAILED
                            }
                            adapter.notifyItemRangeChanged(0, adapter.count)
                        }
                    }
                    // A transport-level failure shows the response message, or a default message
                    // when there is none, and then unlocks the same controls as a rejected answer.
                    RequestState.ERROR -> {
                        Toasts.error(activity ?: return@Observer, t.message ?: "فشل الارسال, تحقق من الاتصال بشبكة الانترنت")
                        submit.isEnabled = true
                        addFileAdapterFooterView?.enabled = true
                        adapter.showDelete = true
                        for (file in adapter.allData) {
                            file.uploadableItem?.progress = 0f
                            file.uploadableItem?.state = UploadableItem.STATE_FAILED
                        }
                        adapter.notifyItemRangeChanged(0, adapter.count)
                        progressBar.visibility = View.GONE
                    }
                    // While the request runs, submit, the footer and the delete buttons are
                    // locked, and the rows are rebound so their delete buttons disappear.
                    RequestState.LOADING -> {
                        submit.isEnabled = false
                        addFileAdapterFooterView?.enabled = false
                        adapter.showDelete = false
                        adapter.notifyItemRangeChanged(0, adapter.count)
                        progressBar.visibility = View.VISIBLE
                    }
                    else -> {
                    }
                }
            }

            // The static map of answer requests, keyed by question id, lets a recreated view
            // attach to an upload that is still running and lock submit until it reports back.
            if (QuestionReadViewModel.getAnswerRequests()?.containsKey(viewModel.questionId) == true) {
                submit.isEnabled = false
                progressBar.visibility = View.VISIBLE
                QuestionReadViewModel.getAnswerRequests()!![viewModel.questionId]?.observe(viewLifecycleOwner, observer)
            }

            // Pending uploads are rows with a local path, no url and a negative id, as set in
            // fileAdded. With none, and no deletions marked, an info toast asks for a change
            // instead of sending.
            submit.setOnClickListener {
                var notUploaded = adapter.allData.filter { it.localPath != null && it.url == null && it.id < 0 }
                if (notUploaded.isEmpty() && viewModel.deletedAnswerFiles.isEmpty()) {
                    Toasts.info(activity ?: return@setOnClickListener, "يرجى اضافة او حذف ملفات")
                } else {
                    // This check uses a strict comparison, while the editable check above allows
                    // equality. In the exact end second the form is shown but the submit is
                    // refused with an error toast.
                    if (viewModel.quiz.endDate > System.currentTimeMillis() / 1000)
                        viewModel.sendAnswerFiles(viewModel.questionId, notUploaded)
                                .observe(viewLifecycleOwner, observer)
                    else
                        Toasts.error(activity ?: return@setOnClickListener, "انتهى وقت الامتحان")
                }
            }

        } else {
            // Read-only mode: no submit button, no delete buttons and no add footer.
            submit.visibility = View.GONE
            adapter.showDelete = false
            if (viewModel.myAnswer?.files != null) {
                for (file in viewModel.myAnswer!!.files) {
                    // SchoolsApp.downloads is looked up by the row's download guid. A
                    // still-loading download is re-observed so its progress bar keeps moving in
                    // the new view.
                    file.downloadableItem?.guid?.let { guid ->
                        val download = SchoolsApp.downloads[guid]
                        if (download == null) {
                            // A download left in progress without a running request goes back to idle
                            if (file.downloadableItem?.state == DownloadableItem.STATE_RUNNING) {
                                file.downloadableItem?.state = DownloadableItem.STATE_IDLE
                            }
                        } else {
                            if (download.value?.status == UploadDownloadState.LOADING) {
                                download.observe(viewLifecycleOwner, DownloadObserver(file))
                            }
                        }
                    }
                }
                adapter.submitList(viewModel.myAnswer?.files)
            } else {
                noAnswerView.visibility = View.VISIBLE
            }
        }

        // Turning off the item animator lets the frequent per-row progress updates redraw without
        // change animations.
        list.adapter = adapter
        list.itemAnimator = null


        // When FileUtils.checkPermission returns true, opening waits for the requestPermission
        // callback. The position is rechecked there because rows can be removed before the
        // callback runs.
        adapter.setOnItemClickListener { position ->
            if (FileUtils.checkPermission(context ?: return@setOnItemClickListener)) {
                FileUtils.requestPermission(activity ?: return@setOnItemClickListener) {
                    if (position in 0 until adapter.count) {
                        val file = adapter.getItem(position)
                        openFile(file)
                    }
                }
            } else {
                if (position in 0 until adapter.count) {
                    val file = adapter.getItem(position)
                    openFile(file)
                }
            }
        }

    }

    /**
     * Tries the locally attached path first, then a finished downloaded copy, and otherwise starts
     * a download. A retry from the opener starts the whole attempt over.
     */
    private fun openFile(file: AnswerFile) {
        if (file.uploadableItem != null) {
            FileUtils.openFile(activity, file.uploadableItem!!.filePath, file.uploadableItem!!.mimeType, object : FileUtils.OpenFileListener {
                override fun notFound() {
                    // The local file is missing, so the downloaded copy is opened when finished,
                    // and in every other download state a fresh download is started.
                    if (file.downloadableItem != null) {
                        if (file.downloadableItem!!.state == DownloadableItem.STATE_FINISHED) {
                            FileUtils.openFile(activity ?: return, file.downloadableItem!!.filePath, null, object : FileUtils.OpenFileListener {
                                override fun notFound() {
                                    downloadFile(file)
                                }

                                override fun retry() {
                                    downloadFile(file)
                                }

                            })
                        } else if (file.downloadableItem!!.state != 2) {
                            downloadFile(file)
                        } else {
                            downloadFile(file)
                        }
                    } else if (file.url != null) {
                        Toasts.info(activity ?: return, "جار التحميل")
                        downloadFile(file)
                    } else {
                        Toasts.error(activity ?: return, "لم يتم العثور على الملف")
                    }
                }

                override fun retry() {
                    openFile(file)
                }

            })
        } else {
            // A server-only file: a finished copy is opened and redownloaded if it has gone
            // missing. State 2, loading, does nothing, so tapping during a download does not start
            // a second one.
            if (file.downloadableItem != null) {
                if (file.downloadableItem!!.state == DownloadableItem.STATE_FINISHED) {
                    FileUtils.openFile(activity ?: return, file.downloadableItem!!.filePath, null, object : FileUtils.OpenFileListener {
                        override fun notFound() {
                            downloadFile(file)
                        }

                        override fun retry() {
                            downloadFile(file)
                        }

                    })
                } else if (file.downloadableItem!!.state != 2) {
                    downloadFile(file)
                }
            } else if (file.url != null) {
                downloadFile(file)
            }
        }
    }

    /**
     * On first use a DownloadableItem with a fresh UUID is attached to the file and saved with it.
     * setValues looks downloads up in SchoolsApp.downloads by this guid. Progress then flows
     * through a DownloadObserver bound to this view's lifecycle.
     */
    private fun downloadFile(file: AnswerFile) {
        if (file.downloadableItem == null) {
            file.downloadableItem = DownloadableItem(
                    UUID.randomUUID(), "Answers", 0, null, 1, file.url, baseViewModel.school!!.scId
            )
            file.save()
        }
        viewModel.downloadFile(file).observe(viewLifecycleOwner, DownloadObserver(file))
    }

    /**
     * Runs on the main thread. The event's file is located by the adapter's item lookup, and an
     * event for a file not in this list gives -1 and is ignored. Only a progress above 0 switches
     * the row to running, so a zero event updates progress without showing the bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun uploadEvent(fileUploadEvent: AnswerFileUploadEvent) {
        val index = adapter.getItemPosition(fileUploadEvent.answerFile)
        if (index >= 0) {
            if (fileUploadEvent.progress > 0f) {
                adapter.getItem(index).uploadableItem?.state = UploadableItem.STATE_RUNNING
            }
            adapter.getItem(index).uploadableItem?.progress = fileUploadEvent.progress
            adapter.notifyItemChanged(index)
            Log.i("upload $index", fileUploadEvent.progress.toString())
        }
    }

    /**
     * Maps each download status onto the row's stored state. CANCELED counts as failed like
     * FAILED, which also shows a toast. The row position is looked up on every change because rows
     * can move or be removed while the download runs.
     */
    inner class DownloadObserver(val answerFile: AnswerFile) : Observer<DownloadResponse> {
        override fun onChanged(it: DownloadResponse) {
            val position = adapter.getItemPosition(answerFile)
            // Item states: 1 idle, 2 loading, 3 finished, 4 failed or canceled
            when (it.status) {
                UploadDownloadState.IDLE -> answerFile.downloadableItem!!.state = DownloadableItem.STATE_IDLE
                UploadDownloadState.STARTED -> answerFile.downloadableItem!!.state = DownloadableItem.STATE_RUNNING
                UploadDownloadState.LOADING -> {
                    Log.i("progress2", "${it.progress}")
                    answerFile.downloadableItem!!.state = DownloadableItem.STATE_RUNNING
                    answerFile.downloadableItem!!.progress = it.progress
                }
                UploadDownloadState.FINISHED -> answerFile.downloadableItem!!.state = DownloadableItem.STATE_FINISHED
                UploadDownloadState.FAILED -> {
                    Toasts.errorShort(activity, "فشل تحميل الملف " + answerFile.title)
                    answerFile.downloadableItem!!.state = DownloadableItem.STATE_FAILED
                }
                UploadDownloadState.CANCELED -> answerFile.downloadableItem!!.state = DownloadableItem.STATE_FAILED
                else -> {
                }
            }
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * The type comes from the picker code, or from the extension when the code is 0. The new
     * UploadableItem's random guid is the string the submit error handler matches against the
     * server's "fileName" extra.
     */
    private fun fileAdded(file: ChosenFile, type: Int) {
        adapter.add(
                AnswerFile(
                        null,
                        file.displayName,
                        file.originalPath,
                        file.extension,
                        if (type > 0) type else FileUtils.getFileType(file.extension),
                        baseViewModel.spy!!.id,
                        viewModel.questionId,
                        viewModel.quiz.id,
                        0L,
                        file.size
                ).apply {
                    uploadableItem = UploadableItem(
                            UUID.randomUUID(), "Answers", file.originalPath, file.mimeType, 1, baseViewModel.school!!.scId
                    )
                    // Negative id marks a file that is not uploaded yet
                    id = -System.currentTimeMillis()
                }
        )
    }

    /**
     * Any exception from the picker dialog is printed and swallowed, so a failed attempt leaves
     * the fragment running.
     */
    private fun openAttachDialog() {
        try {
            fileChoosingManager.openAttachDialog()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Results are forwarded only while the fragment is added, because the manager's callbacks end
     * in fileAdded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (!isAdded) return
        fileChoosingManager.onActivityResult(data, requestCode, resultCode)
    }

    /**
     * Unregisters in step with the view, so upload events never reach a fragment whose list is
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The picker manager is released with the fragment itself, matching its creation in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        fileChoosingManager.onFragmentDestroyed()
    }

    companion object {
        /**
         * Stores the question id under "questionId", the key onViewCreated reads back.
         */
        fun getInstance(questionId: Long): QuizQuestionFileFragment {
            val myFragment = QuizQuestionFileFragment()
            val args = Bundle()
            args.putLong("questionId", questionId)
            myFragment.arguments = args
            return myFragment
        }
    }

    /**
     * Besides binding rows, keeps noAnswerView hidden or shown as items are submitted, added or
     * inserted. showDelete is read at bind time, so changing it needs a rebind to show.
     */
    inner class Adapter(context: Context) : RecyclerArrayAdapter<AnswerFile>(context) {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        var showDelete = true

        override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<AnswerFile> {
            return ViewHolder(layoutInflater.inflate(R.layout.st_list_question_answer_file, parent, false))
        }

        /**
         * Row ids come from the file ids, which are positive for server files and negative
         * timestamps for files added locally.
         */
        override fun getItemId(position: Int): Long {
            return getItem(position).id
        }

        override fun submitList(list: List<out AnswerFile>?) {
            super.submitList(list)
            if (list.isNullOrEmpty()) {
                noAnswerView.visibility = View.VISIBLE
            } else {
                noAnswerView.visibility = View.GONE
            }
        }

        override fun add(`object`: AnswerFile) {
            super.add(`object`)
            noAnswerView.visibility = View.GONE
        }

        override fun insert(item: AnswerFile, index: Int) {
            super.insert(item, index)
            noAnswerView.visibility = View.GONE
        }

        inner class ViewHolder(itemView: View) : BaseViewHolder<AnswerFile>(itemView) {

            private val textView: AppCompatTextView = itemView.findViewById(R.id.title)
            private val textView2: AppCompatTextView = itemView.findViewById(R.id.subtitle)
            private val imageView: ImageView = itemView.findViewById(R.id.imageView)
            private val progressBar: HorizontalProgressView = itemView.findViewById(R.id.progressBar)
            private val deleteFile: View = itemView.findViewById(R.id.delete)
            private val downloadProgressBar: BGradualProgress = itemView.findViewById(R.id.downloadProgressBar)

            override fun setData(item: AnswerFile) {
                super.setData(item)

                textView.text = item.title

                // Integer division throughout: 500000 bytes gives 488 KB. 1500000 gives 1464,
                // which is not below 1000, so it shows as 1500000 / 1048576 = 1 MB.
                if (item.size < 1024) textView2.text = "${item.size} Byte"
                else if (item.size / 1024 < 1000) {
                    textView2.text = "${item.size / 1024} KB"
                } else textView2.text = "${item.size / (1024 * 1024)} MB"
                imageView.setImageDrawable(ContextCompat.getDrawable(context, FileUtils.getIcon(item.type)))

                // The upload bar is shown only while the upload runs, with its float progress
                // truncated to an int.
                if (item.uploadableItem?.state == UploadableItem.STATE_RUNNING) {
                    progressBar.visibility = View.VISIBLE
                    progressBar.progress = item.uploadableItem?.progress?.toInt() ?: 0
                } else {
                    progressBar.visibility = View.GONE
                }

                if (item.downloadableItem?.state == DownloadableItem.STATE_RUNNING) {
                    downloadProgressBar.visibility = View.VISIBLE
                    downloadProgressBar.progress = item.downloadableItem!!.progress.toInt()
                    downloadProgressBar.text = "${item.downloadableItem!!.progress.toInt()}"
                } else {
                    downloadProgressBar.visibility = View.GONE
                }

                // The showDelete block below sets the delete button's visibility again, so when
                // showDelete is true only the grey background marks a deleted row.
                if (viewModel.deletedAnswerFiles.contains(item.id)) {
                    itemView.setBackgroundColor(Color.LTGRAY)
                    deleteFile.visibility = View.GONE
                } else {
                    itemView.setBackgroundColor(Color.WHITE)
                    deleteFile.visibility = View.VISIBLE
                }

                if (showDelete) {
                    deleteFile.visibility = View.VISIBLE
                    deleteFile.setOnClickListener {
                        // Files already on the server are remembered for deletion on submit
                        if (item.id > 0) {
                            viewModel.deletedAnswerFiles.add(item.id)
                            notifyItemChanged(adapterPosition)
                        }
                        // Every row is removed from the list, whatever its id; local files are
                        // simply dropped without being uploaded.
                        remove(adapterPosition)
                    }
                } else deleteFile.visibility = View.GONE

            }

        }
    }

    /**
     * Footer row that opens the attach dialog; enabled is cleared while a submit is running so
     * taps are ignored. It inflates through the fragment's layoutInflater.
     */
    inner class AddFileAdapterFooterView : RecyclerAdapter.ItemView {
        var enabled = true
        override fun onCreateView(parent: ViewGroup?): View {
            return layoutInflater.inflate(R.layout.te_lits_addhw_addfile, parent, false)
        }

        override fun onBindView(headerView: View?) {
            headerView?.setOnClickListener {
                if (enabled)
                    openAttachDialog()
            }
        }
    }

}
