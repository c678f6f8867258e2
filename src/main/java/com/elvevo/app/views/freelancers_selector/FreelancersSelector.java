/*
 * Shows a horizontal RecyclerView inflated from a layout and passes item picks from its adapter to
 * one listener that can be replaced. The selector registers itself as the adapter's callback, so
 * picks reach onItemSelected, which relays them to the current SelectionListener. Call setup or
 * setAdapter before setSelected, because the adapter stays null until one of them runs.
 */
package com.elvevo.app.views.freelancers_selector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.freelancers.AdapterCallback;
import com.raltevo.android.vhbuildertools.freelancers.SpacingDecoration;
import com.raltevo.android.vhbuildertools.freelancers.FreelancersAdapter;
import com.renletix.leumicard.R;

public class FreelancersSelector extends RelativeLayout implements AdapterCallback {
    private RecyclerView recyclerView;
    private SelectionListener listener;
    private FreelancersAdapter adapter;
    Context context;

    public FreelancersSelector(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    private void init(Context context) {

        // Inflating with a null parent drops the root's layout_ attributes. The container is
        // attached afterwards by addView with default parameters.
        View container = View.inflate(context, R.layout.freelancers_selector, null);

        // Kept for setAdapter, which hands it to every new adapter; initRecyclerView itself uses
        // getContext().
        this.context = context;
        initRecyclerView(container);

        addView(container);

    }

    private void initRecyclerView(View container) {
        recyclerView = container.findViewById(R.id.freelancers_selector_list);
        // The third argument, true, reverses the layout, so the first item is placed at the far
        // end of the row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true));
        // The 12 dp gap is converted to pixels once, when the list is built.
        recyclerView.addItemDecoration(new SpacingDecoration(AppUtils.dpToPx(12)));
    }

    /**
     * Each call builds a new adapter and replaces the listener; the adapter offers the options 1 to
     * selectedPosition, with the first one selected.
     */
    public void setAdapter(int selectedPosition, SelectionListener listener) {
        this.listener = listener;
        adapter = new FreelancersAdapter(context, this, selectedPosition);
        recyclerView.setAdapter(adapter);
    }

    /** Sets up the selector with {@code optionCount} options (1 to optionCount); see setAdapter. */
    public void setup(int optionCount, SelectionListener listener) {
        setAdapter(optionCount, listener);
    }

    @Override
    public void onItemSelected(int position) {
        // Picks can arrive before a listener is set or after setListener(null), so they are
        // dropped in that case.
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public void setSelected(int position) {
        // Throws NullPointerException if neither setup nor setAdapter has run yet.
        adapter.setSelectedPosition(position);
    }

    public interface SelectionListener {
        void onItemSelected(int position);
    }
}
