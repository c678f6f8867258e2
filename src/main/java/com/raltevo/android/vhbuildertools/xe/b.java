package com.raltevo.android.vhbuildertools.xe;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-user cache. h(id) records whose answers are held: the login/registration screens call it with the
 * user's id number, and a different user drops everything held for the previous one. The cache keeps one
 * area per kind of answer; e(), f(), g(), i(), j() and k() each clear one area (PaymentGatewayFragment
 * clears all six before a new payment, registration clears k()'s area once it completes).
 */
public class b {

    private static b instance;

    private String userId;
    private final Map<Integer, Map<String, Object>> areas = new HashMap<>();

    public static synchronized b n() {
        if (instance == null) {
            instance = new b();
        }
        return instance;
    }

    public synchronized void h(String id) {
        if (userId != null && !userId.equals(id)) {
            areas.clear();
        }
        userId = id;
    }

    private synchronized void clear(int area) {
        areas.remove(area);
    }

    public void e() {
        clear(0);
    }

    public void f() {
        clear(1);
    }

    public void g() {
        clear(2);
    }

    public void i() {
        clear(3);
    }

    public void j() {
        clear(4);
    }

    public void k() {
        clear(5);
    }
}
