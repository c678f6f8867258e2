/*
 * Holds typed references to the fragment_whatsapp_agreement views: title and body texts, a close
 * ImageButton, an agree row, primary and secondary button texts, and a footer. inflate builds the
 * tree with no parent through ViewDataBinding.inflateInternal, so the caller must attach the root
 * view. A CardScreenModel reaches the model field through bindModel on the concrete binding.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.cardscreen.CardScreenModel;
import com.renletix.leumicard.R;

public abstract class FragmentWhatsappAgreementBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final LinearLayout agreeRow;

    @NonNull
    public final TextView primaryButtonText;

    @NonNull
    public final TextView secondaryButtonText;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * The constructor leaves this null; only the concrete binding stores a value here.
     */
    protected CardScreenModel model;

    protected FragmentWhatsappAgreementBinding(Object _bindingComponent,
                                               View _root,
                                               int _localFieldCount,
                                               TextView titleText,
                                               TextView bodyText,
                                               ImageButton closeButton,
                                               LinearLayout agreeRow,
                                               TextView primaryButtonText,
                                               TextView secondaryButtonText,
                                               LinearLayout footerLayout) {
        // The superclass is set up first, then the seven views are copied in parameter order. Four
        // of them share the TextView type, so misordered arguments would still compile.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.closeButton = closeButton;
        this.agreeRow = agreeRow;
        this.primaryButtonText = primaryButtonText;
        this.secondaryButtonText = secondaryButtonText;
        this.footerLayout = footerLayout;
    }

        public abstract void bindModel(CardScreenModel model);

    @NonNull
    public static FragmentWhatsappAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static FragmentWhatsappAgreementBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Inflates detached, so the caller adds the root to a container, which supplies its layout
        // params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_whatsapp_agreement, null, false, component);
    }
}
