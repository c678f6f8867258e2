/*
 * Binds the new version popup layout: a close button, title and message texts, a ViewPager2 with a
 * paging layout and text, and three further fields that reuse those views under their id names.
 * After inflate, the popup model arrives through the abstract setPopUp, which the layout's
 * subclass implements; getPopUp returns it.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.NVerPopUp;

public abstract class NewVersionPopupBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final LinearLayout pagingLayout;
    @NonNull
    public final TextView pagingText;
    /**
     * Null until setPopUp has been called.
     */
    protected NVerPopUp popUp;
    /** The views under the names of their ids, as the popup reads them. */
    @NonNull
    public final LinearLayout newVersionPagerIndicator;
    @NonNull
    public final ViewPager2 newVersionPagerContainer;
    @NonNull
    public final TextView newVersionNextBtn;
    @NonNull
    public final TextView newVersionLastBtn;

    /**
     * Only six views are passed in; the last-button view is found separately in the body.
     */
    protected NewVersionPopupBinding(Object obj, View view, int i, ImageButton imageButton, TextView textView, TextView textView2, ViewPager2 viewPager2, LinearLayout linearLayout, TextView textView3) {
        super(obj, view, i);
        this.closeButton = imageButton;
        this.titleText = textView;
        this.messageText = textView2;
        this.pager = viewPager2;
        this.pagingLayout = linearLayout;
        this.pagingText = textView3;
        // These aliases hold views already stored above: the indicator is pagingLayout, the
        // container is pager, and the next button is textView2, the same view as messageText.
        this.newVersionPagerIndicator = linearLayout;
        this.newVersionPagerContainer = viewPager2;
        this.newVersionNextBtn = textView2;
        // Not passed in; it is looked up by its id, and findViewById searches the whole view tree
        // under the root view.
        this.newVersionLastBtn = view.findViewById(R.id.new_version_last_btn);
    }

    @NonNull
    public static NewVersionPopupBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Uses the default binding component; attachToParent decides whether the root is added to
        // viewGroup.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewVersionPopupBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // Inflates the new version popup fragment layout and casts the binding built for it.
        return (NewVersionPopupBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_new_version_popup, viewGroup, attachToParent, obj);
    }

    public abstract void setPopUp(NVerPopUp nVerPopUp);

    public NVerPopUp getPopUp() {
        return popUp;
    }
}
