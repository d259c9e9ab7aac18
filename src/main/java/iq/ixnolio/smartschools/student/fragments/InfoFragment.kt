/*
 * Shows a student's profile screen. onCreateView inflates the layout and binds every view once.
 * onViewCreated fetches the activity-wide BaseViewModel and a fragment-scoped InfoViewModel, and
 * wires the edit and show-code buttons. Data is drawn only when reInit runs, because it is the
 * only caller of load. load reads the person and spy objects from BaseViewModel, queries the local
 * DBFlow tables for the driver and paid-fee total, and observes InfoViewModel's LiveData lists.
 * The show-code dialog renders a QR image of the student code and can copy it or share a PNG of
 * the printable area.
 */
package iq.ixnolio.smartschools.student.fragments

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidmads.library.qrgenearator.QRGEncoder

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.zxing.WriterException
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.raizlabs.android.dbflow.sql.language.Method
import com.raizlabs.android.dbflow.sql.language.SQLite

import dagger.hilt.android.AndroidEntryPoint

import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.CopyAndShareUtils
import iq.ixnolio.smartschools.customs.utils.DateUtils
import iq.ixnolio.smartschools.customs.utils.GlideUtils
import iq.ixnolio.smartschools.customs.utils.LinearLayoutManager
import iq.ixnolio.smartschools.customs.views.Button
import iq.ixnolio.smartschools.customs.views.CircleImageView
import iq.ixnolio.smartschools.model.BaseModel
import iq.ixnolio.smartschools.model.MenuItem
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import iq.ixnolio.smartschools.student.model.Behavior
import iq.ixnolio.smartschools.student.model.FeeTransaction
import iq.ixnolio.smartschools.student.model.FeeTransaction_Table
import iq.ixnolio.smartschools.student.model.Rating
import iq.ixnolio.smartschools.student.model.StudentDriver
import iq.ixnolio.smartschools.student.model.StudentDriver_Table
import iq.ixnolio.smartschools.student.ui.EditInfoDialog
import iq.ixnolio.smartschools.student.viewModel.InfoViewModel
import iq.ixnolio.smartschools.utils.AccountUtils
import iq.ixnolio.smartschools.utils.Dialogs
import iq.ixnolio.smartschools.viewmodel.BaseViewModel

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat

/**
 * Hilt supplies Hilt_InfoFragment as the base class. Implementing ReInitable exposes reInit, which
 * is the entry point that fills the screen with data.
 */
@AndroidEntryPoint
class InfoFragment : Hilt_InfoFragment(), ReInitable {


    /**
     * Shared with the activity and read for person, spy, school and menu items. It is assigned in
     * onViewCreated, so a reInit before that point would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var baseViewModel: BaseViewModel
    /**
     * Scoped to this fragment; it provides the ratings, behaviors and feeTransactions LiveData
     * observed in load.
     */
    private lateinit var viewModel: InfoViewModel


    /**
     * Header fields that load fills from the person and spy objects. rating and behavior show only
     * the first item of their lists.
     */
    private lateinit var image: CircleImageView
    private lateinit var name: AppCompatTextView
    private lateinit var className: AppCompatTextView
    private lateinit var supervisor: AppCompatTextView
    private lateinit var rating: AppCompatTextView
    private lateinit var behavior: AppCompatTextView
    private lateinit var totalFee: AppCompatTextView
    private lateinit var fee: AppCompatTextView
    private lateinit var address: AppCompatTextView
    private lateinit var phone: AppCompatTextView
    private lateinit var gender: AppCompatTextView
    private lateinit var notes: AppCompatTextView


    /**
     * Driver card. The whole driverContainer is hidden when no StudentDriver row matches the spy
     * id.
     */
    private lateinit var driverName: AppCompatTextView
    private lateinit var driverPhone: AppCompatTextView
    private lateinit var driverCarName: AppCompatTextView
    private lateinit var driverCarNumber: AppCompatTextView
    private lateinit var driverCarColor: AppCompatTextView
    private lateinit var driverImageView: ImageView
    private lateinit var driverContainer: View

    private lateinit var oldRatings: Button
    /**
     * Stays in its layout-defined state unless the school allows editing; only then is it made
     * visible here.
     */
    private lateinit var btnEditInfo: Button
    private lateinit var btnShowCode: Button

    /**
     * The ratings container is made visible only when more than one rating arrives.
     */
    private lateinit var ratingsList: RecyclerView
    private lateinit var ratingContainer: View
    private lateinit var ratingListAdapter: RatingListAdapter

    private lateinit var behaviorsList: RecyclerView
    private lateinit var behaviorContainer: View
    private lateinit var behaviorListAdapter: BehaviorListAdapter


    private lateinit var feesList: RecyclerView
    private lateinit var feesContainer: View

    /**
     * Set in onAttach and cleared in onDetach. reInit does nothing while it is null.
     */
    private var mainCallbacks: MainCallbacks? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view
        // itself.
        val view = inflater.inflate(R.layout.st_fragment_info, container, false)
        initViews(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity scope means this is the same instance any other fragment of this activity
        // gets. The InfoViewModel below is private to this fragment.
        baseViewModel = ViewModelProvider(requireActivity()).get(BaseViewModel::class.java)
        viewModel = ViewModelProvider(this).get(InfoViewModel::class.java)

        // Comparing to true treats a null school as not editable.
        if (baseViewModel.school?.canEditInfo == true) {
            btnEditInfo.visibility = View.VISIBLE
            btnEditInfo.setOnClickListener { EditInfoDialog().show(parentFragmentManager, "fragment_edit_info") }
        }
        // Each click inflates a fresh dialog view and encoder, so nothing from an earlier dialog
        // is reused.
        btnShowCode.setOnClickListener {


            val view2 = layoutInflater.inflate(R.layout.st_dialog_qrcode, null, false)
            val txtCode = view2.findViewById<AppCompatTextView>(R.id.txt_student_code)
            val qrCode = view2.findViewById<ImageView>(R.id.iv_student_qrcode)
            val ivCopy = view2.findViewById<AppCompatImageView>(R.id.copy_code)
            val ivSave = view2.findViewById<AppCompatImageView>(R.id.save_code)
            val progress = view2.findViewById<FrameLayout>(R.id.progress)
            val printPlace = view2.findViewById<ConstraintLayout>(R.id.print)
            val dialogStudentName = view2.findViewById<android.widget.Button>(R.id.btn_close_dialog)


            // QR payload is scId and code joined by a dash, e.g. scId 3 and code 1042 give
            // "3-1042". A null person yields "null-null", because toString on null returns "null".
            val qrCodeString = baseViewModel.person?.scId.toString() + "-" + baseViewModel.person?.code.toString()
            // Asks the encoder for a 512-pixel square bitmap in plain text mode with black modules
            // on white.
            val qrgEncoder = QRGEncoder(qrCodeString, "TEXT_TYPE", 512)
            qrgEncoder.colorBlack = Color.BLACK
            qrgEncoder.colorWhite = Color.WHITE


            ivCopy.setOnClickListener {
                // Builds the same scId-code text as the QR payload, so the copied value matches
                // the image.
                val code = "${baseViewModel.person?.scId}-${baseViewModel.person?.code}".trimIndent()
                CopyAndShareUtils.copy(activity, code)
            }

            ivSave.setOnClickListener {


                // Swaps the copy and save icons for the progress indicator while the image is
                // produced. They are restored only after the share call returns.
                progress.visibility = View.VISIBLE
                ivSave.visibility = View.GONE
                ivCopy.visibility = View.GONE
                // Render the printable area after layout, write it to the cache and share it
                printPlace.post {


                    // Enabling the drawing cache and reading drawingCache gives a bitmap of the
                    // area as currently drawn. Running inside post lets the icon visibility
                    // changes reach the screen first.
                    printPlace.isDrawingCacheEnabled = true
                    val bitmap = printPlace.drawingCache


                    // The images folder in the app cache directory; mkdirs does nothing if it
                    // already exists.
                    val path = File(context?.cacheDir, "images")
                    try {
                        path.mkdirs()
                        // Uses a fixed file name, so each share replaces the previous image.
                        val file = File(path, "code_qr.png")
                        if (file.exists()) {
                            file.delete()
                        }
                        val out: FileOutputStream
                        out = FileOutputStream(file)
                        // PNG is lossless, so Android ignores the quality value of 90 here.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)
                        out.flush()
                        out.close()
                        // Shares only the file, typed as image/png, with an empty text body.
                        CopyAndShareUtils.share(requireContext(), body = "", file = file, type = "image/png")

                        progress.visibility = View.GONE
                        ivSave.visibility = View.VISIBLE
                        ivCopy.visibility = View.VISIBLE


                    } catch (e: IOException) {
                        Log.d("TAG", "IOException while trying to write file for sharing: " + e.message)
                    }
                }

            }



            // QR generation can throw WriterException. In that case the image view stays empty,
            // but the dialog still opens with the text code.
            try {
                val bitmap = qrgEncoder.bitmap
                qrCode.setImageBitmap(bitmap)
            } catch (e: WriterException) {
                Log.e("QRCODE", "onViewCreated: ${e.message}", )
            }

            // The visible text matches the QR payload built above.
            txtCode.text = "${baseViewModel.person?.scId}-${baseViewModel.person?.code}"


            val dialog = Dialogs.custom(requireActivity(), view2)
            dialog.show()

            // The button with the close id dismisses this click's dialog. Nothing keeps a
            // reference afterwards.
            dialogStudentName.setOnClickListener {
                dialog.dismiss()
            }


        }
    }

    /**
     * Called from onCreateView, so every lateinit view field is set before onViewCreated or load
     * touch it.
     */
    private fun initViews(view: View) {
        this.image = view.findViewById(R.id.st_info_first_image)
        this.name = view.findViewById(R.id.st_info_first_name)
        this.className = view.findViewById(R.id.st_info_first_className)
        this.supervisor = view.findViewById(R.id.st_info_first_supervisor)
        this.rating = view.findViewById(R.id.st_info_first_rating)
        this.behavior = view.findViewById(R.id.st_info_first_behavior)
        this.totalFee = view.findViewById(R.id.st_info_second_totalFee)
        this.fee = view.findViewById(R.id.st_info_second_fee)
        this.address = view.findViewById(R.id.st_info_first_address)
        this.phone = view.findViewById(R.id.st_info_first_phone)
        this.gender = view.findViewById(R.id.st_info_first_gender)
        this.notes = view.findViewById(R.id.st_info_first_notes)
        this.btnEditInfo = view.findViewById(R.id.btn_edit_info)
        this.btnShowCode = view.findViewById(R.id.btn_show_code)

        this.behaviorsList = view.findViewById(R.id.st_info_behaviors_list)
        this.ratingsList = view.findViewById(R.id.st_info_ratings_list)
        this.feesList = view.findViewById(R.id.st_info_fees_list)

        val collapsingToolbarLayout = view.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout)
        // Minimum toolbar height follows the screen width at about a 16:9 ratio, e.g. 1080 px wide
        // gives 1080 / 1.77 = 610 px.
        collapsingToolbarLayout.minimumHeight = (resources.displayMetrics.widthPixels / 1.77F).toInt()


        // Both adapters start empty and are filled later by the LiveData observers in load.
        ratingListAdapter = RatingListAdapter(context, ArrayList())
        ratingsList.adapter = ratingListAdapter
        behaviorListAdapter = BehaviorListAdapter(context, ArrayList())
        behaviorsList.adapter = behaviorListAdapter

        ratingContainer = view.findViewById(R.id.st_info_ratings_container)
        behaviorContainer = view.findViewById(R.id.st_info_behaviors_container)
        feesContainer = view.findViewById(R.id.st_info_fee_container)

        this.driverName = view.findViewById(R.id.st_info_6_name)
        this.driverPhone = view.findViewById(R.id.st_info_6_phone)
        this.driverCarName = view.findViewById(R.id.st_info_6_carName)
        this.driverCarNumber = view.findViewById(R.id.st_info_6_carNumber)
        this.driverCarColor = view.findViewById(R.id.st_info_6_carColor)
        this.driverImageView = view.findViewById(R.id.st_info_6_image)
        this.driverContainer = view.findViewById(R.id.st_info_driver_container)


    }

    /**
     * Fills every section from the current view-model state. Because reInit may call it again,
     * each observer is removed before it is re-added.
     */
    private fun load() {
        val spy = baseViewModel.spy
        val person = baseViewModel.person
        Log.e("InfoFragment", "load: ${spy?.imageUrl}")

        // Loads the thumbnail variant derived from the spy's full image URL. The person icon is
        // used both as placeholder and as error image.
        val imageUrl = AccountUtils.getThumbImageUrlFromFullUrl(baseViewModel.spy?.imageUrl)

        GlideUtils.loadImage(context,
                imageUrl,
                image,
                R.drawable.st_ic_person,
                R.drawable.st_ic_person,
                null)

        this.supervisor.text = spy?.stAcaClass?.supervisor

        this.name.text = person?.name
        this.className.text = spy?.stAcaClass?.title

        this.address.text = person?.address
        this.phone.text = person?.phone
        // A gender of 0 shows the first label. Any other value, including a null person, shows the
        // second.
        this.gender.text = if (person?.gender == 0) "ذكر" else "انثى"
        this.notes.text = spy?.note

        // querySingle returns one matching StudentDriver row for this spy, or null when none
        // exists.
        val stuDriver = SQLite.select()
                .from(StudentDriver::class.java)
                .where(StudentDriver_Table.spyId.eq(spy?.id))
                .querySingle()
        if (stuDriver != null) {
            driverName.text = stuDriver.name
            driverPhone.text = stuDriver.phone
            driverCarName.text = stuDriver.carName
            driverCarColor.text = stuDriver.carColor
            driverCarNumber.text = stuDriver.carNumber
            val driverImageUrl = stuDriver.imageUrl
            // Image URLs of 10 characters or fewer are treated as absent, and the driver image is
            // hidden.
            if (driverImageUrl != null && driverImageUrl.length > 10)
                GlideUtils.loadImage(context, driverImageUrl, driverImageView,
                        R.drawable.st_ic_person, R.drawable.st_ic_person, null)
            else driverImageView.visibility = View.GONE
        } else driverContainer.visibility = View.GONE

        // Used to turn 8 dp into pixels for the divider, e.g. density 2.75 gives 22 px.
        val density = requireActivity().resources.displayMetrics.density

        // Removing earlier observers first keeps repeated load calls from stacking observers that
        // would each refill the list.
        viewModel.ratings.removeObservers(this)
        viewModel.ratings.observe(this) {
            // The first rating becomes the headline value. The list, shown only for two or more
            // items, still contains that first item.
            if (it.size > 0) rating.text = it[0].rating
            if (it.size > 1) {

                ratingContainer.visibility = View.VISIBLE
                ratingsList.layoutManager = LinearLayoutManager(context)
                // The divider is added only once, since repeated loads would otherwise stack
                // spacing.
                if (ratingsList.itemDecorationCount == 0) ratingsList.addItemDecoration(
                        DividerDecoration(0,
                                (density * 8).toInt()))
                // clear before addAll replaces the contents instead of appending to them.
                ratingListAdapter.clear()
                ratingListAdapter.addAll(it)
            }

        }


        viewModel.behaviors.removeObservers(this)
        // Same pattern as ratings: the first behavior is the headline, and the list appears only
        // for two or more.
        viewModel.behaviors.observe(this) {
            if (it.size > 0) behavior.text = it[0].behavior
            if (it.size > 1) {
                behaviorContainer.visibility = View.VISIBLE
                behaviorsList.layoutManager = LinearLayoutManager(context)
                if (behaviorsList.itemDecorationCount == 0) behaviorsList.addItemDecoration(
                        DividerDecoration(0,
                                (density * 8).toInt()))
                behaviorListAdapter.clear()
                behaviorListAdapter.addAll(it)

            }
        }

        // Total amount already paid. It stays 0 when the sum query returns no row.
        var stFee = 0L
        // A fee of zero or less hides the whole fee section.
        if (spy?.fee!! > 0) {
            // Groups digits by thousands, e.g. 1500000 becomes "1,500,000", using the default
            // locale's separator.
            val formatter = DecimalFormat("###,###,###")
            totalFee.text = "${formatter.format(spy.fee)} ${baseViewModel.school?.feesCurrency}"

            // Sum of the amounts already paid by this student
            val cur = SQLite.select(Method.sum(FeeTransaction_Table.amount).`as`("itemCount"))
                    .from(FeeTransaction::class.java)
                    .where(FeeTransaction_Table.spyId.eq(spy.id))
                    .and(BaseModel.scIdOp.eq(baseViewModel.school?.scId)).query()
            // Reads the aliased itemCount column of the single sum row, then closes the cursor.
            if (cur != null) {
                if (cur.moveToFirst()) stFee = cur.getIntOrDefault("itemCount").toLong()
                cur.close()

            }
            // Remaining balance is total fee minus paid, e.g. 1,500,000 minus 600,000 shows
            // 900,000.
            val available = spy.fee - stFee
            fee.text = "${formatter.format(available)}  ${baseViewModel.school?.feesCurrency}"

            viewModel.feeTransactions.removeObservers(this)
            // Each emission installs a new adapter over the whole list. An empty list hides the
            // fees title instead.
            viewModel.feeTransactions.observe(this) {
                if (it.size > 0) {


                    // Nested scrolling is off, so the list moves with its scrolling parent rather
                    // than scrolling on its own.
                    feesList.setNestedScrollingEnabled(false)
                    feesList.layoutManager = LinearLayoutManager(context)
                    val adapter = FeesListAdapter(context, it)
                    feesList.adapter = adapter


                } else requireView().findViewById<View>(R.id.st_into_fourth_title).visibility = View.GONE
            }

        } else feesContainer.visibility = View.GONE

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The host activity must implement MainCallbacks, otherwise attaching this fragment throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainCallbacks) mainCallbacks = context
        else throw RuntimeException(context.toString() + " must implement MainCallbacks")
    }

    override fun onDetach() {
        super.onDetach()
        mainCallbacks = null
    }

    /**
     * Does nothing without a context or callbacks. Otherwise it sets the app bar title from the
     * INFO menu item when one exists, hides the subtitle and reloads all data.
     */
    override fun reInit() {
        context?.let {
            mainCallbacks?.let {


                if (baseViewModel.sparseMenuItems[MenuItem.INFO] != null)
                    it.appBarManger?.setTitleText(baseViewModel.sparseMenuItems[MenuItem.INFO]?.name)

                it.appBarManger?.hideSubTitle()
                load()
            }
        }
    }

    companion object {
        /**
         * Attaches an empty arguments bundle; nothing reads arguments in this class.
         */
        fun newInstance(): InfoFragment {
            val fragment = InfoFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Rating rows show the rating text and its short-formatted date. As an inner class it can
     * reach the fragment's fields.
     */
    inner class RatingListAdapter(context: Context?, objects: List<Rating>) : RecyclerArrayAdapter<Rating>(context, objects) {
        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Rating> {
            return Holder(parent, R.layout.st_list_raiting_item)
        }

        inner class Holder(parent: ViewGroup, res: Int) : BaseViewHolder<Rating>(parent, res) {
            var title: AppCompatTextView = itemView.findViewById(R.id.st_info_rating_list_title)
            var date: AppCompatTextView = itemView.findViewById(R.id.st_info_rating_list_date)
            override fun setData(data: Rating) {
                title.text = data.rating
                date.text = DateUtils.formatShort(data.date)
            }

        }
    }

    /**
     * Reuses the rating item layout and its view ids, filling them with behavior text and date.
     */
    inner class BehaviorListAdapter(context: Context?, objects: List<Behavior>) : RecyclerArrayAdapter<Behavior>(context, objects) {
        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Behavior> {
            return Holder(parent, R.layout.st_list_raiting_item)
        }

        inner class Holder(parent: ViewGroup, res: Int) : BaseViewHolder<Behavior>(parent, res) {
            var title: AppCompatTextView = itemView.findViewById(R.id.st_info_rating_list_title)
            var date: AppCompatTextView = itemView.findViewById(R.id.st_info_rating_list_date)
            override fun setData(data: Behavior) {
                title.text = data.behavior
                date.text = DateUtils.formatShort(data.date)
            }

        }
    }

    /**
     * Fee rows show the formatted amount with the school's currency and the short date.
     */
    inner class FeesListAdapter(context: Context?, objects: List<FeeTransaction>) : RecyclerArrayAdapter<FeeTransaction>(context, objects) {
        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<FeeTransaction> {
            return Holder(parent, R.layout.st_list_fee_item)
        }

        inner class Holder(parent: ViewGroup, res: Int) : BaseViewHolder<FeeTransaction>(parent, res) {
            var title: AppCompatTextView = itemView.findViewById(R.id.st_info_fee_list_amount)
            var date: AppCompatTextView = itemView.findViewById(R.id.st_info_fee_list_date)
            /**
             * Each holder keeps its own formatter, using the same thousands grouping as the totals
             * above.
             */
            var formatter = DecimalFormat("###,###,###")
            override fun setData(data: FeeTransaction) {
                val fee = formatter.format(data.amount)
                // The currency is read from the shared BaseViewModel each time a row is bound, so
                // a null school shows "null" after the amount.
                title.text = "${fee}  ${baseViewModel.school?.feesCurrency}"
                date.text = DateUtils.formatShort(data.date)
            }

        }
    }
}
