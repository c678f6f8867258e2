/*
 * Binds one card item to a home-page card view and routes four click targets to an action handler.
 * itemModel, dirty bit 0x2, supplies every displayed value: title, phone and user texts, a status
 * icon, a badge image, the limit text and progress, and the visibility of the phone, indication,
 * proposal, details and limit areas. statusModel, bit 0x1, appears in no view; onItemClick reads
 * it together with itemModel when a click arrives. invalidateAll sets bit 0x4, which rewrites all
 * item views and attaches the four click listeners, while later itemModel changes rewrite only the
 * views.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import com.raltevo.android.vhbuildertools.cards4.CardDetails;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import androidx.appcompat.content.res.AppCompatResources;
import com.raltevo.android.vhbuildertools.util.ImageLoader;

public class ProductCardBinding extends HomePageDebitItemBinding implements IndexedClickListener.ItemClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The tooltip anchor is found by its id into slot 19 of the twenty-slot bindings array and
     * handed to the parent; its tag is not cleared here and it receives no value.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.renletix.leumicard.R.id.tooltip_anchor, 19);
    }

    /**
     * Four views, in slots 0, 1, 10 and 17, have no field in the parent and are kept here: the
     * card root, the clickable inner layout, a second phone text and the details container.
     */
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final AppCompatTextView mboundView2;
    @NonNull
    private final LinearLayoutCompat mboundView3;
    private long mDirtyFlags = -1L;
    /**
     * All four listeners are built once in the constructor and attached only on a full pass; each
     * carries an index that selects one case of onItemClick.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback3;

    public ProductCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ProductCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[18]
                , (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[11]
                , (LinearLayout) bindings[9]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (LinearLayout) bindings[6]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[16]
                , (RelativeLayout) bindings[15]
                , (AppCompatTextView) bindings[7]
                , (ProgressBar) bindings[13]
                , (LinearLayout) bindings[12]
                , (AppCompatImageView) bindings[19]
        );
        this.icon.setTag(null);
        this.badge.setTag(null);
        this.titleText.setTag(null);
        this.phoneText.setTag(null);
        this.phoneLayout.setTag(null);
        this.userNameText.setTag(null);
        this.iconUrlText.setTag(null);
        this.descriptionText.setTag(null);
        this.indicationLayout.setTag(null);
        this.limitText.setTag(null);
        this.actionText.setTag(null);
        this.proposalLayout.setTag(null);
        this.indicationMessageText.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[10];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayoutCompat) bindings[17];
        this.mboundView3.setTag(null);
        this.limitProgress.setTag(null);
        this.limitLayout.setTag(null);
        setRootTag(root);
        // The indices match the cases of onItemClick through the views these listeners are
        // attached to in executeBindings: 3 for phoneLayout, 2 for indicationLayout, 4 for
        // actionText and 1 for the inner card layout.
        this.mCallback2 = new IndexedClickListener(this, 3);
        this.mCallback4 = new IndexedClickListener(this, 1);
        this.mCallback1 = new IndexedClickListener(this, 2);
        this.mCallback3 = new IndexedClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes both the 0x6 item test and the 4L listener test, so a full pass
            // rewrites every item view and attaches the listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Example: a tap on indicationLayout carries index 2, so the handler receives the tapped
        // view plus the model's indication message and title; any index outside 1 to 4 does
        // nothing, and a null handler makes every case a no-op.
        switch (position) {
            case 1: {
                // action on the whole card
                com.raltevo.android.vhbuildertools.cardactions.CardActions.ActionHandler handler = statusModel;
                CardDetails model = itemModel;
                // Cases 1 and 4 pass the model even when it is null; cases 2 and 3 also require a
                // non-null model because they read strings from it.
                if (handler != null)
                    handler.onCardClick(model);
                break;
            }
            case 2: {
                // indication
                com.raltevo.android.vhbuildertools.cardactions.CardActions.ActionHandler handler = statusModel;
                CardDetails model = itemModel;
                if (handler != null && model != null) {
                    handler.onInfoClick(v, model.getIndicationMessage(), model.getIndicationTitle());
                }
                break;
            }
            case 3: {
                com.raltevo.android.vhbuildertools.cardactions.CardActions.ActionHandler handler = statusModel;
                CardDetails model = itemModel;
                // Case 3 comes from phoneLayout, which is visible only for a non-empty branch
                // code, and sends that branch code as both text arguments.
                if (handler != null && model != null) {
                    String branchCode = model.getBranchCode();
                    handler.onInfoClick(v, branchCode, branchCode);
                }
                break;
            }
            case 4: {
                com.raltevo.android.vhbuildertools.cardactions.CardActions.ActionHandler handler = statusModel;
                CardDetails model = itemModel;
                if (handler != null)
                    handler.onActionClick(model);
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // These defaults stand when itemModel is null: null strings, zero numbers and false flags.
        // In that case details, indication, proposal and limit areas are hidden, iconUrlText and
        // phoneText are shown, phoneLayout is hidden and the progress tint is teal.
        java.lang.String itemModelBranchCode = null;
        java.lang.String itemModelStatusText = null;
        boolean hasDetails = false;
        int itemModelStatusIconRes = 0;
        java.lang.String itemModelDescriptionText = null;
        int itemModelDescriptionHeight = 0;
        java.lang.String itemModelIconUrl = null;
        java.lang.String itemModelUserName = null;
        java.lang.String itemModelFormattedTitle = null;
        int itemModelLimitValue = 0;
        boolean enabled = false;
        boolean hasIndication = false;
        java.lang.String itemModelIndicationMessage = null;
        java.lang.String itemModelUserPhone = null;
        java.lang.String itemModelLimitText = null;
        java.lang.String itemModelProposalId = null;
        int hasDetailsVISIBLEGONE = 0;
        int enabledGONEVISIBLE = 0;
        int indicationVISIBLEIndicationGONE = 0;
        int phoneTextVISIBLEPhoneTextGONE = 0;
        int phoneLayoutGONEPhoneLayoutVISIBLE = 0;
        int limitLayoutGONELimitLayoutVISIBLE = 0;
        int proposalLayoutVISIBLEProposalLayoutGONE = 0;
        int progressBarDrawableItemModelLimitValueStrokeColor = 0;
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps any bit set by a concurrent setter for the
            // next pass.
            mDirtyFlags = 0;
        }

        // Read once into a local, so the whole pass uses one model even if setItemModel replaces
        // the field in the meantime.
        CardDetails itemModel = this.itemModel;

        if ((dirtyFlags & 0x6L) != 0) {

            if (itemModel != null) {
                itemModelBranchCode = itemModel.getBranchCode();
                itemModelStatusText = itemModel.getStatusText();
                hasDetails = itemModel.hasDetails();
                itemModelStatusIconRes = itemModel.getStatusIconRes();
                itemModelDescriptionText = itemModel.getDescriptionText();
                itemModelDescriptionHeight = itemModel.getDescriptionHeight();
                itemModelIconUrl = itemModel.getIconUrl();
                itemModelUserName = itemModel.getUserName();
                itemModelFormattedTitle = itemModel.getFormattedTitle();
                itemModelLimitValue = itemModel.getLimitValue();
                enabled = itemModel.isEnabled();
                hasIndication = itemModel.hasIndication();
                itemModelIndicationMessage = itemModel.getIndicationMessage();
                itemModelUserPhone = itemModel.getUserPhone();
                itemModelLimitText = itemModel.getLimitText();
                itemModelProposalId = itemModel.getProposalId();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (hasDetails) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (enabled) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (hasIndication) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // A non-empty branch code hides phoneText and shows phoneLayout, while a null or empty
            // one does the reverse, so exactly one of the two is visible.
            boolean branchCodeEmpty = TextUtils.isEmpty(itemModelBranchCode);
            hasDetailsVISIBLEGONE = hasDetails ? View.VISIBLE : View.GONE;
            // read itemModel.limitValue > 80
            boolean itemModelLimitValue80 = itemModelLimitValue > 80;
            // Inverted on purpose: an enabled card hides iconUrlText and a disabled one shows it.
            enabledGONEVISIBLE = enabled ? View.GONE : View.VISIBLE;
            indicationVISIBLEIndicationGONE = hasIndication ? View.VISIBLE : View.GONE;
            // Uses an emptiness test, so both a null and an empty limit text hide limitLayout.
            boolean limitTextEmpty = TextUtils.isEmpty(itemModelLimitText);
            // Unlike the limit text, the proposal id is tested only for null, so an empty id still
            // shows proposalLayout with blank action text.
            boolean hasProposalId = itemModelProposalId != null;
            if ((dirtyFlags & 0x6L) != 0) {
                if (branchCodeEmpty) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (itemModelLimitValue80) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (limitTextEmpty) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (hasProposalId) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }

            phoneTextVISIBLEPhoneTextGONE = branchCodeEmpty ? View.VISIBLE : View.GONE;
            phoneLayoutGONEPhoneLayoutVISIBLE = branchCodeEmpty ? View.GONE : View.VISIBLE;

            // Example: a limit value of 81 tints the progress warm pink, while 80 or less gives
            // primary teal; the same value is also set as the bar's progress.
            if (itemModelLimitValue80) {
                progressBarDrawableItemModelLimitValueStrokeColor = androidx.databinding.ViewDataBinding.getColorFromResource(
                        limitProgress, com.renletix.leumicard.R.color.warm_pink);
            } else {
                progressBarDrawableItemModelLimitValueStrokeColor = androidx.databinding.ViewDataBinding.getColorFromResource(limitProgress, com.renletix.leumicard.R.color.primary_teal);
            }

            limitLayoutGONELimitLayoutVISIBLE = limitTextEmpty ? View.GONE : View.VISIBLE;
            proposalLayoutVISIBLEProposalLayoutGONE = hasProposalId ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A zero status icon resource, which is what a null model produces, is passed
            // unchanged to setImageResource.
            this.icon.setImageResource(itemModelStatusIconRes);
            this.icon.setVisibility(hasDetailsVISIBLEGONE);

            AppCompatImageView badge = this.badge;
            ImageLoader.loadImage(badge, itemModelStatusText,
                    AppCompatResources.getDrawable(badge.getContext(), com.renletix.leumicard.R.drawable.card_placeholder), null);
            TextViewBindingAdapter.setText(this.titleText, itemModelFormattedTitle);
            TextViewBindingAdapter.setText(this.phoneText, itemModelUserPhone);
            this.phoneText.setVisibility(phoneTextVISIBLEPhoneTextGONE);
            this.phoneLayout.setVisibility(phoneLayoutGONEPhoneLayoutVISIBLE);
            TextViewBindingAdapter.setText(this.userNameText, itemModelUserName);
            ImageLoader.setHeight(this.userNameText, itemModelDescriptionHeight);

            TextViewBindingAdapter.setText(this.iconUrlText, itemModelIconUrl);
            this.iconUrlText.setVisibility(enabledGONEVISIBLE);
            TextViewBindingAdapter.setText(this.descriptionText, itemModelDescriptionText);
            this.indicationLayout.setVisibility(indicationVISIBLEIndicationGONE);
            TextViewBindingAdapter.setText(this.limitText, itemModelLimitText);
            TextViewBindingAdapter.setText(this.actionText, itemModelProposalId);
            this.proposalLayout.setVisibility(proposalLayoutVISIBLEProposalLayoutGONE);
            TextViewBindingAdapter.setText(this.indicationMessageText, itemModelIndicationMessage);
            // mboundView2 shows the same phone string as phoneText but has no visibility rule of
            // its own here.
            TextViewBindingAdapter.setText(this.mboundView2, itemModelUserPhone);
            // The details container follows the same hasDetails visibility as the status icon, so
            // both appear or disappear together.
            this.mboundView3.setVisibility(hasDetailsVISIBLEGONE);
            this.limitProgress.setProgress(itemModelLimitValue);
            this.limitLayout.setVisibility(limitLayoutGONELimitLayoutVISIBLE);

            // setProgressTintList exists only from API 21, so older devices keep the default
            // progress colour and ignore the computed tint.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                this.limitProgress.setProgressTintList(Converters.convertColorToColorStateList(progressBarDrawableItemModelLimitValueStrokeColor));
            }
        }
        // Reached only on a full pass; a setItemModel call sets 0x2 alone and therefore never
        // reattaches these listeners.
        if ((dirtyFlags & 4L) != 0) {
            this.phoneLayout.setOnClickListener(mCallback2);
            this.indicationLayout.setOnClickListener(mCallback1);
            this.actionText.setOnClickListener(mCallback3);
            this.mboundView1.setOnClickListener(mCallback4);
        }
    }

    @Override
    public void setItemModel(@Nullable CardDetails itemModel) {
        this.itemModel = itemModel;
        synchronized (this) {
            // Bit 0x2 is all that executeBindings checks for the item views, so each new model
            // rewrites every view listed there.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setStatusModel(@Nullable com.raltevo.android.vhbuildertools.cardactions.CardActions.ActionHandler statusModel) {
        this.statusModel = statusModel;
        synchronized (this) {
            // Bit 0x1 is tested nowhere in executeBindings; onItemClick reads the handler
            // directly, so changing it needs no view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Ids 10 and 16 mirror the ids the two setters pass to notifyPropertyChanged; any other id
        // returns false and leaves both fields unchanged.
        if (10 == variableId) {
            setItemModel((CardDetails) variable);
        } else if (16 == variableId) {
            setStatusModel((com.raltevo.android.vhbuildertools.cardactions.CardActions.ActionHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
