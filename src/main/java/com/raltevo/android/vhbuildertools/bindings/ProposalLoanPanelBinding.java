/*
 * Binds a panel's title, bottom text and asterisks line to a ProposalLoanPanels item, and sends
 * taps on the panel to a ScreenActionListener. The setters mark bit 2 for the item and bit 1 for
 * the listener; invalidateAll sets bit 4. executeBindings rewrites the texts and text colors on
 * bit 2 or 4, and attaches the click listener on bit 4 only. The listener bit redraws nothing,
 * because onItemClick reads the listener and the item when the panel is tapped.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.raltevo.android.vhbuildertools.q8.ScreenActionListener;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface503Response;
import com.elvevo.app.models.response.Interface503Response.DO.Pnl.ProposalLoanPanels;

public class ProposalLoanPanelBinding extends CreditProductsProposalAnimatedViewBinding implements IndexedClickListener.ItemClickHandler {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Only the animation view and the expand container are placed by id, at slots 5 and 6.
     */
    private static final SparseIntArray viewIdMap;

    /**
     * Attached to rootLayout, the RelativeLayout at slot 1; onItemClick does not use its index.
     */
    private final View.OnClickListener expandClickListener;
    private long dirtyFlags;

    /**
     * The ConstraintLayout at slot 0, kept here because the parent constructor does not take it.
     */
    @NonNull
    private final ConstraintLayout rootLayout3;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.proposalAnimation, 5);
        viewIdMap.put(R.id.expandView, 6);
    }

    public ProposalLoanPanelBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Seven slots: the root at 0, the four bound views at 1 to 4, and the id-mapped views at 5
        // and 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }

    private ProposalLoanPanelBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (RelativeLayout) bindings[6], (LottieAnimationView) bindings[5],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        dirtyFlags = -1L;
        rootLayout.setTag(null);
        rootLayout3 = (ConstraintLayout) bindings[0];
        rootLayout3.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        footerText.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the first pass can attach it.
        expandClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(final int position, final View view) {
        final ScreenActionListener viewModel = panelViewModel;
        final ProposalLoanPanels item = proposalLoanPanels;

        // A tap that comes before both variables are set is ignored.
        if (viewModel != null && item != null) {
            viewModel.onEventClick(item.getEvent(), item.getTags());
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Reading and clearing under the lock means a setter that runs mid-pass schedules a
            // new pass with its own bit.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final ProposalLoanPanels proposalLoanPanels = this.proposalLoanPanels;
        String titleValue = null, bottomTextValue = null, asteriksValue = null;
        int textColorValue = 0;
        // 6 is bit 2 (item) plus bit 4 (invalidate); after setPanelViewModel alone the flags are 1
        // and nothing is redrawn.
        final long dirtyFlagsTree = dirtyFlags & 6;

        // With a null item, every text is cleared and the color stays 0, which as an ARGB int is
        // fully transparent.
        if (dirtyFlagsTree != 0L && proposalLoanPanels != null) {
            titleValue = proposalLoanPanels.getTitle();
            bottomTextValue = proposalLoanPanels.getBottomText();
            asteriksValue = proposalLoanPanels.getAsterisks();
            // One color serves both subtitleText and footerText; titleText keeps its own color.
            textColorValue = proposalLoanPanels.getTextColorValue();
        }

        // The click listener is attached only on a full invalidation, never on item updates.
        if ((dirtyFlags & 4) != 0) {
            rootLayout.setOnClickListener(expandClickListener);
        }

        if (dirtyFlagsTree != 0L) {
            TextViewBindingAdapter.setText(titleText, titleValue);
            TextViewBindingAdapter.setText(footerText, asteriksValue);
            footerText.setTextColor(textColorValue);
            TextViewBindingAdapter.setText(subtitleText, bottomTextValue);
            subtitleText.setTextColor(textColorValue);
        }
    }

    @Override
    public void setProposalLoanPanels(final Interface503Response.DO.Pnl.ProposalLoanPanels item) {
        proposalLoanPanels = item;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setPanelViewModel(final ScreenActionListener listener) {
        panelViewModel = listener;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // 16 is the id that setVariable routes to this setter.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Unknown ids return false; each cast assumes the value matches its id.
        boolean variableSet = true;
        if (10 == variableId) {
            setProposalLoanPanels((Interface503Response.DO.Pnl.ProposalLoanPanels) variable);
        } else if (16 == variableId) {
            setPanelViewModel((ScreenActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
