/*
 * Exposes the views of the crypto_recommendation_row layout as public final fields: two
 * LinearLayoutCompat columns, three TextViews and the enclosing RelativeLayout row. The class has
 * no variable setters, so callers inflate it and then write text and visibility into these views
 * directly.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.renletix.leumicard.R;

public abstract class CryptoRecommendationRowBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat leftColumn;

    @NonNull
    public final LinearLayoutCompat rightColumn;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final RelativeLayout rowLayout;

    /**
     * Forwards the binding component, root and local field count to ViewDataBinding and keeps each
     * view argument unchanged in its final field.
     */
    protected CryptoRecommendationRowBinding(Object bindingComponent, View root, int localFieldCount, LinearLayoutCompat leftColumn, LinearLayoutCompat rightColumn, TextView firstText, TextView secondText, TextView thirdText, RelativeLayout rowLayout) {
        super(bindingComponent, root, localFieldCount);
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.rowLayout = rowLayout;
    }

    /**
     * Same as the four-argument inflate with DataBindingUtil's default component; true for
     * attachToRoot adds the row to root at once, while false leaves adding it to the caller.
     */
    @NonNull public static CryptoRecommendationRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static CryptoRecommendationRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (CryptoRecommendationRowBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.crypto_recommendation_row, root, attachToRoot, bindingComponent);
    }
}
