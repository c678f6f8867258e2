package com.raltevo.android.vhbuildertools.Ve;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * The divider line drawn between the rows of a vertical transactions list (the platform's list
 * divider, as DividerItemDecoration draws it).
 */
public class TransactionsDividerDecoration extends DividerItemDecoration {

    public TransactionsDividerDecoration(Context context) {
        super(context, VERTICAL);
    }
}
