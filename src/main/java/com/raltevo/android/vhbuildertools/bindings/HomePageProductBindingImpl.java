/*
 * Binds a ProductModel to a savings product card: it fills the title, subtitle, rate, date, value,
 * icon and action texts, switches their visibility, and sends taps on the card, the value text and
 * the arrow to a ProductsSavingsSectionView. Setters record a dirty bit in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views the bits cover. Two included layouts, a loading view and an error view, are held as child
 * bindings; this binding drives their pending state, invalidation and execution. Click handlers
 * read the current fields at tap time, so they need no rebind.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.productmodel.ProductModel;
import com.raltevo.android.vhbuildertools.productssavings.ProductsSavingsSectionView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.renletix.leumicard.R;

public class HomePageProductBindingImpl extends HomePageSavingsProductSectionBinding implements IndexedClickListener.ItemClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRoot;
    /**
     * Each callback wraps this handler with a fixed position number, and onItemClick branches on
     * that number. The field a callback is stored in does not decide the branch.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    /**
     * Pending-change bits, guarded by synchronized(this): 1 means the loading child changed, 2 the
     * error child changed, 4 savingsSummary was set, 8 savingsProduct was set, and 16 is a full
     * invalidation.
     */
    private long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts sIncludes2 = new ViewDataBinding.IncludedLayouts(17);
        sIncludes = sIncludes2;
        // Slot 1 hosts two included layouts, whose child bindings are stored in slots 12 and 13 of
        // the 17-slot array that mapBindings fills. The constructor casts those slots to the
        // loading and error bindings.
        sIncludes2.setIncludes(1, new String[]{"home_page_init_loading_item", "home_page_product_error_loading"}, new int[]{12, 13}, new int[]{R.layout.home_page_init_loading_item, R.layout.home_page_product_error_loading});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views that have ids but no bound expressions take slots 14 to 16, and the constructor
        // passes them to the base class with the other views.
        sparseIntArray.put(R.id.credits_header, 14);
        sparseIntArray.put(R.id.creditsPanel, 15);
        sparseIntArray.put(R.id.credits_propose, 16);
    }

    public HomePageProductBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 17 views and child bindings by
        // slot; the private constructor unpacks them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private HomePageProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 is savingsHeader and 1 is
        // savingsFooter, as in onFieldChange.
        super(bindingComponent, root, 2, (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[9], (LinearLayoutCompat) bindings[5], (RelativeLayout) bindings[14], (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[15], (RelativeLayout) bindings[16], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[10], (ProgressAnimationBinding4) bindings[12], (ConstraintLayout) bindings[1], (HomePageProductErrorLoadingBinding) bindings[13], (RelativeLayout) bindings[0], (AppCompatImageView) bindings[6], (AppCompatTextView) bindings[8]);
        // invalidateAll at the end of the constructor overwrites this, leaving only the
        // full-invalidation bit.
        this.mDirtyFlags = -1;
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.contentLayout.setTag(null);
        this.iconImage.setTag(null);
        this.valueText.setTag(null);
        this.rateText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[2];
        this.mRoot = constraintLayout;
        constraintLayout.setTag(null);
        this.dateText.setTag(null);
        setContainedBinding(this.savingsHeader);
        this.summaryCard.setTag(null);
        setContainedBinding(this.savingsFooter);
        this.actionLayout.setTag(null);
        this.arrowImage.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // Position 2 is attached to the arrow and shows a snackbar. Position 3 goes to the value
        // text and position 1 to the card root, and both open the link target.
        this.mCallback1 = new IndexedClickListener(this, 2);
        this.mCallback2 = new IndexedClickListener(this, 3);
        this.mCallback3 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    private boolean onChangeLoadingViewModel(ProgressAnimationBinding4 loadingViewModel, int fieldId) {
        // Only a whole-object change (field id 0) counts. Other property ids return false, so no
        // rebind is scheduled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeErrorViewModel(HomePageProductErrorLoadingBinding errorViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Child bindings can hold their own pending changes, so they are asked too when this
        // binding has none.
        return this.savingsHeader.hasPendingBindings() || this.savingsFooter.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, because bit 16 alone covers every view update and
            // the listener attachment.
            this.mDirtyFlags = 16;
        }
        // The children are invalidated too, because executeBindings runs their bindings at the end
        // of each pass.
        this.savingsHeader.invalidateAll();
        this.savingsFooter.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class that the change needs a rebind; an unknown local id
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeLoadingViewModel((ProgressAnimationBinding4) object, fieldId);
            case 1:
                return onChangeErrorViewModel((HomePageProductErrorLoadingBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Positions 1 (card root) and 3 (value text) both call onButtonClicked with the link
        // target. Position 2 (arrow) shows a snackbar on the tapped view with the info item.
        // Nothing happens until both savingsSummary and savingsProduct are set.
        if (position != 1) {
            if (position != 2) {
                if (position == 3) {
                    ProductsSavingsSectionView productsSavingsSectionView = this.savingsSummary;
                    ProductModel productModel = this.savingsProduct;
                    if (productsSavingsSectionView != null && productModel != null) {
                        productsSavingsSectionView.onButtonClicked(productModel.getLinkTarget());
                    }
                }
            } else {
                ProductsSavingsSectionView productsSavingsSectionView2 = this.savingsSummary;
                ProductModel productModel2 = this.savingsProduct;
                if (productsSavingsSectionView2 != null && productModel2 != null) {
                    productsSavingsSectionView2.showSnackbar(view, productModel2.getInfoItem());
                }
            }
        } else {
            ProductsSavingsSectionView productsSavingsSectionView3 = this.savingsSummary;
            ProductModel productModel3 = this.savingsProduct;
            if (productsSavingsSectionView3 != null && productModel3 != null) {
                productsSavingsSectionView3.onButtonClicked(productModel3.getLinkTarget());
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so a setter running during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProductModel productModel = this.savingsProduct;
        // 0x18 is bits 8 and 16, meaning a new product or a full invalidation. Bit 4 (summary) is
        // left out because the summary is read only at click time.
        long productDirty = dirtyFlags & 0x18L;
        String title = null;
        String rate = null;
        String subtitle = null;
        String value = null;
        String date = null;
        String actionLabel = null;
        int iconRes = 0;
        int contentVisibility = View.VISIBLE;
        int valueVisibility = View.VISIBLE;
        int actionVisibility = View.VISIBLE;
        int arrowVisibility = View.VISIBLE;
        // With a null product, every text is null, the icon is resource 0 and all flags are false.
        // This hides the value, action and arrow and shows the content layout.
        if (productDirty != 0L) {
            boolean actionShown = false;
            boolean valueShown = false;
            boolean arrowShown = false;
            if (productModel != null) {
                rate = productModel.getRate();
                actionLabel = productModel.getActionText();
                actionShown = productModel.isActionShown();
                subtitle = productModel.getSubtitle();
                title = productModel.getTitle();
                iconRes = productModel.getIconRes();
                date = productModel.getDate();
                valueShown = productModel.isValueShown();
                value = productModel.getValue();
                arrowShown = productModel.isArrowShown();
            }
            if (productDirty != 0L) {
                // These extra bits go only into the local copy. Later tests in this method mask
                // with 0x18 or 0x10, which these values do not touch, so they never change which
                // views are updated.
                dirtyFlags |= actionShown ? 1280L : 640L;
            }
            if ((dirtyFlags & 0x18L) != 0L) {
                dirtyFlags |= valueShown ? 4096L : 2048L;
            }
            if ((dirtyFlags & 0x18L) != 0L) {
                dirtyFlags |= arrowShown ? 64L : 32L;
            }
            // The content layout and the action text are exclusive: actionShown true gives
            // contentLayout GONE and actionText VISIBLE, and false gives the reverse.
            contentVisibility = actionShown ? View.GONE : View.VISIBLE;
            valueVisibility = valueShown ? View.VISIBLE : View.GONE;
            actionVisibility = actionShown ? View.VISIBLE : View.GONE;
            arrowVisibility = !arrowShown ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            this.contentLayout.setVisibility(contentVisibility);
            this.iconImage.setImageResource(iconRes);
            TextViewBindingAdapter.setText(this.valueText, value);
            this.valueText.setVisibility(valueVisibility);
            TextViewBindingAdapter.setText(this.rateText, rate);
            TextViewBindingAdapter.setText(this.dateText, date);
            this.arrowImage.setVisibility(arrowVisibility);
            TextViewBindingAdapter.setText(this.actionText, actionLabel);
            this.actionText.setVisibility(actionVisibility);
        }
        // Click listeners are attached on a full rebind only.
        if ((dirtyFlags & 0x10L) != 0L) {
            // The listeners read savingsSummary and savingsProduct at tap time, so later product
            // changes need no reattachment.
            this.valueText.setOnClickListener(this.mCallback2);
            this.mRoot.setOnClickListener(this.mCallback3);
            this.arrowImage.setOnClickListener(this.mCallback1);
        }
        // The included bindings are executed on every pass, whatever bits were set, so their own
        // pending changes are flushed along with this one.
        ViewDataBinding.executeBindingsOn(this.savingsHeader);
        ViewDataBinding.executeBindingsOn(this.savingsFooter);
    }

    @Override
    public void setSavingsProduct(ProductModel savingsProduct) {
        // Bit 8 makes the next pass refresh every product-driven view. The id 10 is the same id
        // that setVariable routes here.
        this.savingsProduct = savingsProduct;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setSavingsSummary(ProductsSavingsSectionView savingsSummary) {
        // Only bit 4 is set, which executeBindings does not test, so no view changes; the next tap
        // uses the new summary.
        this.savingsSummary = savingsSummary;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Ids 10 and 16 match the ids the setters notify. Any other id returns false, so the
        // caller learns the variable does not belong to this layout.
        if (10 == variableId) {
            setSavingsProduct((ProductModel) variable);
        } else if (16 == variableId) {
            setSavingsSummary((ProductsSavingsSectionView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
