package com.raltevo.android.vhbuildertools.Ne;

/**
 * Listener of the contacts scroller (ContactsScroller): told after the user removed a contact, so
 * that the screen can put its initial contact back.
 */
public interface ContactsScrollerListener {

    void onContactRemoved();
}
