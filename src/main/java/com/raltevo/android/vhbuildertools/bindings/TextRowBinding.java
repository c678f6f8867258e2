/*
 * Gives typed access to a row layout with a title text, a content ConstraintLayout and an actions
 * LinearLayout. It has no inflate method, so instances come from a subclass.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextRowBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout actions;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final AppCompatTextView title;

    /**
     * Arguments arrive as title, content, actions, the reverse of the field order.
     */
    protected TextRowBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView title2, ConstraintLayout content2, LinearLayout actions2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title2;
        this.content = content2;
        this.actions = actions2;
    }
}
