/*
 * Binds a success popup layout to CardPopupData and to the GooglePaySuccessPopup that handles its
 * clicks. executeBindings puts the first button's text in titleText, the second button's text in
 * messageText and the title in doneText. Each button view is shown only when its button exists. A
 * full invalidate attaches two listeners: id 1 on titleText sends the first button to
 * onButtonClicked, and id 2 on messageText calls onBackHomeClicked. Both handlers read the fields
 * at click time, so setPopup needs no redraw.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.raltevo.android.vhbuildertools.googlepaypopup.CardPopupData;
import com.elvevo.app.fragments.google_pay.success_popup.GooglePaySuccessPopup;
import com.elvevo.app.models.response.ClientButton;

public class PopupBindingImpl extends GooglePaySuccessPopupBinding implements IndexedClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only slot 4 is filled through an id. Slots 0 to 3 are found by mapBindings without an id
     * entry, which gives five slots in all.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * The listener ids 1 and 2 match the two cases handled in onItemClick.
     */
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.renletix.leumicard.R.id.popup_animation, 4);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Bit layout: 0x1 is popup, 0x2 is popupData and 0x4 is a full invalidate. executeBindings
     * tests only the masks 0x6 and 0x4.
     */
    private long dirtyFlags = -1L;

    public PopupBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private PopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (LottieAnimationView) bindings[4]
                , (TextView) bindings[1]
        );
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.doneText.setTag(null);
        this.setRootTag(root);
        // listeners
        firstClickListener = new IndexedClickListener(this, 1);
        secondClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The switch selects the action by listener id. An id other than 1 or 2 does nothing.
        switch(position) {
            case 2:
                final GooglePaySuccessPopup popup = this.popup;
                // popup != null
                boolean popupJavaLangObjectNull = false;

                popupJavaLangObjectNull = (popup) != (null);
                if (popupJavaLangObjectNull) {
                    popup.onBackHomeClicked();
                }
                break;
            case 1:
                final GooglePaySuccessPopup popup1 = this.popup;
                final CardPopupData popupData = this.popupData;
                // popup != null
                boolean popupJavaLangObjectNull1 = false;

                popupJavaLangObjectNull1 = (popup1) != (null);
                // popupData != null
                boolean popupDataJavaLangObjectNull = false;

                popupDataJavaLangObjectNull = (popupData) != (null);
                // onButtonClicked runs only when both popup and popupData are set. A null first
                // button is still passed on as it is.
                if ((popupJavaLangObjectNull1) && (popupDataJavaLangObjectNull)) {
                    popup1.onButtonClicked(popupData.getFirstButton());
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean popupDataF = false;
        boolean popupDataS = false;
        int popupDataSFVISIBLEGONE = 0;
        String popupDataSText = null;
        String popupDataCText = null;
        CardPopupData popupData = null;
        int popupDataFFVISIBLEGONE = 0;
        String popupDataFText = null;
        ClientButton popupDataFirstButton = null;
        ClientButton popupDataSecondButton = null;

        popupData = this.popupData;

        // Mask 0x6 means popupData changed or a full invalidate happened. With a null popupData,
        // every text is null and both presence flags are false, so titleText and messageText
        // become GONE and doneText is cleared.
        if ((dirtyFlags & 0x6L) != 0) {
            if (popupData != null) {
                popupDataSecondButton = popupData.getSecondButton();
                popupDataCText = popupData.getTitle();
                popupDataFirstButton = popupData.getFirstButton();
            }
            popupDataFText = popupDataSecondButton != null ? popupDataSecondButton.getText() : null;
            // popupDataF tracks the second button and popupDataS tracks the first button. The
            // visibility values below follow that pairing.
            popupDataF = popupDataSecondButton != null;
            popupDataS = popupDataFirstButton != null;
            if ((dirtyFlags & 0x6L) != 0) {
                if (popupDataF) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (popupDataS) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if (popupDataFirstButton != null) {
                popupDataSText = popupDataFirstButton.getText();
            }
            // second button visible only when present
            popupDataFFVISIBLEGONE = popupDataF ? 0 : 8;
            // first button visible only when present
            popupDataSFVISIBLEGONE = popupDataS ? 0 : 8;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // titleText shows the first button and messageText shows the second button, in both
            // text and visibility. doneText receives the popup title.
            TextViewBindingAdapter.setText(this.titleText, popupDataSText);
            this.titleText.setVisibility(popupDataSFVISIBLEGONE);
            TextViewBindingAdapter.setText(this.messageText, popupDataFText);
            this.messageText.setVisibility(popupDataFFVISIBLEGONE);
            TextViewBindingAdapter.setText(this.doneText, popupDataCText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners are attached once per full invalidate. id 1 goes on titleText, which
            // shows the first button, and id 2 goes on messageText.
            this.titleText.setOnClickListener(this.firstClickListener);
            this.messageText.setOnClickListener(this.secondClickListener);
        }
    }

    @Override
    public void setPopupData(CardPopupData popupData) {
        this.popupData = popupData;

        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // The id 10 matches the one setVariable routes to setPopupData.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setPopup(GooglePaySuccessPopup popup) {
        this.popup = popup;

        synchronized (this) {
            // Bit 0x1 is outside every tested mask, so setting the popup redraws nothing. The
            // click handlers read the field directly.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Routes id 10 to setPopupData and id 11 to setPopup and returns false for any other id. A
        // value of the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (10 == variableId) {
            setPopupData((CardPopupData) variable);
        } else if (11 == variableId) {
            setPopup((GooglePaySuccessPopup) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
