/*
 * Typed holder for the views of the travel summary error screen layout. Its inflate methods create
 * it through data binding's inflation, using either the default component or a given one, and it
 * declares no variables.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;

public abstract class TravelSummaryErrorScreenBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView errorIcon;
    @NonNull
    public final TextView errorMessage;
    @NonNull
    public final TextView errorTitle;
    @NonNull
    public final TextView retryButton;

    /**
     * The view arguments come in a fixed order (title, error icon, close icon, message and retry),
     * and a concrete binding must follow that order.
     */
    protected TravelSummaryErrorScreenBinding(Object obj, View view, int i, TextView textView, ImageView imageView, ImageView imageView2, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.errorTitle = textView;
        this.errorIcon = imageView;
        this.closeIcon = imageView2;
        this.errorMessage = textView2;
        this.retryButton = textView3;
    }

    @NonNull
    public static TravelSummaryErrorScreenBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TravelSummaryErrorScreenBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast holds because inflateInternal builds the binding class generated for
        // fragment_travel_summary_error_screen.
        return (TravelSummaryErrorScreenBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_travel_summary_error_screen, viewGroup, z, obj);
    }

    /**
     * The layout's button view, which the concrete binding passes in the errorTitle slot.
     */
    @NonNull
    public TextView getButton() {
        // Returns the same view object as errorTitle, so changes made through either reference
        // affect a single view.
        return errorTitle;
    }
}
