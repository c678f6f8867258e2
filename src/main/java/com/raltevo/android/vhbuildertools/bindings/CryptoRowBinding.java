/*
 * Abstract base for the crypto_row layout: it holds twelve non-null view references that a
 * subclass passes in, and offers static inflate methods that build that subclass through
 * ViewDataBinding.inflateInternal. It declares no bindable variable of its own, so callers set row
 * content directly through the public view fields.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;

public abstract class CryptoRowBinding extends ViewDataBinding {
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final LinearLayoutCompat leftLayout;
    @NonNull
    public final LinearLayoutCompat middleLayout;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final LinearLayoutCompat rightLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayoutCompat rowLayout;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView subValueText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;

    /**
     * The parameter order differs from the field declaration order (rowLayout comes first here,
     * rootLayout last), so a subclass must pass views by their position in this signature;
     * localFieldCount goes to ViewDataBinding as the number of observed local fields.
     */
    protected CryptoRowBinding(Object bindingComponent, View view, int localFieldCount, LinearLayoutCompat rowLayout, LinearLayoutCompat leftLayout, LinearLayoutCompat rightLayout, TextView titleText, LinearLayoutCompat middleLayout, TextView primaryText, TextView secondaryText, TextView valueText, TextView subValueText, TextView captionText, TextView badgeText, RelativeLayout rootLayout) {
        super(bindingComponent, view, localFieldCount);
        this.rowLayout = rowLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.titleText = titleText;
        this.middleLayout = middleLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.valueText = valueText;
        this.subValueText = subValueText;
        this.captionText = captionText;
        this.badgeText = badgeText;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static CryptoRowBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Delegates with DataBindingUtil's default component, which is null unless one was set
        // app-wide.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CryptoRowBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // inflateInternal inflates R.layout.crypto_row into viewGroup, attaching it when
        // attachToParent is true, and returns the binding for its root; the cast requires that
        // binding to extend CryptoRowBinding.
        return (CryptoRowBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.crypto_row, viewGroup, attachToParent, component);
    }
}
