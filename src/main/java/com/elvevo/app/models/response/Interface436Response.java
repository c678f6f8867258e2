/*
 * Gson model for a reply whose DO holds a status block and an SPopUp block with text and a list of
 * patterns. getBoldWords and getMsg return the same values as getBPatterns and getTxt.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Interface436Response extends BaseResponse {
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
     * An inner class that is also Serializable. Java serialization of it also writes the enclosing
     * response, which must then be serializable too.
     */
    public class DO implements Serializable {
        Gen Gen;
        SPopUp SPopUp;

        public Gen getGen() {
            return Gen;
        }

        public SPopUp getSPopUp() {
            return SPopUp;
        }
    }

    /**
     * Status, Msg and RC are read by field name. The ints read as 0 when absent.
     */
    public static class Gen implements Serializable  {
        int Status;
        String Msg;
        int RC;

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
    /**
     * Img is an int with no getter. BPatterns is null when "BPatterns" is absent.
     */
    public static class SPopUp implements Serializable  {
        int Img;
        String Txt;
        List<String> BPatterns;

        public List<String> getBPatterns() {
            return BPatterns;
        }

        public String getTxt() {
            return Txt;
        }

        /** The same list as getBPatterns: the words the popup shows bold. */
        public List<String> getBoldWords() {
            return BPatterns;
        }

        /** The same text as getTxt: the popup's message. */
        public String getMsg() {
            return Txt;
        }
    }
}
