/*
 * Abstract view holder for the counter_travel_section layout. It keeps eleven view references,
 * received by position through the constructor, and one Counter variable. Concrete subclasses
 * implement setCounter and the binding logic. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout's id; the shorter one supplies
 * DataBindingUtil's default component.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface614Response;
import com.elvevo.app.views.round_image_view.RoundedImageView;

public abstract class CounterTravelSectionBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatTextView counterTitle;
    @NonNull
    public final RoundedImageView counterImage;
    @NonNull
    public final AppCompatTextView counterValue;
    @NonNull
    public final AppCompatTextView counterLabel;
    @NonNull
    public final AppCompatTextView counterSubtitle;
    @NonNull
    public final AppCompatTextView counterDate;
    @NonNull
    public final AppCompatTextView counterAmount;
    @NonNull
    public final AppCompatTextView counterStatus;
    @NonNull
    public final AppCompatTextView counterNote;
    @NonNull
    public final AppCompatTextView counterAction;
    @NonNull
    public final AppCompatTextView counterFooter;
    /**
     * Stays null until a subclass's setCounter stores a value; getCounter returns this field as it
     * is.
     */
    protected Interface614Response.Counter counter;


    /**
     * Views are assigned by position, so a subclass must pass them in exactly this parameter
     * order, or fields would point at the wrong views.
     */
    protected CounterTravelSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView counterTitle
            , com.elvevo.app.views.round_image_view.RoundedImageView counterImage
            , androidx.appcompat.widget.AppCompatTextView counterValue
            , androidx.appcompat.widget.AppCompatTextView counterLabel
            , androidx.appcompat.widget.AppCompatTextView counterSubtitle
            , androidx.appcompat.widget.AppCompatTextView counterDate
            , androidx.appcompat.widget.AppCompatTextView counterAmount
            , androidx.appcompat.widget.AppCompatTextView counterStatus
            , androidx.appcompat.widget.AppCompatTextView counterNote
            , androidx.appcompat.widget.AppCompatTextView counterAction
            , androidx.appcompat.widget.AppCompatTextView counterFooter
    ) {
        // _localFieldCount is the number of observable fields the superclass tracks for change
        // callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.counterTitle = counterTitle;
        this.counterImage = counterImage;
        this.counterValue = counterValue;
        this.counterLabel = counterLabel;
        this.counterSubtitle = counterSubtitle;
        this.counterDate = counterDate;
        this.counterAmount = counterAmount;
        this.counterStatus = counterStatus;
        this.counterNote = counterNote;
        this.counterAction = counterAction;
        this.counterFooter = counterFooter;
    }

    //noinspection deprecation
    @NonNull
    public static CounterTravelSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component that DataBindingUtil
        // currently has set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CounterTravelSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.counter_travel_section into root, attaching it only when attachToRoot
        // is true, and returns the binding for that layout, typed by inference as this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.counter_travel_section, root, attachToRoot, component);
    }


    /**
     * A subclass implements this to store the counter and schedule a rebind of the views.
     */
    public abstract void setCounter(Interface614Response.Counter Counter);

    /**
     * Returns whatever was last stored, which may be null.
     */
    public Interface614Response.Counter getCounter() {
        return counter;
    }
}
