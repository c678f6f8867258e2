/*
 * Models a Gson-parsed loan-summary reply. DO gathers a Gen status block, an LSum block with
 * amount texts and description rows, a DO372 block, an embedded Interface454Response.DO, a popup,
 * agreement and approval info, a LoanSummary and a Result. LoanDescription rows appear both in
 * LSum ("DLLRows") and in LoanSummary ("Descriptions"), and each list is parsed separately. The
 * result checks read the inherited CR, and getPayload returns DO.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class Interface413Response extends BaseResponse {
    public static class Gen implements Serializable {
        int RC;
        int Status;

        String Msg;
        boolean AHogFlag;

        public int getStatus() {
            return Status;
        }

        public String getMsg() {
            return Msg;
        }

        public int getRC() {
            return RC;
        }

        /**
         * Reads the "AHogFlag" key; false when it is absent.
         */
        public boolean isAHog () { return AHogFlag; }
    }

    /**
     * A summary row with two sets of names. Text1, Text2, Val1, Val2 and Type are read by field
     * name, and Title, Subtitle, Value, SubValue and TooltipType by annotation. Either set may be
     * empty in a given reply, and nothing maps one onto the other.
     */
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

        @SerializedName("SubValue")
        private String subValue;

        public String getSubValue() {
            return subValue;
        }

        @SerializedName("Subtitle")
        private String subtitle;

        public String getSubtitle() {
            return subtitle;
        }

        @SerializedName("Title")
        private String title;

        public String getTitle() {
            return title;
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

    /**
     * Amount fields are kept as text; getRows returns the "DLLRows" list, which is null when the
     * key is absent.
     */
    public static class LSum implements Serializable {

        String Amount;
        String CreditLimitIncreased;
        String KochMish;
        String LoanCredit;
        String LoanType;

        List<LoanDescription> DLLRows;

        public String getAmount() {
            return Amount;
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
    }


    public static class LoanSummaryRow implements Serializable {
        String Text;
        String Val;
    }

    /**
     * Reads the keys "Action", "Name" and "Type". name starts as "", so a button built without a
     * "Name" key still returns text, while text stays null.
     */
    public static class Button {
        @SerializedName("Action")
        int action;
        @SerializedName("Name")
        String name = "";
        @SerializedName("Type")
        int type;

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return "Button{" +
                    "action=" + action +
                    ", name='" + name + '\'' +
                    ", type=" + type +
                    '}';
        }

        @SerializedName("Text")
        private String text;

        public String getText() {
            return text;
        }
    }

    public static class Popup {
        /**
         * Defaults hold when keys are absent, because Gson creates Popup through its no-arg
         * constructor. For the JSON {"Txt":"No loan"}, getText gives "No loan" and getButton gives
         * a fresh Button whose getName is "".
         */
        @SerializedName("Txt")
        private String text = "";
        @SerializedName("Btn")
        private Button btn = new Button();

        public Button getButton() {
            return btn;
        }

        public String getText() {
            return text;
        }

        @Override
        public String toString() {
            return "Popup{" +
                    "text='" + text + '\'' +
                    ", btn=" + btn +
                    '}';
        }

        @SerializedName("Message")
        private String message;

        public String getMessage() {
            return message;
        }
    }

    /**
     * Several keys differ from their field names: "DO454" fills mDO454, and "PopUp", with a
     * capital U, fills cantGiveLoanPopup. Gen, LSum and DO372 use their field names.
     */
    public class DO implements Serializable {
        Gen Gen;
        LSum LSum;

        DO372 DO372;

        @SerializedName("DO454")
        Interface454Response.DO mDO454;

        @SerializedName("PopUp")
        Popup cantGiveLoanPopup;

        public Popup getCantGiveLoanPopup() {
            return cantGiveLoanPopup;
        }

        public DO372 getDO372() {
            return DO372;
        }

        public Interface454Response.DO getDO454() {
            return mDO454;
        }

        public Gen getGeneral() {
            return Gen;
        }

        public LSum getLSum() {
            return LSum;
        }

        @Override
        public String toString() {
            return "DO{" +
                    "Gen=" + Gen +
                    ", LSum=" + LSum +
                    ", DO372=" + DO372 +
                    ", mDO454=" + mDO454 +
                    ", cantGiveLoanPopup=" + cantGiveLoanPopup +
                    '}';
        }

        @SerializedName("AgreementInfo")
        private AgreementInfo agreementInfo;

        public AgreementInfo getAgreementInfo() {
            return agreementInfo;
        }

        @SerializedName("ApprovalInfo")
        private ApprovalInfo approvalInfo;

        public ApprovalInfo getApprovalInfo() {
            return approvalInfo;
        }

        /** The agreements the loan summary asks the client to accept; LoansWizard02 shows the first. */
        public static class AgreementInfo implements java.io.Serializable {
            @SerializedName("DLAgr")
            private java.util.List<DLAgr> agreements;

            public java.util.List<DLAgr> getAgreements() {
                return agreements;
            }
        }

        /** Whether the loan needs the client's approval before it is sent (LoansWizard02's continue text). */
        public static class ApprovalInfo implements java.io.Serializable {
            @SerializedName("IsApprovalRequired")
            private boolean approvalRequired;

            public boolean isApprovalRequired() {
                return approvalRequired;
            }
        }

        @SerializedName("CreditLaw")
        private String creditLaw;

        public String getCreditLaw() {
            return creditLaw;
        }

        @SerializedName("Offer")
        private String offer;

        public String getOffer() {
            return offer;
        }



        /**
         * Separate from LSum: its descriptions reuse LoanDescription but come from the
         * "Descriptions" key, so the same row type can be filled from two places in one reply.
         */
        @SerializedName("LoanSummary")
        private Interface413Response.DO.LoanSummary loanSummary;

        public Interface413Response.DO.LoanSummary getLoanSummary() {
            return loanSummary;
        }

        public static class LoanSummary implements Serializable {

            @SerializedName("CreditText")
            private String creditText;

            public String getCreditText() {
                return creditText;
            }

            @SerializedName("CreditText2")
            private String creditText2;

            public String getCreditText2() {
                return creditText2;
            }

            @SerializedName("Descriptions")
            private List<Interface413Response.LoanDescription> descriptions;

            public List<Interface413Response.LoanDescription> getDescriptions() {
                return descriptions;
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
        }

        @SerializedName("Result")
        private Interface413Response.DO.Result result;

        public Interface413Response.DO.Result getResult() {
            return result;
        }

        /**
         * Reached through DO.getResult, unlike the outer getResult, which returns CR.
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

            /**
             * Read as an int despite its name, so the key must hold a numeric value.
             */
            @SerializedName("MessageText")
            private int messageText;

            public int getMessageText() {
                return messageText;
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
