/*
 * Shows a list of split-payment options from an Interface458Response passed in the arguments.
 * onViewCreated loads that response, records a screen view, sets the toolbar title and mode, binds
 * the DO to the layout and builds panels from it into binding.container. loadArguments must run
 * before any use of listData.
 */
package com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_split_payment_list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.enums.FlowType;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.bindings.SplitPaymentListBinding;
import com.raltevo.android.vhbuildertools.panels3.PanelsInflater;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface458Response;

public class PerutHiyuvimSplitPaymentListFragment extends BaseFragment2 implements GenericResponseCache.GenericResponseListener {

    private SplitPaymentListBinding binding;

    private String tag = getClass().getSimpleName();

    private Interface458Response listData;

    /**
     * Written to the saved state under the key "FLOW" in onSaveInstanceState.
     */
    private FlowType flow = FlowType.NON;

    public static PerutHiyuvimSplitPaymentListFragment newInstance(Bundle arguments) {
        PerutHiyuvimSplitPaymentListFragment fragment = new PerutHiyuvimSplitPaymentListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public static Bundle buildArguments(Interface458Response listData) {
        Bundle bundle = new Bundle();
        // This literal key must match the one read in loadArguments.
        bundle.putSerializable("PERUT_HIYUVIM_SPLIT_PAYMENT_LIST_DATA", listData);
        return bundle;
    }

    private void loadArguments() {
        listData = (Interface458Response) getArguments().getSerializable("PERUT_HIYUVIM_SPLIT_PAYMENT_LIST_DATA");
    }

    private void trackScreenView() {
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_split_payment_list));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("FLOW", flow);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SplitPaymentListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismisses any loading indicator when the screen stops, so it does not stay up after the
        // user leaves.
        LoadingIndicator.dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadArguments();
        trackScreenView();
        // Assumes the response, its DO and its header are all non-null; a missing one throws here.
        getMainActivity().setTitle(listData.getDO().getHeader().getTitle());
        getMainActivity().setToolbarMode(4);
        binding.setData(listData.getDO());
        // The panels are built from the same DO that the layout binding received.
        new PanelsInflater(binding.container, listData.getDO());
    }

    /**
     * Returns null, so no presenter view is supplied for this screen.
     */
    public com.raltevo.android.vhbuildertools.Sf.b.b_2 getPresenterView() {
        return null;
    }
}
