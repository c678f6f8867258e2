package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.raltevo.android.vhbuildertools.pinukim.BenefitSummary;
import com.renletix.leumicard.R;

/**
 * Abstract binding that HomePagePinukimBinding fills in. Written by the bindings helper from that class: the view
 * fields follow the order of its super(...) call; variables come from its setters.
 */
public abstract class PinukimFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView view2;
    @NonNull
    public final TextConstraintListBinding errorBinding;
    @NonNull
    public final AnimationOnlyBinding progressBinding;

    @Nullable
    protected BenefitSummary presenter;

    protected PinukimFragmentBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView titleText, RelativeLayout containerLayout, TextView subtitleText, TextView view2, TextConstraintListBinding errorBinding, AnimationOnlyBinding progressBinding) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.containerLayout = containerLayout;
        this.subtitleText = subtitleText;
        this.view2 = view2;
        this.errorBinding = errorBinding;
        this.progressBinding = progressBinding;
    }

    public abstract void setPresenter(@Nullable BenefitSummary presenter);

    @Nullable
    public BenefitSummary getPresenter() {
        return presenter;
    }

    @NonNull
    public static PinukimFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PinukimFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PinukimFragmentBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.fragment_home_page_pinukim_mvp, root, attachToRoot, component);
    }

    @NonNull
    public static PinukimFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PinukimFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PinukimFragmentBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.fragment_home_page_pinukim_mvp, null, false, component);
    }

    public static PinukimFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PinukimFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (PinukimFragmentBinding) ViewDataBinding.bind(component, view, com.renletix.leumicard.R.layout.fragment_home_page_pinukim_mvp);
    }
}
