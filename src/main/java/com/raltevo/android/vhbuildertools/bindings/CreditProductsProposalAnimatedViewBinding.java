/*
 * Gives typed access to the views of the credit_products_proposal_animated_view layout: a Lottie
 * animation, two relative layouts and three text views. It also holds two bound variables, a
 * proposal loan panels model and a ScreenActionListener. Callers get an instance through inflate
 * and pass data in through the two abstract setters, which a concrete subclass implements. The
 * matching getters read back the protected fields.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.raltevo.android.vhbuildertools.q8.ScreenActionListener;
import com.elvevo.app.models.response.Interface503Response;

public abstract class CreditProductsProposalAnimatedViewBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout secondaryLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Read by getProposalLoanPanels. Java starts it as null, and nothing in this class assigns it,
     * so its value depends on the subclass.
     */
    protected Interface503Response.DO.Pnl.ProposalLoanPanels proposalLoanPanels;

    protected ScreenActionListener panelViewModel;

    protected CreditProductsProposalAnimatedViewBinding(
            Object obj,
            View view,
            int i,
            RelativeLayout rootLayout,
            RelativeLayout secondaryLayout,
            LottieAnimationView animationView,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            AppCompatTextView footerText) {
        // Passes the binding component, the root view and the count given by i to ViewDataBinding.
        // The view fields are assigned only after this returns, in constructor-argument order
        // rather than field order.
        super(obj, view, i);
        this.rootLayout = rootLayout;
        this.secondaryLayout = secondaryLayout;
        this.animationView = animationView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @NonNull
    public static CreditProductsProposalAnimatedViewBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean z) {
        // Uses the component that DataBindingUtil holds as its default, which may be null if none
        // was set. z decides whether the inflated root is attached to viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CreditProductsProposalAnimatedViewBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean z,
            Object obj) {
        return ViewDataBinding.inflateInternal(
                layoutInflater,
                com.renletix.leumicard.R.layout.credit_products_proposal_animated_view,
                viewGroup,
                z,
                obj);
    }

    public abstract void setProposalLoanPanels(
            Interface503Response.DO.Pnl.ProposalLoanPanels proposalLoanPanels);

    public abstract void setPanelViewModel(ScreenActionListener screenActionListener);

    public ScreenActionListener getPanelViewModel() {
        return panelViewModel;
    }

    public Interface503Response.DO.Pnl.ProposalLoanPanels getProposalLoanPanels() {
        return proposalLoanPanels;
    }
}
