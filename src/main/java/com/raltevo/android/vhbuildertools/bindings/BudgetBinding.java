package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.homepage2.BudgetWaveViewModel;
import com.elvevo.app.models.response.Interface391Response;
import com.elvevo.app.views.LottieWaveView;

/**
 * Exposes a budget card, including its wave animation. The data comes through two separate
 * setters, one for the item and one for the budget.
 */
public abstract class BudgetBinding extends ViewDataBinding {
  protected Interface391Response.Budget mBudget;

  protected BudgetWaveViewModel mItem;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final LottieWaveView waveAnimation;

  protected BudgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleView, TextView amountView, TextView dateView,
      TextView statusView, LottieWaveView waveAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.amountView = amountView;
    this.dateView = dateView;
    this.statusView = statusView;
    this.waveAnimation = waveAnimation;
  }

  /**
   * Item and budget are independent inputs. Setting one does not clear or replace the other.
   */
  public abstract void setItem(BudgetWaveViewModel item);

  public abstract void setBudget(Interface391Response.Budget budget);
}
