package com.elvevo.app.fragments.home_page.sections.fragments.all_cards_popup;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.elvevo.app.models.response.Interface300Response;
import com.raltevo.android.vhbuildertools.bindings.AllCardsPopUpBinding;
import com.raltevo.android.vhbuildertools.transfer.TransferScreenInfo;

/**
 * The "all cards" popup of the splash settings (AllCardsShowTransferScreen): two title and text
 * pairs and one button, shown through TransferScreenInfo. The button asks the listener for the
 * money transfer abroad screen; any other way of closing the popup reports onCancelled.
 */
public class AllCardsPopUp extends DialogFragment {

    public static final String TAG = "AllCardsPopUp";
    private static final String SCREEN_KEY = "ALL_CARDS_SHOW_TRANSFER_SCREEN";

    public interface AllCardsActionListener {

        void onMoneyTransferAbroadRequested();

        void onCancelled();
    }

    private AllCardsActionListener listener;
    private AllCardsPopUpBinding binding;
    private boolean actionSelected = false;

    /**
     * A null screen shows nothing. The listener is held by the instance, so a popup rebuilt by the
     * system after a configuration change reports to nobody.
     */
    public static void show(FragmentManager fragmentManager, Interface300Response.AllCardsShowTransferScreen screen, AllCardsActionListener listener) {
        if (screen == null) {
            return;
        }
        AllCardsPopUp popUp = new AllCardsPopUp();
        Bundle args = new Bundle();
        args.putSerializable(SCREEN_KEY, screen);
        popUp.setArguments(args);
        popUp.listener = listener;
        popUp.show(fragmentManager, TAG);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AllCardsPopUpBinding.inflate(inflater, container, false);
        Interface300Response.AllCardsShowTransferScreen screen = getArguments() == null ? null
                : (Interface300Response.AllCardsShowTransferScreen) getArguments().getSerializable(SCREEN_KEY);
        if (screen != null) {
            binding.setModel(new TransferScreenInfo(screen));
        }
        binding.action.setOnClickListener(v -> onTransferClicked());
        return binding.getRoot();
    }

    private void onTransferClicked() {
        actionSelected = true;
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onMoneyTransferAbroadRequested();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!actionSelected && listener != null) {
            listener.onCancelled();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
