/*
 * Binds the travel_benefit_item layout. It exposes an icon, two text views, a card, a spacer and
 * two constraint layouts, plus three variables: an ItemDetails benefit, a CallbackHandler and an
 * int position. Values come in through the abstract setters that a subclass implements. The
 * handler and position can be read back, but this class has no getter for the benefit model.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.benefits.ItemDetails;
import com.raltevo.android.vhbuildertools.benefits.BenefitsAdapter.CallbackHandler;

public abstract class TravelBenefitItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final Space spacer;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * No getter reads this field. The setter for ItemDetails is named setBenefit rather than after
     * this field.
     */
    protected ItemDetails benefitModel;

    protected CallbackHandler offerModel;

    /**
     * An int, so getPosition returns 0 until a value is stored, the same as a real first item.
     */
    protected int position;

    protected TravelBenefitItemBinding(
            Object obj,
            View view,
            int i,
            AppCompatImageView iconImage,
            AppCompatTextView titleText,
            AppCompatTextView descriptionText,
            ConstraintLayout contentLayout,
            CardView cardView,
            Space spacer,
            ConstraintLayout footerLayout) {
        // ViewDataBinding gets the root and local field count first. The seven views follow in
        // constructor-argument order, which the subclass's call must match.
        super(obj, view, i);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.spacer = spacer;
        this.footerLayout = footerLayout;
    }

    @NonNull
    public static TravelBenefitItemBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean z) {
        // Uses the default DataBindingComponent, which may be null. z decides whether the root
        // joins viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TravelBenefitItemBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean z,
            Object obj) {
        return ViewDataBinding.inflateInternal(
                layoutInflater,
                com.renletix.leumicard.R.layout.travel_benefit_item,
                viewGroup,
                z,
                obj);
    }

    public abstract void setBenefit(ItemDetails itemDetails);

    public abstract void setOfferModel(CallbackHandler callbackHandler);

    public abstract void setPosition(int i);

    public CallbackHandler getOfferModel() {
        return offerModel;
    }

    public int getPosition() {
        return position;
    }
}
