/*
 * Binding for perut_hiyuvim_split_payment. It holds eight text and layout views and two variables,
 * an Interface401Response.DO and an androidx.databinding.ObservableInt. The setters setData and
 * setObservable are abstract, and their names differ from the fields details and dataObservable.
 * The class declares no getters, so the stored values cannot be read back through its public
 * methods.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface401Response;
import com.elvevo.app.views.custom_fonts.CustomTextView;

public abstract class PerutHiyuvimSplitPaymentBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    /**
     * The only CustomTextView here. Every other text field is a plain TextView.
     */
    @NonNull
    public final CustomTextView subtitleText;
    @NonNull
    public final LinearLayout paymentsLayout;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final LinearLayout detailsLayout;
    /**
     * android.widget.TextView written out in full is the same type as the imported TextView, as is
     * closeText. The two spellings can be swapped freely.
     */
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final android.widget.TextView closeText;
    /**
     * Both variables start null and are set only through setData and setObservable. The type
     * androidx.databinding.ObservableInt is used as it stands.
     */
    protected Interface401Response.DO details;
    protected androidx.databinding.ObservableInt dataObservable;

    /**
     * The int is the local field count for ViewDataBinding. titleText, messageText, footerText,
     * noteText and closeText all share the TextView type, so a reordered argument list compiles
     * but binds the wrong views.
     */
    protected PerutHiyuvimSplitPaymentBinding(Object obj, View view, int i, TextView titleText, CustomTextView subtitleText, LinearLayout paymentsLayout, TextView messageText, LinearLayout detailsLayout, android.widget.TextView footerText, TextView noteText, android.widget.TextView closeText) {
        super(obj, view, i);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.paymentsLayout = paymentsLayout;
        this.messageText = messageText;
        this.detailsLayout = detailsLayout;
        this.footerText = footerText;
        this.noteText = noteText;
        this.closeText = closeText;
    }

    @NonNull
    public static PerutHiyuvimSplitPaymentBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PerutHiyuvimSplitPaymentBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object obj) {
        // The cast holds only if the generated binding for this layout extends this class.
        return (PerutHiyuvimSplitPaymentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.perut_hiyuvim_split_payment, viewGroup, attachToRoot, obj);
    }

    /**
     * Stores into the field named details. The method name does not match that field.
     */
    public abstract void setData(Interface401Response.DO details);

    /**
     * Implemented by the concrete subclass. This class does not keep it consistent with details.
     */
    public abstract void setObservable(androidx.databinding.ObservableInt dataObservable);
}
