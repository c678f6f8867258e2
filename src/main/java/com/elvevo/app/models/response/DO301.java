package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the status block, panels, card actions, agreements and two flags that also appear in Gen.
 */
public class DO301 implements Serializable  {

     // The global status
     public Gen Gen;


     // used for visibility check in UI
    @SerializedName("Panels")
    private List<Interface300Response.DLPanels> Panels;

     // List of card actions
    @SerializedName("CardsAndPropertiesActions")
    private List<Interface300Response.Action> actions = null;

    @SerializedName("UserOnlyGC")
    boolean userOnlyGC;

    @SerializedName("HasMaxCards")
    boolean hasMaxCards;

    List<DLAgr> DLAgr;
    // The notifications setting of the account
    Notifications Notifications;


    /**
     * Returns null when the actions key was absent, since the field starts null.
     */
    public List<Interface300Response.Action> getActions() {
        return actions;
    }


    public List<Interface300Response.DLPanels> getPanels() {
        return Panels;
    }

    public List<DLAgr> getAgreements() {
        return DLAgr;
    }

    public Gen getGen() {
        return Gen;
    }

    /** Null when the response has no Notifications key. */
    public Notifications getNotifications() {
        return Notifications;
    }

    /**
     * Replaces the list reference; getAgreements returns that same list, not a copy.
     */
    public void setAgreements(List<DLAgr> list) {
        DLAgr = list;
    }


    /**
     * PIds and GInf can be overwritten after parsing through their setters, so their getters may
     * return local values.
     */
    public static class Gen implements Serializable {
        int DS;

        // G-Info indication for obsolete pages.
        boolean GInf;

        // The comma delimited string containing user IDs
        String ForUIds;

        // The comma delimited string containing page ids
        String PIds;

        // Holds the integer value of the user type
        int UserType;

        // The number of users
        int UserCount;

        /**
         * Separate from the outer hasMaxCards and userOnlyGC keys; both pairs can be present and
         * hold different values.
         */
        boolean HasMaxCards;

        // The flag indicating that only gift cards are available for the user
        boolean UserOnlyGC;

        public int getDataSize() {
            return DS;
        }

        public void setGInf(boolean v) {
            GInf = v;
        }

        public void setPageIds(String v) {
            PIds= v;
        }

        public boolean isGInf() {
            return GInf;
        }

        public String getPageIds(){
            return PIds;
        }

        public int getUserCount() {
            return UserCount;
        }

        public int getUserType() {
            return UserType;
        }

        public boolean isHasMaxCards() {
            return HasMaxCards;
        }

        public boolean isUserOnlyGC() {
            return UserOnlyGC;
        }

        @SerializedName("Code")
        private int code;

        public int getCode() {
            return code;
        }
    }

    /**
     * Whether the user receives notifications; the app can change it locally after parsing.
     */
    public static class Notifications implements Serializable {
        boolean Enabled;

        public boolean isEnabled() {
            return Enabled;
        }

        public void setEnabled(boolean enabled) {
            Enabled = enabled;
        }
    }

    @SerializedName("HasPendingAgreement")
    private boolean hasPendingAgreement;

    public boolean hasPendingAgreement() {
        return hasPendingAgreement;
    }

    public void setPendingAgreement(boolean value) {
        this.hasPendingAgreement = value;
    }


    @SerializedName("CardInfo")
    private DO301.CardInfo cardInfo;

    public DO301.CardInfo getCardInfo() {
        return cardInfo;
    }

    public static class CardInfo implements Serializable {

        @SerializedName("HasGiftOffer")
        private boolean hasGiftOffer;

        public boolean hasGiftOffer() {
            return hasGiftOffer;
        }
    }
}
