package com.raltevo.android.vhbuildertools.homepage;

import android.view.View;

/**
 * The header of a home-page section (layout home_page_debit_header): its binding hands the tooltip
 * and text-link clicks to the {@link ActionHandler} set on it.
 */
public final class HomeHeader {

    private HomeHeader() {
    }

    public interface ActionHandler {
        void onTooltipClick(View view, String tooltip);

        void onTextClick(String text);
    }
}
