/*
 * Shows the login-flow screens as buttons on a test menu, and one click listener serves all of
 * them by switching on the clicked view's id. onCreateView inflates the layout, and onViewCreated
 * then hooks each button to this fragment, so onClick only fires for views in that layout. Two
 * buttons show a dev toast and then open a drill-down screen. The other eight only show a toast
 * naming their id.
 */
package com.elvevo.app.fragments.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltevo.android.vhbuildertools.base.PermissionFragment;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;

public class TestLoginProcessFragments extends PermissionFragment implements View.OnClickListener {


    /**
     * The fragment framework rebuilds a fragment through its public no-argument constructor when
     * it restores state, so this must take no parameters. Create instances through newInstance
     * instead.
     */
    public TestLoginProcessFragments() {
        // Required empty public constructor
    }


    /**
     * Sets an empty Bundle as the arguments, so getArguments on the new fragment returns a
     * non-null, empty bundle rather than null.
     */
    public static TestLoginProcessFragments newInstance() {
        TestLoginProcessFragments fragment = new TestLoginProcessFragments();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each button registers this fragment as its listener. An id added here also needs a case in
     * onClick, or clicks on it do nothing.
     */
    private void bindClickListeners(View view) {
        view.findViewById(R.id.login_process_registation).setOnClickListener(this);
        view.findViewById(R.id.login_process_quick_entrance).setOnClickListener(this);
        view.findViewById(R.id.login_process_forgoten_personal_details).setOnClickListener(this);
        view.findViewById(R.id.login_process_Exist_user).setOnClickListener(this);
        view.findViewById(R.id.login_process_Multiple_Accounts).setOnClickListener(this);
        view.findViewById(R.id.login_process_error_login).setOnClickListener(this);
        view.findViewById(R.id.login_process_Fingerprint).setOnClickListener(this);
        view.findViewById(R.id.login_process_Change_Password).setOnClickListener(this);
        view.findViewById(R.id.login_process_new_password_after_expired).setOnClickListener(this);
        view.findViewById(R.id.login_process_User_blocked).setOnClickListener(this);

    }


    /**
     * In this class listeners are bound before the nc/mc calls.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindClickListeners(view);
        setToolbarTitleRes(4);
        setTitleText("login process");

    }

    @Override
    public void onClick(View v) {
        // Dispatch goes by view id. An id with no case here passes through the switch without
        // effect, since there is no default branch.
        switch (v.getId()) {
            case R.id.login_process_registation:
                // The toast text is the button's id name, so a tester sees which entry was hit
                // before openFragment runs.
                App.showDevToast("login_process_registation");


                openFragment(DrillDownFragment.ScreenType.LOGIN_USERNAME_PASSWORD, null);


                break;
            case R.id.login_process_quick_entrance:
                App.showDevToast("login_process_quick_entrance");

                openFragment(DrillDownFragment.ScreenType.LOGIN_PASSWORD, null);


                break;

            // From here to the end of the switch, each case only shows its toast and opens no
            // screen.
            case R.id.login_process_forgoten_personal_details:
                App.showDevToast("login_process_forgoten_personal_details");
                break;

            case R.id.login_process_Exist_user:
                App.showDevToast("login_process_Exist_user");
                break;

            case R.id.login_process_Multiple_Accounts:
                App.showDevToast("login_process_Multiple_Accounts");
                break;

            case R.id.login_process_error_login:
                App.showDevToast("login_process_error_login");
                break;

            case R.id.login_process_Fingerprint:
                App.showDevToast("login_process_Fingerprint");
                break;

            case R.id.login_process_Change_Password:
                App.showDevToast("login_process_Change_Password");
                break;

            case R.id.login_process_new_password_after_expired:
                App.showDevToast("login_process_new_password_after_expired");
                break;

            case R.id.login_process_User_blocked:
                App.showDevToast("login_process_User_blocked");
                break;
        }

    }


    /**
     * attachToRoot is false because the fragment framework adds the returned view to the container
     * itself; passing true would attach it a second time.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_login_process_test, container, false);
    }
}
