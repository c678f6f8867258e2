/*
 * Binds a budget record and a BudgetWaveViewModel to a layout with a bold-pattern title, a percent
 * text and a LottieWaveView. Three ObservableBoolean values from the view model (limit, amount and
 * total) are registered as local fields 0 to 2. Changes to them, the two setters and invalidateAll
 * all set bits in mDirtyFlags, and the next executeBindings redraws only the views whose masks
 * those bits hit. The budget's percent drives both the number shown and the wave progress, which
 * is capped at 100. The wave's second flag is on only while total and amount are both true.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.util.ImageLoader;
import com.raltevo.android.vhbuildertools.homepage2.BudgetWaveViewModel;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface391Response;
import com.elvevo.app.views.LottieWaveView;

/**
 * The item and budget variables and the view fields used here are inherited, not declared in this
 * class.
 */
public class BudgetWaveBinding extends BudgetBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps two unbound text views to slots 4 and 5; slots 0 to 3 hold the root and the three bound
     * views.
     */
    private static final SparseIntArray sViewsWithIds;
    // Bits mark which bindings still have to be executed.
    private long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts main = null;
        sIncludes = main;

        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.textView5, 4);
        sparseIntArray.put(R.id.textView4, 5);
    }

    public BudgetWaveBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Called for local field 2. fieldId 0 sets bit 0x4, which is inside mask 0x3e, so the next
     * pass re-reads total and redraws the wave progress. Any other fieldId returns false and
     * leaves the flags unchanged.
     */
    private boolean onChangeViewModelTotal(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Called for local field 1. Bit 0x2 is inside 0x3e only, so the wave progress is redrawn but
     * the title, percent text and limit are not.
     */
    private boolean onChangeViewModelAmount(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Called for local field 0. Bit 0x1 is inside 0x29 only, so just the limit flag of the wave is
     * re-read and applied.
     */
    private boolean onChangeViewModelLimit(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 is part of every mask in executeBindings (0x29, 0x3e and 0x30), so this one
            // bit forces a full redraw and re-registers every observable.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for limit, 1 for amount and 2
        // for total. The cast assumes the registered object is an ObservableBoolean.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLimit((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelAmount((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTotal((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        BudgetWaveViewModel viewmodel = this.item;
        boolean insideLimit = false;
        boolean onGoing = false;
        int percents = 0;
        Interface391Response.Budget thisBudget = this.budget;
        boolean limitVal = false;
        boolean isOuterVM = false;
        boolean percentageInt = false;
        String BudgetHeader = null;
        String BudgetText = null;
        java.util.ArrayList<String> BudgetHighlights = null;
        // The bits are copied and cleared under the lock, so changes that arrive during the pass
        // set bits for a later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        if ((0x3fL & dirtyFlags) != 0) {


            // Limit is re-read when the view model, the limit itself or everything changed.
            // updateRegistration moves slot 0 to the current observable and unregisters the slot
            // when it is null.
            if ((dirtyFlags & 0x29L) != 0) {

                    ObservableBoolean ViewmodelLimit = null;
                    if (viewmodel != null) {
                        ViewmodelLimit = viewmodel.getLimit();
                    }
                    updateRegistration(0, ViewmodelLimit);

                    if (ViewmodelLimit != null) {
                        limitVal = ViewmodelLimit.get();
                    }
            }
            // Total is re-read for every bit except 0x1. A null view model or observable leaves
            // insideLimit false.
            if ((dirtyFlags & 0x3eL) != 0) {

                    ObservableBoolean total = null;
                    if (viewmodel != null) {
                        total = viewmodel.getTotal();
                    }
                    updateRegistration(2, total);

                    if (total != null) {
                        insideLimit = total.get();
                    }
                if ((dirtyFlags & 0x3eL) != 0) {
                    if (insideLimit) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
        }
        int percentsStr = 0;
        // The percent work runs for any bit in 0x3e. The title and highlight list are read only
        // when the budget changed or on a full refresh (0x30).
        if ((dirtyFlags & 0x3eL) != 0) {

            if ((dirtyFlags & 0x30L) != 0) {

                if (thisBudget != null) {
                    BudgetHighlights = thisBudget.getBoldPatterns();
                    BudgetText = thisBudget.getTitle();
                }
            }

            percents = 0;
            if (thisBudget != null) {
                // A null budget leaves percents at 0, so the text shows 0 and the wave progress is
                // 0.
                percentsStr = thisBudget.getPercent();
                percents = percentsStr;
            }

            percentageInt = percentsStr < 100;
            if ((dirtyFlags & 0x3eL) != 0) {
                if (percentageInt) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }

            if ((dirtyFlags & 0x30L) != 0) {
                // The text uses the uncapped percent.
                BudgetHeader = String.valueOf(percents);
            }
        }
        // Bit 0x200 was set above only when total is true, so amount is fetched and registered in
        // slot 1 only then. With total false, slot 1 keeps its earlier registration and onGoing
        // stays false.
        if ((dirtyFlags & 0x200L) != 0) {

                ObservableBoolean Amount = null;
                if (viewmodel != null) {
                    Amount = viewmodel.getAmount();
                }
                updateRegistration(1, Amount);

                if (Amount != null) {
                    onGoing = Amount.get();
                }
        }
        int onGoingIn = 0;
        // Caps the wave progress: values below 100 pass through and anything from 100 up becomes
        // 100. For example, 137 gives progress 100 while the text still reads 137.
        if ((dirtyFlags & 0x3eL) != 0) {
            if (percentageInt) {
                onGoingIn = percents;
            }
            else {
                onGoingIn = 100;
            }
        }
        // The wave's second argument works out to total && amount; for example, total true and
        // amount false gives false.
        if ((dirtyFlags & 0x3eL) != 0) {
            if (insideLimit) {

                isOuterVM = onGoing;
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Title and percent text are redrawn only when the budget changed or on a full
            // refresh, not when an observable changes.
            ImageLoader.setTextWithBoldPatterns(this.BudgetTitle, BudgetText, BudgetHighlights);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percentText, BudgetHeader);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            ImageLoader.setLimitReached(this.waveBudget, limitVal);
        }
        if ((dirtyFlags & 0x3eL) != 0) {

            ImageLoader.setWaveProgress(this.waveBudget, onGoingIn, isOuterVM);
        }
    }
    @Override
    public void setItem(BudgetWaveViewModel Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 0x8 hits masks 0x29 and 0x3e, so the new view model's observables are re-read,
            // but it does not hit 0x30.
            this.mDirtyFlags |= 0x8L;
        }
        // 5 is the id that setVariable maps to this setter.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setBudget(Interface391Response.Budget Budget) {
        this.budget = Budget;
        synchronized (this) {
            // Bit 0x10 hits 0x3e and 0x30, so the percent, title and wave progress are redrawn,
            // but the limit is not.
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    private BudgetWaveBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots that updateRegistration uses.
        super(bindingComponent, root, 3
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (LottieWaveView) bindings[1]
        );
        // All bits are set until invalidateAll narrows them to 0x20.
        this.mDirtyFlags = -1L;
        this.BudgetConstraintlayout.setTag(null);
        this.BudgetTitle.setTag(null);
        this.percentText.setTag(null);
        this.waveBudget.setTag(null);

        setRootTag(root);
        // Schedules the first full pass, which registers all three observables.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Handles ids 5 (item) and 6 (budget); any other id returns false.
        boolean variableSet = true;
        if (5 == variableId) {
            setItem((BudgetWaveViewModel) variable);
        } else if (6 == variableId) {
            setBudget((Interface391Response.Budget) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
