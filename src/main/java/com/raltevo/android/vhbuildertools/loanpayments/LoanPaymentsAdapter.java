/*
 * Feeds a list view with loan repayment rows, one row per LoanRepayments entry, each row showing
 * five text values from that entry. A row is inflated once and then reused: a ViewHolder holding
 * its five TextViews is stored as the row's tag, and recycled rows take the holder back instead of
 * looking the views up again. A null list behaves like an empty one.
 */
package com.raltevo.android.vhbuildertools.loanpayments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface412Response;

import java.util.List;

public class LoanPaymentsAdapter extends BaseAdapter {

    private final List<Interface412Response.LoanRepayments> items;

    public LoanPaymentsAdapter(List<Interface412Response.LoanRepayments> items) {
        // Keeps the caller's list itself, not a copy; it may be null.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        if (items != null) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so a row's id changes whenever rows shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false because the list adds the returned row to parent itself.
            convertView = inflater.inflate(R.layout.loans_payments_board_item, parent, false);
            holder = new ViewHolder();

            holder.datePayment = (TextView) convertView.findViewById(R.id.loans_payments_board_item_date_payment);
            holder.fundPay = (TextView) convertView.findViewById(R.id.loans_payments_board_item_fund_pay);
            holder.interestPay = (TextView) convertView.findViewById(R.id.loans_payments_board_item_intrest_pay);
            holder.reminder = (TextView) convertView.findViewById(R.id.loans_payments_board_item_reminder);
            holder.sum = (TextView) convertView.findViewById(R.id.loans_payments_board_item_sum);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // No null check is needed here: with a null list getCount is 0, so no rows are requested.
        holder.datePayment.setText(items.get(position).getDatePayment());
        holder.fundPay.setText(items.get(position).getFundPay());
        holder.interestPay.setText(items.get(position).getInterestPay());
        holder.reminder.setText(items.get(position).getReminder());
        holder.sum.setText(items.get(position).getSum());
        return convertView;
    }

    static class ViewHolder {
        TextView datePayment;
        TextView fundPay;
        TextView interestPay;
        TextView reminder;
        TextView sum;
    }
}
