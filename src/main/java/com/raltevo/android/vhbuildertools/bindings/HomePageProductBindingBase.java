/*
 * Holds the views of the home_page_debits_product_section layout and two bound values, a
 * CardDetails and a CardActionsView. A subclass passes every view once through the constructor and
 * implements the two setters, while the getters only read back the protected fields. The static
 * inflate and bind methods create or attach the layout through ViewDataBinding. Each shorter
 * variant fills in DataBindingUtil's default component and calls the deprecated overload that
 * takes the component explicitly.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.cards4.CardDetails;
import com.raltevo.android.vhbuildertools.debits5.CardActionsView;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.raltevo.android.vhbuildertools.util.ImageLoader;
import com.renletix.leumicard.R;

/**
 * Abstract binding that HomePageProductBinding fills in. Written by the bindings helper from that class: the view
 * fields follow the order of its super(...) call; variables come from its setters.
 */
public abstract class HomePageProductBindingBase extends ViewDataBinding {
    /**
     * The twenty view fields are final and set only in the constructor, in the same order as its
     * parameters, so a view slot cannot be replaced after construction.
     */
    @NonNull
    public final RelativeLayout detailsLayout;
    @NonNull
    public final AppCompatImageView iconEnd;
    /**
     * Go by the types, not the names: actionsLayout is an image view, and badgeLayout and
     * summaryLayout below are text views.
     */
    @NonNull
    public final AppCompatImageView actionsLayout;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final AppCompatTextView badgeLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final AppCompatTextView summaryLayout;
    /**
     * footerInclude is the nested binding of an included layout. Its texts, icon and refresh
     * target are set through its own setAction and setViewModel, not through this class.
     */
    @NonNull
    public final HomePageProductErrorLoadingBinding footerInclude;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconStart;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView amountText;
    @NonNull
    public final android.widget.TextView buttonText;
    @NonNull
    public final AppCompatTextView badgeText;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final ProgressAnimationBinding4 summaryInclude;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RelativeLayout view0;
    @NonNull
    public final AppCompatImageView tooltipAnchor;

    /**
     * Both variable fields start as null and stay null until a subclass writes them.
     */
    @Nullable
    protected CardDetails debitsProduct;

    @Nullable
    protected CardActionsView productSection;

    /**
     * localFieldCount goes straight to ViewDataBinding, and every other argument is stored in the
     * field of the same name, so callers must pass the views in exactly this parameter order.
     */
    protected HomePageProductBindingBase(Object bindingComponent, View root, int localFieldCount, RelativeLayout detailsLayout, AppCompatImageView iconEnd, AppCompatImageView actionsLayout, AppCompatTextView labelText, android.widget.TextView subtitleText, AppCompatTextView badgeLayout, LinearLayout bottomLayout, AppCompatTextView summaryLayout, HomePageProductErrorLoadingBinding footerInclude, androidx.appcompat.widget.AppCompatImageView iconStart, AppCompatTextView titleText, AppCompatTextView amountText, android.widget.TextView buttonText, AppCompatTextView badgeText, ProgressBar loadingBar, ProgressAnimationBinding4 summaryInclude, LinearLayout headerLayout, ConstraintLayout contentLayout, RelativeLayout view0, AppCompatImageView tooltipAnchor) {
        super(bindingComponent, root, localFieldCount);
        this.detailsLayout = detailsLayout;
        this.iconEnd = iconEnd;
        this.actionsLayout = actionsLayout;
        this.labelText = labelText;
        this.subtitleText = subtitleText;
        this.badgeLayout = badgeLayout;
        this.bottomLayout = bottomLayout;
        this.summaryLayout = summaryLayout;
        this.footerInclude = footerInclude;
        this.iconStart = iconStart;
        this.titleText = titleText;
        this.amountText = amountText;
        this.buttonText = buttonText;
        this.badgeText = badgeText;
        this.loadingBar = loadingBar;
        this.summaryInclude = summaryInclude;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.view0 = view0;
        this.tooltipAnchor = tooltipAnchor;
    }

    /**
     * getDebitsProduct reads the debitsProduct field directly, so an implementation must store its
     * argument there for the getter to return it.
     */
    public abstract void setDebitsProduct(@Nullable CardDetails debitsProduct);

    @Nullable
    public CardDetails getDebitsProduct() {
        return debitsProduct;
    }

    /**
     * As with setDebitsProduct, getProductSection returns only what the implementation stores in
     * productSection.
     */
    public abstract void setProductSection(@Nullable CardActionsView productSection);

    @Nullable
    public CardActionsView getProductSection() {
        return productSection;
    }

    @NonNull
    public static HomePageProductBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil's default component is passed on, so the result uses whatever component
        // was set globally, or none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomePageProductBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates home_page_debits_product_section under root, attaching it only
        // when attachToRoot is true, and returns the binding as this type.
        return ViewDataBinding.<HomePageProductBindingBase>inflateInternal(inflater, com.renletix.leumicard.R.layout.home_page_debits_product_section, root, attachToRoot, component);
    }

    @NonNull
    public static HomePageProductBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomePageProductBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the layout is inflated detached and its root
        // layout params are not applied.
        return ViewDataBinding.<HomePageProductBindingBase>inflateInternal(inflater, com.renletix.leumicard.R.layout.home_page_debits_product_section, null, false, component);
    }

    public static HomePageProductBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomePageProductBindingBase bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated. The cast to this type holds only if the view
        // comes from home_page_debits_product_section.
        return (HomePageProductBindingBase) ViewDataBinding.bind(component, view, com.renletix.leumicard.R.layout.home_page_debits_product_section);
    }
}
