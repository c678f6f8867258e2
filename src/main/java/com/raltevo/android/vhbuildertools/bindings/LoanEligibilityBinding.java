/*
 * Shows a loan panel card and forwards taps on it to a PanelActionListener. It maps five views and
 * fills three texts and a background image from a LoanPanel. setLoanPanel (variable 10) sets bit
 * 0x2, setActionListener (variable 16) sets 0x1, and invalidateAll sets 0x4; executeBindings takes
 * and clears them under the object lock. Texts and image refresh for 0x2 or 0x4, while the click
 * listener is attached only for 0x4. onItemClick reads the listener at tap time, so changing it
 * needs no view update.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.raltevo.android.vhbuildertools.loans.LoanPanel;
import com.raltevo.android.vhbuildertools.loans.LoanPanelAdapter;
import com.renletix.leumicard.R;

public class LoanEligibilityBinding extends HomePageLoanProposalItemBinding implements IndexedClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are mapped, so all five slots come from the layout without one. The constructor
     * clears the tag of each of those five views.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final @NonNull
    AppCompatImageView imageView;
    private final @NonNull
    ConstraintLayout rootLayout;
    /**
     * Built once in the constructor and reused. It is created with this binding as its handler and
     * id 1.
     */
    private final View.OnClickListener callback;
    /**
     * Bit 0x1 marks a listener change, 0x2 a panel change, and 0x4 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public LoanEligibilityBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit that attaches the click listener, so it must stay in this value.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given 0 observable fields, so no change can be reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoanPanel loanProposal1 = loanProposal;
        String loanProposalFooter = null;
        String loanProposalActionCode = null;
        String loanProposalActionText = null;
        boolean loanProposalSingleLayout = false;
        Drawable loanProposalSingleLayoutImageDrawableLoansEligibilityBgImageDrawableLoansAccessionBg = null;

        // With no panel, singleLayout stays false and all three strings stay null.
        if (((dirtyFlags & 0x6L) != 0) && loanProposal1 != null) {
            loanProposalSingleLayout = loanProposal1.isSingleLayout();
            loanProposalActionCode = loanProposal1.getActionCode();
            loanProposalActionText = loanProposal1.getActionText();
            loanProposalFooter = loanProposal1.getFooter();
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(loanProposalSingleLayout) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            // For example, a panel whose isSingleLayout() is true shows ic_loans_eligibility_bg,
            // while false or no panel at all shows ic_loans_accession_bg. The drawable is loaded
            // from the image view's context on each pass that meets the 0x6 test.
            loanProposalSingleLayoutImageDrawableLoansEligibilityBgImageDrawableLoansAccessionBg = AppCompatResources.getDrawable(imageView.getContext(), loanProposalSingleLayout ? R.drawable.ic_loans_eligibility_bg : R.drawable.ic_loans_accession_bg);
        }

        // A listener-only change gives flags 0x1, and 0x1 & 0x6 is 0, so the texts and image are
        // left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            // The footer goes to titleText, the action code to subtitleText and the action text to
            // amountText.
            TextViewBindingAdapter.setText(this.titleText, loanProposalFooter);
            TextViewBindingAdapter.setText(this.subtitleText, loanProposalActionCode);
            ImageViewBindingAdapter.setImageDrawable(this.imageView, loanProposalSingleLayoutImageDrawableLoansEligibilityBgImageDrawableLoansAccessionBg);
            TextViewBindingAdapter.setText(this.amountText, loanProposalActionText);
        }
        // After setLoanPanel alone the flags are 0x2, and 0x2 & 0x4 is 0, so the listener already
        // attached is kept.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this.callback);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        LoanPanelAdapter.PanelActionListener loanProposalDetails1 = loanProposalDetails;
        LoanPanel loanProposal1 = loanProposal;

        if (loanProposalDetails1 != null) {
            loanProposalDetails1.onPanelClick(loanProposal1);
        }
    }

    @Override
    public void setLoanPanel(LoanPanel LoanProposal) {
        // Stored before the bit is set, so the pending pass reads the new panel.
        this.loanProposal = LoanProposal;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setActionListener(LoanPanelAdapter.PanelActionListener LoanProposalDetails) {
        // Only bit 0x1 is set, which no view update tests; onItemClick picks up the new listener
        // on the next tap.
        this.loanProposalDetails = LoanProposalDetails;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    private LoanEligibilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The image view and root are kept here because the superclass constructor takes only the
        // three text views.
        this.imageView = (AppCompatImageView) bindings[1];
        this.imageView.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        // listeners
        this.callback = new IndexedClickListener(this, 1);
        // The listener is created before this call, so the first pass, which tests bit 0x4,
        // attaches a non-null listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 10 and 16 return false.
        if (10 == variableId) {
            setLoanPanel((LoanPanel) variable);
        } else if (16 == variableId) {
            setActionListener((LoanPanelAdapter.PanelActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
