/*
 * Shows the question list held in AppSession and hands the tapped question back to the screen that
 * opened it, then goes back. The arguments set the mode. A true "profile" flag selects the
 * profile-update flow, and anything else selects the registration flow. Each mode reads
 * "QUESTION_NUMBER" as its own QuestionNumber type. onViewCreated sets the title and
 * isProfileUpdate before the list is wired, and onItemClick relies on that flag to pick the tagged
 * fragment that receives the choice. The adapter and onItemClick index the same questions
 * reference, so a row position is also a list index.
 */
package com.elvevo.app.fragments.login.register_question_select;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.login.register_question.RegisterQuestionFragment;
import com.elvevo.app.fragments.profile.profile_question_update.ProfileQuestionUpdateFragment;
import com.elvevo.app.models.response.DLQues;

import java.util.List;

public class RegisterQuestionSelectFragment extends com.raltevo.android.vhbuildertools.Qf.c
        implements RegisterQuestionSelectPresenter.RegisterQuestionSelectView, AdapterView.OnItemClickListener {

    private ListView questionListView;

    private TextView titleView;

    private List<DLQues> questions;

    /**
     * Set by setupTitle from the "profile" argument and read by onItemClick to choose the
     * receiving fragment and the QuestionNumber type to cast to; it stays false when there are no
     * arguments.
     */
    private boolean isProfileUpdate = false;

    /**
     * Always attaches a Bundle, an empty one when null is passed, so a fragment built here has
     * arguments; a caller wanting profile mode must also put "profile"=true and a
     * ProfileQuestionUpdateFragment.QuestionNumber under "QUESTION_NUMBER".
     */
    public static RegisterQuestionSelectFragment newInstance(Bundle arguments) {
        RegisterQuestionSelectFragment fragment = new RegisterQuestionSelectFragment();
        if (arguments == null) {
            arguments = new Bundle();
        }
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.register_question_select, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title is set up before the list.
        setupTitle(getArguments(),view);
        setupQuestionList(view);
    }

    /**
     * The serialized QUESTION_NUMBER must be the QuestionNumber class of the chosen mode or the
     * cast throws ClassCastException; its getNum() fills register_question_title_format, so a
     * value of 2 formats the title with 2.
     */
    private void setupTitle(Bundle arguments,View view) {
        setToolbarTitleRes(4);

        titleView = view.findViewById(R.id.register_question_select_title);
        if (arguments != null) {
            int questionNumberValue = 0;
            boolean isProfile = arguments.getBoolean("profile", false);
            if (isProfile) {
                String title = getActivity().getString(R.string.profile_question_update);
                setTitleText(title);
                EventTracker.getInstance().trackScreen(getString(R.string.analytics_login_register_question_select_profile));
                questionNumberValue = ((ProfileQuestionUpdateFragment.QuestionNumber)
                        arguments.getSerializable("QUESTION_NUMBER")).getNum();
                isProfileUpdate = true;

            } else {
                setTitleRes(R.string.Login);
                questionNumberValue = ((RegisterQuestionFragment.QuestionNumber)
                        arguments.getSerializable("QUESTION_NUMBER")).getNum();
                isProfileUpdate = false;
            }

            String questionNumberTitle = String.format(getString(R.string.register_question_title_format), questionNumberValue);
            titleView.setText(questionNumberTitle);
        }
    }

    /**
     * Takes the question list from AppSession each time the view is created; the adapter treats a
     * null list as zero rows.
     */
    private void setupQuestionList(View view) {
        getResources();
        questions = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getQuestions();
        questionListView = view.findViewById(R.id.register_question_select_list);
        questionListView.setAdapter(new QuestionAdapter(this.questions));
        questionListView.setOnItemClickListener(this);
    }

    /**
     * Passes questions.get(position) together with the fragment's own QUESTION_NUMBER to the
     * fragment found under the current mode's ScreenType tag, so the receiver knows which question
     * slot to fill. If that fragment or the arguments are missing, nothing is handed back.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        App.delayUiReadyShort();

        if (!isProfileUpdate) {
            // Hand the selected question back to the screen that opened this list
            RegisterQuestionFragment fragment = (RegisterQuestionFragment)
                    getFragmentManager().findFragmentByTag(DrillDownFragment.ScreenType.REGISTER_QUESTION.name());
            if (fragment != null) {
                Bundle args = getArguments();
                if (args != null) {
                    RegisterQuestionFragment.QuestionNumber questionNumber = (RegisterQuestionFragment.QuestionNumber) args.getSerializable("QUESTION_NUMBER");
                    fragment.onQuestionSelected(this.questions.get(position), questionNumber);
                }
            }
        } else {
            ProfileQuestionUpdateFragment fragment = (ProfileQuestionUpdateFragment) getFragmentManager()
                    .findFragmentByTag(DrillDownFragment.ScreenType.PROFILE_QUESTION_UPDATE.name());
            if (fragment != null) {
                Bundle args = getArguments();
                if (args != null) {
                    ProfileQuestionUpdateFragment.QuestionNumber questionNumber = (ProfileQuestionUpdateFragment.QuestionNumber) args.getSerializable("QUESTION_NUMBER");
                    fragment.onQuestionSelected(this.questions.get(position), questionNumber);
                }
            }
        }
        // Runs in both modes after any hand-back, so the list screen closes whether or not a
        // receiver was found.
        getActivity().onBackPressed();
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.REGISTER_QUESTION_SELECT;
    }

    /**
     * Clears the view references so the fragment holds no destroyed views while its view is gone;
     * questions is kept and is read again on the next view creation.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        questionListView = null;
        titleView = null;
    }

    @Override
    public RegisterQuestionSelectPresenter getPresenter() {
        return (RegisterQuestionSelectPresenter) getBasePresenter();
    }

    @Override
    public RegisterQuestionSelectPresenter.RegisterQuestionSelectView getPresenterView() {
        return this;
    }

    /**
     * Rows follow the same list order the fragment indexes in onItemClick, and each item id is
     * just its position.
     */
    private static class QuestionAdapter extends BaseAdapter {

        private List<DLQues> questions;

        QuestionAdapter(List<DLQues> questions) {
            this.questions = questions;
        }

        @Override
        public int getCount() {
            return questions == null ? 0 : questions.size();
        }

        @Override
        public String getItem(int position) {
            return questions.get(position).getQuestion();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * A recycled convertView keeps its cached ViewHolder in the tag, so findViewById runs only
         * when a row is freshly inflated.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.register_question_select_item, parent, false);
                holder = new ViewHolder();
                holder.questionText = convertView.findViewById(R.id.questionText);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.questionText.setText(getItem(position));
            return convertView;
        }

        static class ViewHolder {
            TextView questionText;
        }
    }
}
