/*
 * Contract between the adapter's holders and their controller: edit and open state, holder
 * registration, and removal by position.
 */
package com.elvevo.app.views.contacts_scroller;

public interface ContactsScrollerControl {

    void setEditable(boolean editable);

    boolean isEditable();

    void close();

    boolean isOpen();

    void registerHolder(ContactsAdapter.ContactViewHolder holder);

    void open();

    void remove(int position);
}
