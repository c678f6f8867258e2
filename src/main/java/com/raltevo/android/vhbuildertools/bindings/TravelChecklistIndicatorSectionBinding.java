/*
 * Abstract binding for the travel checklist indicator section. It holds an arc indicator, a title,
 * a card, a layout, and two nested bindings for included layouts: an error panel and checklist
 * content. It has no model variables. inflate delegates to inflateWithComponent with the default
 * component and casts the result to this type.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renletix.leumicard.R;
import com.elvevo.app.views.arc_indicator.ArcIndicatorView;

public abstract class TravelChecklistIndicatorSectionBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ArcIndicatorView arcIndicator;

    @NonNull
    public final CardView cardView;

    /**
     * This is a nested binding, not a view, so its own views are reached through its fields.
     */
    @NonNull
    public final ProgressAnimationBinding4 checklistContent;

    @NonNull
    public final AbroadErrorLoadingBinding errorPanel;

    @NonNull
    public final TextView indicatorTitle;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The parameter order differs from the field order, and subclasses must keep it.
     */
    protected TravelChecklistIndicatorSectionBinding(Object obj, View view, int i, TextView indicatorTitle, AbroadErrorLoadingBinding errorPanel, ArcIndicatorView arcIndicator, ProgressAnimationBinding4 checklistContent, ConstraintLayout contentLayout, CardView cardView) {
        super(obj, view, i);
        this.indicatorTitle = indicatorTitle;
        this.errorPanel = errorPanel;
        this.arcIndicator = arcIndicator;
        this.checklistContent = checklistContent;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
    }

    @NonNull
    public static TravelChecklistIndicatorSectionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing true for z attaches the inflated root to viewGroup.
        return inflateWithComponent(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TravelChecklistIndicatorSectionBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (TravelChecklistIndicatorSectionBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.travel_cheklist_indicator_section, viewGroup, z, obj);
    }
}
