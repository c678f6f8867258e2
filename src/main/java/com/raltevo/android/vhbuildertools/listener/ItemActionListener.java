/*
 * Callback for a string-named action on a view, or an object chosen at a list position.
 */
package com.raltevo.android.vhbuildertools.listener;

import android.view.View;

public interface ItemActionListener {

    void onViewAction(String action, View view);

    void onItemAction(Object object, int position);

}
