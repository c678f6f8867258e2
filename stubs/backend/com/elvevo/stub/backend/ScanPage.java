/*
 * Stand-in for the ID-document scanning web service (test code, not part of the app), which the
 * new login's identification by document (674/675) opens in the app's web view and which cannot
 * be had here. The stand-in serves it itself, on its own address (BackendState.pageBase):
 *   GET  /scan/<token>      the scan page of a scan that 674 started: a form for the document's
 *                           photo and the ID number printed on it;
 *   POST /scan/<token>      records what the document shows (scannedId) and sends the browser on
 *                           to the scan's end address, /scan/end?token=<token>, which the app
 *                           catches (674's EndURL) and reports with 675;
 *   GET  /scan/end          the end page.
 */
package com.elvevo.stub.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

class ScanPage {

    private final BackendState state;

    ScanPage(BackendState state) {
        this.state = state;
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String token = path.substring(path.lastIndexOf('/') + 1);
        JsonObject scan = state.scans.get(token);
        if (path.equals("/scan/end")) {
            send(exchange, 200, "<html><body><p>The scan is done. You can go back to the app.</p></body></html>");
        } else if (scan == null) {
            send(exchange, 404, "<html><body><p>This scan is not known.</p></body></html>");
        } else if ("POST".equals(exchange.getRequestMethod())) {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : form.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2 && kv[0].equals("idNumber")) {
                    scan.addProperty("scannedId", URLDecoder.decode(kv[1], StandardCharsets.UTF_8).trim());
                }
            }
            exchange.getResponseHeaders().set("Location", endUrl(state) + "?token=" + token);
            send(exchange, 302, "");
        } else {
            send(exchange, 200, "<html><body><h1>Scan your " + (BackendState.intOf(scan, "document", 1) == 2 ? "driving licence" : "ID card")
                    + "</h1><form method=\"post\" action=\"/scan/" + token + "\" enctype=\"application/x-www-form-urlencoded\">"
                    + "<input type=\"file\" name=\"photo\" accept=\"image/*\" capture=\"environment\">"
                    + "<label>ID number on the document <input name=\"idNumber\"></label>"
                    + "<button type=\"submit\">Send</button></form></body></html>");
        }
    }

    /** The address the app waits for (674's EndURL). */
    static String endUrl(BackendState state) {
        return state.pageBase + "scan/end";
    }

    private static void send(HttpExchange exchange, int status, String html) throws IOException {
        byte[] out = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
