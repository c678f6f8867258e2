package com.elvevo.app.fragments.p2p.send_money;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.enums.ServiceType;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.loginflow.NavigationManager;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.DO524;
import com.elvevo.app.models.response.Interface524Response;
import com.elvevo.app.views.input_fields.InputFieldP2P;
import com.elvevo.app.views.input_fields.InputFieldWithContactsP2P;

import java.util.ArrayList;
import java.util.List;

/**
 * The send-money form: one recipient phone (typed, or picked from the contacts), a sum and an
 * optional note, paid with the default P2P card. It uses the P2P form layout of the ask-for-money
 * screen. The phone must be a ten-digit number and the sum 1 to 4000; then SEND_MONEY_CONFIRM opens
 * with "phoneList", "sum", "mark", "payments", "card4Numbers", "cardIndex" and "requestId". A
 * payment request opened from the P2P hub fills "phone", "sum" and "requestId".
 */
public class SendMoneyFragment extends com.raltevo.android.vhbuildertools.Qf.c implements
        SendMoneyPresenter.SendMoneyView, View.OnClickListener, InputFieldWithContactsP2P.ContactClickListener {

    /** The largest sum one transfer may carry, the same bound the ask-for-money form uses. */
    private static final int MAX_SUM = 4000;

    private static final int REQUEST_PICK_CONTACT = 0x5e;

    private InputFieldWithContactsP2P phoneInput;
    private InputFieldP2P sumInput;
    private InputFieldP2P marksInput;
    private TextView detailsText;
    private int requestId;

    /**
     * @param args arguments, may be null
     * @return a new SendMoneyFragment; a null argument becomes an empty Bundle.
     */
    public static SendMoneyFragment newInstance(final Bundle args) {
        SendMoneyFragment fragment = new SendMoneyFragment();
        fragment.setArguments(args == null ? new Bundle() : args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.p2p_ask_for_money, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        initViews(view);
        super.onViewCreated(view, savedInstanceState);
        getPresenter().requestBaseData();
    }

    private void initViews(final View view) {
        setToolbarTitleRes(4);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        requestId = args.getInt("requestId", 0);

        // One recipient only: the list of several recipients and their total belong to asking.
        view.findViewById(R.id.ask_for_money_money_recipients_layout).setVisibility(View.GONE);
        detailsText = (TextView) view.findViewById(R.id.ask_for_money_money_details);
        detailsText.setVisibility(View.GONE);
        view.findViewById(R.id.ask_for_money_money_last_contact).setVisibility(View.GONE); // recent contacts are the asking form's

        phoneInput = (InputFieldWithContactsP2P) view.findViewById(R.id.ask_for_money_phone_input);
        phoneInput.setClickListener(this);
        phoneInput.getEditText().setHint(R.string.ask_for_money_phone_input_hint);
        sumInput = (InputFieldP2P) view.findViewById(R.id.ask_for_money_input);
        sumInput.getEditText().setHint(R.string.ask_for_money_input_hint);
        marksInput = (InputFieldP2P) view.findViewById(R.id.ask_for_money_input_marks);
        marksInput.getEditText().setHint(getString(R.string.send_money_input_marks_hint));

        String phone = args.getString("phone");
        if (phone != null) {
            phoneInput.getEditText().setText(phone);
        }
        int sum = args.getInt("sum", 0);
        if (sum > 0) {
            sumInput.setText(String.valueOf(sum));
        }
        view.findViewById(R.id.ask_for_money_button).setOnClickListener(this);
    }

    @Override
    public ScreenFactory.Screen getPresenterScreen() {
        return ScreenFactory.Screen.SEND_MONEY;
    }

    @Override
    public SendMoneyPresenter.SendMoneyView getPresenterView() {
        return this;
    }

    @Override
    public SendMoneyPresenter getPresenter() {
        return (SendMoneyPresenter) getBasePresenter();
    }

    @Override
    public void showLoading() {
        LoadingIndicator.show(getActivity());
    }

    @Override
    public void showInterface524(final Interface524Response response) {
        LoadingIndicator.dismiss();
        DO524.Screen screen = response.getDO().getScreen();
        if (screen != null) {
            setTitleText(screen.getTt());
            if (screen.getSTt() != null && !screen.getSTt().isEmpty()) {
                detailsText.setText(screen.getSTt());
                detailsText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showError(final BaseResponse.CR cr) {
        LoadingIndicator.dismiss();
        ErrorDialogHandler.getInstance().handleLoginNavigation(this, cr.getFlag());
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.ask_for_money_button) {
            submit();
        }
    }

    /**
     * Checks the form and opens the confirmation. Each failed check shows its field's message and
     * stops: no phone or not a ten-digit number, no sum or not above 0, a sum above 4000, or no
     * card that can pay.
     */
    private void submit() {
        String phone = phoneInput.getText().toString().replace(" ", "").replace("-", "")
                .replace("+972", "0").replace("+", "");
        if (phone.isEmpty() || !AppUtils.isTenDigitNumber(phone)) {
            phoneInput.setError(getString(R.string.send_money_phone_error_text));
            return;
        }
        phoneInput.setError("");

        String sumText = sumInput.getText().toString().trim();
        int sum;
        try {
            sum = Integer.parseInt(sumText);
        } catch (NumberFormatException e) {
            sum = 0;
        }
        if (sum <= 0) {
            sumInput.setError(getString(R.string.send_money_no_sum_shekels_text));
            return;
        }
        if (sum > MAX_SUM) {
            sumInput.setError(getString(R.string.send_money_more_than_4000_shekels_text));
            return;
        }
        sumInput.setError("");

        DO305.DLCards card = findPaymentCard();
        if (card == null) {
            DialogManager.getInstance().showToast(getString(R.string.receive_money_no_credit_card));
            return;
        }

        ArrayList<String> phoneList = new ArrayList<>();
        phoneList.add(phone);
        Bundle b = new Bundle();
        b.putStringArrayList("phoneList", phoneList);
        b.putString("sum", String.valueOf(sum));
        b.putString("mark", marksInput.getText().toString());
        b.putString("payments", "1");
        b.putString("card4Numbers", card.getNumber());
        b.putInt("cardIndex", card.getIndex());
        b.putInt("requestId", requestId);
        openFragment(DrillDownFragment.ScreenType.SEND_MONEY_CONFIRM, b);
    }

    /**
     * The card the transfer is charged to: among the cards active for P2P payments, the one set
     * as the P2P default, else the first. Null when no card can pay.
     */
    private DO305.DLCards findPaymentCard() {
        List<DO305.DLCards> active = NavigationManager.getInstance()
                .filterActiveCards(AppSession.getInstance().getCards(), ServiceType.ZoozPayments);
        if (active == null || active.isEmpty()) {
            return null;
        }
        int defaultIndex = NavigationManager.getInstance().findCardIdForValue(ServiceType.ZoozPayments);
        for (DO305.DLCards card : active) {
            if (card.getIndex() == defaultIndex) {
                return card;
            }
        }
        return active.get(0);
    }

    /**
     * Opens the contacts to pick a phone number; without the contacts permission it asks for it
     * first, and the next tap opens the picker.
     */
    @Override
    public void onContactIconClick() {
        if (App.hasPermission(Manifest.permission.READ_CONTACTS)) {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            startActivityForResult(intent, REQUEST_PICK_CONTACT);
        } else {
            requestPermissionTracked(Manifest.permission.READ_CONTACTS, REQUEST_PICK_CONTACT);
        }
    }

    @Override
    public void onInputFocusChanged() {
        if (phoneInput != null && phoneInput.getText().toString().isEmpty()) {
            phoneInput.setError("");
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_CONTACT || resultCode != Activity.RESULT_OK || data == null
                || data.getData() == null || phoneInput == null) {
            return;
        }
        Uri uri = data.getData();
        Cursor cursor = getActivity().getContentResolver().query(uri,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor == null) {
            return;
        }
        try {
            if (cursor.moveToFirst()) {
                String number = cursor.getString(0);
                if (number != null) {
                    phoneInput.getEditText().setText(number);
                    phoneInput.setError("");
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        phoneInput.setClickListener(null);
        phoneInput = null;
        sumInput = null;
        marksInput = null;
        detailsText = null;
    }
}
