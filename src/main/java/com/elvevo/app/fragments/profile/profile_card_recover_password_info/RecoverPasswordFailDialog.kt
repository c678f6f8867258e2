/*
 * Shows a full-width, cancelable popup built from a serialized ClientPopUp and reports the user's
 * choice through a callback. The companion show() stores the popup in the arguments under
 * "FAIL_POPUP", sets the callback directly on the new instance and hands the dialog to the
 * activity cast as FragmentHost. onCreate reads the popup back, and onViewCreated gives the popup
 * and the dialog itself, as listener, to the data binding. onPositiveClick and onNegativeClick
 * close the dialog and then notify the callback.
 */
package com.elvevo.app.fragments.profile.profile_card_recover_password_info

import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.raltevo.android.vhbuildertools.bindings.RecoverPasswordFailPopupBinding
import com.renletix.leumicard.R
import com.elvevo.app.models.response.Interface438Response.ClientPopUp

class RecoverPasswordFailDialog : DialogFragment() {

  private lateinit var binding: RecoverPasswordFailPopupBinding
  private var failPopUp: ClientPopUp? = null
  private var callback: RecoverPasswordCallback? = null

  companion object {
    fun show(
      activity: Activity,
      failPopUp: ClientPopUp?,
      callback: RecoverPasswordCallback
    ) {
      // The activity passed in must implement FragmentHost, or the cast below throws
      // ClassCastException; the popup goes into the arguments bundle, while the callback is only
      // set on this instance.
      val dialog = RecoverPasswordFailDialog()
      val bundle = Bundle()
      bundle.putSerializable("FAIL_POPUP", failPopUp)
      dialog.arguments = bundle
      dialog.setCallback(callback)
      (activity as com.raltevo.android.vhbuildertools.host.FragmentHost).showDialog(dialog, "RecoverPasswordFailPopup")
    }
  }

  /**
   * Runs on every start, so the cancel flags and the window size are applied again each time the
   * dialog becomes visible; a null dialog or window skips this setup.
   */
  override fun onStart() {
    super.onStart()
    val dialog: Dialog? = dialog

    if (dialog != null) {
      dialog.setCancelable(true)
      dialog.setCanceledOnTouchOutside(true)
      val window: Window? = dialog.window
      if (window != null) {
        window.setLayout(
          WindowManager.LayoutParams.MATCH_PARENT,
          WindowManager.LayoutParams.WRAP_CONTENT
        )
        window.setBackgroundDrawableResource(R.color.transparent)
        window.setWindowAnimations(R.style.DialogAnimation)
      }
    }
  }

  /**
   * The title bar is removed while the dialog is being created, because requestWindowFeature must
   * be called before any content is set on the window.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog: Dialog = super.onCreateDialog(savedInstanceState)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    return dialog
  }

  override fun show(manager: FragmentManager, tag: String?) {
    // If the manager has already saved its state, commit throws and the dialog is simply not
    // shown.
    try {
      val ft = manager.beginTransaction()
      ft.add(this, tag)
      ft.commit()
    } catch (e: IllegalStateException) {
      // ignored when the state is already saved
    }
  }

  /**
   * Dismisses before invoking the callback; with no callback set, the click only closes the
   * dialog.
   */
  fun onPositiveClick() {
    dismiss()
    callback?.onPositiveAction()
  }

  /**
   * Same order as onPositiveClick, but calls onNegativeAction.
   */
  fun onNegativeClick() {
    dismiss()
    callback?.onNegativeAction()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      // API 33 and later use the typed getSerializable overload; older versions use the untyped
      // call with a nullable cast, which gives null when the key is absent.
      failPopUp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        it.getSerializable("FAIL_POPUP", ClientPopUp::class.java)
      } else {
        it.getSerializable("FAIL_POPUP") as ClientPopUp?
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = RecoverPasswordFailPopupBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // With no popup in the arguments, setPopUp is skipped and the layout keeps its binding
    // defaults.
    failPopUp?.let {
      binding.setPopUp(failPopUp)
    }

    binding.setListener(this)
    // Applies the pending bindings at once, so the first frame already shows the popup content.
    binding.executePendingBindings()
  }

  private fun setCallback(callback: RecoverPasswordCallback) {
    this.callback = callback
  }

  interface RecoverPasswordCallback {
    fun onPositiveAction()
    fun onNegativeAction()
  }
}
