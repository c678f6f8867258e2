/*
 * Exposes every bound view of the create-password layout as a public final field, so screen code
 * reaches the input fields, toggle, button and text views without lookups. Unlike most bindings
 * here it declares no data variables. Its only entry point is inflate, which builds the layout
 * detached from any parent.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.design_system.button.PrimaryButton;
import com.elvevo.app.design_system.textfield.TextInputField;
import com.elvevo.app.design_system.toggle.Toggle;

public abstract class CreatePasswordBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final CardView card;

    @NonNull
    public final TextView titleText, subtitleText;

    @NonNull
    public final TextView helperText;

    @NonNull
    public final Toggle toggle;

    @NonNull
    public final PrimaryButton submitButton;

    @NonNull
    public final LinearLayout fieldsLayout;

    @NonNull
    public final TextInputField passwordField;

    @NonNull
    public final TextInputField confirmPasswordField;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextInputField hintField;

    /**
     * Thirteen views are assigned by parameter order. The four TextViews and three TextInputFields
     * look alike to the compiler: the third TextView becomes helperText, the fourth becomes
     * errorText, and the input fields map to password, confirmation, then hint in that order.
     */
    protected CreatePasswordBinding(Object obj, View root, int i,
                                    ConstraintLayout constraintLayout, ImageView imageView, CardView cardView,
                                    TextView textView, TextView textView2, TextView textView3, Toggle toggle, PrimaryButton primaryButton,
                                    LinearLayout linearLayout, TextInputField textInputField, TextInputField textInputField2,
                                    TextView textView4, TextInputField textInputField3) {
        super(obj, root, i);
        this.container = constraintLayout;
        this.icon = imageView;
        this.card = cardView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.helperText = textView3;
        this.toggle = toggle;
        this.submitButton = primaryButton;
        this.fieldsLayout = linearLayout;
        this.passwordField = textInputField;
        this.confirmPasswordField = textInputField2;
        this.errorText = textView4;
        this.hintField = textInputField3;
    }

    @NonNull
    public static CreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CreatePasswordBinding inflate(
            @NonNull LayoutInflater inflater, Object component) {
        // Inflates with a null parent and attachToParent false, so the returned root is
        // unattached. The caller must add it to a view hierarchy, and the root's layout parameters
        // are not applied until then.
        return (CreatePasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_create_password, null, false, component);
    }

}
