/*
 * Holds an answer whose DO payload bundles BUsage text with its number BUsageNum, a CCheck block,
 * a DO372 block, a Gen status, mail flags and texts, and a Coupon. The overrides report the
 * outcome from CR, while Gen carries the payload's own status. Fields without @SerializedName use
 * their own names as JSON keys under Gson's default naming.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Interface118Response extends BaseResponse implements Serializable {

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
		String BUsage;
		int BUsageNum;
		CCheck CCheck;
		DO372 DO372;
		Gen Gen;
		/**
		 * Email, MEMailInd and IsMailApproved come from three keys; each is false when its key is
		 * missing.
		 */
		boolean Email;
		boolean MEMailInd;
		/**
		 * MEMailIndTxt and MailText are separate strings from separate keys.
		 */
		String MEMailIndTxt;

		public String getBUsage() {
			return BUsage;
		}

		public int getBUsageNum() {
			return BUsageNum;
		}

		public CCheck getCCheck() {
			return CCheck;
		}

		public DO372 getDO372() {
			return DO372;
		}

		public Gen getGen() {
			return Gen;
		}

		public boolean isEmail() {
			return Email;
		}

		public boolean isMEMailInd() {
			return MEMailInd;
		}

		public String getMEMailIndTxt() {
			return MEMailIndTxt;
		}

        @SerializedName("MailText")
        private String mailText;

        public String getMailText() {
            return mailText;
        }

        @SerializedName("IsMailApproved")
        private boolean isMailApproved;

        public boolean isMailApproved() {
            return isMailApproved;
        }

        @SerializedName("Coupon")
        private Interface118Response.DO.Coupon coupon;

        public Interface118Response.DO.Coupon getCoupon() {
            return coupon;
        }

        /**
         * Nested in DO, so its full name is Interface118Response.DO.Coupon. It is a different type
         * from Interface119Response.Coupon, which holds ExDate and Number.
         */
        public static class Coupon implements Serializable {

            @SerializedName("CreditCheckType")
            private int creditCheckType;

            public int getCreditCheckType() {
                return creditCheckType;
            }

            @SerializedName("Name")
            private String name;

            public String getName() {
                return name;
            }
        }
	}

	public static class Gen implements Serializable {

		String Msg;
		int RC;
		int Status;

		public String getMsg() {
			return Msg;
		}

		public int getStatus() {
			return Status;
		}
	}

	/**
	 * AffRemStock, AmFLim and PayIndic are ints that read 0 when missing. ExDate is kept as the
	 * raw string, not parsed into a date.
	 */
	public static class CCheck implements Serializable {

		int AffRemStock;
		int AmFLim;
		int PayIndic;
		String CName;
		String ExDate;
		String ToolTip;

		public int getAffRemStock() {
			return AffRemStock;
		}

		public int getAmFLim() {
			return AmFLim;
		}

		public String getCName() {
			return CName;
		}

		public String getExDate() {
			return ExDate;
		}

		public int getPayIndic() {
			return PayIndic;
		}

		public String getToolTip() {
			return ToolTip;
		}

	}

}
