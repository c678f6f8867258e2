/*
 * Holds the views of a popup layout (a RelativeLayout root with a title, icon, body and footer)
 * and inflates that layout through the data-binding runtime. Two bound values, the popup content
 * object and the dialog fragment tied to it, live in protected fields that subclasses set through
 * the abstract setters. The getters return them unchanged, so they are null before any set.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.insurance3.GeneralPopupDialogFragment;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.GeneralPopupObj;

public abstract class FragmentAigCustomPopUpBinding extends ViewDataBinding {
  protected GeneralPopupObj popup;

  protected GeneralPopupDialogFragment popupAction;

  @NonNull
  public final RelativeLayout popupRoot;

  @NonNull
  public final TextView popupTitle;

  @NonNull
  public final ImageView popupIcon;

  @NonNull
  public final TextView popupBody;

  @NonNull
  public final TextView popupFooter;

  protected FragmentAigCustomPopUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout popupRoot, TextView popupTitle, ImageView popupIcon, TextView popupBody,
      TextView popupFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupRoot = popupRoot;
    this.popupTitle = popupTitle;
    this.popupIcon = popupIcon;
    this.popupBody = popupBody;
    this.popupFooter = popupFooter;
  }

  @NonNull
  public static FragmentAigCustomPopUpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Short form that passes the library's default binding component to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAigCustomPopUpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates fragment_aig_custom_pop_up, attaching it to root only when
    // attachToRoot is true, and returns the binding for the new views. The cast holds because this
    // layout's binding extends this class.
    return (FragmentAigCustomPopUpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_aig_custom_pop_up, root, attachToRoot, component);
  }

  public abstract void setPopup(GeneralPopupObj popup);

  public abstract void setPopupAction(GeneralPopupDialogFragment popupAction);

    public GeneralPopupObj getPopup() {
        return popup;
    }

    public GeneralPopupDialogFragment getPopupAction() {
        return popupAction;
    }
}
