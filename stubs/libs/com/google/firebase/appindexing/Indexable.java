// Stand-in for com.google.firebase.appindexing.Indexable (Firebase App Indexing, not served by the
// registries this build reads): a piece of the app's content put in the on-device index.
package com.google.firebase.appindexing;

public class Indexable {

    private final String type;
    private final String name;
    private final String text;
    private final String url;

    public Indexable(String type, String name, String text, String url) {
        this.type = type;
        this.name = name;
        this.text = text;
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
