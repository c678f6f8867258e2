/*
 * Binds an adventures section layout to a section response object and to a model that handles
 * clicks. It also owns two child bindings included inside the footer container. Setters record
 * dirty bits and request a rebind. executeBindings reads the section's title and its panel's image
 * URL and texts, loads the image, sets four text views, and then runs both children. A child field
 * change reaches onFieldChange and sets a bit of this binding. hasPendingBindings and
 * invalidateAll both extend to the children, and the model is consulted only at click time in
 * onItemClick.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.adventures.AdventuresModel;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.util.ImageLoader;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface640Response;

public class AdventuresSectionBindingImpl extends AdventuresSectionBinding implements IndexedClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Null because no view is located by id. Every view is found through layout tags and the
     * includes declared below.
     */
    private static final SparseIntArray viewIdToIndex = null;

    private final View.OnClickListener clickListener;
    // Pending change bits; all set until the first binding pass.
    private long dirtyFlags;

    static {
        // Nine bindings in all. The container at index 2 includes two layouts, whose bindings are
        // stored at indexes 7 and 8.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts = layouts;
        layouts.setIncludes(2, new String[]{"home_page_init_loading_item", "travel_error_loading"}, new int[]{7, 8}, new int[]{R.layout.home_page_init_loading_item, R.layout.travel_error_loading});
    }

    public AdventuresSectionBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The count 9 must equal the IncludedLayouts size above, so that indexes 7 and 8 exist.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, includedLayouts, viewIdToIndex));
    }

    /**
     * Only field id 0 sets bit 1. Any other field id of this child is reported as unhandled.
     */
    private boolean onChangeLoadingItem(PanelsBinding loadingItem, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same rule as for the loading item, but the change sets bit 2.
     */
    private boolean onChangeErrorItem(ProgressAnimationBinding4 errorItem, int fieldId) {
        if (fieldId != 0) {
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
        // This binding's own bits are checked first, under the lock. The children are asked only
        // when this binding is clean, and pending work in either child makes the whole section
        // pending.
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return this.headerBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 16, which executeBindings treats as a full rebind. The invalidation is
            // passed down so both children are rebound as well.
            this.dirtyFlags = 16L;
        }
        this.includedBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        AdventuresModel adventuresModel = this.adventuresModel;
        Interface640Response.DO interface640Data = this.sectionModel;
        // A click does nothing until both variables are set, so the listener can be attached
        // before any data arrives.
        if (adventuresModel == null || interface640Data == null) {
            return;
        }
        adventuresModel.onPanelClick(interface640Data.getPanel());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the loading-item child and 1 the error-item child; the casts depend
        // on this order. Any other id is ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeErrorItem((ProgressAnimationBinding4) object, fieldId);
        }
        return onChangeLoadingItem((PanelsBinding) object, fieldId);
    }

    @Override
    protected void executeBindings() {
        long flags;
        Interface640Response.Panel panel;
        String subtitle;
        String price;
        String detail;
        String title;
        String imageUrl;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Interface640Response.DO interface640Data = this.sectionModel;
        // Mask 24 matches bit 8 (new section) or bit 16 (full rebind). Example: after only
        // setAdventuresModel the flags are 4, and 4 & 24 is 0, so no view is touched.
        long sectionChanged = flags & 24;
        if (sectionChanged != 0) {
            if (interface640Data != null) {
                title = interface640Data.getTitle();
                panel = interface640Data.getPanel();
            } else {
                title = null;
                panel = null;
            }
            // A section without a panel nulls the image URL and all three panel texts. The views
            // are then reset rather than keeping old values.
            if (panel != null) {
                imageUrl = panel.getImageUrl();
                price = panel.getPriceText();
                detail = panel.getDetailText();
                subtitle = panel.getSubtitleText();
            } else {
                price = null;
                subtitle = null;
                imageUrl = null;
                detail = null;
            }
        } else {
            subtitle = null;
            price = null;
            detail = null;
            title = null;
            imageUrl = null;
        }
        if (sectionChanged != 0) {
            // The image is loaded again on every section change, with null passed for the two
            // further arguments.
            ImageLoader.loadImage(this.iconImage, imageUrl, null, null);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            TextViewBindingAdapter.setText(this.priceText, price);
            TextViewBindingAdapter.setText(this.detailText, detail);
        }
        // The click listener only needs attaching on a full rebind.
        if ((16 & flags) != 0) {
            // Attached to subtitleText only on a full rebind, because the listener object never
            // changes.
            this.subtitleText.setOnClickListener(this.clickListener);
        }
        // Both children are executed on every pass, whatever this binding's own bits were.
        ViewDataBinding.executeBindingsOn(this.includedBinding);
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    @Override
    public void setSectionModel(Interface640Response.DO sectionModel) {
        this.sectionModel = sectionModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setAdventuresModel(AdventuresModel adventuresModel) {
        this.adventuresModel = adventuresModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    private AdventuresSectionBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The third argument, 2, is the number of observed local fields, which are the two child
        // bindings handled in onFieldChange.
        super(dataBindingComponent, view, 2, (PanelsBinding) bindings[8], (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (ProgressAnimationBinding4) bindings[7], (ConstraintLayout) bindings[2]);
        this.dirtyFlags = -1L;
        // Links each child to this binding as its container. Both links are made before
        // invalidateAll cascades to the children.
        setContainedBinding(this.headerBinding);
        this.iconImage.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.detailText.setTag(null);
        setContainedBinding(this.includedBinding);
        this.footerLayout.setTag(null);
        setRootTag(view);
        // Must exist before invalidateAll, so the first full pass can attach it to subtitleText.
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Uses the same ids, 10 and 16, as the notifyPropertyChanged calls in the setters.
        if (10 == variableId) {
            setSectionModel((Interface640Response.DO) variable);
        } else if (16 == variableId) {
            setAdventuresModel((AdventuresModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
