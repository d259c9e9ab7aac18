/*
 * Gates entry to the app behind a numeric lock code stored in Settings. When locking is off,
 * onCreate forwards at once. Otherwise it shows a keypad whose views all report to onClick, which
 * builds the typed code in a text view and compares it with the stored code once the lengths
 * match. A correct code stamps SchoolsApp.lockScreenDate, and onStart reads that shared stamp so
 * that a return within five minutes skips the keypad. Every forwarding path builds the same kind
 * of Intent: notification launches carry their extras to a per-account activity, and other
 * launches go to SplashActivity.
 */
package iq.ixnolio.smartschools.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.SchoolsApp
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.utils.AccountUtils
import iq.ixnolio.smartschools.utils.CrashUtils
import iq.ixnolio.smartschools.utils.Settings
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

/**
 * Implements View.OnClickListener itself, so one onClick method handles every keypad view that
 * onCreate registers.
 */
class LockActivity : AppCompatActivity(), View.OnClickListener {


    /**
     * Digit keys 0 through 9. They are looked up only in the locked branch of onCreate, so on the
     * unlocked path these lateinit fields stay unset and must not be read.
     */
    private lateinit var txt0: AppCompatTextView
    private lateinit var txt1: AppCompatTextView
    private lateinit var txt2: AppCompatTextView
    private lateinit var txt3: AppCompatTextView
    private lateinit var txt4: AppCompatTextView
    private lateinit var txt5: AppCompatTextView
    private lateinit var txt6: AppCompatTextView
    private lateinit var txt7: AppCompatTextView
    private lateinit var txt8: AppCompatTextView
    private lateinit var txt9: AppCompatTextView
    private lateinit var delete: View
    private lateinit var fingerprint: View
    /**
     * Holds the digits typed so far. Its text is the only record of the entered code, and onClick
     * both edits it and compares it.
     */
    private lateinit var txtEnteredPassword: AppCompatTextView

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen runs before super.onCreate, which is the order the splash screen
        // library expects.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        intent?.let { CrashUtils.crashlyticsLog("LockActivity ac=${it.action}") }
        CrashUtils.crashlyticsLog("LockActivity isLocked=${Settings.get(this).isLock}")
        if (!Settings.get(this).isLock) {
            Intent().apply {
                putExtra("someKey", "dumbValue")
            }.run {
                // A fromNotification value of 1 marks a notification launch. The whole incoming
                // extras bundle is copied onto the new Intent and fLk is set to "0" before the
                // target class is chosen.
                if (intent.getIntExtra("fromNotification", 0) == 1) {
                    putExtras(intent)
                    putExtra("fLk", "0")
                    val destinationApp = intent.getIntExtra("desApp", 0)
                    CrashUtils.crashlyticsLog("LockActivity destinationApp=${destinationApp}")
                    // A positive desApp picks the target activity directly through
                    // AccountUtils.getTypeActivity. A value of 0, which is also the default when
                    // the extra is absent, falls back to a saved session instead.
                    if (destinationApp > 0)
                        setClass(this@LockActivity, AccountUtils.getTypeActivity(destinationApp))
                    else {
                        // Tries the last session first and then any session, passing that person's
                        // id and choosing the activity from the person's type. If both return
                        // null, the activity finishes and nothing is started.
                        Session.loadLastSession(this@LockActivity)?.let { session ->
                            CrashUtils.crashlyticsLog("LockActivity pi=${session.person.id}")
                            putExtra("personId", session.person.id)
                            setClass(
                                this@LockActivity,
                                AccountUtils.getTypeActivity(session.person.type)
                            )

                        } ?: Session.loadAnySession(this@LockActivity)?.let { session ->
                            CrashUtils.crashlyticsLog("LockActivity pi=${session.person.id}")
                            putExtra("personId", session.person.id)
                            setClass(
                                this@LockActivity,
                                AccountUtils.getTypeActivity(session.person.type)
                            )
                        } ?: let {
                            finish()
                            // Because the lambdas are inline, this return leaves onCreate itself,
                            // so the later run block that calls startActivity is skipped.
                            return
                        }
                    }
                } else {
                    // Launches that did not come from a notification go to SplashActivity with
                    // only the placeholder extra.
                    setClass(this@LockActivity, SplashActivity::class.java)
                }
            }.run {
                // finish removes this activity once the chosen target has been started.
                startActivity(this)
                finish()
            }
        } else {
            // Locked path: the keypad layout is shown, and the keypad views are bound and wired to
            // onClick.
            setContentView(R.layout.gl_activity_lock)
            txt0 = findViewById(R.id.txt_0)
            txt1 = findViewById(R.id.txt_1)
            txt2 = findViewById(R.id.txt_2)
            txt3 = findViewById(R.id.txt_3)
            txt4 = findViewById(R.id.txt_4)
            txt5 = findViewById(R.id.txt_5)
            txt6 = findViewById(R.id.txt_6)
            txt7 = findViewById(R.id.txt_7)
            txt8 = findViewById(R.id.txt_8)
            txt9 = findViewById(R.id.txt_9)
            fingerprint = findViewById(R.id.fingerprint)
            txtEnteredPassword = findViewById(R.id.txt_entered_password)
            delete = findViewById(R.id.delete)

            txt0.setOnClickListener(this)
            txt1.setOnClickListener(this)
            txt2.setOnClickListener(this)
            txt3.setOnClickListener(this)
            txt4.setOnClickListener(this)
            txt5.setOnClickListener(this)
            txt6.setOnClickListener(this)
            txt7.setOnClickListener(this)
            txt8.setOnClickListener(this)
            txt9.setOnClickListener(this)
            txt0.setOnClickListener(this)
            delete.setOnClickListener(this)
            fingerprint.setOnClickListener(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // ChronoUnit.MINUTES.between counts whole minutes. An unlock stamped 4 minutes 59 seconds
        // ago gives 4 and skips the keypad, while one stamped exactly 5 minutes ago gives 5 and
        // falls through to the else branch.
        if (SchoolsApp.lockScreenDate != null && ChronoUnit.MINUTES.between(SchoolsApp.lockScreenDate, LocalDateTime.now()) < 5) {
            // Unlike onCreate, the Intent starts out targeting SplashActivity, and only a
            // notification launch replaces that class.
            Intent(this, SplashActivity::class.java).apply {
                putExtra("someKey", "dumbValue")
            }.apply {
                if (intent.getIntExtra("fromNotification", 0) == 1) {
                    putExtras(intent)
                    putExtra("fLk", "0")
                    val destinationApp = intent.getIntExtra("desApp", 0)
                    if (destinationApp > 0)
                        setClass(this@LockActivity, AccountUtils.getTypeActivity(destinationApp))
                    else {
                        Session.loadLastSession(this@LockActivity)?.let { session ->
                            putExtra("personId", session.person.id)
                            setClass(this@LockActivity, AccountUtils.getTypeActivity(session.person.type))
                        } ?: Session.loadAnySession(this@LockActivity)?.let { session ->
                            putExtra("personId", session.person.id)
                            setClass(this@LockActivity, AccountUtils.getTypeActivity(session.person.type))
                        } ?: let {
                            finish()
                            return
                        }
                    }
                }
            }.run {
                startActivity(this)
                finish()
            }
        } else {
            // With no stamp, or outside the window, the stamp is cleared. The keypad then stays
            // shown, and the next correct code writes a fresh stamp.
            SchoolsApp.lockScreenDate = null

        }
    }

    fun check(view: View) {

    }

    private fun setTitle(title: String) {
    }

    /**
     * Applies the tapped key to the entered text, then runs the code check after every tap,
     * including delete.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.txt_0 -> {
                txtEnteredPassword.text = txtEnteredPassword.text.toString() +"0"
            }
            R.id.txt_1 -> {
                txtEnteredPassword.text = txtEnteredPassword.text.toString() +"1"
            }

            R.id.txt_2 -> {
                txtEnteredPassword.text = txtEnteredPassword.text.toString() +"2"
            }

            R.id.txt_3 -> {
                txtEnteredPassword.text = txtEnteredPassword.text.toString() +"3"
            }

            R.id.txt_4 -> {
                txtEnteredPassword.text = txtEnteredPassword.text.toString() +"4"
            }

            R.id.txt_5 -> {
                txtEnteredPassword.text = txtEnteredPassword.text.toString() +"5"
            }

            R.id.txt_6 -> {
                txtEnteredPassword.text = txtEnteredPassword.text.toString() +"6"
            }

            R.id.txt_7 -> {
                txtEnteredPassword.text = txtEnteredPassword.text.toString() +"7"
            }

            R.id.txt_8 -> {
                txtEnteredPassword.text = txtEnteredPassword.text.toString() +"8"
            }

            R.id.txt_9 -> {
                txtEnteredPassword.text = txtEnteredPassword.text.toString() +"9"
            }

            R.id.delete->{
                // dropLast(1) on empty text returns empty text, so pressing delete with no digits
                // entered leaves the field blank.
                txtEnteredPassword.text = txtEnteredPassword.text.dropLast(1)
            }
            R.id.fingerprint->{
                // The fingerprint view finishes the activity without starting another screen, and
                // the code check below still runs afterwards.
                finish()
            }
        }

        // Only check once the full code length has been typed
        if(txtEnteredPassword.text.length == Settings.get(this).lockpass.length) {
            // The comparison happens only when the lengths match. With a stored code of "1234",
            // typing "123" does nothing and typing "1235" shows the error toast. Any further digit
            // makes the length 5, so no check runs again until delete shortens the text.
            if (txtEnteredPassword.text != null && txtEnteredPassword.text.toString() == Settings.get(this).lockpass) {
                // Only an unset stamp is written, so the five-minute window in onStart counts from
                // the first correct code after the stamp was last cleared.
                if (SchoolsApp.lockScreenDate == null) {
                    SchoolsApp.lockScreenDate = LocalDateTime.now()
                }

                // Uses the same forwarding as onStart: SplashActivity by default, or for a
                // notification launch the desApp target or the session-based target.
                Intent(this, SplashActivity::class.java).apply {
                    putExtra("someKey", "dumbValue")
                }.apply {
                    if (intent.getIntExtra("fromNotification", 0) == 1) {
                        putExtras(intent)
                        putExtra("fLk", "0")
                        val destinationApp = intent.getIntExtra("desApp", 0)
                        if (destinationApp > 0)
                            setClass(this@LockActivity, AccountUtils.getTypeActivity(destinationApp))
                        else {
                            Session.loadLastSession(this@LockActivity)?.let { session ->
                                putExtra("personId", session.person.id)
                                setClass(this@LockActivity, AccountUtils.getTypeActivity(session.person.type))
                            } ?: Session.loadAnySession(this@LockActivity)?.let { session ->
                                putExtra("personId", session.person.id)
                                setClass(this@LockActivity, AccountUtils.getTypeActivity(session.person.type))
                            } ?: let {
                                finish()
                                return
                            }
                        }
                    }
                }.run {
                    startActivity(this)
                    finish()
                }

            } else {
                // A wrong code of full length shows an error toast, and the typed digits stay in
                // the field.
                Toasts.error(this, "الرمز خطأ", false)
            }
        }
    }
}
