/*
 * Exposes the seven views of the perut_hiyuvim_sort_and_export_area layout for data binding, plus
 * two getters that give other names to existing views. inflate passes DataBindingUtil's default
 * component to inflateInternal, which inflates the layout through ViewDataBinding and casts the
 * result to this class.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

public abstract class SortAndExportBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppCompatImageView actionIcon;

    @NonNull
    public final LinearLayout actionContainer;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView countView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final TextView titleView;

    /**
     * Views are assigned by position; the two LinearLayout, two AppCompatImageView and three
     * TextView arguments can be swapped without a compile error.
     */
    protected SortAndExportBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout container, TextView titleView, AppCompatImageView iconView, LinearLayout actionContainer, TextView actionText, AppCompatImageView actionIcon, TextView countView) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.iconView = iconView;
        this.actionContainer = actionContainer;
        this.actionText = actionText;
        this.actionIcon = actionIcon;
        this.countView = countView;
    }

    /** The sort option's text (perut_hiyuvim_sort_button): the same view as actionText. */
    public TextView getPerutHiyuvimSortButton() {
        // Returns the field itself, not a new lookup, so text set through this getter shows on
        // actionText as well.
        return actionText;
    }

    /** The export option's text (perut_hiyuvim_export_button): the same view as titleView. */
    public TextView getPerutHiyuvimExportButton() {
        // Likewise returns titleView itself, so a text or listener change made here applies to
        // every user of titleView.
        return titleView;
    }

    @NonNull
    public static SortAndExportBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflateInternal(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SortAndExportBinding inflateInternal(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // Throws ClassCastException if the layout's binding is not this class or a subclass.
        return (SortAndExportBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, com.renletix.leumicard.R.layout.perut_hiyuvim_sort_and_export_area, viewGroup, attachToParent, component);
    }
}
