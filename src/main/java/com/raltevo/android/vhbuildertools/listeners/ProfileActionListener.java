package com.raltevo.android.vhbuildertools.listeners;

import com.elvevo.app.models.response.BaseResponse;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;

/**
 * A screen that sends its requests through its own GenericResponseCache and is told when a
 * request has finished and which result code the server gave.
 */
public interface ProfileActionListener {
    GenericResponseCache getResponseCache();

    void onRequestFinished();

    void onResultCode(BaseResponse.CR resultCode);
}
