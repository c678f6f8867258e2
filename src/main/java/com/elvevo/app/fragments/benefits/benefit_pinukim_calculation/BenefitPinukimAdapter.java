/*
 * Binds a list of CData entries into cards in a RecyclerView. Each card shows an optional title,
 * subtitle and amount, and then either a nested table of rows or a static header with a "more"
 * button. Each ItemViewHolder owns its own PinukimTableAdapter inside a reverse-laid-out vertical
 * RecyclerView, and onBindViewHolder hands that adapter a reversed copy of the card's ACards list
 * together with the shared listener. updateData swaps both the list and the listener and rebinds
 * everything, so one listener reaches the outer "more" buttons and the inner tables' header rows.
 * Card size is set once per holder, when it is created.
 */
package com.elvevo.app.fragments.benefits.benefit_pinukim_calculation;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.Oe.RewardsTablePosition;
import com.raltevo.android.vhbuildertools.util.ScreenPercent;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.models.response.Interface437Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BenefitPinukimAdapter extends RecyclerView.Adapter<BenefitPinukimAdapter.ItemViewHolder> {

    /**
     * Used only for the debug log in updateData.
     */
    private String logTag = this.getClass().getSimpleName();
    /**
     * Held by reference as passed in, not copied, and may be null; getItemCount then reports zero
     * cards.
     */
    private List<Interface437Response.CData> items;
    /**
     * May be null. It decides whether the static "more" button shows, and it is passed on to every
     * inner table adapter.
     */
    private PinukimTableAdapter.ActionListener listener;

    public BenefitPinukimAdapter(List<Interface437Response.CData> items, PinukimTableAdapter.ActionListener listener) {
        super();

        this.items = items;
        this.listener = listener;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list. Positions come from
     * getItemCount, so they stay in range while the list is unchanged.
     */
    private Interface437Response.CData getItem(int position) {
        return items.get(position);
    }

    /**
     * Overwrites the card's layout params with a MATCH_PARENT height and a width from
     * ScreenPercent.widthPercent(85.0). It relies on the view already having layout params, which
     * inflating against the parent in onCreateViewHolder supplies.
     */
    private void setLayoutWidth(ConstraintLayout excellenceCard) {
        ViewGroup.LayoutParams layoutParams = excellenceCard.getLayoutParams();

        int screenPercentSpanWidth = ScreenPercent.widthPercent(85.0);

        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = screenPercentSpanWidth;
        excellenceCard.setLayoutParams(layoutParams);
    }

    /**
     * Each optional field sets its view's visibility in both directions, VISIBLE with text when
     * non-null and GONE when null. Holders are recycled, so a one-way toggle would leave a
     * previous card's view showing.
     */
    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        Interface437Response.CData item = getItem(position);
        if (item != null) {
            if (items.get(position).getTTt() != null) {
                holder.titleText.setText(items.get(position).getTTt());
                holder.titleText.setVisibility(View.VISIBLE);
            } else {
                holder.titleText.setVisibility(View.GONE);
            }

            if (items.get(position).getTSTt() != null) {
                holder.subtitleText.setText(items.get(position).getTSTt());
                holder.subtitleText.setVisibility(View.VISIBLE);
            } else {
                holder.subtitleText.setVisibility(View.GONE);
            }

            if (items.get(position).getAmountLabel() != null) {
                holder.amountLabel.setText(items.get(position).getAmountLabel());
                holder.amountLabel.setVisibility(View.VISIBLE);
            } else {
                holder.amountLabel.setVisibility(View.GONE);
            }

            // A non-null ACards list shows the table and hides the static header. Otherwise the
            // static header and "more" button take its place.
            if (items.get(position).getACards() != null) {
                holder.cardsContainer.setVisibility(View.VISIBLE);
                // Reverses a copy of the item's list, so a rebind does not flip it again.
                // The inner recycler lays out in reverse, so this puts the rows top to bottom in
                // the list's original order, under the header row.
                List<Interface437Response.TableData> cards = new ArrayList<>(items.get(position).getACards());
                Collections.reverse(cards);
                holder.tableAdapter.updateData(cards, listener);
                holder.headerLayout.setVisibility(View.GONE);
            } else {
                // Drawable alpha runs from 0 to 255, so 20 leaves the header background faint.
                holder.headerLayout.getBackground().setAlpha(20);
                holder.headerLayout.setVisibility(View.VISIBLE);
                holder.cardsContainer.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the button's space in the header when there is
                // no listener.
                if (listener != null) {
                    holder.moreButton.setVisibility(View.VISIBLE);
                    // A new click listener is attached on every bind and replaces the one from the
                    // card this holder showed before.
                    holder.moreButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onActionClick();
                        }
                    });
                } else {
                    holder.moreButton.setVisibility(View.INVISIBLE);
                }
            }

            // Amount gates the whole details block. The description is only looked at when an
            // amount exists, and otherwise it is hidden along with the block.
            if (items.get(position).getAmount() != null) {
                holder.detailsLayout.setVisibility(View.VISIBLE);
                holder.amountText.setText(items.get(position).getAmount());


                if (items.get(position).getTtDesc() != null) {
                    holder.descriptionText.setText(items.get(position).getTtDesc());
                    holder.descriptionText.setVisibility(View.VISIBLE);
                } else {
                    holder.descriptionText.setVisibility(View.GONE);
                }
            } else {
                holder.detailsLayout.setVisibility(View.GONE);
            }

            // NCTt only switches this layout's visibility; none of its text is set here.
            if (items.get(position).getNCTt() != null) {
                holder.noCardsLayout.setVisibility(View.VISIBLE);
            } else {
                holder.noCardsLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Inflating with the parent but attachToRoot false gives the view its parent's layout
        // params without attaching it, and setLayoutWidth then edits those params.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pager_benefits_pinukim_item, parent, false));
    }

    /**
     * Replaces the list and the listener together, then rebinds every card. The list is logged
     * through its toString at debug level.
     */
    public void updateData(List<Interface437Response.CData> items, PinukimTableAdapter.ActionListener listener) {
        Log.d(logTag, "updateData: " + items);
        this.items = items;
        this.listener = listener;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Looks up its views once, and creates its own nested table that reuses across binds.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout mainLayout;
        private LinearLayout headerLayout;
        private TextView moreButton;

        private TextView titleText;
        private TextView subtitleText;

        private TextView amountLabel;
        private LinearLayout detailsLayout;
        private TextView amountText;
        private TextView descriptionText;

        private LinearLayout noCardsLayout;

        private RelativeLayout cardsContainer;
        private RecyclerView cardsRecycler;
        private PinukimTableAdapter tableAdapter;

        public ItemViewHolder(final View itemView) {
            super(itemView);

            mainLayout = (ConstraintLayout) itemView.findViewById(R.id.pager_benefits_pinukim_item_main);
            headerLayout = (LinearLayout) itemView.findViewById(R.id.pager_benefits_pinukim_item_header_static);
            moreButton = (TextView) itemView.findViewById(R.id.pager_benefits_pinukim_item_header_info_static);

            titleText = (TextView) itemView.findViewById(R.id.pager_benefits_pinukim_item_TSTt);
            subtitleText = (TextView) itemView.findViewById(R.id.pager_benefits_pinukim_item_CMTt);

            amountLabel = (TextView) itemView.findViewById(R.id.pager_benefits_pinukim_item_TUTt);
            detailsLayout = (LinearLayout) itemView.findViewById(R.id.pager_benefits_pinukim_item_TTt_layout);
            amountText = (TextView) itemView.findViewById(R.id.pager_benefits_pinukim_item_amount);
            descriptionText = (TextView) itemView.findViewById(R.id.pager_benefits_pinukim_item_TtDesc);
            noCardsLayout = (LinearLayout) itemView.findViewById(R.id.pager_benefits_pinukim_item_NCTt_layout);
            cardsContainer = (RelativeLayout) itemView.findViewById(R.id.pager_benefits_pinukim_item_ACards_layout);
            cardsRecycler = (RecyclerView) itemView.findViewById(R.id.pager_benefits_pinukim_item_ACards_recycler);

            // The third argument sets reverseLayout. The highest adapter position is drawn at the
            // top, which is where PinukimTableAdapter places its header row. For example, with
            // three rows the header is position 3 and appears first.
            cardsRecycler.setLayoutManager(new LinearLayoutManager(App.getAppContext(), RecyclerView.VERTICAL, true));
            // Keeps the inner table from taking part in nested scrolling with the outer list.
            cardsRecycler.setNestedScrollingEnabled(false);

            // Each new holder creates its own table adapter, which its card's rows go into.
            tableAdapter = new PinukimTableAdapter(new ArrayList<Interface437Response.TableData>(), RewardsTablePosition.TOP);
            cardsRecycler.setAdapter(tableAdapter);

            // The width does not depend on the item, so it is applied once per holder rather than
            // on each bind.
            setLayoutWidth(mainLayout);
        }
    }
}
