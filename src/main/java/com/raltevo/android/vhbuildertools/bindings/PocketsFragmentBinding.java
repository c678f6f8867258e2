/*
 * Binds a PocketPanelData view model onto a pockets home panel that includes a loading layout and
 * an error layout. The constructor maps 29 slots, links both included bindings as children and
 * calls invalidateAll, which sets bit 16. setViewModel and setVariable(10, ...) set bit 8. When
 * bit 8 or 16 is set, executeBindings reads the getters, turns each empty string into GONE, sizes
 * the subtitle, and writes texts and visibilities. It then flushes both included bindings.
 * setSectionModel only stores its argument.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.homepocket.PocketsHomeView;
import com.raltevo.android.vhbuildertools.G9.PocketPanelData;
import com.raltevo.android.vhbuildertools.util.ImageLoader;

public class PocketsFragmentBinding extends HomePageMoneyPocketsProductSectionBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(29);
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        // Both layouts are included under the view in slot 1. Their bindings land in slots 18 and
        // 19, which the private constructor casts to ProgressAnimationBinding4 and
        // HomePageProductErrorLoadingBinding.
        INCLUDES.setIncludes(1, new String[] {"home_page_init_loading_item", "home_page_product_error_loading"},
                        new int[] {18, 19},
                        new int[] {com.renletix.leumicard.R.layout.home_page_init_loading_item,
                                com.renletix.leumicard.R.layout.home_page_product_error_loading});
        // Id-only views take slots 20 to 28, after the 20 slots used by tagged views and the two
        // includes.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(com.renletix.leumicard.R.id.pockets_container, 20);
        VIEW_ID_MAP.put(com.renletix.leumicard.R.id.pockets_header, 21);
        VIEW_ID_MAP.put(com.renletix.leumicard.R.id.pockets_image, 22);
        VIEW_ID_MAP.put(com.renletix.leumicard.R.id.pockets_panel, 23);
        VIEW_ID_MAP.put(com.renletix.leumicard.R.id.pockets_list_top_space, 24);
        VIEW_ID_MAP.put(com.renletix.leumicard.R.id.tooltip_anchor, 25);
        VIEW_ID_MAP.put(com.renletix.leumicard.R.id.minus_pocket_image, 26);
        VIEW_ID_MAP.put(com.renletix.leumicard.R.id.pockets_propose, 27);
        VIEW_ID_MAP.put(com.renletix.leumicard.R.id.new_money_pocket_lottie, 28);
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this value with 16
     * before the first pass.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final View loadingContainer;
    @NonNull
    private final LinearLayout errorContainer;

public PocketsFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, INCLUDES, VIEW_ID_MAP));
    }

    private boolean onLoadingStateChanged(HomePageProductErrorLoadingBinding HomePageProductErrorLoadingBinding, int fieldId) {
        // Local field 1 is the HomePageProductErrorLoadingBinding. Only field id 0 marks it, and
        // bit 2 lies outside the 24 mask, so it only affects hasPendingBindings.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onErrorStateChanged(ProgressAnimationBinding4 ProgressAnimationBinding4, int fieldId) {
        // Local field 0 is the ProgressAnimationBinding4. Its bit 1 also lies outside the 24 mask
        // and only keeps hasPendingBindings true.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Each child is asked after the lock is released, and any pending child makes the whole
        // binding pending.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        if (productView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 lies inside the 24 mask, so the pass rebinds every view and also reaches the
            // item-animator step, which only bit 16 triggers.
            dirtyFlags = 16L;
        }
        includedBinding.invalidateAll();
        productView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the order of registration for the two includes, which the 2 in the
        // super constructor reserves.
        switch (localFieldId) {
            case 0 :
                return onErrorStateChanged((ProgressAnimationBinding4) object, fieldId);
            case 1 :
                return onLoadingStateChanged((HomePageProductErrorLoadingBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String descriptionString = null;
        java.lang.String amountString = null;
        java.lang.String titleString = null;
        boolean chevronShown = false;
        java.lang.String subtitleString = null;
        boolean loadingShown = false;
        boolean viewModelChevronShown = false;
        java.lang.String helpTitleString = null;
        java.lang.String balanceString = null;
        java.lang.String helpTextString = null;
        boolean listHidden = false;
        java.lang.String titleLabelString = null;
        boolean compact = false;
        boolean amountEmpty = false;
        boolean titleEmpty = false;
        boolean subtitleEmpty = false;
        boolean helpTitleEmpty = false;
        boolean balanceEmpty = false;
        boolean helpTextEmpty = false;
        boolean compactWithoutChevron = false;
        boolean smallSubtitle = false;
        int chevronVisibility = View.VISIBLE;
        int loadingContainerVisibility = View.VISIBLE;
        int bottomDividerVisibility = View.VISIBLE;
        int contentLayoutVisibility = View.VISIBLE;
        int productListVisibility = View.VISIBLE;
        int amountTextVisibility = View.VISIBLE;
        int errorContainerVisibility = View.VISIBLE;
        int subtitleTextVisibility = View.VISIBLE;
        int helpLayoutVisibility = View.VISIBLE;
        int balanceTextVisibility = View.VISIBLE;
        int helpTextVisibility = View.VISIBLE;
        int subtitleTextSize = 0;


        PocketPanelData viewModel = this.viewModel;
        // Runs on a new view model (bit 8) or a full invalidation (bit 16). With a null model,
        // every string stays null and every boolean stays false.
        if ((dirtyFlags & 24L) != 0) {
            if (viewModel != null) {
                descriptionString = viewModel.getDescription();
                amountString = viewModel.getAmount();
                titleString = viewModel.getTitle();
                chevronShown = viewModel.isChevronShown();
                subtitleString = viewModel.getSubtitle();
                loadingShown = viewModel.isLoading();
                viewModelChevronShown = viewModel.isChevronShown();
                helpTitleString = viewModel.getHelpTitle();
                balanceString = viewModel.getBalance();
                helpTextString = viewModel.getHelpText();
                listHidden = viewModel.isListHidden();
                titleLabelString = viewModel.getTitleLabel();
            }
            if ((dirtyFlags & 24L) != 0)
            {
                dirtyFlags |= chevronShown ? 67108864L : 33554432L;
            }
            if ((dirtyFlags & 24L) != 0)
            {
                dirtyFlags |= loadingShown ? 4580179968L : 2290089984L;
            }
            if ((dirtyFlags & 24L) != 0)
            {
                dirtyFlags |= viewModelChevronShown ? 256L : 128L;
            }
            if ((dirtyFlags & 24L) != 0) {
                dirtyFlags |= listHidden ? 4194304L : 2097152L;
            }

            // A null string is not treated as empty, so its view stays VISIBLE. For example, an
            // amount of "" hides amountText, but a null amount leaves it visible with no text.
            if (amountString != null) {
                amountEmpty = amountString.isEmpty();
            }
            if ((dirtyFlags & 24L) != 0) {
                dirtyFlags |= amountEmpty ? 1048576L : 524288L;
            }

            if (titleString != null) {
                titleEmpty = titleString.isEmpty();
            }
            if ((dirtyFlags & 24L) != 0) {
                dirtyFlags |= titleEmpty ? 4096L : 2048L;
            }

            // One chevron flag drives three views: rootLayout and chevronImage follow it, while
            // contentLayout takes the opposite state.
            chevronVisibility = chevronShown ? View.VISIBLE : View.GONE;
            // The loading flag shows loadingContainer and hides bottomDivider, and the reverse
            // when it is false.
            loadingContainerVisibility = loadingShown ? View.VISIBLE : View.GONE;
            bottomDividerVisibility = loadingShown ? View.GONE : View.VISIBLE;
            contentLayoutVisibility = viewModelChevronShown ? View.GONE : View.VISIBLE;
            productListVisibility = listHidden ? View.GONE : View.VISIBLE;

            if (subtitleString != null) {
                subtitleEmpty = subtitleString.isEmpty();
            }
            if ((dirtyFlags & 24L) != 0) {
                dirtyFlags |= subtitleEmpty ? 1024L : 512L;
            }

            if (helpTitleString != null) {
                helpTitleEmpty = helpTitleString.isEmpty();
            }
            if ((dirtyFlags & 24L) != 0) {
                dirtyFlags |= helpTitleEmpty ? 262144L : 131072L;
            }

            if (balanceString != null) {
                balanceEmpty = balanceString.isEmpty();
            }
            if ((dirtyFlags & 24L) != 0) {
                dirtyFlags |= balanceEmpty ? 64L : 32L;
            }

            if (helpTextString != null) {
                helpTextEmpty = helpTextString.isEmpty();
            }
            if ((dirtyFlags & 24L) != 0) {
                dirtyFlags |= helpTextEmpty ? 65536L : 32768L;
            }

            amountTextVisibility = amountEmpty ? View.GONE : View.VISIBLE;

            // errorContainer's visibility depends only on whether the title is empty.
            errorContainerVisibility = titleEmpty ? View.GONE : View.VISIBLE;

            subtitleTextVisibility = subtitleEmpty ? View.GONE : View.VISIBLE;

            helpLayoutVisibility = helpTitleEmpty ? View.GONE : View.VISIBLE;

            balanceTextVisibility = balanceEmpty ? View.GONE : View.VISIBLE;

            helpTextVisibility = helpTextEmpty ? View.GONE : View.VISIBLE;
        }
        // Bit 134217728 is part of the value set for loadingShown false (2290089984 = 2^31 + 2^27
        // + 2^23), so compact is read only while loading is hidden.
        if ((dirtyFlags & 134217728L) != 0) {
            if (viewModel != null) {
                compact = viewModel.isCompact();
            }
            if ((dirtyFlags & 134217728L) != 0)
            {
                dirtyFlags |= compact ? 1073741824L : 536870912L;
            }
        }
        // When compact is true, bit 2^30 is set and the chevron flag is read again.
        // compactWithoutChevron becomes true only when no chevron is shown.
        if ((dirtyFlags & 1073741824L) != 0)
        {
            if (viewModel != null) {
                viewModelChevronShown = viewModel.isChevronShown();
            }

            if ((dirtyFlags & 24L) != 0)
            {
                dirtyFlags |= viewModelChevronShown ? 256L : 128L;
            }
            compactWithoutChevron = !viewModelChevronShown;
        }
        // Forces the flag back to false whenever compact was not read or is false, so only a
        // compact panel can use the smaller size.
        if ((dirtyFlags & 134217728L) == 0 || !compact) {
            compactWithoutChevron = false;
        }
        if ((dirtyFlags & 24L) != 0) {
            // Example: loading true gives 14. Loading false, compact true and no chevron also
            // gives 14. Loading false with compact false gives 16.
            smallSubtitle = loadingShown || compactWithoutChevron;
            if ((dirtyFlags & 24L) != 0) {
                dirtyFlags |= smallSubtitle ? 16384L : 8192L;
            }
            subtitleTextSize = smallSubtitle ? 14 : 16;
        }

        // All views are written on every pass with bit 8 or 16 set, so a new model can clear texts
        // the previous one set.
        if ((dirtyFlags & 24L) != 0) {
            this.rootLayout.setVisibility(chevronVisibility);
            this.loadingContainer.setVisibility(loadingContainerVisibility);
            this.errorContainer.setVisibility(errorContainerVisibility);
            TextViewBindingAdapter.setText(this.titleText, titleString);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleString);
            this.subtitleText.setVisibility(subtitleTextVisibility);
            ImageLoader.setTextSize(this.subtitleText, subtitleTextSize);
            this.contentLayout.setVisibility(contentLayoutVisibility);
            this.productList.setVisibility(productListVisibility);
            TextViewBindingAdapter.setText(this.amountText, amountString);
            this.amountText.setVisibility(amountTextVisibility);
            TextViewBindingAdapter.setText(this.balanceText, balanceString);
            this.balanceText.setVisibility(balanceTextVisibility);
            this.chevronImage.setVisibility(chevronVisibility);
            this.bottomDivider.setVisibility(bottomDividerVisibility);
            TextViewBindingAdapter.setText(this.titleLabel, titleLabelString);
            TextViewBindingAdapter.setText(this.descriptionLabel, descriptionString);
            this.helpLayout.setVisibility(helpLayoutVisibility);
            TextViewBindingAdapter.setText(this.helpTitle, helpTitleString);
            TextViewBindingAdapter.setText(this.helpText, helpTextString);
            this.helpText.setVisibility(helpTextVisibility);
        }

        // Only invalidateAll sets bit 16. The animator is therefore cleared at construction and
        // after a full invalidation, but not on setViewModel.
        if ((dirtyFlags & 16L) != 0) {
            this.productList.setItemAnimator(null);
        }

        // Runs after this binding's own writes and lets the two included layouts apply their
        // pending bindings.
        ViewDataBinding.executeBindingsOn(this.includedBinding);
        ViewDataBinding.executeBindingsOn(this.productView);
    }

    @Override
    public void setViewModel(PocketPanelData viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        // Property id 10 is the id that setVariable dispatches to this setter.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setSectionModel(PocketsHomeView sectionModel) {
        // Sets no dirty bit and requests no rebind, so storing a section model never triggers a
        // binding pass.
        this.sectionModel = sectionModel;
    }

    private PocketsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed local fields for the included bindings in slots 18 and 19.
        // The other casts fix the slot each view comes from.
        super(bindingComponent, root, 2
            , (LinearLayoutCompat) bindings[16]
            , (AppCompatImageView) bindings[26]
            , (AppCompatTextView) bindings[11]
            , (LottieAnimationView) bindings[28]
            , (AppCompatTextView) bindings[8]
            , (LinearLayoutCompat) bindings[2]
            , (ConstraintLayout) bindings[20]
            , (HomePageProductErrorLoadingBinding) bindings[19]
            , (RelativeLayout) bindings[21]
            , (AppCompatImageView) bindings[22]
            , (RecyclerView) bindings[4]
            , (View) bindings[24]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[12]
            , (AppCompatImageView) bindings[17]
            , (View) bindings[10]
            , (ConstraintLayout) bindings[23]
            , (RelativeLayout) bindings[27]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[3]
            , (ProgressAnimationBinding4) bindings[18]
            , (ConstraintLayout) bindings[1]
            , (RelativeLayout) bindings[0]
            , (AppCompatImageView) bindings[25]
            , (RelativeLayout) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[14]
            );

        this.rootLayout.setTag( null );
        // These two views are kept only in this class. The pass drives loadingContainer from the
        // loading flag and errorContainer from title emptiness.
        this.loadingContainer = (View) bindings[ 5 ];

        this.loadingContainer.setTag( null );
        this.errorContainer = (android.widget.LinearLayout) bindings[ 9 ];

        this.errorContainer.setTag( null );
        this.titleText.setTag( null );
        this.subtitleText.setTag( null );
        this.contentLayout.setTag( null );
        // Makes this binding the container of the included binding named productView.
        this.setContainedBinding(this.productView);
        this.productList.setTag( null );
        this.amountText.setTag( null );
        this.balanceText.setTag( null );
        this.chevronImage.setTag( null );
        this.bottomDivider.setTag( null );
        this.titleLabel.setTag( null );
        this.descriptionLabel.setTag( null );
        // Links the other included binding to this one as its container in the same way.
        this.setContainedBinding(this.includedBinding);
        this.actionLayout.setTag( null );
        this.actionContainer.setTag( null );
        this.helpLayout.setTag( null );
        this.helpTitle.setTag( null );
        this.helpText.setTag( null );
        // Ends construction with invalidateAll, so the first pass binds everything and removes the
        // list item animator.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 10 is accepted. setSectionModel cannot be reached through setVariable, and any
        // other id returns false.
        if (10 == variableId) {
            setViewModel((PocketPanelData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
