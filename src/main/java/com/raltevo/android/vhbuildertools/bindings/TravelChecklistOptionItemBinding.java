/*
 * Gives typed access to the single labelText view of the travel_lobby_checklist_options_item
 * layout and holds one option variable, an expense option from Interface628Response. setOption is
 * left to the subclass. getOption only reads the protected option field, so it reflects whatever
 * that setter stored. Instances are created by inflating the layout or by binding an inflated
 * root, and the overloads without a component supply DataBindingUtil's default component.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elvevo.app.models.response.Interface628Response;

/**
 * Abstract binding that ExpenseOptionBinding fills in. Written by the bindings helper from that class: the view
 * fields follow the order of its super(...) call; variables come from its setters.
 */
public abstract class TravelChecklistOptionItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelText;

    /**
     * Protected so the subclass setter can write it. It stays null until a value is stored, and
     * null is an accepted value.
     */
    @Nullable
    protected Interface628Response.DO.ExpensesDisplay.ExpenseGroup.Expense.Option option;

    protected TravelChecklistOptionItemBinding(Object bindingComponent, View root, int localFieldCount, TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
    }

    /**
     * Abstract because the subclass decides how a stored option reaches the views.
     */
    public abstract void setOption(@Nullable Interface628Response.DO.ExpensesDisplay.ExpenseGroup.Expense.Option option);

    @Nullable
    public Interface628Response.DO.ExpensesDisplay.ExpenseGroup.Expense.Option getOption() {
        return option;
    }

    @NonNull
    public static TravelChecklistOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TravelChecklistOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<TravelChecklistOptionItemBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.travel_lobby_checklist_options_item, root, attachToRoot, component);
    }

    @NonNull
    public static TravelChecklistOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TravelChecklistOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the returned root is detached and loses its XML layout parameters.
        return ViewDataBinding.<TravelChecklistOptionItemBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.travel_lobby_checklist_options_item, null, false, component);
    }

    public static TravelChecklistOptionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TravelChecklistOptionItemBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated travel_lobby_checklist_options_item layout, since
        // the cast depends on that layout id mapping to this class.
        return (TravelChecklistOptionItemBinding) ViewDataBinding.bind(component, view, com.renletix.leumicard.R.layout.travel_lobby_checklist_options_item);
    }
}
