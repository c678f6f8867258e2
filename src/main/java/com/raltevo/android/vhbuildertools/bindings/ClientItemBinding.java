/*
 * Binds one card-list row to a CardDetails item and sends taps on the row to a
 * CardAdapterListener. Each setter stores its variable, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later copies and clears those bits, reads every item field in one pass,
 * and pushes texts, visibilities, progress and tint onto the views. onItemClick reads both
 * variables at tap time, so a newly set listener takes effect without a rebind. The click
 * listeners are wired only during the full rebind that invalidateAll schedules.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.util.ImageLoader;
import com.raltevo.android.vhbuildertools.cards4.CardAdapter.CardAdapterListener;
import com.raltevo.android.vhbuildertools.cards4.CardDetails;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener.ItemClickHandler;
import com.renletix.leumicard.R;

public class ClientItemBinding extends HomeDebitItemBinding implements ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the tooltip_anchor view id to slot 16 of the 17-slot array that mapBindings fills, so
     * that view is placed by its id.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tooltip_anchor, 16);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mCardLayout;
    @NonNull
    private final LinearLayout mInfoLayout;
    // variables
    private long mDirtyFlags = -1L;
    /**
     * Each of the three click listeners is an IndexedClickListener that points back to this
     * binding with its own number. They are created once in the constructor and attached in
     * executeBindings.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    /**
     * mapBindings walks root and fills a 17-slot array of views, which the private constructor
     * then unpacks by index.
     */
    public ClientItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * Hands fourteen mapped views to the superclass and keeps the root (slot 0), the card layout
     * (slot 1) and the info layout (slot 7) itself. It then builds the listeners and schedules the
     * first bind. invalidateAll comes after the listener assignments, so any bind it triggers
     * already sees them set.
     */
    private ClientItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[15]
                , (RelativeLayout) bindings[14]
                , (AppCompatTextView) bindings[8]
                , (ProgressBar) bindings[12]
                , (LinearLayout) bindings[11]
                , (AppCompatImageView) bindings[16]
        );
        // Clears the tag left on each view that executeBindings writes to.
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.balanceText.setTag(null);
        this.statusText.setTag(null);
        this.typeText.setTag(null);
        this.referenceText.setTag(null);
        this.descriptionText.setTag(null);
        this.contentLayout.setTag(null);
        this.footerText.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mCardLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mCardLayout.setTag(null);
        this.mInfoLayout = (LinearLayout) bindings[7];
        this.mInfoLayout.setTag(null);
        this.progressBar.setTag(null);
        this.detailsLayout.setTag(null);

        // Stores this binding on the root view, so data-binding lookups on that view return it.
        setRootTag(root);

        // listeners
        mCallback1 = new IndexedClickListener(this, 2);
        // mCallback2 carries 1 and mCallback1 above carries 2. onItemClick switches on these
        // numbers, not on the field names, so the card layout reaches case 1 and the info layout
        // reaches case 2.
        mCallback2 = new IndexedClickListener(this, 1);
        mCallback3 = new IndexedClickListener(this, 3);

        // Sets bit 0x4, so the first executeBindings both fills the views and attaches the three
        // listeners.
        invalidateAll();
    }

    /**
     * Reports true while any dirty bit is set, including the initial all-ones value.
     * executeBindings zeroes the field as soon as it starts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites rather than ORs, because 0x4 alone covers everything. executeBindings treats it
     * as part of the 0x6 model mask and also as the listener-wiring bit. Bits used in this class:
     * 0x1 means detailModel changed, 0x2 means itemModel changed, 0x4 means full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Each case copies detailModel and itemModel into locals at tap time, so it acts on whatever
     * was last set even if no rebind has run since. Cases 1 and 2 do nothing when either variable
     * is null. Case 3 needs only detailModel and passes itemModel through even when it is null.
     */
    @Override
    public final void onItemClick(int which, View view) {
        switch (which) {
            // Reached from the card layout; sends only the card label.
            case 1: {
                CardAdapterListener detailModel = this.detailModel;
                CardDetails itemModel = this.itemModel;
                if (detailModel != null) {
                    if (itemModel != null) {
                        detailModel.onMessage(itemModel.getCardLabel());
                    }
                }
                break;
            }
            // Reached from the info layout; passes the tapped view together with the indication
            // message and title.
            case 2: {
                CardAdapterListener detailModel = this.detailModel;
                CardDetails itemModel = this.itemModel;
                if (detailModel != null) {
                    if (itemModel != null) {
                        detailModel.onCardAction(view, itemModel.getIndicationMessage(), itemModel.getIndicationTitle());
                    }
                }
                break;
            }
            // Reached from descriptionText.
            case 3: {
                CardAdapterListener detailModel = this.detailModel;
                CardDetails itemModel = this.itemModel;
                if (detailModel != null) {
                    detailModel.onCardSelected(itemModel);
                }
                break;
            }
        }
    }

    /**
     * Returns false for every field, so no property callback triggers a rebind here. Views refresh
     * only through the setters and invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a setter that runs mid-bind marks a fresh
     * bit and schedules another pass instead of being lost. With itemModel null, every value keeps
     * its default: texts become null, and the balance text, info, details and content layouts are
     * GONE. The status text stays VISIBLE, and the progress is 0 with the light greenish blue
     * tint.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        CardDetails itemModel = this.itemModel;
        String itemModelStatusText = null;
        String itemModelDescriptionText = null;
        boolean itemModelPrimary = false;
        String itemModelIconUrl = null;
        String itemModelUserName = null;
        boolean itemModelIsActionable = false;
        String itemModelFormattedTitle = null;
        String itemModelSecondaryText = null;
        int itemModelLimitValue = 0;
        int itemModelIconSize = 0;
        boolean itemModelEnabled = false;
        boolean itemModelHasIndication = false;
        String itemModelIndicationMessage = null;
        String itemModelLimitText = null;
        String itemModelProposalId = null;
        String itemModelActionText = null;
        // The 0x6 block below overwrites all five VISIBLE defaults, and views are touched only in
        // that same case, so these defaults never reach a view unchanged.
        int balanceTextVisibility = View.VISIBLE;
        int statusTextVisibility = View.VISIBLE;
        int infoLayoutVisibility = View.VISIBLE;
        int contentLayoutVisibility = View.VISIBLE;
        int detailsLayoutVisibility = View.VISIBLE;
        int progressBarColor = 0;

        // Bit 0x2 (itemModel) or 0x4 (full rebind) triggers a refresh. A detailModel change (0x1)
        // alone reads nothing, since the listener is used only at click time.
        if ((dirtyFlags & 0x6L) != 0) {
            if (itemModel != null) {
                itemModelStatusText = itemModel.getStatusText();
                itemModelDescriptionText = itemModel.getDescriptionText();
                itemModelPrimary = itemModel.isPrimary();
                itemModelIconUrl = itemModel.getIconUrl();
                itemModelUserName = itemModel.getUserName();
                itemModelIsActionable = itemModel.isActionable();
                itemModelFormattedTitle = itemModel.getFormattedTitle();
                itemModelSecondaryText = itemModel.getSecondaryText();
                itemModelLimitValue = itemModel.getLimitValue();
                itemModelIconSize = itemModel.getIconSize();
                itemModelEnabled = itemModel.isEnabled();
                itemModelHasIndication = itemModel.hasIndication();
                itemModelIndicationMessage = itemModel.getIndicationMessage();
                itemModelLimitText = itemModel.getLimitText();
                itemModelProposalId = itemModel.getProposalId();
                itemModelActionText = itemModel.getActionText();
            }

            if ((dirtyFlags & 0x6L) != 0) {
                if (itemModelIsActionable) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (itemModelEnabled) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (itemModelHasIndication) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // The balance text shows only for actionable items.
            balanceTextVisibility = itemModelIsActionable ? View.VISIBLE : View.GONE;
            // the progress turns warm pink once the limit value is above 80
            boolean itemModelLimitValueInt80 = itemModelLimitValue > 80;
            // The logic is inverted here: an enabled item hides its status text, and a disabled
            // one shows it.
            statusTextVisibility = itemModelEnabled ? View.GONE : View.VISIBLE;
            infoLayoutVisibility = itemModelHasIndication ? View.VISIBLE : View.GONE;
            // TextUtils.isEmpty treats null and "" alike, so either one hides detailsLayout.
            boolean itemModelProposalIdIsEmpty = TextUtils.isEmpty(itemModelProposalId);
            // Only null hides contentLayout. An empty action text still leaves it VISIBLE, with a
            // blank descriptionText.
            boolean itemModelActionTextNotNull = itemModelActionText != null;
            if ((dirtyFlags & 0x6L) != 0) {
                if (itemModelLimitValueInt80) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (itemModelProposalIdIsEmpty) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (itemModelActionTextNotNull) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // The threshold is strict: a limit value of 81 picks warm_pink, while exactly 80 keeps
            // light_greenish_blue. The color is resolved from the progress bar's resources here
            // and applied as a tint further down.
            progressBarColor = ViewDataBinding.getColorFromResource(this.progressBar, itemModelLimitValueInt80 ? R.color.warm_pink : R.color.light_greenish_blue);
            detailsLayoutVisibility = itemModelProposalIdIsEmpty ? View.GONE : View.VISIBLE;
            contentLayoutVisibility = itemModelActionTextNotNull ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Passes the item's icon URL and a placeholder drawable resolved from the icon view's
            // own context; the last argument is null.
            ImageLoader.loadImage(this.iconImage, itemModelIconUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.blue_mc_placeholder), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemModelFormattedTitle);
            ImageLoader.setPrimaryStyle(this.amountText, itemModelPrimary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, itemModelLimitText);
            // dateText receives the user name and the item's icon size, not a date value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, itemModelUserName);
            ImageLoader.setIconSize(this.dateText, itemModelIconSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, itemModelSecondaryText);
            this.balanceText.setVisibility(balanceTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, itemModelStatusText);
            this.statusText.setVisibility(statusTextVisibility);
            // typeText shows the description, referenceText shows the proposal id, and
            // descriptionText shows the action text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, itemModelDescriptionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.referenceText, itemModelProposalId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, itemModelActionText);
            this.contentLayout.setVisibility(contentLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, itemModelIndicationMessage);
            this.mInfoLayout.setVisibility(infoLayoutVisibility);
            // The raw limit value goes straight into setProgress; it is the same number that chose
            // the tint above.
            this.progressBar.setProgress(itemModelLimitValue);
            this.detailsLayout.setVisibility(detailsLayoutVisibility);
            // Progress tint lists exist only from API 21, so older builds never apply the computed
            // color.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.progressBar.setProgressTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(progressBarColor));
            }
        }
        // Bit 0x4 comes only from invalidateAll and the initial value, so listeners are attached
        // once per full rebind. Later itemModel or detailModel changes never rewire them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.descriptionText.setOnClickListener(this.mCallback3);
            this.mCardLayout.setOnClickListener(this.mCallback2);
            this.mInfoLayout.setOnClickListener(this.mCallback1);
        }
    }

    /**
     * Stores the item, marks 0x2 and asks for a rebind. 10 is the variable id that setVariable
     * routes here.
     */
    @Override
    public void setItemModel(CardDetails itemModel) {
        this.itemModel = itemModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Marks 0x1, which executeBindings does not test, so the rebind requested here changes no
     * view. The new listener is picked up by onItemClick on the next tap.
     */
    @Override
    public void setDetailModel(CardAdapterListener detailModel) {
        this.detailModel = detailModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Dispatches by id: 10 goes to setItemModel and 16 to setDetailModel. Any other id returns
     * false and leaves the state untouched. A value of the wrong type for a known id throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setItemModel((CardDetails) variable);
        } else if (16 == variableId) {
            setDetailModel((CardAdapterListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
