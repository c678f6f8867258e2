/*
 * Base binding for a pie summary layout that keeps the icon and title views it is given and the
 * current PieDL item. Setting that item is left to subclasses through the abstract setPieItem.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.elvevo.app.models.response.Interface382Response;
import com.raltevo.android.vhbuildertools.util.ImageLoader;

/**
 * Abstract binding that PieSummaryBindingImpl fills in. Written by the bindings helper from that class: the view
 * fields follow the order of its super(...) call; variables come from its setters.
 */
public abstract class PieSummaryBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Protected so that a subclass setter can write it.
     */
    @Nullable
    protected Interface382Response.PieDL pieItem;

    /**
     * Both views are kept as given and never reassigned. localFieldCount goes only to
     * ViewDataBinding.
     */
    protected PieSummaryBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconView, AppCompatTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public abstract void setPieItem(@Nullable Interface382Response.PieDL pieItem);

    @Nullable
    public Interface382Response.PieDL getPieItem() {
        // Returns the field as stored, so it is null until something assigns pieItem.
        return pieItem;
    }
}
