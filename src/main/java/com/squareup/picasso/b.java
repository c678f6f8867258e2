/*
 * Request handler for file URIs whose first path segment is android_asset. It opens the named
 * asset through the context's AssetManager and returns it as an Okio source marked as loaded from
 * disk. The AssetManager is fetched on the first load and reused afterwards.
 */
package com.squareup.picasso;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import okio.Source;
import okio.Okio;

import java.io.IOException;

class b extends RequestHandler {
   private static final int d;
   private final Object b = new Object();

   private final Context a;
   private AssetManager c;

   static {
      // Length of the fixed URI prefix stripped from asset paths.
      d = 22;
   }

   b(Context context) {
      this.a = context;
   }

   static String j(Request data) {
      return data.uri.toString().substring(d);
   }

   @Override public boolean canHandleRequest(Request data) {
      Uri uri = data.uri;
      // The emptiness check keeps get(0) from throwing on a URI with no path segments.
      return ("file".equals(uri.getScheme())
         && !uri.getPathSegments().isEmpty()
         && "android_asset".equals(uri.getPathSegments().get(0)));
   }

   @Override public RequestHandler.Result load(Request data, int networkPolicy) throws IOException {
      // The outer check skips locking once the manager is set; the inner one, under lock b, stops
      // two threads from both assigning it.
      if (c == null) {
         synchronized(b) {
            if (c == null) {
               c = a.getAssets();
            }
         }
      }
      // A missing asset makes open throw IOException, which propagates to the caller.
      Source source = Okio.source(c.open(j(data)));
      return new RequestHandler.Result(source, Picasso.LoadedFrom.DISK);
   }
}
