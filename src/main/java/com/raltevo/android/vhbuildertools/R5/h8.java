/*
 * Holds the views of the new_generic_popup layout, six TextViews, an ImageView, a RelativeLayout
 * and a LinearLayout, plus one popup variable. The static o0 inflates the layout with the default
 * component through p0, and a subclass implements the setter q0.
 */
package com.raltevo.android.vhbuildertools.R5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elvevo.app.models.response.GenericPopupObject;

public abstract class h8 extends androidx.databinding.ViewDataBinding
{
  @NonNull
  public final LinearLayout m0;
  @NonNull
  public final RelativeLayout j0;
  @NonNull
  public final TextView p0;
  @NonNull
  public final ImageView l0;
  @NonNull
  public final TextView k0;
  @NonNull
  public final TextView n0;
  /**
   * The constructor does not set it, so it stays null until assigned. It shares its name with the
   * method q0, which Java keeps apart.
   */
  protected GenericPopupObject q0;
  @NonNull
  public final TextView o0;
  @NonNull
  public final TextView i0;
  
  /**
   * Views arrive in field order i0 to p0, so a subclass must pass each one at its matching
   * position.
   */
  protected h8(Object bindingComponent, View root, int localFieldCount, TextView textView1, RelativeLayout relativeLayout, TextView textView2, ImageView imageView, LinearLayout linearLayout, TextView textView3, TextView textView4, TextView textView5)
  {
    super(bindingComponent, root, localFieldCount);
    this.i0 = textView1;
    this.j0 = relativeLayout;
    this.k0 = textView2;
    this.l0 = imageView;
    this.m0 = linearLayout;
    this.n0 = textView3;
    this.o0 = textView4;
    this.p0 = textView5;
  }
  
  @NonNull
  public static h8 o0(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    return p0(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static h8 p0(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent)
  {
    // Both the layout and the cast are fixed, so this method can only yield an h8.
    return (h8)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.new_generic_popup, parent, attachToParent, bindingComponent);
  }
  
  public abstract void q0(GenericPopupObject popup);
}
