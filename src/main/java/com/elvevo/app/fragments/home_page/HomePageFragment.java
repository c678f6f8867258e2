/*
 * Drives the home screen: it picks the layout for the user's state, reacts to presenter and popup
 * callbacks, chains one-time and rate-limited popups, and hosts drill-down screens as child
 * fragments. onCreateView wires the shared view model's signals. onViewCreated feeds argument
 * values into that view model and then decides which views fill the scroll view and the detail
 * frame. Each showHomePage call consumes at most one argument or session flag from an if-else
 * chain, then runs the promo checks in a fixed order behind the static isPopupAllowed gate, which
 * onDismissed reopens. Promo display counts and timestamps live in preferences, and
 * pendingCallback and selectedSection carry an interrupted action until continueAfterLogin replays
 * it.
 */
package com.elvevo.app.fragments.home_page;

import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.notificationspopup.NotificationsPopupDialog.Companion.PopupType;
import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.raltevo.android.vhbuildertools.benefits.BenefitsCallback;
import com.raltevo.android.vhbuildertools.Ne.LocationReadyListener;
import com.raltevo.android.vhbuildertools.enums.AccountType;
import com.raltevo.android.vhbuildertools.enums.ProfileEventType;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.Oe.ActivityRequestCode;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.ShowRate;
import com.raltevo.android.vhbuildertools.util.ShowRateChecker;
import com.raltevo.android.vhbuildertools.Qf.c;
import com.raltevo.android.vhbuildertools.quickinfo.QuickInfoSectionFragment;
import com.raltevo.android.vhbuildertools.popups.PasswordChangeSuccessPopup;
import com.raltevo.android.vhbuildertools.popups.GenericSuccessPopup;
import com.raltevo.android.vhbuildertools.popups.ConfirmPopup;
import com.raltevo.android.vhbuildertools.popups.UpdateApplicationPopup;
import com.raltevo.android.vhbuildertools.popups.FailPopup;
import com.raltevo.android.vhbuildertools.popups.FailWithApproveDialog;
import com.raltevo.android.vhbuildertools.listeners.SuccessActionListener;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.dialogs.RecoverFinishPopupFD;
import com.elvevo.app.fragments.freelancers.freelancers_first_screen.FreelancersFirstScreen;
import com.elvevo.app.fragments.gift_card.GiftCardGenericPopup;
import com.elvevo.app.fragments.hce_generic_pop_up.HceGenericPopup;
import com.elvevo.app.fragments.home_page.navigation.BottomNavigationFragment;
import com.elvevo.app.fragments.home_page.sections.fragments.all_cards_popup.AllCardsPopUp;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_main.PerutHiyuvimMainFragment;
import com.elvevo.app.fragments.profile.profile_card_info_controller.ProfileCardInfoControllerFragment;
import com.elvevo.app.fragments.profile.profile_card_recover_password_info.ProfileRecoverPasswordInfo;
import com.elvevo.app.fragments.profile.profile_money_transfer_abroad.CurrencyPopup;
import com.elvevo.app.models.requests.Interface124Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.CCMMScreen;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.GeneralPopupObj;
import com.elvevo.app.models.response.Interface111Response;
import com.elvevo.app.models.response.Interface124Response;
import com.elvevo.app.models.response.Interface300Response;
import com.elvevo.app.models.response.Interface373Response;
import com.elvevo.app.models.response.Interface391Response;
import com.elvevo.app.models.response.Interface434Response;
import com.elvevo.app.models.response.Interface509Response;
import com.elvevo.app.models.response.Interface577Response;
import com.elvevo.app.models.response.Interface582Response;
import com.elvevo.app.models.response.Interface604Response;
import com.elvevo.app.utils.DataSecure;
import com.elvevo.app.views.snack_bar.SnackBar;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * Implements the presenter's view and many popup, permission and location listener interfaces, so
 * dialogs, the presenter and the shared view model all call back into this one instance; most
 * callbacks either navigate through the main activity or update the home layout.
 */
public class HomePageFragment extends c implements ConfirmPopup.NewPasswordPopupListener,
        HomePageFragmentPresenter.MainView, View.OnClickListener, FailWithApproveDialog.FailApproveOkListener,
        com.raltevo.android.vhbuildertools.popups.AddCardDialog.AddCardListener, HomePageLayout.HomePageListener, SuccessActionListener, BenefitsCallback,
        com.raltevo.android.vhbuildertools.listeners.DismissListener, GiftCardGenericPopup.PopupNavigator,
        LocationReadyListener, AllCardsPopUp.AllCardsActionListener, CurrencyPopup.ActionListener, com.raltevo.android.vhbuildertools.listeners.ContactPermissionListener {

    /**
     * Tag for the warning that is logged when a detail transaction is skipped because the state
     * was already saved.
     */
    private String logTag = getClass().getSimpleName();
    /**
     * Static, so it can be raised before this fragment exists; the next showHomePage shows the
     * push error dialog once and lowers the flag again.
     */
    public static boolean isPushErrorPending = false;
    /**
     * Also static and one-shot: showHomePage lowers it and reports the biometric error through
     * CurrencyPopup.
     */
    public static boolean isBiometricErrorPending = false;
    /**
     * Static gate shared by every instance. Each promo check that shows something lowers it, so
     * the checks after it in the same showHomePage pass stay silent, and onDismissed raises it
     * again. The registration success popup lowers it too, which holds back the promos until that
     * popup is dismissed.
     */
    public static boolean isPopupAllowed = true;
    private ScrollView homeScrollView;
    /**
     * Declared as HomeView but built as a HomePageLayout in initViews, and also added to the
     * scroll view as a View.
     */
    private com.raltevo.android.vhbuildertools.homepage2.HomeView homeAdapter;
    /**
     * Makes showFreelancersFab call homeAdapter.showLoading only once per bound layout; initViews
     * resets it when it builds the home branch.
     */
    private boolean isAdapterBound = false;
    /**
     * Consumed by the first showLoading call.
     */
    private boolean isFirstResume = true;
    /**
     * Set by selectFreelancersOrUrl so that continueAfterLogin can repeat the same request after an error
     * callback.
     */
    private HomeSection selectedSection = HomeSection.None;
    /**
     * Put into the bundle under "SELECTED_SECTION" by openProfileCardInfo.
     */
    private ProfileCardInfoControllerFragment.SelectedSection selectedProfileSection = ProfileCardInfoControllerFragment.SelectedSection.NONE;
    /**
     * Raised by showHomePage when the popup config asks for a refresh. runLocationStep repeats the
     * re.b.f().d() call and lowers the flag before it loads location data, so the repeat happens
     * once per such response.
     */
    boolean hasPendingRefresh = false;
    private boolean isActive = true;
    private String waitLabelKey = "WAIT_LABEL_USER_COUNT";
    private SnackBar snackBar;
    /**
     * Set by showDialogError and showAlert. continueAfterLogin runs it in place of replaying
     * selectedSection and then clears it.
     */
    private com.raltevo.android.vhbuildertools.dialogs.DialogListener pendingCallback;
    /**
     * Holds either a plain state view added by initViews or the hosted detail fragment;
     * openDetailFragment empties it first.
     */
    private LinearLayout detailContentFrame;
    private LottieAnimationView freelanceFab;
    private com.raltevo.android.vhbuildertools.c8.g viewModel;
    private Target picassoTarget = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    };

    /**
     * Sent with the READ_PHONE_STATE request in onContactPermissionApproved. The grant and deny
     * callbacks here match on the permission string, not on this code.
     */
    private int readPhoneStateRequestCode = 876;
    /**
     * Compared against the request code in onActivityResult; a RESULT_OK for it only logs an
     * analytics event.
     */
    private int defaultAppRequestCode = 19921;

    /**
     * Completion handler for the review request. The activity is looked up again here because the
     * request is asynchronous and the activity may have finished in the meantime. A failed task or
     * a finishing activity ends the flow without any message.
     */
    private void dispatchToActivity(com.google.android.play.core.review.ReviewManager client, com.google.android.gms.tasks.Task task) {
        Activity activity = getMainActivity();
        if (task.isSuccessful() && activity != null && !activity.isFinishing()) {
            client.launchReviewFlow(activity, (com.google.android.play.core.review.ReviewInfo) task.getResult());
        }
    }

    /**
     * Starts the in-app review flow only when a context exists and the Ee.a check built from the
     * application returns true. The request goes to the Play review manager, and its task is
     * handed to dispatchToActivity. showHomePage calls this only outside restricted mode.
     */
    private void requestRatingIfEnabled() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (!new com.raltevo.android.vhbuildertools.Ee.a(getActivity().getApplication()).g()) {
            return;
        }
        com.google.android.play.core.review.ReviewManager client = com.google.android.play.core.review.ReviewManagerFactory.create(context);
        client.requestReviewFlow().addOnCompleteListener(task -> dispatchToActivity(client, task));
    }

    /**
     * The response is not read. Posting through runOnUiThread keeps the navigation to benefits on
     * the main thread whichever thread delivers the callback, and nothing happens once the
     * fragment has no activity.
     */
    @Override
    public void onBenefitsReceived(Interface111Response data) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    openBenefitsSection();
                }
            });
        }
    }

    @Override
    public void onPopupClosed() {
    }

    @Override
    public void onActionSelected() {
    }

    /**
     * The all-cards popup's button: the activity opens the money transfer abroad screen.
     */
    @Override
    public void onMoneyTransferAbroadRequested() {
        if (getMainActivity() != null) {
            getMainActivity().openMoneyTransferAbroad();
        }
    }

    @Override
    public void onCancelled() {
    }

    /**
     * Navigation starts before the analytics event is logged, and the event is logged whichever
     * branch selectFreelancersOrUrl takes.
     */
    private void onFreelanceFabClicked(View target) {
        selectFreelancersOrUrl();
        EventTracker.getInstance().logEvent(getString(com.renletix.leumicard.R.string.analytics_category_my_info), getString(com.renletix.leumicard.R.string.analytics_action_freelance_fub), getString(com.renletix.leumicard.R.string.analytics_label_freelance_clicked));
    }

    private String hceNfcTag = "HCE_NFC";

    /**
     * Marks which request continueAfterLogin should repeat. fromInt scans the values for a
     * matching number and falls back to None; for example, fromInt(604) gives freelancers while
     * fromInt(5) gives None.
     */
    public enum HomeSection {
        None(-1), url(434), freelancers(604);
        private int _value;

        HomeSection(int Value) {
            this._value = Value;
        }

        public int getValue() {
            return _value;
        }

        public static HomeSection fromInt(int i) {
            for (HomeSection h : HomeSection.values()) {
                if (h.getValue() == i) {
                    return h;
                }
            }
            return None;
        }
    }

    /**
     * Runs one second after showCcmmPopupIfNeeded posts it, so the fragment may have lost its
     * activity by then; in that case it returns without navigating. The ccmm screen is read from
     * the splash response before that check.
     */
    private void openMarketingMailing() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("CCMM_SCREEN", com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO().getCcmmScreen());
        if (getMainActivity() == null || getActivity() == null)
            return;
        getMainActivity().navigateTo(MainActivity.Screen.MARKETING_MAILING, bundle);
    }

    /**
     * Follows the same delayed pattern as openMarketingMailing and passes the new-strategy rate
     * object under "ANNOUNCIATION_SCREEN".
     */
    private void openAnnouncement() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ANNOUNCIATION_SCREEN", com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO().getNewStrategyMessageRate());
        if (getMainActivity() == null || getActivity() == null)
            return;
        getMainActivity().navigateTo(MainActivity.Screen.ANNOUNCIATION, bundle);
    }

    /**
     * The flag is removed before the browser opens, so a later showHomePage on the same arguments
     * does not redirect again; the URL itself stays in the arguments.
     */
    private void handleSsoBankRedirect() {
        getArguments().remove("SSO_BANK_LEUMI_REDIRECT_URL_BOOLEAN");
        AppUtils.openBrowserUrl(getContext(), getArguments().getString("SSO_BANK_LEUMI_REDIRECT_URL_URL"));
    }

    /**
     * Static and based on the application context, so it still works if the fragment is gone by
     * the end of the two-second delay. Clearing cardLinked makes the toast appear once per link.
     */
    private static void showNetworkSpeedToast() {
        Toast toast = Toast.makeText(App.getAppContext(), App.getAppContext().getString(R.string.network_speed_msg), Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 100);
        toast.show();
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setCardLinked(false);
    }

    /**
     * Posted one second after showHomePage when the response carries an actions list.
     */
    private void refreshViewModel() {
        viewModel.l0();
    }

    /**
     * An absent bundle is replaced by an empty one, so fragments created here always have
     * arguments. showHomePage and handleSsoBankRedirect read getArguments() without a null check.
     */
    public static HomePageFragment newInstance(Bundle bundle) {
        HomePageFragment f = new HomePageFragment();
        if (bundle == null) bundle = new Bundle();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.HOME_PAGE_TEST;
    }

    @Override
    public HomePageFragmentPresenter.MainView getPresenterView() {
        return this;
    }

    /**
     * The category is fixed and where only tags the debug log. The notification permission
     * calculations reuse this method, so their steps are also logged under this category.
     */
    public void trackNewStrategyEvent(String where, String what, String value) {
        EventTracker.getInstance().logEvent("invest_NewStrategyMessage", what, value);
        Log.d(where, what + "   , " + value);
    }

    /**
     * Only openDetailFragment adds detail screens, always under this tag, so a lookup by tag tells
     * whether one is showing.
     */
    public boolean isDetailFragmentOpen() {
        return getChildFragmentManager().findFragmentByTag("DetailTag") != null;
    }

    /**
     * Advances the location flow by one step per call, in priority order: first the one-time
     * permission ask, then a pending location-services check, then a direct jump to Benefits when
     * the saved popup config id matches, and otherwise a presenter location load. Each of the
     * first two steps lowers its session flag before acting, so the next call moves on instead of
     * repeating that step.
     */
    @Override
    public void runLocationStep() {
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isAskLocationPermission()) {
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setAskLocationPermission(false);
            com.raltevo.android.vhbuildertools.location.LocationHelper.getInstance().checkPermission(getActivity());
            // Records in preferences that the first-time location permission prompt was made.
            DataSecure.getInstance().putBooleanPref("ASK_LOACTION_PERMISSION_FIRST_TIME", true);
            LoadingIndicator.dismiss();
        } else if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isCheckLocationPending()) {
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setCheckLocationPending(false);
            com.raltevo.android.vhbuildertools.location.LocationHelper.getInstance().checkLocationEnabled(getActivity());
            LoadingIndicator.dismiss();
        } else if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface391Response() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface391Response().getDO() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface391Response().getDO().getPopupConfig() != null) {
            // When the current popup config id equals the one stored under POPUP_CONFIG_ID_KEY,
            // the user level becomes Benefits and navigateToSelectedSection routes there without
            // loading location data.
            if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface391Response().getDO().getPopupConfig().getId() == DataSecure.getInstance().getIntPref(com.raltevo.android.vhbuildertools.config.AppConfig.POPUP_CONFIG_ID_KEY)) {
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setUserLevel(ProfileEventType.Benefits);
                navigateToSelectedSection(null);
                LoadingIndicator.dismiss();
            } else {
                // A refresh requested by the last home response is repeated here once, before the
                // load, and the flag is then lowered.
                if (hasPendingRefresh) {
                    com.raltevo.android.vhbuildertools.re.b.f().d();
                    hasPendingRefresh = false;
                }
                // Passes 0 and this fragment as the listener to the presenter's location load.
                getPresenter().loadLocationData(0, this);
            }
        } else {
            // Takes the same path when the stored response has no popup config at all.
            if (hasPendingRefresh) {
                com.raltevo.android.vhbuildertools.re.b.f().d();
                hasPendingRefresh = false;
            }
            getPresenter().loadLocationData(0, this);
        }
    }

    /**
     * The two permission branches exclude each other, but the READ_PHONE_STATE analytics check
     * below runs whatever isOK is.
     */
    @Override
    public void onPermissionGranted(boolean isOK, int requestCode, String perm, int result) {
        if (isOK) {
            // When isOK is true, only the global location flag is lowered and a developer toast is
            // shown; no navigation follows.
            com.raltevo.android.vhbuildertools.config.AppConfig.locationEnabled = false;
            App.showDevToast("Location success, finishing");
        } else if (perm.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            EventTracker.getInstance().logEvent(getString(com.renletix.leumicard.R.string.analytics_category_benefit_location_permission_granted), getString(com.renletix.leumicard.R.string.analytics_action_benefit_location_permission_granted), getString(com.renletix.leumicard.R.string.analytics_label_benefit_location_permission_granted));
            com.raltevo.android.vhbuildertools.config.AppConfig.locationEnabled = true;
            com.raltevo.android.vhbuildertools.location.LocationHelper.getInstance().checkLocationEnabled(App.getRegisteredActivity());
            com.raltevo.android.vhbuildertools.location.LocationHelper.getInstance().requestLocation(App.getRegisteredActivity(), location -> HomePageFragment.onLocationReceived(location));
            LoadingIndicator.show(getActivity());

            // The handler uses the calling thread's looper. After 500 ms it dismisses the loader
            // and switches the bottom navigation to Benefits.
            new android.os.Handler(Looper.myLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    LoadingIndicator.dismiss();
                    BottomNavigationFragment.selectSectionFromHost(com.raltevo.android.vhbuildertools.menu.MenuSection.BENEFITS, true);
                }
            }, 500);

        }
        // Runs for both values of isOK.
        if (perm.equals(Manifest.permission.READ_PHONE_STATE)) {
            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_yellow_baner), getString(R.string.analytics_action_yellow_baner_Phone_permission_popup), getString(R.string.analytics_label_yellow_baner_Phone_permission_popup_done));
        }
    }

    private static void onLocationReceived(Location location) {
    }

    /**
     * Logs the freelance-to-payment error event, then shows the error through showError like any
     * other failure.
     */
    @Override
    public void showMessage(BaseResponse.CR message) {
        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_my_info), getString(R.string.analytics_action_freelance_fub), getString(R.string.analytics_label_freelance_error_to_payment));
        showError(message);
    }

    /**
     * Leaves the choice between a dialog and navigation to ErrorDialogHandler, keyed by the
     * response flag.
     */
    @Override
    public void showError(BaseResponse.CR result) {
        com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, result.getFlag());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The first call always shows the loader and consumes isFirstResume. After that, the loader
     * appears only when the session is logged in.
     */
    @Override
    public void showLoading() {
        if (isFirstResume) {
            isFirstResume = false;
            LoadingIndicator.show(getActivity());
        } else if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
            LoadingIndicator.show(getActivity());
        }
    }

    /**
     * Applies a home response in a fixed order. Client data is copied into the session, pending
     * error dialogs are shown, one argument or session flag is consumed from the if-else chain,
     * and then the promo checks run. Only after that is the response stored in the session, where
     * runLocationStep and onActiveChanged read it. The two login interceptor flags return early,
     * so on those calls the promos, the stored response and the delayed tasks at the end are all
     * skipped.
     */
    @Override
    public void showHomePage(Interface391Response response, boolean forceRefresh) {
        App.logMemoryUsage("onInterface391Success");

        updateClientDataFromResponse(response);

        if ((response != null) && (response.getDO() != null && response.getDO().getPopupConfig() != null)) {
            // A popup config that asks for a refresh calls re.b.f().d() now and raises
            // hasPendingRefresh, so runLocationStep repeats the call once.
            if (response.getDO().getPopupConfig().isRefreshRequired()) {
                com.raltevo.android.vhbuildertools.re.b.f().d();
                hasPendingRefresh = response.getDO().getPopupConfig().isRefreshRequired();
            }
        }

        if (!com.raltevo.android.vhbuildertools.config.AppConfig.restrictedMode) {
            requestRatingIfEnabled();
        }
        if (isPushErrorPending) {
            isPushErrorPending = false;
            com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(getString(R.string.gist_push_error), false);
        }
        if (isBiometricErrorPending) {
            isBiometricErrorPending = false;
            GeneralPopupObj errorMessage = new GeneralPopupObj(getString(R.string.biometric_registered_error), getString(R.string.biometric_registered_details_error), null, null, -1);
            // The error is shown through CurrencyPopup with this fragment as its listener.
            CurrencyPopup.show(getMainActivity().getSupportFragmentManager(), errorMessage, this);
        }
        // Records that the home page has been shown at least once.
        if (!DataSecure.getInstance().getBooleanPref(com.raltevo.android.vhbuildertools.config.AppConfig.HOME_PAGE_SHOWN_KEY)) {
            DataSecure.getInstance().putBooleanPref(com.raltevo.android.vhbuildertools.config.AppConfig.HOME_PAGE_SHOWN_KEY, true);
        }

        // Only the first true branch of this chain runs per call. Each argument flag is set false
        // or removed once it is handled, so later calls from refreshHome or onActiveChanged on the
        // same arguments do not replay it.
        if (getArguments().getBoolean("LOGIN_POPUP_INTERCEPTOR", false)) {
            getArguments().putBoolean("LOGIN_POPUP_INTERCEPTOR", false);
            // Marks the session as handling a push action before login opens.
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setHandlingPushAction(true);
            openLoginWithOtp();
            return;
        } else if (getArguments().getBoolean("LOGIN_POPUP_INTERCEPTOR_NO_OTP", false)) {
            getArguments().putBoolean("LOGIN_POPUP_INTERCEPTOR_NO_OTP", false);
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setHandlingPushAction(true);
            openLogin(false);
            return;
        } else if (getArguments().getBoolean("EGISTER_SUCCESS_POPUP", false)) { // registration in app success popup
            isPopupAllowed = false;
            GenericSuccessPopup.show(getParentFragmentManager(), getString(R.string.popup_success_register_text),
                    getString(R.string.popup_success_register_title), this);
            getArguments().putBoolean("EGISTER_SUCCESS_POPUP", false);
            DataSecure.getInstance().putBooleanPref("REGISTRATION_TO_APP_FLOW", true);
            refreshHomeSections();
        } else if (getArguments().getBoolean("EGISTER_SUCCESS", false)) { // registration in app success
            getArguments().putBoolean("EGISTER_SUCCESS", false);
            DataSecure.getInstance().putBooleanPref("REGISTRATION_TO_APP_FLOW", true);
            refreshHomeSections();
            if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashData() != null) {
                com.raltevo.android.vhbuildertools.splash.SplashScreenFragment.showSplash(getParentFragmentManager());
            } else {
                if (shouldShowGooglePayBanner()) {
                    Log.d("onDismiss", "call582");
                    openMainSection();
                }
            }
        } else if (getArguments().getBoolean("PRELIMINARY_REGISTER_SUCCESS_POPUP", false)) { // preliminary registration success popup
            // The popup text and title come from a serialized object stored beside the flag, and
            // the analytics call sends fixed step values.
            Interface509Response.DO.SPopUp sPopUpData = (Interface509Response.DO.SPopUp) getArguments().getSerializable("PRELIMINARY_REGISTER_SUCCESS_POPUP_OBJECT");
            EventTracker.getInstance().logEventWithSteps(getString(R.string.mvp_label_fast_reg_success_popup), getString(R.string.mvp_action_fast_reg_success_popup), getString(R.string.mvp_label_fast_reg_success_popup), getString(R.string.mvp_label_fast_reg_wd), "4", "4", "4");
            GenericSuccessPopup.show(getParentFragmentManager(), sPopUpData.getTxt(), sPopUpData.getTt(), this);
            getArguments().putBoolean("PRELIMINARY_REGISTER_SUCCESS_POPUP", false);
            DataSecure.getInstance().putBooleanPref("REGISTRATION_TO_APP_FLOW", true);
        } else if (getArguments().getBoolean("CHANGE_PASSWORD_SUCCESS_POPUP", false)) {
            PasswordChangeSuccessPopup.showPopup(getParentFragmentManager());
            getArguments().putBoolean("CHANGE_PASSWORD_SUCCESS_POPUP", false);
        } else if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO().getClientVersion() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isShowUpdatePopup()) {
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setShowUpdatePopup(false);
            Bundle b = new Bundle();
            b.putSerializable("ClientVersion", com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO().getClientVersion());
            UpdateApplicationPopup.show(getParentFragmentManager(), b);
        } else if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isAllCardsPopupShown() && !com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isOpenedByInterceptor() && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO().getAllCardsShowTransferScreen() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasAccountInfo()) {
            showAllCardsPopup();
        } else if (getArguments().getBoolean("SSO_BANK_LEUMI_FAIL_POPUP_BOOLEAN", false)) {
            Interface577Response.DO.FailPopUp failPopup = (Interface577Response.DO.FailPopUp) getArguments().getSerializable("SSO_BANK_LEUMI_FAIL_POPUP");
            getArguments().remove("SSO_BANK_LEUMI_FAIL_POPUP_BOOLEAN");
            getArguments().remove("SSO_BANK_LEUMI_FAIL_POPUP");

            GeneralPopupObj generalPopupObj = new GeneralPopupObj(failPopup.getTt(), failPopup.getTxt(), failPopup.getBtn(), null, 0);
            HceGenericPopup.show(getParentFragmentManager(), generalPopupObj, HceGenericPopup.PopupType.FAIL_POPUP, null);
        } else if (getArguments().getBoolean("SSO_BANK_LEUMI_REDIRECT_URL_BOOLEAN", false)) {
            // The redirect runs 500 ms later on the main looper, and the flag is removed inside
            // handleSsoBankRedirect.
            new android.os.Handler(Looper.getMainLooper()).postDelayed(() -> handleSsoBankRedirect(), (long) 500);
        }

        // The promo checks run only when no dialog is showing. Their order is their priority: each
        // checks isPopupAllowed and lowers it when it shows something, so the first one that shows
        // silences the rest. The second promo check runs first and ignores the gate when the
        // priority override is set. For example, when the new version popup shows, the money
        // pocket, gift card, generic splash, client popup and ccmm checks all stay quiet.
        if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isDialogShowing()) {
            showSecondPromoPopupIfNeeded();
            showNotificationPermissionIfNeeded();
            showFirstPromoPopupIfNeeded();
            showNewStrategyPopupIfNeeded();
            showNewVersionPopupIfNeeded();
            showNewMoneyPocketPopupIfNeeded();
            showNewGiftCardSplashIfNeeded();
            showGenericSplashIfNeeded();
            showClientPopUpIfNeeded();
            showCcmmPopupIfNeeded();
        }
        // The response is stored only after the popups, so handlers that run in between still see
        // the previous response in the session.
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setInterface391Response(response);
        // The network speed toast appears two seconds after a card link.
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isCardLinked()) {
            new android.os.Handler(Looper.getMainLooper()).postDelayed(
                    () -> showNetworkSpeedToast(),
                    2000);
        }

        // An actions list in the response triggers refreshViewModel one second later.
        if (response != null && response.getDO() != null && response.getDO().getActionsList() != null) {
            Log.d("updateProductsData", "onInterface391Success -> actionsList -> " + response.getDO().getActionsList());
            new android.os.Handler(Looper.getMainLooper()).postDelayed(
                    () -> refreshViewModel(),
                    1000);
        }

    }

    /**
     * Looks inside the open detail fragment. When its first child is the PerutHiyuvim main screen,
     * that screen's title is restored and the bottom navigation marks it as current.
     */
    private void refreshPerutHiyuvimDetail() {
        Fragment fragment = getChildFragmentManager().findFragmentByTag("DetailTag");
        if (fragment != null) {
            Fragment f = fragment.getChildFragmentManager().getFragments().get(0);
            if (f instanceof PerutHiyuvimMainFragment) {
                ((PerutHiyuvimMainFragment) f).setTitleRestore();
                BottomNavigationFragment.setCurrentScreenFromFragments(DrillDownFragment.ScreenType.PERUT_HIYUVIM_MAIN);
            }
        }
    }

    @Override
    public void navigateTo(DrillDownFragment.ScreenType screenType, Bundle data) {
    }

    @Override
    public void openScreen(DrillDownFragment.ScreenType screenType, Bundle data) {
        openFragment(screenType, data);
    }

    /**
     * Without a session it hides the loader and calls openLoginWithOtp(); with one it resumes through continueAfterLogin.
     */
    @Override
    public void onSessionChecked(Interface373Response.Gen findingMethods) {
        if (!findingMethods.isSession()) {
            LoadingIndicator.dismiss();
            openLoginWithOtp();
        } else {
            continueAfterLogin();
        }
    }

    /**
     * Marks the popup as shown right after showing it, so the session check in showHomePage does
     * not open it again.
     */
    private void showAllCardsPopup() {
        AllCardsPopUp.show(getParentFragmentManager(), com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO().getAllCardsShowTransferScreen(), this);
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setAllCardsPopupShown(true);
    }

    /**
     * When the popup's action callback runs, showSettingsPopupIfEligible continues the
     * notification flow. The lambda returns null because the callback is typed to return Unit.
     */
    private void showPushNotificationPopup(Interface300Response.ClientPopUpWithRate pushUpdatesPopUp) {
        com.raltevo.android.vhbuildertools.notificationspopup.NotificationsPopupDialog.show(getParentFragmentManager(),
                pushUpdatesPopUp,
                PopupType.PUSH_NOTIFICATIONS,
                () -> {
                    showSettingsPopupIfEligible();
                    return null;
                });
    }

    /**
     * The permission count is read when the popup is shown and captured by the callback. The retry
     * decision therefore uses that value rather than one read when the button is pressed.
     */
    private void showSettingsManagementPopup(Interface300Response.ClientPopUpWithRate settingsManagementPopUp) {
        int countRegister = DataSecure.getInstance().getIntPref(com.raltevo.android.vhbuildertools.config.AppConfig.NOTIFICATION_PERMISSION_COUNT_KEY);
        com.raltevo.android.vhbuildertools.notificationspopup.NotificationsPopupDialog.show(getParentFragmentManager(),
                settingsManagementPopUp,
                PopupType.SETTINGS_MANAGEMENT,
                () -> handleNotificationPermissionRetry(countRegister));
    }

    /**
     * Asks the presenter for registration first. It then shows the settings popup when the
     * notification permission still needs requesting and the splash response carries that popup.
     */
    private Unit showSettingsPopupIfEligible() {
        getPresenter().requestRegistration();
        if (shouldRequestNotificationPermission() && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null
                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO() != null
                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO().getSettingsManagementPopUp() != null) {
            showSettingsManagementPopup(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO().getSettingsManagementPopUp());
        }
        return null;
    }

    /**
     * Below three stored prompts the system permission is requested again; from three on, the app
     * settings screen opens instead. For example, a count of 2 triggers the permission request,
     * while a count of 3 opens settings.
     */
    private Unit handleNotificationPermissionRetry(int countRegister) {
        if (countRegister < 3) {
            setPermissionCallback(this::trackPushAgreementResult);
        } else {
            AppUtils.openAppSettings(App.getAppContext());
        }
        return null;
    }

    /**
     * Logs one push agreement event whose label distinguishes a granted result from a refused one.
     */
    private void trackPushAgreementResult(boolean result) {
        EventTracker.getInstance().logEvent(
                getString(R.string.push_notice_agreement_category),
                getString(R.string.push_notice_agreement_action_native),
                getString(result ?
                        R.string.push_notice_agreement_label_native_success :
                        R.string.push_notice_agreement_label_native_fail));
    }

    /**
     * The loader is dismissed for every outcome. SUCCESS opens the recover-password info screen
     * with AFTER_ACTIVATION set, FAIL shows the response message as a toast, and any other status
     * does nothing more.
     */
    private void onPasswordInfoResponse(int cardRange, Interface124Response response, com.raltevo.android.vhbuildertools.api.InterfaceId interfaceId) {
        LoadingIndicator.dismiss();
        if (response.getDO().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
            Bundle bundle = ProfileRecoverPasswordInfo.createArguments(response.getDO(), cardRange);
            bundle.putBoolean("AFTER_ACTIVATION", true);
            openFragment(DrillDownFragment.ScreenType.PROFILE_CARD_RECOVER_PASSWORD_INFO, bundle);
        } else if (response.getDO().getGen().getStatus() == ResponseStatus.FAIL.getValue()) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.getDO().getGen().getMsg());
        }
    }

    /**
     * Triggered by the view model's card range signal. The loader shows before the request, the
     * range is sent as text, and the cached request named "PasswordInfo" reports to
     * onPasswordInfoResponse with the same range.
     */
    private void requestPasswordInfo(int cardRange) {
        LoadingIndicator.show(getMainActivity());

        com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache m = new com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache("PasswordInfo");
        m.sendRequest(new Interface124Request(String.valueOf(cardRange)), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_124, Interface124Response.class, (com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache.GenericResultCallback<Interface124Response>) (data, source) -> onPasswordInfoResponse(cardRange, data, source), this);
    }

    /**
     * When shouldShowCcmm agrees, having already counted the show, the time is stored, the gate is
     * lowered and analytics are sent. The mailing screen then opens one second later.
     */
    private void showCcmmPopupIfNeeded() {
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO().getCcmmScreen() != null && isPopupAllowed) {
            if (shouldShowCcmm(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO().getCcmmScreen())) {
                com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager.putLong(App.getAppContext(), com.raltevo.android.vhbuildertools.config.AppConfig.CCMM_POPUP_TIME_KEY, System.currentTimeMillis());
                isPopupAllowed = false;
                trackMailingAnalytics();
                new android.os.Handler(Looper.getMainLooper())
                        .postDelayed(
                                this::openMarketingMailing,
                                (long) 1000);
            }
        }
    }

    /**
     * ShowRateChecker decides from the server's rate in span and span in days, stored under
     * PUSH_UPDATES_POPUP_RATE_KEY. A popup without a show rate is never shown.
     */
    private void showClientPopUpIfNeeded() {
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO().getPushUpdatesPopUp() != null && isPopupAllowed) {
            Interface300Response.ClientPopUpWithRate pushUpdatesPopUp = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO().getPushUpdatesPopUp();
            if (pushUpdatesPopUp.getShowRate() != null && ShowRateChecker.shouldShow(com.raltevo.android.vhbuildertools.config.AppConfig.PUSH_UPDATES_POPUP_RATE_KEY, new ShowRate(pushUpdatesPopUp.getShowRate().getRateInSpan(), pushUpdatesPopUp.getShowRate().getSpanInDays()))) {
                isPopupAllowed = false;
                showPushNotificationPopup(pushUpdatesPopUp);
            }
        }
    }

    /**
     * A negative stored count means the prompt was never counted. In that case the time is stored,
     * the count is written as 1 through SharedPreferencesManager, and the system permission is
     * requested at once without the settings popup. Otherwise shouldShowNotificationPermission
     * applies the day span and the show cap before the settings popup opens.
     */
    private void showNotificationPermissionIfNeeded() {
        if (shouldRequestNotificationPermission() && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null
                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO() != null
                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO().getSettingsManagementPopUp() != null
                && isPopupAllowed) {
            if (DataSecure.getInstance().getIntPref(com.raltevo.android.vhbuildertools.config.AppConfig.NOTIFICATION_PERMISSION_COUNT_KEY) < 0) {
                com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager.putLong(App.getAppContext(), com.raltevo.android.vhbuildertools.config.AppConfig.NOTIFICATION_PERMISSION_TIME_KEY, System.currentTimeMillis());
                com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager.putInt(App.getAppContext(), com.raltevo.android.vhbuildertools.config.AppConfig.NOTIFICATION_PERMISSION_COUNT_KEY, 1);
                setPermissionCallback(this::trackPushAgreementResult);
                isPopupAllowed = false;
            } else if (shouldShowNotificationPermission(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO().getSettingsManagementPopUp())) {
                com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager.putLong(App.getAppContext(), com.raltevo.android.vhbuildertools.config.AppConfig.NOTIFICATION_PERMISSION_TIME_KEY, System.currentTimeMillis());
                isPopupAllowed = false;
                showSettingsManagementPopup(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO().getSettingsManagementPopUp());
            }
        }
    }

    /**
     * Skipped in restricted mode. After showing, the popup object is cleared from the splash
     * response, so it shows at most once per loaded splash response.
     */
    private void showNewVersionPopupIfNeeded() {
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO().getVersionUpdatePopUp() != null && !com.raltevo.android.vhbuildertools.config.AppConfig.restrictedMode && isPopupAllowed) {
            EventTracker.getInstance().logEvent(getString(com.renletix.leumicard.R.string.analytics_category_update_application), getString(com.renletix.leumicard.R.string.analytics_action_new_version_popup), getString(com.renletix.leumicard.R.string.analytics_label_messages_display));
            com.raltevo.android.vhbuildertools.newversion.NewVersionPopup.show(getParentFragmentManager(), com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO().getVersionUpdatePopUp(), com.raltevo.android.vhbuildertools.newversion.NewVersionPopup.PopupScreenType.NEW_VERSION);
            isPopupAllowed = false;
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO().setVersionUpdatePopUp(null);
        }
    }

    /**
     * Runs only for a logged-in or registered session. The first space-separated token of the last
     * card date is parsed as day.month.year, and on a parse error the date stays 0. The popup is
     * considered when no date is stored yet or the stored date is older than this one, so the same
     * date is offered only once.
     */
    private void showNewGiftCardSplashIfNeeded() {
        if ((com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn() || com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isRegistered()) && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO().getNewGiftCardPopUp() != null && isPopupAllowed) {
            Interface300Response.NewGCSplash newGiftCardPopUp = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO().getNewGiftCardPopUp();

            long date = 0;
            try {
                String LastCardDate = newGiftCardPopUp.getLastCardDate().split(" ")[0];
                SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
                date = Objects.requireNonNull(formatter.parse(LastCardDate)).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager.getLong2(App.getAppContext(), com.raltevo.android.vhbuildertools.config.AppConfig.NEW_GIFT_CARD_DATE_KEY) == -1) {
                showNewGiftCardPopup(date, newGiftCardPopUp);
            } else if (com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager.getLong2(App.getAppContext(), com.raltevo.android.vhbuildertools.config.AppConfig.NEW_GIFT_CARD_DATE_KEY) < date) {
                showNewGiftCardPopup(date, newGiftCardPopUp);
            }
        }
    }

    /**
     * Shown only once: showNewMoneyPocketPopup sets NEW_MONEY_POCKET_SHOWN_KEY, after which this
     * check stays false.
     */
    private void showNewMoneyPocketPopupIfNeeded() {
        if ((com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn() || com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isRegistered()) && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO().getNewMoneyPocketPopUp() != null && isPopupAllowed) {
            if (!com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager.getBooleanOrDefault(App.getAppContext(), com.raltevo.android.vhbuildertools.config.AppConfig.NEW_MONEY_POCKET_SHOWN_KEY, false)) {
                isPopupAllowed = false;
                showNewMoneyPocketPopup(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO().getNewMoneyPocketPopUp());
            }
        }
    }

    private void showNewMoneyPocketPopup(Interface300Response.NewGCSplash newMoneyPocketPopUp) {
        com.raltevo.android.vhbuildertools.giftcard2.GiftCardPopupFragment.show(getParentFragmentManager(), newMoneyPocketPopUp, com.raltevo.android.vhbuildertools.giftcard2.GiftCardPopupFragment.PopupType.NEW_MONEY_POCKET_POPUP);
        com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager.putBoolean(App.getAppContext(), com.raltevo.android.vhbuildertools.config.AppConfig.NEW_MONEY_POCKET_SHOWN_KEY, true);
    }

    /**
     * Counts whole days since the date by integer division. The popup shows while that count is
     * within the splash parameter, and the date is then stored for the caller's comparison. For
     * example, a date 3 days and 20 hours ago gives 3, which shows when the parameter is 5.
     */
    public void showNewGiftCardPopup(long date, Interface300Response.NewGCSplash newGcSplash) {
        int days = (int) ((System.currentTimeMillis() - date) / DateUtils.DAY_IN_MILLIS);

        if (days <= newGcSplash.getSplashParameter()) {
            isPopupAllowed = false;
            com.raltevo.android.vhbuildertools.giftcard2.GiftCardPopupFragment.show(getParentFragmentManager(), newGcSplash, com.raltevo.android.vhbuildertools.giftcard2.GiftCardPopupFragment.PopupType.NEW_GIFT_CARD_POPUP);
            com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager.putLong(App.getAppContext(), com.raltevo.android.vhbuildertools.config.AppConfig.NEW_GIFT_CARD_DATE_KEY, date);
        }
    }

    /**
     * The dashed event marks the start of a calculation in analytics. When shouldShowNewStrategy
     * agrees, the time is stored, the gate is lowered and the announcement opens one second later.
     */
    private void showNewStrategyPopupIfNeeded() {
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO().getNewStrategyMessageRate() != null && isPopupAllowed) {
            trackNewStrategyEvent("calculateNewStrategyScreen", "-------", "-------");
            if (shouldShowNewStrategy(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO().getNewStrategyMessageRate())) {
                com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager.putLong(App.getAppContext(), com.raltevo.android.vhbuildertools.config.AppConfig.NEW_STRATEGY_TIME_KEY, System.currentTimeMillis());
                isPopupAllowed = false;
                new android.os.Handler(Looper.getMainLooper())
                        .postDelayed(
                                this::openAnnouncement,
                                (long) 1000);
            }
        }
    }

    /**
     * selectedSection is set before the request so that continueAfterLogin can retry the same one.
     */
    private void selectFreelancersOrUrl() {
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasFreelanceInfo()) {
            selectedSection = HomeSection.freelancers;
            openFreelancersFirstScreen();
        } else {
            selectedSection = HomeSection.url;
            openDefaultSection();
        }
    }

    /**
     * continueAfterLogin repeats this call when selectedSection is url. The presenter request
     * takes the fixed argument 38.
     */
    private void openDefaultSection() {
        LoadingIndicator.show(getActivity());
        getPresenter().requestDetails(38);
    }

    /**
     * The action depends on whether the ccmm mail has any items. This runs after shouldShowCcmm
     * has counted the show, so the label is the new count, for example 1 on the first show; a
     * negative stored count is sent as 0.
     */
    private void trackMailingAnalytics () {
        String mailAction = (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO().getCcmmScreen().getMail() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO().getCcmmScreen().getMail().getItems() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO().getCcmmScreen().getMail().getItems().size() > 0) ? getString(R.string.analytics_action_mailing_with) : getString(R.string.analytics_action_mailing_without);
        int countRegister = DataSecure.getInstance().getIntPref(com.raltevo.android.vhbuildertools.config.AppConfig.CCMM_POPUP_COUNT_KEY);
        Log.d("CCMM_SCREEN", "show_ccmm_counter = " + countRegister);
        if (countRegister < 0)
            countRegister = 0;
        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_mailing), mailAction, countRegister + "");
    }

    /**
     * Opened from the view model's card signal. The card goes in under "CARD305" with
     * AFTER_ACTIVATION set.
     */
    private void openProfileRecoverPasswordWithCard(DO305.DLCards card) {
        Bundle bundle = new Bundle();
        bundle.putSerializable ("CARD305", card);
        bundle.putBoolean("AFTER_ACTIVATION", true);
        openFragment(DrillDownFragment.ScreenType.PROFILE_CARD_RECOVER_PASSWORD, bundle);
    }

    private void openMainSection() {
        LoadingIndicator.show(getActivity());
        getPresenter().loadConfig();
    }

    /**
     * Requests the item for the freelancers first-screen state. continueAfterLogin repeats this
     * call when selectedSection is freelancers.
     */
    private void openFreelancersFirstScreen() {
        LoadingIndicator.show(getActivity());
        FreelancersFirstScreen.ScreenState screenState = FreelancersFirstScreen.ScreenState.FirstScreen;
        getPresenter().loadItem(screenState.getValue());
    }

    /**
     * A negative count means the screen was never shown, so the time is stored and the cap check
     * runs with -1. Otherwise at least Y days must have passed since the stored time and the count
     * must not be 0. With X = 3 and Y = 7, the counts go -1, 1, 2, 3, 4, so the screen shows four
     * times, at least seven days apart after the first, and then stops.
     */
    private boolean shouldShowCcmm(CCMMScreen ccmmScreen) {
        int countRegister = DataSecure.getInstance().getIntPref(com.raltevo.android.vhbuildertools.config.AppConfig.CCMM_POPUP_COUNT_KEY);
        Log.d("CCMM_SCREEN", "show_ccmm_counter = " + countRegister);

        if (countRegister < 0) {
            com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager.putLong(App.getAppContext(), com.raltevo.android.vhbuildertools.config.AppConfig.CCMM_POPUP_TIME_KEY, System.currentTimeMillis());
            return shouldShowHceSplash(ccmmScreen, countRegister);
        } else{
            if (ccmmScreen != null && daysSinceHceSplash() - ccmmScreen.getY() >= 0 && countRegister != 0) {
                return shouldShowHceSplash(ccmmScreen, countRegister);
            }
        }
        return false;
    }

    /**
     * X caps the stored count. A -1 is taken as 0 before the increment, so the first stored value
     * is 1.
     */
    private boolean shouldShowHceSplash(CCMMScreen ccmmScreen, int countRegister) {
        Log.d("CCMM_SCREEN", " showHceSplash, countRegister = " + countRegister);

        if (ccmmScreen != null && ccmmScreen.getX() >= countRegister) {

            if (countRegister == -1) {
                countRegister = 0;
            }
            DataSecure.getInstance().putIntPref(com.raltevo.android.vhbuildertools.config.AppConfig.CCMM_POPUP_COUNT_KEY, countRegister + 1);
            return true;
        }

        return false;
    }

    /**
     * Returns whole calendar days since the stored ccmm time. When no time is stored (getLong2
     * gives -1), the current time is stored and the epoch is used as the start, which yields a
     * very large count. Both ends are cut to day/month/year strings first, so the time of day is
     * ignored: 23:50 one day to 00:10 the next counts as 1.
     */
    private int daysSinceHceSplash() {
        long oldMillis;
        long currentTimeMillis;
        Log.d("CCMM_SCREEN", " daysBetweenHceSplash, start");
        if (com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager.getLong2(App.getAppContext(), com.raltevo.android.vhbuildertools.config.AppConfig.CCMM_POPUP_TIME_KEY) != -1) {
            oldMillis = com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager.getLongOrDefault(App.getAppContext(), com.raltevo.android.vhbuildertools.config.AppConfig.CCMM_POPUP_TIME_KEY, -1L);
            Log.d("CCMM_SCREEN", " daysBetweenHceSplash, oldDate = " + oldMillis);
        } else {
            currentTimeMillis = System.currentTimeMillis();
            Log.d("CCMM_SCREEN", " daysBetweenHceSplash, didn't save yet = " + currentTimeMillis);
            com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager.putLong(App.getAppContext(), com.raltevo.android.vhbuildertools.config.AppConfig.CCMM_POPUP_TIME_KEY, System.currentTimeMillis());
            oldMillis = 0;
        }

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(oldMillis);
        SimpleDateFormat smt = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        long dateDifference = daysBetweenDates(smt, formatCalendarDate(cal), formatCalendarDate(Calendar.getInstance()));
        Log.d("CCMM_SCREEN", " daysBetweenHceSplash, dateDifference = " + (int) dateDifference);
        return (int) dateDifference;
    }

    /**
     * Performs the same calculation as daysSinceHceSplash for the new-strategy time and sends each
     * step to analytics.
     */
    private int daysSinceNewStrategy() {
        long oldMillis;
        long currentTimeMillis;
        if (com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager.getLong2(App.getAppContext(), com.raltevo.android.vhbuildertools.config.AppConfig.NEW_STRATEGY_TIME_KEY) != -1) {
            oldMillis = com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager.getLongOrDefault(App.getAppContext(), com.raltevo.android.vhbuildertools.config.AppConfig.NEW_STRATEGY_TIME_KEY, -1L);
            trackNewStrategyEvent("calculateNewStrategyScreen", "oldDate", oldMillis + "");
        } else {
            currentTimeMillis = System.currentTimeMillis();
            trackNewStrategyEvent("calculateNewStrategyScreen", "didn't save yet - FIRST_DATE", currentTimeMillis + "");
            com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager.putLong(App.getAppContext(), com.raltevo.android.vhbuildertools.config.AppConfig.NEW_STRATEGY_TIME_KEY, System.currentTimeMillis());
            oldMillis = 0;
        }

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(oldMillis);

        SimpleDateFormat smt = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        long dateDifference = daysBetweenDates(smt, formatCalendarDate(cal), formatCalendarDate(Calendar.getInstance()));
        trackNewStrategyEvent("calculateNewStrategyScreen", "dateDifference", (int) dateDifference + "");
        return (int) dateDifference;
    }

    /**
     * Performs the same calculation again for the notification permission time.
     */
    private int daysSinceNotificationPermission() {
        long oldMillis;
        long currentTimeMillis;
        if (com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager.getLong2(App.getAppContext(), com.raltevo.android.vhbuildertools.config.AppConfig.NOTIFICATION_PERMISSION_TIME_KEY) != -1) {
            oldMillis = com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager.getLongOrDefault(App.getAppContext(), com.raltevo.android.vhbuildertools.config.AppConfig.NOTIFICATION_PERMISSION_TIME_KEY, -1L);
            trackNewStrategyEvent("calculateNotificationPermission", "oldDate", oldMillis + "");
        } else {
            currentTimeMillis = System.currentTimeMillis();
            trackNewStrategyEvent("calculateNotificationPermission", "didn't save yet - FIRST_DATE", currentTimeMillis + "");
            com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager.putLong(App.getAppContext(), com.raltevo.android.vhbuildertools.config.AppConfig.NOTIFICATION_PERMISSION_TIME_KEY, System.currentTimeMillis());
            oldMillis = 0;
        }

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(oldMillis);

        SimpleDateFormat smt = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        long dateDifference = daysBetweenDates(smt, formatCalendarDate(cal), formatCalendarDate(Calendar.getInstance()));
        trackNewStrategyEvent("calculateNotificationPermission", "dateDifference", (int) dateDifference + "");
        return (int) dateDifference;
    }

    /**
     * Returns 0 when either string is null or fails to parse. The gap is rounded to whole days, so
     * across a shift to daylight time the gap between two midnights, an hour short, still counts in
     * full.
     */
    public long daysBetweenDates(SimpleDateFormat smt, String oldDate, String currentDate) {
        if ((oldDate == null) || (currentDate == null))
            return 0;

        TimeUnit unit = TimeUnit.DAYS;
        long diffInDays = 0;

        try {
            // For example, two midnights seven days apart differ by 604,800,000 ms; divided by
            // 86,400,000 that gives 7.0, which rounds to 7.
            diffInDays = Math.round((smt.parse(currentDate).getTime() - smt.parse(oldDate).getTime())
                    / (double) unit.toMillis(1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return diffInDays;
    }

    /**
     * Uses the same scheme as shouldShowCcmm, with getSpanInDays as the minimum gap and
     * getRateInSpan as a strict cap. With a rate of 2, the counts go -1, 1, 2: two shows, after
     * which the check 2 > 2 fails.
     */
    private boolean shouldShowNewStrategy(Interface300Response.NewStrategyMessageRate newStrategyMessage) {
        int countRegister = DataSecure.getInstance().getIntPref(com.raltevo.android.vhbuildertools.config.AppConfig.NEW_STRATEGY_COUNT_KEY);
        trackNewStrategyEvent("calculateNewStrategyScreen", "show_newStrategy_counter", countRegister + "");

        trackNewStrategyEvent("calculateNewStrategyScreen", "getSpanInDays", newStrategyMessage.getSpanInDays() + "");

        if (countRegister < 0) {
            com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager.putLong(App.getAppContext(), com.raltevo.android.vhbuildertools.config.AppConfig.NEW_STRATEGY_TIME_KEY, System.currentTimeMillis());
            trackNewStrategyEvent("calculateNewStrategyScreen", "FIRST_DATE", System.currentTimeMillis() + "");
            return shouldShowNewStrategySplash(newStrategyMessage, countRegister);
        } else {
            int d = daysSinceNewStrategy();
            trackNewStrategyEvent("calculateNewStrategyScreen", "daysBetweenNewStategy", d + "");
            if (d - newStrategyMessage.getSpanInDays().intValue() >= 0 && countRegister != 0) {
                return shouldShowNewStrategySplash(newStrategyMessage, countRegister);
            }
        }
        return false;
    }

    /**
     * Uses the same scheme with the popup's show rate; a null span blocks every show after the
     * first. showNotificationPermissionIfNeeded calls this only after its own negative-count
     * branch was passed over.
     */
    private boolean shouldShowNotificationPermission(Interface300Response.ClientPopUpWithRate clientPopUpWithRate) {
        int countRegister = DataSecure.getInstance().getIntPref(com.raltevo.android.vhbuildertools.config.AppConfig.NOTIFICATION_PERMISSION_COUNT_KEY);
        trackNewStrategyEvent("calculateNotificationPermission", "show_NotificationPermission_counter", countRegister + "");

        trackNewStrategyEvent("calculateNotificationPermission", "getSpanInDays",
                clientPopUpWithRate.getShowRate().getSpanInDays() + "");

        if (countRegister < 0) {
            com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager.putLong(App.getAppContext(), com.raltevo.android.vhbuildertools.config.AppConfig.NOTIFICATION_PERMISSION_TIME_KEY, System.currentTimeMillis());
            trackNewStrategyEvent("calculateNotificationPermission", "FIRST_DATE", System.currentTimeMillis() + "");
            return shouldShowNotificationPermissionSplash(clientPopUpWithRate, countRegister);
        } else {
            int d = daysSinceNotificationPermission();
            trackNewStrategyEvent("calculateNotificationPermission", "daysBetweenNotificationPermission", d + "");
            if (clientPopUpWithRate.getShowRate().getSpanInDays() != null
                    && d - clientPopUpWithRate.getShowRate().getSpanInDays().intValue() >= 0
                    && countRegister != 0) {
                return shouldShowNotificationPermissionSplash(clientPopUpWithRate, countRegister);
            }
        }
        return false;
    }

    /**
     * Strict cap: the splash shows while rateInSpan is greater than the count, and -1 is turned
     * into 0 before count + 1 is stored.
     */
    private boolean shouldShowNewStrategySplash(Interface300Response.NewStrategyMessageRate newStrategyMessage, int countRegister) {
        if (newStrategyMessage != null && newStrategyMessage.getRateInSpan().intValue() > countRegister) {
            trackNewStrategyEvent("calculateNewStrategyScreen", "showNewStrategySplash", "show");
            if (countRegister == -1) {
                countRegister = 0;
            }
            DataSecure.getInstance().putIntPref(com.raltevo.android.vhbuildertools.config.AppConfig.NEW_STRATEGY_COUNT_KEY, countRegister + 1);
            trackNewStrategyEvent("calculateNewStrategyScreen", "SHOW_NEWSTRATEGY_COUNTER", DataSecure.getInstance().getIntPref(com.raltevo.android.vhbuildertools.config.AppConfig.NEW_STRATEGY_COUNT_KEY) + "");
            return true;
        }
        return false;
    }

    /**
     * Works like shouldShowNewStrategySplash, but for the notification permission count.
     */
    private boolean shouldShowNotificationPermissionSplash(Interface300Response.ClientPopUpWithRate clientPopUpWithRate, int countRegister) {
        if (clientPopUpWithRate != null && clientPopUpWithRate.getShowRate().getRateInSpan().intValue() > countRegister) {
            trackNewStrategyEvent("calculateNotificationPermission", "showNewStrategySplash", "show");
            if (countRegister == -1) {
                countRegister = 0;
            }
            DataSecure.getInstance().putIntPref(com.raltevo.android.vhbuildertools.config.AppConfig.NOTIFICATION_PERMISSION_COUNT_KEY, countRegister + 1);
            trackNewStrategyEvent("calculateNotificationPermission", "SHOW_NOTIFICATION_PERMISSION_COUNTER", DataSecure.getInstance().getIntPref(com.raltevo.android.vhbuildertools.config.AppConfig.NOTIFICATION_PERMISSION_COUNT_KEY) + "");
            return true;
        }
        return false;
    }

    /**
     * Formats to day precision in the calendar's time zone; daysBetweenDates parses the result
     * back with the same pattern.
     */
    public String formatCalendarDate(Calendar cal) {
        SimpleDateFormat smt = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        return smt.format(cal.getTime());
    }

    /**
     * Keeps three values per screen id, each key prefixed with that id. The first time an id is
     * seen, it stores count 1 and the current time, then shows. After that it shows only while the
     * server's rate in span is above the stored count and at least span-in-days days have passed
     * since the last show, and then stores count + 1 and the new time. With rate "3" and span "7"
     * the splash shows three times, a week or more apart. Non-numeric rate or span strings make
     * parseInt throw.
     */
    private boolean shouldShowGenericSplash(Interface300Response.DO responseData) {
        if (responseData.getGenericSplashScreenData() == null)
            return false;

        int id = responseData.getGenericSplashScreenData().getScreen().getId();

        if (com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager.getInt2(App.getAppContext(), id + "GENERIC_SPLASH_ID") == -1) {
            com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager.putInt(App.getAppContext(), id + "GENERIC_SPLASH_ID", id);
            com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager.putInt(App.getAppContext(), id + "GENERIC_SPLASH_RATE_IN_SPAN", 1);
            com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager.putLong(App.getAppContext(), id + "GENERIC_SPLASH_SPAN_IN_DAYS", System.currentTimeMillis());
            return true;
        } else {
            int rateInSpan = com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager.getInt2(App.getAppContext(), id + "GENERIC_SPLASH_RATE_IN_SPAN");

            if (Integer.parseInt(responseData.getGenericSplashScreenData().getRate().getRateInSpan()) > rateInSpan) {
                rateInSpan = (rateInSpan == -1) ? 0 : rateInSpan;
                int countRegister = rateInSpan + 1;
                long currentTimeMillis = System.currentTimeMillis();
                long oldMillis = com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager.getLong2(App.getAppContext(), id + "GENERIC_SPLASH_SPAN_IN_DAYS");
                long dateDifference = TimeUnit.MILLISECONDS.toDays(currentTimeMillis - oldMillis) % 365;

                if (dateDifference >= Integer.parseInt(responseData.getGenericSplashScreenData().getRate().getSpanInDays()) || oldMillis == -1) {
                    com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager.putInt(App.getAppContext(), id + "GENERIC_SPLASH_RATE_IN_SPAN", countRegister);
                    com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager.putLong(App.getAppContext(), id + "GENERIC_SPLASH_SPAN_IN_DAYS", currentTimeMillis);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shows the splash fragment when shouldShowGenericSplash agrees; that check has already
     * counted this show.
     */
    private void showGenericSplashIfNeeded() {
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO().getGenericSplashScreenData() != null && isPopupAllowed) {
            if (shouldShowGenericSplash(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO())) {
                isPopupAllowed = false;
                com.raltevo.android.vhbuildertools.splash.SplashScreenFragment.showSplash(getParentFragmentManager());
            }
        }
    }

    /**
     * Scans the active cards of issuer type 1. The first such card with a non-empty wallet id
     * makes the result false at once; otherwise the result is true when at least one of them lacks
     * a wallet id. For example, a card without a wallet id followed by one with a wallet id gives
     * false, a lone card without a wallet id gives true, and no active cards give false.
     */
    private boolean shouldShowGooglePayBanner() {
        EventTracker.getInstance().logEvent("calculationDefaultBaner", "cstart checkGooglePayCondition", "");
        List<DO305.DLCards> cards = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCards();
        boolean outOfBankNotRegister = false;
        for (DO305.DLCards card : cards) {
            if (card.isActive()) {
                if ((card.getWalletId() == null || card.getWalletId().isEmpty()) && card.getIssuerType() == 1) {
                    EventTracker.getInstance().logEvent("calculationDefaultBaner", "outOfBankNotRegister = true", "");
                    outOfBankNotRegister = true;
                }
                if (card.getWalletId() != null && !"".equals(card.getWalletId()) && card.getIssuerType() == 1) {
                    EventTracker.getInstance().logEvent("calculationDefaultBaner", "outOfBank Register = checkGooglePayCondition false", "");
                    return false;
                }
            }
        }

        if (outOfBankNotRegister) {
            EventTracker.getInstance().logEvent("calculationDefaultBaner", "outOfBankNotRegister true = checkGooglePayCondition true", "");
            return true;
        }
        Log.d("onDismiss", "checkGooglePayCondition - false");
        return false;
    }

    /**
     * The global popup shows here only through the gate. GlobalPopupFragment.show reports whether
     * it showed, and the gate is lowered only in that case.
     */
    private void showFirstPromoPopupIfNeeded() {
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO().getGlobalPopup() != null && isPopupAllowed) {
            if (com.raltevo.android.vhbuildertools.globalpopup.GlobalPopupFragment.show(getParentFragmentManager(), com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO().getGlobalPopup())) {
                isPopupAllowed = false;
            }
        }
    }

    /**
     * Runs first in showHomePage and, when the priority override is set, shows the same global
     * popup without checking the gate. If it shows, the gate is lowered and the other, gated check
     * skips the popup.
     */
    private void showSecondPromoPopupIfNeeded() {
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO().getGlobalPopup() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO().getGlobalPopupPriorityOverride()) {
            if (com.raltevo.android.vhbuildertools.globalpopup.GlobalPopupFragment.show(getParentFragmentManager(), com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO().getGlobalPopup())) {
                isPopupAllowed = false;
            }
        }
    }

    /**
     * Makes the floating button visible and records that in the session. The adapter's loading
     * state is shown only on the first call per bound layout, and the click listener is set again
     * on every call.
     */
    private void showFreelancersFab() {
        EventTracker.getInstance().logEvent(getString(com.renletix.leumicard.R.string.analytics_freelancers_fub_category), getString(com.renletix.leumicard.R.string.analytics_freelancers_fub_action), getString(com.renletix.leumicard.R.string.analytics_freelancers_fub_show));

        freelanceFab.setVisibility(View.VISIBLE);
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setFreelancersFabShown(true);
        if (!isAdapterBound) {
            homeAdapter.showLoading();
            isAdapterBound = true;
        }
        this.freelanceFab.setOnClickListener((view) -> {
            onFreelanceFabClicked(view);
        });
    }

    @Override
    public void onSessionExpired() {
        showFreelancersFab();
    }

    /**
     * Popup type 100 is passed as it is, and any exception while showing is printed and dropped.
     */
    public void showRecoverFinishPopup(){
        try {
            RecoverFinishPopupFD popupFD = RecoverFinishPopupFD.newInstance();
            popupFD.setPopupType(100);
            popupFD.show(getActivity().getSupportFragmentManager(), RecoverFinishPopupFD.TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the add-card link in a browser when the response data, its link and the URL are all
     * present. When no app can handle the link, the ActivityNotFoundException is printed and
     * dropped.
     */
    @Override
    public void onAddCardRequested() {
        try {
            if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface369Response().getDO() != null) {
                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface369Response().getDO().getAddCardLink() != null) {
                    if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface369Response().getDO().getAddCardLink().getUrl() != null) {
                        String url = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface369Response().getDO().getAddCardLink().getUrl();
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(browserIntent);
                    }
                }
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * View-model inputs from the arguments are applied before closeDetailFragment, which may call
     * viewModel.W(), and before initViews.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Navigation state is reset unless the user arrived through push or SSO.
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getUserLevel() != null && !com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getUserLevel().equals(ProfileEventType.fromPushOrSso)) {
            com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().resetCurrentState();
        }
        Bundle arguments = getArguments();
        // Each view model input is applied only when its key is present, so absent keys leave the
        // shared view model's earlier values in place.
        if (arguments != null && arguments.containsKey("PRODUCT_ID")) {
            viewModel.P(arguments.getString("PRODUCT_ID"));
        }
        if (arguments != null && arguments.containsKey("EASY_COUNT")) {
            viewModel.N(arguments.getBoolean("EASY_COUNT", false));
        }
        if (arguments != null && arguments.containsKey("TO_ACTIONS")) {
            viewModel.Q(arguments.getBoolean("TO_ACTIONS", false));
        }
        closeDetailFragment();
        initViews(view);
    }

    /**
     * Registers this fragment in the session, builds the layout for one of three states, and wires
     * the scroll and location listeners. It runs on every view creation, which is why it clears
     * both containers before building.
     */
    private void initViews(View view) {
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setHomeFragment(this);

        // Card status and user level are reset, except after a push or SSO entry, which keeps its
        // user level.
        if(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getUserLevel() != null && !com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getUserLevel().equals(ProfileEventType.fromPushOrSso)){
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setCardStatus(com.raltevo.android.vhbuildertools.enums.AnalyticsEvent.Non);
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setUserLevel(ProfileEventType.Non);

        }
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_home_page));
        hideToolbarTitle();
        homeScrollView = view.findViewById(com.renletix.leumicard.R.id.homepage_scrollview);
        freelanceFab = view.findViewById(com.renletix.leumicard.R.id.freelance_fab);
        snackBar = view.findViewById(com.renletix.leumicard.R.id.travel_lobby_snack_bar);
        // A new layout is built for each view. Below, it is added to the scroll view in every
        // state, so refreshHome and onActiveChanged can later reveal it just by switching
        // visibility.
        homeAdapter = new HomePageLayout(getActivity(), this, this);
        // the sections take their page listener from the shared view model (pageChanged)
        new androidx.lifecycle.ViewModelProvider(requireActivity()).get(com.raltevo.android.vhbuildertools.homepage.HomePageViewModel.class).setPageChanged(this);
        detailContentFrame = (LinearLayout) view.findViewById(R.id.daniel_detail_content_frame);

        // Clears both containers so views from a previous build are not kept.
        homeScrollView.removeAllViews();
        detailContentFrame.removeAllViews();

        // Without a card key, site registration or a prepaid account, the detail frame shows a
        // registration view when the splash enables registration and the guest view otherwise, and
        // the home scroll view is hidden.
        if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey() && !com.raltevo.android.vhbuildertools.registration.SiteRegistration.getInstance().isRegistered() && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountType() != AccountType.PrePaidUser) {
            if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO().isRegistrationEnabled()) {
                detailContentFrame.addView(new com.raltevo.android.vhbuildertools.O8.m(getContext(), this));
            } else {
                detailContentFrame.addView(new com.raltevo.android.vhbuildertools.guestsection.GuestSectionView(getContext(), this));
            }
            detailContentFrame.setVisibility(View.VISIBLE);
            homeScrollView.setVisibility(View.GONE);
        } else if (!homeAdapter.isVisible() && !com.raltevo.android.vhbuildertools.registration.SiteRegistration.getInstance().isRegistered()) {
            detailContentFrame.addView(new QuickInfoSectionFragment(getContext(), this));
            detailContentFrame.setVisibility(View.VISIBLE);
            homeScrollView.setVisibility(View.GONE);
        } else {
            // Otherwise the home panels are shown, and isAdapterBound is reset so the freelancers
            // button can show the loading state again.
            detailContentFrame.setVisibility(View.GONE);
            isAdapterBound = false;
            refreshHomeSections();
            homeScrollView.setVisibility(View.VISIBLE);
        }

        homeScrollView.addView((View) homeAdapter);

        // The encouraging-registration event is logged once per session for users without a card
        // key.
        if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey() && !com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isRegistrationPromptTracked()) {
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setRegistrationPromptTracked(true);
            EventTracker.getInstance().logEventFromResources(getContext(), R.string.analytics_label_encouraging_registration, R.string.analytics_label_encouraging_display, R.string.analytics_action_ben_home);
        }
        // Every scroll change passes the vertical offset to the activity, which uses it for its
        // toolbar progress.
        homeScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                float scrollY = homeScrollView.getScrollY();
                if (getMainActivity() != null) {
                    getMainActivity().setToolBarProgress(scrollY);
                }
            }
        });
        // Reaching the home view ends any pending login or profile login, and location results are
        // routed back to this fragment.
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLoginPending(false);
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setProfileLoginPending(false);
        com.raltevo.android.vhbuildertools.location.LocationHelper.getInstance().setHomeListener(this);
    }

    /**
     * Acts only when the home layout is visible. It then rebuilds the panels, shows the scroll
     * view, reruns showHomePage with the stored response and hides the detail frame.
     */
    @Override
    public void refreshHome() {
        App.showStagingToast("Hello Dana from Quick Information Fragment");
        if (homeAdapter.isVisible()) {
            refreshHomeSections();
            homeScrollView.setVisibility(View.VISIBLE);
            showHomePage(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface391Response(), false);
            detailContentFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when any link in the chain down to the panels is missing.
     */
    private void refreshHomeSections() {
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance() != null
                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null
                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO() != null
                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO().getPanels() != null)
            homeAdapter.showPanels(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO().getPanels());
    }

    @Override
    public void onOkResult(int requestCode, int resultCode) {
        // Only the result code decides the follow-up, which is handled through ErrorDialogHandler.
        com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleActionCode(this, resultCode);
    }

    @Override
    public void onPopupResult(GeneralPopupObj popupObj, int buttonId, int requestCode) {
    }

    @Override
    public void onButtonAction(int value) {
        com.raltevo.android.vhbuildertools.Oe.SuccessButtonAction type = com.raltevo.android.vhbuildertools.Oe.SuccessButtonAction.fromInt(value);
        type.ordinal();
    }

    @Override
    public void onNewPasswordConfirmed() {
        // A confirmed new password makes the presenter reload.
        getPresenter().reload();
    }

    /**
     * The callback is held until continueAfterLogin. Until then, closeDetailFragment and ac skip viewModel.W().
     */
    @Override
    public void showDialogError(BaseResponse.CR error, com.raltevo.android.vhbuildertools.dialogs.DialogListener callback) {
        pendingCallback = callback;
        // System errors get the generic response error dialog; all other errors are routed by
        // their flag.
        if (error.isSystemError()) {
            com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(error, false);
        } else {
            com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, error.getFlag());
        }
    }

    /**
     * Shown like showDialogError; the card is told through clearListener right after, as it holds
     * nothing the dialog needs.
     */
    @Override
    public void showFailure(BaseResponse.CR error, com.raltevo.android.vhbuildertools.listeners.ClearableListener listener) {
        if (error != null) {
            if (error.isSystemError()) {
                com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(error, false);
            } else {
                com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, error.getFlag());
            }
        }
        if (listener != null) {
            listener.clearListener();
        }
    }

    @Override
    public void openActivity(MainActivity.Screen screenType, Bundle bundle) {
        // Navigation goes straight to the main activity with the given bundle.
        getMainActivity().navigateTo(screenType, bundle);
    }

    @Override
    public void showItem(Interface604Response response) {
        // The freelancers response is handed over whole under "interface_604_response".
        Bundle b = new Bundle();
        b.putSerializable("interface_604_response", response);
        getMainActivity().navigateTo(MainActivity.Screen.FREELANCERS_PHASE_1, b);
    }

    @Override
    public void showDetails(Interface434Response.DO response) {
        // Logs the cube-click event, dismisses the loader and opens the response URL in a browser.
        EventTracker.getInstance().logEvent(getString(R.string.analytics_freelancers_category_cube_appear), getString(R.string.analytics_freelancers_action_fub_clicked), getString(R.string.analytics_freelancers_label_cube_clicked));
        LoadingIndicator.dismiss();
        AppUtils.openBrowserUrl(getContext(), response.getGen().getUrl());
    }

    @Override
    public void showPromo(com.raltevo.android.vhbuildertools.promo.PromoWaveModel promo) {
        // The snack bar is filled with the promo and shown at once.
        snackBar.setData(promo).show();
    }

    @Override
    public void onClick(View view) {
        // A click only calls App.delayUiReadyLong; nothing here depends on which view was clicked.
        App.delayUiReadyLong();
    }

    @Override
    public void openFlow(DrillDownFragment.ScreenType screenType, Bundle parameters) {
        // Wraps the screen in a DrillDownFragment built with newInstanceWithMain and hosts it as
        // the detail.
        openDetailFragment(screenType, DrillDownFragment.newInstanceWithMain(screenType, parameters));
    }

    /**
     * While a detail is shown, the home scroll view and its children are hidden from accessibility
     * services. The frame is emptied of plain views before the fragment replaces its content under
     * "DetailTag". Once the state has been saved, no transaction is made and only a warning is
     * logged.
     */
    private void openDetailFragment(DrillDownFragment.ScreenType screenType, DrillDownFragment drillDownFragment) {
        if (homeScrollView != null) {
            homeScrollView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
        detailContentFrame.removeAllViews();
        detailContentFrame.setVisibility(View.VISIBLE);
        if (!isStateSaved()) {
            FragmentTransaction fm = getChildFragmentManager().beginTransaction();
            fm.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
            fm.replace(R.id.daniel_detail_content_frame, drillDownFragment, "DetailTag");
            // commitAllowingStateLoss tolerates the state being saved between the check and the
            // commit.
            fm.commitAllowingStateLoss();
            BottomNavigationFragment.setCurrentScreenFromFragments(screenType);
        } else {
            Log.w(logTag, "openDetailFragment: transaction attemted after fragment killed");
        }
    }

    /**
     * Accessibility is restored even when no detail is open. viewModel.W() is skipped while a
     * callback from showDialogError or showAlert is pending.
     */
    public void closeDetailFragment() {
        if (homeScrollView != null) {
            homeScrollView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
        if (!isDetailFragmentOpen())
            return;

        Fragment fragment = getChildFragmentManager().findFragmentByTag("DetailTag");
        FragmentTransaction fm = getChildFragmentManager().beginTransaction();
        if (fragment != null) {
            try {
                fm.remove(fragment);
                fm.commitAllowingStateLoss();
                // The bottom navigation returns to the home page only when the removal was
                // committed.
                BottomNavigationFragment.setCurrentScreenFromFragments(DrillDownFragment.ScreenType.HOME_PAGE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The title is cleared and the frame hidden even when the removal threw.
        hideToolbarTitle();
        if (detailContentFrame != null) {
            detailContentFrame.setVisibility(View.GONE);
        }
        if (viewModel != null && pendingCallback == null) {
            viewModel.W();
        }
    }

    /**
     * Hides the main fragment's toolbar title through showMainFragment and clears the activity
     * title.
     */
    public void hideToolbarTitle() {
        showMainFragment(this, View.GONE);
        getMainActivity().setTitle("");
    }

    @Override
    public void onContactPermissionApproved() {
        // Requests READ_PHONE_STATE with readPhoneStateRequestCode; the answer arrives in
        // onPermissionGranted or onPermissionDenied.
        requestPermissionTracked(Manifest.permission.READ_PHONE_STATE, readPhoneStateRequestCode);
    }

    @Override
    public void onActivityResult(int varId, int action, Intent data) {
        super.onActivityResult(varId, action, data);
        // The contact request code is the ordinal of HOME_PAGE_CONTACT, and only RESULT_OK is
        // handled.
        if (varId == ActivityRequestCode.HOME_PAGE_CONTACT.ordinal()) {
            if (action == Activity.RESULT_OK) {
                final com.raltevo.android.vhbuildertools.contacts.ContactInfo contact = com.raltevo.android.vhbuildertools.analytics2.ContactPlugin.getInstance().getContactFromIntent(data, getActivity().getContentResolver());
                if (contact != null) {
                    // The contact's numbers are offered in a list. The chosen number is
                    // normalized, saved to history, and then either opens the send or ask screen
                    // or shows an error.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setItems(contact.phoneNumbers, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String phoneNumber = (String) contact.phoneNumbers[which];

                            // local numbers are stored with a leading 0 instead of the 972 country code
                            if (phoneNumber.startsWith("972")) {
                                phoneNumber = phoneNumber.replaceFirst("972", "0");
                            }
                            // Spaces, dashes, brackets and plus signs are stripped, and an
                            // international prefix becomes 0. For example, "+972 12-345-6789"
                            // becomes "0123456789", ten digits.
                            phoneNumber = phoneNumber.replace(" ", "").replace("-", "").replace("+972", "0").replace("+", "").replace(")", "").replace(("("), "");
                            // The number is added to history before it is validated.
                            com.raltevo.android.vhbuildertools.Ue.HistoryStore.addEntry(phoneNumber);
                            Bundle b = new Bundle();
                            b.putString("screenPrev", "screenPrev");
                            b.putString("phone", phoneNumber);

                            // A valid number marks the start of a send or ask and opens the P2P
                            // send or ask screen with that number; otherwise a phone error message
                            // is shown.
                            if (AppUtils.isTenDigitNumber(phoneNumber)) {
                                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setCardStatus(com.raltevo.android.vhbuildertools.enums.AnalyticsEvent.SpecificAskSendStart);
                                getMainActivity().navigateTo(MainActivity.Screen.JMP_P2P_SEND_ASK_MAIN, b);
                            } else {
                                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showMessage(null, getString(R.string.send_money_phone_error_text), null, 0);

                            }
                        }
                    });
                    builder.create().show();
                } else {
                    // When no contact comes back, an error message is shown instead of the list.
                    com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showMessage(null, getString(R.string.no_contact_error), null, 0);
                }
            }
        } else if (varId == defaultAppRequestCode) {
            if (action == Activity.RESULT_OK) {
                // The default-app result only logs analytics, and only on RESULT_OK.
                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_yellow_baner), getString(R.string.analytics_action_yellow_baner_Default_App_popup), getString(R.string.analytics_label_yellow_baner_Default_App_popup_done));
            }
        }
    }

    public void showSessionTimeoutMessage(boolean isLoginNeeded) {
        // Nothing is shown unless login is needed, and a failure to show the retry popup is
        // printed and dropped.
        if (isLoginNeeded) {
            try {
                FailPopup.showRetryPopup(getActivity(), getString(R.string.session_timeout_msg), null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void openBenefitsSection() {
        // The user level is set first because navigateToSelectedSection chooses the screen from
        // it.
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setUserLevel(ProfileEventType.Benefits);
        navigateToSelectedSection(null);
    }

    public void showMessageDialog(String title, String message) {
        try {
            // Shown through GenericSuccessPopup without a listener; errors are printed and
            // dropped.
            GenericSuccessPopup.show(getParentFragmentManager(), message, title, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshCurrentScreen() {
        // With no detail open, the toolbar title is hidden; with a detail open, only the
        // PerutHiyuvim main screen is refreshed.
        if (!isDetailFragmentOpen()) {
            hideToolbarTitle();
        } else {
            refreshPerutHiyuvimDetail();
        }
    }

    /**
     * A pending dialog callback takes priority: its q0() runs and it is then cleared. Without one,
     * the last selected section is requested again, and None does nothing.
     */
    @Override
    public void continueAfterLogin() {
        com.raltevo.android.vhbuildertools.dialogs.DialogListener callback = pendingCallback;
        if (callback != null) {
            callback.q0();
            pendingCallback = null;
        } else {
            switch (selectedSection) {
                case url:
                    openDefaultSection();
                    break;
                case freelancers:
                    openFreelancersFirstScreen();
                    break;
            }
        }
    }

    @Override
    public void showAlert(com.raltevo.android.vhbuildertools.dialogs.DialogListener callback) {
        // Stores the callback and opens login with OTP; continueAfterLogin runs the callback
        // later.
        pendingCallback = callback;
        openLoginWithOtp();
    }

    /**
     * Replays showHomePage with the stored response, in which the consumed argument flags are not
     * replayed. It then refreshes the sections when the home layout is visible or the user is
     * registered, and puts the home view back when no detail is open. At the end the presenter is
     * passed false, whatever the refresh argument was.
     */
    @Override
    public void onActiveChanged(boolean refresh) {
        super.onActiveChanged(refresh);

        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface391Response() != null) {
            showHomePage(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface391Response(), false);
        }

        if (homeAdapter.isVisible() || com.raltevo.android.vhbuildertools.registration.SiteRegistration.getInstance().isRegistered()) {
            // Uses viewModel.W() for updates unless homeAdapter.hasContent() or isRefreshNeeded() holds. In that case it
            // rebuilds the sections and calls setRefreshNeeded(false).
            if (!homeAdapter.hasContent() && !com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isRefreshNeeded()) {
                Log.d("homepage invest", "updateData");
                if (pendingCallback == null) {
                    viewModel.W();
                }
            } else {
                Log.d("homepage invest", "isFirstTime");
                refreshHomeSections();
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setRefreshNeeded(false);
            }

            // The home view is swapped back only when no detail is open, so a drill-down screen
            // that is showing stays in front.
            if (!isDetailFragmentOpen()) {
                hideToolbarTitle();
                detailContentFrame.setVisibility(View.GONE);
                homeScrollView.setVisibility(View.VISIBLE);
            }

        }

        getPresenter().onVisibilityChanged(false);
    }

    @Override
    public HomePageFragmentPresenter getPresenter() {
        // Casts the base presenter, which must be a HomePageFragmentPresenter.
        return (HomePageFragmentPresenter) getBasePresenter();
    }

    /**
     * The view model comes from requireActivity(), so it is shared with other users of that scope. Observers
     * are tied to getViewLifecycleOwner(). The previous screen fragment is removed before currentScreen2 is set to
     * HOME_PAGE.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                   ViewGroup container,
                   Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity()).get(com.raltevo.android.vhbuildertools.c8.g.class);
        // Each new view adds its own observers, and those of a destroyed view stop with its
        // lifecycle, so repeated view creation does not stack callbacks.
        viewModel.z().observe(getViewLifecycleOwner(), card -> openProfileRecoverPasswordWithCard(card));
        viewModel.A().observe(getViewLifecycleOwner(), cardRange -> requestPasswordInfo((int) cardRange));
        // The card sections update on the home page view model's update signal.
        viewModel.getUpdateRequests().observe(getViewLifecycleOwner(), time -> new ViewModelProvider(requireActivity())
                .get(com.raltevo.android.vhbuildertools.homepage.HomePageViewModel.class).triggerFavouritesUpdated());
        viewModel.O(this);
        BottomNavigationFragment.selectSectionFromHost(com.raltevo.android.vhbuildertools.menu.MenuSection.INFORMATION, false);
        getMainActivity().removeScreenFragment(MainActivity.currentScreen2);
        MainActivity.currentScreen2 = MainActivity.Screen.HOME_PAGE;
        return inflater.inflate(com.renletix.leumicard.R.layout.fragment_home_page, container, false);
    }

    /**
     * Any popup dismissal reopens the gate. In the registration flow, the banner check decides
     * whether to start the config load.
     */
    @Override
    public void onDismissed() {
        Log.d("onDismiss", "onDialogDismiss homepage");
        isPopupAllowed = true;
        if (DataSecure.getInstance().getBooleanPref("REGISTRATION_TO_APP_FLOW")) {
            if (shouldShowGooglePayBanner()) {
                Log.d("onDismiss", "call582");
                openMainSection();
            }
        }
    }

    /**
     * Copies the recUdwbSite flag into the splash response when one exists and stores the client
     * info as label info; without client data it does nothing.
     */
    private void updateClientDataFromResponse(Interface391Response data) {
        if (data != null && data.getDO() != null && data.getDO().getClientData() != null) {
            boolean recursUdwba = data.getDO().getClientData().isRecUdwbSite();
            if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO() != null)
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getDO().setRecUdwbSite(recursUdwba);
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLabelInfo(data.getDO().getClientData().getInfo());
        }
    }

    /**
     * Routes by the session's user level. Loans goes to the lobby or main screen depending on
     * isFeatureEnabled, PerutHiyuvim uses a deferred navigation, and Benefits, the card profile
     * and both P2P levels each go to their own screen. Other levels and a null level navigate
     * nowhere, and the loader is dismissed in every case.
     */
    public void navigateToSelectedSection(Bundle bundle) {
        if(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getUserLevel() != null){
            switch (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getUserLevel()){
                case Loans:
                    if(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isFeatureEnabled()){
                        getMainActivity().navigateTo(MainActivity.Screen.LOANS_LOBBY, bundle);
                    }else{
                        getMainActivity().navigateTo(MainActivity.Screen.LOANS_MAIN, bundle);
                    }
                    break;
                case PerutHiyuvim:
                    getMainActivity().navigateToScreenDeferred(MainActivity.Screen.PERUT_HIYUVIM_SELECT_CARD);
                    break;
                case Benefits:
                    getMainActivity().navigateTo(MainActivity.Screen.BENEFITS, bundle);
                    break;
                case MyCardsProfile:
                    openProfileCardInfo(bundle, true);
                    break;
                case P2PAskAction:
                case P2PMain:
                    getMainActivity().navigateTo(MainActivity.Screen.P2P_MAIN, bundle);
                    break;
                default:
                    break;
            }
        }
        LoadingIndicator.dismiss();
    }

    /**
     * With a card key, only displayable and active cards are passed under "DlCards", and when none
     * qualify the add-card dialog shows instead. Without a card key, the controller opens without
     * a card list.
     */
    private void openProfileCardInfo(Bundle bundle, boolean fromBenefits) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putSerializable("SELECTED_SECTION", selectedProfileSection);

        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey()) {
            ArrayList<DO305.DLCards> cardsList = new ArrayList<>();
            List<DO305.DLCards> cards = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCards();

            if (cards != null) {
                for (DO305.DLCards card : cards) {
                    if (card.isDisplayable() && card.isActive()) {
                        cardsList.add(card);
                    }
                }
            }

            if (cardsList.size() > 0) {
                bundle.putSerializable("DlCards", cardsList);
                LoadingIndicator.dismiss();
                getMainActivity().navigateTo(MainActivity.Screen.PROFILE_CARD_INFO_CONTROLLER, bundle);
            } else {
                LoadingIndicator.dismiss();
                com.raltevo.android.vhbuildertools.popups.AddCardDialog.show(getParentFragmentManager(), getTag(), null);
            }
        } else {
            getMainActivity().navigateTo(MainActivity.Screen.PROFILE_CARD_INFO_CONTROLLER, bundle);
        }
    }

    @Override
    public void onNoPanels() {
        // With no panels to show, the bottom navigation switches to Benefits.
        BottomNavigationFragment.selectSectionFromHost(com.raltevo.android.vhbuildertools.menu.MenuSection.BENEFITS, true);
    }

    @Override
    public boolean shouldInterceptBack() {
        // Back is intercepted only when a detail fragment is open and that fragment asks for it;
        // the detail must be a PermissionFragment.
        Fragment detailFragment = getChildFragmentManager().findFragmentByTag("DetailTag");
        if (detailFragment == null) {
            return false;
        } else {
            return ((com.raltevo.android.vhbuildertools.base.PermissionFragment) detailFragment).shouldInterceptBack();
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // true hides the adapter's loading state, and false shows its error state.
        if (loading) {
            homeAdapter.hideLoading();
        } else {
            homeAdapter.showError();
        }
    }

    @Override
    public void onPermissionDenied(boolean isOK, int requestCode, String perm, int result) {
        // For READ_PHONE_STATE with isOK, a false rationale result after the denial means the
        // system will not show the prompt again, and that is remembered under
        // DO_NOT_SHOW_READ_PHONE_STATE_PERMISSION.
        if (isOK) {
            if (perm.equals(Manifest.permission.READ_PHONE_STATE) && !shouldShowRequestPermissionRationale(perm)) {
                DataSecure.getInstance().putBooleanPref("DO_NOT_SHOW_READ_PHONE_STATE_PERMISSION", true);
            }
        }
        if (perm.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            EventTracker.getInstance().logEvent(getString(com.renletix.leumicard.R.string.analytics_category_benefit_location_permission_denied), getString(com.renletix.leumicard.R.string.analytics_action_benefit_location_permission_denied), getString(com.renletix.leumicard.R.string.analytics_label_benefit_location_permission_denied));

            // A denied location permission still moves the flow on: to Benefits when the popup
            // config id matches the stored one, and otherwise back into runLocationStep, whose
            // first steps have already lowered their flags.
            if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface391Response() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface391Response().getDO() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface391Response().getDO().getPopupConfig() != null) {
                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface391Response().getDO().getPopupConfig().getId() == DataSecure.getInstance().getIntPref(com.raltevo.android.vhbuildertools.config.AppConfig.POPUP_CONFIG_ID_KEY)) {
                    com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setUserLevel(ProfileEventType.Benefits);
                    navigateToSelectedSection(null);
                } else {
                    runLocationStep();
                }
            } else {
                runLocationStep();
            }
        }
    }

    /**
     * The pending Picasso request for the target is cancelled when the view goes.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(picassoTarget != null)
            Picasso.get().cancelRequest(picassoTarget);
    }

    /**
     * Dismisses the loader first. A null response then shows a service error toast, SUCCESS opens
     * the cards screen in registration-flow mode with the response data, and any other status
     * shows its error message in a dialog.
     */
    @Override
    public void showConfig(Interface582Response response) {
        LoadingIndicator.dismiss();

        if (response != null) {
            if (response.getDO().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                Bundle bundle = new Bundle();
                bundle.putString("source_of_origin",
                        getString(R.string.google_pay_appear_register));
                bundle.putSerializable("google_cards_screen_type", com.raltevo.android.vhbuildertools.googlepay2.CardScreen.REGISTRATION_FLOW);
                bundle.putSerializable("google_cards_screen_data", response.getDO());
                getMainActivity().navigateTo(MainActivity.Screen.GOOGLE_PAY_CARDS, bundle);
            } else {
                com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(response.getDO().getGen().getErrorMessage(), false);
            }
        } else {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
        }
    }
}
