/*
 * Holds an answer whose DO payload carries a Gen status, a DLCoupon list of number and expiry
 * pairs, an ATxt text block, a BLPPp popup, an animation and a Status block of its own. The outer
 * overrides read CR. DO.getStatus returns the nested Status object, while Gen.getStatus returns an
 * int, so the two are different values. toString at each level builds its text by concatenating
 * the children's own toString output.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Interface119Response extends BaseResponse implements Serializable {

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

	@Override
	public String toString() {
		return "Interface119Response{" +
				"DO=" + DO +
				", CR=" + CR +
				'}';
	}

	public class DO implements Serializable {
		Gen Gen;
		List<Coupon> DLCoupon;

		public BenefitAnimation getBenefitAnimation() {
			return mAnimation;
		}

		@SerializedName("ATxt")
		private Atxt atxt;

		public Atxt getAtxt() {
			return atxt;
		}

		public List<Coupon> getDLCoupon() {
			return DLCoupon;
		}

		public Gen getGen() {
			return Gen;
		}

		@SerializedName("BLPPp")
		private BankLeumiPepperPayPopoup mLeumiPepperPayPopoup;

		@SerializedName("Animation")
		private BenefitAnimation mAnimation;

		public BankLeumiPepperPayPopoup getBankLeumiPepperPayPopoup() {
			return mLeumiPepperPayPopoup;
		}

		@Override
		public String toString() {
			// Covers Gen, DLCoupon, atxt, the popup and the animation. BlockDetails, Disclaimer,
			// Redirect and Status do not appear in it.
			return "DO{" +
					"Gen=" + Gen +
					", DLCoupon=" + DLCoupon +
					", atxt=" + atxt +
					", mLeumiPepperPayPopoup=" + mLeumiPepperPayPopoup +
					", mAnimation=" + mAnimation +
					'}';
		}

        @SerializedName("BlockDetails")
        private String blockDetails;

        public String getBlockDetails() {
            return blockDetails;
        }

        @SerializedName("Disclaimer")
        private String disclaimer;

        public String getDisclaimer() {
            return disclaimer;
        }

        @SerializedName("Redirect")
        private String redirect;

        public String getRedirect() {
            return redirect;
        }

        /**
         * Bound to the Status key inside DO. It is unrelated to the Status int inside Gen, which
         * comes from the Gen object.
         */
        @SerializedName("Status")
        private Interface119Response.DO.Status status;

        public Interface119Response.DO.Status getStatus() {
            return status;
        }

        /**
         * AppCode, ResultType and ReturnCode are ints that read 0 when missing, so a 0 that was
         * sent looks the same as an absent key.
         */
        public static class Status implements Serializable {

            @SerializedName("AppCode")
            private int appCode;

            public int getAppCode() {
                return appCode;
            }

            @SerializedName("Message")
            private String message;

            public String getMessage() {
                return message;
            }

            @SerializedName("ResultType")
            private int resultType;

            public int getResultType() {
                return resultType;
            }

            @SerializedName("ReturnCode")
            private int returnCode;

            public int getReturnCode() {
                return returnCode;
            }
        }
	}

	/**
	 * ExDate is kept as the raw string; nothing here parses it.
	 */
	public static class Coupon implements Serializable {

		String ExDate;
		String Number;

		public String getExDate() {
			return ExDate;
		}

		public String getNumber() {
			return Number;
		}

	}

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
	}

	public static class Atxt implements Serializable {

		@Expose
		@SerializedName("Txt")
		private String txt = "";

		public String getTxt() {
			return txt;
		}

		@Override
		public String toString() {
			return "Atxt{" +
					"txt='" + txt + '\'' +
					'}';
		}
	}

}
