/*
 * Declares the holder for a budget layout: a constraint layout root, a title, amount, date and
 * percent texts, and a LottieWaveView, all set once by the constructor as public final fields. Two
 * bound values, a budget response and a BudgetWaveViewModel, live in protected fields that
 * subclasses fill through the abstract setters, and the getters return them unchanged.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.homepage2.BudgetWaveViewModel;
import com.elvevo.app.models.response.Interface391Response;
import com.elvevo.app.views.LottieWaveView;

public abstract class BudgetBinding extends ViewDataBinding {
  /**
   * Holds what the last setBudget call in a subclass stored, and stays null until that call.
   */
  protected Interface391Response.Budget budget;

  protected BudgetWaveViewModel item;

  @NonNull
  public final ConstraintLayout BudgetConstraintlayout;

  @NonNull
  public final TextView BudgetTitle;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final LottieWaveView waveBudget;

  protected BudgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout BudgetConstraintlayout, TextView BudgetTitle, TextView amountView, TextView dateView,
      TextView percentText, LottieWaveView waveBudget) {
    // The base class is built first and takes the local field count, which tells it how many
    // observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.BudgetConstraintlayout = BudgetConstraintlayout;
    this.BudgetTitle = BudgetTitle;
    this.amountView = amountView;
    this.dateView = dateView;
    this.percentText = percentText;
    this.waveBudget = waveBudget;
  }

  public abstract void setItem(BudgetWaveViewModel item);

  public abstract void setBudget(Interface391Response.Budget budget);

    public Interface391Response.Budget getBudget() {
        return budget;
    }

    public BudgetWaveViewModel getItem() {
        return item;
    }
}
