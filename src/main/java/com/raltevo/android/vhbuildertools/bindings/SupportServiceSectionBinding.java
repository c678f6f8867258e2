/*
 * Holds the three icon views of the support_service_section layout and two bound variables: a
 * ServiceAndSupport model and an ActionListener. The concrete subclass implements both setters,
 * and the getters return the protected fields, which are null until assigned. The inflate
 * overloads go through ViewDataBinding.inflateInternal with the layout id.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.actions.ActionListener;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface614Response;

public abstract class SupportServiceSectionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView firstIcon;
    /**
     * Null until setServiceAndSupport is implemented to assign it.
     */
    protected Interface614Response.ServiceAndSupport serviceAndSupport;
    /**
     * Holds an ActionListener, which getSupportModel reads back.
     */
    protected ActionListener supportModel;
    @NonNull
    public final AppCompatImageView secondIcon;
    @NonNull
    public final AppCompatImageView thirdIcon;

    /**
     * Icons are stored in signature order: first, second, third.
     */
    protected SupportServiceSectionBinding(Object obj, View view, int i, AppCompatImageView firstIcon, AppCompatImageView secondIcon, AppCompatImageView thirdIcon) {
        super(obj, view, i);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
    }

    @NonNull
    public static SupportServiceSectionBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Uses the default DataBindingComponent; z controls whether the root is attached to
        // viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SupportServiceSectionBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (SupportServiceSectionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.support_service_section, viewGroup, z, obj);
    }

    public abstract void setServiceAndSupport(Interface614Response.ServiceAndSupport serviceAndSupport);

    public abstract void setSupportModel(ActionListener actionListener);

    public Interface614Response.ServiceAndSupport getServiceAndSupport() {
        return serviceAndSupport;
    }

    public ActionListener getSupportModel() {
        return supportModel;
    }
}
