/*
 * Binds one currency spinner row: a flag image, two text views and a currency rate variable taken
 * from the expense popup response. inflate passes the default binding component to
 * inflateInternal. The concrete subclass implements setCurrencyRate and writes the protected
 * currencyRate field that getCurrencyRate reads.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface628Response;
import com.elvevo.app.views.round_image_view.RoundedImageView;

public abstract class CoinSpinnerItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView codeText;

    /**
     * Null until the subclass's setter assigns it.
     */
    protected Interface628Response.DO.AddExpensePopup.CurrencyRate currencyRate;

    @NonNull
    public final RoundedImageView flagImage;

    @NonNull
    public final AppCompatTextView nameText;

    /**
     * Arguments come as flag image, code text, name text. The two text views share a type, so only
     * their position tells code from name.
     */
    protected CoinSpinnerItemBinding(Object obj, View view, int i, RoundedImageView roundedImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.flagImage = roundedImageView;
        this.codeText = appCompatTextView;
        this.nameText = appCompatTextView2;
    }

    /**
     * When z is true the row is attached to viewGroup during inflation.
     */
    @NonNull
    public static CoinSpinnerItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CoinSpinnerItemBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (CoinSpinnerItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.travel_lobby_coin_spinner_item, viewGroup, z, obj);
    }

    public abstract void setCurrencyRate(Interface628Response.DO.AddExpensePopup.CurrencyRate currencyRate);

    public Interface628Response.DO.AddExpensePopup.CurrencyRate getCurrencyRate() {
        return currencyRate;
    }
}
