/*
 * Holds the views of a transaction form with paired controls: two image buttons, two edit texts,
 * two recyclers, four relative layouts and two plain views. The class declares no inflate method
 * or variable, so a concrete subclass supplies every view through the protected constructor.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TransactionFormBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatEditText firstEditText;

    @NonNull
    public final ImageButton firstImageButton;

    @NonNull
    public final RecyclerView firstRecycler;

    @NonNull
    public final RelativeLayout firstRelativeLayout;

    @NonNull
    public final RelativeLayout fourthRelativeLayout;

    @NonNull
    public final AppCompatEditText secondEditText;

    @NonNull
    public final ImageButton secondImageButton;

    @NonNull
    public final RecyclerView secondRecycler;

    @NonNull
    public final RelativeLayout secondRelativeLayout;

    @NonNull
    public final View separatorView;

    @NonNull
    public final RelativeLayout thirdRelativeLayout;

    /**
     * Parameters mostly come in same-type pairs, first then second. The exception is the
     * RelativeLayouts: the third and fourth are split by the View that becomes separatorView, and
     * the earlier plain View becomes divider. Same-type neighbours mean a swap still compiles.
     */
    protected TransactionFormBinding(Object obj, View view, int i, ImageButton imageButton, ImageButton imageButton2, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, View view2, AppCompatEditText appCompatEditText, AppCompatEditText appCompatEditText2, RecyclerView recyclerView, RecyclerView recyclerView2, RelativeLayout relativeLayout3, View view3, RelativeLayout relativeLayout4) {
        super(obj, view, i);
        this.firstImageButton = imageButton;
        this.secondImageButton = imageButton2;
        this.firstRelativeLayout = relativeLayout;
        this.secondRelativeLayout = relativeLayout2;
        this.divider = view2;
        this.firstEditText = appCompatEditText;
        this.secondEditText = appCompatEditText2;
        this.firstRecycler = recyclerView;
        this.secondRecycler = recyclerView2;
        this.thirdRelativeLayout = relativeLayout3;
        this.separatorView = view3;
        this.fourthRelativeLayout = relativeLayout4;
    }
}
