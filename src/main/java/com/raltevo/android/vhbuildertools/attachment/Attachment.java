/*
 * Mutable holder for an attachment's Uri, type and label, filled through setters; getPhotoUri and
 * getDisplayName return the same Uri and label under other names.
 */
package com.raltevo.android.vhbuildertools.attachment;

import android.net.Uri;

public class Attachment {
    private Uri uri;
    private boolean flag;
    private String type, label;

    public Uri getUri() {
        return uri;
    }

    public String getLabel() {
        return label;
    }

    public String getType() {
        return type;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Alias of getUri, so both return null until setUri is called.
     */
    public Uri getPhotoUri() {
        return getUri();
    }

    public String getDisplayName() {
        return getLabel();
    }
}
