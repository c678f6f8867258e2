/*
 * Appends one merchant/amount row per deal to the container, measures the height it now needs, and
 * animates its layout height from the old height to that one over 300 ms. Rows are added to
 * whatever the container already holds.
 */
package com.raltevo.android.vhbuildertools.dealdetails;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.raltevo.android.vhbuildertools.bindings.HiyuvDetailsInfoRowBinding;
import com.elvevo.app.models.response.Interface382Response;

import java.util.List;

/**
 * Shows the other deals of a transaction (the 450 answer) in the details screen's "more deals"
 * container: one row per deal (merchant and amount), revealed by growing the container from
 * its current height to the height the rows need.
 */
public class ExpandAnimator {

    private static final long DURATION_MS = 300;

    private final LinearLayout container;
    private final List<Interface382Response.TransactionRow> deals;

    public ExpandAnimator(LinearLayout container, List<Interface382Response.TransactionRow> deals) {
        this.container = container;
        this.deals = deals;
    }

    public void expand() {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // A null list adds no rows but still animates, towards the height the existing children
        // need.
        if (deals != null) {
            for (Interface382Response.TransactionRow deal : deals) {
                HiyuvDetailsInfoRowBinding row = HiyuvDetailsInfoRowBinding.inflate(inflater, container, true);
                row.labelText.setText(deal.getMerchantDescription());
                row.valueText.setText(deal.getActualPayment());
            }
        }
        // This is read before measuring, so it is the height from the last layout pass; a
        // container never laid out starts at 0.
        int startHeight = container.getHeight();
        // With a known width the rows are measured at exactly that width, so wrapped text gets its
        // real height; with width 0 the width is left unspecified.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(
                container.getWidth() > 0 ? container.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT,
                container.getWidth() > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED);
        // An unspecified height lets the container report the full height its rows need.
        container.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int endHeight = container.getMeasuredHeight();
        container.setVisibility(View.VISIBLE);

        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = container.getLayoutParams();
            // Each frame pins the height to the animated value; for example, halfway through a run
            // from 0 to 144 px it is 72 px.
            params.height = (int) animation.getAnimatedValue();
            container.setLayoutParams(params);
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Afterwards the container follows its content again.
                ViewGroup.LayoutParams params = container.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                container.setLayoutParams(params);
            }
        });
        animator.start();
    }
}
