/*
 * Binds a debits section layout to two APnl objects. panel feeds amountText and dateText, while
 * firstPanel feeds titleText and subtitleText and decides whether the view in slot 3 is shown.
 * Setters and the two included bindings set bits in mDirtyFlags and request a rebind.
 * executeBindings copies and clears those bits, touches only the views whose mask matches, then
 * runs the toolbar and sectionHeader bindings. A full refresh also removes the RecyclerView item
 * animator.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.elvevo.app.models.response.Interface495Response;

public class HomeDebitsBinding2 extends HomePageDebitsMultiSectionBinding {

    /**
     * Holds 14 slots; the static block places the two include layouts under the root view, slot 0,
     * at slots 7 and 8.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    /**
     * Ids of views without expressions, mapped to slots 9 through 13 for the superclass
     * constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Holds bindings[3], the LinearLayout whose visibility follows firstPanel.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bits: 1 loading include, 2 error include, 4 panel, 8 firstPanel, 16 full refresh; -1 keeps
     * everything pending until invalidateAll assigns 16.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0
                , new String[] {"home_page_init_loading_item", "home_page_multi_error_loading"}
                , new int[] {7, 8}
                , new int[] { com.renletix.leumicard.R.layout.home_page_init_loading_item,
                com.renletix.leumicard.R.layout.home_page_multi_error_loading });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renletix.leumicard.R.id.home_page_debits_top_section, 9);
        sViewsWithIds.put(com.renletix.leumicard.R.id.chevron, 10);
        sViewsWithIds.put(com.renletix.leumicard.R.id.space, 11);
        sViewsWithIds.put(com.renletix.leumicard.R.id.topFrame, 12);
        sViewsWithIds.put(com.renletix.leumicard.R.id.expand_view, 13);
    }

    public HomeDebitsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private HomeDebitsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (ImageView) bindings[10]
                , (DlPanelBinding) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (RelativeLayout) bindings[13]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (RelativeLayout) bindings[9]
                , (ProgressAnimationBinding4) bindings[7]
                , (ConstraintLayout) bindings[0]
                , (android.widget.Space) bindings[11]
                , (FrameLayout) bindings[12]);
        // Registering the includes as contained bindings ties their lifecycle to this one.
        setContainedBinding(this.sectionHeader);
        this.panelList.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[3];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        this.contentLayout.setTag(null);
        setRootTag(root);

        // Schedules the first pass with bit 16, which fills every text and removes the item
        // animator.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (sectionHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone is enough: it matches masks 16, 20 and 24, so every view is rewritten.
            mDirtyFlags = 16L;
    }
        toolbar.invalidateAll();
        sectionHeader.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the ProgressAnimationBinding4 include and case 1 the DlPanelBinding include;
        // any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingLayout((ProgressAnimationBinding4) object, fieldId);
            case 1 :
                return onChangeErrorLayout((DlPanelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingLayout(ProgressAnimationBinding4 LoadingLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorLayout(DlPanelBinding ErrorLayout, int fieldId) {
        // Only fieldId 0, meaning all properties, sets bit 2; other ids are left to the include.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock keeps bits set by a setter during the pass for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Interface495Response.DO.Pnl.APnl panelPanel = this.panel;
        Interface495Response.DO.Pnl.APnl secondPanelPanel = this.firstPanel;
        int panelTitleVisibility = View.VISIBLE;
        String panelTxt = null;
        String panelTt = null;
        String secondPanelTxt = null;
        String secondPanelTt = null;

        // Mask 20 is panel (4) or full refresh (16); a null panel leaves both strings null, so
        // amountText and dateText are cleared.
        if((dirtyFlags & 20L) != 0L) {
            if(panelPanel != null) {
                panelTxt = panelPanel.getTxt();
                panelTt = panelPanel.getTt();
            }
        }
            // the header row is hidden while no second panel is set
            boolean panelPanelNull = secondPanelPanel == null;
            // Mask 24 is firstPanel (8) or full refresh (16). Example: after invalidateAll with
            // firstPanel null, both texts become null and slot 3 is GONE; with a non-null
            // firstPanel it stays VISIBLE.
            if((dirtyFlags & 24L) != 0L) {
                if(secondPanelPanel != null) {
                    secondPanelTxt = secondPanelPanel.getTxt();
                    secondPanelTt = secondPanelPanel.getTt();
                }
                if((dirtyFlags & 24L) != 0) {
                    if(panelPanelNull) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                if(panelPanelNull) {
                    panelTitleVisibility = View.GONE;
                }
            }

        if ((dirtyFlags & 16L) != 0) {
            // Runs only on a full refresh; passes caused by panel alone skip it.
            this.panelList.setItemAnimator(null);
        }

        if ((dirtyFlags & 24L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, secondPanelTxt);
            TextViewBindingAdapter.setText(this.subtitleText, secondPanelTt);
            this.mboundView0.setVisibility(panelTitleVisibility);
        }

        if((dirtyFlags & 20L) != 0L) {
            TextViewBindingAdapter.setText(this.amountText, panelTxt);
            TextViewBindingAdapter.setText(this.dateText, panelTt);
        }

        // Included bindings run last, after this layout's own views are set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.toolbar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.sectionHeader);
    }
    @Override
    public void setPanel(@Nullable Interface495Response.DO.Pnl.APnl panel) {
        // Bit 4 sits inside mask 20 but not 24, so only amountText and dateText are rewritten on
        // the next pass.
        this.panel = panel;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(2);

        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 is handled; every other id returns false and changes nothing.
        if (2 == variableId) {
            setPanel((Interface495Response.DO.Pnl.APnl) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
