/*
 * Shows notification preferences (push, SMS, newsletter and three real-time options under a master
 * toggle) and sends each change to NotificationGeneralPresenter. onCreate gives the presenter the
 * DO375 settings from the arguments, and bindViews copies them into the boolean fields and paints
 * the controls. Each tap flips one boolean, logs an analytics event and calls sendSettings. The
 * presenter answers through onSettingsResponse, which stores new settings on success, or through
 * refreshUi, which reloads the fields from the presenter's settings and repaints. A failed request
 * therefore puts the controls back to the last saved values.
 */
package com.elvevo.app.fragments.profile_p2.notification_general;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO375;
import com.elvevo.app.models.response.Interface376Response_new;
import com.elvevo.app.views.CustomCheckBox;

public class NotificationGeneralFragment2 extends com.raltevo.android.vhbuildertools.Qf.c implements NotificationGeneralPresenter.NotificationGeneralView, View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {
	private CustomCheckBox smsCheckBox, pushCheckBox, newsletterCheckBox, persentCheckBox, sumCheckBox, outOfIsraelCheckBox;
	private TextView newsTermsText, smsTermsText;
	private SwitchCompat realTimeToggle;
	private View realTimeDetail;
	/**
	 * Set by onClick and onCheckedChanged. When it is a CompoundButton, refreshUi removes that
	 * button's change listener while repainting and then sets this fragment as its listener again.
	 */
	private View lastClickedView;
	private int notificationCode;
	/**
	 * These booleans mirror the saved settings. A tap flips one of them before the request is
	 * sent, and loadSettings overwrites all of them from the presenter's settings on every
	 * refresh.
	 */
	private boolean newsletterEnabled;
	private boolean pushEnabled;
	private boolean smsEnabled;
	private boolean realTimeChecked;
	private boolean persentEnabled;
	private boolean sumEnabled;
	private boolean outOfIsraelEnabled;
	/**
	 * The host activity, set in onAttach and cleared in onDetach. It is used only to show the
	 * error popup, so failures are shown only while the fragment is attached.
	 */
	private com.raltevo.android.vhbuildertools.host.FragmentHost listener;

	/**
	 * The arguments must hold a serialized DO375 under "BundlePush", because onCreate reads it
	 * from there.
	 */
	public static NotificationGeneralFragment2 newInstance(Bundle args) {
		NotificationGeneralFragment2 fragment = new NotificationGeneralFragment2();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// bindViews depends on the settings that onCreate gave the presenter.
		bindViews(view);
	}

	/**
	 * Copies the presenter's settings into the boolean fields. The general section must be
	 * non-null, because there is no check for it.
	 */
	private void loadSettings(){
		newsletterEnabled = getPresenter().getSettings().getGen().isNewsletter();
		pushEnabled = getPresenter().getSettings().getGen().isPush();
		smsEnabled = getPresenter().getSettings().getGen().isSms();
		notificationCode = getPresenter().getSettings().getGen().getNotificationCode();

		// A missing real-time section is replaced with one that has all three flags false. This
		// happens before the reads below and before the comparisons in sendSettings, so neither
		// sees null.
		if (getPresenter().getSettings().getRealTime() == null)
			getPresenter().getSettings().setRealTime(new DO375.RealTime(false, false, false));

		persentEnabled = getPresenter().getSettings().getRealTime().isPersent();
		sumEnabled = getPresenter().getSettings().getRealTime().isSum();
		outOfIsraelEnabled = getPresenter().getSettings().getRealTime().isOutOfIsrael();
	}

	private void bindViews(View view) {
		setToolbarTitleRes(4);
		setTitleText(getString( R.string.notification_general_payments));
		EventTracker.getInstance().trackScreen(getString(R.string.notification_general_payments));
		// Must run before updateCheckBoxes below, which paints the controls from these fields.
		loadSettings();

		pushCheckBox = view.findViewById(R.id.notification_general_custom_checkbox_push);
		view.findViewById(R.id.notification_general_layout_push).setOnClickListener(this);
		smsCheckBox = view.findViewById(R.id.notification_general_custom_checkbox_sms);
		view.findViewById(R.id.notification_general_layout_sms).setOnClickListener(this);

		smsTermsText = view.findViewById(R.id.notification_termsAgreeing_sms);
		SpannableStringBuilder str = new SpannableStringBuilder(getString(R.string.termsAgreeing_sms));
		// Bolds the fixed character range 8 to 13 of the translated text. setSpan throws if the
		// resource string is shorter than 13 characters.
		str.setSpan(new StyleSpan(Typeface.BOLD), 8, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		smsTermsText.setText(str);

		newsTermsText = view.findViewById(R.id.notification_termsAgreeing_news2);
		SpannableStringBuilder str1 = new SpannableStringBuilder(getString(R.string.termsAgreeing_news2));
		str1.setSpan(new StyleSpan(Typeface.BOLD), 8, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		newsTermsText.setText(str1);

		newsletterCheckBox = view.findViewById(R.id.notification_general_custom_checkbox_newsletter);
		view.findViewById(R.id.notification_general_layout_newsletter).setOnClickListener(this);

		// Taps on a row and on its checkbox both go to onClick, which tells them apart by view id.
		newsletterCheckBox.setExternalOnClickListener(this);
		pushCheckBox.setExternalOnClickListener(this);
		smsCheckBox.setExternalOnClickListener(this);

		realTimeToggle = view.findViewById(R.id.notification_general_real_time_toggel);
		realTimeDetail = view.findViewById(R.id.notification_general_real_time_detail);
		view.findViewById(R.id.notification_general_real_1).setOnClickListener(this);
		persentCheckBox = view.findViewById(R.id.notification_general_real_check_1);
		view.findViewById(R.id.notification_general_real_2).setOnClickListener(this);
		sumCheckBox = view.findViewById(R.id.notification_general_real_check_2);
		view.findViewById(R.id.notification_general_real_3).setOnClickListener(this);
		outOfIsraelCheckBox = view.findViewById(R.id.notification_general_real_check_3);

		persentCheckBox.setExternalOnClickListener(this);
		sumCheckBox.setExternalOnClickListener(this);
		outOfIsraelCheckBox.setExternalOnClickListener(this);

		updateCheckBoxes();

		realTimeToggle.setOnCheckedChangeListener(this);

	}

	/**
	 * Turns the master toggle on when at least one real-time flag is set. For example,
	 * persent=false, sum=true and outOfIsrael=false give a checked toggle, an expanded detail
	 * panel and only the sum box checked. The toggle's listener is removed around setChecked;
	 * otherwise onCheckedChanged would force all three options on or off and send a request.
	 */
	private void updateRealTimeView() {
		App.delayUiReadyShort();
		if (sumEnabled || outOfIsraelEnabled || persentEnabled) {
			realTimeToggle.setOnCheckedChangeListener(null);
			realTimeToggle.setChecked(true);
			realTimeToggle.setOnCheckedChangeListener(this);
			// Expands only when the panel is hidden and collapses only when it is visible, so a
			// repaint in the same state does not animate again.
			if (realTimeDetail.getVisibility() == View.GONE){
				AppUtils.expandView(realTimeDetail);
			}
			persentCheckBox.setChecked(persentEnabled);
			sumCheckBox.setChecked(sumEnabled);
			outOfIsraelCheckBox.setChecked(outOfIsraelEnabled);
		} else {
			realTimeToggle.setOnCheckedChangeListener(null);
			realTimeToggle.setChecked(false);
			realTimeToggle.setOnCheckedChangeListener(this);
			if (realTimeDetail.getVisibility() == View.VISIBLE){
				AppUtils.collapseView(realTimeDetail);
			}
			persentCheckBox.setChecked(persentEnabled);
			sumCheckBox.setChecked(sumEnabled);
			outOfIsraelCheckBox.setChecked(outOfIsraelEnabled);
		}
	}

	/**
	 * Real-time controls are painted first, then the three general checkboxes.
	 */
	private void updateCheckBoxes() {
		updateRealTimeView();
		pushCheckBox.setChecked(pushEnabled);
		smsCheckBox.setChecked(smsEnabled);
		newsletterCheckBox.setChecked(newsletterEnabled);
	}


	/**
	 * The newsletter and push values are the current checkbox states. Each real-time value is
	 * worked out against the saved settings, not the local booleans. For example, if sum was saved
	 * as false and sumCheckBox is now checked, the value is 1; if both are true, it is 0. The
	 * notification code is always sent as 0, and SMS comes from smsEnabled, not from the checkbox.
	 */
	private void sendSettings(){
		LoadingIndicator.show(getActivity());
		// real-time options: 0 = unchanged, 1 = turned on, 2 = turned off
		getPresenter().requestSettingsUpdate(false,
				newsletterCheckBox.isChecked(),
				pushCheckBox.isChecked(),
				persentCheckBox.isChecked() == getPresenter().getSettings().getRealTime().isPersent() ? 0 : persentCheckBox.isChecked() ? 1 : 2,
				sumCheckBox.isChecked() == getPresenter().getSettings().getRealTime().isSum() ? 0 : sumCheckBox.isChecked() ? 1 : 2,
				outOfIsraelCheckBox.isChecked() == getPresenter().getSettings().getRealTime().isOutOfIsrael() ? 0 : outOfIsraelCheckBox.isChecked() ? 1 : 2,
				0, smsEnabled
		);
	}

	@Override
	public NotificationGeneralPresenter getPresenter() {
		return (NotificationGeneralPresenter) getBasePresenter();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.notification_general_2, container, false);
	}

	/**
	 * Left empty. sendSettings shows the LoadingIndicator itself before each request.
	 */
	@Override
	public void showLoading() {
	}

	/**
	 * Reloads the fields from the presenter and repaints every control. If the presenter's
	 * settings did not change, this undoes the flip made in onClick or onCheckedChanged.
	 */
	@Override
	public void refreshUi() {
		App.delayUiReadyShort();
		loadSettings();
		if (lastClickedView instanceof CompoundButton) {
			CompoundButton btn = (CompoundButton) lastClickedView;
			btn.setOnCheckedChangeListener(null);
			updateCheckBoxes();
			btn.setOnCheckedChangeListener(this);
		} else {
			updateCheckBoxes();
		}
	}

	@Override
	public void onSettingsResponse(Interface376Response_new response) {
		LoadingIndicator.dismiss();
		// The response counts as a failure when DO or its status is null, or when the message text
		// does not match the SUCCESS value. In that case the controls go back to the saved
		// settings and the host shows the status error message, or null when there is no status.
		if (response.getDO() == null || response.getDO().getStatus() == null || response.getDO().getStatus().getMessageText() != ResponseStatus.SUCCESS.getValue()){
			refreshUi();
			if (listener == null)
				return;
			listener.showAnalyticsPopup(null, response.getDO() != null && response.getDO().getStatus() != null ? response.getDO().getStatus().getErrorMessage() : null, null, 0);
			return;
		}
		// On success the UI is refreshed only when new settings came back. Otherwise the locally
		// flipped state stays on screen.
		if (response.getDO().getDO375() != null){
			getPresenter().setSettings(response.getDO().getDO375());
			refreshUi();
		}
	}

	@Override
	public void handleBaseError(BaseResponse.CR resultCode) {
		// Login navigation is chosen from the result flag, then the controls go back to the saved
		// settings.
		com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, resultCode.getFlag());
		refreshUi();
	}

	@Override
	public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
		return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.NOTIFICATION_GENERAL2;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host activity must implement FragmentHost. Otherwise attaching fails with a
		// ClassCastException that names the context.
		try {
			listener = (com.raltevo.android.vhbuildertools.host.FragmentHost) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString() + " must implement Listener");
		}

	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	/**
	 * Releases the view references so they are not held after the view is gone.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		newsletterCheckBox = null;
		lastClickedView = null;
		pushCheckBox = null;
		realTimeToggle = null;
		realTimeDetail = null;
		outOfIsraelCheckBox = null;
		sumCheckBox = null;
		persentCheckBox = null;
	}

	/**
	 * Only the master toggle has a case. Turning it on checks all three options, sets their
	 * booleans and expands the panel; turning it off clears them and collapses it. Any other
	 * button falls through to the send. For example, with all three saved as false, turning the
	 * toggle on sends 1 for each option.
	 */
	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
		lastClickedView = compoundButton;
		switch (compoundButton.getId()) {
			case R.id.notification_general_real_time_toggel:
				if (realTimeToggle.isChecked()) {
					EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_general), getString(R.string.analytics_label_notif_real), getString(R.string.analytics_label_settings));
					persentCheckBox.setChecked(true);
					sumCheckBox.setChecked(true);
					outOfIsraelCheckBox.setChecked(true);
					persentEnabled = true;
					sumEnabled = true;
					outOfIsraelEnabled = true;
					realTimeChecked = true;
					AppUtils.expandView(realTimeDetail);
				} else {
					realTimeChecked = false;
					EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_general), getString(R.string.analytics_label_notif_real_remove), getString(R.string.analytics_label_settings));
					persentCheckBox.setChecked(false);
					sumCheckBox.setChecked(false);
					outOfIsraelCheckBox.setChecked(false);
					persentEnabled = false;
					sumEnabled = false;
					outOfIsraelEnabled = false;
					AppUtils.collapseView(realTimeDetail);
				}
				break;
		}
		sendSettings();
	}


	@Override
	public NotificationGeneralPresenter.NotificationGeneralView getPresenterView() {
		return this;
	}

	/**
	 * A row and its checkbox share one case. A row tap must set the checkbox state itself, while a
	 * checkbox tap changes only the boolean. For example, with pushEnabled=false, a row tap checks
	 * the box, sets pushEnabled to true, logs the push event and sends.
	 */
	@Override
	public void onClick(View view) {
		lastClickedView = view;
		switch (view.getId()) {
			case R.id.notification_general_custom_checkbox_push:
			case R.id.notification_general_layout_push:
				if (view.getId() == R.id.notification_general_layout_push)
					pushCheckBox.setChecked(!pushEnabled);
				pushEnabled = !pushEnabled;
				if (pushEnabled) {
					EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_general), getString(R.string.analytics_action_notif_screen), getString(R.string.analytics_label_notif_push));
				}  else {
					EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_general), getString(R.string.analytics_action_notif_screen), getString(R.string.analytics_label_notif_push_remove));
				}
				sendSettings();
				break;
			case R.id.notification_general_custom_checkbox_sms:
			case R.id.notification_general_layout_sms:
				if (view.getId() == R.id.notification_general_layout_sms)
					smsCheckBox.setChecked(!smsEnabled);
				smsEnabled = !smsEnabled;
				if (smsEnabled) {
					EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_general), getString(R.string.analytics_action_notif_screen), getString(R.string.analytics_label_notif_sms));
				}  else {
					EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_general), getString(R.string.analytics_action_notif_screen), getString(R.string.analytics_label_notif_sms_remove));
				}
				sendSettings();
				break;
			case R.id.notification_general_real_check_1:
			case R.id.notification_general_real_1:
				if (view.getId() == R.id.notification_general_real_1)
					persentCheckBox.setChecked(!persentEnabled);
				persentEnabled = !persentEnabled;
				// For the three real-time options the request goes out before the analytics event.
				// The order has no effect on the values that are sent.
				sendSettings();
				if (persentEnabled) {
					EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_general), getString(R.string.analytics_label_notif_real_persent), getString(R.string.analytics_label_settings));
				} else {
					EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_general), getString(R.string.analytics_label_notif_real_persent_remove), getString(R.string.analytics_label_settings));
				}
				break;
			case R.id.notification_general_real_check_2:
			case R.id.notification_general_real_2:
				if (view.getId() == R.id.notification_general_real_2)
					sumCheckBox.setChecked(!sumEnabled);
				sumEnabled = !sumEnabled;
				sendSettings();
				if (sumEnabled) {
					EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_general), getString(R.string.analytics_label_notif_real_sum), getString(R.string.analytics_label_settings));
				} else {
					EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_general), getString(R.string.analytics_label_notif_real_sum_remove), getString(R.string.analytics_label_settings));
				}
				break;
			case R.id.notification_general_real_check_3:
			case R.id.notification_general_real_3:
				if (view.getId() == R.id.notification_general_real_3)
					outOfIsraelCheckBox.setChecked(!outOfIsraelEnabled);
				outOfIsraelEnabled = !outOfIsraelEnabled;
				sendSettings();
				if (outOfIsraelEnabled) {
					EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_general), getString(R.string.analytics_label_notif_real_out_of_israel), getString(R.string.analytics_label_settings));
				} else {
					EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_general), getString(R.string.analytics_label_notif_real_out_of_israel_remove), getString(R.string.analytics_label_settings));
				}
				break;
			case R.id.notification_general_custom_checkbox_newsletter:
			case R.id.notification_general_layout_newsletter:
				if (view.getId() == R.id.notification_general_layout_newsletter)
					newsletterCheckBox.setChecked(!newsletterEnabled);

				newsletterEnabled = !newsletterEnabled;
				if (newsletterEnabled) {
					EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_general), getString(R.string.analytics_action_notif_screen), getString(R.string.analytics_label_notif_news));
				} else {
					EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_general), getString(R.string.analytics_action_notif_screen), getString(R.string.analytics_label_notif_news_remove));
				}
				sendSettings();
				break;
			// Any other id sends the current state without changing any boolean.
			default:
				sendSettings();
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments must not be null, so create the fragment with newInstance. This runs before
		// onViewCreated, so loadSettings in bindViews already sees these settings.
		getPresenter().setSettings((DO375) getArguments().getSerializable("BundlePush"));
	}
}
