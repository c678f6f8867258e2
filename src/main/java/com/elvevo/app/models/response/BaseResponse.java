/*
 * Models the common result envelope of server responses. The JSON key "CR" fills a CR object with
 * a status RS, a message EM, a message id, a flag and many optional blocks. isRedirect and
 * isSystemError on the outer class forward to CR, so CR must be present. CR.isSystemError treats
 * statuses 30, 40 and 50 as system errors and logs an analytics event on each such call, unless
 * the context or message id rules it out.
 */
package com.elvevo.app.models.response;

import com.raltevo.android.vhbuildertools.globalpopup.GlobalPopupData;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.google.gson.annotations.SerializedName;
import com.renletix.leumicard.R;
import com.elvevo.App;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    @SerializedName("CR")
    public CR CR;
    public CR getResult() {
        return CR;
    }

    /**
     * Requires CR to be non-null: when the JSON has no CR object, the field stays null and this
     * call throws NullPointerException.
     */
    public boolean isRedirect() {
        return CR.isRedirect();
    }

    public boolean isSystemError() {
        return CR.isSystemError();
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "CR=" + CR +
                '}';
    }

    public class CR implements  Serializable{
        private Integer RS = 30; // 30 = system error
        private String EM="";
        private Integer MId=0;
        /**
         * Takes MId's initial value 0, because initializers run in declaration order. It is a copy
         * of that value, so later changes to MId do not reach Fl.
         */
        private Integer Fl=MId;
        @SerializedName("GenericPopup")
        private GlobalPopupData globalPopup = null;
        
        @SerializedName("PopUp")
        private GenericPopupSchema mGenericPopup = null;

        public String getErrorMessage() {
            return EM;
        }

        /**
         * Returns the same EM string as getErrorMessage.
         */
        public String getMessageText() {
            return  EM;
        }

        public Integer getFlag() {
            return Fl;
        }

        /** The code of the error's follow-up (Fl, the flag handleBaseError acts on); null when absent. */
        public Integer getErrorCode() {
            return Fl;
        }

        public GenericPopupSchema getGenericPopup() {
            return mGenericPopup;
        }

        public GlobalPopupData getGlobalPopup() {
            return globalPopup;
        }

        public Integer getMessageId() {
            return MId;
        }

        public Integer getStatus() {
            return RS;
        }

        /**
         * Only status 10 counts as a redirect; any other value, including 30, gives false.
         */
        public boolean isRedirect(){
            return RS==10;
        }

        /**
         * Checks RS against 30, 40 and 50 in turn; a match returns true after optional logging,
         * and any other status returns false. For example, RS=40 with MId=100 logs the Err_40
         * label with value "100" and returns true, while RS=40 with MId=363 returns true without
         * logging. Each true call logs again, so repeated calls on one response record repeated
         * events.
         */
        public boolean isSystemError(){
            if (RS==30 ){
                // message ids 378, 363 and 392 are not logged
                if (App.getAppContext()!=null && ((getMessageId()!=null && getMessageId()!=378 && getMessageId()!=363)&& getMessageId()!=392)) {
                    // The event name and label come from string resources, which needs the
                    // non-null app context checked just above. The message id is sent as text
                    // through concatenation with "".
                    EventTracker.getInstance().logEventAndLog(App.getAppContext().getString(R.string.analytics_global_error_system_log), App.getAppContext().getString(R.string.analytics_global_error_system_log_Err_30),""+getMessageId());
                }
                return true;
            }
            // Same exclusions as the RS==30 branch; only the logged error label differs.
            if (RS==40){
                if (App.getAppContext()!=null && ((getMessageId()!=null && getMessageId()!=378) && getMessageId()!=363) && getMessageId()!=392) {
                    EventTracker.getInstance().logEventAndLog(App.getAppContext().getString(R.string.analytics_global_error_system_log), App.getAppContext().getString(R.string.analytics_global_error_system_log_Err_40),""+getMessageId());
                }
                return true;
            }
            if (RS==50){
                if (App.getAppContext()!=null && ((getMessageId()!=null && getMessageId()!=378) && getMessageId()!=363)&& getMessageId()!=392 ) {
                    EventTracker.getInstance().logEventAndLog(App.getAppContext().getString(R.string.analytics_global_error_system_log), App.getAppContext().getString(R.string.analytics_global_error_system_log_Err_50),""+getMessageId());
                }
                return true;
            }
            // Statuses such as 0, 10 or 20 end here with no logging.
            return false;
        }

        /**
         * Prints only RS, EM, MId and Fl; the popups and the other optional blocks are left out.
         */
        @Override
        public String toString() {
            return "CR{" +
                    "RS=" + RS +
                    ", EM='" + EM + '\'' +
                    ", MId=" + MId +
                    ", Fl=" + Fl +
                    '}';
        }

        @SerializedName("Description")
        private String description;

        public String getDescription() {
            return description;
        }

        @SerializedName("ErrorDetails")
        private String errorDetails;

        public String getErrorDetails() {
            return errorDetails;
        }

        @SerializedName("Navigation")
        private Integer navigation;

        public Integer getNavigation() {
            return navigation;
        }

        @SerializedName("Phone")
        private String phone;

        public String getPhone() {
            return phone;
        }

        @SerializedName("Questions")
        private Interface556Response.Questions questions;

        public Interface556Response.Questions getQuestions() {
            return questions;
        }

        /**
         * A primitive int, so a missing StatusCode key leaves 0, whereas the Integer navigation
         * field stays null.
         */
        @SerializedName("StatusCode")
        private int statusCode;

        public int getStatusCode() {
            return statusCode;
        }

        @SerializedName("Type")
        private int type;

        public int getType() {
            return type;
        }

        @SerializedName("UserData")
        private DO305 userData;

        public DO305 getUserData() {
            return userData;
        }

        /**
         * True for any Navigation number, including 0; only an absent or null value gives false.
         */
        public boolean hasNavigation() {
            return navigation != null;
        }

        /**
         * Primitive boolean, so false when IsTechnicalError is absent.
         */
        @SerializedName("IsTechnicalError")
        private boolean isTechnicalError;

        public boolean isTechnicalError() {
            return isTechnicalError;
        }

        @SerializedName("Gen")
        private BaseResponse.CR.Gen gen;

        public BaseResponse.CR.Gen getGen() {
            return gen;
        }

        public static class Gen implements Serializable {

            @SerializedName("Code")
            private int code;

            public int getCode() {
                return code;
            }

            @SerializedName("Description")
            private String description;

            public String getDescription() {
                return description;
            }
        }

        /**
         * The registration title is reached through getTexts().getRegistration().getTitle(), and
         * each step returns null when its key is absent.
         */
        @SerializedName("Texts")
        private BaseResponse.CR.Texts texts;

        public BaseResponse.CR.Texts getTexts() {
            return texts;
        }

        public static class Texts implements Serializable {

            @SerializedName("Registration")
            private BaseResponse.CR.Texts.Registration registration;

            public BaseResponse.CR.Texts.Registration getRegistration() {
                return registration;
            }

            public static class Registration implements Serializable {

                @SerializedName("Title")
                private String title;

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
