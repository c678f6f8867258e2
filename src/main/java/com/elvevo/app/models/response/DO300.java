/*
 * Models a broad response of global data. It holds a Gen block of session data and feature flags,
 * a DO305 user block, DO301 account data, client version info, section and panel lists, and many
 * popups and screens. Fields without @SerializedName take their JSON key from the field name.
 * Annotated fields use the given key, which often differs from the Java name: "FPSDK" fills
 * isFPSDKActive and "PpCPP" fills privacyPopup. Most nested classes have no getters in this class.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DO300 implements Serializable  {

     // The global status
    Gen Gen;

    DO305 DO305;

    PpChName PpChName;

    DO506 DO506;

    DO301 DO301;

    /**
     * Public field typed with Interface497Response.DO and filled from the key DO497.
     */
    public Interface497Response.DO DO497;

    ClientVersion ClientVersion;

    @SerializedName("HPDScreen")
    HPDScreen hpdScreen;

    /**
     * The Java name differs from the key: "HPQIScreen" fills quickInfoScreen.
     */
    @SerializedName("HPQIScreen")
    HPQIScreen quickInfoScreen;

     // Holds the integer value of the user type
    int UserType;

     // The flag to show the web site
    boolean RecUDWbSite;

    boolean ShowTap;

    @SerializedName("CCMMScreen")
    CCMMScreen ccmmScreen;

    // The nVer Popup screen.
    NVerPopUp NVerPopUp;

    /**
     * Has no annotation, so these private fields are matched by their own names, DLSections and
     * Panels.
     */
    private List<DLSection> DLSections;

    private List<DLPanels> Panels;

    private RatingsRate RatingsRate;

    @Expose
    @SerializedName("MPRegWel")
    private MPRegWel mPRegWel;

    private GenericSplashScreenData GenericSplashScreenData;

    @SerializedName("AllCardsShowTransferScreen")
    AllCardsShowTransferScreen allCardsShowTransferScreen;

    @SerializedName("HasMaxCards")
    boolean hasMaxCards;

    @SerializedName("UserOnlyGC")
    boolean userOnlyGC;

    @SerializedName("GCAddCreditCard")
    GCAddCreditCard gCAddCreditCard;

    @SerializedName("TSS")
    TSS tss;

    /**
     * Defaults to false; the key FPSDK differs from the Java name.
     */
    @SerializedName("FPSDK")
    private boolean isFPSDKActive = false;

    /**
     * Stays null unless the response sends a PpCPP popup.
     */
    @SerializedName("PpCPP")
    private PpCPP privacyPopup = null;

    String RecUDWbSiteUrl = "";

    @SerializedName("UApplication")
    UApplication UApplication;

    boolean ShowTabMaxWorld = false;

    /**
     * Prints only Gen, DO301, DLSections, ClientVersion, NVerPopUp and privacyPopup; the other
     * fields are left out.
     */
    @Override
    public String toString() {
        return "DO{" +
                "Gen=" + Gen +
                ", DO301=" + DO301 +
                ", DLSections=" + DLSections +
                ", ClientVersion=" + ClientVersion +
                ", NVerPopUp=" + NVerPopUp +
                ", privacyPopup=" + privacyPopup +
                '}';
    }

    /**
     * Three rates kept as strings, each "" by default; this class has no getters for them.
     */
    public static class RatingsRate implements Serializable {

        @Expose
        @SerializedName("ChargeDetailsRate")
        private String ChargeDetailsRate = "";

        @Expose
        @SerializedName("DaysSpan")
        private String DaysSpan = "";

        @Expose
        @SerializedName("YearlyRate")
        private String YearlyRate = "";
    }

    /**
     * isNeedToShow starts as true and is matched by that exact name, so the response can switch it
     * to false.
     */
    public static class PpChName implements Serializable {
        // The title
        String Tt;

        // The text
        String Txt;

        // Colour of the button labels
        int BtnClCol;

        // The URL of the image.
        String Img;

        // The button title
        String BTt;

        // Whether the popup should be shown
        boolean isNeedToShow=true;

    }

    /**
     * Session and feature flags. IsOnBoard is the only boolean here that defaults to true; VOk has
     * no initializer, and every other boolean is explicitly false.
     */
    public static class Gen implements Serializable {

        @SerializedName("LFl")
        boolean LFl = false;
       // Server timeout
       int TimeOut;

       int MaxX;

       int MaxY;

        boolean BusLinkFlag = false;

       // The login/Session Guid
       String SGuid;

        @SerializedName("ACBTxt")
        String ACBTxt = "";

       String BusLink;

       boolean VOk;

       boolean IsOnBoard = true;

       boolean WLUser = false;

        boolean MCOnly = false;

        boolean GBActiv = false;

        // a flag that indicates that bio auth enabled/disabled
        boolean SBtnBioAuth = false;

        // a flag to enable/disable credit cards product gallery
        boolean CProdGallery = false;

        // Show only user id in menu
        boolean OnlyUserId = false;

        boolean AppCenterSdkEnabled = false;
    }

    /**
     * The fields are typed Interface300Response.GenericSplashScreenData.SplashScreen and .Rate,
     * not the SplashScreen and Rate classes nested below, so Gson fills those other types.
     */
    public static class GenericSplashScreenData implements Serializable {
        @Expose
        @SerializedName("Screen")
        private Interface300Response.GenericSplashScreenData.SplashScreen SplashScreen = null;

        @Expose
        @SerializedName("Rate")
        private Interface300Response.GenericSplashScreenData.Rate Rate = null;

        public static class SplashScreen implements Serializable {
            String Splash;
            String Title = "";
            String Text = "";
            String Asterix = "";
            String BackgroundColor;
            String TextColor;
            String ButtonTextColor;
            String ButtonColor;
            ClientButton Button;
            ClientButton Button2;
            List<Tags> Tags;
        }

        public static class Rate implements Serializable {
            String SpanInDays = "";
            String RateInSpan = "";
        }

        /**
         * Filled from the annotated keys Category, Action, Label, Value and Type; type is an int,
         * so it is 0 when absent.
         */
        public static class Tags implements Serializable {

            @SerializedName("Category")
            private String category;
            @SerializedName("Action")
            private String action;
            @SerializedName("Label")
            private String label;
            @SerializedName("Value")
            private String value;
            @SerializedName("Type")
            private int type;

            public String getAction() {
                return action;
            }

            public String getCategory() {
                return category;
            }

            public String getLabel() {
                return label;
            }

            public int getType() {
                return type;
            }

            public String getValue() {
                return value;
            }
        }
    }

    public static class MPRegWel implements Serializable {
        @Expose
        @SerializedName("Txt")
        private String txt = "";

        @Expose
        @SerializedName("BtnTxt")
        private String btnTxt = "";

        @Expose
        @SerializedName("BtnEv")
        private String btnEv = "";

        @Override
        public String toString() {
            return "MPRegWel{" +
                    "txt=" + txt +
                    ", btnTxt='" + btnTxt + '\'' +
                    '}';
        }
    }

    public static class DLSection implements Serializable {

        private Integer Id;

        private String Name;

        private boolean HomePageShow;

        private boolean MenuShow;

    }


    public static class DLPanels implements Serializable {

        private Integer Id;

        private String Name;

        private String Description;

        private boolean Show;

    }


    /**
     * Every text defaults to "" except cancelBtn, which stays null when CBtn is absent; toString
     * then prints it as null.
     */
    public static class PpCPP implements Serializable {

        // The main title of the popup
        @SerializedName("MTt")
        private String mainTitle = "";

        // The title of the popup
        @SerializedName("Tt")
        private String title = "";

        // The text in popup
        @SerializedName("Txt")
        private String text = "";

        // The text for agree button
        @SerializedName("ABtn")
        private String agreeBtn = "";

        // The text for cancel button
        @SerializedName("CBtn")
        private String cancelBtn;

        @Override
        public String toString() {
            return "PpCPP{" +
                    "mainTitle='" + mainTitle + '\'' +
                    ", title='" + title + '\'' +
                    ", text='" + text + '\'' +
                    ", agreeBtn='" + agreeBtn + '\'' +
                    ", cancelBtn='" + cancelBtn + '\'' +
                    '}';
        }

    }

    public static class HPDScreen implements Serializable {
        /**
         * The popup window title text
         */
        @SerializedName("Tt")
        private String tt;

        /**
         * The popup window button title
         */
        @SerializedName("Btn")
        private String btn;
    }

    /**
     * X and Y are read from the upper-case keys "X" and "Y"; there are no getters here.
     */
    public static class UApplication implements Serializable {

        @SerializedName("X")
        private int x;

        @SerializedName("Y")
        private int y;
    }

    /**
     * Key names differ from field names: TtCol fills themeMode, IUrl fills imageUrl, Btn fills
     * authBtn and Btn2 fills quickInfoBtn, and both buttons use the Btn model.
     */
    public static class HPQIScreen implements Serializable {
        /**
         * The mode of the view
         */
        @SerializedName("TtCol")
        private int themeMode;

        /**
         * The title of the dialog
         */
        @SerializedName("Tt")
        private String tt;

        /**
         * The image url
         */
        @SerializedName("IUrl")
        private String imageUrl;


        /**
         * The auth button
         */
        @SerializedName("Btn")
        private Btn authBtn;

        /**
         * The quick info button
         */
        @SerializedName("Btn2")
        private Btn quickInfoBtn;
    }

    public static class GCAddCreditCard implements Serializable{
        /**
         * The "Benefit" tab settings
         */
        @SerializedName("Benefit")
        private GeneralPopupObj benefit;

        /**
         * The "My cards" tab settings
         */
        @SerializedName("MyCards")
        private GeneralPopupObj myCards;

        /**
         * The "Settings" tab settings
         */
        @SerializedName("Settings")
        private GeneralPopupObj settings;
    }

    public static class AllCardsShowTransferScreen implements Serializable {

        /**
         * The top information block
         */
        @SerializedName("Top")
        private TitleTextData top;

        /**
         * The center information block
         */
        @SerializedName("Center")
        private TitleTextData center;

        /**
         * The button for transfer
         */
        @SerializedName("Btn")
        private ClientButton btn;
    }

    /**
     * The title and text pair used for both the Top and Center blocks of
     * AllCardsShowTransferScreen.
     */
    public static class TitleTextData implements Serializable {
        /**
         * The title
         */
        @SerializedName("Tt")
        private String tt;

        /**
         * The text
         */
        @SerializedName("Txt")
        private String txt;
    }
}
