package com.raltevo.android.vhbuildertools.callback;

import android.view.View;

/**
 * Click callback of the generated bindings: forwards a view click to the binding together with the
 * id of the listener slot it was created for, so one binding can serve several clickable views.
 */
public final class OnClickListener implements View.OnClickListener {

    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface Listener {

        void onClick(int sourceId, View callbackArg_0);
    }
}
