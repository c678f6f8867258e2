/*
 * Binds one budget month item to three text views, re-reading its usage percent, month tip and
 * month info observables when they change. The dirty bits are 0x1 for usage percent, 0x2 for month
 * tip and 0x4 for month info, each set by an observable change, plus 0x8 from setItem and 0x10
 * from invalidateAll. executeBindings reads only the values whose own bit, the item bit or the
 * full bit is set, and re-registers the observables it read. It then writes month tip to
 * titleText, month info to valueText and usage percent to footerText; setVariable accepts only id
 * 10 and forwards it to setItem.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.budget2.BudgetMonthViewModel;
import com.renletix.leumicard.R;

public class PercentTextBinding extends BudgetSingleMonthBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10.
     */
    private long dirtyFlags = -1;

    public PercentTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, three text views found by tags, and the percent_char view at
        // 4, the only view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PercentTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots, one for each observable registered in executeBindings: 0 is
        // usage percent, 1 is month tip and 2 is month info.
        super(bindingComponent, root, 3
            ,(TextView) bindings[3]
            ,(TextView) bindings[4]
            ,(ConstraintLayout) bindings[0]
            ,(TextView) bindings[2]
            ,(TextView) bindings[1]
        );
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.valueText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration, so slot 1 is the month tip
        // observable and marks bit 0x2, while slot 2 is month info and marks bit 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle(((ObservableField<String>) object), fieldId);
            case 1 :
                return onChangeViewModelDescription(((ObservableField<Spanned>) object), fieldId);
            case 2 :
                return onChangeViewModelSubtitle(((ObservableField<Spanned>) object), fieldId);
        }
        return false;
    }
    // Field id 0 means that every property of the observable changed.
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(ObservableField<Spanned> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<Spanned> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelTitleGetUsagePercent = null;
        Spanned viewModelDescriptionInfoValue = null;
        Spanned viewModelSubtitleGetMonthTip1 = null;
        ObservableField<String> viewModelTitle = null;
        ObservableField<Spanned> viewModelDescription = null;
        ObservableField<Spanned> viewModelSubtitle = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so that every block below sees the same item.
        BudgetMonthViewModel viewModel = this.item;
        // 0x1f covers all five bits; with none of them set there is nothing to read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines full 0x10, item 0x8 and usage percent 0x1. For example, setItem sets
            // 0x8, so this block and both blocks below run; a change in usage percent alone sets
            // 0x1, and only this block and the footer write run.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.usagePercent
                        viewModelTitle = viewModel.getUsagePercent();
                    }
                // Called even with null, so the observable of a replaced or removed item stops
                // being watched in slot 0; a later change on the new observable sets 0x1.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    viewModelTitleGetUsagePercent = viewModelTitle.get();
                }
            }
            // 0x1a combines full, item and month tip bit 0x2.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.monthTip
                        viewModelSubtitle = viewModel.getMonthTip();
                    }
                updateRegistration(1, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    viewModelSubtitleGetMonthTip1 = viewModelSubtitle.get();
                }
            }
            // 0x1c combines full, item and month info bit 0x4.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.monthInfo
                        viewModelDescription = viewModel.getMonthInfo();
                    }
                updateRegistration(2, viewModelDescription);


                if (viewModelDescription != null) {
                    viewModelDescriptionInfoValue = viewModelDescription.get();
                }
            }
        }
        // Each write uses the same mask as its read, so a view is touched only when its value was
        // re-read; a null item or observable leaves the value null and clears the text.
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelSubtitleGetMonthTip1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.valueText, viewModelDescriptionInfoValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.footerText, viewModelTitleGetUsagePercent);
        }
    }

    @Override
    public void setItem(@Nullable BudgetMonthViewModel item) {
        // The item is stored before 0x8 is marked, so the rebind requested below reads the new
        // value.
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        // 10 is the same variable id that setVariable accepts.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.percent_char, 4);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller knows it was not handled; a value of the wrong
        // type for id 10 throws ClassCastException.
        if (10 == variableId) {
            setItem((BudgetMonthViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
