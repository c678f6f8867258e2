/*
 * Exposes the views of a credit proposal layout and two bindable variables: a ScreenActionListener
 * used as the view model and a ProposalLoanPanels data object. Callers inflate through the static
 * methods, then call setViewModel and setProposalLoanPanels. The concrete subclass stores each
 * value in its protected field and applies it to the views. The getters only read those fields
 * back, so each returns null until its setter has run.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.q8.ScreenActionListener;
import com.elvevo.app.models.response.Interface503Response;

public abstract class CreditProductsProposalBinding extends androidx.databinding.ViewDataBinding {

    protected CreditProductsProposalBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.RelativeLayout containerLayout
            , android.widget.RelativeLayout headerLayout
            , androidx.appcompat.widget.AppCompatTextView titleText
            , androidx.appcompat.widget.AppCompatTextView actionText
            , androidx.appcompat.widget.AppCompatTextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.actionText = actionText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public final android.widget.RelativeLayout containerLayout;

    @NonNull
    public final android.widget.RelativeLayout headerLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actionText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    @NonNull
    public static CreditProductsProposalBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The returned object is the concrete subclass that the data binding runtime builds for
        // this layout, typed as this abstract class.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CreditProductsProposalBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal picks the binding class from the layout id, and the cast succeeds only
        // while that class extends this one. When attachToRoot is false, root only supplies layout
        // params.
        return (CreditProductsProposalBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.credit_products_proposal_view, root, attachToRoot, bindingComponent);
    }

    /**
     * This setter is abstract, so how the value reaches the views is decided by the concrete
     * subclass. getViewModel just returns whatever the subclass stored in viewModel.
     */
    public abstract void setViewModel(ScreenActionListener viewModel);

    protected ScreenActionListener viewModel;

    public abstract void setProposalLoanPanels(Interface503Response.DO.Pnl.ProposalLoanPanels proposalLoanPanels);

    protected Interface503Response.DO.Pnl.ProposalLoanPanels proposalLoanPanels;

    public Interface503Response.DO.Pnl.ProposalLoanPanels getProposalLoanPanels() {
        return proposalLoanPanels;
    }

    public ScreenActionListener getViewModel() {
        return viewModel;
    }
}
