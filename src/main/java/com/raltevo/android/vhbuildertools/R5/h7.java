/*
 * Holds the views of the home_page_insurance_section_view layout: text views, linear layouts,
 * three Lottie animation views, a RecyclerView and three included bindings typed l0, n0 and R5. It
 * declares no variables or setters, so a subclass only maps and refreshes views. The static o0
 * inflates the layout with the default component through p0.
 */
package com.raltevo.android.vhbuildertools.R5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class h7 extends androidx.databinding.ViewDataBinding
{
  @NonNull
  public final AppCompatTextView s0;
  @NonNull
  public final LinearLayout l0;
  @NonNull
  public final LinearLayout r0;
  @NonNull
  public final AppCompatTextView t0;
  @NonNull
  public final n0 v0;
  @NonNull
  public final LottieAnimationView j0;
  @NonNull
  public final LinearLayout q0;
  @NonNull
  public final LinearLayout i0;
  @NonNull
  public final R5 y0;
  @NonNull
  public final RecyclerView x0;
  @NonNull
  public final AppCompatTextView w0;
  @NonNull
  public final AppCompatTextView o0;
  @NonNull
  public final ConstraintLayout z0;
  @NonNull
  public final LottieAnimationView k0;
  @NonNull
  public final AppCompatTextView n0;
  @NonNull
  public final l0 u0;
  @NonNull
  public final LottieAnimationView p0;
  @NonNull
  public final AppCompatTextView m0;
  
  /**
   * The two included bindings arrive as l0 then n0 and land in u0 and v0 by type. The constructor
   * assigns v0 before u0, but both are final and set once, so the order has no effect.
   */
  protected h7(Object bindingComponent, View root, int localFieldCount, LinearLayout linearLayout1, LottieAnimationView lottieAnimationView1, LottieAnimationView lottieAnimationView2, LinearLayout linearLayout2, AppCompatTextView appCompatTextView1, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, LottieAnimationView lottieAnimationView3, LinearLayout linearLayout3, LinearLayout linearLayout4, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, l0 includedBinding1, n0 includedBinding2, AppCompatTextView appCompatTextView6, RecyclerView recyclerView, R5 initLoadingBinding, ConstraintLayout constraintLayout)
  {
    super(bindingComponent, root, localFieldCount);
    this.i0 = linearLayout1;
    this.j0 = lottieAnimationView1;
    this.k0 = lottieAnimationView2;
    this.l0 = linearLayout2;
    this.m0 = appCompatTextView1;
    this.n0 = appCompatTextView2;
    this.o0 = appCompatTextView3;
    this.p0 = lottieAnimationView3;
    this.q0 = linearLayout3;
    this.r0 = linearLayout4;
    this.s0 = appCompatTextView4;
    this.t0 = appCompatTextView5;
    this.v0 = includedBinding2;
    this.u0 = includedBinding1;
    this.w0 = appCompatTextView6;
    this.x0 = recyclerView;
    this.y0 = initLoadingBinding;
    this.z0 = constraintLayout;
  }
  
  @NonNull
  public static h7 o0(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // Delegates with the default component, so this is the usual entry point.
    return p0(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static h7 p0(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent)
  {
    // Casts whatever inflateInternal returns for this layout. The fields o0 and p0 share names
    // with these two static methods, and Java resolves them separately.
    return (h7)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.home_page_insurance_section_view, parent, attachToParent, bindingComponent);
  }
}
