package com.elvevo.app.fragments.benefits.benefits_recommended;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.base.PermissionFragment;
import com.raltevo.android.vhbuildertools.benefits10.BenefitsListener;
import com.raltevo.android.vhbuildertools.benefits10.BenefitsState;
import com.raltevo.android.vhbuildertools.benefits10.BenefitsUpdateListener;
import com.raltevo.android.vhbuildertools.recommended.RecommendedBenefitsAdapter;
import com.raltevo.android.vhbuildertools.recommended.SpacingItemDecoration;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.models.response.Interface111Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that displays a list of recommended benefits to the user.
 * This fragment is used within the Benefits section of the app.
 */
public class BenefitsRecommendedFragment extends PermissionFragment implements BenefitsUpdateListener {

    /**
     * The view is kept across view destruction, so the list and adapter are built only once per
     * fragment instance.
     */
    private View rootView;
    private BenefitsListener listener;
    private RecommendedBenefitsAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A recreated instance gets its listener back from the parent that created it.
        if (listener == null && getParentFragment() instanceof BenefitsListener) {
            listener = (BenefitsListener) getParentFragment();
        }
    }

    /**
     * Creates a new instance of BenefitsRecommendedFragment.
     *
     * @return a new instance of this fragment
     */
    public static BenefitsRecommendedFragment newInstance() {
        BenefitsRecommendedFragment fragment = new BenefitsRecommendedFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates a new instance of BenefitsRecommendedFragment with the required arguments.
     *
     * @param arguments bundle containing fragment arguments
     * @return a new instance of this fragment
     */
    public static BenefitsRecommendedFragment newInstance(Bundle arguments) {
        BenefitsRecommendedFragment fragment = new BenefitsRecommendedFragment();
        Bundle args = (arguments == null) ? new Bundle() : arguments;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates a new instance of BenefitsRecommendedFragment with a listener.
     *
     * @param listener listener to handle benefit selection
     * @return a new instance of this fragment
     */
    public static BenefitsRecommendedFragment newInstanceWithListener(BenefitsListener listener) {
        BenefitsRecommendedFragment fragment = new BenefitsRecommendedFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        // Kept only in a field, so after recreation the listener is null and onBenefitRemoved does
        // nothing.
        fragment.listener = listener;
        return fragment;
    }

    /**
     * Builds a list of recommended benefit sections based on data from {@link Interface111Response}.
     *
     * @return a list of sections containing recommended benefits
     */
    private List<BenefitsState> buildRecommendedSections() {
        // If the session response or any level down to its recommendations is null, the result is
        // an empty list. Otherwise sections are added in a fixed order: daily, area, most viewed,
        // then categories.
        Interface111Response interface111Response = AppSession.getInstance().getInterface111Response();
        List<BenefitsState> sections = new ArrayList<>();

        if (interface111Response != null && interface111Response.getDO() != null && interface111Response.getDO().getRec() != null) {
            Interface111Response.Rec rec = interface111Response.getDO().getRec();

            // Daily Recommendation Section
            if (rec.getBRecDaily() != 0) {
                List<Interface111Response.DLBenefits> recDaily = interface111Response.getBenefitsByIds(new int[]{rec.getBRecDaily()}, -1);
                BenefitsState dailyRecommendation = new BenefitsState();
                dailyRecommendation.setTotal(0);
                dailyRecommendation.setMessage(getString(R.string.benefits_recommended_daily_title));
                dailyRecommendation.setBenefits(recDaily);
                sections.add(dailyRecommendation);
            }

            // Active Area Recommendation Section
            if (rec.getBRecAC() != null) {
                int[] ids = rec.getBRecAC();
                List<Interface111Response.DLBenefits> benefitsList = interface111Response.getBenefitsByIds(ids, ids.length);
                // The distance flag is set on each benefit object that the lookup returns.
                for (Interface111Response.DLBenefits benefit : benefitsList) {
                    benefit.setShowDistance(true);
                }
                BenefitsState section = new BenefitsState();
                section.setTotal(1);
                section.setMessage(getString(R.string.benefits_recommended_area_closest));
                section.setActive(true);
                section.setSelected(true);
                section.setBenefits(benefitsList);
                sections.add(section);
            }

            // Most Viewed Recommendations Section
            if (rec.getBRecMV() != null) {
                int[] ids = rec.getBRecMV();
                List<Interface111Response.DLBenefits> benefitsList = interface111Response.getBenefitsByIds(ids, ids.length);
                BenefitsState section = new BenefitsState();
                section.setTotal(1);
                section.setActive(true);
                section.setMessage(getString(R.string.benefits_recommended_most_view));
                section.setBenefits(benefitsList);
                sections.add(section);
            }

            // Category-Based Recommendations Section
            if (rec.getBRecCat() != null) {
                // The same count is passed to every category lookup.
                int[] ids = rec.getBRecCat().getCIds();
                int count = rec.getBRecCat().getRCBC();
                List<Interface111Response.DLCat> categories = interface111Response.getDO().getCat() != null ? interface111Response.getDO().getCat().getDLCat() : null;
                // A null id array or category list produces no category sections.
                if (ids != null && categories != null) {
                    // Sections follow the order of the ids, not the order of the category list. An
                    // id with no matching category adds nothing, and an id that appears twice adds
                    // its section twice.
                    for (int id : ids) {
                        for (Interface111Response.DLCat category : categories) {
                            if (id == category.getId()) {
                                List<Interface111Response.DLBenefits> benefits = interface111Response.getBenefitsByIds(category.getBIds(), count);
                                BenefitsState section = new BenefitsState();
                                section.setTotal(1);
                                section.setMessage(category.getName());
                                section.setBenefits(benefits);
                                sections.add(section);
                            }
                        }
                    }
                }
            }
        }
        return sections;
    }

    /**
     * Sets up the RecyclerView for displaying the recommended benefits.
     *
     * @param rootView the root view of the fragment
     */
    private void setupRecyclerView(View rootView) {
        // This runs only when the root view is first inflated; after that, sections are refreshed
        // through onActiveChanged.
        List<BenefitsState> sections = buildRecommendedSections();
        adapter = new RecommendedBenefitsAdapter(sections, this);

        RecyclerView list = rootView.findViewById(R.id.recommended_list);
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        list.addItemDecoration(new SpacingItemDecoration(AppUtils.dpToPx(25), AppUtils.dpToPx(16)));
        list.setItemAnimator(new DefaultItemAnimator());
        // This declares that the RecyclerView's own size does not change with adapter content;
        // changes to its items still need the adapter notifications.
        list.setHasFixedSize(true);
        list.setAdapter(adapter);
    }

    /**
     * Called when filters are applied.
     */
    @Override
    public void onFilterApplied(int[] filterTags, String filterText, boolean applyFilter, boolean isForceToRefresh) {
        // Not Required
    }

    /**
     * Called when a benefit is updated.
     */
    @Override
    public void onBenefitUpdated(Interface111Response.DLBenefits benefit, boolean isFav) {
        // Not Required
    }

    /**
     * Called when a benefit's favourite state changes; refreshes the list and passes the change on.
     */
    @Override
    public void onResultReceived(boolean isFav, int position, String btId) {
        App.logDebug("isFavourite : " + isFav);
        // The whole list is redrawn before the change is passed to the favourites manager.
        adapter.notifyDataSetChanged();
        com.raltevo.android.vhbuildertools.re.b.f().k(isFav, position, btId);
    }

    /**
     * Called when the view is created.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Not Required
    }

    @Override
    public void onDismiss() {
        // Not Required
    }

    /**
     * Notifies the listener of the selected benefit.
     */
    @Override
    public void onBenefitRemoved(Interface111Response.DLBenefits benefit) {
        if (listener != null) listener.onBenefitSelected(benefit);
    }

    /**
     * Callback to notify the fragment of the active state change; rebuilds the adapter's sections.
     */
    @Override
    public void onActiveChanged(boolean isActive) {
        super.onActiveChanged(isActive);
        // The adapter is still null before the first view is created; in that case onCreateView
        // builds fresh sections itself.
        if (adapter != null) adapter.setBenefits(buildRecommendedSections());
    }

    /**
     * Creates the view for this fragment, setting up the RecyclerView.
     *
     * @return the root view for the fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On later calls the cached view is returned as it is, which works only because
        // onDestroyView detached it from its old parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_benefits_recommended, container, false);
            setupRecyclerView(rootView);
        }
        return rootView;
    }

    /**
     * Detaches the cached root view from its parent when the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        // The cached view must leave its old container so that the next onCreateView can attach it
        // to a new one; a view cannot have two parents.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        super.onDestroyView();
    }
}
