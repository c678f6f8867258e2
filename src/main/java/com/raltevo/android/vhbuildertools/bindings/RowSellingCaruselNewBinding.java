/*
 * Exposes the icon, container and three text views of the selling carousel row layout, and carries
 * the panel data object for the row. Callers inflate the layout through a static inflate method
 * and pass the row's data to setPanelData, which concrete subclasses implement. The data can be
 * read back through getPanelData.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface562Response;

public abstract class RowSellingCaruselNewBinding extends ViewDataBinding {
    /**
     * Nothing in this class assigns this field, so getPanelData returns null until a subclass
     * stores a value.
     */
    protected Interface562Response.DO.Pnl.PanelData panelData;
    @NonNull
    public final AppCompatImageView panelIcon;
    @NonNull
    public final ConstraintLayout panelContainer;
    @NonNull
    public final TextView panelTitle;
    @NonNull
    public final TextView panelSubtitle;
    @NonNull
    public final TextView panelValue;

    /**
     * The parameter order must match the subclass's call. The three TextView parameters would swap
     * silently if reordered.
     */
    protected RowSellingCaruselNewBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull AppCompatImageView panelIcon, @NonNull ConstraintLayout panelContainer, @NonNull TextView panelTitle, @NonNull TextView panelSubtitle, @NonNull TextView panelValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.panelIcon = panelIcon;
        this.panelContainer = panelContainer;
        this.panelTitle = panelTitle;
        this.panelSubtitle = panelSubtitle;
        this.panelValue = panelValue;
    }

    public abstract void setPanelData(Interface562Response.DO.Pnl.PanelData panelData);

    @NonNull
    public static RowSellingCaruselNewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which is null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowSellingCaruselNewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds because the binding built for this layout extends this class.
        return (RowSellingCaruselNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_selling_carusel_new, root, attachToRoot, component);
    }

    public Interface562Response.DO.Pnl.PanelData getPanelData() {
        return panelData;
    }
}
