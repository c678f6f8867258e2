/*
 * Holds a FrameLayout content area, an overlay view and a nested budget toolbar binding, plus two
 * protected data fields, a budget response and a BudgetWaveViewModel; this class declares no
 * inflate method and no setters for those fields.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.homepage2.BudgetWaveViewModel;
import com.elvevo.app.models.response.Interface391Response;

public abstract class FrameContentBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout content;
    @NonNull
    public final View overlay;
    @NonNull
    public final BudgetBinding toolbarBinding;
    protected Interface391Response.Budget budget;
    protected BudgetWaveViewModel viewModel;

    protected FrameContentBinding(Object obj, View view, int i, FrameLayout frameLayout, View view2, BudgetBinding BudgetBinding) {
        super(obj, view, i);
        this.content = frameLayout;
        this.overlay = view2;
        this.toolbarBinding = BudgetBinding;
    }
}
