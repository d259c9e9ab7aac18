/*
 * Lets staff attach or edit a YouTube video page of a lecture: it shows the current link, previews
 * the video in an embedded player and saves the link through AddYoutubeViewModel. Arguments from
 * one of the two factory methods seed the view model once in onViewCreated. After that, its
 * lecturePage LiveData drives the link text, the preview and the app-bar subtitle. The player
 * reference is set only once the player view reports ready and is cleared in onDestroyView. Saving
 * observes the LiveData returned by add, switches the progress bar and button by request state,
 * and on success writes the returned item back into lecturePage and posts it on EventBus.
 */
package iq.ixnolio.smartschools.staff.lectures

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.playerUiController

import dagger.hilt.android.AndroidEntryPoint

import iq.ixnolio.smartschools.BaseFragment
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.Dialogs
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.customs.utils.YouTubeUrlParser
import iq.ixnolio.smartschools.customs.views.Button
import iq.ixnolio.smartschools.model.MenuItem
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.staff.lectures.vm.AddYoutubeViewModel
import iq.ixnolio.smartschools.staff.model.LecturePageYoutube
import iq.ixnolio.smartschools.staff.utils.StaffCallbacks
import iq.ixnolio.smartschools.student.extra.ItemAddedEvent
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks
import iq.ixnolio.smartschools.student.interfaces.ReInitable

import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class AddYoutubeFragment : Hilt_AddYoutubeFragment(), ReInitable {

    private lateinit var linkTextView: AppCompatTextView
    private lateinit var youtubePlayerView: YouTubePlayerView
    private lateinit var submit: Button
    private lateinit var progressBar: ProgressBar
    /**
     * Null until the player view's onReady fires, and null again after onDestroyView. The link
     * dialog loads only through this reference, so a link entered before the player is ready
     * updates viewModel.link but not the preview.
     */
    internal var youtubePlayer: YouTubePlayer? = null

    private var callbacks: StaffCallbacks? = null

     /**
      * Created in onViewCreated only while uninitialized, so a recreated view reuses the same
      * instance and its state instead of running init again.
      */
     lateinit var viewModel: AddYoutubeViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(
            R.layout.te_fragment_lecture_youtube,
            container, false
        )
        linkTextView = view.findViewById(R.id.link)
        youtubePlayerView = view.findViewById(R.id.youtubePlayerView)
        submit = view.findViewById(R.id.submit)
        progressBar = view.findViewById(R.id.progressBar)
        // Registering the player view as a lifecycle observer lets the player library react to
        // this fragment's lifecycle events.
        lifecycle.addObserver(youtubePlayerView)
        youtubePlayerView.playerUiController.showFullscreenButton(false)
        youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                super.onReady(youTubePlayer)
                // The player is paused as soon as it is ready and only then stored, so every later
                // load through youtubePlayer goes to a ready player.
                youTubePlayer.pause()
                youtubePlayer = youTubePlayer
            }
        })
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments read as 0 because Bundle.getLong and getInt default to 0.
        // newInstance(id) leaves lectureId, index and cat at 0, and newInstance(lectureId, cat,
        // index) leaves id at 0.
        if (!::viewModel.isInitialized) {
            val id = arguments?.getLong("id") ?: 0L
            val lectureId = arguments?.getLong("lectureId") ?: 0L
            val index = arguments?.getInt("index") ?: 0
            val cat = arguments?.getInt("cat") ?: 0
            viewModel = ViewModelProvider(this).get(AddYoutubeViewModel::class.java)
            viewModel.init(lectureId, id, cat, index)
        }
        viewModel.lecturePage.observe(viewLifecycleOwner) { lectureText ->
            if (lectureText.videoLink != null) {
                linkTextView.text = lectureText.videoLink
                // Each emission with a link loads that link's video at once if the player is
                // ready, otherwise it adds a listener that loads it when the player reports ready.
                val readyPlayer = youtubePlayer
                if (readyPlayer != null)
                    readyPlayer.loadVideo(YouTubeUrlParser.getVideoId(lectureText.videoLink), 0f)
                else youtubePlayerView.addYouTubePlayerListener(object :
                    AbstractYouTubePlayerListener() {
                    override fun onReady(youTubePlayer: YouTubePlayer) {
                        super.onReady(youTubePlayer)
                        val videoId = YouTubeUrlParser.getVideoId(lectureText.videoLink)
                        youTubePlayer.loadVideo(videoId, 0f)
                    }
                })
            } else {
                // With no link, the player's own progress view is hidden if that id exists inside
                // it, since nothing will be loaded.
                val view: View? = youtubePlayerView.findViewById(R.id.progress)
                view?.visibility = View.GONE
                linkTextView.text = "اضغط لاضافة الرابط"
            }
            // A positive id marks an already saved page, so the subtitle set by reInit is replaced
            // with the edit text.
            if (lectureText.id > 0) {
                mainCallbacks?.appBarManger?.setSubTitleText("تعديل الصفحة")
                mainCallbacks?.appBarManger?.showSubTitle()
            }
        }
        // The dialog opens with viewModel.link. A link is accepted only when a video id can be
        // parsed from it and the normalized URL passes URLUtil.isValidUrl; otherwise an error
        // toast is shown.
        linkTextView.setOnClickListener {
            Dialogs.inputDialog(context, "ادخل الرابط", viewModel.link, false,
                object : Dialogs.InputDialogCallback {
                    override fun onDone(text: String) {
                        val videoId = YouTubeUrlParser.getVideoId(text)

                        val link = if (!text.startsWith("http"))
                            "https://$text"
                        else text

                        if (URLUtil.isValidUrl(link) && videoId != null) {
                            // Only the view model's link changes here; lecturePage itself is
                            // updated after a successful save.
                            viewModel.link = link
                            youtubePlayer?.loadVideo(videoId, 0f)
                        } else
                            Toasts.error(activity, "يرجى ادخال رابط يوتيوب صحيح")
                    }
                }).show()
        }
        submit.setOnClickListener {
            // When no page has been loaded yet, a fresh LecturePageYoutube is sent carrying the
            // current link.
            val lectureText = viewModel.lecturePage.value ?: LecturePageYoutube()
            lectureText.videoLink = viewModel.link
            // LOADING disables the button and shows the progress bar, and both SUCCESS and ERROR
            // undo that.
            viewModel.add(lectureText).observe(viewLifecycleOwner) {
                when(it.state){
                    RequestState.SUCCESS -> {
                        progressBar.visibility = View.GONE
                        submit.isEnabled = true
                        val st = it.data?.status?.statusCode
                        // Status code 1 is the only one treated as saved. Any other status shows
                        // the server message, or the default text when there is none.
                        if (st==1) {
                            // If the activity is gone, return@observe also skips the lecturePage
                            // update and the EventBus post.
                            Toasts.success(activity ?: return@observe, "تم الحفظ")
                            (viewModel.lecturePage as MediatorLiveData<LecturePageYoutube>).value = it.data.item
                            it.data.item.type = "YOUTUBE"
                            // The event carries LecturePagesFragment's class, the saved item and
                            // the view model's cat.
                            EventBus.getDefault()
                                .post(ItemAddedEvent(LecturePagesFragment::class.java, it.data.item, viewModel.cat))
                        } else
                            Toasts.errorShort(activity ?: return@observe, it.data?.status?.message?:"فشل الحفظ, تحقق من الاتصال بشبكة الانترنت")

                    }
                    RequestState.ERROR -> {
                        Toasts.error(activity ?: return@observe, it.message?:"فشل الحفظ, تحقق من الاتصال بشبكة الانترنت")
                        progressBar.visibility = View.GONE
                        submit.isEnabled = true
                    }
                    RequestState.LOADING -> {
                        progressBar.visibility = View.VISIBLE
                        submit.isEnabled = false
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The host context must implement both StaffCallbacks and MainCallbacks. The StaffCallbacks
     * check runs first, and a context missing either one throws a RuntimeException naming that
     * interface.
     */
    override fun setCallbacks(context: Context) {
        if (context is StaffCallbacks)
            callbacks = context
        else
            throw RuntimeException(
                context.javaClass.name + " must implement " + StaffCallbacks::class.java.name
            )
        if (context is MainCallbacks)
            mainCallbacks = context
        else
            throw RuntimeException(
                context.javaClass.name + " must implement " + MainCallbacks::class.java.name
            )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops later dialog callbacks from loading into a player whose
        // view has been destroyed.
        youtubePlayer = null
        EventBus.getDefault().unregister(this)
    }

    override fun reInit() {
        // Runs only while attached, with main callbacks set and a LECTURES_TE menu item present.
        // It sets the title to that item's name and shows the add-page subtitle, which the page
        // observer replaces for saved pages.
        if (context != null && mainCallbacks != null && baseViewModel.sparseMenuItems[MenuItem.LECTURES_TE] != null) {
            mainCallbacks?.appBarManger
                ?.setTitleText(
                    baseViewModel.sparseMenuItems[MenuItem.LECTURES_TE]?.name
                )
            mainCallbacks?.appBarManger?.setSubTitleText("اضافة صفحة فارغة")
            mainCallbacks?.appBarManger?.showSubTitle()
        }
    }

    companion object {

        /**
         * Builds arguments for a new page in the given lecture, category and index; id is absent
         * and reads as 0.
         */
        fun newInstance(lectureId: Long, cat: Int, index: Int): AddYoutubeFragment {
            val fragment = AddYoutubeFragment()
            val args = Bundle()
            args.putLong("lectureId", lectureId)
            args.putInt("index", index)
            args.putInt("cat", cat)
            fragment.arguments = args
            return fragment
        }

        /**
         * Builds arguments for an existing page by id only, so lectureId, cat and index read as 0
         * in onViewCreated.
         */
        fun newInstance(id: Long): AddYoutubeFragment {
            val fragment = AddYoutubeFragment()
            val args = Bundle()
            args.putLong("id", id)
            fragment.arguments = args
            return fragment
        }
    }
}
