/*
 * Fills a product panel with a title, balance, note, an optional action button and an optional
 * open-transaction row, and hosts an included loading view and error view. A FreelanceData object
 * given to setProductViewModel supplies every text and both visibility choices. A ProductHandler
 * given to setSectionViewModel is read only when one of the two clickable views is tapped. Setters
 * and changes in either include OR bits into mDirtyFlags and request a rebind; executeBindings
 * takes and clears the flags under the lock, updates only the views those bits cover, then runs
 * both included bindings.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.freelance.FreelanceData;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.raltevo.android.vhbuildertools.products.ProductHandler;
import com.renletix.leumicard.R;

/**
 * Implements ItemClickHandler so the two IndexedClickListener instances can send taps back to
 * onItemClick with their source ids 1 and 2.
 */
public class FreelancePanelBinding extends FreelanceProductSectionBinding implements IndexedClickListener.ItemClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots are mapped; the two included layouts sit inside the view at slot 1 and
        // fill slots 11 and 12, the loading include first and the error include second.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1
            , new String[] {"home_page_init_loading_item", "home_page_product_error_loading"}
            , new int[] {11, 12}
            , new int[] {R.layout.home_page_init_loading_item, R.layout.home_page_product_error_loading});
        sViewsWithIds = new SparseIntArray();
        // Slots 13 to 15 are filled by looking up these ids rather than by tag.
        sViewsWithIds.put(R.id.freelance_header, 13);
        sViewsWithIds.put(R.id.freelance_image, 14);
        sViewsWithIds.put(R.id.freelancePanel, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mBoundView2;
    @NonNull
    private final LinearLayoutCompat mBoundView6;
    @NonNull
    private final AppCompatTextView mBoundView7;
    @NonNull
    private final AppCompatTextView mBoundView8;
    /**
     * mCallback1 goes on mBoundView2 and mCallback2 on buttonLabelText; both are built once in the
     * constructor and reused on every full refresh.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    // dirty flags
    private  long mDirtyFlags = -1;

    public FreelancePanelBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FreelancePanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] boundLanguages) {
        // Two local fields are observed, the error include as field 0 and the loading include as
        // field 1, matching the dispatch in onFieldChange.
        super(bindingComponent, root, 2
                , (AppCompatTextView) boundLanguages[4]
                , (HomePageProductErrorLoadingBinding) boundLanguages[12]
                , (RelativeLayout) boundLanguages[13]
                , (AppCompatImageView) boundLanguages[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) boundLanguages[15]
                , (RelativeLayout) boundLanguages[9]
                , (AppCompatTextView) boundLanguages[10]
                , (AppCompatTextView) boundLanguages[3]
                , (AppCompatTextView) boundLanguages[5]
                , (ProgressAnimationBinding4) boundLanguages[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) boundLanguages[1]
                , (RelativeLayout) boundLanguages[0]
        );

        // Each mapped view's tag is cleared once the binding holds a reference to it.
        this.balanceText.setTag(null);
        // Makes this binding the container of the included error binding; the loading include is
        // registered the same way below.
        this.setContainedBinding(errorInclude);
        this.buttonLayout.setTag(null);
        this.buttonLabelText.setTag(null);
        this.titleText.setTag(null);
        this.mBoundView2 = (androidx.constraintlayout.widget.ConstraintLayout) boundLanguages[2];
        ((ConstraintLayout)this.mBoundView2).setTag(null);
        this.mBoundView6 = (androidx.appcompat.widget.LinearLayoutCompat) boundLanguages[6];
        this.mBoundView6.setTag(null);
        this.mBoundView7 = (AppCompatTextView) boundLanguages[7];
        this.mBoundView7.setTag(null);
        this.mBoundView8 = (AppCompatTextView) boundLanguages[8];
        this.mBoundView8.setTag(null);
        this.noteText.setTag(null);
        this.setContainedBinding(loadingInclude);
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);

        setRootTag(root);
        // listeners
        this.mCallback1 = new IndexedClickListener(this,1);
        this.mCallback2 = new IndexedClickListener(this,2);
        // Runs last, after both listeners exist, so the first pass can attach them.
        invalidateAll();
    }

    /**
     * Marks all bindings, including the included layouts, as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 is 0x10, the full-refresh bit: it falls inside the 0x18 mask, so every text and
            // visibility is rebound, and it is the only bit that attaches the click listeners.
            this.mDirtyFlags = 16;
        }
        // The included bindings keep their own dirty state, so they must be invalidated
        // separately.
        loadingInclude.invalidateAll();
        errorInclude.invalidateAll();
        requestRebind();
    }

    /**
     * @return true if this binding or one of the included layouts has bindings waiting to be executed, false otherwise
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in either include counts as pending here even when this binding's own
        // flags are zero.
        if (loadingInclude.hasPendingBindings()) {
            return true;
        }
        if (errorInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Handles observed field 0; only field id 0 sets bit 0x1 and reports a change, any other id
     * returns false. No view of this binding depends on bit 0x1; it only causes a pass, which ends
     * by executing the included bindings.
     */
    private boolean onChangeErrorInclude(HomePageProductErrorLoadingBinding errorInclude, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same as the error include but for field 1, marking bit 0x2.
     */
    private boolean onChangeLoadingInclude(ProgressAnimationBinding4 loadingInclude, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Source 1 is mBoundView2 and source 2 is buttonLabelText; both pass the product's button
        // to the handler. The handler and product are read at tap time, and a tap does nothing
        // unless both are set.
        switch (sourceId) {
            case 2: {
                    ProductHandler callback = this.sectionViewModel;
                    FreelanceData productViewModel = this.productViewModel;
                    if (callback != null && productViewModel != null) {
                        callback.onButtonClicked(productViewModel.getButton());
                    }
                break;
            }
            case 1: {
                    ProductHandler callback = this.sectionViewModel;
                    FreelanceData productViewModel = this.productViewModel;
                    if (callback != null && productViewModel != null) {
                        callback.onButtonClicked(productViewModel.getButton());
                    }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the error include and 1 the loading include, in the order registered;
        // any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorInclude((HomePageProductErrorLoadingBinding) object, fieldId);
            case 1 :
                return onChangeLoadingInclude((ProgressAnimationBinding4) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter that runs during the pass
        // leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String productViewModelTitle = null;
        String productViewModelButtonLabel = null;
        FreelanceData productViewModel = this.productViewModel;
        boolean productViewModelHasButtonLabel = false;
        String productViewModelOpenTransactionAmount = null;
        int productViewModelOpenTransactionIsEmptyViewVISIBLEViewsGONE = 0;
        int productViewModelHasButtonLabelViewsVISIBLEViewsGONE = 0;
        java.lang.String productViewModelGetOpenTransaction = null;
        String productViewModelNote = null;
        java.lang.String productViewModelOpenTransaction = null;
        java.lang.String productViewModelBalance = null;
        boolean productViewModelOpenTransactionIsEmpty = false;

        // 0x18 covers a new product (0x8) or a full refresh (0x10). A new section handler alone
        // (0x4) matches neither, because the handler is only read in onItemClick.
        if ((dirtyFlags & 0x18L) != 0) {


                // With a null product every string stays null and hasButtonLabel stays false, so
                // the button layout and the open-transaction row both end up GONE and every text
                // view is emptied.
                if (productViewModel != null) {
                    // read productViewModel.getTitle()
                    productViewModelTitle = productViewModel.getTitle();
                    // read productViewModel.getOpenTransactionAmount()
                    productViewModelOpenTransactionAmount = productViewModel.getOpenTransactionAmount();
                    // read productViewModel.getNote()
                    productViewModelNote = productViewModel.getNote();
                    // read productViewModel.getOpenTransaction()
                    productViewModelGetOpenTransaction = productViewModel.getOpenTransaction();
                    // read productViewModel.getBalance()
                    productViewModelBalance = productViewModel.getBalance();
                    // read productViewModel.hasButtonLabel()
                    productViewModelHasButtonLabel = productViewModel.hasButtonLabel();
                    // read productViewModel.getButtonLabel()
                    productViewModelButtonLabel = productViewModel.getButtonLabel();
                }

            if((dirtyFlags & 0x18L) != 0) {
                if(productViewModelHasButtonLabel) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }


                // read productViewModel.hasButtonLabel() ? View.VISIBLE : View.GONE
                productViewModelHasButtonLabelViewsVISIBLEViewsGONE = (productViewModelHasButtonLabel) ? View.VISIBLE : View.GONE;


                // read productViewModel.getOpenTransaction()
                productViewModelOpenTransaction = productViewModelGetOpenTransaction;


                // read android.text.TextUtils.isEmpty(productViewModel.getOpenTransaction())
                productViewModelOpenTransactionIsEmpty = TextUtils.isEmpty(productViewModelOpenTransaction);

            if((dirtyFlags & 0x18L) != 0) {
                if(productViewModelOpenTransactionIsEmpty) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }


                // read android.text.TextUtils.isEmpty(productViewModel.getOpenTransaction()) ? View.GONE : View.VISIBLE
                productViewModelOpenTransactionIsEmptyViewVISIBLEViewsGONE = ((productViewModelOpenTransactionIsEmpty)) ? View.GONE : View.VISIBLE;
        }
        // mBoundView6 is the open-transaction row, with the transaction text in mBoundView7 and
        // its amount in mBoundView8. TextUtils.isEmpty counts null and "" as empty, so a
        // transaction of "" hides the row even if an amount is present.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.balanceText, productViewModelBalance);
            this.buttonLayout.setVisibility(productViewModelHasButtonLabelViewsVISIBLEViewsGONE);
            TextViewBindingAdapter.setText(this.buttonLabelText, productViewModelButtonLabel);
            TextViewBindingAdapter.setText(this.titleText, productViewModelTitle);
            this.mBoundView6.setVisibility(productViewModelOpenTransactionIsEmptyViewVISIBLEViewsGONE);
            TextViewBindingAdapter.setText(this.mBoundView7, productViewModelOpenTransaction);
            TextViewBindingAdapter.setText(this.mBoundView8, productViewModelOpenTransactionAmount);
            TextViewBindingAdapter.setText(this.noteText, productViewModelNote);
        }
        // Only a full refresh reaches this: setProductViewModel leaves 0x8, and 0x8 & 0x10 is 0,
        // so the listeners attached earlier stay in place.
        if ((dirtyFlags & 0x10L) != 0) {
            this.buttonLabelText.setOnClickListener(mCallback2);
            this.mBoundView2.setOnClickListener(mCallback1);
        }
        // The included bindings are executed after this binding's own views, within the same pass.
        executeBindingsOn(this.loadingInclude);
        executeBindingsOn(this.errorInclude);
    }

    @Override
    public void setProductViewModel(FreelanceData productViewModel) {
        this.productViewModel = productViewModel;
        synchronized(this) {
            // Bit 0x8 is one of the two bits in the 0x18 mask, so the next pass rebinds every text
            // and visibility.
            this.mDirtyFlags |= 0x8L;
        }
        // 10 is the same id that setVariable routes to this setter.
        notifyPropertyChanged( 10);
        super.requestRebind();
    }
    @Override
    public void setSectionViewModel(ProductHandler sectionViewModel) {
        this.sectionViewModel = sectionViewModel;
        synchronized(this) {
            // Bit 0x4 triggers a pass but changes no view, since onItemClick reads
            // sectionViewModel directly.
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged( 16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Ids 10 and 16 match the ones the setters announce; any other id returns false and leaves
        // state untouched, while a value of the wrong type for a known id fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (10 == variableId) {
            setProductViewModel((FreelanceData) variable);
        } else if (16 == variableId) {
            setSectionViewModel((ProductHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
