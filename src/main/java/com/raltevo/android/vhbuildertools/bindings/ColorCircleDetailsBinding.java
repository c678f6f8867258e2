/*
 * Binding holder with twenty-four final view references for a details screen built around a
 * ColorCircle. It covers a title block, label/value pairs for amount, date and status, a footer
 * with note, link and disclaimer texts, an action button and two divider views. It declares no
 * layout variables and no inflate factories. The constructor is protected and the class is
 * abstract, so instances come only from a subclass constructor. The class holds no state beyond
 * these views, and none of them can be reassigned after construction.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elvevo.app.views.ColorCircle;

public abstract class ColorCircleDetailsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout circleLayout;
    /**
     * The only custom view type in this binding. Anything that configures the circle goes through
     * this reference.
     */
    @NonNull
    public final ColorCircle colorCircle;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final View topDivider;
    @NonNull
    public final TextView amountLabelText;
    @NonNull
    public final TextView amountValueText;
    @NonNull
    public final TextView dateLabelText;
    @NonNull
    public final TextView dateValueText;
    @NonNull
    public final LinearLayout statusLayout;
    @NonNull
    public final TextView statusLabelText;
    @NonNull
    public final TextView statusValueText;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView linkText;
    @NonNull
    public final TextView disclaimerText;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView footerTitleText;
    @NonNull
    public final TextView footerSubtitleText;
    @NonNull
    public final LinearLayout footerRow;

    /**
     * Each argument is stored in the field of the same name, in declaration order. Many arguments
     * share a type, TextView or LinearLayout. Swapping two of them, for example amountLabelText
     * and amountValueText, still compiles but binds the wrong view, so the subclass must pass
     * views in exactly this order.
     */
    protected ColorCircleDetailsBinding(Object obj, View view, int i, LinearLayout rootLayout, TextView titleText, TextView subtitleText, LinearLayout circleLayout, ColorCircle colorCircle, LinearLayout detailsLayout, View topDivider, TextView amountLabelText, TextView amountValueText, TextView dateLabelText, TextView dateValueText, LinearLayout statusLayout, TextView statusLabelText, TextView statusValueText, LinearLayout infoLayout, LinearLayout footerLayout, View bottomDivider, TextView noteText, TextView linkText, TextView disclaimerText, Button actionButton, TextView footerTitleText, TextView footerSubtitleText, LinearLayout footerRow) {
        super(obj, view, i);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.circleLayout = circleLayout;
        this.colorCircle = colorCircle;
        this.detailsLayout = detailsLayout;
        // Plain View, like bottomDivider. Only generic View operations such as visibility apply to
        // it.
        this.topDivider = topDivider;
        this.amountLabelText = amountLabelText;
        this.amountValueText = amountValueText;
        this.dateLabelText = dateLabelText;
        this.dateValueText = dateValueText;
        this.statusLayout = statusLayout;
        this.statusLabelText = statusLabelText;
        this.statusValueText = statusValueText;
        this.infoLayout = infoLayout;
        this.footerLayout = footerLayout;
        this.bottomDivider = bottomDivider;
        this.noteText = noteText;
        this.linkText = linkText;
        this.disclaimerText = disclaimerText;
        this.actionButton = actionButton;
        this.footerTitleText = footerTitleText;
        this.footerSubtitleText = footerSubtitleText;
        this.footerRow = footerRow;
    }
}
