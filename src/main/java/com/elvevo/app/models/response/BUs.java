/*
 * Carries the counts and display texts of a benefit-usage block. Fields without @SerializedName
 * are matched by their own names, and the annotated ones by the given keys.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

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

    /**
     * Reads STt, while getSubtitle reads the separate "Subtitle" key, so the two getters can
     * return different strings.
     */
    public String getSubTitle() {
        return STt;
    }

    public String getTopTitle() {
        return TopTitle;
    }

    public String getTitle() {
        return Tt;
    }

    @SerializedName("Image")
    private String image;

    public String getImage() {
        return image;
    }

    @SerializedName("Link")
    private String link;

    public String getLink() {
        return link;
    }

    @SerializedName("Subtitle")
    private String subtitle;

    public String getSubtitle() {
        return subtitle;
    }
}
