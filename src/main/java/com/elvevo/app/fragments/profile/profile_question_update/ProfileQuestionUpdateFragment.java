/*
 * Lets the user choose two security questions, answer them, check the answers on the device and
 * send the update. bindViews reads the question list from the fragment arguments, passes it to the
 * presenter and wires the views. The presenter holds the chosen questions and answers, which is
 * what survives trips to the question-select screen, and onActiveChanged rebuilds the question
 * texts, date-picker mode and answer fields from it each time it runs. A save click runs
 * validateAnswers, which copies the typed answers into the presenter only if every check passes;
 * submitUpdate then sends them, and onUpdateResponse shows a success or failure popup. When
 * isQuestionDate is true, the answer field gets a date picker that fills in dd/MM/yy text.
 */
package com.elvevo.app.fragments.profile.profile_question_update;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.datepicker.DatePickerListener;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.popups.ProfileQuestionUpdateFailPopup;
import com.raltevo.android.vhbuildertools.popups.ProfileQuestionUpdateSuccessPopup;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.dialogs.DatePickerPopup;
import com.elvevo.app.fragments.profile.profile_question_update_select.QuestionSelectFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DLQues;
import com.elvevo.app.models.response.Interface367Response;
import com.elvevo.app.models.response.Interface368Response;
import com.elvevo.app.views.input_fields.InputField;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A {@link Fragment} to update the user questions and answers
 */
public class ProfileQuestionUpdateFragment extends com.raltevo.android.vhbuildertools.Qf.c implements ProfileQuestionUpdatePresenter.ProfileQuestionUpdateView, View.OnClickListener {

    /**
     * Each container is an included question layout, so the same child ids are looked up inside
     * both; that is why onClick sees one shared id for both main layouts.
     */
    private View question1Container;
    private View question2Container;
    private View question1MainLayout;
    private View question2MainLayout;
    /**
     * The second main layout's own background is saved here so clearQuestionErrors can restore it
     * after the red frame set for two identical questions.
     */
    private Drawable question2MainBackground;
    private TextView question1Text;
    private TextView question2Text;
    private TextView question1Error;
    private TextView question2Error;
    private InputField question1Input;
    private InputField question2Input;
    private TextView saveButton;

    /**
     * Selectable questions from the arguments; the positions passed to selectQuestion1 and
     * selectQuestion2 index into this list, and the same list goes to the question-select screen.
     */
    private List<DLQues> questions;

    private boolean datePickerOpen = false;

    /**
     * Gives a two-digit day, a two-digit month and a two-digit year, eight characters in all;
     * Locale.US keeps the output the same whatever the device language.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy", Locale.US);


    /**
     * Maps each answer slot to its number, matching the 1 and 2 that onChangeQuestionClick passes
     * to QuestionSelectFragment.createArguments.
     */
    public enum QuestionNumber {
        QUESTION1(1),
        QUESTION2(2);

        private int num;

        QuestionNumber(int num) {
            this.num = num;
        }

        public int getNum() {
            return this.num;
        }
    }


    /**
     * The arguments must hold the questions data under the key BundleUpdateQuestions, because
     * bindViews casts it and reads its question list.
     */
    public static ProfileQuestionUpdateFragment newInstance(Bundle args) {
        ProfileQuestionUpdateFragment fragment = new ProfileQuestionUpdateFragment();
        fragment.setArguments(args);

        return fragment;
    }

    // Opens a date picker for the first answer when the first question expects a date
    private InputField.SecondaryInput question1SecondaryInput = new InputField.SecondaryInput() {

        // active follows the InputField through setActive; open is set by show and cleared by
        // hide.
        private boolean active = false;
        private boolean open = false;

        @Override
        public boolean isActive() {
            return this.active;
        }

        @Override
        public void setActive(boolean active) {
            this.active = active;

        }

        @Override
        public boolean isOpen() {
            return this.open;
        }

        @Override
        public void show() {
            open = true;
            // A new popup is created on every show; the chosen date reaches question1DateListener,
            // which writes it into the first answer field.
            DatePickerPopup popup = DatePickerPopup.newInstance();
            popup.setListeners(question1DateListener, this);
            popup.show(ProfileQuestionUpdateFragment.this.getFragmentManager(), DatePickerPopup.TAG);
        }

        @Override
        public void hide() {
            this.open = false;

        }
    };

    // Opens a date picker for the second answer when the second question expects a date
    private InputField.SecondaryInput question2SecondaryInput = new InputField.SecondaryInput() {

        private boolean active = false;
        private boolean open = false;

        @Override
        public boolean isActive() {
            return this.active;
        }

        @Override
        public void setActive(boolean active) {
            this.active = active;

        }

        @Override
        public boolean isOpen() {
            return this.open;
        }

        @Override
        public void show() {
            // Same flow as the first slot, except that the date goes to question2DateListener and
            // so into the second answer field.
            open = true;
            DatePickerPopup popup = DatePickerPopup.newInstance();
            popup.setListeners(question2DateListener, this);
            popup.show(ProfileQuestionUpdateFragment.this.getFragmentManager(), DatePickerPopup.TAG);
        }

        @Override
        public void hide() {
            this.open = false;

        }
    };

    /**
     * The picked date is written as plain text, so validation treats it like any typed answer; its
     * 8 characters stay within the 20-character limit.
     */
    private DatePickerListener question1DateListener = new DatePickerListener() {
        @Override
        public void onDateSelected(Date date) {
            question1Input.fillText(dateFormat.format(date));
        }

        @Override
        public void onDismissed() {
            datePickerOpen = false;
        }
    };

    private DatePickerListener question2DateListener = new DatePickerListener() {
        @Override
        public void onDateSelected(Date date) {
            question2Input.fillText(dateFormat.format(date));
        }

        @Override
        public void onDismissed() {
            datePickerOpen = false;
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without being attached; views are looked up later, in bindViews,
        // from onViewCreated.
        return inflater.inflate(R.layout.profile_question_update, container, false);
    }

    private void bindViews(View view) {
        setToolbarTitleRes(4);
        setTitleText(getString(R.string.profile_question_update));

        EventTracker.getInstance().trackScreen(getString(R.string.analytics_profile_question_update));

        // The presenter keeps the whole questions object, while the fragment keeps only its
        // question list for lookups by position.
        Interface367Response.DO details = (Interface367Response.DO) getArguments().getSerializable("BundleUpdateQuestions");
        getPresenter().setQuestionsData(details);
        this.questions = details.getDLQuest();

        question1Container = view.findViewById(R.id.profile_question_update_question1);
        question2Container = view.findViewById(R.id.profile_question_update_question2);

        question1MainLayout = question1Container.findViewById(R.id.input_field_question_main_layout);
        question2MainLayout = question2Container.findViewById(R.id.input_field_question_main_layout);
        question2MainBackground = question2MainLayout.getBackground();

        question1Text = question1Container.findViewById(R.id.input_field_question_text_view);
        question2Text = question2Container.findViewById(R.id.input_field_question_text_view);

        question1Error = question1Container.findViewById(R.id.input_field_question_error);
        question2Error = question2Container.findViewById(R.id.input_field_question_error);

        question1Input = (InputField) view.findViewById(R.id.profile_question_update_question1_input_text);
        question2Input = (InputField) view.findViewById(R.id.profile_question_update_question2_input_text);
        question2Input.setOnDoneAction(null);

        saveButton = (TextView) view.findViewById(R.id.profile_question_update_continue_and_save_btn);

        // Both main layouts share one id, so onClick sends them to the same handler, and
        // onChangeQuestionClick tells them apart by the parent container's id.
        question1MainLayout.setOnClickListener(this);
        question2MainLayout.setOnClickListener(this);

        saveButton.setOnClickListener(this);

        question1Input.setSecondaryInput(question1SecondaryInput);
        question2Input.setSecondaryInput(question2SecondaryInput);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // bindViews runs before the superclass call, so the view fields and the presenter's
        // questions data are already set when the superclass code runs.
        bindViews(view);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Rebuilds the form from the presenter whether the screen becomes active or inactive. For
     * example, after selectQuestion1 sets a new question and clears answer1, the first field is
     * refilled with empty text, while the second field gets back the answer saved before leaving.
     */
    @Override
    public void onActiveChanged(boolean isActive) {
        super.onActiveChanged(isActive);
        clearQuestionErrors();
        if (getPresenter().getQuestion1() != null) {
            question1Text.setText(getPresenter().getQuestion1().getQuestion());
        }
        // A date question turns on the date-picker secondary input; a text question or no question
        // turns it off.
        updateQuestion1SecondaryInput();
        if (getPresenter().getQuestion2() != null) {
            question2Text.setText(getPresenter().getQuestion2().getQuestion());
        }
        updateQuestion2SecondaryInput();

        // getAnswer1 and getAnswer2 turn null into an empty string, so fillText is never given
        // null from here.
        question1Input.fillText(getPresenter().getAnswer1());
        question2Input.fillText(getPresenter().getAnswer2());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view references are dropped; the chosen questions and answers stay in the
        // presenter.
        question1Container = null;
        question2Container = null;
        question1MainLayout = null;
        question2MainLayout = null;
        question1Text = null;
        question2Text = null;
        question1Input = null;
        question2Input = null;
        saveButton = null;
    }

    @Override
    public void onClick(View v) {
        // Only the shared question-layout id and the save button id are handled; any other click
        // does nothing.
        switch (v.getId()) {
            case R.id.input_field_question_main_layout:
                onChangeQuestionClick(v);
                break;
            case R.id.profile_question_update_continue_and_save_btn:
                submitUpdate();
                break;
        }
    }

    @Override
    public ProfileQuestionUpdatePresenter getPresenter() {
        return (ProfileQuestionUpdatePresenter) getBasePresenter();
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, so only one error is shown:
     * missing question 1, empty answer 1, missing question 2, empty answer 2, length over 20,
     * angle brackets, and finally the same question in both slots. The presenter's answers are
     * updated only when every check passes, so a failed save leaves the previously stored answers
     * unchanged.
     */
    private boolean validateAnswers() {
        clearQuestionErrors();
        if (getPresenter().getQuestion1() == null) {
            question1Error.setText(getString(R.string.register_question_empty_answer_field_question));
            question1Error.setVisibility(View.VISIBLE);
            return false;
        }
        // The message for an empty answer asks for a date rather than text when isQuestionDate is
        // true.
        if (question1Input.getText().length() == 0 && getPresenter().getQuestion1() != null && !getPresenter().getQuestion1().isQuestionDate()) {
            question1Input.setError(getString(R.string.register_question_empty_answer_field));
            question1Input.setErrorVisible(true);
            return false;
        } else if (question1Input.getText().length() == 0 && getPresenter().getQuestion1() != null && getPresenter().getQuestion1().isQuestionDate()) {
            question1Input.setError(getString(R.string.register_question_empty_answer_field_date));
            question1Input.setErrorVisible(true);
            return false;
        }
        if (getPresenter().getQuestion2() == null) {
            question2Error.setText(getString(R.string.register_question_empty_answer_field_question));
            question2Error.setVisibility(View.VISIBLE);
            return false;
        }
        if (question2Input.getText().length() == 0 && getPresenter().getQuestion2() != null && !getPresenter().getQuestion2().isQuestionDate()) {
            question2Input.setError(getString(R.string.register_question_empty_answer_field));
            question2Input.setErrorVisible(true);
            return false;
        } else if (question2Input.getText().length() == 0 && getPresenter().getQuestion2() != null && getPresenter().getQuestion2().isQuestionDate()) {
            question2Input.setError(getString(R.string.register_question_empty_answer_field_date));
            question2Input.setErrorVisible(true);
            return false;
        }
        // A 21-character answer fails here and a 20-character one passes; answer 2 is checked only
        // once answer 1 is within the limit.
        if (question1Input.getText().length() > 20) {
            question1Input.setError(getString(R.string.register_question_answer_length_error));
            question1Input.setErrorVisible(true);
            return false;
        } else if (question2Input.getText().length() > 20) {
            question2Input.setError(getString(R.string.register_question_answer_length_error));
            question2Input.setErrorVisible(true);
            return false;
        }
        // Any < or > character anywhere in the text rejects the answer; answer 1 is checked before
        // answer 2.
        if (question1Input.getText().contains(">") || question1Input.getText().contains("<")) {
            question1Input.setError(getString(R.string.register_question_answer_notes_error));
            question1Input.setErrorVisible(true);
            return false;
        } else if (question2Input.getText().contains(">") || question2Input.getText().contains("<")) {
            question2Input.setError(getString(R.string.register_question_answer_notes_error));
            question2Input.setErrorVisible(true);
            return false;
        }
        // Two slots with the same questionId give the second slot a red frame; clearQuestionErrors
        // restores the saved background the next time validation or activation runs.
        if (getPresenter().getQuestion1() != null && getPresenter().getQuestion2() != null && getPresenter().getQuestion1().getQuestionId() == getPresenter().getQuestion2().getQuestionId()) {
            question2MainLayout.setBackgroundResource(R.drawable.frame_border_error);
            question2Error.setText(getString(R.string.register_question_equals_questions));
            question2Error.setVisibility(View.VISIBLE);
            return false;
        }
        getPresenter().setAnswer1(question1Input.getText());
        getPresenter().setAnswer2(question2Input.getText());
        return true;
    }

    /**
     * Hides only the question-level error texts and the frame; errors set on the InputFields with
     * setErrorVisible stay as they are.
     */
    private void clearQuestionErrors() {
        question1Error.setVisibility(View.GONE);
        question2Error.setVisibility(View.GONE);
        question2MainLayout.setBackground(question2MainBackground);
    }

    /**
     * Before the select screen opens, the other slot's typed answer is saved to the presenter so
     * onActiveChanged can refill it on return. The slot being changed is not saved, and if a
     * question is picked, selectQuestion1 or selectQuestion2 clears its answer.
     */
    private void onChangeQuestionClick(View v) {
        question1Input.setFocused(false);
        question2Input.setFocused(false);
        // The clicked view is the shared main layout, so the id of its parent container shows
        // which slot was tapped.
        int id = ((View) v.getParent()).getId();
        switch (id) {
            case R.id.profile_question_update_question1:
                getPresenter().setAnswer2(question2Input.getText());
                // Passes the full question list and slot number 1 to the select screen.
                Bundle bundle = QuestionSelectFragment.createArguments(questions, 1, false);
                openFragment(DrillDownFragment.ScreenType.QUESTIONS_SELECT, bundle);
                EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_change_question1));
                break;
            case R.id.profile_question_update_question2:
                getPresenter().setAnswer1(question1Input.getText());
                // Same as the first slot, but with slot number 2, after the first slot's answer is
                // saved.
                Bundle bundle2 = QuestionSelectFragment.createArguments(questions, 2, false);
                openFragment(DrillDownFragment.ScreenType.QUESTIONS_SELECT, bundle2);
                EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_change_question2));
                break;
        }
    }

    /**
     * The loading indicator is shown only after validation passes, and onUpdateResponse dismisses
     * it. Validation has already rejected a missing question, so both question ids can be read
     * here.
     */
    private void submitUpdate() {
        if (validateAnswers()) {
            LoadingIndicator.show(getActivity());
            getPresenter().submitUpdate(getPresenter().getQuestion1().getQuestionId(), getPresenter().getAnswer1(), getPresenter().getQuestion2().getQuestionId(), getPresenter().getAnswer2());
        }
    }

    /**
     * position indexes the questions list; the answer is cleared so that an answer to the old
     * question is not kept for the new one.
     */
    public void selectQuestion1(int position) {
        getPresenter().setQuestion1(questions.get(position));
        getPresenter().setAnswer1("");
    }

    public void selectQuestion2(int position) {
        getPresenter().setQuestion2(questions.get(position));
        getPresenter().setAnswer2("");
    }

    private void updateQuestion1SecondaryInput() {
        if (getPresenter().getQuestion1() != null && getPresenter().getQuestion1().isQuestionDate()) {
            question1Input.setSecondaryInputActive(true);
        } else {
            question1Input.setSecondaryInputActive(false);
        }
    }

    private void updateQuestion2SecondaryInput() {
        if (getPresenter().getQuestion2() != null && getPresenter().getQuestion2().isQuestionDate()) {
            question2Input.setSecondaryInputActive(true);
        } else {
            question2Input.setSecondaryInputActive(false);
        }
    }

    @Override
    public ScreenFactory.Screen getPresenterScreen() {
        return ScreenFactory.Screen.PROFILE_QUESTION_UPDATE;
    }

    /**
     * The presenter calls this only for responses that are neither system errors nor redirects.
     * The general response code is compared with SUCCESS to choose the popup, and on success the
     * screen is closed through back navigation.
     */
    @Override
    public void onUpdateResponse(Interface368Response response) {
        LoadingIndicator.dismiss();
        if (response.getDO().getGen().getCode() == ResponseStatus.SUCCESS.getValue()) {
            EventTracker.getInstance().trackScreen(getString(R.string.analytics_profile_question_success));
            ProfileQuestionUpdateSuccessPopup.newInstance(getFragmentManager(), null);
            getActivity().onBackPressed();
        } else {
            ProfileQuestionUpdateFailPopup.newInstance(getFragmentManager(), null);
        }
    }

    @Override
    public void showLoading() {
    }

    /**
     * Reached for redirect responses; the result's flag decides how ErrorDialogHandler navigates.
     */
    @Override
    public void showError(BaseResponse.CR result) {
        ErrorDialogHandler.getInstance().handleLoginNavigation(this, result.getFlag());
    }

    @Override
    public ProfileQuestionUpdatePresenter.ProfileQuestionUpdateView getPresenterView() {
        return this;
    }

    /**
     * Finds the question object's index in questions, then takes the same path as selecting by
     * position.
     */
    @Deprecated
    public void onQuestionSelected(DLQues question, QuestionNumber questionNumber) {
        if (questionNumber == QuestionNumber.QUESTION1) {
            selectQuestion1(questions.indexOf(question));
        }
        if (questionNumber == QuestionNumber.QUESTION2) {
            selectQuestion2(questions.indexOf(question));
        }

    }

}
