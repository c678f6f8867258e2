package com.elvevo.app.views.benefit;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

/**
 * Summary of a benefit order: one line per ordered variant with its quantity, and the total
 * number of items on the last line.
 */
public class BenefitOrderCounter extends LinearLayout {

    public BenefitOrderCounter(Context context) {
        this(context, null);
    }

    public BenefitOrderCounter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Shows the given order rows. With skipEmpty, rows whose quantity is 0 or less (or that have
     * no variant) are left out, as they are when the order is sent.
     */
    public void setOrders(List<com.raltevo.android.vhbuildertools.benefits9.BenefitDetails> orders, boolean skipEmpty) {
        removeAllViews();
        if (orders == null) {
            return;
        }
        int total = 0;
        for (com.raltevo.android.vhbuildertools.benefits9.BenefitDetails order : orders) {
            int quantity = order.getDisplayOrder();
            if (skipEmpty && (order.getBenefitVar() == null || quantity <= 0)) {
                continue;
            }
            String name = order.getBenefitVar() != null && order.getBenefitVar().getName() != null ? order.getBenefitVar().getName() : order.getTitle();
            addLine(String.format(Locale.getDefault(), "%s × %d", name == null ? "" : name.trim(), quantity));
            total += Math.max(0, quantity);
        }
        addLine(String.valueOf(total));
    }

    private void addLine(String text) {
        TextView line = new TextView(getContext());
        line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        line.setText(text);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
