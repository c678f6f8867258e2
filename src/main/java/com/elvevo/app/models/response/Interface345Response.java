/*
 * Maps a reply whose DO payload holds completion pages, a DO372 block, a Gen status block and
 * terms data in two forms: a plain "TermsData" string and a nested "Terms" object with its own
 * "TermsList" string. getData and getDO return the same payload, and result checks delegate to the
 * inherited CR.
 */
package com.elvevo.app.models.response;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Interface345Response extends BaseResponse {

    DO DO;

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

    public static class DO {
        CompletePages CompletePages;
        DO372 DO372;
        Gen Gen;

        public CompletePages getCompletePages() {
            return CompletePages;
        }

        public DO372 getAgreementsResponse() {
            return DO372;
        }

        public Gen getGen() {
            return Gen;
        }

        @SerializedName("TermsData")
        private String termsData;

        public String getTermsData() {
            return termsData;
        }


        @SerializedName("Terms")
        private Interface345Response.DO.Terms terms;

        public Interface345Response.DO.Terms getTerms() {
            return terms;
        }

        /**
         * Separate from termsData: the two come from different keys, and either may be null.
         */
        public static class Terms implements Serializable {

            @SerializedName("TermsList")
            private String termsList;

            public String getTermsList() {
                return termsList;
            }
        }
    }

    /**
     * PKey and "Fingerprint" are separate strings; getReturnCode reads RC and "ErrorCode" is
     * another int, both 0 when absent, and CCPhone has no getter.
     */
    public static class Gen {
        String CCPhone;
        String Msg;
        String PKey;
        int RC;
        int Status;

        public String getMsg() {
            return Msg;
        }

        public String getPKey() {
            return PKey;
        }

        public int getReturnCode() {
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

        @SerializedName("Fingerprint")
        private String fingerprint;

        public String getFingerprint() {
            return fingerprint;
        }


    }

    public DO getDO() {
        return DO;
    }
}
