/*
 * Performs one HTTPS GET and returns its status code and body text. Query parameters from the
 * constructor map are URL-encoded and appended to the URL. Headers collected through header() are
 * sent with the request. execute() first calls ThreadChecker.checkBlockingThread, then opens the
 * connection, reads the whole body as UTF-8, and closes the stream and connection whether it
 * succeeds or fails.
 */
package com.raltevo.android.vhbuildertools.http2;

import com.google.firebase.crashlytics.internal.Logger;
import com.raltevo.android.vhbuildertools.tasks.ThreadChecker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpRequest {
      /**
       * Filled by header() and read only in execute, so headers must be added before execute is
       * called.
       */
      private final Map<String, String> headers;
      private final Map<String, String> parameters;
      private final String url;

      public HttpRequest(String str, Map<String, String> map) {
            this.url = str;
            this.parameters = map;
            this.headers = new HashMap<>();
      }

      /**
       * Only values are encoded, as UTF-8 form encoding. Keys are written raw. A null value gives
       * "key=". Pairs come in map iteration order. For example, {q: "a b"} gives "q=a+b", and an
       * empty map gives "".
       */
      private String buildQueryString(Map<String, String> map) throws UnsupportedEncodingException {
            StringBuilder sb = new StringBuilder();
            Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
            if (!it.hasNext()) {
                  return "";
            }
            Map.Entry<String, String> entry = it.next();
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue() != null ? URLEncoder.encode(entry.getValue(), "UTF-8") : "");
            while (it.hasNext()) {
                  Map.Entry<String, String> entry2 = it.next();
                  sb.append("&");
                  sb.append(entry2.getKey());
                  sb.append("=");
                  sb.append(entry2.getValue() != null ? URLEncoder.encode(entry2.getValue(), "UTF-8") : "");
            }
            return sb.toString();
      }

      private String appendQueryParams(String str, Map<String, String> map) throws UnsupportedEncodingException {
            String buildQueryString = buildQueryString(map);
            if (buildQueryString.isEmpty()) {
                  return str;
            }
            if (str.contains("?")) {
                  if (!str.endsWith("&")) {
                        buildQueryString = "&" + buildQueryString;
                  }
                  return str + buildQueryString;
            }
            return str + "?" + buildQueryString;
      }

      /**
       * Reads in 8192-char chunks until end of stream. The stream is not closed here; execute
       * closes it.
       */
      private String readStream(InputStream inputStream) throws IOException {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            char[] cArr = new char[8192];
            StringBuilder sb = new StringBuilder();
            while (true) {
                  int read = bufferedReader.read(cArr);
                  if (read == -1) {
                        return sb.toString();
                  }
                  sb.append(cArr, 0, read);
            }
      }

      public HttpResponse execute() throws IOException {
            ThreadChecker.checkBlockingThread();
            String body = null;
            InputStream inputStream = null;
            HttpsURLConnection connection = null;
            int responseCode;
            try {
                  String requestUrl = appendQueryParams(this.url, this.parameters);
                  Logger.getLogger().v("GET Request URL: " + requestUrl);
                  // The cast means a plain http URL throws ClassCastException, which goes through
                  // the cleanup below.
                  connection = (HttpsURLConnection) new URL(requestUrl).openConnection();
                  connection.setReadTimeout(10000);
                  connection.setConnectTimeout(10000);
                  connection.setRequestMethod("GET");
                  for (Map.Entry<String, String> entry : this.headers.entrySet()) {
                        connection.addRequestProperty(entry.getKey(), entry.getValue());
                  }
                  connection.connect();
                  // The status is read before the stream. For error statuses HttpsURLConnection
                  // throws IOException from getInputStream, so those requests end in the catch
                  // rather than returning a response.
                  responseCode = connection.getResponseCode();
                  inputStream = connection.getInputStream();
                  if (inputStream != null) {
                        body = readStream(inputStream);
                  }
            } catch (Throwable e) {
                  // release the stream and the connection before passing the failure on
                  if (inputStream != null) {
                        inputStream.close();
                  }
                  if (connection != null) {
                        connection.disconnect();
                  }
                  throw e;
            }
            if (inputStream != null) {
                  inputStream.close();
            }
            connection.disconnect();
            return new HttpResponse(responseCode, body);
      }

      /**
       * Returns this so calls can be chained. Putting the same name twice keeps only the last
       * value.
       */
      public HttpRequest header(String str, String str2) {
            this.headers.put(str, str2);
            return this;
      }
}
