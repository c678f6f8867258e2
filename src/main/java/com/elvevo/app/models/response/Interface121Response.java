/*
 * Holds an answer whose DO payload carries a Gen status, three blocks of type BUs, CardId and
 * PassNumber strings, two string fields under the keys Interface111Data and Interface115Data, and
 * a Result block. The outer getResult returns the inherited CR, while DO.getResult returns the
 * nested Result with its own ErrorMessage and Flag. The overrides also read CR.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Interface121Response extends BaseResponse implements Serializable {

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

	public DO getData() {
		return DO;
	}

	public class DO implements Serializable {
		Gen Gen;
		/**
		 * BUs, BenefitsHistoryScreenBenefitsUsage and BenefitsScreenBenefitsUsage share one type
		 * but come from three keys. Only the last two have getters.
		 */
		BUs BUs;
		BUs BenefitsHistoryScreenBenefitsUsage;
		BUs BenefitsScreenBenefitsUsage;

		public BUs getBenefitsHistoryScreenBenefitsUsage() {
			return BenefitsHistoryScreenBenefitsUsage;
		}

		public BUs getBenefitsScreenBenefitsUsage() {
			return BenefitsScreenBenefitsUsage;
		}

		public Gen getGen() {
			return Gen;
		}

        @SerializedName("CardId")
        private String cardId;

        public String getCardId() {
            return cardId;
        }

        /**
         * Kept as a raw string; nothing here parses it into another type. The same holds for
         * Interface115Data below.
         */
        @SerializedName("Interface111Data")
        private String interface111Data;

        public String getInterface111Data() {
            return interface111Data;
        }

        @SerializedName("Interface115Data")
        private String interface115Data;

        public String getInterface115Data() {
            return interface115Data;
        }

        @SerializedName("PassNumber")
        private String passNumber;

        public String getPassNumber() {
            return passNumber;
        }


        @SerializedName("Result")
        private Interface121Response.DO.Result result;

        public Interface121Response.DO.Result getResult() {
            return result;
        }

        /**
         * Flag is an int and reads 0 when missing; ErrorMessage is null when missing.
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
        }
	}

	/**
	 * RC, Status, Code and ResultCode come from four separate keys; each int reads 0 when missing.
	 */
	public static class Gen implements Serializable {

		String Msg;
		int RC;
		int Status;

		public String getMsg() {
			return Msg;
		}

		public int getRc() {
			return RC;
		}

		public int getStatus() {
			return Status;
		}

        @SerializedName("Code")
        private int code;

        public int getCode() {
            return code;
        }



        @SerializedName("ResultCode")
        private int resultCode;

        public int getResultCode() {
            return resultCode;
        }
	}

}
