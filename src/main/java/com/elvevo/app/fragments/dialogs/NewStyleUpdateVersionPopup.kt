/*
 * Shows a full-screen, white, title-less update prompt that back press and outside touches can't
 * close, and logs an analytics event each time its views are set up. onCreateView inflates the
 * binding, onViewCreated fills it, onCreateDialog removes the title bar, and onStart sizes and
 * locks the dialog once it exists. Tapping titleText opens the store page and logs a second event;
 * in restricted mode that view and positiveButtonText are hidden and negativeButtonText gets other
 * text.
 */
package com.elvevo.app.fragments.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.raltevo.android.vhbuildertools.bindings.FragmentNewStyleUpdateVersionPopupBinding
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.renletix.leumicard.R

class NewStyleUpdateVersionPopup : DialogFragment() {

    private lateinit var binding: FragmentNewStyleUpdateVersionPopupBinding

    companion object {
        private val TAG: String = NewStyleUpdateVersionPopup::class.java.simpleName

        @JvmStatic
        fun newInstance(args: Bundle): NewStyleUpdateVersionPopup {
            val popup = NewStyleUpdateVersionPopup()
            popup.arguments = args
            return popup
        }
    }

    override fun onStart() {
        super.onStart()
        // Inside apply these calls reach the Dialog itself, which exists only after
        // onCreateDialog, and they are applied again on every start.
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.apply {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setBackgroundDrawableResource(R.color.white)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setupViews runs on every view creation, so the show event is logged again after a
        // recreation.
        setupViews()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            super.onCreateDialog(savedInstanceState).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
            }

    /**
     * The add is committed with commit, which throws IllegalStateException once the manager's
     * state has been saved; that case is caught below.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().apply {
                add(this@NewStyleUpdateVersionPopup, tag)
                commit()
            }
        } catch (exc: IllegalStateException) {
            // The popup is simply not shown when the transaction can't be committed
        }
    }

    fun setupViews() {
        EventTracker.getInstance().logEvent(
                getString(R.string.analytics_category_update_application),
                getString(R.string.analytics_action_update_application_must),
                getString(R.string.analytics_label_update_application_show)
        )
        // titleText holds the store-opening click set below, so hiding it here leaves no way to
        // reach the store.
        if (com.raltevo.android.vhbuildertools.config.AppConfig.restrictedMode) {
            binding.apply {
                    titleText.visibility = View.GONE
                    positiveButtonText.visibility = View.GONE
                    negativeButtonText.text = getString(R.string.new_version_popup_app_text3_glat)
            }
        }
        // version_number is a format string, filled with the version name that AppUtils returns.
        binding.messageText.text = String.format(getString(R.string.version_number), AppUtils.getAppVersionName())
        binding.titleText.setOnClickListener {
            AppUtils.openAppInStore(requireContext())
            EventTracker.getInstance().logEvent(
                    getString(R.string.analytics_category_update_application),
                    getString(R.string.analytics_action_update_application_must),
                    getString(R.string.analytics_label_beyond_store)
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNewStyleUpdateVersionPopupBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }
}
