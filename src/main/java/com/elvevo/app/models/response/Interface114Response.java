package com.elvevo.app.models.response;

import com.raltevo.android.vhbuildertools.Qe.A;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Interface114Response extends BaseResponse {

	public DO DO;

	@Override
	public BaseResponse.CR getResult() {
		return CR;
	}

	/**
	 * Requires CR to be set, because isRedirect and isSystemError dereference it without a null
	 * check.
	 */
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

	/**
	 * As a non-static inner class, each DO keeps a hidden reference to its enclosing response, and
	 * Java serialization writes that response along with it.
	 */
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
		 * The BLPPp key is the same one used for this popup in Interface119Response and
		 * Interface120Response.
		 */
		@SerializedName("BLPPp")
		private BankLeumiPepperPayPopoup mLeumiPepperPayPopoup;

		@SerializedName("InsuranceAgree")
		private boolean insuranceAgree;

		public boolean isInsuranceAgree() {
			return insuranceAgree;
		}

		boolean AdditinalLaonCard;


		public void setDO117(DO117 DO117) {
			this.DO117 = DO117;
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

	public static class Ben implements Serializable {

		/**
		 * IsFav is read from the payload but can be overwritten locally through setFavorite.
		 */
		boolean IsFav;

		public boolean isNsInsAgreement() {
			return nsInsAgr;
		}

		@Expose
		@SerializedName("NSInsAgr")
		boolean nsInsAgr;

		boolean ClET;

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
		 * This field is public and is also returned by getBranches, so both give the same list
		 * object.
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

		/**
		 * Returns Im passed through A.a, never the raw stored value.
		 */
		public String getImageUrl() {
			return A.a(Im);
		}

		/**
		 * Same computation as getImageUrl.
		 */
		public String getImageUrlAlt() {
			return A.a(Im);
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

		/**
		 * STt and Tt are returned through D.y0, not as stored.
		 */
		public String getStt() {
			return AppUtils.fromHtml(STt);
		}

		public String getTt() {
			return AppUtils.fromHtml(Tt);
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

	public static class DLBr implements Serializable {
		int AId;
		String Ad;
		int BGId;
		String DAd;
		double Dis;
		double Lat;
		double Lon;
		String Phone;
		String WSite;
		int type;
		String Name;

		/**
		 * Only type and Name are set here; every other field stays at 0, 0.0 or null until it is
		 * assigned.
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

		/**
		 * Stores the argument as the value getDisplayAddress returns.
		 */
		public void setDisplayAddress(String url) {
			DAd = url;
		}

	}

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

	}

}
