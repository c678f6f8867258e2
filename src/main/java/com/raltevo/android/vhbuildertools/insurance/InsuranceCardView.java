/*
 * Collapsible card that draws one insurance panel. bindPanel sets the card's view type, gives the
 * panel's items to a nested InsuranceAdapter, sets the title, picks an icon from the numeric panel
 * type, fills up to three highlight lines, and enables or disables the toggle from the panel's
 * show-separator flag.
 */
package com.raltevo.android.vhbuildertools.insurance;

import android.content.Context;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.expand.ExpandCallback;
import com.raltevo.android.vhbuildertools.expensecard.CollapsibleDetailView;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface526ResponseNew;

import java.util.List;

/**
 * Collapsible card that shows one insurance panel and its items.
 */
public class InsuranceCardView extends CollapsibleDetailView {

    /**
     * Maps numeric panel types to the icons chosen in bindPanel; Non (-1) is the fallback for
     * unknown types.
     */
    public enum InsuranceType {
        Non(-1),
        car(1),
        Apartment(2),
        plan(3),
        Mortgage(4);

        private int _value;

        InsuranceType(int value) {
            _value = value;
        }

        /**
         * Linear search over the constants that returns null when no value matches: fromInt(2)
         * gives Apartment, while fromInt(7) gives null.
         */
        public static InsuranceType fromInt(int Value) {
            for (InsuranceType type : InsuranceType.values()) {
                if (type.getValue() == Value) {
                    return type;
                }
            }
            return null;
        }

        public int getValue() {
            return _value;
        }
    }

    ;


    public InsuranceCardView(@NonNull Context context, ExpandCallback listener) {
        super(context);
        // Registers the listener with the base class so that expand changes on this card are
        // reported to it.
        setActionInsuranceListener(listener);
    }

    public boolean getIsExpand() {
        return this.expanded;
    }

    public void bindPanel(Interface526ResponseNew.Pnl pnl, InsuranceAdapter.InsuranceItemListener listener) {

        this.setViewType(pnl.getType());

        binding.detailsLayout.setAdapter(new InsuranceAdapter(listener, pnl.getInsuranceItems()));

        binding.bottomLayout.setText(pnl.getTitle());
        InsuranceType insuranceType = InsuranceType.fromInt(pnl.getType());
        // Null is mapped to Non so the switch never sees a null enum. Non sets no icon, so the
        // background from an earlier bind stays in place.
        switch (insuranceType == null ? InsuranceType.Non : insuranceType) {
            case Apartment:
                binding.amountText.setBackgroundResource(R.drawable.ic_insurances_home);
                break;
            case plan:
                binding.amountText.setBackgroundResource(R.drawable.ic_insurances_plan);
                break;
            case Mortgage:
                binding.amountText.setBackgroundResource(R.drawable.ic_insurances_key);
                break;
            case car:
                binding.amountText.setBackgroundResource(R.drawable.ic_insurances_car);
                break;
        }

        // Show up to three info lines of the panel
        List<String> HLInfo = pnl.getHLInfo();
        // Lines are only made visible here and are never hidden again. With two entries,
        // statusText and footerLayout are filled and leftText keeps its earlier state.
        if (HLInfo != null) {

            if (pnl.getHLInfo().size() > 0) {
                binding.rightText.setVisibility(VISIBLE);
                binding.statusText.setText(pnl.getHLInfo().get(0));
            }

            if (pnl.getHLInfo().size() > 1) {
                binding.footerLayout.setVisibility(VISIBLE);
                binding.footerLayout.setText(pnl.getHLInfo().get(1));
            }

            if (pnl.getHLInfo().size() > 2) {
                binding.leftText.setVisibility(VISIBLE);
                binding.leftText.setText(pnl.getHLInfo().get(2));
            }
        }

        // PanelAdapter also sets this before calling bindPanel; this panel value decides whether
        // actionText is shown.
        this.toggleEnabled = pnl.getShowSeparator();
        binding.actionText.setVisibility(this.toggleEnabled ? VISIBLE : GONE);
    }
}
