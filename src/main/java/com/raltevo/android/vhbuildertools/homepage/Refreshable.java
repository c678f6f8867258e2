/*
 * A single-method contract for components that reload their own content.
 */
package com.raltevo.android.vhbuildertools.homepage;

public interface Refreshable {
    void refresh();
}
