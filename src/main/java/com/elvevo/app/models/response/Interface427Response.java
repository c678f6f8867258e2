/*
 * Gson model for a reply with card blocks, a status block, a message block and an optional error
 * block. Several DO getters are aliases for the same field: getSMsg and getCardMessage both return
 * SMsg, and getStatusBlock and getInterface682Data both return DO682. Callers start from getData
 * and pick a block.
 */
package com.elvevo.app.models.response;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Interface427Response extends BaseResponse {
    public DO DO;

    /**
     * Each block getter returns what was parsed under the DO305, DO369 or CardMenuResponse key, and null when
     * that key is absent.
     */
    public class DO {
        DO305 DO305;
        DO369 DO369;
        CardMenuResponse DO682;
        Gen Gen;
        SMsg SMsg;

        public DO305 getListingBlock() {
            return DO305;
        }

        public DO369 getInfoBlock() {
            return DO369;
        }

        public CardMenuResponse getStatusBlock() {
            return DO682;
        }

        public Gen getGen() {
            return Gen;
        }

        public SMsg getSMsg() {
            return SMsg;
        }

        /** The popup's message (the SMsg block) that the swallowed-card screen shows on success. */
        public SMsg getCardMessage() {
            return SMsg;
        }



        /** The card-actions menu (the DO682 block) under the name the profile screens read. */
        public CardMenuResponse getInterface682Data() {
            return DO682;
        }



        /**
         * Read from the "Error" key. It is null when the reply has no error.
         */
        @SerializedName("Error")
        private Interface427Response.DO.Error error;

        public Interface427Response.DO.Error getError() {
            return error;
        }

        /**
         * A static nested class inside the inner class DO. Its three fields map to "Code",
         * "Message" and "Title", and code is 0 when absent.
         */
        public static class Error implements Serializable {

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

            @SerializedName("Title")
            private String title;

            public String getTitle() {
                return title;
            }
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

    /**
     * Same layout as in the sibling replies. StatusMsg and StatusCCPhone have no getters.
     */
    public static class Gen {
        int Status;
        String Msg;
        int RC;
        String CCPhone;
        String StatusMsg;
        String StatusCCPhone;

        public String getCCPhone() {
            return CCPhone;
        }


        public String getMsg() {
            return Msg;
        }

        public int getRc() {
            return RC;
        }


        public int getStatus() {
            return Status;
        }

    }
}
