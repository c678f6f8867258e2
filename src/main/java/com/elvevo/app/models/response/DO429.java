package com.elvevo.app.models.response;

import com.raltevo.android.vhbuildertools.globalpopup.GlobalPopupData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DO429 implements Serializable {

    @Expose
    @SerializedName("SettingPanels")
    List<SettingPanels> settingPanels;
    /**
     * Boolean wrappers stay null when the key is absent, so callers must check for null before
     * unboxing.
     */
    @Expose
    @SerializedName("ShowMyBudgetPanel")
    Boolean showMyBudgetPanel;
    @Expose
    @SerializedName("ShowEndOfServicePopup")
    Boolean showEndOfServicePopup;
    @Expose
    @SerializedName("Tap")
    Tap Tap;

    @Expose
    @SerializedName("DelRegDataPanel")
    DelRegDataPanel DelRegDataPanel;
    @Expose
    @SerializedName("Address")
    Address Address;
    BankAccount BankAccount;
    @Expose
    @SerializedName("DetAndLet")
    DetAndLet DetAndLet;
    @Expose
    @SerializedName("AccessabilityPanel")
    AccessabilityPanel AccessabilityPanel;

    @Expose
    @SerializedName("Consents")
    Consents consents;

    public AccessabilityPanel getAccessabilityPanel() {
        return AccessabilityPanel;
    }

    public Address getAddress() {
        return Address;
    }

    public BankAccount getBankAccount() {
        return BankAccount;
    }

    public Consents getConsents() {
        return consents;
    }

    public DelRegDataPanel getDelRegDataPanel() {
        return DelRegDataPanel;
    }

    public DetAndLet getDetAndLet() {
        return DetAndLet;
    }

    /**
     * Null when SettingPanels is absent; an empty JSON array gives an empty list.
     */
    public List<SettingPanels> getSettingPanels() {
        return settingPanels;
    }

    public Boolean getShowEndOfServicePopup() {
        return showEndOfServicePopup;
    }

    public Boolean getShowMyBudgetPanel() {
        return showMyBudgetPanel;
    }

    public Tap getTap() {
        return Tap;
    }

    /**
     * Non-static inner class: each instance holds a reference to its enclosing DO429, so Java
     * serialization of a panel also writes the whole response.
     */
    public class SettingPanels implements Serializable {
        @Expose
        @SerializedName("GenericPopup")
        GlobalPopupData genericPopup;
        @Expose
        @SerializedName("SettingAction")
        int settingAction;

        public GlobalPopupData getGenericPopup() {
            return genericPopup;
        }

        public int getSettingAction() {
            return settingAction;
        }
    }


    public class Tap implements Serializable {
        /**
         * No getters; Status, Reg and NotReg bind by field name.
         */
        int Status;
        Panel Reg,NotReg;

        public class Panel implements Serializable{
            String Tt;
            String Txt;
        }
    }

    public class Address implements Serializable {
        int Status;
        String Url;

        public int getStatus() {
            return Status;
        }
    }

    public class BankAccount implements Serializable {
        int Status;
        String Url;

        public int getStatus() {
            return Status;
        }
    }

    public class DelRegDataPanel implements Serializable {
        String ButtonText;
        String LinkText;
        String PanelTitle;
        String PopupText;

        public String getButtonText() {
            return ButtonText;
        }

        public String getLinkText() {
            return LinkText;
        }

        public String getPanelTitle() {
            return PanelTitle;
        }

        public String getPopupText() {
            return PopupText;
        }
    }

    public class AccessabilityPanel implements Serializable {
        String Tt;
        String Txt;
        int Status;

        /**
         * Tt and Txt are exposed as title and text; Status has no getter.
         */
        public String getTitle() {
            return Tt;
        }

        public String getText() {
            return Txt;
        }
    }

    public class Consents implements Serializable {
        int Status;
        String Tt;

        public int getStatus() {
            return Status;
        }

        public String getTitle() {
            return Tt;
        }
    }
}
