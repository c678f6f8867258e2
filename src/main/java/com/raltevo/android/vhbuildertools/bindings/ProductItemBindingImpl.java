/*
 * Binds a ScreenModel to a quick-information card: a title, main and secondary button texts, a
 * dark or light logo, user icon and title color, and a remote image loaded through ImageLoader
 * unless AppConfig disables image loading. Taps on the user icon, the secondary text and the main
 * text go to a QuickInfoSectionFragment. Setters mark bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock and updates the views when the item
 * changed or everything was invalidated. It observes no fields and has no included layouts.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.screen.ScreenModel;
import com.raltevo.android.vhbuildertools.quickinfo.QuickInfoSectionFragment;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.raltevo.android.vhbuildertools.util.ImageLoader;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Btn;

public class ProductItemBindingImpl extends FragmentHomePageQuickInformationMvpBinding implements IndexedClickListener.ItemClickHandler {
    /**
     * There are no included layouts and no id-only views, so mapBindings returns just the seven
     * expression-bound views in slots 0 to 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final AppCompatImageView mBadgeView;
    @NonNull
    private final AppCompatImageView mIconView;
    @NonNull
    private final AppCompatImageView mImageView;
    @NonNull
    private final AppCompatTextView mSubtitleView;
    @NonNull
    private final AppCompatTextView mTitleView;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Bits guarded by synchronized(this): 1 means quickInfoSummary was set, 2 means quickInfoItem
     * was set, and 16 is a full invalidation.
     */
    private long mDirtyFlags;

    public ProductItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[6]);
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[1];
        this.mImageView = appCompatImageView;
        appCompatImageView.setTag(null);
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) bindings[2];
        this.mIconView = appCompatImageView2;
        appCompatImageView2.setTag(null);
        AppCompatImageView appCompatImageView3 = (AppCompatImageView) bindings[3];
        this.mBadgeView = appCompatImageView3;
        appCompatImageView3.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[4];
        this.mTitleView = appCompatTextView;
        appCompatTextView.setTag(null);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) bindings[5];
        this.mSubtitleView = appCompatTextView2;
        appCompatTextView2.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Position 3 (the main button text) calls onMainButtonClick, position 1 (the badge) calls
        // onUserIconClick, and position 2 (the subtitle view showing the secondary button text)
        // calls onSecondaryButtonClick.
        this.mCallback3 = new IndexedClickListener(this, 3);
        this.mCallback1 = new IndexedClickListener(this, 1);
        this.mCallback2 = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 covers every view update and the listener attachment.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so there is never a change to route.
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Each branch does nothing while quickInfoSummary is null, so taps made before the setter
        // runs are dropped.
        if (position != 1) {
            if (position != 2) {
                if (position == 3) {
                    QuickInfoSectionFragment quickInfoSectionFragment = this.quickInfoSummary;
                    if (quickInfoSectionFragment != null) {
                        quickInfoSectionFragment.onMainButtonClick();
                    }
                }
            } else {
                QuickInfoSectionFragment quickInfoSectionFragment2 = this.quickInfoSummary;
                if (quickInfoSectionFragment2 != null) {
                    quickInfoSectionFragment2.onSecondaryButtonClick();
                }
            }
        } else {
            QuickInfoSectionFragment quickInfoSectionFragment3 = this.quickInfoSummary;
            if (quickInfoSectionFragment3 != null) {
                quickInfoSectionFragment3.onUserIconClick();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are snapshotted and cleared under the lock, so a setter called during this
            // pass schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ScreenModel quickInfoItem = this.quickInfoItem;
        // 0x12 is bits 2 and 16, meaning a new item or a full invalidation. A summary change (bit
        // 1) alone updates no view.
        long itemDirty = dirtyFlags & 0x12L;
        boolean imagesDisabled = false;
        String title;
        String mainButtonText;
        Drawable logo;
        Drawable userIcon;
        int titleColor;
        String secondaryButtonText;
        if (itemDirty != 0L) {
            // The static flag is read only here. A change to it shows up on the next pass
            // triggered by an item change or a full invalidation.
            imagesDisabled = AppConfig.imageLoadingDisabled;
            if (itemDirty != 0L) {
                if (imagesDisabled) {
                    // 0x40 marks images as disabled and 0x20 as enabled. 0x20 is read below to
                    // decide whether to fetch the image URL.
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            boolean darkMode = false;
            Btn secondaryButton;
            Btn mainButton;
            if (quickInfoItem != null) {
                title = quickInfoItem.getTitle();
                mainButton = quickInfoItem.getMainButton();
                darkMode = quickInfoItem.isDarkMode();
                secondaryButton = quickInfoItem.getSecondaryButton();
            } else {
                title = null;
                mainButton = null;
                secondaryButton = null;
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                // These bits go only into the local copy and do not overlap 0x10, 0x12 or 0x20,
                // the masks tested later, so they change nothing.
                dirtyFlags |= darkMode ? 5376L : 2688L;
            }
            // A missing button gives null text, which leaves that view empty.
            mainButtonText = mainButton != null ? mainButton.getText() : null;
            // Example: isDarkMode true picks ic_max_dark, ic_icon_user_dark and navy_blue text,
            // while false picks the light drawables and White. A null item counts as not dark.
            logo = darkMode
                    ? AppCompatResources.getDrawable(this.mIconView.getContext(), R.drawable.ic_max_dark)
                    : AppCompatResources.getDrawable(this.mIconView.getContext(), R.drawable.ic_max_light);
            userIcon = AppCompatResources.getDrawable(this.mBadgeView.getContext(),
                    darkMode ? R.drawable.ic_icon_user_dark : R.drawable.ic_icon_user_light);
            AppCompatTextView colorTarget;
            int colorRes;
            if (darkMode) {
                colorTarget = this.mTitleView;
                colorRes = R.color.navy_blue;
            } else {
                colorTarget = this.mTitleView;
                colorRes = R.color.White;
            }
            titleColor = ViewDataBinding.getColorFromResource(colorTarget, colorRes);
            if (secondaryButton != null) {
                secondaryButtonText = secondaryButton.getText();
            } else {
                secondaryButtonText = null;
            }
        } else {
            titleColor = 0;
            logo = null;
            userIcon = null;
            title = null;
            secondaryButtonText = null;
            mainButtonText = null;
        }
        // The remote image is only loaded while image loading is enabled in the app config.
        String imageUrl = (0x20L & dirtyFlags) != 0L && quickInfoItem != null ? quickInfoItem.getImageUrl() : null;
        // Trace: an item change with images enabled sets 0x20, so the URL is read. With images
        // disabled, 0x40 is set instead and the URL stays null. The check below clears it again
        // whenever imagesDisabled is true or nothing relevant is dirty.
        long bindDirty = 0x12L & dirtyFlags;
        if (bindDirty == 0L || imagesDisabled) {
            imageUrl = null;
        }
        if (bindDirty != 0L) {
            AppCompatImageView imageView = this.mImageView;
            // The placeholder drawable is passed on every update, including when the URL is null.
            ImageLoader.loadImage(imageView, imageUrl, null,
                    AppCompatResources.getDrawable(imageView.getContext(), R.drawable.quick_info_placeholder));
            ImageViewBindingAdapter.setImageDrawable(this.mIconView, logo);
            ImageViewBindingAdapter.setImageDrawable(this.mBadgeView, userIcon);
            TextViewBindingAdapter.setText(this.mTitleView, title);
            this.mTitleView.setTextColor(titleColor);
            TextViewBindingAdapter.setText(this.mSubtitleView, secondaryButtonText);
            TextViewBindingAdapter.setText(this.titleText, mainButtonText);
        }
        // Click listeners are attached on a full rebind only.
        if ((dirtyFlags & 0x10L) != 0L) {
            // The listeners read quickInfoSummary at tap time, so setting a new summary needs no
            // reattachment.
            this.mBadgeView.setOnClickListener(this.mCallback1);
            this.mSubtitleView.setOnClickListener(this.mCallback2);
            this.titleText.setOnClickListener(this.mCallback3);
        }
    }

    @Override
    public void setQuickInfoItem(ScreenModel quickInfoItem) {
        // Bit 2 refreshes every item-driven view, and 10 is the id that setVariable routes here.
        this.quickInfoItem = quickInfoItem;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setQuickInfoSummary(QuickInfoSectionFragment quickInfoSummary) {
        // Only bit 1 is set, which no view update tests; the fragment is used on the next tap.
        this.quickInfoSummary = quickInfoSummary;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setQuickInfoRate(Float quickInfoRate) {
        this.quickInfoRate = quickInfoRate;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Ids 10 and 11 match the ids the setters notify; other ids return false.
        if (10 == variableId) {
            setQuickInfoItem((ScreenModel) variable);
        } else if (11 == variableId) {
            setQuickInfoSummary((QuickInfoSectionFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
