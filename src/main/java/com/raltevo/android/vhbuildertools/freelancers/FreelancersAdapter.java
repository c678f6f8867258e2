/*
 * Shows a row of numbered options in a RecyclerView and keeps one of them selected. The selection
 * lives in selectedPosition. setSelectedPosition changes it and asks the list to rebind the old
 * and new rows, and onBindViewHolder then draws the selected row bold and selected. A tap runs the
 * same setSelectedPosition and then reports the position to the AdapterCallback, while a call from
 * code reports nothing.
 */
package com.raltevo.android.vhbuildertools.freelancers;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renletix.leumicard.R;

/**
 * The options of the freelancers payments selector: the numbers 1 to itemCount, one per item. A
 * tap selects the item, marks it and tells the callback its position (zero-based, so the number
 * of payments is position + 1).
 */
public class FreelancersAdapter extends RecyclerView.Adapter<FreelancersAdapter.OptionHolder> {

    private final LayoutInflater inflater;
    private final AdapterCallback callback;
    private final int itemCount;
    /**
     * Zero-based; item 0 starts selected even when itemCount is 0, and getSelectedPosition then
     * returns 0.
     */
    private int selectedPosition = 0;

    public FreelancersAdapter(Context context, AdapterCallback callback, int itemCount) {
        this.inflater = LayoutInflater.from(context);
        this.callback = callback;
        this.itemCount = itemCount;
    }

    /** Marks the item at {@code position} as selected, without telling the callback. */
    public void setSelectedPosition(int position) {
        // Out-of-range positions are ignored, so with itemCount 0 no selection can be set;
        // selecting the current position again just rebinds that one row.
        if (position < 0 || position >= itemCount) return;
        int previous = selectedPosition;
        selectedPosition = position;
        // Both rows are rebound: the previous one to drop its bold, selected look and the new one
        // to take it.
        notifyItemChanged(previous);
        notifyItemChanged(position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @NonNull
    @Override
    public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionHolder(inflater.inflate(R.layout.freelancers_selector_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionHolder holder, int position) {
        boolean selected = position == selectedPosition;
        holder.text.setText(String.valueOf(position + 1));
        holder.text.setSelected(selected);
        // Passing null keeps the text view's own font family and changes only its style.
        holder.text.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, not taken from bind, because items can
            // move after binding; NO_POSITION means the holder is no longer bound and the tap is
            // dropped.
            int clicked = holder.getAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION) return;
            setSelectedPosition(clicked);
            // The callback may be null; the selection still changes then.
            if (callback != null) {
                callback.onItemSelected(clicked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    static class OptionHolder extends RecyclerView.ViewHolder {
        final TextView text;

        OptionHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.freelancers_selector_item_text);
        }
    }
}
