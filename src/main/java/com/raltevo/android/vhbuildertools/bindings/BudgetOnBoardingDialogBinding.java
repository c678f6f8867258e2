/*
 * Declares the abstract data-binding holder for R.layout.budget_on_boarding_dialog: six non-null
 * view references fixed at construction, plus a protected view model that a concrete subclass
 * receives through setViewModel. Callers get an instance from inflate, which hands the layout id
 * to ViewDataBinding.inflateInternal and casts the result. The cast only succeeds when data
 * binding maps that layout to a subclass of this type.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.budget.BudgetOnBoardingDataModel;
import com.renletix.leumicard.R;

public abstract class BudgetOnBoardingDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final RelativeLayout footerLayout;
    /**
     * Null until a subclass's setViewModel stores a model; getViewModel returns it as stored.
     */
    protected BudgetOnBoardingDataModel mViewModel;

    protected BudgetOnBoardingDialogBinding(Object obj, View view, int i, TextView titleText, LinearLayout contentLayout, ImageView closeIcon, ScrollView scrollView, RelativeLayout headerLayout, RelativeLayout footerLayout) {
        super(obj, view, i);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.closeIcon = closeIcon;
        this.scrollView = scrollView;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
    }

    @NonNull
    public static BudgetOnBoardingDialogBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Uses DataBindingUtil's process-wide default component. The parent and attach flag behave
        // as they do in LayoutInflater.inflate.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BudgetOnBoardingDialogBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (BudgetOnBoardingDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.budget_on_boarding_dialog, viewGroup, z, obj);
    }

    public abstract void setViewModel(BudgetOnBoardingDataModel budgetOnBoardingData);

    public BudgetOnBoardingDataModel getViewModel() {
        return mViewModel;
    }
}
