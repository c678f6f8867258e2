/*
 * Serializable model with two strings, Tt and STt, and three nested blocks that each carry a Msg
 * string. PMsg adds NPhone and UrlMsg adds Url. The nested classes are inner classes, so each
 * instance holds a reference to its SMsg.
 */
package com.elvevo.app.models.response;

import java.io.Serializable;

public class SMsg implements Serializable {
    private PMsg PMsg;
    private StMsg StMsg;
    private UrlMsg UrlMsg;
    private String STt;
    private String Tt;

    public PMsg getPMsg() {
        return PMsg;
    }

    public StMsg getStMsg() {
        return StMsg;
    }

    public String getSTt() {
        return STt;
    }

    public String getTt() {
        return Tt;
    }

    public UrlMsg getUrlMsg() {
        return UrlMsg;
    }

    public class PMsg implements Serializable {
        private String Msg;
        private String NPhone;

        public String getMsg() {
            return Msg;
        }

        public String getNPhone() {
            return NPhone;
        }
    }

    public class StMsg implements Serializable {
        private String Msg;

        public String getMsg() {
            // Only this getter normalises its value: null gives "" and "  Hi \n" gives "Hi".
            return Msg == null ? "" : Msg.trim();
        }
    }

    public class UrlMsg implements Serializable {
        private String Msg;
        private String Url;

        public String getMsg() {
            return Msg;
        }

        public String getUrl() {
            return Url;
        }
    }
}
