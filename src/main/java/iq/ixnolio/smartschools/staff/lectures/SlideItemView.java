/*
 * Draws a bordered, focusable slide item that shows a row of edit buttons while it has focus. The
 * constructors build nothing; setSlideType stores the type and runs init, which adds the options
 * bar from getOptionsView and wires the focus and click listeners. Tapping the item toggles its
 * focus, and each focus change animates the bar in or out and swaps the border drawable. Taps on
 * the bar's buttons go to the OnOptionClickListener, which must be set before any button is tapped
 * because these calls do not check it for null.
 */
package iq.ixnolio.smartschools.staff.lectures;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.DensityUtils;

public class SlideItemView extends FrameLayout {
    /**
     * Decides which extra buttons the options bar gets; it is null until setSlideType is called,
     * and init does nothing while it is null.
     */
    private String slideType;

    public SlideItemView(@NonNull Context context) {
        super(context);
        init();
    }

    public SlideItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlideItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SlideItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every constructor calls this before slideType can be set, so it returns at once there; the
     * setup below runs only from setSlideType.
     */
    void init() {
        if (slideType == null) {
            return;
        }
        // Focusable in touch mode lets the requestFocus in the click listener work for finger
        // taps, not only for keyboard navigation.
        setFocusable(true);
        setFocusableInTouchMode(true);
        setClickable(true);
        setBackgroundResource(R.drawable.te_slide_item_border);
        // The bar starts hidden and becomes visible only when the slide-in animation ends.
        optionsView = getOptionsView(slideType);
        optionsView.setVisibility(GONE);
        addView(optionsView);
        Animation inStart = AnimationUtils.loadAnimation(getContext(), R.anim.slide_from_up);
        // Fill-before applies the first frame of the animation before it starts, so the bar begins
        // from its start position.
        inStart.setFillBefore(true);
        inStart.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                optionsView.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        Animation outStart = AnimationUtils.loadAnimation(getContext(), R.anim.slide_to_up);
        outStart.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                optionsView.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // clearAnimation cancels a slide still running from the previous focus change, so
                // that animation's end callback does not set visibility out of order.
                if (hasFocus) {
                    optionsView.clearAnimation();
                    optionsView.startAnimation(inStart);
                    setBackgroundResource(R.drawable.te_slide_item_border_focused);
                } else {
                    optionsView.clearAnimation();
                    optionsView.startAnimation(outStart);
                    setBackgroundResource(R.drawable.te_slide_item_border);
                }
            }
        });
        // A tap toggles focus: a focused item gives it up and an unfocused one requests it, and
        // the focus listener above then runs the matching animation and border.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasFocus()) {
                    clearFocus();
                } else {
                    requestFocus();
                }
            }
        });
    }

    /**
     * Options bar that getOptionsView built for the current type; init and the animation and focus
     * callbacks created there all use it.
     */
    private View optionsView;

    public String getSlideType() {
        return slideType;
    }

    public void setSlideType(String slideType) {
        this.slideType = slideType;
        init();
    }

    private OnOptionClickListener onOptionClickListener;

    public OnOptionClickListener getOnOptionClickListener() {
        return onOptionClickListener;
    }

    public void setOnOptionClickListener(OnOptionClickListener onOptionClickListener) {
        this.onOptionClickListener = onOptionClickListener;
    }

    /**
     * Only delete must be implemented; the other actions do nothing by default, so a listener
     * overrides just the ones its slide types can show. Each one receives the button view that was
     * tapped.
     */
    public interface OnOptionClickListener {
        void delete();

        default void changeImage(View view) {
        }

        default void changeImageScale(View view) {
        }

        default void changeText(View view) {
        }

        default void changeLink(View view) {
        }
    }

    /**
     * Builds a horizontal, translucent bar centred at the top of the frame, with 32 dp icons
     * padded by 4 dp. The delete button is always added; the other buttons are all created but
     * attached by type: TEXT adds the text button, IMAGE adds the image and scale buttons, YOUTUBE
     * adds the link button, and any other type gets delete alone. type must not be null, because a
     * switch on a null String throws.
     */
    View getOptionsView(@NonNull String type) {
        LinearLayout optionsView = new LinearLayout(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        optionsView.setLayoutParams(layoutParams);
        optionsView.setOrientation(LinearLayout.HORIZONTAL);
        optionsView.setBackgroundColor(Color.parseColor("#55000000"));
        int padding = DensityUtils.dp2Px(4);
        int size = DensityUtils.dp2Px(32);
        optionsView.setPadding(padding, padding, padding, padding);
        optionsView.setGravity(Gravity.CENTER);
        ImageView deleteBtn = new ImageView(getContext());
        deleteBtn.setLayoutParams(new LayoutParams(size, size));
        deleteBtn.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.te_ic_clear));
        deleteBtn.setPadding(padding, padding, padding, padding);
        optionsView.addView(deleteBtn);
        ImageView changeImage = new ImageView(getContext());
        changeImage.setLayoutParams(new LayoutParams(size, size));
        changeImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.te_ic_insert_photo));
        changeImage.setPadding(padding, padding, padding, padding);
        ImageView changeText = new ImageView(getContext());
        changeText.setLayoutParams(new LayoutParams(size, size));
        changeText.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.te_ic_text));
        changeText.setPadding(padding, padding, padding, padding);
        ImageView changeImageScaleType = new ImageView(getContext());
        changeImageScaleType.setLayoutParams(new LayoutParams(size, size));
        changeImageScaleType.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.te_ic_image_scale));
        changeImageScaleType.setPadding(padding, padding, padding, padding);
        ImageView changeLink = new ImageView(getContext());
        changeLink.setLayoutParams(new LayoutParams(size, size));
        changeLink.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_link));
        changeLink.setPadding(padding, padding, padding, padding);
        deleteBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local optionsView shadows the field inside this method, so the field is
                // reached through SlideItemView.this.
                if (SlideItemView.this.optionsView != null) {
                    SlideItemView.this.optionsView.setVisibility(GONE);
                }
                // Removing the focus listener first means the clearFocus below does not start the
                // slide-out animation or restore the normal border on an item that is being
                // deleted.
                setOnFocusChangeListener(null);
                clearFocus();
                onOptionClickListener.delete();
            }
        });
        changeImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionClickListener.changeImage(changeImage);
            }
        });
        changeText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionClickListener.changeText(changeText);
            }
        });
        changeImageScaleType.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionClickListener.changeImageScale(changeImageScaleType);
            }
        });
        changeLink.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionClickListener.changeLink(changeLink);
            }
        });
        switch (type) {
            case "TEXT": {
                optionsView.addView(changeText);
                break;
            }
            case "IMAGE": {
                optionsView.addView(changeImage);
                optionsView.addView(changeImageScaleType);
                break;
            }
            case "YOUTUBE": {
                optionsView.addView(changeLink);
                break;
            }
        }
        return optionsView;
    }
}
