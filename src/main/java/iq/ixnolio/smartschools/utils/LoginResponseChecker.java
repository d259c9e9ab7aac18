/*
 * Judges a login response and routes it to overridable hooks. check() first runs
 * checkVersionStatus, which may show an update dialog and stop. It then takes the larger of the
 * person state and the status code and dispatches on it. Codes 1–3 run onPass and then hand the
 * response to nextActivity after a data consistency check, while 4, 5, 6 and anything else go to
 * their own hooks. setLoginResponse must be called before check(ResponseStatus), because the
 * version check dereferences the stored response. Subclasses supply the activity-side behaviour by
 * overriding the empty protected methods.
 */
package iq.ixnolio.smartschools.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import com.yarolegovich.lovelydialog.ViewConfigurator;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.activities.BaseActivity;
import iq.ixnolio.smartschools.response.LoginResponse;
import iq.ixnolio.smartschools.response.ResponseStatus;

public class LoginResponseChecker  {

	/**
	 * Read by every check step and passed to the hooks; set through setLoginResponse.
	 */
	protected LoginResponse loginResponse;
    /**
     * Optional callbacks: onPass runs when the code is 1–3, and onPostCheck runs at the end of
     * check(ResponseStatus) whatever the result.
     */
    private Runnable onPass,onPostCheck;
    private Context context;

    /**
     * A null response calls only onFailFetching; unlike the paths in check(ResponseStatus), it
     * does not run onPostCheck.
     */
    public boolean check(){
        if(loginResponse == null){
            onFailFetching();
            return false;
        }
        return check(loginResponse.getStatus());
    }

    /**
     * Returns true exactly when the combined code is 1, 2 or 3, even if the consistency check then
     * blocks navigation. A version check that stops the login calls onPostCheck(false) without
     * onFailFetching.
     */
    public boolean check(ResponseStatus status){
		if(!checkVersionStatus()) {
            onPostCheck(false);
            return false;
        }
		if(status == null) {
            onFailFetching();
            onPostCheck(false);
            return false;
        }
		// The worse of the two codes wins, e.g. person state 4 with status 1 gives 4 and goes to
		// appDisabled.
		int statusCode = Math.max(status.getPersonState(), status.getStatusCode());
		switch (statusCode){
			case 1:
				// onPass runs before the consistency check, so it fires even when the data turns
				// out incomplete.
				onPassCheck();
                if(checkDataConsistency()) {
                    nextActivity(loginResponse);
                }
				break;
			case 2:
				onPassCheck();
                if(checkDataConsistency()) {
                    noSend(loginResponse);
                }
			    break;
            case 3:
                onPassCheck();
                if(checkDataConsistency()) {
                    offlineApp(loginResponse);
                }
                break;
			case 4:
				appDisabled(loginResponse);
				break;
			case 5:
            case 6:
                invalidCode(loginResponse);
                break;
			default:
				unknownError(loginResponse);
				break;
		}
        boolean finalStatus = statusCode < 4 && statusCode > 0;
		onPostCheck(finalStatus);
		return finalStatus;

    }

    /**
     * Requires school, person and menu items, plus the list that matches the person type (1, 2 or
     * 3). It also requires a non-null person code and a non-zero id. Any gap calls onFailFetching
     * and returns false.
     */
    private boolean checkDataConsistency() {
        if(loginResponse.getSchool() == null || loginResponse.getPerson() == null ||
                loginResponse.getMenuItems() == null ||
                (loginResponse.getPerson().getType() == 1 && loginResponse.getSpys() == null) ||
                (loginResponse.getPerson().getType() == 2 && loginResponse.getTpys() == null) ||
                (loginResponse.getPerson().getType() == 3 && loginResponse.getDpys() == null)){
            onFailFetching();
            return false;
        }
        if(loginResponse.getPerson().getCode() == null ||
        loginResponse.getPerson().getId() == 0){
            onFailFetching();
            return false;
        }
        return true;
    }

    /**
     * A missing version status stops the check silently. Code 3 always shows the mandatory dialog
     * and stops. Code 2 shows the optional dialog and continues only for a BaseActivity context
     * that has a status. Every other code passes.
     */
    private boolean checkVersionStatus(){
        if(loginResponse.getVersionStatus() == null){
            return false;
        }
	    switch (loginResponse.getVersionStatus().statusCode){
            case 2:
                // optional update: only an activity can continue past the dialog
                if (!(context instanceof BaseActivity)) {
                    importantUpdate(loginResponse);
                    return false;
                }
                optionalUpdate(loginResponse);
                if(loginResponse.getStatus() == null){
                    return false;
                }
                break;
            case 3:
                importantUpdate(loginResponse);
                return false;
        }
        return true;
    }

    ///////////Activity Functions///////////
    protected void nextActivity(LoginResponse loginResponse){ }

    protected void closeActivity(){ }

    /**
     * Tries the store app intent first; if starting it throws, a chooser over the web page is
     * started instead, and closeActivity then runs in either case.
     */
    protected void openPlayStore(){
        Intent intent = null;
        try {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=iq.ixnolio.alseraj.alameed"));
        } catch (ActivityNotFoundException anfe) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=iq.ixnolio.alseraj.alameed"));
        }
        Intent i = Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=iq.ixnolio.alseraj.alameed")),"تحميل التطبيق بـ");
        try {
            context.startActivity(intent);
        } catch(Exception ex) {
            context.startActivity(i);
        }
        closeActivity();
    }

    /**
     * The default ignores finalStatus and just runs the onPostCheck runnable, if one is set.
     */
    protected void onPostCheck(boolean finalStatus) {
        if(onPostCheck != null){
            onPostCheck.run();
        }
    }

    protected void onPassCheck() {
        if(onPass != null){
            onPass.run();
        }
    }

    /**
     * Code 2 continues exactly like code 1 unless a subclass overrides this.
     */
    protected void noSend(LoginResponse loginResponse) {
	    nextActivity(loginResponse);
    }

    protected void offlineApp(LoginResponse loginResponse) {
        // Skips both a null message and the literal text "null", so a serialized null from the
        // server is not shown.
        if(loginResponse.getStatus().getMessage() != null && !loginResponse.getStatus().getMessage().equals("null")) {
            Toast.makeText(context, loginResponse.getStatus().getMessage(), Toast.LENGTH_LONG).show();
        }
        nextActivity(loginResponse);
    }

    //// Dialogs /////
    protected void optionalUpdate(LoginResponse loginResponse){
	    // No dialog is shown without a message. Choosing the next button does nothing, so the
	    // login that check() already continued goes on.
	    if(loginResponse.getVersionStatus().message != null) {
            showDialog(new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                    .setTopColorRes(R.color.blue_500)
                    .setIcon(R.drawable.gl_ic_system_update)
                    .setTitle(loginResponse.getVersionStatus().message)
                    .setPositiveButton(R.string.update, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openPlayStore();
                        }
                    })
                    .setNegativeButton(R.string.next, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .configureView(new ViewConfigurator<View>() {
                        @Override
                        public void configureView(View v) {
                        }
                    }));
        }
    }

    /**
     * Not cancelable, so the user must either update or close, and closing calls closeActivity.
     */
    protected void importantUpdate(LoginResponse loginResponse) {
        showDialog(new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.red_500)
                .setIcon(R.drawable.gl_ic_sync_disabled)
                .setTitle(loginResponse.getVersionStatus().message)
                .setPositiveButton(R.string.update, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPlayStore();
                    }
                })
                .setNegativeButton(R.string.close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeActivity();
                    }
                })
                .setCancelable(false));
    }

    /**
     * Empty hooks for codes 5/6, 4, other codes and missing data; subclasses override them to
     * react.
     */
    protected void invalidCode(LoginResponse loginResponse) { }
    protected void appDisabled(LoginResponse loginResponse) { }
    protected void unknownError(LoginResponse loginResponse) { }
    protected void onFailFetching() { }

    /**
     * Posts to the main looper so the dialog can be requested from a background thread, and show()
     * still runs on the UI thread.
     */
    protected void showDialog(LovelyStandardDialog dialog){
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                dialog.show();
            }
        });
    }

    ////////getter and setters//////
    public LoginResponse getLoginResponse() {
        return loginResponse;
    }

    public void setLoginResponse(LoginResponse loginResponse) {
        this.loginResponse = loginResponse;
    }

    public void setOnPostCheck(Runnable onPostCheck) {
        this.onPostCheck = onPostCheck;
    }

    public void setOnPass(Runnable onPass) {
        this.onPass = onPass;
    }

    /**
     * The context is used for toasts, dialogs and starting the store intent.
     */
    public LoginResponseChecker(Context context) {
        this.context = context;
    }
}
