/*
 * Binds an ExpenseLimitViewModel and an ObservableFloat onto an ExpandingTileView holding a
 * VerticalSeekBar and several labels. The view model supplies the range, step, starting value and
 * texts, while the float supplies the value shown as the seek bar's label. Separate dirty bits
 * track the two inputs: 0x1 for the float, 0x2 for the view model and 0x4 for invalidateAll. A
 * float change therefore rewrites only the label and leaves the range and texts alone. setListener
 * registers the float so its changes reach onFieldChange under local field id 0.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.expenselimit.ExpenseLimitViewModel;
import com.raltevo.android.vhbuildertools.util.BudgetTextFormatter;
import com.raltevo.android.vhbuildertools.util.ImageLoader;
import com.onoapps.hanan.verticalseekbar.VerticalSeekBar;
import com.elvevo.app.views.homepage_animation.ExpandingTileView;

import java.util.ArrayList;

public class ExpandingTileBinding extends ManageExpenseLimitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 9 is found by view id and passed to the superclass as a plain View; executeBindings
        // never writes to it.
        sViewsWithIds.put(com.renletix.leumicard.R.id.guideline, 9);
    }

    // bits of the bindings that still have to be executed
    private long mDirtyFlags = -1;
    @NonNull
    private final ExpandingTileView mboundView0;

    public ExpandingTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 to 9, are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ExpandingTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, the one setListener fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1, (TextView) bindings[5]
                , (View) bindings[9]
                , (VerticalSeekBar) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.title.setTag(null);
        this.mboundView0 = (ExpandingTileView) bindings[0];
        this.mboundView0.setTag(null);
        this.seekBar.setTag(null);
        this.unitLabel.setTag(null);
        this.valueLabel.setTag(null);
        this.maxLabel.setTag(null);
        this.minLabel.setTag(null);
        this.currentLabel.setTag(null);
        this.hintLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 lies in both masks, 0x6 and 0x5, so invalidateAll rebinds the view-model
            // values and the label together.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the ObservableFloat registered by setListener. No other id is
                // registered, so any other id falls through to false.
                return onChangeSliderProgress((ObservableFloat) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSliderProgress(ObservableFloat SeekBarValue, int fieldId) {
        // Only field id 0 marks the label dirty. Any other id returns false, and no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a float change during binding sets
        // 0x1 again and triggers a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExpenseLimitViewModel viewModel = mViewModel;
        ObservableFloat seekBarValue = mListener;
        int viewModelMax = 0;
        int viewModelValue = 0;
        int viewModelMin = 0;
        int viewModelStep = 0;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelUnit = null;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelCurrentText = null;
        ArrayList<String> viewModelCurrentList = null;
        java.lang.String viewModelHintText = null;
        ArrayList<String> viewModelHintList = null;
        java.lang.String formattedMax = null;
        java.lang.String formattedMin = null;
        java.lang.String formattedSeekBarValue = null;

        // Mask 0x6 matches a view-model change or invalidateAll. For example, a float update alone
        // leaves the flags at 0x1, and 0x1 & 0x6 is 0, so this block and the range writes below
        // are skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null view model the ints stay 0 and the strings and lists stay null, so the
            // min and max labels are formatted from 0.
            if (viewModel != null) {
                viewModelMax = viewModel.getMax();
                viewModelValue = viewModel.getValue();
                viewModelUnit = viewModel.getUnit();
                viewModelCurrentList = viewModel.getCurrentList();
                viewModelCurrentText = viewModel.getCurrentText();
                viewModelHintList = viewModel.getHintList();
                viewModelDescription = viewModel.getDescription();
                viewModelHintText = viewModel.getHintText();
                viewModelMin = viewModel.getMin();
                viewModelStep = viewModel.getStep();
                viewModelTitle = viewModel.getTitle();
            }

            formattedMax = BudgetTextFormatter.format(viewModelMax,
                    BudgetTextFormatter.Format.TWO_DECIMAL_ZEROS);
            formattedMin = BudgetTextFormatter.format(viewModelMin,
                    BudgetTextFormatter.Format.SINGLE_DIGIT_AND_TWO_DECIMAL_ZEROS);
        }
        // Mask 0x5 matches a float change or invalidateAll. A view-model change alone, 0x2, skips
        // this block.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null ObservableFloat is formatted as 0.0F.
            formattedSeekBarValue = BudgetTextFormatter.format(seekBarValue != null ? seekBarValue.get() : 0.0F,
                    BudgetTextFormatter.Format.NO_DECIMAL);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.title, viewModelTitle);
            this.seekBar.setMaxValue(viewModelMax);
            this.seekBar.setMinValue(viewModelMin);
            this.seekBar.setStep(viewModelStep);
            this.seekBar.setValue(viewModelValue);
            TextViewBindingAdapter.setText(this.unitLabel, viewModelUnit);
            // valueLabel gets the formatted max and maxLabel gets the description. minLabel gets
            // the formatted min, which uses a different format from the max.
            TextViewBindingAdapter.setText(this.valueLabel, formattedMax);
            TextViewBindingAdapter.setText(this.maxLabel, viewModelDescription);
            TextViewBindingAdapter.setText(this.minLabel, formattedMin);
            // currentLabel and hintLabel each combine a text with a string list through
            // ImageLoader.setTextWithList.
            ImageLoader.setTextWithList(this.currentLabel, viewModelCurrentText, viewModelCurrentList);
            ImageLoader.setTextWithList(this.hintLabel, viewModelHintText, viewModelHintList);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // This block runs after the 0x6 block, so on a full rebind the label text is written
            // after setValue.
            this.seekBar.setLabelText(formattedSeekBarValue);
        }
    }

    @Override
    public void setViewModel(@Nullable ExpenseLimitViewModel viewModel) {
        // Bit 0x2 recomputes only the view-model values. The seek bar label is recomputed only
        // when 0x1 or 0x4 is also set.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable ObservableFloat seekBarValueListener) {
        // updateRegistration(0, ...) switches which object local slot 0 watches, so later changes
        // of this float reach onFieldChange.
        updateRegistration(0, seekBarValueListener);
        this.mListener = seekBarValueListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Ids 26 and 10 match the two branches of setVariable.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 10 routes to setViewModel and id 26 to setListener. Any other id returns false, and a
        // value of the wrong type fails the cast.
        if (10 == variableId) {
            setViewModel((ExpenseLimitViewModel) variable);
        } else if (26 == variableId) {
            setListener((ObservableFloat) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
