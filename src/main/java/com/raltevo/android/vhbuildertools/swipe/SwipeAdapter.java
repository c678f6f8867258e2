package com.raltevo.android.vhbuildertools.swipe;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;

/**
 * List adapter whose rows hold a SwipeLayout. Subclasses inflate a row in newView and fill it in
 * bindView; a recycled row is reused without newView. Only one row is open at a time: opening a
 * row closes the one open before, and a row is closed when it is recycled for another position.
 */
public abstract class SwipeAdapter extends BaseAdapter {

    private SwipeLayout openLayout;
    private com.raltevo.android.vhbuildertools.adapters.OpenMode openMode = com.raltevo.android.vhbuildertools.adapters.OpenMode.Single;

    /** Single (the default) keeps at most one row open; Multiple leaves the other rows as they are. */
    public void setOpenMode(com.raltevo.android.vhbuildertools.adapters.OpenMode openMode) {
        this.openMode = openMode;
    }

    /** The id of the row's SwipeLayout. */
    public abstract int getSwipeLayoutId(int position);

    public abstract View newView(int position, ViewGroup parent);

    public abstract void bindView(int position, View convertView);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = newView(position, parent);
            watch((SwipeLayout) view.findViewById(getSwipeLayoutId(position)));
        } else {
            SwipeLayout layout = view.findViewById(getSwipeLayoutId(position));
            if (layout != null && layout.getOpenStatus() != SwipeLayout.Status.Close) {
                layout.close();
            }
        }
        bindView(position, view);
        return view;
    }

    private void watch(final SwipeLayout layout) {
        if (layout == null) {
            return;
        }
        layout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout opening) {
                if (openMode == com.raltevo.android.vhbuildertools.adapters.OpenMode.Single && openLayout != null && openLayout != opening) {
                    openLayout.close();
                }
                openLayout = opening;
            }

            @Override
            public void onClose(SwipeLayout closed) {
                if (openLayout == closed) {
                    openLayout = null;
                }
            }
        });
    }
}
