package com.raltevo.android.vhbuildertools.b6;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.elvevo.app.models.app.SsoObject;

/**
 * Parses a deep link (already rewritten by InterceptorService, e.g. "leumicardch://?screen=24&...")
 * into an SsoObject. Each query parameter fills the SsoObject field of the same name (screen,
 * process, code, data, token, guid, fingerprint, ssourl, redirectback, source, extradata); the
 * link's scheme becomes schemetitle. Returns null for an empty or unparsable link.
 */
public final class a {

    private a() {
    }

    public static SsoObject b(String url, Context context) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        try {
            Uri uri = Uri.parse(url);
            JsonObject fields = new JsonObject();
            if (uri.isHierarchical()) {
                for (String name : uri.getQueryParameterNames()) {
                    String value = uri.getQueryParameter(name);
                    if ("screen".equals(name)) {
                        try {
                            fields.addProperty(name, Integer.parseInt(value.trim()));
                        } catch (NumberFormatException e) {
                            Log.d("SsoParser", "screen is not a number: " + value);
                        }
                    } else {
                        fields.addProperty(name, value);
                    }
                }
            }
            fields.addProperty("schemetitle", uri.getScheme());
            return new Gson().fromJson(fields, SsoObject.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
