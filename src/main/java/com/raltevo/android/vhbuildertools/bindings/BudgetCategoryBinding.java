/*
 * Binds a categories list and a summary text to a BudgetCategoryScreenDataModel, showing the list
 * when the model reports isRegistered and the text otherwise. setCategoriesViewModel, reached
 * directly or through setVariable, stores the model and sets bit 0x1 in mDirtyFlags. invalidateAll
 * sets bit 0x2, and both ask for a rebind. executeBindings later takes and clears those bits under
 * the object's lock. When either bit is present, it reads the model and pushes the text and both
 * visibilities onto the two views.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.elvevo.app.fragments.budget.budgetCategories.BudgetCategoryScreenDataModel;

public class BudgetCategoryBinding extends BudgetCategoriesBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final FrameLayout root;

  /**
   * Bit set of pending work: 0x1 for a new model, 0x2 for a full invalidation. It starts with
   * every bit set, and the constructor's invalidateAll then replaces it with 0x2.
   */
  private long mDirtyFlags = -1;

  public BudgetCategoryBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: index 0 is the root frame, 1 the summary text and 2 the recycler, matching the
    // casts in the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (BudgetCategoryBinding.this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (BudgetCategoryBinding.this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    int recyclerViewViewVisibleViewGone = 0;
    String categoriesViewModelNotRegisteredText = null;
    int categoriesViewModelIsRegisteredViewGoneViewVisible = 0;
    boolean categoriesViewModelIsRegistered = false;

    // Copies and clears the flags in one locked step, so a setter that runs meanwhile sets bits
    // for the next pass instead of having them wiped.
    synchronized (BudgetCategoryBinding.this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final BudgetCategoryScreenDataModel categoriesViewModel = this.categoriesViewModel;
    // Mask 0x3 covers both a new model and a full invalidation. Example: a model with isRegistered
    // false gives the recycler GONE and the summary VISIBLE with its notRegisteredText. A null
    // model leaves the text null and takes the same unregistered path.
    if ((dirtyFlags & 0x3L) != 0) {
        if (categoriesViewModel != null) {
          // read categoriesViewModel.notRegisteredText
          categoriesViewModelNotRegisteredText = categoriesViewModel.getNotRegisteredText();
          // read categoriesViewModel.isRegistered
          categoriesViewModelIsRegistered = categoriesViewModel.isRegistered();
        }
      if((dirtyFlags & 0x3L) != 0) {
        if(categoriesViewModelIsRegistered) {
            dirtyFlags |= 0x28L;
        }
        else {
            dirtyFlags |= 0x14L;
        }
      }

        // read categoriesViewModel.isRegistered()? View.VISIBLE : View.GONE
        recyclerViewViewVisibleViewGone = ((categoriesViewModelIsRegistered) ? (View.VISIBLE) : (View.GONE));
        // read categoriesViewModel.isRegistered()? View.GONE : View.VISIBLE
        categoriesViewModelIsRegisteredViewGoneViewVisible = ((categoriesViewModelIsRegistered) ? (View.GONE) : (View.VISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.recyclerView.setVisibility(recyclerViewViewVisibleViewGone);
      TextViewBindingAdapter.setText(this.summaryText, categoriesViewModelNotRegisteredText);
      this.summaryText.setVisibility(categoriesViewModelIsRegisteredViewGoneViewVisible);
    }
  }

    @Override
    public void setCategoriesViewModel(BudgetCategoryScreenDataModel CategoriesViewModel) {
        this.categoriesViewModel = CategoriesViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

  private BudgetCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[2], (TextView) bindings[1]);
    this.recyclerView.setTag(null);
    this.root = (FrameLayout) bindings[0];
    this.root.setTag(null);
    this.summaryText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 10 is the model's variable id; any other id returns false, so the caller learns this
        // layout has no such variable.
        if (10 == variableId) {
            setCategoriesViewModel((BudgetCategoryScreenDataModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
