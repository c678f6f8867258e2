/*
 * Binds an offer section. The title comes from the data item, and the subtitle, image, price and
 * description come from its nested offer. Two included child bindings run after its own views.
 * Setting data or the view model sets a dirty bit and requests a rebind. executeBindings copies
 * and clears the bits, refreshes text and image when data changed or on a full pass, and attaches
 * the click listener only on a full pass. It runs both children on every pass. A tap on the
 * subtitle calls the view model's primary action, and both invalidation and the pending check also
 * reach the children.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.travellobby2.OfferWidget;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface683Response;

public class HomeOfferBinding extends TravelLobbyOffersSectionBinding implements IndexedClickListener.ItemClickHandler {

    private static final IncludedLayouts dataBindingHolder;
    private static final SparseIntArray viewIds;

    private final View.OnClickListener clickListener;
    /**
     * Bits 0x1 and 0x2 mean a child binding changed, 0x4 the view model, 0x8 the data and 0x10 a
     * full rebind. The starting value of -1 keeps the binding pending until invalidateAll.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout4;

    static {
        // The two included layouts sit inside the view in slot 1. Their bindings land in slots 7
        // and 8 of the 12-slot array, and the id-mapped views take slots 9 to 11.
        dataBindingHolder = new IncludedLayouts(12);
        dataBindingHolder.setIncludes(1
            , new String[] {"home_page_crypto_init_item", "travel_error_loading"}
            , new int[] {7, 8}
            , new int[] {R.layout.home_page_crypto_init_item, R.layout.travel_error_loading});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.offer_card, 9);
        viewIds.put(R.id.offer_group, 10);
        viewIds.put(R.id.gradient, 11);
    }

    public HomeOfferBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, dataBindingHolder, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked first. Otherwise, pending work in either child keeps this
            // binding pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (offerHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind cascades here: each child is invalidated too, so one call refreshes
            // the whole section.
            dirtyFlags = 0x10;
        }
        footer.invalidateAll();
        offerHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final void onItemClick(int index, View view) {
        // The view model is read at tap time, and with none set the tap does nothing.
        OfferWidget localViewModel = this.viewModel;
        if (localViewModel != null) {
            localViewModel.handlePrimaryAction();
        }
    }

    private boolean onSecondaryStateChanged(PanelsBinding secondaryState, int fieldId) {
        // Only fieldId 0 marks this binding dirty. Any other property id from the child returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onPrimaryStateChanged(HomePageCryptoInitItemBinding primaryState, int fieldId) {
        // This follows the same rule as the other child but sets bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        // Local field 0 is the HomePageCryptoInitItemBinding child and 1 is the PanelsBinding child,
        // matching the count of 2 given to the superclass.
        switch (localFieldId) {
            case 0 :
                return onPrimaryStateChanged((HomePageCryptoInitItemBinding) object, fieldId);
            case 1 :
                return onSecondaryStateChanged((PanelsBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps a setter that runs mid-pass from losing
            // its bit.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Interface683Response.DO dataData = this.data;
        String offerDescription = null;
        String offerImageUrl = null;
        String offerSubtitle = null;
        String offerPrice = null;
        String dataTitle = null;
        Interface683Response.DO.Offer offer = null;

        // 0x8: data changed, 0x10: full rebind
        if ((dirtyFlags & 0x18) != 0) {

            // Null data leaves every string null, so all five views are cleared. For example, data
            // with a title and a null offer sets the title, while the subtitle, image, price and
            // description all get null.
            if (dataData != null) {
                offer = dataData.getOffer();
                dataTitle = dataData.getTitle();
            }

            if (offer != null) {
                offerDescription = offer.getDescription();
                offerImageUrl = offer.getImageUrl();
                offerSubtitle = offer.getSubtitle();
                offerPrice = offer.getPrice();
            }
        }
        if ((dirtyFlags & 0x18) != 0) {

            TextViewBindingAdapter.setText(this.titleText, dataTitle);
            TextViewBindingAdapter.setText(this.subtitleText, offerSubtitle);
            com.raltevo.android.vhbuildertools.util.ImageLoader.loadImage(this.iconImage, offerImageUrl, null, null);
            TextViewBindingAdapter.setText(this.priceText, offerPrice);
            TextViewBindingAdapter.setText(this.descriptionText, offerDescription);
        }
        // The listener is attached only on a full pass, and it goes on the subtitle view, not the
        // card.
        if ((dirtyFlags & 0x10) != 0) {

            this.subtitleText.setOnClickListener(this.clickListener);
        }
        // The children run on every pass, whatever the bits, after this binding's own views.
        executeBindingsOn(this.footer);
        executeBindingsOn(this.offerHeader);
    }

    private HomeOfferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two children that report through onFieldChange.
        // The arguments follow the superclass parameter order, so slots are passed out of numeric
        // order.
        super(bindingComponent, root, 2
            , (RelativeLayout) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (CardView) bindings[9]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[10]
            , (AppCompatImageView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (PanelsBinding) bindings[8]
            , (HomePageCryptoInitItemBinding) bindings[7]
            );
        this.rootLayout4 = (ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.leftSection.setTag(null);
        this.iconImage.setTag(null);
        this.priceText.setTag(null);
        this.descriptionText.setTag(null);
        // Registers each child with this binding, so a rebind request from a child is routed
        // through this one.
        setContainedBinding(this.offerHeader);
        setContainedBinding(this.footer);
        setRootTag(root);
        // Index 1 is handed back to onItemClick, which does not use it.
        this.clickListener = new IndexedClickListener(this, 1);
        // This comes last, after the children are registered, so the cascading invalidateAll
        // reaches them.
        invalidateAll();
    }

    @Override
    public void setViewModel(OfferWidget viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4;
        }
        // Bit 0x4 causes no view work, because the view model is read only when the subtitle is
        // tapped.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setData(Interface683Response.DO data) {
        this.data = data;
        synchronized (this) {
            // Bit 0x8 falls inside the 0x18 mask, so the next pass refreshes the title, texts and
            // image but leaves the listener alone.
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((OfferWidget) variable);
        } else if (10 == variableId) {
            setData((Interface683Response.DO) variable);
        } else {
            // Any id other than the view model's or the data's returns false.
            variableSet = false;
        }
        return variableSet;
    }
}
