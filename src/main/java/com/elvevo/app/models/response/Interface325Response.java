package com.elvevo.app.models.response;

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

        public Gen getContactDetails() {
            return Gen;
        }
    }

    /**
     * Each value is a plain string. An absent key makes its getter return null, not "".
     */
    public static class Gen {
        String Email;
        /**
         * EventsIDs and EventsVals arrive as separate strings. Nothing here splits or pairs them.
         */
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

        public String getEventsIds() {
            return EventsIDs;
        }
    }
}
