/*
 * Models a settings and profile answer as Gson reads it. Typed panels (setting panels, Tap,
 * address, bank account, the deletion panel, the accessibility panel, consents and the DetAndLet
 * block) sit beside many plain string sections and a few small status holders. Every member is a
 * getter over a field filled by deserialization, and no member computes or validates anything.
 * Fields without @SerializedName are matched by their own names under Gson's default naming, so
 * renaming such a field changes the key it reads. DO429 and each nested type implement
 * Serializable.
 */
package com.elvevo.app.models.response;

import com.raltevo.android.vhbuildertools.globalpopup.GlobalPopupData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DO429 implements Serializable {

    /**
     * Each entry pairs a popup with an int action code. The field has no initializer, so it stays
     * null when the key is absent, and callers must check it before iterating.
     */
    @Expose
    @SerializedName("SettingPanels")
    List<SettingPanels> settingPanels;
    /**
     * Boxed Boolean, like showEndOfServicePopup below. An absent key leaves it null, and unboxing
     * that null in a condition throws NullPointerException.
     */
    @Expose
    @SerializedName("ShowMyBudgetPanel")
    Boolean showMyBudgetPanel;
    @Expose
    @SerializedName("ShowEndOfServicePopup")
    Boolean showEndOfServicePopup;
    /**
     * Tap, DelRegDataPanel, Address, BankAccount, DetAndLet and AccessabilityPanel are fields
     * named like their types. Inside DO429 a bare name used as an expression means the field, and
     * where a type is expected it means the type, which is why the getters return these fields.
     */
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
    /**
     * Read from the "AccessabilityPanel" key. The String field accessibilityPanel further down
     * reads the differently spelt "AccessibilityPanel" key, so the two never hold the same data.
     */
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
     * Non-static, so each instance carries a hidden reference to its enclosing DO429, and Java
     * serialization of a panel also writes that DO429.
     */
    public class SettingPanels implements Serializable {
        @Expose
        @SerializedName("GenericPopup")
        GlobalPopupData genericPopup;
        /**
         * Primitive, so an absent key reads as 0, which cannot be told apart from a real action
         * code 0.
         */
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


    /**
     * Holds a Status and two text panels, Reg and NotReg, read by field name. They have no
     * getters, so only code in this package reaches them.
     */
    public class Tap implements Serializable {
        int Status;
        Panel Reg,NotReg;

        public class Panel implements Serializable{
            String Tt;
            String Txt;
        }
    }

    /**
     * Status has a getter, while Url is package-private with none; BankAccount has the same shape.
     */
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

    /**
     * Each string has two getters: the field-named ones above and the popup-oriented ones below
     * return the same fields. For example, getButtonText and getFirstButtonText both return
     * ButtonText, so changing one field changes both.
     */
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

        /** The popup's first button (it keeps the user): ButtonText. */
        public String getFirstButtonText() {
            return ButtonText;
        }

        /** The popup's second button (it deletes the user): LinkText. */
        public String getSecondButtonText() {
            return LinkText;
        }

        /** The popup's text: PopupText. */
        public String getText() {
            return PopupText;
        }

        /** The row's and the popup's title: PanelTitle. */
        public String getTitle() {
            return PanelTitle;
        }
    }

    /**
     * Tt and Txt are exposed as getTitle and getText, and Status has no getter.
     */
    public class AccessabilityPanel implements Serializable {
        String Tt;
        String Txt;
        int Status;

        public String getTitle() {
            return Tt;
        }

        public String getText() {
            return Txt;
        }
    }

    /**
     * Status and Tt are read by field name, while the private text field is read from the
     * annotated key "Text".
     */
    public class Consents implements Serializable {
        int Status;
        String Tt;

        public int getStatus() {
            return Status;
        }

        public String getTitle() {
            return Tt;
        }

        @SerializedName("Text")
        private String text;

        public String getText() {
            return text;
        }
    }

    /**
     * From here on most sections are plain strings read as-is under their own keys. With Gson's
     * default adapters, a key that holds a JSON object instead of a string fails to parse into a
     * String field.
     */
    @SerializedName("Accessibility")
    private String accessibility;

    public String getAccessibility() {
        return accessibility;
    }

    @SerializedName("AddressDetails")
    private String addressDetails;

    public String getAddressDetails() {
        return addressDetails;
    }

    @SerializedName("AllCards")
    private String allCards;

    public String getAllCards() {
        return allCards;
    }

    @SerializedName("Assets")
    private String assets;

    public String getAssets() {
        return assets;
    }

    @SerializedName("AuthenticationData")
    private String authenticationData;

    public String getAuthenticationData() {
        return authenticationData;
    }

    @SerializedName("Budget")
    private String budget;

    public String getBudget() {
        return budget;
    }

    /** The bill-by-mail registration block: the same object as getDetAndLet. */
    public DetAndLet getCheckBillMail() {
        return getDetAndLet();
    }

    /**
     * ClientDetails, Details, Liabilities and OccupationDetails parse into Section, so only their
     * ResultCode is kept. Gson by default ignores any other keys inside them.
     */
    @SerializedName("ClientDetails")
    private Section clientDetails;

    public Section getClientDetails() {
        return clientDetails;
    }

    @SerializedName("DelRegData")
    private String delRegData;

    public String getDelRegData() {
        return delRegData;
    }

    @SerializedName("Details")
    private Section details;

    public Section getDetails() {
        return details;
    }

    @SerializedName("EmailDetails")
    private String emailDetails;

    public String getEmailDetails() {
        return emailDetails;
    }

    @SerializedName("EndOfBudgetPopup")
    private String endOfBudgetPopup;

    public String getEndOfBudgetPopup() {
        return endOfBudgetPopup;
    }

    @SerializedName("Insurance")
    private String insurance;

    public String getInsurance() {
        return insurance;
    }

    @SerializedName("Liabilities")
    private Section liabilities;

    public Section getLiabilities() {
        return liabilities;
    }

    @SerializedName("OccupationDetails")
    private Section occupationDetails;

    public Section getOccupationDetails() {
        return occupationDetails;
    }

    @SerializedName("PhoneDetails")
    private String phoneDetails;

    public String getPhoneDetails() {
        return phoneDetails;
    }

    @SerializedName("Preferences")
    private String preferences;

    public String getPreferences() {
        return preferences;
    }

    @SerializedName("ProfileOptions")
    private String profileOptions;

    public String getProfileOptions() {
        return profileOptions;
    }

    @SerializedName("TapData")
    private String tapData;

    public String getTapData() {
        return tapData;
    }

    @SerializedName("TaxInfo")
    private String taxInfo;

    public String getTaxInfo() {
        return taxInfo;
    }

    @SerializedName("UserDetails")
    private String userDetails;

    public String getUserDetails() {
        return userDetails;
    }

    @SerializedName("UserDetailsConfig")
    private String userDetailsConfig;

    public String getUserDetailsConfig() {
        return userDetailsConfig;
    }

    @SerializedName("AccessibilityPanel")
    private String accessibilityPanel;

    public String getAccessibilityPanel() {
        return accessibilityPanel;
    }

    @SerializedName("AddressData")
    private String addressData;

    public String getAddressData() {
        return addressData;
    }

    @SerializedName("BankAccountData")
    private String bankAccountData;

    public String getBankAccountData() {
        return bankAccountData;
    }

    @SerializedName("BudgetPanel")
    private String budgetPanel;

    public String getBudgetPanel() {
        return budgetPanel;
    }

    @SerializedName("CheckBillMailData")
    private String checkBillMailData;

    public String getCheckBillMailData() {
        return checkBillMailData;
    }

    @SerializedName("ConsentsData")
    private String consentsData;

    public String getConsentsData() {
        return consentsData;
    }

    /**
     * ContactDetails and ProfileData are each reduced to one int Status, and an absent Status
     * reads as 0.
     */
    @SerializedName("ContactDetails")
    private DO429.ContactDetails contactDetails;

    public DO429.ContactDetails getContactDetails() {
        return contactDetails;
    }

    /**
     * A profile section (Details, ClientDetails, Liabilities, OccupationDetails) as far as the
     * profile handler reads it: its result code, compared with ResponseStatus.SUCCESS.
     */
    public static class Section implements Serializable {

        /**
         * An absent ResultCode leaves 0.
         */
        @SerializedName("ResultCode")
        private int resultCode;

        public int getResultCode() {
            return resultCode;
        }
    }

    /**
     * Static, so instances carry no reference to a DO429, unlike the inner panel classes above.
     */
    public static class ContactDetails implements Serializable {

        @SerializedName("Status")
        private int status;

        public int getStatus() {
            return status;
        }
    }

    @SerializedName("ProfileData")
    private DO429.ProfileData profileData;

    public DO429.ProfileData getProfileData() {
        return profileData;
    }

    public static class ProfileData implements Serializable {

        @SerializedName("Status")
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
