package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.elvevo.app.fragments.documents.DocumentCaptureFragment;
import com.raltevo.android.vhbuildertools.documents.DocumentCaptureState;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.renletix.leumicard.R;

/**
 * Abstract binding that DocumentCaptureBindingImpl fills in. Written by the bindings helper from that class: the view
 * fields follow the order of its super(...) call; variables come from its setters.
 */
public abstract class DocumentCaptureBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout cameraIcon;
    @NonNull
    public final ImageView cameraTitle;
    @NonNull
    public final TextView captureLabel;
    @NonNull
    public final android.widget.TextView captureHint;
    @NonNull
    public final TextView view3;
    @NonNull
    public final TextView view4;
    @NonNull
    public final RelativeLayout toolbarLay;

    @Nullable
    protected DocumentCaptureFragment documentCaptureFragment;

    @Nullable
    protected DocumentCaptureState documentModel;

    protected DocumentCaptureBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout cameraIcon, ImageView cameraTitle, TextView captureLabel, android.widget.TextView captureHint, TextView view3, TextView view4, RelativeLayout toolbarLay) {
        super(bindingComponent, root, localFieldCount);
        this.cameraIcon = cameraIcon;
        this.cameraTitle = cameraTitle;
        this.captureLabel = captureLabel;
        this.captureHint = captureHint;
        this.view3 = view3;
        this.view4 = view4;
        this.toolbarLay = toolbarLay;
    }

    public abstract void setFragment(@Nullable DocumentCaptureFragment documentCaptureFragment);

    @Nullable
    public DocumentCaptureFragment getDocumentCaptureFragment() {
        return documentCaptureFragment;
    }

    public abstract void setDocumentState(@Nullable DocumentCaptureState documentModel);

    @Nullable
    public DocumentCaptureState getDocumentModel() {
        return documentModel;
    }
}
