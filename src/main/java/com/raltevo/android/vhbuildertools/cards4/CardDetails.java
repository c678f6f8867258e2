/*
 * Holds one row of the home card list in one of two shapes: a header row made from a pnl id and
 * Title (plus an optional subtitle), or a card row filled from a pnl Card and its ChargesCard. The
 * card constructor copies fields, builds a DLCards copy of the card and records from AppSession
 * whether a session is active. setProposal later adds proposal data and the button action. The
 * remaining getters turn stored codes into drawables, sizes and direction-marked strings for the
 * binding layout. Session state is read at construction for isEnabled but again on each
 * getDescriptionText call, so the two can disagree after the session changes.
 */
package com.raltevo.android.vhbuildertools.cards4;

import com.raltevo.android.vhbuildertools.session.AppSession;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface495Response;
import com.elvevo.app.models.response.Interface496Response;

import java.util.List;

public class CardDetails {
    private int pnlId;
    /**
     * Stays -1 for header rows and for a card row built with a null pnlCard. CardAdapter.getCard
     * matches rows on this value.
     */
    private int position = -1;
    private int statusCode;

    private String proposalLabel;
    private String proposalAlias;
    private String proposalId;
    private List<Interface496Response.DO.Proposals.Tag> tags;

    private String cardLabel;
    private String accountId;
    private String displayName;
    private String statusText;
    private String descriptionText;
    private String secondaryText;

    private String limitText;
    private String userPhone;
    private String userName;
    private String branchCode;
    private String iconUrl;
    private int layoutType;
    private int limitValue;

    private boolean primaryFlag;

    private boolean hasDetailsFlag;
    private boolean enabledFlag;
    private boolean isHighlightedFlag;
    private boolean hasIndicationFlag = false;
    private String indicationTitle;
    private String indicationMessage;
    private String balanceLabel;

    /**
     * Set only by the two header constructors, so card rows return null from getTitle.
     */
    private Interface495Response.DO.Pnl.Title title;
    private String subtitle;

    /**
     * Stays -1 until setProposal receives a proposal whose info is non-null.
     */
    private int proposalIndex = -1;
    /**
     * Null for header rows and when pnlCard was null. CardAdapter.getCard only matches rows where
     * this is non-null.
     */
    private DO305.DLCards dlCards;

    public CardDetails(int pnlId, Interface495Response.DO.Pnl.Title title) {
        this.pnlId = pnlId;
        this.title = title;
    }

    public CardDetails(int pnlId, Interface495Response.DO.Pnl.Title title, String subtitle) {
        this.pnlId = pnlId;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Either argument may be null. With a null pnlCard, pnlId and position stay -1 and dlCards
     * stays null; with a null chargesCard, the charges fields keep their defaults.
     */
    public CardDetails(Interface495Response.DO.Pnl.Card pnlCard, Interface495Response.DO.Pnl.ChargesCard chargesCard) {
        pnlId = -1;
        if (pnlCard != null) {
            pnlId = pnlCard.getPnlId();
            position = pnlCard.getPosition();
            displayName = pnlCard.getDisplayName();
            cardLabel = pnlCard.getCardLabel();
            statusText = pnlCard.getStatusText();
            secondaryText = pnlCard.getSecondaryText();
            descriptionText = pnlCard.getDescriptionText();
            statusCode = pnlCard.getStatusCode();
            hasDetailsFlag = pnlCard.hasDetails();
            dlCards = toDlCards(pnlCard);
            isHighlightedFlag = pnlCard.isHighlighted();
        }

        // Snapshot taken now: the flag is true exactly when no session was active at construction,
        // and later session changes do not update it.
        enabledFlag = !isSessionActive();

        if (chargesCard != null) {
            // getDetails() and getLimit() are dereferenced without checks, so a non-null
            // ChargesCard must carry both, or this throws NullPointerException.
            userPhone = chargesCard.getDetails().getUserPhone();
            userName = chargesCard.getDetails().getUserName();
            accountId = chargesCard.getDetails().getAccountId();
            branchCode = chargesCard.getDetails().getBranchCode();
            iconUrl = chargesCard.getIconUrl();
            layoutType = chargesCard.getDetails().getLayoutType();
            // Only the value 1 counts as primary; for example, 0 or 2 both give false.
            primaryFlag = chargesCard.getDetails().getPrimaryFlag() == 1;
            limitText = chargesCard.getLimit().getText();
            limitValue = chargesCard.getLimit().getValue();
            balanceLabel = chargesCard.getLimit().getBalanceLabel();

            // Indication
            Interface495Response.DO.Pnl.ChargesCard.Indication indication = chargesCard.getIndication();
            // Without an indication, indicationTitle and indicationMessage stay null.
            hasIndicationFlag = (indication != null);
            if (hasIndicationFlag) {
                indicationTitle = indication.getTitle();
                indicationMessage = indication.getMessage();
            }
        }
    }

    // Getters

    public String getCardLabel() {
        return cardLabel;
    }

    public Interface495Response.DO.Pnl.Title getTitle() {
        return title;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public int getPnlId() {
        return pnlId;
    }

    public boolean hasDetails() {
        return hasDetailsFlag;
    }

    public boolean isPrimary() {
        return primaryFlag;
    }

    public boolean hasIndication() {
        return hasIndicationFlag;
    }

    public boolean isHighlighted() {
        return isHighlightedFlag;
    }

    public boolean isActionable() {
        // Enabled with no indication gives true; any indication gives false whatever isEnabled
        // returns.
        return isEnabled() && !hasIndication();
    }

    public boolean isEnabled() {
        return enabledFlag;
    }

    // Setters

    public void setProposal(Interface496Response.DO.Proposals proposal) {
        // Info fields change only when info is non-null. Otherwise, values from an earlier call
        // are kept, and tags stay null on a fresh row.
        if (proposal != null && proposal.getInfo() != null) {
            proposalId = proposal.getInfo().getId();
            proposalIndex = proposal.getInfo().getIndex();
            proposalLabel = proposal.getInfo().getLabel();
            proposalAlias = proposal.getInfo().getAlias();
            tags = proposal.getTags();
        }
        // The proposal button's ActionParams, handed to the card action the button opens.
        if (proposal != null && proposal.getBtn() != null) {
            // With no button, actionParams and actionText keep their earlier values, which are
            // null on a fresh row.
            actionParams = proposal.getBtn().getParams();
            actionText = proposal.getBtn().getName();
        }
    }

    // Presentation

    public int getIconSize() {
        // Header rows never set layoutType, so its default 0 takes the default branch, giving 28.
        return getIconSizeForType(layoutType);
    }

    public int getDescriptionHeight() {
        return getHeightForType(layoutType);
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getProposalLabel() {
        // The label wins over the alias. For example, label null and alias "X" gives "X", and both
        // null gives "".
        String alias = (proposalAlias == null) ? "" : proposalAlias;

        if (proposalLabel != null) {
            alias = proposalLabel;
        }

        return alias;
    }

    public String getLimitText() {
        return limitText;
    }

    public int getLimitValue() {
        return limitValue;
    }

    public int getStatusIconRes() {
        // A code of 0 maps to not_active and 2 to not_activated. Every other code, 1 included,
        // maps to temporarily_blocked.
        switch (statusCode) {
            case 0:
                return R.drawable.not_active;
            case 2:
                return R.drawable.not_activated;

            default:
                return R.drawable.temporarily_blocked;
        }
    }

    public int getProposalIndex() {
        return proposalIndex;
    }

    public String getCardAlias() {
        return proposalAlias;
    }

    public String getProposalId() {
        return proposalId;
    }

    public List<Interface496Response.DO.Proposals.Tag> getTags() {
        return tags;
    }

    public String getFormattedTitle() {
        // Prefixes the Unicode right-to-left mark, then cardLabel, a space and displayName; a null
        // field prints as "null". getFormattedName uses the reverse order.
        return String.format("%s%s %s", '\u200f', cardLabel,  displayName);
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserName() {
        return userName;
    }

    public DO305.DLCards getDlCards() {
        return dlCards;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public String getDescriptionText() {
        // There are three cases. With the session active, the result is the mark plus
        // descriptionText. With it inactive and an indication present, the result is the mark plus
        // secondaryText, a space and descriptionText. With it inactive and no indication,
        // descriptionText is returned unmarked.
        return isSessionActive()
                ? String.format("%s%s", '\u200f', descriptionText)
                : (hasIndicationFlag ? String.format("%s%s %s", '\u200f', secondaryText, descriptionText) : descriptionText);
    }

    public String getStatusText() {
        return statusText;
    }

    public int getPosition() {
        return position;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getIndicationTitle() {
        return indicationTitle;
    }

    public String getIndicationMessage() {
        return indicationMessage;
    }

    public String getBalanceLabel() {
        return balanceLabel;
    }

    public String getFormattedName() {
        return String.format("%s%s %s", '\u200f', displayName, cardLabel);
    }

    public String getAccountId() {
        return accountId;
    }

    // Helpers

    private boolean isSessionActive() {
        // Each call reads the AppSession singleton afresh; a missing link anywhere in the chain
        // counts as inactive.
        return AppSession.getInstance().getSplashResponse() != null &&
                AppSession.getInstance().getSplashResponse().getResponseData() != null &&
                AppSession.getInstance().getSplashResponse().getResponseData().getSession() != null &&
                AppSession.getInstance().getSplashResponse().getResponseData().getSession().isActive();
    }

    private static DO305.DLCards toDlCards(Interface495Response.DO.Pnl.Card card) {
        // Dereferences card at once, so callers pass a non-null card; the constructor only calls
        // it inside its null check.
        DO305.DLCards dlCard = new DO305.DLCards();

        dlCard.setPosition(card.getPosition());
        dlCard.setDisplayName(card.getDisplayName());
        dlCard.setCardLabel(card.getCardLabel());
        dlCard.setCardName(card.getName());
        dlCard.setDescriptionText(card.getDescriptionText());
        dlCard.setCardType(card.getCardType());
        dlCard.setSecondaryText(card.getSecondaryText());
        dlCard.setCardNumber(card.getCardNumber());
        dlCard.setExpiryDate(card.getExpiryDate());
        dlCard.setOwnerName(card.getOwnerName());
        dlCard.setStatusText(card.getStatusText());
        dlCard.setAccountNumber(card.getAccountNumber());
        dlCard.setBankCode(card.getBankCode());
        dlCard.setBranchNumber(card.getBranchNumber());
        dlCard.setImageUrl(card.getImageUrl());
        dlCard.setColor(card.getColor());
        dlCard.setBrand(card.getBrand());
        dlCard.setCurrency(card.getCurrency());
        dlCard.setIssuerName(card.getIssuerName());

        return dlCard;
    }

    private static int getIconSizeForType(int type) {
        // A type of 2 gives 20 and 3 gives 16; every other type gives 28.
        switch (type) {
            case 2:
                return 20;
            case 3:
                return 16;
            default:
                return 28;
        }
    }

    private static int getHeightForType(int type) {
        // A type of 2 gives 20 and 3 gives 18; every other type gives 22.
        switch (type) {
            case 2:
                return 20;
            case 3:
                return 18;
            default:
                return 22;
        }
    }

    private String actionParams;

    public String getActionParams() {
        return actionParams;
    }

    // The proposal button's text, shown on the card's action button.
    private String actionText;

    public String getActionText() {
        return actionText;
    }

    /**
     * The proposal's analytics tags, never null; the button click logs the first one of type 1.
     */
    public List<Interface496Response.DO.Proposals.Tag> getBtnTagsData() {
        // When no tags are set, this returns Collections.emptyList(), which is immutable, so
        // adding to the result throws UnsupportedOperationException.
        return tags == null ? java.util.Collections.emptyList() : tags;
    }

    /**
     * Property form of hasIndication() for Kotlin callers.
     */
    public boolean getHasIndication() {
        return hasIndicationFlag;
    }
}
