/*
 * Binds a layout in which three included layouts (a loading item, a collapsible error panel and an
 * agreement panel) sit next to a RecyclerView and a title. It registers the three included
 * bindings as children, observes them as local fields and has no variables of its own.
 * invalidateAll and hasPendingBindings also act on the children. executeBindings removes the
 * list's item animator on full refreshes and then runs each child's pending bindings.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public class TravelLobbyBinding extends TravelLobbyInsuranceSectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The three includes sit under slot 0 and fill slots 2, 3 and 4; each slot is paired with
        // the layout name and resource id at the same position.
        sIncludes.setIncludes(0
                , new String[] {"home_page_init_loading_item", "travel_lobby_collapsible_error_loading", "travel_lobby_collapsible_agreement"}
                , new int[] {2, 3, 4}
                , new int[] {com.renletix.leumicard.R.layout.home_page_init_loading_item, com.renletix.leumicard.R.layout.travel_lobby_collapsible_error_loading, com.renletix.leumicard.R.layout.travel_lobby_collapsible_agreement});
        sViewsWithIds = new SparseIntArray();
        // collapsibleMainTitle has an id but no binding, so it gets slot 5.
        sViewsWithIds.put(com.renletix.leumicard.R.id.collapsibleMainTitle, 5);
    }
    // bitmask of properties whose views still need to be rebound
    private long mDirtyFlags = -1L;

    public TravelLobbyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TravelLobbyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 gives onFieldChange the ids 0, 1 and 2.
        super(bindingComponent, root, 3
                , (AgreementItemBinding) bindings[4]
                , (PanelsItemBinding) bindings[3]
                , (AppCompatTextView) bindings[5]
                , (RecyclerView) bindings[1]
                , (ProgressAnimationBinding4) bindings[2]
                , (ConstraintLayout) bindings[0]
        );
        // Registering each included binding as a child lets their rebinding run through this
        // binding.
        this.setContainedBinding(this.header);
        this.setContainedBinding(this.section);
        this.list.setTag(null);
        this.setContainedBinding(this.emptyState);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding also counts, so all three children are checked
        // before false is returned.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (section.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // Each child is invalidated as well, so a full refresh reaches every included layout.
        emptyState.invalidateAll();
        section.invalidateAll();
        header.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id has its own dirty bit, 0x1, 0x2 or 0x4; ids outside 0 to 2 return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeAgreementViewModel((PanelsItemBinding) object, fieldId);
            case 1 :
                return onChangeErrorViewModel((ProgressAnimationBinding4) object, fieldId);
            case 2 :
                return onChangeLoadingViewModel((AgreementItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAgreementViewModel(PanelsItemBinding AgreementViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty; any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorViewModel(ProgressAnimationBinding4 ErrorViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingViewModel(AgreementItemBinding LoadingViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full refresh (0x8) changes the list; bits 0x1 to 0x4 mark pending work but change
        // no view here.
        if ((dirtyFlags & 0x8L) != 0) {
            this.list.setItemAnimator(null);
        }
        // On every pass each child is asked to run its pending bindings, whatever this binding's
        // own flags are.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.emptyState);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.section);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.header);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
