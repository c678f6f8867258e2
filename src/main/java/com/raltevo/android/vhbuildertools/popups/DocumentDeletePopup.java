/*
 * Asks the user to confirm deleting a document and reports the confirmation through a callback set
 * by the caller. newInstance stores a flag in the arguments, onCreate reads it, and onCreateView
 * swaps the title text when the flag is set. onStart then sizes the window to 80% of the screen
 * width. OK calls the callback and dismisses only when a callback was supplied, while Cancel just
 * dismisses.
 */
package com.raltevo.android.vhbuildertools.popups;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.raltevo.android.vhbuildertools.documents.DocumentDeleteCallback;
import com.raltevo.android.vhbuildertools.util.ScreenPercent;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.dialogs.DocumentsEditNamePopUp;

public class DocumentDeletePopup extends DialogFragment implements View.OnClickListener {

    public static String TAG  = DocumentsEditNamePopUp.class.getSimpleName();
    private boolean isCaptureDocRemoved;
    /**
     * Not kept in the arguments, so it must be set on the instance through setDeleteCallback.
     * While it is null, OK does nothing.
     */
    private DocumentDeleteCallback deleteCallback;

    public static DocumentDeletePopup newInstance(boolean isCaptureDocRemoved){
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCaptureDocRemovedKey", isCaptureDocRemoved);

        DocumentDeletePopup documentDeletePopup = new DocumentDeletePopup();
        documentDeletePopup.setArguments(bundle);
        return documentDeletePopup;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null) {
            // On a 1080-pixel-wide screen this gives an 864-pixel window, with the height
            // following the content.
            int width = (int) (ScreenPercent.ScreenMetrics.getScreenWidth() * 0.8);
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Runs in onStart, after onCreateView, so this transparent background and
                // animation replace the ones set there.
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setWindowAnimations(R.style.DialogAnimation);
            }
        }
    }

    public void setDeleteCallback(DocumentDeleteCallback deleteCallback){
        this.deleteCallback = deleteCallback;
    }

    @Override
    public void onClick(View view) {
        App.delayUiReadyShort();
        switch (view.getId()){
            case R.id.document_pop_up_delete_ok_btn:
                // Without a callback, OK neither confirms nor dismisses, and the dialog stays
                // open.
                if (deleteCallback != null){
                    deleteCallback.onDeleteConfirmed();
                    dismiss();
                }
                break;
            case R.id.document_pop_up_delete_cancel_btn:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the flag stays false and the layout's default title is kept.
        if (getArguments()!=null){
            isCaptureDocRemoved = getArguments().getBoolean("isCaptureDocRemovedKey");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.fragment_documents_delete_confirmation_pop_up, container, false);

        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        Drawable drawable = new ColorDrawable(Color.BLACK);
        drawable.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(drawable);

        // Only a true flag changes the title; otherwise the text from the layout is shown.
        if (isCaptureDocRemoved){
            AppCompatTextView title = mView.findViewById(R.id.document_pop_up_delete_title);
            title.setText(R.string.document_delete_pop_up_title_service_removed);
        }

        mView.findViewById(R.id.document_pop_up_delete_ok_btn).setOnClickListener(this);
        mView.findViewById(R.id.document_pop_up_delete_cancel_btn).setOnClickListener(this);

        setCancelable(true);
        return mView;
    }
}
