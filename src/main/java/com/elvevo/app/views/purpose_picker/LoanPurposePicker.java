/*
 * Shows a horizontal, right-to-left strip of loan reasons, each drawn as an icon and a label, and
 * lets the user pick one. setReasons must be called before anything can be selected or read. It
 * builds the adapter, which shares the caller's reason list and holds the single selected
 * position. Taps and setSelection both write that position and rebind every row, so only the
 * chosen icon shows as selected. The getters turn the position into a reason code, an index or a
 * text, and answer -1 or an empty string when there is no adapter or no valid choice.
 */
package com.elvevo.app.views.purpose_picker;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.util.PurposeType;
import com.raltevo.android.vhbuildertools.da.LoanPurposeListener;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.models.response.Interface415Response;

import java.util.List;

public class LoanPurposePicker extends RecyclerView {

    /**
     * Null until setReasons runs, so every getter and setSelection checks it first.
     */
    private LoanReasonAdapter adapter;
    public List<Interface415Response.LoanReason> reasons;

    public LoanPurposePicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        initLayout();
    }

    private void initLayout() {
        // RTLLinearLayoutManager forces right-to-left order, so position 0 sits at the right edge
        // whatever the device's layout direction.
        setLayoutManager(new RTLLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    public void setReasons(List<Interface415Response.LoanReason> reasons, LoanPurposeListener listener) {
        this.reasons = reasons;

        // In the layout editor no adapter is built, so the preview stays empty while the list
        // reference is still stored.
        if (!isInEditMode()) {
            adapter = new LoanReasonAdapter(this.reasons, listener);
            setAdapter(adapter);

            // Repeated setReasons calls replace the adapter but must not stack decorations, which
            // would add the margins again on each call.
            if (getItemDecorationCount() == 0) {
                addItemDecoration(new EdgeSpacingDecoration());
            }
        }
    }

    public int getSelection() {
        if (adapter != null) {
            // Checks the range against reasons: a position of 5 set through setSelection with
            // three reasons yields -1 instead of an IndexOutOfBoundsException.
            if (adapter.getSelectedPosition() < 0 || adapter.getSelectedPosition() >= reasons.size()) {
                return -1;
            } else {
                return reasons.get(adapter.getSelectedPosition()).getCode();
            }
        } else {
            return -1;
        }
    }
    public int getSelectionPosition() {
        if (adapter != null) {
            // Unlike getSelection, this returns the adapter's raw position without checking it
            // against the list size.
            if (adapter.getSelectedPosition() == -1) {
                return -1;
            } else {
                return adapter.getSelectedPosition();
            }
        } else {
            return -1;
        }
    }

    public String getSelectionText() {
        if (adapter != null && adapter.getSelectedPosition() >= 0 && adapter.getSelectedPosition() < reasons.size()) {
            return reasons.get(adapter.getSelectedPosition()).getText();
        } else {
            return "";
        }
    }

    /**
     * The argument is stored as-is as the adapter position, not looked up among the reason codes.
     */
    public void setSelection(int purposeId) {
        if (adapter != null) {
            adapter.selectPosition(purposeId);
        }
    }

    static class LoanReasonAdapter extends RecyclerView.Adapter<LoanReasonAdapter.ItemViewHolder> {
        private final List<Interface415Response.LoanReason> reasons;
        /**
         * -1 means nothing is chosen; any other value is read as an index into reasons.
         */
        private int selectedPosition = -1;
        private LoanPurposeListener listener;

        public LoanReasonAdapter(List<Interface415Response.LoanReason> reasons, LoanPurposeListener listener) {
            this.listener = listener;
            this.reasons = reasons;
        }
        public int getSelectedPosition() {
            return selectedPosition;
        }

        @Override
        public void onBindViewHolder(ItemViewHolder viewHolder, int i) {
            // The icon is resolved from the reason's code through PurposeType, while the label
            // shows the reason's text directly.
            viewHolder.icon.setImageResource(PurposeType.getPurposeById(reasons.get(i).getCode()).getBigIcon());
            viewHolder.label.setText(reasons.get(i).getText());
            // Saved so the click handler in onCreateViewHolder knows which row was tapped after
            // the holder is recycled and rebound.
            viewHolder.position = i;
            viewHolder.icon.setSelected(i == selectedPosition);
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.loans_purpose_picker, null);
            final ItemViewHolder holder = new ItemViewHolder(v);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The full notifyDataSetChanged rebinds every row, which clears the selected
                    // state on the previously chosen icon; the listener is only told that a tap
                    // happened, not which reason was chosen.
                    selectedPosition = holder.position;
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.peek();
                    }
                }
            });
            return holder;
        }


        public void selectPosition(int purposeId) {
            selectedPosition = purposeId;
            notifyDataSetChanged();

        }

        @Override
        public int getItemCount() {
            return reasons.size();
        }

        static class ItemViewHolder extends RecyclerView.ViewHolder {
            int position;
            ImageView icon;
            TextView label;

            public ItemViewHolder(View view) {
                super(view);

                icon = (ImageView) view.findViewById(R.id.loans_purpose_picker_item_image);
                label = (TextView) view.findViewById(R.id.loans_purpose_picker_item_text);
            }
        }
    }

    /**
     * Add margins between the items
     */
    static class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {
        /**
         * Pixel sizes are read from the application context once, when the decoration is built.
         */
        private int edgeMargin = App.getAppContext().getResources().getDimensionPixelOffset(R.dimen.purpose_picker_edges_margin);
        private int spaceMargin = App.getAppContext().getResources().getDimensionPixelOffset(R.dimen.purpose_picker_space_margin);

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            final int pos = parent.getChildLayoutPosition(view);
            // The last item is checked first, so with a single reason only the left edge margin
            // applies. Because the layout runs right to left, position 0 is the rightmost item and
            // gets the edge margin on its right. The last item is leftmost and gets it on its
            // left. Every other item gets spaceMargin on its left as the gap to its neighbour.
            if (pos == parent.getAdapter().getItemCount() - 1) {
                outRect.left = edgeMargin;
            } else if (pos == 0) {
                outRect.right = edgeMargin;
                outRect.left = spaceMargin;
            } else {
                outRect.left = spaceMargin;
            }
        }
    }
}
