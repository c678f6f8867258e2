/*
 * Shows the detail screen of one benefit. bindViews reads the "BENEFIT_CELL" and "HISTORY_CELL"
 * arguments and fills one of two layouts: a "not exist" layout for result code 10 with a history
 * entry, or the full page with the action button, marks, text sections, map and branch list.
 * onClick sends the green button through popups, handleCancelClick and handleOrderAction. Those
 * send requests through getPresenter(), and the presenter answers through the onInterface...Loaded
 * callbacks, which open follow-up screens. Actions that need a session store a PendingAction and
 * call checkSession, and continueAfterLogin resumes them. onDestroyView nulls the View fields, so
 * several posted callbacks check those fields for null first.
 */
package com.elvevo.app.fragments.benefits.benefit_single;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.Ne.LocationSettingsOpener;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.popups.LocationPermissionDialog;
import com.raltevo.android.vhbuildertools.callback.ClickCallback;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.Qf.c;
import com.raltevo.android.vhbuildertools.popups.BenefitDtsDialog;
import com.raltevo.android.vhbuildertools.popups.GenericSuccessPopup;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.benefits10.BenefitsMarker;
import com.raltevo.android.vhbuildertools.benefits10.g;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.dialogs.LocationFilterPopup;
import com.elvevo.app.fragments.profile.profile_card_info_controller.ProfileCardInfoControllerFragment;
import com.elvevo.app.fragments.profile.profile_takanon.ProfileTakanonFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO115;
import com.elvevo.app.models.response.DO117;
import com.elvevo.app.models.response.DO372;
import com.elvevo.app.models.response.GeneralPopupObj;
import com.elvevo.app.models.response.Interface111Response;
import com.elvevo.app.models.response.Interface114Response;
import com.elvevo.app.models.response.Interface116Response;
import com.elvevo.app.models.response.Interface117Response;
import com.elvevo.app.models.response.Interface118Response;
import com.elvevo.app.models.response.Interface300Response;
import com.elvevo.app.models.response.Interface434Response;
import com.elvevo.app.models.response.Interface687Response;
import com.elvevo.app.utils.DataSecure;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class SingleBenefitFragment extends c implements BenefitDtsDialog.ResultListener, BenefitSinglePresenter.BenefitSingleView, View.OnClickListener, LocationFilterPopup.LocationFilterListener, com.raltevo.android.vhbuildertools.popups.BenefitCancelDialog.BenefitCancelListener, BenefitsMarker, LocationSettingsOpener, com.raltevo.android.vhbuildertools.agreement.AgreementListener
{

    /**
     * Records which action continueAfterLogin() should resume after checkSession() was called. showInsurance leads to
     * showInsuranceDialog and showOAURL to openExternalLink(lastUrl).
     */
    public enum PendingAction {
        /**
         * The int values are reachable only through getValue(); continueAfterLogin switches on the
         * constants themselves.
         */
        none(0), showInsurance(1), showOAURL(2);

        private final int value;

        PendingAction(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Set just before checkSession() in openSiteUrl and openInsuranceOrSite. continueAfterLogin
     * resets it to none before it runs the stored action.
     */
    private PendingAction pendingAction = PendingAction.none;

    /**
     * Set in bindViews when all four marks are GONE. While it is true, updateBarsVisibility leaves
     * upperView and insideView as bindViews hid them.
     */
    private boolean contentHidden;


    private ImageView largeImage;
    private TextView locationText;

    private Interface114Response.DO benefit;
    private View branchListLayout;
    private TextView greenButton;
    private View greenButtonLayout;
    private com.raltevo.android.vhbuildertools.benefits6.BenefitBranchAdapter branchAdapter;
    private RecyclerView branchRecycler;

    private ImageButton favoriteButton;
    private ImageButton favoriteButton2;
    private View navView;
    /**
     * Filled in bindViews from the first network URL, or else from the first branch website. When
     * neither exists it stays empty and the site view gets no listener from this class.
     */
    private String siteUrl = "";

    private View insideView;
    private ImageView mapImage;
    private View mapLayout;
    private ScrollView scroller;
    /**
     * Second reference to the same ScrollView as scroller, assigned in bindViews. The scroll
     * listener uses it to unregister itself once scroller has been nulled.
     */
    private ScrollView scrollView;
    /**
     * Scroll offset at which the sticky upperView replaces insideView. It is computed on the first
     * global layout as the largeImage height minus the insideView height, e.g. 600 - 120 = 480 px.
     * Until then it is 0, so any scrollY satisfies the ">= threshold" test.
     */
    private int scrollThreshold = 0;

    /// description section
    private View descLayout;
    private TextView descText;
    private View descArrow;
    /// condition section
    private View conditionLayout;
    private TextView conditionText;
    private View conditionArrow;
    /// how section
    private View howLayout;
    private TextView howText;
    private View howArrow;
    /// important section
    private View importantLayout;
    private TextView importantText;
    private View importantArrow;
    //// branch  section
    private View branchArrow;

    /**
     * Order-history entry read from "HISTORY_CELL" in bindViews and again in onInterface114Loaded.
     * It is null when that argument is absent.
     */
    private DO115.BenefitHistory history;

    /**
     * Mirrors history != null as bindViews reads it. handleCancelClick and toggleFavorite branch
     * on this flag, not on history.
     */
    private boolean hasHistory;    // from entry
    /**
     * Set by the first showStaticMap call and not reset in this class, so later open-map taps load
     * nothing and do not scroll.
     */
    private boolean zeroScroll = false;

    private View mapTitleLayout;
    private TextView mapSubtitle;
    private TextView mapTitle;
    private TextView mapDistance;
    private TextView openMapButton;

    /**
     * Copied from history.isACanc() in bindViews. It decides whether the cancel button appears and
     * whether handleCancelClick opens BenefitCancelDialog.
     */
    private boolean canCancel;    // from server
    private com.raltevo.android.vhbuildertools.agreement.AgreementListener agreementListener;


    /**
     * Log tag built from the runtime class name.
     */
    private String tag = getClass().getSimpleName();


    /**
     * Sticky bar that updateBarsVisibility swaps with insideView as the page scrolls.
     */
    private View upperView;
    private View rootView;


    /**
     * Show benefit details
     *
     * @param result - result of interface 114
     */
    @Override
    public void onInterface114Loaded(Interface114Response result, Fragment permissionFragment, DO115.BenefitHistory _history) {


        LoadingIndicator.dismiss();


        // A history entry with rc 10 or 0 re-reads history from the arguments; the _history
        // parameter is used only for its status. A status above 0 can reach the popup only with rc
        // 10, while rc 0 falls through to the normal display.
        if (_history != null && (result.getData().getGen().getRc() == 10 || result.getData().getGen().getRc() == 0)) {
            history = (DO115.BenefitHistory) getArguments().getSerializable("HISTORY_CELL");

            if(_history.getStatus() > 0 && result.getData().getGen().getRc() != 0) {
                // The cast requires permissionFragment to be a PermissionFragment; any other
                // fragment makes this line throw ClassCastException.
                com.raltevo.android.vhbuildertools.popups.FailBenefitPopup.showPopup(getMainActivity().getSupportFragmentManager(),permissionFragment.getTag(),"",getString(R.string.benefit_not_exist_text),"",getString(R.string.benefit_not_exist_button),"",false,0, (com.raltevo.android.vhbuildertools.base.PermissionFragment) permissionFragment);
                return;
            }
        }
        else if (result.getData().getGen().getStatus() == -1) {
            // Status -1 shows the server message, or the generic service error when the message is
            // null. It returns before benefit is replaced, so the screen keeps its earlier data.
            if (result.getData().getGen().getMsg() == null) {
                com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(getString(R.string.serviceError), false);
            }
            else {
                com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(result.getData().getGen().getMsg(), false);
            }
            return;
        }

        // The fresh response replaces the benefit bound in bindViews. Later clicks, the map
        // section and isDistanceUnknown read this new object.
        benefit = result.getData();
        // Only the first branch drives the location line. With no branches, or a null first name,
        // locationText keeps what bindViews set.
        if (benefit.getBen().getBranches() != null && benefit.getBen().getBranches().size() > 0 && ((Interface114Response.DLBr) benefit.getBen().getBranches().get(0)).getName() != null) {

            // Same choice as in bindViews, except that the link click here logs no analytics
            // event.
            if (shouldShowLocationRegistration()) {



                needsLocationRegistration = true;
                locationText.setVisibility(View.VISIBLE);

                AppUtils.linkifyText(getString(R.string.single_benefit_loaction_encourag_registration), getString(R.string.single_benefit_loaction_encourag_registration_click), locationText,
                        new ClickCallback() {
                            @Override
                            public void onClick() {
                                requestLocation();
                            }
                        });
            } else {
                needsLocationRegistration = false;
                // Address suffix: a null, empty or exactly two-space address gives "", while any
                // other address is appended after a comma. For example, name "Shop" with address
                // "Main St" shows "Shop, Main St".
                String cityUrl = (((Interface114Response.DLBr) benefit.getBen().getBranches().get(0)).getAddress() != null) && (!((Interface114Response.DLBr) benefit.getBen().getBranches().get(0)).getAddress().equals("")) &&
                        (!((Interface114Response.DLBr) benefit.getBen().getBranches().get(0)).getAddress().equals("  ")) ?
                        ", " + ((Interface114Response.DLBr) benefit.getBen().getBranches().get(0)).getAddress() : "";

                locationText.setVisibility(View.VISIBLE);
                locationText.setText(((Interface114Response.DLBr) benefit.getBen().getBranches().get(0)).getName() + cityUrl);
            }
        }

        // Recomputes map visibility, titles and distance from the replaced benefit.
        updateMapSection();

        // Only row 0 is rebound. branchAdapter exists only when bindViews found at least two
        // branches, hence the null check.
        if (AppUtils.isAccessibilityEnabled(App.getAppContext()) && branchAdapter != null) {
            branchAdapter.notifyItemChanged(0);
        }
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        // Identifies this screen to the presenter layer.
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.BENEFIT_FRAGMENT;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Held in a View field, so onDestroyView nulls it along with the others.
        rootView = inflater.inflate(R.layout.fragment_single_benefit, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // bindViews reads the arguments and binds all fields before the superclass step runs.
        bindViews(view);
        super.onViewCreated(view, savedInstanceState);
    }

    // releases the View references held in fields of this class
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(tag, "onDestroyView: ");
        // getDeclaredFields covers only fields declared on the runtime class, not inherited ones.
        // Every field whose type is View or a subclass, such as ScrollView, TextView or
        // ImageButton, is set to null. Fields of other types, such as benefit, history and
        // branchAdapter, keep their values.
        for (Field field : getClass().getDeclaredFields()) {
            if (View.class.isAssignableFrom(field.getType())) {
                try {
                    Log.d(tag, "onDestroyView: nullify field= " + field.getName() + ", type= " + field.getGenericType().toString());
                    // The fields are private, so reflective writes need setAccessible(true);
                    // otherwise set throws IllegalAccessException, which is only printed here.
                    field.setAccessible(true);
                    field.set(this, null);
                    Log.d(tag, "onDestroyView: is null? " + (field.get(this) == null));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static Spanned fromHtml(String html) {
        // Flag 0 is Html.FROM_HTML_MODE_LEGACY; this two-argument overload needs API 24.
        return Html.fromHtml(html, 0);
    }

    public static SingleBenefitFragment newInstance(Bundle arguments) {
        SingleBenefitFragment instance = new SingleBenefitFragment();

        Bundle args;

        // A null bundle becomes an empty one. bindViews still reads "BENEFIT_CELL" from it, so
        // callers must supply that key.
        if (arguments == null) {
            args = new Bundle();
        } else {
            args = arguments;
        }
        instance.setArguments(args);

        return instance;
    }


    @Override
    public BenefitSinglePresenter.BenefitSingleView getPresenterView() {
        return this;
    }

    @Override
    public void onPermissionGranted(boolean permissionsGranted, int permission, String permissionString, int resultType) {
        // A true permissionsGranted only clears AppConfig.locationEnabled and logs. A false one
        // for fine location sets the flag, hands the last known location to LocationHelper and
        // reloads nearby benefits.
        if (permissionsGranted) {
            com.raltevo.android.vhbuildertools.config.AppConfig.locationEnabled = false;
            App.log("Location success, finishing");
        } else if (permissionString.equals("android.permission.ACCESS_FINE_LOCATION")) {

            com.raltevo.android.vhbuildertools.config.AppConfig.locationEnabled = true;
            Location loc = com.raltevo.android.vhbuildertools.location.LocationHelper.getInstance().getLastLocation();
            com.raltevo.android.vhbuildertools.location.LocationHelper.getInstance().handleNewLocation(loc);

            LoadingIndicator.show(getActivity());
            // Paired with LoadingIndicator.show just above; the presenter's answer dismisses it.
            getPresenter().loadNearbyBenefits(0, 0);

        }
    }

    @Override
    public void onPermissionDenied(boolean permissionsGranted, int permission, String permissionString, int resultType) {
        // Only logs, and only when permissionsGranted is true.
        if (permissionsGranted) {
            App.log("READ_PHONE_STATE denied, finishing");
        }
    }

    @Override
    public void openLocationSettings() {
        // Used as the approve listener of every LocationPermissionDialog that requestLocation
        // shows.
        com.raltevo.android.vhbuildertools.location.LocationHelper.getInstance().promptLocationEnable(getActivity());
    }

    /**
     * A latitude of exactly 0.0 on the first branch counts as no coordinates; longitude is not
     * checked. benefit must have at least one branch, since get(0) throws on an empty list.
     */
    private boolean isDistanceUnknown() {
        Interface114Response.DLBr branch = (Interface114Response.DLBr) benefit.getBen().getBranches().get(0);
        return branch.getLatitude() == 0.0;
    }

    private void showStaticMap(final Interface114Response.DLBr branch) {

        // Runs once per instance. It hides the open-map button, shows the image and makes it
        // clickable (onClick then opens the map screen), and Picasso loads the static map
        // asynchronously.
        if (zeroScroll == false) {
            zeroScroll = true;
            openMapButton.setVisibility(View.GONE);
            mapImage.setVisibility(View.VISIBLE);
            mapImage.setOnClickListener(this);
            Picasso.get()
                    .load(buildStaticMapUrl(branch.getLatitude(), branch.getLongitude()))
                    .into(mapImage);
            // The scroll is posted so it runs after the newly visible image has gone through
            // layout; a direct fullScroll would use the old content height.
            scroller.post(new Runnable() {
                @Override
                public void run() {
                    // The posted runnable can run after onDestroyView has nulled scroller.
                    if (scroller != null)
                        scroller.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }
    }

    /**
     * True while locationText shows the registration link. onActiveChanged reloads nearby benefits
     * only while it is set.
     */
    private boolean needsLocationRegistration = false;

    /**
     * True only when AppUtils.isAccessibilityEnabled(getActivity()) is false and the benefit has at least two branches.
     */
    private boolean shouldShowLocationRegistration(){

        boolean shouldShow = false;

        if(!AppUtils.isAccessibilityEnabled(getActivity()))
        {
            if(hasBranchAt(1)) shouldShow = true;
        }

        return shouldShow;
    }

    /**
     * Negation of isDistanceUnknown, with the same need for a first branch.
     */
    private boolean hasLocation(){
        return !isDistanceUnknown();
    }

    /**
     * True when the list holds more than index entries: index 0 needs one branch and index 1 needs
     * two. A null benefit, ben or branch list gives false.
     */
    private boolean hasBranchAt(int index){
        return (benefit != null) && (benefit.getBen() != null) && (benefit.getBen().getBranches() != null) &&
                (!benefit.getBen().getBranches().isEmpty()) && benefit.getBen().getBranches().size() > index;
    }

    /**
     * Requires the map views bound in the detail path of bindViews. With AppUtils.isAccessibilityEnabled(getActivity()) false and at
     * least two branches, the map stays hidden even though the branch-0 texts below are still
     * filled in.
     */
    private void updateMapSection()
    {
        // Visibility is decided first. The no-branch case below can hide both layouts again even
        // when this step showed them.
        boolean gpsActive = AppUtils.isAccessibilityEnabled(getActivity());

        if(!gpsActive && hasBranchAt(1)) {
            mapLayout.setVisibility(View.GONE);
            mapTitleLayout.setVisibility(View.GONE);
        }
        else
        {
            mapLayout.setVisibility(View.VISIBLE);
            mapTitleLayout.setVisibility(View.VISIBLE);
        }

        // From here on, title, address, distance and coordinates all come from the first branch
        // only.
        if(benefit != null && benefit.getBen() != null && benefit.getBen().getBranches() != null && hasBranchAt(0))
        {
            final Interface114Response.DLBr branch = (Interface114Response.DLBr) benefit.getBen().getBranches().get(0);

            mapTitle.setText(branch.getName());

            // A null address leaves mapSubtitle's visibility as it was.
            if (branch.getAddress() != null) {
                mapSubtitle.setVisibility(View.VISIBLE);
                mapSubtitle.setText(branch.getAddress());
            }

            if(benefit.getBen().isShowDistance()) {
                // Distance shows only when the server allows it, the first branch has a non-zero
                // latitude and AppConfig.locationEnabled is set. Values above 0.2 go through
                // AmountFormatter.formatWithUnit. Values of 0.2 or less, including 0, show the
                // home_page_benefits_distance string instead.
                if (hasLocation() && com.raltevo.android.vhbuildertools.config.AppConfig.locationEnabled) {
                    double distance = branch.getDistance();
                    String formattedDistance;
                    if (distance > 0.2) {
                        formattedDistance = com.raltevo.android.vhbuildertools.helpers.AmountFormatter.formatWithUnit(distance);
                    } else {
                        formattedDistance = getString(R.string.home_page_benefits_distance);
                    }
                    mapDistance.setVisibility(View.VISIBLE);
                    mapDistance.setText(formattedDistance);
                }
            }
            // The static image starts hidden on every call; only showStaticMap makes it visible.
            mapImage.setVisibility(View.GONE);
            // Without coordinates, navigation and the open-map button hide, and the subtitle hides
            // again even if an address was just shown.
            if (isDistanceUnknown())
            {
                navView.setVisibility(View.GONE);
                mapTitle.setText(branch.getName());
                mapSubtitle.setVisibility(View.GONE);
                openMapButton.setVisibility(View.GONE);
            } else {
                openMapButton.setVisibility(View.VISIBLE);
                // The listener captures this branch object. Because showStaticMap checks
                // zeroScroll, only the first tap has an effect.
                openMapButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d(tag, "onClick: open map");
                        showStaticMap(branch);
                    }
                });
            }
        }
        else
        {
            // No branch at index 0, so both map layouts hide whatever the visibility step above
            // chose.
            mapLayout.setVisibility(View.GONE);
            mapTitleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Called only when hasBranchAt(1) holds, so benefit and its branch list are non-null. The
     * adapter receives ben, this as the BenefitsMarker, and the title.
     */
    private void setupBranchList() {
        branchListLayout.setVisibility(View.VISIBLE);
        // A tap on this layout reaches onClick, which expands or collapses branchRecycler.
        branchListLayout.setOnClickListener(this);

        branchAdapter = new com.raltevo.android.vhbuildertools.benefits6.BenefitBranchAdapter(benefit.getBen(), this, benefit.getBen().getTt());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());

        branchRecycler.setLayoutManager(mLayoutManager);
        // Keeps up to 20 off-screen rows built without rebinding them.
        branchRecycler.setItemViewCacheSize(20);
        branchRecycler.setDrawingCacheEnabled(true);
        branchRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // Nested scrolling is off, so the list moves with the page ScrollView instead of scrolling
        // on its own.
        branchRecycler.setNestedScrollingEnabled(false);
        branchRecycler.setAdapter(branchAdapter);
    }

    /**
     * Binds every field for one of two layouts and must run before any click or presenter
     * callback, since those read benefit and the bound views. Fields for the detail layout stay
     * null on the not-exist path.
     */
    private void bindViews(View view) {

        setTitleRes(R.string.single_benefit_title);
        setToolbarTitleRes(4);

        // A fragment instance can outlive its view. Resetting the flags here keeps a recreated
        // view from seeing values from the last one.
        hasHistory = false;
        canCancel = false;


        largeImage = view.findViewById(R.id.single_benefit_large_image);

        AppUtils.setImageHeightFromScreen(largeImage);

        // "BENEFIT_CELL" is required; without it benefit is null and the getGen() call below
        // throws.
        benefit = (Interface114Response.DO) getArguments().getSerializable("BENEFIT_CELL");

        history = (DO115.BenefitHistory) getArguments().getSerializable("HISTORY_CELL");
        // showInsuranceDialog hands this listener to AgreementFragment, so the agreement result
        // arrives in onAgreementComplete.
        agreementListener = this;
        if (history != null) {
            hasHistory = true;
            if (history.isACanc())
                canCancel = true;
        }

        greenButtonLayout = view.findViewById(R.id.single_benefit_green_button_layout);
        greenButton = view.findViewById(R.id.single_benefit_green_button);

        insideView = view.findViewById(R.id.single_benefit_inside);
        upperView = view.findViewById(R.id.single_benefit_upper);

        // Set on both paths; onClick decides what the green button does.
        greenButton.setOnClickListener(this);

        scroller = view.findViewById(R.id.single_benefit_scroller);

        // Result code 10 with a history entry hides the scroller and shows only the order details
        // and, when allowed, a cancel option. The map, section, mark and location fields are not
        // bound on this path.
        if ((benefit.getGen().getRc() == 10) && (history != null)) {
            scroller.setVisibility(View.GONE);

            view.findViewById(R.id.single_benefit_not_exist_layout).setVisibility(View.VISIBLE);

            View inc = view.findViewById(R.id.single_benefit_not_exist_include);

            TextView name = inc.findViewById(R.id.single_benefit_not_exist_order_details_name);


                // When a CCode exists, its first occurrence in the name is colored and a long
                // press copies it. For example, "Pizza 1234" with code "1234" colors characters 6
                // to 10. A code absent from the name (start -1) is not colored, but it can still
                // be copied.
                if (!TextUtils.isEmpty(history.getCCode())) {
                    int start = history.getName().indexOf(history.getCCode());
                    SpannableString str = new SpannableString(history.getName());
                    name.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // Returning false leaves the long press unconsumed.
                            copyText(v.getContext(), name, history.getCCode());
                            return false;
                        }
                    });

                    if (start >= 0)
                        str.setSpan(new ForegroundColorSpan(Color.parseColor("#036cf0")), start, start + history.getCCode().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    name.setText(str);
                } else {
                    name.setText(history.getName());
                }

                TextView amount = inc.findViewById(R.id.single_benefit_not_exist_order_details_quantity);

                // This field shows the raw quantity, while the format text below may use the
                // doubled value.
                amount.setText(String.valueOf(history.getQuan()));
                String title = getString(R.string.benefits_order_title_format);
                int amountValue;

                // Order types 1 and 10 double the count. Quantity 3 of type 1 becomes 6 with the
                // multi string. Quantity 1 of another type stays 1 with the single string.
                if (isDoubledQuantity(history)) {
                    amountValue = history.getQuan() * 2;
                } else {
                    amountValue = history.getQuan();
                }

                String quantityString = "";
                if (amountValue == 1) {
                    quantityString = getString(R.string.benefits_order_type_single);
                } else {
                    quantityString = getString(R.string.benefits_order_type_multi);
                }
                String actualTextToDisplay = String.format(title, amountValue, quantityString);

                TextView amountText = inc.findViewById(R.id.single_benefit_not_exist_order_details_quantity_type);

                amountText.setText(actualTextToDisplay);

                // The points total uses the undoubled quantity, e.g. 2 × 150 = 300. Zero points
                // makes the view INVISIBLE, so its space is kept.
                String pointsNumber = String.format(getString(R.string.benefits_order_floater), history.getQuan() * history.getPoints());

                TextView points = inc.findViewById(R.id.single_benefit_not_exist_order_details_price);
                points.setText(pointsNumber);
                points.setVisibility(history.getPoints() == 0 ? View.INVISIBLE : View.VISIBLE);

                TextView date = inc.findViewById(R.id.single_benefit_not_exist_order_date);
                TextView valDate = inc.findViewById(R.id.single_benefit_not_exist_order_val_date);
                TextView actionText = view.findViewById(R.id.single_benefit_not_exist_order_action_date);
                TextView dateValText = inc.findViewById(R.id.single_benefit_not_exist_order_val_date_text);
                date.setText(history.getOrDate());

                TextView specDate = view.findViewById(R.id.single_benefit_not_exist_order_sp_date);

                // Any status except 1 shows validity. Status 1 shows the action date and hides the
                // validity row.
                if (history.getStatus() != 1) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(new Date());
                    Date date1 = cal.getTime();
                    try {
                        // The parsed date is midnight of that day, so a valDate equal to today is
                        // already before now. The isToday check keeps it labelled as valid. Later
                        // dates are valid and earlier ones expired, and a string that fails to
                        // parse also gets the valid label.
                        Date date2 = new SimpleDateFormat("dd.MM.yyyy", Locale.US).parse(history.getValDate());

                        if (date2.after(date1) || DateUtils.isToday(date2.getTime())) {
                            dateValText.setText(getString(R.string.single_benefit_val_date));
                        } else {
                            dateValText.setText(getString(R.string.single_benefit_val_date_exp));
                        }
                    } catch (ParseException ex) {
                        dateValText.setText(getString(R.string.single_benefit_val_date));
                    }
                    // With a special date, the single validity row is replaced by a range text
                    // formatted from the start date and valDate.
                    if (history.isHSpecDate()) {
                        specDate.setVisibility(View.VISIBLE);
                        ((LinearLayout) valDate.getParent()).setVisibility(View.GONE);
                        specDate.setText(String.format(getString(R.string.single_benefit_specific_date), history.getStartDate(), history.getValDate()));
                    } else {
                        specDate.setVisibility(View.GONE);
                        valDate.setText(history.getValDate());
                        ((LinearLayout) valDate.getParent()).setVisibility(View.VISIBLE);
                    }
                    ((LinearLayout) actionText.getParent()).setVisibility(View.GONE);
                } else {
                    actionText.setText(history.getAcDate());
                    ((LinearLayout) valDate.getParent()).setVisibility(View.GONE);
                    ((LinearLayout) actionText.getParent()).setVisibility(View.VISIBLE);
                }

                TextView text = view.findViewById(R.id.single_benefit_not_exist_text1);
                text.setText(history.getDescription());

                // Cleared explicitly so no text from the layout shows.
                TextView text1 = view.findViewById(R.id.single_benefit_not_exist_text11);
                text1.setText("");
            // canCancel shows the green button for cancelling. Otherwise status 0 shows the
            // not-allowed layout, whose link calls onTakanonToggled(false).
            if (canCancel) {
                greenButtonLayout.setVisibility(View.VISIBLE);
                view.findViewById(R.id.single_benefit_green_button).setOnClickListener(this);
            } else if (history.getStatus() == 0) {
                view.findViewById(R.id.single_benefit_cancel_not_allowed_layout).setVisibility(View.VISIBLE);
                view.findViewById(R.id.single_button_cancel_takanon).setOnClickListener(this);
            }

        } else {
            // Detail path. contentHeight is the screen height minus the status bar, the navigation
            // bar and a fixed allowance of 104 dp with no navigation bar or 56 dp with one. For
            // example, 2000 px minus 63 px minus 0 minus 273 px (104 dp at density 2.625) gives
            // 1664.
            Display display = getMainActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);


            if(getNavigationBarHeight() == 0)
            {
                contentHeight = (size.y) - getStatusBarHeight() - getNavigationBarHeight() - (int)dpToPx(getContext(),104);
            }
            else
            {
                contentHeight = (size.y) - getStatusBarHeight() - getNavigationBarHeight() - (int)dpToPx(getContext(),56);
            }

            Log.v("height_sc", contentHeight + "   " + getStatusBarHeight() + "  " + getNavigationBarHeight() + "   " +  size.y);

            // The listener removes itself only after computing the threshold; while either view is
            // null it stays registered and tries again on the next layout.
            insideView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if(largeImage != null && insideView != null) {
                        scrollThreshold = largeImage.getHeight() - insideView.getHeight();
                        insideView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });

            scrollView = scroller;

            // Each scroll change posts updateBarsVisibility() to the current looper instead of running it inline.
            // When scroller is null, the listener unregisters itself from the same observer
            // through scrollView and clears that alias.
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (scroller != null) {
                        // Scroll callbacks run on the UI thread, so myLooper() is the main looper.
                        // Posting defers the bar swap to the next message instead of running it
                        // inside the scroll pass.
                        Handler handler = new Handler(Looper.myLooper());
                        handler.post(this::updateBarsVisibility);
                    } else {
                        if(scrollView != null)
                            scrollView.getViewTreeObserver().removeOnScrollChangedListener(this);
                        scrollView = null;
                    }
                }

                private void updateBarsVisibility() {
                    if (scroller != null && upperView != null && insideView != null)
                    {
                        // Past the threshold the sticky upperView replaces insideView, and below
                        // it the reverse. With a threshold of 480, scrollY 500 shows upperView and
                        // scrollY 300 shows insideView.
                        if (!contentHidden) {
                            if (scroller.getScrollY() >= scrollThreshold) {
                                upperView.setVisibility(View.VISIBLE);
                                insideView.setVisibility(View.INVISIBLE);
                            } else {
                                upperView.setVisibility(View.INVISIBLE);
                                insideView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            });

            // With history, status 0 shows either the cancel button, which keeps its layout text,
            // or the not-allowed layout. Other statuses use the same button rules as a fresh
            // benefit, but here the server button text and site URL are checked only for null.
            if (hasHistory) {

                if (history != null) {
                    if (history.getStatus() == 0) {
                        if (canCancel) {
                            EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_ben_my_allowcancel));
                            greenButtonLayout.setVisibility(View.VISIBLE);
                            view.findViewById(R.id.single_benefit_green_button).setOnClickListener(this);
                        } else {
                            view.findViewById(R.id.single_benefit_cancel_not_allowed_layout).setVisibility(View.VISIBLE);
                            view.findViewById(R.id.single_button_cancel_takanon).setOnClickListener(this);
                        }
                    } else {
                        // Types 1, 2, 4 and 5 always get the order text, whatever the server
                        // button text says.
                        if ((benefit.getBen().getType() == 1) || (benefit.getBen().getType() == 2) || (benefit.getBen().getType() == 4) || (benefit.getBen().getType() == 5)) {
                            greenButtonLayout.setVisibility(View.VISIBLE);
                            greenButton.setText(getString(R.string.single_benefit_order_button));
                            EventTracker.getInstance().trackScreen(String.format(getString(R.string.analytics_screen_analytics_ben_single_orderable), benefit.getBen().getTt()));
                        } else if (benefit.getBen().getButtonText() != null && benefit.getBen().getSiteUrl() != null) {
                            greenButtonLayout.setVisibility(View.VISIBLE);
                            greenButton.setText(benefit.getBen().getButtonText());
                            // Counts as orderable for analytics only when the server text equals
                            // the order button string.
                            if (getString(R.string.single_benefit_order_button).equals(benefit.getBen().getButtonText())) {
                                EventTracker.getInstance().trackScreen(String.format(getString(R.string.analytics_screen_analytics_ben_single_orderable), benefit.getBen().getTt()));
                            }
                        } else {
                            EventTracker.getInstance().trackScreen(String.format(getString(R.string.analytics_screen_analytics_ben_single_not_orderable), benefit.getBen().getTt()));
                        }
                    }
                }
            } else {
                // Without history, travel data comes first and shows the order text without a
                // screen event. Types 1, 2, 4 and 5 come next. Last, server text and site URL are
                // used, both non-null and non-empty.
                if (benefit.getTravelData() != null) {
                    greenButtonLayout.setVisibility(View.VISIBLE);
                    greenButton.setText(getString(R.string.single_benefit_order_button));
                } else if ((benefit.getBen().getType() == 1) || (benefit.getBen().getType() == 2) || (benefit.getBen().getType() == 4) || (benefit.getBen().getType() == 5)) {
                    greenButtonLayout.setVisibility(View.VISIBLE);
                    greenButton.setText(getString(R.string.single_benefit_order_button));
                    EventTracker.getInstance().trackScreen(String.format(getString(R.string.analytics_screen_analytics_ben_single_orderable), benefit.getBen().getTt()));
                } else if (benefit.getBen().getButtonText() != null && benefit.getBen().getSiteUrl() != null &&
                        !"".equals(benefit.getBen().getButtonText()) && !"".equals(benefit.getBen().getSiteUrl())) {
                    greenButtonLayout.setVisibility(View.VISIBLE);
                    greenButton.setText(benefit.getBen().getButtonText());
                    EventTracker.getInstance().trackScreen(String.format(getString(R.string.analytics_screen_analytics_ben_single_orderable), benefit.getBen().getTt()));
                } else {
                    EventTracker.getInstance().trackScreen(String.format(getString(R.string.analytics_screen_analytics_ben_single_not_orderable), benefit.getBen().getTt()));
                }
            }

            if (benefit.getBen().getSpecialText() != null) {
                view.findViewById(R.id.single_benefit_special).setVisibility(View.VISIBLE);
                TextView special = view.findViewById(R.id.single_benefit_special);

                special.setText(benefit.getBen().getSpecialText());

                // Club benefits recolor the special banner with the club background color.
                if (benefit.getBen().isClub())
                    special.setBackgroundColor(androidx.core.content.res.ResourcesCompat.getColor(getResources(), R.color.benefits_clubs_background_color, null));
            }

            // Each mark exists twice, with and without a trailing underscore, and both copies
            // change together. Only the copies without the underscore feed the contentHidden check
            // below.
            View mark1 = view.findViewById(R.id.single_benefit_1);
            View mark1_ = view.findViewById(R.id.single_benefit_1_);
            View mark2 = view.findViewById(R.id.single_benefit_2);
            View mark2_ = view.findViewById(R.id.single_benefit_2_);
            View mark3 = view.findViewById(R.id.single_benefit_3);
            View mark3_ = view.findViewById(R.id.single_benefit_3_);
            View mark4 = view.findViewById(R.id.single_benefit_4);
            View mark4_ = view.findViewById(R.id.single_benefit_4_);

            // Type 1 without history: the attached DO117 can disable the button. Result code 9
            // leaves the button alone. Code 11 disables it with the tomorrow text. Any other code
            // checks the variant quantities, and an empty variant list disables it with the
            // no_mlay text.
            if(benefit.getBen().getType() == 1 && !hasHistory) {

                if (benefit.getDO117() != null) {
                    if (benefit.getDO117().getGen() != null) {
                        if (benefit.getDO117().getGen().getResultCode() != 9) {
                            // The same disabled color serves every disabling case below.
                            int toColor = androidx.core.content.ContextCompat.getColor(getContext(), R.color.benefits_order_price_empty_color);

                            if(benefit.getDO117().getGen().getResultCode() == 11) {
                                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_ben), getString(R.string.analytics_action_ben_no_mlay), benefit.getBen().getTt());
                                greenButton.setEnabled(false);
                                greenButton.setBackgroundColor(toColor);
                                greenButton.setText(getString(R.string.single_benefit_no_mlay_tomarrow));
                            }
                            else {
                                if (benefit.getDO117().getVariants() != null && !benefit.getDO117().getVariants().isEmpty()) {
                                    boolean allAreZeros = true;

                                    if (benefit.getDO117().getVariants() != null && !benefit.getDO117().getVariants().isEmpty()) {
                                        // All-zero quantities such as {0, 0} disable the button
                                        // with single_benefit_no_mlay, while {0, 5} keeps it
                                        // enabled.
                                        for (DO117.DLVar variation : benefit.getDO117().getVariants()) {
                                            for (DO117.DLBenVar member : variation.getBenVars()) {
                                                if (member.getQuantity() != 0) {
                                                    allAreZeros = false;
                                                }
                                            }
                                        }

                                        if (allAreZeros) {
                                            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_ben), getString(R.string.analytics_action_ben_no_mlay), benefit.getBen().getTt());
                                            greenButton.setEnabled(false);
                                            greenButton.setBackgroundColor(toColor);
                                            greenButton.setText(getString(R.string.single_benefit_no_mlay));

                                        }
                                    }

                                    // The second pass runs whatever the first found. All
                                    // quantities equal to -999 override with the tomorrow text.
                                    // Variants whose benVars lists are all empty pass both checks
                                    // and end with the tomorrow text.
                                    allAreZeros = true;

                                    for (DO117.DLVar variation : benefit.getDO117().getVariants()) {
                                        for (DO117.DLBenVar member : variation.getBenVars()) {
                                            if (member.getQuantity() != -999) {
                                                allAreZeros = false;
                                            }
                                        }
                                    }

                                    if (allAreZeros) {
                                        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_ben), getString(R.string.analytics_action_ben_no_mlay), benefit.getBen().getTt());
                                        greenButton.setEnabled(false);
                                        greenButton.setBackgroundColor(toColor);
                                        greenButton.setText(getString(R.string.single_benefit_no_mlay_tomarrow));


                                    }
                                } else {
                                    EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_ben), getString(R.string.analytics_action_ben_no_mlay), benefit.getBen().getTt());
                                    greenButton.setEnabled(false);
                                    greenButton.setBackgroundColor(toColor);
                                    greenButton.setText(getString(R.string.single_benefit_no_mlay));
                                }
                            }
                        }
                    }
                }
            }


            favoriteButton = view.findViewById(R.id.single_benefit_favor_img);
            favoriteButton2 = view.findViewById(R.id.single_benefit_favor_img_);

            // Mark 2 carries the server label. An empty label or display type 1 hides both copies.
            if (TextUtils.isEmpty(benefit.getBen().getLabel()) || benefit.getBen().getDisplayType() == 1) {
                mark2.setVisibility(View.GONE);
                mark2_.setVisibility(View.GONE);
            } else {
                mark2.setVisibility(View.VISIBLE);
                mark2_.setVisibility(View.VISIBLE);
                ((TextView)view.findViewById(R.id.single_benefit_2_text)).setText(benefit.getBen().getLabel());
                ((TextView)view.findViewById(R.id.single_benefit_2_text_)).setText(benefit.getBen().getLabel());
            }

            // When AppSession's hasCardKey() is false or the display type is 1, favorites are hidden and get
            // no listeners.
            if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey() || (benefit.getBen().getDisplayType() == 1)) {
                favoriteButton.setVisibility(View.GONE);
                favoriteButton2.setVisibility(View.GONE);
                mark1.setVisibility(View.GONE);
                mark1_.setVisibility(View.GONE);
            } else {
                favoriteButton.setOnClickListener(this);
                favoriteButton2.setOnClickListener(this);
                mark1.setOnClickListener(this);
                mark1_.setOnClickListener(this);

                // Only the selected icon is set here; otherwise the layout's icon stays.
                if (benefit.getBen().isFavorite()) {
                    favoriteButton.setImageResource(R.drawable.single_favorite_icon_selected);
                    favoriteButton2.setImageResource(R.drawable.single_favorite_icon_selected);
                }
            }

            // Mark 3 and the call view need a non-empty phone on the first branch. Without one
            // only the call view hides, and mark 3 keeps its layout visibility.
            if (benefit.getBen().getBranches() != null && benefit.getBen().getBranches().size() > 0 && (!TextUtils.isEmpty(((Interface114Response.DLBr) benefit.getBen().getBranches().get(0)).getPhone()))) {

                mark3.setVisibility(View.VISIBLE);
                mark3_.setVisibility(View.VISIBLE);

                mark3.setOnClickListener(this);
                mark3_.setOnClickListener(this);
                view.findViewById(R.id.single_benefit_call_view).setOnClickListener(this);

            } else {
                view.findViewById(R.id.single_benefit_call_view).setVisibility(View.GONE);
            }

            // Unshareable benefits hide both share marks; shareable ones route to the share intent
            // in onClick.
            if (!benefit.getBen().isShareable()) {
                mark4.setVisibility(View.GONE);
                mark4_.setVisibility(View.GONE);
            } else {
                mark4.setOnClickListener(this);
                mark4_.setOnClickListener(this);
            }

            // If none of the four marks is visible, both bars hide, and contentHidden keeps the
            // scroll listener from showing them again.
            if ((mark1.getVisibility() == View.GONE) && (mark2.getVisibility() == View.GONE) &&
                    (mark3.getVisibility() == View.GONE) && (mark4.getVisibility() == View.GONE)) {
                insideView.setVisibility(View.GONE);
                upperView.setVisibility(View.GONE);
                contentHidden = true;
            } else {
                contentHidden = false;
            }

            View siteLayout = view.findViewById(R.id.single_benefit_site_view);

            // The first network URL has priority over the first branch website. Both are stored in
            // siteUrl, which onClick opens.
            if (benefit.getBen().getNetworks() != null && benefit.getBen().getNetworks().size() > 0 && (((Interface114Response.BenefitNetwork) benefit.getBen().getNetworks().get(0)).getUrl() != null)) {
                siteLayout.setVisibility(View.VISIBLE);
                siteUrl = ((Interface114Response.BenefitNetwork) benefit.getBen().getNetworks().get(0)).getUrl();
                siteLayout.setOnClickListener(this);
            } else if (benefit.getBen().getBranches() != null && benefit.getBen().getBranches().size() > 0 && (((Interface114Response.DLBr) benefit.getBen().getBranches().get(0)).getWebsite() != null)) {
                siteLayout.setVisibility(View.VISIBLE);
                siteUrl = ((Interface114Response.DLBr) benefit.getBen().getBranches().get(0)).getWebsite();
                siteLayout.setOnClickListener(this);
            }

            // The nav view is bound here so updateMapSection can hide it when there are no
            // coordinates.
            navView = view.findViewById(R.id.single_benefit_nav_view);
            navView.setOnClickListener(this);

            TextView title = view.findViewById(R.id.single_benefit_title);
            TextView title_sub = view.findViewById(R.id.single_benefit_sub);
            // locationText is bound only on this path; onInterface114Loaded writes to it later.
            locationText = view.findViewById(R.id.single_benefit_biz);

            // Picasso shows the placeholder while loading and the error drawable on failure. A
            // null or empty URL leaves largeImage as the layout set it.
            if ((benefit.getBen().getImageUrl() != null) && (!benefit.getBen().getImageUrl().equals(""))) {
                Picasso.get()
                        .load(benefit.getBen().getImageUrl())
                        .error(R.drawable.benefit_error_placeholder)
                        .placeholder(R.drawable.benefit_placeholder)
                        .into(largeImage);

            }

            if (benefit.getBen().getTt() != null) {
                title.setText(benefit.getBen().getTt());
            }
            if (benefit.getBen().getStt() != null) {
                title_sub.setText(benefit.getBen().getStt());
            }


            // Same location-line rule as onInterface114Loaded, but here the link click also logs
            // an analytics event.
            if (benefit.getBen().getBranches() != null && benefit.getBen().getBranches().size() > 0 && (((Interface114Response.DLBr) benefit.getBen().getBranches().get(0)).getName() != null)) {

                if (shouldShowLocationRegistration()) {

                    needsLocationRegistration = true;
                    locationText.setVisibility(View.VISIBLE);

                    AppUtils.linkifyText(getString(R.string.single_benefit_loaction_encourag_registration), getString(R.string.single_benefit_loaction_encourag_registration_click), locationText,
                            new ClickCallback() {
                                @Override
                                public void onClick() {
                                    requestLocation();
                                    EventTracker.getInstance().logEventFromResources(getContext(), R.string.single_benefit_loaction_encourag_registration_category, R.string.single_benefit_loaction_encourag_registration_action, R.string.single_benefit_loaction_encourag_registration_lable);

                                }
                            });
                } else {
                    needsLocationRegistration = false;
                    String cityUrl = (((Interface114Response.DLBr) benefit.getBen().getBranches().get(0)).getAddress() != null) && (!((Interface114Response.DLBr) benefit.getBen().getBranches().get(0)).getAddress().equals("")) &&
                            (!((Interface114Response.DLBr) benefit.getBen().getBranches().get(0)).getAddress().equals("  ")) ?
                            ", " + ((Interface114Response.DLBr) benefit.getBen().getBranches().get(0)).getAddress() : "";

                    locationText.setVisibility(View.VISIBLE);
                    locationText.setText(((Interface114Response.DLBr) benefit.getBen().getBranches().get(0)).getName() + cityUrl);
                }
            }

            // History on the detail path fills the inline order block with the same name, quantity
            // and points rules as the not-exist layout.
            if (history != null) {
                View inc = view.findViewById(R.id.single_benefit_history_include);
                inc.setVisibility(View.VISIBLE);

                TextView name = inc.findViewById(R.id.single_benefit_order_details_name);

                if (!TextUtils.isEmpty(history.getCCode())) {
                    int start = history.getName().indexOf(history.getCCode());
                    SpannableString str = new SpannableString(history.getName());
                    name.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            copyText(v.getContext(), name, history.getCCode());
                            return false;
                        }
                    });
                    if (start >= 0)
                        str.setSpan(new ForegroundColorSpan(Color.parseColor("#036cf0")), start, start + history.getCCode().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    name.setText(str);
                } else {
                    name.setText(history.getName());
                }

                TextView amount = inc.findViewById(R.id.single_benefit_order_details_quantity);
                amount.setText(String.valueOf(history.getQuan()));

                String title_help = getString(R.string.benefits_order_title_format);
                int amountValue;

                if (isDoubledQuantity(history)) {
                    amountValue = history.getQuan() * 2;
                } else
                    amountValue = history.getQuan();

                String quantityString = "";
                if (amountValue == 1) {
                    quantityString = getString(R.string.benefits_order_type_single);
                } else {
                    quantityString = getString(R.string.benefits_order_type_multi);
                }
                String actualTextToDisplay = String.format(title_help, amountValue, quantityString);

                TextView amountText = inc.findViewById(R.id.single_benefit_order_details_quantity_type);

                amountText.setText(actualTextToDisplay);

                String pointsNumber = String.format(getString(R.string.benefits_order_floater), history.getQuan() * history.getPoints());

                TextView points = inc.findViewById(R.id.single_benefit_order_details_price);
                points.setText(pointsNumber);
                points.setVisibility(history.getPoints() == 0 ? View.INVISIBLE : View.VISIBLE);

                TextView date = inc.findViewById(R.id.single_benefit_order_date);
                TextView specDate = inc.findViewById(R.id.single_benefit_order_sp_date);
                TextView valDate = inc.findViewById(R.id.single_benefit_order_val_date);
                TextView actionText = inc.findViewById(R.id.single_benefit_order_action_date);
                TextView actionTitle = inc.findViewById(R.id.single_benefit_order_action_date_text);
                TextView dateValText = inc.findViewById(R.id.single_benefit_order_val_date_text);
                date.setText(history.getOrDate());

                // Without a special date the validity row shows valDate; with one, a
                // start-to-valDate range replaces it.
                if (!history.isHSpecDate()) {
                    specDate.setVisibility(View.GONE);
                    valDate.setText(history.getValDate());
                    ((LinearLayout) valDate.getParent()).setVisibility(View.VISIBLE);
                } else {
                    specDate.setVisibility(View.VISIBLE);
                    ((LinearLayout) valDate.getParent()).setVisibility(View.GONE);
                    specDate.setText(String.format(getString(R.string.single_benefit_specific_date), history.getStartDate(),
                            history.getValDate()));
                }

                // A status above 0 replaces the validity row with the action date, titled with
                // single_benefit_order_action_cancel for status 1 and
                // single_benefit_order_action_redeem for any other positive status.
                if (history.getStatus() > 0) {
                    actionText.setText(history.getAcDate());
                    ((LinearLayout) valDate.getParent()).setVisibility(View.GONE);
                    ((LinearLayout) actionText.getParent()).setVisibility(View.VISIBLE);

                    if (history.getStatus() == 1)
                        actionTitle.setText(getString(R.string.single_benefit_order_action_cancel));
                    else
                        actionTitle.setText(getString(R.string.single_benefit_order_action_redeem));
                } else {
                    // Status 0 or below: same validity logic as the not-exist layout, including
                    // the isToday check and the valid label when parsing fails.
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(new Date());
                    Date date1 = cal.getTime();
                    try {
                        Date date2 = new SimpleDateFormat("dd.MM.yyyy", Locale.US).parse(history.getValDate());

                        if (date2.after(date1) || DateUtils.isToday(date2.getTime())) {
                            dateValText.setText(getString(R.string.single_benefit_val_date));
                        } else {
                            dateValText.setText(getString(R.string.single_benefit_val_date_exp));
                        }
                    } catch (ParseException ex) {
                        dateValText.setText(getString(R.string.single_benefit_val_date));
                    }
                    valDate.setText(history.getValDate());
                    ((LinearLayout) valDate.getParent()).setVisibility(View.VISIBLE);
                    ((LinearLayout) actionText.getParent()).setVisibility(View.GONE);
                }
            }

            /// / description area
            descLayout = view.findViewById(R.id.single_benefit_text_desc_layout);
            // Each of the four text sections follows one pattern. A null field hides the layout.
            // Otherwise the HTML passes through fromHtml and setLinkedText and starts expanded
            // with the up arrow. An exception is printed and leaves the text as the layout set it.
            descLayout.setOnClickListener(this);
            descArrow = view.findViewById(R.id.single_benefit_text_desc_title_arrow);
            descText = view.findViewById(R.id.single_benefit_text_desc);
            if (benefit.getBen().getDescription() == null)
                descLayout.setVisibility(View.GONE);
            else {
                descText.setMovementMethod(LinkMovementMethod.getInstance());
                try {
                    setLinkedText(descText , fromHtml(benefit.getBen().getDescription()));
                    descText.setVisibility(View.VISIBLE);

                    descArrow.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.arrow_dark_up2));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            /// / condition area
            conditionLayout = view.findViewById(R.id.single_benefit_text_condition_layout);
            // Condition section; onClick toggles it like the description.
            conditionLayout.setOnClickListener(this);
            conditionArrow = view.findViewById(R.id.single_benefit_text_condition_title_arrow);
            conditionText = view.findViewById(R.id.single_benefit_text_condition);
            if (benefit.getBen().getConditions() == null)
                conditionLayout.setVisibility(View.GONE);
            else {
                conditionText.setMovementMethod(LinkMovementMethod.getInstance());

                try {
                    setLinkedText(conditionText, fromHtml(benefit.getBen().getConditions()));
                    conditionText.setVisibility(View.VISIBLE);

                    conditionArrow.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.arrow_dark_up2));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /// / how area
            howLayout = view.findViewById(R.id.single_benefit_text_how_layout);
            // How-to-use section; same handling as the description.
            howLayout.setOnClickListener(this);
            howArrow = view.findViewById(R.id.single_benefit_text_how_title_arrow);
            howText = view.findViewById(R.id.single_benefit_text_how);
            if (benefit.getBen().getHowToUse() == null)
                howLayout.setVisibility(View.GONE);
            else {
                howText.setMovementMethod(LinkMovementMethod.getInstance());
                try {
                    setLinkedText(howText,fromHtml(benefit.getBen().getHowToUse()));
                    howText.setVisibility(View.VISIBLE);

                    howArrow.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.arrow_dark_up2));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /// / importent area
            importantLayout = view.findViewById(R.id.single_benefit_text_impotent_layout);
            // Important-text section. branchArrow is bound alongside it for the branch-list
            // toggle.
            importantLayout.setOnClickListener(this);
            importantArrow = view.findViewById(R.id.single_benefit_text_desc_impotent_arrow);
            branchArrow = view.findViewById(R.id.single_benefit_liat_biz_arrow);
            importantText = view.findViewById(R.id.single_benefit_text_importent);
            if (benefit.getBen().getImportantText() == null)
                importantLayout.setVisibility(View.GONE);
            else {
                importantText.setMovementMethod(LinkMovementMethod.getInstance());
                try {
                    setLinkedText(importantText,fromHtml(benefit.getBen().getImportantText()));
                    importantText.setVisibility(View.VISIBLE);

                    importantArrow.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.arrow_dark_up2));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The map and branch-list views are bound before updateMapSection and setupBranchList,
            // which both need them.
            mapImage = (ImageView) view.findViewById(R.id.single_benefit_map);
            mapLayout = view.findViewById(R.id.single_benefit_map_layout);
            mapTitleLayout = view.findViewById(R.id.single_benefit_map_title_layout);
            mapSubtitle = view.findViewById(R.id.single_benefit_map_subtitle);
            mapTitle = view.findViewById(R.id.single_benefit_map_title);
            mapDistance = view.findViewById(R.id.single_benefit_map_distance);
            branchListLayout = view.findViewById(R.id.single_benefit_text_list_layout);
            branchRecycler = view.findViewById(R.id.single_benefit_biz_recycle);
            openMapButton = view.findViewById(R.id.open_map);

            updateMapSection();

            // The list appears only with two or more branches. With one, the map section shows
            // that branch instead.
            if (hasBranchAt(1)) {
                setupBranchList();
            }
        }

        // Runs on both paths, after benefit has been read.
        trackInsuranceScreen();
    }

    /**
     * Only the center latitude gets the fixed offset; the marker stays on the exact point. For
     * example, latitude 32.0 gives a center of about 32.0011 and a marker at 32.0. Zoom 16 and the
     * 720x500 size are fixed, and the key comes from a string resource.
     */
    public String buildStaticMapUrl(double latitude, double longitude) {
        return "http://maps.google.com/maps/api/staticmap?center=" + (0.0010999999940395355 + latitude) + "," +
                longitude + "&markers=" + latitude +
                "," + longitude + "&zoom=16&size=720x500&sensor=false&language=he-IS&key=" + getString(R.string.google_map_api_key);
    }

    private boolean isDoubledQuantity(DO115.BenefitHistory item) {
        // Order types 1 and 10 count double in the quantity text.
        return (item.getOrderType() == 1) || (item.getOrderType() == 10);
    }

    private void handleCancelClick()
    {
        // History with status 0 opens the cancel dialog only when canCancel is set; without it
        // nothing happens. Any other status, or no history, goes to handleOrderAction.
        // Confirmation is requested unless the result code is 10.
        if (hasHistory) {
            if (history.getStatus() == 0) {
                if (canCancel) {
                    boolean needsCancelConfirmation = benefit.getGen().getRc() != 10;
                    EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_ben_my_cancel));
                    com.raltevo.android.vhbuildertools.popups.BenefitCancelDialog.show(getParentFragmentManager(), this, benefit, history, needsCancelConfirmation);
                }
            }
            else
            {
                handleOrderAction();
            }
        } else {
            handleOrderAction();
        }

    }


    /**
     * A DO117 block takes priority over every type rule and shows its own popup. Without one, the
     * rules are: type 5 sends request 687, or opens the home page when AppSession's hasCardKey() is false.
     * Type 1 opens the order screen when orderInfo status is SUCCESS, and otherwise sends request
     * 117 for the order URL. Type 2 shows the dts popup. Type 4 sends request 118. Any other type
     * with button text and a site URL goes to openInsuranceOrSite.
     */
    private void handleOrderAction()
    {
       // Every request sent through getPresenter() in this class is preceded by LoadingIndicator.show(getActivity()), and each
       // matching show...Result and showError begins with LoadingIndicator.dismiss(). New requests should keep the
       // same pairing.
       if(benefit.getBankLeumiPepperPayPopoup() != null) {

            // The popup data carries analyticsCallback, which logs the choice and opens the URL
            // picked in the popup.
            com.raltevo.android.vhbuildertools.A6.PartnerBankPopupData viewModel = new com.raltevo.android.vhbuildertools.A6.PartnerBankPopupData(benefit.getBankLeumiPepperPayPopoup(),analyticsCallback);

           String title = null;
           // Only types 1 and 4 get a screen event for this block.
           if ((benefit.getBen().getType() == 1)) {
               title = getString(R.string.analytics_bank_leumi_benefit_block_screen);
           } else if ((benefit.getBen().getType() == 4)) {
               title = getString(R.string.analytics_bank_leumi_coupon_block_screen);
           }
           if (title != null)
               EventTracker.getInstance().trackScreen(title);
           new com.raltevo.android.vhbuildertools.A6.PartnerBankPopupDialog(getContext(),viewModel).show();
       }
       else
       {
           if (benefit != null && benefit.getBen() != null) {
               if (benefit.getBen().getType() == 5) {
                   if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey()) {
                       LoadingIndicator.show(getActivity());
                       getPresenter().sendInterface687Request(benefit.getBen().getBenefitId(), benefit.getBen().getTt());
                   } else {
                       getMainActivity().openScreen(MainActivity.Screen.HOME_PAGE, new Bundle());
                   }
               } else {
                   if ((benefit.getBen().getType() == 1) || (benefit.getBen().getType() == 2) || (benefit.getBen().getType() == 4)) {
                       if (benefit.getBen().getType() == 1) {
                           // A successful DO117 already attached opens the order screen directly.
                           // Otherwise request 117 is sent, and onInterface117Loaded attaches the
                           // result and opens the same screen.
                           if (benefit.getDO117() != null && benefit.getDO117().getGen() != null &&
                                   benefit.getDO117().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                               navigateToBenefitsOrder(benefit);
                           } else {
                               openWebPage(benefit.getBen().getOrderUrl());
                           }
                       }
                       if (benefit.getBen().getType() == 2) {
                           // The dialog reports back through onResult, where code 0 opens the
                           // series URL.
                           BenefitDtsDialog.show(getParentFragmentManager(), getTag(), getString(R.string.single_benefit_popup_dts_msg), 0);
                       }
                       if (benefit.getBen().getType() == 4) {
                           LoadingIndicator.show(getActivity());
                           // onInterface118Loaded opens the coupon-buy screen with the response.
                           getPresenter().sendInterface118Request(benefit.getBen().getOrderUrl());
                       }

                   } else if (benefit.getBen().getButtonText() != null && benefit.getBen().getSiteUrl() != null) {
                       openInsuranceOrSite();
                   }
               }
           }
       }
    }

    /**
     * Sends request 117 for the URL; onInterface117Loaded continues to the order screen.
     */
    private void openWebPage(String url) {
        LoadingIndicator.show(getActivity());
        getPresenter().sendInterface117Request(url);
    }

    private void showGeneralPopup(GeneralPopupObj popupData) {
        // The popup's button runs handlePopupAction with the same popup data.
        com.raltevo.android.vhbuildertools.z6.ServerPopupDialog.Companion.show(getMainActivity(), new com.raltevo.android.vhbuildertools.z6.ServerPopupData(popupData, (String id) -> handlePopupAction(popupData, id)));
    }

    private void navigateToBenefitsOrder(Interface114Response.DO cell) {
        Bundle bundle = new Bundle();
        // Uses the same "BENEFIT_CELL" key that bindViews reads, so the next screen gets this
        // benefit object.
        bundle.putSerializable("BENEFIT_CELL", cell);
        openFragment(DrillDownFragment.ScreenType.BENEFITS_ORDER, bundle);
    }

    /**
     * With f6.a.q set and GPS enabled, nearby benefits are reloaded. With GPS off,
     * Be.d.l().f(getActivity()) is called. Otherwise the permission popup is shown with a text chosen by
     * the rationale state and the ASK_LOACTION_PERMISSION_BEFORE preference.
     */
    public void requestLocation() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        // Flag set and GPS on: reload. GPS off: prompt to enable it, whatever the flag. GPS on
        // with the flag clear: permission dialog.
        if (com.raltevo.android.vhbuildertools.config.AppConfig.locationEnabled && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            LoadingIndicator.show(getActivity());
            getPresenter().loadNearbyBenefits(0, 0);

        }
        else if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            com.raltevo.android.vhbuildertools.location.LocationHelper.getInstance().promptLocationEnable(getActivity());
        } else {
            // All three dialog variants approve into openLocationSettings and differ only in
            // button text. The rationale and first-ask cases pass the permission-denied text; the
            // asked-before case passes "".
            if (getMainActivity().shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
                com.raltevo.android.vhbuildertools.popups.LocationPermissionDialog lp = LocationPermissionDialog.newInstance(getMainActivity().getString(R.string.contact_permission_denied_os_popup_button_text));
                lp.setApproveListener(this::openLocationSettings);
                lp.show(getMainActivity().getSupportFragmentManager(), LocationPermissionDialog.TAG);
            } else {
                if (DataSecure.getInstance().getBooleanPref("ASK_LOACTION_PERMISSION_BEFORE")) {
                    com.raltevo.android.vhbuildertools.popups.LocationPermissionDialog lp = LocationPermissionDialog.newInstance("");
                    lp.setApproveListener(this::openLocationSettings);
                    lp.show(getMainActivity().getSupportFragmentManager(), LocationPermissionDialog.TAG);
                } else {

                    com.raltevo.android.vhbuildertools.popups.LocationPermissionDialog lp = LocationPermissionDialog.newInstance(getMainActivity().getString(R.string.contact_permission_denied_os_popup_button_text));
                    lp.setApproveListener(this::openLocationSettings);
                    lp.show(getMainActivity().getSupportFragmentManager(), LocationPermissionDialog.TAG);
                }
            }
        }
    }


    private void copyText(Context context, TextView from, String value) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is the TextView's toString(), and the clip content is only the code
        // value.
        ClipData clip = ClipData.newPlainText(from.toString(), value);
        clipboard.setPrimaryClip(clip);

        Toast.makeText(context,"קוד הקופון הועתק",Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.single_button_cancel_takanon:
                // false means no cancel tag goes to the takanon screen.
                onTakanonToggled(false);
                break;
            case R.id.single_benefit_site_view:
                // Only the site view's listener leads here, and that listener is set only after
                // siteUrl was filled.
                AppUtils.openUrl(getMainActivity(), siteUrl);
                break;
            case R.id.single_benefit_1_:
            case R.id.single_benefit_1:
            case R.id.single_benefit_favor_img:
            case R.id.single_benefit_favor_img_:
                toggleFavorite();
                break;
            case R.id.single_benefit_3:
            case R.id.single_benefit_3_:
                // Reads the first branch phone unchecked; the listeners for these marks are set
                // only when that phone is non-empty.
                showCallDialog(String.format(getString(R.string.single_benefit_popup_msg),
                        ((Interface114Response.DLBr) benefit.getBen().getBranches().get(0)).getPhone()),
                        ((Interface114Response.DLBr) benefit.getBen().getBranches().get(0)).getPhone());
                break;

            case R.id.single_benefit_call_view:
                // Checks that a first branch with a non-null phone exists, and falls back to the
                // service-error toast otherwise.
                if(benefit != null && benefit.getBen() != null && benefit.getBen().getBranches() != null &&
                        benefit.getBen().getBranches().size() > 0 && (((Interface114Response.DLBr) benefit.getBen().getBranches().get(0)).getPhone() != null))
                    showCallDialog(String.format(getString(R.string.single_benefit_popup_msg),
                            ((Interface114Response.DLBr) benefit.getBen().getBranches().get(0)).getPhone()),
                            ((Interface114Response.DLBr) benefit.getBen().getBranches().get(0)).getPhone());
                else
                    com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
                break;

            case R.id.single_benefit_4:
            case R.id.single_benefit_4_:
                // The share text is formatted from title, subtitle and share link, and sent as a
                // plain-text ACTION_SEND.
                String shareText = String.format(getString(R.string.single_benefit_share_text), benefit.getBen().getTt(),
                        benefit.getBen().getStt(), benefit.getBen().getShareLink());

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                sendIntent.setType("text/plain");
                getMainActivity().startActivity(sendIntent);
                break;

            case R.id.single_benefit_nav_view:
            // Requires a first branch with a non-zero latitude; otherwise the service-error toast
            // shows.
            if(benefit != null && benefit.getBen() != null && benefit.getBen().getBranches() != null &&
                    benefit.getBen().getBranches().size() > 0 && (((Interface114Response.DLBr) benefit.getBen().getBranches().get(0)).getLatitude() != 0.0))
                AppUtils.openMap(getMainActivity(), ((Interface114Response.DLBr) benefit.getBen().getBranches().get(0)).getLatitude(), ((Interface114Response.DLBr) benefit.getBen().getBranches().get(0)).getLongitude());
                else
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));

                break;

            case R.id.single_benefit_green_button:
                // Checks in order: external popup, then travel popup, both skipped when the button
                // shows the cancel text. Next comes the splash entry popup, and handleCancelClick
                // runs only when that popup is not required. With no splash response the click
                // does nothing.
                if ((benefit.getExternalBenefitPopup() != null) && (!greenButton.getText().toString().equals(getString(R.string.single_benefit_cancel_button)))) {
                    showGeneralPopup(benefit.getExternalBenefitPopup());
                } else if ((benefit.getTravelData() != null) && (!greenButton.getText().toString().equals(getString(R.string.single_benefit_cancel_button)))) {
                    com.raltevo.android.vhbuildertools.benefittravel.BenefitTravelPopupFragment.Companion.show(getChildFragmentManager(), benefit.getTravelData(), (String url) -> openUrlCallback(url));
                } else if((com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null)) {
                    Interface300Response.DO data = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData();
                    if(data != null)
                    {
                        // An enabled, unapproved entry popup without popup content also does
                        // nothing.
                        if(data.isEntryPopupEnabled() && !data.isEntryApproved()){
                            if((data.getEntryPopup() != null) && (data.getEntryPopup().getPopup() != null))
                            {
                                GeneralPopupObj result = data.getEntryPopup().getPopup();
                                com.raltevo.android.vhbuildertools.z6.ServerPopupDialog.Companion.show(getMainActivity(),new com.raltevo.android.vhbuildertools.z6.ServerPopupData(result, (String url) -> handleEntryPopupConfirmed(url)));

                                EventTracker.getInstance().logEvent(
                                        getString(R.string.analytics_category_entry_into_the_benefit),
                                        getString(R.string.analytics_action_entry_into_the_benefit),
                                        getString(R.string.analytics_label_entry_into_the_benefit));
                            }
                        }
                        else {
                            handleCancelClick();
                        }
                    }
                    else {
                        handleCancelClick();
                    }
                }
                break;
            case R.id.single_benefit_text_desc_layout:

                App.trackAction(505);

                // Only this section checks its text for null; the other toggles assume bindViews
                // bound their views.
                if(descText != null) {
                    if (descText.getVisibility() == View.VISIBLE) {
                        AppUtils.collapseView(descText);
                        descArrow.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.arrow_dark_down));
                    } else {
                        descArrow.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.arrow_dark_up2));
                        AppUtils.expandView(descText);
                    }
                }
                break;
            case R.id.single_benefit_text_how_layout:

                App.trackAction(505);

                if (howText.getVisibility() == View.VISIBLE) {
                    howArrow.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.arrow_dark_down));
                    AppUtils.collapseView(howText);
                } else {
                    howArrow.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.arrow_dark_up2));
                    AppUtils.expandView(howText);
                }
                break;
            case R.id.single_benefit_text_condition_layout:

                App.trackAction(505);

                if (conditionText.getVisibility() == View.VISIBLE) {
                    conditionArrow.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.arrow_dark_down));
                    AppUtils.collapseView(conditionText);
                } else {
                    conditionArrow.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.arrow_dark_up2));
                    AppUtils.expandView(conditionText);
                }
                break;
            case R.id.single_benefit_text_impotent_layout:

                App.trackAction(505);

                if (importantText.getVisibility() == View.VISIBLE) {
                    importantArrow.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.arrow_dark_down));
                    AppUtils.collapseView(importantText);
                } else {
                    importantArrow.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.arrow_dark_up2));
                    AppUtils.expandView(importantText);
                }
                break;
            // Opening sets the list to MATCH_PARENT and shows it. After 100 ms the page scrolls by
            // AppUtils.dpToPx(250). The scroller check covers a callback that runs when scroller is null.
            case R.id.single_benefit_text_list_layout:

                App.trackAction(505);

                // Null when the view was never bound or was nulled in onDestroyView.
                if(branchRecycler == null)
                    return;

                if(branchRecycler.getVisibility() == View.VISIBLE) {
                    branchArrow.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.arrow_dark_down));
                    AppUtils.collapseView(branchRecycler);
                }
                else {


                    branchArrow.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.arrow_dark_up2));

                    ViewGroup.LayoutParams lp = branchRecycler.getLayoutParams();
                    lp.height = RecyclerView.LayoutParams.MATCH_PARENT;
                    branchRecycler.setVisibility(View.VISIBLE);
                    branchRecycler.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (scroller != null) {
                                scroller.smoothScrollBy(0, AppUtils.dpToPx(250));
                            }
                        }
                    }, 100);
                }
                break;

            case R.id.single_benefit_map:

                // Reached from the static map image, which showStaticMap makes clickable.
                Bundle bundle = new Bundle();
                bundle.putSerializable("BENEFIT_CELL", benefit);
                openFragment(DrillDownFragment.ScreenType.SINGLE_BENEFIT_MAP, bundle);

                break;
            default:
        }
    }

    /**
     * For example, 56 dp at density 3.0 gives 168.0 px; callers truncate it with an int cast.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    public int getStatusBarHeight() {
        int result = 0;

        // Reads the system status_bar_height dimension and returns 0 when the resource is missing.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    @SuppressLint("NewApi")
    private int getNavigationBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getMainActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        getMainActivity().getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight)
            return realHeight - usableHeight;
        else
            return 0;
    }

    private Unit openUrlCallback(String url) {
        // Opens the URL picked in the travel popup in the browser.
        AppUtils.openBrowserUrl(getContext(), url);
        return null;
    }

    private Unit handleEntryPopupConfirmed(String url) {
        // Opens the confirmed entry URL and logs the click, which pairs with the show event logged
        // in onClick.
        AppUtils.openBrowserUrl(getContext(), url);
        EventTracker.getInstance().logEvent(
                getString(R.string.analytics_category_entry_into_the_benefit),
                getString(R.string.analytics_action_entry_into_the_benefit_click),
                getString(R.string.analytics_label_entry_into_the_benefit));
        return  null;
    }

    private Unit handlePopupAction(GeneralPopupObj variationData, String id) {
        // Action type 16 opens the button URL in the browser, and 22 passes URL and extra to
        // handleSsoDeepLink. Other types do nothing.
        if (variationData.getButton().getActionType() == 16) {
            AppUtils.openBrowserUrl(getContext(), variationData.getButton().getUrl());
        } else if (variationData.getButton().getActionType() == 22) {
            AppUtils.handleSsoDeepLink(getMainActivity(), variationData.getButton().getUrl(), variationData.getButton().getExtra());
        }
        return null;
    }

    protected void setLinkedText(TextView textView, Spanned pSpanned) {
        // Copies the text into a mutable builder and replaces every URLSpan with a ClickableSpan
        // that opens the link through AppUtils.openUrl. LinkMovementMethod makes those spans react
        // to taps.
        SpannableStringBuilder fromHtmlString = new SpannableStringBuilder(pSpanned);
        URLSpan[] urlSpans = fromHtmlString.getSpans(0, pSpanned.length(), URLSpan.class);
        for (URLSpan urlSpan : urlSpans) {
            replaceUrlSpan(fromHtmlString, urlSpan);
        }
        textView.setText(fromHtmlString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    protected void replaceUrlSpan(SpannableStringBuilder builder, URLSpan urlSpan) {
        // get current span points
        int start = builder.getSpanStart(urlSpan);
        int end = builder.getSpanEnd(urlSpan);
        // Reusing the old range and flags makes the new span cover exactly the old link text.
        int flags = builder.getSpanFlags(urlSpan);
        // create new span
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                String url = urlSpan.getURL();
                AppUtils.openUrl(getMainActivity(), url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Links are drawn in a fixed blue, rgb(6, 69, 173), and underlined.
                ds.setColor(Color.rgb(6, 69, 173));
                ds.setUnderlineText(true);
            }
        };
        // set the span in the modifiable fromHtmlString
        builder.setSpan(clickableSpan, start, end, flags);
        // remove old span, it will contain the link and underlining
        builder.removeSpan(urlSpan);
    }

    private void showCallDialog(String msg, final String phone) {
        AlertDialog.Builder popupBuilder = new AlertDialog.Builder(getActivity());

        // The dialog cannot be dismissed by back or outside touch. Yes opens the dialer with a
        // tel: URI (ACTION_DIAL needs no call permission), and No cancels it.
        popupBuilder.setMessage(msg).setCancelable(false).setPositiveButton(getString(R.string.call_popup_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                getActivity().startActivity(callIntent);
            }
        }).setNegativeButton(getString(R.string.call_popup_no),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        AlertDialog dialog = popupBuilder.create();

        dialog.show();
    }

    private void toggleFavorite() {
        // Both icons animate to the negated current state before the flag flips, so the animation
        // and the new value agree.
        com.raltevo.android.vhbuildertools.helpers.ViewAnimations.animateFavoriteIcon(favoriteButton, !benefit.getBen().isFavorite());
        com.raltevo.android.vhbuildertools.helpers.ViewAnimations.animateFavoriteIcon(favoriteButton2, !benefit.getBen().isFavorite());

        // The new value then goes to the model, the cached list in AppSession, and re.b.f().k with
        // id and title.
        benefit.getBen().setFavorite(!benefit.getBen().isFavorite());
        setBenefitFavorite(benefit.getBen().getBenefitId(), benefit.getBen().isFavorite());
        com.raltevo.android.vhbuildertools.re.b.f()
                .k(benefit.getBen().isFavorite(), benefit.getBen().getBenefitId(), benefit.getBen().getTt());

        // Becoming a favorite hides the green button only for a benefit without history, of a type
        // outside 1, 2, 4 and 5, that lacks button text or site URL.
        if (benefit.getBen().isFavorite())
        {
            if (!hasHistory &&
                    (benefit.getBen().getType() != 1) &&
                    (benefit.getBen().getType() != 2) &&
                    (benefit.getBen().getType() != 4) &&
                    (benefit.getBen().getType() != 5) &&
                    (
                            benefit.getBen().getButtonText() == null
                                    ||
                                    benefit.getBen().getSiteUrl() == null
                    )
            ) {
                greenButtonLayout.setVisibility(View.GONE);
            }
        } else if (!hasHistory &&
                (benefit.getBen().getType() != 1) &&
                (benefit.getBen().getType() != 2) &&
                (benefit.getBen().getType() != 4) &&
                benefit.getBen().getButtonText() != null
        ) {
            benefit.getBen().getSiteUrl();
        }
    }

    private void setBenefitFavorite(int benefitId, boolean isFavorite) {
        // update local response
        Interface111Response result = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface111Response();

        // Updates the cached list entry in place, so later reads of that AppSession response see
        // the new flag. With no cached response or no matching entry nothing changes.
        if(result != null && result.getBenefits() != null) {
            List<Interface111Response.DLBenefits> list = result.getBenefitsByIds(new int[]{benefitId}, -1);
            if (list != null && !list.isEmpty() && list.get(0) != null) {
                list.get(0).setFav(isFavorite);
            }
        }
    }

    @Override
    public void onResult(int requestId, int resultCode) {
        // Result code 0 opens seriesUrl and tracks the screen; any other code does nothing.
        if (resultCode == 0) {
            AppUtils.openUrl(getMainActivity(), benefit.getBen().getSeriesUrl());
            EventTracker.getInstance().trackScreen(String.format(getString(R.string.analytics_screen_analytics_ben_to_sachar), benefit.getBen().getTt()));
        }
    }


    /**
     * Called by the partner-bank popup with the chosen URL and a result code. benefit is read at
     * call time, so it must be set by then. Category comes from type 1 or 4 and label from result
     * 2 or 3, and the event logs only when both are known, e.g. type 4 with result 2. The URL
     * opens in every case.
     */
    Function2<String, Integer, Unit> analyticsCallback = new Function2<String, Integer, Unit>()
    {

        @Override
        public Unit invoke(String url, Integer result) {

            String category = null;
            int benType = benefit.getBen().getType();
            if(benType == 1)
            {
                category = getString(R.string.analytics_category_bank_leumi_benefit);
            }
            else if (benType == 4)
            {
                category = getString(R.string.analytics_category_bank_leumi_coupon);
            }

            String action = null;
            if(result == 2)
            {
                action = getString(R.string.analytics_label_bank_leumi_new_card);
            }
            else if (result == 3)
            {
                action = getString(R.string.analytics_label_bank_leumi_terms_change);
            }


            if(category != null && action != null)
                EventTracker.getInstance().logEvent(category, getString(R.string.analytics_action_bank_leumi_press), action);


            AppUtils.openBrowserUrl(getContext(),url);


            return null;
        }
    };




    /**
     * After the user returns with location registration pending and AppUtils.isAccessibilityEnabled(getActivity()) now true, nearby
     * benefits are reloaded before super.ac runs.
     */
    @Override
    public void onActiveChanged( boolean active )
    {
        // Reload happens only while the registration link is showing; the superclass step runs
        // afterwards in both cases.
        if (needsLocationRegistration && AppUtils.isAccessibilityEnabled(getActivity()))
        {
            LoadingIndicator.show(getActivity());
            getPresenter().loadNearbyBenefits(0, 0);
        }

        super.onActiveChanged(active);
    }

    /**
     * Last URL passed to openSiteUrl. continueAfterLogin sends it with request 434, and
     * onInterface434Loaded falls back to it when the status is FAIL.
     */
    private String lastUrl = "";


    /**
     * lastUrl is stored before the null check, so a null URL is stored too. URLs without
     * "sso=true" open directly through AppUtils.openUrl. URLs with it go through checkSession() with showOAURL, but only
     * when AppSession's hasCardKey() is true; otherwise nothing happens.
     */
    public void openSiteUrl(String siteUrl) {
        lastUrl = siteUrl;

        if(siteUrl == null)
            return;

        // The marker is matched anywhere in the URL, e.g. in a query such as "?a=1&sso=true".
        if( siteUrl.indexOf("sso=true") == -1)
        {
            AppUtils.openUrl(getMainActivity(), siteUrl);
        }
        else if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey()) {
            pendingAction = PendingAction.showOAURL;
            checkSession("benefit_open_site_by_url");
        }
    }

    private void openExternalLink(String url) {
        // Request 434; onInterface434Loaded opens the returned URL or, on FAIL, lastUrl.
        LoadingIndicator.show(getActivity());
        getPresenter().sendInterface434Request(url);
    }

    /**
     * When AppSession's hasCardKey() is true, isAgreementHandled() is false, and the benefit is insurance with
     * insuranceAgree set, the insurance dialog is queued through checkSession(). In every other case the
     * site URL opens directly.
     */
    private void openInsuranceOrSite() {
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey() && !com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isAgreementHandled()) {
            if (benefit != null && benefit.getBen() != null && benefit.getBen().isInsurance() && benefit.isInsuranceAgree()) {
                pendingAction = PendingAction.showInsurance;
                checkSession("benefit_insurance");
                return;
            }
        }

        openSiteUrl(benefit.getBen().getSiteUrl());
    }

    private void showInsuranceDialog() {
        // The current labelText is appended to the event label. The agreement result comes back
        // through agreementListener, which bindViews set to this.
        EventTracker.getInstance().logEvent(getString(R.string.insurance_category_nahal_clicked), getString(R.string.insurance_action_nahal_clicked), getString(R.string.insurance_label_nahal_clicked) + ProfileCardInfoControllerFragment.labelText);
        com.raltevo.android.vhbuildertools.agreement.AgreementFragment.newInstance(agreementListener).show(getParentFragmentManager(), null);
    }


    @Override
    public void onAgreementComplete() {
        // The agreement finished, so the site URL opens; an "sso=true" URL still goes through
        // checkSession.
        LoadingIndicator.dismiss();
        openSiteUrl(benefit.getBen().getSiteUrl());
    }


    /**
     * Static, so it is shared by all instances. trackInsuranceScreen sets it and this class does
     * not reset it.
     */
    static public boolean insuranceLoaded = false;

    private void trackInsuranceScreen() {

        // Changes the shared static label that later insurance events append.
        if (ProfileCardInfoControllerFragment.openedFromActions) {
            ProfileCardInfoControllerFragment.labelText = "פעולות";
        }
        // The three checks are independent; a card holder with a signed insurance benefit logs
        // both the signed and the load events.
        if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey()) {
            EventTracker.getInstance().logEvent(getString(R.string.insurance_category_nahal_agreement_screen_not_appear_not_registered), getString(R.string.insurance_action_nahal_agreement_screen_not_appear_not_registered), getString(R.string.insurance_label_nahal_agreement_screen_not_appear_not_registered));
        }

        if (benefit != null && benefit.isInsuranceAgree() && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey()) {
            EventTracker.getInstance().logEvent(getString(R.string.insurance_category_nahal_agreement_screen_not_appear_signed), getString(R.string.insurance_action_nahal_agreement_screen_not_appear_signed), getString(R.string.insurance_label_nahal_agreement_screen_not_appear_signed));
        }

        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey() && benefit != null && benefit.getBen() != null && benefit.getBen().isInsurance() && benefit.isInsuranceAgree()) {
            insuranceLoaded = true;
            EventTracker.getInstance().logEvent(getString(R.string.insurance_category_nahal_load), getString(R.string.insurance_action_nahal_load), getString(R.string.insurance_label_nahal_load) + ProfileCardInfoControllerFragment.labelText);
        }

    }

    /**
     * pendingAction is reset before its action runs, so a second continueAfterLogin() does not repeat it. With
     * none, continueAfterLogin() does nothing.
     */
    @Override
    public void continueAfterLogin() {
        // No default branch, so none does nothing.
        switch (pendingAction) {
            case showInsurance:
                pendingAction = PendingAction.none;
                showInsuranceDialog();
                break;
            case showOAURL:
                pendingAction = PendingAction.none;
                openExternalLink(lastUrl);
                break;
        }
    }

    /**
     * Computed in the detail path of bindViews; in this class it is only logged.
     */
    int contentHeight = 0;

    @Override
    public void onFilterSelected(LocationFilterPopup.LocationFilter newFilter) {
        // Filter selection is only logged.
        App.log(newFilter.getStringId() + " " + newFilter.getValue());
    }

    /**
     * The presenter comes from getBasePresenter() and must be a BenefitSinglePresenter.
     */
    @Override
    public BenefitSinglePresenter getPresenter() {
        // The cast throws ClassCastException if the base presenter has another type.
        return (BenefitSinglePresenter) getBasePresenter();
    }


    @Override
    public void onDismissRequested() {
        // Reopens the cancel dialog with the same arguments handleCancelClick uses; the
        // confirmation flag is false only for result code 10.
        boolean needsCancelConfirmation = benefit.getGen().getRc() != 10;

        com.raltevo.android.vhbuildertools.popups.BenefitCancelDialog.show(getParentFragmentManager(), this, benefit, history, needsCancelConfirmation);
    }

    @Override
    public void onSendRequested() {
        LoadingIndicator.show(getActivity());
        // Needs a non-null history. Every identifier of the order goes into request 116, and
        // onInterface116Loaded handles the answer.
        getPresenter().sendInterface116Request(history.getBenefitId(), history.getQuan(), history.getOrderNumber(), history.getBenefitCode(), history.getVId(), history.getTransactionId(), history.getBranchId(), history.getCardNumber());
    }

    @Override
    public void onRequestFailed(BaseResponse.CR errorCode) {

        // Shows the server's error message, or the generic service error when the code or its
        // message is null.
        LoadingIndicator.dismiss();
        if (errorCode != null && errorCode.getErrorMessage() != null) {

            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(errorCode.getErrorMessage());
        } else {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
        }
    }

    @Override
    public void onInterface111Loaded(Interface111Response benefitList) {

        // Loads the details again for this benefit with the session totals. this is passed as the
        // permission fragment and history is null, so onInterface114Loaded takes the no-history
        // path.
        getPresenter().loadBenefitDetails(benefit.getBen().getBenefitId(),
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getTotalLimit(),
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getTotalAmount(),
                1, com.raltevo.android.vhbuildertools.Oe.BenefitsListKind.HOME_PAGE.getValue(), null, this, null);
    }

    @Override
    public void onInterface116Loaded(Interface116Response cancelBenefitResponse) {
        LoadingIndicator.dismiss();

        // Status -1 shows the server message or the generic error and skips every update below.
        if (cancelBenefitResponse.getData().getGen().getStatus() == -1) {
            if (cancelBenefitResponse.getData().getGen().getMsg() == null) {
                com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(getString(R.string.serviceError), false);
            } else {
                com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(cancelBenefitResponse.getData().getGen().getMsg(), false);
            }
            return;
        }

        EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_ben_my_cancel_success));

        // The cached history response takes the history returned by the cancel request.
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface115Response().setData(cancelBenefitResponse.getData().getHistory());


        GenericSuccessPopup.show(getParentFragmentManager(), getString(R.string.single_benefit_cancel_success), "", null);
        // Shows the success popup and leaves the screen before refreshing the history screen.
        getMainActivity().onBackPressed();

        // A missing or empty "HISTORY_FRAGMENT_ID" skips the refresh. A tagged fragment that is
        // not a g throws IllegalArgumentException.
        String fragmentId = getArguments().getString("HISTORY_FRAGMENT_ID", "");
        if (!fragmentId.equals("")) {
            Fragment refreshFragment = getParentFragmentManager().findFragmentByTag(fragmentId);
            if (refreshFragment != null) {
                if (refreshFragment instanceof g) {
                    // Refresh runs 100 ms later on the current looper.
                    new Handler(Looper.myLooper()).postDelayed(() -> refreshBenefits(refreshFragment), 100);

                } else {
                    throw new IllegalArgumentException(refreshFragment.toString() + " does not implement UpdateBenefitsCallBack");
                }

            }
        }

    }
    /**
     * Static, so the posted lambda holds only the target fragment and not this screen.
     */
    private static void refreshBenefits(Fragment fragment)
    {
        ((g) fragment).d6();
    }

    @Override
    public void onInterface117Loaded(Interface117Response interface117Response) {
        LoadingIndicator.dismiss();
        // On failure the message falls back to the generic service error when null.
        if (interface117Response.getData().getGen().getStatus() == -1) {
            if (interface117Response.getData().getGen().getMessage() == null) {
                com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(getString(R.string.serviceError), false);
            } else {
                com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(interface117Response.getData().getGen().getMessage(), false);
            }
            return;
        }
        // Attaches the order data so the order screen receives it inside the benefit.
        benefit.setDO117(interface117Response.getData());
        navigateToBenefitsOrder(this.benefit);
    }

    @Override
    public void onInterface118Loaded(Interface118Response interface118Response) {
        LoadingIndicator.dismiss();


        // Status -1 shows the message or the generic error; any other status opens the coupon-buy
        // screen.
        if (interface118Response.getData().getGen().getStatus() == -1) {
            if (interface118Response.getData().getGen().getMsg() == null) {
                com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(getString(R.string.serviceError), false);
            } else {
                com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(interface118Response.getData().getGen().getMsg(), false);
            }
            return;
        } else {

            Bundle args = new Bundle();

            // The coupon screen receives both the benefit and the raw 118 response under separate
            // keys.
            args.putSerializable("BENEFIT_CELL", this.benefit);
            args.putSerializable("COUPON_118_CELL", interface118Response);
            openFragment(DrillDownFragment.ScreenType.BENEFITS_COUPON_BUY, args);
        }
    }

    /**
     * Code -1 shows the takanon's own message. Otherwise the first list entry is opened, so the
     * list must not be empty. When canceling, getTag() is passed as the popup tag.
     */
    @Override
    public void onTakanonToggled(boolean isCanceling) {
        DO372 takanonResponse = benefit.getDO372();

        if ((takanonResponse != null && takanonResponse.getGen() != null)) {
            if (takanonResponse.getGen().getStatus() == -1) {
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(takanonResponse.getGen().getMsg());
            } else {
                Bundle bundle = new Bundle();
                if (isCanceling) {
                    bundle.putString(ProfileTakanonFragment.CANCEL_POPUP_TAG_KEY, getTag());
                }
                // The first agreement is cast to Serializable to fit into the bundle.
                bundle.putSerializable("BundleProfileTakanon", (Serializable) takanonResponse.getAgreements().get(0));
                openFragment(DrillDownFragment.ScreenType.PROFILE_TAKANON, bundle);
            }
        } else {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
        }
    }

    @Override
    public void onInterface687Loaded(Interface687Response result) {

        LoadingIndicator.dismiss();
        // Promotion data opens the registration screen. Without it the server message shows in an
        // error dialog, even when that message is null.
        if (result.getData().getPromotionData() != null) {

            Bundle data = new Bundle();
            data.putSerializable("REGISTER_PROMOTION_SCREEN_DATA", result.getData().getPromotionData());

            openFragment(DrillDownFragment.ScreenType.BENEFIT_REGISTER_PROMOTION, data);
        } else {
            com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(result.getData().getGen().getMessage(), false);
        }
    }

    @Override
    public void onInterface434Loaded(Interface434Response result) {

        LoadingIndicator.dismiss();
        // SUCCESS opens the URL returned by the server and FAIL opens lastUrl; any other status
        // does nothing.
        if (result.getData().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
            AppUtils.openBrowserUrl(getContext(),result.getData().getGen().getUrl());
        } else if (result.getData().getGen().getStatus() == ResponseStatus.FAIL.getValue()) {
            AppUtils.openBrowserUrl(getContext(),lastUrl);
        }

    }

}
