/*
 * Holds a private list of objects that starts out null.
 */
package com.raltevo.android.vhbuildertools.benefits10;

import java.util.List;

public class ObjectListHolder {
    private List<Object> items = null;
}
