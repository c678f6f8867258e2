/*
 * Shows the benefit categories from the response cached in AppSession as a list: an optional
 * header entry, then one entry for each category that still has benefits under the response's
 * filter id. The list is built when the view is first inflated and rebuilt whenever the fragment
 * becomes active again. Taps reported by CategoryAdapter come back through the listener methods
 * below. A category tap opens the category list screen with a Bundle, and benefit events are
 * forwarded to the optional BenefitsListener.
 */
package com.elvevo.app.fragments.benefits.benefits_category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.adapters.CategoryAdapter;
import com.raltevo.android.vhbuildertools.base.PermissionFragment;
import com.raltevo.android.vhbuildertools.benefits10.BenefitsListener;
import com.raltevo.android.vhbuildertools.benefits10.BenefitsState;
import com.raltevo.android.vhbuildertools.benefits10.BenefitsUpdateListener;
import com.raltevo.android.vhbuildertools.benefits10.RequestDetails;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.models.response.Interface111Response;

import java.util.ArrayList;
import java.util.List;

public class BenefitsCategoryFragment extends PermissionFragment implements BenefitsUpdateListener.ActionBenefitsListener {
    /**
     * Set only by newInstanceWithCallback; while it is null, the retry and benefit callbacks below
     * do nothing.
     */
    private BenefitsListener listener;
    private CategoryAdapter adapter;
    /**
     * Inflated once and reused each time the view is created again; see onCreateView and
     * onDestroyView.
     */
    private View rootView;

    public static BenefitsCategoryFragment newInstance() {
        BenefitsCategoryFragment fragment = new BenefitsCategoryFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Returns an empty list when no response is cached or the response has no DO part, so the
     * adapter always gets a non-null list. Items are of mixed types: a RequestDetails header
     * first, then BenefitsState rows in the order of the response's categories.
     */
    private List<Object> buildItems() {
        Interface111Response data = AppSession.getInstance().getInterface111Response();
        List<Object> items = new ArrayList<>();

        if (data == null || data.getDO() == null) {
            return items;
        }

        // Add the header item if present.
        if (data.getDO().getBUs() != null) {
            RequestDetails requestDetails = new RequestDetails();
            // View type 0 marks the header row for the adapter.
            requestDetails.setViewType(0);
            requestDetails.setTitle(data.getDO().getBUs().getTitle());
            requestDetails.setSubtitle(data.getDO().getBUs().getSubtitle());
            requestDetails.setImage(data.getDO().getBUs().getImage());
            requestDetails.setLink(data.getDO().getBUs().getLink());
            items.add(requestDetails);
        }

        // Add categories that have benefits.
        if (data.getDO().getCat() != null && data.getDO().getCat().getDLCat() != null) {
            int filterId = data.getDO().getCat().getFilterId();

            // A category is skipped when its benefit ids match nothing under filterId. For
            // example, with two categories whose lookups return three benefits and none, only the
            // first becomes a row. The lookup runs twice for each kept category, once for this
            // test and once for the stored list.
            for (Interface111Response.DLCat category : data.getDO().getCat().getDLCat()) {
                if (!data.getBenefitsByIds(category.getBIds(), filterId).isEmpty()) {
                    BenefitsState item = new BenefitsState();
                    // BenefitsState fields carry category data under their own names: message
                    // holds the category name, expanded the SRecB flag, visible the kosher flag,
                    // loaded the show-filter flag and position the category id.
                    item.setTotal(1);
                    item.setMessage(category.getName());
                    item.setBenefitIds(category.getBIds());
                    item.setExpanded(category.isSRecB());
                    item.setVisible(category.isKosher());
                    item.setLoaded(category.isShowFilter());
                    item.setPosition(category.getId());
                    item.setBenefits(data.getBenefitsByIds(category.getBIds(), filterId));
                    items.add(item);
                }
            }
        }
        return items;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void setupRecyclerView(View view) {
        // Session data is read only here at setup time; later changes reach the list only through
        // onActiveChanged.
        adapter = new CategoryAdapter(buildItems(), this);
        RecyclerView recyclerView = view.findViewById(R.id.category_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    public static BenefitsCategoryFragment newInstanceWithCallback(BenefitsListener listener) {
        BenefitsCategoryFragment fragment = new BenefitsCategoryFragment();
        fragment.setArguments(new Bundle());
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onConfirm() {
        // A confirm is passed on to the host as a retry request.
        if(listener != null){
            listener.onRetry();
        }
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onFilterApplied(int[] catIds, String title, boolean isKosher, boolean showFilter) {
        // The keys catIds, title, isKosher and showFilter are the ones
        // BenefitsCategoryListFragment reads from its arguments, so renaming a key here needs the
        // same change there.
        Bundle bundle = new Bundle();
        bundle.putIntArray("catIds", catIds);
        bundle.putString("title", title);
        bundle.putBoolean("isKosher", isKosher);
        bundle.putBoolean("showFilter", showFilter);
        openFragment(DrillDownFragment.ScreenType.BENEFITS_CATEGORY_LIST, bundle);
    }

    @Override
    public void onBenefitUpdated(Interface111Response.DLBenefits benefit, boolean isFavourite) {
        if(listener != null){
            listener.onBenefitClicked(benefit);
        }
    }

    @Override
    public void onResultReceived(boolean isFavourite, int benefit_position, String benefitId) {
        App.logDebug("isFavourite : " + isFavourite);
        // Refreshes the adapter so the favourite state is redrawn, then passes the result on
        // unchanged.
        this.adapter.refresh();
        com.raltevo.android.vhbuildertools.re.b.f().k(isFavourite, benefit_position, benefitId);
    }

    @Override
    public void onBenefitRemoved(Interface111Response.DLBenefits benefit) {
        if(listener != null){
            listener.onBenefitSelected(benefit);
        }
    }

    @Override
    public void onActiveChanged(boolean active) {
        super.onActiveChanged(active);
        // The adapter is null until onCreateView has run, so an activation before that skips the
        // rebuild.
        if (this.adapter != null) {
            this.adapter.setItems(buildItems());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing the cached view keeps its adapter and list state; the RecyclerView is set up
        // only on the first inflation.
        if(this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_benefits_category, container, false);
            setupRecyclerView(this.rootView);
        }
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the cached view from its old container lets onCreateView return it again,
        // because a view that still has a parent cannot be added to another one.
        if(this.rootView.getParent() != null) {
            ((ViewGroup)this.rootView.getParent()).removeView(this.rootView);
        }
    }

    public static BenefitsCategoryFragment newInstance(Bundle bundle) {
        BenefitsCategoryFragment fragment = new BenefitsCategoryFragment();
        // A null bundle is replaced by an empty one, so this instance always has arguments.
        if (bundle == null) {
            bundle = new Bundle();
        }

        fragment.setArguments(bundle);
        return fragment;
    }
}
