package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.renletix.leumicard.R;

/**
 * Abstract binding that CryptoInitBinding fills in. Written by the bindings helper from that class: the view
 * fields follow the order of its super(...) call; variables come from its setters.
 */
public abstract class ListScreenBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout cryptoInit;
    @NonNull
    public final RecyclerView errorLayout;
    @NonNull
    public final TextView rootLayout;
    @NonNull
    public final DlPanelsBinding2 view2;
    @NonNull
    public final LinearLayout linlayPager;
    @NonNull
    public final LottieAnimationBinding3 view1;

    protected ListScreenBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout cryptoInit, RecyclerView errorLayout, TextView rootLayout, DlPanelsBinding2 view2, LinearLayout linlayPager, LottieAnimationBinding3 view1) {
        super(bindingComponent, root, localFieldCount);
        this.cryptoInit = cryptoInit;
        this.errorLayout = errorLayout;
        this.rootLayout = rootLayout;
        this.view2 = view2;
        this.linlayPager = linlayPager;
        this.view1 = view1;
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListScreenBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.insights_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ListScreenBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.insights_fragment, null, false, component);
    }

    public static ListScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListScreenBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListScreenBinding) ViewDataBinding.bind(component, view, com.renletix.leumicard.R.layout.insights_fragment);
    }
}
