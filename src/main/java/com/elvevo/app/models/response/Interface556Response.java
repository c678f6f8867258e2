/*
 * Response model whose fields carry no @Expose, and most carry no @SerializedName, so a Gson
 * reading it takes JSON keys straight from field names such as "DO", "Phone" and "Quest1". The DO
 * block holds a phone string, a Gen status block and a Questions block. The result, redirect and
 * system-error overrides all read the inherited CR field, so isRedirect and isSystemError throw
 * NullPointerException when CR is null.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

public class Interface556Response extends BaseResponse {


    /**
     * Package-private and sharing its name with its type. It stays null until deserialisation
     * fills it.
     */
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

    public DO getDO() {
        return DO;
    }

    public static class DO {
        String Phone;

        Gen Gen;

        public String getPhone() {
            return Phone;
        }

        public com.elvevo.app.models.response.Interface556Response.Gen getGen() {
            return Gen;
        }

        public com.elvevo.app.models.response.Interface556Response.Questions getQuestions() {
            return Questions;
        }

        Questions Questions;
    }

    public static class Questions {


        /**
         * Questions accepts two spellings: Quest1/Quest2 through field names and
         * Question1/Question2 through annotations. Keys missing from the JSON leave their pair of
         * fields null and false.
         */
        String Quest1;
        String Quest2;
        boolean Quest1Date;
        boolean Quest2Date;

        public String getQuest1() {
            return Quest1;
        }

        public String getQuest2() {
            return Quest2;
        }

        public boolean isQuest1Date() {
            return Quest1Date;
        }

        public boolean isQuest2Date() {
            return Quest2Date;
        }

        @SerializedName("Question1")
        private String question1;

        public String getQuestion1() {
            return question1;
        }

        @SerializedName("Question2")
        private String question2;

        public String getQuestion2() {
            return question2;
        }

        @SerializedName("IsQuestion1Date")
        private boolean isQuestion1Date;

        public boolean isQuestion1Date() {
            return isQuestion1Date;
        }

        @SerializedName("IsQuestion2Date")
        private boolean isQuestion2Date;

        public boolean isQuestion2Date() {
            return isQuestion2Date;
        }
    }

    public static class Gen {
        String Msg;
        int RC;
        int Status;
        String CCPhone;

        public String getMsg() {
            return Msg;
        }

        public int getRC() {
            return RC;
        }

        public int getStatus() {
            return Status;
        }
        public String getCCPhone() {
            return CCPhone;
        }

        /**
         * Code is a String here, while Interface444Response.Gen444 reads it as an int.
         */
        @SerializedName("Code")
        private String code;

        public String getCode() {
            return code;
        }

        @SerializedName("Description")
        private String description;

        public String getDescription() {
            return description;
        }


    }

}
