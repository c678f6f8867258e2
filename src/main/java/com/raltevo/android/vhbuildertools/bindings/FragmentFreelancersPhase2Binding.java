/*
 * Declares the views of a freelancers summary screen and its SummaryUiModel variable, and inflates
 * that screen without a parent. The screen has a header with a back button, a title and a
 * subtitle, nine item texts and four action texts; each of the first three action texts sits with
 * an image button and its own layout. setModel is left to subclasses, and the model field starts
 * null.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.travelsummary.SummaryUiModel;
import com.renletix.leumicard.R;

public abstract class FragmentFreelancersPhase2Binding extends ViewDataBinding {

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final AppCompatTextView firstItemText;

    @NonNull
    public final AppCompatTextView secondItemText;

    @NonNull
    public final AppCompatTextView thirdItemText;

    @NonNull
    public final AppCompatTextView fourthItemText;

    @NonNull
    public final AppCompatTextView fifthItemText;

    @NonNull
    public final AppCompatTextView sixthItemText;

    @NonNull
    public final AppCompatTextView seventhItemText;

    @NonNull
    public final AppCompatTextView eighthItemText;

    @NonNull
    public final AppCompatTextView ninthItemText;

    @NonNull
    public final ImageButton firstActionButton;

    @NonNull
    public final LinearLayout firstActionLayout;

    @NonNull
    public final AppCompatTextView firstActionText;

    @NonNull
    public final ImageButton secondActionButton;

    @NonNull
    public final LinearLayout secondActionLayout;

    @NonNull
    public final AppCompatTextView secondActionText;

    @NonNull
    public final AppCompatTextView thirdActionText;

    @NonNull
    public final ImageButton thirdActionButton;

    @NonNull
    public final LinearLayout thirdActionLayout;

    @NonNull
    public final AppCompatTextView fourthActionText;

    /**
     * Holds the layoutRoot argument, not the root view passed to super; the two are separate
     * parameters.
     */
    @NonNull
    public final ConstraintLayout root; 

    /**
     * Starts null, and nothing in this class reads it; only a subclass's setModel can change it.
     */
    protected SummaryUiModel model;

    /**
     * Arguments are assigned by position, and the third action group lists its text before its
     * button and layout, unlike the first two, so a subclass must keep this exact order.
     */
    protected FragmentFreelancersPhase2Binding(
            Object component,
            View root,
            int localFieldCount,
            ConstraintLayout layoutRoot,
            ImageButton backButton,
            LinearLayout headerLayout,
            AppCompatTextView titleText,
            TextView subtitleText,
            AppCompatTextView firstItemText,
            AppCompatTextView secondItemText,
            AppCompatTextView thirdItemText,
            AppCompatTextView fourthItemText,
            AppCompatTextView fifthItemText,
            AppCompatTextView sixthItemText,
            AppCompatTextView seventhItemText,
            AppCompatTextView eighthItemText,
            AppCompatTextView ninthItemText,
            ImageButton firstActionButton,
            LinearLayout firstActionLayout,
            AppCompatTextView firstActionText,
            ImageButton secondActionButton,
            LinearLayout secondActionLayout,
            AppCompatTextView secondActionText,
            AppCompatTextView thirdActionText,
            ImageButton thirdActionButton,
            LinearLayout thirdActionLayout,
            AppCompatTextView fourthActionText
    ) {
        // Inside this constructor the name root refers to the View parameter, so the field is
        // reached only as this.root.
        super(component, root, localFieldCount);
        this.root = layoutRoot;
        this.backButton = backButton;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstItemText = firstItemText;
        this.secondItemText = secondItemText;
        this.thirdItemText = thirdItemText;
        this.fourthItemText = fourthItemText;
        this.fifthItemText = fifthItemText;
        this.sixthItemText = sixthItemText;
        this.seventhItemText = seventhItemText;
        this.eighthItemText = eighthItemText;
        this.ninthItemText = ninthItemText;
        this.firstActionButton = firstActionButton;
        this.firstActionLayout = firstActionLayout;
        this.firstActionText = firstActionText;
        this.secondActionButton = secondActionButton;
        this.secondActionLayout = secondActionLayout;
        this.secondActionText = secondActionText;
        this.thirdActionText = thirdActionText;
        this.thirdActionButton = thirdActionButton;
        this.thirdActionLayout = thirdActionLayout;
        this.fourthActionText = fourthActionText;
    }

    @NonNull
    public static FragmentFreelancersPhase2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFreelancersPhase2Binding inflateWithComponent(
            @NonNull LayoutInflater inflater,
            Object component
    ) {
        // The null parent and false attach flag make the inflation detached; the cast throws
        // ClassCastException if this layout yields a different binding type.
        return (FragmentFreelancersPhase2Binding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.fragment_freelancers_phase2,
                null,
                false,
                component
        );
    }

    /**
     * Abstract here; the model is bound only by a subclass implementation.
     */
    public abstract void setModel(SummaryUiModel model);
}
