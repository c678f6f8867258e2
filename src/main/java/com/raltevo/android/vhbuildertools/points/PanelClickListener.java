/*
 * Callback that receives the panel a user taps in the points list.
 */
package com.raltevo.android.vhbuildertools.points;

import com.elvevo.app.models.response.Interface498Response;

public interface PanelClickListener {

    void onPanelClick(Interface498Response.DO.Pnl.Panel panel);


}
