/*
 * Declares the binding for a family card row with twelve views, among them an icon, a title, a
 * label-value row, a badge, a flag, a color circle, a framed avatar and a caption. It binds two
 * variables: an Interface648Response.MyMaxCard and a CardActionListener named presenter. inflate
 * builds it from row_family_card and casts the result, and subclasses implement setCard and
 * setPresenter. The view fields are final and set once in the constructor, so callers can keep
 * them for the life of the binding.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.mymax.CardActionListener;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface648Response;
import com.elvevo.app.views.ColorCircle;

public abstract class RowFamilyCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final LinearLayout row;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView value;

    @NonNull
    public final AppCompatImageView badge;

    @NonNull
    public final ImageView flag;

    @NonNull
    public final ColorCircle colorCircle;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView caption;

    /**
     * Null until setCard's implementation assigns it; getCard returns it as stored.
     */
    protected Interface648Response.MyMaxCard card;

    /**
     * Null until setPresenter's implementation assigns it; getPresenter returns the same
     * reference.
     */
    protected CardActionListener presenter;

    /**
     * super runs first with _root; then each of the twelve views is stored once, in the same order
     * as the parameters.
     */
    protected RowFamilyCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, TextView title, ConstraintLayout container, LinearLayout row,
            TextView label, TextView value, AppCompatImageView badge, ImageView flag,
            ColorCircle colorCircle, FrameLayout frame, ImageView avatar, TextView caption) { super(_bindingComponent, _root, _localFieldCount); this.icon = icon; this.title = title; this.container = container; this.row = row; this.label = label; this.value = value; this.badge = badge; this.flag = flag; this.colorCircle = colorCircle; this.frame = frame; this.avatar = avatar; this.caption = caption; }

    public abstract void setPresenter(CardActionListener presenter);

    public abstract void setCard(Interface648Response.MyMaxCard card);

    @NonNull
    public static RowFamilyCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) { return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent()); }

    @NonNull
    @Deprecated
    public static RowFamilyCardBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) { return (RowFamilyCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_family_card, root, attachToRoot, component); }

    public Interface648Response.MyMaxCard getCard() {
        return card;
    }

    public CardActionListener getPresenter() {
        return presenter;
    }
}
