/*
 * Gson model of a response whose "DO" object holds a DO429 block under "DO429", a Gen block under
 * "Gen" and an Identification block of identity-document strings. DO and Identification are static
 * and Serializable. Writing a DO with Java serialization also writes its DO429, Gen and
 * Identification fields, so each of those types must be Serializable for the write to succeed.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Interface445Response extends BaseResponse {

    @Expose
    @SerializedName("DO")
    private DO mDO = new DO();

    public DO getDO() {
        return mDO;
    }


    public static class DO implements Serializable {
        @Expose
        @SerializedName("DO429")
        private DO429 mDO429 = new DO429();
        @Expose
        @SerializedName("Gen")
        private Gen mGen = new Gen();


        public DO429 getDO429() {
            return mDO429;
        }

        public Gen getGen() {
            return mGen;
        }


        @SerializedName("Identification")
        private Interface445Response.DO.Identification identification;

        public Interface445Response.DO.Identification getIdentification() {
            return identification;
        }

        public static class Identification implements Serializable {

            /**
             * Dates stay as the raw strings from the JSON, and nothing in this class parses them.
             */
            @SerializedName("ExpiryDate")
            private String expiryDate;

            public String getExpiryDate() {
                return expiryDate;
            }

            @SerializedName("FirstName")
            private String firstName;

            public String getFirstName() {
                return firstName;
            }

            @SerializedName("IdNumber")
            private String idNumber;

            public String getIdNumber() {
                return idNumber;
            }

            @SerializedName("IdType")
            private String idType;

            public String getIdType() {
                return idType;
            }

            @SerializedName("IssueDate")
            private String issueDate;

            public String getIssueDate() {
                return issueDate;
            }

            @SerializedName("LastName")
            private String lastName;

            public String getLastName() {
                return lastName;
            }
        }
    }

}
