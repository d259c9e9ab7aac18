/*
 * Signs a user in with a single code, either typed in or returned by ScannerActivity, and sends
 * them to the screen that matches their person type. attemptLogin uses the loading flag to block
 * double submission, then observes the result of LoginViewModel.login. As the state moves through
 * LOADING to SUCCESS or ERROR, it drives the button animation through showProgress. On SUCCESS, a
 * LoginResponseChecker subclass receives the response and checks it after a short delay. Its
 * callbacks then show errors, close the screen, or start the next activity and finish this one
 * with result code 1.
 */
package iq.ixnolio.smartschools.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import dagger.hilt.android.AndroidEntryPoint;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.Toasts;
import iq.ixnolio.smartschools.extra.Texts;
import iq.ixnolio.smartschools.response.LoginResponse;
import iq.ixnolio.smartschools.response.RequestState;
import iq.ixnolio.smartschools.utils.AccountUtils;
import iq.ixnolio.smartschools.utils.CrashUtils;
import iq.ixnolio.smartschools.utils.LoginResponseChecker;
import iq.ixnolio.smartschools.viewmodel.LoginViewModel;

@AndroidEntryPoint
public class LoginActivity extends Hilt_LoginActivity {

    private EditText codeField;
    private CircularProgressButton loginBtn;
    private View noteText, linkText, qrScanner;

    /**
     * True from submission until a SUCCESS, ERROR or fetch-failure callback clears it; while true,
     * attemptLogin ignores further taps, Enter presses and scan results.
     */
    private boolean loading = false;
    private LoginViewModel loginViewModel;

    public static int loginState = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gl_activity_login);

        loginViewModel = new ViewModelProvider(LoginActivity.this)
                .get(LoginViewModel.class);

        noteText = findViewById(R.id.note);
        linkText = findViewById(R.id.link);
        qrScanner = findViewById(R.id.qrScanner);


        codeField = findViewById(R.id.login_login_code_field);

        // IME_NULL is the action id reported for the Enter key, so both the keyboard's done action
        // and Enter submit; returning true consumes the event.
        codeField.setOnEditorActionListener((textView, id, keyEvent) -> {
            if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                attemptLogin();
                return true;
            }
            return false;
        });
        // Any focus change, gained or lost, clears a shown error, as does a tap on the field
        // below.
        codeField.setOnFocusChangeListener((v, hasFocus) -> {
            codeField.setError(null);
        });
        codeField.setOnClickListener(view -> codeField.setError(null));

        loginBtn = findViewById(R.id.login_login_btn);
        loginBtn.setOnClickListener(view -> attemptLogin());


        linkText.setOnClickListener(v -> {
            Intent openLinkIntent = new Intent(Intent.ACTION_VIEW);
            openLinkIntent.setData(Uri.parse("https://www.portal.example"));
            startActivity(openLinkIntent);
        });

        qrScanner.setOnClickListener(view -> {
            openScanner();
        });

        // The font file must exist at this asset path, or createFromAsset throws while the screen
        // is being created.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/DINNextLTArabic-Bold.ttf");
        loginBtn.setTypeface(typeface);
        // a scanned code is filled in and submitted right away

        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // No data comes back when the scanner closes without returning an intent,
                        // for example after Back; the field is then left unchanged.
                        if (result.getData() == null) return;
                        String stringExtra = result.getData().getStringExtra("code");
                        if (stringExtra != null) {
                            codeField.setText(stringExtra);
                            // Goes through the button's click listener, so the empty check and the
                            // loading guard in attemptLogin still apply to a scanned code.
                            loginBtn.callOnClick();
                        }
                    }
                });
    }

    /**
     * Assigned in onCreate because registerForActivityResult must be called before the activity
     * reaches STARTED; openScanner depends on it already being set.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;

    private void openScanner() {
        Intent intent = new Intent(this, ScannerActivity.class);
        activityResultLauncher.launch(intent);
    }

    private void attemptLogin() {
        if (loading) return;

        codeField.setError(null); // reset errors

        String code = codeField.getText().toString();

        // A code made only of spaces is not empty and is sent unchanged; an empty code shows an
        // error on the field and never reaches the view model.
        if (TextUtils.isEmpty(code)) {
            codeField.setError(getString(R.string.error_enter_code));
            codeField.requestFocus();
        } else {
            // Set before observing, so a second tap is ignored even before the first LOADING state
            // arrives.
            loading = true;

            loginViewModel.login(code).observe(LoginActivity.this, stateFulResponse -> {
                if (stateFulResponse.getState().equals(RequestState.SUCCESS)) {
                    // The spinner stops and the guard clears before the checker runs, so its
                    // callbacks start from an idle button.
                    showProgress(false);
                    loading = false;
                    LoginResponseChecker responseChecker = new LoginResponseChecker(LoginActivity.this) {
                        @Override
                        protected void invalidCode(LoginResponse response) {
                            super.invalidCode(response);
                            Toasts.INSTANCE.error(LoginActivity.this,
                                    response.getStatus().getMessage(), false);
                            loginBtn.startMorphRevertAnimation();
                        }

                        @Override
                        protected void nextActivity(LoginResponse response) {
                            super.nextActivity(response);
                            final Bundle b = new Bundle();
                            b.putString("Method", "LoginActivity");
                            b.putBoolean("Success", true);
                            b.putString("scId", response.getSchool().getScId());
                            b.putString("code", response.getPerson().getCode());
                            CrashUtils.addAnalyticsEvent(LoginActivity.this, "Login", b);

                            // The target activity class is chosen from the person type, and these
                            // same extras are also returned to the caller through setResult below.
                            Intent i = new Intent(
                                    LoginActivity.this,
                                    AccountUtils.getTypeActivity(response.getPerson().getType()));
                            i.putExtra("fLk", "1");
                            i.putExtra("personId", response.getPerson().getId());
                            i.putExtra("personType", response.getPerson().getType());
                            i.putExtra("scId", response.getSchool().getScId());
                            i.putExtra("pink", response.getPerson().getGender() == 1);
                            i.putExtra("alreadyLoggedIn", true);
                            // Called before startActivity, so it has run before the next screen is
                            // created.
                            response.getPerson().setActivePerson();

                            CrashUtils.crashlyticsLog("Login person:" + response.getPerson().getCode() + "  intentPersonType:" + getIntent().getIntExtra("personType", 0));
                            getIntent().getIntExtra("personType", 0);

                            startActivity(i);

                            // Result code 1 is neither RESULT_OK (-1) nor RESULT_CANCELED (0), so
                            // a caller has to test for 1 explicitly.
                            setResult(1, i);
                            finish();
                        }

                        @Override
                        protected void closeActivity() {
                            super.closeActivity();
                            // The keyboard is hidden before finish, while a view still has focus,
                            // because hideKeyboard needs a focused view's window token.
                            hideKeyboard();
                            setResult(Activity.RESULT_CANCELED);
                            finish();
                        }

                        @Override
                        protected void appDisabled(LoginResponse response) {
                            super.appDisabled(response);
                            String message = response.getStatus().getMessage();
                            // Falls back to a fixed message when the server sends none or sends
                            // the literal text "null".
                            if (message == null || message.equals("null"))
                                message = "الحساب معطل";
                            Toasts.INSTANCE.error(LoginActivity.this, message, false);
                        }

                        @Override
                        protected void onPostCheck(boolean isChecked) {
                            super.onPostCheck(isChecked);
                            // Only a failed check reverts the button; a passed one leaves it as it
                            // is.
                            if (!isChecked) loginBtn.startMorphRevertAnimation();
                        }

                        @Override
                        protected void onFailFetching() {
                            super.onFailFetching();
                            // Clears the guard and the spinner and reverts the button, so the user
                            // can try again after a network failure.
                            loading = false;
                            showProgress(false);
                            loginBtn.startMorphRevertAnimation();
                            Toasts.INSTANCE.error(LoginActivity.this, "حدث خطأ في التحميل, تحقق من الاتصال بالانترنت", false);
                        }
                    };
                    responseChecker.setLoginResponse(stateFulResponse.getData());
                    // The check is posted 200 ms later on the current thread's queue, after the
                    // button has stopped animating.
                    new Handler().postDelayed(() -> responseChecker.check(), 200);
                } else if (stateFulResponse.getState().equals(RequestState.LOADING)) {
                    // Morphs the button into its progress state and keeps the guard set while the
                    // request is running.
                    showProgress(true);
                    loading = true;
                } else if (stateFulResponse.getState().equals(RequestState.ERROR)) {
                    showProgress(false);
                    loginBtn.startMorphRevertAnimation();
                    // A 404 always shows the wrong-code text, even when the response carries its
                    // own message; otherwise a server message is preferred over the generic string
                    // resource.
                    if (stateFulResponse.getResponseCode() == 404)
                        Toasts.INSTANCE.error(LoginActivity.this,
                                Texts.WRONG_CODE, false);
                    else if (stateFulResponse.getMessage() != null)
                        Toasts.INSTANCE.error(LoginActivity.this,
                                stateFulResponse.getMessage(), false);
                    else {
                        Toasts.INSTANCE.error(LoginActivity.this,
                                getString(R.string.error_login_failed), false);
                    }

                    // Cleared after the toast is shown, so the user can retry right away.
                    loading = false;
                }

            });
        }
    }


    /**
     * Does nothing when no view has focus, because the input method needs a window token to hide
     * against.
     */
    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * true starts the button's morph animation and false stops the running one; nothing happens if
     * the button is not yet bound.
     */
    private void showProgress(final boolean show) {
        if (loginBtn != null) {
            if (show) loginBtn.startMorphAnimation();
            else loginBtn.stopAnimation();
        }
    }

    /**
     * Sets RESULT_CANCELED before the default handling finishes the activity, so the caller sees a
     * cancel.
     */
    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }
}
