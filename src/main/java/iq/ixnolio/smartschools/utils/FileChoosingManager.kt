/*
 * Wraps six multipicker pickers (camera image, camera video, gallery image, gallery video, audio
 * and generic file) and an audio-recording dialog behind one bottom-sheet menu, and turns their
 * results into calls on a FileChoseListener. A caller builds it with a fragment or an activity and
 * calls openAttachDialog with one of the companion MIME arrays. The caller must also forward its
 * onActivityResult here, so the returned Intent reaches the right picker. Every pick first passes
 * a Dexter runtime permission check for camera, storage or record audio. The callbacks set up in
 * initListeners validate size and success, fill in a missing extension, MIME type and display
 * name, and report the item with the tag stored when the dialog opened, clearing that tag. Results
 * with request codes known to a second picker library are saved off the main thread and mapped to
 * the same entity types.
 */
package iq.ixnolio.smartschools.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.github.informramiz.androidfilepickerlibrary.FileInfo
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener
import com.kbeanie.multipicker.api.AudioPicker
import com.kbeanie.multipicker.api.CameraImagePicker
import com.kbeanie.multipicker.api.CameraVideoPicker
import com.kbeanie.multipicker.api.FilePicker
import com.kbeanie.multipicker.api.ImagePicker
import com.kbeanie.multipicker.api.VideoPicker
import com.kbeanie.multipicker.api.callbacks.AudioPickerCallback
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback
import com.kbeanie.multipicker.api.entity.ChosenAudio
import com.kbeanie.multipicker.api.entity.ChosenFile
import com.kbeanie.multipicker.api.entity.ChosenImage
import com.kbeanie.multipicker.api.entity.ChosenVideo
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.AudioRecordDialogNew
import iq.ixnolio.smartschools.customs.utils.Dialogs.OpenFileListener
import iq.ixnolio.smartschools.customs.utils.Toasts
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * use MIME_IMAGES, MIME_DOCS, MIME_AUDIO, MIME_VIDEO, MIME_ALL for mimeType arrays
 */
class FileChoosingManager(
    var activity: AppCompatActivity? = null,
    var fragment: Fragment?, var fileChoseListener: FileChoseListener?
) {
    /**
     * When true, pickGallery switches the image picker to multiple selection, and the image
     * callback delivers a filtered list through onImagesPicked instead of one image through
     * onImagePicked. Set it before opening the gallery, because the callback reads it again when
     * results arrive.
     */
    var allowMultipleImages: Boolean = false

    /**
     * Each picker is created once in init, bound to the fragment when one exists and otherwise to
     * the activity; its callback is attached in initListeners.
     */
    private val cameraImagePicker: CameraImagePicker

    //cameraVideoPicker
    private val cameraVideoPicker: CameraVideoPicker

    //videoPicker
    private val videoPicker: VideoPicker

    /**
     * Gallery image picker, the only picker whose callback handles several items, depending on
     * allowMultipleImages.
     */
    private val imagePicker: ImagePicker

    /**
     * Document picker whose accepted MIME types are rewritten by setMimeType before every pick and
     * reset to MIME_ALL after a delivered file or an error.
     */
    private val filePicker: FilePicker

    private val audioPicker: AudioPicker
    /**
     * Caller-supplied value set by openAttachDialog and passed back unchanged with the next
     * result. Each picker callback copies it into finalTag and clears it before validating, so a
     * rejected pick also uses it up.
     */
    var tag: Any? = null
    /**
     * Names of the options the bottom sheet should offer. It starts with all six and is replaced
     * on each openAttachDialog call according to the MIME array passed in.
     */
    private var pickerTypes = setOf(
        "CameraImage",
        "CameraVideo",
        "Gallery",
        "GalleryVideo",
        "Audio",
        "File"
    )

    /**
     * Fallback consumer for results from the second picker library whose request code matches none
     * of the explicit cases in onActivityResult; it receives the library's info and the file saved
     * from it.
     */
    var onFileSelected: ((FileInfo, File) -> Unit)? = null

    /**
     * Fragment-only constructor; the activity is then taken from the fragment inside init.
     */
    constructor(fragment: Fragment?, fileChoseListener: FileChoseListener?) : this(
        null,
        fragment,
        fileChoseListener
    )

    /**
     * Kind of failure passed to onError. The shown callbacks report SIZE for empty files, and the
     * file picker also reports it for files above the size limit.
     */
    enum class ERROR_TYPE {
        SIZE,
        CORRUPTED
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the results it
     * needs; tag is the value given to openAttachDialog.
     */
    interface FileChoseListener {
        fun onImagePicked(chosenImage: ChosenImage, tag: Any?) {}
        fun onImagesPicked(chosenImages: List<ChosenImage>, tag: Any?) {}
        /**
         * Called for camera photos, both from the camera picker callback and from result code 2 in
         * onActivityResult.
         */
        fun onCameraPicked(chosenImage: ChosenImage, tag: Any?) {}
        fun onAudioRecorded(chosenAudio: ChosenAudio, tag: Any?) {}
        fun onAudioPicked(chosenAudio: ChosenAudio, tag: Any?) {}
        fun onFilePicked(chosenFile: ChosenFile, tag: Any?) {}
        /**
         * Receives camera videos and also gallery videos, because the video picker callback
         * reports through this same method.
         */
        fun onCameraVideoPicked(chosenVideo: ChosenVideo, tag: Any?) {}
        fun onError(type: ERROR_TYPE, error: String) {}
    }

    /**
     * A non-null fragment takes precedence over any activity passed in. The activity is replaced
     * by the fragment's host, which is null when the fragment is not attached, and the pickers are
     * bound to the fragment so their results arrive in its onActivityResult. Without a fragment,
     * the pickers use the given activity as it is.
     */
    init {
        if (fragment != null) {
            this.activity = fragment?.activity as? AppCompatActivity
            cameraImagePicker = CameraImagePicker(fragment)
            cameraVideoPicker = CameraVideoPicker(fragment)
            videoPicker = VideoPicker(fragment)
            imagePicker = ImagePicker(fragment)
            filePicker = FilePicker(fragment)
            audioPicker = AudioPicker(fragment)
        } else {
            cameraImagePicker = CameraImagePicker(this.activity)
            cameraVideoPicker = CameraVideoPicker(this.activity)
            videoPicker = VideoPicker(this.activity)
            imagePicker = ImagePicker(this.activity)
            filePicker = FilePicker(this.activity)
            audioPicker = AudioPicker(this.activity)
        }
        // Must run after all six pickers are assigned, because initListeners dereferences every
        // one of them.
        initListeners()
    }

    /**
     * Overload that clears any previous tag by passing null.
     */
    fun openAttachDialog(type: Array<String> = MIME_ALL) {
        openAttachDialog(type, null)
    }

    fun openAttachDialog(
        type: Array<String> = MIME_ALL,
        tag: Any? = null,
    ) {
        // Stored before the dialog appears so whichever picker the user chooses can return it; the
        // recording path reads the same field when a recording is accepted.
        this.tag = tag
        try {
            // Cleared first, so an array that matches none of the branches leaves the sheet with
            // no picker options.
            pickerTypes = setOf()
            // Kotlin == on arrays compares identity, so only the companion arrays themselves
            // select a branch; an array with equal contents built elsewhere falls through every
            // case. For example, openAttachDialog(MIME_VIDEO) offers camera video, gallery video
            // and file.
            if (type == MIME_ALL) {
                pickerTypes = setOf(
                    "CameraImage",
                    "CameraVideo",
                    "File",
                    "Gallery",
                    "Audio",
                    "GalleryVideo"
                )
            } else if (type == MIME_IMAGES) {
                pickerTypes = setOf(
                    "CameraImage",
                    "File",
                    "Gallery"
                )
            } else if (type == MIME_DOCS) {
                pickerTypes = setOf(
                    "File"
                )
            } else if (type == MIME_AUDIO) {
                pickerTypes = setOf(
                    "Audio",
                    "File"
                )
            } else if (type == MIME_VIDEO) {
                pickerTypes = setOf(
                    "CameraVideo",
                    "File",
                    "GalleryVideo"
                )
            } else if (type == MIME_PDF) {
                // MIME_PDF offers only the file option, which pickFile then limits to
                // application/pdf through setMimeType.
                pickerTypes = setOf(
                    "File"
                )
            }
            // Without an activity, no dialog is shown and the call returns silently, leaving the
            // tag set.
            val activity = activity ?: return
            // Each option in the sheet forwards to the matching pick method; pickFile receives the
            // same type array, so the document picker is limited to those MIME types.
            Dialogs.openFileBottomSheetDialog(
                activity,
                object : OpenFileListener {
                    override fun pickGallaryImage() {
                        this@FileChoosingManager.pickGallery(activity)
                    }

                    override fun pickCameraImage() {
                        this@FileChoosingManager.pickCameraImage(activity)
                    }

                    override fun pickGalleryVideo() {
                        this@FileChoosingManager.pickVideo(activity)
                    }

                    override fun pickFile() {
                        this@FileChoosingManager.pickFile(activity, type)
                    }

                    override fun pickCameraVideo() {
                        this@FileChoosingManager.pickCameraVideo(activity)
                    }

                    override fun pickAudio() {
                        this@FileChoosingManager.pickAudio(activity)
                    }

                    // An accepted recording is wrapped in a ChosenAudio built from the saved file
                    // on disk and reported through onAudioRecorded; a deleted recording produces
                    // no callback.
                    override fun recordAudio() {
                        this@FileChoosingManager.recordAudio(activity, object : AudioRecordDialogNew.AudioRecordingListener {
                            override fun recordAccepted(
                                filePath: String,
                                fileName: String,
                                duration: Long
                            ) {
                                val audio = ChosenAudio().apply {
                                    setQueryUri(null)
                                    // File.length returns 0 for a path that does not exist, so the
                                    // size becomes 0 rather than an error in that case.
                                    setSize(File(filePath).length())
                                    setDirectoryType(Environment.DIRECTORY_MUSIC)
                                    setType("audio")
                                    setMimeType("audio/mpeg")
                                    setDuration(duration)
                                    setDisplayName(filePath)
                                    setDisplayName(fileName)
                                    setExtension("mpeg")
                                    setOriginalPath(filePath)
                                }
                                // tag here is the manager's field at the moment of acceptance;
                                // unlike the picker callbacks, this path does not clear it.
                                fileChoseListener?.onAudioRecorded(audio, tag)
                            }

                            override fun recordDeleted() {
                            }

                        })
                    }
                },
                pickerTypes
            ).show()
        } catch (e: Exception) {
            // Any exception while building or showing the sheet is only printed, so the caller
            // gets no callback.
            e.printStackTrace()
        }
    }

    /**
     * The camera permission is requested only when it is not already granted; with it granted, the
     * camera opens directly.
     */
    fun pickCameraImage(activity: Activity) {
        CrashUtils.crashlyticsLog("Camera Picker clicked - ")
        if (ContextCompat.checkSelfPermission(
                activity, Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Dexter.withActivity(activity)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                        cameraImagePicker.pickImage()
                    }

                    override fun onPermissionDenied(response: PermissionDeniedResponse) {
                        Toasts.warn(
                            activity,
                            activity.getString(R.string.app_need_camera_permission),
                            false
                        )
                    }

                    // Shows the warning and still continues the request, so the system permission
                    // dialog appears.
                    override fun onPermissionRationaleShouldBeShown(
                        permission: PermissionRequest,
                        token: PermissionToken
                    ) {
                        Toasts.warn(
                            activity,
                            activity.getString(R.string.app_need_camera_permission),
                            false
                        )
                        token.continuePermissionRequest()
                    }
                }).check()
        } else {
            cameraImagePicker.pickImage()
        }
    }

    /**
     * Same permission flow as pickCameraImage, launching the video recorder instead; both need
     * only CAMERA.
     */
    fun pickCameraVideo(activity: Activity) {
        CrashUtils.crashlyticsLog("Camera Video Picker clicked - ")
        if (ContextCompat.checkSelfPermission(
                activity, Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Dexter.withActivity(activity)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                        cameraVideoPicker.pickVideo()
                    }

                    override fun onPermissionDenied(response: PermissionDeniedResponse) {
                        Toasts.warn(
                            activity,
                            activity.getString(R.string.app_need_camera_permission),
                            false
                        )
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permission: PermissionRequest,
                        token: PermissionToken
                    ) {
                        Toasts.warn(
                            activity,
                            activity.getString(R.string.app_need_camera_permission),
                            false
                        )
                        token.continuePermissionRequest()
                    }
                }).check()
        } else {
            cameraVideoPicker.pickVideo()
        }
    }

    /**
     * Gallery video goes through the storage check; exceptions from launching the picker are
     * passed to CrashUtils.logCrash instead of propagating.
     */
    fun pickVideo(activity: Activity) {
        CrashUtils.crashlyticsLog("Video Picker clicked - ")
        checkPermission {
            try {
                videoPicker.pickVideo()
            } catch (e: Exception) {
                CrashUtils.logCrash(e)
            }
        }
    }

    /**
     * Audio selection shares the storage check and reports through the audio callback in
     * initListeners.
     */
    fun pickAudio(activity: Activity) {
        CrashUtils.crashlyticsLog("Audio Picker clicked - ")
        checkPermission {
            audioPicker.pickAudio()
        }
    }

    /**
     * allowMultiple is applied before the permission check, so the setting is in place whenever
     * the picker actually opens.
     */
    fun pickGallery(activity: Activity) {
        if (allowMultipleImages) {
            imagePicker.allowMultiple()
        }
        CrashUtils.crashlyticsLog("Image Picker clicked - ")
        checkPermission {
            imagePicker.pickImage()
        }
    }

    /**
     * The MIME filter is applied before the permission check, so it still holds when the picker
     * opens later from the Dexter callback.
     */
    fun pickFile(activity: Activity, type: Array<String>) {
        setMimeType(type)
        CrashUtils.crashlyticsLog("File Picker clicked - ")
        checkPermission {
            filePicker.pickFile()
        }
    }

    /**
     * Runs action only when READ_EXTERNAL_STORAGE is usable. On Android 10 (Q) and above, an
     * already granted permission runs action at once. Otherwise, and on every older version,
     * Dexter checks and requests the permission, and action runs from its callback only if it is
     * granted. A null activity returns without running action or telling anyone.
     */
    private fun checkPermission(action: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (activity == null) return
            if (ContextCompat.checkSelfPermission(
                    activity!!,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                action()
                return
            }
        }
        if (activity == null) return
        // Dexter reports already granted permissions through onPermissionsChecked as well, so the
        // granted case below Q still reaches action through this listener.
        Dexter.withActivity(activity)
            .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            .withListener(object : MultiplePermissionsListener {
                // A denial shows a fixed warning toast and drops the action.
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (
                        report.areAllPermissionsGranted()
                    ) {
                        action()
                    } else {
                        Toasts.warn(
                            activity!!,
                            "يحتاج التطبيق صلاحية الوصول الى الذاكرة لاختيار الملفات",
                            false
                        )
                    }
                }

                // Warns, then continues the request so the user still sees the system dialog.
                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken
                ) {
                    Toasts.warn(
                        activity!!,
                        "يحتاج التطبيق صلاحية الوصول الى الذاكرة لاختيار الملفات",
                        false
                    )
                    token.continuePermissionRequest()
                }

            }).check()

    }

    /**
     * Needs RECORD_AUDIO. Once it is held, shows AudioRecordDialogNew in the fragment's child
     * fragment manager when a fragment is set, otherwise in the activity's, with listener attached
     * to receive the accepted file.
     */
    fun recordAudio(activity: FragmentActivity, listener: AudioRecordDialogNew.AudioRecordingListener?) {
        CrashUtils.crashlyticsLog("Record audio clicked - ")
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Dexter.withActivity(activity)
                .withPermission(Manifest.permission.RECORD_AUDIO)
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                        val ardn = AudioRecordDialogNew()
                        ardn.setAudioRecordingListener(listener)
                        if (fragment != null) {
                            // launchWhenResumed waits until the host is resumed again after the
                            // system permission dialog, so the dialog fragment is not committed
                            // while the host is paused or has saved its state.
                            fragment!!.lifecycleScope.launchWhenResumed {
                                ardn.show(fragment!!.childFragmentManager, null)
                            }
                        } else {
                            activity.lifecycleScope.launchWhenResumed {
                                ardn.show(activity.supportFragmentManager, null)
                            }
                        }
                    }

                    override fun onPermissionDenied(response: PermissionDeniedResponse) {
                        Toasts.warn(
                            activity,
                            activity.getString(R.string.app_need_record_permission),
                            false
                        )
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permission: PermissionRequest,
                        token: PermissionToken
                    ) {
                        Toasts.warn(
                            activity,
                            activity.getString(R.string.app_need_record_permission),
                            false
                        )
                        token.continuePermissionRequest()
                    }
                }).check()
        } else {
            // Permission already held, so the dialog is shown immediately, with the same
            // fragment-first choice of fragment manager.
            val ardn = AudioRecordDialogNew()
            ardn.setAudioRecordingListener(listener)
            ardn.show(
                fragment?.childFragmentManager ?: activity.supportFragmentManager,
                ""
            )
        }
    }

    /**
     * Sets the picker's MIME list and also a single string that joins the entries with '|' after
     * cutting the trailing separator. For MIME_PDF this gives application/pdf; for MIME_VIDEO it
     * gives video/mp4. type must have at least one entry, or the length - 1 cut fails.
     */
    fun setMimeType(type: Array<String>) {
        filePicker.setMimeTypes(type)
        val mimeTypeString = StringBuilder()
        for (s in type) {
            mimeTypeString.append(s).append("|")
        }
        filePicker.setMimeType(mimeTypeString.substring(0, mimeTypeString.length - 1))
    }

    /**
     * Must be called from the host's onActivityResult with every result. Codes the second picker
     * library recognises are parsed into its info, saved to a file on the IO dispatcher, and then
     * turned on the main thread into the matching entity and listener call. Independently, codes
     * known to the multipicker pickers go to that picker's submit, which ends in the callbacks
     * from initListeners.
     */
    fun onActivityResult(data: Intent?, requestCode: Int, resultCode: Int) {
        if (com.github.informramiz.androidfilepickerlibrary.FilePicker.canHandleActivityResult(requestCode)) {
            com.github.informramiz.androidfilepickerlibrary.FilePicker.onActivityResult(requestCode, resultCode, data)?.let { info ->
                activity?.lifecycleScope?.launchWhenCreated {
                    withContext(Dispatchers.IO) {
                        // The save runs on the IO dispatcher, off the main thread. Its resulting
                        // file is used only by the else branch below; the explicit cases report
                        // from info alone.
                        val file = info.saveFile(activity!!)
                        withContext(Dispatchers.Main) {
                            // Each explicit code builds an entity with path, URI, name and
                            // extension, and asks the content resolver for the MIME type, using
                            // application/octet-stream when it has none. For example, code 4
                            // yields a ChosenAudio for onAudioPicked and code 6 a ChosenFile for
                            // onFilePicked.
                            when (requestCode) {
                                3 -> {
                                    ChosenVideo().also { video ->
                                        video.setOriginalPath(info.path)
                                        video.setQueryUri(info.uri.toString())
                                        video.setDisplayName(info.name)
                                        video.setExtension(info.extension)
                                        video.setMimeType(
                                            activity?.contentResolver?.getType(info.uri)
                                                ?: "application/octet-stream"
                                        )
                                        fileChoseListener?.onCameraVideoPicked(video, tag)
                                    }
                                }
                                5 -> {
                                    ChosenImage().also { image ->
                                        image.setOriginalPath(info.path)
                                        image.setQueryUri(info.uri.toString())
                                        image.setDisplayName(info.name)
                                        image.setExtension(info.extension)
                                        image.setMimeType(
                                            activity?.contentResolver?.getType(info.uri)
                                                ?: "application/octet-stream"
                                        )
                                        fileChoseListener?.onImagePicked(chosenImage = image, tag)
                                    }
                                }
                                4 -> {
                                    ChosenAudio().also { audio ->
                                        audio.setOriginalPath(info.path)
                                        audio.setQueryUri(info.uri.toString())
                                        audio.setDisplayName(info.name)
                                        audio.setExtension(info.extension)
                                        audio.setMimeType(
                                            activity?.contentResolver?.getType(info.uri)
                                                ?: "application/octet-stream"
                                        )
                                        fileChoseListener?.onAudioPicked(audio, tag)
                                    }
                                }
                                6 -> {
                                    ChosenFile().also { file ->
                                        file.setOriginalPath(info.path)
                                        file.setQueryUri(info.uri.toString())
                                        file.setDisplayName(info.name)
                                        file.setExtension(info.extension)
                                        file.setMimeType(
                                            activity?.contentResolver?.getType(info.uri)
                                                ?: "application/octet-stream"
                                        )
                                        fileChoseListener?.onFilePicked(file, tag)
                                    }
                                }
                                // Code 2 reports through onCameraPicked while code 5 uses
                                // onImagePicked, though both build the same ChosenImage.
                                2 -> {
                                    ChosenImage().also { image ->
                                        image.setOriginalPath(info.path)
                                        image.setQueryUri(info.uri.toString())
                                        image.setDisplayName(info.name)
                                        image.setExtension(info.extension)
                                        image.setMimeType(
                                            activity?.contentResolver?.getType(info.uri)
                                                ?: "application/octet-stream"
                                        )
                                        fileChoseListener?.onCameraPicked(image, tag)
                                    }
                                }
                                else -> {
                                    // A null saved file skips the callback.
                                    file?.let { onFileSelected?.invoke(info, it) }
                                }
                            }
                        }
                    }
                }
            }
        }
        // hand the result back to the picker that started the request
        when (requestCode) {
            // Each multipicker is fed only its own codes; unknown codes are ignored.
            4222 -> cameraImagePicker.submit(data)
            3111 -> imagePicker.submit(data)
            7555 -> filePicker.submit(data)
            6444 -> cameraVideoPicker.submit(data)
            5333 -> videoPicker.submit(data)
            9777 -> audioPicker.submit(data)
            else -> {}
        }
    }

    /**
     * Installs one callback per picker. Each callback first takes the stored tag and clears it,
     * then validates the first item, or every item for multi-select gallery images, fills in
     * missing metadata and reports to fileChoseListener. Depending on the picker, a rejection
     * calls onError, shows a toast or returns silently.
     */
    private fun initListeners() {
        cameraImagePicker.setImagePickerCallback(object : ImagePickerCallback {
            override fun onImagesChosen(images: List<ChosenImage>) {
                val finalTag = tag
                tag = null
                val image = images[0]
                // A zero size or an unsuccessful capture is dropped silently, with no onError
                // call.
                if (image.size != 0L && image.isSuccess) {
                    // 20971520 bytes is 20 × 1024 × 1024. A larger photo only gets a toast, and
                    // with no activity the callback returns without one.
                    if (image.size > 20971520) {
                        Toasts.info(
                            activity ?: return,
                            activity!!.getString(R.string.file_larger_than_20mb),
                            false
                        )
                        return
                    }
                    // Extension fallback order is the display name when present, then the constant
                    // jpeg; the display name is then built from the final extension, for example
                    // image.jpeg.
                    if (image.extension == null && image.displayName != null) {
                        image.extension = FileUtils.getExtension(image.displayName)
                    }

                    if (image.extension == null) {
                        image.extension = "jpeg"
                    }
                    if (image.displayName == null) {
                        image.displayName = "image." + image.extension
                    }

                    CrashUtils.crashlyticsLog("Image Picked - " + image.displayName + " mime=" + image.mimeType + " ex=" + image.extension)
                    fileChoseListener?.onCameraPicked(image, finalTag)
                    Log.e("cameraImagePicker", images.size.toString() + "")
                }
            }

            override fun onError(message: String) {
                Log.e("cameraImagePicker", message)
            }
        })

        imagePicker.setImagePickerCallback(object : ImagePickerCallback {
            // Fills in the image's metadata in place and returns true when it can be delivered;
            // false drops it. Empty files report SIZE through onError, oversized ones get only a
            // toast, and unsuccessful ones get nothing.
            private fun processImage(chosenFile: ChosenImage): Boolean {
                if (!chosenFile.isSuccess)
                    return false
                if (chosenFile.size <= 0) {
                    fileChoseListener?.onError(
                        ERROR_TYPE.SIZE,
                        activity!!.getString(R.string.invalid_file)
                    )
                    return false
                }

                // Same 20 MB cap; the elvis on activity makes a missing activity reject the image
                // without a toast.
                if (chosenFile.size > 20971520) {
                    Toasts.info(
                        activity ?: return false,
                        activity!!.getString(R.string.file_larger_than_20mb),
                        false
                    )
                    return false
                }

                if (chosenFile.extension == null) {
                    chosenFile.extension = FileUtils.getExtension(chosenFile.displayName)
                }
                if (chosenFile.extension == null) {
                    chosenFile.extension = "jpeg"
                }

                if (chosenFile.mimeType == null || chosenFile.mimeType == "image") {
                    chosenFile.mimeType = "image/*"
                }

                if (chosenFile.displayName == null) {
                    chosenFile.displayName = "image." + chosenFile.extension
                }

                CrashUtils.crashlyticsLog("Image Picked - " + chosenFile.displayName + " mime=" + chosenFile.mimeType + " ex=" + chosenFile.extension)
                return true
            }

            override fun onImagesChosen(images: List<ChosenImage>) {
                val finalTag = tag
                tag = null
                if (images.size > 0) {
                    // In multi mode, every image is filtered through processImage and the
                    // survivors, possibly an empty list, go out in one onImagesPicked call.
                    if (allowMultipleImages) {
                        images
                            .filter { processImage(it) }.run {
                                fileChoseListener?.onImagesPicked(this, finalTag)
                            }

                    } else {
                        // Single mode looks only at the first item, even if the picker returned
                        // more.
                        val image = images[0]
                        if (processImage(image)) {
                            fileChoseListener?.onImagePicked(image, finalTag)
                        }
                    }
                }
                Log.e("imagePicker", images.size.toString() + "")
            }

            override fun onError(message: String) {
                Log.e("imagePicker", message)
            }
        })

        filePicker.setFilePickerCallback(object : FilePickerCallback {
            // Unlike the image callbacks, size is checked before isSuccess, so an unsuccessful
            // empty file still reports SIZE.
            override fun onFilesChosen(list: List<ChosenFile>) {
                val finalTag = tag
                tag = null
                if (list.isNotEmpty()) {
                    val file = list[0]
                    if (file.size <= 0) {
                        fileChoseListener?.onError(
                            ERROR_TYPE.SIZE,
                            activity!!.getString(R.string.invalid_file)
                        )
                        return
                    }
                    if (!file.isSuccess) {
                        return
                    }

                    // Files above 20 × 1024 × 1024 bytes are reported twice: through onError with
                    // SIZE and as a toast.
                    if (file.size > 20971520) {
                        fileChoseListener?.onError(
                            ERROR_TYPE.SIZE,
                            activity!!.getString(R.string.file_larger_than_20mb)
                        )
                        Toasts.info(
                            activity ?: return,
                            activity!!.getString(R.string.file_larger_than_20mb),
                            false
                        )
                        return
                    }

                    if (file.extension == null && file.displayName != null) {
                        file.extension = FileUtils.getExtension(file.displayName)
                    }

                    // The display name falls back to file or file.<extension>, for example
                    // file.pdf when the extension was found but the name was not.
                    if (file.displayName == null) {
                        file.displayName = if (file.extension == null) "file" else "file." + file.extension
                    }

                    // A missing or bare file MIME type is looked up from the extension through
                    // MimeTypeMap, so pdf gives application/pdf. An unknown or null extension
                    // falls back to application/octet-stream, and a bare image type becomes
                    // image/<extension>.
                    if (file.mimeType == null || file.mimeType == "file") {
                        val mime = MimeTypeMap.getSingleton()
                            .getMimeTypeFromExtension(file.extension)
                        if (mime == null) {
                            file.setMimeType("application/octet-stream")
                        } else {
                            file.setMimeType(mime)
                        }
                    } else if (file.mimeType == "image") {
                        file.mimeType = "image/" + file.extension
                    }
                    CrashUtils.crashlyticsLog("File Picked - " + file.displayName + " mime=" + file.mimeType + " ex=" + file.extension)
                    fileChoseListener?.onFilePicked(file, finalTag)
                    tag = null
                    // Restores the full MIME filter after a delivered file; pickFile sets its own
                    // filter again before every pick.
                    setMimeType(MIME_ALL)
                }
                Log.e("filePicker", list.size.toString() + "")
            }

            // Errors also reset the filter to MIME_ALL.
            override fun onError(s: String) {
                Log.e("filePicker", s)
                setMimeType(MIME_ALL)
            }
        })


        cameraVideoPicker.setVideoPickerCallback(object : VideoPickerCallback {
            override fun onError(message: String) {
                Log.e("cameraVideoPicker", message)
            }

            override fun onVideosChosen(videos: List<ChosenVideo>) {
                val finalTag = tag
                tag = null
                if (videos.size > 0) {
                    val video = videos[0]
                    if (!video.isSuccess) {
                        return
                    }
                    // A camera video with zero width, height or duration is sent to the crash log
                    // and dropped without a listener call.
                    if (video.width == 0 || video.height == 0 || video.duration == 0L) {
                        CrashUtils.logCrash(RuntimeException("Video not used ${video.width} ${video.height} ${video.duration}"))
                        return
                    }
                    // The video cap is 200 × 1024 × 1024 = 209715200 bytes, ten times the image
                    // and file cap.
                    if (video.size > 200 * 1024 * 1024) {
                        Toasts.info(
                            activity ?: return,
                            activity!!.getString(R.string.file_larger_than_200mb),
                            false
                        )
                        return
                    }

                    if (video.size <= 0) {
                        fileChoseListener?.onError(
                            ERROR_TYPE.SIZE,
                            activity!!.getString(R.string.invalid_file)
                        )
                        return
                    }

                    // Defaults are the extension from the display name, then mp4; video/mp4 when
                    // the MIME type is missing or a bare video; and video.<extension> as the name.
                    if (video.extension == null) {
                        video.extension = FileUtils.getExtension(video.displayName)
                    }

                    if (video.extension == null) {
                        video.extension = "mp4"
                    }

                    if (video.mimeType == null || video.mimeType == "video") {
                        video.mimeType = "video/mp4"
                    }

                    if (video.displayName == null) {
                        video.displayName = "video." + video.extension
                    }

                    CrashUtils.crashlyticsLog("Camera video Picked - " + video.displayName + " mime=" + video.mimeType + " ex=" + video.extension)
                    fileChoseListener?.onCameraVideoPicked(video, finalTag)
                }
                Log.e("imagePicker", videos.size.toString() + "")
            }
        })

        videoPicker.setVideoPickerCallback(object : VideoPickerCallback {
            override fun onError(message: String) {
                Log.e("VideoPicker", message)
            }

            // Gallery videos skip the width, height and duration check that camera videos get, and
            // check for an empty size before the 200 MB cap.
            override fun onVideosChosen(videos: List<ChosenVideo>) {
                val finalTag = tag
                tag = null
                if (videos.size > 0) {
                    val video = videos[0]
                    if (!video.isSuccess) {
                        return
                    }

                    if (video.size <= 0) {
                        fileChoseListener?.onError(
                            ERROR_TYPE.SIZE,
                            activity!!.getString(R.string.invalid_file)
                        )
                        return
                    }

                    if (video.size > 200 * 1024 * 1024) {
                        Toasts.info(
                            activity ?: return,
                            activity!!.getString(R.string.file_larger_than_200mb),
                            false
                        )
                        return
                    }

                    if (video.extension == null) {
                        video.extension = FileUtils.getExtension(video.displayName)
                    }
                    if (video.extension == null) {
                        video.extension = "mp4"
                    }

                    if (video.mimeType == null || video.mimeType == "video") {
                        video.mimeType = "video/mp4"
                    }

                    if (video.displayName == null) {
                        video.displayName = "video." + video.extension
                    }

                    CrashUtils.crashlyticsLog("Video Picked - " + video.displayName + " mime=" + video.mimeType + " ex=" + video.extension)
                    // Reported through onCameraVideoPicked, the same listener method used for
                    // camera videos, so the method alone does not tell the two sources apart.
                    fileChoseListener?.onCameraVideoPicked(video, finalTag)
                }
                Log.e("videoPicker", videos.size.toString() + "")
            }
        })


        audioPicker.setAudioPickerCallback(object : AudioPickerCallback {
            override fun onError(message: String) {
                Log.e("audioPicker", message)
            }

            override fun onAudiosChosen(audios: List<ChosenAudio>) {
                val finalTag = tag
                tag = null
                if (audios.size > 0) {
                    val audio = audios[0]
                    if (!audio.isSuccess) {
                        return
                    }

                    if (audio.size <= 0) {
                        fileChoseListener?.onError(
                            ERROR_TYPE.SIZE,
                            activity!!.getString(R.string.invalid_file)
                        )
                        return
                    }

                    // Audio shares the 20 MB cap but shows a fixed-text toast instead of the
                    // string resource used by the other pickers.
                    if (audio.size > 20971520) {
                        Toasts.info(activity!!, "حجم الملف اكبر من 20MB", false)
                        return
                    }

                    // Defaults are an mp3 extension, the audio/mpeg MIME type and
                    // audio.<extension> as the name.
                    if (audio.extension == null) {
                        audio.extension = FileUtils.getExtension(audio.displayName)
                    }

                    if (audio.extension == null) {
                        audio.extension = "mp3"
                    }

                    if (audio.mimeType == null || audio.mimeType == "audio") {
                        audio.mimeType = "audio/mpeg"
                    }

                    if (audio.displayName == null) {
                        audio.displayName = "audio." + audio.extension
                    }

                    CrashUtils.crashlyticsLog("Image Picked - " + audio.displayName + " mime=" + audio.mimeType + " ex=" + audio.extension)
                    fileChoseListener?.onAudioPicked(audio, finalTag)
                }
                Log.e("AudioPicker", audios.size.toString() + "")
            }
        })
    }

    /**
     * Drops the references to the host and the listener. Afterwards checkPermission returns early,
     * onActivityResult delivers nothing from the second library, and the listener calls made
     * through fileChoseListener become no-ops.
     */
    fun onFragmentDestroyed() {
        activity = null
        fragment = null
        fileChoseListener = null
    }

    /**
     * MIME arrays for openAttachDialog and setMimeType; pass these exact instances, since
     * openAttachDialog matches them by identity.
     */
    companion object {
        val MIME_IMAGES: Array<String> = arrayOf(
            "image/jpg",
            "image/jpeg",
            "image/png"
        )
        val MIME_DOCS: Array<String> = arrayOf(
            "application/pdf",
            "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "application/vnd.ms-access"
        )
        val MIME_AUDIO: Array<String> = arrayOf(
            "audio/mpeg",
            "audio/webm",
            "audio/wave",
            "audio/mp3",
            "audio/mpeg3",
            "audio/x-mpeg-3"
        )
        val MIME_VIDEO: Array<String> = arrayOf(
            "video/mp4"
        )
        val MIME_PDF: Array<String> = arrayOf(
            "application/pdf"
        )
        /**
         * Union of all the other arrays plus RAR and ZIP archives; it is also the filter restored
         * after each file pick.
         */
        val MIME_ALL: Array<String> = MIME_DOCS + MIME_IMAGES + MIME_VIDEO + MIME_AUDIO + MIME_PDF + arrayOf(
            "application/x-rar-compressed",
            "application/zip"
        )
    }
}
