/*
 * Gson model whose DO wraps a Serializable Gen holding Msg, RC, Status, LoadingPagesUrls, Url1,
 * Url2 and a separate Url value. Status checks go through the inherited CR.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Interface404Response extends BaseResponse {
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

    public DO getDO() {
        return DO;
    }

    public class DO {
        Gen Gen;

        public Gen getGen() {
            return Gen;
        }
    }

    public static class Gen implements Serializable {
        String Msg;
        int RC;
        int Status;
        /**
         * A single string, which its getter returns unparsed.
         */
        String LoadingPagesUrls;
        String Url1;
        String Url2;

        public String getLoadingPagesUrls() {
            return LoadingPagesUrls;
        }

        public String getMsg() {
            return Msg;
        }

        public int getStatus() {
            return Status;
        }

        public String getUrl1() {
            return Url1;
        }

        public String getUrl2() {
            return Url2;
        }



        /**
         * Key Url is distinct from Url1 and Url2 because Gson matches whole key names, so each
         * getter returns only its own key's value.
         */
        @SerializedName("Url")
        private String url;

        public String getUrl() {
            return url;
        }
    }

}
