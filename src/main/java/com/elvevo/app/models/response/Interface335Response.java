package com.elvevo.app.models.response;

public class Interface335Response extends BaseResponse {

    public DO DO;

    @Override
    public BaseResponse.CR getResult() {
        return CR;
    }

    @Override
    public boolean isRedirect() {
        // Throws NullPointerException when the reply has no CR.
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
     * Non-static, so each DO is tied to its enclosing response.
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
    }

    /**
     * Both values stay null when the reply has no Bio object or the keys are missing.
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
    }
}
