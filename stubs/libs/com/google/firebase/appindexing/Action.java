// Stand-in for com.google.firebase.appindexing.Action (Firebase App Indexing, not served by the
// registries this build reads): a user action on a piece of content (its type, name and URL) and
// whether it may be uploaded. Only the members the app calls.
package com.google.firebase.appindexing;

public class Action {

    private final String type;
    private final String name;
    private final String url;
    private final boolean upload;

    Action(String type, String name, String url, boolean upload) {
        this.type = type;
        this.name = name;
        this.url = url;
        this.upload = upload;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isUpload() {
        return upload;
    }

    public static class Builder {
        private final String type;
        private String name;
        private String url;
        private boolean upload = true;

        public Builder(String type) {
            this.type = type;
        }

        public Builder setObject(String name, String url) {
            this.name = name;
            this.url = url;
            return this;
        }

        public Builder setMetadata(Metadata.Builder metadata) {
            this.upload = metadata.upload;
            return this;
        }

        public Action build() {
            return new Action(type, name, url, upload);
        }
    }

    public interface Metadata {
        class Builder {
            boolean upload = true;

            public Builder setUpload(boolean upload) {
                this.upload = upload;
                return this;
            }
        }
    }
}
