package com.raltevo.android.vhbuildertools.popups;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.renletix.leumicard.R;
import com.elvevo.App;

/**
 * Success popup with one button; show() always passes an empty argument bundle.
 */
public class ContactServiceSuccessPopup extends DialogFragment implements View.OnClickListener {

    public static String TAG = "k";

    private View popupButton;

    public static void show(FragmentManager fm) {
        ContactServiceSuccessPopup dialog = new ContactServiceSuccessPopup();
        Bundle args = new Bundle();

        dialog.setArguments(args);
        dialog.show(fm, TAG);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Returns before sizing when getDialog() is null, so no window is touched.
        if (getDialog() == null) {
            return;
        }

        // Fixed pixel size from dimension resources, applied after super.onStart() each time it runs.
        int width = getResources().getDimensionPixelSize(R.dimen.contact_service_form_success_width);
        int height = getResources().getDimensionPixelSize(R.dimen.contact_service_form_success_height);
        getDialog().getWindow().setLayout(width, height);
    }

    @Override
    public void onClick(View view) {
        App.delayUiReadyShort();
        switch (view.getId()) {
            case R.id.contact_service_form_success_popup_button:
                dismiss();
                break;
        }
    }

    /**
     * Creates the popup view and styles its dialog window
     *
     * @param inflater           layout inflater
     * @param container          parent container
     * @param savedInstanceState instance state saved if fragment need to be restored
     * @return created view for fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.contact_service_form_success_popup, container, false);

        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Android throws if a window feature is requested after content is added, so this stays in
        // onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        // Black at alpha 0 is fully transparent, leaving only the layout's own background visible.
        Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(d);

        popupButton = mView.findViewById(R.id.contact_service_form_success_popup_button);
        popupButton.setOnClickListener(this);

        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        popupButton = null;
    }
}
