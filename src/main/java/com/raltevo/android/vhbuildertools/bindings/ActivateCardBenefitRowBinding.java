/*
 * Exposes the two views of the activate-card benefit row, an icon and a text, as final fields, and
 * inflates that row through the data binding library. inflate fills in the default binding
 * component and hands off to inflateWithComponent, which names the layout, so callers set the icon
 * and text on the returned binding's fields directly.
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

public abstract class ActivateCardBenefitRowBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView benefitText;

    /**
     * Subclasses pass the two views in this fixed order; both are stored as given and never
     * reassigned.
     */
    protected ActivateCardBenefitRowBinding(Object component, View root, int localFieldCount, ImageView iconImage, TextView benefitText) {
        super(component, root, localFieldCount);
        this.iconImage = iconImage;
        this.benefitText = benefitText;
    }

    @NonNull
    public static ActivateCardBenefitRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivateCardBenefitRowBinding inflateWithComponent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean root, Object component) {
        // The cast throws ClassCastException if this layout yields a different binding class.
        return (ActivateCardBenefitRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activate_card_benefit_row, parent, root, component);
    }
}
