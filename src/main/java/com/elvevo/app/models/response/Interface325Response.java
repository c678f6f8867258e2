/*
 * Maps a reply that carries contact and event data in two places: the Gen block under "DO", with
 * keys Email, EventsIDs, EventsVals and Phone, and a FormData block under a top-level "Payload"
 * key, with Email, EventIds, EventValues and Phone. The two blocks are filled independently from
 * different keys, so either may be null while the other is set. Result checks delegate to the
 * inherited CR.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Interface325Response extends BaseResponse {

    public DO DO;

    @Override
    public BaseResponse.CR getResult() {
        return CR;
    }

    @Override
    public boolean isRedirect() {
        return CR.isRedirect();
    }

    @Override
    public boolean isSystemError() {
        return CR.isSystemError();
    }

    public DO getData() {
        return DO;
    }

    public class DO {
        Gen Gen;

        public Gen getGen() {
            return Gen;
        }

    }

    public static class Gen {
        String Email;
        String EventsIDs;
        String EventsVals;
        String Phone;

        public String getEmail() {
            return Email;
        }

        public String getEventsIDs() {
            return EventsIDs;
        }

        public String getEventsVals() {
            return EventsVals;
        }

        public String getPhone() {
            return Phone;
        }

        /**
         * Returns EventsIDs, the same as getEventsIDs.
         */
        public String getEventsIds() {
            return EventsIDs;
        }
    }

    @SerializedName("Payload")
    private Interface325Response.Payload payload;

    public Interface325Response.Payload getPayload() {
        return payload;
    }

    public static class Payload implements Serializable {

        @SerializedName("FormData")
        private Interface325Response.Payload.FormData formData;

        public Interface325Response.Payload.FormData getFormData() {
            return formData;
        }

        public static class FormData implements Serializable {

            @SerializedName("Email")
            private String email;

            public String getEmail() {
                return email;
            }

            /**
             * The key is "EventIds", distinct from Gen's "EventsIDs", so the two values come from
             * different parts of the reply.
             */
            @SerializedName("EventIds")
            private String eventIds;

            public String getEventIds() {
                return eventIds;
            }

            @SerializedName("EventValues")
            private String eventValues;

            public String getEventValues() {
                return eventValues;
            }

            @SerializedName("Phone")
            private String phone;

            public String getPhone() {
                return phone;
            }
        }
    }
}
