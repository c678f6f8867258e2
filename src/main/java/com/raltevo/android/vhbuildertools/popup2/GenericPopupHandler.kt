/*
 * Turns local broadcasts into popups while a lifecycle is at least started. Creating the handler
 * registers it as an observer, so ON_START registers the receiver for both popup actions and
 * ON_STOP unregisters it. Each received payload is shown after a delay on the main looper: 400 ms
 * for a generic popup and 600 ms for a global one. It is shown only if the lifecycle is still
 * started when the delay ends.
 */
package com.raltevo.android.vhbuildertools.popup2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.raltevo.android.vhbuildertools.globalpopup.GlobalPopupData
import com.raltevo.android.vhbuildertools.globalpopup.GlobalPopupFragment
import androidx.lifecycle.LifecycleObserver

class GenericPopupHandler(
    private val broadcastManager: LocalBroadcastManager,
    private val fragManager: FragmentManager,
    private val lifecycleOwner: Lifecycle
) : LifecycleObserver {

    private val filter: IntentFilter
    private val receiver: BroadcastReceiver

    init {
        filter = IntentFilter()
        filter.addAction("GLOBAL_POPUP_ACTION")
        filter.addAction("GENERIC_POPUP_ACTION")
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                when (intent?.action) {
                    "GENERIC_POPUP_ACTION" -> {
                        // The payload arrives under its own key, and GenericPopupFragment.show
                        // repacks it into the fragment's arguments; a missing extra is ignored.
                        val popupData = intent.getParcelableExtra<GenericDialogData>("GENERIC_POPUP_DATA_MODEL")
                        if (popupData != null) {
                            Log.d("GenericPopupHandler", "generic popup received: $popupData")
                            Handler(Looper.getMainLooper()).postDelayed({
                                // The state is checked when the task runs, not when the broadcast
                                // arrives, so a popup whose delay ends after a stop is dropped
                                // rather than queued.
                                if (lifecycleOwner.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                    GenericPopupFragment.show(fragManager, popupData)
                                }
                            }, 400)
                        }
                    }
                    "GLOBAL_POPUP_ACTION" -> {
                        // Senders must put a GlobalPopupData under this key, because the cast in
                        // the posted task assumes that type.
                        intent.getSerializableExtra("GLOBAL_POPUP_DATA_MODEL")?.let {
                            Log.d("GenericPopupHandler", "global popup received: $it")
                            Handler(Looper.getMainLooper()).postDelayed({
                                if (lifecycleOwner.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                    GlobalPopupFragment.show(fragManager, it as GlobalPopupData)
                                }
                            }, 600)
                        }
                    }
                }

            }

        }
        // Observed last: an owner already started calls registerReceiver at once, which needs filter and receiver.
        lifecycleOwner.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun registerReceiver() {
        broadcastManager.registerReceiver(receiver, filter)
        Log.d("GenericPopupHandler", "register generic popup receiver")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun unRegisterReceiver() {
        // Tasks already posted still run after this, but once stopped the lifecycle is below
        // STARTED, so they show nothing.
        broadcastManager.unregisterReceiver(receiver)
        Log.d("GenericPopupHandler", "UNregister generic popup receiver")

    }
}
