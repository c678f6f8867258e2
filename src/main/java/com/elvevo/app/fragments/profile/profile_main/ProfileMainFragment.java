/*
 * Runs the profile settings screen. It builds a list of setting rows whose order, and whose
 * highlighted "encouragement" variants, depend on session state, and it sends each row's click
 * either to a server-configured popup or to a presenter request. Presenter answers come back
 * through the showInterface callbacks, which dismiss the loading indicator and then open a
 * drill-down screen, a browser URL or an error. The session user level is set before each request
 * or login detour, and continueAfterLogin and showInterface434 later dispatch on it. The fragment
 * also handles profile-photo capture, gallery pick and crop through activity results, runtime
 * permission prompts, account switching and a budget opt-out dialog.
 */
package com.elvevo.app.fragments.profile.profile_main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.enums.FlowStep;
import com.raltevo.android.vhbuildertools.enums.ProfileEventType;
import com.raltevo.android.vhbuildertools.Oe.SettingsAction;
import com.raltevo.android.vhbuildertools.enums.LoanStatus;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.Oe.ActivityRequestCode;
import com.raltevo.android.vhbuildertools.globalpopup.GlobalPopupFragment;
import com.raltevo.android.vhbuildertools.globalpopup.GlobalPopupData;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.expenselimit.ExpenseLimitViewModel;
import com.raltevo.android.vhbuildertools.popups.LoginMultipleAccountsDialog;
import com.raltevo.android.vhbuildertools.popups.ProfileReplaceAccountDialog;
import com.raltevo.android.vhbuildertools.popups.ContactPermissionDeniedDialog;
import com.raltevo.android.vhbuildertools.popups.FailPopup;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.activities.splash.SplashActivity1;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.budget.accessory_fragments.BudgetRegistrationBlockedFragment;
import com.elvevo.app.fragments.budget.manageExpenceLimit.BudgetSettingFragment;
import com.elvevo.app.fragments.dialogs.ProfileGenericDialog;
import com.elvevo.app.fragments.login.takanon_changes_agree.TakanonChangesAgreeFragment;
import com.elvevo.app.fragments.profile.profile_user_details.ProfileUserDetailsFragment;
import com.elvevo.app.global_network.LoginGlobalApi.LoginGlobalNetworkApi;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.DLAgr;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.DO429;
import com.elvevo.app.models.response.DetAndLet;
import com.elvevo.app.models.response.GeneralPopupObj;
import com.elvevo.app.models.response.Interface338Response;
import com.elvevo.app.models.response.Interface371Response;
import com.elvevo.app.models.response.Interface372Response;
import com.elvevo.app.models.response.Interface373Response;
import com.elvevo.app.models.response.Interface375Response_new;
import com.elvevo.app.models.response.Interface395Response;
import com.elvevo.app.models.response.Interface396Response;
import com.elvevo.app.models.response.Interface434Response;
import com.elvevo.app.models.response.Interface558Response;
import com.elvevo.app.utils.DataSecure;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class ProfileMainFragment extends com.raltevo.android.vhbuildertools.Qf.c implements ProfileMainPresenter.ProfileMainView, LoginMultipleAccountsDialog.LoginMultipleAccountsListener, ProfileReplaceAccountDialog.ProfileReplaceUserAccountListener, View.OnClickListener, com.raltevo.android.vhbuildertools.Ne.ProfilePictureListener, com.raltevo.android.vhbuildertools.listeners.ContactPermissionListener, com.raltevo.android.vhbuildertools.imaging.ImageCropper.Callback, ProfileGenericDialog.DialogListener, LoginGlobalNetworkApi.LoginListener {

    /**
     * Bundle keys shared with other screens. initViews reads SETTING_PANELS_KEY from this
     * fragment's arguments, and continueAfterLogin writes it into the user-details bundle, so both
     * screens use the same key. initViews also reads CHECK_BILL_MAIL_DATA_KEY. Every bundle
     * openFastInfo passes on carries FAST_INFO_REGISTER_FLOW_KEY set to true.
     */
    public static String CHECK_BILL_MAIL_DATA_KEY = "CHECK_BILL_MAIL_REGISTRATION_DATA";
    public static String SETTING_PANELS_KEY = "SETTING_PANELS";
    public static String DET_BUNDLE_KEY = "DET_BUNDLE_KEY";
    public static String ALL_CARDS_BUNDLE_KEY = "ALL_CARDS_BUNDLE_KEY";
    public static String ARG_PROFILE_DATA = "ARG_PROFILE_DATA";
    public static String ARG_PROFILE_OPTIONS = "ARG_PROFILE_OPTIONS";
    public static String FAST_INFO_REGISTER_FLOW_KEY = "FAST_INFO_REGISTER_PROFILE_FLOW";
    /**
     * onImageReady hands this name to ImageCropper.startCrop as the crop output name.
     * onActivityResult does not rebuild the path from it: it asks ImageCropper.getOutputFile() for
     * the crop result.
     */
    private static final String FILE_NAME = "cameratemp-crop.jpg";
    /**
     * Camera output file in the sf.a.c directory. openCamera deletes it before each capture, and
     * onActivityResult reads it back.
     */
    private static final String TEMP_FILE_NAME = "cameratemp.jpg";

    /**
     * initViews binds these views and onDestroyView sets them to null. Callbacks that can arrive
     * after the view is gone, such as setProfileBitmap, onLoginAnswer and showInterface396, check
     * for null before touching them.
     */
    private ImageView profileImageView;
    private TextView nameText;
    private LinearLayout helpScreenLayout;
    private TextView cardNumberText;
    private TextView userNameText;
    private View changeUserView;
    private ViewGroup itemsContainer;
    /**
     * initViews sets both to this fragment. genericDialogListener is the listener passed to every
     * ProfileGenericDialog this class shows.
     */
    private com.raltevo.android.vhbuildertools.Ne.ProfilePictureListener clickListener;
    private ProfileGenericDialog.DialogListener genericDialogListener;
    /**
     * True only from camera launch until the next result in onActivityResult.
     */
    private boolean cameraIntentPending;


    /**
     * Only pickFromGallery sets this, just before it shows the permission-denied dialog.
     * onContactPermissionApproved reads it and clears it, which is how it tells a gallery request
     * from a camera request; takePhoto leaves it false.
     */
    private boolean storagePermissionRequested;
    /**
     * onAttach casts the host context to this type and onDetach clears it. It is null while the
     * fragment is detached, so showInterface372 and handleTouchId check it before showing a popup.
     */
    private com.raltevo.android.vhbuildertools.host.FragmentHost popupListener;

    /**
     * initViews reads these panels from the arguments, and continueAfterLogin forwards them
     * unchanged to the user-details screen. A null accessibilityPanel suppresses the accessibility
     * row. showDeregistrationDialog reads its texts from delRegDataPanel and expects that panel to
     * be present.
     */
    DO429.Tap tapPanel;
    DO429.Consents consentsPanel;
    DO429.AccessabilityPanel accessibilityPanel;
    DO429.DelRegDataPanel delRegDataPanel;
    List<DO429.SettingPanels> settingPanels;
    /**
     * Both are boxed values taken from the arguments, so they may be null. addBudgetItem treats a
     * null budgetEnabled as enabled. In showBudgetOptOutDialog, only a non-null true
     * budgetNotExists selects the not-exist layout.
     */
    Boolean budgetEnabled;
    Boolean budgetNotExists;
    /**
     * A null value suppresses the bill-mail row and stops continueAfterLogin from sending request
     * 23. showInterface434 sets it to null after a successful registration link.
     */
    DetAndLet checkBillMailDetails;
    /**
     * onClick sets this to the clicked bill-mail row just before openCheckBillMail, so that
     * showInterface434 can hide that row once the link answer succeeds.
     */
    View pendingClickedView;

    /**
     * showBudgetOptOutDialog assigns this before showing the dialog. The button listeners read the
     * field only when clicked, so they dismiss the dialog that is on screen at that time.
     */
    private androidx.appcompat.app.AlertDialog optOutDialog;


    /**
     * Holds the three child views of one inflated row. createItemView stores it as the row's tag,
     * and the add methods fetch it with getTag() instead of searching the row again.
     */
    private static class ItemViewHolder {

        TextView headerText;
        TextView bodyText;
        ImageView iconImage;
    }

    private String logTag = getClass().getSimpleName();
    /**
     * Set to true only in onAccountAction when a login with a different id starts; resetLoginFlags
     * clears it. onLoginAnswer resets the session and the photo only while it is true.
     */
    private boolean loginInProgress = false;
    /**
     * Bundle keys under which showInterface338 stores the three phone numbers it passes to the
     * validation-code screen.
     */
    private String technicalSupportPhoneKey = "TECHNICAL_SUPPORT_PHONE_NUMBER";
    private String customerPhoneKey = "COSTUMER_PHONE_NUMBER";
    private String customerServicePhoneKey = "COSTUMER_SERVICE_PHONE_NUMBER";
    /**
     * Put as true into the recover-user-details bundle for account action 0.
     */
    private String changeAccountKey = "CHANGE_ACCOUNT";
    /**
     * The id that openBudgetOptOut sends with requestInterface396.
     */
    private String serviceId = "3";
    /**
     * Passed as the third argument of the account-switch login. No code in this class assigns it.
     */
    private boolean keepLoggedIn = false;
	private String unusedText = "";
    /**
     * updateCheckBillMailState sets checkBillMailVisible to true and showInterface434 clears it.
     * checkBillMailDisabled becomes true only after a successful registration link. Like every
     * field, it lives as long as the fragment instance and is not cleared with the view, so
     * initViews drops the argument's bill-mail data again when the view is rebuilt.
     */
    boolean checkBillMailVisible = false;
    private boolean agreementRequired = false;
    private boolean checkBillMailDisabled = false;


    /**
     * A null argument bundle is replaced with an empty one, so getArguments() in initViews is
     * never null. Keys missing from an empty bundle read as null and leave the matching panel
     * fields null.
     */
    public static ProfileMainFragment newInstance(Bundle args) {
        ProfileMainFragment fragment = new ProfileMainFragment();
        if (args == null) {
            args = new Bundle();
        }
        fragment.setArguments(args);
        return (fragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false for attachToRoot because the fragment framework adds the returned view to
        // the container itself.
        return inflater.inflate(R.layout.fragment_profile_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // All binding and row building happens in initViews once the view exists. A view that is
        // recreated, for example on return from a drill-down screen, is therefore rebuilt from the
        // arguments and the current session each time.
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return (com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.PROFILE_MAIN);
    }

    /**
     * Handles the link answer. The requestInterface434 calls in this class pass 6 from
     * openOurServices, 23 from continueAfterLogin for bill mail and 48 from openAccessibility. On
     * success the session user level chooses the analytics event, and then the returned URL opens
     * in the browser. For ProfileCheckBillMailRegistration, success also hides the clicked row and
     * disables the feature. Any other code shows the response message in the error dialog.
     * Example: our services sets ProfileOurServices, which falls into the default branch.
     */
    @Override
    public void showInterface434(Interface434Response.DO data) {
        Log.d(logTag, "onInterface434Success: " + data.toString());
        LoadingIndicator.dismiss();
        if (data.getGen().getCode() == ResponseStatus.SUCCESS.getValue()) {
            switch (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getUserLevel()) {
                case ProfileCheckBillMailRegistration:
                    com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.analytics_label_beyond_the_site),
                            getString(R.string.analytics_label_dpp), getString(R.string.analytics_label_settings));
                    // Hides the row in place and clears every bill-mail state.
                    // checkBillMailDisabled makes initViews drop the argument data on later
                    // rebuilds, so the row does not come back.
                    pendingClickedView.setVisibility(View.GONE);
                    checkBillMailDetails = null;
                    checkBillMailVisible = false;
                    checkBillMailDisabled = true;
                    break;
                case ProfileAccessibility:
                    com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.profile_accessability_category), getString(R.string.profile_accessability_action), getString(R.string.profile_accessability_label));
                    break;
                default:
                    com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.analytics_category_pass_to_web), getString(R.string.analytics_action_service_details), getString(R.string.analytics_label_settings));
                    break;
            }

            // Runs for every successful level, after the analytics branch, with the URL from the
            // answer's gen block.
            AppUtils.openBrowserUrl(getContext(), data.getGen().getUrl());

        } else {
            ErrorDialogHandler.getInstance().showErrorDialog(data.getGen().getMsg(), false);
        }
    }

    /**
     * Acts only when the answer belongs to the account switch started in onAccountAction, meaning
     * loginInProgress is set. On success it clears the old session through NavigationManager and
     * puts back the default picture while the view still exists.
     */
    @Override
    public void onLoginAnswer(DO305 response) {
        if(loginInProgress){
            if(response.getUserInfo().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().clearSessionData(getMainActivity());
                if(profileImageView!=null) {
                    profileImageView.setImageResource(R.drawable.ic_default_profile_pic);
                    profileImageView.invalidate();
                }
            }
        }
        response.getUserInfo().getStatus();
        ResponseStatus.SUCCESS.getValue();
        // Runs whatever the status or loginInProgress, so each answer ends the pending-login state
        // that onChoiceSelected set in the session.
        resetLoginFlags();
    }

    @Override
    public void showInterface558(Interface558Response.DO data) {
        LoadingIndicator.dismiss();
        Bundle externalServicesBundle = new Bundle();
        externalServicesBundle.putSerializable("EXTERNAL_SERVICES", data);
        openFragment(DrillDownFragment.ScreenType.EXTERNAL_SERVICES, externalServicesBundle);
    }


    /**
     * Sets cameraIntentPending before launching, and onPermissionGranted refuses a second launch
     * while it is true. mkdirs creates any missing parent folders of the image directory. The
     * intent starts from the host activity, so its result arrives in that activity's
     * onActivityResult.
     */
    public void openCamera() {
        cameraIntentPending = true;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String imageDirectory = com.raltevo.android.vhbuildertools.imaging.ImageCropper.imageDirectory;
        File mediaStorageDir = new File(imageDirectory);

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        File outputFile = new File(imageDirectory, TEMP_FILE_NAME);
        // Deleting the old file means that after RESULT_OK, the file onActivityResult reads comes from this
        // capture.
        outputFile.delete();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outputFile));
        // The request code is the ordinal of ActivityRequestCode, which onActivityResult maps back with ActivityRequestCode.values(), so reordering
        // ActivityRequestCode changes every code.
        getActivity().startActivityForResult(intent, ActivityRequestCode.MAIN_PROFILE_CAMERA.ordinal());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        cameraIntentPending = false;

        if (resultCode == Activity.RESULT_OK) {
            ActivityRequestCode act = ActivityRequestCode.values()[requestCode];
            switch (act) {
                case MAIN_PROFILE_CAMERA: {
                    // Registers this fragment before saveImage so that the cropper's callback,
                    // onImageReady, can reach it. The camera gives no data URI, so the fixed file
                    // from openCamera is read back.
                    com.raltevo.android.vhbuildertools.imaging.ImageCropper.setListener(this);
                    Uri uri = Uri.fromFile(new File(com.raltevo.android.vhbuildertools.imaging.ImageCropper.imageDirectory, TEMP_FILE_NAME));
                    com.raltevo.android.vhbuildertools.imaging.ImageCropper.saveImage(uri, true);
                    com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.analytics_category_user_details), getString(R.string.analytics_action_edit_profile_pic), getString(R.string.analytics_label_take_pic_now));
                }
                break;

                case MAIN_PROFILE_GALLERY_PHOTO: {
                    com.raltevo.android.vhbuildertools.imaging.ImageCropper.setListener(this);
                    // For a gallery pick the chosen image's content URI comes from data.getData().
                    com.raltevo.android.vhbuildertools.imaging.ImageCropper.saveImage(data.getData(), false);
                    com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.analytics_category_user_details), getString(R.string.analytics_action_edit_profile_pic), getString(R.string.analytics_label_pictures_gallery));
                }
                break;

                case MAIN_PROFILE_CROP:
                    // The crop result is decoded from the cropper's output file. saveProfilePhoto
                    // stores the path even when decoding returns null, but it updates the view
                    // only with a non-null bitmap.
                    String outputFile = com.raltevo.android.vhbuildertools.imaging.ImageCropper.getOutputFile().getAbsolutePath();
                    Bitmap bitmap = BitmapFactory.decodeFile(outputFile);
                    saveProfilePhoto(bitmap, outputFile);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Called when the user confirms ContactPermissionDeniedDialog, which pickFromGallery and
     * takePhoto show with this fragment as listener. The gallery branch is chosen by
     * storagePermissionRequested. When Android would show a rationale, it asks again. If storage
     * was asked before, it opens the app's settings page, since that is the only place the
     * permission can still be granted. Otherwise it asks and records the request.
     */
    @Override
    public void onContactPermissionApproved() {
        if (storagePermissionRequested) {
            storagePermissionRequested = false;
            // shouldShowRequestPermissionRationale is false both before the first request and
            // after the user chose not to be asked again. The stored ASK flags tell these two
            // cases apart.
            if (getMainActivity().shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                requestStoragePermissions();
            } else if (DataSecure.getInstance().getBooleanPref("ASK_STORAGE_PERMISSION_BEFORE")) {
                // open app properties in settings
                Intent intent = new Intent();
                // ACTION_APPLICATION_DETAILS_SETTINGS with a package URI opens this app's system
                // settings page. NEW_TASK lets a plain Context start it. NO_HISTORY and
                // EXCLUDE_FROM_RECENTS keep that page off the back stack and out of recents.
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getContext().getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                getContext().startActivity(intent);
            } else {
                requestPermissionTracked(Manifest.permission.READ_EXTERNAL_STORAGE, 0);
                DataSecure.getInstance().putBooleanPref("ASK_STORAGE_PERMISSION_BEFORE", true);
            }
        } else {
            // Camera branch: it needs a rationale for both permissions to ask again. It asks
            // directly only when neither permission has been requested before; in every other case
            // it opens the settings page.
            if (getMainActivity().shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
                    && getMainActivity().shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                requestCameraPermissions();
            } else if (!DataSecure.getInstance().getBooleanPref("ASK_CAMERA_PERMISSION_BEFORE") && !DataSecure.getInstance().getBooleanPref("ASK_STORAGE_PERMISSION_BEFORE")) {
                requestPermissionTracked(Manifest.permission.READ_EXTERNAL_STORAGE, 0);
                DataSecure.getInstance().putBooleanPref("ASK_STORAGE_PERMISSION_BEFORE", true);
            } else {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getContext().getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                getContext().startActivity(intent);
            }
        }
    }

    /**
     * Requests camera and both storage permissions in one prompt with the CAMERA request code,
     * then marks both permissions as asked. onPermissionGranted matches that code to open the
     * camera.
     */
    public void requestCameraPermissions() {
        requestPermissionsTracked(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, ProfileUserDetailsFragment.RequestCode.CAMERA.getValue());
        DataSecure.getInstance().putBooleanPref("ASK_CAMERA_PERMISSION_BEFORE", true);
        DataSecure.getInstance().putBooleanPref("ASK_STORAGE_PERMISSION_BEFORE", true);
    }

    /**
     * Requests read storage with the GALERY code, which onPermissionGranted maps to the picker,
     * and marks storage as asked.
     */
    public void requestStoragePermissions() {
        requestPermissionTracked(Manifest.permission.READ_EXTERNAL_STORAGE, ProfileUserDetailsFragment.RequestCode.GALERY.getValue());
        DataSecure.getInstance().putBooleanPref("ASK_STORAGE_PERMISSION_BEFORE", true);
    }


    @Override
    public void showInterface371(Interface371Response response) {
        LoadingIndicator.dismiss();

        BaseResponse.CR result = response.getResult();
        if (result.getStatus().intValue() == 0 &&
                response.getDO() != null &&
                response.getDO().getServices() != null) {

            Bundle args = new Bundle();
            args.putSerializable("response371", response);
            openFragment(DrillDownFragment.ScreenType.SERVICE_AND_SUPPORT_NEW, args);
        } else {
            FailPopup.showPopupWithAnalytics(getActivity(), null, result.getErrorMessage(), null, 0);
        }

    }

    @Override
    public void onPermissionGranted(boolean granted, int which, String message, int requestCode) {

        if (granted) {
            if (requestCode == ProfileUserDetailsFragment.RequestCode.CAMERA.getValue() &&
                    App.hasPermission(Manifest.permission.CAMERA) &&
                    App.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                    !cameraIntentPending) {
                openCamera();
            } else if (requestCode == ProfileUserDetailsFragment.RequestCode.GALERY.getValue()) {
                Intent intent = new Intent(
                        Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                getActivity().startActivityForResult(intent,
                        ActivityRequestCode.MAIN_PROFILE_GALLERY_PHOTO.ordinal());
            }
        }
    }

    @Override
    public void onPermissionDenied(boolean granted, int which, String message, int requestCode) {
        if (granted) {
            App.showDevToast("D E N I E D");

        }
    }

    @Override
    public void showInterface375(Interface375Response_new response) {
        LoadingIndicator.dismiss();
        Bundle generalNotificationBundle = new Bundle();
        generalNotificationBundle.putSerializable("BundlePush", response.getDO());
        openFragment(DrillDownFragment.ScreenType.NOTIFICATION_GENERAL2, generalNotificationBundle);
    }

    @Override
    public void showInterface373(Interface373Response response) {
        LoadingIndicator.dismiss();
        // A failing result goes to openLoginWithOtp(). Success continues in continueAfterLogin, which dispatches on y0().
        if (!response.getDO().getGen().isSuccess()) {
            openLoginWithOtp();
        } else {
            continueAfterLogin();
        }
    }

    @Override
    public void showInterface395(Interface395Response interface395Response) {
        LoadingIndicator.dismiss();
        if (interface395Response.getDO().getScreen().getRegistrationState() == Interface395Response.RegistrationState.NONE) {

            if (interface395Response.getDO().getGen().getReturnCode() != 0) {
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(interface395Response.getDO().getGen().getErrorMessage());
            }

        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("BUDGET_ARGS", interface395Response.getDO());
            handleBudgetArgs(bundle);
        }
    }

    @Override
    public ProfileMainPresenter getPresenter() {
        return ((ProfileMainPresenter) getBasePresenter());
    }

    @Override
    public ProfileMainPresenter.ProfileMainView getPresenterView() {
        return (this);
    }

    @Override
    public void showInterface372(Interface372Response response) {
        LoadingIndicator.dismiss();
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setInterface372Response(response);

        if (response.getDO().getGen().getCode() == ResponseStatus.SUCCESS.getValue()) {
            // agreementRequired comes from onAgreementsToAccept. When it is set, the agreement screen replaces the
            // terms view. It is cleared after either screen opens and on every click, so it
            // applies to one request only.
            if (!agreementRequired) {
                Bundle termsOfUseBundle = new Bundle();
                termsOfUseBundle.putSerializable("BundleProfileAbout", (Serializable) response.getDO().getAgreements());
                openFragment(DrillDownFragment.ScreenType.PROFILE_ABOUT, termsOfUseBundle);
            } else {
                Bundle takanonChangesAgreeBundle = new Bundle();
                takanonChangesAgreeBundle.putSerializable(TakanonChangesAgreeFragment.termsKey, (Serializable) response.getDO().getAgreements());
                openFragment(DrillDownFragment.ScreenType.TAKANON_CHANGES_AGREE, takanonChangesAgreeBundle);
            }
            agreementRequired = false;
        } else {
            if (popupListener != null) {
                popupListener.showAnalyticsPopup(null, response.getDO().getGen().getMsg(), null, 0);
            }
        }


    }

    @Override
    public void onAgreementsToAccept(List<DLAgr> response, boolean forLogin) {
        agreementRequired = true;
        com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().openTakanonAgreement(this, response);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onAlternate() {
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null
                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData() != null
                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getGCAddCreditCard() != null
                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getGCAddCreditCard().a() != null
                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getGCAddCreditCard().a().getBtn().getActionValue() != null
                && !"".equals(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getGCAddCreditCard().a().getBtn().getActionValue())) {
            com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.mvp_category_upcell_click_settings), getString(R.string.mvp_action_upcell_click_settings), getString(R.string.mvp_label_upcell_click_settings));
            String actionValue = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getGCAddCreditCard().a().getBtn().getActionValue();
            AppUtils.openBrowserUrl(getContext(), actionValue);
        }
    }

    @Override
    public void showError(BaseResponse.CR responseStatus) {
        ErrorDialogHandler.getInstance().handleLoginNavigation(this, responseStatus.getStatusCode());
        // Error responses also clear the login state, so a later onLoginAnswer() is not treated as part of
        // this login.
        resetLoginFlags();
    }

    /**
     * Clears the local login flag and both session pending flags that onChoiceSelected sets.
     * onLoginAnswer and showError call it.
     */
    public void resetLoginFlags() {
        loginInProgress = false;
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLoginPending(false);
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setProfileLoginPending(false);
    }

    @Override
    public void showInterface338(Interface338Response.Gen data) {
        LoadingIndicator.dismiss();
        if (data.getCode() == -1) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(data.getMsg());
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(customerServicePhoneKey, data.getCustomerServicePhone());
            bundle.putString(customerPhoneKey, data.getCustomerPhone());
            bundle.putString(technicalSupportPhoneKey, data.getTechnicalSupportPhone());
            openFragment(DrillDownFragment.ScreenType.COMPLETE_REGISTER_VALIDATION_CODE, bundle);
        }
    }

    @Override
    public void onChoiceSelected(int index) {
        if (index == 1) {

            LoginMultipleAccountsDialog.showPopup(getFragmentManager(), getTag());

            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLoginPending(true);
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setProfileLoginPending(true);
        }
    }

    @Override
    public void onAccountAction(int action, String id, String password) {
        switch (action) {
            case 0: {
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setFlowStep(FlowStep.Profile);
                Bundle bundle = new Bundle();
                bundle.putBoolean(changeAccountKey, true);
                openFragment(DrillDownFragment.ScreenType.RECOVER_USER_DETAILS, bundle);
                break;
            }

            case 2: {
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setFlowStep(FlowStep.Profile);
                com.raltevo.android.vhbuildertools.registration.SiteRegistration.getInstance().startRegistration(this, null);
            }
            break;

            case 3: {
                ((MainActivity) getActivity()).navigateToScreen(MainActivity.Screen.QUICK_ENTEARNCE_ID);
            }
            break;

            case 1:

                // An id equal to the one stored under f6.a.W only goes back. A different id starts
                // a login with loginInProgress set, so onLoginAnswer() can reset the image. keepLoggedIn is
                // always false here.
                if (!id.equals(DataSecure.getInstance().getStringPref(com.raltevo.android.vhbuildertools.config.AppConfig.USER_NAME_KEY))) {
                    loginInProgress = true;
                    LoadingIndicator.show(getActivity());
                    LoginGlobalNetworkApi.getInstance().login(this, this, keepLoggedIn, id, password, 0, false, false,
                            true, false, true);
                } else {
                    this.getMainActivity().onBackPressed();
                }


                break;
        }
    }

    @Override
    public void onImageReady(Uri imageUri) {
        // The crop result returns to onActivityResult as MAIN_PROFILE_CROP. onActivityResult calls sf.a.n(this) before handing
        // over an image, and this call clears it with null once the crop has started.
        com.raltevo.android.vhbuildertools.imaging.ImageCropper.startCrop(getActivity(), imageUri, FILE_NAME, ActivityRequestCode.MAIN_PROFILE_CROP.ordinal());
        com.raltevo.android.vhbuildertools.imaging.ImageCropper.setListener(null);
    }

    @Override
    public void removePhoto() {
        Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(),
                R.drawable.ic_default_profile_pic);
        setProfileBitmap(bitmap);
        DataSecure.getInstance().putStringPref(com.raltevo.android.vhbuildertools.config.AppConfig.PROFILE_IMAGE_PATH, "");
        DataSecure.getInstance().putIntPref(com.raltevo.android.vhbuildertools.config.AppConfig.PROFILE_IMAGE_STATE_KEY, 0);
    }

    @Override
    public void pickFromGallery() {
        if (App.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Intent intent = new Intent(
                    Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            getActivity().startActivityForResult(intent,
                    ActivityRequestCode.MAIN_PROFILE_GALLERY_PHOTO.ordinal());
        } else if (getMainActivity().shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            requestStoragePermissions();
        } else if (!DataSecure.getInstance().getBooleanPref("ASK_STORAGE_PERMISSION_BEFORE")) {
            requestStoragePermissions();
        } else { // show dialog for permissions
            storagePermissionRequested = true;
            ContactPermissionDeniedDialog twoButtonPermissionDeniedDialog =
                    ContactPermissionDeniedDialog.newInstanceWithText("המשך",
                            "כדי לצלם יש לאשר לנו גישה למצלמה ולגלריית התמונות בהגדרות המכשיר",
                            "צילום תמונה");
            twoButtonPermissionDeniedDialog.setListener(this);
            twoButtonPermissionDeniedDialog.show(getFragmentManager()
                    , getTag());
        }
    }

    @Override
    public void takePhoto() {
        if (App.hasPermission(Manifest.permission.CAMERA) && App.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            openCamera();
        } else if (getMainActivity().shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                && getMainActivity().shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestCameraPermissions();
        } else if (!DataSecure.getInstance().getBooleanPref("ASK_CAMERA_PERMISSION_BEFORE") && !DataSecure.getInstance().getBooleanPref("ASK_STORAGE_PERMISSION_BEFORE")) {
            requestCameraPermissions();
        } else {
            ContactPermissionDeniedDialog twoButtonPermissionDeniedDialog =
                    ContactPermissionDeniedDialog.newInstanceWithText("המשך",
                            "כדי לצלם יש לאשר לנו גישה למצלמה ולגלריית התמונות בהגדרות המכשיר",
                            "צילום תמונה");
            twoButtonPermissionDeniedDialog.setListener(this);
            twoButtonPermissionDeniedDialog.show(getFragmentManager(), ContactPermissionDeniedDialog.TAG);
        }
    }

    @Override
    public void onConfirm() {
        DataSecure.getInstance().putStringPref(com.raltevo.android.vhbuildertools.config.AppConfig.USER_NAME_KEY, null);
        DataSecure.getInstance().putStringPref("DeviceIMEI", "");
        Context appContext = App.getAppContext();
        SharedPreferences sharedPrefs = appContext.getSharedPreferences("LeumiCard", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.clear();
        editor.commit();
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().applyAccountInfo(null);

        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setStrictAuthMode(false);
        navigateToSplash();
    }

    /**
     * Starts the splash activity from the application context, which needs NEW_TASK. CLEAR_TOP and
     * SINGLE_TOP reuse an existing splash instance in the task, and finishing MainActivity keeps
     * Back from returning to the old session.
     */
    public void navigateToSplash() {
        Intent intent = new Intent(App.getAppContext(), SplashActivity1.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(intent);
        getMainActivity().finish();
    }

    /**
     * Decodes with default options. BitmapFactory returns null for a missing or undecodable file,
     * and initViews checks for that before setting the image.
     */
    public Bitmap loadBitmapFromPath(String filePath) {
        File ImageFile = new File(filePath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        return BitmapFactory.decodeFile(ImageFile.getAbsolutePath(), options);
    }

    /**
     * Shows the bitmap and stores its path, which initViews reads back to load the picture on
     * later visits.
     */
    private void saveProfilePhoto(Bitmap bitmap, String fileName) {
        setProfileBitmap(bitmap);
        DataSecure.getInstance().putStringPref(com.raltevo.android.vhbuildertools.config.AppConfig.PROFILE_IMAGE_PATH, fileName);
    }

    /**
     * Ignores a null bitmap and a destroyed view, so late crop results do nothing to the view.
     */
    private void setProfileBitmap(Bitmap bitmap) {
        if (bitmap != null && profileImageView != null) {
            profileImageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement d6.a. The cast runs on attach, so a wrong host fails
            // at attach with a readable message.
            popupListener = (com.raltevo.android.vhbuildertools.host.FragmentHost) context;
        } catch (ClassCastException ex) {
            throw new ClassCastException(context.toString() + " must implement Listener");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        profileImageView = null;
        nameText = null;
        userNameText = null;
        cardNumberText = null;
        helpScreenLayout = null;
        changeUserView = null;
        itemsContainer = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        popupListener = null;
    }

    /**
     * Binds the views and decides their visibility from the session. It fills the name, user name
     * and card number from the account info, restores the saved picture and then builds the rows.
     * It runs on every view creation, after onAttach has set popupListener.
     */
    private void initViews(View view) {
        setToolbarTitleRes(4);
        setTitleRes(R.string.profile_main);
        clickListener = this;
        genericDialogListener = this;

        // Each panel is read from the arguments. A missing key leaves the field null, which later
        // suppresses the matching row or popup.
        tapPanel = (DO429.Tap) getArguments().getSerializable(ProfileUserDetailsFragment.TAP_DATA_KEY);
        consentsPanel = (DO429.Consents) getArguments().getSerializable(ProfileUserDetailsFragment.CONSENTS_DATA_KEY);
        accessibilityPanel = (DO429.AccessabilityPanel) getArguments().getSerializable(ProfileUserDetailsFragment.ACCESSIBILITY_PANEL_KEY);
        delRegDataPanel = (DO429.DelRegDataPanel) getArguments().getSerializable(ProfileUserDetailsFragment.DEL_REG_DATA_PANEL_KEY);
        budgetEnabled = (Boolean) getArguments().getSerializable(ProfileUserDetailsFragment.BUDGET_PANEL_KEY);
        budgetNotExists = (Boolean) getArguments().getSerializable(ProfileUserDetailsFragment.END_OF_BUDGET_POPUP_KEY);
        Serializable settingPanelObj = getArguments().getSerializable(SETTING_PANELS_KEY);
        // Only the first element's type is checked before the unchecked cast. An empty list or a
        // list of another type leaves settingPanels null, and findSettingPanel then finds no
        // popups.
        if (settingPanelObj instanceof List
                && !((List<?>) settingPanelObj).isEmpty()
                && ((List<?>) settingPanelObj).get(0) instanceof DO429.SettingPanels) {
            settingPanels = (List<DO429.SettingPanels>) (List<?>) settingPanelObj;
        }
        checkBillMailDetails = (DetAndLet) getArguments().getSerializable(CHECK_BILL_MAIL_DATA_KEY);
        // Once registration succeeded in this fragment instance, the data in the arguments is
        // ignored so that the row is not rebuilt.
        if(checkBillMailDisabled){
            checkBillMailDetails = null;
        }

        View changePhotoView = view.findViewById(R.id.profile_main_change_photo);
        changePhotoView.setOnClickListener(this);
		
		// Without a card key the change-photo control is hidden. It still gets this listener, and
		// onClick ignores its id.
		if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey()) {
            changePhotoView.setVisibility(View.GONE);
        }

        nameText = (TextView) view.findViewById(R.id.profile_main_name);
        helpScreenLayout = view.findViewById(R.id.profile_main_help_screen);
        helpScreenLayout.setOnClickListener(this);
        cardNumberText = (TextView) view.findViewById(R.id.profile_main_card_num);
        userNameText = (TextView) view.findViewById(R.id.profile_main_user_name);
        profileImageView = (ImageView) view.findViewById(R.id.profile_main_user_image);

        // A site-registered user without a card key loses the help row. The onClick branch for
        // such users reaches openHelpScreen through handleUnregisteredClick.
        if(com.raltevo.android.vhbuildertools.registration.SiteRegistration.getInstance().isRegistered() && !com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey()){
            helpScreenLayout.setVisibility(View.GONE);
        }

        itemsContainer = (ViewGroup) view.findViewById(R.id.profile_main_items_container);

        changeUserView = view.findViewById(R.id.profile_main_change_user);
        changeUserView.setOnClickListener(this);

        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountDetails() != null &&
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountDetails().getGen() != null &&
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountDetails().getGen().getUserCount() <= 1 ||
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getLoanStatus().equals(LoanStatus.Weak))
            changeUserView.setVisibility(View.GONE);

        // A true getAppSettings().g() in the splash response also hides the change-user control.
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null
                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData() != null
                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getAppSettings() != null
                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getAppSettings().g())
            changeUserView.setVisibility(View.GONE);

        DO305 userProfileResponse = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountInfo();

        if (userProfileResponse != null
                && userProfileResponse.getUserInfo() != null
                && userProfileResponse.getUserInfo().getFirstName() != null
                && userProfileResponse.getUserInfo().getLastName() != null) {
            // The full name is shown only when both first and last name are present. Otherwise the
            // field is cleared, while user name and card number simply keep their layout text when
            // missing.
            String name = userProfileResponse.getUserInfo().getFirstName() + " " + userProfileResponse.getUserInfo().getLastName();
            nameText.setText(name);
        } else {
            nameText.setText(""); //displays name only if we get the data
        }
        if (userProfileResponse != null
                && userProfileResponse.getUserInfo() != null
                && userProfileResponse.getUserInfo().getUserName() != null) {
            userNameText.setText(userProfileResponse.getUserInfo().getUserName());
        }


        if (userProfileResponse != null
                && userProfileResponse.getUserInfo() != null
                && userProfileResponse.getUserInfo().getCardNumber() != null) {
            cardNumberText.setText(userProfileResponse.getUserInfo().getCardNumber());
        }

        String path = DataSecure.getInstance().getStringPref(com.raltevo.android.vhbuildertools.config.AppConfig.PROFILE_IMAGE_PATH);
        // An empty stored path, which removePhoto writes, leaves the layout's default picture.
        if (!"".equals(path)) {
            Bitmap bitmap = loadBitmapFromPath(path);

            if (profileImageView != null && bitmap != null) {
                profileImageView.setImageBitmap(bitmap);
            }
        }

        // updateCheckBillMailState must run before buildMainItems, because addCheckBillMailItem
        // adds a row only once checkBillMailVisible is true.
        updateCheckBillMailState();

        buildMainItems();
        LoadingIndicator.dismiss();
    }

    // The bill mail item is shown only when its data exists and the customer type is not 17
    private void updateCheckBillMailState() {
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null
                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData() != null
                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getConfigData() != null
                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getConfigData().c() != null
                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getConfigData().c().a() != 17
                && checkBillMailDetails != null) {
            // Only sets the flag; nothing here sets it back to false, which happens in
            // showInterface434.
            checkBillMailVisible = true;
        }
    }


    private void openOurServices() {
        // Without r1(), the user goes to login first with ProfileEventType.ProfileOurServices passed to r3. continueAfterLogin
        // maps that value back to openOurServices. Weak sessions go to openLoginWithOtp().
        if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey()) {
            com.raltevo.android.vhbuildertools.loginflow.CurrentFragmentHolder.getInstance().setFragment(this);
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setUserLevel(ProfileEventType.ProfileOurServices);
            openFragment(DrillDownFragment.ScreenType.LOGIN_USERNAME_PASSWORD, null);
        } else {
            if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getLoanStatus().equals(LoanStatus.Weak)) {
                LoadingIndicator.show(getActivity());
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setUserLevel(ProfileEventType.ProfileOurServices);
                // The answer comes back in showInterface434 where ProfileOurServices takes the
                // default analytics branch and opens the URL.
                getPresenter().requestInterface434(6);
            } else {
                openLoginWithOtp();
            }
        }
    }

    /**
     * Marks the BudgetSetting level and asks the presenter for base data. Both the register branch
     * of openBudgetManagement and the BudgetSetting case of continueAfterLogin, when the budget is
     * not enabled, reach here.
     */
    private void openBudgetSettings() {
        LoadingIndicator.show(getActivity());
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setUserLevel(ProfileEventType.BudgetSetting);
        getPresenter().requestBaseData();

    }


    /**
     * Sets ProfileUNotification before the request, so that after a login detour
     * continueAfterLogin repeats the same request. The answer arrives in showInterface375.
     */
    private void openNotifications() {
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setUserLevel(ProfileEventType.ProfileUNotification);
        LoadingIndicator.show(getActivity());
        getPresenter().requestInterface375();
    }

    /**
     * The answer arrives in showInterface372. The argument is 0 on every call from this class.
     */
    private void openAppInfo() {
        LoadingIndicator.show(getActivity());
        getPresenter().requestInterface372(0);
    }

    /**
     * Example: a click on user info sets ProfileUserDetails and sends request 373. A successful
     * showInterface373 calls continueAfterLogin, which reads that level and opens the user-details
     * screen with the panels from the arguments. A failing answer goes to openLoginWithOtp
     * instead.
     */
    private void openUserDetails() {
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setUserLevel(ProfileEventType.ProfileUserDetails);
        LoadingIndicator.show(getActivity());
        getPresenter().requestInterface373(getString(R.string.process_setings));
    }

    /**
     * The dialog reports its choice through onAccountAction. The ProfileReplaceUser case in
     * continueAfterLogin only dismisses the loading indicator.
     */
    private void openReplaceUser() {
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setUserLevel(ProfileEventType.ProfileReplaceUser);

        ProfileReplaceAccountDialog.showPopup(getFragmentManager(), getTag());
    }

    /**
     * Logs the click, shows the loader, marks the ExternalServices level and asks the presenter
     * for a refresh. The ExternalServices case of continueAfterLogin also reaches here.
     */
    private void openExternalServices() {
        com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEventFromResources(getContext(), R.string.analytics_category_external_services,
                R.string.analytics_action_external_services, R.string.analytics_label_external_services_click);

        LoadingIndicator.show(getActivity());
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setUserLevel(ProfileEventType.ExternalServices);
        getPresenter().requestRefresh();
    }

    /**
     * Starts site registration with this fragment as the caller, like account action 2 but without
     * setting the flow step.
     */
    private void openSsoRegistration() {
        com.raltevo.android.vhbuildertools.registration.SiteRegistration.getInstance().startRegistration(this, null);
    }

    /**
     * The answer arrives in showInterface371, which opens the support screen or a failure popup.
     */
    private void openHelpScreen() {
        LoadingIndicator.show(getActivity());
        getPresenter().requestInterface371();
    }

    /**
     * Goes straight to continueAfterLogin with no login check. With bill-mail data present, that
     * sends request 23, whose success hides the row in showInterface434.
     */
    private void openCheckBillMail() {
        LoadingIndicator.show(getActivity());
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setUserLevel(ProfileEventType.ProfileCheckBillMailRegistration);
        continueAfterLogin();
    }

    @Override
    public void continueAfterLogin() {
        switch (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getUserLevel()) {
            case ProfileCheckBillMailRegistration:
                if (checkBillMailDetails != null) {
                    // Without bill-mail data no request is sent, and the loading indicator that
                    // openCheckBillMail showed stays up.
                    getPresenter().requestInterface434(23);
                }
                break;
            case ProfileAccessibility:
                openAccessibility();
                break;
            case ProfileUCards:
                LoadingIndicator.dismiss();
                openFragment(DrillDownFragment.ScreenType.PROFILE_CARDS, null);
                break;
            case ProfileUserDetails: {
                LoadingIndicator.dismiss();
                Bundle bundle = new Bundle();
                bundle.putSerializable(ProfileUserDetailsFragment.TAP_DATA_KEY, tapPanel);
                bundle.putSerializable(ProfileUserDetailsFragment.CONSENTS_DATA_KEY, consentsPanel);
                bundle.putSerializable(ProfileUserDetailsFragment.DEL_REG_DATA_PANEL_KEY, delRegDataPanel);
                bundle.putSerializable(SETTING_PANELS_KEY, (Serializable) settingPanels);
                bundle.putSerializable(ProfileUserDetailsFragment.BUDGET_PANEL_KEY, budgetEnabled);
                bundle.putSerializable(ProfileUserDetailsFragment.END_OF_BUDGET_POPUP_KEY, budgetNotExists);
                openFragment(DrillDownFragment.ScreenType.PROFILE_USER_DETAILS, bundle);
                break;
            }
            case ProfileReplaceUser:
                LoadingIndicator.dismiss();
                break;
            case ProfileUNotification:
                getPresenter().requestInterface375();
                break;
            case ProfileTouch:
                handleTouchId();
                break;
            case ProfileFastInfo:
                openFastInfo();
                break;
            case ProfileOurServices:
                openOurServices();
                break;
            case BudgetSetting:
                // An enabled budget means the user is opting out, so the confirmation dialog is
                // shown; otherwise the setup flow starts.
                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isBudgetEnabled()) {
                    showBudgetOptOutDialog();
                    break;
                }
                openBudgetSettings();
                break;
            case ExternalServices:
                openExternalServices();
                break;
            default:
                break;
        }
    }

    /**
     * A Weak loan status builds the encouragement layout directly. That path skips the screen
     * tracking in addItemsForLayoutIndex and never adds the external services row. Example for the
     * other path: an active session with biometrics on and a registered session give index 0, the
     * default layout.
     */
    private void buildMainItems() {
        if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getLoanStatus().equals(LoanStatus.Weak)) {
            // A session without touch adds 1 and a missing notify flag adds 3, so the index here
            // is 0, 1, 3 or 4. For example, AppUtils.isSessionActive() true, o1() false and getActivity() false give 1 + 3 = 4,
            // which builds the addLayoutTouchFastInfoBudget order.
            int layoutIndex = hasSessionNoTouchId() ? 1 : 0;
            layoutIndex = hasNoNotifyFlag() ? layoutIndex + 3 : layoutIndex;
            addItemsForLayoutIndex(layoutIndex);
        } else {
            addLayoutEncouragement();
        }
    }

    /**
     * True only for an active session without biometric login, when touch registration can be
     * offered.
     */
    private boolean hasSessionNoTouchId() {
        if(AppUtils.isSessionActive()) {
            return !com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isBiometric();
        }

        return false;
    }


    /**
     * True when the session reports no registration. The same check decides the fast-info body
     * text.
     */
    private boolean hasNoNotifyFlag() {
        return (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isRegistered());
    }

    /**
     * Tracks the screen and adds the rows in the order chosen by the index. The external services
     * row is appended after the switch in every case, including an index with no matching layout.
     */
    private void addItemsForLayoutIndex(int layoutFlags) {
        com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().trackScreen(getString(R.string.analytics_label_profile_main_no_float));
        switch(layoutFlags) {
            case 0:
                addLayoutDefault();
                break;
            case 1:
                addLayoutWithTouch();
                break;
            case 3:
                addLayoutFastInfoFirst();
                break;
            case 4:
                addLayoutTouchFastInfoBudget();
                break;
            case 6:
                addLayoutNoTouch();
                break;
            case 7:
                addLayoutTouchOnly();
                break;
            case 9:
                addLayoutFastInfoOnly();
                break;
            case 10:
                addLayoutTouchAndFastInfo();
                break;
        }

        addExternalServicesItem();
    }

    /**
     * Index 0, with nothing to encourage. Only bill mail and budget can appear highlighted. The
     * two bill-mail calls and the two budget calls each test opposite conditions, so at most one
     * row of each kind is added, either in the highlighted spot near the top or in the plain spot
     * near the bottom.
     */
    private void addLayoutDefault() {
        addCheckBillMailItem(true);
        addUserInfoItem();
        if(!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isBudgetEnabled()) {
            addBudgetItem(true);
        }
        addAccessibilityItem();
        addNotificationsItem();
        if(AppUtils.isSessionActive()) {
            addTouchItem(false);
        }
        addFastInfoItem(false);
        addCheckBillMailItem(false);
        if(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isBudgetEnabled()) {
            addBudgetItem(false);
        }
        addServicesAndAboutItems();
    }

    /**
     * Index 1, for an active session without biometrics. The touch row moves up, highlighted,
     * right after highlighted bill mail. User info follows accessibility instead of leading the
     * list.
     */
    private void addLayoutWithTouch() {
        addCheckBillMailItem(true);
        if(AppUtils.isSessionActive()) {
            addTouchItem(true);
        }
        if(!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isBudgetEnabled()) {
            addBudgetItem(true);
        }
        addAccessibilityItem();
        addUserInfoItem();
        addNotificationsItem();
        addFastInfoItem(false);
        addCheckBillMailItem(false);
        if(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isBudgetEnabled()) {
            addBudgetItem(false);
        }
        addServicesAndAboutItems();
    }

    /**
     * Highlights both touch and fast info. Fast info is added in both branches, so only the touch
     * row depends on an active session.
     */
    private void addLayoutTouchAndFastInfo() {
        addCheckBillMailItem(true);
        if(AppUtils.isSessionActive()) {
            addTouchItem(true);
            addFastInfoItem(true);
        } else {
            addFastInfoItem(true);
        }
        if(!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isBudgetEnabled()) {
            addBudgetItem(true);
        }
        addAccessibilityItem();
        addUserInfoItem();
        addNotificationsItem();
        addCheckBillMailItem(false);
        if(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isBudgetEnabled()) {
            addBudgetItem(false);
        }
        addServicesAndAboutItems();
    }

    /**
     * Index 3, an unregistered session without the touch offer. The budget encouragement leads,
     * then highlighted bill mail and highlighted fast info. Touch appears only as a plain row, and
     * only with an active session.
     */
    private void addLayoutFastInfoFirst() {
        if(!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isBudgetEnabled()) {
            addBudgetItem(true);
        }
        addCheckBillMailItem(true);
        addFastInfoItem(true);
        addAccessibilityItem();
        addUserInfoItem();
        addNotificationsItem();
        if(AppUtils.isSessionActive()) {
            addTouchItem(false);
        }
        addCheckBillMailItem(false);
        if(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isBudgetEnabled()) {
            addBudgetItem(false);
        }
        addServicesAndAboutItems();
    }

    /**
     * Index 4, both offers pending, for example an active session without biometrics and no
     * registration. It highlights touch and fast info after highlighted bill mail, then adds the
     * common rows. Its order matches addLayoutTouchAndFastInfo.
     */
    private void addLayoutTouchFastInfoBudget() {
        addCheckBillMailItem(true);
        if(AppUtils.isSessionActive()) {
            addTouchItem(true);
            addFastInfoItem(true);
        } else {
            addFastInfoItem(true);
        }
        if(!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isBudgetEnabled()) {
            addBudgetItem(true);
        }
        addAccessibilityItem();
        addUserInfoItem();
        addNotificationsItem();
        addCheckBillMailItem(false);
        if(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isBudgetEnabled()) {
            addBudgetItem(false);
        }
        addServicesAndAboutItems();
    }

    /**
     * Budget encouragement first, then highlighted bill mail; touch and fast info appear only as
     * plain rows near the end.
     */
    private void addLayoutNoTouch() {
        if(!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isBudgetEnabled()) {
            addBudgetItem(true);
        }
        addCheckBillMailItem(true);
        addAccessibilityItem();
        addUserInfoItem();
        addNotificationsItem();
        if(AppUtils.isSessionActive()) {
            addTouchItem(false);
        }
        addFastInfoItem(false);
        addCheckBillMailItem(false);
        if(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isBudgetEnabled()) {
            addBudgetItem(false);
        }
        addServicesAndAboutItems();
    }

    /**
     * Highlights touch only, ahead of the budget encouragement. Fast info and bill mail are added
     * as plain rows.
     */
    private void addLayoutTouchOnly() {
        if(AppUtils.isSessionActive()) {
            addTouchItem(true);
        }
        if(!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isBudgetEnabled()) {
            addBudgetItem(true);
        }
        addAccessibilityItem();
        addUserInfoItem();
        addNotificationsItem();
        addFastInfoItem(false);
        addCheckBillMailItem(false);
        if(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isBudgetEnabled()) {
            addBudgetItem(false);
        }
        addServicesAndAboutItems();
    }

    /**
     * Highlights bill mail and fast info before the budget encouragement. Touch, when the session
     * is active, is added as a plain row after notifications.
     */
    private void addLayoutFastInfoOnly() {
        addCheckBillMailItem(true);
        addFastInfoItem(true);
        if(!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isBudgetEnabled()) {
            addBudgetItem(true);
        }
        addAccessibilityItem();
        addUserInfoItem();
        addNotificationsItem();
        if(AppUtils.isSessionActive()) {
            addTouchItem(false);
        }
        addCheckBillMailItem(false);
        if(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isBudgetEnabled()) {
            addBudgetItem(false);
        }
        addServicesAndAboutItems();
    }

    /**
     * Used for Weak loan status. It logs the encouragement event and lists accessibility first. It
     * adds no bill-mail row, and with the budget not enabled the budget row is the only
     * highlighted one.
     */
    private void addLayoutEncouragement() {
        com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.analytics_label_home_settings),
                getString(R.string.analytics_action_encouragement),
                getString(R.string.analytics_action_app_registration));
        addAccessibilityItem();
        if(AppUtils.isSessionActive()) {
            addTouchItem(false);
        }
        addFastInfoItem(false);
        if(!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isBudgetEnabled()) {
            addBudgetItem(true);
        }
        addUserInfoItem();
        addNotificationsItem();
        if(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isBudgetEnabled()) {
            addBudgetItem(false);
        }
        addServicesAndAboutItems();
    }

    /**
     * Every layout ends with these two rows, so our services and about always come last before the
     * external services row that addItemsForLayoutIndex appends.
     */
    private void addServicesAndAboutItems() {
        addOurServicesItem();
        addAboutAppItem();
    }

    private void addOurServicesItem() {
        View item = createItemView();
        item.setId(R.id.profile_main_layout_our_services);
        ItemViewHolder holder = (ItemViewHolder) item.getTag();
        holder.headerText.setText(R.string.profile_main_our_services);
        holder.bodyText.setText(R.string.profile_main_our_services_text);
        holder.iconImage.setImageResource(R.drawable.ic_services_icon);

        itemsContainer.addView(item);
    }

    private void addAboutAppItem() {
        View item = createItemView();
        item.setId(R.id.profile_main_layout_about_app);
        ItemViewHolder holder = (ItemViewHolder) item.getTag();
        holder.headerText.setText(R.string.profile_main_about);
        holder.bodyText.setText(R.string.profile_main_about_text);
        holder.iconImage.setImageResource(R.drawable.ic_about_app_icon);

        itemsContainer.addView(item);
    }

    /**
     * The row exists only when the arguments carried an accessibility panel, and its title and
     * text come from that panel.
     */
    private void addAccessibilityItem() {
        if(accessibilityPanel != null) {
            View item = createItemView();
            item.setId(R.id.profile_main_accessibility);
            ItemViewHolder holder = (ItemViewHolder) item.getTag();
            holder.headerText.setText(accessibilityPanel.getTitle());
            holder.bodyText.setText(accessibilityPanel.getText());
            holder.iconImage.setImageResource(R.drawable.accessibility_icon);

            itemsContainer.addView(item);
        }
    }

    /**
     * Only an explicit false hides the row. A null budgetEnabled, from a missing argument, counts
     * as enabled: null gives a row, true gives a row, false gives none.
     */
    private void addBudgetItem(boolean isEncouragement) {
        if(budgetEnabled == null || budgetEnabled) {
            View item = createItemView();
            item = bindBudgetItem(item, isEncouragement);
            itemsContainer.addView(item);
        }
    }

    /**
     * The encouragement flag sets the highlight colour and the icon. isBudgetEnabled() picks the
     * texts: the register texts when enabled, the unregister texts when not.
     */
    private View bindBudgetItem(View parentLayout, boolean isEncouragement) {
        parentLayout.setId(R.id.profile_main_layout_budget);
        ItemViewHolder holder = (ItemViewHolder) parentLayout.getTag();

        if(isEncouragement) {
            holder.headerText.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.profile_main_specially_for_you));
            holder.iconImage.setImageResource(R.drawable.ic_expenses_purple_icon);
        } else {
            holder.iconImage.setImageResource(R.drawable.ic_expenses_black_icon);
        }

        if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isBudgetEnabled()) {
            holder.headerText.setText(getString(R.string.profile_main_budget_header_unregister));
            holder.bodyText.setText(getString(R.string.profile_main_budget_text_unregister));
        } else {
            holder.headerText.setText(getString(R.string.profile_main_budget_header_register));
            holder.bodyText.setText(getString(R.string.profile_main_budget_text_register));
        }

        return parentLayout;
    }

    /**
     * Adds a row only when bill-mail data exists, the row is visible and the feature is not
     * disabled. The two middle conditions require isRegEncor() to equal isEncouragement. Example:
     * with isRegEncor() true, the highlighted call adds the row and the plain call adds nothing;
     * with it false, the reverse happens. This way each layout shows at most one bill-mail row.
     */
    private void addCheckBillMailItem(boolean isEncouragement) {
        if(checkBillMailDetails != null &&
                (checkBillMailDetails.isRegEncor() || !isEncouragement) &&
                (!checkBillMailDetails.isRegEncor() || isEncouragement) &&
                checkBillMailVisible && !checkBillMailDisabled) {

                View item = createItemView();
                item.setId(R.id.profile_main_layout_check_bill_mail_registration);
                ItemViewHolder holder = (ItemViewHolder) item.getTag();

            if(isEncouragement) {
                // The encouragement event is logged every time the highlighted row is built,
                // including each rebuild from showInterface396.
                com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.analytics_label_beyond_the_site),
                        getString(R.string.analytics_label_dpp),
                        getString(R.string.analytics_label_encouraging));
                holder.headerText.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.profile_main_specially_for_you));
                holder.iconImage.setImageResource(R.drawable.ic_check_bill_mail_encouragement);
            } else {
                holder.iconImage.setImageResource(R.drawable.ic_check_bill_mail_register_icon);
            }

                // The body text follows the registration status. onClick reads the same
                // isRegStatus() to choose the register or unregister popup.
                if (checkBillMailDetails != null && checkBillMailDetails.isRegStatus()) {
                    holder.bodyText.setText(getString(R.string.profile_main_check_bill_mail_sub_title_register));
                } else {
                    holder.bodyText.setText(getString(R.string.profile_main_check_bill_mail_sub_title_unregister));
                }

                holder.headerText.setText(getString(R.string.profile_main_check_bill_mail_registration_title));

                itemsContainer.addView(item);
        }
    }

    /**
     * Added once per build by addItemsForLayoutIndex. onClick maps its id to the OutboundServices
     * popup, or to openExternalServices.
     */
    private void addExternalServicesItem() {
        View item = createItemView();
        item.setId(R.id.profile_external_services);
        ItemViewHolder holder = (ItemViewHolder) item.getTag();
        holder.headerText.setText(R.string.external_services_title);
        holder.iconImage.setImageResource(R.drawable.ic_icon_website);
        holder.bodyText.setText(R.string.external_services_text);
        item.setOnClickListener(this);

        itemsContainer.addView(item);
    }

    /**
     * Always adds a row. The flag sets the highlight colour, the icon and an encouragement event,
     * and the body text depends on session registration.
     */
    private void addFastInfoItem(boolean isEncouragement) {
        View item = createItemView();
        item.setId(R.id.profile_main_layout_fast_info);
        ItemViewHolder holder = (ItemViewHolder) item.getTag();

        if(isEncouragement) {
            holder.headerText.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.profile_main_specially_for_you));
            holder.iconImage.setImageResource(R.drawable.ic_quick_message_encouragement);
            com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance()
                    .logEvent(getString(R.string.analytics_label_home_settings),
                            getString(R.string.analytics_action_encouragement),
                            getString(R.string.analytics_action_quick_data_approval));
        } else {
            holder.iconImage.setImageResource(R.drawable.ic_quick_message_register);
        }

        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isRegistered()) {
            holder.bodyText.setText(getString(R.string.profile_main_fast_info_text_registerd));
        } else {
            holder.bodyText.setText(getString(R.string.profile_main_fast_info_text));
        }

        holder.headerText.setText(getString(R.string.profile_main_fast_info));

        itemsContainer.addView(item);
    }

    /**
     * The touch row's body text offers registration while the session is active and biometrics are
     * off; otherwise it shows the registered text.
     */
    private void addTouchItem(boolean isEncouragement) {
        View item = createItemView();
        item.setId(R.id.profile_main_layout_touch);
        ItemViewHolder holder = (ItemViewHolder) item.getTag();

        if(isEncouragement) {
            com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance()
                    .logEvent(getString(R.string.analytics_label_home_settings),
                            getString(R.string.analytics_action_encouragement),
                            getString(R.string.analytics_action_touch));
            holder.headerText.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.profile_main_specially_for_you));
            holder.iconImage.setImageResource(R.drawable.touch_encourage);
        } else {
            holder.iconImage.setImageResource(R.drawable.touch_reg_unreg);
        }

        if(AppUtils.isSessionActive()
                && !com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isBiometric()) {
            holder.bodyText.setText(getString(R.string.profile_main_touch_sub_title));
        } else {
            holder.bodyText.setText(getString(R.string.profile_main_touch_sub_title_registered));
        }

        holder.headerText.setText(getString(R.string.profile_main_touch_title));

        itemsContainer.addView(item);

    }

    /**
     * Fixed texts and icon; this row and the user info row below have no conditions, so every
     * layout that calls them shows them.
     */
    private void addNotificationsItem() {

        View item = createItemView();
        item.setId(R.id.profile_main_layout_notifications);
        ItemViewHolder holder = (ItemViewHolder) item.getTag();
        holder.headerText.setText(getString(R.string.profile_main_notifications));
        holder.bodyText.setText(getString(R.string.profile_main_notifications_text));
        holder.iconImage.setImageResource(R.drawable.notifications_reg_unreg);

        itemsContainer.addView(item);
    }

    private void addUserInfoItem() {
        View item = createItemView();
        item.setId(R.id.profile_main_layout_user_info);
        ItemViewHolder holder = (ItemViewHolder) item.getTag();
        holder.headerText.setText(getString(R.string.profile_main_user_info));
        holder.bodyText.setText(getString(R.string.profile_main_user_info_text));
        holder.iconImage.setImageResource(R.drawable.ic_user_info_reg_unreg);

        itemsContainer.addView(item);
    }


    /**
     * Inflates one row without a parent, so the container's default layout parameters apply when
     * it is added. Every row gets this fragment as click listener, and onClick tells rows apart by
     * the id each add method sets.
     */
    private View createItemView() {
        ItemViewHolder holder = new ItemViewHolder();
        View item = LayoutInflater.
                from(getContext()).
                inflate(R.layout.profile_main_item, null);
        holder.headerText = (TextView) item.findViewById(R.id.profile_main_item_text_header);
        holder.bodyText = (TextView) item.findViewById(R.id.profile_main_item_text);
        holder.iconImage = (ImageView) item.findViewById(R.id.profile_main_item_image);

        item.setTag(holder);
        item.setOnClickListener(this);

        return (item);
    }

    /**
     * Returns the generic popup of the first panel whose action equals actionValue, or null when
     * no panels were passed. The click handlers show that popup and run their own action only when
     * it is null or GlobalPopupFragment.show returns false, so a configured panel can take over
     * any row.
     */
    private GlobalPopupData findSettingPanel(final int actionValue) {
        if (settingPanels != null) {
            for (final DO429.SettingPanels item : settingPanels) {
                if (item.getSettingAction() == actionValue) {
                    return (item.getGenericPopup());
                }
            }
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        // Clears the one-shot agreement flag so that only onAgreementsToAccept can set it for the next about
        // request.
        agreementRequired = false;
        if(com.raltevo.android.vhbuildertools.registration.SiteRegistration.getInstance().isRegistered() && !com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey()) {
            handleUnregisteredClick(view, true);
        } else {
            switch (view.getId()) {
                // The photo controls deliberately do nothing on this path.
                case R.id.profile_main_change_photo:
                case R.id.profile_main_user_image:
                    break;

                case R.id.profile_main_help_screen:
                    openHelpScreen();
                    break;

                case R.id.profile_main_change_user:
                    openReplaceUser();
                    break;

                case R.id.profile_main_layout_user_info: {
                    // The same pattern repeats in the cases below: look up the row's settings
                    // action, and when no popup is shown, run the row's own open method.
                    GlobalPopupData popup = findSettingPanel(SettingsAction.PersonalInfo.getValue());
                    if(popup == null || !GlobalPopupFragment.show(getParentFragmentManager(), popup)) {
                        openUserDetails();
                    }
                }
                break;

                case R.id.profile_main_layout_touch: {
                    handleTouchId();
                }
                break;

                case R.id.profile_main_layout_notifications: {
                    GlobalPopupData popup = findSettingPanel(SettingsAction.AlertsAndSurprises.getValue());
                    if(popup == null || !GlobalPopupFragment.show(getParentFragmentManager(), popup)) {
                        openNotifications();
                    }
                }
                break;

                case R.id.profile_main_layout_fast_info: {
                    openFastInfo();
                }
                break;

                case R.id.profile_main_layout_budget:
                    openBudgetManagement();
                    break;

                case R.id.profile_main_layout_our_services: {
                    GlobalPopupData popup = findSettingPanel(SettingsAction.DigitalServices.getValue());
                    if(popup == null || !GlobalPopupFragment.show(getParentFragmentManager(), popup)) {
                        openOurServices();
                    }
                }
                break;

                case R.id.profile_main_layout_about_app: {
                    GlobalPopupData popup = findSettingPanel(SettingsAction.TermsOfUse.getValue());
                    if(popup == null || !GlobalPopupFragment.show(getParentFragmentManager(), popup)) {
                        openAppInfo();
                    }
                }
                break;

                case R.id.profile_main_layout_sso_resisteration: {

                    GlobalPopupData popup = findSettingPanel(SettingsAction.AppRegister.getValue());
                    if(popup == null || !GlobalPopupFragment.show(getParentFragmentManager(), popup)) {
                        openSsoRegistration();
                    }
                }
                break;

                case R.id.profile_external_services: {
                    GlobalPopupData popup = findSettingPanel(SettingsAction.OutboundServices.getValue());
                    if(popup == null || !GlobalPopupFragment.show(getParentFragmentManager(), popup)) {
                        openExternalServices();
                    }
                }
                break;

                case R.id.profile_main_layout_check_bill_mail_registration: {

                    // A registered user gets the unregister popup key and an unregistered one the
                    // register key. Both paths store the clicked row and show the loader before
                    // openCheckBillMail.
                    if (checkBillMailDetails != null && checkBillMailDetails.isRegStatus()) {

                        GlobalPopupData popup = findSettingPanel(SettingsAction.EmailsAndNotesUnregister.getValue());
                        if(popup == null || !GlobalPopupFragment.show(getParentFragmentManager(), popup)) {
                            pendingClickedView = view;
                            LoadingIndicator.show(getActivity());
                            openCheckBillMail();
                        }
                    } else {
                        GlobalPopupData popup = findSettingPanel(SettingsAction.EmailsAndNotesRegister.getValue());
                        if(popup == null || !GlobalPopupFragment.show(getParentFragmentManager(), popup)) {
                            pendingClickedView = view;
                            LoadingIndicator.show(getActivity());
                            openCheckBillMail();
                        }
                    }
                }
                break;
                case R.id.profile_main_accessibility: {
                    GlobalPopupData popup = findSettingPanel(SettingsAction.Accessibility.getValue());
                    if(popup == null || !GlobalPopupFragment.show(getParentFragmentManager(), popup)) {
                        openAccessibility();
                    }
                    break;
                }
                default:
                    // Catches ids with no case above, for example the deregistration panel,
                    // without showing the benefit popup.
                    handleUnregisteredClick(view, false);
                    break;
            }
        }

    }

    /**
     * Tries the popup for the current registration state first. Without a card key it detours
     * through login with level ProfileFastInfo. With a card key it opens the register or
     * unregister screen, or sends Weak sessions to OTP login.
     */
    private void openFastInfo() {
        GlobalPopupData popupRegister = findSettingPanel(SettingsAction.QuickInfoRegister.getValue());
        GlobalPopupData popupUnregister = findSettingPanel(SettingsAction.QuickInfoUnregister.getValue());
        // Only the panel that matches the current getActivity() state is checked. When e.Dc returns true,
        // the flow stops.
        if (popupRegister != null && !com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isRegistered()) {
            if (GlobalPopupFragment.show(getParentFragmentManager(), popupRegister)) {
                return;
            }
        } else if (popupUnregister != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isRegistered()) {
            if (GlobalPopupFragment.show(getParentFragmentManager(), popupUnregister)) {
                return;
            }
        }

        // Without r1(), the user goes to login first with ProfileEventType.ProfileFastInfo passed to r3, which continueAfterLogin
        // maps back to openFastInfo.
        if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey()) {
            com.raltevo.android.vhbuildertools.loginflow.CurrentFragmentHolder.getInstance().setFragment(this);
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setUserLevel(ProfileEventType.ProfileFastInfo);
            openFragment(DrillDownFragment.ScreenType.LOGIN_USERNAME_PASSWORD, null);
        } else {
            // Unregistered with Ce.b.b().e() true calls a() and opens the register screen.
            // Otherwise non-Weak sessions open register or unregister according to getActivity(), and Weak
            // sessions go to openLoginWithOtp().
            if(!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isRegistered() && com.raltevo.android.vhbuildertools.loginflow.CurrentFragmentHolder.getInstance().hasFragment()) {
                //register fast info
                com.raltevo.android.vhbuildertools.loginflow.CurrentFragmentHolder.getInstance().clear();
                Bundle args = new Bundle();
                args.putBoolean(FAST_INFO_REGISTER_FLOW_KEY, true);
                openFragment(DrillDownFragment.ScreenType.INFO_WITHOUT_LOGIN_REGISTER, args);
            }else{
                if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getLoanStatus().equals(LoanStatus.Weak)) {
                    com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setUserLevel(ProfileEventType.ProfileFastInfo);

                    // The register-flow flag is set to true for both target screens.
                    Bundle args1 = new Bundle();
                    args1.putBoolean(FAST_INFO_REGISTER_FLOW_KEY, true);

                    if(!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isRegistered()) {
                        openFragment(DrillDownFragment.ScreenType.INFO_WITHOUT_LOGIN_REGISTER, args1);
                    } else {
                        openFragment(DrillDownFragment.ScreenType.INFO_WITHOUT_LOGIN_UNREGISTER, args1);
                    }
                } else {
                    openLoginWithOtp();
                }
            }
        }
    }

    /**
     * Builds a two-button popup from the deregistration panel's title, popup text, button text and
     * link text, and shows it as a USER_DETAILS dialog with this fragment as listener.
     * delRegDataPanel must not be null here.
     */
    private void showDeregistrationDialog() {
        ClientButton btn3 = new ClientButton(-1, delRegDataPanel.getButtonText(), 4, "", "");
        ClientButton btn4 = new ClientButton(-1, delRegDataPanel.getLinkText(), 55, "", "");

        GeneralPopupObj obj = new GeneralPopupObj(delRegDataPanel.getPanelTitle(), delRegDataPanel.getPopupText(), btn3, btn4, -1);
        ProfileGenericDialog.show(getParentFragmentManager(), obj, ProfileGenericDialog.DialogType.USER_DETAILS, genericDialogListener);
    }

    /**
     * Handles clicks that the main switch does not cover or that come from site-registered users
     * without a card key. The about, help and deregistration ids have their own actions. Any other
     * id shows the add-card benefit popup only when doNetRequest is true, and otherwise does
     * nothing.
     */
    private void handleUnregisteredClick(final View view, boolean doNetRequest) {
        switch(view.getId()) {
            case R.id.profile_main_layout_about_app:
                GlobalPopupData popupData = findSettingPanel(SettingsAction.TermsOfUse.getValue());
                if(popupData == null || !GlobalPopupFragment.show(getParentFragmentManager(), popupData)) {
                    openAppInfo();
                }
                break;
            case R.id.profile_main_help_screen:
                openHelpScreen();
                break;
            case R.id.profile_main_delregdatapanel:
                showDeregistrationDialog();
                break;
            default:
                if (doNetRequest) {
                    com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.mvp_category_upcell_appear_settings), getString(R.string.mvp_action_upcell_appear_settings), getString(R.string.mvp_label_upcell_appear_settings));
                    // This path expects the splash response, its data and its add-card object to
                    // be present.
                    GeneralPopupObj obj = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getGCAddCreditCard().a();
                    ProfileGenericDialog.show(getParentFragmentManager(), obj, ProfileGenericDialog.DialogType.BENEFIT, genericDialogListener);
                }
                break;
        }
    }

    /**
     * Tries the register or unregister popup that matches the biometric state. Without a card key
     * it stores this fragment and detours through login with level ProfileTouch, and
     * continueAfterLogin brings control back here.
     */
    private void handleTouchId() {
        LoadingIndicator.dismiss();
        GlobalPopupData popupRegister = findSettingPanel(SettingsAction.TouchIdRegister.getValue());
        GlobalPopupData popupUnregister = findSettingPanel(SettingsAction.TouchIdUnregister.getValue());

        if(popupRegister != null && !com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isBiometric()) {
            if (GlobalPopupFragment.show(getParentFragmentManager(), popupRegister)) {
                return;
            }
        } else if (popupUnregister != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isBiometric()) {
            if (GlobalPopupFragment.show(getParentFragmentManager(), popupUnregister)) {
                return;
            }
        }

        if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey()) {
            com.raltevo.android.vhbuildertools.loginflow.CurrentFragmentHolder.getInstance().setFragment(this);
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setUserLevel(ProfileEventType.ProfileTouch);
            openFragment(DrillDownFragment.ScreenType.LOGIN_USERNAME_PASSWORD, null);
        } else {
            // A stored fragment left by a login detour sends a non-biometric user straight to the
            // add screen and clears the holder. This path skips the phone check below.
            if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isBiometric() && com.raltevo.android.vhbuildertools.loginflow.CurrentFragmentHolder.getInstance().hasFragment()) {
                com.raltevo.android.vhbuildertools.loginflow.CurrentFragmentHolder.getInstance().clear();
                openFragment(DrillDownFragment.ScreenType.TOCHE_ID_ADD, null);
                com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_screen_touch_reg));
            } else {
                if(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isBiometric()) {
                    openFragment(DrillDownFragment.ScreenType.TOCHE_ID_REMOVE, null);
                } else {
                    // A logged-in user with an unverified phone gets a dismissable popup through
                    // the host instead of the add screen. Nothing is shown if the host is
                    // detached.
                    if(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn() &&
                            !com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountInfo().getUserInfo().isPhoneVerified()) {
                        if (popupListener != null) {
                            popupListener.showDismissablePopup(null,
                                    getString(R.string.hce_phone_number_error), "035550100",
                                    null);
                        }
                    } else {
                        openFragment(DrillDownFragment.ScreenType.TOCHE_ID_ADD, null);
                        com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_screen_touch_reg));
                    }
                }

            }
        }
    }

    private void openBudgetManagement() {
        // When M0() holds, the unregister request goes through 373. On success continueAfterLogin reaches
        // BudgetSetting and, with M0() still true, shows the opt-out dialog.
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isBudgetEnabled()) {
            GlobalPopupData popup = findSettingPanel(SettingsAction.MonthlyExpensesManagementUnregister.getValue());
            if(popup == null || !GlobalPopupFragment.show(getParentFragmentManager(), popup)) {
                com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.analytics_category_navigation),
                        getString(R.string.analytics_category_budget_manage),
                        getString(R.string.analytics_category_cancel_register));
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setUserLevel(ProfileEventType.BudgetSetting);

                LoadingIndicator.show(getActivity());
                getPresenter().requestInterface373(getString(R.string.process_setings));
            }
        } else {
            // Budget not enabled: unless a register popup takes over, log the register event and
            // start setup through openBudgetSettings, without a 373 round trip.
            GlobalPopupData popup = findSettingPanel(SettingsAction.MonthlyExpensesManagementRegister.getValue());
            if(popup == null || !GlobalPopupFragment.show(getParentFragmentManager(), popup)) {
                com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.analytics_category_navigation),
                        getString(R.string.analytics_category_budget_manage),
                        getString(R.string.analytics_category_register));
                openBudgetSettings();
            }
        }
    }

    /**
     * Request 48 comes back in showInterface434, where the ProfileAccessibility branch logs its
     * event and opens the returned URL. This method is reached from a click and from
     * continueAfterLogin.
     */
    private void openAccessibility() {
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setUserLevel(ProfileEventType.ProfileAccessibility);
        getPresenter().requestInterface434(48);
    }

    @Override
    public void showInterface396(Interface396Response response) {
        LoadingIndicator.dismiss();
        if (response != null && response.getDO() != null &&
                response.getDO().getGen() != null && response.getDO().getGen().getCode() == ResponseStatus.FAIL.getValue()) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.getDO().getGen().getMessage());
        } else {
            if (response != null && response.getDO() != null && response.getDO().getAccountDetails() != null) {
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setAccountDetails(response.getDO().getAccountDetails());
            }
            if (response != null && response.getDO() != null && response.getDO().getInterface369() != null) {
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setDo369(response.getDO().getInterface369());
            }
            if (response != null && response.getDO() != null && response.getDO().getInterface682() != null) {
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setDo682(response.getDO().getInterface682());
            }

            // removeAllViews must come first because buildMainItems only appends. The rebuild runs
            // only when isActive() is true and the view exists.
            if (isActive() && itemsContainer != null) {
                itemsContainer.removeAllViews();
                buildMainItems();
            }
        }
    }

    /**
     * Sends the opt-out request with serviceId, and showInterface396 rebuilds the rows once it
     * returns.
     */
    private void openBudgetOptOut() {
        LoadingIndicator.show(getActivity());
        getPresenter().requestInterface396(serviceId);
    }

    /**
     * Builds the dialog on the UI thread. The budgetNotExists argument picks the end-of-month
     * layout or the confirm layout. Both buttons log their event and dismiss the dialog.
     */
    private void showBudgetOptOutDialog() {
        LoadingIndicator.dismiss();
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());

                // A local copy, so the anonymous listeners can capture it. Only a non-null true
                // value selects the not-exist layout.
                boolean budgetEndOfMonth = budgetNotExists != null && budgetNotExists;
                int viewId = budgetEndOfMonth ? R.layout.layout_dialog_budget_not_exist : R.layout.layout_dialog_budget_optout_confirm;

                View view = LayoutInflater.from(getContext()).inflate(viewId, null);
                builder.setView(view);
                view.findViewById(R.id.btn_approve_opt_out)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.analytics_category_budget_manage),
                                        getString(R.string.analytics_action_opt_out_popup),
                                        getString(R.string.analytics_label_budget_opt_out_approve));
                                // On the end-of-month layout, approve only closes the dialog. Only
                                // the confirm layout sends the opt-out request.
                                if (!budgetEndOfMonth) {
                                    openBudgetOptOut();
                                }
                                optOutDialog.dismiss();
                            }
                        });
                view.findViewById(R.id.btn_cancle_opt_out)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.analytics_category_budget_manage),
                                        getString(R.string.analytics_action_opt_out_popup),
                                        getString(R.string.analytics_label_budget_opt_out_cancel));
                                optOutDialog.dismiss();
                            }
                        });
                // Assigned before show(), so when either button is clicked its listener finds the
                // dialog that is on screen.
                optOutDialog = builder.create();
                if (optOutDialog != null) {
                    optOutDialog.show();
                }
            }
        });

    }

    /**
     * Expects a bundle holding an Interface395Response.DO under "BUDGET_ARGS". NOT_REIGISTERED
     * opens budget setup with the screen's budget details, source HOME_PAGE and the flow flag
     * true. CANT_REGISTER and NONE open the blocked screen, and any other state opens nothing.
     */
    private void handleBudgetArgs(Bundle args) {
        if (args != null && args.containsKey("BUDGET_ARGS")) {
            Interface395Response.DO budgetData = (Interface395Response.DO)
                    args.getSerializable("BUDGET_ARGS");
            switch (budgetData.getScreen().getRegistrationState()) {

                case NOT_REIGISTERED:
                    Bundle args3 = BudgetSettingFragment.Factory.createArgsWithFlow(new ExpenseLimitViewModel(budgetData.getScreen().getBudgetDetails()),
                            BudgetSettingFragment.Source.HOME_PAGE, true);

                    openFragment(DrillDownFragment.ScreenType.BUDGET_SETTING, args3);
                    break;

                case CANT_REGISTER:
                case NONE:
                    Bundle bundle = BudgetRegistrationBlockedFragment.Companion.createArguments(budgetData);
                    openFragment(DrillDownFragment.ScreenType.BUDGET_REGISTRATION_BLOCKED, bundle);
                    break;

                default:
                    break;
            }
        }
    }


}
