package com.elvevo.app.models.response;

import java.io.Serializable;

/**
 * Getters rename the short fields, e.g. getRemainingCount returns BRmNum and getUsedCount returns
 * BUsNum.
 */
public class BUs implements Serializable{
     int BRmNum;
     int  BUsNum;
     String STt;
     String TopTitle;
     String Tt;

    public int getRemainingCount() {
        return BRmNum;
    }

    public int getUsedCount() {
        return BUsNum;
    }

    public String getSubTitle() {
        return STt;
    }

    public String getTopTitle() {
        return TopTitle;
    }

    public String getTitle() {
        return Tt;
    }
}
