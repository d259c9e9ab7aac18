/*
 * Shows a settings screen whose switches mirror flags held by a Settings object fetched for the
 * context. Each row container flips its flag and then re-syncs its switch from the stored value.
 * The dark-mode row also applies a night-mode setting app-wide, and the lock row opens a dialog to
 * set or remove a password. Lock changes are saved at once through saveLockSettings and announced
 * on the EventBus. The other flags are saved through saveSetting when the fragment pauses. The
 * host activity must implement MainCallbacks, which reInit uses to retitle the app bar.
 */
package iq.ixnolio.smartschools.staff

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment

import dagger.hilt.android.AndroidEntryPoint

import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.views.EditText
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import iq.ixnolio.smartschools.utils.OnRemoveLockEvent
import iq.ixnolio.smartschools.utils.Settings

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus

/**
 * A simple [Fragment] subclass.
 * Use the [SettingFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
@AndroidEntryPoint
class SettingFragment : Hilt_SettingFragment(), ReInitable {
    /**
     * Settings instance read in onViewCreated; every click handler reads and writes its flags
     * directly.
     */
    private lateinit var settings: Settings
    private lateinit var darkModeContainer: LinearLayout
    private lateinit var activateDark: SwitchCompat
    private lateinit var lockButton: SwitchCompat
    private lateinit var driverNotification: SwitchCompat
    private lateinit var driverArriveContainer: LinearLayout
    private lateinit var msgButton: SwitchCompat
    private lateinit var messageSoundContainer: LinearLayout
    private lateinit var unReadNotiButton: SwitchCompat
    private lateinit var unReadNotificationContainer: LinearLayout
    private lateinit var notiButton: SwitchCompat
    private lateinit var notificationSoundContainer: LinearLayout
    private  lateinit var  activateLockContainer : LinearLayout
    /**
     * Host activity callbacks, set in onAttach and cleared in onDetach, so this is null while
     * detached.
     */
    private var mainCallbacks: MainCallbacks? = null
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The views below must be looked up before the isChecked lines that follow, which copy the
        // stored flags into the switches.
        settings = Settings[requireContext()]
        notiButton = view.findViewById(R.id.notification_sound)
        unReadNotiButton = view.findViewById(R.id.unread_notification)
        msgButton = view.findViewById(R.id.message_sound)
        driverNotification = view.findViewById(R.id.driver_arrive)
        lockButton = view.findViewById(R.id.activate_lock)
        activateDark = view.findViewById(R.id.activate_dark)
        notificationSoundContainer = view.findViewById(R.id.notification_sound_container)
        unReadNotificationContainer = view.findViewById(R.id.un_read_noti_container)
        messageSoundContainer = view.findViewById(R.id.message_sound_container)
        driverArriveContainer = view.findViewById(R.id.driver_arrive_container)
        activateLockContainer = view.findViewById(R.id.activate_lock_container)
        darkModeContainer = view.findViewById(R.id.activate_dark_container)

        notiButton.isChecked = settings.notiSound
        unReadNotiButton.isChecked = settings.unReadNotiSound
        msgButton.isChecked = settings.msgSound
        lockButton.isChecked = settings.isLock
        driverNotification.isChecked = settings.drSound
        activateDark.isChecked = settings.darkMode
        notificationSoundContainer.setOnClickListener {
            // Flipping the stored flag first and then copying it back keeps the switch equal to
            // the setting, not to its own previous visual state.
            settings.notiSound = !settings.notiSound
            notiButton.isChecked = settings.notiSound
        }
        unReadNotificationContainer.setOnClickListener {
            settings.unReadNotiSound = !settings.unReadNotiSound
            unReadNotiButton.isChecked = settings.unReadNotiSound
        }
        messageSoundContainer.setOnClickListener {
            settings.msgSound = !settings.msgSound
            msgButton.isChecked = settings.msgSound
        }
        driverArriveContainer.setOnClickListener {
            settings.drSound = !settings.drSound
            driverNotification.isChecked = settings.drSound
        }
        // When the system is in night mode, the switch shows as on even if the stored flag is off.
        // A click sets the stored flag to the opposite of what the switch shows.
        if (isSystemInDarkTheme) {
            activateDark.isChecked = true
        }
        darkModeContainer.setOnClickListener {
            // Example: system night, stored flag false, switch shown on; a click stores false,
            // turns the switch off and forces MODE_NIGHT_NO, so the app goes light.
            settings.darkMode = !activateDark.isChecked
            activateDark.isChecked = settings.darkMode
            if (settings.darkMode) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }
        activateLockContainer.setOnClickListener{
            // The switch's current state picks the flow: off opens the set-password dialog, on
            // opens the remove-password dialog.
            if (!lockButton.isChecked) {
                val dialoga = AppCompatDialog(requireContext(), R.style.Dialog_large)
                dialoga.setContentView(R.layout.te_lock_dialog)
                dialoga.findViewById<iq.ixnolio.smartschools.customs.views.Button>(R.id.savesetting)!!.setOnClickListener {
                    val pase = dialoga.findViewById<EditText>(R.id.pw_textView1)!!
                    val rpass = dialoga.findViewById<EditText>(R.id.rpw_textView1)!!
                    // Both fields must hold the same text; two empty fields count as matching.
                    if (pase.text.toString() == rpass.text.toString()) {
                        settings.isLock = true
                        settings.lockpass = pase.text.toString()
                        // Lock settings are written immediately rather than waiting for onPause,
                        // and the event with true tells listeners a lock now exists.
                        Settings.saveLockSettings(requireContext())
                        dialoga.dismiss()
                        Toast.makeText(
                            context,
                            "تم حفظ رمز الحماية",
                            Toast.LENGTH_LONG
                        ).show()
                        EventBus.getDefault().post(OnRemoveLockEvent(true));
                    } else {
                        Toast.makeText(
                            context,
                            "رمز الحماية غير متطابق",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                dialoga.findViewById<iq.ixnolio.smartschools.customs.views.Button>(R.id.cancelsetting)!!.setOnClickListener {
                    dialoga.dismiss()
                }
                // Any dismissal, whether by save, cancel or back, resets the switch from
                // settings.isLock, so a cancelled dialog leaves it unchanged.
                dialoga.setOnDismissListener {
                    lockButton.isChecked = settings.isLock
                }
                dialoga.show()
            } else {
                val dialoga = AppCompatDialog(requireContext(), R.style.Dialog_large)
                dialoga.setContentView(R.layout.te_unlock_dialog)
                dialoga.findViewById<iq.ixnolio.smartschools.customs.views.Button>(R.id.savesetting1)!!.setOnClickListener {
                    val pase = dialoga.findViewById<EditText>(R.id.pw_textView1)!!
                    val text: String = pase.getText().toString()
                    // The entered text must equal the stored password exactly; on a mismatch the
                    // dialog stays open and only a toast is shown.
                    if (text == settings.lockpass) {
                        settings.isLock = false
                        // Removing the lock also clears the stored password, then saves at once
                        // and posts the event with false.
                        settings.lockpass = ""
                        Settings.saveLockSettings(requireContext())
                        dialoga!!.dismiss()
                        lockButton.setChecked(false)
                        Toast.makeText(
                            context,
                            "تم الغاء رمز الحماية",
                            Toast.LENGTH_LONG
                        ).show()
                        EventBus.getDefault().post(OnRemoveLockEvent(false));

                    } else {
                        Toast.makeText(
                            context,
                            "رمز الحماية غير صحيح",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                dialoga.findViewById<iq.ixnolio.smartschools.customs.views.Button>(R.id.cancelsetting1)!!.setOnClickListener {
                    dialoga.dismiss()
                }
                // As in the set flow, dismissal re-syncs the switch with the stored lock flag.
                dialoga.setOnDismissListener {
                    lockButton.isChecked = settings.isLock
                }
                dialoga.show();
            }
        }
    }

    /**
     * True only when the night bits of the current configuration equal UI_MODE_NIGHT_YES. For
     * example, uiMode 0x21 masked with 0x30 gives 0x20, which is night yes. The infix and binds
     * tighter than ==, so the mask is applied before comparing.
     */
    val isSystemInDarkTheme: Boolean
        get() {
            return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
                    Configuration.UI_MODE_NIGHT_YES
        }


    /**
     * Fails fast with a RuntimeException if the host does not implement MainCallbacks, so reInit
     * can rely on it while attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainCallbacks)
            mainCallbacks = context
        else {
            throw RuntimeException(
                context.javaClass.name + " must implement " + MainCallbacks::class.java.name
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        mainCallbacks = null
    }

    /**
     * Does nothing while detached. Otherwise it sets the app bar title to the settings string and
     * hides the subtitle, and each step is skipped if appBarManger is null.
     */
    override fun reInit() {
        if (context != null && mainCallbacks != null) {
            if (mainCallbacks != null)
                mainCallbacks!!.let {
                    it.appBarManger?.setTitleText(requireContext().resources.getString(R.string.nav_settings))
                }
            mainCallbacks!!.appBarManger?.hideSubTitle()
        }
    }

    override fun onPause() {
        super.onPause()

        // Persists the flags toggled by the row click handlers; lock state is saved separately
        // when the lock dialogs succeed.
        Settings.saveSetting(requireContext())
    }

    companion object {
        /**
         * Builds the fragment with an empty arguments bundle, since it takes no parameters.
         */
        @JvmStatic
        fun newInstance(): SettingFragment =
            SettingFragment().apply { arguments = Bundle() }
    }
}
