/*
 * Binds a FinishScreen response and an Integer code onto a seven-view end screen. Each setter
 * stores its value, sets its own dirty bit (0x1 for the screen, 0x2 for the code) and schedules a
 * rebind. executeBindings rewrites the five texts only when the screen bit or the full-rebind bit
 * 0x4 is set, and rewrites the icon and two visibilities only when the code bit or 0x4 is set. The
 * code selects the state: 0 shows messageText with the ic_ok icon, 1 shows buttonText with the
 * hourglass icon, and any other value hides both with the hourglass icon.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.Interface438Response;

public class FinishScreenBinding extends SecretCodeEndScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * A null map means no view is looked up by id; all seven are found by their binding tags.
     */
    @Nullable
    private static final SparseIntArray viewsMap = null;

    // 0x1: finishScreen changed, 0x2: code changed, 0x4: full rebind
    private long mDirtyFlags = -1;

    public FinishScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, one per bound view, with the root layout at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsMap));
    }

    private FinishScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[6]
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.messageText.setTag(null);
        this.buttonText.setTag(null);
        this.detailText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only bit 0x4 drives both branches of executeBindings, since 4 falls inside
            // both masks, 0x5 and 0x6.
            mDirtyFlags = 4;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFinishScreen(@Nullable Interface438Response.FinishScreen finishScreen) {
        // Sets only bit 0x1, so a screen change refreshes the texts but leaves the icon and
        // visibilities as they are.
        this.finishScreen = finishScreen;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 10 is also the id that setVariable routes to this setter.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setCode(@Nullable Integer code) {
        // Sets only bit 0x2, so a code change refreshes the icon and visibilities but leaves the
        // texts as they are.
        this.code = code;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 24 is also the id that setVariable routes to this setter.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once, after the flags are taken, so the pass works on one
        // consistent pair of values.
        Interface438Response.FinishScreen finishScreen = this.finishScreen;
        Integer code = this.code;
        String viewFinishScreenTitle = null;
        String viewFinishScreenDescription = null;
        String viewFinishScreenText = null;
        String viewFinishScreenActionButton2Name = null;
        String viewFinishScreenActionButtonName = null;
        int codePHGETZERO = 0;
        boolean codePHGETONE = false;
        int codePHGETONEViewVISIBLE = 0;
        int codePHGETZEROViewVISIBLE = 0;
        int codePH = 0;
        Drawable iconViewAndroidAttrSrc = null;

        // Mask 0x5 runs this block when the finish screen changed or on a full rebind. Missing
        // buttons leave their names null, which clears the matching views.
        if ((dirtyFlags & 0x5L) != 0) {
            ClientButton viewFinishScreenActionButton2 = null;
            ClientButton viewFinishScreenActionButton = null;
            if (finishScreen != null) {
                viewFinishScreenTitle = finishScreen.getTitle();
                viewFinishScreenActionButton2 = finishScreen.getButton2();
                viewFinishScreenActionButton = finishScreen.getButton1();
                viewFinishScreenDescription = finishScreen.getDescription();
                viewFinishScreenText = finishScreen.getText();
            }
            if (viewFinishScreenActionButton2 != null) {
                viewFinishScreenActionButton2Name = viewFinishScreenActionButton2.getName();
            }
            if (viewFinishScreenActionButton != null) {
                viewFinishScreenActionButtonName = viewFinishScreenActionButton.getName();
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null code into 0, so an unset code takes the same path as code 0.
            codePH = safeUnbox(code);

            if ((dirtyFlags & 0x6L) != 0) {
                if(codePH == 0) {
                    dirtyFlags |= 0x50L;
                }
                else {
                    dirtyFlags |= 0x28L;
                }
            }

            if ((dirtyFlags & 0x6L) != 0) {
                if(codePH == 1) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }

            // Example: code 0 gives codePHGETZERO 1, so messageText is VISIBLE. Code 1 gives
            // codePHGETONE true, so buttonText is VISIBLE. Code 2 leaves both off, so both views
            // are GONE.
            if ((dirtyFlags & 0x6L) != 0) {
                if (codePH == 0) {
                    codePHGETZERO = 1;
                }
                else {
                    codePHGETZERO = 0;
                }
            }

            if((dirtyFlags & 0x6L) != 0) {
                if(codePHGETZERO == 1) {
                    codePHGETZEROViewVISIBLE = View.VISIBLE;
                }
                else {
                    codePHGETZEROViewVISIBLE = View.GONE;
                }
            }

            if ((dirtyFlags & 0x6L) != 0) {
                if (codePH == 1) {
                    codePHGETONE = true;
                }
                else {
                    codePHGETONE = false;
                }
            }

            if((dirtyFlags & 0x6L) != 0) {
                if(codePHGETONE) {
                    codePHGETONEViewVISIBLE = View.VISIBLE;
                }
                else {
                    codePHGETONEViewVISIBLE = View.GONE;
                }
            }

            // The drawable is resolved with the icon view's own context: ic_ok only when the code
            // is 0, otherwise hourglass_digital_card_end.
            iconViewAndroidAttrSrc = AppCompatResources.getDrawable(this.iconView.getContext(), codePHGETZERO == 1 ? R.drawable.ic_ok :R.drawable.hourglass_digital_card_end);

        }
        // Same mask as the read step above, so these views are written only when their strings
        // were recomputed.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewFinishScreenActionButtonName);
            TextViewBindingAdapter.setText(this.messageText, viewFinishScreenActionButton2Name);
            TextViewBindingAdapter.setText(this.buttonText, viewFinishScreenText);
            TextViewBindingAdapter.setText(this.detailText, viewFinishScreenDescription);
            TextViewBindingAdapter.setText(this.footerText, viewFinishScreenTitle);
        }
        // The icon and visibilities share the code mask. A change to the finish screen alone skips
        // them, so they keep the state set by the last code.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconViewAndroidAttrSrc);
            this.messageText.setVisibility(codePHGETZEROViewVISIBLE);

            this.buttonText.setVisibility(codePHGETONEViewVISIBLE);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Ids 10 and 24 map to the two setters, and a value of the wrong type fails the cast. Any
        // other id returns false and changes nothing.
        if (10 == variableId) {
            setFinishScreen((Interface438Response.FinishScreen) variable);
        } else if (24 == variableId) {
            setCode((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
