/*
 * Gson model with a "Screen" block (Tt, Img, a ClientButton list and a string list) and a "Data"
 * block of two ints, Days and Amount.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TSS implements Serializable {

    @SerializedName("Screen")
    public ViewItems screen;

    @SerializedName("Data")
    public DataItems data;

    /**
     * These fields are package-private and have no getters, so only code in the same package reads
     * them.
     */
    public static class ViewItems implements Serializable {
        String Tt;
        String Img;
        ArrayList<ClientButton> Btns;
        List<String> Txt;
    }

    public static class DataItems implements Serializable {
        public int Days;
        public int Amount;
    }

}
