/*
 * Models a Gson-parsed loan-offer reply. DO carries a Gen status block, display texts, a DO305
 * block, two reason lists typed with Interface415Response.LoanReason, and a list of Loan entries.
 * Each Loan holds two separate LoanData lists, one from "DLTLoan" and one from "LoanData". Each
 * LoanData describes its amount and payment ranges twice: as Slider objects, and as Sum and
 * Payments objects with Jump, Min, Max and Value. Nothing here reconciles these parallel fields,
 * so callers must choose which set to read.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class Interface411Response extends BaseResponse {

    /**
     * Integer range for a loan slider, filled from the keys Min, Max, Step and Curr; absent keys
     * leave 0, so an empty JSON object yields Min = Max = Step = Curr = 0.
     */
    public static class Slider implements Serializable {
        int Max;
        int Min;
        int Curr;
        int Step;

        public int getCurr() {
            return Curr;
        }

        public int getMax() {
            return Max;
        }

        public int getMin() {
            return Min;
        }

        public int getStep() {
            return Step;
        }

        @Override
        public String toString() {
            return "Slider{" +
                    "Min=" + Min +
                    ", Max=" + Max +
                    ", Step=" + Step +
                    ", Curr=" + Curr +
                    '}';
        }
    }

    public static class LoanExplanation implements Serializable {
        /**
         * These empty-string defaults survive when the keys are absent, because Gson builds this
         * class through its no-arg constructor, so the getters then return "" rather than null.
         * cardName, interestRate and minInterestRate have no default and stay null.
         */
        String Summ = "";
        String Interest1 = "";
        String Interest2 = "";

        public String getInterest1() {
            return Interest1;
        }

        public String getInterest2() {
            return Interest2;
        }

        public String getSumm() {
            return Summ;
        }

        @Override
        public String toString() {
            return "LoanExplanation{" +
                    "Summ='" + Summ + '\'' +
                    ", Interest1='" + Interest1 + '\'' +
                    ", Interest2='" + Interest2 + '\'' +
                    '}';
        }

        @SerializedName("CardName")
        private String cardName;

        public String getCardName() {
            return cardName;
        }

        @SerializedName("InterestRate")
        private String interestRate;

        public String getInterestRate() {
            return interestRate;
        }

        @SerializedName("MinInterestRate")
        private String minInterestRate;

        public String getMinInterestRate() {
            return minInterestRate;
        }
    }

    /**
     * One loan option. Type, NominalInterest, AmountSlider, PaySlider and the "LExp" explanation
     * use keys equal to their field names, while Id, Rate, Payments and Sum come from annotated
     * keys. Rate and NominalInterest are separate doubles read from different keys.
     */
    public static class LoanData implements Serializable {
        int Type;
        double NominalInterest;
        Slider AmountSlider;
        Slider PaySlider;
        LoanExplanation LExp;

        public Slider getAmountSlider() {
            return AmountSlider;
        }

        /**
         * The getter's name differs from the field, but it reads LExp, so the JSON key stays
         * "LExp".
         */
        public LoanExplanation getLoanExplanation() {
            return LExp;
        }

        public double getNominalInterest() {
            return NominalInterest;
        }

        public Slider getPaySlider() {
            return PaySlider;
        }

        public int getType() {
            return Type;
        }

        @Override
        public String toString() {
            return "LoanData{" +
                    "Type=" + Type +
                    ", NominalInterest=" + NominalInterest +
                    ", AmountSlider=" + AmountSlider +
                    ", PaySlider=" + PaySlider +
                    ", LExp=" + LExp +
                    '}';
        }

        @SerializedName("Id")
        private int id;

        public int getId() {
            return id;
        }

        @SerializedName("Rate")
        private double rate;

        public double getRate() {
            return rate;
        }

        @SerializedName("Payments")
        private Interface411Response.LoanData.Payments payments;

        public Interface411Response.LoanData.Payments getPayments() {
            return payments;
        }

        /**
         * Range for the number of payments, with its step under "Jump"; unlike Slider it has no
         * Step or Curr and carries Value instead. Each int is 0 when its key is absent.
         */
        public static class Payments implements Serializable {

            @SerializedName("Jump")
            private int jump;

            public int getJump() {
                return jump;
            }

            @SerializedName("Max")
            private int max;

            public int getMax() {
                return max;
            }

            @SerializedName("Min")
            private int min;

            public int getMin() {
                return min;
            }

            @SerializedName("Value")
            private int value;

            public int getValue() {
                return value;
            }
        }

        @SerializedName("Sum")
        private Interface411Response.LoanData.Sum sum;

        public Interface411Response.LoanData.Sum getSum() {
            return sum;
        }

        /**
         * Has the same four keys as Payments but holds the loan amount. The two are separate
         * types, so code written for one does not accept the other.
         */
        public static class Sum implements Serializable {

            @SerializedName("Jump")
            private int jump;

            public int getJump() {
                return jump;
            }

            @SerializedName("Max")
            private int max;

            public int getMax() {
                return max;
            }

            @SerializedName("Min")
            private int min;

            public int getMin() {
                return min;
            }

            @SerializedName("Value")
            private int value;

            public int getValue() {
                return value;
            }
        }


    }

    /**
     * One loan entry. CIndex and DefMonths come from keys equal to their field names, with
     * DefMonths kept as text rather than a number; LoanId and PaymentOptions come from annotated
     * keys.
     */
    public static class Loan implements Serializable {
        int CIndex;
        String DefMonths;
        List<LoanData> DLTLoan;

        public int getCIndex() {
            return CIndex;
        }

        /**
         * Returns the list read from "DLTLoan"; getLoanData returns the other list, read from
         * "LoanData". The two are parsed independently and either may be null.
         */
        public List<LoanData> getLoanDataList() {
            return DLTLoan;
        }

        public String getDefMonths() {
            return DefMonths;
        }

        @Override
        public String toString() {
            return "Loan{" +
                    "CIndex=" + CIndex +
                    ", DefMonths='" + DefMonths + '\'' +
                    ", DLTLoan=" + DLTLoan +
                    '}';
        }

        @SerializedName("LoanId")
        private int loanId;

        public int getLoanId() {
            return loanId;
        }

        @SerializedName("PaymentOptions")
        private String paymentOptions;

        public String getPaymentOptions() {
            return paymentOptions;
        }

        @SerializedName("LoanData")
        private List<Interface411Response.LoanData> loanData;

        public List<Interface411Response.LoanData> getLoanData() {
            return loanData;
        }
    }

    /**
     * Status block. Status, RC, Msg and CCPhone are read by field name, and StatusCode, Details
     * and ErrorType by annotation; toString prints only the first four.
     */
    public static class Gen implements Serializable {
        int Status;
        int RC;

        String Msg;
        String CCPhone;

        public String getCCPhone() {
            return CCPhone;
        }

        public String getMsg() {
            return Msg;
        }

        public int getRC() {
            return RC;
        }

        public int getStatus() {
            return Status;
        }

        @Override
        public String toString() {
            return "Gen{" +
                    "Status=" + Status +
                    ", RC=" + RC +
                    ", Msg='" + Msg + '\'' +
                    ", CCPhone='" + CCPhone + '\'' +
                    '}';
        }



        @SerializedName("StatusCode")
        private int statusCode;

        public int getStatusCode() {
            return statusCode;
        }

        @SerializedName("Details")
        private String details;

        public String getDetails() {
            return details;
        }

        @SerializedName("ErrorType")
        private int errorType;

        public int getErrorType() {
            return errorType;
        }
    }

    /**
     * Payload of the reply. Several fields read abbreviated keys: "TTt", "BTxt" into BottemText
     * (returned by getBottomText), "BtnName" into btnText, "STt" into sumTitle and "NActCMsg" into
     * NotActiveCardMsg.
     */
    public class DO implements Serializable {
        Gen Gen;

        @Expose
        @SerializedName("DO305")
        private DO305 mDO305;

        @SerializedName("TTt")
        private String TTt;
        @SerializedName("BTxt")
        private String BottemText;
        @SerializedName("BtnName")
        private String btnText;
        @SerializedName("STt")
        private String sumTitle;

        @Expose
        @SerializedName("NActCMsg")
        private String NotActiveCardMsg;

        List<Loan> DLLoan;

        /**
         * Typed with Interface415Response.LoanReason, so a change to that class changes how these
         * entries parse. The "Purposes" list below uses the same type for a second, independent
         * list.
         */
        List<Interface415Response.LoanReason> DLLReason;

        public String getBottomText() {
            return BottemText;
        }

        public String getBtnText() {
            return btnText;
        }

        public List<Interface415Response.LoanReason> getLoanReasons() {
            return DLLReason;
        }

        public List<Loan> getLoans() {
            return DLLoan;
        }

        public DO305 getDO305() {
            return mDO305;
        }

        public Gen getGeneral() {
            return Gen;
        }

        public String getNotActiveCardMsg() {
            return NotActiveCardMsg;
        }

        public String getSumTitle() {
            return sumTitle;
        }

        public String getTTt() {
            return TTt;
        }

        @Override
        public String toString() {
            return "DO{" +
                    "Gen=" + Gen +
                    ", NotActiveCardMsg='" + NotActiveCardMsg + '\'' +
                    ", mDO305=" + mDO305 +
                    ", sumTitle='" + sumTitle + '\'' +
                    ", btnText='" + btnText + '\'' +
                    ", DLLoan=" + DLLoan +
                    ", DLLReason=" + DLLReason +
                    '}';
        }



        @SerializedName("ContinueText")
        private String continueText;

        public String getContinueText() {
            return continueText;
        }

        @SerializedName("FailMessage")
        private String failMessage;

        public String getFailMessage() {
            return failMessage;
        }

        @SerializedName("LoanDetails")
        private String loanDetails;

        public String getLoanDetails() {
            return loanDetails;
        }

        @SerializedName("Purposes")
        private List<Interface415Response.LoanReason> purposes;

        public List<Interface415Response.LoanReason> getPurposes() {
            return purposes;
        }

        @SerializedName("SuggestionText")
        private String suggestionText;

        public String getSuggestionText() {
            return suggestionText;
        }

        @SerializedName("TitleText")
        private String titleText;

        public String getTitleText() {
            return titleText;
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
