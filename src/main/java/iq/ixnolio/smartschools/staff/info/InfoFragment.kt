/*
 * Shows a staff member's profile screen: an avatar, the year, the name, an optional driver card,
 * two notification topic lists, teaching and supervised class chips, a QR code dialog and a map
 * dialog for saving a location. onAttach stores the host's MainCallbacks, and onViewCreated
 * obtains the view models and binds every view. The host must then call reInit, which sets the app
 * bar and runs load to fill the screen from the shared BaseViewModel, a local DBFlow query,
 * SharedData and InfoViewModel LiveData. The map dialog reports a chosen point back through
 * confirm, which saves it via InfoViewModel.
 */
package iq.ixnolio.smartschools.staff.info

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidmads.library.qrgenearator.QRGEncoder
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.zxing.WriterException
import com.raizlabs.android.dbflow.sql.language.SQLite
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.CopyAndShareUtils
import iq.ixnolio.smartschools.customs.utils.GlideUtils
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.customs.views.CircleImageView
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.staff.SharedData
import iq.ixnolio.smartschools.staff.model.SendNotificationTopic
import iq.ixnolio.smartschools.staff.model.TeacherDriver
import iq.ixnolio.smartschools.staff.model.TeacherDriver_Table
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import iq.ixnolio.smartschools.student.ui.ShowMapDialog
import iq.ixnolio.smartschools.utils.AccountUtils
import iq.ixnolio.smartschools.utils.Dialogs
import iq.ixnolio.smartschools.viewmodel.BaseViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Implements ReInitable so the host can refresh the screen on demand, and
 * ShowMapDialog.ChangeLocationDialogCallbacks so the map dialog can hand back a confirmed
 * location.
 */
@AndroidEntryPoint
class InfoFragment  : Hilt_InfoFragment() , ReInitable,
    ShowMapDialog.ChangeLocationDialogCallbacks {
    /**
     * Item contract for the class chips shown by Adapter3; of its three members only headerTitle
     * is read in this file.
     */
    interface ChipInterface {
        val headerTitle: String
        val subtitle: String
        val subtitlePrefix: String
    }

    /**
     * Binds SendNotificationTopic rows to te_topic_item, showing the title, the receiver count and
     * the alias name; it is used for SharedData.topiclist1.
     */
    class Adapter1(val list: List<SendNotificationTopic>) :
        RecyclerView.Adapter<Adapter1.ViewHolder>() {
        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val title = view.findViewById<AppCompatTextView>(R.id.te_topic_title)
            val subTitle = view.findViewById<AppCompatTextView>(R.id.te_topic_count)
            val nickname = view.findViewById<AppCompatTextView>(R.id.txt_te_nickname)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.te_topic_item, parent, false)
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.title.text = list[position].Title
            // The count is placed after a fixed Arabic label, so a topic with ReceiversCount 5
            // shows that label followed by 5.
            holder.subTitle.text = "المستلمين: ${list[position].ReceiversCount}"
            holder.nickname.text = list[position].AliasName
        }

        override fun getItemCount(): Int {
            return list.size
        }
    }

    /**
     * Same binding as Adapter1 on the same item layout; it is used for SharedData.topiclist2.
     */
    class Adapter2(val list: List<SendNotificationTopic>) :
        RecyclerView.Adapter<Adapter2.ViewHolder>() {
        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val title = view.findViewById<AppCompatTextView>(R.id.te_topic_title)
            val subTitle = view.findViewById<AppCompatTextView>(R.id.te_topic_count)
            val nickname = view.findViewById<AppCompatTextView>(R.id.txt_te_nickname)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.te_topic_item, parent, false)
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.title.text = list[position].Title
            holder.subTitle.text = "المستلمين: ${list[position].ReceiversCount}"
            holder.nickname.text = list[position].AliasName
        }

        override fun getItemCount(): Int {
            return list.size
        }
    }

    /**
     * Reuses te_topic_item for class chips but shows only the title text.
     */
    class Adapter3(val list: List<ChipInterface>) :
        RecyclerView.Adapter<Adapter3.ViewHolder>() {
        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val title = view.findViewById<AppCompatTextView>(R.id.te_topic_title)
            val subTitle = view.findViewById<AppCompatTextView>(R.id.te_topic_count)
            val nickname = view.findViewById<AppCompatTextView>(R.id.txt_te_nickname)
            val nickNamePrefix = view.findViewById<AppCompatTextView>(R.id.nickNamePrefix)

            /**
             * Hidden once per holder, when it is created; since onBindViewHolder never changes
             * these views, recycled holders stay hidden too.
             */
            init {
                nickname.visibility = View.GONE
                subTitle.visibility = View.GONE
                nickNamePrefix.visibility = View.GONE
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.te_topic_item, parent, false)
            )
        }

        /**
         * Only headerTitle is written, so subtitle and subtitlePrefix have no effect on this list.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.title.text = list[position].headerTitle

        }


        override fun getItemCount(): Int {
            return list.size
        }
    }


    /**
     * Scoped to the activity, so person, tpy and sparseMenuItems are shared with the host and
     * other screens; load and showCode read it and never write it.
     */
    private lateinit var baseViewModel: BaseViewModel
    /**
     * Set in onAttach and cleared in onDetach; reInit returns early while it is null.
     */
    private var mainCallbacks: MainCallbacks? = null

    private lateinit var civAvatar: CircleImageView
    private lateinit var txtTeacherName: AppCompatTextView
    private lateinit var txtYear: AppCompatTextView
    private lateinit var rvClasses: RecyclerView
    private lateinit var rvSupervisedClasses: RecyclerView
    private lateinit var rvNotificationTopics1: RecyclerView
    private lateinit var rvNotificationTopics2: RecyclerView
    private lateinit var btnShowCode : Button
    private lateinit var driverCard : CardView
    private lateinit var driverName: AppCompatTextView
    private lateinit var driverPhone: AppCompatTextView
    private lateinit var driverCarName: AppCompatTextView
    private lateinit var driverCarColor: AppCompatTextView
    private lateinit var driverCarNumber: AppCompatTextView
    private lateinit var driverImageView: ImageView
    private lateinit var viewModel: InfoViewModel
    /**
     * Created in onViewCreated; confirm calls it to toggle its progress, so confirm relies on
     * onViewCreated having run first.
     */
    private lateinit var showMapDialog: ShowMapDialog


    /**
     * Only inflates the layout; all view lookups happen in onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.te_fragment_info, container, false)
    }

    /**
     * The view models are created only on the first pass; when the view is recreated, the retained
     * fragment fields are reused and only the views are looked up again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!this::baseViewModel.isInitialized || !this::viewModel.isInitialized) {
            // Returning here skips super.onViewCreated and every findViewById below, so the
            // lateinit views stay unset.
            if (activity == null) return
            baseViewModel = ViewModelProvider(requireActivity())[BaseViewModel::class.java]
            viewModel = ViewModelProvider(this)[InfoViewModel::class.java]
        }
        super.onViewCreated(view, savedInstanceState)
        civAvatar = view.findViewById(R.id.st_info_first_image)
        txtYear = view.findViewById(R.id.txt_te_year)
        txtTeacherName = view.findViewById(R.id.fullName)
        driverImageView = view.findViewById(R.id.st_info_6_image)
        rvNotificationTopics1 = view.findViewById(R.id.rv_topic1)
        rvNotificationTopics2 = view.findViewById(R.id.rv_topic2)
        rvClasses = view.findViewById(R.id.rv_classes)
        rvSupervisedClasses = view.findViewById(R.id.rv_supervised_classes)
        btnShowCode = view.findViewById(R.id.btn_show_code)
        driverCard = view.findViewById(R.id.st_info_driver_container)
        driverName = view.findViewById(R.id.st_info_6_name)
        driverPhone = view.findViewById(R.id.st_info_6_phone)
        driverCarName = view.findViewById(R.id.st_info_6_carName)
        driverCarNumber = view.findViewById(R.id.st_info_6_carNumber)
        driverCarColor = view.findViewById(R.id.st_info_6_carColor)
        driverImageView = view.findViewById(R.id.st_info_6_image)
        // Passing this makes the fragment the dialog's callback, which is how confirm receives the
        // picked coordinates.
        showMapDialog = ShowMapDialog(this)
        view.findViewById<View>(R.id.btn_show_map).setOnClickListener { showMapDialog.show(parentFragmentManager, "dialog_map") }

    }


    /**
     * Fails fast with a RuntimeException if the host activity does not implement MainCallbacks, so
     * later code can treat it as available while attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainCallbacks = if (context is MainCallbacks) {
            context
        } else {
            throw RuntimeException("$context must implement MainCallbacks")
        }
    }

    /**
     * Cleared so the fragment keeps no reference to the activity once it is detached.
     */
    override fun onDetach() {
        super.onDetach()
        mainCallbacks = null
    }


    /**
     * Entry point the host calls to refresh; it touches baseViewModel and, through load, the
     * lateinit views, so it must run after onViewCreated.
     */
    override fun reInit() {
        if (context == null || mainCallbacks == null) return
        // The title comes from the menu entry stored under key 33L; if that key is absent, the
        // current app bar title is left as it is.
        if (baseViewModel.sparseMenuItems[33L] != null) mainCallbacks?.appBarManger
            ?.setTitleText(baseViewModel.sparseMenuItems[33L]?.name)
        mainCallbacks?.appBarManger?.hideSubTitle()


        load()
    }

    /**
     * Fills every part of the screen and wires the QR button; until this runs, btnShowCode has no
     * click listener.
     */
    private fun load() {
        val tpy = baseViewModel.tpy
        val staffPerson = baseViewModel.person

        // Reads the first locally stored TeacherDriver whose tpyId matches the current tpy id; no
        // row means the whole driver card is hidden.
        val teacherDriver: TeacherDriver? =
            SQLite.select().from(TeacherDriver::class.java)
                 .where(TeacherDriver_Table.tpyId.eq(tpy?.id))
                 .querySingle()

        if (teacherDriver != null){
            driverName.text = teacherDriver.name
            driverPhone.text = teacherDriver.phone
            driverCarName.text = teacherDriver.carName
            driverCarColor.text = teacherDriver.carColor
            driverCarNumber.text = teacherDriver.carNumber
            // Only image URLs longer than 10 characters are loaded: a 10-character value hides the
            // driver image and an 11-character value is passed to Glide with the person icon as
            // placeholder and error image.
            if (teacherDriver.imageUrl.length > 10) GlideUtils.loadImage(
                context,
                teacherDriver.imageUrl,
                driverImageView,
                R.drawable.st_ic_person,
                R.drawable.st_ic_person,
                null
            )
            else driverImageView.visibility = View.GONE
        }else driverCard.visibility = View.GONE

        // The avatar uses the thumbnail form of the tpy image URL from AccountUtils, not the full
        // URL, with the person icon as fallback.
        GlideUtils.loadImage(
            context,
            AccountUtils.getThumbImageUrlFromFullUrl(baseViewModel.tpy?.imageUrl),
            civAvatar,
            R.drawable.st_ic_person,
            R.drawable.st_ic_person,
            null
        )

        // The topic lists are read from SharedData at the time load runs; if those lists change
        // later, the adapters are only rebuilt on the next reInit.
        rvNotificationTopics1.adapter = Adapter1(SharedData.topiclist1)
        rvNotificationTopics2.adapter = Adapter2(SharedData.topiclist2)

        // All four lists use a wrapping Flexbox layout with items packed toward the end of each
        // row.
        rvNotificationTopics1.layoutManager =
            FlexboxLayoutManager(context).apply { justifyContent = JustifyContent.FLEX_END }
        rvNotificationTopics2.layoutManager =
            FlexboxLayoutManager(context).apply { justifyContent = JustifyContent.FLEX_END }
        rvClasses.layoutManager =
            FlexboxLayoutManager(context).apply { justifyContent = JustifyContent.FLEX_END }
        rvSupervisedClasses.layoutManager =
            FlexboxLayoutManager(context).apply { justifyContent = JustifyContent.FLEX_END }

        txtYear.text = baseViewModel.tpy?.year
        txtTeacherName.text = staffPerson?.name
        // Each emission builds a new Adapter3 instead of updating the old one, and the observer is
        // tied to the view lifecycle so it stops when the view is destroyed.
        viewModel.teachingClass.observe(viewLifecycleOwner) { list ->
            rvClasses.adapter = Adapter3(list)
        }
        viewModel.supervisedClass.observe(viewLifecycleOwner) { list ->
            rvSupervisedClasses.adapter = Adapter3(list)
        }

        if (teacherDriver?.imageUrl != null && teacherDriver.imageUrl.length > 10) GlideUtils.loadImage(
            context,
            teacherDriver.imageUrl,
            driverImageView,
            R.drawable.st_ic_person,
            R.drawable.st_ic_person,
            null
        )
        else driverImageView.visibility = View.GONE


        // Set here and not in onViewCreated, so the button only works after the first reInit.
        btnShowCode.setOnClickListener {
            showCode()
        }
    }

    /**
     * Builds and shows a dialog holding the person's code as text and as a 512-pixel QR image,
     * with actions to copy the code or share a snapshot of the printable area.
     */
    private fun showCode(){
        val view = layoutInflater.inflate(R.layout.st_dialog_qrcode, null, false)
        val txtCode = view.findViewById<AppCompatTextView>(R.id.txt_student_code)
        val ivQrCode = view.findViewById<ImageView>(R.id.iv_student_qrcode)
        val copyCode = view.findViewById<AppCompatImageView>(R.id.copy_code)
        val saveCode = view.findViewById<AppCompatImageView>(R.id.save_code)
        val progress = view.findViewById<FrameLayout>(R.id.progress)
        val print = view.findViewById<ConstraintLayout>(R.id.print)

        val btnClose = view.findViewById<Button>(R.id.btn_close_dialog)

        // Joined as scId, a hyphen, then code; for example scId 12 and code 345 give 12-345, and a
        // null person yields the text null on both sides.
        val code = "${baseViewModel.person?.scId}-${baseViewModel.person?.code}"

        // Encodes the same joined code as plain text; the colors are set before the bitmap is read
        // below, so they apply to it.
        val qe = QRGEncoder(code, "TEXT_TYPE", 512)
        qe.colorBlack = Color.BLACK
        qe.colorWhite = Color.WHITE
        copyCode.setOnClickListener {
            val code =
                "${baseViewModel.person?.scId}-${baseViewModel.person?.code}".trimIndent()
            CopyAndShareUtils.copy(activity, code)
        }

        saveCode.setOnClickListener {
            // The copy and save icons are hidden before the capture so they do not appear in the
            // shared image. They are restored after the share or after a write error.
            progress.visibility = View.VISIBLE
            saveCode.visibility = View.GONE
            copyCode.visibility = View.GONE
            // Posting the capture lets the visibility changes above be laid out first, so the
            // drawing cache of print is taken without the two icons.
            print.post {
                print.isDrawingCacheEnabled = true
                val b = print.drawingCache

                // Save this bitmap to a file.
                val cachePath = File(context?.cacheDir, "images")
                try {
                    cachePath.mkdirs()
                    // A fixed name in the app cache, so each share replaces the previous image
                    // instead of adding files.
                    val file = File(cachePath, "code_qr.png")

                    // Delete the file if it exists
                    if (file.exists()) {
                        file.delete()
                    }

                    // Now create a new file and write to it
                    FileOutputStream(file).use { stream ->
                        b.compress(Bitmap.CompressFormat.PNG, 90, stream)
                        stream.flush()
                    }

                    // After the PNG is written, it is handed to the share helper with an empty
                    // text and the image/png MIME type.
                    CopyAndShareUtils.share(
                        requireContext(), "", file, "image/png"
                    )
                    progress.visibility = View.GONE
                    saveCode.visibility = View.VISIBLE
                    copyCode.visibility = View.VISIBLE
                } catch (e: IOException) {
                    // On an IOException a log line is written, the progress view is hidden, the
                    // icons are restored and an error message is shown.
                    Log.d("TAG", "IOException while trying to write file " + "for sharing: " + e.message)
                    progress.visibility = View.GONE
                    saveCode.visibility = View.VISIBLE
                    copyCode.visibility = View.VISIBLE
                    Toasts.error(requireActivity(), e.message)
                }
            }


        }

        // If encoding throws WriterException, only a log line is written and the image view stays
        // empty, but the dialog is still shown.
        try {
            val qrcodeBitmap = qe.bitmap
            ivQrCode.setImageBitmap(qrcodeBitmap)
        } catch (e: WriterException) {
            Log.e("QRCODE", "onViewCreated: " + e.message)
        }

        txtCode.text =
            "${baseViewModel.person?.scId}-${baseViewModel.person?.code}"

        // The close button is wired after the dialog exists, because its listener needs the dialog
        // reference to dismiss it.
        val d = Dialogs.custom(requireActivity(), view)
        d.show()
        btnClose.setOnClickListener { d.dismiss() }
    }

    /*for change the location*/
    override fun confirm(latitude: Double, longitude: Double) {
        // Progress stays visible until a SUCCESS or ERROR state arrives; a null state and any
        // other state change nothing.
        showMapDialog.progress(true)
        viewModel.updateLocation(latitude, longitude).observe(viewLifecycleOwner) {
            // On success, a fixed Arabic confirmation toast is shown; on error, the server message
            // from the response is shown.
            when (it?.state) {
                RequestState.SUCCESS -> {
                    showMapDialog.progress(false)
                    Toasts.success(
                        requireActivity(), "لقد تم الحفظ بنجاح"
                    )
                }
                RequestState.ERROR -> {
                    showMapDialog.progress(false)
                    Toasts.error(requireActivity(), it.message)
                }
                else -> {}
            }
        }
    }

    /**
     * Creates the fragment with no arguments; all data comes later from the shared view models
     * when reInit runs.
     */
    companion object {
        @JvmStatic
        fun newInstance() = InfoFragment()
    }
}
