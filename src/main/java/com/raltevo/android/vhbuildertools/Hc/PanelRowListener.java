package com.raltevo.android.vhbuildertools.Hc;

/**
 * Taps on the rows of the card page's panel list (ProfileCardInfoAdapter).
 */
public interface PanelRowListener {

    /**
     * The info mark of a panel was tapped; msg is the panel's extra info text.
     */
    void showPanelInfo(String msg);

    /**
     * A toggle panel was switched. index is the row's position, id the card's id and actionCode
     * the panel's action.
     */
    void onPanelSwitchChanged(boolean checked, int index, int id, int actionCode);

    /**
     * A panel row was tapped.
     */
    void onPanelClick(int id, int actionCode, int panelIndex);
}
