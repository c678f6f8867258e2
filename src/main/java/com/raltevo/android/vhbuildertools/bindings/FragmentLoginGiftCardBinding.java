/*
 * Holds typed references to the fragment_login_gift_card views: a logo, a text, a design-system
 * TextInputField and a PrimaryButton. inflate takes only a LayoutInflater and passes the layout id
 * to ViewDataBinding.inflateInternal with no parent. The LoginGiftCardModel field is left to the
 * concrete binding, which receives it through bindModel.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.giftcard.LoginGiftCardModel;
import com.renletix.leumicard.R;
import com.elvevo.app.design_system.button.PrimaryButton;
import com.elvevo.app.design_system.textfield.TextInputField;

/**
 * Base for fragment_login_gift_card. The field named buttonWrapper is one of the bound views.
 */
public abstract class FragmentLoginGiftCardBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout buttonWrapper;

    @NonNull
    public final PrimaryButton submitButton;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextInputField inputField;

    @NonNull
    public final TextView loginGiftCardText;

    /**
     * The constructor does not set this, so it stays null until the concrete binding stores a
     * model.
     */
    protected LoginGiftCardModel model;

    protected FragmentLoginGiftCardBinding(Object _bindingComponent,
                                           View _root,
                                           int _localFieldCount,
                                           RelativeLayout buttonWrapper,
                                           PrimaryButton submitButton,
                                           ImageView logo,
                                           TextInputField inputField,
                                           TextView loginGiftCardText) {
        // The superclass is set up first, then the five views are copied in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonWrapper = buttonWrapper;
        this.submitButton = submitButton;
        this.logo = logo;
        this.inputField = inputField;
        this.loginGiftCardText = loginGiftCardText;
    }

        /**
         * Abstract; the subclass decides how the model's values reach the input field, the text
         * and the button.
         */
        public abstract void bindModel(LoginGiftCardModel model);

    @NonNull
    public static FragmentLoginGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload takes no parent or attach flag, unlike the ViewGroup overloads of other
        // bindings here, so the result is detached from any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static FragmentLoginGiftCardBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Inflates with a null parent and attachToRoot false. The caller must add the view, and
        // the buttonWrapper's XML layout params are not applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_gift_card, null, false, component);
    }
}
