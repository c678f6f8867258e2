/*
 * Maps a reply whose DO payload holds a Bio key pair, a Gen status block, a StatusData string and
 * four nested blocks: Credentials, Result, SecureData and SessionData. The outer class also reads
 * a top-level "Cr" block and two error flags. getSetPasswordResponseData and getData return the
 * same DO field. Result checks delegate to the inherited CR, which is a separate field from "Cr".
 */
package com.elvevo.app.models.response;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Interface335Response extends BaseResponse {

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


    public DO getSetPasswordResponseData( ){
        return DO;
    }


    /**
     * A non-static inner class that holds static nested types; each nested block is null when its
     * key is absent.
     */
    public class DO {
        Bio Bio;
        Gen Gen;

        public Bio getBio() {
            return Bio;
        }

        public Gen getGen() {
            return Gen;
        }

        @SerializedName("StatusData")
        private String statusData;

        public String getStatusData() {
            return statusData;
        }


        @SerializedName("Credentials")
        private Interface335Response.DO.Credentials credentials;

        public Interface335Response.DO.Credentials getCredentials() {
            return credentials;
        }

        public static class Credentials implements Serializable {

            @SerializedName("Password")
            private String password;

            public String getPassword() {
                return password;
            }

            @SerializedName("Username")
            private String username;

            public String getUsername() {
                return username;
            }
        }

        /**
         * DO.getResult returns this Result block and has nothing to do with the outer getResult,
         * which returns the inherited CR.
         */
        @SerializedName("Result")
        private Interface335Response.DO.Result result;

        public Interface335Response.DO.Result getResult() {
            return result;
        }

        /**
         * Flag and GenericPopup are ints, so each reads 0 when its key is absent.
         */
        public static class Result implements Serializable {

            @SerializedName("Flag")
            private int flag;

            public int getFlag() {
                return flag;
            }

            @SerializedName("GenericPopup")
            private int genericPopup;

            public int getGenericPopup() {
                return genericPopup;
            }
        }

        @SerializedName("SecureData")
        private Interface335Response.DO.SecureData secureData;

        public Interface335Response.DO.SecureData getSecureData() {
            return secureData;
        }

        /**
         * SecureData and SessionData have the same shape but are separate types filled from
         * separate keys.
         */
        public static class SecureData implements Serializable {

            @SerializedName("Key")
            private String key;

            public String getKey() {
                return key;
            }

            @SerializedName("Value")
            private String value;

            public String getValue() {
                return value;
            }
        }

        @SerializedName("SessionData")
        private Interface335Response.DO.SessionData sessionData;

        public Interface335Response.DO.SessionData getSessionData() {
            return sessionData;
        }

        public static class SessionData implements Serializable {

            @SerializedName("Key")
            private String key;

            public String getKey() {
                return key;
            }

            @SerializedName("Value")
            private String value;

            public String getValue() {
                return value;
            }
        }
    }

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
     * RC, "Code" and "StatusCode" are three separate ints: getReturnCode reads RC, getCode reads
     * "Code", and all of them read 0 when absent.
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

        public int getReturnCode() {
            return RC;
        }

        public int getStatus() {
            return Status;
        }

        @SerializedName("Code")
        private int code;

        public int getCode() {
            return code;
        }



        @SerializedName("Title")
        private String title;

        public String getTitle() {
            return title;
        }

        @SerializedName("StatusCode")
        private int statusCode;

        public int getStatusCode() {
            return statusCode;
        }
    }

    /**
     * Filled from the "Cr" key into a field separate from the inherited CR, so getCr and getResult
     * can return different objects.
     */
    @SerializedName("Cr")
    private BaseResponse.CR cr;

    public BaseResponse.CR getCr() {
        return cr;
    }

    /**
     * Both flags read false when their keys are absent.
     */
    @SerializedName("IsCommonError")
    private boolean isCommonError;

    public boolean isCommonError() {
        return isCommonError;
    }

    @SerializedName("IsScreenError")
    private boolean isScreenError;

    public boolean isScreenError() {
        return isScreenError;
    }

    public DO getData() {
        return DO;
    }
}
