/*
 * Gives typed access to the views of the home_page_crypto_product_section layout. It holds two
 * binding variables: a CryptoSectionView for the section and a CryptoDataObject for the product.
 * Two fields, includedRow and nestedRow, are bindings of their own for layouts included inside
 * this one, so their inner views are reached through them rather than directly. A caller inflates
 * first, then hands both objects to the abstract setters a concrete subclass implements. The
 * getters read the protected fields back.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.cryptosection.CryptoSectionView;
import com.raltevo.android.vhbuildertools.crypto.CryptoDataObject;

public abstract class HomePageCryptoProductSectionBinding extends ViewDataBinding
{

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatImageView productIcon;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView balanceText;
    /**
     * A nested binding for an included layout, not a view; its own fields expose the views inside
     * that layout.
     */
    @NonNull
    public final HomePageProductErrorLoadingBinding includedRow;
    @NonNull
    public final RelativeLayout relativeLayout2;
    @NonNull
    public final LinearLayoutCompat detailsLayout;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final RelativeLayout relativeLayout3;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final LinearLayoutCompat buttonsLayout;
    @NonNull
    public final AppCompatTextView primaryText;
    @NonNull
    public final LinearLayoutCompat footerLayout;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final RelativeLayout endLayout;
    @NonNull
    public final AppCompatImageView arrowIcon;
    /**
     * Also a nested binding rather than a view, so the included layout's views are read through
     * its fields.
     */
    @NonNull
    public final ProgressAnimationBinding4 nestedRow;
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final AppCompatTextView cardText;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final RelativeLayout overlayLayout;
    /**
     * Backing field for the section variable, written by the subclass in setSectionViewModel and
     * returned by getSectionViewModel.
     */
    protected CryptoSectionView sectionViewModel;
    /**
     * Backing field for the product variable, written by the subclass in setProductViewModel and
     * returned by getProductViewModel.
     */
    protected CryptoDataObject productViewModel;

    /**
     * Receives the views in layout order, including the two nested bindings already built, and
     * stores each one without any lookup. Many arguments share a type: eight AppCompatTextView,
     * five RelativeLayout and three ConstraintLayout. A reordering would therefore still compile
     * while binding the wrong fields.
     */
    protected HomePageCryptoProductSectionBinding(Object obj, View view, int i, RelativeLayout rootLayout, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatImageView productIcon, AppCompatTextView priceText, AppCompatTextView balanceText, HomePageProductErrorLoadingBinding includedRow, RelativeLayout relativeLayout2, LinearLayoutCompat detailsLayout, AppCompatTextView labelText, RelativeLayout relativeLayout3, ConstraintLayout constraintLayout, LinearLayoutCompat buttonsLayout, AppCompatTextView primaryText, LinearLayoutCompat footerLayout, AppCompatTextView footerText, RelativeLayout endLayout, AppCompatImageView arrowIcon, ProgressAnimationBinding4 nestedRow, ConstraintLayout cardLayout, AppCompatTextView cardText, ConstraintLayout bottomLayout, RelativeLayout overlayLayout)
    {
        super(obj, view, i);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.productIcon = productIcon;
        this.priceText = priceText;
        this.balanceText = balanceText;
        this.includedRow = includedRow;
        this.relativeLayout2 = relativeLayout2;
        this.detailsLayout = detailsLayout;
        this.labelText = labelText;
        this.relativeLayout3 = relativeLayout3;
        this.constraintLayout = constraintLayout;
        this.buttonsLayout = buttonsLayout;
        this.primaryText = primaryText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.endLayout = endLayout;
        this.arrowIcon = arrowIcon;
        this.nestedRow = nestedRow;
        this.cardLayout = cardLayout;
        this.cardText = cardText;
        this.bottomLayout = bottomLayout;
        this.overlayLayout = overlayLayout;
    }

    @NonNull
    public static HomePageCryptoProductSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attach)
    {
        return inflateInternal(inflater, root, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomePageCryptoProductSectionBinding inflateInternal(@NonNull LayoutInflater inflater, ViewGroup root, boolean attach, Object component)
    {
        // attach true adds the section to root immediately. With false, root only supplies layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.home_page_crypto_product_section, root, attach, component);
    }

    /**
     * Abstract: the concrete subclass decides how the product object is stored and when views
     * refresh from it.
     */
    public abstract void setProductViewModel(CryptoDataObject cryptoDataObject);

    /**
     * Abstract like setProductViewModel; the two variables are set through separate calls.
     */
    public abstract void setSectionViewModel(CryptoSectionView cryptoSectionView);

    /**
     * Returns null until the subclass stores a product object in the field.
     */
    public CryptoDataObject getProductViewModel() {
        return productViewModel;
    }

    public CryptoSectionView getSectionViewModel() {
        return sectionViewModel;
    }
}
