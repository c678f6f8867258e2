/*
 * Binds a CryptoDataObject to texts, icons, colors, visibilities and text widths across the
 * section's views, and routes five click listeners to a CryptoSectionView. setProductViewModel
 * sets 0x8 and invalidateAll sets 0x10. executeBindings rewrites every data-driven view when
 * either bit is set, and attaches the listeners only when 0x10 is set. setSectionViewModel sets
 * 0x4, outside both masks; onItemClick reads the section object when a click happens. Two included
 * layouts are held as contained bindings: changes to them set 0x1 and 0x2, and they are
 * invalidated, polled and executed together with this binding.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.crypto.CryptoDataObject;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import androidx.appcompat.content.res.AppCompatResources;
import com.raltevo.android.vhbuildertools.cryptosection.CryptoSectionView;
import com.raltevo.android.vhbuildertools.util.ImageLoader;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface587Response;

public class HomePageCryptoProductSectionBindingImpl extends HomePageCryptoProductSectionBinding implements IndexedClickListener.ItemClickHandler {

    // Index view ids for the <include> tags
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        // Index 1, the ConstraintLayout holding both include tags, gets the two layouts in slots
        // 26 and 27, which the constructor casts to ProgressAnimationBinding4 and
        // HomePageProductErrorLoadingBinding.
        INCLUDES.setIncludes(1, new String[]{"home_page_init_loading_item", "home_page_product_error_loading"},
                new int[]{26, 27},
                new int[]{R.layout.home_page_init_loading_item, R.layout.home_page_product_error_loading});
    }

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 28 to 30 are located by id; slots 0 to 25 come from binding tags.
        sViewsWithIds.put(R.id.crypto_header, 28);
        sViewsWithIds.put(R.id.cryptoPanel, 29);
        sViewsWithIds.put(R.id.crypto_indication_wrapper, 30);
    }

    @NonNull
    private final LinearLayoutCompat mCryptoHeaderRow;
    @NonNull
    private final RelativeLayout mCryptoPanelRow;
    @NonNull
    private final AppCompatImageView mUpIcon;
    @NonNull
    private final AppCompatTextView mPriceText;
    @NonNull
    private final AppCompatImageView mDownIcon;
    @NonNull
    private final AppCompatTextView mChangeText;
    @NonNull
    private final ConstraintLayout mTopRow;
    @NonNull
    private final ConstraintLayout mBottomRow;
    /**
     * Built once in the constructor and attached only by a pass that has bit 0x10 set.
     */
    private final View.OnClickListener mAnchorClickListener;
    private final View.OnClickListener mTopRowClickListener;
    private final View.OnClickListener mDetailsClickListener;
    private final View.OnClickListener mHeaderClickListener;
    private final View.OnClickListener mFooterClickListener;
    /**
     * -1 counts as pending until the constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public HomePageCryptoProductSectionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots cover indexes 0 to 30: the tagged views, the two include slots and the three
        // views found by id.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 31, INCLUDES, sViewsWithIds));
    }

    private HomePageCryptoProductSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves the two observed local fields, ids 0 and 1, that onFieldChange maps to the
        // included bindings.
        super(bindingComponent, root, 2,
                (RelativeLayout) bindings[24],
                (AppCompatTextView) bindings[25],
                (AppCompatTextView) bindings[6],
                (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[7],
                (HomePageProductErrorLoadingBinding) bindings[27],
                (RelativeLayout) bindings[28],
                (LinearLayoutCompat) bindings[8],
                (AppCompatTextView) bindings[9],
                (RelativeLayout) bindings[30],
                (ConstraintLayout) bindings[29],
                (LinearLayoutCompat) bindings[14],
                (AppCompatTextView) bindings[11],
                (LinearLayoutCompat) bindings[17],
                (AppCompatTextView) bindings[21],
                (RelativeLayout) bindings[20],
                (AppCompatImageView) bindings[12],
                (ProgressAnimationBinding4) bindings[26],
                (ConstraintLayout) bindings[22],
                (AppCompatTextView) bindings[23],
                (ConstraintLayout) bindings[1],
                (RelativeLayout) bindings[0]);
        // Clears the binding tags of the mapped views so they carry no marker afterwards.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.productIcon.setTag(null);
        this.priceText.setTag(null);
        this.balanceText.setTag(null);
        // Registers the include as a child of this binding.
        setContainedBinding(this.includedRow);
        this.detailsLayout.setTag(null);
        this.labelText.setTag(null);
        this.buttonsLayout.setTag(null);
        this.primaryText.setTag(null);
        this.footerLayout.setTag(null);
        this.footerText.setTag(null);
        this.endLayout.setTag(null);
        // These eight views are held only here, while the rest are reached through superclass
        // fields.
        this.mCryptoHeaderRow = (LinearLayoutCompat) bindings[10];
        this.mCryptoHeaderRow.setTag(null);
        this.mCryptoPanelRow = (RelativeLayout) bindings[13];
        this.mCryptoPanelRow.setTag(null);
        this.mUpIcon = (AppCompatImageView) bindings[15];
        this.mUpIcon.setTag(null);
        this.mPriceText = (AppCompatTextView) bindings[16];
        this.mPriceText.setTag(null);
        this.mDownIcon = (AppCompatImageView) bindings[18];
        this.mDownIcon.setTag(null);
        this.mChangeText = (AppCompatTextView) bindings[19];
        this.mChangeText.setTag(null);
        this.mTopRow = (ConstraintLayout) bindings[2];
        this.mTopRow.setTag(null);
        this.mBottomRow = (ConstraintLayout) bindings[5];
        this.mBottomRow.setTag(null);
        this.arrowIcon.setTag(null);
        setContainedBinding(this.nestedRow);
        this.cardLayout.setTag(null);
        this.cardText.setTag(null);
        this.bottomLayout.setTag(null);
        this.overlayLayout.setTag(null);
        setRootTag(root);

        // Ids 1 to 5 are the cases of onItemClick; executeBindings attaches them as titleText 5,
        // mTopRow 1, detailsLayout 2, mCryptoHeaderRow 3 and footerText 4.
        mAnchorClickListener = new IndexedClickListener(this, 5);
        mTopRowClickListener = new IndexedClickListener(this, 1);
        mDetailsClickListener = new IndexedClickListener(this, 2);
        mHeaderClickListener = new IndexedClickListener(this, 3);
        mFooterClickListener = new IndexedClickListener(this, 4);

        // Runs after the listeners exist, so the first pass, with 0x10 set, can attach them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts too, even when this binding's own flags
        // are clear.
        if (this.nestedRow.hasPendingBindings()) {
            return true;
        }
        if (this.includedRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 falls inside both the 0x18 data mask and the 0x10 listener mask, so the next
            // pass redoes everything.
            this.mDirtyFlags = 16;
        }
        // The included bindings are invalidated as well, so each redoes its own full pass.
        this.nestedRow.invalidateAll();
        this.includedRow.invalidateAll();

        requestRebind();
    }

    @Override
    public final void onItemClick(int clientId, View v) {
        // Ids 1, 4 and 5 pass the product's button to onButtonClicked; 2 and 3 show the
        // conversions tooltip anchored at the clicked view. Every case does nothing while either
        // view model is null.
        switch (clientId) {
            case 1: {
                CryptoSectionView vm = sectionViewModel;
                CryptoDataObject data = productViewModel;
                if (vm != null && data != null) {
                    vm.onButtonClicked(data.getButton());
                }
                break;
            }
            case 2: {
                CryptoSectionView vm = sectionViewModel;
                CryptoDataObject data = productViewModel;
                if (vm != null && data != null) {
                    vm.showToolTip(v, data.getConversionsToolTip());
                }
                break;
            }
            case 3: {
                CryptoSectionView vm = sectionViewModel;
                CryptoDataObject data = productViewModel;
                if (vm != null && data != null) {
                    vm.showToolTip(v, data.getConversionsToolTip());
                }
                break;
            }
            case 4: {
                CryptoSectionView vm = sectionViewModel;
                CryptoDataObject data = productViewModel;
                if (vm != null && data != null) {
                    vm.onButtonClicked(data.getButton());
                }
                break;
            }
            case 5: {
                CryptoSectionView vm = sectionViewModel;
                CryptoDataObject data = productViewModel;
                if (vm != null && data != null) {
                    vm.onButtonClicked(data.getButton());
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ProgressAnimationBinding4 include and 1 the
        // HomePageProductErrorLoadingBinding include; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeInitLoadingState((ProgressAnimationBinding4) object, fieldId);
            case 1:
                return onChangeLoadingState((HomePageProductErrorLoadingBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoadingState(HomePageProductErrorLoadingBinding LoadingState, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized (this) {
                // 0x2 lies outside the 0x18 and 0x10 masks, so no view of this binding is
                // rewritten; returning true reports the change to the base class.
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInitLoadingState(ProgressAnimationBinding4 InitState, int fieldId) {
        // Same pattern as onChangeLoadingState, with bit 0x1 for the progress include.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing in the same locked step means a setter running during the pass sets its bit
            // afresh for the next one.
            this.mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works on one product even if the setter runs
        // meanwhile.
        CryptoDataObject pnlProduct1 = productViewModel;
        // Example: after setProductViewModel alone this is 0x8 & 0x18 = 0x8, and after
        // invalidateAll it is 0x10; a change only in an include, 0x1 or 0x2, gives 0 and skips the
        // block.
        long productDirtyFlags = dirtyFlags & 0x18L;
        int iconResId;
        String subTitle;
        String title;
        Drawable upIconDrawable;
        int priceTextColor;
        int pnlTypeOneVisibility;
        String buttonText;
        String secondPercentText;
        int changeTextColor;
        int coinTypeThreeVisibility;
        int otherPnlTypeVisibility;
        int maxTextWidth;
        Drawable downIconDrawable;
        int primaryTextColor;
        int secondPercentVisibility;
        int buttonTextVisibility;
        String sum;
        Drawable arrowIconDrawable;
        String firstPercentText;
        int otherCoinTypeVisibility;
        int firstPercentVisibility;
        if (productDirtyFlags != 0L) {
            int coinType;
            Interface587Response.DO.Panels.Percents firstPercent;
            boolean hasButtonText;
            Interface587Response.DO.Panels.Percents secondPercent;
            int pnlType;
            // A null product yields zeros, nulls and false, so below rootLayout and endLayout are
            // gone, coinType and pnlType count as other than 3 and 1, both percent rows are hidden
            // and the down icons with salmon text are shown.
            if (pnlProduct1 != null) {
                coinType = pnlProduct1.getCoinType();
                iconResId = pnlProduct1.getIconResId();
                subTitle = pnlProduct1.getSubTitle();
                title = pnlProduct1.getTitle();
                firstPercent = pnlProduct1.getFirstPercent();
                hasButtonText = pnlProduct1.hasButtonText();
                buttonText = pnlProduct1.getButtonText();
                pnlType = pnlProduct1.getPnlType();
                secondPercent = pnlProduct1.getSecondPercent();
                sum = pnlProduct1.getSum();
                maxTextWidth = pnlProduct1.getMaxTextWidth();
            } else {
                maxTextWidth = 0;
                pnlType = 0;
                coinType = 0;
                iconResId = 0;
                subTitle = null;
                title = null;
                firstPercent = null;
                hasButtonText = false;
                buttonText = null;
                secondPercent = null;
                sum = null;
            }
            if (productDirtyFlags != 0L) {
                // Inside this block dirtyFlags & 0x18 is already non-zero, so this test and each
                // later one passes and only adds higher bits to the local copy.
                dirtyFlags |= hasButtonText ? 0x40000L : 0x20000L;
            }
            // Each condition is computed once and feeds two opposite visibilities below.
            boolean isCoinTypeThree = coinType == 3;
            boolean isOtherCoinType = coinType != 3;
            boolean noFirstPercent = firstPercent == null;
            // 0 and 8 are View.VISIBLE and View.GONE, the encoding every visibility below uses.
            buttonTextVisibility = hasButtonText ? 0 : 8;
            boolean isOtherPnlType = pnlType != 1;
            boolean isPnlTypeOne = pnlType == 1;
            boolean noSecondPercent = secondPercent == null;
            if ((dirtyFlags & 0x18L) != 0L) {
                dirtyFlags |= isCoinTypeThree ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x18L) != 0L) {
                dirtyFlags |= isOtherCoinType ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x18L) != 0L) {
                dirtyFlags |= noFirstPercent ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x18L) != 0L) {
                dirtyFlags |= isOtherPnlType ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x18L) != 0L) {
                dirtyFlags |= isPnlTypeOne ? 0x40000000L : 0x20000000L;
            }
            if ((dirtyFlags & 0x18L) != 0L) {
                dirtyFlags |= noSecondPercent ? 0x4000000L : 0x2000000L;
            }
            boolean firstPercentPositive;
            // A null firstPercent gives no text and counts as not positive.
            if (firstPercent != null) {
                firstPercentText = firstPercent.getText();
                firstPercentPositive = firstPercent.isPositive();
            } else {
                firstPercentPositive = false;
                firstPercentText = null;
            }
            if ((dirtyFlags & 0x18L) != 0L) {
                dirtyFlags |= firstPercentPositive ? 0x101500L : 0x80A80L;
            }
            boolean secondPercentPositive;
            if (secondPercent != null) {
                secondPercentPositive = secondPercent.isPositive();
                secondPercentText = secondPercent.getText();
            } else {
                secondPercentText = null;
                secondPercentPositive = false;
            }
            if ((dirtyFlags & 0x18L) != 0L) {
                dirtyFlags |= secondPercentPositive ? 0x10004000L : 0x8002000L;
            }
            // Example: coinType 3 shows detailsLayout and mCryptoPanelRow and hides balanceText
            // and mCryptoHeaderRow; any other value does the opposite.
            coinTypeThreeVisibility = isCoinTypeThree ? 0 : 8;
            otherCoinTypeVisibility = isOtherCoinType ? 0 : 8;
            // A missing percent hides its row: no firstPercent hides buttonsLayout, and no
            // secondPercent hides footerLayout.
            firstPercentVisibility = noFirstPercent ? 8 : 0;
            otherPnlTypeVisibility = isOtherPnlType ? 0 : 8;
            // pnlType 1 shows mBottomRow and hides cardLayout; any other value does the opposite.
            pnlTypeOneVisibility = isPnlTypeOne ? 0 : 8;
            secondPercentVisibility = noSecondPercent ? 8 : 0;
            // firstPercent alone styles mUpIcon, arrowIcon, primaryText and mPriceText: positive
            // picks crypto_up, otherwise crypto_down and salmon, so a missing percent gets the
            // down style.
            Context context = mUpIcon.getContext();
            upIconDrawable = firstPercentPositive
                    ? AppCompatResources.getDrawable(context, R.drawable.crypto_up)
                    : AppCompatResources.getDrawable(context, R.drawable.crypto_down);
            // Color ints come from getColorFromResource, resolved through each target view.
            primaryTextColor = firstPercentPositive ? getColorFromResource(this.primaryText, R.color.crypto_up)
                    : getColorFromResource(this.primaryText, R.color.salmon);
            arrowIconDrawable = firstPercentPositive
                    ? AppCompatResources.getDrawable(this.arrowIcon.getContext(), R.drawable.crypto_up)
                    : AppCompatResources.getDrawable(this.arrowIcon.getContext(), R.drawable.crypto_down);
            priceTextColor = firstPercentPositive ? getColorFromResource(mPriceText, R.color.crypto_up)
                    : getColorFromResource(mPriceText, R.color.salmon);
            // secondPercent styles mChangeText and mDownIcon by the same rule.
            if (secondPercentPositive) {
                changeTextColor = getColorFromResource(mChangeText, R.color.crypto_up);
            } else {
                changeTextColor = getColorFromResource(mChangeText, R.color.salmon);
            }
            if (secondPercentPositive) {
                downIconDrawable = AppCompatResources.getDrawable(mDownIcon.getContext(), R.drawable.crypto_up);
            } else {
                downIconDrawable = AppCompatResources.getDrawable(mDownIcon.getContext(), R.drawable.crypto_down);
            }
        } else {
            // These defaults only satisfy definite assignment; with the 0x18 bits clear, the
            // writes below are skipped and the views keep their values.
            sum = null;
            firstPercentText = null;
            secondPercentVisibility = 0;
            upIconDrawable = null;
            primaryTextColor = 0;
            firstPercentVisibility = 0;
            buttonText = null;
            buttonTextVisibility = 0;
            otherCoinTypeVisibility = 0;
            iconResId = 0;
            subTitle = null;
            title = null;
            coinTypeThreeVisibility = 0;
            arrowIconDrawable = null;
            secondPercentText = null;
            downIconDrawable = null;
            maxTextWidth = 0;
            priceTextColor = 0;
            changeTextColor = 0;
            pnlTypeOneVisibility = 0;
            otherPnlTypeVisibility = 0;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Example: hasButtonText false hides rootLayout and endLayout, while titleText and
            // footerText still receive buttonText.
            this.rootLayout.setVisibility(buttonTextVisibility);
            TextViewBindingAdapter.setText(this.titleText, buttonText);
            TextViewBindingAdapter.setText(this.subtitleText, sum);
            this.productIcon.setImageResource(iconResId);
            // Here title feeds priceText, and subTitle feeds balanceText, labelText and cardText.
            TextViewBindingAdapter.setText(this.priceText, title);
            TextViewBindingAdapter.setText(this.balanceText, subTitle);
            this.balanceText.setVisibility(otherCoinTypeVisibility);
            this.detailsLayout.setVisibility(coinTypeThreeVisibility);
            TextViewBindingAdapter.setText(this.labelText, subTitle);
            this.buttonsLayout.setVisibility(firstPercentVisibility);
            TextViewBindingAdapter.setText(this.primaryText, firstPercentText);
            this.primaryText.setTextColor(primaryTextColor);
            this.footerLayout.setVisibility(secondPercentVisibility);
            TextViewBindingAdapter.setText(this.footerText, buttonText);
            this.endLayout.setVisibility(buttonTextVisibility);
            this.mCryptoHeaderRow.setVisibility(otherCoinTypeVisibility);
            this.mCryptoPanelRow.setVisibility(coinTypeThreeVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.mUpIcon, upIconDrawable);
            // The int width is widened once and applied to both mPriceText and mChangeText.
            float maxWidth = maxTextWidth;
            ImageLoader.setMaxWidth(this.mPriceText, maxWidth);
            TextViewBindingAdapter.setText(this.mPriceText, firstPercentText);
            this.mPriceText.setTextColor(priceTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.mDownIcon, downIconDrawable);
            ImageLoader.setMaxWidth(this.mChangeText, maxWidth);
            TextViewBindingAdapter.setText(this.mChangeText, secondPercentText);
            this.mChangeText.setTextColor(changeTextColor);
            this.mBottomRow.setVisibility(pnlTypeOneVisibility);
            // arrowIcon follows firstPercent, like mUpIcon, and not secondPercent.
            ImageViewBindingAdapter.setImageDrawable(this.arrowIcon, arrowIconDrawable);
            this.cardLayout.setVisibility(otherPnlTypeVisibility);
            TextViewBindingAdapter.setText(this.cardText, subTitle);
        }
        // Only a full rebind sets 0x10, so the listeners are attached on the first pass and after
        // each invalidateAll; setProductViewModel alone leaves them as they are.
        if ((dirtyFlags & 0x10L) != 0) {
            this.titleText.setOnClickListener(this.mAnchorClickListener);
            this.detailsLayout.setOnClickListener(this.mDetailsClickListener);
            this.footerText.setOnClickListener(this.mFooterClickListener);
            this.mCryptoHeaderRow.setOnClickListener(this.mHeaderClickListener);
            this.mTopRow.setOnClickListener(this.mTopRowClickListener);
        }
        // Both children are executed at the end of every pass, whatever this binding's own flags.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.nestedRow);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.includedRow);
    }

    @Override
    public void setProductViewModel(CryptoDataObject productViewModel) {
        this.productViewModel = productViewModel;
        synchronized (this) {
            // 0x8 lies in the 0x18 mask, so the next pass rewrites every product-driven view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setSectionViewModel(CryptoSectionView sectionViewModel) {
        this.sectionViewModel = sectionViewModel;
        synchronized (this) {
            // 0x4 is outside the 0x18 and 0x10 masks, so no view is rewritten; the new object is
            // used on the next click.
            mDirtyFlags |= 0x4L;
        }
        // Id 16 is the id setVariable routes to this setter, as 10 is for setProductViewModel.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            // A wrongly typed object throws ClassCastException here; null is stored as is.
            setProductViewModel((CryptoDataObject) variable);
        } else if (16 == variableId) {
            setSectionViewModel((CryptoSectionView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
