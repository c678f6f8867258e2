/*
 * Binds a collapsible section header to a HeaderDataObject and passes clicks on its description
 * text to a ScreenActionListener. The setters store the view model or listener and mark bit 1 or
 * bit 0, and invalidateAll marks bit 2. executeBindings rewrites icon, title and description when
 * bit 1 or 2 is set, and bit 2 alone removes the recyclers' item animators and attaches the click
 * listener. The listener is bound to no view; onItemClick reads it, with the view model, at click
 * time.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.q8.ScreenActionListener;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.raltevo.android.vhbuildertools.creditlist.HeaderDataObject;

public class CollapsibleListKtxBindingImpl extends CollapsibleListKtxBinding implements IndexedClickListener.ItemClickHandler {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1;

    static {
        // Slots 6 to 11 hold the views that have only an id; slots 1 to 5 are tagged views and 0
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renletix.leumicard.R.id.collapsibleTopSection, 6);
        sViewsWithIds.put(com.renletix.leumicard.R.id.collapsibleContent, 7);
        sViewsWithIds.put(com.renletix.leumicard.R.id.chevron, 8);
        sViewsWithIds.put(com.renletix.leumicard.R.id.separator, 9);
        sViewsWithIds.put(com.renletix.leumicard.R.id.topFrame, 10);
        sViewsWithIds.put(com.renletix.leumicard.R.id.expandView, 11);
    }

    public CollapsibleListKtxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CollapsibleListKtxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[8], (RelativeLayout) bindings[7], (RecyclerView) bindings[5], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (RelativeLayout) bindings[11], (RelativeLayout) bindings[6], (RecyclerView) bindings[3], (AppCompatTextView) bindings[4], (ConstraintLayout) bindings[0], (View) bindings[9], (FrameLayout) bindings[10]);
        this.itemsRecycler.setTag(null);
        this.arrowIcon.setTag(null);
        this.titleText.setTag(null);
        this.secondaryRecycler.setTag(null);
        this.descriptionText.setTag(null);
        this.collapsibleContent.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first binding pass, which attaches it to the
        // description text, finds it set; its handler is this object, with index 1.
        this.mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = false;
            if (this.mDirtyFlags != 0) {
                z = true;
            }
            return z;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind; it is the only bit that makes executeBindings set up the
            // recyclers and the click listener.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The ids are the ones the setters below notify: 10 the view model, 16 the listener.
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((HeaderDataObject) variable);
        } else if (16 == variableId) {
            setListener((ScreenActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(HeaderDataObject viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setListener(ScreenActionListener listener) {
        this.listener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int descriptionVisibility;
        long dirtyFlags;
        String descriptionTextText;
        String titleTextText;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int iconRes = 0;
        HeaderDataObject headerDataObject = this.viewModel;
        // Mask 6 takes bit 1 (new view model) or bit 2 (full rebind); a setListener call alone
        // leaves only bit 0, so no view is rewritten, since the listener is read at click time.
        if ((dirtyFlags & 6) != 0) {
            boolean hasButtonText;
            if (headerDataObject != null) {
                titleTextText = headerDataObject.getTitle();
                iconRes = headerDataObject.getIconRes();
                hasButtonText = headerDataObject.hasButtonText();
                String buttonText = headerDataObject.getButtonText();
                descriptionTextText = buttonText;
            } else {
                // With a null model the icon stays 0, both texts stay null and the description is
                // hidden.
                hasButtonText = false;
                descriptionTextText = null;
                titleTextText = null;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= hasButtonText ? 16 : 8;
            }
            // 0 is View.VISIBLE and 8 is View.GONE: the description shows only when the model has
            // button text.
            descriptionVisibility = hasButtonText ? 0 : 8;
        } else {
            // Used when neither bit 1 nor bit 2 is set; the view update below is then skipped, so
            // these values are not applied.
            descriptionVisibility = 0;
            descriptionTextText = null;
            titleTextText = null;
        }
        // bit 4 is only set by a full invalidation
        if ((dirtyFlags & 4) != 0) {
            // Done once per full invalidation, not on each model change.
            this.itemsRecycler.setItemAnimator(null);
            this.secondaryRecycler.setItemAnimator(null);
            this.descriptionText.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 6) != 0) {
            this.arrowIcon.setImageResource(iconRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, descriptionTextText);
            this.descriptionText.setVisibility(descriptionVisibility);
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        ScreenActionListener screenActionListener = this.listener;
        HeaderDataObject headerDataObject2 = this.viewModel;
        // Both must be set, or the click is dropped; the position is not used, and the model's
        // button is what the listener receives.
        if (screenActionListener != null && headerDataObject2 != null) {
            screenActionListener.onButtonClick(headerDataObject2.getButton());
        }
    }
}
