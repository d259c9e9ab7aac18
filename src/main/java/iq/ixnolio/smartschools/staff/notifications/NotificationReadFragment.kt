/*
 * Shows one sent notification and who has seen it. onViewCreated builds the bottom-sheet dialog,
 * reads the id from the arguments and observes the view model's notification request; a successful
 * item goes to onDataLoaded, which fills the text, date and a horizontal image strip, and opens
 * SlidingImagesActivity when an image is tapped. The seen list is fetched by loadViews only when
 * the bottom sheet is first opened, and the two flags stop a second fetch from starting. Copy and
 * share build their text from the title and content already on screen.
 */
package iq.ixnolio.smartschools.staff.notifications

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder

import dagger.hilt.android.AndroidEntryPoint

import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.SlidingImagesActivity
import iq.ixnolio.smartschools.customs.utils.CopyAndShareUtils
import iq.ixnolio.smartschools.customs.utils.DateUtils
import iq.ixnolio.smartschools.customs.utils.GlideUtils
import iq.ixnolio.smartschools.customs.utils.LinearLayoutManager
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.customs.views.AvatarImageView
import iq.ixnolio.smartschools.databinding.TeNotificationActivityBinding
import iq.ixnolio.smartschools.databinding.TeNotificationSeenBottomSheetBinding
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.staff.model.NotificationPerson
import iq.ixnolio.smartschools.staff.model.SentNotification
import iq.ixnolio.smartschools.staff.notifications.vm.SendNotificationViewModel
import iq.ixnolio.smartschools.student.model.NotificationImage
import iq.ixnolio.smartschools.student.response.ListResponse
import iq.ixnolio.smartschools.student.response.SingleResponse

import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit

import kotlin.math.abs

/**
 * The layout id goes to the base fragment constructor, which inflates it; the binding delegate
 * then binds to that view, and viewModels() gets its instance through Hilt.
 */
@AndroidEntryPoint
class NotificationReadFragment : Hilt_NotificationReadFragment(R.layout.te_notification_activity) {

    /**
     * Created in onViewCreated, so it must not be used before the view exists.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Assigned only when a views request succeeds with a non-null item list.
     */
    private lateinit var studentAdapter: StudentSeenAdapter
    private lateinit var imageAdapter: NotificationImageAdapter

    /**
     * INFLATE makes the delegate inflate this layout itself rather than bind to the fragment's
     * view; its root becomes the dialog's content.
     */
    private val bindingBottomSheet by viewBinding<TeNotificationSeenBottomSheetBinding>(CreateMethod.INFLATE)
    private val binding by viewBinding<TeNotificationActivityBinding>()

    /**
     * loadViews sets viewsLoading, and a successful load sets viewsLoaded; the open-sheet click
     * fetches only while both are false, but the retry button calls loadViews with no check.
     */
    private var viewsLoaded = false
    private var viewsLoading = false

    /**
     * Stays 0 until it is read from the arguments.
     */
    var notificationId: Long = 0

    val viewModel: SendNotificationViewModel by viewModels()

    companion object {
        // Stores the id under "id", the key that onViewCreated reads back.
        fun newInstance(id: Long): NotificationReadFragment {
            val fragment = NotificationReadFragment()
            val args = Bundle()
            args.putLong("id", id)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setContentView(bindingBottomSheet.root)
        // The peek height is 75% of the screen height, so a 2000 px screen gives 1500 px.
        bottomSheetDialog.behavior.peekHeight =
            (resources.displayMetrics.heightPixels * 0.75).toInt()
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        bindingBottomSheet.studentsList.layoutManager = LinearLayoutManager(activity)

        // With no arguments, no listeners are set and no request is made.
        arguments?.let {
            // getLong gives 0 if the key is absent.
            notificationId = it.getLong("id")

            binding.copy.setOnClickListener {
                copy()
            }
            binding.share.setOnClickListener {
                share()
            }
            // Observing with viewLifecycleOwner ties the updates to the view, so they stop when
            // the view is destroyed.
            viewModel.getNotification(notificationId)
                .observe(viewLifecycleOwner) { result ->
                    if (result.state == RequestState.SUCCESS) {
                        result?.let {
                            // Both casts are nullable, so a success with no item falls through to
                            // the error toast rather than throwing.
                            val item =
                                (it.data as SingleResponse?)?.item as SentNotification?
                            if (item != null)
                                onDataLoaded(item)
                            else
                                Toasts.error(requireActivity(), "خطأ في تحميل التبليغ!", false)
                        }
                    } else if (result.state == RequestState.ERROR)
                        Toasts.error(requireActivity(), "خطأ في تحميل التبليغ!", false)
                }
        }
    }

    private fun onDataLoaded(notification: SentNotification) {
        binding.content.text = notification.message
        binding.destination.text = notification.destination
        binding.source.text = notification.source
        binding.title.text = notification.title

        binding.date.text = DateUtils.formatDateTime(notification.date)
        binding.dayName.text = DateUtils.getDayName(notification.date)
        // Retry reuses the same notification, so the seen list is fetched again for the same id.
        bindingBottomSheet.viewsRetry.setOnClickListener {
            loadViews(notification)
        }

        // A total of -1 hides the button, so the seen sheet can't be opened for this notification.
        if (notification.totalReceiversCount == -1) {
            binding.showSeenBottomSheet.visibility = View.GONE
        } else {
            binding.showSeenBottomSheet.setOnClickListener {
                showSeenBottomSheet()
                // The sheet is shown before the fetch starts, so its progress bar is visible while
                // loading.
                if (!viewsLoaded && !viewsLoading) loadViews(notification)
            }
        }

        // notification.date is handled as epoch seconds, as in getViewTime, so it is multiplied by
        // 1000 for this formatter; this text replaces the one set above.
        binding.date.text = DateUtils.formatDateTime24(notification.date * 1000)
        binding.dayName.text = DateUtils.getDayName(notification.date)

        val activity = requireActivity()
        // A new adapter is made on each call, so images from an earlier load are not kept.
        imageAdapter = NotificationImageAdapter(activity)
        binding.notiImagesList.adapter = imageAdapter
        binding.notiImagesList.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.notiImagesList.visibility = View.VISIBLE

        imageAdapter.addAll(notification.images)

        // p is the tapped position; the pager gets every image URL plus this index, so it opens on
        // the tapped image.
        imageAdapter.setOnItemClickListener { p ->
            val intent = Intent(requireActivity(), SlidingImagesActivity::class.java)
            intent.putExtra("index", p)
            intent.putStringArrayListExtra("urls", (imageAdapter.allData ?: emptyList()).map {
                return@map it.getUrl()
            } as ArrayList<String>)
            startActivity(intent)
        }
    }

    private fun loadViews(notification: SentNotification) {
        viewsLoading = true
        // Each call observes a new request, so a retry adds another observer that drives the same
        // views.
        viewModel.getNotificationViews(notificationId).observe(viewLifecycleOwner) { state ->
            when (state.state) {
                RequestState.SUCCESS -> {
                    bindingBottomSheet.viewsProgressBar.visibility = View.GONE
                    state.data?.let {
                        // If items is null, no counts or list are shown, but the chart is still
                        // made visible and viewsLoaded is set.
                        val array = (it as ListResponse).items
                        array?.let {
                            // Seen means seenAt is non-null; with 10 entries, 7 of them seen, the
                            // unseen label gets 3.
                            val seenCount = array.count { o -> o.seenAt != null }
                            val totalCount = array.size
                            bindingBottomSheet.txtTotalSeenCount.text =
                                " العدد الكلي: $totalCount"
                            bindingBottomSheet.txtTotalSeenCount.text =
                                " المشاهدين: $seenCount"
                            bindingBottomSheet.txtUnSeenCount.text =
                                " غير المشاهدين: ${totalCount - seenCount}"

                            studentAdapter = StudentSeenAdapter(array, notification)
                            bindingBottomSheet.studentsList.adapter = studentAdapter

                            bindingBottomSheet.viewsChart.progress = 0
                            bindingBottomSheet.viewsChart.max = 100

                            // Builds keyframes 0..seenCount, so 7 seen gives eight values from 0
                            // to 7; 0 seen gives the single value 0.
                            val percentIntArray =
                                (0..seenCount).map { return@map it }.toIntArray()
                            // It is declared lateinit first so that the update listener can refer
                            // to the animator.
                            lateinit var animator: ValueAnimator
                            animator = ValueAnimator.ofInt(*percentIntArray)
                            animator.addUpdateListener {
                                val number =
                                    it.animatedValue.toString().toIntOrNull() ?: 0
                                // Rounds up the share of all receivers, so 7 of 10 gives 70 and 1
                                // of 3 gives 33.3, which becomes 34.
                                val percentage =
                                    Math.ceil(((number.toFloat() / totalCount) * 100).toDouble()).toInt()
                                bindingBottomSheet.viewsChart.progress = percentage
                                bindingBottomSheet.viewsChart.text = "$percentage%"
                                // The duration scales with the seen share of 3000 ms, so 7 of 10
                                // gives 2100 ms.
                                animator.duration =
                                    ((seenCount.toFloat() / totalCount) * 3000).toLong()
                            }
                            animator.start()
                        }
                    }
                    bindingBottomSheet.viewsChart.visibility = View.VISIBLE
                    viewsLoaded = true
                }

                RequestState.LOADING -> {
                    bindingBottomSheet.viewsProgressBar.visibility = View.VISIBLE
                    bindingBottomSheet.viewsRetry.visibility = View.GONE
                }

                // On error the progress bar stays visible and the retry button appears; LOADING
                // hides the button again.
                RequestState.ERROR -> {
                    bindingBottomSheet.viewsProgressBar.visibility = View.VISIBLE
                    bindingBottomSheet.viewsRetry.visibility = View.VISIBLE
                }

                else -> {}
            }
        }
    }

    /**
     * Builds the title, a blank line and then the content; trimIndent removes the shared leading
     * indentation of the template.
     */
    private fun copy() {
        val message = """
               ${binding.title.text}
               
               ${binding.content.text}
               """.trimIndent()
        CopyAndShareUtils.copy(activity, message)
    }

    /**
     * Puts the title and content on one line, separated by a space.
     */
    fun share() {
        val message = """
               ${binding.title.getText()} ${binding.content.getText()}
               """.trimIndent()
        CopyAndShareUtils.share(requireContext(), message)
    }

    private fun showSeenBottomSheet() {
        bottomSheetDialog.show()
    }

    /**
     * Inflates the fragment's own layout as its content; TAG is a fixed name for looking it up in
     * a fragment manager.
     */
    class ModalBottomSheet : BottomSheetDialogFragment() {
        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val view = inflater.inflate(R.layout.te_notification_activity, container, false)

            return view
        }

        companion object {
            const val TAG = "ModalBottomSheet"
        }
    }

    /**
     * An inner class, so its holders can use the fragment's getViewTime and the notification's
     * send time.
     */
    inner class StudentSeenAdapter(
        val objects: List<NotificationPerson>,
        val notification: SentNotification
    ) : RecyclerArrayAdapter<NotificationPerson>(activity, objects) {
        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<NotificationPerson> {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.te_notification_seen_item, parent, false)
            return Holder(view)
        }

        /**
         * The count comes from the list given at construction.
         */
        override fun getCount(): Int {
            return objects.size
        }

        inner class Holder(itemView: View) :
            BaseViewHolder<NotificationPerson>(itemView) {
            var name: AppCompatTextView = itemView.findViewById(R.id.name)
            var type: AppCompatTextView = itemView.findViewById(R.id.type)
            var date: AppCompatTextView = itemView.findViewById(R.id.date)
            var profileImage: AvatarImageView = itemView.findViewById(R.id.profileImage)
            private var notificationUnSeen: AppCompatTextView =
                itemView.findViewById(R.id.notificationUnSeen)

            override fun setData(data: NotificationPerson) {
                super.setData(data)
                name.text = data.fullName
                // Type 1 gets one label, and any other value gets the other.
                type.text = if (data.type == 1) "طالب" else "استاذ"
                // Both branches set the date's visibility and the status colour, so a recycled row
                // never keeps the previous person's state.
                if (data.seenAt != null) {
                    date.visibility = View.VISIBLE
                    date.text = getViewTime(notification.date, data.seenAt)
                    notificationUnSeen.text = "مشاهد"
                    notificationUnSeen.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.md_green400
                        )
                    )
                } else {
                    notificationUnSeen.text = "غير مشاهد"
                    notificationUnSeen.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.md_red400
                        )
                    )
                    date.visibility = View.GONE
                }
                profileImage.setName(data.fullName)
                // With no usable image the drawable is cleared, so a recycled row doesn't show
                // another person's photo.
                if (data.image != null && data.image!!.isNotBlank()) {
                    GlideUtils.loadCircleImage(
                        context,
                        data.image,
                        profileImage,
                        0, 0, 0, 0
                    )
                } else profileImage.setImageDrawable(null)
            }
        }
    }

    // Describes how long after the notification was sent it was seen
    private fun getViewTime(
        notiTime: Long,
        seenTime: LocalDateTime?
    ): String {
        // The send time is read as epoch seconds at a fixed +3 hour offset, giving a local time
        // that can be compared with seenTime.
        val notiTimeDate =
            LocalDateTime.ofEpochSecond(notiTime, 0, ZoneOffset.ofHours(3))
        // Whole hours from seen to sent, truncated; a view 5.5 h after sending gives -5.
        val duration = ChronoUnit.HOURS.between(seenTime, notiTimeDate)
        // abs makes the order irrelevant: under 1 hour, under 12, under 24, or 24 and more each
        // get their own label, so -5 falls in the under-12 label.
        return if (abs(duration) < 1) "خلال ساعة"
        else if (abs(duration) < 12) "خلال 12 ساعة"
        else if (abs(duration) < 24) "نفس اليوم" else "بعد اكثر من يوم"
    }

    /**
     * Rows show thumbnails, while the click handler above passes the full URLs to the pager.
     */
    inner class NotificationImageAdapter(var activity: Activity) :
        RecyclerArrayAdapter<NotificationImage>(activity) {

        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<NotificationImage> {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.te_noti_images_item, parent, false)
            return Holder(view)
        }

        inner class Holder(itemView: View) :
            BaseViewHolder<NotificationImage>(itemView) {
            var imageView: ImageView = itemView.findViewById(R.id.imageView)

            override fun setData(data: NotificationImage) {
                super.setData(data)

                try {
                    // Load the thumbnail: same path with "thumb_" prefixed to the file name
                    val items = data.getUrl().split("/").toTypedArray()
                    // For "a/b/c.jpg" the parts are a, b and c.jpg; the last becomes thumb_c.jpg.
                    items[items.size - 1] = "thumb_" + items[items.size - 1]
                    var url = ""
                    for (item in items) {
                        url = url + item + "/"
                    }
                    // Removes the trailing "/" added by the loop, giving "a/b/thumb_c.jpg".
                    url = url.substring(0, url.length - 1)
                    // The file_download raw resource shows while the image loads, and ic_error
                    // shows if loading fails.
                    GlideUtils.loadImage(
                        activity,
                        url,
                        imageView, R.raw.file_download, R.drawable.ic_error, null
                    )
                } catch (e: Exception) {
                    // Any failure is only printed, and the ImageView keeps whatever it showed
                    // before.
                    e.printStackTrace()
                }

            }
        }
    }
}
