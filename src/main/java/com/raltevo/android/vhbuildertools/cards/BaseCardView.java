package com.raltevo.android.vhbuildertools.cards;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.dialogs.DialogListener;
import com.raltevo.android.vhbuildertools.homepage.HomePageViewModel;
import com.raltevo.android.vhbuildertools.listeners.ClearableListener;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.home_page.HomePageLayout;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface300Response;

/**
 * A panel of the home page. HomePageLayout builds each panel with its HomePageListener; a panel built
 * with the context alone (the products section's items, the lobby's panels) takes it from the shared
 * view model (pageChanged) once attached, as the home page's own sections do. The panel lays itself
 * out in initView and binds its view models in bindLifecycle once it is attached to the activity. A
 * failed request is shown through the home page's error dialog, which hands the panel back as its
 * DialogListener so a confirmed dialog runs performPendingAction().
 */
public abstract class BaseCardView extends LinearLayout implements DialogListener, ClearableListener,
        GenericResponseCache.GenericResponseListener {

    protected HomePageLayout.HomePageListener homePageView;
    private GenericResponseCache dataModule;
    private boolean lifecycleBound = false;

    public BaseCardView(Context context) {
        this(context, (HomePageLayout.HomePageListener) null);
    }

    public BaseCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        initView(context, null);
    }

    public BaseCardView(Context context, HomePageLayout.HomePageListener homePageView) {
        super(context);
        this.homePageView = homePageView;
        setOrientation(VERTICAL);
        initView(context, homePageView);
    }

    /** Inflates the panel's layout into this view. */
    public abstract void initView(Context context, HomePageLayout.HomePageListener homePageView);

    /**
     * Observes the panel's view models; runs once, when the panel is first attached. Panels that
     * observe nothing keep this one.
     */
    public void bindLifecycle(LifecycleOwner lifecycleOwner) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!lifecycleBound && getActivity() instanceof LifecycleOwner) {
            lifecycleBound = true;
            if (homePageView == null) {
                new ViewModelProvider(getActivity()).get(HomePageViewModel.class).getPageChanged()
                        .observe((LifecycleOwner) getActivity(), page -> homePageView = page);
            }
            bindLifecycle((LifecycleOwner) getActivity());
            bindPanelAnimation();
        }
    }

    /** The owner the panel's view models are scoped to and observed with: the hosting activity. */
    public FragmentActivity getLifecycleOwner() {
        return getActivity();
    }

    /** Loads the panel's data again; panels that load nothing keep this one. */
    public void refresh() {
    }

    /** Panels with an entry animation start it here, right after bindLifecycle. */
    public void bindPanelAnimation() {
    }

    /**
     * The home page's entry for panelId in the splash response (title, subtitle, value), or null
     * when the splash response has none.
     */
    public Interface300Response.DLPanels findPanel(int panelId) {
        Interface300Response splash = AppSession.getInstance().getSplashResponse();
        if (splash == null || splash.getDO() == null || splash.getDO().getPanels() == null) {
            return null;
        }
        for (Interface300Response.DLPanels panel : splash.getDO().getPanels()) {
            if (panel.getId() != null && panel.getId() == panelId) {
                return panel;
            }
        }
        return null;
    }

    /**
     * For the panels that have no request of their own: shows the title, value and subtitle of the
     * panel's entry (empty texts are left out) and hides the panel when it has no entry.
     */
    public void showPanelTexts(int panelId) {
        Interface300Response.DLPanels panel = findPanel(panelId);
        if (panel == null) {
            setVisibility(GONE);
            return;
        }
        addPanelText(panel.getTitle(), 18);
        addPanelText(panel.getValue(), 22);
        addPanelText(panel.getSubtitle(), 14);
    }

    private void addPanelText(String text, int sizeSp) {
        if (text == null || text.isEmpty()) {
            return;
        }
        AppCompatTextView view = new AppCompatTextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setText(text);
        addView(view);
    }

    public HomePageLayout.HomePageListener getHomePageView() {
        return homePageView;
    }

    public FragmentActivity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public FragmentActivity requireActivity() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("View " + this + " is not attached to an activity.");
        }
        return activity;
    }

    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    /**
     * View models of the panels are scoped to the activity, so panels share them; the activity is
     * also the lifecycle the panels observe them with.
     */
    public FragmentActivity getViewModelOwner() {
        return requireActivity();
    }

    /**
     * The activity as the owner a panel both takes its view models from and observes them with.
     */
    public FragmentActivity getOwner() {
        return requireActivity();
    }

    public String getString(int resId) {
        return getContext().getString(resId);
    }

    public GenericResponseCache getDataModule() {
        if (dataModule == null) {
            dataModule = new GenericResponseCache(getClass().getSimpleName());
        }
        return dataModule;
    }

    /** Shows the failure in the home page's error dialog; confirming it runs performPendingAction(). */
    public void onFailure(BaseResponse.CR failResponse) {
        handleFailure(failResponse, this);
    }

    @Override
    public void q0() {
        performPendingAction();
    }

    public FragmentManager getFragmentManager() {
        return requireActivity().getSupportFragmentManager();
    }

    /** Tag of the dialogs the panel opens. */
    public String getOwnerTag() {
        return getClass().getSimpleName();
    }

    /** Runs the action the panel kept for later (after a confirmed error dialog). */
    public void performPendingAction() {
    }

    /** The same as handleFailure. */
    public void handleResponseError(BaseResponse.CR failResponse, DialogListener listener) {
        handleFailure(failResponse, listener);
    }

    /** Shows a failed response in the home page's error dialog, with listener as its DialogListener. */
    public void handleFailure(BaseResponse.CR failResponse, DialogListener listener) {
        if (homePageView != null) {
            homePageView.showDialogError(failResponse, listener);
        }
    }

    @Override
    public void clearListener() {
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onDataReady(VolleyError error, InterfaceId id) {
    }

    @Override
    public void onErrorResponse(BaseResponse.CR error, InterfaceId id) {
        onFailure(error);
    }
}
