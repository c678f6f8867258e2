/*
 * Holds the views of the abroad_vacation_invitation layout, a RelativeLayout and two TextViews,
 * with one button panel variable. o0 inflates the layout with the default component through p0,
 * and a subclass implements the setter q0.
 */
package com.raltevo.android.vhbuildertools.R5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elvevo.app.models.response.Interface614Response;

public abstract class i extends androidx.databinding.ViewDataBinding
{
  /**
   * The constructor leaves this null. It is protected so that a subclass can assign it.
   */
  protected Interface614Response.ButtonPanel l0;
  @NonNull
  public final RelativeLayout i0;
  @NonNull
  public final TextView k0;
  @NonNull
  public final TextView j0;
  
  /**
   * The RelativeLayout becomes i0, and the TextViews become j0 and k0, in the order passed.
   */
  protected i(Object bindingComponent, View root, int localFieldCount, RelativeLayout relativeLayout, TextView textView1, TextView textView2)
  {
    super(bindingComponent, root, localFieldCount);
    this.i0 = relativeLayout;
    this.j0 = textView1;
    this.k0 = textView2;
  }
  
  @NonNull
  public static i o0(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    return p0(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static i p0(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent)
  {
    return (i)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.abroad_vacation_invitation, parent, attachToParent, bindingComponent);
  }
  
  public abstract void q0(Interface614Response.ButtonPanel buttonPanel);
}
