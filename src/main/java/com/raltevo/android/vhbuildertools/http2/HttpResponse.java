/*
 * Holds the status code and body text returned by HttpRequest.execute. The body may be null.
 */
package com.raltevo.android.vhbuildertools.http2;

public class HttpResponse {
      private final String body;
      private final int statusCode;

      public HttpResponse(int i, String str) {
            this.statusCode = i;
            this.body = str;
      }

      public String getBody() {
            return this.body;
      }

      public int getStatusCode() {
            return this.statusCode;
      }
}
