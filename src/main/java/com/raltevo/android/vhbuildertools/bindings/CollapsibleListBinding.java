package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the collapsible list layout. It declares no bindable variables, so a subclass
 * only maps views.
 */
public abstract class CollapsibleListBinding extends ViewDataBinding
{

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final AppCompatTextView appCompatTextView;
    @NonNull
    public final AppCompatTextView appCompatTextView1;
    @NonNull
    public final AppCompatTextView appCompatTextView2;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatImageView appCompatImageView;
    @NonNull
    public final AppCompatTextView appCompatTextView3;
    @NonNull
    public final AppCompatTextView appCompatTextView4;
    @NonNull
    public final AppCompatTextView appCompatTextView5;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final AppCompatTextView appCompatTextView6;
    @NonNull
    public final AppCompatTextView appCompatTextView7;
    @NonNull
    public final AppCompatTextView appCompatTextView8;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final RelativeLayout relativeLayout2;
    @NonNull
    public final RelativeLayout relativeLayout3;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final View view2;
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Views arrive in the order the concrete binding passes them. Reordering these parameters
     * without changing that caller would assign views to the wrong fields. i is the count of
     * observed local fields handed to ViewDataBinding.
     */
    protected CollapsibleListBinding(Object obj, View view, int i, ImageView imageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView1, AppCompatTextView appCompatTextView2, RelativeLayout relativeLayout, RecyclerView recyclerView, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, LinearLayout linearLayout, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, LinearLayout linearLayout2, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, ConstraintLayout constraintLayout, View view2, FrameLayout frameLayout)
    {
        super(obj, view, i);
        this.imageView = imageView;
        this.appCompatTextView = appCompatTextView;
        this.appCompatTextView1 = appCompatTextView1;
        this.appCompatTextView2 = appCompatTextView2;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.appCompatImageView = appCompatImageView;
        this.appCompatTextView3 = appCompatTextView3;
        this.appCompatTextView4 = appCompatTextView4;
        this.appCompatTextView5 = appCompatTextView5;
        this.linearLayout = linearLayout;
        this.appCompatTextView6 = appCompatTextView6;
        this.appCompatTextView7 = appCompatTextView7;
        this.appCompatTextView8 = appCompatTextView8;
        this.linearLayout2 = linearLayout2;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.constraintLayout = constraintLayout;
        this.view2 = view2;
        this.frameLayout = frameLayout;
    }

    @NonNull
    public static CollapsibleListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attach)
    {
        // Uses the default component set through DataBindingUtil, which is null when none has been
        // set.
        return inflateInternal(inflater, root, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CollapsibleListBinding inflateInternal(@NonNull LayoutInflater inflater, ViewGroup root, boolean attach, Object component)
    {
        // When attach is true, the inflated layout is added to root. When attach is false and root
        // is not null, root only supplies layout params.
        return ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.collapsible_list, root, attach, component);
    }
}
