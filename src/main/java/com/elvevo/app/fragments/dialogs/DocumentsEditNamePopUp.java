/*
 * Lets the user rename a document in a popup with a text field and Save and Cancel buttons. Save
 * hands the typed text to the registered listener and closes the dialog, but only when the text
 * holds at least one non-space character; otherwise an error appears on the field and the dialog
 * stays open. Both buttons log an analytics event. The window is styled in onCreateView and then,
 * in onStart, resized to 80% of the screen width with wrap-content height.
 */
package com.elvevo.app.fragments.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.raltevo.android.vhbuildertools.Ne.DocumentNameListener;
import com.raltevo.android.vhbuildertools.util.ScreenPercent;
import com.google.android.material.textfield.TextInputLayout;
import com.renletix.leumicard.R;
import com.elvevo.App;

public class DocumentsEditNamePopUp extends DialogFragment implements View.OnClickListener {

    public static String TAG = DocumentsEditNamePopUp.class.getSimpleName();

    /**
     * Set through setListener; onSaveClicked calls it with no null check, so it must be set before
     * Save can be pressed.
     */
    private DocumentNameListener nameListener;

    private TextInputLayout nameInputLayout;
    private EditText nameEditText;

    private void onSaveClicked() {
        // Trimming and then removing every space leaves an empty string for input made only of
        // spaces: "   " is rejected while " a " is accepted.
        if (!nameEditText.getText().toString().trim().replaceAll(" ", "").isEmpty()) {

            com.raltevo.android.vhbuildertools.analytics2.EventTracker
                    .getInstance()
                    .logEvent(getString(R.string.analytics_category_document_change_name_pop_up_save_clicked),
                            getString(R.string.analytics_action_document_change_name_pop_up_save_clicked),
                            getString(R.string.analytics_label_document_change_name_pop_up_save_clicked));

            // The listener gets the text as typed, surrounding spaces included, not the trimmed
            // form used for the check.
            nameListener.onNameSaved(nameEditText.getText().toString());
            dismiss();
        } else {
            // Fixed Hebrew text shown as the field's error; the dialog is not dismissed on this
            // path.
            nameInputLayout.setError("שדה חובה");
        }
    }

    public static DocumentsEditNamePopUp newInstance() {
        DocumentsEditNamePopUp fragment = new DocumentsEditNamePopUp();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null) {

            // The cast truncates the product; for example, a screen width of 1080 gives 864.
            double dialogPercentWidth = 0.8;
            int dialogWidth = (int) (ScreenPercent.ScreenMetrics.getScreenWidth() * dialogPercentWidth);

            Window window = getDialog().getWindow();

            // The window exists by onStart, so the transparent background and dialog animation are
            // applied again here along with the size.
            if (window != null) {
                window.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setWindowAnimations(R.style.DialogAnimation);
            }
        }
    }

    public void setListener(DocumentNameListener listener) {
        nameListener = listener;
    }

    @Override
    public void onClick(View v) {
        App.delayUiReadyShort();
        switch (v.getId()) {

            case R.id.document_pop_up_edit_ok_btn:
                onSaveClicked();
                break;

            case R.id.document_pop_up_edit_cancel_btn:

                com.raltevo.android.vhbuildertools.analytics2.EventTracker
                        .getInstance()
                        .logEvent(getString(R.string.analytics_category_document_change_name_pop_up_cancel_clicked),
                                getString(R.string.analytics_action_document_change_name_pop_up_cancel_clicked),
                                getString(R.string.analytics_label_document_change_name_pop_up_cancel_clicked));

                dismiss();
                break;

            default:
                //nothing to do
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_documents_edit_name_pop_up, container, false);

        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        // requestFeature has to run before the dialog's content view is set, and DialogFragment
        // sets that only after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(d);

        nameInputLayout = view.findViewById(R.id.text_input_layout);
        nameEditText = view.findViewById(R.id.document_edit_text);

        view.findViewById(R.id.document_pop_up_edit_ok_btn).setOnClickListener(this);
        view.findViewById(R.id.document_pop_up_edit_cancel_btn).setOnClickListener(this);

        // DialogFragment applies its own cancelable flag to the dialog, so this keeps it
        // consistent with the dialog's setCancelable(true).
        setCancelable(true);

        return view;
    }
}
