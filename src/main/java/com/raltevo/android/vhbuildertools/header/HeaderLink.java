package com.raltevo.android.vhbuildertools.header;

/**
 * The link of a section header (layout title_link): its binding hands the header text to the
 * {@link ActionHandler} set on it when the link is clicked.
 */
public final class HeaderLink {

    private HeaderLink() {
    }

    public interface ActionHandler {
        void onLinkClicked(String headerText);
    }
}
