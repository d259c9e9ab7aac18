/*
 * Shows and stores the staff app's sound and lock settings, keeping them both in public static
 * fields and in the default SharedPreferences. onCreate loads the stored values into the statics
 * and sets the four toggles from them. The three sound toggles are written back in onPause, while
 * the lock and its code are written at once from a dialog. Turning the lock on asks for a code
 * twice, and turning it off asks for the current code. Dismissing either dialog resets the lock
 * toggle to isLock, so the toggle shows the saved state whether the dialog succeeded or was
 * cancelled.
 */
package iq.ixnolio.smartschools.staff;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.Button;
import iq.ixnolio.smartschools.customs.views.EditText;

public class SettingActivity extends AppCompatActivity {

    private ToggleButton notiButton;
    private ToggleButton msgButton;
    private ToggleButton driverNotification;

    /**
     * Process-wide copies of the stored preferences, using the same defaults as restoreSetting;
     * they keep the last loaded or saved values until the process ends.
     */
    public static boolean notiSound = true;
    public static boolean msgSound = true;
    public static boolean drSound = true;
    public static boolean isLock = false;
    public static String Lockpass = "";
    private ToggleButton lockButton;
    private static Setting setting;
    public Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;
        setContentView(R.layout.te_activity_setting);
        // Must run before the toggles are set, since they are initialised from the statics it
        // fills.
        restoreSetting(this);
        setTitle("الإعدادات");

        notiButton = findViewById(R.id.toggleButton1);
        msgButton = findViewById(R.id.toggleButton2);
        driverNotification = findViewById(R.id.toggleButton4);
        lockButton = findViewById(R.id.toggleButton3);

        notiButton.setChecked(notiSound);
        msgButton.setChecked(msgSound);
        lockButton.setChecked(isLock);
        driverNotification.setChecked(drSound);

        lockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ToggleButton flips its checked state before onClick, so isChecked here is the
                // state the user is asking for.
                if(lockButton.isChecked()){
                    final Dialog confirm = new AppCompatDialog(context);
                    confirm.setContentView(R.layout.te_lock_dialog);
                    EditText pw_text = confirm.findViewById(R.id.pw_textView1);
                    EditText rpw_text = confirm.findViewById(R.id.rpw_textView1);

                    ((Button) confirm.findViewById(R.id.savesetting)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The two entries must match exactly. For example, 1234 and 1234 lock
                            // with code 1234, while 1234 and 1243 only show a toast and keep the
                            // dialog open. Two empty fields also match.
                            if(pw_text.getText().toString().equals(rpw_text.getText().toString())){
                                isLock=true;
                                Lockpass = pw_text.getText().toString();

                                // The toggle is checked at this point, so true is stored for
                                // isLock alongside the code.
                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                                editor.putBoolean("isLock", lockButton.isChecked());
                                editor.putString("Lockpass", pw_text.getText().toString());
                                editor.apply();
                                confirm.dismiss();
                                Toast.makeText(context, "تم حفظ رمز الحماية", Toast.LENGTH_LONG).show();

                            }else{
                                Toast.makeText(context, "رمز الحماية غير متطابق", Toast.LENGTH_LONG).show();

                            }
                        }
                    });
                    ((Button) confirm.findViewById(R.id.cancelsetting)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirm.dismiss();
                        }
                    });
                    confirm.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            // After a save, isLock is already true and the toggle stays on; after
                            // cancel or a back press it is still false, so the toggle is switched
                            // back off.
                            lockButton.setChecked(isLock);
                        }
                    });
                    confirm.show();
                }
                else if(!lockButton.isChecked()){
                    final Dialog confirm = new AppCompatDialog(context);
                    confirm.setContentView(R.layout.te_unlock_dialog);
                    EditText pw_text = confirm.findViewById(R.id.pw_textView1);

                    ((Button) confirm.findViewById(R.id.savesetting1)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Compared with Lockpass, which restoreSetting loaded from preferences
                            // in onCreate.
                            if(pw_text.getText().toString().equals(Lockpass)){
                                isLock = false;
                                Lockpass = "";

                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                                // The toggle is unchecked here, so false is stored and the code is
                                // cleared.
                                editor.putBoolean("isLock", lockButton.isChecked());
                                editor.putString("Lockpass", "");
                                editor.apply();
                                confirm.dismiss();
                                Toast.makeText(context, "تم الغاء رمز الحماية", Toast.LENGTH_LONG).show();

                            }else{
                                Toast.makeText(context, "رمز الحماية غير صحيح", Toast.LENGTH_LONG).show();

                            }
                        }
                    });
                    ((Button) confirm.findViewById(R.id.cancelsetting1)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirm.dismiss();
                        }
                    });
                    confirm.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            // Works like the lock dialog: a wrong code or cancel leaves isLock
                            // true, so the toggle is turned back on.
                            lockButton.setChecked(isLock);
                        }
                    });
                    confirm.show();
                }
            }
        });
    }
    /**
     * Writes to the toolbar's TextView; because it takes a String, the call in onCreate resolves
     * here instead of to Activity.setTitle(CharSequence).
     */
    private void setTitle(String title) {
        ((TextView) findViewById(R.id.toolbartitle)).setText(title);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The sound choices are saved whenever the screen is left. The static sound fields are not
        // updated here, so they keep their old values until the next restore.
        saveSetting();
    }
    public void saveSetting(){
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putBoolean("notiSound", notiButton.isChecked());
        editor.putBoolean("msgSound", msgButton.isChecked());
        editor.putBoolean("drSound", driverNotification.isChecked());
        editor.apply();
    }
    /**
     * Loads all five values into the statics, defaulting to sounds on and no lock when a key is
     * missing.
     */
    public static void restoreSetting(Context context){
        SharedPreferences prf = PreferenceManager.getDefaultSharedPreferences(context);
        notiSound = prf.getBoolean("notiSound",true);
        msgSound = prf.getBoolean("msgSound",true);
        drSound = prf.getBoolean("drSound",true);
        isLock = prf.getBoolean("isLock", false);
        Lockpass = prf.getString("Lockpass", "");

    }
    /**
     * Refreshes only the lock state and code, leaving the sound flags as they are.
     */
    public static void restorePassInfo(Context context){
        SharedPreferences prf = PreferenceManager.getDefaultSharedPreferences(context);
        isLock = prf.getBoolean("isLock", false);
        Lockpass = prf.getString("Lockpass", "");
    }
    /**
     * Reloads the three sound flags into the statics and also returns them as a new Setting.
     */
    public static Setting getSetting(Context context){
        SharedPreferences prf = PreferenceManager.getDefaultSharedPreferences(context);
        notiSound = prf.getBoolean("notiSound",true);
        msgSound = prf.getBoolean("msgSound",true);
        drSound = prf.getBoolean("drSound",true);
        return setting = new Setting(notiSound,msgSound,drSound);
    }


    /**
     * Plain holder for the three sound flags; the constructor overwrites the field defaults.
     */
    public static class Setting{
        public boolean notiSound = true;
        public boolean msgSound = true;
        public boolean drSound = true;

        public Setting(boolean notiSound, boolean msgSound, boolean drSound) {
            this.notiSound = notiSound;
            this.msgSound = msgSound;
            this.drSound = drSound;
        }
    }
}
