/*
 * Shows one staff notification, chosen by a Long "id" intent extra, with its text, date, sender
 * and a horizontal strip of image thumbnails. reInt reads the id and calls load, which observes
 * viewModel.getNotification; each successful result goes through initFields, which sets the share
 * and copy handlers, and then setValues, which fills the views. setValues may call loadFromNet to
 * fetch the same id again when the item is trimmed or has no images, and that result goes through
 * setValues again, so refreshedId limits the image refetch to once per id. onNewIntent swaps in
 * the new intent and starts the same flow again, and a "nullSession" extra closes the activity
 * before any layout is set.
 */
package iq.ixnolio.smartschools.staff.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.SlidingImagesActivity
import iq.ixnolio.smartschools.customs.utils.CopyAndShareUtils
import iq.ixnolio.smartschools.customs.utils.DateUtils
import iq.ixnolio.smartschools.customs.utils.GlideUtils
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.customs.views.Button
import iq.ixnolio.smartschools.customs.views.SquareImageView
import iq.ixnolio.smartschools.di.utils.HasSession
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.staff.model.Notification
import iq.ixnolio.smartschools.staff.notifications.vm.NotificationShowViewModel
import iq.ixnolio.smartschools.student.model.NotificationImage
import iq.ixnolio.smartschools.student.response.SingleResponse
import iq.ixnolio.smartschools.viewmodel.BaseViewModel
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named

/**
 * Opens Specific School Notification.
 */
@AndroidEntryPoint
class NotificationShowActivity : Hilt_NotificationShowActivity(),
    HasSession {


    /**
     * Reads the lateinit sessionUUID, so any access before the injected setter has run throws
     * UninitializedPropertyAccessException.
     */
    override val guid get() = sessionUUID

    lateinit var sessionUUID: UUID

    /**
     * Method injection of the UUID bound under the name "sessionUUID", which backs guid.
     */
    @Inject
    fun setSessionUUID1(@Named("sessionUUID") uuid: UUID) {
        sessionUUID = uuid
    }

    private lateinit var viewModel: NotificationShowViewModel

    private lateinit var baseViewModel: BaseViewModel

    private lateinit var schoolNameTextView: AppCompatTextView
    private lateinit var titleTextView: AppCompatTextView
    private lateinit var bodyTextView: AppCompatTextView
    private lateinit var date: AppCompatTextView
    private lateinit var day: AppCompatTextView
    private lateinit var dest: AppCompatTextView
    private lateinit var senderTextView: AppCompatTextView
    private lateinit var share: Button
    private lateinit var copy: Button
    private lateinit var list: EasyRecyclerView
    private lateinit var adapter: ImagesAdapter
    /**
     * Id of the last notification whose missing images already caused a network refetch; 0 means
     * none yet, and reInt resets it.
     */
    private var refreshedId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checked before setContentView, so no views are bound and no request starts.
        if (intent.hasExtra("nullSession")) {
            finish()
            return
        }
        setContentView(R.layout.st_dialog_notification)
        baseViewModel = ViewModelProvider(this).get(BaseViewModel::class.java)
        viewModel = ViewModelProvider(this).get(NotificationShowViewModel::class.java)
        schoolNameTextView = findViewById(R.id.st_dialog_notification_school)
        titleTextView = findViewById(R.id.st_dialog_notification_title)
        bodyTextView = findViewById(R.id.st_dialog_notification_message)
        date = findViewById(R.id.st_dialog_notification_date)
        day = findViewById(R.id.st_dialog_notification_day)
        dest = findViewById(R.id.st_dialog_notification_dest)
        senderTextView = findViewById(R.id.st_dialog_notification_sender)
        share = findViewById(R.id.st_dialog_notification_share)
        copy = findViewById(R.id.st_dialog_notification_copy)
        list = findViewById(R.id.st_notification_images_list)
        list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        adapter = ImagesAdapter(this, ArrayList())
        list.adapter = adapter
        list.setErrorView(R.layout.st_notification_dialog_error)
        list.setProgressView(R.layout.st_list_progress)
        // The retry button reads the id from the current intent, so after onNewIntent it retries
        // the new notification, and it always goes to loadFromNet rather than load.
        list.errorView.findViewById<Button>(R.id.st_notification_dialog_retry)
            .setOnClickListener { loadFromNet(intent.getLongExtra("id", 0L)) }
        reInt()

    }

    private fun reInt() {
        val id = intent.getLongExtra("id", 0L)
        // getLongExtra returns 0 when the extra is missing, so a missing id and an explicit 0 both
        // close the screen.
        if (id == 0L) {
            finish()
            return
        }
        // Clearing the thumbnails and refreshedId lets a new intent, even one with the same id,
        // fetch its images again.
        adapter.clear()
        refreshedId = 0L
        load(id)
    }


    private fun load(id: Long) {
        // LOADING shows the progress view. SUCCESS with a Notification fills the screen. A null
        // item or ERROR shows a toast and the error view with its retry button. Any other state is
        // ignored.
        viewModel.getNotification(id).observe(this, {
            if (it.state == RequestState.SUCCESS) {
                // A data or item of another type throws ClassCastException here; only null is
                // handled.
                val n = (it.data as SingleResponse?)?.item as Notification?
                if (n != null) {
                    initFields(n)
                    setValues(n)
                } else {
                    Toasts.error(this, "خطأ في تحميل التبليغ!", false)
                    list.showError()
                }
            } else if (it.state == RequestState.LOADING) {
                list.showProgress()
            } else if (it.state == RequestState.ERROR) {
                Toasts.error(this, "خطأ في تحميل التبليغ!", false)
                list.showError()
            }
        })
    }

    private fun initFields(notification: Notification) {
        // Both listeners are replaced on each result, so they use the latest copy. The raw string
        // trims to title and message on two lines, for example "Exam" and "Tomorrow" give
        // "Exam\nTomorrow".
        share.setOnClickListener {
            CopyAndShareUtils.share(this, """
                    ${notification.title}
                    ${notification.message}
                    """.trimIndent())
        }
        copy.setOnClickListener {
            CopyAndShareUtils.copy(this, """
                    ${notification.title}
                    ${notification.message}
                    """.trimIndent())
        }
    }

    private fun setValues(notification: Notification) {
        // The school name comes from the session, not from the notification; a null school leaves
        // the view empty.
        val school = viewModel.session.school
        schoolNameTextView.text = school?.schoolName
        titleTextView.text = notification.title
        bodyTextView.text = notification.message
        date.text = DateUtils.formatDateTime(notification.date)
        day.text = DateUtils.getDayName(notification.date)
        dest.text = notification.destination
        senderTextView.text = notification.source
        // A trimmed copy starts a full refetch, whose result comes back through setValues.
        if (notification.trimmed)
            loadFromNet(notification.id)
        if (notification.imagenumber > 0) {
            list.visibility = View.VISIBLE
            // The click passes the tapped position and every image url in list order, so the index
            // matches an entry in "urls".
            adapter.setOnItemClickListener { index ->
                val intent = Intent(this, SlidingImagesActivity::class.java)
                intent.putExtra("index", index)
                val s = ArrayList<String>()
                notification.images.forEach { image ->
                    s.add(image.url)
                }
                intent.putStringArrayListExtra("urls", s)
                startActivity(intent)
            }

            if (notification.images == null || notification.images.isEmpty()) {
                // Skipped when trimmed, because the refetch above has already been started for the
                // same id. Without this check, two requests would run.
                // The images are fetched once per notification id.
                if (!notification.trimmed && refreshedId != notification.id) {
                    refreshedId = notification.id
                    loadFromNet(notification.id)
                }
            } else {
                // Clearing first keeps repeated setValues calls, such as after a refetch, from
                // adding the same thumbnails twice.
                adapter.clear()
                adapter.addAll(notification.images)
            }
        } else {
            if (!notification.seen) {
                // Only notifications without images are marked as seen here. The result is not
                // used, so the observer does nothing.
                viewModel.setSeenNotification(notification.id).observe(this, {})
            }
            list.visibility = View.GONE
        }

    }

    private fun loadFromNet(id: Long) {
        // Same state handling as load, but through refreshNotification; a successful result
        // reaches setValues again and may itself trigger the image refetch guarded by refreshedId.
        viewModel.refreshNotification(id).observe(this, {
            if (it.state == RequestState.SUCCESS) {
                val n = (it.data as SingleResponse?)?.item as Notification?
                if (n != null) {
                    initFields(n)
                    setValues(n)
                } else {
                    Toasts.error(this, "خطأ في تحميل التبليغ!", false)
                    list.showError()
                }
            } else if (it.state == RequestState.LOADING) {
                list.showProgress()
            } else if (it.state == RequestState.ERROR) {
                Toasts.error(this, "خطأ في تحميل التبليغ!", false)
                list.showError()
            }
        })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent is needed because reInt and the retry button both read "id"
        // from intent.
        setIntent(intent)
        reInt()
    }

    /**
     * Starts empty, and setValues fills it with addAll; it is inner, so it belongs to this
     * activity's instance.
     */
    private inner class ImagesAdapter(context: Context, objects: List<NotificationImage>) :
        RecyclerArrayAdapter<NotificationImage>(context, objects) {
        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<NotificationImage> {
            val view = LayoutInflater.from(context).inflate(R.layout.st_notifcation_images_item, parent, false)
            return Holder(view)
        }

        inner class Holder(itemView: View) : BaseViewHolder<NotificationImage>(itemView) {
            var openImageView: SquareImageView = itemView.findViewById(R.id.imageView)
            override fun setData(data: NotificationImage) {
                super.setData(data)
                // Only the thumbnail URL is loaded in the strip; the full url values are what the
                // slider receives on click.
                GlideUtils.loadImage(context, data.thumbUrl, openImageView, R.raw.file_download, R.drawable.ic_error, null)
            }
        }

    }
}
