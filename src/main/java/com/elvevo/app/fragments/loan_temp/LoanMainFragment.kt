package com.elvevo.app.fragments.loan_temp

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.raltevo.android.vhbuildertools.loans2.LoansViewModel
import com.elvevo.base.flutter.FlutterEngine
import com.elvevo.base.flutter.ModularFlutterFragment

/**
 * Hosts the "loans_main" Flutter entry point and forwards the "INTERFACE_513" argument to the
 * engine once it is ready.
 */
class LoanMainFragment : ModularFlutterFragment() {

    companion object Factory {

        @JvmStatic
        fun newInstance(args: Bundle?): LoanMainFragment {
            val fragment = LoanMainFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Runs on every back-stack change of the parent manager, but only acts when no entries
         * remain, for example after the last pushed screen has been popped.
         */
        private fun resetIfStackEmpty(fragment: LoanMainFragment) {
            if (fragment.getParentFragmentManager().getBackStackEntryCount() == 0) {
                fragment.clearAndHideHeader()
            }
        }
    }

    /**
     * Stays null when the fragment has no arguments or the key is absent, and then nothing is sent
     * to Flutter.
     */
    private var interfaceCode: String? = null
    private lateinit var viewModel: LoansViewModel
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    override fun getEntryPoint(): String {
        return "loans_main"
    }

    override fun setupViews() {
        clearAndHideHeader()
        viewModel = ViewModelProvider(this).get(LoansViewModel::class.java)
        // Registered on every setupViews; when it fires, the header is cleared again only if
        // getParentFragmentManager().getBackStackEntryCount() is 0.
        backStackListener?.let { getParentFragmentManager().removeOnBackStackChangedListener(it) }
        // The listener is kept in a field so that setupViews and onDestroyView can remove this
        // exact instance.
        val listener = FragmentManager.OnBackStackChangedListener { resetIfStackEmpty(this) }
        backStackListener = listener
        getParentFragmentManager().addOnBackStackChangedListener(listener)
    }

    override fun onDestroyView() {
        // Removing the listener before the view goes away stops the parent manager from calling
        // into this fragment after its view is destroyed.
        backStackListener?.let { getParentFragmentManager().removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    override fun onEngineReady() {
        sendInterfaceToFlutter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // Reads the value stored by newInstance under the same key that sendInterfaceToFlutter
            // uses.
            this.interfaceCode = bundle.getString("INTERFACE_513")
        }
    }

    /**
     * Sends only when both the code and the engine are non-null; otherwise the call does nothing.
     */
    private fun sendInterfaceToFlutter() {
        val code = this.interfaceCode
        if (code != null) {
            val flutterEngine: FlutterEngine? = this.flutterEngine
            if (flutterEngine != null) {
                flutterEngine.sendMessage("INTERFACE_513", code)
            }
        }
    }

    /**
     * Runs at setup and again from resetIfStackEmpty.
     */
    private fun clearAndHideHeader() {
        setHeaderTitle("")
        setHeaderVisibility(8)
    }
}
