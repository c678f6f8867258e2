/*
 * Holds the views of a recover-password display (a card with an icon, a button and several text
 * views) along with a SecretCodeViewModel variable named item. inflate passes the default binding
 * component to inflateInternal, which builds the tree and returns the concrete subclass. That
 * subclass implements setItem and writes the protected item field that getItem reads.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.secretcode.SecretCodeViewModel;
import com.renletix.leumicard.R;

public abstract class RecoverPasswordDisplayBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView iconImage;

    /**
     * Null until the subclass's setItem assigns it.
     */
    protected SecretCodeViewModel item;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView titleText;

    /**
     * Six of the ten views are TextViews, taken in the order title, subtitle, description, first,
     * second, third. The card, image, button and layout come in between them. Every TextView
     * shares a type, so a misplaced one still compiles and shows text in the wrong view.
     */
    protected RecoverPasswordDisplayBinding(Object obj, View view, int i, TextView textView, CardView cardView, TextView textView2, ImageView imageView, Button button, TextView textView3, LinearLayout linearLayout, TextView textView4, TextView textView5, TextView textView6) {
        super(obj, view, i);
        this.titleText = textView;
        this.cardView = cardView;
        this.subtitleText = textView2;
        this.iconImage = imageView;
        this.actionButton = button;
        this.descriptionText = textView3;
        this.contentLayout = linearLayout;
        this.firstText = textView4;
        this.secondText = textView5;
        this.thirdText = textView6;
    }

    @NonNull
    public static RecoverPasswordDisplayBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecoverPasswordDisplayBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (RecoverPasswordDisplayBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.profile_recover_password_display, viewGroup, z, obj);
    }

    /**
     * Abstract, so storing the item and refreshing the views that use it is left to the concrete
     * binding.
     */
    public abstract void setItem(SecretCodeViewModel secretCodeViewModel);

    public SecretCodeViewModel getItem() {
        return item;
    }
}
