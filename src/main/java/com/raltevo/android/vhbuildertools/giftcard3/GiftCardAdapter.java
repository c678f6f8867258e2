/*
 * Shows a list of gift card panels in a RecyclerView, one row per panel, with an image, the shared
 * header as title, the amount, name and date texts, and an optional button. The list size decides
 * the row layout: exactly one item gets the single-card row, and any other size gets the
 * multi-card row. Taps on the amount text or on the row layout are passed to the callback set
 * through setListener, but only for items that carry an event.
 */
package com.raltevo.android.vhbuildertools.giftcard3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.util.UrlResolver;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface504Response;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GiftCardAdapter extends RecyclerView.Adapter<GiftCardAdapter.GiftCardViewHolder> {

    /**
     * Held by reference, not copied; its size gives the row count and picks the row layout.
     */
    private List<Interface504Response.DO.Pnl.Pnls> items;
    private GiftCardClickListener listener;
    /**
     * The same header text becomes the title of every row.
     */
    private String header;

    public GiftCardAdapter(List<Interface504Response.DO.Pnl.Pnls> items, String title) {
        this.items = items;
        this.header = title;
    }

    /**
     * Indexes the list directly; RecyclerView passes positions from 0 up to getItemCount() minus
     * one.
     */
    private Interface504Response.DO.Pnl.Pnls getItem(int position) {
        return this.items.get(position);
    }


    public class GiftCardViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private TextView title, sum, name, date, button;
        private RelativeLayout mainLayout;

        public GiftCardViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.gift_card_row_img);
            title = itemView.findViewById(R.id.gift_card_row_title);
            sum = itemView.findViewById(R.id.gift_card_row_sum);
            name = itemView.findViewById(R.id.gift_card_row_name);
            date = itemView.findViewById(R.id.gift_card_row_date);
            button = itemView.findViewById(R.id.gift_card_row_btn);
            mainLayout = itemView.findViewById(R.id.gift_card_main_lay);
        }
    }

    public void setListener(GiftCardClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null item or a null image shows the bundled blank card. Otherwise the image address goes
     * through UrlResolver, and Picasso scales the image to the view and shows the chargeable-card
     * icon while loading and on failure.
     */
    private void bindImage(Interface504Response.DO.Pnl.Pnls item, GiftCardViewHolder holder) {
        if (item == null || item.getImg() == null) {
            holder.image.setImageResource(R.drawable.blank_gift_card);
        } else {
            Picasso.get().load(UrlResolver.resolve(item.getImg())).fit().error(R.drawable.chargeable_gift_card_icon).placeholder(R.drawable.chargeable_gift_card_icon).into(holder.image);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull GiftCardViewHolder holder, int position) {

        // Declared final so the click listeners below can capture it.
        final Interface504Response.DO.Pnl.Pnls item = getItem(position);

        if (item != null) {
            bindImage(item, holder);
            holder.title.setText(this.header);
            holder.sum.setText(item.getTt());
            holder.name.setText(item.getCTxt());
            holder.date.setText(item.getTxt());

            // Rows are recycled, so visibility is set in both branches; an empty button text hides
            // the button entirely (GONE) instead of keeping the state of a previous item.
            if (!item.getBTxt().equals("")) {
                holder.button.setText(item.getBTxt());
                holder.button.setVisibility(View.VISIBLE);
            } else
                holder.button.setVisibility(View.GONE);
        }

        // The position is captured at bind time; items without an event ignore the tap.
        holder.sum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item != null && item.getEvent() != null)
                    listener.onItemClick(item, position);
            }
        });

        // The whole row reacts to taps the same way as the amount text.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item != null && item.getEvent() != null)
                    listener.onItemClick(item, position);
            }
        });
    }

    @NonNull
    @Override
    public GiftCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Both rows are inflated against the parent for layout parameters without being attached,
        // and only one of them is returned.
        View singleGiftCard = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_card_single_item_row, parent, false);
        View multiGiftCard = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_card_multi_item_row, parent, false);

        // A single card uses its own layout; otherwise the multi-card row is used
        if (items != null && items.size() == 1) {
            return new GiftCardViewHolder(singleGiftCard);
        } else if (items != null && items.size() > 1) {
            return new GiftCardViewHolder(multiGiftCard);
        } else {
            // A list with no items also uses the multi-card row.
            return new GiftCardViewHolder(multiGiftCard);
        }
    }

    /**
     * With one item this returns 1, which matches the single-card layout chosen in
     * onCreateViewHolder.
     */
    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
