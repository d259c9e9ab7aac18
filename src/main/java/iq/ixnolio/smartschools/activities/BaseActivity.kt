/*
 * Hosts the shared screen shell for a logged-in account. It checks the launching intent, builds
 * the toolbar, navigation drawer, lock overlay and bottom sheet, then checks the account status
 * through BaseViewModel before filling the drawer menus. Fragments are stacked in the
 * st_main_frame container through the add and replace helpers. A back-stack listener keeps
 * mCurrentFragmentId, ReInitable refreshes and the title bar in step with the fragment on top.
 * Back presses go first to the drawer, then to callbacks on a private OnBackPressedDispatcher,
 * then to popping a fragment. Logout, account switching and school-year switching all start a new
 * activity or the login screen and finish this one.
 */
package iq.ixnolio.smartschools.activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.CheckBox

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager

import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.yarolegovich.lovelydialog.LovelyChoiceDialog
import com.yarolegovich.lovelydialog.LovelyStandardDialog

import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hms.aaid.HmsInstanceId

import iq.ixnolio.smartschools.BuildConfig
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.SchoolsApp
import iq.ixnolio.smartschools.customs.CrashListener
import iq.ixnolio.smartschools.customs.model.OpenedAccount
import iq.ixnolio.smartschools.customs.utils.NetworkUtils
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.customs.views.ShareCopyBottomSheetDialog
import iq.ixnolio.smartschools.di.utils.HasSession
import iq.ixnolio.smartschools.model.MenuItem
import iq.ixnolio.smartschools.model.Person
import iq.ixnolio.smartschools.model.Person_Table
import iq.ixnolio.smartschools.model.Spy
import iq.ixnolio.smartschools.model.Tpy
import iq.ixnolio.smartschools.response.LoginResponse
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.service.LogoutWorker
import iq.ixnolio.smartschools.staff.SettingFragment
import iq.ixnolio.smartschools.staff.SharedData
import iq.ixnolio.smartschools.staff.absence.StudentAttendancesFragment
import iq.ixnolio.smartschools.student.activities.WisdomShowActivity
import iq.ixnolio.smartschools.student.fragments.AboutFragment
import iq.ixnolio.smartschools.student.fragments.ArticleReadFragment
import iq.ixnolio.smartschools.student.fragments.ArticlesFragment
import iq.ixnolio.smartschools.student.fragments.LibraryFragment
import iq.ixnolio.smartschools.student.fragments.LibraryReadFragment
import iq.ixnolio.smartschools.student.fragments.MainFragment
import iq.ixnolio.smartschools.student.fragments.MessagingFragment
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import iq.ixnolio.smartschools.student.model.Article
import iq.ixnolio.smartschools.student.model.ArticleCat
import iq.ixnolio.smartschools.student.model.Contact
import iq.ixnolio.smartschools.student.model.LibraryCat
import iq.ixnolio.smartschools.student.model.Topic
import iq.ixnolio.smartschools.student.utils.ui.AppBarManger
import iq.ixnolio.smartschools.ui.BaseMenuDrawer
import iq.ixnolio.smartschools.utils.AccountUtils
import iq.ixnolio.smartschools.utils.ConfigurationChanger
import iq.ixnolio.smartschools.utils.CrashUtils
import iq.ixnolio.smartschools.utils.LoginResponseChecker
import iq.ixnolio.smartschools.utils.OnRemoveLockEvent
import iq.ixnolio.smartschools.utils.Settings
import iq.ixnolio.smartschools.viewmodel.BaseViewModel

import java.util.UUID

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity : AppCompatActivity(), MainCallbacks, CrashListener, HasSession {
    /**
     * Holds supportFragmentManager. It is assigned in onCreate before init() runs, because init()
     * pops the back stack through it.
     */
    protected lateinit var mFragmentManager: FragmentManager
    @Inject
    lateinit var schoolsApp: SchoolsApp
    /**
     * Menu id of the section last opened from the drawer. Only the settings entry (14) sets it
     * here, and the back-stack listener resets it to 0 whenever a main fragment is on top again.
     */
    @JvmField
    var mCurrentFragmentId = 0
    lateinit var toolbar: Toolbar
    lateinit var baseMenuDrawer: BaseMenuDrawer
    /**
     * Injected through setSessionUUID1 and exposed as guid for HasSession.
     */
    lateinit var sessionUUID: UUID
    /**
     * Separate from the activity's own dispatcher. Fragments add callbacks to it through
     * addOnBackPressedCallback, and both the toolbar back icon and onBackPressed ask it first. It
     * is assigned only at the end of onCreate, so it must not be used before onCreate has reached
     * that line.
     */
    private lateinit var onBackPressedDispatcher2: OnBackPressedDispatcher
    lateinit var bottomSheetDialog: ShareCopyBottomSheetDialog
    private lateinit var lockScreen: AppCompatImageView
    private lateinit var drawer: DrawerLayout
    lateinit var titleBarManager: AppBarManger
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Method injection: the injector calls this with the UUID bound under the name "sessionUUID".
     */
    @Inject
    fun setSessionUUID1(@Named("sessionUUID") uuid: UUID) {
        sessionUUID = uuid
    }

    override val guid: UUID
        get() = sessionUUID

    lateinit var baseViewModel: BaseViewModel
    lateinit var loginActivityLauncher: ActivityResultLauncher<Intent>
    /**
     * The order of steps matters here. The view model comes first, then the layout and views. The
     * title bar comes before the fragment manager listener and init(), because both use it. Token
     * registration and EventBus registration come last.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stops early if the activity is already finishing, before any view is built.
        if(isFinishing){
            return
        }
        // Every launch must carry "fLk" and must not carry "nullSession"; otherwise the activity
        // closes at once. openAccount, onNewIntent and the login-result path all put "fLk" on the
        // intents they start, so those relaunches pass this check.
        if (!intent.hasExtra("fLk") || intent.hasExtra("nullSession")) {
            finish()
            return
        }

        // The view model is fetched before setContentView because init(), the status check and the
        // listeners below all read the session from it.
        baseViewModel = ViewModelProvider(this)[BaseViewModel::class.java]

        setContentView(R.layout.activity_base)
        // The cover view is hidden at once here rather than faded.
        hideCover()

        toolbar = findViewById(R.id.toolbar)
        lockScreen = findViewById(R.id.lock_screen)

        setSupportActionBar(toolbar)

        // With the lock setting on, the lock overlay covers the screen. Tapping it opens
        // LockActivity and finishes this activity, so the session restarts after unlocking.
        if (Settings[this].isLock) {
            SchoolsApp.lockScreenDate = null
            lockScreen.visibility = View.VISIBLE
            lockScreen.setOnClickListener {
                startActivity(
                    Intent(
                        this,
                        LockActivity::class.java,
                    ),
                )
                finish()
            }
        }
        titleBarManager = AppBarManger(this, toolbar)
        // Position 1 opens the drawer from the right. Any other position acts as a back arrow:
        // enabled callbacks on the private dispatcher take priority, otherwise one fragment is
        // popped.
        titleBarManager.setOnMenuIconClick { position ->
            if (position == 1) {
                drawer.openDrawer(Gravity.RIGHT)
            } else {
                if(this.onBackPressedDispatcher2.hasEnabledCallbacks()) {
                    this.onBackPressedDispatcher2.onBackPressed()
                }else{
                    popFragment()
                }
            }

        }
        bottomSheetDialog = ShareCopyBottomSheetDialog(
            this,
            R.id.st_list_popup_title,
            R.id.st_list_popup_copy,
            R.id.st_list_popup_share,
        )
        drawer = findViewById(R.id.drawer_layout)
        baseMenuDrawer = findViewById(R.id.baseMenuDrawer)
        mFragmentManager = supportFragmentManager
        // Finds the visible top fragment by starting at the last entry of fragments and stepping
        // past a Glide SupportRequestManagerFragment, then past a fragment tagged
        // "SupportLifecycleFragmentImpl", each only if an earlier entry exists. Example:
        // [MainFragment, ArticlesFragment, SupportRequestManagerFragment] starts at index 2 and
        // settles on ArticlesFragment at index 1.
        mFragmentManager.addOnBackStackChangedListener {
            val fragments = mFragmentManager.fragments
            var backStackIndex = mFragmentManager.fragments.size - 1
            var currentFragment: Fragment = fragments[backStackIndex]
            if (currentFragment is SupportRequestManagerFragment && backStackIndex - 1 >= 0) {
                backStackIndex -= 1
                currentFragment = fragments[backStackIndex]
            }
            if (currentFragment.tag == "SupportLifecycleFragmentImpl" && backStackIndex - 1 >= 0) {
                backStackIndex -= 1
                currentFragment = fragments[backStackIndex]
            }
            // Both the student and staff main fragments count as the home screen.
            if (currentFragment is MainFragment || currentFragment is iq.ixnolio.smartschools.staff.MainFragment) {
                mCurrentFragmentId = 0
            }
            if (currentFragment is ReInitable) {
                currentFragment.reInit()
            }
            // With an empty back stack the title falls back to the school name, with no icon or
            // subtitle. With exactly one entry only the menu-to-toggle animation runs.
            if (mFragmentManager.backStackEntryCount == 0) {
                titleBarManager.setTitleText(baseViewModel.school?.schoolName)
                titleBarManager.hideIcon()
                titleBarManager.hideSubTitle()
                titleBarManager.animMenuToToggle()
            } else if (supportFragmentManager.backStackEntryCount == 1) {
                titleBarManager.animMenuToToggle()
            }
        }
        // A false result means init() has already handed off to another account or to login, so
        // the status check is skipped.
        if (init()) {
            appBarManger.setTitleText(baseViewModel.school!!.schoolName)
            // "alreadyLoggedIn" is set by the login-result path in onActivityResult. It skips the
            // network status check and builds the menus as if the check had passed.
            if (intent.getBooleanExtra("alreadyLoggedIn", false)) {
                afterGetLoginPassed(true)
            } else {
                checkStatus()
            }
        }
        // Registered inside onCreate as the Activity Result API requires. It finishes this
        // activity only when the login screen was opened through add-account (loginState 1) and
        // returned data.
        loginActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (LoginActivity.loginState == 1) {
                    if (result.data != null) {
                        finish()
                    }
                }
            }
        // Push tokens are registered only when online and Google Play services report SUCCESS. The
        // provider is chosen by the build-time MESSAGING value, "fcm" or "hcm".
        if (NetworkUtils.isConnected(this) && isGooglePlayServicesAvailable(this)) {
            val messaging = BuildConfig.MESSAGING
            if (messaging == "fcm") {
                FirebaseMessaging.getInstance().token
                    .addOnSuccessListener(this) { token ->
                        val list = SQLite.select(Person_Table.id)
                            .from(Person::class.java)
                            .queryList()
                        // Collects the ids of every Person stored locally, so the one token is
                        // linked to all saved accounts.
                        val ids = list.map { p -> p.id }
                        baseViewModel.addToken(token, ids)
                    }
            } else if (messaging == "hcm") {
                // The HMS token is fetched on the IO dispatcher, and only the view-model call is
                // switched back to Main.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        val appId = AGConnectServicesConfig.fromContext(this@BaseActivity)
                            .getString("client/app_id")
                        val token = HmsInstanceId.getInstance(this@BaseActivity)
                            .getToken(appId, "HCM")
                        val list = SQLite.select(Person_Table.id)
                            .from(Person::class.java)
                            .queryList()
                        val ids = list.map { p -> p.id }
                        withContext(Dispatchers.Main) {
                            baseViewModel.addHmsToken(token, ids)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        onBackPressedDispatcher2 = OnBackPressedDispatcher()
        // Registers so that OnRemoveLockEvent reaches onMessagesSeen. Early returns above skip
        // this, which is why onDestroy checks isRegistered first.
        EventBus.getDefault().register(this)
    }

    /**
     * Receives lock changes on the main thread. A true lock shows the same overlay and tap
     * behaviour as in onCreate; false hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessagesSeen(onRemoveLockEvent: OnRemoveLockEvent) {
        if (onRemoveLockEvent.lock) {
            lockScreen.visibility = View.VISIBLE
            lockScreen.setOnClickListener {
                startActivity(
                    Intent(
                        this,
                        LockActivity::class.java,
                    ),
                )
                finish()
            }
        } else {
            lockScreen.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard is needed because activities that returned early from onCreate were never
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Only ConnectionResult.SUCCESS counts. Unlike checkPlayServices, this shows no error dialog.
     */
    private fun isGooglePlayServicesAvailable(context: Context): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(context)
        return status == ConnectionResult.SUCCESS
    }

    private fun hideCover() {
        val vCover = findViewById<View>(R.id.cover)
        vCover.visibility = View.GONE
    }

    /**
     * Fades the view to transparent over 400 ms after a 600 ms delay. A null view throws.
     */
    private fun fadeCover(vCover: View?) {
        vCover!!.animate().alpha(0.0f).setDuration(400).setStartDelay(600).start()
    }

    /**
     * Clears the back stack and SharedData, then requires a session person whose type is not 0. A
     * missing person or type 0 switches to another account and returns false. Otherwise it logs
     * the school and person ids and sets up the drawer.
     */
    protected open fun init(): Boolean {
        popAllFragments()
        SharedData.reset()
        if ((baseViewModel.session.person?.type ?: 0) == 0) {
            changeToAnOtherAccount()
            return false
        }
        CrashUtils.crashlyticsLog(
            "base init scid:" + baseViewModel.session.school?.scId +
                    ", person: " + baseViewModel.session.person?.id,
        )
        initNavigationDrawer()
        return true
    }

    /**
     * Refreshes the fragment in st_main_frame if it is ReInitable and returns its class, so a
     * caller can tell which one was refreshed. Returns null otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun reInitTopFragment(): Class<ReInitable>? {
        val fragment = mFragmentManager.findFragmentById(R.id.st_main_frame)
        if (fragment is ReInitable) {
            fragment.reInit()
            return fragment.javaClass as Class<ReInitable>
        }
        return null
    }

    /**
     * Offline, the drawer menus are still built with networkAndStatusOk false, so the saved menu
     * works without the wisdom fetch. Online, the result of getMe drives the checker hooks defined
     * below.
     */
    private fun checkStatus() {
        if (!NetworkUtils.isConnected(this)) {
            afterGetLoginPassed(false)
            Toasts.error(this, "تحقق من الاتصال بالانترنت")
            return
        }

        // Each override calls super first and then adds this activity's reaction: toasts, topic
        // unsubscription, dialogs, logout or finish.
        val loginResponseChecker: LoginResponseChecker = object : LoginResponseChecker(this) {
            override fun noSend(loginResponse: LoginResponse) {
                super.noSend(loginResponse)
                // A message is shown only if it is present and is not the literal text "null".
                if (loginResponse.status.message != null &&
                    loginResponse.status.message != "null"
                ) {
                    Toasts.info(
                        this@BaseActivity,
                        loginResponse.status.message,
                    )
                }
            }

            override fun offlineApp(loginResponse: LoginResponse) {
                super.offlineApp(loginResponse)
                val viewModel =
                    ViewModelProvider(this@BaseActivity)[BaseViewModel::class.java]
                // Status codes above 3 unsubscribe from all of the school's topics; lower codes
                // only from this person's topics. Example: 4 unsubscribes from all topics, 3 only
                // from this person's.
                if (loginResponse.status.statusCode > 3) {
                    Topic.unSubscribeStudentFromAllTopics(
                        this@BaseActivity,
                        viewModel.school!!.scId,
                    )
                } else {
                    Topic.unSubscribeStudentFromMyTopics(
                        this@BaseActivity,
                        viewModel.person!!.id,
                        viewModel.school!!.scId,
                    )
                }
            }

            override fun closeActivity() {
                super.closeActivity()
                finish()
            }

            override fun invalidCode(loginResponse: LoginResponse) {
                super.invalidCode(loginResponse)
                if (loginResponse.status.message != null) {
                    Toasts.error(
                        this@BaseActivity,
                        loginResponse.status.message,
                    )
                }
                logoutCurrent()
            }

            override fun appDisabled(loginResponse: LoginResponse) {
                super.appDisabled(loginResponse)
                var shouldCancelFollowPersonTopic = false
                // Codes above 2 unsubscribe from all school topics. Code 4 then logs out of the
                // whole school and returns without a dialog. Example: 3 unsubscribes from all
                // topics and shows the dialog; 2 unsubscribes only from this person's topics and
                // shows the dialog.
                if (loginResponse.status.statusCode > 2) {
                    Topic.unSubscribeStudentFromAllTopics(
                        this@BaseActivity,
                        baseViewModel.school!!.scId,
                    )
                    shouldCancelFollowPersonTopic = true
                    if (loginResponse.status.statusCode == 4) {
                        baseViewModel.logoutFromWholeSchool()
                        return
                    }
                }
                if (!shouldCancelFollowPersonTopic) {
                    Topic.unSubscribeStudentFromMyTopics(
                        this@BaseActivity,
                        baseViewModel.person!!.id,
                        baseViewModel.school!!.scId,
                    )
                }
                // This default title is replaced by the server message when that message is
                // present and is not the literal text "null".
                var message = "الحساب معطل"
                if (loginResponse.status.message != null && loginResponse.status.message != "null") {
                    message = loginResponse.status.message
                }
                val dialog = LovelyStandardDialog(
                    this@BaseActivity,
                    LovelyStandardDialog.ButtonLayout.HORIZONTAL,
                )
                    .setTopColorRes(R.color.red_m)
                    .setTitle(message)
                    .setCancelable(false)
                // The dialog cannot be cancelled; its only button logs out the current account.
                showDialog(
                    dialog.setNegativeButton(
                        R.string.close,
                    ) { logoutCurrent() },
                )
            }

            // A fetch failure builds the menus in offline mode, like the no-network branch of
            // checkStatus.
            override fun onFailFetching() {
                super.onFailFetching()
                afterGetLoginPassed(false)
                Toasts.error(
                    this@BaseActivity,
                    "حدث خطأ في التحميل, تحقق من الاتصال بالانترنت",
                )
            }

            // A passed check builds the menus and allows the wisdom fetch.
            override fun onPassCheck() {
                super.onPassCheck()
                afterGetLoginPassed(true)
            }

            override fun onPostCheck(t: Boolean) {
                super.onPostCheck(t)
            }
        }
        // SUCCESS only forces logout for status codes of 4 or more, with a missing status counted
        // as 0. The full checker runs only on SAVED. ERROR falls back to the offline menus.
        baseViewModel.getMe().observe(this) { loginResponseStateFulResponse: StateFulResponse<LoginResponse> ->
            when (loginResponseStateFulResponse.state) {
                RequestState.SUCCESS -> if (loginResponseStateFulResponse.data!!
                        .status
                        ?.statusCode ?: 0 >= 4
                ) {
                    Toasts.error(
                        this@BaseActivity,
                        loginResponseStateFulResponse.data!!.status.message,
                    )
                    logoutCurrent()
                }
                // canEditInfo is copied from the response's school and becomes false when the
                // response or its school is missing.
                RequestState.SAVED -> {
                    val school = baseViewModel.school
                    if (school != null) {
                        school.canEditInfo =
                            loginResponseStateFulResponse.data != null && loginResponseStateFulResponse.data!!
                                .school != null && loginResponseStateFulResponse.data!!
                                .school!!.canEditInfo
                    }
                    loginResponseChecker.loginResponse = loginResponseStateFulResponse.data
                    loginResponseChecker.check()
                }
                RequestState.LOADING -> {}
                RequestState.ERROR -> {
                    afterGetLoginPassed(false)
                    Toasts.error(
                        this@BaseActivity,
                        "حدث خطأ في التحميل, تحقق من الاتصال بالانترنت",
                    )
                }
                else -> {}
            }
        }

    }

    /**
     * Posted to the main looper, so the dialog opens after the current callback finishes.
     */
    protected open fun showDialog(dialog: LovelyStandardDialog) {
        Handler(Looper.getMainLooper()).post { dialog.show() }
    }

    /**
     * The menus are always refreshed. The wisdom list is fetched only when the status passed and
     * the secondary menu holds an item equal to MenuItem(13L), the entry that opens
     * WisdomShowActivity.
     */
    protected open fun afterGetLoginPassed(networkAndStatusOk: Boolean) {
        baseMenuDrawer.setMenuItems(baseViewModel.menuItems)
        baseMenuDrawer.setSecMenuItems(baseViewModel.secMenuItems)
        baseMenuDrawer.refreshNavLists()
        if (networkAndStatusOk && baseViewModel.secMenuItems?.contains(
                MenuItem(13L),
            ) == true
        ) {
            baseViewModel.getWisdomList()
        }
    }

    /**
     * Needs baseViewModel.person to be non-null because of the !! on the accounts data.
     */
    private fun initNavigationDrawer() {
        baseMenuDrawer.setOnAccountAddClickListener {
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtra("FromMain", true)
            intent.putExtra("personType", baseViewModel.person?.type)
            // loginState is set to 1 before launching, so the result callback and onActivityResult
            // know that the login screen was opened from an existing session.
            LoginActivity.loginState = 1
            loginActivityLauncher.launch(intent)
            drawer.closeDrawer(Gravity.RIGHT)
        }
        baseMenuDrawer.setAccountsData(
            baseViewModel.person!!,
            baseViewModel.spy.let { spy ->
                spy?.stAcaClass?.title
            },
            baseViewModel.getAccounts(),
        )
        baseMenuDrawer.setMenuItems(baseViewModel.menuItems)
        baseMenuDrawer.setSecMenuItems(baseViewModel.secMenuItems)
    }

    /**
     * Handles only notifications of type "Article". It pushes the article's reader onto the back
     * stack (id 0 if the extra is missing) and reports whether anything was opened.
     */
    protected open fun openNotificationFragment(): Boolean {
        if (intent.getStringExtra("type") == "Article") {
            val f = ArticleReadFragment.newInstance(
                intent.getLongExtra("id", 0),
                true,
            )
            addFragment(f, true)
            return true
        }
        return false
    }

    /**
     * Commit exceptions, such as committing after state has been saved, are silently dropped, as
     * in all the helpers below that catch ignored.
     */
    protected fun setFragment(f: Fragment) {
        try {
            mFragmentManager
                .beginTransaction()
                .replace(R.id.st_main_frame, f)
                .commit()
        } catch (ignored: Exception) { }
    }

    /**
     * Adds without a back-stack entry, so back cannot remove this fragment.
     */
    protected fun addFragment(f: Fragment) {
        try {
            mFragmentManager
                .beginTransaction()
                .add(R.id.st_main_frame, f)
                .commit()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Same transaction as setFragment.
     */
    protected fun replaceFragment(f: Fragment) {
        try {
            mFragmentManager
                .beginTransaction()
                .replace(R.id.st_main_frame, f)
                .commit()
        } catch (ignored: Exception) {
        }
    }

    /**
     * With addToBackStack, the entry gets a null name, so a plain popBackStack removes it.
     */
    protected fun addFragment(f: Fragment, addToBackStack: Boolean) {
        try {
            if (addToBackStack) {
                mFragmentManager
                    .beginTransaction()
                    .add(R.id.st_main_frame, f)
                    .addToBackStack(null)
                    .commit()
            } else {
                mFragmentManager
                    .beginTransaction()
                    .add(R.id.st_main_frame, f)
                    .commit()
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * In the back-stack branch the animations apply both to entering and to popping, and
     * reordering is allowed.
     */
    protected fun addFragment(
        f: Fragment,
        addToBackStack: Boolean,
        transAnimIn: Int,
        transAnimOut: Int,
    ) {
        try {
            if (addToBackStack) {
                mFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(transAnimIn, transAnimOut, transAnimIn, transAnimOut)
                    .add(R.id.st_main_frame, f)
                    .setReorderingAllowed(true)
                    .addToBackStack(null)
                    .commit()
            } else {
                mFragmentManager
                    .beginTransaction()
                    .add(R.id.st_main_frame, f)
                    .setCustomAnimations(transAnimIn, transAnimOut, transAnimIn, transAnimOut)
                    .commit()
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Unlike the other helpers, failures here are printed rather than ignored.
     */
    private fun addFragmentWithBackStack(f: Fragment) {
        try {
            mFragmentManager
                .beginTransaction()
                .add(R.id.st_main_frame, f)
                .addToBackStack(null)
                .commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resets the title bar, then pops every entry (a null name with INCLUSIVE clears the whole
     * stack). The pop runs asynchronously, so it is queued ahead of any transaction committed
     * afterwards.
     */
    private fun popAllFragments() {
        titleBarManager.setMenuToToggle()
        titleBarManager.hideIcon()
        titleBarManager.hideSubTitle()

        try {
            mFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } catch (e: Exception) {
            e.printStackTrace()
            CrashUtils.logCrash(e)
        }
    }

    /**
     * Opens a drawer section on a fresh stack one entry deep, so a single back press returns to
     * the main screen.
     */
    protected fun viewSection(f: Fragment) {
        popAllFragments()
        addFragmentWithBackStack(f)
    }

    /**
     * Removes only the top entry. The back-stack listener then updates the title and the menu
     * icon.
     */
    private fun popFragment() {
        titleBarManager.hideIcon()
        try {
            mFragmentManager.popBackStack()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Order: close an open drawer; else run the private dispatcher's callbacks; else pop a
     * fragment when the menu icon is in state 2; otherwise clear the drawer selection and use the
     * default back behaviour.
     */
    override fun onBackPressed() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        if (drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT)
        } else {
            if(this.onBackPressedDispatcher2.hasEnabledCallbacks()){
                this.onBackPressedDispatcher2.onBackPressed()
            }
            else if (titleBarManager.getMenuIconState() == 2) {
                popFragment()
            } else {
                baseMenuDrawer.unSelectNavMenuItems()
                super.onBackPressed()
            }
        }
    }

    /**
     * Ignores clicks until the session, school and person exist along with at least one of tpy,
     * spy or dpy. Because && binds tighter than ||, those last three are checked together.
     */
    override fun onNavMenuItemClick(menuItem: MenuItem) {
        closeDrawer()
        if (baseViewModel.session == null || baseViewModel.school == null || baseViewModel.person == null || baseViewModel.tpy == null && baseViewModel.spy == null && baseViewModel.dpy == null) {
            return
        }
        // A state above 1 marks the item as disabled. Its message is shown only if it is non-empty
        // and is not the text "null".
        if (menuItem.state > 1) {
            if (menuItem.message != null && menuItem.message.trim() != "null" && menuItem.message.trim().isNotEmpty()) {
                Toasts.error(this, menuItem.message, false)
            }
            return
        }
        when (menuItem.id) {
            // Logout confirmation: the negative button logs out and the neutral button only closes
            // the dialog.
            15L -> {
                val dialog = LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                dialog.setMessage("تسجل الخروج من الحساب ؟")
                dialog.setCancelable(true)
                dialog.setMessageGravity(Gravity.CENTER)
                dialog.setTitle("تسجيل الخروج")
                dialog.setTitleGravity(Gravity.CENTER)
                dialog.setNegativeButton(
                    "خروج",
                ) {
                    dialog.dismiss()
                    logoutCurrent()
                }
                dialog.setNegativeButtonColorRes(R.color.colorAccent)
                dialog.setNeutralButton(
                    "الغاء",
                ) { dialog.dismiss() }
                dialog.setPositiveButtonColorRes(R.color.blue_500)
                dialog.setNeutralButtonColorRes(R.color.blue_500)
                dialog.show()
            }
            // Settings opens as a section and is the only entry recorded in mCurrentFragmentId
            // here.
            14L -> {
                viewSection(SettingFragment.newInstance())
                mCurrentFragmentId = menuItem.id.toInt()
            }
            13L -> {
                val intent = Intent(this, WisdomShowActivity::class.java)
                intent.putExtra("personId", baseViewModel.person?.id)
                intent.putExtra("scId", baseViewModel.school?.scId)
                startActivity(intent)
            }
            16L -> {
                val f = AboutFragment.newInstance()
                viewSection(f)
            }
            // Year switch: type 1 lists Spy records and type 2 lists Tpy records. For any other
            // type the dialog opens with no items.
            17L -> {
                val dialogX: LovelyChoiceDialog = LovelyChoiceDialog(this).apply {
                    if (baseViewModel.person != null && baseViewModel.person!!.type == 1) {
                        setItems(baseViewModel.getSpys()) { _: Int, spy: Spy ->
                            Log.e(
                                "TAG",
                                baseViewModel.spy!!.yearId.toString(),
                            )
                            Log.e("TAG", spy.yearId.toString())
                            // Picking the year already open does nothing.
                            if (baseViewModel.spy!!.yearId == spy.yearId) {
                                return@setItems
                            }
                            // Adds the chosen id to the current launch intent, which still carries
                            // "fLk", and restarts the activity with it.
                            intent.putExtra("spyId", spy.id)
                            startActivity(intent)
                            finish()
                        }
                    } else if (baseViewModel.person != null && baseViewModel.person!!.type == 2) {
                        setItems(baseViewModel.getTpys()) { _: Int, tpy: Tpy ->
                            if (baseViewModel.tpy!!.yearId == tpy.yearId) {
                                return@setItems
                            }
                            intent.putExtra("tpyId", tpy.id)
                            startActivity(intent)
                            finish()
                        }
                    }
                    setIcon(R.drawable.st_ic_old_years)
                    setTopColorRes(R.color.colorPrimaryVariant)
                }
                dialogX.show()
            }
        }
    }

    /**
     * Shaped as a click handler; it flips the checkbox.
     */
    private fun toggleCheckBox(chkSaveInfo: CheckBox, view: View) {
        chkSaveInfo.isChecked = !chkSaveInfo.isChecked
    }

    private fun dismissAlert(alertDialog: AlertDialog, view: View) {
        alertDialog.dismiss()
    }

    /**
     * Saves the account history only when the checkbox is ticked, then logs out the current
     * account.
     */
    private fun logoutWithSaveChoice(
        alertDialog: AlertDialog,
        chkSaveInfo: CheckBox,
        activity: BaseActivity,
        view: View,
    ) {
        alertDialog.dismiss()
        if (chkSaveInfo.isChecked) {
            activity.baseViewModel.saveAccountHistory()
        }
        activity.logoutCurrent()
    }

    /**
     * Logs out locally and moves on right away. Token removal on the server is tracked in the
     * background.
     */
    protected fun logoutCurrent() {
        // A null result means there is no token request to track, so only the local logout
        // follows.
        val removeToken = baseViewModel.removeToken()
        if (removeToken != null) {
            // These values are read before baseViewModel.logoutCurrent() runs, so the observer
            // still has the leaving account's data.
            val scId = baseViewModel.person?.scId
            val token = baseViewModel.person?.token
            val personId = baseViewModel.session.person?.id
            val spy = baseViewModel.session.spy
            removeToken.observeForever { response ->
                if (response.state == RequestState.SUCCESS && response.data == null
                    || response.state == RequestState.ERROR) {
                    // When removal returned SUCCESS with null data, or ERROR, a LogoutWorker is
                    // scheduled, but only for accounts that have a spy.
                    if (spy != null) {
                        LogoutWorker.schedule(
                            scId,
                            token!!,
                            personId!!,
                            spy.id,
                            spy.yearId,
                        )
                    }
                }
            }
        }
        // The local logout comes before choosing the next account, so getAnyAccount is called
        // after the current account has been logged out.
        baseViewModel.logoutCurrent()
        changeToAnOtherAccount()
    }

    /**
     * Opens any remaining saved account, or goes to login when none is left.
     */
    private fun changeToAnOtherAccount() {
        val account = baseViewModel.getAnyAccount()
        if (account == null) {
            exitToLogin()
            return
        }
        openAccount(account)
    }

    /**
     * Cancels work tagged "wisdom" before leaving for the login screen.
     */
    fun exitToLogin() {
        WorkManager.getInstance(applicationContext).cancelAllWorkByTag("wisdom")
        val intent = Intent(this, LoginActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP reuses a LoginActivity already in the task instead of stacking
        // a new one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
        finish()
    }

    /**
     * The target activity is chosen by account type. "fLk" lets the new instance pass the onCreate
     * check.
     */
    override fun openAccount(account: OpenedAccount) {
        closeDrawer()
        Toasts.info(
            this,
            "تبديل الحساب الى " + account.name,
        )
        val intent = Intent(
            this,
            AccountUtils.getTypeActivity(account.type),
        )
        intent.putExtra("scId", account.scId)
        intent.putExtra("personId", account.personId)
        intent.putExtra("fLk", true)
        startActivity(intent)
        finish()
    }

    /**
     * Request code 12 is the login-result path. It relaunches the account activity for the newly
     * logged-in person with "alreadyLoggedIn", so the new instance skips checkStatus.
     */
    protected override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 12) {
            //result from login activity that open with out destroying the current session
            if (LoginActivity.loginState == 1) {
                if (data != null) {
                    val type = data.getIntExtra("personType", 0)
                    val intent = Intent(
                        this,
                        AccountUtils.getTypeActivity(type),
                    )
                    intent.putExtra("scId", data.getStringExtra("scId"))
                    intent.putExtra("personId", data.getLongExtra("personId", 0))
                    // hasExtra("fLk") ignores the value's type, so the string "1" passes just as
                    // true does.
                    intent.putExtra("fLk", "1")
                    intent.putExtra("alreadyLoggedIn", true)
                    startActivity(intent)
                    finish()
                    // loginState becomes 2 only after the switch has started, so a later result is
                    // not handled twice.
                    LoginActivity.loginState = 2
                }
            }
        }
    }

    private fun closeDrawer() {
        drawer.closeDrawer(Gravity.RIGHT)
    }

    /**
     * The article and contact detail screens are pushed onto the back stack and switch the menu
     * icon to the back arrow, which the back handling then uses.
     */
    override fun onArticleClicked(article: Article) {
        val f = ArticleReadFragment.newInstance(article.id)
        addFragment(f, true, R.anim.slide_from_right, R.anim.slide_to_right)
        titleBarManager.animMenuToBack()
    }

    override fun onArticleCatClicked(cat: ArticleCat) {
        val f = ArticlesFragment.newInstance(cat.id, cat.title)
        addFragment(f, true, R.anim.slide_from_right, R.anim.slide_to_right)
    }

    override fun onContactClicked(contact: Contact) {
        CrashUtils.crashlyticsLog("onContactClicked contact:$contact")
        val f = MessagingFragment.newInstance(contact, false)
        addFragment(f, true, R.anim.slide_from_right, R.anim.slide_to_right)
        titleBarManager.animMenuToBack()
    }

    override fun onLibraryCatClicked(cat: LibraryCat) {
        val f = LibraryFragment.newInstance(cat)
        addFragment(f, true, R.anim.slide_from_right, R.anim.slide_to_right)
    }

    override fun onLibraryItemLicked(id: Long) {
        val f = LibraryReadFragment.newInstance(id)
        addFragment(f, true, R.anim.slide_from_right, R.anim.slide_to_right)
        titleBarManager.animMenuToBack()
    }

    /**
     * Uses the given name as the toolbar title while the attendance list is shown.
     */
    override fun onAbsentsItemLicked(scId: String, spyid: Long, permissionType: Int, name: String) {
        addFragment(
            StudentAttendancesFragment.getInstance(scId, spyid, permissionType),
            true,
            R.anim.slide_from_right,
            R.anim.slide_to_right,
        )
        titleBarManager.setTitleText(name)
        titleBarManager.animMenuToBack()
    }

    /**
     * The sheet's title and text are set before it is shown.
     */
    override fun showBottomSheet(title: String, text: String) {
        bottomSheetDialog.setTitleText(title)
        bottomSheetDialog.setText(text)
        bottomSheetDialog.show()
    }

    override fun hideBottomSheet() {
        bottomSheetDialog.hide()
    }

    override fun reportException(e: Exception) {
        CrashUtils.logCrash(e)
    }

    override val appBarManger: AppBarManger
        get() = titleBarManager

    /**
     * Callbacks follow the owner's lifecycle: they are active only while it is started and are
     * removed when it is destroyed.
     */
    override fun addOnBackPressedCallback(lifecycleOwner: LifecycleOwner, onBackPressedCallback: OnBackPressedCallback) {
        this.onBackPressedDispatcher2.addCallback(lifecycleOwner, onBackPressedCallback)
    }

    /**
     * Reuses this instance only when the intent targets the same school, person, spy, tpy and dpy.
     * Otherwise the intent is relaunched with "fLk" and this instance finishes.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) {
            return
        }
        val scId = intent.getStringExtra("scId")
        // A missing scId never matches. Missing ids read as 0, which matches an absent record.
        // Example: no "spyId" extra while the open spy has id 7 gives 0 != 7, so the activity
        // relaunches.
        val schoolOpened = scId != null && scId == (baseViewModel.school?.scId?:"")
        val personOpened = baseViewModel.person != null && intent.getLongExtra("personId", 0) == baseViewModel.person!!.id
        val syId = intent.getLongExtra("spyId", 0)
        val sameSpyOpened = syId == (baseViewModel.spy?.id?:0)
        val tyId = intent.getLongExtra("tpyId", 0)
        val sameTpyOpened = tyId == (baseViewModel.tpy?.id?:0)
        val dyId = intent.getLongExtra("dpyId", 0)
        val sameDpyOpened = dyId == (baseViewModel.dpy?.id?:0)
        // Any mismatch triggers a relaunch with "fLk" added, and this instance finishes.
        if (!schoolOpened || !personOpened || !sameSpyOpened || !sameTpyOpened || !sameDpyOpened) {
            intent.putExtra("fLk", true)
            startActivity(intent)
            finish()
            return
        }
        // The intent is stored before openNotificationFragment runs, because that method reads the
        // activity's current intent.
        setIntent(intent)
        if (intent.hasExtra("fromNotification")) {
            openNotificationFragment()
        }
    }

    /**
     * Shows the Play services resolution dialog (request code 66) for errors the user can resolve.
     * Returns false for any status other than SUCCESS.
     */
    private fun checkPlayServices(): Boolean {
        val googleAvailability = GoogleApiAvailability.getInstance()
        val status =
            googleAvailability.isGooglePlayServicesAvailable(this)
        if (status != ConnectionResult.SUCCESS) {
            if (googleAvailability.isUserResolvableError(status)) {
                val dialog = googleAvailability
                    .getErrorDialog(this, status, 66)
                dialog?.show()
            }
            return false
        }
        return true
    }

    /**
     * Wraps the base context so ConfigurationChanger's settings apply from the first resource
     * lookup.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ConfigurationChanger.wrapContext(newBase))
    }

    /**
     * Reapplies the locale after a configuration change, since the change can reset it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ConfigurationChanger.overrideLocale(this)
    }
}
