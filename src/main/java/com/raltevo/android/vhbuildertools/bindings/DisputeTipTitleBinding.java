/*
 * Binds a small layout of a tip icon and a tip text to a title string. An instance is built
 * through the static inflate methods and given its title through the abstract setTitle. getTitle
 * then reads back the last title stored in mTitle.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;

public abstract class DisputeTipTitleBinding extends ViewDataBinding {

    /**
     * Starts as null, so getTitle returns null before any title is set.
     */
    protected String mTitle;
    @NonNull
    public final ImageView tipIcon;
    @NonNull
    public final TextView tipText;



    protected DisputeTipTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView tipIcon
        , TextView tipText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tipIcon = tipIcon;
        this.tipText = tipText;
    }
    public abstract void setTitle(String title);
    @NonNull
    public static DisputeTipTitleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default component returned by DataBindingUtil, so callers need not choose
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DisputeTipTitleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<DisputeTipTitleBinding>inflateInternal(inflater, R.layout.dispute_tip_title, root, attachToRoot, component);
    }

    public String getTitle() {
        return mTitle;
    }
}
