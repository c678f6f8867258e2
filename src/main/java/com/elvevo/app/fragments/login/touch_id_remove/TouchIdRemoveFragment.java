/*
 * Shows a screen with one button that sends the biometric-removal request and reacts to its
 * outcome. On a success status it stores any returned item info in AppSession, calls
 * disableAndClear() on FingerprintHelper and closes the fragment. On any other status it shows the
 * server message as a toast. The fragment shows and dismisses LoadingIndicator itself, which is
 * why its showLoading() and onRedirect() are left empty.
 */
package com.elvevo.app.fragments.login.touch_id_remove;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltevo.android.vhbuildertools.biometric.FingerprintHelper;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface362Response;
import com.elvevo.app.views.custom_fonts.CustomTextView;

public class TouchIdRemoveFragment extends com.raltevo.android.vhbuildertools.Qf.c implements TouchIdRemovePresenter.TouchIdRemoveView, View.OnClickListener {

	public TouchIdRemoveFragment() {

	}

	/**
	 * A null Bundle is replaced by an empty one, so getArguments() is not null for instances
	 * created here.
	 */
	public static TouchIdRemoveFragment newInstance(Bundle extras){
		TouchIdRemoveFragment fragment = new TouchIdRemoveFragment();
		fragment.setArguments(extras == null ? new Bundle() : extras);
		return fragment;
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.touch_id_remove, container, false);
	}

	@Override public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
		return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.TOUCH_ID_REMOVE;
	}

	@Override public TouchIdRemovePresenter getPresenter() {
		return (TouchIdRemovePresenter) getBasePresenter();
	}

	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupViews(view);
	}

	private void setupViews(View view) {
		setToolbarStyle(4);
		setTitleRes(R.string.touch_id_remove_title);

		CustomTextView mBtnRemove = view.findViewById(R.id.touch_id_remove_agree_button);
		mBtnRemove.setOnClickListener(this);
	}

	@Override public void onRedirect(BaseResponse.CR result) {

	}

	@Override public void onClick(View v) {
		if(v.getId() == R.id.touch_id_remove_agree_button){
			// The analytics event is logged before the request is sent. The LoadingIndicator.show call here is
			// paired with LoadingIndicator.dismiss at the top of onInterface362Success.
			EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_screen_remove_touch));
			LoadingIndicator.show(getActivity());
			getPresenter().requestInterface362();
		}
	}

	@Override public void onInterface362Success(Interface362Response response) {
		LoadingIndicator.dismiss();

		// Only a statusCode equal to ResponseStatus.SUCCESS's value takes this branch. Every other
		// code, whatever its value, shows the toast and leaves the fragment open.
		if(response.getData().getGen().getStatusCode() == ResponseStatus.SUCCESS.getValue()){
			EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_screen_remove_touch_success));
			// When itemInfo is null the stored account details stay as they were, but fingerprint
			// data is still cleared and the screen still closes.
			if(response.getData().getItemInfo() != null) {
				com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setAccountDetails(response.getData().getItemInfo());
			}

			// Fingerprint data is cleared before closeFragment(), so it is already cleared when
			// the screen leaves.
			FingerprintHelper.getInstance().disableAndClear();
			closeFragment();
		} else {
			com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.getData().getGen().getMsg());
		}
	}

	/**
	 * Left empty because onClick already calls LoadingIndicator.show before the request is sent.
	 */
	@Override public void showLoading() {

	}

	@Override public TouchIdRemovePresenter.TouchIdRemoveView getPresenterView() {
		return this;
	}
}
