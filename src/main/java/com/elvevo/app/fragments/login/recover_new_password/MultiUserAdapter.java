/*
 * Shows a list of transfer users as rows, each with a check box, and keeps at most one of them
 * checked. Clicking a row's check box reports that user's name to the listener, records the
 * position in selectedPosition, then unchecks every row on screen before checking the clicked one.
 * Rows bound later take their checked state from selectedPosition. onAttachedToRecyclerView must
 * have run before any click, since updateCheckedState walks the RecyclerView stored there.
 */
package com.elvevo.app.fragments.login.recover_new_password;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface332Response;

import java.util.List;

public class MultiUserAdapter extends RecyclerView.Adapter<MultiUserAdapter.UserViewHolder> {

    private List<Interface332Response.TransferUsers> users;
    private OnUserSelectedListener listener;
    private RecyclerView recyclerView;
    /**
     * Position of the checked row, or NO_POSITION before any click, so a fresh list shows no row
     * checked.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;



    public MultiUserAdapter(List<Interface332Response.TransferUsers> list, OnUserSelectedListener listener) {
        this.users = list;
        this.listener = listener;

    }

    public interface OnUserSelectedListener {
        void onUserSelected(String userName);
    }


    public class UserViewHolder extends RecyclerView.ViewHolder {

        private TextView userNameText;
        private CheckBox checkBox;



        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            userNameText = itemView.findViewById(R.id.multi_user_text);
            checkBox = itemView.findViewById(R.id.multi_user_check_box);


        }

        public CheckBox getCheckBox() {
            return checkBox;
        }

        public TextView getUserNameText() {
            return userNameText;
        }


    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Kept so that updateCheckedState can walk the rows currently on screen.
        this.recyclerView = recyclerView;
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, final int position) {
        final Interface332Response.TransferUsers user = getUser(position);

        if (user != null && user.getUserName() != null) {
            holder.getUserNameText()
                .setText(user.getUserName());
        }

        // Recycled rows keep the check state of whatever they showed before, so it is reset here
        // from selectedPosition on every bind.
        holder.getCheckBox().setChecked(position == selectedPosition);

        holder.getCheckBox().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, selectedPosition and the other rows are left unchanged.
                if (listener != null) {
                    listener.onUserSelected(user.getUserName());
                    // The position captured when this row was bound is stored; for example,
                    // tapping the third row sets 2.
                    selectedPosition = position;
                    updateCheckedState(position,holder);
                }
            }
        });
    }

    private void updateCheckedState(int position, UserViewHolder holder) {
        // Only attached child views are visited; rows off screen are corrected on their next bind
        // by the selectedPosition check.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            final View current = recyclerView.getChildAt(i);
            UserViewHolder currentHolder = (UserViewHolder) recyclerView.getChildViewHolder(current);
            currentHolder.getCheckBox()
                .setChecked(false);
        }

        holder.getCheckBox()
            .setChecked(true);

    }


    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.recover_multi_user_item_row, parent, false));
    }



    private Interface332Response.TransferUsers getUser(int position) {
        return users.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so getUser is never reached with it.
        return users != null ? users.size() : 0;
    }
}
