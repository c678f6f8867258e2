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
 * fields follow the order of its super(...) call (slot 2 is the title, slot 3 the subtitle, as its comments say);
 * variables come from its setters.
 */
public abstract class PinukimFragmentBinding extends ViewDataBinding {
    /** The background image (id homepage_pinukim_background, slot 6) the section loads its picture into. */
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    /**
     * The two includes under the names PinukimSectionView reads: progressBinding is the error/retry item
     * (home_page_pinukim_error_item, slot 5), errorBinding the loading animation (home_page_pinukim_init_item, slot 4).
     */
    @NonNull
    public final AnimationOnlyBinding errorBinding;
    @NonNull
    public final TextConstraintListBinding progressBinding;

    @Nullable
    protected BenefitSummary presenter;

    protected PinukimFragmentBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, RelativeLayout containerLayout, TextView subtitleText, TextView titleText, TextConstraintListBinding progressBinding, AnimationOnlyBinding errorBinding) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.containerLayout = containerLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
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
