/*
 * Fragment listing a banner entry and benefit clubs, built from the session's Interface111Response
 * as a list of BenefitsState objects for ClubsAdapter. The list is rebuilt in onResume and pushed
 * to the adapter, so changes in the session show when the fragment returns. The inflated root view
 * is kept across view destruction and reused by onCreateView, and onDestroyView detaches it from
 * its old parent so it can be added again. Benefit removals are passed to the BenefitsListener,
 * which comes from createWithListener or, on a recreated instance, from the parent fragment in
 * onAttach.
 */
package com.elvevo.app.fragments.benefits.benefits_clubs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.benefits10.BenefitsListener;
import com.raltevo.android.vhbuildertools.benefits10.BenefitsState;
import com.raltevo.android.vhbuildertools.benefits10.BenefitsUpdateListener;
import com.raltevo.android.vhbuildertools.clubs.ClubsAdapter;
import com.raltevo.android.vhbuildertools.recommended.SpacingItemDecoration;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.models.response.Interface111Response;

import java.util.ArrayList;
import java.util.List;

public class BenefitsClubsFragment extends Fragment implements BenefitsUpdateListener {

    private ClubsAdapter adapter;
    private View rootView;
    /**
     * Not stored in the arguments, so a recreated instance gets it back only when the parent
     * fragment implements BenefitsListener.
     */
    private BenefitsListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A recreated instance gets its listener back from the parent that created it.
        if (listener == null && getParentFragment() instanceof BenefitsListener) {
            listener = (BenefitsListener) getParentFragment();
        }
    }

    private List<BenefitsState> buildClubList() {

        Interface111Response interface111Response = AppSession.getInstance().getInterface111Response();

        List<BenefitsState> clubs = new ArrayList<>();

        if (interface111Response != null && interface111Response.getDO() != null) {
            if (interface111Response.getDO().getClBan() != null) {
                Interface111Response.ClBan clBan = interface111Response.getDO().getClBan();
                // The banner, when present, is always first in the list and gets a total of 0,
                // while club entries get 1.
                BenefitsState banner = new BenefitsState();
                banner.setTotal(0);
                banner.setClBan(clBan);
                clubs.add(banner);
            }

            if (interface111Response.getDO().getDLCl() != null) {
                final List<Interface111Response.DLCl> clubsList = interface111Response.getDO().getDLCl();
                for (Interface111Response.DLCl club:  clubsList) {

                    // A club whose benefit ids match no benefits is left out. For example, three
                    // clubs where one has no matching benefits give two club entries, plus the
                    // banner if the response has one.
                    if (!interface111Response.getBenefitsByIds(club.getBIds(), -1).isEmpty()) {
                        BenefitsState category = new BenefitsState();
                        category.setTotal(1);
                        category.setMessage(club.getName());
                        category.setBenefits(interface111Response.getBenefitsByIds(club.getBIds(), -1));

                        clubs.add(category);
                    }
                }
            }
        }
        return clubs;
    }

    private void setupRecyclerView(View v) {
        // Called only from onCreateView when no root view is cached, so the adapter and the
        // spacing decoration are set up once per fragment instance even when the view is destroyed
        // and recreated.
        adapter = new ClubsAdapter(buildClubList(), this);
        RecyclerView rv = (RecyclerView) v.findViewById(R.id.clubs_list);
        rv.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new SpacingItemDecoration(AppUtils.dpToPx(25), AppUtils.dpToPx(16)));
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setHasFixedSize(true);
        rv.setAdapter(adapter);
    }

    public static BenefitsClubsFragment createWithListener(BenefitsListener listener) {
        BenefitsClubsFragment fragment = BenefitsClubsFragment.newInstance();
        fragment.listener = listener;

        return fragment;
    }

    public static BenefitsClubsFragment newInstance() {
        BenefitsClubsFragment fragment = new BenefitsClubsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    public static BenefitsClubsFragment newInstance(Bundle b) {
        BenefitsClubsFragment fragment = new BenefitsClubsFragment();
        Bundle args = b != null ? b : new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onFilterApplied(int[] categories, String search, boolean isKosher, boolean refresh) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Skips the update when setupRecyclerView has not yet created the adapter.
        if (adapter != null) {
            adapter.updateItems(buildClubList());
        }
    }

    @Override
    public void onBenefitUpdated(Interface111Response.DLBenefits benefit, boolean isFavourite) {

    }

    @Override
    public void onResultReceived(boolean isFavourite, int benefitId, String shopNumber) {
        App.logDebug("isFavourite : " + isFavourite);
        // Relies on the adapter having been created by setupRecyclerView before any result
        // arrives.
        adapter.refresh();
        com.raltevo.android.vhbuildertools.re.b.f().k(isFavourite, benefitId, shopNumber);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup parent,
                             final Bundle bundle) {
        // After onDestroyView the cached view and its adapter are returned as they are; the data
        // is refreshed only by onResume.
        if (null == rootView) {
            final View rootView =
                    inflater.inflate(R.layout.fragment_benefits_clubs, parent, false);
            this.rootView = rootView;

            setupRecyclerView(rootView);
        }

        return this.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onBenefitRemoved(Interface111Response.DLBenefits benefit) {

        if (listener != null) {
            listener.onBenefitSelected(benefit);
        }
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onDestroyView() {
        // The cached view may still be attached to the container that held it. Removing it here
        // lets the next onCreateView return the same view for a new parent.
        final ViewParent parent = rootView.getParent();

        if (null != parent) {
            ((ViewGroup) parent).removeView(rootView);
        }

        super.onDestroyView();
    }
}
