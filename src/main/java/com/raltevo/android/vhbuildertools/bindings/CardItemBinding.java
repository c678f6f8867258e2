/*
 * Binds one product card: a ProductDataObject and a ScreenActionListener, both stored in fields
 * inherited from ProductRegularItemBinding, drive the text, visibility, progress and image of
 * about thirty views. setItem and setCategory store the value, set a dirty bit, notify the
 * property id and request a rebind. executeBindings then takes a snapshot of the bits, reads the
 * item once and writes every derived value to the views. Taps on the card body and on the footer
 * button reach onItemClick through two IndexedClickListener instances. onItemClick reads the
 * current category and item at tap time.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.q8.ScreenActionListener;
import com.raltevo.android.vhbuildertools.creditlist.ProductDataObject;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.raltevo.android.vhbuildertools.util.ImageLoader;
import com.renletix.leumicard.R;

public class CardItemBinding extends ProductRegularItemBinding implements IndexedClickListener.ItemClickHandler {
    /**
     * Null because the layout has no include tags, so mapBindings has no nested bindings to
     * create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that take no bound value to their slot in the array that mapBindings
     * fills, so the private constructor can read them by index.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final AppCompatTextView bodyText;
    private final View.OnClickListener cardClickListener;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final LinearLayoutCompat categoriesLayout;
    @NonNull
    private final LinearLayout chargesLayout;
    @NonNull
    private final ConstraintLayout containerLayout;
    @NonNull
    private final AppCompatTextView descriptionText;
    private final View.OnClickListener footerClickListener;
    @NonNull
    private final LinearLayout leftLayout;
    @NonNull
    private final AppCompatTextView leftPanelText;
    @NonNull
    private final AppCompatTextView leftPanelTitle;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout panelLayout;
    @NonNull
    private final RelativeLayout rightLayout;
    @NonNull
    private final LinearLayout rightPanelLayout;
    @NonNull
    private final AppCompatTextView rightPanelText;
    @NonNull
    private final AppCompatTextView rightPanelTitle;
    @NonNull
    private final AppCompatTextView rightTitleText;
    @NonNull
    private final AppCompatTextView titleText;
    @NonNull
    private final LinearLayout titleWrapper;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 27, 28 and 29 must match the casts in the private constructor: a RelativeLayout, a
        // LinearLayoutCompat and an AppCompatImageView handed to the superclass.
        sparseIntArray.put(R.id.regularChargesTitleWrapper, 27);
        sViewsWithIds.put(R.id.panelsWrapper, 28);
        sViewsWithIds.put(R.id.heartImage, 29);
    }

    public CardItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 30 is the array size, covering slots 0 to 29 read by the private constructor; a view
        // added to the layout needs a larger count here.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 30, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Locks on this, like every other access to mDirtyFlags, so a setter running on another
        // thread cannot be half-seen.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 4, the full-rebind bit; executeBindings tests masks 6 and 4, so this
            // one bit re-runs both the view writes and the click-listener attachment.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // com.raltevo.android.vhbuildertools.listeners.IndexedClickListener.ItemClickHandler
    public final void onItemClick(int i, View view) {
        // Id 1 comes from cardClickListener on containerLayout and calls onShowDetails; id 2 comes
        // from footerClickListener on actionButton and calls onShowPanel. Any other id does
        // nothing. With a null category a tap is dropped, and a null item is passed through as it
        // is.
        if (i != 1) {
            if (i == 2) {
                ScreenActionListener screenActionListener = this.category;
                ProductDataObject productDataObject = this.item;
                if (screenActionListener != null) {
                    screenActionListener.onShowPanel(productDataObject);
                    return;
                }
                return;
            }
            return;
        }
        ScreenActionListener screenActionListener2 = this.category;
        ProductDataObject productDataObject2 = this.item;
        if (screenActionListener2 != null) {
            screenActionListener2.onShowDetails(productDataObject2);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so no observed change ever marks this binding
        // dirty; only the setters and invalidateAll do.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and clearing under one lock means a setter that runs during this pass sets
            // fresh bits for a later pass rather than having them wiped.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read into a local once, so every view in this pass reflects the same item even if
        // setItem runs meanwhile.
        ProductDataObject productDataObject = this.item;
        String imageUrl = null;
        String text = null;
        String addText = null;
        String rightPnlTitle = null;
        String leftPnlText = null;
        String title = null;
        String heartText = null;
        String formattedName = null;
        String barText = null;
        String btnName = null;
        String leftPnlTitle = null;
        String rightPnlText = null;
        // These defaults only reach the views when the item is null. In that case all strings are
        // null, progress is 0, and the boolean fields stay false. chargesLayout and
        // categoriesLayout stay VISIBLE, while panels, heart area, label, caption and button end
        // up GONE.
        int barValue = 0;
        int fixedChargeHiddenVisibility = View.VISIBLE;
        int fixedChargeVisibility = View.VISIBLE;
        int leftPnlVisibility = View.VISIBLE;
        int rightPnlVisibility = View.VISIBLE;
        int heartTextVisibility = View.VISIBLE;
        int addTypeVisibility = View.VISIBLE;
        int barTextVisibility = View.VISIBLE;
        int btnNameVisibility = View.VISIBLE;
        // Mask 6 is the item bit (2) or the full-rebind bit (4). A category-only change (bit 1)
        // skips all view work, because the listener is only read at tap time.
        if ((j & 6) != 0) {
            boolean isFixedCharge = false;
            boolean isLeftPnl = false;
            boolean isRightPnl = false;
            boolean hasHeartText = false;
            boolean hasNoAddType = false;
            if (productDataObject != null) {
                imageUrl = productDataObject.getImageUrl();
                text = productDataObject.getText();
                isFixedCharge = productDataObject.isFixedCharge();
                isLeftPnl = productDataObject.isLeftPnl();
                isRightPnl = productDataObject.isRightPnl();
                addText = productDataObject.getAddText();
                rightPnlTitle = productDataObject.getRightPnlTitle();
                leftPnlText = productDataObject.getLeftPnlText();
                hasHeartText = productDataObject.hasHeartText();
                title = productDataObject.getTitle();
                heartText = productDataObject.getHeartText();
                formattedName = productDataObject.getFormattedName();
                barValue = productDataObject.getBarValue();
                hasNoAddType = productDataObject.hasNoAddType();
                barText = productDataObject.getBarText();
                btnName = productDataObject.getBtnName();
                leftPnlTitle = productDataObject.getLeftPnlTitle();
                rightPnlText = productDataObject.getRightPnlText();
            }
            if ((j & 6) != 0) {
                if (isFixedCharge) {
                    j |= 16448;
                } else {
                    j |= 8224;
                }
            }
            if ((j & 6) != 0) {
                if (isLeftPnl) {
                    j |= 16;
                } else {
                    j |= 8;
                }
            }
            if ((j & 6) != 0) {
                if (isRightPnl) {
                    j |= 256;
                } else {
                    j |= 128;
                }
            }
            if ((j & 6) != 0) {
                if (hasHeartText) {
                    j |= 1024;
                } else {
                    j |= 512;
                }
            }
            if ((j & 6) != 0) {
                if (hasNoAddType) {
                    j |= 4096;
                } else {
                    j |= 2048;
                }
            }
            // The fixed-charge flag switches two groups at once. For example, true hides
            // chargesLayout and categoriesLayout and shows leftLayout, and false does the reverse.
            fixedChargeHiddenVisibility = isFixedCharge ? View.GONE : View.VISIBLE;
            fixedChargeVisibility = isFixedCharge ? View.VISIBLE : View.GONE;
            leftPnlVisibility = isLeftPnl ? View.VISIBLE : View.GONE;
            rightPnlVisibility = isRightPnl ? View.VISIBLE : View.GONE;
            heartTextVisibility = hasHeartText ? View.VISIBLE : View.GONE;
            addTypeVisibility = hasNoAddType ? View.VISIBLE : View.GONE;
            // TextUtils.isEmpty is true for both null and "", so a missing bar text or button name
            // hides its view rather than showing an empty one.
            boolean isBarTextEmpty = TextUtils.isEmpty(barText);
            boolean isBtnNameEmpty = TextUtils.isEmpty(btnName);
            if ((j & 6) != 0) {
                if (isBarTextEmpty) {
                    j |= 262144;
                } else {
                    j |= 131072;
                }
            }
            if ((j & 6) != 0) {
                if (isBtnNameEmpty) {
                    j |= 65536;
                } else {
                    j |= 32768;
                }
            }
            barTextVisibility = isBarTextEmpty ? View.GONE : View.VISIBLE;
            btnNameVisibility = isBtnNameEmpty ? View.GONE : View.VISIBLE;
        }
        if ((j & 6) != 0) {
            // The heart text goes into awardDate, and rightLayout around it is shown only when
            // hasHeartText is true, independent of whether the string itself is empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.awardDate, heartText);
            // Some values feed two views each: rightPnlText goes to descriptionText and
            // rightPanelText, rightPnlTitle to rightPanelTitle and rightTitleText, text to
            // bodyText and content, and title to titleText and title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, rightPnlText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, text);
            this.chargesLayout.setVisibility(fixedChargeHiddenVisibility);
            this.panelLayout.setVisibility(leftPnlVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftPanelTitle, leftPnlTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftPanelText, leftPnlText);
            // titleWrapper and rightPanelLayout both follow the right-panel flag, while
            // panelLayout follows the left-panel flag.
            this.titleWrapper.setVisibility(rightPnlVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightPanelTitle, rightPnlTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightPanelText, rightPnlText);
            this.rightLayout.setVisibility(heartTextVisibility);
            this.categoriesLayout.setVisibility(fixedChargeHiddenVisibility);
            this.leftLayout.setVisibility(fixedChargeVisibility);
            this.rightPanelLayout.setVisibility(rightPnlVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightTitleText, rightPnlTitle);
            // barValue goes straight to the ProgressBar, so it is read against that bar's
            // configured maximum; caption visibility follows barText even though barText itself is
            // shown in subtitle.
            this.progressBar.setProgress(barValue);
            this.caption.setVisibility(barTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, addText);
            this.label.setVisibility(addTypeVisibility);
            AppCompatImageView appCompatImageView = this.image;
            // The placeholder drawable is resolved from the image view's own context on every item
            // pass and handed to ImageLoader together with the item's image URL.
            ImageLoader.loadImage(appCompatImageView, imageUrl,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(appCompatImageView.getContext(),
                    R.drawable.card_placeholder), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, formattedName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, barText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, btnName);
            // The action button's visibility depends only on btnName being empty, so an item with
            // no button name shows no footer tap target.
            this.actionButton.setVisibility(btnNameVisibility);
        }
        // Listeners are attached only when bit 4 is set, meaning the first pass after construction
        // or after invalidateAll. They stay on the views across later item-only passes.
        if ((j & 4) != 0) {
            this.containerLayout.setOnClickListener(this.cardClickListener);
            this.actionButton.setOnClickListener(this.footerClickListener);
        }
    }

    @Override // com.raltevo.android.vhbuildertools.bindings.ProductRegularItemBinding
    public void setCategory(ScreenActionListener screenActionListener) {
        // Bit 1 is outside both masks used in executeBindings, so this rebind changes no views.
        // The new listener takes effect at the next tap because onItemClick reads this field then.
        this.category = screenActionListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 16 is the same id that setVariable maps to this setter, so observers and setVariable
        // agree on which property changed.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override // com.raltevo.android.vhbuildertools.bindings.ProductRegularItemBinding
    public void setItem(ProductDataObject productDataObject) {
        // Bit 2 falls in mask 6, so the next pass rewrites every text, visibility, progress value
        // and the image from this item; passing null shows the defaults set at the top of
        // executeBindings.
        this.item = productDataObject;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    private CardItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Each index must match the slot mapBindings assigned to that view. Slots 27 to 29 come
        // from sViewsWithIds, the others are views with bound values. A cast fails with
        // ClassCastException if the layout and these indices drift apart.
        super(dataBindingComponent, view, 0, (AppCompatImageView) objArr[29], (AppCompatTextView) objArr[22], (LinearLayoutCompat) objArr[28], (ProgressBar) objArr[24], (android.widget.TextView) objArr[23], (AppCompatTextView) objArr[13], (AppCompatImageView) objArr[2], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[6], (AppCompatTextView) objArr[5], (RelativeLayout) objArr[27], (AppCompatTextView) objArr[25], (AppCompatTextView) objArr[26]);
        // All bits set until invalidateAll narrows them to 4, so hasPendingBindings is true from
        // construction on.
        this.mDirtyFlags = -1L;
        // Tags on bound views are cleared once their references are taken.
        this.awardDate.setTag(null);
        CardView cardView = (CardView) objArr[0];
        this.cardView = cardView;
        cardView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[1];
        this.containerLayout = constraintLayout;
        constraintLayout.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) objArr[10];
        this.descriptionText = appCompatTextView;
        appCompatTextView.setTag(null);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) objArr[11];
        this.titleText = appCompatTextView2;
        appCompatTextView2.setTag(null);
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) objArr[12];
        this.bodyText = appCompatTextView3;
        appCompatTextView3.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[14];
        this.chargesLayout = linearLayout;
        linearLayout.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) objArr[15];
        this.panelLayout = linearLayout2;
        linearLayout2.setTag(null);
        AppCompatTextView appCompatTextView4 = (AppCompatTextView) objArr[16];
        this.leftPanelTitle = appCompatTextView4;
        appCompatTextView4.setTag(null);
        AppCompatTextView appCompatTextView5 = (AppCompatTextView) objArr[17];
        this.leftPanelText = appCompatTextView5;
        appCompatTextView5.setTag(null);
        LinearLayout linearLayout3 = (LinearLayout) objArr[18];
        this.titleWrapper = linearLayout3;
        linearLayout3.setTag(null);
        AppCompatTextView appCompatTextView6 = (AppCompatTextView) objArr[19];
        this.rightPanelTitle = appCompatTextView6;
        appCompatTextView6.setTag(null);
        AppCompatTextView appCompatTextView7 = (AppCompatTextView) objArr[20];
        this.rightPanelText = appCompatTextView7;
        appCompatTextView7.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[21];
        this.rightLayout = relativeLayout;
        relativeLayout.setTag(null);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) objArr[4];
        this.categoriesLayout = linearLayoutCompat;
        linearLayoutCompat.setTag(null);
        LinearLayout linearLayout4 = (LinearLayout) objArr[7];
        this.leftLayout = linearLayout4;
        linearLayout4.setTag(null);
        LinearLayout linearLayout5 = (LinearLayout) objArr[8];
        this.rightPanelLayout = linearLayout5;
        linearLayout5.setTag(null);
        AppCompatTextView appCompatTextView8 = (AppCompatTextView) objArr[9];
        this.rightTitleText = appCompatTextView8;
        appCompatTextView8.setTag(null);
        this.progressBar.setTag(null);
        this.caption.setTag(null);
        this.label.setTag(null);
        this.image.setTag(null);
        this.status.setTag(null);
        this.content.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.actionButton.setTag(null);
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(view);
        // Both listeners are created before invalidateAll, so the first pass, which attaches them
        // under bit 4, never sets null listeners.
        this.cardClickListener = new IndexedClickListener(this, 1);
        this.footerClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 16 and 10 are the same ids used by notifyPropertyChanged in the setters. An unknown id
        // returns false without touching state, and a value of the wrong type throws
        // ClassCastException from the cast.
        if (16 == variableId) {
            setCategory((ScreenActionListener) variable);
        } else if (10 == variableId) {
            setItem((ProductDataObject) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
