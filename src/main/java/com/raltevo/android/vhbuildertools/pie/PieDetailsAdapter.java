/*
 * Lists breakdown entries from an Interface382 response in an adapter view, one row per entry with
 * title, percent, amount and a category icon. The same object also serves as the item click
 * listener. A tap builds a category key, reports it with the title and amount to the optional
 * PieItemClickListener, and logs an analytics event. Rows are recycled through a view holder
 * stored in each view's tag.
 */
package com.raltevo.android.vhbuildertools.pie;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.util.CategoryRegistry;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface382Response;

import java.util.List;
import java.util.Locale;

public class PieDetailsAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    private PieItemClickListener listener;
    private List<Interface382Response.PieDL> items;

    public PieDetailsAdapter(List<Interface382Response.PieDL> items) {
        this.items = items;
    }

    public PieDetailsAdapter(List<Interface382Response.PieDL> items, PieItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the adapter view never asks for any position.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        PieItemHolder holder;
        // A fresh view is inflated and its child lookups are cached in the holder once; recycled
        // views reuse the holder from their tag and skip findViewById.
        if (view == null) {
            holder = new PieItemHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.details_popup_pie_item, parent, false);
            holder.amountText = (TextView) view.findViewById(R.id.pie_details_popup_item_amount);
            holder.titleText = (TextView) view.findViewById(R.id.pie_details_popup_item_title);
            holder.percentText = (TextView) view.findViewById(R.id.pie_details_popup_item_percent);
            holder.iconImage = (ImageView) view.findViewById(R.id.pie_details_popup_item_icon);
            view.setTag(holder);

        } else {
            holder = (PieItemHolder) view.getTag();
        }
        holder.titleText.setText(items.get(position).getTitle());
        holder.percentText.setText(items.get(position).getPercent());
        holder.amountText.setText(items.get(position).getAmount());
        holder.iconImage.setImageResource(CategoryRegistry.getCategoryById(items.get(position).getCategoryId()).getSmallIcon());

        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The key joins category and subcategory ids with a comma, so category 12 and subcategory
        // 3 give "12,3", formatted with the default locale.
        final String categoryId = String.format(Locale.getDefault(),
                "%d,%d",
                items.get(position).getCategoryId(),
                items.get(position).getSubCategoryId());
        if (listener != null) {
            listener.onPieItemSelected(categoryId,
                    items.get(position).getTitle(),
                    items.get(position).getAmount());
        }
        // The analytics event is logged even when no listener is set, labelled with the tapped
        // item's title.
        Context mContext = parent.getContext();
        EventTracker.getInstance().logEvent(mContext.getString(R.string.analytics_perut_pie_category_category),
                mContext.getString(R.string.analytics_perut_pie_category_action), items.get(position).getTitle());
    }

    static class PieItemHolder {
        TextView titleText;
        TextView percentText;
        TextView amountText;
        ImageView iconImage;
    }
}
