/*
 * Fills a card row from a CardDetails value and forwards two taps to a
 * CardListAdapter.ActionHandler. Each setter stores its variable, sets a dirty bit, notifies the
 * property id and requests a rebind. executeBindings then snapshots and clears dirtyFlags under
 * the lock and applies the values outside it. Bit 1 is the handler, bit 2 the card and bit 4 a
 * full rebind; view updates test only bits 2 and 4, so setting only the handler changes no view.
 * Taps on the content layout and on the statusText view reach onItemClick with index 1 and 2.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.cardlist.CardListAdapter.ActionHandler;
import com.raltevo.android.vhbuildertools.cards4.CardDetails;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener.ItemClickHandler;
import androidx.appcompat.content.res.AppCompatResources;
import com.raltevo.android.vhbuildertools.util.ViewBindingAdapters;

public class ShopCardBinding extends HomePageDebitRechargeableBinding implements ItemClickHandler {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * With no id table, all eleven slots come from views that carry binding tags in the layout.
     */
    private static final SparseIntArray viewIds = null;
    @NonNull
    private final CardView cardContainer;
    @NonNull
    private final LinearLayoutCompat actionsLayout;
    @NonNull
    private final ConstraintLayout contentLayout;
    private long dirtyFlags;
    private final View.OnClickListener primaryClickListener;
    private final View.OnClickListener secondaryClickListener;

    public ShopCardBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, includedLayouts, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone still passes the mask-6 test in executeBindings, so every value is
            // reapplied and both click listeners are attached.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Index 1 comes from the content layout and calls onCardClick; index 2 comes from the
        // statusText view and calls onStatusClick; any other index is ignored. Handler and card
        // are read at click time, and a null card is still passed on; only a null handler skips
        // the call.
        if (i != 1) {
            if (i == 2) {
                ActionHandler actionHandler = this.rechargeableItem;
                CardDetails cardDetails = this.debitsProduct;
                if (actionHandler != null) {
                    actionHandler.onStatusClick(cardDetails);
                }
            }
        } else {
            ActionHandler actionHandler2 = this.rechargeableItem;
            CardDetails cardDetails2 = this.debitsProduct;
            if (actionHandler2 != null) {
                actionHandler2.onCardClick(cardDetails2);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long j;
        int i;
        boolean z;
        int i2;
        String str;
        String str2;
        String formattedTitle;
        String iconUrl;
        String userPhone;
        String str3;
        int i3;
        int statusIconRes;
        String statusText;
        String proposalId;
        int i4;
        int i5;
        int i6;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CardDetails debitsProduct = this.debitsProduct;
        // Mask 6 joins bit 2 (new card) and bit 4 (full rebind); either one causes every card
        // value to be read again.
        long j2 = j & 6;
        int i7 = 8;
        String str4 = null;
        if (j2 != 0) {
            // A null card leaves the texts and icon url null, the height and icon resource 0 and
            // hasDetails false. The row is then cleared and partly hidden rather than left showing
            // an earlier card.
            if (debitsProduct != null) {
                iconUrl = debitsProduct.getIconUrl();
                z = debitsProduct.hasDetails();
                statusIconRes = debitsProduct.getStatusIconRes();
                statusText = debitsProduct.getStatusText();
                formattedTitle = debitsProduct.getFormattedTitle();
                i2 = debitsProduct.getDescriptionHeight();
                proposalId = debitsProduct.getProposalId();
                userPhone = debitsProduct.getUserPhone();
                str2 = debitsProduct.getUserName();
            } else {
                str2 = null;
                userPhone = null;
                proposalId = null;
                iconUrl = null;
                formattedTitle = null;
                statusText = null;
                z = false;
                i2 = 0;
                statusIconRes = 0;
            }
            if (j2 != 0) {
                if (z) {
                    i6 = 64;
                } else {
                    i6 = 32;
                }
                j |= (long) i6;
            }
            // Visibility values follow View: 0 is VISIBLE and 8 is GONE. When hasDetails is true,
            // iconStart and actionsLayout show; when false, both are gone.
            if (z) {
                i3 = 0;
            } else {
                i3 = 8;
            }
            // A non-null proposalId makes rootLayout visible and also becomes the text of the
            // statusText view; a null one hides rootLayout.
            if (proposalId != null) {
                i4 = 1;
            } else {
                i4 = 0;
            }
            if ((j & 6) != 0) {
                if (i4 != 0) {
                    i5 = 16;
                } else {
                    i5 = 8;
                }
                j |= (long) i5;
            }
            // i7 starts at 8 and becomes 0 only when there is a proposal id. It then moves into i
            // as rootLayout's visibility, and i7 is reused for the status icon resource.
            if (i4 != 0) {
                i7 = 0;
            }
            i = i7;
            str3 = proposalId;
            str = statusText;
            i7 = statusIconRes;
            str4 = userPhone;
        } else {
            // When neither bit 2 nor bit 4 is set, nothing reads these defaults, because the view
            // block below is skipped too.
            iconUrl = null;
            str2 = null;
            str = null;
            formattedTitle = null;
            str3 = null;
            i2 = 0;
            i = 0;
            i3 = 0;
        }
        if ((j & 6) != 0) {
            this.iconStart.setImageResource(i7);
            this.iconStart.setVisibility(i3);
            AppCompatImageView appCompatImageView = this.iconEnd;
            // The icon url is loaded into iconEnd, with card_placeholder as the placeholder
            // drawable and null as the last argument.
            ViewBindingAdapters.loadImage(appCompatImageView, iconUrl, AppCompatResources.getDrawable(appCompatImageView.getContext(), com.renletix.leumicard.R.drawable.card_placeholder), null);
            // The texts do not follow the view names: titleText shows the status text,
            // subtitleText the formatted title, amountText the user name, dateText the phone and
            // statusText the proposal id.
            TextViewBindingAdapter.setText(this.titleText, str);
            TextViewBindingAdapter.setText(this.subtitleText, formattedTitle);
            TextViewBindingAdapter.setText(this.amountText, str2);
            // amountText's height comes from getDescriptionHeight, which is 0 when the card is
            // null.
            ViewBindingAdapters.setViewHeight(this.amountText, i2);
            TextViewBindingAdapter.setText(this.dateText, str4);
            TextViewBindingAdapter.setText(this.statusText, str3);
            this.rootLayout.setVisibility(i);
            this.actionsLayout.setVisibility(i3);
        }
        // The listeners depend only on bit 4, so they are attached on the first pass and after
        // invalidateAll, not on each new card.
        if ((j & 4) != 0) {
            this.statusText.setOnClickListener(this.secondaryClickListener);
            this.contentLayout.setOnClickListener(this.primaryClickListener);
        }
    }

    @Override
    public void setDebitsProduct(CardDetails debitsProduct) {
        this.debitsProduct = debitsProduct;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setRechargeableItem(ActionHandler rechargeableItem) {
        this.rechargeableItem = rechargeableItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    private ShopCardBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The superclass receives slots 10, 2, 3, 5, 6, 4, 8 and 7 in its own parameter order.
        // Slots 0, 1 and 9 stay here as the card, content and actions containers.
        super(bindingComponent, view, 0, (AppCompatImageView) objArr[10], (AppCompatImageView) objArr[2], (AppCompatTextView) objArr[3], (androidx.appcompat.widget.AppCompatImageView) objArr[5], (AppCompatTextView) objArr[6], (AppCompatTextView) objArr[4], (AppCompatTextView) objArr[8], (android.widget.TextView) objArr[7]);
        this.dirtyFlags = -1;
        this.iconStart.setTag(null);
        this.iconEnd.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.rootLayout.setTag(null);
        CardView cardView = (CardView) objArr[0];
        this.cardContainer = cardView;
        cardView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[1];
        this.contentLayout = constraintLayout;
        constraintLayout.setTag(null);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) objArr[9];
        this.actionsLayout = linearLayoutCompat;
        linearLayoutCompat.setTag(null);
        setRootTag(view);
        this.primaryClickListener = new IndexedClickListener(this, 1);
        this.secondaryClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setDebitsProduct((CardDetails) variable);
        } else if (16 == variableId) {
            setRechargeableItem((ActionHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
