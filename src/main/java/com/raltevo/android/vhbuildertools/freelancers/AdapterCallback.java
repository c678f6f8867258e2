package com.raltevo.android.vhbuildertools.freelancers;

/**
 * Told by the freelancers list which item the user selected.
 */
public interface AdapterCallback {
    void onItemSelected(int position);
}
