/*
 * Maps a reply whose DO payload holds completion pages, two question lists and a Gen status block.
 * Result checks delegate to the inherited CR, and getData and getDO return the same payload.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Interface329Response extends BaseResponse {

   public DO DO;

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

    public class DO {
        CompletePages CompletePages;
        /**
         * Filled from the "DLQues" key; the "Questions" key below fills a different list of the
         * same element type, so getDlQuestions and getQuestions can return different lists, either
         * of them null.
         */
        List<DLQues> DLQues;
        Gen Gen;

        public CompletePages getCompletePages() {
            return CompletePages;
        }

        public List<DLQues> getDlQuestions() {
            return DLQues;
        }

        public Gen getGen() {
            return Gen;
        }

        @SerializedName("Questions")
        private List<DLQues> questions;

        public List<DLQues> getQuestions() {
            return questions;
        }
    }

    /**
     * EmailInd and "IsEmailIndication" are separate boolean keys read by isEmailInd and
     * isEmailIndication, and both read false when absent; RC has no getter.
     */
    public static class Gen {
        boolean EmailInd;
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

        public int getStatus() {
            return Status;
        }

        public boolean isEmailInd() {
            return EmailInd;
        }

        /**
         * A string from its own key, separate from PKey.
         */
        @SerializedName("Fingerprint")
        private String fingerprint;

        public String getFingerprint() {
            return fingerprint;
        }



        @SerializedName("IsEmailIndication")
        private boolean isEmailIndication;

        public boolean isEmailIndication() {
            return isEmailIndication;
        }
    }

    public DO getDO() {
        return DO;
    }
}
