/*
 * Lets a staff user create, edit or duplicate a homework, holding the form fields, an attachment
 * list and the upload and download state of each attached file. Once AddHwViewModel publishes its
 * class-course list, every homework emission refills the form and the list. Submit copies the form
 * back into the homework and hands it, with the adapter's files, to viewModel.add, whose LiveData
 * drives the progress views and messages. Files chosen through FileChoosingManager become unsaved
 * rows with an UploadableItem and a negative id, while server files carry a DownloadableItem that
 * DownloadObserver keeps current. Per-file upload progress arrives as HwFileUploadEvent over
 * EventBus, which is registered in onViewCreated and unregistered in onDestroyView.
 */
package iq.ixnolio.smartschools.staff.hw

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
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
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.white.progressview.HorizontalProgressView
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.SchoolsApp
import iq.ixnolio.smartschools.customs.utils.DateUtils
import iq.ixnolio.smartschools.customs.utils.DensityUtils
import iq.ixnolio.smartschools.customs.utils.LinearLayoutManager
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.customs.views.EditText
import iq.ixnolio.smartschools.extra.UploadDownloadState
import iq.ixnolio.smartschools.model.DownloadableItem
import iq.ixnolio.smartschools.model.HomeworkFile
import iq.ixnolio.smartschools.model.UploadableItem
import iq.ixnolio.smartschools.response.DownloadResponse
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.staff.hw.vm.AddHwViewModel
import iq.ixnolio.smartschools.staff.model.TeClassCourse
import iq.ixnolio.smartschools.staff.model.TeHomework
import iq.ixnolio.smartschools.staff.model.TeachingClass
import iq.ixnolio.smartschools.staff.quizzes.ChoseClassesDialog
import iq.ixnolio.smartschools.staff.utils.StaffCallbacks
import iq.ixnolio.smartschools.student.extra.HwFileUploadEvent
import iq.ixnolio.smartschools.student.extra.ItemAddedEvent
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import iq.ixnolio.smartschools.utils.FileChoosingManager
import iq.ixnolio.smartschools.utils.FileUtils
import iq.ixnolio.smartschools.utils.Settings
import iq.ixnolio.smartschools.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar
import java.util.UUID

@AndroidEntryPoint
class AddHomeworkFragment : Hilt_AddHomeworkFragment(), ReInitable {


    private var callbacks: StaffCallbacks? = null
    /**
     * Set in onAttach from the host activity and used only to change the app bar title and
     * subtitle.
     */
    private var mainCallbacks: MainCallbacks? = null
    /**
     * Built in onCreate, before any view exists, so that picker results reach its listener; it is
     * released in onDestroy.
     */
    private lateinit var fileChoosingManager: FileChoosingManager
    /**
     * Obtained once per fragment instance in onViewCreated and kept when the view is recreated, so
     * viewModel.init is not repeated.
     */
    internal lateinit var viewModel: AddHwViewModel
    private lateinit var baseViewModel: BaseViewModel
    private lateinit var hwTitle: EditText
    private lateinit var courseName: AppCompatTextView
    /**
     * Internal rather than private, so other classes in the module can set the shown class names.
     */
    internal lateinit var classesName: AppCompatTextView
    /**
     * Internal like classesName, so code outside this class can write the chosen date text.
     */
    internal lateinit var expireDateTextView: AppCompatTextView
    private lateinit var contentEditText: EditText
    private lateinit var list: RecyclerView
    private lateinit var submit: Button
    private lateinit var progressBar: ProgressBar
    private lateinit var adapter: Adapter
    private lateinit var classesNameContainer: View
    private lateinit var expireDateContainer: View
    private lateinit var autoLockLabel: View
    private lateinit var autoLock: AppCompatCheckBox
    private lateinit var activeSwitch: SwitchCompat
    /**
     * Read by the date picker to choose the dark theme.
     */
    internal lateinit var settings: Settings

    /**
     * Each picker callback turns its result into a HomeworkFile and appends it, but only while the
     * fragment is added and has a view, because the adapter is created in onCreateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fileChoosingManager =
            FileChoosingManager(null, this, object : FileChoosingManager.FileChoseListener {
                override fun onImagePicked(chosenImage: ChosenImage, tag: Any?) {
                    // The second argument is the file type code stored on the row; it later picks
                    // the row icon through FileUtils.getIcon.
                    val file = toTeHomeworkFile(chosenImage, 1)
                    if (isAdded && view != null) {
                        adapter.add(file)
                    }
                }

                override fun onCameraVideoPicked(chosenVideo: ChosenVideo, tag: Any?) {
                    val file = toTeHomeworkFile(chosenVideo, 7)
                    if (isAdded && view != null) {
                        adapter.add(file)
                    }
                }

                override fun onCameraPicked(chosenImage: ChosenImage, tag: Any?) {
                    val file = toTeHomeworkFile(chosenImage, 1)
                    if (isAdded && view != null) {
                        adapter.add(file)
                    }
                }

                override fun onFilePicked(chosenFile: ChosenFile, tag: Any?) {
                    // For generic files the type code comes from the extension through
                    // FileUtils.getFileType instead of a fixed value.
                    val file = toTeHomeworkFile(chosenFile, FileUtils.getFileType(chosenFile.extension))
                    if (isAdded && view != null) {
                        adapter.add(file)
                    }
                }

                override fun onAudioRecorded(chosenAudio: ChosenAudio, tag: Any?) {
                    val file = toTeHomeworkFile(chosenAudio, 6)
                    if (isAdded && view != null) {
                        adapter.add(file)
                    }
                }

                override fun onAudioPicked(chosenAudio: ChosenAudio, tag: Any?) {
                    val file = toTeHomeworkFile(chosenAudio, 6)
                    if (isAdded && view != null) {
                        adapter.add(file)
                    }
                }

                // The date is stored in seconds, and the homework id falls back to 0 when no
                // homework has been loaded yet.
                private fun toTeHomeworkFile(
                    chosenFile: ChosenFile,
                    fileType: Int
                ) = HomeworkFile(
                    chosenFile.displayName,
                    null, null,
                    System.currentTimeMillis() / 1000,
                    chosenFile.size,
                    chosenFile.extension,
                    viewModel.homework.value?.id ?: 0L,
                ).apply {
                    // Keeps the local path and MIME type, so the row can be opened from the device
                    // before it is uploaded; school!! requires the activity's BaseViewModel to
                    // have a school set.
                    uploadableItem = UploadableItem(
                        UUID.randomUUID(),
                        "TeHw",
                        chosenFile.originalPath,
                        chosenFile.mimeType,
                        1, baseViewModel.school!!.scId
                    )
                    scId = baseViewModel.school!!.scId
                    // A negative id marks the row as unsaved. For example, a file picked at 5000
                    // ms gets id -5000, and the delete icon then removes it without asking.
                    id = -System.currentTimeMillis()
                    // A random name that a failed save is matched against, through the "fileName"
                    // entry in the response's extra map, to report which attachment failed.
                    uploadFileName = UUID.randomUUID().toString()
                    this.fileType = fileType
                }

            })
    }

    /**
     * Binds the views and builds the adapter. When context is null it returns before the adapter
     * is set up.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.te_fragment_add_hw, container, false)

        hwTitle = view.findViewById(R.id.title)
        courseName = view.findViewById(R.id.courseName)
        classesNameContainer = view.findViewById(R.id.classContainer)
        classesName = view.findViewById(R.id.classesName)
        expireDateTextView = view.findViewById(R.id.expireDate)
        expireDateContainer = view.findViewById(R.id.expireDateContainer)
        autoLock = view.findViewById(R.id.autoLock)
        autoLockLabel = view.findViewById(R.id.autoLockLabel)
        activeSwitch = view.findViewById(R.id.active)
        contentEditText = view.findViewById(R.id.content)
        list = view.findViewById(R.id.list)
        submit = view.findViewById(R.id.submit)
        progressBar = view.findViewById(R.id.progressBar)

        val context = context ?: return view
        adapter = Adapter(context)

        list.layoutManager = LinearLayoutManager(context)
        // Adds an 8 dp gap between attachment rows.
        list.addItemDecoration(
            DividerDecoration(0, DensityUtils.dp2Px(8))
        )
        list.adapter = adapter
        list.isNestedScrollingEnabled = false

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view models are fetched only on the first view creation. The base view model is
        // scoped to the activity, so it is shared with the activity's other fragments.
        if (!this::viewModel.isInitialized || !this::baseViewModel.isInitialized) {
            viewModel = ViewModelProvider(this).get(AddHwViewModel::class.java)
            val activity = activity ?: return
            baseViewModel = ViewModelProvider(activity).get(BaseViewModel::class.java)
            // The arguments come from the companion factories. A missing "id" reads as 0, a
            // missing "duplicate" as false, and a missing "HomeworkCC" as null.
            val id = arguments?.getLong("id") ?: 0L
            val duplicate = arguments?.getBoolean("duplicate") ?: false
            val teClassCourse: TeClassCourse? = arguments?.getParcelable("HomeworkCC")
            viewModel.init(teClassCourse, id, duplicate)
        }

        settings = Settings.get(requireContext())

        // The form fills only after classesCourses emits, so the class names can be resolved.
        // After that, every homework emission rebinds all fields, including the one that follows a
        // successful save.
        viewModel.classesCourses.observe(viewLifecycleOwner) {
            viewModel.homework.observe(viewLifecycleOwner) {

                courseName.text = it.courseName
                hwTitle.setText(it.title)
                contentEditText.setText(it.content)
                // expireDate is held in seconds and multiplied to milliseconds for formatting. For
                // example, 86400 becomes 86400000 ms.
                expireDateTextView.text = DateUtils.formatDateTime24(it.expireDate * 1000)
                autoLock.isChecked = it.isAutoLock
                activeSwitch.isChecked = it.isActive

                // Reconnects each server file to any download still tracked in
                // SchoolsApp.downloads, using the guid of its DownloadableItem as the key.
                it.files?.forEach { file ->
                    file.downloadableItem?.guid?.let { guid ->
                        val liveData = SchoolsApp.downloads[guid]
                        if (liveData == null) {
                            // A download that is no longer tracked can't still be running
                            if (file.downloadableItem?.state == DownloadableItem.STATE_RUNNING) {
                                file.downloadableItem!!.state = DownloadableItem.STATE_IDLE
                            }
                           return@forEach
                        }

                        // Every tracked download is re-observed, so the item picks up its latest
                        // state, whether still running, finished or failed.
                        liveData.observe(viewLifecycleOwner, DownloadObserver(file))
                    }
                }
                // Replaces the whole list with the homework's files, dropping rows that are not in
                // it.
                adapter.submitList(it.files)
                // Shows only the selected classes that also belong to the homework, joined with
                // commas.
                val classes = viewModel.selectedClasses
                    .filter { tc -> it.classes.contains(tc) }
                    .joinToString(",")
                classesName.text = classes

                // A positive id means an existing homework, so the subtitle is switched to the
                // edit label.
                if (it.id > 0L) {
                    mainCallbacks?.appBarManger?.setSubTitleText("تعديل الواجب البيتي")
                    mainCallbacks?.appBarManger?.showSubTitle()
                }
            }
        }



        // Opens a date picker preset to viewModel.expireDate. The picker uses zero-based months
        // like Calendar, so the month is passed unchanged.
        expireDateContainer.setOnClickListener {
            val onDateSetListener = ExpireDatePickerDialog(this)

            val calendar = viewModel.expireDate
            val year: Int = calendar.get(Calendar.YEAR)
            val month: Int = calendar.get(Calendar.MONTH)
            val day: Int = calendar.get(Calendar.DAY_OF_MONTH)

            val dialog = DatePickerDialog.newInstance(onDateSetListener, year, month, day)

            if (settings.darkMode) {
                dialog.setThemeDark(true)
            }
            // Days before today cannot be picked.
            dialog.setMinDate(Calendar.getInstance())

            dialog.show(parentFragmentManager, "DatePickerDialog")
        }

        // Offers only the classes of the homework's course, with the current selection
        // preselected. homework.value!! requires a loaded homework, and a null class-course list
        // yields an empty offer.
        classesNameContainer.setOnClickListener {
            val classesDialog = ChoseClassesDialog()
            classesDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_Notification_Detail)
            classesDialog.onSubmitListener = ClassesSubmitListener(this)

            val teachingClasses = viewModel.classesCourses.value?.filter {
                it.courseId == viewModel.homework.value!!.courseId
            }?.map { TeachingClass(it.classId, it.scId, it.className) }
           ?: listOf()

            classesDialog.show(
                childFragmentManager,
                null, teachingClasses, viewModel.selectedClasses.toSet(), true
            )
        }

        submit.setOnClickListener {
            // A new TeHomework is used when no homework is loaded, which is the plain create case.
            val homework = viewModel.homework.value ?: TeHomework()
            // Both the title and the shown expire date must be non-blank after trimming. Otherwise
            // an info toast is shown and nothing is sent.
            if (hwTitle.text?.trim().isNullOrBlank() || expireDateTextView.text?.trim()
                    .isNullOrBlank()
            ) {
                Toasts.info(activity ?: return@setOnClickListener, "يرجى ملئ جميع الحقول")
                return@setOnClickListener
            }
            // Compares the full timestamp, so an expiry earlier than now is rejected even when it
            // falls on today.
            if (viewModel.expireDate.timeInMillis < System.currentTimeMillis()) {
                Toasts.info(
                    activity ?: return@setOnClickListener,
                    "لا يمكن اضافة او تعديل واجب بيتي وقت انتهائه بعد التاريخ الحالي"
                )
                return@setOnClickListener
            }
            homework.title = hwTitle.text.toString().trim()
            // Converted back to seconds to match the stored format. tpy!! requires the base view
            // model to hold a tpy.
            homework.expireDate = viewModel.expireDate.timeInMillis / 1000
            homework.tpyId = baseViewModel.tpy!!.id
            homework.content = contentEditText.text?.toString()?.trim() ?: ""
            homework.isAutoLock = autoLock.isChecked
            homework.isActive = activeSwitch.isChecked
            // All rows are sent, both saved server files and unsaved picks.
            homework.files = adapter.allData

            // The item animator is removed while saving, so the frequent row refreshes for
            // progress are not animated. It is restored at the end of SUCCESS and ERROR.
            list.itemAnimator = null

            // Each tap starts a new request and observes its own LiveData until the view is
            // destroyed.
            viewModel.add(homework, adapter.allData)
                .observe(viewLifecycleOwner) { response ->
                    when (response.state) {
                        RequestState.SUCCESS -> {
                            progressBar.visibility = View.GONE
                            submit.isEnabled = true
                            adapter.showProgress = false
                            adapter.notifyDataSetChanged()
                            // A status code of 1 counts as saved. Any other code shows the server
                            // message, or a default text when there is none.
                            if (response.data?.status?.statusCode == 1) {
                                Toasts.success(
                                    activity ?: return@observe,
                                    "تم الحفظ"
                                )
                                // Writing the saved item back refills the form and the list
                                // through the homework observer. The ItemAddedEvent tells
                                // HomeworksFragment that an item was added.
                                viewModel.homework.value = response.data!!.item
                                EventBus.getDefault()
                                    .post(ItemAddedEvent(HomeworksFragment::class.java, response.data!!.item))
                            } else {
                                val activity1 = activity ?: return@observe
                                Toasts.errorShort(
                                    activity1, response.data?.status?.message ?: "فشل الحفظ, تحقق من الاتصال بشبكة الانترنت")

                                // When the server names a failing attachment, the row whose
                                // uploadFileName matches is named in the error. The cause
                                // "ext_not_allowed" gets a message about the file type, and any
                                // other cause gets a generic one.
                                val extra = response.data?.status?.extra
                                if (extra != null) {
                                    val fileName = extra["fileName"]
                                    val cause = extra["cause"]

                                    if (fileName != null && cause != null) {
                                        val file = adapter.allData.find { it.uploadFileName == fileName }
                                        if (file != null) {
                                            val activity2 = activity ?: return@observe
                                            when(cause) {
                                                "ext_not_allowed" -> Toasts.error(activity2, "فشل رفع الملف ${file.fileTitle}, نوع الملف غير مدعوم")
                                                else -> Toasts.error(activity2, "فشل رفع الملف ${file.fileTitle} ")
                                            }
                                        }
                                    }
                                }
                            }

                            list.itemAnimator =  DefaultItemAnimator()
                        }

                        // All rows with an UploadableItem are marked running at 0. The rebind from
                        // notifyDataSetChanged runs on a later layout pass, so the rows already
                        // see these values. Server files have no UploadableItem and are skipped by
                        // the safe calls.
                        RequestState.LOADING -> {
                            adapter.showProgress = true
                            adapter.notifyDataSetChanged()

                            adapter.allData.forEach {
                                it.uploadableItem?.state = UploadableItem.STATE_RUNNING
                                it.uploadableItem?.progress = 0f
                            }

                            progressBar.visibility = View.VISIBLE
                            submit.isEnabled = false
                        }

                        // On a transport error every pending upload is marked failed, with its
                        // progress reset, and the submit button is enabled again.
                        RequestState.ERROR -> {
                            Toasts.error(
                                activity ?: return@observe,
                                response.message ?: "فشل الحفظ, تحقق من الاتصال بشبكة الانترنت"
                            )
                            progressBar.visibility = View.GONE
                            submit.isEnabled = true
                            adapter.showProgress = false
                            adapter.allData.forEach {
                                it.uploadableItem?.progress = 0f
                                it.uploadableItem?.state = UploadableItem.STATE_FAILED
                            }
                            adapter.notifyDataSetChanged()
                            list.itemAnimator =  DefaultItemAnimator()
                        }

                        else -> {}
                    }
                }
        }

        adapter.setOnItemClickListener {
            // Clicks outside the data rows are ignored.
            if (it in 0 until adapter.count) {
                val item = adapter.getItem(it)
                tryOpenFile(item)
            }
        }

        // The footer row is the "add file" entry that opens the attach dialog.
        adapter.addFooter(AddFileAdapterFooterView())

        // Registered with the view and paired with unregister in onDestroyView, so events never
        // reach a destroyed view.
        EventBus.getDefault().register(this)
    }

    /**
     * Chooses how to open a row. A local pick opens from its path with its MIME type. A finished
     * download opens its downloaded path. A download that is not running is started again, and a
     * file with no download record is downloaded. A running download is left alone.
     */
    private fun tryOpenFile(homeworkFile: HomeworkFile) {
        val context = context ?: return
        // When FileUtils.checkPermission returns true, permission is requested and the open is
        // retried from the callback.
        if (FileUtils.checkPermission(context)) {
            FileUtils.requestPermission(activity ?: return) {
                tryOpenFile(homeworkFile)
            }
            return
        }
        if (homeworkFile.uploadableItem != null) {
            FileUtils.openFile(
                activity ?: return,
                homeworkFile.uploadableItem!!.filePath, homeworkFile.uploadableItem!!.mimeType,
                object : FileUtils.OpenFileListener {

                    override fun retry() {
                        tryOpenFile(homeworkFile)
                    }

                    override fun notFound() {
                    }
                })
        } else if (homeworkFile.downloadableItem != null) {
            if (homeworkFile.downloadableItem!!.state == DownloadableItem.STATE_FINISHED) {
                FileUtils.openFile(
                    activity ?: return,
                    homeworkFile.downloadableItem!!.filePath, null,
                    FileOpenListener(homeworkFile, this)
                )
            } else if (homeworkFile.downloadableItem!!.state != DownloadableItem.STATE_RUNNING) {
                downloadFile(homeworkFile)
            }
        } else {
            downloadFile(homeworkFile)
        }
    }

    /**
     * Replaces any earlier download record with a fresh one that has a new guid and calls save()
     * on the file before starting. The row then follows the download's LiveData through
     * DownloadObserver.
     */
    internal fun downloadFile(homeworkFile: HomeworkFile) {
        homeworkFile.downloadableItem = DownloadableItem(
            UUID.randomUUID(),
            "TeHw",
            0,
            null,
            1,
            homeworkFile.fileUrl, viewModel.session.school.scId
        )
        homeworkFile.save()

        viewModel.classesCourses
        viewModel.downloadFile(homeworkFile).observe(viewLifecycleOwner, DownloadObserver(homeworkFile))
    }

    /**
     * The host must implement both interfaces. They are checked in order, and the first one
     * missing is named in the exception.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is StaffCallbacks) {
            throw RuntimeException(context.javaClass.name + " must implement " + StaffCallbacks::class.java.name)
        }
        callbacks = context
        if (context !is MainCallbacks) {
            throw RuntimeException(context.javaClass.name + " must implement " + MainCallbacks::class.java.name)
        }
        mainCallbacks = context
    }

    /**
     * MAIN_ORDERED delivers on the main thread and always queues the event, even when it is posted
     * from the main thread.
     */
    @Subscribe (threadMode = ThreadMode.MAIN_ORDERED)
    fun onUploadProgress(event: HwFileUploadEvent) {
        // Finds the row by getItemPosition. A file that is not in the list gives a position
        // outside the range and is ignored.
        val i = adapter.getItemPosition(event.file)
        if (i !in 0 until adapter.count) return
        val item = adapter.getItem(i)
        item.uploadableItem.state = UploadableItem.STATE_RUNNING
        item.uploadableItem.progress = event.progress
        // Only the affected row is refreshed, and the bar shows when showProgress is set.
        adapter.notifyItemChanged(i)
        Log.i("onUploadProgress: ", "position $i porgress:${event.progress}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        fileChoosingManager.onFragmentDestroyed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded only while the fragment is attached.
        if (isAdded) {
            fileChoosingManager.onActivityResult(data, requestCode, resultCode)
        }
    }

    /**
     * Does nothing when detached or without callbacks. The title comes from menu entry 31 of the
     * base view model, and both texts are set only when that entry exists.
     */
    override fun reInit() {
        if (context == null || mainCallbacks == null) return
        val teacherMenuTpy = baseViewModel.sparseMenuItems[31]
        if (baseViewModel.sparseMenuItems[31] != null) {
            mainCallbacks?.appBarManger?.setTitleText(teacherMenuTpy?.name)
            mainCallbacks?.appBarManger?.setSubTitleText("اضافة واجب بيتي")
            mainCallbacks?.appBarManger?.showSubTitle()
        }
    }

    /**
     * The adapter's showProgress flag is shared by all rows and switches the upload bars on for
     * the duration of a save.
     */
    inner class Adapter(context: Context) : RecyclerArrayAdapter<HomeworkFile>(context) {
        var showProgress: Boolean = false
        private val layoutInflater: LayoutInflater

        init {
            layoutInflater = LayoutInflater.from(context)
        }

        inner class ViewHolder(itemView: View) :
            BaseViewHolder<HomeworkFile>(itemView) {
            private val imageView: ImageView = itemView.findViewById(R.id.image)
            private val title: AppCompatTextView = itemView.findViewById(R.id.title)
            private val date: AppCompatTextView = itemView.findViewById(R.id.time)
            private val deleteIcon: View = itemView.findViewById(R.id.delete)
            private val size: AppCompatTextView = itemView.findViewById(R.id.size)
            private val progressBar: HorizontalProgressView =
                itemView.findViewById(R.id.progressBar)
            private val downloadProgressBar: BGradualProgress =
                itemView.findViewById(R.id.downloadProgressBar)

            override fun setData(data: HomeworkFile) {
                super.setData(data)
                imageView.setImageResource(FileUtils.getIcon(data.fileType))
                title.text = data.fileTitle
                date.text = DateUtils.formatTimeOrDate(data.date)
                size.text = FileUtils.humanReadableByteCountBin(data.size)
                // The upload bar wins only while saving and the row's upload is running. Otherwise
                // the download bar shows during a running download, with progress truncated to an
                // int, so 42.7 shows as 42.
                if (!showProgress || data.uploadableItem?.state != UploadableItem.STATE_RUNNING) {
                    progressBar.visibility = View.GONE
                    if (data.downloadableItem?.state == DownloadableItem.STATE_RUNNING) {
                        downloadProgressBar.visibility = View.VISIBLE
                        downloadProgressBar.setProgress(data.downloadableItem!!.progress.toInt())
                        downloadProgressBar.setText(data.downloadableItem!!.progress.toInt().toString())
                    } else {
                        downloadProgressBar.visibility = View.GONE
                    }
                } else {
                    progressBar.visibility = View.VISIBLE
                    progressBar.setProgress(data.uploadableItem!!.progress.toInt())
                }
                val fragment = this@AddHomeworkFragment
                val adapter = this@Adapter

                deleteIcon.setOnClickListener {
                    // Saved files (id above 0) need confirmation through
                    // ConfirmDeleteFileListener. Unsaved picks (negative id) and rows with id 0
                    // are removed at once.
                    if (data.id > 0) {
                        iq.ixnolio.smartschools.utils.Dialogs.confirm(
                            fragment.activity, "تأكيد",
                            "هل تريد حذف الملف ؟ لن تستطيع التراجع عن العملية بعد الحفظ",
                            ConfirmDeleteFileListener(adapter, this, fragment, data)
                        ).show()
                    } else {
                        // adapterPosition is -1 when the holder is no longer bound, so the check
                        // avoids removing a wrong or missing row.
                        if (adapterPosition in 0 until adapter.count) {
                            adapter.remove(adapterPosition)
                        }
                    }
                }
            }
        }

        /**
         * The capitalised name is the library's own factory method for item views.
         */
        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<HomeworkFile> {
            val view = layoutInflater.inflate(R.layout.te_lits_hw_file, parent, false)
            return ViewHolder(view)
        }

    }

    inner class AddFileAdapterFooterView : RecyclerAdapter.ItemView {
        /**
         * The parameter is the footer view despite its name. Tapping it opens the attach dialog.
         */
        override fun onBindView(headerView: View?) {
            headerView?.setOnClickListener { fileChoosingManager.openAttachDialog() }
        }

        override fun onCreateView(parent: ViewGroup): View {
            // Uses the fragment's layoutInflater, which this inner class can reach.
            return layoutInflater
                .inflate(R.layout.te_lits_addhw_addfile, parent, false)
        }
    }

    // Download states: 1 idle, 2 running, 3 finished, 4 failed
    inner class DownloadObserver(val homeworkFile: HomeworkFile) : Observer<DownloadResponse> {

        /**
         * Maps each download status onto the file's DownloadableItem state, then refreshes its
         * row. CANCELED is stored as failed, like FAILED, but without the error toast.
         */
        override fun onChanged(it: DownloadResponse) {
            val i = adapter.getItemPosition(homeworkFile)
            when (it.status) {
                UploadDownloadState.IDLE -> {
                    homeworkFile.downloadableItem!!.state = DownloadableItem.STATE_IDLE
                }

                UploadDownloadState.STARTED -> {
                    homeworkFile.downloadableItem!!.state = DownloadableItem.STATE_RUNNING
                }

                UploadDownloadState.LOADING -> {
                    Log.i("progress2", "" + it.progress)
                    homeworkFile.downloadableItem!!.state = DownloadableItem.STATE_RUNNING
                    homeworkFile.downloadableItem!!.progress = it.progress
                }

                UploadDownloadState.FINISHED -> {
                    homeworkFile.downloadableItem!!.state = DownloadableItem.STATE_FINISHED
                }

                UploadDownloadState.FAILED -> {
                    Toasts.errorShort(activity as Activity, "فشل تحميل الملف")
                    homeworkFile.downloadableItem!!.state = DownloadableItem.STATE_FAILED
                }

                UploadDownloadState.CANCELED -> {
                    homeworkFile.downloadableItem!!.state = DownloadableItem.STATE_FAILED
                }

                else -> {}
            }
            // A non-null payload lets the default animator rebind the same holder in place instead
            // of cross-fading it.
            adapter.notifyItemChanged(i, Unit)
        }
    }

    /**
     * The factories build the three modes: a new homework for a class-course, editing by id, and a
     * duplicate that sets the id, the class-course and the "duplicate" flag.
     */
    companion object {
        fun newInstance(teClassCourse: TeClassCourse): AddHomeworkFragment {
            return AddHomeworkFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable("HomeworkCC", teClassCourse)
                arguments = bundle
            }
        }

        fun newInstance(id: Long): AddHomeworkFragment {
            return AddHomeworkFragment().apply {
                val bundle = Bundle()
                bundle.putLong("id", id)
                arguments = bundle
            }
        }

        fun duplicate(id: Long, teClassCourse: TeClassCourse): AddHomeworkFragment {
            return AddHomeworkFragment().apply {
                val bundle = Bundle()
                bundle.putLong("id", id)
                bundle.putParcelable("HomeworkCC", teClassCourse)
                bundle.putBoolean("duplicate", true)
                arguments = bundle
            }
        }
    }
}
