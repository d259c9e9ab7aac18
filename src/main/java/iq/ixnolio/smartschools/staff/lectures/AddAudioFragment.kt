/*
 * Lets staff attach one audio file to a lecture page, preview it in a player and save the page
 * through AddFileViewModel. onViewCreated sets up the view model once from the fragment arguments,
 * then wires a FileChoosingManager whose pick and record callbacks build a LectureFile carrying an
 * UploadableItem and store it in viewModel.file. The observed lecturePage drives playback,
 * preferring a local file that still exists over the remote url. Submitting calls viewModel.add
 * and reacts to its LOADING, SUCCESS and ERROR states. Upload progress arrives separately as
 * LectureFileUploadEvent on the EventBus between onViewCreated and onDestroyView.
 */
package iq.ixnolio.smartschools.staff.lectures

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import com.bryant.progresslibrary.BGradualProgress
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.PlayerView
import com.kbeanie.multipicker.api.entity.ChosenAudio
import com.kbeanie.multipicker.api.entity.ChosenFile
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.BaseFragment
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
import iq.ixnolio.smartschools.utils.FileUtils
import java.io.File
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The host activity must implement both StaffCallbacks and MainCallbacks, or setCallbacks throws.
 * ReInitable lets the host refresh the app bar titles through reInit.
 */
@AndroidEntryPoint
class AddAudioFragment : Hilt_AddAudioFragment(), ReInitable  {

    private lateinit var playerView: PlayerView
    private lateinit var noFileTextView : View
    private lateinit var submit : Button
    private lateinit var chooseFile : View
    private lateinit var progressBar: BGradualProgress
    private lateinit var fileChoosingManager: FileChoosingManager
    /**
     * Kept across view recreation: onViewCreated creates and inits it only when it is not yet
     * initialized, so a recreated view reuses the same instance and its chosen file.
     */
    private lateinit var viewModel: AddFileViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = layoutInflater.inflate(R.layout.te_fragment_lecture_audio,container,false)
        playerView = v.findViewById(R.id.playerView)
        noFileTextView = v.findViewById(R.id.noFileTextView)
        submit = v.findViewById(R.id.submit)
        chooseFile = v.findViewById(R.id.chooseFile)
        progressBar = v.findViewById(R.id.progressBar)

        // Keeps the playback controls always visible: touches do not hide them, and the show
        // timeout is set to Int.MAX_VALUE milliseconds.
        playerView.setControllerHideOnTouch(false)
        playerView.showController()
        playerView.setControllerShowTimeoutMs(Int.MAX_VALUE)

        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!::viewModel.isInitialized) {
            // A missing key or missing arguments read as 0. newInstance(id) leaves lectureId,
            // index and cat at 0, while the other newInstance leaves id at 0.
            val id = arguments?.getLong("id") ?: 0L
            val lectureId = arguments?.getLong("lectureId") ?: 0L
            val index = arguments?.getInt("index") ?: 0
            val cat = arguments?.getInt("cat") ?: 0
            viewModel = ViewModelProvider(this).get(AddFileViewModel::class.java)
            viewModel.init("AUDIO",lectureId,id,cat,index)
        }

        // Rebuilt on every view creation because its listener writes to this view's playerView and
        // noFileTextView.
        fileChoosingManager = FileChoosingManager(this, object : FileChoosingManager.FileChoseListener{
            override fun onFilePicked(chosenFile: ChosenFile, tag: Any?) {
                val file = processFile(chosenFile, FileUtils.FILE_TYPE_AUDIO)
                viewModel.file = file
            }
            override fun onAudioRecorded(chosenAudio: ChosenAudio, tag: Any?) {
                val file = processFile(chosenAudio, FileUtils.FILE_TYPE_AUDIO)
                viewModel.file = file
            }
            // Builds the LectureFile to upload and starts local playback of it. createdAt is in
            // Unix seconds, so 1700000000123 ms becomes 1700000000. pageId is 0 when no page has
            // loaded yet.
            private fun processFile(chosenFile: ChosenFile, fileType: Int): LectureFile {
                val name = chosenFile.displayName
                val extension = chosenFile.extension
                val createdAt = System.currentTimeMillis() / 1000
                val size = chosenFile.size
                val page = viewModel.lecturePage.value
                val pageId = (page?.id ?: 0)
                val file = LectureFile(
                    name,
                    "LECTURE_FILE_TE",
                    null,
                    extension,
                    createdAt,
                    size,
                    null,
                    pageId,
                    0L,
                    1
                )
                file.tpyId = viewModel.session.tpy.id
                file.uploadableItem = UploadableItem(
                    UUID.randomUUID(),
                    "LECTURE_FILE_TE",
                    chosenFile.originalPath,
                    chosenFile.mimeType,
                    UploadableItem.STATE_IDLE,
                    baseViewModel.school!!.scId)
                // Requires baseViewModel.school to be set; the !! throws otherwise.
                file.scId = baseViewModel.school!!.scId
                // onUploadProgress matches events against this id. A pick at 1700000000123 ms
                // gives -1700000000123.
                file.id =  (-System.currentTimeMillis())
                // A second random UUID, separate from the one given to the UploadableItem.
                file.uploadFileName = UUID.randomUUID().toString()
                file.fileType = fileType
                // play video
                playVideo(File(chosenFile.originalPath),null)
                noFileTextView.visibility = View.GONE
                return file
            }
        })
        // Hidden here; the lecturePage observer shows it again when the page has no file.
        noFileTextView.visibility = View.GONE

        // Context.getDrawable(int) needs API 21, so older devices keep the player's default
        // artwork.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            playerView.defaultArtwork = activity?.getDrawable(R.drawable.ic_voice)
        }
        chooseFile.setOnClickListener {
            fileChoosingManager.openAttachDialog(FileChoosingManager.MIME_AUDIO,null)
        }
        // A page file whose UploadableItem points to an existing local path is played from disk;
        // otherwise its url is streamed. A page with no file shows noFileTextView. A positive page
        // id means an existing page is being edited, so the edit subtitle is shown.
        viewModel.lecturePage.observe(viewLifecycleOwner, { lecturePage ->
            val file = lecturePage.file
            if (file != null) {
                if (file.uploadableItem != null) {
                    if (!tryOpenUploadableItem(file.uploadableItem))
                        playVideo(null,file.url)
                }else{
                    playVideo(null,file.url)
                }
            }else{
                noFileTextView.visibility = View.VISIBLE
            }
            if (lecturePage.id > 0) {
                mainCallbacks?.appBarManger?.setSubTitleText("تعديل الصفحة")
                mainCallbacks?.appBarManger?.showSubTitle()
            }
        })
        submit.setOnClickListener {
            // Submission needs viewModel.file to be set first.
            if (viewModel.file == null) {
                Toasts.warn(activity ?: return@setOnClickListener, "يجب اضافة صورة")
                return@setOnClickListener
            }
            // Falls back to a new LecturePageFile when no page has loaded.
            val lecturePage = viewModel.lecturePage.value ?: LecturePageFile()
            // Each tap observes a new LiveData returned by add, tied to the view lifecycle.
            viewModel.add(lecturePage).observe(viewLifecycleOwner, {
                when (it.state) {
                    RequestState.SUCCESS -> {
                        progressBar.visibility = View.GONE
                        submit.isEnabled = true
                        // Only statusCode 1 counts as saved. Any other code shows the server
                        // message, plus an upload error toast when status.extra is present.
                        if (it.data?.status?.statusCode == 1) {
                            Toasts.success(activity ?: return@observe, "تم الحفظ")
                            (viewModel.lecturePage as MediatorLiveData<LecturePageFile>).value = it.data?.item as LecturePageFile
                            (it.data?.item as LecturePageFile).type = "AUDIO"
                            EventBus.getDefault().post(ItemAddedEvent(
                                LecturePagesFragment::class.java,
                                it.data?.item as Any,
                                viewModel.cat))
                        } else {
                            Toasts.errorShort(activity ?: return@observe, it.data?.status?.message ?: "فشل الحفظ, تحقق من الاتصال بشبكة الانترنت")
                            if (it.data?.status?.extra != null) {
                                // A cause of ext_not_allowed selects the first upload error
                                // message; any other or missing cause selects the second.
                                val cause = it.data?.status?.extra?.get("cause") as String?
                                if (cause == "ext_not_allowed") {
                                    Toasts.error(activity ?: return@observe, "فشل رفع الملف , نوع الملف غير مدعوم")
                                }else{
                                    Toasts.error(activity ?: return@observe, "فشل رفع الملف ")
                                }
                            }
                        }
                    }
                    RequestState.ERROR -> {
                        Toasts.error(activity ?: return@observe, it.message ?: "فشل الحفظ, تحقق من الاتصال بشبكة الانترنت")
                        progressBar.visibility = View.GONE
                        submit.isEnabled = true
                    }
                    // The button stays disabled while the request runs, so the page cannot be
                    // submitted twice; SUCCESS and ERROR enable it again.
                    RequestState.LOADING -> {
                        progressBar.visibility = View.VISIBLE
                        submit.isEnabled = false
                    }
                    else -> {
                    }
                }
            })

        }
        EventBus.getDefault().register(this)
    }

    /**
     * Runs on the main thread in posting order because it updates views. Only events whose file id
     * matches the current viewModel.file are shown. A state other than STATE_RUNNING resets the
     * bar to 0%. Progress is truncated, so 42.9 shows as 42%.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onUploadProgress(event: LectureFileUploadEvent) {
        val file = viewModel.file
        if (file != null && event.file.id == file.id){
            if (event.file.uploadableItem.state ==  UploadableItem.STATE_RUNNING) {
                progressBar.visibility = View.VISIBLE
                progressBar.setText(event.progress.toInt().toString() + "%")
                progressBar.progress = event.progress.toInt()
            }else {
                progressBar.visibility = View.VISIBLE
                progressBar.setText(0.toString() + "%")
                progressBar.progress = 0
            }
        }
    }


    /**
     * Returns false when the local path no longer exists, so the caller streams the url instead.
     */
    private fun tryOpenUploadableItem(uploadableItem: UploadableItem): Boolean {
        val file = File(uploadableItem.filePath)
        if (file.exists()) {
            playVideo(file,null)
            return true
        }
        return false
    }


    /**
     * Exactly one of file and url is expected; with a null file the url is force-unwrapped. Each
     * call builds a new player and releases the old one before attaching the new one. Remote urls
     * go through a CacheDataSourceFactory given sizes of 100 MiB and 20 MiB. Local files are added
     * as plain media items.
     */
    private fun playVideo(file: File?,url: String?) {
        val mediaItem = if (file != null) MediaItem.fromUri(Uri.fromFile(file)) else MediaItem.fromUri(url!!)
        // With no context it returns before the previous player is released.
        val player = SimpleExoPlayer.Builder(context?:return).build()
        playerView.player?.release()
        if (url != null) {
            // create a media source from the url, backed by a cache
            val dataSourceFactory = VideoPlayerActivity.CacheDataSourceFactory(context ?: return, 100 * 1024 * 1024, 20 * 1024 * 1024)
            val mediaSource = DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(mediaItem)
            player.setMediaSource(mediaSource)
        } else {
            player.addMediaItem(mediaItem)
        }
        player.prepare()
        // Playback failures from either source only raise an error toast.
        player.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                Toasts.error(activity, "فشل التحميل",true)
            }
        })
        playerView.player = player
    }

    companion object {

        /**
         * Used for a new page; id is not put, so it reads as 0.
         */
        fun newInstance(lectureId: Long, cat: Int ,index: Int) = AddAudioFragment().apply {
            arguments = Bundle().apply {
                putLong("lectureId", lectureId)
                putInt("index", index)
                putInt("cat", cat)
            }
        }
        /**
         * Used to edit the page with this id; lectureId, index and cat read as 0.
         */
        fun newInstance(id: Long) = AddAudioFragment().apply {
            arguments = Bundle().apply {
                putLong("id", id)
            }
        }

    }

    /**
     * Fails fast when the context implements only one of the two callback interfaces or neither.
     */
    override fun setCallbacks(context: Context) {
        if (context is StaffCallbacks) {
            callbacks = context
        } else {
            throw RuntimeException(context.javaClass.name + " must implement " + StaffCallbacks::class.java.name)
        }
        if (context is MainCallbacks) {
            mainCallbacks = context
        } else {
            throw RuntimeException(context.javaClass.name + " must implement " + MainCallbacks::class.java.name)
        }
    }

    /**
     * Releasing the player frees its resources together with the view. Unregistering pairs with
     * the register call in onViewCreated, so no event reaches views that no longer exist.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        playerView.player?.release()
        playerView.player = null
        EventBus.getDefault().unregister(this)
    }

    private var callbacks: StaffCallbacks? = null
    /**
     * Frees the chooser with the fragment itself rather than the view, because a pick result can
     * arrive through onActivityResult after the view is recreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        fileChoosingManager.onFragmentDestroyed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results arriving while the fragment is not attached are ignored.
        if (isAdded) {
            fileChoosingManager.onActivityResult(data, requestCode, resultCode)
        }

    }

    /**
     * Does nothing until the fragment has a context and main callbacks. Title and subtitle are set
     * only when the LECTURES_TE menu item exists.
     */
    override fun reInit() {
        if (context == null || mainCallbacks == null)
            return
        if (baseViewModel.sparseMenuItems[MenuItem.LECTURES_TE] != null) {
            mainCallbacks?.appBarManger?.setTitleText(baseViewModel.sparseMenuItems[MenuItem.LECTURES_TE]?.name)
            mainCallbacks?.appBarManger?.setSubTitleText("اضافة صفحة صوتية")
            mainCallbacks?.appBarManger?.showSubTitle()
        }

    }
}
