package com.elvevo.app.fragments.profile.profile_repayments;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.raltevo.android.vhbuildertools.bindings.ItemRepaymentDealBinding;
import com.raltevo.android.vhbuildertools.Yc.a;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps one item model per inflated row view and keeps selectedCount and selectedAmount in step
 * with each item's j flag; every change to j must adjust both.
 */
public class RepaymentSelectionManager implements View.OnClickListener {
    private String logTag = getClass().getSimpleName();
    LinearLayout container;
    private HashMap<View, a> itemViews;
    private SelectionListener listener;
    private int selectedCount = 0;
    private float selectedAmount;
    private float totalAmount;

    public RepaymentSelectionManager(LinearLayout container, SelectionListener selectionListener) {
        this.container = container;
        this.listener = selectionListener;
        itemViews = new HashMap<>();
    }

    /**
     * Totals change only when the flag was set, so a repeated call does not subtract the price
     * twice.
     */
    private void unselectItem(a item) {
        if(item.j.get()){
            item.j.set(false);
            selectedAmount -= item.f();
            selectedCount--;
        }
    }

    public ArrayList<Integer> getSelectedIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (a item : itemViews.values()) {
            if (item.j.get())
                ids.add(item.d());
        }
        return ids;
    }

    /**
     * Checks h(), not the j selection flag; returns the first match in HashMap order, or null when
     * nothing matches.
     */
    public View getSelectedView() {
        for (View v : itemViews.keySet()) {
            if (itemViews.get(v).h())
                return v;
        }

        return null;
    }

    public void addItems(List<a> items) {
        for (a item : items) {
            ItemRepaymentDealBinding binding = ItemRepaymentDealBinding.inflate(LayoutInflater.from(container.getContext()));
            binding.setRepaymentDeal(item);
            itemViews.put(binding.getRoot(), item);
            binding.getRoot().setOnClickListener(this);
            container.addView(binding.getRoot());
            container.invalidate();
            totalAmount += item.f();

            // Items that arrive already flagged are counted straight away, with one callback for
            // each such item.
            if (item.j.get()) {
                selectedAmount += item.f();
                selectedCount++;

                listener.onSelectionChanged(selectedCount, selectedAmount, item);
            }
        }
        // Fires once per call with the running total over every call, even for an empty list.
        listener.onTotalChanged(totalAmount);
    }

    public void selectByIds(ArrayList<Integer> ids) {
        a item = null;
        for (a current : itemViews.values()) {
            // Items whose k is already set are skipped, so an item is processed at most once
            // across calls.
            if (ids.contains(current.d()) && !current.k.get()) {
                current.k.set(true);
                unselectItem(current);
            }
            item = current;
        }

        // One report after the loop; item is whichever entry the map yielded last, or null when
        // the map is empty.
        listener.onSelectionChanged(selectedCount, selectedAmount, item);
    }

    public void deselectItem(a item) {
        if (item != null && item.j.get()) {
            item.j.set(false);
            selectedCount--;
            selectedAmount -= item.f();
        }
    }

    @Override
    public void onClick(View v) {
        // Only row views registered in addItems carry this listener.
        a item = itemViews.get(v);
        float price = item.f();
        item.j.set(!item.j.get());

        if (item.j.get()) {
            selectedAmount += price;
            selectedCount++;
        }else {
            selectedAmount -= price;
            selectedCount--;
        }

        listener.onSelectionChanged(selectedCount, selectedAmount, item);
    }

    public interface SelectionListener {
        void onTotalChanged(float totalAmount);

        void onSelectionChanged(int items, float totalAmount, a item);
    }
}
