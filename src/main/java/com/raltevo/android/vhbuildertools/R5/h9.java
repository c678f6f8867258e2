/*
 * Holds the views of the fragment_home_page_pinukim_mvp layout, two TextViews, an ImageView and a
 * RelativeLayout, plus the included bindings D6 and F6 and one protected variable. o0 inflates the
 * layout through p0 with the default component, and a subclass implements the setter q0.
 */
package com.raltevo.android.vhbuildertools.R5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class h9 extends androidx.databinding.ViewDataBinding
{
  @NonNull
  public final RelativeLayout j0;
  @NonNull
  public final ImageView i0;
  @NonNull
  public final TextView k0;
  @NonNull
  public final D6 m0;
  /**
   * Stays null until assigned, because the constructor leaves it unset. The field o0 and the
   * static method o0 coexist because Java separates field and method names.
   */
  protected com.raltevo.android.vhbuildertools.f9.a o0;
  @NonNull
  public final TextView l0;
  @NonNull
  public final F6 n0;
  
  protected h9(Object bindingComponent, View root, int localFieldCount, ImageView imageView, RelativeLayout relativeLayout, TextView textView1, TextView textView2, D6 includedBinding1, F6 includedBinding2)
  {
    super(bindingComponent, root, localFieldCount);
    this.i0 = imageView;
    this.j0 = relativeLayout;
    this.k0 = textView1;
    this.l0 = textView2;
    this.m0 = includedBinding1;
    this.n0 = includedBinding2;
  }
  
  @NonNull
  public static h9 o0(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    return p0(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static h9 p0(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent)
  {
    // The result is cast to h9, so this layout must map to that binding type.
    return (h9)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.fragment_home_page_pinukim_mvp, parent, attachToParent, bindingComponent);
  }
  
  public abstract void q0(com.raltevo.android.vhbuildertools.f9.a presenter);
}
