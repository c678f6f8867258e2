/*
 * Keeps the editable and open state for a contacts scroller, along with every view holder that
 * registered with it. open and close do nothing unless editing is allowed. When it is allowed,
 * they set the open flag and show or hide the remove button on each registered holder. remove
 * forwards a position to the removal listener given at construction.
 */
package com.elvevo.app.views.contacts_scroller;

import java.util.ArrayList;
import java.util.List;

public class ContactsScrollerController implements ContactsScrollerControl {

    interface ItemRemovalListener {
        void removeItem(int position);
    }

    private ItemRemovalListener removalListener;

    private boolean pending = false;

    private boolean editable = true;

    /**
     * Every registered holder in registration order; notifyHolders walks all of them.
     */
    private List<ContactsAdapter.ContactViewHolder> listeners = new ArrayList<>();

    public ContactsScrollerController(ItemRemovalListener removalListener) {
        this.removalListener = removalListener;
    }

    @Override
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public boolean isEditable() {
        return this.editable;
    }

    @Override
    public void close() {
        if (editable) {
            pending = false;
            notifyHolders(false);
        }
    }

    @Override
    public boolean isOpen() {
        return pending;
    }

    @Override
    public void registerHolder(ContactsAdapter.ContactViewHolder holder) {
        listeners.add(holder);
    }

    @Override
    public void open() {
        if (editable) {
            pending = true;
            notifyHolders(true);
        }
    }

    public void notifyHolders(boolean show) {
        for (ContactsAdapter.ContactViewHolder holder : listeners)
            holder.setRemoveVisible(show);
    }

    @Override
    public void remove(int position) {
        // With a null listener the removal request is dropped.
        if (removalListener != null) {
            removalListener.removeItem(position);
        }
    }
}
