/*
 * Gson model for an answer whose DO bundles a Gen block, an SF block, a ServicesDetailsDL list, an
 * optional Screen layout, FB and WhatsApp link blocks and a raw Services string. The outer class
 * and all nine nested types implement Serializable. ServicesDetailsDL and FacebookMessenger are
 * also Parcelable, each with a write method and a Parcel constructor that must keep the same field
 * order. Status checks go through the inherited CR, which must be present for isRedirect and
 * isSystemError.
 */
package com.elvevo.app.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Interface371Response extends BaseResponse implements Serializable {

	public Interface371Response.DO DO;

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

	public Interface371Response.DO getDO() {
		return DO;
	}

	public class DO implements Serializable {
		/**
		 * Gen, SF and ServicesDetailsDL map by their own field names; the other members use their
		 * SerializedName keys.
		 */
		Gen Gen;
		SF SF;
		List<ServicesDetailsDL> ServicesDetailsDL;

		@SerializedName("Screen")
		private Screen screen;

		@SerializedName("FB")
		private FacebookMessenger mFacebookMessenger;

		@SerializedName("WhatsApp")
		private WhatsApp whatsApp;

		public SF getSF() {
			return SF;
		}

		public Screen getScreen() {
			return screen;
		}

		public List<ServicesDetailsDL> getServicesDetailsDL() {
			return ServicesDetailsDL;
		}

		/** The same list as getServicesDetailsDL, under the name the support screen reads. */
		public List<ServicesDetailsDL> getServicesDetailsDLs() {
			return ServicesDetailsDL;
		}

        /**
         * The Services key is kept as the raw string Gson reads.
         */
        @SerializedName("Services")
        private String services;

        public String getServices() {
            return services;
        }
	}

	/**
	 * None of CCPhone, ShowElAl or TechCallCen has a getter, and DO has no getGen.
	 */
	public static class Gen implements Serializable {
		String CCPhone;
		boolean ShowElAl;
		String TechCallCen;
	}

	/**
	 * Mode is a boxed Integer, so getMode returns null when the key is absent, while Status reads
	 * as false.
	 */
	public static class SF implements Serializable {
		String Message;
		Integer Mode;
		String Phone;
		boolean Status;
		String WhatsAppURL;

		public String getMessage() {
			return Message;
		}

		public Integer getMode() {
			return Mode;
		}

		public String getPhone() {
			return Phone;
		}

		public String getWhatsAppURL() {
			return WhatsAppURL;
		}

		public boolean isStatus() {
			return Status;
		}
	}

	public static class ServicesDetailsDL implements Parcelable, Serializable {
		String BtnTitle;
		int ServiceType;
		boolean Open;
		String Message;

		/**
		 * Declaring the Parcel constructor removes Java's implicit default constructor. This
		 * explicit no-arg constructor restores it for Gson and other reflective creation.
		 */
		public ServicesDetailsDL() {
		}

		public String getBtnTitle() {
			return BtnTitle;
		}

		public String getMessage() {
			return Message;
		}

		public int getServiceType() {
			return ServiceType;
		}

		@Override
		public int describeContents() {
			// Returns 0 because no file descriptors are written into the parcel.
			return 0;
		}

		public boolean isOpen() {
			return Open;
		}

		/**
		 * Writes ServiceType, then Open as one byte (1 or 0), then Message, then BtnTitle. The
		 * Parcel constructor below must read in exactly this order, or values land in the wrong
		 * fields.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(this.ServiceType);
			dest.writeByte(this.Open ? (byte) 1 : (byte) 0);
			dest.writeString(this.Message);
			dest.writeString(this.BtnTitle);
		}

		protected ServicesDetailsDL(Parcel in) {
			this.ServiceType = in.readInt();
			// Any non-zero byte reads back as true, which matches the 1 or 0 written above.
			this.Open = in.readByte() != 0;
			this.Message = in.readString();
			this.BtnTitle = in.readString();
		}

		/**
		 * Android finds this static CREATOR by name to rebuild entries from a Parcel; newArray
		 * sizes arrays for lists of entries.
		 */
		public static final Parcelable.Creator<Interface371Response.ServicesDetailsDL> CREATOR = new Parcelable.Creator<Interface371Response.ServicesDetailsDL>() {
			@Override
			public Interface371Response.ServicesDetailsDL createFromParcel(Parcel source) {
				return new Interface371Response.ServicesDetailsDL(source);
			}

			@Override
			public Interface371Response.ServicesDetailsDL[] newArray(int size) {
				return new Interface371Response.ServicesDetailsDL[size];
			}
		};
	}

	public static class FacebookMessenger implements Parcelable, Serializable {
		@SerializedName("Url")
		private String url = "";

		@SerializedName("Txt")
		private String text = "";

		public String getText() {
			return text;
		}

		public String getUrl() {
			return url;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Reads url, then text, the same order in which writeToParcel writes them.
		 */
		protected FacebookMessenger(Parcel in) {
			this.url = in.readString();
			this.text = in.readString();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.url);
			dest.writeString(this.text);
		}

		public static final Parcelable.Creator<Interface371Response.FacebookMessenger> CREATOR =
				new Parcelable.Creator<Interface371Response.FacebookMessenger>() {
			@Override
			public Interface371Response.FacebookMessenger createFromParcel(Parcel source) {
				return new Interface371Response.FacebookMessenger(source);
			}

			@Override
			public Interface371Response.FacebookMessenger[] newArray(int size) {
				return new Interface371Response.FacebookMessenger[size];
			}
		};
	}

	/**
	 * Each nested block is optional. An absent ContactDetails, WhatsAppAgreement or ChatButton
	 * leaves its getter returning null.
	 */
	public static class Screen implements Serializable {

		@SerializedName("Title")
		private String title;

		@SerializedName("ScreenTitle")
		private String screenTitle;

		@SerializedName("SubTitle")
		private String subTitle;

		@SerializedName("ContactDetails")
		private Interface371Response.Screen.ContactDetails contactDetails;

		@SerializedName("WhatsAppAgreement")
		private Interface371Response.Screen.WhatsAppAgreement whatsAppAgreement;

		@SerializedName("ChatButton")
		private ClientButton chatButton;

		public ClientButton getChatButton() {
			return chatButton;
		}

		public Interface371Response.Screen.ContactDetails getContactDetails() {
			return contactDetails;
		}

		public String getScreenTitle() {
			return screenTitle;
		}

		public String getSubTitle() {
			return subTitle;
		}

		public String getTitle() {
			return title;
		}

		public Interface371Response.Screen.WhatsAppAgreement getWhatsAppAgreement() {
			return whatsAppAgreement;
		}

		/**
		 * Holds a title plus two ClientButton blocks; either button is null when its key is
		 * missing.
		 */
		public static class ContactDetails implements Serializable {
			@SerializedName("Title")
			private String title;

			@SerializedName("AbroadWhatsAppButton")
			private ClientButton abroadWhatsAppButton;

			@SerializedName("TechCallButton")
			private ClientButton techCallButton;

			public ClientButton getAbroadWhatsAppButton() {
				return abroadWhatsAppButton;
			}

			public ClientButton getTechCallButton() {
				return techCallButton;
			}

			public String getTitle() {
				return title;
			}
		}

		public static class WhatsAppAgreement implements Serializable {
			@SerializedName("CheckBoxText")
			private String checkBoxText;

			@SerializedName("Title")
			private String title;

			public String getCheckBoxText() {
				return checkBoxText;
			}

			public String getTitle() {
				return title;
			}
		}
	}

	/**
	 * Url has no getter, and DO offers no getter for whatsApp.
	 */
	public static class WhatsApp implements Serializable {
		@SerializedName("Url")
		String Url;
	}
}
