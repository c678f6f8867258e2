/*
 * Immutable wrapper around one PayloadData value, created through Builder and turned into bytes by
 * delegating to t.a. DEFAULT is a shared instance built with no payload, so its getPayload returns
 * null.
 */
package com.raltevo.android.vhbuildertools.payload;

import com.raltevo.android.vhbuildertools.h5.d;
import com.raltevo.android.vhbuildertools.s5.t;

public final class Payload {

    private static final Payload DEFAULT = Payload.builder().build();

    private final PayloadData payload;

    Payload(PayloadData payload) {
        this.payload = payload;
    }

    public static Builder builder() {
        return new Builder();
    }

    @d(tag = 1)
    public PayloadData getPayload() {
        return payload;
    }

    public byte[] toByteArray() {
        return t.a(this);
    }

    public static final class Builder {

        /**
         * Stays null unless setPayload is called, and build accepts the null.
         */
        private PayloadData payload = null;

        Builder() { }

        public Builder setPayload(PayloadData payload) {
            this.payload = payload;
            return this;
        }

        public Payload build() { return new Payload(payload); }
    }
}
