/*
 * Binds the home-page credit products view and one String variable, title. Its views are a
 * RecyclerView, a title text view, the root ConstraintLayout, and a header and footer that are
 * themselves nested bindings (PanelBinding and ProgressAnimationBinding4). Inflation runs from
 * inflate through inflateWithComponent to the data binding library, using
 * R.layout.home_page_credit_products_view. The title enters through the abstract setTitle and is
 * read back from the protected title field by getTitle.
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
import androidx.recyclerview.widget.RecyclerView;

import com.renletix.leumicard.R;

public abstract class HomePageCreditProductsBinding extends ViewDataBinding {
    @NonNull
    public final PanelBinding headerView;
    @NonNull
    public final RecyclerView productsList;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Backing field for getTitle. It stays null until a setTitle implementation assigns it.
     */
    protected String title;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ProgressAnimationBinding4 footerView;

    /**
     * The parameter order puts titleText before footerView and rootLayout, which differs from the
     * field declaration order. Callers must follow this signature, not the field list.
     */
    protected HomePageCreditProductsBinding(Object _bindingComponent, View _root, int _localFieldCount, PanelBinding headerView, RecyclerView productsList, AppCompatTextView titleText, ProgressAnimationBinding4 footerView, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.productsList = productsList;
        this.titleText = titleText;
        this.footerView = footerView;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static HomePageCreditProductsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomePageCreditProductsBinding inflateWithComponent(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (HomePageCreditProductsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_page_credit_products_view, root, attachToRoot, _bindingComponent);
    }

    public abstract void setTitle(String title);

    /**
     * Returns the current field value, which is null if no title has been stored.
     */
    public String getTitle() {
        return title;
    }
}
