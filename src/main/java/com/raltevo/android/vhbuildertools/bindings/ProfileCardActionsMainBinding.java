/*
 * Holds the views of the profile card-actions layout and one bound ProfileCardActionsMainFragment.
 * The views are a ViewPager2, a CircleIndicator, previous and next arrow images, and their
 * RelativeLayout root. Unlike the other inflate methods in these bindings, inflate takes no
 * parent. It passes the default binding component to inflateWithComponent, which inflates
 * R.layout.profile_card_actions_main with a null parent and attachToRoot false. The fragment is
 * set through the abstract setFragment and read back by getFragment.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renletix.leumicard.R;
import com.elvevo.app.fragments.profile.profile_card_actions_main.ProfileCardActionsMainFragment;
import com.elvevo.app.views.circle_indicator.indicator.CircleIndicator;

public abstract class ProfileCardActionsMainBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final CircleIndicator pageIndicator;
    @NonNull
    public final ImageView previousArrow;
    @NonNull
    public final ImageView nextArrow;
    /**
     * Null until a setFragment implementation assigns it.
     */
    protected ProfileCardActionsMainFragment fragment;

    protected ProfileCardActionsMainBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout root, ViewPager2 viewPager, CircleIndicator pageIndicator, ImageView previousArrow, ImageView nextArrow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.viewPager = viewPager;
        this.pageIndicator = pageIndicator;
        this.previousArrow = previousArrow;
        this.nextArrow = nextArrow;
    }

    @NonNull
    public static ProfileCardActionsMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProfileCardActionsMainBinding inflateWithComponent(@NonNull LayoutInflater inflater, Object _bindingComponent) {
        // With a null parent, LayoutInflater gives the root view no LayoutParams from its layout_
        // attributes. The caller must attach the returned view and supply its layout parameters.
        return (ProfileCardActionsMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profile_card_actions_main, null, false, _bindingComponent);
    }

    public abstract void setFragment(ProfileCardActionsMainFragment fragment);

    public ProfileCardActionsMainFragment getFragment() {
        return fragment;
    }
}
