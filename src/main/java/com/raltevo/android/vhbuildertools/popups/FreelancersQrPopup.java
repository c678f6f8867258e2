package com.raltevo.android.vhbuildertools.popups;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.raltevo.android.vhbuildertools.qrcode.QRCodeWriter;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.models.response.Interface603Response;

/**
 * The QR popup of the freelancers contact step: shows the 603 response's QR popup texts and its
 * link as a QR code. Its button tells the listener (which then opens the success screen) and
 * closes the popup; back or an outside tap only close it.
 */
public class FreelancersQrPopup extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "y";

    private static final String KEY_RESPONSE = "RESPONSE_603";
    private static final int QR_SIZE = 512;

    /** Held only in a field, as in ErrorPopupDialog: a recreated popup reports to no one. */
    private b listener;

    /** args carries the Interface603Response under "RESPONSE_603". */
    public static void show(FragmentManager fm, b listener, Bundle args) {
        FreelancersQrPopup popup = new FreelancersQrPopup();
        popup.listener = listener;
        popup.setArguments(args);
        popup.show(fm, TAG);
    }

    @Override
    public void onClick(View v) {
        App.delayUiReadyShort();
        if (v.getId() == R.id.freelancers_qr_popup_button) {
            if (listener != null) {
                listener.m4(v);
            }
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.freelancers_qr_popup, container, false);

        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(d);

        TextView button = view.findViewById(R.id.freelancers_qr_popup_button);
        Interface603Response response = (Interface603Response) getArguments().getSerializable(KEY_RESPONSE);
        if (response != null) {
            Interface603Response.DO.QRPopup qrPopup = response.getDO().getQrPopup();
            ((TextView) view.findViewById(R.id.freelancers_qr_popup_title)).setText(qrPopup.getTitle());
            ((TextView) view.findViewById(R.id.freelancers_qr_popup_text)).setText(qrPopup.getText());
            button.setText(qrPopup.getButton().getName());
            Bitmap qr = toQrBitmap(response.getDO().getUrl());
            if (qr != null) {
                ((ImageView) view.findViewById(R.id.freelancers_qr_popup_image)).setImageBitmap(qr);
            }
        }
        button.setOnClickListener(this);
        return view;
    }

    /** Null when the link is empty or cannot be encoded; the image then stays empty. */
    private static Bitmap toQrBitmap(String contents) {
        if (contents == null || contents.isEmpty()) {
            return null;
        }
        try {
            BitMatrix matrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    pixels[row * width + col] = matrix.get(col, row) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }

    /** The screen that opened the popup; told when its button is pressed. */
    public interface b {
        void m4(View v);
    }
}
