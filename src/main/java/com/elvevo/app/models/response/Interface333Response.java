/*
 * Maps a reply whose DO payload, returned by getRecoverResponseData, holds a Bio key pair, DO301
 * and DO305 blocks and a Gen status block; result checks delegate to the inherited CR.
 */
package com.elvevo.app.models.response;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Interface333Response extends BaseResponse {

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

    public DO getRecoverResponseData() {
        return DO;
    }

    public static class DO {
        Bio Bio;
        DO301 DO301;
        DO305 DO305;
        Gen Gen;
        String transferUName;

        public Bio getBio() {
            return Bio;
        }

        public DO301 getItemInfo() {
            return DO301;
        }

        public DO305 getUserProfile() {
            return DO305;
        }

        public Gen getGen() {
            return Gen;
        }
    }

    /**
     * Exponent and Modulus are strings handed on as sent.
     */
    public static class Bio {
        String Exponent;
        String Modulus;

        public String getExponent() {
            return Exponent;
        }

        public String getModulus() {
            return Modulus;
        }
    }

    /**
     * RC is read from the reply but has no getter here.
     */
    public static class Gen {
        String Msg;
        int RC;
        int Status;

        public String getMsg() {
            return Msg;
        }

        public int getStatus() {
            return Status;
        }


    }


}
