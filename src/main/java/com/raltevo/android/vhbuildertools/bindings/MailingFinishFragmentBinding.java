/*
 * Binds a mailing result screen to an Interface569Response.DO.Screen and a MailingFinishFragment.
 * executeBindings copies the screen's txt, title and aTxt and its button's name into buttonText,
 * footerText, messageText and titleText. It hides messageText or titleText when its text is empty,
 * and picks one of two drawables from the screen's image number. Taps on titleText go through one
 * IndexedClickListener to onItemClick, which calls reload on the fragment held at that moment.
 * There are no observable local fields, so only the setters and invalidateAll mark work.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.elvevo.app.fragments.mailing.MailingFinishFragment;
import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.Interface569Response;
import com.renletix.leumicard.R;

public class MailingFinishFragmentBinding extends MailingFinishedBinding implements IndexedClickListener.ItemClickHandler {

    /**
     * No includes and no id-only views, so mapBindings fills its 6 slots from tagged views alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The root RelativeLayout from slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work even before the constructor's R()
     * call narrows it to 4.
     */
    private long mDirtyFlags = -1L;


    /**
     * One listener serves titleText; onItemClick ignores the position and view it receives.
     */
    private final View.OnClickListener mCallback;

    public MailingFinishFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MailingFinishFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.messageText.setTag(null);
        this.buttonText.setTag(null);
        this.footerText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Built before invalidateAll because the first pass, carrying bit 4, attaches it to
        // titleText.
        this.mCallback = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so the dirty bits alone decide.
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
            // Bit 4 is the full-refresh bit; assigning it replaces earlier bits because it matches
            // both masks in executeBindings.
            mDirtyFlags = 4L;
    }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields exist, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter running during the pass leaves bits
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Interface569Response.DO.Screen screenString = this.screen;
        int screenImage = 0;
        String screenImageString = null;
        String screenFooterString = null;
        String screenATxtString = null;
        ClientButton screenClientButton = null;
        String screenBtnStringName = null;
        Drawable imageDrawable = null;
        boolean isScreenAtxtEmpty = false;
        boolean isFields = false;
        boolean isBtnStringNameEmpty = false;
        int screenATxtVisibility = View.VISIBLE;
        int SreenBtnStringNameVisibility = View.VISIBLE;
        int screenImageValue = 5;

        // Mask 6 is screen (2) or full refresh (4); bit 1, the fragment, needs no view work. With
        // a null screen, screenImage stays 0, so ic_x_close is chosen and messageText and
        // titleText are both hidden.
        if ((dirtyFlags & 6L) != 0L) {
                if (screenString != null) {
                    screenImage = screenString.getImg();
                    screenImageString = screenString.getTxt();
                    screenFooterString = screenString.getTitle();
                    screenClientButton = screenString.getBtn();
                    screenATxtString = screenString.getATxt();
                    if (screenClientButton != null) {
                        screenBtnStringName = screenClientButton.getName();
                    }
                }
            // image type 5 picks the alternate icon
            isFields = screenImage == screenImageValue;
                if((dirtyFlags & 6) != 0) {
                    if(isFields) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
            // TextUtils.isEmpty treats null and an empty string alike, so a missing aTxt and an
            // empty one both hide messageText.
            isScreenAtxtEmpty = TextUtils.isEmpty(screenATxtString);

                if((dirtyFlags & 6) != 0) {
                    if(isScreenAtxtEmpty) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
            // A null button leaves screenBtnStringName null, which counts as empty and hides
            // titleText.
            isBtnStringNameEmpty = TextUtils.isEmpty(screenBtnStringName);

                if((dirtyFlags & 6) != 0) {
                    if(isBtnStringNameEmpty) {
                        dirtyFlags |= 16;
                    } else {
                        dirtyFlags |= 8;
                    }
                }
                // Example: getImg() of 5 loads icon_info; any other value, such as 3, loads
                // ic_x_close. The drawable is resolved with the icon view's context.
                if(isFields) {
                    imageDrawable = AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.icon_info);
                } else {
                    imageDrawable = AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.ic_x_close);
                }

                if(isScreenAtxtEmpty) {
                    screenATxtVisibility = View.GONE;
                }

                if(isBtnStringNameEmpty) {
                    SreenBtnStringNameVisibility = View.GONE;
                }

        }
        if ((dirtyFlags & 6) != 0) {
            // Text and visibility are set in the same pass, so a hidden titleText also has its
            // text set, to null when the button or its name is missing.
            TextViewBindingAdapter.setText(this.titleText, screenBtnStringName);
            this. titleText.setVisibility(SreenBtnStringNameVisibility);

            this.messageText.setText(screenATxtString);
            this.messageText.setVisibility(screenATxtVisibility);

            this.buttonText.setText(screenImageString);

            ImageViewBindingAdapter.setImageDrawable(this.iconImage, imageDrawable);

            this.footerText.setText(screenFooterString);
        }
        // Only a full refresh attaches the listener; passes from setScreen keep the one already
        // set.
        if ((dirtyFlags & 4) != 0) {
            this.titleText.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Read at tap time, so setFragment needs no view work; with no fragment the tap is
        // ignored.
        MailingFinishFragment fragment = this.fragment;
        if (fragment != null)  {
            fragment.reload();
        }
    }
    @Override
    public void setScreen(@Nullable Interface569Response.DO.Screen screen) {
        // Bit 2 falls in mask 6, so the next pass rewrites every text, visibility and the icon,
        // but not the listener.
        this.screen = screen;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(10);

        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable MailingFinishFragment fragment) {
        // Bit 1 matches no mask in executeBindings, so the pass it triggers changes no view; 11 is
        // the id that setVariable routes here.
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(11);

        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Ids 10 and 11 go to setScreen and setFragment; any other id returns false.
        if (10 == variableId) {
            setScreen((Interface569Response.DO.Screen) variable);
        } else if (11 == variableId) {
            setFragment((MailingFinishFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
