/*
 * Runs the profile user-details screen. It fills the name, card number, user name, phone text and
 * saved profile photo from the session and from DataSecure, and attaches click handling to the
 * settings rows. A row click is either taken over by GlobalPopupFragment.showFromSettings, using
 * the settingPanels list read in onCreate, or it starts a presenter request. The presenter's
 * showInterface callbacks then dismiss the loading indicator and navigate, open a browser or show
 * an error popup through errorHandler. Photo changes run through permission checks, camera or
 * gallery activity results, an ImageCropper save that calls back onImageReady, and a crop result
 * whose path is stored. pendingActionCode and isPhoneUpdateFlow carry the clicked row into the
 * later response handler.
 */
package com.elvevo.app.fragments.profile.profile_user_details;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.biometric.FingerprintHelper;
import com.raltevo.android.vhbuildertools.listeners.ContactPermissionListener;
import com.raltevo.android.vhbuildertools.Ne.ProfilePictureListener;
import com.raltevo.android.vhbuildertools.enums.ProfileEventType;
import com.raltevo.android.vhbuildertools.Oe.SettingsAction;
import com.raltevo.android.vhbuildertools.Oe.InfoPage;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.Oe.ActivityRequestCode;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.popups.ContactPermissionDeniedDialog;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.interceptor.InterceptorService;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.dialogs.ProfileGenericDialog;
import com.elvevo.app.fragments.login.update_phone_number_approved.UpdatePhoneNumberApprovedFragment;
import com.elvevo.app.fragments.profile.profile_main.ProfileMainFragment;
import com.elvevo.app.models.app.SsoObject;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.DLAgr;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.DO429;
import com.elvevo.app.models.response.GeneralPopupObj;
import com.elvevo.app.models.response.Interface367Response;
import com.elvevo.app.models.response.Interface372Response;
import com.elvevo.app.models.response.Interface384Response;
import com.elvevo.app.models.response.Interface421Response;
import com.elvevo.app.models.response.Interface423Response;
import com.elvevo.app.models.response.Interface434Response;
import com.elvevo.app.models.response.Interface650Response;
import com.elvevo.app.utils.DataSecure;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * The fragment passes itself as the listener to the views, the delete dialog, the
 * permission-denied dialog and ImageCropper, so callbacks from all of them return to the methods
 * below.
 */
public class ProfileUserDetailsFragment extends com.raltevo.android.vhbuildertools.Qf.c implements com.raltevo.android.vhbuildertools.imaging.ImageCropper.Callback, ProfileUserDetailsPresenter.ProfileUserDetailsView, View.OnClickListener, ProfilePictureListener, ContactPermissionListener, ProfileGenericDialog.DialogListener {

	/**
	 * These values are Bundle keys; createArguments writes them, and initViews and onCreate read
	 * some of them back with getSerializable.
	 */
	public static String ADDRESS_DATA_KEY = "CHECK_USER_ADDRESS_DATA";
	public static String CLIENT_DETAILS_BUNDLE = "CLIENT_DETAILS_BUNDLE";
	public static String AUTHENTICATION_DATA_BUNDLE = "AUTHENTICATION_DATA_BUNDLE";
	public static String LIABILITIES_BUNDLE = "LIABILITIES_BUNDLE";
	public static String OCCUPATION_DETAILS_BUNDLE = "OCCUPATION_DETAILS_BUNDLE";
	public static String ASSETS_BUNDLE = "ASSETS_BUNDLE";
	public static String INSURANCE_BUNDLE = "INSURANCE_BUNDLE";
	public static String USER_DETAILS_BUNDLE = "USER_DETAILS_BUNDLE";
	public static String TAX_INFO_BUNDLE = "TAX_INFO_BUNDLE";
	public static String ARG_USER_DETAILS = "ARG_USER_DETAILS";
	public static String ARG_USER_DETAILS_CONFIG = "ARG_USER_DETAILS_CONFIG";
	public static String ARG_CONTACT_DETAILS = "ARG_CONTACT_DETAILS";
	public static String ARG_ADDRESS_DETAILS = "ARG_ADDRESS_DETAILS";
	public static String ARG_EMAIL_DETAILS = "ARG_EMAIL_DETAILS";
	public static String ARG_PHONE_DETAILS = "ARG_PHONE_DETAILS";
	public static String ARG_PREFERENCES = "ARG_PREFERENCES";
	public static String BANK_ACCOUNT_DATA_KEY = "CHECK_BANK_ACCOUNT_DATA";
	public static String ACCESSIBILITY_PANEL_KEY = "ACCESSABILITY_PANEL";
	public static String DEL_REG_DATA_PANEL_KEY = "DELREGDATAPANEL_PANEL";
	public static String TAP_DATA_KEY = "DATA_429_TAP";
	public static String CONSENTS_DATA_KEY = "DATA_429_CONSENTS";
	public static String BUDGET_PANEL_KEY = "SHOW_BUDGET_PANEL";
	public static String END_OF_BUDGET_POPUP_KEY = "SHOW_END_OF_BUDGET_SERVICE_POPUP";
	private ImageView profileImage;
	private TextView userNameView, cardNumberView, fullNameView;
	private View interestRatesView, bankAccountView, addressView, emailView, passwordChangeView, questionsChangeView, phoneNumberChangeView;
	private TextView touchLinkView;
	private TextView openBankingTextView;
	private TextView delRegDataView;
	private View openBankingLayout;
	private ProfilePictureListener clickListener;
	/**
	 * Set from the host context in onAttach and cleared in onDetach. Between those calls it is
	 * null, so popups shown through it are skipped rather than crashing.
	 */
	private com.raltevo.android.vhbuildertools.host.FragmentHost errorHandler;
	/**
	 * Set only when pickFromGallery shows the denied-permission dialog. It makes
	 * onContactPermissionApproved take its gallery branch, which resets it to false.
	 */
	private boolean storagePermissionRequested;
	/**
	 * Chooses the destination of a successful 421 response. The phone-number row sets it to true,
	 * leading to UPDATE_PHONE_NUMBER_APPROVED, and the email row sets it to false, leading to
	 * PROFILE_UPDATE_EMAIL.
	 */
	private boolean isPhoneUpdateFlow = false;
	/**
	 * Set by launchCamera and checked in onPermissionGranted, so a later camera-code grant does
	 * not start a second capture from this fragment instance.
	 */
	private boolean cameraLaunched;
	/**
	 * Read from the arguments in initViews. When it is null the delete row is hidden, so
	 * showDeleteUserPopup, which reads its texts, runs only when a panel was passed in.
	 */
	private DO429.DelRegDataPanel delRegDataPanel;
	private ProfileGenericDialog.DialogListener dialogListener;
	/**
	 * Filled in onCreate and passed to every showFromSettings call in onClick. It stays null when
	 * the arguments lack it or the cast throws.
	 */
	private List<DO429.SettingPanels> settingPanels;
	/**
	 * Records which 434 request is in flight: 3 for phone, 4 for interest rates, 5 for bank
	 * account and 6 for address. showInterface434 uses it to choose an analytics event, and -1 or
	 * any other value logs none.
	 */
	private int pendingActionCode = -1;


	/**
	 * Request codes for runtime permission requests, matched in onPermissionGranted: CAMERA is 0
	 * and GALERY is 1.
	 */
	public enum RequestCode {
		CAMERA(0),
		GALERY(1);

		private int _value;

		RequestCode(int Value) {
			this._value = Value;
		}

		/**
		 * Searches the values linearly, so fromInt(1) returns GALERY and an unmatched value such
		 * as 2 returns null.
		 */
		public static RequestCode fromInt(int value) {
			for (RequestCode R : RequestCode.values()) {
				if (R.getValue() == value) {
					return R;
				}
			}
			return null;
		}

		public int getValue() {
			return _value;
		}
	}

	/**
	 * Called from onViewCreated after handleArguments. It reads getArguments() without a null
	 * check, and newInstance guarantees a Bundle.
	 */
	private void initViews(View v) {

		setToolbarTitleRes(4);
		setTitleRes(R.string.profile_user_details);
		EventTracker.getInstance().trackScreen(getString(R.string.analytics_profile_user_details));
		clickListener = this;
		profileImage =  v.findViewById(R.id.profile_main_user_details_image);
		profileImage.setOnClickListener(this);
		fullNameView = v.findViewById(R.id.profile_main_user_details_name);
		cardNumberView = v.findViewById(R.id.profile_main_card_num);
		userNameView = v.findViewById(R.id.profile_main_user_name);
		v.findViewById(R.id.profile_main_user_details_change_photo).setOnClickListener(this);
		passwordChangeView = v.findViewById(R.id.profile_user_details_password_change);
		interestRatesView = v.findViewById(R.id.profile_user_details_interest_rates_view);
		bankAccountView = v.findViewById(R.id.profile_user_details_change_bank_acount_view);
		addressView = v.findViewById(R.id.profile_user_details_change_address_view);
		emailView = v.findViewById(R.id.profile_user_details_change_email_view);
		questionsChangeView = v.findViewById(R.id.profile_user_details_questions_change);
		phoneNumberChangeView = v.findViewById(R.id.profile_user_details_phone_number_change);
		touchLinkView = v.findViewById(R.id.register_user_name_touch_link);
		openBankingLayout = v.findViewById(R.id.profile_user_details_account_open_banking_layout);
		openBankingTextView = v.findViewById(R.id.profile_user_details_open_banking_txt);
		delRegDataView = v.findViewById(R.id.profile_user_details_delregdatapanel_view);

		// With an active session, a biometric user gets the touch-settings row that leads to
		// removal, and any other user gets the registration panel with its continue button.
		// Without a session this code makes neither visible.
		if (AppUtils.isSessionActive()) {
			if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isBiometric()) {
				v.findViewById(R.id.profile_user_details_touch_settings).setVisibility(View.VISIBLE);
				v.findViewById(R.id.profile_user_details_touch_settings).setOnClickListener(this);
			} else {
				v.findViewById(R.id.profile_user_details_touch_unrigster).setVisibility(View.VISIBLE);
				v.findViewById(R.id.profile_user_details_continue_button).setOnClickListener(this);
			}
		}

		interestRatesView.setOnClickListener(this);
		bankAccountView.setOnClickListener(this);
		addressView.setOnClickListener(this);
		emailView.setOnClickListener(this);
		passwordChangeView.setOnClickListener(this);
		questionsChangeView.setOnClickListener(this);
		phoneNumberChangeView.setOnClickListener(this);
		touchLinkView.setOnClickListener(this);
		openBankingLayout.setOnClickListener(this);
		delRegDataView.setOnClickListener(this);

		// The open-banking row appears only for a consents panel whose status is 0, and it shows
		// the panel's own text. A missing panel or any other status hides the row.
		DO429.Consents consentPanel = (DO429.Consents) getArguments().getSerializable(CONSENTS_DATA_KEY);
		if (consentPanel != null && consentPanel.getStatus() == 0) {
			openBankingLayout.setVisibility(View.VISIBLE);
			openBankingTextView.setText(consentPanel.getText());
		} else
			openBankingLayout.setVisibility(View.GONE);

		dialogListener = this;
		// The delete-registration row takes its title from the panel, and with no panel it is set
		// to GONE so it can't be clicked.
		delRegDataPanel = (DO429.DelRegDataPanel) getArguments().getSerializable(DEL_REG_DATA_PANEL_KEY);
		if (delRegDataPanel != null)
			delRegDataView.setText(delRegDataPanel.getTitle());
		else
			delRegDataView.setVisibility(View.GONE);


		final DO305 userProfile = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountInfo();
		TextView changePhoneNumberView = v.findViewById(R.id.profile_user_details_change_phone_number_view);
		// The phone row stays visible unless the profile says it has a phone number but the number
		// is null. A user with no number still sees the row, with the no-number text.
		if (userProfile != null && userProfile.getUserInfo() != null) {
			cardNumberView.setText(userProfile.getUserInfo().getCardNumber());
			String phoneNumber = "";
			phoneNumberChangeView.setVisibility(View.VISIBLE);
			if (userProfile.getUserInfo().hasPhoneNumber()) {
				if (userProfile.getUserInfo().getPhoneNumber() != null) {
					phoneNumber = userProfile.getUserInfo().getPhoneNumber();
					// A phone number held in the session, such as one changed during this session,
					// takes the place of the profile's number unless it equals the empty string.
					if (!"".equals(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getPhoneNumber()))
						phoneNumber = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getPhoneNumber();
					// the left-to-right mark keeps the number's digit order in right-to-left text
					String str = String.format(getString(R.string.profile_user_details_phone_change), "\u200e" + phoneNumber);
					changePhoneNumberView.setText(str);
				} else {
					phoneNumberChangeView.setVisibility(View.GONE);
					changePhoneNumberView.setText(phoneNumber);
				}
			} else {
				phoneNumber = getString(R.string.profile_user_details_phone_change_no_number_exist);
				changePhoneNumberView.setText(phoneNumber);
			}
		}

		// The full name is shown only when both first and last name are non-null. Otherwise the
		// view is cleared instead of showing a partial name.
		if (userProfile != null && userProfile.getUserInfo() != null && userProfile.getUserInfo().getFirstName() != null && userProfile.getUserInfo().getLastName() != null) {
			fullNameView.setText(userProfile.getUserInfo().getFirstName() + " " + userProfile.getUserInfo().getLastName());
		} else {
			fullNameView.setText("");
		}
		// With no user name in the profile, the value stored under USER_NAME_KEY is shown instead.
		if (userProfile != null && userProfile.getUserInfo() != null && userProfile.getUserInfo().getUserName() != null) {
			userNameView.setText(userProfile.getUserInfo().getUserName());
		} else {
			userNameView.setText(DataSecure.getInstance().getString(com.raltevo.android.vhbuildertools.config.AppConfig.USER_NAME_KEY));
		}

		// An empty stored path means no custom photo. showProfileImage ignores a null bitmap, so
		// the layout's own image stays, both here and when decoding the stored file fails.
		String rez = DataSecure.getInstance().getString(com.raltevo.android.vhbuildertools.config.AppConfig.PROFILE_IMAGE_PATH);
		if (!"".equals(rez)) { //init profile image
			Bitmap photo = decodeBitmapFromPath(rez);
			showProfileImage(photo);
		} else {
			showProfileImage(null);
		}
	}

	/**
	 * Marks the session user level as ProfileTouch before either branch runs.
	 */
	private void startTouchRegistration() {

		com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setUserLevel(ProfileEventType.ProfileTouch);
		EventTracker.getInstance().trackScreen(getString(R.string.analytics_profile_add_touch_approve_takanon));

		// A logged-in user with no phone number gets an error popup instead of the registration
		// screen, and only when errorHandler is attached. All other users go to TOCHE_ID_ADD.
		if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn() && !com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountInfo().getUserInfo().hasPhoneNumber()) {
			if (errorHandler != null) {
				errorHandler.showDismissablePopup(null, getString(R.string.hce_phone_number_error), "035550123", null);
			}
		} else {
			openFragment(DrillDownFragment.ScreenType.TOCHE_ID_ADD, null);
			EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_screen_touch_reg));
		}
	}

	/**
	 * Stores an SsoObject carrying the screen number in InterceptorService's static slot, then
	 * posts the hand-off to the main looper. The loading indicator and onSsoObject therefore run
	 * after the current click has finished being handled.
	 */
	private void openSsoPage(int screen) {

		EventTracker.getInstance().logEvent(getString(R.string.personetics_sharing_data_category), getString(R.string.personetics_sharing_data_action), getString(R.string.personetics_sharing_data_label));

		final SsoObject ssoObject = new SsoObject();
		ssoObject.setScreen(screen);
		InterceptorService.setSsoObject(ssoObject);

		Handler refresh = new Handler(getContext().getMainLooper());
		refresh.post(new Runnable() {
			@Override
			public void run() {
				LoadingIndicator.show(getMainActivity());
				getMainActivity().onSsoObject(ssoObject);

			}
		});
	}

	/**
	 * Shows the photo first, then saves its path so the next initViews reloads the same file.
	 */
	private void saveProfileImage(Bitmap photo, String path) {
		showProfileImage(photo);
		DataSecure.getInstance().putString(com.raltevo.android.vhbuildertools.config.AppConfig.PROFILE_IMAGE_PATH, path);
	}

	/**
	 * A null bitmap leaves the current image untouched, so a failed decode never blanks the view.
	 */
	private void showProfileImage(Bitmap photo) {
		if (photo != null) {
			profileImage.setImageBitmap(photo);
		}
	}

	/**
	 * Builds a two-button popup from the panel's title, text and button labels. This fragment is
	 * the dialog's listener, and its onConfirm method is what starts the deletion request.
	 */
	private void showDeleteUserPopup() {

		EventTracker.getInstance().logEvent(getString(R.string.profile_delete_user_category), getString(R.string.profile_delete_user_action), getString(R.string.profile_delete_user_label));
		ClientButton clientButton = new ClientButton(-1, delRegDataPanel.getFirstButtonText(), 4, "", "");
		ClientButton secondClientButton = new ClientButton(-1, delRegDataPanel.getSecondButtonText(), 55, "", "");
		final GeneralPopupObj popup = new GeneralPopupObj(delRegDataPanel.getTitle(), delRegDataPanel.getText(), clientButton, secondClientButton, -1);
		ProfileGenericDialog.show(getParentFragmentManager(), popup, ProfileGenericDialog.DialogType.USER_DETAILS, dialogListener);
	}


	/**
	 * A null args value is replaced by an empty Bundle, so getArguments() is non-null later. With
	 * an empty Bundle the consents and delete panels read as null and both rows are hidden.
	 */
	public static ProfileUserDetailsFragment newInstance(Bundle args) {
		ProfileUserDetailsFragment frag = new ProfileUserDetailsFragment();
		frag.setArguments(args != null ? args : new Bundle());
		return frag;
	}

	/**
	 * These keys must match the reads in initViews and onCreate. settingPanels is cast to Serializable,
	 * so the list passed in must be a serializable implementation such as ArrayList, or the cast
	 * throws. A null consents or panel value hides its row.
	 */
	public static Bundle createArguments(DO429.Address check, DO429.BankAccount bankAccount, DO429.Tap tap, DO429.Consents consents, DO429.DelRegDataPanel delregData, List<DO429.SettingPanels> settingPanels) {
		Bundle args = new Bundle();
		args.putSerializable(ADDRESS_DATA_KEY, check);
		args.putSerializable(BANK_ACCOUNT_DATA_KEY, bankAccount);
		args.putSerializable(TAP_DATA_KEY, tap);
		args.putSerializable(CONSENTS_DATA_KEY, consents);
		args.putSerializable(DEL_REG_DATA_PANEL_KEY, delregData);
		args.putSerializable(ProfileMainFragment.SETTING_PANELS_KEY, (Serializable) settingPanels);
		return args;
	}

	/**
	 * The indicator shown here is dismissed in showInterface650, on both success and failure.
	 */
	private void navigateToDeleteUser() {
		LoadingIndicator.show(getActivity());
		getPresenter().requestInterface650();
	}


	@Override
	public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
		return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.PROFIL_USER_DETAILS;
	}

	/**
	 * Decodes at full size with default options. BitmapFactory.decodeFile returns null when the
	 * file is missing or is not a decodable image.
	 */
	public Bitmap decodeBitmapFromPath(String path) {
		final File imgFile = new File(path);
		final BitmapFactory.Options options = new BitmapFactory.Options();
		return BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
	}

	@Override
	public ProfileUserDetailsPresenter getPresenter() {
		// Casts the base class's presenter. Any presenter of another type makes this throw
		// ClassCastException.
		return (ProfileUserDetailsPresenter) getBasePresenter();
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void showInterface384(Interface384Response response) {
		LoadingIndicator.dismiss();
		// On success the session is flagged as biometric, and the key and value from the
		// response's gen block are stored through SecureSessionManager. On failure the gen message
		// is shown in a popup.
		if (response.getDO().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
			com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setBiometric(true);
			if (response.getDO().getGen() != null) {
				if (response.getDO().getGen() != null) {
					com.raltevo.android.vhbuildertools.biometric.SecureSessionManager.getInstance().store(response.getDO().getGen().getKey(), response.getDO().getGen().getValue(), false);
				}
			}
		} else {
			if (errorHandler != null) {
				errorHandler.showAnalyticsPopup(null, response.getDO().getGen().getMsg(), null, 0);
			}
		}

	}

	@Override
	public void onPermissionGranted(boolean granted, int action, String permision, int requestCode) {
		// A grant on the camera code launches the camera only if CAMERA and WRITE_EXTERNAL_STORAGE
		// are both held and no capture was started yet. A grant on the gallery code opens the
		// picker, and other codes are ignored.
		if (granted) {
			if (requestCode == RequestCode.CAMERA.getValue() && App.hasPermission(Manifest.permission.CAMERA) && App.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) && !cameraLaunched) {
				launchCamera();
			} else if (requestCode == RequestCode.GALERY.getValue()) {
				Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				// Started on the activity, so Android returns the result to
				// Activity.onActivityResult. This fragment's onActivityResult sees it only when
				// the activity passes it on.
				getActivity().startActivityForResult(intent, ActivityRequestCode.PROFILE_GALLERY_PHOTO.ordinal());
			}
		}
	}

	@Override
	public ProfileUserDetailsPresenter.ProfileUserDetailsView getPresenterView() {
		return this;
	}

	/**
	 * Builds a restart intent for the launcher activity that clears the task, starts it, then ends
	 * the process with status 0. The new process rebuilds every singleton and cached value from
	 * scratch.
	 */
	public void restartApp() {
		Context context = getMainActivity().getApplicationContext();
		Intent mStartActivity = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Intent intent = Intent.makeRestartActivityTask(mStartActivity.getComponent());
		context.startActivity(intent);
		Runtime.getRuntime().exit(0);
	}

	public void handleArguments(Bundle args) {

	}

	public void launchCamera() {
		// The flag is set before the intent is built, so onPermissionGranted won't start a second
		// capture.
		cameraLaunched = true;
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File dir = new File(com.raltevo.android.vhbuildertools.imaging.ImageCropper.imageDirectory);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File f = new File(com.raltevo.android.vhbuildertools.imaging.ImageCropper.imageDirectory, "cameratemp.jpg");
		// Deleting the old temp file first means an earlier capture can't be taken for this one.
		// The file name must match the one read under PROFILE_CAMERA in onActivityResult.
		f.delete();
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
		// The request code is the enum ordinal, which onActivityResult maps back by indexing
		// ActivityRequestCode.values().
		getActivity().startActivityForResult(intent, ActivityRequestCode.PROFILE_CAMERA.ordinal());
	}

	/**
	 * ImageCropper calls this after the saveImage call in onActivityResult. Clearing the listener
	 * after starting the crop stops later saves from calling back into this fragment.
	 */
	@Override
	public void onImageReady(Uri uri) {
		// The crop result comes back to onActivityResult under PROFILE_CROP.
		com.raltevo.android.vhbuildertools.imaging.ImageCropper.startCrop(getActivity(), uri, "cameratemp-crop.jpg", ActivityRequestCode.PROFILE_CROP.ordinal());
		com.raltevo.android.vhbuildertools.imaging.ImageCropper.setListener(null);
	}

	@Override
	public void onConfirm() {
		EventTracker.getInstance().logEvent(getString(R.string.profile_delete_user_popup_category), getString(R.string.profile_delete_user_user_popup_action), getString(R.string.profile_delete_user_popup_link_btn_label));
		com.raltevo.android.vhbuildertools.g6.d.f();
		// Deletion proceeds through the presenter's 650 request, and its response is handled in
		// showInterface650.
		navigateToDeleteUser();
	}

	@Override
	public void pickFromGallery() {
		// The flow has three cases. With READ_EXTERNAL_STORAGE held, the picker opens at once.
		// When Android wants a rationale shown, the permission is requested again. Otherwise the
		// stored ASK flag tells a first request apart from an earlier refusal.
		if (App.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) { //have gallery permission
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			getActivity().startActivityForResult(intent, ActivityRequestCode.PROFILE_GALLERY_PHOTO.ordinal());
		} else {
			if (getMainActivity().shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
				requestGalleryPermission();
			} else {
				if (DataSecure.getInstance().getBoolean("ASK_STORAGE_PERMISSION_BEFORE")) {
					// After an earlier refusal, this shows the denied-permission dialog with the
					// gallery flag set, so onContactPermissionApproved takes its gallery branch.
					storagePermissionRequested = true;
					ContactPermissionDeniedDialog dialog = ContactPermissionDeniedDialog.newInstanceWithText("\u05d4\u05de\u05e9\u05da", "\u05db\u05d3\u05d9 \u05dc\u05e6\u05dc\u05dd \u05d9\u05e9 \u05dc\u05d0\u05e9\u05e8 \u05dc\u05e0\u05d5 \u05d2\u05d9\u05e9\u05d4 \u05dc\u05de\u05e6\u05dc\u05de\u05d4 \u05d5\u05dc\u05d2\u05dc\u05e8\u05d9\u05d9\u05ea \u05d4\u05ea\u05de\u05d5\u05e0\u05d5\u05ea \u05d1\u05d4\u05d2\u05d3\u05e8\u05d5\u05ea \u05d4\u05de\u05db\u05e9\u05d9\u05e8", "\u05e6\u05d9\u05dc\u05d5\u05dd \u05ea\u05de\u05d5\u05e0\u05d4");
					dialog.setListener(this);
					dialog.show(getFragmentManager(), getTag());
				} else {
					requestGalleryPermission();
				}

			}
		}
	}

	/**
	 * Shows the bundled placeholder image and resets both the stored path and the image state to
	 * their empty values. The next initViews then loads no custom photo.
	 */
	@Override
	public void removePhoto() {
		Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.no_profile_image);
		showProfileImage(bitmap);
		DataSecure.getInstance().putString(com.raltevo.android.vhbuildertools.config.AppConfig.PROFILE_IMAGE_PATH, "");
		DataSecure.getInstance().putInt(com.raltevo.android.vhbuildertools.config.AppConfig.PROFILE_IMAGE_STATE_KEY, 0);
	}

	/**
	 * Arguments and views are set up.
	 */
	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);

		handleArguments(getArguments());
		initViews(v);
	}

	/**
	 * Called when the user continues from the denied-permission dialog. storagePermissionRequested
	 * picks the gallery branch, set by pickFromGallery, or the camera branch, set by takePhoto.
	 */
	@Override
	public void onContactPermissionApproved() {
		if (!storagePermissionRequested) {
			// Camera branch: when Android still allows a rationale for both permissions, they are
			// requested again. When neither ASK flag is set, storage is requested. Otherwise the
			// app's system settings page is opened so the user can grant access by hand.
			if (getMainActivity().shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) && getMainActivity().shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
				requestCameraPermissions();
			} else {
				if (!DataSecure.getInstance().getBoolean("ASK_CAMERA_PERMISSION_BEFORE") && !DataSecure.getInstance().getBoolean("ASK_STORAGE_PERMISSION_BEFORE")) {
					// Code 0 equals RequestCode.CAMERA, so a grant arrives in onPermissionGranted
					// on the camera path. There it launches the camera only if CAMERA and
					// WRITE_EXTERNAL_STORAGE are already held.
					requestPermissionTracked(Manifest.permission.READ_EXTERNAL_STORAGE, 0);
					DataSecure.getInstance().putBoolean("ASK_STORAGE_PERMISSION_BEFORE", true);
				} else {
					Intent intent = new Intent();
					intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
					intent.addCategory(Intent.CATEGORY_DEFAULT);
					intent.setData(Uri.parse("package:" + getContext().getPackageName()));
					// NEW_TASK lets the settings screen start from a plain Context. NO_HISTORY and
					// EXCLUDE_FROM_RECENTS keep it out of the back stack and the recent-apps list.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
					getContext().startActivity(intent);
				}
			}
		} else {
			// The flag is reset first so the next dialog use falls back to the camera branch
			// unless pickFromGallery sets it again.
			storagePermissionRequested = false;
			if (getMainActivity().shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
				requestGalleryPermission();
			} else {
				// Gallery branch: having already asked while no rationale is allowed sends the
				// user to settings, and a first request again uses request code 0.
				if (DataSecure.getInstance().getBoolean("ASK_STORAGE_PERMISSION_BEFORE")) {
					Intent intent = new Intent();
					intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
					intent.addCategory(Intent.CATEGORY_DEFAULT);
					intent.setData(Uri.parse("package:" + getContext().getPackageName()));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
					getContext().startActivity(intent);

				} else {
					requestPermissionTracked(Manifest.permission.READ_EXTERNAL_STORAGE, 0);
					DataSecure.getInstance().putBoolean("ASK_STORAGE_PERMISSION_BEFORE", true);
				}

			}
		}
	}

	@Override
	public void showInterface650(Interface650Response response) {
		LoadingIndicator.dismiss();
		// Success requires a response, a DO and a result, plus a SUCCESS status in the gen block.
		// Any other outcome only dismisses the indicator, and shows a popup when a result message
		// exists.
		if (response != null && response.getDO() != null && response.getDO().getResult() != null && response.getDO().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
			// The wipe clears the saved user name, device value, fingerprint, counters, image path
			// and a first-time flag. It then clears biometric data, a shared-preferences file and
			// the session singletons.
			DataSecure.getInstance().putString(com.raltevo.android.vhbuildertools.config.AppConfig.USER_NAME_KEY, null);
			DataSecure.getInstance().putString("DeviceIMEI", "");
			DataSecure.saveFingerprint("");
			DataSecure.getInstance().putInt(com.raltevo.android.vhbuildertools.config.AppConfig.APP_RESUME_COUNT_KEY, 0);
			DataSecure.getInstance().putInt(com.raltevo.android.vhbuildertools.config.AppConfig.IN_APP_UPDATE_COUNT_KEY, 0);
			DataSecure.getInstance().putString(com.raltevo.android.vhbuildertools.config.AppConfig.PROFILE_IMAGE_PATH, "");
			DataSecure.getInstance().putBoolean("IS_GLAT_VERSION_FIRST_TIME", false);

			FingerprintHelper.getInstance().disableAndClear();
			com.raltevo.android.vhbuildertools.biometric.SecureSessionManager.getInstance().storeEncrypted("");
			com.raltevo.android.vhbuildertools.ag.a.a().h("");

			com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setBiometric(false);
			SharedPreferences globalPreferences = App.getAppContext().getSharedPreferences("LeumiCard", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = globalPreferences.edit();
			// commit writes synchronously, so the cleared preferences reach disk before restartApp
			// ends the process. An apply could still be pending at exit.
			editor.clear().commit();

			com.raltevo.android.vhbuildertools.session.AppSession.getInstance().applyAccountInfo(null);
			com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setStrictAuthMode(false);
			com.raltevo.android.vhbuildertools.session.AppSession.getInstance();
			com.raltevo.android.vhbuildertools.session.AppSession.clearInstance();
			FingerprintHelper.getInstance();
			FingerprintHelper.resetInstance();
			com.raltevo.android.vhbuildertools.biometric.SecureSessionManager.getInstance();
			com.raltevo.android.vhbuildertools.biometric.SecureSessionManager.resetInstance();

			//clear the cached data from the local storage
			com.raltevo.android.vhbuildertools.Hf.a.f(App.getAppContext());

			//restart the application
			restartApp();

		} else {
			if (errorHandler != null && response != null && response.getDO() != null && response.getDO().getResult() != null) {
				errorHandler.showAnalyticsPopup(null, response.getDO().getResult().getMessage(), null, 0);
			}
		}
	}

	@Override
	public void showError(BaseResponse.CR resultCode) {
		// Hands the response flag to ErrorDialogHandler, which decides how to navigate from this
		// fragment.
		com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, resultCode.getFlag());
	}

	@Override
	public void showInterface372(Interface372Response response) {
		LoadingIndicator.dismiss();
		if (response.getDO().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
			// Takes the first agreement on success, so a successful response must carry at least
			// one.
			DLAgr profileTakanon = (DLAgr) response.getDO().getAgreements().get(0);
			Bundle args = new Bundle();
			args.putSerializable("BundleProfileTakanon", profileTakanon);
			openFragment(DrillDownFragment.ScreenType.PROFILE_TAKANON, args);
		} else {
			if (errorHandler != null) {
				errorHandler.showAnalyticsPopup(null, response.getDO().getGen().getMsg(), null, 0);
			}
		}


	}

	@Override
	public void onAlternate() {

	}

	@Override
	public void showInterface434(Interface434Response.DO data) {
		LoadingIndicator.dismiss();

		// Only the analytics event depends on pendingActionCode. The browser opens the URL from
		// the gen block in every case, with no status check.
		if (pendingActionCode == 3) {
			EventTracker.getInstance().logEvent(getString(R.string.phone_category_changed_sso), getString(R.string.phone_action_changed_sso), getString(R.string.phone_label_changed_sso));
		} else if (pendingActionCode == 4) {
			EventTracker.getInstance().logEvent(getString(R.string.analytics_category_pass_to_web), getString(R.string.analytics_action_interest_rates), getString(R.string.analytics_label_interest_rates));
		} else if (pendingActionCode == 5) {
			EventTracker.getInstance().logEvent(getString(R.string.analytics_category_pass_to_web), getString(R.string.analytics_action_change_bank_acount), getString(R.string.analytics_label_profile_user_details));
		} else if (pendingActionCode == 6) {
			EventTracker.getInstance().logEvent(getString(R.string.analytics_category_pass_to_web), getString(R.string.analytics_action_change_address), getString(R.string.analytics_label_profile_user_details));
		}

		AppUtils.openBrowserUrl(getContext(), data.getGen().getUrl());
	}

	@Override
	public void showInterface421(Interface421Response response) {
		LoadingIndicator.dismiss();
		// On success, the current mobile info, the ppref value, the VALIDATION_CODE flow and the
		// USER_DATA status go into one Bundle. That Bundle is used for both destinations.
		Interface421Response.Gen gen = response.getData().getGen();
		if (gen.getStatus() == ResponseStatus.SUCCESS.getValue()) {
			Bundle b = new Bundle();
			b.putSerializable(UpdatePhoneNumberApprovedFragment.ARG_CURRENT_MOBILE_INFO, response.getData().getCurrentMobileInfo());
			b.putString(UpdatePhoneNumberApprovedFragment.ARG_PPREF, gen.getPpref());
			b.putInt(UpdatePhoneNumberApprovedFragment.ARG_FLOW, com.raltevo.android.vhbuildertools.enums.VerificationType.VALIDATION_CODE.getValue());
			b.putInt(com.raltevo.android.vhbuildertools.config.AppConfig.KEY_REGISTRATION_STATUS, com.raltevo.android.vhbuildertools.constants.DataSource.USER_DATA.getValue());

			if (isPhoneUpdateFlow)
				openFragment(DrillDownFragment.ScreenType.UPDATE_PHONE_NUMBER_APPROVED, b);
			else
				openFragment(DrillDownFragment.ScreenType.PROFILE_UPDATE_EMAIL, b);
		} else {
			if (errorHandler != null) {
				errorHandler.showAnalyticsPopup(null, gen.getMsg(), null, 0);
			}
		}

	}

	@Override
	public void showInterface423(Interface423Response response) {
		LoadingIndicator.dismiss();
		// On success, opens phone-number validation with the USER_DATA registration status. On
		// failure, shows a popup with both the message and the title.
		Interface423Response.Gen gen = response.getData().getGen();
		if (gen.getStatus() == ResponseStatus.SUCCESS.getValue()) {
			Bundle b = new Bundle();
			b.putInt(com.raltevo.android.vhbuildertools.config.AppConfig.KEY_REGISTRATION_STATUS, com.raltevo.android.vhbuildertools.constants.DataSource.USER_DATA.getValue());
			openFragment(DrillDownFragment.ScreenType.UPDATE_PHONE_NUMBER_VALIDATE, b);
		} else {
			if (errorHandler != null) {
				errorHandler.showAnalyticsPopup(null, gen.getMsg(), gen.getTitle(), 0);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK, such as a cancelled capture or picker, are ignored.
		if (resultCode == Activity.RESULT_OK) {
			// Turns the request code back into the enum by index, which works because launches
			// used ordinal(). A code outside the enum's range throws
			// ArrayIndexOutOfBoundsException.
			ActivityRequestCode request = ActivityRequestCode.values()[requestCode];
			Bitmap photo;
			// Make sure the request was successful
			switch (request) {
				case PROFILE_CAMERA:
					// The listener must be set before saveImage so that onImageReady receives the
					// saved image and starts the crop.
					com.raltevo.android.vhbuildertools.imaging.ImageCropper.setListener(this);
					com.raltevo.android.vhbuildertools.imaging.ImageCropper.saveImage(Uri.fromFile(new File(com.raltevo.android.vhbuildertools.imaging.ImageCropper.imageDirectory, "cameratemp.jpg")), true);
					EventTracker.getInstance().logEvent(getString(R.string.analytics_category_user_details), getString(R.string.analytics_action_edit_profile_pic), getString(R.string.analytics_label_take_pic_now));
					break;
				case PROFILE_GALLERY_PHOTO:
					com.raltevo.android.vhbuildertools.imaging.ImageCropper.setListener(this);
					// The gallery picker returns its content Uri in the result intent's data.
					com.raltevo.android.vhbuildertools.imaging.ImageCropper.saveImage(data.getData(), false);
					EventTracker.getInstance().logEvent(getString(R.string.analytics_category_user_details), getString(R.string.analytics_action_edit_profile_pic), getString(R.string.analytics_label_pictures_gallery));
					break;
				case PROFILE_CROP:
					// The cropped file is decoded and shown, and its path is saved for the next
					// screen load.
					final String path = com.raltevo.android.vhbuildertools.imaging.ImageCropper.getOutputFile().getAbsolutePath();
					photo = BitmapFactory.decodeFile(path);
					saveProfileImage(photo, path);
					break;
			}
		}

	}

	@Override
	public void takePhoto() {

		// Both CAMERA and WRITE_EXTERNAL_STORAGE must be held before the capture starts, since the
		// photo is written to the cropper's directory.
		if (App.hasPermission(Manifest.permission.CAMERA) && App.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) { //have camera permission
			launchCamera();
		} else {
			if (getMainActivity().shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) &&
					getMainActivity().shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				requestCameraPermissions();
			} else {
				// If either permission was asked before and no rationale is allowed, the denied
				// dialog is shown. storagePermissionRequested stays false, so the dialog's
				// continue leads to the camera branch.
				if (DataSecure.getInstance().getBoolean("ASK_CAMERA_PERMISSION_BEFORE") || DataSecure.getInstance().getBoolean("ASK_STORAGE_PERMISSION_BEFORE")) {
					ContactPermissionDeniedDialog dialog = ContactPermissionDeniedDialog.newInstanceWithText("\u05d4\u05de\u05e9\u05da", "\u05db\u05d3\u05d9 \u05dc\u05e6\u05dc\u05dd \u05d9\u05e9 \u05dc\u05d0\u05e9\u05e8 \u05dc\u05e0\u05d5 \u05d2\u05d9\u05e9\u05d4 \u05dc\u05de\u05e6\u05dc\u05de\u05d4 \u05d5\u05dc\u05d2\u05dc\u05e8\u05d9\u05d9\u05ea \u05d4\u05ea\u05de\u05d5\u05e0\u05d5\u05ea \u05d1\u05d4\u05d2\u05d3\u05e8\u05d5\u05ea \u05d4\u05de\u05db\u05e9\u05d9\u05e8", "\u05e6\u05d9\u05dc\u05d5\u05dd \u05ea\u05de\u05d5\u05e0\u05d4");
					dialog.setListener(this);
					dialog.show(getFragmentManager(), ContactPermissionDeniedDialog.TAG);
				} else {
					requestCameraPermissions();
				}


			}
		}
	}

	/**
	 * The host context must implement d6.a, or attaching fails with a ClassCastException that
	 * names the context. onDetach clears errorHandler, which is why most handlers check it for null.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			// The cast is what fills errorHandler, and it is the only place in this class that
			// sets it.
			errorHandler = (com.raltevo.android.vhbuildertools.host.FragmentHost) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString() + " must implement Listener");
		}
	}

	/**
	 * Each action runs only when Ec returns false for its SettingsAction value; a true result stops the action.
	 * The interest-rates event is sent either way.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.profile_user_details_continue_button:
				if (!com.raltevo.android.vhbuildertools.globalpopup.GlobalPopupFragment.showFromSettings(getParentFragmentManager(), SettingsAction.TouchIdRegister.getValue(), settingPanels))
					startTouchRegistration();
				break;
			// The fingerprint info link has no settings-popup check. It loads the info page
			// through the 372 request handled in showInterface372.
			case R.id.register_user_name_touch_link:
				LoadingIndicator.show(getActivity());
				getPresenter().requestInterface372(InfoPage.ABOUT_FINGERPRINT.getValue());
				break;
			case R.id.profile_user_details_touch_settings:
				if (!com.raltevo.android.vhbuildertools.globalpopup.GlobalPopupFragment.showFromSettings(getParentFragmentManager(), SettingsAction.TouchIdUnregister.getValue(), settingPanels))
					openFragment(DrillDownFragment.ScreenType.TOCHE_ID_REMOVE, null);
				break;
			case R.id.profile_user_details_password_change:
				if (!com.raltevo.android.vhbuildertools.globalpopup.GlobalPopupFragment.showFromSettings(getParentFragmentManager(), SettingsAction.ChangePassword.getValue(), settingPanels))
					openFragment(DrillDownFragment.ScreenType.PASSWORD_CHANGE, null);
				break;

			case R.id.profile_user_details_change_email_view:

				// The screen view is tracked before the settings check, so it is logged even when
				// a popup takes over the click.
				EventTracker.getInstance().trackScreen(getString(R.string.analytics_profile_change_email));
				if (!com.raltevo.android.vhbuildertools.globalpopup.GlobalPopupFragment.showFromSettings(getParentFragmentManager(), SettingsAction.UpdateBenefitsEmail.getValue(), settingPanels)) {
					// false sends a successful 421 response to the email update screen instead of
					// the phone screen.
					isPhoneUpdateFlow = false;
					LoadingIndicator.show(getActivity());
					getPresenter().requestInterface421(com.raltevo.android.vhbuildertools.constants.DataSource.USER_DATA.getValue());
				}
				break;
			case R.id.profile_user_details_interest_rates_view:
				if (!com.raltevo.android.vhbuildertools.globalpopup.GlobalPopupFragment.showFromSettings(getParentFragmentManager(), SettingsAction.MyCardsInterests.getValue(), settingPanels)) {
					// Code 4 makes showInterface434 log the interest-rates event before opening
					// the returned URL.
					pendingActionCode = 4;
					getPresenter().requestInterface434(56);
				}
				EventTracker.getInstance().logEvent(getString(R.string.analytics_label_interest_rates), getString(R.string.analytics_action_interest_rates2), getString(R.string.analytics_action_interest_rates));
				break;
			case R.id.profile_user_details_change_bank_acount_view:
				if (!com.raltevo.android.vhbuildertools.globalpopup.GlobalPopupFragment.showFromSettings(getParentFragmentManager(), SettingsAction.UpdateBank.getValue(), settingPanels)) {
					pendingActionCode = 5;
					getPresenter().requestInterface434(55);
				}
				break;
			case R.id.profile_user_details_change_address_view:
				if (!com.raltevo.android.vhbuildertools.globalpopup.GlobalPopupFragment.showFromSettings(getParentFragmentManager(), SettingsAction.UpdateAddress.getValue(), settingPanels)) {
					pendingActionCode = 6;
					getPresenter().requestInterface434(54);
				}
				break;
			case R.id.profile_user_details_questions_change:
				if (!com.raltevo.android.vhbuildertools.globalpopup.GlobalPopupFragment.showFromSettings(getParentFragmentManager(), SettingsAction.ChangeValidationQuestion.getValue(), settingPanels)) {
					LoadingIndicator.show(getActivity());
					getPresenter().requestInterface367();
				}
				break;
			case R.id.profile_user_details_phone_number_change:
				if (!com.raltevo.android.vhbuildertools.globalpopup.GlobalPopupFragment.showFromSettings(getParentFragmentManager(), SettingsAction.UpdatePhoneNumber.getValue(), settingPanels)) {
					LoadingIndicator.show(getActivity());

					// Three routes are checked in order: a 434 request when the getSplashResponse().getResponseData().getAppSettings().g()
					// chain holds, otherwise a 421 request when K0() is true, otherwise a 423
					// request.
					if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null &&
							com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData() != null &&
							com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getAppSettings() != null &&
							com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getAppSettings().g()) {
						// Code 3 makes showInterface434 log the phone-changed event before opening
						// the returned URL.
						pendingActionCode = 3;
						getPresenter().requestInterface434(53);
					} else if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isCardValidated()) {
						// true sends a successful 421 response to UPDATE_PHONE_NUMBER_APPROVED.
						isPhoneUpdateFlow = true;
						getPresenter().requestInterface421(com.raltevo.android.vhbuildertools.constants.DataSource.USER_DATA.getValue());
					} else {
						getPresenter().requestInterface423(com.raltevo.android.vhbuildertools.constants.DataSource.USER_DATA.getValue());
					}
				}
				break;
			case R.id.profile_user_details_account_open_banking_layout:
				if (!com.raltevo.android.vhbuildertools.globalpopup.GlobalPopupFragment.showFromSettings(getParentFragmentManager(), SettingsAction.ManageAgreements.getValue(), settingPanels)) {
					App.log("open bank");
					// Passes screen number 316 to openSsoPage.
					openSsoPage(316);
				}

				break;
			case R.id.profile_user_details_delregdatapanel_view:
				if (!com.raltevo.android.vhbuildertools.globalpopup.GlobalPopupFragment.showFromSettings(getParentFragmentManager(), SettingsAction.Unregister.getValue(), settingPanels))
					showDeleteUserPopup();
				break;
		}
	}


	@Override
	public void showInterface367(Interface367Response response) {
		LoadingIndicator.dismiss();
		// On success, the whole response data goes to the question-update screen under
		// BundleUpdateQuestions.
		if (response.getData().getResult().getStatus() == ResponseStatus.SUCCESS.getValue()) {
			Bundle args = new Bundle();
			args.putSerializable("BundleUpdateQuestions", response.getData());
			openFragment(DrillDownFragment.ScreenType.PROFILE_QUESTION_UPDATE, args);
		} else {
			if (errorHandler != null) {
				errorHandler.showAnalyticsPopup(null, response.getData().getResult().getMessage(), null, 0);
			}
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			try {
				// The unchecked cast is wrapped in try/catch, so a bad value only prints a stack
				// trace and leaves settingPanels null.
				settingPanels = (List<DO429.SettingPanels>) getArguments().getSerializable(ProfileMainFragment.SETTING_PANELS_KEY);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.profile_user_details, container, false);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		errorHandler = null;
	}

	public void requestCameraPermissions() {
		// Asks for all three permissions under one code and marks both ASK flags. Later refusals
		// then lead to the denied dialog or the settings page instead of a fresh request.
		String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
		requestPermissionsTracked(permissions, RequestCode.CAMERA.getValue());
		DataSecure.getInstance().putBoolean("ASK_CAMERA_PERMISSION_BEFORE", true);
		DataSecure.getInstance().putBoolean("ASK_STORAGE_PERMISSION_BEFORE", true);
	}

	@Override
	public void onPermissionDenied(boolean granted, int action, String permision, int requestCode) {

	}

	public void requestGalleryPermission() {
		// Uses the GALERY code, so a grant opens the picker in onPermissionGranted, and marks the
		// storage ASK flag.
		requestPermissionTracked(Manifest.permission.READ_EXTERNAL_STORAGE, RequestCode.GALERY.getValue());
		DataSecure.getInstance().putBoolean("ASK_STORAGE_PERMISSION_BEFORE", true);
	}

}
