/*
 * Binds an insurance-section panel layout whose root hosts three included layouts and thirteen
 * views located by id, and declares no variables of its own. Construction maps the view tree into
 * an 18-slot array, hands the slots to the superclass, registers the three includes as contained
 * bindings and requests a first pass. A change reported by any include sets that include's bit in
 * dirtyFlags. executeBindings then clears the flags, removes the item animator from itemsList only
 * after a full invalidation, and runs each include's own pending bindings.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class ApsailPanelBinding extends InsuranceSectionViewBinding {
    /**
     * Slot 0, the root, receives the three includes in slots 2, 3 and 4, each paired with its
     * layout resource, so mapBindings returns their bindings in those slots.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Views without binding tags, found by id and stored in slots 5 through 17; slots 0 and 1 come
     * from the layout's binding tags.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Bits: 1 is the DLPanelsBinding include, 2 the ProgressAnimationBinding4 include, 4 the
     * AgreementBinding include and 8 full invalidation. The starting value of -1 sets every bit,
     * and the constructor's invalidateAll replaces it with 8.
     */
    private long dirtyFlags = -1;

    static {
        ViewDataBinding.IncludedLayouts iVar = new ViewDataBinding.IncludedLayouts(18);
        includedLayouts = iVar;
        iVar.setIncludes(0, new String[]{"home_page_init_loading_item", "collapsible_error_loading", "collapsible_agreement"}, new int[]{2, 3, 4}, new int[]{R.layout.home_page_init_loading_item, R.layout.collapsible_error_loading, R.layout.collapsible_agreement});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.collapsibleMainTitle, 5);
        viewsWithIds.put(R.id.apsail_closed_layout, 6);
        viewsWithIds.put(R.id.apsail_closed_Title, 7);
        viewsWithIds.put(R.id.apsail_closed_sub_title, 8);
        viewsWithIds.put(R.id.apsail_closed_car_lottie, 9);
        viewsWithIds.put(R.id.apsail_open_layout, 10);
        viewsWithIds.put(R.id.apsail_closed_all, 11);
        viewsWithIds.put(R.id.apsail_closed_all_animation, 12);
        viewsWithIds.put(R.id.apsail_open_main, 13);
        viewsWithIds.put(R.id.apsail_open_title, 14);
        viewsWithIds.put(R.id.apsail_open_sub_title, 15);
        viewsWithIds.put(R.id.apsail_open_Btn, 16);
        viewsWithIds.put(R.id.apsail_open_car_lottie, 17);
    }

    public ApsailPanelBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includedLayouts, viewsWithIds));
    }

    private ApsailPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one per include, matching ids 0 to 2
        // handled in onFieldChange.
        super(bindingComponent, root, 3, (LinearLayout) bindings[11], (LottieAnimationView) bindings[12], (LottieAnimationView) bindings[9], (LinearLayout) bindings[6], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[16], (LottieAnimationView) bindings[17], (LinearLayout) bindings[10], (LinearLayout) bindings[13], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[14], (AgreementBinding) bindings[4], (DLPanelsBinding) bindings[3], (AppCompatTextView) bindings[5], (RecyclerView) bindings[1], (ProgressAnimationBinding4) bindings[2], (ConstraintLayout) bindings[0]);
        setContainedBinding(this.detailsBinding);
        setContainedBinding(this.summaryBinding);
        // Clears the tag that mapBindings used to locate this view; rootLayout is cleared the same
        // way below.
        this.itemsList.setTag(null);
        setContainedBinding(this.initLoadingItem);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which carries bit 8 and so removes the item animator.
        invalidateAll();
    }

    /**
     * Only fieldId 0, the whole-object notification, marks the include dirty; any other property
     * id returns false and requests no rebind. The two handlers below follow the same rule with
     * their own bits.
     */
    private boolean onChangeCollapsibleAgreement(AgreementBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeCollapsibleError(DLPanelsBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeHomePageInit(ProgressAnimationBinding4 object, int fieldId) {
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
        // This binding's own flags are checked first, under the lock; the includes are asked only
        // when nothing is pending here.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.initLoadingItem.hasPendingBindings() || this.summaryBinding.hasPendingBindings() || this.detailsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 8 alone triggers the full pass and each include
            // is invalidated separately below.
            this.dirtyFlags = 8;
        }
        this.initLoadingItem.invalidateAll();
        this.summaryBinding.invalidateAll();
        this.detailsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown local field ids return false, so they never mark this binding dirty.
        if (localFieldId == 0) {
            return onChangeCollapsibleError((DLPanelsBinding) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeHomePageInit((ProgressAnimationBinding4) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeCollapsibleAgreement((AgreementBinding) object, fieldId);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsSnapshot;
        synchronized (this) {
            // Snapshot and reset happen under the lock, so a change arriving during the pass sets
            // fresh bits that are kept for the next pass.
            dirtyFlagsSnapshot = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full invalidation (bit 8) reaches this; include changes (bits 1, 2, 4) skip it
        // and only re-run the includes below.
        if ((dirtyFlagsSnapshot & 8) != 0) {
            this.itemsList.setItemAnimator(null);
        }
        // Each include executes its own pending bindings after this binding's.
        ViewDataBinding.executeBindingsOn(this.initLoadingItem);
        ViewDataBinding.executeBindingsOn(this.summaryBinding);
        ViewDataBinding.executeBindingsOn(this.detailsBinding);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
