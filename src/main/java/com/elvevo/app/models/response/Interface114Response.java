/*
 * Holds the parsed answer for one benefit: the inherited CR result block plus a DO payload. DO
 * carries the benefit's details (Ben), a Gen status, blocks typed DO117 and DO372, an insurance
 * flag and several GeneralPopupObj popups. The three overrides take the outcome from CR, while
 * screens read Gen and Ben through the DO getters. Ben in turn holds lists of BenefitArea,
 * BenefitNetwork and DLBr rows. DLBr rows can also be built in code with the DLBr constructor and
 * then filled through setAddress and setDisplayAddress.
 */
package com.elvevo.app.models.response;

import com.raltevo.android.vhbuildertools.Qe.ImageUrls;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Interface114Response extends BaseResponse {

	/**
	 * Under Gson's default naming the JSON key is DO itself. getData and getBenefit both return
	 * this same reference.
	 */
	public DO DO;

	@Override
	public BaseResponse.CR getResult() {
		// Returns the CR block inherited from BaseResponse, not the Gen inside DO; DO.getResult
		// returns that Gen instead.
		return CR;
	}

	@Override
	public boolean isRedirect() {
		// Calls straight into CR, so an answer parsed without a CR block throws
		// NullPointerException here; isSystemError below has the same precondition.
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
		Ben Ben;
		DO117 DO117;
		DO372 DO372;
		Gen Gen;

		public Ben getBen() {
			return Ben;
		}

		public DO117 getDO117() {
			return DO117;
		}

		public DO372 getDO372() {
			return DO372;
		}

		public GeneralPopupObj getExternalBenefitPopup() {
			return externalBenefitPopup;
		}

		public Gen getGen() {
			return Gen;
		}

		/**
		 * The same object as getGen.
		 */
		public Gen getResult() {
			return Gen;
		}

		public BankLeumiPepperPayPopoup getBankLeumiPepperPayPopoup() {
			return mLeumiPepperPayPopoup;
		}

		public GeneralPopupObj getNotInEligibleCategoryPopup() {
			return notInEligibleCategoryPopup;
		}

		@SerializedName("ExternalBenefitPopup")
		private GeneralPopupObj externalBenefitPopup;

		@SerializedName("NotInEligibleCategoryPopup")
		private GeneralPopupObj notInEligibleCategoryPopup;

		/**
		 * Bound to the short key BLPPp; the 119 and 120 answers bind the same key to the same
		 * type.
		 */
		@SerializedName("BLPPp")
		private BankLeumiPepperPayPopoup mLeumiPepperPayPopoup;

		/**
		 * A primitive, so it reads false when InsuranceAgree is missing from the JSON.
		 */
		@SerializedName("InsuranceAgree")
		private boolean insuranceAgree;

		public boolean isInsuranceAgree() {
			return insuranceAgree;
		}

		boolean AdditinalLaonCard;


		/**
		 * The only setter on DO; it replaces the parsed DO117 block, and getDO117 returns whatever
		 * was set last.
		 */
		public void setDO117(DO117 DO117) {
			this.DO117 = DO117;
		}

        @SerializedName("TravelData")
        private GeneralPopupObj travelData;

        /** The travel popup the green button opens before the benefit's own flow. */
        public GeneralPopupObj getTravelData() {
            return travelData;
        }

	}

	/**
	 * Has no setters, so every value stays as parsed. Msg, RC and Status take their field names as
	 * keys.
	 */
	public static class Gen implements Serializable {

		String Msg;
		/**
		 * RC and Status come from separate keys. A missing key leaves either at 0, which cannot be
		 * told apart from a 0 that was sent.
		 */
		int RC;
		int Status;

		public String getMsg() {
			return Msg;
		}

		public int getRc() {
			return RC;
		}

		/**
		 * The same value as getRc.
		 */
		public int getReturnCode() {
			return RC;
		}

		public int getStatus() {
			return Status;
		}

		/**
		 * The outcome code, the same value as getStatus.
		 */
		public int getCode() {
			return Status;
		}

		/**
		 * The same text as getMsg.
		 */
		public String getErrorMessage() {
			return Msg;
		}

	}

	public static class Ben implements Serializable {

		/**
		 * The one mutable field: setFavorite writes it and isFavorite reads it, so a caller can
		 * flip the mark locally. The change lives only in this object.
		 */
		boolean IsFav;

		public boolean isNsInsAgreement() {
			return nsInsAgr;
		}

		@Expose
		@SerializedName("NSInsAgr")
		boolean nsInsAgr;

		boolean ClET;

		/**
		 * The JSON key is SL; the name ShowInList itself is never read as a key.
		 */
		@Expose
		@SerializedName("SL")
		boolean ShowInList;

		boolean SD;
		int ClId;
		int Id;
		int PType;
		String ABen;
		String AText;
		String BPUrl;
		String CAstr;
		String Desc;
		/**
		 * Public and also returned by getBranches, so both paths give the same list. It is null
		 * when the JSON has no DLBr key.
		 */
		public List<DLBr> DLBr;
		String ETx;
		String HW;
		String Im;
		String NOV;
		String OAName;
		String OAURL;
		String PPUrl;
		String STt;
		String Tt;
		List<BenefitArea> Ars;
		List<BenefitNetwork> BNet;
		String DTSCatNum;
		String URLDTS;

		@Expose
		@SerializedName("GroupForTravelLobby")
		int travelLobby;

		public boolean isSpecialDeal() {
			return SD;
		}

		public boolean isShowInList() {
			return ShowInList;
		}

		public void setFavorite(boolean isFav) {
			this.IsFav = isFav;
		}

		public String getAbenText() {
			return ABen;
		}

		public String getAtext() {
			return AText;
		}

		public List<BenefitArea> getAreas() {
			return Ars;
		}

		public List<BenefitNetwork> getNetworks() {
			return BNet;
		}

		public String getBpUrl() {
			return BPUrl;
		}

		public String getCaStr() {
			return CAstr;
		}

		public int getClassId() {
			return ClId;
		}

		public List<DLBr> getBranches() {
			return DLBr;
		}

		public String getDtsCatNum() {
			return DTSCatNum;
		}

		public String getDescription() {
			return Desc;
		}

		public String getEtx() {
			return ETx;
		}

		public String getHw() {
			return HW;
		}

		public int getBenefitId() {
			return Id;
		}

		public String getImageUrl() {
			// Passes the raw Im value through ImageUrls.forLoading on each call. getImageUrlAlt
			// below does exactly the same, so the two always return equal results.
			return ImageUrls.forLoading(Im);
		}

		public String getImageUrlAlt() {
			return ImageUrls.forLoading(Im);
		}

		public String getNov() {
			return NOV;
		}

		public String getOaName() {
			return OAName;
		}

		public String getOaUrl() {
			return OAURL;
		}

		public String getPpUrl() {
			return PPUrl;
		}

		public int getPType() {
			return PType;
		}

		public String getStt() {
			// Runs STt through AppUtils.fromHtml on every call and returns the result's string
			// form, leaving the stored STt unchanged. getTt does the same with Tt.
			return AppUtils.fromHtml(STt).toString();
		}

		public String getTt() {
			return AppUtils.fromHtml(Tt).toString();
		}

		public int getTravelLobby() {
			return travelLobby;
		}

		public String getUrlDts() {
			return URLDTS;
		}

		public boolean isClet() {
			return ClET;
		}

		public boolean isFavorite() {
			return IsFav;
		}

        @SerializedName("BenefitCode")
        private String benefitCode;

        public String getBenefitCode() {
            return benefitCode;
        }

        @SerializedName("BenefitType")
        private int benefitType;

        public int getBenefitType() {
            return benefitType;
        }

        @SerializedName("ButtonText")
        private String buttonText;

        public String getButtonText() {
            return buttonText;
        }

        @SerializedName("Conditions")
        private String conditions;

        public String getConditions() {
            return conditions;
        }

        @SerializedName("CouponId")
        private String couponId;

        public String getCouponId() {
            return couponId;
        }

        @SerializedName("DisplayType")
        private int displayType;

        public int getDisplayType() {
            return displayType;
        }

        @SerializedName("HowToUse")
        private String howToUse;

        public String getHowToUse() {
            return howToUse;
        }

        @SerializedName("ImportantText")
        private String importantText;

        public String getImportantText() {
            return importantText;
        }

        @SerializedName("Label")
        private String label;

        public String getLabel() {
            return label;
        }

        @SerializedName("Link")
        private String link;

        public String getLink() {
            return link;
        }

        @SerializedName("OrderUrl")
        private String orderUrl;

        public String getOrderUrl() {
            return orderUrl;
        }

        @SerializedName("SeriesUrl")
        private String seriesUrl;

        public String getSeriesUrl() {
            return seriesUrl;
        }

        @SerializedName("ShareLink")
        private String shareLink;

        public String getShareLink() {
            return shareLink;
        }

        @SerializedName("SiteUrl")
        private String siteUrl;

        public String getSiteUrl() {
            return siteUrl;
        }

        @SerializedName("SpecialText")
        private String specialText;

        public String getSpecialText() {
            return specialText;
        }

        @SerializedName("Subtitle")
        private String subtitle;

        public String getSubtitle() {
            return subtitle;
        }

        /**
         * PType, BenefitType, DisplayType and Type come from four different keys; none is derived
         * from another.
         */
        @SerializedName("Type")
        private int type;

        public int getType() {
            return type;
        }

        @SerializedName("HasDistance")
        private boolean hasDistance;

        public boolean hasDistance() {
            return hasDistance;
        }

        @SerializedName("IsClub")
        private boolean isClub;

        public boolean isClub() {
            return isClub;
        }

        @SerializedName("IsInsurance")
        private boolean isInsurance;

        public boolean isInsurance() {
            return isInsurance;
        }

        @SerializedName("IsShareable")
        private boolean isShareable;

        public boolean isShareable() {
            return isShareable;
        }

        /**
         * Separate from HasDistance: the two flags come from different keys, and nothing here ties
         * one to the other.
         */
        @SerializedName("IsShowDistance")
        private boolean isShowDistance;

        public boolean isShowDistance() {
            return isShowDistance;
        }

        @SerializedName("AsteriskText")
        private String asteriskText;

        public String getAsteriskText() {
            return asteriskText;
        }

        @SerializedName("BusinessUrl")
        private String businessUrl;

        public String getBusinessUrl() {
            return businessUrl;
        }

        @SerializedName("Details")
        private String details;

        public String getDetails() {
            return details;
        }

        @SerializedName("Name")
        private String name;

        public String getName() {
            return name;
        }
	}

	public static class BenefitArea implements Serializable {

		String DN;
		int Id;

		public String getAreaName() {
			return DN;
		}

		public int getAreaId() {
			return Id;
		}

	}

	/**
	 * One row of the branch list. It is either parsed from the JSON, with coordinates and a
	 * distance, or built in code through the constructor.
	 */
	public static class DLBr implements Serializable {
		int AId;
		String Ad;
		int BGId;
		String DAd;
		/**
		 * Dis, Lat and Lon are primitives, so a row without them reads 0.0 for each.
		 */
		double Dis;
		double Lat;
		double Lon;
		String Phone;
		String WSite;
		int type;
		String Name;

		/**
		 * Builds a row outside parsing. Only type and Name are set; every other field keeps its
		 * default (0, 0.0 or null) until setAddress or setDisplayAddress fills it.
		 */
		public DLBr(int type, String name) {
			this.type = type;
			this.Name = name;
		}

		public int getAreaId() {
			return AId;
		}

		public int getBgId() {
			return BGId;
		}

		public String getDisplayAddress() {
			return DAd;
		}

		public double getDistance() {
			return Dis;
		}

		public double getLatitude() {
			return Lat;
		}

		public double getLongitude() {
			return Lon;
		}

		public String getName() {

			return Name;
		}

		public String getPhone() {
			return Phone;
		}

		public int getType() {
			return type;
		}

		public String getWebsite() {
			return WSite;
		}

		public void setDisplayAddress(String url) {
			DAd = url;
		}

        /**
         * Separate from DAd: getAddress and getDisplayAddress read different fields, and
         * setAddress changes only this one.
         */
        @SerializedName("Address")
        private String address;

        public String getAddress() {
            return address;
        }

        /** The row's second line: the address of a branch, the count line of a network header. */
        public void setAddress(String address) {
            this.address = address;
        }

        @SerializedName("NetworkId")
        private int networkId;

        public int getNetworkId() {
            return networkId;
        }

        @SerializedName("SiteUrl")
        private String siteUrl;

        public String getSiteUrl() {
            return siteUrl;
        }

        @SerializedName("Subtitle")
        private String subtitle;

        public String getSubtitle() {
            return subtitle;
        }
	}

	/**
	 * BCount, BId, Name and WSite are read through the getNetwork getters, while AIds is a public
	 * list with no getter.
	 */
	public static class BenefitNetwork implements Serializable {

		int BCount;
		int BId;
		public List<Integer> AIds;
		String Name;
		String WSite;

		public int getNetworkCount() {
			return BCount;
		}

		public int getNetworkId() {
			return BId;
		}

		public String getNetworkName() {
			return Name;
		}

		public String getNetworkWebsite() {
			return WSite;
		}

        @SerializedName("Url")
        private String url;

        public String getUrl() {
            return url;
        }
	}

    /**
     * The benefit DO itself: callers read its Gen through getResult and pass it on as the
     * "BENEFIT_CELL" argument, which the benefit screens cast to Interface114Response.DO.
     */
    public DO getBenefit() {
        return DO;
    }
}
