package com.elvevo.app.fragments.benefits.benefits_order;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.benefits9.BenefitDetails;
import com.raltevo.android.vhbuildertools.util.ScreenPercent;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface114Response;

import java.util.List;

/**
 * Variant popup dialog with optional program and club messages and a book-order action.
 */
public class BenefitsOrderDialog extends DialogFragment {

    /**
     * Set only by newInstance and never put in the arguments, so a dialog the system recreates has
     * a null listener and the order button then only dismisses.
     */
    private BookOrderListener orderListener;
    /**
     * Default to false, and a missing bundle key also reads as false, so every message stays
     * hidden unless its flag is set explicitly.
     */
    private boolean showTrProgram1 = false,showTrProgram10 = false, showClubMessage = false;
    private List<BenefitDetails> orderList;
    private Interface114Response.DO benefitCell;

    /**
     * Static method to create a new instance of BenefitsOrderDialog.
     *
     * @param orderListener  listener for book order callbacks.
     * @param args           arguments to pass to the dialog.
     * @return Initialized instance of BenefitsOrderDialog.
     */
    public static BenefitsOrderDialog newInstance(@Nullable final BookOrderListener orderListener, @Nullable Bundle args) {
        BenefitsOrderDialog benefitsOrderDialog = new BenefitsOrderDialog();
        benefitsOrderDialog.orderListener = orderListener;
        // A null bundle becomes an empty one, so onCreate always finds arguments and reads every
        // flag as false and both serialized values as null.
        if(args == null) {
            args = new Bundle();
        }
        benefitsOrderDialog.setArguments(args);
        return benefitsOrderDialog;
    }

    /**
     * Sets the dialog's width, background and animations when it's started.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The dialog is 80 percent of the screen width, and its height wraps its content.
            int width = ScreenPercent.widthPercent(80.0);

            // This runs on every start, so the size, background and animation are applied again
            // each time the dialog becomes visible.
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                // transparent window background
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setWindowAnimations(R.style.DialogAnimation);
            }
        }
    }

    /**
     * Creates the dialog without a title.
     *
     * @param savedInstanceState The saved instance state bundle.
     * @return Dialog instance.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before content is set on the window, and the fragment
        // sets its view as the dialog content only after this method returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Shows the dialog with a specific tag.
     *
     * @param manager The FragmentManager.
     * @param tag     The tag for the fragment.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // The exception is swallowed, so a show call that fails leaves no dialog and gives the
        // caller no signal.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            // Showing failed; ignored.
        }
    }

    /**
     * Called when the fragment is created. Retrieves arguments from the bundle.
     *
     * @param savedInstanceState The saved instance state.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle cd = getArguments();
        if(cd!=null) {
            showTrProgram1 = cd.getBoolean("is_trprogram_1");
            showTrProgram10 = cd.getBoolean("is_trprogram_10");
            showClubMessage = cd.getBoolean("is_club_message");
            benefitCell = (Interface114Response.DO) cd.getSerializable("BENEFIT_CELL");
            // The cast is unchecked, and the list is null when the key is absent; the listener
            // receives it unchanged.
            orderList = (List<BenefitDetails>) cd.getSerializable("ORDER_LIST");
        }
    }

    /**
     * Creates the view for the dialog, setting up visibility for different messages and buttons.
     *
     * @param inflater           The LayoutInflater object.
     * @param container          The parent view to which the fragment UI is attached.
     * @param savedInstanceState The saved instance state bundle.
     * @return The root view of the dialog.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.variant_popup, container, false);

        root.findViewById(R.id.variant_popup_tr_1_message).setVisibility(showTrProgram1 ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.variant_popup_tr_10_message).setVisibility(showTrProgram10 ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.variant_popup_club_message).setVisibility(showClubMessage ? View.VISIBLE : View.GONE);

        TextView cancelBtn = root.findViewById(R.id.variant_popup_cancel_button);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        TextView orderBtn = root.findViewById(R.id.variant_popup_book_order);
        orderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog dismisses whether or not a listener is attached.
                if(orderListener != null)
                    orderListener.onBookOrder(orderList);
                dismiss();
            }
        });

        return root;
    }

    /**
     * Interface to handle the book order action.
     */
    public interface BookOrderListener {
        /**
         * Called when a book order is initiated.
         *
         * @param orderList The list of order details.
         */
        void onBookOrder( List<BenefitDetails> orderList);
    }
}
