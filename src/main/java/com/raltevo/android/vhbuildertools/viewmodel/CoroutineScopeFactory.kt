@file:JvmName("CoroutineScopeFactory")

package com.raltevo.android.vhbuildertools.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.EmptyCoroutineContext

// Uses the immediate main dispatcher where one is available, else an empty context.
fun createScope(): CloseableCoroutineScope {

    // Reaching the main dispatcher throws where none is available; both errors fall back to an
    // empty context.
    val dispatcher = try {
        Dispatchers.Main.immediate
    } catch (e: NotImplementedError) {
        EmptyCoroutineContext
    } catch (e: IllegalStateException) {
        EmptyCoroutineContext
    }

    // SupervisorJob keeps one failing child from cancelling its siblings.
    return CloseableCoroutineScope(dispatcher + SupervisorJob())
}
