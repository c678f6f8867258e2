/*
 * Models a Gson-parsed loan-summary reply close in shape to Interface413Response but built from
 * its own classes. DO holds a Gen status block, an LSum block, an additional-card flag, "Data" and
 * "Info" texts, an another-loan flag, and nested Result and Status objects. LSum carries two
 * LoanDescription lists, "DLLRows" and "Descriptions", which are parsed independently. The result
 * checks read the inherited CR.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings({"unused", "InnerClassMayBeStatic"})
public class Interface414Response extends BaseResponse {

    public static class Gen implements Serializable {
        int Status;
        int RC;

        String Msg;

        public String getMsg() {
            return Msg;
        }

        public int getRC() {
            return RC;
        }

        public int getStatus() {
            return Status;
        }
    }

    // Differs from the Interface413Response row: besides Text1, Text2, Val1, Val2 and Type it has
    // Text, Value, SecondaryText, SecondaryValue and TooltipType, so the two classes cannot stand
    // in for each other.
    public static class LoanDescription implements Serializable {
        int Type;

        String Text1;
        String Text2;
        String Val1;
        String Val2;

        public String getText1() {
            return Text1;
        }

        public String getText2() {
            return Text2;
        }

        public int getType() {
            return Type;
        }

        public String getVal1() {
            return Val1;
        }

        public String getVal2() {
            return Val2;
        }

        @SerializedName("SecondaryText")
        private String secondaryText;

        public String getSecondaryText() {
            return secondaryText;
        }

        @SerializedName("SecondaryValue")
        private String secondaryValue;

        public String getSecondaryValue() {
            return secondaryValue;
        }

        @SerializedName("Text")
        private String text;

        public String getText() {
            return text;
        }

        @SerializedName("TooltipType")
        private int tooltipType;

        public int getTooltipType() {
            return tooltipType;
        }

        @SerializedName("Value")
        private String value;

        public String getValue() {
            return value;
        }
    }

    // Amounts, CaseId and the flag texts are all strings; FlagText and SecondFlagText come from
    // their own keys and are null when absent.
    public static class LSum implements Serializable {

        String Amount;
        String CaseId;
        String CreditLimitIncreased;
        String KochMish;
        String LoanCredit;
        String LoanType;

        List<LoanDescription> DLLRows;

        public String getAmount() {
            return Amount;
        }

        public String getCaseId() {
            return CaseId;
        }

        public String getCreditLimitIncreased() {
            return CreditLimitIncreased;
        }

        public List<LoanDescription> getRows() {
            return DLLRows;
        }

        public String getKochMish() {
            return KochMish;
        }

        public String getLoanCredit() {
            return LoanCredit;
        }

        @SerializedName("Descriptions")
        private List<Interface414Response.LoanDescription> descriptions;

        public List<Interface414Response.LoanDescription> getDescriptions() {
            return descriptions;
        }

        @SerializedName("FlagText")
        private String flagText;

        public String getFlagText() {
            return flagText;
        }

        @SerializedName("LegalText")
        private String legalText;

        public String getLegalText() {
            return legalText;
        }

        @SerializedName("LoanAmount")
        private String loanAmount;

        public String getLoanAmount() {
            return loanAmount;
        }

        @SerializedName("SecondFlagText")
        private String secondFlagText;

        public String getSecondFlagText() {
            return secondFlagText;
        }
    }


    public static class LoanSummaryRow implements Serializable {
        String Text;
        String Val;
    }


    public class DO implements Serializable {
        Gen Gen;
        LSum LSum;
        /**
         * Under Gson's default naming the JSON key is this field's own spelling,
         * "AdditinalLaonCard". Renaming the field to match its getter would stop it reading the
         * server's flag, which would then stay false.
         */
        boolean AdditinalLaonCard;

        public Gen getGeneral() {
            return Gen;
        }

        public LSum getLSum() {
            return LSum;
        }

        public boolean isAdditionalLoanCard() {
            return AdditinalLaonCard;
        }

        @SerializedName("Data")
        private String data;

        public String getData() {
            return data;
        }

        @SerializedName("Info")
        private String info;

        public String getInfo() {
            return info;
        }

        /**
         * The key is "IsAnotherLoanAllowed"; the flag is false when the key is absent.
         */
        @SerializedName("IsAnotherLoanAllowed")
        private boolean isAnotherLoanAllowed;

        public boolean isAnotherLoanAllowed() {
            return isAnotherLoanAllowed;
        }


        @SerializedName("Result")
        private Interface414Response.DO.Result result;

        public Interface414Response.DO.Result getResult() {
            return result;
        }

        /**
         * Reached through DO.getResult, unlike the outer getResult, which returns CR; Flag and
         * StatusCode are 0 when absent.
         */
        public static class Result implements Serializable {

            @SerializedName("ErrorMessage")
            private String errorMessage;

            public String getErrorMessage() {
                return errorMessage;
            }

            @SerializedName("Flag")
            private int flag;

            public int getFlag() {
                return flag;
            }

            @SerializedName("StatusCode")
            private int statusCode;

            public int getStatusCode() {
                return statusCode;
            }
        }

        @SerializedName("Status")
        private Interface414Response.DO.Status status;

        public Interface414Response.DO.Status getStatus() {
            return status;
        }

        /**
         * Carries Code and ReturnCode as separate ints from separate keys. DO.getStatus returns
         * this object, not the Gen status number.
         */
        public static class Status implements Serializable {

            @SerializedName("Code")
            private int code;

            public int getCode() {
                return code;
            }

            @SerializedName("Message")
            private String message;

            public String getMessage() {
                return message;
            }

            @SerializedName("ReturnCode")
            private int returnCode;

            public int getReturnCode() {
                return returnCode;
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
