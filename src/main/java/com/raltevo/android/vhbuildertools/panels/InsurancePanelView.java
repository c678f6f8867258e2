package com.raltevo.android.vhbuildertools.panels;

import android.content.Context;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.expand.ExpandCallback;
import com.raltevo.android.vhbuildertools.expensecard.CollapsibleDetailView;
import com.raltevo.android.vhbuildertools.insurance.InsuranceCardView;
import com.raltevo.android.vhbuildertools.insurance4.ExpandListener;
import com.raltevo.android.vhbuildertools.insurance4.InsuranceItemsAdapter;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface643Response;

import java.util.List;

/**
 * Collapsible panel of the insurance screen: one Interface643Response panel with its items, the
 * counterpart of InsuranceCardView for the newer response. Expand changes go to the ExpandListener
 * with the panel type.
 */
public class InsurancePanelView extends CollapsibleDetailView {

    /** Set by the adapter before bind; it also decides whether the panel can toggle. */
    public boolean showSeparator = true;

    public InsurancePanelView(@NonNull Context context, final ExpandListener listener) {
        super(context);
        setActionInsuranceListener(new ExpandCallback() {
            @Override
            public void onExpandChangedForType(boolean isExpand, int type) {
                listener.onExpandChanged(isExpand, type);
            }

            @Override
            public void onExpandChanged(boolean isExpand) {
                listener.onExpandChanged(isExpand, getViewType());
            }
        });
    }

    public void bind(Interface643Response.Pnl pnl, InsuranceItemsAdapter.InsuranceItemListener listener) {
        setViewType(pnl.getType());
        binding.itemsList.setAdapter(new InsuranceItemsAdapter(listener, pnl.getInsuranceItems()));
        binding.collapsibleSectionTitle.setText(pnl.getTt());

        InsuranceCardView.InsuranceType type = InsuranceCardView.InsuranceType.fromInt(pnl.getType());
        if (type == InsuranceCardView.InsuranceType.Apartment) {
            binding.collapsibleSectionIcon.setBackgroundResource(R.drawable.ic_insurances_home);
        } else if (type == InsuranceCardView.InsuranceType.plan) {
            binding.collapsibleSectionIcon.setBackgroundResource(R.drawable.ic_insurances_plan);
        } else if (type == InsuranceCardView.InsuranceType.Mortgage) {
            binding.collapsibleSectionIcon.setBackgroundResource(R.drawable.ic_insurances_key);
        } else if (type == InsuranceCardView.InsuranceType.car) {
            binding.collapsibleSectionIcon.setBackgroundResource(R.drawable.ic_insurances_car);
        }

        // Up to three info lines, each shown only when the list is long enough.
        List<String> info = pnl.getHLInfo();
        if (info != null) {
            if (info.size() > 0) {
                binding.collapsibleSectionSecondText1.setVisibility(VISIBLE);
                binding.collapsibleSectionSecondText1.setText(info.get(0));
            }
            if (info.size() > 1) {
                binding.collapsibleSectionSecondText2.setVisibility(VISIBLE);
                binding.collapsibleSectionSecondText2.setText(info.get(1));
            }
            if (info.size() > 2) {
                binding.collapsibleSectionSecondText3.setVisibility(VISIBLE);
                binding.collapsibleSectionSecondText3.setText(info.get(2));
            }
        }

        toggleEnabled = showSeparator;
        binding.separator.setVisibility(toggleEnabled ? VISIBLE : GONE);
    }

    /** Sets the expanded state from outside (another panel's toggle) and updates the separator. */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        if (toggleEnabled) {
            binding.separator.setVisibility(expanded ? GONE : VISIBLE);
        }
    }
}
