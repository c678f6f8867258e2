/*
 * Holds a parsed card-totals response: Gen status, a debit range for the cards, a general card
 * block, the user's profile, and two lists of per-card totals taken from different keys.
 * Unannotated fields bind to keys spelled as the field names and annotated ones to their
 * SerializedName keys. getDLCardsTotals and getCardsList return the DLCardsTotals list, while
 * getCardsTotals returns the separate CardsTotals list, so which key a response fills decides
 * which getter yields data.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class DO388 implements Serializable {

    Gen Gen;
    List<DLCardsTotal> DLCardsTotals;
    CardsDebit CardsDebit;
    GeneralCard GeneralCard;
    DO305 DO305;

    public CardsDebit getCardsDebit() {
        return CardsDebit;
    }

    public List<DLCardsTotal> getDLCardsTotals() {
        return DLCardsTotals;
    }

    /**
     * The per-card totals, the same list as getDLCardsTotals.
     */
    public List<DLCardsTotal> getCardsList() {
        return DLCardsTotals;
    }

    public DO305 getUserProfile() {
        return DO305;
    }

    public Gen getGen() {
        return Gen;
    }

    /**
     * RC, Status and ErrorCode are separate ints, each 0 when its key is absent.
     */
    public static class Gen implements Serializable {

        String Msg;
        int Status;
        int RC;

        public String getMsg() {
            return Msg;
        }

        public int getRC() {
            return RC;
        }

        public int getStatus() {
            return Status;
        }

        @SerializedName("ErrorCode")
        private int errorCode;

        public int getErrorCode() {
            return errorCode;
        }


    }

    /**
     * MaxNextDebit, MinNextDebit and FromDate stay strings as sent, so any formatting or
     * arithmetic falls to the caller.
     */
    public static class CardsDebit implements Serializable {

        String MaxNextDebit;
        String MinNextDebit;

        public String getMaxNextDebit() {
            return MaxNextDebit;
        }
        public String getMinNextDebit() {
            return MinNextDebit;
        }

        @SerializedName("FromDate")
        private String fromDate;

        public String getFromDate() {
            return fromDate;
        }
    }

    public static class GeneralCard implements Serializable {
        String ImageUrl;
        int Catalog;
        Date LastUpdate;
    }

    /**
     * Per-card totals; mToolTipCreditLimit binds the TTCLTxt key, and the other fields bind by
     * their names.
     */
    public static class DLCardsTotal implements Serializable {
        private Card Card;
        private String ActivityStatus;
        private String Month;
        private Debit Debit;
        private String NextDebit;
        private String FixedDebit;
        private String LastDebit;
        private String LastDebitDate;
        private String NextDebitDate;
        private String ChID;
        private DC DC;
        @SerializedName("TTCLTxt")
        private String mToolTipCreditLimit = null;

        public Card getCard() {
            return Card;
        }

        public Debit getDebit() {
            return Debit;
        }

        public static class Card implements Serializable {

            String FCardId;
            String Name;
            int Type;
            String HolderName;
            String Number;
            String ProgDefaults;
            String ExpDate;
            int DCIDErrorCode;
            boolean isVerifiedBySDK;
            boolean IsMain;
            int HCEState;
            String BlockCode;
            String Balance;
            boolean isDefaultCard;
            int AcStatus;
            int LimitType;
            /**
             * Starts true and stays true when the key is absent, since Gson runs Card's implicit
             * no-argument constructor; every other flag here defaults to false.
             */
            boolean IsRegHolder = true;
            int CatalogImage;
            String ImageUrl;

            /**
             * Number and CardNumber are separate keys; getNumber reads only Number and
             * getCardNumber only CardNumber.
             */
            public String getNumber() {
                return Number;
            }

            @SerializedName("CardNumber")
            private String cardNumber;

            public String getCardNumber() {
                return cardNumber;
            }
        }

        public static class Debit implements Serializable {
            String MinNextDebit;
            String MaxNextDebit;

            public String getMaxNextDebit() {
                return MaxNextDebit;
            }

            public String getMinNextDebit() {
                return MinNextDebit;
            }

            @SerializedName("Date")
            private String date;

            public String getDate() {
                return date;
            }

            @SerializedName("FromDate")
            private String fromDate;

            public String getFromDate() {
                return fromDate;
            }

            @SerializedName("ToDate")
            private String toDate;

            public String getToDate() {
                return toDate;
            }
        }

        public static class DC implements Serializable {
            private String Txt;
            private String Tt;
        }
    }



    /**
     * Parsed from the CardsTotals key, separate from DLCardsTotals; getCardsList does not read
     * this list.
     */
    @SerializedName("CardsTotals")
    private List<DO388.DLCardsTotal> cardsTotals;

    public List<DO388.DLCardsTotal> getCardsTotals() {
        return cardsTotals;
    }
}
