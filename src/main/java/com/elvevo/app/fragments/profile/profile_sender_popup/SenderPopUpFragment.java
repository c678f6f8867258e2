/*
 * Dialog that shows one client popup and, when its button text is tapped, passes a stored
 * Interface426Request back to a listener. showPopUp puts the popup, listener and request into
 * static fields and then shows a fresh instance, and every later step (binding in onViewCreated,
 * the click handler, notifyPopUpAction) reads those statics rather than the fragment's arguments.
 * The dialog has no title bar and a transparent window background, and it closes on back or on a
 * touch outside it.
 */
package com.elvevo.app.fragments.profile.profile_sender_popup;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.bindings.FragmentSenderPopUpBinding;
import com.elvevo.app.fragments.maxpay.MaxPayCardPopup;
import com.elvevo.app.models.requests.Interface426Request;
import com.elvevo.app.models.response.DO369;

public class SenderPopUpFragment extends DialogFragment {
    public static final String TAG = MaxPayCardPopup.class.getSimpleName();

    /**
     * Shared by every instance and kept only in memory, so they do not survive the process ending,
     * and each showPopUp call replaces them.
     */
    private static DO369.ClientPopUp sharedPopUp;
    private static Interface426Request sharedRequest;
    private static SenderPopUpListener sharedListener;

    private FragmentSenderPopUpBinding binding;


    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The listener is notified only when the popup has a button, but dismiss() runs on every
            // click.
            if (sharedPopUp != null && sharedPopUp.getBtn() != null) {
                notifyPopUpAction(sharedPopUp.getBtn().getActionType());
            }
            dismiss();
        }
    };

    public SenderPopUpFragment() {
    }

    /**
     * Set the required popup on the static instance.
     * Every click is handled via notfication to the listener of this widget
     *
     * @param fragmentManager - the activity's {@link v}
     * @param clientPopup     - the {@link DO369.ClientPopUp} to display
     * @param listener        - The {@link SenderPopUpListener} notified by click events
     */
    public static void showPopUp(FragmentManager fragmentManager, DO369.ClientPopUp clientPopup, SenderPopUpListener listener, Interface426Request request) {
        sharedPopUp = clientPopup;
        sharedListener = listener;
        sharedRequest = request;

        // The statics are set before show() because the new instance reads them once its view is
        // created.
        SenderPopUpFragment fragment = newInstance();
        fragment.show(fragmentManager, TAG);
    }

    /**
     * The arguments stay empty, since nothing the dialog needs is written to the Bundle.
     */
    public static SenderPopUpFragment newInstance() {
        Bundle args = new Bundle();

        SenderPopUpFragment fragment = new SenderPopUpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                // A black drawable at alpha 0 is fully transparent, so only the inflated layout
                // shows, without the default dialog frame.
                Drawable d = new ColorDrawable(Color.BLACK);
                d.setAlpha(0);
                window.setBackgroundDrawable(d);
            }
        }
    }

    /**
     * Calls the listener with the stored request, but only if a listener was set.
     */
    private void notifyPopUpAction(int action){
        if (sharedListener != null)
            sharedListener.onSenderAction(sharedRequest);
    }

    private void bindPopUp(View view) {
        // With no button, or with null button text, the title view is left untouched and gets no
        // click handler; an empty text hides it, so "" gives GONE while any other text gives
        // VISIBLE.
        if (sharedPopUp.getBtn() != null && sharedPopUp.getBtn().getText() != null) {
            binding.titleText.setVisibility(!"".equals(sharedPopUp.getBtn().getText()) ? View.VISIBLE : View.GONE);
            binding.titleText.setText(sharedPopUp.getBtn().getText());
            binding.titleText.setOnClickListener(clickListener);
        }

        // Sets the layout's popUp binding variable.
        binding.setPopUp(sharedPopUp);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Made anew by the system after the process ended, without showPopUp(): there is no popup to show.
        if (sharedPopUp == null) {
            dismissAllowingStateLoss();
            return;
        }
        bindPopUp(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature must be requested before the dialog gets its content, so it is done
        // here while the dialog is being created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container; DialogFragment places the returned root into the dialog
        // itself.
        binding = FragmentSenderPopUpBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public interface SenderPopUpListener {
        void onSenderAction(Interface426Request request);
    }
}
