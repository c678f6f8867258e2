/*
 * Abstract binding for the home_page_collapsible_insurances_item layout that exposes nineteen
 * views, text views and the linear and relative layouts grouping them, as public final fields with
 * no bound variables. The protected constructor receives every view already found by a concrete
 * subclass, and the inflate methods create that subclass for the layout id and cast it back to
 * this type.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;

public abstract class HomePageCollapsibleInsurancesItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView amountText;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final AppCompatTextView extraText;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final AppCompatTextView headerText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final RelativeLayout middleLayout;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final LinearLayout extraLayout;
    @NonNull
    public final AppCompatTextView leftText;
    @NonNull
    public final AppCompatTextView rightText;
    @NonNull
    public final AppCompatTextView firstDetailText;
    @NonNull
    public final AppCompatTextView secondDetailText;
    @NonNull
    public final AppCompatTextView thirdDetailText;
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final AppCompatTextView valueText;

    /**
     * Parameters follow the order in which the subclass passes views, not the order the fields are
     * declared. Most share the type AppCompatTextView, so swapping two at the call site still
     * compiles but binds the wrong view; keep this list and the subclass's call in step.
     */
    protected HomePageCollapsibleInsurancesItemBinding(Object bindingComponent, View view, int i, AppCompatTextView headerText,
            AppCompatTextView subtitleText, LinearLayout contentLayout, AppCompatTextView valueText,
            AppCompatTextView labelText, LinearLayout detailsLayout, AppCompatTextView amountText,
            AppCompatTextView statusText, LinearLayout footerLayout,
            AppCompatTextView leftText, AppCompatTextView rightText, LinearLayout bottomLayout,
            AppCompatTextView firstDetailText, AppCompatTextView secondDetailText, RelativeLayout middleLayout,
            AppCompatTextView thirdDetailText, LinearLayout extraLayout,
            AppCompatTextView extraText, AppCompatTextView actionText) {
        super(bindingComponent, view, i);
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.valueText = valueText;
        this.labelText = labelText;
        this.detailsLayout = detailsLayout;
        this.amountText = amountText;
        this.statusText = statusText;
        this.footerLayout = footerLayout;
        this.leftText = leftText;
        this.rightText = rightText;
        this.bottomLayout = bottomLayout;
        this.firstDetailText = firstDetailText;
        this.secondDetailText = secondDetailText;
        this.middleLayout = middleLayout;
        this.thirdDetailText = thirdDetailText;
        this.extraLayout = extraLayout;
        this.extraText = extraText;
        this.actionText = actionText;
    }

    @NonNull
    public static HomePageCollapsibleInsurancesItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // Delegates with the default binding component registered on DataBindingUtil.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomePageCollapsibleInsurancesItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // viewGroup supplies layout params for the root even when attachToParent is false, and the
        // cast holds only while this layout generates this binding type.
        return (HomePageCollapsibleInsurancesItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.home_page_collapsible_insurances_item, viewGroup, attachToParent, bindingComponent);
    }
}
