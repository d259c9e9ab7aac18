/*
 * Wraps an activity's toolbar, finding its menu morph button, avatar icon, title and subtitle
 * views once in the constructor and exposing setters that change them. Showing or hiding the icon
 * and subtitle starts an AutoTransition over the toolbar, so the layout change animates. The menu
 * button morphs between a toggle shape (state 1, START) and a back shape (state 2, END).
 * menuIconState tracks which shape is shown and is passed to the OnMenuIconClick callback on each
 * click, so the caller decides what a click means.
 */
package iq.ixnolio.smartschools.student.utils.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.wnafee.vector.MorphButton;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.AvatarImageView;

public class AppBarManger {
    private Activity context;
    private Toolbar toolbar;
    private MorphButton morphButton;
    private AppCompatTextView titleTextView,subTitleTextView;
    private ImageView toggleIcon;
    private AvatarImageView titleIcon;
    private String titleIconUrl;
    /**
     * menuIconState is 1 for the toggle shape and 2 for the back shape and starts at 1; iconHeight
     * and subTitleHeight hold pixel heights measured at the first layout.
     */
    private int menuIconState = 1,iconHeight = 0,subTitleHeight = 0;
    private OnMenuIconClick onMenuIconClick;

    public AppBarManger(Activity context,Toolbar toolbar) {
        this.context = context;
        this.toolbar = toolbar;
        morphButton = toolbar.findViewById(R.id.st_toolbar_menu_toggle);
        titleIcon = toolbar.findViewById(R.id.st_toolbar_icon);
        titleIcon.setAdjustWidthToHeight(true);
        titleTextView = toolbar.findViewById(R.id.st_toolbar_title);
        subTitleTextView = toolbar.findViewById(R.id.st_toolbar_subtitle);
        // record the laid-out heights once
        titleIcon.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                iconHeight = bottom - top;
                // The listener removes itself inside its own callback, so later layout changes do
                // not update the height.
                titleIcon.removeOnLayoutChangeListener(this);
            }
        });
        subTitleTextView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                subTitleHeight = bottom - top;
                subTitleTextView.removeOnLayoutChangeListener(this);
            }
        });
        // titleIconUrl has not been assigned yet at this point, so this first call gets null;
        // setTitleIconUrl calls enableOpen again with the new value.
        titleIcon.enableOpen(context,titleIconUrl);
    }

    public void setTitleText(String text){
        titleTextView.setText(text);
    }

    public String getTitleText(){
        return titleTextView.getText().toString();
    }

    public void setSubTitleText(String text){
        subTitleTextView.setText(text);
    }

    public void setIcon(Bitmap bitmap){
        titleIcon.setImageBitmap(bitmap);
    }

    public void setIcon(Drawable drawable){
        titleIcon.setImageDrawable(drawable);
    }

    public void setIcon(int res){
        titleIcon.setImageResource(res);
    }

    public String getTitleIconUrl() {
        return titleIconUrl;
    }

    public void setTitleIconUrl(String titleIconUrl) {
        this.titleIconUrl = titleIconUrl;
        titleIcon.enableOpen(context,titleIconUrl);
    }

    public void showIconSubTitle(){
        AutoTransition autoTransition = new AutoTransition();
        autoTransition.setDuration(100L);
        // Unlike showIcon and showSubTitle, this method has no visibility check, so the transition
        // starts even when both views are already visible. The delayed transition begins before
        // the visibility changes so that those changes are animated.
        TransitionManager.beginDelayedTransition(toolbar,autoTransition);
        titleIcon.setVisibility(View.VISIBLE);
        subTitleTextView.setVisibility(View.VISIBLE);
    }

    public void showIcon(){
        if (titleIcon.getVisibility() == View.GONE){
            AutoTransition autoTransition = new AutoTransition();
            // This transition lasts 10 ms, against 100 ms for hiding, so the icon appears almost
            // at once.
            autoTransition.setDuration(10L);
            TransitionManager.beginDelayedTransition(toolbar,autoTransition);
            titleIcon.setVisibility(View.VISIBLE);
        }
    }

    public void hideIcon(){
        if (titleIcon.getVisibility() == View.VISIBLE){
            AutoTransition autoTransition = new AutoTransition();
            autoTransition.setDuration(100L);
            TransitionManager.beginDelayedTransition(toolbar,autoTransition);
            titleIcon.setVisibility(View.GONE);
        }
    }

    public void showSubTitle(){
        if (subTitleTextView.getVisibility() == View.GONE){
            // A plain AutoTransition runs with its default duration here.
            TransitionManager.beginDelayedTransition(toolbar,new AutoTransition());
            subTitleTextView.setVisibility(View.VISIBLE);
        }
    }

    public void hideSubTitle(){
        if (subTitleTextView.getVisibility() == View.VISIBLE){
            TransitionManager.beginDelayedTransition(toolbar,new AutoTransition());
            subTitleTextView.setVisibility(View.GONE);
        }
    }

    public void animMenuToBack(){
        // The guard skips a repeated animation when the button already shows the back shape.
        if (menuIconState == 2)return;
        menuIconState = 2;
        morphButton.setState(MorphButton.MorphState.END, true);
    }

    public void animMenuToToggle(){
        if (menuIconState == 1)return;
        menuIconState = 1;
        morphButton.setState(MorphButton.MorphState.START, true);
    }

    public void setMenuToBack(){
        // Unlike the other three state methods, this one has no guard, so it always applies END,
        // without animation.
        menuIconState = 2;
        morphButton.setState(MorphButton.MorphState.END);
    }

    public void setMenuToToggle(){
        if (menuIconState == 1)return;
        menuIconState = 1;
        morphButton.setState(MorphButton.MorphState.START);

    }

    public OnMenuIconClick getOnMenuIconClick() {
        return onMenuIconClick;
    }

    public void setOnMenuIconClick(OnMenuIconClick onMenuIconClick) {
        this.onMenuIconClick = onMenuIconClick;
        // The lambda reads menuIconState at click time, so the callback sees the current shape. It
        // captures the parameter rather than the field, so passing null makes a later click throw
        // NullPointerException.
        morphButton.setOnClickListener(v -> onMenuIconClick.onMenuClick(menuIconState));
    }

    public AvatarImageView getTitleIcon() {
        return titleIcon;
    }

    public int getMenuIconState() {
        return menuIconState;
    }

    private int integer(int res){
        return context.getResources().getInteger(res);
    }

    private int dp(int val){
        // Converts dp to pixels by the display density and truncates the result: 10 dp at density
        // 2.75 gives 27.
        return (int) (val * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Receives the state current at click time: 1 for the toggle shape, 2 for the back shape.
     */
    public interface OnMenuIconClick{
        void onMenuClick(int state);
    }
}
