/*
 * Shows two security questions passed in the arguments and collects their answers, then submits
 * them through RecoverAnswersPresenter.submitAnswers. Each answer is either text in an InputField
 * or a date chosen in DatePickerPopup. onViewCreated runs readArguments before setupViews because
 * setupViews applies the question texts and date flags that readArguments stores. On status 0, the
 * user name and touch-ID flow value go on to the new-password screen; on error, a message or toast
 * is shown. Back presses are held by an exit popup until onExitConfirmed marks the session as
 * leaving registration, a flag that onAttach resets.
 */
package com.elvevo.app.fragments.login.recover_answers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.Oe.RecoverySendType;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.popups.ExitRegistrationPopup;
import com.raltevo.android.vhbuildertools.r7.b;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.dialogs.DatePickerPopup;
import com.elvevo.app.fragments.login.recover_new_password.RecoverNewPasswordFragment;
import com.elvevo.app.fragments.login.touch_id_add.TouchIdAddFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface332Response;
import com.elvevo.app.views.input_fields.InputField;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecoverAnswersFragment extends com.raltevo.android.vhbuildertools.Qf.c implements RecoverAnswersPresenter.RecoverAnswersView, View.OnClickListener, ExitRegistrationPopup.ExitRegistrationPopupListener {

    /**
     * Bundle key for the user name passed to the new-password screen on success.
     */
    private String userNameKey = "USER_NAME";
    final int CODE_DATE_1 = 100;
    final int CODE_DATE_2 = 200;
    /**
     * Day, month and two-digit year separated by slashes. Locale.US keeps the digits ASCII
     * whatever the device locale.
     */
    final String DATE_FORMAT = "dd/MM/yy";
    /**
     * Default for a missing TITLE_ID argument, which selects the standard title in readArguments.
     */
    final int NO_VALUE = -1;
    final int MODE_ANSWER = 2;
    final int MODE_DATE = 3;


    /**
     * Set only by setQuestion1 when the question is a date, and never reset here. Once set,
     * validation checks date1Value instead of the text field, and submission sends the date text.
     */
    private boolean date1Used = false;
    private boolean date2Used = false;
    /**
     * Argument keys read in readArguments; the date keys hold booleans that choose date mode for
     * each question.
     */
    private String phoneKey = "PHONE";
    private String question1Key = "QUEST1";
    private String question2Key = "QUEST2";
    private String question1DateKey = "QUEST1_DATE";
    private String question2DateKey = "QUEST2_DATE";

    /**
     * Stays null until the first date is picked; validateAnswers checks it with
     * AppUtils.isDateProvided.
     */
    private Date date1Value;
    private Date date2Value;

    private String question1 = "";
    private boolean question1IsDate = false;
    private String question2 = "";
    private boolean question2IsDate = false;
    private String phoneNumber = "";

    /**
     * Read from the arguments and forwarded unchanged to the new-password screen.
     */
    private String touchIdValue = "";

    private InputField answer1Field;
    private InputField answer2Field;
    private TextView question1Text;
    private TextView question2Text;
    private TextView date1TextView;
    private TextView date2TextView;
    private TextView date1ErrorView;
    private TextView date2ErrorView;
    private LinearLayout date1Layout;
    private LinearLayout date2Layout;
    private RelativeLayout date1InnerLayout;
    private RelativeLayout date2InnerLayout;

    /**
     * submitAnswers may call this, but the indicator is raised in onClick instead, so this does
     * nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.RECOVER_ANSWERS;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment RecoverAnswersFragment.
     */
    public static RecoverAnswersFragment newInstance() {
        return newInstance(null);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment RecoverAnswersFragment.
     */
    public static RecoverAnswersFragment newInstance(Bundle args) {
        RecoverAnswersFragment fragment = new RecoverAnswersFragment();
        // With an empty Bundle, readArguments reads null question texts and false date flags, so
        // both questions are in text mode.
        if (args == null) {
            args = new Bundle();
        }
        fragment.setArguments(args);
        return fragment;
    }

    public RecoverAnswersFragment() {
        // Required empty public constructor
    }

    private void setupViews(View view) {
        setToolbarTitleRes(8);
        answer1Field = view.findViewById(R.id.recover_answers_answer_1);
        answer2Field = view.findViewById(R.id.recover_answers_answer_2);

        // Both date widgets use the same inner view IDs, so each is looked up inside its own
        // container to get distinct views.
        LinearLayout tempLayout = view.findViewById(R.id.recover_answers_date_1);
        date1Layout = tempLayout.findViewById(R.id.input_field_date_main_layout);
        date1InnerLayout = tempLayout.findViewById(R.id.input_field_date_layout);
        date1TextView = tempLayout.findViewById(R.id.input_field_date_main_text_view);
        date1ErrorView = tempLayout.findViewById(R.id.input_field_date_error);
        Button button = tempLayout.findViewById(R.id.input_field_date_drop_down_button);
        date1TextView.setOnClickListener(this);
        button.setOnClickListener(this);

        tempLayout = view.findViewById(R.id.recover_answers_date_2);
        date2Layout = tempLayout.findViewById(R.id.input_field_date_main_layout);
        date2InnerLayout = tempLayout.findViewById(R.id.input_field_date_layout);
        date2TextView = tempLayout.findViewById(R.id.input_field_date_main_text_view);
        date2ErrorView = tempLayout.findViewById(R.id.input_field_date_error);
        button = tempLayout.findViewById(R.id.input_field_date_drop_down_button);
        date2TextView.setOnClickListener(this);
        button.setOnClickListener(this);

        TextView continueButton = view.findViewById(R.id.recover_answers_continue_button);
        continueButton.setOnClickListener(this);
        answer2Field.setOnDoneAction(continueButton);

        question1Text = view.findViewById(R.id.recover_answers_question_1);
        question2Text = view.findViewById(R.id.recover_answers_question_2);

        // Uses the question texts and date flags already stored by readArguments.
        setQuestion1(question1, question1IsDate);
        setQuestion2(question2, question2IsDate);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readArguments(getArguments());
        setupViews(view);
    }


    public void setQuestion1(String question1, boolean isDate) {

        // A false flag changes no visibility. INVISIBLE hides the text field but keeps its space
        // in the layout.
        if (isDate) {
            date1Used = true;
            date1Layout.setVisibility(View.VISIBLE);
            answer1Field.setVisibility(View.INVISIBLE);
        }

        question1Text.setText(question1);
    }

    public void setQuestion2(String question2, boolean isDate) {

        if (isDate) {
            date2Used = true;
            date2Layout.setVisibility(View.VISIBLE);
            answer2Field.setVisibility(View.INVISIBLE);
        }

        question2Text.setText(question2);
    }

    @Override
    public void onExitConfirmed() {
        // Setting the flag before closing makes shouldInterceptBack return false, so the back is
        // no longer caught by the exit popup.
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLeavingRegistration(true);
        closeFragment();
    }

    /**
     * While c1() is false, this shows the p popup and returns true. onAttach sets k3(false) on attach,
     * and J0 sets k3(true) before closeFragment().
     */
    @Override
    public boolean shouldInterceptBack() {
        // Returning true consumes the back press after showing the popup.
        if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLeavingRegistration()) {
            ExitRegistrationPopup.showRecoverPopup(getFragmentManager(), getTag(), null);
            return true;
        }
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Resetting on each attach makes a fresh screen intercept back presses again.
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLeavingRegistration(false);
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        App.delayUiReadyShort();
        switch (v.getId()) {
            case R.id.input_field_date_drop_down_button: {
                // Because both date widgets share IDs, the button's grandparent, the container,
                // tells which date was tapped. The text view below sits one level deeper, so it
                // walks up three parents.
                if (R.id.recover_answers_date_1 == ((View) (v.getParent().getParent())).getId()) {

                    // Marks the date frame as focused, unfocuses both text fields and hides the
                    // old date error before opening the picker, which reports back through
                    // date1Listener.
                    date1Layout.setBackgroundResource(R.drawable.frame_border_focus);

                    answer1Field.setFocused(false);
                    answer2Field.setFocused(false);
                    date1ErrorView.setVisibility(View.INVISIBLE);

                    DatePickerPopup fragment = DatePickerPopup.newInstance();
                    fragment.setListeners(date1Listener, null);
                    fragment.show(getFragmentManager(), DatePickerPopup.TAG);

                } else {

                    date2Layout.setBackgroundResource(R.drawable.frame_border_focus);

                    answer1Field.setFocused(false);
                    answer2Field.setFocused(false);
                    date2ErrorView.setVisibility(View.INVISIBLE);

                    DatePickerPopup fragment = DatePickerPopup.newInstance();
                    fragment.setListeners(date2Listener, null);
                    fragment.show(getFragmentManager(), DatePickerPopup.TAG);

                }
                break;
            }
            case R.id.input_field_date_main_text_view: {
                if (R.id.recover_answers_date_1 == ((View) (v.getParent().getParent().getParent())).getId()) {

                    date1Layout.setBackgroundResource(R.drawable.frame_border_focus);


                    // Only the text-view path resets the other date frame to the plain border, and
                    // only when that date shows no error, so an error border is kept.
                    if (date2ErrorView.getVisibility() != View.VISIBLE)
                        date2Layout.setBackgroundResource(R.drawable.frame_border);

                    answer1Field.setFocused(false);
                    answer2Field.setFocused(false);
                    date1ErrorView.setVisibility(View.INVISIBLE);

                    DatePickerPopup fragment = DatePickerPopup.newInstance();
                    fragment.setListeners(date1Listener, null);
                    fragment.show(getFragmentManager(), DatePickerPopup.TAG);

                } else {

                    date2Layout.setBackgroundResource(R.drawable.frame_border_focus);


                    if (date1ErrorView.getVisibility() != View.VISIBLE)
                        date1Layout.setBackgroundResource(R.drawable.frame_border);

                    answer1Field.setFocused(false);
                    answer2Field.setFocused(false);
                    date2ErrorView.setVisibility(View.INVISIBLE);

                    DatePickerPopup fragment = DatePickerPopup.newInstance();
                    fragment.setListeners(date2Listener, null);
                    fragment.show(getFragmentManager(), DatePickerPopup.TAG);

                }
                break;
            }
            case R.id.recover_answers_continue_button: {

                if (validateAnswers(v)) {
                    LoadingIndicator.show(getActivity());
                    RecoverySendType questionType = RecoverySendType.Question;
                    // Date answers are sent as the displayed formatted text. For example, if only
                    // date 1 is used, answer1 is date1TextView's text and answer2 is the trimmed
                    // text of answer2Field. The phone argument is always empty here.
                    if (date1Used)
                        getPresenter().submitAnswers(questionType, "", date1TextView.getText().toString(), date2Used ? date2TextView.getText().toString() : answer2Field.getText().trim());
                    else if (date2Used)
                        getPresenter().submitAnswers(questionType, "", answer1Field.getText().trim(), date2TextView.getText().toString());
                    else
                        getPresenter().submitAnswers(questionType, "", answer1Field.getText().trim(), answer2Field.getText().trim());
                }

                break;
            }
        }
    }

    /**
     * l6 stores the picked date and shows it in DATE_FORMAT, so the stored value and the label
     * always match; y does nothing.
     */
    b date1Listener = new b() {
        @Override
        public void l6(Date selectedDate) {
            date1Value = selectedDate;
            String selectedDateString = new SimpleDateFormat(DATE_FORMAT, Locale.US).format(date1Value);
            date1TextView.setText(selectedDateString);
        }

        @Override
        public void y() {

        }
    };

    b date2Listener = new b() {
        @Override
        public void l6(Date selectedDate) {
            date2Value = selectedDate;
            String selectedDateString = new SimpleDateFormat(DATE_FORMAT, Locale.US).format(date2Value);
            date2TextView.setText(selectedDateString);

        }

        @Override
        public void y() {

        }
    };

    @Override
    public void onAnswersResponse(Interface332Response.Gen gen) {
        LoadingIndicator.dismiss();
        if (gen.getStatus() == 0) {

            // The indicator is dismissed and then shown again, covering the move to the
            // new-password screen.
            LoadingIndicator.show(getActivity());

            Bundle args = new Bundle();
            // A null user name is replaced on the Gen itself, so the bundle always carries a
            // non-null string.
            if (gen.getUserName() == null) {
                gen.setUserName("");
            }
            args.putString(userNameKey, gen.getUserName());
            args.putBoolean(RecoverNewPasswordFragment.SHOW_VALIDATION_CODE_SCREEN_KEY, true);
            args.putString(TouchIdAddFragment.ENCOURAGE_TOUCH_ID_FLOW_KEY, touchIdValue);
            openFragment(DrillDownFragment.ScreenType.RECOVER_NEW_PASSWORD, args);

        } else if (gen.getStatus() == -1) {
            // A non-empty title gets a dialog; a null or empty title shows only a toast of the
            // message. Any status other than 0 or -1 does nothing beyond dismissing the indicator.
            if (gen.getTitle() != null && !"".equals(gen.getTitle())) {
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showMessage(null, gen.getMsg(), gen.getTitle(), 0);
            } else {
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(gen.getMsg());
            }

        }
    }

    @Override
    public void onServerError(BaseResponse.CR cr) {
        com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, cr.getType());
    }

    private boolean validateAnswers(View v) {

        boolean valid = true;
        // The two text checks run independently, so both fields can show errors at once. If
        // question 1 is a date and answer 2 is empty, only answer 2 is flagged, and the date is
        // checked on a later tap.
        if (!date1Used && answer1Field.getText().trim().equals("")) {
            answer1Field.setError(getString(R.string.IputFieldError));
            answer1Field.setErrorVisible(true);
            valid = false;
        }

        if (!date2Used && answer2Field.getText().trim().equals("")) {
            answer2Field.setError(getString(R.string.IputFieldError));
            answer2Field.setErrorVisible(true);
            valid = false;
        }

        // date answers are checked only once the text answers are filled
        if (valid) {
            if (date1Used && !AppUtils.isDateProvided(date1Value)) {

                date1ErrorView.setText(getString(R.string.validationDateField));
                // The error border stays until the user opens that date's picker again, which sets
                // the focus border.
                date1Layout.setBackgroundResource(R.drawable.frame_border_error);
                date1ErrorView.setVisibility(View.VISIBLE);
                valid = false;
            }

            // This error text comes from getActivity() while date 1 uses P9.
            if (date2Used && !AppUtils.isDateProvided(date2Value)) {

                date2ErrorView.setText(getActivity().getString(R.string.validationDateField));
                date2Layout.setBackgroundResource(R.drawable.frame_border_error);
                date2ErrorView.setVisibility(View.VISIBLE);
                valid = false;
            }
        }


        return valid;
    }

    private void readArguments(Bundle args) {
        // If TITLE_ID is absent, getInt returns NO_VALUE and the default recover_detail title is
        // used.
        int titleId = args.getInt("TITLE_ID", NO_VALUE);
        if (titleId == NO_VALUE) {
            setTitleRes(R.string.recover_detail);
        } else {
            setTitleRes(titleId);
        }
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_login_recover_answers));
        question1 = args.getString(question1Key);
        // A missing date flag reads as false, leaving that question in text mode.
        question1IsDate = args.getBoolean(question1DateKey);
        question2 = args.getString(question2Key);
        question2IsDate = args.getBoolean(question2DateKey);
        phoneNumber = args.getString(phoneKey);
        // Defaults to empty, so the next screen always receives a non-null flow value.
        touchIdValue = args.getString(TouchIdAddFragment.ENCOURAGE_TOUCH_ID_FLOW_KEY, "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.recover_answers, container, false);
    }

    @Override
    public RecoverAnswersPresenter getPresenter() {
        return (RecoverAnswersPresenter) getBasePresenter();
    }

    @Override
    public RecoverAnswersPresenter.RecoverAnswersView getPresenterView() {
        return this;
    }
}
