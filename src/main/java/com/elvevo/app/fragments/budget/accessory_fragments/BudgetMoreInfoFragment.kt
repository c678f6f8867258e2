/*
 * Shows budget information as a list of panel cells built from a serialized Interface398Resposne
 * passed under the DATA key. If the screen is missing, a service error dialog is shown instead.
 * The cell click handlers start two flows. More-info sends request 375 and opens a notification
 * drill-down with the result. Opt-out asks for confirmation in a dialog, then sends request 396,
 * stores the returned account details in AppSession and returns to the home page. Both flows log
 * analytics events at each step.
 */
package com.elvevo.app.fragments.budget.accessory_fragments

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.raltevo.android.vhbuildertools.base.BaseFragment2
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.bindings.LayoutBudgetMoreInfoBinding
import androidx.core.content.ContextCompat
import com.raltevo.android.vhbuildertools.session.AppSession
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler
import com.raltevo.android.vhbuildertools.panels2.UiPanelData
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.util.BudgetTextFormatter
import com.renletix.leumicard.R
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.fragments.DrillDownFragment
import com.elvevo.app.models.requests.BaseRequest
import com.elvevo.app.models.requests.Interface375Request_new
import com.elvevo.app.models.response.Interface375Response_new
import com.elvevo.app.models.response.Interface396Response
import com.elvevo.app.models.response.Interface398Resposne
import com.elvevo.app.models.response.Interface398Resposne.DO.Screen
import com.elvevo.app.models.response.Interface398Resposne.DO.Screen.Panel

class BudgetMoreInfoFragment : com.raltevo.android.vhbuildertools.Qf.c() {
    private var _binding: LayoutBudgetMoreInfoBinding? = null
    private val binding get() = _binding!!
    private val logTag: String = "BudgetMoreInfoFragment"
    /**
     * lazy caches the first result, including null, so the arguments are parsed at most once per
     * instance.
     */
    val screen: Screen? by lazy { loadScreenFromArgs() }
    private var dialog: AlertDialog? = null

    @SuppressLint("InflateParams")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_budget_more_info))

        setToolbarStyle(4)
        // apply returns screen itself, so the run branch is taken only when screen is null, not
        // when tt or panels are null.
        screen?.apply {
            setTitleText(mTt ?: "")
            binding.infoText.text = tt
            // Cells are appended to contentLayout in panel order. If the fragment has no context
            // at this point, no cells are added.
            panels?.forEach { panel -> context?.let { addPanelCell(it, panel) } }
        } ?: run {
            ErrorDialogHandler.getInstance().showErrorDialog(getString(R.string.serviceError), false)
        }
    }

    override fun getPresenterView(): com.raltevo.android.vhbuildertools.Sf.b.b_2? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = LayoutBudgetMoreInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun loadScreenFromArgs(): Screen? {
        // A bundle without DATA yields null. A value of another type stored under DATA makes the
        // cast throw ClassCastException.
        val response = arguments?.getSerializable("DATA") as Interface398Resposne?
        return response?.dO?.screen
    }

    private fun addPanelCell(context: Context, schema: Panel) {
        Log.d(logTag, "buildPanel: panel = $schema")
        // UiPanelData receives both handlers, and the cell's click listener is whatever its action
        // property holds, so the flow a cell triggers is decided inside UiPanelData.
        val panel = UiPanelData(schema, ::onMoreInfoClicked, ::onOptOutClicked)
        val cell =
            LayoutInflater.from(context).inflate(R.layout.budget_info_cell, null, false).apply {
                findViewById<ImageView>(R.id.cell_icon).apply {
                    setImageResource(panel.iconRes)
                }
                findViewById<TextView>(R.id.cell_text).apply {
                    // Text matching the panel's highlight patterns is coloured with the Link2
                    // colour resource.
                    text = BudgetTextFormatter.highlightPatterns(
                        panel.text, panel.highlightPatterns, ContextCompat.getColor(context,
                            R.color.Link2)
                    )
                }
                setOnClickListener(panel.action)
            }

        binding.contentLayout.addView(cell)
    }

    private fun onMoreInfoClicked(v: View) {
        EventTracker.getInstance().logEvent(
            getString(R.string.analytics_category_budget_manage),
            getString(R.string.analytics_action_bugdet_more_info),
            getString(R.string.analytics_label_budget_notifications)
        )
        LoadingIndicator.show(mainActivity)
        // When responseCache is null, no request is sent. Otherwise the result goes to
        // createNotificationCallback, which dismisses the loading indicator shown above.
        responseCache?.sendRequest(
            Interface375Request_new(),
            InterfaceId.INTERFACE_375,
            Interface375Response_new::class.java,
            createNotificationCallback(),
            this
        )
    }

    private fun onOptOutClicked(v: View) {
        EventTracker.getInstance().logEvent(
            getString(R.string.analytics_category_budget_manage),
            getString(R.string.analytics_action_bugdet_more_info),
            getString(R.string.analytics_label_budget_opt_out)
        )
        showOptOutDialog()
    }

    @SuppressLint("InflateParams")
    private fun showOptOutDialog() {
        context?.let {
            val builder = AlertDialog.Builder(it)
            val dialogView =
                LayoutInflater.from(context).inflate(R.layout.layout_dialog_budget_optout_confirm, null)
            builder.setView(dialogView)
            with(dialogView) {
                findViewById<TextView>(R.id.btn_approve_opt_out).setOnClickListener(::onOptOutApproved)
                findViewById<TextView>(R.id.btn_cancle_opt_out).setOnClickListener(::onOptOutCancelled)
            }
            // The dialog is kept in a field so the approve and cancel handlers, wired to the
            // dialog's own buttons, can dismiss it.
            dialog = builder.create().apply { show() }
        }
    }

    private fun onOptOutApproved(v: View) {
        // This runs only while the fragment has a context. Without one, the tap does not log,
        // dismiss or send anything.
        context?.let {
            EventTracker.getInstance().logEvent(
                getString(R.string.analytics_category_budget_manage),
                getString(R.string.analytics_action_opt_out_popup),
                getString(R.string.analytics_label_budget_opt_out_approve)
            )
            dialog?.dismiss()
            requestOptOut()
        }
    }

    private fun onOptOutCancelled(v: View) {
        context?.let {
            EventTracker.getInstance().logEvent(
                getString(R.string.analytics_category_budget_manage),
                getString(R.string.analytics_action_opt_out_popup),
                getString(R.string.analytics_label_budget_opt_out_cancel)
            )
            dialog?.dismiss()
        }
    }

    private fun requestOptOut() {
        LoadingIndicator.show(mainActivity)
        responseCache?.sendRequest(
            BaseRequest(),
            InterfaceId.INTERFACE_396,
            Interface396Response::class.java,
            { response, _ ->
                response?.dO?.itemInfo?.run { AppSession.getInstance().accountDetails = this }
                if (isActive) {
                    mainActivity.navigateToScreenDeferred(MainActivity.Screen.HOME_PAGE)
                }
            },
            this
        )
    }

    private fun createNotificationCallback(): GenericResponseCache.GenericResultCallback<Interface375Response_new> =
        GenericResponseCache.GenericResultCallback { response, _ ->
            LoadingIndicator.dismiss()
            val data = Bundle()
            // The response body goes under BundlePush for the NOTIFICATION_GENERAL2 drill-down
            // opened next.
            data.putSerializable("BundlePush", response.getDO())
            openFragment(
                DrillDownFragment.ScreenType.NOTIFICATION_GENERAL2, data
            )
        }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(args: Bundle?): BudgetMoreInfoFragment {
            return BudgetMoreInfoFragment().apply {
                // A null args becomes an empty Bundle, which leaves screen null and leads to the
                // error dialog.
                arguments = args ?: Bundle()
            }
        }

        /**
         * The response is stored under the same DATA key that loadScreenFromArgs reads back.
         */
        fun toBundle(interface398Resposne: Interface398Resposne): Bundle {
            return Bundle().apply {
                putSerializable("DATA", interface398Resposne)
            }
        }
    }
}
