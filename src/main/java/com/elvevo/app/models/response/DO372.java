package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DO372 implements Serializable {
    Gen Gen;
    List<DLAgr> DLAgr;

    public Gen getGen() {
        return Gen;
    }

    public List<DLAgr> getAgreements() {
        return DLAgr;
    }
    /**
     * Inner, not static: each Gen keeps a reference to its enclosing DO372, and Java serialization
     * writes that outer object too.
     */
    public class Gen implements Serializable {
        int RC;
        String Msg;
        int Status;

        public int getStatus() {
            return Status;
        }

        public String getMsg() {
            return Msg;
        }

        @SerializedName("Code")
        private String code;

        public String getCode() {
            return code;
        }

        @SerializedName("Message")
        private String message;

        public String getMessage() {
            return message;
        }
    }

    @SerializedName("General")
    private DO372.Gen general;

    public DO372.Gen getGeneral() {
        return general;
    }

    @SerializedName("Terms")
    private String terms;

    public String getTerms() {
        return terms;
    }

    @SerializedName("Result")
    private DO372.Gen result;

    public DO372.Gen getResult() {
        return result;
    }
}
