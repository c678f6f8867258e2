package com.elvevo.app.models.response;

public class Interface360Response extends BaseResponse {

    public DO DO;

    @Override
    public BaseResponse.CR getResult() {
        return CR;
    }

    @Override
    public boolean isRedirect() {
        // Throws NullPointerException when CR is missing.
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
     * Non-static, so each DO is tied to its enclosing response.
     */
    public class DO {
        Gen Gen;

        public Gen getGen() {
            return Gen;
        }
    }

    public static class Gen {
        String CCPhone;
        String Msg;
        String Phone;
        int RC;
        int Status;

        public String getCCPhone() {
            return CCPhone;
        }

        public String getMsg() {
            return Msg;
        }

        public String getPhone() {
            return Phone;
        }

        /**
         * Returns 0 both when the key is missing and when 0 was sent.
         */
        public int getReturnCode() {
            return RC;
        }

        public int getStatus() {
            return Status;
        }
    }
}
