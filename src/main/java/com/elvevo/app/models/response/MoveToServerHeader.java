/*
 * Serializable key/value string pair with getters only. Both values stay null unless reflection
 * sets them.
 */
package com.elvevo.app.models.response;

import java.io.Serializable;

public class MoveToServerHeader  implements Serializable {
    private String Key;
    private String Val;

    public String getKey() {
        return Key;
    }

    public String getVal() {
        return Val;
    }
}
