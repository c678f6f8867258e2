/*
 * Hosts the Flutter module at the "personal_messages" entry point and sends it the session's
 * messages JSON once the engine is ready. onCreate records the screen change in MainActivity's
 * static fields. The back handler resets currentScreen2 to HOME_PAGE when the base class lets back
 * through. The toolbar title is cleared and hidden both in setupViews and whenever the fragment
 * becomes active.
 */
package com.elvevo.app.fragments.messages

import android.os.Bundle
import android.view.View
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.activities.main.MainActivity.Screen
import com.elvevo.base.flutter.ModularFlutterFragment

class PersonalMessagesFragment : ModularFlutterFragment() {

    private var interface537: String? = null

    /**
     * Nothing is sent if the engine is null. The payload comes from AppSession, not from the
     * fragment's arguments.
     */
    private fun sendInterface537() {
        flutterEngine?.sendData(
            "INTERFACE_537",
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getMessagesJson()
        )
    }

    override fun getEntryPoint(): String {
        return "personal_messages"
    }

    override fun shouldInterceptBack(): Boolean {
        if (!super.shouldInterceptBack()) {
            MainActivity.currentScreen2 = Screen.HOME_PAGE
            return false
        }
        return true
    }

    override fun onActiveChanged(newViewCreated: Boolean) {
        setTitleText("")
        setToolbarTitleRes(View.GONE)
        super.onActiveChanged(newViewCreated)
    }

    override fun setupViews() {
        setTitleText("")
        setToolbarTitleRes(View.GONE)
    }

    override fun onEngineReady() {
        sendInterface537()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getArguments()?.let {
            interface537 = it.getString("INTERFACE_537")
        }
        // lastScreen must be saved before currentScreen2 is overwritten, or the previous screen
        // would be lost.
        MainActivity.lastScreen = MainActivity.currentScreen2
        MainActivity.currentScreen2 = Screen.PERSONAL_MESSAGES
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): PersonalMessagesFragment {
            return PersonalMessagesFragment().apply {
                setArguments(args)
            }
        }
    }
}
