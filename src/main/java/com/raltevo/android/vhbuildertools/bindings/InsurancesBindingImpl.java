/*
 * Binds the insurances section layout, which declares no variables, to its eleven view slots and
 * makes its content layout clickable. The constructor maps the views, builds one click listener
 * and calls invalidateAll. The first executeBindings then sees the full-rebind bit and attaches
 * that listener to contentLayout. A click calls refresh on sectionViewModel when that field is
 * non-null, but setVariable accepts no id and this class never writes the field.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.homepage.Refreshable;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;

public class InsurancesBindingImpl extends PersonalCubeSectionBinding implements IndexedClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Ids fill slots 2 to 10. Slot 0, cast to RelativeLayout, and slot 1, cast to
        // LinearLayout, are found by mapBindings without an id entry, which is why eleven slots
        // are requested.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.renletix.leumicard.R.id.tvInsuranceTitle, 2);
        viewsWithIds.put(com.renletix.leumicard.R.id.recyclerInsurances, 3);
        viewsWithIds.put(com.renletix.leumicard.R.id.customerNotAgree, 4);
        viewsWithIds.put(com.renletix.leumicard.R.id.tvInsurance, 5);
        viewsWithIds.put(com.renletix.leumicard.R.id.tvInsuranceInfo, 6);
        viewsWithIds.put(com.renletix.leumicard.R.id.progressBar, 7);
        viewsWithIds.put(com.renletix.leumicard.R.id.progressAnimation, 8);
        viewsWithIds.put(com.renletix.leumicard.R.id.errorContainer, 9);
        viewsWithIds.put(com.renletix.leumicard.R.id.personal_cube_error_title, 10);
    }
    /**
     * The one listener, with id 1. It forwards clicks on contentLayout to onItemClick, which
     * ignores the id.
     */
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set. invalidateAll narrows it to 0x2, which is the only bit
     * executeBindings tests.
     */
    private long dirtyFlags = -1L;

    public InsurancesBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private InsurancesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[9]
                , (RelativeLayout) bindings[0]
                , (AppCompatTextView) bindings[10]
                , (LinearLayout) bindings[1]
                , (LottieAnimationView) bindings[8]
                , (RelativeLayout) bindings[7]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
        );
        this.headerLayout.setTag(null);

        this.contentLayout.setTag(null);
        this.setRootTag(root);
        // listeners
        clickListener = new IndexedClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit. Because nothing else sets a flag, this is the only way
            // the listener gets attached.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Read at click time, so the click refreshes whatever view model the field holds at that
        // moment. A null field makes the click a no-op.
        final Refreshable sectionViewModel = this.sectionViewModel;
        // sectionViewModel != null
        boolean sectionViewModelJavaLangObjectNull = false;

        sectionViewModelJavaLangObjectNull = (sectionViewModel) != (null);
        if (sectionViewModelJavaLangObjectNull) {
            sectionViewModel.refresh();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The listener never changes after construction, so it is attached only when the
        // full-rebind bit is set, never on ordinary rebinds.
        if ((dirtyFlags & 0x2L) != 0) {
            this.contentLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
