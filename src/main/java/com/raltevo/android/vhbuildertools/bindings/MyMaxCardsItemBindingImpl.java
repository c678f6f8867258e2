/*
 * Binds one card row of a selectable card list to an Interface382Response.Card. setCard or
 * setVariable with id 10 stores the card, sets bit 0x1 and requests a rebind, while invalidateAll
 * sets 0x2. executeBindings reads the card's fields once and derives colours, visibilities and a
 * background from its active, checked and accountAvailable flags. It then writes text, colours,
 * the image, the checkbox state and the arrow drawable to the seven views passed to the
 * superclass. With a null card the row shows black text, a visible title, the my_max_color
 * background, an unchecked box and a hidden arrow.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.util.ImageLoader;
import androidx.appcompat.content.res.AppCompatResources;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface382Response;

public class MyMaxCardsItemBindingImpl extends MyMaxCardsItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because none of the eight views, slots 0 to 7, is looked up by id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1, then the constructor's invalidateAll sets it to 0x2.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final ConstraintLayout rootLayout;

    public MyMaxCardsItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array, slots 0 through 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MyMaxCardsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, kept below; slots 1 to 7 go to the superclass in the order 5, 6, 3,
        // 1, 2, 7, 4.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[5]
                , (ImageView) bindings[6]
                , (AppCompatTextView) bindings[3]
                , (RelativeLayout) bindings[1]
                , (CheckBox) bindings[2]
                , (AppCompatImageView) bindings[7]
                , (AppCompatTextView) bindings[4]
        );
        this.titleText.setTag(null);
        this.cardImage.setTag(null);
        this.numberText.setTag(null);
        this.cardLayout.setTag(null);
        this.selectCheckBox.setTag(null);
        this.arrowImage.setTag(null);
        this.balanceText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCard(Interface382Response.Card item) {
        this.card = item;
        synchronized (this) {
            // ORs in 0x1 so a pending invalidateAll bit is kept.
            dirtyFlags |= 0x1L;
        }
        // Notifies property id 10, the same id setVariable routes to setCard.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock so a setCard made during this bind is kept
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Interface382Response.Card item = this.card;
        boolean itemActive = false;
        String cardItemImageUrl = null;
        String cardItemTitle = null;
        String cardItemSubtitle = null;
        int cardItemStatusDrawable = 0;
        String itemBalance = null;
        int titleTextColor = 0;
        int cardBackground = 0;
        boolean itemAccountAvailable = false;
        boolean cardItemChecked = false;
        // These defaults never reach a view: every write below sits under the same 0x3 test that
        // assigns the real values.
        int arrowImageVisibility = View.VISIBLE;
        int subTitleTextColor = 0;
        int titleVisibility = View.VISIBLE;
        int balanceTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read card.active
                itemActive = item.isActive();
                // read card.imageUrl
                cardItemImageUrl = item.getImageUrl();
                // read card.bankAccount
                cardItemTitle = item.getBankAccount();
                // read card.statusDrawable
                cardItemStatusDrawable = item.getStatusDrawable();
                // read card.checked
                cardItemChecked = item.isChecked();
                // read card.formattedLabel
                cardItemSubtitle = item.getFormattedLabel();
                // read card.accountAvailable
                itemAccountAvailable = item.isAccountAvailable();
                // read card.displayName
                itemBalance = item.getDisplayName();
            }
            // These branch bits follow the three flags; the view writes themselves depend only on
            // the 0x3 test.
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemActive) {
                    dirtyFlags |= 0x2a08L;
                } else {
                    dirtyFlags |= 0x1504L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (cardItemChecked) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemAccountAvailable) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read card.active ? @color/disabled_color : @color/black
            titleTextColor = itemActive ? ViewDataBinding.getColorFromResource(titleText, R.color.disabled_color) : ViewDataBinding.getColorFromResource(titleText, R.color.black);
            // read card.active ? @color/disabled_color : @color/black
            subTitleTextColor = itemActive ? ViewDataBinding.getColorFromResource(numberText, R.color.disabled_color) : ViewDataBinding.getColorFromResource(numberText, R.color.black);
            // read card.active ? @color/disabled_color : @color/black
            balanceTextColor = itemActive ? ViewDataBinding.getColorFromResource(balanceText, R.color.disabled_color) : ViewDataBinding.getColorFromResource(balanceText, R.color.black);
            // read card.active ? View.VISIBLE : View.GONE
            arrowImageVisibility = itemActive ? View.VISIBLE : View.GONE;
            // read card.checked ? @color/light_blue_tint : @color/my_max_color
            cardBackground = cardItemChecked ? ViewDataBinding.getColorFromResource(cardLayout, R.color.light_blue_tint) : ViewDataBinding.getColorFromResource(cardLayout, R.color.my_max_color);
            // read card.accountAvailable ? View.GONE : View.VISIBLE
            titleVisibility = itemAccountAvailable ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, cardItemTitle);
            this.titleText.setVisibility(titleVisibility);
            this.titleText.setTextColor(titleTextColor);

            final ImageView cardImageView = this.cardImage;
            // the card placeholder is shown until the image is loaded
            ImageLoader.loadImage(cardImageView, cardItemImageUrl,
                    AppCompatResources.getDrawable(cardImageView.getContext(), R.drawable.card_placeholder), null);
            TextViewBindingAdapter.setText(this.numberText, cardItemSubtitle);
            this.numberText.setTextColor(subTitleTextColor);
            // The colour int is wrapped as a ColorDrawable before it is set as the background.
            ViewBindingAdapter.setBackground(this.cardLayout, Converters.convertColorToDrawable(cardBackground));
            CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, cardItemChecked);

            // For a null card the resource id passed here is 0.
            this.arrowImage.setImageResource(cardItemStatusDrawable);
            arrowImage.setVisibility(arrowImageVisibility);

            TextViewBindingAdapter.setText(this.balanceText, itemBalance);
            this.balanceText.setTextColor(balanceTextColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 10 maps to setCard; other ids return false, and a value that is not a Card makes
        // the cast throw.
        if (10 == variableId) {
            setCard((Interface382Response.Card) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
