/*
 * Holds view handles for the fragment_splash_retroactive_billing layout and one nullable screen
 * model from Interface631Response, plus static factories that inflate or bind that layout. The
 * protected constructor receives every view from a concrete subclass and stores each in a final
 * field that never changes afterwards. Content comes in only through setScreen, which this class
 * leaves abstract, and getScreen returns the screen field as it stands. inflate creates a fresh
 * view tree and bind reuses one already inflated; both return this type.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.Interface631Response;
import com.renletix.leumicard.R;

/**
 * Abstract binding that ConsentScreenBinding fills in. Written by the bindings helper from that class: the view
 * fields follow the order of its super(...) call; variables come from its setters.
 */
public abstract class SplashRetroactiveBillingBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    /**
     * title1 and title2 are check boxes and title3 is an image view, despite their names; only the
     * check boxes can take text.
     */
    @NonNull
    public final CheckBox title1;
    @NonNull
    public final RelativeLayout checkbox1Container;
    @NonNull
    public final CheckBox title2;
    @NonNull
    public final RelativeLayout checkbox2Container;
    @NonNull
    public final TextView view8;
    /**
     * continueButton is declared by its fully qualified name but is the same
     * android.widget.TextView type as the other text fields.
     */
    @NonNull
    public final android.widget.TextView continueButton;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final ImageView icon1;
    @NonNull
    public final ImageView icon2;
    @NonNull
    public final ImageView title3;
    @NonNull
    public final CardView section1;
    @NonNull
    public final CardView section2;
    @NonNull
    public final CardView section3;
    @NonNull
    public final TextView view3;
    @NonNull
    public final TextView view5;
    @NonNull
    public final TextView view7;
    @NonNull
    public final LinearLayout textContainer1;
    @NonNull
    public final LinearLayout textContainer2;
    @NonNull
    public final android.widget.TextView text3;
    @NonNull
    public final TextView view1;
    @NonNull
    public final TextView view2;
    @NonNull
    public final TextView view4;
    @NonNull
    public final TextView view6;

    /**
     * This class never assigns the field, so its value comes only from a subclass; getScreen
     * returns it as is, null included.
     */
    @Nullable
    protected Interface631Response.Screen screen;

    /**
     * Each argument goes into the field of the same name with no checks. A subclass that passes
     * same-typed views in another order would leave fields pointing at the wrong views, with no
     * error.
     */
    protected SplashRetroactiveBillingBinding(Object bindingComponent, View root, int localFieldCount, TextView title, TextView text1, TextView text2, CheckBox title1, RelativeLayout checkbox1Container, CheckBox title2, RelativeLayout checkbox2Container, TextView view8, android.widget.TextView continueButton, TextView errorText, ImageView icon1, ImageView icon2, ImageView title3, CardView section1, CardView section2, CardView section3, TextView view3, TextView view5, TextView view7, LinearLayout textContainer1, LinearLayout textContainer2, android.widget.TextView text3, TextView view1, TextView view2, TextView view4, TextView view6) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.text1 = text1;
        this.text2 = text2;
        this.title1 = title1;
        this.checkbox1Container = checkbox1Container;
        this.title2 = title2;
        this.checkbox2Container = checkbox2Container;
        this.view8 = view8;
        this.continueButton = continueButton;
        this.errorText = errorText;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.title3 = title3;
        this.section1 = section1;
        this.section2 = section2;
        this.section3 = section3;
        this.view3 = view3;
        this.view5 = view5;
        this.view7 = view7;
        this.textContainer1 = textContainer1;
        this.textContainer2 = textContainer2;
        this.text3 = text3;
        this.view1 = view1;
        this.view2 = view2;
        this.view4 = view4;
        this.view6 = view6;
    }

    /**
     * Abstract here, so this class neither stores the value nor schedules a rebind.
     */
    public abstract void setScreen(@Nullable Interface631Response.Screen screen);

    @Nullable
    public Interface631Response.Screen getScreen() {
        return screen;
    }

    @NonNull
    public static SplashRetroactiveBillingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SplashRetroactiveBillingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The three-argument overload forwards here with the default component; this call builds a
        // new tree from the layout and returns its binding.
        return ViewDataBinding.<SplashRetroactiveBillingBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.fragment_splash_retroactive_billing, root, attachToRoot, component);
    }

    @NonNull
    public static SplashRetroactiveBillingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SplashRetroactiveBillingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same layout with no parent and attachToRoot false, so the returned root is not yet in
        // any container.
        return ViewDataBinding.<SplashRetroactiveBillingBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.fragment_splash_retroactive_billing, null, false, component);
    }

    public static SplashRetroactiveBillingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SplashRetroactiveBillingBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses a view already inflated from this layout; the cast fails if the binding found for
        // that layout is not this type.
        return (SplashRetroactiveBillingBinding) ViewDataBinding.bind(component, view, com.renletix.leumicard.R.layout.fragment_splash_retroactive_billing);
    }
}
