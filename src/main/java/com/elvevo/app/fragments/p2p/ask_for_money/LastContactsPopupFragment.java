/*
 * Shows a bottom-anchored dialog listing recent contact phone numbers taken from the session's 363
 * response, capped by the P2P last-contacts limit from the 391 settings. Rows whose number appears
 * in the phone list passed to newInstance start out checked. In single-select mode, tapping a row
 * reports the selection to the listener and dismisses the dialog. In multi-select mode, taps
 * toggle checkmarks and the confirm button reports every checked number. The listener lives in a
 * static field set by newInstance and cleared in onDestroy, so the dialog and the adapter read the
 * same reference.
 */
package com.elvevo.app.fragments.p2p.ask_for_money;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.raltevo.android.vhbuildertools.analytics2.ContactPlugin;
import com.raltevo.android.vhbuildertools.attachment.Attachment;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.models.response.DO363;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LastContactsPopupFragment extends DialogFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Receives the checked phone numbers in list order, which is also the order of the session's
	 * contact list.
	 */
	public static interface LastContactsPopupListener {
		public void onContactsSelected(List<String> contactsPhoneNumbers);
	}
	/**
	 * Read from the arguments in onCreateView, which runs before setupViews uses them.
	 */
	private boolean multiSelect;
	/**
	 * Numbers to preselect; each one is compared to the contact numbers with equals.
	 */
	private ArrayList<String> phones;
	public LastContactsPopupFragment() {
	}
	ContactsAdapter adapter;

	/**
	 * Static, so a fragment the system re-creates through the no-arg constructor can still reach
	 * the listener passed to newInstance; ownListener stays null in such an instance.
	 */
	private static LastContactsPopupListener listener;
	private LastContactsPopupListener ownListener;
	/**
	 * Backing list shared with the adapter; its indexes are the keys of the adapter's mSelections
	 * map.
	 */
	ArrayList<String> contacts = new ArrayList<String>();
	ListView contactsListView;
	private String initiatorTag;
	
	/**
	 * loadContacts must fill contacts before the adapter is built, because the adapter's
	 * constructor computes the preselection from the list as it is at that moment.
	 */
	private void setupViews(View view) {
		loadContacts();
		contactsListView = (ListView) view.findViewById(R.id.last_contacts_popup_list);
		view.findViewById(R.id.last_contacts_popup_button).setOnClickListener(this);
		View cancelBtn = view.findViewById(R.id.last_contacts_cancel);
		cancelBtn.setOnClickListener(this);
		
		adapter = new ContactsAdapter(getContext(), R.layout.last_contact_item,android.R.id.text1, contacts, phones);
		contactsListView.setAdapter(adapter);
		// Taps go to itemClickListener, which toggles selection; the fragment's own onItemClick is
		// not attached to this list.
		contactsListView.setOnItemClickListener(itemClickListener);
		// Single-select mode needs no confirm button, because a row tap completes the selection.
		if(!multiSelect){
			view.findViewById(R.id.contact_popup_button_layout).setVisibility(View.GONE);
		}
	}

	/**
	 * Stores the listener both statically and on the instance, so onDestroy can tell whether the
	 * static value still belongs to this popup.
	 */
	public static LastContactsPopupFragment newInstance(LastContactsPopupListener listener, boolean multiSelect, ArrayList<String> phones) {
		LastContactsPopupFragment.listener = listener;
		
		Bundle arg = new Bundle();
		LastContactsPopupFragment fragment = new LastContactsPopupFragment();
		fragment.ownListener = listener;
		arg.putBoolean("multiSelect", multiSelect);
		arg.putStringArrayList("PHONES", phones);
		
		fragment.setArguments(arg);
		return fragment;
	}

	@Override
	public void onStart() {
		super.onStart();
		if (getDialog() == null) {
		    return; //if no dialog
		}
		// The window has a fixed height from a dimension resource and spans the full width.
		int height = getResources().getDimensionPixelSize(R.dimen.last_contacts_popup_height);
		int width = ViewGroup.LayoutParams.MATCH_PARENT ;
		getDialog().getWindow().setLayout(width, height);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Views should be filled here. not in onCreateView
		setupViews(view);
		
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * Takes the first n contacts, where n is the configured limit. Example: with a limit of 5 and
	 * 8 contacts, the loop adds 5 and breaks when i reaches 5. A limit of 0 adds nothing. If the
	 * response or its list is null, the method returns and contacts stays empty.
	 */
	public void loadContacts() {
		DO363 r = AppSession.getInstance().getDl363Response();
		if(r == null || r.getContactList() == null) {
			return;
		}
		int i = 0;
		List<DO363.DLCont> model = r.getContactList();
		int n = AppSession.getInstance().getInterface391Response().getDO().getSettings().getP2pSettings().getLastContactsLimit();
		// Loop over received contacts
		for (DO363.DLCont c : model) {
			if(i == n)
				break;
			i += 1;
			contacts.add(c.getPhone());
		}
	}

	@Override
	public void onClick(View v) {
		App.onUserInteraction();
		// Only the confirm button reports selections; the cancel button reaches dismiss without
		// notifying anyone.
		if (v.getId() == R.id.last_contacts_popup_button) {
			// Fails loudly when the static listener has been cleared or was never set.
			if(listener == null)
				throw new IllegalArgumentException("LastContactsPopupListener listener does not implement  ");
			listener.onContactsSelected(adapter.getSelectedContacts());
		}
		// Every click here ends with the same dismiss() call, whether it came from confirm or cancel.
		dismiss();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		App.showDevToast("hhhhhhhhh");
	}

	/**
	 * Inner class: it reads the fragment's contacts, multiSelect, listener and adapter fields
	 * directly.
	 */
	public class ContactsAdapter extends ArrayAdapter<String> {

		@Override
		public View getView(int position, View convertView, @NonNull ViewGroup parent) {
			// Recycled rows are reused, so the default icon is set before Picasso loads, which
			// stops a previous contact's photo from showing in the meantime.
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext())
						.inflate(R.layout.last_contact_item, parent, false);
			}
			
			TextView title = (TextView) convertView.findViewById(R.id.last_contacts_popup_item_title);
			ImageView checkView = (ImageView) convertView.findViewById(R.id.last_contacts_popup_item_select);
			ImageView pic = (ImageView) convertView.findViewById(R.id.last_contacts_popup_item_icon);
			pic.setImageResource(R.drawable.card_ic_card_items_contact_defult);
			// The title is the type value of the contact that ContactPlugin looks up by phone
			// number, not the raw number itself.
			Attachment c = ContactPlugin.getContact(contacts.get(position));
			title.setText(c.getType());
			if (c.getUri()!=null) {
				Picasso.get().load(c.getUri().toString()).into(pic);
			}
			
			// The constructor gives every position an entry, so any position in the list has a
			// non-null flag here.
			Boolean e = mSelections.get(position);
			if (e != null) {
				if (e.booleanValue())
					checkView.setVisibility(View.VISIBLE);
				else
					checkView.setVisibility(View.GONE);
			}
			return convertView;
		}
		/**
		 * Maps each list position to whether that row is checked.
		 */
		private HashMap<Integer, Boolean> mSelections = new HashMap<Integer, Boolean>();

		public ContactsAdapter(Context context, int resourceId,
				int textViewResourceId, ArrayList<String> contacts, ArrayList<String> phones) {
			super(context, resourceId, textViewResourceId, contacts);
				// Example: contacts [A, B, C] with phones [C] gives {0: false, 1: false, 2: true};
				// the inner loop stops at the first match.
				for (int i = 0; i < contacts.size(); i++) {
					mSelections.put(i, false);
					
					for(String p : phones){
						if(contacts.get(i).equals(p)){
							mSelections.put(i, true);
							break;
						}
						
					}
				}
		}

		/**
		 * Walks positions 0 to size-1, which relies on the keys being exactly the contiguous list
		 * positions, and returns the numbers in list order.
		 */
		public List<String> getSelectedContacts() {
			List<String> selectedContacts = new ArrayList<>();
			for (int i = 0; i < mSelections.size(); i++) {
				if (mSelections.get(i)) {
					selectedContacts.add(contacts.get(i));
				}
			}
			return selectedContacts;
		}

		/**
		 * In single-select mode it marks the row, reports the selection and dismisses. The flip
		 * below then runs in both modes, and notifyDataSetChanged makes getView redraw the
		 * checkmark.
		 */
		public void toggleSelection(int position) {
			if(!multiSelect){
				mSelections.put(position, true);
				if(listener == null)
					throw new IllegalArgumentException("LastContactsPopupListener listener does not implement  ");
				listener.onContactsSelected(adapter.getSelectedContacts());
				dismiss();
			}
			if (mSelections.get(position)) {
				mSelections.put(position, false);
			} else {
				mSelections.put(position, true);
			}
			this.notifyDataSetChanged();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The static listener is cleared only if it is still the one this instance set, so a newer
		// popup's listener survives. It is also kept across a configuration change, so the
		// re-created instance can still use it.
		if (listener == ownListener && (getActivity() == null || !getActivity().isChangingConfigurations())) {
			listener = null;
		}
	}
	
	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			adapter.toggleSelection(position);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// This argument is never put by newInstance, so it reads null.
		initiatorTag = getArguments().getString("initiatorFragmentTag");
		multiSelect = getArguments().getBoolean("multiSelect");
		phones = getArguments().getStringArrayList("PHONES");
		
		getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		// requestFeature has to run before the window gets content, which is why it is called
		// while the view is being created.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().setCancelable(true);
		getDialog().setCanceledOnTouchOutside(true);
		// Black with alpha 0 makes the window background fully transparent, so only the inflated
		// layout draws.
		Drawable d = new ColorDrawable(Color.BLACK);
		d.setAlpha(0);
		getDialog().getWindow().setBackgroundDrawable(d);

		getDialog().getWindow().setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);

		return inflater.inflate(R.layout.last_contacts_popup, container, false);
	}

}
