/*
 * Shows a titled row of benefit cards that scrolls horizontally and snaps to the start edge, and
 * passes the row's card events on to one BenefitsUpdateListener. The constructor inflates the row
 * layout and wires the RecyclerView to a BenefitsAdapter, which reports favourite toggles and card
 * opens back to this view. Those events are forwarded only after setListener has supplied a
 * listener. setTitle, setSubtitle and loadBenefits fill the row after construction.
 */
package com.elvevo.app.fragments.benefits.snap_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.benefits4.BenefitActionListener;
import com.raltevo.android.vhbuildertools.benefits4.BenefitsAdapter;
import com.raltevo.android.vhbuildertools.benefits4.EndSpacingDecoration;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.benefits10.BenefitsUpdateListener;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.models.app.SsoObject;
import com.elvevo.app.models.response.Interface111Response.DLBenefits;

import java.util.List;

public class HorizontalSnap extends RelativeLayout implements BenefitActionListener {

    private TextView titleView;
    private TextView subTitleView;
    private RecyclerView horizontalList;
    private BenefitsAdapter adapter;
    private BenefitsUpdateListener listener;

    public HorizontalSnap(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    private void initViews(View view) {
        titleView = view.findViewById(R.id.section_title);
        subTitleView = view.findViewById(R.id.section_sub_title);
        horizontalList = view.findViewById(R.id.section_horizontal_list);
        // The third argument reverses the layout, so items are placed from the end edge instead of
        // the start.
        horizontalList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true));
        horizontalList.addItemDecoration(new EndSpacingDecoration(AppUtils.dpToPx(16)));
        horizontalList.setNestedScrollingEnabled(false);
        // A snap helper will not attach to a RecyclerView that already has an OnFlingListener, so
        // any existing one is cleared before the GravitySnapHelper below is attached.
        horizontalList.setOnFlingListener(null);
        new GravitySnapHelper(Gravity.START,false,null).attachToRecyclerView(horizontalList);
        // The adapter gets this view as its BenefitActionListener, which is how onFavouriteChanged
        // and onBenefitOpened are called.
        adapter = new BenefitsAdapter(this);
        horizontalList.setAdapter(adapter);
    }

    @Override
    public void onFavouriteChanged(boolean isChecked, int position, String id) {
        if (listener != null) listener.onResultReceived(isChecked, position, id);
    }

    public void setSubtitle(String name, int[] ids, boolean showExclusive, int index, boolean hideExclusiveBadge) {
        subTitleView.setText(name);
        // An index of exactly 1000 hides the subtitle and any other value shows it; the text is
        // set in both cases.
        if (index == 1000) {
            subTitleView.setVisibility(GONE);
        } else {
            subTitleView.setVisibility(VISIBLE);
        }
        // The id array is stored as the view's tag and read back in the click handler; calling
        // setSubtitle again replaces both the tag and the handler.
        subTitleView.setTag(ids);
        subTitleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] itemFilter = (int[]) v.getTag();
                if (listener != null)
                    listener.onFilterApplied(itemFilter, titleView.getText().toString(), showExclusive, hideExclusiveBadge);
                EventTracker.getInstance().trackScreen(String.format(getContext().getString(R.string.analytics_screen_analytics_ben_all_category), titleView.getText()));
            }
        });
    }

    public void loadBenefits(List<DLBenefits> dlBenefits, boolean isFromOverlay, boolean ttForList, boolean hideExclusiveBadge, int index) {
        adapter.updateBenefits(dlBenefits, isFromOverlay, ttForList, hideExclusiveBadge, index);
    }

    @Override
    public void onBenefitOpened(DLBenefits item, int type) {
        if(listener != null) {
            // Only type 1000 with a positive category id and a PType of 0 goes through
            // dispatchBenefits. For example, categoryId 7 with PType 0 is dispatched, while
            // categoryId 0, or any other type, reports the item as removed.
            if(type == 1000){
                if (item.getCategoryId() > 0 && item.getPType() == 0) {
                    dispatchBenefits(item);
                } else {
                    listener.onBenefitRemoved(item);
                }
            }else{
                listener.onBenefitRemoved(item);
            }

        }
        if (titleView != null)
            EventTracker.getInstance().logEvent(App.getAppContext().getString(R.string.analytics_category_notif_ben_to_single), titleView.getText().toString(), item.getTt());
    }

    public void setListener(BenefitsUpdateListener listener){
        this.listener = listener;
    }

    public void setTitle(String title){
        titleView.setText(title);
    }

    private void inflateLayout(Context context){
        // Inflating with a null parent drops the layout attributes of the inflated root, and
        // addView then attaches it with default layout parameters.
        View view = inflate(context, R.layout.horizontal_snap_item,null);
        initViews(view);
        addView(view);
    }

    /**
     * Categories accepted by SsoObject.isActionInList are reported as updated with true, and all
     * others as removed. Nothing is reported when no listener is set.
     */
    private void dispatchBenefits(DLBenefits item){
        if (SsoObject.isActionInList(item.getCategoryId())){
            if (listener != null)
                listener.onBenefitUpdated(item, true);
        }else{
            if (listener != null)
                listener.onBenefitRemoved(item);
        }
    }
}
