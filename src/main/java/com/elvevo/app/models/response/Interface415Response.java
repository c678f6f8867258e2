/*
 * Models a Gson-parsed fixed-debit loan reply. DO holds a Gen status block, an FDebit block and a
 * DO305 block from the "DO305" key. FDebit lists DLFDebit options, loan reasons and per-issuer
 * descriptions. Each DLFDebit carries rate texts, a Slider, a Benefit, a DO372 block, text items
 * under "BIts" and a nested Info with Details. LoanReason is also the element type of the reason
 * lists in Interface411Response, so changing it affects both replies. The outer DO field is
 * private, and getPayload, getData and getDO all return it.
 */
package com.elvevo.app.models.response;

import java.util.Date;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("InnerClassMayBeStatic")
public class Interface415Response extends BaseResponse {

    public static class DLFDebit implements Serializable {
        int CIndex;

        String Interest1;
        String Interest2;
        String FDebit;
        String SysRecomm;

        DO372 DO372;

        Slider Slider;
        Benefit Benefit;

        /**
         * The key is "BIts" with a capital I, while the field and getter use Bits.
         */
        @SerializedName("BIts")
        List<TextsItems> Bits;

        public String getInterest2() {
            return Interest2;
        }

        public List<TextsItems> getBits() {
            return Bits;
        }

        public Benefit getBenefit() {
            return Benefit;
        }

        public int getCIndex() {
            return CIndex;
        }

        /**
         * The same value as getCIndex.
         */
        public int getIndex() {
            return CIndex;
        }


        public DO372 getDO372() {
            return DO372;
        }

        public String getFDebit() {
            return FDebit;
        }

        public String getInterest1() {
            return Interest1;
        }

        public Slider getSlider() {
            return Slider;
        }

        public String getSysRecomm() {
            return SysRecomm;
        }

        /**
         * The title comes from "Tt"; Txt1 and Txt2 are read by field name, and Annual,
         * Description, Nominal and Value by annotation, all as text.
         */
        public static class TextsItems implements Serializable {
            String Tt;
            String Txt1;
            String Txt2;

            public String getTitle() {
                return Tt;
            }

            public String getTxt1() {
                return Txt1;
            }

            public String getTxt2() {
                return Txt2;
            }

            @SerializedName("Annual")
            private String annual;

            public String getAnnual() {
                return annual;
            }

            @SerializedName("Description")
            private String description;

            public String getDescription() {
                return description;
            }

            @SerializedName("Nominal")
            private String nominal;

            public String getNominal() {
                return nominal;
            }

            @SerializedName("Value")
            private String value;

            public String getValue() {
                return value;
            }
        }



        /**
         * Rates here are strings, unlike the double rates of Interface411Response.LoanData, so
         * this class does no arithmetic on them.
         */
        @SerializedName("AnnualRate")
        private String annualRate;

        public String getAnnualRate() {
            return annualRate;
        }

        @SerializedName("Id")
        private int id;

        public int getId() {
            return id;
        }

        @SerializedName("NominalRate")
        private String nominalRate;

        public String getNominalRate() {
            return nominalRate;
        }

        @SerializedName("Recommendation")
        private String recommendation;

        public String getRecommendation() {
            return recommendation;
        }

        @SerializedName("Title")
        private String title;

        public String getTitle() {
            return title;
        }


        /**
         * Reaching the date takes getInfo().getDetails().getDate(), and each step returns null
         * when its key is absent; the date stays as text and is not parsed.
         */
        @SerializedName("Info")
        private Interface415Response.DLFDebit.Info info;

        public Interface415Response.DLFDebit.Info getInfo() {
            return info;
        }

        public static class Info implements Serializable {

            @SerializedName("Details")
            private Interface415Response.DLFDebit.Info.Details details;

            public Interface415Response.DLFDebit.Info.Details getDetails() {
                return details;
            }

            public static class Details implements Serializable {

                @SerializedName("Date")
                private String date;

                public String getDate() {
                    return date;
                }

                @SerializedName("Text")
                private String text;

                public String getText() {
                    return text;
                }

                @SerializedName("Title")
                private String title;

                public String getTitle() {
                    return title;
                }
            }
        }
    }

    public static class FDebit implements Serializable {
        String Desc;

        /**
         * The two reason lists come from different keys, "DLLReason" and "Reasons", and are never
         * merged here.
         */
        List<DLFDebit> DLFDebit;
        List<LoanReason> DLLReason;

        String DescBold;

        List<FDebit.DescriptionPerIssuer> Descriptions;

        public List<com.elvevo.app.models.response.Interface415Response.DLFDebit> getDebits() {
            return DLFDebit;
        }

        /**
         * The same list as getDebits.
         */
        public List<com.elvevo.app.models.response.Interface415Response.DLFDebit> getDebitList() {
            return DLFDebit;
        }

        public List<LoanReason> getLoanReasons() {
            return DLLReason;
        }

        public String getDesc() {
            return Desc;
        }

        public List<DescriptionPerIssuer> getDescriptions() {
            return Descriptions;
        }

        /**
         * One description per issuer, carrying both a CIndex and, from its own key, an IssuerId;
         * BoldTexts is a list of strings read as they arrive.
         */
        public static class DescriptionPerIssuer implements Serializable {
            List<String> BoldTexts;
            int CIndex;
            String Description;

            public List<String> getBoldTexts() {
                return BoldTexts;
            }

            public int getCIndex() {
                return CIndex;
            }

            public String getDescription() {
                return Description;
            }

            @SerializedName("IssuerId")
            private int issuerId;

            public int getIssuerId() {
                return issuerId;
            }

            @SerializedName("Title")
            private String title;

            public String getTitle() {
                return title;
            }
        }

        @SerializedName("LegalText")
        private String legalText;

        public String getLegalText() {
            return legalText;
        }

        @SerializedName("Reasons")
        private List<Interface415Response.LoanReason> reasons;

        public List<Interface415Response.LoanReason> getReasons() {
            return reasons;
        }
    }

    public static class Gen implements Serializable
    {
        int Status;
        int RC;

        String Msg;

        boolean AHogFlag;

        public String getMsg () {
            return Msg;
        }

        public int getStatus () {
            return Status;
        }

        public boolean isAHog () { return AHogFlag; }


        public String getMessage() {
            return Msg;
        }

        /**
         * Reads "IsContinue"; false when absent, as AHogFlag is.
         */
        @SerializedName("IsContinue")
        private boolean isContinue;

        public boolean isContinue() {
            return isContinue;
        }

        @SerializedName("StatusCode")
        private int statusCode;

        public int getStatusCode() {
            return statusCode;
        }
    }

    /**
     * Has the same Min, Max, Step and Curr as Interface411Response.Slider plus Jump and Sum, but
     * it is a separate class, so the two cannot be assigned to each other.
     */
    public static class Slider implements Serializable {
        int Min;
        int Max;
        int Step;
        int Curr;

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

        @SerializedName("Jump")
        private int jump;

        public int getJump() {
            return jump;
        }

        @SerializedName("Sum")
        private int sum;

        public int getSum() {
            return sum;
        }
    }

    /**
     * Code is an int from "Code" while Id is a string from "Id"; Description and Text likewise
     * come from separate keys.
     */
    public static class LoanReason implements Serializable {
        String Description;
        int Code;

        public int getCode() {
            return Code;
        }

        public String getDescription() {
            return Description;
        }

        @SerializedName("Id")
        private String id;

        public String getId() {
            return id;
        }

        @SerializedName("Text")
        private String text;

        public String getText() {
            return text;
        }
    }

    public class DO implements Serializable {
        Gen Gen;
        FDebit FDebit;

        @Expose
        @SerializedName("DO305")
        private DO305 mDO305;

        public DO305 getDO305 () { return mDO305; }

        /**
         * The reply's status block.
         */
        public Gen getGen() {
            return Gen;
        }

        /**
         * The fixed-debits block, the same object as getFDebit.
         */
        public FDebit getFixedDebits() {
            return FDebit;
        }

        public FDebit getFDebit () {
            return FDebit;
        }

        public Gen getGeneral () {
            return Gen;
        }

        @Override
        public String toString() {
            return "DO{" +
                    "Gen=" + Gen +
                    ", FDebit=" + FDebit +
                    ", mDO305=" + mDO305 +
                    '}';
        }


        public DO305 getAccountData() {
            return mDO305;
        }

        /**
         * getGen, getGeneral, getStatus and getResult all return the same Gen. This getResult
         * differs from the outer getResult, which returns CR.
         */
        public Gen getStatus() {
            return Gen;
        }
        public Gen getResult() {
            return Gen;
        }
    }

    /**
     * Private, unlike the DO fields of the other replies; Gson still fills it by reflection, and
     * callers reach it through the three getters below.
     */
    private DO DO;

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

    public DO getData() {
        return DO;
    }

    /**
     * The same object as getPayload.
     */
    public DO getDO() {
        return DO;
    }
}
