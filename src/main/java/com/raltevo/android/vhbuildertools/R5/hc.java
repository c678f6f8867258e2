/*
 * Holds the single TextView of the travel_lobby_checklist_options_item layout together with one
 * option variable. o0 inflates the layout with the default component through p0, and a subclass
 * implements the setter q0.
 */
package com.raltevo.android.vhbuildertools.R5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elvevo.app.models.response.Interface628Response;

public abstract class hc extends androidx.databinding.ViewDataBinding
{
  @NonNull
  public final TextView i0;
  /**
   * The constructor does not set it, so it is null until a subclass assigns it.
   */
  protected Interface628Response.DO.ExpensesDisplay.ExpenseGroup.Expense.Option j0;
  
  protected hc(Object bindingComponent, View root, int localFieldCount, TextView textView)
  {
    super(bindingComponent, root, localFieldCount);
    this.i0 = textView;
  }
  
  @NonNull
  public static hc o0(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // Passing DataBindingUtil's default component spares callers from choosing one.
    return p0(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static hc p0(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent)
  {
    return (hc)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.travel_lobby_checklist_options_item, parent, attachToParent, bindingComponent);
  }
  
  public abstract void q0(Interface628Response.DO.ExpensesDisplay.ExpenseGroup.Expense.Option option);
}
