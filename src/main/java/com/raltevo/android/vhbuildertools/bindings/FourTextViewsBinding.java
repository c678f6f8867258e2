/*
 * Abstract base that holds four TextView references for a binding subclass; they are set once in
 * the constructor, and the local field count is handed to ViewDataBinding.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FourTextViewsBinding extends ViewDataBinding {

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  protected FourTextViewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
    // The views are final and not null-checked here; they stay fixed for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }
}
