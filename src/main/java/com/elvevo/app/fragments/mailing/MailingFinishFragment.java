/*
 * Shows a finish screen built from an Interface569Response screen object passed in the fragment
 * arguments. onCreate reads the object, onCreateView inflates the data binding, and onViewCreated
 * hands the object and this fragment to the binding, but only when an object was found. reload
 * fetches nothing and navigates back through NavigationHelper. Base errors go to
 * ErrorDialogHandler with the response's flag.
 */
package com.elvevo.app.fragments.mailing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.bindings.MailingFinishedBinding;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.util.NavigationHelper;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface569Response;

public class MailingFinishFragment extends com.raltevo.android.vhbuildertools.Qf.c implements
        GenericResponseCache.GenericResponseListener {

    /**
     * Callers must store a serializable Interface569Response.DO.Screen under this key; a value of
     * any other type under it fails the cast in onCreate.
     */
    public static String FAILURE_DATA_KEY = "FAILURE_569_DATA";
    /**
     * Stays null when the arguments lack the key, and setupView then leaves the binding unfilled.
     */
    private Interface569Response.DO.Screen screen;

    private MailingFinishedBinding binding;

    public static MailingFinishFragment newInstance(Bundle args) {
        MailingFinishFragment fragment = new MailingFinishFragment();
        // A null bundle is replaced with an empty one, so the fragment always gets arguments and
        // onCreate never has to rely on them being present.
        if (args == null) {
            args = new Bundle();
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ScreenFactory.Screen getPresenterScreen() {
        return ScreenFactory.Screen.GENERIC_MODULE;
    }

    @Override
    public com.raltevo.android.vhbuildertools.Sf.b.b_2 getPresenterView() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args != null) {
            screen = (Interface569Response.DO.Screen) args.getSerializable(FAILURE_DATA_KEY);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = MailingFinishedBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void setupView(View root) {
        // The toolbar and the single-space title are set before the null check, so they apply even
        // when there is no screen to show.
        setToolbarVisibility(8);
        setTitleText(" ");
        if(screen != null) {
            binding.setScreen(screen);
            binding.setFragment(this);
            // Applies the new variables at once instead of on the next frame, so the view is
            // complete when onViewCreated returns.
            binding.executePendingBindings();
        }
    }

    /**
     * Public entry point that sends no request; it only navigates back, using the parent fragment
     * and the main activity.
     */
    public void reload() {
        requestData();
    }

    private void requestData() {
        NavigationHelper.getInstance().navigateBack(getParentFragment(), getMainActivity());
    }

    @Override
    public void handleBaseError(BaseResponse.CR code) {
        ErrorDialogHandler.getInstance().handleLoginNavigation(this, code.getFlag());
    }

    @Override
    public GenericResponseCache getPresenter() {
        return getGenericRequestCache();
    }

    @Override
    public void onActiveChanged(boolean isVisible) {
        super.onActiveChanged(isVisible);
    }


}
