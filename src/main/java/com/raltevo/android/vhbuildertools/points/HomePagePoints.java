package com.raltevo.android.vhbuildertools.points;

/**
 * The title the home page points section shows.
 */
public class HomePagePoints {

    private final String title;

    public HomePagePoints(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
