package com.raltevo.android.vhbuildertools.listeners;

/**
 * The P2P history tabs report to the screen that holds them: a payment cancelled (the list is then
 * fetched again), or a received payment accepted or declined from the decline popup.
 */
public interface P2pActionListener {

    /**
     * @param id the id of the cancelled payment
     */
    void onCancelPayment(int id);

    /**
     * @param isReject true to decline the payment, false to accept it
     * @param id       the id of the payment
     */
    void onDeclineResult(boolean isReject, int id);
}
