/*
 * Shows details of one card for cancelling a fixed charge and handles the cancel service's reply.
 * bindViews reads the card, approval number and legal text from the fragment arguments into the
 * views and registers with AssetManager2, whose setAssets callback places the card image. The
 * presenter, given this fragment as its view, passes a successful Interface417Response to
 * showServiceResponse and a redirect to showError. The approval button only navigates back.
 */
package com.elvevo.app.fragments.loans.fixed_charge_cancel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.popups.FixedChargeSuccessDialog;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface417Response;

import java.util.Map;

public class FixedChargeCancelFragment extends com.raltevo.android.vhbuildertools.Qf.c implements FixedChargeCancelPresenter.FixedChargeCancelView,
        com.raltevo.android.vhbuildertools.util.AssetManager2.AssetListener, View.OnClickListener {

    private DO305.DLCards selectedCard;

    private ImageView cardIcon;

    public static FixedChargeCancelFragment newInstance(Bundle args) {
        FixedChargeCancelFragment fragment = new FixedChargeCancelFragment();
        // A null argument is replaced by an empty Bundle, so getArguments in bindViews is never
        // null; the card itself must still be present.
        if (args != null) {
            fragment.setArguments(args);
        } else {
            fragment.setArguments(new Bundle());
        }
        return fragment;
    }

    private void bindViews(View view) {
        setToolbarTitleRes(View.GONE);
        cardIcon = view.findViewById(R.id.fixed_charge_cancel_card_section_item_card_icon);

        // The card under "card_selected" is required: its getters are called below without a null
        // check.
        selectedCard =(DO305.DLCards) getArguments().getSerializable("card_selected");
        // Wrapping the approval number in an Object array makes String.format take the array as
        // its argument list, so the number fills the first placeholder; a missing value becomes
        // "".
        Object[] myList = new Object[1];
        myList[0] = getArguments().getString("APPROVAL_NUM","");

        // selectedCard is assigned before registering, so any setAssets call after this point
        // already has a card; setAssets still checks for null.
        com.raltevo.android.vhbuildertools.util.AssetManager2.getInstance().addListener(this);
        // The title format takes the card name and then the card number, in that order.
        String prefix = String.format(getString(R.string.card_section_item_title_format),
                selectedCard.getCardName(),
                selectedCard.getCardNumber()
        );
        String suffix = String.format(getString(R.string.card_section_item_validity),
                selectedCard.getExpirationDate()
        );
        TextView sectionTitle = view.findViewById(R.id.fixed_charge_cancel_card_section_item_title);
        TextView subTitle = view.findViewById(R.id.fixed_charge_cancel_card_section_item_exp_date);
        TextView fixedNomText = view.findViewById(R.id.fixed_charge_cancel_fixed_nom_text);
        String legalText = getArguments().getString("LEGAL_TEXT","");
        TextView textLegal = view.findViewById(R.id.fixed_charge_cancel_legal_text);

        sectionTitle.setText(prefix);
        subTitle.setText(suffix);
        textLegal.setText(legalText);
        fixedNomText.setText(String.format(getString(R.string.fixed_charge_cancel_text2),myList));

        View approvalButton = view.findViewById(R.id.fixed_charge_cancel_approval_button);
        approvalButton.setOnClickListener(this);
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.FIXED_CANCEL;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views are filled before the base class's onViewCreated runs.
        bindViews(view);
        super.onViewCreated(view,savedInstanceState);
    }

    @Override
    public boolean shouldInterceptBack() {
        return true;
    }

    @Override
    public void showError(BaseResponse.CR error) {
        com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this,error.getFlag());
    }

    @Override
    public void onClick(View v) {
        // Fires only for the approval button, the one view given this listener, and returns to the
        // previous screen via the parent fragment.
        com.raltevo.android.vhbuildertools.util.NavigationHelper.getInstance().navigateBack(getParentFragment(),getMainActivity());
    }

    @Override
    public void setAssets(Map<Integer, com.raltevo.android.vhbuildertools.assets.CardImage> bitmapMap) {
        // The map is keyed by asset id; when it has no entry for this card the icon is left
        // unchanged.
        if (bitmapMap != null && selectedCard != null) {
            if(bitmapMap.get(selectedCard.getAssetId()) != null) {
                cardIcon.setImageBitmap(bitmapMap.get(selectedCard.getAssetId()).getBitmap());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fixed_charge_cancel_fragment,container,false);
        return v;
    }

    @Override
    public FixedChargeCancelPresenter getPresenter() {
        return (FixedChargeCancelPresenter) getBasePresenter();
    }

    @Override
    public FixedChargeCancelPresenter.FixedChargeCancelView getPresenterView() {
        // Returning this makes the presenter's showServiceResponse and showError calls land on
        // this fragment.
        return this;
    }

    @Override
    public void showServiceResponse(Interface417Response response) {
        // The loading indicator is dismissed first, so it closes for every outcome below,
        // including codes that show nothing.
        LoadingIndicator.dismiss();
        if(response.getPayload() != null && response.getPayload().getStatus() != null) {
            // Code 0 shows the success dialog, -1 shows the server's message as a toast, and any
            // other code, such as 3, shows nothing more; a missing payload or status shows the
            // generic service error.
            if(response.getPayload().getStatus().getCode() == 0) {
                FixedChargeSuccessDialog.showPopup(getFragmentManager(),getTag());
            } else if (response.getPayload().getStatus().getCode() == -1) {
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.getPayload().getStatus().getMessage());
            }
        } else {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
        }
    }
}
