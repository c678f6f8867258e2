/*
 * Gson model for a reply carrying card blocks, a status block, a share block (SF) and a message
 * block (SMsg). SMsg holds lists of ClientMessage, and each ClientMessage holds a list of
 * MessageEventItems. EventType lists four numbered kinds of event. Callers walk from getData to a
 * block, then to its lists. Any of these lists may be null when its key is absent.
 */
package com.elvevo.app.models.response;

import java.io.Serializable;
import java.util.List;

public class Interface426Response extends BaseResponse {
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

    /**
     * Inner class. Each block is read from the key that matches its field name, for example DO682
     * from "DO682".
     */
    public class DO {
        DO305 DO305;
        DO369 DO369;
        CardMenuResponse DO682;
        Gen Gen;
        SF SF;
        SMsg SMsg;


        public DO305 getListingBlock() {
            return DO305;
        }

        public DO369 getInfoBlock() {
            return DO369;
        }

        public CardMenuResponse getStatusBlock() {
            return DO682;
        }

        public Gen getGen() {
            return Gen;
        }

        /**
         * Returns the SF block.
         */
        public SF getWhatsAppShare() {
            return SF;
        }

        public SMsg getSMsg() {
            return SMsg;
        }
    }

    /**
     * A boolean Status defaults to false when absent. Mode is an Integer, so it can be null,
     * unlike an int.
     */
    public static class SF implements Serializable {
        boolean Status;
        String Message;
        String Phone;
        Integer Mode;
        String WhatsAppURL;

        public boolean isStatus() {
            return Status;
        }

        public String getMessage() {
            return Message;
        }

        public String getPhone() {
            return Phone;
        }

        public Integer getMode() {
            return Mode;
        }

        public String getWhatsAppUrl() {
            return WhatsAppURL;
        }

        /**
         * Builds a debug string from all five fields. Null fields print as "null", and Mode is
         * wrapped in quotes like the text fields, e.g. Mode='1'.
         */
        @Override
        public String toString() {
            return "SF{" +
                    "Status=" + Status +
                    ", Message='" + Message + '\'' +
                    ", Phone='" + Phone + '\'' +
                    ", Mode='" + Mode + '\'' +
                    ", WhatsAppURL='" + WhatsAppURL + '\'' +
                    '}';
        }
    }

    /**
     * Each field maps to the key of its name, such as "DLTxt" or "BPhone". ConstBlCards is parsed
     * but has no getter.
     */
    public static class SMsg implements Serializable {
        private String Tt;
        private boolean PStatus;
        private boolean FirstIsMsg;
        private boolean Single;
        private List<ClientMessage> DLTxt;
        private List<ClientMessage> DLBTxt;
        private boolean ConstBlCards;
        private String BPhone;

        public String getBPhone() {
            return BPhone;
        }

        /**
         * getBTexts returns the DLBTxt list and getTexts returns the DLTxt list. Either is null
         * when its key is missing.
         */
        public List<ClientMessage> getBTexts() {
            return DLBTxt;
        }

        public List<ClientMessage> getTexts() {
            return DLTxt;
        }

        public boolean isPStatus() {
            return PStatus;
        }

        public String getTitle() {
            return Tt;
        }

        public boolean isFirstIsMsg() {
            return FirstIsMsg;
        }

        public boolean isSingle() {
            return Single;
        }
    }

    /**
     * Each constant stores the number given to its constructor, which getEventType returns. For
     * example, URL yields 2 and CONTROLLER yields 4.
     */
    public enum EventType {
        PHONE(1), URL(2), BOLD(3), CONTROLLER(4);

        private int eventType;

        EventType(int eventType) {
            this.eventType = eventType;
        }

        public int getEventType() {
            return eventType;
        }
    }

    /**
     * Ptr, Event and Type are read by field name. Type is a plain int, 0 when absent.
     */
    public static class MessageEventItems implements Serializable {
        private String Ptr;
        private String Event;
        private int Type;

        public String getEvent() {
            return Event;
        }

        public String getPtr() {
            return Ptr;
        }

        public int getType() {
            return Type;
        }
    }

    public static class ClientMessage implements Serializable {
        private String Txt;
        private boolean MsgStatus;
        private String Img;
        private List<MessageEventItems> DLEvents;

        public List<MessageEventItems> getEvents() {
            return DLEvents;
        }

        public String getImg() {
            return Img;
        }

        /**
         * Trims leading and trailing whitespace and passes null through, so " Hi \n" becomes "Hi"
         * and a missing "Txt" stays null.
         */
        public String getTrimmedTxt() {
            return Txt != null ? Txt.trim() : null;
        }

        public boolean isMsgStatus() {
            return MsgStatus;
        }

    }

    /**
     * StatusMsg and StatusCCPhone are parsed but have no getters.
     */
    public static class Gen {
        int Status;
        String Msg;
        int RC;
        String CCPhone;
        String StatusMsg;
        String StatusCCPhone;

        public String getCCPhone() {
            return CCPhone;
        }


        public String getMsg() {
            return Msg;
        }

        public int getRc() {
            return RC;
        }


        public int getStatus() {
            return Status;
        }

    }
}
