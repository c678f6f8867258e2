package com.raltevo.android.vhbuildertools.confirm;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

/**
 * The full list of recipients of a request, opened from the confirm screen when there are too many
 * to show in its contacts scroller. Lists the phone numbers it was given, one a row.
 */
public class ContactsListDialog extends DialogFragment {

    private static final String ARG_OWNER_TAG = "ownerTag";
    private static final String ARG_PHONES = "phoneList";

    public static ContactsListDialog newInstance(String ownerTag, ArrayList<String> phones) {
        ContactsListDialog dialog = new ContactsListDialog();
        Bundle args = new Bundle();
        args.putString(ARG_OWNER_TAG, ownerTag);
        args.putStringArrayList(ARG_PHONES, phones);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ArrayList<String> phones = requireArguments().getStringArrayList(ARG_PHONES);
        ListView list = new ListView(requireContext());
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1,
                phones != null ? phones : new ArrayList<String>()));
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(list);
        return dialog;
    }
}
