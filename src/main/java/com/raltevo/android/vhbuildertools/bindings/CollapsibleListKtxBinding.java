/*
 * Holds typed references to the views of the collapsible_list_ktx layout, along with a
 * HeaderDataObject view model and a ScreenActionListener, for a concrete subclass to bind. The
 * static inflate methods load the layout through ViewDataBinding.inflateInternal and return the
 * result cast to this type. The subclass constructor then passes the looked-up views to the
 * protected constructor here, which stores them in public final fields. Nothing here assigns the
 * view model or the listener, so the getters return whatever a subclass has stored, and null
 * before that.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.q8.ScreenActionListener;
import com.raltevo.android.vhbuildertools.creditlist.HeaderDataObject;
import com.renletix.leumicard.R;


public abstract class CollapsibleListKtxBinding extends ViewDataBinding {

    @NonNull
    public final ImageView chevron;
    @NonNull
    public final ConstraintLayout collapsibleContent;
    @NonNull
    public final AppCompatImageView arrowIcon;
    @NonNull
    public final RelativeLayout expandView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final RecyclerView itemsRecycler;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final RelativeLayout topSection;
    @NonNull
    public final RecyclerView secondaryRecycler;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final RelativeLayout collapsibleTopSection;
    @NonNull
    public final View divider;
    /**
     * Protected so that the subclass's setListener and setViewModel implementations can store the
     * values that the getters below return.
     */
    protected ScreenActionListener listener;
    protected HeaderDataObject viewModel;


    /**
     * The parameter order differs from the field declaration order, so callers must pass views by
     * position exactly as listed. localFieldCount goes to ViewDataBinding, which uses it to size
     * its table of observed local fields.
     */
    protected CollapsibleListKtxBinding(Object bindingComponent, View root, int localFieldCount, ImageView chevron, RelativeLayout topSection, RecyclerView itemsRecycler, AppCompatImageView arrowIcon, AppCompatTextView titleText, RelativeLayout expandView, RelativeLayout collapsibleTopSection, RecyclerView secondaryRecycler, AppCompatTextView descriptionText, ConstraintLayout collapsibleContent, View divider, FrameLayout contentFrame) {
        super(bindingComponent, root, localFieldCount);

        this.chevron = chevron;
        this.topSection = topSection;
        this.itemsRecycler = itemsRecycler;
        this.arrowIcon = arrowIcon;
        this.titleText = titleText;
        this.expandView = expandView;
        this.collapsibleTopSection = collapsibleTopSection;
        this.secondaryRecycler = secondaryRecycler;
        this.descriptionText = descriptionText;
        this.collapsibleContent = collapsibleContent;
        this.divider = divider;
        this.contentFrame = contentFrame;
    }


    @NonNull
    public static CollapsibleListKtxBinding inflate(@NonNull LayoutInflater inflater, ViewGroup viewGroup, boolean flag) {
        // Uses the process-wide default DataBindingComponent, which is null unless one has been
        // set.
        return inflate(inflater, viewGroup, flag, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static CollapsibleListKtxBinding inflate(@NonNull LayoutInflater inflater, ViewGroup viewGroup, boolean flag, Object bindingComponent) {
        // The boolean is passed on as the attach-to-parent flag. The cast assumes the layout
        // resource maps to a subclass of this type; otherwise it throws ClassCastException.
        return (CollapsibleListKtxBinding) ViewDataBinding.inflateInternal(inflater, R.layout.collapsible_list_ktx, viewGroup, flag, bindingComponent);
    }


    public HeaderDataObject getViewModel() {
        return viewModel;
    }


    public abstract void setViewModel(HeaderDataObject headerDataObject);

    public abstract void setListener(ScreenActionListener screenActionListener);

    public ScreenActionListener getListener() {
        return listener;
    }

    /**
     * The layout's separator view (held as divider).
     */
    public android.view.View getSeparator() {
        // Returns the same instance as the public divider field, so both access paths reach one
        // view.
        return divider;
    }
}
