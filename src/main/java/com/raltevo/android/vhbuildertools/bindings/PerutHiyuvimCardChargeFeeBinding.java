/*
 * Exposes the views of R.layout.fragment_perut_hiyuvim_card_charge_fee and one bound
 * ChargeFeeDetails variable named charge. The views are a title text, a value text, five
 * LinearLayout sections, two dividers and an icon. inflate supplies the default binding component
 * and calls inflateWithComponent, which inflates the layout through the data binding library and
 * casts the result. The charge value is passed in through the abstract setCharge and read back by
 * getCharge from the protected field.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.chargefee.ChargeFeeDetails;
import com.renletix.leumicard.R;

public abstract class PerutHiyuvimCardChargeFeeBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout firstSection;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final LinearLayout secondSection;
    @NonNull
    public final LinearLayout thirdSection;
    @NonNull
    public final LinearLayout fourthSection;
    @NonNull
    public final LinearLayout fifthSection;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ImageView icon;
    /**
     * Null until a setCharge implementation assigns it. getCharge returns this reference
     * unchanged.
     */
    protected ChargeFeeDetails charge;

    /**
     * Five LinearLayout parameters and two plain View dividers sit next to each other in this
     * signature. A swapped argument therefore compiles and silently binds the wrong section, so
     * the argument order must match this signature exactly.
     */
    protected PerutHiyuvimCardChargeFeeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, LinearLayout firstSection, TextView valueText, LinearLayout secondSection, LinearLayout thirdSection, LinearLayout fourthSection, LinearLayout fifthSection, View topDivider, View bottomDivider, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.firstSection = firstSection;
        this.valueText = valueText;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.fourthSection = fourthSection;
        this.fifthSection = fifthSection;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.icon = icon;
    }

    @NonNull
    public static PerutHiyuvimCardChargeFeeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PerutHiyuvimCardChargeFeeBinding inflateWithComponent(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (PerutHiyuvimCardChargeFeeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_perut_hiyuvim_card_charge_fee, root, attachToRoot, _bindingComponent);
    }

    public abstract void setCharge(ChargeFeeDetails charge);

    public ChargeFeeDetails getCharge() {
        return charge;
    }
}
