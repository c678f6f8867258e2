package com.raltevo.android.vhbuildertools.Qf;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.Sf.b;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;

import java.util.UUID;

/**
 * A screen fragment with a presenter. ScreenFactory builds the presenter for A2() under a flow id
 * kept across recreation; the fragment's view R1() is attached whenever the fragment becomes
 * active, marked inactive on pause, detached with the view hierarchy, and the presenter ends
 * with the fragment.
 */
public abstract class c extends BaseFragment2 {

    private static final String KEY_FLOW_ID = "saved_instance_key_presenter_flow_id";

    private b presenter;
    private String flowId;

    /**
     * The ScreenFactory screen of this fragment's presenter. A fragment that names none sends its
     * requests through the generic module (GenericResponseCache).
     */
    public ScreenFactory.Screen A2() {
        return ScreenFactory.Screen.GENERIC_MODULE;
    }

    /**
     * The view the presenter talks to.
     */
    public abstract b.b_2 R1();

    /**
     * The presenter, built on first use.
     */
    public b rc() {
        if (presenter == null) {
            if (flowId == null) {
                flowId = getClass().getSimpleName() + "_" + UUID.randomUUID();
            }
            presenter = ScreenFactory.createScreen(flowId, A2());
        }
        return presenter;
    }

    /**
     * The presenter under its own type; subclasses narrow it.
     */
    public b qc() {
        return rc();
    }

    /**
     * Continues what this screen started before it had to wait for a login or a session check
     * (the login flow finds the screen again and calls this once it succeeds). The screens that
     * resume something override it; the others have nothing to continue.
     */
    public void q0() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            flowId = savedInstanceState.getString(KEY_FLOW_ID);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_FLOW_ID, flowId);
    }

    @Override
    public void onActiveChanged(boolean hasViewBeenCreated) {
        super.onActiveChanged(hasViewBeenCreated);
        if (rc().k() != R1()) {
            rc().a(R1());
        } else {
            rc().c(false);
        }
    }

    @Override
    public void onPause() {
        if (presenter != null) {
            presenter.c(true);
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.d();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.e();
            presenter = null;
        }
        super.onDestroy();
    }
}
