/*
 * Binds a gift registration offer card to a layout that nests two included item bindings at
 * indexes 6 and 7. A GiftOfferModel supplies the title, subtitle, action text and image URL for
 * four views, and a GiftOfferItemModel receives taps on the title through an IndexedClickListener
 * that calls back into onItemClick. Setters and the nested-binding callbacks only set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, updates only the views those bits cover, and then flushes both nested bindings.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.giftoffer.GiftOfferItemModel;
import com.raltevo.android.vhbuildertools.giftoffer.GiftOfferModel;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener.ItemClickHandler;
import androidx.appcompat.content.res.AppCompatResources;
import com.raltevo.android.vhbuildertools.util.ViewBindingAdapters;

public class FragmentHomePageMyGiftRegistrationOfferMvpBindingImpl extends MyGiftRegistrationOfferBinding implements ItemClickHandler {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    private final View.OnClickListener clickListener;
    /**
     * Bit 1 marks a change reported for local field 0, bit 2 for local field 1, bit 4 a new offer
     * item, bit 8 a new gift offer and bit 16 a full rebind; every access is synchronized on this.
     */
    private long dirtyFlags;
    @NonNull
    private final RelativeLayout errorContainer;
    @NonNull
    private final RelativeLayout loadingContainer;

    static {
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts = layouts;
        // The includes hang off view index 1, so slots 6 and 7 of the bindings array receive the
        // nested bindings instead of plain views; the two layout names must stay in the same order
        // as the indexes 6 and 7.
        layouts.setIncludes(1, new String[]{"home_page_init_loading_item", "home_page_error_loading_item"}, new int[]{6, 7}, new int[]{com.renletix.leumicard.R.layout.home_page_init_loading_item, com.renletix.leumicard.R.layout.home_page_error_loading_item});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Only root_container is located by id, landing in slot 8; the other slots come from
        // binding tags in the layout.
        sparseIntArray.put(com.renletix.leumicard.R.id.root_container, 8);
    }

    public FragmentHomePageMyGiftRegistrationOfferMvpBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // 9 is the size of the bindings array, slots 0 to 8 as read by the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includedLayouts, viewIds));
    }

    private boolean onLoadingChanged(TextConstraintItemBinding textConstraintItemBinding, int i) {
        // Only id 0, the whole-object change, counts; any other property id returns false and
        // schedules nothing.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onErrorChanged(ProgressAnimationBinding4 progressAnimationBinding4, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding is reported too, so a caller that checks only this
        // binding still sees nested changes.
        if (this.summaryInclude.hasPendingBindings()) {
            return true;
        }
        return this.offerHeader.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any partial bits with 16 alone, which executeBindings treats as covering
            // everything: it falls in the 24 mask and also triggers the listener attach.
            this.dirtyFlags = 16;
        }
        this.summaryInclude.invalidateAll();
        this.offerHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        GiftOfferItemModel giftOfferItemModel = this.offerItem;
        GiftOfferModel giftOfferModel = this.giftOffer;
        // Both variables are read at click time, so a later setOfferItem takes effect without a
        // rebind; the tap is dropped if either one is null.
        if (giftOfferItemModel != null && giftOfferModel != null) {
            giftOfferItemModel.onOfferClick(giftOfferModel.getAction());
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onLoadingChanged((TextConstraintItemBinding) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onErrorChanged((ProgressAnimationBinding4) obj, i2);
    }

    @Override
    protected void executeBindings() {
        long j;
        String str;
        String str2;
        String str3;
        String str4;
        // Taking and clearing the flags in one locked step means a setter that runs during the
        // pass leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GiftOfferModel giftOfferModel = this.giftOffer;
        // 24 is bits 8 and 16. For example, after only setGiftOffer, j is 8 and j2 is 8, so the
        // texts and image update but the listener is not attached again because bit 16 is clear.
        long j2 = j & 24;
        // With a null model the four strings stay null, yet the block below still runs when j2 is
        // set, clearing the texts and passing a null URL to loadImage.
        if (j2 == 0 || giftOfferModel == null) {
            str = null;
            str2 = null;
            str3 = null;
            str4 = null;
        } else {
            str4 = giftOfferModel.getActionText();
            str2 = giftOfferModel.getImageUrl();
            str3 = giftOfferModel.getTitle();
            str = giftOfferModel.getSubtitle();
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.titleText, str3);
            AppCompatImageView appCompatImageView = this.iconView;
            // ic_registration_offer is passed along with the URL, and the final argument is null.
            ViewBindingAdapters.loadImage(appCompatImageView, str2, AppCompatResources.getDrawable(appCompatImageView.getContext(), com.renletix.leumicard.R.drawable.ic_registration_offer), null);
            TextViewBindingAdapter.setText(this.subtitleText, str);
            TextViewBindingAdapter.setText(this.actionText, str4);
        }
        // The listener object never changes after construction, so it is attached only on a full
        // rebind.
        if ((j & 16) != 0) {
            this.titleText.setOnClickListener(this.clickListener);
        }
        // The nested bindings are flushed after this binding's own views.
        ViewDataBinding.executeBindingsOn(this.summaryInclude);
        ViewDataBinding.executeBindingsOn(this.offerHeader);
    }

    @Override
    public void setGiftOffer(GiftOfferModel giftOfferModel) {
        this.giftOffer = giftOfferModel;
        synchronized (this) {
            // Bit 8 is the bit that executeBindings tests through the 24 mask; 10 is the same
            // variable id that setVariable maps here.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setOfferItem(GiftOfferItemModel giftOfferItemModel) {
        this.offerItem = giftOfferItemModel;
        synchronized (this) {
            // No view update in executeBindings depends on bit 4; the item is only read when a
            // click arrives.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    private FragmentHomePageMyGiftRegistrationOfferMvpBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The 2 is the number of observed local fields, matching ids 0 and 1 in onFieldChange;
        // each cast must match the view type at that slot.
        super(bindingComponent, view, 2, (TextConstraintItemBinding) objArr[7], (ProgressAnimationBinding4) objArr[6], (AppCompatTextView) objArr[5], (AppCompatImageView) objArr[4], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[2], (ConstraintLayout) objArr[8]);
        // Every bit is set here, but invalidateAll at the end replaces this with 16.
        this.dirtyFlags = -1;
        setContainedBinding(this.offerHeader);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.loadingContainer = relativeLayout;
        relativeLayout.setTag(null);
        RelativeLayout relativeLayout2 = (RelativeLayout) objArr[1];
        this.errorContainer = relativeLayout2;
        relativeLayout2.setTag(null);
        setContainedBinding(this.summaryInclude);
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(view);
        // Index 1 is passed back as the first argument of onItemClick, which does not use it.
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setGiftOffer((GiftOfferModel) variable);
        } else if (11 == variableId) {
            setOfferItem((GiftOfferItemModel) variable);
        } else {
            // An unknown id returns false so the caller can tell that the variable does not belong
            // to this layout.
            variableSet = false;
        }
        return variableSet;
    }
}
