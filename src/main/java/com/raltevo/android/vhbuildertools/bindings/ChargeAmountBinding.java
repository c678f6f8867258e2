/*
 * Binds a ScreenData object onto a fourteen-view charge-amount layout. setScreenData stores the
 * object, sets dirty bit 0x1 and schedules a rebind. executeBindings later reads the title,
 * balance item, additional button, loading item and asterisk text from it and writes them into the
 * views. The constructor resolves the views through mapBindings, clears their binding tags and
 * calls invalidateAll, so the first pass writes every view. mDirtyFlags is the only state shared
 * between the setter and the binding pass, and it is guarded by the instance lock.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.ScreenData;
import com.elvevo.app.models.response.ScreenItems;
import com.elvevo.app.views.custom_fonts.CustomTextView;

public class ChargeAmountBinding extends ProfileGiftCardRechargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsMap;

    static {
        // Views without a binding expression are found by resource id. This map gives each such id
        // its slot, 9 to 13, in the array that mapBindings fills; the lower slots hold the root
        // and the views located by their binding tags.
        viewsMap = new SparseIntArray();
        viewsMap.put(R.id.et_enter_charge_amount, 9);
        viewsMap.put(R.id.tv_error_lable, 10);
        viewsMap.put(R.id.tv_dDown_layout, 11);
        viewsMap.put(R.id.tv_dDown_input_payment_amount, 12);
        viewsMap.put(R.id.approve_wrapper, 13);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    // 0x1: screenData changed, 0x2: full rebind
    private long mDirtyFlags = -1;

    public ChargeAmountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the view array: the root at slot 0, the tagged views, and every slot
        // named in viewsMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsMap));
    }
    private ChargeAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which matches
        // onFieldChange never reacting to anything.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[13]
                , (TextView) bindings[7]
                , (TextInputEditText) bindings[9]
                , (TextInputLayout) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (CustomTextView) bindings[12]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[6]
                , (TextView) bindings[10]
        );
        // Clearing each bound view's tag removes the marker mapBindings used to find it, once the
        // view is already held in a field.
        this.titleText.setTag(null);
        this.amountInputLayout.setTag(null);
        this.balanceText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.currencyText.setTag(null);
        this.errorText.setTag(null);
        this.submitButton.setTag(null);
        this.hintText.setTag(null);
        this.cancelButton.setTag(null);
        // setRootTag attaches this binding to the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // Runs last so every field above is assigned before the first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them: bit 0x2 alone is enough, because
            // executeBindings tests the mask 0x3, which covers both a ScreenData change and a full
            // rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from construction on, because the field starts at -1, and stays true
            // until executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void setScreenData(@Nullable ScreenData screenData) {
        // The field is written before the flag is set, so the scheduled pass reads the new object.
        this.mScreenData = screenData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that variable id 10 changed; this is the same
        // id setVariable accepts.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter called during this pass then
        // sets fresh bits and schedules another pass, instead of its change being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScreenData screenData = this.mScreenData;
        String viewScreenDataBalanceItemTitle = null;
        String viewScreenDataBalanceItemText = null;
        String viewScreenDataAdditionalButtonName = null;
        String viewTvDDownInputPaymentAmountDescription = null;
        String viewScreenDataLoadingItemText = null;
        String viewScreenDataLoadingItemTitle = null;
        String viewScreenDataTitle = null;
        int loadingItemsMax = 0;
        String viewScreenDataAsterixText = null;

        // Each lookup is null-checked in turn. A null ScreenData, or a null nested item, leaves
        // its strings null, and that clears the matching views.
        if ((dirtyFlags & 0x3L) != 0) {
            ScreenItems viewScreenDataBalanceItem = null;
            ClientButton viewScreenDataAdditionalButton = null;
            ScreenItems viewScreenDataLoadingItem = null;
            if (screenData != null) {
                viewScreenDataBalanceItem = screenData.getBalanceItem();
                viewScreenDataAdditionalButton = screenData.getAdditionalButton();
                viewScreenDataLoadingItem = screenData.getLoadingItem();
                viewScreenDataTitle = screenData.getTitle();
                viewScreenDataAsterixText = screenData.getAsterixText();
            }
            if (viewScreenDataBalanceItem != null) {
                viewScreenDataBalanceItemTitle = viewScreenDataBalanceItem.getTitle();
                viewScreenDataBalanceItemText = viewScreenDataBalanceItem.getText();
            }
            if (viewScreenDataAdditionalButton != null) {
                viewScreenDataAdditionalButtonName = viewScreenDataAdditionalButton.getName();
            }
            if (viewScreenDataLoadingItem != null) {
                viewScreenDataLoadingItemText = viewScreenDataLoadingItem.getText();
                viewScreenDataLoadingItemTitle = viewScreenDataLoadingItem.getTitle();
                loadingItemsMax = viewScreenDataLoadingItem.getMax();
            }
            // Formats the resource string with the loading item's maximum. For example, a max of
            // 500 substitutes 500; when the loading item is missing, loadingItemsMax keeps its
            // default and 0 is substituted.
            viewTvDDownInputPaymentAmountDescription = String.format(this.hintText.getResources().getString(R.string.tv_dDown_input_payment_amount_Description), Integer.valueOf(loadingItemsMax));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves a view untouched when its text is unchanged,
            // so repeated passes with the same data do not disturb the views.
            TextViewBindingAdapter.setText(this.titleText, viewScreenDataTitle);
            this.amountInputLayout.setHint(viewScreenDataLoadingItemText);
            TextViewBindingAdapter.setText(this.balanceText, viewScreenDataAdditionalButtonName);
            TextViewBindingAdapter.setText(this.currencyText, viewScreenDataLoadingItemTitle);
            TextViewBindingAdapter.setText(this.errorText, viewScreenDataBalanceItemTitle);
            TextViewBindingAdapter.setText(this.submitButton, viewScreenDataBalanceItemText);
            TextViewBindingAdapter.setText(this.hintText, viewTvDDownInputPaymentAmountDescription);
            TextViewBindingAdapter.setText(this.cancelButton, viewScreenDataAsterixText);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for id 10, so a caller can tell whether this layout accepts the
        // variable; a value that is not a ScreenData fails the cast.
        if (10 == variableId) {
            setScreenData((ScreenData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
