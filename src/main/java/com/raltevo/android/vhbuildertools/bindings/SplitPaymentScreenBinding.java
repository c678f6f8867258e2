/*
 * Binds a split-payment screen that takes its title and subtitle from a Screen object and embeds
 * two copies of one included layout as child bindings. setScreen stores the object, sets bit 4 and
 * schedules a rebind. executeBindings then copies the main title and subtitle into two text views
 * and runs both child bindings on every pass. Changes reported by the children set bits 1 and 2,
 * which trigger a pass but leave the texts untouched. invalidateAll, hasPendingBindings and the
 * constructor each extend their work to both children.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface399Response;

public class SplitPaymentScreenBinding extends SplitPaymentApprovedBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView3;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Under the view in slot 2, two includes of the same layout fill slots 4 and 5. The count
        // of 9 slots covers indices 0 to 8.
        sIncludes.setIncludes(2, new String[]{"hiyuv_item_split_payment", "hiyuv_item_split_payment"}, new int[]{4, 5}, new int[]{R.layout.hiyuv_item_split_payment, R.layout.hiyuv_item_split_payment});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.loans_credit_law_Desc, 7);
        sViewsWithIds.put(R.id.perut_hiyuvim_split_payment_approved_again_button_continue, 8);
    }

    /**
     * Field id 0 stands for a change to the whole child binding. Any other id is ignored without
     * marking anything dirty.
     */
    private boolean onChangeFirstItem(ColorCircleDetailsBinding colorCircleDetailsBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSecondItem(ColorCircleDetailsBinding colorCircleDetailsBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own flags under the lock; the children are queried outside it.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.primaryView.hasPendingBindings()) {
            return true;
        }
        if (this.secondaryView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the full-refresh bit. Together with bit 4 it makes the next pass rewrite
            // the texts.
            this.mDirtyFlags = 8L;
        }
        this.primaryView.invalidateAll();
        this.secondaryView.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the first child and field 1 the second, matching the two included slots
        // passed to the parent.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return onChangeSecondItem((ColorCircleDetailsBinding) obj, i2);
        }
        return onChangeFirstItem((ColorCircleDetailsBinding) obj, i2);
    }

    @Override
    protected void executeBindings() {
        long j;
        String str;
        String str2;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Interface399Response.Do.Screen screen2 = this.screen;
        // Example: after setScreen, j is 4 and 4 & 12 is non-zero, so the texts update. A change
        // in a child alone gives j of 1, and 1 & 12 is 0, so only the child passes run.
        if ((j & 12) != 0 && screen2 != null) {
            str2 = screen2.getMainTitle();
            str = screen2.getSubtitle();
        } else {
            str = null;
            str2 = null;
        }
        // With a null screen but a dirty bit set, both texts are set to null, which clears them.
        if ((j & 12) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, str);
            TextViewBindingAdapter.setText(this.textText, str2);
        }
        // Runs both children on every pass so their own pending changes get applied.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.primaryView);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.secondaryView);
    }

    @Override // com.raltevo.android.vhbuildertools.bindings.SplitPaymentApprovedBinding
    public void setScreen(Interface399Response.Do.Screen screen) {
        this.screen = screen;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // Uses the same id that setVariable routes here, so observers of this property learn of
        // the new value.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public SplitPaymentScreenBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private SplitPaymentScreenBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 2 is the count of observed local fields, one for each included binding.
        super(dataBindingComponent, view, 2, (LinearLayout) objArr[7], (LinearLayout) objArr[2], (TextView) objArr[8], (ColorCircleDetailsBinding) objArr[4], (ColorCircleDetailsBinding) objArr[5], (TextView) objArr[1], (ScrollView) objArr[6]);
        this.mDirtyFlags = -1L;
        this.bottomLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) objArr[3];
        this.mboundView3.setTag(null);
        // Links each child to this binding as its container. Both fields must already be set by
        // the parent constructor, because invalidateAll below calls into them.
        setContainedBinding(this.primaryView);
        setContainedBinding(this.secondaryView);
        this.textText.setTag(null);
        setRootTag(view);
        // Overwrites the all-ones start value with 8, so the first pass writes the texts from a
        // screen that is still null.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id, so the caller can tell that the variable was not
        // accepted.
        if (8 == variableId) {
            setScreen((Interface399Response.Do.Screen) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
