/*
 * Shows a list of questions, lets the user pick one for question slot 1 or 2, then passes the
 * picked position back to the profile question update screen and leaves through the activity's
 * back handling. Callers build the Bundle with createArguments and pass it to newInstance.
 * onViewCreated reads those arguments before building the title and list. On a click, the result
 * goes to the update screen, found in the fragment manager by its screen-type tag.
 */
package com.elvevo.app.fragments.profile.profile_question_update_select;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.base.PermissionFragment;
import com.raltevo.android.vhbuildertools.questions.QuestionSelectAdapter;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.profile.profile_question_update.ProfileQuestionUpdateFragment;
import com.elvevo.app.models.response.DLQues;

import java.io.Serializable;
import java.util.List;

public class QuestionSelectFragment extends PermissionFragment implements AdapterView.OnItemClickListener {
    private TextView questionTitle;
    private ListView questionList;
    private QuestionSelectAdapter adapter;
    private List<DLQues> questions;
    /**
     * The slot being filled: 1 or 2 routes the click to the matching select method, and any other
     * value only closes the screen.
     */
    private int questionNumber;
    private boolean isLoginFlow;

    public static QuestionSelectFragment newInstance(Bundle bundle) {
        QuestionSelectFragment selectFragment = new QuestionSelectFragment();
        selectFragment.setArguments(bundle);
        return selectFragment;
    }

    private void readArguments() {
        Bundle b = getArguments();
        if (b != null) {
            // Keys must match those written in createArguments; a missing key leaves questions
            // null and questionNumber 0.
            questions = (List<DLQues>) b.getSerializable("BundleQuestionsList");
            questionNumber = b.getInt("BundleQuestionNumber");
            isLoginFlow = b.getBoolean("BundleIsLogInFlow");
        }
    }

    private void setupViews(View v) {
        setToolbarTitleRes(4);
        if (isLoginFlow) {
            setTitleText(getString(R.string.Login));
        } else {
            setTitleText(getString(R.string.profile_question_update));
        }
        questionTitle = (TextView) v.findViewById(R.id.register_question_select_title);
        // The slot number is formatted into the title, so questionNumber 2 fills the format's
        // number placeholder with 2.
        questionTitle.setText(String.format(getString(R.string.register_question_title_format), questionNumber));
        questionList = (ListView) v.findViewById(R.id.register_question_select_list);
        questionList.setOnItemClickListener(this);
        adapter = new QuestionSelectAdapter(questions);
        questionList.setAdapter(adapter);
    }

    public static Bundle createArguments(List<DLQues> questions, int questionNumber, boolean isLoginFlow) {
        Bundle args = new Bundle();
        // The list is cast to Serializable, so passing a List implementation that is not
        // Serializable throws ClassCastException here.
        args.putSerializable("BundleQuestionsList", (Serializable) questions);
        args.putInt("BundleQuestionNumber", questionNumber);
        args.putBoolean("BundleIsLogInFlow", isLoginFlow);
        return args;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before setupViews, since the title text and adapter both read the fields it
        // sets.
        readArguments();
        setupViews(view);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        App.delayUiReadyShort();

        // Hand the chosen question back to the update screen that opened this list
        ProfileQuestionUpdateFragment fragment = (ProfileQuestionUpdateFragment) getFragmentManager().findFragmentByTag(DrillDownFragment.ScreenType.PROFILE_QUESTION_UPDATE.name());
        // The clicked row position i is handed over as the question index. If the update screen is
        // not found, nothing is selected but the list still closes.
        if (fragment != null && questionNumber == 1) {
            fragment.selectQuestion1(i);
        } else if (fragment != null && questionNumber == 2) {
            fragment.selectQuestion2(i);
        }

        getActivity().onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.register_question_select, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view references are dropped; the adapter and question list stay on the
        // fragment.
        questionTitle = null;
        questionList = null;
    }
}
