/*
 * Tracks which repayment deal rows in a LinearLayout are ticked and reports a running count, a
 * running price sum and an overall total to a SelectionListener. addItems inflates one bound row
 * per item, maps the row view to its item and makes this object the row's click handler. onClick
 * toggles the item's selected flag, and selectByIds disables and unselects items by id. The count
 * and sum are never recomputed from the items, so every change to an item's selected flag has to
 * go through these methods to keep them consistent.
 */
package com.elvevo.app.fragments.profile.profile_repayments;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.raltevo.android.vhbuildertools.bindings.ItemRepaymentDealBinding;
import com.raltevo.android.vhbuildertools.repayment.RepaymentDealItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RepaymentSelectionManager implements View.OnClickListener {
    private String logTag = getClass().getSimpleName();
    LinearLayout container;
    /**
     * Keyed by each row's root view so onClick can find its item; HashMap iteration order is not
     * insertion order, so the loops below visit items in no fixed order.
     */
    private HashMap<View, RepaymentDealItem> itemViews;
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
     * Adjusts count and sum only if the item was selected, so a second call subtracts nothing; the
     * listener is not told.
     */
    private void unselectItem(RepaymentDealItem item) {
        if(item.selected.get()){
            item.selected.set(false);
            selectedAmount -= item.getPrice();
            selectedCount--;
        }
    }

    public ArrayList<Integer> getSelectedIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (RepaymentDealItem item : itemViews.values()) {
            if (item.selected.get())
                ids.add(item.getId());
        }
        return ids;
    }

    /**
     * Looks at the preselected flag, not the current selection; null when no item has it, and an
     * arbitrary one when several do.
     */
    public View getSelectedView() {
        for (View v : itemViews.keySet()) {
            if (itemViews.get(v).isPreselected())
                return v;
        }

        return null;
    }

    public void addItems(List<RepaymentDealItem> items) {
        for (RepaymentDealItem item : items) {
            ItemRepaymentDealBinding binding = ItemRepaymentDealBinding.inflate(LayoutInflater.from(container.getContext()));
            binding.setRepaymentDeal(item);
            itemViews.put(binding.getRoot(), item);
            binding.getRoot().setOnClickListener(this);
            container.addView(binding.getRoot());
            container.invalidate();
            // The total accumulates across calls, so adding the same list twice doubles it; prices
            // 10 and 25 report onTotalChanged(35).
            totalAmount += item.getPrice();

            if (item.selected.get()) {
                selectedAmount += item.getPrice();
                selectedCount++;

                // Fires once per already-selected item with the running figures, so the second
                // such item reports a count of 2.
                listener.onSelectionChanged(selectedCount, selectedAmount, item);
            }
        }
        listener.onTotalChanged(totalAmount);
    }

    /**
     * Only items in ids that are not yet disabled get disabled and unselected; the listener then
     * receives the last item visited whether or not it matched, or null when there are no rows.
     */
    public void selectByIds(ArrayList<Integer> ids) {
        RepaymentDealItem item = null;
        for (RepaymentDealItem current : itemViews.values()) {
            if (ids.contains(current.getId()) && !current.disabled.get()) {
                current.disabled.set(true);
                unselectItem(current);
            }
            item = current;
        }

        listener.onSelectionChanged(selectedCount, selectedAmount, item);
    }

    /**
     * Same bookkeeping as unselectItem plus a null check, but without a listener call, so the
     * caller must report the change.
     */
    public void deselectItem(RepaymentDealItem item) {
        if (item != null && item.selected.get()) {
            item.selected.set(false);
            selectedCount--;
            selectedAmount -= item.getPrice();
        }
    }

    @Override
    public void onClick(View v) {
        // Rows get this listener in addItems, so v is looked up as one of those row views.
        RepaymentDealItem item = itemViews.get(v);
        float price = item.getPrice();
        // Toggle first, then adjust by the new state: with a sum of 20, selecting a 12.5 item
        // gives 32.5 and count +1; clicking again returns to 20.
        item.selected.set(!item.selected.get());

        if (item.selected.get()) {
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

        void onSelectionChanged(int items, float totalAmount, RepaymentDealItem item);
    }
}
