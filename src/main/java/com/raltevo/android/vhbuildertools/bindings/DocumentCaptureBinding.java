/*
 * Declares seven typed views of layout document_capture and two nullable variables, the capture
 * fragment and a DocumentCaptureState. A subclass supplies the views through the protected
 * constructor and implements setFragment and setDocumentState. The getters return the protected
 * fields documentCaptureFragment and documentModel. Only inflate overloads are offered, and both
 * resolve to R.layout.document_capture.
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
 * Abstract binding of layout document_capture that DocumentCaptureBindingImpl fills in. The view
 * fields follow the order of its super(...) call; variables come from its setters.
 */
public abstract class DocumentCaptureBinding extends ViewDataBinding {
    // cameraIcon (back), cameraTitle (document name), captureLabel (recapture) and
    // captureHint (save) are the tagged views 1 to 4; the others are found by id.
    @NonNull
    public final LinearLayout btnsLay;
    @NonNull
    public final ImageView cameraIcon;
    @NonNull
    public final TextView cameraTitle;
    @NonNull
    public final ImageView documentImg;
    @NonNull
    public final TextView captureLabel;
    @NonNull
    public final TextView captureHint;
    @NonNull
    public final RelativeLayout toolbarLay;

    /**
     * Read back by getDocumentCaptureFragment; it stays null until the subclass setter stores a
     * fragment.
     */
    @Nullable
    protected DocumentCaptureFragment documentCaptureFragment;

    /**
     * Read back by getDocumentModel; it stays null until set.
     */
    @Nullable
    protected DocumentCaptureState documentModel;

    /**
     * Parameters follow field order. captureLabel and captureHint are both TextViews, so swapping
     * them would still compile but wire the wrong view.
     */
    protected DocumentCaptureBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout btnsLay, ImageView cameraIcon, TextView cameraTitle, ImageView documentImg, TextView captureLabel, TextView captureHint, RelativeLayout toolbarLay) {
        super(bindingComponent, root, localFieldCount);
        this.btnsLay = btnsLay;
        this.cameraIcon = cameraIcon;
        this.cameraTitle = cameraTitle;
        this.documentImg = documentImg;
        this.captureLabel = captureLabel;
        this.captureHint = captureHint;
        this.toolbarLay = toolbarLay;
    }

    @NonNull
    public static DocumentCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DocumentCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only shapes
        // its layout params, and the caller adds getRoot() itself.
        return ViewDataBinding.<DocumentCaptureBinding>inflateInternal(inflater, R.layout.document_capture, root, attachToRoot, component);
    }

    /**
     * Pairs with getDocumentCaptureFragment, which returns the field the implementation stores.
     */
    public abstract void setFragment(@Nullable DocumentCaptureFragment documentCaptureFragment);

    @Nullable
    public DocumentCaptureFragment getDocumentCaptureFragment() {
        return documentCaptureFragment;
    }

    /**
     * Pairs with getDocumentModel.
     */
    public abstract void setDocumentState(@Nullable DocumentCaptureState documentModel);

    @Nullable
    public DocumentCaptureState getDocumentModel() {
        return documentModel;
    }
}
