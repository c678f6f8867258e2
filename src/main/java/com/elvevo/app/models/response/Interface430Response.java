/*
 * Gson model for a reply whose DO holds a status block and a grade block.
 * getData().getGrade().getGrade() yields the numeric grade.
 */
package com.elvevo.app.models.response;

public class Interface430Response extends BaseResponse {
    DO DO;

    public static class DO {
        Gen Gen;
        Grade Grade;

        public Grade getGrade(){
            return Grade;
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
     * The Grade class wraps one int read from the inner "Grade" key, so a missing key gives 0.
     */
    public static class Grade {
        int Grade;

        public int getGrade(){
            return Grade;
        }
    }

    /**
     * These fields are read by name but have no getters.
     */
    public static class Gen {
        String Msg;
        int RC;
        int Status;
    }
}
