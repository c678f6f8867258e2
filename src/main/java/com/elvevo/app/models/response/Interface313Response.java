/*
 * Holds the Gson-mapped reply of one server call: the inherited CR result block plus a DO payload
 * made of the ATxt, Gen, PPI, Points and SF blocks. The outer class answers BaseResponse's result
 * checks by delegating to CR, and callers reach the payload through getPayload or getDO, which
 * return the same object. Most nested fields have no @SerializedName, so with Gson's default
 * naming their JSON keys are the field names themselves, such as "ATxt" or "RC". Several getters
 * are aliases that read one field under two or three names.
 */
package com.elvevo.app.models.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Interface313Response extends BaseResponse {

    /**
     * Filled by Gson from the "DO" key and left null when the reply has none, so getPayload and
     * getDO can both return null.
     */
    public DO DO;

    @Override
    public BaseResponse.CR getResult() {
        // Returns the inherited CR as it is; isRedirect and isSystemError below call into that
        // same object, so they need CR to be non-null.
        return CR;
    }

    @Override
    public boolean isRedirect() {
        return CR.isRedirect();
    }

    @Override
    public boolean isSystemError() {
        return CR.isSystemError();
    }

    public DO getPayload() {
        return DO;
    }

    /**
     * The same object as getPayload.
     */
    public DO getDO() {
        return DO;
    }

    /**
     * The reply's CR block, the same object as getResult.
     */
    public BaseResponse.CR getCR() {
        return CR;
    }


    /**
     * Payload block whose package-private fields are read only through getters, several of them in
     * pairs that return one field: getAnnouncementText and getATxt, getGeneralInfo and getGen,
     * getRewardPoints and getPoints, getPromoInfo and getPpi.
     */
    public class DO {
        ATxt ATxt;
        Gen Gen;
        /**
         * A separate key from Gen.IsWS, so the two flags are stored apart; neither has a getter,
         * and each reads false when its key is absent.
         */
        boolean IsWS;
        PPI PPI;
        Points Points;
        /**
         * The short JSON key "SF" fills the longer field name; the block's type comes from DO369.
         */
        @SerializedName("SF")
        DO369.SF serviceFriends;

        public ATxt getAnnouncementText() {
            return ATxt;
        }

        public Gen getGeneralInfo() {
            return Gen;
        }

        public PPI getPromoInfo() {
            return PPI;
        }

        public Points getRewardPoints() {
            return Points;
        }

        public DO369.SF getServiceFriends() {
            return serviceFriends;
        }

        /** The same as getServiceFriends: the service-and-support contact ("SF"). */
        public DO369.SF getServiceSupport() {
            return serviceFriends;
        }

        public ATxt getATxt() {
            return ATxt;
        }

        public Gen getGen() {
            return Gen;
        }

        public Points getPoints() {
            return Points;
        }

        public PPI getPpi() {
            return PPI;
        }
    }

    /**
     * Static with an implicit no-arg constructor, so Gson runs the initializers and Pattern and
     * Event stay "" and Type stays -1 when their keys are absent.
     */
    public static class Event implements Serializable {
        private String Pattern = "";
        private String Event = "";
        private int Type = -1;

        public String getEventText() {
            return Event;
        }

        /**
         * Read from the "Url" key; it has no initializer, unlike the fields above, so a missing
         * key leaves it null.
         */
        @SerializedName("Url")
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * Txt defaults to "", so getText gives an empty string rather than null when "Txt" is missing,
     * while getEvent can still return null.
     */
    public static class ATxt implements Serializable {

        Event Event;
        String Txt = "";

        public Event getEvent() {
            return Event;
        }

        public String getText() {
            return Txt;
        }

    }

    /**
     * The title getter reads Tt; the "TtBoldPatt" list is exposed through getBoldPatterns and is
     * null, not empty, when that key is absent.
     */
    public static class FTb implements Serializable {
        private String Tt;
        private String Txt;
        @SerializedName("TtBoldPatt")
        private ArrayList<String> boldPatterns;

        public ArrayList<String> getBoldPatterns() {
            return boldPatterns;
        }

        public String getTitle() {
            return Tt;
        }
    }

    /**
     * Title comes from "Tt" and body from "Txt"; each is null when its key is absent.
     */
    public static class STb implements Serializable {
        private String Tt;
        private String Txt;

        public String getTitle() {
            return Tt;
        }

        public String getBody() {
            return Txt;
        }
    }

    /**
     * Pairs the FTb and STb text blocks with a plain Txt, an "Info" string and two small nested
     * objects, each filled from its own key.
     */
    public static class PPI implements Serializable {
        private FTb FTb;
        private STb STb;
        private String Txt;

        public FTb getFullTextBlock() {
            return FTb;
        }

        public STb getShortTextBlock() {
            return STb;
        }

        public String getText() {
            return Txt;
        }

        @SerializedName("Info")
        private String info;

        public String getInfo() {
            return info;
        }

        @SerializedName("UserName")
        private Interface313Response.PPI.UserName userName;

        public Interface313Response.PPI.UserName getUserName() {
            return userName;
        }

        /**
         * Holds a "Highlight" string beside its "Text"; both are read straight from the reply.
         */
        public static class UserName implements Serializable {

            @SerializedName("Highlight")
            private String highlight;

            public String getHighlight() {
                return highlight;
            }

            @SerializedName("Text")
            private String text;

            public String getText() {
                return text;
            }
        }

        @SerializedName("UserNumber")
        private Interface313Response.PPI.UserNumber userNumber;

        public Interface313Response.PPI.UserNumber getUserNumber() {
            return userNumber;
        }

        /**
         * Pairs a "Label" string with its "Text".
         */
        public static class UserNumber implements Serializable {

            @SerializedName("Label")
            private String label;

            public String getLabel() {
                return label;
            }

            @SerializedName("Text")
            private String text;

            public String getText() {
                return text;
            }
        }
    }

    /**
     * All five values are ints, so each one reads 0 when its key is absent; a missing value cannot
     * be told apart from a sent 0.
     */
    public static class Points {
        int Balance;
        int Index;
        int MaxConvert;
        int RelConv;

        public int getBalance() {
            return Balance;
        }

        public int getIndex() {
            return Index;
        }

        public int getMaxConvert() {
            return MaxConvert;
        }

        /**
         * getRelatedConvert and getRelConv both return RelConv.
         */
        public int getRelatedConvert() {
            return RelConv;
        }

        /**
         * Read from "AmountToConvert", a key separate from MaxConvert and RelConv.
         */
        @SerializedName("AmountToConvert")
        private int amountToConvert;

        public int getAmountToConvert() {
            return amountToConvert;
        }

        public int getRelConv() {
            return RelConv;
        }
    }

    /**
     * RC is exposed three ways (getReturnCode, getResultCode, getCode), all returning the same
     * field, while "ActionCode" and "Phone" are separate keys beside CCPhone and Status.
     */
    public static class Gen {
        String CCPhone;
        boolean IsWS;
        String Msg;
        int RC;
        int Status;

        public String getCcPhone() {
            return CCPhone;
        }

        public String getMessage() {
            return Msg;
        }

        /**
         * The same text as getMessage.
         */
        public String getMsg() {
            return Msg;
        }

        /**
         * The "RC" return code.
         */
        public int getReturnCode() {
            return RC;
        }

        /**
         * Returns RC, the same value as getReturnCode; this class reads no separate "ResultCode"
         * key.
         */
        public int getResultCode() {
            return RC;
        }

        public int getStatus() {
            return Status;
        }

        @SerializedName("ActionCode")
        private int actionCode;

        public int getActionCode() {
            return actionCode;
        }

        /** The return code (RC), under the name the card-info screen reads: the same as getReturnCode. */
        public int getCode() {
            return RC;
        }

        /**
         * Kept apart from CCPhone, so a reply may fill either one, both or neither.
         */
        @SerializedName("Phone")
        private String phone;

        public String getPhone() {
            return phone;
        }
    }

}
