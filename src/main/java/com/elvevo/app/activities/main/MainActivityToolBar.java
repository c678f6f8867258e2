/*
 * Toolbar for the main screen. It switches between a large expanded look and a compact collapsed
 * look, fades its title and scales its elevation from a scroll offset, and turns clicks on its
 * buttons into ToolBarButton values for a single listener. onFinishInflate looks up the child
 * views and registers this class as their click handler. onClick maps the clicked view's id
 * through resIdToEnum and forwards the result. On detach the listener is parked in a weak
 * reference and most child references are dropped; on attach the listener is restored and the
 * views are looked up again.
 */
package com.elvevo.app.activities.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import androidx.core.view.ViewCompat;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.BudgetTextFormatter;
import com.renletix.leumicard.R;
import com.elvevo.App;

/** Custom toolbar for the App */
public class MainActivityToolBar extends Toolbar implements OnClickListener {
    /**
     * Full elevation in pixels. Collapsed mode applies it as is; expanded mode scales it by the
     * progress computed from the scroll offset.
     */
    public static final int collapsedElevation = AppUtils.dpToPx(0);
    /**
     * Gate for updateScrollProgress: while false, scroll offsets are neither stored nor applied.
     */
    private boolean animateOnScroll;
    private View backButton, cancelButton, searchButton, infoButton, profileButton, editButton;
    private int accentColor;
    private int defaultBackgroundColor;
    private int expandedBackgroundColor;
    /**
     * Last scroll offset in pixels accepted by updateScrollProgress, starting at 0.
     * setExpanded(true) applies it again so the title alpha matches the current scroll position.
     */
    private float scrollProgress;
    private TextView titleView;
    private ImageView notificationButton;
    ToolBarListener toolBarListener;
    /**
     * Holds the listener only between onDetachedFromWindow and onAttachedToWindow. It is a weak
     * reference, so the parked listener can still be collected while the view is off screen.
     */
    private WeakReference<ToolBarListener> detachedListener;
    public interface ActionCallback {
        void onAction();
    }
    public interface NavigationCallback {
        void onNavigate();
    }

    public interface ResetCallback {
        void onReset();
    }
    public enum ToolBarButton {
        BACK_BUTTON, CANCEL_BUTTON, INFO_BUTTON, NONE, SEARCH_BUTTON, EDIT_BUTTON, PROFILE_BUTTON, NOTIFICATION_BUTTON;

        /**
         * Maps a clicked child's view id to its button value. Any id outside the seven toolbar
         * buttons yields NONE, so listeners must accept that value.
         */
        public static ToolBarButton resIdToEnum(int resId) {
            switch (resId) {
                case R.id.toolbar_back:
                    return BACK_BUTTON;
                case R.id.toolbar_cancel:
                    return CANCEL_BUTTON;
                case R.id.toolbar_info:
                    return INFO_BUTTON;
                case R.id.toolbar_search:
                    return SEARCH_BUTTON;
                case R.id.toolbar_profile:
                    return PROFILE_BUTTON;
                case R.id.toolbar_edit:
                    return EDIT_BUTTON;
                case R.id.toolbar_notification:
                    return NOTIFICATION_BUTTON;
                default:
                    return NONE;
            }
        }
    }

    public interface ToolBarListener {
        void onToolBarButtonClick(ToolBarButton button);
    }

    public MainActivityToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainActivityToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        scrollProgress = 0;

        defaultBackgroundColor = ContextCompat.getColor(context, R.color.toolbar_background);
        expandedBackgroundColor = Color.WHITE;
        accentColor = ContextCompat.getColor(context, R.color.light_cyan_max);
    }

    /**
     * Updates title alpha and toolbar elevation based on the scroll offset (in pixels).
     */
    private void applyScrollProgress(float scrollProgress) {
        // Title alpha comes from where the offset falls in the 100dp to 150dp window. The
        // elevation factor comes from the 250dp to 300dp window, so during one scroll the title
        // changes first and the elevation later.
        final float titleProgress = BudgetTextFormatter
            .computeProgress(scrollProgress, AppUtils.dpToPx(100), AppUtils.dpToPx(150));
        titleView.setAlpha(titleProgress);

        final float bgColorProgress = BudgetTextFormatter.computeProgress(
            scrollProgress, AppUtils.dpToPx(250), AppUtils.dpToPx(300));
        final float elevation = collapsedElevation * bgColorProgress;
        ViewCompat.setElevation(this, elevation);
    }

    private void setTitleVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the title's space in the layout, so the buttons around
        // it do not shift.
        titleView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setExpanded(boolean isExpanded) {
        if (isExpanded) {
            titleView
                .setTypeface(ResourcesCompat.getFont(getContext(), R.font.maxbeta6_medium), Typeface.NORMAL);
            // Runs before the colors are set. Alpha and elevation come from the last stored
            // offset, which stays 0 until updateScrollProgress has accepted a value.
            applyScrollProgress(scrollProgress);
            setBackgroundColor(expandedBackgroundColor);
            titleView.setTextColor(ResourcesCompat
                .getColor(getResources(), R.color.max_text_dark_blue, null));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
            invalidate();
        } else {
            titleView
                .setTypeface(ResourcesCompat.getFont(getContext(), R.font.maxbeta6_medium));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            setBackgroundColor(defaultBackgroundColor);
            titleView.setTextColor(Color.BLACK);
            // Undoes any fade left from expanded scrolling, since collapsed mode does not follow
            // the scroll.
            titleView.setAlpha(1f);
            ViewCompat.setElevation(this, collapsedElevation);
            invalidate();
        }
    }

    public void setAnimateOnScroll(boolean animateOnScroll) {
        this.animateOnScroll = animateOnScroll;
    }

    public void setBackVisible(boolean visible) {
        // GONE rather than INVISIBLE lets the remaining buttons close up; the other visibility
        // setters below follow the same rule.
        backButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setCancelVisible(boolean visible) {
        cancelButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setEditVisible(boolean visible) {
        editButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setInfoVisible(boolean visible) {
        infoButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setNotificationVisible(boolean visible) {
        notificationButton.setVisibility(visible ? VISIBLE : GONE);
        // The icon is chosen only when the button is shown. It gets the "on" icon when the session
        // holds a card key and AppUtils.shouldShowNotification() is true, otherwise the plain
        // icon; hiding keeps whatever icon was set last.
        if(visible) {
            if(AppSession.getInstance().hasCardKey() && AppUtils.shouldShowNotification()) {
                notificationButton.setImageResource(R.drawable.icon_notification_on);
            } else {
                notificationButton.setImageResource(R.drawable.icon_notification);
            }
        }
    }

    public void setProfileVisible(boolean visible) {
        profileButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setSearchVisible(boolean visible) {
        searchButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void updateScrollProgress(float scrollProgress) {
        if (animateOnScroll) {
            this.scrollProgress = scrollProgress;
            applyScrollProgress(scrollProgress);
        }
    }

    @Override
    public void onClick(View view) {
        App.delayUiReadyShort();
        // Clicks are dropped while no listener is set, including any that arrive between detach
        // and the next attach.
        if (toolBarListener != null) {
            toolBarListener.onToolBarButtonClick(ToolBarButton.resIdToEnum(view.getId()));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Parks the listener before setToolBarListener(null) clears it, so onAttachedToWindow can
        // restore it. When there is no listener, nothing is parked.
        detachedListener = toolBarListener != null ? new WeakReference<>(toolBarListener) : null;
        setToolBarListener(null);
        // Only the title and the five buttons found by findViews are dropped; the profile and
        // notification buttons keep their references and click handlers.
        titleView = null;
        backButton = null;
        cancelButton = null;
        searchButton = null;
        infoButton = null;
        editButton = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A listener set while detached takes precedence over the parked one. If the weak
        // reference has been cleared, the listener stays null until it is set again.
        if (toolBarListener == null && detachedListener != null) {
            toolBarListener = detachedListener.get();
        }
        detachedListener = null;
        // Finds the views dropped on detach again, so setTitle and the visibility setters work
        // after reattaching.
        findViews();
    }

    /** Looks up the title and the buttons that onDetachedFromWindow drops. */
    private void findViews() {
        titleView = findViewById(R.id.toolbar_title);
        backButton = findViewById(R.id.toolbar_back);
        cancelButton = findViewById(R.id.toolbar_cancel);
        searchButton = findViewById(R.id.toolbar_search);
        infoButton = findViewById(R.id.toolbar_info);
        editButton = findViewById(R.id.toolbar_edit);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Every view looked up here must exist in the inflated layout, because each one gets this
        // class as its click handler right away.
        findViews();
        profileButton = findViewById(R.id.toolbar_profile);
        notificationButton = findViewById(R.id.toolbar_notification);

        backButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        infoButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        profileButton.setOnClickListener(this);
        notificationButton.setOnClickListener(this);
    }

    /**
     * Routes the Toolbar title into the custom title view instead of the built-in one, and makes
     * it visible again if it was hidden.
     */
    @Override
    public void setTitle(int titleRes) {
        titleView.setText(titleRes);
        setTitleVisible(true);
    }

    public void setToolBarListener(ToolBarListener toolBarListener) {
        this.toolBarListener = toolBarListener;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        setTitleVisible(true);
    }
}
