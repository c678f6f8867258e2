/*
 * Holds typed references to the views of the card-activation success layout, so callers can reach
 * them without looking them up by id. A caller gets an instance from inflate, which passes the
 * default binding component on to inflateWithComponent. That method asks the data binding library
 * to inflate R.layout.activate_card_success_fragment and casts the result. The class is abstract,
 * so the instance returned is a subclass picked by the library for that layout, and this
 * constructor only stores the views it is handed. Three getters return firstSection, secondSection
 * and thirdSection under second names, as the same objects rather than copies.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.design_system.button.LinkButton;
import com.elvevo.app.design_system.button.PrimaryButton;

public abstract class ActivateCardSuccessBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView secondIconImage;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout firstSection;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout secondSection;
    @NonNull
    public final ImageView thirdIcon;
    @NonNull
    public final LinearLayout thirdSection;
    @NonNull
    public final ImageView fourthIcon;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout fifthSection;
    @NonNull
    public final LinkButton linkButton;
    @NonNull
    public final PrimaryButton primaryButton;
    @NonNull
    public final Button button;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView footerText;

    /**
     * Passes the binding component, the root view and the count of observed local fields to
     * ViewDataBinding, then stores each view argument in its field. Several parameters share a
     * type (four LinearLayouts, four ImageViews, four TextViews), so a swapped argument still
     * compiles but wires the wrong view. Callers must follow this signature's order exactly.
     */
    protected ActivateCardSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, ImageView secondIconImage, CardView cardView, TextView titleText, LinearLayout firstSection, View divider, LinearLayout secondSection, ImageView thirdIcon, LinearLayout thirdSection, ImageView fourthIcon, TextView subtitleText, LinearLayout fifthSection, LinkButton linkButton, PrimaryButton primaryButton, Button button, TextView messageText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.secondIconImage = secondIconImage;
        this.cardView = cardView;
        this.titleText = titleText;
        this.firstSection = firstSection;
        this.divider = divider;
        this.secondSection = secondSection;
        this.thirdIcon = thirdIcon;
        this.thirdSection = thirdSection;
        this.fourthIcon = fourthIcon;
        this.subtitleText = subtitleText;
        this.fifthSection = fifthSection;
        this.linkButton = linkButton;
        this.primaryButton = primaryButton;
        this.button = button;
        this.messageText = messageText;
        this.footerText = footerText;
    }

    @NonNull
    public static ActivateCardSuccessBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivateCardSuccessBinding inflateWithComponent(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // The cast holds only because this layout resource is bound to a subclass of this type.
        // Pointing it at another layout would fail here at run time with a ClassCastException.
        return (ActivateCardSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activate_card_success_fragment, root, attachToRoot, _bindingComponent);
    }

    /** The benefits section (benefits_layout): the same view as firstSection. */
    public LinearLayout getBenefitsLayout() {
        // Returns the stored reference itself, so anything done through this getter or through
        // firstSection changes one and the same view. Renaming that field means updating this
        // getter too.
        return firstSection;
    }

    /** The benefits rows (benefits_layout_rows): the same view as secondSection. */
    public LinearLayout getBenefitsLayoutRows() {
        return secondSection;
    }

    /** The card information section (info_layout): the same view as thirdSection. */
    public LinearLayout getInfoLayout() {
        return thirdSection;
    }
}
