package com.raltevo.android.vhbuildertools.dealdetails;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltevo.android.vhbuildertools.bindings.HiyuvDetailsInfoRowBinding;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface382Response;

/**
 * Fills the "deal details" block of the transaction details screen with one label/value row per
 * detail the transaction has: purchase date and time, the amount charged, the original amount and
 * the plan when there are, and, when the user has more than one card, the card; the card holder
 * when the account has several holders. The screen supplies the card lookup and the holder check.
 */
public abstract class DealDetailsBinder {

    private final View layout;
    private final Interface382Response.TransactionRow row;
    private final boolean singleCard;

    public DealDetailsBinder(View layout, Interface382Response.TransactionRow row, boolean singleCard) {
        this.layout = layout;
        this.row = row;
        this.singleCard = singleCard;
    }

    /**
     * The user's card with this index, or null.
     */
    public abstract DO305.DLCards findCard(int cardIndex);

    /**
     * True when the account has more than one card holder.
     */
    public abstract boolean isMultiCard();

    public void bind() {
        if (!(layout instanceof ViewGroup) || row == null) {
            return;
        }
        ViewGroup group = (ViewGroup) layout;
        group.removeAllViews();
        String date = row.getPurchaseDate();
        if (!TextUtils.isEmpty(row.getPurchaseTime())) {
            date = TextUtils.isEmpty(date) ? row.getPurchaseTime() : date + " " + row.getPurchaseTime();
        }
        addRow(group, R.string.deal_details_purchase_date, date);
        addRow(group, R.string.deal_details_actual_payment, row.getActualPayment());
        if (!TextUtils.equals(row.getOriginalAmount(), row.getActualPayment())) {
            addRow(group, R.string.deal_details_original_amount, row.getOriginalAmount());
        }
        addRow(group, R.string.deal_details_plan, row.getPlanDesc());
        DO305.DLCards card = findCard(row.getCardIndex());
        if (card != null) {
            if (!singleCard) {
                addRow(group, R.string.deal_details_card, TextUtils.isEmpty(card.getName())
                        ? card.getNumber() : card.getName() + " " + card.getNumber());
            }
            if (isMultiCard()) {
                addRow(group, R.string.deal_details_card_holder, card.getHolderName());
            }
        }
        group.setVisibility(group.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    private void addRow(ViewGroup group, int labelRes, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        HiyuvDetailsInfoRowBinding rowBinding = HiyuvDetailsInfoRowBinding.inflate(LayoutInflater.from(group.getContext()), group, true);
        rowBinding.labelText.setText(labelRes);
        rowBinding.valueText.setText(value);
    }
}
