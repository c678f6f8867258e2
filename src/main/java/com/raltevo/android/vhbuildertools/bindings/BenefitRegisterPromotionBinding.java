/*
 * Holds direct references to the views of the benefit registration promotion layout and inflates
 * that layout through the data binding runtime. inflate passes the default binding component to
 * inflateInternal, which builds the view tree and returns a concrete subclass cast to this type.
 * That subclass fills every final view field once, through the protected constructor.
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

import com.renletix.leumicard.R;
import com.elvevo.app.design_system.button.LinkButton;
import com.elvevo.app.design_system.button.PrimaryButton;

public abstract class BenefitRegisterPromotionBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinkButton linkButton;

    @NonNull
    public final PrimaryButton primaryButton;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments arrive in an order unlike the field order: primary button, container, divider,
     * icon, link button, title, subtitle. Both TextViews share a type, so only their position
     * keeps title and subtitle apart.
     */
    protected BenefitRegisterPromotionBinding(Object obj, View view, int i, PrimaryButton primaryButton, LinearLayout linearLayout, View view2, ImageView imageView, LinkButton linkButton, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.primaryButton = primaryButton;
        this.container = linearLayout;
        this.divider = view2;
        this.icon = imageView;
        this.linkButton = linkButton;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    /**
     * When z is true the inflated root is attached to viewGroup as part of inflation.
     */
    @NonNull
    public static BenefitRegisterPromotionBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BenefitRegisterPromotionBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (BenefitRegisterPromotionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_benefit_register_promotion, viewGroup, z, obj);
    }
}
