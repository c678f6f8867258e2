package com.raltevo.android.vhbuildertools.loans;

import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface503Response;
import com.raltevo.android.vhbuildertools.session.AppSession;

import java.util.List;

/**
 * One row of the loans panels (interface 503): either an existing loan or fixed charge (card) or
 * an offer (proposal). LoansViewModel builds it with exactly one of the two set; the row bindings
 * read the texts below. singleLayout is the flag the view model passes with a proposal (true when
 * the customer has more than one loan), which picks the proposal's background.
 */
public class LoanPanel {

    private final Interface503Response.DO.Pnl.LoanPanelData card;
    private final Interface503Response.DO.Pnl.ProposalLoanPanels proposal;
    private final boolean singleLayout;

    public LoanPanel(Interface503Response.DO.Pnl.LoanPanelData card,
                     Interface503Response.DO.Pnl.ProposalLoanPanels proposal) {
        this(card, proposal, false);
    }

    public LoanPanel(Interface503Response.DO.Pnl.LoanPanelData card,
                     Interface503Response.DO.Pnl.ProposalLoanPanels proposal, boolean singleLayout) {
        this.card = card;
        this.proposal = proposal;
        this.singleLayout = singleLayout;
    }

    public Interface503Response.DO.Pnl.LoanPanelData getCard() {
        return card;
    }

    public Interface503Response.DO.Pnl.ProposalLoanPanels getProposal() {
        return proposal;
    }

    public boolean isProposal() {
        return proposal != null;
    }

    public boolean isSingleLayout() {
        return singleLayout;
    }

    public String getTitle() {
        if (card != null) {
            return card.getTitle();
        }
        return proposal != null ? proposal.getTitle() : null;
    }

    public boolean isTitleVisible() {
        String title = getTitle();
        return title != null && !title.isEmpty();
    }

    /** The loan type's name ("loan", "fixed charge", ...); an empty label hides the row's container. */
    public String getLabel() {
        if (card != null) {
            return card.getTypeLabel();
        }
        return proposal != null ? proposal.getLoanTypeLabel() : null;
    }

    /** The panel's button text, shown as the clickable value. */
    public String getValue() {
        return card != null ? card.getButton().getName() : null;
    }

    /** The panel's main text (the amount line). */
    public String getAmount() {
        return card != null ? card.getText() : null;
    }

    /** The progress bar's value. */
    public int getProgress() {
        return card != null ? card.getBar().getValue() : 0;
    }

    /** The progress bar's text. */
    public String getStatus() {
        return card != null ? card.getBar().getText() : null;
    }

    /** The additional text under the panel. */
    public String getDate() {
        return card != null ? card.getAdditionalText().getText() : null;
    }

    public boolean isDetailVisible() {
        return card != null && card.getBar().getValue() >= 0;
    }

    /** The left side panel (Txt1 / Txt2). */
    public boolean isExtraInfoVisible() {
        return card != null && card.getLeftPanelTexts() != null;
    }

    public String getExtraInfoLabel() {
        return isExtraInfoVisible() ? card.getLeftPanelTexts().getText() : null;
    }

    public String getExtraInfoValue() {
        return isExtraInfoVisible() ? card.getLeftPanelTexts().getText2() : null;
    }

    /** The right side panel (Txt1 / Txt2). */
    public boolean isSecondaryInfoVisible() {
        return card != null && card.getRightPanelTexts() != null;
    }

    public String getSecondaryInfoLabel() {
        return isSecondaryInfoVisible() ? card.getRightPanelTexts().getText() : null;
    }

    public String getSecondaryInfoValue() {
        return isSecondaryInfoVisible() ? card.getRightPanelTexts().getText2() : null;
    }

    /** The image of the session card the loan panel belongs to (matched by index), or null. */
    public String getImageUrl() {
        if (card == null) {
            return null;
        }
        List<DO305.DLCards> cards = AppSession.getInstance().getCards();
        if (cards != null) {
            for (DO305.DLCards sessionCard : cards) {
                if (sessionCard.getIndex() == card.getIndex()) {
                    return sessionCard.getImageUrl();
                }
            }
        }
        return null;
    }

    /** The event's action code: the proposal's, or the loan panel's. */
    public String getActionCode() {
        if (proposal != null) {
            return proposal.getEvent().getAction();
        }
        return card != null ? card.getEvent().getAction() : null;
    }

    /** The offer's text. */
    public String getActionText() {
        return proposal != null ? proposal.getText() : null;
    }

    /** The offer's bottom text. */
    public String getFooter() {
        return proposal != null ? proposal.getBottomText() : null;
    }
}
