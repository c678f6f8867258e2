/*
 * Binding for the abroad carousel home section, which includes one nested layout and has no data
 * variables of its own. The nested binding's changes and pending state are folded into this
 * binding's. A change to it sets a flag here, hasPendingBindings checks both, and invalidateAll
 * and executeBindings pass through to it. The flags live in one long guarded by the binding's
 * lock.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class HomePageAbroadBinding extends AbroadSuggestionsCarouselBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIndexes;
    private long dirtyFlags;

    static {
        // Nine slots in all. The include puts the nested layout's binding in slot 1 under root
        // slot 0, and the seven ids below take slots 2 to 8.
        androidx.databinding.ViewDataBinding.IncludedLayouts iVar = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        includedLayouts = iVar;
        iVar.setIncludes(0, new String[]{"home_page_points_init_item"}, new int[]{1}, new int[]{R.layout.home_page_points_init_item});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.abroad_carousel_title, 2);
        sparseIntArray.put(R.id.recycler_abroad_carousel, 3);
        sparseIntArray.put(R.id.legalNote, 4);
        sparseIntArray.put(R.id.errorContainer, 5);
        sparseIntArray.put(R.id.abroad_carousel_new_error_title, 6);
        sparseIntArray.put(R.id.retry_btn, 7);
        sparseIntArray.put(R.id.abroad_carousel_retry_btn_view, 8);
    }

    public HomePageAbroadBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 9, includedLayouts, viewIndexes));
    }

    /**
     * Only property id 0 of the nested binding marks this binding dirty, by setting bit 1. Any
     * other id is ignored and reported as unhandled.
     */
    private boolean onChangeInitItem(LottieAnimationBinding lottieAnimationBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads its own flags under the lock, then asks the nested binding afterwards, outside
            // the lock.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit, and it replaces any bits already set.
            this.dirtyFlags = 2L;
        }
        // Invalidating the nested binding as well makes its views rebind in the same pass.
        this.emptyState.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the only one, which matches the count of 1 passed to super in the
        // constructor.
        if (i != 0) {
            return false;
        }
        return onChangeInitItem((LottieAnimationBinding) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // This binding has nothing of its own to bind, so it clears the flags and then runs
            // the nested binding's pending work.
            this.dirtyFlags = 0L;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.emptyState);
    }

    private HomePageAbroadBinding(@Nullable DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The third argument is the number of observed local fields. The array slots follow the
        // static block; for example, slot 3 is the recycler because recycler_abroad_carousel was
        // put at 3.
        super(dataBindingComponent, view, 1, (RelativeLayout) objArr[0], (AppCompatTextView) objArr[6], (AppCompatTextView) objArr[8], (TextView) objArr[2], (ConstraintLayout) objArr[5], (AppCompatTextView) objArr[4], (LottieAnimationBinding) objArr[1], (RecyclerView) objArr[3], (LinearLayout) objArr[7]);
        this.dirtyFlags = -1L;
        this.root.setTag(null);
        // Registers the nested binding as contained, so its rebind requests go through this
        // binding.
        setContainedBinding(this.emptyState);
        setRootTag(view);
        // Replaces the -1 set above with the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
