/*
 * Shows a popup dialog whose content comes from static fields rather than from arguments. show()
 * stores the popup object and type, and then creates and shows a new instance. When the view is
 * created, bindPopupData fills the two button texts and their listeners, and bindPopupType
 * switches views on and off for the popup type, loading a card image and details for the card
 * types. A tap on either button passes that button's action code through dispatchAction to
 * handleAction. handleAction maps the code to a PopupAction; most codes just dismiss, some log
 * analytics first, and 391 also goes home for every type except the fail popup.
 */
package com.elvevo.app.fragments.hce_generic_pop_up;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.bindings.HceGenericPopupBinding;
import com.raltevo.android.vhbuildertools.utils.NavigationUtils;
import com.renletix.leumicard.R;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.GeneralPopupObj;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HceGenericPopup extends DialogFragment {

    /**
     * Static and shared by all instances: show() writes popupData and popupType before the new
     * instance exists, and onViewCreated reads them.
     */
    private static GeneralPopupObj popupData;
    /**
     * In card popups the card shown is selectedCard if it is set, otherwise the first entry of
     * cardList.
     */
    private static List<DO305.DLCards> cardList;
    private static DO305.DLCards selectedCard;
    HceGenericPopupBinding binding;
    /**
     * Tag under which show() adds the dialog to the FragmentManager.
     */
    public static final String TAG = "HceGenericPopup";
    private static PopupType popupType;
    String text = "";


    /**
     * The arguments bundle stays empty; all content comes from the static fields.
     */
    public static HceGenericPopup newInstance() {
        Bundle args = new Bundle();
        HceGenericPopup popup = new HceGenericPopup();
        popup.setArguments(args);
        return popup;
    }


    /**
     * The static fields are set before the dialog is shown, so they are already in place when its
     * view is created.
     */
    public static void show(FragmentManager fm, GeneralPopupObj obj, PopupType type, PopupListener listener) {
        HceGenericPopup.popupData = obj;
        HceGenericPopup.popupType = type;
        newInstance().show(fm, HceGenericPopup.TAG);

    }


    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            // Both the back press and a tap outside the dialog cancel it.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                // The dialog spans the full width and takes the height of its content.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
                // A fully transparent background replaces the default window frame, so only the
                // layout's own drawing shows.
                ColorDrawable colorDrawable = new ColorDrawable(Color.BLACK);
                colorDrawable.setAlpha(0);
                window.setBackgroundDrawable(colorDrawable);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        binding = HceGenericPopupBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Made anew by the system after the process ended, without show(): there is no data to show.
        if (popupData == null) {
            dismissAllowingStateLoss();
            return;
        }
        bindPopupData(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        // requestWindowFeature has to be called before content is added to the window, which is
        // why it runs while the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }


    /**
     * Each button's text view is visible only when the popup object reports text for it, but its
     * name and click listener are set either way. bindPopupType runs last and hides linkText again
     * for the primary-card, no-card and fail types.
     */
    private void bindPopupData(View container) {
        if (popupData.getBtn() != null) {
            binding.detailText.setVisibility(popupData.hasBtnText() ?
                    View.VISIBLE : View.GONE);
            binding.detailText.setText(popupData.getBtn().getName());
            binding.detailText.setOnClickListener(primaryClickListener);
        }
        if (popupData.getBtn2() != null) {
            binding.linkText.setVisibility(popupData.hasBtn2Text() ?
                    View.VISIBLE : View.GONE);
            binding.linkText.setText(popupData.getBtn2().getName());
            binding.linkText.setOnClickListener(secondaryClickListener);
        }
        binding.setPopupObj(popupData);
        // For example, with selectedCard null and a cardList of three cards, the first card is
        // used; with both null, or an empty list, card is null and the card types show no details.
        DO305.DLCards card = null;
        if (selectedCard != null){

            card = selectedCard;
        }else  if (cardList != null && cardList.size() > 0){
            card = cardList.get(0);
        }
        bindPopupType(card);
    }

    /**
     * Reads the button through the static popupData at click time, not from the state at bind
     * time.
     */
    private View.OnClickListener primaryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getPopupData() != null && getPopupData().getBtn() != null) {
                dispatchAction(HceGenericPopup.this,
                        getPopupData().getBtn().getAction());

            }
        }
    };


    private void navigateToHome() {
        // The cast throws ClassCastException if getActivity() returns anything other than a MainActivity.
        NavigationUtils.getInstance().navigateToHome(getParentFragment(), (MainActivity) getActivity());

    }

    /**
     * Codes with no PopupAction constant go straight to dismiss(), the same as ACTION_0 and ACTION_9.
     */
    private void handleAction(int action) {

        // fromInt returns null for codes with no constant, such as 5, and the null check sends
        // those codes to dismiss().
        PopupAction popupAction = PopupAction.fromInt(action);

        if (popupAction == null) {
            dismiss();
            return;
        }
        switch (popupAction) {

            case ACTION_0:
                dismiss();
                break;
            case ACTION_9:
                dismiss();
                break;
            // Logs the remove-card continue event with its workflow steps before closing.
            case ACTION_483:

                EventTracker.getInstance().logEventWithSteps(getString(R.string.analytics_tap_category_remove_card_continue_clicked),
                        getString(R.string.analytics_tap_actions_remove_card_continue_clicked),
                        getString(R.string.analytics_tap_label_remove_card_continue_clicked),
                        getString(R.string.analytics_tap_settings_remove_card_workflow_description),
                        getString(R.string.analytics_tap_settings_step_3),
                        getString(R.string.analytics_tap_settings_step_5),
                        getString(R.string.analytics_tap_subject_id));
                dismiss();
                break;
            case ACTION_362:
                dismiss();
                dismiss();
                break;
            case ACTION_391:
                // Only the fail popup skips navigateToHome. Every other type goes home before
                // dismiss().
                if (popupType == PopupType.FAIL_POPUP) {
                    dismiss();

                } else {
                    navigateToHome();
                    dismiss();
                }
                break;

            // Logs the remove-card cancel tap before closing.
            case ACTION_4:
                EventTracker.getInstance().logEvent(
                        getString(R.string.analytics_tap_category_remove_card_popup_cancel_clicked),
                        getString(R.string.analytics_tap_actions_remove_card_popup_cancel_clicked),
                        getString(R.string.analytics_tap_label_remove_card_popup_cancel_clicked));
                dismiss();
                break;
        }
    }

    /**
     * Action codes carried by the popup buttons. fromInt searches the six constants in order and
     * returns null for any other code.
     */
    public enum PopupAction {
        ACTION_0(0),
        ACTION_9(9),
        ACTION_483(483),
        ACTION_362(362),
        ACTION_391(391),
        ACTION_4(4);

        private int value;

        PopupAction(int value) {
            this.value = value;
        }

        public static PopupAction fromInt(int actionInt) {
            for (PopupAction action : values()) {
                if (action.getValue() == actionInt)
                    return action;
            }
            return null;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Declares no methods.
     */
    public interface PopupListener {
    }

    /**
     * Layout variants chosen in bindPopupType. fromInt maps an int back to its constant, or to
     * null when nothing matches.
     */
    public enum PopupType {

        REMOVE_SERVICE(0),
        REMOVE_SINGLE_CARD(1),
        SUCCESSFUL_PRIMARY_CARD(2),
        SUCCESSFUL_MULTI_CARD(3),
        NO_CARD_TO_ADD(4),
        CARD_REMOVAL(5),
        FAIL_POPUP(6);

        private int value;

        PopupType(int value) {
            this.value = value;
        }

        public static PopupType fromInt(int statusInt) {
            for (PopupType status : values()) {
                if (status.getValue() == statusInt)
                    return status;
            }
            return null;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Static entry point through which both click listeners reach handleAction on the given
     * instance.
     */
    static void dispatchAction(HceGenericPopup hceGenericPopup, int action) {
        hceGenericPopup.handleAction(action);
    }


    private void bindPopupType(DO305.DLCards card) {
        // popupType must be set before this runs, because a switch on a null enum throws
        // NullPointerException.
        switch (popupType) {
            case REMOVE_SERVICE:
                binding.animation.setVisibility(View.GONE);
                binding.iconImage.setImageResource(R.drawable.generic_popup_icon);
                binding.iconImage.setVisibility(View.VISIBLE);
                binding.hintText.setVisibility(View.GONE);
                binding.actionText.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.VISIBLE);
                binding.container.setVisibility(View.GONE);
                binding.closeIcon.setVisibility(View.GONE);

                break;
            case REMOVE_SINGLE_CARD:
            // These three types share one layout: card image, hint and card details, with the
            // title and action text hidden.
            case SUCCESSFUL_MULTI_CARD:
            case CARD_REMOVAL:

                binding.iconImage.setVisibility(View.VISIBLE);
                binding.animation.setVisibility(View.GONE);
                binding.hintText.setVisibility(View.VISIBLE);
                binding.actionText.setVisibility(View.GONE);
                binding.titleText.setVisibility(View.GONE);
                binding.container.setVisibility(View.VISIBLE);
                binding.closeIcon.setVisibility(View.GONE);

                // Picasso shows the placeholder drawable while the image loads; with no card or no
                // URL the icon keeps the image from the layout.
                if (card != null && card.getImageUrl() != null) {
                    Picasso.get().
                            load(card.getImageUrl()).placeholder(R.drawable.leumi_icon).into(binding.iconImage);
                }
                bindCardDetails(card);
                break;
            case SUCCESSFUL_PRIMARY_CARD:
                binding.iconImage.setVisibility(View.GONE);
                binding.animation.setVisibility(View.VISIBLE);
                // The repeat count is set before playback starts.
                binding.animation.setRepeatCount(5);
                binding.animation.playAnimation();
                binding.hintText.setVisibility(View.VISIBLE);
                binding.linkText.setVisibility(View.GONE);
                binding.actionText.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.GONE);
                binding.container.setVisibility(View.GONE);
                binding.closeIcon.setVisibility(View.GONE);
                break;
            case NO_CARD_TO_ADD:
                binding.closeIcon.setVisibility(View.VISIBLE);
                binding.closeIcon.setBackgroundResource(R.drawable.back_turtle);
                binding.iconImage.setVisibility(View.GONE);
                binding.animation.setVisibility(View.GONE);
                binding.hintText.setVisibility(View.VISIBLE);
                binding.linkText.setVisibility(View.GONE);
                binding.actionText.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.GONE);
                binding.container.setVisibility(View.GONE);
                // The bottom margin is in pixels. The params object is changed in place during
                // onViewCreated, before the first layout pass, so that pass uses the new value.
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) binding.detailText.getLayoutParams();
                p.bottomMargin = 60;              //new bottom
                break;

            case FAIL_POPUP:
                binding.closeIcon.setVisibility(View.VISIBLE);
                binding.closeIcon.setBackgroundResource(R.drawable.ic_x_close);
                // Of all the types, only the fail popup makes bottomSection visible here.
                binding.bottomSection.setVisibility(View.VISIBLE);
                binding.actionText.setVisibility(View.VISIBLE);
                binding.animation.setVisibility(View.GONE);
                binding.iconImage.setVisibility(View.GONE);
                binding.container.setVisibility(View.GONE);
                binding.hintText.setVisibility(View.GONE);
                binding.linkText.setVisibility(View.GONE);
                binding.titleText.setVisibility(View.GONE);
                break;

        }
    }


    /**
     * Each field is shown only when it is not null. secondaryText is switched by both the expiry
     * block and the holder block, and the holder block runs last: with an expiry date but no
     * holder name, secondaryText ends up GONE.
     */
    private void bindCardDetails(DO305.DLCards card) {
        if (card == null)
            return;

        if (card.getName() != null) {

            binding.subtitleText.setVisibility(View.VISIBLE);
            // right-to-left mark keeps the name's text direction
            binding.subtitleText.setText("\u200f" + card.getName());
        } else
            binding.subtitleText.setVisibility(View.GONE);

        if (card.getNumber() != null) {

            binding.bodyText.setVisibility(View.VISIBLE);
            binding.bodyText.setText(card.getNumber());

        } else {
            binding.bodyText.setVisibility(View.GONE);
        }

        if (card.getExpDate() != null) {
            binding.primaryText.setVisibility(View.VISIBLE);
            binding.secondaryText.setVisibility(View.VISIBLE);
            binding.primaryText.setText(card.getExpDate());

        } else {
            binding.primaryText.setVisibility(View.GONE);
            binding.secondaryText.setVisibility(View.GONE);

        }

        if (card.getHolderName() != null) {
            binding.footerText.setVisibility(View.VISIBLE);
            binding.secondaryText.setVisibility(View.VISIBLE);
            binding.footerText.setText(card.getHolderName());
        } else {
            binding.footerText.setVisibility(View.GONE);
            binding.secondaryText.setVisibility(View.GONE);

        }
    }

    /**
     * Only the superclass handling runs on dismiss.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {

        super.onDismiss(dialog);

    }

    private View.OnClickListener secondaryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (getPopupData() != null && getPopupData().getBtn2() != null) {
                dispatchAction(HceGenericPopup.this,
                        getPopupData().getBtn2().getAction());
            }

        }
    };

    /**
     * Returns the static field, so a listener sees whatever the latest show() call stored.
     */
    static GeneralPopupObj getPopupData() {
        return popupData;
    }


    /**
     * Only the superclass teardown runs here.
     */
    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

}
