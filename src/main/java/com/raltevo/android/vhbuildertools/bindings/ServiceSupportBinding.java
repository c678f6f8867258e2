/*
 * Binds the service and support section: a ServiceAndSupport model gives the names of its contact,
 * lost and forgot buttons to three text views, and three icons report clicks to an ActionListener
 * along with the matching button object. Setters set dirty bits (1 for the listener, 2 for the
 * model, 4 for a full pass) and request a rebind. executeBindings takes and clears the bits under
 * the lock, writes the texts on bit 2 or 4, and writes the listeners only on bit 4. onClick reads
 * both fields at click time and acts only when both are set.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.actions.ActionListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.callback.OnClickListener;
import androidx.databinding.DataBindingComponent;
import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.Interface614Response;

public class ServiceSupportBinding extends SupportServiceSectionBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts bindingInfo = null;
    /**
     * With no id table, mapBindings finds all seven views through the layout's own binding tags.
     */
    private static final SparseIntArray viewIdIndex = null;
    /**
     * Every bit is set at the start, so a pass is pending until the first executeBindings.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout container;
    @NonNull
    private final AppCompatTextView primaryText;
    @NonNull
    private final AppCompatTextView secondaryText;
    @NonNull
    private final AppCompatTextView tertiaryText;

    public ServiceSupportBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 is the root ConstraintLayout, slots 2, 4 and 6 are the text views
        // kept here, and slots 1, 3 and 5 go to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, bindingInfo, viewIdIndex));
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
            // Bit 4 asks for a full pass, which writes the texts (mask 6) and attaches the icon
            // listeners (mask 4).
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step means a setter running during the pass
            // leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Interface614Response.ServiceAndSupport serviceAndSupport = this.serviceAndSupport;
        String serviceAndSupportLostButtonName = null;
        String serviceAndSupportContactButtonName = null;
        String serviceAndSupportForgotButtonName = null;
        ClientButton serviceAndSupportContactButton = null;
        ClientButton serviceAndSupportLostButton = null;
        ClientButton serviceAndSupportForgotButton = null;

        // Mask 6 is bit 2 (a new model) or bit 4 (a full pass); for example, setSupportModel alone
        // leaves flags 1, and 1 & 6 = 0 skips the texts.
        if ((dirtyFlags & 6) != 0) {

            // Each level is null-checked, so a null model or a missing button leaves that name
            // null and its text view blank.
            if (serviceAndSupport != null) {
                // read serviceAndSupport.lostButton
                serviceAndSupportLostButton = serviceAndSupport.getLostButton();
                serviceAndSupportContactButton = serviceAndSupport.getContactButton();
                serviceAndSupportForgotButton = serviceAndSupport.getForgotButton();
            }


            if (serviceAndSupportLostButton != null) {
                // read serviceAndSupport.lostButton.name
                serviceAndSupportLostButtonName = serviceAndSupportLostButton.getName();
            }
            if (serviceAndSupportContactButton != null) {
                // read serviceAndSupport.contactButton.name
                serviceAndSupportContactButtonName = serviceAndSupportContactButton.getName();
            }
            if (serviceAndSupportForgotButton != null) {
                // read serviceAndSupport.forgotButton.name
                serviceAndSupportForgotButtonName = serviceAndSupportForgotButton.getName();
            }
        }
        // Only a full pass, such as the one the constructor's invalidateAll requests, attaches
        // listeners; later setter calls do not reattach them.
        if ((dirtyFlags & 4) != 0) {

            // firstIcon sends index 2 (the lost button), secondIcon sends index 1 (the contact
            // button) and thirdIcon sends index 3 (the forgot button).
            this.firstIcon.setOnClickListener(mCallback47);
            this.secondIcon.setOnClickListener(mCallback46);
            this.thirdIcon.setOnClickListener(mCallback45);
        }
        if ((dirtyFlags & 6) != 0) {

            // primaryText shows the contact button name, secondaryText the lost button name and
            // tertiaryText the forgot button name.
            TextViewBindingAdapter.setText(this.primaryText, serviceAndSupportContactButtonName);
            TextViewBindingAdapter.setText(this.secondaryText, serviceAndSupportLostButtonName);
            TextViewBindingAdapter.setText(this.tertiaryText, serviceAndSupportForgotButtonName);
        }
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onClick(int _internalIndex, View sourceView) {

        // The index comes from the OnClickListener built in the constructor; any other value does
        // nothing.
        switch (_internalIndex) {
            case 1: {
                // localize variables for thread safety
                // supportModel
                ActionListener supportModel = this.supportModel;
                // serviceAndSupport != null
                boolean serviceAndSupportJavaLangObjectNull = false;
                // supportModel != null
                boolean supportModelJavaLangObjectNull = false;
                // serviceAndSupport
                Interface614Response.ServiceAndSupport serviceAndSupport = this.serviceAndSupport;

                // Both fields were copied to locals, so the check and the call use the same
                // objects; if either is null, the click is dropped.
                supportModelJavaLangObjectNull = (supportModel) != (null);
                serviceAndSupportJavaLangObjectNull = (serviceAndSupport) != (null);
                if (supportModelJavaLangObjectNull && serviceAndSupportJavaLangObjectNull) {

                    // The button is read from the model at click time and passed on as returned,
                    // which may be null if the model has none.
                    supportModel.onButtonClick(serviceAndSupport.getContactButton());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // supportModel
                ActionListener supportModel = this.supportModel;
                // serviceAndSupport != null
                boolean serviceAndSupportJavaLangObjectNull = false;
                // supportModel != null
                boolean supportModelJavaLangObjectNull = false;
                // serviceAndSupport
                Interface614Response.ServiceAndSupport serviceAndSupport = this.serviceAndSupport;

                supportModelJavaLangObjectNull = (supportModel) != (null);
                serviceAndSupportJavaLangObjectNull = (serviceAndSupport) != (null);
                if (supportModelJavaLangObjectNull && serviceAndSupportJavaLangObjectNull) {

                    supportModel.onButtonClick(serviceAndSupport.getLostButton());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // supportModel
                ActionListener supportModel = this.supportModel;
                // serviceAndSupport != null
                boolean serviceAndSupportJavaLangObjectNull = false;
                // supportModel != null
                boolean supportModelJavaLangObjectNull = false;
                // serviceAndSupport
                Interface614Response.ServiceAndSupport serviceAndSupport = this.serviceAndSupport;

                supportModelJavaLangObjectNull = (supportModel) != (null);
                serviceAndSupportJavaLangObjectNull = (serviceAndSupport) != (null);
                if (supportModelJavaLangObjectNull && serviceAndSupportJavaLangObjectNull) {


                    supportModel.onButtonClick(serviceAndSupport.getForgotButton());
                }
                break;
            }
        }
    }

    @Override
    public void setServiceAndSupport(Interface614Response.ServiceAndSupport ServiceAndSupport) {
        // The field is set first and then bit 2, so the requested pass reads the new model.
        this.serviceAndSupport = ServiceAndSupport;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // 10 is the id that setVariable maps to this setter.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setSupportModel(ActionListener SupportModel) {
        // Only bit 1 is set, and no block in executeBindings checks it; onClick reads the new
        // listener on the next click.
        this.supportModel = SupportModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    private ServiceSupportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 1 and 5 go to the superclass in its parameter order; the root and the text
        // views are kept in this class instead.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        );
        // Clearing each tag removes the layout tag that mapBindings used to find that view.
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.primaryText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.primaryText.setTag(null);
        this.secondaryText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.secondaryText.setTag(null);
        this.tertiaryText = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.tertiaryText.setTag(null);
        this.thirdIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new OnClickListener(this, 2);
        mCallback45 = new OnClickListener(this, 3);
        mCallback46 = new OnClickListener(this, 1);
        // This call runs after the listeners exist, because the full pass it requests attaches
        // them.
        invalidateAll();
    }
    /**
     * Field names do not match indices: mCallback47 carries 2, mCallback45 carries 3 and
     * mCallback46 carries 1.
     */
    private final View.OnClickListener mCallback47;
    private final View.OnClickListener mCallback45;
    private final View.OnClickListener mCallback46;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Unknown ids return false; a value of the wrong type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (10 == variableId) {
            setServiceAndSupport((Interface614Response.ServiceAndSupport) variable);
        } else if (16 == variableId) {
            setSupportModel((ActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
