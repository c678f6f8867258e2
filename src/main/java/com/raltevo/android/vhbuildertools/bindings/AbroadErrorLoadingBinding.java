/*
 * Declares the binding for the abroad_error_loading layout. A subclass constructor hands in two
 * view references, a subclass supplies the setters for the two nullable variables, and static
 * factories inflate or bind that layout. Callers get an instance only through inflate or bind,
 * each tied to the layout resource. In AbroadErrorLoadingBindingImpl the setters store the value
 * and mark it dirty, and the getters here just read that stored field back.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.elvevo.app.models.response.Interface614Response;
import com.raltevo.android.vhbuildertools.homepage.Refreshable;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener.ItemClickHandler;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.renletix.leumicard.R;

/**
 * Abstract binding that AbroadErrorLoadingBindingImpl fills in. Written by the bindings helper from that class: the view
 * fields follow the order of its super(...) call; variables come from its setters.
 */
public abstract class AbroadErrorLoadingBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final CardView loadingErrorView;

    @Nullable
    protected Refreshable panelModel;

    @Nullable
    protected Interface614Response.Panels panel;

    /**
     * Views are assigned in the order titleText, then loadingErrorView.
     * AbroadErrorLoadingBindingImpl passes binding slots 1 and 4 in that order, so the two must
     * stay in step.
     */
    protected AbroadErrorLoadingBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleText, CardView loadingErrorView) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.loadingErrorView = loadingErrorView;
    }

    /**
     * AbroadErrorLoadingBindingImpl stores the value here and requests a rebind. It reads the
     * value only when the button layout is tapped, so a change alters nothing on screen.
     */
    public abstract void setPanelModel(@Nullable Refreshable panelModel);

    @Nullable
    public Refreshable getPanelModel() {
        return panelModel;
    }

    /**
     * In AbroadErrorLoadingBindingImpl the panel's title and button text are written on the next
     * binding pass, and a null panel clears both texts.
     */
    public abstract void setPanel(@Nullable Interface614Response.Panels panel);

    @Nullable
    public Interface614Response.Panels getPanel() {
        return panel;
    }

    /**
     * Delegates to the four-argument overload, passing DataBindingUtil's default component.
     */
    @NonNull
    public static AbroadErrorLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AbroadErrorLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AbroadErrorLoadingBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.abroad_error_loading, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned root is not attached to any
     * view group.
     */
    @NonNull
    public static AbroadErrorLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AbroadErrorLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AbroadErrorLoadingBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.abroad_error_loading, null, false, component);
    }

    /**
     * Wraps a view that is already inflated; the cast in the two-argument overload assumes it came
     * from abroad_error_loading.
     */
    public static AbroadErrorLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbroadErrorLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        return (AbroadErrorLoadingBinding) ViewDataBinding.bind(component, view, com.renletix.leumicard.R.layout.abroad_error_loading);
    }
}
