/*
 * Row view for one credit card from a DO305 response. It inflates either a primary or a standard
 * layout, and bind then copies the card's holder name, expiry, balance, number, name, brand icon
 * and SDK-verified flag into the views. As an asset listener it can later swap the icon for a
 * bitmap chosen through the session's card-image map, falling back to a default drawable. bind
 * must run before setAssets, because that lookup reads the bound card.
 */
package com.elvevo.app.views.credit_card_item;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.Oe.CardBrand;
import com.raltevo.android.vhbuildertools.util.AssetManager2;
import com.raltevo.android.vhbuildertools.assets.CardImage;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.profile.profile_cards.ProfileCardsFragment;
import com.elvevo.app.models.response.DO305;

import java.util.Map;

public class CreditCardItem extends LinearLayout implements AssetManager2.AssetListener {

    private TextView detailsText;
    private TextView ownerNameText;
    private DO305.DLCards data;
    private TextView expDateText;
    private View separatorView, hceView;
    private TextView limitText;
    private ImageView cardIcon;
    private ProfileCardsFragment fragment;

    public CreditCardItem(Context context) {
        this(context, null);
    }

    public CreditCardItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CreditCardItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(context, attrs, defStyle);
    }

    private void inflateLayout(Context context, AttributeSet attrs, int defStyle) {
        // Without attributes, as from the one-argument constructor, the standard layout is used.
        if (attrs == null) {
            inflateStandardLayout(context, attrs, defStyle);
        } else {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CreditCardItem);
            // Index 0 of the CreditCardItem styleable is the primary flag, defaulting to false.
            boolean isPrimary = array.getBoolean(0, false);
            array.recycle();
            if (isPrimary) {
                inflatePrimaryLayout(context, attrs, defStyle);
            } else {
                inflateStandardLayout(context, attrs, defStyle);
            }
        }
    }

    /**
     * The primary layout binds only the details, name, HCE and icon views; expDateText,
     * separatorView and limitText stay null, so bind and the expiry and limit setters need the
     * standard layout.
     */
    private void inflatePrimaryLayout(Context context, AttributeSet attributeSet, int def) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the inflated content is added under this LinearLayout, and
        // rootView is this view itself.
        View rootView = inflater.inflate(R.layout.credit_card_item_primary, this, true);

        detailsText = rootView.findViewById(R.id.credit_card_item_primary_details);
        ownerNameText = rootView.findViewById(R.id.credit_card_item_primary_name);
        hceView = rootView.findViewById(R.id.credit_card_item_primary_hce);
        cardIcon = rootView.findViewById(R.id.credit_card_item_primary_icon);
    }

    private void inflateStandardLayout(Context context, AttributeSet attributeSet, int def) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.credit_card_item, this, true);

        detailsText = rootView.findViewById(R.id.credit_card_item_details);
        ownerNameText = rootView.findViewById(R.id.credit_card_item_owner_name);
        expDateText = rootView.findViewById(R.id.credit_card_item_exp_date);
        separatorView = rootView.findViewById(R.id.credit_card_item_separator);
        limitText = rootView.findViewById(R.id.credit_card_item_credit_limit);
        hceView = rootView.findViewById(R.id.credit_card_item_hce);
        cardIcon = rootView.findViewById(R.id.credit_card_item_icon);
    }

    public void bind(DO305.DLCards item, ProfileCardsFragment fragment) {
        this.fragment = fragment;
        data = item;
        setName(item.getHolderName());
        setExpDate(item.getExpDate());
        setLimit(item.getBalance());
        if (item.getBlockCode().equals("X")) {
            setDetails(item.getName());
        } else {
            setDetails(item.getNumber() + "\u200F" + " " + item.getName());
        }
        setImage(item);
        setIsHCE(item.isVerifiedBySDK());
    }

    public DO305.DLCards getData() {
        return data;
    }

    @Override
    public void setAssets(Map<Integer, CardImage> assets) {
        Map<Integer, Integer> cardImages = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountInfo().getCardImageMap();

        int imageIndex;
        if (cardImages != null){
            // A card index missing from the map becomes -1, which leads to the default icon below.
            imageIndex = cardImages.get(data.getIndex()) == null ? -1 : cardImages.get(data.getIndex());
        } else {
            cardIcon.setImageResource(R.drawable.leumi_icon);
            return;
        }
        // Falls back to the default drawable when no image index is mapped or the asset map has no
        // entry at it; otherwise the asset's bitmap replaces the icon set during bind.
        if (imageIndex == -1 || assets.get(imageIndex) == null){
            cardIcon.setImageResource(R.drawable.leumi_icon);
            return;
        }

        cardIcon.setImageBitmap(assets.get(imageIndex).getBitmap());

    }

    public void setDetails(String details) {
        detailsText.setText(details);
    }

    public void setExpDate(String date) {
        // A null or empty date hides both the date and its separator with GONE so the row closes
        // up; otherwise the date fills the validity pattern's format placeholder.
        if (!TextUtils.isEmpty(date)) {
            expDateText.setVisibility(VISIBLE);
            separatorView.setVisibility(VISIBLE);
            String pattern = getResources().getString(R.string.card_section_item_validity);
            String text = String.format(pattern, date);
            expDateText.setText(text);
        } else {
            expDateText.setVisibility(GONE);
            separatorView.setVisibility(GONE);
        }
    }

    public void setImage(DO305.DLCards item) {
        // Visa-typed cards get card_visa_active and every other type gets card_mc_active, whatever
        // the block code.
        if (item.getType() == CardBrand.VISA.getValue()) {
            if (" ".equals(item.getBlockCode()) ||
                    "G".equals(item.getBlockCode()) ||
                    "Y".equals(item.getBlockCode()) ||
                    "P".equals(item.getBlockCode())) {
                cardIcon.setImageResource(R.drawable.card_visa_active);
            } else {
                cardIcon.setImageResource(R.drawable.card_visa_active);
            }
        } else {
            if (" ".equals(item.getBlockCode()) ||
                    "G".equals(item.getBlockCode()) ||
                    "Y".equals(item.getBlockCode()) ||
                    "P".equals(item.getBlockCode())) {
                cardIcon.setImageResource(R.drawable.card_mc_active);
            } else {
                cardIcon.setImageResource(R.drawable.card_mc_active);
            }
        }
    }

    public void setIsHCE(boolean isHCE) {
        if (isHCE) {
            hceView.setVisibility(VISIBLE);
        } else {
            // INVISIBLE keeps the HCE indicator's space, so the row layout does not shift from
            // card to card.
            hceView.setVisibility(INVISIBLE);
        }
    }

    public void setLimit(String limit) {
        limitText.setText(limit);
    }

    public void setLimitVisibility(int visibility) {
        limitText.setVisibility(visibility);
    }

    public void setName(String name) {
        ownerNameText.setText(name);
    }
}
