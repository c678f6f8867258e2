/*
 * Gson model for a large combined answer. DO gathers a Gen field block, the numbered blocks DO301,
 * DO305 and DO363, benefits, debit and loan data, notification and card lists, popup data, budget
 * text, client data and settings, while a raw Data string sits at the top level. Gson reads each
 * nested block independently, so a missing key leaves that member null, or at its initializer
 * value for static nested classes built through their no-arg constructor. Status checks go through
 * the inherited CR, and the toString methods render parts of the tree as text.
 */
package com.elvevo.app.models.response;

import com.raltevo.android.vhbuildertools.globalpopup.GlobalPopupData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Interface391Response extends BaseResponse {

	/**
	 * Public constants 9 and 10 that callers can compare with a return code.
	 */
	public static final int NO_TECHNICAL_ERROR_DEBITS_RC = 9;
	public static final int NO_PERMISSION_DEBITS_RC = 10;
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

	public DO getDO() {
		return DO;
	}

	/**
	 * Prints DO and CR through their own toString methods; DO's version lists only some of its
	 * members.
	 */
	@Override
	public String toString() {
		return "Interface391Response{" +
				"DO=" + DO +
				", CR=" + CR +
				'}';
	}

	/**
	 * DO is a non-static inner class, so Gson finds no no-arg constructor for it and allocates it
	 * without running one; any field initializer added here would not apply.
	 */
	public class DO {

		/** The benefits level of the answer; BottomNavigation compares it with the stored one. */
		@SerializedName("Benefits")
		private Benefits benefits;

		public Benefits getBenefits() {
			return benefits;
		}

		/**
		 * An inner class nested in an inner class; Level reads as 0 when absent.
		 */
		public class Benefits implements java.io.Serializable {
			@SerializedName("Level")
			private int level;

			public int getLevel() {
				return level;
			}
		}

		@Expose
		@SerializedName("Perm")
		private List<Perm> perm;
		@Expose
		@SerializedName("Pays")
		private List<Pay> mPay;
		@Expose
		@SerializedName("MPRegWel")
		private MPRegWel mPRegWel;
		/**
		 * Fields without SerializedName (Gen, DO305, DO363, DO301, Ben, Debit, Loans, DLNotif) map
		 * by their own names, so the JSON keys must match exactly.
		 */
		Gen Gen;

		DO305 DO305;
		DO363 DO363;
		DO301 DO301;
		Ben Ben;
		Debit Debit;
		Loans Loans;
		List<DLNotif> DLNotif;

		@SerializedName("PCards")
		private List<PCards> PCards;

		/**
		 * Key CardsAndPropertiesActions is parsed with the Action type of Interface300Response, so
		 * changes to that class change this parse too.
		 */
		@SerializedName("CardsAndPropertiesActions")
		private List<Interface300Response.Action> actions;

		@SerializedName("WebSiteRecover")
		private WebSiteRecover webSiteRecover;

		@Expose
		@SerializedName("Budget")
		private Budget mBudget;

		/**
		 * Uses the same GlobalPopupData type as pendingCallback below, read from the separate key
		 * FubPopup.
		 */
		@Expose
		@SerializedName("FubPopup")
		GlobalPopupData fubPopup;

		public List<Interface300Response.Action> getActions() {
			return actions;
		}

		public Ben getBen() {
			return Ben;
		}

		public DO301 getDO301() {
			return DO301;
		}

		public DO305 getDO305() {
			return DO305;
		}

		public DO363 getDO363() {
			return DO363;
		}

		public GlobalPopupData getFubPopup() {
			return fubPopup;
		}

		public Gen getGen() {
			return Gen;
		}

		public Loans getLoans() {
			return Loans;
		}

		public WebSiteRecover getWebSiteRecover() {
			return webSiteRecover;
		}

		/**
		 * Lists Gen, DO363, Debit, DLNotif, Ben, Loans, DO305, DO301 and mBudget only. Blocks in
		 * this file without their own toString, such as Gen and Debit, print as class name and
		 * hash.
		 */
		@Override
		public String toString() {
			return "DO{" +
					"Gen=" + Gen +
					", DO363=" + DO363 +
					", Debit=" + Debit +
					", DLNotif=" + DLNotif +
					", Ben=" + Ben +
					", Loans=" + Loans +
					", DO305=" + DO305 +
					", DO301=" + DO301 +
					", mBudget=" + mBudget +
					'}';
		}



        /**
         * ActionsList arrives as a raw string, separate from the parsed actions list above.
         */
        @SerializedName("ActionsList")
        private String actionsList;

        public String getActionsList() {
            return actionsList;
        }

        @SerializedName("ClientData")
        private ClientData clientData;

        public ClientData getClientData() {
            return clientData;
        }





        /**
         * PendingCallback reuses GlobalPopupData, so both popups parse the same way.
         */
        @SerializedName("PendingCallback")
        private GlobalPopupData pendingCallback;

        public GlobalPopupData getPendingCallback() {
            return pendingCallback;
        }

        @SerializedName("Settings")
        private Settings settings;

        public Settings getSettings() {
            return settings;
        }

        /** Client settings of the answer; the p2p screens read their contact limits here. */
        public static class Settings implements Serializable {
            @SerializedName("P2pSettings")
            private P2pSettings p2pSettings;

            public P2pSettings getP2pSettings() {
                return p2pSettings;
            }
        }

        /**
         * LastContactsLimit: how many recent contacts LastContactsPopupFragment lists.
         * MaxContactsLimit: how many contacts one ask-for-money request may hold.
         */
        public static class P2pSettings implements Serializable {
            @SerializedName("LastContactsLimit")
            private int lastContactsLimit;
            @SerializedName("MaxContactsLimit")
            private int maxContactsLimit;

            public int getLastContactsLimit() {
                return lastContactsLimit;
            }

            public int getMaxContactsLimit() {
                return maxContactsLimit;
            }
        }

        @SerializedName("PopupConfig")
        private Interface391Response.DO.PopupConfig popupConfig;

        public Interface391Response.DO.PopupConfig getPopupConfig() {
            return popupConfig;
        }

        public static class PopupConfig implements Serializable {

            @SerializedName("Id")
            private int id;

            public int getId() {
                return id;
            }

            @SerializedName("IsRefreshRequired")
            private boolean isRefreshRequired;

            public boolean isRefreshRequired() {
                return isRefreshRequired;
            }
        }

        /**
         * Status here is an object block. When it is absent, getStatus returns null, so check it
         * before calling isUpdated.
         */
        @SerializedName("Status")
        private Interface391Response.DO.Status status;

        public Interface391Response.DO.Status getStatus() {
            return status;
        }

        public static class Status implements Serializable {

            @SerializedName("IsUpdated")
            private boolean isUpdated;

            public boolean isUpdated() {
                return isUpdated;
            }
        }
	}

	/**
	 * The client's website-recovery flag and the info text handed on with it.
	 */
	public static class ClientData implements Serializable {
		/**
		 * Key RecUDWbSite is read as a boolean; an absent key means false.
		 */
		@SerializedName("RecUDWbSite")
		private boolean recUdwbSite;

		@SerializedName("Info")
		private String info;

		public boolean isRecUdwbSite() {
			return recUdwbSite;
		}

		public String getInfo() {
			return info;
		}
	}

	/**
	 * text starts as an empty string and keeps that value when Txt is absent, because Gson builds
	 * this class through its no-arg constructor.
	 */
	public static class Perm implements Serializable {

		@Expose
		@SerializedName("Type")
		private int type;
		@Expose
		@SerializedName("Txt")
		private String text = "";
	}

	public static class Pay implements Serializable {

		@Expose
		@SerializedName("Type")
		private int type;
		@Expose
		@SerializedName("Tt")
		private String title = "";
		@Expose
		@SerializedName("Txt")
		private String text = "";

		@Override
		public String toString() {
			return "Pay{" +
					"type=" + type +
					", title='" + title + '\'' +
					", text='" + text + '\'' +
					'}';
		}
	}

	public static class MPRegWel {
		@Expose
		@SerializedName("Txt")
		private String txt = "";
		@Expose
		@SerializedName("BtnTxt")
		private String btnTxt = "";
		@Expose
		@SerializedName("BtnEv")
		private String btnEv = "";

		/**
		 * Prints txt and btnTxt, but not btnEv.
		 */
		@Override
		public String toString() {
			return "MPRegWel{" +
					"txt=" + txt +
					", btnTxt='" + btnTxt + '\'' +
					'}';
		}
	}

	/**
	 * DLDebits starts as an empty list and stays non-null when the key is absent, though a JSON
	 * null still replaces it.
	 */
	public static class Debit {
		int MCurr;
		List<DLDebit> DLDebits = new ArrayList<>();

		/**
		 * Four plain int constants, 0 to 3, naming display types; Debit itself stores no type
		 * field.
		 */
		public static class Type {
			public static final int SINGLELINE = 0;
			public static final int MULTILINE = 1;
			public static final int MULTI_DATE_2 = 2;
			public static final int MULTI_DATE_3 = 3;
		}

		public static class DLDebit {
			/**
			 * Date and amount are kept as the raw strings from the JSON.
			 */
			String DebitDate;
			String DebitAmount;
		}
	}

	/**
	 * Sum maps by its field name, while title and text map from the short keys Tt and Txt.
	 */
	public static class Loans {
		String Sum;
		@SerializedName("Tt")
		private String title = "";

		@SerializedName("Txt")
		private String text = "";

		@Override
		public String toString() {
			return "Loans{" +
					"Sum='" + Sum + '\'' +
					", title='" + title + '\'' +
					", text='" + text + '\'' +
					'}';
		}

		@SerializedName("ConUsScreen")
		private ContactUsScreenData contactUsScreenData;

		public ContactUsScreenData getContactUsScreenData() {
			return contactUsScreenData;
		}

		/**
		 * Tt and BTxt default to empty strings when absent, since this static class is built
		 * through its no-arg constructor.
		 */
		public static class ContactUsScreenData {
			@SerializedName("Tt")
			private String tt = "";

			@SerializedName("BTxt")
			private String bTxt = "";

			public String getTt() {
				return tt;
			}

			public String getBTxt() {
				return bTxt;
			}
		}

	}

	/**
	 * NotifDate stays a raw string; NotifType and ActType are plain ints with no constants defined
	 * for them here.
	 */
	public static class DLNotif {
		String Msg;
		String NotifDate;
		int NotifType;
		int ActType;
		String ExtraData;
		int MsgId;
		int Count;
	}

	/**
	 * Only four of the thirteen fields (BHash, STAuth, ShowTap, VIPHRef) have getters. WTxt
	 * defaults to an empty string when absent.
	 */
	public static class Gen {
		int DebitsRC;
		boolean IsInDebit;
		String UrlUserJoin;
		String DebitsRCMsg;
		int BenefitsRC;
		String BenefitsUsageMsg;
		String WTxt = "";
		boolean VIPHRef;
		boolean ShowHCE;
		boolean ShowTap;
		boolean STAuth;
		int BURC;
		int BHash;

		public int getBHash() {
			return BHash;
		}

		public boolean isSTAuth() {
			return STAuth;
		}

		public boolean isShowTap() {
			return ShowTap;
		}

		public boolean isVIPHRef() {
			return VIPHRef;
		}
	}

	/**
	 * percent comes from Perc as an int. boldPatterns (TtBoldPatt) starts empty, so
	 * getBoldPatterns returns non-null when the key is absent.
	 */
	public static class Budget {
		@Expose
		@SerializedName("Perc")
		private int percent;

		@Expose
		@SerializedName("Tt")
		private String title = "";

		@Expose
		@SerializedName("TtBoldPatt")
		private ArrayList<String> boldPatterns = new ArrayList<>();

		public ArrayList<String> getBoldPatterns() {
			return boldPatterns;
		}

		public int getPercent() {
			return percent;
		}

		public String getTitle() {
			return title;
		}

		@Override
		public String toString() {
			return "Budget{" +
					"percent=" + percent +
					", title='" + title + '\'' +
					", boldPatterns=" + boldPatterns +
					'}';
		}
	}

	/**
	 * Url and Recover map by field name; Recover reads as false when absent.
	 */
	public static class WebSiteRecover implements Serializable {
		String Url;
		boolean Recover;

		public String getUrl() {
			return Url;
		}

		public boolean isRecover() {
			return Recover;
		}
	}

    /**
     * A raw Data string at the top level, beside DO and CR rather than inside DO.
     */
    @SerializedName("Data")
    private String data;

    public String getData() {
        return data;
    }
}
