/*
 * Shows one homework to a student: its title and text, the teacher's files, the student's answer
 * and answer files, and any teacher comment and rating. It also lets the student attach files and
 * submit an answer. After the view is created, load() observes HomeworkViewModel, and a successful
 * result goes to setValues. setValues builds two file adapters, attaches observers to running
 * downloads and to any in-flight submission, and wires the submit button. Tapping a file goes
 * through openFile, which falls back to downloadFile, whose DownloadObserver writes progress into
 * the HomeworkFile and refreshes its row. Picked attachments arrive through FileChoosingManager
 * callbacks into fileAdded, and upload progress arrives as EventBus events while the view exists.
 */
package iq.ixnolio.smartschools.student.fragments

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bryant.progresslibrary.BGradualProgress
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder
import com.jude.easyrecyclerview.common.RecyclerAdapter
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.kbeanie.multipicker.api.entity.ChosenAudio
import com.kbeanie.multipicker.api.entity.ChosenFile
import com.kbeanie.multipicker.api.entity.ChosenImage
import com.kbeanie.multipicker.api.entity.ChosenVideo
import com.white.progressview.HorizontalProgressView
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.SchoolsApp
import iq.ixnolio.smartschools.customs.utils.DateUtils
import iq.ixnolio.smartschools.customs.utils.DensityUtils
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.customs.views.Button
import iq.ixnolio.smartschools.customs.views.EditText
import iq.ixnolio.smartschools.extra.Constants
import iq.ixnolio.smartschools.extra.Texts
import iq.ixnolio.smartschools.extra.UploadDownloadState
import iq.ixnolio.smartschools.model.DownloadableItem
import iq.ixnolio.smartschools.model.HomeworkFile
import iq.ixnolio.smartschools.model.UploadableItem
import iq.ixnolio.smartschools.response.DownloadResponse
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.student.extra.HwFileUploadEvent
import iq.ixnolio.smartschools.student.model.Homework
import iq.ixnolio.smartschools.student.response.HwAnswerResponse
import iq.ixnolio.smartschools.student.viewModel.HomeworkViewModel
import iq.ixnolio.smartschools.utils.FileChoosingManager
import iq.ixnolio.smartschools.utils.FileUtils
import iq.ixnolio.smartschools.utils.gone
import iq.ixnolio.smartschools.viewmodel.BaseViewModel
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hilt injects through the generated Hilt_HomeworkDetailFragment base. The views, adapters and
 * view models below are lateinit, so reading one before onCreateView, onViewCreated or setValues
 * has assigned it throws.
 */
@AndroidEntryPoint
class HomeworkDetailFragment : Hilt_HomeworkDetailFragment() {

    /**
     * Scoped to this fragment through ViewModelProvider(this); it holds hwId, the load and answer
     * requests, and the ids of server-side answer files the student deleted.
     */
    lateinit var viewModel: HomeworkViewModel
    /**
     * Taken from the activity's ViewModelProvider, so it is shared with the host activity; its
     * school's scId tags downloads, uploads and the completion broadcast.
     */
    lateinit var baseViewModel: BaseViewModel

    lateinit var title: AppCompatTextView
    lateinit var commentDateTextView: AppCompatTextView
    lateinit var ratingTextView: AppCompatTextView
    lateinit var teacherCommentTextView: AppCompatTextView
    lateinit var teacherResponseContainer: View
    lateinit var progressBar: ProgressBar
    lateinit var content: AppCompatTextView
    lateinit var answerEditText: EditText
    lateinit var list: RecyclerView
    /**
     * Shows the teacher's files and is built with delete hidden; it is created only in setValues,
     * after a successful load.
     */
    lateinit var homeworkFilesAdapter: Adapter
    /**
     * Shows the student's answer files, including locally picked ones not yet sent; created in
     * setValues, so fileAdded and uploadEvent rely on a successful load having happened first.
     */
    lateinit var answerFilesAdapter: Adapter
    lateinit var answerFilesList: RecyclerView
    /**
     * Full overlay that holds either the loading spinner or the retry button; load() hides it only
     * once a valid homework arrives.
     */
    lateinit var progressBarContainer: View
    lateinit var loadingProgressBar: View
    lateinit var retryButton: View

    lateinit var submit: Button

    /**
     * Created in onCreate rather than with the view, so it already exists when onActivityResult
     * forwards a picker result.
     */
    private lateinit var fileChoosingManager: FileChoosingManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The first argument is passed as null and the fragment as the host; every callback below
        // hands the picked item to fileAdded with a type code.
        fileChoosingManager = FileChoosingManager(null, this,
            object : FileChoosingManager.FileChoseListener {
                override fun onImagePicked(chosenImage: ChosenImage, tag: Any?) {
                    // Picker results can arrive after the fragment is detached or its view
                    // destroyed; fileAdded touches the view models and adapter, so such results
                    // are dropped.
                    if (!isAdded || view == null) return
                    // The second argument becomes the file's fileType; a positive code is stored
                    // as is, while 0 (used for generic files) makes fileAdded derive the type from
                    // the extension.
                    fileAdded(chosenImage, 1)
                }

                override fun onCameraPicked(chosenImage: ChosenImage, tag: Any?) {
                    if (!isAdded || view == null) return
                    fileAdded(chosenImage, 1)
                }

                override fun onFilePicked(chosenFile: ChosenFile, tag: Any?) {
                    if (!isAdded || view == null) return
                    fileAdded(chosenFile, 0)
                }

                override fun onCameraVideoPicked(chosenVideo: ChosenVideo, tag: Any?) {
                    if (!isAdded || view == null) return
                    fileAdded(chosenVideo, 7)
                }

                override fun onAudioRecorded(chosenAudio: ChosenAudio, tag: Any?) {
                    if (!isAdded || view == null) return
                    fileAdded(chosenAudio, 6)
                }

                override fun onAudioPicked(chosenAudio: ChosenAudio, tag: Any?) {
                    if (!isAdded || view == null) return
                    fileAdded(chosenAudio, 6)
                }
            })
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.st_fragment_hw_detail, container, false)

        title = view.findViewById(R.id.title)
        content = view.findViewById(R.id.content)
        answerEditText = view.findViewById(R.id.answer)
        list = view.findViewById(R.id.list)
        answerFilesList = view.findViewById(R.id.answerFilesList)
        progressBar = view.findViewById(R.id.progressBar)
        submit = view.findViewById(R.id.submit)
        teacherResponseContainer = view.findViewById(R.id.teacherResponseContainer)
        teacherCommentTextView = view.findViewById(R.id.teacherComment)
        ratingTextView = view.findViewById(R.id.rating)
        commentDateTextView = view.findViewById(R.id.commentDate)

        progressBarContainer = view.findViewById(R.id.progressBarContainer)
        loadingProgressBar = view.findViewById(R.id.loadingProgressBar)
        retryButton = view.findViewById(R.id.retryButton)

        // Both lists use a vertical layout with an 8dp gap between rows.
        list.layoutManager = LinearLayoutManager(context)
        list.addItemDecoration(DividerDecoration(0, DensityUtils.dp2Px(8)))
        // Nested scrolling is turned off for both file lists.
        ViewCompat.setNestedScrollingEnabled(list, false)

        answerFilesList.layoutManager = LinearLayoutManager(context)
        answerFilesList.addItemDecoration(DividerDecoration(0, DensityUtils.dp2Px(8)))
        ViewCompat.setNestedScrollingEnabled(answerFilesList, false)

        // Needed for links inside the homework content to react to taps.
        content.movementMethod = LinkMovementMethod()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view models are set up only once per fragment instance, so they survive the view
        // being destroyed and recreated. viewModel.init is not repeated with the same id.
        if (!::baseViewModel.isInitialized || !::viewModel.isInitialized) {
            baseViewModel = ViewModelProvider(requireActivity()).get<BaseViewModel>(
                BaseViewModel::class.java
            )
            viewModel = ViewModelProvider(this).get<HomeworkViewModel>(HomeworkViewModel::class.java)
            // A missing homeworkId argument reads as 0; getInstance is the path that sets it.
            viewModel.init(arguments?.getLong("homeworkId", 0)!!)
        }

        // load() runs on every view creation, so each new view gets fresh data and a fresh
        // setValues.
        load()

        // Registered here and unregistered in onDestroyView, so uploadEvent only reaches a
        // fragment that has a view.
        EventBus.getDefault().register(this)
    }


    /**
     * Observes the homework request with viewLifecycleOwner, so updates stop when the view goes
     * away. A missing fromNotification argument counts as false. SUCCESS needs statusCode 1 and a
     * non-null item; otherwise the server message, or Texts.RESPONSE_FAILED, is shown and the
     * fragment pops itself off the back stack.
     */
    private fun load() {
        viewModel.load(arguments?.getBoolean("fromNotification") == true).observe(viewLifecycleOwner) { response ->
            when (response.state) {
                RequestState.SUCCESS -> {
                    if (response.data.status.statusCode == 1 && response.data.item != null) {
                        setValues(response.data.item!!)
                        progressBarContainer.visibility = View.GONE
                    } else {
                        // Toasts need an activity; if the fragment has already been detached, the
                        // response is ignored and nothing else runs.
                        val activity = activity ?: return@observe
                        Toasts.error(
                            activity,
                            response.data?.status?.message ?: Texts.RESPONSE_FAILED
                        )
                        parentFragmentManager.popBackStack()
                    }
                }
                RequestState.ERROR -> {
                    val activity = activity ?: return@observe
                    Toasts.error(activity, response.message)
                    loadingProgressBar.visibility = View.GONE
                    // On a network error, the overlay stays up but swaps its spinner for the retry
                    // button.
                    retryButton.visibility = View.VISIBLE

                    // Each retry calls load() again, which attaches another observer to the result
                    // of viewModel.load.
                    retryButton.setOnClickListener {
                        load()
                    }
                }
                RequestState.LOADING -> {
                    // LOADING puts back the overlay with the spinner and hides retry, covering
                    // both the first load and a retry.
                    progressBarContainer.visibility = View.VISIBLE
                    loadingProgressBar.visibility = View.VISIBLE
                    retryButton.visibility = View.GONE
                }
                else -> {}
            }
        }
    }

    /**
     * Fills the screen from a loaded homework and is called again after each successful submit, so
     * it rebuilds both adapters each time. The order matters: adapters are created before
     * downloads are hooked to them, the answer section is filled before the active/inactive branch
     * decides on the footer and submit button, and click listeners are set last.
     */
    private fun setValues(item: Homework) {
        title.text = item.title
        content.text = item.content

        val context = context ?: return
        // The teacher's files can never be deleted by the student.
        homeworkFilesAdapter = Adapter(context).apply {
            showDelete = false
        }
        val context1 = this.context ?: return
        answerFilesAdapter = Adapter(context1)

        list.adapter = homeworkFilesAdapter
        answerFilesList.adapter = answerFilesAdapter

        for (file in item.files) {
            // Without a guid there is no entry to look up in SchoolsApp.downloads, so the file
            // keeps whatever state it has.
            if (file.downloadableItem?.guid == null) continue

            // SchoolsApp.downloads holds LiveData of downloads that are known to the app, keyed by
            // guid.
            val downloadData = SchoolsApp.downloads[file.downloadableItem?.guid]
            if (downloadData == null) {
                // A stored RUNNING state with no live download behind it is reset to IDLE, so the
                // row does not show a progress bar that never moves.
                if (file.downloadableItem != null && file.downloadableItem?.state == DownloadableItem.STATE_RUNNING
                    && file.downloadableItem != null
                ) {
                    file.downloadableItem?.state = DownloadableItem.STATE_IDLE
                }
                continue
            }

            // Only downloads still LOADING get an observer; finished or failed ones keep the state
            // saved in the file.
            if (downloadData.value?.status == UploadDownloadState.LOADING) downloadData.observe(
                viewLifecycleOwner,
                DownloadObserver(file, homeworkFilesAdapter)
            )
        }

        homeworkFilesAdapter.submitList(item.files)
        // Ignores positions outside the list, such as a stale index after a removal.
        homeworkFilesAdapter.setOnItemClickListener { position: Int ->
            if (position in 0 until homeworkFilesAdapter.count) {
                val file = homeworkFilesAdapter.getItem(position)
                openFile(file, homeworkFilesAdapter)
            }
        }

        answerFilesAdapter.setOnItemClickListener { position: Int ->
            if (position in 0 until answerFilesAdapter.count) {
                val file = answerFilesAdapter.getItem(position)
                openFile(file, answerFilesAdapter)
            }
        }

        // A single-pass loop; break skips the whole answer section when the student has not
        // answered yet.
        do {
            if (item.answer == null) break

            // Pre-fills the previous answer text, which the submit check also compares against.
            answerEditText.setText(item.answer!!.answer)

            // Same reattachment as for the teacher's files, now bound to answerFilesAdapter so
            // progress refreshes the answer list.
            for (answerFile in item.answer!!.files) {
                if (answerFile.downloadableItem?.guid == null) continue
                val downloadData = SchoolsApp.downloads[answerFile.downloadableItem?.guid]
                if (downloadData == null) {
                    if (answerFile.downloadableItem != null && answerFile.downloadableItem?.state == DownloadableItem.STATE_RUNNING
                        && answerFile.downloadableItem != null
                    ) {
                        answerFile.downloadableItem?.state = DownloadableItem.STATE_IDLE
                    }
                    continue
                }

                val state = downloadData.value?.status
                if (state == UploadDownloadState.LOADING) {
                    downloadData.observe(
                        viewLifecycleOwner, DownloadObserver(
                            answerFile,
                            answerFilesAdapter
                        )
                    )
                }
            }

            answerFilesAdapter.submitList(item.answer!!.files)

            // A finished answer cannot be changed, so submitting and deleting files are both
            // turned off.
            if (item.answer!!.isDone) {
                submit.visibility = View.GONE
                answerFilesAdapter.showDelete = false
            }

            // The comment view is hidden when there is no comment, but the container below can
            // still show for a rating alone.
            if (item.answer!!.teacherComment == null)
                teacherCommentTextView.gone()

            // The section appears when either a comment exists or rating is positive.
            if (item.answer!!.teacherComment != null || item.answer!!.rating > 0) {
                // rating colors, indexed by rating
                val heading_colors = intArrayOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black_54
                    ),
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.md_redA400
                    ),
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.md_orange700
                    ),
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.md_yellowA700
                    ),
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black_54
                    ),
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.mb_blue_dark
                    ),
                    ContextCompat.getColor(requireContext(), R.color.md_green700)
                )
                teacherResponseContainer.visibility = View.VISIBLE
                teacherCommentTextView.text = item.answer!!.teacherComment
                // rating indexes both HW_RATINGS and the seven-entry color array, so it must lie
                // in 0..6. For example, rating 2 picks the third color. A null rating label shows
                // as empty text.
                ratingTextView.text = Constants.HW_RATINGS[item.answer!!.rating] ?: ""
                ratingTextView.setTextColor(heading_colors[item.answer!!.rating])

                // commentDate is in seconds and the formatter takes milliseconds; for example, 90
                // becomes 90000.
                commentDateTextView.text =
                    DateUtils.formatDateTime24(item.answer!!.commentDate * 1000)
            }
        } while (false)

        // A homework that is not active stays read-only: no submit button, no delete buttons and
        // no add-file footer.
        if (!item.isActive) {
            submit.visibility = View.GONE
            answerFilesAdapter.showDelete = false
        } else {
            // The footer row opens the attach dialog, and it is added only while answers are still
            // accepted.
            answerFilesAdapter.addFooter(AddFileAdapterFooterView())
            // One observer serves both a new submission and one that was already running when the
            // view was rebuilt. LOADING locks the UI; SUCCESS and ERROR unlock it.
            val observer =
                Observer<StateFulResponse<HwAnswerResponse>> {
                    when (it.state) {
                        RequestState.SUCCESS -> {
                            // The item animator is removed during LOADING and restored here once
                            // the request ends.
                            answerFilesList.itemAnimator = DefaultItemAnimator()
                            if (it.data.status.statusCode == 1) {
                                val activity = activity ?: return@Observer
                                Toasts.success(activity, "تم الارسال")
                                val broadcastManager =
                                    LocalBroadcastManager.getInstance(requireActivity())
                                // The action name is built from the school's scId;
                                // sendBroadcastSync delivers it to local receivers before the next
                                // line runs, carrying the homework id in "hwId".
                                val intent = Intent("${baseViewModel.school!!.scId}.homework")
                                intent.putExtra("hwId", viewModel.hwId)
                                broadcastManager.sendBroadcastSync(intent)
                                submit.isEnabled = true
                                progressBar.visibility = View.GONE
                                answerFilesAdapter.showDelete = true
                                // Reloads so the list shows the files as the server now stores
                                // them and the answer flags are refreshed.
                                load()
                            } else {
                                submit.isEnabled = true
                                progressBar.visibility = View.GONE
                                answerFilesAdapter.showDelete = true
                                it.data?.status?.message?.let { message ->
                                    val activity = activity ?: return@Observer
                                    Toasts.errorShort(
                                        activity,
                                        message
                                    )
                                }

                                // The server can name one failing file in extra["fileName"], which
                                // is matched against the random uploadFileName that fileAdded gave
                                // each local file.
                                if (it.data.status.extra != null) {
                                    val fileName = it.data.status.extra!!["fileName"] as String?
                                    if (fileName != null) {
                                        val failedFile =
                                            answerFilesAdapter.getAllData()
                                                .firstOrNull { file -> file.uploadFileName == fileName }
                                        if (failedFile != null) {
                                            // The cause "ext_not_allowed" gets a message about the
                                            // file type; any other cause gets a generic
                                            // upload-failure message naming the file.
                                            if (it.data.status.extra!!["cause"] == "ext_not_allowed") {
                                                val activity = activity ?: return@Observer
                                                Toasts.error(
                                                    activity,
                                                    "نوع الملف \"${failedFile.fileTitle}\" غير مسموح به"
                                                )
                                            } else {
                                                val activity = activity ?: return@Observer
                                                Toasts.error(
                                                    activity,
                                                    "فشل رفع الملف\"${failedFile.fileTitle}\""
                                                )
                                            }
                                        }
                                    }
                                }
                                // After any rejected submit, every answer file is marked failed
                                // with progress 0, not just the named one, and the whole list is
                                // redrawn.
                                answerFilesAdapter.getAllData().forEach { file ->
                                    file.uploadableItem?.state = UploadableItem.STATE_FAILED
                                    file.uploadableItem?.progress = 0f
                                }
                                answerFilesAdapter.notifyDataSetChanged()
                            }
                        }
                        RequestState.ERROR -> {
                            answerFilesList.itemAnimator = DefaultItemAnimator()
                            val activity = activity ?: return@Observer
                            Toasts.error(
                                activity,
                                it.message
                                    ?: "فشل الارسال, تحقق من الاتصال بشبكة الانترنت"
                            )

                            submit.isEnabled = true
                            answerFilesAdapter.showDelete = true
                            // Both lists are redrawn, and delete is turned back on for answer
                            // files, so the student can edit and retry.
                            homeworkFilesAdapter.notifyDataSetChanged()
                            progressBar.visibility = View.GONE
                            answerFilesAdapter.notifyDataSetChanged()
                        }
                        RequestState.LOADING -> {
                            submit.isEnabled = false
                            // Without an animator, the frequent per-row progress updates from
                            // uploadEvent redraw in place.
                            answerFilesList.itemAnimator = null
                            answerFilesAdapter.showDelete = false
                            answerFilesAdapter.notifyDataSetChanged()
                            progressBar.visibility = View.VISIBLE
                        }
                        else -> {}
                    }
                }

            // An entry for this hwId in answerRequests means a submission is still in flight, for
            // example after the view was recreated. The button and spinner are locked, and the
            // answer list is replaced with the files currently uploading.
            if (HomeworkViewModel.answerRequests?.containsKey(viewModel.hwId) == true) {
                submit.isEnabled = false
                progressBar.visibility = View.VISIBLE
                viewModel.loadCurrentlyUploadingFiles().observe(viewLifecycleOwner) {
                    answerFilesAdapter.submitList(it)
                }
                // Reattaches the shared observer, so the outcome of that earlier request still
                // updates this view.
                HomeworkViewModel.answerRequests!![viewModel.hwId]?.observe(
                    viewLifecycleOwner,
                    observer
                )
            }

            submit.setOnClickListener {
                // Only files picked on this device count as new: they have no fileUrl and carry
                // the negative id set in fileAdded.
                val files =
                    answerFilesAdapter.getAllData()
                        .filter { it.fileUrl == null && it.id < 0 } as ArrayList<HomeworkFile?>

                // Refuses a submit with no new files when the trimmed text is empty or equals the
                // saved answer. For example, saved "abc" and typed " abc " gives "abc", so the "no
                // new answer" toast shows.
                if (files.isEmpty() && (answerEditText.text?.toString()
                        ?.trim() ?: "").run {
                        length == 0 || (if (item.answer == null) false else this == item.answer!!.answer)
                    }
                ) {
                    val activity = activity ?: return@setOnClickListener
                    Toasts.error(activity, "لا توجد اجابة جديدة!")
                    return@setOnClickListener
                }

                // Checked again at click time with the same item value that chose this branch.
                if (item.isActive) {
                    viewModel.answer(
                        answerEditText.text?.toString()?.trim() ?: "",
                        files as java.util.ArrayList<HomeworkFile>
                    ).observe(viewLifecycleOwner, observer)
                } else {
                    val activity = activity ?: return@setOnClickListener
                    Toasts.error(activity, "الواجب مقفل")
                }
            }
        }

        // The click listeners are registered again here, now with a permission step in front of
        // opening a file.
        list.adapter = homeworkFilesAdapter
        list.itemAnimator = null
        homeworkFilesAdapter.setOnItemClickListener { position: Int ->
            val currentContext = this@HomeworkDetailFragment.context ?: return@setOnItemClickListener
            // When checkPermission returns true, opening waits for requestPermission's callback.
            // Otherwise the file opens at once, with the same index guard in both paths.
            if (FileUtils.checkPermission(currentContext)) {
                val activity = activity ?: return@setOnItemClickListener
                FileUtils.requestPermission(activity) {
                    if (position in 0 until homeworkFilesAdapter.count) {
                        val file = homeworkFilesAdapter.getItem(position)
                        openFile(file, homeworkFilesAdapter)
                    }
                }
            } else {
                if (position in 0 until homeworkFilesAdapter.count) {
                    val file = homeworkFilesAdapter.getItem(position)
                    openFile(file, homeworkFilesAdapter)
                }
            }
        }

        answerFilesAdapter.setOnItemClickListener { position: Int ->
            val currentContext = this@HomeworkDetailFragment.context ?: return@setOnItemClickListener
            if (FileUtils.checkPermission(currentContext)) {
                val activity = activity ?: return@setOnItemClickListener
                FileUtils.requestPermission(activity) {
                    if (position in 0 until answerFilesAdapter.count) {
                        val file = answerFilesAdapter.getItem(position)
                        openFile(file, answerFilesAdapter)
                    }
                }

            } else {
                if (position in 0 until answerFilesAdapter.count) {
                    val file = answerFilesAdapter.getItem(position)
                    openFile(file, answerFilesAdapter)
                }
            }
        }
    }

    /**
     * Chooses how to show a file by what it carries. A local upload path is tried first, then a
     * finished download, then a fresh download from downloadableItem or fileUrl. A file with none
     * of these does nothing.
     */
    fun openFile(homeworkFile: HomeworkFile, adapter: Adapter) {
        if (homeworkFile.uploadableItem != null) {
            // The local copy's saved mime type is passed; retry simply runs openFile again.
            FileUtils.openFile(
                activity, homeworkFile.uploadableItem!!.filePath,
                homeworkFile.uploadableItem!!.mimeType,
                object : FileUtils.OpenFileListener {
                    override fun retry() {
                        openFile(homeworkFile, adapter)
                    }

                    override fun notFound() {
                        // If the local upload copy is gone, a finished download of the same file
                        // is tried next. If that is missing too, or fails to open, the file is
                        // downloaded again.
                        if (homeworkFile.downloadableItem != null && homeworkFile.downloadableItem!!.state == DownloadableItem.STATE_FINISHED) {
                            val activity = activity ?: return
                            FileUtils.openFile(
                                activity,
                                homeworkFile.downloadableItem!!.filePath, null,
                                object : FileUtils.OpenFileListener {
                                    override fun retry() {
                                        downloadFile(homeworkFile, adapter)
                                    }

                                    override fun notFound() {
                                        downloadFile(homeworkFile, adapter)
                                    }
                                })
                        } else if (homeworkFile.downloadableItem != null) {
                            downloadFile(homeworkFile, adapter)
                        } else if (homeworkFile.fileUrl != null) {
                            // Only the plain-URL case warns that a download is starting.
                            val currentActivity = activity
                            if (currentActivity == null) {
                                return
                            } else {
                                Toasts.info(currentActivity, "جار التحميل")
                            }
                            downloadFile(homeworkFile, adapter)
                        } else {
                            // Nothing local and nothing to download: an error toast is shown.
                            val activity = activity ?: return
                            Toasts.error(activity, "لم يتم العثور على الملف")
                        }
                    }
                })
        } else if (homeworkFile.downloadableItem != null) {
            // downloaded file: open it, or download it again if it is missing
            if (homeworkFile.downloadableItem!!.state == DownloadableItem.STATE_FINISHED) {
                // Opens the downloaded path with no mime type; a missing file triggers a fresh
                // download, and an open error shows a toast.
                val activity = activity ?: return
                FileUtils.openFile(
                    activity,
                    homeworkFile.downloadableItem!!.filePath, null,
                    object : FileUtils.OpenFileListener {
                        // Retries the same path with no listener, so a second failure gives no
                        // further handling.
                        override fun retry() {
                            FileUtils.openFile(
                                this@HomeworkDetailFragment.activity,
                                homeworkFile.downloadableItem!!.filePath,
                                null, null
                            )
                        }

                        override fun notFound() {
                            downloadFile(homeworkFile, adapter)
                        }

                        override fun error() {
                            Toasts.error(this@HomeworkDetailFragment.activity, "فشل فتح الملف!")
                        }
                    })
            } else if (homeworkFile.downloadableItem!!.state != 2) {
                // Any state other than FINISHED or 2 starts a download.
                downloadFile(homeworkFile, adapter)
            }
        } else if (homeworkFile.fileUrl != null) {
            downloadFile(homeworkFile, adapter)
        }
    }

    /**
     * Ensures the file has a DownloadableItem and then starts the download through the view model.
     * Progress is written back into the file by DownloadObserver and shown by the given adapter's
     * row.
     */
    fun downloadFile(homeworkFile: HomeworkFile, adapter: Adapter) {
        if (homeworkFile.downloadableItem == null) {
            // The new item gets a random guid, a tag chosen by which list the file is in ("Hw" for
            // the teacher's files, "HwAnswer" otherwise), the file's URL and the school's scId.
            homeworkFile.downloadableItem = DownloadableItem(
                UUID.randomUUID(),
                if (adapter == homeworkFilesAdapter) "Hw" else "HwAnswer",
                0, null, 1, homeworkFile.fileUrl, baseViewModel.school!!.scId
            )
            // Saved before the download starts, so the guid that setValues later looks up in
            // SchoolsApp.downloads is kept with the file.
            homeworkFile.save()
        }
        viewModel.downloadFile(homeworkFile)
            .observe(viewLifecycleOwner, DownloadObserver(homeworkFile, adapter))
    }

    /**
     * Copies one download's status and progress into its HomeworkFile and refreshes that file's
     * row in the given adapter. It assumes downloadableItem is already set, which downloadFile and
     * the setValues guid check ensure.
     */
    inner class DownloadObserver(val homeworkFile: HomeworkFile, val adapter: Adapter) :
        Observer<DownloadResponse> {
        override fun onChanged(response: DownloadResponse) {
            // The row position is looked up on every update, so it follows the file if rows before
            // it were removed.
            val position = adapter.getItemPosition(homeworkFile)
            when (response.status) {
                UploadDownloadState.LOADING -> {
                    Log.i(
                        "progress2",
                        "" + response.progress
                    )
                    // Progress is only stored during LOADING; the row shows it as an integer.
                    homeworkFile.downloadableItem!!.state = DownloadableItem.STATE_RUNNING
                    homeworkFile.downloadableItem!!.progress = response.progress
                }
                UploadDownloadState.IDLE -> {
                    homeworkFile.downloadableItem!!.state = DownloadableItem.STATE_IDLE
                }
                UploadDownloadState.STARTED -> {
                    homeworkFile.downloadableItem!!.state = DownloadableItem.STATE_RUNNING
                }
                // A canceled download is stored as failed, so the row loses its progress bar and a
                // tap downloads it again.
                UploadDownloadState.CANCELED -> {
                    homeworkFile.downloadableItem!!.state = DownloadableItem.STATE_FAILED
                }
                UploadDownloadState.FAILED -> {
                    Toasts.errorShort(activity, "فشل تحميل الملف")
                    homeworkFile.downloadableItem!!.state = DownloadableItem.STATE_FAILED
                }
                UploadDownloadState.FINISHED -> {
                    homeworkFile.downloadableItem!!.state = DownloadableItem.STATE_FINISHED
                }
            }
            // Passing a payload asks for a partial rebind of just this row.
            adapter.notifyItemChanged(position, Unit)
        }
    }

    //////////////// views animations an needed ones ////////////


    private fun doBounceAnimation(targetView: View) {
        // Eases out with power 2 using getPowOut.
        val interpolator1: Interpolator = object : Interpolator {
            override fun getInterpolation(v: Float): Float {
                return getPowOut(v, 2.0)
            }
        }

        // Scales to 103% tall and 102% wide and back; with repeatCount 1 each animator plays
        // twice.
        val scaleAnimY = ObjectAnimator.ofFloat(targetView, "scaleY", 1f, 1.03f, 1f)
        scaleAnimY.interpolator = interpolator1
        scaleAnimY.startDelay = 200
        scaleAnimY.duration = 500
        scaleAnimY.repeatCount = 1
        val scaleAnimX = ObjectAnimator.ofFloat(targetView, "scaleX", 1f, 1.02f, 1f)
        scaleAnimX.interpolator = interpolator1
        scaleAnimX.startDelay = 200
        scaleAnimX.duration = 500
        scaleAnimX.repeatCount = 1
        // The set's 500 ms duration and 200 ms delay override the values on its children when it
        // starts.
        val bounceAnimSet = AnimatorSet()
        bounceAnimSet.duration = 500
        bounceAnimSet.startDelay = 200
        bounceAnimSet.interpolator = interpolator1
        bounceAnimSet.setTarget(targetView)
        bounceAnimSet.playTogether(scaleAnimY, scaleAnimX)
        bounceAnimSet.start()
    }

    /**
     * Ease-out curve 1 - (1 - t)^pow. For example, t = 0.5 with pow 2 gives 1 - 0.25 = 0.75, so
     * the motion is three-quarters done at half time.
     */
    private fun getPowOut(elapsedTimeRate: Float, pow: Double): Float {
        return (1.0f - Math.pow(1.0f - elapsedTimeRate.toDouble(), pow)).toFloat()
    }

    /**
     * List adapter used for both file lists; showDelete decides whether rows get a delete button.
     * It is an inner class because rows write to the fragment's viewModel when deleting.
     */
    inner class Adapter(context: Context) : RecyclerArrayAdapter<HomeworkFile>(context) {

        val layoutInflater = LayoutInflater.from(context)
        /**
         * Read at bind time, so after changing it the list must be redrawn, as the submit observer
         * does with notifyDataSetChanged.
         */
        var showDelete = true

        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<HomeworkFile> {
            val view = layoutInflater.inflate(R.layout.te_lits_hw_file, parent, false)
            return ViewHolder(view)
        }

        /**
         * Row ids come from the file id, which is negative for files picked locally.
         */
        override fun getItemId(position: Int): Long {
            return getItem(position).id
        }


        inner class ViewHolder(itemView: View) : BaseViewHolder<HomeworkFile>(itemView) {
            private val textView: AppCompatTextView = itemView.findViewById(R.id.title)
            private val timeTextView: AppCompatTextView = itemView.findViewById(R.id.time)
            private val sizeTextView: AppCompatTextView = itemView.findViewById(R.id.size)
            private val imageView = itemView.findViewById<ImageView>(R.id.image)
            private val progressBar: HorizontalProgressView = itemView.findViewById(R.id.progressBar)
            private val deleteFile = itemView.findViewById<View>(R.id.delete)
            private val downloadProgressBar = itemView.findViewById<BGradualProgress>(R.id.downloadProgressBar)

            /**
             * Binds a row from the file's current fields, so any change to upload or download
             * state takes effect on the next notifyItemChanged.
             */
            override fun setData(data: HomeworkFile) {
                super.setData(data)

                textView.text = data.fileTitle
                sizeTextView.text = FileUtils.humanReadableByteCountBin(data.size)
                timeTextView.text = DateUtils.formatDateTime(data.date)
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, FileUtils.getIcon(data.fileType)
                    )
                )

                // if its uploading show loading progress bar
                if (data.uploadableItem != null && data.uploadableItem!!.state == UploadableItem.STATE_RUNNING) {
                    progressBar.visibility = View.VISIBLE
                    // The upload progress float is truncated to an int; a null progress shows as
                    // 0.
                    progressBar.progress = data.uploadableItem?.progress?.toInt() ?: 0
                } else {
                    progressBar.visibility = View.GONE
                }

                // if its downloading show progress bar
                if (data.downloadableItem != null && data.downloadableItem!!.state == DownloadableItem.STATE_RUNNING) {
                    downloadProgressBar.visibility = View.VISIBLE
                    // The download bar shows the same truncated percentage as both its value and
                    // its label.
                    downloadProgressBar.setProgress(data.downloadableItem!!.progress.toInt())
                    downloadProgressBar.setText(data.downloadableItem!!.progress.toInt().toString())
                } else {
                    downloadProgressBar.visibility = View.GONE
                }

                if (showDelete) {
                    deleteFile.visibility = View.VISIBLE
                    deleteFile.setOnClickListener {
                        // Files already on the server have positive ids, so they are queued in
                        // deletedAnswerFiles; local files with negative ids are simply dropped
                        // from the list.
                        if (data.id > 0) viewModel.deletedAnswerFiles.add(data.id)
                        // Uses the holder's current position and skips removal if it is out of
                        // range.
                        if (adapterPosition in 0 until count) remove(adapterPosition)
                    }
                } else {
                    deleteFile.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Footer row for the answer list; here layoutInflater refers to the fragment's inflater.
     */
    inner class AddFileAdapterFooterView : RecyclerAdapter.ItemView {
        override fun onCreateView(parent: ViewGroup): View {
            return layoutInflater.inflate(R.layout.te_lits_addhw_addfile, parent, false)
        }

        override fun onBindView(headerView: View?) {
            headerView?.setOnClickListener {
                // The chosen file comes back through the FileChoosingManager callbacks set up in
                // onCreate.
                fileChoosingManager.openAttachDialog()
            }
        }
    }

    /**
     * Turns a picked file into a pending answer file and appends it to the answer list. It is only
     * sent when submit is pressed.
     */
    private fun fileAdded(chosenFile: ChosenFile, type: Int) {
        // The date is stored in seconds, matching the seconds that DateUtils-based fields
        // elsewhere in this screen multiply by 1000.
        val homeworkFile = HomeworkFile(
            chosenFile.displayName, null, null,
            System.currentTimeMillis() / 1000, chosenFile.size, chosenFile.extension,
            viewModel.hwId
        )
        // The upload item carries the local path and mime type, which openFile uses to show the
        // file before it is sent.
        homeworkFile.uploadableItem = UploadableItem(
            UUID.randomUUID(),
            "HwAnswer",
            chosenFile.originalPath,
            chosenFile.mimeType,
            1,
            baseViewModel.school!!.scId
        )
        homeworkFile.scId = baseViewModel.school!!.scId
        // A negative id marks the file as local: the submit filter picks it up, and the delete
        // button does not queue it for server deletion.
        homeworkFile.id = -System.currentTimeMillis()
        // A fresh random name lets a server error in extra["fileName"] be matched back to this
        // exact file.
        homeworkFile.uploadFileName = UUID.randomUUID().toString()
        // A positive type from the picker callback is used directly; 0 falls back to the type
        // derived from the extension.
        if (type > 0)
            homeworkFile.fileType = type
        else
            homeworkFile.fileType = FileUtils.getFileType(chosenFile.extension)
        answerFilesAdapter.add(homeworkFile)
    }

    /**
     * Delivered on the main thread, so rows can be changed directly. Events for files no longer in
     * the answer list are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun uploadEvent(homeworkFileUploadEvent: HwFileUploadEvent) {
        val position = answerFilesAdapter.getItemPosition(homeworkFileUploadEvent.file)
        if (position in 0 until answerFilesAdapter.count) {
            // Only positive progress marks the upload as running; a 0 event updates the value but
            // leaves the state as it is.
            if (homeworkFileUploadEvent.progress > 0f)
                answerFilesAdapter.getItem(position).uploadableItem?.state = UploadableItem.STATE_RUNNING
            answerFilesAdapter.getItem(position).uploadableItem?.progress = homeworkFileUploadEvent.progress
            answerFilesAdapter.notifyItemChanged(position)
            Log.i("upload " + position, homeworkFileUploadEvent.progress.toString())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (!isAdded) return
        // Skipped when the fragment is no longer added, because picked files would need the
        // adapter and view models.
        fileChoosingManager.onActivityResult(data, requestCode, resultCode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the register call in onViewCreated, so a recreated view registers again
        // without a duplicate.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the chooser release its hold on the fragment when the fragment itself, not just its
        // view, is destroyed.
        fileChoosingManager.onFragmentDestroyed()
    }

    companion object {
        /**
         * Sets only homeworkId; fromNotification is absent, which load() reads as false.
         */
        fun getInstance(homeworkId: Long): HomeworkDetailFragment {
            val fragment = HomeworkDetailFragment()

            val bundle = Bundle()
            bundle.putLong("homeworkId", homeworkId)
            fragment.arguments = bundle

            return fragment
        }
    }
}
