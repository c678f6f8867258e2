package com.raltevo.android.vhbuildertools.pf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.bindings.PerutHiyuvimHeaderItemBinding;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_main.PerutHiyuvimAdapter;
import com.elvevo.app.models.response.Interface382Response;

/**
 * The first row of the transactions list: the month's totals header (perut_hiyuvim_header_item)
 * with its graph. c binds it to the month in the session's last 382 answer and to the list's
 * listener, which gets the tooltip taps.
 */
public class b extends FrameLayout {

    private final PerutHiyuvimHeaderItemBinding binding;

    public b(Context context) {
        super(context);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = PerutHiyuvimHeaderItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Binds the totals of the selected month; monthName (the full month name) is what the graph
     * announces to accessibility services.
     */
    public void c(PerutHiyuvimAdapter.TransactionActionListener listener, String monthName) {
        Interface382Response.DO data = AppSession.getInstance().getInterface382Do();
        binding.setHandler(listener);
        binding.setMonthTotals(data != null ? data.getMonthTotals() : null);
        binding.graph.setContentDescription(monthName);
        binding.executePendingBindings();
    }
}
