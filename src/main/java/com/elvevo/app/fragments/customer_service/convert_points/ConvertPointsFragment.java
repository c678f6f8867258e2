/*
 * Converts points for one card between two linked number fields, a frequent-flyer amount and an
 * aviation amount, and sends the chosen amount through ConvertPointsPresenter. Two TextWatchers
 * keep the fields in step: each reformats its own text with comma grouping and recomputes the
 * other through pointsRate and a fixed step of 50. The first limits come from the arguments
 * bundle; every onResume asks for the balance again, and showBalance passes the reply into
 * setupConversion. Before the PROFILE_TAKANON screen opens, the card index and error flags are
 * saved on the presenter so that setupConversion can restore them when the view is built again.
 */
package com.elvevo.app.fragments.customer_service.convert_points;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.Oe.InfoPage;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.util.BudgetTextFormatter;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.SoftInputModeHelper;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.popups.ToolTipPopupDialog;
import com.raltevo.android.vhbuildertools.popups.FailWithApproveDialog;
import com.raltevo.android.vhbuildertools.listeners.DismissListener;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.DO372;
import com.elvevo.app.models.response.Interface313Response;
import com.elvevo.app.models.response.Interface314Response;
import com.elvevo.app.models.response.Interface372Response;
import com.elvevo.app.models.response.Interface406Response;
import com.elvevo.app.views.credit_card_selector.CardSelectorAdapter;
import com.elvevo.app.views.credit_card_selector.CreditCardSelectorDL;
import com.elvevo.app.views.custom_fonts.CustomEditText;
import com.elvevo.app.views.input_fields.InputField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConvertPointsFragment extends com.raltevo.android.vhbuildertools.Qf.c implements DismissListener, CardSelectorAdapter.CardClickListener,
		ConvertPointsPresenter.ConvertPointsView, View.OnClickListener, View.OnTouchListener, FailWithApproveDialog.FailApproveOkListener {

	/**
	 * Set in onAttach and cleared in onDetach. It is only used to show popups, and each use checks
	 * it for null.
	 */
	private com.raltevo.android.vhbuildertools.host.FragmentHost listener;
	private TextView youGotTitle;
	private TextView conversionRateTitle;
	private TextView errorText;
	private TextView frequentErrorText;
	private CreditCardSelectorDL creditCardSelector;
	private CustomEditText aviationInput;
	private CustomEditText frequentFlyerInput;
	private TextView continueButton;
	/**
	 * Starts at 1 and is replaced by relatedConvert in setupConversion. The frequent watcher
	 * multiplies by it and the aviation watcher divides by it.
	 */
	private int pointsRate                  = 1;
	/**
	 * Numeric value of the aviation field, without commas.
	 */
	private int calculatedPoints;
	/**
	 * Numeric value of the frequent-flyer field, without commas.
	 */
	private int pointsValue;
	/**
	 * Upper limit for pointsValue. Going over it turns on the error style, which disables the
	 * continue button.
	 */
	private int maxConvert;
	/**
	 * The balance; -1 means no balance is known. In that case setupConversion hides progressView,
	 * and the aviation field is in error whenever calculatedPoints is above it.
	 */
	private int convertedPoints             = -1;
	private View progressView;
	private ScrollView scroller;
	private LinearLayout linearLayout;
	private TextView importantMsg;
	private InputField userNameInput;
	private InputField userNumberInput;

	/**
	 * Built once and kept across view rebuilds by the null checks in initViews. Each watcher
	 * detaches itself and the other one around any programmatic setText, so that the two fields
	 * never trigger each other in a loop.
	 */
	private TextWatcher frequentWatcher;
	private TextWatcher aviationWatcher;
	/**
	 * Both come from the arguments. A non-null ppiInfo turns on the user name and number inputs
	 * and their validation before submit.
	 */
	Interface313Response.ATxt atxtInfo;
	Interface313Response.PPI ppiInfo;

	@Override
	public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
		return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.CONVERT_POINTS;
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void showConfirmData(Interface406Response.DO payload) {
		// Only a non-zero result code shows anything, its message as a toast. A zero code is
		// silent.
		if (payload.getGeneral().getResultCode() != 0) {
			com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(payload.getGeneral().getMessage());
		}
	}

	@Override
	public void onCardClicked(int position, DO305.DLCards cards) {

	}

	private void submitConversion(View view) {
		// The request is sent first and analytics are logged afterwards, even when
		// sendConversionRequest returned early on empty input.
		sendConversionRequest(view);
		EventTracker.getInstance().trackScreen(getString(R.string.conver_points_title_text));
		EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_my_card), getString(R.string.analytics_action_card_action),
				getString(R.string.conver_points_title_text));
	}

	// Moves the cursor by the length change of the formatted text, kept within the text length.
	private int stepValue(int value, int step, int maxValue) {
		// Traces: typing 5 after "1234" gives "12345" with the cursor at 5; the text is formatted
		// as "12,345", step 1, so the cursor moves to 6. Deleting the 4 from "1,234" leaves "1,23"
		// with the cursor at 4; this becomes "123", step -1, so the cursor moves to 3. Any other
		// step, such as 2 after a paste, or -1 with the cursor at 1 or less, returns 0.
		if (step == 0) {
			return value;
		}

		int valueCopy = value;

		if (step == 1) {
			// A cursor at 0 or 1 is moved by one without a check against maxValue.
			if (valueCopy > 1) {
				if (valueCopy + 1 > maxValue) {
					valueCopy = maxValue;
				} else {
					valueCopy++;
				}

				return valueCopy;
			} else {
				return valueCopy + 1;
			}
		}

		if ((step == -1) && (valueCopy > 1)) {
			return valueCopy - 1;
		}
		return 0;

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The views must be bound before the soft-input mode is scheduled on the activity.
		initViews(view);
		SoftInputModeHelper.scheduleAdjustPan(getActivity());
	}

	private void initViews(View view) {
		setToolbarTitleRes(4);
		setTitleRes(R.string.conver_points_title_text);

		EventTracker.getInstance().trackScreen(getString(R.string.analytics_customer_service_convert_points));
		// The null checks keep the same watcher instances, so the remove and add calls elsewhere
		// always refer to the watcher that was attached.
		if (frequentWatcher == null) {
			frequentWatcher = new TextWatcher() {

				@Override
				public void afterTextChanged(Editable editable) {
					// The length before reformatting is needed to find how many characters the
					// comma grouping added or removed.
					int valueCount = editable.length();
					int start = frequentFlyerInput.getSelectionStart();
					// Once the text passes six characters the edit is dropped, and the field is
					// reset to the last stored pointsValue. With grouping, typing one more digit
					// into "99,999" gives seven characters and is undone, so typed values stop at
					// 99,999.
					if (editable.length() > 6) {
						frequentFlyerInput.removeTextChangedListener(frequentWatcher);
						String frequent = String.format(AppUtils.getEnglishLocale(), "%,d", pointsValue);
						frequentFlyerInput.setText(frequent);
						int changeDifference = frequent.length() - valueCount;
						frequentFlyerInput.setSelection(
								stepValue(start, changeDifference, frequentFlyerInput.getText().length()));
						frequentFlyerInput.addTextChangedListener(frequentWatcher);
					} else {
						// An empty field is treated as 0, so clearing it also clears the aviation
						// field.
						String value = frequentFlyerInput.getText().toString().replace(",", "");
						if (value.equals("")) {
							value = "0";
						}
						try {
							// Parsing before any listener is removed means a non-digit entry
							// throws into the catch, and the listeners stay attached.
							String newPoints = String.format(AppUtils.getEnglishLocale(), "%,d", Long
									.parseLong(value.toString().replace(",", "").replace(",", "").replace(",", "")));
							frequentFlyerInput.removeTextChangedListener(frequentWatcher);
							// A zero value shows an empty field instead of "0".
							if (value.equals("0")) {
								frequentFlyerInput.setText("");
							} else {
								int changeDifference = newPoints.length() - valueCount;
								frequentFlyerInput.setText(newPoints);
								frequentFlyerInput.setSelection(
										stepValue(start, changeDifference, frequentFlyerInput.getText().length()));
							}
							frequentFlyerInput.addTextChangedListener(frequentWatcher);
							// At most six characters without commas remain here, so the value fits
							// an int.
							pointsValue = Integer.parseInt(value);
							// Integer division drops any remainder below 50. Example: 1,275 at
							// rate 3 gives 1275 / 50 = 25, then 25 * 3 = 75.
							calculatedPoints = ((int) ((pointsValue) / 50)) * pointsRate;
							// The aviation watcher is detached so that writing the result does not
							// start the reverse conversion.
							aviationInput.removeTextChangedListener(aviationWatcher);
							if (value.equals("0")) {
								aviationInput.setText("");
							} else {
								aviationInput.setText(String.format(AppUtils.getEnglishLocale(), "%,d", calculatedPoints));
							}
							aviationInput.addTextChangedListener(aviationWatcher);

							// At zero the field styles are left unchanged. From 1 up, the value is
							// checked against maxConvert.
							if (pointsValue >= 1) {
								if (pointsValue > maxConvert) {
									applyFrequentErrorStyle();
								} else {
									frequentErrorText.setVisibility(View.GONE);
									applyFrequentFocusStyle();
								}
							}

						} catch (NumberFormatException ex) {
							ex.printStackTrace();
						}
					}
				}

				@Override
				public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				}

				@Override
				public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				}
			};
		}
		if (aviationWatcher == null) {
			aviationWatcher = new TextWatcher() {

				@Override
				public void afterTextChanged(Editable editable) {
					int valueCount = editable.length();
					int start = aviationInput.getSelectionStart();
					// Past six characters the text is reset to the stored calculatedPoints only
					// when that formatted value is shorter than the current text. The stored
					// values are not changed in this branch.
					if (editable.length() > 6) {
						String frequent = String.format(AppUtils.getEnglishLocale(), "%,d", calculatedPoints);
						if (frequent.length() < valueCount) {
							aviationInput.removeTextChangedListener(aviationWatcher);
							aviationInput.setText(frequent);
							int changeDifference = frequent.length() - valueCount;
							aviationInput.setSelection(
									stepValue(start, changeDifference, aviationInput.getText().length()));
							aviationInput.addTextChangedListener(aviationWatcher);
						}
					} else {
						String value = aviationInput.getText().toString().replace(",", "");
						if (value.equals("")) {
							value = "0";
						}
						try {
							String newPoints = String.format(AppUtils.getEnglishLocale(), "%,d",
									Long.parseLong(value.toString().replace(",", "").replace(",", "").replace(",", "")));
							aviationInput.removeTextChangedListener(aviationWatcher);
							if (value.equals("0")) {
								aviationInput.setText("");
							} else {
								int changeDifference = newPoints.length() - valueCount;
								aviationInput.setText(newPoints);
								aviationInput.setSelection(
										stepValue(start, changeDifference, aviationInput.getText().length()));
							}
							aviationInput.addTextChangedListener(aviationWatcher);
							// Reverse conversion using integer division. Example: 76 at rate 3
							// gives 76 / 3 = 25, then 25 * 50 = 1,250, the same result as 75.
							calculatedPoints = Integer.parseInt(value);
							pointsValue = ((int) ((calculatedPoints) / pointsRate)) * 50;
							frequentFlyerInput.removeTextChangedListener(frequentWatcher);
							// An entry of 0 clears the frequent field. A non-zero entry below the
							// rate, such as 2 at rate 3, gives pointsValue 0 and shows "0".
							if (value.equals("0")) {
								frequentFlyerInput.setText("");
							} else if (pointsValue == 0) {
								frequentFlyerInput.setText("0");
							} else {
								frequentFlyerInput.setText(String.format(AppUtils.getEnglishLocale(), "%,d", pointsValue));
							}
							frequentFlyerInput.addTextChangedListener(frequentWatcher);
							// The aviation side fails on either limit, the frequent-flyer maximum
							// or the balance. The error message shows the balance.
							if (pointsValue > maxConvert || calculatedPoints > convertedPoints) {
								applyAviationErrorStyle();
							} else {
								applyAviationFocusStyle();
							}
						} catch (NumberFormatException ex) {
							ex.printStackTrace();
						}
					}
				}

				@Override
				public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				}

				@Override
				public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				}
			};
		}
		progressView = view.findViewById(R.id.convert_points_show);
		aviationInput = (CustomEditText) view.findViewById(R.id.convert_points_aviation_input);
		frequentFlyerInput = (CustomEditText) view.findViewById(R.id.convert_points_frequent_flyer_input);
		// Focus on the aviation field highlights it with code 1. Focus on the frequent-flyer field
		// below uses code 2.
		aviationInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					onInputFocused(null, 1);
				}
			}
		});
		frequentFlyerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					onInputFocused(null, 2);
				}
			}
		});
		// Clicks go to the convert_points_takanon_button_layout case in onClick.
		View takanon = view.findViewById(R.id.convert_points_takanon_button_layout);
		takanon.setOnClickListener(this);

		youGotTitle = (TextView) view.findViewById(R.id.convert_points_you_got_title);
		conversionRateTitle = (TextView) view.findViewById(R.id.convert_points_conversion_rate_title);
		errorText = (TextView) view.findViewById(R.id.convert_points_error_text);
		frequentErrorText = (TextView) view.findViewById(R.id.convert_points_frequent_error_text);
		continueButton = (TextView) view.findViewById(R.id.convert_points_continue_button);
		continueButton.setOnClickListener(this);

		// A missing balance defaults to -1, meaning unknown. relConv and maxConvert default to 0.
		int balance = getArguments().getInt("balance", -1);
		int relatedConvert = getArguments().getInt("relConv", 0);
		int maxConvert = getArguments().getInt("maxConvert", 0);

		int index = getArguments().getInt("index", 0);
		// A card index saved on the presenter before leaving for the PROFILE_TAKANON screen takes
		// priority over the argument.
		if (getPresenter().getFirstIndex() != -1) {
			index = getPresenter().getFirstIndex();
		}
		creditCardSelector = (CreditCardSelectorDL) view.findViewById(R.id.convert_points_credit_card_choice);
		creditCardSelector.setSpacing(23);

		// Only the first enabled card whose index matches is kept. With no match the list is empty
		// and the selector has no card.
		List<DO305.DLCards> data = com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance()
				.filterEnabledCards(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCards());
		List<DO305.DLCards> newData = new ArrayList<>();
		for (DO305.DLCards card : data) {
			if (card.getIndex() == index) {
				newData.add(card);
				break;
			}
		}

		creditCardSelector.setClickableAdapter(newData, getParentFragmentManager(), getTag());
		// Position 0 is the single kept card.
		creditCardSelector.setSelectedCard(0);

		if (newData.size() <= 3) {
			// One card is centered in the parent. For two or three cards the rule is added with
			// value 0, which leaves them not centered.
			if (newData.size() == 1) {
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
				creditCardSelector.getRecyclerView().setLayoutParams(params);
			} else if (newData.size() == 2) {
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
				creditCardSelector.getRecyclerView().setLayoutParams(params);
			} else if (newData.size() == 3) {
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
				creditCardSelector.getRecyclerView().setLayoutParams(params);
			}
		}

		// Runs before the "msg" check, so a message argument can still hide the progress view
		// afterwards.
		setupConversion(balance, relatedConvert, maxConvert);

		// A "msg" argument hides the conversion view and shows the message and phone through the
		// host.
		if (getArguments().get("msg") != null) {
			setProgressVisible(false);

			if (listener != null) {
				listener.showAnalyticsPopup(null, getArguments().getString("msg"), getArguments().getString("phone"),
						-1);
			}
		}

		scroller = (ScrollView) view.findViewById(R.id.convert_points_scroller);
		linearLayout = (LinearLayout) view.findViewById(R.id.convert_points_linear);
		importantMsg = (TextView) view.findViewById(R.id.convert_point_importent_msg);

		Interface313Response.ATxt atxt = (Interface313Response.ATxt) getArguments().getSerializable("Atxt");
		atxtInfo = atxt;
		// The text is only made clickable when atxt exists, which is what onImportantMsgClick
		// relies on when it reads atxtInfo.
		if (atxt != null) {
			importantMsg.setText(atxt.getText());
			importantMsg.setOnClickListener(v -> onImportantMsgClick(v));
		}

		Interface313Response.PPI ppi = (Interface313Response.PPI) getArguments().getSerializable("Ppi");
		ppiInfo = ppi;
		// With ppi present, the user section is shown and both inputs are bound. Without it the
		// section is hidden and the inputs are never assigned, which the null checks in
		// sendConversionRequest and validateUserFields depend on.
		if (ppi != null) {
			View showEnUser = view.findViewById(R.id.convert_points_show_en_user);
			showEnUser.setVisibility(View.VISIBLE);
			Spannable ss =
					BudgetTextFormatter.format(ppiInfo.getUserName().getText(), ppiInfo.getUserName().getHighlight());

			TextView userName = (TextView) view.findViewById(R.id.convert_points_conversion_user_name);
			userName.setText(ss);
			TextView userNumber = (TextView) view.findViewById(R.id.convert_points_conversion_user_number);
			userNumber.setText(ppiInfo.getUserNumber().getLabel());

			TextView userNumberText = (TextView) view.findViewById(R.id.convert_points_conversion_user_number_text);
			userNumberText.setText(ppiInfo.getUserNumber().getText());

			userNameInput = (InputField) view.findViewById(R.id.convert_points_conversion_user_name_input);
			userNumberInput = (InputField) view.findViewById(R.id.convert_points_conversion_user_namber_input);
			View infoIcon = view.findViewById(R.id.convert_points_conversion_info);
			infoIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Passes the info text as the dialog title and the user number label as its
					// message.
					showInfoDialog(ppiInfo.getInfo(), ppiInfo.getUserNumber().getLabel());
				}
			});
		} else {
			View showEnUser = view.findViewById(R.id.convert_points_show_en_user);
			showEnUser.setVisibility(View.GONE);
		}
	}

	private void sendConversionRequest(View view) {
		// The same message, formatted with pointsRate, is shown for an empty field and for "0".
		String message = String.format(getString(R.string.convert_points_success_fequent_error_min),
				pointsRate);

		if (frequentFlyerInput.getText().toString().trim().equals("")) {
			com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(message);
			return;
		}
		if (frequentFlyerInput.getText().toString().trim().equals("0")) {
			com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(message);
			return;
		}
		try {
			int frequentFlyerInputValue = 0;
			// Commas are stripped before parsing. A value that fails to parse lands in the catch
			// and shows the no-card message.
			if (!frequentFlyerInput.getText().toString().equals("")) {
				frequentFlyerInputValue = Integer
						.parseInt(frequentFlyerInput.getText().toString().replace(",", "").replace(",", ""));
			}
			// The loader stays up until showConvertResult or the catch dismisses it.
			LoadingIndicator.show(getActivity());
			// A null selected card throws on getIndex and ends in the same catch.
			DO305.DLCards card = creditCardSelector.getSelectedCard();

			// The trimmed user fields are sent only when both inputs exist. Otherwise empty
			// strings are sent.
			if (userNameInput != null && userNumberInput != null)
				getPresenter().convertPoints(
						card.getIndex(),
						frequentFlyerInputValue,
						userNameInput.getText().trim(),
						userNumberInput.getText().trim());
			else
				getPresenter().convertPoints(card.getIndex(), frequentFlyerInputValue, "", "");

		} catch (Exception e1) {
			LoadingIndicator.dismiss();
			com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.convert_points_no_card_selected));
		}
	}

	private boolean validateUserFields() {
		// Every check runs, so all failing fields show their errors together, and any single
		// failure returns false.
		boolean isValid = true;

		if (userNameInput != null) {
			// A blank name uses showErrorState(true). An empty number below uses markError and is
			// compared without trimming.
			if (userNameInput.getText().trim().equals("")) {
				userNameInput.setError(getString(R.string.IputFieldError));
				userNameInput.showErrorState(true);
				isValid = false;
			}
		}

		if (userNumberInput != null) {
			if (userNumberInput.getText().equals("")) {
				userNumberInput.setError(getString(R.string.IputFieldError));
				userNumberInput.markError();
				isValid = false;
			}
		}

		// Reads userNameInput without a null check. This method is only called when ppiInfo is
		// non-null, and that is when initViews assigned both inputs. These format checks can
		// replace the blank-field error text set above.
		if (!AppUtils.isAlphabetic(userNameInput.getText())) {
			userNameInput.setError(getString(R.string.convert_points_conversion_user_name_error));
			userNameInput.markError();
			isValid = false;
		}
		if (!AppUtils.isNumeric(userNumberInput.getText())) {
			userNumberInput.setError(getString(R.string.convert_points_conversion_user_number_error));
			userNumberInput.markError();
			isValid = false;
		}

		return isValid;

	}

	@Override
	public void onClick(View v) {
		App.delayUiReadyShort();
		switch (v.getId()) {
			case R.id.convert_points_continue_button:
				// With the user section shown, submitting waits for validateUserFields to pass.
				if (ppiInfo != null) {
					if (validateUserFields())
						submitConversion(v);
				} else {
					submitConversion(v);
				}
				break;

			// Both terms cases log the same event. They differ only in the InfoPage value their
			// save method requests.
			case R.id.convert_points_takanon_button_new:
				EventTracker.getInstance().logEvent(getString(R.string.analytics_category_service_and_support),
						getString(R.string.analytics_action_flight_points_conversion),
						getString(R.string.analytics_label_read_takanon));
				saveStateForTakanonNew();
				break;
			case R.id.convert_points_takanon_button_layout:
				EventTracker.getInstance().logEvent(getString(R.string.analytics_category_service_and_support),
						getString(R.string.analytics_action_flight_points_conversion),
						getString(R.string.analytics_label_read_takanon));
				saveStateForTakanon();
				break;
		}
	}

	public void onInputFocused(View view, int inputSelected) {
		// Posts a scroll to the bottom 100 ms later on the calling thread's looper, whatever code
		// was passed.
		new Handler(Looper.myLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				scroller.scrollTo(0, scroller.getBottom());
			}
		}, 100);

		// A field is only restyled while its error text is hidden, so error styling survives focus
		// changes. Codes other than 1 and 2, such as -1 from onTouch, only scroll.
		switch (inputSelected) {
			case 1:
				if (errorText.getVisibility() != View.VISIBLE) {
					aviationInput.setTextColor(
							androidx.core.content.ContextCompat.getColor(getContext(), R.color.convert_points_points_focus_color));
					aviationInput.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.convert_point_focus_frame));
				}
				if (frequentErrorText.getVisibility() != View.VISIBLE) {
					frequentFlyerInput
							.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.convert_points_points_color));
					frequentFlyerInput.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.convert_point_frame));
				}
				break;
			case 2:
				if (errorText.getVisibility() != View.VISIBLE) {
					aviationInput.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.convert_points_points_color));
					aviationInput.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.convert_point_frame));
				}
				if (frequentErrorText.getVisibility() != View.VISIBLE) {
					frequentFlyerInput
							.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.convert_points_points_focus_color));
					frequentFlyerInput
							.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.convert_point_focus_frame));
				}
				break;
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Code -1 only schedules the scroll. Returning false lets the touch go on to its normal
		// handling after the keyboard is hidden.
		onInputFocused(view, -1);
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

		if (imm != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}

		return false;
	}

	private void onImportantMsgClick(View view) {
		// The URL comes from the Atxt argument stored during initViews.
		AppUtils.openBrowserUrl(getContext(), atxtInfo.getEvent().getUrl());
		EventTracker.getInstance().logEventFromResources(getContext(),
				R.string.is_in_debit_analytics_category_open_url,
				R.string.analytics_action_flight_points_conversion,
				R.string.analytics_action_flight_points_conversion_msg);
	}

	void resetInputStyles() {
        // Puts both fields back to the neutral style, hides both error texts and re-enables the
        // continue button with its normal look.
        aviationInput.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.convert_points_points_color));
		aviationInput.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.convert_point_frame));
		continueButton.setEnabled(true);

        frequentFlyerInput.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.convert_points_points_color));
        frequentFlyerInput.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.convert_point_frame));

		errorText.setVisibility(View.GONE);
		frequentErrorText.setVisibility(View.GONE);

		continueButton.setEnabled(true);
        continueButton.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.selector_rounded_continue));
        continueButton.setTextColor(Color.WHITE);
    }

	private void applyAviationErrorStyle() {
		// Disables continue and marks the aviation field. The message is formatted with
		// convertedPoints, the balance.
		continueButton.setEnabled(false);
		continueButton.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.convert_points_buton_disable_color));
		continueButton.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.convert_points_buton_disable_text_color));

		errorText.setVisibility(View.VISIBLE);
		String error = String.format(getString(R.string.convert_points_success_popup_error),
				convertedPoints);
		errorText.setText(error);
		aviationInput.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.convert_points_error));
		aviationInput
				.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.convert_point_error_frame));
	}

	private void applyAviationFocusStyle() {
		// Marks aviation as focused and frequent-flyer as neutral, and clears both errors. This
		// means a valid aviation entry also clears a frequent-flyer error.
		frequentFlyerInput.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.convert_points_points_color));
		frequentFlyerInput.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.convert_point_frame));
		aviationInput.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.convert_points_points_focus_color));
		aviationInput.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.convert_point_focus_frame));

		errorText.setVisibility(View.GONE);
		frequentErrorText.setVisibility(View.GONE);

		continueButton.setEnabled(true);
		continueButton.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.selector_rounded_continue));
		continueButton.setTextColor(Color.WHITE);
	}

	private void applyFrequentErrorStyle() {
		// Disables continue and marks the frequent-flyer field. The message is formatted with
		// maxConvert.
		continueButton.setEnabled(false);
		continueButton.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.convert_points_buton_disable_color));
		continueButton.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.convert_points_buton_disable_text_color));

		frequentErrorText.setVisibility(View.VISIBLE);
		String error = String.format(getString(R.string.convert_points_success_fequent_error),
				maxConvert);
		frequentErrorText.setText(error);
		frequentFlyerInput.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.convert_points_error));
		frequentFlyerInput
				.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.convert_point_error_frame));
	}

	private void applyFrequentFocusStyle() {
		// The mirror of applyAviationFocusStyle, with frequent-flyer highlighted.
		aviationInput.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.convert_points_points_color));
		aviationInput.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.convert_point_frame));
		frequentFlyerInput.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.convert_points_points_focus_color));
		frequentFlyerInput.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.convert_point_focus_frame));

		errorText.setVisibility(View.GONE);
		frequentErrorText.setVisibility(View.GONE);

		continueButton.setEnabled(true);
		continueButton.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.selector_rounded_continue));
		continueButton.setTextColor(Color.WHITE);
	}

	private void setupConversion(int balance, int relatedConvert, int maxConvert) {
		// A first index of -1 means no saved state, so the passed values are taken. Otherwise the
		// fields keep their current values. Resetting the index afterwards makes the next call
		// apply its arguments. Trace: coming back from PROFILE_TAKANON, initViews keeps the old
		// values, then onResume's balance reply calls this again and takes the server values.
		if (getPresenter().getFirstIndex() == -1) {
			// The fields are prefilled with the balance as calculatedPoints and maxConvert as
			// pointsValue.
			convertedPoints = balance;
			this.maxConvert = maxConvert;
			pointsRate = relatedConvert;
			pointsValue = maxConvert;
			calculatedPoints = convertedPoints;
		}
		getPresenter().setFirstIndex(-1);

		// A balance of -1 hides the conversion view and skips all text and style work.
		if (convertedPoints != -1) {
			String title = getString(R.string.convert_points_conversion_rate_title_text);
			conversionRateTitle.setText(String.format(title, pointsRate));

			Object[] objects = new Object[1];
			objects[0] = String.format(AppUtils.getEnglishLocale(), "%,d", convertedPoints);

			String youGotTitleValue = getString(R.string.convert_points_you_got_title);
			youGotTitle.setText(String.format(youGotTitleValue, objects));

			if (getPresenter().getFirstIndex() == -1) {
				// The watchers are detached before the delayed prefill and reattached after it, so
				// writing the starting values does not start a conversion.
				frequentFlyerInput.removeTextChangedListener(frequentWatcher);
				aviationInput.removeTextChangedListener(aviationWatcher);
				new Handler(Looper.myLooper()).postDelayed(new Runnable() {
					public void run() {
						// Returns early only when all four references are null.
						if (frequentFlyerInput == null
								&& aviationInput == null
								&& frequentWatcher == null
								&& aviationWatcher == null) {
							return;
						}

						// With calculatedPoints at 0 the fields are not written, but the watchers
						// are still reattached.
						if (calculatedPoints != 0) {
							frequentFlyerInput
									.setText(String.format(AppUtils.getEnglishLocale(), "%,d", pointsValue));
							aviationInput
									.setText(String.format(AppUtils.getEnglishLocale(), "%,d", calculatedPoints));
						}
						frequentFlyerInput.addTextChangedListener(frequentWatcher);
						aviationInput.addTextChangedListener(aviationWatcher);
					}
				}, 50);
			}
			setProgressVisible(true);

			// Styles are reset first, then the error flags saved by the save-state methods are
			// applied again. Each flag is then cleared to -1, so it is applied only once.
			resetInputStyles();

			if (getPresenter().getSecondIndex() == 1) {
				applyFrequentErrorStyle();
				getPresenter().setSecondIndex(-1);
			}

			if (getPresenter().getThirdIndex() == 1) {
				applyAviationErrorStyle();
				getPresenter().setThirdIndex(-1);
			}

		} else {
			setProgressVisible(false);
		}
	}

	@Override
	public void showError(BaseResponse.CR code) {
		// Passes the response flag to ErrorDialogHandler.
		com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, code.getFlag());
	}

	@Override
	public void showOptions(Interface372Response response) {
		LoadingIndicator.dismiss();
		DO372.Gen general = response.getDO().getGen();

		// Status -1 hides the conversion view and shows the message as a toast. Any other status
		// opens PROFILE_TAKANON with the first agreement, so the list must not be empty.
		if (general.getStatus() == -1) {
			setProgressVisible(false);
			com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(general.getMsg());
		} else {
			Bundle bundle = new Bundle();
			bundle.putSerializable("BundleProfileTakanon", (Serializable) response.getDO().getAgreements().get(0));
			openFragment(DrillDownFragment.ScreenType.PROFILE_TAKANON, bundle);
		}
	}

	@Override
	public void showBalance(Interface313Response.DO payload) {
		LoadingIndicator.dismiss();

		Interface313Response.Gen gen = payload.getGeneralInfo();
		// Status -1 sets the balance to unknown and hides the view. Result code 11, or a non-empty
		// phone, shows a popup through the host; otherwise a toast is shown.
		if (gen.getStatus() == -1) {
			convertedPoints = -1;
			setProgressVisible(false);
			if (gen.getResultCode() == 11) {
				if (listener != null) {
					listener.showAnalyticsPopup(null, gen.getMessage(), gen.getCcPhone(), -1);
				}
			} else if (gen.getCcPhone() != null && !"".equals(gen.getCcPhone())) {
				if (listener != null) {
					listener.showAnalyticsPopup(null, gen.getMessage(), gen.getCcPhone(), -1);
				}
			} else {
				com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(gen.getMessage());
			}

		} else {
			try {
				Interface313Response.Points points = payload.getRewardPoints();
				// A null points object leaves the screen unchanged. Any exception during setup
				// shows the service error toast.
				if (points != null) {
					convertedPoints = points.getBalance();
					int relatedConvert = points.getRelatedConvert();
					int maxConvert = points.getMaxConvert();
					setupConversion(convertedPoints, relatedConvert, maxConvert);
				}
			} catch (Exception ex) {
				com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
			}
		}
	}

	@Override
	public void showConvertResult(Interface314Response.DO payload) {
		LoadingIndicator.dismiss();

		// Status -1 uses the same choice of message as showBalance, but through DialogManager.
		// Status 0 stores whichever cached responses came back and shows the success popup with
		// the return code. Any other status only dismisses the loader.
		if (payload.getGen().getStatus() == -1) {
			if (payload.getGen().getReturnCode() == 11) {
				com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showMessage(null, payload.getGen().getMsg(),
						payload.getGen().getCCPhone(), 0);
			} else if (payload.getGen().getCCPhone() != null && !"".equals(payload.getGen().getCCPhone())) {
				com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showMessage(null, payload.getGen().getMsg(),
						payload.getGen().getCCPhone(), 0);
			} else {
				com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(payload.getGen().getMsg());
			}
		} else if (payload.getGen().getStatus() == 0) {
			payload.getGen().getReturnCode();

			if (payload.getPaymentHomeResponse() != null) {
				com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setDo369(payload.getPaymentHomeResponse());
			}
			if (payload.getCardMenuResponse() != null) {
				com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setDo682(payload.getCardMenuResponse());
			}

			EventTracker.getInstance().trackScreen(getString(R.string.analytics_customer_service_convert_points_success));
			com.raltevo.android.vhbuildertools.popups.ConvertPointsSuccessPopup.show(getParentFragmentManager(), getTag(), payload.getGen().getReturnCode());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.convert_points_fragment, container, false);
	}

	@Override
	public void onOkResult(int requestCode, int resultCode) {
		// Only resultCode 11 does anything. With SF_SHOW set, it requests confirmation and opens
		// an SMS compose screen to the encoded SF_PHONE; without it, a closed-service toast is
		// shown.
		if (resultCode == 11) {
			Bundle extras = getArguments();

			if (extras.getBoolean("SF_SHOW")) {
				getPresenter().requestConfirm();
				Intent sendIntent = new Intent("android.intent.action.VIEW");
				sendIntent.setData(Uri.parse("smsto:" + Uri.encode(extras.getString("SF_PHONE", ""))));
				getMainActivity().startActivity(sendIntent);
			} else {
				com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.service_and_support_service_friend_close));
			}
		}
	}

	@Override
	public void onCardSelected(int progress) {
	}

	/** The success popup was closed without its button: leave the screen, as the button does. */
	@Override
	public void onDismissed() {
		closeFragment();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			// The hosting activity must implement FragmentHost. Otherwise attaching fails with a
			// ClassCastException.
			listener = (com.raltevo.android.vhbuildertools.host.FragmentHost) context;
		} catch (ClassCastException ex) {
			throw new ClassCastException(context.toString() + " must implement Listener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	private void setProgressVisible(boolean visible) {
		if (visible) {
			progressView.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the view's space in the layout, unlike GONE.
			progressView.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		LoadingIndicator.show(getActivity());
		try {
			// The balance is refreshed for the selected card on every resume. Failures, such as
			// having no selected card, only dismiss the loader.
			getPresenter().requestBalance(creditCardSelector.getSelectedCard().getIndex());
		} catch (Exception ex) {
			LoadingIndicator.dismiss();
		}
	}

	private void saveStateForTakanon() {
		// Saves the card index and the error flags before requestOptions opens another screen.
		// secondIndex is first set to the text color and then overwritten with 1 when that color
		// is the error color. With no selected card nothing is saved, but the options are still
		// requested. The watchers are detached, and setupConversion reattaches them.
		LoadingIndicator.show(getActivity());

		if (creditCardSelector.getSelectedCard() != null) {
			getPresenter().setFirstIndex(creditCardSelector.getSelectedCard().getIndex());
			getPresenter().setSecondIndex(frequentFlyerInput.getCurrentTextColor());
			if (aviationInput.getCurrentTextColor() == androidx.core.content.ContextCompat.getColor(getContext(), R.color.convert_points_error)) {
				getPresenter().setThirdIndex(1);
			}
			if (frequentFlyerInput.getCurrentTextColor() == androidx.core.content.ContextCompat.getColor(getContext(), R.color.convert_points_error)) {
				getPresenter().setSecondIndex(1);
			}
		}
		getPresenter().requestOptions(InfoPage.ABOUT_EL_AL.getValue());
		aviationInput.removeTextChangedListener(aviationWatcher);
		frequentFlyerInput.removeTextChangedListener(frequentWatcher);
	}

	private void saveStateForTakanonNew() {
		// Same as saveStateForTakanon, except that it requests the NEW_PINUKIM page.
		LoadingIndicator.show(getActivity());

		if (creditCardSelector.getSelectedCard() != null) {
			getPresenter().setFirstIndex(creditCardSelector.getSelectedCard().getIndex());
			getPresenter().setSecondIndex(frequentFlyerInput.getCurrentTextColor());
			if (aviationInput.getCurrentTextColor() == androidx.core.content.ContextCompat.getColor(getContext(), R.color.convert_points_error)) {
				getPresenter().setThirdIndex(1);
			}
			if (frequentFlyerInput.getCurrentTextColor() == androidx.core.content.ContextCompat.getColor(getContext(), R.color.convert_points_error)) {
				getPresenter().setSecondIndex(1);
			}
		}
		getPresenter().requestOptions(InfoPage.NEW_PINUKIM.getValue());
		aviationInput.removeTextChangedListener(aviationWatcher);
		frequentFlyerInput.removeTextChangedListener(frequentWatcher);
	}

	private void showInfoDialog(String title, String message) {

		ToolTipPopupDialog.showWithListener(getParentFragmentManager(), null, title, message);

	}

	public static ConvertPointsFragment newInstance(Bundle bundle) {
		ConvertPointsFragment frag = new ConvertPointsFragment();
		// A null bundle is replaced with an empty one, so the getArguments calls in initViews
		// always have a bundle to read.
		frag.setArguments(bundle == null ? new Bundle() : bundle);
		
		return frag;
	}


	@Override
	public ConvertPointsPresenter getPresenter() {
		// The presenter is the value of getBasePresenter() cast to ConvertPointsPresenter.
		return (ConvertPointsPresenter) getBasePresenter();
	}

	@Override
	public ConvertPointsPresenter.ConvertPointsView getPresenterView() {
		// The fragment itself receives the presenter's callbacks.
		return this;
	}
}
