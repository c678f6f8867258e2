/*
 * Holds four views of a card item (a RecyclerView, an icon, a card container and a title), with no
 * data variables and no inflate methods.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerCardItemBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final CardView cardContainer;

    @NonNull
    public final TextView titleText;

    /**
     * Each view is stored unchanged in the field of the same name, and localFieldCount goes
     * straight to ViewDataBinding.
     */
    protected RecyclerCardItemBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView, ImageView iconImage, CardView cardContainer, TextView titleText) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.iconImage = iconImage;
        this.cardContainer = cardContainer;
        this.titleText = titleText;
    }
}
