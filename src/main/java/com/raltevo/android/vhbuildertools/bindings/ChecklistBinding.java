/*
 * Binds the checklist screen's views: a root frame layout holding an error panel with a retry
 * control, a scrolling area with a progress arc, and three list sections that each have a
 * RecyclerView, plus a loading shimmer and an animation. The static id table maps view ids to
 * slots in the array that mapBindings fills, and the private constructor casts each slot into the
 * superclass's view fields. The layout binds no data, so invalidateAll only marks a pass as
 * pending and executeBindings merely clears that mark.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;
import com.elvevo.app.views.arc_indicator.ArcIndicatorView;

public class ChecklistBinding extends TravelLobbyCheckListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is absent because the root frame
     * layout is located through its tag instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x1.
     */
    private long dirtyFlags = -1;

    public ChecklistBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root at 0 plus the fourteen ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ChecklistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no observables are tracked. Every cast must match the
        // view type found at that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            ,(RecyclerView) bindings[10]
            ,(LinearLayout) bindings[9]
            ,(NestedScrollView) bindings[5]
            ,(RecyclerView) bindings[8]
            ,(LinearLayout) bindings[7]
            ,(ConstraintLayout) bindings[1]
            ,(TextView) bindings[3]
            ,(ImageView) bindings[2]
            ,(RelativeLayout) bindings[13]
            ,(RecyclerView) bindings[12]
            ,(LinearLayout) bindings[11]
            ,(LottieAnimationView) bindings[14]
            ,(ArcIndicatorView) bindings[6]
            ,(TextView) bindings[4]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag used to locate the root; setRootTag then stores this binding on the root
        // view so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag, including the pass requested in the constructor, counts as
            // pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only resets the flags, after which hasPendingBindings
            // returns false.
            this.dirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_layout, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.error_text, 3);
        sViewsWithIds.put(R.id.try_again_button, 4);
        sViewsWithIds.put(R.id.checklist_fragment, 5);
        sViewsWithIds.put(R.id.progress_indicator, 6);
        sViewsWithIds.put(R.id.do_before_container, 7);
        sViewsWithIds.put(R.id.do_before_check_list_recycler_view, 8);
        sViewsWithIds.put(R.id.before_flight_container, 9);
        sViewsWithIds.put(R.id.before_flight_check_list_recycler_view, 10);
        sViewsWithIds.put(R.id.my_list_container, 11);
        sViewsWithIds.put(R.id.my_list_check_list_recycler_view, 12);
        sViewsWithIds.put(R.id.loading_shimmer, 13);
        sViewsWithIds.put(R.id.progressAnimation, 14);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
