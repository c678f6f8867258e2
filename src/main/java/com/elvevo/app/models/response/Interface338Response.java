package com.elvevo.app.models.response;

public class Interface338Response extends BaseResponse {

    DO DO;

    @Override
    public BaseResponse.CR getResult() {
        // A missing CR yields a fresh CR on every call, so changes made to it are not kept.
        return CR == null ? new BaseResponse.CR() : CR;
    }

    @Override
    public boolean isRedirect() {
        // Unlike getResult, this reads CR directly and throws NullPointerException when it is
        // missing.
        return CR.isRedirect();
    }

    @Override
    public boolean isSystemError() {
        return CR.isSystemError();
    }

    public DO getData(){
        return DO;
    }

    public static class DO {
        Gen Gen;

        public Gen getGen() {
            return Gen;
        }
    }

    public static class Gen {
        String CCPhone;
        boolean IsDemographic;
        String Msg;
        String Phone;
        int RC;
        int Status;
        String TechCallCen;

        public String getCCPhone() {
            return CCPhone;
        }

        public String getMsg() {
            return Msg;
        }

        public String getPhone() {
            return Phone;
        }

        public int getStatus() {
            return Status;
        }

        public String getTechCallCen() {
            return TechCallCen;
        }

        public boolean isDemographic() {
            return IsDemographic;
        }
    }
}
