/*
 * Fills a success popup with a title, a message, an animation view and up to two action buttons
 * drawn as text views. A SuccessScreenModel given to setViewModel supplies the texts and decides
 * which buttons exist, and a missing button hides its text view. A fragment given to setFragment
 * receives taps: onItemClick reads the tapped button from the current model and passes it to the
 * fragment's onButtonClicked. Setters OR bits into mDirtyFlags and request a rebind, and
 * executeBindings applies only the groups those bits cover.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.raltevo.android.vhbuildertools.X7.SuccessScreenModel;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.google_pay.success_screen.GooglePaySuccessScreenFragment;
import com.elvevo.app.models.response.ClientButton;

/**
 * Implements ItemClickHandler so the two IndexedClickListener instances can send taps back to
 * onItemClick with their source ids.
 */
public class PopupAnimationBinding extends GooglePaySuccessScreenBinding implements IndexedClickListener.ItemClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sBindingInclude =  null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6 are found by these ids; slots 0 to 4 hold tagged views, with the root at
        // 0.
        sViewsWithIds.put(R.id.popup_animation, 5);
        sViewsWithIds.put(R.id.lowerLogoLay, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mRootLayout;
    /**
     * mCallback2 goes on the secondary button text and mCallback1 on the primary one.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    // dirty flags
    private  long mDirtyFlags = -1;

    public PopupAnimationBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sBindingInclude, sViewsWithIds));
    }

    private PopupAnimationBinding(DataBindingComponent bindingComponent, View root, Object[] boundLanguages) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (TextView) boundLanguages[3]
                , (TextView) boundLanguages[4]
                , (LinearLayout) boundLanguages[6]
                , (AppCompatTextView) boundLanguages[2]
                , (AppCompatTextView) boundLanguages[1]
                , (LottieAnimationView) boundLanguages[5]
        );

        this.primaryButtonText.setTag(null);
        this.secondaryButtonText.setTag(null);
        this.mRootLayout = (RelativeLayout) boundLanguages[0];
        ((RelativeLayout)this.mRootLayout).setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);

        setRootTag(root);
        // listeners
        this.mCallback2 = new IndexedClickListener(this,2);
        this.mCallback1 = new IndexedClickListener(this,1);
        // Runs after both listeners exist, so the first pass can attach them.
        invalidateAll();
    }

    /**
     * Marks all bindings as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4 is 0x4, the full-refresh bit; it lies inside both the 0x6 and 0x4 masks, so every
            // text, visibility and listener is bound.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * @return true if any bindings have been invalidated and are waiting to be executed, false otherwise
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Source 1 passes the primary button and source 2 the secondary one. Fragment and model
        // are read at tap time, and a tap does nothing unless both are set.
        switch (sourceId) {
            case 2: {
                    GooglePaySuccessScreenFragment callback = this.fragment;
                    SuccessScreenModel viewModel = this.viewModel;
                    if (callback != null && viewModel != null) {
                        callback.onButtonClicked(viewModel.getSecondaryButton());
                    }
                break;
            }
            case 1: {
                    GooglePaySuccessScreenFragment callback = this.fragment;
                    SuccessScreenModel viewModel = this.viewModel;
                    if (callback != null && viewModel != null) {
                        callback.onButtonClicked(viewModel.getPrimaryButton());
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
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter that runs during the pass
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String viewModelSecondaryButtonGetName = null;
        int viewModelSecondaryButtonRootLayoutVisibility = View.VISIBLE;
        String viewModelPrimaryButtonGetName = null;
        String viewModelGetTitle = null;
        ClientButton viewModelSecondaryButton = null;
        String viewModelGetMessage = null;
        SuccessScreenModel viewModel = this.viewModel;
        ClientButton viewModelPrimaryButton = null;
        int viewModelPrimaryButtonRootLayoutVisibility = View.VISIBLE;

        // 0x6 covers a new model (0x2) or a full refresh; a new fragment alone (0x1) changes no
        // view.
        if ((dirtyFlags & 0x6L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelGetTitle = viewModel.getTitle();
                    // read viewModel.getMessage()
                    viewModelGetMessage = viewModel.getMessage();
                    // read viewModel.getPrimaryButton()
                    viewModelPrimaryButton = viewModel.getPrimaryButton();
                    // read viewModel.getSecondaryButton()
                    viewModelSecondaryButton = viewModel.getSecondaryButton();
                }


                // With a null model both buttons stay null, so both button views are hidden and
                // all four texts are cleared.
                if (viewModelPrimaryButton != null) {
                    // read viewModel.primaryButton.getName()
                    viewModelPrimaryButtonGetName = viewModelPrimaryButton.getName();
                }

            boolean viewModelPrimaryButtonNonNull = (viewModelPrimaryButton) != (null);
            boolean viewModelSecondaryButtonNonNull = (viewModelSecondaryButton) != (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelPrimaryButtonNonNull) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelSecondaryButtonNonNull) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }

                if (viewModelSecondaryButton != null) {
                    // read viewModel.secondaryButton.getName()
                    viewModelSecondaryButtonGetName = viewModelSecondaryButton.getName();
                }

                // read secondaryButton != null ? View.VISIBLE : View.GONE
                viewModelSecondaryButtonRootLayoutVisibility = viewModelSecondaryButtonNonNull ? View.VISIBLE : View.GONE;
                // read primaryButton != null ? View.VISIBLE : View.GONE
                viewModelPrimaryButtonRootLayoutVisibility = viewModelPrimaryButtonNonNull ? View.VISIBLE : View.GONE;
        }
        // Example: a model with a primary button and no secondary one shows the primary text with
        // its name and sets the secondary text to GONE with null text.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.primaryButtonText, viewModelPrimaryButtonGetName);
            this.primaryButtonText.setVisibility(viewModelPrimaryButtonRootLayoutVisibility);
            TextViewBindingAdapter.setText(this.secondaryButtonText, viewModelSecondaryButtonGetName);
            this.secondaryButtonText.setVisibility(viewModelSecondaryButtonRootLayoutVisibility);
            TextViewBindingAdapter.setText(this.messageText, viewModelGetMessage);
            TextViewBindingAdapter.setText(this.titleText, viewModelGetTitle);
        }
        // Listeners are attached only on a full refresh; a new model keeps the existing ones.
        if ((dirtyFlags & 0x4L) != 0) {
            this.primaryButtonText.setOnClickListener(mCallback1);
            this.secondaryButtonText.setOnClickListener(mCallback2);
        }
    }

    @Override
    public void setViewModel(SuccessScreenModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 lies in mask 0x6 but not 0x4, so texts and visibilities are rebound without
            // touching the listeners.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged( 10);
        super.requestRebind();
    }
    @Override
    public void setFragment(GooglePaySuccessScreenFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // Bit 0x1 lies in no mask, so a pass runs but no view changes; the fragment is read
            // only in onItemClick.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged( 11);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Ids 10 and 11 match the ones the setters announce; any other id returns false, and a
        // value of the wrong type for a known id fails its cast.
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((SuccessScreenModel) variable);
        } else if (11 == variableId) {
            setFragment((GooglePaySuccessScreenFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
