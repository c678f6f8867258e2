/*
 * Builds a developer test screen whose buttons each trigger one numbered backend call, read a
 * status from a stored response, or just show a hint. onViewCreated registers this fragment for
 * every button, and onClick does one of three things: it asks the presenter from getPresenter to
 * send a request with fixed arguments, reads a status from a response held in the AppSession
 * singleton, or shows a toast. The CommunicationTestView callbacks, which getPresenterView hands
 * out as this same object, each dismiss LoadingIndicator and toast "Success" with the call's
 * number. showError passes the result's flag to ErrorDialogHandler, and the 318 success also opens
 * the P2P_MAIN screen.
 */
package com.elvevo.app.fragments.test.CommunicationFragmentTest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltevo.android.vhbuildertools.enums.AccountEvent;
import com.raltevo.android.vhbuildertools.Oe.RecoverySendType;
import com.raltevo.android.vhbuildertools.enums.DocumentType;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO318;
import com.elvevo.app.models.response.Interface363Response;

/**
 * One instance plays two roles: it is the click listener for every test button and the view whose
 * callbacks report each request's result.
 */
public class CommunicationFragment extends com.raltevo.android.vhbuildertools.Qf.c implements View.OnClickListener, CommunicationTestPresenter.CommunicationTestView {

    /**
     * Puts an empty Bundle in place of a null one, so this fragment always gets a non-null
     * arguments Bundle.
     */
    public static CommunicationFragment newInstance(Bundle bundle) {

        CommunicationFragment fragment = new CommunicationFragment();
        if (bundle == null)
            bundle = new Bundle();

        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater i, ViewGroup container, Bundle savedInstanceState) {

        // The container only supplies layout parameters here; attachToRoot is false because the
        // fragment framework attaches the returned view itself.
        return i.inflate(R.layout.communication_tests, container, false);

    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to follow inflation because each findViewById searches this view. An id
        // missing from communication_tests would return null, and the setOnClickListener call on
        // it would throw.
        bindClickListeners(view);
    }
    /**
     * Most buttons come in pairs: the plain id sends a request or shows a hint, and the _get id
     * reads a stored result. A new test needs both a registration here and a matching case in
     * onClick, or its clicks do nothing.
     */
    private void bindClickListeners(View view) {
        view.findViewById(R.id.hezi_frag_Interface300).setOnClickListener(this);
        view.findViewById(R.id.hezi_frag_Interface300_get).setOnClickListener(this);

        view.findViewById(R.id.hezi_frag_Interface318).setOnClickListener(this);
        view.findViewById(R.id.hezi_frag_Interface318_get).setOnClickListener(this);

        view.findViewById(R.id.hezi_frag_Interface363).setOnClickListener(this);
        view.findViewById(R.id.hezi_frag_Interface363_get).setOnClickListener(this);

        view.findViewById(R.id.hezi_frag_Interface319).setOnClickListener(this);
        view.findViewById(R.id.hezi_frag_Interface319_get).setOnClickListener(this);

        view.findViewById(R.id.hezi_frag_Interface301).setOnClickListener(this);
        view.findViewById(R.id.hezi_frag_Interface301_get).setOnClickListener(this);
        view.findViewById(R.id.hezi_frag_Interface327).setOnClickListener(this);
        view.findViewById(R.id.hezi_frag_Interface327_get).setOnClickListener(this);
        view.findViewById(R.id.hezi_frag_Interface328).setOnClickListener(this);
        view.findViewById(R.id.hezi_frag_Interface328_get).setOnClickListener(this);
        view.findViewById(R.id.hezi_frag_Interface329).setOnClickListener(this);
        view.findViewById(R.id.hezi_frag_Interface329_get).setOnClickListener(this);

        view.findViewById(R.id.hezi_frag_Interface330).setOnClickListener(this);
        view.findViewById(R.id.hezi_frag_Interface330_get).setOnClickListener(this);

        view.findViewById(R.id.hezi_frag_Interface331).setOnClickListener(this);
        view.findViewById(R.id.hezi_frag_Interface331_get).setOnClickListener(this);

        view.findViewById(R.id.hezi_frag_Interface332).setOnClickListener(this);
        view.findViewById(R.id.hezi_frag_Interface332_get).setOnClickListener(this);

        view.findViewById(R.id.hezi_frag_Interface333).setOnClickListener(this);
        view.findViewById(R.id.hezi_frag_Interface333_get).setOnClickListener(this);

        view.findViewById(R.id.hezi_frag_Interface345).setOnClickListener(this);
        view.findViewById(R.id.hezi_frag_Interface345_get).setOnClickListener(this);

        view.findViewById(R.id.hezi_frag_Interface334).setOnClickListener(this);
        view.findViewById(R.id.hezi_frag_Interface334_get).setOnClickListener(this);
        view.findViewById(R.id.hezi_frag_Interface338).setOnClickListener(this);
        view.findViewById(R.id.hezi_frag_Interface338_get).setOnClickListener(this);
        view.findViewById(R.id.hezi_frag_Interface320).setOnClickListener(this);
        view.findViewById(R.id.hezi_frag_Interface320_get).setOnClickListener(this);
        view.findViewById(R.id.hezi_frag_Interface364).setOnClickListener(this);
        view.findViewById(R.id.hezi_frag_Interface364_get).setOnClickListener(this);

        view.findViewById(R.id.hezi_frag_Interface365).setOnClickListener(this);
        view.findViewById(R.id.hezi_frag_Interface365_get).setOnClickListener(this);

        view.findViewById(R.id.hezi_frag_Interface366).setOnClickListener(this);
        view.findViewById(R.id.hezi_frag_Interface366_get).setOnClickListener(this);
        view.findViewById(R.id.hezi_frag_Interface367).setOnClickListener(this);

        view.findViewById(R.id.hezi_frag_Interface367_get).setOnClickListener(this);

        view.findViewById(R.id.hezi_frag_Interface313).setOnClickListener(this);
        view.findViewById(R.id.hezi_frag_Interface313_get).setOnClickListener(this);

        view.findViewById(R.id.hezi_frag_Interface314).setOnClickListener(this);
        view.findViewById(R.id.hezi_frag_Interface314_get).setOnClickListener(this);

        view.findViewById(R.id.hezi_frag_Interface305).setOnClickListener(this);
        view.findViewById(R.id.hezi_frag_Interface305_get).setOnClickListener(this);

        view.findViewById(R.id.hezi_frag_Interface335).setOnClickListener(this);
        view.findViewById(R.id.hezi_frag_Interface335_get).setOnClickListener(this);

        view.findViewById(R.id.hezi_frag_Interface360).setOnClickListener(this);
        view.findViewById(R.id.hezi_frag_Interface360_get).setOnClickListener(this);

        view.findViewById(R.id.hezi_frag_Interface361).setOnClickListener(this);
        view.findViewById(R.id.hezi_frag_Interface361_get).setOnClickListener(this);

        view.findViewById(R.id.hezi_frag_Interface362).setOnClickListener(this);
        view.findViewById(R.id.hezi_frag_Interface362_get).setOnClickListener(this);

        view.findViewById(R.id.hezi_frag_Interface370).setOnClickListener(this);
        view.findViewById(R.id.hezi_frag_Interface370_get).setOnClickListener(this);


        view.findViewById(R.id.hezi_frag_Interface371).setOnClickListener(this);
        view.findViewById(R.id.hezi_frag_Interface371_get).setOnClickListener(this);

        view.findViewById(R.id.hezi_frag_Interface372).setOnClickListener(this);
        view.findViewById(R.id.hezi_frag_Interface372_get).setOnClickListener(this);

        view.findViewById(R.id.hezi_frag_Interface103).setOnClickListener(this);
        view.findViewById(R.id.hezi_frag_Interface103_get).setOnClickListener(this);

        // The crash button has no _get partner; its click goes to reportCrashOrder in onClick.
        view.findViewById(R.id.hezi_frag_Interface_crash).setOnClickListener(this);

    }

    @Override
    public void onInterface103Success() {
        LoadingIndicator.dismiss();
        // Every success callback below follows this dismiss-then-toast pattern and differs only in
        // the number shown.
        App.showDevToast( "Success 103");
    }

    @Override
    public void onStepSkipped() {

    }

    @Override
    public void onInterface334Success() {
        LoadingIndicator.dismiss();
        App.showDevToast( "Success 334");

    }

    @Override
    public void onInterface362Success() {
        LoadingIndicator.dismiss();
        App.showDevToast( "Success 362");

    }

    @Override
    public void onInterface338Success() {

        LoadingIndicator.dismiss();
        App.showDevToast( "Success 338");
    }

    @Override
    public void onInterface327Success() {
        LoadingIndicator.dismiss();
        App.showDevToast( "Success 327");
    }

    @Override
    public void onInterface335Success() {
        LoadingIndicator.dismiss();
        App.showDevToast( "Success 335");
    }

    @Override
    public void onInterface328Success() {
        LoadingIndicator.dismiss();
        App.showDevToast( "Success 328");
    }

    @Override
    public void onInterface319Success() {
        LoadingIndicator.dismiss();
        App.showDevToast( "Success 319");
    }

    @Override
    public void onInterface364Success() {
        LoadingIndicator.dismiss();
        App.showDevToast( "Success 364");
    }

    @Override
    public void onInterface300Success() {

        LoadingIndicator.dismiss();
        App.showDevToast( "Success 300");

    }

    @Override
    public void onInterface318Success() {
        LoadingIndicator.dismiss();
        App.showDevToast( "Success 318");
        // Runs after the dismiss and toast and opens P2P_MAIN with null extra data; no other
        // success callback here leaves the screen.
        openFragment(DrillDownFragment.ScreenType.P2P_MAIN, null);
    }

    @Override
    public void onInterface370Success() {
        LoadingIndicator.dismiss();
        App.showDevToast( "Success 370");


    }

    @Override
    public void showError(BaseResponse.CR result) {
        // Hands this fragment and the result's flag to the shared ErrorDialogHandler instance,
        // which handles the navigation. result must be non-null because getFlag is called on it
        // directly.
        com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, result.getFlag());

    }

    @Override
    public void onInterface333Success() {
        LoadingIndicator.dismiss();
        App.showDevToast( "Success 333");

    }
 @Override
    public void onInterface371Success() {
        LoadingIndicator.dismiss();
        App.showDevToast( "Success 371");

    }

    @Override
    public void onInterface372Success() {
        LoadingIndicator.dismiss();
        App.showDevToast( "Success 372");

    }

    @Override
    public void onInterface365Success() {
        LoadingIndicator.dismiss();
        App.showDevToast( "Success 365");
    }

    @Override
    public void onInterface363Success(Interface363Response interface363Response) {
        LoadingIndicator.dismiss();
        App.showDevToast( "Success 363");


    }

    @Override
    public void onInterface305Success() {
        LoadingIndicator.dismiss();
        App.showDevToast( "Success 305");


    }

    @Override
    public void onInterface301Success() {
        LoadingIndicator.dismiss();
        App.showDevToast( "Success 301");
    }

    @Override
    public void onClick(View v) {
        // Cases for _get ids only read AppSession and never call the presenter. Most plain ids
        // either send through getPresenter or show a fixed hint toast.
        switch(v.getId()) {
            case R.id.hezi_frag_Interface300:
                getPresenter().sendInterface300Request();
                break;          
                case R.id.hezi_frag_Interface300_get:
                // Walks the splash response down to its app settings and puts ">>" before the
                // value b returns and " SGuid 30" after it. Each object in that chain must be
                // non-null.
                App.showDevToast( ">>" + com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getAppSettings().b() + " SGuid 30");
                break; 

        
            // The toast reads a value straight from paymentList, so it shows only once a 318
            // response is stored.
            case R.id.hezi_frag_Interface318_get:
                DO318 paymentList = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getDl318Response();
                if (paymentList != null)
                    App.showDevToast( ">>" + paymentList.getResult().getStatus() + "<<status " + 318);
                break;
            case R.id.hezi_frag_Interface318:
                // Only this case and Interface103 call LoadingIndicator.show before sending. Every success callback
                // calls LoadingIndicator.dismiss whether or not LoadingIndicator.show was called first.
                LoadingIndicator.show(getActivity());
                // The indicator is shown before the send so that it covers the whole request.
                getPresenter().sendInterface318Request();

                break;
        
            case R.id.hezi_frag_Interface319:
                // Sends with no arguments and returns at once; this click shows no indicator.
                getPresenter().sendInterface319Request();
                break;

            case R.id.hezi_frag_Interface313:
                // Sends nothing; the 313 and 314 buttons only show fixed toast text.
                App.showDevToast(  "try convert points main please");
                break;

            case R.id.hezi_frag_Interface314:
                App.showDevToast(  "try convert points button please");
                break;

            case R.id.hezi_frag_Interface320_get:
                // Reads the status through getData().getGen() with no null checks, so the value
                // from getInterface320Response and each link after it must be non-null. With a
                // status of OK the toast reads ">>OK<<status 320".
                App.showDevToast(  ">>" + com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface320Response().getData().getGen().getStatus() + "<<status " + 320);
                break;
            case R.id.hezi_frag_Interface320:
                // Like the other hint cases, this sends no 320 request, so any 320 response read
                // by the _get button comes from a call made elsewhere.
                App.showDevToast(  "try from Receive money please");
                break;

            case R.id.hezi_frag_Interface366:
                App.showDevToast(  "try P2PAskForMoneyConfirmFragment please");
                break;

            case R.id.hezi_frag_Interface367_get:
                // The stored 365, 367, 370 and 372 responses are reached through getDO() rather
                // than getData(); the rest of the status chain is the same.
                App.showDevToast( ">>" + com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface367Response().getDO().getGen().getStatus() + "<<status " + 367);
                break;
            case R.id.hezi_frag_Interface367:
                App.showDevToast(  "try Profile user detaile please");
                break;

            case R.id.hezi_frag_dev:
                openFragment(DrillDownFragment.ScreenType.DEVELOPER_FLOW, null);
                break;

            case R.id.hezi_frag_Interface301:
                getPresenter().sendInterface301Request();
                break;


            case R.id.hezi_frag_Interface305:
                getPresenter().sendInterface305Request();
                break;


            case R.id.hezi_frag_Interface327:
                getPresenter().sendInterface327Request();
                break;

            case R.id.hezi_frag_Interface328:
                getPresenter().sendInterface328Request();
                break;

            case R.id.hezi_frag_Interface329:
                // Sends two empty strings and false as fixed arguments.
                getPresenter().sendInterface329Request("", "", false);
                break;



            case R.id.hezi_frag_Interface330:
                // All nine arguments are fixed literals: AccountRegister, two empty strings, two
                // zeros, three false flags and 123.
                getPresenter().sendInterface330Request(AccountEvent.AccountRegister, "", "", 0, 0, false, false, false, 123);
                break;

            case R.id.hezi_frag_Interface331:
                // Passes the literal strings "cNum", "cvv" and "cardExpDate" as text, with
                // document type IdNumber and zero for both int arguments.
                getPresenter().sendInterface331Request(0, "cNum", "cvv", "cardExpDate", DocumentType.IdNumber, 0);
                break;

            case R.id.hezi_frag_Interface332:
                // Sends the four fixed strings with Sms as the RecoverySendType.
                getPresenter().sendInterface332Request("confCode", RecoverySendType.Sms, "answer1", "answer2");
                break;

            case R.id.hezi_frag_Interface333:
                getPresenter().sendInterface333Request();
                break;

            case R.id.hezi_frag_Interface334:
                // RegisterType.Register is the only argument.
                getPresenter().sendInterface334Request(com.raltevo.android.vhbuildertools.enums.RegisterType.Register);
                break;

            case R.id.hezi_frag_Interface335:
                getPresenter().sendInterface335Request();
                break;
            case R.id.hezi_frag_Interface335_get:
                App.showDevToast(">>" + com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface335Response().getData().getGen().getStatus() + "<<status " + 335);
                break;

            case R.id.hezi_frag_Interface345:
                // Passes the string "sms" together with AccountRegister.
                getPresenter().sendInterface345Request("sms", AccountEvent.AccountRegister);
                break;

            case R.id.hezi_frag_Interface360:
                // The 360 and 361 buttons send nothing from here; only their _get partners read
                // AppSession, and they need those responses to be non-null.
                App.showDevToast("try Quick Entrance id please");
                break;
            case R.id.hezi_frag_Interface360_get:
                App.showDevToast(">>" + com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface360Response().getData().getGen().getStatus() + "<<status " + 360);
                break;

            case R.id.hezi_frag_Interface361:
                App.showDevToast("try Quick Entrance validation please");
                break;
            case R.id.hezi_frag_Interface361_get:
                App.showDevToast(">>" + com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface361Response().getData().getGen().getStatus() + "<<status " + 361);
                break;

            case R.id.hezi_frag_Interface362_get:
                App.showDevToast(">>" + com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface362Response().getData().getGen().getStatus() + "<<status " + 362);
                break;
            case R.id.hezi_frag_Interface362:
                // Unlike 360 and 361, the 362 response can be requested from this screen and then
                // read back through its _get button.
                getPresenter().sendInterface362Request();
                break;

            case R.id.hezi_frag_Interface364_get:
                App.showDevToast(">>" + com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface364Response().getData().getGen().getStatus() + "<<status " + 364);
                break;
            case R.id.hezi_frag_Interface364:
                getPresenter().sendInterface364Request();
                break;


            case R.id.hezi_frag_Interface365_get:
                App.showDevToast(">>" + com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface365Response().getDO().getGen().getStatus() + "<<status " + 365);
                break;
            case R.id.hezi_frag_Interface365:
                getPresenter().sendInterface365Request();
                break;


            case R.id.hezi_frag_Interface370_get:
                App.showDevToast(">>" + com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface370Response().getDO().getGen().getStatus() + "<<status " + 370);
                break;
            case R.id.hezi_frag_Interface370:
                // Both int arguments are fixed at -1.
                getPresenter().sendInterface370Request(-1, -1);
                break;


            case R.id.hezi_frag_Interface371_get:
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface371Response();
                // The toast text is "status 371" whatever the stored 371 response holds.
                App.showDevToast("status " + 371);
                break;
            case R.id.hezi_frag_Interface371:
                getPresenter().sendInterface371Request("hello", false, false);
                break;

            case R.id.hezi_frag_Interface372_get:
                // Labels the value "<<RS " instead of "<<status ", so a status of OK gives
                // ">>OK<<RS 372".
                App.showDevToast(">>" + com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface372Response().getDO().getGen().getStatus() + "<<RS " + 372);
                break;
            case R.id.hezi_frag_Interface372:
                // Sends the fixed int 123456789.
                getPresenter().sendInterface372Request(123456789);
                break;


            case R.id.hezi_frag_Interface103:
                LoadingIndicator.show(getActivity());
                // Sends the fixed string "12345454" once the indicator is up.
                getPresenter().sendInterface103Request("12345454");
                break;

                case R.id.hezi_frag_Interface_crash:
                // Goes through the hosting main activity's controller rather than the presenter
                // and reports the fixed values "52", "stack tac tic" and "crash". getMainActivity
                // must return a non-null activity.
                getMainActivity().getActivityController().reportCrashOrder("52","stack tac tic", "crash");
                break;

            case R.id.hezi_frag_Interface338:
                App.showDevToast(  "try RegisterPhoneNumberFragment please");
                break;

            // Registered ids with no case of their own, such as hezi_frag_Interface363 and most
            // _get ids, land here and do nothing.
            default:
                break;
        }
    }

    @Override
    public CommunicationTestPresenter getPresenter() {
        // The cast assumes the inherited getBasePresenter returns a CommunicationTestPresenter.
        // Any other type throws ClassCastException on the first click that sends a request.
        return (CommunicationTestPresenter) getBasePresenter();
    }

    @Override
    public CommunicationTestPresenter.CommunicationTestView getPresenterView() {
        // Returns this fragment as the CommunicationTestView, so the success methods and showError
        // here are the ones reached through the presenter's view.
        return this;
    }

    @Override
    public void onInterface331Success() {
        LoadingIndicator.dismiss();
        App.showDevToast( "Success 331");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        // Reports COMMUNICATION_TEST as the ScreenFactory screen this fragment belongs to.
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.COMMUNICATION_TEST;
    }

    @Override
    public void onInterface345Success() {

        LoadingIndicator.dismiss();
        App.showDevToast( "Success 345");
    }


    @Override
    public void onInterface332Success() {

        LoadingIndicator.dismiss();
        App.showDevToast( "Success 332");
    }


    @Override
    public void onInterface329Success() {
        LoadingIndicator.dismiss();
        App.showDevToast( "Success 329");
    }

    @Override
    public void onInterface330Success() {
        LoadingIndicator.dismiss();
        App.showDevToast( "Success 330");
    }
}
