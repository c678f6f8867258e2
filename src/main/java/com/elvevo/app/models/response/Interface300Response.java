/*
 * Maps the JSON answer of the 300 call onto Java objects through Gson, with @SerializedName giving
 * the JSON keys. The response carries one DO payload plus Body and Config blocks, and the
 * inherited CR block drives getResult, isRedirect, isSystemError and getHeader. DO gathers
 * app-wide flags, popups, banners, panels and screen texts, and it embeds other answers' payloads
 * (DO301, DO305, DO497, DO506), which setters such as setProfileData and setCardsData can replace
 * after parsing. Many nested classes give their fields start values, and a key absent from the
 * JSON leaves those values in place. Several getters are aliases that return the same object, so
 * one change is seen through every alias.
 */
package com.elvevo.app.models.response;

import com.raltevo.android.vhbuildertools.giftcard2.GiftCardPopupFragment;
import com.raltevo.android.vhbuildertools.globalpopup.GlobalPopupData;
import com.raltevo.android.vhbuildertools.unavailabledigital.UnavailableDigitalDataObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renletix.leumicard.R;

import java.io.Serializable;
import java.util.List;

/**
 * Gson fills DO, body and config from the JSON, while CR is inherited from BaseResponse and is
 * only read here.
 */
public class Interface300Response extends BaseResponse {
    DO DO;

    @Override
    public BaseResponse.CR getResult() {
        // Returns the inherited CR unchanged. isRedirect and isSystemError below call straight
        // into it with no null check, so they need CR to be set.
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

    public DO getResponseData() {
        return DO;
    }

    /**
     * The same object as getResponseData.
     */
    public DO getData() {
        return DO;
    }


    /**
     * The app-wide switches of the 300 answer live on its DO.
     */
    public DO getAppConfig() {
        return DO;
    }

    public void setResponseData(DO responseData) {
        // Replaces the payload that every DO alias returns. A null argument is stored as given,
        // and after that each alias returns null.
        this.DO = responseData;
    }

    /** The same DO again, under the name the registration's second step reads it. */
    public DO getPayload() {
        return DO;
    }

    @Override
    public String toString() {
        // String concatenation turns a null DO or CR into the text "null" instead of throwing. A
        // non-null DO adds its own toString, which covers only six of its fields.
        return "Interface300Response{" + "DO=" + DO + ", CR=" + CR + '}';
    }

    /**
     * Popup text and buttons are read from the short keys Tt, STt, Btn and Btn2, plus a ShowRate
     * block typed by the outer Integer-based Rate. No field has a start value, so each one is null
     * when its key is absent.
     */
    public static class ClientPopUpWithRate implements Serializable {

        @SerializedName("Btn")
        private ClientButton button;

        @SerializedName("Btn2")
        private ClientButton linkButton;

        @SerializedName("ShowRate")
        private Rate showRate;

        @SerializedName("STt")
        private String subtitle;

        @SerializedName("Tt")
        private String title;

        public ClientButton getButton() {
            return button;
        }

        public ClientButton getLinkButton() {
            return linkButton;
        }

        public Rate getShowRate() {
            return showRate;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }
    }


    /**
     * Every field starts non-null, as an empty string or a fresh ClientButton built by the
     * no-argument constructor Gson runs. An absent key therefore leaves "" or an empty button, and
     * only an explicit JSON null puts null in a field.
     */
    public static class HomePageUnregisteredScreen implements Serializable {
        @SerializedName("MaxTitle")
        public String maxTitle = "";

        @SerializedName("Title")
        public String title = "";

        @SerializedName("AltTitle")
        public String altTitle = "";

        @SerializedName("FirstButton")
        public ClientButton firstButton = new ClientButton();

        @SerializedName("SecondButton")
        public ClientButton secondButton = new ClientButton();

        @SerializedName("BottomBackgroundColor")
        public String bottomBackgroundColor = "";

        @SerializedName("TopBackgroundColor")
        public String topBackgroundColor = "";
    }


    /**
     * Absent keys leave 0 days, false and -1. With -1 as the start value, a rateInSpan that was
     * not sent can be told apart from a rate of 0.
     */
    public static class TravelLobbyBannerConfig implements Serializable {
        @SerializedName("DaysBetweenClose")
        public int daysBetweenClose = 0;

        @SerializedName("ShowAnyway")
        public boolean showAnyWay = false;

        @SerializedName("RateInSpan")
        public int rateInSpan = -1;
    }


    /**
     * The Integer-based rate used by ClientPopUpWithRate and the push agreement popup.
     * GenericSplashScreenData declares its own String-based Rate, which shadows this one inside
     * that class.
     */
    public static class Rate implements Serializable {
        @SerializedName("SpanInDays")
        private Integer spanInDays = 0;

        /**
         * The initializer copies spanInDays when the object is built, before Gson applies any
         * JSON. For example, {"SpanInDays":7} gives 7 and 0, and the rate does not follow the
         * span.
         */
        @SerializedName("RateInSpan")
        private Integer rateInSpan = spanInDays;

        public Integer getRateInSpan() {
            return rateInSpan;
        }

        public Integer getSpanInDays() {
            return spanInDays;
        }

    }

    /**
     * Reads three text lines, a button and an Integer-based Rate, and each is null when its key is
     * absent. The class declares no getters.
     */
    public static class PushNotifcationsAgreementPopUp implements Serializable {

        @SerializedName("Text1")
        private String Text1;
        @SerializedName("Text2")
        private String Text2;
        @SerializedName("Text3")
        private String Text3;
        @SerializedName("Button")
        private ClientButton btn;
        @SerializedName("Rate")
        private Rate rate;

    }

    /**
     * Has the same shape and start values as Rate, under its own type, so DO's
     * NewStrategyMessageRate block cannot be confused with popup rates.
     */
    public static class NewStrategyMessageRate implements Serializable {
        @SerializedName("SpanInDays")
        private Integer spanInDays = 0;
        /**
         * Like Rate, this takes spanInDays's start value of 0 before parsing. A JSON with only
         * SpanInDays still reads 0 here.
         */
        @SerializedName("RateInSpan")
        private Integer rateInSpan = spanInDays;

        public Integer getRateInSpan() {
            return rateInSpan;
        }

        public Integer getSpanInDays() {
            return spanInDays;
        }


    }

    /**
     * Inside this class the simple names SplashScreen and Rate resolve to the nested classes
     * declared below. The Rate here is therefore the String-based one, not
     * Interface300Response.Rate, and both fields are null when their keys are absent.
     */
    public static class GenericSplashScreenData implements Serializable {

        @SerializedName("Screen")
        @Expose
        private SplashScreen SplashScreen = null;

        @SerializedName("Rate")
        @Expose
        private Rate Rate = null;

        public Rate getRate() {
            return Rate;
        }

        public SplashScreen getSplashScreen() {
            return SplashScreen;
        }


        public static class SplashScreen implements Serializable {
            String BackgroundColor;
            String BackgroundColorEnd;
            String Asterix ="";
            int Id = -1;
            String Title = "";
            String Text = "";
            String Image;
            String ButtonColor;
            String ButtonTextColor;
            String Splash;
            String TextColor;
            ClientButton Button;
            ClientButton Button2;
            /**
             * The element type is the Tags nested in DO300.GenericSplashScreenData, not the Tags
             * class declared beside this one.
             */
            List<DO300.GenericSplashScreenData.Tags> Tags;
            String SnackbarText;
            String SnackbarTextColor;
            String SnackbarColor;

            public String getAsterix() {
                return Asterix;
            }

            public String getBackgroundColor() {
                return BackgroundColor;
            }

            public String getBackgroundColorEnd() {
                return BackgroundColorEnd;
            }

            public ClientButton getButton() {
                return Button;
            }

            public ClientButton getButton2() {
                return Button2;
            }

            public String getButtonColor() {
                return ButtonColor;
            }

            public String getButtonTextColor() {
                return ButtonTextColor;
            }

            public int getId() {
                return Id;
            }

            public String getImage() {
                return Image;
            }

            public String getSnackbarColor() {
                return SnackbarColor;
            }

            public String getSnackbarText() {
                return SnackbarText;
            }

            public String getSnackbarTextColor() {
                return SnackbarTextColor;
            }

            public String getSplash() {
                return Splash;
            }

            public List<DO300.GenericSplashScreenData.Tags> getTags() {
                return Tags;
            }

            public String getText() {
                return Text;
            }

            public String getTextColor() {
                return TextColor;
            }

            public String getTitle() {
                return Title;
            }

            /**
             * From here down the fields carry explicit keys, and none has a start value, so each
             * getter returns null when its key is absent.
             */
            @SerializedName("Badge")
            private String badge;

            public String getBadge() {
                return badge;
            }

            @SerializedName("BodyText")
            private String bodyText;

            public String getBodyText() {
                return bodyText;
            }

            @SerializedName("Caption")
            private String caption;

            public String getCaption() {
                return caption;
            }

            @SerializedName("FirstLabel")
            private String firstLabel;

            public String getFirstLabel() {
                return firstLabel;
            }

            @SerializedName("Footnote")
            private String footnote;

            public String getFootnote() {
                return footnote;
            }

            @SerializedName("HintText")
            private String hintText;

            public String getHintText() {
                return hintText;
            }

            @SerializedName("ImageUrl")
            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            @SerializedName("LinkText")
            private String linkText;

            public String getLinkText() {
                return linkText;
            }

            @SerializedName("LinkUrl")
            private String linkUrl;

            public String getLinkUrl() {
                return linkUrl;
            }

            @SerializedName("NoteText")
            private String noteText;

            public String getNoteText() {
                return noteText;
            }

            /**
             * PrimaryButton and SecondaryButton are plain strings here, unlike Button and Button2
             * above, which are ClientButton objects.
             */
            @SerializedName("PrimaryButton")
            private String primaryButton;

            public String getPrimaryButton() {
                return primaryButton;
            }

            @SerializedName("SecondLabel")
            private String secondLabel;

            public String getSecondLabel() {
                return secondLabel;
            }

            @SerializedName("SecondaryButton")
            private String secondaryButton;

            public String getSecondaryButton() {
                return secondaryButton;
            }

            @SerializedName("Subtitle")
            private String subtitle;

            public String getSubtitle() {
                return subtitle;
            }
        }


        /**
         * Both values arrive as strings and start as "". Any numeric use needs parsing and has to
         * handle the empty start value first.
         */
        public static class Rate implements Serializable {

            String SpanInDays = "";
            String RateInSpan = "";

            public String getRateInSpan() {
                return RateInSpan;
            }

            public String getSpanInDays() {
                return SpanInDays;
            }
        }

        /**
         * Has no getters. Its fields are filled from Action, Label, Value, Category and Type, and
         * type reads 0 when absent.
         */
        public static class Tags implements Serializable {

            @SerializedName("Action")
            private String action;
            @SerializedName("Label")
            private String label;
            @SerializedName("Value")
            private String value;
            @SerializedName("Category")
            private String category;
            @SerializedName("Type")
            private int type;
        }

        /**
         * The "Screen" object, the same one getSplashScreen returns.
         */
        public SplashScreen getScreen() {
            // Another name for the same SplashScreen field, so the two getters never differ.
            return SplashScreen;
        }

    }

    /**
     * Each int starts at -1, so an absent key reads as -1, not 0. A sent 0 stays distinguishable
     * from "not sent".
     */
    public static class RatingsRate implements Serializable {
        @SerializedName("ChargeDetailsRate")
        @Expose
        private int ChargeDetailsRate = -1;

        @SerializedName("DaysSpan")
        @Expose
        private int DaysSpan = -1;

        @SerializedName("YearlyRate")
        @Expose
        private int YearlyRate = -1;

        public int getChargeDetailsRate() {
            return ChargeDetailsRate;
        }

        public int getDaysSpan() {
            return DaysSpan;
        }

        public int getYearlyRate() {
            return YearlyRate;
        }
    }

    /**
     * One wallet banner. DO holds a list of these under GooglePayBanners, which
     * getGooglePayBanners and getPages both return.
     */
    public static class GooglePay implements Serializable {
        List<DO300.GenericSplashScreenData.Tags> Tags;
        @SerializedName("BoldPattern")
        private String boldPattern;
        @SerializedName("Url")
        @Expose
        private String Url = "";
        /**
         * Type, X and Y have no annotation, so their keys are "Type", "X" and "Y". Each reads -1
         * when absent.
         */
        private int Type = -1;
        private int X = -1;
        private int Y = -1;

        /**
         * Url and txt start as "" and never read as null unless the JSON sends null, while
         * boldPattern has no start value.
         */
        @SerializedName("Txt")
        @Expose
        private String txt = "";

        public String getBoldPattern() {
            return boldPattern;
        }

        public List<DO300.GenericSplashScreenData.Tags> getTags() {
            return Tags;
        }

        public String getTxt() {
            return txt;
        }

        public int getType() {
            return Type;
        }

        public String getUrl() {
            return Url;
        }

        public int getX() {
            return X;
        }

        public int getY() {
            return Y;
        }

        /**
         * daysInterval, maxShowCount and minDays are ints and read 0 when absent. maxDisplayCount
         * is a String and reads null.
         */
        @SerializedName("DaysInterval")
        private int daysInterval;

        public int getDaysInterval() {
            return daysInterval;
        }

        @SerializedName("MaxDisplayCount")
        private String maxDisplayCount;

        public String getMaxDisplayCount() {
            return maxDisplayCount;
        }

        @SerializedName("MaxShowCount")
        private int maxShowCount;

        public int getMaxShowCount() {
            return maxShowCount;
        }

        @SerializedName("MinDays")
        private int minDays;

        public int getMinDays() {
            return minDays;
        }

        /**
         * "Text" is a separate key from "Txt" above, so getText and getTxt can return different
         * values.
         */
        @SerializedName("Text")
        private String text;

        public String getText() {
            return text;
        }

        @SerializedName("TextParam")
        private String textParam;

        public String getTextParam() {
            return textParam;
        }

        /**
         * "TextParam" and "TextParameter" are two separate keys, each with its own field and
         * getter.
         */
        @SerializedName("TextParameter")
        private String textParameter;

        public String getTextParameter() {
            return textParameter;
        }
    }

    /**
     * All three strings start as "", so the getters return "" instead of null when the server
     * leaves a key out.
     */
    public static class MPRegWel implements Serializable {
        @SerializedName("Txt")
        @Expose
        private String txt = "";

        @SerializedName("BtnTxt")
        @Expose
        private String btnTxt = "";

        @SerializedName("BtnEv")
        @Expose
        private String btnEv = "";

        public String getBtnEv() {
            return btnEv;
        }

        public String getTxt() {
            return txt;
        }

        @Override
        public String toString() {
            // Prints txt and btnTxt only. btnEv is not included, and btnTxt has no getter.
            return "MPRegWel{" +
                    "txt=" + txt + ", btnTxt='" + btnTxt + '\'' +
                    '}';
        }
    }

    /**
     * Two strings, read from Btn and Tt, both null when absent.
     */
    public static class HPDScreen implements Serializable {
        @SerializedName("Btn")
        private String btn;

        @SerializedName("Tt")
        private String tt;

        public String getBtn() {
            return btn;
        }

        public String getTt() {
            return tt;
        }
    }

    /**
     * Two ints read from the keys X and Y, each 0 when absent.
     */
    public static class UApplication implements Serializable {
        @SerializedName("X")
        private int x;
        @SerializedName("Y")
        private int y;

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }
    }

    /**
     * Three popups read from the keys MyCards, Settings and Benefit, each null when absent. Within
     * this class, the MyCards popup is returned only by b().
     */
    public static class GCAddCreditCard implements Serializable {
        @SerializedName("MyCards")
        private GeneralPopupObj myCards;
        @SerializedName("Settings")
        private GeneralPopupObj settings;
        @SerializedName("Benefit")
        private GeneralPopupObj benefit;

        public GeneralPopupObj getBenefit() {
            return benefit;
        }

        public GeneralPopupObj getSettings() {
            return settings;
        }

        /** The popup of the settings screen: the same object as getSettings. */
        public GeneralPopupObj a() {
            return settings;
        }

        /** The popup of the cards screens ("MyCards"). */
        public GeneralPopupObj b() {
            return myCards;
        }

    }


    /**
     * The unannotated fields use their own names as keys. isNeedToShow starts true and BtnClCol
     * reads 0 when absent, and neither has a getter here.
     */
    public static class PpChName implements Serializable {
        String Tt;
        String Txt;
        String BTt;
        String Img;
        int BtnClCol;
        boolean isNeedToShow = true;

        public String getBTt() {
            return BTt;
        }

        public String getTt() {
            return Tt;
        }

        public String getTxt() {
            return Txt;
        }

        /**
         * FirstLine, SecondLine and ThirdLine have explicit keys and no start values, unlike Tt,
         * Txt and BTt above, which have neither.
         */
        @SerializedName("FirstLine")
        private String firstLine;

        public String getFirstLine() {
            return firstLine;
        }

        @SerializedName("SecondLine")
        private String secondLine;

        public String getSecondLine() {
            return secondLine;
        }

        @SerializedName("ThirdLine")
        private String thirdLine;

        public String getThirdLine() {
            return thirdLine;
        }
    }

    /**
     * mainTitle, title, text and agreeBtn start as "" but cancelBtn starts null. An absent CBtn
     * key therefore gives null where the other four give "".
     */
    public static class PpCPP implements Serializable {
        @SerializedName("MTt")
        private String mainTitle = "";
        @SerializedName("Tt")
        private String title = "";
        @SerializedName("Txt")
        private String text = "";
        @SerializedName("ABtn")
        private String agreeBtn = "";
        @SerializedName("CBtn")
        private String cancelBtn;

        public String getAgreeBtn() {
            return agreeBtn;
        }

        public String getCancelBtn() {
            return cancelBtn;
        }

        public String getMainTitle() {
            return mainTitle;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public String toString() {
            // Wraps each value in single quotes, so a null cancelBtn prints as 'null'.
            return "PpCPP{mainTitle='" + mainTitle + '\'' + ", title='" + title + '\'' + ", text='" + text + '\'' + ", agreeBtn='" + agreeBtn + '\'' + ", cancelBtn='" + cancelBtn + '\'' + '}';
        }
    }

    /**
     * DO reads this type for two keys, "MoneyPocketPopUp" and "NewGCSplashData", so both popups
     * share these fields and start values.
     */
    public static class NewGCSplash implements Serializable {
        @SerializedName("CardImage")
        private String cardImage = "";
        @SerializedName("Tt")
        private String nameTitle = "";
        @SerializedName("STt")
        private String cardTitle = "";
        @SerializedName("Txt")
        private String text = "";
        /**
         * The button starts as an empty ClientButton, so getButton returns non-null unless the
         * JSON sends an explicit null.
         */
        @SerializedName("Btn")
        private ClientButton button = new ClientButton();
        @SerializedName("LastCardDate")
        private String LastCardDate = "";
        /**
         * Reads -1 when NewGCSplashParameter is absent.
         */
        @SerializedName("NewGCSplashParameter")
        private int splashParameter = -1;
        private GiftCardPopupFragment.PopupType popupType;

        public ClientButton getButton() {
            return button;
        }

        public String getCardImage() {
            return cardImage;
        }

        public String getCardTitle() {
            return cardTitle;
        }

        public String getLastCardDate() {
            return LastCardDate;
        }

        public String getNameTitle() {
            return nameTitle;
        }

        public GiftCardPopupFragment.PopupType getPopupType() {
            return popupType;
        }

        public int getSplashParameter() {
            return splashParameter;
        }

        public String getText() {
            return text;
        }

        /**
         * Lets callers tag the popup after parsing. The value is kept in this object and is not
         * sent anywhere by this class.
         */
        public void setPopupType(GiftCardPopupFragment.PopupType popupType) {
            this.popupType = popupType;
        }
    }



    /**
     * One element of DO's CardsAndPropertiesActions list.
     */
    public static class Action implements Serializable {
        @SerializedName("ErrorButtonText")
        private String errorButtonText;

        @SerializedName("ErrorText")
        private String errorText;

        @SerializedName("ErrorTitle")
        private String errorTitle;

        /**
         * The server's icon code. It is null when absent and is turned into a drawable only by
         * getErrorIconDrawable.
         */
        @SerializedName("ErrorIcon")
        private Integer errorIcon;

        /**
         * index starts at -1, and actionType's initializer then copies that -1. An entry with no
         * ActionType key therefore reads -1 even when Index is sent.
         */
        @SerializedName("Index")
        private Integer index = -1;

        @SerializedName("ActionType")
        private Integer actionType = index;

        public Integer getActionType() {
            return actionType;
        }

        public String getErrorButtonText() {
            return errorButtonText;
        }

        // Maps the server's icon code to a drawable resource; null when there is no matching icon
        public Integer getErrorIconDrawable() {
            // This check must come first because the switch below unboxes the Integer, and a null
            // errorIcon would throw there.
            if (errorIcon == null) {
                return null;
            }
            // For example, errorIcon 3 returns bitcoin_icon and 0 returns card_placeholder. The
            // cases are matched by value, so their order here does not matter.
            switch (errorIcon) {
                case 7: {
                    return R.drawable.gift_card_icon;
                }
                case 6: {
                    return R.drawable.chargeable_gift_card_icon;
                }
                case 5: {
                    return R.drawable.money_plus_icon;
                }
                case 4: {
                    return R.drawable.money_aside_icon;
                }
                case 3: {
                    return R.drawable.bitcoin_icon;
                }
                case 2: {
                    return R.drawable.freelance_icon;
                }
                case 1: {
                    return R.drawable.credits_icon;
                }
                case 8: {
                    return R.drawable.pockets_icon;
                }
                case 0: {
                    return R.drawable.card_placeholder;
                }
                case 10: {
                    return R.drawable.ic_family_carousel;
                }
                // Codes with no case, such as 9 or -1, land here and return null, the same result
                // as an absent icon.
                default: {
                    return null;
                }
            }
        }

        public String getErrorText() {
            return errorText;
        }

        public String getErrorTitle() {
            return errorTitle;
        }

        public Integer getIndex() {
            return index;
        }

        @SerializedName("Detail")
        private String detail;

        public String getDetail() {
            return detail;
        }

        /**
         * "Icon" is a separate key from "ErrorIcon". Its code is returned raw and is never mapped
         * to a drawable.
         */
        @SerializedName("Icon")
        private Integer icon;

        public Integer getIcon() {
            return icon;
        }

        @SerializedName("Subtitle")
        private String subtitle;

        public String getSubtitle() {
            return subtitle;
        }

        @SerializedName("Title")
        private String title;

        public String getTitle() {
            return title;
        }
    }

    /**
     * The unannotated fields map to the keys Id, Name, Description, Show and the Error* keys. Show
     * reads false and the Integer fields read null when absent, and Name and Description have no
     * getters.
     */
    public static class DLPanels implements Serializable {
        private Integer Id;
        private String Name;
        private String Description;
        private boolean Show;
        private String ErrorTitle;
        private String ErrorText;
        private String ErrorButtonText;
        private Integer ErrorIcon;

        public String getErrorButtonText() {
            return ErrorButtonText;
        }

        public String getErrorText() {
            return ErrorText;
        }

        public String getErrorTitle() {
            return ErrorTitle;
        }

        public Integer getId() {
            return Id;
        }

        public boolean isShow() {
            return Show;
        }

        /**
         * Subtitle, Title and Value have explicit keys and no start values, so each is null when
         * absent.
         */
        @SerializedName("Subtitle")
        private String subtitle;

        public String getSubtitle() {
            return subtitle;
        }

        @SerializedName("Title")
        private String title;

        public String getTitle() {
            return title;
        }

        @SerializedName("Value")
        private String value;

        public String getValue() {
            return value;
        }

        /**
         * The id a panel is known by when it stands in for another; null when the key is absent.
         */
        private Integer OverrideId;

        public Integer getOverrideId() {
            return OverrideId;
        }
    }

    /**
     * How long an idle session lasts, in minutes.
     */
    public static class SessionSettings implements Serializable {
        /**
         * Reads 0 when the SessionTimeout key is absent, because the field is an int.
         */
        @SerializedName("SessionTimeout")
        private int sessionTimeoutMinutes;

        public int getSessionTimeoutMinutes() {
            return sessionTimeoutMinutes;
        }
    }

    /**
     * Has no getters. DO.toString prints the DLSections list, and since this class has no
     * toString, each entry shows only its class name and hash.
     */
    public static class DLSection implements Serializable {
        private Integer Id;
        private String Name;
        private boolean HomePageShow;
        private boolean MenuShow;
    }

    /**
     * Reads the TtCol key into themeMode as an int, 0 when absent. The two Btn fields are null
     * when their keys are absent.
     */
    public static class HPQIScreen implements Serializable {
        @SerializedName("Tt")
        private String tt;

        @SerializedName("TtCol")
        private int themeMode;

        @SerializedName("Btn")
        private Btn authBtn;

        @SerializedName("Btn2")
        private Btn quickInfoBtn;

        @SerializedName("IUrl")
        private String imageUrl;

        public Btn getAuthBtn() {
            return authBtn;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public Btn getQuickInfoBtn() {
            return quickInfoBtn;
        }

        public int getThemeMode() {
            return themeMode;
        }

        public String getTt() {
            return tt;
        }
    }

    /**
     * Used for the Top and Center blocks of AllCardsShowTransferScreen. All four strings are null
     * when absent.
     */
    public static class TitleTextData implements Serializable {
        @SerializedName("Tt")
        private String tt;

        @SerializedName("Txt")
        private String txt;

        public String getTt() {
            return tt;
        }

        public String getTxt() {
            return txt;
        }

        @SerializedName("Action")
        private String action;

        public String getAction() {
            return action;
        }

        @SerializedName("ActionParams")
        private String actionParams;

        public String getActionParams() {
            return actionParams;
        }
    }

    /**
     * A screen made of two TitleTextData blocks (Top, Center) and a ClientButton (Btn), each null
     * when its key is absent.
     */
    public static class AllCardsShowTransferScreen implements Serializable {
        @SerializedName("Top")
        private TitleTextData top;

        @SerializedName("Center")
        private TitleTextData center;

        @SerializedName("Btn")
        private ClientButton btn;

        public ClientButton getBtn() {
            return btn;
        }

        public TitleTextData getCenter() {
            return center;
        }

        public TitleTextData getTop() {
            return top;
        }
    }

    /**
     * Min and Max are strings that start as "". The DO field holding this is named NSpeed, so the
     * JSON key is "NSpeed".
     */
    public static class NetworkSpeed implements Serializable {
        String Min = "";
        String Max = "";

        public String getMax() {
            return Max;
        }

        public String getMin() {
            return Min;
        }
    }

    /**
     * DO reads this from the "Gen" key, and DO.setAppSettings can replace it. DO's getGuid and
     * isVOk call straight into it.
     */
    public static class Gen implements Serializable {
        boolean BusLinkFlag = false;
        String BusLink;
        String SGuid;
        boolean WLUser = false;
        @SerializedName("LFl")
        boolean LFl = false;
        @SerializedName("ACBTxt")
        String ACBTxt = "";
        /**
         * Reads 0 when the TimeOut key is absent.
         */
        int TimeOut;
        /**
         * The only flag in Gen that starts true. Every other boolean here reads false when its key
         * is absent.
         */
        boolean IsOnBoard = true;
        boolean MCOnly = false;
        int MaxX;
        int MaxY;
        boolean VOk;

        boolean GBActiv = false;
        boolean SBtnBioAuth = false;

        boolean CProdGallery = false;

        boolean OnlyUserId = false;
        boolean AppCenterSdkEnabled = false;

        public String getACBTxt() {
            return ACBTxt;
        }

        public String getSGuid() {
            return SGuid;
        }

        /** The same value as getSGuid. */
        public String b() {
            return SGuid;
        }

        /** The same flag as isSBtnBioAuth: the biometric sign-in button is offered. */
        public boolean f() {
            return SBtnBioAuth;
        }

        /** The same flag as isOnlyUserId. */
        public boolean g() {
            return OnlyUserId;
        }

        public int getTimeOut() {
            return TimeOut;
        }

        public boolean isCProdGallery() {
            return CProdGallery;
        }

        public boolean isGBActiv() {
            return GBActiv;
        }

        public boolean isLFl() {
            return LFl;
        }

        public boolean isOnlyUserId() {
            return OnlyUserId;
        }

        public boolean isSBtnBioAuth() {
            return SBtnBioAuth;
        }

        public boolean isVOk() {
            return VOk;
        }
    }

    /**
     * Feature switches of the 300 response; both are false when their keys are missing.
     */
    /**
     * The signed-in user's name and email as the guest/home header shows them; null when absent.
     */
    public static class UserInfo implements Serializable {
        @SerializedName("DisplayName")
        String displayName;
        @SerializedName("Email")
        String email;

        public String getDisplayName() {
            return displayName;
        }

        public String getEmail() {
            return email;
        }
    }

    public static class Features implements Serializable {
        boolean PrimaryEnabled;
        boolean SecondaryEnabled;

        public boolean isPrimaryEnabled() {
            return PrimaryEnabled;
        }

        public boolean isSecondaryEnabled() {
            return SecondaryEnabled;
        }

        /** Contacts are used only after the user ticks the consent box (false when the key is missing). */
        boolean ContactsConsentRequired;

        public boolean isContactsConsentRequired() {
            return ContactsConsentRequired;
        }
    }

    public static class DO implements Serializable {
        /**
         * A public list that is null when absent. getGooglePayBanners, getPages and
         * setGooglePayBanners all work on this one reference.
         */
        public List<GooglePay> GooglePayBanners;
        @SerializedName("GenericPopup")
        private GlobalPopupData globalPopup;
        /**
         * A boxed Boolean that starts false. An explicit JSON null still stores null, so callers
         * that unbox it need a null check.
         */
        @SerializedName("GenericPopupPriorityOverride")
        private Boolean globalPopupPriorityOverride = false;

        @SerializedName("PushNotifcationsAgreementPopUp")
        PushNotifcationsAgreementPopUp pushNotifcationsAgreementPopUp;

        @SerializedName("MoneyPocketPopUp")
        private NewGCSplash newmoneyPocketPopUp;

        @SerializedName("HomePageUnregisteredScreen2024")
        private HomePageUnregisteredScreen homePageUnregisteredScreen;

        /**
         * The same field backs both isRegistrationEnabled and isNewLoginEnabled.
         */
        @SerializedName("Is2024RegistrationEnabled")
        private boolean isRegistrationEnabled = false;

        @SerializedName("FPSDK")
        private boolean isFPSDKActive = false;
        @SerializedName("IsAndroidCameraScannerSupportedVersion")
        private boolean isAndroidCameraScannerSupportedVersion;
        /**
         * Stays null when the key is absent, and getIsUserInScanovatePOC returns it boxed. Callers
         * must check for null before unboxing.
         */
        @SerializedName("IsUserInScanovatePOC")
        private Boolean isUserInScanovatePOC;

        @SerializedName("PushUpdatesPopUp")
        private ClientPopUpWithRate pushUpdatesPopUp;

        @SerializedName("SettingsManagementPopUp")
        private ClientPopUpWithRate settingsManagementPopUp;

        /**
         * Null when absent. setActions replaces the list that getActions returns.
         */
        @SerializedName("CardsAndPropertiesActions")
        private List<Action> actions = null;

        @SerializedName("NTransDetails")
        private boolean NTransDetails;

        @SerializedName("AllCardsShowTransferScreen")
        AllCardsShowTransferScreen allCardsShowTransferScreen;

        @SerializedName("CCMMScreen")
        CCMMScreen ccmmScreen;

        @SerializedName("MoveToServerHeader")
        MoveToServerHeader moveToServerHeader;

        /**
         * A boxed Boolean with no start value, so isCardsActions2024Version returns null when the
         * key is absent.
         */
        @SerializedName("IsCardsActions2024Version")
        private Boolean isCardsActions2024Version;

        @SerializedName("VersionUpdatePopUp")
        NVerPopUp NVerPopUp;


        @SerializedName("HPQIScreen")
        HPQIScreen quickInfoScreen;

        /**
         * Parsed from the JSON, but setProfileData overwrites hasMaxCards and userOnlyGC whenever
         * the profile it receives has a Gen.
         */
        @SerializedName("HasMaxCards")
        boolean hasMaxCards;
        @SerializedName("UserOnlyGC")
        boolean userOnlyGC;

        @SerializedName("PpCPP")
        private PpCPP privacyPopup = null;

        @SerializedName("NewGCSplashData")
        private NewGCSplash newGiftCardPopUp;

        /**
         * Starts as "", so an absent PanelPriority key does not give null.
         */
        @SerializedName("PanelPriority")
        public String panelPriority = "";

        /**
         * These embedded payloads are read from the keys DO305, DO301, DO497 and DO506.
         * setProfileData and setCardsData replace DO301 and DO497 after parsing.
         */
        DO305 DO305;
        DO301 DO301;
        public Interface497Response.DO DO497;
        DO506 DO506;
        /**
         * Reads 0 when the UserType key is absent.
         */
        int UserType;

        @SerializedName("NewStrategyMessageRate")
        private NewStrategyMessageRate newStrategyMessageRate = null;


        ClientVersion ClientVersion;
        boolean RecUDWbSite;
        boolean ShowTap;
        Gen Gen;
        @SerializedName("UApplication")
        UApplication UApplication;
        @SerializedName("GCAddCreditCard")
        GCAddCreditCard gCAddCreditCard;

        /**
         * Starts as a fresh config with 0, false and -1 values, so the field is non-null unless
         * the JSON sends an explicit null.
         */
        @SerializedName("TravelLobbyBannerConfig")
        public TravelLobbyBannerConfig travelLobbyBannerConfig = new TravelLobbyBannerConfig();

        /**
         * Starts as "", so getRecUdwbSiteUrl returns "" when the key is absent.
         */
        String RecUDWbSiteUrl = "";


        @SerializedName("MPRegWel")
        @Expose
        private MPRegWel mPRegWel;

        @SerializedName("TimeOutScreen")
        private UnavailableDigitalDataObject unavailableDigitalDataObject;

        @SerializedName("TSS")
        TSS tss;

        private NetworkSpeed NSpeed;

        PpChName PpChName;

        private GenericSplashScreenData GenericSplashScreenData;


        private RatingsRate RatingsRate;
        /**
         * Shared by getPanels, getDlPanels and setPanels, so a list set through setPanels is what
         * both getters return.
         */
        private List<DLPanels> Panels;

        private boolean Strategy2022Supported;

        @SerializedName("HPDScreen")
        HPDScreen hpdScreen;

        /**
         * Starts false and is read back through isContactListPermissionsCheckBox.
         */
        @SerializedName("ShowContactListPermissionsCheckBox")
        boolean ShowContactListPermissionsCheckBox = false;
        private List<DLSection> DLSections;

        boolean ShowTabMaxWorld = false;
        Features Features;

        public PpCPP getPrivacyPopup() {
            return privacyPopup;
        }

        public ClientPopUpWithRate getPushUpdatesPopUp() {
            return pushUpdatesPopUp;
        }

        public HPQIScreen getQuickInfoScreen() {
            return quickInfoScreen;
        }

        public RatingsRate getRatingsRate() {
            return RatingsRate;
        }

        public String getRecUdwbSiteUrl() {
            return RecUDWbSiteUrl;
        }

        public String getGuid() {
            // Reads SGuid through Gen, so it needs Gen to be set, either from the "Gen" key or
            // through setAppSettings. Otherwise the call throws NullPointerException.
            return Gen.getSGuid();
        }

        public ClientPopUpWithRate getSettingsManagementPopUp() {
            return settingsManagementPopUp;
        }

        public UApplication getUApplication() {
            return UApplication;
        }

        public UnavailableDigitalDataObject getUnavailableDigitalDataObject() {
            return unavailableDigitalDataObject;
        }

        public int getUserType() {
            return UserType;
        }


        public MPRegWel getMPRegWel() {
            return mPRegWel;
        }


        public boolean isMaxCards() {
            return hasMaxCards;
        }

        public boolean isTransDetails() {
            return NTransDetails;
        }





        public boolean isRecUdwbSite() {
            return RecUDWbSite;
        }

        public boolean isRegistrationEnabled() {
            return isRegistrationEnabled;
        }

        public boolean isContactListPermissionsCheckBox() {
            return ShowContactListPermissionsCheckBox;
        }

        public boolean isShowTabMaxWorld() {
            return ShowTabMaxWorld;
        }

        public boolean isShowTap() {
            return ShowTap;
        }


        public boolean isStrategy2022Supported() {
            return Strategy2022Supported;
        }


        public boolean isUserOnlyGC() {
            return userOnlyGC;
        }


        public boolean isVOk() {
            // Like getGuid, this needs a non-null Gen before it is called.
            return Gen.isVOk();
        }


        public void setActions(List<Action> actions) {
            this.actions = actions;
        }

        public void setAllCardsShowTransferScreen(AllCardsShowTransferScreen allCardsShowTransferScreen) {
            this.allCardsShowTransferScreen = allCardsShowTransferScreen;
        }

        public void setCcmmScreen(CCMMScreen ccmmScreen) {
            this.ccmmScreen = ccmmScreen;
        }

        // Also copies the profile's flags into this response's own fields
        /** The registered user's profile block, stored as setProfileData stores it. */
        public void setProfile(DO301 profile) {
            setProfileData(profile);
        }

        public void setProfileData(DO301 profileData) {
            this.DO301 = profileData;
            // userOnlyGC takes the profile's UserOnlyGC and hasMaxCards its HasMaxCards. With a
            // null profile or no Gen, DO301 is still replaced, but both flags keep their earlier
            // values.
            if (profileData != null && profileData.getGen() != null) {
                // For example, a profile whose Gen has UserOnlyGC true and HasMaxCards false makes
                // isUserOnlyGC true and isMaxCards false, whatever the JSON held before.
                this.userOnlyGC = profileData.getGen().isUserOnlyGC();
                this.hasMaxCards = profileData.getGen().isHasMaxCards();
            }
        }

        /**
         * Replaces the DO497 payload that getCardsData returns. It does not touch any of the other
         * embedded payloads.
         */
        public void setCardsData(Interface497Response.DO cardsData) {
            this.DO497 = cardsData;
        }

        public List<Action> getActions() {
            return actions;
        }

        public void setGooglePayBanners(List<GooglePay> googlePayBanners) {
            GooglePayBanners = googlePayBanners;
        }

        public AllCardsShowTransferScreen getAllCardsShowTransferScreen() {
            return allCardsShowTransferScreen;
        }

        /**
         * getVersionUpdatePopUp and getNVerPopup both return the popup stored here.
         */
        public void setVersionUpdatePopUp(NVerPopUp versionUpdatePopUp) {
            NVerPopUp = versionUpdatePopUp;
        }

        public Boolean isCardsActions2024Version() {
            return isCardsActions2024Version;
        }


        public void setPanels(List<DLPanels> panels) {
            Panels = panels;
        }

        /**
         * Overwrites the parsed RecUDWbSite flag. The next isRecUdwbSite call returns the new
         * value.
         */
        public void setRecUdwbSite(boolean recUdwbSite) {
            RecUDWbSite = recUdwbSite;
        }

        public CCMMScreen getCcmmScreen() {
            return ccmmScreen;
        }

        /**
         * Overwrites the parsed ShowTap flag that isShowTap returns.
         */
        public void setShowTap(boolean showTap) {
            ShowTap = showTap;
        }

        public ClientVersion getClientVersion() {
            return ClientVersion;
        }

        public DO301 getProfileData() {
            return DO301;
        }

        /** The account settings block (DO301), under the name DO305.getSettings() gives it. */
        public DO301 getSettings() {
            return DO301;
        }

        /** Null when the response has no SessionSettings key. */
        @SerializedName("SessionSettings")
        private SessionSettings sessionSettings;

        public SessionSettings getSessionSettings() {
            return sessionSettings;
        }

        /** Null when the response has no Features key. */
        public Features getFeatures() {
            return Features;
        }

        public void setMPRegWel(MPRegWel mPRegWel) {
            this.mPRegWel = mPRegWel;
        }

        public DO305 getConfigData() {
            return DO305;
        }

        public Interface497Response.DO getCardsData() {
            return DO497;
        }

        public DO506 getPanelConfigData() {
            return DO506;
        }

        public GCAddCreditCard getGCAddCreditCard() {
            return gCAddCreditCard;
        }

        /**
         * Returns the object parsed from the "Gen" key, not the one from "AppSettings". The
         * AppSettings value reaches this getter only through setAppSettings.
         */
        public Gen getAppSettings() {
            return Gen;
        }



        /** The new login and registration flow (Is2024RegistrationEnabled) is switched on. */
        public boolean isNewLoginEnabled() {
            return isRegistrationEnabled;
        }

        @SerializedName("UserInfo")
        private UserInfo userInfo;

        public UserInfo getUserInfo() {
            return userInfo;
        }


        public GenericSplashScreenData getGenericSplashScreenData() {
            return GenericSplashScreenData;
        }

        public GlobalPopupData getGlobalPopup() {
            return globalPopup;
        }

        public Boolean getGlobalPopupPriorityOverride() {
            return globalPopupPriorityOverride;
        }


        public List<GooglePay> getGooglePayBanners() {
            return GooglePayBanners;
        }

        public HomePageUnregisteredScreen getHomePageUnregisteredScreen() {
            return homePageUnregisteredScreen;
        }

        public HPDScreen getHpdScreen() {
            return hpdScreen;
        }

        public boolean isFPSDKActive() {
            return isFPSDKActive;
        }

        public Boolean getIsUserInScanovatePOC() {
            return isUserInScanovatePOC;
        }

        public MoveToServerHeader getMoveToServerHeader() {
            return moveToServerHeader;
        }

        @Override
        public String toString() {
            return "DO{" + "Gen=" + Gen + ", DO301=" + DO301 + ", DLSections=" + DLSections + ", ClientVersion=" + ClientVersion + ", NVerPopUp=" + NVerPopUp + ", privacyPopup=" + privacyPopup + '}';
        }

        public NetworkSpeed getNetworkSpeed() {
            return NSpeed;
        }

        public NVerPopUp getVersionUpdatePopUp() {
            return NVerPopUp;
        }
        public NewGCSplash getNewGiftCardPopUp() {
            return newGiftCardPopUp;
        }

        public NewGCSplash getNewMoneyPocketPopUp() {
            return newmoneyPocketPopUp;
        }

        public NewStrategyMessageRate getNewStrategyMessageRate() {
            return newStrategyMessageRate;
        }

        public List<DLPanels> getPanels() {
            return Panels;
        }

        /**
         * The same list as getPanels, under the name the home sections read.
         */
        public List<DLPanels> getDlPanels() {
            return Panels;
        }



        @SerializedName("Cards")
        private String cards;

        public String getCards() {
            return cards;
        }

        @SerializedName("CustomerData")
        private String customerData;

        public String getCustomerData() {
            return customerData;
        }

        @SerializedName("EntryPopup")
        private EntryPopup entryPopup;

        public EntryPopup getEntryPopup() {
            return entryPopup;
        }

        /** The popup shown once before a benefit's entry flow, while isEntryPopupEnabled. */
        public static class EntryPopup implements Serializable {
            @SerializedName("Popup")
            private GeneralPopupObj popup;

            public GeneralPopupObj getPopup() {
                return popup;
            }
        }

        /** The wallet banners under the name the home page's wallet section reads: GooglePayBanners. */
        public List<Interface300Response.GooglePay> getPages() {
            return GooglePayBanners;
        }

        @SerializedName("PayPopup")
        private PayPopup payPopup;

        public PayPopup getPayPopup() {
            return payPopup;
        }

        /** The popup of a benefit order's payment; its config type says which payment route it offers. */
        public static class PayPopup implements Serializable {
            @SerializedName("Config")
            private PopupConfig config;

            public PopupConfig getConfig() {
                return config;
            }

            public static class PopupConfig implements Serializable {
                @SerializedName("Type")
                private int type;

                public int getType() {
                    return type;
                }
            }
        }

        @SerializedName("UserSettings")
        private String userSettings;

        public String getUserSettings() {
            return userSettings;
        }

        @SerializedName("IsEntryApproved")
        private boolean isEntryApproved;

        public boolean isEntryApproved() {
            return isEntryApproved;
        }

        @SerializedName("IsEntryPopupEnabled")
        private boolean isEntryPopupEnabled;

        public boolean isEntryPopupEnabled() {
            return isEntryPopupEnabled;
        }

        @SerializedName("IsUpToDate")
        private boolean isUpToDate;

        public boolean isUpToDate() {
            return isUpToDate;
        }

        /**
         * Read from the "AppSettings" key and has no getter of its own. Only setAppSettings copies
         * a value from here into Gen.
         */
        @SerializedName("AppSettings")
        private Interface300Response.Gen appSettings;

        public void setAppSettings(Interface300Response.Gen appSettings) {
            this.appSettings = appSettings;
            // Writing Gen as well makes getAppSettings, getGuid and isVOk all see the new settings
            // at once.
            this.Gen = appSettings;
        }

        public void setUserSettings(String value) {
            this.userSettings = value;
        }

        /**
         * Written through f0 and never read by a getter in this class.
         */
        @SerializedName("FeaturesData")
        private String featuresData;

        /** Features string copied from the registration answer (Interface330 "Features"). */
        public void f0(String value) {
            this.featuresData = value;
        }

        /**
         * Written through a0 and never read by a getter in this class.
         */
        @SerializedName("Content")
        private String content;

        /** Content string copied from the registration answer (Interface330 "Content"). */
        public void a0(String value) {
            this.content = value;
        }

        /**
         * Reads false when the IsDigitalCardEnabled key is absent, and N() returns it.
         */
        @SerializedName("IsDigitalCardEnabled")
        private boolean isDigitalCardEnabled;

        /** Whether the register/recover screens show the digital-card button. */
        public boolean N() {
            return isDigitalCardEnabled;
        }

        @SerializedName("DigitalCardUrl")
        private String digitalCardUrl;

        /**
         * Written through W and never read by a getter in this class.
         */
        @SerializedName("SecondaryAccountIds")
        private String secondaryAccountIds;

        /** Secondary account ids copied from the terms-of-use answer. */
        public void W(String value) {
            this.secondaryAccountIds = value;
        }

        /** Address the digital-card button opens; null when the splash answer has none. */
        public String getDigitalCardUrl() {
            return digitalCardUrl;
        }

        /**
         * Shared by getDetailsSettings and getDetailsScreen.
         */
        @SerializedName("DetailsSettings")
        private String detailsSettings;

        public String getDetailsSettings() {
            return detailsSettings;
        }

        @SerializedName("HomeConfig")
        private HomeConfig homeConfig;

        public HomeConfig getHomeConfig() {
            return homeConfig;
        }

        /**
         * Home page settings of the splash answer; HomePageLayout shows the panels when
         * PanelsConfig is enabled.
         */
        public static class HomeConfig implements Serializable {
            @SerializedName("PanelsConfig")
            private PanelsConfig panelsConfig;

            public PanelsConfig getPanelsConfig() {
                return panelsConfig;
            }
        }

        /**
         * Null when the PopupInfo key is absent. When present, its IsEnabled flag reads false
         * unless it is sent.
         */
        @SerializedName("PopupInfo")
        private PopupInfo popupInfo;
        /** Whether the sort dialog shows its account card; null when the splash answer has none. */
        public PopupInfo getPopupInfo() {
            return popupInfo;
        }
        public static class PopupInfo implements Serializable {
            @SerializedName("IsEnabled")
            private boolean isEnabled;
            public boolean isEnabled() {
                return isEnabled;
            }
        }
        /**
         * Reached through HomeConfig.getPanelsConfig. Its IsEnabled flag reads false when absent.
         */
        public static class PanelsConfig implements Serializable {
            @SerializedName("IsEnabled")
            private boolean isEnabled;

            public boolean isEnabled() {
                return isEnabled;
            }
        }





        /**
         * Each of these booleans reads false when its key is absent.
         */
        @SerializedName("IsNavigationOnTop")
        private boolean isNavigationOnTop;

        public boolean isNavigationOnTop() {
            return isNavigationOnTop;
        }

        @SerializedName("IsNewDetailsEnabled")
        private boolean isNewDetailsEnabled;

        public boolean isNewDetailsEnabled() {
            return isNewDetailsEnabled;
        }

        /** The same switch as isNewDetailsEnabled, under the name the transactions list reads. */
        public boolean isNewDetailsScreenEnabled() {
            return isNewDetailsEnabled;
        }

        /** The same settings as getDetailsSettings, under the name the transactions list reads. */
        public String getDetailsScreen() {
            return detailsSettings;
        }

        /**
         * Set only through setUpdated and has no getter.
         */
        @SerializedName("Updated")
        private boolean updated;

        public void setUpdated(boolean updated) {
            this.updated = updated;
        }

        public NVerPopUp getNVerPopup() {
            return NVerPopUp;
        }

        @SerializedName("SessionExtras")
        private String sessionExtras;

        public String getSessionExtras() {
            return sessionExtras;
        }

        @SerializedName("IsNewUser")
        private boolean isNewUser;

        public boolean isNewUser() {
            return isNewUser;
        }


        @SerializedName("ActivateCard")
        private Interface300Response.DO.ActivateCard activateCard;

        public Interface300Response.DO.ActivateCard getActivateCard() {
            return activateCard;
        }

        public static class ActivateCard implements Serializable {

            @SerializedName("LegalText")
            private String legalText;

            public String getLegalText() {
                return legalText;
            }
        }

        @SerializedName("GlassboxConfig")
        private Interface300Response.DO.GlassboxConfig glassboxConfig;

        public Interface300Response.DO.GlassboxConfig getGlassboxConfig() {
            return glassboxConfig;
        }

        public static class GlassboxConfig implements Serializable {

            @SerializedName("IsEnabled")
            private boolean isEnabled;

            public boolean isEnabled() {
                return isEnabled;
            }
        }

        @SerializedName("InAppUpdate")
        private Interface300Response.DO.InAppUpdate inAppUpdate;

        public Interface300Response.DO.InAppUpdate getInAppUpdate() {
            return inAppUpdate;
        }

        public static class InAppUpdate implements Serializable {

            /**
             * Reads 0 when the ShowEveryCount key is absent.
             */
            @SerializedName("ShowEveryCount")
            private int showEveryCount;

            public int getShowEveryCount() {
                return showEveryCount;
            }
        }

        @SerializedName("Routing")
        private Interface300Response.DO.Routing routing;

        public Interface300Response.DO.Routing getRouting() {
            return routing;
        }

        public static class Routing implements Serializable {

            /**
             * Null when the Route key is absent. When present, routeId reads 0 and isLoggedIn
             * reads false unless they are sent.
             */
            @SerializedName("Route")
            private Interface300Response.DO.Routing.Route route;

            public Interface300Response.DO.Routing.Route getRoute() {
                return route;
            }

            public static class Route implements Serializable {

                @SerializedName("RouteId")
                private int routeId;

                public int getRouteId() {
                    return routeId;
                }

                @SerializedName("IsLoggedIn")
                private boolean isLoggedIn;

                public boolean isLoggedIn() {
                    return isLoggedIn;
                }
            }
        }

        @SerializedName("Session")
        private Interface300Response.DO.Session session;

        public Interface300Response.DO.Session getSession() {
            return session;
        }

        public static class Session implements Serializable {

            /**
             * Reads false when the IsActive key is absent.
             */
            @SerializedName("IsActive")
            private boolean isActive;

            public boolean isActive() {
                return isActive;
            }
        }

        @SerializedName("TravelLobbyInfo")
        private Interface300Response.DO.TravelLobbyInfo travelLobbyInfo;

        public Interface300Response.DO.TravelLobbyInfo getTravelLobbyInfo() {
            return travelLobbyInfo;
        }

        public static class TravelLobbyInfo implements Serializable {

            /**
             * Title and Url are null when absent.
             */
            @SerializedName("Title")
            private String title;

            public String getTitle() {
                return title;
            }

            @SerializedName("Url")
            private String url;

            public String getUrl() {
                return url;
            }
        }

        @SerializedName("WelcomeData")
        private Interface300Response.DO.WelcomeData welcomeData;

        public Interface300Response.DO.WelcomeData getWelcomeData() {
            return welcomeData;
        }

        public static class WelcomeData implements Serializable {

            @SerializedName("Pnl")
            private Interface300Response.DO.WelcomeData.Pnl pnl;

            public Interface300Response.DO.WelcomeData.Pnl getPnl() {
                return pnl;
            }

            public static class Pnl implements Serializable {

                /**
                 * Null when the Event key is absent. When present, its Count reads 0 unless it is
                 * sent.
                 */
                @SerializedName("Event")
                private Interface300Response.DO.WelcomeData.Pnl.Event event;

                public Interface300Response.DO.WelcomeData.Pnl.Event getEvent() {
                    return event;
                }

                /**
                 * The welcome text rows, read under the same "Txts" key as the 497 panel; an empty
                 * list when the key is absent.
                 */
                @SerializedName("Txts")
                private List<Interface497Response.DO.Pnl.TextRow> txt = new java.util.ArrayList<>();

                public List<Interface497Response.DO.Pnl.TextRow> getTxt() {
                    return txt;
                }

                public static class Event implements Serializable {

                    @SerializedName("Count")
                    private int count;

                    public int getCount() {
                        return count;
                    }

                    @SerializedName("Title")
                    private String title;

                    public String getTitle() {
                        return title;
                    }
                }
            }
        }
    }

    /**
     * One more alias for the DO field, identical to getResponseData.
     */
    public DO getDO() {
        return DO;
    }



    /**
     * Read from the response's own "Body" key, beside DO, not from inside DO.
     */
    @SerializedName("Body")
    private Interface300Response.Body body;

    public Interface300Response.Body getBody() {
        return body;
    }

    public static class Body implements Serializable {

        @SerializedName("HeaderData")
        private String headerData;

        public String getHeaderData() {
            return headerData;
        }

        /**
         * A String, not a boolean, so callers get the server's text or null.
         */
        @SerializedName("IdentificationRequired")
        private String identificationRequired;

        public String getIdentificationRequired() {
            return identificationRequired;
        }

        @SerializedName("IsNewMessagesStrategy")
        private boolean isNewMessagesStrategy;

        public boolean isNewMessagesStrategy() {
            return isNewMessagesStrategy;
        }
    }

    /**
     * Read from the response's own "Config" key. Its IsSiteRegisterEnabled flag reads false when
     * absent.
     */
    @SerializedName("Config")
    private Interface300Response.Config config;

    public Interface300Response.Config getConfig() {
        return config;
    }

    public static class Config implements Serializable {

        @SerializedName("IsSiteRegisterEnabled")
        private boolean isSiteRegisterEnabled;

        public boolean isSiteRegisterEnabled() {
            return isSiteRegisterEnabled;
        }
    }

    /** The answer's result block: its status is the RS code (0 success, 11 go on to the app). */
    public BaseResponse.CR getHeader() {
        return getResult();
    }
}
