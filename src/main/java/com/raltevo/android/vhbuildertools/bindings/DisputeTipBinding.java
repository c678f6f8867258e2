/*
 * Binds an icon and a label in the dispute tip layout to a BoxText nested under the not-recognized
 * section of Interface658Response. Subclasses implement setBoxText. getBoxText only reads the
 * protected field, so it returns whatever a subclass last stored there, or null before any store.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface658Response;

public abstract class DisputeTipBinding extends ViewDataBinding{

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    /**
     * Stores the icon and label views in the order the concrete binding supplies them.
     */
    protected DisputeTipBinding(Object obj, View root, int i, ImageView imageView, TextView textView) {
        super(obj, root, i);
        this.icon = imageView;
        this.label = textView;
    }

    protected Interface658Response.ScreenData.NotRecognizedSection.NotRecognizedBox.BoxText boxText;

    public abstract void setBoxText(Interface658Response.ScreenData.NotRecognizedSection.NotRecognizedBox.BoxText boxText);

    @NonNull
    public static DisputeTipBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DisputeTipBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // Casts the runtime's result to this abstract type; attachToParent true adds the root to
        // parent immediately.
        return (DisputeTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dispute_tip, parent, attachToParent, component);
    }

    public Interface658Response.ScreenData.NotRecognizedSection.NotRecognizedBox.BoxText getBoxText() {
        return boxText;
    }
}
