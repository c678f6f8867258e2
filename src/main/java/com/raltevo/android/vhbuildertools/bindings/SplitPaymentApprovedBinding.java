/*
 * Holds the views of the split payment approval screen, including two child bindings of type
 * ColorCircleDetailsBinding, plus a screen variable from the response model. inflate passes the
 * default binding component to inflateInternal. The concrete subclass implements setScreen and
 * writes the protected screen field that getScreen returns.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface399Response;

public abstract class SplitPaymentApprovedBinding extends ViewDataBinding {

    /**
     * This field holds a child binding rather than a view, so its own views are reached through
     * its fields. primaryView and secondaryView share this type.
     */
    @NonNull
    public final ColorCircleDetailsBinding primaryView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ColorCircleDetailsBinding secondaryView;

    @NonNull
    public final LinearLayout topLayout;

    /**
     * Null until setScreen runs in the subclass.
     */
    protected Interface399Response.Do.Screen screen;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView textText;

    @NonNull
    public final TextView titleText;

    /**
     * Order is topLayout, bottomLayout, titleText, primaryView, secondaryView, textText,
     * scrollView. The LinearLayouts, the TextViews and the child bindings each share a type, so
     * swapping either of a pair still compiles.
     */
    protected SplitPaymentApprovedBinding(Object obj, View view, int i, LinearLayout topLayout, LinearLayout bottomLayout, TextView titleText, ColorCircleDetailsBinding primaryView, ColorCircleDetailsBinding secondaryView, TextView textText, ScrollView scrollView) {
        super(obj, view, i);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.textText = textText;
        this.scrollView = scrollView;
    }

    @NonNull
    public static SplitPaymentApprovedBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SplitPaymentApprovedBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (SplitPaymentApprovedBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.perut_hiyuvim_split_payment_approved_again, viewGroup, z, obj);
    }

    /**
     * Abstract, so storing the screen and refreshing the views that use it is left to the concrete
     * binding.
     */
    public abstract void setScreen(Interface399Response.Do.Screen screen);

    public Interface399Response.Do.Screen getScreen() {
        return screen;
    }
}
