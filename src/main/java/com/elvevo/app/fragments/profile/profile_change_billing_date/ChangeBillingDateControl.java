/*
 * Custom LinearLayout that shows a titled row of billing-day options and reports the chosen day to
 * a DateSelectionListener. setControlData inflates one item per panel, styles it by panel type
 * through applyItemState, and wires a click handler. A click stores the day in selectedValue,
 * restyles every item so only the chosen one uses its selected drawable, and notifies the
 * listener. Types 2, 10, 15 and 20 have drawables; any other type keeps the item layout's default
 * look.
 */
package com.elvevo.app.fragments.profile.profile_change_billing_date;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface435Response;
import com.elvevo.app.views.custom_fonts.CustomTextView;

public class ChangeBillingDateControl extends LinearLayout {

    private Interface435Response.DLPanels panels;
    private CustomTextView title;
    private LinearLayout panelsLayout;
    private View panelsSpace;
    /**
     * Must be set before setControlData: styling a type-2 item while nothing is chosen already
     * calls it, and neither caller checks for null.
     */
    private DateSelectionListener listener;
    // -1 means no option is selected
    private int selectedValue = -1;

    public ChangeBillingDateControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChangeBillingDateControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Cached views for one item, stored as the item view's tag so the click handler can reach
     * every item's icon through panelsLayout's children.
     */
    private class DateItemHolder {
        CustomTextView icon;
        CustomTextView label;
    }

    public interface DateSelectionListener {
        void onDateSelected(int dayOfMonth);
    }

    private View createItemView() {
        DateItemHolder holder = new DateItemHolder();
        LayoutInflater vi = LayoutInflater.from(getContext());
        View convertView = vi.inflate(R.layout.single_date_item, null);
        holder.icon = (CustomTextView) convertView.findViewById(R.id.single_date_image);
        holder.label = (CustomTextView) convertView.findViewById(R.id.single_date_txt);
        convertView.setTag(holder);
        return convertView;
    }

    private void initView(Context ctx, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the call returns this control itself, so the lookups below search
        // the children just inflated into it.
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.change_billing_date_control, this, true);
        title =
                (CustomTextView) layout.findViewById(R.id.profile_change_billing_date_control_title);
        panelsLayout =
                (LinearLayout) layout.findViewById(R.id.profile_change_billing_date_control_panels_layout);
        panelsSpace =
                layout.findViewById(R.id.profile_change_billing_date_control_panels_space);
    }

    /**
     * id is the panel type. Type 2 counts as selected while nothing is chosen (-1), so the first
     * styling of a type-2 item makes it the default and reports 2. Only type 2 shows its label and
     * the shared panelsSpace. The others use INVISIBLE, which hides the label but keeps its room
     * in the row.
     */
    private void applyItemState(DateItemHolder holder, int id) {
        switch (id) {
            case 2:
                if (selectedValue == -1 || selectedValue == 2) {
                    // select 2
                    holder.icon.setBackgroundResource(R.drawable.date_2_selected);
                    selectedValue = id;
                    // When 2 is the item tapped, this call and the one at the end of onClick both
                    // report 2.
                    listener.onDateSelected(id);
                } else {
                    // unselect 2
                    holder.icon.setBackgroundResource(R.drawable.date_2);
                }
                holder.label.setVisibility(View.VISIBLE);
                panelsSpace.setVisibility(View.VISIBLE);
                break;
            case 10:
                if (selectedValue == 10) {
                    // select 10
                    holder.icon.setBackgroundResource(R.drawable.date_10_selected);
                } else {
                    // unselect 10
                    holder.icon.setBackgroundResource(R.drawable.date_10);

                }
                holder.label.setVisibility(View.INVISIBLE);
                break;
            case 15:
                if (selectedValue == 15) {
                    // select 15
                    holder.icon.setBackgroundResource(R.drawable.date_15_selected);
                } else {
                    // unselect 15
                    holder.icon.setBackgroundResource(R.drawable.date_15);

                }
                holder.label.setVisibility(View.INVISIBLE);
                break;
            case 20:
                if (selectedValue == 20) {
                    // select 20
                    holder.icon.setBackgroundResource(R.drawable.date_20_selected);
                } else {
                    // unselect 20
                    holder.icon.setBackgroundResource(R.drawable.date_20);
                }

                holder.label.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Panels are walked from last to first and each item is appended, so the row shows them in
     * reverse order: types [2, 10, 15, 20] appear as 20, 15, 10, 2. If the list holds a type 2, it
     * is selected and reported before any tap; without one, selectedValue stays -1.
     */
    public void setControlData(Interface435Response.DLPanels data) {
        this.panels = data;
        String controlTitle = panels.getTt();
        title.setText(controlTitle);
        // Populate all the available options
        for (int i = panels.getCPanels().size() - 1; i >= 0; i--) {
            final Interface435Response.CPanels p = (Interface435Response.CPanels) panels.getCPanels().get(i);
            View item = createItemView();

            DateItemHolder holder = (DateItemHolder) item.getTag();
            applyItemState(holder, p.getType());
            // The click handler reads this type back as the chosen day, and restyling uses it to
            // style each child.
            holder.icon.setTag(p.getType());
            holder.icon.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View v) {
                    // The tag is an Integer boxed from the panel type. It is set before restyling
                    // so each item is compared with the new choice. Example: with 2 selected,
                    // tapping 15 gives item 2 date_2 and item 15 date_15_selected.
                    selectedValue = (int) v.getTag();
                    for (int j = 0; j < panelsLayout.getChildCount(); j++) {
                        DateItemHolder holder = (DateItemHolder) panelsLayout.getChildAt(j).getTag();
                        applyItemState(holder, (int) holder.icon.getTag());
                    }
                    listener.onDateSelected(selectedValue);
                    panelsLayout.invalidate();
                }
            });
            panelsLayout.addView(item);

        }

        invalidate();
    }

    public void setListener(DateSelectionListener listener) {
        this.listener = listener;
    }
}
