/*
 * Binds a carousel section to one Refreshable, carouselModel, and wires a click on buttonsLayout
 * to call its refresh method. The layout has eight id-located views in slots 2 to 8 plus two
 * tagged views in slots 0 and 1, and no observed fields. setCarouselModel sets bit 1 and
 * invalidateAll sets bit 2, but executeBindings acts only on bit 2, by attaching the listener.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.homepage.Refreshable;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.renletix.leumicard.R;

public class FragmentSellingCaruselNewSectionViewBindingImpl extends CarouselSectionBinding implements IndexedClickListener.ItemClickHandler {
    /**
     * No included layouts, so mapBindings gets null here.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final View.OnClickListener mCallback15;

    static {
        sViewsWithIds.put(R.id.selling_carusel_new_title, 2);
        sViewsWithIds.put(R.id.recycler_selling_carusel_new, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.progressAnimation, 5);
        sViewsWithIds.put(R.id.errorContainer, 6);
        sViewsWithIds.put(R.id.selling_carusel_new_error_title, 7);
        // The retry button view in slot 8 is why this layout needs a bindings array of 9 instead
        // of 8.
        sViewsWithIds.put(R.id.selling_carusel_new_retry_btn_view, 8);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returning from inside the synchronized block still releases the lock, and any
            // nonzero flags count as pending.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops earlier bits; bit 2 is the only bit executeBindings tests.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public FragmentSellingCaruselNewSectionViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size covering slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentSellingCaruselNewSectionViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields; the slot 8 view is passed as an AppCompatTextView alongside the slot
        // 7 error title.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[6], (RelativeLayout) bindings[0], (LottieAnimationView) bindings[5], (RelativeLayout) bindings[4], (RecyclerView) bindings[3], (AppCompatTextView) bindings[7], (LinearLayout) bindings[1], (AppCompatTextView) bindings[8], (TextView) bindings[2]);
        // Every bit is set here, but invalidateAll below overwrites it with 2.
        this.mDirtyFlags = -1L;
        this.headerLayout.setTag(null);
        this.buttonsLayout.setTag(null);
        setRootTag(root);
        // The 1 comes back as the position argument of onItemClick, which ignores it.
        this.mCallback15 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override // com.raltevo.android.vhbuildertools.listeners.IndexedClickListener.ItemClickHandler
    public final void onItemClick(int position, View view) {
        // The model is read at tap time, so a newer model is used without any rebind; a null model
        // makes the tap do nothing.
        Refreshable refreshable = this.carouselModel;
        if (refreshable != null) {
            refreshable.refresh();
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is observed, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only a full invalidate reaches this, and the listener instance never changes, so one
        // attach per full rebind is enough.
        if ((j & 2) != 0) {
            this.buttonsLayout.setOnClickListener(this.mCallback15);
        }
    }

    @Override // com.raltevo.android.vhbuildertools.bindings.CarouselSectionBinding
    public void setCarouselModel(Refreshable carouselModel) {
        this.carouselModel = carouselModel;
        synchronized (this) {
            // Bit 1 triggers a pass that updates no view; the new model matters only at the next
            // click.
            this.mDirtyFlags |= 1;
        }
        // Variable id 16 is the same one that setVariable routes here.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setCarouselModel((Refreshable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
