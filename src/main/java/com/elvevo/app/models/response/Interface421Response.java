/*
 * Gson model for a reply whose DO holds a status block and a MobileInfo block. Callers reach them
 * through getData then getGen or getMobileInfo. getMobileInfo and getCurrentMobileInfo return the
 * same field.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

public class Interface421Response extends BaseResponse {
    public DO DO;

    /**
     * A non-static inner class, so each instance is tied to an enclosing Interface421Response.
     */
    public class DO {
        Gen Gen;
        MobileInfo MobileInfo;

        public Gen getGen() {
            return Gen;
        }

        public MobileInfo getMobileInfo() {
            return MobileInfo;
        }

        /** The same object as getMobileInfo: the phone and e-mail on file, handed to the update screens. */
        public MobileInfo getCurrentMobileInfo() {
            return MobileInfo;
        }

    }

    @Override
    public BaseResponse.CR getResult() {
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

    public DO getData() {
        return DO;
    }

    public static class Gen {
        String Msg;
        /**
         * "PPref" (read by field name) and "Pref" (via the annotation below) are separate keys
         * with separate getters.
         */
        String PPref;
        int RC;
        int Status;

        public String getMsg() {
            return Msg;
        }

        /**
         * getPPref and getPpref both return the PPref field, so they always agree.
         */
        public String getPPref() {
            return PPref;
        }

        public int getStatus() {
            return Status;
        }



        @SerializedName("PhoneNumber")
        private String phoneNumber;

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getPpref() {
            return PPref;
        }

        @SerializedName("Pref")
        private String pref;

        public String getPref() {
            return pref;
        }

        @SerializedName("Reference")
        private String reference;

        public String getReference() {
            return reference;
        }

        /**
         * A primitive read from "Result", so a missing key yields 0.
         */
        @SerializedName("Result")
        private int result;

        public int getResult() {
            return result;
        }
    }

}
