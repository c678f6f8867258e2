/*
 * Fills the identification screen's labels, descriptions, error text and button title from a
 * ButtonContentModel, and routes the button tap to the fragment. Each setter stores its value,
 * sets a dirty bit, notifies the property id that setVariable also accepts, and requests a rebind.
 * executeBindings reads and clears the bits under the lock and rewrites the six texts only for
 * bits 0x2 or 0x4. The single click listener is made in the constructor and attached on a full
 * rebind. On a tap, onItemClick reads the current fragment field.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.raltevo.android.vhbuildertools.scanovate.ButtonContentModel;
import com.renletix.leumicard.R;
import com.elvevo.app.design_system.button.PrimaryButton;
import com.elvevo.app.fragments.login_mvp.login_scanovate_identification_fragment.LoginScanovateIdentificationFragment;
import com.elvevo.app.models.response.ClientButton;

/**
 * Binds a ButtonContentModel and a LoginScanovateIdentificationFragment to the identification
 * screen. Dirty bits are 0x1 for the fragment, 0x2 for scanovateState and 0x4 for a full rebind.
 */
public class FragmentLoginScanovateIdentificationBindingImpl extends ScanovateIdentificationBinding implements IndexedClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to a slot that the private constructor casts. For example, error at 12 is
        // passed as a ConstraintLayout and error_icon at 13 as an ImageView.
        sViewsWithIds.put(R.id.buttons_layout, 7);
        sViewsWithIds.put(R.id.license_card_view, 8);
        sViewsWithIds.put(R.id.license_circular_image, 9);
        sViewsWithIds.put(R.id.id_card_view, 10);
        sViewsWithIds.put(R.id.id_circular_image, 11);
        sViewsWithIds.put(R.id.error, 12);
        sViewsWithIds.put(R.id.error_icon, 13);
        sViewsWithIds.put(R.id.highlights_container, 14);
    }

    private final View.OnClickListener retryClickListener;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView errorTextView;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1;

    public FragmentLoginScanovateIdentificationBindingImpl(DataBindingComponent component, @NonNull View view) {
        // Fifteen slots: the root at 0, tagged views at 1 to 6 and the id-only views at 7 to 14.
        this(component, view, mapBindings(component, view, 15, sIncludes, sViewsWithIds));
    }

    private FragmentLoginScanovateIdentificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7 to 14 are located by id only. Slots 1 to 6 are the views o() writes to or
        // listens on.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[12],
            (ImageView) bindings[13], (LinearLayout) bindings[14], (CardView) bindings[10],
            (Button) bindings[11], (TextView) bindings[4], (CardView) bindings[8],
            (Button) bindings[9], (TextView) bindings[3], (PrimaryButton) bindings[6],
            (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        licenseOptionLabel.setTag(null);
        licenseDescriptionView.setTag(null);
        // The root and the error text are kept in private fields because the base constructor
        // receives neither of them.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        errorTextView = (TextView) bindings[5];
        errorTextView.setTag(null);
        primaryButton.setTag(null);
        idOptionLabel.setTag(null);
        idDescriptionView.setTag(null);

        setRootTag(root);
        // There is only one listener, so onItemClick ignores its index.
        retryClickListener = new IndexedClickListener(this, 1);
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
            // Assigns rather than ORs, because 0x4 alone passes both the 0x6 text check and the
            // 0x4 listener check.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setScanovateState(ButtonContentModel contentModel) {
        this.scanovateState = contentModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Property id 10 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setFragment(LoginScanovateIdentificationFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // For example, flags of 0x1 alone give 0x1 & 0x6 = 0 and 0x1 & 0x4 = 0, so no view
            // changes, and onItemClick uses the new fragment on the next tap.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were passed to the base constructor, so no field change can mark this
        // binding dirty.
        return false;
    }

    @Override
    public final void onItemClick(int index, View view) {
        LoginScanovateIdentificationFragment fragment = this.fragment;
        // A tap before setFragment, or after a null fragment is set, does nothing.
        if (fragment != null) {
            fragment.onContinueClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear in one locked step, so changes made during the pass are kept for the
        // next.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // For example, after setScanovateState alone the flags are 0x2. 0x2 & 0x6 is nonzero, so
        // all six texts are rewritten, and 0x2 & 0x4 is 0, so the listener is left as it was.
        ButtonContentModel scanovateState = this.scanovateState;
        String idDescription = null;
        String licenseDescription = null;
        String buttonTitle = null;
        String error = null;
        String idLabel = null;
        String licenseLabel = null;

        // Runs on a new state or a full rebind. A null state clears every text. If getButton()
        // returns null, only the button title stays null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (scanovateState != null) {
                idDescription = scanovateState.getIdDescription();
                licenseDescription = scanovateState.getLicenseDescription();
                error = scanovateState.getError();
                idLabel = scanovateState.getIdLabel();
                ClientButton button = scanovateState.getButton();
                licenseLabel = scanovateState.getLicenseLabel();
                if (button != null) {
                    buttonTitle = button.getName();
                }
            }
        }
        // When this passes, each text is set even if its value is null, which clears that view.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(licenseOptionLabel, licenseLabel);
            TextViewBindingAdapter.setText(licenseDescriptionView, licenseDescription);
            TextViewBindingAdapter.setText(errorTextView, error);
            primaryButton.setText(buttonTitle);
            TextViewBindingAdapter.setText(idOptionLabel, idLabel);
            TextViewBindingAdapter.setText(idDescriptionView, idDescription);
        }
        // The listener is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            primaryButton.setOnClickListener(retryClickListener);
        }
    }

    /**
     * Any other id returns false and stores nothing. A wrong object type for id 10 or 16 fails at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setScanovateState((ButtonContentModel) variable);
        } else if (16 == variableId) {
            setFragment((LoginScanovateIdentificationFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
