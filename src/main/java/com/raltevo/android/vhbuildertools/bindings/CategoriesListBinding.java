/*
 * Data-binding holder for the categories list layout. It keeps final references to ten views of
 * R.layout.categories_list_view and one bound variable, a CardMenuResponse.Category. Callers
 * create it through inflate, which goes through ViewDataBinding.inflateInternal and casts the
 * result, and then hand it a category with setCategory, whose body lives in the concrete subclass.
 * getCategory only reads the protected field, which stays null unless a subclass assigns it. Three
 * extra getters return views that are already public, so the same view can be reached under two
 * names.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.CardMenuResponse;

public abstract class CategoriesListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatImageView sectionIcon;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout summaryLayout;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View separatorView;
    @NonNull
    public final FrameLayout frameContainer;
    /**
     * Starts null. This class never assigns it, so any value here comes from a subclass, most
     * likely through setCategory.
     */
    protected CardMenuResponse.Category category;

    protected CategoriesListBinding(Object obj, View view, int i, RecyclerView recyclerView, AppCompatImageView sectionIcon, RelativeLayout rootLayout, RelativeLayout summaryLayout, AppCompatTextView titleView, RelativeLayout titleLayout, RelativeLayout bottomLayout, ConstraintLayout contentLayout, View separatorView, FrameLayout frameContainer) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
        this.sectionIcon = sectionIcon;
        this.rootLayout = rootLayout;
        this.summaryLayout = summaryLayout;
        this.titleView = titleView;
        this.titleLayout = titleLayout;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.separatorView = separatorView;
        this.frameContainer = frameContainer;
    }

    @NonNull
    public static CategoriesListBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CategoriesListBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object obj) {
        // inflateInternal returns a ViewDataBinding. The cast succeeds only if the binding
        // generated for categories_list_view is a subclass of this class; otherwise it throws
        // ClassCastException at runtime.
        return (CategoriesListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.categories_list_view, viewGroup, attachToRoot, obj);
    }

    public CardMenuResponse.Category getCategory() {
        return category;
    }

    public abstract void setCategory(CardMenuResponse.Category category);

    /**
     * The layout's expandView view (held as bottomLayout).
     */
    public android.widget.RelativeLayout getExpandView() {
        return bottomLayout;
    }

    /**
     * The layout's chevron view (held as sectionIcon).
     */
    public androidx.appcompat.widget.AppCompatImageView getChevron() {
        return sectionIcon;
    }

    /**
     * The layout's separator view (held as separatorView).
     */
    public android.view.View getSeparator() {
        return separatorView;
    }
}
