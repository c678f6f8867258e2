/*
 * Holds a request's title, description, start and end index and count, plus a view type, subtitle,
 * image and link, all set and read through plain accessors that do no validation.
 */
package com.raltevo.android.vhbuildertools.benefits10;

public class RequestDetails {

    private String description;
    private String title;
    /**
     * These three fields are package-private, so classes in this package can read or write them
     * directly without going through the accessors.
     */
    int startIndex;
    int endIndex;
    int count;

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    /**
     * The header row of the benefits category list (view type 0): its subtitle, image and the
     * link it opens.
     */
    private int viewType;
    private String subtitle;
    private String image;
    private String link;

    /**
     * Defaults to 0 until setViewType is called, so a fresh instance reports view type 0.
     */
    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
