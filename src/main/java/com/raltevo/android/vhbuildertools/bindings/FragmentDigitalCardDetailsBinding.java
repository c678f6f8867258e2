/*
 * Holds typed references to the views of the fragment_digital_card_details layout. These are a
 * card with label, value, date, number, expiry, holder and balance texts, a details section, and
 * an action row with its own card and button. A status text and a ProgressBar complete the set.
 * The screen field keeps Interface653Response.Screen data, and the abstract bindScreen is how a
 * caller gives that data to the concrete binding. inflate passes the layout id and an optional
 * component to ViewDataBinding.inflateInternal, whose returned instance fills every final field
 * through the protected constructor.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface653Response;

public abstract class FragmentDigitalCardDetailsBinding extends ViewDataBinding {
    /**
     * The fully qualified ConstraintLayout names here and below are the same class as the import.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout detailsLayout;

    @NonNull
    public final TextView expiryText;

    @NonNull
    public final TextView holderText;

    @NonNull
    public final TextView cardBalanceText;

    /**
     * Typed as a plain View, so only View methods are available on it.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView cardFooterText;

    @NonNull
    public final LinearLayout actionsRow;

    @NonNull
    public final CardView actionCard;

    @NonNull
    public final TextView footerText;

    /**
     * Fully qualified android.widget.Button, the same type as the imported Button.
     */
    @NonNull
    public final android.widget.Button actionButton;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ProgressBar screenLoader;

    /**
     * The constructor does not set this, so it is null until the concrete binding stores a screen.
     */
    protected Interface653Response.Screen screen;

    protected FragmentDigitalCardDetailsBinding(Object _bindingComponent,
                                                View _root,
                                                int _localFieldCount,
                                                androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                                                CardView cardView,
                                                TextView labelText,
                                                TextView valueText,
                                                TextView dateText,
                                                TextView numberText,
                                                androidx.constraintlayout.widget.ConstraintLayout detailsLayout,
                                                TextView expiryText,
                                                TextView holderText,
                                                TextView cardBalanceText,
                                                View divider,
                                                TextView cardFooterText,
                                                LinearLayout actionsRow,
                                                CardView actionCard,
                                                TextView footerText,
                                                android.widget.Button actionButton,
                                                TextView statusText,
                                                ProgressBar screenLoader) {
        // The superclass is set up first, then the eighteen views are copied in parameter order.
        // Many parameters share the TextView type, so swapping two arguments still compiles but
        // puts the wrong view in a field.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.labelText = labelText;
        this.valueText = valueText;
        this.dateText = dateText;
        this.numberText = numberText;
        this.detailsLayout = detailsLayout;
        this.expiryText = expiryText;
        this.holderText = holderText;
        this.cardBalanceText = cardBalanceText;
        this.divider = divider;
        this.cardFooterText = cardFooterText;
        this.actionsRow = actionsRow;
        this.actionCard = actionCard;
        this.footerText = footerText;
        this.actionButton = actionButton;
        this.statusText = statusText;
        this.screenLoader = screenLoader;
    }

        /**
         * Abstract; the concrete binding decides which views take the Screen's values.
         */
        public abstract void bindScreen(Interface653Response.Screen screen);

    @NonNull
    public static FragmentDigitalCardDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static FragmentDigitalCardDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_digital_card_details, root, attachToRoot, component);
    }
}
