/*
 * A horizontal RecyclerView with reversed layout that shows a list of attachments and lets the
 * user remove them. It owns the attachment list and hands it to a ContactsAdapter together with a
 * ContactsScrollerController. It is also that controller's removal listener, so a remove click in
 * a holder comes back here as removeItem, which deletes the entry, refreshes the adapter and
 * notifies the registered ContactsScrollerListener. open and close switch the remove buttons on or
 * off and set the ready flag.
 */
package com.elvevo.app.views.contacts_scroller;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renletix.leumicard.R;
import com.elvevo.App;

import java.util.ArrayList;
import java.util.List;

public class ContactsScroller extends RecyclerView implements ContactsScrollerController.ItemRemovalListener {
    private ContactsAdapter adapter;
    private List<com.raltevo.android.vhbuildertools.attachment.Attachment> contacts;
    private CustomLinearLayoutManager layoutManager;
    private ContactsScrollerControl controller;
    public boolean ready = false, editable = true;

    com.raltevo.android.vhbuildertools.Ne.ContactsScrollerListener contactListener;

    public ContactsScroller(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContactsScroller(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        contacts = new ArrayList<>();

        // The controller is created before the adapter because every holder the adapter builds
        // registers with it and reads its state.
        controller = new ContactsScrollerController(this);

        addItemDecoration(new SpacingDecoration());

        setHasFixedSize(true);

        // reverseLayout true places item 0 at the end edge, with later items toward the start.
        layoutManager = new CustomLinearLayoutManager(context, HORIZONTAL, true);
        setLayoutManager(layoutManager);

        adapter = new ContactsAdapter(contacts, controller);

        setAdapter(adapter);

        // init the editable attribute from xml
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ContactsScroller);
            // Index 0 of the ContactsScroller styleable is read as the editable flag, defaulting
            // to true; without attrs the controller keeps its own default of true.
            editable = a.getBoolean(0, true);
            controller.setEditable(editable);
            a.recycle();
        }
    }

    public void addContact(com.raltevo.android.vhbuildertools.attachment.Attachment contact) {
        if (contact != null) {
            contacts.add(contact);
            adapter.notifyDataSetChanged();
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void clearContacts() {
        // Removing the list's own elements from itself leaves it empty while it stays the same
        // object the adapter holds.
        contacts.removeAll(contacts);
        adapter.notifyDataSetChanged();
    }

    /**
     * Matches on getLabel and removes only the first match; returning right after the removal
     * stops the for-each iterator from advancing over the changed list.
     */
    public void removeContact(final String number) {
        for (com.raltevo.android.vhbuildertools.attachment.Attachment contact : contacts)
            if (contact.getLabel().equals(number)) {
                contacts.remove(contact);
                adapter.notifyDataSetChanged();
                return;
            }
    }

    public void close() {
        controller.close();
        // The adapter's removable flag only affects holders created afterward; existing holders
        // are switched by controller.close and controller.open.
        adapter.setRemovable(false);
        ready = false;
    }

    public void open() {
        controller.open();
        adapter.setRemovable(true);
        ready = true;
    }

    public List<com.raltevo.android.vhbuildertools.attachment.Attachment> getContacts() {
        return contacts;
    }

    /**
     * Called through the controller with the position a holder stored at bind time; it expects a
     * listener set through setContactScrollerInitContact before the first removal.
     */
    @Override
    public void removeItem(int position) {
        contacts.remove(position);
        adapter.notifyDataSetChanged();
        contactListener.onContactRemoved();
    }

    public void setContactScrollerInitContact(com.raltevo.android.vhbuildertools.Ne.ContactsScrollerListener contactListener) {
        this.contactListener = contactListener;
    }

    /**
     * Holders consult the controller, not this field, so both must be updated.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        controller.setEditable(editable);
    }

    public static class SpacingDecoration extends ItemDecoration {
        private int spacing;

        public SpacingDecoration() {
            // Reads the dimension through the application context because the decoration is
            // constructed without a view or context.
            spacing = (int) App.getAppContext().getResources().getDimension(R.dimen.contacts_scroller_space);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Only the left offset is set, adding the same gap before every item, the first
            // included.
            outRect.left = spacing;
        }
    }

    /**
     * Appends rather than replaces; a null or empty list leaves the contents and the adapter
     * untouched.
     */
    public void setList(List<com.raltevo.android.vhbuildertools.attachment.Attachment> list){
        if (list != null && list.size() > 0) {
            for (com.raltevo.android.vhbuildertools.attachment.Attachment item : list) {
                contacts.add(item);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
