/*
 * Maps a reply whose DO payload holds a DO318 block and a Gen status block, with result checks
 * delegated to the inherited CR. getPaymentListResponse and getDo318 return the same DO318 field.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

public class Interface319Response extends BaseResponse {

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
        DO318 DO318;
        Gen Gen;

        public DO318 getPaymentListResponse() {
            return DO318;
        }

        public Gen getGen() {
            return Gen;
        }

        public DO318 getDo318() {
            return DO318;
        }
    }

    /**
     * RC is read from the reply but has no getter here; the title comes from its own "Title" key.
     */
    public static class Gen {
        String CCPhone;
        String Msg;
        int RC;
        int Status;

        public String getCCPhone() {
            return CCPhone;
        }

        public String getMsg() {
            return Msg;
        }

        public int getStatus() {
            return Status;
        }



        @SerializedName("Title")
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
