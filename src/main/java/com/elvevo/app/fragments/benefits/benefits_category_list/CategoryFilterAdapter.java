/*
 * Shows a list of benefit categories as tappable rows and reports the tapped category to a
 * CategoryClickListener. The first row uses a header layout, the last row a footer layout and
 * every other row a regular layout. All three are bound through one view holder, so each layout
 * must contain the same container and label ids. Binding sets the row's label to the category name
 * and attaches a click handler that hands that row's category to the listener.
 */
package com.elvevo.app.fragments.benefits.benefits_category_list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.benefits.BenefitCategory;
import com.renletix.leumicard.R;

import java.util.List;

public class CategoryFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_HEADER = 0;
    private final int TYPE_REGULAR = 1;
    private final int TYPE_FOOTER = 2;
    private CategoryClickListener listener;
    /**
     * The list is held by reference as passed in, and rows are looked up by position on every
     * bind.
     */
    private List<BenefitCategory> items;

    public CategoryFilterAdapter(List<BenefitCategory> items, CategoryClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    private BenefitCategory getItem(int index) {
        return items.get(index);
    }

    public int getItemCount() {
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        int viewType;

        // With three items, positions 0, 1 and 2 give header, regular and footer. With a single
        // item, position 0 is both first and last; the first test wins, so it gets the header
        // layout.
        if (position == 0)
            viewType = TYPE_HEADER;
        else if (position == items.size() - 1)
            viewType = TYPE_FOOTER;
        else
            viewType = TYPE_REGULAR;

        return viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = null;
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case TYPE_HEADER:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.benefits_filter_header, parent, false);

                break;
            case TYPE_FOOTER:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.benefits_filter_footer, parent, false);

                break;
            case TYPE_REGULAR:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.benefits_filter_regular, parent, false);

                break;
            default:
                return null;
        }
        // All three view types share this holder type, which is why onBindViewHolder can cast
        // without checking the view type.
        viewHolder = new CategoryFilterAdapter.CategoryFilterViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        CategoryFilterViewHolder categoryFilterViewHolder = (CategoryFilterViewHolder) viewHolder;
        bindItem(categoryFilterViewHolder, position);
    }

    public void bindItem(final CategoryFilterViewHolder holder, int index) {
        final int position = index;
        final BenefitCategory category = getItem(position);
        // The click handler closes over the category fetched for this bind, so a recycled holder
        // reports the item it was last bound to, not an earlier one.
        holder.container.setTag(category);
        holder.container.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {
                // A null listener turns the tap into a no-op.
                if (listener != null) {
                    listener.onCategorySelected(category);
                }
            }
        });
        holder.label.setText(category.getName());
    }


    public interface CategoryClickListener {
        void onCategorySelected(BenefitCategory category);
    }

    public class CategoryFilterViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout container;
        private TextView label;


        public CategoryFilterViewHolder(View v) {
            super(v);
            container = v.findViewById(R.id.benefits_filter);
            label = v.findViewById(R.id.benefits_filter_text);

        }
    }
}
