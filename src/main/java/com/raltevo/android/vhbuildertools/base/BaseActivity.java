/*
 * Base for the app's activities: it shows popups only while resumed and not finishing, routes
 * runtime permission results to registered listeners, and owns an optional presenter. Each
 * permission request gets a code from PersistentIdProvider and is stored in pendingRequests with
 * its requester and the caller's requestCode. onRequestPermissionsResult looks that code up and
 * notifies this activity and every registered PermissionListener, with a self flag marking the
 * requester. Requests the activity makes for itself also go into selfRequestCodes, which is saved
 * with the instance state and read back in onCreate. The presenter is created and attached in
 * onCreate, paused in onPause, unpaused in onResume and destroyed in onDestroy.
 */
package com.raltevo.android.vhbuildertools.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.activity.result.ActivityResultLauncher;
import com.raltevo.android.vhbuildertools.passwordpopup.PasswordPopup;
import com.raltevo.android.vhbuildertools.biometric.FingerprintAuthDialogFragment;
import com.raltevo.android.vhbuildertools.host.FragmentHost;
import com.raltevo.android.vhbuildertools.googlepay.GooglePayProvisioner;
import com.raltevo.android.vhbuildertools.login.LoginPasswordListener;
import com.raltevo.android.vhbuildertools.benefits9.ErrorPopupDialog.ErrorPopupListener;
import com.raltevo.android.vhbuildertools.popups.FailPopup;
import com.raltevo.android.vhbuildertools.popups.FailPopup.FailPopupListener;
import com.raltevo.android.vhbuildertools.popups.LocationPermissionDialog;
import com.raltevo.android.vhbuildertools.popups.LoginPasswordPopup;
import com.raltevo.android.vhbuildertools.listeners.DismissListener;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.callbacks.PermissionCallback;
import com.raltevo.android.vhbuildertools.permissions.PermissionListener;
import com.raltevo.android.vhbuildertools.persistence.PersistentIdProvider;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.App;
import com.elvevo.app.activities.splash.SplashActivity1;
import com.elvevo.app.fragments.dialogs.NewStyleUpdateVersionPopup;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public class BaseActivity extends androidx.appcompat.app.AppCompatActivity implements PermissionListener, FragmentHost, FragmentHost.Listener, com.raltevo.android.vhbuildertools.fragments.FragmentHost.DialogCallbacks {

    /**
     * Set true in onResume after super and false in onPause before super; the popup methods check
     * it.
     */
    private boolean isResumed = false;
    /**
     * Set in onPostCreate and cleared by the getAndSet in onResume, so it reads true only on the
     * first resume after creation.
     */
    private AtomicBoolean postCreated = new AtomicBoolean(false);
    /**
     * Insertion order fixes the order listeners are notified in, and a listener added twice is
     * still notified once per result.
     */
    private LinkedHashSet<PermissionListener> permissionListeners = new LinkedHashSet<>();
    /**
     * Maps a pending code to its requester and the caller's own requestCode; an entry is removed
     * when its result arrives.
     */
    private HashMap<Integer, PendingRequest> pendingRequests = new HashMap<>();
    /**
     * Pending code to caller requestCode, for requests this activity made for itself; set in
     * onCreate, written out in onSaveInstanceState.
     */
    private HashMap<Integer, Integer> selfRequestCodes;
    private ActivityResultLauncher<String> permissionLauncher;
    private PermissionCallback permissionCallback;
    /**
     * The presenter ScreenFactory builds for getScreen(), under a flow id kept across recreation.
     * Activities whose getScreen() is null have none.
     */
    private b basePresenter;
    /**
     * Restored from the saved state before super.onCreate, so a recreated activity builds its
     * presenter under the same flow id.
     */
    private String flowId;

    /**
     * The ScreenFactory screen this activity stands for; null when it has no presenter.
     */
    public ScreenFactory.Screen getScreen() {
        return null;
    }

    /**
     * The view the presenter talks to: the activity itself when it implements the presenter's view.
     */
    public b.b_2 asView() {
        return this instanceof b.b_2 ? (b.b_2) this : null;
    }

    /**
     * Shows the loader before a presenter's request goes out.
     */
    public void showLoading() {
        com.raltevo.android.vhbuildertools.Ve.LoadingIndicator.show(this);
    }

    /**
     * Built lazily on first call and then reused; stays null while getScreen() is null. A new flow
     * id is the class's simple name, an underscore and a random UUID, for example "BaseActivity_"
     * followed by 36 characters.
     */
    public b getBasePresenter() {
        if (basePresenter == null && getScreen() != null) {
            if (flowId == null) {
                flowId = getClass().getSimpleName() + "_" + UUID.randomUUID();
            }
            basePresenter = ScreenFactory.createScreen(flowId, getScreen());
        }
        return basePresenter;
    }

    private void registerPermissionLauncher() {
        // Registered in onCreate, before the activity is started, which registerForActivityResult
        // requires; the Boolean result goes to onPermissionResult.
        permissionLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), this::onPermissionResult);

    }

    private void onPermissionResult(Boolean aBoolean) {
        if (permissionCallback != null) {
            permissionCallback.onResult(aBoolean);
        }
    }

    /**
     * Only requests this activity made for itself are in selfRequestCodes, so nothing is removed
     * when self is false.
     */
    private void removeSelfRequest(boolean self, int pendingRequestCode) {
        if (self) {
            selfRequestCodes.remove(pendingRequestCode);
        }
    }

    @Override
    public void showTitledPopup(String title, String message) {
        // DialogFragment.show commits a fragment transaction, which is refused once state is
        // saved; showing only while resumed keeps popups out of that window.
        if (isResumed && !isFinishing()) {
            FailPopup.showPopupWithAnalytics(this, null, title, message, 0);
        }
    }

    @Override
    public void showPasswordPopup(LoginPasswordListener passwordListener, String mode) {
        // The popup is built and configured even when it will not be shown.
        PasswordPopup popup = new PasswordPopup();
        popup.configure(passwordListener, mode);
        if (isResumed && !isFinishing()) {
            popup.show(getSupportFragmentManager(), "show Login Password Popup FD");
        }
    }

    @Override
    public void onPermissionGranted(boolean self, int pendingRequestCode, String permission, int requestCode) {
        removeSelfRequest(self, pendingRequestCode);
    }

    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        View inputView = getCurrentFocus();
        if (inputView != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        }
    }

    /**
     * Called by DrillDownFragment after it adds a screen. As popBackStack does when going back,
     * the keyboard left open by the previous screen is hidden.
     */
    public void onFragmentOpened() {
        hideKeyboard();
    }

    @Override
    public void showLoginPasswordPopup(LoginPasswordListener passwordListener, boolean show, boolean dismiss) {
        LoginPasswordPopup popup = new LoginPasswordPopup();
        popup.configure(passwordListener, show, dismiss);

        if (isResumed && !isFinishing()) {
            popup.show(getSupportFragmentManager(), "show Login Password Popup FD");
        }
    }

    public boolean checkResumed() {
        return isResumed;
    }

    /**
     * Hook in place of the final onResume: true on the first resume after onPostCreate, false on
     * later ones such as returning from another activity.
     */
    protected void onResumeStateChanged(boolean hasPostCreateBeenCalled){}

    @Override
    public void addFragment(DialogFragment fragment, String tag) {
        FragmentManager manager = getSupportFragmentManager();
        // Adding is skipped while finishing or when getSupportFragmentManager() returns null.
        if (!isFinishing() && manager != null) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(fragment, tag);
            // Allows state loss so the dialog fragment is added even after the state has been
            // saved.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Hides the keyboard, delays UI readiness briefly, then calls onBackPressed backStackCount
     * times so any back handling runs for each step; for example 2 goes back twice, and 0 or less
     * does nothing.
     */
    public void popBackStack(int backStackCount) {
        hideKeyboard();
        App.delayUiReadyShort();
        for (int i = 0; i < backStackCount; i++) {
            onBackPressed();
        }
    }

    @Override
    public void showErrorPopupWithAnalytics(String title, String message, String analyticsKey, int requestCode) {
        if (isResumed && !isFinishing()) {
            FailPopup.showPopupWithAnalytics(this, title, message, analyticsKey, requestCode);
        }
    }

    public void addPermissionListener(PermissionListener listener) {
        permissionListeners.add(listener);
    }

    /**
     * Prints the stack trace, restarts at SplashActivity1 in a new task, clearing activities above
     * it, then finishes this activity.
     */
    public void restartAfterError(final Exception e) {
        e.printStackTrace();
        Intent in = new Intent(this, SplashActivity1.class);
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        in.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(in);
        finish();
    }

    /**
     * Package-private so PermissionFragment can request through the activity and still record the
     * code in its own map. For example, with nextId() returning 12 and requestCode 7,
     * pendingRequests gains 12 mapped to the listener and 7, and 12 is what the system reports
     * back.
     */
    int requestPermissionsWithId(PermissionListener permissionListener, String[] permissions, int requestCode) {
        int pendingRequestCode = PersistentIdProvider.forFile("permissions_requests_persistent_id_provider_file_name").nextId();
        pendingRequests.put(pendingRequestCode, new PendingRequest(permissionListener, requestCode));
        androidx.core.app.ActivityCompat.requestPermissions(this, permissions, pendingRequestCode);
        return pendingRequestCode;
    }

    @Override
    public void showMessagePopup(String message) {
        if (isResumed && !isFinishing()) {
            FailPopup.showPopupWithAnalytics(this, null, message, null, 0);
        }
    }

    /**
     * Single-permission form of requestPermissionsWithId, using the same provider and
     * pendingRequests.
     */
    public int requestPermissionWithId(PermissionListener permissionListener, String permission, int requestCode) {
        int pendingRequestCode = PersistentIdProvider.forFile("permissions_requests_persistent_id_provider_file_name").nextId();
        pendingRequests.put(pendingRequestCode, new PendingRequest(permissionListener, requestCode));
        androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{permission}, pendingRequestCode);
        return pendingRequestCode;
    }

    /**
     * The requester is this activity, so its results arrive with self true, and
     * onPermissionGranted or onPermissionDenied then drop the code from selfRequestCodes.
     */
    public int requestPermissionTracked(String permission, int requestCode) {
        int pendingRequestCode = requestPermissionWithId(this, permission, requestCode);
        selfRequestCodes.put(pendingRequestCode, requestCode);
        return pendingRequestCode;
    }

    @Override
    public void showDialogIfResumed(DialogFragment fragment, String tag) {
        if (isResumed && !isFinishing()) fragment.show(getSupportFragmentManager(), tag);
    }

    /**
     * Re-registers each saved pending code with the given listener so a result that arrives after
     * recreation still matches; PermissionFragment passes itself from its onCreate.
     */
    void restoreSelfRequests(PermissionListener permissionListener, HashMap<Integer, Integer> savedDialogsCodes) {
        for (int pendingRequestCode : savedDialogsCodes.keySet()) {
            pendingRequests.put(pendingRequestCode, new PendingRequest(permissionListener, savedDialogsCodes.get(pendingRequestCode)));
        }
    }

    public void showPermissionDialog(String message, final FailPopupListener listener, PermissionFragment permissionFragment) {
        if (isResumed && !isFinishing()) {
            FailPopup.showRetryPopup(this, message, listener, permissionFragment);
        }
    }

    @Override
    public void showDialog(DialogFragment fragment, String tag) {
        if (!isFinishing()) {
            fragment.show(getSupportFragmentManager(), tag);
        }
    }

    public void removePermissionListener(PermissionListener listener) {
        permissionListeners.remove(listener);
    }

    @Override
    public void showErrorPopup(final String dialogTag, final String message, int positiveButton, ErrorPopupListener errorPopupListener, boolean isDismissable) {
        // A dismissable error popup is shown even while paused; a non-dismissable one needs the
        // activity resumed, and neither is shown while finishing.
        if (isResumed || isDismissable) {
            if (!isFinishing())
                DialogManager.getInstance().showFailPopup(this, dialogTag, message, positiveButton, errorPopupListener, isDismissable);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While App.isUiReady() is false every touch is consumed here and reaches no view;
        // popBackStack and PermissionFragment navigation call App.delayUiReadyShort first.
        if (App.isUiReady()) {
            return super.dispatchTouchEvent(ev);
        }
        return true;
    }

    @Override
    public void showDismissablePopup(String dialogTag, final String message, String analyticsKey, final DismissListener listener) {
        if (isResumed && !isFinishing()) {
            FailPopup.showPopupWithDismissListener(this, dialogTag, message, analyticsKey, listener);
        }
    }

    @Override
    public void showDialogWhenAllowed(DialogFragment dialog, String tag) {
        // NewStyleUpdateVersionPopup and FingerprintAuthDialogFragment are shown even when paused
        // or finishing. If the state is already saved they are added with commitAllowingStateLoss,
        // because show() would commit a transaction that is refused then.
        if ((isResumed && !isFinishing()) || dialog instanceof NewStyleUpdateVersionPopup || dialog instanceof FingerprintAuthDialogFragment) {
            if (getSupportFragmentManager().isStateSaved())
                getSupportFragmentManager().beginTransaction().add(dialog, tag).commitAllowingStateLoss();
            else
                dialog.show(getSupportFragmentManager(), tag);
        } else
            LocationPermissionDialog.awaitingApproval = false;
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // GooglePayProvisioner sees the result first, then super, then each non-null entry from
        // getSupportFragmentManager().getFragments().
        GooglePayProvisioner.INSTANCE.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Only fragments at the activity level are reached here; PermissionFragment passes results
        // on to its own children.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Forces left-to-right layout for every activity built on this class.
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            if (savedInstanceState != null) {
                flowId = savedInstanceState.getString("saved_instance_key_flow_id");
            }
            super.onCreate(savedInstanceState);
            if (getBasePresenter() != null) {
                getBasePresenter().attachView(asView());
            }
            // The key is present only when a saved state from onSaveInstanceState exists; the
            // codes are re-registered with this activity as the requester.
            if (savedInstanceState != null && savedInstanceState.containsKey("saved_instance_key_self_permissions_requests_ids")) {
                selfRequestCodes = (HashMap<Integer, Integer>) savedInstanceState.getSerializable("saved_instance_key_self_permissions_requests_ids");
                restoreSelfRequests(this, selfRequestCodes);
            } else {
                selfRequestCodes = new HashMap<>();
            }
        } catch (Exception e) {
            // Any exception during creation or restore sends the user back to the splash screen.
            restartAfterError(e);
        }

        // Runs outside the try, so the launcher is registered even when creation failed and
        // restartAfterError ran.
        registerPermissionLauncher();
    }

    @Override
    protected void onPause() {
        isResumed = false;
        if (basePresenter != null) {
            // Pauses the presenter while the activity is not in the foreground; onResume unpauses
            // it.
            basePresenter.setPaused(true);
        }
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        postCreated.set(true);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The listener set is copied first, so a listener that adds or removes listeners while
        // handling a result does not disturb this loop.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Cloning listeners before performing custom actions
        Object[] preResults = permissionListeners.toArray();
        PermissionListener[] listeners = Arrays.copyOf(preResults, preResults.length, PermissionListener[].class);
        // Notify the host Activity
        PendingRequest request = pendingRequests.remove(requestCode);
        if (request == null) return;
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                // Each permission is reported separately; self is true when this activity made the
                // request, and each listener's self is true only when it made the request.
                onPermissionGranted(request.listener == this, requestCode, permission, request.requestCode);
                // Notify the listeners
                for (PermissionListener listener : listeners) {
                    listener.onPermissionGranted(request.listener == listener, requestCode, permission, request.requestCode);
                }
            } else {
                onPermissionDenied(request.listener == this, requestCode, permission, request.requestCode);
                // Notify the listeners
                for (PermissionListener listener : listeners) {
                    listener.onPermissionDenied(request.listener == listener, requestCode, permission, request.requestCode);
                }
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        try {
            super.onRestoreInstanceState(savedInstanceState);
        } catch (Exception e) {
            restartAfterError(e);
        }
    }

    @Override
    protected final void onResume() {
        super.onResume();
        isResumed = true;
        if (basePresenter != null) {
            basePresenter.setPaused(false);
        }
        // Passes true only on the first resume after onPostCreate, and resets the flag for later
        // resumes.
        onResumeStateChanged(postCreated.getAndSet(false));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate together with the flow id.
        outState.putSerializable("saved_instance_key_self_permissions_requests_ids", selfRequestCodes);
        outState.putString("saved_instance_key_flow_id", flowId);
    }

    @Override
    protected void onDestroy() {
        if (basePresenter != null) {
            // The presenter ends with the activity and is not reused after recreation; only the
            // flow id carries over.
            basePresenter.destroy();
        }
        super.onDestroy();
    }

    /*
     * DialogManager's listener (fragments.FragmentHost.DialogCallbacks): the activity that registers
     * itself with DialogManager.setListener shows what DialogManager forwards, through the popups above.
     */
    @Override
    public void showFragment(DialogFragment fragment, String tag) {
        // Dialog callbacks reuse the methods above, so they are under the same resumed and
        // finishing checks.
        showDialogIfResumed(fragment, tag);
    }

    @Override
    public void showMessage(String title, String message, String analyticsKey, int requestCode) {
        showErrorPopupWithAnalytics(title, message, analyticsKey, requestCode);
    }

    @Override
    public void showAlert(String message, String title) {
        showTitledPopup(title, message);
    }

    @Override
    public void showToast(String message) {
        // A toast needs no fragment transaction, so only finishing is checked.
        if (!isFinishing()) {
            android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showFragmentDialog(DialogFragment fragment, String tag) {
        showDialogWhenAllowed(fragment, tag);
    }

    @Override
    public void showFailPopup(String message, String confirmButton, int id, com.raltevo.android.vhbuildertools.popups.PopupDismissReason reason, boolean exit) {
        // Passed to DialogManager without a resumed or finishing check.
        DialogManager.getInstance().showFailPopup(this, message, confirmButton, id, reason, exit);
    }

    @Override
    public void showAnalyticsPopup(String dialogTag, String msg, String analyticsKey, int errorNumber) {
        if (isResumed && !isFinishing()) {
            FailPopup.showPopupWithAnalytics(this, dialogTag, msg, analyticsKey, errorNumber);
        }
    }

    @Override
    public void onPermissionDenied(boolean self, int pendingRequestCode, String permission, int requestCode) {
        removeSelfRequest(self, pendingRequestCode);
    }

    /**
     * The listener that made a request and the caller's requestCode, kept under the pending code
     * until the result arrives.
     */
    private class PendingRequest {

        PermissionListener listener;
        int requestCode;

        public PendingRequest(PermissionListener listener, int requestCode) {
            this.listener = listener;
            this.requestCode = requestCode;
        }

    }
}
