/*
 * Binds the home_page_debit_header_nov layout, two AppCompatTextViews, to three variables: an
 * Interface495Response.DO.Pnl.Title model, a plain header string and an ActionHandler. Each
 * variable has an abstract setter the subclass implements and a getter that reads the matching
 * protected field.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.android.vhbuildertools.header.HeaderLink.ActionHandler;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface495Response;

public abstract class HomePageDebitHeaderNovBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    protected Interface495Response.DO.Pnl.Title titleModel;

    protected String headerText;

    protected ActionHandler debitState;

    /**
     * Only the two text views arrive here; the three variables start null and the constructor does
     * not touch them.
     */
    protected HomePageDebitHeaderNovBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull public static HomePageDebitHeaderNovBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the header is added to root at once; false leaves that to the
        // caller.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static HomePageDebitHeaderNovBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast requires inflateInternal to map home_page_debit_header_nov to this class.
        return (HomePageDebitHeaderNovBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.home_page_debit_header_nov, root, attachToRoot, bindingComponent);
    }

    public abstract void setTitleModel(Interface495Response.DO.Pnl.Title titleModel);

    public abstract void setHeaderText(String headerText);

    public abstract void setDebitState(ActionHandler debitState);

    public Interface495Response.DO.Pnl.Title getTitleModel() {
        return titleModel;
    }

    public String getHeaderText() {
        return headerText;
    }

    public ActionHandler getDebitState() {
        return debitState;
    }
}
