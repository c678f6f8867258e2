/*
 * Binds one regular loan row to a LoanPanel view model and a PanelActionListener. The row has a
 * progress bar, an icon, a container and several text views. Subclasses implement both setters,
 * and the getters read back the protected fields. Instances come from inflate with
 * R.layout.home_page_loans_regular_item, attached to a parent or not.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.loans.LoanPanel;
import com.raltevo.android.vhbuildertools.loans.LoanPanelAdapter.PanelActionListener;
import com.renletix.leumicard.R;

public abstract class LoansRegularItemBinding extends ViewDataBinding{

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final AppCompatTextView labelText, valueText;

    /**
     * All ten views are stored under the same names as their parameters. Seven are
     * AppCompatTextViews, so their order in the subclass's call decides which on-screen text each
     * field points to.
     */
    protected LoansRegularItemBinding(Object obj, View root, int i,
                                      ProgressBar progressBar, LinearLayout container,
                                      AppCompatTextView titleText, AppCompatImageView icon,
                                      AppCompatTextView amountText, AppCompatTextView dateText,
                                      AppCompatTextView statusText, AppCompatTextView detailText,
                                      AppCompatTextView labelText, AppCompatTextView valueText) {
        super(obj, root, i);
        this.progressBar = progressBar;
        this.container = container;
        this.titleText = titleText;
        this.icon = icon;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    /**
     * Both fields start null and only this class or its subclasses can write them, so getListener
     * and getViewModel return null until a subclass stores a value.
     */
    protected PanelActionListener listener;
    protected LoanPanel viewModel;

    public abstract void setViewModel(LoanPanel loanPanel);

    public abstract void setListener(PanelActionListener panelActionListener);

    @NonNull
    public static LoansRegularItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoansRegularItemBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // When attachToParent is false the parent still supplies layout parameters for the root,
        // which suits row views that a list adds itself.
        return (LoansRegularItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_page_loans_regular_item, parent, attachToParent, component);
    }

    public PanelActionListener getListener() {
        return listener;
    }

    public LoanPanel getViewModel() {
        return viewModel;
    }
}
