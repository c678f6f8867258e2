/*
 * Exposes the icon, the Lottie animation view and four text views of the travel summary start page
 * layout, and inflates that layout into a typed binding. It binds no data. Callers fill the texts
 * and drive the animation through the public fields.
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

import com.airbnb.lottie.LottieAnimationView;
import com.renletix.leumicard.R;

public abstract class TravelSummaryStartBinding extends ViewDataBinding {
    @NonNull
    public final ImageView summaryIcon;
    @NonNull
    public final TextView summaryTitle;
    @NonNull
    public final LottieAnimationView summaryAnimation;
    @NonNull
    public final TextView summaryAmount;
    @NonNull
    public final TextView summaryDate;
    @NonNull
    public final TextView summaryNote;

    /**
     * Four parameters share the TextView type. Their order must match the subclass's call, or the
     * texts end up in the wrong views.
     */
    protected TravelSummaryStartBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ImageView summaryIcon, @NonNull TextView summaryTitle, @NonNull LottieAnimationView summaryAnimation, @NonNull TextView summaryAmount, @NonNull TextView summaryDate, @NonNull TextView summaryNote) {
        super(_bindingComponent, _root, _localFieldCount);
        this.summaryIcon = summaryIcon;
        this.summaryTitle = summaryTitle;
        this.summaryAnimation = summaryAnimation;
        this.summaryAmount = summaryAmount;
        this.summaryDate = summaryDate;
        this.summaryNote = summaryNote;
    }

    @NonNull
    public static TravelSummaryStartBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null unless the app set
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TravelSummaryStartBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and builds its binding, and attachToRoot decides
        // whether the view is added to root.
        return (TravelSummaryStartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_travel_summary_start_page, root, attachToRoot, component);
    }
}
