/*
 * Gives typed access to the views of R.layout.perut_hiyuvim_custom_tag and carries two bound
 * variables, a SearchTagsModel and the PerutHiyuvimCustomTagFragment. The views include text
 * views, an edit field with a clear button, a RecyclerView, a scroll view and a bottom bar.
 * inflate passes the default binding component to inflateWithComponent, which inflates the layout
 * through the data binding library and casts it. Both variables are set through abstract setters,
 * but only the fragment has a getter, so the model field is readable only from subclasses or this
 * package. getBottomLayout and getScrollview return existing fields under second names.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.tags.SearchTagsModel;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_custom_tag.PerutHiyuvimCustomTagFragment;

public abstract class PerutHiyuvimCustomTagBinding extends ViewDataBinding {
    /**
     * This is a field, not ViewDataBinding.getRoot(). It holds the view passed as the root
     * parameter, while getRoot() returns the _root view given to the superclass.
     */
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final AppCompatEditText inputField;
    @NonNull
    public final RelativeLayout inputContainer;
    @NonNull
    public final ImageButton clearButton;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatTextView helperText;
    @NonNull
    public final AppCompatTextView counterText;
    @NonNull
    public final RecyclerView tagList;
    @NonNull
    public final RelativeLayout bottomBar;
    /**
     * Protected fields for the two variables. Each stays null until the implementation of its
     * setter assigns it.
     */
    protected PerutHiyuvimCustomTagFragment fragment;
    protected SearchTagsModel model;

    /**
     * The parameter named root is separate from _root, which goes to the superclass. Five
     * AppCompatTextViews and three RelativeLayouts appear among these arguments, so a swap
     * compiles silently and binds the wrong view.
     */
    protected PerutHiyuvimCustomTagBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout root, AppCompatTextView titleText, AppCompatTextView subtitleText, ScrollView scrollView, AppCompatEditText inputField, RelativeLayout inputContainer, ImageButton clearButton, View divider, AppCompatTextView labelText, AppCompatTextView helperText, AppCompatTextView counterText, RecyclerView tagList, RelativeLayout bottomBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.scrollView = scrollView;
        this.inputField = inputField;
        this.inputContainer = inputContainer;
        this.clearButton = clearButton;
        this.divider = divider;
        this.labelText = labelText;
        this.helperText = helperText;
        this.counterText = counterText;
        this.tagList = tagList;
        this.bottomBar = bottomBar;
    }

    @NonNull
    public static PerutHiyuvimCustomTagBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PerutHiyuvimCustomTagBinding inflateWithComponent(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (PerutHiyuvimCustomTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.perut_hiyuvim_custom_tag, root, attachToRoot, _bindingComponent);
    }

    /**
     * This class has no public getter for the model. The value is kept in the protected model
     * field for subclasses and the package.
     */
    public abstract void setModel(SearchTagsModel model);

    public abstract void setFragment(PerutHiyuvimCustomTagFragment fragment);

    public PerutHiyuvimCustomTagFragment getFragment() {
        // Returns the stored fragment, or null if nothing has assigned the field.
        return fragment;
    }

    /** The bottom bar with the save button: the same view as bottomBar. */
    public RelativeLayout getBottomLayout() {
        // Reads bottomBar directly, so renaming or retyping that field means updating this getter
        // too.
        return bottomBar;
    }

    /** The same view as scrollView. */
    public ScrollView getScrollview() {
        return scrollView;
    }
}
