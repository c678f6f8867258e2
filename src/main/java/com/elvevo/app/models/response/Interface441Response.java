/*
 * Gson reads the DO block into DO441, which holds a Gen441 status block, an SPopUp441 pop-up and
 * two nested blocks under DO369 and DO682. Gen and SPopUp start as empty objects, so their getters
 * are non-null when those keys are absent, while the DO369 and DO682 fields stay null. The DO682
 * block is reachable through two getters that return the same field.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Interface441Response extends BaseResponse{

    @SerializedName("DO")
    @Expose
    private DO441 mDO441 = new DO441();

    public DO441 getDO441() {
        return mDO441;
    }

    @Override
    public String toString() {
        return "Interface441Response{" +
                "mDO441=" + mDO441 +
                ", CR=" + CR +
                '}';
    }

    public class DO441 {

        @SerializedName("Gen")
        @Expose
        private Gen441 mGen = new Gen441();

        @SerializedName("SPopUp")
        @Expose
        private SPopUp441 mSPopUp441 = new SPopUp441();

        @SerializedName("DO369")
        @Expose
        private DO369 mDO369;

        /**
         * Returned by both getDO682 and getInterface682Item; toString does not print it.
         */
        @SerializedName("DO682")
        @Expose
        private CardMenuResponse mDO682;

        public DO369 getDO369() {
            return mDO369;
        }

        public Gen441 getGen() {
            return mGen;
        }

        public SPopUp441 getSPopUp() {
            return mSPopUp441;
        }

        public CardMenuResponse getDO682() {
            return mDO682;
        }

        @Override
        public String toString() {
            return "DO441{" +
                    "mDO369=" + mDO369 +
                    ", mGen=" + mGen +
                    ", mSPopUp441=" + mSPopUp441 +
                    '}';
        }



        /** The card-actions menu (the DO682 block) under the name the profile screens read. */
        public CardMenuResponse getInterface682Item() {
            return mDO682;
        }



    }

    /**
     * Msg goes to mErrorMsg and Message goes to message, so getErrorMsg and getMessage come from
     * different keys and can differ. mStatus has no getter, and toString leaves out code and
     * message.
     */
    public class Gen441 {

        @SerializedName(value = "RC")
        @Expose
        int mReturnCode;

        @SerializedName(value = "Status")
        @Expose
        int mStatus;

        @SerializedName(value = "Msg")
        @Expose
        String mErrorMsg = "";

        public String getErrorMsg() {
            return mErrorMsg;
        }

        public int getReturnCode() {
            return mReturnCode;
        }

        @Override
        public String toString() {
            return "Gen441{" +
                    "mReturnCode=" + mReturnCode +
                    ", mStatus=" + mStatus +
                    ", mErrorMsg='" + mErrorMsg + '\'' +
                    '}';
        }

        @SerializedName("Code")
        private int code;

        public int getCode() {
            return code;
        }

        @SerializedName("Message")
        private String message;

        public String getMessage() {
            return message;
        }
    }

    /**
     * Both texts start empty, so the getters give an empty string rather than null when Txt or Tt
     * is missing, unless the JSON sends an explicit null.
     */
    public class SPopUp441 {

        @SerializedName("Txt")
        @Expose
        String mPopUpText = "";

        @SerializedName("Tt")
        @Expose
        String mPopUpTitle = "";

        public String getPopUpText() {
            return mPopUpText;
        }

        public String getPopUpTitle() {
            return mPopUpTitle;
        }

        @Override
        public String toString() {
            return "SPopUp441{" +
                    "mPopUpText='" + mPopUpText + '\'' +
                    ", mPopUpTitle='" + mPopUpTitle + '\'' +
                    '}';
        }
    }
}
