/*
 * Models a Gson-parsed loan-approval reply. DO holds a Gen status block, an LAppr approval block,
 * Lead and Upsale offers with ClientButton buttons, "List" and "Popup" texts, and nested Approval
 * and Info objects. An approval number can arrive under four keys: LAppr's "Num" and
 * "ApprovalNumber", Approval's "Number" and Info's "ApprovalNum". Each is parsed separately, and
 * no precedence is chosen here. Interface417Response reuses LAppr, so changes to it affect that
 * reply too.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class Interface416Response extends BaseResponse {

    public static class Gen implements Serializable
    {
        int Status;
        int RC;

        String Msg;

        public String getMsg () { return Msg; }
        public int getStatus () {
            return Status;
        }

        /**
         * Code and StatusCode are separate ints from separate keys, both 0 when absent. getMessage
         * and getMsg return the same Msg, while ErrorMessage comes from its own key.
         */
        @SerializedName("Code")
        private int code;

        public int getCode() {
            return code;
        }


        public String getMessage() {
            return Msg;
        }

        @SerializedName("ErrorMessage")
        private String errorMessage;

        public String getErrorMessage() {
            return errorMessage;
        }

        @SerializedName("StatusCode")
        private int statusCode;

        public int getStatusCode() {
            return statusCode;
        }
    }

    /**
     * Num and Desc use keys equal to their field names; ApprovalNumber and LegalText come from
     * annotated keys and are null when absent.
     */
    public static class LAppr implements Serializable {
        String Num;
        String Desc;

        public String getDesc() {
            return Desc;
        }

        public String getNum() {
            return Num;
        }

        @SerializedName("ApprovalNumber")
        private String approvalNumber;

        public String getApprovalNumber() {
            return approvalNumber;
        }

        @SerializedName("LegalText")
        private String legalText;

        public String getLegalText() {
            return legalText;
        }
    }

    /**
     * "LegalNote" and "LegalText" are different keys, so getLegalNote and getLegalText return
     * different fields.
     */
    public static class Upsale implements Serializable {
        @SerializedName("LegalNote") private String legalNote;
        @SerializedName("Text") private String text;
        @SerializedName("Title") private String title;
        @SerializedName("Button") private ClientButton btn;
        @SerializedName("Button2") private ClientButton btn2;

        public ClientButton getButton() {
            return btn;
        }

        public String getLegalNote() {
            return legalNote;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        @SerializedName("LegalText")
        private String legalText;

        public String getLegalText() {
            return legalText;
        }
    }

    /**
     * Contact fields come in pairs from different keys: PhoneNumber and Phone, PhoneLabel and
     * PhoneHint, FullName and Name. Each getter returns only the value of its own key.
     */
    public static class Lead implements Serializable {
        @SerializedName("LegalNote") private String legalNote;
        @SerializedName("Text") private String text;
        @SerializedName("Title") private String title;
        @SerializedName("PhoneNumber") private String phoneNumber;
        @SerializedName("PhoneLabel") private String phoneLabel;
        @SerializedName("FullName") private String fullName;
        @SerializedName("Button") private ClientButton btn;
        @SerializedName("Button2") private ClientButton btn2;

        public ClientButton getButton() {
            return btn;
        }

        public String getFullName() {
            return fullName;
        }

        public String getLegalNote() {
            return legalNote;
        }

        public String getPhoneLabel() {
            return phoneLabel;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        @SerializedName("LegalText")
        private String legalText;

        public String getLegalText() {
            return legalText;
        }

        @SerializedName("Name")
        private String name;

        public String getName() {
            return name;
        }

        @SerializedName("Phone")
        private String phone;

        public String getPhone() {
            return phone;
        }

        @SerializedName("PhoneHint")
        private String phoneHint;

        public String getPhoneHint() {
            return phoneHint;
        }
    }

    public class DO implements Serializable {
        Gen Gen;
        LAppr LAppr;
        /**
         * The keys "Lead" and "Upsale" fill these lowercase fields; each is null when its key is
         * absent.
         */
        @SerializedName("Lead") Lead lead;
        @SerializedName("Upsale") Upsale upsale;

        public Gen getGeneral () {
            return Gen;
        }

        public LAppr getLAppr () {
            return LAppr;
        }

        public Lead getLead () {
            return lead;
        }

        public Upsale getUpsale () {
            return upsale;
        }

        @SerializedName("List")
        private String list;

        public String getList() {
            return list;
        }

        /**
         * Popup here is plain text, not the Popup class of Interface413Response.
         */
        @SerializedName("Popup")
        private String popup;

        public String getPopup() {
            return popup;
        }

        /**
         * Returns Gen, like getGeneral, not the outer CR.
         */
        public Gen getResult() {
            return Gen;
        }

        @SerializedName("Approval")
        private Interface416Response.DO.Approval approval;

        public Interface416Response.DO.Approval getApproval() {
            return approval;
        }

        public static class Approval implements Serializable {

            @SerializedName("Number")
            private String number;

            public String getNumber() {
                return number;
            }
        }

        @SerializedName("Info")
        private Interface416Response.DO.Info info;

        public Interface416Response.DO.Info getInfo() {
            return info;
        }

        public static class Info implements Serializable {

            @SerializedName("ApprovalNum")
            private String approvalNum;

            public String getApprovalNum() {
                return approvalNum;
            }
        }
    }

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

    public DO getPayload () {
        return DO;
    }
}
