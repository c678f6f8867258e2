/*
 * Declares the abstract binding for the fragment_home_page_loans_mvp layout. A concrete subclass
 * passes the found views and included bindings to the protected constructor, and its setPageText
 * stores the one variable that getPageText reads back. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that same layout id. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.renletix.leumicard.R;

/**
 * Abstract binding that LoansBinding fills in. Written by the bindings helper from that class: the view
 * fields follow the order of its super(...) call; variables come from its setters.
 */
public abstract class FragmentHomePageLoansBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final TextConstraintItemBinding footerSection;
    @NonNull
    public final CardSummaryItemBinding mvpSection;
    @NonNull
    public final RecyclerView loansRoot;
    @NonNull
    public final ProgressAnimationBinding4 headerSection;
    @NonNull
    public final RelativeLayout view2;

    /**
     * Only the subclass's setPageText writes this field, because this class never assigns it, so
     * it stays null until that setter runs.
     */
    @Nullable
    protected String pageText;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observed local fields the
     * subclass can track. Each reference is final, so it is fixed here for the binding's lifetime.
     */
    protected FragmentHomePageLoansBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout containerLayout, AppCompatTextView titleText, TextConstraintItemBinding footerSection, CardSummaryItemBinding mvpSection, RecyclerView loansRoot, ProgressAnimationBinding4 headerSection, RelativeLayout view2) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.footerSection = footerSection;
        this.mvpSection = mvpSection;
        this.loansRoot = loansRoot;
        this.headerSection = headerSection;
        this.view2 = view2;
    }

    public abstract void setPageText(@Nullable String pageText);

    @Nullable
    public String getPageText() {
        return pageText;
    }

    @NonNull
    public static FragmentHomePageLoansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, so both paths inflate
        // the same layout the same way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomePageLoansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return ViewDataBinding.<FragmentHomePageLoansBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.fragment_home_page_loans_mvp, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomePageLoansBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomePageLoansBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated root is attached nowhere and the caller
        // must add it to a parent.
        return ViewDataBinding.<FragmentHomePageLoansBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.fragment_home_page_loans_mvp, null, false, component);
    }

    public static FragmentHomePageLoansBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomePageLoansBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from the loans layout, and a binding of any other
        // type throws ClassCastException here.
        return (FragmentHomePageLoansBinding) ViewDataBinding.bind(component, view, com.renletix.leumicard.R.layout.fragment_home_page_loans_mvp);
    }
}
