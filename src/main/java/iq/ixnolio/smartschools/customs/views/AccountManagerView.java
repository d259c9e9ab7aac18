package iq.ixnolio.smartschools.customs.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import iq.ixnolio.smartschools.customs.CrashListener;
import iq.ixnolio.smartschools.customs.utils.DensityUtils;
import iq.ixnolio.smartschools.customs.utils.LinearLayoutManager;

/**
 * The account chooser of the side menu: a list of the accounts opened on this device (the
 * adapter given by setAdapter) and an "add account" row under it. It starts closed; toggle()
 * opens and closes it, animating the parent given by setParent and calling the onOpen/onClose
 * actions. Errors while switching are reported to the listener rather than thrown.
 */
public class AccountManagerView extends LinearLayout {

    private RecyclerView accountsList;
    private TextView addAccount;
    private ViewGroup parent;
    private CrashListener listener;
    private Runnable onOpen;
    private Runnable onClose;
    private boolean open;

    public AccountManagerView(Context context) {
        super(context);
        init();
    }

    public AccountManagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AccountManagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        accountsList = new RecyclerView(getContext());
        accountsList.setLayoutManager(new LinearLayoutManager(getContext()));
        accountsList.setNestedScrollingEnabled(false);
        addView(accountsList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        addAccount = new TextView(getContext());
        addAccount.setText("إضافة حساب");
        addAccount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addAccount.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        int padding = DensityUtils.dp2Px(16);
        addAccount.setPadding(padding, padding, padding, padding);
        addView(addAccount, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2Px(48)));

        setVisibility(GONE);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        accountsList.setAdapter(adapter);
    }

    public void setListener(CrashListener listener) {
        this.listener = listener;
    }

    /**
     * The view group whose layout change is animated when the chooser opens or closes.
     */
    public void setParent(ViewGroup parent) {
        this.parent = parent;
    }

    public void setOnOpen(Runnable onOpen) {
        this.onOpen = onOpen;
    }

    public void setOnClose(Runnable onClose) {
        this.onClose = onClose;
    }

    public void setOnAddClicked(OnClickListener onAddClicked) {
        addAccount.setOnClickListener(onAddClicked);
    }

    public void toggle() {
        try {
            if (parent != null) TransitionManager.beginDelayedTransition(parent);
            open = !open;
            setVisibility(open ? VISIBLE : GONE);
            Runnable action = open ? onOpen : onClose;
            if (action != null) action.run();
        } catch (Exception e) {
            if (listener != null) listener.reportException(e);
        }
    }
}
