package com.elvevo.app.models.response;

import java.util.List;

public class DO363 {

    Gen Gen;
    List<DLCont> DLCont;

    public List<DLCont> getContacts() {
        return DLCont;
    }

    public Gen getConfig() {
        return Gen;
    }

    /**
     * Only ComConShow and PPref have getters. Status, RC, Msg and HPConShow are filled from JSON
     * but not exposed.
     */
    public static class Gen
    {
        int Status, RC;
        String Msg;
        String PPref;
        int ComConShow;
        int HPConShow;

        public int getComConShow() {
            return ComConShow;
        }

        public String getPPref() {
            return PPref;
        }
    }

    public static class DLCont
    {
        String Phone;

        public String getPhone() {
            return Phone;
        }
    }
}
