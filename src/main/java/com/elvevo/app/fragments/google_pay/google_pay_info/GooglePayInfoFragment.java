/*
 * Shows a Google Pay information screen built from an Interface581Response in the arguments, with
 * the toolbar hidden and the title set to a blank. The binding receives an OfferButtonInfo model
 * and the fragment itself. goBack and onCategoryClicked are public entry points; each logs its own
 * label under the same analytics category and action as the load event that setupContent sends. A
 * category click becomes an explicit broadcast to PushClickReceiver, carrying the same action
 * string a push click uses, instead of opening a screen directly.
 */
package com.elvevo.app.fragments.google_pay.google_pay_info;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.bindings.FragmentGooglePayInfoBinding;
import com.raltevo.android.vhbuildertools.offers2.OfferButtonInfo;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.app.activities.interceptor.PushClickReceiver;
import com.elvevo.app.models.app.PushObject;
import com.elvevo.app.models.response.Interface581Response;

public class GooglePayInfoFragment extends com.raltevo.android.vhbuildertools.Qf.c {
    /**
     * Public and not final. ARG_INFO_RESPONSE takes its value when the class initializes, so a
     * later assignment to dataKey changes only the key that setupContent reads.
     */
    public static String dataKey = "DATA_581";
    /** The key callers put the Interface581Response under: the one setupContent reads. */
    public static final String ARG_INFO_RESPONSE = dataKey;
    private Interface581Response response;
    private FragmentGooglePayInfoBinding binding;

    public static GooglePayInfoFragment newInstance() {
        GooglePayInfoFragment fragment = new GooglePayInfoFragment();
        // Sets an empty Bundle, so the containsKey check in setupContent finds no data and nothing
        // is bound.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Stores the arguments as given. setupContent checks getArguments() for null, so a null Bundle
     * binds nothing rather than failing.
     */
    public static GooglePayInfoFragment newInstance(Bundle args) {
        GooglePayInfoFragment fragment = new GooglePayInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void goBack() {
        // The back press is triggered first, and the management event is logged afterwards.
        getMainActivity().onBackPressed();
        trackManagementLoaded();
    }

    public void onCategoryClicked(String categoryId) {
        sendCategoryPush(categoryId);
        trackBenefitsLoaded();
    }

    @Override
    public com.raltevo.android.vhbuildertools.Sf.b.b_2 getPresenterView() {
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        binding = FragmentGooglePayInfoBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupContent(view);

    }

    private void setupContent(View view) {
        setToolbarVisibility(8);
        // A single space, not an empty string, is passed as the title.
        setTitleText(" ");

        // The response is read only when the key is present. Otherwise the field keeps its earlier
        // value, which is null on a new instance, and nothing is bound, but trackInfoLoaded still
        // runs.
        if (getArguments()!=null && getArguments().containsKey(dataKey)){
            response = (Interface581Response) getArguments().getSerializable(dataKey);
        }

        if (response != null) {
            OfferButtonInfo info = new OfferButtonInfo(response);
            binding.setItemViewModel(info);
            binding.setFragment(this);
            binding.executePendingBindings();
        }

        trackInfoLoaded();

    }

    // Opens the category through the same broadcast a clicked push notification uses
    private void sendCategoryPush(String categoryId) {
        // The id is placed as is between quotes; for example, "12" gives {"categoryid":"12"}.
        String content = "{\"categoryid\":\"" + categoryId + "\"}";
        // The same action string is stored in the PushObject and set as the intent's action.
        PushObject pushObject = new PushObject(content, 72, "999", "broadcast_action_click_push_main_new");
        Intent localIntent = new Intent(getContext(), PushClickReceiver.class);
        localIntent.setAction("broadcast_action_click_push_main_new");
        localIntent.putExtra("args_key_push_object", pushObject);

        // The intent names PushClickReceiver as its class, so the broadcast goes only to that
        // receiver.
        getMainActivity().sendBroadcast(localIntent);
    }

    /**
     * The three tracking methods differ only in their label string, and all share the more-info
     * screen category and the loaded action.
     */
    private void trackBenefitsLoaded() {
        EventTracker.getInstance().logEvent(
                getString(R.string.analytics_category_google_pay_more_info_screen),
                getString(R.string.analytics_action_google_pay_more_info_loaded),
                getString(R.string.analytics_lable_google_pay_more_info_benefits));
    }

    private void trackManagementLoaded() {
        EventTracker.getInstance().logEvent(
                getString(R.string.analytics_category_google_pay_more_info_screen),
                getString(R.string.analytics_action_google_pay_more_info_loaded),
                getString(R.string.analytics_lable_google_pay_more_info_management));
    }

    private void trackInfoLoaded() {
        EventTracker.getInstance().logEvent(
                getString(R.string.analytics_category_google_pay_more_info_screen),
                getString(R.string.analytics_action_google_pay_more_info_loaded),
                getString(R.string.analytics_lable_google_pay_more_info_loaded));
    }
}
