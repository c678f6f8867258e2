/*
 * Hosts the "max_world" Flutter entry point with a hidden, untitled toolbar and marks the
 * MAX_WORLD section in the bottom navigation when its view is created. newInstance stores the
 * given bundle as the fragment's arguments, onCreate reads an optional string from them, and
 * onEngineReady forwards that string to the Flutter engine.
 */
package com.elvevo.app.fragments.max_world

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.raltevo.android.vhbuildertools.menu.MenuSection
import com.elvevo.app.fragments.home_page.navigation.BottomNavigationFragment
import com.elvevo.base.flutter.ModularFlutterFragment

class MaxWorldFragment : ModularFlutterFragment() {

    companion object Companion {

        @JvmStatic
        fun newInstance(data: Bundle?): MaxWorldFragment {
            val fragment = MaxWorldFragment()
            fragment.arguments = data
            return fragment
        }
    }

    override fun getEntryPoint(): String = "max_world"

    private var interfaceValue: String? = null

    override fun setupViews() {
        setToolbarTitle("")
        setToolbarVisibility(View.GONE)
    }

    override fun onEngineReady() {
        sendInterfaceToEngine()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            // A missing key or null arguments leave interfaceValue null, so nothing is sent later.
            interfaceValue = it.getString("INTERFACE_512")
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        BottomNavigationFragment.selectSectionFromHost(MenuSection.MAX_WORLD, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun sendInterfaceToEngine() {
        interfaceValue?.let {
            // The value goes out under the same key it was read from; nothing is sent if
            // flutterEngine is null.
            flutterEngine?.sendMessage("INTERFACE_512", it)
        }
    }
}
