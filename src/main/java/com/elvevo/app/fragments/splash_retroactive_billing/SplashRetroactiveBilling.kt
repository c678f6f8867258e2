/*
 * Shows a screen built from a response object passed in the fragment arguments. The screen has a
 * title, three sections (each with a header, a body with a partly bold style, and an image) and up
 * to two checkboxes whose text can hold a tappable pattern. onCreate must read the arguments
 * before onViewCreated fills the views, because almost every method reads do631. The continue tap
 * checks that each visible checkbox is ticked, then handlePrimaryAction acts on the button's event
 * type: it sends request 434, opens a browser, or hands an SsoObject to the main activity.
 * Analytics events are logged only for labels that match a tag in the response, and the submitted
 * flag changes what the back handler logs.
 */
package com.elvevo.app.fragments.splash_retroactive_billing

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.raltevo.android.vhbuildertools.Ne.PdfLinkHandler
import com.raltevo.android.vhbuildertools.Qf.c
import com.raltevo.android.vhbuildertools.Qe.ViewHelpers
import com.raltevo.android.vhbuildertools.bindings.SplashRetroactiveBillingBinding
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.api.InterfaceId
import okhttp3.Response as B
import okhttp3.Call as e
import okhttp3.Callback as f
import okhttp3.OkHttpClient as x
import okhttp3.Request as z
import com.raltevo.android.vhbuildertools.analytics2.DialogManager
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.renletix.leumicard.R
import com.elvevo.app.activities.interceptor.InterceptorService
import com.elvevo.app.models.app.SsoObject
import com.elvevo.app.models.requests.Interface434Request
import com.elvevo.app.models.response.Interface434Response
import com.elvevo.app.models.response.Interface631Response
import com.squareup.picasso.Picasso
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Registers itself as the click listener for view8 and passes itself as the listener to every
 * request-cache call.
 */
class SplashRetroactiveBilling : c(),
	com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache.GenericResponseListener, View.OnClickListener {

	/**
	 * Text shown in errorText when continue is refused. populateScreen sets it and the checkbox
	 * listeners recompute it; it is null when neither checkbox has error text, and then errorText
	 * shows nothing.
	 */
	private var errorMessage: String? = ""
	/**
	 * Filled in onCreate from the "response 631" argument. newInstance must therefore get a bundle
	 * holding that entry, because trackLabel reads it at the end of onCreate.
	 */
	private lateinit var do631: Interface631Response.DO

	/**
	 * Set to true only when a 434 request returns returnCode 0.
	 */
	private var submitted = false

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Runs after onCreateView, so binding exists, and after onCreate, so do631 is set.
		populateScreen()
	}

	override fun shouldInterceptBack(): Boolean {
		trackLabel(R.string.splash_retroactive_label_back)
		// The tag-matched back label is always tracked. The fixed back event is logged only while
		// no submission has succeeded.
		if (!submitted) {
			com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(
				getString(R.string.splashretroactivebilling_accessability_category),
				getString(R.string.splashretroactivebilling_accessability_action_back),
				getString(R.string.splashretroactivebilling_accessability_label_back))
		}
		return super.shouldInterceptBack()
	}

	override fun onActiveChanged(newViewCreated: Boolean) {
		// Puts the screen title and toolbar back each time the fragment becomes active, not only
		// on first creation.
		setTitleText(do631.screen.title)
		setToolbarTitleRes(4)
		super.onActiveChanged(newViewCreated)
	}

	private lateinit var binding: SplashRetroactiveBillingBinding

	override fun onClick(view: View?) {
		if (view != null && view.id == R.id.continue_button) {
			trackLabel(R.string.splash_retroactive_label_click)
			// Continue proceeds only if every visible checkbox is ticked. For example, if checkbox
			// 1 is visible and unchecked, the error shows. If checkbox 1 is hidden and checkbox 2
			// is visible and ticked, the action runs. If both are hidden, the action runs.
			if (!(binding.checkbox1Container.visibility == View.VISIBLE && !binding.title1.isChecked) &&
				(binding.checkbox2Container.visibility != View.VISIBLE || binding.title2.isChecked))
				handlePrimaryAction()
			else {
				trackLabel(R.string.splash_retroactive_label_error_show)
				binding.errorText.text = errorMessage
				binding.errorText.visibility = View.VISIBLE
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val b = getArguments()
		if (b != null) {
			// From API 33 the typed getSerializable overload is used; older versions use the
			// untyped overload and cast.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				do631 =
					b.getSerializable("response 631", Interface631Response.DO::class.java) as Interface631Response.DO
			} else {
				do631 = b.getSerializable("response 631") as Interface631Response.DO
			}
		}
		trackLabel(R.string.splash_retroactive_label_show)
	}

	/**
	 * After login the same primary action is run again.
	 */
	override fun continueAfterLogin() {
		handlePrimaryAction()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		binding = SplashRetroactiveBillingBinding.inflate(inflater, container, false)
		return binding.getRoot()
	}

	private fun handlePrimaryAction() {
		// Event type 18 sends request 434, type 16 opens the button's event as a URL, and type 22
		// starts the SSO flow. Any other type does nothing.
		when (do631.screen.button.eventType) {
			18 -> {
				// param must parse as an integer or nothing is sent. For example, param "5" with
				// an empty event calls submitAction(5), while param "5" with event "x" calls
				// submitActionWithData(5, "x").
				val eventParam =
					do631.screen.button.param.toIntOrNull()
				val errorMsg = do631.screen.button.event
				if (eventParam != null && errorMsg.isNotEmpty()) {
					submitActionWithData(eventParam, errorMsg)
				} else if (eventParam != null) {
					submitAction(eventParam)
				}
			}

			16 -> {
				val url = do631.screen.button.event
				AppUtils.openBrowserUrl(this.context, url)
			}

			22 -> {
				val rowString = do631.screen.button.event
				val pageId = do631.screen.button.param
				// The event string is the row number; pageId is set only when param is not empty.
				if (rowString != "") {
					val row = rowString.toInt()
					val ssoObject = SsoObject()
					ssoObject.row = row
					if (pageId != "") {
						ssoObject.pageId = pageId
					}

					// The SsoObject is stored in InterceptorService before the main activity is
					// told about it.
					InterceptorService.setSsoObject(ssoObject)
					getMainActivity().onSsoObject(ssoObject)
				}
			}

			else -> { }
		}
	}

	private fun handleTextAction(textWithPattern: Interface631Response.TextEventPattern) {
		// Type 22 builds an SsoObject the same way as the primary button does. Every other type,
		// 16 included, opens the event as a link.
		when (textWithPattern.eventType) {
			22 -> {
				val rowString = textWithPattern.Event
				val pageId = textWithPattern.param
				if (rowString != "") {
					val row = rowString.toInt()
					val ssoObject = SsoObject()
					ssoObject.row = row
					if (pageId != "") {
						ssoObject.pageId = pageId
					}

					InterceptorService.setSsoObject(ssoObject)
					getMainActivity().onSsoObject(ssoObject)
				}
			}

			16 -> handleLinkClick(textWithPattern.Event)
			else -> handleLinkClick(textWithPattern.Event)
		}
	}

	private fun populateScreen() {
		setTitleText(do631.screen.title)
		setToolbarTitleRes(4)
		binding.setScreen(do631.screen)
		binding.view8.setOnClickListener(this)

		//The title
		val titlePattern: Interface631Response.TextEventPattern? = do631.screen.titleText
		// The title view is made visible only when the pattern has text; otherwise it keeps the
		// visibility set in the layout.
		if (titlePattern != null && titlePattern.Txt.isNotEmpty()) {
			binding.title.visibility = View.VISIBLE
			bindTextPattern(binding.title, titlePattern)
		}

		//The headers
		binding.view2.visibility = when {
			// Each section header shows only when its section title is not empty.
			do631.screen.section1.title.isNotEmpty() -> View.VISIBLE
			else -> View.GONE
		}
		binding.view4.visibility = when {
			do631.screen.section2.title.isNotEmpty() -> View.VISIBLE
			else -> View.GONE
		}
		binding.view6.visibility = when {
			do631.screen.section3.title.isNotEmpty() -> View.VISIBLE
			else -> View.GONE
		}

		//The bodies
		setStyledText(binding.view3, do631.screen.section1.text, do631.screen
			.section1.boldText)
		setStyledText(binding.view5, do631.screen.section2.text, do631.screen
			.section2.boldText)
		setStyledText(binding.view7, do631.screen.section3.text, do631.screen
			.section3.boldText)

		// The checkboxes, with errors and links
		if (do631.screen.checkBox1 != null && do631.screen.checkBox1?.textPattern != null) {
			binding.checkbox1Container.visibility = View.VISIBLE
			val tp = do631.screen.checkBox1?.textPattern
				?: Interface631Response.TextEventPattern()
			bindTextPattern(binding.text1, tp)
		}
		if (do631.screen.checkBox2 != null && do631.screen.checkBox2?.textPattern != null) {
			binding.checkbox2Container.visibility = View.VISIBLE
			val tp = do631.screen.checkBox2?.textPattern
				?: Interface631Response.TextEventPattern()
			bindTextPattern(binding.text2, tp)
		}
		// Listeners are attached to both boxes even when their containers stay hidden.
		setupCheckBox(binding.title1, 1)
		setupCheckBox(binding.title2, 2)

		// The first checkbox's error text takes precedence over the second's
		errorMessage = do631.screen.checkBox1?.errorText
			?: do631.screen.checkBox2?.errorText

		// Now the images
		val picasso = Picasso.get()
		// Images load only for non-empty URLs; the third section's image goes into title3.
		if (do631.screen.section1.imageUrl.isNotEmpty()) {
			picasso.load(do631.screen.section1.imageUrl)
				.into(binding.icon1)
		}
		if (do631.screen.section2.imageUrl.isNotEmpty()) {
			picasso.load(do631.screen.section2.imageUrl)
				.into(binding.icon2)
		}
		if (do631.screen.section3.imageUrl.isNotEmpty()) {
			picasso.load(do631.screen.section3.imageUrl)
				.into(binding.title3)
		}
	}

	/**
	 * First asks the system for a PDF viewer for the URL. Only if no activity can handle it does
	 * it download the file with OkHttp into filesDir/Attachments.pdf and open it through
	 * AppUtils.openPdf.
	 */
	private fun viewPdf(pdfFilePath: String) {
		val intent = Intent(Intent.ACTION_VIEW)
		intent.setDataAndType(Uri.parse(pdfFilePath), "application/pdf")
		// NO_HISTORY keeps the external viewer out of the back stack.
		intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
		try {
			startActivity(intent)
		} catch (e: ActivityNotFoundException) {
			LoadingIndicator.show(getActivity())
			val client = x()
			(client.newCall(z.Builder().url(pdfFilePath).build())).enqueue(object : f {
				// OkHttp calls this off the main thread, which is why the loader is dismissed
				// through runOnUiThread.
				override fun onResponse(call: e, response: B) {
					// getActivity() may be null here, in which case LoadingIndicator.dismiss is skipped.
					getActivity()?.runOnUiThread { LoadingIndicator.dismiss() }
					val inputStream: InputStream = response.body()!!.byteStream()
					val context = getMainActivity()
					val pdfFile =
						File(context.filesDir.absolutePath + "/Attachments.pdf")
					try {
						FileOutputStream(pdfFile).use { outputStream ->
						val buffer = ByteArray(1024)
						var bytesRead: Int
						// Copies in 1024-byte chunks until read returns -1 at end of stream.
						while (inputStream.read(buffer)
								.also { bytesRead = it } > 0
						) {
							outputStream.write(buffer, 0, bytesRead)
						}
						outputStream.flush()
						outputStream.close()
						}

						AppUtils.openPdf(context, pdfFile)
					} catch (ex: Exception) {
						ex.printStackTrace()
						DialogManager.getInstance()
							.showToast(getString(R.string.serviceError))
					} finally {
						// The response is closed whether the copy succeeds or fails.
						response.close()
					}
				}

				override fun onFailure(call: e, e: IOException) {
					// On a network failure the loader is dismissed and a generic service error
					// toast is shown.
					getActivity()?.runOnUiThread { LoadingIndicator.dismiss() }
					DialogManager.getInstance()
						.showToast(getString(R.string.serviceError))
				}
			})
		}
	}

	private fun handleLinkClick(textPatternEvent: String) {
		// The suffix check is case-sensitive, so "a.PDF" opens in the browser. The anonymous
		// PdfLinkHandler sends its open call to viewPdf.
		if (textPatternEvent.endsWith(".pdf")) {
			object : PdfLinkHandler() {
				override fun open(pdfFilePath: String) {
					viewPdf(pdfFilePath)
				}
			}.open(textPatternEvent)

		} else {
			AppUtils.openBrowserUrl(getMainActivity(), textPatternEvent)
		}
	}

	/**
	 * Sends request 434 with only the action. The loader is dismissed only when response.data.gen
	 * is present. returnCode 0 marks the screen submitted and opens the returned URL; any other
	 * code shows the returned message as a toast.
	 */
	private fun submitAction(action: Int) {
		LoadingIndicator.show(getActivity())
		getGenericRequestCache().sendRequest(Interface434Request(action),
			InterfaceId.INTERFACE_434,
			Interface434Response::class.java,
			{ response, resultCode ->
				if (response?.data?.gen != null) {
					LoadingIndicator.dismiss()
					if (response.data.gen.returnCode == 0) {
						submitted = true
						AppUtils.openBrowserUrl(
							context,
							response.data.gen.url)
					} else {
						DialogManager.getInstance()
							.showToast(response.data.gen.message)
					}
				}
			},
			this)
	}

	/**
	 * Same flow as submitAction, but also sends the button's event string as data.
	 */
	private fun submitActionWithData(action: Int, data: String) {
		LoadingIndicator.show(getActivity())
		getGenericRequestCache().sendRequest(Interface434Request(action, data),
			InterfaceId.INTERFACE_434,
			Interface434Response::class.java,
			{ response, resultCode ->
				if (response?.data?.gen != null) {
					LoadingIndicator.dismiss()
					if (response.data.gen.returnCode == 0) {
						submitted = true
						AppUtils.openBrowserUrl(
							context,
							response.data.gen.url)
					} else {
						DialogManager.getInstance()
							.showToast(response.data.gen.message)
					}
				}
			},
			this)
	}

	private fun setStyledText(tv: TextView, string: String, subString: String) {
		// Styling applies only when the bold part is not empty and appears in the string;
		// otherwise the plain text is set.
		if (subString.isNotEmpty() && string.contains(
				subString)
		) {
			tv.text = makeBoldSpan(string, subString)
		} else {
			tv.text = string
		}
	}

	private fun trackLabel(label: Int) {
		// Uses the first tag whose label equals the resource string. If no tag matches, nothing is
		// logged.
		val event = do631.screen.tags.firstOrNull {
			it.label == getString(label)
		}
		if (event != null) {
			com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance()
				.logEvent(
					event.category, event.action, event.label)
		}
	}

	private fun bindTextPattern(view: TextView, textWithPattern: Interface631Response.TextEventPattern) {
		// When Ptrn appears in Txt, AppUtils.linkifyText is called with handleTextAction as the
		// tap handler; otherwise Txt is set as plain text.
		if (textWithPattern.Txt.contains(textWithPattern.Ptrn)) {
			AppUtils.linkifyText(
				textWithPattern.Txt, textWithPattern.Ptrn,
				view) { handleTextAction(textWithPattern) }
		} else {
			view.text = textWithPattern.Txt
		}
	}

	private fun setupCheckBox(box: CheckBox, checkBoxNumber: Int) {
		// With both boxes visible, ticking box 1 while box 2 is unchecked sets the message to box
		// 2's error. Ticking a box when the other is ticked or hidden hides errorText. Unticking
		// box 1 sets box 1's error. Unticking box 2 sets box 1's error if box 1 is visible and
		// unchecked, otherwise box 2's error.
		box.setOnCheckedChangeListener { _, isChecked ->
			when {
				isChecked && checkBoxNumber == 1 -> {
					if (binding.checkbox2Container.visibility == View.VISIBLE && !binding.title2.isChecked) {
						errorMessage = if (binding.checkbox2Container.visibility == View.VISIBLE && binding.title2.isChecked)
							do631.screen.checkBox1?.errorText
						else
							do631.screen.checkBox2?.errorText
					} else {
						binding.errorText.visibility = View.GONE
					}
				}
				isChecked && checkBoxNumber == 2 -> {
					if (binding.checkbox1Container.visibility == View.VISIBLE && !binding.title1.isChecked) {
						errorMessage = if (binding.checkbox1Container.visibility == View.VISIBLE && binding.title1.isChecked)
							do631.screen.checkBox2?.errorText
						else
							do631.screen.checkBox1?.errorText
					} else {
						binding.errorText.visibility = View.GONE
					}
				}
				checkBoxNumber == 1 -> errorMessage = do631.screen.checkBox1?.errorText
				checkBoxNumber == 2 -> {
					errorMessage = if (binding.checkbox1Container.visibility == View.VISIBLE && !binding.title1.isChecked)
						do631.screen.checkBox1?.errorText
					else
						do631.screen.checkBox2?.errorText
				}
			}
		}
	}

	private fun makeBoldSpan(text: String, boldText: String): SpannableString {
		return try {
			// The medium font covers everything from the first match to the end of the text, not
			// just the match. For example, with "Pay now please" and "now", index is 4: 0–4 is
			// light and 4–14 is medium.
			val index = text.indexOf(boldText)
			val output = SpannableString(text)
			val tfLight =
				Typeface.create(ResourcesCompat.getFont(requireContext(),
					R.font.maxbeta6_light), Typeface.NORMAL)
			val tf = Typeface.create(ResourcesCompat.getFont(requireContext(),
				R.font.maxbeta6_medium), Typeface.NORMAL)
			output.setSpan(ViewHelpers.fontSpan(tfLight),
				0,
				index,
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
			output.setSpan(ViewHelpers.fontSpan(tf),
				index,
				text.length,
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
			output
		} catch (e: Throwable) {
			// Falls back to the plain text when styling fails
			SpannableString(text)
		}
	}

	companion object {
		@JvmStatic
		fun newInstance(args: Bundle): SplashRetroactiveBilling {
			val fragment = SplashRetroactiveBilling()
			fragment.setArguments(args)
			return fragment
		}
	}
}
