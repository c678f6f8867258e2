package com.raltevo.android.vhbuildertools.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import androidx.activity.result.ActivityResultLauncher;
import com.raltevo.android.vhbuildertools.fragments.BaseFragment;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.callbacks.PermissionCallback;
import com.raltevo.android.vhbuildertools.util.NavigationHelper;
import com.raltevo.android.vhbuildertools.util.SoftInputModeHelper;
import com.raltevo.android.vhbuildertools.permissions.PermissionListener;
import com.elvevo.App;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.DrillDownFragment;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Fragment base that registers with its BaseActivity for permission results. It keeps the codes of
 * its own requests in its arguments bundle so they survive recreation.
 */
public class PermissionFragment extends BaseFragment implements PermissionListener {

    public static final String ARGS_KEY_MAIN_ID = "args_key_main_id";
    public static final String ARGS_KEY_MAIN_NAME = "args_key_main_name";
    public static final String ARGS_KEY_MAIN_EXTRA = "args_key_main_extra";
    public static final String ARGS_KEY_TAG = "args_key_tag";
    private static final int DEFAULT_CHILD_ANIMATION_DURATION = 250;
    private static final String ARGS_KEY_SELF_PERMISSIONS_REQUESTS_IDS = "args_key_self_permissions_requests_ids";
    private static final String TAG = "d";
    /**
     * Set true in onResume and false in onPause.
     */
    private AtomicBoolean mActive = new AtomicBoolean(false);
    /**
     * Set in onViewCreated and consumed by onResume through getAndSet, so onActiveChanged receives
     * true once per onViewCreated.
     */
    private AtomicBoolean mViewCreated = new AtomicBoolean(false);
    private boolean isLastFragment = false;
    /**
     * Maps pending code to requestCode. It is written into the arguments bundle in onDestroy and
     * read back in onCreate.
     */
    private HashMap<Integer, Integer> mSelfPermissionsRequestsIds;
    private ActivityResultLauncher<String> requestPermissionLauncher;
    private PermissionCallback callback;

    private void hideKeyboardIfNeeded() {
        if (getBaseActivity() != null) {
            getBaseActivity().hideKeyboard();
        }
    }

    private void registerPermissionLauncher() {
        requestPermissionLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), this::onPermissionResult);
    }

    private void onPermissionResult(Boolean aBoolean) {
        if (callback != null) {
            callback.onResult(aBoolean);
        }
    }

    private int requestPermissionsWithId(PermissionListener permissionListener, String[] permissions, int requestCode) {
        // Needs a BaseActivity host. getBaseActivity() must not be null here.
        int pendingRequestCode = getBaseActivity().requestPermissionsWithId(permissionListener, permissions, requestCode);
        mSelfPermissionsRequestsIds.put(pendingRequestCode, requestCode);
        return pendingRequestCode;
    }

    private int requestPermissionWithId(PermissionListener permissionListener, String permission, int requestCode) {
        int pendingRequestCode = getBaseActivity().requestPermissionWithId(permissionListener, permission, requestCode);
        mSelfPermissionsRequestsIds.put(pendingRequestCode, requestCode);
        return pendingRequestCode;
    }

    private void removeSelfRequest(boolean self, int pendingRequestCode) {
        if (self) {
            mSelfPermissionsRequestsIds.remove(pendingRequestCode);
        }
    }

    public static PermissionFragment newInstance(Bundle args) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPermissionGranted(boolean self, int pendingRequestCode, String permission, int requestCode) {
        removeSelfRequest(self, pendingRequestCode);
    }

    @Override
    public void onPause() {
        super.onPause();
        mActive.set(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        mActive.set(true);
        onActiveChanged(mViewCreated.getAndSet(false));
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(@NonNull String permission) {
        return getBaseActivity().shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is removed again in onDestroyView, so it is registered only between these two methods.
        getBaseActivity().addPermissionListener(this);
        mViewCreated.set(true);
        if (getMainActivity() != null) {
            // The value of getTag() is passed to setPendingTag unless it is null, one of the four
            // listed names, or contains "android:switcher:".
            if (getTag() != null && !"DetailTag".equals(getTag()) && !"category".equals(getTag()) && !"recommended".equals(getTag()) && !"my_benefits".equals(getTag())) {
                if (!getTag().contains("android:switcher:")) {
                    getMainActivity().setPendingTag(getTag());
                }
            }
        }
        // The launcher is registered here, so setPermissionCallback launches nothing if it is
        // called earlier.
        registerPermissionLauncher();
    }

    public void openFragment(DrillDownFragment.ScreenType screenType, Bundle args) {
        openFragmentOnParent(screenType, args, Boolean.TRUE);
    }

    public void openFragmentOnParent(DrillDownFragment.ScreenType screenType, Bundle args, Boolean addToBackStack) {
        App.delayUiReadyShort();
        Fragment parentFragment = getParentFragment();
        // Walks up at most two parent levels looking for the drill-down container
        if (!(parentFragment instanceof DrillDownFragment) && parentFragment != null) {
            parentFragment = parentFragment.getParentFragment();
            if (!(parentFragment instanceof DrillDownFragment) && parentFragment != null) {
                parentFragment = parentFragment.getParentFragment();
            }
        }
        if (parentFragment instanceof DrillDownFragment) {
            ((DrillDownFragment) parentFragment).openFragmentOnParent(screenType, args, addToBackStack);
        }
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    public boolean isActive() {
        return mActive.get();
    }

    /**
     * Always false below API 33, because POST_NOTIFICATIONS is a runtime permission only from that
     * level.
     */
    public boolean shouldRequestNotificationPermission() {
        return Build.VERSION.SDK_INT >= 33 && androidx.core.content.ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED;
    }

    public boolean shouldInterceptBack() {
        return false;
    }

    public void onActiveChanged(boolean hasViewBeenCreated) {
    }

    public void popBackStackTo(int backStackIndex) {
        if (getBaseActivity() != null) {
            getBaseActivity().hideKeyboard();
        }
        App.delayUiReadyShort();
        Fragment fragment = getParentFragment();
        if (fragment instanceof DrillDownFragment) {
            ((DrillDownFragment) fragment).popBackStackTo(backStackIndex);
        }
    }

    public void popBackStackAll() {
        if (getBaseActivity() != null) {
            getBaseActivity().hideKeyboard();
        }
        App.delayUiReadyShort();
        Fragment fragment = getParentFragment();
        if (fragment instanceof DrillDownFragment) {
            ((DrillDownFragment) fragment).popBackStackAll();
        }
    }

    public void setPermissionCallback(@NonNull PermissionCallback permissionCallback) {
        this.callback = permissionCallback;
        // The launch happens only on API 33+ with a registered launcher. Otherwise the callback is
        // stored but not triggered by this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (requestPermissionLauncher != null) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }

    public int requestPermissionsTracked(String[] permissions, int requestCode) {
        // Records the request as this fragment's own, so it is saved in onDestroy and restored in onCreate.
        int pendingRequestCode = requestPermissionsWithId(this, permissions, requestCode);
        mSelfPermissionsRequestsIds.put(pendingRequestCode, requestCode);
        return pendingRequestCode;
    }

    /** Asks for the permissions as this screen's own request: the same as requestPermissionsTracked. */
    public void requestAppPermissions(String[] permissions, int requestCode) {
        requestPermissionsTracked(permissions, requestCode);
    }

    public int requestPermissionTracked(String permission, int requestCode) {
        int pendingRequestCode = requestPermissionWithId(this, permission, requestCode);
        mSelfPermissionsRequestsIds.put(pendingRequestCode, requestCode);
        return pendingRequestCode;
    }

    public void closeFragment() {
        hideKeyboardIfNeeded();
        NavigationHelper.getInstance().navigateBack(getParentFragment(), getMainActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    public void setLastFragment(boolean lastFragment) {
        isLastFragment = lastFragment;
    }

    public void setTitleRes(int titleId) {
        getActivity().setTitle(titleId);
    }

    public void setTitleText(CharSequence titleText) {
        getActivity().setTitle(titleText);
    }

    public void setToolbarTitleRes(int titleId) {
        getMainActivity().applyToolBarFlags(titleId);
    }

    /** The screen's arguments, as the newInstance factories hand them over: the same as setArguments. */
    public void applyArguments(Bundle args) {
        setArguments(args);
    }

    /** Shows or hides the activity's toolbar: View.VISIBLE, INVISIBLE or GONE. */
    public void setToolbarVisibility(int visibility) {
        getActivity().findViewById(com.renletix.leumicard.R.id.main_activity_toolbar).setVisibility(visibility);
    }

    /**
     * Shows (View.VISIBLE) or hides (View.INVISIBLE or GONE) the navigation icon of the activity's
     * toolbar, its back button.
     */
    public void setNavBarIconVisibility(int visibility) {
        com.elvevo.app.activities.main.MainActivityToolBar toolBar =
                getActivity().findViewById(com.renletix.leumicard.R.id.main_activity_toolbar);
        toolBar.setBackVisible(visibility == View.VISIBLE);
    }

    /** The toolbar title; the toolbar is the activity's action bar, so this is the activity title. */
    public void setToolbarTitle(CharSequence title) {
        setTitleText(title);
    }

    /** Reports this screen's name as the app's current screen (App.setScreenName, kept for the logs). */
    public void setScreenName(String name) {
        com.elvevo.App.setScreenName(name);
    }

    /** The activity that hosts this screen, or null once it is detached: the same as getActivity. */
    public androidx.fragment.app.FragmentActivity getHostActivity() {
        return getActivity();
    }

    /** The toolbar layout for this screen: the same as setToolbarTitleRes. */
    public void setNavBarType(int type) {
        setToolbarTitleRes(type);
    }

    /** The toolbar layout for this screen: the same as setToolbarTitleRes. */
    public void setToolbarState(int state) {
        setToolbarTitleRes(state);
    }

    /** The screen's title from a string resource: the same as setTitleRes. */
    public void setBarTitle(int titleId) {
        setTitleRes(titleId);
    }

    /** The screen's title from a string resource, set through setTitle(String). */
    public void setTitle(int titleId) {
        setTitle(getString(titleId));
    }

    /** Ends the screen's flow: its drill-down container goes back to the flow's first screen. */
    public void finishFlow() {
        popBackStackAll();
    }

    /** The screen's title in the toolbar: the same as setToolbarTitle. */
    public void setTitle(String title) {
        setToolbarTitle(title);
    }

    /** The line under the title in the activity's toolbar. */
    public void setSubtitle(String subtitle) {
        com.elvevo.app.activities.main.MainActivityToolBar toolBar =
                getActivity().findViewById(com.renletix.leumicard.R.id.main_activity_toolbar);
        toolBar.setSubtitle(subtitle);
    }

    /**
     * Leaves this screen with a result: the screen that opened it for a result (its target) gets
     * resultCode under its request code, then this screen closes like the toolbar back.
     */
    public void finishWithCode(int resultCode) {
        Fragment target = getTargetFragment();
        if (target != null) {
            target.onActivityResult(getTargetRequestCode(), resultCode, null);
        }
        closeFragment();
    }

    /** The screen header is the activity's toolbar: the same as setToolbarVisibility. */
    public void setHeaderVisibility(int visibility) {
        setToolbarVisibility(visibility);
    }

    /** The screen header's title: the same as setToolbarTitle. */
    public void setHeaderTitle(CharSequence title) {
        setToolbarTitle(title);
    }

    /** The toolbar's buttons and state as the bit mask MainActivity.applyToolBarFlags decodes. */
    public void setToolbarStyle(int flags) {
        getMainActivity().applyToolBarFlags(flags);
    }

    public void showMainFragment(BaseFragment2 fragment2, int clearClick) {
        getMainActivity().setPendingDialogAndFlags(fragment2, clearClick);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The fragment cannot run without an arguments bundle, because the self-request codes are
        // stored in it.
        if (args == null) {
            throw new RuntimeException(TAG + " must have Arguments Bundle");
        }
        if (args.containsKey(ARGS_KEY_SELF_PERMISSIONS_REQUESTS_IDS)) {
            mSelfPermissionsRequestsIds = (HashMap<Integer, Integer>) args.getSerializable(ARGS_KEY_SELF_PERMISSIONS_REQUESTS_IDS);
            // Restored codes are re-registered with the activity using this fragment as listener,
            // so results after recreation still reach it.
            getBaseActivity().restoreSelfRequests(this, mSelfPermissionsRequestsIds);
        } else {
            mSelfPermissionsRequestsIds = new HashMap<>();
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Fragment parentFragment = getParentFragment();
        // When leaving as the last fragment of a parent, the fragment stays fully opaque for 250
        // ms (alpha 1 to 1) instead of using the default animation. The flag is cleared, so this
        // happens once per setLastFragment(true).
        if (!enter && parentFragment != null && isLastFragment) {
            isLastFragment = false;
            final Animation animation = new AlphaAnimation(1.0f, 1.0f);
            animation.setDuration(DEFAULT_CHILD_ANIMATION_DURATION);
            return animation;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saves the codes under the key that onCreate reads back.
        getArguments().putSerializable(ARGS_KEY_SELF_PERMISSIONS_REQUESTS_IDS, mSelfPermissionsRequestsIds);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops receiving permission results once this runs, matching the registration in onViewCreated.
        getBaseActivity().removePermissionListener(this);
        SoftInputModeHelper.applyAdjustResize(getMainActivity());
    }

    @Override
    public void onPermissionDenied(boolean self, int pendingRequestCode, String permission, int requestCode) {
        removeSelfRequest(self, pendingRequestCode);
    }

    /** The hosting MainActivity, the same as getMainActivity(), under the name the Kotlin screens call. */
    public MainActivity mainActivity() {
        return getMainActivity();
    }

    /**
     * Where a screen keeps the values its user has entered so far; a screen with entries of its
     * own overrides this. The base screen holds no entries.
     */
    public void saveEntries() {
    }
}
