/*
 * Request holding cIndex and eventId as ints and phone, email and message as strings in vars, each
 * copied unchanged from the constructor.
 */
package com.elvevo.app.models.requests;

public class Interface326Request extends BaseRequest {
    private Interface326Vars vars = new Interface326Vars();

    public Interface326Request(int cIndex, String phone, String email, int eventId, String message) {
        vars.cIndex = cIndex;
        vars.phone = phone;
        vars.email = email;
        vars.eventId = eventId;
        vars.message = message;
    }

    public static class Interface326Vars {
        int cIndex;
        String phone;
        String email;
        int eventId;
        String message;
    }
}
