// Stand-in for com.elvevo.base.flutter.FlutterEngine, the app's host of its Flutter module (built
// from the Flutter SDK and the module's Dart code, which no registry serves and which can't run
// here). It keeps the host's side of the channel: the module's calls come in through
// onMethodCall (what the method channel handler receives) and go to the ActionListener, which
// answers through the same MethodChannel.Result; messages the app sends to the module
// (sendMessage) are kept in order; the module's navigator is a route stack that starts at the
// entry point. Method names on the channel are the ActionListener's member names.
package com.elvevo.base.flutter

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.flutter.embedding.android.FlutterView
import io.flutter.plugin.common.MethodChannel

class FlutterEngine(
    val entryPoint: String,
    private val flutterView: FlutterView,
    private val hostLifecycle: Lifecycle
) {
    /** What the module asks of its host. */
    interface ActionListener {
        fun navigateBack()
        fun handleFlowEvent(flow: String, vars: Map<String, Any>)
        fun handleInterfaceRequest(interfaceNum: Int, vars: Any?, result: MethodChannel.Result)
        fun handleInterfaceCall(interfaceNum: Int, vars: Any?, result: MethodChannel.Result)
        fun readSecurePref(key: String, type: Int, result: MethodChannel.Result)
        fun writeDataPref(key: String, value: Any)
        fun trackAnalytics(value: String)
        fun trackSection(value: String)
        fun markMessageRead(messageId: Int)
        fun openLetter(letterId: String)
        fun dialPhone(number: String)
        fun openWebUrl(url: String)
        fun navigateFromFlutter()
        fun openMoneyPlusWeb(url: String, start: String, end: String, timeout: String, timeoutPopUp: String)
        fun trackEvent(event: String)
        fun launchPushClick(extraData: String, actionType: Int)
        fun onRefresh()
    }

    private var actionListener: ActionListener? = null
    private val routes = ArrayDeque<String>().apply { addLast(entryPoint) }
    private val sentMessages = LinkedHashMap<String, Any?>()
    var isDestroyed = false
        private set

    private val lifecycleObserver = LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
        if (event == Lifecycle.Event.ON_DESTROY) destroy()
    }

    init {
        hostLifecycle.addObserver(lifecycleObserver)
    }

    fun setActionListener(listener: ActionListener?) {
        actionListener = listener
    }

    /** Sends a value to the module under key; the latest value of each key is kept. */
    fun sendMessage(key: String, value: Any?) {
        if (isDestroyed) return
        sentMessages[key] = value
    }

    /** The name the app's screens use for sendMessage. */
    fun sendData(key: String, value: Any?) = sendMessage(key, value)

    /** The messages sent to the module so far, in the order their keys were first sent. */
    fun sentMessages(): Map<String, Any?> = LinkedHashMap(sentMessages)

    /** The current route of the module's navigator. */
    fun currentRoute(): String? = routes.lastOrNull()

    fun pushRoute(route: String) {
        if (!isDestroyed) routes.addLast(route)
    }

    /**
     * Answers whether the module's navigator has a route above its first one. As on the real
     * engine the answer is a channel round trip: it comes later on the main thread, not before
     * canPop returns.
     */
    fun canPop(callback: (Boolean) -> Unit) {
        val canPop = !isDestroyed && routes.size > 1
        Handler(Looper.getMainLooper()).post { callback(canPop) }
    }

    fun popRoute() {
        if (!isDestroyed && routes.size > 1) routes.removeLast()
    }

    fun destroy() {
        if (isDestroyed) return
        isDestroyed = true
        actionListener = null
        routes.clear()
        sentMessages.clear()
        hostLifecycle.removeObserver(lifecycleObserver)
    }

    /**
     * A call from the module on the host channel. Calls that return a value answer through
     * result; the others answer success(null) once handed on. Unknown methods answer
     * notImplemented, and calls after destroy an error.
     */
    fun onMethodCall(method: String, arguments: Map<String, Any?>?, result: MethodChannel.Result) {
        val listener = actionListener
        if (isDestroyed || listener == null) {
            result.error("ENGINE_DETACHED", "No host is attached to the engine", null)
            return
        }
        val args = arguments ?: emptyMap()
        fun str(key: String) = args[key] as? String ?: ""
        fun int(key: String) = (args[key] as? Number)?.toInt() ?: -1
        when (method) {
            "handleInterfaceRequest" -> return listener.handleInterfaceRequest(int("interfaceNum"), args["vars"], result)
            "handleInterfaceCall" -> return listener.handleInterfaceCall(int("interfaceNum"), args["vars"], result)
            "readSecurePref" -> return listener.readSecurePref(str("key"), int("type"), result)
            "navigateBack" -> listener.navigateBack()
            "handleFlowEvent" -> {
                @Suppress("UNCHECKED_CAST")
                val vars = (args["vars"] as? Map<String, Any>) ?: emptyMap()
                listener.handleFlowEvent(str("flow"), vars)
            }
            "writeDataPref" -> {
                val value = args["value"]
                if (value == null) {
                    result.error("MISSING_VALUE", "writeDataPref needs a value", null)
                    return
                }
                listener.writeDataPref(str("key"), value)
            }
            "trackAnalytics" -> listener.trackAnalytics(str("value"))
            "trackSection" -> listener.trackSection(str("value"))
            "markMessageRead" -> listener.markMessageRead(int("messageId"))
            "openLetter" -> listener.openLetter(str("letterId"))
            "dialPhone" -> listener.dialPhone(str("number"))
            "openWebUrl" -> listener.openWebUrl(str("url"))
            "navigateFromFlutter" -> listener.navigateFromFlutter()
            "openMoneyPlusWeb" -> listener.openMoneyPlusWeb(
                str("url"), str("start"), str("end"), str("timeout"), str("timeoutPopUp")
            )
            "trackEvent" -> listener.trackEvent(str("event"))
            "launchPushClick" -> listener.launchPushClick(str("extraData"), int("actionType"))
            "onRefresh" -> listener.onRefresh()
            "pushRoute" -> pushRoute(str("route"))
            else -> {
                result.notImplemented()
                return
            }
        }
        result.success(null)
    }

    companion object {
        /** The application context the engines run in, set once at start-up. */
        var appContext: Context? = null
            private set

        fun initialize(context: Context) {
            if (appContext == null) appContext = context.applicationContext ?: context
        }
    }
}
