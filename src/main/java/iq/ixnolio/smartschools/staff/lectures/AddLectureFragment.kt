/*
 * Shows a dialog form for creating or editing a lecture for one class-course. The form covers a
 * title, a course that cannot be changed, the target classes, an optional end date and time, and
 * an optional cover image. The fragment arguments carry the class-course and, when editing, a
 * lecture id. onViewCreated passes both to a fragment-scoped AddLectureViewModel and then fills
 * the form from the view model's class-course list and lecture LiveData. The image picker, the
 * classes dialog and the date and time pickers write their results into view model fields, and
 * submit reads those fields. On a successful save, submit posts an ItemAddedEvent and dismisses
 * the dialog, while upload progress arrives over EventBus between the registration in
 * onViewCreated and the unregistration in onDestroyView.
 */
package iq.ixnolio.smartschools.staff.lectures

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.bryant.progresslibrary.BGradualProgress
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kbeanie.multipicker.api.entity.ChosenFile
import com.kbeanie.multipicker.api.entity.ChosenImage
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

import dagger.hilt.android.AndroidEntryPoint

import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.DateUtils
import iq.ixnolio.smartschools.customs.utils.GlideFrgUtils
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.customs.views.Button
import iq.ixnolio.smartschools.customs.views.EditText
import iq.ixnolio.smartschools.customs.views.OpenImageView
import iq.ixnolio.smartschools.model.MenuItem
import iq.ixnolio.smartschools.model.UploadableItem
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.staff.lectures.vm.AddLectureViewModel
import iq.ixnolio.smartschools.staff.model.Lecture
import iq.ixnolio.smartschools.staff.model.LectureFile
import iq.ixnolio.smartschools.staff.model.TeClassCourse
import iq.ixnolio.smartschools.staff.model.TeachingClass
import iq.ixnolio.smartschools.staff.quizzes.ChoseClassesDialog
import iq.ixnolio.smartschools.staff.utils.StaffCallbacks
import iq.ixnolio.smartschools.student.extra.ItemAddedEvent
import iq.ixnolio.smartschools.student.extra.LectureFileUploadEvent
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import iq.ixnolio.smartschools.utils.FileChoosingManager
import iq.ixnolio.smartschools.utils.FileUtils
import iq.ixnolio.smartschools.utils.Settings
import iq.ixnolio.smartschools.viewmodel.BaseViewModel

import java.util.Calendar
import java.util.UUID

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The host activity must implement both StaffCallbacks and MainCallbacks, because onAttach throws
 * for any other host.
 */
@AndroidEntryPoint
class AddLectureFragment : Hilt_AddLectureFragment(), ReInitable {

    /**
     * Fragment-scoped, so it outlives view recreation, and the isInitialized check in
     * onViewCreated keeps init from running again on the same instance.
     */
    internal lateinit var viewModel: AddLectureViewModel
    private lateinit var fileChoosingManager: FileChoosingManager
    /**
     * Activity-scoped view model shared with the host, read here for the school, the tpy and the
     * menu items.
     */
    private lateinit var baseViewModel: BaseViewModel
    internal lateinit var settings: Settings

    companion object {

        /**
         * Leaves out the "id" key, so arguments?.getLong("id") yields 0L and init receives 0.
         */
        fun newInstance(teClassCourse: TeClassCourse): AddLectureFragment {
            return AddLectureFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("CC", teClassCourse)
                }
            }
        }

        /**
         * Passes the given id to viewModel.init together with the class-course. The edit subtitle
         * appears only once the loaded lecture has an id above 0.
         */
        fun newInstance(id: Long, teClassCourse: TeClassCourse): AddLectureFragment {
            return AddLectureFragment().apply {
                arguments = Bundle().apply {
                    putLong("id", id)
                    putParcelable("CC", teClassCourse)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate so it lives as long as the fragment, not the view. Results reach it
        // through onActivityResult, and onDestroy releases it.
        fileChoosingManager = FileChoosingManager(this, object : FileChoosingManager.FileChoseListener {

            // Wraps any picked file as a LectureFile and shows it in the cover preview as a side
            // effect. It reads viewModel and baseViewModel, so it needs onViewCreated to have run,
            // and the !! on school throws when no school is set. The owner id is the current
            // lecture's id, or 0 for a new lecture, and the timestamp is in seconds.
            private fun toLectureFile(chosenFile: ChosenFile, fileType: Int): LectureFile {
                val lectureFile = LectureFile(
                    chosenFile.displayName,
                    "LECTURE_LECTURE_TE",
                    null,
                    chosenFile.extension,
                    System.currentTimeMillis() / 1000,
                    chosenFile.size,
                    null,
                    viewModel.lecture.value?.id ?: 0L,
                    0L,
                    1
                )
                // The tpy comes from viewModel.session here, while submit takes it from
                // baseViewModel.tpy.
                lectureFile.tpyId = viewModel.session.tpy.id
                // The upload record starts in the idle state and carries its own random UUID, the
                // original local path, the MIME type and the school id.
                lectureFile.uploadableItem = UploadableItem(
                    UUID.randomUUID(),
                    "TeHw",
                    chosenFile.originalPath,
                    chosenFile.mimeType,
                    UploadableItem.STATE_IDLE,
                    baseViewModel.school!!.scId
                )
                lectureFile.scId = baseViewModel.school!!.scId
                // Gives the file a negative id, for example -1,700,000,000,000 for a pick at
                // 1,700,000,000,000 ms, so it never passes the id > 0 test used for stored
                // lectures.
                lectureFile.id = -System.currentTimeMillis()
                // This random UUID is separate from the one inside uploadableItem.
                lectureFile.uploadFileName = UUID.randomUUID().toString()
                lectureFile.fileType = fileType
                // The preview loads straight from the local path, and the delete button appears so
                // the pick can be undone.
                Glide.with(this@AddLectureFragment)
                    .load(chosenFile.originalPath)
                    .into(coverImageView)
                deleteImage.visibility = View.VISIBLE
                imageHint.visibility = View.GONE
                return lectureFile
            }

            // Each callback overwrites viewModel.coverImage, so only the most recent pick is kept.
            override fun onImagePicked(chosenImage: ChosenImage, tag: Any?) {
                viewModel.coverImage = toLectureFile(chosenImage, FileUtils.FILE_TYPE_IMAGE)
            }

            // Camera results are typed as images, the same as gallery images.
            override fun onCameraPicked(chosenImage: ChosenImage, tag: Any?) {
                viewModel.coverImage = toLectureFile(chosenImage, FileUtils.FILE_TYPE_IMAGE)
            }

            // Generic files get their type from the extension, unlike the image callbacks.
            override fun onFilePicked(chosenFile: ChosenFile, tag: Any?) {
                val fileType = FileUtils.getFileType(chosenFile.extension)
                viewModel.coverImage = toLectureFile(chosenFile, fileType)
            }
        })
    }

    private var callbacks: StaffCallbacks? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only inflates the layout; all binding and wiring happens in onViewCreated.
        return inflater.inflate(R.layout.te_fragment_add_lecture, container, false)
    }

    private lateinit var titleEdit: EditText
    private lateinit var courseSpinner: AppCompatSpinner
    private lateinit var setEndDateCheckBox: CheckBox
    private lateinit var progressBar: ProgressBar
    private lateinit var courseNameContainer: View
    private var mainCallbacks: MainCallbacks? = null
    private lateinit var classContainer: View
    internal lateinit var classesNames: AppCompatTextView
    private lateinit var coverImageView: OpenImageView
    private lateinit var dateContainer: View
    private lateinit var setEndDateLabel: View
    internal lateinit var endDateTextView: AppCompatTextView
    private lateinit var deleteImage: View
    private lateinit var imageHint: AppCompatTextView
    private lateinit var submit: Button
    private lateinit var uploadProgressBar: BGradualProgress

    /**
     * Binds the views, creates the view models on first use and installs every listener and
     * observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleEdit = view.findViewById(R.id.title)
        courseSpinner = view.findViewById(R.id.courseSpinner)
        courseNameContainer = view.findViewById(R.id.courseContainer)
        classContainer = view.findViewById(R.id.classContainer)
        classesNames = view.findViewById(R.id.classesName)
        coverImageView = view.findViewById(R.id.imageView)
        setEndDateLabel = view.findViewById(R.id.setEndDateLabel)
        setEndDateCheckBox = view.findViewById(R.id.setEndDate)
        endDateTextView = view.findViewById(R.id.dateTextView)
        dateContainer = view.findViewById(R.id.dateContainer)
        imageHint = view.findViewById(R.id.imageHint)
        deleteImage = view.findViewById(R.id.deleteImage)
        uploadProgressBar = view.findViewById(R.id.uploadProgressBar)
        submit = view.findViewById(R.id.submit)
        progressBar = view.findViewById(R.id.progressBar)
        // On the first view creation, the view models are obtained and init runs once. If the "CC"
        // argument or the activity is missing, the method returns before any listener, observer or
        // EventBus registration is set up.
        if (!::viewModel.isInitialized || !::baseViewModel.isInitialized) {
            val id = arguments?.getLong("id") ?: 0L
            val teClassCourse = arguments?.getParcelable<TeClassCourse>("CC")
            if (teClassCourse != null) {
                viewModel = ViewModelProvider(this).get(AddLectureViewModel::class.java)
                baseViewModel = ViewModelProvider(activity ?: return).get(BaseViewModel::class.java)
                viewModel.init(teClassCourse, id)
            } else return
        }
        // The settings are read later, only for the pickers' dark theme.
        settings = Settings.get(requireContext())
        if (context == null) return
        // Shows each course by courseName in both the closed spinner and its dropdown.
        val adapter = object : ArrayAdapter<TeClassCourse>(requireContext(), R.layout.item_simple_text) {

            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val v = super.getDropDownView(position, convertView, parent) as AppCompatTextView
                v.text = getItem(position)?.courseName
                return v
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val v = super.getDropDownView(position, convertView, parent) as AppCompatTextView
                v.text = getItem(position)?.courseName
                return v
            }
        }
        courseSpinner.adapter = adapter
        // Disabled because the course is fixed to viewModel.selectedCourse and only shown here.
        courseSpinner.isEnabled = false
        // Toggling only enables or disables the date container and swaps its background.
        // Unchecking leaves viewModel.endDate unchanged.
        setEndDateCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                dateContainer.isEnabled = true
                context ?: return@setOnCheckedChangeListener
                dateContainer.background =
                    ContextCompat.getDrawable(context!!, R.drawable.te_edittext_enable)
            } else {
                dateContainer.isEnabled = false
                context ?: return@setOnCheckedChangeListener
                dateContainer.background =
                    ContextCompat.getDrawable(context!!, R.drawable.te_edittext_disable)
            }
        }
        // Every mapped entry gets classId 0, so it equals the key built the same way in the
        // selection lookup below, and adapter.getPosition can find it. toSet merges entries that
        // compare equal.
        viewModel.classesCourses.observe(viewLifecycleOwner) {
            adapter.addAll(it.map {
                TeClassCourse(it.scId, 0, it.courseId).apply {
                    courseName = it.courseName
                }
            }.toSet())
            adapter.notifyDataSetChanged()
            // The lecture is observed only after the course list is in the adapter, so
            // setSelection can resolve a position.
            viewModel.lecture.observe(viewLifecycleOwner) {
                titleEdit.setText(it.title)
                courseSpinner.setSelection(
                    adapter.getPosition(
                        TeClassCourse(
                            viewModel.selectedCourse.scId,
                            0,
                            viewModel.selectedCourse.courseId
                        )
                    )
                )
                // An endDate of 0 or less means no end date: the text stays untouched and the
                // checkbox is unchecked.
                if (viewModel.endDate > 0)
                    endDateTextView.text = DateUtils.formatDateTime24(viewModel.endDate)
                setEndDateCheckBox.isChecked = viewModel.endDate > 0
                // Lists only the selected classes that also appear in the loaded lecture's
                // classes.
                classesNames.text = viewModel.selectedClasses.filter { tc -> it.classes.contains(tc) }
                    .joinToString(",")
                // With a stored image, the thumbnail is shown and enableOpen receives the full
                // image url. Without one, the delete button is hidden and the hint is shown.
                it.image?.let { image ->
                    GlideFrgUtils.loadImage(this, image.thumb, coverImageView)
                    imageHint.visibility = View.GONE
                    coverImageView.enableOpen(activity ?: return@observe, image.url)
                } ?: let {
                    deleteImage.visibility = View.GONE
                    imageHint.visibility = View.VISIBLE
                }
                // An id above 0 marks an existing lecture and switches the subtitle to edit mode.
                if (it.id > 0) {
                    mainCallbacks?.appBarManger?.setSubTitleText("تعديل الدرس")
                    mainCallbacks?.appBarManger?.showSubTitle()
                }
            }
        }
        classContainer.setOnClickListener {
            val classesDialog = ChoseClassesDialog()
            classesDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_Notification_Detail)
            classesDialog.onSubmitListener = object : ChoseClassesDialog.OnSubmitListener {

                // The label depends on the count: none shows a red notice, one shows its title,
                // and several are joined with commas through TeachingClass's string form. Even an
                // empty set is stored, which submit then rejects.
                override fun onSubmit(classes: Set<TeachingClass>) {
                    if (classes.isEmpty()) {
                        classesNames.text = "لم يحدد اي صف"
                        classesNames.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.md_red300
                            )
                        )
                    } else if (classes.size == 1) {
                        classesNames.text = classes.first().title
                        classesNames.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.black_white_54
                            )
                        )
                    } else {
                        classesNames.text = classes.joinToString(",")
                        classesNames.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.black_white_54
                            )
                        )
                    }
                    viewModel.selectedClasses = classes.toMutableList()
                }
            }
            // Offers only the classes whose courseId matches the selected course, with the current
            // selection pre-checked. A missing list gives an empty dialog.
            classesDialog.show(
                childFragmentManager, null,
                viewModel.classesCourses.value?.filter { it.courseId == viewModel.selectedCourse.courseId }
                    ?.map {
                        TeachingClass(it.classId, it.scId, it.className)
                    } ?: emptyList(),
                viewModel.selectedClasses.toSet(),
                true
            )
        }
        // Restricts the picker to image MIME types.
        coverImageView.setOnClickListener {
            fileChoosingManager.openAttachDialog(FileChoosingManager.MIME_IMAGES)
        }
        // Toggling here also fires the checkbox listener above.
        setEndDateLabel.setOnClickListener {
            setEndDateCheckBox.toggle()
        }
        // Starts the pickers at the stored end date, or at the current time when none is set.
        dateContainer.setOnClickListener {
            val calendar = Calendar.getInstance().apply {
                if (viewModel.endDate > 0) timeInMillis = viewModel.endDate
            }
            val datePickerDialog = DatePickerDialog.newInstance(object : DatePickerDialog(),
                DatePickerDialog.OnDateSetListener {
                override fun onDateSet(
                    view: DatePickerDialog,
                    year: Int,
                    monthOfYear: Int,
                    dayOfMonth: Int
                ) {
                    calendar.run {
                        set(Calendar.YEAR, year)
                        set(Calendar.MONTH, monthOfYear)
                        set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    }
                    // Runs after the midnight reset below, so the final value keeps seconds at 0
                    // and takes the chosen hour and minute. For example, choosing 09:15 gives
                    // 09:15:00 of the chosen day.
                    val timePickerDialog = TimePickerDialog.newInstance({ _, hourOfDay, minute, _ ->
                        calendar.run {
                            set(Calendar.HOUR_OF_DAY, hourOfDay)
                            set(Calendar.MINUTE, minute)
                        }
                        val timeInMillis = calendar.timeInMillis
                        // The tag holds the raw millis next to the formatted text.
                        endDateTextView.tag = timeInMillis
                        endDateTextView.text = DateUtils.formatDateTime24(timeInMillis)
                        viewModel.endDate = timeInMillis
                    }, calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], true)
                    // The hour and minute passed to the time picker above are read before this
                    // reset, so the picker opens at the old end time. Meanwhile the end date
                    // becomes midnight of the chosen day. Example: old end 14:30, new day picked:
                    // the picker shows 14:30 and endDate holds 00:00:00 of that day until a time
                    // is set.
                    calendar.run {
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                    }
                    val timeInMillis = calendar.timeInMillis
                    endDateTextView.tag = timeInMillis
                    endDateTextView.text = DateUtils.formatDateTime24(timeInMillis)
                    viewModel.endDate = timeInMillis
                    // The time picker opens only while the fragment is still added, and it uses
                    // the parent manager while the date picker uses the child manager.
                    if (this@AddLectureFragment.isAdded) {
                        if (settings.darkMode)
                            timePickerDialog.setThemeDark(true)
                        timePickerDialog.show(this@AddLectureFragment.parentFragmentManager, "timePicker")
                    }
                }

            })
            if (settings.darkMode)
                datePickerDialog.setThemeDark(true)
            // Days before today cannot be picked, but no lower bound applies to the time on today.
            datePickerDialog.setMinDate(Calendar.getInstance())
            datePickerDialog.show(childFragmentManager, "DatePickerDialog")
        }
        // Marks the image for deletion in the view model and drops any pending picked file.
        deleteImage.setOnClickListener {
            viewModel.deleteImage = true
            coverImageView.setImageDrawable(null)
            viewModel.coverImage = null
            deleteImage.visibility = View.GONE
            imageHint.visibility = View.VISIBLE
            // Restores the tap-to-pick listener so the cleared cover behaves as it did at first.
            coverImageView.setOnClickListener { fileChoosingManager.openAttachDialog(FileChoosingManager.MIME_IMAGES) }
        }
        submit.setOnClickListener {
            // Reuses the loaded lecture when editing, and otherwise starts a new Lecture.
            val lecture = viewModel.lecture.value ?: Lecture()
            // A blank trimmed title or an empty class selection shows an info toast and sends
            // nothing.
            if (titleEdit.text?.trim().isNullOrBlank() ||
                viewModel.selectedCourse == null || viewModel.selectedClasses.isEmpty()
            ) {
                Toasts.info(activity ?: return@setOnClickListener, "يرجى ملئ جميع الحقول")
                return@setOnClickListener
            }
            // Only the title, tpy, classes and course are copied here; the cover image and end
            // date stay in the view model.
            lecture.title = titleEdit.text!!.toString().trim()
            lecture.tpyId = baseViewModel.tpy!!.id
            lecture.classes = viewModel.selectedClasses
            lecture.courseId = viewModel.selectedCourse.courseId
            viewModel.add(lecture).observe(viewLifecycleOwner) {
                // LOADING locks the submit button and cancellation. SUCCESS counts as saved only
                // when statusCode is 1, and missing data falls back to 0, which takes the failure
                // toast.
                when (it.state) {
                    RequestState.SUCCESS -> {
                        progressBar.visibility = View.GONE
                        submit.isEnabled = true
                        val statusCode = it.data?.status?.statusCode ?: 0
                        if (statusCode == 1) {
                            Toasts.success(
                                activity ?: return@observe,
                                "تم الحفظ"
                            )
                            // Sends the returned item to LecturesFragment before the dialog
                            // closes.
                            EventBus.getDefault()
                                .post(
                                    ItemAddedEvent(
                                        LecturesFragment::class.java,
                                        it.data.item
                                    )
                                )
                            dismiss()
                        } else {
                            Toasts.errorShort(
                                activity ?: return@observe,
                                it.data?.status?.message
                                    ?: "فشل الحفظ, تحقق من الاتصال بشبكة الانترنت"
                            )
                        }
                        // Runs after both SUCCESS outcomes, making the dialog cancellable again
                        // and hiding upload progress.
                        isCancelable = true
                        uploadProgressBar.visibility = View.GONE
                    }
                    RequestState.LOADING -> {
                        progressBar.visibility = View.VISIBLE
                        submit.isEnabled = false
                        isCancelable = false
                    }
                    // A transport error shows its message, or a fallback text, and restores the
                    // controls like a failed save.
                    RequestState.ERROR -> {
                        Toasts.error(
                            activity ?: return@observe,
                            it.message
                                ?: "فشل الحفظ, تحقق من الاتصال بشبكة الانترنت"
                        )
                        progressBar.visibility = View.GONE
                        submit.isEnabled = true
                        isCancelable = true
                        uploadProgressBar.visibility = View.GONE
                    }
                    else -> {
                    }
                }
            }
        }
        // Registration happens only when onViewCreated reaches this point, and onDestroyView
        // balances it.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
    }

    /**
     * Stores both host interfaces, and throws with the host's class name and the missing interface
     * when either one is not implemented.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is StaffCallbacks) callbacks = context else throw RuntimeException(
            context.javaClass.name + " must implement " + StaffCallbacks::class.java.name
        )
        if (context is MainCallbacks) mainCallbacks = context else throw RuntimeException(
            context.javaClass.name + " must implement " + MainCallbacks::class.java.name
        )
    }


    /**
     * Delivered on the main thread, queued after the event is posted. Progress is converted with
     * toInt, so a fractional value such as 42.7 would show 42.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onUploadProgress(event: LectureFileUploadEvent) {
        uploadProgressBar.visibility = View.VISIBLE
        uploadProgressBar.setProgress(event.progress.toInt())
        uploadProgressBar.setText(event.progress.toInt().toString())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the registration in onViewCreated, so no events reach a destroyed view.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tied to onDestroy because the manager was created in onCreate.
        fileChoosingManager.onFragmentDestroyed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (isAdded)
            // Forwards picker results only while the fragment is added.
            fileChoosingManager.onActivityResult(data, requestCode, resultCode)
    }

    /**
     * Sets the app bar title from the lectures menu item and the add-lecture subtitle. Nothing
     * changes without a context, a MainCallbacks host or that menu item.
     */
    override fun reInit() {
        if (context == null) return
        mainCallbacks ?: return
        if (baseViewModel.sparseMenuItems[MenuItem.LECTURES_TE] != null) {
            mainCallbacks?.appBarManger?.setTitleText(baseViewModel.sparseMenuItems[MenuItem.LECTURES_TE]?.name)
            mainCallbacks?.appBarManger?.setSubTitleText("اضافة درس الكتروني")
            mainCallbacks?.appBarManger?.showSubTitle()
        }
    }
}
