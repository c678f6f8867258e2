/*
 * Bottom-anchored dialog that lets the user pick one benefit area filter. It reads an optional
 * flag from its arguments in onCreate. In onViewCreated it builds the list: two fixed entries,
 * "all" and "distance", followed by the areas from the session's Interface111Response, and hands
 * it to CategoryFilterAdapter with itself as the click listener. A tap forwards the chosen
 * category to the FilterSelectionListener set through setListener, logs an analytics event and
 * dismisses the dialog. onStart sizes and places the window each time the dialog is started.
 */
package com.elvevo.app.fragments.benefits.benefits_category_list;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.benefits.BenefitCategory;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.models.response.Interface111Response;

import java.util.ArrayList;
import java.util.List;

public class CategoryFilterDialogFragment extends DialogFragment implements CategoryFilterAdapter.CategoryClickListener {

    /**
     * Read from the arguments in onCreate, which runs before onViewCreated builds the list, so the
     * value is in place when the area loop checks it.
     */
    private boolean SHOW_KOSHER_OPTION = false;
    private CategoryFilterAdapter adapter;
    private List<BenefitCategory> categories;
    private FilterSelectionListener listener;

    private static String SHOW_KOSHER_OPTION_KEY = "SHOW_KOSHER_OPTION";


    private void setupRecyclerView(View v) {

        // The fixed entries use ids 100 and 101 and sit at positions 0 and 1, so the "all" entry
        // always takes the adapter's header layout. The last area takes the footer, or "distance"
        // does when no areas are added.
        categories = new ArrayList<>();
        BenefitCategory category = new BenefitCategory();
        category.setName(getString(R.string.benefits_area_filter_all));
        category.setId(100);
        categories.add(category);

        category = new BenefitCategory();
        category.setName(getString(R.string.benefits_area_filter_distance));
        category.setId(101);
        categories.add(category);

        Interface111Response interface111Response = AppSession.getInstance().getInterface111Response();

        // A missing response, data object or area list leaves just the two fixed entries.
        if (interface111Response != null &&
                interface111Response.getDO() != null &&
                interface111Response.getDO().getDLAr() != null) {
            List<Interface111Response.DLAr> areas = interface111Response.getDO().getDLAr();
                for (int i = 0; i < areas.size(); i++) {
                    // The area with id 1000 is skipped unless the flag from the arguments is true;
                    // every other area is added with its display name and id.
                    if (areas.get(i).getId() != 1000 || SHOW_KOSHER_OPTION) {
                        category = new BenefitCategory();
                        category.setName(areas.get(i).getDN());
                        category.setId(areas.get(i).getId());
                        categories.add(category);
                    }
                }
            }

            adapter = new CategoryFilterAdapter(categories, this);
            RecyclerView rv = (RecyclerView) v.findViewById(R.id.filter_recyclerView);
            rv.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
            rv.setItemAnimator(new DefaultItemAnimator());
            rv.setHasFixedSize(true);
            rv.setAdapter(adapter);
        }

        /**
         * The flag travels in the arguments bundle, so it is restored with the fragment. The
         * listener is a plain field outside the bundle and has to be set again with setListener on
         * a new instance.
         */
        public static CategoryFilterDialogFragment createWithKosherOption(boolean showKosherOption) {
            Bundle args = new Bundle();
            args.putBoolean(SHOW_KOSHER_OPTION_KEY, showKosherOption);
            final CategoryFilterDialogFragment fragment = new CategoryFilterDialogFragment();
            fragment.setArguments(args);

            return fragment;
        }

        @Override
        public void onStart() {
            super.onStart();

            final Dialog dialog = getDialog();

            if (null != dialog) {
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);

                // Full width, content height, anchored to the bottom
                final Window window = getDialog().getWindow();

                if (null != window) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Replaces the default window background, so only what the inflated layout
                    // draws is visible.
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    window.setWindowAnimations(R.style.DialogAnimation);
                    window.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
                }
            }
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

            setupRecyclerView(view);
            super.onViewCreated(view, savedInstanceState);
        }

        @Override
        public void onCategorySelected(BenefitCategory category) {

            // Both the callback and the analytics event, labelled with the category name, are
            // skipped when no listener is set, but the dialog is dismissed either way.
            if (listener != null && category != null) {
                listener.onFilterSelected(category);
                EventTracker.getInstance().logEvent(
                        App.getAppContext().getString(R.string.analytics_category_notif_ben),
                        App.getAppContext().getString(R.string.analytics_action_ben_sort),
                        category.getName());
            }
            dismiss();
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            // Removes the title bar so the window holds only the inflated layout.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            return dialog;
        }

        public interface FilterSelectionListener {
            void onFilterSelected(BenefitCategory category);
        }

        public void setListener(FilterSelectionListener listener) {
            this.listener = listener;
        }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Missing arguments or a missing key fall back to false, which leaves out the area with id
        // 1000.
        if(args != null && args.containsKey(SHOW_KOSHER_OPTION_KEY)) {
            SHOW_KOSHER_OPTION = args.getBoolean(SHOW_KOSHER_OPTION_KEY);
        } else {
            SHOW_KOSHER_OPTION = false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.benefits_filter_dialog, container, false);
    }
}
