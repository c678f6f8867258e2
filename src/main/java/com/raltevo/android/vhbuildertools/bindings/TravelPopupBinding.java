/*
 * A concrete binding for a travel popup that fills four text views from a GeneralPopupObj and
 * sends clicks on two of them to a BenefitTravelPopupFragment. Each setter stores its variable,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears the
 * flags under the lock, and when the popup object changed or a full rebind is pending, it writes
 * texts and visibilities. onItemClick reads the current variables at click time, so clicks see new
 * values without a rebind.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;

import androidx.annotation.NonNull;

public class TravelPopupBinding extends BenefitTravelPopupBinding implements com.raltevo.android.vhbuildertools.listeners.IndexedClickListener.ItemClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sBindingComponent = null;

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.renletix.leumicard.R.id.travelPopupContainer, 5);
        sViewsWithIds.put(com.renletix.leumicard.R.id.travelPopupImg, 6);
    }

    @NonNull
    private final android.widget.FrameLayout mRootLayout;

    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    // bit 0x1: popupData changed, bit 0x2: popupObj changed, bit 0x4: full rebind
    private long mDirtyFlags = -1L;

    public TravelPopupBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 7-slot array. Slot 0 is the root, slots
        // 1 to 4 are the text views carrying binding tags, and slots 5 and 6 are the views listed
        // in sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sBindingComponent, sViewsWithIds));
    }
    private TravelPopupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                );
        this.mRootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tags that data binding used to locate these views, so later getTag calls on
        // them return null rather than the binding markers.
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.confirmText.setTag(null);
        this.cancelText.setTag(null);
        // setRootTag stores this binding on the root view, which is how DataBindingUtil.getBinding
        // finds it later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.raltevo.android.vhbuildertools.listeners.IndexedClickListener(this, 1);
        mCallback2 = new com.raltevo.android.vhbuildertools.listeners.IndexedClickListener(this, 2);
        // Sets the full-rebind bit, so the first executeBindings also attaches the click
        // listeners; that step runs only under bit 0x4.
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
        synchronized(this) {
                // This assigns rather than ORs: 0x4 already passes both masks that executeBindings
                // checks, so it covers every update the other bits could trigger.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setPopupData((com.raltevo.android.vhbuildertools.benefittravel.BenefitTravelPopupFragment) variable);
        }
        else if (10 == variableId) {
            setPopupObj((com.elvevo.app.models.response.GeneralPopupObj) variable);
        }
        else {
            variableSet = false;
        }
            // An unknown id returns false without throwing, telling the caller the variable does
            // not belong to this layout.
            return variableSet;
    }

    @Override
    public void setPopupData(com.raltevo.android.vhbuildertools.benefittravel.BenefitTravelPopupFragment popupData) {
        this.popupData = popupData;
        synchronized(this) {
            // The bit is set inside synchronized, pairing with executeBindings, which reads and
            // clears the flags under the same lock. This way a change made during a rebind is not
            // lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        // requestRebind schedules the update rather than running it. Several setters called in a
        // row lead to a single executeBindings that sees all of their bits.
        super.requestRebind();
    }
    @Override
    public void setPopupObj(com.elvevo.app.models.response.GeneralPopupObj popupObj) {
        this.popupObj = popupObj;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
                // Reads the fields into locals once, so the null checks and the calls use the same
                // references.
                com.raltevo.android.vhbuildertools.benefittravel.BenefitTravelPopupFragment popupData = this.popupData;
                com.elvevo.app.models.response.GeneralPopupObj popupObj = this.popupObj;

        // Id 1 is messageText's listener. It needs popupData, popupObj and a non-null getBtn(),
        // and passes that button's action value to onUrlClicked. If any of them is null, the click
        // does nothing.
        if (sourceId == 1) {
if (popupData != null && popupObj != null) {
    com.elvevo.app.models.response.ClientButton popupObjBtn = popupObj.getBtn();
if (popupObjBtn != null) {
    popupData.onUrlClicked(popupObjBtn.getActionValue());
}
}
        }
        else if (sourceId == 2) {
if (popupData != null) {
    popupData.onCloseClicked();
}
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock. Bits set by a setter after this point stay in
            // mDirtyFlags and cause another rebind, instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
                com.elvevo.app.models.response.GeneralPopupObj popupObj = this.popupObj;
                java.lang.String popupObjTxt = null;
                boolean popupObjHasBtnText = false;
                boolean popupObjTtEmpty = false;
                boolean popupObjHasBtn2Text = false;
                com.elvevo.app.models.response.ClientButton popupObjBtn = null;
                com.elvevo.app.models.response.ClientButton popupObjBtn2 = null;
                java.lang.String popupObjTt = null;
                java.lang.String popupObjBtnName = null;
                int popupObjHasBtnTextVisibility = 0;
                int popupObjHasBtn2TextVisibility = 0;
                int popupObjTtVisibility = 0;
                java.lang.String popupObjBtn2Name = null;

        // 0x6 matches a popupObj change (0x2) or a full rebind (0x4). A popupData change alone
        // (0x1) updates no view, since popupData is only read when a click arrives.
        if ((dirtyFlags & 0x6L) != 0) {



                // If popupObj is null, every string stays null and both flags stay false. Then
                // titleText and messageText become GONE, and cancelText becomes GONE too, because
                // isEmpty(null) is true.
                if (popupObj != null) {
                    popupObjTxt = popupObj.getTxt();
                    popupObjHasBtnText = popupObj.hasBtnText();
                    popupObjHasBtn2Text = popupObj.hasBtn2Text();
                    popupObjBtn = popupObj.getBtn();
                    popupObjBtn2 = popupObj.getBtn2();
                    popupObjTt = popupObj.getTt();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(popupObjHasBtnText) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(popupObjHasBtn2Text) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // popupObj.hasBtnText() ? View.VISIBLE : View.GONE
                popupObjHasBtnTextVisibility = ((popupObjHasBtnText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // popupObj.hasBtn2Text() ? View.VISIBLE : View.GONE
                popupObjHasBtn2TextVisibility = ((popupObjHasBtn2Text) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                popupObjTtEmpty = android.text.TextUtils.isEmpty(popupObjTt);
            if((dirtyFlags & 0x6L) != 0) {
                if(popupObjTtEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // TextUtils.isEmpty(popupObj.getTt()) ? View.GONE : View.VISIBLE
                popupObjTtVisibility = ((popupObjTtEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                if (popupObjBtn != null) {
                    popupObjBtnName = popupObjBtn.getName();
                }
                if (popupObjBtn2 != null) {
                    popupObjBtn2Name = popupObjBtn2.getName();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // titleText is filled from getBtn2 and messageText from getBtn. Each is shown only
            // when its matching hasBtn2Text or hasBtnText check is true.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, popupObjBtn2Name);
            this.titleText.setVisibility(popupObjHasBtn2TextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, popupObjBtnName);
            this.messageText.setVisibility(popupObjHasBtnTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmText, popupObjTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelText, popupObjTt);
            this.cancelText.setVisibility(popupObjTtVisibility);
        }
        // Listeners are attached only on a full rebind, after construction or invalidateAll.
        // mCallback1 and mCallback2 are final, so later updates do not need to reattach them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleText.setOnClickListener(mCallback2);
            this.messageText.setOnClickListener(mCallback1);
        }
    }
}
