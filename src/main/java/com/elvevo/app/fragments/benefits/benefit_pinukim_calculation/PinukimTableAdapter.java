/*
 * Shows a two-column table whose rows are TableData left and right values, with one header row
 * added after the last data row. The header's two titles come from string resources chosen by the
 * placement given at construction, TOP or BOTTOM. With BOTTOM the info link stays hidden.
 * updateData replaces the rows and the listener together and rebinds. When a listener is set, it
 * is called from the header's info link.
 */
package com.elvevo.app.fragments.benefits.benefit_pinukim_calculation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.Oe.RewardsTablePosition;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.models.response.Interface437Response;

import java.util.List;

public class PinukimTableAdapter extends RecyclerView.Adapter<PinukimTableAdapter.TableViewHolder> {

    /**
     * May be null, which gives no rows at all, not even a header. An empty list still gives one
     * row, the header.
     */
    private List<Interface437Response.TableData> items;
    /**
     * Not set by the constructor, so the info link stays hidden until updateData supplies a
     * listener.
     */
    private ActionListener actionListener;
    /**
     * Fixed at construction. It chooses the header texts and whether the info link can appear.
     */
    private RewardsTablePosition placement;

    public PinukimTableAdapter(List<Interface437Response.TableData> items, RewardsTablePosition placement) {
        super();
        this.items = items;
        this.placement = placement;
    }

    private Interface437Response.TableData getItem(int position) {
        return items.get(position);
    }

    /**
     * Every row inflates the same layout holding both header and value views, and binding switches
     * between them by visibility. For example, three items give a count of 4: positions 0–2 are
     * data and 3 is the header.
     */
    @Override
    public void onBindViewHolder(final TableViewHolder holder, int position) {
        // The extra last row is the table header
        if (position == getItemCount() - 1) {

            // Switching on a null enum throws NullPointerException, so placement must be non-null
            // here.
            switch (placement) {
                case TOP:
                    holder.leftHeader.setText(App.getAppContext().getString(R.string.benefits_pinukim_calculation_rawL));
                    holder.rightHeader.setText(App.getAppContext().getString(R.string.benefits_pinukim_calculation_rawR));
                    break;
                case BOTTOM:
                    holder.leftHeader.setText(App.getAppContext().getString(R.string.benefits_pinukim_calculation_rawL2));
                    holder.rightHeader.setText(App.getAppContext().getString(R.string.benefits_pinukim_calculation_rawR2));
                    // BOTTOM hides the link here, and the placement check below keeps it hidden
                    // even with a listener. The click listener is still attached.
                    holder.infoText.setVisibility(View.INVISIBLE);
                    break;
                default:
                    break;
            }

            holder.headerLayout.setVisibility(View.VISIBLE);
            // Alpha 20 out of 255 makes the header background faint.
            holder.headerLayout.getBackground().setAlpha(20);
            holder.leftValue.setVisibility(View.GONE);
            holder.rightValue.setVisibility(View.GONE);
            if (actionListener != null) {
                if (placement != RewardsTablePosition.BOTTOM) {
                    holder.infoText.setVisibility(View.VISIBLE);
                }
                holder.infoText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionListener.onActionClick();
                    }
                });
            } else {
                // INVISIBLE keeps the link's space in the header row.
                holder.infoText.setVisibility(View.INVISIBLE);
            }
        } else {
            // Data rows reverse every visibility the header branch set, because a recycled row may
            // last have been the header.
            holder.headerLayout.setVisibility(View.GONE);
            holder.leftValue.setVisibility(View.VISIBLE);
            holder.rightValue.setVisibility(View.VISIBLE);
            Interface437Response.TableData item = getItem(position);
            // A null entry leaves the value texts from the row's previous bind.
            if (item != null) {
                holder.leftValue.setText(item.getLRow());
                holder.rightValue.setText(item.getRRow());
            }
        }
    }

    @Override
    public TableViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new TableViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pager_benefits_pinukim_table_data_item, parent, false));
    }

    public void updateData(List<Interface437Response.TableData> items, ActionListener listener) {
        this.items = items;
        this.actionListener = listener;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The +1 is the header row that onBindViewHolder draws at the last position.
        return items != null ? items.size() + 1 : 0;
    }

    /**
     * A single callback, fired here from the header info link and, in BenefitPinukimAdapter, from
     * the card's "more" button.
     */
    public interface ActionListener {
        void onActionClick();
    }

    /**
     * Holds both the value views and the header views of one row layout.
     */
    public class TableViewHolder extends RecyclerView.ViewHolder {

        private TextView leftValue;
        private TextView rightValue;

        private TextView leftHeader;
        private TextView rightHeader;

        private LinearLayout headerLayout;

        private TextView infoText;

        public TableViewHolder(final View itemView) {
            super(itemView);

            leftValue = itemView.findViewById(R.id.pager_benefits_pinukim_table_data_LRow);
            rightValue = itemView.findViewById(R.id.pager_benefits_pinukim_table_data_RRow);

            leftHeader = itemView.findViewById(R.id.pager_benefits_pinukim_table_data_LRow_header);
            rightHeader = itemView.findViewById(R.id.pager_benefits_pinukim_table_data_RRow_header);

            infoText = itemView.findViewById(R.id.pager_benefits_pinukim_item_header_info);

            headerLayout = itemView.findViewById(R.id.pager_benefits_pinukim_item_header);
        }
    }
}
