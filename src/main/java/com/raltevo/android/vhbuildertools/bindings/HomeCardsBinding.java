/*
 * Binds an offer card layout to an OfferItem and an OfferDetails. It fills the card's label,
 * footer and title text, hides the name when the offer is not visible, and sends taps on
 * openOrderButton to OfferDetails.selectOffer with the offer's id. Setters and change callbacks
 * from the two included bindings record work as bits in mDirtyFlags and ask for a rebind.
 * executeBindings later copies and clears those bits, updates only the views whose bits are set,
 * then runs the included bindings. The button listener is attached only in a pass that follows
 * invalidateAll, which the constructor calls.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.raltevo.android.vhbuildertools.offers.OfferDetails;
import com.raltevo.android.vhbuildertools.offers.OfferItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.renletix.leumicard.R;

public class HomeCardsBinding extends HomePageMyGiftCardOfferBinding implements IndexedClickListener.ItemClickHandler {

    /**
     * Sized for the 12 slots that mapBindings fills; the static block registers two include
     * layouts under the view in slot 1, stored in slots 5 and 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    /**
     * Maps ids of views without binding expressions to slots 7 through 11, so the private
     * constructor can hand them to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    /**
     * Bits: 1 ProgressAnimationBinding4 include changed, 2 TextConstraintItemBinding include
     * changed, 4 offerDetails set, 8 offer set, 16 full refresh; -1 keeps everything pending until
     * the constructor's invalidateAll assigns 16.
     */
    private long mDirtyFlags = -1L;


    /**
     * Created once and reused; it is given this handler and id 1, and onItemClick ignores the
     * position and view it receives.
     */
    private final View.OnClickListener mCallback;

    static {
        // Registers the include layouts under slot 1 so that mapBindings stores their bindings,
        // not plain views, in slots 5 and 6.
        sIncludes.setIncludes(1
                , new String[] {"home_page_init_loading_item", "home_page_error_loading_item"}
                , new int[] {5, 6}
                , new int[] { R.layout.home_page_init_loading_item,
                R.layout.home_page_error_loading_item });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_container, 7);
        sViewsWithIds.put(R.id.cards_pager, 8);
        sViewsWithIds.put(R.id.card_name, 9);
        sViewsWithIds.put(R.id.card_description, 10);
        sViewsWithIds.put(R.id.card_button, 11);
    }

    public HomeCardsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 12-slot array that the private
        // constructor casts slot by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private HomeCardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching the two ids handled in
        // onFieldChange; slots 0 and 1 are kept below as the root layouts.
        super(bindingComponent, root, 2
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[11]
                , (TextSwitcher) bindings[10]
                , (AppCompatTextView) bindings[3]
                , (TextSwitcher) bindings[9]
                , (TextConstraintItemBinding) bindings[6]
                , (ViewPager2) bindings[8]
                , (AppCompatTextView) bindings[2]
                , (ProgressAnimationBinding4) bindings[5]
                , (ConstraintLayout) bindings[7]
        );
        this.cardDescription.setTag(null);
        this.cardName.setTag(null);
        setContainedBinding(this.itemLayout);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.openOrderButton.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Must exist before invalidateAll, because the first pass carries bit 16 and attaches it
        // to openOrderButton.
        this.mCallback = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are read under the lock, then each included binding is asked, so pending work
        // anywhere in the tree counts.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (itemLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 16 replaces earlier bits; 16 alone matches both masks in executeBindings,
            // so every view and the listener are redone.
            mDirtyFlags = 16L;
    }
        toolbar.invalidateAll();
        itemLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the library a rebind is needed; unknown ids report no change.
        switch (localFieldId) {
            case 1 :
                return onChangeCardsModel((TextConstraintItemBinding) object, fieldId);
            case 0 :
                return onChangeLoadingLayout((ProgressAnimationBinding4) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardsModel(TextConstraintItemBinding CardsModel, int fieldId) {
        // Only fieldId 0, meaning all properties, marks bit 2; other property ids are left to the
        // include itself.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingLayout(ProgressAnimationBinding4 LoadingLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter that runs during the pass sets fresh
        // bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OfferItem offerOffer = this.offer;
        int offerOfferVisibility = View.VISIBLE;
        String offerFooter = null;
        String offerLabel = null;
        String offerOfferTitle = null;
        boolean offerOfferVisible = false;

        // Mask 24 is offer (8) or full refresh (16). Example: an offer with isVisible() false
        // leaves offerOfferVisibility at GONE; a null offer does the same, and all three texts
        // become null.
        if((dirtyFlags & 24L) != 0L) {
            if(offerOffer != null) {
                offerLabel = offerOffer.getLabel();
                offerFooter = offerOffer.getFooter();
                offerOfferVisible = offerOffer.isVisible();
                offerOfferTitle = offerOffer.getTitle();
            }
            if ((dirtyFlags & 24L) != 0) {
                if (offerOfferVisible) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
            if (!offerOfferVisible) {
                offerOfferVisibility = View.GONE;
            }

        }
        if ((dirtyFlags & 24L) != 0) {
            TextViewBindingAdapter.setText(this.cardDescription, offerFooter);
            TextViewBindingAdapter.setText(this.cardName, offerLabel);
            this.cardName.setVisibility(offerOfferVisibility);
            TextViewBindingAdapter.setText(this.openOrderButton, offerOfferTitle);
        }
        // Only bit 16 attaches the listener, so a plain setOffer pass leaves it as it is.
        if ((dirtyFlags & 16) != 0) {
            this.openOrderButton.setOnClickListener(this.mCallback);
        }

        // Included bindings run after this layout's own views, each doing work only if it has
        // pending bits.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.toolbar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.itemLayout);
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Both variables are read at tap time, so a null in either makes the tap do nothing.
        com.raltevo.android.vhbuildertools.offers.OfferDetails offerDetails = this.offerDetails;
        OfferItem offerOffer = this.offer;
        if (offerDetails != null && offerOffer != null) {
            offerDetails.selectOffer(offerOffer.getId());
        }
    }
    @Override
    public void setOfferDetails(@Nullable OfferDetails offerDetails) {
        // Bit 4 matches no view mask, since offerDetails is only used at tap time; 11 is the id
        // that setVariable routes here.
        this.offerDetails = offerDetails;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(11);

        super.requestRebind();
    }
    @Override
    public void setOffer(@Nullable OfferItem offer) {
        // Bit 8 falls inside mask 24, so the next pass rewrites the three texts and the visibility
        // of cardName.
        this.offer = offer;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(10);

        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 11 and 10 return false and change nothing.
        if (11 == variableId) {
            setOfferDetails((OfferDetails) variable);
        } else if (10 == variableId) {
            setOffer((OfferItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
