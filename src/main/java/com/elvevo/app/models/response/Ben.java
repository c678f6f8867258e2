/*
 * Holds a benefits list response: DLBen entries, a balance as text and as a number, and a count
 * from the "Count" key. Only the numeric balance and the count have getters.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Ben {
    private List<DLBen> DLBen = null;
    String Bal;
    int BalNum;


    public int getBalanceNum() {
        return BalNum;
    }

    public class DLBen implements Serializable{
       String ExText;
       double Dist;
       String DtsCatNum;
       String Img;
       boolean ClET;
       String STitle;
       String NViews;
       String Title;
       boolean IsFav;
       int BId;

    }

    @SerializedName("Count")
    private int count;

    public int getCount() {
        return count;
    }
}
