/*
 * Receives a tapped entry's comma-joined category key, its label and its amount.
 */
package com.raltevo.android.vhbuildertools.pie;

public interface PieItemClickListener {
    void onPieItemSelected(String categoryId, String label, String amount);
}
