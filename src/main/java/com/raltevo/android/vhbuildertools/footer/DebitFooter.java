package com.raltevo.android.vhbuildertools.footer;

/**
 * The footer of the debits section (layout home_page_debit_footer_nov): its binding hands the
 * footer click to the {@link ActionHandler} set on it.
 */
public final class DebitFooter {

    private DebitFooter() {
    }

    public interface ActionHandler {
        void onFooterClick();
    }
}
