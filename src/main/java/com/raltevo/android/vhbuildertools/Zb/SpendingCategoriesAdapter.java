/*
 * A ListView adapter over the 382 pie categories that also handles row taps. Each row is a
 * PieCategoryBinding kept in the row view's tag, so a recycled row is rebound rather than inflated
 * again. A tap reads the category at the tapped position and passes its id as text, its sum and
 * its name to the listener.
 */
package com.raltevo.android.vhbuildertools.Zb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.raltevo.android.vhbuildertools.bindings.PieCategoryBinding;
import com.elvevo.app.models.response.Interface382Response;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of spending categories of the month (the 382 answer's pie), one perut_hiyuvim_category_items
 * row each. A tap reports the category to the listener.
 */
public class SpendingCategoriesAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    private final List<Interface382Response.PieDL> categories;
    private final SpendingCategoryListener listener;

    public SpendingCategoriesAdapter(List<Interface382Response.PieDL> categories, SpendingCategoryListener listener) {
        // A null list is replaced by an empty one, so getCount returns 0 rather than throwing.
        this.categories = categories != null ? categories : new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Interface382Response.PieDL getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the category's own id, not its position.
        return categories.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PieCategoryBinding binding;
        // Only a new row is inflated; its binding is stored as the tag so later calls for a
        // recycled row can fetch it back.
        if (convertView == null) {
            binding = PieCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (PieCategoryBinding) convertView.getTag();
        }
        binding.setPieItem(getItem(position));
        // Applies the new category at once, so a recycled row does not briefly show the category
        // it held before.
        binding.executePendingBindings();
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Interface382Response.PieDL category = getItem(position);
        // With no listener the tap is ignored.
        if (listener != null) {
            // The id is turned into text, and the category's sum goes in as the title argument.
            listener.onCategoryPicked(String.valueOf(category.getId()), category.getSum(), category.getName());
        }
    }
}
