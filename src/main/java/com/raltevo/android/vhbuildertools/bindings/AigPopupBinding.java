/*
 * Binds a popup model and a popup-action fragment onto a card layout with three text views, two of
 * which act as buttons. Setters store a variable, set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and refreshes only the views the
 * set bits cover. Texts and visibilities come from the GeneralPopupObj. Clicks on popupTitle and
 * popupBody go through IndexedClickListener to onItemClick, which calls the action fragment that
 * is current when the click arrives.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.insurance3.GeneralPopupDialogFragment;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.GeneralPopupObj;

/**
 * Implements ItemClickHandler so that one handler method serves both click listeners, which are
 * told apart by the index each listener was created with.
 */
public class AigPopupBinding extends FragmentAigCustomPopUpBinding implements IndexedClickListener.ItemClickHandler {
    /**
     * There are no included layouts, so null is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two views that have ids but no binding expressions to slots 4 and 5 of the bindings
     * array; mapBindings fills the other slots with the root and the bound views.
     */
    private static final SparseIntArray sViewsWithIds;
    // Bits mark which bindings still have to be executed.
    private long mDirtyFlags;

    /**
     * Root CardView, taken from slot 0; it is kept only so that its tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final CardView cardView;

    /**
     * Created with index 1 and attached to popupTitle; case 1 of onItemClick handles this index.
     */
    private final View.OnClickListener onClickListener1;
    private final View.OnClickListener onClickListener2;

    static {
        ViewDataBinding.IncludedLayouts main = null;
        sIncludes = main;

        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.aig_popup_content_container, 4);
        sparseIntArray.put(R.id.aig_popup_popup_img, 5);
    }

    public AigPopupBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a six-slot array, which the private
        // constructor then casts into the typed view fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean hasPendingBindings() {
        // Reports true while any dirty bit is set, that is, from a setter or invalidateAll until
        // the next executeBindings.
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full-refresh bit. It falls inside the popup mask 0x6 and is also the
            // only bit that attaches the click listeners. Assigning instead of OR-ing loses no
            // work, because no block in executeBindings runs for bit 0x1 or 0x2 that 0x4 does not
            // also trigger.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // position is the index the listener was created with: 1 for popupTitle and 2 for
        // popupBody. Any other value is ignored.
        switch (position) {
            case 1:
                // The action is read when the click arrives, so a fragment set after binding is
                // used without a rebind. With a null action the click does nothing.
                GeneralPopupDialogFragment popAction = this.popupAction;
                if (popAction != null) {
                    popAction.onSecondButtonClick();
                }
                break;
            case 2:
                GeneralPopupDialogFragment thisAction = this.popupAction;
                if (thisAction != null) {
                    thisAction.onThirdButtonClick();
                }
                break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0 to super), so there is no
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a setter that runs during binding
            // sets bits for the next pass instead of losing them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GeneralPopupObj popup = this.popup;
        boolean bodyBtnVisible = false;
        String popupBodyBtnName = null;
        int bodyBtnTextVisibility = View.VISIBLE;
        int popupBtnVisibility = View.VISIBLE;
        String popupBtnName = null;
        String popupText = null;
        // Runs when the popup changed (0x2) or on a full refresh (0x4). With a null popup all
        // texts stay null and both flags stay false, so all three bound views are set to GONE.
        if ((dirtyFlags & 0x6L) != 0) {

            boolean btnText = false;
            if (popup != null) {
                ClientButton bodyBtn = popup.getBtn2();;
                popupText = popup.getTt();
                btnText = popup.hasBtnText();
                bodyBtnVisible = popup.hasBtn2Text();
                ClientButton popupBtn = popup.getBtn();;

                if (bodyBtn != null) {
                    popupBodyBtnName = bodyBtn.getName();
                }
                if (popupBtn != null) {
                    popupBtnName = popupBtn.getName();
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (btnText) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (bodyBtnVisible) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // Title and footer share one visibility taken from hasBtnText, while the body uses
            // hasBtn2Text. For example, a popup with button text but no second-button text shows
            // the title and footer and hides the body.
            bodyBtnTextVisibility = btnText ? View.VISIBLE : View.GONE;
            popupBtnVisibility = bodyBtnVisible ? View.VISIBLE : View.GONE;
        }

        if ((0x6L & dirtyFlags) != 0) {
            // popupTitle shows the first button's name, popupBody the second button's name, and
            // popupFooter the popup's getTt text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popupTitle, popupBtnName);

            this.popupTitle.setVisibility(bodyBtnTextVisibility);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popupBody, popupBodyBtnName);

            this.popupBody.setVisibility(popupBtnVisibility);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popupFooter, popupText);

            this.popupFooter.setVisibility(bodyBtnTextVisibility);
        }
        // Listeners are attached only on a full refresh. The constructor triggers one through
        // invalidateAll; setPopup and setPopupAction do not re-attach them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.popupTitle.setOnClickListener(this.onClickListener1);
            this.popupBody.setOnClickListener(this.onClickListener2);
        }
    }

    @Override
    public void setPopup(GeneralPopupObj Popup) {
        // Bit 0x2 makes the next pass redraw the texts and visibilities. 10 is the id that
        // setVariable maps to this setter.
        this.popup = Popup;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setPopupAction(GeneralPopupDialogFragment PopupAction) {
        // Bit 0x1 drives no view update in executeBindings, because the action is only read when a
        // click arrives. The rebind request still runs.
        this.popupAction = PopupAction;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    private AigPopupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields and then the views in slots 4, 2, 5, 3 and 1, in the
        // parameter order the superclass constructor declares.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[2]
                , (ImageView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        // All bits are set until invalidateAll below narrows them to 0x4.
        this.mDirtyFlags = -1L;
        // Clears the tags of the mapped bound views now that they are held in fields.
        this.popupTitle.setTag(null);
        this.popupBody.setTag(null);
        this.popupFooter.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);

        // Stores this binding on the root view so the binding can be looked up from that view.
        setRootTag(root);
        // Indexes 1 and 2 are the positions that onItemClick switches on; they must stay in step
        // with those cases.
        this.onClickListener1 = new IndexedClickListener(AigPopupBinding.this, 1);;
        this.onClickListener2 = new IndexedClickListener(AigPopupBinding.this, 2);;
        // Schedules the first full pass, which sets the texts and attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for any id other than 10 (popup) and 11 (popupAction). Passing an object
        // of the wrong type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (10 == variableId) {
            setPopup((GeneralPopupObj) variable);
        } else if (11 == variableId) {
            setPopupAction((GeneralPopupDialogFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
