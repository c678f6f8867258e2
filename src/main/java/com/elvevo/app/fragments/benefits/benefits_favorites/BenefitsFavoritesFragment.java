/*
 * Fragment showing the user's favourite benefits, or a blank placeholder when there are none. The
 * list is built by taking the favourite ids from the session's Interface111Response and looking
 * each one up in the response's benefit map, and it is read when the view is created. Removals go
 * to the BenefitsListener supplied through createWithListener or, on a recreated instance, taken
 * from the parent fragment in onAttach. onDismiss shows the placeholder again.
 */
package com.elvevo.app.fragments.benefits.benefits_favorites;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.benefits10.BenefitsListener;
import com.raltevo.android.vhbuildertools.benefits10.BenefitsUpdateListener;
import com.raltevo.android.vhbuildertools.favorites.FavoritesAdapter;
import com.raltevo.android.vhbuildertools.favorites.FavoritesSpacingDecoration;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.models.response.Interface111Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BenefitsFavoritesFragment extends Fragment implements BenefitsUpdateListener {

    private BenefitsListener listener;
    /**
     * Looked up in setupRecyclerView, so onDismiss must not run before the view has been created.
     */
    private View blankView;
    private View backgroundView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A recreated instance gets its listener back from the parent that created it.
        if (listener == null && getParentFragment() instanceof BenefitsListener) {
            listener = (BenefitsListener) getParentFragment();
        }
    }


    private List<Interface111Response.DLBenefits> buildFavoritesList() {

        Interface111Response interface111Response = AppSession.getInstance().getInterface111Response();

        List<Interface111Response.DLBenefits> favorites = new ArrayList<>();

        if (interface111Response != null &&
                interface111Response.getDO() != null &&
                interface111Response.getDO().getDLFav() != null) {
            final List<Interface111Response.DLFav> userFavorites = interface111Response.getDO().getDLFav();

            // An empty favourites list skips fetching the benefit map and yields an empty result.
            if (userFavorites != null && !userFavorites.isEmpty()) {

                Map<Integer, Interface111Response.DLBenefits> benefitsMap = interface111Response.getBenefitMap();
                for (Interface111Response.DLFav favorite : userFavorites) {
                    // The output keeps the order of the favourite ids, one entry per id, holding
                    // whatever the map returns for that id.
                    favorites.add(benefitsMap.get(favorite.getId()));
                }
            }
        }
        return favorites;
    }

    private void setupRecyclerView(View v) {

        blankView = v.findViewById(R.id.favorites_blank);
        backgroundView = v.findViewById(R.id.favorites_background);

        // When there are no favourites the recycler view is never given an adapter, and only the
        // placeholder is made visible.
        if (!buildFavoritesList().isEmpty()) {

            // The placeholder is hidden only in this branch; otherwise it stays as the layout
            // defines it until the else branch or onDismiss shows it.
            blankView.setVisibility(View.GONE);
            FavoritesAdapter adapter = new FavoritesAdapter(buildFavoritesList(), this);
            RecyclerView rv = (RecyclerView) v.findViewById(R.id.favorites_list);
            rv.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
            rv.addItemDecoration(new FavoritesSpacingDecoration(AppUtils.dpToPx(20)));
            rv.setItemAnimator(new DefaultItemAnimator());
            rv.setHasFixedSize(true);
            rv.setAdapter(adapter);
        } else {

            blankView.setVisibility(View.VISIBLE);
        }
    }

    public static BenefitsFavoritesFragment createWithListener(BenefitsListener listener) {
        BenefitsFavoritesFragment fragment = BenefitsFavoritesFragment.newInstance();
        fragment.listener = listener;

        return fragment;
    }

    public static BenefitsFavoritesFragment newInstance() {
        BenefitsFavoritesFragment fragment = new BenefitsFavoritesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    public static BenefitsFavoritesFragment newInstance(Bundle b) {
        BenefitsFavoritesFragment fragment = new BenefitsFavoritesFragment();
        Bundle args = b != null ? b : new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onFilterApplied(int[] categories, String search, boolean isKosher, boolean isDistance) {

    }

    @Override
    public void onBenefitUpdated(Interface111Response.DLBenefits benefit, boolean isFavourite) {

    }

    @Override
    public void onResultReceived(boolean isFavourite, int benefitId, String shopNumber) {
        App.logDebug("isFavourite : " + isFavourite);
        com.raltevo.android.vhbuildertools.re.b.f().k(isFavourite, benefitId, shopNumber);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup parent,
                             final Bundle bundle) {

        return inflater.inflate(R.layout.fragment_benefits_favotifes, parent, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Runs for every new view, so favourites are re-read from the session each time the view
        // is recreated, and the decoration is added to a freshly inflated list.
        setupRecyclerView(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onBenefitRemoved(Interface111Response.DLBenefits benefit) {

        // Passes the removed benefit on as a selection; nothing happens without a listener.
        if (listener != null) {
            listener.onBenefitSelected(benefit);
        }
    }

    @Override
    public void onDismiss() {

        // Shows the placeholder without changing the list itself, and relies on blankView having
        // been set in setupRecyclerView.
        blankView.setVisibility(View.VISIBLE);
    }
}
