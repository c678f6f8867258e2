/*
 * Binds a success screen: four text views show the texts and button names of a ClientButtonsModel,
 * and two of them forward taps to a FreelancersSuccessScreen. Each setter stores its variable,
 * sets a dirty bit and requests a rebind. executeBindings then takes and clears the bits under the
 * lock and refreshes only the parts those bits cover. Each IndexedClickListener is built with this
 * handler and an index that selects a case in onItemClick, and that method reads the screen field
 * at tap time.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.freelancers.ClientButtonsModel;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener.ItemClickHandler;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.freelancers.freelancers_success_screen.FreelancersSuccessScreen;
import com.elvevo.app.models.response.ClientButton;

public class FragmentFreelancersSuccessScreenBindingImpl extends FreelancersSuccessBinding implements ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The image has an id but no binding expression, so this map places it in slot 5; slots 0
        // to 4 are the root and the four bound text views.
        sViewsWithIds.put(R.id.freelancers_success_image, 5);
    }

    // views
    @NonNull
    private final RelativeLayout mRootLayout;
    // variables
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public FragmentFreelancersSuccessScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentFreelancersSuccessScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.subtitleText.setTag(null);
        this.messageText.setTag(null);
        this.primaryLabel.setTag(null);
        this.secondaryLabel.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);

        setRootTag(root);

        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        // Both listeners are created once and attached only on a full rebind, since they never
        // change afterwards.
        mCallback2 = new IndexedClickListener(this, 2);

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
        synchronized (this) {
            // Only the full-rebind bit is set; executeBindings reads 0x4 both for the listeners
            // and inside the 0x6 text mask, so one bit refreshes everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int which, View view) {
        switch (which) {
            case 1: {
                // Copying the field into a local keeps the null check and the call on one
                // instance; a null screen makes the tap do nothing.
                FreelancersSuccessScreen screen = this.screen;
                if (screen != null) {
                    screen.onPrimaryAction();
                }
                break;
            }
            case 2: {
                FreelancersSuccessScreen screen = this.screen;
                if (screen != null) {
                    screen.sendTrackingEvent();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ClientButtonsModel successModel = this.successModel;
        String primaryLabel = null;
        String secondaryLabel = null;
        String msg = null;
        String submit = null;

        // Mask 0x6 means the model changed (0x2) or a full rebind (0x4); a screen-only change
        // (0x1) skips the text work. With a null model or null buttons the strings stay null and
        // the views receive null text.
        if ((dirtyFlags & 0x6L) != 0) {
            if (successModel != null) {
                ClientButton secondaryButton = successModel.getSecondaryButton();
                msg = successModel.getMessage();
                submit = successModel.getSubmitText();
                ClientButton primaryButton = successModel.getPrimaryButton();

                if (secondaryButton != null) {
                    secondaryLabel = secondaryButton.getName();
                }
                if (primaryButton != null) {
                    primaryLabel = primaryButton.getName();
                }
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {
            this.subtitleText.setOnClickListener(mCallback1);
            this.messageText.setOnClickListener(mCallback2);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, primaryLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, secondaryLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryLabel, msg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryLabel, submit);
        }
    }

    @Override
    public void setSuccessModel(ClientButtonsModel successModel) {
        this.successModel = successModel;
        synchronized (this) {
            // The bit is set under the lock before requestRebind, so the scheduled pass sees it.
            // The id 10 sent to observers is the same one setVariable accepts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setScreen(FreelancersSuccessScreen screen) {
        this.screen = screen;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Ids 10 and 11 route to the typed setters; any other id returns false so the caller can
        // tell the variable is not part of this layout. An object of the wrong type for a known id
        // fails the cast.
        boolean variableSet = true;
        if (10 == variableId) {
            setSuccessModel((ClientButtonsModel) variable);
        } else if (11 == variableId) {
            setScreen((FreelancersSuccessScreen) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
