/*
 * Adapts a Kotlin function into an EventObserver of panels, passing each accepted panel on and
 * throwing if it is null.
 */
package com.elvevo.app.fragments.travel_lobby.before_travel

import com.raltevo.android.vhbuildertools.events.EventObserver
import com.elvevo.app.models.response.Interface614Response

internal class PanelsListenerAdapter(
    private val function: (Interface614Response.Panels) -> Unit
) : EventObserver<Interface614Response.Panels> {
    override fun accept(t: Interface614Response.Panels?) {
        function(t!!)
    }
}
