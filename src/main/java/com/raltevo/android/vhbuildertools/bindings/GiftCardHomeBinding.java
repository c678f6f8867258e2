/*
 * Binds a SummaryModel and a GiftCardHomeView to the gift card home panel and sends the panel's
 * clicks back to the section. Each setter stores its variable, sets a dirty bit and requests a
 * rebind. executeBindings later takes a snapshot of the bits, clears them, and copies the item's
 * texts, icon and visibilities into the views. It attaches the click listeners only on a full
 * invalidation. The two included layouts, initial loading and error loading, report changes
 * through onFieldChange and are rebound at the end of every pass. Clicks return through
 * onItemClick, which acts only when both variables are set.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.giftcard.GiftCardHomeView;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.raltevo.android.vhbuildertools.panel.SummaryModel;
import com.raltevo.android.vhbuildertools.util.ImageLoader;
import com.renletix.leumicard.R;

public class GiftCardHomeBinding extends GiftcardProductSectionBinding implements IndexedClickListener.ItemClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Attached to actionButton; IndexedClickListener reports clicks to onItemClick with id 3.
     */
    private final View.OnClickListener itemClickListener;
    /**
     * Attached to contentLayout and reported as id 1.
     */
    private final View.OnClickListener rootClickListener;
    /**
     * Attached to secondaryAction and reported as id 2.
     */
    private final View.OnClickListener secondClickListener;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work even before R() narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout contentLayout;
    /** The panel's button (BTxt); only this binding reaches it, through slot 17. */
    @NonNull
    private final AppCompatTextView actionButton;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Slot 1 hosts both includes. Their bindings land at slots 10 and 11, which the
        // constructor casts to ProgressAnimationBinding4 and HomePageProductErrorLoadingBinding.
        sIncludes.setIncludes(1, new String[]{"home_page_init_loading_item", "home_page_product_error_loading"},
                new int[]{10, 11}, new int[]{R.layout.home_page_init_loading_item, R.layout.home_page_product_error_loading});
        // Maps the ids of views that carry no binding expression to slots 12 to 16 of the bindings
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.giftCardHeader, 12);
        sViewsWithIds.put(R.id.giftCardImageWrapper, 13);
        sViewsWithIds.put(R.id.giftCardPanel, 14);
        sViewsWithIds.put(R.id.balanceWrapper, 15);
        sViewsWithIds.put(R.id.new_gift_card_lottie, 16);
    }

    public GiftCardHomeBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots, 0 to 17: slot 0 is the root and slots 10 and 11 receive the included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private GiftCardHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, which matches localFieldId 0 and 1 in
        // onFieldChange. The casts decide which slot feeds each superclass field, so this order
        // must stay in step with the layout and the static maps.
        super(bindingComponent, root, 2, (AppCompatTextView) bindings[6], (LinearLayoutCompat) bindings[15],
                (AppCompatTextView) bindings[7], (HomePageProductErrorLoadingBinding) bindings[11], (RelativeLayout) bindings[12], (AppCompatImageView) bindings[3],
                (RelativeLayout) bindings[13], (ConstraintLayout) bindings[14], (RelativeLayout) bindings[8], (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[4], (LottieAnimationView) bindings[16], (ProgressAnimationBinding4) bindings[10],
                (ConstraintLayout) bindings[1], (RelativeLayout) bindings[0], (AppCompatImageView) bindings[5]);
        titleText.setTag(null);
        subtitleText.setTag(null);
        // Registers the error include as a child binding; its changes arrive as localFieldId 1.
        setContainedBinding(productError);
        iconImage.setTag(null);
        detailsLayout.setTag(null);
        actionButton = (AppCompatTextView) bindings[17];
        actionButton.setTag(null);
        valueText.setTag(null);
        contentLayout = (ConstraintLayout) bindings[2];
        contentLayout.setTag(null);
        setContainedBinding(initLoading);
        amountText.setTag(null);
        currencyText.setTag(null);
        secondaryAction.setTag(null);
        setRootTag(root);
        // The numbers given to the listeners are the ids that onItemClick switches on.
        itemClickListener = new IndexedClickListener(this, 3);
        rootClickListener = new IndexedClickListener(this, 1);
        secondClickListener = new IndexedClickListener(this, 2);
        // Makes the first pass a full invalidation, so the listeners get attached.
        invalidateAll();
    }

    /**
     * Only fieldId 0 counts as a change: it marks bit 0x2 and returns true so a rebind follows.
     * Any other fieldId returns false.
     */
    private boolean onAccountChanged(HomePageProductErrorLoadingBinding accountBinding, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works like onAccountChanged, but for the loading include, and marks bit 0x1.
     */
    private boolean onCardChanged(ProgressAnimationBinding4 cardBinding, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 on its own already makes executeBindings refresh every
            // view and reattach the listeners.
            mDirtyFlags = 0x10L;
        }
        // The included bindings are invalidated too, so they also rebind in the next pass.
        initLoading.invalidateAll();
        productError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags under the lock first and asks the included bindings only
        // if none are set.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (initLoading.hasPendingBindings()) {
            return true;
        }
        if (productError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the loading include and 1 is the error include; any other id reports
        // no change.
        switch (localFieldId) {
            case 0:
                return onCardChanged((ProgressAnimationBinding4) object, fieldId);
            case 1:
                return onAccountChanged((HomePageProductErrorLoadingBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setProductItem(SummaryModel summaryModel) {
        // A new item only sets bit 0x8 here; the views are written later, in executeBindings.
        this.productItem = summaryModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        // 10 is the same id that setVariable routes to the item.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setProductSection(GiftCardHomeView giftCardHomeView) {
        this.productSection = giftCardHomeView;
        synchronized (this) {
            // Bit 0x4 is set, but executeBindings tests only 0x18 and 0x10, so a new section on
            // its own refreshes no view; the section is read only when a click arrives.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Ids 1 and 3 both pass the item's event to the section. Id 2 shows the item's snackbar
        // text anchored on the clicked view. If either variable is still null, the click is
        // dropped.
        switch (i) {
            case 1: {
                GiftCardHomeView section = GiftCardHomeBinding.this.productSection;
                SummaryModel item = GiftCardHomeBinding.this.productItem;
                if (section != null && item != null) {
                    section.handleEvent(item.getEvent());
                }
                break;
            }
            case 2: {
                GiftCardHomeView section = GiftCardHomeBinding.this.productSection;
                SummaryModel item = GiftCardHomeBinding.this.productItem;
                if (section != null && item != null) {
                    section.showSnackbar(view, item.getSnackbarText());
                }
                break;
            }
            case 3: {
                GiftCardHomeView section = GiftCardHomeBinding.this.productSection;
                SummaryModel item = GiftCardHomeBinding.this.productItem;
                if (section != null && item != null) {
                    section.handleEvent(item.getEvent());
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Bit layout: 0x1 loading include changed, 0x2 error include changed, 0x4 section set, 0x8
        // item set, 0x10 full invalidation.
        long dirtyFlags;
        // Reading and clearing happen together under the lock, so a bit a setter sets after this
        // point is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        SummaryModel item = this.productItem;
        String icon = null;
        int detailsVisibility = View.VISIBLE;
        int secondaryActionVisibility = View.VISIBLE;
        String title = null;
        String subtitle = null;
        String button = null;
        String bodyText = null;
        boolean hasDetails = false;
        boolean hasSecondaryAction = false;

        // 0x18 means the item changed or a full invalidation. With a null item the texts stay null
        // and both visibilities become GONE; with hasDetails true, for example, the details layout
        // becomes VISIBLE.
        if ((dirtyFlags & 0x18L) != 0) {
            if (item != null) {
                icon = item.getIcon();
                bodyText = item.getBodyText();
                subtitle = item.getSubtitle();
                title = item.getTitle();
                hasDetails = item.hasDetails();
                button = item.getButtonText();
                hasSecondaryAction = item.hasSecondaryAction();
            }
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= hasDetails ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= hasSecondaryAction ? 0x40L : 0x20L;
            }
            detailsVisibility = hasDetails ? View.VISIBLE : View.GONE;
            secondaryActionVisibility = hasSecondaryAction ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(titleText, title);
            TextViewBindingAdapter.setText(subtitleText, subtitle);
            ImageLoader.loadImage(iconImage, icon, null, null);
            detailsLayout.setVisibility(detailsVisibility);
            TextViewBindingAdapter.setText(actionButton, button);
            TextViewBindingAdapter.setText(valueText, bodyText);
            secondaryAction.setVisibility(secondaryActionVisibility);
        }
        // Listeners are set only on a full invalidation; they read the current variables at click
        // time, so later setter calls need no reattach.
        if ((dirtyFlags & 0x10L) != 0) {
            actionButton.setOnClickListener(itemClickListener);
            contentLayout.setOnClickListener(rootClickListener);
            secondaryAction.setOnClickListener(secondClickListener);
        }
        // The included layouts are rebound last, in the same pass.
        ViewDataBinding.executeBindingsOn(initLoading);
        ViewDataBinding.executeBindingsOn(productError);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Ids 10 and 16 are the item and the section; any other id returns false, telling the
        // caller the variable was not taken.
        if (10 == variableId) {
            setProductItem((SummaryModel) variable);
        } else if (16 == variableId) {
            setProductSection((GiftCardHomeView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
