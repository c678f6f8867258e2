/*
 * Registration block exposed by DO429.getDetAndLet. RegEncor, RegStatus and Status have getters,
 * while Url and RC are only stored.
 */
package com.elvevo.app.models.response;

import java.io.Serializable;

public class DetAndLet implements Serializable{

    boolean RegEncor;
    boolean RegStatus;
    int Status;
    String Url;
    int RC;



    public int getStatus() {
        return Status;
    }

    public boolean isRegEncor() {
        return RegEncor;
    }

    public boolean isRegStatus() {
        return RegStatus;
    }
}
