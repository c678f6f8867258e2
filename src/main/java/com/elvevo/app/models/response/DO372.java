package com.elvevo.app.models.response;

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
    }
}
