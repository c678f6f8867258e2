/*
 * Backs a layout holding a SlideToActView, a RelativeLayout and a LottieAnimationView, all found
 * by id and passed to the superclass together with the ConstraintLayout at index 0. It binds no
 * values, so mDirtyFlags only tracks whether the pass scheduled by invalidateAll has run, and
 * executeBindings just clears it.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.DataBindingComponent;
import com.elvevo.app.views.sliding_button.SlideToActView;

public class FragmentTravelLobbiBannerBindingImpl extends TravelLobbyBannerBinding {

    private long mDirtyFlags;
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indexes 1 to 3 line up with the casts in the private constructor; index 0 is the root.
        sViewsWithIds.put(com.renletix.leumicard.R.id.travel_lobbi_banner_button, 1);
        sViewsWithIds.put(com.renletix.leumicard.R.id.progressBar, 2);
        sViewsWithIds.put(com.renletix.leumicard.R.id.progressAnimation, 3);
    }

    public FragmentTravelLobbiBannerBindingImpl(DataBindingComponent component, @NonNull View view) {
        // 4 slots cover indexes 0 to 3.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // This class marks pending work with 2L rather than 1L; hasPendingBindings() still treats any non-zero
            // value as dirty.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so resetting the flag is the whole pass; afterwards
            // hasPendingBindings returns false.
            this.mDirtyFlags = 0L;
        }
    }

    private FragmentTravelLobbiBannerBindingImpl(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 0, (LottieAnimationView) objArr[3], (RelativeLayout) objArr[2], (ConstraintLayout) objArr[0], (SlideToActView) objArr[1]);
        // -1 counts as pending; invalidateAll below narrows it to 2, still non-zero.
        this.mDirtyFlags = -1L;
        // Clears the tag mapBindings used to locate this view.
        this.content.setTag(null);
        setRootTag(view);
        // Schedules the first pass through requestRebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
