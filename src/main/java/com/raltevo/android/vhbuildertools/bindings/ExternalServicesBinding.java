/*
 * Declares the binding for a screen with two RecyclerViews, two included sub-layouts held as their
 * own bindings, header and footer text, a close button, and a FrameLayout over a ConstraintLayout
 * root. It exposes these views as non-null final fields that the subclass constructor sets once.
 * It keeps two bound variables in protected fields: an adapter typed as ScreenActionListener and a
 * HeaderDataObject view model. Unlike the other abstract bindings in this package, it defines no
 * inflate helpers and no public accessors for its variables.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.q8.ScreenActionListener;
import com.raltevo.android.vhbuildertools.creditlist.HeaderDataObject;

public abstract class ExternalServicesBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundImage;
    /**
     * Included layouts are exposed as nested bindings, so their views are reached through
     * headerInclude and emptyStateInclude, not as direct fields.
     */
    @NonNull
    public final DLPanelsBinding headerInclude;
    @NonNull
    public final RecyclerView itemsRecycler;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final AppCompatTextView headerTitle;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final RecyclerView secondRecycler;
    @NonNull
    public final ProgressAnimationBinding4 emptyStateInclude;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout loadingOverlay;

    protected ScreenActionListener adapter;
    protected HeaderDataObject viewModel;

    protected ExternalServicesBinding(Object obj, View root, int i, ImageView backgroundImage, DLPanelsBinding headerInclude, RecyclerView itemsRecycler, AppCompatImageView closeButton, AppCompatTextView headerTitle, RelativeLayout contentLayout, RelativeLayout footerLayout, RecyclerView secondRecycler, ProgressAnimationBinding4 emptyStateInclude, AppCompatTextView footerText, ConstraintLayout rootLayout, FrameLayout loadingOverlay) {
        super(obj, root, i);
        this.backgroundImage = backgroundImage;
        this.headerInclude = headerInclude;
        this.itemsRecycler = itemsRecycler;
        this.closeButton = closeButton;
        this.headerTitle = headerTitle;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.secondRecycler = secondRecycler;
        this.emptyStateInclude = emptyStateInclude;
        this.footerText = footerText;
        this.rootLayout = rootLayout;
        this.loadingOverlay = loadingOverlay;
    }

}
