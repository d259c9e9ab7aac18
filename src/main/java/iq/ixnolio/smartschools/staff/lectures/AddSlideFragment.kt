/*
 * Lets staff build or edit one lecture page as an ordered list of image, video, YouTube and text
 * slide items, then save it through AddSlideViewModel. Files picked through FileChoosingManager
 * are wrapped into LectureFile objects that carry a pending UploadableItem. Text and YouTube items
 * come from dialogs opened by the list footer, and every new item lands in the Adapter, whose data
 * list is the page content. Rows can be dragged up and down, and upload progress reaches the rows
 * over EventBus. Submit copies the adapter data into the page and observes the save request's
 * LiveData, which drives the progress bar, the submit button, toasts and an ItemAddedEvent on
 * success.
 */
package iq.ixnolio.smartschools.staff.lectures

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import br.com.simplepass.loadingbutton.addCircleRipple
import br.com.simplepass.loadingbutton.setPadding

import com.bumptech.glide.Glide
import com.chinalwb.are.android.inner.Html
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder
import com.jude.easyrecyclerview.common.RecyclerAdapter
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.kbeanie.multipicker.api.entity.ChosenFile
import com.kbeanie.multipicker.api.entity.ChosenImage
import com.kbeanie.multipicker.api.entity.ChosenVideo
import com.yarolegovich.lovelydialog.LovelyCustomDialog

import dagger.hilt.android.AndroidEntryPoint

import iq.ixnolio.smartschools.BaseFragment
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.DensityUtils
import iq.ixnolio.smartschools.customs.utils.Dialogs
import iq.ixnolio.smartschools.customs.utils.GlideFrgUtils
import iq.ixnolio.smartschools.customs.utils.GlideViewUtils
import iq.ixnolio.smartschools.customs.utils.LinearLayoutManager
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.customs.utils.YouTubeUrlParser
import iq.ixnolio.smartschools.customs.views.Button
import iq.ixnolio.smartschools.customs.views.ImageView16R9
import iq.ixnolio.smartschools.customs.views.OpenImageView
import iq.ixnolio.smartschools.customs.views.SquareImageView2
import iq.ixnolio.smartschools.model.MenuItem
import iq.ixnolio.smartschools.model.UploadableItem
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.staff.lectures.dialog.TextEditorDialog
import iq.ixnolio.smartschools.staff.lectures.vm.AddSlideViewModel
import iq.ixnolio.smartschools.staff.model.LectureFile
import iq.ixnolio.smartschools.staff.model.LecturePageSlide
import iq.ixnolio.smartschools.staff.model.LectureSlideItem
import iq.ixnolio.smartschools.staff.model.TeClassCourse
import iq.ixnolio.smartschools.staff.utils.StaffCallbacks
import iq.ixnolio.smartschools.student.activities.VideoPlayerActivity
import iq.ixnolio.smartschools.student.extra.ItemAddedEvent
import iq.ixnolio.smartschools.student.extra.LectureSlideItemUploadEvent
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
 * Hilt injects this fragment. It implements ReInitable so that the host can call reInit to restore
 * the app bar title and subtitle.
 */
@AndroidEntryPoint
class AddSlideFragment : Hilt_AddSlideFragment(), ReInitable{

    /**
     * Created only once per fragment instance, in onViewCreated, and only when not yet
     * initialized. A view rebuilt from the back stack keeps the same page state and does not call
     * init again.
     */
    lateinit var viewModel: AddSlideViewModel

    /**
     * Built in onCreate, before any view exists. Its listener callbacks read adapter, so each one
     * checks isAdded and view before touching the list.
     */
    lateinit var fileChoosingManager : FileChoosingManager

    /**
     * Set in setCallbacks, which throws if the host context does not implement StaffCallbacks.
     */
    private var callbacks: StaffCallbacks? = null

    /**
     * Replaced on every onViewCreated. Its allData list is the item order that submit sends as the
     * page items, so adding, replacing or dragging rows changes the saved page directly.
     */
    lateinit var adapter: Adapter
    private lateinit var list : RecyclerView
    /**
     * Disabled while a save is LOADING and enabled again on SUCCESS or ERROR, so only one save
     * request runs from repeated taps.
     */
    private lateinit var submit : Button
    /**
     * Visible only between the LOADING and SUCCESS or ERROR states of a save.
     */
    private lateinit var progressBar: ProgressBar


    /**
     * Lazy, so one helper exists per fragment instance and is attached to each new list in
     * onViewCreated. SlideItemTouchCallback gets the fragment and only the UP and DOWN directions,
     * which limits reordering to vertical drags.
     */
    private val itemTouchHelper
            by lazy {
                ItemTouchHelper(SlideItemTouchCallback(this,ItemTouchHelper.UP or
                        ItemTouchHelper.DOWN))
            }

    /**
     * Factories that pass the page identity to onViewCreated through the fragment arguments.
     */
    companion object{
        /**
         * Opens an empty page for a lecture. The lecture id, cat and index go to
         * AddSlideViewModel.init, and id is absent, so onViewCreated reads it as 0.
         */
        fun newInstance(teClassCourse: TeClassCourse , lectureId:Long,cat:Int,index:Int): AddSlideFragment {
            val fragment = AddSlideFragment()
            val args = Bundle()
            args.putParcelable("HomeworkCC",teClassCourse)
            args.putLong("lectureId",lectureId)
            args.putInt("index",index)
            args.putInt("cat",cat)
            fragment.arguments = args
            return fragment
        }

        /**
         * Opens an existing page by id. The lecture id, cat and index are absent, so onViewCreated
         * passes 0 for each of them.
         */
        fun newInstance(id:Long): AddSlideFragment {
            val fragment = AddSlideFragment()
            val args = Bundle()
            args.putLong("id",id)
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Creates the file chooser here, not in onViewCreated, so that it lives as long as the
     * fragment and can receive activity results after the view has been recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Picked files come back through onActivityResult below, which forwards them to the
        // manager. The manager then calls one of the four listener methods with the tag that was
        // given when picking started.
        fileChoosingManager = FileChoosingManager(this,object :FileChoosingManager.FileChoseListener{

            // Builds the file record for a picked file with its display name, extension, size, and
            // a timestamp in seconds. For example, 12_345_678 ms becomes 12_345. The page id is 0
            // while the page has not been saved yet.
            private fun toLectureFile(chosenFile: ChosenFile,fileType: Int): LectureFile {
                return LectureFile(
                    chosenFile.displayName,
                    "LECTURE_SLIDE_TE",
                    null,
                    chosenFile.extension,
                    System.currentTimeMillis()/1000,
                    chosenFile.size,
                    null,
                    viewModel.lecturePage.value?.id?:0,
                    0L,
                    1
                ).also {
                    // Throws if the view model has no session or the session has no tpy. A file
                    // can only be attached when both are present.
                    it.tpyId = viewModel.session!!.tpy!!.id
                    // The upload record keeps the local originalPath and mime type with
                    // STATE_IDLE. ViewHolder.setData later uses this path to show a local preview
                    // before the file exists on the server.
                    it.uploadableItem = UploadableItem(UUID.randomUUID(),
                        "LECTURE_SLIDE_TE",
                        chosenFile.originalPath,
                        chosenFile.mimeType,
                        UploadableItem.STATE_IDLE,
                        baseViewModel.school!!.scId
                    )
                    // Throws if baseViewModel has no school, the same as the upload record above.
                    it.scId = baseViewModel.school!!.scId
                    // Gives the file a negative, time-based id until it is saved. A file picked at
                    // 12_345_678 ms gets -12_345_678.
                    it.id = -System.currentTimeMillis()
                    // A random name that the submit error handler later matches against
                    // extra["fileName"] to report which file the server rejected.
                    it.uploadFileName = UUID.randomUUID().toString()
                    it.fileType = fileType
                }
            }

            // Wraps a gallery image as an IMAGE item. An Int tag replaces the item at that
            // position, and any other tag, null included, appends. With 3 items and tag 1, index 1
            // is removed, leaving 2 items, and the new item is inserted at 1. With tag 2, removing
            // leaves 2 items, so tag equals count and the item is appended, which puts it back at
            // index 2. A tag of 3 or more is ignored.
            override fun onImagePicked(chosenImage: ChosenImage, tag: Any?) {
                val file = toLectureFile(chosenImage,FileUtils.FILE_TYPE_IMAGE) .run {
                    LectureSlideItem(null,this,"IMAGE",null)
                }
                // The record is built first, but the list is only changed while the fragment is
                // attached and has a view, because the result may arrive after onDestroyView.
                if (!isAdded || view == null) return
                when (tag) {
                    is Int -> if (tag < adapter!!.count) {
                        adapter!!.allData.removeAt(tag)
                        if (tag == adapter!!.count)
                            adapter!!.allData.add(file)
                        else
                            adapter!!.allData.add(tag, file)
                        adapter!!.notifyItemChanged(tag)
                    }

                    else -> {
                        adapter!!.add(file)
                    }
                }
            }

            // Camera photos follow the same replace-or-append rule as gallery images.
            override fun onCameraPicked(chosenImage: ChosenImage, tag: Any?) {
                val file = toLectureFile(chosenImage,FileUtils.FILE_TYPE_IMAGE).run {
                    LectureSlideItem(null,this,"IMAGE",null)
                }
                if (!isAdded || view == null) return
                when (tag) {
                    is Int -> if (tag < adapter!!.count) {
                        adapter!!.allData.removeAt(tag)
                        if (tag == adapter!!.count)
                            adapter!!.allData.add(file)
                        else
                            adapter!!.allData.add(tag, file)
                        adapter!!.notifyItemChanged(tag)
                    }
                    else -> {
                        adapter!!.add(file)
                    }
                }
            }

            // The file type comes from the extension. Only FILE_TYPE_IMAGE becomes an IMAGE item,
            // and any other extension is stored as a VIDEO item.
            override fun onFilePicked(chosenFile: ChosenFile, tag: Any?) {
                val fileType = FileUtils.getFileType(chosenFile.extension)
                val file = toLectureFile(chosenFile,fileType).run {
                    if (fileType==FileUtils.FILE_TYPE_IMAGE)
                        LectureSlideItem(null,this,"IMAGE",null)
                    else
                        LectureSlideItem(null,this,"VIDEO",null)
                }
                if (!isAdded || view == null) return
                when (tag) {
                    is Int -> if (tag < adapter!!.count) {
                        adapter!!.allData.removeAt(tag)
                        if (tag == adapter!!.count)
                            adapter!!.allData.add(file)
                        else
                            adapter!!.allData.add(tag, file)
                        adapter!!.notifyItemChanged(tag)
                    }
                    else -> {
                        adapter!!.add(file)
                    }
                }
            }

            // Camera videos are always VIDEO items and follow the same replace-or-append rule.
            override fun onCameraVideoPicked(chosenVideo: ChosenVideo, tag: Any?) {
                val file = toLectureFile(chosenVideo,FileUtils.FILE_TYPE_VIDEO).run {
                    LectureSlideItem(null,this,"VIDEO",null)
                }
                if (!isAdded || view == null) return
                when (tag) {
                    is Int -> if (tag < adapter!!.count) {
                        adapter!!.allData.removeAt(tag)
                        if (tag == adapter!!.count)
                            adapter!!.allData.add(file)
                        else
                            adapter!!.allData.add(tag, file)
                        adapter!!.notifyItemChanged(tag)
                    }
                    else -> {
                        adapter!!.add(file)
                    }
                }
            }

        })
    }

    /**
     * Inflates the slide list layout and sets up the list. The adapter, the observers and the
     * click handlers wait until onViewCreated, once the view model exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =layoutInflater.inflate(R.layout.te_fragment_lecture_slide,container,false)
        list = view.findViewById(R.id.list)
        submit = view.findViewById(R.id.submit)
        progressBar = view.findViewById(R.id.progressBar)
        // With animations off, the repeated notifyItemChanged calls from upload progress redraw
        // rows in place.
        list.itemAnimator = null
        list.layoutManager = LinearLayoutManager(context)
        // The list does not take part in a parent's nested scrolling.
        ViewCompat.setNestedScrollingEnabled(list, false)

        // Transparent dividers only add an 8 dp gap between rows.
        list.addItemDecoration(DividerDecoration(Color.TRANSPARENT,  DensityUtils.dp2Px(8)))
        return view
    }


    /**
     * Sets up the view model, the adapter, the page observer and the submit flow, then attaches
     * the list and registers for upload events.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!(this::viewModel.isInitialized)) {
            // Bundle.getLong returns 0 for a missing key, so the ?: defaults apply only when
            // arguments is null. A new page gets id 0, and an edited page gets lectureId, index
            // and cat as 0.
            val id = arguments?.getLong("id")?:0L
            val lectureId  = arguments?.getLong("lectureId")?:0L
            val index   = arguments?.getInt("index")?:0
            val cat  = arguments?.getInt("cat")?:0
            // The view model is scoped to this fragment. init takes lectureId before id, which is
            // a different order from the newInstance parameters.
            viewModel = ViewModelProvider(this)[AddSlideViewModel::class.java].apply {
                init(lectureId, id,cat,index)
            }
        }

        // When detached, setup stops here, before the adapter, the list and the EventBus
        // registration.
        context ?: return
        // A blank header view and a footer row that opens the add-item picker frame the slide
        // rows.
        adapter =
            Adapter(requireContext()).apply {
                addHeader(object : RecyclerAdapter.ItemView {
                    override fun onCreateView(parent: ViewGroup?): View {
                        return View(this@AddSlideFragment.context)
                    }
                    override fun onBindView(headerView: View?) {

                    }
                })
                addFooter(AddFileAdapterFooterView())
            }


            // Each new page value replaces the list with that page's items. A positive id marks a
            // saved page, and the app bar subtitle then switches to the edit text. This observer
            // also fires after a successful save, because the save replaces lecturePage.
            viewModel.lecturePage.observe(viewLifecycleOwner){

                adapter.submitList(it.items)
                if (it.id>0){
                    mainCallbacks?.appBarManger?.setSubTitleText("تعديل الصفحة")
                    mainCallbacks?.appBarManger?.showSubTitle()
                }
            }



        submit.setOnClickListener {
            // Uses a new LecturePageSlide when the view model has no page yet.
            val lecturePage = viewModel.lecturePage.value?:LecturePageSlide()

            when{
                // An info toast is shown and no request is sent when the adapter holds no items.
                adapter.count==0->{
                    Toasts.info(
                        activity ?: return@setOnClickListener,
                        "يجب اضافة عناصر للصفحة"
                    )
                }
                else->{
                    // The page takes the adapter's items in their on-screen order, so drag
                    // reorders are saved as shown.
                    lecturePage.items = adapter.allData

                    list.itemAnimator = null

                    // Each tap starts a new add request and observes it for the view's lifetime.
                    // The result moves through LOADING to SUCCESS or ERROR.
                    viewModel.add(lecturePage).observe(viewLifecycleOwner) {
                        when (it.state) {
                            RequestState.SUCCESS -> {

                                progressBar.visibility = View.GONE
                                submit.isEnabled = true

                                // A status code of 1 means the page was saved. Any other code, or
                                // a missing one, is treated as a failure.
                                when (it.data?.status?.statusCode) {
                                    1 -> {
                                        Toasts.success(
                                            activity ?: return@observe,
                                            "تم الحفظ"
                                        )
                                        // Storing the returned page fires the lecturePage
                                        // observer, which reloads the rows from the server copy
                                        // and shows the edit subtitle.
                                        viewModel.lecturePage
                                            .value = it.data.item
                                        // The returned page is tagged as SLIDE before the event is
                                        // posted. LecturePagesFragment can then file it under
                                        // viewModel.cat.
                                        it.data.item.type = "SLIDE"
                                        EventBus.getDefault().post(
                                            ItemAddedEvent(
                                                LecturePagesFragment::class.java,
                                                it.data.item,viewModel.cat
                                            )
                                        )
                                    }
                                    else -> {
                                        // Shows the server message, or a fallback text when there
                                        // is none.
                                        Toasts.errorShort(
                                            activity ?: return@observe,
                                            it.data?.status?.message ?: "فشل الحفظ, تحقق من الاتصال بشبكة الانترنت"
                                        )
                                        // The server can name one failing file through
                                        // extra["fileName"] and extra["cause"]. The name is
                                        // matched against the uploadFileName set in toLectureFile,
                                        // and the cause ext_not_allowed selects the
                                        // unsupported-type message. Any other cause gives a
                                        // general failure message with the file title, and an
                                        // unmatched name adds no further toast.
                                        if (it.data?.status?.extra != null) {
                                            val extra = it.data.status.extra
                                            val fileName = extra["fileName"]
                                            val cause = extra["cause"]
                                            if (fileName != null && cause != null) {
                                                adapter.allData
                                                    .find {
                                                        it.file?.uploadFileName == fileName
                                                    }
                                                    ?.let {
                                                        if (cause == "ext_not_allowed") {
                                                            Toasts.error(
                                                                activity ?: return@observe,
                                                                "فشل رفع الملف ${it.file?.title}, نوع الملف غير مدعوم"
                                                            )

                                                        } else {
                                                            Toasts.error(
                                                                activity ?: return@observe,
                                                                "فشل رفع الملف ${it.file?.title} "
                                                            )

                                                        }
                                                    }

                                            }
                                        }
                                    }
                                }

                            }
                            // A request error shows the error message or a fallback, clears the
                            // loading state and rebinds every row from its current data.
                            RequestState.ERROR -> {
                                Toasts.error(
                                    activity ?: return@observe,
                                    it.message ?: "فشل الحفظ, تحقق من الاتصال بشبكة الانترنت"
                                )
                                progressBar.visibility = View.GONE
                                submit.isEnabled = true
                                adapter.notifyDataSetChanged()
                            }
                            // Blocks more taps while the request runs.
                            RequestState.LOADING -> {
                                progressBar.visibility = View.VISIBLE
                                submit.isEnabled = false
                            }
                            else -> {}
                        }
                    }
                }
            }

        }

        // The adapter is attached only after the observers and the submit handler are in place.
        // Registration here is paired with the unregister call in onDestroyView, so there is one
        // registration per view.
        list.adapter = adapter
        itemTouchHelper.attachToRecyclerView(list)
        EventBus.getDefault().register(this)
    }

    /**
     * The host must implement both StaffCallbacks and MainCallbacks, or a RuntimeException is
     * thrown. StaffCallbacks is checked first.
     */
    override fun setCallbacks(context: Context) {
        if (context is StaffCallbacks) {
            callbacks = context
        } else {
            throw RuntimeException(
                context.javaClass.name + " must implement " +
                        StaffCallbacks::class.java.name
            )
        }
        if (context is MainCallbacks) {
            mainCallbacks = context
        } else {
            throw RuntimeException(
                context.javaClass.name + " must implement " +
                        MainCallbacks::class.java.name
            )
        }
    }


    /**
     * MAIN_ORDERED delivers on the main thread, queued after current work. A position of -1 means
     * the item is no longer in the list, and the event is dropped. Otherwise the item is marked
     * running, its progress is stored and the row is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onUploadProgress(event: LectureSlideItemUploadEvent) {
        val pos = adapter.getItemPosition(event.item)
        if (pos < 0) return
        if (pos < adapter.count) {
            val item = adapter.getItem(pos)
            item.file?.uploadableItem?.state = UploadableItem.STATE_RUNNING
            item.file?.uploadableItem?.progress = event.progress
            adapter.notifyItemChanged(pos)
            Log.i("onUploadProgress: ", "position $pos porgress:${event.progress}")
        }
    }


    /**
     * Balances the registration in onViewCreated so that events stop reaching a fragment without a
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Releases the chooser created in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.fileChoosingManager.onFragmentDestroyed()
    }

    /**
     * Forwards picker results to the chooser only while attached, and the chooser then calls the
     * listener methods from onCreate.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (isAdded) {
            fileChoosingManager.onActivityResult(data, requestCode, resultCode)
        }
    }
    /**
     * Builds a new fragment with the page id, the course and a duplicate flag. Apart from the page
     * id, this fragment's own state is not used.
     */
    fun duplicate(id:Long,teClassCourse: TeClassCourse): AddSlideFragment {
        val fragment = AddSlideFragment()
        val args = Bundle()
        args.putLong("id",id)
        args.putParcelable("HomeworkCC",teClassCourse)
        args.putBoolean("duplicate",true)
        fragment.arguments = args

        return fragment
    }

    /**
     * Does nothing unless there is a context, host callbacks and a menu entry for LECTURES_TE. It
     * then shows that entry's name as the title and the add-blank-page subtitle.
     */
    override fun reInit() {
        if (context == null || mainCallbacks == null || baseViewModel.sparseMenuItems[MenuItem.LECTURES_TE] == null) return

        mainCallbacks?.let {
            it.appBarManger?.setTitleText(
                baseViewModel.sparseMenuItems[MenuItem.LECTURES_TE]?.name)
        }

        mainCallbacks?.appBarManger?.setSubTitleText("اضافة صفحة فارغة")
        mainCallbacks?.appBarManger?.showSubTitle()
    }

    /**
     * Each slide item gets a view built for its type. The views are wrapped in ItemView, which
     * adds the shared option handling from SlideItemView.
     */
    inner class Adapter(context: Context) : RecyclerArrayAdapter<LectureSlideItem>(context) {
        // the view type is the first letter of the slide item type
        public override fun getViewType(position: Int): Int {
            // For example, IMAGE gives 'I'.code 73, VIDEO gives 86, YOUTUBE gives 89 and TEXT
            // gives 84. An empty type string throws here.
            val item = getItem(position)
            return item.type[0].code
        }

        /**
         * Builds the row view for a view type. OnCreateViewHolder only ever passes ItemView
         * instances to ViewHolder, which the cast in ViewHolder relies on.
         */
        public override fun OnCreateViewHolder(
            parent: ViewGroup?,
            viewType: Int
        ): BaseViewHolder<LectureSlideItem> {
            // A new params object is created on each call and shared by the views built below.
            val matchAll = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // IMAGE rows are square, with height forced to width. VIDEO and YOUTUBE rows stack a
            // 16:9 thumbnail at child 0 and a centered 48 dp icon at child 1, and setData reads
            // those child indices. TEXT rows make links clickable through LinkMovementMethod and
            // TextLinkTouchListener. Any other type gets an empty View.
            val itemView: ItemView =
                when (viewType) {
                    'I'.code ->
                        ItemView(
                            SquareImageView2(context).apply {
                                setBackgroundColor(Color.DKGRAY)
                                layoutParams = matchAll
                            }, true
                        )
                    'V'.code ->
                        ItemView(
                            FrameLayout(context).apply {
                                layoutParams = matchAll
                                addView(ImageView16R9(context).apply {
                                    setBackgroundColor(Color.DKGRAY)
                                    layoutParams = matchAll
                                })
                                addView(ImageView(context).apply {
                                    layoutParams = FrameLayout.LayoutParams(
                                        DensityUtils.dp2Px(48),
                                        DensityUtils.dp2Px(48)
                                    ).apply {
                                        gravity = Gravity.CENTER
                                    }
                                    setImageResource(R.drawable.st_ic_play)
                                    setBackgroundResource(R.drawable.bg_video_play_icon)
                                })
                            }, false
                        )
                    'Y'.code ->
                        ItemView(
                            FrameLayout(context).apply {
                                layoutParams = matchAll.apply {
                                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                                }
                                addView(ImageView16R9(context).apply {
                                    setBackgroundColor(Color.DKGRAY)
                                    layoutParams = matchAll
                                })
                                addView(ImageView(context).apply {
                                    layoutParams = FrameLayout.LayoutParams(
                                        DensityUtils.dp2Px(48),
                                        DensityUtils.dp2Px(48)
                                    ).apply {
                                        gravity = Gravity.CENTER
                                    }
                                    setImageResource(R.drawable.te_ic_slide_item_youtube)
                                })
                            }, false
                        )
                    'T'.code ->
                        ItemView(
                            AppCompatTextView(context).apply {
                                setBackgroundColor(ContextCompat.getColor(context, R.color.colorBackground))
                                setTextColor(ContextCompat.getColor(context, R.color.colorOnBackground))
                                layoutParams = matchAll.apply {
                                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                                }
                                val padding = DensityUtils.dp2Px(8)
                                setPadding(padding, padding, padding, padding)
                                movementMethod =
                                    LinkMovementMethod.getInstance()
                                setOnTouchListener(TextLinkTouchListener())
                            }, false
                        )
                    else ->
                       ItemView(
                           View(context),
                           false
                        )
                }
            return ViewHolder(itemView)
        }

        /**
         * Binds one slide item into the ItemView made by OnCreateViewHolder.
         */
        inner class ViewHolder(itemView: View) : BaseViewHolder<LectureSlideItem>(itemView) {
            val slideItemView: ItemView

            init {
                // A holder marked this way is not returned to the pool for reuse. The images and
                // click listeners set in setData stay with the item they were bound for.
                setIsRecyclable(false)
                slideItemView = itemView as ItemView
            }

            /**
             * Passes the item type to the ItemView first, then fills the inner view by type. Every
             * type gets a new option listener for this item.
             */
            public override fun setData(data: LectureSlideItem) {
                super.setData(data)
                slideItemView.setSlideType(data.type)
                when (data.type) {
                    "IMAGE" -> {
                        val imageView =
                            slideItemView.getView() as OpenImageView
                        // A missing scale counts as CENTER, which maps to CENTER_INSIDE. FILL maps
                        // to FIT_XY and CROP to CENTER_CROP, and any other value leaves the
                        // current scale type.
                        val scale = when (data.imageScale ?: "CENTER") {
                            "CENTER" -> ImageView.ScaleType.CENTER_INSIDE
                            "FILL" -> ImageView.ScaleType.FIT_XY
                            "CROP" -> ImageView.ScaleType.CENTER_CROP
                            else -> null
                        }
                        if (scale != null) imageView.scaleType = scale
                        val lectureFile = data.file
                        var hasImage = false
                        // An item that has an upload record is shown from its local path, and only
                        // an item without one loads from its url. An item with no file shows
                        // black.
                        if (lectureFile != null) {
                            lectureFile.uploadableItem?.let {
                                val file = File(it.filePath)
                                if (file.exists() && file.isFile) {
                                    Glide.with(this@AddSlideFragment)
                                        .load(file)
                                        .into(imageView)
                                }
                                hasImage = true
                            }
                            if (!hasImage) {
                                GlideFrgUtils.loadImage(
                                    this@AddSlideFragment,
                                    lectureFile.url,
                                    imageView
                                )
                            }
                        } else {
                            imageView.setImageResource(R.color.black)
                        }
                    }
                    "VIDEO" -> {
                        // Throws if a VIDEO item has no file. A local video gets a frame
                        // thumbnail, and its play icon opens the player with a uri extra.
                        // Otherwise, only a saved item (id above 0) gets its server thumb and a
                        // url extra. Without a thumbnail the view is filled with black.
                        val frameLayout = slideItemView.getView() as FrameLayout
                        val thumbView = frameLayout.getChildAt(0) as ImageView
                        val playView = frameLayout.getChildAt(1) as ImageView
                        var hasThumb = false
                        data.file!!.uploadableItem?.let {

                            val videoFile = File(it.filePath)
                            if (videoFile.exists() && videoFile.isFile) {
                                Glide.with(this@AddSlideFragment)
                                    .load(
                                        ThumbnailUtils.createVideoThumbnail(
                                            videoFile.path,
                                            MediaStore.Video.Thumbnails.MINI_KIND
                                        )
                                    )
                                    .into(thumbView)
                                playView.setOnClickListener {
                                    startActivity(Intent(context, VideoPlayerActivity::class.java)
                                        .apply {
                                            putExtra("uri", Uri.parse(videoFile.path))
                                        })
                                }
                                hasThumb = true
                            }
                        }

                        if (!hasThumb) {
                            if(data.id > 0){
                                if(data.file?.thumb!= null){
                                    GlideFrgUtils.loadImage(this@AddSlideFragment,data.file.thumb,thumbView)
                                    hasThumb = true
                                }
                                playView.setOnClickListener {
                                    startActivity(
                                        Intent(
                                            context,
                                            VideoPlayerActivity::class.java
                                        )
                                            .apply {
                                                putExtra(
                                                    "url",
                                                    data.file.url
                                                )
                                            })
                                }
                            }

                        }
                        if (!hasThumb) {
                            thumbView.setImageDrawable(ColorDrawable(Color.BLACK))
                        }

                    }
                    "YOUTUBE" -> {
                        // The video id is parsed from the link and the thumbnail is derived from
                        // that id. The play icon sends only the id to the player, under the
                        // youtube key.
                        val videoId: String? = YouTubeUrlParser.getVideoId(data.youtubeUrl)
                        val thumbnail: String? = YouTubeUrlParser.getThumbnail(videoId)
                        val frameLayout = slideItemView.getView() as FrameLayout
                        val thumbView = frameLayout.getChildAt(0) as ImageView
                        val playView = frameLayout.getChildAt(1) as ImageView
                        GlideViewUtils.loadImage(thumbView,  thumbnail,thumbView)
                        playView.setOnClickListener {
                            val youtubeIntent = Intent(context, VideoPlayerActivity::class.java)
                            youtubeIntent.putExtra("youtube", videoId)
                            startActivity(youtubeIntent)

                        }
                    }
                    "TEXT" -> {
                        // The stored HTML is rendered with the rich-text library's Html.fromHtml
                        // and flag 1. Taps on the text are forwarded to the row's own click
                        // handling.
                        val textView = slideItemView.getView() as AppCompatTextView
                        textView.text = Html.fromHtml(data.text,1)
                        textView.setOnClickListener {
                            itemView.callOnClick()
                        }
                    }
                }
                // Built on every bind so that the options act on this holder, this adapter and the
                // item just bound.
                slideItemView.setOnOptionClickListener(
                    SlideOptionListener(
                        this,
                        this@Adapter,
                        data,
                        this@AddSlideFragment
                    )
                )
            }
        }

        /**
         * Wraps one content view for a row. With square set, the height follows the width.
         */
        inner class ItemView(private val view: View, private val square: Boolean = false) :
            SlideItemView(view.context) {

            init {
                addView(view)
                // Rows fill the list width, and their height comes from content or from the square
                // rule.
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

            fun getView(): View {
                return view
            }

            /**
             * Children are measured normally first, and then only this view's size is overridden.
             * For example, a width of 1080 px gives a measured size of 1080 x 1080.
             */
            protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                if (square) {
                    val widthSize: Int = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
                    setMeasuredDimension(widthSize, widthSize)
                }
            }
        }

    }

    /**
     * The footer row opens a picker with four options: text, image, video and YouTube.
     */
    inner class AddFileAdapterFooterView : RecyclerAdapter.ItemView {
        override fun onCreateView(parent: ViewGroup?): View {
            return layoutInflater.inflate(R.layout.te_lits_add_slide_footer,parent,false)
        }

        override fun onBindView(footerView: View?) {
            if (footerView!=null){
                footerView.setOnClickListener {
                    val padding = DensityUtils.dp2Px(8)
                    // The four options are placed in one horizontal row inside a large custom
                    // dialog, and each option closes the dialog when used.
                    val dialog = LovelyCustomDialog(context, R.style.Dialog_large)
                    val ll = LinearLayout(context).apply {
                        setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorBackground))
                        gravity = Gravity.CENTER
                        setPadding(DensityUtils.dp2Px(16))
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                    // Each option is a vertical column with a 48 dp padded icon and a label, an 8
                    // dp left margin and a circular ripple.
                    val text =
                        LinearLayout(context).apply {
                            gravity = Gravity.CENTER
                            orientation = LinearLayout.VERTICAL
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                leftMargin = padding

                            }
                            addView(ImageView(context).apply {
                                layoutParams = ViewGroup.LayoutParams(
                                    DensityUtils.dp2Px(48),
                                    DensityUtils.dp2Px(48)
                                )
                                setImageDrawable(
                                    ContextCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.te_ic_slide_item_text
                                    )
                                )
                                setPadding(padding)
                            })
                            addView(AppCompatTextView(context).apply {
                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                this.text = "نص"
                            })
                            addCircleRipple()
                        }
                    val images =
                        LinearLayout(context).apply {
                            gravity = Gravity.CENTER
                            orientation = LinearLayout.VERTICAL
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                leftMargin = padding

                            }

                            addView(ImageView(context).apply {
                                layoutParams = LinearLayout.LayoutParams(
                                    DensityUtils.dp2Px(48),
                                    DensityUtils.dp2Px(48)
                                )
                                setImageDrawable(
                                    ContextCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.te_ic_slide_item_image
                                    )
                                )
                                setPadding(padding)
                            })
                            addView(AppCompatTextView(context).apply {
                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                this.text = "صورة"
                            })
                            addCircleRipple()
                        }
                    val videos =
                        LinearLayout(context).apply {
                            gravity = Gravity.CENTER
                            orientation = LinearLayout.VERTICAL
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                leftMargin = padding

                            }
                            addView(ImageView(context).apply {
                                layoutParams = ViewGroup.LayoutParams(
                                    DensityUtils.dp2Px(48),
                                    DensityUtils.dp2Px(48)
                                )
                                setImageDrawable(
                                    ContextCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.te_ic_slide_item_video
                                    )
                                )
                                setPadding(padding)
                            })
                            addView(AppCompatTextView(context).apply {
                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                this.text = "فديو"
                            })
                            addCircleRipple()

                        }
                    val youtube =
                        LinearLayout(context).apply {
                            gravity = Gravity.CENTER
                            orientation = LinearLayout.VERTICAL
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                leftMargin = padding
                            }
                            addView(ImageView(context).apply {
                                layoutParams = LinearLayout.LayoutParams(
                                    DensityUtils.dp2Px(48),
                                    DensityUtils.dp2Px(48)
                                )
                                setImageDrawable(
                                    ContextCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.te_ic_slide_item_youtube
                                    )
                                )
                                setPadding(padding)
                            })
                            addView(AppCompatTextView(context).apply {
                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                this.text = "يوتيوب"
                            })
                            addCircleRipple()
                        }
                    // Closes the picker, then opens the rich-text editor as a child dialog. The
                    // editor's result is appended as a TEXT item.
                    text.setOnClickListener {
                        TextEditorDialog().apply {
                            setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_large)
                            setListener {
                                adapter.add(LectureSlideItem.text(it))
                            }
                        }.also {
                            dialog.dismiss()
                            it.show(childFragmentManager, null)
                        }
                    }
                    // Starts image picking. The result comes back through the chooser listener set
                    // up in onCreate.
                    images.setOnClickListener {
                        fileChoosingManager.openAttachDialog(
                            FileChoosingManager.MIME_IMAGES
                        )
                        dialog.dismiss()
                    }
                    // Starts video picking. Videos come back through onFilePicked or
                    // onCameraVideoPicked.
                    videos.setOnClickListener {
                        fileChoosingManager.openAttachDialog(
                            FileChoosingManager.MIME_VIDEO
                        )
                        dialog.dismiss()
                    }
                    // A link without a parseable video id shows an error and adds nothing. A valid
                    // link is appended as a YOUTUBE item. The picker is closed as soon as the
                    // input dialog opens.
                    youtube.setOnClickListener {
                        Dialogs.inputDialog(context,"ادخل رابط مقطع اليوتيوب","",false){youtubeLink->
                            if (YouTubeUrlParser.getVideoId(youtubeLink)==null){
                                Toasts.error(activity,
                                    "رابط الفدبو غير صحيح!")
                            }else{
                                adapter.add(LectureSlideItem.youtube(youtubeLink))
                            }
                        }.show()

                        dialog.dismiss()
                    }
                    // The order in which the options are added here is their left-to-right order
                    // in the row.
                    ll.addView(text)
                    ll.addView(images)
                    ll.addView(videos)
                    ll.addView(youtube)
                    dialog.setView(ll)
                    dialog.show()

                }
            }
        }
    }

}
