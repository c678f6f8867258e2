/*
 * Reads the title from a 585 response once, at construction, and exposes it as a string. A null
 * response keeps the default empty title.
 */
package com.raltevo.android.vhbuildertools.titles;

import com.elvevo.app.models.response.Interface585Response;

public class TitleHolder {
    private String title = "";

    public TitleHolder(Interface585Response response) {
        if (response != null) {
            // When the response is non-null, getDO() and getContent() must both be non-null, or
            // this line throws NullPointerException.
            title = response.getDO().getContent().getTitle();
        }
    }

    public String getTitle() {
        return title;
    }
}
