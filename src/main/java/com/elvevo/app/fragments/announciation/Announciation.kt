/*
 * Shows a screen inflated from NewStrategyFragmentBinding whose icon view works as a back control:
 * a tap logs a debug line and asks the hosting activity to handle a back press. The binding only
 * exists after onCreateView, so the listener is attached later, in onViewCreated.
 */
package com.elvevo.app.fragments.announciation

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.raltevo.android.vhbuildertools.base.BaseFragment
import com.raltevo.android.vhbuildertools.bindings.NewStrategyFragmentBinding

class Announciation: BaseFragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView and not cleared in onDestroyView; reading it before onCreateView
     * throws because it is lateinit.
     */
    private lateinit var binding : NewStrategyFragmentBinding

    private fun setupClickListener(view: View) {
        binding.iconView.setOnClickListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupClickListener(view)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The clicked view is ignored, since only the icon registers this listener.
     */
    override fun onClick(view: View?) {
        Log.d("click clack", "pressed")
        mainActivity.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun onRefresh() {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = NewStrategyFragmentBinding.inflate(inflater, container, false)
        return binding.root;
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(args: Bundle): Announciation {
            val announciation = Announciation()
            announciation.arguments = args
            return announciation
        }
    }
}
