/*
 * Abstract data binding base for the fragment_recite_camera layout, holding seven views plus two
 * bound variables: a DocumentCaptureState and the owning DocumentCaptureFragment. inflate without
 * a component uses DataBindingUtil's default one and delegates to the deprecated overload, which
 * inflates through inflateInternal and casts the result. Both setters are abstract, so a concrete
 * subclass decides how tire30State and fragment are stored, and the getters return the fields as
 * they stand.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.documents.DocumentCaptureState;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.documents.DocumentCaptureFragment;

public abstract class DocumentCameraBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RelativeLayout relativeLayout;
    /**
     * Bound capture state; null until a subclass assigns it.
     */
    protected DocumentCaptureState tire30State;
    /**
     * Owning fragment, passed in so the layout can reach it; also null until assigned.
     */
    protected DocumentCaptureFragment fragment;

    /**
     * Views arrive in this parameter order, which differs from the field order above, so a
     * subclass must pass them exactly in this order.
     */
    protected DocumentCameraBinding(Object obj, View view, int i, LinearLayout linearLayout, ImageView imageView, TextView textView, ImageView imageView2, TextView textView2, TextView textView3, RelativeLayout relativeLayout) {
        super(obj, view, i);
        this.linearLayout = linearLayout;
        this.imageView = imageView;
        this.textView = textView;
        this.imageView2 = imageView2;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.relativeLayout = relativeLayout;
    }

    @NonNull
    public static DocumentCameraBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DocumentCameraBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Inflates with the given parent and attach flag; the cast requires the layout's generated
        // binding to extend this class.
        return (DocumentCameraBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_recite_camera, viewGroup, z, obj);
    }

    public abstract void setFragment(DocumentCaptureFragment documentCaptureFragment);

    public abstract void setTire30State(DocumentCaptureState documentCaptureState);

    public DocumentCaptureState getTire30State() {
        return tire30State;
    }

    public DocumentCaptureFragment getFragment() {
        return fragment;
    }
}
