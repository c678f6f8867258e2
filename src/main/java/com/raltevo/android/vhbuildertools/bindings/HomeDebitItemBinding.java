/*
 * Holds the views of a debit card row on the home page, including a progress bar, a details
 * container and an arrow image, plus two data variables. Subclasses implement setItemModel and
 * setDetailModel. The static inflate methods build the binding from the layout resource, and the
 * getters return whatever the setters stored.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.cards4.CardAdapter;
import com.raltevo.android.vhbuildertools.cards4.CardDetails;
import com.renletix.leumicard.R;

/**
 * Holds the views of home_page_debit_item. itemModel holds the CardDetails, and detailModel
 * holds a CardAdapter.CardAdapterListener, not card data.
 */
public abstract class HomeDebitItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView arrowImage;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final LinearLayout detailsLayout;

    /**
     * Both variables start null and stay so until the matching setter stores a value.
     */
    protected CardAdapter.CardAdapterListener detailModel;

    protected CardDetails itemModel;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView referenceText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView balanceText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView typeText;

    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * Each view is stored in the field of the same name. The parameter order (icon, title, amount,
     * date, balance, status, type, reference, description, content, footer, progress, details,
     * arrow) differs from the field order, so a subclass must pass views in parameter order, not
     * field order.
     */
    protected HomeDebitItemBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView iconImage, AppCompatTextView titleText, AppCompatTextView amountText, AppCompatTextView dateText, AppCompatTextView balanceText, AppCompatTextView statusText, AppCompatTextView typeText, AppCompatTextView referenceText, AppCompatTextView descriptionText, RelativeLayout contentLayout, AppCompatTextView footerText, ProgressBar progressBar, LinearLayout detailsLayout, AppCompatImageView arrowImage) {
        super(bindingComponent, view, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.balanceText = balanceText;
        this.statusText = statusText;
        this.typeText = typeText;
        this.referenceText = referenceText;
        this.descriptionText = descriptionText;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
        this.progressBar = progressBar;
        this.detailsLayout = detailsLayout;
        this.arrowImage = arrowImage;
    }

    /**
     * Takes the listener that ends up in detailModel.
     */
    public abstract void setDetailModel(CardAdapter.CardAdapterListener cardAdapterListener);

    public abstract void setItemModel(CardDetails cardDetails);

    @NonNull
    public static HomeDebitItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Delegates with DataBindingUtil's default binding component, which may be null.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeDebitItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // With attachToParent true, the root view is added to viewGroup. The result is cast, so
        // the layout must be bound to a subclass of this type.
        return (HomeDebitItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.home_page_debit_item, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Null before any listener has been stored.
     */
    public CardAdapter.CardAdapterListener getDetailModel() {
        return detailModel;
    }

    /**
     * Null before any card has been stored.
     */
    public CardDetails getItemModel() {
        return itemModel;
    }
}
