/*
 * Gives typed access to four views of the fragment_home_page_mobile_payments_mvp layout: two text
 * views, a ConstraintLayout and an image view, with no variables. Instances are made by inflating
 * the layout or by binding a root already inflated from it. The overloads without a component fill
 * in DataBindingUtil's default component. The overloads that take a component pass the layout id
 * to ViewDataBinding, which builds the subclass.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renletix.leumicard.R;

/**
 * Abstract binding that HceSectionBinding fills in. Written by the bindings helper from that class: the view
 * fields follow the order of its super(...) call; variables come from its setters.
 */
public abstract class TextPairImageBinding extends ViewDataBinding {
    @NonNull
    public final TextView rootLayout;
    @NonNull
    public final TextView homePageHceSectionTitle;
    @NonNull
    public final ConstraintLayout view0;
    @NonNull
    public final ImageView imageView7;

    /**
     * Stores the four views in the order received. rootLayout is a TextView field, and the
     * binding's own root is the separate root argument kept by the base class.
     */
    protected TextPairImageBinding(Object bindingComponent, View root, int localFieldCount, TextView rootLayout, TextView homePageHceSectionTitle, ConstraintLayout view0, ImageView imageView7) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.homePageHceSectionTitle = homePageHceSectionTitle;
        this.view0 = view0;
        this.imageView7 = imageView7;
    }

    @NonNull
    public static TextPairImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TextPairImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies the layout parameters.
        return ViewDataBinding.<TextPairImageBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.fragment_home_page_mobile_payments_mvp, root, attachToRoot, component);
    }

    @NonNull
    public static TextPairImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TextPairImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent leaves the returned root detached and without its XML layout parameters.
        return ViewDataBinding.<TextPairImageBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.fragment_home_page_mobile_payments_mvp, null, false, component);
    }

    public static TextPairImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextPairImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the layout id maps to this binding class, so view must be the
        // root of that layout.
        return (TextPairImageBinding) ViewDataBinding.bind(component, view, com.renletix.leumicard.R.layout.fragment_home_page_mobile_payments_mvp);
    }
}
