// Stand-in for com.google.firebase.appindexing.builders.Indexables (Firebase App Indexing, not
// served by the registries this build reads). Only the note builder the app calls.
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Indexable;

public final class Indexables {

    private Indexables() {
    }

    public static NoteDigitalDocumentBuilder noteDigitalDocumentBuilder() {
        return new NoteDigitalDocumentBuilder();
    }

    public static class NoteDigitalDocumentBuilder {
        private String name;
        private String text;
        private String url;

        public NoteDigitalDocumentBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public NoteDigitalDocumentBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public NoteDigitalDocumentBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Indexable build() {
            return new Indexable("NoteDigitalDocument", name, text, url);
        }
    }
}
