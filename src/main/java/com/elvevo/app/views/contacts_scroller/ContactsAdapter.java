/*
 * Binds a list of attachments into item views, each showing the attachment type as text and its
 * URI image loaded by Picasso, with a remove button run through the shared
 * ContactsScrollerControl. Every holder it creates registers with that controller, so open and
 * close can toggle all remove buttons at once. A click on a visible remove button hands the
 * holder's last bound position back to the controller, which forwards it for removal.
 */
package com.elvevo.app.views.contacts_scroller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renletix.leumicard.R;
import com.elvevo.app.views.round_image_view.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactViewHolder> {

    /**
     * Shared with the owning scroller, which adds and removes entries and calls
     * notifyDataSetChanged; the adapter only reads it.
     */
    private List<com.raltevo.android.vhbuildertools.attachment.Attachment> contacts;
    private ContactsScrollerControl controller;

    /**
     * Read only by each new holder's constructor to decide whether its remove button starts
     * visible; changing it later leaves already created holders as they are, and the controller's
     * open and close switch those.
     */
    private boolean removable = false;

    public ContactsAdapter(List<com.raltevo.android.vhbuildertools.attachment.Attachment> contacts, ContactsScrollerControl controller) {
        this.contacts = contacts;
        this.controller = controller;
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        com.raltevo.android.vhbuildertools.attachment.Attachment contact = contacts.get(position);

        holder.nameText.setText(contact.getType());

        // A null URI reaches Picasso as a null path, so no request is made and the placeholder
        // drawable is shown.
        String urlPath = contact.getUri() != null ? contact.getUri().toString() : null;

        Picasso.get().load(urlPath)
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .into(holder.image);

        // The holder keeps the position from its last bind; every removal calls
        // notifyDataSetChanged, so holders are rebound and this value is refreshed before the next
        // click.
        holder.setPosition(position);
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item root's XML layout params are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_scroller_item, null);
        return new ContactViewHolder(view, controller);
    }

    public void setRemovable(boolean removable) {
        this.removable = removable;
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected RoundedImageView image;
        protected ImageView removeButton;
        protected TextView nameText;

        private ContactsScrollerControl controller;

        private int position;

        public ContactViewHolder(@NonNull View itemView, ContactsScrollerControl controller) {
            super(itemView);

            image = itemView.findViewById(R.id.contact_scroller_item_image);
            nameText = itemView.findViewById(R.id.contact_scroller_item_text);
            removeButton = itemView.findViewById(R.id.contact_scroller_item_x);
            removeButton.setOnClickListener(this);

            this.controller = controller;
            // Registration lets the controller later toggle this holder's remove button together
            // with all the others.
            this.controller.registerHolder(this);

            // The button is made visible only when editing is allowed and either the controller is
            // open or the adapter is marked removable; otherwise it keeps the visibility the
            // layout gives it.
            if (this.controller.isEditable()) {
                if (this.controller.isOpen() || removable) {
                    removeButton.setVisibility(View.VISIBLE);
                }
            }
        }

        public void setRemoveVisible(boolean show) {
            if (show) {
                removeButton.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the button's space, so the item does not change
                // size when toggled.
                removeButton.setVisibility(View.INVISIBLE);
            }
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // All three checks must pass: editing is allowed, the click came from the remove
            // button, and that button is currently visible.
            if (controller.isEditable()) {
                if (v.getId() == R.id.contact_scroller_item_x) {
                    if (removeButton.getVisibility() == View.VISIBLE) {
                        controller.remove(position);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }
}
