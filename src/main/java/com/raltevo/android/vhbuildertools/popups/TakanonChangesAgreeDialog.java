/*
 * Shows a popup where the user accepts changed agreements and reports the outcome to the fragment
 * that opened it. show stores the initiator's tag and the agreement list in the arguments;
 * onCreateView reads them back and wires the approve button and a back-key handler. notifyListener
 * looks the initiator up by tag in the parent fragment manager and calls its
 * TakanonChangesAgreeListener with either a confirmed or a cancelled result. A confirmation also
 * passes the "ON_MENU_SESSION" argument, read only when the user level is Hce.
 */
package com.raltevo.android.vhbuildertools.popups;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.enums.ProfileEventType;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.models.response.DLAgr;
import com.elvevo.app.views.custom_fonts.CustomTextView;

import java.io.Serializable;
import java.util.List;

/**
 * dialog for accepting agreements
 */
public class TakanonChangesAgreeDialog extends DialogFragment implements View.OnClickListener {

    public static final String TAG = TakanonChangesAgreeDialog.class.getSimpleName();

    /**
     * Used to find the listener fragment each time rather than holding a reference to it.
     */
    private String initiatorFragmentTag;
    private List<DLAgr>agreements;

    private void setInitialData() {

        // Called from onCreateView and dereferences the arguments, so the dialog must be created
        // through show.
        initiatorFragmentTag = getArguments().getString("initiatorFragmentTag");
        agreements = (List<DLAgr>) getArguments().getSerializable("initiatorFragment_DLAgr");
    }

    /**
     * If no fragment has the stored tag, nothing is called; a fragment that exists but lacks the
     * listener interface makes this throw IllegalArgumentException.
     */
    private void notifyListener( int result ) {

        Fragment initiatorFragment = getParentFragmentManager().findFragmentByTag( initiatorFragmentTag );

        if ( initiatorFragment != null ) {
            if ( !(initiatorFragment instanceof TakanonChangesAgreeListener) ) {
                throw new IllegalArgumentException( initiatorFragment.toString() + " does not implement TakanonChangesAgreeListener" );
            }

            switch ( result ) {
                case RESULT_AGREE_CANCELLED:
                    ( (TakanonChangesAgreeListener) initiatorFragment ).onAgreeCancelled();
                    break;
                case RESULT_AGREE_CONFIRMED:
                    // Stays false unless the user level equals Hce, in which case the
                    // "ON_MENU_SESSION" argument decides; show never stores it, so getBoolean
                    // returns false unless the arguments are given it elsewhere.
                    boolean isFromMenuSession = false;
                    // to understand if this is coming from the Menu session or not
                    if (AppSession.getInstance().getUserLevel() != null && AppSession.getInstance().getUserLevel().equals(ProfileEventType.Hce)) {
                        isFromMenuSession = getArguments().getBoolean("ON_MENU_SESSION");
                    }
                    ( (TakanonChangesAgreeListener) initiatorFragment ).onAgreeConfirmed(agreements,isFromMenuSession);
                    break;
            }
        }
    }

    public static void show( FragmentManager fragmentManager, String initiatorFragmentTag, List<DLAgr>agreements ) {

        Bundle args = new Bundle();
        args.putString( "initiatorFragmentTag", initiatorFragmentTag );
        // The cast requires the list object itself to be Serializable (an ArrayList is); other
        // lists throw ClassCastException here.
        args.putSerializable( "initiatorFragment_DLAgr", (Serializable)  agreements);

        TakanonChangesAgreeDialog dialog = new TakanonChangesAgreeDialog();
        dialog.setArguments( args );
        dialog.show( fragmentManager, TAG );
    }

    //<editor-fold desc="life cycle">

    @Override
    public void onClick( View view ) {

        App.delayUiReadyShort();

        int viewId = view.getId();

        // Only the approve button reports confirmation; the dismiss below runs for every click.
        if ( viewId == R.id.takanon_changes_agree_dialog_approve_takanon_button ) {
            notifyListener( RESULT_AGREE_CONFIRMED );
        }
        dismiss();
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {

        super.onCreate( savedInstanceState );
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {

        // Reads arguments here rather than in onCreate, so the fields are set just before the
        // listener can be called.
        setInitialData();

        View view = inflater.inflate( R.layout.takanon_changes_agree_dialog, container, false);

        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        getDialog().getWindow().requestFeature( Window.FEATURE_NO_TITLE); //no header

        getDialog().setCancelable( true );
        // Outside touches are ignored because they would close the dialog without reporting a
        // cancel; the back key is the only way to cancel.
        getDialog().setCanceledOnTouchOutside( false );

        ColorDrawable dialog_layout_bg = new ColorDrawable( Color.BLACK );
        dialog_layout_bg.setAlpha( 0 );

        getDialog().getWindow().setBackgroundDrawable( dialog_layout_bg  );

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey( DialogInterface dialog, int keyCode, KeyEvent event) {

                // Reacts to the key release only, so one back press reports cancellation once
                // rather than on both down and up.
                if ( keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP )  {
                    notifyListener( RESULT_AGREE_CANCELLED );
                }

                // Returning false leaves the back key unconsumed, so the cancelable dialog still
                // closes by default.
                return false;
            }
        });

        //END INIT UI

        ( (CustomTextView)view.findViewById( R.id.takanon_changes_agree_dialog_approve_takanon_button) ).setOnClickListener( this );

        return view;
    }

    //</editor-fold>

    //<editor-fold desc="dispatch">

    private static final int    RESULT_AGREE_CONFIRMED  = 1;
    /**
     * Private codes passed to notifyListener, which switches on them to pick the listener method.
     */
    private static final int    RESULT_AGREE_CANCELLED  = 2;

    /**
     * Must be implemented by the fragment whose tag was given to show.
     */
    public interface TakanonChangesAgreeListener {

        public void     onAgreeConfirmed(List<DLAgr> agreements ,boolean fromMenuSession);
        public void     onAgreeCancelled();
    }
    //</editor-fold>
}
