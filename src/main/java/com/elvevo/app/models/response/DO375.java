/*
 * Holds a parsed settings response: Gen carries channel switches (push, newsletter, SMS, GPS,
 * budget), RealTime the real-time indicators, and Data a percentage and the ENG flags, each bound
 * by Gson to its key. RealTime can also be built by client code and stored through setRealTime.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DO375 implements Serializable {

    Gen Gen;

    RealTime RealTime;

    public RealTime getRealTime() {
        return RealTime;
    }

    public void setRealTime(RealTime realTime) {
        RealTime = realTime;
    }

    public Gen getGen() {
        return Gen;
    }

    public static class Gen implements Serializable {
        /**
         * IsNewsletterSMS and IsSms are separate keys with separate getters; neither reads the
         * other.
         */
        boolean IsPush;
        boolean IsNewsletter;
        boolean IsGps;
        boolean IsNewsletterSMS;
        /**
         * An int rather than a boolean, starting at 0 and staying 0 when the key is absent.
         */
        int IsBudget = 0;

        public int getIsBudget() {
            return IsBudget;
        }

        public boolean isGps() {
            return IsGps;
        }

        public boolean isNewsletter() {
            return IsNewsletter;
        }

        public boolean isNewsletterSMS() {
            return IsNewsletterSMS;
        }

        public boolean isPush() {
            return IsPush;
        }

        @SerializedName("NotificationCode")
        private int notificationCode;

        public int getNotificationCode() {
            return notificationCode;
        }

        @SerializedName("IsSms")
        private boolean isSms;

        public boolean isSms() {
            return isSms;
        }
    }
    public static class RealTime implements Serializable {
        boolean PercInd;
        boolean LargeInd;
        boolean NetInd;

        /**
         * Its only constructor takes the three indicator flags, so client code builds one and
         * passes it to setRealTime; IsOutOfIsrael, IsPersent and IsSum are not parameters and stay
         * false on an instance built this way.
         */
        public RealTime(boolean percInd, boolean largeInd, boolean netInd) {
            PercInd = percInd;
            LargeInd = largeInd;
            NetInd = netInd;
        }

        public boolean isLargeInd() {
            return LargeInd;
        }

        public boolean isNetInd() {
            return NetInd;
        }

        public boolean isPercInd() {
            return PercInd;
        }

        @SerializedName("IsOutOfIsrael")
        private boolean isOutOfIsrael;

        public boolean isOutOfIsrael() {
            return isOutOfIsrael;
        }

        /**
         * Separate from PercInd, as IsSum is from LargeInd and NetInd; each getter reads only its
         * own key.
         */
        @SerializedName("IsPersent")
        private boolean isPersent;

        public boolean isPersent() {
            return isPersent;
        }

        @SerializedName("IsSum")
        private boolean isSum;

        public boolean isSum() {
            return isSum;
        }
    }


    @SerializedName("Data")
    private DO375.Data data;

    public DO375.Data getData() {
        return data;
    }

    public static class Data implements Serializable {

        /** The notification percentage (the settings request takes it as an int). */
        @SerializedName("PercentInsurance")
        private int percentInsurance;

        public int getPercentInsurance() {
            return percentInsurance;
        }

        @SerializedName("IsEmailENG")
        private boolean isEmailENG;

        public boolean isEmailENG() {
            return isEmailENG;
        }

        @SerializedName("IsMovileENG")
        private boolean isMovileENG;

        public boolean isMovileENG() {
            return isMovileENG;
        }

        @SerializedName("IsSmsENG")
        private boolean isSmsENG;

        public boolean isSmsENG() {
            return isSmsENG;
        }
    }
}
