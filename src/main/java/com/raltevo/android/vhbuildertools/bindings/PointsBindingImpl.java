/*
 * Binds a points panel: a title taken from a HomePagePoints object, a recycler view exposed as a
 * field, and two included layouts held as headerView and footerView child bindings. Bits 0x1 and
 * 0x2 record footer and header changes reported through onFieldChange, 0x4 records
 * setHomePagePoints and 0x8 records invalidateAll. executeBindings rewrites the title only when
 * 0x4 or 0x8 is set. It then always runs both child bindings so their own pending work is done in
 * the same pass. invalidateAll, hasPendingBindings and executeBindings each act on the children as
 * well as on this binding.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.points.HomePagePoints;

public class PointsBindingImpl extends FragmentHomePagePointsMvpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // The root holds the two included layouts at slots 2 and 3. The recycler view is found by
        // id at slot 4, and the title view takes slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
                , new String[] {"home_page_points_init_item", "home_page_points_error_item"}
                , new int[] {2, 3}
                , new int[] {com.renletix.leumicard.R.layout.home_page_points_init_item,com.renletix.leumicard.R.layout.home_page_points_error_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renletix.leumicard.R.id.homepage_points_recycler_view, 4);
    }
    public PointsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, 0 to 4: root, title, the two includes and the recycler view.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PointsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the two observable slots that onFieldChange maps to footer and header.
        super(bindingComponent, root, 2
                , (RelativeLayout) bindings[0]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[1]
                , (LoanPanelBinding) bindings[3]
                , (LottieAnimationBinding) bindings[2]
        );
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setContainedBinding(this.headerView);
        setContainedBinding(this.footerView);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                    // 0x8 is the invalidate bit. The children are reset next so the coming pass
                    // redoes them too.
                    this.mDirtyFlags = 0x8L;
        }
        this.footerView.invalidateAll();
        this.headerView.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setHomePagePoints(@Nullable HomePagePoints HomePagePoints) {
        this.homePagePoints = HomePagePoints;
        synchronized(this) {
            this.mDirtyFlags |= 0x4L;
        }
        // Uses the same id 10 that setVariable accepts.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFooterView((LottieAnimationBinding) object, fieldId);
            case 1 :
                return onChangeHeaderView((LoanPanelBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is the footer. Field id 0 sets bit 0x1, and other ids are ignored.
     */
    private boolean onChangeFooterView(LottieAnimationBinding FooterView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 is the header. Field id 0 sets bit 0x2.
     */
    private boolean onChangeHeaderView(LoanPanelBinding HeaderView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String homePagePointsTitle = null;
        HomePagePoints homePagePoints = this.homePagePoints;
        // 0xC is 0x4 | 0x8. For example, a footer change alone leaves the flags at 0x1, and 0x1 &
        // 0xC is 0, so the title is not reread and only the child passes below run.
        if (((dirtyFlags & 0xCL) != 0)) {
            // With no points object the title stays null, so the view is cleared.
            if (homePagePoints != null) {
                homePagePointsTitle = homePagePoints.getTitle();
            }
        }
        if ((dirtyFlags & 0xCL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, homePagePointsTitle);
        }
        // These calls run unconditionally because the children track their own dirty state, so a
        // pass triggered by any bit reaches them.
        androidx.databinding.ViewDataBinding.executeBindingsOn(footerView);
        androidx.databinding.ViewDataBinding.executeBindingsOn(headerView);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the points object unchanged.
        if (10 == variableId) {
            setHomePagePoints((HomePagePoints) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
