/*
 * Supplies security-question texts to a list-style AdapterView, one row per DLQues. Each row's
 * text view is cached in a holder stored in the view tag, so recycled rows skip inflation and
 * lookup.
 */
package com.raltevo.android.vhbuildertools.questions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.DLQues;

import java.util.List;

public class QuestionSelectAdapter extends BaseAdapter {

    private List<DLQues> questions;

    public QuestionSelectAdapter(List<DLQues> questions) {
        this.questions = questions;
    }

    /**
     * Returns the question text rather than the DLQues object.
     */
    @Override
    public String getItem(int position) {
        return questions.get(position).getQuestion();
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift whenever the list contents change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and builds a holder only when no recycled row is offered. Otherwise it reuses
        // the holder saved in the recycled row's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.register_question_select_item, parent, false);
            holder = new ViewHolder();
            holder.questionText = convertView.findViewById(R.id.questionText);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.questionText.setText(questions.get(position).getQuestion());

        return convertView;
    }

    /**
     * Caches the row's text view between getView calls.
     */
    static class ViewHolder {
        TextView questionText;
    }

}
