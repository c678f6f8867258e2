/*
 * Supplies an array of topic strings to a list widget, one row per array entry. Each row inflates
 * a single-text layout, and rows are recycled through a holder stored as the row's tag.
 */
package com.raltevo.android.vhbuildertools.m7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.renletix.leumicard.R;
import com.elvevo.app.views.custom_fonts.CustomTextView;

public class TopicsAdapter extends BaseAdapter {
    private String[] topics;

    /**
     * Stores the caller's array reference, so getCount and getItem read whatever that array holds
     * when they are called.
     */
    public TopicsAdapter(String[] strArr) {
        this.topics = strArr;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.topics.length;
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return this.topics[i];
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means there is no row to recycle, so inflate one and cache its text view in
        // a tag holder; otherwise reuse the cached holder and skip findViewById.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.contact_service_form_topics_item, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.topicText = (CustomTextView) view.findViewById(R.id.contact_service_form_topics_item_text);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Text is set on every call, because a recycled row still shows the topic of its previous
        // position.
        viewHolder.topicText.setText((String) getItem(i));
        return view;
    }

    static class ViewHolder {
        CustomTextView topicText;

        ViewHolder() {
        }
    }
}
