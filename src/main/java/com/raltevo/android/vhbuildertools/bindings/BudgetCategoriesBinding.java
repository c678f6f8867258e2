/*
 * Holds the views of the budget categories layout, a RecyclerView and a summary TextView, together
 * with a categories data model. Subclasses receive the model through setCategoriesViewModel, and
 * the getter exposes it. The static inflate methods inflate that layout and return it cast to this
 * type, so callers reach the views as fields instead of looking them up by id.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BudgetCategoriesBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView summaryText;

    /**
     * Only subclass implementations of the abstract setter assign this field. It is null until
     * then, and getCategoriesViewModel returns it as it stands.
     */
    protected com.elvevo.app.fragments.budget.budgetCategories.BudgetCategoryScreenDataModel categoriesViewModel;

    protected BudgetCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TextView summaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.summaryText = summaryText;
    }

    public abstract void setCategoriesViewModel(com.elvevo.app.fragments.budget.budgetCategories.BudgetCategoryScreenDataModel CategoriesViewModel);

    @NonNull
    public static BudgetCategoriesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, passing the library's default binding
        // component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BudgetCategoriesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (BudgetCategoriesBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.fragment_budget_categories, root, attachToRoot, component);
    }

    public com.elvevo.app.fragments.budget.budgetCategories.BudgetCategoryScreenDataModel getCategoriesViewModel() {
        return categoriesViewModel;
    }
}
