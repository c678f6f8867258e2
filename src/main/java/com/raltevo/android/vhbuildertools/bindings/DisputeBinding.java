/*
 * Exposes the views of the perut_hiyuv_dispute layout as final fields and inflates that layout
 * into a typed binding. A caller inflates through either static inflate method and then reaches
 * the views through the public fields. The caller hands the response object to setData, which
 * concrete subclasses implement, and getData returns whatever the protected data field currently
 * holds. Nothing in this class writes to any view.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface658Response;

public abstract class DisputeBinding extends ViewDataBinding {
    /**
     * Nothing in this class assigns this field, so getData returns null until a subclass stores a
     * value.
     */
    protected Interface658Response data;
    @NonNull
    public final LinearLayout disputeContainer;
    @NonNull
    public final TextView disputeTitle;
    @NonNull
    public final TextView disputeSubtitle;
    @NonNull
    public final ImageView disputeIcon;
    @NonNull
    public final LinearLayout detailsContainer;
    @NonNull
    public final TextView detailsTitle;
    @NonNull
    public final ImageView detailsIcon;
    @NonNull
    public final LinearLayout amountContainer;
    @NonNull
    public final TextView amountValue;
    @NonNull
    public final LinearLayout dateContainer;
    @NonNull
    public final TextView dateValue;
    @NonNull
    public final TextView reasonValue;
    @NonNull
    public final LinearLayout reasonContainer;
    @NonNull
    public final LinearLayout actionsContainer;
    @NonNull
    public final LinearLayout footerContainer;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ScrollView contentScroll;
    @NonNull
    public final TextView submitLabel;
    @NonNull
    public final TextView cancelLabel;

    /**
     * Each view reference is assigned once, after the base constructor has received the root view
     * and the count of observed fields. The argument order must match the subclass's call. Many
     * parameters share the LinearLayout or TextView type, so reordering them would still compile
     * but would swap views.
     */
    protected DisputeBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull LinearLayout disputeContainer, @NonNull TextView disputeTitle, @NonNull TextView disputeSubtitle, @NonNull ImageView disputeIcon, @NonNull LinearLayout detailsContainer, @NonNull TextView detailsTitle, @NonNull ImageView detailsIcon, @NonNull LinearLayout amountContainer, @NonNull TextView amountValue, @NonNull LinearLayout dateContainer, @NonNull TextView dateValue, @NonNull TextView reasonValue, @NonNull LinearLayout reasonContainer, @NonNull LinearLayout actionsContainer, @NonNull LinearLayout footerContainer, @NonNull TextView footerText, @NonNull ScrollView contentScroll, @NonNull TextView submitLabel, @NonNull TextView cancelLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.disputeContainer = disputeContainer;
        this.disputeTitle = disputeTitle;
        this.disputeSubtitle = disputeSubtitle;
        this.disputeIcon = disputeIcon;
        this.detailsContainer = detailsContainer;
        this.detailsTitle = detailsTitle;
        this.detailsIcon = detailsIcon;
        this.amountContainer = amountContainer;
        this.amountValue = amountValue;
        this.dateContainer = dateContainer;
        this.dateValue = dateValue;
        this.reasonValue = reasonValue;
        this.reasonContainer = reasonContainer;
        this.actionsContainer = actionsContainer;
        this.footerContainer = footerContainer;
        this.footerText = footerText;
        this.contentScroll = contentScroll;
        this.submitLabel = submitLabel;
        this.cancelLabel = cancelLabel;
    }

    /**
     * The concrete binding decides how the response reaches the views. Callers pass the response
     * here rather than writing the protected field directly.
     */
    public abstract void setData(Interface658Response data);

    @NonNull
    public static DisputeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DisputeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and builds its binding, and attachToRoot decides
        // whether the new view is added to root. The cast holds only because the binding built for
        // this layout extends this class.
        return (DisputeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.perut_hiyuv_dispute, root, attachToRoot, component);
    }

    public Interface658Response getData() {
        return data;
    }
}
