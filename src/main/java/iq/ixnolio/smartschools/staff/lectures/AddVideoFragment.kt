/*
 * Lets staff attach one video to a lecture page, preview it with ExoPlayer and submit it through
 * AddFileViewModel. A picked or camera-recorded file becomes a LectureFile with a fresh
 * UploadableItem, stored as viewModel.file and previewed at once. The lecturePage LiveData drives
 * what an existing page shows: it plays the local upload copy while that file still exists, and
 * otherwise streams the file's url through a cache. Submitting observes the request state to
 * toggle the spinner and button, and on success replaces the page value and posts an
 * ItemAddedEvent over EventBus. Upload progress arrives as LectureFileUploadEvent between the
 * register in onViewCreated and the unregister in onDestroyView.
 */
package iq.ixnolio.smartschools.staff.lectures

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider

import com.bryant.progresslibrary.BGradualProgress
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.kbeanie.multipicker.api.entity.ChosenFile
import com.kbeanie.multipicker.api.entity.ChosenVideo

import dagger.hilt.android.AndroidEntryPoint

import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.customs.views.Button
import iq.ixnolio.smartschools.model.MenuItem
import iq.ixnolio.smartschools.model.UploadableItem
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.staff.lectures.vm.AddFileViewModel
import iq.ixnolio.smartschools.staff.model.LectureFile
import iq.ixnolio.smartschools.staff.model.LecturePageFile
import iq.ixnolio.smartschools.staff.utils.StaffCallbacks
import iq.ixnolio.smartschools.student.activities.VideoPlayerActivity
import iq.ixnolio.smartschools.student.extra.ItemAddedEvent
import iq.ixnolio.smartschools.student.extra.LectureFileUploadEvent
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import iq.ixnolio.smartschools.utils.FileChoosingManager

import java.io.File
import java.util.UUID

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements ReInitable so the host can refresh the app bar through reInit, and setCallbacks
 * requires the host context to implement both StaffCallbacks and MainCallbacks.
 */
@AndroidEntryPoint
class AddVideoFragment : Hilt_AddVideoFragment() , ReInitable {

    private lateinit var submit: Button
    private lateinit var progressBar: ProgressBar
    /**
     * Created in onCreate so it exists before any click can open the attach dialog, and released
     * in onDestroy.
     */
    private lateinit var fileChoosingManager: FileChoosingManager

    /**
     * Assigned once per fragment instance in onViewCreated. The picker callbacks and
     * onUploadProgress read it, so they assume a view has been created at least once.
     */
    private lateinit var viewModel: AddFileViewModel


    companion object {

        /**
         * Arguments for adding a new page: the lecture, its category and the position index. The
         * "id" key is left unset and reads as 0 in onViewCreated.
         */
        fun newInstance(lectureId: Long, cat: Int, index: Int): AddVideoFragment {

            val fragment = AddVideoFragment()
            val bundle = Bundle()
            bundle.putLong("lectureId", lectureId)
            bundle.putInt("index", index)
            bundle.putInt("cat", cat)
            fragment.arguments = bundle

            return fragment
        }

        /**
         * Arguments for opening an existing page by its id; lectureId, cat and index then read as
         * 0.
         */
        fun newInstance(id: Long): AddVideoFragment {

            val fragment = AddVideoFragment()
            val bundle = Bundle()
            bundle.putLong("id", id)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // The listener closes over viewModel, which is only assigned in onViewCreated, so picks
        // are handled only once the view has been created.
        fileChoosingManager = FileChoosingManager(this, object : FileChoosingManager.FileChoseListener {

            override fun onFilePicked(chosenFile: ChosenFile, tag: Any?) {
                // The extension is lowercased before the check, so "MP4" passes. A null extension
                // matches nothing and falls through to the warning toast.
                if (arrayOf("mp4", "wmv", "3gp").contains(chosenFile.extension?.lowercase())
                )
                    // Both pick paths pass file type 3 and store the resulting LectureFile as the
                    // pending file that submit checks for.
                    processFile(chosenFile, 3).let {
                        viewModel.file = it
                    }
                else
                    Toasts.warn(activity as Activity?, "صيغة الملف غير معروف")
            }

            // Camera recordings skip the extension check that picked files go through.
            override fun onCameraVideoPicked(chosenVideo: ChosenVideo, tag: Any?) {
                processFile(chosenVideo, 3).let {
                    viewModel.file = it
                }
            }

            // Builds a pending upload for the chosen video and previews it locally
            private fun processFile(
                chosenFile: ChosenFile,
                fileType: Int
            ) = LectureFile(
                chosenFile.displayName, "LECTURE_FILE_TE",
                null,
                chosenFile.extension,
                System.currentTimeMillis() / 1000,
                chosenFile.size,
                null,
                viewModel.lecturePage.value?.id ?: 0L,
                0L,
                1
            ).apply {
                // tpyId comes from the session and scId from baseViewModel.school, whose !! throws
                // when no school is set.
                tpyId = viewModel.session.tpy.id
                uploadableItem = UploadableItem(
                    UUID.randomUUID(),
                    "LECTURE_FILE_TE",
                    chosenFile.originalPath,
                    chosenFile.mimeType,
                    UploadableItem.STATE_IDLE,
                    baseViewModel.school!!.scId
                )
                scId = baseViewModel.school!!.scId
                // The local id is the negated current time, so a time of t ms gives -t and the id
                // is always negative. onUploadProgress matches events against this id.
                id = -System.currentTimeMillis()
                // This is a second random UUID, separate from the UploadableItem's, and it names
                // the uploaded file.
                uploadFileName = UUID.randomUUID().toString()
                this.fileType = fileType
                // Building the file also starts the local preview and hides the empty-state text,
                // so it relies on the views bound in onCreateView.
                playVideo(File(chosenFile.originalPath),null)
                noFileTextView.visibility = View.GONE

            }

        })
    }

    /**
     * These views are bound in onCreateView and read by the observers, the player and the progress
     * handler.
     */
    private lateinit var downloadProgressBar: BGradualProgress
    private lateinit var chooseFile: View
    private lateinit var playerView: PlayerView
    private lateinit var noFileTextView: View

    /**
     * Set in setCallbacks to the host context once it passes the StaffCallbacks check.
     */
    private var callbacks: StaffCallbacks? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false, so adding the view to the container is left to the fragment
        // manager.
        return layoutInflater.inflate(R.layout.te_fragment_lecture_video, container, false).apply {
            playerView = findViewById(R.id.playerView)
            noFileTextView = findViewById(R.id.noFileTextView)
            submit = findViewById(R.id.submit)
            progressBar = findViewById(R.id.progressBar)
            chooseFile = findViewById(R.id.chooseFile)
            downloadProgressBar = findViewById(R.id.downloadProgressBar)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the fragment returns from the back stack it keeps its viewModel, so the arguments
        // are read and init runs only on the first view creation.
        if (!::viewModel.isInitialized) {

            // Bundle getters return 0 for absent keys, so each factory's missing values arrive as
            // 0.
            val itemId = arguments?.getLong("id") ?: 0L
            val lectureId = arguments?.getLong("lectureId") ?: 0L
            val index: Int = arguments?.getInt("index") ?: 0
            val cat: Int = arguments?.getInt("cat") ?: 0

            viewModel = ViewModelProvider(this).get(AddFileViewModel::class.java)
            viewModel.init("VIDEO", lectureId, itemId, cat, index)
        }

        // Hidden first; the lecturePage observer shows it only when the page has no file.
        noFileTextView.visibility = View.GONE
        chooseFile.setOnClickListener {
            fileChoosingManager.openAttachDialog(FileChoosingManager.MIME_VIDEO)
        }
        // Each emission rebuilds the player. A page file with an UploadableItem whose local path
        // still exists plays from disk, and any other file streams from its url. A positive page
        // id also switches the subtitle to the edit text.
        viewModel.lecturePage.observe(viewLifecycleOwner) { item ->

            if (item.file != null) {

                if (item.file!!.uploadableItem != null) {

                    // tryOpenUploadableItem returns false when the local copy is gone, and
                    // playback falls back to the remote url.
                    if (!tryOpenUploadableItem(item.file!!.uploadableItem))
                        playVideo(null, item.file!!.url)
                }else playVideo(null, item.file!!.url)
            } else {
                noFileTextView.visibility = View.VISIBLE
            }
            if (item.id > 0) {
                mainCallbacks?.appBarManger?.setSubTitleText("تعديل الصفحة")
                mainCallbacks?.appBarManger?.showSubTitle()
            }
        }

        submit.setOnClickListener {
            // Submission needs a pending file from the picker. Without one, a warning toast is
            // shown and nothing is sent.
            if (viewModel.file == null) {

                // If the fragment is detached from its activity, it returns silently instead of
                // casting null.
                activity ?: return@setOnClickListener
                Toasts.warn(activity as Activity, "يجب اضافة صورة")
                return@setOnClickListener
            }
            // A missing page value is replaced by a fresh LecturePageFile. Each click adds a new
            // observer on the LiveData that add returns.
            viewModel.add(
                (viewModel.lecturePage.value?: LecturePageFile())
            ).observe(viewLifecycleOwner) {
                when (it.state) {

                    RequestState.LOADING -> {
                        // LOADING disables submit so the request cannot be sent again until
                        // SUCCESS or ERROR re-enables it.
                        progressBar.visibility = View.VISIBLE
                        submit.isEnabled = false
                    }
                    RequestState.SUCCESS -> {

                        progressBar.visibility = View.GONE
                        downloadProgressBar.visibility = View.GONE
                        submit.isEnabled = true
                        // A missing response or status counts as 0. Only statusCode 1 is treated
                        // as saved.
                        val status = it.data?.status?.statusCode ?: 0

                        if (status == 1) {
                            activity ?: return@observe
                            Toasts.success(activity as Activity, "تم الحفظ")

                            (viewModel.lecturePage as MediatorLiveData<LecturePageFile>).value =
                                it.data!!.item as LecturePageFile

                            (it.data!!.item as LecturePageFile).type = "VIDEO"

                            // Before this post, the saved item replaced lecturePage, which re-runs
                            // the observer above and reloads the player, and its type was set to
                            // VIDEO. The event names LecturePagesFragment and carries the view
                            // model's category.
                            EventBus.getDefault().post(
                                ItemAddedEvent(
                                    LecturePagesFragment::class.java,
                                    it.data!!.item,
                                    viewModel.cat
                                )
                            )
                        } else {
                            activity ?: return@observe
                            Toasts.errorShort(
                                activity as Activity,
                                it.data?.status?.message ?: "فشل الحفظ, تحقق من الاتصال بشبكة الانترنت"
                            )

                            // After the general message, the status extra's "cause" picks a second
                            // toast: "ext_not_allowed" gets the unsupported-type text, and any
                            // other cause gets a generic upload failure.
                            if (it.data?.status?.extra != null) {


                                if (it.data!!.status.extra["cause"] as String? == "ext_not_allowed") {
                                    activity ?: return@observe
                                    Toasts.error(
                                        activity as Activity,
                                        "فشل رفع الملف , نوع الملف غير مدعوم"
                                    )
                                } else {
                                    activity ?: return@observe
                                    Toasts.error(
                                        activity as Activity,
                                        "فشل رفع الملف "
                                    )
                                }
                            }
                        }
                    }
                    // Request errors show the response message or a default text, then hide the
                    // spinner and re-enable submit.
                    RequestState.ERROR -> {
                        activity ?: return@observe
                        Toasts.error(
                            activity as Activity,
                            it.message ?: "فشل الحفظ, تحقق من الاتصال بشبكة الانترنت"
                        )

                        progressBar.visibility = View.GONE
                        submit.isEnabled = true
                    }
                    else -> {

                    }
                }
            }
        }

        // Paired with the unregister in onDestroyView, so events reach the fragment only while it
        // has a view.
        EventBus.getDefault().register(this)
    }

    /**
     * Returns whether the upload's local source file still exists, and plays it when it does.
     */
    private fun tryOpenUploadableItem(uploadableItem: UploadableItem): Boolean {

        var file = File(uploadableItem.filePath)
        if (file.exists()) {
            playVideo(file,null)
            return true
        }
        return false
    }

    private fun playVideo(file: File?, url: String?) {

        // With no file given, url must be non-null or the !! throws.
        val mediaItem = if (file != null) MediaItem.fromUri(Uri.fromFile(file)) else MediaItem.fromUri(url!!)

        // Releasing the previous player first means each call leaves at most one live player
        // attached to the view.
        playerView.player?.release()
        val player = SimpleExoPlayer.Builder(context ?: return).build()

        if (url != null) {

            // Remote video goes through VideoPlayerActivity's cache factory with sizes of 100 MiB
            // and 20 MiB (104,857,600 and 20,971,520 bytes). Local files are added as plain media
            // items.
            val dataSourceFactory: DataSource.Factory =
                VideoPlayerActivity.CacheDataSourceFactory(
                    context ?: return,
                    (100 * 1024 * 1024).toLong(),
                    (20 * 1024 * 1024).toLong()
                ) as DataSource.Factory

            val mediaSource: MediaSource =
                DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(
                    mediaItem
                )

            player.setMediaSource(mediaSource)

        }else  player.addMediaItem(mediaItem)

        player.prepare()
        // The listener is added after prepare, and any playback error shows a failure toast.
        player.addListener(object : Player.Listener {

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                Toasts.error(activity as Activity?, "فشل التحميل", true)
            }
        })

        playerView.player = player
    }

    /**
     * StaffCallbacks is checked first, then MainCallbacks. A context missing either one throws
     * RuntimeException naming its class, so callbacks can already be set when the second check
     * throws.
     */
    override fun setCallbacks(context: Context) {
        if (context !is StaffCallbacks) throw RuntimeException(
            "${context.javaClass.name} must implement ${StaffCallbacks::class.java.name}"
        ) else callbacks = context

        if (context !is MainCallbacks) throw RuntimeException(
            "${context.javaClass.name} must implement ${MainCallbacks::class.java.name}"
        ) else mainCallbacks = context
    }


    /**
     * MAIN_ORDERED delivers events on the main thread in the order they were posted, so the
     * progress views are updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onUploadProgress(event: LectureFileUploadEvent) {

        // Only events for the pending file, matched by its negative local id, update the bar. For
        // example, a running upload at progress 42.7 shows "42%" and progress 42. An event for any
        // other file, or a non-running state, hides the bar and resets it to 0.
        if (viewModel.file != null && event.file.id == viewModel.file!!.id) {

            if (event.file.uploadableItem.state == UploadableItem.STATE_RUNNING) {
                downloadProgressBar.visibility = View.VISIBLE
                downloadProgressBar.setText("${event.progress.toInt()}%")
                downloadProgressBar.progress = event.progress.toInt()
            } else {
                downloadProgressBar.visibility = View.GONE
                downloadProgressBar.setText("0%")
                downloadProgressBar.progress = 0
            }

        } else {
            downloadProgressBar.visibility = View.GONE
            downloadProgressBar.setText("0%")
            downloadProgressBar.progress = 0
        }
    }

    /**
     * Releases and clears the player before the view goes away, then stops the EventBus delivery
     * that onViewCreated started.
     */
    override fun onDestroyView() {
        playerView.player?.release()
        playerView.player = null
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The picker manager lives as long as the fragment, so it is released here rather than in
        // onDestroyView.
        fileChoosingManager.onFragmentDestroyed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results are forwarded only while the fragment is attached, since handling them touches
        // views and reads the view model.
        if (isAdded) fileChoosingManager.onActivityResult(data, requestCode, resultCode)
    }

    /**
     * Leaves the app bar untouched unless a context, the main callbacks and the LECTURES_TE menu
     * item are all present. When they are, the title takes that item's name and the subtitle takes
     * the add-video text.
     */
    override fun reInit() {
        context ?: return
        mainCallbacks ?: return

        baseViewModel.sparseMenuItems.get(MenuItem.LECTURES_TE) ?: return

        mainCallbacks?.appBarManger
            ?.setTitleText(baseViewModel.sparseMenuItems.get(MenuItem.LECTURES_TE)?.name)
        mainCallbacks?.appBarManger?.setSubTitleText("اضافة صفحة فديو")
        mainCallbacks?.appBarManger?.showSubTitle()
    }
}
