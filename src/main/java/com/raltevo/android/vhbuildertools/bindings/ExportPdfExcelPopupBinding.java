/*
 * Exposes the five views of the export_pdf_excel_popup_new_style layout: a title, a subtitle and
 * three row containers. It holds no bound variables, so callers only inflate it and work on the
 * views directly.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ExportPdfExcelPopupBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final LinearLayout thirdRow;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    protected ExportPdfExcelPopupBinding(
            Object obj,
            View view,
            int i,
            TextView titleText,
            TextView subtitleText,
            LinearLayout firstRow,
            LinearLayout secondRow,
            LinearLayout thirdRow) {
        // The constructor's parameters come in a different order from the fields. Three of them
        // share the LinearLayout type, so swapping those arguments would compile and silently wire
        // the wrong rows.
        super(obj, view, i);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
    }

    @NonNull
    public static ExportPdfExcelPopupBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ExportPdfExcelPopupBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean z,
            Object obj) {
        // Inflates the fixed layout id under the given component and returns the result typed as
        // this class.
        return ViewDataBinding.inflateInternal(
                layoutInflater,
                com.renletix.leumicard.R.layout.export_pdf_excel_popup_new_style,
                viewGroup,
                z,
                obj);
    }
}
