package com.elvevo.base.flutter

import android.os.Bundle
import android.view.View

/**
 * The GENERIC_FLUTTER screen: a Flutter module picked by MainActivity's arguments. "ENTRY_POINT"
 * names the module, "INTERFACE" holds the raw answer of the interface that opened it and
 * "INTERFACE_NUMBER" that interface's number. Once the engine is ready the answer is sent under
 * "INTERFACE_<number>", the key the dedicated Flutter screens use (PersonalMessagesFragment
 * sends INTERFACE_537, MaxWorldFragment INTERFACE_512). Without an answer nothing is sent.
 */
class GenericFlutterFragment : ModularFlutterFragment() {

    override fun getEntryPoint(): String = arguments?.getString(ENTRY_POINT_KEY) ?: ""

    /**
     * The module draws its own header, so the toolbar title is cleared and the toolbar hidden, as
     * the other Flutter screens do.
     */
    override fun setupViews() {
        activity?.title = ""
        mainActivity?.applyToolBarFlags(View.GONE)
    }

    override fun onEngineReady() {
        val args = arguments ?: return
        val response = args.getString(INTERFACE_KEY) ?: return
        flutterEngine?.sendMessage("INTERFACE_" + args.getInt(INTERFACE_NUMBER_KEY), response)
    }

    companion object {
        private const val ENTRY_POINT_KEY = "ENTRY_POINT"
        private const val INTERFACE_KEY = "INTERFACE"
        private const val INTERFACE_NUMBER_KEY = "INTERFACE_NUMBER"

        @JvmStatic
        fun newInstance(args: Bundle?): GenericFlutterFragment {
            val fragment = GenericFlutterFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
