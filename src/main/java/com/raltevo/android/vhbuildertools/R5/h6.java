/*
 * Holds four views of a layout, two TextViews, a ConstraintLayout and an ImageView, for a subclass
 * binding. It has no inflate methods or variables, so instances come only through a subclass
 * constructor.
 */
package com.raltevo.android.vhbuildertools.R5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class h6 extends androidx.databinding.ViewDataBinding
{
  @NonNull
  public final ConstraintLayout k0;
  @NonNull
  public final TextView j0;
  @NonNull
  public final TextView i0;
  @NonNull
  public final ImageView l0;
  
  protected h6(Object bindingComponent, View root, int localFieldCount, TextView textView1, TextView textView2, ConstraintLayout constraintLayout, ImageView imageView)
  {
    super(bindingComponent, root, localFieldCount);
    this.i0 = textView1;
    this.j0 = textView2;
    this.k0 = constraintLayout;
    this.l0 = imageView;
  }
}
