/*
 * Exposes the views of the custom tag dialog layout: a tag input field, a swipe area, a tag list,
 * and three text views for title, subtitle and amount. The class declares no data variables.
 * inflate passes the default binding component to inflateInternal, and the concrete subclass
 * assigns every final field through the protected constructor.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renletix.leumicard.R;

public abstract class CustomTagDialogBinding extends ViewDataBinding {

    @NonNull
    public final EditText etTagging;

    @NonNull
    public final View swipeArea;

    @NonNull
    public final RecyclerView tagsList;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters follow the field names in alphabetical order: etTagging, swipeArea, tagsList,
     * tvAmount, tvSubTitle, tvTitle. The three TextViews share a type, so only their order keeps
     * amount, subtitle and title apart.
     */
    protected CustomTagDialogBinding(Object obj, View view, int i, EditText editText, View view2, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.etTagging = editText;
        this.swipeArea = view2;
        this.tagsList = recyclerView;
        this.tvAmount = textView;
        this.tvSubTitle = textView2;
        this.tvTitle = textView3;
    }

    @NonNull
    public static CustomTagDialogBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomTagDialogBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (CustomTagDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_perut_hiyuvim_custom_tag, viewGroup, z, obj);
    }
}
