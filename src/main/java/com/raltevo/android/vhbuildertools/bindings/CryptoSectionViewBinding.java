/*
 * Holds the views of the fragment_crypto_section_view layout, a container with a RecyclerView, a
 * title and a subtitle between a header binding and a footer binding, and inflates that layout
 * into a concrete subclass. The model is handed over through the abstract setSection; the
 * protected viewModel field has no getter here.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.crypto2.CryptoViewModel;
import com.renletix.leumicard.R;

/**
 * Base binding for the crypto viewModel layout. The header and footer are nested bindings, not plain
 * views.
 */
public abstract class CryptoSectionViewBinding extends ViewDataBinding {

    @NonNull
    public final TextLinearConstraintBinding header;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final HomePageCryptoInitItemBinding footer;
    /**
     * Never assigned in this class.
     */
    protected CryptoViewModel viewModel;

    /**
     * Subclass constructors must pass the two nested bindings and the four views in exactly this
     * order.
     */
    protected CryptoSectionViewBinding(Object obj, View view, int i, TextLinearConstraintBinding header, RelativeLayout container, RecyclerView recyclerView, TextView title, TextView subtitle, HomePageCryptoInitItemBinding footer) {
        super(obj, view, i);
        this.header = header;
        this.container = container;
        this.recyclerView = recyclerView;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
    }

    @NonNull
    public static CryptoSectionViewBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CryptoSectionViewBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // When the flag is true the inflated root is attached to the given parent at once;
        // otherwise the parent only supplies layout parameters.
        return (CryptoSectionViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_crypto_section_view, viewGroup, z, obj);
    }

    /**
     * Subclasses implement this to supply the viewModel shown by the layout.
     */
    public abstract void setSection(CryptoViewModel CryptoViewModel);
}
