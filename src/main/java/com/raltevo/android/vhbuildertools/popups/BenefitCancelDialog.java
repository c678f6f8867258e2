/*
 * Shows a bottom sheet that summarises a benefit order and offers send, takanon and back actions.
 * show() stores the benefit and its history entry in the arguments and keeps the listener in a
 * field. onCreate reads both objects back before any view exists, and onViewCreated fills the
 * layout from them through bindViews. onStart stretches the window along the bottom of the screen.
 * Send and takanon call the listener and dismiss, while back cancels the dialog.
 */
package com.raltevo.android.vhbuildertools.popups;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.models.response.DO115;
import com.elvevo.app.models.response.Interface114Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BenefitCancelDialog extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "c";

    /**
     * benefit and history are set in onCreate and read by bindViews. history must be non-null,
     * because its getters run there without checks.
     */
    private Interface114Response.DO benefit;
    private DO115.BenefitHistory history;
    /**
     * The listener is held only in this field, not in the arguments, so a dialog recreated by the
     * system has none. onClick checks for null for that case.
     */
    private BenefitCancelListener listener;
    private String placeholderText = "";
    private String placeholderTag = "";

    private void bindViews(View view) {

        // The subtitle is set only when the benefit has a ben object; otherwise the layout's own
        // text stays.
        if (benefit.getBen() != null) {
            ((TextView) view.findViewById(R.id.benefit_cancel_popup_subtitle)).setText(benefit.getBen().getSubtitle());
        }

        ((TextView) view.findViewById(R.id.benefit_cancel_popup_order_details_name)).setText(history.getName());
        ((TextView) view.findViewById(R.id.benefit_cancel_popup_order_details_quantity))
                .setText(String.valueOf((history.getQuantity())));

        String benefitTypeName;
        int benefitNumber;

        String formatQuantityTypeString = getString(R.string.benefits_order_title_format);

        // Order type 1 doubles the count. For example, type 1 with quantity 3 gives 6 and the
        // multi label, while any other type with quantity 1 gives 1 and the single label.
        if (history.getOrderType() == 1) {
            benefitNumber = history.getQuantity() * 2;
        } else {
            benefitNumber = history.getQuantity();
        }

        if (benefitNumber == 1) {
            benefitTypeName = getString(R.string.benefits_order_type_single);
        } else {
            benefitTypeName = getString(R.string.benefits_order_type_multi);
        }

        String quantityTypeString =
                String.format(formatQuantityTypeString, benefitNumber, benefitTypeName);

        ((TextView) view.findViewById(R.id.benefit_cancel_popup_order_details_quantity_type))
                .setText(quantityTypeString);

        String priceFormat = getString(R.string.benefits_order_floater);
        // The total is quantity times unit price; for example, quantity 2 at price 15 passes 30 to
        // the format. The treatment fee below is always 0 in the same format.
        String formatedPrice = String.format(priceFormat, history.getQuantity() * history.getPrice());

        ((TextView) view.findViewById(R.id.benefit_cancel_popup_order_details_price)).setText(formatedPrice);

        ((TextView) view.findViewById(R.id.benefit_cancel_popup_treatment_fee))
                .setText(String.format(priceFormat, 0));

        TextView startDateView = (TextView) view.findViewById(R.id.benefit_cancel_popup_order_date);
        TextView valDateView = (TextView) view.findViewById(R.id.benefit_cancel_popup_order_val_date);
        TextView actionDateView = (TextView) view.findViewById(R.id.benefit_cancel_popup_order_action_date);
        TextView actionDateTxt = (TextView) view.findViewById(R.id.benefit_cancel_popup_order_action_date_text);
        TextView valDateTxt = (TextView) view.findViewById(R.id.benefit_cancel_popup_order_val_date_text);
        startDateView.setText(history.getOrderDate());

        TextView specificDate = (TextView) view.findViewById(R.id.benefit_cancel_popup_order_sp_date);
        // A specific-date order hides the validity row and shows the start and validity dates in
        // one line. Otherwise the validity row shows the date alone.
        if (!history.isSpecificDate()) {
            specificDate.setVisibility(View.GONE);
            valDateView.setText(history.getValidityDateText());
            ((LinearLayout) valDateView.getParent()).setVisibility(View.VISIBLE);
        } else {
            specificDate.setVisibility(View.VISIBLE);
            ((LinearLayout) valDateView.getParent()).setVisibility(View.GONE);
            specificDate.setText(String.format(getString(R.string.single_benefit_specific_date), history.getStartDate(),
                    history.getValidityDateText()));
        }

        // A positive action status swaps the validity row for the action-date row, and status 2
        // relabels it with the redeem text. The visibility settings here and in the else branch
        // run after the specific-date check, so they decide the final state of both rows.
        if (history.getActionStatus() > 0) {
            actionDateView.setText(history.getActionDate());
            ((LinearLayout) valDateView.getParent()).setVisibility(View.GONE);
            ((LinearLayout) actionDateView.getParent()).setVisibility(View.VISIBLE);
            if (history.getActionStatus() == 2) {
                actionDateTxt.setText(getString(R.string.single_benefit_order_action_redeem));
            }
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            Date date = calendar.getTime();

            try {
                SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
                Date didi = format.parse(history.getValidityDateText());
                // Parsing gives midnight at the start of the date, which is before the current
                // time on that same day. The isToday check keeps a date of today from being
                // labelled expired. For example, a validity of yesterday gets the expired label,
                // while today or later gets the normal one.
                if (didi.after(date) || DateUtils.isToday(didi.getTime())) { //not expired
                    valDateTxt.setText(getString(R.string.single_benefit_val_date));
                } else { //expired
                    valDateTxt.setText(getString(R.string.single_benefit_val_date_exp));
                }
            } catch (ParseException ignore) {
                // An unparseable date gets the not-expired label, and the raw text is still shown
                // below.
                valDateTxt.setText(getString(R.string.single_benefit_val_date));
            }
            valDateView.setText(history.getValidityDateText());
            ((LinearLayout) valDateView.getParent()).setVisibility(View.VISIBLE);
            ((LinearLayout) actionDateView.getParent()).setVisibility(View.GONE);
        }

        // The extra view is shown when show() was called with isParentAlive false. A missing flag
        // defaults to false and also shows it.
        if (!getArguments().getBoolean("EXIST", false)) {
            view.findViewById(R.id.benefit_cancel_popup_exist).setVisibility(View.VISIBLE);
        }

        view.findViewById(R.id.benefit_cancel_popup_send_button).setOnClickListener(this);
        view.findViewById(R.id.benefit_cancel_popup_cancel_takanon).setOnClickListener(this);
        view.findViewById(R.id.benefit_cancel_popup_back).setOnClickListener(this);
    }

    public static void show(FragmentManager fragmentManager, final BenefitCancelListener listener,
                            Interface114Response.DO benefit, DO115.BenefitHistory history, boolean isParentAlive) {
        final BenefitCancelDialog dialog = new BenefitCancelDialog();
        dialog.listener = listener;
        final Bundle arguments = new Bundle();
        arguments.putBoolean("EXIST", isParentAlive);
        arguments.putSerializable("BENEFIT_CELL", benefit);
        arguments.putSerializable("HISTORY_CELL", history);
        dialog.setArguments(arguments);

        dialog.show(fragmentManager, TAG);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {
            // Full width, content height, a transparent background and bottom gravity make the
            // dialog sit as a sheet along the bottom edge.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            getResources().getDimensionPixelSize(R.dimen.my_card_popup_width);
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
            getDialog().getWindow().setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views are bound before super.onViewCreated runs.
        bindViews(view);

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title is removed while the dialog is being built, before any content is set, which
        // is when Android accepts window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onClick(View view) {
        App.delayUiReadyShort();
        switch (view.getId()) {
            case R.id.benefit_cancel_popup_send_button:
                if (listener != null) {
                    listener.onSendRequested();
                }
                dismiss();
                break;

            case R.id.benefit_cancel_popup_cancel_takanon:
                if (listener != null) {
                    // Always passes true; this dialog never reports false to the listener.
                    listener.onTakanonToggled(true);
                }
                dismiss();
                break;

            case R.id.benefit_cancel_popup_back:
                // Back cancels the dialog, so onCancel runs. Send and the terms toggle close
                // through dismiss() instead.
                getDialog().cancel();
                break;
            default:
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The arguments are read before super.onCreate.
        benefit = (Interface114Response.DO) getArguments().getSerializable("BENEFIT_CELL");
        // These casts throw ClassCastException if the arguments hold other types; show() stores
        // exactly these two.
        history = (DO115.BenefitHistory) getArguments().getSerializable("HISTORY_CELL");

        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.benefit_cancel_popup, container, false);
    }

    public interface BenefitCancelListener {

        void onTakanonToggled(boolean toggleStatus);

        void onDismissRequested();

        void onSendRequested();

    }
}
