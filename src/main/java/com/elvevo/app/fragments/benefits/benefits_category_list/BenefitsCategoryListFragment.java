/*
 * Lists the benefits of the categories whose ids arrive in the arguments, and lets the user narrow
 * or reorder them through a filter dialog. The full list is loaded from the response cached in
 * AppSession when the view is first built. Each filter builds a separate filtered list, and
 * allBenefits stays the base used for resetting. Ordering by distance depends on location access:
 * sortByLocation either sorts or starts a prompt. After a fine-location grant the presenter
 * reloads benefits with this fragment as its callback, and onBenefitsReceived rebuilds and sorts
 * the list. Benefit taps request full details through MainActivity.
 */
package com.elvevo.app.fragments.benefits.benefits_category_list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.benefits.BenefitsAdapter;
import com.raltevo.android.vhbuildertools.benefits.BenefitsCallback;
import com.raltevo.android.vhbuildertools.benefits.BenefitCategory;
import com.raltevo.android.vhbuildertools.benefits.SpacingDecoration;
import com.raltevo.android.vhbuildertools.benefits10.BenefitsUpdateListener;
import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.constants.ActivityRequestCode;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.location.LocationHelper;
import com.raltevo.android.vhbuildertools.permissions.PermissionApproveListener;
import com.raltevo.android.vhbuildertools.popups.LocationPermissionDialog;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.activities.main.MainActivityToolBar;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.models.response.Interface111Response;
import com.elvevo.app.utils.DataSecure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BenefitsCategoryListFragment extends com.raltevo.android.vhbuildertools.Qf.c implements BenefitsCategoryListPresenter.BenefitsCategoryListView, BenefitsUpdateListener, CategoryFilterDialogFragment.FilterSelectionListener, PermissionApproveListener, MainActivityToolBar.NavigationCallback, BenefitsCallback {
    private BenefitsAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayout headerView;
    private TextView sortTitle;
    private TextView noResultText;
    private TextView noResultTitle;

    /**
     * Category ids from the catIds argument; onBenefitsReceived reuses them to rebuild the list
     * after a reload.
     */
    private int[] categoryIds;

    private boolean isKosher;
    /**
     * Unfiltered benefits of the categories; the reset link and filter 100 show this list.
     */
    private List<Interface111Response.DLBenefits> allBenefits;
    /**
     * Last filter result; null until a filter, a reload or a permission approval fills it.
     */
    private List<Interface111Response.DLBenefits> filteredBenefits;
    FloatingActionButton fab;
    private View rootView;
    /**
     * Stays true only if there are no arguments, since getBoolean returns false for a missing
     * showFilter key.
     */
    private boolean showFilter = true;

    /**
     * Called once for each newly inflated view, from onCreateView. It reads the catIds argument,
     * so the fragment must be created with arguments.
     */
    private void setupViews(View view) {
        headerView = view.findViewById(R.id.header_view);
        headerView.setVisibility(View.GONE);
        sortTitle = view.findViewById(R.id.category_all_sort_title);
        noResultTitle = view.findViewById(R.id.category_all_sort_no_result_title);
        // The no-result title and text share one parent layout; hiding that parent hides the whole
        // no-result panel.
        LinearLayout parent = (LinearLayout) noResultTitle.getParent();
        parent.setVisibility(View.GONE);
        noResultText = view.findViewById(R.id.category_all_sort_no_result_text);
        String cancel = getString(R.string.benefits_area_filter_no_result_cancel_pref);
        String cancelText = getString(R.string.benefits_area_filter_no_result_cancel);
        String cancelSufix = getString(R.string.benefits_area_filter_no_result_cancel_sufix);
        // Only the middle part of the message is a link. Its range starts at the first occurrence
        // of cancelText in q. For example, a 3-character prefix and a 5-character cancelText give
        // the span 4 to 9, just after the prefix and its space.
        String q = String.format("%s %s %s", cancel, cancelText, cancelSufix);
        SpannableString ss = new SpannableString(q);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Clearing the filter shows allBenefits in its stored order and hides the
                // no-result panel; the sort title is left as it was.
                if (adapter != null) {
                    adapter.updateBenefits(allBenefits, false);
                    LinearLayout parent = (LinearLayout) noResultTitle.getParent();
                    parent.setVisibility(View.GONE);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Gives the link its own colour and drops the default underline.
                ds.setColor(Color.parseColor("#036cf0"));
                ds.setUnderlineText(false);
            }
        };

        ss.setSpan(clickableSpan, q.indexOf(cancelText), q.indexOf(cancelText) + cancelText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        noResultText.setMovementMethod(LinkMovementMethod.getInstance());
        noResultText.setText(ss);

        categoryIds = getArguments().getIntArray("catIds");
        allBenefits = new ArrayList<>();
        Interface111Response data = AppSession.getInstance().getInterface111Response();
        if (data != null) {
            // Passes -1 where the category screen passes the response's filter id.
            allBenefits = data.getBenefitsByIds(categoryIds, -1);
        }

        // The list first shows every benefit of the categories, unsorted.
        adapter = new BenefitsAdapter(allBenefits, this);
        recyclerView = view.findViewById(R.id.category_recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new SpacingDecoration(AppUtils.dpToPx(16)));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        fab = view.findViewById(R.id.category_list_fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is told whether the kosher option applies, using the isKosher
                // argument, and it reports the choice back through onFilterSelected.
                CategoryFilterDialogFragment fragment = CategoryFilterDialogFragment.createWithKosherOption(isKosher);
                fragment.setListener(BenefitsCategoryListFragment.this);
                fragment.show(getFragmentManager(), null);
            }
        });
    }

    private void showNoResult(BenefitCategory filter) {
        // Hides the sort header again after applyFilter has shown it, and names the chosen filter
        // in the message.
        headerView.setVisibility(View.GONE);
        LinearLayout noResult = (LinearLayout) noResultTitle.getParent();
        noResult.setVisibility(View.VISIBLE);
        String title = String.format(getString(R.string.benefits_area_filter_no_result), filter.getName());
        String sufix = getString(R.string.benefits_area_filter_no_result_sufix);
        noResultTitle.setText(title + "\n" + sufix);
    }

    /**
     * Each call starts from allBenefits, so filters never stack. Ids 100 and 101 show every
     * benefit, 100 unsorted and 101 by distance. Any other id keeps only the benefits whose AIds
     * list contains it, and 1000 is also sorted by distance. For example, benefits with AIds [5],
     * [5, 7] and null under filter 7 leave only the second. The second argument to updateBenefits
     * is true only for the distance-ordered cases.
     */
    private void applyFilter(BenefitCategory filter) {
        headerView.setVisibility(View.VISIBLE);
        LinearLayout noResult = (LinearLayout) noResultTitle.getParent();
        noResult.setVisibility(View.GONE);
        switch (filter.getId()) {
            case 100:
                if (adapter != null) {
                    adapter.updateBenefits(allBenefits, false);
                }
                break;
            case 101:
                // sortByLocation sorts in place and returns the same list. Here that reorders
                // a copy, so allBenefits keeps its order.
                filteredBenefits = new ArrayList<>(allBenefits);
                filteredBenefits = sortByLocation(filteredBenefits);
                if (adapter != null) {
                    adapter.updateBenefits(filteredBenefits, true);
                }
                break;

            case 1000:
                filteredBenefits = new ArrayList<>();
                for (Interface111Response.DLBenefits item : allBenefits) {
                    // A benefit with a null AIds list matches no filter.
                    if (item.getAIds() != null && item.getAIds().contains(1000)) {
                        filteredBenefits.add(item);
                    }
                }
                // The sort runs before the empty check, so when location access is missing this
                // call starts a prompt even if nothing matched.
                filteredBenefits = sortByLocation(filteredBenefits);
                if (adapter != null) {
                    adapter.updateBenefits(filteredBenefits, true);
                }

                if (filteredBenefits.isEmpty()) {
                    showNoResult(filter);
                }
                break;

            default:
                filteredBenefits = new ArrayList<>();
                for (Interface111Response.DLBenefits item : allBenefits) {
                    if (item.getAIds() != null && item.getAIds().contains(filter.getId())) {
                        filteredBenefits.add(item);
                    }
                }
                if (adapter != null) {
                    adapter.updateBenefits(filteredBenefits, false);
                }
                if (filteredBenefits.isEmpty()) {
                    showNoResult(filter);
                }
                break;
        }
        // Scrolls back to the top after every filter so the first row of the new list is visible.
        recyclerView.smoothScrollToPosition(0);
    }

    /**
     * Sorts the given list in place by ascending getDistance and returns the same list, but only
     * when AppConfig.locationPending is set and the GPS provider is on. Otherwise the list comes
     * back in its old order and a prompt starts instead. With GPS off the user is asked to turn it
     * on; in every other case a LocationPermissionDialog is shown, whose button text depends on
     * the permission rationale and on the ASK_LOACTION_PERMISSION_BEFORE preference.
     */
    private List<Interface111Response.DLBenefits> sortByLocation(List<Interface111Response.DLBenefits> benefits) {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (AppConfig.locationPending && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Collections.sort(benefits, new Comparator<Interface111Response.DLBenefits>() {
                @Override
                public int compare(Interface111Response.DLBenefits o1, Interface111Response.DLBenefits o2) {
                    return Double.compare(o1.getDistance(), o2.getDistance());
                }
            });
        } else if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Reached whenever GPS is off, whatever locationPending holds.
            LocationHelper.getInstance().promptLocationEnable(getActivity());
        } else if (getMainActivity().shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
            // The OS asks for a rationale after the permission was denied before; here the dialog
            // gets the denied-permission button text.
            LocationPermissionDialog dialog = LocationPermissionDialog.newInstance(getMainActivity().getString(R.string.contact_permission_denied_os_popup_button_text));
            dialog.setApproveListener(this);
            dialog.show(getMainActivity().getSupportFragmentManager(), LocationPermissionDialog.TAG);
        } else {
            // With the preference set the dialog gets an empty button text; without it, the same
            // text as the rationale case.
            if (DataSecure.getInstance().getBooleanPref("ASK_LOACTION_PERMISSION_BEFORE")) {
                LocationPermissionDialog dialog = LocationPermissionDialog.newInstance("");
                dialog.setApproveListener(this);
                dialog.show(getMainActivity().getSupportFragmentManager(), LocationPermissionDialog.TAG);
            } else {
                LocationPermissionDialog dialog = LocationPermissionDialog.newInstance(getMainActivity().getString(R.string.contact_permission_denied_os_popup_button_text));
                dialog.setApproveListener(this);
                dialog.show(getMainActivity().getSupportFragmentManager(), LocationPermissionDialog.TAG);
            }
        }

        return benefits;
    }

    public static BenefitsCategoryListFragment newInstance(Bundle bundle) {
        BenefitsCategoryListFragment fragment = new BenefitsCategoryListFragment();

        if (bundle == null) {
            bundle = new Bundle();
        }

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ScreenFactory.Screen getPresenterScreen() {
        return ScreenFactory.Screen.BENEFITS_CATEGORY_LIST;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onPermissionGranted(boolean isDisAllowed, int requestCode, String permission, int grantStatus) {
        // A disallowed result turns off locationPending. A fine-location grant turns it on, hands
        // the last known location to LocationHelper, shows a loading indicator and reloads
        // benefits through the presenter; grants of other permissions are ignored.
        if (isDisAllowed) {
            AppConfig.locationPending = false;
            App.showDevToast("Location success, finishing");
        } else {
            switch (permission) {
                case "android.permission.ACCESS_FINE_LOCATION":
                    AppConfig.locationPending = true;
                    Location lastLocation = LocationHelper.getInstance().getLastLocation();
                    LocationHelper.getInstance().handleNewLocation(lastLocation);
                    LoadingIndicator.show(getActivity());
                    // Passing this fragment makes it the BenefitsCallback that the presenter
                    // stores for the response.
                    getPresenter().loadBenefits(this);
                    break;
            }
        }
    }

    @Override
    public BenefitsCategoryListPresenter getPresenter() {
        return (BenefitsCategoryListPresenter) getBasePresenter();
    }

    @Override
    public void onFilterApplied(int[] catIds, String title, boolean isKosher, boolean showFilter) {
        // Do Nothing
    }

    @Override
    public void onNavigate() {
        // The toolbar navigation action opens benefit search with no arguments.
        openFragment(DrillDownFragment.ScreenType.BENEFIT_SEARCH, null);
    }

    @Override
    public BenefitsCategoryListPresenter.BenefitsCategoryListView getPresenterView() {
        return this;
    }

    @Override
    public void onBenefitUpdated(Interface111Response.DLBenefits benefit, boolean isFavourite) {

    }

    @Override
    public void onResultReceived(boolean isFavourite, int benefit_position, String benefitId) {
        App.logDebug("isFavourite : " + isFavourite);
        // Passes the favourite result on unchanged; unlike the category screen, this screen does
        // not refresh its adapter.
        com.raltevo.android.vhbuildertools.re.b.f().k(isFavourite, benefit_position, benefitId);
    }

    /**
     * Runs after the user approves the location dialog. If no filter has run yet, allBenefits
     * itself is sorted and loses its old order; otherwise the last filter result is sorted. Either
     * way the order is by ascending distance.
     */
    @Override
    public void onPermissionApproved() {
        LocationHelper.getInstance().onLocationPermissionAction();

        if (this.filteredBenefits == null) {
            this.filteredBenefits = this.allBenefits;
        }

        Collections.sort(this.filteredBenefits, new Comparator<Interface111Response.DLBenefits>() {
            @Override
            public int compare(Interface111Response.DLBenefits o1, Interface111Response.DLBenefits o2) {
                return Double.compare(o1.getDistance(), o2.getDistance());
            }
        });

        if (adapter != null) {
            adapter.updateBenefits(this.filteredBenefits, true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Title and isKosher are read before super.onViewCreated, and showFilter after it;
        // showFilter then decides whether the filter button shows. fab is already set because
        // onCreateView ran setupViews first.
        setToolbarTitleRes(20);
        setTitleText(getArguments().getString("title"));
        isKosher = getArguments().getBoolean("isKosher");
        ((MainActivity) getActivity()).setToolBarListener2(this);
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            this.showFilter = getArguments().getBoolean("showFilter");
        }

        if (fab != null) {
            fab.setVisibility(this.showFilter ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onFilterSelected(BenefitCategory filter) {
        // The chosen filter's name becomes the sort header text before the list changes.
        sortTitle.setText(filter.getName());
        applyFilter(filter);
    }


    @Override
    public void onBenefitRemoved(Interface111Response.DLBenefits benefit) {
        // Logs an analytics event with the screen title and the benefit's Tt value, then asks
        // MainActivity for that benefit with this fragment as the callback. The host context must
        // be a MainActivity or the cast below fails.
        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_ben_to_single),
                String.format(
                        getString(R.string.analytics_action_ben_category_full),
                        getArguments().getString("title", "")), benefit.getTt());
        MainActivity activity = (MainActivity) getContext();
        activity.requestBenefits(benefit.getId(), AppSession.getInstance().getTotalLimit(), AppSession.getInstance().getTotalAmount(), 1, com.raltevo.android.vhbuildertools.Oe.BenefitsListKind.ALL_BENEFITS.getValue(), null, this, null);
    }

    @Override
    public void onBenefitsReceived(Interface111Response interface111Response) {
        // The response argument is not used; the list is rebuilt from the response held in
        // AppSession. The work is posted to the UI thread because it changes the adapter.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Interface111Response data = AppSession.getInstance().getInterface111Response();
                if (data != null) {
                    allBenefits = data.getBenefitsByIds(categoryIds, -1);
                }

                filteredBenefits = new ArrayList<>();
                filteredBenefits = allBenefits;

                Collections.sort(filteredBenefits, new Comparator<Interface111Response.DLBenefits>() {
                    @Override
                    public int compare(Interface111Response.DLBenefits o1, Interface111Response.DLBenefits o2) {
                        return Double.compare(o1.getDistance(), o2.getDistance());
                    }
                });

                if (adapter != null) {
                    adapter.updateBenefits(filteredBenefits, true);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityRequestCode.SEND_MONEY_CONTACT.ordinal();
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and set up only once; later calls return the cached view with its
        // list state.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_benefits_category_list, container, false);
            // Init the UI
            setupViews(this.rootView);
        }
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching lets the cached view be attached to a new container when the view is created
        // again.
        if (this.rootView.getParent() != null) {
            ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
        }
    }

    @Override
    public void onPermissionDenied(boolean isDisAllowed, int requestCode, String permission, int grantStatus) {
        // Only a disallowed result reacts, and only with a developer toast; locationPending is
        // left unchanged.
        if (isDisAllowed) {
            App.showDevToast("READ_PHONE_STATE denied, finishing");
        }
    }
}
