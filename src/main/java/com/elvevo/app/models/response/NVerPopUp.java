/*
 * Gson model of a popup with a title, a button label, a list of Update entries and a ShowRate
 * block, each field taking its JSON key from @SerializedName. The top level and Update expose
 * public fields, while Rate keeps count and days private behind getters.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NVerPopUp implements Serializable  {

    @SerializedName("Title")
    public String title;
    @SerializedName("Button")
    public String button;
    @SerializedName("Updates")
    public List<Update> updates;
    @SerializedName("ShowRate")
    public Rate showRate;

    public static class Update implements Serializable {
        @SerializedName("Text")
        public String text;
        @SerializedName("BoldPattern")
        public String boldPattern;
        /**
         * Icon and Loti arrive as plain ints, and a missing key leaves 0.
         */
        @SerializedName("Icon")
        public int icon;
        @SerializedName("Loti")
        public int loti;
    }

    public static class Rate implements Serializable {
        @SerializedName("Count")
        private int count;
        @SerializedName("Days")
        private int days;

        public int getCount() {
            return count;
        }

        public int getDays() {
            return days;
        }

        @Override
        public String toString() {
            return "Rate{" +
                    "count=" + count +
                    ", days=" + days +
                    '}';
        }
    }
}
