/*
 * Drives the custom-tag dialog through two requests sent via one GenericResponseCache: 516 tags a
 * transaction and 523 deletes a tag. Each request sets dialogVisibility to true, and its result
 * callback sets it back to false before checking Gen.Status. On success, 516 stores the returned
 * documents block in AppSession and publishes the tag name, while 523 publishes the deleted tag.
 * On failure the server's error message is shown as a toast. Transport and response errors reach
 * the listener methods, which open the shared error dialogs, and the cache is destroyed when the
 * model is cleared.
 */
package com.raltevo.android.vhbuildertools.tagging

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.volley.VolleyError
import com.raltevo.android.vhbuildertools.analytics2.DialogManager
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.session.AppSession
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.elvevo.app.models.requests.Interface516Request
import com.elvevo.app.models.requests.Interface523Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface515Response.Tag
import com.elvevo.app.models.response.Interface516Response
import com.elvevo.app.models.response.Interface523Response

/**
 * State of the custom-tag dialog: tags a transaction with a chosen or new tag (516) and deletes a
 * user's own tag (523). dialogVisibility is true while a request is under way, tagText gets the
 * name the transaction was tagged with, tagRemoved the tag the server deleted.
 */
class CustomTagViewModel : ViewModel(), GenericResponseCache.GenericResponseListener {

    val dialogVisibility = MutableLiveData<Boolean>()
    val tagText = MutableLiveData<String>()
    val tagRemoved = MutableLiveData<Tag>()

    private val requestCache = GenericResponseCache(CustomTagViewModel::class.java.simpleName)

    fun addTagToTransaction(transactionId: String, tag: Tag) {
        dialogVisibility.value = true
        // The callback captures the chosen Tag, so onTagSaved can fall back to its name when the
        // answer gives none.
        requestCache.sendRequest(
            Interface516Request(transactionId, tag.isDefault, tag.id, tag.name),
            InterfaceId.INTERFACE_516,
            Interface516Response::class.java,
            GenericResponseCache.GenericResultCallback<Interface516Response> { response, _ ->
                onTagSaved(response, tag)
            },
            this,
        )
    }

    fun removeTag(tag: Tag) {
        dialogVisibility.value = true
        requestCache.sendRequest(
            Interface523Request(tag.id),
            InterfaceId.INTERFACE_523,
            Interface523Response::class.java,
            GenericResponseCache.GenericResultCallback<Interface523Response> { response, _ ->
                onTagDeleted(response, tag)
            },
            this,
        )
    }

    private fun onTagSaved(response: Interface516Response, tag: Tag) {
        dialogVisibility.value = false
        val data = response.dO
        // Any status other than SUCCESS (0) is shown as a toast, including FAIL (1) and the
        // negative special cases.
        if (data.gen.status == ResponseStatus.SUCCESS.getValue()) {
            // The answer carries the transaction's documents block (656) as it stands after tagging.
            data.do656?.let { AppSession.getInstance().setInterface656Do(it) }
            // An empty tagName in the answer falls back to the chosen tag's name; for example, ""
            // with a chosen tag named Food publishes Food.
            tagText.value = data.tagName.ifEmpty { tag.name }
        } else {
            DialogManager.getInstance().showToast(data.gen.errorMessage)
        }
    }

    private fun onTagDeleted(response: Interface523Response, tag: Tag) {
        dialogVisibility.value = false
        val gen = response.dO.gen
        if (gen.status == ResponseStatus.SUCCESS.getValue()) {
            // The published tag is the one passed to removeTag, not one read from the answer.
            tagRemoved.value = tag
        } else {
            DialogManager.getInstance().showToast(gen.errorMessage)
        }
    }

    /**
     * Only this callback and the two result callbacks set dialogVisibility to false; onDataReady
     * and onErrorResponse leave it unchanged.
     */
    override fun onPrepare() {
        dialogVisibility.value = false
    }

    override fun onDataReady(error: VolleyError?, id: InterfaceId?) {
        ErrorDialogHandler.getInstance().showServiceError(error, false)
    }

    override fun onErrorResponse(error: BaseResponse.CR?, id: InterfaceId?) {
        ErrorDialogHandler.getInstance().showResponseError(error, false)
    }

    override fun onCleared() {
        requestCache.destroy()
        super.onCleared()
    }
}
