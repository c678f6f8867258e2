/*
 * Holds the three TextViews of the success_stage_popup layout and one popup variable. o0 inflates
 * the layout with the default component through p0, and a subclass implements the setter q0.
 */
package com.raltevo.android.vhbuildertools.R5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elvevo.app.models.response.Interface444Response;

public abstract class hb extends androidx.databinding.ViewDataBinding
{
  @NonNull
  public final TextView k0;
  /**
   * The constructor leaves it unset, so it is null until a subclass assigns it.
   */
  protected Interface444Response.PopUP l0;
  @NonNull
  public final TextView j0;
  @NonNull
  public final TextView i0;
  
  /**
   * The three TextViews map in order to i0, j0 and k0.
   */
  protected hb(Object bindingComponent, View root, int localFieldCount, TextView textView1, TextView textView2, TextView textView3)
  {
    super(bindingComponent, root, localFieldCount);
    this.i0 = textView1;
    this.j0 = textView2;
    this.k0 = textView3;
  }
  
  @NonNull
  public static hb o0(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    return p0(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static hb p0(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent)
  {
    // The cast fixes the return type, so a layout bound to any other type fails here with a
    // ClassCastException.
    return (hb)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.success_stage_popup, parent, attachToParent, bindingComponent);
  }
  
  public abstract void q0(Interface444Response.PopUP popup);
}
