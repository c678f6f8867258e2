/*
 * Binds one loan proposal panel: its title, subtitle and action texts, with one color shared by
 * two of them. A click on the container reports the panel's event and tags to a listener. Setters
 * store the panel or the listener in fields held by the parent class, mark a dirty bit and request
 * a rebind. executeBindings then reads the flags once under a lock and writes only the views whose
 * inputs changed. Clicks go through an IndexedClickListener back to onItemClick, which reads both
 * fields at click time.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.q8.ScreenActionListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface503Response;

public class LoanPanelItemBinding extends CreditProductsProposalBinding implements IndexedClickListener.ItemClickHandler {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit 1: viewModel, bit 2: proposalLoanPanels, bit 4: full rebind.
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;
    
    /**
     * Created once in the constructor and reused, so the container's listener never needs to be
     * replaced.
     */
    private final View.OnClickListener clickListener;

    public LoanPanelItemBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Allocates 6 slots: the root at 0, four tagged views at 1 to 4, and expandView at 5.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    static {
        // Only expandView is located by id; the views in slots 1 to 4 are cleared of their marker
        // tags below.
        sViewsWithIds.put(R.id.expandView, 5);
    }

    private LoanPanelItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (RelativeLayout) objArr[1], (RelativeLayout) objArr[5], (AppCompatTextView) objArr[4], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[2]);
        // Each bound view's marker tag is cleared after lookup, and setRootTag stores this binding
        // on the root.
        this.containerLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.actionText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        // This binding is the click handler. onItemClick does not read the index 1 passed here.
        this.clickListener = new IndexedClickListener(this, 1);
        // Sets the full-rebind bit, so the first pass both attaches the listener and fills the
        // texts.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = false;
            if (this.mDirtyFlags != 0) {
                z = true;
            }
            return z;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with 4 alone. That is enough, because 4 & 4 and 4 & 6 are
            // both nonzero, so both branches of executeBindings run.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String titleTextStr;
        String subTitleTextStr;
        String deepLinkActiveText = null;
        // Flags are copied and cleared under the lock, so a setter called during this pass marks a
        // new rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Interface503Response.DO.Pnl.ProposalLoanPanels value = this.proposalLoanPanels;
        int subTitleTextColor = 0;
        // Panel values are read only when bit 2 or bit 4 is set. With a null panel all three texts
        // become null and the color stays 0, the fully transparent color int. Example: if only
        // setViewModel was called, the flags are 1, 6 & 1 is 0, and no text view is touched.
        if ((6 & dirtyFlags) == 0 || value == null) {
            titleTextStr = null;
            subTitleTextStr = null;
        } else {
            titleTextStr = value.getTitleText();
            subTitleTextStr = value.getSubTitleText();
            deepLinkActiveText = value.getDeepLinkActiveText();
            subTitleTextColor = value.getSubTitleTextColor();
        }
        // The listener is attached only on a full rebind, since it is the same object every time.
        if ((dirtyFlags & 4) != 0) {
            this.containerLayout.setOnClickListener(this.clickListener);
        }
        // The action and subtitle texts both take the single subtitle color from the panel.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextStr);
            TextViewBindingAdapter.setText(this.actionText, deepLinkActiveText);
            this.actionText.setTextColor(subTitleTextColor);
            TextViewBindingAdapter.setText(this.subtitleText, subTitleTextStr);
            this.subtitleText.setTextColor(subTitleTextColor);
        }
    }

    @Override
    public void setProposalLoanPanels(Interface503Response.DO.Pnl.ProposalLoanPanels ProposalLoanPanels) {
        this.proposalLoanPanels = ProposalLoanPanels;
        synchronized (this) {
            // Bit 2 on its own is enough to run the text branch in executeBindings.
            this.mDirtyFlags |= 2;
        }
        // Uses the same id that setVariable routes to this setter.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ScreenActionListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 feeds no branch in executeBindings. The listener is read at click time
            // instead, so a new one takes effect without a rebind.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int index, View view) {
        ScreenActionListener vm1 = this.viewModel;
        Interface503Response.DO.Pnl.ProposalLoanPanels vm = this.proposalLoanPanels;
        // A click that arrives before both the listener and the panel are set is dropped.
        if (vm1 != null && vm != null) {
            vm1.onEventClick(vm.getEvent(), vm.getTags());
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for unknown ids. A value of the wrong type for a known id fails the cast
        // with ClassCastException.
        boolean variableSet = true;
        if (10 == variableId) {
            setProposalLoanPanels((Interface503Response.DO.Pnl.ProposalLoanPanels) variable);
        } else if (16 == variableId) {
            setViewModel((ScreenActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
