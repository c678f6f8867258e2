/*
 * Drives the registration step where the user picks two questions and types an answer to each.
 * Choices are kept in the presenter's RegisterQuestionsAM request, so they survive the trip to the
 * question picker screen. onActiveChanged refills the screen from that request. A per-question
 * flag loaded from the session's question list decides whether an answer field opens a date
 * picker. Continue validates both answers, then uses the session's completed-pages record to open
 * alert settings or the info screen, or to call the presenter, whose response leads to the terms
 * screen. Back presses show an exit popup until the user confirms leaving.
 */
package com.elvevo.app.fragments.login.register_question;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.Oe.InfoPage;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.popups.ExitRegistrationPopup;
import com.raltevo.android.vhbuildertools.r7.b;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.dialogs.DatePickerPopup;
import com.elvevo.app.fragments.login.register_terms_of_use.RegisterTermsOfUseFragment;
import com.elvevo.app.models.app.requests.RegisterQuestionsAM;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DLQues;
import com.elvevo.app.models.response.Interface372Response;
import com.elvevo.app.views.input_fields.InputField;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class RegisterQuestionFragment extends com.raltevo.android.vhbuildertools.Qf.c implements RegisterQuestionPresenter.RegisterQuestionView, View.OnClickListener, ExitRegistrationPopup.ExitRegistrationPopupListener {
    private TextView questionOneText;
    private LinearLayout questionOneLayout;
    private TextView questionTwoText;
    private LinearLayout questionTwoLayout;
    private TextView questionTwoError;
    private TextView questionOneError;
    private InputField answerOneField;
    private InputField answerTwoField;
    private InputMethodManager inputMethodManager;
    /**
     * Maps question text to whether its answer is a date. It is keyed by the exact text from the
     * session's question list, and it is looked up with the text currently shown in each question
     * row.
     */
    HashMap<String, Boolean> questionIsDate = new HashMap<>();
    private boolean datePickerOpen = false;
    /**
     * Locale.US keeps the digits in a fixed form whatever the device locale is. A picked date
     * becomes a day, a month and a two-digit year, each two digits and separated by slashes.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy", Locale.US);

    /**
     * Each id stays -1 until onQuestionSelected stores the picked question's id. Both ids are
     * passed on in the bundles built on continue and on a successful response.
     */
    private int question1Id = -1;
    private int question2Id = -1;
    /**
     * Read from the arguments in restoreArguments and passed on unchanged in every outgoing
     * bundle.
     */
    private boolean emailIndication = false;

    /**
     * Bundle keys under which the ids, answers and email flag are passed to the next screens.
     * Changing a string changes the key those screens receive.
     */
    private String question1IdKey = "QUESTION1_ID";
    private String question1AnswerKey = "QUESTION1_ASWER";
    private String question2IdKey = "QUESTION2_ID";
    private String question2AnswerKey =  "QUESTION2_ASWER";
    private String emailIndicationKey = "EMAIL_INDICATION";

    /**
     * Keys for the alert flags that are put as true when routing to the info screen or the terms
     * screen.
     */
    private String pushAlertKey = "ALER_SETTING_PUSH";
    private String locationAlertKey = "ALER_SETTING_LOCATION";
    private String newsAlertKey = "ALER_SETTING_NEWS";
    private String gistInfoKey = "ALER_GIST_INFO";



    /**
     * Date-picker input for answer one. show marks it open and shows a DatePickerPopup wired to
     * questionOneDateListener and to this object. The active flag is only stored here for the
     * field to read through isActive.
     */
    private InputField.SecondaryInput answerOneSecondaryInput = new InputField.SecondaryInput() {
        private boolean active = false;
        private boolean open = false;
        @Override
        public void show() {
            open = true;
            DatePickerPopup popup = DatePickerPopup.newInstance();
            popup.setListeners(questionOneDateListener, this);
            popup.show(getFragmentManager(), DatePickerPopup.TAG);
        }

        @Override
        public void hide() {
            open = false;
        }

        @Override
        public boolean isOpen() {
            return open;
        }

        @Override
        public boolean isActive() {
            return active;
        }

        @Override
        public void setActive(boolean active) {
            this.active = active;
        }
    };

    /**
     * Same as answerOneSecondaryInput but for answer two, wired to questionTwoDateListener.
     */
    private InputField.SecondaryInput answerTwoSecondaryInput = new InputField.SecondaryInput() {
        private boolean active = false;
        private boolean open = false;
        @Override
        public void show() {
            open = true;
            DatePickerPopup popup = DatePickerPopup.newInstance();
            popup.setListeners(questionTwoDateListener, this);
            popup.show(getFragmentManager(), DatePickerPopup.TAG);
        }

        @Override
        public void hide() {
            open = false;
        }

        @Override
        public boolean isOpen() {
            return open;
        }

        @Override
        public boolean isActive() {
            return active;
        }

        @Override
        public void setActive(boolean active) {
            this.active = active;
        }
    };

    /**
     * l6 writes the picked date into answer one using dateFormat, and y clears datePickerOpen.
     */
    private b questionOneDateListener = new b() {
        @Override
        public void y() {
            datePickerOpen = false;
        }

        @Override
        public void l6(Date date) {
            answerOneField.fillText(dateFormat.format(date));
        }
    };

    /**
     * Same as questionOneDateListener but fills answer two.
     */
    private b questionTwoDateListener = new b() {
        @Override
        public void y() {
            datePickerOpen = false;
        }

        @Override
        public void l6(Date date) {
            answerTwoField.fillText(dateFormat.format(date));
        }
    };

    private String getAnswerOne() {
        return answerOneField.getText();
    }

    private String getAnswerTwo() { return answerTwoField.getText(); }

    /**
     * Each question row is an included layout that reuses the same inner ids, so every lookup goes
     * through its row container to reach the right view.
     */
    private void initViews(View view) {
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        setToolbarStyle(8);

        setTitleText(getString(R.string.register_question));
        com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().trackScreen(getString(R.string.analytics_login_register_question));

        LinearLayout question1 = view.findViewById(R.id.register_question_question_field_one);
        questionOneText = question1.findViewById(R.id.input_field_question_text_view);
        questionOneLayout = question1.findViewById(R.id.input_field_question_main_layout);
        questionOneError = question1.findViewById(R.id.input_field_question_error);
        questionOneLayout.setOnClickListener(this);

        LinearLayout question2 = view.findViewById(R.id.register_question_question_field_two);
        questionTwoText = question2.findViewById(R.id.input_field_question_text_view);
        questionTwoLayout = question2.findViewById(R.id.input_field_question_main_layout);
        questionTwoError = question2.findViewById(R.id.input_field_question_error);
        questionTwoLayout.setOnClickListener(this);
        TextView continueButton = view.findViewById(R.id.register_question_continue_button);
        continueButton.setOnClickListener(this);

        answerOneField = view.findViewById(R.id.register_question_answer_field_one);
        answerTwoField = view.findViewById(R.id.register_question_answer_field_two);

        // The done key on answer two's keyboard is tied to the continue button.
        answerTwoField.setOnDoneAction(continueButton);

        LinearLayout backButton = view.findViewById(R.id.register_question_return_button);
        backButton.setOnClickListener(this);

        // Fills questionIsDate, which onActiveChanged and validateInputs look up.
        loadQuestionDates();
    }

    /**
     * Runs two passes. The first marks every empty answer and every unpicked question at once.
     * Only when all of those pass does the second pass check that the two questions differ and
     * that each answer meets its format rules. Every error found is drawn on the screen as it is
     * found.
     */
    private boolean validateInputs() {
        boolean valid = true;

        //Check for empties first
        if((getAnswerOne() == null || getAnswerOne().isEmpty()) && !isQuestionOneDate())
        {
            answerOneField.setError(getString(R.string.register_question_empty_answer_field));
            answerOneField.setErrorVisible(true);
            valid = false;
        }
        if((getAnswerTwo() == null || getAnswerTwo().isEmpty()) && !isQuestionTwoDate())
        {
            answerTwoField.setError(getString(R.string.register_question_empty_answer_field));
            answerTwoField.setErrorVisible(true);
            valid = false;
        }
        if(isQuestionOneDate() && getAnswerOne().isEmpty()){
            answerOneField.setError(getString(R.string.register_question_empty_answer_field_date));
            answerOneField.showError();
            valid = false;
        }
        if(isQuestionTwoDate() && getAnswerTwo().isEmpty()){
            answerTwoField.setError(getString(R.string.register_question_empty_answer_field_date));
            answerTwoField.showError();
            valid = false;
        }
        // With no question picked, the row gets the error frame and a message under it.
        if(isQuestionOneEmpty())
        {
            questionOneError.setText(getString(R.string.register_question_empty_answer_field_question));
            questionOneLayout.setBackgroundResource(R.drawable.frame_border_error);
            questionOneError.setVisibility(View.VISIBLE);
            valid = false;
        }
        if(isQuestionTwoEmpty())
        {
            questionTwoError.setText(getString(R.string.register_question_empty_answer_field_question));
            questionTwoLayout.setBackgroundResource(R.drawable.frame_border_error);
            questionTwoError.setVisibility(View.VISIBLE);
            valid = false;
        }

        //Check rest of requirements
        if(valid)
        {
            // Picking the same question text twice puts the error on row two only.
            if(questionOneText.getText().toString().equals(questionTwoText.getText().toString())){
                questionTwoError.setText(getString(R.string.register_question_questions_are_the_same_error));
                questionTwoLayout.setBackgroundResource(R.drawable.frame_border_error);
                questionTwoError.setVisibility(View.VISIBLE);
                valid = false;
            }

            if(!isQuestionOneDate()) {
                // Zero means no error. Any other value is used directly as a string resource id
                // for the message.
                int errorCode = AppUtils.getAnswerError(answerOneField.getText().toString());
                if (errorCode != 0) {
                    answerOneField.setError(getString(errorCode));
                    answerOneField.setErrorVisible(true);
                    valid = false;
                }
                // Because of && valid, this text check is skipped once any earlier second-pass
                // check has failed. For example, with duplicate questions, only the duplicate
                // error shows.
                if (!AppUtils.isValidText(getAnswerOne()) && valid) {
                    answerOneField.setError(getString(R.string.register_question_answer_notes_english_hebrew_error));
                    answerOneField.setErrorVisible(true);
                    valid = false;
                }
            }
            else {
                // Date answers are checked by checkDateFormat instead; any nonzero result shows
                // the date error.
                if(AppUtils.checkDateFormat(answerOneField.getText().toString()) != 0){
                    answerOneField.setError(getString(R.string.register_question_answer_date_error));
                    answerOneField.showError();
                    valid = false;
                }
            }

            if(!isQuestionTwoDate()) {
                int errorCode2 = AppUtils.getAnswerError(answerTwoField.getText().toString());
                if (errorCode2 != 0) {
                    answerTwoField.setError(getString(errorCode2));
                    answerTwoField.setErrorVisible(true);
                    valid = false;
                }
                // valid is shared across both answers. If answer one failed, getAnswerError above
                // still runs for answer two, but this text check is skipped.
                if (!AppUtils.isValidText(getAnswerTwo()) && valid) {
                    answerTwoField.setError(getString(R.string.register_question_answer_notes_english_hebrew_error));
                    answerTwoField.setErrorVisible(true);
                    valid = false;
                }
            }
            else{
                if(AppUtils.checkDateFormat(answerTwoField.getText().toString()) != 0){
                    answerTwoField.setError(getString(R.string.register_question_answer_date_error));
                    answerTwoField.showError();
                    valid = false;
                }
            }
        }

        return valid;
    }

    private boolean isQuestionOneEmpty() {
        String question =questionOneText.getText().toString();
        if (question == null)
            return true;
        return question.isEmpty();
    }

    private boolean isQuestionTwoEmpty() {
        String question =questionTwoText.getText().toString();
        if (question == null)
            return true;
        return question.isEmpty();
    }

    /**
     * Returns false when no question is shown yet; otherwise returns the date flag stored for the
     * shown text.
     */
    private boolean isQuestionOneDate(){
        String question =questionOneText.getText().toString();
        if (question == null || question.isEmpty())
            return false;

        return questionIsDate.get(questionOneText.getText().toString());
    }

    private boolean isQuestionTwoDate(){
        String question =questionTwoText.getText().toString();
        if (question == null || question.isEmpty())
            return false;

        return questionIsDate.get(questionTwoText.getText().toString());
    }

    /**
     * Rebuilds the map from the session's question list. If two entries share a text, the later
     * one's flag wins.
     */
    private void loadQuestionDates(){
        questionIsDate.clear();

        com.raltevo.android.vhbuildertools.session.AppSession session = com.raltevo.android.vhbuildertools.session.AppSession.getInstance();

        for (DLQues question: session.getQuestions()) {
            questionIsDate.put(question.getQuestion(), question.isQuestionDate());
        }
    }

    @Override
    public RegisterQuestionPresenter getPresenter() {
        return (RegisterQuestionPresenter) getBasePresenter();
    }



    /**
     * Tells the picker screen which row it is filling. It is put in the picker's arguments under
     * "QUESTION_NUMBER" and comes back in onQuestionSelected.
     */
    public enum QuestionNumber {
        QUESTION1(1),
        QUESTION2(2);

        private int num;
        QuestionNumber(int num) {
            this.num = num;
        }

        public int getNum() {
            return num;
        }
    }

    /**
     * Copies the shown questions and typed answers into the shared request before leaving.
     * onActiveChanged refills the fields from that request on return, so without this copy the
     * typed answers would be lost.
     */
    private void openQuestionPicker(QuestionNumber questionNumber) {

        //Saving changes
        RegisterQuestionsAM request = getPresenter().getRequest();
        request.setQuestion1(questionOneText.getText().toString());
        request.setAnswer1(getAnswerOne());
        request.setQuestion2(questionTwoText.getText().toString());
        request.setAnswer2(getAnswerTwo());

        Bundle args = new Bundle();
        args.putSerializable("QUESTION_NUMBER", questionNumber);
        openFragment(DrillDownFragment.ScreenType.REGISTER_QUESTION_SELECT, args);


        if (questionNumber == QuestionNumber.QUESTION1) {
            com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_register_question1));
        } else if (questionNumber == QuestionNumber.QUESTION2) {
            com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_register_question2));
        }
    }


    /**
     * Reads only the email flag. A missing key gives false.
     */
    private void restoreArguments(Bundle savedInstanceState) {
        Bundle args = savedInstanceState;
        emailIndication = args.getBoolean(emailIndicationKey);
    }

    /**
     * A null bundle is replaced with an empty one, so restoreArguments always gets a bundle from
     * getArguments.
     */
    public static RegisterQuestionFragment newInstance(Bundle args) {
        if (args == null)
            args = new Bundle();
        RegisterQuestionFragment fragment = new RegisterQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.REGISTER_QUESTION;
    }

    /**
     * Left empty; onClick shows the loading indicator itself before requesting, and
     * onQuestionsResponse dismisses it.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void onExitConfirmed() {
        // Sets k3(true) before closeFragment(). onAttach sets it back to false.
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLeavingRegistration(true);
        closeFragment();
    }

    @Override
    public RegisterQuestionPresenter.RegisterQuestionView getPresenterView() {
        return this;
    }

    /**
     * Arguments and views are set up.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read before views are built; initViews also loads the date flags.
        restoreArguments(getArguments());
        initViews(view);

    }

    /**
     * Writes the picked question and its date flag into the request. The matching answer is
     * cleared only when a different question (compared case-insensitively) replaces one already
     * set. Switching row one from question A to question B clears answer one; picking A again
     * keeps it; a first pick leaves the answer untouched. The on-screen fields change when
     * onActiveChanged next runs.
     */
    public void onQuestionSelected(DLQues question, QuestionNumber questionNumber) {
        RegisterQuestionsAM request = getPresenter().getRequest();

        switch (questionNumber) {
            case QUESTION1:{
                if (request.getQuestion1() != null && !request.getQuestion1().isEmpty() && !request.getQuestion1().equalsIgnoreCase(question.getQuestion())) {
                    request.setAnswer1("");
                }
                question1Id = question.getQuestionId();
                request.setQuestion1(question.getQuestion());
                request.setQuestion1Date(question.isQuestionDate());
                break;
            }

            case QUESTION2:{
                if (request.getQuestion2() != null && !request.getQuestion2().isEmpty() && !request.getQuestion2().equalsIgnoreCase(question.getQuestion())) {
                    request.setAnswer2("");
                }
                question2Id = question.getQuestionId();
                request.setQuestion2(question.getQuestion());
                request.setQuestion2Date(question.isQuestionDate());
                break;
            }
        }
    }

    /**
     * Returning true consumes the back press and shows the exit popup. Back proceeds normally only
     * after onExitConfirmed has set the leaving flag; onAttach resets it to false.
     */
    @Override
    public boolean shouldInterceptBack() {
        com.raltevo.android.vhbuildertools.session.AppSession appSession = com.raltevo.android.vhbuildertools.session.AppSession.getInstance();
        if (!appSession.isLeavingRegistration()) {
            ExitRegistrationPopup.showRegistrationPopup(getFragmentManager(), getTag(), null);
            return true;
        }
        return false;
    }

    /**
     * Hands the result's flag to ErrorDialogHandler, which decides where the login flow goes.
     */
    @Override
    public void showError(BaseResponse.CR result) {
        com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, result.getFlag());
    }

    /**
     * Repopulates both rows from the request each time the screen becomes active. Secondary inputs
     * are reattached every time. A row's date flag decides whether its answer field uses the date
     * picker. With no question set, the picker is off and the question text is left as it is.
     */
    @Override
    public void onActiveChanged(boolean isActive) {
        super.onActiveChanged(isActive);

        RegisterQuestionsAM request = getPresenter().getRequest();

        String question1 = request.getQuestion1();
        answerOneField.setSecondaryInput(answerOneSecondaryInput);
        if(question1 == null || question1.isEmpty()) {
            answerOneField.setSecondaryInputActive(false);
        } else {
            questionOneText.setText(question1);
            if (questionIsDate.get(request.getQuestion1())){
                answerOneField.setSecondaryInputActive(true);
            }
            else{
                answerOneField.setSecondaryInputActive(false);
            }
        }
        String question2 = request.getQuestion2();
        answerTwoField.setSecondaryInput(answerTwoSecondaryInput);
        if(question2 == null || question2.isEmpty()) {
            answerTwoField.setSecondaryInputActive(false);
        } else {
            questionTwoText.setText(question2);
            if (questionIsDate.get(request.getQuestion2())){
                answerTwoField.setSecondaryInputActive(true);
            }
            else{
                answerTwoField.setSecondaryInputActive(false);
            }
        }


        // A null or empty answer is written as "", so text from a previously shown question does
        // not linger.
        String answer1 = request.getAnswer1();
        if(answer1 == null || answer1.isEmpty())
            answerOneField.fillText("");
        else
            answerOneField.fillText(answer1);

        String answer2 = request.getAnswer2();
        if(answer2 == null || answer2.isEmpty())
            answerTwoField.fillText("");
        else
            answerTwoField.fillText(answer2);

    }

    /**
     * LoadingIndicator.dismiss() here is paired with the LoadingIndicator.show(getActivity()) call made just before requestQuestions. On success,
     * the response is stored in the session and the flow goes to the terms screen with all four
     * alert flags true. On failure, the message from b().a() is shown.
     */
    @Override
    public void onQuestionsResponse(Interface372Response response) {
        LoadingIndicator.dismiss();
        // Only a status equal to the SUCCESS value moves forward; any other status shows the
        // server's message as a toast and the screen stays.
        if (response.getDO().getGen().getStatus() == com.raltevo.android.vhbuildertools.status.ResponseStatus.SUCCESS.getValue()) {
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setInterface372Response(response);

            Bundle bundle = new Bundle();
            bundle.putInt(question1IdKey, question1Id);
            bundle.putString(question1AnswerKey, getAnswerOne());
            bundle.putInt(question2IdKey, question2Id);
            bundle.putString(question2AnswerKey, getAnswerTwo());
            bundle.putBoolean(emailIndicationKey, emailIndication);
            bundle.putBoolean(pushAlertKey, true);
            bundle.putBoolean(locationAlertKey, true);
            bundle.putBoolean(newsAlertKey, true);
            bundle.putBoolean(gistInfoKey, true);


            // The agreements from the response go to the terms screen under its own key, cast so
            // they fit the bundle.
            bundle.putSerializable(RegisterTermsOfUseFragment.termsObjectKey, (Serializable) response.getDO().getAgreements());

            openFragment(DrillDownFragment.ScreenType.REGISTER_TERMS_OF_USE, bundle);
        } else {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.getDO().getGen().getMsg());
        }
    }

    /**
     * Resetting the flag on each attach makes a fresh visit intercept back again.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLeavingRegistration(false);
    }

    /**
     * A short UI delay is started first, then the click is dispatched by view id. Both question
     * rows share inner ids, so the row is found from the clicked view's ancestors.
     */
    @Override
    public void onClick(View view) {
        App.delayUiReadyShort();
        switch (view.getId()) {
            case R.id.input_field_question_drop_down_image: {
                // The drop-down image sits two levels below its row container, so the
                // grandparent's id tells which row was tapped.
                View myView = (View) view.getParent().getParent();
                switch (myView.getId()) {
                    case R.id.register_question_question_field_one: {
                        if (inputMethodManager != null)
                            inputMethodManager.hideSoftInputFromWindow(answerOneField.getWindowToken(), 0);
                        questionOneLayout.setBackgroundResource(R.drawable.frame_border);
                        questionOneError.setVisibility(View.GONE);
                        openQuestionPicker(QuestionNumber.QUESTION1);
                        break;
                    }
                    case R.id.register_question_question_field_two: {
                        if (inputMethodManager != null)
                            inputMethodManager.hideSoftInputFromWindow(answerOneField.getWindowToken(), 0);
                        questionTwoLayout.setBackgroundResource(R.drawable.frame_border);
                        questionTwoError.setVisibility(View.GONE);
                        openQuestionPicker(QuestionNumber.QUESTION2);
                        break;
                    }
                }
                break;
            }
            case R.id.input_field_question_main_layout: {
                // The main layout's direct parent is the row container.
                switch (((View) view.getParent()).getId()) {
                    case R.id.register_question_question_field_one: {
                        questionOneLayout.setBackgroundResource(R.drawable.frame_border);
                        questionOneError.setVisibility(View.GONE);
                        openQuestionPicker(QuestionNumber.QUESTION1);
                        break;
                    }
                    case R.id.register_question_question_field_two: {
                        questionTwoLayout.setBackgroundResource(R.drawable.frame_border);
                        questionTwoError.setVisibility(View.GONE);
                        openQuestionPicker(QuestionNumber.QUESTION2);
                        break;
                    }
                }
                if (inputMethodManager != null)
                    inputMethodManager.hideSoftInputFromWindow(answerOneField.getWindowToken(), 0);
                break;
            }
            // After validation passes, the final answers are stored in the request and a bundle
            // with ids, answers and the email flag is built.
            case R.id.register_question_continue_button: {
                if (validateInputs()) {
                    RegisterQuestionsAM request = getPresenter().getRequest();
                    request.setAnswer1(getAnswerOne());
                    request.setAnswer2(getAnswerTwo());
                    Bundle bundle = new Bundle();
                    bundle.putInt(question1IdKey, question1Id);
                    bundle.putString(question1AnswerKey, getAnswerOne());
                    bundle.putInt(question2IdKey, question2Id);
                    bundle.putString(question2AnswerKey, getAnswerTwo());
                    bundle.putBoolean(emailIndicationKey, emailIndication);

                    // Routing by completed pages: with no record, or with both alert settings and
                    // info complete, or with only alert settings complete, alert settings opens.
                    // With only info complete, the info screen opens with three alert flags true.
                    // With neither complete, the presenter fetches content and onQuestionsResponse
                    // continues the flow.
                    if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCompletePages() == null ||
                            (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCompletePages().isAlertSettingComplete() && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCompletePages().isInfoComplete()))
                    {
                        openFragment(DrillDownFragment.ScreenType.ALERT_SETTING, bundle);
                    }
                    else {
                        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCompletePages().isAlertSettingComplete()) {
                            openFragment(DrillDownFragment.ScreenType.ALERT_SETTING, bundle);
                        } else if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCompletePages().isInfoComplete()) {
                            bundle.putBoolean(pushAlertKey, true);
                            bundle.putBoolean(locationAlertKey, true);
                            bundle.putBoolean(newsAlertKey, true);

                            openFragment(DrillDownFragment.ScreenType.INFO_WITHOUT_LOGIN_REGISTER, bundle);
                        } else {
                            // This indicator is dismissed in onQuestionsResponse.
                            LoadingIndicator.show(getActivity());
                            getPresenter().requestQuestions(InfoPage.ABOUT_DIGITAL_SERVICES.getValue());
                        }
                    }
                    }
                break;
            }
            case R.id.register_question_return_button: {
                // The on-screen back button takes the same path as the system back press.
                getActivity().onBackPressed();
                break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.register_question, container, false);
    }

    @Override
    public void closeScreen() {
        super.closeScreen();
        // After the base close, the back stack is popped to position 3.
        popBackStackTo(3);
    }

    /**
     * Drops the view references after super.onDestroyView. Nothing that touches these fields may run after
     * this point.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        answerOneField = null;
        answerTwoField = null;
        questionOneLayout = null;
        questionTwoLayout = null;
        questionTwoText = null;
        questionOneText = null;
        questionTwoError = null;
        questionOneError = null;
    }
}
