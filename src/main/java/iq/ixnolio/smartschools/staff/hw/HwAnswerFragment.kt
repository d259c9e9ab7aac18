/*
 * Shows one student's homework answer to a staff member and lets them rate it, comment on it, mark
 * it finished and send that back. It also lists the answer's attached files with inline download
 * progress. The answer id comes from the fragment arguments, HwAnswerViewModel loads it, and the
 * views are refilled whenever its answer LiveData emits. Each file row's progress is driven by a
 * DownloadObserver, which maps download status updates onto the file's DownloadableItem and
 * redraws only that row. Views, the adapter and the list are bound in onCreateView, and
 * onViewCreated then wires listeners and observers onto those lateinit fields.
 */
package iq.ixnolio.smartschools.staff.hw

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.bryant.progresslibrary.BGradualProgress
import com.bumptech.glide.Glide
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder
import com.jude.easyrecyclerview.decoration.DividerDecoration

import dagger.hilt.android.AndroidEntryPoint

import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.SchoolsApp
import iq.ixnolio.smartschools.customs.utils.DateUtils
import iq.ixnolio.smartschools.customs.utils.DensityUtils
import iq.ixnolio.smartschools.customs.utils.LinearLayoutManager
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.customs.views.Button
import iq.ixnolio.smartschools.customs.views.EditText
import iq.ixnolio.smartschools.extra.Constants
import iq.ixnolio.smartschools.extra.UploadDownloadState
import iq.ixnolio.smartschools.model.DownloadableItem
import iq.ixnolio.smartschools.model.HomeworkFile
import iq.ixnolio.smartschools.response.DownloadResponse
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.staff.hw.vm.HwAnswerViewModel
import iq.ixnolio.smartschools.staff.response.HwCommentResponse
import iq.ixnolio.smartschools.staff.utils.StaffCallbacks
import iq.ixnolio.smartschools.utils.Dialogs
import iq.ixnolio.smartschools.utils.FileUtils
import iq.ixnolio.smartschools.viewmodel.BaseViewModel

import java.util.UUID

@AndroidEntryPoint
class HwAnswerFragment : Hilt_HwAnswerFragment() {

    companion object {
        /**
         * Stores the answer id under "id". onViewCreated reads it back and falls back to 0 when
         * the argument is missing.
         */
        fun newInstance(id: Long): HwAnswerFragment {
            val fragment = HwAnswerFragment()
            val args = Bundle()
            args.putLong("id", id)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var studentName: AppCompatTextView
    private lateinit var answerDate : AppCompatTextView
    private lateinit var answerContent : AppCompatTextView
    private lateinit var ratingSpinnerContainer : View
    internal lateinit var ratingSpinner : AppCompatSpinner
    private lateinit var list : RecyclerView
    private lateinit var adapter: Adapter
    internal lateinit var comment: EditText
    internal lateinit var commentDate: AppCompatTextView
    internal lateinit var answerIsFinished: AppCompatCheckBox
    private lateinit var answerIsFinishedHelp: View
    internal lateinit var progressBar: ProgressBar
    internal lateinit var submit: Button

    /**
     * Set in onAttach. Attaching to a host that does not implement StaffCallbacks throws instead.
     */
    private var callbacks: StaffCallbacks? = null
    private var baseViewModel: BaseViewModel? = null
    /**
     * Created once in onViewCreated and kept while the fragment instance lives, so a recreated
     * view reuses the same loaded answer.
     */
    internal var viewModel: HwAnswerViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.te_fragment_hw_answer, container, false)

        studentName = v.findViewById(R.id.studentName)
        answerDate = v.findViewById(R.id.date)
        answerContent = v.findViewById(R.id.content)
        ratingSpinnerContainer = v.findViewById(R.id.spinnerContainer)
        ratingSpinner = v.findViewById(R.id.spinner)
        list = v.findViewById(R.id.list)
        comment = v.findViewById(R.id.comment)
        commentDate = v.findViewById(R.id.commentDate)
        answerIsFinished = v.findViewById(R.id.answerIsFinished)
        answerIsFinishedHelp = v.findViewById(R.id.answerIsFinishedHelp)
        progressBar = v.findViewById(R.id.progressBar)
        submit = v.findViewById(R.id.submit)

        // The adapter and list setup need a Context. Without one, the bare inflated view is
        // returned.
        context?.let { cxt ->
            adapter = Adapter(cxt)
            list.layoutManager = LinearLayoutManager(cxt)
            // A divider with colour 0 and a height of 8dp acts as transparent 8dp spacing between
            // file rows.
            val itemDecoration = DividerDecoration(0,DensityUtils.dp2Px(8))
            list.addItemDecoration(itemDecoration)
            list.adapter = adapter
            // Download progress calls notifyItemChanged many times. Removing the item animator
            // stops each update from running a change animation on the row.
            list.itemAnimator = null
            // The list does not take nested scroll events itself, so scrolling stays with the
            // enclosing container.
            ViewCompat.setNestedScrollingEnabled(list, false)
        } ?: return v


        // The help icon opens an informational dialog explaining what the finished checkbox means
        // for the student's ability to edit the answer.
        answerIsFinishedHelp.setOnClickListener {

            Dialogs.inform(activity,"الاجابة كاملة"
                ,"عند تحديد هذا الخيار فان الطالب لن يستطيع تعديل الاجابة و ارسال اجابة اخرى و تعتبر اجابته كاملة و عند عدم تحديد تظهر للطالب بان اجابته غير كاملة و يجب عليه تعديلها.")
                .show()
        }

        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs only until both view models are set. When the view is recreated, init is not called
        // again and the existing data is shown.
        if (viewModel == null || baseViewModel == null) {
            val answerId = arguments?.getLong("id")?:0L

            viewModel = ViewModelProvider(this)
                .get(HwAnswerViewModel::class.java)

            // Scoped to the activity, so the instance is shared with the host. If there is no
            // activity this returns early: viewModel is already set, baseViewModel stays null and
            // init has not run, so the next onViewCreated retries the whole block.
            baseViewModel = activity?.let { ViewModelProvider(it)
                .get(BaseViewModel::class.java) } ?: return

            viewModel?.init(answerId)
        }

        context?.let {

            // The spinner position is the rating value itself, set with setSelection(rating) on
            // load and read with selectedItemPosition on submit. A rating of 2 therefore selects
            // the third entry of HW_RATINGS.
            val ratings = Constants.HW_RATINGS
            ratingSpinner.adapter = ArrayAdapter(it,R.layout.item_simple_text, android.R.id.text1,ratings)
        } ?: return



        // Observed with viewLifecycleOwner so the observer goes away with the view. Every emission
        // rewrites all fields, including the comment box.
        viewModel?.answer?.observe(viewLifecycleOwner){
            studentName.text = it.studentName
            answerDate.text = DateUtils.formatDateWithDayName(it.date)
            answerContent.text =  it.answer

            ratingSpinner.setSelection(it.rating)
            comment.setText(it.teacherComment)
            commentDate.text = DateUtils.formatDateWithDayName(it.commentDate)
            answerIsFinished.isChecked = it.isDone

            //downloads: re-attach to running downloads, reset ones that are no longer tracked
            for (file in it.files) {
                // Files with no DownloadableItem were never downloaded. They are skipped and bound
                // without a progress bar.
                val guid = file.downloadableItem?.guid ?: continue
                val observer = SchoolsApp.downloads[guid]
                // With no tracker in SchoolsApp.downloads nothing is reporting on this download
                // any more. A stored RUNNING state would leave a progress bar that never moves, so
                // it is reset to IDLE.
                if (observer == null) {
                    if (file.downloadableItem?.state == DownloadableItem.STATE_RUNNING)
                        file.downloadableItem?.state = DownloadableItem.STATE_IDLE
                    continue
                }
                // Every tracked download gets a new observer, so the row picks up the tracker's
                // current status, whether it is still running, finished or failed.
                run {
                    observer.observe(viewLifecycleOwner, DownloadObserver(file))
                }
            }
            // Submitted after the loop so rows bind with the corrected states.
            adapter.submitList(it.files)
        }

        submit.setOnClickListener {
            Dialogs.confirm(
                activity, "تأكيد",
                "حفظ و ارسال الرد الى الطالب",
                object : iq.ixnolio.smartschools.customs.utils.Dialogs.ConfirmDialogListener {
                    override fun onYes() {
                        // Each confirmed submit starts a new request and observes it. LOADING
                        // disables the button, so a second send cannot start while one is in
                        // flight.
                        viewModel!!.respond(
                            ratingSpinner.selectedItemPosition,
                            comment.text?.toString()?.trim() ?: "",
                            answerIsFinished.isChecked
                        ).observe(viewLifecycleOwner) { response->
                            when (response.state) {
                                RequestState.SUCCESS -> {
                                    progressBar.visibility = View.GONE
                                    submit.isEnabled = true
                                    // Only a status code of 1 counts as saved. Any other code
                                    // shows the server's message, or a generic connection-failure
                                    // message when there is none.
                                    if ((response.data as HwCommentResponse?)?.status?.statusCode == 1) {
                                        // If the activity is gone, this returns before the new
                                        // comment date is stored or shown.
                                        val act = activity ?: return@observe
                                        Toasts.success(act,"تم الحفظ")
                                        // Writes the server's comment date into the cached answer,
                                        // so a later re-emission of answer shows it without a
                                        // reload.
                                        viewModel?.answer?.value?.commentDate = (response.data as HwCommentResponse).date
                                        commentDate.text = DateUtils.formatDateWithDayName((response.data as HwCommentResponse).date)
                                    }
                                    else {
                                        activity?.let { Toasts.error(it, (response.data as HwCommentResponse?)?.status?.message?:"فشل الحفظ, تحقق من الاتصال بشبكة الانترنت") }
                                    }
                                }
                                // Shows the error message or the same generic fallback, then hides
                                // the progress bar and re-enables submit so the user can try
                                // again.
                                RequestState.ERROR -> {
                                    val act = activity ?: return@observe
                                    Toasts.error(act, response.message?:"فشل الحفظ, تحقق من الاتصال بشبكة الانترنت")
                                    progressBar.visibility = View.GONE
                                    submit.isEnabled = true
                                }
                                RequestState.LOADING -> {
                                    progressBar.visibility = View.VISIBLE
                                    submit.isEnabled = false
                                }
                                else -> {
                                }
                            }
                        }
                    }

                    override fun onNo() {}
                }
            ).show()
        }



        // Guards against a click arriving for a position outside the current list.
        adapter.setOnItemClickListener { position: Int ->
            if (position < 0 || position >= adapter.count) return@setOnItemClickListener
            val homeworkFile = adapter.getItem(position)
            // tryOpenFile tries to open an existing local copy. notFound is where a new download
            // begins.
            FileUtils.tryOpenFile(activity, homeworkFile.uploadableItem, homeworkFile.downloadableItem,
                object : FileUtils.OpenFileListener {
                    override fun notFound() {
                        // A fresh DownloadableItem with a random UUID is attached and saved before
                        // the download starts, so the file record carries it the next time the
                        // answer loads.
                        val id = UUID.randomUUID()
                        val fileUrl = homeworkFile.fileUrl
                        homeworkFile.downloadableItem = DownloadableItem(id, "TeHwAnswer", 0, null, 1, fileUrl, viewModel!!.session.school.scId)
                        homeworkFile.save()
                        viewModel!!.downloadFile(homeworkFile).observe(viewLifecycleOwner,
                            DownloadObserver(homeworkFile)
                        )
                    }
                    // Retries the open once with no listener, so a second failure neither retries
                    // nor downloads.
                    override fun retry() {
                        FileUtils.tryOpenFile(activity, homeworkFile.uploadableItem, homeworkFile.downloadableItem, null)
                    }
                }
            )
        }

        // Clicks anywhere on the container open the spinner, which enlarges its touch target.
        ratingSpinnerContainer.setOnClickListener {
            ratingSpinner.performClick()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callbacks = if (context is StaffCallbacks) context
        else throw RuntimeException(
            context.javaClass.name
                    + " must implement " + StaffCallbacks::class.java.name
        )
    }

    /**
     * Binds HomeworkFile rows. DownloadObserver's notifyItemChanged leads back to setData for that
     * row.
     */
    class Adapter(context: Context) : RecyclerArrayAdapter<HomeworkFile>(context) {
        private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<HomeworkFile> {
            return ViewHolder(layoutInflater.inflate(R.layout.te_lits_hw_file, parent, false))
        }

        inner class ViewHolder(itemView: View) : BaseViewHolder<HomeworkFile>(itemView) {
            private val title : AppCompatTextView = itemView.findViewById(R.id.title)
            private val imageView: ImageView = itemView.findViewById(R.id.image)
            private val date: AppCompatTextView = itemView.findViewById(R.id.time)
            private val deleteIcon: View = itemView.findViewById(R.id.delete)
            private val size : AppCompatTextView = itemView.findViewById(R.id.size)
            private val downloadProgressBar: BGradualProgress = itemView.findViewById(R.id.downloadProgressBar)

            override fun setData(data: HomeworkFile) {
                super.setData(data)

                title.text = data.fileTitle

                date.text = DateUtils.formatTimeOrDate(data.date)

                size.text = FileUtils.humanReadableByteCountBin(data.size)

                Glide.with(itemView).load(FileUtils.getIcon(data.fileType)).into(imageView)

                // Files cannot be removed from this screen, so the delete icon is always hidden.
                deleteIcon.visibility = View.GONE

                // RUNNING shows the progress truncated to an Int, for example 42 with the text
                // "42%". IDLE shows an empty bar with "0". Any other state, such as finished or
                // failed, hides the bar.
                data.downloadableItem?.let { downloadableItem ->
                    downloadProgressBar.visibility = View.VISIBLE
                    if(downloadableItem.state == DownloadableItem.STATE_RUNNING){
                        downloadProgressBar.setProgress(downloadableItem.progress.toInt())
                        downloadProgressBar.setText(downloadableItem.progress.toInt().toString() + "%")
                    }else if (downloadableItem.state == DownloadableItem.STATE_IDLE){
                        downloadProgressBar.setProgress(0)
                        downloadProgressBar.setText("0")
                    }else{
                        downloadProgressBar.visibility = View.GONE
                    }

                }?: run {
                    // Rows are recycled, so the bar is hidden and reset here. Otherwise a file
                    // with no download could show another row's progress.
                    downloadProgressBar.visibility = View.GONE
                    downloadProgressBar.setProgress(0)
                    downloadProgressBar.setText("0")
                }

            }
        }
    }

    /**
     * Translates each DownloadResponse status into the file's DownloadableItem state. The row's
     * index is looked up on every update because the list can change between updates. It assumes
     * downloadableItem is already set, which both callers ensure before observing.
     */
    inner class DownloadObserver(val homeworkFile: HomeworkFile) : Observer<DownloadResponse> {
        override fun onChanged(it: DownloadResponse) {
            val index = adapter.getItemPosition(homeworkFile)
            when (it.status) {
                UploadDownloadState.IDLE -> {
                    homeworkFile.downloadableItem!!.state = DownloadableItem.STATE_IDLE
                }
                UploadDownloadState.CANCELED -> {
                    // A cancel is stored as FAILED, so the row hides its bar just as it does for a
                    // failure, but without the toast.
                    homeworkFile.downloadableItem!!.state = DownloadableItem.STATE_FAILED
                }
                UploadDownloadState.STARTED -> {
                    homeworkFile.downloadableItem!!.state = DownloadableItem.STATE_RUNNING
                }
                UploadDownloadState.LOADING -> {
                    Log.i("progress2", "" + it.progress)
                    homeworkFile.downloadableItem!!.state = DownloadableItem.STATE_RUNNING
                    // Only LOADING carries progress. STARTED marks the row as running but keeps
                    // whatever progress was stored before.
                    homeworkFile.downloadableItem!!.progress = it.progress
                }
                UploadDownloadState.FINISHED -> {
                    homeworkFile.downloadableItem!!.state = DownloadableItem.STATE_FINISHED
                }
                UploadDownloadState.FAILED -> {
                    // Only a real failure shows a toast. Cancelling stays silent.
                    Toasts.errorShort(activity, "فشل تحميل الملف")
                    homeworkFile.downloadableItem!!.state = DownloadableItem.STATE_FAILED
                }
                else -> {
                }
            }
            // Passing a payload marks this as a partial update of one row. With the item animator
            // off, the row rebinds in place.
            adapter.notifyItemChanged(index, Unit)
        }
    }
}
