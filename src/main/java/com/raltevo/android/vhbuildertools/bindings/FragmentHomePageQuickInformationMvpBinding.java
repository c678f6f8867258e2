/*
 * Holds the root ConstraintLayout and a title view for the home-page quick information layout,
 * plus three variables: a ScreenModel, the section fragment and a rate. Each variable has an
 * abstract setter implemented by the subclass and a plain getter that returns the protected field
 * with no side effects. A getter reflects only what the subclass has assigned, and returns null
 * before any assignment.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.screen.ScreenModel;
import com.raltevo.android.vhbuildertools.quickinfo.QuickInfoSectionFragment;
import com.renletix.leumicard.R;

/**
 * Binding for R.layout.fragment_home_page_quick_information_mvp. It holds a screen model, the
 * owning section fragment and a quickInfoRate value.
 */
public abstract class FragmentHomePageQuickInformationMvpBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    protected ScreenModel quickInfoItem;
    /**
     * Holds a strong reference to a fragment for as long as the binding keeps the value.
     */
    protected QuickInfoSectionFragment quickInfoSummary;
    /**
     * A boxed Float rather than a float, so the field can hold null, and it does until a subclass
     * assigns it.
     */
    protected Float quickInfoRate;

    /**
     * The int is the local field count passed to ViewDataBinding. The views are stored as given.
     */
    protected FragmentHomePageQuickInformationMvpBinding(Object obj, View view, int i, ConstraintLayout rootLayout, AppCompatTextView titleText) {
        super(obj, view, i);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static FragmentHomePageQuickInformationMvpBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomePageQuickInformationMvpBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object obj) {
        // The cast holds only if the generated binding for this layout extends this class.
        return (FragmentHomePageQuickInformationMvpBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_home_page_quick_information_mvp, viewGroup, attachToRoot, obj);
    }

    public abstract void setQuickInfoItem(ScreenModel quickInfoItem);

    public abstract void setQuickInfoSummary(QuickInfoSectionFragment quickInfoSummary);

    /**
     * Accepts null. What a null quickInfoRate shows is decided by the subclass.
     */
    public abstract void setQuickInfoRate(Float quickInfoRate);

    public ScreenModel getQuickInfoItem() {
        return quickInfoItem;
    }

    public QuickInfoSectionFragment getQuickInfoSummary() {
        return quickInfoSummary;
    }

    public Float getQuickInfoRate() {
        return quickInfoRate;
    }
}
