/*
 * Holds an icon, two text views and the root ConstraintLayout for a panel item, plus protected
 * Refreshable and DLPanels slots for subclasses. It offers no setters, getters or inflate helpers,
 * so all data handling lives in subclasses.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.homepage.Refreshable;
import com.elvevo.app.models.response.Interface300Response;

public abstract class PanelItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Views are stored under the parameter names they arrive with. titleText comes before
     * subtitleText, and the two share a type, so only their order tells them apart.
     */
    protected PanelItemBinding(Object obj, View root, int i,
                               AppCompatImageView icon, AppCompatTextView titleText,
                               AppCompatTextView subtitleText, ConstraintLayout rootLayout) {
        super(obj, root, i);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
    }

    protected Refreshable item;
    protected Interface300Response.DLPanels panel;
}
