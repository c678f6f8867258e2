/*
 * Holds six views of a layout, a RelativeLayout, an ImageView and four TextViews, for a subclass
 * binding. With no inflate methods or variables, instances exist only through a subclass
 * constructor. Parameters map to fields in the order i0 to n0, not the order in which the fields
 * are declared.
 */
package com.raltevo.android.vhbuildertools.R5;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class ha extends androidx.databinding.ViewDataBinding
{
  @NonNull
  public final RelativeLayout i0;
  @NonNull
  public final ImageView j0;
  @NonNull
  public final TextView m0;
  @NonNull
  public final TextView n0;
  @NonNull
  public final TextView l0;
  @NonNull
  public final TextView k0;
  
  protected ha(Object bindingComponent, View root, int localFieldCount, RelativeLayout relativeLayout, ImageView imageView, TextView textView1, TextView textView2, TextView textView3, TextView textView4)
  {
    super(bindingComponent, root, localFieldCount);
    this.i0 = relativeLayout;
    this.j0 = imageView;
    this.k0 = textView1;
    this.l0 = textView2;
    this.m0 = textView3;
    this.n0 = textView4;
  }
}
