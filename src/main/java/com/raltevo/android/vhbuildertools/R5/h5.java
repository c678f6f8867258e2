/*
 * Holds the views of the home_page_credits_product_section layout for data binding: each final
 * field keeps one view or included binding, and two protected fields are left for variables. The
 * static o0 inflates that layout with the default binding component by delegating to p0, which
 * casts the result of inflateInternal to this type. A subclass supplies the setters q0 and r0 and
 * the binding work.
 */
package com.raltevo.android.vhbuildertools.R5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class h5 extends androidx.databinding.ViewDataBinding
{
  @NonNull
  public final RelativeLayout w0;
  @NonNull
  public final RelativeLayout m0;
  @NonNull
  public final RelativeLayout p0;
  @NonNull
  public final ConstraintLayout v0;
  @NonNull
  public final LinearLayoutCompat j0;
  @NonNull
  public final AppCompatTextView q0;
  @NonNull
  public final ConstraintLayout o0;
  @NonNull
  public final AppCompatTextView t0;
  @NonNull
  public final AppCompatImageView n0;
  @NonNull
  public final R5 u0;
  @NonNull
  public final L6 l0;
  /**
   * Not final and not set by the constructor, so it stays null until a subclass assigns it.
   */
  protected com.raltevo.android.vhbuildertools.p9.a x0;
  @NonNull
  public final ConstraintLayout k0;
  @NonNull
  public final AppCompatTextView r0;
  @NonNull
  public final AppCompatTextView s0;
  @NonNull
  public final AppCompatTextView i0;
  /**
   * Like x0, the constructor leaves it null, and only a subclass can assign it.
   */
  protected com.raltevo.android.vhbuildertools.o9.j y0;
  
  /**
   * Parameters arrive in field-name order i0 to w0, not the declaration order above, so a subclass
   * must pass each view in exactly that position. localFieldCount goes to the superclass
   * unchanged.
   */
  protected h5(Object bindingComponent, View root, int localFieldCount, AppCompatTextView appCompatTextView, LinearLayoutCompat linearLayoutCompat, ConstraintLayout constraintLayout1, L6 includedBinding, RelativeLayout relativeLayout1, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout2, RelativeLayout relativeLayout2, AppCompatTextView appCompatTextView1, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, R5 initLoadingBinding, ConstraintLayout constraintLayout3, RelativeLayout relativeLayout3)
  {
    super(bindingComponent, root, localFieldCount);
    this.i0 = appCompatTextView;
    this.j0 = linearLayoutCompat;
    this.k0 = constraintLayout1;
    this.l0 = includedBinding;
    this.m0 = relativeLayout1;
    this.n0 = appCompatImageView;
    this.o0 = constraintLayout2;
    this.p0 = relativeLayout2;
    this.q0 = appCompatTextView1;
    this.r0 = appCompatTextView2;
    this.s0 = appCompatTextView3;
    this.t0 = appCompatTextView4;
    this.u0 = initLoadingBinding;
    this.v0 = constraintLayout3;
    this.w0 = relativeLayout3;
  }
  
  @NonNull
  public static h5 o0(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // Supplies the process-wide default component from DataBindingUtil, so callers need not pass
    // one.
    return p0(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static h5 p0(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent)
  {
    // The cast succeeds only if the binding that inflateInternal makes for this layout is an h5.
    // The fields o0 to r0 share names with these methods, which Java keeps apart.
    return (h5)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.home_page_credits_product_section, parent, attachToParent, bindingComponent);
  }
  
  public abstract void q0(com.raltevo.android.vhbuildertools.p9.a presenter);
  
  public abstract void r0(com.raltevo.android.vhbuildertools.o9.j viewModel);
}
