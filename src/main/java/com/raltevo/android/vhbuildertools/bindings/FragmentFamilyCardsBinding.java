/*
 * Binds the fragment_family_cards layout, a title TextView and a RecyclerView of cards, to a
 * single response object kept in cardsData. The response goes in through the abstract
 * setCardsData, which a concrete subclass implements, and is read back through getCardsData.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvevo.app.models.response.Interface648Response;

public abstract class FragmentFamilyCardsBinding extends ViewDataBinding
{

    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView cardsList;
    protected Interface648Response cardsData;

    protected FragmentFamilyCardsBinding(Object obj, View view, int i, TextView titleText, RecyclerView cardsList)
    {
        super(obj, view, i);
        this.titleText = titleText;
        this.cardsList = cardsList;
    }

    @NonNull
    public static FragmentFamilyCardsBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Takes no parent, so the root view comes back detached and without layout parameters from
        // any parent. The caller must add it to a container itself.
        return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFamilyCardsBinding inflateInternal(@NonNull LayoutInflater inflater, Object component)
    {
        // The explicit cast narrows the generic result to this binding type, and a null root with
        // attach false means nothing is attached.
        return (FragmentFamilyCardsBinding) ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.fragment_family_cards, null, false, component);
    }

    public abstract void setCardsData(Interface648Response objInterface648Response);

    /**
     * Returns whatever the subclass last stored in cardsData; it stays null until something is
     * stored.
     */
    public Interface648Response getCardsData() {
        return cardsData;
    }
}
