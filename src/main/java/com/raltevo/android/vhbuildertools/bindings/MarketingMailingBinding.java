/*
 * Binds the marketing mailing consent screen: a CCMMScreen model fills its texts and one hint, and
 * an AcceptMarketingMailing handler receives clicks from three text views. Setters set a dirty bit
 * (1 for the handler, 2 for the screen, 4 for a full pass) and request a rebind. executeBindings
 * takes and clears the bits under the lock, reads the model with null checks at each level, and
 * writes only what the bits call for. Click listeners are created once in the constructor,
 * attached on the first full pass, and routed through onClick, which reads the handler field at
 * click time.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.callback.OnClickListener;
import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.mailing.AcceptMarketingMailing;
import com.elvevo.app.models.response.CCMMScreen;

public class MarketingMailingBinding extends AcceptMarketingMailingFragmentBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts bindingInfo = null;
    /**
     * The ids listed in the static block go to slots 10 to 17 of the array that mapBindings fills.
     */
    private static final SparseIntArray viewIdIndex;
    private long dirtyFlags = -1;

    public MarketingMailingBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: slot 0 is the root ScrollView, slots 10 to 17 come from the id table,
        // and the constructor casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, bindingInfo, viewIdIndex));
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
            // Bit 4 means a full pass: with mask 6 it rewrites the texts, and with mask 4 it
            // reattaches the click listeners.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes made inside a CCMMScreen object are not observed; only a new call to
        // setCcmmScreen marks the texts dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter that runs during the
        // pass leaves its bit for the next pass rather than losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reading the field once into a local keeps the whole pass on the same model, even if the
        // model is replaced meanwhile.
        CCMMScreen ccmmScreen = this.ccmmScreen;
        String ccmmScreenMailText = null;
        String ccmmScreenAsteriskTextText = null;
        String ccmmScreenButton1Name = null;
        CCMMScreen.ClientButton ccmmScreenButton1 = null;
        CCMMScreen.AsteriskText ccmmScreenAsteriskText = null;
        String ccmmScreenButton2Name = null;
        String ccmmScreenTitle = null;
        String ccmmScreenPhoneButtonName = null;
        CCMMScreen.PhoneTextBoxData ccmmScreenPhone = null;
        CCMMScreen.ClientButton ccmmScreenPhoneButton = null;
        CCMMScreen.MailTextBoxData ccmmScreenMail = null;
        CCMMScreen.ClientButton ccmmScreenButton2 = null;
        String ccmmScreenText = null;
        String ccmmScreenPhonePhone = null;
        String ccmmScreenMailPlaceholder = null;

        // Mask 6 covers bit 2 (a new screen) and bit 4 (a full pass); bit 1 alone skips this
        // block, for example flags 1 gives 1 & 6 = 0.
        if ((dirtyFlags & 6) != 0) {

            // A null screen leaves every string null, and each nested object is checked before it
            // is read, so a missing part blanks only its own views.
            if (ccmmScreen != null) {
                // read ccmmScreen.mail
                ccmmScreenMail = ccmmScreen.getMail();
                // read ccmmScreen.text
                ccmmScreenText = ccmmScreen.getText();
                // read ccmmScreen.asteriskText
                ccmmScreenAsteriskText = ccmmScreen.getAsteriskText();
                // read ccmmScreen.Button1
                ccmmScreenButton1 = ccmmScreen.getButton1();
                // read ccmmScreen.Button2
                ccmmScreenButton2 = ccmmScreen.getButton2();
                // read ccmmScreen.title
                ccmmScreenTitle = ccmmScreen.getTitle();
                // read ccmmScreen.phone
                ccmmScreenPhone = ccmmScreen.getPhone();
            }


            if (ccmmScreenMail != null) {
                // read ccmmScreen.mail.placeholder
                ccmmScreenMailPlaceholder = ccmmScreenMail.getPlaceholder();
            }
            if (ccmmScreenAsteriskText != null) {
                // read ccmmScreen.asteriskText.text
                ccmmScreenAsteriskTextText = ccmmScreenAsteriskText.getText();
            }
            if (ccmmScreenButton1 != null) {
                // read ccmmScreen.Button1.name
                ccmmScreenButton1Name = ccmmScreenButton1.getName();
            }
            if (ccmmScreenButton2 != null) {
                // read ccmmScreen.Button2.name
                ccmmScreenButton2Name = ccmmScreenButton2.getName();
            }
            if (ccmmScreenPhone != null) {
                // read ccmmScreen.phone.button
                ccmmScreenPhoneButton = ccmmScreenPhone.getButton();
                // read ccmmScreen.phone.phone
                ccmmScreenPhonePhone = ccmmScreenPhone.getPhone();
            }


            if (ccmmScreenPhoneButton != null) {
                // read ccmmScreen.phone.button.name
                ccmmScreenPhoneButtonName = ccmmScreenPhoneButton.getName();
            }
        }
        // Listeners are attached only on a full pass. After construction the flags are 4, so they
        // are set then; a later setCcmmScreen gives flags 2, and 2 & 4 = 0 leaves them as they
        // are.
        if ((dirtyFlags & 4) != 0) {

            // actionText sends index 2 (onMailApproved), subtitleText sends index 3
            // (showUnapprovedMessage) and titleText sends index 1 (onPhoneUpdateRequested).
            this.actionText.setOnClickListener(mCallback93);
            this.subtitleText.setOnClickListener(mCallback95);
            this.titleText.setOnClickListener(mCallback94);
        }
        if ((dirtyFlags & 6) != 0) {

            // The Button1 name goes to actionText, and the mail placeholder goes to agreeText and
            // becomes the hint of messageInput. The phone number goes to emailInput, text to
            // emailLabel, the asterisk text to footerText and the title to phoneLabel. The Button2
            // name goes to subtitleText and the phone button name to titleText. A null value
            // leaves the view blank.
            TextViewBindingAdapter.setText(this.actionText, ccmmScreenButton1Name);
            TextViewBindingAdapter.setText(this.agreeText, ccmmScreenMailPlaceholder);
            TextViewBindingAdapter.setText(this.emailInput, ccmmScreenPhonePhone);
            TextViewBindingAdapter.setText(this.emailLabel, ccmmScreenText);
            TextViewBindingAdapter.setText(this.footerText, ccmmScreenAsteriskTextText);
            this.messageInput.setHint(ccmmScreenMailPlaceholder);
            TextViewBindingAdapter.setText(this.phoneLabel, ccmmScreenTitle);
            TextViewBindingAdapter.setText(this.subtitleText, ccmmScreenButton2Name);
            TextViewBindingAdapter.setText(this.titleText, ccmmScreenPhoneButtonName);
        }
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onClick(int _internalIndex, View sourceView) {

        // The index is the one each OnClickListener was built with in the constructor; any other
        // index does nothing.
        switch (_internalIndex) {
            case 1: {
                // localize variables for thread safety
                // acceptMarketingMailing
                AcceptMarketingMailing acceptMarketingMailing = this.acceptMarketingMailing;
                // acceptMarketingMailing != null
                boolean acceptMarketingMailingJavaLangObjectNull = false;

                // The field was copied to a local above, so the null check and the call use the
                // same object; without a handler the click is ignored.
                acceptMarketingMailingJavaLangObjectNull = (acceptMarketingMailing) != (null);
                if (acceptMarketingMailingJavaLangObjectNull) {


                    acceptMarketingMailing.onPhoneUpdateRequested();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // acceptMarketingMailing
                AcceptMarketingMailing acceptMarketingMailing = this.acceptMarketingMailing;
                // acceptMarketingMailing != null
                boolean acceptMarketingMailingJavaLangObjectNull = false;

                acceptMarketingMailingJavaLangObjectNull = (acceptMarketingMailing) != (null);
                if (acceptMarketingMailingJavaLangObjectNull) {


                    acceptMarketingMailing.onMailApproved();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // acceptMarketingMailing
                AcceptMarketingMailing acceptMarketingMailing = this.acceptMarketingMailing;
                // acceptMarketingMailing != null
                boolean acceptMarketingMailingJavaLangObjectNull = false;

                acceptMarketingMailingJavaLangObjectNull = (acceptMarketingMailing) != (null);
                if (acceptMarketingMailingJavaLangObjectNull) {


                    acceptMarketingMailing.showUnapprovedMessage();
                }
                break;
            }
        }
    }

    @Override
    public void setCcmmScreen(CCMMScreen CcmmScreen) {
        // The field is written before the bit is set, so the pass that requestRebind triggers sees
        // the new screen.
        this.ccmmScreen = CcmmScreen;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // This is the same id that setVariable maps to setCcmmScreen.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setAcceptMarketingMailing(AcceptMarketingMailing AcceptMarketingMailing) {
        this.acceptMarketingMailing = AcceptMarketingMailing;
        synchronized (this) {
            // Bit 1 is in neither mask 6 nor mask 4, so executeBindings writes nothing for it;
            // onClick picks up the new handler on the next click.
            dirtyFlags |= 0x1L;
        }
        // This is the same id that setVariable maps to setAcceptMarketingMailing.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.marketing_icon, 10);
        viewIdIndex.put(R.id.searchBarWrapper, 11);
        viewIdIndex.put(R.id.searchBarError, 12);
        viewIdIndex.put(R.id.openListBtn, 13);
        viewIdIndex.put(R.id.separator, 14);
        viewIdIndex.put(R.id.phoneInputWrapper, 15);
        viewIdIndex.put(R.id.mailsListWrapper, 16);
        viewIdIndex.put(R.id.mailsList, 17);
    }

    private MarketingMailingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , (android.widget.RelativeLayout) bindings[16]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (android.widget.ImageButton) bindings[13]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (android.widget.RelativeLayout) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (android.widget.ScrollView) bindings[0]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.view.View) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        // These calls clear the layout tags that mapBindings used to find these views.
        this.actionText.setTag(null);
        this.agreeText.setTag(null);
        this.emailInput.setTag(null);
        this.emailLabel.setTag(null);
        this.footerText.setTag(null);
        this.messageInput.setTag(null);
        this.phoneLabel.setTag(null);
        this.scrollView.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback93 = new OnClickListener(this, 2);
        mCallback95 = new OnClickListener(this, 3);
        mCallback94 = new OnClickListener(this, 1);
        // This call must follow the listener creation, because the full pass it requests attaches
        // those listeners.
        invalidateAll();
    }
    /**
     * Field names do not match indices: mCallback93 carries 2, mCallback95 carries 3 and
     * mCallback94 carries 1, which are the values onClick switches on.
     */
    private final View.OnClickListener mCallback93;
    private final View.OnClickListener mCallback95;
    private final View.OnClickListener mCallback94;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Any id other than 10 or 16 returns false; a value of the wrong type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (10 == variableId) {
            setCcmmScreen((CCMMScreen) variable);
        } else if (16 == variableId) {
            setAcceptMarketingMailing((AcceptMarketingMailing) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
