/*
 * Holds the title, OTP input field, help text and error text of the password-recovery OTP layout,
 * and inflates that layout through the data-binding runtime. Subclasses store a recovery response
 * object in a protected field through setModel. No getter is declared for it.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface124Response;
import com.elvevo.app.views.input_fields.InputField;

public abstract class RecoverPasswordOtpBinding extends ViewDataBinding {
  /**
   * Set only through a subclass's setModel, whose name differs from this field's name. It is null
   * until then.
   */
  protected Interface124Response.DO recoverModel;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final InputField otpInput;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final TextView errorText;

  protected RecoverPasswordOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, InputField otpInput, TextView helpText, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.otpInput = otpInput;
    this.helpText = helpText;
    this.errorText = errorText;
  }

  @NonNull
  public static RecoverPasswordOtpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Short form that passes the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecoverPasswordOtpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates profile_card_recover_password_otp, attaching to root only when attachToRoot is
    // true.
    return (RecoverPasswordOtpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profile_card_recover_password_otp, root, attachToRoot, component);
  }

  public abstract void setModel(Interface124Response.DO model);
}
