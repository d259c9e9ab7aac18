/*
 * Lets staff attach a web link to a lecture page: the link is shown in a text view, previewed in a
 * WebView and saved through AddLinkViewModel. An instance is built either for a new page (lecture
 * id, category and index) or for an existing page (page id); onViewCreated reads those arguments
 * into the view model once. The view model's lecturePage drives the preview and subtitle, while
 * the input dialog writes only to viewModel.link until submit. A successful save pushes the
 * returned item back into lecturePage and posts it on EventBus as an ItemAddedEvent aimed at
 * LecturePagesFragment, tagged with the category.
 */
package iq.ixnolio.smartschools.staff.lectures

import android.content.Context
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.Dialogs
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.customs.views.Button
import iq.ixnolio.smartschools.model.MenuItem
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.staff.lectures.vm.AddLinkViewModel
import iq.ixnolio.smartschools.staff.model.LecturePageLink
import iq.ixnolio.smartschools.staff.utils.StaffCallbacks
import iq.ixnolio.smartschools.student.extra.ItemAddedEvent
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import iq.ixnolio.smartschools.student.response.SingleResponse
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class AddLinkFragment : Hilt_AddLinkFragment(), ReInitable {

    /**
     * Set only by setCallbacks, and only once the context has passed the StaffCallbacks check.
     */
    private var callbacks: StaffCallbacks? = null
    private lateinit var submit: Button
    private lateinit var progressBar: ProgressBar
    lateinit var webViewProgressBar: ProgressBar
    lateinit var linkTextView: AppCompatTextView
    lateinit var webView: WebView
    lateinit var viewModel: AddLinkViewModel

    companion object {

        /**
         * Creates an instance for a new page; no "id" key is stored, so onViewCreated reads the id
         * as 0.
         */
        fun newInstance(lectureId: Long, cat: Int, index: Int): AddLinkFragment {
            val fragment = AddLinkFragment()
            val bundle = Bundle()
            bundle.putLong("lectureId", lectureId)
            bundle.putInt("index", index)
            bundle.putInt("cat", cat)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Creates an instance for an existing page; "lectureId", "index" and "cat" are absent and
         * read back as 0.
         */
        fun newInstance(id: Long): AddLinkFragment {
            val fragment = AddLinkFragment()
            val bundle = Bundle()
            bundle.putLong("id", id) //lecturePage ID
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view =
            layoutInflater.inflate(R.layout.te_fragment_lecture_link, container, false)
        linkTextView = view.findViewById(R.id.link)
        webView = view.findViewById(R.id.webView)
        webViewProgressBar = view.findViewById(R.id.webViewProgressBar)
        submit = view.findViewById(R.id.submit)
        progressBar = view.findViewById(R.id.progressBar)
        webView.webChromeClient = object : WebChromeClient() {

        }
        // The preview spinner is hidden when a page finishes loading and shown again in onDone
        // whenever a new link is loaded.
        webView.webViewClient =
            object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    webViewProgressBar.visibility = View.GONE
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {
                    return super.shouldOverrideUrlLoading(view, url)
                }

                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler,
                    error: SslError?
                ) {
                    // the default handling cancels loading pages with invalid certificates
                    super.onReceivedSslError(view, handler, error)
                }
            }
        // Previewed pages may run scripts and use DOM storage, while zoom and extra windows are
        // turned off.
        webView.settings.javaScriptEnabled = true
        webView.settings.setTextSize(WebSettings.TextSize.NORMAL)
        webView.settings.domStorageEnabled = true
        webView.settings.setSupportMultipleWindows(false)
        webView.settings.setSupportZoom(false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment instance can outlive its view, so this guard makes the view model lookup
        // and init run once per fragment, not once per view.
        if (!::viewModel.isInitialized) {
            // Bundle.getLong and getInt return 0 for a missing key, and null arguments fall to the
            // elvis default. An edit instance therefore passes lectureId 0, cat 0 and index 0, and
            // a new-page instance passes id 0.
            val id = arguments?.getLong("id") ?: 0L
            val lectureId = arguments?.getLong("lectureId") ?: 0L
            val index = arguments?.getInt("index") ?: 0
            val cat = arguments?.getInt("cat") ?: 0
            viewModel = ViewModelProvider(this).get(AddLinkViewModel::class.java)
            viewModel.init(baseViewModel.session, lectureId, id, cat, index)

        }

        // Bound to viewLifecycleOwner, so a fresh observer is added each time the view is
        // recreated. A page with no link shows the prompt and hides the spinner, because nothing
        // will load to hide it.
        viewModel.lecturePage.observe(viewLifecycleOwner) { link ->
            if (link.link != null) {
                webView.loadUrl(link.link)
                linkTextView.text = link.link
            } else {
                linkTextView.text = "اضغط لاضافة الرابط"
                webViewProgressBar.visibility = View.GONE
            }

            // A positive id marks a saved page, so the subtitle set by reInit is replaced.
            if (link.id > 0) {
                mainCallbacks?.appBarManger?.setSubTitleText("تعديل الصفحة")
                mainCallbacks?.appBarManger?.showSubTitle()
            }
        }
        linkTextView.setOnClickListener {
            Dialogs.inputDialog(
                context,
                "ادخل الرابط",
                viewModel.link,
                false,
                object : Dialogs.InputDialogCallback {
                    override fun onDone(input: String) {
                        var link = input
                        if (!link.startsWith("http")) link = "http://$link"
                        // Only the view model's link field changes here; lecturePage keeps its old
                        // value until a save succeeds.
                        viewModel.link = link
                        linkTextView.text = link
                        webView.loadUrl(link)
                        webViewProgressBar.visibility = View.VISIBLE
                    }
                }
            ).show()
        }
        submit.setOnClickListener {
            // An existing page object is edited in place; if none has loaded, a new
            // LecturePageLink carries the link.
            val link = viewModel.lecturePage.value ?: LecturePageLink()
            link.setLink(viewModel.link)
            // Each click calls add and attaches its own observer. The LOADING state disables the
            // button, so another submit can't start until SUCCESS or ERROR enables it again.
            viewModel.add(link).observe(viewLifecycleOwner) { res ->
                when (res.state) {
                    RequestState.SUCCESS -> {
                        progressBar.visibility = View.GONE
                        submit.isEnabled = true
                        val response = res.data as SingleResponse<LecturePageLink>?
                        if ((response?.status?.statusCode ?: 0) == 1) {
                            // With no activity attached, return@observe skips the rest of the
                            // handling, including the lecturePage update and the event.
                            Toasts.success(activity ?: return@observe, "تم الحفظ")
                            (viewModel.lecturePage as MediatorLiveData<LecturePageLink>).value =
                                response?.item
                            // The item is tagged "LINK" before it is posted, so subscribers
                            // receive it with its type set.
                            response?.item?.type = "LINK"
                            EventBus.getDefault()
                                .post(
                                    ItemAddedEvent(
                                        LecturePagesFragment::class.java,
                                        response?.item,
                                        viewModel.cat
                                    )
                                )

                        } else Toasts.errorShort(
                            activity ?: return@observe,
                            response?.status?.message ?: "فشل الحفظ, تحقق من الاتصال بشبكة الانترنت"
                        )
                    }
                    RequestState.LOADING -> {
                        progressBar.visibility = View.VISIBLE
                        submit.isEnabled = false
                    }
                    // Shows the request's message, or the default text, then restores the spinner
                    // and button as in the success branch.
                    RequestState.ERROR -> {
                        Toasts.error(
                            activity ?: return@observe,
                            res.message ?: "فشل الحفظ, تحقق من الاتصال بشبكة الانترنت"
                        )
                        progressBar.visibility = View.GONE
                        submit.isEnabled = true
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The context must implement both StaffCallbacks and MainCallbacks. StaffCallbacks is checked
     * first, and a RuntimeException naming the missing interface is thrown otherwise.
     */
    override fun setCallbacks(context: Context) {
        if (context !is StaffCallbacks) {
            throw RuntimeException(
                context.javaClass.name + " must implement " + StaffCallbacks::class.java.name
            )
        } else callbacks = context

        if (context !is MainCallbacks) {
            throw RuntimeException(
                context.javaClass.name + " must implement " + MainCallbacks::class.java.name
            )
        } else mainCallbacks = context

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the fragment from the default EventBus every time its view is torn down.
        EventBus.getDefault().unregister(this)
    }

    override fun reInit() {
        // The app bar is updated only when the fragment is attached, main callbacks are set and
        // the LECTURES_TE menu item exists.
        if (context != null && mainCallbacks != null && baseViewModel.sparseMenuItems[MenuItem.LECTURES_TE] != null) {
            mainCallbacks?.appBarManger
                ?.setTitleText(baseViewModel.sparseMenuItems[MenuItem.LECTURES_TE]?.name)
            mainCallbacks?.appBarManger?.setSubTitleText("اضافة صفحة فارغة")
            mainCallbacks?.appBarManger?.showSubTitle()
        }
    }

}
