package com.raltevo.android.vhbuildertools.benefits10;

/**
 * Holder for a title, a description, an index range and a count.
 */
public class RequestDetails {

    private String description;
    private String title;
    /**
     * The three int fields are package-private, so same-package code can read them directly.
     * endIndex has no getter.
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

}
