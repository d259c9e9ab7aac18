/*
 * A screen for adding or editing a lecture page that holds one 360-degree panorama image.
 * Arguments pick the page or lecture, which is loaded into AddFileViewModel once per fragment
 * instance. The user's picked image is wrapped as a LectureFile with an UploadableItem and stored
 * in viewModel.file, while the lecturePage observer shows an existing file from a local path or a
 * URL. Submit sends the page through viewModel.add, pushes the saved page back into lecturePage,
 * and posts an ItemAddedEvent. EventBus registration in onViewCreated is paired with
 * unregistration in onDestroyView.
 */
package iq.ixnolio.smartschools.staff.lectures

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.core.content.ContextCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.kbeanie.multipicker.api.entity.ChosenFile
import com.kbeanie.multipicker.api.entity.ChosenImage

import dagger.hilt.android.AndroidEntryPoint

import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.activities.PanoramaViewActivity
import iq.ixnolio.smartschools.customs.utils.GlideFrgUtils
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.customs.views.Button
import iq.ixnolio.smartschools.model.MenuItem
import iq.ixnolio.smartschools.model.UploadableItem
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.staff.lectures.vm.AddFileViewModel
import iq.ixnolio.smartschools.staff.model.LectureFile
import iq.ixnolio.smartschools.staff.model.LecturePageFile
import iq.ixnolio.smartschools.staff.utils.StaffCallbacks
import iq.ixnolio.smartschools.student.extra.ItemAddedEvent
import iq.ixnolio.smartschools.student.extra.LectureFileUploadEvent
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import iq.ixnolio.smartschools.student.response.SingleResponse
import iq.ixnolio.smartschools.utils.FileChoosingManager
import iq.ixnolio.smartschools.utils.FileUtils

import java.io.File
import java.util.UUID

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*
Uses :
=====
1- Add lecture pages with type 360
 */
@AndroidEntryPoint
class Add360Fragment : Hilt_Add360Fragment(),ReInitable {
    private lateinit var imageView: ImageView
    private lateinit var deleteImage: View
    private lateinit var submit: Button
    private lateinit var progressBar: ProgressBar

    private lateinit var viewModel: AddFileViewModel
    private lateinit var fileChoosingManager: FileChoosingManager

    private var callbacks:StaffCallbacks?=null

    /**
     * Two factories cover the two entry points: a new page placed in a lecture at a category and
     * index, or an existing page found by its id.
     */
    companion object {
        @JvmStatic
        fun newInstance(lectureId:Long, cat: Int, index: Int) : Add360Fragment {
            val frg = Add360Fragment()
            val args = Bundle()
            args.putLong("lectureId", lectureId) ;args.putInt("index", index) ;args.putInt("cat", cat)
            frg.arguments = args
            return frg
        }
        @JvmStatic
        fun newInstance(id: Long) : Add360Fragment {
            val frg = Add360Fragment()
            val args = Bundle()
            args.putLong("id", id)
            frg.arguments = args
            return frg
        }
    }


    /**
     * Only inflates the layout and binds the four views; all wiring is done in onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = layoutInflater.inflate(R.layout.te_fragment_lecture_360,container,false)
        imageView = v.findViewById(R.id.imageView)
        deleteImage = v.findViewById(R.id.deleteImage)
        submit = v.findViewById(R.id.submit)
        progressBar = v.findViewById(R.id.progressBar)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model is created only once per fragment instance, so a recreated view reuses
        // the loaded page and the picked file. Keys a factory did not set read as 0:
        // newInstance(5) gives id 5 with lectureId, cat and index all 0.
        if (!this::viewModel.isInitialized) {
            val id = arguments?.getLong("id") ?: 0L
            val lectureId = arguments?.getLong("lectureId") ?: 0L
            val index = arguments?.getInt("index") ?: 0
            val cat = arguments?.getInt("cat") ?: 0
            viewModel = ViewModelProvider(this).get(AddFileViewModel::class.java)
            viewModel.init("IMAGE360",lectureId, id,cat,index)

        }
        super.onViewCreated(view, savedInstanceState)

        //picked images are previewed and handed to the view model
        fileChoosingManager = FileChoosingManager(null, this, object : FileChoosingManager.FileChoseListener {
            override fun onImagePicked(chosenImage: ChosenImage, tag: Any?) {
                viewModel.file = processFile(chosenImage, FileUtils.FILE_TYPE_IMAGE)
            }

            override fun onCameraPicked(chosenImage: ChosenImage, tag: Any?) {
                viewModel.file = processFile(chosenImage, FileUtils.FILE_TYPE_IMAGE)
            }

            override fun onFilePicked(chosenFile: ChosenFile, tag: Any?) {
                viewModel.file = processFile(chosenFile, FileUtils.FILE_TYPE_IMAGE)
            }

            // Builds the pending upload and updates the preview as a side effect. The image then
            // opens from its local path in the panorama viewer, and the delete button is shown.
            private fun processFile(chosenFile: ChosenFile, fileType: Int): LectureFile {
                // The timestamp is in seconds, so a clock value of 1234567 ms becomes 1234. The
                // page id falls back to 0 while no page is loaded yet.
                val lectureFile = LectureFile(chosenFile.displayName, "LECTURE_FILE_TE", null, chosenFile.extension, + System.currentTimeMillis() / 1000, chosenFile.size, null,
                    viewModel.lecturePage.value?.id ?: 0, 0,1)
                lectureFile.tpyId = viewModel.session.tpy.id

                lectureFile.uploadableItem = UploadableItem(
                    UUID.randomUUID(),
                    "LECTURE_FILE_TE",
                    chosenFile.originalPath,
                    chosenFile.mimeType, UploadableItem.STATE_IDLE, baseViewModel.school!!.scId
                )
                lectureFile.scId = baseViewModel.school!!.scId
                // Each picked file gets a negative id from the clock, so a clock value of 5000 ms
                // gives -5000. This keeps it apart from positive ids.
                lectureFile.id = -System.currentTimeMillis()
                lectureFile.uploadFileName = UUID.randomUUID().toString()
                lectureFile.fileType = fileType
                Glide.with(this@Add360Fragment).load(
                    File(chosenFile.originalPath))
                    .into(imageView)
                imageView.setOnClickListener{
                    val intent = Intent(activity, PanoramaViewActivity::class.java)
                    intent.putExtra("path",chosenFile.originalPath)
                    startActivity(intent)
                }
                deleteImage.visibility = View.VISIBLE
                return lectureFile
            }
        })


        // Without a context the placeholder and click handlers below are never set, although the
        // observer and submit button below are also skipped.
        context ?: return
        imageView.setImageDrawable(
            ContextCompat.getDrawable(
                context!!,
                R.drawable.ic_outline_add_a_photo
            )
        )
        imageView.setOnClickListener { fileChoosingManager.openAttachDialog(FileChoosingManager.MIME_IMAGES) }

        deleteImage.visibility = View.GONE
        // Delete returns the view to its empty state: placeholder icon, hidden delete button, and
        // a click that opens the picker again. Clearing viewModel.file makes submit refuse until
        // another image is picked.
        deleteImage.setOnClickListener {
            context ?: return@setOnClickListener
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.ic_outline_add_a_photo
                )
            )
            deleteImage.visibility = View.GONE
            imageView.setOnClickListener { fileChoosingManager.openAttachDialog(FileChoosingManager.MIME_IMAGES) }
            viewModel.file = null

        }


        // An existing file is shown from its local upload path first, if it has one, and otherwise
        // from its URL. The click target follows whichever source was shown.
        viewModel.lecturePage.observe(viewLifecycleOwner) {
            if (it.file != null) {
                if (it.file?.uploadableItem != null) {
                    Glide.with(this).load(File(it.file!!.uploadableItem.filePath))
                        .listener(object : RequestListener<Drawable> {
                            // Returning true tells Glide the failure was handled, so it does not
                            // apply its own error result after the URL load starts. Returning
                            // false leaves the failure to Glide when there is no URL.
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                if (it.file!!.url != null) {
                                    GlideFrgUtils.loadImage(this@Add360Fragment,it.file!!.url,imageView)
                                    imageView.setOnClickListener{ _ ->
                                        val intent = Intent(activity, PanoramaViewActivity::class.java)
                                        intent.putExtra("url",it.file!!.url)
                                        startActivity(intent)
                                    }

                                    return true
                                }
                                return false
                            }

                            // Returning false lets Glide put the loaded drawable into imageView
                            // itself; this only rebinds the click to the local path.
                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                imageView.setOnClickListener{ _ ->
                                    val intent = Intent(activity, PanoramaViewActivity::class.java)
                                    intent.putExtra("path",it.file!!.uploadableItem.filePath)
                                    startActivity(intent)
                                }
                                return false
                            }

                        }).into(imageView)
                }else{
                    GlideFrgUtils.loadImage(this@Add360Fragment, it.file!!.url, imageView)
                    imageView.setOnClickListener{ _ ->
                        val intent = Intent(activity, PanoramaViewActivity::class.java)
                        intent.putExtra("url",it.file!!.url)
                        startActivity(intent)
                    }

                }

                deleteImage.visibility = View.VISIBLE
            }


            // A positive page id means the page already exists, so the subtitle switches to the
            // edit wording. The early return leaves only this observer callback.
            if (it.id > 0) {
                mainCallbacks ?: return@observe
                mainCallbacks?.appBarManger?.setSubTitleText("تعديل الصفحة")
                mainCallbacks?.appBarManger?.showSubTitle()
            }
        }


        // Submit needs a picked or loaded file. With no loaded page it sends a fresh
        // LecturePageFile.
        submit.setOnClickListener { _ ->
            if (viewModel.file == null) {
                activity ?: return@setOnClickListener
                Toasts.warn(requireActivity(),"يجب اضافة صورة")
                return@setOnClickListener
            }

            val lecturePage = viewModel.lecturePage.value ?: LecturePageFile()
            // Each click observes its own request LiveData from add. LOADING disables the button
            // and SUCCESS or ERROR re-enable it, so no second request can start while one is in
            // flight.
            viewModel.add(lecturePage).observe(viewLifecycleOwner){
                when(it.state){
                    RequestState.SUCCESS -> {
                        progressBar.visibility = View.GONE
                        submit.isEnabled = true
                        // Status code 1 is the only success case; any other code is reported as a
                        // failure, even though the request itself completed.
                        if ((it.data as SingleResponse?)?.status?.statusCode == 1) {
                            activity ?: return@observe
                            Toasts.success(requireActivity(), "تم الحفظ")
                            (viewModel.lecturePage as MediatorLiveData<LecturePageFile>).value = (it.data as SingleResponse?)?.item as LecturePageFile
                            ((it.data as SingleResponse).item as LecturePageFile).type = "IMAGE360"

                            // LecturePagesFragment receives the saved page together with the
                            // category it belongs to.
                            EventBus.getDefault().post(ItemAddedEvent(LecturePagesFragment::class.java,(it.data as SingleResponse).item,viewModel.cat ))
                        } else {
                            activity ?: return@observe
                            // The server's message is shown when present, and otherwise a generic
                            // connection message. A second toast follows only when the status
                            // carries extra data; its "cause" entry chooses between the
                            // unsupported-type text and the general upload-failure text.
                            Toasts.errorShort(requireActivity(), (it.data as SingleResponse?)?.status?.message?:"فشل الحفظ, تحقق من الاتصال بشبكة الانترنت")
                            if((it.data as SingleResponse?)?.status?.extra!=null) {
                                if ((it.data as SingleResponse?)?.status?.extra!!["cause"] as String? == "ext_not_allowed") {
                                    Toasts.error(
                                        requireActivity(),
                                        "فشل رفع الملف , نوع الملف غير مدعوم"
                                    )
                                }else{
                                    Toasts.error(
                                        requireActivity(),
                                        "فشل رفع الملف "
                                    )
                                }
                            }
                        }
                    }

                    RequestState.LOADING -> {
                        progressBar.visibility = View.VISIBLE
                        submit.isEnabled = false
                    }

                    RequestState.ERROR -> {
                        activity ?: return@observe
                        Toasts.error(requireActivity(), it.message?:"فشل الحفظ, تحقق من الاتصال بشبكة الانترنت")
                        progressBar.visibility = View.GONE
                        submit.isEnabled = true
                    }

                    else -> {}
                }
            }


        }

        EventBus.getDefault().register(this)



    }


    /**
     * The host must implement both StaffCallbacks and MainCallbacks. StaffCallbacks is checked
     * first, and a missing interface throws a RuntimeException naming the host class.
     */
    override fun setCallbacks(context: Context) {
        if (context is StaffCallbacks) callbacks = context
        else throw RuntimeException(context.javaClass.name + " must implement " + StaffCallbacks::class.java.name)

        if (context is MainCallbacks) mainCallbacks = context
        else throw RuntimeException(context.javaClass.name + " must implement " + MainCallbacks::class.java.name)
    }

    /**
     * Unregistering here pairs with the registration in onViewCreated, so each new view registers
     * once more without leaving a stale subscriber.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
    override fun onDestroy() {
        super.onDestroy()
        fileChoosingManager.onFragmentDestroyed()
    }
    /**
     * Picker results are forwarded only while the fragment is attached, because processFile
     * touches views and the activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (isAdded) fileChoosingManager.onActivityResult(data,requestCode,resultCode)
    }


    /**
     * Restores the app bar title from the lectures menu item and sets the add-panorama subtitle.
     * Nothing changes when that menu item is missing or there is no context or host callbacks.
     */
    override fun reInit() {
        context ?: return
        mainCallbacks ?: return
        val menuItem = baseViewModel.sparseMenuItems[MenuItem.LECTURES_TE]
        if(menuItem!=null && mainCallbacks != null) {
            mainCallbacks?.appBarManger?.setTitleText(menuItem.name)
            mainCallbacks?.appBarManger?.setSubTitleText("اضافة صفحة بانوراما")
            mainCallbacks?.appBarManger?.showSubTitle()
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onUploadProgress(e: LectureFileUploadEvent) {
    }

}
