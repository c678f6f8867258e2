/*
 * Exposes the twenty views of R.layout.travel_currency_pockets_section, among them a pocket card
 * and a balance card with their texts and icons. It also carries one bound CurrencyPockets
 * variable named pocket. inflate supplies the default binding component and calls
 * inflateWithComponent, which has the data binding library inflate the layout and casts it. The
 * pocket value goes in through the abstract setPocket and is read back by getPocket from the
 * protected field. Apart from that, the class only copies views into final fields in its
 * constructor.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.pocket.CurrencyPockets;
import com.renletix.leumicard.R;

public abstract class TravelCurrencyPocketsSectionBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat mainLayout;
    /**
     * Declared as AppCompatImageView, not as a layout type, so only image-view methods are
     * available on it.
     */
    @NonNull
    public final AppCompatImageView detailsLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final LinearLayoutCompat middleSection;
    /**
     * Declared as a RelativeLayout, not as a RecyclerView or another adapter-backed list.
     */
    @NonNull
    public final RelativeLayout pocketsList;
    @NonNull
    public final AppCompatImageView secondIcon;
    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final AppCompatTextView detailsText;
    @NonNull
    public final AppCompatImageView thirdIcon;
    @NonNull
    public final ConstraintLayout pocketCard;
    @NonNull
    public final AppCompatTextView noteText;
    @NonNull
    public final AppCompatTextView currencyText;
    @NonNull
    public final ConstraintLayout balanceCard;
    @NonNull
    public final RelativeLayout balanceContainer;
    @NonNull
    public final AppCompatImageView balanceIcon;
    @NonNull
    public final RelativeLayout balanceSection;
    @NonNull
    public final AppCompatTextView balanceText;
    @NonNull
    public final AppCompatTextView balanceLabelText;
    /**
     * Null until a setPocket implementation assigns it.
     */
    protected CurrencyPockets pocket;

    /**
     * The parameters follow the field declaration order one for one. Eight AppCompatTextViews and
     * four AppCompatImageViews are among them, as well as pairs of RelativeLayouts and
     * ConstraintLayouts, so swapped arguments compile silently and bind the wrong view. Keep the
     * order matched to the field list.
     */
    protected TravelCurrencyPocketsSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat mainLayout, AppCompatImageView detailsLayout, AppCompatTextView titleText, AppCompatTextView subtitleText, LinearLayoutCompat middleSection, RelativeLayout pocketsList, AppCompatImageView secondIcon, LinearLayout footer, AppCompatTextView footerText, AppCompatTextView detailsText, AppCompatImageView thirdIcon, ConstraintLayout pocketCard, AppCompatTextView noteText, AppCompatTextView currencyText, ConstraintLayout balanceCard, RelativeLayout balanceContainer, AppCompatImageView balanceIcon, RelativeLayout balanceSection, AppCompatTextView balanceText, AppCompatTextView balanceLabelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainLayout = mainLayout;
        this.detailsLayout = detailsLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.middleSection = middleSection;
        this.pocketsList = pocketsList;
        this.secondIcon = secondIcon;
        this.footer = footer;
        this.footerText = footerText;
        this.detailsText = detailsText;
        this.thirdIcon = thirdIcon;
        this.pocketCard = pocketCard;
        this.noteText = noteText;
        this.currencyText = currencyText;
        this.balanceCard = balanceCard;
        this.balanceContainer = balanceContainer;
        this.balanceIcon = balanceIcon;
        this.balanceSection = balanceSection;
        this.balanceText = balanceText;
        this.balanceLabelText = balanceLabelText;
    }

    @NonNull
    public static TravelCurrencyPocketsSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TravelCurrencyPocketsSectionBinding inflateWithComponent(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // The cast holds only because this layout resource is bound to a subclass of this type.
        return (TravelCurrencyPocketsSectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.travel_currency_pockets_section, root, attachToRoot, _bindingComponent);
    }

    public abstract void setPocket(CurrencyPockets pocket);

    public CurrencyPockets getPocket() {
        // Returns the field as it is, with no copy, and null if no pocket has been stored.
        return pocket;
    }
}
