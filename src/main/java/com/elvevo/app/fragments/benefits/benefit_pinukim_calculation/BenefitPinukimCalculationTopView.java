/*
 * A custom RelativeLayout for the calculation screen's card carousel. When built from XML it
 * inflates home_page_benefits and wires the horizontal, snapping RecyclerView inside it to a
 * BenefitPinukimAdapter that starts empty. It then adds the inflated layout as its child. setData
 * later replaces the adapter's cards and sets the listener the adapter forwards actions to.
 */
package com.elvevo.app.fragments.benefits.benefit_pinukim_calculation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface437Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BenefitPinukimCalculationTopView extends RelativeLayout {

    private RecyclerView benefitsRecycler;
    private BenefitPinukimAdapter benefitsAdapter;

    public BenefitPinukimCalculationTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void initRecycler(View view) {
        benefitsRecycler = view.findViewById(R.id.benefits_recycler);
        // Reverse layout places adapter position 0 at the end side. setData reverses its data to
        // match, so [A, B, C] is stored as [C, B, A] and drawn A, B, C from the start side.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);
        manager.scrollToPositionWithOffset(1, 65);
        benefitsRecycler.setLayoutManager(manager);
        // The 10 dp spacing is converted to pixels for the decoration, while the 65 in the scroll
        // call above is already in pixels.
        benefitsRecycler.addItemDecoration(new com.raltevo.android.vhbuildertools.benefits4.EndSpacingDecoration(AppUtils.dpToPx(10)));
        benefitsRecycler.setNestedScrollingEnabled(false);
        LinearSnapHelper snapHelperStart = new LinearSnapHelper();
        // LinearSnapHelper settles the list on the item nearest the centre after a scroll or
        // fling.
        snapHelperStart.attachToRecyclerView(benefitsRecycler);
        benefitsAdapter = new BenefitPinukimAdapter(new ArrayList<>(), null);
        benefitsRecycler.setAdapter(benefitsAdapter);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.home_page_benefits, null);
        initRecycler(view);
        addView(view);
    }

    /**
     * Reverses a copy of the caller's list, so passing the same list twice keeps its order.
     */
    public void setData(List<Interface437Response.CData> data, PinukimTableAdapter.ActionListener listener) {
        List<Interface437Response.CData> reversed = new ArrayList<>(data);
        Collections.reverse(reversed);
        benefitsAdapter.updateData(reversed, listener);
    }
}
