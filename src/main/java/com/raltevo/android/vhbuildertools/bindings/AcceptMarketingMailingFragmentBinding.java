/*
 * Holds typed references to the views of the accept_marketing_mailing_fragment layout and two
 * bound variables: a fragment object and a CCMMScreen model. The static inflate methods build that
 * layout through ViewDataBinding.inflateInternal and cast the result to this type, so the layout's
 * registered binding class must extend this one. Callers inflate first and then pass the variables
 * through setAcceptMarketingMailing and setCcmmScreen, which the concrete subclass implements. The
 * getters only read the protected fields, which stay null until a subclass assigns them.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.mailing.AcceptMarketingMailing;
import com.elvevo.app.models.response.CCMMScreen;

public abstract class AcceptMarketingMailingFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final AppCompatTextView agreeText;
    @NonNull
    public final RelativeLayout agreeLayout;
    @NonNull
    public final AppCompatTextView checkboxLabel;
    @NonNull
    public final AppCompatImageView closeIcon;
    /**
     * Bound fragment variable. It is null until a subclass setter assigns it, and
     * getAcceptMarketingMailing returns it unchanged.
     */
    protected AcceptMarketingMailing acceptMarketingMailing;
    /**
     * Bound screen model. It is null until assigned, and getCcmmScreen reads it back directly.
     */
    protected CCMMScreen ccmmScreen;
    @NonNull
    public final AppCompatTextView emailLabel;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatEditText messageInput;
    @NonNull
    public final ImageButton submitButton;
    @NonNull
    public final RecyclerView optionsRecycler;
    @NonNull
    public final AppCompatTextView phoneLabel;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Receives every view already located in the inflated hierarchy and stores each one in its
     * final field. The parameter order differs from the field order, so callers must pass views by
     * their position in this signature. obj and i go straight to ViewDataBinding, where i is the
     * count of observed local fields.
     */
    protected AcceptMarketingMailingFragmentBinding(Object obj, View view, int i, AppCompatTextView titleText, AppCompatTextView subtitleText, RecyclerView optionsRecycler, RelativeLayout headerLayout, AppCompatImageView closeIcon, AppCompatTextView emailLabel, AppCompatTextView phoneLabel, ImageButton submitButton, TextInputEditText emailInput, RelativeLayout footerLayout, AppCompatTextView footerText, ScrollView scrollView, AppCompatEditText messageInput, AppCompatTextView checkboxLabel, AppCompatTextView agreeText, RelativeLayout agreeLayout, View divider, AppCompatTextView actionText) {
        super(obj, view, i);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.optionsRecycler = optionsRecycler;
        this.headerLayout = headerLayout;
        this.closeIcon = closeIcon;
        this.emailLabel = emailLabel;
        this.phoneLabel = phoneLabel;
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.scrollView = scrollView;
        this.messageInput = messageInput;
        this.checkboxLabel = checkboxLabel;
        this.agreeText = agreeText;
        this.agreeLayout = agreeLayout;
        this.divider = divider;
        this.actionText = actionText;
    }

    @NonNull
    public static AcceptMarketingMailingFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Uses the process-wide default DataBindingComponent, which is null when none has been
        // set. viewGroup supplies layout params, and z decides whether the root is attached to it.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcceptMarketingMailingFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast holds only if the binding class that DataBindingUtil maps to this layout id
        // extends this class.
        return (AcceptMarketingMailingFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.accept_marketing_mailing_fragment, viewGroup, z, obj);
    }

    /**
     * Abstract, so the concrete binding for the layout decides how the value reaches the views.
     */
    public abstract void setAcceptMarketingMailing(AcceptMarketingMailing acceptMarketingMailing);

    public abstract void setCcmmScreen(CCMMScreen ccmmScreen);

    public AcceptMarketingMailing getAcceptMarketingMailing() {
        return acceptMarketingMailing;
    }

    public CCMMScreen getCcmmScreen() {
        return ccmmScreen;
    }
}
