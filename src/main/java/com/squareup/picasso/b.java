package com.squareup.picasso;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import com.raltevo.android.vhbuildertools.io.Source;
import com.raltevo.android.vhbuildertools.io.Sources;

import java.io.IOException;

/**
 * Serves file URIs whose first path segment is android_asset, reading them from the app's assets.
 */
class b extends w {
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

   static String j(u data) {
      return data.d.toString().substring(d);
   }

   @Override public boolean c(u data) {
      Uri uri = data.d;
      return ("file".equals(uri.getScheme())
         && !uri.getPathSegments().isEmpty()
         && "android_asset".equals(uri.getPathSegments().get(0)));
   }

   @Override public w.a f(u data, int networkPolicy) throws IOException {
      // Assets are fetched once. Lock b keeps concurrent first loads from fetching twice.
      if (c == null) {
         synchronized(b) {
            if (c == null) {
               c = a.getAssets();
            }
         }
      }
      Source source = Sources.fromInputStream(c.open(j(data)));
      // The result is reported as coming from disk.
      return new w.a(source, r.e.DISK);
   }
}
