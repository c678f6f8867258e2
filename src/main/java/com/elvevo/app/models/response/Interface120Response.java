/*
 * Holds an answer whose DO payload carries a Gen status with extra ErrorCode and StatusCode
 * values, an ATxt block with an attached Event, a BLPPp popup, an animation and a
 * NotInEligibleCategoryPopup. The overrides read CR, and the ATxt block is reachable through both
 * getAtxt and getDisclaimer. Atxt and Event give their fields initial values, so those fields keep
 * them when the matching keys are missing. atxt itself is still null when ATxt is missing.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Interface120Response extends BaseResponse implements Serializable {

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

		public BenefitAnimation getBenefitAnimation() {
			return mAnimation;
		}

		@SerializedName("ATxt")
		private Atxt atxt;

		@SerializedName("BLPPp")
		private BankLeumiPepperPayPopoup mLeumiPepperPayPopoup;

		@SerializedName("Animation")
		private BenefitAnimation mAnimation;

		public Atxt getAtxt() {
			return atxt;
		}

		public Gen getGen() {
			return Gen;
		}

		public BankLeumiPepperPayPopoup getBankLeumiPepperPayPopoup() {
			return mLeumiPepperPayPopoup;
		}

		public GeneralPopupObj getNotInEligibleCategoryPopup() {
			return notInEligibleCategoryPopup;
		}

		@SerializedName("NotInEligibleCategoryPopup")
		private GeneralPopupObj notInEligibleCategoryPopup;

		@Override
		public String toString() {
			return "DO{" +
					"Gen=" + Gen +
					", atxt=" + atxt +
					", mLeumiPepperPayPopoup=" + mLeumiPepperPayPopoup +
					", mAnimation=" + mAnimation +
					", notInEligibleCategoryPopup=" + notInEligibleCategoryPopup +
					'}';
		}

        /**
         * The bank card disclaimer (ATxt) that the order screen passes to the approval screen.
         */
        public Atxt getDisclaimer() {
            return atxt;
        }



	}

	/**
	 * Status, StatusCode and ErrorCode come from three keys and are read independently; each is 0
	 * when missing, as is RC.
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

        @SerializedName("ErrorCode")
        private int errorCode;

        public int getErrorCode() {
            return errorCode;
        }



        @SerializedName("StatusCode")
        private int statusCode;

        public int getStatusCode() {
            return statusCode;
        }
	}

	public static class Atxt implements Serializable {

		@Expose
		@SerializedName("Txt")
		private String txt = "";

		@Expose
		@SerializedName("Event")
		private Event event = new Event();

		public Event getEvent() {
			return event;
		}

		public String getTxt() {
			return txt;
		}

		@Override
		public String toString() {
			return "Atxt{" +
					"txt='" + txt + '\'' +
					", event=" + event +
					'}';
		}
	}

	/**
	 * The key Event names this object inside ATxt and also a string field inside this object.
	 */
	public static class Event implements Serializable {
		@Expose
		@SerializedName("Pattern")
		private String pattern = "";

		@Expose
		@SerializedName("Event")
		private String event = "";

		public String getEvent() {
			return event;
		}

		public String getPattern() {
			return pattern;
		}

		@Override
		public String toString() {
			return "Event{" +
					"pattern='" + pattern + '\'' +
					", event='" + event + '\'' +
					'}';
		}

        /**
         * Unlike Pattern and Event, LinkText and Url have no initial value, so they stay null when
         * missing.
         */
        @SerializedName("LinkText")
        private String linkText;

        public String getLinkText() {
            return linkText;
        }

        @SerializedName("Url")
        private String url;

        public String getUrl() {
            return url;
        }
	}
}
