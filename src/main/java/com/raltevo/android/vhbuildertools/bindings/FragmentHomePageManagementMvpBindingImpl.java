/*
 * Binds a FrameLayout holding three included layouts and forwards two variables, a
 * BudgetWaveViewModel and a Budget, into the included binding held as actionBar. Changes reported
 * by the included bindings reach onFieldChange under local ids 0 to 2 and set bits 0x1 to 0x4. The
 * setters set 0x8 and 0x10, and invalidateAll sets 0x20 and passes the invalidation to all three
 * included bindings. executeBindings pushes the variables into actionBar when their bits or the
 * full-rebind bit are set, then runs each included binding's pending work.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.homepage2.BudgetWaveViewModel;
import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface391Response;

public class FragmentHomePageManagementMvpBindingImpl
  extends HomePageManagementBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags = -1L;
  
  static
  {
    ViewDataBinding.IncludedLayouts locali = new ViewDataBinding.IncludedLayouts(5);
    sIncludes = locali;
    // Each included layout name is paired with a slot (2, 3, 4) and a layout resource; these slots
    // must match the casts in the constructor.
    locali.setIncludes(0, new String[] { "fragment_home_page_budget_wave", "home_page_management_init_item", "home_page_management_error_item" }, new int[] { 2, 3, 4 }, new int[] { R.layout.fragment_home_page_budget_wave, R.layout.home_page_management_init_item, R.layout.home_page_management_error_item });
    sViewsWithIds = new SparseIntArray();
    // view_join has an id only and lands in slot 1.
    sViewsWithIds.put(R.id.view_join, 1);
  }
  
  public FragmentHomePageManagementMvpBindingImpl(DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 5, sIncludes, sViewsWithIds));
  }
  
  private FragmentHomePageManagementMvpBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The 3 passed to the parent is the number of locally observed fields, one for each included
    // binding, which onFieldChange addresses as local ids 0 to 2.
    super(paramDataBindingComponent, paramView, 3, (FrameLayout)paramArrayOfObject[0], (ConstraintRowBinding)paramArrayOfObject[4], (HomePageManagementInitItemBinding)paramArrayOfObject[3], (View)paramArrayOfObject[1], (BudgetBinding)paramArrayOfObject[2]);
    this.root.setTag(null);
    // Links each included binding to this one as its container.
    setContainedBinding(this.header);
    setContainedBinding(this.footer);
    setContainedBinding(this.actionBar);
    setRootTag(paramView);
    invalidateAll();
  }
  
  private boolean onChangeIncludeError(ConstraintRowBinding paramConstraintRowBinding, int paramInt)
  {
    // Only field id 0 marks the error include dirty; any other field id returns false and is
    // ignored.
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeIncludeInit(HomePageManagementInitItemBinding paramLottieAnimationBinding2, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x2;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeIncludeWave(BudgetBinding paramBudgetBinding, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x4;
        return true;
      }
    }
    return false;
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    // Pending work in any included binding also counts, so a rebind is reported even when this
    // binding's own bits are clear.
    if (this.actionBar.hasPendingBindings()) {
      return true;
    }
    if (this.footer.hasPendingBindings()) {
      return true;
    }
    if (this.header.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // 32 is 0x20, the full-rebind bit. It sets no include or variable bit, and executeBindings
      // reads 0x20 in both of its masks.
      this.mDirtyFlags = 32L;
    }
    this.actionBar.invalidateAll();
    this.footer.invalidateAll();
    this.header.invalidateAll();
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Local id 0 is the error row, 1 the init item and 2 the budget wave; any other id returns
    // false.
    if (paramInt1 != 0)
    {
      if (paramInt1 != 1)
      {
        if (paramInt1 != 2) {
          return false;
        }
        return onChangeIncludeWave((BudgetBinding)paramObject, paramInt2);
      }
      return onChangeIncludeInit((HomePageManagementInitItemBinding)paramObject, paramInt2);
    }
    return onChangeIncludeError((ConstraintRowBinding)paramObject, paramInt2);
  }
  
  @Override
  protected void executeBindings()
  {
    long l1;
    synchronized (this)
    {
      l1 = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    BudgetWaveViewModel localBudgetWaveViewModel = this.viewModel;
    Interface391Response.Budget localBudget = this.budget;
    // 0x8: view model changed, 0x10: budget changed, 0x20: full rebind
    long l2 = 0x28L & l1;
    // 0x30 combines budget (0x10) with full rebind (0x20), and 0x28 combines view model (0x8) with
    // full rebind. Include bits 0x1 to 0x4 cause no setter call here; they only lead to the
    // executeBindingsOn calls below.
    if ((l1 & 0x30L) != 0L) {
      this.actionBar.setBudget(localBudget);
    }
    if (l2 != 0L) {
      this.actionBar.setItem(localBudgetWaveViewModel);
    }
    // These run on every pass, so each included binding applies its own pending changes, including
    // the values just set on actionBar.
    ViewDataBinding.executeBindingsOn(this.actionBar);
    ViewDataBinding.executeBindingsOn(this.footer);
    ViewDataBinding.executeBindingsOn(this.header);
  }
  
  @Override
  public void setViewModel(BudgetWaveViewModel paramBudgetWaveViewModel)
  {
    this.viewModel = paramBudgetWaveViewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x8;
    }
    // Ids 5 here and 6 in setBudget are the ids setVariable accepts.
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  
  @Override
  public void setBudget(Interface391Response.Budget paramBudget)
  {
    this.budget = paramBudget;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x10;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Ids 5 and 6 go to the typed setters; any other id returns false.
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((BudgetWaveViewModel) variable);
        } else if (6 == variableId) {
            setBudget((Interface391Response.Budget) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
