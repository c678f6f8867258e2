/*
 * Keeps references to a title text, a content LinearLayout and their ConstraintLayout container,
 * plus a DLPanels value in a protected field that nothing in this class assigns or exposes.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elvevo.app.models.response.Interface300Response;

public abstract class ErrorLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final AppCompatTextView titleText;
    protected Interface300Response.DLPanels panels;

    /**
     * Arguments arrive in the order titleText, container, contentLayout, which differs from the
     * field order, so callers must follow this signature rather than the declarations.
     */
    protected ErrorLayoutBinding(Object obj, View view, int localFieldCount, AppCompatTextView titleText, ConstraintLayout container, LinearLayout contentLayout) {
        super(obj, view, localFieldCount);
        this.titleText = titleText;
        this.container = container;
        this.contentLayout = contentLayout;
    }
}
