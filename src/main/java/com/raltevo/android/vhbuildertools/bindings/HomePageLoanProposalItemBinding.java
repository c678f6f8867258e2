/*
 * Binding for the home_page_loan_proposal_item layout, with three text views and two variables: a
 * LoanPanel and a LoanPanelAdapter.PanelActionListener. Both setters are abstract and implemented
 * by the subclass. The class declares no getters, so outside code cannot read the values back
 * through it. The protected fields remain visible to subclasses and to classes in this package.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.loans.LoanPanel;
import com.raltevo.android.vhbuildertools.loans.LoanPanelAdapter;
import com.renletix.leumicard.R;

public abstract class HomePageLoanProposalItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView amountText;
    @NonNull
    public final AppCompatTextView subtitleText;
    /**
     * Both variables start null and are written only through the abstract setters. A layout
     * reading loanProposalDetails before setActionListener runs sees null.
     */
    protected LoanPanel loanProposal;
    protected LoanPanelAdapter.PanelActionListener loanProposalDetails;

    /**
     * The int is the local field count for ViewDataBinding. All three views are AppCompatTextView,
     * so swapping arguments compiles silently.
     */
    protected HomePageLoanProposalItemBinding(Object obj, View view, int i, AppCompatTextView titleText, AppCompatTextView amountText, AppCompatTextView subtitleText) {
        super(obj, view, i);
        this.titleText = titleText;
        this.amountText = amountText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static HomePageLoanProposalItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomePageLoanProposalItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object obj) {
        // The cast holds only if the generated binding for this layout extends this class.
        return (HomePageLoanProposalItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.home_page_loan_proposal_item, viewGroup, attachToRoot, obj);
    }

    /**
     * The setter name differs from the field name loanProposal. Search for both when tracing where
     * the panel is stored.
     */
    public abstract void setLoanPanel(LoanPanel loanProposal);

    /**
     * The listener ends up in a field named loanProposalDetails, not in one named after the
     * listener.
     */
    public abstract void setActionListener(LoanPanelAdapter.PanelActionListener loanProposalDetails);
}
