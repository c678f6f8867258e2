/*
 * Base binding for freelancers_fragment: it keeps nine views plus two included-layout bindings, a
 * TextLinearConstraintBinding header and a HomePageCryptoInitItemBinding footer, as public fields.
 * Its static inflate methods create the concrete subclass. Callers reach the included layouts' own
 * views through those two nested bindings, not through fields of this class.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;

public abstract class FreelancersBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextLinearConstraintBinding headerBinding;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final HomePageCryptoInitItemBinding footerBinding;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView subtitleText;

    /**
     * headerBinding and footerBinding arrive as already-built binding objects, third and last in
     * the list. The parameter order differs from the field order, so a subclass must pass views by
     * position here.
     */
    protected FreelancersBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout rootLayout, TextView headerText, TextLinearConstraintBinding headerBinding, TextView subtitleText, RelativeLayout contentLayout, TextView infoText, TextView amountText, TextView dateText, ImageView avatarImage, TextView statusText, HomePageCryptoInitItemBinding footerBinding) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.headerText = headerText;
        this.headerBinding = headerBinding;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.infoText = infoText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.avatarImage = avatarImage;
        this.statusText = statusText;
        this.footerBinding = footerBinding;
    }

    @NonNull
    public static FreelancersBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Uses DataBindingUtil's default component, null unless one was set app-wide.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FreelancersBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // The cast requires the binding returned for freelancers_fragment to extend
        // FreelancersBinding.
        return (FreelancersBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.freelancers_fragment, viewGroup, attachToParent, component);
    }
}
