/*
 * Lets staff pick a PDF for a lecture page, preview it and submit it through AddFileViewModel,
 * either for a new page or for an existing one, depending on which newInstance built the
 * arguments. The picker callback builds a LectureFile with a negative local id and an
 * UploadableItem pointing at the chosen path, stores it in viewModel.file and previews it. The
 * observer on viewModel.lecturePage decides what an existing page shows: the local upload copy, a
 * downloaded copy, a running download or the download button. Submit sends the page through
 * viewModel.add; on success it replaces lecturePage and posts ItemAddedEvent. Upload progress
 * arrives over EventBus, registered in onViewCreated and unregistered in onDestroyView.
 */
package iq.ixnolio.smartschools.staff.lectures

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider

import com.bryant.progresslibrary.BGradualProgress
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.kbeanie.multipicker.api.entity.ChosenFile
import com.raizlabs.android.dbflow.sql.language.SQLite

import dagger.hilt.android.AndroidEntryPoint

import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.customs.views.Button
import iq.ixnolio.smartschools.extra.UploadDownloadState
import iq.ixnolio.smartschools.model.DownloadableItem
import iq.ixnolio.smartschools.model.MenuItem
import iq.ixnolio.smartschools.model.UploadableItem
import iq.ixnolio.smartschools.response.DownloadResponse
import iq.ixnolio.smartschools.staff.lectures.vm.AddFileViewModel
import iq.ixnolio.smartschools.staff.model.LectureFile
import iq.ixnolio.smartschools.staff.model.LectureFile_Table
import iq.ixnolio.smartschools.staff.model.LecturePageFile
import iq.ixnolio.smartschools.staff.utils.StaffCallbacks
import iq.ixnolio.smartschools.student.extra.ItemAddedEvent
import iq.ixnolio.smartschools.student.extra.LectureFileUploadEvent
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import iq.ixnolio.smartschools.student.response.SingleResponse
import iq.ixnolio.smartschools.utils.DownloadUtils
import iq.ixnolio.smartschools.utils.FileChoosingManager
import iq.ixnolio.smartschools.utils.FileUtils

import java.io.File
import java.util.UUID

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class AddPDFFragment : Hilt_AddPDFFragment(), ReInitable {

    companion object {
        /**
         * Arguments for a new page: no "id" key is written, so onViewCreated reads the page id as
         * 0, which Bundle.getLong returns for a missing key.
         */
        fun newInstance(lectureId: Long, cat: Int, index: Int): AddPDFFragment {
            val fragment = AddPDFFragment()
            val bundle = Bundle()
            bundle.putLong("lectureId" , lectureId)
            bundle.putInt("index" , index)
            bundle.putInt("cat" , cat)
            fragment.arguments = bundle
            return fragment
        }
        /**
         * Arguments for an existing page: only "id" is written, so lectureId, index and cat all
         * read back as 0 in onViewCreated.
         */
        fun newInstance(id: Long): AddPDFFragment {
            val fragment = AddPDFFragment()
            val bundle = Bundle()
            bundle.putLong("id" , id)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set by setCallbacks, which throws unless the context implements StaffCallbacks.
     */
    private var callbacks: StaffCallbacks? = null
    private lateinit var pdfView: PDFView
    private lateinit var noFileTextView: View
    private lateinit var submit: Button
    private lateinit var progressBar: ProgressBar
    private lateinit var viewModel: AddFileViewModel
    private lateinit var chooseFile: View
    private lateinit var downloadButton : View
    private lateinit var downloadProgressBar: BGradualProgress
    /**
     * Built in onCreate, so it exists before any picker click or onActivityResult, and it is
     * released in onDestroy.
     */
    private lateinit var fileChoosingManager: FileChoosingManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fileChoosingManager = FileChoosingManager(this , object : FileChoosingManager.FileChoseListener{
            override fun onFilePicked(chosenFile: ChosenFile, tag: Any?) {
                // A plain case-sensitive string comparison: only the exact extension "pdf" passes,
                // and anything else shows a warning and leaves viewModel.file as it was.
                if (chosenFile.extension != "pdf"){
                    Toasts.warn(activity, "صيغة الملف غير مدعوم!")
                    return
                }
                val file = processFile(chosenFile , FileUtils.FILE_TYPE_PDF)
                // Only the picked file is stored here; lecturePage itself is not changed until a
                // successful submit.
                viewModel.file = file
            }

            // Besides building the LectureFile, this previews the chosen file and hides the
            // no-file label, so it must run while the view exists.
            private fun processFile(chosenFile: ChosenFile, fileType : Int): LectureFile {
                // The lecture page id falls back to 0 when lecturePage has no value yet.
                val file = LectureFile(
                    chosenFile.displayName,
                    "LECTURE_FILE_TE",
                    null,
                    chosenFile.extension,
                    System.currentTimeMillis() / 1000,
                    chosenFile.size,
                    null,
                    viewModel.lecturePage.value?.id ?: 0,
                    0,
                    1
                )
                file.tpyId = viewModel.session.tpy.id
                val uuid = UUID.randomUUID()
                // The item's guid and uploadFileName below come from two separate random UUIDs, so
                // they differ.
                file.uploadableItem = UploadableItem(
                    uuid,
                    "LECTURE_FILE_TE",
                    chosenFile.originalPath,
                    chosenFile.mimeType,
                    UploadableItem.STATE_IDLE,
                    baseViewModel.school!!.scId
                )
                // Uses the non-null assertion, so a null school throws here, as it already would
                // have when building the UploadableItem above.
                file.scId = baseViewModel.school!!.scId
                // onUploadProgress matches incoming events against this id, so it must stay the
                // same while the upload runs.
                file.id = -System.currentTimeMillis() // create fake id
                file.uploadFileName = UUID.randomUUID().toString() // assign a random local name
                file.fileType = fileType
                showPdfFile(File(chosenFile.originalPath))
                noFileTextView.visibility = View.GONE
                return file
            }

        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Every lateinit view is assigned here, before onViewCreated and the observers touch any
        // of them.
        val layout = layoutInflater.inflate(R.layout.te_fragment_lecture_pdf , container , false)
        pdfView = layout.findViewById(R.id.pdfView)
        noFileTextView = layout.findViewById(R.id.noFileTextView)
        submit = layout.findViewById(R.id.submit)
        progressBar = layout.findViewById(R.id.progressBar)
        chooseFile = layout.findViewById(R.id.chooseFile)
        downloadButton = layout.findViewById(R.id.downloadButton)
        downloadProgressBar = layout.findViewById(R.id.downloadProgressBar)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The guard means that when the view is recreated from the back stack, the existing
        // viewModel is kept and init is not run again.
        if (!::viewModel.isInitialized){
            // The "?: 0" only covers null arguments; a missing key already yields 0 from the
            // Bundle.
            val lecturePageId = arguments?.getLong("id") ?: 0
            val lectureId = arguments?.getLong("lectureId") ?: 0
            val lecturePageIndex = arguments?.getInt("index") ?: 0
            val cat = arguments?.getInt("cat") ?: 0
            viewModel = ViewModelProvider(this)[AddFileViewModel::class.java]
            viewModel.init("PDF" , lectureId , lecturePageId , cat , lecturePageIndex)
        }
        // Both start hidden; the lecturePage observer then shows whichever one applies.
        noFileTextView.visibility = View.GONE
        downloadButton.visibility = View.GONE

        chooseFile.setOnClickListener {
            activity?.let { it1 -> fileChoosingManager.pickFile(it1 , FileChoosingManager.MIME_PDF) }
        }

        downloadButton.setOnClickListener { downloadFile() }

        // Checks run in order: an existing local upload copy wins; next, a download item that
        // tryOpenDownloadableItem accepts (finished with the file present, or running); anything
        // else, such as a finished item whose file was deleted, shows the download button.
        viewModel.lecturePage.observe(viewLifecycleOwner) {
            val file = it.file
            if (file != null){
                if (file.uploadableItem != null && tryOpenUploadableItem(file.uploadableItem)){
                    noFileTextView.visibility = View.GONE
                    downloadButton.visibility = View.GONE
                } else if (file.downloadableItem != null && tryOpenDownloadableItem(file.downloadableItem)){
                    if (file.downloadableItem.state != DownloadableItem.STATE_FINISHED){
                        if (file.downloadableItem.state == DownloadableItem.STATE_RUNNING){
                            downloadProgressBar.visibility = View.VISIBLE
                        } else if (file.downloadableItem.state == DownloadableItem.STATE_IDLE){
                            downloadButton.visibility = View.VISIBLE
                        }
                    }
                } else {
                    downloadButton.visibility = View.VISIBLE
                }
            } else {
                noFileTextView.visibility = View.VISIBLE
            }
            // A positive page id means an existing page is being edited, so the subtitle switches
            // to the edit text.
            if (it.id > 0){
                mainCallbacks?.appBarManger?.setSubTitleText("تعديل الصفحة")
                mainCallbacks?.appBarManger?.showSubTitle()
            }
        }
        // Submitting needs a newly picked file in viewModel.file; a file already attached to the
        // loaded page does not satisfy this check.
        submit.setOnClickListener {
            if (viewModel.file == null){
                Toasts.warn(activity ?: return@setOnClickListener , "يجب اضافة صورة")
                return@setOnClickListener
            }
            // Each click calls add again and observes the LiveData it returns; when lecturePage
            // has no value, an empty LecturePageFile is sent.
            viewModel.add(viewModel.lecturePage.value ?: LecturePageFile()).observe(viewLifecycleOwner) {
                when(it.state){
                    iq.ixnolio.smartschools.response.RequestState.SUCCESS -> {
                        progressBar.visibility = View.GONE
                        downloadProgressBar.visibility = View.GONE
                        submit.isEnabled = true
                        // Only statusCode 1 counts as a saved page; any other code, or a response
                        // that is not a SingleResponse, goes to the error branch.
                        if ((it.data as? SingleResponse<*>)?.status?.statusCode == 1){
                            Toasts.success(activity ?: return@observe , "تم الحفظ")
                            // save file info
                            (viewModel.lecturePage as MediatorLiveData<LecturePageFile>).value = (it.data as SingleResponse<*>).item as LecturePageFile?
                            // update lecture type
                            ((it.data as SingleResponse<*>).item as LecturePageFile).type = "PDF"
                            // Tells LecturePagesFragment about the saved item, together with the
                            // category the view model was initialised with.
                            EventBus.getDefault().post(ItemAddedEvent(LecturePagesFragment::class.java , (it.data as SingleResponse<*>).item , viewModel.cat))
                        } else {
                            // The server's message is preferred; the generic text is used only
                            // when there is none.
                            Toasts.errorShort(activity ?: return@observe , (it.data as SingleResponse<*>?)?.status?.message ?: "فشل الحفظ, تحقق من الاتصال بشبكة الانترنت")
                            if ((it.data as SingleResponse<*>?)?.status?.extra != null){
                                // A "cause" of "ext_not_allowed" in the status extras selects the
                                // unsupported-type message; any other extra gives the general
                                // upload-failure message.
                                if ((it.data as SingleResponse<*>).status?.extra!!["cause"] as String? == "ext_not_allowed"){
                                    Toasts.error(activity ?: return@observe , "فشل رفع الملف , نوع الملف غير مدعوم")
                                } else {
                                    Toasts.error(activity ?: return@observe , "فشل رفع الملف ")
                                }
                            }

                        }
                    }
                    // Submit stays disabled until SUCCESS or ERROR re-enables it, which blocks
                    // repeated submits while a request is in flight.
                    iq.ixnolio.smartschools.response.RequestState.LOADING -> {
                        progressBar.visibility = View.VISIBLE
                        submit.isEnabled = false
                    }
                    iq.ixnolio.smartschools.response.RequestState.ERROR -> {
                        Toasts.error(activity ?: return@observe , it.message ?: "فشل الحفظ, تحقق من الاتصال بشبكة الانترنت")
                        progressBar.visibility = View.GONE
                        submit.isEnabled = true
                    }
                    else -> {}
                }
            }
        }
        // Paired with unregister in onDestroyView, because EventBus throws if the same subscriber
        // is registered twice when the view is created again.
        EventBus.getDefault().register(this)
    }

    private fun downloadFile(){
        // Nothing happens when the page has no file.
        val file = viewModel.lecturePage.value?.file ?: return
        FileUtils.requestPermission(activity){
            // A downloadableItem in state 2 means a download is already running for this file.
            // Returning here prevents a second one.
            if (file.downloadableItem?.state == DownloadableItem.STATE_RUNNING)
                return@requestPermission
            // Each new download replaces any earlier item on the file with a fresh guid and the
            // idle state.
            file.downloadableItem = DownloadableItem(UUID.randomUUID(), "LECTURE_FILE_TE", 0, null, DownloadableItem.STATE_IDLE, file.url, viewModel.session.school.scId)
            DownloadUtils.download(
                file.downloadableItem,
                file.title,
                null,
                null
            ).observe(viewLifecycleOwner) { response: DownloadResponse ->
                when (response.status) {
                    UploadDownloadState.STARTED -> {
                        downloadProgressBar.visibility = View.VISIBLE
                        downloadButton.visibility = View.GONE
                        downloadProgressBar.text = "0%"
                        // Saves the new item's guid on the local LectureFile row matched by scId,
                        // id and tpyId, so the download can be linked to the file later.
                        SQLite.update(LectureFile::class.java)
                            .set(LectureFile_Table.downloadableItem_guid.eq(file.downloadableItem!!.guid))
                            .where(LectureFile_Table.scId.eq(file.scId))
                            .and(LectureFile_Table.id.eq(file.id))
                            .and(LectureFile_Table.tpyId.eq(file.tpyId))
                            .executeUpdateDelete()
                    }
                    UploadDownloadState.FINISHED -> {
                        downloadProgressBar.visibility = View.GONE
                        // The file is shown only if the item is in the finished state and the file
                        // exists on disk.
                        tryOpenDownloadableItem(file.downloadableItem)
                    }
                    UploadDownloadState.CANCELED, UploadDownloadState.IDLE -> {
                        downloadProgressBar.visibility = View.GONE
                        downloadButton.visibility = View.VISIBLE
                    }
                    UploadDownloadState.LOADING -> {
                        downloadProgressBar.visibility = View.VISIBLE
                        // Progress is truncated, not rounded, so 42.9 is shown as "42%".
                        downloadProgressBar.text = response.progress.toInt().toString() + "%"
                        downloadProgressBar.setProgress(response.progress.toInt())
                    }
                    UploadDownloadState.FAILED -> {
                        Toasts.error(activity, "فشل التحميل")
                        downloadProgressBar.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Returns true only when the picked file's local path still exists, after starting the
     * preview.
     */
    private fun tryOpenUploadableItem(uploadableItem: UploadableItem) : Boolean {
        val file = File(uploadableItem.filePath)
        if (file.exists()){
            showPdfFile(file)
            return true
        }
        return false
    }

    /**
     * A running download also returns true, so the lecturePage observer treats it as handled and
     * shows the progress bar instead of the button.
     */
    fun tryOpenDownloadableItem(downloadableItem: DownloadableItem): Boolean {
        if (downloadableItem.state == DownloadableItem.STATE_FINISHED) {
            // means downloaded
            val file = File(downloadableItem.filePath)
            if (file.exists()){
                showPdfFile(file)
                return true
            }
        } else if (downloadableItem.state == DownloadableItem.STATE_RUNNING){
            return true
        }
        return false
    }

    /**
     * Pages scroll vertically and each page is scaled to the view's width.
     */
    private fun showPdfFile(file: File) {
        pdfView.fromFile(file)
            .swipeHorizontal(false)
            .pageFitPolicy(FitPolicy.WIDTH)
            .load()
    }

    /**
     * Both interfaces are required. callbacks is assigned before the MainCallbacks check, so a
     * context that implements only StaffCallbacks still sets it and then throws.
     */
    override fun setCallbacks(context: Context)  {
        callbacks = if (context is StaffCallbacks){
            context
        } else {
            throw RuntimeException(context.javaClass.name + " must implement " + StaffCallbacks::class.java.name)
        }
        if (context is MainCallbacks){
            mainCallbacks = context
        } else {
            throw RuntimeException(context.javaClass.name + " must implement " + MainCallbacks::class.java.name)
        }
    }

    /**
     * MAIN_ORDERED delivers events on the main thread in order, so the progress views are updated
     * from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onUploadProgress(event : LectureFileUploadEvent){
        val file = viewModel.file
        // The bar advances only for the picked file while its upload state is 2. Any other event
        // for that file resets it to 0%.
        if (file != null && event.file.id == file.id){
           // Progress values are truncated to whole percent, as in the download path.
           if (event.file.uploadableItem.state == UploadableItem.STATE_RUNNING) {
               downloadProgressBar.visibility = View.VISIBLE
               downloadProgressBar.text = "${event.progress.toInt()}%"
               downloadProgressBar.setProgress(event.progress.toInt())
           } else {
            downloadProgressBar.visibility = View.VISIBLE
            downloadProgressBar.text = "0%"
            downloadProgressBar.setProgress(0)
           }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment stops receiving upload events while it has no view, since the progress
        // views are gone.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the manager release whatever it holds for this fragment.
        fileChoosingManager.onFragmentDestroyed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that arrive after the fragment is detached are dropped.
        if (isAdded)
            fileChoosingManager.onActivityResult(data , requestCode , resultCode)
    }

    /**
     * The app bar is updated only when a context, mainCallbacks and the lectures menu item are all
     * present; otherwise the call does nothing.
     */
    override fun reInit() {
        if (context != null) {
            if (mainCallbacks != null) {
                if (baseViewModel.sparseMenuItems.get(MenuItem.LECTURES_TE) != null) {
                    mainCallbacks?.appBarManger?.setTitleText(baseViewModel.sparseMenuItems.get(MenuItem.LECTURES_TE)?.name)
                    mainCallbacks?.appBarManger?.setSubTitleText("اضافة صفحة PDF")
                    mainCallbacks?.appBarManger?.showSubTitle()
                }
            }
        }
    }
}
