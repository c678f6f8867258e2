package com.raltevo.android.vhbuildertools.repayment;

import androidx.databinding.ObservableBoolean;

import com.elvevo.app.models.response.Interface442Response;

/**
 * One deal row of the repayment screen (item_repaymet_deal): the texts of a 442 repayment
 * transaction, and two flags the row observes. selected starts as the server's "Sel" flag and is
 * toggled by the user; disabled is set when the server reports that the deal cannot be repaid.
 */
public class RepaymentDealItem {

    public final ObservableBoolean selected;
    public final ObservableBoolean disabled = new ObservableBoolean(false);

    private final Interface442Response.RepaymentTransaction deal;

    public RepaymentDealItem(Interface442Response.RepaymentTransaction deal) {
        this.deal = deal;
        this.selected = new ObservableBoolean(deal.isSelectedTransaction());
    }

    public int getId() {
        return deal.getId();
    }

    /**
     * The sum this deal adds to the repayment: its balance, parsed from the server's text
     * (thousands separators dropped); 0 when the balance is missing or not a number.
     */
    public float getPrice() {
        String balance = deal.getBalance();
        if (balance == null) {
            return 0f;
        }
        try {
            return Float.parseFloat(balance.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /** True for the deal the server marked as selected ("Sel"). */
    public boolean isPreselected() {
        return deal.isSelectedTransaction();
    }

    public String getName() {
        return deal.getBusinessName();
    }

    public String getAmount() {
        return deal.getTransactionAmount();
    }

    public String getDate() {
        return deal.getTransactionDateTime();
    }

    public String getDetail() {
        return deal.getTransactionType();
    }

    /** The balance left on the deal, as the server displays it; the row hides it when empty. */
    public String getStatus() {
        return deal.getDisplayBalance();
    }
}
