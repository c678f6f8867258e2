package com.raltevo.android.vhbuildertools.vacation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elvevo.app.models.response.Interface614Response
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.results.ResultListener

/**
 * Activity-scoped state shared by the travel lobby, its tabs and the cards inside them: the
 * lobby's one-shot events and the ResultListener that the hosting travel screen registers.
 */
class AddVacationViewModel : ViewModel() {

    /** Holds the screen that currently handles the cards' failures and navigation. */
    class ResultHandler {
        internal val listener = MutableLiveData<ResultListener>()

        fun registerListener(resultListener: ResultListener) {
            listener.value = resultListener
        }
    }

    val resultHandler = ResultHandler()

    /** The registered ResultListener; cards observe it to reach the hosting screen. */
    val resultListenerData: LiveData<ResultListener>
        get() = resultHandler.listener

    /** A card whose data failed posts its panel here; the hosting screen removes it. */
    val removePanelEvent = SingleLiveEvent<Interface614Response.Panels>()

    /** A panel action that the hosting screen carries out. */
    val panelActionEvent = SingleLiveEvent<Interface614Response.Panels>()

    private val updateLobby = SingleLiveEvent<Boolean>()
    private val resendExpenses = SingleLiveEvent<Boolean>()
    private val selectFirstTab = SingleLiveEvent<Boolean>()

    /** true after a vacation or flight was added: the lobby reloads its data and tabs. */
    fun updateLobbyEvent(): MutableLiveData<Boolean> = updateLobby

    /** The trip's expenses changed: the lobby asks for them again. */
    fun resendExpensesEvent(): MutableLiveData<Boolean> = resendExpenses

    /** The lobby moves to its first tab (the checklist). */
    fun selectFirstTabEvent(): MutableLiveData<Boolean> = selectFirstTab
}
