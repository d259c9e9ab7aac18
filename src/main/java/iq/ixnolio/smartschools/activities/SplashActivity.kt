/*
 * Shows a launch screen that either sends a stored session straight on to the activity for its
 * person type or, when there is no session, slides up a code entry form and logs in through
 * LoginViewModel. onCreate loads the session, binds the views and fades in the branding. Once the
 * activity has been resumed for two seconds, it picks one of those two paths. When the build
 * version code rises, onCreate also creates the notification channels and cancels scheduled jobs.
 * attemptLogin observes the result of login, drives the morphing button through showProgress, and
 * passes saved responses to a LoginResponseChecker whose callbacks either report errors or load
 * the school logo and then call openActivityAfterDelay. A QR scanner result fills the code field
 * and clicks the login button, so it reuses the same login path.
 */
package iq.ixnolio.smartschools.activities

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkManager

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.evernote.android.job.JobManager

import dagger.hilt.android.AndroidEntryPoint

import iq.ixnolio.smartschools.BuildConfig
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.SchoolsApp
import iq.ixnolio.smartschools.customs.utils.DensityUtils
import iq.ixnolio.smartschools.customs.utils.GlideUtils
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.customs.views.EditText
import iq.ixnolio.smartschools.customs.views.ScrollView
import iq.ixnolio.smartschools.extra.Constants
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.response.LoginResponse
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.utils.AccountUtils
import iq.ixnolio.smartschools.utils.CrashUtils
import iq.ixnolio.smartschools.utils.LoginResponseChecker
import iq.ixnolio.smartschools.viewmodel.LoginViewModel

import javax.inject.Inject

import kotlinx.coroutines.delay

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    /**
     * Set in onCreate from the last saved session, or from any saved session when there is no last
     * one. Null means there is no stored login, which selects the code entry path; showMain is
     * only called when this is non-null.
     */
    private var session: Session? = null
    private var isActivityVisible = true

    @Inject
    lateinit var schoolsApp: SchoolsApp
    /**
     * Hilt injects fields during super.onCreate, so this is ready before onCreate reads the stored
     * version code.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Every lateinit view below is bound in onCreate after setContentView; reading one before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var splashScroll: ScrollView
    private lateinit var logoLayout: ViewGroup
    private lateinit var logoLayout2: ViewGroup
    private lateinit var codeField: EditText
    /**
     * Created anew in animateLogin each time it runs.
     */
    private lateinit var animationSet: AnimatorSet
    /**
     * showProgress morphs this button between its label and a spinner, and doneLoadingAnimation
     * shows the green check on success. onDestroy disposes it only when it was bound.
     */
    lateinit var loginBtn: CircularProgressButton
    lateinit var logoImageView: AppCompatImageView
    private lateinit var versionTextView: AppCompatTextView
    private lateinit var schoolNameTextView: AppCompatTextView
    private lateinit var logosContainer: View
    private lateinit var qrCoedBtn: View
    private lateinit var linkContainer: View
    private lateinit var link: View
    private lateinit var ministryCertified: View
    lateinit var progressBar: ProgressBar
    /**
     * Set true when a login request reports LOADING; attemptLogin returns at once while it is
     * true, and the failure callbacks and the ERROR branch set it back to false.
     */
    var loading = false
    private lateinit var loginViewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Launches without the someKey extra close at once. Returning here skips setContentView
        // and all view binding.
        if (!intent.hasExtra("someKey")) {
            finish(); return
        }
        // On Android 12 and later the branding fade-in is posted to start one second later instead
        // of now. The Runnable reads views that are bound further down this method, which works
        // because the main looper runs it only after onCreate has returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Handler(Looper.getMainLooper()).postDelayed({
                logoImageView.animate().setDuration(1000).alpha(1f)
                schoolNameTextView.animate().setDuration(1000).alpha(1f)
                logosContainer.animate().setDuration(1000).alpha(1f)
                versionTextView.animate().setDuration(1000).alpha(1f)
                ministryCertified.animate().setDuration(1000).alpha(1f)
            }, 1000)

        }

        setContentView(R.layout.gl_activity_spalsh)
        loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        // The last used session is preferred, and any stored session is the fallback.
        session = Session.loadLastSession(this@SplashActivity) ?: Session.loadAnySession(this@SplashActivity)

        splashScroll = findViewById(R.id.splash_scroll)
        logoLayout = findViewById(R.id.activity_splash_logo_container)
        logoLayout2 = findViewById(R.id.activity_splash_logo_container2)
        codeField = findViewById(R.id.splash_login_code_field)
        loginBtn = findViewById(R.id.splash_login_btn)
        logoImageView = findViewById(R.id.logo)
        progressBar = findViewById(R.id.progressBar)
        versionTextView = findViewById(R.id.splash_versionText)
        schoolNameTextView = findViewById(R.id.splash_schoolName)
        logosContainer = findViewById(R.id.logosContainer)
        qrCoedBtn = findViewById(R.id.qrScanner)
        linkContainer = findViewById(R.id.linkContainer)
        link = findViewById(R.id.link)
        ministryCertified = findViewById(R.id.ministry_certified)

        // Below Android 12 the same one-second alpha fades start as soon as the views are bound.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            logoImageView.animate().setDuration(1000).alpha(1f)
            schoolNameTextView.animate().setDuration(1000).alpha(1f)
            logosContainer.animate().setDuration(1000).alpha(1f)
            versionTextView.animate().setDuration(1000).alpha(1f)
            ministryCertified.animate().setDuration(1000).alpha(1f)
        }

        versionTextView.text = "V:" + BuildConfig.VERSION_NAME
        // Tints the indeterminate spinner gray, replacing its drawable's colour with SRC_IN.
        progressBar.indeterminateDrawable.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN)

        // createFromAsset throws if the font file is missing from assets.
        val typeface = Typeface.createFromAsset(assets, "fonts/DINNextLTArabic-Bold.ttf")
        loginBtn.typeface = typeface

        qrCoedBtn.setOnClickListener { openScanner() }

        // With a session, the stored school's logo is loaded through GlideUtils with the bundled
        // logo resource in both drawable slots, and the school name is revealed.
        session?.let {
            GlideUtils.loadImage(
                this@SplashActivity,
                it.school.logo,
                logoImageView,
                R.drawable.logo,
                R.drawable.logo,
                null
            )
            schoolNameTextView.visibility = View.VISIBLE
            schoolNameTextView.text = it.school.schoolName
        } ?: run {
            // With no session, the bundled logo is shown directly.
            logoImageView.setImageResource(R.drawable.logo)
        }

        // launchWhenResumed suspends the block whenever the activity leaves the resumed state, so
        // the two-second delay only counts while the activity is resumed. After it, the block
        // either forwards to the main screen or wires up the login form.
        lifecycleScope.launchWhenResumed {
            delay(2000)
            if (session != null) showMain()
            else {
                // Done on the keyboard submits and hides the keyboard. Returning true consumes
                // that action; any other action returns false and falls through to default
                // handling.
                codeField.setOnEditorActionListener { _, id, _ ->
                    if (id == EditorInfo.IME_ACTION_DONE) {
                        attemptLogin()
                        hideKeyboard()
                        true
                    } else false
                }
                // The button gets its click listener only after the form starts animating in, so a
                // scanner result that arrives earlier finds no listener to click.
                animateLogin()
                loginBtn.setOnClickListener { attemptLogin() }
            }
        }

        // The stored code defaults to 0, so a first install runs this block too. It runs once for
        // each launch where BuildConfig.VERSION_CODE exceeds the stored code. commit() writes
        // synchronously, so the new code is stored before channels are created and every scheduled
        // JobManager and WorkManager job is cancelled.
        val oldVersion = sharedPreferences.getInt(Constants.SHARED_PREF_VERSION_CODE, 0)
        val newVersion = BuildConfig.VERSION_CODE
        if (newVersion > oldVersion) {
            sharedPreferences.edit().putInt(Constants.SHARED_PREF_VERSION_CODE, newVersion).commit()
            createChannels()
            JobManager.create(applicationContext).cancelAll()
            WorkManager.getInstance(this@SplashActivity).cancelAllWork()
        }
    }

    /**
     * Opens the activity that AccountUtils maps to the stored person's type, passing the person
     * and school ids. fLk is "0" here and "1" from openActivityAfterDelay, and pink is true only
     * when gender equals 1. Calling finish keeps this splash out of the back stack.
     */
    private fun showMain() {
        val intent = Intent()
        session!!.apply {
            val type = person.type
            intent.setClass(
                this@SplashActivity,
                AccountUtils.getTypeActivity(type)
            )
            intent.putExtra("fLk", "0")
            intent.putExtra("personId", person.id)
            intent.putExtra("scId", school.scId)
            intent.putExtra("pink", person.gender == 1)
        }
        startActivity(intent)
        finish()
    }


    /**
     * Slides the code form into view. The logo container shrinks to half the screen height while
     * the inner logo's top margin moves to twice DensityUtils.dp8; after that the form slides up
     * and the link fades in. Example: on a 2000 px tall screen, height is 1000, so the logo
     * container animates from its measured height to 1000 px over 400 ms.
     */
    private fun animateLogin() {
        val height = resources.displayMetrics.heightPixels / 2
        animationSet = AnimatorSet()

        //logoContainer anim -> height crop
        val animator = ValueAnimator.ofInt(logoLayout.measuredHeight, height)
        animator.duration = 400
        animator.interpolator = LinearInterpolator()

        //logoIcon anim -> top margin
        val margin1 = (logoLayout2.layoutParams as ConstraintLayout.LayoutParams).topMargin
        val margin2 = DensityUtils.dp8*2
        val animator2: ValueAnimator = ValueAnimator.ofInt(margin1, margin2)
        animator2.duration = 400
        animator2.interpolator = LinearInterpolator()

        // Each frame writes the animated value into layoutParams and assigns them back.
        // setLayoutParams requests a new layout, so changing the field without reassigning would
        // not resize the view.
        animator.addUpdateListener { valueAnimator ->
            val layoutParams = logoLayout.layoutParams
            layoutParams.height = valueAnimator.animatedValue as Int
            logoLayout.layoutParams = layoutParams
        }
        animator2.addUpdateListener { valueAnimator ->
            val params = logoLayout2.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = valueAnimator.animatedValue as Int
            logoLayout2.layoutParams = params
        }

        // inputEdt container anim : to the down
        val bottomContainer = findViewById<ViewGroup>(R.id.activity_splash_code_container)


        //fade anim
        val fadeOut = ObjectAnimator.ofFloat(logosContainer, "alpha", 1f, 0f).apply {
            interpolator = LinearOutSlowInInterpolator()
            duration = 500
            startDelay = 0
        }

        // The link container fades in; its own 250 ms start delay counts from when the set
        // releases it.
        val animator4: ObjectAnimator = ObjectAnimator.ofFloat(linkContainer, "alpha", 0f, 1f)
        animator4.interpolator = LinearOutSlowInInterpolator()
        animator4.startDelay = 250
        animator4.duration = 500

        //show login container
        bottomContainer.visibility = View.VISIBLE

        val time = 250L

        // With a single value, ObjectAnimator animates y from its current value to this target.
        // Example: on a 2000 px screen with a 200 px login_container_margin_top, the target y is
        // 1000 - 200 = 800.
        val animator3: ObjectAnimator =
            ObjectAnimator.ofFloat(
                bottomContainer,
                "y",
                height - resources.getDimension(R.dimen.login_container_margin_top),
            )
        animator3.interpolator = LinearOutSlowInInterpolator()
        animator3.duration = time

        //animationSet
        animationSet.play(animator)
            .with(animator2)
            .before(animator3)
            .before(animator4)
            .with(fadeOut)


        animationSet.start()

        // fall back to the login screen when the code container ends up off screen or hidden
        bottomContainer.postDelayed({
            // The check passes only when the container's x and y are each more than 10 px inside
            // the display bounds and the container is visible. Example: y = 5 gives 5 - 10 < 0,
            // which opens LoginActivity.
            if (bottomContainer.x - 10 < 0 || bottomContainer.x + 10 > resources.displayMetrics.widthPixels || bottomContainer.y - 10 < 0 || bottomContainer.y + 10 > resources.displayMetrics.heightPixels || bottomContainer.visibility != View.VISIBLE
            ) {
                val height2 = resources.displayMetrics.heightPixels
                val width = resources.displayMetrics.widthPixels
                val x = bottomContainer.x
                val y = bottomContainer.y
                val visibility = bottomContainer.visibility
                val deviceName = Build.MODEL
                val deviceManufacturer = Build.BRAND
                val device = Build.DEVICE
                val density = resources.displayMetrics.density
                val sdkVersion = Build.VERSION.SDK_INT
                val codeName = Build.VERSION.CODENAME

                val intent = Intent(this, LoginActivity::class.java)
                // CLEAR_TASK together with NEW_TASK starts LoginActivity in a fresh task and
                // removes this splash along with every other activity in the old task.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }, 500)
    }

    /**
     * Loops the view between fades without end. It starts with fadeOut, and each animation's end
     * starts the other one. Each waits 3 s and then runs for 1 s, so a full out-and-in cycle takes
     * 8 s.
     */
    private fun setUpFadeAnimation(view: View) {
        val fadeIn = AlphaAnimation(0f, 1f).apply {
            duration = 1000
            startOffset = 3000
        }
        val fadeOut = AlphaAnimation(1f, 0f).apply {
            duration = 1000
            startOffset = 3000
        }
        fadeIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                view.startAnimation(fadeOut)
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                view.startAnimation(fadeIn)
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })

        view.startAnimation(fadeOut)
    }

    private fun attemptLogin() {
        if (loading) return

        codeField.error = null
        // A null editor text gives a null code. TextUtils.isEmpty treats null and "" alike, so
        // either shows the error and moves focus back to the field.
        val code: String? =
            if (codeField.text != null)
                codeField.text.toString() else null
        if (TextUtils.isEmpty(code)) {
            codeField.error = getString(R.string.error_enter_code)
            codeField.requestFocus()
        } else {
            // Each call adds one observer on the result of login, tied to this activity's
            // lifecycle.
            loginViewModel.login(code).observe(this)
            { response ->
                val checker = object : LoginResponseChecker(this@SplashActivity) {
                    // A failed check morphs the button back. The failure callbacks and the ERROR
                    // branch clear loading.
                    override fun onPostCheck(passed: Boolean) {
                        super.onPostCheck(passed)
                        if (!passed)
                            showProgress(false)
                    }

                    // Shows the server's status message for a rejected code and re-enables further
                    // attempts.
                    override fun invalidCode(loginResponse: LoginResponse) {
                        super.invalidCode(loginResponse)
                        Toasts.error(
                            this@SplashActivity,
                            loginResponse.status.message,
                            true
                        )
                        loading = false
                        showProgress(false)
                    }

                    // On success, a "Login" analytics event records the method, scId and the
                    // person's code. The school logo is then reloaded, and navigation starts from
                    // either Glide callback, so it goes ahead whether the logo loads or fails.
                    // Returning false lets Glide still put the resource or error drawable into the
                    // view.
                    override fun nextActivity(loginResponse: LoginResponse) {
                        super.nextActivity(loginResponse)
                        //analytics
                        Bundle().apply {
                            putString("Method", "Splash")
                            putBoolean("Success", true)
                            putString("scId", loginResponse.school.scId)
                            putString("code", loginResponse.person.code)
                            CrashUtils.addAnalyticsEvent(
                                this@SplashActivity,
                                "Login",
                                this
                            )
                        }
                        //nextActivity
                        progressBar.visibility = View.VISIBLE
                        GlideUtils.loadImage(
                            this@SplashActivity,
                            null,
                            loginResponse.school.logo,
                            logoImageView,
                            R.drawable.logo,
                            R.drawable.logo,
                            null,
                            object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    openActivityAfterDelay(loginResponse)
                                    progressBar.visibility = View.GONE
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable?,
                                    model: Any,
                                    target: Target<Drawable>,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    openActivityAfterDelay(loginResponse)
                                    progressBar.visibility = View.GONE
                                    return false
                                }
                            })
                        // doneLoadingAnimation takes a bitmap, so the done vector is drawn onto an
                        // ARGB_8888 canvas at its intrinsic size.
                        val icon =
                            resources.getDrawable(R.drawable.st_ic_done) as VectorDrawable
                        // Create a bitmap from the vector drawable
                        val bitmap = Bitmap.createBitmap(
                            icon.intrinsicWidth,
                            icon.intrinsicHeight, Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas(bitmap)
                        icon.setBounds(0, 0, canvas.width, canvas.height)
                        icon.draw(canvas)

                        if (bitmap != null)
                            loginBtn.doneLoadingAnimation(
                                ContextCompat.getColor(
                                    this@SplashActivity,
                                    R.color.nav_green_color
                                ), bitmap
                            )
                    }

                    // Hides the keyboard before finishing.
                    override fun closeActivity() {
                        super.closeActivity()
                        hideKeyboard()
                        finish()
                    }

                    // A toast appears only when the response carries a message; super is not
                    // called here.
                    override fun appDisabled(loginResponse: LoginResponse) {
                        if (loginResponse.status.message != null)
                            Toasts.error(
                                this@SplashActivity,
                                loginResponse.status.message, true
                            )
                        loading = false
                        showProgress(false)
                    }

                    // A network or fetch failure shows a fixed message and re-enables login.
                    override fun onFailFetching() {
                        super.onFailFetching()
                        loading = false
                        showProgress(false)
                        Toasts.error(
                            this@SplashActivity,
                            "حدث خطأ في التحميل, تحقق من الاتصال بالانترنت",
                            false
                        )
                    }

                    override fun unknownError(loginResponse: LoginResponse) {
                        super.unknownError(loginResponse)
                        Toasts.error(
                            this@SplashActivity,
                            loginResponse.status.message, true
                        )
                        loading = false
                        showProgress(false)
                    }
                }

                // SAVED hands the data to the checker, LOADING morphs the button and sets loading,
                // and ERROR reports and resets. Any other state is ignored.
                val stateFulResponse = response
                if (stateFulResponse.state == RequestState.SAVED) {
                    val loginResponse = stateFulResponse.data as LoginResponse
                    checker.loginResponse = loginResponse
                    checker.check()
                } else if (stateFulResponse.state == RequestState.LOADING) {
                    showProgress(true)
                    loading = true
                } else if (stateFulResponse.state == RequestState.ERROR) {
                    // A 404 gets a fixed wrong-code text. Other errors show the response body's
                    // status message, or the state's own message when the body has none.
                    if (stateFulResponse.responseCode == 404)
                        Toasts.error(
                            this,
                            "الكود المدخل خاطئ",
                            true
                        )
                    else {
                        Toasts.error(
                            this,
                            (stateFulResponse.data?.status?.message
                                ?: stateFulResponse.message), false
                        )
                    }
                    showProgress(false)
                    loading = false
                }
            }
        }
    }

    /**
     * Waits 1 s, then opens the activity for the person's type with fLk "1" and alreadyLoggedIn
     * true. It finishes this splash 1 s after that, which is 2 s after the call in total.
     */
    fun openActivityAfterDelay(loginResponse: LoginResponse) {
        Handler().postDelayed({
            val intent = Intent(
                this@SplashActivity,
                AccountUtils.getTypeActivity(loginResponse.person.type)
            )
            intent.putExtra("fLk", "1")
            intent.putExtra("personId", loginResponse.person.id)
            intent.putExtra("scId", loginResponse.school.scId)
            intent.putExtra("alreadyLoggedIn", true)
            intent.putExtra("pink", loginResponse.person.gender == 1)
            startActivity(intent)
            Handler().postDelayed({ finish() }, 1000)
        }, 1000)
    }


    private fun openScanner() {
        val intent = Intent(this, ScannerActivity::class.java)
        // Request code 1 sends the scanner's answer to onActivityResult.
        startActivityForResult(intent, 1)
    }

    /**
     * Any result whose data carries a code extra fills the field and clicks the button, whatever
     * the request or result code. callOnClick does nothing until animateLogin has run and the
     * click listener has been set.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            data.getStringExtra("code")?.let {
                codeField.setText(it)
                loginBtn.callOnClick()
            }
        }
    }

    /**
     * Does nothing when no view has focus, because the window token comes from the focused view.
     */
    fun hideKeyboard() {
        //hide keyboard
        val v = currentFocus
        if (v != null) {
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                v.windowToken, 0
            )
        }
    }

    /**
     * true morphs the button into its spinner; false reverts it to its label.
     */
    fun showProgress(value: Boolean) {
        if (value)
            loginBtn.startMorphAnimation()
        else
            loginBtn.startMorphRevertAnimation()
    }

    /**
     * Channels exist only on Android 8.0 and later, so nothing happens below that. Creating a
     * channel whose id already exists does not change its importance or sound; Android only
     * updates the name and description.
     */
    private fun createChannels() {
        // Get the notification manager instance
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
            // The default notification ringtone is shared by the four high-importance channels,
            // together with sonification audio attributes.
            val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            // Create the notification channels

            val nt = NotificationChannel(
                "nt_id",
                "التبليغات",
                NotificationManager.IMPORTANCE_HIGH
            )
            nt.enableVibration(true)
            nt.description = "اشعارات التبليغات العلمية و الادارية"
            nt.setSound(alarmSound, audioAttributes)

            val msg = NotificationChannel(
                "msg_id",
                "الرسائل",
                NotificationManager.IMPORTANCE_HIGH
            )
            msg.enableVibration(true)
            msg.description = "اشعارات الرسائل"
            msg.setSound(alarmSound, audioAttributes)

            val up = NotificationChannel(
                "up_id",
                "التحديثات",
                NotificationManager.IMPORTANCE_HIGH
            )
            up.enableVibration(true)
            up.description = "اشعارات التحديثات على معلومات الطلاب مثل الدرجات و الغيابات"
            up.setSound(alarmSound, audioAttributes)

            val dr = NotificationChannel(
                "dr_id",
                "اشعارات السائق",
                NotificationManager.IMPORTANCE_HIGH
            )
            dr.enableVibration(true)
            dr.description = "اشعارات وصول و اقتراب السائق"
            dr.setSound(alarmSound, audioAttributes)

            // The fifth channel is low importance, with no vibration, no sound and no launcher
            // badge.
            val info = NotificationChannel(
                "info_id",
                "اشعارات تحديث المعلومات",
                NotificationManager.IMPORTANCE_LOW
            )
            info.enableVibration(false)
            info.description = "أشعار تحديث المعلومات"
            info.setSound(null, null)
            info.setShowBadge(false)

            // Register the channels with the system
            notificationManager.createNotificationChannel(nt)
            notificationManager.createNotificationChannel(msg)
            notificationManager.createNotificationChannel(up)
            notificationManager.createNotificationChannel(dr)
            notificationManager.createNotificationChannel(info)
        }
    }

    override fun onStop() {
        super.onStop()
        isActivityVisible = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // When onCreate finishes early because the extra is missing, loginBtn is never bound, and
        // this guard avoids the exception that reading it would throw.
        if (::loginBtn.isInitialized) {
            loginBtn.dispose()
        }

    }
}
