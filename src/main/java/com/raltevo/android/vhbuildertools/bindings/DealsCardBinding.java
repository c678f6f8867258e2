/*
 * Binds a repayment model onto a scroll view of deal texts with one included progress layout,
 * using data binding's dirty-bit scheme. The constructor maps the inflated tree into 12 slots and
 * ends with invalidateAll. setRepaymentModel and setVariable(1, ...) set bit 2 and request a
 * rebind. executeBindings takes and clears the flags under the object lock, writes the texts when
 * bit 2 or 4 is set, and then flushes the included binding.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.util.ImageLoader;
import androidx.databinding.DataBindingComponent;
import com.elvevo.app.models.response.Interface442Response;
import com.elvevo.app.views.credit_card_selector.CreditCardSelectorDL;

import java.util.ArrayList;

public class DealsCardBinding extends LayoutRepaymentBinding  {

    /**
     * Twelve slots cover the root, the tagged views, the id-only views and the included layout.
     * The include sits under the view in slot 1 (dealContainer), and its binding lands in slot 7.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(12);
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        INCLUDES.setIncludes(1, new String[] {"profile_card_info_item_progress"},
                        new int[] {7},
                        new int[] {com.renletix.leumicard.R.layout.profile_card_info_item_progress});
        // Puts views that have only an id into slots 8 to 11. The private constructor reads them
        // back at those indices: 8 is the card selector, 9 a LinearLayout, and 10 and 11
        // TextViews.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(com.renletix.leumicard.R.id.credit_card_selector, 8);
        VIEW_ID_MAP.put(com.renletix.leumicard.R.id.deal_container, 9);
        VIEW_ID_MAP.put(com.renletix.leumicard.R.id.btn_more_deals, 10);
        VIEW_ID_MAP.put(com.renletix.leumicard.R.id.tv_action_summary, 11);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this value with 4
     * before any binding pass.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final android.widget.ScrollView scrollView;
    @NonNull
    private final android.widget.LinearLayout dealContainer;
    @NonNull
    private final android.widget.TextView dealDescriptionView;
    @NonNull
    private final android.widget.TextView dealSubtitleView;
    @NonNull
    private final android.widget.TextView dealTitleView;

public DealsCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_ID_MAP));
    }

    /**
     * Only field id 0 sets bit 1. That bit lies outside the 6 mask in o(), so it only keeps hasPendingBindings()
     * reporting pending work.
     */
    private boolean onCardInfoChanged(TwoTextProgressBinding TwoTextProgressBinding, int fieldId) {
        // Only field id 0 is handled. Any other id is ignored and reported as not consumed.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards dirtyFlags, which setters and executeBindings may touch from different
        // threads.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child is asked after the lock is released, so this binding's lock is never held
        // while querying the included binding.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies inside the 6 mask, so the next pass rewrites every text even when no
            // model was ever set. The included binding is invalidated with it.
            dirtyFlags = 4L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included TwoTextProgressBinding. The 1 passed to the super
        // constructor reserves exactly this one observer slot.
        switch (localFieldId) {
            case 0 :
                return onCardInfoChanged((TwoTextProgressBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. Bits that a setter adds while binding
        // runs then survive for the next pass and are not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String titleTextAndroidString = null;
        java.lang.String dealDescriptionViewString = null;
        ArrayList<String> ArrayListNull = null;
        java.lang.String cardSelectorImageString = null;
        java.lang.String dealSubtitleViewString = null;
        java.lang.String dealTitleViewString = null;


        // The model is read once into a local, so the whole pass works from one object even if the
        // setter runs concurrently.
        Interface442Response.TDD repaymentModel = this.repaymentModel;
        if ((dirtyFlags & 6L) != 0) {
            Interface442Response.RepaymentTransactionData repaymentModel1Data = null;
            Interface442Response.ScreenPanel repaymentModelScreenPanel1 = null;
            Interface442Response.ScreenPanel repaymentModelScreenPanel02 = null;

            Interface442Response.ClientButton repaymentModel1Action = null;

            // Each level is null-guarded, so a missing model, panel or button leaves its strings
            // null. For example, a model without an info panel sends null to both
            // dealDescriptionView and dealSubtitleView.
            if (repaymentModel != null) {
                repaymentModel1Data = repaymentModel.getRepaymentTransactionData();
                repaymentModelScreenPanel1 = repaymentModel.getActionPanel();
                repaymentModelScreenPanel02 = repaymentModel.getInfoPanel();
            }
            if (repaymentModel1Data != null) {
                titleTextAndroidString = repaymentModel1Data.getTitle();
            }
            if (repaymentModelScreenPanel1 != null) {
                ArrayListNull = repaymentModelScreenPanel1.getTextBoldPatters();
                cardSelectorImageString = repaymentModelScreenPanel1.getText();
                repaymentModel1Action = repaymentModelScreenPanel1.getClientButton();
            }
            if (repaymentModelScreenPanel02 != null) {
                dealDescriptionViewString = repaymentModelScreenPanel02.getTitle();
                dealSubtitleViewString = repaymentModelScreenPanel02.getText();
            }
            if (repaymentModel1Action != null) {
                dealTitleViewString = repaymentModel1Action.getText();
            }
        }
        if ((dirtyFlags & 6L) != 0) {
            // The mapping goes by the code: titleText gets the action button text,
            // dealDescriptionView the info panel title, dealSubtitleView the info panel text, and
            // dealTitleView the transaction-data title.
            TextViewBindingAdapter.setText(this.titleText, dealTitleViewString);
            TextViewBindingAdapter.setText(this.dealDescriptionView, dealDescriptionViewString);
            TextViewBindingAdapter.setText(this.dealSubtitleView, dealSubtitleViewString);
            TextViewBindingAdapter.setText(this.dealTitleView, titleTextAndroidString);
            // The text parts list may be null when the action panel is missing.
            // It goes to tv_action_summary (amountText).
            ImageLoader.setTextWithParts(this.amountText, cardSelectorImageString, ArrayListNull);
        }

        // Runs after this binding's own writes and lets the included progress layout apply any
        // work it has pending.
        ViewDataBinding.executeBindingsOn(this.includedBinding);
    }

    @Override
    public void setRepaymentModel(Interface442Response.TDD repaymentModel) {
        // The field is stored before the flag is set. executeBindings reads the field only after
        // taking the flags, so it sees this model.
        this.repaymentModel = repaymentModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Property id 1 is the same id that setVariable accepts for this model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    private DealsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Slots 5 and 6 are tagged views, and slots 7
        // to 11 come from the include and the id map.
        super(bindingComponent, root, 1
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (CreditCardSelectorDL) bindings[8]
            , (LinearLayout) bindings[9]
            , (TwoTextProgressBinding) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            );

        // Clears the binding tags that inflation left on these views, now that mapBindings has
        // located them.
        this.titleText.setTag( null );
        this.scrollView = (android.widget.ScrollView) bindings[ 0 ];

        this.scrollView.setTag( null );
        this.dealContainer = (android.widget.LinearLayout) bindings[ 1 ];

        this.dealContainer.setTag( null );
        this.dealDescriptionView = (android.widget.TextView) bindings[ 2 ];

        this.dealDescriptionView.setTag( null );
        this.dealSubtitleView = (android.widget.TextView) bindings[ 3 ];

        this.dealSubtitleView.setTag( null );
        this.dealTitleView = (android.widget.TextView) bindings[ 4 ];

        this.dealTitleView.setTag( null );
        // Links the included binding to this one as its containing binding.
        this.setContainedBinding(this.includedBinding);
        this.cardSelector.setTag( null );
        setRootTag(root);
        // Invalidating at the end of construction makes the first pass bind every text, even with
        // a null model.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and any other id returns false with no change. A value
        // of the wrong type fails at the cast.
        if (1 == variableId) {
            setRepaymentModel((Interface442Response.TDD) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
